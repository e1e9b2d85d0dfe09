/*
 * Starts screens directly, with the extras their callers would put on the intent, and checks what
 * each screen shows and which screen or result it hands on to. Login runs before each test.
 * Helpers do the plumbing: start builds a screen from an intent, submit types a password and
 * collects the next started intent, and dialogSays and shownTexts read visible text from the
 * latest dialog or from a screen by walking its view tree. Some tests change server state step by
 * step (setting then changing a pay password, removing a record then trying again, applying
 * twice), so the order of steps inside a test matters.
 */
package com.android.bsch.lhproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.bsch.lhproject.activity.HelpuserfeedbackActivity;
import com.android.bsch.lhproject.activity.PuTongYueActivity;
import com.android.bsch.lhproject.activity.SuggestionDetailsActivity;
import com.android.bsch.lhproject.activity.SuggestionRecordActivity;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.growingtree.GiftRecordActivity;
import com.android.bsch.lhproject.activity.navigation.NavigationMain;
import com.android.bsch.lhproject.activity.newwebview.TiJianOrderDetail2;
import com.android.bsch.lhproject.activity.usermodular.AboutActivity;
import com.android.bsch.lhproject.activity.usermodular.AccountCheckActivity;
import com.android.bsch.lhproject.activity.usermodular.AccountCheckForUnBindActivity;
import com.android.bsch.lhproject.activity.usermodular.AccountCheckInfoActivity;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard1Activity;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard2Activity;
import com.android.bsch.lhproject.activity.usermodular.AddBankCard3Activity;
import com.android.bsch.lhproject.activity.usermodular.ApplyForMembershipManagerActivity;
import com.android.bsch.lhproject.activity.usermodular.GasStationActivity;
import com.android.bsch.lhproject.activity.usermodular.GiftCenterActivity;
import com.android.bsch.lhproject.activity.usermodular.SettingActivity;
import com.android.bsch.lhproject.activity.usermodular.WalletSetPassWordActivity;
import com.android.bsch.lhproject.activity.usermodular.WalletSetPassWordActivity2;
import com.android.bsch.lhproject.ui.CityLinkageView;
import com.android.bsch.lhproject.utils.MD5;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet and bank-card screens, stations, settings, navigation, vouchers, membership and gifts, each screen started as its callers start it, against the stand-in server. */
public class NewScreensTest extends ServerTest {
    /**
     * The card unbound in payPasswordGuardsTheBankCards; the second unbind of the same number is
     * expected to fail because the card no longer exists.
     */
    private static final String CARD = "6222020200112233445";

    /**
     * Every test acts as the logged-in user, so login runs before each one.
     */
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** Set (two steps), checked before adding a card, changed, and asked before unbinding one. */
    @Test
    public void payPasswordGuardsTheBankCards() throws Exception {
        // MyWalletActivity, "pay", no password yet (tag 2).
        Activity step1 = start(WalletSetPassWordActivity.class, new Intent().putExtra("extra_is_passwprd", 2)
                .putExtra("extra_is_check", "check").putExtra("extra_id_card", "110101199003071234"));
        // submit returns the intent step one starts, and step two is built from it with whatever
        // step one put on it.
        Intent next = submit(step1, R.id.pay_pw_next, "123456");
        Activity step2 = start(WalletSetPassWordActivity2.class, next);
        // The same six digits again, typed into step two's pay_pw_edit; step two finishes once the
        // password is stored.
        submit(step2, R.id.pay_pw_next, "123456");
        waitFor(step2::isFinishing);

        // MyWalletActivity, "brandcard", verified, password set (tag 1).
        Intent check = new Intent().putExtra("extra_flag", "2").putExtra("extra_true_name", "张明")
                .putExtra("extra_id_card", "110101199003071234").putExtra("extra_phone", "13800138000");
        Activity guard = start(AccountCheckActivity.class, check);
        // A wrong password keeps the guard open and shows a dialog; in that case submit returns
        // null after its one-second wait.
        submit(guard, R.id.pay_pw_next, "654321");
        waitFor(() -> dialogSays("支付密码错误"));
        assertFalse(guard.isFinishing());
        Intent card1 = submit(guard, R.id.pay_pw_next, "123456");
        assertEquals(AddBankCard1Activity.class.getName(), card1.getComponent().getClassName());
        // The next step receives the MD5 hash of the password, not the digits themselves.
        assertEquals(MD5.getMd5Value("123456"), card1.getStringExtra(AddBankCard1Activity.EXTRA_PAY_PASSWORD));
        assertEquals("check", card1.getStringExtra(AddBankCard1Activity.EXTRA_IS_CHECK));
        assertEquals("13800138000", card1.getStringExtra(AddBankCard1Activity.EXTRA_PHONE));

        // Changing it: the old one first (tag 1), then the new one twice.
        step1 = start(WalletSetPassWordActivity.class, new Intent().putExtra("extra_is_passwprd", 1));
        // With tag 1, step one checks the old password before moving on to step two.
        step2 = start(WalletSetPassWordActivity2.class, submit(step1, R.id.pay_pw_next, "123456"));
        ((EditText) step2.findViewById(R.id.pay_pw_edit2)).setText("112233");
        // Step two now holds the new password twice: in pay_pw_edit2, set just above, and in
        // pay_pw_edit, set by submit.
        submit(step2, R.id.pay_pw_next, "112233");
        waitFor(step2::isFinishing);

        // MyBankDetailActivity: unbinding asks for the current password; the card is then gone.
        Intent unbind = new Intent().putExtra("extra_bank_num", CARD).putExtra("extra_id_card", "110101199003071234");
        Activity del = start(AccountCheckForUnBindActivity.class, unbind);
        // After the change the old password 123456 is refused, and only 112233 unbinds the card.
        submit(del, R.id.pay_pw_next, "123456");
        waitFor(() -> dialogSays("支付密码错误"));
        submit(del, R.id.pay_pw_next, "112233");
        waitFor(del::isFinishing);
        // A successful unbind finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(del).getResultCode());
        Activity again = start(AccountCheckForUnBindActivity.class, unbind);
        // The password check passes, but the server no longer has the card, so a dialog refuses it
        // and the screen stays open.
        submit(again, R.id.pay_pw_next, "112233");
        waitFor(() -> dialogSays("该银行卡不存在"));
        assertFalse(again.isFinishing());
    }

    /** Step two of adding a card shows step one's findings and hands everything on to step three. */
    @Test
    public void addBankCardStepTwoCarriesTheExtras() throws Exception {
        Intent fromStep1 = new Intent().putExtra("extra_bank_type", "借记卡").putExtra("extra_bank_name", "招商银行")
                .putExtra("extra_card_num", "6225880112345678").putExtra("extra_true_name", "张明")
                .putExtra("extra_id_card", "110101199003071234").putExtra("extra_is_check", "check")
                .putExtra("extra_phone", "13800138000").putExtra("extra_pay_password", "2");
        Activity step2 = start(AddBankCard2Activity.class, fromStep1);
        // The header joins bank name and card type with two spaces and ends with the card's last
        // four digits: 6225880112345678 gives 尾号5678.
        assertEquals("招商银行  借记卡  尾号5678", text(step2, R.id.add_card2_bank));
        // The id number comes from step one and cannot be edited here.
        assertFalse(step2.findViewById(R.id.add_card2_id).isEnabled());
        ((EditText) step2.findViewById(R.id.add_card2_phone)).setText("13912345678");
        // The phone typed just above, not extra_phone, is what step three masks below.
        step2.findViewById(R.id.add_card2_next).performClick();
        Intent step3 = shadowOf(step2).getNextStartedActivity();
        assertEquals("6225880112345678", step3.getStringExtra(AddBankCard3Activity.EXTRA_BANK_CADR));
        assertEquals("招商银行", step3.getStringExtra(AddBankCard3Activity.EXTRA_BANK_TYPE));
        assertEquals("张明", step3.getStringExtra(AddBankCard3Activity.EXTRA_TRUE_NAME));
        assertEquals("110101199003071234", step3.getStringExtra(AddBankCard3Activity.EXTRA_ID_CARD));
        // extra_pay_password passes through unchanged: "2" goes in and "2" comes out.
        assertEquals("2", step3.getStringExtra(AddBankCard3Activity.EXTRA_PAY_PASSWORD));
        Activity third = start(AddBankCard3Activity.class, step3);
        // The mask keeps the first three and last four digits of the typed phone: 13912345678
        // becomes 139****5678.
        assertTrue(shownTexts(third).contains("请输入手机139****5678收到的短信验证码"));
    }

    /** Removing the real-name record asks first, then the wallet's record is gone. */
    @Test
    public void realNameRecordIsRemovedAfterConfirming() throws Exception {
        Intent info = new Intent().putExtra("extra_real_name", "张明").putExtra("extra_id_card", "110101199003071234");
        Activity screen = start(AccountCheckInfoActivity.class, info);
        // The 18-character id shows its first four and last four characters, with ten stars
        // between them.
        assertTrue(shownTexts(screen).contains("身份证号：1101**********1234"));
        screen.findViewById(R.id.check_info_cancel).performClick();
        // The confirmation dialog's 确定 button is found by its text and clicked.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Activity again = start(AccountCheckInfoActivity.class, info);
        again.findViewById(R.id.check_info_cancel).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // A second removal finds no record, so a dialog reports that real-name verification is
        // missing instead of finishing the screen.
        waitFor(() -> dialogSays("您还未实名认证"));
    }

    /** Nearest station first, measured from the last known position (MainActivity.LATITUDE/LONGITUDE). */
    @Test
    public void gasStationsAreListedNearestFirst() throws Exception {
        // The screen measures distances from these static fields, so they are set before it
        // starts; being static, they keep these values for any later test in the same JVM.
        MainActivity.LATITUDE = 40.0065;
        MainActivity.LONGITUDE = 116.47;
        Activity screen = start(GasStationActivity.class, new Intent());
        // Rows arrive asynchronously, so the test waits for one of them before comparing
        // positions.
        waitFor(() -> shownTexts(screen).contains("中石油建国门加油站"));
        List<String> texts = shownTexts(screen);
        // shownTexts walks the tree breadth-first, so for rows at the same depth a smaller index
        // means a row higher in the list.
        assertTrue(texts.indexOf("中石油望京加油站") < texts.indexOf("中石化三元桥加油站"));
        assertTrue(texts.indexOf("中石化三元桥加油站") < texts.indexOf("中石油建国门加油站"));
        assertTrue(texts.contains("距您1.1km"));
    }

    /** Settings: about (the app's QR code from the server); help and feedback, the form, then its records. */
    @Test
    public void settingsLeadToAboutAndFeedbackRecords() throws Exception {
        Activity settings = start(SettingActivity.class, new Intent().putExtra("FLAG", "user"));
        settings.findViewById(R.id.about_linear).performClick();
        Activity about = start(AboutActivity.class, waitForNext(settings, AboutActivity.class));
        // The QR image loads asynchronously; a non-null drawable means it has arrived.
        waitFor(() -> ((ImageView) about.findViewById(R.id.about_ewm)).getDrawable() != null);
        // The settings screen is still there after starting About, so it is clicked again instead
        // of navigating back.
        settings.findViewById(R.id.help_linear).performClick();
        Activity help = start(HelpuserfeedbackActivity.class, waitForNext(settings, HelpuserfeedbackActivity.class));
        help.findViewById(R.id.help_feedback).performClick();
        Activity form = start(SuggestionDetailsActivity.class, waitForNext(help, SuggestionDetailsActivity.class));
        form.findViewById(R.id.record).performClick();
        // Each screen is built from the intent its predecessor started, in the order settings,
        // help, form, records.
        Activity records = start(SuggestionRecordActivity.class, waitForNext(form, SuggestionRecordActivity.class));
        waitFor(() -> shownTexts(records).contains("加油站导航定位不准确"));
        assertTrue(shownTexts(records).contains("处理进度：已处理"));
        assertTrue(shownTexts(records).contains("BUG反馈"));
    }

    /** The destination is shown; the map app gets it by coordinates, and without one the button says so. */
    @Test
    public void navigationHandsTheDestinationToAMapApp() throws Exception {
        Intent intent = new Intent().putExtra("LOCATION", "望京街9号").putExtra("START", "建国路88号")
                .putExtra("ENDCITY", "北京市").putExtra("CITY", "北京市").putExtra("ENDLAT", "39.9965").putExtra("ENDLNG", "116.47");
        // No app can handle the geo intent yet, so the button is disabled and its text says so.
        Activity none = start(NavigationMain.class, intent);
        // Both lines put the city in front of the address: CITY + START for the start and ENDCITY
        // + LOCATION for the end.
        assertEquals("起点：北京市建国路88号", text(none, R.id.navi_start));
        assertEquals("终点：北京市望京街9号", text(none, R.id.navi_end));
        assertEquals("未安装地图应用", text(none, R.id.navi_go));
        assertFalse(none.findViewById(R.id.navi_go).isEnabled());

        ResolveInfo map = new ResolveInfo();
        map.activityInfo = new ActivityInfo();
        map.activityInfo.packageName = "com.example.map";
        map.activityInfo.name = "MapActivity";
        // Registers a map app for exactly the geo intent the screen builds: ENDLAT,ENDLNG twice,
        // with the URI-encoded ENDCITY + LOCATION as the label. An intent built any other way
        // would find no app.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("geo:39.9965,116.47?q=39.9965,116.47(" + Uri.encode("北京市望京街9号") + ")")), map);
        // A new screen is built because none was set up before the app was registered and still
        // shows the disabled state.
        Activity with = start(NavigationMain.class, intent);
        with.findViewById(R.id.navi_go).performClick();
        assertEquals("geo:39.9965,116.47?q=39.9965,116.47(" + Uri.encode("北京市望京街9号") + ")",
                shadowOf(with).getNextStartedActivity().getDataString());
    }

    /** A bought voucher shows its QR code while unused; a used one says so. */
    @Test
    public void voucherOrderShowsItsState() throws Exception {
        // 8001 is the server's unused order and 8002 its used one.
        Activity unused = start(TiJianOrderDetail2.class, new Intent().putExtra("CARD_ID", "8001"));
        waitFor(() -> text(unused, R.id.tijian2_info).contains("订单编号：LH202612010001"));
        assertEquals("出示下方二维码，扫码完成后，即可享受服务。", text(unused, R.id.tijian2_msg));
        assertEquals(View.VISIBLE, unused.findViewById(R.id.tijian2_ewm).getVisibility());
        Activity used = start(TiJianOrderDetail2.class, new Intent().putExtra("CARD_ID", "8002"));
        waitFor(() -> "该订单已使用".equals(text(used, R.id.tijian2_msg)));
        // The QR code view is GONE once the order has been used.
        assertEquals(View.GONE, used.findViewById(R.id.tijian2_ewm).getVisibility());
    }

    /** PhysicalExaminationActivity's "apply": one application per user. */
    @Test
    public void membershipApplicationIsTakenOnce() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_FLAG", "apply").putExtra("PHONE", "13800138000");
        // Two identical submissions: the first is accepted, and the second is refused as a
        // duplicate.
        for (int i = 0; i < 2; i++) {
            Activity form = start(ApplyForMembershipManagerActivity.class, intent);
            assertEquals("13800138000", text(form, R.id.apply_phone));
            ((EditText) form.findViewById(R.id.apply_name)).setText("张明");
            ((EditText) form.findViewById(R.id.apply_id_card)).setText("110101199003071234");
            ((CityLinkageView) form.findViewById(R.id.apply_city)).setmCurrentProviceName("北京市", "北京市", "朝阳区");
            ((EditText) form.findViewById(R.id.apply_addr)).setText("建国路88号");
            // Province, city and district are set on the picker directly, and the form is then
            // submitted.
            form.findViewById(R.id.apply_submit).performClick();
            if (i == 0) {
                waitFor(form::isFinishing);
                assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
            } else {
                waitFor(() -> dialogSays("您已提交过申请，请等待审核"));
            }
        }
    }

    /** The lists of gifts and their record, and of pick-up appointments. */
    @Test
    public void giftAndPickUpListsShowTheServersRows() throws Exception {
        Activity gifts = start(GiftCenterActivity.class, new Intent());
        waitFor(() -> shownTexts(gifts).contains("车载手机支架"));
        // sumbit_tv on the gift list opens the gift record list.
        gifts.findViewById(R.id.sumbit_tv).performClick();
        Activity records = start(GiftRecordActivity.class, waitForNext(gifts, GiftRecordActivity.class));
        waitFor(() -> shownTexts(records).contains("洗车毛巾"));
        // The pick-up appointments screen is started without extras.
        Activity yue = start(PuTongYueActivity.class, new Intent());
        waitFor(() -> shownTexts(yue).contains("机油保养套餐"));
    }

    /**
     * setClass writes the component into the given intent itself, so an intent passed twice
     * (unbind, info, intent) is simply retargeted to the same class; setup runs the lifecycle
     * through resume before the screen is returned.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        waitFor(() -> true);
        return activity;
    }

    /** Types text into the screen's first password field, clicks, and waits for what it starts (or 1 s). */
    private static Intent submit(Activity activity, int button, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.pay_pw_edit)).setText(text);
        // Starting nothing is a valid outcome here, since a refused password only shows a dialog.
        activity.findViewById(button).performClick();
        // A one-element array because the lambda cannot assign a local; keeping the intent matters
        // because getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        // After 1000 ms the condition turns true with next[0] still null, so a click that starts
        // nothing makes submit return null.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null || System.currentTimeMillis() > until);
        return next[0];
    }

    /**
     * The latest dialog may be null before any dialog has shown, or may be one dismissed earlier;
     * neither counts as showing the message.
     */
    private static boolean dialogSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shownTexts(dialog.getWindow().getDecorView()).contains(message);
    }

    private static List<String> shownTexts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /**
     * Collects the text of every TextView that is shown, meaning it and all its ancestors are
     * visible and attached; subclasses such as EditText and Button are included.
     */
    private static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * A breadth-first walk that uses out as its own queue: the loop bound is re-read as children
     * are appended, so the root comes first and then each level in child order.
     */
    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int k = 0; k < g.getChildCount(); k++) {
                    out.add(g.getChildAt(k));
                }
            }
        }
        return out;
    }
}
