// Part of the stand-in for the app's real server, which can't be had here: the login, sign-up,
// country, recharge and payment-log endpoints, with their state (picture and SMS codes, mailed
// reset codes, third-party bindings, top-up orders), seeded from seed-login.json.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Backend.UserRec;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;

/**
 * Users sign in with an SMS code (an unknown phone signs up), with account or email and password,
 * or with a bound WeChat/Facebook account; they sign up by email and reset a password with a
 * mailed code. A picture code must be read off a served image before an SMS code or an email
 * sign-up is granted. A signed-in user opens Alipay and WeChat top-up orders, and the app writes
 * the pay SDK's result to the payment log.
 *
 * What the server sends to a person's phone or mailbox, and the code drawn on the last picture,
 * can be read with {@link #smsCode}, {@link #mailedCode} and {@link #pictureCode}.
 */
public final class LoginArea {

    static final class Seed {
        List<Map<String, String>> countries = new ArrayList<Map<String, String>>();
        List<String> hot = new ArrayList<String>();
        List<Map<String, String>> bindings = new ArrayList<Map<String, String>>();
        List<Map<String, Object>> channels = new ArrayList<Map<String, Object>>();
        String return_url = "";
        Map<String, String> pages = new LinkedHashMap<String, String>();
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Segments a..g (bits 1..64) lit for the digits 0..9 on the picture code. */
    private static final int[] DIGITS = {63, 6, 91, 79, 102, 109, 125, 7, 127, 111};
    /** Segment rectangles {x, y, w, h} in a 16x28 digit cell, in the order a..g. */
    private static final int[][] SEGMENTS = {{0, 0, 16, 3}, {13, 0, 3, 15}, {13, 13, 3, 15}, {0, 25, 16, 3},
            {0, 13, 3, 15}, {0, 0, 3, 15}, {0, 12, 16, 3}};

    private static LoginArea current;

    private final Backend backend;
    private final Seed seed;
    private final List<String> pictureCodes = new ArrayList<String>();        // recent, newest last
    private final Map<String, String> smsCodes = new HashMap<String, String>();     // "cc-phone" -> code
    private final Map<String, String> mailedCodes = new HashMap<String, String>();  // email -> code
    private final Map<String, String> bindings = new HashMap<String, String>();     // "type:uid" -> u_id
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<String, Map<String, Object>>();
    private final List<Map<String, String>> payLog = new ArrayList<Map<String, String>>();

    LoginArea(Backend backend, Map<String, Handler> routes) {
        this.backend = backend;
        this.seed = Backend.seed("seed-login.json", Seed.class);
        for (Map<String, String> b : seed.bindings) {
            bindings.put(b.get("type") + ":" + b.get("uid"), b.get("u_id"));
        }
        routes.put("/app.php?/common/verify_code", this::pictureCodeImage);
        routes.put("/app.php?/common/get_phone_code", this::sendSmsCode);
        routes.put("/app.php?/user/register", this::registerByPhone);
        routes.put("/app.php?/user/account_login", this::accountLogin);
        routes.put("/app.php?/user/check_bind", this::checkBind);
        routes.put("/app.php?/user/forgot_password", this::forgotPassword);
        routes.put("/app.php?/user/set_password", this::setPassword);
        routes.put("/app.php?/user/email_register", this::emailRegister);
        routes.put("/app.php?/common/get_country_list", this::countryList);
        routes.put("/app.php?/pay/channel_list", this::channelList);
        routes.put("/user/pay", this::pay);
        routes.put("/app.php?/pay/write_notify_log", this::writeNotifyLog);
        for (final Map.Entry<String, String> page : seed.pages.entrySet()) {
            routes.put(page.getKey(), form -> Reply.page("text/html; charset=utf-8",
                    page.getValue().getBytes(StandardCharsets.UTF_8)));
        }
        synchronized (LoginArea.class) {
            current = this;
        }
    }

    // ---- what a person reads off the screen, the phone or the mailbox ---------------------------

    /** The code drawn on the last picture code served, or null. */
    public static String pictureCode() {
        LoginArea area = area();
        synchronized (area) {
            return area.pictureCodes.isEmpty() ? null : area.pictureCodes.get(area.pictureCodes.size() - 1);
        }
    }

    /** The last SMS code sent to the phone (country code and number) and not yet used, or null. */
    public static String smsCode(String countryCode, String phone) {
        LoginArea area = area();
        synchronized (area) {
            return area.smsCodes.get(countryCode + "-" + phone);
        }
    }

    /** The last password-reset code mailed to the address and not yet used, or null. */
    public static String mailedCode(String email) {
        LoginArea area = area();
        synchronized (area) {
            return area.mailedCodes.get(email);
        }
    }

    private static synchronized LoginArea area() {
        return current;
    }

    // ---- endpoints ------------------------------------------------------------------------------

    /** GET verify_code[?ms]: a PNG with a new 4-digit code; the last ten codes drawn are valid. */
    synchronized Reply pictureCodeImage(Map<String, String> form) {
        String code = digits(4);
        pictureCodes.add(code);
        if (pictureCodes.size() > 10) {
            pictureCodes.remove(0);
        }
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, 100, 40, 0xF2F2F2);
        for (int i = 0; i < code.length(); i++) {
            int lit = DIGITS[code.charAt(i) - '0'];
            for (int s = 0; s < SEGMENTS.length; s++) {
                if ((lit & (1 << s)) != 0) {
                    int[] r = SEGMENTS[s];
                    fill(image, 8 + i * 22 + r[0], 6 + r[1], r[2], r[3], 0x333366);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.page("image/png", out.toByteArray());
    }

    /** DaigouApi.getPhoneCode: a valid picture code sends a 6-digit SMS code to country_code-phone_num. */
    synchronized Reply sendSmsCode(Map<String, String> form) {
        String phone = Backend.nz(form.get("phone_num")).trim();
        String countryCode = Backend.nz(form.get("country_code")).trim();
        if (!phone.matches("\\d{5,15}") || countryCode.isEmpty()) {
            return Reply.fail("0", "Please enter a valid phone number");
        }
        if (!pictureCodes.contains(Backend.nz(form.get("verify_code")).trim())) {
            return Reply.fail("0", "Wrong picture code");
        }
        smsCodes.put(countryCode + "-" + phone, digits(6));
        return Reply.ok("SMS code sent", null);
    }

    /**
     * DaigouApi.register: the SMS code signs the phone in, signing it up when no user has it; a
     * third_party JSON {"type","data":{"uid","name"}} binds that account to the user.
     */
    synchronized Reply registerByPhone(Map<String, String> form) {
        String key = Backend.nz(form.get("country_code")).trim() + "-" + Backend.nz(form.get("phone_num")).trim();
        String sent = smsCodes.get(key);
        if (sent == null || !sent.equals(Backend.nz(form.get("sms_code")).trim())) {
            return Reply.fail("0", "Wrong SMS code");
        }
        smsCodes.remove(key);
        UserRec user = null;
        for (UserRec u : backend.users.values()) {
            if (key.equals(u.phone)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.phone = key;
            user.account = Backend.nz(form.get("phone_num")).trim();
            user.nick_name = user.account;
        }
        bind(form.get("third_party"), user);
        return Reply.ok(Backend.userJson(user, backend.issueToken(user)));
    }

    /**
     * DaigouApi.accountLogin: account (account name, email or phone) and password; the app sends a
     * '*' as "%2A". A third_party JSON binds that account to the user.
     */
    synchronized Reply accountLogin(Map<String, String> form) {
        String account = Backend.nz(form.get("account")).replace("%2A", "*").trim();
        String password = Backend.nz(form.get("password")).replace("%2A", "*");
        UserRec user = account.isEmpty() ? null : userByAccount(account);
        if (user == null || Backend.nz(user.password).isEmpty() || !user.password.equals(password)) {
            return Reply.fail("0", "Wrong account or password");
        }
        bind(form.get("third_party"), user);
        return Reply.ok(Backend.userJson(user, backend.issueToken(user)));
    }

    /** DaigouApi.checkBind: status "1" with the user of a bound uid and type, "-2" when unbound. */
    synchronized Reply checkBind(Map<String, String> form) {
        String uid = Backend.nz(form.get("uid"));
        if (uid.isEmpty()) {
            return Reply.fail("0", "uid missing");
        }
        String id = bindings.get(form.get("type") + ":" + uid);
        UserRec user = id == null ? null : backend.users.get(id);
        if (user == null) {
            return Reply.fail("-2", "Account not bound");
        }
        return Reply.ok(Backend.userJson(user, backend.issueToken(user)));
    }

    /** DaigouApi.forgotPassword: mails a 6-digit reset code to a registered email. */
    synchronized Reply forgotPassword(Map<String, String> form) {
        String email = Backend.nz(form.get("email")).trim();
        if (userByEmail(email) == null) {
            return Reply.fail("0", "This email is not registered");
        }
        mailedCodes.put(email, digits(6));
        return Reply.ok("Code sent", null);
    }

    /** DaigouApi.setPassword (type 3): the mailed code sets the new password of that email's user. */
    synchronized Reply setPassword(Map<String, String> form) {
        String email = Backend.nz(form.get("email")).trim();
        String sent = mailedCodes.get(email);
        UserRec user = userByEmail(email);
        if (user == null || sent == null || !sent.equals(Backend.nz(form.get("code")).trim())) {
            return Reply.fail("0", "Wrong code");
        }
        String password = Backend.nz(form.get("password"));
        if (password.length() < 6 || password.length() > 16) {
            return Reply.fail("0", "The password must have 6 to 16 characters");
        }
        mailedCodes.remove(email);
        user.password = password;
        return Reply.ok("Password changed", null);
    }

    /** DaigouApi.registerByEmail: a valid picture code and a free email make a new user. */
    synchronized Reply emailRegister(Map<String, String> form) {
        String email = Backend.nz(form.get("email")).trim();
        String password = Backend.nz(form.get("password"));
        if (!pictureCodes.contains(Backend.nz(form.get("img_code")).trim())) {
            return Reply.fail("0", "Wrong picture code");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("0", "Please enter a valid email");
        }
        if (userByEmail(email) != null) {
            return Reply.fail("0", "This email is already registered");
        }
        if (password.length() < 6 || password.length() > 16) {
            return Reply.fail("0", "The password must have 6 to 16 characters");
        }
        UserRec user = newUser();
        user.email = email;
        user.account = email;
        user.password = password;
        user.nick_name = email.substring(0, email.indexOf('@'));
        return Reply.ok(Backend.userJson(user, backend.issueToken(user)));
    }

    /** DaigouApi.getCountryList: the hot countries (seed order) first, then all by English name. */
    Reply countryList(Map<String, String> form) {
        List<Map<String, String>> all = new ArrayList<Map<String, String>>(seed.countries);
        Collections.sort(all, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                return a.get("en_name").compareToIgnoreCase(b.get("en_name"));
            }
        });
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (String cid : seed.hot) {
            for (Map<String, String> c : seed.countries) {
                if (cid.equals(c.get("cid"))) {
                    list.add(c);
                }
            }
        }
        list.addAll(all);
        return Reply.ok(list);
    }

    /** DaigouApi.getRechargeChannels: the seeded pay ways as CommList {"list": [...]}. */
    Reply channelList(Map<String, String> form) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", seed.channels);
        return Reply.ok(m);
    }

    /**
     * DaigouApi.payWithAlipay / payWithWeixin: a signed-in user's top-up order of payvalue (up to
     * six integer digits and two decimals, above 0) for paytype alipay_app or weixin_app; the
     * answer is what the pay SDK is handed.
     */
    synchronized Reply pay(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return Reply.fail("201", "Please log in");
        }
        String value = Backend.nz(form.get("payvalue")).trim();
        if (!value.matches("\\d{1,6}(\\.\\d{0,2})?") || Double.parseDouble(value) <= 0) {
            return Reply.fail("0", "Please enter a valid amount");
        }
        String type = Backend.nz(form.get("paytype"));
        String id = "R" + (10001 + orders.size());
        String amount = String.format(Locale.US, "%.2f", Double.parseDouble(value));
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("order_id", id);
        order.put("u_id", user.u_id);
        order.put("amount", amount);
        order.put("paytype", type);
        order.put("state", "unpaid");
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        if ("alipay_app".equals(type)) {
            answer.put("response", "out_trade_no=" + id + "&total_amount=" + amount + "&subject=Recharge"
                    + "&sign_type=RSA2&sign=" + Backend.randomHex(16));
        } else if ("weixin_app".equals(type)) {
            String prepayId = "wx" + Backend.randomHex(12);
            order.put("prepayid", prepayId);
            Map<String, Object> response = new LinkedHashMap<String, Object>();
            response.put("partnerid", "1900000109");
            response.put("prepayid", prepayId);
            response.put("noncestr", Backend.randomHex(8));
            response.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            response.put("package", "Sign=WXPay");
            response.put("sign", Backend.randomHex(16));
            answer.put("response", response);
        } else {
            return Reply.fail("0", "This pay way is paid on its web page");
        }
        answer.put("return_url", seed.return_url + "?order_id=" + id);
        orders.put(id, order);
        return Reply.ok(answer);
    }

    /**
     * DaigouApi.writeNotifyLog: logs the pay SDK's result (content) for paytype; an unpaid order of
     * the user that the content names is marked reported, for the pay provider's own notice to
     * settle.
     */
    synchronized Reply writeNotifyLog(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return Reply.fail("201", "Please log in");
        }
        String content = Backend.nz(form.get("content"));
        Map<String, String> entry = new LinkedHashMap<String, String>();
        entry.put("u_id", user.u_id);
        entry.put("paytype", Backend.nz(form.get("paytype")));
        entry.put("content", content);
        payLog.add(entry);
        for (Map<String, Object> order : orders.values()) {
            boolean named = content.contains((String) order.get("order_id"))
                    || (order.get("prepayid") != null && content.contains((String) order.get("prepayid")));
            if (named && user.u_id.equals(order.get("u_id")) && "unpaid".equals(order.get("state"))) {
                order.put("state", "reported");
            }
        }
        return Reply.ok(Backend.userJson(user, form.get("access_token")));
    }

    // ---- helpers --------------------------------------------------------------------------------

    private UserRec newUser() {
        long max = 1000;
        for (String id : backend.users.keySet()) {
            if (id.matches("\\d+")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        UserRec user = new UserRec();
        user.u_id = String.valueOf(max + 1);
        user.password = "";
        user.level = "0";
        backend.users.put(user.u_id, user);
        return user;
    }

    private UserRec userByAccount(String account) {
        for (UserRec u : backend.users.values()) {
            String phone = Backend.nz(u.phone);
            if (account.equals(u.account) || account.equalsIgnoreCase(Backend.nz(u.email))
                    || account.equals(phone) || (phone.contains("-") && account.equals(phone.substring(phone.indexOf('-') + 1)))) {
                return u;
            }
        }
        return null;
    }

    private UserRec userByEmail(String email) {
        if (email.isEmpty()) {
            return null;
        }
        for (UserRec u : backend.users.values()) {
            if (email.equalsIgnoreCase(Backend.nz(u.email))) {
                return u;
            }
        }
        return null;
    }

    /** Binds the third-party account in the app's ThirdPart JSON, if one was sent, to the user. */
    private void bind(String thirdParty, UserRec user) {
        if (thirdParty == null || thirdParty.trim().isEmpty()) {
            return;
        }
        JsonObject third = JsonParser.parseString(thirdParty).getAsJsonObject();
        JsonObject data = third.getAsJsonObject("data");
        if (third.has("type") && data != null && data.has("uid")) {
            bindings.put(third.get("type").getAsString() + ":" + data.get("uid").getAsString(), user.u_id);
        }
    }

    private static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    private static void fill(BufferedImage image, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                image.setRGB(i, j, rgb);
            }
        }
    }
}
