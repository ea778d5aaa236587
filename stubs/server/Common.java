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

        listAndDelete(server, "passenger", passengers);

        Map<Member, List<Map<String, Object>>> addresses = new HashMap<>();

        // A JSON body {consignee, mobile, areaName, address, zipCode, isDefault}; with an id, that address is changed.
        // One address at most is the default.
        server.route("address/add", c -> {
            Map<String, Object> values = new LinkedHashMap<>();
            for (String[] field : new String[][]{{"consignee", "收件人不能为空"}, {"mobile", "联系手机不能为空"},
                    {"areaName", "所在地区不能为空"}, {"address", "详细地址不能为空"}, {"zipCode", "邮政编码不能为空"}}) {
                values.put(field[0], c.required(field[0], field[1]));
            }
            boolean isDefault = Boolean.parseBoolean(c.param("isDefault"));
            Map<String, Object> address = row(store, addresses, c, false);
            if (isDefault) {
                rows(addresses, c).forEach(a -> a.put("isDefault", false));
            }
            address.putAll(values);
            address.put("isDefault", isDefault);
            return Reply.msg("保存成功");
        });

        listAndDelete(server, "address", addresses);
        server.route("address/select", c -> find(addresses, c, c.tail));

        Map<Member, List<Map<String, Object>>> receipts = new HashMap<>();

        // A JSON body {title, taxType "1" company (with taxCode) or "2" personal}; with an id, that title is changed.
        server.route("receipt/add", c -> {
            String title = c.required("title", "抬头不能为空");
            String taxType = c.required("taxType", "发票类型不能为空");
            String taxCode = "1".equals(taxType) ? c.required("taxCode", "纳税人识别码不能为空") : "";
            Map<String, Object> receipt = row(store, receipts, c, true);
            receipt.put("title", title);
            receipt.put("taxType", taxType);
            receipt.put("taxCode", taxCode);
            return Reply.msg("保存成功");
        });

        listAndDelete(server, "receipt", receipts);
        server.route("receipt/select", c -> find(receipts, c, c.tail));
    }

    /** prefix/list: the caller's rows; prefix/delete/<id>: one of them deleted (the id in the path, as for select). */
    private static void listAndDelete(StubServer server, String prefix, Map<Member, List<Map<String, Object>>> all) {
        server.route(prefix + "/list", c -> rows(all, c));
        server.route(prefix + "/delete", c -> {
            rows(all, c).remove(find(all, c, c.tail));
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
