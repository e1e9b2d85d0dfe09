// Stand-in of the app's backend: the user's mall orders ("user_orders") after they are made: the
// order pages (phoneweb/market/order2.html with the links OrderCenter cuts apart, also for the gas
// station orders, the car check bookings and the booking vouchers (quan_id: cart creatOrderV2 with only
// voucher_id books one into a free order), orderDetails.html,
// logistics.html), the order details of MyOrderDetailsActivity (user: order_return, confirm_receipt,
// saveInvoice, applyGoods: taking a paid service's items, counted as the line's partnum), after-sales (user: returnRefund, returnRefundConfirm) and comments (goods: commentAdd,
// into "goods_comments"). One instance per app (user, goods, phoneweb, cart), chained before the rest.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

final class MyOrdersModule implements Module {
    private static final Map<String, String> STATES = Map.of("WAIT_BUYER_PAY", "待付款", "WAIT_SELLER_SEND_GOODS", "已付款",
            "WAIT_BUYER_CONFIRM_GOODS", "待收货", "TRADE_FINISHED", "已完成", "TRADE_CLOSED_BY_SYSTEM", "已取消");
    private static final String[] INVOICE_KEYS = {"opener_invoice", "invoice_type", "invoice_title_type", "invoice_title",
            "taxpayer_number", "registered_telephone", "bank", "registered_address", "bank_account", "name", "mobile", "detailed_address"};
    private final Data data;
    private final String app;
    private final Module rest;

    MyOrdersModule(Data data, String app, Module rest) {
        this.data = data;
        this.app = app;
        this.rest = rest;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app.equals("phoneweb") ? act.substring(act.lastIndexOf('/') + 1) : act;
        boolean mine = switch (app) {
            case "phoneweb" -> act.contains("/market/") && key.matches("order2\\.html|orderDetails\\.html|logistics\\.html");
            case "goods" -> key.equals("commentAdd");
            // creatOrderV2 with only a voucher id (OrderCenter's quan_id, the voucher lists) books that voucher.
            case "cart" -> key.equals("creatOrderV2") && r.q("goods_id").isEmpty() && r.q("payment").isEmpty() && !r.q("voucher_id").isEmpty();
            default -> key.matches("order_return|confirm_receipt|saveInvoice|applyGoods|returnRefund|returnRefundConfirm");
        };
        if (!mine) {
            return rest == null ? null : rest.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return app.equals("phoneweb") ? Module.html("请先登录", "<p>请先登录</p>") : Module.loginNeeded();
        }
        JsonObject order = null, line = null;
        for (JsonElement e : data.array("user_orders")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonElement l : Data.s(o, "user_id").equals(Data.s(user, "id")) ? o.getAsJsonArray("orderList") : new JsonArray()) {
                boolean byLine = Data.s(l.getAsJsonObject(), "order_id").equals(r.q("order_id"));
                if (byLine || r.q("order_id").isEmpty() && Data.s(o, "trade_id").equals(r.q("trade_id")) && line == null) {
                    order = o;
                    line = l.getAsJsonObject();
                }
            }
        }
        switch (key) {
            case "order2.html":
                return list(user, r);
            case "saveInvoice":
                return saveInvoice(user, r);
            case "creatOrderV2":
                return book(user, r);
            default:
                break;
        }
        if (order == null) {
            return app.equals("phoneweb") ? Module.html("订单不存在", "<p>订单不存在</p>") : Module.fail("该订单不存在");
        }
        String state = Data.s(line, "order_status");
        switch (key) {
            case "orderDetails.html":
                return details(order, r);
            case "logistics.html": {
                JsonObject x = order.getAsJsonObject("express");
                if (x == null) {
                    return Module.html("快递详情", "<p>该订单暂无物流信息</p>");
                }
                StringBuilder b = new StringBuilder("<p>" + Data.s(x, "company") + " 运单号：" + Data.s(x, "number") + "</p><ul>");
                for (JsonElement t : x.getAsJsonArray("trace")) {
                    b.append("<li>").append(t.getAsString()).append("</li>");
                }
                return Module.html("快递详情", b.append("</ul>").toString());
            }
            case "order_return":
                return Module.ok(orderDetails(order, line, r), "");
            case "confirm_receipt":
                if (!state.equals("WAIT_SELLER_SEND_GOODS") && !state.equals("WAIT_BUYER_CONFIRM_GOODS")) {
                    return Module.fail("该订单不能确认收货");
                }
                line.addProperty("order_status", "TRADE_FINISHED");
                boolean done = true;
                for (JsonElement l : order.getAsJsonArray("orderList")) {
                    done &= Data.s(l.getAsJsonObject(), "order_status").equals("TRADE_FINISHED");
                }
                if (done) {
                    order.addProperty("status", "3");
                    order.addProperty("status_member", "TRADE_FINISHED");
                }
                return Module.ok(orderDetails(order, line, r), "确认收货成功");
            case "applyGoods": {
                int left = Integer.parseInt(Data.s(line, "num")) - partnum(line), n;
                try {
                    n = Integer.parseInt(r.q("num").trim());
                } catch (NumberFormatException e) {
                    n = 0;
                }
                if (!state.equals("WAIT_SELLER_SEND_GOODS") || left <= 0) {
                    return Module.fail("该订单没有可提取的商品");
                }
                if (n < 1 || n > left) {
                    return Module.fail("提取数量有误");
                }
                line.addProperty("partnum", String.valueOf(partnum(line) + n));
                line.addProperty("appointment", r.q("appointment"));
                JsonObject info = new JsonObject();
                info.addProperty("if_showEwm", "1");
                info.addProperty("ewm_url", Data.url("upload/ewm/order_" + Data.s(line, "order_id") + "_" + partnum(line) + ".png", r));
                return Module.ok(info, "预约成功");
            }
            case "commentAdd": {
                if (!state.equals("TRADE_FINISHED") || Data.s(line, "is_evaluation").equals("1")) {
                    return Module.fail(state.equals("TRADE_FINISHED") ? "该订单已评价" : "确认收货后才能评价");
                }
                if (r.q("content").trim().isEmpty()) {
                    return Module.fail("请填写评价内容");
                }
                JsonArray all = data.array("goods_comments");
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(all.size() + 1));
                c.addProperty("goods_id", Data.s(line, "goods_id"));
                c.addProperty("promotion_id", "");
                c.addProperty("username", Data.s(user, "username"));
                c.addProperty("img_url", Data.s(user, "imgUrl"));
                c.addProperty("content", r.q("content").trim());
                c.addProperty("score", score(r.q("goods_desc_score")));
                c.addProperty("tag", "");
                c.addProperty("add_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                c.addProperty("trade_time", Data.s(order, "created_time").substring(0, 16));
                c.add("pics", new JsonArray());
                all.add(c);
                line.addProperty("is_evaluation", "1");
                return Module.ok(new JsonObject(), "评价成功");
            }
            case "returnRefund": {
                if (!state.equals("WAIT_SELLER_SEND_GOODS") && !state.equals("WAIT_BUYER_CONFIRM_GOODS") && !state.equals("TRADE_FINISHED")) {
                    return Module.fail("该订单不能申请售后");
                }
                JsonObject info = new JsonObject();
                info.addProperty("ONLY_REFUND", "仅退款");
                info.addProperty("REFUND_GOODS", state.equals("WAIT_SELLER_SEND_GOODS") ? "" : "退货退款");
                info.addProperty("EXCHANGING_GOODS", state.equals("WAIT_SELLER_SEND_GOODS") ? "" : "换货");
                info.addProperty("order_id", Data.s(line, "order_id"));
                info.addProperty("order_sn", Data.s(order, "trade_sn") + "-" + Data.s(line, "order_id"));
                info.addProperty("trade_sn", Data.s(order, "trade_sn"));
                info.addProperty("trade_id", Data.s(order, "trade_id"));
                return Module.ok(info, "");
            }
            default: { // returnRefundConfirm
                if (!r.q("status").matches("ONLY_REFUND|REFUND_GOODS|EXCHANGING_GOODS") || state.equals("WAIT_BUYER_PAY")
                        || state.equals("TRADE_CLOSED_BY_SYSTEM") || line.has("refund")) {
                    return Module.fail(line.has("refund") ? "该订单已申请售后" : "该订单不能申请售后");
                }
                if (r.q("reason").trim().isEmpty()) {
                    return Module.fail("请填写申请原因");
                }
                JsonObject refund = new JsonObject();
                refund.addProperty("status", r.q("status"));
                refund.addProperty("reason", r.q("reason").trim());
                refund.addProperty("pics", String.valueOf(r.files.size()));
                refund.addProperty("state", "WAIT_SELLER_AGREE");
                line.add("refund", refund);
                return Module.ok(new JsonObject(), "申请成功，等待审核");
            }
        }
    }

    private static int partnum(JsonObject line) {
        return Data.s(line, "partnum").isEmpty() ? 0 : Integer.parseInt(Data.s(line, "partnum"));
    }

    /** A star rating as the app sends it ("4.0"), as a whole score 1 to 5. */
    private static String score(String stars) {
        try {
            return String.valueOf(Math.max(1, Math.min(5, Math.round(Float.parseFloat(stars)))));
        } catch (NumberFormatException e) {
            return "5";
        }
    }

    /** The order line as MyOrderDetailsActivity reads it (OrderDetails). */
    private JsonObject orderDetails(JsonObject order, JsonObject line, Request r) {
        JsonObject g = data.find("goods", "goods_id", Data.s(line, "goods_id")), shop = data.find("shops", "shop_id", Data.s(g, "shop_id"));
        JsonObject addr = data.find("user_addrs", "id", Data.s(order, "addr_id"));
        String state = Data.s(line, "order_status");
        JsonObject info = new JsonObject();
        info.addProperty("trade_id", Data.s(order, "trade_id"));
        info.addProperty("order_id", Data.s(line, "order_id"));
        info.addProperty("trade_sn", Data.s(order, "trade_sn"));
        info.addProperty("order_sn", Data.s(order, "trade_sn"));
        info.addProperty("goods_id", Data.s(line, "goods_id"));
        info.addProperty("promotion_id", "");
        info.addProperty("car_id", "");
        info.addProperty("apply_status", state);
        info.addProperty("status", state);
        // Goods of a delivering shop go by post (3, received by confirming); the rest are services (2).
        info.addProperty("shipping_type", Data.s(shop, "distributionType").equals("1") ? "3" : "2");
        info.addProperty("shipping_userId", "0");
        info.addProperty("virtual_status", "1");
        info.addProperty("has_huiji", "0");
        info.addProperty("if_ewm", "1");
        info.addProperty("station_stutas", "1");
        info.addProperty("is_after", "1");
        info.addProperty("is_evaluation", Data.s(line, "is_evaluation").equals("1") ? "1" : "0");
        info.addProperty("if_apply", line.has("refund") ? "1" : "0");
        info.addProperty("receiver_name", addr == null ? "" : Data.s(addr, "name"));
        info.addProperty("receiver_mobile", Data.s(order, "receiver_mobile"));
        info.addProperty("receiver_address", addr == null ? "" : Data.s(addr, "province") + "/" + Data.s(addr, "city") + "/"
                + Data.s(addr, "district") + "/" + Data.s(addr, "addr"));
        JsonObject invoice = order.has("invoice") ? order.getAsJsonObject("invoice") : new JsonObject();
        info.addProperty("invoice_status", order.has("invoice") ? "1" : "0");
        info.addProperty("invoice_id", Data.s(order, "invoice_id"));
        info.addProperty("audit_status", "0");
        for (String k : INVOICE_KEYS) {
            info.addProperty(k, Data.s(invoice, k));
        }
        info.addProperty("in_area", Data.s(invoice, "in_area_province") + Data.s(invoice, "in_area_city") + Data.s(invoice, "in_area_zone"));
        JsonObject shopInfo = new JsonObject(), goods = new JsonObject();
        shopInfo.addProperty("shop_id", Data.s(shop, "shop_id"));
        shopInfo.addProperty("shop_name", Data.s(shop, "shop_name"));
        shopInfo.addProperty("add_time", Data.s(order, "created_time"));
        shopInfo.addProperty("payAmount", Data.s(order, "total_fee"));
        goods.addProperty("num", Data.s(line, "num"));
        goods.addProperty("partnum", String.valueOf(partnum(line)));
        goods.addProperty("title", Data.s(line, "title"));
        goods.addProperty("url", Data.url(Data.s(line, "url"), r));
        shopInfo.add("orderList", goods);
        info.add("shop_info", shopInfo);
        return info;
    }

    /** OrderDetailsInvoiceSetting: the invoice (invoice_json, InvoicesettingModel) of the user's order trade_id. */
    private JsonObject saveInvoice(JsonObject user, Request r) {
        JsonObject invoice;
        try {
            invoice = new Gson().fromJson(r.q("invoice_json"), JsonObject.class);
        } catch (RuntimeException e) {
            invoice = null;
        }
        String refusal = invoiceRefusal(invoice);
        if (refusal != null) {
            return Module.fail(refusal);
        }
        for (JsonElement e : Rows.of(data, "user_orders", user)) {
            if (Data.s(e.getAsJsonObject(), "trade_id").equals(r.q("trade_id"))) {
                keepInvoice(data.find("user_orders", "trade_id", r.q("trade_id")), invoice);
                return Module.ok(new JsonObject(), "保存成功");
            }
        }
        return Module.fail("该订单不存在");
    }

    /** Why an invoice (InvoicesettingModel as JSON) can't be kept, or null: the fields its kind needs. */
    static String invoiceRefusal(JsonObject invoice) {
        if (invoice == null || !Data.s(invoice, "opener_invoice").matches("[123]")) {
            return "请选择发票类型";
        }
        if (Data.s(invoice, "opener_invoice").equals("3")) {
            return null;
        }
        boolean vat = Data.s(invoice, "invoice_type").equals("2") || Data.s(invoice, "invoice_title_type").equals("2");
        for (String k : vat ? new String[]{"invoice_title", "taxpayer_number", "registered_telephone", "bank", "registered_address", "bank_account"}
                : new String[]{"invoice_title"}) {
            if (Data.s(invoice, k).trim().isEmpty()) {
                return "发票信息不全";
            }
        }
        return null;
    }

    /** Stores the invoice on the order, with an invoice id of its own. */
    static void keepInvoice(JsonObject order, JsonObject invoice) {
        order.add("invoice", invoice);
        order.addProperty("invoice_id", "9" + Data.s(order, "trade_id"));
    }

    /** OrderCenter's page: the user's orders, newest first, each with the links its WebView client cuts apart. */
    private String list(JsonObject user, Request r) {
        String auth = "user_id=" + r.q("user_id") + "&login_token=" + r.q("login_token");
        StringBuilder b = new StringBuilder("<p><a href=\"shareString\">分享</a></p>");
        JsonArray orders = data.array("user_orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (!Data.s(o, "user_id").equals(Data.s(user, "id"))) {
                continue;
            }
            String state = Data.s(o, "status_member"), tid = Data.s(o, "trade_id"), sn = Data.s(o, "trade_sn");
            b.append("<div><p>订单号：").append(sn).append(" <a href=\"pasteString=").append(sn).append("\">复制</a> ")
                    .append(STATES.getOrDefault(state, state)).append("</p><ul>");
            for (JsonElement e : o.getAsJsonArray("orderList")) {
                JsonObject l = e.getAsJsonObject();
                b.append("<li><a href=\"orderDetails?trade_id=").append(tid).append("&order_id=").append(Data.s(l, "order_id"))
                        .append("&gas_id=&order_sn=").append(sn).append("&car_checkOrder=0\">").append(Data.s(l, "title"))
                        .append(" x").append(Data.s(l, "num")).append("</a>").append(l.has("refund") ? " 售后审核中" : "")
                        .append(Data.s(l, "is_evaluation").equals("1") ? " 已评价" : "").append("</li>");
            }
            b.append("</ul><p>实付：¥").append(Data.s(o, "total_fee"));
            if (state.equals("WAIT_BUYER_PAY")) {
                b.append(" <a href=\"cancel_order=").append(tid).append("\">取消订单</a> <a href=\"buy_order?order=").append(sn)
                        .append("&price=").append(Data.s(o, "total_fee")).append("\">去付款</a>");
            }
            if (o.has("express")) {
                b.append(" <a href=\"").append(r.base).append("phoneweb/market/logistics.html?").append(auth).append("&trade_id=")
                        .append(tid).append("\">查看物流</a>");
            }
            if (state.equals("TRADE_FINISHED") || state.equals("TRADE_CLOSED_BY_SYSTEM")) {
                b.append(" <a href=\"again_order=").append(sn).append("\">再次购买</a>");
            }
            b.append("</p></div>");
        }
        for (JsonElement e : Rows.of(data, "vouchers", user)) {
            JsonObject v = e.getAsJsonObject();
            if (bookable(v)) { // a booking voucher, not used yet, books an order
                b.append("<div><p><a href=\"quan_id=").append(Data.s(v, "id")).append("&trade_id=").append(Data.s(v, "tradesn"))
                        .append("\">预约 ").append(Data.s(v, "title")).append("</a></p></div>");
                continue;
            }
            JsonObject car = data.find("user_cars", "licence", Data.s(v, "licence"));
            b.append("<div><p><a href=\"quan2_id=").append(Data.s(v, "id")).append("&status=").append(Data.s(v, "status"))
                    .append("&car_id=").append(Data.s(car, "car_id")).append("&licence=")
                    .append(Data.enc(Data.s(v, "licence"))).append("\">").append(Data.s(v, "title"))
                    .append("</a> ").append(Data.s(v, "tradesn")).append("</p></div>");
        }
        for (JsonElement e : Rows.of(data, "oil_orders", user)) { // a gas station's order opens its payment result
            JsonObject o = e.getAsJsonObject();
            if (!Data.s(o, "gas_id").isEmpty()) {
                b.append("<div><p><a href=\"orderDetails?trade_id=&order_id=").append(Data.s(o, "tradesn")).append("&gas_id=")
                        .append(Data.s(o, "gas_id")).append("&order_sn=").append(Data.s(o, "tradesn")).append("&car_checkOrder=0\">加油 ¥")
                        .append(Data.s(o, "moneyTotal")).append("</a> ").append(Data.s(o, "tradesn")).append("</p></div>");
            }
        }
        for (JsonElement e : Rows.of(data, "check_appointments", user)) { // a car check booking opens its result
            JsonObject a = e.getAsJsonObject();
            b.append("<div><p><a href=\"orderDetails?trade_id=&order_id=").append(Data.s(a, "id")).append("&gas_id=&order_sn=")
                    .append(Data.s(a, "tradesn")).append("&car_checkOrder=1\">").append(Data.s(a, "title")).append("</a> ")
                    .append(Data.s(a, "appointment_time")).append("</p></div>");
        }
        for (JsonElement e : Rows.of(data, "oil_coupons", user)) {
            JsonObject c = e.getAsJsonObject();
            b.append("<div><p><a href=\"oil_couponDetail?order_status=")
                    .append(Data.s(c, "status").equals("2") ? "WAIT_SELLER_SEND_GOODS" : "TRADE_FINISHED").append("&order_id=")
                    .append(Data.s(c, "gas_id")).append("&order_sn=").append(Data.s(c, "trade_sn")).append("\">加油券 ¥")
                    .append(Data.s(c, "moneyCoupon")).append("</a></p></div>");
        }
        return Module.html("我的订单", b.toString());
    }

    /** A booking voucher (type "4") not used yet (status "1"), as the voucher lists and OrderCenter book them. */
    private static boolean bookable(JsonObject v) {
        return Data.s(v, "type").equals("4") && Data.s(v, "status").equals("1");
    }

    /** Books the user's voucher voucher_id: a free order of it joins the user's orders and the voucher is used. */
    private JsonObject book(JsonObject user, Request r) {
        JsonObject v = null;
        for (JsonElement e : data.array("vouchers")) {
            if (Data.s(e.getAsJsonObject(), "id").equals(r.q("voucher_id")) && Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id"))) {
                v = e.getAsJsonObject();
            }
        }
        if (v == null || !bookable(v)) {
            return Module.fail(v == null ? "该券不存在" : Data.s(v, "type").equals("4") ? "该券已预约" : "该券不能预约");
        }
        JsonArray orders = data.array("user_orders");
        int trade = 0, id = 0;
        for (JsonElement e : orders) {
            trade = Math.max(trade, Integer.parseInt(Data.s(e.getAsJsonObject(), "trade_id")));
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("orderList")) {
                id = Math.max(id, Integer.parseInt(Data.s(l.getAsJsonObject(), "order_id")));
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject o = new JsonObject(), l = new JsonObject();
        o.addProperty("user_id", Data.s(user, "id"));
        o.addProperty("trade_id", String.valueOf(trade + 1));
        o.addProperty("trade_sn", "LH" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", trade + 1));
        o.addProperty("status", "1");
        o.addProperty("status_member", "WAIT_SELLER_SEND_GOODS");
        o.addProperty("total_fee", "0.00");
        o.addProperty("discount_sum", "0.00");
        o.addProperty("receiver_mobile", Data.s(user, "phone"));
        o.addProperty("created_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        l.addProperty("order_id", String.valueOf(id + 1));
        l.addProperty("voucher_id", Data.s(v, "id"));
        l.addProperty("title", Data.s(v, "title"));
        l.addProperty("num", "1");
        l.addProperty("url", "");
        l.addProperty("order_status", "WAIT_SELLER_SEND_GOODS");
        JsonArray lines = new JsonArray();
        lines.add(l);
        o.add("orderList", lines);
        orders.add(o);
        v.addProperty("status", "4");
        JsonObject info = new JsonObject();
        info.addProperty("order_id", Data.s(l, "order_id"));
        info.addProperty("trade_id", Data.s(o, "trade_id"));
        info.addProperty("tradesn", Data.s(o, "trade_sn"));
        return Module.ok(info, "预约成功");
    }

    /** MyOrderDetailsActivity2's page: the order with its goods, receiver, invoice and state. */
    private String details(JsonObject o, Request r) {
        StringBuilder b = new StringBuilder("<p>订单号：" + Data.s(o, "trade_sn") + "</p><p>状态："
                + STATES.getOrDefault(Data.s(o, "status_member"), Data.s(o, "status_member")) + "</p><p>下单时间："
                + Data.s(o, "created_time") + "</p><ul>");
        for (JsonElement e : o.getAsJsonArray("orderList")) {
            JsonObject l = e.getAsJsonObject(), g = data.find("goods", "goods_id", Data.s(l, "goods_id"));
            b.append("<li><img src=\"").append(Data.url(Data.s(l, "url"), r)).append("\" width=\"60\">").append(Data.s(l, "title"))
                    .append(" ¥").append(Data.s(g, "price")).append(" x").append(Data.s(l, "num")).append("</li>");
        }
        JsonObject addr = data.find("user_addrs", "id", Data.s(o, "addr_id")), inv = o.getAsJsonObject("invoice");
        b.append("</ul><p>优惠：¥").append(Data.s(o, "discount_sum")).append(" 实付：¥").append(Data.s(o, "total_fee")).append("</p>");
        b.append("<p>收货人：").append(addr == null ? "" : Data.s(addr, "name") + " " + Data.s(addr, "province") + Data.s(addr, "city")
                + Data.s(addr, "district") + Data.s(addr, "addr")).append(" ").append(Data.s(o, "receiver_mobile")).append("</p>");
        String[] kinds = {"", "纸质发票", "电子发票", "不开发票"};
        b.append("<p>发票：").append(inv == null ? "未开发票" : kinds[Integer.parseInt(Data.s(inv, "opener_invoice"))] + " "
                + Data.s(inv, "invoice_title")).append("</p>");
        return Module.html("订单详情", b.toString());
    }
}
