// Stand-in for the reward module's servers (a game's server, not rebuilt): the reward API, the task
// server's health check and the uploader. It keeps each user's points, draws and redeem records in
// memory and answers in the envelope {code, timestamp, data} (10000 = success), as the app's
// actions parse it. Backends are told apart by path and Host header, as the app sends them.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RewardApi {

    static final int OK = 10000;
    /** An event id the server doesn't know: the client's event list is stale. */
    static final int UNKNOWN_EVENT = 10001;
    static final int ALREADY_CLAIMED = 10002;
    /** Every event asked for is past its daily limit: the draw has no awards. */
    static final int NO_DRAWS_LEFT = 10003;
    static final int UNKNOWN_GOODS = 10004;
    static final int NOT_ENOUGH_POINTS = 10005;
    static final int OUT_OF_STOCK = 10013;
    static final int WELCOME_POINTS = 500;

    /** The events: id, type (1 = slot), draws a day. */
    static final int[][] EVENTS = {{1, 1, 5}, {2, 2, 3}, {3, 2, 3}};
    /** The goods: id, cost in points, redeem way (1 gift card, 2 cash-out), name. */
    static final Object[][] GOODS = {{1, 1000, 1, "Gift card $1"}, {2, 100, 2, "Cash $0.10"}, {3, 5000, 1, "Gift card $5"}};
    static final Map<Integer, Integer> stock = new HashMap<>(Map.of(1, 100, 2, 1000, 3, 0));
    /** Per country: currency, units per dollar. */
    static final Map<String, Object[]> CURRENCIES = Map.of("GB", new Object[] {"GBP", 0.8},
            "DE", new Object[] {"EUR", 0.9}, "FR", new Object[] {"EUR", 0.9}, "JP", new Object[] {"JPY", 150.0});

    static final Map<String, User> users = new HashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static final Random random = new Random();
    static final Gson gson = new Gson();

    static class User {
        int point = WELCOME_POINTS;
        final Map<String, Integer> draws = new HashMap<>();
        final Map<String, List<JsonObject>> pending = new HashMap<>();
        final List<JsonObject> records = new ArrayList<>();
    }

    static void register(StandInServer server) {
        server.route("/api/v1/health", ex -> {
            if (!host(ex).startsWith("task")) StandInServer.reply(ex, 404, "text/plain", "no such host");
            else json(ex, 200, envelope(OK, null));
        });
        server.route("/api/v1/upload", RewardApi::upload);
        server.route("/api/v1/events", api((ex, user, query) -> ok(ex, events())));
        server.route("/api/v1/lottery", api(RewardApi::lottery));
        server.route("/api/v1/credits", api((ex, user, query) -> ok(ex, credits(user))));
        server.route("/api/v1/currency", api((ex, user, query) -> {
            final Object[] currency = CURRENCIES.getOrDefault(String.valueOf(query.get("country")), new Object[] {"USD", 1.0});
            final JsonObject data = new JsonObject();
            data.addProperty("currency", (String) currency[0]);
            data.addProperty("rate", (Double) currency[1]);
            ok(ex, data);
        }));
        server.route("/api/v1/goods", api(RewardApi::goods));
        server.route("/api/v2/redeem", api(RewardApi::redeem));
    }

    interface ApiHandler {
        void handle(HttpExchange ex, User user, Map<String, String> query) throws IOException;
    }

    /** An API call: Host dalnetro.*, the user named by the query's did. */
    static HttpHandler api(ApiHandler handler) {
        return ex -> {
            final Map<String, String> query = query(ex);
            final String did = query.get("did");
            if (!host(ex).startsWith("dalnetro.")) {
                StandInServer.reply(ex, 404, "text/plain", "no such host");
            } else if (did == null || query.get("api_key") == null) {
                StandInServer.reply(ex, 400, "text/plain", "did and api_key are required");
            } else {
                synchronized (RewardApi.class) {
                    handler.handle(ex, users.computeIfAbsent(did, k -> new User()), query);
                }
            }
        };
    }

    static JsonObject events() {
        final JsonArray events = new JsonArray();
        for (int[] row : EVENTS) {
            final JsonObject event = new JsonObject();
            event.addProperty("id", row[0]);
            event.addProperty("type", row[1]);
            event.addProperty("countLimitation", row[2]);
            events.add(event);
        }
        final JsonObject data = new JsonObject();
        data.add("events", events);
        return data;
    }

    static JsonObject credits(User user) {
        final JsonObject data = new JsonObject();
        data.addProperty("point", user.point);
        data.addProperty("cash", user.point / 1000.0);
        return data;
    }

    /** POST /api/v1/lottery?lottery_ids=1,2 draws; POST /api/v1/lottery/claim settles a draw. */
    static void lottery(HttpExchange ex, User user, Map<String, String> query) throws IOException {
        final String path = ex.getRequestURI().getPath();
        if (path.equals("/api/v1/lottery/claim")) {
            final JsonObject draw = new JsonParser().parse(StandInServer.body(ex)).getAsJsonObject();
            final JsonElement sequenceId = draw.get("sequenceId");
            final List<JsonObject> awards = sequenceId == null ? null : user.pending.remove(sequenceId.getAsString());
            if (awards == null) {
                json(ex, 200, envelope(ALREADY_CLAIMED, null));
                return;
            }
            for (JsonObject award : awards) user.point += award.get("point").getAsInt();
            final JsonObject data = new JsonObject();
            data.addProperty("success", true);
            data.addProperty("point", user.point);
            ok(ex, data);
            return;
        }
        if (!path.equals("/api/v1/lottery") || !"POST".equals(ex.getRequestMethod()) || query.get("lottery_ids") == null) {
            StandInServer.reply(ex, 404, "text/plain", "not found");
            return;
        }
        final String today = LocalDate.now(ZoneOffset.UTC).toString();
        final JsonArray awards = new JsonArray();
        final List<JsonObject> drawn = new ArrayList<>();
        for (String id : query.get("lottery_ids").split(",")) {
            final int[] event = Arrays.stream(EVENTS).filter(row -> String.valueOf(row[0]).equals(id.trim())).findFirst().orElse(null);
            if (event == null) {
                json(ex, 200, envelope(UNKNOWN_EVENT, null));
                return;
            }
            final String key = today + ":" + event[0];
            final int used = user.draws.getOrDefault(key, 0);
            if (used >= event[2]) continue;
            user.draws.put(key, used + 1);
            final JsonObject award = new JsonObject();
            award.addProperty("lottery_id", event[0]);
            award.addProperty("point", 10 * (1 + random.nextInt(10)));
            awards.add(award);
            drawn.add(award);
        }
        final JsonObject data = new JsonObject();
        data.add("awards", awards);
        if (drawn.isEmpty()) {
            json(ex, 200, envelope(NO_DRAWS_LEFT, data));
            return;
        }
        final String sequenceId = UUID.randomUUID().toString();
        user.pending.put(sequenceId, drawn);
        data.addProperty("sequenceId", sequenceId);
        ok(ex, data);
    }

    /** GET /api/v1/goods lists the goods; GET /api/v1/goods/recovery tells which are sold out until when. */
    static void goods(HttpExchange ex, User user, Map<String, String> query) throws IOException {
        if (ex.getRequestURI().getPath().equals("/api/v1/goods/recovery")) {
            final JsonArray soldOut = new JsonArray();
            stock.forEach((id, left) -> {
                if (left <= 0) soldOut.add(id);
            });
            final JsonObject data = new JsonObject();
            data.add("soldOut", soldOut);
            data.addProperty("recoveryTime", LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli());
            ok(ex, data);
            return;
        }
        final JsonArray list = new JsonArray();
        for (Object[] row : GOODS) {
            final JsonObject item = new JsonObject();
            item.addProperty("id", (Integer) row[0]);
            item.addProperty("cost", (Integer) row[1]);
            item.addProperty("redeemWay", (Integer) row[2]);
            item.addProperty("name", (String) row[3]);
            list.add(item);
        }
        ok(ex, list);
    }

    /** POST /api/v2/redeem orders a good for points; GET /api/v2/redeem/user lists the user's orders. */
    static void redeem(HttpExchange ex, User user, Map<String, String> query) throws IOException {
        if (ex.getRequestURI().getPath().equals("/api/v2/redeem/user")) {
            ok(ex, gson.toJsonTree(user.records));
            return;
        }
        final JsonObject order = new JsonParser().parse(StandInServer.body(ex)).getAsJsonObject();
        final int goodsId = order.get("goods_id").getAsInt();
        final Object[] goods = Arrays.stream(GOODS).filter(row -> (Integer) row[0] == goodsId).findFirst().orElse(null);
        if (goods == null) {
            json(ex, 200, envelope(UNKNOWN_GOODS, null));
        } else if (stock.get(goodsId) <= 0) {
            json(ex, 200, envelope(OUT_OF_STOCK, null));
        } else if (user.point < (Integer) goods[1]) {
            json(ex, 200, envelope(NOT_ENOUGH_POINTS, null));
        } else {
            stock.merge(goodsId, -1, Integer::sum);
            user.point -= (Integer) goods[1];
            final JsonObject record = new JsonObject();
            record.addProperty("orderId", user.records.size() + 1);
            record.addProperty("goods_id", goodsId);
            record.addProperty("cost", (Integer) goods[1]);
            record.add("pay_account", order.get("pay_account"));
            record.addProperty("state", 1);
            user.records.add(record);
            final JsonObject data = record.deepCopy();
            data.addProperty("point", user.point);
            ok(ex, data);
        }
    }

    /** POST /api/v1/upload?api_key=..&dir=..: stores the multipart part "file", answers {url, size}. */
    static void upload(HttpExchange ex) throws IOException {
        final Map<String, String> query = query(ex);
        final String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        final byte[] bytes = ex.getRequestBody().readAllBytes();
        final String body = new String(bytes, StandardCharsets.ISO_8859_1);
        final int part = body.indexOf("name=\"file\"");
        if (query.get("api_key") == null || !type.startsWith("multipart/form-data") || part < 0) {
            StandInServer.reply(ex, 400, "text/plain", "api_key and a form-data part 'file' are required");
            return;
        }
        final String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9);
        final int nameAt = body.indexOf("filename=\"", part) + 10;
        final String name = body.substring(nameAt, body.indexOf('"', nameAt));
        final int start = body.indexOf("\r\n\r\n", part) + 4;
        final byte[] content = Arrays.copyOfRange(bytes, start, body.indexOf(boundary, start));
        final String key = query.getOrDefault("dir", "files") + "/" + (files.size() + 1) + "-" + name;
        files.put(key, content);
        final JsonObject result = new JsonObject();
        result.addProperty("url", "http://127.0.0.1:" + StandInServer.PORT + "/files/" + key);
        result.addProperty("size", content.length);
        result.addProperty("timestamp", System.currentTimeMillis());
        json(ex, 200, result);
    }

    static String host(HttpExchange ex) {
        return String.valueOf(ex.getRequestHeaders().getFirst("Host"));
    }

    static Map<String, String> query(HttpExchange ex) {
        final Map<String, String> query = new HashMap<>();
        final String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                final int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static JsonObject envelope(int code, JsonElement data) {
        final JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("timestamp", System.currentTimeMillis());
        if (data != null) envelope.add("data", data);
        return envelope;
    }

    static void ok(HttpExchange ex, JsonElement data) throws IOException {
        json(ex, 200, envelope(OK, data));
    }

    static void json(HttpExchange ex, int status, JsonElement json) throws IOException {
        StandInServer.reply(ex, status, "application/json; charset=utf-8", json.toString());
    }
}
