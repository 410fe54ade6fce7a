// Stand-in for the challenges backend (ChallengeApi at https://ws.api.example/): keeps the challenge
// catalogue, the user's sign-ups, the indicator values sent for them, the achieved challenges and a
// ranking, and answers ChallengeApi's calls from that state. The app reaches it through the system
// property dkv.challenges.url.
package com.example.challenges.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChallengeServer {

    /** One challenge of the catalogue and, once the user signs up, its progress. */
    public static class Challenge {
        public final String id;
        public final String title;
        public final String description;
        public final String indicatorCode;
        public final int goal;
        public final String goalUnit;
        public final int days;
        public final int points;
        public final boolean mini;
        public String signedUpOn;
        public int progress;
        public String achievedOn;

        public Challenge(String id, String title, String description, String indicatorCode, int goal,
                         String goalUnit, int days, int points, boolean mini) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.indicatorCode = indicatorCode;
            this.goal = goal;
            this.goalUnit = goalUnit;
            this.days = days;
            this.points = points;
            this.mini = mini;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Challenge> challenges = new LinkedHashMap<>();
    /** Other people in the ranking: name to points. */
    private final Map<String, Integer> others = new LinkedHashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    /** Requests received, "METHOD path", in order. */
    public final List<String> requests = new ArrayList<>();
    /** The Authorization header of each request, in order. */
    public final List<String> authorizations = new ArrayList<>();
    /** When set, every call answers HTTP 500. */
    public volatile boolean failing;

    public ChallengeServer() throws IOException {
        challenges.put("101", new Challenge("101", "10.000 pasos", "Camina 10.000 pasos", "STEPS", 10000, "pasos", 7, 50, false));
        challenges.put("102", new Challenge("102", "Bebe agua", "Bebe 2 litros de agua", "WATER", 2, "litros", 1, 10, true));
        others.put("Ana", 120);
        others.put("Luis", 30);
        JsonObject watch = new JsonObject();
        watch.addProperty("connected", "false");
        watch.addProperty("code", "WATCH");
        watch.addProperty("name", "Reloj");
        devices.add(watch);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public ChallengeServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to hand the app (system property dkv.challenges.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized Challenge challenge(String id) {
        return challenges.get(id);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        requests.add(method + " " + path);
        if (failing) {
            send(ex, 500, "{}");
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        authorizations.add(auth);
        if (auth == null || !auth.startsWith("Bearer")) {
            send(ex, 401, "{}");
            return;
        }
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (method.equals("GET") && path.equals("/qcmas/challenges/api/v1/challenges")) {
            ok(ex, challenges());
        } else if (method.equals("GET") && path.equals("/qcmas/challenges/api/v1/detailChallenges")) {
            Challenge c = challenges.get(query.get("id"));
            if (c == null) {
                ko(ex, "Reto no encontrado");
            } else {
                ok(ex, detail(c));
            }
        } else if (method.equals("POST") && path.equals("/qcmas/challenges/api/v1/signUpChallenge")) {
            JsonObject body = body(ex);
            Challenge c = body.has("id") ? challenges.get(body.get("id").getAsString()) : null;
            if (c == null) {
                ko(ex, "Reto no encontrado");
            } else if (c.signedUpOn != null && c.achievedOn == null) {
                ko(ex, "Ya estás apuntado a este reto");
            } else {
                c.signedUpOn = body.has("creation_date") ? body.get("creation_date").getAsString() : "";
                c.progress = 0;
                c.achievedOn = null;
                ok(ex, new JsonObject());
            }
        } else if (method.equals("POST") && path.equals("/qcmas/indicators/api/v1/indicators")) {
            JsonObject body = body(ex);
            JsonArray indicators = body.has("indicators") ? body.getAsJsonArray("indicators") : new JsonArray();
            for (JsonElement e : indicators) {
                JsonObject i = e.getAsJsonObject();
                String code = i.has("code") && !i.get("code").isJsonNull() ? i.get("code").getAsString() : "";
                int value;
                try {
                    value = Integer.parseInt(i.get("value").getAsString());
                } catch (RuntimeException bad) {
                    ko(ex, "Valor no válido");
                    return;
                }
                for (Challenge c : challenges.values()) {
                    if (c.signedUpOn != null && c.achievedOn == null && c.indicatorCode.equals(code)) {
                        c.progress += value;
                        if (c.progress >= c.goal) {
                            c.achievedOn = i.has("date_indicator") && !i.get("date_indicator").isJsonNull()
                                    ? i.get("date_indicator").getAsString() : "";
                        }
                    }
                }
            }
            ok(ex, new JsonObject());
        } else if (method.equals("GET") && path.equals("/qcmas/devices/api/v1/info")) {
            JsonArray list = new JsonArray();
            devices.forEach(list::add);
            ok(ex, list);
        } else if (method.equals("GET") && path.equals("/qcmas/challenges/api/v1/challenges/ranking")) {
            ok(ex, ranking());
        } else {
            send(ex, 404, "{}");
        }
    }

    private int myPoints() {
        int points = 0;
        for (Challenge c : challenges.values()) {
            if (c.achievedOn != null) {
                points += c.points;
            }
        }
        return points;
    }

    private JsonObject challenges() {
        JsonArray suggested = new JsonArray();
        JsonArray active = new JsonArray();
        JsonArray achieved = new JsonArray();
        for (Challenge c : challenges.values()) {
            JsonObject o = summary(c);
            if (c.achievedOn != null) {
                o.addProperty("date", c.achievedOn);
                achieved.add(o);
            } else if (c.signedUpOn != null) {
                o.addProperty("suggested", false);
                o.addProperty("description", c.description);
                active.add(o);
            } else {
                o.addProperty("suggested", true);
                o.addProperty("description", c.description);
                suggested.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("suggested_challenge", suggested);
        data.add("active_challenge", active);
        data.add("achieved_challenge", achieved);
        data.addProperty("accumulated_points", myPoints());
        data.addProperty("donated_km", "0");
        return data;
    }

    private JsonObject summary(Challenge c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("points", c.points);
        o.addProperty("mini_challenge", c.mini);
        o.addProperty("challenge_v1", false);
        o.add("duration", unitValue(c.days, "días"));
        o.add("goal_v2", unitValue(c.goal, c.goalUnit));
        return o;
    }

    private JsonObject detail(Challenge c) {
        JsonObject o = summary(c);
        o.addProperty("description", c.description);
        o.addProperty("indicator_code", c.indicatorCode);
        o.addProperty("goal", c.goal);
        o.add("duration_left", unitValue(c.days, "días"));
        o.addProperty("percentage", Math.min(100, c.progress * 100 / c.goal));
        o.addProperty("status", c.achievedOn != null ? "ACHIEVED" : c.signedUpOn != null ? "ACTIVE" : "SUGGESTED");
        return o;
    }

    private JsonObject ranking() {
        Map<String, Integer> all = new HashMap<>(others);
        all.put("Yo", myPoints());
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(all.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray people = new JsonArray();
        int position = 1;
        for (Map.Entry<String, Integer> e : sorted) {
            JsonObject p = new JsonObject();
            p.addProperty("isMe", e.getKey().equals("Yo"));
            p.addProperty("name", e.getKey());
            p.addProperty("position", position++);
            p.addProperty("isFriend", false);
            p.addProperty("points", e.getValue());
            people.add(p);
        }
        JsonObject o = new JsonObject();
        o.addProperty("kilometers", "0");
        o.addProperty("causes", "0");
        o.add("personRanking", people);
        o.addProperty("points", String.valueOf(myPoints()));
        return o;
    }

    private static JsonObject unitValue(int value, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("unit", unit);
        return o;
    }

    private static JsonObject body(HttpExchange ex) {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private void ok(HttpExchange ex, JsonElement value) throws IOException {
        JsonObject inner = new JsonObject();
        inner.add("returnValue", value);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", "OK");
        envelope.add("returnValue", inner);
        send(ex, 200, gson.toJson(envelope));
    }

    private void ko(HttpExchange ex, String message) throws IOException {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result", "KO");
        envelope.add("returnValue", inner);
        send(ex, 200, gson.toJson(envelope));
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
