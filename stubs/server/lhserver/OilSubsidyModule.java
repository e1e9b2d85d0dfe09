// Stand-in of the app's backend: oil subsidies and deductions. app=Couponjyhd jycouponlist pages the user's
// usable subsidy vouchers ("subsidy_vouchers") with each oil's subsidy per litre ("oil_types");
// phoneweb/fuelDiscount/fuelDiscount.html is the deduction voucher's page, one gasDiscount link per oil
// and amount (the amounts worked out from the stored price and the voucher's "amount"); app=voucher
// gasDiscount checks them, uses the voucher up (status "3", in use) and stores the fuel coupon to show
// at the station ("oil_coupons", status "2": not yet paid there). Other acts and pages go on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class OilSubsidyModule implements Module {
    private static final String[] AMOUNTS = {"100", "200", "300"};
    private final Data data;
    private final String app;
    private final Module before;

    OilSubsidyModule(Data data, String app, Module before) {
        this.data = data;
        this.app = app;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app.equals("phoneweb") ? act.endsWith("/fuelDiscount/fuelDiscount.html") ? "page" : "" : app + "/" + act;
        if (!key.matches("page|Couponjyhd/jycouponlist|voucher/gasDiscount")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return key.equals("page") ? "<html><body>请先登录</body></html>" : Module.loginNeeded();
        }
        if (key.equals("Couponjyhd/jycouponlist")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Rows.of(data, "subsidy_vouchers", user)) {
                JsonObject v = e.getAsJsonObject();
                if (Data.s(v, "status").equals("1")) {
                    v.addProperty("user_id", Data.s(user, "id"));
                    v.addProperty("type", "5");
                    v.addProperty("canUse", "0");
                    v.addProperty("is_default", "0");
                    v.addProperty("img_url", Data.url(Data.s(v, "img_url"), r));
                    JsonArray oils = new JsonArray();
                    for (JsonElement o : data.array("oil_types")) {
                        JsonObject t = new JsonObject();
                        t.addProperty("name", Data.s(o.getAsJsonObject(), "name"));
                        t.addProperty("subsidy_price", Data.s(o.getAsJsonObject(), "subsidy_price"));
                        oils.add(t);
                    }
                    v.add("oiltype", oils);
                    rows.add(v);
                }
            }
            rows = Rows.page(rows, r.q("page"));
            return Module.ok(rows, rows.size() == 0 ? "暂无可用的加油补贴券" : "");
        }
        JsonObject voucher = null;
        for (JsonElement e : data.array("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (Data.s(v, "user_id").equals(Data.s(user, "id")) && Data.s(v, "id").equals(r.q("voucherId")) && Data.s(v, "type").equals("6")) {
                voucher = v;
            }
        }
        if (key.equals("page")) {
            return page(voucher);
        }
        if (voucher == null || !Data.s(voucher, "status").equals("1")) {
            return refuse(voucher == null ? "该抵扣券不存在" : "该抵扣券已使用");
        }
        JsonObject oil = null;
        for (JsonElement e : data.array("oil_types")) {
            oil = Data.s(e.getAsJsonObject(), "id").equals(r.q("oilTypeId")) ? e.getAsJsonObject() : oil;
        }
        if (oil == null) {
            return refuse("该油品不存在");
        }
        JsonObject due;
        try {
            if (new BigDecimal(r.q("oilPrice")).compareTo(new BigDecimal(Data.s(oil, "price"))) != 0
                    || new BigDecimal(r.q("subsidyPrice")).compareTo(new BigDecimal(Data.s(oil, "subsidy_price"))) != 0) {
                return refuse("油价已变动，请刷新");
            }
            due = amounts(voucher, oil, new BigDecimal(r.q("moneyCoupon")));
            if (due == null || new BigDecimal(r.q("gasAmount")).compareTo(new BigDecimal(Data.s(due, "gasAmount"))) != 0
                    || new BigDecimal(r.q("moneyCash")).compareTo(new BigDecimal(Data.s(due, "moneyCash"))) != 0) {
                return refuse("加油金额有误");
            }
        } catch (NumberFormatException e) {
            return refuse("加油金额有误");
        }
        int n = data.array("oil_coupons").size() + 1;
        String uid = Data.s(user, "id");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", uid);
        c.addProperty("gas_id", String.valueOf(n));
        c.addProperty("trade_sn", String.format("JQ%s%06d", uid, n));
        c.addProperty("ticketNum", String.format("9%s%09d", uid, n));
        c.addProperty("coupon_dtcode", String.format("%06d", 100000 + n * 7919 % 900000));
        c.addProperty("oilTypeId", Data.s(oil, "id"));
        c.addProperty("gasAmount", Data.s(due, "gasAmount"));
        c.addProperty("moneyCoupon", Data.s(due, "moneyCoupon"));
        c.addProperty("moneyCoin", Data.s(due, "moneyCoin"));
        c.addProperty("moneyCash", Data.s(due, "moneyCash"));
        c.addProperty("starttime", "2026-12-17");
        c.addProperty("endtime", "2026-12-24");
        c.addProperty("voucherid", Data.s(voucher, "id"));
        c.addProperty("status", "2");
        data.array("oil_coupons").add(c);
        voucher.addProperty("status", "3");
        voucher.addProperty("gas_id", Data.s(c, "gas_id"));
        return Module.ok(c, "生成加油券成功");
    }

    /** A refusal the deduction screen shows with 确定 (status "1"). */
    private static JsonObject refuse(String message) {
        JsonObject no = Module.fail(message);
        no.addProperty("status", "1");
        return no;
    }

    /** For an amount of oil: its litres (two places), the voucher's deduction (at most the amount) and the cash left. */
    private static JsonObject amounts(JsonObject voucher, JsonObject oil, BigDecimal total) {
        if (total.signum() <= 0 || total.compareTo(new BigDecimal(999)) > 0 || total.scale() > 2) {
            return null;
        }
        BigDecimal off = new BigDecimal(Data.s(voucher, "amount")).min(total);
        JsonObject o = new JsonObject();
        o.addProperty("moneyCoupon", total.setScale(2).toPlainString());
        o.addProperty("gasAmount", total.divide(new BigDecimal(Data.s(oil, "price")), 2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("moneyCoin", off.setScale(2).toPlainString());
        o.addProperty("moneyCash", total.subtract(off).setScale(2).toPlainString());
        return o;
    }

    /** The deduction page: the voucher, then per oil a link per amount in the order the screen cuts apart. */
    private String page(JsonObject voucher) {
        StringBuilder html = new StringBuilder();
        if (voucher == null || !Data.s(voucher, "status").equals("1")) {
            html.append("<p>").append(voucher == null ? "该抵扣券不存在" : "该抵扣券已使用").append("</p>");
        } else {
            html.append("<h3>").append(Data.s(voucher, "title")).append("：抵扣¥").append(Data.s(voucher, "amount")).append("</h3>");
            for (JsonElement e : data.array("oil_types")) {
                JsonObject oil = e.getAsJsonObject();
                html.append("<p>").append(Data.s(oil, "name")).append(" ¥").append(Data.s(oil, "price")).append("/升");
                for (String a : AMOUNTS) {
                    JsonObject due = amounts(voucher, oil, new BigDecimal(a));
                    html.append(" <a href=\"gasDiscount?oilTypeId=").append(Data.s(oil, "id")).append("&oilPrice=").append(Data.s(oil, "price"))
                            .append("&moneyCoupon=").append(Data.s(due, "moneyCoupon")).append("&gasAmount=").append(Data.s(due, "gasAmount"))
                            .append("&moneyCash=").append(Data.s(due, "moneyCash")).append("&subsidyPrice=").append(Data.s(oil, "subsidy_price"))
                            .append("\">加").append(a).append("元，付").append(Data.s(due, "moneyCash")).append("元</a>");
                }
                html.append("</p>");
            }
        }
        return Module.html("加油抵扣", html.append("<p><a href=\"goNav\">附近加油站</a></p>").toString());
    }
}
