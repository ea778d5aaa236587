// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hg.superflight.comm.WapConstant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * The older screens' calls that no other area serves: the help cards on sale
 * (CompanyIntroductionActivity), a card a member holds used up by a merchant's scan
 * (PersonActivity), an unpaid order cancelled (OrderAllOrderAdapter), the pay
 * password as the older screens send it, its MD5 (util.EncryptionUtil), the form Wallet keeps it
 * in; the flights the back office lists (the catalogue "flight" of Flying.add: fromAddr, toAddr,
 * beginTime, endTime, model, amount), searched (OutBoundActivity) and booked for passengers with
 * their insurance (FlightAirOrderActivity).
 */
final class Older {

    private Older() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;

        // The help cards on sale now, a page of them.
        server.route("card/help", c -> {
            c.member();
            List<Map<String, Object>> help = new ArrayList<>();
            for (Cards.Card card : store.cards) {
                if (WapConstant.CARD_TYPE_HELP.equals(card.cardType) && card.endDate >= System.currentTimeMillis()) {
                    help.add(Map.of("id", card.id, "name", card.name, "price", card.price, "endDate", card.endDate));
                }
            }
            return StubServer.page(help, c.param("pageNo"));
        });

        // A merchant scans a card a member holds (couponId: its number): the card is used up.
        server.route("useCoupon", c -> {
            c.member();
            Cards.Held card = store.heldCards.stream().filter(h -> h.cardNumber.equals(c.param("couponId")) && h.valid())
                    .findFirst().orElseThrow(() -> new Refused("卡券不存在或已使用"));
            store.heldCards.remove(card);
            return Reply.msg("success");
        });

        // The flights from or to the place asked for (query), a page of them.
        server.route("plane/outbound", c -> {
            String query = c.param("query") == null ? "" : c.param("query");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> flight : store.catalogues.getOrDefault("flight", List.of())) {
                if (String.valueOf(flight.get("fromAddr")).contains(query) || String.valueOf(flight.get("toAddr")).contains(query)) {
                    found.add(flight);
                }
            }
            return StubServer.page(found, c.param("pageNo"));
        });

        // passengerInfo: {each passenger's ID number: "[the ids of the insurance chosen]"}; the order
        // costs the flight and the insurance for each; data.paySn names it.
        server.route("plane/order/create", c -> {
            Member member = c.member();
            Map<String, Object> flight = find(store, "flight", c.param("flightId"), "航班不存在");
            JsonObject passengers = JsonParser.parseString(c.required("passengerInfo", "请添加乘机人")).getAsJsonObject();
            if (passengers.size() == 0) {
                throw new Refused("请添加乘机人");
            }
            BigDecimal each = Wallet.amount(String.valueOf(flight.get("amount")));
            for (JsonElement id : JsonParser.parseString(passengers.entrySet().iterator().next().getValue().getAsString()).getAsJsonArray()) {
                each = each.add(Wallet.amount(String.valueOf(find(store, "insurance", id.getAsString(), "保险不存在").get("price"))));
            }
            Order order = new Order(Wallet.newSn(), member, "机票 " + flight.get("fromAddr") + "-" + flight.get("toAddr") + " " + passengers.size() + "人",
                    each.multiply(BigDecimal.valueOf(passengers.size())).doubleValue(), "pinji".equals(c.param("falg")) ? WapConstant.SPELL_MACHINE
                    : "baoji".equals(c.param("falg")) ? WapConstant.CHARTER_PLANE : WapConstant.BACK_TRACK, null, String.valueOf(flight.get("id")));
            store.orders.put(order.orderSn, order);
            return Map.of("paySn", order.orderSn, "mobile", c.required("mobile", "请填写联系电话"));
        });

        // An unpaid order of the caller's is taken out.
        server.route("order/cancel", c -> {
            Order order = store.orders.get(c.required("orderSn", "订单号不能为空"));
            if (order == null || order.member != c.member()) {
                throw new Refused("订单不存在");
            }
            if (order.isPay) {
                throw new Refused("订单已支付");
            }
            store.orders.remove(order.orderSn);
            return Reply.msg("success");
        });

        server.route("member/payPassword/verify", c -> {
            if (!payPassword(c.member(), c.param("paymentPassword"))) {
                throw new Refused("密码输入错误");
            }
            return Reply.msg("success");
        });

        server.route("member/payPassword/add", c -> {
            Member member = c.member();
            if (member.payPassword != null) {
                throw new Refused("支付密码已设置");
            }
            member.payPassword = c.required("password", "支付密码不能为空");
            return Reply.msg("success");
        });

        server.route("member/payPassword/update", c -> {
            Member member = c.member();
            if (!payPassword(member, c.param("oldPassword"))) {
                throw new Refused("原始密码输入错误");
            }
            member.payPassword = c.required("newPassword", "新支付密码不能为空");
            return Reply.msg("success");
        });
    }

    /** The back office's item of the catalogue with the id; refused with the reason if there is none. */
    private static Map<String, Object> find(Store store, String catalogue, String id, String reason) {
        for (Map<String, Object> item : store.catalogues.getOrDefault(catalogue, List.of())) {
            if (String.valueOf(item.get("id")).equals(id)) {
                return item;
            }
        }
        throw new Refused(reason);
    }

    /** Whether the MD5 sent is the member's pay password. */
    private static boolean payPassword(Member member, String sent) {
        return member.payPassword != null && member.payPassword.equals(sent);
    }
}
