// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

    // issue 13 (Places): what the back office sets
    /** Airports by id. */
    final Map<String, Places.Airport> airports = new LinkedHashMap<>();
    /** Each city's weather, by its name without "市". */
    final Map<String, Places.Weather> weather = new HashMap<>();

    // issue 15 (Planes): what the back office sets
    /** The charter planes, as they were added. */
    final List<Planes.Plane> charterPlanes = new ArrayList<>();
}
