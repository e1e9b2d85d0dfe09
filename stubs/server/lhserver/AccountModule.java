// Stand-in of the app's backend: app=user, the account's settings: third-party sign-in
// (thirdLogin) and the profile's bindings (bindAndUnbind) by the ids kept in the user's record
// (qq_id, wx_id, xl_id), the log-in password (modifyPassword), the email bound by a mailed code
// (bindEmail, after app=mail&act=mail) and feedback (response, responseInfo; listed by
// responseList). Chained after the earlier app=user modules: it answers the actions they leave.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

final class AccountModule implements Module {
    private static final String[] PLATFORMS = {"qq_id", "wx_id", "xl_id"};
    private final Data data;
    private final Module before;
    private final SecureRandom random = new SecureRandom();
    /** Codes mailed for binding, by user id and address: {code, time issued}. */
    private final Map<String, Object[]> mailed = new HashMap<>();

    AccountModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    /** app=mail: the code mailed to an address; no mail leaves this machine, the code is printed. */
    Module mail() {
        return (act, r) -> {
            if (!act.equals("mail")) {
                return null;
            }
            JsonObject user = data.auth(r);
            if (user == null) {
                return Module.loginNeeded();
            }
            if (!r.q("to").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return Module.fail("邮箱格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            mailed.put(Data.s(user, "id") + " " + r.q("to"), new Object[]{code, System.currentTimeMillis()});
            System.out.println("mail to " + r.q("to") + ": " + code);
            return Module.ok(new JsonObject(), "验证码已发送至邮箱");
        };
    }

    @Override
    public Object handle(String act, Request r) {
        Object earlier = before.handle(act, r);
        if (earlier != null || !act.matches("thirdLogin|bindAndUnbind|modifyPassword|bindEmail|response|responseInfo")) {
            return earlier;
        }
        if (act.equals("thirdLogin")) {
            return thirdLogin(r);
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        switch (act) {
            case "bindAndUnbind":
                return bindAndUnbind(user, r);
            case "modifyPassword":
                if (!r.q("newpassword").matches("[0-9a-fA-F]{32}")) {
                    return Module.fail("密码格式有误");
                }
                user.addProperty("password_md5", r.q("newpassword").toLowerCase());
                return Module.ok(new JsonObject(), "密码修改成功，请重新登录");
            case "bindEmail":
                return bindEmail(user, r);
            case "response":
                return response(user, r);
            default: // responseInfo
                for (JsonElement e : Rows.of(data, "responses", user)) {
                    if (Data.s(e.getAsJsonObject(), "id").equals(r.q("id"))) {
                        return Module.ok(e, "");
                    }
                }
                return Module.fail("该反馈不存在");
        }
    }

    /** The user whose record holds id under key (qq_id, wx_id or xl_id), or null. */
    JsonObject boundTo(String key, String id) {
        for (JsonElement e : data.array("users")) {
            if (!id.isEmpty() && id.equals(Data.s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * LoginActivity reads the message: "登录成功！" with the user as info for a bound id, "授权成功！"
     * (it then opens the registration with the ids) for an id no user holds.
     */
    private JsonObject thirdLogin(Request r) {
        for (String key : PLATFORMS) {
            if (!r.q(key).isEmpty()) {
                JsonObject user = boundTo(key, r.q(key));
                if (user == null) {
                    return Module.ok(new JsonObject(), "授权成功！");
                }
                return Module.ok(Data.admin(user, r).get("adminInfo"), "登录成功！");
            }
        }
        return Module.fail("授权失败");
    }

    /**
     * type "0" binds loginID under loginType, "1" unbinds what is bound there (the profile sends the
     * id it loaded, empty for one bound since).
     */
    private JsonObject bindAndUnbind(JsonObject user, Request r) {
        String key = r.q("loginType"), id = r.q("loginID");
        if (!Arrays.asList(PLATFORMS).contains(key) || id.isEmpty() && r.q("type").equals("0")) {
            return Module.fail("绑定信息有误");
        }
        if (r.q("type").equals("0")) {
            JsonObject other = boundTo(key, id);
            if (other != null && other != user) {
                return Module.fail("该账号已绑定其他用户");
            }
            user.addProperty(key, id);
            return Module.ok(new JsonObject(), "绑定成功");
        }
        if (Data.s(user, key).isEmpty() || !id.isEmpty() && !Data.s(user, key).equals(id)) {
            return Module.fail("未绑定该账号");
        }
        user.addProperty(key, "");
        return Module.ok(new JsonObject(), "解绑成功");
    }

    /** The email is stored against the live code mailed to it for this user. */
    private JsonObject bindEmail(JsonObject user, Request r) {
        Object[] sent = mailed.get(Data.s(user, "id") + " " + r.q("email"));
        JsonObject info = new JsonObject();
        if (sent == null || System.currentTimeMillis() - (long) sent[1] > 5 * 60 * 1000 || !sent[0].equals(r.q("code"))) {
            // The app reads info.email of every answer, so a refusal carries an empty one.
            info.addProperty("email", "");
            JsonObject reply = Module.fail("验证码错误或已失效");
            reply.add("info", info);
            return reply;
        }
        mailed.remove(Data.s(user, "id") + " " + r.q("email"));
        user.addProperty("email", r.q("email"));
        info.addProperty("email", r.q("email"));
        return Module.ok(info, "绑定成功");
    }

    /** A feedback of type 1-7 with its description, stored unanswered (status "0") with its pictures' count. */
    private JsonObject response(JsonObject user, Request r) {
        if (!r.q("response_type").matches("[1-7]")) {
            return Module.fail("请选择反馈类型");
        }
        if (r.q("describle").trim().isEmpty()) {
            return Module.fail("问题描述或建议不能为空");
        }
        int id = 0;
        for (JsonElement e : data.array("responses")) {
            id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id + 1));
        row.addProperty("user_id", Data.s(user, "id"));
        for (String key : new String[]{"describle", "response_type", "mobile_type", "contacts"}) {
            row.addProperty(key, r.q(key));
        }
        row.addProperty("pictures", String.valueOf(r.files.size()));
        row.addProperty("status", "0");
        row.addProperty("response_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        data.array("responses").add(row);
        return Module.ok(new JsonObject(), "提交成功，感谢您的反馈");
    }
}
