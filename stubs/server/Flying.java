// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonParser;
import com.hg.superflight.comm.WapConstant;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * Air show and flying: the planes on show and their orders (a test flight, or a plane's earnest
 * money), the flying courses and their photos, insurance, and the enrolments in the courses with
 * their orders. The catalogues ("planeShow", "flyingStudy", "insurance") are the back office's:
 * add puts an item in, as the back office would.
 */
public final class Flying {

    /** The orderType of the plane orders and of the enrolment orders. */
    static final String PLANE_ORDER = "planeShow";
    static final String ENROL_ORDER = "flyingStudy";

    /** An enrolment as stored: its member, its order, and what the app is sent. */
    private static final class Enrolment {
        final Member member;
        final Order order;
        final Map<String, Object> view = new LinkedHashMap<>();

        Enrolment(Member member, Order order) {
            this.member = member;
            this.order = order;
        }
    }

    private Flying() {
    }

    /** Adds an item to a catalogue, as the back office would; returns its new id. */
    public static int add(StubServer server, String catalogue, Map<String, ?> item) {
        Map<String, Object> stored = new LinkedHashMap<>(item);
        int id = Integer.parseInt(server.store.nextId());
        stored.put("id", id);
        server.store.catalogues.computeIfAbsent(catalogue, k -> new ArrayList<>()).add(stored);
        return id;
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        List<Enrolment> enrolments = new ArrayList<>();

        server.route("planeShow/list", c -> StubServer.page(items(store, "planeShow"), c.param("pageNo")));
        server.route("planeShow/detail", c -> item(store, "planeShow", c.tail.isEmpty() ? c.param("id") : c.tail));
        // msg carries the paySn of the new order: a test flight costs the plane's experience price, a purchase its earnest money.
        server.route("planeShow/createFlyOrder", c -> {
            if (c.param("number") == null || Integer.parseInt(c.param("number")) < 1) {
                throw new Refused("请添加体验者");
            }
            return planeOrder(store, c, "experiencePrice", "体验飞行 " + c.param("number") + "人");
        });
        server.route("planeShow/createPlaneOrder", c -> planeOrder(store, c, "earnestMoney", "购机定金"));

        // The study list's courses (kind "study"); the other kinds are shown on their own screens.
        server.route("flyingStudy/list", c -> StubServer.page(items(store, "flyingStudy").stream()
                .filter(course -> WapConstant.FLYING_STUDY.equals(course.get("kind"))).collect(Collectors.toList()), c.param("pageNo")));
        server.route("flyingStudy/detail", c -> course(store, c.tail));
        // The photos of a course, by its id or by its kind.
        server.route("flyingStudy/photo", c -> {
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Object url : (List<?>) course(store, c.tail).getOrDefault("photos", List.of())) {
                photos.add(Map.of("url", url));
            }
            return photos;
        });
        server.route("insurance/list", c -> items(store, "insurance"));

        // A course by its id, or the course of a kind; msg carries the paySn of its order, data the enrolment as stored.
        server.route("flyingStudy/enroll", c -> {
            Member member = c.member();
            String name = c.required("name", "姓名不能为空");
            String phone = c.required("phone", "手机号不能为空");
            String idcard = c.required("idcard", "身份证号不能为空");
            Map<String, Object> course = course(store, c.param("id") != null ? c.param("id") : c.param("kind"));
            BigDecimal price = Wallet.amount(String.valueOf(course.get("price")));
            Order order = new Order(Wallet.newSn(), member, course.get("name") + " 报名", price.doubleValue(), ENROL_ORDER, null, String.valueOf(course.get("id")));
            store.orders.put(order.orderSn, order);
            Enrolment enrolment = new Enrolment(member, order);
            Map<String, Object> view = enrolment.view;
            view.put("sn", order.orderSn);
            view.put("kind", course.get("kind"));
            view.put("about", course.get("name"));
            view.put("content", course.get("description"));
            view.put("city", course.get("airport"));
            view.put("defaultImg", course.get("defaultImg"));
            view.put("price", price.toPlainString());
            view.put("totalprice", price.toPlainString());
            view.put("date", c.param("date"));
            view.put("name", name);
            view.put("phone", phone);
            view.put("idcard", idcard);
            view.put("photos", c.param("photos") == null ? List.of() : StubServer.GSON.fromJson(JsonParser.parseString(c.param("photos")), List.class));
            view.put("registrationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.createDate)));
            view.put("isPay", false);
            enrolments.add(enrolment);
            return Reply.of(order.orderSn, view);
        });

        // The caller's enrolments of a kind, newest first.
        server.route("flyingStudy/orders", c -> {
            Member member = c.member();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Enrolment enrolment : enrolments) {
                if (enrolment.member == member && enrolment.view.get("kind").equals(c.param("kind"))) {
                    enrolment.view.put("isPay", enrolment.order.isPay);
                    mine.add(0, enrolment.view);
                }
            }
            return mine;
        });
    }

    private static Reply planeOrder(Store store, Call c, String priceName, String memo) {
        Member member = c.member();
        Map<String, Object> plane = item(store, "planeShow", c.param("planeId"));
        c.required("idCard", "身份证号不能为空");
        Order order = new Order(Wallet.newSn(), member, plane.get("title") + " " + memo,
                Wallet.amount(String.valueOf(plane.get(priceName))).doubleValue(), PLANE_ORDER, null, String.valueOf(plane.get("id")));
        store.orders.put(order.orderSn, order);
        return Reply.msg(order.orderSn);
    }

    private static List<Map<String, Object>> items(Store store, String catalogue) {
        return store.catalogues.getOrDefault(catalogue, List.of());
    }

    /** The item of the catalogue with the id; refused if there is none. */
    private static Map<String, Object> item(Store store, String catalogue, String id) {
        for (Map<String, Object> item : items(store, catalogue)) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return item;
            }
        }
        throw new Refused("不存在");
    }

    /** The course with the id, or the first course of the kind; refused if there is none. */
    private static Map<String, Object> course(Store store, String idOrKind) {
        for (Map<String, Object> item : items(store, "flyingStudy")) {
            if (String.valueOf(item.get("id")).equals(idOrKind) || String.valueOf(item.get("kind")).equals(idOrKind)) {
                return item;
            }
        }
        throw new Refused("暂无该项目");
    }
}
