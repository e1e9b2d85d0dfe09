// Stand-in of the app's backend: app=cart for ShoppingCartActivity (the goods pages' second cart
// screen) on the one cart store "carts": orderList (by shop, each row with a number of its own,
// "no", since the screen sends cart ids as integers), reduction, cartgoodsnum, dropCart; and the
// pickers of ConfirmOrderActivity: carDestion (the user's cars), shippingMethod (the ways goods
// reach the user) and serviceMethod (the service shop's address and phone); the VAT invoice papers
// of QualificationCertification (carinvoice, saveinvoice: "invoice_papers", one row a user, pictures
// named by list_image in the order of the parts fileName0...; none saved is refused). Other acts go on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class SecondCartModule implements Module {
    private final Data data;
    private final Module rest;

    SecondCartModule(Data data, Module rest) {
        this.data = data;
        this.rest = rest;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.matches("orderList|reduction|cartgoodsnum|dropCart|carDestion|shippingMethod|serviceMethod|carinvoice|saveinvoice")) {
            return rest.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        List<JsonObject> rows = new ArrayList<>();
        int last = 0;
        for (JsonElement e : data.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            last = Math.max(last, c.has("no") ? c.get("no").getAsInt() : 0);
            if (Data.s(c, "user_id").equals(Data.s(user, "id"))) {
                rows.add(c);
            }
        }
        for (JsonObject c : rows) {
            if (!c.has("no")) {
                c.addProperty("no", ++last);
            }
        }
        switch (act) {
            case "orderList": {
                JsonArray out = new JsonArray();
                for (JsonElement s : data.array("shops")) {
                    JsonArray lines = new JsonArray();
                    for (JsonObject c : rows) {
                        JsonObject g = data.find("goods", "goods_id", Data.s(c, "goods_id")), o = new JsonObject();
                        if (Data.s(g, "shop_id").equals(Data.s(s.getAsJsonObject(), "shop_id"))) {
                            o.addProperty("id", Data.s(c, "no"));
                            o.addProperty("goods_id", Data.s(g, "goods_id"));
                            o.addProperty("shop_id", Data.s(g, "shop_id"));
                            o.addProperty("title", Data.s(g, "title"));
                            o.addProperty("url", Data.url(Data.s(g, "img"), r));
                            o.addProperty("price", Data.s(g, "price"));
                            o.addProperty("quantity", Data.s(c, "quantity"));
                            o.addProperty("if_up", "0");
                            o.addProperty("not_sale", "0");
                            lines.add(o);
                        }
                    }
                    if (lines.size() > 0) {
                        JsonObject shop = new JsonObject();
                        shop.addProperty("shop_name", Data.s(s.getAsJsonObject(), "shop_name"));
                        shop.add("orderList", lines);
                        out.add(shop);
                    }
                }
                return Module.ok(out, "");
            }
            case "reduction":
            case "cartgoodsnum": {
                JsonObject row = null;
                for (JsonObject c : rows) {
                    row = act.equals("reduction") ? Data.s(c, "goods_id").equals(r.q("goods_id")) ? c : row
                            : Data.s(c, "no").equals(r.q("cart_id")) ? c : row;
                }
                if (row == null) {
                    return Module.fail("购物车中没有该商品");
                }
                int n = act.equals("reduction") ? row.get("quantity").getAsInt() - 1 : parse(r.q("num"));
                if (n < 1) {
                    return Module.fail("商品数量至少为1");
                }
                row.addProperty("quantity", n);
                return Module.ok(new JsonObject(), "");
            }
            case "dropCart": {
                List<String> ids = List.of(r.q("cart_id").split(",\\s*"));
                int dropped = 0;
                for (JsonObject c : rows) {
                    if (ids.contains(Data.s(c, "no"))) {
                        data.array("carts").remove(c);
                        dropped++;
                    }
                }
                return dropped == 0 ? Module.fail("请选择商品") : Module.ok(new JsonObject(), "删除成功");
            }
            case "carDestion": {
                JsonArray out = new JsonArray();
                for (JsonElement e : Rows.of(data, "user_cars", user)) {
                    JsonObject c = e.getAsJsonObject(), v = new JsonObject();
                    v.addProperty("id", Data.s(c, "car_id"));
                    v.addProperty("name", Data.s(c, "name"));
                    v.addProperty("licence", Data.s(c, "licence"));
                    v.addProperty("flagType", Data.s(c, "is_default").equals("1") ? "1" : "0");
                    out.add(v);
                }
                return Module.ok(out, "");
            }
            case "serviceMethod": {
                JsonObject shop = data.find("service_shops", "shop_id", r.q("shop_id"));
                if (shop == null) {
                    return Module.fail("该服务商不存在");
                }
                JsonObject info = new JsonObject();
                info.addProperty("shop_addr", Data.s(shop, "company_area") + Data.s(shop, "company_addr"));
                info.addProperty("shop_mobile", Data.s(shop, "ctel"));
                return Module.ok(info, "");
            }
            case "carinvoice":
            case "saveinvoice": {
                JsonObject papers = null;
                for (JsonElement e : data.array("invoice_papers")) {
                    papers = Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id")) ? e.getAsJsonObject() : papers;
                }
                if (papers == null) {
                    papers = new JsonObject();
                    papers.addProperty("user_id", Data.s(user, "id"));
                    papers.addProperty("invoice_id", String.valueOf(8000 + data.array("invoice_papers").size() + 1));
                    papers.addProperty("audit_status", "-1");
                    data.array("invoice_papers").add(papers);
                }
                if (act.equals("saveinvoice")) {
                    String[] names = r.q("list_image").split(",");
                    if (r.q("list_image").isEmpty() || names.length != r.files.size()) {
                        return Module.fail("请上传资质图片");
                    }
                    for (int i = 0; i < names.length; i++) {
                        if (!names[i].matches("business_image|certificate_image|permit_image|attorney_image") || !r.files.containsKey("fileName" + i)) {
                            return Module.fail("请上传资质图片");
                        }
                        papers.addProperty(names[i], "upload/invoice/" + Data.s(user, "id") + "_" + names[i] + ".png");
                    }
                    papers.addProperty("audit_status", "1");
                    return Module.ok(Data.s(papers, "invoice_id"), "上传成功");
                }
                JsonObject info = new JsonObject();
                int kept = 0;
                for (String k : new String[]{"business_image", "certificate_image", "permit_image", "attorney_image"}) {
                    JsonObject image = new JsonObject();
                    if (papers.has(k)) {
                        image.addProperty("url", Data.url(Data.s(papers, k), r));
                        kept++;
                    }
                    info.add(k, image);
                }
                info.addProperty("audit_status", Data.s(papers, "audit_status"));
                info.addProperty("invoice_id", Data.s(papers, "invoice_id"));
                info.addProperty("status", kept == 4 ? "1" : "0");
                // None saved yet: the refusal keeps the screen's own empty papers, whose slots pick pictures.
                return kept == 0 ? Module.fail("您还未上传资质图片") : Module.ok(info, "");
            }
            default: // shippingMethod: member0 envoy, member1 nearby service shop, member2 post, member3 city centre.
                return Module.ok(shipping(user, r), "");
        }
    }

    private JsonObject shipping(JsonObject user, Request r) {
        JsonObject info = new JsonObject(), addr = null;
        for (JsonElement e : Rows.of(data, "user_addrs", user)) {
            addr = addr == null || Data.s(e.getAsJsonObject(), "def_addr").equals("1") ? e.getAsJsonObject() : addr;
        }
        info.add("member0", none("公益使者配送", "你还没有公益使者"));
        JsonObject shop = null;
        for (JsonElement e : data.array("service_shops")) {
            shop = shop == null ? e.getAsJsonObject() : shop;
        }
        if (shop == null) {
            info.add("member1", none("附近联盟商", "你附近没有联盟服务商"));
        } else {
            JsonObject m = member("附近联盟商", Data.s(shop, "shop_id"), Data.s(shop, "shop_name").isEmpty()
                    ? Data.s(data.find("shops", "shop_id", Data.s(shop, "shop_id")), "shop_name") : Data.s(shop, "shop_name"),
                    Data.s(shop, "ctel"), Data.s(shop, "company_area") + Data.s(shop, "company_addr"));
            m.addProperty("shop_type", "0");
            m.addProperty("shop_area", Data.s(m, "addr"));
            info.add("member1", m);
        }
        info.add("member2", addr == null || !r.q("if_show").equals("1") ? none("物流配送", "你还没有添加收货地址")
                : member("物流配送", Data.s(addr, "id"), Data.s(addr, "name"), Data.s(addr, "tel"),
                Data.s(addr, "province") + Data.s(addr, "city") + Data.s(addr, "district") + Data.s(addr, "addr")));
        info.add("member3", none("地市级中心", "你所在区域还未有地市级中心"));
        for (String m : new String[]{"member0", "member1", "member2", "member3"}) {
            info.getAsJsonObject(m).addProperty("car_id", r.q("car_id"));
        }
        return info;
    }

    private static JsonObject member(String kind, String id, String name, String mobile, String addr) {
        JsonObject m = new JsonObject();
        m.addProperty("if_null", "1");
        m.addProperty("name_type", kind);
        m.addProperty("id", id);
        m.addProperty("name", name);
        m.addProperty("mobile", mobile);
        m.addProperty("addr", addr);
        m.addProperty("infos", "");
        return m;
    }

    private static JsonObject none(String kind, String why) {
        JsonObject m = member(kind, "", "", "", "");
        m.addProperty("if_null", "0");
        m.addProperty("infos", why);
        return m;
    }

    private static int parse(String n) {
        try {
            return Integer.parseInt(n.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
