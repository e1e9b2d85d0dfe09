/*
 * Exercises the order screens end to end against the test server. Setup posts form requests
 * straight to the server's phone.php actions as the logged-in user, then builds screens with
 * Robolectric from the intents earlier screens started. OrderCenter shows a served HTML page. The
 * tests fetch that page, take a link from its HTML with a regex and hand it to the WebView's
 * client through follow. They then check which activity was started or how the page reads when
 * fetched again. Native screens are checked through views, toasts and dialogs, and results travel
 * back through receiveResult.
 */
package com.android.bsch.lhproject.activity.usermodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.InvoicesettingActivity;
import com.android.bsch.lhproject.activity.QualificationCertification;
import com.android.bsch.lhproject.activity.Vehiclelistactivity;
import com.android.bsch.lhproject.activity.mallsmodular.ProductDetailsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.confirmorder.ConfirmOrderActivity;
import com.android.bsch.lhproject.activity.mallsmodular.makingappointments.MakingAppointmentsActivity;
import com.android.bsch.lhproject.activity.mallsmodular.payment.PaymentActivity;
import com.android.bsch.lhproject.activity.mallsmodular.selectdistribution.SelectDistributionActivity;
import com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.ShoppingCartActivity;
import com.android.bsch.lhproject.activity.newwebview.LogisticsDetailsActivity;
import com.android.bsch.lhproject.activity.newwebview.MyOrderDetailsActivity2;
import com.android.bsch.lhproject.activity.newwebview.OrderCenter;
import com.android.bsch.lhproject.activity.ordrerconfir.GoodsOrderConfirm;
import com.android.bsch.lhproject.model.InvoicesettingModel;
import com.android.bsch.lhproject.model.MemberOne;
import com.android.bsch.lhproject.model.Order;
import com.android.bsch.lhproject.model.OrderDetails;
import com.android.bsch.lhproject.net.ApiService;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.umeng.socialize.UMShareAPI;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的订单 (OrderCenter's served page) and what its orders lead to: details, cancelling, receipt, comments, returns, invoices. */
public class MyOrdersTest extends ServerTest {

    @Before
    public void setUp() throws Exception {
        logIn();
    }

    @Test
    public void cartAndBuyNowOrdersShowInMyOrdersWhichOpensDetailsCancelsAndShowsLogistics() throws Exception {
        post("cart", "addCart", "goods_id=2002");
        // creatOrderV2 turns the cart line into an unpaid order; its trade_id is read from the
        // JSON reply with field.
        String cartOrder = field(post("cart", "creatOrderV2", "goods_id=2002&payment=25.00"), "trade_id");
        // A buy-now order for goods 2005 from provider 6101. The JSON list is URL-encoded because
        // it travels inside the form body.
        String boughtNow = field(post("cart", "orderConfirmation", "car_id=7001&json="
                + URLEncoder.encode("[{\"id\":\"2005\",\"quantity\":\"1\",\"provider_id\":\"6101\"}]", StandardCharsets.UTF_8)), "tradesn");

        OrderCenter center = Robolectric.buildActivity(OrderCenter.class).setup().get();
        WebView web = center.findViewById(R.id.web);
        // The page URL the WebView loaded. It is fetched here and refetched later to see the
        // server's current state.
        String pageUrl = shadowOf(web).getLastLoadedUrl();
        String page = fetch(pageUrl);
        assertTrue(page.contains("订单号：" + boughtNow) && page.contains("车载应急工具包 x1"));
        // The cart order's display serial differs from its trade_id. It is taken from the copy
        // link that directly precedes the unpaid status and the details link carrying that
        // trade_id.
        String cartSn = match(page, "pasteString=(\\w+)\">复制</a> 待付款</p><ul><li><a href=\"orderDetails\\?trade_id=" + cartOrder + "&");

        // The order's details: MyOrderDetailsActivity2 shows the served details page.
        follow(center, page, "orderDetails\\?trade_id=" + cartOrder + "[^\"]*");
        // follow made the WebView client handle the details link, and the client started this
        // activity.
        Intent toDetails = shadowOf(center).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity2.class.getName(), toDetails.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(MyOrderDetailsActivity2.class, toDetails).setup().get();
        String detailsPage = fetch(shadowOf((WebView) details.findViewById(R.id.web)).getLastLoadedUrl());
        // The details page shows the serial captured above, not the trade_id.
        assertTrue(detailsPage.contains("订单号：" + cartSn) && detailsPage.contains("标准洗车券 ¥25.00 x1"));

        // Paying the bought-now order goes to the payment screen with its amount.
        follow(center, page, "buy_order\\?order=" + boughtNow + "[^\"]*");
        Intent toPay = shadowOf(center).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        // The buy-now order's amount, equal to the product price asserted for goods 2005 further
        // down.
        assertEquals("129.00", toPay.getStringExtra("money"));

        // Cancelling the cart order needs a reason.
        follow(center, page, "cancel_order=" + cartOrder);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming with no reason picked is refused with a toast and the dialog stays usable.
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请选择取消订单的理由", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.buxiang).performClick();
        dialog.findViewById(R.id.ok).performClick();
        // Cancelling happens on the server, so the page is refetched until the cart order's serial
        // shows the cancelled status.
        waitFor(() -> fetch(pageUrl).contains(cartSn + "\">复制</a> 已取消"));
        // Buying the cancelled order again confirms its goods anew.
        follow(center, fetch(pageUrl), "again_order=" + cartSn);
        // The again_order link is taken from a fresh fetch, keyed by the serial, after the cancel.
        Intent toAgain = shadowOf(center).getNextStartedActivity();
        assertEquals(GoodsOrderConfirm.class.getName(), toAgain.getComponent().getClassName());
        GoodsOrderConfirm again = Robolectric.buildActivity(GoodsOrderConfirm.class, toAgain).setup().get();
        // The confirm screen shows its content only after the goods have loaded.
        waitFor(() -> again.findViewById(R.id.context_ly).getVisibility() == View.VISIBLE);
        assertEquals("实付款:¥25.00", text(again, R.id.total_amount));

        // The shipped order's logistics.
        follow(center, page, "http[^\"]*logistics\\.html[^\"]*trade_id=3004");
        // This link is absolute in the page, so follow's resolve leaves it unchanged.
        Intent toLogistics = shadowOf(center).getNextStartedActivity();
        assertEquals(LogisticsDetailsActivity.class.getName(), toLogistics.getComponent().getClassName());
        Activity logistics = Robolectric.buildActivity(LogisticsDetailsActivity.class, toLogistics).setup().get();
        assertTrue(fetch(shadowOf((WebView) logistics.findViewById(R.id.web)).getLastLoadedUrl()).contains("顺丰速运 运单号：SF1020304050"));

        // A car check booking among the orders opens its result.
        follow(center, page, "orderDetails\\?trade_id=&order_id=11001&[^\"]*car_checkOrder=1");
        // The car check booking's link has an empty trade_id; only the order_id 11001 is passed on
        // as orderid.
        assertEquals("11001", shadowOf(center).getNextStartedActivity().getStringExtra("orderid"));

        // A booking voucher books a free order whose details open; the used voucher books no second one.
        follow(center, page, "quan_id=8011&trade_id=LH202612090011");
        // Booking with the voucher is asynchronous. peek leaves the started intent in place for
        // the next line to take.
        waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent toBooked = shadowOf(center).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity2.class.getName(), toBooked.getComponent().getClassName());
        Activity booked = Robolectric.buildActivity(MyOrderDetailsActivity2.class, toBooked).setup().get();
        assertTrue(fetch(shadowOf((WebView) booked.findViewById(R.id.web)).getLastLoadedUrl()).contains("状态：已付款</p>"));
        // The refetched list now holds the booked order, with the Trade_sn and order_id its
        // details intent carried.
        assertTrue(fetch(pageUrl).contains("已付款</p><ul><li><a href=\"orderDetails?trade_id=" + toBooked.getStringExtra("Trade_sn")
                + "&order_id=" + toBooked.getStringExtra("order_id") + "&gas_id=&order_sn="));
        follow(center, page, "quan_id=8011&trade_id=LH202612090011");
        // The same voucher link again gets a toast and starts nothing, because the voucher is
        // already used.
        waitFor(() -> "该券已预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(center).getNextStartedActivity());
    }

    @Test
    public void receivedOrderIsCommentedAndAPaidOneGetsAReturn() throws Exception {
        // Order 4005 with trade 3004, the shipped order whose logistics the first test shows.
        Activity details = Robolectric.buildActivity(MyOrderDetailsActivity.class,
                new Intent().putExtra("order_id", "4005").putExtra("Trade_sn", "3004")).setup().get();
        waitFor(() -> text(details, R.id.order_number_tv).equals("T202612100004"));
        // The receipt button is visible only while the order awaits receipt.
        assertEquals(View.VISIBLE, details.findViewById(R.id.confirm_receipt_bt).getVisibility());
        click(details.findViewById(R.id.confirm_receipt_bt));
        waitFor(details::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());

        // A synchronous call through the app's own ApiService fetches the order's details, which
        // after receipt carry the TRADE_FINISHED status. That object is passed as the comment
        // screen's extra.
        OrderDetails order = ApiService.newInstance().getApiInterface().PostOrderReturn(SharedPreferenceUtil.getInstance().getToken(),
                BaseApplication.getId(), "4005", "3004", "android", "1.0", "test").execute().body().getInfo();
        assertEquals("TRADE_FINISHED", order.getApply_status());
        Activity comment = Robolectric.buildActivity(MyOrderCommentActivity.class, new Intent().putExtra("orderDetails", order)).setup().get();
        // An empty comment is refused with the comment_name string.
        click(comment.findViewById(R.id.edit_tv));
        assertEquals(comment.getString(R.string.comment_name), ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.comment_et)).setText("工具齐全，发货很快");
        click(comment.findViewById(R.id.edit_tv));
        waitFor(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // Order 4002 of shop 301 is a paid order, so a return can be applied for.
        Activity returns = Robolectric.buildActivity(ApplyReturnsActivity.class,
                new Intent().putExtra("order_id", "4002").putExtra("shop_id", "301")).setup().get();
        // The reason list's adapter is set only after the server answers.
        waitFor(() -> ((android.widget.ListView) returns.findViewById(R.id.list_view_select)).getAdapter() != null);
        // Submitting with an empty reason field is refused.
        click(returns.findViewById(R.id.btn_sunmit));
        assertEquals(returns.getString(R.string.reason_for_application), ShadowToast.getTextOfLatestToast());
        ((EditText) returns.findViewById(R.id.bank_name_et)).setText("预约时间有变");
        click(returns.findViewById(R.id.btn_sunmit));
        waitFor(returns::isFinishing);
        assertEquals("申请成功，等待审核", ShadowToast.getTextOfLatestToast());

        // A fresh OrderCenter page shows the commented order and the return under review.
        String page = fetch(shadowOf((WebView) Robolectric.buildActivity(OrderCenter.class).setup().get().findViewById(R.id.web)).getLastLoadedUrl());
        assertTrue(page.contains("车载应急工具包 x1</a> 已评价") && page.contains("标准洗车券 x1</a> 售后审核中"));
    }

    @Test
    public void secondCartChangesCountsAndRemoves() throws Exception {
        // Empties the cart so the counts and totals below start from a known state.
        post("cart", "shoppingCartDel", "");
        post("cart", "addCart", "goods_id=2001");
        // A second add of goods 2001 makes its line quantity 2.
        post("cart", "addCart", "goods_id=2001");
        post("cart", "addCart", "goods_id=2002");
        // The log-in screen starts the share service, whose context the cart's refresh after a delete uses.
        UMShareAPI.get(RuntimeEnvironment.getApplication());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ExpandableListView list = cart.findViewById(R.id.shopping_cart_expand);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // All lines start ticked: 2 × 199.00 + 25.00 = 423.00.
        assertEquals("¥423.00", text(cart, R.id.Current_lump_sum_tv));
        // Nothing ticked: the screen refuses to go on.
        cart.findViewById(R.id.all_shop_select).performClick();
        // All lines were just unticked by the select-all toggle, so going on to the accounts is
        // refused.
        click(cart.findViewById(R.id.shopping_accounts_ralat));
        assertEquals(cart.getString(R.string.no_select_goods), ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.all_shop_select).performClick();
        assertEquals("¥423.00", text(cart, R.id.Current_lump_sum_tv));
        // The adapter builds the view of group 0, child 0 (the goods 2001 line). mount_view's
        // child 0 is the minus control and child 1 the count field.
        ViewGroup amount = list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.mount_view);
        amount.getChildAt(0).performClick();
        // Minus takes the count from 2 to 1: 199.00 + 25.00 = 224.00.
        waitFor(() -> text(cart, R.id.Current_lump_sum_tv).equals("¥224.00"));
        ((EditText) amount.getChildAt(1)).setText("3");
        // Typing 3 gives 3 × 199.00 + 25.00 = 622.00.
        waitFor(() -> text(cart, R.id.Current_lump_sum_tv).equals("¥622.00"));
        // The new count reached the server, not just the screen.
        assertTrue(post("cart", "orderList", "").matches(".*机油保养套餐.*\"quantity\":\"3\".*"));

        // Delete mode: the ticked goods leave the cart.
        click(cart.findViewById(R.id.edit_tv));
        // edit_tv put the screen in delete mode, so the same bottom button now deletes the ticked
        // lines instead of going on to the order.
        click(cart.findViewById(R.id.shopping_accounts_ralat));
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shop_is_empty_linear).getVisibility());
        String left = post("cart", "orderList", "");
        // The reply is passed as the failure message, so a wrong cart shows what the server holds.
        assertTrue(left, left.contains("\"info\":[]"));
    }

    @Test
    public void aCountTypedOnAnUntickedCartLineLeavesTheTotal() throws Exception {
        post("cart", "shoppingCartDel", "");
        post("cart", "addCart", "goods_id=2001");
        post("cart", "addCart", "goods_id=2002");
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        ExpandableListView list = cart.findViewById(R.id.shopping_cart_expand);
        waitFor(() -> list.getExpandableListAdapter() != null);
        // Only the car wash (¥25.00) is ticked; the oil service (¥199.00) is not.
        list.getExpandableListAdapter().getChildView(0, 1, true, null, list).findViewById(R.id.child_shop_select).performClick();
        // After unticking child 1, only the other line still counts toward the total.
        assertEquals("¥25.00", text(cart, R.id.Current_lump_sum_tv));
        // The model behind the unticked line; its quantity shows that the typed count was taken.
        Order oil = (Order) list.getExpandableListAdapter().getChild(0, 0);
        ViewGroup amount = list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.mount_view);
        ((EditText) amount.getChildAt(1)).setText("3");
        // Waits for the model, since the count is applied after the text change.
        waitFor(() -> "3".equals(oil.getQuantity()));
        // The line's count changed but it is unticked, so the total stays at the ticked line's
        // price.
        assertEquals("¥25.00", text(cart, R.id.Current_lump_sum_tv));
    }

    @Test
    public void invoiceChosenForAnOrderIsSavedAndItsServiceTaken() throws Exception {
        Activity details = Robolectric.buildActivity(MyOrderDetailsActivity.class,
                new Intent().putExtra("order_id", "4003").putExtra("Trade_sn", "3002")).setup().get();
        waitFor(() -> text(details, R.id.order_number_tv).equals("T202612010002"));
        // The invoice row of order 4003 opens OrderDetailsInvoiceSetting.
        click(details.findViewById(R.id.fapiao));
        Intent toInvoice = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderDetailsInvoiceSetting.class.getName(), toInvoice.getComponent().getClassName());
        Activity invoice = Robolectric.buildActivity(OrderDetailsInvoiceSetting.class, toInvoice).setup().get();
        click(invoice.findViewById(R.id.electronic_invoice));
        // An electronic invoice without a title is refused.
        click(invoice.findViewById(R.id.save));
        assertEquals("发票信息不全", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.editext_invoice_header)).setText("北京示例科技有限公司");
        click(invoice.findViewById(R.id.save));
        waitFor(invoice::isFinishing);
        // A fresh details screen for the same order shows the invoice saved on the server.
        Activity again = Robolectric.buildActivity(MyOrderDetailsActivity.class,
                new Intent().putExtra("order_id", "4003").putExtra("Trade_sn", "3002")).setup().get();
        waitFor(() -> text(again, R.id.order_invoice_content_tv).equals("电子发票"));
        // The paid service's item is taken: its pick-up code shows.
        assertEquals(View.GONE, again.findViewById(R.id.qr_code_linear).getVisibility());
        // Generating the code takes the paid service's item; the code area shows only after the
        // server answers.
        click(again.findViewById(R.id.generate_code_bt));
        waitFor(() -> again.findViewById(R.id.qr_code_linear).getVisibility() == View.VISIBLE);

        // Buying now: the invoice row opens the invoice picker, whose choice the order shows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", "2005")
                .putExtra("SERVICE", "ELSE").putExtra("MARK", "GOODS").putExtra("IsPackage", "0 ").putExtra("not_sale", "0");
        Activity product = Robolectric.buildActivity(ProductDetailsActivity.class, open).setup().get();
        // The price shows once the product has loaded, and only then is buying allowed.
        waitFor(() -> text(product, R.id.commodity_price_tv).equals("129.00"));
        product.findViewById(R.id.shopping_accounts_bt).performClick();
        waitFor(() -> shadowOf(product).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        View rows = confirm.findViewById(R.id.confirm_recyclerview);
        // Spec 0 means UNSPECIFIED in both directions. Measure and layout make the recycler create
        // its rows, so views inside them such as the invoice row can be found.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 4000);
        click(confirm.findViewById(R.id.liner_top));
        Intent toPicker = shadowOf(confirm).getNextStartedActivity();
        assertEquals(InvoicesettingActivity.class.getName(), toPicker.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(InvoicesettingActivity.class, toPicker).setup().get();
        // Paper first, then special VAT below, which shows the certification entry.
        click(picker.findViewById(R.id.paper_invoice));
        // Special VAT papers: saving none is refused; four picked pictures are saved and shown on reopening.
        click(picker.findViewById(R.id.special_VAT_invoice));
        click(picker.findViewById(R.id.renzheng));
        Intent toPapers = shadowOf(picker).getNextStartedActivity();
        Activity papers = Robolectric.buildActivity(QualificationCertification.class, toPapers).setup().get();
        // Submitting with no pictures is refused in a dialog.
        click(papers.findViewById(R.id.submit));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请上传资质图片"));
        // Each slot opens a popup; its album option starts a picker, and the result returns one
        // photo path under select_result for that slot.
        for (int slot : new int[]{R.id.first_img, R.id.second_image, R.id.third_image, R.id.forth_img}) {
            click(papers.findViewById(slot));
            findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择").performClick();
            shadowOf(papers).receiveResult(shadowOf(papers).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(CarServicesTest.photo("paper")))));
        }
        // All four slots filled, so the papers are saved and the screen closes.
        click(papers.findViewById(R.id.submit));
        waitFor(papers::isFinishing);
        // Reopened with the same intent, the screen loads the saved papers. Delete buttons on the
        // first and fourth slots show that their pictures are loaded.
        Activity reopened = Robolectric.buildActivity(QualificationCertification.class, toPapers).setup().get();
        waitFor(() -> reopened.findViewById(R.id.dele1).getVisibility() == View.VISIBLE
                && reopened.findViewById(R.id.dele4).getVisibility() == View.VISIBLE);
        click(picker.findViewById(R.id.save));
        // The picker's result goes back to the confirm screen under the intent that started it.
        shadowOf(confirm).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        rows.measure(0, 0); // the address header above the goods leaves the footer below a small window
        rows.layout(0, 0, 720, 4000);
        assertEquals("纸质发票", text(confirm, R.id.invoice_tv));
    }

    /** Special VAT wants the certification papers; after going back to an ordinary paper invoice an enterprise title does not. */
    @Test
    public void certificationFollowsTheInvoiceTypeChosenLast() throws Exception {
        Activity invoice = Robolectric.buildActivity(OrderDetailsInvoiceSetting.class,
                new Intent().putExtra("mOrderId", "3002")).setup().get();
        click(invoice.findViewById(R.id.paper_invoice));
        click(invoice.findViewById(R.id.special_VAT_invoice));
        // The certification entry shows for special VAT.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.renzheng).getVisibility());
        click(invoice.findViewById(R.id.electronic_invoice));
        click(invoice.findViewById(R.id.paper_invoice));
        // The type chosen last is paper with an enterprise title, so the certification entry hides
        // even though special VAT was chosen earlier.
        click(invoice.findViewById(R.id.enterprise_nvoice));
        assertEquals(View.GONE, invoice.findViewById(R.id.renzheng).getVisibility());
    }

    /** Special VAT papers of a new record: a picture picked for one slot only is saved under that slot's field. */
    @Test
    public void papersPickedForSomeSlotsAreSavedUnderTheirOwnFields() throws Exception {
        // Another account, so the papers are a new record rather than the one saved in the earlier
        // test.
        logIn("city01", "city1234");
        Activity papers = Robolectric.buildActivity(QualificationCertification.class).setup().get();
        click(papers.findViewById(R.id.third_image));
        findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从相册选择").performClick();
        shadowOf(papers).receiveResult(shadowOf(papers).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(CarServicesTest.photo("permit")))));
        click(papers.findViewById(R.id.submit));
        waitFor(papers::isFinishing);
        // The record the server saved: the single picture is stored under the permit field, and no
        // business picture is named.
        String saved = post("cart", "carinvoice", "");
        assertTrue(saved.contains("1020_permit_image.png"));
        assertFalse(saved.contains("_business_image.png"));
    }

    /** A paper invoice chosen earlier, opened again in the picker and saved unchanged, keeps its region. */
    @Test
    public void aReopenedPaperInvoiceKeepsItsRegion() throws Exception {
        // A paper invoice (invoice_type 1) with a personal title and a region, as the picker would
        // have returned it earlier.
        InvoicesettingModel chosen = new InvoicesettingModel();
        chosen.setOpener_invoice("1");
        chosen.setInvoice_type("1");
        chosen.setInvoice_title_type("1");
        chosen.setInvoice_title("张明");
        chosen.setIn_area_province("北京市");
        chosen.setIn_area_city("北京市");
        chosen.setIn_area_zone("朝阳区");
        Activity picker = Robolectric.buildActivity(InvoicesettingActivity.class, new Intent().putExtra("mVatInvoice", chosen)).setup().get();
        click(picker.findViewById(R.id.save));
        // The picker returns the invoice as a Serializable under INVOICE.
        InvoicesettingModel saved = (InvoicesettingModel) shadowOf(picker).getResultIntent().getSerializableExtra("INVOICE");
        assertEquals("北京市", saved.getIn_area_province());
        assertEquals("朝阳区", saved.getIn_area_zone());
    }

    @Test
    public void buyNowPickersAndTheOrderListAreServed() throws Exception {
        Activity cars = Robolectric.buildActivity(Vehiclelistactivity.class, new Intent().putExtra("type", "京A12345")).setup().get();
        RecyclerView carList = cars.findViewById(R.id.vehicle_information_recycler);
        // The server lists two cars for the plate passed as type.
        waitFor(() -> carList.getAdapter().getItemCount() == 2);

        Activity delivery = Robolectric.buildActivity(SelectDistributionActivity.class,
                new Intent().putExtra("addr_show", "1").putExtra("type", "3").putExtra("car_id", "7001")).setup().get();
        // Shows the default delivery address once it has loaded.
        waitFor(() -> text(delivery, R.id.logistics_distribution_name_tv).equals("张明"));
        assertEquals("北京市北京市朝阳区建国路88号", text(delivery, R.id.logistics_distribution_address_tv));
        click(delivery.findViewById(R.id.new_address_bt));
        assertEquals(1002, shadowOf(delivery).getResultCode());
        // The returned provider id 6101 is the provider_id the buy-now order in the first test
        // uses.
        assertEquals("6101", ((MemberOne) shadowOf(delivery).getResultIntent().getSerializableExtra("memberOne")).getId());

        Activity time = Robolectric.buildActivity(MakingAppointmentsActivity.class,
                new Intent().putExtra("shop_id", "301").putExtra("time", "2026-12-20")).setup().get();
        // The booking screen for shop 301 shows that shop's address and phone.
        waitFor(() -> text(time, R.id.service_name_tv).equals("北京市朝阳区建国路88号"));
        assertEquals("010-65550001", text(time, R.id.service_phone_tv));

        Activity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        View list = orders.findViewById(R.id.my_order_xrecycler);
        // Rows arrive after the list has loaded, so measure and layout run again on every poll
        // until the order number is on screen.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 720, 4000);
            return texts(list).contains("T202612010002");
        });
    }

    @Test
    public void deliveryWayTickedOnItsToggleIsTheOneReturned() throws Exception {
        Activity delivery = Robolectric.buildActivity(SelectDistributionActivity.class,
                new Intent().putExtra("addr_show", "1").putExtra("type", "3").putExtra("car_id", "7001")).setup().get();
        waitFor(() -> text(delivery, R.id.logistics_distribution_name_tv).equals("张明"));
        // Ticking the alliance provider switches the way that is returned.
        click(delivery.findViewById(R.id.alliance_service_provider_selete));
        click(delivery.findViewById(R.id.new_address_bt));
        assertEquals("2", shadowOf(delivery).getResultIntent().getStringExtra("type"));
        // Shop 301, the same shop as the booking screen above.
        assertEquals("301", ((MemberOne) shadowOf(delivery).getResultIntent().getSerializableExtra("memberOne")).getId());
    }

    /** A click, then the main looper runs so that ButterKnife's click guard lets the next one through. */
    private static void click(View v) {
        v.performClick();
        // Unlike MembersTest's click, nothing is idled first and the clock is not moved.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the page's WebView client with the page's link matching {@code regex}, made absolute as the WebView would. */
    private static void follow(OrderCenter center, String page, String regex) {
        WebView web = center.findViewById(R.id.web);
        // The regex is wrapped in href="(...)" so the link is group 1. The &amp; entity from the
        // HTML is turned back into &.
        String link = match(page, "href=\"(" + regex + ")\"").replace("&amp;", "&");
        // A relative link such as orderDetails?… resolves against the page URL's directory;
        // absolute links stay as they are.
        String url = URI.create(shadowOf(web).getLastLoadedUrl()).resolve(link).toString();
        // True means the client took the link itself, such as starting an activity, instead of
        // letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        // The regex doubles as the failure message when nothing matches.
        assertTrue(regex, m.find());
        // Returns group 1 of the first match only.
        return m.group(1);
    }

    private static String field(String json, String name) {
        // Reads a quoted string value, for example "abc" from {"trade_id":"abc"}. Numbers and
        // values with escaped quotes are not matched.
        return match(json, "\"" + name + "\":\"([^\"]*)\"");
    }

    /** An act of the stand-in server as the logged-in user (form post). */
    private static String post(String app, String act, String form) throws Exception {
        // The server base URL comes from the lhproject.server system property, and app and act
        // pick the action.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("lhproject.server") + "phone.php?app=" + app
                + "&act=" + act).openConnection();
        // Setting doOutput makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The user id and token come first. With an empty form the body ends in a bare &.
        c.getOutputStream().write(("user_id=" + BaseApplication.getId() + "&login_token=" + SharedPreferenceUtil.getInstance().getToken()
                + "&" + form).getBytes(StandardCharsets.UTF_8));
        // Reading the input stream sends the request. An error status makes getInputStream throw
        // an IOException.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
