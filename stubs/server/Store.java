// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.util.HashMap;
import java.util.Map;

/** The server stand-in's data, kept in memory for the life of the server. */
class Store {
    /** Registered members by mobile. */
    final Map<String, Member> members = new HashMap<>();
    /** The last SMS code sent to each mobile. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** Live tokens and their members. */
    final Map<String, Member> tokens = new HashMap<>();
    /** The version app/version reports. */
    volatile int apkVersion = 1;
    private int lastId;

    String nextId() {
        return String.valueOf(++lastId);
    }
}
