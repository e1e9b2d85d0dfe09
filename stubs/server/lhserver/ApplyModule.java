// Stand-in of the app's backend: app=apply, the shops that take a car-exam voucher, nearest first
// (carExamVoucherBusinessList, paged); a goods ticket (a "quanyi" voucher) with the nearest shop to
// fetch it (goodsTicketDetail) and its pick-up at a chosen shop, which puts it in use (pickupConfirm).
// Hands other actions on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class ApplyModule implements Module {
    private final Data data;
    private final Module before;

    ApplyModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.matches("carExamVoucherBusinessList|goodsTicketDetail|pickupConfirm")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("goodsTicketDetail") || act.equals("pickupConfirm")) {
            return ticket(user, act, r);
        }
        double lat, lng;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            return Module.fail("定位失败请重试");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = ServicesUserModule.shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r), row = new JsonObject();
            if (Data.s(s, "have_precheck_100").equals("1") || Data.s(s, "have_machine").equals("1")) {
                for (String key : new String[]{"shop_id", "shop_name", "shop_logo", "shop_hours_start", "shop_hours_stop", "lat", "lng", "city"}) {
                    row.addProperty(key, Data.s(s, key));
                }
                row.addProperty("shop_addr", Data.s(s, "company_area") + Data.s(s, "company_addr"));
                row.addProperty("shop_tel", Data.s(s, "ctel"));
                row.addProperty("is_default", "0");
                row.addProperty("distance", String.format(Locale.ROOT, "%.1f", // km
                        ServicesUserModule.metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng"))) / 1000));
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble(s -> Double.parseDouble(Data.s(s, "distance"))));
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonArray page = Rows.page(all, r.q("page"));
        return Module.ok(page, page.size() == 0 ? "暂无更多服务商" : "");
    }

    private JsonObject ticket(JsonObject user, String act, Request r) {
        JsonObject v = null;
        for (JsonElement e : data.array("vouchers")) {
            JsonObject x = e.getAsJsonObject();
            if (CarModule.mine(x, user) && Data.s(x, "quan_type").equals("quanyi")
                    && Data.s(x, "id").equals(r.q(act.equals("pickupConfirm") ? "voucher_id" : "goods_ticket_id"))) {
                v = x;
            }
        }
        if (v == null) {
            return Module.fail("该券不存在");
        }
        if (act.equals("pickupConfirm")) {
            JsonObject shop = ServicesUserModule.shop(data, r.q("shop_id"), r);
            if (shop == null) {
                return Module.fail("请选择预约门店");
            }
            if (!Data.s(v, "status").equals("1")) {
                return Module.fail("该券已使用");
            }
            v.addProperty("status", "7");
            v.addProperty("shop_name", Data.s(shop, "shop_name"));
            v.addProperty("contacts", Data.s(shop, "ctel"));
            v.addProperty("company_area", Data.s(shop, "company_area"));
            v.addProperty("company_addr", Data.s(shop, "company_addr"));
            v.addProperty("buyer_area", r.q("buyer_area"));
            JsonObject info = new JsonObject();
            info.addProperty("qrCode", Data.url(Data.s(v, "ewm_image"), r));
            return Module.ok(info, "预约成功");
        }
        JsonObject ticket = new JsonObject(), info = new JsonObject(), near = new JsonObject();
        ticket.addProperty("material_name", Data.s(v, "title"));
        for (String key : new String[]{"num", "status", "material_code", "licence"}) {
            ticket.addProperty(key, Data.s(v, key));
        }
        ticket.addProperty("hjuser_id", "");
        info.add("goods_ticket", ticket);
        info.addProperty("qrCode", Data.s(v, "status").equals("1") ? "" : Data.url(Data.s(v, "ewm_image"), r));
        double lat, lng, best = Double.MAX_VALUE;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            return Module.fail("定位失败请重试");
        }
        for (JsonElement e : data.array("service_shops")) {
            JsonObject s = ServicesUserModule.shop(data, Data.s(e.getAsJsonObject(), "shop_id"), r);
            double d = ServicesUserModule.metres(lat, lng, Double.parseDouble(Data.s(s, "lat")), Double.parseDouble(Data.s(s, "lng")));
            if (d < best) {
                best = d;
                UserScanFunModule.storeFields(near, s, d);
            }
        }
        info.add("shop", near);
        return Module.ok(info, "");
    }
}
