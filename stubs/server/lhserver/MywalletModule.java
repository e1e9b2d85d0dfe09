// Stand-in of the app's backend: app=mywallet, the wallet (pay password, real name, bank cards,
// withdrawals), vouchers and gas stations.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MywalletModule implements Module {
    private final Data data;

    MywalletModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        JsonObject wallet = wallet(user);
        String payPassword = Data.s(wallet, "pay_password");
        switch (act) {
            case "confirmInfo": {
                JsonObject info = new JsonObject();
                for (String key : new String[]{"true_name", "id_card", "mobile"}) {
                    info.addProperty(key, Data.s(wallet, key));
                }
                // tag 1: a pay password is set; 2: none yet.
                info.addProperty("tag", payPassword.isEmpty() ? 2 : 1);
                return Module.ok(info, "");
            }
            case "add":
                if (!payPassword.isEmpty()) {
                    return Module.fail("已设置支付密码");
                }
                return setPassword(wallet, r.q("pay_password"));
            case "reset":
                return setPassword(wallet, r.q("new_password"));
            case "confirmPayPassword":
                return checkPassword(payPassword, r) ? Module.ok(new JsonObject(), "验证成功") : wrongPassword(payPassword);
            case "delBankCard": {
                if (!checkPassword(payPassword, r)) {
                    return wrongPassword(payPassword);
                }
                JsonArray banks = wallet.getAsJsonArray("banks");
                for (int i = 0; i < banks.size(); i++) {
                    if (Data.s(banks.get(i).getAsJsonObject(), "card_num").equals(r.q("bank_id"))) {
                        banks.remove(i);
                        return Module.ok(new JsonObject(), "解绑成功");
                    }
                }
                return Module.fail("该银行卡不存在");
            }
            case "cancelConfirm":
                if (Data.s(wallet, "true_name").isEmpty()) {
                    return Module.fail("您还未实名认证");
                }
                wallet.addProperty("true_name", "");
                wallet.addProperty("id_card", "");
                return Module.ok(new JsonObject(), "已解除实名认证");
            case "getWithdrawInfo":
                return Module.ok(Rows.of(data, "withdraws", user), "");
            case "vocherStatus":
                for (JsonElement e : Rows.of(data, "vouchers", user)) {
                    JsonObject v = e.getAsJsonObject();
                    if (Data.s(v, "id").equals(r.q("voucherid"))) {
                        v.addProperty("ewm_image", Data.url(Data.s(v, "ewm_image"), r));
                        return Module.ok(v, "");
                    }
                }
                return Module.fail("该券不存在");
            case "gasstationList":
                return Module.ok(stations(r), "");
            default:
                return null;
        }
    }

    /** The user's wallet record, made on first use. */
    private JsonObject wallet(JsonObject user) {
        for (JsonElement e : data.array("wallets")) {
            if (Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("user_id", Data.s(user, "id"));
        w.addProperty("mobile", Data.s(user, "phone"));
        w.add("banks", new JsonArray());
        data.array("wallets").add(w);
        return w;
    }

    /** The app sends pay passwords as their MD5. */
    private static JsonObject setPassword(JsonObject wallet, String md5) {
        if (!md5.matches("[0-9a-fA-F]{32}")) {
            return Module.fail("支付密码格式有误");
        }
        wallet.addProperty("pay_password", md5.toLowerCase());
        return Module.ok(new JsonObject(), "支付密码设置成功");
    }

    private static boolean checkPassword(String payPassword, Request r) {
        return !payPassword.isEmpty() && payPassword.equalsIgnoreCase(r.q("pay_password"));
    }

    private static JsonObject wrongPassword(String payPassword) {
        return Module.fail(payPassword.isEmpty() ? "请先设置支付密码" : "支付密码错误");
    }

    /** Page "page" of the stations, nearest to lat/lng first, with their distance in km. */
    private JsonObject stations(Request r) {
        double lat = Data.number(r.q("lat")), lng = Data.number(r.q("lng"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.array("gas_stations")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", km(lat, lng, Data.number(Data.s(s, "lat")), Data.number(Data.s(s, "lng")))));
            all.add(s);
        }
        all.sort(Comparator.comparingDouble(s -> Double.parseDouble(Data.s(s, "distance"))));
        JsonArray rows = new JsonArray();
        all.forEach(rows::add);
        JsonObject info = new JsonObject();
        info.add("list", Rows.page(rows, r.q("page")));
        return info;
    }

    /** Great-circle distance in km (ServicesUserModule.metres). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        return ServicesUserModule.metres(lat1, lng1, lat2, lng2) / 1000;
    }
}
