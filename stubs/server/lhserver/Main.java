// Stand-in of the app's backend (phone.php?app=<module>&act=<action>): a plain HTTP server on
// 127.0.0.1 for the start and the tests. Usage: java lhserver.Main <port> [data.json]
package lhserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class Main {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Data data;
    final Map<String, Module> modules = new HashMap<>();

    public Main(Path dataFile) throws IOException {
        data = new Data(dataFile);
        modules.put("payment", new PaymentModule(data));
        SmsModule sms = new SmsModule();
        modules.put("user", new UserModule(data, sms));
        modules.put("sms", sms);
        modules.put("login", new LoginModule(data, sms));
        modules.put("set", new SetModule(data));
        modules.put("article", new ArticleModule(data));
        modules.put("public", new PublicModule(data));
        modules.put("mywallet", new MywalletModule(data));
        modules.put("integralGoods", new IntegralGoodsModule(data));
        Module user = modules.get("user"), userServices = new UserServiceModule(data);
        modules.put("user", (act, r) -> {
            Object reply = user.handle(act, r);
            return reply != null ? reply : userServices.handle(act, r);
        });
        modules.put("cart", new CartModule(data));
        modules.put("payment", new MallPayModule(data, modules.get("payment")));
        modules.put("forum", new ForumModule(data));
        modules.put("user", new UserCenterModule(data, sms, modules.get("user")));
        modules.put("userAddrs", new UserAddrsModule(data));
        modules.put("coupon", new CouponModule(data));
        modules.put("car", new CarModule(data, modules.get("car")));
        modules.put("examination", new ExaminationModule(data, modules.get("examination")));
        modules.put("user", new CarPointsModule(data, modules.get("user")));
        modules.put("user", new RegisterModule(data, sms, modules.get("user")));
        for (String app : new String[]{"mywallet", "voucher", "hongbao"}) modules.put(app, new WalletCardsModule(data, app, modules.get(app)));
        GoodsModule goods = new GoodsModule(data);
        modules.put("goods", goods);
        modules.put("package", new PackageModule(data, goods));
        modules.put("cart", new ShopCartModule(data, goods, modules.get("cart")));
        modules.put("phoneweb", new ShopPagesModule(data));
        modules.put("user", new ServicesUserModule(data, modules.get("user")));
        modules.put("message", new MessageModule(data));
        modules.put("userService", new CustomerServiceModule(data));
        modules.put("appointment", new AppointmentModule(data));
        modules.put("station", new StationModule(data));
        modules.put("stationType", new StationTypeModule(data));
        modules.put("shop", new ShopInfoModule(data, modules.get("shop")));
        for (String app : new String[]{"Couponjyhd", "payment"}) modules.put(app, new OilOrderModule(data, modules.get(app)));
        modules.put("cart", new BuyNowModule(data, modules.get("cart")));
        for (String app : new String[]{"mywallet", "CouponCNPC"}) modules.put(app, new FuelCouponModule(data, modules.get(app)));

        // numbered data calls and location (the outside services)
        modules.put("showapi", new ShowApiModule(data));

        // account, settings, messages, help
        AccountModule account = new AccountModule(data, modules.get("user"));
        modules.put("user", account);
        modules.put("mail", account.mail());

        // home, scan, growing tree, gifts, update
        modules.put("phoneweb", new HomePagesModule(data, modules.get("phoneweb")));
        modules.put("userScanFun", new ScanModule(data, null));
        modules.put("goods", new ScanModule(data, modules.get("goods")));
        modules.put("gift", new GiftModule(data));
        modules.put("userGift", modules.get("gift"));

        // mall, cart, orders, invoices
        for (String app : new String[]{"user", "goods", "phoneweb", "cart"}) modules.put(app, new MyOrdersModule(data, app, modules.get(app)));
        modules.put("cart", new SecondCartModule(data, modules.get("cart")));
        modules.put("phoneweb", new StorePagesModule(data, modules.get("phoneweb")));

        // oil, wallet, bank cards, vouchers
        modules.put("QRCodeGoods", new SetMealModule(data, modules.get("QRCodeGoods")));
        for (String app : new String[]{"mywallet", "payment"}) modules.put(app, new WalletMoneyModule(data, app, modules.get(app)));
        for (String app : new String[]{"Couponjyhd", "voucher", "phoneweb"}) modules.put(app, new OilSubsidyModule(data, app, modules.get(app)));
        for (String app : new String[]{"oilStation", "phoneweb"}) modules.put(app, new GasPagesModule(data, app, modules.get(app)));
        for (String app : new String[]{"oil1", "oil", "phoneweb"}) modules.put(app, new OilGoodsModule(data, app, modules.get(app)));

        // services, vehicles, inspections, health checks
        modules.put("basePh", new BasePhModule(modules.get("basePh")));
        modules.put("userScanFun", new UserScanFunModule(data, modules.get("userScanFun")));
        modules.put("apply", new ApplyModule(data, modules.get("apply")));
        modules.put("phoneweb", new VehiclePagesModule(data, modules.get("phoneweb")));

        // forum, members, stations, web pages
        for (String app : new String[]{"user", "userAuthen", "activity", "QRCodeGoods", "goods"}) modules.put(app, new MembersModule(data, app, modules.get(app)));
        for (String app : new String[]{"apply", "phoneweb"}) modules.put(app, new WebPagesModule(data, modules.get(app)));
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port); returns the server. */
    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/server/data.json");
        HttpServer server = new Main(file).start(Integer.parseInt(args[0]));
        System.out.println("lhserver listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request req = new Request(ex);
            if (req.path.endsWith("phone.php")) {
                Module module = modules.get(req.q("app"));
                Object reply = module == null ? null : module.handle(req.q("act"), req);
                req.replyHeaders.forEach(ex.getResponseHeaders()::set);
                if (reply instanceof byte[] png) {
                    send(ex, 200, "image/png", png);
                    return;
                }
                if (reply instanceof String html) {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (reply instanceof JsonObject json && !json.has("commonParams") && data.auth(req) != null) {
                    json.add("commonParams", Data.admin(data.auth(req), req));
                }
                System.out.println(req.method + " " + req.q("app") + "/" + req.q("act") + " -> " + (reply == null ? "unknown" : "200"));
                byte[] body = GSON.toJson(reply == null ? Module.fail("unknown " + req.q("app") + "/" + req.q("act")) : reply)
                        .getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", body);
            } else if (req.path.matches("/\\d+-\\d+")) {
                // the numbered data calls (Constants.JUHE_URL + "9-2", ...)
                Object reply = modules.get("showapi").handle(req.path.substring(1), req);
                System.out.println(req.method + " " + req.path);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (req.path.contains("/phoneweb/") && modules.get("phoneweb").handle(req.path, req) instanceof String html) {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (req.path.endsWith("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", ("apk " + Data.s(data.root.getAsJsonObject("version"), "version")).getBytes(StandardCharsets.UTF_8));
            } else if (req.path.endsWith(".png") || req.path.endsWith(".jpg")) {
                String name = req.path.substring(req.path.lastIndexOf('/') + 1);
                send(ex, 200, "image/png", png(name.substring(0, name.lastIndexOf('.')), 240, 160));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** A placeholder picture: one solid colour taken from the text, with the text on it. */
    static byte[] png(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((text.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLACK);
        g.setFont(g.getFont().deriveFont(Math.min(h / 2f, 1.6f * w / Math.max(1, text.length()))));
        g.drawString(text, 8, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
