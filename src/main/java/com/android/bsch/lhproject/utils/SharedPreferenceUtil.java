package com.android.bsch.lhproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.bsch.lhproject.BaseApplication;

/**
 * Session and settings store: every value is a String in the one preferences file "user", read
 * back under the key it was saved with; a key never saved reads as "".
 */
public class SharedPreferenceUtil {
    private static final String FILE = "user";
    private static SharedPreferenceUtil instance;
    private final Context app;
    private final SharedPreferences sp;

    private SharedPreferenceUtil(Context app) {
        this.app = app;
        sp = app.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The store of the running application (made again if the application object changes). */
    public static synchronized SharedPreferenceUtil getInstance() {
        Context app = BaseApplication.getInstance();
        if (instance == null || instance.app != app) {
            instance = new SharedPreferenceUtil(app);
        }
        return instance;
    }

    public void saveData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getUserSharedPre(String key) {
        return sp.getString(key, "");
    }

    public void saveVideoData(String key, String value) {
        saveData(key, value);
    }

    /** Read side of the once-a-day markers (e.g. user name + "@" holds the date last shown). */
    public String getsaveType(String key) {
        return getUserSharedPre(key);
    }

    public void saveToken(String token) {
        saveData("token", token);
    }

    public String getToken() {
        return getUserSharedPre("token");
    }

    public void saveId(String id) {
        saveData("id", id);
    }

    public String getID() {
        return getUserSharedPre("id");
    }

    public void saveUsername(String username) {
        saveData("username", username);
    }

    public void savePassword(String password) {
        saveData("password", password);
    }

    public void saveEmail(String email) {
        saveData("email", email);
    }

    public String getEmail() {
        return getUserSharedPre("email");
    }

    public void saveCity(String city) {
        saveData("city", city);
    }

    public void saveProvince(String province) {
        saveData("province", province);
    }

    public void savePoint(String point) {
        saveData("point", point);
    }

    public void savePhone(String phone) {
        saveData("phone", phone);
    }

    /** Image id of the user's head picture on the server. */
    public void saveImage(String imageId) {
        saveData("image_id", imageId);
    }

    /** Head picture URL, read back as "head". */
    public void saveHeadImg(String url) {
        saveData("head", url);
    }

    /** Navigation client chosen in the settings (MyDialogUtils.naviClientDialog); "" = ask. */
    public String getMapType() {
        return getUserSharedPre("map_type");
    }
}
