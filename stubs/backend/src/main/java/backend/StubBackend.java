// Stand-in for the app's real backend (https://backend.example/v1/api/...), for tests and local runs: same paths, in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A small working replacement for the app's server. Requests arrive at the real paths ({@code /v1/api/...});
 * the answers are computed from {@link State} (seeded from {@code backend/seed.json}). Besides the API it serves
 * {@code /files/...} (uploads and generated seed images) and {@code /gateway/<id>}, the bank gateway stand-in,
 * which never completes a payment.
 */
public final class StubBackend {
    public static final String DEEP_LINK = "bamanbefrosh://payment?transaction_id=";
    public static final int OTP_SECONDS = 120;

    public final State state = new State();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, byte[]> seedImages = new HashMap<>();

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubBackend start(int port) throws IOException { return new StubBackend(port); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8089);
        StubBackend b = start(port);
        System.out.println("Stub backend listening on " + b.url() + " (API under " + b.url() + "/v1/api/)");
    }

    // ---- for test code (no HTTP route does any of this) ----

    /** The last OTP code issued to this phone, or null. */
    public String lastOtp(String phone) {
        synchronized (state) { State.Otp o = state.otps.get(phone); return o == null ? null : o.code; }
    }

    public State.User userByPhone(String phone) { synchronized (state) { return state.userByPhone(phone); } }

    /** Logs a phone in without OTP (creating the user if new); returns the Authorization header value. */
    public String login(String phone) { synchronized (state) { return "Bearer " + issueToken(userOrNew(phone, null)); } }

    /** Sets the wallet balance of the user with this phone (creating the user if new). */
    public void setWalletBalance(String phone, long balance) { synchronized (state) { userOrNew(phone, null).wallet = balance; } }

    public long walletBalance(String phone) { synchronized (state) { State.User u = state.userByPhone(phone); return u == null ? 0 : u.wallet; } }

    public State.Transaction transaction(int id) { synchronized (state) { return state.transaction(id); } }

    // ---- HTTP plumbing ----

    /** A 4xx answer: {"message": ..., "errors": {...}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject errors = new JsonObject();

        ApiError(int status, String message) { super(message); this.status = status; }

        ApiError field(String name) {
            JsonArray a = new JsonArray();
            a.add(getMessage());
            errors.add(name, a);
            return this;
        }
    }

    static ApiError invalid(String field, String message) { return new ApiError(422, message).field(field); }

    /** A non-JSON answer. */
    record Raw(int status, String contentType, byte[] body) {}

    final class Req {
        final HttpExchange ex;
        final String method, path, base;
        final Map<String, String> q = new HashMap<>();
        final byte[] body;
        State.User user;
        Matcher m;
        private JsonObject json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + server.getAddress().getPort() : host);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null)
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            body = ex.getRequestBody().readAllBytes();
        }

        /** "Bearer abc" -> "abc" (any scheme word is accepted). */
        String token() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            return auth == null ? "" : auth.trim().replaceFirst("^\\S+\\s+", "");
        }

        boolean at(String verb, String regex) {
            if (!method.equals(verb)) return false;
            m = Pattern.compile("/v1/api/" + regex).matcher(path);
            return m.matches();
        }

        /** A query value, or null when absent, "" or "null". */
        String param(String key) {
            String v = q.get(key);
            return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
        }

        Long num(String key) { return toLong(param(key), key); }

        State.User auth() {
            if (user == null) throw new ApiError(401, "ابتدا وارد حساب کاربری شوید (Unauthenticated)");
            return user;
        }

        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "بدنه درخواست JSON معتبر نیست");
                }
            }
            return json;
        }

        String str(String key) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull()) return null;
            String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            return s.isEmpty() ? null : s;
        }

        Long bodyNum(String key) { return toLong(str(key), key); }

        Double dbl(String key) {
            try {
                return str(key) == null ? null : Double.valueOf(str(key));
            } catch (NumberFormatException e) {
                throw invalid(key, "مقدار " + key + " باید عدد باشد");
            }
        }
    }

    /** "50,000", "50000", "5e4" and 50000.0 are all 50000; anything else is a 422 on that field. */
    static Long toLong(String s, String field) {
        if (s == null) return null;
        try {
            return new BigDecimal(s.replace(",", "").replace("٬", "").trim()).longValue();
        } catch (NumberFormatException e) {
            throw invalid(field, "مقدار " + field + " باید عدد باشد");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Object out;
            int status = 200;
            try {
                Req r = new Req(ex);
                synchronized (state) {
                    Integer uid = state.tokens.get(r.token());
                    r.user = uid == null ? null : state.users.get(uid);
                    out = route(r);
                }
            } catch (ApiError e) {
                status = e.status;
                JsonObject o = new JsonObject();
                o.addProperty("message", e.getMessage());
                o.add("errors", e.errors);
                out = o;
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                JsonObject o = new JsonObject();
                o.addProperty("message", "خطای داخلی سرور");
                o.add("errors", new JsonObject());
                out = o;
            }
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (out instanceof Raw raw) {
                status = raw.status();
                type = raw.contentType();
                bytes = raw.body();
            } else bytes = gson.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) throws IOException {
        String p = r.path;
        if (r.method.equals("GET") && p.startsWith("/files/")) return file(p.substring(7));
        if (r.method.equals("GET") && p.matches("/gateway/\\d+")) return gateway(Integer.parseInt(p.substring(9)), r);
        // auth
        if (r.at("POST", "auth/get-otp")) return getOtp(r);
        if (r.at("POST", "auth/login-otp")) return loginOtp(r);
        if (r.at("GET", "auth/me")) return state.userJson(r.auth(), r.base, true);
        if (r.at("GET", "auth/logout")) return logout(r);
        // public data
        if (r.at("GET", "region/provinces")) return provinces(r);
        if (r.at("GET", "region/provinces/(\\d+)/cities")) return cities(r, Integer.parseInt(r.m.group(1)));
        if (r.at("GET", "app/settings")) return wrap(state.settings.deepCopy());
        if (r.at("GET", "app/categories")) return categories(r);
        if (r.at("GET", "app/properties/([^/]+)")) return properties(r.m.group(1));
        if (r.at("GET", "app/banners")) return banners(r);
        if (r.at("GET", "app/asset-prices")) return wrap(state.assetPrices.deepCopy());
        if (r.at("GET", "app/car-prices/brands")) return carBrands();
        if (r.at("GET", "app/car-prices")) return carPrices(r);
        // ads
        if (r.at("GET", "app/ads")) return ads(r);
        if (r.at("POST", "app/ads")) return createAd(r);
        if (r.at("GET", "app/ads/([^/]+)/bookmark")) return toggleBookmark(r, r.m.group(1), true);
        if (r.at("GET", "app/ads/([^/]+)")) return adDetail(r, r.m.group(1));
        // auctions
        if (r.at("GET", "app/auctions")) return auctions(r);
        if (r.at("GET", "app/auctions/([^/]+)/bookmark")) return toggleBookmark(r, r.m.group(1), false);
        if (r.at("POST", "app/auctions/([^/]+)/offers")) return offer(r, r.m.group(1));
        if (r.at("POST", "app/auctions/([^/]+)/pay/participate/wallet")) return participateWallet(r, r.m.group(1));
        if (r.at("POST", "app/auctions/([^/]+)/pay/participate/gateway")) return participateGateway(r, r.m.group(1));
        if (r.at("GET", "app/auctions/([^/]+)")) return auctionDetail(r, r.m.group(1));
        // user
        if (r.at("PUT", "app/user")) return updateUser(r);
        if (r.at("GET", "app/user/my-ads")) return myAds(r);
        if (r.at("GET", "app/user/bookmarked-ads")) return bookmarkedAds(r);
        if (r.at("GET", "app/user/bookmarked-auctions")) return bookmarkedAuctions(r);
        if (r.at("POST", "gallery")) return upload(r);
        if (r.at("PUT", "app/wallet")) return recharge(r);
        if (r.at("GET", "app/transactions")) return transactions(r);
        if (r.at("GET", "app/transactions/(\\d+)")) return transactionOne(r, Integer.parseInt(r.m.group(1)));
        throw new ApiError(404, "مسیر یافت نشد: " + r.method + " " + p);
    }

    static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /**
     * {data, links, meta}. paginate=false returns everything on page 1 (and [] for any later page, so a caller that
     * keeps paging stops); otherwise page_size (default 15) items of page N, [] past the end.
     */
    static JsonObject page(Req r, List<JsonObject> items) {
        boolean all = "false".equals(r.param("paginate"));
        long pageNo = Math.max(1, r.num("page") == null ? 1 : r.num("page"));
        int size = all ? Math.max(1, items.size()) : (int) Math.min(100, Math.max(1, r.num("page_size") == null ? 15 : r.num("page_size")));
        int last = Math.max(1, (items.size() + size - 1) / size);
        JsonArray data = new JsonArray();
        long from = (pageNo - 1) * size;
        for (long i = from; i < Math.min(items.size(), from + size); i++) data.add(items.get((int) i));
        JsonObject o = wrap(data);
        String url = r.base + r.path + "?page=";
        JsonObject links = new JsonObject();
        links.addProperty("first", url + 1);
        links.addProperty("last", url + last);
        links.addProperty("prev", pageNo > 1 ? url + (pageNo - 1) : null);
        links.addProperty("next", pageNo < last ? url + (pageNo + 1) : null);
        o.add("links", links);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", pageNo);
        meta.addProperty("from", data.isEmpty() ? null : from + 1);
        meta.addProperty("to", data.isEmpty() ? null : from + data.size());
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", size);
        meta.addProperty("total", items.size());
        meta.addProperty("path", r.base + r.path);
        o.add("meta", meta);
        return o;
    }

    // ---- auth ----

    private State.User userOrNew(String phone, Integer referredBy) {
        State.User u = state.userByPhone(phone);
        if (u != null) return u;
        u = new State.User();
        u.id = state.newId();
        u.phone = phone;
        u.cityId = state.settings.getAsJsonObject("default_city").get("id").getAsInt();
        u.referralCode = "BAMA" + u.id;
        u.referredBy = referredBy;
        state.users.put(u.id, u);
        return u;
    }

    private String issueToken(State.User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(u.id + "|");
        for (byte x : b) sb.append(String.format("%02x", x));
        state.tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    private static String phoneOf(Req r) {
        String phone = r.str("phone_number");
        if (phone == null) throw invalid("phone_number", "شماره موبایل را وارد کنید");
        phone = phone.replace(" ", "");
        if (!phone.matches("\\+?\\d{10,13}")) throw invalid("phone_number", "شماره موبایل معتبر نیست");
        return phone;
    }

    private Object getOtp(Req r) {
        String phone = phoneOf(r);
        String referral = r.str("referral_code");
        if (referral != null && !referral.equals("0") && state.userByPhone(phone) == null
                && state.users.values().stream().noneMatch(u -> referral.equalsIgnoreCase(u.referralCode)))
            throw invalid("referral_code", "کد معرف معتبر نیست");
        State.Otp otp = new State.Otp();
        otp.code = String.valueOf(10000 + random.nextInt(90000));
        otp.expiresAt = LocalDateTime.now().plusSeconds(OTP_SECONDS);
        state.otps.put(phone, otp);
        pendingReferral.put(phone, referral);
        JsonObject o = new JsonObject();
        o.addProperty("otp_expiration_seconds", OTP_SECONDS);
        o.addProperty("otp_expiration_minutes", OTP_SECONDS / 60);
        o.addProperty("otp_length", "5");
        o.addProperty("otp_for_testing", otp.code);
        o.addProperty("message", "کد تایید به شماره " + phone + " ارسال شد");
        return o;
    }

    private final Map<String, String> pendingReferral = new HashMap<>();

    private Object loginOtp(Req r) {
        String phone = phoneOf(r);
        String code = r.str("otp");
        if (code == null) throw invalid("otp", "کد تایید را وارد کنید");
        State.Otp otp = state.otps.get(phone);
        if (otp == null) throw invalid("otp", "ابتدا کد تایید را دریافت کنید");
        if (otp.expiresAt.isBefore(LocalDateTime.now())) throw invalid("otp", "کد تایید منقضی شده است؛ دوباره درخواست کنید");
        if (!otp.code.equals(code)) throw invalid("otp", "کد تایید اشتباه است");
        state.otps.remove(phone);
        String ref = pendingReferral.remove(phone);
        Integer referredBy = null;
        for (State.User u : state.users.values()) if (u.referralCode.equalsIgnoreCase(String.valueOf(ref))) referredBy = u.id;
        State.User u = userOrNew(phone, referredBy);
        JsonObject o = new JsonObject();
        o.addProperty("token_type", "Bearer");
        o.addProperty("token", issueToken(u));
        o.addProperty("message", "با موفقیت وارد شدید");
        return o;
    }

    private Object logout(Req r) {
        r.auth();
        state.tokens.remove(r.token());
        return message("از حساب کاربری خارج شدید");
    }

    // ---- public data ----

    private Object provinces(Req r) {
        List<JsonObject> out = new ArrayList<>();
        String search = r.param("search");
        for (JsonElement e : state.provinces) {
            JsonObject p = new JsonObject();
            p.add("id", e.getAsJsonObject().get("id"));
            p.add("name", e.getAsJsonObject().get("name"));
            if (search == null || p.get("name").getAsString().contains(search)) out.add(p);
        }
        return page(r, out);
    }

    private Object cities(Req r, int provinceId) {
        for (JsonElement e : state.provinces)
            if (e.getAsJsonObject().get("id").getAsInt() == provinceId) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("cities")) out.add(c.getAsJsonObject().deepCopy());
                return page(r, out);
            }
        throw new ApiError(404, "استان یافت نشد");
    }

    /** Top level by default; parent_id / parent_slug give that category's children; search looks at all titles. */
    private Object categories(Req r) {
        String search = r.param("search"), parentSlug = r.param("parent_slug");
        Long parentId = r.num("parent_id");
        if (parentSlug != null) {
            JsonObject parent = state.category(parentSlug);
            if (parent == null) throw new ApiError(404, "دسته‌بندی یافت نشد");
            parentId = parent.get("id").getAsLong();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : state.categories) {
            boolean ok = search != null ? c.get("title").getAsString().contains(search)
                    : parentId == null ? c.get("parent_id").isJsonNull()
                    : !c.get("parent_id").isJsonNull() && c.get("parent_id").getAsLong() == parentId;
            if (ok) out.add(c.deepCopy());
        }
        return page(r, out);
    }

    private Object properties(String slug) {
        if (state.category(slug) == null) throw new ApiError(404, "دسته‌بندی یافت نشد");
        return wrap(state.propertiesOf(slug).deepCopy());
    }

    private Object banners(Req r) {
        Long city = r.num("cities");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.banners) {
            JsonObject b = e.getAsJsonObject();
            JsonArray cities = b.getAsJsonArray("city_ids");
            if (city != null && !cities.isEmpty() && !cities.toString().matches(".*\\b" + city + "\\b.*")) continue;
            JsonObject o = new JsonObject();
            o.add("id", b.get("id"));
            o.add("title", b.get("title"));
            o.addProperty("file", r.base + "/files/seed/" + b.get("image").getAsString() + ".png");
            o.add("link", b.get("link"));
            out.add(o);
        }
        return page(r, out);
    }

    private Object carBrands() {
        JsonArray out = new JsonArray();
        for (JsonElement e : state.carPrices) {
            JsonElement b = e.getAsJsonObject().get("brand");
            if (!out.contains(b)) out.add(b);
        }
        return wrap(out);
    }

    private Object carPrices(Req r) {
        String brand = r.param("brand"), title = r.param("title");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.carPrices) {
            JsonObject c = e.getAsJsonObject();
            if (brand != null && !c.get("brand").getAsString().equals(brand)) continue;
            if (title != null && !c.get("title").getAsString().contains(title)) continue;
            out.add(c.deepCopy());
        }
        return page(r, out);
    }

    // ---- ads ----

    private static double prop(JsonObject item, String key) {
        JsonElement e = item.getAsJsonObject("properties").get(key);
        try {
            return e == null ? Double.NaN : Double.parseDouble(e.getAsString().replace(",", ""));
        } catch (NumberFormatException x) {
            return Double.NaN;
        }
    }

    /** Filters shared by ads and auctions: cities, province, category_slug[] (slug or ancestor, or title text; a value matching neither is ignored), search, user. */
    private Predicate<JsonObject> commonFilter(Req r) {
        Set<Integer> cities = new java.util.HashSet<>();
        String citiesParam = r.param("cities");
        if (citiesParam != null) for (String c : citiesParam.split(",")) if (c.trim().matches("\\d+")) cities.add(Integer.parseInt(c.trim()));
        Long province = r.num("province"), user = r.num("user");
        String slug = r.param("category_slug[]"), search = r.param("search");
        // A value naming no category and no ad title (home's tab titles) filters nothing.
        String category = slug == null || state.category(slug) != null || state.ads.stream().anyMatch(a -> a.get("title").getAsString().contains(slug)) ? slug : null;
        return item -> {
            int city = item.get("city_id").getAsInt();
            if (!cities.isEmpty() && !cities.contains(city)) return false;
            if (province != null && !province.equals((long) state.provinceOfCity.getOrDefault(city, -1))) return false;
            if (user != null && item.get("user_id").getAsLong() != user) return false;
            String title = item.get("title").getAsString();
            if (category != null && !state.slugChain(item.get("category").getAsString()).contains(category) && !title.contains(category)) return false;
            return search == null || title.contains(search);
        };
    }

    private static boolean inRange(double v, Long min, Long max) {
        if (min == null && max == null) return true;
        if (Double.isNaN(v)) return false;
        return (min == null || v >= min) && (max == null || v <= max);
    }

    /** Public list: approved ads, newest first. */
    private Object ads(Req r) {
        Predicate<JsonObject> common = commonFilter(r);
        String type = r.param("type"), brand = r.param("property[brand]");
        Long minPrice = r.num("min_price"), maxPrice = r.num("max_price"), minDown = r.num("min_down_payment"), maxDown = r.num("max_down_payment");
        Long yMin = r.num("properties[year][min]"), yMax = r.num("properties[year][max]");
        Long mMin = r.num("properties[mileage][min]"), mMax = r.num("properties[mileage][max]");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : sorted(state.ads, r.param("sort_by"))) {
            if (!"approved".equals(ad.get("status").getAsString()) || !common.test(ad)) continue;
            if (type != null && !type.equals(ad.get("type").getAsString())) continue;
            if (brand != null && !brand.equals(ad.getAsJsonObject("properties").has("brand") ? ad.getAsJsonObject("properties").get("brand").getAsString() : null)) continue;
            if (!inRange(ad.get("price").getAsDouble(), minPrice, maxPrice)) continue;
            if (!inRange(ad.get("down_payment").getAsDouble(), minDown, maxDown)) continue;
            if (!inRange(prop(ad, "year"), yMin, yMax) || !inRange(prop(ad, "mileage"), mMin, mMax)) continue;
            rows.add(state.adRow(ad, r.user, r.base));
        }
        return page(r, rows);
    }

    /** sort_by: "cheapest"/"price_asc", "expensive"/"price_desc", "oldest"; anything else newest first. */
    private static List<JsonObject> sorted(List<JsonObject> items, String sortBy) {
        List<JsonObject> l = new ArrayList<>(items);
        Comparator<JsonObject> c = Comparator.comparing(o -> o.get("created_at").getAsString());
        if (sortBy != null && sortBy.matches("cheapest|price_asc")) c = Comparator.comparingDouble(o -> o.get(o.has("price") ? "price" : "min_price").getAsDouble());
        else if (sortBy != null && sortBy.matches("expensive|price_desc")) c = Comparator.<JsonObject>comparingDouble(o -> o.get(o.has("price") ? "price" : "min_price").getAsDouble()).reversed();
        else if (!"oldest".equals(sortBy)) c = c.reversed();
        l.sort(c.thenComparing(Comparator.<JsonObject>comparingInt(o -> o.get("id").getAsInt()).reversed()));
        return l;
    }

    private Object adDetail(Req r, String slug) {
        JsonObject ad = state.ad(slug);
        if (ad == null || (!"approved".equals(ad.get("status").getAsString()) && (r.user == null || r.user.id != ad.get("user_id").getAsInt())))
            throw new ApiError(404, "آگهی یافت نشد");
        return wrap(state.adDetail(ad, r.user, r.base));
    }

    /** Ads path takes an auction slug too (the auction-detail screen uses it), toggling that auction. */
    private Object toggleBookmark(Req r, String slug, boolean adsPath) {
        State.User u = r.auth();
        JsonObject ad = adsPath ? state.ad(slug) : null, auction = ad == null ? state.auction(slug) : null;
        if (ad == null && auction == null) throw new ApiError(404, adsPath ? "آگهی یافت نشد" : "مزایده یافت نشد");
        Set<Integer> set = ad != null ? u.bookmarkedAds : u.bookmarkedAuctions;
        int id = (ad != null ? ad : auction).get("id").getAsInt();
        boolean now = !set.remove(id);
        if (now) set.add(id);
        JsonObject o = new JsonObject();
        o.addProperty("bookmarked", now);
        o.addProperty("message", now ? "به نشان‌شده‌ها اضافه شد" : "از نشان‌شده‌ها حذف شد");
        return o;
    }

    /** Created ads wait for moderation: status "review", listed in my-ads, not in app/ads. */
    private Object createAd(Req r) {
        State.User u = r.auth();
        String title = r.str("title"), slug = r.str("category_slug");
        if (title == null) throw invalid("title", "عنوان آگهی را وارد کنید");
        if (slug == null) throw invalid("category_slug", "دسته‌بندی آگهی را انتخاب کنید");
        if (state.category(slug) == null) throw invalid("category_slug", "دسته‌بندی انتخاب‌شده معتبر نیست");
        Long cityId = r.bodyNum("city_id");
        if (cityId != null && !state.cities.containsKey(cityId.intValue())) throw invalid("city_id", "شهر انتخاب‌شده معتبر نیست");
        JsonObject ad = new JsonObject();
        int id = state.newId();
        ad.addProperty("id", id);
        ad.addProperty("slug", "ad-" + id);
        ad.addProperty("title", title);
        ad.addProperty("category", slug);
        ad.addProperty("city_id", cityId != null ? cityId.intValue() : u.cityId);
        ad.addProperty("type", r.str("type") == null ? "sale" : r.str("type"));
        ad.addProperty("price", r.bodyNum("price") == null ? 0 : r.bodyNum("price"));
        ad.addProperty("down_payment", r.bodyNum("down_payment") == null ? 0 : r.bodyNum("down_payment"));
        JsonObject props = new JsonObject();
        JsonElement pe = r.json().get("properties");
        if (pe != null && pe.isJsonObject())
            for (Map.Entry<String, JsonElement> e : pe.getAsJsonObject().entrySet())
                if (!e.getValue().isJsonNull()) props.addProperty(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        ad.add("properties", props);
        ad.addProperty("description", r.str("description"));
        ad.addProperty("phone", r.str("phone_number") == null ? u.phone : r.str("phone_number"));
        ad.addProperty("user_id", u.id);
        ad.addProperty("latitude", r.dbl("latitude"));
        ad.addProperty("longitude", r.dbl("longitude"));
        ad.addProperty("address", r.str("address"));
        JsonArray album = new JsonArray();
        JsonElement ae = r.json().get("album");
        if (ae != null && ae.isJsonArray())
            for (JsonElement e : ae.getAsJsonArray()) {
                if (!e.isJsonPrimitive()) throw invalid("album", "شناسه تصویر نامعتبر است");
                Long gid = toLong(e.getAsString(), "album");
                State.Upload up = state.uploads.get(gid.intValue());
                if (up == null) throw invalid("album", "تصویر " + gid + " یافت نشد");
                album.add(State.albumEntry(up.id, up.id + "." + up.extension, up.width, up.height, up.section, up.extension));
            }
        ad.add("album", album);
        String now = LocalDateTime.now().format(State.RAW);
        ad.addProperty("created_at", now);
        ad.addProperty("updated_at", now);
        ad.addProperty("status", "review");
        JsonElement pub = r.json().get("is_published");
        ad.addProperty("is_published", pub == null || pub.isJsonNull() || !pub.getAsString().matches("(?i)false|0"));
        state.ads.add(ad);
        JsonObject o = message("آگهی شما ثبت شد و پس از بررسی منتشر می‌شود");
        o.add("data", state.myAdRow(ad, r.base));
        return o;
    }

    // ---- auctions ----

    private Object auctions(Req r) {
        Predicate<JsonObject> common = commonFilter(r);
        Long minPrice = r.num("min_price"), maxPrice = r.num("max_price");
        Long yMin = r.num("properties[year][min]"), yMax = r.num("properties[year][max]");
        String brand = r.param("property[brand]");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> list = sorted(state.auctions, r.param("sort_by"));
        if (r.param("sort_by") == null) list.sort(Comparator.comparing(state::isFinished));   // running first
        for (JsonObject a : list) {
            if (!common.test(a) || !inRange(prop(a, "year"), yMin, yMax)) continue;
            if (minPrice != null && a.get("max_price").getAsLong() < minPrice) continue;
            if (maxPrice != null && a.get("min_price").getAsLong() > maxPrice) continue;
            if (brand != null && !brand.equals(a.getAsJsonObject("properties").has("brand") ? a.getAsJsonObject("properties").get("brand").getAsString() : null)) continue;
            rows.add(state.auctionRow(a, r.user, r.base));
        }
        return page(r, rows);
    }

    private JsonObject findAuction(String slug) {
        JsonObject a = state.auction(slug);
        if (a == null) throw new ApiError(404, "مزایده یافت نشد");
        return a;
    }

    private Object auctionDetail(Req r, String slug) { return wrap(state.auctionDetail(findAuction(slug), r.user, r.base)); }

    /** Needs participation, a running auction, min ≤ price ≤ max and price above the current highest offer. */
    private Object offer(Req r, String slug) {
        State.User u = r.auth();
        JsonObject a = findAuction(slug);
        int id = a.get("id").getAsInt();
        if (!state.isStarted(a)) throw new ApiError(422, "این مزایده هنوز شروع نشده است");
        if (state.isFinished(a)) throw new ApiError(422, "مهلت این مزایده به پایان رسیده است");
        if (!state.isParticipating(id, u)) throw new ApiError(422, "برای ثبت پیشنهاد ابتدا هزینه شرکت در مزایده را پرداخت کنید");
        Long price = r.bodyNum("price");
        if (price == null) throw invalid("price", "مبلغ پیشنهاد را وارد کنید");
        long min = a.get("min_price").getAsLong(), max = a.get("max_price").getAsLong(), best = state.maxOffer(id, null);
        if (price < min || price > max)
            throw invalid("price", "مبلغ پیشنهاد باید بین " + State.money(min) + " و " + State.money(max) + " " + state.currency() + " باشد");
        if (price <= best) throw invalid("price", "مبلغ پیشنهاد باید بیشتر از بالاترین پیشنهاد فعلی (" + State.money(best) + ") باشد");
        State.Offer o = state.addOffer(id, u.id, price);
        a.addProperty("updated_at", LocalDateTime.now().format(State.RAW));
        JsonObject data = new JsonObject();
        data.addProperty("id", o.id);
        data.addProperty("price", o.price);
        data.add("created_at", State.date(o.createdAt));
        JsonObject out = message("پیشنهاد شما ثبت شد");
        out.add("data", data);
        return out;
    }

    private JsonObject payableAuction(State.User u, String slug) {
        JsonObject a = findAuction(slug);
        if (state.isFinished(a)) throw new ApiError(422, "مهلت این مزایده به پایان رسیده است");
        if (state.isParticipating(a.get("id").getAsInt(), u)) throw new ApiError(422, "شما قبلاً در این مزایده شرکت کرده‌اید");
        return a;
    }

    private State.Transaction newTransaction(State.User u, String title, long amount, String type, String payType, String gateway) {
        State.Transaction t = new State.Transaction();
        t.id = state.newId();
        t.userId = u.id;
        t.title = title;
        t.amount = amount;
        t.type = type;
        t.payType = payType;
        t.gateway = gateway;
        t.action = payType.equals("wallet") ? "recharge" : "participate";
        t.transactionNumber = "TRX" + t.id;
        t.error = "پرداخت تکمیل نشد";
        state.transactions.add(t);
        return t;
    }

    private long participatePrice() { return state.settings.get("auction_participate_price").getAsLong(); }

    private Object participateWallet(Req r, String slug) {
        State.User u = r.auth();
        JsonObject a = payableAuction(u, slug);
        long price = participatePrice();
        if (u.wallet < price)
            throw new ApiError(422, "موجودی کیف پول کافی نیست؛ هزینه شرکت " + State.money(price) + " و موجودی شما "
                    + State.money(u.wallet) + " " + state.currency() + " است");
        u.wallet -= price;
        State.Transaction t = newTransaction(u, "شرکت در " + a.get("title").getAsString(), price, "expense", "auction", "wallet");
        t.auctionId = a.get("id").getAsInt();
        t.paid = true;
        t.error = null;
        t.traceNumber = "W" + t.id;
        return message("پرداخت از کیف پول انجام شد و در مزایده شرکت کردید");
    }

    private Object participateGateway(Req r, String slug) {
        State.User u = r.auth();
        JsonObject a = payableAuction(u, slug);
        State.Transaction t = newTransaction(u, "شرکت در " + a.get("title").getAsString(), participatePrice(), "expense", "auction", "bank");
        t.auctionId = a.get("id").getAsInt();
        return redirect(r, t);
    }

    private Object recharge(Req r) {
        State.User u = r.auth();
        Long amount = r.bodyNum("amount");
        if (amount == null || amount <= 0) throw invalid("amount", "مبلغ شارژ را وارد کنید");
        if (amount < 1000) throw invalid("amount", "حداقل مبلغ شارژ ۱,۰۰۰ " + state.currency() + " است");
        return redirect(r, newTransaction(u, "افزایش موجودی کیف پول", amount, "income", "wallet", "bank"));
    }

    private static JsonObject redirect(Req r, State.Transaction t) {
        JsonObject o = new JsonObject();
        o.addProperty("redirect_url", r.base + "/gateway/" + t.id);
        return o;
    }

    /** The bank gateway stand-in: the payment is never completed here. */
    private Object gateway(int id, Req r) {
        State.Transaction t = state.transaction(id);
        String body;
        if (t == null) body = "<h1>تراکنش یافت نشد</h1>";
        else body = "<h1>درگاه پرداخت (نسخه آزمایشی)</h1><p>مبلغ: " + State.money(t.amount) + " " + state.currency() + "</p>"
                + "<p id=\"status\">" + (t.paid ? "پرداخت انجام شده است (paid)." : "پرداخت انجام نشد؛ تراکنش پرداخت‌نشده باقی ماند (unpaid, not completed).") + "</p>"
                + "<p><a id=\"back\" href=\"" + DEEP_LINK + id + "\">بازگشت به برنامه</a></p>";
        String html = "<!doctype html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body>" + body + "</body></html>";
        return new Raw(t == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- user ----

    private Object updateUser(Req r) {
        State.User u = r.auth();
        Long city = r.bodyNum("city_id"), avatar = r.bodyNum("avatar_id");
        if (city != null && city != 0 && !state.cities.containsKey(city.intValue())) throw invalid("city_id", "شهر انتخاب‌شده معتبر نیست");
        if (avatar != null && avatar != 0 && !state.uploads.containsKey(avatar.intValue())) throw invalid("avatar_id", "تصویر پروفایل یافت نشد");
        if (city != null && city != 0) u.cityId = city.intValue();
        if (avatar != null && avatar != 0) u.avatarId = avatar.intValue();
        if (r.json().has("first_name")) u.firstName = r.str("first_name");
        if (r.json().has("last_name")) u.lastName = r.str("last_name");
        return message("اطلاعات حساب کاربری ذخیره شد");
    }

    private Object myAds(Req r) {
        State.User u = r.auth();
        String status = r.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ad : sorted(state.ads, null))
            if (ad.get("user_id").getAsInt() == u.id && (status == null || status.equals(ad.get("status").getAsString())))
                rows.add(state.myAdRow(ad, r.base));
        return page(r, rows);
    }

    private Object bookmarkedAds(Req r) {
        State.User u = r.auth();
        List<JsonObject> rows = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(u.bookmarkedAds);
        java.util.Collections.reverse(ids);   // latest bookmark first
        for (int id : ids) for (JsonObject ad : state.ads) if (ad.get("id").getAsInt() == id) rows.add(state.adRow(ad, u, r.base));
        return page(r, rows);
    }

    private Object bookmarkedAuctions(Req r) {
        State.User u = r.auth();
        List<JsonObject> rows = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(u.bookmarkedAuctions);
        java.util.Collections.reverse(ids);
        for (int id : ids) for (JsonObject a : state.auctions) if (a.get("id").getAsInt() == id) rows.add(state.auctionRow(a, u, r.base));
        return page(r, rows);
    }

    private Object transactions(Req r) {
        State.User u = r.auth();
        String type = r.param("type"), status = r.param("status");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = state.transactions.size() - 1; i >= 0; i--) {
            State.Transaction t = state.transactions.get(i);
            if (t.userId != u.id || (type != null && !type.equals(t.type))) continue;
            if (status != null && Boolean.parseBoolean(status) != t.paid) continue;
            rows.add(state.transactionJson(t, r.base, false));
        }
        return page(r, rows);
    }

    private Object transactionOne(Req r, int id) {
        State.User u = r.auth();
        State.Transaction t = state.transaction(id);
        if (t == null || t.userId != u.id) throw new ApiError(404, "تراکنش یافت نشد");
        return wrap(state.transactionJson(t, r.base, true));
    }

    // ---- gallery and files ----

    /** multipart/form-data: a "section" part and one file part (any field name). */
    private Object upload(Req r) throws IOException {
        r.auth();
        String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (ct == null || !ct.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !bm.find())
            throw new ApiError(422, "درخواست باید multipart/form-data باشد");
        String section = null, fileName = null, fileType = null;
        byte[] file = null;
        for (byte[][] part : multipart(r.body, bm.group(1))) {
            String headers = new String(part[0], StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
            String partName = name.find() ? name.group(1) : "";
            if (partName.equals("section") && !fn.find()) section = new String(part[1], StandardCharsets.UTF_8).trim();
            else if (file == null) {
                file = part[1];
                fileName = fn.find(0) ? fn.group(1) : partName;
                fileType = type.find() ? type.group(1) : "application/octet-stream";
            }
        }
        if (file == null || file.length == 0) throw invalid("file", "فایلی ارسال نشده است");
        State.Upload up = new State.Upload();
        up.id = state.newId();
        up.section = section == null ? "ad" : section;
        up.bytes = file;
        up.contentType = fileType;
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (!ext.matches("[a-z0-9]{1,5}")) ext = fileType.startsWith("image/") ? fileType.substring(6).replace("jpeg", "jpg") : "bin";
        up.extension = ext;
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(file));
            if (img != null) { up.width = img.getWidth(); up.height = img.getHeight(); }
        } catch (IOException | RuntimeException ignored) {
            // not an image the JDK can read: size stays 0
        }
        state.uploads.put(up.id, up);
        JsonObject data = new JsonObject();
        data.addProperty("id", up.id);
        data.addProperty("section", up.section);
        data.addProperty("width", up.width);
        data.addProperty("height", up.height);
        data.addProperty("extension", up.extension);
        data.addProperty("file", r.base + "/files/" + up.id + "." + up.extension);
        JsonObject o = message("فایل بارگذاری شد");
        o.add("data", data);
        return o;
    }

    /** Splits a multipart body into [headers, content] pairs. */
    static List<byte[][]> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            start += 2;   // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2;   // CRLF before the next delimiter
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split >= 0 && split < end)
                parts.add(new byte[][]{java.util.Arrays.copyOfRange(body, start, split), java.util.Arrays.copyOfRange(body, split + 4, end)});
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** /files/<id>.<ext> (uploads) and /files/seed/<name>.png (plain generated pictures for the seed data). */
    private Object file(String name) throws IOException {
        Matcher up = Pattern.compile("(\\d+)\\.\\w+").matcher(name);
        if (up.matches() && state.uploads.containsKey(Integer.parseInt(up.group(1)))) {
            State.Upload u = state.uploads.get(Integer.parseInt(up.group(1)));
            return new Raw(200, u.contentType, u.bytes);
        }
        if (name.matches("seed/[\\w-]+\\.png")) {
            byte[] png = seedImages.get(name);
            if (png == null) {
                int h = name.hashCode();
                BufferedImage img = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 480; y++)
                    for (int x = 0; x < 640; x++)
                        img.setRGB(x, y, ((((h >> 16) & 0xff) + y / 4) % 256 << 16) | ((((h >> 8) & 0xff) + x / 5) % 256 << 8) | (h & 0xff));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                seedImages.put(name, png);
            }
            return new Raw(200, "image/png", png);
        }
        throw new ApiError(404, "فایل یافت نشد");
    }
}
