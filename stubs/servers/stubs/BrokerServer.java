// Stand-in for the broker's own PHP backend (accounts, trades, portfolio, withdrawals); keeps its data in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static stubs.StandIns.GSON;
import static stubs.StandIns.json;
import static stubs.StandIns.query;
import static stubs.StandIns.send;

/**
 * Routes on the script name (auth.php, getUserDetails.php, get_portfolio.php, trade_handler.php,
 * trades.php) or withdraw/action; paths may carry a literal placeholder such as /{userid}, the ids
 * come from the query or the body. Failures answer 200 with success false, as the PHP scripts do.
 */
public final class BrokerServer {
    static final class User {
        int id;
        String name, email, password, phone, country, kyc, subscription = "Basic";
        double balance = 100_000.0, margin, pledge;
    }

    static final class Trade {
        int id;
        transient int userId;
        String symbol, name, action, type;
        int quantity;
        double price;
        Double currentPrice;
        double total;
        String timestamp;
        boolean isExited;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Trade> trades = new ArrayList<>();
    private final Map<String, Double> lastPrice = new HashMap<>();
    private final Map<String, MarketDataServer.Inst> instruments = MarketDataServer.load();

    public static void main(String[] args) {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("Broker stand-in on http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with no users. */
    public static HttpServer start(int port) {
        return StandIns.serve(port, "broker-stand-in", new BrokerServer()::handle);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            String[] seg = path.split("/");
            String script = seg.length > 1 ? seg[1] : "";
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            boolean post = method.equals("POST"), get = method.equals("GET");
            JsonObject out;
            synchronized (this) {
                if (post && script.equals("auth.php")) {
                    Map<String, String> form = query(body);
                    String action = p.get("action");
                    out = "register".equals(action) ? register(form) : "login".equals(action) ? login(form) : fail("Unknown action: " + action);
                } else if (get && script.equals("getUserDetails.php")) out = userDetails(p.get("userid"));
                else if (get && script.equals("get_portfolio.php")) out = portfolio(p.get("user_id"));
                else if (post && script.equals("trade_handler.php")) out = trade(body);
                else if (get && script.equals("trades.php")) out = tradeList(p.get("user_id"));
                else if (post && path.equals("/withdraw/action")) out = withdraw(query(body));
                else out = null;
            }
            if (out == null) send(ex, 404, fail("Not found: " + method + " " + path));
            else send(ex, 200, out);
        } catch (RuntimeException e) {
            send(ex, 500, fail("Server error: " + e));
        }
    }

    private JsonObject register(Map<String, String> p) {
        String name = p.get("username"), email = p.get("email"), password = p.get("password");
        if (blank(name) || blank(email) || blank(password)) return fail("Username, email and password are required");
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return fail("Email already registered");
        User u = new User();
        u.id = users.size() + 1;
        u.name = name.trim();
        u.email = email.trim();
        u.password = password;
        u.phone = p.getOrDefault("phone", "");
        u.country = p.getOrDefault("country", "");
        u.kyc = p.getOrDefault("kyc", "");
        users.put(u.id, u);
        return ok("Registration successful");
    }

    private JsonObject login(Map<String, String> p) {
        String email = p.get("email"), password = p.get("password");
        for (User u : users.values())
            if (email != null && u.email.equalsIgnoreCase(email.trim()) && u.password.equals(password))
                return json("success", true, "message", "Login successful", "user_id", u.id);
        return fail("Invalid email or password");
    }

    private JsonObject userDetails(String id) {
        User u = user(id);
        if (u == null) return fail("User not found");
        return json("success", true, "message", "User found", "user", json("id", u.id, "name", u.name, "email", u.email, "phone", u.phone,
                "country", u.country, "balance", u.balance, "margin", u.margin, "pledge", u.pledge, "subscription", u.subscription));
    }

    /**
     * Per symbol over the user's open trades: net quantity and average buy price, in the currency of
     * its instrument with that currency's rate per USD, priced as the market stand-in prices it now.
     * A symbol the instrument table lacks stays USD at rate 1, priced at its last trade.
     */
    private JsonObject portfolio(String id) {
        User u = user(id);
        if (u == null) return fail("User not found");
        Map<String, double[]> agg = new LinkedHashMap<>(); // buyQty, buyCost, sellQty
        Map<String, String> names = new HashMap<>();
        for (Trade t : trades) {
            if (t.userId != u.id || t.isExited) continue;
            double[] a = agg.computeIfAbsent(t.symbol, k -> new double[3]);
            names.put(t.symbol, t.name);
            if (t.action.equals("BUY")) { a[0] += t.quantity; a[1] += t.total; } else a[2] += t.quantity;
        }
        JsonArray holdings = new JsonArray();
        long now = MarketDataServer.now();
        agg.forEach((sym, a) -> {
            int qty = (int) (a[0] - a[2]);
            if (qty <= 0) return;
            MarketDataServer.Inst in = instruments.get(sym.toUpperCase(Locale.ROOT));
            MarketDataServer.Inst fx = in == null ? null : instruments.get("USD" + in.currency() + "=X");
            double rate = fx == null ? 1.0 : MarketDataServer.quote(fx, now);
            double current = in == null ? lastPrice.get(sym) : MarketDataServer.quote(in, now);
            holdings.add(json("symbol", sym, "name", names.get(sym), "quantity", qty, "buyPrice", a[0] > 0 ? round(a[1] / a[0] * rate) : current,
                    "currentPrice", current, "currency", fx == null ? "USD" : in.currency(), "conversionRate", rate, "usdValue", round(current * qty / rate)));
        });
        return json("success", true, "message", "Portfolio loaded", "holdings", holdings);
    }

    /** A new trade carries "userId"; the exit body sent from the trades screen carries "user_id". */
    private JsonObject trade(String body) {
        JsonObject b;
        try { b = GSON.fromJson(body, JsonObject.class); } catch (RuntimeException e) { b = null; }
        if (b == null) return fail("Invalid JSON body");
        boolean exit = !b.has("userId") && b.has("user_id");
        User u = user(str(b, exit ? "user_id" : "userId"));
        if (u == null) return fail("User not found");
        String symbol = str(b, "symbol");
        double price = num(b, "price");
        int qty = (int) num(b, "quantity");
        if (blank(symbol) || !(price > 0)) return fail("Symbol and a positive price are required");
        if (exit) {
            Trade open = null;
            for (Trade t : trades)
                if (t.userId == u.id && !t.isExited && t.symbol.equalsIgnoreCase(symbol) && (open == null || (open.quantity != qty && t.quantity == qty))) open = t;
            if (open == null) return fail("No open trade for " + symbol);
            open.isExited = true;
            u.balance = round(u.balance + price * (qty > 0 ? qty : open.quantity));
            lastPrice.put(open.symbol, price);
            return ok("Trade exited");
        }
        String action = String.valueOf(str(b, "action")).toUpperCase(Locale.ROOT);
        if (!action.equals("BUY") && !action.equals("SELL")) return fail("Action must be BUY or SELL");
        if (qty <= 0) return fail("Quantity must be positive");
        double total = round(price * qty);
        if (action.equals("BUY") && total > u.balance) return fail("Insufficient balance");
        u.balance = round(u.balance + (action.equals("BUY") ? -total : total));
        Trade t = new Trade();
        t.id = trades.size() + 1;
        t.userId = u.id;
        t.symbol = symbol.trim();
        t.name = blank(str(b, "name")) ? t.symbol : str(b, "name");
        t.action = action;
        t.type = blank(str(b, "tradeType")) ? str(b, "type") : str(b, "tradeType");
        t.quantity = qty;
        t.price = price;
        t.total = total;
        t.timestamp = LocalDateTime.now().format(TIME);
        trades.add(t);
        lastPrice.put(t.symbol, price);
        return ok("Trade executed: " + action + " " + qty + " " + t.symbol);
    }

    private JsonObject tradeList(String id) {
        User u = user(id);
        if (u == null) return fail("User not found");
        JsonArray list = new JsonArray();
        for (Trade t : trades) if (t.userId == u.id) list.add(GSON.toJsonTree(t));
        return json("success", true, "message", "Trades loaded", "trades", list);
    }

    private JsonObject withdraw(Map<String, String> p) {
        User u = user(p.get("userid"));
        if (u == null) return fail("User not found");
        double amount;
        try { amount = Double.parseDouble(p.getOrDefault("amount", "")); } catch (NumberFormatException e) { return fail("Invalid amount"); }
        if (!(amount > 0)) return fail("Amount must be greater than zero");
        if (amount > u.balance) return fail("Insufficient balance");
        u.balance = round(u.balance - amount);
        return json("success", true, "message", "Withdrawal of " + amount + " successful", "balance", u.balance);
    }

    private User user(String id) {
        try { return id == null ? null : users.get((int) Double.parseDouble(id.trim())); } catch (NumberFormatException e) { return null; }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static double num(JsonObject o, String key) {
        try { return o.has(key) ? o.get(key).getAsDouble() : 0; } catch (RuntimeException e) { return 0; }
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static double round(double v) { return Math.round(v * 10_000) / 10_000.0; }

    private static JsonObject ok(String message) { return json("success", true, "message", message); }

    private static JsonObject fail(String message) { return json("success", false, "message", message); }
}
