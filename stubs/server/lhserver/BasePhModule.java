// Stand-in of the app's backend: app=basePh, the places whose name or address holds the keywords
// (getAreas), from the places table it shares with the map stand-in. Hands other actions on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class BasePhModule implements Module {
    private final Module before;

    BasePhModule(Module before) {
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("getAreas")) {
            return before == null ? null : before.handle(act, r);
        }
        String key = r.q("keywords").trim();
        if (key.isEmpty()) {
            return Module.fail("请输入地址");
        }
        JsonArray out = new JsonArray();
        for (String[] p : Places.rows()) {
            if ((p[0] + p[1]).contains(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("name", p[0]);
                row.addProperty("addr", p[1]);
                row.addProperty("lat", p[3]);
                row.addProperty("lng", p[4]);
                out.add(row);
            }
        }
        return out.size() == 0 ? Module.fail("暂无地址信息") : Module.ok(out, "");
    }
}
