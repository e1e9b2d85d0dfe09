// Stand-in of the app's backend: members (会员经理, 公益使者 and 区域运营商: "huiji_members") and the
// users bound to them as referees ("huiji_binds"), for app=user (myHuiji, bindQuery, bindSubmit,
// checkHuiji, huijiInfo, saveEditHuiji, shopinfo), userAuthen (gyszRecruit), activity
// (shareActivity), QRCodeGoods (a distributor's gifts: new_year_gift, CNPC_gift_list) and goods
// (productList: the user's product applications). Other acts go on to the module chained before.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class MembersModule implements Module {
    private final Data data;
    private final String app;
    private final Module before;

    MembersModule(Data data, String app, Module before) {
        this.data = data;
        this.app = app;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app + "/" + act;
        if (!key.matches("user/(myHuiji|bindQuery|bindSubmit|checkHuiji|huijiInfo|saveEditHuiji|shopinfo)|userAuthen/gyszRecruit"
                + "|activity/shareActivity|QRCodeGoods/(new_year_gift|CNPC_gift_list)|goods/productList")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        String id = Data.s(user, "id");
        JsonObject mine = data.find("huiji_members", "user_id", id);
        switch (key) {
            case "user/myHuiji": {
                // The member the user is bound to, as AdminInfo; none is the answer on which the app offers binding one.
                JsonObject bind = data.find("huiji_binds", "user_id", id);
                return bind == null ? Module.fail("您还没有会员经理，请先绑定")
                        : Module.ok(member(data.find("huiji_members", "id", Data.s(bind, "member_id")), r), "");
            }
            case "user/bindQuery": {
                // By a scanned member id (scan_id), else the 区域运营商 of a province and city.
                JsonArray rows = new JsonArray();
                for (JsonElement e : data.array("huiji_members")) {
                    JsonObject m = e.getAsJsonObject();
                    if (r.q("scan_id").isEmpty() ? Data.s(m, "type").equals("2") && Data.s(m, "province").equals(r.q("province"))
                            && Data.s(m, "city").equals(r.q("city")) : Data.s(m, "id").equals(r.q("scan_id"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", Data.s(m, "id"));
                        row.addProperty("username", Data.s(m, "username"));
                        rows.add(row);
                    }
                }
                return Module.ok(rows, "");
            }
            case "user/bindSubmit": {
                // type 1: a member by phone; type 2: a 区域运营商 by id.
                JsonObject m = data.find("huiji_members", r.q("type").equals("2") ? "id" : "username", r.q("input"));
                if (m == null || r.q("type").equals("2") && !Data.s(m, "type").equals("2")) {
                    return Module.fail("未找到该会员经理");
                }
                if (Data.s(m, "user_id").equals(id)) {
                    return Module.fail("不能绑定自己");
                }
                if (data.find("huiji_binds", "user_id", id) != null) {
                    return Module.fail("您已绑定过会员经理");
                }
                JsonObject bind = new JsonObject();
                bind.addProperty("user_id", id);
                bind.addProperty("member_id", Data.s(m, "id"));
                bind.addProperty("add_time", now());
                data.array("huiji_binds").add(bind);
                return Module.ok(new JsonObject(), "绑定成功");
            }
            case "user/checkHuiji": {
                JsonObject info = new JsonObject();
                info.addProperty("ident", mine != null && Data.s(mine, "type").equals("1") ? "1" : "0");
                return Module.ok(info, "");
            }
            case "userAuthen/gyszRecruit":
                return recruit(user, mine);
            case "user/huijiInfo":
                return mine == null ? Module.fail("您还不是公益使者") : Module.ok(envoy(mine, r), "");
            case "user/saveEditHuiji": {
                if (mine == null || !Data.s(mine, "id").equals(r.q("id"))) {
                    return Module.fail("您还不是公益使者");
                }
                if (!r.q("mobile").matches("1\\d{10}") || r.q("addr").trim().isEmpty()) {
                    return Module.fail("请填写正确的手机号和地址");
                }
                for (String k : new String[]{"addr", "mobile", "province", "city", "area"}) {
                    mine.addProperty(k, r.q(k).trim());
                }
                if (r.q("is_send").matches("[01]")) {
                    mine.addProperty("is_send", r.q("is_send"));
                }
                return Module.ok(envoy(mine, r), "修改成功");
            }
            case "user/shopinfo":
                return shopInfo(id, r);
            case "activity/shareActivity": {
                JsonObject share = new JsonObject();
                share.addProperty("user_id", id);
                share.addProperty("share_type", r.q("share_type"));
                share.addProperty("add_time", now());
                data.array("activity_shares").add(share);
                return Module.ok(new JsonObject(), "");
            }
            case "QRCodeGoods/new_year_gift":
                return Module.ok(gifts("type", r.q("type"), r), "");
            case "QRCodeGoods/CNPC_gift_list": {
                JsonArray goods = gifts("set_meal", r.q("set_meal"), r);
                if (goods.size() == 0) {
                    return Module.fail("该套餐不存在");
                }
                JsonObject info = new JsonObject();
                info.addProperty("back_img", "");
                info.add("goodsinfo", goods);
                return Module.ok(info, "");
            }
            default: {
                // goods/productList: the user's product applications, newest first, a page at a time.
                JsonArray rows = new JsonArray();
                JsonArray all = Rows.of(data, "product_applications", user);
                for (int i = all.size() - 1; i >= 0; i--) {
                    rows.add(all.get(i));
                }
                JsonObject info = new JsonObject();
                info.add("list", Rows.page(rows, r.q("page")));
                return Module.ok(info, "");
            }
        }
    }

    /** gyszRecruit: a user bound to a member becomes a 公益使者; without one the refusal names the user's default car. */
    private JsonObject recruit(JsonObject user, JsonObject mine) {
        String id = Data.s(user, "id");
        if (mine != null) {
            return Module.fail("您已经是公益使者");
        }
        if (data.find("huiji_binds", "user_id", id) == null) {
            JsonObject car = Rows.defaultCar(data, user);
            JsonObject info = new JsonObject();
            info.addProperty("car_id", car == null ? "" : Data.s(car, "car_id"));
            info.addProperty("licence", car == null ? "" : Data.s(car, "licence"));
            JsonObject o = Module.fail("请先绑定推荐人");
            o.add("info", info);
            return o;
        }
        int next = 0;
        for (JsonElement e : data.array("huiji_members")) {
            next = Math.max(next, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(next + 1));
        m.addProperty("user_id", id);
        m.addProperty("type", "1");
        for (String[] k : new String[][]{{"username", "phone"}, {"true_name", "true_name"}, {"sex", "sex"}, {"mobile", "phone"},
                {"province", "province"}, {"city", "city"}, {"head_img", "imgUrl"}, {"ewm_img", "erwm_img"}}) {
            m.addProperty(k[0], Data.s(user, k[1]));
        }
        m.addProperty("area", Data.s(user, "car_area"));
        m.addProperty("addr", "");
        m.addProperty("is_send", "0");
        m.addProperty("add_time", now());
        data.array("huiji_members").add(m);
        return Module.ok(new JsonObject(), "申请成功");
    }

    /** A member as AdminInfo (myHuiji). */
    private static JsonObject member(JsonObject m, Request r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "true_name", "sex", "mobile", "addr", "area", "province", "city"}) {
            o.addProperty(k, Data.s(m, k));
        }
        o.addProperty("head_img_url", Data.url(Data.s(m, "head_img"), r));
        o.addProperty("ewm_img", Data.url(Data.s(m, "ewm_img"), r));
        return o;
    }

    /** The user's own 公益使者 record (HuijiInfoModel); area the district alone. */
    private static JsonObject envoy(JsonObject m, Request r) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "is_send", "addr", "province", "city", "mobile"}) {
            o.addProperty(k, Data.s(m, k));
        }
        String area = Data.s(m, "area");
        o.addProperty("area", area.substring(area.lastIndexOf('/') + 1));
        JsonObject url = new JsonObject();
        url.addProperty("url", Data.url(Data.s(m, "head_img"), r));
        o.add("url", url);
        return o;
    }

    /** The authentication of the shop the user runs (Viewauthenticationinformation). */
    private Object shopInfo(String userId, Request r) {
        JsonObject shop = data.find("shop_infos", "user_id", userId);
        JsonObject a = shop == null ? null : data.find("shop_authens", "shop_id", Data.s(shop, "shop_id"));
        if (a == null) {
            return Module.fail("您的店铺还未认证");
        }
        JsonObject o = a.deepCopy();
        o.addProperty("user_id", userId);
        o.addProperty("shop_name", Data.s(data.find("shops", "shop_id", Data.s(shop, "shop_id")), "shop_name"));
        for (String[] k : new String[][]{{"shop_license_url", "license_img"}, {"corporate_card_url", "corporate_card_img"}}) {
            JsonObject url = new JsonObject();
            url.addProperty("url", Data.url(Data.s(a, k[1]), r));
            o.add(k[0], url);
        }
        return Module.ok(o, "");
    }

    /** The gifts whose field is value, as the goods they are (DistributorsUserodel). */
    private JsonArray gifts(String field, String value, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.array("gifts")) {
            JsonObject g = data.find("goods", "goods_id", Data.s(e.getAsJsonObject(), "goods_id"));
            if (!value.isEmpty() && Data.s(e.getAsJsonObject(), field).equals(value) && g != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Data.s(g, "goods_id"));
                o.addProperty("shop_id", Data.s(g, "shop_id"));
                o.addProperty("price", Data.s(g, "price"));
                o.addProperty("image_url", Data.url(Data.s(g, "img"), r));
                out.add(o);
            }
        }
        return out;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
