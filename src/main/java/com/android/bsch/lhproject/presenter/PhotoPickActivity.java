/*
 * Has no screen of its own: onCreate launches the system picker once, and onActivityResult
 * collects the returned URIs, copies each into the cache, appends them after the given paths,
 * trims from the front to the limit and finishes with the list. A picture that fails to copy is
 * left out and the rest are still returned.
 */
package com.android.bsch.lhproject.presenter;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Gallery step of PhotoWindowImpl: opens the system picker for images, copies each chosen
 * picture into the app's cache (the screens work with file paths) and answers with
 * "select_result": the paths it was given plus the new ones, the newest EXTRA_MAX kept.
 */
public class PhotoPickActivity extends Activity {
    /**
     * Extra keys shared with PhotoWindowImpl, which fills them when it starts this activity.
     */
    static final String EXTRA_MAX = "max_select_count";
    static final String EXTRA_SELECTED = "default_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the activity was recreated after the picker was already launched;
        // launching again would open a second picker.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Several pictures are offered only when the limit is above 1.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        try {
            startActivityForResult(pick, 1);
        } catch (Exception e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED, so the caller keeps its selection unchanged.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Several pictures come in the ClipData; a single one may come there or only in getData,
        // so the clip is checked first.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> result = new ArrayList<>();
        // Given paths go first, so the trim below drops them before the new ones.
        ArrayList<String> old = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (old != null) {
            result.addAll(old);
        }
        for (int i = 0; i < uris.size(); i++) {
            // The loop index keeps names from one batch distinct even within the same millisecond;
            // the name ends in .jpg whatever the picture's type.
            File f = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + i + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                out.close();
                result.add(f.getAbsolutePath());
            } catch (Exception e) {
                // Removes a partly written copy; each failed picture shows its own toast.
                f.delete();
                e.printStackTrace();
                Toast.makeText(this, "有图片读取失败", Toast.LENGTH_SHORT).show();
            }
        }
        // The limit is at least 1 even if the extra is 0 or negative. With 3 given paths, a limit
        // of 5 and 4 new pictures, the list holds 7, the first 2 are removed, and the last given
        // path plus the 4 new ones remain.
        int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 1));
        while (result.size() > max) {
            result.remove(0);
        }
        // The same list goes under both keys; it may be empty yet still be RESULT_OK when every
        // copy failed and none were given.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result).putStringArrayListExtra("SELECTED_PHOTOS", result));
        finish();
    }
}
