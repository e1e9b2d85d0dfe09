// Stand-in of the app's backend: buying oil at a gas station through its pages. phoneweb/gasStation/
// index.html lists the stations ("gas_stations") nearest to lat/lng first, each linking its page
// (gasDetail.html?gas_id=..., which GasHomeWeb hands to JiaYouZhanWeb), and gasRead.html the guide;
// gasDetail.html shows the station, the stored oil prices ("oil_types") and the go / call_phone / pay1
// links JiaYouZhanWeb cuts apart; pay1.html is the form GasPay shows (oil and typed amount) that asks
// app=oilStation act=gasOrder, which stores an unpaid order in "oil_orders" and answers with the doPay
// link GasPay hands to the payment screen; payInfoShow and payInfoShow2 show an order and its state.
// No order becomes paid. Other acts and pages go on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class GasPagesModule implements Module {
    private final Data data;
    private final String app;
    private final Module before;

    GasPagesModule(Data data, String app, Module before) {
        this.data = data;
        this.app = app;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app.equals("phoneweb") ? act.matches(".*/phoneweb/gasStation/(index|gasDetail|pay1|gasRead)\\.html")
                ? act.replaceAll(".*/", "") : "" : act;
        if (!key.matches("index.html|gasDetail.html|pay1.html|gasRead.html|gasOrder|payInfoShow2?")) {
            return before == null ? null : before.handle(act, r);
        }
        if (key.equals("gasRead.html")) {
            return Module.html("加油指南", "<p>1. 选择附近的加油站，查看油价。</p><p>2. 点击“去加油”，选择油品并输入加油金额。</p>"
                    + "<p>3. 下单后完成支付，到站出示订单加油。</p>");
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.html("提示", "<p>请先登录</p>");
        }
        String uid = Data.s(user, "id");
        String auth = "user_id=" + uid + "&login_token=" + r.q("login_token");
        JsonObject station = null;
        for (JsonElement e : data.array("gas_stations")) {
            station = Data.s(e.getAsJsonObject(), "id").equals(r.q("gas_id")) ? e.getAsJsonObject() : station;
        }
        switch (key) {
            case "index.html": {
                double lat = Data.number(r.q("lat")), lng = Data.number(r.q("lng"));
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : data.array("gas_stations")) {
                    all.add(e.getAsJsonObject());
                }
                all.sort(Comparator.comparingDouble(s -> MywalletModule.km(lat, lng, Data.number(Data.s(s, "lat")), Data.number(Data.s(s, "lng")))));
                StringBuilder rows = new StringBuilder("<a href=\"play_vedio\">加油指南</a><ul>");
                for (JsonObject s : all) {
                    rows.append("<li><a href=\"gasDetail.html?gas_id=").append(Data.s(s, "id")).append('&').append(auth)
                            .append("&lat=").append(r.q("lat")).append("&lng=").append(r.q("lng")).append("\">").append(Data.s(s, "unit_name"))
                            .append("</a> ").append(Data.s(s, "address")).append(" ")
                            .append(String.format(Locale.ROOT, "%.2fkm", MywalletModule.km(lat, lng, Data.number(Data.s(s, "lat")), Data.number(Data.s(s, "lng")))))
                            .append("</li>");
                }
                return Module.html("加油站", rows.append("</ul>").toString());
            }
            case "gasDetail.html":
            case "pay1.html": {
                if (station == null) {
                    return Module.html("加油站", "<p>该加油站不存在</p>");
                }
                String gas = Data.s(station, "id");
                StringBuilder body = new StringBuilder("<h3>").append(Data.s(station, "unit_name")).append("</h3><p>")
                        .append(Data.s(station, "location")).append(Data.s(station, "address")).append("</p>");
                JsonArray oils = data.array("oil_types");
                if (key.equals("gasDetail.html")) {
                    for (JsonElement e : oils) {
                        body.append("<p>").append(Data.s(e.getAsJsonObject(), "name")).append(" ¥").append(Data.s(e.getAsJsonObject(), "price"))
                                .append("/升</p>");
                    }
                    // JiaYouZhanWeb: go (shop_addr, shop_name, city, lat, lng last), call_phone (last), pay1 (price last).
                    body.append("<p><a href=\"go?shop_addr=").append(Data.enc(Data.s(station, "address"))).append("&shop_name=")
                            .append(Data.enc(Data.s(station, "unit_name"))).append("&city=").append(Data.enc(Data.s(station, "location")))
                            .append("&lat=").append(Data.s(station, "lat")).append("&lng=").append(Data.s(station, "lng")).append("\">导航</a> ")
                            .append("<a href=\"tel?call_phone=").append(Data.s(station, "plane_number")).append("\">电话</a> ")
                            .append("<a href=\"pay1.html?").append(auth).append("&lng=").append(r.q("lng")).append("&lat=").append(r.q("lat"))
                            .append("&gas_id=").append(gas).append("&price=").append(Data.s(oils.get(0).getAsJsonObject(), "price"))
                            .append("\">去加油</a></p>");
                    return Module.html("加油站详情", body.toString());
                }
                body.append("<form action=\"../../phone.php\" method=\"get\"><input type=\"hidden\" name=\"app\" value=\"oilStation\">")
                        .append("<input type=\"hidden\" name=\"act\" value=\"gasOrder\"><input type=\"hidden\" name=\"user_id\" value=\"")
                        .append(uid).append("\"><input type=\"hidden\" name=\"login_token\" value=\"").append(r.q("login_token"))
                        .append("\"><input type=\"hidden\" name=\"gas_id\" value=\"").append(gas).append("\"><select name=\"oiltypeid\">");
                for (JsonElement e : oils) {
                    body.append("<option value=\"").append(Data.s(e.getAsJsonObject(), "id")).append("\">").append(Data.s(e.getAsJsonObject(), "name"))
                            .append(" ¥").append(Data.s(e.getAsJsonObject(), "price")).append("</option>");
                }
                return Module.html("去加油", body.append("</select> 金额<input type=\"text\" name=\"amount\"> <input type=\"submit\" value=\"下单\"></form>").toString());
            }
            case "gasOrder":
                return order(uid, station, r);
            default: { // payInfoShow, payInfoShow2: the order of order_sn
                JsonObject o = null;
                for (JsonElement e : data.array("oil_orders")) {
                    JsonObject x = e.getAsJsonObject();
                    o = Data.s(x, "user_id").equals(uid) && Data.s(x, "tradesn").equals(r.q("order_sn")) ? x : o;
                }
                if (o == null) {
                    return Module.html("支付结果", "<p>订单不存在</p><a href=\"submit\">返回</a>");
                }
                return Module.html("支付结果", "<p>订单号：" + Data.s(o, "tradesn") + "</p><p>" + (station == null ? "" : Data.s(station, "unit_name"))
                        + " " + oilName(Data.s(o, "oiltypeid")) + " " + Data.s(o, "gasAmount") + "升</p><p>应付：¥" + Data.s(o, "moneyCash")
                        + "</p><p>状态：<b id=\"state\">" + (Data.s(o, "status").equals("0") ? "待支付" : "已支付") + "</b></p><a href=\"submit\">返回</a>");
            }
        }
    }

    /** The typed amount of the chosen oil at the station's price: an unpaid order, and the doPay link. */
    private String order(String uid, JsonObject station, Request r) {
        JsonObject oil = null;
        for (JsonElement e : data.array("oil_types")) {
            oil = Data.s(e.getAsJsonObject(), "id").equals(r.q("oiltypeid")) ? e.getAsJsonObject() : oil;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.q("amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (station == null || oil == null) {
            return Module.html("去加油", "<p>" + (station == null ? "该加油站不存在" : "该油品不存在") + "</p>");
        }
        if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(999)) > 0 || amount.scale() > 2) {
            return Module.html("去加油", "<p>请输入正确的加油金额（1000元以内）</p>");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("tradesn", String.format("JY%s%06d", uid, data.array("oil_orders").size() + 1));
        o.addProperty("gas_id", Data.s(station, "id"));
        o.addProperty("oiltypeid", Data.s(oil, "id"));
        o.addProperty("gasAmount", amount.divide(new BigDecimal(Data.s(oil, "price")), 2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("moneyTotal", amount.setScale(2).toPlainString());
        o.addProperty("moneyCash", amount.setScale(2).toPlainString());
        o.addProperty("status", "0");
        data.array("oil_orders").add(o);
        return Module.html("确认订单", "<p>" + Data.s(station, "unit_name") + " " + Data.s(oil, "name") + " " + Data.s(o, "gasAmount") + "升</p><p>应付：¥"
                + Data.s(o, "moneyCash") + "</p><a href=\"doPay?tradesn=" + Data.s(o, "tradesn") + "&price=" + Data.s(o, "moneyCash")
                + "&gas_id=" + Data.s(station, "id") + "\">去支付</a>");
    }

    private String oilName(String id) {
        for (JsonElement e : data.array("oil_types")) {
            if (Data.s(e.getAsJsonObject(), "id").equals(id)) {
                return Data.s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }
}
