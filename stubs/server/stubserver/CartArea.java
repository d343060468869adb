// Part of the stand-in for the app's server, which can't be had here: the cart area's endpoints
// (cart, order confirmation, coupons, shipping countries, freight, Taobao code lookup) and their
// in-memory state, seeded from seed-cart.json. It is not the product's backend.
package stubserver;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import stubserver.Backend.UserRec;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;

/**
 * Each user has a cart of two lists, the featured (style) goods and the regular (daigou) goods;
 * the app shows each list grouped into shops by seller name. Prices are in CNY. The user-scoped
 * endpoints answer status "-1" without a valid access_token.
 */
final class CartArea {

    // ---- seed file shape (stubs/server-data/stubserver/seed-cart.json) --------------------------

    static final class Seed {
        List<Zone> zones = new ArrayList<Zone>();
        List<CartRec> carts = new ArrayList<CartRec>();
        /** First-order factor by user id (0.9 = 10% off the goods); 1 when absent. */
        Map<String, Double> first_order_jiuzhe = new HashMap<String, Double>();
        /** The coupons each user holds, by user id. */
        Map<String, List<Coupon>> coupons = new HashMap<String, List<Coupon>>();
        /** Coupons that a code redeems; the code is the coupon's uc_sn. */
        List<Coupon> codes = new ArrayList<Coupon>();
        List<Continent> continents = new ArrayList<Continent>();
        /** The shipping countries each user has used, by user id. */
        Map<String, List<History>> history = new HashMap<String, List<History>>();
        List<FreightWay> freight_methods = new ArrayList<FreightWay>();
        String download_url = "";
        List<TaobaoCode> taobao_codes = new ArrayList<TaobaoCode>();
    }

    /** models.remote.cart.Zoom: a featured zone the empty featured list links to. */
    static final class Zone {
        String title;
        String url;
    }

    static final class CartRec {
        String u_id;
        List<GoodRec> featured = new ArrayList<GoodRec>();
        List<GoodRec> regular = new ArrayList<GoodRec>();
    }

    /** A good in a cart; seller_name groups goods into shops. */
    static final class GoodRec {
        String cart_id;
        String seller_name = "";
        String cart_p_name = "";
        double cart_p_price;
        int cart_p_num = 1;
        String cart_p_shipping_fee = "0";
        String cart_p_url = "";
        String cart_p_image = "";
        String cart_p_attr_txt = "";
        String cart_p_note = "";
        int is_tmall;
        int is_1688;
        int disable_edit;
        int free_shipping_99;
        /** Wholesale prices: from min_num pieces on, the unit price is price. Optional. */
        List<Tier> price_tiers;
    }

    static final class Tier {
        int min_num;
        double price;
    }

    /** models.remote.cart.Coupons: all strings. */
    static final class Coupon {
        String uc_id = "";
        String uc_sn;
        String coupon_type_money;
        String coupon_type_limit;
        String coupon_end_time = "";
        String coupon_end_type = "";
        String uc_receive_time = "";
    }

    /** models.remote.cart.Continent and Country. */
    static final class Continent {
        String name;
        String en_name;
        List<Country> country = new ArrayList<Country>();
    }

    static final class Country {
        String country_id;
        String country_name;
        String country_en_name;
        String area_id;
    }

    /** models.remote.cart.HistoryCountry: a shipping country the user has used. */
    static final class History {
        String u_a_id;
        String u_a_userId;
        String u_a_country;
        String d_e_name;
        String area_id;
        String u_a_isPrimeKey = "0";
        String country_id;
    }

    /** models.remote.freight.FreightWay (all strings), plus the areas the method ships to. */
    static final class FreightWay {
        String d_id;
        String d_shipping_method;
        String distribution_cycle;
        String d_start_weight;
        String d_start_price;
        String d_start_gte_price;
        String d_continue_weight;
        String d_continue_price;
        String d_continue_gte_price;
        String max_weight;
        String tese_title = "";
        String is_hot = "0";
        List<String> area_ids = new ArrayList<String>();
    }

    /** A Taobao share code and the good it stands for. */
    static final class TaobaoCode {
        String code;
        String title;
        String item_url;
    }

    /** models.remote.daigou.UploadGood, as /cart/add_item receives it. */
    static final class UploadGood {
        String title;
        String price;
        String num;
        String saler;
        String attr_txt;
        String item_url;
        String pic_url;
        int is_tmall;
    }

    // ---- state ----------------------------------------------------------------------------------

    private static final Gson GSON = new Gson();
    private static final Pattern URL = Pattern.compile("https?://\\S+");

    private final Backend backend;
    private final Seed seed;
    private final Map<String, CartRec> carts = new HashMap<String, CartRec>();
    private int nextCartId = 1;
    private int nextHistoryId = 1;

    CartArea(Backend backend, Map<String, Handler> routes) {
        this.backend = backend;
        this.seed = Backend.seed("seed-cart.json", Seed.class);
        for (CartRec cart : seed.carts) {
            carts.put(cart.u_id, cart);
            for (GoodRec g : cart.featured) {
                nextCartId = Math.max(nextCartId, Integer.parseInt(g.cart_id) + 1);
            }
            for (GoodRec g : cart.regular) {
                nextCartId = Math.max(nextCartId, Integer.parseInt(g.cart_id) + 1);
            }
        }
        for (List<History> list : seed.history.values()) {
            for (History h : list) {
                nextHistoryId = Math.max(nextHistoryId, Integer.parseInt(h.u_a_id) + 1);
            }
        }

        routes.put("/app.php?/cart/item_list", this::itemList);
        routes.put("/app.php?/cart/edit_item", this::editItem);
        routes.put("/app.php?/cart/del_item", this::deleteItems);
        routes.put("/app.php?/cart/add_item", this::addItems);
        routes.put("/app.php?/confirmOrder/main", this::confirmOrder);
        routes.put("/app.php?/confirmOrder/getCouponList", this::couponList);
        routes.put("/app.php?/ConfirmOrder/checkCouponCode", this::checkCouponCode);
        routes.put("/app.php?/confirmOrder/getCountryList", this::continents);
        routes.put("/app.php?/confirmOrder/getHistoryCountryList", this::historyCountries);
        routes.put("/app.php?/confirmOrder/addAddress", this::addHistoryCountry);
        routes.put("/app.php?/Deliver/getCountryList", this::continents);
        routes.put("/app.php?/Deliver/getMethodList", this::freightMethods);
        routes.put("/app.php?/taobao/detkl", this::taobaoCode);
    }

    // ---- endpoints ------------------------------------------------------------------------------

    /** DaigouApi.getCartItems: the zones, and both lists of the user's cart as shops. */
    Reply itemList(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        CartRec cart = cart(user);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("featured_recommend", seed.zones);
        m.put("featured_list", shops(cart.featured));
        m.put("list", shops(cart.regular));
        return Reply.ok(m);
    }

    /**
     * DaigouApi.editCartItemNum: sets the number of one good, 1..99999; goods with disable_edit or
     * free_shipping_99 keep theirs. Answers the number and the unit price at that number.
     */
    Reply editItem(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        GoodRec good = find(cart(user), form.get("cart_id"));
        if (good == null) {
            return Reply.fail("0", "good not in the cart");
        }
        int num;
        try {
            num = Integer.parseInt(Backend.nz(form.get("num")).trim());
        } catch (NumberFormatException e) {
            return Reply.fail("0", "number invalid");
        }
        if (num < 1 || num > 99999) {
            return Reply.fail("0", "number out of range");
        }
        if (good.disable_edit == 1 || good.free_shipping_99 == 1) {
            return Reply.fail("0", "the number of this good is fixed");
        }
        good.cart_p_num = num;
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("num", num);
        m.put("price", unitPrice(good));
        return Reply.ok(m);
    }

    /** DaigouApi.deleteCartItem: removes the goods of cart_id ("11,12") from the user's cart. */
    Reply deleteItems(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        CartRec cart = cart(user);
        int removed = 0;
        for (String id : Backend.nz(form.get("cart_id")).split(",")) {
            GoodRec good = find(cart, id.trim());
            if (good != null) {
                cart.featured.remove(good);
                cart.regular.remove(good);
                removed++;
            }
        }
        if (removed == 0) {
            return Reply.fail("0", "no such good in the cart");
        }
        return Reply.ok(null);
    }

    /**
     * DaigouApi.addCartItem: item_list is the app's URL-encoded JSON list of UploadGood (with "*"
     * written as %2A). Each good joins the regular list under its seller; the same link with the
     * same attributes adds to the number already there.
     */
    Reply addItems(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        List<UploadGood> goods;
        try {
            String json = URLDecoder.decode(Backend.nz(form.get("item_list")), "UTF-8").replace("%2A", "*");
            goods = GSON.fromJson(json, new TypeToken<List<UploadGood>>() {
            }.getType());
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return Reply.fail("0", "item_list invalid");
        }
        if (goods == null || goods.isEmpty()) {
            return Reply.fail("0", "item_list empty");
        }
        List<GoodRec> added = new ArrayList<GoodRec>();
        for (UploadGood u : goods) {
            double price;
            int num;
            try {
                price = Double.parseDouble(Backend.nz(u.price).replaceAll("[^0-9.]", ""));
                num = Integer.parseInt(Backend.nz(u.num).trim());
            } catch (NumberFormatException e) {
                return Reply.fail("0", "price or number invalid: " + u.title);
            }
            if (Backend.nz(u.title).isEmpty() || Backend.nz(u.item_url).isEmpty() || num < 1) {
                return Reply.fail("0", "good incomplete: " + u.title);
            }
            GoodRec g = new GoodRec();
            g.seller_name = Backend.nz(u.saler);
            g.cart_p_name = u.title;
            g.cart_p_price = price;
            g.cart_p_num = num;
            g.cart_p_attr_txt = Backend.nz(u.attr_txt);
            g.cart_p_url = u.item_url;
            g.cart_p_image = Backend.nz(u.pic_url);
            g.is_tmall = u.is_tmall;
            added.add(g);
        }
        CartRec cart = cart(user);
        for (GoodRec g : added) {
            GoodRec same = null;
            for (GoodRec c : cart.regular) {
                if (c.cart_p_url.equals(g.cart_p_url) && c.cart_p_attr_txt.equals(g.cart_p_attr_txt)) {
                    same = c;
                }
            }
            if (same != null) {
                same.cart_p_num = Math.min(99999, same.cart_p_num + g.cart_p_num);
            } else {
                g.cart_id = String.valueOf(nextCartId++);
                cart.regular.add(g);
            }
        }
        return Reply.ok(null);
    }

    /**
     * DaigouApi.getConfirmOrder: the goods of cart_id as shops with their totals, and the user's
     * first-order factor. Goods no longer in the cart answer status "-3".
     */
    Reply confirmOrder(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        CartRec cart = cart(user);
        List<GoodRec> chosen = new ArrayList<GoodRec>();
        for (String id : Backend.nz(form.get("cart_id")).split(",")) {
            GoodRec good = find(cart, id.trim());
            if (good == null) {
                return Reply.fail("-3", "some goods are no longer in the cart");
            }
            chosen.add(good);
        }
        Double factor = seed.first_order_jiuzhe.get(user.u_id);
        Map<String, Object> activity = new LinkedHashMap<String, Object>();
        activity.put("first_order_jiuzhe", factor == null ? 1.0 : factor);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", shops(chosen));
        m.put("activity", activity);
        return Reply.ok(m);
    }

    /** DaigouApi.getCouponList: the coupons the user holds. */
    Reply couponList(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        List<Coupon> list = seed.coupons.get(user.u_id);
        return Reply.ok(list == null ? new ArrayList<Coupon>() : list);
    }

    /** DaigouApi.checkCouponCode: the coupon that code redeems, or status "0". */
    Reply checkCouponCode(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        String code = Backend.nz(form.get("code")).trim();
        for (Coupon c : seed.codes) {
            if (c.uc_sn.equalsIgnoreCase(code)) {
                return Reply.ok(c);
            }
        }
        return Reply.fail("0", "coupon code not valid");
    }

    /** DaigouApi.getContinentList and getDeliveryCountries: the continents and their countries. */
    Reply continents(Map<String, String> form) {
        return Reply.ok(seed.continents);
    }

    /** DaigouApi.getHistoryCountries: the shipping countries the user has used. */
    Reply historyCountries(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        return Reply.ok(history(user));
    }

    /**
     * DaigouApi.addAddress: adds country_id to the user's countries (the first one becomes the
     * primary) and answers the entry; a country already there answers its entry.
     */
    Reply addHistoryCountry(Map<String, String> form) {
        UserRec user = backend.userByToken(form.get("access_token"));
        if (user == null) {
            return notLoggedIn();
        }
        Country country = country(form.get("country_id"));
        if (country == null) {
            return Reply.fail("0", "unknown country");
        }
        List<History> list = history(user);
        for (History h : list) {
            if (country.country_id.equals(h.country_id)) {
                return Reply.ok(h);
            }
        }
        History h = new History();
        h.u_a_id = String.valueOf(nextHistoryId++);
        h.u_a_userId = user.u_id;
        h.u_a_country = country.country_name;
        h.d_e_name = country.country_en_name;
        h.area_id = country.area_id;
        h.country_id = country.country_id;
        h.u_a_isPrimeKey = list.isEmpty() ? "1" : "0";
        list.add(h);
        return Reply.ok(h);
    }

    /** DaigouApi.getFreightMethods: the methods that ship to the area of country cid. */
    Reply freightMethods(Map<String, String> form) {
        Country country = country(form.get("cid"));
        if (country == null) {
            return Reply.fail("0", "unknown country");
        }
        List<FreightWay> ways = new ArrayList<FreightWay>();
        for (FreightWay w : seed.freight_methods) {
            if (w.area_ids.contains(country.area_id)) {
                ways.add(w);
            }
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", ways);
        m.put("download_url", seed.download_url);
        return Reply.ok(m);
    }

    /**
     * DaigouApi.getKeyWordDetail: the good behind a Taobao share code in text, or the first link
     * in it; status "0" when there is neither.
     */
    Reply taobaoCode(Map<String, String> form) {
        String text = Backend.nz(form.get("text"));
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (TaobaoCode c : seed.taobao_codes) {
            if (text.contains(c.code)) {
                m.put("title", c.title);
                m.put("item_url", c.item_url);
                return Reply.ok(m);
            }
        }
        Matcher link = URL.matcher(text);
        if (link.find()) {
            m.put("title", "");
            m.put("item_url", link.group());
            return Reply.ok(m);
        }
        return Reply.fail("0", "no goods found in the text");
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static Reply notLoggedIn() {
        return Reply.fail("-1", "please log in");
    }

    private CartRec cart(UserRec user) {
        CartRec cart = carts.get(user.u_id);
        if (cart == null) {
            cart = new CartRec();
            cart.u_id = user.u_id;
            carts.put(user.u_id, cart);
        }
        return cart;
    }

    private List<History> history(UserRec user) {
        List<History> list = seed.history.get(user.u_id);
        if (list == null) {
            list = new ArrayList<History>();
            seed.history.put(user.u_id, list);
        }
        return list;
    }

    private static GoodRec find(CartRec cart, String cartId) {
        for (GoodRec g : cart.featured) {
            if (g.cart_id.equals(cartId)) {
                return g;
            }
        }
        for (GoodRec g : cart.regular) {
            if (g.cart_id.equals(cartId)) {
                return g;
            }
        }
        return null;
    }

    private Country country(String id) {
        for (Continent c : seed.continents) {
            for (Country k : c.country) {
                if (k.country_id.equals(id)) {
                    return k;
                }
            }
        }
        return null;
    }

    /** The unit price at the good's number: the highest wholesale tier reached, else its price. */
    private static double unitPrice(GoodRec g) {
        double price = g.cart_p_price;
        int reached = 0;
        if (g.price_tiers != null) {
            for (Tier t : g.price_tiers) {
                if (g.cart_p_num >= t.min_num && t.min_num >= reached) {
                    reached = t.min_num;
                    price = t.price;
                }
            }
        }
        return price;
    }

    /**
     * models.remote.cart.Shop for each seller, in the order the goods come: its goods, their
     * count, the goods total (price × number) and the domestic shipping (Σ cart_p_shipping_fee).
     */
    private static List<Map<String, Object>> shops(List<GoodRec> goods) {
        Map<String, List<GoodRec>> bySeller = new LinkedHashMap<String, List<GoodRec>>();
        for (GoodRec g : goods) {
            List<GoodRec> list = bySeller.get(g.seller_name);
            if (list == null) {
                list = new ArrayList<GoodRec>();
                bySeller.put(g.seller_name, list);
            }
            list.add(g);
        }
        List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, List<GoodRec>> e : bySeller.entrySet()) {
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal shipping = BigDecimal.ZERO;
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (GoodRec g : e.getValue()) {
                double price = unitPrice(g);
                total = total.add(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(g.cart_p_num)));
                shipping = shipping.add(new BigDecimal(g.cart_p_shipping_fee.isEmpty() ? "0" : g.cart_p_shipping_fee));
                items.add(goodJson(g, price));
            }
            Map<String, Object> shop = new LinkedHashMap<String, Object>();
            shop.put("seller_name", e.getKey());
            shop.put("item_list", items);
            shop.put("item_total", items.size());
            shop.put("total_price", total.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            shop.put("shipping_fee", shipping.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            shops.add(shop);
        }
        return shops;
    }

    /** models.remote.cart.Good as the app reads it. */
    private static Map<String, Object> goodJson(GoodRec g, double price) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("cart_id", g.cart_id);
        m.put("cart_p_name", g.cart_p_name);
        m.put("cart_p_saler", g.seller_name);
        m.put("cart_p_price", price);
        m.put("cart_p_num", g.cart_p_num);
        m.put("cart_p_shipping_fee", g.cart_p_shipping_fee);
        m.put("cart_p_note", g.cart_p_note);
        m.put("cart_p_url", g.cart_p_url);
        m.put("cart_p_image", g.cart_p_image);
        m.put("cart_p_attr_txt", g.cart_p_attr_txt);
        m.put("is_tmall", g.is_tmall);
        m.put("is_1688", g.is_1688);
        m.put("disable_edit", g.disable_edit);
        m.put("free_shipping_99", g.free_shipping_99);
        return m;
    }
}
