/*
 * Stand-in for the company backend the app calls (URL.URL / URL.H5_URL, "http://203.0.113.10:8090/"):
 * a small HTTP server on 127.0.0.1 with in-memory data seeded from stubs/server/accounts.json.
 * Paths: apih5/Score (action=detail), WebServices/UploadFile.ashx (multipart upload), and GET of
 * the uploaded files. Replies are {"code":0,"msg":"...","data":...}; code 0 means success.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an in-process HTTP server on a random loopback port that answers the app's backend calls
 * from in-memory data. The static block fills ROUTES before start() can run; start() then loads
 * the seed JSON into ACCOUNTS, release and FILES, opens the server and writes its base URL into
 * system properties. dispatch looks each request path up in ROUTES, and otherwise serves a GET
 * from FILES or answers 404. Handlers read fields with form or multipart, build a code/msg/data
 * object with reply, and write it out with json and send. page cuts 1-based pages from lists for
 * score and for the insurance and staff lists.
 */
public class Backend {

    /** One staff account as stored in accounts.json. */
    public static class Account {
        public String uid, loginname, pwd, username, agencyname, agencyid, storeid, ndealerid;
        public String phone, act, email, employ_id, photo, appmodel, isshowroom, subid, poolkey;
        public int score;
        public List<ScoreEntry> history = new ArrayList<>();
        Staff.Card card;
        public List<Notice> notices = new ArrayList<>();
    }

    /** A notice or reminder sent to the user (app/GetNoticeRemind counts the unread ones). */
    public static class Notice {
        public String title;
        public boolean read;
    }

    public static class ScoreEntry {
        public String content;
        public String createddate; // yyyy-MM-dd HH:mm:ss
        public int score;
    }

    /** The app version published for download (app/GetAppVersion). */
    static class Release {
        String version, content, filepath;
        int isimport;
    }

    private static class Seed {
        List<Account> accounts;
        Release release;
    }

    /** A path's handler. */
    interface Route {
        void serve(HttpExchange ex) throws IOException;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    /** uid -> account */
    static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    static Release release;
    /** "folder/name" -> uploaded bytes */
    static final Map<String, byte[]> FILES = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());

    static {
        ROUTES.put("/apih5/Score", ex -> json(ex, score(form(ex))));
        ROUTES.put("/WebServices/UploadFile.ashx", Backend::upload);
        Manage.register(ROUTES);
        Words.register(ROUTES);
        Pages.register(ROUTES);
        Users.register(ROUTES);
        Staff.register(ROUTES);
        Scrm.register(ROUTES);
        Privacy.register(ROUTES);
        SpotCheck.register(ROUTES);
        SecondCar.register(ROUTES);
        Insurance.register(ROUTES);

        Login.register(ROUTES);
    }

    /**
     * Starts the server once per JVM and points the app at it (system properties yqbt.url and
     * yqbt.h5url). The URL is kept in the system property yqbt.stub.url, so a copy of this class
     * in another class loader reuses the running server.
     */
    public static synchronized String start() {
        String url = System.getProperty("yqbt.stub.url");
        if (url == null) {
            try {
                loadAccounts();
                final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                server.createContext("/", Backend::dispatch);
                // The dispatcher thread takes the daemon flag of the thread that starts it,
                // so the server never keeps the JVM alive.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("stand-in backend did not start", e);
            }
            System.setProperty("yqbt.stub.url", url);
        }
        System.setProperty("yqbt.url", url);
        System.setProperty("yqbt.h5url", url);
        System.setProperty("yqbt.scrmurl", url);
        System.setProperty("yqbt.payurl", url);
        System.setProperty("yqbt.aliyunurl", url + "aliyun/");
        return url;
    }

    static Account account(String uid) {
        return uid == null ? null : ACCOUNTS.get(uid);
    }

    private static void loadAccounts() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream("stubs/server/accounts.json"), StandardCharsets.UTF_8)) {
            Seed seed = GSON.fromJson(reader, Seed.class);
            for (Account a : seed.accounts) {
                ACCOUNTS.put(a.uid, a);
            }
            release = seed.release;
            if (release != null) {
                FILES.put(release.filepath, Login.apk(release));
            }
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = ROUTES.get(path);
            if (route != null) {
                route.serve(ex);
                return;
            }
            byte[] stored = "GET".equals(ex.getRequestMethod()) ? FILES.get(path.substring(1)) : null;
            if (stored == null) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type != null ? type : "application/octet-stream", stored);
        } finally {
            ex.close();
        }
    }

    /* ------------------------------ apih5/Score ------------------------------ */

    static JsonObject score(Map<String, String> f) {
        Account a = account(f.get("uid"));
        if (a == null) {
            return reply(1, "用户不存在", null);
        }
        if (!"detail".equals(f.get("action"))) {
            return reply(1, "不支持的操作", null);
        }
        List<ScoreEntry> rows = new ArrayList<>(a.history);
        // newest first; the date text sorts as it reads
        rows.sort((x, y) -> y.createddate.compareTo(x.createddate));
        JsonObject list = new JsonObject();
        list.add("items", GSON.toJsonTree(page(rows, f)));
        JsonObject data = new JsonObject();
        data.addProperty("name", a.username);
        data.addProperty("score", a.score);
        data.add("list", list);
        return reply(0, "", data);
    }

    /** The 1-based page "pageindex" of "pagesize" rows (all rows without paging fields). */
    static <T> List<T> page(List<T> rows, Map<String, String> f) {
        if (f.get("pageindex") == null || f.get("pagesize") == null) {
            return rows;
        }
        int size = Integer.parseInt(f.get("pagesize"));
        int from = (Integer.parseInt(f.get("pageindex")) - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    /* ----------------------- WebServices/UploadFile.ashx ----------------------- */

    /** Stores the part "file" under "folder" (default upload/) and answers the stored name as plain text. */
    private static void upload(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> fileBytes = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        multipart(ex, fields, fileBytes, fileNames);
        byte[] bytes = fileBytes.get("file");
        if (bytes == null) {
            send(ex, 400, "text/plain; charset=utf-8", "no file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String original = fileNames.get("file");
        original = original.substring(Math.max(original.lastIndexOf('/'), original.lastIndexOf('\\')) + 1);
        String name = original;
        if ("true".equals(fields.get("rename"))) {
            int dot = original.lastIndexOf('.');
            name = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? original.substring(dot) : "");
        }
        String folder = fields.get("folder") == null ? "upload/" : fields.get("folder");
        while (folder.startsWith("/")) {
            folder = folder.substring(1);
        }
        if (!folder.isEmpty() && !folder.endsWith("/")) {
            folder = folder + "/";
        }
        FILES.put(folder + name, bytes);
        System.out.println("  server stored " + folder + name + " (" + bytes.length + " bytes, begins "
                + new String(bytes, 0, Math.min(12, bytes.length), StandardCharsets.ISO_8859_1).replaceAll("[^ -~]", ".") + ")");
        send(ex, 200, "text/plain; charset=utf-8", name.getBytes(StandardCharsets.UTF_8));
    }

    private static final Pattern DISPOSITION = Pattern.compile("(?i)\\b(name|filename)=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: text parts into fields, parts with a filename into files. */
    static void multipart(HttpExchange ex, Map<String, String> fields, Map<String, byte[]> files,
                          Map<String, String> fileNames) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type == null ? "" : type);
        if (!m.find()) {
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // the first delimiter has no CRLF in front of it
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        if (pos < 0) {
            return;
        }
        pos += delimiter.length - 2;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int start = pos + 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            int contentStart = indexOf(body, headEnd, start);
            if (next < 0 || contentStart < 0) {
                return;
            }
            String name = null, fileName = null;
            for (String line : new String(body, start, contentStart - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    Matcher p = DISPOSITION.matcher(line);
                    while (p.find()) {
                        if (p.group(1).equalsIgnoreCase("name")) {
                            name = p.group(2);
                        } else {
                            fileName = p.group(2);
                        }
                    }
                }
            }
            byte[] content = Arrays.copyOfRange(body, contentStart + headEnd.length, next);
            if (name != null && fileName != null) {
                files.put(name, content);
                fileNames.put(name, fileName);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + delimiter.length;
        }
    }

    /* --------------------------------- common --------------------------------- */

    /** The url-encoded form fields of a POST body. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            f.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return f;
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    static void json(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
