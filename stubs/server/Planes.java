// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Refused;

/**
 * Special planes and charters: the places a flight starts and ends at (the airports, searched by
 * name), the charter planes the back office stations at an airport, listed by kind for a route,
 * and the charter orders, paid as payment orders (Wallet).
 */
final class Planes {

    /** The orderType of a charter order (WapConstant.CHARTER_PLANE). */
    static final String CHARTER_ORDER = "7";

    /** A charter plane as the back office adds it, and as charter/list sends it. */
    static final class Plane {
        int id;
        String model;
        /** "1" fixed-wing, "2" helicopter (the kinds SpecialPlaneActivity's bar picks). */
        String planeType;
        String carryingCapacity;
        String price;
        /** The airport it is stationed at, where its charters start. */
        transient String airportId;
    }

    private Planes() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;

        // Airports whose name or address holds the area's name, paged; what SearchPlan picks a start or end from.
        server.route("plane/search", c -> {
            String area = c.param("areaName") == null ? "" : c.param("areaName");
            List<Map<String, String>> rows = new ArrayList<>();
            for (Places.Airport a : store.airports.values()) {
                if (a.name.contains(area) || (a.address != null && a.address.contains(area))) {
                    rows.add(Map.of("id", a.id, "name", a.name));
                }
            }
            return StubServer.page(rows, c.param("pageNo"));
        });

        // The planes of the kind stationed at the start, for a charter from begin to end.
        server.route("charter/list", c -> {
            Places.Airport from = airport(store, c, "begin", "请选择出发地");
            airport(store, c, "end", "请选择目的地");
            List<Plane> rows = new ArrayList<>();
            for (Plane plane : store.charterPlanes) {
                if (plane.airportId.equals(from.id) && plane.planeType.equals(c.param("type"))) {
                    rows.add(plane);
                }
            }
            return rows;
        });

        // The route in the query, a JSON body {beginTime, endTime, memo, mobile, model, planeId}; data.sn is the paySn of its order.
        server.route("charter/create", c -> {
            Member member = c.member();
            Places.Airport from = airport(store, c, "begin", "请选择出发地");
            Places.Airport to = airport(store, c, "end", "请选择目的地");
            Plane plane = store.charterPlanes.stream().filter(p -> String.valueOf(p.id).equals(c.param("planeId")))
                    .findFirst().orElseThrow(() -> new Refused("飞机不存在"));
            String day = c.required("beginTime", "请选择出发时间").split("T")[0];
            Order order = new Order(Wallet.newSn(), member, "包机 " + from.name + "-" + to.name + " " + day + " " + plane.model,
                    Wallet.amount(plane.price).doubleValue(), CHARTER_ORDER, null, String.valueOf(plane.id));
            store.orders.put(order.orderSn, order);
            return Map.of("sn", order.orderSn, "begin", from.name, "end", to.name);
        });
    }

    /** The back office stations a charter plane at an airport; its id. */
    static int addPlane(Store store, String model, String planeType, String carryingCapacity, String price, String airportId) {
        Plane plane = new Plane();
        plane.id = Integer.parseInt(store.nextId());
        plane.model = model;
        plane.planeType = planeType;
        plane.carryingCapacity = carryingCapacity;
        plane.price = price;
        plane.airportId = airportId;
        store.charterPlanes.add(plane);
        return plane.id;
    }

    /** The airport a parameter names; refused with the reason when there is none. */
    private static Places.Airport airport(Store store, Call c, String name, String reason) {
        Places.Airport airport = c.param(name) == null ? null : store.airports.get(c.param(name));
        if (airport == null) {
            throw new Refused(reason);
        }
        return airport;
    }
}
