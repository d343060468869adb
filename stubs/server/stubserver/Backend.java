// Stand-in for the app's real server, which can't be had here. This file holds the stand-in's
// in-memory state (seeded from seed.json) and its endpoints; it is not the product's backend.
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;

/**
 * State and endpoints of the stand-in server. A new Backend is made from seed.json at start and on
 * every reset; StubServer runs one handler at a time, so handlers may change the state freely.
 *
 * To add an endpoint: write a method {@code Reply name(Map<String, String> form)}, register it in
 * {@link #routes} under the exact request URI Retrofit sends (the @POST value of DaigouApi or
 * LoginApi), and add any seed entries it needs to seed.json plus a field for them in {@link Seed}.
 */
final class Backend {

    // ---- seed file shape (stubs/server-data/stubserver/seed.json) -------------------------------

    static final class Seed {
        List<UserRec> users = new ArrayList<UserRec>();
        List<Money> currencies = new ArrayList<Money>();
        Version version = new Version();
    }

    static final class UserRec {
        String u_id;
        String account;
        String phone;
        String email;
        String password;
        String nick_name;
        String img_url;
        String level;
        /** Token the user is already signed in with; tests use it as a known valid token. */
        String access_token;
    }

    /** models.remote.Money: all strings; rate converts an amount in CNY into this currency. */
    static final class Money {
        String id;
        String symbol;
        String abbr;
        String rate;
    }

    static final class Version {
        String latest = "0";
        int force_update;
        String update_url = "";
    }

    // ---- state ----------------------------------------------------------------------------------

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> seedTexts = new HashMap<String, String>();

    final Map<String, UserRec> users = new LinkedHashMap<String, UserRec>();   // by u_id
    final Map<String, String> tokens = new HashMap<String, String>();          // access_token -> u_id
    final Map<String, String> sessions = new HashMap<String, String>();        // PHPSESSID -> u_id
    final List<Money> currencies;
    final Version version;
    MessageArea messages; // favourites, messages, parcels, points; unreadTotals(form), addShop(..)

    private final Map<String, Handler> routes = new HashMap<String, Handler>();

    private Backend(Seed seed) {
        for (UserRec u : seed.users) {
            users.put(u.u_id, u);
            if (u.access_token != null && !u.access_token.isEmpty()) {
                tokens.put(u.access_token, u.u_id);
            }
        }
        currencies = seed.currencies;
        version = seed.version;

        routes.put("/app.php?/common/get_currency_list", this::currencyList);
        routes.put("/api/passport/check_login", this::checkLogin);
        routes.put("/app.php?/tools/update_version", this::updateVersion);

        // Each area of the app keeps its endpoints and state in a class of its own, made here with
        // this backend and the route table, e.g. new HomeArea(this, routes), reading its own seed
        // file through seed(..).
        messages = new MessageArea(this, routes);
        new CartArea(this, routes);
        new LoginArea(this, routes);
        new AccountArea(this, routes);
        new HomeArea(this, routes);
    }

    static Backend fromSeed() {
        return new Backend(seed("seed.json", Seed.class));
    }

    /** Reads a seed file of stubs/server-data/stubserver into a fresh object of the given type. */
    static <T> T seed(String name, Class<T> type) {
        return GSON.fromJson(seedText(name), type);
    }

    Map<String, Handler> routes() {
        return routes;
    }

    // ---- helpers for handlers -------------------------------------------------------------------

    /** The user the token belongs to, or null. */
    UserRec userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** Issues a new access token for the user (for the login endpoints). */
    String issueToken(UserRec user) {
        String token = randomHex(16);
        tokens.put(token, user.u_id);
        return token;
    }

    /** models.remote.User as the app reads it; the password itself is never sent. */
    static Map<String, Object> userJson(UserRec u, String token) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("u_id", u.u_id);
        m.put("access_token", token);
        m.put("account", nz(u.account));
        m.put("phone", nz(u.phone));
        m.put("email", nz(u.email));
        m.put("nick_name", nz(u.nick_name));
        m.put("img_url", nz(u.img_url));
        m.put("level", nz(u.level));
        m.put("set_password", u.password == null || u.password.isEmpty() ? "0" : "1");
        return m;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    // ---- endpoints ------------------------------------------------------------------------------

    /** DaigouApi.getCurrencyList: the seeded currencies, in seed order. */
    Reply currencyList(Map<String, String> form) {
        return Reply.ok(currencies);
    }

    /**
     * DaigouApi.checkLogin and LoginApi.checkLogin: status "1" with the user when access_token
     * belongs to one (and a PHPSESSID cookie for that session), else status "201".
     */
    Reply checkLogin(Map<String, String> form) {
        String token = form.get("access_token");
        UserRec user = userByToken(token);
        if (user == null) {
            return Reply.fail("201", "token invalid");
        }
        String session = randomHex(13);
        sessions.put(session, user.u_id);
        return Reply.ok(userJson(user, token)).cookie("PHPSESSID", session);
    }

    /**
     * DaigouApi.checkUpdateVersion: is_update 1 when version_number is older than the seeded
     * latest version; force_update (seeded) applies only then.
     */
    Reply updateVersion(Map<String, String> form) {
        String sent = form.get("version_number");
        if (sent == null || sent.trim().isEmpty()) {
            return Reply.fail("0", "version_number missing");
        }
        boolean older = compareVersions(sent.trim(), version.latest) < 0;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("is_update", older ? 1 : 0);
        m.put("force_update", older ? version.force_update : 0);
        m.put("update_url", version.update_url);
        return Reply.ok(m);
    }

    /** Compares dotted versions part by part as numbers ("1.8.5" < "1.10"); non-digits are ignored. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? number(pa[i]) : 0;
            long y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits.length() > 18 ? digits.substring(0, 18) : digits);
    }

    // ---- seed loading ---------------------------------------------------------------------------

    private static synchronized String seedText(String name) {
        String text = seedTexts.get(name);
        if (text == null) {
            InputStream in = StubServer.class.getResourceAsStream(name);
            if (in == null) {
                throw new IllegalStateException("stubserver/" + name + " not on the classpath");
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                in.close();
                text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                seedTexts.put(name, text);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read stubserver/" + name, e);
            }
        }
        return text;
    }
}
