// Stand-in of the app's backend: app=package, a goods' details with its packages, and the
// packages ("goods_packages": goods and gifts at one price) with their comments and detail page.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class PackageModule implements Module {
    private final Data data;
    private final GoodsModule goods;

    PackageModule(Data data, GoodsModule goods) {
        this.data = data;
        this.goods = goods;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("goodsIntro")) {
            JsonObject g = goods.goods(r.q("id"));
            if (g == null) {
                return Module.fail("商品不存在");
            }
            JsonArray packages = new JsonArray(), comments = goods.comments("goods_id", r.q("id"), null);
            for (JsonElement e : data.array("goods_packages")) {
                for (JsonElement in : e.getAsJsonObject().getAsJsonArray("goods")) {
                    if (Data.s(in.getAsJsonObject(), "goods_id").equals(r.q("id"))) {
                        packages.add(details(e.getAsJsonObject(), r));
                    }
                }
            }
            JsonObject info = new JsonObject(), rates = GoodsModule.rates(comments);
            info.add("goodInfo", goods.commodity(g, r));
            info.add("packageList", packages);
            info.addProperty("cart_num", goods.cartNum(r));
            info.addProperty("scores_num", Data.s(rates, "scores_num"));
            rates.remove("scores_num");
            info.add("rates", rates);
            info.add("comment", GoodsModule.tags(comments));
            return Module.ok(info, "");
        }
        if (!act.equals("packageByPid") && !act.equals("packageDetail") && !act.equals("page")) {
            return null;
        }
        JsonObject p = data.find("goods_packages", "id", r.q("pid"));
        if (p == null) {
            return act.equals("page") ? "<html><body><p>套餐不存在</p></body></html>" : Module.fail("套餐不存在");
        }
        if (act.equals("packageByPid")) {
            return Module.ok(details(p, r), "");
        }
        if (act.equals("page")) {
            StringBuilder html = new StringBuilder("<img src=\"" + Data.url(Data.s(p, "img"), r) + "\" width=\"100%\"><h3>"
                    + Data.s(p, "name") + "</h3><p>" + Data.s(p, "intro") + "</p><ul>");
            for (JsonElement e : p.getAsJsonArray("goods")) {
                html.append("<li>").append(Data.s(goods.goods(Data.s(e.getAsJsonObject(), "goods_id")), "title"))
                        .append(" ×").append(Data.s(e.getAsJsonObject(), "num")).append("</li>");
            }
            return Module.html(Data.s(p, "name"), html.append("</ul><p>¥").append(Data.s(p, "amount")).append("</p>").toString());
        }
        JsonObject info = new JsonObject();
        JsonArray pages = new JsonArray();
        pages.add(r.base + "phone.php?app=package&act=page&pid=" + Data.s(p, "id"));
        info.addProperty("cart_num", goods.cartNum(r));
        info.add("packageDetail", pages);
        return Module.ok(info, "");
    }

    /** A package as the app reads it (PackageDetails), goodsPrice being its goods' price added up. */
    private JsonObject details(JsonObject p, Request r) {
        JsonObject d = new JsonObject(), info = new JsonObject();
        BigDecimal price = BigDecimal.ZERO;
        JsonArray in = new JsonArray(), gifts = new JsonArray(), imgs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("goods")) {
            JsonObject g = goods.goods(Data.s(e.getAsJsonObject(), "goods_id")), row = new JsonObject();
            row.addProperty("imageUrl", Data.url(Data.s(g, "img"), r));
            row.addProperty("num", Data.s(e.getAsJsonObject(), "num"));
            in.add(row);
            price = price.add(new BigDecimal(Data.s(g, "price")).multiply(new BigDecimal(Data.s(e.getAsJsonObject(), "num"))));
        }
        for (JsonElement e : p.getAsJsonArray("gifts")) {
            JsonObject gift = e.getAsJsonObject().deepCopy();
            gift.addProperty("giftImageUrl", Data.url(Data.s(gift, "gift_pic"), r));
            gifts.add(gift);
        }
        imgs.add(Data.url(Data.s(p, "img"), r));
        for (String k : new String[]{"id", "name", "intro", "amount", "point", "salesProVolume"}) {
            info.addProperty(k, Data.s(p, k));
        }
        info.addProperty("goodsPrice", price.setScale(2).toPlainString());
        info.add("imageListUrl", imgs);
        JsonArray comments = goods.comments("promotion_id", Data.s(p, "id"), null);
        JsonObject rates = GoodsModule.rates(comments);
        rates.remove("scores_num");
        d.add("packageInfo", info);
        d.add("packageGifts", gifts);
        d.add("packageGoods", in);
        d.add("rates", rates);
        d.add("comment", GoodsModule.tags(comments));
        return d;
    }
}
