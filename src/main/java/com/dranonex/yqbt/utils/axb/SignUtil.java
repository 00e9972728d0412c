/*
 * Builds a signature in two steps: createLinkString joins the parameters in key order, and encode
 * hashes the result.
 */
package com.dranonex.yqbt.utils.axb;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 小号绑定接口的签名：参数按名排序拼成 k=v&k=v，再取 MD5（小写十六进制）
 */
public class SignUtil {

    public static String createLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        // Sorting makes the same map always give the same string: {b=2, a=1} → "a=1&b=2". A null
        // value is written as "null".
        Collections.sort(keys);
        StringBuilder link = new StringBuilder();
        for (String key : keys) {
            if (link.length() > 0) {
                link.append('&');
            }
            link.append(key).append('=').append(params.get(key));
        }
        return link.toString();
    }

    public static String encode(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0–255, so each byte gives exactly
                // two hex digits: -1 → "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
