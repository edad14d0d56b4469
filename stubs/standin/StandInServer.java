// Stand-in for the servers the app talks to and that can't be had here (reward, A/B, statistics,
// user-tag, no-ad, and the public hosts of the HTTP self-test). A plain JDK HTTP server on
// 127.0.0.1; each area of the app adds its endpoints in a class of its own beside this one.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class StandInServer {

    /** The port setting: system property {@code standin.port}; the app's settings point at the default. */
    public static final int PORT = Integer.getInteger("standin.port", 18080);

    private static StandInServer running;

    public final HttpServer server;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public StandInServer route(String path, HttpHandler handler) {
        server.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                reply(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
        return this;
    }

    /** Starts the one server of this process, with every area's endpoints, on {@link #PORT}. */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            StandInServer standIn = new StandInServer(PORT);
            RewardApi.register(standIn);
            CommerceUtilApi.register(standIn);
            AbTestApi.register(standIn);
            StatisticsApi.register(standIn);
            NoAdApi.register(standIn);
            AdImageApi.register(standIn);
            standIn.server.start();
            running = standIn;
        }
        return running;
    }

    public static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        return out.toString(StandardCharsets.UTF_8);
    }

    public static void reply(HttpExchange exchange, int code, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT);
    }
}
