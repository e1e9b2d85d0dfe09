// Stand-in of the app's backend: app=stationType, the station types of the shop the user runs:
// the list, a new or edited one (save) and deleting one with its stations.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

final class StationTypeModule implements Module {
    private final Data data;

    StationTypeModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("lists") && !act.equals("drop") && !act.equals("save")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("lists")) {
            return Module.ok(Rows.of(data, "station_types", user), "");
        }
        if (act.equals("save")) {
            return save(user, r);
        }
        JsonObject type = data.find("station_types", "id", r.q("id"));
        if (type == null || !Data.s(type, "user_id").equals(Data.s(user, "id"))) {
            return Module.fail("工位类型不存在");
        }
        data.array("station_types").remove(type);
        for (Iterator<JsonElement> it = data.array("stations").iterator(); it.hasNext(); ) {
            if (Data.s(it.next().getAsJsonObject(), "type_id").equals(r.q("id"))) {
                it.remove();
            }
        }
        return Module.ok(new JsonObject(), "删除成功");
    }

    /** save: a new type (id "") of the shop the user runs, or the user's type id changed; name and a work time in hours are needed. */
    private Object save(JsonObject user, Request r) {
        JsonObject shop = data.find("shop_infos", "user_id", Data.s(user, "id"));
        if (shop == null) {
            return Module.fail("您还不是服务商");
        }
        if (r.q("name").trim().isEmpty() || !r.q("work_time").matches("\\d+(\\.5)?")) {
            return Module.fail("请填写工位类型名称和预计时间段");
        }
        JsonObject type;
        if (r.q("id").isEmpty()) {
            int id = 0;
            for (JsonElement e : data.array("station_types")) {
                id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
            }
            type = new JsonObject();
            type.addProperty("user_id", Data.s(user, "id"));
            type.addProperty("id", String.valueOf(id + 1));
            type.addProperty("shop_id", Data.s(shop, "shop_id"));
            data.array("station_types").add(type);
        } else {
            type = data.find("station_types", "id", r.q("id"));
            if (type == null || !Data.s(type, "user_id").equals(Data.s(user, "id"))) {
                return Module.fail("工位类型不存在");
            }
        }
        for (String key : new String[]{"name", "description", "work_time"}) {
            type.addProperty(key, r.q(key).trim());
        }
        type.addProperty("type", "0");
        return Module.ok(new JsonObject(), r.q("id").isEmpty() ? "添加成功" : "修改成功");
    }
}
