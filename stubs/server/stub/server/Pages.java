/*
 * Stand-in for the company's H5 pages (URL.H5_URL + "saleAppWeb/"): serves the single page
 * stubs/server/saleAppWeb.html (also as the home page saleAppWeb/taskhome.html), which shows the section its
 * #/route names and calls the app's
 * JS bridge (jstoAndroid) from its buttons, as the real pages do.
 */
package stub.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

class Pages {

    static void register(Map<String, Backend.Route> routes) {
        routes.put("/saleAppWeb/", ex -> Backend.send(ex, 200, "text/html; charset=utf-8", page()));
        routes.put("/saleAppWeb/taskhome.html", ex -> Backend.send(ex, 200, "text/html; charset=utf-8", page()));
    }

    private static byte[] page() throws IOException {
        return Files.readAllBytes(new File("stubs/server/saleAppWeb.html").toPath());
    }
}
