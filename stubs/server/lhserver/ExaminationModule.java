// Stand-in of the app's backend: app=examination, the report of one exam ("car_exams") of one of the
// user's cars, with the car's model, frame number, plate and owner; its pictures (userCarExamPic); for
// uploading a check of a car by its plate: whether one may (check) and its latest measurements
// (firstCheck); booking with a car-exam voucher for a car or at a shop (carExamAppointment: the
// voucher is in use, "7", and the booking kept with the check appointments). Hands other actions on.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


final class ExaminationModule implements Module {
    private final Data data;
    private final Module before;

    ExaminationModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.matches("info|userCarExamPic|check|firstCheck|carExamAppointment")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        if (act.equals("check") || act.equals("firstCheck")) {
            JsonObject car = null, last = null;
            for (JsonElement e : Rows.of(data, "user_cars", user)) {
                if (Data.s(e.getAsJsonObject(), "licence").equals(r.q("licence").trim().toUpperCase())) {
                    car = e.getAsJsonObject();
                }
            }
            if (car == null) {
                return Module.fail("该车辆不是您绑定的车辆");
            }
            for (JsonElement e : data.array("car_exams")) {
                if (Data.s(e.getAsJsonObject(), "car_id").equals(Data.s(car, "car_id"))) {
                    last = e.getAsJsonObject();
                }
            }
            if (act.equals("check")) {
                return Module.ok(new JsonObject(), "");
            }
            if (last == null || !last.has("exhaustgas")) {
                return Module.fail("暂无体检数据");
            }
            JsonObject info = last.getAsJsonObject("exhaustgas").deepCopy();
            info.addProperty("DetTime", Data.s(last, "modify_time"));
            return Module.ok(info, "");
        }
        if (act.equals("carExamAppointment")) {
            return appointment(user, r);
        }
        for (JsonElement e : data.array("car_exams")) {
            JsonObject exam = e.getAsJsonObject();
            JsonObject car = new CarModule(data, null).car(user, Data.s(exam, "car_id"));
            if (car != null && act.equals("userCarExamPic") && Data.s(exam, "id").equals(r.q("exam_id"))) {
                JsonArray pics = new JsonArray();
                for (String path : Data.s(exam, "exam_img").split(",")) {
                    if (!path.isEmpty()) {
                        JsonObject p = new JsonObject();
                        p.addProperty("image_id", String.valueOf(pics.size() + 1));
                        p.addProperty("imgurl", Data.url(path, r));
                        pics.add(p);
                    }
                }
                return Module.ok(pics, "");
            }
            if (car != null && act.equals("info") && Data.s(exam, "id").equals(r.q("id"))) {
                JsonObject info = exam.deepCopy();
                for (String key : new String[]{"model", "engine_mode", "licence", "username"}) {
                    info.addProperty(key, Data.s(car, key));
                }
                return Module.ok(info, "");
            }
        }
        return Module.fail("体检报告不存在");
    }

    /** Books an unused car-exam voucher (status "1") for one of the user's cars or at a shop that does the checks. */
    private JsonObject appointment(JsonObject user, Request r) {
        JsonObject voucher = null;
        for (JsonElement e : data.array("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (CarModule.mine(v, user) && Data.s(v, "id").equals(r.q("voucher_id"))) {
                voucher = v;
            }
        }
        if (voucher == null || !Data.s(voucher, "type").matches("[789]")) {
            return Module.fail("该券不存在");
        }
        if (!Data.s(voucher, "status").equals("1")) {
            return Module.fail("该券已使用");
        }
        JsonObject car = r.params.containsKey("car_id") ? new CarModule(data, null).car(user, r.q("car_id")) : Rows.defaultCar(data, user);
        JsonObject shop = r.params.containsKey("shop_id") ? ServicesUserModule.shop(data, r.q("shop_id"), r) : null;
        if (car == null) {
            return Module.fail("请选择预约车辆");
        }
        if (r.params.containsKey("shop_id") && shop == null) {
            return Module.fail("请选择预约门店");
        }
        JsonObject a = UserScanFunModule.checkAppointment(data, user, car, shop == null ? "" : Data.s(shop, "shop_id"), Data.s(voucher, "title"));
        a.addProperty("tradesn", Data.s(voucher, "tradesn"));
        a.addProperty("ewm_image", Data.s(voucher, "ewm_image"));
        voucher.addProperty("status", "7");
        voucher.addProperty("licence", Data.s(car, "licence"));
        voucher.addProperty("appointment_time", Data.s(a, "appointment_time"));
        if (shop != null) {
            voucher.addProperty("shop_name", Data.s(shop, "shop_name"));
            voucher.addProperty("contacts", Data.s(shop, "ctel"));
            voucher.addProperty("company_area", Data.s(shop, "company_area"));
            voucher.addProperty("company_addr", Data.s(shop, "company_addr"));
        }
        return Module.ok(new JsonObject(), "预约成功");
    }
}
