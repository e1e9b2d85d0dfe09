// Stand-in of the app's backend: app=userScanFun (a scanned goods code, "scan_codes": its goods, the
// fuel voucher amount it gives and its history; confirming uses the code once) and app=goods
// act=codeDetail (the code's scan records). A code is the last part of the scanned text.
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
            JsonObject info = new JsonObject();
            JsonObject car = null;
            for (JsonElement e : data.array("user_cars")) {
                if (CarModule.mine(e.getAsJsonObject(), user) && !"0".equals(Data.s(e.getAsJsonObject(), "is_default"))) {
                    car = e.getAsJsonObject();
                }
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
        info.addProperty("voucher_type", "0");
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
}
