/*
 * Stand-in for the company backend's car-insurance paths (part of the Backend stand-in):
 * apih5/Insurance (action list, check, add, save, read, cancle -- the protocol's spelling --, submit) keeping each
 * dealer's applications with their states (0 新建, 1 提交, 2 退回, 3 通过, 4 拒绝), and app/GetXVinInfo answering a
 * car's sale record. Both are seeded from stubs/server/insurance.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps car-insurance applications in memory, filtered by the user's dealer, and serves them
 * through one form-driven action switch, plus a VIN lookup of sale records. register loads sales
 * and applications from the seed file. store gives every application the next id and an applyno
 * built from today's date and that id, and defaults state to 0 and valid to 1. insurance checks
 * the user, then runs list, check or add, or finds an application of the user's own dealer for
 * read, save, submit or cancle. save and submit need state 0, 2 or 4; cancle needs 1 and sets 2.
 * detail turns the NUMBERS fields into integers, using 0 for empty or missing ones.
 */
public class Insurance {
    /** Detail fields that the app reads as numbers. */
    private static final List<String> NUMBERS = Arrays.asList("type", "isbrand", "iscardamage", "iscarperson",
            "isstolen", "isexcess", "isthree", "state", "valid");
    private static final List<String> EDITABLE = Arrays.asList("0", "2", "4");

    private static class Seed {
        List<Map<String, String>> sales;
        List<Map<String, String>> applications;
    }

    /** VIN -> sale record */
    static final Map<String, Map<String, String>> SALES = new HashMap<>();
    /** id -> application, in the order they were made */
    public static final Map<String, Map<String, String>> APPLICATIONS = new LinkedHashMap<>();
    private static int lastId;

    static void register(Map<String, Backend.Route> routes) {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/insurance.json"), StandardCharsets.UTF_8)) {
            Seed seed = Backend.GSON.fromJson(in, new TypeToken<Seed>() { }.getType());
            for (Map<String, String> s : seed.sales) {
                SALES.put(s.get("VIN"), s);
            }
            for (Map<String, String> a : seed.applications) {
                store(a);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/server/insurance.json", e);
        }
        routes.put("/apih5/Insurance", ex -> Backend.json(ex, insurance(Backend.form(ex))));
        routes.put("/app/GetXVinInfo", ex -> Backend.json(ex, vinInfo(Backend.form(ex))));
    }

    private static synchronized Map<String, String> store(Map<String, String> a) {
        String id = String.valueOf(++lastId);
        a.put("id", id);
        a.put("applyno", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", lastId));
        a.putIfAbsent("state", "0");
        a.putIfAbsent("valid", "1");
        APPLICATIONS.put(id, a);
        return a;
    }

    static JsonObject vinInfo(Map<String, String> f) {
        if (Backend.account(f.get("uid")) == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        Map<String, String> sale = SALES.get(f.get("vin"));
        return Backend.reply(0, "", sale == null ? null : Backend.GSON.toJsonTree(sale));
    }

    static synchronized JsonObject insurance(Map<String, String> f) {
        Backend.Account user = Backend.account(f.get("uid"));
        if (user == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String action = String.valueOf(f.get("action"));
        if ("list".equals(action)) {
            return list(user, f);
        }
        if ("check".equals(action)) {
            return check(f);
        }
        if ("add".equals(action)) {
            Map<String, String> a = fields(f);
            a.put("agencyid", user.agencyid); // the dealer's own application
            a.put("createduser", user.uid);
            a.put("createdusername", user.username);
            a.put("createddate", now());
            store(a);
            JsonObject data = new JsonObject();
            data.addProperty("id", a.get("id"));
            data.addProperty("applyno", a.get("applyno"));
            return Backend.reply(0, "", data);
        }
        Map<String, String> a = APPLICATIONS.get(f.get("id"));
        if (a == null || !a.get("agencyid").equals(user.agencyid)) {
            return Backend.reply(1, "申请不存在", null);
        }
        String state = a.get("state");
        switch (action) {
            case "read":
                return Backend.reply(0, "", detail(a));
            case "save":
                if (!EDITABLE.contains(state)) {
                    return Backend.reply(1, "已提交的申请不能修改", null);
                }
                Map<String, String> changed = fields(f);
                changed.remove("applyno"); // the number stays the one given at add
                a.putAll(changed);
                a.put("updateuser", user.uid);
                a.put("updateusername", user.username);
                a.put("updatedate", now());
                return Backend.reply(0, "保存成功", null);
            case "submit":
                if (!EDITABLE.contains(state)) {
                    return Backend.reply(1, "该申请不能提交", null);
                }
                a.put("state", "1");
                a.put("submituser", user.uid);
                a.put("submitusername", user.username);
                a.put("submitdate", now());
                return Backend.reply(0, "提交成功", null);
            case "cancle":
                if (!"1".equals(state)) {
                    return Backend.reply(1, "只有已提交的申请可以撤回", null);
                }
                a.put("state", "2");
                a.put("rollback", now());
                return Backend.reply(0, "撤回成功", null);
            default:
                return Backend.reply(1, "不支持的操作", null);
        }
    }

    /** The dealer's applications of one type, newest first, by state list ("-1" or none: all) and key. */
    private static JsonObject list(Backend.Account user, Map<String, String> f) {
        String states = f.get("state");
        List<String> wanted = states == null || states.isEmpty() || "-1".equals(states) ? null : Arrays.asList(states.split(","));
        String key = f.get("key") == null ? "" : f.get("key");
        List<JsonObject> rows = new ArrayList<>();
        for (Map<String, String> a : APPLICATIONS.values()) {
            if (a.get("agencyid").equals(user.agencyid) && a.get("type").equals(f.get("type"))
                    && (wanted == null || wanted.contains(a.get("state")))
                    && (key.isEmpty() || (a.get("applyno") + a.get("name") + a.get("vin") + a.get("phone")).contains(key))) {
                JsonObject row = new JsonObject();
                for (String k : new String[] {"id", "applyno", "name", "phone", "vin"}) {
                    row.addProperty(k, a.get(k));
                }
                row.addProperty("state", Integer.parseInt(a.get("state")));
                rows.add(0, row);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject row : Backend.page(rows, f)) {
            items.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return Backend.reply(0, "", data);
    }

    /** A car may have one live application of a type (a refused one does not count); amount: the maker's support. */
    private static JsonObject check(Map<String, String> f) {
        int flag = 1;
        for (Map<String, String> a : APPLICATIONS.values()) {
            if (a.get("vin").equals(f.get("vin")) && a.get("type").equals(f.get("type")) && !"4".equals(a.get("state"))) {
                flag = 0;
            }
        }
        Map<String, String> sale = SALES.get(f.get("vin"));
        JsonObject data = new JsonObject();
        data.addProperty("flag", flag);
        data.addProperty("amount", sale == null ? "0" : sale.get("amount"));
        return Backend.reply(0, "", data);
    }

    private static Map<String, String> fields(Map<String, String> f) {
        Map<String, String> a = new HashMap<>(f);
        a.remove("uid");
        a.remove("action");
        a.remove("id");
        a.remove("state");
        return a;
    }

    private static JsonObject detail(Map<String, String> a) {
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : a.entrySet()) {
            if (NUMBERS.contains(e.getKey())) {
                data.addProperty(e.getKey(), e.getValue().isEmpty() ? 0 : Integer.parseInt(e.getValue()));
            } else {
                data.addProperty(e.getKey(), e.getValue());
            }
        }
        for (String n : NUMBERS) {
            if (!data.has(n)) {
                data.addProperty(n, 0);
            }
        }
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
