// Stand-in of the app's backend: app=payment for the mall's orders (CartModule's, in "user_orders"):
// starting an Alipay (doAliPay) or UnionPay (appunionPay) payment of an unpaid order, and asking
// whether it is paid (checkAliPay). No channel ever answers here, so no order becomes paid.
// Other payment acts go to the module registered before.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class MallPayModule implements Module {
    private final Data data;
    private final Module before;

    MallPayModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String tradesn;
        switch (act) {
            case "doAliPay":
                tradesn = r.q("out_trade_no");
                break;
            case "appunionPay":
                tradesn = r.q("orderId");
                break;
            case "checkAliPay":
                tradesn = r.q("tradesn");
                break;
            default:
                return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        JsonObject order = null;
        for (JsonElement e : data.array("user_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Data.s(o, "trade_sn").equals(tradesn) && Data.s(o, "user_id").equals(Data.s(user, "id"))) {
                order = o;
            }
        }
        if (order == null) {
            return Module.fail("订单不存在");
        }
        if (!Data.s(order, "status_member").equals("WAIT_BUYER_PAY")) {
            return Module.fail(Data.s(order, "status_member").startsWith("TRADE_CLOSED") ? "订单已取消" : "订单已支付");
        }
        if (act.equals("checkAliPay")) {
            return Module.fail("订单未支付");
        }
        BigDecimal payment = new BigDecimal(Data.s(order, "total_fee"));
        boolean same;
        try {
            same = act.equals("doAliPay") ? new BigDecimal(r.q("total_amount")).compareTo(payment) == 0
                    : new BigDecimal(r.q("txnAmt")).compareTo(payment.movePointRight(2)) == 0;
        } catch (NumberFormatException e) {
            same = false;
        }
        if (!same) {
            return Module.fail("支付金额有误");
        }
        JsonObject reply = Module.ok(tradesn, "");
        if (act.equals("doAliPay")) {
            reply.addProperty("payUrl", "out_trade_no=" + tradesn + "&total_amount=" + payment.toPlainString() + "&subject=" + r.q("subject"));
        }
        return reply;
    }
}
