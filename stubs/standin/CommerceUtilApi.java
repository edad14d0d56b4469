// Stand-in for the public hosts that the commerce HTTP self-test (retrofit/test/Test.java) calls: a
// movie list (GET /v2/movie/top250?start=&count=) and the ad server's function call (POST /api/v1/func).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class CommerceUtilApi {

    static final int TOTAL_MOVIES = 250;

    static void register(StandInServer server) {
        server.route("/v2/movie/top250", exchange -> {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int start = Integer.parseInt(query.getOrDefault("start", "0"));
            int count = Integer.parseInt(query.getOrDefault("count", "20"));
            JsonArray subjects = new JsonArray();
            for (int i = start; i < Math.min(start + count, TOTAL_MOVIES); i++) {
                JsonObject subject = new JsonObject();
                subject.addProperty("id", String.valueOf(1000 + i));
                subject.addProperty("title", "Movie " + (i + 1));
                subject.addProperty("year", String.valueOf(1950 + i % 70));
                subjects.add(subject);
            }
            JsonObject page = new JsonObject();
            page.addProperty("start", start);
            page.addProperty("count", subjects.size());
            page.addProperty("total", TOTAL_MOVIES);
            page.add("subjects", subjects);
            StandInServer.reply(exchange, 200, "application/json", page.toString());
        });
        server.route("/api/v1/func", exchange -> {
            JsonObject request = new JsonParser().parse(StandInServer.body(exchange)).getAsJsonObject();
            JsonObject answer = new JsonObject();
            answer.addProperty("success", request.has("prodKey") && request.has("phead"));
            answer.addProperty("pkgname", request.getAsJsonObject("phead").get("pkgname").getAsString());
            StandInServer.reply(exchange, 200, "application/json", answer.toString());
        });
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }
}
