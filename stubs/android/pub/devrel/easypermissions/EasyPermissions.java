// Stand-in for easypermissions before 3.0 (pub.devrel.easypermissions.EasyPermissions), which no
// registry serves for the support libraries: checks and requests runtime permissions, explains
// them first when Android asks for that, reports the answer to PermissionCallbacks and runs the
// @AfterPermissionGranted method of the request code once all are granted.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * host is an Activity, a support Fragment, or a Context that is an Activity. A Fragment gets
     * the answer in its own onRequestPermissionsResult (which forwards it here); for a
     * FragmentActivity a hidden fragment takes the answer and hands it on to the activity.
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode,
                                          final String... perms) {
        final Activity activity = activityOf(host);
        if (activity == null) {
            return;
        }
        if (hasPermissions(activity, perms)) {
            int[] granted = new int[perms.length];
            onRequestPermissionsResult(requestCode, perms, granted, host);
            return;
        }
        boolean explain = false;
        for (String perm : perms) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!explain) {
            ask(host, activity, requestCode, perms);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ask(host, activity, requestCode, perms);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int[] denied = new int[perms.length];
                        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
                        onRequestPermissionsResult(requestCode, perms, denied, host);
                    }
                })
                .show();
    }

    private static void ask(Object host, Activity activity, int requestCode, String[] perms) {
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (activity instanceof FragmentActivity) {
            // The library asks through ActivityCompat.requestPermissions for any Activity, so the
            // activity's own onRequestPermissionsResult must forward the answer. Here, for a
            // FragmentActivity, the hidden Relay fragment takes the answer instead, and the
            // activity's own onRequestPermissionsResult is not the path it arrives by.
            Relay relay = new Relay();
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(relay, "easypermissions.relay").commitNowAllowingStateLoss();
            relay.requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    /** Receives the answer to a request made for a FragmentActivity and gives it to the activity. */
    public static class Relay extends Fragment {
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                  Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            if (denied.isEmpty() && permissions.length > 0) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // An annotated method that takes parameters is skipped here without notice, unlike
                // the library, which throws a RuntimeException when the annotated method for the
                // request code has parameters.
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Could not run " + method, e);
                    }
                }
            }
        }
    }

    /** True when a permission was refused with "don't ask again" (Android no longer asks). */
    public static boolean somePermissionPermanentlyDenied(Object host, List<String> deniedPermissions) {
        Activity activity = activityOf(host);
        if (activity == null) {
            return false;
        }
        for (String perm : deniedPermissions) {
            if (!hasPermissions(activity, perm) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }

    static Activity activityOf(Object host) {
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return host instanceof Activity ? (Activity) host : null;
    }
}
