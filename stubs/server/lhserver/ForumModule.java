// Stand-in of the app's backend: app=forum (ApiServiceForForum), the forum's categories, posts,
// comments and replies, likes, collections and reports, and the places near a position (location).
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class ForumModule implements Module {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Data data;

    ForumModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        JsonObject user = data.auth(r);
        switch (act) {
            case "cateList":
                return Module.ok(data.array("forum_cates"), "");
            case "index":
                return Module.ok(Rows.page(rows(posts(p -> "1".equals(Data.s(p, "status")) && matches(p, r)), user, r), r.q("page")), "");
            case "info":
                return info(r, user);
            case "collectInfo":
                return collectInfo(r, user);
            case "location":
                return location(r);
            case "shareForum":
                return data.find("forum_posts", "id", r.q("posts_id")) == null ? Module.fail("帖子不存在") : Module.ok(new JsonObject(), "");
            case "myMine": case "add": case "delPosts": case "forAdd": case "thumbUp": case "thumbDn":
            case "collectUp": case "collectDn": case "reportUp":
                return user == null ? Module.loginNeeded() : mine(act, r, user);
            default:
                return null;
        }
    }

    private Object mine(String act, Request r, JsonObject user) {
        JsonPrimitive me = new JsonPrimitive(Data.s(user, "id"));
        switch (act) {
            case "myMine":
                return myMine(r, user, me);
            case "add":
                return add(r, user);
            case "delPosts": {
                List<String> ids = ids(r.q("id"));
                JsonArray posts = data.array("forum_posts");
                int before = posts.size();
                removeIf(posts, p -> ids.contains(Data.s(p, "id")) && me.equals(p.get("user_id")));
                removeIf(data.array("forum_comments"), c -> data.find("forum_posts", "id", Data.s(c, "posts_id")) == null);
                return posts.size() < before ? Module.ok(new JsonObject(), "删除成功") : Module.fail("帖子不存在");
            }
            case "forAdd":
                return comment(r, user);
            case "reportUp": {
                if (data.find("forum_posts", "id", r.q("posts_id")) == null || r.q("re_cate").isEmpty()) {
                    return Module.fail("请选择举报类型");
                }
                JsonObject report = new JsonObject();
                for (String key : new String[]{"posts_id", "content", "re_cate"}) {
                    report.addProperty(key, r.q(key));
                }
                report.add("user_id", me);
                data.array("forum_reports").add(report);
                return Module.ok(new JsonObject(), "举报成功");
            }
            default:
                return toggle(act, r, me);
        }
    }

    /** The places of the places table within 20 km of lat/lng, nearest first, as pois with point x the longitude and y the latitude. */
    private static Object location(Request r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("lng"));
        } catch (NumberFormatException e) {
            return Module.fail("定位失败");
        }
        List<String[]> places = Places.rows();
        places.sort(Comparator.comparingDouble(p -> MywalletModule.km(lat, lng, Double.parseDouble(p[3]), Double.parseDouble(p[4]))));
        JsonArray pois = new JsonArray();
        for (String[] p : places) {
            if (MywalletModule.km(lat, lng, Double.parseDouble(p[3]), Double.parseDouble(p[4])) <= 20) {
                JsonObject poi = new JsonObject(), point = new JsonObject();
                poi.addProperty("name", p[0]);
                poi.addProperty("addr", p[1]);
                point.addProperty("x", Double.parseDouble(p[4]));
                point.addProperty("y", Double.parseDouble(p[3]));
                poi.add("point", point);
                pois.add(poi);
            }
        }
        JsonObject info = new JsonObject();
        info.add("pois", pois);
        return Module.ok(info, "");
    }

    /** thumbUp/thumbDn (of a post, or of a comment when reply_id is sent) and collectUp/collectDn; posts_id may list "id","id". */
    private Object toggle(String act, Request r, JsonPrimitive me) {
        boolean up = act.endsWith("Up");
        String field = act.startsWith("thumb") ? "likes" : "collects";
        List<JsonObject> targets = new ArrayList<>();
        for (String id : r.q("reply_id").isEmpty() ? ids(r.q("posts_id")) : List.of(r.q("reply_id"))) {
            JsonObject t = data.find(r.q("reply_id").isEmpty() ? "forum_posts" : "forum_comments", "id", id);
            if (t == null || field.equals("collects") && !t.has("collects")) {
                return Module.fail("帖子不存在");
            }
            targets.add(t);
        }
        for (JsonObject t : targets) {
            if (t.getAsJsonArray(field).contains(me) == up) {
                return Module.fail(up ? "已经操作过了" : "还没有操作过");
            }
        }
        for (JsonObject t : targets) {
            if (up) {
                t.getAsJsonArray(field).add(me);
            } else {
                t.getAsJsonArray(field).remove(me);
            }
        }
        return Module.ok(new JsonObject(), "");
    }

    /** divs 1: the user's posts, 2: collected, 3: liked, 4: the user's comments, each with its post's title. */
    private Object myMine(Request r, JsonObject user, JsonPrimitive me) {
        String divs = r.q("divs");
        if (divs.equals("4")) {
            JsonArray out = new JsonArray();
            for (JsonObject c : newestFirst("forum_comments", c -> me.equals(c.get("user_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Data.s(c, "id"));
                row.addProperty("posts_id", Data.s(c, "posts_id"));
                row.addProperty("title", Data.s(data.find("forum_posts", "id", Data.s(c, "posts_id")), "title"));
                row.addProperty("contents", Data.s(c, "contents"));
                row.addProperty("add_time", Data.s(c, "add_time"));
                row.add("pic_params", pics(c, r));
                out.add(row);
            }
            return Module.ok(Rows.page(out, r.q("page")), "");
        }
        Predicate<JsonObject> mine = divs.equals("1") ? p -> me.equals(p.get("user_id"))
                : divs.equals("2") ? p -> p.getAsJsonArray("collects").contains(me)
                : divs.equals("3") ? p -> p.getAsJsonArray("likes").contains(me) : null;
        return mine == null ? Module.fail("参数错误") : Module.ok(Rows.page(rows(posts(mine), user, r), r.q("page")), "");
    }

    /** index filters: cate_id (0 all, 99999 digest), title searched in the field the search mode (type) names, a time range. */
    private boolean matches(JsonObject p, Request r) {
        String cate = r.q("cate_id"), key = r.q("title"), type = r.q("type");
        if (cate.equals("99999") ? !"1".equals(Data.s(p, "is_digest")) : !cate.isEmpty() && !cate.equals("0") && !cate.equals(Data.s(p, "cate_id"))) {
            return false;
        }
        String field = type.equals("2") ? decode(Data.s(p, "content")) : type.equals("3") ? name(person(Data.s(p, "user_id")))
                : type.equals("4") ? Data.s(p, "area") : Data.s(p, "title");
        if (!key.isEmpty() && !field.contains(key)) {
            return false;
        }
        if (r.q("beg_time").isEmpty() || r.q("end_time").isEmpty()) {
            return true;
        }
        long t = LocalDateTime.parse(Data.s(p, "add_time"), TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return t >= Long.parseLong(r.q("beg_time")) && t < Long.parseLong(r.q("end_time")) + 86400000L;
    }

    /** Posts that pass the test, top ones first, then the newest first. */
    private List<JsonObject> posts(Predicate<JsonObject> test) {
        List<JsonObject> out = newestFirst("forum_posts", test);
        out.sort(Comparator.comparing((JsonObject p) -> !"1".equals(Data.s(p, "is_top"))));
        return out;
    }

    private List<JsonObject> newestFirst(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        data.array(list).forEach(e -> {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        });
        out.sort(Comparator.comparing((JsonObject o) -> Data.s(o, "add_time")).reversed());
        return out;
    }

    /** Posts as the app reads them (CardList, ForumDetailsModel): th_num/cl_num whether the user liked/collected it. */
    private JsonArray rows(List<JsonObject> posts, JsonObject user, Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject p : posts) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "content", "area", "add_time", "is_top", "is_digest", "status"}) {
                row.addProperty(key, Data.s(p, key));
            }
            JsonObject author = person(Data.s(p, "user_id"));
            row.addProperty("username", name(author));
            row.addProperty("img_url", Data.url(Data.s(author, "imgUrl"), r));
            row.addProperty("th_num", has(p, "likes", user));
            row.addProperty("cl_num", has(p, "collects", user));
            row.addProperty("fabulous_num", String.valueOf(p.getAsJsonArray("likes").size()));
            row.addProperty("re_num", String.valueOf(newestFirst("forum_comments", c -> Data.s(c, "posts_id").equals(Data.s(p, "id"))).size()));
            row.add("pic_params", pics(p, r));
            row.addProperty("mark", "0");
            out.add(row);
        }
        return out;
    }

    /**
     * One post (ForumDetails): the post, its comments oldest first, co_num its collections, and
     * posts the people of the post, its author and then those who liked it; posts is empty for a
     * post that is gone, which the app reads as deleted.
     */
    private Object info(Request r, JsonObject user) {
        JsonObject p = data.find("forum_posts", "id", r.q("posts_id"));
        JsonObject info = new JsonObject();
        JsonArray people = new JsonArray();
        JsonArray comments = new JsonArray();
        if (p != null) {
            info.add("data", rows(List.of(p), user, r).get(0));
            info.addProperty("co_num", String.valueOf(p.getAsJsonArray("collects").size()));
            people.add(face(Data.s(p, "user_id"), r));
            p.getAsJsonArray("likes").forEach(id -> people.add(face(id.getAsString(), r)));
            List<JsonObject> top = newestFirst("forum_comments", c -> Data.s(c, "posts_id").equals(Data.s(p, "id")) && Data.s(c, "parent_id").equals("0"));
            for (int i = top.size() - 1; i >= 0; i--) {
                comments.add(comment(top.get(i), user, r));
            }
        }
        info.add("list", comments);
        info.add("posts", people);
        return Module.ok(info, "");
    }

    /** One comment and its replies (ForumSoonDetails), the replies a page at a time. */
    private Object collectInfo(Request r, JsonObject user) {
        JsonObject c = data.find("forum_comments", "id", r.q("id"));
        if (c == null || !Data.s(c, "posts_id").equals(r.q("posts_id"))) {
            return Module.fail("评论不存在");
        }
        JsonObject info = comment(c, user, r);
        JsonArray replies = info.remove("data").getAsJsonArray();
        info.add("list", Rows.page(replies, r.q("page")));
        return Module.ok(info, "");
    }

    /** A comment as the app reads it (ForumCommentDetalis), data its replies oldest first. */
    private JsonObject comment(JsonObject c, JsonObject user, Request r) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "contents", "add_time"}) {
            o.addProperty(key, Data.s(c, key));
        }
        JsonObject author = person(Data.s(c, "user_id"));
        o.addProperty("username", name(author));
        o.addProperty("img_url", Data.url(Data.s(author, "imgUrl"), r));
        o.addProperty("th_num", has(c, "likes", user));
        o.addProperty("fabulous_num", String.valueOf(c.getAsJsonArray("likes").size()));
        o.add("pic_params", pics(c, r));
        JsonArray replies = new JsonArray();
        List<JsonObject> sons = newestFirst("forum_comments", s -> Data.s(s, "parent_id").equals(Data.s(c, "id")));
        for (int i = sons.size() - 1; i >= 0; i--) {
            replies.add(comment(sons.get(i), user, r));
        }
        o.addProperty("re_num", String.valueOf(replies.size()));
        o.add("data", replies);
        return o;
    }

    /** forAdd: a comment on a post, or with parent_id a reply to one of its comments. */
    private Object comment(Request r, JsonObject user) {
        String parent = r.q("parent_id").isEmpty() ? "0" : r.q("parent_id");
        JsonObject p = data.find("forum_posts", "id", r.q("posts_id")), c = data.find("forum_comments", "id", parent);
        if (p == null || !parent.equals("0") && (c == null || !Data.s(c, "posts_id").equals(Data.s(p, "id")))) {
            return Module.fail("帖子不存在");
        }
        if (decode(r.q("contents")).trim().isEmpty() && r.files.isEmpty()) {
            return Module.fail("请输入评论内容");
        }
        JsonObject o = stored("forum_comments", r, user);
        o.addProperty("posts_id", Data.s(p, "id"));
        o.addProperty("parent_id", parent);
        o.addProperty("contents", r.q("contents"));
        return Module.ok(comment(o, user, r), "评论成功");
    }

    /** add: a new post in a category, published at once, with the attached pictures. */
    private Object add(Request r, JsonObject user) {
        String title = r.q("title").trim();
        if (data.find("forum_cates", "id", r.q("cate_id")) == null || title.isEmpty() || title.length() > 20 || decode(r.q("content")).trim().isEmpty()) {
            return Module.fail("请填写标题、内容并选择分类");
        }
        JsonObject p = stored("forum_posts", r, user);
        for (String key : new String[]{"cate_id", "content", "area"}) {
            p.addProperty(key, r.q(key));
        }
        p.addProperty("title", title);
        p.addProperty("is_top", "0");
        p.addProperty("is_digest", "0");
        p.addProperty("status", "1");
        p.add("collects", new JsonArray());
        return Module.ok(new JsonObject(), "发布成功");
    }

    /** A new row of the list, by the user, now, with the next id, its uploaded pictures and no likes. */
    private JsonObject stored(String list, Request r, JsonObject user) {
        int id = 0;
        for (JsonElement e : data.array(list)) {
            id = Math.max(id, Integer.parseInt(Data.s(e.getAsJsonObject(), "id")));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id + 1));
        o.addProperty("user_id", Data.s(user, "id"));
        o.addProperty("add_time", LocalDateTime.now().format(TIME));
        JsonArray pics = new JsonArray();
        for (int i = 0; i < r.files.size(); i++) {
            pics.add("upload/forum/" + list + (id + 1) + "_" + i + ".png");
        }
        o.add("pics", pics);
        o.add("likes", new JsonArray());
        data.array(list).add(o);
        return o;
    }

    private static JsonArray pics(JsonObject o, Request r) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < o.getAsJsonArray("pics").size(); i++) {
            String url = Data.url(o.getAsJsonArray("pics").get(i).getAsString(), r);
            JsonObject pic = new JsonObject();
            pic.addProperty("image_id", Data.s(o, "id") + "_" + i);
            pic.addProperty("imgurl", url);
            pic.addProperty("url", url);
            out.add(pic);
        }
        return out;
    }

    private JsonObject face(String id, Request r) {
        JsonObject person = person(id), o = new JsonObject();
        o.addProperty("username", name(person));
        o.addProperty("img_url", Data.url(Data.s(person, "imgUrl"), r));
        return o;
    }

    /** An app user or a forum-only author, by id (an empty object when unknown). */
    private JsonObject person(String id) {
        JsonObject u = data.find("users", "id", id);
        return u != null ? u : data.find("forum_users", "id", id) != null ? data.find("forum_users", "id", id) : new JsonObject();
    }

    private static String name(JsonObject person) {
        return Data.s(person, "nickname").isEmpty() ? Data.s(person, "username") : Data.s(person, "nickname");
    }

    private static String has(JsonObject o, String list, JsonObject user) {
        return user != null && o.getAsJsonArray(list).contains(user.get("id")) ? "1" : "0";
    }

    private static void removeIf(JsonArray rows, Predicate<JsonObject> test) {
        for (java.util.Iterator<JsonElement> it = rows.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    /** Ids as the app sends them: one id, or several quoted and comma-joined ("12","15"). */
    private static List<String> ids(String text) {
        return Arrays.asList(text.replace("\"", "").split(","));
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
