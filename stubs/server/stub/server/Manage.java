/*
 * Stand-in for the company backend's management paths (part of stub.server.Backend): the showroom's
 * visitors (apih5/Visitor), the dealer's staff accounts (apih5/Staff), dealer accounts
 * (apih5/Agency), stores (apih5/Store) and the help and share pages. Data is seeded from
 * accounts.json ("staff", "stores", "agencies", "visitors", "pages") and kept in memory.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves visitor, staff, dealer and store management from lists seeded out of accounts.json, read
 * from the working directory or else from the classpath resource, and registers each seeded page
 * path as a fixed HTML reply. Staff actions work on Employee records; employee() creates one on
 * first lookup for an account that lacks it, employed in the account's own store. colleagues lists
 * the user's dealer's accounts that are not deleted, and only those can be listed, set, activated,
 * marked as left, deleted (after leaving) or have their password reset. Stores get ids from the
 * list size on add, and agency authorization sets a dealer's valid and state to 1.
 */
class Manage {

    /** An account's place in its dealer: state "0" waiting for activation, "1" employed, "2" left, "3" deleted. */
    static class Employee {
        String uid, state, storeid, gwid, coverage;
    }

    static class Store {
        String id, agencyid, name, code, admin, tel, state;
    }

    static class Agency {
        String userid, parent, agencyname, truename, tel, valid, state;
    }

    static class Visitor {
        String storeid, state, headimg, cname, nikeName, content, tel, wtime, sl;
    }

    private static class Seed {
        List<Employee> staff;
        List<Store> stores;
        List<Agency> agencies;
        List<Visitor> visitors;
        Map<String, String> pages;
    }

    private static final Gson GSON = new Gson();
    /** uid -> the account's employee record; an account without one is employed in its own store */
    static final Map<String, Employee> STAFF = new LinkedHashMap<>();
    static final List<Store> STORES = new ArrayList<>();
    static final List<Agency> AGENCIES = new ArrayList<>();
    static final List<Visitor> VISITORS = new ArrayList<>();
    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static void register(Map<String, Backend.Route> routes) {
        try (InputStream in = new File("stubs/server/accounts.json").exists()
                ? new FileInputStream("stubs/server/accounts.json") : Manage.class.getResourceAsStream("/accounts.json")) {
            Seed seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            for (Employee s : seed.staff) {
                STAFF.put(s.uid, s);
            }
            STORES.addAll(seed.stores);
            AGENCIES.addAll(seed.agencies);
            VISITORS.addAll(seed.visitors);
            PAGES.putAll(seed.pages);
        } catch (IOException e) {
            throw new IllegalStateException("accounts.json not read", e);
        }
        routes.put("/apih5/Visitor", ex -> Backend.json(ex, visitor(Backend.form(ex))));
        routes.put("/apih5/Staff", ex -> Backend.json(ex, staff(Backend.form(ex))));
        routes.put("/apih5/Agency", ex -> Backend.json(ex, agency(Backend.form(ex))));
        routes.put("/apih5/Store", ex -> Backend.json(ex, store(Backend.form(ex))));
        for (final Map.Entry<String, String> page : PAGES.entrySet()) {
            routes.put(page.getKey(), ex -> Backend.send(ex, 200, "text/html; charset=utf-8",
                    page.getValue().getBytes(StandardCharsets.UTF_8)));
        }
    }

    /* ------------------------------ apih5/Visitor ------------------------------ */

    /** The visitors of the user's store, newest first; state "0" waiting, "1" handled, empty for all. */
    static JsonObject visitor(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        List<Visitor> rows = new ArrayList<>();
        for (Visitor v : VISITORS) {
            String state = f.get("state");
            if (v.storeid.equals(a.storeid) && (state == null || state.isEmpty() || state.equals(v.state))) {
                rows.add(v);
            }
        }
        rows.sort((x, y) -> Long.compare(Long.parseLong(y.wtime), Long.parseLong(x.wtime)));
        JsonObject o = Backend.reply(0, "", null);
        o.remove("data");
        o.add("list", GSON.toJsonTree(rows));
        return o;
    }

    /* ------------------------------- apih5/Staff ------------------------------- */

    static JsonObject staff(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String action = String.valueOf(f.get("action"));
        if (action.equals("list")) {
            JsonArray items = new JsonArray();
            for (Backend.Account e : Backend.page(colleagues(a), f)) {
                JsonObject item = GSON.toJsonTree(employee(e)).getAsJsonObject();
                item.addProperty("username", e.username);
                item.addProperty("phone", e.phone);
                item.addProperty("act", e.act);
                Store store = storeOf(employee(e).storeid);
                item.addProperty("storename", store == null ? "" : store.name);
                Backend.Account gw = Backend.account(employee(e).gwid);
                item.addProperty("gwname", gw == null ? "" : gw.username);
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return Backend.reply(0, "", data);
        }
        if (action.equals("consultant")) {
            JsonArray items = new JsonArray();
            for (Backend.Account e : colleagues(a)) {
                if ("销售顾问".equals(e.act) && "1".equals(employee(e).state)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("guwenId", e.uid);
                    item.addProperty("guwenName", e.username);
                    item.addProperty("guwenMendianId", e.storeid);
                    Store store = storeOf(e.storeid);
                    item.addProperty("guwenMendianName", store == null ? "" : store.name);
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("Items", items);
            return Backend.reply(0, "", data);
        }
        Backend.Account e = Backend.account(f.get("staffid"));
        if (e == null || !colleagues(a).contains(e)) {
            return Backend.reply(1, "员工不存在", null);
        }
        Employee s = employee(e);
        switch (action) {
            case "set":
                if (f.get("storeid") != null) {
                    if (storeOf(f.get("storeid")) == null) {
                        return Backend.reply(1, "门店不存在", null);
                    }
                    s.storeid = f.get("storeid");
                }
                if (f.get("gwid") != null) {
                    s.gwid = f.get("gwid");
                }
                if (f.get("coverage") != null) {
                    s.coverage = f.get("coverage");
                }
                return Backend.reply(0, "设置成功", null);
            case "confirm":
                s.state = "1";
                return Backend.reply(0, "已激活", null);
            case "leave":
                s.state = "2";
                return Backend.reply(0, "已设为离职", null);
            case "delete":
                if (!"2".equals(s.state)) {
                    return Backend.reply(1, "只能删除离职员工", null);
                }
                s.state = "3";
                return Backend.reply(0, "已删除", null);
            case "resetpwd":
                e.pwd = "123456";
                return Backend.reply(0, "密码已重置为123456", null);
            default:
                return Backend.reply(1, "不支持的操作", null);
        }
    }

    private static Employee employee(Backend.Account e) {
        Employee s = STAFF.get(e.uid);
        if (s == null) {
            s = new Employee();
            s.uid = e.uid;
            s.state = "1";
            s.storeid = e.storeid;
            s.gwid = "";
            s.coverage = "";
            STAFF.put(e.uid, s);
        }
        return s;
    }

    /** The accounts of the user's dealer that are not deleted. */
    private static List<Backend.Account> colleagues(Backend.Account a) {
        List<Backend.Account> rows = new ArrayList<>();
        for (Backend.Account e : Backend.ACCOUNTS.values()) {
            if (a.agencyid.equals(e.agencyid) && !"3".equals(employee(e).state)) {
                rows.add(e);
            }
        }
        return rows;
    }

    /* ------------------------------- apih5/Agency ------------------------------ */

    /** type "0": the dealers under the user's own dealer; "1": every dealer in the system. */
    static JsonObject agency(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        if ("auth".equals(f.get("action"))) {
            for (Agency g : AGENCIES) {
                if (g.userid.equals(f.get("userid"))) {
                    g.valid = "1";
                    g.state = "1";
                    return Backend.reply(0, "授权成功", null);
                }
            }
            return Backend.reply(1, "经销商不存在", null);
        }
        List<Agency> rows = new ArrayList<>();
        for (Agency g : AGENCIES) {
            if ("1".equals(f.get("type")) || g.parent.equals(a.agencyid)) {
                rows.add(g);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", GSON.toJsonTree(rows));
        return Backend.reply(0, "", data);
    }

    /* ------------------------------- apih5/Store ------------------------------- */

    static JsonObject store(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String action = String.valueOf(f.get("action"));
        if (action.equals("list")) {
            List<Store> rows = new ArrayList<>();
            for (Store s : STORES) {
                if (s.agencyid.equals(a.agencyid)) {
                    rows.add(s);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", GSON.toJsonTree(rows));
            return Backend.reply(0, "", data);
        }
        Store s;
        if (action.equals("add")) {
            s = new Store();
            s.id = "md" + (STORES.size() + 1);
            s.agencyid = a.agencyid;
            s.state = "0";
            STORES.add(s);
        } else {
            s = storeOf(f.get("id"));
            if (s == null || !s.agencyid.equals(a.agencyid)) {
                return Backend.reply(1, "门店不存在", null);
            }
        }
        if (action.equals("disable")) {
            s.state = "1";
            return Backend.reply(0, "已禁用", null);
        }
        if (!action.equals("add") && !action.equals("save")) {
            return Backend.reply(1, "不支持的操作", null);
        }
        s.name = f.get("name");
        s.code = f.get("code");
        s.admin = f.get("admin");
        s.tel = f.get("tel");
        return Backend.reply(0, "保存成功", null);
    }

    private static Store storeOf(String id) {
        for (Store s : STORES) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }
}
