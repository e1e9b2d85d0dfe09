// Stand-in of the app's backend: app=shop, a service provider's details (shopInfo) with the
// address of its page. Other acts go on to the next shop module, if any.
package lhserver;

import com.google.gson.JsonObject;

final class ShopInfoModule implements Module {
    private final Data data;
    private final Module next;

    ShopInfoModule(Data data, Module next) {
        this.data = data;
        this.next = next;
    }

    @Override
    public Object handle(String act, Request r) {
        if (!act.equals("shopInfo")) {
            return next == null ? null : next.handle(act, r);
        }
        JsonObject shop = ServicesUserModule.shop(data, r.q("id"), r);
        if (shop == null) {
            return Module.fail("服务商不存在");
        }
        shop.addProperty("shop_url", Data.url("phoneweb/shop/" + r.q("id") + ".html", r));
        return Module.ok(shop, "");
    }
}
