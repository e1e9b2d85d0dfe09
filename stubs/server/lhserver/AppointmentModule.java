// Stand-in of the app's backend: app=appointment, one check appointment of the user (appointInfo).
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppointmentModule implements Module {
    private final Data data;

    AppointmentModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("appointInfo")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        for (JsonElement e : Rows.of(data, "check_appointments", user)) {
            if (Data.s(e.getAsJsonObject(), "id").equals(r.q("appointId"))) {
                return Module.ok(ServicesUserModule.appointment(data, e.getAsJsonObject(), r), "");
            }
        }
        return Module.fail("预约不存在");
    }
}
