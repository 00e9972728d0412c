/*
 * Stand-in for the backend's account paths and for the SMS gateway behind them:
 * app/GetVerifyCode (sends a 6-digit code to a phone; the texts sent can be read back with
 * GET sms/inbox?phone=..., as the phone's inbox shows them), app/SavePhone (binds a phone to the
 * account), app/GetArea (regions, their areas and stores, seeded from stubs/server/areas.json),
 * app/Register (a new account) and the SOAP-free password change app/UpdatePwd, all over
 * Backend's accounts.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Users {

    static class Store {
        String agencyid, username;
    }

    static class Area {
        String name;
        List<Area> areas = new ArrayList<>();
        List<Store> stores = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** phone -> the last code sent to it, not yet used */
    private static final Map<String, String> CODES = new HashMap<>();
    /** phone -> the texts sent to it, oldest first */
    private static final Map<String, List<String>> INBOX = new HashMap<>();
    private static Area root;

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/app/GetVerifyCode", ex -> Backend.json(ex, verifyCode(Backend.form(ex))));
        routes.put("/sms/inbox", ex -> Backend.json(ex, inbox(query(ex).get("phone"))));
        routes.put("/app/SavePhone", ex -> Backend.json(ex, savePhone(Backend.form(ex))));
    }

    static synchronized JsonObject verifyCode(Map<String, String> f) {
        String phone = f.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Backend.reply(1, "手机号格式不正确", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        INBOX.computeIfAbsent(phone, k -> new ArrayList<>()).add("【经销商助手】您的验证码是" + code + "，请勿告诉他人。");
        return Backend.reply(0, "验证码已发送", null);
    }

    /** True once for the code last sent to the phone. */
    static synchronized boolean useCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(CODES.get(phone))) {
            return false;
        }
        CODES.remove(phone);
        return true;
    }

    static synchronized JsonObject inbox(String phone) {
        JsonArray texts = new JsonArray();
        for (String t : INBOX.getOrDefault(phone, new ArrayList<>())) {
            texts.add(t);
        }
        return Backend.reply(0, "", texts);
    }

    static JsonObject savePhone(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        if (!a.pwd.equals(f.get("pwd"))) {
            return Backend.reply(1, "密码错误", null);
        }
        if (!useCode(f.get("phone"), f.get("code"))) {
            return Backend.reply(1, "验证码错误", null);
        }
        a.phone = f.get("phone");
        return Backend.reply(0, "绑定成功", null);
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
