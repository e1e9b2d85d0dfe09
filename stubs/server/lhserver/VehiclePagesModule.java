// Stand-in of the app's backend: the web pages of car checks: the shops that do car inspections by
// distance (phoneweb/market/store.html, each a link with the shop's fields that the booking screen
// takes back) and a check's report (phoneweb/cart/VPhysicalExaminationReport.html?exam_id=, with the
// show_CarDetail link to the full report). Other pages go on to the page module before.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class VehiclePagesModule implements Module {
    private final Data data;
    private final Module before;

    VehiclePagesModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    /** act is the page's path. */
    @Override
    public Object handle(String act, Request r) {
        if (act.endsWith("/phoneweb/market/store.html")) {
            return stores(r);
        }
        if (!act.endsWith("/phoneweb/cart/VPhysicalExaminationReport.html")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        for (JsonElement e : data.array("car_exams")) {
            JsonObject exam = e.getAsJsonObject();
            JsonObject car = user == null ? null : new CarModule(data, null).car(user, Data.s(exam, "car_id"));
            if (car != null && Data.s(exam, "id").equals(r.q("exam_id"))) {
                JsonObject level = exam.getAsJsonObject("level");
                StringBuilder html = page("体检报告").append("<h3>").append(Data.s(car, "licence")).append(' ').append(Data.s(car, "name"))
                        .append("</h3><p>综合评价：").append(level == null ? "" : Data.s(level, "finalRes")).append("</p><p>检测员：")
                        .append(Data.s(exam, "operator")).append("</p><ul>");
                for (String key : level == null ? new String[0] : level.keySet().toArray(new String[0])) {
                    if (!key.equals("finalRes")) {
                        html.append("<li>").append(key).append("：").append(Data.s(level, key)).append("</li>");
                    }
                }
                return html.append("</ul><a href=\"show_CarDetail?exam_id=").append(Data.s(exam, "id"))
                        .append("\">查看详细报告</a></body></html>").toString();
            }
        }
        return page("体检报告").append("<p>").append(user == null ? "登录已失效，请重新登录" : "体检报告不存在").append("</p></body></html>").toString();
    }

    /** The shops that do car inspections, nearest first when lat/lng are known. */
    private String stores(Request r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            lat = lng = Double.NaN;
        }
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = ServicesUserModule.shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r), f = new JsonObject();
            double d = Double.isNaN(lat) ? 0 : ServicesUserModule.metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng")));
            if (Data.s(s, "have_precheck_100").equals("1") || Data.s(s, "have_machine").equals("1")) {
                UserScanFunModule.storeFields(f, s, d);
                f.addProperty("shop_logo", r.base.substring(0, r.base.indexOf("phoneweb/")) + Data.s(e.getAsJsonObject(), "shop_logo"));
                rows.add(f);
            }
        }
        rows.sort(java.util.Comparator.comparingDouble(f -> Double.parseDouble(Data.s(f, "distance"))));
        StringBuilder html = page("选择门店").append("<ul>");
        for (JsonObject f : rows) {
            html.append("<li><a href=\"choose?");
            for (String key : new String[]{"shop_id", "shop_name", "shop_logo", "addr", "lat", "lng", "ctel", "distance", "score", "city"}) {
                html.append(key.equals("shop_id") ? "" : "&").append(key).append('=').append(URLEncoder.encode(Data.s(f, key), StandardCharsets.UTF_8));
            }
            html.append("\">").append(Data.s(f, "shop_name")).append(' ').append(Data.s(f, "addr")).append(' ')
                    .append(Data.s(f, "distance")).append("km</a></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    static StringBuilder page(String title) {
        return new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(title).append("</title></head><body>");
    }
}
