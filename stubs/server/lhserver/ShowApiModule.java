// Stand-in of the outside data service of the app's numbered calls (Constants.JUHE_URL + "9-2",
// "862-2", "1399-2", "1072-2"), answered from the tables under "showapi" in data.json: weather by
// city, plate prefixes with their query rules, violations by plate, card-number prefixes (banks and
// card types) and the card-holder check. Replies are ShowAPI envelopes (showapi_res_code,
// showapi_res_error, showapi_res_body); a number it doesn't serve gets showapi_res_code -1.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class ShowApiModule implements Module {
    private final Data data;

    ShowApiModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String number, Request r) {
        switch (number) {
            case "9-2":
                return reply(weather(r.q("area"), r));
            case "862-2":
                return reply(plateRule(r.q("preCarNum")));
            case "1399-2":
                return reply(violations(r.q("carNumber"), r.q("carEngineCode"), r.q("carCode")));
            case "1072-2":
                return reply(cardCheck(r.q("acct_pan"), r.q("acct_name"), "true".equals(r.q("needBelongArea"))));
            default:
                JsonObject o = new JsonObject();
                o.addProperty("showapi_res_code", -1);
                o.addProperty("showapi_res_error", "接口" + number + "不存在");
                return o;
        }
    }

    private static JsonObject reply(JsonObject body) {
        JsonObject o = new JsonObject();
        o.addProperty("showapi_res_code", 0);
        o.addProperty("showapi_res_error", "");
        o.add("showapi_res_body", body);
        return o;
    }

    private JsonArray table(String name) {
        return data.root.getAsJsonObject("showapi").getAsJsonArray(name);
    }

    private JsonObject row(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (Data.s(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Now and the days from today of the area ("杭州" or "杭州市"); f1 is today. */
    private JsonObject weather(String area, Request r) {
        JsonObject body = new JsonObject();
        String city = area.trim().replaceFirst("市$", "");
        JsonObject row = city.isEmpty() ? null : row("weather", "area", city + "市");
        if (row == null) {
            body.addProperty("ret_code", "-1");
            body.addProperty("remark", "找不到该地区的天气：" + area);
            return body;
        }
        body.addProperty("ret_code", "0");
        body.addProperty("remark", "查询成功");
        JsonObject now = row.getAsJsonObject("now").deepCopy();
        now.addProperty("weather_pic", Data.url(Data.s(now, "weather_pic"), r));
        body.add("now", now);
        LocalDate day = LocalDate.now();
        JsonArray days = row.getAsJsonArray("days");
        for (int i = 0; i < days.size() && i < 7; i++, day = day.plusDays(1)) {
            JsonObject d = days.get(i).getAsJsonObject(), f = new JsonObject();
            f.addProperty("weekday", day.getDayOfWeek().getValue());
            f.addProperty("day_weather", Data.s(d, "weather"));
            f.addProperty("day_weather_pic", Data.url("upload/weather/" + Data.s(d, "pic") + ".png", r));
            f.addProperty("day_air_temperature", Data.s(d, "day"));
            f.addProperty("night_air_temperature", Data.s(d, "night"));
            body.add("f" + (i + 1), f);
        }
        body.addProperty("time", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
        return body;
    }

    /** How many last digits of the engine and frame numbers a plate prefix ("京A") needs. */
    private JsonObject plateRule(String prefix) {
        JsonObject body = new JsonObject();
        JsonObject rule = row("plate_rules", "prefix", prefix);
        if (rule == null) {
            body.addProperty("ret_code", "-1");
            body.addProperty("errorCode", "-1");
            body.addProperty("msg", "暂不支持" + prefix + "的违章查询");
            return body;
        }
        int engine = rule.get("carEngineLen").getAsInt(), code = rule.get("carCodeLen").getAsInt();
        body.addProperty("ret_code", "0");
        body.addProperty("errorCode", "0");
        body.addProperty("msg", Data.s(rule, "city") + "：" + (engine == 0 ? "无需发动机号" : "发动机号后" + engine + "位")
                + "，" + (code == 0 ? "无需车架号" : "车架号后" + code + "位"));
        JsonObject lengths = new JsonObject();
        lengths.addProperty("carEngineLen", engine);
        lengths.addProperty("carCodeLen", code);
        JsonArray list = new JsonArray();
        list.add(lengths);
        body.add("data", list);
        return body;
    }

    /** The plate's violations, when the engine and frame numbers given end its stored ones. */
    private JsonObject violations(String plate, String engine, String code) {
        JsonObject body = new JsonObject();
        JsonObject car = row("violations", "carNumber", plate.trim().toUpperCase());
        if (car == null) {
            body.addProperty("ret_code", "-1");
            body.addProperty("msg", "查询不到车辆" + plate + "的信息，请核对车牌号");
            return body;
        }
        body.addProperty("ret_code", "0");
        boolean match = !engine.isEmpty() && Data.s(car, "carEngineCode").toUpperCase().endsWith(engine.trim().toUpperCase())
                && !code.isEmpty() && Data.s(car, "carCode").toUpperCase().endsWith(code.trim().toUpperCase());
        if (!match) {
            body.addProperty("errorCode", "2");
            body.addProperty("msg", "发动机号或车架号与车牌不符");
            return body;
        }
        body.addProperty("errorCode", "0");
        body.addProperty("msg", "查询成功，共" + car.getAsJsonArray("records").size() + "条违章");
        body.add("records", car.getAsJsonArray("records").deepCopy());
        return body;
    }

    /** Card number and holder name checked against the accounts; the bank and card type from the number's prefix. */
    private JsonObject cardCheck(String pan, String name, boolean needBelong) {
        JsonObject body = new JsonObject();
        body.addProperty("ret_code", 0);
        JsonObject account = row("bank_accounts", "acct_pan", pan.trim());
        JsonObject bin = bin(data, pan);
        if (account == null || bin == null) {
            body.addProperty("code", 2);
            body.addProperty("msg", "查无此卡，请核对银行卡号");
            return body;
        }
        boolean same = Data.s(account, "acct_name").equals(name.trim());
        body.addProperty("code", same ? 0 : 1);
        body.addProperty("msg", same ? "认证通过" : "持卡人姓名与卡号不符");
        if (needBelong) {
            JsonObject belong = new JsonObject();
            belong.addProperty("bankName", Data.s(bin, "bankName"));
            belong.addProperty("cardType", Data.s(bin, "cardType"));
            body.add("belong", belong);
        }
        return body;
    }

    /** The card_bins row (bank and card type) of the prefix the card number starts with, or null. */
    static JsonObject bin(Data data, String pan) {
        JsonObject bin = null;
        for (JsonElement e : data.root.getAsJsonObject("showapi").getAsJsonArray("card_bins")) {
            if (pan.trim().startsWith(Data.s(e.getAsJsonObject(), "prefix"))) {
                bin = e.getAsJsonObject();
            }
        }
        return bin;
    }
}
