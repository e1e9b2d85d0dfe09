// Stand-in of the app's backend: app=user, the services side: the service providers near a
// position (nearbyShopLists), the user's check appointments (myCheckLists) and check chances
// (chanceList), a shop's station slots for booking (chooseStation), the shops found by a keyword
// (searchShop), booking a check with a chance (saveApply) and a car's file for uploading a check's
// details (carInfo, uploadMedical: "medical_uploads"). Other acts go on to the next user module.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ServicesUserModule implements Module {
    private final Data data;
    private final Module next;

    ServicesUserModule(Data data, Module next) {
        this.data = data;
        this.next = next;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("nearbyShopLists")) {
            return nearby(r);
        }
        if (act.equals("chooseStation")) {
            JsonObject type = data.find("station_types", "id", r.q("type_id"));
            if (type == null || !Data.s(type, "shop_id").equals(r.q("shop_id"))) {
                type = data.find("station_types", "shop_id", r.q("shop_id"));
            }
            return type == null ? Module.fail("该服务商暂无工位") : StationModule.slots(data, type, r.q("date"), r.q("time"), r);
        }
        if (act.equals("searchShop")) {
            return search(r);
        }
        if (!act.matches("myCheckLists|chanceList|saveApply|carInfo|uploadMedical")) {
            return next.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("saveApply")) {
            return saveApply(user, r);
        }
        if (act.equals("carInfo") || act.equals("uploadMedical")) {
            JsonObject car = new CarModule(data, null).car(user, r.q(act.equals("carInfo") ? "car_id" : "carid"));
            if (car == null) {
                return Module.fail("车辆不存在");
            }
            return act.equals("carInfo") ? carInfo(car, r) : uploadMedical(user, car, r);
        }
        if (act.equals("chanceList")) {
            return Module.ok(Rows.of(data, "chances", user), "");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : Rows.of(data, "check_appointments", user)) {
            rows.add(appointment(data, e.getAsJsonObject(), r));
        }
        return Module.ok(rows, "");
    }

    /** The shops with their distance in metres from lat/lng, within distance km ("" any), in order. */
    private JsonObject nearby(Request r) {
        double lat, lng, limit;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
            limit = r.q("distance").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r.q("distance")) * 1000;
        } catch (NumberFormatException e) {
            return Module.fail("定位失败请重试");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r);
            double d = metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng")));
            boolean machine = r.q("have_machine").isEmpty() || r.q("have_machine").equals(Data.s(s, "have_machine"));
            if (d <= limit && machine) {
                s.addProperty("distance", String.format(Locale.ROOT, "%.1f", d));
                rows.add(s);
            }
        }
        String order = r.q("order");
        Comparator<JsonObject> by = order.startsWith("praiseRate")
                ? Comparator.comparingDouble(s -> Double.parseDouble(Data.s(s, "praiseRate")))
                : Comparator.comparingDouble(s -> Double.parseDouble(Data.s(s, "distance")));
        rows.sort(order.endsWith("Desc") ? by.reversed() : by);
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return Module.ok(out, "");
    }

    /** The shops whose name, services, description or address hold the keyword, with their distance from lat/lng (0 unknown). */
    private JsonObject search(Request r) {
        String key = r.q("keyword").trim();
        if (key.isEmpty()) {
            return Module.fail("请输入搜索内容");
        }
        double lat, lng;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            lat = lng = 0;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r);
            String text = Data.s(s, "shop_name") + Data.s(s, "services") + Data.s(s, "shop_descript") + Data.s(s, "company_area") + Data.s(s, "company_addr");
            if (text.contains(key)) {
                double d = lat == 0 && lng == 0 ? 0 : metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng")));
                s.addProperty("distance", String.format(Locale.ROOT, "%.1f", d));
                out.add(s);
            }
        }
        return Module.ok(out, "");
    }

    /** Books a check at a shop for a time with one of the user's unused chances (tag "1"), which is used up. */
    private JsonObject saveApply(JsonObject user, Request r) {
        JsonObject shop = shop(data, r.q("shop_id"), r), chance = null;
        for (JsonElement e : data.array("chances")) {
            JsonObject c = e.getAsJsonObject();
            if (CarModule.mine(c, user) && Data.s(c, "id").equals(r.q("id"))) {
                chance = c;
            }
        }
        if (shop == null) {
            return Module.fail("请选择附近联盟服务商");
        }
        if (!r.q("appointment_time").matches(".*\\d.*")) {
            return Module.fail("请选择预约时间");
        }
        if (!r.q("id").isEmpty() && (chance == null || !Data.s(chance, "tag").equals("1"))) {
            return Module.fail("该体检机会已兑换");
        }
        int id = 0;
        for (JsonElement e : data.array("check_appointments")) {
            id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", Data.s(user, "id"));
        a.addProperty("id", String.valueOf(id + 1));
        a.addProperty("shop_id", r.q("shop_id"));
        a.addProperty("licence", r.q("licence"));
        a.addProperty("car_id", r.q("car_id"));
        a.addProperty("tradesn", "BY" + java.time.LocalDate.now().toString().replace("-", "") + (id + 1));
        a.addProperty("lube", "");
        a.addProperty("title", "车辆体检");
        a.addProperty("appointment_time", r.q("appointment_time"));
        a.addProperty("add_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        a.addProperty("status", "0");
        a.addProperty("type", "1");
        a.addProperty("ewm_image", "");
        data.array("check_appointments").add(a);
        if (chance != null) {
            chance.addProperty("tag", "0");
        }
        return Module.ok(new JsonObject(), "预约成功");
    }

    /** A car's file as CrInfo reads it, with its pictures' addresses. */
    private JsonObject carInfo(JsonObject car, Request r) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "name", "licence", "model", "engine_mode", "mileage", "driving_image", "dash_board", "car_level"}) {
            info.addProperty(key, Data.s(car, key));
        }
        info.addProperty("id", Data.s(car, "car_id"));
        for (String key : new String[]{"driving_image", "dash_board"}) {
            if (!Data.s(car, key).isEmpty()) {
                JsonObject image = new JsonObject();
                image.addProperty("url", Data.url(Data.s(car, key), r));
                info.add(key.equals("dash_board") ? "dash_board_url" : "image_url", image);
            }
        }
        return Module.ok(info, "");
    }

    /** Stores a check's details: the car's file is updated, the upload waits for review and the appointment is marked uploaded. */
    private JsonObject uploadMedical(JsonObject user, JsonObject car, Request r) {
        if (r.q("name").isEmpty() || r.q("mileage").isEmpty() || r.q("licence").isEmpty()) {
            return Module.fail("请填写完整的车辆信息");
        }
        for (String[] k : new String[][]{{"name", "name"}, {"model", "model"}, {"mileage", "mileage"}, {"engine_mode", "engine_mode"},
                {"driving_image", "driving_image"}, {"dash_board", "dash_board"}}) {
            if (!r.q(k[0]).isEmpty()) {
                car.addProperty(k[1], r.q(k[0]));
            }
        }
        JsonObject up = new JsonObject();
        up.addProperty("user_id", Data.s(user, "id"));
        up.addProperty("appointment_id", r.q("id"));
        up.addProperty("car_id", Data.s(car, "car_id"));
        up.addProperty("licence", r.q("licence"));
        up.addProperty("photos", String.valueOf(r.files.size()));
        up.addProperty("status", "0");
        data.array("medical_uploads").add(up);
        for (JsonElement e : Rows.of(data, "check_appointments", user)) {
            if (Data.s(e.getAsJsonObject(), "id").equals(r.q("id"))) {
                for (JsonElement a : data.array("check_appointments")) {
                    if (Data.s(a.getAsJsonObject(), "id").equals(r.q("id"))) {
                        a.getAsJsonObject().addProperty("status", "1");
                    }
                }
            }
        }
        return Module.ok(new JsonObject(), "上传成功");
    }

    /** A shop as ServiceProviderModel reads it: its stored details, name and whether it sells goods; null if unknown. */
    static JsonObject shop(Data data, String id, Request r) {
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            if (Data.s(s, "shop_id").equals(id)) {
                s.addProperty("id", id);
                s.addProperty("shop_logo", Data.url(Data.s(s, "shop_logo"), r));
                for (JsonElement n : data.array("shops")) {
                    if (Data.s(n.getAsJsonObject(), "shop_id").equals(id)) {
                        s.addProperty("shop_name", Data.s(n.getAsJsonObject(), "shop_name"));
                    }
                }
                s.addProperty("shop_goods", "0");
                for (JsonElement g : data.array("goods")) {
                    if (Data.s(g.getAsJsonObject(), "shop_id").equals(id)) {
                        s.addProperty("shop_goods", "1");
                    }
                }
                return s;
            }
        }
        return null;
    }

    /** A check appointment with its shop's name, phone (ctel and contacts) and address. */
    static JsonObject appointment(Data data, JsonObject a, Request r) {
        JsonObject s = shop(data, Data.s(a, "shop_id"), r), o = a.deepCopy();
        for (String key : new String[]{"shop_name", "ctel", "company_area", "company_addr"}) {
            o.addProperty(key, s == null ? "" : Data.s(s, key));
        }
        o.addProperty("contacts", Data.s(o, "ctel"));
        o.addProperty("ewm_image", Data.url(Data.s(a, "ewm_image"), r));
        return o;
    }

    /** Great-circle distance in metres on a sphere of radius 6378137 m, as the app measures (ServiceFragment). */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1 - lat2), b = Math.toRadians(lng1 - lng2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
    }
}
