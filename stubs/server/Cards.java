// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/**
 * Cards: the cards merchants put on sale, the cards members buy (paid first, as a payment order of
 * type "2"), hold, show and give to friends, and the merchants' sale records; the daily sign-in.
 */
final class Cards {

    /** The orderType of a card's payment order (ShowSaleCardActivity). */
    static final String CARD_ORDER = "2";
    /** The card types, ids "1".."7" as comm.WapConstant.CARD_TYPE_*. */
    private static final String[] TYPES = {"飞行体验卡", "应急救援卡", "服装高定卡", "皮鞋高定卡", "微整医美卡", "绿色健康卡", "高尔夫卡"};

    /** A card on sale, as the sale lists send it. */
    static final class Card {
        final int id;
        final String name;
        final String conditions;
        final String tips;
        final String telephone;
        final double price;
        final String cardType;
        final long beginDate;
        /** The last millisecond of the end day. */
        final long endDate;
        transient final Member merchant;

        Card(int id, Member merchant, Call c, long beginDate, long endDate) {
            this.id = id;
            this.merchant = merchant;
            this.name = c.param("name");
            this.conditions = c.param("conditions");
            this.tips = c.param("tips");
            this.telephone = c.param("telephone");
            this.price = Wallet.amount(c.param("price")).doubleValue();
            this.cardType = c.param("cardType");
            this.beginDate = beginDate;
            this.endDate = endDate;
        }
    }

    /** A card a member holds, as myCard/getMylist sends it. */
    static final class Held {
        final String cardId;
        final String cardNumber;
        final String price;
        final int cardType;
        final String beginDate;
        final String endDate;
        /** What the giver wrote, when it was given. */
        String message;
        transient Member owner;

        Held(String cardId, Card card, Member owner) {
            this.cardId = cardId;
            this.cardNumber = String.format("%012d", Long.parseLong(cardId));
            this.price = BigDecimal.valueOf(card.price).toPlainString();
            this.cardType = Integer.parseInt(card.cardType);
            this.beginDate = String.valueOf(card.beginDate);
            this.endDate = String.valueOf(card.endDate);
            this.owner = owner;
        }

        boolean valid() {
            return Long.parseLong(endDate) >= System.currentTimeMillis();
        }
    }

    private Cards() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        List<Card> cards = store.cards;
        List<Held> held = new ArrayList<>();
        List<Map<String, Object>> sales = new ArrayList<>();
        Set<Order> redeemed = new HashSet<>();

        server.route("card/getCardType", c -> {
            c.member();
            List<Map<String, String>> types = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) {
                types.add(Map.of("id", String.valueOf(i + 1), "name", TYPES[i]));
            }
            return types;
        });

        // CreateCardFragment: every field required; the dates "yyyy-MM-dd HH:mm:ss", the end not before the start.
        server.route("card/add", c -> {
            Member merchant = c.member();
            for (String[] field : new String[][]{{"name", "请输入商家名称"}, {"conditions", "请输入使用条件"},
                    {"telephone", "请输入客服电话"}, {"tips", "请输入领取须知"}, {"price", "请输入金额"}}) {
                c.required(field[0], field[1]);
            }
            String type = c.param("cardType");
            if (type == null || !type.matches("[1-7]")) {
                throw new Refused("请选择卡券类型");
            }
            long begin = date(c.param("beginDate"));
            long end = date(c.param("endDate")) + TimeUnit.DAYS.toMillis(1) - 1;
            if (end < begin) {
                throw new Refused("结束时间不能早于起始时间");
            }
            cards.add(new Card(Integer.parseInt(store.nextId()), merchant, c, begin, end));
            return Reply.msg("提交成功");
        });

        // Cards of a type on sale now.
        server.route("card/byType", c -> {
            c.member();
            List<Card> onSale = new ArrayList<>();
            for (Card card : cards) {
                if (card.cardType.equals(c.param("typeId")) && card.endDate >= System.currentTimeMillis()) {
                    onSale.add(card);
                }
            }
            return onSale;
        });

        // The cards the caller created.
        server.route("card/mine", c -> {
            Member merchant = c.member();
            List<Card> mine = new ArrayList<>();
            for (Card card : cards) {
                if (card.merchant == merchant) {
                    mine.add(card);
                }
            }
            return mine;
        });

        // After paying: a paid card order of the caller's for the card's price, not yet redeemed, gives the card.
        server.route("card/buy", c -> {
            Member buyer = c.member();
            Card card = null;
            for (Card each : cards) {
                if (String.valueOf(each.id).equals(c.param("cardId"))) {
                    card = each;
                }
            }
            if (card == null) {
                throw new Refused("卡券不存在");
            }
            Order paid = null;
            for (Order order : store.orders.values()) {
                if (paid == null && order.member == buyer && order.isPay && CARD_ORDER.equals(order.orderType)
                        && order.acount == card.price && !redeemed.contains(order)) {
                    paid = order;
                }
            }
            if (paid == null) {
                throw new Refused("请先支付");
            }
            redeemed.add(paid);
            held.add(new Held(store.nextId(), card, buyer));
            Map<String, Object> sale = new LinkedHashMap<>();
            sale.put("cardType", card.cardType);
            sale.put("price", BigDecimal.valueOf(card.price).toPlainString());
            sale.put("createDate", String.valueOf(System.currentTimeMillis()));
            sale.put("userName", buyer.userName == null ? buyer.mobile : buyer.userName);
            sale.put("name", card.name);
            sale.put("merchant", card.merchant.id);
            sales.add(0, sale);
            return Reply.msg("购买成功");
        });

        // The records of the cards the caller sold, newest first.
        server.route("card/getCardSalesRecords", c -> {
            String merchant = c.member().id;
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> sale : sales) {
                if (merchant.equals(sale.get("merchant"))) {
                    mine.add(sale);
                }
            }
            return mine;
        });

        // status "1": the caller's cards of the type still valid; "0": those expired.
        server.route("myCard/getMylist", c -> {
            Member owner = c.member();
            List<Held> mine = new ArrayList<>();
            for (Held card : held) {
                if (card.owner == owner && String.valueOf(card.cardType).equals(c.param("cardType"))
                        && card.valid() == "1".equals(c.param("status"))) {
                    mine.add(card);
                }
            }
            return mine;
        });

        // msg "success": the friend holds the card.
        server.route("myCard/giveCard", c -> {
            Member giver = c.member();
            Held card = null;
            for (Held each : held) {
                if (each.owner == giver && each.valid() && each.cardNumber.equals(c.param("cardNumber"))) {
                    card = each;
                }
            }
            if (card == null) {
                throw new Refused("卡券不存在");
            }
            Member friend = null;
            for (Member member : store.members.values()) {
                if (member.id.equals(c.param("toMemberId"))) {
                    friend = member;
                }
            }
            if (friend == null || friend == giver) {
                throw new Refused("请选择好友");
            }
            card.owner = friend;
            card.message = c.param("message");
            return Reply.msg("success");
        });

        signIn(server);
    }

    /**
     * Daily sign-in: once a day; the reward is 0.1 for each day of the run of days signed in a row
     * (up to 7 days: 0.7); the total of the rewards, the history and the days of a month.
     */
    private static void signIn(StubServer server) {
        Map<Member, List<Map<String, Object>>> signs = new HashMap<>();

        // data is the new record: todayMoney, createDate, location.
        server.route("signed/do", c -> {
            List<Map<String, Object>> mine = signs.computeIfAbsent(c.member(), m -> new ArrayList<>());
            LocalDate today = LocalDate.now();
            LocalDate last = mine.isEmpty() ? null : day(mine.get(0));
            if (today.equals(last)) {
                throw new Refused("今天已签到");
            }
            int run = 1;
            for (int i = 0; i < mine.size() && day(mine.get(i)).equals(today.minusDays(i + 1)); i++) {
                run++;
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("todayMoney", new BigDecimal("0.1").multiply(BigDecimal.valueOf(Math.min(run, 7))).toPlainString());
            record.put("createDate", System.currentTimeMillis());
            record.put("location", c.param("location"));
            mine.add(0, record);
            return Reply.of("签到成功", record);
        });

        server.route("signed/lately", c -> {
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> record : signs.getOrDefault(c.member(), List.of())) {
                total = total.add(new BigDecimal((String) record.get("todayMoney")));
            }
            return Map.of("totalSignedMoney", total.toPlainString());
        });

        // Newest first, pageSize a page.
        server.route("signed/history", c -> {
            List<Map<String, Object>> mine = signs.getOrDefault(c.member(), List.of());
            int size = Math.max(1, Integer.parseInt(Objects.requireNonNullElse(c.param("pageSize"), "10")));
            int from = Math.min(mine.size(), (Math.max(1, Integer.parseInt(Objects.requireNonNullElse(c.param("pageNo"), "1"))) - 1) * size);
            return Map.of("records", mine.subList(from, Math.min(mine.size(), from + size)), "total", mine.size());
        });

        // The days signed in the month (1-12) of this year.
        server.route("signed/month", c -> {
            List<Integer> days = new ArrayList<>();
            for (Map<String, Object> record : signs.getOrDefault(c.member(), List.of())) {
                LocalDate day = day(record);
                if (day.getYear() == LocalDate.now().getYear() && String.valueOf(day.getMonthValue()).equals(c.param("month"))) {
                    days.add(0, day.getDayOfMonth());
                }
            }
            return days;
        });
    }

    private static LocalDate day(Map<String, Object> record) {
        return Instant.ofEpochMilli((Long) record.get("createDate")).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The time of "yyyy-MM-dd HH:mm:ss" (or a day alone); refused otherwise. */
    private static long date(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Refused("请选择起止时间");
        }
    }
}
