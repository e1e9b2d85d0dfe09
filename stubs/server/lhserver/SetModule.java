// Stand-in of the app's backend: app=set, the newest app version.
package lhserver;

import com.google.gson.JsonObject;

final class SetModule implements Module {
    private final Data data;

    SetModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("getVersion")) {
            return null;
        }
        JsonObject version = data.root.getAsJsonObject("version").deepCopy();
        version.addProperty("url", Data.url(Data.s(version, "url"), r));
        return Module.ok(version, "");
    }
}
