/*
 * Stand-in for the SOAP service the app calls (URL.SCRM_URL, "http://scrm.example/",
 * WebServices/AppService.asmx, namespace http://tempuri.org/, .NET style): each method's reply is
 * <Method>Response/<Method>Result holding a JSON string {code, msg, data}.
 * GetCustomerPhoto (uid, custid): the customer's photos, i.e. the files stored under
 * upload/customer/<custid>/ (seeded from stubs/server/photos/<custid>/, uploads add to them);
 * "<name>_s.<ext>" is the thumbnail of "<name>.<ext>".
 * AddCustomers (uid): counts a walk-in customer for the consultant and today; data is today's count.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Scrm {
    static final String NS = "http://tempuri.org/";
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    static class Customer {
        String custid, uid;
    }

    private static class Seed {
        List<Customer> customers;
    }

    /** custid -> customer */
    static final Map<String, Customer> CUSTOMERS = new HashMap<>();
    /** "uid date" -> walk-ins counted */
    private static final Map<String, Integer> WALK_INS = new HashMap<>();

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/WebServices/AppService.asmx", Scrm::serve);
        try (FileReader in = new FileReader("stubs/server/accounts.json")) {
            for (Customer c : new Gson().fromJson(in, Seed.class).customers) {
                CUSTOMERS.put(c.custid, c);
                File[] photos = new File("stubs/server/photos/" + c.custid).listFiles();
                if (photos != null) {
                    Arrays.sort(photos);
                    for (File f : photos) {
                        Backend.FILES.put("upload/customer/" + c.custid + "/" + f.getName(), Files.readAllBytes(f.toPath()));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("customers not loaded", e);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String method = null;
        Map<String, String> p = new HashMap<>();
        try {
            XmlPullParser in = new KXmlParser();
            in.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            in.setInput(ex.getRequestBody(), "UTF-8");
            while (method == null && in.next() != XmlPullParser.END_DOCUMENT) {
                if (in.getEventType() == XmlPullParser.START_TAG && "Body".equals(in.getName()) && ENV.equals(in.getNamespace())) {
                    in.nextTag();
                    method = in.getName();
                    while (in.nextTag() == XmlPullParser.START_TAG) {
                        p.put(in.getName(), in.nextText());
                    }
                }
            }
        } catch (Exception e) {
            method = null;
        }
        JsonObject result;
        if ("GetCustomerPhoto".equals(method)) {
            result = customerPhoto(p);
        } else if ("AddCustomers".equals(method)) {
            result = addCustomers(p);
        } else if ("UpdatePwd".equals(method)) {
            result = Users.updatePwd(p);
        } else {
            // A method this stub does not handle, or a body it cannot parse, gets a bare HTTP 500
            // with no body here, whereas a SOAP 1.1 service answers a failed request with HTTP 500
            // and an envelope holding a soap:Fault element.
            ex.sendResponseHeaders(500, -1);
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        KXmlSerializer out = new KXmlSerializer();
        out.setOutput(body, "UTF-8");
        out.startDocument("UTF-8", null);
        out.setPrefix("soap", ENV);
        out.startTag(ENV, "Envelope").startTag(ENV, "Body");
        out.setPrefix("", NS);
        out.startTag(NS, method + "Response").startTag(NS, method + "Result");
        out.text(result.toString());
        out.endTag(NS, method + "Result").endTag(NS, method + "Response");
        out.endTag(ENV, "Body").endTag(ENV, "Envelope");
        out.endDocument();
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, body.size());
        try (OutputStream o = ex.getResponseBody()) {
            body.writeTo(o);
        }
    }

    static JsonObject customerPhoto(Map<String, String> p) {
        Customer c = CUSTOMERS.get(p.get("custid"));
        if (Backend.account(p.get("uid")) == null || c == null || !c.uid.equals(p.get("uid"))) {
            return Backend.reply(1, "客户不存在", null);
        }
        String folder = "upload/customer/" + c.custid + "/";
        List<String> names = new ArrayList<>();
        synchronized (Backend.FILES) {
            for (String path : Backend.FILES.keySet()) {
                if (path.startsWith(folder)) {
                    names.add(path);
                }
            }
        }
        JsonArray data = new JsonArray();
        for (String path : names) {
            int dot = path.lastIndexOf('.');
            String thumb = path.substring(0, dot) + "_s" + path.substring(dot);
            if (path.substring(0, dot).endsWith("_s")) {
                continue;
            }
            JsonObject photo = new JsonObject();
            photo.addProperty("photo", path);
            photo.addProperty("thumb", names.contains(thumb) ? thumb : path);
            data.add(photo);
        }
        return Backend.reply(0, "", data);
    }

    static synchronized JsonObject addCustomers(Map<String, String> p) {
        if (Backend.account(p.get("uid")) == null) {
            return Backend.reply(1, "用户不存在", null);
        }
        String key = p.get("uid") + " " + LocalDate.now();
        WALK_INS.merge(key, 1, Integer::sum);
        return Backend.reply(0, "客流+1成功", new JsonPrimitive(WALK_INS.get(key)));
    }
}
