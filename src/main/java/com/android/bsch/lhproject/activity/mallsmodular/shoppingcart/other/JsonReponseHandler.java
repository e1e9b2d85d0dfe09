/*
 * Turns a JSONObject or JSON string into a typed list. It reads one named array and hands that
 * array's text to Gson with the caller's Type.
 */
package com.android.bsch.lhproject.activity.mallsmodular.shoppingcart.other;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * json 解析
 */
public class JsonReponseHandler {

    /**
     * Shortcut for lists stored under the "pageEntity" key.
     */
    public static <T> List<T> getListFromJsonWithPageEntity(
            Object is, Type typeOfSrc) {
        return getListFromJson(is, typeOfSrc, "pageEntity");
    }


    /**
     * Returns null for null input, for input that is neither a JSONObject nor a String, for a
     * string that fails to parse, and when the key is missing or not an array (the JSONException
     * is printed). Otherwise it returns a list, which is empty rather than null when Gson yields
     * null.
     */
    public static <T> List<T> getListFromJson(
            Object obj, Type typeOfSrc, String jsonGetName) {
        if (obj == null) {
            return null;
        }
        List<T> list = null;
        JSONObject json = null;
        if (obj instanceof JSONObject) {
            json = (JSONObject) obj;
        } else if (obj instanceof String) {
            try {
                json = new JSONObject(obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            if (null != json && !json.equals("")) {

                // Concatenating with "" turns the array into its JSON text for Gson, so typeOfSrc
                // must describe a List type.
                String jsonData = "" + json.getJSONArray(jsonGetName);
                Gson gson = new Gson();
                if (!"null".equals(jsonData)) {
                    list = gson.fromJson(jsonData, typeOfSrc);
                }
                if (list == null) {
                    list = new ArrayList<T>();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

}
