// Stand-in of the app's backend: app=userAddrs, each user's addresses ("user_addrs"), one list
// served in two shapes: receipt addresses (index/save/delete/setDefault) and common addresses
// (addrList/addAddr/editAddr/deleteAddr/setDefaultAddr). At most one address is the default.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class UserAddrsModule implements Module {
    private final Data data;
    private int next = 1;

    UserAddrsModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "index":
            case "addrList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : Rows.of(data, "user_addrs", user)) {
                    JsonObject a = e.getAsJsonObject();
                    if (act.equals("index")) {
                        String area = Data.s(a, "province") + Data.s(a, "city") + Data.s(a, "district");
                        a.addProperty("area", area);
                        a.addProperty("det_address", area + Data.s(a, "addr"));
                    }
                    out.add(a);
                }
                return Module.ok(out, "");
            }
            case "save":
                return save(user, r, r.q("id"), "one_level", "two_level", "three_level");
            case "addAddr":
                return save(user, r, "", "province", "city", "district");
            case "editAddr":
                return save(user, r, r.q("id"), "province", "city", "district");
            case "delete":
            case "deleteAddr": {
                JsonObject a = find(user, r.q("id"));
                if (a == null) {
                    return Module.fail("该地址不存在");
                }
                data.array("user_addrs").remove(a);
                return Module.ok(new JsonObject(), "删除成功");
            }
            case "setDefault":
            case "setDefaultAddr": {
                JsonObject a = find(user, r.q("id"));
                if (a == null) {
                    return Module.fail("该地址不存在");
                }
                makeDefault(user, a);
                return Module.ok(new JsonObject(), "设置成功");
            }
            default:
                return null;
        }
    }

    /** A new address (id empty) or changes to one; the region parts the app leaves out stay as they were. */
    private JsonObject save(JsonObject user, Request r, String id, String... region) {
        JsonObject a = id.isEmpty() ? new JsonObject() : find(user, id);
        if (a == null) {
            return Module.fail("该地址不存在");
        }
        String[] keys = {"province", "city", "district"};
        String province = r.params.containsKey(region[0]) ? r.q(region[0]) : Data.s(a, "province");
        if (r.q("name").isEmpty() || !r.q("tel").matches("1\\d{10}") || r.q("addr").isEmpty() || province.isEmpty()) {
            return Module.fail("请填写完整的收货人、手机号、地区和详细地址");
        }
        for (int i = 0; i < keys.length; i++) {
            if (r.params.containsKey(region[i])) {
                a.addProperty(keys[i], r.q(region[i]));
            }
        }
        for (String key : new String[]{"name", "tel", "addr"}) {
            a.addProperty(key, r.q(key));
        }
        if (id.isEmpty()) {
            a.addProperty("user_id", Data.s(user, "id"));
            a.addProperty("id", "A" + next++);
            a.addProperty("def_addr", "0");
            data.array("user_addrs").add(a);
        }
        if (r.q("def_addr").equals("1")) {
            makeDefault(user, a);
        } else if (r.params.containsKey("def_addr")) {
            a.addProperty("def_addr", "0");
        }
        return Module.ok(new JsonObject(), "保存成功");
    }

    private void makeDefault(JsonObject user, JsonObject chosen) {
        for (JsonElement e : data.array("user_addrs")) {
            JsonObject a = e.getAsJsonObject();
            if (Data.s(a, "user_id").equals(Data.s(user, "id"))) {
                a.addProperty("def_addr", a == chosen ? "1" : "0");
            }
        }
    }

    private JsonObject find(JsonObject user, String id) {
        for (JsonElement e : data.array("user_addrs")) {
            JsonObject a = e.getAsJsonObject();
            if (Data.s(a, "user_id").equals(Data.s(user, "id")) && Data.s(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }
}
