// Stand-in for easypermissions' AppSettingsDialog (pub.devrel.easypermissions): asks whether to open
// this app's page in the system settings, where a refused permission can be turned on.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Object host = builder.host;
        final Activity activity = EasyPermissions.activityOf(host);
        if (activity == null) {
            return;
        }
        // A title or button text left unset is passed on as null here, so the dialog has no title
        // and that button does not appear. The library instead fills in its own default title and
        // button texts.
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setPositiveButton(builder.positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (host instanceof Fragment) {
                            ((Fragment) host).startActivityForResult(intent, builder.requestCode);
                        } else {
                            activity.startActivityForResult(intent, builder.requestCode);
                        }
                    }
                })
                .setNegativeButton(builder.negative, builder.negativeListener)
                .show();
    }

    public static class Builder {
        private final Object host;
        private final String rationale;
        private String title;
        private String positive;
        private String negative;
        private DialogInterface.OnClickListener negativeListener;
        private int requestCode;

        /** host: the Activity or support Fragment that shows the dialog and gets the settings result. */
        public Builder(Object host, String rationale) {
            this.host = host;
            this.rationale = rationale;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String text) {
            positive = text;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
