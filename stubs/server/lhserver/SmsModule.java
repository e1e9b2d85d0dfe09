// Stand-in of the app's backend: app=sms, the picture code and the sms codes. No sms leaves this
// machine: each code is printed on the server's output and returned to the app as info.code.
package lhserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class SmsModule implements Module {
    private static final long LIFETIME = 5 * 60 * 1000;
    private static final String LETTERS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private final SecureRandom random = new SecureRandom();
    /** Picture codes by session, and sms codes by phone: {code, time issued}. */
    private final Map<String, Object[]> captchas = new HashMap<>();
    private final Map<String, Object[]> sms = new HashMap<>();

    @Override
    public Object handle(String act, Request r) {
        switch (act) {
            case "createCode": {
                String session = "PHPSESSID=" + Long.toHexString(random.nextLong());
                String code = random(LETTERS, 4);
                captchas.put(session, new Object[]{code, System.currentTimeMillis()});
                r.replyHeaders.put("Set-Cookie", session + "; path=/");
                System.out.println("picture code for " + session + ": " + code);
                return Main.png(code, 120, 48);
            }
            case "checkCaptcha":
                if (!takeCaptcha(r)) {
                    return Module.fail("图形验证码错误");
                }
                return send(r.q("phone"));
            case "sms":
                return send(r.q("phones"));
            default:
                return null;
        }
    }

    /**
     * The app's sms call carries the typed picture code and, as its cookie, the session the picture
     * came with; only that session's live code matches, and a matched code is used up.
     */
    private boolean takeCaptcha(Request r) {
        String session = r.cookie == null ? null : r.cookie.replaceAll(".*(PHPSESSID=[0-9a-f]+).*", "$1");
        for (Iterator<Map.Entry<String, Object[]>> it = captchas.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Object[]> e = it.next();
            if (!live(e.getValue())) {
                it.remove();
            } else if (e.getKey().equals(session) && r.q("code").equalsIgnoreCase((String) e.getValue()[0])) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private JsonObject send(String phone) {
        if (!phone.matches("1\\d{10}")) {
            return Module.fail("请输入正确的手机号码");
        }
        String code = random("0123456789", 6);
        sms.put(phone, new Object[]{code, System.currentTimeMillis()});
        System.out.println("sms to " + phone + ": " + code);
        JsonObject info = new JsonObject();
        info.addProperty("code", code);
        return Module.ok(info, "验证码已发送");
    }

    /** Whether an sms code sent to phone is still valid (and is code, unless that is null); it is used up when it is. */
    boolean takeSms(String phone, String code) {
        Object[] sent = sms.get(phone);
        if (sent == null || !live(sent) || code != null && !code.equals(sent[0])) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    private static boolean live(Object[] issued) {
        return System.currentTimeMillis() - (Long) issued[1] < LIFETIME;
    }

    private String random(String letters, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(letters.charAt(random.nextInt(letters.length())));
        }
        return sb.toString();
    }
}
