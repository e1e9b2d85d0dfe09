// Stand-in of the app's backend: app=station, a shop's work stations: those of a type (lists), one
// station (info) and the hour slots of a type on a day (stationDetail), which user/chooseStation
// also shows a customer.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class StationModule implements Module {
    private final Data data;

    StationModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("info") && !act.equals("stationDetail") && !act.equals("lists")) {
            return null;
        }
        if (data.auth(r) == null) {
            return Module.loginNeeded();
        }
        if (act.equals("stationDetail")) {
            JsonObject type = find(data, "station_types", "id", r.q("type_id"));
            return type == null ? Module.fail("工位类型不存在") : slots(data, type, r.q("date"), r.q("time"), r);
        }
        if (act.equals("lists")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : data.array("stations")) {
                if (Data.s(e.getAsJsonObject(), "type_id").equals(r.q("id"))) {
                    rows.add(e);
                }
            }
            return Module.ok(rows, "");
        }
        JsonObject s = find(data, "stations", "id", r.q("id"));
        return s == null ? Module.fail("工位不存在") : Module.ok(s, "");
    }

    static JsonObject find(Data data, String list, String key, String value) {
        for (JsonElement e : data.array(list)) {
            if (Data.s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The reply for a day ("" today, else y-M-d): the type with its shop's name, the day's hour tabs
     * (times) and, for the hour ("" the first), each station's slot: 0 disabled, 1 free, 2 booked
     * (lists), counted in num1..num3.
     */
    static JsonObject slots(Data data, JsonObject type, String date, String hour, Request r) {
        String day;
        try {
            day = date.isEmpty() ? LocalDate.now().toString() : LocalDate.parse(date, DateTimeFormatter.ofPattern("y-M-d")).toString();
        } catch (DateTimeParseException e) {
            return Module.fail("日期格式错误");
        }
        JsonObject o = type.deepCopy();
        o.remove("user_id");
        JsonObject shop = ServicesUserModule.shop(data, Data.s(type, "shop_id"), r);
        o.addProperty("shop_name", shop == null ? "" : Data.s(shop, "shop_name"));
        JsonArray times = new JsonArray();
        for (int h = 8; h < 18; h++) {
            JsonObject t = new JsonObject();
            t.addProperty("time", String.format("%02d:00", h));
            times.add(t);
        }
        String time = hour.isEmpty() ? "08:00" : hour;
        int[] num = new int[3];
        JsonArray lists = new JsonArray();
        for (JsonElement e : data.array("stations")) {
            JsonObject s = e.getAsJsonObject();
            if (!Data.s(s, "type_id").equals(Data.s(type, "id"))) {
                continue;
            }
            String status = Data.s(s, "status").equals("0") ? "0" : "1";
            for (JsonElement b : data.array("station_bookings")) {
                JsonObject k = b.getAsJsonObject();
                if (status.equals("1") && Data.s(k, "station_id").equals(Data.s(s, "id"))
                        && Data.s(k, "date").equals(day) && Data.s(k, "time").equals(time)) {
                    status = "2";
                }
            }
            num[status.equals("1") ? 0 : status.equals("2") ? 1 : 2]++;
            JsonObject slot = new JsonObject();
            slot.addProperty("id", Data.s(s, "id"));
            slot.addProperty("type_id", Data.s(type, "id"));
            slot.addProperty("status", status);
            slot.addProperty("date", day);
            slot.addProperty("time", time);
            slot.addProperty("cur_date", LocalDate.now().toString());
            slot.addProperty("cur_hour", String.format("%02d:00", LocalTime.now().getHour()));
            lists.add(slot);
        }
        for (int i = 0; i < 3; i++) {
            o.addProperty("num" + (i + 1), String.valueOf(num[i]));
        }
        o.add("times", times);
        o.add("lists", lists);
        o.addProperty("cur_date", day);
        return Module.ok(o, "");
    }
}
