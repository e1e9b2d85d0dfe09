// Stand-in of the app's backend: app=coupon, each user's coupons ("coupons"), listed by state
// (use_state "0" 未使用, "1" 已使用, sent as those words), type, and the shops, goods and categories they are good for.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class CouponModule implements Module {
    private static final List<String> STATES = Arrays.asList("未使用", "已使用");
    private final Data data;

    CouponModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("couponList")) {
            return null;
        }
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        String state = r.q("couponStatus");
        JsonArray rows = new JsonArray();
        for (JsonElement e : Rows.of(data, "coupons", user)) {
            JsonObject c = e.getAsJsonObject();
            if ((state.isEmpty() || String.valueOf(STATES.indexOf(state)).equals(Data.s(c, "use_state")))
                    && (r.q("type").isEmpty() || r.q("type").equals(Data.s(c, "type")))
                    && fits(c, "in_shop", r.q("shopIdString")) && fits(c, "in_goods", r.q("goodsIdString"))
                    && fits(c, "in_category", r.q("categoryIdString"))) {
                c.addProperty("user_id", Data.s(user, "id"));
                c.addProperty("use_state", STATES.get(Data.s(c, "use_state").equals("1") ? 1 : 0));
                c.addProperty("img_url", Data.url(Data.s(c, "img_url"), r));
                c.addProperty("backImage_url", Data.url(Data.s(c, "backImage_url"), r));
                rows.add(c);
            }
        }
        JsonArray page = Rows.page(rows, r.q("page"));
        return Module.ok(page, page.size() == 0 ? "暂无优惠券" : "");
    }

    /** A coupon limited to some ids (comma-separated in key) fits a request naming one of them; "" on either side is no limit. */
    private static boolean fits(JsonObject coupon, String key, String asked) {
        String limit = Data.s(coupon, key);
        if (limit.isEmpty() || asked.isEmpty()) {
            return true;
        }
        List<String> ids = Arrays.asList(limit.split(","));
        for (String id : asked.split(",")) {
            if (ids.contains(id.trim())) {
                return true;
            }
        }
        return false;
    }
}
