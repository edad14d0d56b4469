// Stand-in for the ad SDK's no-ad server: it keeps the set of no-ad users (device ids) and answers
// GET /noad?aid=..&pkg=.. with {"noad": true|false} for that user. POST /noad/users?aid=..&noad=true|false
// is its operator side, which puts a user on or off the list.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NoAdApi {

    static final Set<String> noAdUsers = ConcurrentHashMap.newKeySet();

    static void register(StandInServer server) {
        server.route("/noad/users", NoAdApi::setUser);
        server.route("/noad", NoAdApi::status);
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    static void status(HttpExchange exchange) throws IOException {
        String aid = query(exchange).get("aid");
        if (aid == null || !"GET".equals(exchange.getRequestMethod())) {
            StandInServer.reply(exchange, 400, "text/plain", "aid missing");
            return;
        }
        StandInServer.reply(exchange, 200, "application/json", "{\"noad\":" + noAdUsers.contains(aid) + "}");
    }

    static void setUser(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        String aid = params.get("aid");
        if (aid == null || !"POST".equals(exchange.getRequestMethod())) {
            StandInServer.reply(exchange, 400, "text/plain", "aid missing");
            return;
        }
        if (Boolean.parseBoolean(params.get("noad"))) noAdUsers.add(aid);
        else noAdUsers.remove(aid);
        StandInServer.reply(exchange, 200, "application/json", "{\"aid\":\"" + aid + "\",\"noad\":" + noAdUsers.contains(aid) + "}");
    }
}
