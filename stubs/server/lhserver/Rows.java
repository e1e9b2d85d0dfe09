// Stand-in of the app's backend: the rows of a stored list that belong to a user, and paging.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Rows {
    static final int PAGE_SIZE = 10;

    private Rows() {
    }

    /** The rows of the list name whose user_id is the user's, as copies without user_id. */
    static JsonArray of(Data data, String name, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.array(name)) {
            if (Data.s(e.getAsJsonObject(), "user_id").equals(Data.s(user, "id"))) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("user_id");
                out.add(row);
            }
        }
        return out;
    }

    /** Page p (from 1; "" is 1) of rows, PAGE_SIZE rows a page. */
    static JsonArray page(JsonArray rows, String p) {
        int n;
        try {
            n = p.isEmpty() ? 1 : Integer.parseInt(p);
        } catch (NumberFormatException e) {
            n = 1;
        }
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (n - 1) * PAGE_SIZE); i < Math.min(rows.size(), n * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The user's default car, else the first, or null. */
    static JsonObject defaultCar(Data data, JsonObject user) {
        JsonObject first = null;
        for (JsonElement e : data.array("user_cars")) {
            JsonObject c = e.getAsJsonObject();
            if (CarModule.mine(c, user)) {
                if (Data.s(c, "is_default").equals("1")) {
                    return c;
                }
                first = first == null ? c : first;
            }
        }
        return first;
    }
}
