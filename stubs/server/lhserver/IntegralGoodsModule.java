// Stand-in of the app's backend: app=integralGoods, the gifts to exchange for points.
package lhserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class IntegralGoodsModule implements Module {
    /** The app's page size (PageModel): it sends only the page number. */
    private static final int PAGE_SIZE = 10;
    private final Data data;

    IntegralGoodsModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("integralGoodsList")) {
            return null;
        }
        int page;
        try {
            page = Integer.parseInt(r.q("p"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1) {
            return Module.fail("页码错误");
        }
        JsonArray gifts = data.array("integralGoods");
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(gifts.size(), page * PAGE_SIZE); i++) {
            JsonObject gift = gifts.get(i).getAsJsonObject().deepCopy();
            gift.addProperty("imageUrl", Data.url(Data.s(gift, "imageUrl"), r));
            rows.add(gift);
        }
        return Module.ok(rows, "");
    }
}
