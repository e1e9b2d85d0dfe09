// Stand-in of the app's backend: its data, kept in memory, seeded from one JSON file.
package lhserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class Data {
    final JsonObject root;

    Data(Path file) throws IOException {
        root = new Gson().fromJson(Files.readString(file), JsonObject.class);
    }

    JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    /** The user whose username or phone is key, or null. */
    JsonObject user(String key) {
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!key.isEmpty() && (key.equals(s(u, "username")) || key.equals(s(u, "phone")))) {
                return u;
            }
        }
        return null;
    }

    /** The row of list whose key is value ("" matches none), or null. */
    JsonObject find(String list, String key, String value) {
        for (JsonElement e : array(list)) {
            if (!value.isEmpty() && s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The session token of a user: fixed by its id and password, so it outlives a restart. */
    static String token(JsonObject user) {
        return md5(s(user, "id") + ":" + s(user, "password")).substring(0, 16);
    }

    /** The user named by the request's user_id and login_token, or null. */
    JsonObject auth(Request r) {
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (s(u, "id").equals(r.q("user_id")) && token(u).equals(r.q("login_token"))) {
                return u;
            }
        }
        return null;
    }

    /**
     * The user as the app reads it (UserInfo, commonParams.adminInfo): the stored fields with the
     * password as its MD5, the session token, and picture paths made absolute.
     */
    static JsonObject admin(JsonObject user, Request r) {
        JsonObject a = new JsonObject();
        for (String key : user.keySet()) {
            if (user.get(key).isJsonPrimitive()) {
                a.addProperty(key, s(user, key));
            }
        }
        a.addProperty("password", passwordMd5(user));
        a.addProperty("login_token", token(user));
        a.addProperty("imgUrl", url(s(user, "imgUrl"), r));
        a.addProperty("erwm_img", url(s(user, "erwm_img"), r));
        JsonObject common = new JsonObject();
        common.add("adminInfo", a);
        return common;
    }

    /** The MD5 of the user's password: a password set from the app is kept only as its MD5 (password_md5). */
    static String passwordMd5(JsonObject user) {
        return user.has("password_md5") ? s(user, "password_md5") : md5(s(user, "password"));
    }

    /** A stored picture path made absolute against the address the app uses. */
    static String url(String path, Request r) {
        return path.isEmpty() || path.startsWith("http") ? path : r.base + path;
    }

    /** The value of key as text; "" when it or the row (null: not found) is missing. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
