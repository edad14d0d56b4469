// Stand-in for the A/B center and the user-tag / user-table server, which can't be had here: their
// endpoints on the stand-in server. The A/B answer comes from a config file (system property
// standin.abtest.config, default stubs/standin/abtest-config.json): per test id, a list of groups,
// one of which each user (android_id) is given.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AbTestApi {

    /** The A/B statistics received, in order. */
    public static final List<Map<String, String>> statistics = new ArrayList<>();
    /** Tags per "product_id/android_id". */
    public static final Map<String, Set<String>> tags = new HashMap<>();
    /** The user table: rows per "product_id/android_id". */
    public static final Map<String, Map<String, String>> userTable = new HashMap<>();

    static void register(StandInServer server) {
        server.route("/abtest/config", AbTestApi::config);
        server.route("/abtest/statistics", exchange -> {
            Map<String, String> form = form(exchange);
            synchronized (statistics) {
                statistics.add(form);
                StandInServer.reply(exchange, 200, "application/json", "{\"success\":true,\"received\":" + statistics.size() + "}");
            }
        });
        server.route("/usertag", exchange -> {
            Map<String, String> form = form(exchange);
            String user = user(exchange, form);
            if (user == null) return;
            JsonArray answer = new JsonArray();
            synchronized (tags) {
                Set<String> userTags = tags.computeIfAbsent(user, k -> new LinkedHashSet<>());
                String tag = form.getOrDefault("tag", "");
                userTags.add(tag.isEmpty() ? form.getOrDefault("type", "") : tag);
                for (String userTag : userTags) answer.add(userTag);
            }
            StandInServer.reply(exchange, 200, "application/json", "{\"success\":true,\"tags\":" + answer + "}");
        });
        server.route("/usertable", exchange -> {
            Map<String, String> form = form(exchange);
            String user = user(exchange, form);
            if (user == null) return;
            int rows;
            synchronized (userTable) {
                userTable.put(user, form);
                rows = userTable.size();
            }
            StandInServer.reply(exchange, 200, "application/json", "{\"success\":true,\"rows\":" + rows + "}");
        });
    }

    /** Answers each requested id with the group of its config that this user falls in. */
    static void config(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject answer = new JsonObject();
        if (form.getOrDefault("product_id", "").isEmpty() || form.getOrDefault("ids", "").isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "product_id and ids are required");
            StandInServer.reply(exchange, 200, "application/json", answer.toString());
            return;
        }
        JsonObject config;
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("standin.abtest.config",
                "stubs/standin/abtest-config.json")), StandardCharsets.UTF_8)) {
            config = new JsonParser().parse(in).getAsJsonObject();
        }
        String[] ids = form.get("ids").split(",");
        JsonObject datas = new JsonObject();
        for (String id : ids) {
            JsonElement groups = config.get(id);
            if (groups == null || groups.getAsJsonArray().size() == 0) continue;
            JsonArray list = groups.getAsJsonArray();
            int group = Math.floorMod(form.getOrDefault("android_id", "").hashCode(), list.size());
            datas.add(ids.length == 1 ? "infos" : "infos_" + id, list.get(group));
        }
        answer.addProperty("success", true);
        answer.add("datas", datas);
        StandInServer.reply(exchange, 200, "application/json", answer.toString());
    }

    /** The user key of a user-tag request, or null after answering 400 when an id is missing. */
    static String user(HttpExchange exchange, Map<String, String> form) throws IOException {
        String product = form.getOrDefault("product_id", "");
        String android = form.getOrDefault("android_id", "");
        if (product.isEmpty() || android.isEmpty()) {
            StandInServer.reply(exchange, 400, "application/json", "{\"success\":false,\"message\":\"product_id and android_id are required\"}");
            return null;
        }
        return product + "/" + android;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : StandInServer.body(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
