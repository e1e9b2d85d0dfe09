// Stand-in of the app's backend: the oil page's order. app=Couponjyhd: hbcouponlist pages the user's
// unused coupons ("coupons", use_state "0") as red packets; creatOrder checks the amounts against the
// stored oil price ("oil_types"), the coin balance ("wallet_money"), the subsidy voucher ("subsidy_vouchers")
// and the chosen coupon, marks the
// coupon used and stores an unpaid order in "oil_orders"; app=payment act=doAliPay starts paying such
// an order (other trade numbers go to the module registered before). No order becomes paid.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class OilOrderModule implements Module {
    private final Data data;
    private final Module before;

    OilOrderModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        JsonObject order = act.equals("doAliPay") ? find("oil_orders", "tradesn", r.q("out_trade_no"), null) : null;
        if (!act.matches("creatOrder|hbcouponlist") && order == null) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        String uid = Data.s(user, "id");
        if (act.equals("hbcouponlist")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Rows.of(data, "coupons", user)) {
                JsonObject c = e.getAsJsonObject();
                if (Data.s(c, "use_state").equals("0")) {
                    c.addProperty("img_url", Data.url(Data.s(c, "img_url"), r));
                    c.addProperty("backImage_url", Data.url(Data.s(c, "backImage_url"), r));
                    rows.add(c);
                }
            }
            rows = Rows.page(rows, r.q("page"));
            return Module.ok(rows, rows.size() == 0 ? "暂无可用红包" : "");
        }
        if (order != null) {
            if (!Data.s(order, "user_id").equals(uid) || !Data.s(order, "status").equals("0")) {
                return Module.fail(Data.s(order, "user_id").equals(uid) ? "订单已支付" : "订单不存在");
            }
            if (!same(r.q("total_amount"), new BigDecimal(Data.s(order, "moneyCash")))) {
                return Module.fail("支付金额有误");
            }
            JsonObject reply = Module.ok(Data.s(order, "tradesn"), "");
            reply.addProperty("payUrl", "out_trade_no=" + Data.s(order, "tradesn") + "&total_amount="
                    + Data.s(order, "moneyCash") + "&subject=" + r.q("subject"));
            return reply;
        }
        JsonObject oil = find("oil_types", "id", r.q("oiltypeid"), null);
        if (oil == null) {
            return Module.fail("该油品不存在");
        }
        BigDecimal price = new BigDecimal(Data.s(oil, "price")), total, coin, cash, packet = BigDecimal.ZERO;
        try {
            total = new BigDecimal(r.q("moneyTotal"));
            coin = r.q("moneyCoin").isEmpty() ? BigDecimal.ZERO : new BigDecimal(r.q("moneyCoin"));
            cash = new BigDecimal(r.q("moneyCash"));
        } catch (NumberFormatException e) {
            return Module.fail("加油金额有误");
        }
        if (!same(r.q("oilprice"), price)) {
            return Module.fail("油价已变动，请刷新");
        }
        if (total.signum() <= 0 || total.compareTo(new BigDecimal(999)) > 0 || coin.signum() < 0 || total.scale() > 2 || coin.scale() > 2
                || !same(r.q("gasAmount"), total.divide(price, 2, RoundingMode.HALF_UP))) {
            return Module.fail("加油金额有误");
        }
        JsonObject coupon = null;
        if (!r.q("manJianid").isEmpty()) {
            coupon = find("coupons", "id", r.q("manJianid"), uid);
            if (coupon == null || !Data.s(coupon, "use_state").equals("0")
                    || new BigDecimal(Data.s(coupon, "full_amount")).compareTo(total) > 0) {
                return Module.fail("红包不可用");
            }
            packet = new BigDecimal(Data.s(coupon, "amount"));
        }
        // The subsidy (coins) needs a usable subsidy voucher and is at most the oil's subsidy per litre
        // times the litres, cut to cents.
        if (!r.q("voucherid").isEmpty()) {
            JsonObject subsidy = find("subsidy_vouchers", "id", r.q("voucherid"), uid);
            if (subsidy == null || !Data.s(subsidy, "status").equals("1")) {
                return Module.fail("补贴券不可用");
            }
            if (coin.subtract(packet).compareTo(new BigDecimal(Data.s(oil, "subsidy_price"))
                    .multiply(new BigDecimal(r.q("gasAmount"))).setScale(2, RoundingMode.DOWN)) > 0) {
                return Module.fail("支付金额有误");
            }
        }
        // moneyCoin is the whole discount: the coins of the subsidy plus the red packet.
        JsonObject money = find("wallet_money", "user_id", uid, null);
        if (coin.subtract(packet).compareTo(new BigDecimal(money == null ? "0" : Data.s(money, "coin"))) > 0) {
            return Module.fail("汇币不足，请先去兑换");
        }
        BigDecimal due = total.subtract(coin);
        if (coin.compareTo(packet) < 0 || due.signum() < 0 || cash.compareTo(due) != 0) {
            return Module.fail("支付金额有误");
        }
        if (coupon != null) {
            coupon.addProperty("use_state", "1");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("tradesn", String.format("JY%s%06d", uid, data.array("oil_orders").size() + 1));
        o.addProperty("oiltypeid", Data.s(oil, "id"));
        o.addProperty("gasAmount", r.q("gasAmount"));
        o.addProperty("moneyTotal", total.setScale(2).toPlainString());
        o.addProperty("moneyCash", due.setScale(2).toPlainString());
        o.addProperty("status", due.signum() == 0 ? "1" : "0");
        data.array("oil_orders").add(o);
        JsonObject info = new JsonObject();
        info.addProperty("tradesn", Data.s(o, "tradesn"));
        return Module.ok(info, "下单成功");
    }

    private static boolean same(String text, BigDecimal value) {
        try {
            return new BigDecimal(text).compareTo(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The row of the named list whose field equals value (and that belongs to user_id when given), or null. */
    private JsonObject find(String list, String field, String value, String userId) {
        for (JsonElement e : data.array(list)) {
            JsonObject o = e.getAsJsonObject();
            if (Data.s(o, field).equals(value) && (userId == null || Data.s(o, "user_id").equals(userId))) {
                return o;
            }
        }
        return null;
    }
}
