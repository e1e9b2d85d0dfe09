// Stand-in of the app's backend: the wallet pages and the cards in it. app=mywallet (chained after
// MywalletModule): the wallet page, the user's vouchers ("vouchers": status "4" used and "6" expired
// are the invalid ones), their types, points and coins ("wallet_money"), the oil page and prices, red packets
// ("hongbaos"); app=voucher: equity vouchers and car-exam voucher details; app=hongbao: details.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WalletCardsModule implements Module {
    private static final String[] VOUCHER_FIELDS = {"id", "car_id", "gas_id", "type", "tag", "sign", "status", "act_status",
            "licence", "material_code", "num", "add_time", "vouch_gifprom", "img_id", "title", "quan_type", "type1", "amount",
            "img_url", "invalid_time", "goods_id", "exam_id"};
    private final Data data;
    private final String app;
    private final Module before;

    WalletCardsModule(Data data, String app, Module before) {
        this.data = data;
        this.app = app;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app + "/" + act;
        if (!key.matches("mywallet/(mywallet|balancePage|currency|gasVoucherList|voucherList|invaliDvoucherList|voucherInfo|vocherCheck"
                + "|getVoucherType|vouchers|pointCoin|exChange|oilinfo|oilPrice|hongbaoListV2)|voucher/(getqyVoucherNum|carExamVoucherDtl)"
                + "|hongbao/hongbaoDetails1")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return key.startsWith("mywallet/m") || key.startsWith("mywallet/b") || key.startsWith("mywallet/cu")
                    ? "<html><body>请先登录</body></html>" : Module.loginNeeded();
        }
        JsonObject money = money(user);
        switch (key) {
            case "mywallet/mywallet":
            case "mywallet/balancePage":
            case "mywallet/currency":
                return page(act, user, money, r);
            case "mywallet/gasVoucherList":
            case "mywallet/voucherList":
            case "mywallet/invaliDvoucherList": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : vouchers(user)) {
                    if (invalid(e.getAsJsonObject()) == act.startsWith("invali")) {
                        rows.add(e);
                    }
                }
                JsonObject info = new JsonObject();
                info.add("list", Rows.page(rows, r.q("page")));
                return Module.ok(info, "");
            }
            case "mywallet/voucherInfo":
            case "mywallet/vocherCheck": {
                JsonObject v = voucher(user, r.q(act.equals("voucherInfo") ? "vid" : "v_id"));
                if (v == null) {
                    return Module.fail("该券不存在");
                }
                if (act.equals("voucherInfo")) {
                    return Module.ok(v, "");
                }
                return invalid(v) ? Module.fail("该券已失效") : Module.ok(new JsonObject(), "");
            }
            case "mywallet/getVoucherType": {
                JsonArray types = new JsonArray();
                for (JsonElement e : data.array("voucher_types")) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("jinzhi", "1");
                    t.addProperty("num", String.valueOf(ofType(user, Data.s(t, "index"), "1").size()));
                    types.add(t);
                }
                return Module.ok(types, "");
            }
            case "mywallet/vouchers": // screen: the type; validity "1" the valid ones, else the invalid ones.
                return Module.ok(Rows.page(ofType(user, r.q("screen"), r.q("validity")), r.q("page")), "");
            case "mywallet/pointCoin": {
                JsonObject info = new JsonObject();
                int scale = Integer.parseInt(Data.s(money, "coin_scale"));
                info.addProperty("total_point", Data.s(user, "point"));
                info.addProperty("total_coin", String.valueOf(Integer.parseInt(Data.s(user, "point")) / scale));
                info.addProperty("scale", String.valueOf(scale));
                return Module.ok(info, "");
            }
            case "mywallet/exChange": {
                // coin_num coins cost coin_num * scale points.
                int coins, points = Integer.parseInt(Data.s(user, "point"));
                try {
                    coins = Integer.parseInt(r.q("coin_num"));
                } catch (NumberFormatException e) {
                    coins = 0;
                }
                int cost = coins * Integer.parseInt(Data.s(money, "coin_scale"));
                if (coins <= 0 || cost > points) {
                    return Module.fail(coins <= 0 ? "请输入兑换数量" : "积分不足");
                }
                user.addProperty("point", String.valueOf(points - cost));
                money.addProperty("coin", String.valueOf(Integer.parseInt(Data.s(money, "coin")) + coins));
                WalletMoneyModule.log(data, Data.s(user, "id"), "coin", "积分兑换", "+" + coins);
                return Module.ok(new JsonObject(), "兑换成功");
            }
            case "mywallet/oilinfo":
                return Module.ok(oil(user, money), "");
            case "mywallet/oilPrice":
                for (JsonElement e : data.array("oil_types")) {
                    if (Data.s(e.getAsJsonObject(), "id").equals(r.q("id"))) {
                        return Module.ok(e, "");
                    }
                }
                return Module.fail("该油品不存在");
            case "mywallet/hongbaoListV2": {
                // tag "1": usable (status 1 unused, 2 in use); "2": used or expired.
                JsonArray rows = new JsonArray();
                for (JsonElement e : Rows.of(data, "hongbaos", user)) {
                    JsonObject h = e.getAsJsonObject();
                    if (Data.s(h, "status").matches("[12]") == !r.q("tag").equals("2")) {
                        h.addProperty("img_url", Data.url(Data.s(h, "img_url"), r));
                        for (String k : new String[]{"goods", "rule_title", "rule"}) {
                            h.remove(k);
                        }
                        rows.add(h);
                    }
                }
                return Module.ok(Rows.page(rows, r.q("page")), "");
            }
            case "voucher/getqyVoucherNum": {
                JsonArray ids = new JsonArray();
                for (JsonElement e : vouchers(user)) {
                    JsonObject v = e.getAsJsonObject();
                    if (Data.s(v, "type").equals("10") && Data.s(v, "status").equals("1")) { // 权益券
                        ids.add(Data.s(v, "id"));
                    }
                }
                return Module.ok(ids, "");
            }
            case "voucher/carExamVoucherDtl": {
                JsonObject v = voucher(user, r.q("voucher_id"));
                if (v == null) {
                    return Module.fail("该券不存在");
                }
                JsonObject info = new JsonObject();
                info.addProperty("ewm_image", Data.url(Data.s(v, "ewm_image"), r));
                info.addProperty("tradesn", Data.s(v, "tradesn"));
                info.addProperty("shop_tel", Data.s(v, "contacts"));
                info.addProperty("shop_name", Data.s(v, "shop_name"));
                info.addProperty("shop_addr", Data.s(v, "company_area") + Data.s(v, "company_addr"));
                info.addProperty("appointment_time", Data.s(v, "appointment_time"));
                info.addProperty("licence", Data.s(v, "licence"));
                info.addProperty("phone", Data.s(user, "phone"));
                return Module.ok(info, "");
            }
            default: // hongbao/hongbaoDetails1
                for (JsonElement e : Rows.of(data, "hongbaos", user)) {
                    JsonObject h = e.getAsJsonObject();
                    if (Data.s(h, "id").equals(r.q("id"))) {
                        return Module.ok(details(h, r), "");
                    }
                }
                return Module.fail("该红包不存在");
        }
    }

    /** The user's vouchers, newest first, with every field the app reads ("" when unset). */
    private JsonArray vouchers(JsonObject user) {
        JsonArray rows = Rows.of(data, "vouchers", user), out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject v = rows.get(i).getAsJsonObject();
            for (String f : VOUCHER_FIELDS) {
                if (!v.has(f)) {
                    v.addProperty(f, f.equals("quan_type") ? "1" : f.equals("amount") ? "0" : "");
                }
            }
            out.add(v);
        }
        return out;
    }

    private JsonObject voucher(JsonObject user, String id) {
        for (JsonElement e : vouchers(user)) {
            if (Data.s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean invalid(JsonObject v) {
        return Data.s(v, "status").matches("[46]");
    }

    /** The user's vouchers of a type ("" every type), valid ones for validity "1", else invalid ones. */
    private JsonArray ofType(JsonObject user, String type, String validity) {
        JsonArray out = new JsonArray();
        for (JsonElement e : vouchers(user)) {
            JsonObject v = e.getAsJsonObject();
            // A voucher is listed under its type's tab unless the seed names another tab ("screen").
            String tab = Data.s(v, Data.s(v, "screen").isEmpty() ? "type" : "screen");
            if ((type.isEmpty() || type.equals(tab)) && invalid(v) != validity.equals("1")) {
                out.add(v);
            }
        }
        return out;
    }

    /** The user's balance and coins, made on first use. */
    private JsonObject money(JsonObject user) {
        for (JsonElement e : data.array("wallet_money")) {
            if (Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("user_id", Data.s(user, "id"));
        m.addProperty("balance", "0.00");
        m.addProperty("coin", "0");
        m.addProperty("coin_scale", "10");
        data.array("wallet_money").add(m);
        return m;
    }

    /** The oil page: the coin balance, oils, provinces, and the user's cars with their fuel vouchers. */
    private JsonObject oil(JsonObject user, JsonObject money) {
        JsonObject info = new JsonObject();
        info.addProperty("balance", Data.s(money, "coin"));
        info.add("oilList", data.array("oil_types"));
        JsonArray cities = new JsonArray();
        for (JsonElement e : data.array("oil_provinces")) {
            JsonObject c = new JsonObject();
            c.addProperty("name", e.getAsString());
            cities.add(c);
        }
        info.add("cityLists", cities);
        JsonArray cars = new JsonArray();
        JsonArray fuel = ofType(user, "2", "1");
        int n = 0;
        for (JsonElement e : Rows.of(data, "user_cars", user)) {
            JsonObject car = new JsonObject();
            car.addProperty("licence", Data.s(e.getAsJsonObject(), "licence"));
            car.addProperty("id", String.valueOf(++n));
            car.addProperty("isCreate", "1");
            car.addProperty("gas_balance", "0");
            car.addProperty("allSubsidy", "0");
            car.addProperty("actVoucherSpecial", "0");
            car.addProperty("actVoucherNormal", String.valueOf(fuel.size()));
            car.addProperty("voucherSpecial", "0");
            cars.add(car);
        }
        info.add("carLists", cars);
        int coupons = 0;
        for (JsonElement e : Rows.of(data, "coupons", user)) {
            coupons += Data.s(e.getAsJsonObject(), "use_state").equals("0") ? 1 : 0;
        }
        info.addProperty("couponsl", String.valueOf(coupons));
        info.addProperty("vouchersl", String.valueOf(fuel.size()));
        return info;
    }

    private JsonObject details(JsonObject h, Request r) {
        JsonObject info = new JsonObject();
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(Data.s(h, "invalid_time")));
        info.addProperty("left_days", String.valueOf(Math.max(0, days)));
        JsonArray goods = new JsonArray();
        for (JsonElement id : h.getAsJsonArray("goods")) {
            for (JsonElement e : data.array("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (Data.s(g, "goods_id").equals(id.getAsString())) {
                    JsonObject c = new JsonObject();
                    c.addProperty("id", Data.s(g, "goods_id"));
                    c.addProperty("shop_id", Data.s(g, "shop_id"));
                    c.addProperty("title", Data.s(g, "title"));
                    c.addProperty("price", Data.s(g, "price"));
                    c.addProperty("salesVolume", Data.s(g, "salesVolume"));
                    c.addProperty("imageUrl", Data.url(Data.s(g, "img"), r));
                    c.addProperty("quantity", "1");
                    c.addProperty("cart_id", "");
                    goods.add(c);
                }
            }
        }
        info.add("goods", goods);
        JsonObject content = new JsonObject();
        content.addProperty("title", Data.s(h, "rule_title"));
        content.addProperty("content", Data.s(h, "rule"));
        info.add("content", content);
        return info;
    }

    /** The wallet pages (HTML): balance, coins and bank cards, with the links the wallet screen catches. */
    private String page(String act, JsonObject user, JsonObject money, Request r) {
        int banks = 0;
        StringBuilder cards = new StringBuilder();
        for (JsonElement e : Rows.of(data, "wallets", user)) {
            for (JsonElement b : e.getAsJsonObject().getAsJsonArray("banks")) {
                // bankcard?name&type&shown number&number: the wallet screen hands it to MyBankDetailActivity.
                JsonObject c = b.getAsJsonObject();
                String num = Data.s(c, "card_num");
                cards.append("<li><a href=\"bankcard?").append(Data.s(c, "bank_name")).append('&').append(Data.s(c, "bank_type"))
                        .append("&**** ").append(num.substring(num.length() - 4)).append('&').append(num).append("\">")
                        .append(Data.s(c, "bank_name")).append(" 尾号").append(num.substring(num.length() - 4)).append("</a></li>");
                banks++;
            }
        }
        String balance = "<p>余额：<b id=\"balance\">" + Data.s(money, "balance") + "</b> <a href=\"resettingbtn?100\">充值</a>"
                + " <a href=\"tixian\">提现</a></p>";
        String coin = "<p>汇币：<b id=\"coin\">" + Data.s(money, "coin") + "</b> <a href=\"currencybtn\">兑换</a>"
                + (act.equals("mywallet") ? " <a href=\"phone.php?app=mywallet&act=currency&user_id=" + Data.s(user, "id")
                + "&login_token=" + r.q("login_token") + "\">汇币</a>" : "") + "</p>";
        String title = act.equals("currency") ? "汇币" : act.equals("balancePage") ? "余额" : "我的钱包";
        return Module.html(title, act.equals("currency") ? coin : act.equals("balancePage") ? balance : balance + coin
                + "<p><a href=\"brandcard\">银行卡（" + banks + "）</a></p><ul>" + cards + "</ul><p><a href=\"identify\">实名认证</a></p>"
                + "<p><a href=\"pay\">支付密码</a></p>");
    }
}
