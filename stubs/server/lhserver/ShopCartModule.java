// Stand-in of the app's backend: the cart calls of the goods and shop screens (app=cart: addCart,
// shoppingCart, goodsMore) on CartModule's "carts"; other acts go on to the next cart module.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShopCartModule implements Module {
    private final Data data;
    private final GoodsModule goods;
    private final Module next;
    private int made;

    ShopCartModule(Data data, GoodsModule goods, Module next) {
        this.data = data;
        this.goods = goods;
        this.next = next;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("addCart") && !act.equals("shoppingCart") && !act.equals("goodsMore")) {
            return next.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("goodsMore")) {
            JsonArray out = new JsonArray();
            try {
                for (JsonElement e : new Gson().fromJson(r.q("json"), JsonArray.class)) {
                    JsonObject g = goods.goods(Data.s(e.getAsJsonObject(), "id")), row = new JsonObject();
                    if (g == null) {
                        return Module.fail("商品不存在");
                    }
                    row.addProperty("url", Data.url(Data.s(g, "img"), r));
                    row.addProperty("title", Data.s(g, "title"));
                    row.addProperty("price", Data.s(g, "price"));
                    row.addProperty("quantity", Data.s(e.getAsJsonObject(), "quantity"));
                    row.addProperty("weight", "");
                    out.add(row);
                }
            } catch (RuntimeException e) {
                return Module.fail("商品清单有误");
            }
            return Module.ok(out, "");
        }
        JsonObject g = goods.goods(r.q("goods_id"));
        if (g == null) {
            return Module.fail("商品不存在");
        }
        JsonObject row = goods.cartRow(r, Data.s(g, "goods_id"));
        boolean add = act.equals("addCart") || r.q("type").equals("add");
        if (row == null && add) {
            row = new JsonObject();
            row.addProperty("id", "s" + (++made));
            row.addProperty("user_id", Data.s(user, "id"));
            row.addProperty("goods_id", Data.s(g, "goods_id"));
            row.addProperty("quantity", 0);
            row.addProperty("selected", "0");
            data.array("carts").add(row);
        }
        int n = row == null ? 0 : row.get("quantity").getAsInt() + (add ? 1 : -1);
        if (row != null && n <= 0) {
            data.array("carts").remove(row);
        } else if (row != null) {
            row.addProperty("quantity", n);
        }
        JsonObject info = new JsonObject();
        info.addProperty("quantity", String.valueOf(Math.max(n, 0)));
        info.addProperty("cart_id", n > 0 ? Data.s(row, "id") : "");
        return Module.ok(info, act.equals("addCart") ? "已加入购物车" : "");
    }
}
