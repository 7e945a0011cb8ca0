// Part of the stand-in for the app's real backend (see StubBackend): the in-memory data and how it is rendered as JSON.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows, loaded from seed.json and changed by requests. Test code may read and change it
 * directly, but should hold the lock ({@code synchronized (state)}) while the server runs, as every request does.
 * Ads and auctions are kept as JsonObjects in the seed's form; see seed.json for their keys.
 */
public final class State {
    public static final DateTimeFormatter RAW = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject settings;
    public final JsonArray provinces;                               // [{id, name, cities:[{id, name}]}]
    public final Map<Integer, JsonObject> cities = new LinkedHashMap<>();     // id -> {id, name}
    public final Map<Integer, Integer> provinceOfCity = new HashMap<>();
    public final List<JsonObject> categories = new ArrayList<>();   // flat: {id, title, slug, parent_id, has_child}
    public final JsonObject properties;                             // category slug -> [property]
    public final JsonArray banners, assetPrices, carPrices;
    public final List<JsonObject> ads = new ArrayList<>();
    public final List<JsonObject> auctions = new ArrayList<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();     // token -> user id
    public final Map<String, Otp> otps = new HashMap<>();           // phone -> last code issued
    public final List<Transaction> transactions = new ArrayList<>();
    public final List<Offer> offers = new ArrayList<>();
    public final Map<Integer, Set<Integer>> participants = new HashMap<>();   // auction id -> user ids
    public final Map<Integer, Upload> uploads = new LinkedHashMap<>();
    private int nextId = 1000;

    public static final class User {
        public int id;
        public String phone, firstName, lastName, referralCode;
        public Integer cityId, avatarId, referredBy;
        public long wallet;
        public final Set<Integer> bookmarkedAds = new LinkedHashSet<>(), bookmarkedAuctions = new LinkedHashSet<>();
    }

    public static final class Otp {
        public String code;
        public LocalDateTime expiresAt;
    }

    public static final class Transaction {
        public int id, userId;
        public Integer auctionId;             // set for auction participation payments
        public String title, type, payType, action, gateway, transactionNumber, traceNumber, cardPan, error;
        public long amount;
        public boolean paid;
        public LocalDateTime date = LocalDateTime.now();
    }

    public static final class Offer {
        public int id, auctionId, userId;
        public long price;
        public LocalDateTime createdAt = LocalDateTime.now();
    }

    public static final class Upload {
        public int id, width, height;
        public String section, extension, contentType;
        public byte[] bytes;
    }

    State() {
        JsonObject seed;
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json is missing or unreadable", e);
        }
        settings = seed.getAsJsonObject("settings");
        provinces = seed.getAsJsonArray("provinces");
        for (JsonElement p : provinces)
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                cities.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
                provinceOfCity.put(c.getAsJsonObject().get("id").getAsInt(), p.getAsJsonObject().get("id").getAsInt());
            }
        flattenCategories(seed.getAsJsonArray("categories"), null);
        properties = seed.getAsJsonObject("properties");
        banners = seed.getAsJsonArray("banners");
        assetPrices = seed.getAsJsonArray("asset_prices");
        carPrices = seed.getAsJsonArray("car_prices");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.phone = o.get("phone").getAsString();
            u.firstName = o.get("first_name").getAsString();
            u.lastName = o.get("last_name").getAsString();
            u.cityId = o.get("city_id").getAsInt();
            u.referralCode = o.get("referral_code").getAsString();
            u.wallet = o.get("wallet").getAsLong();
            users.put(u.id, u);
        }
        int imageId = 100000;
        for (String list : new String[]{"ads", "auctions"})
            for (JsonElement e : seed.getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                JsonArray album = new JsonArray();   // seed names become album entries served by /files/seed/<name>.png
                for (JsonElement name : o.getAsJsonArray("album"))
                    album.add(albumEntry(imageId++, "seed/" + name.getAsString() + ".png", 640, 480, "ad", "png"));
                o.add("album", album);
                if (list.equals("ads")) ads.add(o);
                else {
                    auctions.add(o);
                    for (JsonElement of : o.getAsJsonArray("offers")) {
                        JsonObject x = of.getAsJsonObject();
                        addOffer(o.get("id").getAsInt(), x.get("user_id").getAsInt(), x.get("price").getAsLong());
                    }
                    o.remove("offers");
                }
            }
    }

    private void flattenCategories(JsonArray tree, Integer parentId) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            JsonArray children = c.getAsJsonArray("children");
            JsonObject flat = new JsonObject();
            flat.addProperty("id", c.get("id").getAsInt());
            flat.addProperty("title", c.get("title").getAsString());
            flat.addProperty("slug", c.get("slug").getAsString());
            flat.addProperty("parent_id", parentId);
            flat.addProperty("has_child", children != null && !children.isEmpty());
            categories.add(flat);
            if (children != null) flattenCategories(children, c.get("id").getAsInt());
        }
    }

    public synchronized int newId() { return ++nextId; }

    // ---- look-ups ----

    public User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    public JsonObject category(String slug) {
        for (JsonObject c : categories) if (c.get("slug").getAsString().equals(slug)) return c;
        return null;
    }

    JsonObject categoryById(Integer id) {
        if (id == null) return null;
        for (JsonObject c : categories) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    /** The slugs of the category and all its ancestors, e.g. خودرو-سواری, خودرو, وسایل-نقلیه. */
    List<String> slugChain(String slug) {
        List<String> chain = new ArrayList<>();
        for (JsonObject c = category(slug); c != null; c = c.get("parent_id").isJsonNull() ? null : categoryById(c.get("parent_id").getAsInt()))
            chain.add(c.get("slug").getAsString());
        return chain;
    }

    /** The property definitions of a category, inherited from the nearest ancestor that has some. */
    JsonArray propertiesOf(String slug) {
        for (String s : slugChain(slug)) if (properties.has(s)) return properties.getAsJsonArray(s);
        return new JsonArray();
    }

    public JsonObject ad(String slug) {
        for (JsonObject a : ads) if (a.get("slug").getAsString().equals(slug)) return a;
        return null;
    }

    public JsonObject auction(String slug) {
        for (JsonObject a : auctions) if (a.get("slug").getAsString().equals(slug)) return a;
        return null;
    }

    public Transaction transaction(int id) {
        for (Transaction t : transactions) if (t.id == id) return t;
        return null;
    }

    Offer addOffer(int auctionId, int userId, long price) {
        Offer o = new Offer();
        o.id = newId();
        o.auctionId = auctionId;
        o.userId = userId;
        o.price = price;
        offers.add(o);
        participants.computeIfAbsent(auctionId, k -> new LinkedHashSet<>()).add(userId);
        return o;
    }

    long maxOffer(int auctionId, Integer userId) {
        long max = 0;
        for (Offer o : offers) if (o.auctionId == auctionId && (userId == null || o.userId == userId)) max = Math.max(max, o.price);
        return max;
    }

    static LocalDateTime time(JsonObject o, String key) { return LocalDateTime.parse(o.get(key).getAsString(), RAW); }

    boolean isFinished(JsonObject auction) { return !time(auction, "expire_at").isAfter(LocalDateTime.now()); }

    boolean isStarted(JsonObject auction) { return !time(auction, "start_at").isAfter(LocalDateTime.now()); }

    /** A user paid for an auction (wallet or completed gateway payment). */
    boolean isParticipating(int auctionId, User u) {
        if (u == null) return false;
        for (Transaction t : transactions)
            if (t.paid && t.userId == u.id && t.auctionId != null && t.auctionId == auctionId) return true;
        return participants.getOrDefault(auctionId, Set.of()).contains(u.id);
    }

    // ---- rendering ----

    public static String money(long v) {
        return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(v);
    }

    String currency() { return "R".equals(settings.get("app_currency").getAsString()) ? "ریال" : "تومان"; }

    JsonObject amount(long v) {
        JsonObject o = new JsonObject();
        o.addProperty("raw", v);
        o.addProperty("formatted", money(v));
        o.addProperty("formatted_with_currency", money(v) + " " + currency());
        return o;
    }

    static JsonObject date(String raw) { return date(LocalDateTime.parse(raw, RAW)); }

    /** {raw: "yyyy-MM-dd HH:mm:ss", formatted: Jalali "yyyy/MM/dd HH:mm"}. */
    static JsonObject date(LocalDateTime t) {
        JsonObject o = new JsonObject();
        o.addProperty("raw", t.format(RAW));
        o.addProperty("formatted", jalali(t) + " " + String.format("%02d:%02d", t.getHour(), t.getMinute()));
        return o;
    }

    /** Gregorian to Solar Hijri (the usual jalaali arithmetic). */
    static String jalali(LocalDateTime t) {
        int gy = t.getYear(), gm = t.getMonthValue(), gd = t.getDayOfMonth();
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) { jy += (days - 1) / 365; days = (days - 1) % 365; }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }

    static JsonObject albumEntry(int id, String file, int w, int h, String section, String ext) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("file", file);
        o.addProperty("width", String.valueOf(w));
        o.addProperty("height", String.valueOf(h));
        o.addProperty("section", section);
        o.addProperty("extension", ext);
        return o;
    }

    /** Album entries keep a path relative to /files/; the URL is made from the request's host. */
    static JsonArray album(JsonObject item, String base) {
        JsonArray out = new JsonArray();
        for (JsonElement e : item.getAsJsonArray("album")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("file", base + "/files/" + a.get("file").getAsString());
            out.add(a);
        }
        return out;
    }

    JsonObject idName(Integer cityId) {
        if (cityId == null || !cities.containsKey(cityId)) return null;
        return cities.get(cityId).deepCopy();
    }

    JsonObject province(Integer cityId) {
        Integer pid = cityId == null ? null : provinceOfCity.get(cityId);
        for (JsonElement p : provinces)
            if (pid != null && p.getAsJsonObject().get("id").getAsInt() == pid) {
                JsonObject o = new JsonObject();
                o.addProperty("id", pid);
                o.add("name", p.getAsJsonObject().get("name"));
                return o;
            }
        return null;
    }

    JsonObject categoryJson(String slug) {
        JsonObject c = category(slug);
        if (c == null) return null;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "slug"}) o.add(k, c.get(k));
        return o;
    }

    static final Map<String, String> TYPE_FA = Map.of("sale", "فروش", "exchange", "معاوضه", "abandon", "واگذاری",
            "new", "صفر کیلومتر", "old", "کارکرده", "crashed", "تصادفی");
    static final Map<String, String> STATUS_FA = Map.of("approved", "منتشر شده", "review", "در انتظار بررسی",
            "rejected", "رد شده", "neutral", "در انتظار پرداخت", "payed", "پرداخت شده", "expired", "منقضی شده");

    static JsonObject enFa(String en, Map<String, String> fa) {
        JsonObject o = new JsonObject();
        o.addProperty("en", en);
        o.addProperty("fa", fa.getOrDefault(en, en));
        return o;
    }

    /** [{key, value, label}] with labels from the category's property definitions. */
    JsonArray propertyList(JsonObject item) {
        JsonArray defs = propertiesOf(item.get("category").getAsString()), out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : item.getAsJsonObject("properties").entrySet()) {
            String label = e.getKey();
            for (JsonElement d : defs)
                if (d.getAsJsonObject().get("key").getAsString().equals(e.getKey())) label = d.getAsJsonObject().get("label").getAsString();
            JsonObject p = new JsonObject();
            p.addProperty("key", e.getKey());
            p.addProperty("value", e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            p.addProperty("label", label);
            out.add(p);
        }
        return out;
    }

    /** DataAds: list row of app/ads and bookmarked-ads. */
    JsonObject adRow(JsonObject ad, User viewer, String base) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "slug", "title", "price", "down_payment", "address"}) o.add(k, ad.get(k));
        o.add("type", enFa(ad.get("type").getAsString(), TYPE_FA));
        o.add("category", categoryJson(ad.get("category").getAsString()));
        o.add("city", idName(ad.get("city_id").getAsInt()));
        o.add("created_at", date(ad.get("created_at").getAsString()));
        o.add("updated_at", date(ad.get("updated_at").getAsString()));
        o.add("album", album(ad, base));
        o.addProperty("bookmarked", viewer != null && viewer.bookmarkedAds.contains(ad.get("id").getAsInt()));
        return o;
    }

    /** DataSimilarAds: app/ads/{slug}. */
    JsonObject adDetail(JsonObject ad, User viewer, String base) {
        JsonObject o = adRow(ad, viewer, base);
        for (String k : new String[]{"description", "phone", "latitude", "longitude"}) o.add(k, ad.get(k));
        o.add("properties", propertyList(ad));
        return o;
    }

    /** MyAdsData: app/user/my-ads. */
    JsonObject myAdRow(JsonObject ad, String base) {
        JsonObject o = adRow(ad, null, base);
        o.remove("bookmarked");
        o.add("status", enFa(ad.get("status").getAsString(), STATUS_FA));
        JsonObject pub = new JsonObject();
        pub.addProperty("bool", !ad.has("is_published") || ad.get("is_published").getAsBoolean());
        o.add("is_published", pub);
        return o;
    }

    /** DataAuctions: list row of app/auctions and bookmarked-auctions. */
    JsonObject auctionRow(JsonObject a, User viewer, String base) {
        JsonObject o = new JsonObject();
        int id = a.get("id").getAsInt();
        for (String k : new String[]{"id", "title", "slug", "phone_number", "min_price", "max_price"}) o.add(k, a.get(k));
        o.addProperty("bookmarked", viewer != null && viewer.bookmarkedAuctions.contains(id));
        o.add("category", categoryJson(a.get("category").getAsString()));
        o.add("province", province(a.get("city_id").getAsInt()));
        o.add("city", idName(a.get("city_id").getAsInt()));
        o.add("album", album(a, base));
        for (String k : new String[]{"created_at", "updated_at", "start_at", "expire_at"}) o.add(k, date(a.get(k).getAsString()));
        o.addProperty("max_offer", maxOffer(id, null));
        o.addProperty("is_finished", isFinished(a));
        return o;
    }

    /** DataDetailAuctions: app/auctions/{slug} and a transaction's detail. */
    JsonObject auctionDetail(JsonObject a, User viewer, String base) {
        JsonObject o = auctionRow(a, viewer, base);
        int id = a.get("id").getAsInt();
        User owner = users.get(a.get("user_id").getAsInt());
        o.add("description", a.get("description"));
        o.add("user", owner == null ? JsonNull.INSTANCE : userJson(owner, base, false));
        o.addProperty("user_id", a.get("user_id").getAsInt());
        o.add("is_laddered", a.get("is_laddered"));
        o.add("properties", propertyList(a));
        long count = offers.stream().filter(x -> x.auctionId == id).count();
        long people = offers.stream().filter(x -> x.auctionId == id).map(x -> x.userId).distinct().count();
        o.addProperty("offer_count", count);
        o.addProperty("user_count", people);
        o.addProperty("my_max_offer", viewer == null ? 0 : maxOffer(id, viewer.id));
        o.addProperty("is_participate", isParticipating(id, viewer));
        long max = maxOffer(id, null);
        o.addProperty("winner", viewer != null && isFinished(a) && max > 0 && maxOffer(id, viewer.id) == max);
        return o;
    }

    /** User (auth/me is this object, flat). Private fields only for the user themself. */
    JsonObject userJson(User u, String base, boolean self) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("first_name", u.firstName);
        o.addProperty("last_name", u.lastName);
        String full = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        o.addProperty("full_name", full.isEmpty() ? null : full);
        o.addProperty("phone", u.phone);
        Upload av = u.avatarId == null ? null : uploads.get(u.avatarId);
        if (av != null) {
            JsonObject a = new JsonObject();
            a.addProperty("id", av.id);
            a.addProperty("url", base + "/files/" + av.id + "." + av.extension);
            o.add("avatar", a);
        } else o.add("avatar", JsonNull.INSTANCE);
        o.add("city", idName(u.cityId));
        o.add("province", province(u.cityId));
        if (self) {
            o.add("wallet_balance", amount(u.wallet));
            o.addProperty("referral_code", u.referralCode);
        }
        return o;
    }

    /** TransactionsData (and DataTransactionOne with detail). */
    JsonObject transactionJson(Transaction t, String base, boolean withDetail) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("transaction_number", t.transactionNumber);
        o.addProperty("trace_number", t.traceNumber);
        o.addProperty("card_pan", t.cardPan);
        o.add("gateway", enFa(t.gateway, Map.of("wallet", "کیف پول", "bank", "درگاه بانکی")));
        o.add("amount", amount(t.amount));
        JsonObject status = enFa(t.paid ? "paid" : "unpaid", Map.of("paid", "پرداخت شده", "unpaid", "پرداخت نشده"));
        status.addProperty("bool", t.paid);
        o.add("status", status);
        o.addProperty("error", t.paid ? null : t.error);
        o.add("date", date(t.date));
        o.add("type", enFa(t.type, Map.of("income", "واریز", "expense", "برداشت")));
        o.addProperty("pay_type", t.payType);
        o.addProperty("action", t.action);
        if (withDetail) {
            JsonObject auction = null;
            for (JsonObject a : auctions) if (t.auctionId != null && a.get("id").getAsInt() == t.auctionId) auction = a;
            o.add("detail", auction == null ? JsonNull.INSTANCE : auctionDetail(auction, users.get(t.userId), base));
        }
        return o;
    }
}
