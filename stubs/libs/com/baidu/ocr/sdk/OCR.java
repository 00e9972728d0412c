// Stand-in for OCR of the Baidu OCR Android SDK (a cloud recognition service, not served by any registry).
// Own small code: it "reads" the text that the picture carries -- the PNG text chunks (tEXt, iTXt) written by
// whoever made the picture, one recognised line a line of text -- and answers on the main thread in the service's
// JSON formats. A picture that carries no text, or no picture, gets the service's error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.InflaterInputStream;

/**
 * Each recognize call posts to the main thread, where result() reads the picture's text lines
 * through text() and shapes them into general, plate or name-value JSON for the listener.
 * initAccessTokenWithAkSk always succeeds here, builds the token from the key alone and never
 * reaches onError, and recognizeAccurateBasic answers exactly as the basic general call does.
 */
public class OCR {
    private static final OCR INSTANCE = new OCR();
    private static final byte[] PNG = {(byte) 137, 80, 78, 71, 13, 10, 26, 10};
    private String token;

    public static OCR getInstance() {
        return INSTANCE;
    }

    /** The licence of the on-device quality model: the access token once there is one. */
    public String getLicense() {
        return token;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        token = "token-" + ak;
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new AccessToken(token));
            }
        });
    }

    public void recognizeGeneralBasic(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, "general", listener);
    }

    public void recognizeAccurateBasic(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, "general", listener);
    }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, "plate", listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, "fields", listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, "fields", listener);
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = result(params, "fields");
                    // Direction and image status are fixed values here, whatever the picture
                    // shows.
                    json.put("direction", 0).put("image_status", "normal").put("idcard_side", params.getIdCardSide());
                    listener.onResult(new IDCardResult(json.toString()));
                } catch (OCRError e) {
                    listener.onError(e);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    private void recognize(final OcrRequestParams params, final String kind, final OnResultListener<OcrResponseResult> listener) {
        answer(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onResult(new OcrResponseResult(result(params, kind).toString()));
                } catch (OCRError e) {
                    listener.onError(e);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** general: the lines; plate: the first line is the number; fields: "name:value" lines keyed by name. */
    private JSONObject result(OcrRequestParams params, String kind) throws OCRError, JSONException {
        List<String> lines = text(params.getImageFile());
        JSONObject json = new JSONObject().put("log_id", System.currentTimeMillis());
        if ("general".equals(kind)) {
            JSONArray words = new JSONArray();
            for (String line : lines) {
                words.put(new JSONObject().put("words", line));
            }
            return json.put("words_result_num", lines.size()).put("words_result", words);
        }
        if ("plate".equals(kind)) {
            // The colour is always blue here, where the service reports the plate's own colour.
            return json.put("words_result", new JSONObject().put("color", "blue").put("number", lines.get(0)));
        }
        JSONObject fields = new JSONObject();
        for (String line : lines) {
            String[] kv = line.split("[:：]", 2);
            if (kv.length == 2) {
                fields.put(kv[0].trim(), new JSONObject().put("words", kv[1].trim()));
            }
        }
        return json.put("words_result_num", fields.length()).put("words_result", fields);
    }

    /** The lines of the text chunks of a PNG file. */
    private static List<String> text(File file) throws OCRError {
        if (file == null || !file.isFile()) {
            throw new OCRError(216200, "empty image");
        }
        List<String> lines = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] signature = new byte[8];
            in.readFully(signature);
            if (!Arrays.equals(signature, PNG)) {
                throw new OCRError(216201, "image format error");
            }
            while (true) {
                byte[] data = new byte[in.readInt()];
                String type = new String(new byte[] {in.readByte(), in.readByte(), in.readByte(), in.readByte()}, StandardCharsets.US_ASCII);
                in.readFully(data);
                in.readInt(); // CRC
                if ("IEND".equals(type)) {
                    break;
                }
                String text = null;
                int key = indexOf(data, 0);
                if ("tEXt".equals(type)) {
                    text = new String(data, key + 1, data.length - key - 1, StandardCharsets.ISO_8859_1);
                } else if ("iTXt".equals(type)) {
                    int lang = indexOf(data, key + 3);
                    int start = indexOf(data, lang + 1) + 1;
                    byte[] body = Arrays.copyOfRange(data, start, data.length);
                    if (data[key + 1] == 1) {
                        body = inflate(body);
                    }
                    text = new String(body, StandardCharsets.UTF_8);
                }
                if (text != null) {
                    for (String line : text.split("\n")) {
                        if (!line.trim().isEmpty()) {
                            lines.add(line.trim());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new OCRError(216201, "image format error");
        }
        if (lines.isEmpty()) {
            throw new OCRError(282810, "image recognize error");
        }
        return lines;
    }

    private static int indexOf(byte[] data, int from) {
        for (int i = from; i < data.length; i++) {
            if (data[i] == 0) {
                return i;
            }
        }
        return data.length;
    }

    private static byte[] inflate(byte[] body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InflaterInputStream in = new InflaterInputStream(new java.io.ByteArrayInputStream(body))) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static void answer(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
