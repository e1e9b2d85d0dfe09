// Stand-in of the app's backend: app=message, the user's messages: the list of a tab (form 1 or
// 2), marking one read (editMessage), deleting one and the unread count.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageModule implements Module {
    private final Data data;

    MessageModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "messageList": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : Rows.of(data, "messages", user)) {
                    if (Data.s(e.getAsJsonObject(), "form").equals(r.q("form"))) {
                        rows.add(e);
                    }
                }
                return Module.ok(Rows.page(rows, r.q("page")), "");
            }
            case "editMessage":
            case "delMessage": {
                JsonObject m = find(user, r.q("id"));
                if (m == null) {
                    return Module.fail("消息不存在");
                }
                if (act.equals("delMessage")) {
                    data.array("messages").remove(m);
                    return Module.ok(new JsonObject(), "消息删除成功");
                }
                m.addProperty("status", "1");
                return Module.ok(unread(user), "");
            }
            case "getUnreadMsgNum":
                return Module.ok(unread(user), "");
            default:
                return null;
        }
    }

    private JsonObject find(JsonObject user, String id) {
        for (JsonElement e : data.array("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (Data.s(m, "id").equals(id) && Data.s(m, "user_id").equals(Data.s(user, "id"))) {
                return m;
            }
        }
        return null;
    }

    private JsonObject unread(JsonObject user) {
        int n = 0;
        for (JsonElement e : Rows.of(data, "messages", user)) {
            n += Data.s(e.getAsJsonObject(), "status").equals("0") ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("unread_msg_num", String.valueOf(n));
        return o;
    }
}
