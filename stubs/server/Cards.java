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
        List<Held> held = store.heldCards;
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

        // msg "success": the friend (Store.friends) holds the card.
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
            if (friend == null || !store.friends.getOrDefault(giver, Set.of()).contains(friend)) {
                throw new Refused("只能赠送给好友");
            }
            card.owner = friend;
            card.message = c.param("message");
            return Reply.msg("success");
        });

        signIn(server);
        alliance(server);
    }

    /** An application of one franchise to ally with another (alliance/invite). */
    static final class Application {
        final int id;
        final Map<String, Object> from;
        final Map<String, Object> to;
        /** null while it waits, then agreed or not. */
        Boolean agreed;

        Application(int id, Map<String, Object> from, Map<String, Object> to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    /**
     * A union message, as alliance/news lists it: type 1 (WapConstant.UNION_TYPE) an application to
     * the owner's franchise, type 2 (TYPE_APPLY_UNION_SUCCESS) the other side agreed. joinId, joinName,
     * label and head are the other franchise's. isRead: type 1 answered, type 2 opened.
     */
    static final class Message {
        final int id;
        final int allianceId;
        final int type;
        final String joinId;
        final String joinName;
        final String label;
        final String head;
        boolean isRead;
        boolean agree;
        transient final Member owner;

        Message(int id, Application application, int type, Map<String, Object> other, Member otherOwner, Member owner) {
            this.id = id;
            this.allianceId = application.id;
            this.type = type;
            this.joinId = (String) other.get("id");
            this.joinName = (String) other.get("name");
            this.label = (String) other.get("label");
            this.head = otherOwner.headPic;
            this.agree = type == 2;
            this.owner = owner;
        }
    }

    /**
     * Franchises (join/create, approved at once, as the back office would), the merchants' list and
     * details, alliances between franchises (invite, agree, refuse) and their union messages.
     */
    private static void alliance(StubServer server) {
        Store store = server.store;
        List<Application> applications = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Map<String, String>> projects = new ArrayList<>();

        // A JSON body {name, address, introduction, type, label, region}; msg "success" opens the result page.
        server.route("join/create", c -> {
            Member member = c.member();
            if (store.joins.containsKey(member)) {
                throw new Refused("请勿重复申请");
            }
            Map<String, Object> join = new LinkedHashMap<>();
            join.put("id", store.nextId());
            join.put("memberId", member.id);
            for (String[] field : new String[][]{{"name", "公司名称不能为空"}, {"address", "地址不能为空"},
                    {"introduction", "简介不能为空"}, {"label", "类型不能为空"}, {"region", "所在城市不能为空"}}) {
                join.put(field[0], c.required(field[0], field[1]));
            }
            join.put("type", c.param("type"));
            join.put("state", true);
            store.joins.put(member, join);
            return Reply.msg("success");
        });

        // Approved franchises, newest first; the app leaves out the caller's own.
        server.route("merchant/list", c -> {
            c.member();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> join : store.joins.values()) {
                if (Boolean.TRUE.equals(join.get("state"))) {
                    rows.add(0, join);
                }
            }
            return StubServer.page(rows, c.param("pageNo"));
        });

        // The franchise of the id; names and heads are the owners of its allies; alliance: allied with the caller's.
        server.route("join/detail", c -> {
            Map<String, Object> mine = store.joins.get(c.member());
            Map<String, Object> join = join(store, c.param("id"));
            List<String> names = new ArrayList<>();
            List<String> heads = new ArrayList<>();
            for (Map<String, Object> ally : allies(applications, join)) {
                Member owner = owner(store, ally);
                names.add(owner.userName == null ? owner.mobile : owner.userName);
                heads.add(owner.headPic == null ? "" : owner.headPic);
            }
            return Map.of("join", join, "names", names, "heads", heads, "alliance", allies(applications, join).contains(mine));
        });

        // The owners of the franchise's allies, as the more-heads page shows them.
        server.route("alliance/friends", c -> {
            c.member();
            List<Map<String, String>> friends = new ArrayList<>();
            for (Map<String, Object> ally : allies(applications, join(store, c.param("joinId")))) {
                Member owner = owner(store, ally);
                friends.add(Map.of("userName", owner.userName == null ? owner.mobile : owner.userName,
                        "headPic", owner.headPic == null ? "" : owner.headPic));
            }
            return friends;
        });

        // The caller's franchise asks the franchise of joinId to ally; its owner gets a union message.
        server.route("alliance/invite", c -> {
            Member member = c.member();
            Map<String, Object> mine = store.joins.get(member);
            Map<String, Object> other = join(store, c.param("joinId"));
            if (mine == null || !Boolean.TRUE.equals(mine.get("state"))) {
                throw new Refused("请先成为加盟商");
            }
            if (mine == other) {
                throw new Refused("不能邀请自己");
            }
            for (Application each : applications) {
                boolean between = each.from == mine && each.to == other || each.from == other && each.to == mine;
                if (between && !Boolean.FALSE.equals(each.agreed)) {
                    throw new Refused(each.agreed == null ? "已邀请，请等待对方同意" : "已是联盟商家");
                }
            }
            Application application = new Application(Integer.parseInt(store.nextId()), mine, other);
            applications.add(application);
            messages.add(0, new Message(Integer.parseInt(store.nextId()), application, 1, mine, member, owner(store, other)));
            return Reply.msg("邀请已发送");
        });

        // type "" all the caller's unread messages, else those of the type.
        server.route("alliance/unread", c -> {
            Member member = c.member();
            int unread = 0;
            for (Message message : messages) {
                if (message.owner == member && !message.isRead
                        && (c.param("type") == null || c.param("type").isEmpty() || c.param("type").equals(String.valueOf(message.type)))) {
                    unread++;
                }
            }
            return unread;
        });

        server.route("alliance/news", c -> {
            Member member = c.member();
            List<Message> list = new ArrayList<>();
            for (Message message : messages) {
                if (message.owner == member && String.valueOf(message.type).equals(c.param("type"))) {
                    list.add(message);
                }
            }
            Map<String, Object> page = new LinkedHashMap<>(StubServer.page(list, c.param("pageNo")));
            page.put("list", page.remove("rows"));
            return page;
        });

        // One of the caller's messages; opening a type 2 message reads it.
        server.route("alliance/detail", c -> {
            Message message = message(messages, c);
            if (message.type == 2) {
                message.isRead = true;
            }
            return message;
        });

        server.route("alliance/agree", c -> answer(store, applications, messages, c, true));

        server.route("alliance/refuse", c -> answer(store, applications, messages, c, false));

        server.route("alliance/list", c -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map<String, Object> ally : allies(applications, store.joins.get(c.member()))) {
                String head = owner(store, ally).headPic;
                list.add(Map.of("allianceJoinName", (String) ally.get("name"), "head", head == null ? "" : head));
            }
            return list;
        });

        server.route("project/register", c -> {
            c.member();
            Map<String, String> project = new LinkedHashMap<>();
            for (String[] field : new String[][]{{"name", "公司名称不能为空"}, {"address", "公司地址不能为空"}, {"mobile", "手机号码不能为空"},
                    {"projectName", "项目名称不能为空"}, {"introduce", "项目介绍不能为空"}, {"businessLicense", "营业执照不能为空"}}) {
                project.put(field[0], c.required(field[0], field[1]));
            }
            projects.add(project);
            return Reply.msg("提交成功");
        });
    }

    /** The caller answers the application of its union message (allianceId); the applicant gets a type 2 message on agreeing. */
    private static Reply answer(Store store, List<Application> applications, List<Message> messages, Call c, boolean agree) {
        Member member = c.member();
        Message asked = null;
        for (Message message : messages) {
            if (message.owner == member && message.type == 1 && String.valueOf(message.allianceId).equals(c.param("allianceId"))) {
                asked = message;
            }
        }
        if (asked == null || asked.isRead) {
            throw new Refused(asked == null ? "申请不存在" : "已处理");
        }
        asked.isRead = true;
        asked.agree = agree;
        for (Application application : applications) {
            if (application.id == asked.allianceId) {
                application.agreed = agree;
                if (agree) {
                    Member applicant = owner(store, application.from);
                    messages.add(0, new Message(Integer.parseInt(store.nextId()), application, 2, application.to, member, applicant));
                }
            }
        }
        return Reply.msg("success");
    }

    /** The franchises allied with the franchise (none for null). */
    private static List<Map<String, Object>> allies(List<Application> applications, Map<String, Object> join) {
        List<Map<String, Object>> allies = new ArrayList<>();
        for (Application application : applications) {
            if (Boolean.TRUE.equals(application.agreed) && (application.from == join || application.to == join)) {
                allies.add(application.from == join ? application.to : application.from);
            }
        }
        return allies;
    }

    private static Map<String, Object> join(Store store, String id) {
        for (Map<String, Object> join : store.joins.values()) {
            if (join.get("id").equals(id)) {
                return join;
            }
        }
        throw new Refused("商家不存在");
    }

    private static Member owner(Store store, Map<String, Object> join) {
        for (Member member : store.joins.keySet()) {
            if (store.joins.get(member) == join) {
                return member;
            }
        }
        throw new Refused("商家不存在");
    }

    /** The caller's union message that messageId names. */
    private static Message message(List<Message> messages, Call c) {
        for (Message message : messages) {
            if (message.owner == c.member() && String.valueOf(message.id).equals(c.param("messageId"))) {
                return message;
            }
        }
        throw new Refused("消息不存在");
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
