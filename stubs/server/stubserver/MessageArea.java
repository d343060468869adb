// Part of the stand-in for the app's real server, which can't be had here: the favourites, message
// centre, parcel tracking and points endpoints, with their state seeded from seed-message.json.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Backend.UserRec;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Reply;

/**
 * Favourites (goods with tags, shops), messages by category with their read state, parcels with
 * their tracking lines, and each user's points log. Every answer is for the user that the form's
 * access_token belongs to; without one the answer is status 201 (not logged in), except the
 * unread total, which is empty for a guest.
 *
 * The unread counts come from the messages alone: the category list, the unread total
 * ({@link #unreadTotals}, also for the home tab's badge) and the lists read the same records.
 */
final class MessageArea {

    // ---- seed file shape (stubs/server-data/stubserver/seed-message.json) ----------------------

    static final class Seed {
        List<Good> goods = new ArrayList<Good>();
        List<Shop> shops = new ArrayList<Shop>();
        List<Category> categories = new ArrayList<Category>();
        List<Msg> messages = new ArrayList<Msg>();
        List<PointRec> points = new ArrayList<PointRec>();
        List<Parcel> parcels = new ArrayList<Parcel>();
    }

    /** models.remote.collect.CollectGood, plus its owner. */
    static final class Good {
        String u_id;
        String col_id;
        String col_productName;
        String col_price;
        String col_url;
        String col_productFrom;
        String col_imagePath;
        String col_tag;
        String col_time;
    }

    /** models.remote.collect.CollectShop, plus its owner; store_type 2 is an in-app style shop. */
    static final class Shop {
        String u_id;
        String id;
        String storeid;
        String storename;
        String storeurl;
        String storeimage;
        int store_type;
    }

    /** A message category, in the order the message centre lists them. */
    static final class Category {
        String cid;
        String name;
    }

    /** models.remote.message.Message as a message row, plus its owner; read is 0 or 1. */
    static final class Msg {
        String u_id;
        String id;
        String cid;
        String title;
        String content;
        String img;
        String addtime;
        int read;
        String msg_id;
        String location_url;
        int expire;
        String package_id;
    }

    /** models.remote.message.Point, plus its owner. */
    static final class PointRec {
        String u_id;
        String spendlog_addtime;
        String spendlog_note;
        int spendlog_point_before;
        int spendlog_point_after;
    }

    /** models.remote.message.LogistDetail, plus its owner and id; track_info in any order. */
    static final class Parcel {
        String u_id;
        String pg_id;
        String pg_code;
        String shipping_method;
        List<Track> track_info = new ArrayList<Track>();
    }

    /** models.remote.message.Logist. */
    static final class Track {
        String date;
        String time;
        String week;
        String info;
    }

    // ---- state ----------------------------------------------------------------------------------

    private final Backend backend;
    private final Seed data;
    private int nextShopId = 3000;

    MessageArea(Backend backend, Map<String, Handler> routes) {
        this.backend = backend;
        this.data = Backend.seed("seed-message.json", Seed.class);

        routes.put("/app.php?/myAccount/Collect/item_list", this::goodList);
        routes.put("/app.php?/myAccount/Collect/item_del", this::goodDelete);
        routes.put("/app.php?/myAccount/Collect/add_item_tag", this::goodTag);
        routes.put("/app.php?/myAccount/Collect/store_list", this::shopList);
        routes.put("/app.php?/myAccount/Collect/store_del", this::shopDelete);
        routes.put("/app.php?/message/category_list", this::categoryList);
        routes.put("/app.php?/message/msg_list", this::messageList);
        routes.put("/app.php?/message/isRead", this::markRead);
        routes.put("/app.php?/message/isDel", this::messageDelete);
        // The home tab's badge reads this too: the messages here are the one source of the counts.
        routes.put("/app.php?/message/getUnreadTotal", this::unreadTotals);
        routes.put("/app.php?/myAccount/Point/log_list", this::pointLog);
        routes.put("/app.php?/myAccount/OrderFeatured/wuliu_detail", this::parcelDetail);
    }

    private UserRec user(Map<String, String> form) {
        return backend.userByToken(form.get("access_token"));
    }

    private static Reply notLoggedIn() {
        return Reply.fail("201", "not logged in");
    }

    // ---- favourites -----------------------------------------------------------------------------

    /**
     * The user's goods, newest first, only those tagged exactly `tag` when it is not empty; tags
     * are always every distinct tag of the user's goods with its count (as text).
     */
    Reply goodList(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        String tag = Backend.nz(form.get("tag"));
        List<Good> list = new ArrayList<Good>();
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Good g : data.goods) {
            if (!u.u_id.equals(g.u_id)) continue;
            String t = Backend.nz(g.col_tag);
            if (!t.isEmpty()) counts.put(t, counts.containsKey(t) ? counts.get(t) + 1 : 1);
            if (tag.isEmpty() || tag.equals(t)) list.add(g);
        }
        Collections.sort(list, new Comparator<Good>() {
            @Override
            public int compare(Good a, Good b) {
                return Backend.nz(b.col_time).compareTo(Backend.nz(a.col_time));
            }
        });
        List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
        for (Good g : list) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("col_id", g.col_id);
            m.put("col_productName", g.col_productName);
            m.put("col_price", g.col_price);
            m.put("col_url", g.col_url);
            m.put("col_productFrom", g.col_productFrom);
            m.put("col_imagePath", g.col_imagePath);
            m.put("col_tag", Backend.nz(g.col_tag));
            m.put("col_time", g.col_time);
            goods.add(m);
        }
        List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("name", e.getKey());
            m.put("num", String.valueOf(e.getValue()));
            tags.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("list", goods);
        out.put("tags", tags);
        return Reply.ok(out);
    }

    /** Removes the user's goods whose col_id is in the comma list `id` ("3,7"). */
    Reply goodDelete(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        List<String> ids = Arrays.asList(Backend.nz(form.get("id")).split(","));
        int removed = 0;
        for (int i = data.goods.size() - 1; i >= 0; i--) {
            Good g = data.goods.get(i);
            if (u.u_id.equals(g.u_id) && ids.contains(g.col_id)) {
                data.goods.remove(i);
                removed++;
            }
        }
        return removed == 0 ? Reply.fail("0", "no such goods") : Reply.ok(null);
    }

    /** Sets the tag of the user's good `id` to `tag`. */
    Reply goodTag(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        String tag = Backend.nz(form.get("tag")).trim();
        if (tag.isEmpty()) return Reply.fail("0", "tag missing");
        for (Good g : data.goods) {
            if (u.u_id.equals(g.u_id) && g.col_id.equals(form.get("id"))) {
                g.col_tag = tag;
                return Reply.ok(null);
            }
        }
        return Reply.fail("0", "no such goods");
    }

    /** The user's collected shops, in the order they were collected. */
    Reply shopList(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        List<Map<String, Object>> shops = new ArrayList<Map<String, Object>>();
        for (Shop s : data.shops) {
            if (!u.u_id.equals(s.u_id)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", s.id);
            m.put("storeid", s.storeid);
            m.put("storename", s.storename);
            m.put("storeurl", s.storeurl);
            m.put("storeimage", Backend.nz(s.storeimage));
            m.put("store_type", s.store_type);
            shops.add(m);
        }
        return Reply.ok(list(shops));
    }

    /**
     * Removes the user's collected shop `id`.
     */
    Reply shopDelete(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        for (int i = 0; i < data.shops.size(); i++) {
            Shop s = data.shops.get(i);
            if (u.u_id.equals(s.u_id) && s.id.equals(form.get("id"))) {
                data.shops.remove(i);
                return Reply.ok(null);
            }
        }
        return Reply.fail("0", "no such shop");
    }

    /**
     * Adds a shop to the user's collected shops (for an area whose screens collect one, so that the
     * favourites list shows it) and returns its collect id, the id store_del takes.
     */
    String addShop(String uid, String storeid, String storename, String storeurl, String storeimage, int storeType) {
        Shop s = new Shop();
        s.u_id = uid;
        s.id = String.valueOf(nextShopId++);
        s.storeid = storeid;
        s.storename = storename;
        s.storeurl = storeurl;
        s.storeimage = storeimage;
        s.store_type = storeType;
        data.shops.add(s);
        return s.id;
    }

    // ---- messages -------------------------------------------------------------------------------

    /** The user's messages of category cid (all categories when cid is null), newest first. */
    private List<Msg> messagesOf(String uid, String cid) {
        List<Msg> out = new ArrayList<Msg>();
        for (Msg m : data.messages) {
            if (uid.equals(m.u_id) && (cid == null || cid.equals(m.cid))) out.add(m);
        }
        Collections.sort(out, new Comparator<Msg>() {
            @Override
            public int compare(Msg a, Msg b) {
                return Backend.nz(b.addtime).compareTo(Backend.nz(a.addtime));
            }
        });
        return out;
    }

    /** How many of the user's messages are unread: the figure every unread count comes from. */
    int unreadCount(String uid, String cid) {
        int n = 0;
        for (Msg m : messagesOf(uid, cid)) {
            if (m.read == 0) n++;
        }
        return n;
    }

    /**
     * Each category with the user's unread count (num) and newest message (last_msg, last_time),
     * in the seeded order.
     */
    Reply categoryList(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Category c : data.categories) {
            List<Msg> msgs = messagesOf(u.u_id, c.cid);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("cid", c.cid);
            m.put("name", c.name);
            m.put("num", unreadCount(u.u_id, c.cid));
            m.put("last_msg", msgs.isEmpty() ? "" : msgs.get(0).title);
            m.put("last_time", msgs.isEmpty() ? "" : msgs.get(0).addtime);
            out.add(m);
        }
        return Reply.ok(out);
    }

    /** The user's messages of category `cid`, newest first. */
    Reply messageList(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Msg msg : messagesOf(u.u_id, Backend.nz(form.get("cid")))) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", msg.id);
            m.put("cid", msg.cid);
            m.put("title", msg.title);
            m.put("content", msg.content);
            m.put("img", Backend.nz(msg.img));
            m.put("addtime", msg.addtime);
            m.put("read", msg.read);
            m.put("msg_id", Backend.nz(msg.msg_id));
            m.put("location_url", Backend.nz(msg.location_url));
            m.put("expire", msg.expire);
            m.put("package_id", Backend.nz(msg.package_id));
            out.add(m);
        }
        return Reply.ok(list(out));
    }

    /**
     * Marks read: the message `id` when it is sent, else every message of category `cid`, or all
     * of the user's messages when cid is "all".
     */
    Reply markRead(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        String id = Backend.nz(form.get("id"));
        String cid = Backend.nz(form.get("cid"));
        if (!id.isEmpty()) {
            for (Msg m : messagesOf(u.u_id, null)) {
                if (m.id.equals(id)) {
                    m.read = 1;
                    return Reply.ok(null);
                }
            }
            return Reply.fail("0", "no such message");
        }
        if (cid.isEmpty()) return Reply.fail("0", "id or cid missing");
        for (Msg m : messagesOf(u.u_id, "all".equals(cid) ? null : cid)) {
            m.read = 1;
        }
        return Reply.ok(null);
    }

    /** Deletes the user's message `id`. */
    Reply messageDelete(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        for (int i = 0; i < data.messages.size(); i++) {
            Msg m = data.messages.get(i);
            if (u.u_id.equals(m.u_id) && m.id.equals(form.get("id"))) {
                data.messages.remove(i);
                return Reply.ok(null);
            }
        }
        return Reply.fail("0", "no such message");
    }

    /**
     * DaigouApi.getUnreadMessageTotal, for the message centre's title and the home tab's badge: one
     * element, the user's unread messages in all categories; none for a guest.
     */
    Reply unreadTotals(Map<String, String> form) {
        UserRec u = user(form);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        if (u != null) {
            Map<String, Object> total = new LinkedHashMap<String, Object>();
            total.put("num", unreadCount(u.u_id, null));
            out.add(total);
        }
        return Reply.ok(out);
    }

    // ---- points and parcels ---------------------------------------------------------------------

    /** The user's points log, newest first. */
    Reply pointLog(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        List<PointRec> out = new ArrayList<PointRec>();
        for (PointRec p : data.points) {
            if (u.u_id.equals(p.u_id)) out.add(p);
        }
        Collections.sort(out, new Comparator<PointRec>() {
            @Override
            public int compare(PointRec a, PointRec b) {
                return Backend.nz(b.spendlog_addtime).compareTo(Backend.nz(a.spendlog_addtime));
            }
        });
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (PointRec p : out) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("spendlog_addtime", p.spendlog_addtime);
            m.put("spendlog_note", p.spendlog_note);
            m.put("spendlog_point_before", p.spendlog_point_before);
            m.put("spendlog_point_after", p.spendlog_point_after);
            rows.add(m);
        }
        return Reply.ok(list(rows));
    }

    /** The user's parcel `pg_id` (its code must match `pg_code` when sent), newest event first. */
    Reply parcelDetail(Map<String, String> form) {
        UserRec u = user(form);
        if (u == null) return notLoggedIn();
        String code = Backend.nz(form.get("pg_code"));
        for (Parcel p : data.parcels) {
            if (u.u_id.equals(p.u_id) && p.pg_id.equals(form.get("pg_id"))
                    && (code.isEmpty() || code.equals(p.pg_code))) {
                List<Track> tracks = new ArrayList<Track>(p.track_info);
                Collections.sort(tracks, new Comparator<Track>() {
                    @Override
                    public int compare(Track a, Track b) {
                        return (b.date + " " + b.time).compareTo(a.date + " " + a.time);
                    }
                });
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("pg_code", p.pg_code);
                m.put("shipping_method", p.shipping_method);
                m.put("track_info", tracks);
                return Reply.ok(m);
            }
        }
        return Reply.fail("0", "no such parcel");
    }

    /** models.remote.CommList: {"list": [...]}. */
    private static Map<String, Object> list(Object rows) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("list", rows);
        return m;
    }
}
