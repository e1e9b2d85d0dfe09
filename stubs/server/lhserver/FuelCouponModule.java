// Stand-in of the app's backend: the fuel-card page's coupons. app=mywallet act=getCoupon checks the amounts
// against the stored oil price and subsidy ("oil_types") and the coin balance ("wallet_money"), takes the
// coins and stores a coupon to show at the station in "oil_coupons"; app=CouponCNPC getCouponDetail shows
// the coupon of trade_sn (the newest unused one when none is given) and getCouponStatusV1 its status,
// which stays "2" (not yet paid at the station); zhuxiaoCoupons (app=mywallet and CouponCNPC, by voucher) and
// zhuxiaoCouponsV1 (by gas_id) write a coupon and its voucher off. Other acts go to the module registered before.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class FuelCouponModule implements Module {
    private final Data data;
    private final Module before;

    FuelCouponModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.matches("getCoupon|getCouponDetail|getCouponStatusV1|zhuxiaoCoupons|zhuxiaoCouponsV1")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        String uid = Data.s(user, "id");
        if (act.startsWith("zhuxiao")) {
            return writeOff(uid, act.endsWith("V1") ? "gas_id" : "voucherid", r.q(act.endsWith("V1") ? "gas_id" : "voucherid"));
        }
        if (!act.equals("getCoupon")) {
            JsonObject c = null;
            for (JsonElement e : data.array("oil_coupons")) {
                JsonObject o = e.getAsJsonObject();
                if (Data.s(o, "user_id").equals(uid) && (act.equals("getCouponDetail")
                        ? r.q("trade_sn").isEmpty() ? Data.s(o, "status").equals("2") : Data.s(o, "trade_sn").equals(r.q("trade_sn"))
                        : Data.s(o, "gas_id").equals(r.q("gas_id")))) {
                    c = o;
                }
            }
            if (c == null) {
                return Module.fail("加油券不存在");
            }
            if (act.equals("getCouponDetail")) {
                return Module.ok(c, "");
            }
            JsonObject status = new JsonObject();
            status.addProperty("status", Data.s(c, "status"));
            status.addProperty("coupon_dtcode", Data.s(c, "coupon_dtcode"));
            return Module.ok(status, "");
        }
        JsonObject oil = null;
        for (JsonElement e : data.array("oil_types")) {
            oil = Data.s(e.getAsJsonObject(), "id").equals(r.q("oiltypeid")) ? e.getAsJsonObject() : oil;
        }
        if (oil == null) {
            return Module.fail("该油品不存在");
        }
        BigDecimal price = new BigDecimal(Data.s(oil, "price")), total, litres, coin, cash;
        try {
            total = new BigDecimal(r.q("moneyTotal"));
            litres = new BigDecimal(r.q("gasAmount"));
            coin = new BigDecimal(r.q("moneyCoin").isEmpty() ? "0" : r.q("moneyCoin"));
            cash = new BigDecimal(r.q("moneyCash"));
            if (new BigDecimal(r.q("oilprice")).compareTo(price) != 0) {
                return Module.fail("油价已变动，请刷新");
            }
        } catch (NumberFormatException e) {
            return Module.fail("加油金额有误");
        }
        // The screen works the litres out from the amount (or the amount from the litres) to two places.
        boolean fits = litres.compareTo(total.divide(price, 2, RoundingMode.HALF_UP)) == 0
                || total.compareTo(litres.multiply(price).setScale(2, RoundingMode.HALF_UP)) == 0;
        if (total.signum() <= 0 || total.compareTo(new BigDecimal(999)) > 0 || total.scale() > 2 || !fits) {
            return Module.fail("加油金额有误");
        }
        // Coins cover at most the whole litres times the oil's subsidy, rounded down, and 50 at most.
        BigDecimal most = new BigDecimal(Data.s(oil, "subsidy_price")).multiply(litres.setScale(0, RoundingMode.FLOOR))
                .setScale(0, RoundingMode.FLOOR).min(new BigDecimal(50));
        if (coin.signum() < 0 || coin.compareTo(most) > 0 || cash.compareTo(total.subtract(coin)) != 0) {
            return Module.fail("支付金额有误");
        }
        JsonObject money = null;
        for (JsonElement e : data.array("wallet_money")) {
            money = Data.s(e.getAsJsonObject(), "user_id").equals(uid) ? e.getAsJsonObject() : money;
        }
        BigDecimal coins = new BigDecimal(money == null ? "0" : Data.s(money, "coin"));
        if (coin.compareTo(coins) > 0) {
            JsonObject no = Module.fail("汇币不足，请先去兑换");
            no.addProperty("status", "3");
            return no;
        }
        if (money != null) {
            money.addProperty("coin", coins.subtract(coin).stripTrailingZeros().toPlainString());
        }
        int n = data.array("oil_coupons").size() + 1;
        JsonObject c = new JsonObject();
        c.addProperty("user_id", uid);
        c.addProperty("gas_id", String.valueOf(n));
        c.addProperty("trade_sn", String.format("JQ%s%06d", uid, n));
        c.addProperty("ticketNum", String.format("9%s%09d", uid, n));
        c.addProperty("coupon_dtcode", String.format("%06d", 100000 + n * 7919 % 900000));
        c.addProperty("oilTypeId", Data.s(oil, "id"));
        c.addProperty("gasAmount", litres.setScale(2).toPlainString());
        c.addProperty("moneyCoupon", total.setScale(2).toPlainString());
        c.addProperty("moneyCoin", coin.setScale(2).toPlainString());
        c.addProperty("moneyCash", cash.setScale(2).toPlainString());
        c.addProperty("starttime", "2026-12-17");
        c.addProperty("endtime", "2026-12-24");
        c.addProperty("voucherid", r.q("voucherid"));
        c.addProperty("status", "2");
        data.array("oil_coupons").add(c);
        return Module.ok(c, "生成加油券成功");
    }

    /**
     * Writing a fuel voucher off (by the voucher or by its coupon's gas_id): its coupon not yet used at
     * the station is cancelled (status "3") and the voucher is used up (status "4"); neither comes back.
     */
    private JsonObject writeOff(String uid, String field, String value) {
        JsonObject c = null;
        for (JsonElement e : data.array("oil_coupons")) {
            JsonObject o = e.getAsJsonObject();
            c = Data.s(o, "user_id").equals(uid) && !value.isEmpty() && Data.s(o, field).equals(value) ? o : c;
        }
        if (c == null || !Data.s(c, "status").equals("2")) {
            return Module.fail(c == null ? "加油券不存在" : "该加油券已使用或已注销");
        }
        c.addProperty("status", "3");
        for (JsonElement e : data.array("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Data.s(v, "user_id").equals(uid) && Data.s(v, "id").equals(Data.s(c, "voucherid"))) {
                v.addProperty("status", "4");
            }
        }
        return Module.ok(new JsonObject(), "注销成功");
    }
}
