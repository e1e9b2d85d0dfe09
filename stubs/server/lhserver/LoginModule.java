// Stand-in of the app's backend: app=login, log-in by password, by an sms code just sent or by a
// third-party id bound to the user (bindPhone binds one).
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoginModule implements Module {
    private final Data data;
    private final SmsModule sms;

    LoginModule(Data data, SmsModule sms) {
        this.data = data;
        this.sms = sms;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("bindPhone")) {
            // Binds the third-party id to the account of the phone (whose sms code the app checked).
            JsonObject user = data.user(r.q("phone"));
            if (user == null || !r.q("loginType").matches("qq_id|wx_id|xl_id") || r.q("loginID").isEmpty()) {
                return refused(user == null ? "该手机号未注册" : "绑定信息有误");
            }
            user.addProperty(r.q("loginType"), r.q("loginID"));
            return loggedIn(user, r);
        }
        if (!act.equals("newLogin")) {
            return null;
        }
        if (!r.q("loginID").isEmpty()) {
            // Third-party log-in: the user whose record holds loginID under loginType (qq_id, wx_id,
            // xl_id); for an id no user holds, errorCode 101 makes the app bind it to a phone.
            for (JsonElement e : data.array("users")) {
                if (r.q("loginType").matches("qq_id|wx_id|xl_id") && r.q("loginID").equals(Data.s(e.getAsJsonObject(), r.q("loginType")))) {
                    return loggedIn(e.getAsJsonObject(), r);
                }
            }
            JsonObject reply = refused("该第三方账号未绑定手机号");
            reply.addProperty("errorCode", "101");
            return reply;
        }
        JsonObject user = data.user(r.q("username"));
        if (user == null) {
            return refused("该用户不存在");
        }
        if (r.q("loginType").equals("yzm")) {
            return sms.takeSms(Data.s(user, "phone"), null) ? loggedIn(user, r) : refused("验证码已失效，请重新获取");
        }
        return checkPassword(user, r);
    }

    /** The app sends the password as its lower-case MD5. */
    static JsonObject checkPassword(JsonObject user, Request r) {
        if (!Data.passwordMd5(user).equalsIgnoreCase(r.q("password"))) {
            return refused("用户名或密码错误");
        }
        return loggedIn(user, r);
    }

    static JsonObject loggedIn(JsonObject user, Request r) {
        JsonObject common = Data.admin(user, r);
        JsonObject reply = Module.ok(common.get("adminInfo"), "登录成功");
        reply.add("commonParams", common);
        return reply;
    }

    /** The app reads info.login_again of a refused log-in ("1" would send it to the sms log-in). */
    static JsonObject refused(String message) {
        JsonObject reply = Module.fail(message);
        JsonObject info = new JsonObject();
        info.addProperty("login_again", "0");
        reply.add("info", info);
        return reply;
    }
}
