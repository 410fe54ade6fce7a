// Stand-in for the health indicators backend that IndicatorsApiService calls (/qcmas/indicators, surveys, devices,
// users, health_folder). JDK HttpServer on 127.0.0.1; every answer is {"result":"OK"|"KO","returnValue":{...}} built
// from the state kept here. The app reaches it by -Ddkv.ivs.url=http://127.0.0.1:<port>/ (see createRetrofit).
package com.raldavex.ivs_core.server;

import com.quasatix.dkv.server.DkvStandInServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class IvsServer implements Closeable {

    /** One indicator: code, name, dimension, unit, value, graphic_type, code_survey, list_ranges, record. */
    public final Map<String, JSONObject> indicators = new LinkedHashMap<>();
    public final Map<String, JSONObject> dimensions = new LinkedHashMap<>();
    public final Set<String> favorites = new LinkedHashSet<>();
    /** Questionnaires by survey code: survey_code, indicator_code, name, list_questions. */
    public final Map<String, JSONObject> questionaries = new LinkedHashMap<>();
    /** Answers received per survey code, last submission. */
    public final Map<String, JSONArray> answers = new ConcurrentHashMap<>();
    public boolean initialQuestionaryInformed;
    /** The data backends' stand-in, when it runs too: the backend is one, so the first questionnaire's state is then
     *  its user's there (the user of the request's token). */
    public DkvStandInServer data;
    public final Map<Integer, String> availableActivities = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> performedActivities = new LinkedHashMap<>();
    /** Personal data by code (PUT myself) and medical history entries (POST medicalHistory) by id. */
    public final Map<String, String> personalData = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> medicalHistory = new LinkedHashMap<>();
    public final Map<String, Boolean> devices = new LinkedHashMap<>();
    /** Documents by "msadId/documentId". */
    public final Map<String, JSONObject> documents = new LinkedHashMap<>();
    /** Paths answered "KO" with this error code instead of their work. */
    public final Map<String, String> failing = new ConcurrentHashMap<>();
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());
    /** The Authorization header of the last request. */
    public volatile String lastAuthorization;

    private final HttpServer server;
    private int nextId = 1;

    public IvsServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/qcmas/", this::handle);
        server.start();
        seed();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void seed() throws JSONException {
        dimensions.put("1", new JSONObject().put("idDimension", "1").put("name", "Physical").put("description", "Body"));
        dimensions.put("2", new JSONObject().put("idDimension", "2").put("name", "Mental").put("description", "Mind"));
        addIndicator("WEIGHT", "Weight", "1", "kg", "72", "Q_WEIGHT", 50, 80);
        addIndicator("STEPS", "Steps", "1", "steps", "4000", "Q_STEPS", 8000, 30000);
        addIndicator("SLEEP", "Sleep", "2", "h", "7", "Q_SLEEP", 7, 9);
        questionaries.put("Q_WEIGHT", questionary("Q_WEIGHT", "WEIGHT", "Your weight", "30", "250"));
        questionaries.put("Q_SLEEP", questionary("Q_SLEEP", "SLEEP", "Hours of sleep", "0", "24"));
        questionaries.put("C_INICIAL", questionary("C_INICIAL", "STEPS", "Daily steps", "0", "100000"));
        indicators.get("WEIGHT").put("document", "10");
        availableActivities.put(1, "Walk");
        availableActivities.put(2, "Swim");
        devices.put("FIT", false);
        personalData.put("SEXO", "H");
        personalData.put("GRUPOSANG", "0+");
        documents.put("1/10", new JSONObject().put("id", "10").put("document_name", "analysis").put("description", "Blood test")
                .put("insert_date", "2020-05-01").put("document_extension", "pdf").put("docuemnt_type", "application/pdf")
                .put("document_value_b64", Base64.getEncoder().encodeToString("%PDF-1.4 analysis".getBytes(StandardCharsets.UTF_8))));
    }

    public void addIndicator(String code, String name, String dimension, String unit, String value, String survey,
                             float min, float max) throws JSONException {
        JSONArray ranges = new JSONArray()
                .put(range(code, "Low", 0, min, "#FF0000", "bad"))
                .put(range(code, "Healthy", min, max, "#00FF00", "good"))
                .put(range(code, "High", max, 100000, "#FF0000", "bad"));
        JSONObject ind = new JSONObject().put("code", code).put("name", name).put("dimension", dimension).put("unit", unit)
                .put("value", value).put("graphic_type", "LINE").put("code_survey", survey).put("list_ranges", ranges)
                .put("record", new JSONArray()).put("min_value", String.valueOf(min)).put("max_value", String.valueOf(max));
        indicators.put(code, ind);
        record(ind, value, "2020-01-01");
    }

    private static JSONObject range(String code, String name, float min, float max, String colour, String state) throws JSONException {
        return new JSONObject().put("code_indicator", code).put("name_indicator", name).put("indicator_name", name)
                .put("description", name).put("min_value", min).put("max_value", max).put("value_min", min)
                .put("value_max", max).put("colour", colour).put("colour_bar", colour).put("state", state);
    }

    private static JSONObject questionary(String survey, String indicator, String statement, String min, String max) throws JSONException {
        JSONObject answer = new JSONObject().put("code", survey + "_A1").put("indicator_code", indicator).put("label", indicator).put("min", min)
                .put("max", max).put("place_holder", "value").put("type", "NumInt").put("with_answer", false)
                .put("options", new JSONArray());
        JSONObject question = new JSONObject().put("id", "1").put("indicator_code", indicator).put("code", survey + "_Q1")
                .put("order", "1").put("statement", statement).put("required", "1").put("has_dependency", "0")
                .put("condition", new JSONArray()).put("answers", new JSONArray().put(answer));
        return new JSONObject().put("survey_code", survey).put("indicator_code", indicator).put("name", statement)
                .put("statement", statement).put("explication", "").put("explication2", "").put("explication3", "")
                .put("description_warning", "").put("value_warning", 0).put("list_questions", new JSONArray().put(question));
    }

    /** A new value of an indicator: it becomes the current value and one more chart record. */
    private static void record(JSONObject ind, String value, String date) throws JSONException {
        float v = Float.parseFloat(value);
        ind.put("value", value).put("insertion_date", date + " 10:00:00Z");
        JSONArray values = new JSONArray().put(new JSONObject().put("date", date + " 10:00:00").put("average", v).put("maximum", v).put("minimum", v));
        ind.getJSONArray("record").put(new JSONObject().put("code", ind.getString("code")).put("name", date).put("value", values));
    }

    /** The state of the indicator's value: the range it falls in, or "" when it has no value. */
    private static String state(JSONObject ind) throws JSONException {
        if (!ind.has("value")) return "";
        float v = Float.parseFloat(ind.getString("value"));
        JSONArray ranges = ind.getJSONArray("list_ranges");
        for (int i = 0; i < ranges.length(); i++) {
            JSONObject r = ranges.getJSONObject(i);
            if (v >= r.getDouble("min_value") && v < r.getDouble("max_value")) return r.getString("state");
        }
        return "";
    }

    /** The score: the share (0..100) of indicators whose value lies in their healthy range. */
    public int score() throws JSONException {
        if (indicators.isEmpty()) return 0;
        int good = 0;
        for (JSONObject ind : indicators.values()) if (state(ind).equals("good")) good++;
        return Math.round(100f * good / indicators.size());
    }

    private JSONObject favIndicator(JSONObject ind) throws JSONException {
        JSONArray ranges = ind.getJSONArray("list_ranges");
        return new JSONObject().put("code", ind.getString("code")).put("name", ind.getString("name"))
                .put("value", ind.getString("value")).put("unity", ind.getString("unit"))
                .put("graphic_type", ind.getString("graphic_type")).put("record", ind.getJSONArray("record")).put("ranges", ranges);
    }

    private synchronized Object route(String method, String path, String query, JSONObject body) throws JSONException {
        String[] p = path.substring("/qcmas/".length()).split("/");
        String svc = p[0], last = p[p.length - 1];
        if (svc.equals("indicators")) {
            if (last.equals("indicatorsDimensions")) {
                JSONObject dim = dimensions.get(query.substring(query.indexOf("dimension=") + "dimension=".length()).split("&")[0]);
                if (dim == null) return ko("404");
                JSONArray list = new JSONArray();
                for (JSONObject ind : indicators.values())
                    if (ind.getString("dimension").equals(dim.getString("idDimension")))
                        list.put(new JSONObject().put("indicator", new JSONObject().put("code", ind.getString("code"))
                                .put("name", ind.getString("name")).put("label", ind.getString("value") + " " + ind.getString("unit"))));
                return new JSONObject().put("name", dim.getString("name")).put("description", dim.getString("description"))
                        .put("indicators", list);
            }
            if (last.equals("ivs")) {
                JSONArray list = new JSONArray();
                int order = 0;
                for (JSONObject ind : indicators.values())
                    list.put(new JSONObject().put("value", ind.getString("value")).put("level", state(ind))
                            .put("colour", state(ind).equals("good") ? "#00FF00" : "#FF0000")
                            .put("unit", ind.getString("unit")).put("order", order++).put("informed", true)
                            .put("favorite", favorites.contains(ind.getString("code")))
                            .put("indicatorData", new JSONObject().put("data", ind.getString("code"))));
                return new JSONObject().put("value", String.valueOf(score())).put("indicators", list)
                        .put("info", new JSONObject().put("indicator", new JSONObject().put("info", "Share of indicators in their healthy range")
                                .put("footer", "What the score is").put("unit", "How it is measured").put("title", "Each indicator counts the same")));
            }
            if (last.equals("dimensions")) return new JSONObject().put("dimensions", new JSONArray(dimensions.values()));
            if (p[3].equals("indicator")) return detail(last);
            if (p[3].equals("favorite")) {
                if (method.equals("POST")) {
                    if (!indicators.containsKey(body.optString("code"))) return ko("404");
                    favorites.add(body.getString("code"));
                    return new JSONObject();
                }
                if (method.equals("DELETE")) return favorites.remove(last) ? new JSONObject() : ko("404");
                JSONArray fav = new JSONArray(), sug = new JSONArray();
                for (JSONObject ind : indicators.values())
                    (favorites.contains(ind.getString("code")) ? fav : sug).put(favIndicator(ind));
                return new JSONObject().put("favorites", fav).put("suggested", sug).put("total_favorites", favorites.size());
            }
            if (p[3].equals("myself")) {
                if (method.equals("PUT")) {
                    JSONArray list = body.getJSONArray("indicators");
                    for (int i = 0; i < list.length(); i++)
                        personalData.put(list.getJSONObject(i).getString("code"), list.getJSONObject(i).getString("value"));
                    return new JSONObject();
                }
                return myself();
            }
            if (p[3].equals("medicalHistory")) {
                if (method.equals("DELETE"))
                    return medicalHistory.remove(Integer.valueOf(last)) != null ? new JSONObject() : ko("404");
                int id = nextId++;
                medicalHistory.put(id, body.put("id", id));
                return new JSONObject().put("id", id);
            }
            if (last.equals("indicators")) return new JSONObject();
            if (last.equals("icons")) return new JSONObject().put("indicators", new JSONArray()).put("last_update", "0");
            if (last.equals("equivalence")) {
                JSONArray list = new JSONArray();
                for (JSONObject ind : indicators.values())
                    list.put(new JSONObject().put("code", ind.getString("code")).put("name", ind.getString("name"))
                            .put("equivalences", new JSONArray().put(ind.getString("name").toLowerCase(Locale.ROOT))));
                return new JSONObject().put("indicators", list).put("last_update", "0");
            }
        }
        if (svc.equals("surveys")) {
            if (p[3].equals("Activities")) {
                if (method.equals("POST")) {
                    String name = availableActivities.get(body.getInt("id_activity"));
                    if (name == null) return ko("404");
                    int id = nextId++;
                    JSONObject activity = new JSONObject().put("id", id).put("name", name)
                            .put("duration", body.getString("duration")).put("activity_date", "2020-06-01").put("icon", "");
                    // one child: the activity as recorded (the screen lists the children)
                    performedActivities.put(id, new JSONObject(activity.toString()).put("child_activities", new JSONArray()
                            .put(activity.put("id_activity", body.getInt("id_activity")).put("manual", true).put("synchronized", false)
                                    .put("name_application", "DKV"))));
                    return new JSONObject().put("id", id);
                }
                if (method.equals("DELETE"))
                    return performedActivities.remove(Integer.valueOf(last)) != null ? new JSONObject() : ko("404");
                if (last.equals("calculate")) return new JSONObject();
                JSONArray available = new JSONArray();
                for (Map.Entry<Integer, String> e : availableActivities.entrySet())
                    available.put(new JSONObject().put("activityId", e.getKey()).put("activityName", e.getValue()).put("code", e.getValue().toUpperCase(Locale.ROOT)));
                return new JSONObject().put("activities", new JSONArray(performedActivities.values()))
                        .put("archived_activities", new JSONArray()).put("activity_available", available);
            }
            if (last.equals("InitialQuestionaryCompleted")) return new JSONObject().put("informed", data != null ? data.initialQuestionary(lastAuthorization, false) : initialQuestionaryInformed);
            if (last.equals("InitialQuestionary")) return questionaries.get("C_INICIAL");
            if (p[3].equals("questionary")) return questionaries.containsKey(last) ? questionaries.get(last) : ko("404");
            if (last.equals("Questionary") || last.equals("initialQuestionary")) return submit(body);
        }
        if (svc.equals("devices")) {
            if (last.equals("info")) {
                JSONArray list = new JSONArray();
                for (Map.Entry<String, Boolean> e : devices.entrySet())
                    list.put(new JSONObject().put("code", e.getKey()).put("name", e.getKey()).put("title", e.getKey())
                            .put("description", "").put("connected", String.valueOf(e.getValue())).put("url_connection", ""));
                return list;
            }
            String code = body.optString("device_code");
            if (!devices.containsKey(code)) return ko("404");
            devices.put(code, last.equals("sync"));
            return new JSONObject();
        }
        if (svc.equals("users")) {
            if (last.equals("download")) return new JSONObject().put("image", "");
            return new JSONObject().put("msad_id", 1).put("bdu_id", 2).put("mdk_id", "3").put("name", "Ana").put("surname", "Ruiz")
                    .put("second_surname", "Gil").put("dni", "").put("birth_date", personalData.getOrDefault("FECHANAC", "1980-01-01 00:00:00")).put("email", "").put("gender", "F")
                    .put("profile", new JSONArray());
        }
        if (svc.equals("health_folder")) {
            JSONObject doc = documents.get(p[4] + "/" + p[6]);
            return doc != null ? doc : ko("404");
        }
        return null;
    }

    /** Types of allergy (148: none), of family relationship and of personal history, by code. */
    public static final Map<Integer, String> ALLERGY_TYPES = new LinkedHashMap<>(), RELATIONSHIPS = new LinkedHashMap<>(),
            HISTORY_TYPES = new LinkedHashMap<>(),
            HISTORY_CATEGORIES = new LinkedHashMap<>();

    static {
        ALLERGY_TYPES.put(1, "Food");
        ALLERGY_TYPES.put(2, "Drug");
        ALLERGY_TYPES.put(148, "No allergies");
        RELATIONSHIPS.put(1, "Father");
        RELATIONSHIPS.put(2, "Mother");
        HISTORY_TYPES.put(1, "Illness");
        HISTORY_TYPES.put(2, "Surgery");
        HISTORY_CATEGORIES.put(1, "Chronic");
        HISTORY_CATEGORIES.put(2, "Past");
    }

    private static JSONArray types(Map<Integer, String> types) throws JSONException {
        JSONArray list = new JSONArray();
        for (Map.Entry<Integer, String> e : types.entrySet()) list.put(new JSONObject().put("code", e.getKey()).put("name", e.getValue()));
        return list;
    }

    /** A personal-data choice: its options (value, label) and the label of the value kept for its key. */
    private JSONObject choice(String key, String name, String... valueLabels) throws JSONException {
        JSONArray options = new JSONArray();
        String selected = "";
        for (int i = 0; i < valueLabels.length; i += 2) {
            options.put(new JSONObject().put("value", valueLabels[i]).put("label", valueLabels[i + 1]));
            if (valueLabels[i].equals(personalData.get(key))) selected = valueLabels[i + 1];
        }
        return new JSONObject().put("key", key).put("name", name).put("code", key).put("selected", selected).put("options", options);
    }

    /** The value posted under a column code in a medical-history entry's dictionary. */
    private static String column(JSONObject entry, String code) throws JSONException {
        JSONArray dictionary = entry.optJSONArray("dictionary");
        for (int i = 0; dictionary != null && i < dictionary.length(); i++)
            if (dictionary.getJSONObject(i).optString("code").equals(code)) return dictionary.getJSONObject(i).optString("value");
        return "";
    }

    /** "How am I": the personal data kept (PUT myself) and the medical-history entries posted, by section. */
    private JSONObject myself() throws JSONException {
        JSONArray allergies = new JSONArray(), personal = new JSONArray(), family = new JSONArray();
        for (Map.Entry<Integer, JSONObject> e : medicalHistory.entrySet()) {
            JSONObject h = e.getValue();
            String type = h.optString("type");
            if (type.equals("ALERGIA")) {
                String kind = ALLERGY_TYPES.getOrDefault(Integer.valueOf(column(h, "ALE_TIPO")), "");
                String name = column(h, "ALE_NOMBRE");
                allergies.put(new JSONObject().put("code", e.getKey()).put("label", name.isEmpty() ? kind : name + "." + kind)
                        .put("date", column(h, "ALE_1MANIF")));
            } else if (type.equals("ANTPERS")) {
                personal.put(new JSONObject().put("code", e.getKey())
                        .put("label", HISTORY_TYPES.getOrDefault(Integer.valueOf(column(h, "AP_ENF")), "") + "."
                                + HISTORY_CATEGORIES.getOrDefault(Integer.valueOf(column(h, "AP_OPER")), ""))
                        .put("date", column(h, "AP_FANT")));
            } else if (type.equals("ANTFAMI")) {
                family.put(new JSONObject().put("code", e.getKey())
                        .put("text", RELATIONSHIPS.getOrDefault(Integer.valueOf(column(h, "AF_RELAC")), ""))
                        .put("note", column(h, "AF_NOMFAM")).put("detail", column(h, "AF_AFECCI")));
            }
        }
        return new JSONObject().put("dimension_block_information", new JSONObject().put("information", "personal"))
                .put("personal_data", new JSONObject().put("gender", choice("SEXO", "Gender", "H", "Male", "M", "Female"))
                        .put("bloodGroup", choice("GRUPOSANG", "Blood group", "A+", "A+", "B+", "B+", "0+", "0+", "AB+", "AB+")))
                .put("allergies", new JSONObject().put("types", types(ALLERGY_TYPES)).put("values", allergies).put("declared", allergies.length() > 0))
                .put("personal_history", new JSONObject().put("types", types(HISTORY_TYPES)).put("categories", types(HISTORY_CATEGORIES)).put("values", personal))
                .put("family_history", new JSONObject().put("types", types(RELATIONSHIPS)).put("values", family));
    }

    private Object detail(String code) throws JSONException {
        JSONObject ind = indicators.get(code);
        if (ind == null) return ko("404");
        JSONObject doc = documents.get("1/" + ind.optString("document"));
        if (doc != null) ind = new JSONObject(ind.toString()).put("document", new JSONObject().put("type", doc.getString("description"))
                .put("id", doc.getString("id")).put("msad_id", "1").put("insert_date", doc.getString("insert_date") + " 10:00:00Z"));
        return new JSONObject(ind.toString()).put("favorite", favorites.contains(code)).put("informed", true)
                .put("state", state(ind)).put("indicator_info", new JSONObject().put("info", ind.getString("name"))
                .put("footer", "About " + ind.getString("name")));
    }

    /** Stores the answers; the value of an answer labelled with an indicator code becomes that indicator's new value. */
    private Object submit(JSONObject body) throws JSONException {
        String survey = body.optString("surveyCode");
        if (!questionaries.containsKey(survey)) return ko("404");
        JSONArray list = body.optJSONArray("answers");
        if (list == null) list = new JSONArray();
        answers.put(survey, list);
        for (int i = 0; i < list.length(); i++) {
            JSONObject a = list.getJSONObject(i);
            JSONObject ind = indicators.get(a.optString("label")); // the answer's label names its indicator
            if (ind != null && a.has("value")) record(ind, a.getString("value"), "2020-06-0" + (1 + i));
        }
        if (survey.equals("C_INICIAL")) {
            initialQuestionaryInformed = true;
            if (data != null) data.initialQuestionary(lastAuthorization, true);
        }
        return new JSONObject();
    }

    private static JSONObject ko(String code) throws JSONException {
        return new JSONObject().put("KO", code);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            answer(ex);
        } catch (JSONException e) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
        }
    }

    private void answer(HttpExchange ex) throws IOException, JSONException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        received.add(method + " " + path);
        String raw = read(ex.getRequestBody());
        int status = 200;
        JSONObject out;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        lastAuthorization = auth;
        if (auth == null || auth.isEmpty()) {
            status = 401;
            out = new JSONObject();
        } else {
            String fail = null;
            for (Map.Entry<String, String> e : failing.entrySet()) if (path.contains(e.getKey())) fail = e.getValue();
            Object result = fail != null ? ko(fail)
                    : route(method, path, String.valueOf(ex.getRequestURI().getQuery()), raw.trim().startsWith("{") ? new JSONObject(raw) : new JSONObject());
            if (result == null) {
                status = 404;
                out = new JSONObject();
            } else if (result instanceof JSONObject && ((JSONObject) result).has("KO")) {
                out = new JSONObject().put("result", "KO")
                        .put("returnValue", new JSONObject().put("errorMessage", ((JSONObject) result).getString("KO")));
            } else {
                out = new JSONObject().put("result", "OK").put("returnValue", new JSONObject().put("success", result));
            }
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toString("UTF-8");
    }
}
