// Server stand-in (stubs/server): a small working replacement of the app's back end, which is not here.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Refused;
import server.StubServer.Reply;

/** The member's common information: passengers, delivery addresses and invoice titles. */
final class Common {

    private Common() {
    }

    static void addTo(StubServer server) {
        Store store = server.store;
        Map<Member, List<Map<String, Object>>> passengers = new HashMap<>();

        // A JSON body {name, idNo, isChild}; with an id, the caller's passenger of that id is changed.
        server.route("passenger/add", c -> {
            String name = c.required("name", "姓名不能为空");
            String idNo = c.required("idNo", "身份证号不能为空");
            Map<String, Object> passenger = row(store, passengers, c, true);
            passenger.put("name", name);
            passenger.put("idNo", idNo);
            passenger.put("isChild", Boolean.parseBoolean(c.param("isChild")));
            return Reply.msg("保存成功");
        });

        server.route("passenger/list", c -> rows(passengers, c));

        // The id is in the path.
        server.route("passenger/delete", c -> {
            rows(passengers, c).remove(find(passengers, c, c.tail));
            return Reply.msg("删除成功");
        });
    }

    /** The caller's rows, oldest first. */
    static List<Map<String, Object>> rows(Map<Member, List<Map<String, Object>>> all, Call c) {
        return all.computeIfAbsent(c.member(), m -> new ArrayList<>());
    }

    /** The caller's row of the id; refused if there is none. */
    static Map<String, Object> find(Map<Member, List<Map<String, Object>>> all, Call c, String id) {
        for (Map<String, Object> row : rows(all, c)) {
            if (String.valueOf(row.get("id")).equals(id)) {
                return row;
            }
        }
        throw new Refused("记录不存在");
    }

    /** The caller's row that the id parameter names, or a new one (numeric id when asked) added to the rows. */
    static Map<String, Object> row(Store store, Map<Member, List<Map<String, Object>>> all, Call c, boolean numericId) {
        String id = c.param("id");
        if (id != null && !id.isEmpty() && !"0".equals(id)) {
            return find(all, c, id);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", numericId ? (Object) Long.parseLong(store.nextId()) : store.nextId());
        rows(all, c).add(row);
        return row;
    }
}
