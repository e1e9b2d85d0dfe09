// Stand-in of the app's backend: app=car, the user's cars ("user_cars": one row a car bound to a user,
// the row the personal centre shows being the default one): the list, a car's file with its exams
// ("car_exams"), adding a car by its plate and choosing the default car; checking a plate (checkCar),
// taking over a car's stored file (updCar), the edit check (edit); for a car bound to another user
// (the refusal's cat_id names it) a transfer or an appeal ("car_transfers", "car_complaints") and a
// request to use it, which its owner agrees to ("car_relations": relCar, agree). Hands other actions on.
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
        if (!act.matches("lists|info|addcar|setDefault|checkCar|updCar|edit|transfer|complain|relCar|agree")) {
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
            case "checkCar": {
                JsonObject refused = refusal(user, r.q("licence").trim().toUpperCase());
                if (refused != null) {
                    return refused;
                }
                JsonObject info = new JsonObject();
                info.addProperty("type", "0");
                info.addProperty("cat_id", "");
                info.addProperty("car_id", "");
                return Module.ok(info, "");
            }
            case "updCar": { // takes over a stored car file that no user holds
                for (JsonElement e : data.array("user_cars")) {
                    JsonObject c = e.getAsJsonObject();
                    if (Data.s(c, "car_id").equals(r.q("car_id")) && Data.s(c, "user_id").isEmpty()) {
                        c.addProperty("user_id", Data.s(user, "id"));
                        c.addProperty("is_default", Rows.of(data, "user_cars", user).size() == 1 ? "1" : "0");
                        return Module.ok(new JsonObject(), "添加成功");
                    }
                }
                return Module.fail("车辆不存在");
            }
            case "edit":
                return Rows.of(data, "user_cars", user).size() == 0 ? Module.fail("请先添加车辆") : Module.ok(new JsonObject(), "");
            case "transfer":
            case "complain":
            case "relCar":
                return request(user, act, r);
            case "agree":
                return agree(user, r);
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

    /**
     * The refusal of a plate that is not valid or is bound already; for a car bound to another user its
     * cat_id is that car's car_id (the transfer, appeal and use requests name it). null if the plate is free.
     */
    private JsonObject refusal(JsonObject user, String licence) {
        JsonObject refused = new JsonObject();
        refused.addProperty("type", "0");
        refused.addProperty("cat_id", "");
        refused.addProperty("car_id", "");
        if (!licence.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
            JsonObject o = Module.fail("请输入正确的车牌号");
            o.add("info", refused);
            return o;
        }
        for (JsonElement e : data.array("user_cars")) {
            JsonObject c = e.getAsJsonObject();
            if (Data.s(c, "licence").equals(licence) && !Data.s(c, "user_id").isEmpty()) {
                JsonObject o = Module.fail(mine(c, user) ? "您已绑定该车辆" : "该车辆已被他人绑定");
                refused.addProperty("cat_id", mine(c, user) ? "" : Data.s(c, "car_id"));
                o.add("info", refused);
                return o;
            }
            if (Data.s(c, "licence").equals(licence)) { // a stored file no user holds: offered to take over
                JsonObject o = Module.fail("该车辆已有车辆信息，是否使用该信息？");
                refused.addProperty("type", "1");
                refused.addProperty("car_id", Data.s(c, "car_id"));
                o.add("info", refused);
                return o;
            }
        }
        return null;
    }

    /** A transfer, appeal or use request for a car bound to another user, stored for review; one open request a kind. */
    private JsonObject request(JsonObject user, String act, Request r) {
        String table = act.equals("transfer") ? "car_transfers" : act.equals("complain") ? "car_complaints" : "car_relations";
        String carId = r.q(act.equals("relCar") ? "car_id" : "carid");
        String licence = r.q(act.equals("relCar") ? "caruser_licence" : "licence").trim().toUpperCase();
        JsonObject car = null;
        for (JsonElement e : data.array("user_cars")) {
            JsonObject c = e.getAsJsonObject();
            if (Data.s(c, "car_id").equals(carId) && Data.s(c, "licence").equals(licence)) {
                car = c;
            }
        }
        if (car == null) {
            return Module.fail("车辆不存在");
        }
        if (mine(car, user)) {
            return Module.fail("您已绑定该车辆");
        }
        int id = 0;
        for (JsonElement e : data.array(table)) {
            JsonObject x = e.getAsJsonObject();
            if (mine(x, user) && Data.s(x, "car_id").equals(carId) && Data.s(x, "status").equals("0")) {
                return Module.fail("您已提交过申请，请等待审核");
            }
            id = Math.max(id, Integer.parseInt(Data.s(x, "id")));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id + 1));
        row.addProperty("user_id", Data.s(user, "id"));
        row.addProperty("car_id", carId);
        row.addProperty("licence", licence);
        for (String key : act.equals("relCar") ? new String[]{"caruser_name", "caruser_mobile"}
                : new String[]{"name", "mobile", "cardID", "reason", "driving_image"}) {
            if (r.q(key).isEmpty() && !key.equals("cardID")) {
                return Module.fail("请填写完整信息");
            }
            row.addProperty(key, r.q(key));
        }
        row.addProperty("photos", String.valueOf(r.files.size()));
        row.addProperty("status", "0");
        data.array(table).add(row);
        return Module.ok(new JsonObject(), "提交成功，请等待审核");
    }

    /** The owner of a car answers a request to use it (status "1" yes, "0" no: stored as "2"); a yes binds the car to the requester too. */
    private JsonObject agree(JsonObject user, Request r) {
        for (JsonElement e : data.array("car_relations")) {
            JsonObject x = e.getAsJsonObject();
            JsonObject car = car(user, Data.s(x, "car_id"));
            if (Data.s(x, "id").equals(r.q("car_user_id")) && car != null && Data.s(x, "status").equals("0")) {
                if (!r.q("status").matches("[01]")) {
                    return Module.fail("参数错误");
                }
                x.addProperty("status", r.q("status").equals("1") ? "1" : "2");
                if (r.q("status").equals("1")) {
                    JsonObject bound = car.deepCopy();
                    bound.addProperty("user_id", Data.s(x, "user_id"));
                    bound.addProperty("id", String.valueOf(nextId("id")));
                    bound.addProperty("is_default", "0");
                    data.array("user_cars").add(bound);
                }
                return Module.ok(new JsonObject(), "操作成功");
            }
        }
        return Module.fail("申请不存在");
    }

    private int nextId(String key) {
        int id = 0;
        for (JsonElement e : data.array("user_cars")) {
            String v = Data.s(e.getAsJsonObject(), key);
            id = Math.max(id, Integer.parseInt(v.isEmpty() ? "0" : v));
        }
        return id + 1;
    }

    /** Binds a new car by a valid plate no one has bound; the user's first car becomes the default. */
    private JsonObject addCar(JsonObject user, String licence) {
        JsonObject refused = refusal(user, licence);
        if (refused != null) {
            return refused;
        }
        int id = 0, carId = 0;
        boolean first = true;
        for (JsonElement e : data.array("user_cars")) {
            JsonObject c = e.getAsJsonObject();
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
