// Stand-in of the app's backend: app=payment, starting a wallet top-up (gasPay). The order is kept
// unpaid: no payment channel can answer here, so nothing is ever credited.
package lhserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class PaymentModule implements Module {
    private final Data data;
    /** The top-up orders started so far, all unpaid. */
    private final List<JsonObject> orders = new ArrayList<>();

    PaymentModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("gasPay")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.q("amount"));
        } catch (NumberFormatException e) {
            return Module.fail("请输入正确的金额");
        }
        // channel_type: 1 Alipay (wants an order string), 3 UnionPay (wants a trade number).
        String channel = r.q("channel_type");
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return Module.fail("请输入正确的金额");
        }
        if (!channel.equals("1") && !channel.equals("3")) {
            return Module.fail("不支持的支付方式");
        }
        String tn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", orders.size() + 1);
        JsonObject order = new JsonObject();
        order.addProperty("tn", tn);
        order.addProperty("user_id", Data.s(user, "id"));
        order.addProperty("amount", amount.toPlainString());
        order.addProperty("channel_type", channel);
        orders.add(order);
        JsonObject reply = Module.ok(tn, "");
        if (channel.equals("1")) {
            reply.addProperty("orderid", tn);
            reply.addProperty("payUrl", "out_trade_no=" + tn + "&total_amount=" + amount.toPlainString() + "&subject=" + r.q("subject"));
        }
        return reply;
    }
}
