// Stand-in of the app's backend: the home tab's web pages, plain HTML from the stored data:
// phoneweb/welfare/index.html (welfare centre: points, today's sign-in, the gifts for points),
// welfare/pointRule.html (how points are earned; each rule calls the page's
// AndroidWebView.showInfoFromJs), piggyBank/piggyInfo.html and piggy_detail.html (a car's points and
// their history, with the car_check=<car id> and red_package links the piggy bank's WebViews open),
// score/score.html (the user's points history), article/<id>.html (an article) and
// activity/<name>.html (an activity, its goods with the goGoodsDetail links the shop pages carry).
// Chained after the earlier phoneweb module.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class HomePagesModule implements Module {
    private final Data data;
    private final Module before;

    HomePagesModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    /** act is the page's path. */
    @Override
    public Object handle(String act, Request r) {
        Object earlier = before.handle(act, r);
        if (earlier != null) {
            return earlier;
        }
        String page = act.substring(act.indexOf("/phoneweb/") + 10);
        JsonObject user = data.auth(r);
        StringBuilder body = new StringBuilder();
        String title;
        if (page.startsWith("article/")) {
            JsonObject a = data.find("articles", "id", page.replaceAll("\\D", ""));
            if (a == null) {
                return null;
            }
            title = Data.s(a, "title");
            body.append("<p>").append(Data.s(a, "brief")).append("</p><p>").append(Data.s(a, "content")).append("</p>");
        } else if (page.startsWith("activity/")) {
            JsonObject a = data.find("activities", "page", page);
            if (a == null) {
                return null;
            }
            title = Data.s(a, "title");
            body.append("<p>").append(Data.s(a, "content")).append("</p><ul>");
            for (JsonElement e : a.getAsJsonArray("goods")) {
                JsonObject g = data.find("goods", "goods_id", e.getAsString());
                body.append("<li><a href=\"goGoodsDetail?goods_id=").append(Data.s(g, "goods_id")).append("&shop_id=")
                        .append(Data.s(g, "shop_id")).append("&price=").append(Data.s(g, "price")).append("\">")
                        .append(Data.s(g, "title")).append(" ¥").append(Data.s(g, "price")).append("</a></li>");
            }
            body.append("</ul>");
        } else if (page.equals("welfare/pointRule.html")) {
            title = "积分规则";
            body.append("<ul>");
            for (JsonElement e : data.array("point_rules")) {
                body.append("<li><a href=\"javascript:AndroidWebView.showInfoFromJs('").append(e.getAsString()).append("')\">")
                        .append(e.getAsString()).append("</a></li>");
            }
            body.append("</ul>");
        } else if (page.matches("welfare/index.html|score/score.html|piggyBank/piggyInfo.html|piggyBank/piggy_detail.html")) {
            if (user == null) {
                return Module.html("请先登录", "<p>登录已失效，请重新登录</p>");
            }
            if (page.startsWith("piggyBank/")) {
                JsonObject car = null;
                for (JsonElement e : data.array("user_cars")) {
                    JsonObject c = e.getAsJsonObject();
                    if (CarModule.mine(c, user) && (r.q("car_id").isEmpty() ? !"0".equals(Data.s(c, "is_default")) : Data.s(c, "car_id").equals(r.q("car_id")))) {
                        car = c;
                    }
                }
                if (car == null) {
                    return null;
                }
                title = page.endsWith("piggyInfo.html") ? "爱车储蓄罐" : "储蓄明细";
                body.append("<p>").append(Data.s(car, "licence")).append(" 可用积分 ").append(Data.s(car, "act_point"))
                        .append("，待激活积分 ").append(Data.s(car, "unact_point")).append("</p><ul>");
                for (JsonElement e : data.array("car_point_logs")) {
                    JsonObject l = e.getAsJsonObject();
                    if (Data.s(l, "car_id").equals(Data.s(car, "car_id"))) {
                        body.append("<li>").append(Data.s(l, "point")).append(" 积分</li>");
                    }
                }
                body.append("</ul><a href=\"car_check=").append(Data.s(car, "car_id")).append("\">预约验车</a> <a href=\"red_package\">我的红包</a>");
            } else {
                title = page.startsWith("welfare") ? "福利中心" : "我的积分";
                body.append("<p>积分 ").append(Data.s(user, "point")).append("</p>");
                if (page.startsWith("welfare")) {
                    boolean signed = UserModule.signs(user).contains(new com.google.gson.JsonPrimitive(java.time.LocalDate.now().toString()));
                    body.append("<p>").append(signed ? "今日已签到" : "今日未签到").append("</p><ul>");
                    for (JsonElement e : data.array("integralGoods")) {
                        JsonObject g = e.getAsJsonObject();
                        body.append("<li>").append(Data.s(g, "title")).append(" ").append(Data.s(g, "point")).append("积分</li>");
                    }
                    body.append("</ul><a href=\"pointRule.html\">积分规则</a>");
                } else {
                    body.append("<ul>");
                    for (JsonElement e : Rows.of(data, "point_logs", user)) {
                        JsonObject l = e.getAsJsonObject();
                        body.append("<li>").append(Data.s(l, "type_name")).append(" ").append(Data.s(l, "point")).append("</li>");
                    }
                    body.append("</ul>");
                }
            }
        } else {
            return null;
        }
        return Module.html(title, "<h3>" + title + "</h3>" + body);
    }
}
