// Part of the stand-in for the app's server, which can't be had here: the account area's endpoints
// (account info and layout, avatar upload, logout, addresses with their countries). Not the
// product's backend.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Backend.UserRec;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;

/**
 * The account tab's data (balances, level, the layout of its item groups), the avatar upload (the
 * picture is kept and served at the url it answers with), logout, and each user's addresses with
 * the countries they may lie in. Seeded from seed-account.json.
 */
final class AccountArea {

    // ---- seed file shape (stubs/server-data/stubserver/seed-account.json) -----------------------

    static final class Seed {
        Map<String, Balance> balances = new HashMap<String, Balance>();
        List<Map<String, String>> levels = new ArrayList<Map<String, String>>();
        Map<String, Object> layout = new LinkedHashMap<String, Object>();
        List<Country> countries = new ArrayList<Country>();
        List<AddressRec> addresses = new ArrayList<AddressRec>();
    }

    /**
     * models.remote.account.Account's figures for one user (by u_id), all strings, and the user's
     * counts of the layout's items (by item url; absent: 0).
     */
    static final class Balance {
        String u_point = "0";
        String u_money = "0.00";
        String u_coupon_num = "0";
        String u_point_history = "0";
        Map<String, Integer> totals = new HashMap<String, Integer>();
    }

    /** models.remote.address.Daddress. */
    static final class Country {
        String d_id;
        String d_c_name;
        String d_e_name;
    }

    /** models.remote.address.Address, with the user it belongs to in u_a_userId. */
    static final class AddressRec {
        String u_a_id;
        String u_a_userId;
        String u_a_name;
        String u_a_address;
        String u_a_country;
        String u_a_city;
        String u_a_state;
        String u_a_zip;
        String u_a_phone;
        String u_a_emerg_phone;
        int u_a_isPrimeKey;
        String u_a_area;
    }

    /** Where the app finds this server (ip_host); uploaded pictures are served under it. */
    static final String BASE_URL = "http://127.0.0.1:" + StubServer.DEFAULT_PORT;

    private final Backend backend;
    private final Map<String, Handler> routes;
    private final Map<String, Balance> balances;
    private final List<Map<String, String>> levels;
    private final Map<String, Object> layout;
    private final List<Country> countries;
    private final List<AddressRec> addresses;
    private int nextAddressId = 1;
    private int uploads;

    AccountArea(Backend backend, Map<String, Handler> routes) {
        Seed seed = Backend.seed("seed-account.json", Seed.class);
        this.backend = backend;
        this.routes = routes;
        balances = seed.balances;
        levels = seed.levels;
        layout = seed.layout;
        countries = seed.countries;
        addresses = seed.addresses;
        for (AddressRec a : addresses) {
            nextAddressId = Math.max(nextAddressId, Integer.parseInt(a.u_a_id) + 1);
        }
        routes.put("/app.php?/myAccount/Index/get_user_info", this::userInfo);
        routes.put("/app.php?/myAccount/Index/get_layout_config", this::layoutConfig);
        routes.put("/app.php?/myAccount/Index/upload_avatar", this::uploadAvatar);
        routes.put("/api/passport/logout", this::logout);
        routes.put("/app.php?/myAccount/Address/lists", this::addressList);
        routes.put("/app.php?/myAccount/Address/update", this::updateAddress);
        routes.put("/app.php?/myAccount/Address/del", this::deleteAddress);
    }

    /** "201" is the status the account screens read as "not logged in". */
    private static Reply notLoggedIn() {
        return Reply.fail("201", "not logged in");
    }

    /** DaigouApi.getAccountInfo: the signed-in user's name, avatar, level and balances. */
    Reply userInfo(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        Balance b = balanceOf(user);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("u_id", user.u_id);
        m.put("u_userName", Backend.nz(user.nick_name));
        m.put("u_Email", Backend.nz(user.email));
        m.put("u_point", b.u_point);
        m.put("u_money", b.u_money);
        m.put("u_point_history", b.u_point_history);
        m.put("u_avatar", Backend.nz(user.img_url));
        m.put("u_coupon_num", b.u_coupon_num);
        m.put("u_level", levelOf(b));
        return Reply.ok(m);
    }

    private Balance balanceOf(UserRec user) {
        return balances.containsKey(user.u_id) ? balances.get(user.u_id) : new Balance();
    }

    /** The highest seeded level whose min_point the user's lifetime points (u_point_history) reach. */
    private Map<String, String> levelOf(Balance b) {
        Map<String, String> level = levels.get(0);
        for (Map<String, String> l : levels) {
            if (Long.parseLong(b.u_point_history) >= Long.parseLong(l.get("min_point"))) {
                level = l;
            }
        }
        return level;
    }

    /**
     * DaigouApi.getAccountLayoutConfig: the seeded groups of the account tab, for a signed-in user,
     * each item with that user's own count.
     */
    @SuppressWarnings("unchecked")
    Reply layoutConfig(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        Map<String, Integer> totals = balanceOf(user).totals;
        Map<String, Object> mine = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> group : layout.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<String, Object>((Map<String, Object>) group.getValue());
            List<Object> items = new ArrayList<Object>();
            for (Object o : (List<Object>) g.get("list")) {
                Map<String, Object> item = new LinkedHashMap<String, Object>((Map<String, Object>) o);
                item.put("total", totals.containsKey(item.get("url")) ? totals.get(item.get("url")) : 0);
                items.add(item);
            }
            g.put("list", items);
            mine.put(group.getKey(), g);
        }
        return Reply.ok(mine);
    }

    /**
     * DaigouApi.uploadAvatar (multipart): keeps the "file" part, serves it at a new url, makes that
     * url the user's avatar and answers the user.
     */
    Reply uploadAvatar(Map<String, String> form) {
        String token = form.get("access_token");
        UserRec user = backend.userByToken(token);
        if (user == null) {
            return notLoggedIn();
        }
        String file = form.get("file");
        if (file == null || file.isEmpty()) {
            return Reply.fail("0", "no picture");
        }
        final byte[] bytes = file.getBytes(StandardCharsets.ISO_8859_1);
        final String type = form.get("file.type");
        String path = "/upload/avatar/" + user.u_id + "-" + (++uploads) + ".png";
        routes.put(path, new Handler() {
            @Override
            public Reply handle(Map<String, String> ignored) {
                return Reply.page(type, bytes);
            }
        });
        user.img_url = BASE_URL + path;
        return Reply.ok(Backend.userJson(user, token));
    }

    /** DaigouApi.logout: the token stops working, and so do the sessions of its user. */
    Reply logout(Map<String, String> form) {
        String id = backend.tokens.remove(form.get("access_token"));
        if (id != null) {
            backend.sessions.values().removeIf(id::equals);
        }
        return Reply.ok(null);
    }

    /** DaigouApi.getAddressList: the user's addresses, the default first, and the countries. */
    Reply addressList(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (AddressRec a : addresses) {
            if (a.u_a_userId.equals(user.u_id)) {
                list.add(a.u_a_isPrimeKey == 1 ? 0 : list.size(), addressJson(a, user));
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("address_list", list);
        m.put("country_list", countries);
        return Reply.ok(m);
    }

    /**
     * DaigouApi.updateAddress: aid "0" adds an address, another aid edits that one of the user's.
     * Name, phone, country, address and city are required; default "1" makes it the only default.
     */
    Reply updateAddress(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        for (String field : new String[]{"name", "phone", "country", "address", "city"}) {
            if (Backend.nz(form.get(field)).trim().isEmpty()) {
                return Reply.fail("0", field + " is required");
            }
        }
        String aid = Backend.nz(form.get("aid"));
        AddressRec a;
        if (aid.isEmpty() || "0".equals(aid)) {
            a = new AddressRec();
            a.u_a_id = String.valueOf(nextAddressId++);
            a.u_a_userId = user.u_id;
            addresses.add(a);
        } else {
            a = find(user, aid);
            if (a == null) {
                return Reply.fail("0", "no such address");
            }
        }
        a.u_a_name = form.get("name");
        a.u_a_address = form.get("address");
        a.u_a_phone = form.get("phone");
        a.u_a_emerg_phone = Backend.nz(form.get("emerg_phone"));
        a.u_a_state = Backend.nz(form.get("state"));
        a.u_a_city = form.get("city");
        a.u_a_zip = Backend.nz(form.get("zip"));
        a.u_a_country = form.get("country");
        a.u_a_area = Backend.nz(form.get("d_id"));
        a.u_a_isPrimeKey = "1".equals(form.get("default")) ? 1 : 0;
        if (a.u_a_isPrimeKey == 1) {
            for (AddressRec other : addresses) {
                if (other != a && other.u_a_userId.equals(user.u_id)) {
                    other.u_a_isPrimeKey = 0;
                }
            }
        }
        return Reply.ok("saved", null);
    }

    /** DaigouApi.deleteAddress: removes one of the user's addresses. */
    Reply deleteAddress(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        AddressRec a = find(user, form.get("aid"));
        if (a == null) {
            return Reply.fail("0", "no such address");
        }
        addresses.remove(a);
        return Reply.ok("deleted", null);
    }

    private AddressRec find(UserRec user, String aid) {
        for (AddressRec a : addresses) {
            if (a.u_a_id.equals(aid) && a.u_a_userId.equals(user.u_id)) {
                return a;
            }
        }
        return null;
    }

    private Map<String, Object> addressJson(AddressRec a, UserRec user) {
        String englishName = "";
        for (Country c : countries) {
            if (c.d_id.equals(a.u_a_area)) {
                englishName = c.d_e_name;
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("u_a_id", a.u_a_id);
        m.put("u_a_name", a.u_a_name);
        m.put("u_a_address", a.u_a_address);
        m.put("u_a_country", a.u_a_country);
        m.put("u_a_city", a.u_a_city);
        m.put("u_a_state", a.u_a_state);
        m.put("u_a_zip", a.u_a_zip);
        m.put("u_a_phone", a.u_a_phone);
        m.put("u_a_emerg_phone", a.u_a_emerg_phone);
        m.put("u_a_isPrimeKey", a.u_a_isPrimeKey);
        m.put("u_a_userId", a.u_a_userId);
        m.put("u_a_userName", Backend.nz(user.account));
        m.put("u_a_area", a.u_a_area);
        m.put("d_e_name", englishName);
        m.put("area_id", a.u_a_area);
        return m;
    }
}
