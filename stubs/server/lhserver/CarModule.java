// Stand-in of the app's backend: app=car, the user's cars ("user_cars": one row a car bound to a user,
// the row the personal centre shows being the default one): the list, a car's file with its exams
// ("car_exams"), adding a car by its plate and choosing the default car. Hands other actions on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CarModule implements Module {
    private final Data data;
    private final Module before;

    CarModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.matches("lists|info|addcar|setDefault")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "lists": {
                JsonArray list = new JsonArray();
                for (JsonElement e : Rows.of(data, "user_cars", user)) {
                    JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                    for (String key : new String[]{"id", "car_id", "name", "licence", "is_default", "states"}) {
                        row.addProperty(key, Data.s(c, key));
                    }
                    list.add(row);
                }
                return Module.ok(list, "");
            }
            case "info": {
                JsonObject car = car(user, r.q("car_id"));
                if (car == null) {
                    return Module.fail("车辆不存在");
                }
                JsonObject info = new JsonObject();
                for (String key : new String[]{"name", "licence", "driving_image", "engine_mode", "mileage", "dash_board", "username", "phone", "model"}) {
                    info.addProperty(key, Data.s(car, key));
                }
                if (!Data.s(car, "dash_board").isEmpty()) {
                    info.addProperty("dash_board_url", Data.url(Data.s(car, "dash_board"), r));
                }
                if (!Data.s(car, "driving_image").isEmpty()) {
                    JsonObject image = new JsonObject();
                    image.addProperty("url", Data.url(Data.s(car, "driving_image"), r));
                    info.add("driving_image_url", image);
                }
                JsonArray checks = new JsonArray();
                for (JsonElement e : data.array("car_exams")) {
                    JsonObject x = e.getAsJsonObject();
                    if (Data.s(x, "car_id").equals(Data.s(car, "car_id"))) {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"id", "add_time", "exam_img", "status"}) {
                            row.addProperty(key, Data.s(x, key));
                        }
                        checks.add(row);
                    }
                }
                info.add("checkLists", checks);
                return Module.ok(info, "");
            }
            case "addcar":
                return addCar(user, r.q("licence").trim().toUpperCase());
            default: { // setDefault: id is the user's binding row
                JsonObject chosen = null;
                for (JsonElement e : data.array("user_cars")) {
                    JsonObject c = e.getAsJsonObject();
                    if (mine(c, user) && Data.s(c, "id").equals(r.q("id"))) {
                        chosen = c;
                    }
                }
                if (chosen == null) {
                    return Module.fail("车辆不存在");
                }
                for (JsonElement e : data.array("user_cars")) {
                    JsonObject c = e.getAsJsonObject();
                    if (mine(c, user)) {
                        c.addProperty("is_default", c == chosen ? "1" : "0");
                    }
                }
                return Module.ok(new JsonObject(), "设置成功");
            }
        }
    }

    /** Binds a new car by a valid plate no one has bound; the user's first car becomes the default. */
    private JsonObject addCar(JsonObject user, String licence) {
        JsonObject refused = new JsonObject();
        refused.addProperty("type", "0");
        refused.addProperty("cat_id", "");
        refused.addProperty("car_id", "");
        if (!licence.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            JsonObject o = Module.fail("请输入正确的车牌号");
            o.add("info", refused);
            return o;
        }
        int id = 0, carId = 0;
        boolean first = true;
        for (JsonElement e : data.array("user_cars")) {
            JsonObject c = e.getAsJsonObject();
            if (Data.s(c, "licence").equals(licence)) {
                JsonObject o = Module.fail(mine(c, user) ? "您已绑定该车辆" : "该车辆已被他人绑定");
                o.add("info", refused);
                return o;
            }
            first &= !mine(c, user);
            id = Math.max(id, Integer.parseInt(Data.s(c, "id").isEmpty() ? "0" : Data.s(c, "id")));
            carId = Math.max(carId, Integer.parseInt(Data.s(c, "car_id").isEmpty() ? "0" : Data.s(c, "car_id")));
        }
        JsonObject car = new JsonObject();
        car.addProperty("user_id", Data.s(user, "id"));
        car.addProperty("licence", licence);
        car.addProperty("car_level", "普卡");
        car.add("vm_id", new JsonArray());
        car.addProperty("id", String.valueOf(id + 1));
        car.addProperty("car_id", String.valueOf(carId + 1));
        car.addProperty("is_default", first ? "1" : "0");
        car.addProperty("states", "0");
        car.addProperty("username", Data.s(user, "true_name"));
        car.addProperty("phone", Data.s(user, "phone"));
        car.addProperty("act_point", "0");
        car.addProperty("unact_point", "0");
        data.array("user_cars").add(car);
        JsonObject info = new JsonObject();
        info.addProperty("car_id", Data.s(car, "car_id"));
        return Module.ok(info, "添加成功");
    }

    /** The user's car with that car_id, or null. */
    JsonObject car(JsonObject user, String carId) {
        for (JsonElement e : data.array("user_cars")) {
            JsonObject c = e.getAsJsonObject();
            if (mine(c, user) && Data.s(c, "car_id").equals(carId)) {
                return c;
            }
        }
        return null;
    }

    static boolean mine(JsonObject car, JsonObject user) {
        return Data.s(car, "user_id").equals(Data.s(user, "id"));
    }
}
