/*
 * Checks the logged-in user's car screens against the server's data: the car list and its default
 * car, a car's file and exam report, the points pages and the growing tree. Each test builds an
 * activity and then polls with waitFor until the loaded texts appear. The default-car test changes
 * server state and restores it in a finally block, so 京A12345 stays the default afterwards. The
 * private helpers lay out lists before reading rows, read the plate from a fresh main screen's
 * fourth tab, and read a TextView's text.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.card.ExamAppointmentCartList;
import com.android.bsch.lhproject.activity.growingtree.GrowingTreeActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The demo user's cars, their files and exam reports, car and personal points and the growing tree. */
public class VehiclesTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** The default car chosen in the list is the one the "me" tab shows; a plate bound by another offers transfer or appeal. */
    @Test
    public void defaultCarIsTheMeTabsAndOthersPlatesAreRefused() throws Exception {
        VehicleInformationActivity a = Robolectric.buildActivity(VehicleInformationActivity.class).setup().get();
        RecyclerView rows = a.findViewById(R.id.vehicle_information_recycler);
        // The demo account has two cars, so the list is read only once both rows are bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View second = row(rows, 1);
        assertEquals("京B67890|丰田 卡罗拉|设为默认", text(second, R.id.car_name) + "|" + text(second, R.id.car_brand_name)
                + "|" + text(second, R.id.default_text));
        // chock_id is the row's default switch; the row's label changes to the default text once
        // the server accepts the choice.
        click(second.findViewById(R.id.chock_id));
        waitFor(() -> text(row(rows, 1), R.id.default_text).equals("默认车辆"));
        // The finally block makes the first car the default again even if the plate check fails,
        // which leaves server state as the other tests expect.
        try {
            assertEquals("京B67890", meTabPlate());
        } finally {
            click(row(rows, 0).findViewById(R.id.chock_id));
            waitFor(() -> text(row(rows, 0), R.id.default_text).equals("默认车辆"));
        }
        assertEquals("京A12345", meTabPlate());

        a.car_id_et.setText("沪C24680");
        // Called directly with empty first two arguments and the typed plate, bypassing the form's
        // other fields.
        a.getBoundVehicleEdit("", "", a.car_id_et.getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("车辆沪C24680已被其他账号绑定，您可以申请过户或进行申诉"));
        // The voucher car picker must load the same two cars.
        ExamAppointmentCartList pick = Robolectric.buildActivity(ExamAppointmentCartList.class,
                new Intent().putExtra("VOUCHERID", "1")).setup().get();
        RecyclerView cars = pick.findViewById(R.id.vehicle_information_recycler);
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
    }

    /** A car's file lists its exams; an exam's report shows the car and the measurements. */
    @Test
    public void carFileAndExamReportShowTheServersData() throws Exception {
        Activity file = Robolectric.buildActivity(VehicleDetailsActivity.class,
                new Intent().putExtra("id", "7001").putExtra("states", "1")).setup().get();
        waitFor(() -> texts(file.getWindow().getDecorView()).contains("35200Km"));
        assertTrue(texts(file.getWindow().getDecorView()).contains("大众 朗逸"));
        Activity report = Robolectric.buildActivity(PhysicalExaminationDetailsActivity.class,
                new Intent().putExtra("id", "8001")).setup().get();
        waitFor(() -> text(report.getWindow().getDecorView(), R.id.car_num_tv).equals("京A12345"));
        // The three values are joined with "|" so that one assertion reports all of them when any
        // of them differs.
        assertEquals("张三|21°C|王师傅", text(report.getWindow().getDecorView(), R.id.user_name_tv) + "|"
                + text(report.getWindow().getDecorView(), R.id.wd_id) + "|" + text(report.getWindow().getDecorView(), R.id.name));
    }

    /** Each car's points and their history, the user's points with the balance after each change, and the tree. */
    @Test
    public void pointsAndTreeShowTheServersData() throws Exception {
        Activity cars = Robolectric.buildActivity(VehicleIntegralActivity.class).setup().get();
        waitFor(() -> texts(cars.getWindow().getDecorView()).contains("总计300积分"));
        Activity car = Robolectric.buildActivity(VehicleIntegralDetailsActivity.class, new Intent()
                .putExtra("carid", "7001").putExtra("name", "大众 朗逸").putExtra("ALL_POINT", "300")).setup().get();
        // The name and the three totals must appear side by side, in this order, in what texts
        // returns.
        waitFor(() -> texts(car.getWindow().getDecorView()).contains("大众 朗逸|总计260积分|总计300积分|总计40积分"));
        Activity mine = Robolectric.buildActivity(PersonalIntegrationActivity.class, new Intent().putExtra("typ", "0")).setup().get();
        waitFor(() -> text(mine.getWindow().getDecorView(), R.id.vip_jifn).equals("剩余120积分"));
        RecyclerView history = mine.findViewById(R.id.recycler_view);
        waitFor(() -> history.getAdapter().getItemCount() >= 3);
        assertTrue(texts(row(history, 1)).contains("兑换洗车毛巾"));
        Activity tree = Robolectric.buildActivity(GrowingTreeActivity.class).setup().get();
        waitFor(() -> text(tree.getWindow().getDecorView(), R.id.out_text).equals("300"));
        assertEquals("等级：LV 4|120|260", text(tree.getWindow().getDecorView(), R.id.level) + "|"
                + text(tree.getWindow().getDecorView(), R.id.personal_count) + "|" + text(tree.getWindow().getDecorView(), R.id.canuse));
    }

    /** The plate on the "me" tab of a fresh main screen. */
    private static String meTabPlate() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(3).performClick();
        // The plate view exists only after the tab's content is inflated, and has text only after
        // the car loads, so the wait checks both.
        waitFor(() -> main.findViewById(R.id.license_plate_number) != null
                && !text(main.getWindow().getDecorView(), R.id.license_plate_number).isEmpty());
        return text(main.getWindow().getDecorView(), R.id.license_plate_number);
    }

    private static View row(RecyclerView rows, int i) {
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 720 by 4000 pixels before a child is read. With that height every row is placed, so
        // child i is row i.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        return rows.getChildAt(i);
    }

    private static void click(View v) {
        // Idling the main looper for a second before each click lets callbacks queued by the
        // previous step run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // one click a frame; no double-click guard
        v.performClick();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
