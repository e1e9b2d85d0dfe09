// Stand-in of the app's backend: app=integralGoods, the gifts to exchange for points and the
// user's exchanges.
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
            default:
                return null;
        }
    }
}
