/*
 * Stand-in backend (see Backend): the sign-in, the app's version check with the download of the
 * published APK, and the unread notice count (each account's "notices"). The release offered is stubs/server/accounts.json's
 * "release" (version, isimport, content, filepath); its file is served back at filepath.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Login {

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/app/login", ex -> Backend.json(ex, login(Backend.form(ex))));
        routes.put("/app/GetAppVersion", ex -> Backend.json(ex, appVersion(Backend.form(ex))));
        routes.put("/app/GetNoticeRemind", ex -> Backend.json(ex, unread(Backend.form(ex))));
    }

    /** Checks company code, account and password against the accounts held. */
    static JsonObject login(Map<String, String> f) {
        for (Backend.Account a : Backend.ACCOUNTS.values()) {
            if (f.get("loginname") != null && f.get("loginname").equals(a.loginname) && f.get("agencyid").equals(a.agencyid)) {
                if (!a.pwd.equals(f.get("pwd"))) {
                    return Backend.reply(1, "密码错误", null);
                }
                JsonObject data = new JsonObject();
                for (String key : new String[]{"uid", "act", "agencyid", "agencyname", "appmodel", "isshowroom", "phone",
                        "photo", "poolkey", "storeid", "subid", "username", "ndealerid", "email", "employ_id"}) {
                    data.add(key, Backend.GSON.toJsonTree(a).getAsJsonObject().get(key));
                }
                return Backend.reply(0, "", data);
            }
        }
        return Backend.reply(1, "账号不存在", null);
    }

    static JsonObject unread(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        return Backend.reply(0, "", new JsonPrimitive(a.notices.stream().filter(n -> !n.read).count()));
    }

    static JsonObject appVersion(Map<String, String> f) {
        Backend.Release r = Backend.release;
        if (r == null) {
            return Backend.reply(1, "暂无版本信息", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("version", r.version);
        data.addProperty("isimport", r.isimport);
        data.addProperty("content", r.content);
        data.addProperty("filepath", r.filepath);
        return Backend.reply(0, "", data);
    }

    /** The published package: an archive holding the release's version and notes. */
    static byte[] apk(Backend.Release r) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write((r.version + "\n" + r.content).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }
}
