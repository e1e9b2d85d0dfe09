// Stand-in of the app's backend: app=stationType, the station types of the shop the user runs:
// the list and deleting one with its stations.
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
        if (!act.equals("lists") && !act.equals("drop")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("lists")) {
            return Module.ok(Rows.of(data, "station_types", user), "");
        }
        JsonObject type = StationModule.find(data, "station_types", "id", r.q("id"));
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
}
