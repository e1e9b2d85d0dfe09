// Stand-in of the app's backend: the shops' web pages: phoneweb/market/store.html (the service shops,
// nearest first from lat/lng, in city when given, each with the pick link MoreSteamRepairList cuts
// apart and a "go" link for the way there), phoneweb/market/doubleitem.html (the packages, each with
// its QRCodeGoods_id link) and phoneweb/shop/<id>.html (the shop page shopInfo's shop_url names).
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StorePagesModule implements Module {
    private final Data data;
    private final Module rest;

    StorePagesModule(Data data, Module rest) {
        this.data = data;
        this.rest = rest;
    }

    /** act is the page's path. */
    @Override
    public Object handle(String act, Request r) {
        if (act.endsWith("/market/store.html")) {
            return store(r);
        }
        if (act.endsWith("/market/doubleitem.html")) {
            StringBuilder b = new StringBuilder("<ul>");
            for (JsonElement e : data.array("goods_packages")) {
                JsonObject p = e.getAsJsonObject();
                b.append("<li><a href=\"QRCodeGoods_id=").append(Data.s(p, "id")).append("\"><img src=\"")
                        .append(Data.url(Data.s(p, "img"), r)).append("\" width=\"60\">").append(Data.s(p, "name")).append(" ¥")
                        .append(Data.s(p, "amount")).append("</a> ").append(Data.s(p, "intro")).append("</li>");
            }
            return Module.html("请选择套餐", b.append("</ul>").toString());
        }
        if (act.matches(".*/phoneweb/shop/\\d+\\.html")) {
            String id = act.replaceAll(".*/(\\d+)\\.html", "$1");
            JsonObject shop = data.find("shops", "shop_id", id), at = data.find("service_shops", "shop_id", id), info = data.find("shop_infos", "shop_id", id);
            String name = Data.s(shop, "shop_name").isEmpty() ? Data.s(at, "shop_name") : Data.s(shop, "shop_name");
            if (name.isEmpty()) {
                return Module.html("店铺不存在", "<p>店铺不存在</p>");
            }
            return Module.html(name, "<h3>" + name + "</h3><p>" + Data.s(at, "company_area")
                    + Data.s(at, "company_addr") + " 距离：" + r.q("distance") + "</p><p>电话：" + Data.s(at, "ctel") + Data.s(info, "ctel")
                    + "</p><p>营业时间：" + Data.s(at, "shop_hours_start") + "-" + Data.s(at, "shop_hours_stop") + "</p><p>服务："
                    + Data.s(at, "services") + Data.s(info, "scope") + "</p><p>" + Data.s(at, "shop_descript") + Data.s(info, "shop_descript") + "</p>");
        }
        return rest.handle(act, r);
    }

    private String store(Request r) {
        double lat = Data.number(r.q("lat")), lng = Data.number(r.q("lng"));
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = e.getAsJsonObject();
            if (r.q("city").isEmpty() || Data.s(s, "city").equals(r.q("city"))) {
                shops.add(s);
            }
        }
        shops.sort(Comparator.comparingDouble(s -> km(lat, lng, s)));
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject s : shops) {
            String name = Data.s(s, "shop_name").isEmpty() ? Data.s(data.find("shops", "shop_id", Data.s(s, "shop_id")), "shop_name") : Data.s(s, "shop_name");
            String addr = Data.s(s, "company_area") + Data.s(s, "company_addr");
            String distance = String.format("%.2f", km(lat, lng, s));
            b.append("<li><a href=\"pick?shop_id=").append(Data.s(s, "shop_id")).append("&shop_name=").append(Data.enc(name))
                    .append("&shop_logo=").append(Data.enc(Data.url(Data.s(s, "shop_logo"), r))).append("&addr=").append(Data.enc(addr))
                    .append("&lat=").append(Data.s(s, "lat")).append("&lng=").append(Data.s(s, "lng")).append("&ctel=")
                    .append(Data.s(s, "ctel")).append("&distance=").append(distance).append("&score=").append(Data.s(s, "praiseRate"))
                    .append("&city=").append(Data.enc(Data.s(s, "city"))).append("\">").append(name).append("</a> ").append(addr).append(" ")
                    .append(distance).append("km <a href=\"go?shop_addr=").append(Data.enc(addr)).append("&city=").append(Data.enc(Data.s(s, "city")))
                    .append("&shop_name=").append(Data.enc(name)).append("&lat=").append(Data.s(s, "lat")).append("&lng=").append(Data.s(s, "lng"))
                    .append("\">导航</a></li>");
        }
        return Module.html("选择门店", b.append("</ul>").toString());
    }

    /** The distance in km from (lat, lng) to the shop; 0 without a position. */
    private static double km(double lat, double lng, JsonObject s) {
        return lat == 0 && lng == 0 ? 0 : MywalletModule.km(lat, lng, Data.number(Data.s(s, "lat")), Data.number(Data.s(s, "lng")));
    }
}
