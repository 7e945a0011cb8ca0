package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The stub backend's own rules that the app's jobs rest on, checked over HTTP. */
public class StubBackendRulesTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws IOException { backend = StubBackend.start(0); }

    @AfterClass
    public static void stopBackend() { backend.stop(); }

    private static final class Resp {
        int code;
        String text;

        JsonObject json() { return JsonParser.parseString(text).getAsJsonObject(); }
    }

    private static Resp call(String method, String path, String auth, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : backend.url() + "/v1/api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        Resp r = new Resp();
        r.code = c.getResponseCode();
        try (InputStream in = r.code < 400 ? c.getInputStream() : c.getErrorStream()) {
            r.text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return r;
    }

    private static void assertRefused(Resp r, int code) {
        assertEquals(r.text, code, r.code);
        String message = r.json().get("message").getAsString();
        assertFalse(message.isEmpty());
        assertFalse(message, message.toLowerCase().contains("timeout") || message.toLowerCase().contains("failed"));
    }

    private static String loginByOtp(String phone) throws IOException {
        Resp otp = call("POST", "auth/get-otp", null, "{\"phone_number\":\"" + phone + "\",\"referral_code\":\"\"}");
        assertEquals(otp.text, 200, otp.code);
        String code = otp.json().get("otp_for_testing").getAsString();
        JsonObject token = call("POST", "auth/login-otp", null, "{\"phone_number\":\"" + phone + "\",\"otp\":\"" + code + "\"}").json();
        return token.get("token_type").getAsString() + " " + token.get("token").getAsString();
    }

    private static JsonObject auction(String slug, String auth) throws IOException {
        return call("GET", "app/auctions/" + slug, auth, null).json().getAsJsonObject("data");
    }

    private static String runningAuctionSlug() throws IOException {
        for (JsonElement e : call("GET", "app/auctions?paginate=true&page_size=12&page=1&cities=", null, null).json().getAsJsonArray("data"))
            if (!e.getAsJsonObject().get("is_finished").getAsBoolean()) return e.getAsJsonObject().get("slug").getAsString();
        throw new AssertionError("the seed has no running auction");
    }

    @Test
    public void otpWrongCodeIsRefusedAndRightCodeGivesToken() throws IOException {
        assertRefused(call("POST", "auth/get-otp", null, "{\"phone_number\":\"\",\"referral_code\":\"\"}"), 422);

        String phone = "09121110001";
        JsonObject otp = call("POST", "auth/get-otp", null, "{\"phone_number\":\"" + phone + "\",\"referral_code\":\"\"}").json();
        String code = otp.get("otp_for_testing").getAsString();
        assertEquals(code, backend.lastOtp(phone));
        assertEquals("5", otp.get("otp_length").getAsString());
        assertTrue(otp.get("otp_expiration_seconds").getAsInt() > 0);

        String wrong = String.valueOf(code.equals("12345") ? 54321 : 12345);
        assertRefused(call("POST", "auth/login-otp", null, "{\"phone_number\":\"" + phone + "\",\"otp\":\"" + wrong + "\"}"), 422);
        assertRefused(call("GET", "auth/me", null, null), 401);

        Resp ok = call("POST", "auth/login-otp", null, "{\"phone_number\":\"" + phone + "\",\"otp\":\"" + code + "\"}");
        assertEquals(ok.text, 200, ok.code);
        assertEquals("Bearer", ok.json().get("token_type").getAsString());
        String auth = "Bearer " + ok.json().get("token").getAsString();
        JsonObject me = call("GET", "auth/me", auth, null).json();
        assertEquals(phone, me.get("phone").getAsString());
        assertEquals(0, me.getAsJsonObject("wallet_balance").get("raw").getAsLong());

        assertEquals(200, call("GET", "auth/logout", auth, null).code);
        assertRefused(call("GET", "auth/me", auth, null), 401);
    }

    @Test
    public void pagingPastTheEndGivesEmptyData() throws IOException {
        int total = call("GET", "app/ads?paginate=true&page_size=12&page=1", null, null).json().getAsJsonObject("meta").get("total").getAsInt();
        assertTrue("the seed should fill more than two pages", total > 24);
        int seen = 0, page = 1;
        while (true) {
            int n = call("GET", "app/ads?paginate=true&page_size=12&page=" + page, null, null).json().getAsJsonArray("data").size();
            if (n == 0) break;
            assertTrue(n <= 12);
            seen += n;
            page++;
        }
        assertEquals(total, seen);
        assertEquals((total + 11) / 12 + 1, page);
        assertEquals(0, call("GET", "app/auctions?paginate=true&page_size=12&page=99&cities=", null, null).json().getAsJsonArray("data").size());
    }

    @Test
    public void offerOutsideMinMaxIsRefusedAndValidOneRaisesMaxOffer() throws IOException {
        String phone = "09121110002", auth = loginByOtp(phone), slug = runningAuctionSlug();
        JsonObject before = auction(slug, auth);
        long min = before.get("min_price").getAsLong(), max = before.get("max_price").getAsLong();
        long best = before.get("max_offer").getAsLong();
        int count = before.get("offer_count").getAsInt();

        // not participating yet
        assertRefused(call("POST", "app/auctions/" + slug + "/offers", auth, "{\"price\":" + min + "}"), 422);
        backend.setWalletBalance(phone, 1_000_000);
        assertEquals(200, call("POST", "app/auctions/" + slug + "/pay/participate/wallet", auth, null).code);
        assertTrue(auction(slug, auth).get("is_participate").getAsBoolean());

        assertRefused(call("POST", "app/auctions/" + slug + "/offers", auth, "{\"price\":" + (min - 1) + "}"), 422);
        assertRefused(call("POST", "app/auctions/" + slug + "/offers", auth, "{\"price\":" + (max + 1) + "}"), 422);
        if (best >= min) assertRefused(call("POST", "app/auctions/" + slug + "/offers", auth, "{\"price\":" + best + "}"), 422);

        long price = Math.max(min, best + 1_000_000);
        Resp ok = call("POST", "app/auctions/" + slug + "/offers", auth, "{\"price\":\"" + price + "\"}");
        assertEquals(ok.text, 200, ok.code);
        assertEquals(price, ok.json().getAsJsonObject("data").get("price").getAsLong());
        JsonObject after = auction(slug, auth);
        assertEquals(price, after.get("max_offer").getAsLong());
        assertEquals(price, after.get("my_max_offer").getAsLong());
        assertEquals(count + 1, after.get("offer_count").getAsInt());
    }

    @Test
    public void walletPaymentRefusedOnShortBalanceAndAcceptedAfterBalanceIsSet() throws IOException {
        String phone = "09121110003", auth = loginByOtp(phone), slug = runningAuctionSlug();
        long price = call("GET", "app/settings", null, null).json().getAsJsonObject("data").get("auction_participate_price").getAsLong();

        assertRefused(call("POST", "app/auctions/" + slug + "/pay/participate/wallet", auth, null), 422);
        assertFalse(auction(slug, auth).get("is_participate").getAsBoolean());

        // the gateway never completes a payment: the transaction stays unpaid
        String redirect = call("POST", "app/auctions/" + slug + "/pay/participate/gateway", auth, null).json().get("redirect_url").getAsString();
        int id = Integer.parseInt(redirect.substring(redirect.lastIndexOf('/') + 1));
        Resp page = call("GET", redirect, null, null);
        assertEquals(200, page.code);
        assertTrue(page.text, page.text.contains(StubBackend.DEEP_LINK + id));
        JsonObject tx = call("GET", "app/transactions/" + id, auth, null).json().getAsJsonObject("data");
        assertFalse(tx.getAsJsonObject("status").get("bool").getAsBoolean());
        assertEquals(slug, tx.getAsJsonObject("detail").get("slug").getAsString());
        assertFalse(auction(slug, auth).get("is_participate").getAsBoolean());

        backend.setWalletBalance(phone, price);
        Resp ok = call("POST", "app/auctions/" + slug + "/pay/participate/wallet", auth, null);
        assertEquals(ok.text, 200, ok.code);
        assertNotNull(ok.json().get("message"));
        assertEquals(0, backend.walletBalance(phone));
        assertTrue(auction(slug, auth).get("is_participate").getAsBoolean());
        JsonObject paid = call("GET", "app/transactions?paginate=true&page_size=12&page=1&type=expense", auth, null).json()
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(paid.getAsJsonObject("status").get("bool").getAsBoolean());
        assertEquals(price, paid.getAsJsonObject("amount").get("raw").getAsLong());
    }
}
