// Stand-in of the app's backend: app=station, a shop's work stations: those of a type (lists), one
// station (info) and the hour slots of a type on a day (stationDetail), which user/chooseStation
// also shows a customer; a new or edited station (save), a slot's detail and the shop's changes to
// it (detail, operate), and the page of the user's stations (stationLists).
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
        if (act.equals("stationLists")) {
            return page(r.q("user_id"));
        }
        if (!act.matches("info|stationDetail|lists|save|detail|operate")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("save")) {
            return save(user, r);
        }
        if (act.equals("detail") || act.equals("operate")) {
            JsonObject s = data.find("stations", "id", r.q("id"));
            JsonObject type = s == null ? null : data.find("station_types", "id", Data.s(s, "type_id"));
            if (type == null || !Data.s(type, "user_id").equals(Data.s(user, "id"))) {
                return Module.fail("工位不存在");
            }
            return act.equals("detail") ? detail(s, type, r.q("status")) : operate(s, r);
        }
        if (act.equals("stationDetail")) {
            JsonObject type = data.find("station_types", "id", r.q("type_id"));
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
        JsonObject s = data.find("stations", "id", r.q("id"));
        return s == null ? Module.fail("工位不存在") : Module.ok(s, "");
    }

    /** save: a new station (id "") of one of the user's types, or the user's station id changed; the name and number are needed. */
    private Object save(JsonObject user, Request r) {
        JsonObject type = data.find("station_types", "id", r.q("type_id"));
        if (type == null || !Data.s(type, "user_id").equals(Data.s(user, "id"))) {
            return Module.fail("请选择工位类型");
        }
        if (r.q("name").trim().isEmpty() || r.q("sn").trim().isEmpty()) {
            return Module.fail("请填写工位名称和编号");
        }
        JsonObject s;
        if (r.q("id").isEmpty()) {
            int id = 0;
            for (JsonElement e : data.array("stations")) {
                id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
            }
            s = new JsonObject();
            s.addProperty("id", String.valueOf(id + 1));
            s.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            s.addProperty("status", "1");
            data.array("stations").add(s);
        } else {
            s = data.find("stations", "id", r.q("id"));
            JsonObject old = s == null ? null : data.find("station_types", "id", Data.s(s, "type_id"));
            if (old == null || !Data.s(old, "user_id").equals(Data.s(user, "id"))) {
                return Module.fail("工位不存在");
            }
        }
        s.addProperty("type_id", Data.s(type, "id"));
        for (String key : new String[]{"name", "sn", "description"}) {
            s.addProperty(key, r.q(key).trim());
        }
        return Module.ok(new JsonObject(), r.q("id").isEmpty() ? "添加成功" : "修改成功");
    }

    /** A slot's detail (Detail): the type's name, and for a booked slot (status 2) who booked it for what. */
    private JsonObject detail(JsonObject s, JsonObject type, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("name", Data.s(type, "name"));
        for (JsonElement b : data.array("station_bookings")) {
            JsonObject k = b.getAsJsonObject();
            if (status.equals("2") && Data.s(k, "station_id").equals(Data.s(s, "id"))) {
                JsonObject u = data.find("users", "id", Data.s(k, "user_id"));
                o.addProperty("username", u == null ? "" : Data.s(u, "nickname"));
                o.addProperty("mobile", u == null ? "" : Data.s(u, "phone"));
                o.addProperty("title", Data.s(k, "title"));
            }
        }
        return Module.ok(o, "");
    }

    /** operate tag 1 enables the station, 2 disables it, 3 releases its bookings (of date and time when sent). */
    private JsonObject operate(JsonObject s, Request r) {
        switch (r.q("tag")) {
            case "1":
            case "2":
                s.addProperty("status", r.q("tag").equals("1") ? "1" : "0");
                return Module.ok(new JsonObject(), "操作成功");
            case "3":
                for (java.util.Iterator<JsonElement> it = data.array("station_bookings").iterator(); it.hasNext(); ) {
                    JsonObject k = it.next().getAsJsonObject();
                    if (Data.s(k, "station_id").equals(Data.s(s, "id")) && (r.q("date").isEmpty() || Data.s(k, "date").equals(r.q("date")))
                            && (r.q("time").isEmpty() || Data.s(k, "time").equals(r.q("time")))) {
                        it.remove();
                    }
                }
                return Module.ok(new JsonObject(), "释放成功");
            default:
                return Module.fail("操作类型错误");
        }
    }

    /** stationLists: the page of the user's station types, each with its stations and whether each is in use. */
    private String page(String userId) {
        StringBuilder html = new StringBuilder();
        for (JsonElement t : data.array("station_types")) {
            JsonObject type = t.getAsJsonObject();
            if (!Data.s(type, "user_id").equals(userId)) {
                continue;
            }
            html.append("<h3>").append(Data.s(type, "name")).append("（").append(Data.s(type, "work_time")).append("h）</h3><ul>");
            for (JsonElement e : data.array("stations")) {
                JsonObject s = e.getAsJsonObject();
                if (Data.s(s, "type_id").equals(Data.s(type, "id"))) {
                    html.append("<li>").append(Data.s(s, "name")).append(" ").append(Data.s(s, "sn")).append(" ")
                            .append(Data.s(s, "status").equals("0") ? "停用" : "可用").append("</li>");
                }
            }
            html.append("</ul>");
        }
        return Module.html("工位列表", html.toString());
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
