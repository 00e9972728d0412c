/*
 * Builds a signed GET URL for the Aliyun number-binding API that updates the B number bound to an
 * X number within a subscription. The request parameters go into a map and are sorted by key. Each
 * key and value is percent-encoded and joined into a canonical query. That query is wrapped into a
 * string-to-sign, signed with HMAC-SHA1 using the secret followed by "&", and the Base64 signature
 * is put in front of the query. specialUrlEncode handles every encoding step, and sign computes
 * the HMAC.
 */
package com.dranonex.yqbt.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;


public class ALiAxNUtil {

    /**
     * B号码绑定X号码更新
     * @param subsId 所传B、X号码与subscriptionId的映射关系
     * @param poolKey 所传X号码Pool
     * @param phoneNoB 要绑定X号的B号码
     * @param phoneNoX 被绑定X号的号码
     */
    public static String getAliUpdateBUrl(String subsId,String poolKey, String phoneNoB, String phoneNoX) throws Exception {
        // The timestamp is written in UTC, so the GMT zone must be set for the literal 'Z' to be
        // accurate.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");


        Map<String, String> paras = new HashMap<String, String>();
        // 1. 系统参数
        paras.put("SignatureMethod", "HMAC-SHA1");
        // A new random nonce on every call gives two otherwise identical requests different
        // signatures.
        paras.put("SignatureNonce", UUID.randomUUID().toString());
        paras.put("SignatureVersion", "1.0");
        paras.put("AccessKeyId", "YOUR_ACCESS_KEY_ID");
        paras.put("Timestamp", df.format(new Date()));

        //2. API 参数
        paras.put("Action", "UpdateSubscription");
        paras.put("Format", "json");
        paras.put("RegionId", "cn-hangzhou");
        paras.put("Version", "2017-05-25");
        paras.put("OperateType", "updateNoB");//固定值
        paras.put("PhoneNoX", phoneNoX);
        paras.put("SubsId", subsId);
        paras.put("PoolKey", poolKey);
        paras.put("PhoneNoB", phoneNoB);

        // Keeps any Signature entry out of the parameters that get signed.
        if (paras.containsKey("Signature")) {
            paras.remove("Signature");
        }
        // TreeMap orders keys by natural String order, so the signed query lists parameters in
        // ascending key order, e.g. AccessKeyId before Action.
        TreeMap<String, String> sortParas = new TreeMap<String, String>();
        sortParas.putAll(paras);
        Iterator<String> it = sortParas.keySet().iterator();
        StringBuilder StringForSign = new StringBuilder();
        while (it.hasNext()) {
            String key = it.next();
            StringForSign.append("&").append(specialUrlEncode(key)).append("=").append(specialUrlEncode(paras.get(key)));

        }

        // Drops the "&" that the loop writes before the first pair.
        String sortedQueryString = StringForSign.substring(1);
        StringBuilder stringToSign = new StringBuilder();
        // The string-to-sign is the method, the encoded path "/" and the encoded query, joined by
        // "&". This means the query is encoded a second time here.
        stringToSign.append("GET").append("&");
        stringToSign.append(specialUrlEncode("/")).append("&");
        stringToSign.append(specialUrlEncode(sortedQueryString));

        String accessSecret="YOUR_ACCESS_KEY_SECRET";
        // The HMAC key is the secret with "&" appended.
        String key = accessSecret + "&";

        String sign = sign(key, stringToSign.toString());
        // Base64 output can contain '+', '/' and '=', so it is encoded before it goes into the
        // URL.
        sign = specialUrlEncode(sign);
        // StringForSign still starts with "&", so it follows directly after the signature. The
        // base address can be overridden with the system property "yqbt.aliyunurl".
        String requesturl = System.getProperty("yqbt.aliyunurl", "https://dyplsapi.aliyuncs.com/") + "?" + "Signature=" + sign + StringForSign.toString();
        return requesturl;
    }


    public static String specialUrlEncode(String value) throws Exception {
        // URLEncoder does form encoding, and the replacements adjust it so that spaces become %20,
        // '*' becomes %2A and '~' stays literal. For example, "a b*~" encodes to "a+b*%7E" and
        // then to "a%20b%2A~". A literal '+' in the input is already %2B, so the replacements do
        // not affect it.
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }



    public static String sign(String accessSecret, String stringToSign) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(accessSecret.getBytes("UTF-8"), "HmacSHA1"));
        byte[] signData = mac.doFinal(stringToSign.getBytes("UTF-8"));
        // NO_WRAP keeps the signature on one line with no trailing newline, which it must be
        // before URL encoding.
        return Base64.encodeToString(signData, Base64.NO_WRAP);
    }


}
