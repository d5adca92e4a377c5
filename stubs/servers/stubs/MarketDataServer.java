// Stand-in for the public market-data chart and search service the app calls; serves computed series from stubs/instruments.csv.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.StandIns.json;
import static stubs.StandIns.query;
import static stubs.StandIns.send;

/**
 * GET /v8/finance/chart/{symbol}?interval=I&range=R and GET /v1/finance/search?q=Q on 127.0.0.1.
 * Prices are a deterministic function of (symbol, time): a sum of slow waves around the base price,
 * so every interval and range agrees on the price at a given minute.
 */
public final class MarketDataServer {
    record Inst(String symbol, String name, String currency, String exchange, String type, double base) {}

    /** Exchange code -> full exchange name and time zone. */
    private static final String EXCHANGES = "NSI=NSE|Asia/Kolkata;NSE=NSE|Asia/Kolkata;BSE=BSE|Asia/Kolkata;"
            + "NMS=NasdaqGS|America/New_York;NYQ=NYSE|America/New_York;NIM=Nasdaq GIDS|America/New_York;"
            + "SNP=SNP|America/New_York;DJI=DJI|America/New_York;LSE=LSE|Europe/London;FGI=FTSE Index|Europe/London;"
            + "JPX=Tokyo|Asia/Tokyo;OSA=Osaka|Asia/Tokyo;SHZ=Shenzhen|Asia/Shanghai;SHH=Shanghai|Asia/Shanghai;"
            + "TAI=Taiwan|Asia/Taipei;MIL=Milan|Europe/Rome;SAO=Sao Paulo|America/Sao_Paulo;ASX=ASX|Australia/Sydney;"
            + "KSC=KSE|Asia/Seoul;GER=XETRA|Europe/Berlin;FRA=Frankfurt|Europe/Berlin;TSE=Toronto|America/Toronto;"
            + "HKG=HKSE|Asia/Hong_Kong;CCY=CCY|Europe/London";
    private static final Pattern SPAN = Pattern.compile("(\\d+)(m|h|d|wk|mo|y)");
    private static final long DAY = 86_400, MAX_SPAN = 30L * 31_556_952;
    private static final int MAX_POINTS = 500;

    private final Map<String, Inst> bySymbol;
    private final Map<String, String[]> exchanges = new HashMap<>();

    private MarketDataServer(Map<String, Inst> instruments) {
        bySymbol = instruments;
        for (String e : EXCHANGES.split(";")) exchanges.put(e.substring(0, 3), e.substring(4).split("\\|"));
    }

    public static void main(String[] args) {
        HttpServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Market-data stand-in on http://127.0.0.1:" + s.getAddress().getPort() + "/");
    }

    /** Starts on 127.0.0.1:port (0 = any free port), reading the instrument table first. */
    public static HttpServer start(int port) {
        return StandIns.serve(port, "market-stand-in", new MarketDataServer(load())::handle);
    }

    /** The instrument table by upper-case symbol; the broker stand-in prices holdings from it too. */
    static Map<String, Inst> load() {
        Path p = Path.of(System.getProperty("stubs.instruments", "stubs/instruments.csv"));
        Map<String, Inst> out = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(p, StandardCharsets.UTF_8)) {
                String[] f = line.split(",");
                if (line.isBlank() || line.startsWith("#") || f.length < 6) continue;
                out.put(f[0].trim().toUpperCase(Locale.ROOT), new Inst(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim(), f[4].trim(), Double.parseDouble(f[5].trim())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    /** The start of the current minute, in epoch seconds: the time of the last bar and of regularMarketPrice. */
    static long now() {
        return System.currentTimeMillis() / 60_000 * 60;
    }

    /** regularMarketPrice at now: the price rounded to the instrument's price hint. */
    static double quote(Inst in, long now) {
        return round(price(in, now), hint(in));
    }

    private static int hint(Inst in) {
        return in.type().equals("CURRENCY") || in.base() < 1 ? 4 : 2;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (!"GET".equals(ex.getRequestMethod())) send(ex, 405, error("Method Not Allowed", "Only GET is served"));
            else if (path.startsWith("/v8/finance/chart/")) chart(ex, path.substring(18), q);
            else if (path.equals("/v1/finance/search")) send(ex, 200, search(q.getOrDefault("q", ""), q));
            else send(ex, 404, error("Not Found", "No such endpoint: " + path));
        } catch (RuntimeException e) {
            send(ex, 500, error("Internal Error", String.valueOf(e)));
        }
    }

    private void chart(HttpExchange ex, String symbol, Map<String, String> q) throws IOException {
        Inst in = bySymbol.get(symbol.trim().toUpperCase(Locale.ROOT));
        if (in == null) { send(ex, 404, error("Not Found", "No data found, symbol may be delisted: " + symbol)); return; }
        String interval = q.getOrDefault("interval", "1d"), range = q.getOrDefault("range", "1mo");
        long step = span(interval), now = now();
        long yearStart = LocalDate.ofInstant(Instant.ofEpochSecond(now), ZoneOffset.UTC).withDayOfYear(1).toEpochDay() * DAY;
        long rangeSecs = range.equals("max") ? MAX_SPAN : range.equals("ytd") ? Math.max(60, now - yearStart) : span(range);
        if (step <= 0 || rangeSecs <= 0) {
            send(ex, 400, error("Bad Request", "Invalid input - interval=" + interval + " range=" + range + " is not supported"));
            return;
        }
        int n = (int) Math.max(1, Math.min(MAX_POINTS, rangeSecs / step));
        int hint = hint(in);
        JsonArray ts = new JsonArray(), open = new JsonArray(), high = new JsonArray(), low = new JsonArray(), close = new JsonArray(), vol = new JsonArray();
        // Bars follow one another with no gaps, through nights, weekends and holidays alike, for
        // every symbol. A live exchange feed has no bars while the market is closed, so code
        // tested against this server never meets a chart with session gaps.
        long first = Math.floorDiv(now - 1, step) * step - (long) (n - 1) * step; // the last bar ends at now
        for (int i = 0; i < n; i++) {
            long t = first + i * step, end = Math.min(t + step, now);
            double o = price(in, t), c = price(in, end), mid = price(in, (t + end) / 2), wig = o == c && c == mid ? 1 : 1 + 0.003 * noise(in, t);
            ts.add(t);
            open.add(round(o, hint));
            close.add(round(c, hint));
            high.add(round(Math.max(mid, Math.max(o, c)) * wig, hint));
            low.add(round(Math.min(mid, Math.min(o, c)) / wig, hint));
            vol.add(volume(in, t, end - t));
        }
        double last = quote(in, now), dayHigh = last, dayLow = last, yearHigh = last, yearLow = last;
        // The day is counted from UTC midnight, not from the open of the instrument's own
        // exchange. So the day high, day low and volume cover a different stretch than the real
        // service's regular session, above all for exchanges far from UTC.
        long dayStart = Math.floorDiv(now, DAY) * DAY;
        for (long t = dayStart; t < now; t += 300) {
            double p = price(in, t);
            dayHigh = Math.max(dayHigh, p);
            dayLow = Math.min(dayLow, p);
        }
        for (long t = now - 365 * DAY; t < now; t += DAY / 4) {
            double p = price(in, t);
            yearHigh = Math.max(yearHigh, p);
            yearLow = Math.min(yearLow, p);
        }
        String[] exch = exchanges.getOrDefault(in.exchange(), new String[]{in.exchange(), "UTC"});
        ZoneId zone = ZoneId.of(exch[1]);
        ZonedDateTime zNow = ZonedDateTime.ofInstant(Instant.ofEpochSecond(now), zone);
        boolean dst = zone.getRules().isDaylightSavings(zNow.toInstant());
        // Both chartPreviousClose and previousClose take the price at the start of the first bar
        // of the range. In the real service previousClose is the close of the prior trading
        // session, so the two fields only match there when the range begins at that close.
        double prev = round(price(in, first), hint);
        JsonObject meta = json("currency", in.currency(), "symbol", in.symbol(), "exchangeName", in.exchange(),
                "fullExchangeName", exch[0], "instrumentType", in.type(), "regularMarketTime", now,
                "gmtoffset", zNow.getOffset().getTotalSeconds(), "timezone", TimeZone.getTimeZone(zone).getDisplayName(dst, TimeZone.SHORT, Locale.US),
                "exchangeTimezoneName", zone.getId(), "regularMarketPrice", last,
                "fiftyTwoWeekHigh", round(yearHigh, hint), "fiftyTwoWeekLow", round(yearLow, hint),
                "regularMarketDayHigh", round(dayHigh, hint), "regularMarketDayLow", round(dayLow, hint),
                "regularMarketVolume", volume(in, dayStart, now - dayStart), "longName", in.name(), "shortName", in.name(),
                "chartPreviousClose", prev, "previousClose", prev, "priceHint", hint, "dataGranularity", interval, "range", range);
        JsonArray quote = new JsonArray(), result = new JsonArray();
        quote.add(json("open", open, "high", high, "low", low, "close", close, "volume", vol));
        result.add(json("meta", meta, "timestamp", ts, "indicators", json("quote", quote)));
        send(ex, 200, json("chart", json("result", result, "error", null)));
    }

    /** Instruments whose symbol or name contains text (case-insensitive): exact symbol, then prefix, then the rest. */
    private JsonObject search(String text, Map<String, String> q) {
        String needle = text.trim().toUpperCase(Locale.ROOT);
        int limit = q.containsKey("quotesCount") ? Integer.parseInt(q.get("quotesCount")) : 10;
        List<Inst> hits = new ArrayList<>();
        if (!needle.isEmpty()) for (Inst i : bySymbol.values())
            if (i.symbol().toUpperCase(Locale.ROOT).contains(needle) || i.name().toUpperCase(Locale.ROOT).contains(needle)) hits.add(i);
        hits.sort(Comparator.comparingInt(i -> i.symbol().equalsIgnoreCase(needle) ? 0
                : i.symbol().toUpperCase(Locale.ROOT).startsWith(needle) ? 1 : i.name().toUpperCase(Locale.ROOT).startsWith(needle) ? 2 : 3));
        JsonArray quotes = new JsonArray();
        for (Inst i : hits.subList(0, Math.min(limit, hits.size())))
            quotes.add(json("symbol", i.symbol(), "shortname", i.name(), "longname", i.name(), "exchange", i.exchange(), "quoteType", i.type()));
        return json("count", quotes.size(), "quotes", quotes);
    }

    /** Seconds in "5m", "1h", "1d", "1wk", "3mo", "2y"; 0 when not understood. */
    private static long span(String s) {
        Matcher m = SPAN.matcher(s);
        if (!m.matches()) return 0;
        long k = Long.parseLong(m.group(1));
        return k * switch (m.group(2)) {
            case "m" -> 60L; case "h" -> 3600L; case "d" -> DAY; case "wk" -> 7 * DAY; case "mo" -> 2_629_746L; default -> 31_556_952L;
        };
    }

    /** Price at epoch second t: four waves (53 min, 2.7 days, 41 days, 290 days) with phases seeded by the symbol. */
    static double price(Inst in, long t) {
        String s = in.symbol().toUpperCase(Locale.ROOT);
        boolean samePair = in.type().equals("CURRENCY") && s.length() >= 6 && s.substring(0, 3).equals(s.substring(3, 6));
        if (samePair) return in.base();
        double scale = in.type().equals("CURRENCY") ? 0.25 : in.type().equals("INDEX") ? 0.5 : 1.0;
        Random r = new Random(s.hashCode());
        double[] periods = {3180, 2.7 * DAY, 41 * DAY, 290 * DAY}, amps = {0.002, 0.008, 0.03, 0.08};
        double x = 1;
        for (int k = 0; k < 4; k++) x += scale * amps[k] * (0.6 + 0.8 * r.nextDouble()) * Math.sin(2 * Math.PI * t / periods[k] + 2 * Math.PI * r.nextDouble());
        return in.base() * x;
    }

    /** Deterministic value in [0,1) for (symbol, t). */
    private static double noise(Inst in, long t) {
        long h = in.symbol().hashCode() * 0x9E3779B97F4A7C15L ^ t * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 32;
        return (h >>> 11) * 0x1.0p-53;
    }

    /** Shares traded in [t, t+secs): about two billion units of currency a day, zero for currency pairs. */
    private static long volume(Inst in, long t, long secs) {
        if (in.type().equals("CURRENCY")) return 0;
        double perDay = (in.type().equals("INDEX") ? 4e11 : 2e9) / in.base();
        return Math.round(perDay * secs / DAY * (0.6 + 0.8 * noise(in, t + 1)));
    }

    private static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    private static JsonObject error(String code, String description) {
        return json("chart", json("result", null, "error", json("code", code, "description", description)));
    }
}
