/*
 * Starts member-facing activities directly and checks the text they load from the server,
 * switching accounts inside the tests with the inherited logIn. The first test goes from the
 * default member to a shop account and back, checks the record, shop and collection screens, then
 * binds a regional operator found through the city popup and a search. The second logs a city
 * account in through LoginPresenterImpl. It follows its settings row to the code screen, then
 * edits the member record and reloads it. The private click helper lets a second of main-looper
 * time pass before clicking and idles afterwards.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.ApplayForMembershiaXiugaiActivity;
import com.android.bsch.lhproject.activity.CkRzActivity;
import com.android.bsch.lhproject.activity.forummodular.MyCollectionActivity;
import com.android.bsch.lhproject.activity.usermodular.login.LoginPresenterImpl;
import com.android.bsch.lhproject.activity.usermodular.login.LoginView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Member screens, most of which no other screen of the app opens, each started directly against the stand-in server. */
public class MemberScreensTest extends ServerTest {

    @Test
    public void shopOwnersScreensShowTheirRecords() throws Exception {
        logIn();
        Activity records = Robolectric.buildActivity(ApplicationRecordActivity.class).setup().get();
        XRecyclerView rows = records.findViewById(R.id.xrecycler_view);
        // Only rows with the expected product text count as loaded, so the later assertions read
        // filled-in rows.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2 && texts(rows).contains("商品名称:标准洗车券"));
        assertTrue(texts(rows).contains("申请数量:50张"));
        assertTrue(texts(rows).contains("未处理"));

        // CkRzActivity shows the logged-in account's shop, so the shop account is needed here. The
        // bare logIn() after the checks restores the member for the remaining screens.
        logIn("shop01", "shop1234");
        Activity shop = Robolectric.buildActivity(CkRzActivity.class).setup().get();
        waitFor(() -> text(shop, R.id.mingcheng).equals("朝阳汽车服务中心"));
        assertEquals("北京市朝阳区建国路88号", text(shop, R.id.yy_szd));
        assertEquals("大陆居民", text(shop, R.id.fd_name_sf));
        assertEquals("中国工商银行", text(shop, R.id.kh_yh));
        logIn();

        Activity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        waitFor(() -> texts(collections.getWindow().getDecorView()).contains("机油多久换一次"));
        assertEquals("我的收藏", text(collections, R.id.title_tv));

        // A 区域运营商 found by province and city, and bound.
        AddHuijiActivity add = Robolectric.buildActivity(AddHuijiActivity.class, new Intent().putExtra("CARID", "")).setup().get();
        // Picks the operator-type choice; the commit check below depends on it.
        add.findViewById(R.id.qvyu).performClick();
        assertTrue(((RadioButton) add.findViewById(R.id.qvyu)).isChecked());
        // Nothing found yet: the screen asks for a choice.
        click(add.findViewById(R.id.comit_btn));
        // With nothing searched yet, committing is refused with this toast.
        assertEquals("请选择区域运营商", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.city_linkage));
        // Confirming the popup without changing it fills the field with province and city, here
        // 北京市 北京市.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_confrim).performClick();
        assertEquals("北京市 北京市", text(add, R.id.city_linkage));
        click(add.findViewById(R.id.qv_search));
        Spinner operators = add.findViewById(R.id.qvyu_sele);
        // The search result fills the Spinner. Exactly one entry is expected, and its item is the
        // operator's phone number.
        waitFor(() -> operators.getAdapter() != null && operators.getAdapter().getCount() == 1);
        assertEquals("13900139001", operators.getAdapter().getItem(0));
        click(add.findViewById(R.id.comit_btn));
        waitFor(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityEnvoySeesTheirCodeAndEditsTheirRecord() throws Exception {
        // Collects the LoginView callbacks in order. The expected "[ok]" means no validation error
        // or refusal came first.
        List<String> events = new ArrayList<>();
        new LoginPresenterImpl(RuntimeEnvironment.getApplication(), new LoginView() {
            public void validationError(String error) { events.add(error); }
            public void loginSuccess() { events.add("ok"); }
            public void loginError() { events.add("refused"); }
        }).doLogin("13700137000", "city1234");
        waitFor(() -> !events.isEmpty());
        assertEquals("[ok]", events.toString());
        // ident "city": settings show the development code row, which opens the served code.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("FLAG", "user")).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.code).getVisibility());
        settings.findViewById(R.id.code).performClick();
        // The Intent returned for the settings screen's next start is reused, so the code screen
        // gets whatever extras settings put on it.
        Activity code = Robolectric.buildActivity(CityDevelepActivity.class, waitForNext(settings, CityDevelepActivity.class)).setup().get();
        waitFor(() -> ((ImageView) code.findViewById(R.id.erwm_img)).getDrawable() != null);

        ApplayForMembershiaXiugaiActivity edit = Robolectric.buildActivity(ApplayForMembershiaXiugaiActivity.class).setup().get();
        // The form is prefilled from the server. The phone number proves the city account's record
        // was loaded.
        waitFor(() -> text(edit, R.id.user_phone_et).equals("13700137000"));
        assertEquals("学院路5号", text(edit, R.id.user_address_et));
        assertEquals("是", text(edit, R.id.is_sf));
        // Unchanged, the form does not submit.
        assertTrue(!edit.submit_bt.isClickable());
        ((TextView) edit.findViewById(R.id.user_address_et)).setText("学院路8号");
        click(edit.submit_bt);
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A new instance reads the record back from the server, proving the changed address was
        // saved.
        Activity again = Robolectric.buildActivity(ApplayForMembershiaXiugaiActivity.class).setup().get();
        waitFor(() -> text(again, R.id.user_address_et).equals("学院路8号"));
    }

    private static void click(View v) {
        // Lets main-looper callbacks due within the next second run, so time moves on between
        // successive clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        v.performClick();
        // Runs whatever the click posted before the caller checks toasts or fields.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
