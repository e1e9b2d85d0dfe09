// Stand-in of the app's backend: app=user, the "me" tab: the personal centre, the profile and its
// edit (head picture upload, save), and the user's orders ("user_orders") with their cancelling.
// Chained after the earlier app=user modules: it answers the actions they leave.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class UserCenterModule implements Module {
    private final Data data;
    private final SmsModule sms;
    private final Module before;
    private int nextImage = 1;

    UserCenterModule(Data data, SmsModule sms, Module before) {
        this.data = data;
        this.sms = sms;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        Object earlier = before.handle(act, r);
        if (earlier != null || !act.matches("presonalCenter|personalInfo|upload|saveEdit|orderList|cancellationOfOrder")) {
            return earlier;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "presonalCenter":
                return Module.ok(centre(user, r), "");
            case "personalInfo": {
                JsonObject info = new JsonObject();
                for (String key : new String[]{"qq_id", "wx_id", "xl_id", "sex", "phone"}) {
                    info.addProperty(key, Data.s(user, key));
                }
                info.addProperty("username", shownName(user));
                info.addProperty("birth", Data.s(user, "birth").isEmpty() ? "0" : Data.s(user, "birth"));
                info.addProperty("password", Data.passwordMd5(user));
                info.addProperty("pay_password", payPasswordSet(user) ? "1" : "");
                info.addProperty("imgUrl", Data.url(Data.s(user, "imgUrl"), r));
                info.addProperty("licence", Data.s(car(user), "licence"));
                return Module.ok(info, "");
            }
            case "upload":
                return upload(user, r);
            case "saveEdit":
                return saveEdit(user, r);
            case "orderList": {
                // status "all" (or none, as MyOrderActivity sends) lists every order, else the orders in that state; newest first.
                JsonArray rows = new JsonArray();
                for (JsonElement e : Rows.of(data, "user_orders", user)) {
                    JsonObject o = e.getAsJsonObject();
                    if (r.q("status").matches("all|") || r.q("status").equals(Data.s(o, "status_member"))) {
                        for (JsonElement g : o.getAsJsonArray("orderList")) {
                            g.getAsJsonObject().addProperty("url", Data.url(Data.s(g.getAsJsonObject(), "url"), r));
                        }
                        rows.add(o);
                    }
                }
                JsonArray newest = new JsonArray();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    newest.add(rows.get(i));
                }
                return Module.ok(Rows.page(newest, r.q("order_page")), "");
            }
            default: // cancellationOfOrder: only an unpaid order of the user can be cancelled.
                for (JsonElement e : data.array("user_orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (Data.s(o, "user_id").equals(Data.s(user, "id")) && Data.s(o, "trade_id").equals(r.q("trade_id"))) {
                        if (!Data.s(o, "status_member").equals("WAIT_BUYER_PAY")) {
                            return Module.fail("该订单不能取消");
                        }
                        o.addProperty("status_member", "TRADE_CLOSED_BY_SYSTEM");
                        o.addProperty("cancel_reason", r.q("cancel_reason"));
                        return Module.ok(new JsonObject(), "订单已取消");
                    }
                }
                return Module.fail("该订单不存在");
        }
    }

    /** The personal centre: unread messages, the user (named as shown) and the user's car. */
    private JsonObject centre(JsonObject user, Request r) {
        JsonObject u = Data.admin(user, r).getAsJsonObject("adminInfo");
        u.addProperty("username", shownName(user));
        JsonObject image = new JsonObject();
        image.addProperty("url", u.get("imgUrl").getAsString());
        u.add("image", image);
        JsonObject car = car(user).deepCopy();
        car.remove("user_id");
        int unused = 0;
        for (JsonElement e : Rows.of(data, "vouchers", user)) {
            unused += Data.s(e.getAsJsonObject(), "status").equals("0") ? 1 : 0;
        }
        car.addProperty("num", String.valueOf(unused));
        JsonObject info = new JsonObject();
        info.addProperty("unread_msg_num", Data.s(user, "unread_msg_numl"));
        info.add("user", u);
        info.add("car", car);
        return info;
    }

    /** The app shows and edits the user's nickname as its username; without one, the account name. */
    private static String shownName(JsonObject user) {
        return Data.s(user, "nickname").isEmpty() ? Data.s(user, "username") : Data.s(user, "nickname");
    }

    /** The user's default car in "user_cars", or one without licence and pieces. */
    private JsonObject car(JsonObject user) {
        for (JsonElement e : data.array("user_cars")) {
            if (Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id")) && !"0".equals(Data.s(e.getAsJsonObject(), "is_default"))) {
                return e.getAsJsonObject();
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("licence", "");
        none.add("vm_id", new JsonArray());
        return none;
    }

    private boolean payPasswordSet(JsonObject user) {
        for (JsonElement e : Rows.of(data, "wallets", user)) {
            if (!Data.s(e.getAsJsonObject(), "pay_password").isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** A head picture (part fileName): kept as the user's upload until a save links it by its image_id. */
    private JsonObject upload(JsonObject user, Request r) {
        BufferedImage img = null;
        try {
            byte[] file = r.files.get("fileName");
            img = file == null ? null : ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            // not a picture
        }
        if (img == null) {
            return Module.fail("请上传图片");
        }
        String id = String.valueOf(nextImage++);
        JsonObject info = new JsonObject();
        info.addProperty("image_id", id);
        info.addProperty("url", "upload/head/" + Data.s(user, "id") + "_" + id + ".png");
        info.addProperty("width", img.getWidth());
        info.addProperty("height", img.getHeight());
        if (!user.has("uploads")) {
            user.add("uploads", new JsonObject());
        }
        user.getAsJsonObject("uploads").add(id, info.deepCopy());
        info.addProperty("imgurl", Data.url(Data.s(info, "url"), r));
        info.addProperty("url", Data.s(info, "imgurl"));
        return Module.ok(info, "上传成功");
    }

    /** Saves nickname, sex, birthday and head picture; a new phone needs the sms code sent to it. */
    private JsonObject saveEdit(JsonObject user, Request r) {
        String phone = r.q("phone");
        JsonObject uploads = user.has("uploads") ? user.getAsJsonObject("uploads") : new JsonObject();
        if (r.q("nickname").isEmpty()) {
            return Module.fail("昵称不能为空");
        }
        if (!r.q("image_id").isEmpty() && !uploads.has(r.q("image_id"))) {
            return Module.fail("头像不存在");
        }
        if (!phone.equals(Data.s(user, "phone"))) {
            JsonObject other = data.user(phone);
            if (!phone.matches("1\\d{10}") || other != null && other != user) {
                return Module.fail("该手机号不可用");
            }
            if (!sms.takeSms(phone, r.q("verify"))) {
                return Module.fail("验证码错误或已失效");
            }
            user.addProperty("phone", phone);
        }
        user.addProperty("nickname", r.q("nickname"));
        if (r.params.containsKey("sex")) {
            user.addProperty("sex", r.q("sex"));
        }
        // The screen sends its "未设置" label when no birthday is picked: only a date is kept.
        if (r.q("birth").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            user.addProperty("birth", r.q("birth"));
        }
        if (!r.q("image_id").isEmpty()) {
            user.addProperty("image_id", r.q("image_id"));
            user.addProperty("imgUrl", Data.s(uploads.getAsJsonObject(r.q("image_id")), "url"));
        }
        return Module.ok(new JsonObject(), "修改成功");
    }
}
