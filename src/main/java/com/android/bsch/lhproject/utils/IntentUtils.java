package com.android.bsch.lhproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.android.bsch.lhproject.activity.PhoneDetalisActivity;
import com.android.bsch.lhproject.model.Picparams;

import java.util.ArrayList;
import java.util.List;

public class IntentUtils {

    /**
     * Opens the full-screen picture viewer on urls at position; the tapped view's screen rectangle
     * ("rect") is where the viewer's zoom animation starts. The list holds URL strings or
     * Picparams (their imgurl is shown).
     */
    public static void startPhoneDetails(Context context, List<?> items, int position, View view) {
        ArrayList<String> urls = new ArrayList<>();
        for (Object o : items) {
            urls.add(o instanceof Picparams ? ((Picparams) o).getImgurl() : String.valueOf(o));
        }
        Rect rect = new Rect();
        if (view != null) {
            view.getGlobalVisibleRect(rect);
        }
        Intent intent = new Intent(context, PhoneDetalisActivity.class);
        intent.putExtra("position", String.valueOf(position));
        intent.putStringArrayListExtra("list", urls);
        intent.putExtra("rect", rect);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
