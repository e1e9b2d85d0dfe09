// Stand-in of the app's backend: one app module (phone.php?app=<module>), dispatching on act.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

interface Module {
    /** The reply to act (a ResultModel envelope, PNG bytes or an HTML page), or null for an unknown act. */
    Object handle(String act, Request r);

    static JsonObject ok(Object info, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        o.add("info", info instanceof JsonElement e ? e : new Gson().toJsonTree(info));
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    /** A web page (HTML) of the title and body. */
    static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    /** Refusal of a call that needs a login: errorCode 100 makes the app log out. */
    static JsonObject loginNeeded() {
        JsonObject o = fail("登录已失效，请重新登录");
        o.addProperty("errorCode", "100");
        return o;
    }
}
