// Stand-in of the app's backend: app=goods, the mall's goods ("goods", with "goods_extra" by id),
// their comments ("goods_comments", package comments by promotion_id), shops ("shops" and
// "shop_infos", whose user_id is the shop's keeper), brands and attributes.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GoodsModule implements Module {
    private final Data data;

    GoodsModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        switch (act) {
            case "comList":
                return goods(r.q("goods_id")) == null ? Module.fail("商品不存在")
                        : Module.ok(Rows.page(comments("goods_id", r.q("goods_id"), r), r.q("page")), "");
            case "promcomList":
                return Module.ok(comments("promotion_id", r.q("promotion_id"), r), "");
            case "goodsIntroByGoodsId": {
                JsonObject g = goods(r.q("id"));
                if (g == null) {
                    return Module.fail("商品不存在");
                }
                JsonArray pics = new JsonArray();
                for (JsonElement e : extra(g).getAsJsonArray("pics")) {
                    pics.add(Data.url(e.getAsString(), r));
                }
                JsonObject info = new JsonObject();
                info.add("goodsIntro", pics);
                return Module.ok(info, "");
            }
            case "Brandattribute": {
                JsonObject info = new JsonObject();
                info.add("brand", data.array("goods_brands"));
                info.add("attribute", data.array("goods_attributes"));
                return Module.ok(info, "");
            }
            case "goodsListByShopId1":
                return Module.ok(list(r), "");
            case "ShopInfoByShopId": {
                JsonObject shop = data.find("shops", "shop_id", r.q("shopId")), info = data.find("shop_infos", "shop_id", r.q("shopId"));
                if (shop == null) {
                    return Module.fail("店铺不存在");
                }
                info = info == null ? new JsonObject() : info.deepCopy();
                info.remove("user_id");
                info.addProperty("shop_name", Data.s(shop, "shop_name"));
                info.addProperty("imageUrl", Data.url(Data.s(info, "imageUrl"), r));
                return Module.ok(info, "");
            }
            case "shopComCount":
            case "shopComList": {
                JsonObject user = data.auth(r);
                if (user == null) {
                    return Module.loginNeeded();
                }
                JsonObject shop = data.find("shop_infos", "user_id", Data.s(user, "id"));
                if (shop == null) {
                    return Module.fail("您还不是服务商");
                }
                if (act.equals("shopComList")) {
                    return Module.ok(Rows.page(comments("shop_id", Data.s(shop, "shop_id"), r), r.q("page")), "");
                }
                JsonObject rates = rates(comments("shop_id", Data.s(shop, "shop_id"), null)), info = new JsonObject();
                String[] keys = {"amount", "good", "neutral", "bad", "rate_pic"};
                for (int i = 0; i < keys.length; i++) {
                    info.addProperty("num" + (i + 1), Data.s(rates, keys[i]));
                }
                return Module.ok(info, "");
            }
            default:
                return null;
        }
    }

    /** A shop's goods (all shops' when shopId is empty), by keyword, brand, attribute, recommend; sorted by price or sales ("1" high first, "2" low first). */
    private JsonArray list(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.array("goods")) {
            JsonObject g = e.getAsJsonObject(), x = extra(g);
            if ((r.q("shopId").isEmpty() || Data.s(g, "shop_id").equals(r.q("shopId")))
                    && Data.s(g, "title").contains(r.q("keyword"))
                    && (r.q("brand").isEmpty() || Data.s(x, "brand_id").equals(r.q("brand")))
                    && (r.q("attribute").isEmpty() || Data.s(x, "attribute_id").equals(r.q("attribute")))
                    && (r.q("recommend").isEmpty() || Data.s(x, "recommend").equals(r.q("recommend")))) {
                rows.add(g);
            }
        }
        String key = r.q("price").isEmpty() ? "salesVolume" : "price", way = r.q(key);
        if (!way.isEmpty()) {
            Comparator<JsonObject> by = Comparator.comparing(g -> new BigDecimal(Data.s(g, key)));
            rows.sort(way.equals("1") ? by.reversed() : by);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) {
            out.add(commodity(g, r));
        }
        return out;
    }

    /** The goods as the app reads it (Commodity), with the user's cart row and the comment counts. */
    JsonObject commodity(JsonObject g, Request r) {
        JsonObject c = new JsonObject(), x = extra(g), cart = cartRow(r, Data.s(g, "goods_id"));
        JsonObject rates = rates(comments("goods_id", Data.s(g, "goods_id"), null));
        JsonArray pics = new JsonArray();
        for (JsonElement e : x.getAsJsonArray("pics")) {
            pics.add(Data.url(e.getAsString(), r));
        }
        c.addProperty("id", Data.s(g, "goods_id"));
        c.addProperty("shop_id", Data.s(g, "shop_id"));
        c.addProperty("cart_id", cart == null ? "" : Data.s(cart, "id"));
        c.addProperty("quantity", cart == null ? "0" : Data.s(cart, "quantity"));
        c.addProperty("imageUrl", Data.url(Data.s(g, "img"), r));
        c.add("imageUrlList", pics);
        c.addProperty("title", Data.s(g, "title"));
        c.addProperty("brief", Data.s(x, "brief"));
        c.addProperty("intro", r.base + "phone.php?app=cart&act=goodsDetails&goods_id=" + Data.s(g, "goods_id"));
        c.addProperty("price", Data.s(g, "price"));
        c.addProperty("salesVolume", Data.s(g, "salesVolume"));
        c.addProperty("salesProVolume", Data.s(g, "salesVolume"));
        c.addProperty("rates_num", Data.s(rates, "amount"));
        c.addProperty("scores_num", Data.s(rates, "scores_num"));
        c.addProperty("max_discount", "0");
        c.addProperty("isPackage", "0");
        c.addProperty("not_sale", "0");
        return c;
    }

    /**
     * The comments whose key is value (ShopComment), newest first; with a request, only those of
     * its result (good/neutral/bad), with pictures when rate_pic is 1, and of the tag msg.
     */
    JsonArray comments(String key, String value, Request r) {
        JsonArray out = new JsonArray();
        JsonArray all = data.array("goods_comments");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i).getAsJsonObject();
            String of = key.equals("shop_id") ? Data.s(goods(Data.s(c, "goods_id")), "shop_id") : Data.s(c, key);
            if (value.isEmpty() || !of.equals(value) || r != null && (!r.q("result").isEmpty() && !r.q("result").equals(result(c))
                    || r.q("rate_pic").equals("1") && c.getAsJsonArray("pics").size() == 0
                    || !r.q("msg").isEmpty() && !r.q("msg").equals(Data.s(c, "tag")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String k : new String[]{"username", "content", "add_time", "trade_time", "tag"}) {
                row.addProperty(k, Data.s(c, k));
            }
            row.addProperty("img_url", r == null ? Data.s(c, "img_url") : Data.url(Data.s(c, "img_url"), r));
            row.addProperty("goods_title", Data.s(goods(Data.s(c, "goods_id")), "title"));
            row.addProperty("goods_desc_score", Data.s(c, "score"));
            JsonArray pics = new JsonArray();
            for (JsonElement p : c.getAsJsonArray("pics")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("url", r == null ? p.getAsString() : Data.url(p.getAsString(), r));
                pic.addProperty("imgurl", pic.get("url").getAsString());
                pics.add(pic);
            }
            row.add("rate_pic", pics);
            out.add(row);
        }
        return out;
    }

    private static String result(JsonObject c) {
        int score = Integer.parseInt(Data.s(c, "score").isEmpty() ? "0" : Data.s(c, "score"));
        return score >= 4 ? "good" : score == 3 ? "neutral" : "bad";
    }

    /** Counts of comments (Rates) and the good share in percent as scores_num. */
    static JsonObject rates(JsonArray comments) {
        int good = 0, neutral = 0, bad = 0, pic = 0;
        for (JsonElement e : comments) {
            JsonObject c = e.getAsJsonObject();
            int score = Integer.parseInt(Data.s(c, "goods_desc_score"));
            good += score >= 4 ? 1 : 0;
            neutral += score == 3 ? 1 : 0;
            bad += score <= 2 ? 1 : 0;
            pic += c.getAsJsonArray("rate_pic").size() > 0 ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("amount", String.valueOf(comments.size()));
        o.addProperty("good", String.valueOf(good));
        o.addProperty("neutral", String.valueOf(neutral));
        o.addProperty("bad", String.valueOf(bad));
        o.addProperty("rate_pic", String.valueOf(pic));
        o.addProperty("scores_num", String.valueOf(comments.size() == 0 ? 100 : good * 100 / comments.size()));
        return o;
    }

    /** The distinct tags of comments. */
    static JsonArray tags(JsonArray comments) {
        JsonArray out = new JsonArray();
        for (JsonElement e : comments) {
            JsonElement tag = e.getAsJsonObject().get("tag");
            if (!tag.getAsString().isEmpty() && !out.contains(tag)) {
                out.add(tag);
            }
        }
        return out;
    }

    /** The logged-in user's cart row of a goods (CartModule's "carts"), or null. */
    JsonObject cartRow(Request r, String goodsId) {
        JsonObject user = data.auth(r);
        for (JsonElement e : data.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (user != null && Data.s(c, "user_id").equals(Data.s(user, "id")) && Data.s(c, "goods_id").equals(goodsId)) {
                return c;
            }
        }
        return null;
    }

    /** The total quantity in the logged-in user's cart. */
    String cartNum(Request r) {
        JsonObject user = data.auth(r);
        int n = 0;
        for (JsonElement e : data.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            n += user != null && Data.s(c, "user_id").equals(Data.s(user, "id")) ? c.get("quantity").getAsInt() : 0;
        }
        return String.valueOf(n);
    }

    JsonObject goods(String id) {
        return data.find("goods", "goods_id", id);
    }

    private JsonObject extra(JsonObject g) {
        JsonObject x = data.root.getAsJsonObject("goods_extra").getAsJsonObject(Data.s(g, "goods_id"));
        if (x == null) {
            x = new JsonObject();
            x.add("pics", new JsonArray());
            x.getAsJsonArray("pics").add(Data.s(g, "img"));
        }
        return x;
    }
}
