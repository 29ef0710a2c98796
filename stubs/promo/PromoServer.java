// Stand-in for the more-apps server that both fetchApps post to: answers the two list paths with
// apps.json and serves the icons it names from icons/. A hosts file (see hosts beside this file)
// points apps.example and www.exit-apps.example at 127.0.0.1.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PromoServer {
    static final String FRONT_PATH = "/PhotoMixerVideoEditorZone/VideoHome/videofront.php";
    static final String EXIT_PATH = "/VideoExit/videoexit.php";
    static final String ICONS_PATH = "/icons/";

    private static HttpServer running;

    private PromoServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        HttpServer server = start(port);
        System.out.println("Promo server on 127.0.0.1:" + server.getAddress().getPort()
                + ", data from " + dataDir().toAbsolutePath());
    }

    // Starts the server on 127.0.0.1 and the port (0 for any free one). Started once per JVM:
    // later calls return the running server.
    public static synchronized HttpServer start(int port) throws IOException {
        if (running != null) {
            return running;
        }
        Path dir = dataDir();
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        HttpHandler list = new FileHandler(dir.resolve("apps.json"), "application/json; charset=utf-8");
        server.createContext(FRONT_PATH, list);
        server.createContext(EXIT_PATH, list);
        server.createContext(ICONS_PATH, new IconHandler(dir.resolve("icons")));
        server.start();
        running = server;
        return server;
    }

    static Path dataDir() {
        // apps.json and icons/, under the working directory.
        return Paths.get("stubs", "promo");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    // Reads and drops the request body (the form field packagename); the list is the same for all.
    private static void drain(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            while (in.read(buffer) != -1) {
                // dropped
            }
        }
    }

    // Answers both list paths with apps.json, whatever the request sends.
    private static class FileHandler implements HttpHandler {
        private final Path file;
        private final String type;

        FileHandler(Path file, String type) {
            this.file = file;
            this.type = type;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            drain(exchange);
            send(exchange, 200, type, Files.readAllBytes(file));
        }
    }

    // Answers GET /icons/<name>.png from the icons folder.
    private static class IconHandler implements HttpHandler {
        private final Path dir;

        IconHandler(Path dir) {
            this.dir = dir;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            drain(exchange);
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(ICONS_PATH.length()));
            if (Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, null, new byte[0]);
            }
        }
    }
}
