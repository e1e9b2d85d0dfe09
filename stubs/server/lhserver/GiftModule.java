// Stand-in of the app's backend: app=gift, the starter gift packages ("gift_packages") a car can
// claim at a shop once, and the user's claims ("gift_applies", also given by the growing tree);
// app=userGift act=giftChoose, the page of packages to buy (links "type1=<goods id>").
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GiftModule implements Module {
    private final Data data;

    GiftModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("giftChoose")) {
            StringBuilder html = new StringBuilder("<ul>");
            for (JsonElement e : data.array("gift_packages")) {
                JsonObject p = e.getAsJsonObject();
                html.append("<li><a href=\"gift?type1=").append(Data.s(p, "goods_id")).append("\">").append(Data.s(p, "name"))
                        .append("</a> ").append(Data.s(p, "specification")).append("</li>");
            }
            return Module.html("入门大礼包", html.append("</ul>").toString());
        }
        if (!act.matches("lists|apply|applyLists|applyInfo")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "lists": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.array("gift_packages")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    JsonObject image = new JsonObject();
                    image.addProperty("url", Data.url(Data.s(p, "img"), r));
                    p.add("image", image);
                    list.add(p);
                }
                return Module.ok(Rows.page(list, r.q("page")), "");
            }
            case "apply":
                return apply(user, r);
            case "applyLists": {
                JsonArray list = Rows.of(data, "gift_applies", user);
                for (JsonElement e : list) {
                    JsonObject image = new JsonObject();
                    image.addProperty("url", Data.url("upload/gift/" + Data.s(e.getAsJsonObject(), "id") + ".png", r));
                    e.getAsJsonObject().add("pic_url", image);
                }
                return Module.ok(list, "");
            }
            default:
                for (JsonElement e : Rows.of(data, "gift_applies", user)) {
                    JsonObject a = e.getAsJsonObject();
                    if (Data.s(a, "id").equals(r.q("id"))) {
                        JsonObject info = new JsonObject();
                        info.addProperty("gift_name", Data.s(a, "type"));
                        info.addProperty("specification", Data.s(a, "specification"));
                        info.addProperty("shop_name", Data.s(a, "shop_name"));
                        info.addProperty("company_area", Data.s(a, "company_area"));
                        info.addProperty("cmobile", Data.s(a, "cmobile"));
                        info.addProperty("ewm_image", Data.url("upload/gift/ewm_" + Data.s(a, "id") + ".png", r));
                        return Module.ok(info, "");
                    }
                }
                return Module.fail("礼包不存在");
        }
    }

    /** A claim of a package for one of the user's cars at a shop: once per car. */
    private JsonObject apply(JsonObject user, Request r) {
        JsonObject pack = null, car = new CarModule(data, null).car(user, r.q("car_id")), shop = null;
        for (JsonElement e : data.array("gift_packages")) {
            pack = Data.s(e.getAsJsonObject(), "id").equals(r.q("id")) ? e.getAsJsonObject() : pack;
        }
        for (JsonElement e : data.array("shops")) {
            shop = Data.s(e.getAsJsonObject(), "shop_id").equals(r.q("shop_id")) ? e.getAsJsonObject() : shop;
        }
        if (pack == null || car == null || shop == null) {
            return Module.fail(pack == null ? "你还未选着礼包种类！" : car == null ? "车辆不存在" : "门店不存在");
        }
        for (JsonElement e : data.array("gift_applies")) {
            if (Data.s(e.getAsJsonObject(), "car_id").equals(Data.s(car, "car_id")) && e.getAsJsonObject().has("package_id")) {
                return Module.fail("该车辆已领取过大礼包");
            }
        }
        String tel = "";
        for (JsonElement e : data.array("shop_infos")) {
            tel = Data.s(e.getAsJsonObject(), "shop_id").equals(Data.s(shop, "shop_id")) ? Data.s(e.getAsJsonObject(), "ctel") : tel;
        }
        JsonObject a = new JsonObject();
        a.addProperty("user_id", Data.s(user, "id"));
        a.addProperty("id", String.valueOf(9000 + data.array("gift_applies").size() + 1));
        a.addProperty("package_id", Data.s(pack, "id"));
        a.addProperty("type", Data.s(pack, "name"));
        a.addProperty("specification", Data.s(pack, "specification"));
        a.addProperty("car_id", Data.s(car, "car_id"));
        a.addProperty("car_name", Data.s(car, "name"));
        a.addProperty("licence", Data.s(car, "licence"));
        a.addProperty("username", Data.s(car, "username"));
        a.addProperty("phone", Data.s(car, "phone"));
        a.addProperty("shop_name", Data.s(shop, "shop_name"));
        a.addProperty("company_area", Data.s(shop, "company_area"));
        a.addProperty("cmobile", tel);
        a.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        data.array("gift_applies").add(a);
        JsonObject info = new JsonObject(), gift = new JsonObject();
        info.addProperty("ewm_img", Data.url("upload/gift/ewm_" + Data.s(a, "id") + ".png", r));
        info.addProperty("company_area", Data.s(shop, "company_area"));
        info.addProperty("shop_name", Data.s(shop, "shop_name"));
        info.addProperty("cmobile", tel);
        gift.addProperty("specification", Data.s(pack, "specification"));
        info.add("gift_info", gift);
        return Module.ok(info, "领取成功");
    }
}
