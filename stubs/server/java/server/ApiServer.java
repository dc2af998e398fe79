// Stand-in for the wallpaper API: serves the settings, the wallpaper list and the images from stubs/server/data.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** A small HTTP server on 127.0.0.1 that answers the app's API calls. */
public class ApiServer {
    /**
     * Relative path, so it resolves against the process's working directory; settings.json,
     * wallpapers.json and the images folder are read from here.
     */
    static final Path DATA = Paths.get("stubs/server/data");

    public HttpServer http;
    public String settings;

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        // Settings are read once at start; later edits to the file take effect only after a
        // restart or by assigning this public field.
        s.settings = Files.readString(DATA.resolve("settings.json"));
        // Port 0 lets the system pick a free port, which baseUrl then reports; backlog 0 uses the
        // system default.
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // Last path segment: "/img/a.png" gives "a.png", while "/settings/" gives "" and so
        // matches no image.
        String name = path.substring(path.lastIndexOf('/') + 1);
        File image = DATA.resolve("images").resolve(name).toFile();
        byte[] body = null;
        String type = "application/json";
        if (path.equals("/settings")) {
            body = settings.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/wallpapers")) {
            body = Files.readString(DATA.resolve("wallpapers.json")).replace("{base}", baseUrl())
                    .getBytes(StandardCharsets.UTF_8);
        } else if (!name.isEmpty() && image.isFile()) {
            body = Files.readAllBytes(image.toPath());
            // Labelled PNG whatever the file's extension.
            type = "image/png";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer that no body follows, so unmatched paths get an empty
        // 404.
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
