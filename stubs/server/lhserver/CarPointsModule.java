// Stand-in of the app's backend: app=user, points: each car's points ("user_cars" act_point and
// unact_point, history in "car_point_logs"), the user's own points (users.point, history in
// "point_logs" and the gift exchanges "integral_exchanges") and the growing tree of the default car:
// watering (reducePoint) spends WATER of the car's points for a stage, picking the fruit at stage 10
// (pickFruit) raises the tree's level and gives a gift package ("gift_applies").
// Chained after the earlier app=user modules: it answers the actions they leave.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

final class CarPointsModule implements Module {
    static final int WATER = 10;
    private final Data data;
    private final Module before;

    CarPointsModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        Object earlier = before.handle(act, r);
        if (earlier != null || !act.matches("carPoint|carPointDetail|myPoints|growingTree|reducePoint|pickFruit")) {
            return earlier;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "carPoint": {
                JsonArray list = new JsonArray();
                for (JsonElement e : Rows.of(data, "user_cars", user)) {
                    JsonObject c = e.getAsJsonObject(), row = new JsonObject();
                    row.addProperty("id", Data.s(c, "car_id"));
                    row.addProperty("name", Data.s(c, "name").isEmpty() ? Data.s(c, "licence") : Data.s(c, "name"));
                    row.addProperty("total_point", String.valueOf(n(c, "act_point") + n(c, "unact_point")));
                    row.addProperty("act_point", Data.s(c, "act_point"));
                    row.addProperty("unact_point", Data.s(c, "unact_point"));
                    list.add(row);
                }
                return Module.ok(list, "");
            }
            case "carPointDetail": {
                JsonObject car = new CarModule(data, null).car(user, r.q("car_id"));
                if (car == null) {
                    return Module.fail("车辆不存在");
                }
                JsonArray details = new JsonArray();
                for (JsonElement e : data.array("car_point_logs")) {
                    if (Data.s(e.getAsJsonObject(), "car_id").equals(r.q("car_id"))) {
                        JsonObject row = e.getAsJsonObject().deepCopy();
                        row.remove("car_id");
                        details.add(row);
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("total_point", n(car, "act_point") + n(car, "unact_point"));
                info.addProperty("act_point", n(car, "act_point"));
                info.addProperty("unact_point", n(car, "unact_point"));
                info.add("details", details);
                return Module.ok(info, "");
            }
            case "myPoints":
                return Module.ok(myPoints(user, r.q("page")), "");
            case "reducePoint":
            case "pickFruit": {
                JsonObject car = Rows.defaultCar(data, user);
                if (car == null) {
                    return Module.fail("请先绑定车辆");
                }
                int stage = stage(car), level = level(car);
                if (act.equals("pickFruit")) {
                    if (stage < 10 || level >= 26) {
                        return Module.fail(level >= 26 ? "您已成为终生会员" : "果实还未成熟");
                    }
                    car.addProperty("grow_stage", "0");
                    car.addProperty("tree_level", String.valueOf(level + 1));
                    JsonObject gift = new JsonObject();
                    gift.addProperty("user_id", Data.s(user, "id"));
                    gift.addProperty("id", String.valueOf(9000 + data.array("gift_applies").size() + 1));
                    gift.addProperty("type", "成长树礼包");
                    gift.addProperty("car_name", Data.s(car, "name"));
                    gift.addProperty("licence", Data.s(car, "licence"));
                    gift.addProperty("username", Data.s(car, "username"));
                    gift.addProperty("phone", Data.s(car, "phone"));
                    gift.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                    data.array("gift_applies").add(gift);
                } else {
                    if (n(car, "act_point") < WATER) {
                        return Module.fail("可用积分不足");
                    }
                    if (stage >= 10) {
                        return Module.fail("树苗已满级，请采摘");
                    }
                    car.addProperty("act_point", String.valueOf(n(car, "act_point") - WATER));
                    car.addProperty("grow_stage", String.valueOf(stage + 1));
                    JsonObject log = new JsonObject();
                    log.addProperty("car_id", Data.s(car, "car_id"));
                    log.addProperty("type", "6");
                    log.addProperty("point", String.valueOf(-WATER));
                    log.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
                    data.array("car_point_logs").add(log);
                }
                return growingTree(user);
            }
            default:
                return growingTree(user);
        }
    }

    /** The tree's level: stored once the tree has grown, else a level per 100 of the car's points (26 at most). */
    private static int level(JsonObject car) {
        return car.has("tree_level") ? n(car, "tree_level") : Math.min(26, 1 + (n(car, "act_point") + n(car, "unact_point")) / 100);
    }

    /** The tree's stage (0 to 10): stored once watered, else a stage per 10 of the car's points. */
    private static int stage(JsonObject car) {
        return car.has("grow_stage") ? n(car, "grow_stage") : (n(car, "act_point") + n(car, "unact_point")) % 100 / 10;
    }

    /** The user's points and their history, newest first, each with the balance after it; paged. */
    private JsonObject myPoints(JsonObject user, String page) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Rows.of(data, "point_logs", user)) {
            rows.add(e.getAsJsonObject());
        }
        for (JsonElement e : Rows.of(data, "integral_exchanges", user)) {
            JsonObject x = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("point", "-" + Data.s(x, "point"));
            row.addProperty("type", "5");
            row.addProperty("type_name", "兑换" + Data.s(x, "title"));
            row.addProperty("add_time", String.valueOf(LocalDateTime.parse(Data.s(x, "add_time").replace(' ', 'T'))
                    .toEpochSecond(ZoneOffset.ofHours(8))));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(Long.parseLong(Data.s(b, "add_time")), Long.parseLong(Data.s(a, "add_time"))));
        JsonArray list = new JsonArray();
        int balance = n(user, "point");
        for (JsonObject row : rows) {
            row.addProperty("point_balance", String.valueOf(balance));
            balance -= n(row, "point");
            list.add(row);
        }
        JsonObject info = new JsonObject();
        info.addProperty("total_point", Data.s(user, "point"));
        info.add("list", Rows.page(list, page));
        return info;
    }

    /** The tree of the default car, its level and stage. */
    private JsonObject growingTree(JsonObject user) {
        JsonObject c = Rows.defaultCar(data, user);
        if (c == null) {
            return Module.fail("请先绑定车辆");
        }
        int total = n(c, "act_point") + n(c, "unact_point");
        JsonObject info = new JsonObject();
        info.addProperty("car_id", Data.s(c, "car_id"));
        info.addProperty("username", Data.s(c, "username"));
        info.addProperty("phone", Data.s(c, "phone"));
        info.addProperty("car_name", Data.s(c, "name"));
        info.addProperty("car_licence", Data.s(c, "licence"));
        info.addProperty("user_point", Data.s(user, "point"));
        info.addProperty("act_unuse_point", String.valueOf(n(c, "act_point")));
        info.addProperty("total_point", String.valueOf(total));
        info.addProperty("car_level", String.valueOf(level(c)));
        info.addProperty("grow_stage", String.valueOf(stage(c)));
        int hour = LocalDateTime.now(ZoneOffset.ofHours(8)).getHour();
        info.addProperty("timeflag", hour >= 6 && hour < 18 ? 1 : 2);
        info.addProperty("rand", "1");
        info.addProperty("random", "0");
        return Module.ok(info, "");
    }

    private static int n(JsonObject o, String key) {
        String v = Data.s(o, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }
}
