// Stand-in of the app's backend: app=article, the home tab, today's sign-in state and the articles' likes.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ArticleModule implements Module {
    private final Data data;

    ArticleModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        switch (act) {
            case "whether1": {
                JsonObject user = data.auth(r);
                if (user == null) {
                    return Module.loginNeeded();
                }
                JsonObject info = new JsonObject();
                info.addProperty("num", UserModule.signs(user).contains(new JsonPrimitive(LocalDate.now().toString())) ? "1" : "0");
                return Module.ok(info, "");
            }
            case "index3":
                return Module.ok(home(r), "");
            case "info":
                return info(r);
            case "thumbUp":
            case "thumbDn":
                return like(act.equals("thumbUp"), r);
            default:
                return null;
        }
    }

    /** One article (ArticleDetailsModel): each opening counts as a read; if_re tells whether the user liked it. */
    private JsonObject info(Request r) {
        for (JsonElement e : data.array("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (Data.s(a, "id").equals(r.q("id"))) {
                a.addProperty("br_num", a.get("br_num").getAsInt() + 1);
                JsonObject user = data.auth(r);
                JsonObject info = new JsonObject();
                for (String key : new String[]{"id", "title", "brief", "br_num"}) {
                    info.addProperty(key, Data.s(a, key));
                }
                info.addProperty("html_url", Data.url(Data.s(a, "html_url"), r));
                info.addProperty("re_num", String.valueOf(a.getAsJsonArray("likes").size()));
                info.addProperty("if_re", user != null && a.getAsJsonArray("likes").contains(user.get("id")) ? "1" : "0");
                return Module.ok(info, "");
            }
        }
        return Module.fail("文章不存在");
    }

    /** A like of an article (thumbUp), once per user, or its withdrawal (thumbDn). */
    private JsonObject like(boolean up, Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.loginNeeded();
        }
        for (JsonElement e : data.array("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (Data.s(a, "id").equals(r.q("id"))) {
                JsonArray likes = a.getAsJsonArray("likes");
                if (likes.contains(user.get("id")) == up) {
                    return Module.fail(up ? "您已点过赞" : "您还未点赞");
                }
                if (up) {
                    likes.add(user.get("id"));
                } else {
                    likes.remove(user.get("id"));
                }
                return Module.ok(new JsonObject(), up ? "点赞成功" : "取消点赞成功");
            }
        }
        return Module.fail("文章不存在");
    }

    /**
     * The home tab (NewMainFragmentModel): banners, function entries and activities as stored,
     * and the best-selling goods as the recommendation.
     */
    private JsonObject home(Request r) {
        JsonObject home = data.root.getAsJsonObject("home");
        JsonObject info = new JsonObject();
        for (String list : new String[]{"shuffling", "function", "activity"}) {
            info.add(list, withUrls(home.getAsJsonArray(list), r));
        }
        List<JsonElement> goods = new ArrayList<>();
        data.array("goods").forEach(goods::add);
        goods.sort(Comparator.comparingInt((JsonElement g) -> -g.getAsJsonObject().get("salesVolume").getAsInt()));
        JsonArray best = new JsonArray();
        goods.stream().limit(home.get("recommendCount").getAsInt()).forEach(best::add);
        JsonObject recommend = new JsonObject();
        recommend.add("value", withUrls(best, r));
        info.add("recommend", recommend);
        return info;
    }

    /** Copies of the items with their picture (img) and page (url) paths made absolute. */
    static JsonArray withUrls(JsonArray items, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("img", Data.url(Data.s(item, "img"), r));
            if (item.has("url")) {
                item.addProperty("url", Data.url(Data.s(item, "url"), r));
            }
            out.add(item);
        }
        return out;
    }
}
