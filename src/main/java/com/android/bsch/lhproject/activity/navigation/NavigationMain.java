package com.android.bsch.lhproject.activity.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.base.BaseActivity;

/**
 * Route to a place: shows the start ("START" in "CITY") and the destination ("LOCATION" in
 * "ENDCITY") and hands the destination to a map app on the phone through a geo: link, by its
 * coordinates ("ENDLAT", "ENDLNG") when they are given, else by its address. Without a map app
 * the button says so and stays off. It draws no map itself.
 */
public class NavigationMain extends BaseActivity {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_navigation_main;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInit() {
        Intent in = getIntent();
        String end = text(in.getStringExtra("ENDCITY")) + text(in.getStringExtra("LOCATION"));
        ((TextView) findViewById(R.id.title_tv)).setText("路线导航");
        ((TextView) findViewById(R.id.navi_start)).setText("起点：" + text(in.getStringExtra("CITY")) + text(in.getStringExtra("START")));
        ((TextView) findViewById(R.id.navi_end)).setText("终点：" + end);
        String lat = in.getStringExtra("ENDLAT"), lng = in.getStringExtra("ENDLNG");
        String geo = !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)
                ? "geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(end) + ")"
                : "geo:0,0?q=" + Uri.encode(end);
        final Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse(geo));
        Button go = (Button) findViewById(R.id.navi_go);
        if (map.resolveActivity(getPackageManager()) == null) {
            go.setText("未安装地图应用");
            go.setEnabled(false);
            return;
        }
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(map);
            }
        });
    }

    private static String text(String s) {
        return s != null ? s : "";
    }
}
