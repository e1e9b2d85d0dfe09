// Stand-in of the app's backend: the web page of a car check's report
// (phoneweb/cart/VPhysicalExaminationReport.html?exam_id=, with the show_CarDetail link to the full
// report). Other pages go on to the page module before.
package lhserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VehiclePagesModule implements Module {
    private final Data data;
    private final Module before;

    VehiclePagesModule(Data data, Module before) {
        this.data = data;
        this.before = before;
    }

    /** act is the page's path. */
    @Override
    public Object handle(String act, Request r) {
        if (!act.endsWith("/phoneweb/cart/VPhysicalExaminationReport.html")) {
            return before == null ? null : before.handle(act, r);
        }
        JsonObject user = data.auth(r);
        for (JsonElement e : data.array("car_exams")) {
            JsonObject exam = e.getAsJsonObject();
            JsonObject car = user == null ? null : new CarModule(data, null).car(user, Data.s(exam, "car_id"));
            if (car != null && Data.s(exam, "id").equals(r.q("exam_id"))) {
                JsonObject level = exam.getAsJsonObject("level");
                StringBuilder html = new StringBuilder("<h3>").append(Data.s(car, "licence")).append(' ').append(Data.s(car, "name"))
                        .append("</h3><p>综合评价：").append(level == null ? "" : Data.s(level, "finalRes")).append("</p><p>检测员：")
                        .append(Data.s(exam, "operator")).append("</p><ul>");
                for (String key : level == null ? new String[0] : level.keySet().toArray(new String[0])) {
                    if (!key.equals("finalRes")) {
                        html.append("<li>").append(key).append("：").append(Data.s(level, key)).append("</li>");
                    }
                }
                return Module.html("体检报告", html.append("</ul><a href=\"show_CarDetail?exam_id=").append(Data.s(exam, "id"))
                        .append("\">查看详细报告</a>").toString());
            }
        }
        return Module.html("体检报告", "<p>" + (user == null ? "登录已失效，请重新登录" : "体检报告不存在") + "</p>");
    }
}
