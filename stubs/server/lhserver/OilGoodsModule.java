// Stand-in of the app's backend: engine oil bought with a maintenance voucher. phoneweb/market/oils.html
// lists the shops selling oils ("engine_oils" by shop_id; names from "shops", addresses from
// "service_shops") with the shop_id links SteamRepairList opens as NewOilListActivity; market/oilInfo.html
// lists a shop's oils with the goods_id links NewOilListActivity opens as NewOilDetailsActivity; app=oil1
// good is an oil with its add-on, and doPay checks the voucher (ticket_id: the user's maintenance voucher,
// type "3" in status "3") and the amount against the stored prices and red packets, and stores the
// order unpaid in "oil_orders" (paid through payment/doAliPay, which never ends paid); app=oil hikeList
// lists a shop's oils by brand; oil1 filtrateList and particularFiltrate narrow them by brand, kind,
// viscosity, level, capacity and specialty. Others go on.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class OilGoodsModule implements Module {
    private final Data data;
    private final String app;
    private final Module before;

    OilGoodsModule(Data data, String app, Module before) {
        this.data = data;
        this.app = app;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app.equals("phoneweb") ? act.matches(".*/phoneweb/market/(oils|oilInfo)\\.html") ? act.replaceAll(".*/", "") : ""
                : app + "/" + act;
        if (!key.matches("oils.html|oilInfo.html|oil1/(good|doPay|filtrateList|particularFiltrate)|oil/hikeList")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return key.endsWith(".html") ? Module.html("提示", "<p>请先登录</p>") : Module.loginNeeded();
        }
        switch (key) {
            case "oils.html": {
                StringBuilder rows = new StringBuilder("<ul>");
                for (JsonElement e : data.array("shops")) {
                    JsonObject shop = e.getAsJsonObject(), place = data.find("service_shops", "shop_id", Data.s(shop, "shop_id"));
                    if (data.find("engine_oils", "shop_id", Data.s(shop, "shop_id")) != null && place != null) {
                        rows.append("<li><a href=\"oilShop?shop_id=").append(Data.s(shop, "shop_id")).append("&user_id=").append(Data.s(user, "id"))
                                .append("&shop_name=").append(Data.enc(Data.s(shop, "shop_name"))).append("\">").append(Data.s(shop, "shop_name"))
                                .append("</a> ").append(Data.s(place, "company_area")).append(Data.s(place, "company_addr"))
                                .append(" <a href=\"tel?call_phone=").append(Data.s(place, "ctel")).append("\">电话</a></li>");
                    }
                }
                return Module.html("机油保养", rows.append("</ul>").toString());
            }
            case "oilInfo.html": {
                JsonObject shop = data.find("shops", "shop_id", r.q("shop_id")), place = data.find("service_shops", "shop_id", r.q("shop_id"));
                if (shop == null || place == null) {
                    return Module.html("机油", "<p>该店铺不存在</p>");
                }
                String address = Data.s(place, "company_area") + Data.s(place, "company_addr");
                StringBuilder rows = new StringBuilder("<h3>").append(Data.s(shop, "shop_name")).append("</h3><p>").append(address).append("</p><ul>");
                for (JsonElement e : data.array("engine_oils")) {
                    JsonObject oil = e.getAsJsonObject();
                    if (Data.s(oil, "shop_id").equals(r.q("shop_id")) && !Data.s(oil, "title").isEmpty()) {
                        rows.append("<li><a href=\"oilGoods?shop_name=").append(Data.enc(Data.s(shop, "shop_name"))).append("&address=").append(Data.enc(address))
                                .append("&goods_id=").append(Data.s(oil, "id")).append("\">").append(Data.s(oil, "title")).append(" ")
                                .append(Data.s(oil, "sub_title")).append(" ¥").append(Data.s(oil, "price")).append("</a></li>");
                    }
                }
                return Module.html("机油", rows.append("</ul><a href=\"tel?call_phone=").append(Data.s(place, "ctel")).append("\">电话</a>").toString());
            }
            case "oil1/good": {
                JsonObject oil = data.find("engine_oils", "id", r.q("good_id"));
                if (oil == null || !Data.s(oil, "shop_id").equals(r.q("shop_id")) || Data.s(oil, "title").isEmpty()) {
                    return Module.fail("该商品不存在");
                }
                JsonObject info = oil.deepCopy();
                info.addProperty("image_url", Data.url(Data.s(oil, "image_url"), r));
                JsonArray pictures = new JsonArray();
                JsonObject picture = new JsonObject();
                picture.addProperty("url", Data.s(info, "image_url"));
                pictures.add(picture);
                info.add("list_url", pictures);
                JsonObject hike = data.find("engine_oils", "id", Data.s(oil, "hike_id"));
                if (hike != null) {
                    info.addProperty("hike_type", Data.s(hike, "sub_title"));
                    info.addProperty("hike_name", Data.s(hike, "name"));
                    info.addProperty("hike_image", Data.url(Data.s(hike, "image_url"), r));
                    info.addProperty("hike", Data.s(hike, "price"));
                    info.addProperty("hike_max_discount", Data.s(hike, "max_discount"));
                    info.addProperty("hike_tag", Data.s(hike, "tag"));
                }
                return Module.ok(info, "");
            }
            case "oil/hikeList": { // the shop's oils ("" every shop) by brand, each with its add-on
                JsonArray brands = new JsonArray();
                for (JsonElement e : data.array("engine_oils")) {
                    JsonObject oil = e.getAsJsonObject(), hike = data.find("engine_oils", "id", Data.s(oil, "hike_id")), brand = null;
                    if (Data.s(oil, "title").isEmpty() || !r.q("shop_id").isEmpty() && !r.q("shop_id").equals(Data.s(oil, "shop_id"))) {
                        continue;
                    }
                    for (JsonElement b : brands) {
                        brand = Data.s(b.getAsJsonObject(), "name").equals(Data.s(oil, "brand")) ? b.getAsJsonObject() : brand;
                    }
                    if (brand == null) {
                        brand = new JsonObject();
                        brand.addProperty("name", Data.s(oil, "brand"));
                        brand.addProperty("is_select", brands.size() == 0 ? "1" : "0");
                        brand.add("list", new JsonArray());
                        brands.add(brand);
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_id", Data.s(oil, "id"));
                    row.addProperty("image", Data.url(Data.s(oil, "image_url"), r));
                    row.addProperty("name", Data.s(oil, "title"));
                    for (String f : new String[]{"viscosity", "capacity", "price", "market_price"}) {
                        row.addProperty(f, Data.s(oil, f));
                    }
                    row.addProperty("type", Data.s(oil, "sub_title"));
                    row.addProperty("hike_judge", hike == null ? "0" : "1");
                    row.addProperty("hike_id", hike == null ? "" : Data.s(hike, "id"));
                    row.addProperty("hike_name", hike == null ? "" : Data.s(hike, "name"));
                    row.addProperty("hike", hike == null ? "0" : Data.s(hike, "price"));
                    row.addProperty("is_sele", "0");
                    brand.getAsJsonArray("list").add(row);
                }
                return Module.ok(brands, brands.size() == 0 ? "暂无机油" : "");
            }
            case "oil1/filtrateList": { // per level, the values the shop's oils have
                JsonArray levels = new JsonArray();
                for (int i = 0; i < LEVELS.length; i++) {
                    JsonObject level = new JsonObject();
                    level.addProperty("key", LEVELS[i]);
                    level.addProperty("name", LEVEL_NAMES[i]);
                    level.add("type", values(r, i, 0));
                    levels.add(level);
                }
                return Module.ok(levels, "");
            }
            case "oil1/particularFiltrate": {
                // With ticket_id (a level picked): the next level's values among the matching oils;
                // with state (the popup confirmed): the matching oils themselves.
                if (!r.params.containsKey("state")) {
                    int next = 0;
                    while (next < LEVELS.length && !r.q(LEVELS[next]).isEmpty()) {
                        next++;
                    }
                    JsonObject info = new JsonObject();
                    info.add("name", next < LEVELS.length ? values(r, next, next) : new JsonArray());
                    return Module.ok(info, "");
                }
                JsonArray rows = new JsonArray();
                for (JsonObject oil : matching(r, LEVELS.length)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_id", Data.s(oil, "id"));
                    row.addProperty("title", Data.s(oil, "title"));
                    row.addProperty("name", Data.s(oil, "title"));
                    row.addProperty("image", Data.url(Data.s(oil, "image_url"), r));
                    for (String f : new String[]{"viscosity", "capacity", "price", "market_price", "hike_id"}) {
                        row.addProperty(f, Data.s(oil, f));
                    }
                    rows.add(row);
                }
                return Module.ok(rows, rows.size() == 0 ? "暂无符合条件的机油" : "");
            }
            default: // oil1/doPay
                return doPay(user, r);
        }
    }

    /** The filter levels: the request's part and the stored field of each. */
    private static final String[] LEVELS = {"brand", "type", "viscosity", "level", "capacity", "special"};
    private static final String[] FIELDS = {"brand", "kind", "viscosity", "level", "capacity", "special"};
    private static final String[] LEVEL_NAMES = {"品牌", "类型", "粘度", "级别", "容量", "特性"};

    /** The shop's oils matching the request's first depth levels. */
    private List<JsonObject> matching(Request r, int depth) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.array("engine_oils")) {
            JsonObject oil = e.getAsJsonObject();
            boolean fits = !Data.s(oil, "title").isEmpty() && (r.q("shop_id").isEmpty() || r.q("shop_id").equals(Data.s(oil, "shop_id")));
            for (int i = 0; i < depth && fits; i++) {
                fits = r.q(LEVELS[i]).isEmpty() || r.q(LEVELS[i]).equals(Data.s(oil, FIELDS[i]));
            }
            if (fits) {
                out.add(oil);
            }
        }
        return out;
    }

    /** The distinct values of level i among the oils matching the first depth levels. */
    private JsonArray values(Request r, int i, int depth) {
        JsonArray out = new JsonArray();
        for (JsonObject oil : matching(r, depth)) {
            JsonPrimitive v = new JsonPrimitive(Data.s(oil, FIELDS[i]));
            if (!v.getAsString().isEmpty() && !out.contains(v)) {
                out.add(v);
            }
        }
        return out;
    }

    private Object doPay(JsonObject user, Request r) {
        String uid = Data.s(user, "id");
        JsonObject voucher = data.find("vouchers", "id", r.q("ticket_id"));
        if (voucher == null || !Data.s(voucher, "user_id").equals(uid) || !Data.s(voucher, "type").equals("3")
                || !Data.s(voucher, "status").equals("3")) {
            return Module.fail("该保养券不可用");
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonArray items;
        try {
            items = new Gson().fromJson(r.q("json"), JsonArray.class);
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject(), oil = data.find("engine_oils", "id", Data.s(item, "id"));
                int n = Integer.parseInt(Data.s(item, "quantity"));
                if (oil == null || !Data.s(oil, "shop_id").equals(Data.s(item, "shop_id")) || n < 1) {
                    return Module.fail("该商品不存在");
                }
                total = total.add(new BigDecimal(Data.s(oil, "price")).multiply(BigDecimal.valueOf(n)));
            }
        } catch (RuntimeException e) {
            return Module.fail("订单信息有误");
        }
        // Red packets (满减, comma-separated ids in manJianString) off the total, never below zero.
        BigDecimal due = total;
        for (String id : r.q("manJianString").split(",")) {
            JsonObject c = id.isEmpty() ? null : data.find("coupons", "id", id);
            if (!id.isEmpty() && (c == null || !Data.s(c, "user_id").equals(uid) || !Data.s(c, "use_state").equals("0")
                    || new BigDecimal(Data.s(c, "full_amount")).compareTo(total) > 0)) {
                return Module.fail("红包不可用");
            }
            due = c == null ? due : due.subtract(new BigDecimal(Data.s(c, "amount"))).max(BigDecimal.ZERO);
        }
        try {
            if (items.size() == 0 || new BigDecimal(r.q("amount")).compareTo(total) != 0) {
                return Module.fail("订单金额有误");
            }
        } catch (NumberFormatException e) {
            return Module.fail("订单金额有误");
        }
        for (String id : r.q("manJianString").split(",")) {
            if (!id.isEmpty()) {
                data.find("coupons", "id", id).addProperty("use_state", "1");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("tradesn", String.format("YH%s%06d", uid, data.array("oil_orders").size() + 1));
        o.addProperty("ticket_id", r.q("ticket_id"));
        o.add("goods", items);
        o.addProperty("moneyTotal", total.setScale(2).toPlainString());
        o.addProperty("moneyCash", due.setScale(2).toPlainString());
        o.addProperty("status", due.signum() == 0 ? "1" : "0");
        data.array("oil_orders").add(o);
        JsonObject info = new JsonObject();
        info.addProperty("tradesn", Data.s(o, "tradesn"));
        info.addProperty("amount", Data.s(o, "moneyCash"));
        return Module.ok(info, "下单成功");
    }
}
