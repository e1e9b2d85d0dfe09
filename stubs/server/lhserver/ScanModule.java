// Stand-in of the app's backend: app=userScanFun (a scanned goods code, "scan_codes": its goods, the
// fuel voucher amount it gives (quota) and its history; confirming uses the code once and gives the
// default car a fuel voucher of that amount in "vouchers", in place of its unused one, voucher_type
// "1" telling so) and app=goods act=codeDetail (the code's scan records). A code is the last part
// of the scanned text.
// Chained after the earlier app=goods module: it answers the actions it leaves.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

final class ScanModule implements Module {
    private final Data data;
    private final Module before;

    ScanModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        Object earlier = before == null ? null : before.handle(act, r);
        if (earlier != null || !act.matches("new_scan_code|scan_codedeter|codeDetail")) {
            return earlier;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("codeDetail")) {
            JsonArray records = new JsonArray();
            for (JsonElement e : data.array("scan_codes")) {
                if (Data.s(e.getAsJsonObject(), "id").equals(r.q("qrcode_id"))) {
                    records = e.getAsJsonObject().getAsJsonArray("records");
                }
            }
            return Module.ok(records, "");
        }
        String text = r.q("code"), code = text.substring(text.lastIndexOf('/') + 1);
        code = code.substring(code.lastIndexOf('=') + 1);
        JsonObject row = null;
        for (JsonElement e : data.array("scan_codes")) {
            if (Data.s(e.getAsJsonObject(), "code").equals(code)) {
                row = e.getAsJsonObject();
            }
        }
        String refusal = row == null ? "无效的二维码，请核对后重试" : row.has("user_id") ? "该码已使用" : "";
        if (act.equals("scan_codedeter")) {
            if (!refusal.isEmpty()) {
                return Module.fail(refusal);
            }
            String now = LocalDateTime.now(ZoneOffset.ofHours(8)).withNano(0).toString().replace('T', ' ');
            row.addProperty("user_id", Data.s(user, "id"));
            JsonObject record = new JsonObject();
            record.addProperty("opt_name", Data.s(user, "nickname") + " 扫码使用");
            record.addProperty("add_time", now);
            record.addProperty("code", code);
            row.getAsJsonArray("records").add(record);
            JsonObject info = new JsonObject(), car = Rows.defaultCar(data, user);
            if (car != null && !Data.s(row, "quota").matches("0?")) {
                JsonObject old = unusedFuelVoucher(user, car);
                if (old != null) {
                    old.addProperty("status", "4");
                }
                JsonObject v = new JsonObject();
                v.addProperty("user_id", Data.s(user, "id"));
                v.addProperty("id", String.valueOf(8000 + data.array("vouchers").size() + 1));
                v.addProperty("title", "扫码加油券");
                v.addProperty("type", "2");
                v.addProperty("status", "1");
                v.addProperty("act_status", "1");
                v.addProperty("car_id", "1");
                v.addProperty("licence", Data.s(car, "licence"));
                v.addProperty("amount", Data.s(row, "quota"));
                v.addProperty("vouch_gifprom", "1");
                v.addProperty("add_time", now);
                data.array("vouchers").add(v);
            }
            info.addProperty("on", car == null ? "0" : "1");
            info.addProperty("car_id", car == null ? "" : Data.s(car, "car_id"));
            return Module.ok(info, "确认使用成功");
        }
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        info.addProperty("use", refusal.isEmpty() ? "true" : "false");
        info.addProperty("msg", refusal);
        info.addProperty("quota", "0");
        JsonObject car = Rows.defaultCar(data, user);
        info.addProperty("voucher_type", refusal.isEmpty() && car != null && unusedFuelVoucher(user, car) != null ? "1" : "0");
        info.addProperty("car_licence", car == null ? "" : Data.s(car, "licence"));
        if (row != null) {
            for (String key : row.keySet()) {
                if (row.get(key).isJsonPrimitive() && !key.equals("user_id")) {
                    info.addProperty(key, Data.s(row, key));
                }
            }
            info.add("codeDetail", row.getAsJsonArray("history"));
        }
        return Module.ok(info, "");
    }

    /** The user's unused fuel voucher (type 2, status 1) for the car's plate, or null. */
    private JsonObject unusedFuelVoucher(JsonObject user, JsonObject car) {
        for (JsonElement e : Rows.of(data, "vouchers", user)) {
            JsonObject v = e.getAsJsonObject();
            if (Data.s(v, "type").equals("2") && Data.s(v, "status").equals("1") && Data.s(v, "licence").equals(Data.s(car, "licence"))) {
                for (JsonElement stored : data.array("vouchers")) {
                    if (Data.s(stored.getAsJsonObject(), "id").equals(Data.s(v, "id"))) {
                        return stored.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }
}
