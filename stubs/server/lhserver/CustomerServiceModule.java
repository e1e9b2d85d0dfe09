// Stand-in of the app's backend: app=userService, how to reach customer service (callService).
package lhserver;

final class CustomerServiceModule implements Module {
    private final Data data;

    CustomerServiceModule(Data data) {
        this.data = data;
    }

    @Override
    public Object handle(String act, Request r) {
        return act.equals("callService") ? Module.ok(data.root.getAsJsonObject("customer_service"), "") : null;
    }
}
