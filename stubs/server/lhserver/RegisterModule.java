// Stand-in of the app's backend: app=user&act=register, a new user by phone, the sms code sent to
// it and the password typed (its MD5, as the app sends it), bound to the third-party ids the
// registration carries (qq_id, wx_id, xl_id). Chained after the earlier app=user modules: it
// answers the action they leave.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class RegisterModule implements Module {
    private final Data data;
    private final SmsModule sms;
    private final Module before;

    RegisterModule(Data data, SmsModule sms, Module before) {
        this.data = data;
        this.sms = sms;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        Object earlier = before.handle(act, r);
        if (earlier != null || !act.equals("register")) {
            return earlier;
        }
        String phone = r.q("phone"), referrer = r.q("administrators_phone");
        if (!r.q("type").equals("1") || !phone.matches("1\\d{10}")) {
            return Module.fail("请用手机号注册");
        }
        if (r.q("one_level").isEmpty()) {
            return Module.fail("请选择所在城市");
        }
        if (data.user(phone) != null) {
            return Module.fail("该手机号已注册");
        }
        if (!referrer.isEmpty() && data.user(referrer) == null) {
            return Module.fail("推荐人不存在");
        }
        if (!r.q("password").matches("[0-9a-fA-F]{32}")) {
            return Module.fail("密码格式有误");
        }
        if (!sms.takeSms(phone, r.q("verify"))) {
            return Module.fail("验证码错误或已失效");
        }
        int id = 0;
        for (JsonElement e : data.array("users")) {
            id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
        }
        JsonObject user = new JsonObject();
        String[][] fields = {{"id", String.valueOf(id + 1)}, {"username", phone}, {"phone", phone},
                {"password", UUID.randomUUID().toString()}, {"email", ""}, {"nickname", phone}, {"true_name", ""},
                {"sex", "1"}, {"province", r.q("one_level")}, {"city", r.q("two_level")}, {"area", r.q("stree_level")},
                {"car_area", r.q("one_level") + "/" + r.q("two_level") + "/" + r.q("stree_level")}, {"point", "0"},
                {"status", "1"}, {"is_huiji", "0"}, {"user_source", "0"}, {"login_type", "member"}, {"ident", ""},
                {"has_car", "0"}, {"login_again", "0"}, {"image_id", "0"}, {"imgUrl", ""}, {"ewm_img", ""},
                {"erwm_img", ""}, {"account_name", phone}, {"unread_msg_numl", "0"}, {"administrators_phone", referrer},
                {"qq_id", r.q("qq_id")}, {"wx_id", r.q("wx_id")}, {"xl_id", r.q("xl_id")}};
        for (String[] f : fields) {
            user.addProperty(f[0], f[1]);
        }
        user.addProperty("password_md5", r.q("password").toLowerCase());
        data.array("users").add(user);
        JsonObject reply = LoginModule.loggedIn(user, r);
        reply.addProperty("message", "注册成功");
        return reply;
    }
}
