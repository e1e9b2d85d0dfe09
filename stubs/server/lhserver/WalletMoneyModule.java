// Stand-in of the app's backend: money leaving and entering the wallet. app=mywallet addBankCard binds a
// card to the wallet (real name and pay password taken on the first card); balanceDetails and getCurDetail
// are the HTML lists of the balance's and the coins' movements ("wallet_details"); app=payment gasRefund
// cashes out the chosen incomes ("withdraws") from the balance ("wallet_money"); funcountme checks the pay
// password for an oil order ("oil_orders"), and blhPayV2, gasCardPay and wxVerify leave it unpaid. Other acts go on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class WalletMoneyModule implements Module {
    private final Data data;
    private final String app;
    private final Module before;

    WalletMoneyModule(Data data, String app, Module before) {
        this.data = data;
        this.app = app;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        String key = app + "/" + act;
        if (!key.matches("mywallet/(addBankCard|balanceDetails|getCurDetail)|payment/(gasRefund|funcountme|blhPayV2|gasCardPay|wxVerify)")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return act.endsWith("Detail") || act.endsWith("Details") ? "<html><body>请先登录</body></html>" : Module.loginNeeded();
        }
        String uid = Data.s(user, "id");
        switch (key) {
            case "mywallet/balanceDetails":
            case "mywallet/getCurDetail":
                return details(user, act.equals("balanceDetails") ? "balance" : "coin");
            case "mywallet/addBankCard":
                return addBankCard(uid, r);
            case "payment/gasRefund":
                return cashOut(user, r);
            default:
                return pay(uid, act, r);
        }
    }

    private Object addBankCard(String uid, Request r) {
        JsonObject wallet = row("wallets", uid);
        String num = r.q("bank_id");
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("user_id", uid);
            wallet.add("banks", new JsonArray());
            data.array("wallets").add(wallet);
        }
        if (!num.matches("\\d{12,19}")) {
            return Module.fail("银行卡号有误");
        }
        JsonArray banks = wallet.getAsJsonArray("banks");
        for (JsonElement e : banks) {
            if (Data.s(e.getAsJsonObject(), "card_num").equals(num)) {
                return Module.fail("该银行卡已绑定");
            }
        }
        String name = Data.s(wallet, "true_name");
        if (!name.isEmpty() && !name.equals(r.q("true_name"))) {
            return Module.fail("持卡人与实名认证信息不一致");
        }
        String password = Data.s(wallet, "pay_password"), sent = r.q("pay_password");
        if (!sent.isEmpty() && !password.isEmpty() && !password.equalsIgnoreCase(sent)) {
            return Module.fail("支付密码错误");
        }
        if (password.isEmpty()) {
            if (!sent.matches("[0-9a-fA-F]{32}")) {
                return Module.fail("请设置支付密码");
            }
            wallet.addProperty("pay_password", sent.toLowerCase());
        }
        if (name.isEmpty()) {
            wallet.addProperty("true_name", r.q("true_name"));
            wallet.addProperty("id_card", r.q("id_card"));
        }
        JsonObject card = new JsonObject();
        card.addProperty("card_num", num);
        // The app sends the bank's name as bank_type; the card's kind is the card table's for the number.
        JsonObject bin = ShowApiModule.bin(data, num);
        card.addProperty("bank_name", r.q("bank_type"));
        card.addProperty("bank_type", bin == null ? "" : Data.s(bin, "cardType"));
        card.addProperty("mobile", r.q("mobile"));
        banks.add(card);
        return Module.ok(new JsonObject(), "添加成功");
    }

    /** cashid and amount: the chosen incomes' ids and amounts, comma-separated in the same order. */
    private Object cashOut(JsonObject user, Request r) {
        String uid = Data.s(user, "id");
        String[] ids = r.q("cashid").split(","), amounts = r.q("amount").split(",");
        if (r.q("cashid").isEmpty() || ids.length != amounts.length) {
            return Module.fail("请至少选择一笔提现");
        }
        JsonArray withdraws = data.array("withdraws");
        JsonArray chosen = new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < ids.length; i++) {
            JsonObject w = null;
            for (JsonElement e : withdraws) {
                JsonObject o = e.getAsJsonObject();
                w = Data.s(o, "user_id").equals(uid) && Data.s(o, "id").equals(ids[i]) ? o : w;
            }
            if (w == null || chosen.contains(w)) {
                return Module.fail("该笔收入不存在");
            }
            try {
                if (new BigDecimal(amounts[i]).compareTo(new BigDecimal(Data.s(w, "positive_money"))) != 0) {
                    return Module.fail("提现金额有误");
                }
            } catch (NumberFormatException e) {
                return Module.fail("提现金额有误");
            }
            chosen.add(w);
            sum = sum.add(new BigDecimal(Data.s(w, "positive_money")));
        }
        JsonObject money = row("wallet_money", uid);
        BigDecimal balance = new BigDecimal(money == null ? "0" : Data.s(money, "balance"));
        if (money == null || sum.compareTo(balance) > 0) {
            return Module.fail("余额不足");
        }
        money.addProperty("balance", balance.subtract(sum).setScale(2).toPlainString());
        for (JsonElement w : chosen) {
            withdraws.remove(w);
        }
        log(data, uid, "balance", "提现", "-" + sum.setScale(2).toPlainString());
        return Module.ok(new JsonObject(), "提现申请已提交");
    }

    /**
     * Paying an oil order from the wallet: funcountme checks the pay password (pay_ment, its MD5);
     * blhPayV2 and gasCardPay (balance, fuel card) and wxVerify (WeChat) never end paid.
     */
    private Object pay(String uid, String act, Request r) {
        String tradesn = act.equals("funcountme") || act.equals("wxVerify") ? r.q("tradesn") : r.q("out_trade_no");
        JsonObject order = null;
        for (JsonElement e : data.array("oil_orders")) {
            JsonObject o = e.getAsJsonObject();
            order = Data.s(o, "user_id").equals(uid) && Data.s(o, "tradesn").equals(tradesn) ? o : order;
        }
        if (order == null) { // not an oil order: the module registered before may know it
            Object other = before == null ? null : before.handle(act, r);
            return other != null ? other : Module.fail("订单不存在");
        }
        if (!Data.s(order, "status").equals("0")) {
            return Module.fail("订单已支付");
        }
        if (act.equals("funcountme")) {
            JsonObject wallet = row("wallets", uid);
            String password = wallet == null ? "" : Data.s(wallet, "pay_password");
            if (password.isEmpty() || !password.equalsIgnoreCase(r.q("pay_ment"))) {
                return Module.fail(password.isEmpty() ? "请先设置支付密码" : "支付密码错误");
            }
            JsonObject info = new JsonObject();
            info.addProperty("status", "0");
            return Module.ok(info, "验证成功");
        }
        return Module.fail(act.equals("wxVerify") ? "订单未支付" : "支付未完成，订单仍待支付");
    }

    /** Adds a movement of kind "balance" or "coin" to the user's details. */
    static void log(Data data, String uid, String kind, String title, String amount) {
        JsonObject d = new JsonObject();
        d.addProperty("user_id", uid);
        d.addProperty("kind", kind);
        d.addProperty("title", title);
        d.addProperty("amount", amount);
        d.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        data.array("wallet_details").add(d);
    }

    private String details(JsonObject user, String kind) {
        StringBuilder rows = new StringBuilder();
        JsonArray all = Rows.of(data, "wallet_details", user);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (Data.s(d, "kind").equals(kind)) {
                rows.append("<li>").append(Data.s(d, "title")).append(" ").append(Data.s(d, "amount")).append(" ")
                        .append(Data.s(d, "time")).append("</li>");
            }
        }
        String title = kind.equals("balance") ? "余额明细" : "汇币明细";
        return Module.html(title, rows.length() == 0 ? "<p>暂无明细</p>" : "<ul>" + rows + "</ul>");
    }

    private JsonObject row(String list, String uid) {
        for (JsonElement e : data.array(list)) {
            if (Data.s(e.getAsJsonObject(), "user_id").equals(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
