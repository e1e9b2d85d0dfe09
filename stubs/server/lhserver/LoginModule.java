// Stand-in of the app's backend: app=login, log-in by password or by an sms code just sent.
package lhserver;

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
        if (!act.equals("newLogin")) {
            return null;
        }
        if (!r.q("loginID").isEmpty()) {
            // Third-party log-in: no account here is bound to an outside identity.
            return refused("该第三方账号未绑定，请先用手机号登录");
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
