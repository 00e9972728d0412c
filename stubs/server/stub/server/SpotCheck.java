/*
 * Stand-in for the backend's spot checks (点检): apih5/SpotCheck with action agecnytask (the dealer's
 * tasks: paged, by name, by car and task state), agecnyspotpos (the showroom's position),
 * agecnyspotcancel (give a pending task up: it waits for review, state 3), agecnyspotsave (a pending
 * task's result: state 1), agecnyspotdetail (the saved result); app/GetLocalXY (the showroom's
 * "lat,lng", "" before one is published); app/GetVinInfo (a car by VIN). Each dealer (agencyid of the
 * account) has its own tasks and showroom, seeded from stubs/server/spotcheck.json and kept in memory.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SpotCheck {

    static class Task {
        String id, carid, type, taskstate, name, car, arctic, color, pic, begindate, enddate, createddate, memo;
        /** The saved result: the fields the app sent with agecnyspotsave. */
        Map<String, String> result;
    }

    private static class Seed {
        Map<String, String> showrooms;
        Map<String, List<Task>> tasks;
        List<Map<String, String>> cars;
    }

    private static final Gson GSON = new Gson();
    private static final List<String> SAVED = Arrays.asList("pic", "img1", "img2", "img3", "localxy", "address",
            "vin", "result", "memo", "audio");
    private static Seed data;

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/apih5/SpotCheck", ex -> Backend.json(ex, spotCheck(Backend.form(ex))));
        routes.put("/app/GetLocalXY", ex -> Backend.json(ex, showroom(Backend.form(ex))));
        routes.put("/app/GetVinInfo", ex -> Backend.json(ex, vin(Backend.form(ex))));
    }

    private static synchronized Seed data() {
        if (data == null) {
            try (InputStreamReader reader = new InputStreamReader(new FileInputStream("stubs/server/spotcheck.json"), StandardCharsets.UTF_8)) {
                data = GSON.fromJson(reader, Seed.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }

    private static List<Task> tasks(String agencyid) {
        return data().tasks.computeIfAbsent(agencyid, k -> new ArrayList<>());
    }

    static synchronized JsonObject spotCheck(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String action = String.valueOf(f.get("action"));
        switch (action) {
            case "agecnytask":
                return list(a, f);
            case "agecnyspotpos":
                String xy = f.get("localxy");
                if (xy == null || !xy.matches("-?\\d+(\\.\\d+)?,-?\\d+(\\.\\d+)?")) {
                    return Backend.reply(1, "未获取到定位，请稍后再试", null);
                }
                data().showrooms.put(a.agencyid, xy);
                return Backend.reply(0, "提交成功", null);
            default:
                break;
        }
        Task t = null;
        for (Task each : tasks(a.agencyid)) {
            if (each.id.equals(f.get("taskid")) && each.carid.equals(f.get("carid"))) {
                t = each;
            }
        }
        if (t == null) {
            return Backend.reply(1, "任务不存在", null);
        }
        switch (action) {
            case "agecnyspotcancel":
                if (!"0".equals(t.taskstate)) {
                    return Backend.reply(1, "该任务不能放弃点检", null);
                }
                t.taskstate = "3";
                t.memo = f.get("memo");
                return Backend.reply(0, "已提交，等待审核", null);
            case "agecnyspotsave":
                if (!"0".equals(t.taskstate)) {
                    return Backend.reply(1, "该任务不能点检", null);
                }
                t.result = new LinkedHashMap<>();
                for (String key : SAVED) {
                    if (f.get(key) != null) {
                        t.result.put(key, f.get(key));
                    }
                }
                t.taskstate = "1";
                return Backend.reply(0, "提交成功", null);
            case "agecnyspotdetail":
                if (t.result == null) {
                    return Backend.reply(1, "该任务还没有点检", null);
                }
                Map<String, String> detail = new LinkedHashMap<>(t.result);
                Map<String, String> car = car(t.result.get("vin"));
                if (car != null) {
                    detail.putAll(car);
                }
                return Backend.reply(0, "", GSON.toJsonTree(detail));
            default:
                return Backend.reply(1, "不支持的操作", null);
        }
    }

    /** The dealer's tasks whose name holds "name", of the cars and states listed (comma lists; empty: all). */
    private static JsonObject list(Backend.Account a, Map<String, String> f) {
        String name = f.get("name") == null ? "" : f.get("name");
        List<String> cars = split(f.get("car"));
        List<String> states = split(f.get("taskstate"));
        List<Task> rows = new ArrayList<>();
        for (Task t : tasks(a.agencyid)) {
            if (t.name.contains(name) && (cars.isEmpty() || cars.contains(t.car))
                    && (states.isEmpty() || states.contains(t.taskstate))) {
                rows.add(t);
            }
        }
        JsonObject page = new JsonObject();
        page.add("items", GSON.toJsonTree(Backend.page(rows, f)));
        return Backend.reply(0, "", page);
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? new ArrayList<String>() : Arrays.asList(list.split(","));
    }

    static synchronized JsonObject showroom(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String xy = data().showrooms.get(a.agencyid);
        JsonObject reply = Backend.reply(0, "", null);
        reply.addProperty("data", xy == null ? "" : xy);
        return reply;
    }

    static synchronized JsonObject vin(Map<String, String> f) {
        if (Backend.account(f.get("uid")) == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        Map<String, String> car = car(f.get("vin"));
        return car == null ? Backend.reply(1, "未查询到该车辆信息", null) : Backend.reply(0, "", GSON.toJsonTree(car));
    }

    private static Map<String, String> car(String vin) {
        for (Map<String, String> car : data().cars) {
            if (car.get("VIN").equalsIgnoreCase(String.valueOf(vin).trim())) {
                return car;
            }
        }
        return null;
    }
}
