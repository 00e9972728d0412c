/*
 * Stand-in for the company backend's staff paths (part of the Backend stand-in): the business card
 * (app/GetCard, app/SaveCard: one card per account, its photo a path of the upload store, its QR code
 * a vCard of the card drawn by ZXing into upload/qrcode/) and the staff address book
 * (app/GetAddressBook: the accounts held, filtered by type and key, paged).
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class Staff {

    /** A saved business card, as GetCard answers it; photo is relative to the server's base. */
    static class Card {
        String name, phone, intro, photo;
        int workage, servernum;
    }

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/app/GetCard", ex -> Backend.json(ex, getCard(Backend.form(ex))));
        routes.put("/app/SaveCard", ex -> Backend.json(ex, saveCard(Backend.form(ex))));
        routes.put("/app/GetAddressBook", ex -> Backend.json(ex, addressBook(Backend.form(ex))));
    }

    static JsonObject getCard(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        JsonObject data = new JsonObject();
        Card c = a.card;
        if (c != null) { // no card yet: an empty data object
            data.addProperty("name", c.name);
            data.addProperty("phone", c.phone);
            data.addProperty("workage", c.workage);
            data.addProperty("servernum", c.servernum);
            data.addProperty("intro", c.intro);
            data.addProperty("photo", c.photo);
            String qrcode = "upload/qrcode/" + a.uid + ".png";
            Backend.FILES.put(qrcode, qrcode("BEGIN:VCARD\nVERSION:3.0\nFN:" + c.name + "\nTEL:" + c.phone
                    + "\nORG:" + a.agencyname + "\nEND:VCARD"));
            data.addProperty("qrcode", System.getProperty("yqbt.stub.url") + qrcode);
        }
        return Backend.reply(0, "", data);
    }

    /** The text as a QR code, a black-on-white PNG. */
    static byte[] qrcode(String text) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, hints);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** param: JSON {name, phone, workage, servernum, intro, photo}; an empty photo keeps the one saved. */
    static JsonObject saveCard(Map<String, String> f) {
        Backend.Account a = Backend.account(f.get("uid"));
        if (a == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        JsonObject p;
        Card c = new Card();
        try {
            p = new JsonParser().parse(f.get("param")).getAsJsonObject();
            c.name = p.get("name").getAsString();
            c.phone = p.get("phone").getAsString();
            c.workage = p.get("workage").getAsInt();
            c.servernum = p.get("servernum").getAsInt();
            c.intro = p.get("intro").getAsString();
        } catch (RuntimeException e) { // missing, malformed or non-numeric fields
            return Backend.reply(1, "名片信息不完整", null);
        }
        String photo = p.has("photo") && !p.get("photo").isJsonNull() ? p.get("photo").getAsString() : "";
        c.photo = !photo.isEmpty() ? photo : a.card != null ? a.card.photo : null;
        a.card = c;
        return Backend.reply(0, "保存成功", null);
    }

    /** type "1": manufacturer staff (agency id holding "zb" or "dfsk"), "2": dealer staff, "": all; key: part of a name or phone. */
    static JsonObject addressBook(Map<String, String> f) {
        if (Backend.account(f.get("uid")) == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String type = f.get("type") == null ? "" : f.get("type");
        String key = f.get("key") == null ? "" : f.get("key");
        List<JsonObject> rows = new ArrayList<>();
        for (Backend.Account a : Backend.ACCOUNTS.values()) {
            String agency = a.agencyid == null ? "" : a.agencyid.toLowerCase();
            boolean maker = agency.contains("zb") || agency.contains("dfsk");
            if (("1".equals(type) && !maker) || ("2".equals(type) && maker)
                    || !(a.username.contains(key) || a.phone.contains(key))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", a.username);
            item.addProperty("tel", a.phone);
            item.addProperty("agencyname", a.agencyname);
            rows.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", Backend.GSON.toJsonTree(Backend.page(rows, f)));
        return Backend.reply(0, "", data);
    }
}
