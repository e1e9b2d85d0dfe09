// Stand-in of the app's backend: app=user, the services beside the account: the about page's QR
// code, feedback records, pick-up appointments and the application to be a member manager.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

final class UserServiceModule implements Module {
    private final Data data;

    UserServiceModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("aboutewm")) {
            JsonObject info = new JsonObject();
            info.addProperty("ewm_img", Data.url(Data.s(data.root.getAsJsonObject("about"), "ewm_img"), r));
            return Module.ok(info, "");
        }
        JsonObject user = data.auth(r);
        switch (act) {
            case "responseList":
                return user == null ? Module.loginNeeded() : Module.ok(Rows.page(Rows.of(data, "responses", user), r.q("page")), "");
            case "pick_appointment": {
                if (user == null) {
                    return Module.loginNeeded();
                }
                // type[] (when sent) keeps the appointments of those statuses.
                List<String> types = r.params.getOrDefault("type[]", List.of());
                JsonArray rows = new JsonArray();
                for (JsonElement e : Rows.of(data, "pick_appointments", user)) {
                    if (types.isEmpty() || types.contains(Data.s(e.getAsJsonObject(), "status"))) {
                        rows.add(e);
                    }
                }
                return Module.ok(Rows.page(rows, r.q("page")), "");
            }
            case "applyHuiji":
                return user == null ? Module.loginNeeded() : apply(user, r);
            default:
                return null;
        }
    }

    private JsonObject apply(JsonObject user, Request r) {
        // The app names the id card part with a leading space.
        String idCard = r.q(" identity_card");
        if (r.q("truename").isEmpty() || !idCard.matches("\\d{15}|\\d{17}[\\dXx]") || !r.q("mobile").matches("1\\d{10}")
                || r.q("one_level").isEmpty() || r.q("addr").isEmpty()) {
            return Module.fail("申请信息不完整");
        }
        for (JsonElement e : data.array("huiji_applications")) {
            if (Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id"))) {
                return Module.fail("您已提交过申请，请等待审核");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", Data.s(user, "id"));
        for (String key : new String[]{"truename", "mobile", "one_level", "two_level", "three_level", "addr", "type"}) {
            a.addProperty(key, r.q(key));
        }
        a.addProperty("identity_card", idCard);
        a.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        data.array("huiji_applications").add(a);
        return Module.ok(new JsonObject(), "申请已提交，请等待审核");
    }
}
