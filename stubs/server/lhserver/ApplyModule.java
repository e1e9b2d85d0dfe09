// Stand-in of the app's backend: app=apply, the car check page (applyCheck: the user's cars, each with
// the car_check=<car_id> link that opens the inspection booking) and the shops that take a car-exam
// voucher, nearest first (carExamVoucherBusinessList, paged). Hands other actions on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ApplyModule implements Module {
    private final Data data;
    private final Module before;

    ApplyModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("applyCheck") && !act.equals("carExamVoucherBusinessList")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (act.equals("applyCheck")) {
            StringBuilder html = VehiclePagesModule.page("车辆检测").append("<ul>");
            for (JsonElement e : user == null ? new JsonArray() : Rows.of(data, "user_cars", user)) {
                JsonObject c = e.getAsJsonObject();
                html.append("<li>").append(Data.s(c, "licence")).append(' ').append(Data.s(c, "name"))
                        .append(" <a href=\"car_check=").append(Data.s(c, "car_id")).append("\">预约车检</a></li>");
            }
            return html.append("</ul>").append(user == null ? "<p>登录已失效，请重新登录</p>" : "").append("</body></html>").toString();
        }
        if (user == null) {
            return Module.loginNeeded();
        }
        double lat, lng;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            return Module.fail("定位失败请重试");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = ServicesUserModule.shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r), row = new JsonObject();
            if (Data.s(s, "have_precheck_100").equals("1") || Data.s(s, "have_machine").equals("1")) {
                for (String key : new String[]{"shop_id", "shop_name", "shop_logo", "shop_hours_start", "shop_hours_stop", "lat", "lng", "city"}) {
                    row.addProperty(key, Data.s(s, key));
                }
                row.addProperty("shop_addr", Data.s(s, "company_area") + Data.s(s, "company_addr"));
                row.addProperty("shop_tel", Data.s(s, "ctel"));
                row.addProperty("is_default", "0");
                row.addProperty("distance", String.format(Locale.ROOT, "%.1f", // km
                        ServicesUserModule.metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng"))) / 1000));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble(s -> Double.parseDouble(Data.s(s, "distance"))));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonArray page = Rows.page(all, r.q("page"));
        return Module.ok(page, page.size() == 0 ? "暂无更多服务商" : "");
    }
}
