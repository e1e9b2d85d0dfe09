// Stand-in of the app's backend: the member pages. phone.php?app=apply&act=applyCheck (申请使用者: the
// user's 公益使者 state, its next_step link and the gift goods), and under phoneweb/ (chained after the
// module before): service/serviceCenter.html (服务中心: how to reach customer service, with the
// online/email/suggestion/callphone/shareString links ServiceCenterWeb parses), certificate/messenger.html
// (the user's 公益使者 certificate, with its share link) and share/envoy.html (the page a shared invite
// opens). Other paths and acts go on to the module before.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WebPagesModule implements Module {
    private final Data data;
    private final Module before;

    WebPagesModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    @Override
    public Object handle(String act, Request r) {
        if (act.equals("applyCheck")) {
            return apply(r);
        }
        if (act.endsWith("/phoneweb/service/serviceCenter.html")) {
            JsonObject cs = data.root.getAsJsonObject("customer_service");
            return Module.html("服务中心", "<p>客服电话：" + Data.s(cs, "phone") + " <a href=\"callphone\">拨打电话</a></p>"
                    + "<p>微信服务号：" + Data.s(cs, "wx") + " <a href=\"online\">微信客服</a></p>"
                    + "<p>邮箱：" + Data.s(cs, "email") + " <a href=\"email\">发送邮件</a></p>"
                    + "<p><a href=\"suggestion\">提交建议</a></p><p><a href=\"shareString\">分享</a></p>");
        }
        if (act.endsWith("/phoneweb/certificate/messenger.html") || act.endsWith("/phoneweb/share/envoy.html")) {
            JsonObject user = data.find("users", "id", r.q("user_id"));
            JsonObject m = user == null ? null : data.find("huiji_members", "user_id", Data.s(user, "id"));
            if (m == null || !Data.s(m, "type").equals("1")) {
                return Module.html("公益使者", "<p>该用户还不是公益使者</p>");
            }
            String who = "<p>" + Data.s(m, "true_name") + "（" + Data.s(user, "nickname") + "）</p><p>证书编号：GYSZ" + Data.s(m, "id")
                    + "</p><p>加入时间：" + Data.s(m, "add_time") + "</p>";
            return act.endsWith("messenger.html")
                    ? Module.html("公益使者证书", who + "<p><a href=\"share\">分享邀请</a></p><p><a href=\"toBack\">返回</a></p>")
                    : Module.html("公益使者邀请", who + "<p>邀请您一起成为公益使者</p><p><a href=\"../../download_app\">下载APP</a></p>");
        }
        return before == null ? null : before.handle(act, r);
    }

    /** 申请使用者: the user's referee and 公益使者 state; next_step applies (or, once one, opens the certificate). */
    private String apply(Request r) {
        JsonObject user = data.auth(r);
        if (user == null) {
            return Module.html("申请使用者", "<p>请先登录</p>");
        }
        String id = Data.s(user, "id");
        JsonObject bind = data.find("huiji_binds", "user_id", id);
        JsonObject referee = bind == null ? null : data.find("huiji_members", "id", Data.s(bind, "member_id"));
        JsonObject m = data.find("huiji_members", "user_id", id);
        StringBuilder body = new StringBuilder("<p>").append(Data.s(user, "nickname")).append("</p><p>推荐人：")
                .append(referee == null ? "未绑定" : Data.s(referee, "true_name") + " " + Data.s(referee, "mobile")).append("</p><p>")
                .append(m != null && Data.s(m, "type").equals("1") ? "您已是公益使者</p><p><a href=\"next_step\">查看证书</a>"
                        : "成为公益使者，分享即得好礼</p><p><a href=\"next_step\">申请成为公益使者</a>")
                .append("</p><h3>公益使者礼包</h3><ul>");
        for (JsonElement e : data.array("gifts")) {
            JsonObject g = data.find("goods", "goods_id", Data.s(e.getAsJsonObject(), "goods_id"));
            if (g != null && Data.s(e.getAsJsonObject(), "type").equals("2")) {
                body.append("<li><a href=\"goods?have_goods_id=1&goods_id=").append(Data.s(g, "goods_id")).append("&shopid=")
                        .append(Data.s(g, "shop_id")).append("\">").append(Data.s(g, "title")).append(" ¥").append(Data.s(g, "price"))
                        .append("</a></li>");
            }
        }
        return Module.html("申请使用者", body.append("</ul><p><a href=\"mall?have_goods_id=market\">进入商城</a></p>").toString());
    }
}
