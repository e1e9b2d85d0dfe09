/*
 * Covers the wallet money screens for the logged-in user: the wallet WebView and its details,
 * adding, opening and unbinding a bank card, and cashing out. Pages shown in a WebView are fetched
 * again over HTTP with fetch, and link takes an address out of that HTML so it can be handed to
 * the WebView's client as a tap would. Server state is checked before and after each action. The
 * pay password is reset before a card is added, the wallet page is reread after unbinding, and the
 * balance page is read before and after a cash-out.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.MD5;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Money in the wallet: its details, a bank card added, shown and unbound, and cashing out. */
public class WalletMoneyTest extends ServerTest {
    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** The wallet page's coins link, then the screen's 明细 button: the coin movements. */
    @Test
    public void walletDetailsList() throws Exception {
        Activity wallet = start(MyWalletActivity.class, new Intent().putExtra("FLAG", "User"));
        WebView web = wallet.findViewById(R.id.webview);
        String coins = link(web, "act=currency");
        // false means the client lets the WebView load the coins page itself instead of starting
        // another screen.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, coins));
        wallet.findViewById(R.id.sumbit_tv).performClick();
        Activity details = start(WalletDetailActivity.class, shadowOf(wallet).getNextStartedActivity());
        assertEquals("汇币明细", text(details, R.id.title_tv));
        // The details screen's loaded URL is fetched again so the movement list can be checked as
        // text.
        assertTrue(fetch(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<li>积分兑换 +30 "));
    }

    /** Step three's codes (a wrong sms code is refused), the card on the wallet page, its details, and unbinding it. */
    @Test
    public void bankCardIsAddedShownAndDeleted() throws Exception {
        String token = SharedPreferenceUtil.getInstance().getToken(), id = BaseApplication.getId();
        // Sets the server's pay password to the MD5 of 123456, the same hash that step three sends
        // and the password typed when unbinding.
        ApiService.newInstance().getApiInterface().reset(token, id, MD5.getMd5Value("123456"), "android", "1.0", "test").execute();
        start(AddBankCard1Activity.class, new Intent());
        start(AddBankCard2Activity.class, new Intent());
        Activity step3 = start(AddBankCard3Activity.class, new Intent()
                .putExtra(AddBankCard3Activity.EXTRA_PHONE, "13912345678")
                .putExtra(AddBankCard3Activity.EXTRA_BANK_CADR, "6225880112345678")
                .putExtra(AddBankCard3Activity.EXTRA_BANK_TYPE, "招商银行")
                .putExtra(AddBankCard3Activity.EXTRA_ID_CARD, "110101199003071234")
                .putExtra(AddBankCard3Activity.EXTRA_TRUE_NAME, "张明")
                .putExtra(AddBankCard3Activity.EXTRA_PAY_PASSWORD, MD5.getMd5Value("123456")));
        waitFor(() -> ReflectionHelpers.getField(step3, "mSession") != null);
        // The first session is kept so a change can be detected after the picture is tapped for a
        // new code.
        Object first = ReflectionHelpers.getField(step3, "mSession");
        String picture = printed("picture code for", () -> step3.findViewById(R.id.squared_img).performClick());
        // The printed picture code belongs to the new session, so it is typed only after the
        // session field changes.
        waitFor(() -> !first.equals(ReflectionHelpers.getField(step3, "mSession")));
        ((TextView) step3.findViewById(R.id.code_bt)).setText(picture);
        String sms = printed("sms to 13912345678", () -> step3.findViewById(R.id.register_time_bt).performClick());
        ((TextView) step3.findViewById(R.id.code_edit)).setText(sms.equals("000000") ? "111111" : "000000");
        step3.findViewById(R.id.vehicle_information_bt).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证码有误"));
        ((TextView) step3.findViewById(R.id.code_edit)).setText(sms);
        // Lets the main looper run pending work between the refused click and the retry.
        shadowOf(Looper.getMainLooper()).idle();
        step3.findViewById(R.id.vehicle_information_bt).performClick();
        waitFor(step3::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        Activity wallet = start(MyWalletActivity.class, new Intent().putExtra("FLAG", "User"));
        WebView web = wallet.findViewById(R.id.webview);
        // Stands in for a tap on the card link, which makes the client start the card detail
        // screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link(web, "bankcard?招商银行"));
        Activity card = start(MyBankDetailActivity.class, shadowOf(wallet).getNextStartedActivity());
        assertEquals("招商银行|信用卡", text(card, R.id.bank_name) + "|" + text(card, R.id.bank_type));
        // Only the last four digits of 6225880112345678 are shown.
        assertEquals("**** 5678", text(card, R.id.bank_num));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.findViewById(R.id.unbuind_button).performClick();
        // peek leaves the intent queued so getNextStartedActivity can take it on the next line.
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        Activity unbind = start(AccountCheckForUnBindActivity.class, shadowOf(card).getNextStartedActivity());
        ((TextView) unbind.findViewById(R.id.pay_pw_edit)).setText("123456");
        unbind.findViewById(R.id.pay_pw_next).performClick();
        waitFor(unbind::isFinishing);
        // The wallet page is fetched again, and the card number must be gone now that unbinding
        // has finished.
        assertFalse(fetch(shadowOf(web).getLastLoadedUrl()).contains("6225880112345678"));
    }

    /** Nothing chosen is refused; the chosen incomes leave the balance. */
    @Test
    public void cashOutLowersTheBalance() throws Exception {
        String page = "phone.php?app=mywallet&act=balancePage&user_id=" + BaseApplication.getId()
                + "&login_token=" + SharedPreferenceUtil.getInstance().getToken();
        // The balance before cashing out is read from the server's page, so the check does not
        // depend on the screen.
        double before = balance(fetch(System.getProperty("lhproject.server") + page));
        Activity cash = start(GetCashActivity.class, new Intent());
        XRecyclerView list = cash.findViewById(R.id.recycler_view);
        // Rows exist only after layout, so the list is measured and laid out on every poll until a
        // row shows.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 4000);
            return texts(list).contains("服务分成");
        });
        cash.findViewById(R.id.get_cash_button).performClick();
        assertEquals("请至少选择一笔提现", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row without a check box makes findViewById return null, which fails instanceof, so
            // that row is skipped.
            if (list.getChildAt(i).findViewById(R.id.get_cash_check) instanceof CheckBox box) {
                box.setChecked(true);
            }
        }
        assertEquals("当前提现总额：155.50", text(cash, R.id.get_cash_total_text));
        shadowOf(Looper.getMainLooper()).idle();
        cash.findViewById(R.id.get_cash_button).performClick();
        waitFor(cash::isFinishing);
        Intent result = shadowOf(cash).getNextStartedActivity();
        assertEquals(GetCashResultActivity.class.getName(), result.getComponent().getClassName());
        // The server's balance must have fallen by exactly the shown total, within 0.001 to allow
        // for floating-point rounding.
        assertEquals(before - 155.50, balance(fetch(System.getProperty("lhproject.server") + page)), 0.001);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        // setClass aims the intent at type, so an intent taken from getNextStartedActivity and an
        // empty one both start the right class.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        // The condition already holds, so the call only gives waitFor a single pass after setup.
        waitFor(() -> true);
        return activity;
    }

    /** The first link of the page the WebView loaded whose address contains part, made absolute. */
    private static String link(WebView web, String part) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        // part is quoted, so characters such as the ? in "bankcard?招商银行" are matched literally.
        Matcher m = Pattern.compile("href=\"([^\"]*" + Pattern.quote(part) + "[^\"]*)\"").matcher(fetch(url));
        assertTrue(part, m.find());
        return url.substring(0, url.indexOf("phone.php")) + m.group(1);
    }

    private static double balance(String html) {
        // (?s) lets .* cross line breaks, and the number after id="balance"> is kept, for example
        // 200.50 from id="balance">200.50<. If nothing matches, replaceAll leaves the whole page
        // and parseDouble throws.
        return Double.parseDouble(html.replaceAll("(?s).*id=\"balance\">([0-9.]+)<.*", "$1"));
    }
}
