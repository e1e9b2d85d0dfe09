/*
 * Drives a shop user's station settings: the list of station types is loaded from the server, a
 * new type is added through NewstationtypeActivity, and then a station of that type is added
 * through NewSavegwActivity. Each form is reached through the title bar's popup menu, and each is
 * built as its own activity, so its result is handed to the settings screen by hand, and that
 * makes the list load again. The checks read the laid-out rows, the stations list inside the
 * expanded type row, and the HTML page that the WebView of Locationdetailsactivity would load,
 * fetched straight from the server.
 */
package com.android.bsch.lhproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A shop's stations: a new station type and a new station of it, saved from the station settings and listed. */
public class StationsTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        // The shop account is logged in before each test; the station screens load that account's
        // data.
        logIn("shop01", "shop1234");
    }

    @Test
    public void newTypeAndNewStationAreSavedAndListed() throws Exception {
        Stationtypesetting settings = Robolectric.buildActivity(Stationtypesetting.class).setup().get();
        XRecyclerView list = settings.findViewById(R.id.rv_frag);
        // The shop account starts with two station types; the new one makes three.
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 2);

        click(settings.img); // the title bar's: the rows have an img too
        // lx_gw in the title bar's popup opens the form for a new station type.
        click(popup().findViewById(R.id.lx_gw));
        Intent typeForm = shadowOf(settings).getNextStartedActivity();
        NewstationtypeActivity type = Robolectric.buildActivity(NewstationtypeActivity.class, typeForm).setup().get();
        ((TextView) type.findViewById(R.id.et_fuppw)).setText("1.5h");
        ((TextView) type.findViewById(R.id.et_fwjs)).setText("四轮定位、动平衡");
        // No name: the form's own check.
        click(type.findViewById(R.id.button));
        // With the name empty, the form shows a toast and stays open; nothing is sent.
        assertEquals("请填写工位类型名称", ShadowToast.getTextOfLatestToast());
        assertFalse(type.isFinishing());
        ((TextView) type.findViewById(R.id.et_fupp)).setText("轮胎工位");
        click(type.findViewById(R.id.button));
        // The form finishes only after the server's reply to the save has arrived.
        waitFor(type::isFinishing);
        // The two activities are built apart, so the form's result code and intent are passed into
        // the settings screen, whose result handling loads the list again.
        shadowOf(settings).receiveResult(typeForm, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 3);
        // Without measure and layout the recycler view creates no row views, and texts would find
        // nothing.
        layOut(list);
        assertTrue(texts(list).contains("工位类型名称：轮胎工位"));
        assertTrue(texts(list).contains("预计时间段：1.5h"));

        click(settings.img); // the title bar's: the rows have an img too
        // g_gw in the same popup opens the form for a new station.
        click(popup().findViewById(R.id.g_gw));
        Intent stationForm = shadowOf(settings).getNextStartedActivity();
        NewSavegwActivity station = Robolectric.buildActivity(NewSavegwActivity.class, stationForm).setup().get();
        ((TextView) station.findViewById(R.id.et_fupp)).setText("1号轮胎位");
        // Clicking the type field opens a popup that lists the station types, the new one
        // included.
        click(station.findViewById(R.id.et_fuppw));
        click(findText(popup(), "轮胎工位"));
        assertEquals("轮胎工位", ((TextView) station.findViewById(R.id.et_fuppw)).getText().toString());
        ((TextView) station.findViewById(R.id.et_fupp_name)).setText("LT001");
        ((TextView) station.findViewById(R.id.et_fwjs)).setText("带平衡机");
        click(station.findViewById(R.id.button));
        waitFor(station::isFinishing);
        // The row object at index 2 is kept so the wait below can tell when the list has been
        // replaced by a new load.
        Object typeRow = ((BaseRecyAdapter<?, ?>) list.getAdapter().getInnerAdapter()).getItem(2);
        shadowOf(settings).receiveResult(stationForm, shadowOf(station).getResultCode(), shadowOf(station).getResultIntent());

        // The new type's row, opened once the list is fetched again, lists its station.
        waitFor(() -> ((BaseRecyAdapter<?, ?>) list.getAdapter().getInnerAdapter()).getItem(2) != typeRow);
        layOut(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is checked and the last row that shows the new type's name is kept.
            row = findText(list.getChildAt(i), "工位类型名称：轮胎工位") != null ? list.getChildAt(i) : row;
        }
        // gw_relay expands the row, which loads that type's stations into the row's list.
        click(row.findViewById(R.id.gw_relay));
        AdapterView<?> stations = row.findViewById(R.id.list_view);
        waitFor(() -> stations.getAdapter() != null && stations.getAdapter().getCount() == 1);
        // The row's adapter builds the line view directly, so the text is read whether or not the
        // inner list has been laid out.
        View line = stations.getAdapter().getView(0, null, stations);
        assertTrue(texts(line).contains("编号：LT001"));

        // The page of the user's stations lists it too.
        Locationdetailsactivity page = Robolectric.buildActivity(Locationdetailsactivity.class).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView's last loaded address is fetched from the server to read the page it would
        // show.
        String html = fetch(url);
        assertTrue(html.contains("轮胎工位（1.5h）"));
        assertTrue(html.contains("1号轮胎位 LT001 可用"));
    }

    private static View popup() {
        // The popup opened most recently in the app, whether the title bar's menu or the type
        // picker.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void layOut(View list) {
        // 360dp at xhdpi (2 px per dp) is 720 px wide; a height spec of 0 is UNSPECIFIED, so the
        // list measures every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 4000);
    }

    /** A click past the double-click guards; ButterKnife's guard is lifted by a post. */
    private static void click(View v) {
        // Moving app time on a second puts a time gap between clicks for the double-click guard,
        // and runs pending posts, including the one that lifts ButterKnife's guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        v.performClick();
        // Runs at once whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
