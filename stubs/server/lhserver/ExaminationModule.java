// Stand-in of the app's backend: app=examination, the report of one exam ("car_exams") of one of the
// user's cars, with the car's model, frame number, plate and owner. Hands other actions on.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExaminationModule implements Module {
    private final Data data;
    private final Module before;

    ExaminationModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("info")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        for (JsonElement e : data.array("car_exams")) {
            JsonObject exam = e.getAsJsonObject();
            JsonObject car = new CarModule(data, null).car(user, Data.s(exam, "car_id"));
            if (car != null && Data.s(exam, "id").equals(r.q("id"))) {
                JsonObject info = exam.deepCopy();
                for (String key : new String[]{"model", "engine_mode", "licence", "username"}) {
                    info.addProperty(key, Data.s(car, key));
                }
                return Module.ok(info, "");
            }
        }
        return Module.fail("体检报告不存在");
    }
}
