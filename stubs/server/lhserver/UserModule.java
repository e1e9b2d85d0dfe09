// Stand-in of the app's backend: app=user, the account (log-in, password reset, daily sign-in).
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

final class UserModule implements Module {
    private final Data data;
    private final SmsModule sms;

    UserModule(Data data, SmsModule sms) {
        this.data = data;
        this.sms = sms;
    }

    @Override
    public Object handle(String act, Request r) {
        switch (act) {
            case "index1": {
                JsonObject user = data.user(r.q("username"));
                return user == null ? LoginModule.refused("该用户不存在") : LoginModule.checkPassword(user, r);
            }
            case "complementSign":
                return sign(r);
            case "resetPassword":
                return resetPassword(r);
            default:
                return null;
        }
    }

    /** Signs the user in for sign_time (yyyy-MM-dd, not after today), once per day. */
    private JsonObject sign(Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        LocalDate day;
        try {
            day = LocalDate.parse(r.q("sign_time"));
        } catch (DateTimeParseException e) {
            return Module.fail("签到日期有误");
        }
        if (day.isAfter(LocalDate.now())) {
            return Module.fail("签到日期有误");
        }
        JsonArray signs = signs(user);
        for (int i = 0; i < signs.size(); i++) {
            if (signs.get(i).getAsString().equals(day.toString())) {
                return Module.fail("该日已签到");
            }
        }
        signs.add(day.toString());
        int gained = data.root.getAsJsonObject("sign").get("point").getAsInt();
        int point = Integer.parseInt(Data.s(user, "point")) + gained;
        user.addProperty("point", String.valueOf(point));
        JsonObject info = new JsonObject();
        info.addProperty("sign_point", String.valueOf(gained));
        info.addProperty("reward_point", "0");
        info.addProperty("point", String.valueOf(point));
        info.addProperty("integration", String.valueOf(point));
        info.addProperty("gration", String.valueOf(signs.size()));
        info.addProperty("point_prompting", "签到成功，获得" + gained + "积分");
        return Module.ok(info, "签到成功");
    }

    /** A new password (its MD5, as the app sends it) for the account of a phone, after the sms code sent to it. */
    private JsonObject resetPassword(Request r) {
        JsonObject user = data.user(r.q("phone"));
        if (!r.q("type").equals("1")) {
            return Module.fail("请用手机号找回密码");
        }
        if (user == null || !Data.s(user, "phone").equals(r.q("phone"))) {
            return Module.fail("该手机号未注册");
        }
        if (!r.q("password").matches("[0-9a-fA-F]{32}")) {
            return Module.fail("密码格式有误");
        }
        if (!sms.takeSms(r.q("phone"), r.q("verify"))) {
            return Module.fail("验证码错误或已失效");
        }
        user.addProperty("password_md5", r.q("password").toLowerCase());
        return Module.ok(new JsonObject(), "密码修改成功");
    }

    /** The days the user signed in on (yyyy-MM-dd), kept in the user's record. */
    static JsonArray signs(JsonObject user) {
        if (!user.has("signs")) {
            user.add("signs", new JsonArray());
        }
        return user.getAsJsonArray("signs");
    }
}
