// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/** The server stand-in's data, kept in memory for the life of the server. */
class Store {
    /** Registered members by mobile. */
    final Map<String, Member> members = new HashMap<>();
    /** The last SMS code sent to each mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Live tokens and their members. */
    final Map<String, Member> tokens = new HashMap<>();
    /** Payment orders by paySn, oldest first. */
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** What paying an order of an orderType does besides taking the money; each area adds its own. */
    final Map<String, Consumer<Order>> onPaid = new HashMap<>();
    /** Every change of a balance, oldest first. */
    final List<Wallet.Record> records = new ArrayList<>();
    /** Uploaded files by path (no leading "/"), served back as they came. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The version app/version reports. */
    volatile int apkVersion = 1;
    private int lastId;

    String nextId() {
        return String.valueOf(++lastId);
    }

    // 好友、关注、消息、新闻 (Friends)
    /** Each member's friends; adding a friend makes both friends of each other. */
    final Map<Member, Set<Member>> friends = new HashMap<>();
    /** The members each member follows (their fans are the members that follow them). */
    final Map<Member, Set<Member>> follows = new HashMap<>();
    /** Messages to members, oldest first. */
    final List<Friends.Message> messages = new ArrayList<>();
    /** System notifications to every member, oldest first. */
    final List<Friends.Notice> notices = new ArrayList<>();
    /** News articles, oldest first. */
    final List<Friends.News> news = new ArrayList<>();

    // 航展、飞行 (Flying): the back office's catalogues by name ("planeShow", "flyingStudy", "insurance"), each item with its id.
    final Map<String, List<Map<String, Object>>> catalogues = new HashMap<>();

    // The alliance (Cards.java)
    /**
     * Each member's franchise application (join/create), as alliance/franchisees sends it: id,
     * memberId, name, address, introduction, label, region, type, state (true: approved).
     */
    final Map<Member, Map<String, Object>> joins = new LinkedHashMap<>();

    // Places: what the back office sets
    /** Airports by id. */
    final Map<String, Places.Airport> airports = new LinkedHashMap<>();
    /** Each city's weather, by its name without "市". */
    final Map<String, Places.Weather> weather = new HashMap<>();
    // Cards: the cards merchants put on sale, oldest first; Places lists a merchant's (merchant/vouchers)
    final List<Cards.Card> cards = new ArrayList<>();

    // Planes: what the back office sets
    /** The charter planes, as they were added. */
    final List<Planes.Plane> charterPlanes = new ArrayList<>();

    // Older: the cards members hold (Cards), which a merchant's scan uses up (useCoupon)
    final List<Cards.Held> heldCards = new ArrayList<>();
}
