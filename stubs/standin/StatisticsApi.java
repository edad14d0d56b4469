// Stand-in for the statistics server: POST /statistics takes one form-encoded record (log_id, fun_id,
// go_id, ga_id, data, location), stores it and answers with the number stored; GET lists what it holds.
package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatisticsApi {

    private static final List<Map<String, String>> RECEIVED = new ArrayList<>();

    static void register(StandInServer server) {
        server.route("/statistics", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                StringBuilder text = new StringBuilder();
                for (Map<String, String> record : received()) text.append(record).append('\n');
                StandInServer.reply(exchange, 200, "text/plain", text.toString());
                return;
            }
            Map<String, String> record = form(StandInServer.body(exchange));
            if (!record.containsKey("log_id") || !record.containsKey("data")) {
                StandInServer.reply(exchange, 400, "text/plain", "log_id and data are needed");
                return;
            }
            int stored;
            synchronized (RECEIVED) {
                RECEIVED.add(record);
                stored = RECEIVED.size();
            }
            System.out.println("statistics record received: " + record);
            StandInServer.reply(exchange, 200, "application/json", "{\"stored\":" + stored + "}");
        });
    }

    /** The records received so far, oldest first. */
    public static List<Map<String, String>> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }
}
