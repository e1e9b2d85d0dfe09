/*
 * Tests the screens that depend on the device's location and on outside lookups, and the error
 * path of the app's response listener. Before each test the location, storage and phone-state
 * permissions are granted and the system property lhproject.location is set; after each test the
 * property is cleared. With the property set, the assertions expect the device to be located in
 * 杭州市. Screens are built with Robolectric and polled with waitFor until their asynchronous answers
 * arrive, and dialogSays reads the latest visible dialog.
 */
package com.android.bsch.lhproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.caractivity.CarIllegalActivity;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard1Activity;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard2Activity;
import com.android.bsch.lhproject.activity.usermodular.CarIllegalListActivity;
import com.android.bsch.lhproject.activity.weather.WeatherActivity;
import com.android.bsch.lhproject.model.ResultModel;
import com.android.bsch.lhproject.net.OnResponseListener;
import com.android.bsch.lhproject.ui.Constants;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** The outside services: the device's location, weather, violations and the bank-card lookup, and the app's error path. */
public class OutsideServicesTest extends ServerTest {
    @Before
    public void deviceInHangzhou() {
        // Granted on the application before any screen starts, so each screen finds the
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        System.setProperty("lhproject.location", "西湖");
    }

    /**
     * A system property stays set for the whole JVM, so it is cleared after each test to keep
     * later tests from seeing this location.
     */
    @After
    public void deviceBackToTheDefault() {
        System.clearProperty("lhproject.location");
    }

    /** The weather page locates the device and shows its city's weather and the days ahead. */
    @Test
    public void weatherOfTheLocatedCity() throws Exception {
        Activity a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Waits on the condition text, which is filled in when the weather answer arrives; the
        // other fields are then checked once.
        waitFor(() -> text(a, R.id.weather_condition_tv).equals("小雨"));
        assertEquals("杭州市", text(a, R.id.title_tv));
        assertEquals("9", text(a, R.id.temperature_number_tv));
        assertEquals("空气质量：优质", text(a, R.id.kqzl));
        // Each row for the days ahead joins the condition and the temperature range with |.
        assertTrue(texts(a.findViewById(R.id.future_2_View)).contains("阴|5~12℃"));
    }

    /** The daily dialog of the main screen names the province and city the device is in. */
    @Test
    public void dailyDialogNamesTheLocatedProvinceAndCity() throws Exception {
        // Only this test needs a logged-in user, so login happens here rather than in @Before.
        logIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> dialogSays("浙江省杭州市"));
    }

    /** Plate, engine and frame numbers open the plate's violations; the plate prefix's rule shows while typing; an unknown plate is refused. */
    @Test
    public void violationsOfASeededPlate() throws Exception {
        Activity a = Robolectric.buildActivity(CarIllegalActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.car_et_hphm)).setText("京A12345");
        // Typing the plate changes the engine-number hint to the rule for its prefix; the hint
        // updates asynchronously, hence the wait.
        waitFor(() -> "输入发动机号6位".equals(String.valueOf(((TextView) a.findViewById(R.id.car_et_engineno)).getHint())));
        ((TextView) a.findViewById(R.id.car_et_engineno)).setText("836521");
        ((TextView) a.findViewById(R.id.car_et_classno)).setText("034567");
        a.findViewById(R.id.car_bt_Illegall).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(CarIllegalListActivity.class.getName(), list.getComponent().getClassName());
        Activity l = Robolectric.buildActivity(CarIllegalListActivity.class, list).setup().get();
        RecyclerView rows = l.findViewById(R.id.recycler_carillegal);
        // A RecyclerView creates row views only when laid out; measure with UNSPECIFIED specs (0)
        // and a 720 by 4000 layout let both rows bind so their texts can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("东三环北路国贸桥下"));

        ((TextView) a.findViewById(R.id.car_et_hphm)).setText("粤B00000");
        ((TextView) a.findViewById(R.id.car_et_engineno)).setText("836521");
        ((TextView) a.findViewById(R.id.car_et_classno)).setText("034567");
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after a frame
        // An unknown plate starts no screen and is refused with a toast that names the plate.
        a.findViewById(R.id.car_bt_Illegall).performClick();
        waitFor(() -> "查询不到车辆粤B00000的信息，请核对车牌号".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A known card number goes on to step 2 with its bank; an unknown one is refused with the service's message. */
    @Test
    public void cardLookupNamesTheBank() throws Exception {
        Activity a = Robolectric.buildActivity(AddBankCard1Activity.class,
                new Intent().putExtra(AddBankCard1Activity.EXTRA_TRUE_NAME, "张明")).setup().get();
        ((TextView) a.findViewById(R.id.card_number)).setText("6217000099999999999");
        a.findViewById(R.id.next_button).performClick();
        // An unknown card number gets the service's message in a dialog and no next step.
        waitFor(() -> dialogSays("查无此卡，请核对银行卡号"));

        ((TextView) a.findViewById(R.id.card_number)).setText("6217000010001234567");
        // As on the violations screen, the main looper is idled before the second click.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.next_button).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent step2 = shadowOf(a).getNextStartedActivity();
        assertEquals(AddBankCard2Activity.class.getName(), step2.getComponent().getClassName());
        Activity b = Robolectric.buildActivity(AddBankCard2Activity.class, step2).setup().get();
        // Step two's header shows the bank named by the lookup, the card type, and the last four
        // digits 4567 of 6217000010001234567.
        assertEquals("中国建设银行  借记卡  尾号4567", text(b, R.id.add_card2_bank));
    }

    /**
     * A request for an app/act pair the server has no route for; Retrofit resolves the relative
     * path against Constants.SERVER_URL.
     */
    interface Unknown {
        @GET("phone.php?app=nosuch&act=nothing")
        Call<ResultModel<Object>> call();
    }

    /** A call the server doesn't know reaches the app's listener as an error, which shows its message. */
    @Test
    public void unknownCallShowsTheAppsErrorDialog() throws Exception {
        Activity a = Robolectric.buildActivity(AddBankCard1Activity.class).setup().get(); // any screen hosts the dialog
        // A separate Retrofit sends the unknown request; only onSuccess is overridden, so an error
        // goes through the listener's own handling.
        new Retrofit.Builder().baseUrl(Constants.SERVER_URL).addConverterFactory(GsonConverterFactory.create()).build()
                .create(Unknown.class).call().enqueue(new OnResponseListener<ResultModel<Object>>(a) {
                    @Override
                    public void onSuccess(ResultModel<Object> result) {
                        // Fails the test if the unknown call is answered as a success.
                        throw new AssertionError("answered as success");
                    }
                });
        // The dialog's text names the unknown app/act pair, which shows the server's message
        // reaching the dialog.
        waitFor(() -> dialogSays("unknown nosuch/nothing"));
    }

    /**
     * The same check as in NewScreensTest, but it reads texts through the base class's texts.
     */
    private static boolean dialogSays(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(message);
    }
}
