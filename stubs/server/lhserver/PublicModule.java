// Stand-in of the app's backend: app=public, the device reports of the app's start.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class PublicModule implements Module {
    private final Data data;

    PublicModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("getDownloadInfo")) {
            return null;
        }
        if (r.q("model").isEmpty() || r.q("version").isEmpty()) {
            return Module.fail("参数错误");
        }
        // Kept in memory with the other data; the reply carries no list of its own.
        JsonObject report = new JsonObject();
        for (String key : new String[]{"model", "type", "version"}) {
            report.addProperty(key, r.q(key));
        }
        if (!data.root.has("downloads")) {
            data.root.add("downloads", new JsonArray());
        }
        data.array("downloads").add(report);
        return Module.ok(new JsonArray(), "");
    }
}
