// Stand-in of the app's backend: app=cart, the goods page, each user's cart (rows in "carts":
// goods, quantity, picked for checkout), the order confirmation and the orders made from it
// (kept with the user's orders in "user_orders", unpaid until a payment channel answers, which
// none does here); a 权益券 (voucher_id, qy_voucher_id) confirms and orders its own service, free.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CartModule implements Module {
    private final Data data;
    private int next;

    CartModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("goodsDetails")) {
            return page(r);
        }
        if (!Arrays.asList("addReduceCart", "shoppingCartList", "shoppingCartDel", "cartList", "cartDel",
                "updateCartStatus", "orderConfirmNewV2", "creatOrderV2").contains(act)) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        String uid = Data.s(user, "id");
        switch (act) {
            case "addReduceCart":
                return addReduce(uid, r);
            case "shoppingCartList": {
                JsonArray rows = new JsonArray();
                int num = 0;
                BigDecimal amount = BigDecimal.ZERO;
                for (JsonObject c : rows(uid)) {
                    JsonObject g = goods(Data.s(c, "goods_id")), row = new JsonObject();
                    row.addProperty("id", Data.s(c, "id"));
                    row.addProperty("goods_id", Data.s(g, "goods_id"));
                    row.addProperty("title", Data.s(g, "title"));
                    row.addProperty("price", Data.s(g, "price"));
                    row.addProperty("quantity", Data.s(c, "quantity"));
                    rows.add(row);
                    num += c.get("quantity").getAsInt();
                    amount = amount.add(new BigDecimal(Data.s(g, "price")).multiply(new BigDecimal(Data.s(c, "quantity"))));
                }
                JsonObject info = new JsonObject();
                info.addProperty("totalNum", String.valueOf(num));
                info.addProperty("amount", amount.setScale(2).toPlainString());
                info.add("cartData", rows);
                return Module.ok(info, "");
            }
            case "shoppingCartDel":
                for (JsonObject c : rows(uid)) {
                    data.array("carts").remove(c);
                }
                return Module.ok(new JsonArray(), "购物车已清空");
            case "cartList":
                return Module.ok(byShop(uid, r), "");
            case "cartDel":
            case "updateCartStatus": {
                Set<String> picked = new HashSet<>();
                try {
                    for (JsonElement e : new Gson().fromJson(r.q(act.equals("cartDel") ? "goodsJson" : "upd"), JsonArray.class)) {
                        picked.add(Data.s(e.getAsJsonObject(), "goods_id"));
                    }
                } catch (RuntimeException e) {
                    picked.clear();
                }
                if (picked.isEmpty()) {
                    return Module.fail("请选择需要操作的商品");
                }
                for (JsonObject c : rows(uid)) {
                    boolean in = picked.contains(Data.s(c, "goods_id"));
                    if (act.equals("cartDel") && in) {
                        data.array("carts").remove(c);
                    }
                    c.addProperty("selected", in ? "1" : "0");
                }
                return Module.ok(new JsonArray(), "");
            }
            case "orderConfirmNewV2":
                return confirm(user, r);
            default:
                return create(user, r);
        }
    }

    /** One more (is_add 1) or one fewer (down to 1) of a goods in the cart; is_del 1 takes it out. */
    private JsonObject addReduce(String uid, Request r) {
        JsonObject g = goods(r.q("goods_id"));
        if (g == null) {
            return Module.fail("商品不存在");
        }
        JsonObject row = null;
        for (JsonObject c : rows(uid)) {
            if (Data.s(c, "goods_id").equals(Data.s(g, "goods_id"))) {
                row = c;
            }
        }
        if (r.q("is_del ").equals("1")) {
            if (row != null) {
                data.array("carts").remove(row);
            }
        } else if (r.q("is_add").equals("1")) {
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", "c" + (++next));
                row.addProperty("user_id", uid);
                row.addProperty("goods_id", Data.s(g, "goods_id"));
                row.addProperty("quantity", 0);
                row.addProperty("selected", "0");
                data.array("carts").add(row);
            }
            row.addProperty("quantity", row.get("quantity").getAsInt() + 1);
        } else if (row != null && row.get("quantity").getAsInt() > 1) {
            row.addProperty("quantity", row.get("quantity").getAsInt() - 1);
        }
        return Module.ok(new JsonArray(), "");
    }

    /** The user's cart by shop (CartModel), nothing picked yet. */
    private JsonArray byShop(String uid, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.array("shops")) {
            JsonObject shop = e.getAsJsonObject(), group = new JsonObject();
            JsonArray goods = new JsonArray();
            for (JsonObject c : rows(uid)) {
                JsonObject g = goods(Data.s(c, "goods_id"));
                if (Data.s(g, "shop_id").equals(Data.s(shop, "shop_id"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", Data.s(g, "goods_id"));
                    item.addProperty("title", Data.s(g, "title"));
                    item.addProperty("img", Data.url(Data.s(g, "img"), r));
                    item.addProperty("price", Data.s(g, "price"));
                    item.addProperty("quantity", Data.s(c, "quantity"));
                    item.addProperty("point_price", "0");
                    item.addProperty("waycoin_price", "0");
                    item.addProperty("goodsIsSelect", "0");
                    goods.add(item);
                }
            }
            if (goods.size() > 0) {
                for (String key : new String[]{"shop_id", "shop_name", "distributionType"}) {
                    group.addProperty(key, Data.s(shop, key));
                }
                group.addProperty("cartIsSelect", "0");
                group.add("goods_info", goods);
                out.add(group);
            }
        }
        return out;
    }

    /**
     * The goods an order is for (OrderConfirmNewModel.Goods, with img as url): goods_id names them
     * (comma-separated; the quantity in the cart, else 1); without it, the goods of the order tradesn
     * (buying again), else the cart rows picked for checkout. Null when there are none or a goods is unknown.
     */
    private JsonArray items(String uid, Request r) {
        JsonArray out = new JsonArray();
        List<String> ids = r.q("goods_id").isEmpty() ? null : Arrays.asList(r.q("goods_id").split(","));
        for (String id : ids == null ? List.<String>of() : ids) {
            if (goods(id) == null) {
                return null;
            }
            String quantity = "1";
            for (JsonObject c : rows(uid)) {
                if (Data.s(c, "goods_id").equals(id)) {
                    quantity = Data.s(c, "quantity");
                }
            }
            out.add(item(goods(id), quantity));
        }
        // Buying again (tradesn, no goods_id): the goods of that order of the user, as many as then.
        for (JsonElement e : ids == null && !r.q("tradesn").isEmpty() ? data.array("user_orders") : new JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (Data.s(o, "user_id").equals(uid) && Data.s(o, "trade_sn").equals(r.q("tradesn"))) {
                for (JsonElement l : o.getAsJsonArray("orderList")) {
                    JsonObject g = goods(Data.s(l.getAsJsonObject(), "goods_id"));
                    if (g != null) {
                        out.add(item(g, Data.s(l.getAsJsonObject(), "num")));
                    }
                }
                return out.size() == 0 ? null : out;
            }
        }
        for (JsonObject c : ids == null ? rows(uid) : List.<JsonObject>of()) {
            if (Data.s(c, "selected").equals("1")) {
                out.add(item(goods(Data.s(c, "goods_id")), Data.s(c, "quantity")));
            }
        }
        return out.size() == 0 ? null : out;
    }

    /** The user's unused 权益券 (a voucher of type "10") of that id, else null. */
    private JsonObject quan(String uid, String id) {
        JsonObject v = data.find("vouchers", "id", id);
        return v != null && Data.s(v, "user_id").equals(uid) && Data.s(v, "type").equals("10") && Data.s(v, "status").equals("1") ? v : null;
    }

    /** The service a 权益券 stands for: one item of its title, its material (quanyi_type "0", its num) included, at no charge. */
    private static JsonArray service(JsonObject v) {
        JsonObject item = item(new JsonObject(), "1"), material = new JsonObject();
        item.addProperty("title", Data.s(v, "title"));
        item.addProperty("price", "0.00");
        material.addProperty("materiel_name", Data.s(v, "title"));
        material.addProperty("img_url", "");
        material.addProperty("price", "0.00");
        material.addProperty("num", Data.s(v, "num"));
        material.addProperty("quanyi_type", "0");
        item.getAsJsonArray("includes").add(material);
        JsonArray items = new JsonArray();
        items.add(item);
        return items;
    }

    static JsonObject item(JsonObject g, String quantity) {
        JsonObject item = new JsonObject();
        item.addProperty("id", Data.s(g, "goods_id"));
        item.addProperty("shop_id", Data.s(g, "shop_id"));
        item.addProperty("title", Data.s(g, "title"));
        item.addProperty("url", Data.s(g, "img"));
        item.addProperty("price", Data.s(g, "price"));
        item.addProperty("quantity", quantity);
        item.addProperty("max_discount", "0");
        item.add("includes", new JsonArray());
        return item;
    }

    private static BigDecimal amount(JsonArray items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            sum = sum.add(new BigDecimal(Data.s(i, "price")).multiply(new BigDecimal(Data.s(i, "quantity"))));
        }
        return sum.setScale(2);
    }

    /** "1" (delivered: an address is needed) when any goods' shop delivers, else the first shop's way. */
    private String distribution(JsonArray items) {
        String way = "";
        for (JsonElement e : items) {
            String w = Data.s(shop(Data.s(e.getAsJsonObject(), "shop_id")), "distributionType");
            way = way.isEmpty() || w.equals("1") ? w : way;
        }
        return way;
    }

    private JsonObject confirm(JsonObject user, Request r) {
        JsonObject quan = quan(Data.s(user, "id"), r.q("goods_id").isEmpty() ? r.q("voucher_id") : "");
        JsonArray items = quan == null ? items(Data.s(user, "id"), r) : service(quan);
        if (items == null) {
            return Module.fail("请选择商品");
        }
        JsonObject info = new JsonObject();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            i.addProperty("url", Data.url(Data.s(i, "url"), r));
        }
        info.add("goods", items);
        info.add("licences", new JsonArray());
        info.add("card", new JsonArray());
        info.add("addrInfo", addresses(data, user));
        info.addProperty("hjuser_id", "");
        info.addProperty("amount", amount(items).toPlainString());
        info.addProperty("distributionType", quan == null ? distribution(items) : "3");
        for (String key : new String[]{"coin_balance", "coin_deduction", "coin_use", "point_deduction", "point_use"}) {
            info.addProperty(key, "0");
        }
        return Module.ok(info, "");
    }

    /** An unpaid order of the goods at the payment the app shows (at most their amount); they leave the cart. */
    private JsonObject create(JsonObject user, Request r) {
        String uid = Data.s(user, "id");
        JsonObject quan = quan(uid, r.q("qy_voucher_id"));
        if (quan == null && !r.q("qy_voucher_id").isEmpty()) {
            return Module.fail("该券不能使用");
        }
        JsonArray items = quan == null ? items(uid, r) : service(quan);
        if (items == null) {
            return Module.fail("请选择商品");
        }
        BigDecimal amount = amount(items), payment;
        try {
            payment = new BigDecimal(r.q("payment"));
        } catch (NumberFormatException e) {
            return Module.fail("订单金额有误");
        }
        if (payment.signum() < 0 || payment.compareTo(amount) > 0
                || r.q("moneyVoucher").isEmpty() && r.q("duiHuanQuanId").isEmpty() && payment.compareTo(amount) != 0) {
            return Module.fail("订单金额有误");
        }
        boolean addressed = false;
        for (JsonElement e : addresses(data, user)) {
            addressed |= Data.s(e.getAsJsonObject(), "addr_id").equals(r.q("addr_id"));
        }
        if ((quan != null || distribution(items).equals("1")) && !addressed) {
            return Module.fail("请选择收货地址");
        }
        JsonObject order = addOrder(user, items, payment, r.q("addr_id"));
        if (quan != null) { // the voucher is in use (使用中), and covers its service: nothing to pay
            quan.addProperty("status", "7");
            order.addProperty("status", "1");
            order.addProperty("status_member", "WAIT_SELLER_SEND_GOODS");
            order.getAsJsonArray("orderList").get(0).getAsJsonObject().addProperty("order_status", "WAIT_SELLER_SEND_GOODS");
        }
        Set<String> ordered = new HashSet<>();
        items.forEach(e -> ordered.add(Data.s(e.getAsJsonObject(), "id")));
        for (JsonObject c : rows(uid)) {
            if (ordered.contains(Data.s(c, "goods_id"))) {
                data.array("carts").remove(c);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("order_id", Data.s(order, "trade_id"));
        info.addProperty("trade_id", Data.s(order, "trade_id"));
        info.addProperty("tradesn", Data.s(order, "trade_sn"));
        return Module.ok(info, "下单成功");
    }

    /** Adds an unpaid order of the items (item's shape) at the payment to the user's orders; returns it. */
    JsonObject addOrder(JsonObject user, JsonArray items, BigDecimal payment, String addrId) {
        String uid = Data.s(user, "id");
        BigDecimal amount = amount(items);
        // The order joins the user's orders ("user_orders" of UserCenterModule) in their shape, unpaid.
        JsonArray orders = data.array("user_orders");
        int trade = 0, line = 0;
        for (JsonElement e : orders) {
            trade = Math.max(trade, Integer.parseInt(Data.s(e.getAsJsonObject(), "trade_id")));
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("orderList")) {
                line = Math.max(line, Integer.parseInt(Data.s(l.getAsJsonObject(), "order_id")));
            }
        }
        LocalDateTime now = LocalDateTime.now();
        String tradesn = "LH" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", trade + 1);
        JsonObject order = new JsonObject();
        order.addProperty("user_id", uid);
        order.addProperty("trade_id", String.valueOf(trade + 1));
        order.addProperty("trade_sn", tradesn);
        order.addProperty("status", "0");
        order.addProperty("status_member", "WAIT_BUYER_PAY");
        order.addProperty("total_fee", payment.setScale(2).toPlainString());
        order.addProperty("discount_sum", amount.subtract(payment).setScale(2).toPlainString());
        String tel = "";
        for (JsonElement e : addresses(data, user)) {
            tel = Data.s(e.getAsJsonObject(), "addr_id").equals(addrId) ? Data.s(e.getAsJsonObject(), "tel") : tel;
        }
        order.addProperty("receiver_mobile", tel.isEmpty() ? Data.s(user, "phone") : tel);
        order.addProperty("created_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        order.addProperty("addr_id", addrId);
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject(), l = new JsonObject();
            l.addProperty("order_id", String.valueOf(++line));
            l.addProperty("goods_id", Data.s(i, "id"));
            l.addProperty("title", Data.s(i, "title"));
            l.addProperty("num", Data.s(i, "quantity"));
            l.addProperty("url", Data.s(i, "url"));
            l.addProperty("order_status", "WAIT_BUYER_PAY");
            l.addProperty("if_up", "0");
            l.addProperty("pack_status", "0");
            lines.add(l);
        }
        order.add("orderList", lines);
        orders.add(order);
        return order;
    }

    /** The goods page the app shows in a WebView; its "add" and "del" links change the cart. */
    private String page(Request r) {
        JsonObject g = goods(r.q("goods_id"));
        if (g == null) {
            return Module.html("商品不存在", "<p>商品不存在</p>");
        }
        JsonObject user = data.auth(r);
        String n = "0";
        for (JsonObject c : user == null ? List.<JsonObject>of() : rows(Data.s(user, "id"))) {
            n = Data.s(c, "goods_id").equals(Data.s(g, "goods_id")) ? Data.s(c, "quantity") : n;
        }
        return Module.html(Data.s(g, "title"), "<img src=\"" + Data.url(Data.s(g, "img"), r) + "\" width=\"100%\"><h3>" + Data.s(g, "title")
                + "</h3><p>¥" + Data.s(g, "price") + " 销量：" + Data.s(g, "salesVolume") + "</p>"
                + "<p><a href=\"lh://del\">－</a> " + n + " <a href=\"lh://add\">＋</a></p>");
    }

    /** The user's cart rows (the stored objects). */
    private List<JsonObject> rows(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.array("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (Data.s(c, "user_id").equals(uid)) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject goods(String id) {
        return data.find("goods", "goods_id", id);
    }

    private JsonObject shop(String id) {
        return data.find("shops", "shop_id", id);
    }

    /** The user's addresses (UserAddrsModule's "user_addrs") in the order confirmation's shape. */
    static JsonArray addresses(Data data, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Rows.of(data, "user_addrs", user)) {
            JsonObject a = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("addr_id", Data.s(a, "id"));
            row.addProperty("name", Data.s(a, "name"));
            row.addProperty("tel", Data.s(a, "tel"));
            row.addProperty("addr", Data.s(a, "province") + Data.s(a, "city") + Data.s(a, "district") + Data.s(a, "addr"));
            out.add(row);
        }
        return out;
    }
}
