// Part of the stand-in for the app's server, which can't be had here: the endpoints of the home
// area (home feed, search words, mall, style shops, 1688 types, interest wizard), seeded from
// seed-home.json. It is not the product's backend.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Backend.UserRec;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;

/**
 * State and endpoints of the home area. Prices are seeded in CNY and answered in the currency
 * that the request's "currency" field names (by the seeded rates), but the home categories' goods
 * in yuan; titles with an "_en" variant are answered in English when "lang" is "en". Featured
 * zones hand out their goods in batches: each "change batch" request for a zone moves it to its
 * next batch. A followed style shop is one of the user's favourite shops (MessageArea keeps them;
 * its store_del unfollows), and the interest-wizard answers are kept per user. The unread total is
 * MessageArea's.
 */
final class HomeArea {

    // ---- seed file shape (stubs/server-data/stubserver/seed-home.json) --------------------------

    static final class Seed {
        List<Picture> pictures = new ArrayList<Picture>();
        List<Zone> zones = new ArrayList<Zone>();
        Categories categories = new Categories();
        List<Map<String, String>> new_user_packets = new ArrayList<Map<String, String>>();
        List<String> hot_words = new ArrayList<String>();
        List<MallSection> mall = new ArrayList<MallSection>();
        List<Object> huoyuan_types = new ArrayList<Object>();
        List<StyleColumn> style_columns = new ArrayList<StyleColumn>();
    }

    static final class Picture {
        String id, title, title_en, picLink, url;
        int is_native;
    }

    static final class Zone {
        String id, title, title_en, slogan, slogan_en, formula_id;
        /** Goods each shop shows in one batch. */
        int goods_per_shop = 1;
        List<Shop> store = new ArrayList<Shop>();
    }

    static final class Shop {
        String id, name, image, formula_id, var_a, var_b;
        List<Good> product = new ArrayList<Good>();
    }

    static final class Good {
        String id, title, sub_title, image, formula_id, detail_link;
        /** CNY. */
        double price, promo_price;
    }

    static final class Categories {
        String title, title_en;
        List<Map<String, String>> layout = new ArrayList<Map<String, String>>();
        List<Category> categories = new ArrayList<Category>();
        List<Map<String, String>> countries = new ArrayList<Map<String, String>>();
    }

    static final class Category {
        String cid, name, name_en, pic;
        List<MallItem> items = new ArrayList<MallItem>();
    }

    static final class MallItem {
        String title, picLink, detailLink;
        /** CNY; sale_price is the struck-through old price. */
        double price, sale_price;
    }

    static final class MallSection {
        String title, img_url, search_url;
        List<MallSectionItem> item_list = new ArrayList<MallSectionItem>();
    }

    static final class MallSectionItem {
        String title, pic_path, discount, url;
        /** CNY. */
        double price, org_price;
    }

    static final class StyleColumn {
        String id, column_image;
        List<StyleShop> shops = new ArrayList<StyleShop>();
    }

    static final class StyleShop {
        /** py: the romanised name whose first letter files the shop in the letter index. */
        String id, name, py, image;
        List<Map<String, String>> product_list = new ArrayList<Map<String, String>>();
    }

    // ---- state ----------------------------------------------------------------------------------

    private final Backend backend;
    private final Seed seed;
    /** zone id -> the batch it shows now. */
    private final Map<String, Integer> zoneBatches = new HashMap<String, Integer>();
    /** u_id -> the interest wizard's answers. */
    private final Map<String, Map<String, String>> interests = new HashMap<String, Map<String, String>>();

    HomeArea(Backend backend, Map<String, Handler> routes) {
        this.backend = backend;
        this.seed = Backend.seed("seed-home.json", Seed.class);
        routes.put("/app.php?/home/get_pic_list", this::pictures);
        routes.put("/app.php?/home/get_featured_data", this::featured);
        routes.put("/app.php?/Home/get_data_list", this::categories);
        routes.put("/app.php?/home/get_new_user_product", this::newUserProducts);
        routes.put("/app.php?/User/check_email_bind", this::checkEmailBind);
        routes.put("/app.php?/User/set_email", this::setEmail);
        routes.put("/app.php?/mall/home", this::mallHome);
        routes.put("/app.php?/featured/get_stores_list", this::storesList);
        routes.put("/app.php?/featured/add_collect_store", this::addCollectStore);
        routes.put("/app.php?/huoyuan/category_list", this::huoyuanTypes);
        routes.put("/app.php?/custom/set_user_custom_info", this::setCustomInfo);
        routes.put("/app.php?/search/recommend_word", this::recommendWords);
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static boolean english(Map<String, String> form) {
        return "en".equals(form.get("lang"));
    }

    private static String pick(Map<String, String> form, String cn, String en) {
        return english(form) && en != null ? en : cn;
    }

    /** A CNY amount in the currency the request names, two decimals ("1" and unknown ids: CNY). */
    private String price(Map<String, String> form, double cny) {
        double rate = 1;
        for (Backend.Money m : backend.currencies) {
            if (m.id.equals(form.get("currency"))) {
                rate = Double.parseDouble(m.rate);
            }
        }
        return yuan(cny * rate);
    }

    /** An amount with two decimals; the app shows amounts it gets in yuan with "¥". */
    private static String yuan(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    private UserRec user(Map<String, String> form) {
        return backend.userByToken(form.get("access_token"));
    }

    private static Map<String, Object> list(Object list) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", list);
        return m;
    }

    // ---- home feed ------------------------------------------------------------------------------

    /** DaigouApi.getPictures: the banner, {list:[Picture]}. */
    Reply pictures(Map<String, String> form) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Picture p : seed.pictures) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", p.id);
            m.put("title", pick(form, p.title, p.title_en));
            m.put("picLink", p.picLink);
            m.put("url", p.url);
            m.put("is_native", p.is_native);
            out.add(m);
        }
        return Reply.ok(list(out));
    }

    /**
     * DaigouApi.getFeaturedDataList and getFeaturedData (one path): without column_id every zone
     * with the batch it shows now; with column_id that zone moves to its next batch and comes back
     * alone.
     */
    Reply featured(Map<String, String> form) {
        String columnId = form.get("column_id");
        if (columnId == null || columnId.isEmpty()) {
            List<Object> out = new ArrayList<Object>();
            for (Zone z : seed.zones) {
                out.add(zoneJson(form, z));
            }
            return Reply.ok(out);
        }
        for (Zone z : seed.zones) {
            if (z.id.equals(columnId)) {
                Integer batch = zoneBatches.get(z.id);
                zoneBatches.put(z.id, batch == null ? 1 : batch + 1);
                return Reply.ok(zoneJson(form, z));
            }
        }
        return Reply.fail("0", "no such zone");
    }

    private Map<String, Object> zoneJson(Map<String, String> form, Zone z) {
        Integer batch = zoneBatches.get(z.id);
        int b = batch == null ? 0 : batch;
        List<Object> shops = new ArrayList<Object>();
        for (Shop s : z.store) {
            List<Object> goods = new ArrayList<Object>();
            for (int i = 0; i < z.goods_per_shop && i < s.product.size(); i++) {
                Good g = s.product.get((b * z.goods_per_shop + i) % s.product.size());
                Map<String, Object> gm = new LinkedHashMap<String, Object>();
                gm.put("id", g.id);
                gm.put("title", g.title);
                gm.put("sub_title", g.sub_title);
                gm.put("image", g.image);
                gm.put("promo_price", price(form, g.promo_price));
                gm.put("formula_id", g.formula_id);
                gm.put("current_price", price(form, g.price));
                gm.put("detail_link", g.detail_link);
                goods.add(gm);
            }
            Map<String, Object> sm = new LinkedHashMap<String, Object>();
            sm.put("id", s.id);
            sm.put("name", s.name);
            sm.put("image", s.image);
            sm.put("formula_id", s.formula_id);
            sm.put("var_a", s.var_a);
            sm.put("var_b", s.var_b);
            sm.put("product", goods);
            shops.add(sm);
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", z.id);
        m.put("title", pick(form, z.title, z.title_en));
        m.put("slogan", pick(form, z.slogan, z.slogan_en));
        m.put("formula_id", z.formula_id);
        m.put("store", shops);
        return m;
    }

    /**
     * DaigouApi.getCategoryChoices (type 1): the home layout grid, the categories with their goods
     * and the countries. A user who answered the interest wizard gets the chosen categories first.
     */
    Reply categories(Map<String, String> form) {
        UserRec u = user(form);
        Map<String, String> answers = u == null ? null : interests.get(u.u_id);
        List<String> chosen = new ArrayList<String>();
        if (answers != null) {
            for (String cid : answers.get("category").split(",")) {
                chosen.add(cid.trim());
            }
        }
        List<Category> ordered = new ArrayList<Category>();
        for (Category c : seed.categories.categories) {
            if (chosen.contains(c.cid)) {
                ordered.add(c);
            }
        }
        for (Category c : seed.categories.categories) {
            if (!chosen.contains(c.cid)) {
                ordered.add(c);
            }
        }
        List<Object> cats = new ArrayList<Object>();
        for (Category c : ordered) {
            List<Object> items = new ArrayList<Object>();
            for (MallItem it : c.items) {
                Map<String, Object> im = new LinkedHashMap<String, Object>();
                im.put("title", it.title);
                im.put("picLink", it.picLink);
                im.put("detailLink", it.detailLink);
                // Answered in yuan: the app shows them with "¥".
                im.put("nowPrice", yuan(it.price));
                im.put("salePrice", yuan(it.sale_price));
                items.add(im);
            }
            Map<String, Object> cm = new LinkedHashMap<String, Object>();
            cm.put("name", pick(form, c.name, c.name_en));
            cm.put("pic", c.pic);
            cm.put("cid", c.cid);
            cm.put("itemList", items);
            cats.add(cm);
        }
        Map<String, Object> layout = new LinkedHashMap<String, Object>();
        layout.put("pic_list", seed.categories.layout);
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("title", pick(form, seed.categories.title, seed.categories.title_en));
        m.put("layout", layout);
        m.put("categoryList", cats);
        m.put("country", seed.categories.countries);
        return Reply.ok(m);
    }

    /**
     * DaigouApi.getNewUserProducts: the new-user packets for guests and for users still at level
     * 0; anyone else gets status 0 and an empty list.
     */
    Reply newUserProducts(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null || "0".equals(Backend.nz(u.level)) || Backend.nz(u.level).isEmpty()) {
            return Reply.ok(seed.new_user_packets);
        }
        return Reply.status("0", "not a new user", new ArrayList<Object>());
    }

    /** DaigouApi.checkEmailBind: status 1 when the signed-in user has no email yet. */
    Reply checkEmailBind(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) {
            return Reply.fail("0", "not logged in");
        }
        if (Backend.nz(u.email).isEmpty()) {
            return Reply.ok("email not bound", null);
        }
        return Reply.fail("2", "email bound");
    }

    /** DaigouApi.setEmail: binds a well-formed email that no other user has. */
    Reply setEmail(Map<String, String> form) {
        UserRec u = user(form);
        String email = Backend.nz(form.get("email")).trim();
        if (u == null) {
            return Reply.fail("0", "not logged in");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("0", "invalid email");
        }
        for (UserRec other : backend.users.values()) {
            if (other != u && email.equalsIgnoreCase(Backend.nz(other.email))) {
                return Reply.fail("0", "email already in use");
            }
        }
        u.email = email;
        return Reply.ok("email bound", Backend.userJson(u, form.get("access_token")));
    }

    // ---- search, mall, 1688 ---------------------------------------------------------------------

    /** DaigouApi.getRecommendWords: {list:[{title}]}. */
    Reply recommendWords(Map<String, String> form) {
        List<Object> out = new ArrayList<Object>();
        for (String w : seed.hot_words) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("title", w);
            out.add(m);
        }
        return Reply.ok(list(out));
    }

    /** DaigouApi.getHomeProducts: the mall's sections, {list:[HomeProduce]}. */
    Reply mallHome(Map<String, String> form) {
        List<Object> out = new ArrayList<Object>();
        for (MallSection s : seed.mall) {
            List<Object> items = new ArrayList<Object>();
            for (MallSectionItem it : s.item_list) {
                Map<String, Object> im = new LinkedHashMap<String, Object>();
                im.put("title", it.title);
                im.put("pic_path", it.pic_path);
                // Answered in yuan: MallActivity's list shows them with "¥".
                im.put("price", yuan(it.price));
                im.put("org_price", yuan(it.org_price));
                im.put("discount", it.discount);
                im.put("url", it.url);
                items.add(im);
            }
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("title", s.title);
            m.put("img_url", s.img_url);
            m.put("search_url", s.search_url);
            m.put("item_list", items);
            out.add(m);
        }
        return Reply.ok(list(out));
    }

    /** DaigouApi.getHuoyuanCategories: the 1688 main types with their second types and types. */
    Reply huoyuanTypes(Map<String, String> form) {
        return Reply.ok(seed.huoyuan_types);
    }

    // ---- style shops ----------------------------------------------------------------------------

    /**
     * DaigouApi.getStoresList: a column's banner and its shops grouped under the first letter of
     * their py, letters in order.
     */
    Reply storesList(Map<String, String> form) {
        for (StyleColumn c : seed.style_columns) {
            if (c.id.equals(form.get("column_id"))) {
                TreeMap<String, List<Object>> groups = new TreeMap<String, List<Object>>();
                for (StyleShop s : c.shops) {
                    String letter = s.py.substring(0, 1).toUpperCase();
                    if (!groups.containsKey(letter)) {
                        groups.put(letter, new ArrayList<Object>());
                    }
                    Map<String, Object> sm = new LinkedHashMap<String, Object>();
                    sm.put("id", s.id);
                    sm.put("name", s.name);
                    sm.put("product_list", s.product_list);
                    groups.get(letter).add(sm);
                }
                List<Object> stores = new ArrayList<Object>();
                for (Map.Entry<String, List<Object>> g : groups.entrySet()) {
                    Map<String, Object> gm = new LinkedHashMap<String, Object>();
                    gm.put("name", g.getKey());
                    gm.put("shops", g.getValue());
                    stores.add(gm);
                }
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("column_image", c.column_image);
                m.put("stores_list", stores);
                return Reply.ok(m);
            }
        }
        return Reply.fail("0", "no such column");
    }

    private StyleShop shop(String id) {
        for (StyleColumn c : seed.style_columns) {
            for (StyleShop s : c.shops) {
                if (s.id.equals(id)) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The collect id of the user's favourite shop with this store id, or null. */
    @SuppressWarnings("unchecked")
    private String collectId(Map<String, String> form, String storeId) {
        Object list = ((Map<String, Object>) backend.messages.shopList(form).data).get("list");
        for (Map<String, Object> fav : (List<Map<String, Object>>) list) {
            if (storeId.equals(fav.get("storeid"))) {
                return String.valueOf(fav.get("id"));
            }
        }
        return null;
    }

    /**
     * DaigouApi.addCollectStore: with have "1" only asks (-4 followed, -5 not); otherwise follows
     * (1, or -4 when already followed) by adding the shop to the user's favourite shops as a style
     * shop (store_type 2). data.id is always the collect id ("" when none).
     */
    Reply addCollectStore(Map<String, String> form) {
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("id", "");
        UserRec u = user(form);
        String shopId = Backend.nz(form.get("id"));
        if (u == null) {
            return Reply.status("201", "please log in", data);
        }
        String collectId = collectId(form, shopId);
        if (collectId != null) {
            data.put("id", collectId);
            return Reply.status("-4", "already followed", data);
        }
        StyleShop shop = shop(shopId);
        if (shop == null) {
            return Reply.status("0", "no such store", data);
        }
        if ("1".equals(form.get("have"))) {
            return Reply.status("-5", "not followed", data);
        }
        data.put("id", backend.messages.addShop(u.u_id, shop.id, shop.name,
                "http://127.0.0.1:8765/featured_store?id=" + shop.id, shop.image, 2));
        return Reply.ok("followed", data);
    }

    // ---- interest wizard ------------------------------------------------------------------------

    /**
     * DaigouApi.setUserCustomInfo: keeps the user's categories (comma-separated cids), country,
     * user_type (1 Chinese, 2 student) and sex (1, 2); all must be known values.
     */
    Reply setCustomInfo(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) {
            return Reply.fail("0", "not logged in");
        }
        String category = Backend.nz(form.get("category"));
        boolean ok = !category.isEmpty();
        for (String cid : category.split(",")) {
            boolean known = false;
            for (Category c : seed.categories.categories) {
                known |= c.cid.equals(cid.trim());
            }
            ok &= known;
        }
        boolean country = false;
        for (Map<String, String> c : seed.categories.countries) {
            country |= c.get("cid").equals(form.get("country"));
        }
        ok &= country;
        ok &= "1".equals(form.get("user_type")) || "2".equals(form.get("user_type"));
        ok &= "1".equals(form.get("sex")) || "2".equals(form.get("sex"));
        if (!ok) {
            return Reply.fail("0", "incomplete choices");
        }
        Map<String, String> answers = new LinkedHashMap<String, String>();
        for (String key : new String[]{"category", "country", "user_type", "sex"}) {
            answers.put(key, form.get(key));
        }
        interests.put(u.u_id, answers);
        Map<String, Object> data = new LinkedHashMap<String, Object>(answers);
        data.put("id", u.u_id);
        return Reply.ok(data);
    }
}
