/*
 * Stand-in for the backend's sales-script templates and the H5 customer page of the mass-SMS
 * assistant: app/GetWordList (type 1 = the user's own, type 0 = system presets), app/GetWordDetail,
 * app/DeleteWord, app/SaveWord (param = JSON {title, content[, id]}: with an id it edits, without
 * it adds), and saleAppWeb/customers (the user's customers, which the H5 page's sendMessageList
 * section lists). Seeded from stubs/server/words.json; each user's templates are kept in memory.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Words {

    static class Word {
        String id, title, content;
    }

    static class Customer {
        String name, phone;
    }

    private static class Seed {
        List<Word> system;
        Map<String, List<Word>> mine;
        Map<String, List<Customer>> customers;
    }

    private static final Gson GSON = new Gson();
    private static Seed data;
    private static int lastId;

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/app/GetWordList", ex -> Backend.json(ex, list(Backend.form(ex))));
        routes.put("/app/GetWordDetail", ex -> Backend.json(ex, detail(Backend.form(ex))));
        routes.put("/app/DeleteWord", ex -> Backend.json(ex, delete(Backend.form(ex))));
        routes.put("/app/SaveWord", ex -> Backend.json(ex, save(Backend.form(ex))));
        routes.put("/saleAppWeb/customers", ex -> Backend.json(ex, customers(Privacy.query(ex).get("uid"))));
    }

    private static synchronized Seed data() {
        if (data == null) {
            File file = new File("stubs/server/words.json");
            try (InputStream in = file.exists() ? new FileInputStream(file) : Words.class.getResourceAsStream("/words.json");
                 InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data = GSON.fromJson(reader, Seed.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            for (List<Word> words : data.mine.values()) {
                for (Word w : words) {
                    w.id = String.valueOf(++lastId);
                }
            }
            for (Word w : data.system) {
                w.id = String.valueOf(++lastId);
            }
        }
        return data;
    }

    /** The user's own templates, or null for an unknown user. */
    private static List<Word> mine(String uid) {
        if (Backend.account(uid) == null) {
            return null;
        }
        return data().mine.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private static Word find(List<Word> words, String id) {
        for (Word w : words) {
            if (w.id.equals(id)) {
                return w;
            }
        }
        return null;
    }

    static synchronized JsonObject list(Map<String, String> f) {
        List<Word> mine = mine(f.get("uid"));
        if (mine == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        return Backend.reply(0, "", GSON.toJsonTree("0".equals(f.get("type")) ? data().system : mine));
    }

    static synchronized JsonObject detail(Map<String, String> f) {
        List<Word> mine = mine(f.get("uid"));
        if (mine == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        Word w = find(mine, f.get("id"));
        if (w == null) {
            w = find(data().system, f.get("id"));
        }
        if (w == null) {
            return Backend.reply(1, "模板不存在", null);
        }
        List<Word> one = new ArrayList<>();
        one.add(w);
        return Backend.reply(0, "", GSON.toJsonTree(one));
    }

    static synchronized JsonObject delete(Map<String, String> f) {
        List<Word> mine = mine(f.get("uid"));
        if (mine == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        Word w = find(mine, f.get("id"));
        if (w == null) {
            return Backend.reply(1, "模板不存在", null);
        }
        mine.remove(w);
        return Backend.reply(0, "删除成功", null);
    }

    static synchronized JsonObject save(Map<String, String> f) {
        List<Word> mine = mine(f.get("uid"));
        if (mine == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        Word in;
        try {
            in = GSON.fromJson(f.get("param"), Word.class);
        } catch (JsonParseException e) {
            in = null;
        }
        if (in == null || in.title == null || in.title.isEmpty() || in.content == null || in.content.isEmpty()) {
            return Backend.reply(1, "模板标题和内容不能为空", null);
        }
        if (in.id == null) {
            in.id = String.valueOf(++lastId);
            mine.add(in);
            return Backend.reply(0, "添加成功", null);
        }
        Word w = find(mine, in.id);
        if (w == null) {
            return Backend.reply(1, "模板不存在", null);
        }
        w.title = in.title;
        w.content = in.content;
        return Backend.reply(0, "修改成功", null);
    }

    /** The user's customers ({name, phone}), for the H5 page that picks them. */
    static synchronized JsonObject customers(String uid) {
        if (Backend.account(uid) == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        List<Customer> list = data().customers.get(uid);
        return Backend.reply(0, "", GSON.toJsonTree(list == null ? new ArrayList<Customer>() : list));
    }
}
