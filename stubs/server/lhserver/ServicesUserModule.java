// Stand-in of the app's backend: app=user, the services side: the service providers near a
// position (nearbyShopLists), the user's check appointments (myCheckLists) and check chances
// (chanceList), a shop's station slots for booking (chooseStation). Other acts go on to the next
// user module.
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
            JsonObject type = StationModule.find(data, "station_types", "id", r.q("type_id"));
            if (type == null || !Data.s(type, "shop_id").equals(r.q("shop_id"))) {
                type = StationModule.find(data, "station_types", "shop_id", r.q("shop_id"));
            }
            return type == null ? Module.fail("该服务商暂无工位") : StationModule.slots(data, type, r.q("date"), r.q("time"), r);
        }
        if (!act.equals("myCheckLists") && !act.equals("chanceList")) {
            return next.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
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

    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1 - lat2), b = Math.toRadians(lng1 - lng2);
        return 2 * 6378137.0 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(b / 2), 2)));
    }
}
