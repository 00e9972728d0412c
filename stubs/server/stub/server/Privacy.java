/*
 * Stand-in for the privacy-number services the call flow uses:
 * - the prepaid account's balance check (URL.CHECK_MONEY_URL, "http://pay.example/"):
 *   GET PublicOrderPay/GetBalance.aspx?agencyid=..., {code, msg, data: balance}; a dealer with no
 *   balance left is refused;
 * - the company backend's app/SaveVirtualNumSub (uid, subid): the subscription must be the
 *   user's; data is its privacy number X;
 * - Aliyun's number-privacy API (ALiAxNUtil, "https://dyplsapi.aliyuncs.com/", here under
 *   aliyun/): Action=UpdateSubscription, OperateType=updateNoB. It checks the request's
 *   HMAC-SHA1 signature with the secret the app signs with, binds PhoneNoB to the subscription
 *   and answers {Code, Message, RequestId}.
 * Seed: accounts.json "balances" (agencyid -> balance) and each account's subid, poolkey, secretno.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.FileReader;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class Privacy {
    static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";

    /** One AXN subscription of a staff member: the privacy number X and the customer number B bound to it. */
    static class Subscription {
        String uid, subid, poolkey, secretno, phoneNoB;
    }

    private static class Seed {
        Map<String, Double> balances;
        List<Subscription> accounts;
    }

    static final Map<String, Double> BALANCES = new HashMap<>();
    /** subid -> subscription */
    static final Map<String, Subscription> SUBSCRIPTIONS = new HashMap<>();

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/PublicOrderPay/GetBalance.aspx", ex -> Backend.json(ex, balance(query(ex))));
        routes.put("/app/SaveVirtualNumSub", ex -> Backend.json(ex, saveSub(Backend.form(ex))));
        routes.put("/aliyun/", ex -> Backend.json(ex, aliyun(query(ex))));
        try (FileReader in = new FileReader("stubs/server/accounts.json")) {
            Seed seed = new Gson().fromJson(in, Seed.class);
            BALANCES.putAll(seed.balances);
            for (Subscription s : seed.accounts) {
                if (s.subid != null && !s.subid.isEmpty()) {
                    SUBSCRIPTIONS.put(s.subid, s);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("balances not loaded", e);
        }
    }

    static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    static JsonObject balance(Map<String, String> q) {
        Double money = BALANCES.get(q.get("agencyid"));
        if (money == null) {
            return Backend.reply(1, "账户不存在", null);
        }
        if (money <= 0) {
            return Backend.reply(1, "账户余额不足，请联系管理员充值", null);
        }
        return Backend.reply(0, "", new JsonPrimitive(money));
    }

    static JsonObject saveSub(Map<String, String> f) {
        Subscription s = SUBSCRIPTIONS.get(f.get("subid"));
        if (s == null || !s.uid.equals(f.get("uid"))) {
            return Backend.reply(1, "未开通隐私号", null);
        }
        return Backend.reply(0, "", new JsonPrimitive(s.secretno));
    }

    static synchronized JsonObject aliyun(Map<String, String> q) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("RequestId", UUID.randomUUID().toString().toUpperCase());
        String code;
        Subscription s = SUBSCRIPTIONS.get(q.get("SubsId"));
        if (!ACCESS_KEY_ID.equals(q.get("AccessKeyId"))) {
            code = "isv.ACCOUNT_NOT_EXISTS";
        } else if (!sign(q).equals(q.get("Signature"))) {
            code = "SignatureDoesNotMatch";
        } else if (!"UpdateSubscription".equals(q.get("Action")) || !"updateNoB".equals(q.get("OperateType"))) {
            code = "isv.FORBIDDEN_ACTION";
        } else if (s == null || !s.poolkey.equals(q.get("PoolKey")) || !s.secretno.equals(q.get("PhoneNoX"))) {
            code = "isv.NO_NOT_EXIST";
        } else if (q.get("PhoneNoB") == null || !q.get("PhoneNoB").matches("1\\d{10}|0\\d{9,11}")) {
            code = "isv.MOBILE_NUMBER_ILLEGAL";
        } else {
            s.phoneNoB = q.get("PhoneNoB");
            code = "OK";
        }
        o.addProperty("Code", code);
        o.addProperty("Message", code);
        return o;
    }

    /** Aliyun's RPC signature: HMAC-SHA1 over "GET&%2F&" + the encoded, sorted query. */
    private static String sign(Map<String, String> q) throws IOException {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(q).entrySet()) {
            if (!e.getKey().equals("Signature")) {
                query.append('&').append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((ACCESS_KEY_SECRET + "&").getBytes("UTF-8"), "HmacSHA1"));
            String toSign = "GET&" + encode("/") + "&" + encode(query.substring(1));
            return Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes("UTF-8")));
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
