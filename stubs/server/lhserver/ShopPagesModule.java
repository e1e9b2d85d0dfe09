// Stand-in of the app's backend: the mall's web pages (phoneweb/market/ for the shop tab,
// phoneweb/welfareMall/goodsIndex.html and goodsList.html?cat_2nd=<attribute id>), listing the
// goods by shop with the goGoodsDetail links the app's WebViews open as goods pages.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ShopPagesModule implements Module {
    private final Data data;

    ShopPagesModule(Data data) {
        this.data = data;
    }

    /** act is the page's path. */
    @Override
    public Object handle(String act, Request r) {
        String cat = act.endsWith("/welfareMall/goodsList.html") ? r.q("cat_2nd") : null;
        if (!act.endsWith("/phoneweb/market/") && !act.endsWith("/welfareMall/goodsIndex.html") && cat == null) {
            return null;
        }
        JsonObject extras = data.root.getAsJsonObject("goods_extra");
        StringBuilder html = new StringBuilder();
        for (JsonElement s : data.array("shops")) {
            JsonObject shop = s.getAsJsonObject();
            StringBuilder rows = new StringBuilder();
            for (JsonElement e : data.array("goods")) {
                JsonObject g = e.getAsJsonObject(), x = extras.getAsJsonObject(Data.s(g, "goods_id"));
                if (Data.s(g, "shop_id").equals(Data.s(shop, "shop_id"))
                        && (cat == null || x != null && Data.s(x, "attribute_id").equals(cat))) {
                    rows.append("<li><a href=\"goGoodsDetail?goods_id=").append(Data.s(g, "goods_id")).append("&shop_id=")
                            .append(Data.s(g, "shop_id")).append("&price=").append(Data.s(g, "price")).append("\"><img src=\"")
                            .append(Data.url(Data.s(g, "img"), r)).append("\" width=\"80\">").append(Data.s(g, "title"))
                            .append(" ¥").append(Data.s(g, "price")).append("</a></li>");
                }
            }
            if (rows.length() > 0) {
                html.append("<h3>").append(Data.s(shop, "shop_name")).append("</h3><ul>").append(rows).append("</ul>");
            }
        }
        return Module.html("商城", html.toString());
    }
}
