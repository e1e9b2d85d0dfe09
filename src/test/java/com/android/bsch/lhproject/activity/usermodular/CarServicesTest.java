/*
 * Exercises car services under Robolectric against the server: provider and address search,
 * transfer and appeal of a car bound by another user, camera photos for the transfer, inspection
 * booking, and the health check from booking to report. Screens are built directly or from the
 * Intent the previous one started, and picker answers are fed in by calling onActivityResult with
 * their request codes. Tests share the static MainActivity.LATITUDE and LONGITUDE, which some read
 * and some set, and the login stored by setUp. Helpers find rows, buttons and links by their text
 * and lay lists out so their rows exist.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.ViewWebView;
import com.android.bsch.lhproject.activity.BookingorderdetailsActivity;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.PhysicalexaminationandmaintenancerecordActivity;
import com.android.bsch.lhproject.activity.card.CarExamAppointmentActivity;
import com.android.bsch.lhproject.activity.card.ExamAppointmentCartList;
import com.android.bsch.lhproject.activity.mallsmodular.SearchServiceProviderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ServiceOfficialFlagshipActivity;
import com.android.bsch.lhproject.activity.newwebview.MoreSteamRepairList;
import com.android.bsch.lhproject.activity.newwebview.PhysicalExaminationDetailsActivity2;
import com.android.bsch.lhproject.frament.ServiceFragment;
import com.android.bsch.lhproject.utils.Constants;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.android.bsch.lhproject.adapter.ServiceProviderAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Provider and address search, a car bound by another user, the inspection booking and the health check. */
public class CarServicesTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        logIn();
        // Every test here needs fine location; the booking screens look for the nearest shop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("lhproject.location", "39.9087,116.4600"); // where the location stand-in puts the device
    }

    /** A keyword lists the shops that match it and a row opens that shop, or a route to it from the device; blank text searches nothing. */
    @Test
    public void providerSearchListsMatchesAndOpensOne() throws Exception {
        // MainActivity needs these too before it will locate the device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).setup(); // where the app locates the device
        // The static latitude is set once MainActivity has located the device, so search results
        // can be sorted by distance.
        waitFor(() -> MainActivity.LATITUDE == 39.9087);
        SearchServiceProviderActivity a = Robolectric.buildActivity(SearchServiceProviderActivity.class).setup().get();
        XRecyclerView list = a.findViewById(R.id.rv_frag);
        // XRecyclerView wraps the adapter; the inner one holds the shop rows.
        ServiceProviderAdapter shops = (ServiceProviderAdapter) list.getAdapter().getInnerAdapter();
        EditText search = a.findViewById(R.id.search_et);
        search.setText("   ");
        // Half a second of main-looper time lets any delayed search run; blank text must still
        // leave the list empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, shops.getItemCount());
        search.setText("朝阳");
        waitFor(() -> shops.getItemCount() == 2);
        assertEquals("朝阳汽车服务中心|望京汽修", shops.getItem(0).getShop_name() + "|" + shops.getItem(1).getShop_name());
        // Width exactly 720, height unspecified (a spec of 0), so the list measures its rows at
        // their full height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 720, 4000);
        row(list, "望京汽修").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceOfficialFlagshipActivity.class.getName(), next.getComponent().getClassName());
        // The shop's id 302 is what the flagship screen opens.
        assertEquals("302", next.getStringExtra("id"));
        row(list, "望京汽修").findViewById(R.id.loc_btn).performClick();
        // The route's origin is the device's position as read from LATITUDE and LONGITUDE:
        // 116.4600 prints as 116.46.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("origin=latlng:39.9087,116.46|"));
    }

    /** The services tab finds places by a typed address and lists the shops from the one picked; an unknown place says so. */
    @Test
    public void addressSearchListsPlaces() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.bottom_panel)).getChildAt(1).performClick();
        // The fragment, its view and the first three shops must all be in before searching, or the
        // later reload could be mistaken for this one.
        waitFor(() -> services(a) != null && services(a).getView() != null && shops(a) != null && shops(a).getItemCount() == 3);
        View tab = services(a).getView();
        ((EditText) tab.findViewById(R.id.search_et)).setText("火星基地");
        tab.findViewById(R.id.search_right_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂无地址信息"));
        // Dismissed so it is gone before the next search.
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) tab.findViewById(R.id.search_et)).setText("西站");
        tab.findViewById(R.id.search_right_btn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The places list lives in a popup window, so it is looked up from the popup's content
        // view.
        AdapterView<?> places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.serivice_address);
        assertEquals(1, places.getAdapter().getCount());
        // The row is built from the adapter because the popup is never laid out; its text shows
        // the place found.
        View place = places.getAdapter().getView(0, null, places);
        assertTrue(texts(place).contains("北京西站"));
        places.performItemClick(place, 0, 0);
        // Picking the place reloads the shops sorted from it, so 东城快修店 comes first.
        waitFor(() -> shops(a).getItemCount() == 3 && shops(a).getItem(0).getShop_name().equals("东城快修店"));
    }

    /** A plate bound by another user offers transfer and appeal; each is stored, and a second transfer is refused as pending. */
    @Test
    public void carBoundByAnotherOffersTransferAndAppeal() throws Exception {
        Activity transfer = boundCarDialogOpens("申请过户", VehicleTransferActivity.class);
        assertEquals("沪C24680", text(transfer, R.id.et_vehicle_transfer_car_num));
        // 17 digits is one short of an ID number, so the next tap is refused with the id_num
        // message.
        type(transfer, R.id.et_vehicle_transfer_id_num, "11010119900307123");
        fill(transfer);
        click(transfer.findViewById(R.id.btn_cancle));
        assertEquals(transfer.getString(R.string.id_num), ShadowToast.getTextOfLatestToast());
        // 18 digits passes the check, and the stored transfer finishes the screen.
        type(transfer, R.id.et_vehicle_transfer_id_num, "110101199003071234");
        click(transfer.findViewById(R.id.btn_cancle));
        waitFor(transfer::isFinishing);

        Activity appeal = boundCarDialogOpens("申诉", VehicleAppealActivity.class);
        fill(appeal);
        click(appeal.findViewById(R.id.btn_cancle));
        waitFor(appeal::isFinishing);

        // The same plate again, after its transfer is stored, is answered as already pending.
        Activity again = boundCarDialogOpens("申请过户", VehicleTransferActivity.class);
        type(again, R.id.et_vehicle_transfer_id_num, "110101199003071234");
        fill(again);
        click(again.findViewById(R.id.btn_cancle));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您已提交过申请，请等待审核"));
    }

    /** A proof photo taken with the camera, which answers without an Intent, joins the transfer's photos. */
    @Test
    public void cameraPhotoJoinsTheTransferPhotos() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera hand-off asks the media store to scan the photo; this provider answers so the
        // call does not fail.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        Activity transfer = boundCarDialogOpens("申请过户", VehicleTransferActivity.class);
        AdapterView<?> grid = transfer.findViewById(R.id.photo_grid);
        grid.performItemClick(null, 0, 0);
        click(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照"));
        Intent camera = shadowOf(transfer).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers with no data Intent; the photo must still be added, leaving two
        // entries in the grid.
        shadowOf(transfer).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** The camera is handed a content address of the app's own file for the licence photo, with a grant to write it. */
    @Test
    public void cameraMayWriteTheLicencePhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity transfer = boundCarDialogOpens("申请过户", VehicleTransferActivity.class);
        click(transfer.findViewById(R.id.driving_license_picture_img));
        click(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "拍照"));
        // The camera is started for a result, so its Intent is read from the for-result record.
        Intent camera = shadowOf(transfer).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Opening the address for writing proves the app's content provider serves it.
        transfer.getContentResolver().openOutputStream(output).close();
    }

    /** The device's media store, asked to scan a camera hand-off's output file; it gives no content address back. */
    public static class MediaScanner extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * The piggy bank page's car_check link opens the booking with the default car and the nearest checking shop;
     * another shop picked from the store page is booked and shows in the appointments. A car-exam voucher
     * wants a car chosen before it books.
     */
    @Test
    public void inspectionBookedForAChosenShopShowsInAppointments() throws Exception {
        // The piggy bank page, with the user and token, is stored under the key ViewWebView reads
        // its address from.
        String page = Constants.SERVER_URL + "phoneweb/piggyBank/piggyInfo.html?user_id=1001&login_token="
                + SharedPreferenceUtil.getInstance().getToken();
        SharedPreferenceUtil.getInstance().saveData("wenjian_url", page);
        ViewWebView web = Robolectric.buildActivity(ViewWebView.class).setup().get();
        WebView view = web.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(page));
        // The link is found in the fetched page, since the shadow WebView keeps only the address.
        String link = matchingLink(page, "car_check=7001");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
        Intent booking = shadowOf(web).getNextStartedActivity();
        assertEquals("7001", booking.getStringExtra("carid"));

        BookingCarInspection b = Robolectric.buildActivity(BookingCarInspection.class, booking).setup().get();
        // The nearest checking shop loads after setup: the device's position is near 朝阳汽车服务中心.
        waitFor(() -> text(b, R.id.shop_name).equals("朝阳汽车服务中心"));
        assertEquals("京A12345", text(b, R.id.lincense));
        click(b.findViewById(R.id.more));
        Intent more = shadowOf(b).getNextStartedActivity();
        MoreSteamRepairList stores = Robolectric.buildActivity(MoreSteamRepairList.class, more).setup().get();
        WebView storeView = stores.findViewById(R.id.web);
        // The store page's pick link for shop 304, made absolute so the client can take it.
        String choose = matchingLink(shadowOf(storeView).getLastLoadedUrl(), "pick\\?shop_id=304&[^\"]*");
        shadowOf(storeView).getWebViewClient().shouldOverrideUrlLoading(storeView, choose);
        // The store list's result is passed back by hand under request code 1001, as the booking
        // asked for it.
        b.onActivityResult(1001, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals("东城快修店", text(b, R.id.shop_name));
        click(b.findViewById(R.id.id_login_bt));
        // Either a started screen or finishing ends the wait; the next line then fails if the
        // booking started something instead.
        waitFor(() -> shadowOf(b).getNextStartedActivity() != null || b.isFinishing());
        assertTrue(b.isFinishing());

        // The appointments list filtered to inspections must show the newly booked shop.
        Activity mine = Robolectric.buildActivity(MySubscribeActivity.class, new Intent().putExtra("flag", "体检")).setup().get();
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("东城快修店"));

        ExamAppointmentCartList voucher = Robolectric.buildActivity(ExamAppointmentCartList.class,
                new Intent().putExtra("VOUCHERID", "8008")).setup().get();
        RecyclerView cars = voucher.findViewById(R.id.vehicle_information_recycler);
        // The voucher lists the user's two cars before any button is tried.
        waitFor(() -> cars.getAdapter().getItemCount() == 2);
        click(voucher.findViewById(R.id.vehicle_information_bt));
        assertEquals("请选择预约车辆", ShadowToast.getTextOfLatestToast());
        cars.measure(0, 0);
        cars.layout(0, 0, 720, 4000);
        // Tapping the second row chooses that car; the same button now starts the exam booking.
        click(cars.getChildAt(1));
        click(voucher.findViewById(R.id.vehicle_information_bt));
        waitFor(() -> {
            Intent i = shadowOf(voucher).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(CarExamAppointmentActivity.class.getName());
        });
    }

    /** A health-check chance is booked at the offered shop once a time is picked, the check's details uploaded, and the report page opens the full report. */
    @Test
    public void healthCheckBookedUploadedAndReportOpened() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // the screens below it
        // The location is set directly so the booking screen has a position without waiting for
        // MainActivity.
        MainActivity.LATITUDE = 39.9087;
        MainActivity.LONGITUDE = 116.4600;
        PhysicalexaminationandmaintenancerecordActivity chances = Robolectric.buildActivity(PhysicalexaminationandmaintenancerecordActivity.class).setup().get();
        XRecyclerView list = chances.findViewById(R.id.recive_id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getInnerAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        // The row offering 去兑换 is the unused health-check chance.
        View chance = row(list, "去兑换");
        chance.findViewById(R.id.ws_user_nuber).performClick();
        Intent booking = shadowOf(chances).getNextStartedActivity();
        assertEquals("7001", booking.getStringExtra("CAR_ID"));

        PhysicalExaminationActivity p = Robolectric.buildActivity(PhysicalExaminationActivity.class, booking).setup().get();
        RecyclerView shops = p.findViewById(R.id.vehicle_information_recycler);
        waitFor(() -> {
            shops.measure(0, 0);
            shops.layout(0, 0, 720, 4000);
            return texts(shops).contains("朝阳汽车服务中心");
        });
        click(p.findViewById(R.id.vehicle_information_bt)); // no time picked yet
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请选择预约时间"));
        ShadowDialog.getLatestDialog().dismiss();
        // Feeds the time picker's answer under request code 1008, as its result would arrive.
        p.onActivityResult(1008, 1008, new Intent().putExtra("gwid", "1").putExtra("year", "2026-12-28")
                .putExtra("timehour", "10:00").putExtra("typeidd", "13001"));
        click(p.findViewById(R.id.vehicle_information_bt));
        waitFor(p::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        PhysicalexaminationandmaintenancerecordActivity used = Robolectric.buildActivity(PhysicalexaminationandmaintenancerecordActivity.class).setup().get();
        XRecyclerView usedList = used.findViewById(R.id.recive_id);
        // The used chance now shows 已兑换, proving the booking spent it.
        waitFor(() -> {
            usedList.measure(0, 0);
            usedList.layout(0, 0, 720, 4000);
            return texts(usedList).contains("已兑换");
        });

        BookingorderdetailsActivity order = Robolectric.buildActivity(BookingorderdetailsActivity.class, new Intent()
                .putExtra("user_id", "1001").putExtra("id", "11001").putExtra("name", "张明").putExtra("phone", "13800138000")
                .putExtra("licence", "京A12345").putExtra("appointment_time", "2026-12-28 10:00").putExtra("status", "0")
                .putExtra("car_id", "7001")).setup().get();
        click(order.findViewById(R.id.button));
        UploadExaminationDetailsActivity up = Robolectric.buildActivity(UploadExaminationDetailsActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // The mileage is prefilled from the server as 35200; clearing it makes upload refuse with
        // the mileage message.
        waitFor(() -> text(up, R.id.et_examination_num).equals("35200"));
        type(up, R.id.et_examination_num, "");
        click(up.findViewById(R.id.upload_bt));
        assertEquals(up.getString(R.string.mileage_num), ShadowToast.getTextOfLatestToast());
        type(up, R.id.et_examination_num, "36000");
        click(up.findViewById(R.id.upload_bt));
        waitFor(up::isFinishing);
        assertEquals("上传体检报告成功，等待审核中！", ShadowToast.getTextOfLatestToast());

        PhysicalExaminationDetailsActivity2 report = Robolectric.buildActivity(PhysicalExaminationDetailsActivity2.class,
                new Intent().putExtra("id", "8001").putExtra("licence", "京A12345")).setup().get();
        WebView web = report.findViewById(R.id.web);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(fetch(url).contains("综合评价：良好"));
        // The report's show_CarDetail link opens the full report for exam 8001.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, matchingLink(url, "show_CarDetail\\?exam_id=8001"));
        Intent full = shadowOf(report).getNextStartedActivity();
        assertEquals(PhysicalExaminationDetailsActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("8001", full.getStringExtra("id"));
    }

    /** The health-check shop 1.5 km away shows that distance in kilometres. */
    @Test
    public void healthCheckShopOneAndAHalfKilometresAwayShowsItsDistance() throws Exception {
        // 1500 m over the Earth radius of 6378137 m is 0.00023518 rad, about 0.013475°, added to
        // the shop's latitude.
        MainActivity.LATITUDE = 39.9087 + Math.toDegrees(1500 / 6378137.0); // 1.5 km north of the shop
        MainActivity.LONGITUDE = 116.4600;
        PhysicalExaminationActivity p = Robolectric.buildActivity(PhysicalExaminationActivity.class,
                new Intent().putExtra("FLAG", "成长树").putExtra("CAR_ID", "7001")).setup().get();
        RecyclerView shops = p.findViewById(R.id.vehicle_information_recycler);
        waitFor(() -> {
            shops.measure(0, 0);
            shops.layout(0, 0, 720, 4000);
            return texts(shops).contains("朝阳汽车服务中心");
        });
        // The list's texts are the failure message, so a wrong distance shows what was displayed.
        assertTrue(texts(shops), texts(shops).contains("(距你 1.5Km)"));
    }

    /** Adding 沪C24680 (bound by another user) offers transfer and appeal; the button named opens its screen. */
    private static Activity boundCarDialogOpens(String button, Class<? extends Activity> screen) throws Exception {
        VehicleInformationActivity a = Robolectric.buildActivity(VehicleInformationActivity.class).setup().get();
        // The plate field is set directly on the screen's public field, without the plate panel.
        a.car_id_et.setText("沪C24680");
        a.getBoundVehicleEdit("", "", a.car_id_et.getText().toString()); // as the plate panel's button does
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已被其他账号绑定"));
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's buttons are found by their exact text, so the button name chooses transfer
        // or appeal.
        withText(d.getWindow().getDecorView(), button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Fills name, phone and reason and picks the licence photo and one proof photo, as the pickers return them. */
    private static void fill(Activity a) throws Exception {
        type(a, R.id.et_vehicle_transfer_name, "王五");
        type(a, R.id.et_vehicle_transfer_phone, "13700001111");
        type(a, R.id.et_vehicle_reason_id_num, "已购买该车");
        click(a.findViewById(R.id.driving_license_picture_img));
        // The licence photo's picker answer is delivered straight to the screen as a file path.
        result(a, photo("licence"));
        AdapterView<?> grid = a.findViewById(R.id.photo_grid);
        grid.performItemClick(null, 0, 0);
        result(a, photo("proof"));
    }

    /**
     * Delivers a picker answer under request code 2 with the path as select_result;
     * onActivityResult is called on the concrete screen because it is invoked directly.
     */
    private static void result(Activity a, String path) {
        ArrayList<String> picked = new ArrayList<>();
        picked.add(path);
        Intent data = new Intent().putStringArrayListExtra("select_result", picked);
        if (a instanceof VehicleTransferActivity) {
            ((VehicleTransferActivity) a).onActivityResult(2, Activity.RESULT_OK, data);
        } else {
            ((VehicleAppealActivity) a).onActivityResult(2, Activity.RESULT_OK, data);
        }
    }

    /**
     * Writes a real 40×30 PNG to a temp file so the screen can decode it; PNG ignores the quality
     * of 100.
     */
    static String photo(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** The page's first link matching the pattern, made absolute against the page. */
    private static String matchingLink(String page, String pattern) throws Exception {
        Matcher m = Pattern.compile("href=\"(" + pattern + ")\"").matcher(fetch(page));
        assertTrue(m.find());
        // Links in the HTML escape & as &amp;; undoing that and resolving against the page gives
        // an absolute URL.
        return new URL(new URL(page), m.group(1).replace("&amp;", "&")).toString();
    }

    /**
     * Null until the services tab's fragment is added, so it can be polled inside waitFor.
     */
    private static ServiceFragment services(MainActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFragment) {
                return (ServiceFragment) f;
            }
        }
        return null;
    }

    private static ServiceProviderAdapter shops(Activity a) {
        XRecyclerView list = a.findViewById(R.id.rv_frag);
        // Null while the tab's list is not inflated or has no adapter yet, so callers can poll it.
        return list == null || list.getAdapter() == null ? null : (ServiceProviderAdapter) list.getAdapter().getInnerAdapter();
    }

    private static View row(ViewGroup list, String containing) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(containing)) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every row's text, to show what the list held instead.
        throw new AssertionError("no row with " + containing + " in " + texts(list));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; returns null if
     * there is none.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View v) {
        // A null view fails here, naming the missing view instead of a bare NullPointerException
        // later.
        assertNotNull(v);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000)); // one click a frame; no double-click guard
        v.performClick();
    }
}
