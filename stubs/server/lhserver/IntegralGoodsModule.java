// Stand-in of the app's backend: app=integralGoods, the gifts to exchange for points (details with
// their pictures) and the user's exchanges: an exchange takes the points and records it.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class IntegralGoodsModule implements Module {
    private final Data data;

    IntegralGoodsModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        switch (act) {
            case "integralGoodsList": {
                JsonArray goods = new JsonArray();
                for (JsonElement e : data.array("integralGoods")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("imageUrl", Data.url(Data.s(g, "imageUrl"), r));
                    goods.add(g);
                }
                return Module.ok(Rows.page(goods, r.q("p")), "");
            }
            case "integralExchangeList": {
                JsonObject user = data.auth(r);
                return user == null ? Module.loginNeeded() : Module.ok(Rows.of(data, "integral_exchanges", user), "");
            }
            case "oneIntegralGoods": {
                JsonObject g = gift(r.q("id"));
                if (g == null) {
                    return Module.fail("礼品不存在");
                }
                g.addProperty("imageUrl", Data.url(Data.s(g, "imageUrl"), r));
                JsonArray pictures = new JsonArray();
                JsonObject picture = new JsonObject();
                picture.addProperty("url", Data.s(g, "imageUrl"));
                pictures.add(picture);
                g.add("imageUrlList", pictures);
                return Module.ok(g, "");
            }
            case "integralNow":
                return exchange(r);
            default:
                return null;
        }
    }

    /** A copy of the stored gift with the id, or null. */
    private JsonObject gift(String id) {
        for (JsonElement e : data.array("integralGoods")) {
            if (Data.s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** Exchanges a gift for the user's points, sent to one of the user's addresses. */
    private JsonObject exchange(Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        JsonObject g = gift(r.q("goodsId"));
        if (g == null) {
            return Module.fail("礼品不存在");
        }
        boolean address = false;
        for (JsonElement e : Rows.of(data, "user_addrs", user)) {
            address |= Data.s(e.getAsJsonObject(), "id").equals(r.q("userAddrsId"));
        }
        if (!address) {
            return Module.fail("请设置收货地址");
        }
        int point = Integer.parseInt(Data.s(user, "point")), need = Integer.parseInt(Data.s(g, "point"));
        if (point < need) {
            return Module.fail("积分不足，无法兑换");
        }
        user.addProperty("point", String.valueOf(point - need));
        JsonObject row = new JsonObject();
        row.addProperty("user_id", Data.s(user, "id"));
        row.addProperty("title", Data.s(g, "title"));
        row.addProperty("point", Data.s(g, "point"));
        row.addProperty("add_time", java.time.LocalDateTime.now(java.time.ZoneOffset.ofHours(8)).withNano(0).toString().replace('T', ' '));
        data.array("integral_exchanges").add(row);
        return Module.ok(new JsonObject(), "兑换成功");
    }
}
