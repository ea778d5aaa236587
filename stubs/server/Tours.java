// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubServer.Refused;

/**
 * The tour endpoints: scenic spots (posted by merchants, listed nearest first, their details),
 * the scenic collections, and the tour orders. A tour order is a payment order of orderType "1"
 * (what PaymentOrderActivity sends), so order/payment/add reopens it and paying it shows here.
 */
final class Tours {

    /** The orderType of tour orders. */
    static final String ORDER_TYPE = "1";

    /** A scenic spot, as the lists, the detail and the collections send it. */
    static final class Scenic {
        final String id;
        final String name;
        final String address;
        /** Where a route starts: the spot's address. */
        final String city;
        final String tel;
        final String level;
        final String introduce;
        final String beginDate;
        final String endDate;
        final String attention;
        final String ticketType;
        final String ticketOriginalPrice;
        final String price;
        final double latitude;
        final double longitude;
        final String defaultImage;
        final List<String> images = new ArrayList<>();

        Scenic(String id, Map<String, String> p) {
            this.id = id;
            name = p.get("name");
            address = p.get("address");
            city = address;
            tel = p.get("tel");
            level = p.get("level");
            introduce = p.get("introduce");
            beginDate = p.get("beginDate");
            endDate = p.get("endDate");
            attention = p.get("attention");
            ticketType = p.get("ticketType");
            ticketOriginalPrice = p.get("ticketOriginalPrice");
            price = Wallet.amount(p.get("ticketPrice")).toPlainString();
            latitude = number(p.get("latitude"));
            longitude = number(p.get("longitude"));
            defaultImage = p.get("coverUrl");
            String urls = p.get("imageUrls");
            if (urls != null && !urls.isEmpty()) {
                JsonParser.parseString(urls).getAsJsonArray().forEach(url -> images.add(url.getAsString()));
            }
        }

        double distance(double lat, double lng) {
            return Math.hypot(latitude - lat, (longitude - lng) * Math.cos(Math.toRadians(lat)));
        }
    }

    private Tours() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        Map<String, Scenic> scenics = new LinkedHashMap<>();
        // The scenic ids each member collected (by member id), in the order collected.
        Map<String, Set<String>> collections = new HashMap<>();
        // What the order form sent with each tour order, by orderSn.
        Map<String, Map<String, String>> orderForms = new HashMap<>();

        server.route("scenic/add", c -> {
            c.member();
            c.required("name", "请输入景点名称");
            Scenic scenic = new Scenic(store.nextId(), c.params);
            scenics.put(scenic.id, scenic);
            return StubServer.Reply.msg("发布成功");
        });

        // Nearest first to latitude/longitude; query, when sent, keeps the spots whose name or address holds it.
        server.route("scenic/list", c -> {
            double lat = number(c.param("latitude"));
            double lng = number(c.param("longitude"));
            String query = c.param("query");
            List<Scenic> found = new ArrayList<>();
            for (Scenic scenic : scenics.values()) {
                if (query == null || scenic.name.contains(query) || String.valueOf(scenic.address).contains(query)) {
                    found.add(scenic);
                }
            }
            found.sort(Comparator.comparingDouble(s -> s.distance(lat, lng)));
            return StubServer.page(found, c.param("pageNo"));
        });

        server.route("scenic/detail", c -> scenic(scenics, c.tail));

        server.route("scenic/collection/add", c -> {
            String id = scenic(scenics, c.param("id")).id;
            if (!collections.computeIfAbsent(c.member().id, k -> new LinkedHashSet<>()).add(id)) {
                throw new Refused("已收藏");
            }
            return StubServer.Reply.msg("收藏成功");
        });

        server.route("scenic/collection/delete", c -> {
            if (!collections.getOrDefault(c.member().id, Set.of()).remove(c.param("id"))) {
                throw new Refused("未收藏");
            }
            return StubServer.Reply.msg("取消收藏成功");
        });

        // data: whether the caller collected the spot.
        server.route("scenic/collection/has", c -> collections.getOrDefault(c.member().id, Set.of()).contains(c.tail));

        // Newest first.
        server.route("scenic/collection/list", c -> {
            List<Scenic> mine = new ArrayList<>();
            for (String id : collections.getOrDefault(c.member().id, Set.of())) {
                mine.add(0, scenics.get(id));
            }
            return StubServer.page(mine, c.param("pageNo"));
        });

        // A route's order form: the order is stored unpaid with its total price; msg carries its orderSn.
        server.route("scenic/insert", c -> {
            Order order = new Order(Wallet.newSn(), c.member(), c.param("orderDesc"),
                    Wallet.amount(c.param("totalPrice")).doubleValue(), ORDER_TYPE, null, null);
            store.orders.put(order.orderSn, order);
            orderForms.put(order.orderSn, new HashMap<>(c.params));
            return StubServer.Reply.msg(order.orderSn);
        });

        // The caller's tour orders, newest first: those of the route form with what it sent, and
        // those made straight on the payment screen (tickets).
        server.route("scenic/getMyScenicList", c -> {
            Member member = c.member();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Order order : store.orders.values()) {
                if (order.member == member && ORDER_TYPE.equals(order.orderType)) {
                    Map<String, Object> row = new HashMap<>(orderForms.getOrDefault(order.orderSn, Map.of()));
                    row.put("orderSn", order.orderSn);
                    row.put("orderDesc", order.memo);
                    row.put("totalPrice", String.valueOf(order.acount));
                    row.put("insertDate", String.valueOf(order.createDate));
                    row.put("isPay", order.isPay ? 1 : 0);
                    mine.add(0, row);
                }
            }
            return mine;
        });
    }

    /** The spot with the id; refused when there is none. */
    private static Scenic scenic(Map<String, Scenic> scenics, String id) {
        Scenic scenic = id == null ? null : scenics.get(id);
        if (scenic == null) {
            throw new Refused("景点不存在");
        }
        return scenic;
    }

    private static double number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Refused("坐标不正确");
        }
    }
}
