// Stand-in of the app's backend: app=userScanFun, booking a car inspection: the user's default car and
// the nearest shop that does the checks (goAppointment; no shop without a position), the booking at a
// chosen shop (confirmAppointment, kept with the check appointments, "check_appointments") and its
// details (orderDetails). Hands other actions on.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Locale;

final class UserScanFunModule implements Module {
    private final Data data;
    private final Module before;

    UserScanFunModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.matches("goAppointment|confirmAppointment|orderDetails")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        JsonObject car = Rows.defaultCar(data, user);
        if (act.equals("orderDetails")) {
            for (JsonElement e : Rows.of(data, "check_appointments", user)) {
                JsonObject a = ServicesUserModule.appointment(data, e.getAsJsonObject(), r);
                if (Data.s(a, "id").equals(r.q("order_id"))) {
                    JsonObject info = new JsonObject();
                    for (String[] k : new String[][]{{"trade_sn", "tradesn"}, {"licence", "licence"}, {"shop_name", "shop_name"},
                            {"ctel", "ctel"}, {"appointment_time", "appointment_time"}, {"code", "ewm_image"}}) {
                        info.addProperty(k[0], Data.s(a, k[1]));
                    }
                    info.addProperty("addr", Data.s(a, "company_area") + Data.s(a, "company_addr"));
                    return Module.ok(info, "");
                }
            }
            return Module.fail("订单不存在");
        }
        if (car == null) {
            return Module.fail("请先添加车辆");
        }
        if (act.equals("confirmAppointment")) {
            if (ServicesUserModule.shop(data, r.q("shop_id"), r) == null) {
                return Module.fail("请选择预约门店");
            }
            JsonObject a = checkAppointment(data, user, car, r.q("shop_id"), "车辆年检");
            JsonObject info = new JsonObject();
            info.addProperty("order_id", Data.s(a, "id"));
            return Module.ok(info, "预约成功");
        }
        JsonObject info = new JsonObject();
        info.addProperty("licence", Data.s(car, "licence"));
        info.addProperty("username", Data.s(car, "username"));
        info.addProperty("phone", Data.s(car, "phone"));
        info.addProperty("shop_id", "");
        try {
            double lat = Double.parseDouble(r.q("lat")), lng = Double.parseDouble(r.q("lng")), best = Double.MAX_VALUE;
            for (JsonElement e : data.array("service_shops")) {
                JsonObject s = ServicesUserModule.shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r);
                double d = ServicesUserModule.metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng")));
                if (Data.s(s, "have_precheck_100").equals("1") && d < best) {
                    best = d;
                    storeFields(info, s, d);
                }
            }
        } catch (NumberFormatException e) {
            // no position: no shop is proposed
        }
        return Module.ok(info, "");
    }

    /** Stores a new check appointment of the user's car at the shop, booked now, and returns it. */
    static JsonObject checkAppointment(Data data, JsonObject user, JsonObject car, String shopId, String title) {
        int id = 0;
        for (JsonElement e : data.array("check_appointments")) {
            id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
        }
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        JsonObject a = new JsonObject();
        a.addProperty("user_id", Data.s(user, "id"));
        a.addProperty("id", String.valueOf(id + 1));
        a.addProperty("shop_id", shopId);
        a.addProperty("licence", Data.s(car, "licence"));
        a.addProperty("car_id", Data.s(car, "car_id"));
        a.addProperty("tradesn", "CJ" + LocalDate.now().toString().replace("-", "") + (id + 1));
        a.addProperty("lube", "");
        a.addProperty("title", title);
        a.addProperty("appointment_time", now.substring(0, 16));
        a.addProperty("add_time", now);
        a.addProperty("status", "0");
        a.addProperty("type", "1");
        a.addProperty("ewm_image", "upload/ewm/check" + (id + 1) + ".png");
        data.array("check_appointments").add(a);
        return a;
    }

    /** The fields of a shop as the inspection booking and the store page read them; distance in km, score 0-5. */
    static void storeFields(JsonObject into, JsonObject shop, double metres) {
        into.addProperty("shop_id", Data.s(shop, "shop_id"));
        into.addProperty("shop_name", Data.s(shop, "shop_name"));
        into.addProperty("shop_logo", Data.s(shop, "shop_logo"));
        into.addProperty("addr", Data.s(shop, "company_area") + Data.s(shop, "company_addr"));
        into.addProperty("lat", Data.s(shop, "lat"));
        into.addProperty("lng", Data.s(shop, "lng"));
        into.addProperty("ctel", Data.s(shop, "ctel"));
        into.addProperty("distance", String.format(Locale.ROOT, "%.1f", metres / 1000));
        into.addProperty("score", String.valueOf(Math.round(Double.parseDouble(Data.s(shop, "praiseRate")) / 20)));
        into.addProperty("city", Data.s(shop, "city"));
    }
}
