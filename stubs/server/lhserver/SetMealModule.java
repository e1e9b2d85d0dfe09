// Stand-in of the app's backend: app=QRCodeGoods act=orderConfirmData_CNPC, the order confirmation of
// one goods of a distributor's set meal (a "gifts" row with that set_meal): the goods, the user's
// addresses, its shop's way (pickup_type: the shop's distributionType, 1 delivered, 2 picked up) and,
// for picking up, the shop as company_info (its name, mobile and address from "service_shops").
// The order itself is cart/creatOrderV2 (CartModule). Other acts go on to the module chained before.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SetMealModule implements Module {
    private final Data data;
    private final Module before;

    SetMealModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("orderConfirmData_CNPC")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        JsonObject g = null;
        for (JsonElement e : data.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            if (!r.q("set_meal").isEmpty() && Data.s(gift, "set_meal").equals(r.q("set_meal"))
                    && Data.s(gift, "goods_id").equals(r.q("goods_id"))) {
                g = data.find("goods", "goods_id", r.q("goods_id"));
            }
        }
        if (g == null) {
            return Module.fail("该套餐不存在");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", Data.s(g, "goods_id"));
        item.addProperty("shop_id", Data.s(g, "shop_id"));
        item.addProperty("title", Data.s(g, "title"));
        item.addProperty("img_url", Data.url(Data.s(g, "img"), r));
        item.addProperty("price", Data.s(g, "price"));
        item.addProperty("max_discount", "0");
        JsonArray goods = new JsonArray();
        goods.add(item);
        JsonObject shop = data.find("shops", "shop_id", Data.s(g, "shop_id"));
        JsonObject place = data.find("service_shops", "shop_id", Data.s(g, "shop_id"));
        JsonObject company = new JsonObject();
        company.addProperty("contacts", shop == null ? "" : Data.s(shop, "shop_name"));
        company.addProperty("cmobile", place == null ? "" : Data.s(place, "cmobile"));
        company.addProperty("company_addr", place == null ? "" : Data.s(place, "company_area") + Data.s(place, "company_addr"));
        JsonObject info = new JsonObject();
        info.add("goodsDtl", goods);
        info.add("addrs", CartModule.addresses(data, user));
        info.add("company_info", company);
        info.addProperty("pickup_type", shop == null ? "2" : Data.s(shop, "distributionType"));
        info.addProperty("pay", Data.s(g, "price"));
        return Module.ok(info, "");
    }
}
