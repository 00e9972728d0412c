/*
 * Stand-in for the backend's account paths and for the SMS gateway behind them:
 * app/GetVerifyCode (sends a 6-digit code to a phone; the texts sent can be read back with
 * GET sms/inbox?phone=..., as the phone's inbox shows them), app/SavePhone (binds a phone to the
 * account), app/GetArea (regions, their areas and stores, seeded from stubs/server/areas.json),
 * app/Register (a new account), and the SOAP method UpdatePwd (through Scrm), all over Backend's
 * accounts.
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
        routes.put("/sms/inbox", ex -> Backend.json(ex, inbox(Privacy.query(ex).get("phone"))));
        routes.put("/app/SavePhone", ex -> Backend.json(ex, savePhone(Backend.form(ex))));
        routes.put("/app/GetArea", ex -> Backend.json(ex, area(Backend.form(ex).get("area"))));
        routes.put("/app/Register", ex -> Backend.json(ex, signUp(Backend.form(ex))));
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
        if (a.pwd == null || !a.pwd.equals(f.get("pwd"))) {
            return Backend.reply(1, "密码错误", null);
        }
        if (!useCode(f.get("phone"), f.get("code"))) {
            return Backend.reply(1, "验证码错误", null);
        }
        a.phone = f.get("phone");
        return Backend.reply(0, "绑定成功", null);
    }

    /**
     * The picker data of the registration screens: for no area the regions; for a region its
     * areas and all their stores; for an area its stores.
     */
    static synchronized JsonObject area(String name) throws IOException {
        if (root == null) {
            File file = new File("stubs/server/areas.json");
            InputStream in = file.exists() ? new FileInputStream(file) : Users.class.getResourceAsStream("/areas.json");
            try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                root = GSON.fromJson(reader, Area.class);
            }
        }
        Area found = name == null || name.isEmpty() ? root : find(root, name);
        if (found == null) {
            return Backend.reply(1, "没有该区域", null);
        }
        JsonArray children = new JsonArray();
        for (Area child : found.areas) {
            children.add(child.name);
        }
        JsonArray stores = new JsonArray();
        addStores(found, stores);
        JsonObject data = new JsonObject();
        data.addProperty("action", "area");
        data.addProperty("areaClick", name);
        data.add("proNameClickList", children);
        data.add("agencyClickList", found == root ? new JsonArray() : stores);
        return Backend.reply(0, "", data);
    }

    private static Area find(Area in, String name) {
        for (Area child : in.areas) {
            Area hit = name.equals(child.name) ? child : find(child, name);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void addStores(Area in, JsonArray out) {
        for (Store s : in.stores) {
            out.add(GSON.toJsonTree(s));
        }
        for (Area child : in.areas) {
            addStores(child, out);
        }
    }

    /** A new account: type 0 a dealer's staff (company code of a known dealer), 1 a dealer's administrator, 2 manufacturer staff. */
    static JsonObject signUp(Map<String, String> f) {
        String loginname = f.get("loginname");
        String type = f.get("type");
        synchronized (Backend.ACCOUNTS) {
            for (Backend.Account a : Backend.ACCOUNTS.values()) {
                if (loginname == null || loginname.equals(a.loginname)) {
                    return Backend.reply(1, "该账号已被注册", null);
                }
            }
            Backend.Account dealer = null;
            for (Backend.Account a : Backend.ACCOUNTS.values()) {
                dealer = dealer == null && a.agencyid != null && a.agencyid.equals(f.get("agencyid")) ? a : dealer;
            }
            if ("0".equals(type) && dealer == null) {
                return Backend.reply(1, "公司代码不存在", null);
            }
            if (!useCode(f.get("phone"), f.get("code"))) {
                return Backend.reply(1, "验证码错误", null);
            }
            int uid = 1000;
            for (String id : Backend.ACCOUNTS.keySet()) {
                uid = id.matches("\\d+") ? Math.max(uid, Integer.parseInt(id)) : uid;
            }
            Backend.Account a = new Backend.Account();
            a.uid = String.valueOf(uid + 1);
            a.loginname = loginname;
            a.pwd = f.get("pwd");
            a.username = f.get("username") != null ? f.get("username") : loginname;
            a.phone = f.get("phone");
            a.act = "1".equals(type) ? "经销商管理员" : f.get("act");
            a.agencyid = "0".equals(type) ? dealer.agencyid : ("1".equals(type) ? "jx" : "zb") + a.uid;
            a.agencyname = "0".equals(type) ? dealer.agencyname : f.get("agencyname");
            a.ndealerid = "0".equals(type) ? dealer.ndealerid : "";
            a.storeid = f.get("storeid");
            a.photo = "";
            a.appmodel = "1".equals(type) ? "report" : "flow";
            a.email = a.employ_id = a.subid = a.poolkey = "";
            a.isshowroom = "0";
            Backend.ACCOUNTS.put(a.uid, a);
            // a new dealer or manufacturer account signs in with the company code it was given
            return Backend.reply(0, "0".equals(type) ? "注册成功" : "注册成功，公司代码：" + a.agencyid, null);
        }
    }

    /** SOAP UpdatePwd (agencyid, loginname, oldpwd, newpwd): the account's new password. */
    static JsonObject updatePwd(Map<String, String> p) {
        synchronized (Backend.ACCOUNTS) {
            for (Backend.Account a : Backend.ACCOUNTS.values()) {
                if (a.loginname != null && a.loginname.equals(p.get("loginname")) && a.agencyid != null && a.agencyid.equals(p.get("agencyid"))) {
                    if (!a.pwd.equals(p.get("oldpwd"))) {
                        return Backend.reply(1, "原密码错误", null);
                    }
                    a.pwd = p.get("newpwd");
                    return Backend.reply(0, "修改成功", null);
                }
            }
        }
        return Backend.reply(1, "账号不存在", null);
    }
}
