/*
 * Stand-in for the company backend's used-car replacement paths (part of the Backend stand-in):
 * apih5/SecondCar (action list: the dealer's applications, by state and key, paged; add, save,
 * read, submit) and apih5/CarOld (action agency | brand | arctic: the old car's company, brand and
 * model lists). Each dealer's applications are kept in memory; the pickers and one submitted
 * application are seeded from stubs/server/secondcar.json.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SecondCar {

    /** An option of the CarOld lists; a company holds brands, a brand holds models. */
    static class Option {
        String code, name;
        List<Option> brands, models;
    }

    /** One application: the form's fields as sent, its attachments and its state (0 saved, 1 submitted). */
    static class Application {
        String id, applyno;
        int state;
        Map<String, String> fields = new LinkedHashMap<>();
        JsonArray pic = new JsonArray();
    }

    private static class Seed {
        List<Option> companies;
        Map<String, List<Map<String, Object>>> applications;
    }

    /** The form fields that add and save take. */
    private static final String[] FIELDS = {"name", "agencyid", "phone", "cardname", "cardno", "customertype",
            "vin", "engineno", "nature", "licensedate", "brandname", "brandcode", "carname", "car", "arcticname",
            "arctic", "arcticbz", "ownerdate", "factorydate", "invoicedate", "mileage", "selltype",
            "carprocureprice", "carsellprice", "onlinecar", "memo", "billstate"};
    private static final String[] DATES = {"licensedate", "ownerdate", "factorydate", "invoicedate"};

    private static List<Option> companies;
    /** dealer (the account's agencyid) -> its applications, oldest first */
    private static final Map<String, List<Application>> APPLICATIONS = new HashMap<>();
    private static int lastId;

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/apih5/SecondCar", ex -> Backend.json(ex, secondCar(Backend.form(ex))));
        routes.put("/apih5/CarOld", ex -> Backend.json(ex, carOld(Backend.form(ex))));
    }

    private static synchronized void load() {
        if (companies != null) {
            return;
        }
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream("stubs/server/secondcar.json"), StandardCharsets.UTF_8)) {
            Seed seed = Backend.GSON.fromJson(reader, Seed.class);
            companies = seed.companies;
            for (Map.Entry<String, List<Map<String, Object>>> dealer : seed.applications.entrySet()) {
                for (Map<String, Object> row : dealer.getValue()) {
                    Application a = create(dealer.getKey());
                    for (String k : FIELDS) {
                        a.fields.put(k, row.containsKey(k) ? String.valueOf(row.get(k)) : "");
                    }
                    a.state = ((Number) row.get("state")).intValue();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Application create(String dealer) {
        Application a = new Application();
        a.id = String.valueOf(++lastId);
        a.applyno = String.format("ZH%06d", lastId);
        APPLICATIONS.computeIfAbsent(dealer, k -> new ArrayList<>()).add(a);
        return a;
    }

    private static Application find(List<Application> list, String id) {
        for (Application a : list) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    static synchronized JsonObject secondCar(Map<String, String> f) {
        load();
        Backend.Account user = Backend.account(f.get("uid"));
        if (user == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        List<Application> mine = APPLICATIONS.computeIfAbsent(user.agencyid, k -> new ArrayList<>());
        String action = String.valueOf(f.get("action"));
        if ("list".equals(action)) {
            return list(mine, f);
        }
        if ("add".equals(action)) {
            Application a = create(user.agencyid);
            String error = fill(a, f);
            if (error != null) {
                mine.remove(a);
                return Backend.reply(1, error, null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", a.id);
            data.addProperty("applyno", a.applyno);
            return Backend.reply(0, "保存成功", data);
        }
        Application a = find(mine, f.get("id"));
        if (a == null) {
            return Backend.reply(1, "申请单不存在", null);
        }
        if ("read".equals(action)) {
            return Backend.reply(0, "", read(a));
        }
        if (!"save".equals(action) && !"submit".equals(action)) {
            return Backend.reply(1, "不支持的操作", null);
        }
        if (a.state != 0) {
            return Backend.reply(1, "申请单已提交，不能修改", null);
        }
        if ("save".equals(action)) {
            String error = fill(a, f);
            return error != null ? Backend.reply(1, error, null) : Backend.reply(0, "保存成功", null);
        }
        a.state = 1;
        return Backend.reply(0, "提交成功", null);
    }

    /** Takes the form's fields and attachments; answers the error, or null. */
    private static String fill(Application a, Map<String, String> f) {
        JsonArray pic = new JsonArray();
        if (f.get("pic") != null) {
            try {
                pic = new JsonParser().parse(f.get("pic")).getAsJsonArray();
            } catch (JsonSyntaxException | IllegalStateException e) {
                return "附件格式错误";
            }
        }
        for (String k : FIELDS) {
            a.fields.put(k, f.get(k) == null ? "" : f.get(k));
        }
        a.pic = pic;
        return null;
    }

    /** Newest first; state -1 is every state; key is a part of the name, phone, VIN or number. */
    private static JsonObject list(List<Application> mine, Map<String, String> f) {
        String state = f.get("state") == null ? "-1" : f.get("state");
        String key = f.get("key") == null ? "" : f.get("key").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            Application a = mine.get(i);
            if (!"-1".equals(state) && !state.equals(String.valueOf(a.state))) {
                continue;
            }
            String name = a.fields.get("name"), phone = a.fields.get("phone"), vin = a.fields.get("vin");
            if (!key.isEmpty() && !(name.contains(key) || phone.contains(key) || vin.contains(key) || a.applyno.contains(key))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", a.id);
            item.addProperty("applyno", a.applyno);
            item.addProperty("name", name);
            item.addProperty("phone", phone);
            item.addProperty("vin", vin);
            item.addProperty("state", a.state);
            rows.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", Backend.GSON.toJsonTree(Backend.page(rows, f)));
        return Backend.reply(0, "", data);
    }

    /** The fields as stored; dates as the server's date-times ("0001-01-01T00:00:00" when none), onlinecar a number. */
    private static JsonObject read(Application a) {
        JsonObject data = new JsonObject();
        data.addProperty("id", a.id);
        data.addProperty("applyno", a.applyno);
        data.addProperty("state", a.state);
        for (Map.Entry<String, String> e : a.fields.entrySet()) {
            data.addProperty(e.getKey(), e.getValue());
        }
        for (String k : DATES) {
            data.addProperty(k, dateTime(a.fields.get(k)));
        }
        data.addProperty("onlinecar", "1".equals(a.fields.get("onlinecar")) ? 1 : 0);
        data.add("pic", a.pic);
        return data;
    }

    private static String dateTime(String text) {
        try {
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("y-M-d")) + "T00:00:00";
        } catch (DateTimeParseException e) {
            return "0001-01-01T00:00:00";
        }
    }

    /** agency: the companies; brand: the brands of company agencyid; arctic: the models of its brand "brand". */
    static synchronized JsonObject carOld(Map<String, String> f) {
        load();
        if (Backend.account(f.get("uid")) == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String action = String.valueOf(f.get("action"));
        List<Option> options;
        if ("agency".equals(action)) {
            options = companies;
        } else if ("brand".equals(action) || "arctic".equals(action)) {
            Option company = option(companies, f.get("agencyid"));
            options = company == null ? new ArrayList<>() : company.brands;
            if ("arctic".equals(action)) {
                Option brand = option(options, f.get("brand"));
                options = brand == null ? new ArrayList<>() : brand.models;
            }
        } else {
            return Backend.reply(1, "不支持的操作", null);
        }
        JsonArray data = new JsonArray();
        for (Option o : options) {
            JsonObject item = new JsonObject();
            item.addProperty("code", o.code);
            item.addProperty("name", o.name);
            data.add(item);
        }
        return Backend.reply(0, "", data);
    }

    private static Option option(List<Option> options, String code) {
        for (Option o : options) {
            if (o.code.equals(code)) {
                return o;
            }
        }
        return null;
    }
}
