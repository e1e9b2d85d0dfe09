// Stand-in of the app's backend: app=cart, buying goods at once from their details page: the order
// confirmation (orderConfirm: OrderResponsexd, goods of a delivering shop are marked shop_id "1",
// the rest are services of their shop) and the order made from it (orderConfirmation: a list of
// PutOrderDetails), kept unpaid with the user's orders the way CartModule makes them, with the
// invoice chosen for it (invoice_json) when it is complete.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class BuyNowModule implements Module {
    private final Data data;
    private final CartModule orders;
    private final Module rest;

    BuyNowModule(Data data, Module rest) {
        this.data = data;
        this.orders = new CartModule(data);
        this.rest = rest;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("orderConfirm") && !act.equals("orderConfirmation")) {
            return rest.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        JsonArray lines;
        try {
            lines = new Gson().fromJson(r.q("json"), JsonArray.class);
        } catch (RuntimeException e) {
            lines = null;
        }
        JsonArray items = new JsonArray();
        BigDecimal goodsSum = BigDecimal.ZERO, serviceSum = BigDecimal.ZERO;
        boolean delivered = false;
        for (JsonElement e : lines == null ? new JsonArray() : lines) {
            JsonObject g = data.find("goods", "goods_id", Data.s(e.getAsJsonObject(), "id"));
            String quantity = Data.s(e.getAsJsonObject(), "quantity");
            if (g == null || !quantity.matches("[1-9][0-9]*")) {
                return Module.fail("商品不存在");
            }
            JsonObject item = CartModule.item(g, quantity);
            JsonObject shop = data.find("shops", "shop_id", Data.s(g, "shop_id"));
            boolean goods = shop != null && Data.s(shop, "distributionType").equals("1");
            BigDecimal sum = new BigDecimal(Data.s(g, "price")).multiply(new BigDecimal(quantity));
            goodsSum = goods ? goodsSum.add(sum) : goodsSum;
            serviceSum = goods ? serviceSum : serviceSum.add(sum);
            delivered |= goods;
            if (act.equals("orderConfirmation") && goods && !ownCar(user, r.q("car_id"))) {
                return Module.fail("您还没有选择车辆");
            }
            if (act.equals("orderConfirmation") && goods && Data.s(e.getAsJsonObject(), "provider_id").isEmpty()) {
                return Module.fail("您还未选择配送方式");
            }
            item.addProperty("kind", goods ? "1" : Data.s(g, "shop_id"));
            items.add(item);
        }
        if (items.size() == 0) {
            return Module.fail("请选择商品");
        }
        JsonObject invoice = null;
        if (act.equals("orderConfirmation") && !r.q("invoice_json").isEmpty()) {
            try {
                invoice = new Gson().fromJson(r.q("invoice_json"), JsonObject.class);
            } catch (RuntimeException e) {
                invoice = null;
            }
            if (MyOrdersModule.invoiceRefusal(invoice) != null) {
                return Module.fail(MyOrdersModule.invoiceRefusal(invoice));
            }
        }
        if (act.equals("orderConfirmation")) {
            BigDecimal total = goodsSum.add(serviceSum).setScale(2);
            JsonObject order = orders.addOrder(user, items, total, ""), info = new JsonObject();
            if (invoice != null) {
                MyOrdersModule.keepInvoice(order, invoice);
            }
            info.addProperty("status", "1");
            info.addProperty("discount_sum", Data.s(order, "discount_sum"));
            info.addProperty("tradesn", Data.s(order, "trade_sn"));
            info.addProperty("total_fee", Data.s(order, "total_fee"));
            info.addProperty("goodsnum", String.valueOf(items.size()));
            JsonArray out = new JsonArray();
            out.add(info);
            return Module.ok(out, "下单成功");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("id", Data.s(i, "id"));
            row.addProperty("shop_id", Data.s(i, "kind"));
            row.addProperty("quantity", Data.s(i, "quantity"));
            row.addProperty("if_up", "0");
            row.addProperty("add_time", "");
            row.addProperty("url", Data.url(Data.s(i, "url"), r));
            list.add(row);
        }
        JsonObject info = new JsonObject(), addr = null;
        for (JsonElement e : Rows.of(data, "user_addrs", user)) {
            addr = addr == null ? e.getAsJsonObject() : addr;
        }
        info.addProperty("addr_show", delivered ? "1" : "0");
        info.addProperty("packaddr_show", "");
        info.addProperty("shop_info", false);
        info.addProperty("goods_sum", goodsSum.setScale(2).toPlainString());
        info.addProperty("service_sum", serviceSum.setScale(2).toPlainString());
        info.addProperty("point", "0");
        info.add("orderList", list);
        info.addProperty("invoice_id", "");
        info.addProperty("audit_status", "0");
        info.addProperty("qualification_status", "0");
        info.addProperty("user_mobile", addr == null ? Data.s(user, "phone") : Data.s(addr, "tel"));
        info.addProperty("user_name", addr == null ? "" : Data.s(addr, "name"));
        info.addProperty("user_addr", addr == null ? "" : Data.s(addr, "province") + Data.s(addr, "city")
                + Data.s(addr, "district") + Data.s(addr, "addr"));
        return Module.ok(info, "");
    }

    /** Whether car (its id or car_id) is one of the user's cars ("user_cars"). */
    private boolean ownCar(JsonObject user, String car) {
        for (JsonElement e : Rows.of(data, "user_cars", user)) {
            JsonObject c = e.getAsJsonObject();
            if (!car.isEmpty() && (Data.s(c, "id").equals(car) || Data.s(c, "car_id").equals(car))) {
                return true;
            }
        }
        return false;
    }
}
