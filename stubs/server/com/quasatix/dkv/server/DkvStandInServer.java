// Stand-in for the four backends the app calls (ApiService, ApiPetCoachService, ApiOauthService,
// ApiClubSaludService): one local HTTP server that keeps its state in memory and answers from it.
package com.quasatix.dkv.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's JSON in the "result"/"returnValue" envelope the app reads: "OK" with data, or
 * "KO" with an error code as message (codes as the app's error table lists them: 4001 not found,
 * 4002 slot taken, 4003 bad request). A missing or unknown Bearer token gets a 401. The token
 * endpoint takes the client's Basic credentials and grant_type "password" (username, password) or
 * "refresh_token", and the sign-in page's client with grant_type "authorization_code" (a code from
 * {@link #authorize}); it refuses anything else with 400/401.
 * Start it with {@code new DkvStandInServer("<OAuth client seed>").start()} and point the app's
 * settings dkv.api.url, dkv.api.pet.url, dkv.api.club.url and dkv.api.oauth.url at {@link #url()}.
 */
public class DkvStandInServer {

    public static final String CODE_NOT_FOUND = "4001";
    public static final String CODE_SLOT_TAKEN = "4002";
    public static final String CODE_BAD_REQUEST = "4003";

    private final String clientSeed;
    private final Gson gson = new Gson();
    private HttpServer server;
    private final AtomicInteger ids = new AtomicInteger(2000);

    // state
    private final Map<String, JsonObject> users = new LinkedHashMap<>();        // username -> profile
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();           // token -> username
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> authorizationCodes = new HashMap<>();    // code -> username
    private final Map<String, String> loginClients = new HashMap<>();          // client id -> secret
    private final Map<String, List<JsonObject>> registeredFamiliars = new HashMap<>(); // username -> list
    private final Map<String, List<JsonObject>> policyFamiliars = new HashMap<>();
    private final Map<Integer, Map<String, JsonObject>> documents = new HashMap<>(); // msad -> id -> doc
    private final JsonArray documentTypes = new JsonArray();
    private final Map<String, Map<Integer, JsonObject>> events = new HashMap<>(); // bdu -> id -> event
    private final JsonArray eventTypes = new JsonArray();
    private final Map<String, List<String>> freeSlots = new LinkedHashMap<>();  // date -> times
    private final Map<String, JsonObject> appointments = new LinkedHashMap<>(); // id_external -> appointment
    private final JsonArray medicalCharts = new JsonArray();
    private final JsonArray specialities = new JsonArray();
    private final JsonArray provinces = new JsonArray();
    private final Map<String, JsonObject> encounters = new LinkedHashMap<>();
    private final JsonArray reasons = new JsonArray();
    private final Map<String, List<JsonObject>> pushSubscriptions = new HashMap<>();
    private final List<JsonObject> supportMessages = new ArrayList<>();
    private final List<JsonObject> audits = new ArrayList<>();
    private final List<JsonObject> reservations = new ArrayList<>();
    private JsonObject consent;
    private boolean coachAvailable = true;
    private int failNextStatus;
    private String failNextPath;
    private String appVersion = "1.0.1";
    private String passwordKey;

    public DkvStandInServer(String clientSeed) {
        this.clientSeed = clientSeed;
        seed();
    }

    public DkvStandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, with a trailing slash, for all four backends. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Registers the client of the sign-in web page (grant "authorization_code", Basic client_id:secret). */
    public synchronized void addLoginClient(String clientId, String secret) {
        loginClients.put(clientId, secret);
    }

    /**
     * What the sign-in web page does when the user submits the form: checks the credentials and
     * issues a one-time code for the redirect, or null when they are wrong.
     */
    public synchronized String authorize(String username, String password) {
        if (username == null || !passwords.containsKey(username) || !passwords.get(username).equals(password)) {
            return null;
        }
        String code = UUID.randomUUID().toString();
        authorizationCodes.put(code, username);
        return code;
    }

    /** Adds a user who can sign in with the password grant. */
    public synchronized void addUser(String username, String password, int msadId, int bduId, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("msad_id", msadId);
        u.addProperty("bdu_id", bduId);
        u.addProperty("mdk_id", "mdk-" + msadId);
        u.addProperty("name", name);
        u.addProperty("surname", "García");
        u.addProperty("second_surname", "López");
        u.addProperty("dni", "00000000T");
        u.addProperty("birth_date", "1980-01-01 00:00:00Z"); // the backend's dates (DateUtils.parseBirthDate)
        u.addProperty("email", username + "@mail.example");
        u.addProperty("mobile_phone", "600000000");
        u.addProperty("postal_code", "28001");
        u.addProperty("name_image", "");
        u.addProperty("informed_acquiescence", false);
        u.addProperty("gender", "SEXOM"); // the app's codes (SEXOM/SEXOF)
        u.add("profile", new JsonArray());
        u.addProperty("image", "");
        u.addProperty("initial_questionary", false);
        users.put(username, u);
        passwords.put(username, password);
        registeredFamiliars.put(username, new ArrayList<>());
        List<JsonObject> policy = new ArrayList<>();
        JsonObject f = familiar(msadId + 1, "Pablo", "García", "2010-05-05 00:00:00Z", "", "SEXOM", 2);
        f.addProperty("policy", "POL-" + msadId);
        policy.add(f);
        policyFamiliars.put(username, policy);
    }

    /** The backend has not yet registered the user in the symptom checker: no mdk id until their signin-mediktor. */
    public synchronized void unregisterFromChecker(String username) {
        users.get(username).remove("mdk_id");
    }

    /** Gives the user a service of their profile (a home icon): resource code, its name, open free or not. */
    public synchronized void addProfileResource(String username, String resource, String resourceName, boolean free) {
        JsonObject p = new JsonObject();
        p.addProperty("resource", resource);
        p.addProperty("resourceName", resourceName);
        p.addProperty("visibility", "visible");
        p.addProperty("sucription", free);
        p.addProperty("is_free", free);
        users.get(username).getAsJsonArray("profile").add(p);
    }

    /** Gives the user a service whose home icon names the screen it opens (its moveTo), as the server may. */
    public synchronized void addProfileScreen(String username, String resource, String resourceName, String moveTo) {
        addProfileResource(username, resource, resourceName, true);
        JsonArray profile = users.get(username).getAsJsonArray("profile");
        profile.get(profile.size() - 1).getAsJsonObject().addProperty("moveTo", moveTo);
    }

    /** Adds a member of the user's policy who can be registered as a familiar (no DNI). */
    public synchronized void addPolicyFamiliar(String username, String name, String birth, int kindred) {
        JsonObject f = familiar(ids.incrementAndGet(), name, "García", birth, "", "SEXOF", kindred);
        f.addProperty("policy", "POL-" + users.get(username).get("msad_id").getAsInt());
        policyFamiliars.get(username).add(f);
    }

    /** Adds a familiar the user has registered, as the family screen's register does; returns her msad id. */
    public synchronized int addRegisteredFamiliar(String username, String name, String lastName) {
        JsonObject f = familiar(ids.incrementAndGet(), name, lastName, "1990-03-03 00:00:00Z", "", "SEXOF", 3);
        registeredFamiliars.get(username).add(f);
        return f.get("msad_id").getAsInt();
    }

    /** Opens free appointment slots ("HH:mm") on a day ("yyyy-MM-dd"). */
    public synchronized void addFreeSlots(String date, String... times) {
        List<String> free = freeSlots.computeIfAbsent(date, k -> new ArrayList<>());
        free.addAll(java.util.Arrays.asList(times));
        java.util.Collections.sort(free);
    }

    /** Lists another doctor of the seeded one's centre and speciality, with or without online appointments. */
    public synchronized void addMedicalChart(String professionalName, boolean onlineAppointment) {
        JsonObject chart = medicalCharts.get(0).getAsJsonObject().deepCopy();
        chart.addProperty("online_appointment", onlineAppointment);
        chart.getAsJsonObject("professional").addProperty("id", ids.incrementAndGet());
        chart.getAsJsonObject("professional").addProperty("name_surname", professionalName);
        medicalCharts.add(chart);
    }

    /** Another patient books the slot meanwhile. */
    public synchronized void takeSlot(String date, String time) {
        freeSlots.getOrDefault(date, new ArrayList<>()).remove(time);
    }

    public synchronized void setPostalCode(String username, String postalCode) {
        users.get(username).addProperty("postal_code", postalCode);
    }

    public synchronized String postalCode(String username) {
        return users.get(username).get("postal_code").getAsString();
    }

    /** The user's booked appointments, as "yyyy-MM-dd HH:mm". */
    public synchronized List<String> appointments(String username) {
        return appointments(username, a -> a.get("date").getAsString() + " " + a.get("hour").getAsString());
    }

    /** The msad id (the patient) of each of the user's booked appointments. */
    public synchronized List<Integer> appointmentPatients(String username) {
        return appointments(username, a -> a.get("msad_id").getAsInt());
    }

    /** One value of each of the user's booked appointments. */
    private <T> List<T> appointments(String username, java.util.function.Function<JsonObject, T> value) {
        List<T> list = new ArrayList<>();
        for (JsonObject a : appointments.values()) {
            if (a.get("owner").getAsString().equals(username)) {
                list.add(value.apply(a));
            }
        }
        return list;
    }

    /** Makes every access token issued so far invalid, as when they expire; refresh tokens stay. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** For the indicators stand-in (the backend is one): whether the user of this Bearer token has answered the first
     * questionnaire; answered marks it answered first. */
    public synchronized boolean initialQuestionary(String authorization, boolean answered) {
        JsonObject user = users.get(accessTokens.get(authorization.substring(7)));
        if (answered) {
            user.addProperty("initial_questionary", true);
        }
        return user.get("initial_questionary").getAsBoolean();
    }

    /** The next request (any path) is answered with this HTTP status and no body. */
    public synchronized void failNext(int status) {
        failNextStatus = status;
    }

    /** The next request whose path starts with this one is answered with this HTTP status and no body. */
    public synchronized void failNext(int status, String path) {
        failNextStatus = status;
        failNextPath = path;
    }

    /** What the server holds for the user (a copy). */
    public synchronized JsonObject user(String username) {
        return users.get(username).deepCopy();
    }

    /** The push subscriptions held for the user id the app sends (its bdu id). */
    public synchronized List<JsonObject> pushSubscriptions(String uid) {
        return new ArrayList<>(pushSubscriptions.getOrDefault(uid, new ArrayList<>()));
    }

    /** The app version the store offers (the version endpoint answers it). */
    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** The AES key (hex) the app encrypts passwords with (setting dkv.password.key); the server decrypts them with it. */
    public synchronized void setPasswordKey(String hex) {
        passwordKey = hex;
    }

    private String decryptPassword(JsonElement e) {
        if (e == null || e.isJsonNull() || passwordKey == null) {
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(new java.math.BigInteger("1" + passwordKey, 16).toByteArray(), 1, passwordKey.length() / 2, "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(e.getAsString())), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            return null;
        }
    }

    public synchronized void setCoachAvailable(boolean available) {
        coachAvailable = available;
    }

    public synchronized List<JsonObject> supportMessages() {
        return new ArrayList<>(supportMessages);
    }

    public synchronized List<JsonObject> audits() {
        return new ArrayList<>(audits);
    }

    /** The familiars the user registered (copies). */
    public synchronized List<JsonObject> registeredFamiliars(String username) {
        List<JsonObject> out = new ArrayList<>();
        registeredFamiliars.get(username).forEach(f -> out.add(f.deepCopy()));
        return out;
    }

    /** The documents of a health folder (msad id), with their content (copies). */
    public synchronized List<JsonObject> documents(int msadId) {
        List<JsonObject> out = new ArrayList<>();
        documents.getOrDefault(msadId, new LinkedHashMap<>()).values().forEach(d -> out.add(d.deepCopy()));
        return out;
    }

    /** Puts a document in a health folder (msad id) as an upload would (its name as description), and gives its id. */
    public synchronized String addDocument(int msadId, int type, String name, String extension, byte[] content) {
        JsonObject b = new JsonObject();
        b.addProperty("document_name", name);
        b.addProperty("document_extension", extension);
        b.addProperty("document_type", type);
        b.addProperty("description", name);
        b.addProperty("document_value_b64", Base64.getEncoder().encodeToString(content));
        JsonObject doc = storeDocument(msadId, b);
        return doc.get("id").getAsString();
    }

    /** Opens a case (encounter) of the user in a coach service, a chat as doctor 24h opens one, and gives its id. */
    public synchronized String openEncounter(String username, String serviceId, String actId) {
        String id = "enc-" + ids.incrementAndGet();
        JsonObject c = new JsonObject();
        c.addProperty("service_id", serviceId);
        c.addProperty("act_id", actId);
        c.addProperty("encounter_id", id);
        c.addProperty("encounter_url", url() + "encounter/" + id);
        c.addProperty("created_time", java.time.LocalDateTime.now().withNano(0).toString());
        c.addProperty("status_id", "OPEN");
        c.addProperty("status_description", "Abierto");
        c.addProperty("origin_user_id", username);
        c.addProperty("preferred_media_type", "chat");
        c.add("queues", new JsonArray());
        encounters.put(id, c);
        return id;
    }

    /** The coach/doctor cases (encounters) opened so far, as kept. */
    public synchronized List<JsonObject> encounters() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : encounters.values()) {
            list.add(c.deepCopy());
        }
        return list;
    }

    /** The files (health folder document ids) attached to a case. */
    public synchronized List<String> encounterFiles(String encounterId) {
        List<String> out = new ArrayList<>();
        JsonObject c = encounters.get(encounterId);
        if (c != null && c.has("files")) {
            c.getAsJsonArray("files").forEach(f -> out.add(f.getAsString()));
        }
        return out;
    }

    /** The health diary events of a user (bdu id) (copies). */
    public synchronized List<JsonObject> events(int bduId) {
        List<JsonObject> out = new ArrayList<>();
        events.getOrDefault(String.valueOf(bduId), new LinkedHashMap<>()).values().forEach(e -> out.add(e.deepCopy()));
        return out;
    }

    /** Puts an event in the health diary of a user (bdu id) for one of their folders (msad id), as the diary form would. */
    public synchronized void addEvent(int bduId, int msadId, int type, String date, String speciality) {
        JsonObject b = new JsonObject();
        b.addProperty("msad_id", msadId);
        b.addProperty("type_event", type);
        b.addProperty("date", date);
        b.addProperty("speciality", speciality);
        storeEvent(events.computeIfAbsent(String.valueOf(bduId), k -> new LinkedHashMap<>()), b);
    }

    // region seed

    private void seed() {
        addUser("ana", "secret", 1001, 5001, "Ana");
        users.get("ana").addProperty("initial_questionary", true); // ana has answered it; a new user has not
        String[][] types = {{"1", "INF", "Informes"}, {"2", "REC", "Recetas"}, {"3", "ANA", "Analíticas"}};
        for (String[] t : types) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(t[0]));
            o.addProperty("code", t[1]);
            o.addProperty("name", t[2]);
            o.addProperty("description", t[2]);
            o.addProperty("extensions", "pdf,jpg,png");
            o.addProperty("bytes_max", "5242880");
            documentTypes.add(o);
        }
        String[][] evTypes = {{"1", "Cita médica"}, {"2", "Medicación"}, {"3", "Vacuna"}};
        for (String[] t : evTypes) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(t[0]));
            o.addProperty("name", t[1]);
            o.addProperty("icon", "ic_event_" + t[0]);
            eventTypes.add(o);
        }
        List<String> times = new ArrayList<>();
        times.add("09:00");
        times.add("09:30");
        times.add("10:00");
        freeSlots.put("2030-01-14", times);
        List<String> times2 = new ArrayList<>();
        times2.add("16:00");
        freeSlots.put("2030-01-15", times2);

        JsonObject speciality = new JsonObject();
        speciality.addProperty("id", 30);
        speciality.addProperty("code", "CAR");
        speciality.addProperty("name", "Cardiología");
        speciality.addProperty("abbreviation", "CAR");
        speciality.addProperty("active", true);
        specialities.add(speciality);

        JsonObject province = new JsonObject();
        province.addProperty("id", 28);
        province.addProperty("description", "Madrid");
        JsonArray localities = new JsonArray();
        JsonObject locality = new JsonObject();
        locality.addProperty("id", 280790);
        locality.addProperty("description", "Madrid");
        locality.addProperty("idProvince", 28);
        localities.add(locality);
        province.add("localities", localities);
        provinces.add(province);
        JsonObject soria = new JsonObject();
        soria.addProperty("id", 42);
        soria.addProperty("description", "Soria");
        JsonArray soriaLocalities = new JsonArray();
        JsonObject soriaCity = new JsonObject();
        soriaCity.addProperty("id", 421730);
        soriaCity.addProperty("description", "Soria");
        soriaCity.addProperty("idProvince", 42);
        soriaLocalities.add(soriaCity);
        soria.add("localities", soriaLocalities);
        provinces.add(soria);

        JsonObject chart = new JsonObject();
        chart.addProperty("evisit", true);
        chart.add("health_center", healthCenter());
        chart.addProperty("locality", "Madrid");
        chart.addProperty("online_appointment", true);
        chart.addProperty("priority", 1);
        chart.add("professional", professional());
        chart.add("speciality", speciality);
        medicalCharts.add(chart);

        String[][] rs = {{"R1", "Consulta general", "true"}, {"R2", "Seguimiento", "false"}};
        for (String[] r : rs) {
            JsonObject o = new JsonObject();
            o.addProperty("reason_id", r[0]);
            o.addProperty("description", r[1]);
            o.addProperty("is_default", Boolean.parseBoolean(r[2]));
            reasons.add(o);
        }
        consent = new JsonObject();
        consent.addProperty("version", "2");
        consent.addProperty("text", "Consiento el tratamiento de mis datos.");
        consent.addProperty("message", "<p>Consiento el tratamiento de mis datos.</p>"); // the text the app shows
        consent.addProperty("url", "");
        consent.addProperty("acquiescence_type", 1);

        JsonObject reservation = new JsonObject();
        reservation.addProperty("coupon_id", "C1");
        reservation.addProperty("coupon_code", "CLUB-001");
        reservation.addProperty("bond_title", "Revisión dental");
        reservation.addProperty("price", "25");
        reservation.addProperty("service_point_name", "Clínica Centro");
        reservation.addProperty("service_point_zip", "28001");
        reservations.add(reservation);
    }

    private JsonObject healthCenter() {
        JsonObject c = new JsonObject();
        c.addProperty("id", 10);
        c.addProperty("name", "Centro Médico Sol");
        c.addProperty("address_type", "C/");
        c.addProperty("address_name", "Mayor");
        c.addProperty("address_number_1", "1");
        c.addProperty("address_rest", "");
        c.addProperty("phone_1", "910000000");
        c.addProperty("postal_code", "28013");
        c.addProperty("id_locality", 280790);
        c.addProperty("mobile_phone", "910000000");
        c.addProperty("latitude", 40.41);
        c.addProperty("longitude", -3.70);
        return c;
    }

    private JsonObject professional() {
        JsonObject p = new JsonObject();
        p.addProperty("id", 20);
        p.addProperty("name_surname", "Dra. Marta Ruiz");
        return p;
    }

    private static JsonObject familiar(int msadId, String name, String lastName, String birth, String dni,
                                       String gender, int kindred) {
        JsonObject f = new JsonObject();
        f.addProperty("msad_id", msadId);
        f.addProperty("name", name);
        f.addProperty("last_name", lastName);
        f.addProperty("birth_date", birth);
        f.addProperty("dni", dni);
        f.addProperty("gender", gender);
        f.addProperty("kindred", kindred);
        f.addProperty("mdk_id", "mdk-" + msadId);
        return f;
    }

    // endregion

    // region HTTP

    private static final class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    private final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final HttpExchange exchange;
        Matcher m;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getRawPath();
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        boolean is(String method, String regex) {
            if (!this.method.equals(method)) {
                return false;
            }
            m = Pattern.compile(regex).matcher(path);
            return m.matches();
        }

        String group(int i) {
            return URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Integer intQuery(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : Integer.valueOf(v);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request r = new Request(exchange);
            synchronized (this) {
                if (failNextStatus != 0 && (failNextPath == null || exchange.getRequestURI().getPath().startsWith(failNextPath))) {
                    reply = new Reply(failNextStatus, "");
                    failNextStatus = 0;
                    failNextPath = null;
                } else {
                    reply = route(r);
                }
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, "");
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply ok(JsonElement data) {
        JsonObject rv = new JsonObject();
        rv.addProperty("message", "");
        if (data != null) {
            rv.add("data", data);
        }
        JsonObject o = new JsonObject();
        o.addProperty("result", "OK");
        o.add("returnValue", rv);
        return new Reply(200, gson.toJson(o));
    }

    private Reply ko(String code) {
        JsonObject rv = new JsonObject();
        rv.addProperty("message", code);
        JsonObject o = new JsonObject();
        o.addProperty("result", "KO");
        o.add("returnValue", rv);
        return new Reply(200, gson.toJson(o));
    }

    private static final Reply UNAUTHORIZED = new Reply(401, "");
    private static final Reply NOT_FOUND = new Reply(404, "");

    /** The user the Bearer token (in Authorization, x-pet-oauth, oauth-token or CLIENT_ID) belongs to. */
    private String user(Request r, String header) {
        String h = r.header(header);
        if (h == null) {
            return null;
        }
        String token = h.startsWith("Bearer ") ? h.substring(7) : h;
        return accessTokens.get(token);
    }

    private Reply route(Request r) {
        String p = r.path;
        if (p.endsWith("/msd_oauth/AS/Token/Token") && r.method.equals("POST")) {
            return token(r);
        }
        if (p.startsWith("/club/")) {
            return club(r);
        }
        if (r.is("GET", "/pet")) {
            JsonObject d = new JsonObject();
            d.addProperty("available", coachAvailable);
            return ok(d);
        }
        if (p.startsWith("/notifications/")) {
            return push(r);
        }
        if (p.startsWith("/pet/")) {
            String u = user(r, "x-pet-oauth");
            return u == null ? UNAUTHORIZED : coach(r, u);
        }
        // endpoints that take only CLIENT_ID
        if (r.is("GET", "/qcmas/medical_chart/api/v1/medical_specialties")) {
            // the specialities of the doctors in the locality asked for
            JsonArray found = new JsonArray();
            for (JsonElement e : medicalCharts) {
                JsonObject c = e.getAsJsonObject();
                if (inLocality(c, r) && !found.contains(c.get("speciality"))) {
                    found.add(c.get("speciality"));
                }
            }
            return found.size() == 0 ? ko(CODE_NOT_FOUND) : ok(found);
        }
        if (r.is("GET", "/qcmas/medical_chart/api/v1/province_locality")) {
            return ok(provinces);
        }
        if (r.is("GET", "/qcmas/support/api/v1/version")) {
            JsonObject d = new JsonObject();
            d.addProperty("version", appVersion);
            return ok(d);
        }
        String u = user(r, "Authorization");
        if (u == null) {
            return UNAUTHORIZED;
        }
        return api(r, u, users.get(u));
    }

    private Reply token(Request r) {
        Map<String, String> form = parseForm(r.body);
        String grant = form.get("grant_type");
        String username = null;
        if ("authorization_code".equals(grant)) {
            if (!isLoginClient(r.header("Authorization"))) {
                return new Reply(401, "{\"error\":\"invalid_client\"}");
            }
            // The code is removed as it is redeemed, so it works once, but it never expires with
            // time and no redirect_uri is compared. OAuth 2.0 asks for both: an authorization code
            // must expire shortly after it is issued, and the redirect_uri must match the one
            // given when the code was asked for.
            username = authorizationCodes.remove(form.get("code"));
        } else if (!("Basic " + clientSeed).equals(r.header("Authorization"))) {
            return new Reply(401, "{\"error\":\"invalid_client\"}");
        } else if ("password".equals(grant)) {
            String name = form.get("username");
            if (name != null && passwords.containsKey(name) && passwords.get(name).equals(form.get("password"))) {
                username = name;
            }
        } else if ("refresh_token".equals(grant)) {
            // a used refresh token stays valid: the app refreshes per request, several at once with the same one
            username = refreshTokens.get(form.get("refresh_token"));
        } else {
            return new Reply(400, "{\"error\":\"unsupported_grant_type\"}");
        }
        if (username == null) {
            return new Reply(400, "{\"error\":\"invalid_grant\"}");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, username);
        refreshTokens.put(refresh, username);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("token_type", "Bearer");
        o.addProperty("refresh_token", refresh);
        // The reply promises an hour of life, and OAuth 2.0 reads expires_in as seconds, but
        // nothing here times a token out. An access token stays valid until expireAccessTokens
        // clears the map.
        o.addProperty("expires_in", 3600);
        o.addProperty("scope", "openid");
        return new Reply(200, gson.toJson(o));
    }

    private boolean isLoginClient(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String[] pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), java.nio.charset.StandardCharsets.UTF_8).split(":", 2);
        return pair.length == 2 && pair[1].equals(loginClients.get(pair[0]));
    }

    private Reply api(Request r, String username, JsonObject user) {
        int msad = user.get("msad_id").getAsInt();
        String bdu = user.get("bdu_id").getAsString();
        // users
        if (r.is("GET", "/qcmas/users/api/v1/users")) {
            JsonObject d = user.deepCopy();
            d.remove("image");
            d.remove("initial_questionary");
            return ok(d);
        }
        if (r.is("PUT", "/qcmas/users/api/v1/users")) {
            JsonObject b = r.json();
            // The personal-data form sends both passwords empty: no change of password.
            String password = decryptPassword(b.get("password"));
            if (password != null && !password.isEmpty()) {
                if (!passwords.get(username).equals(decryptPassword(b.get("old_password")))) {
                    return ko(CODE_BAD_REQUEST);
                }
                passwords.put(username, password);
            }
            for (String k : new String[]{"name", "surname", "second_surname", "mobile_phone", "postal_code", "gender"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    user.add(k, b.get(k));
                }
            }
            return ok(null);
        }
        if (r.is("GET", "/qcmas/users/api/v1/home")) {
            JsonObject d = new JsonObject();
            d.addProperty("name", user.get("name").getAsString());
            d.addProperty("ivs", events.getOrDefault(bdu, new HashMap<>()).size());
            d.addProperty("state_ivs", 1);
            d.addProperty("head", "Hola, " + user.get("name").getAsString());
            return ok(d);
        }
        if (r.is("PATCH", "/qcmas/users/api/v1/image")) {
            user.add("image", r.json().get("image"));
            user.addProperty("name_image", "profile-" + msad + ".jpg");
            return photo(user);
        }
        if (r.is("GET", "/qcmas/users/api/v1/image/download")) {
            return photo(user);
        }
        if (r.is("GET", "/qcmas/users/api/v1/account")) {
            JsonObject d = new JsonObject();
            JsonArray cards = new JsonArray();
            cards.add("CARD-" + msad);
            d.add("cards_number", cards);
            d.addProperty("dni", user.get("dni").getAsString());
            d.addProperty("family_number", String.valueOf(registeredFamiliars.get(username).size() + policyFamiliars.get(username).size()));
            d.addProperty("networks", "DKV");
            return ok(d);
        }
        if (r.is("POST", "/qcmas/users/api/v1/signin-mediktor")) {
            if (!user.has("mdk_id")) {
                user.addProperty("mdk_id", "mdk-" + msad); // registered in the checker from now on
            }
            JsonObject d = new JsonObject();
            d.addProperty("mdk_id", user.get("mdk_id").getAsString());
            return ok(d);
        }
        if (r.is("POST", "/qcmas/users/api/v1/signin-mediktor/([^/]+)")) {
            JsonObject f = findFamiliar(username, Integer.parseInt(r.group(1)));
            if (f == null) {
                return ko(CODE_NOT_FOUND);
            }
            JsonObject d = new JsonObject();
            d.addProperty("mdk_id", f.get("mdk_id").getAsString());
            return ok(d);
        }
        // consent
        if (r.is("GET", "/qcmas/informed_acquiescence/api/v1/last_acquiescence")) {
            return ok(consent);
        }
        if (r.is("POST", "/qcmas/informed_acquiescence/api/v1/sign_acquiescence")) {
            JsonObject b = r.json();
            if (!b.has("version") || !consent.get("version").getAsString().equals(b.get("version").getAsString())) {
                return ko(CODE_BAD_REQUEST);
            }
            user.addProperty("informed_acquiescence", true);
            return ok(null);
        }
        if (r.is("GET", "/qcmas/surveys/api/v1/InitialQuestionaryCompleted")) {
            JsonObject d = new JsonObject();
            d.addProperty("informed", user.get("initial_questionary").getAsBoolean());
            return ok(d);
        }
        // support
        if (r.is("POST", "/qcmas/support/api/v1/help")) {
            supportMessages.add(r.json());
            return ok(null);
        }
        if (r.is("GET", "/qcmas/support/api/v3/faq")) {
            JsonObject d = new JsonObject();
            JsonArray resources = new JsonArray();
            JsonObject res = new JsonObject();
            res.addProperty("id", 1);
            res.addProperty("code", "APP");
            res.addProperty("name", "La app");
            resources.add(res);
            JsonArray faq = new JsonArray();
            JsonObject q = new JsonObject();
            q.addProperty("question", "¿Cómo pido cita?");
            q.addProperty("answer", "Desde Citas online.");
            q.addProperty("image", "");
            q.addProperty("resourceID", 1);
            faq.add(q);
            d.add("resources", resources);
            d.add("faq", faq);
            d.addProperty("last_update", "2020-01-01");
            return ok(d);
        }
        if (r.is("GET", "/qcmas/support/api/v1/support")) {
            JsonObject d = new JsonObject();
            d.addProperty("mail", "ayuda@mail.example");
            d.addProperty("phone", "900000000");
            return ok(d);
        }
        if (r.is("GET", "/qcmas/errors/api/v1/code_error")) {
            return ok(errorCodes());
        }
        if (r.is("POST", "/qcmas/audit/api/v1/audit")) {
            audits.add(r.json());
            return ok(null);
        }
        if (r.is("GET", "/qcmas/cards/api/v1/card")) {
            return cards(r);
        }
        // family
        if (r.is("GET", "/qcmas/family/api/v1/familiars")) {
            JsonObject d = new JsonObject();
            d.add("registered_familiar", gson.toJsonTree(registeredFamiliars.get(username)));
            d.add("familiar", gson.toJsonTree(policyFamiliars.get(username)));
            addFamilyTypes(d);
            return ok(d);
        }
        if (r.is("POST", "/qcmas/family/api/v1/familiars")) {
            JsonObject b = r.json();
            if (str(b, "name") == null || str(b, "name").isEmpty() || !b.has("kindred")) {
                return ko(CODE_BAD_REQUEST);
            }
            // her birth date kept in the backend's form (the app sends "yyyy-MM-dd 00:00:00 UTC")
            JsonObject f = familiar(ids.incrementAndGet(), str(b, "name"), str(b, "last_name"),
                    str(b, "birth_date").substring(0, 10) + " 00:00:00Z", str(b, "dni"), str(b, "gender"), b.get("kindred").getAsInt());
            registeredFamiliars.get(username).add(f);
            return familiarReply(f, b.has("policy") ? str(b, "policy") : "");
        }
        if (r.is("PUT", "/qcmas/family/api/v1/familiars/(\\d+)")) {
            JsonObject f = findRegistered(username, Integer.parseInt(r.group(1)));
            if (f == null) {
                return ko(CODE_NOT_FOUND);
            }
            JsonObject b = r.json();
            for (String k : new String[]{"name", "last_name", "dni", "gender", "kindred"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) {
                    f.add(k, b.get(k));
                }
            }
            return familiarReply(f, "");
        }
        if (r.is("DELETE", "/qcmas/family/api/v1/familiars/(\\d+)")) {
            JsonObject f = findRegistered(username, Integer.parseInt(r.group(1)));
            if (f == null) {
                return ko(CODE_NOT_FOUND);
            }
            registeredFamiliars.get(username).remove(f);
            documents.remove(f.get("msad_id").getAsInt());
            return ok(null);
        }
        // health folder
        if (r.is("GET", "/qcmas/health_folder/api/v1/type_documents")) {
            return ok(documentTypes);
        }
        if (r.path.startsWith("/qcmas/health_folder/api/v1/documents/")) {
            return healthFolder(r, username, msad);
        }
        // health diary
        if (r.path.startsWith("/qcmas/health_diary/")) {
            return healthDiary(r, username, bdu);
        }
        // medical chart and appointments
        if (r.is("GET", "/qcmas/medical_chart/api/v1/medical_chart")) {
            JsonArray list = new JsonArray();
            Integer speciality = r.intQuery("especiality");
            String professional = r.query.get("professional_name");
            for (JsonElement e : medicalCharts) {
                JsonObject c = e.getAsJsonObject();
                if (!inLocality(c, r) || speciality != null && c.getAsJsonObject("speciality").get("id").getAsInt() != speciality) {
                    continue;
                }
                if (professional != null && !c.getAsJsonObject("professional").get("name_surname").getAsString()
                        .toLowerCase().contains(professional.toLowerCase())) {
                    continue;
                }
                list.add(c);
            }
            int page = r.intQuery("page") == null ? 1 : r.intQuery("page"); // the app counts pages from 1
            int size = r.intQuery("size") == null ? list.size() : r.intQuery("size");
            JsonArray charts = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
                charts.add(list.get(i));
            }
            JsonObject d = new JsonObject();
            d.add("medical_chart", charts);
            return ok(d);
        }
        if (r.path.startsWith("/qcmas/appointment/")) {
            return appointment(r, username, user);
        }
        return NOT_FOUND;
    }

    private static boolean inLocality(JsonObject chart, Request r) {
        Integer locality = r.intQuery("locality");
        return locality == null || chart.getAsJsonObject("health_center").get("id_locality").getAsInt() == locality;
    }

    private Reply photo(JsonObject user) {
        JsonObject d = new JsonObject();
        d.add("image", user.get("image"));
        return ok(d);
    }

    private JsonObject errorCodes() {
        JsonArray list = new JsonArray();
        String[][] codes = {{CODE_NOT_FOUND, "No se ha encontrado el elemento.", "The item was not found."},
                {CODE_SLOT_TAKEN, "La cita ya no está disponible.", "The appointment is no longer free."},
                {CODE_BAD_REQUEST, "Los datos enviados no son válidos.", "The data sent is not valid."}};
        for (String[] c : codes) {
            JsonObject code = new JsonObject();
            code.addProperty("code", Integer.parseInt(c[0]));
            JsonArray langs = new JsonArray();
            JsonObject es = new JsonObject();
            es.addProperty("code", "es");
            es.addProperty("message", c[1]);
            JsonObject en = new JsonObject();
            en.addProperty("code", "en");
            en.addProperty("message", c[2]);
            langs.add(es);
            langs.add(en);
            code.add("lang", langs);
            list.add(code);
        }
        JsonObject d = new JsonObject();
        d.addProperty("last_update", "2020-01-01");
        d.add("code_error", list);
        return d;
    }

    private Reply cards(Request r) {
        int page = r.intQuery("page") == null ? 1 : r.intQuery("page"); // the app counts pages from 1
        int size = r.intQuery("size") == null ? 10 : r.intQuery("size");
        boolean blog = Boolean.parseBoolean(r.query.getOrDefault("blog", "false"));
        JsonArray all = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("title", (blog ? "Blog " : "Tarjeta ") + i);
            c.addProperty("description", "Contenido " + i);
            c.addProperty("image", "");
            // the third card opens the companion app (a deep link), the others a page
            c.addProperty("url", i == 3 ? "quierocuidarmeapp://home?option=reembolso" : url() + "cards/" + i);
            c.addProperty("url_share", url() + "cards/" + i);
            c.addProperty("creation_date", "2020-01-0" + i + " 10:00:00Z"); // as the app parses it
            c.addProperty("novelty", i == 1);
            all.add(c);
        }
        JsonArray cards = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            cards.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("cards", cards);
        d.addProperty("elements", all.size());
        d.add("page", page(page, size, all.size(), null, null));
        return ok(d);
    }

    private static JsonObject page(int page, int size, int total, String sort, String direction) {
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("total", total);
        o.addProperty("sort", sort);
        o.addProperty("direction", direction);
        return o;
    }

    /** A query date as "yyyy-MM-dd" (the app sends "dd-MM-yyyy", "dd/MM/yyyy" or "yyyy-MM-dd"), or null. */
    private static String isoDay(String date) {
        if (date == null || date.length() < 10) {
            return null;
        }
        String d = date.substring(0, 10).replace('/', '-');
        return d.charAt(2) == '-' ? d.substring(6, 10) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2) : d;
    }

    /** Whether a stored "yyyy-MM-dd..." date falls between the from and to query dates (both inclusive). */
    private static boolean inRange(String stored, Request r) {
        String day = stored == null ? "" : stored.substring(0, Math.min(10, stored.length()));
        String from = isoDay(r.query.get("from"));
        String to = isoDay(r.query.get("to"));
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void addFamilyTypes(JsonObject d) {
        JsonArray genders = new JsonArray();
        for (String[] g : new String[][]{{"H", "Hombre"}, {"M", "Mujer"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("code", g[0]);
            o.addProperty("name", g[1]);
            genders.add(o);
        }
        JsonArray kindreds = new JsonArray();
        String[] names = {"Cónyuge", "Padre/Madre", "Hijo/a", "Otro"};
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", names[i]);
            kindreds.add(o);
        }
        d.add("type_gender", genders);
        d.add("type_kindred", kindreds);
    }

    private Reply familiarReply(JsonObject f, String policy) {
        JsonObject fam = f.deepCopy();
        fam.addProperty("policy", policy);
        fam.addProperty("email", "");
        fam.addProperty("networks", "DKV");
        JsonObject d = new JsonObject();
        d.add("familiar", fam);
        addFamilyTypes(d);
        return ok(d);
    }

    private JsonObject findRegistered(String username, int msadId) {
        for (JsonObject f : registeredFamiliars.get(username)) {
            if (f.get("msad_id").getAsInt() == msadId) {
                return f;
            }
        }
        return null;
    }

    private JsonObject findFamiliar(String username, int msadId) {
        JsonObject f = findRegistered(username, msadId);
        if (f == null) {
            for (JsonObject o : policyFamiliars.get(username)) {
                if (o.get("msad_id").getAsInt() == msadId) {
                    return o;
                }
            }
        }
        return f;
    }

    /** The user's own folder and those of their familiars. */
    private boolean ownsFolder(String username, int msadId, int ownMsad) {
        return msadId == ownMsad || findFamiliar(username, msadId) != null;
    }

    private Reply healthFolder(Request r, String username, int ownMsad) {
        if (!r.is(r.method, "/qcmas/health_folder/api/v1/documents/(\\d+)/document(?:/([^/]+))?(/download)?")) {
            return NOT_FOUND;
        }
        int folder = Integer.parseInt(r.group(1));
        if (!ownsFolder(username, folder, ownMsad)) {
            return ko(CODE_NOT_FOUND);
        }
        String docId = r.m.group(2) == null ? null : r.group(2);
        boolean download = r.m.group(3) != null;
        Map<String, JsonObject> docs = documents.computeIfAbsent(folder, k -> new LinkedHashMap<>());
        if (docId == null && r.method.equals("POST")) {
            JsonObject b = r.json();
            String b64 = str(b, "document_value_b64");
            if (b64 == null || !b.has("document_type") || str(b, "document_name") == null) {
                return ko(CODE_BAD_REQUEST);
            }
            return ok(documentData(storeDocument(folder, b), false));
        }
        if (docId == null && r.method.equals("GET")) {
            Integer type = r.intQuery("document_type");
            String q = r.query.get("q");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject doc : docs.values()) {
                if (type != null && doc.get("document_type").getAsInt() != type || !inRange(str(doc, "insert_date"), r)) {
                    continue;
                }
                if (q != null && !q.isEmpty() && !(doc.get("document_name").getAsString() + " "
                        + String.valueOf(str(doc, "description"))).toLowerCase().contains(q.toLowerCase())) {
                    continue;
                }
                found.add(doc);
            }
            if ("desc".equalsIgnoreCase(r.query.get("direction"))) {
                java.util.Collections.reverse(found);
            }
            int page = r.intQuery("page") == null ? 0 : Math.max(0, r.intQuery("page") - 1); // the app counts pages from 1
            int size = r.intQuery("size") == null || r.intQuery("size") <= 0 ? found.size() : r.intQuery("size");
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                JsonObject d = found.get(i).deepCopy();
                d.remove("document_value_b64");
                list.add(d);
            }
            JsonObject d = new JsonObject();
            d.add("documents", list);
            d.add("document_types", documentTypes);
            d.addProperty("elements", found.size());
            d.add("page", page(page + 1, size, found.size(), r.query.get("sort"), r.query.get("direction")));
            return ok(d);
        }
        JsonObject doc = docs.get(docId);
        if (doc == null) {
            return ko(CODE_NOT_FOUND);
        }
        if (download && r.method.equals("GET")) {
            return ok(documentData(doc, true));
        }
        if (!download && r.method.equals("PATCH")) {
            JsonObject b = r.json();
            if (str(b, "document_name") != null) {
                doc.addProperty("document_name", str(b, "document_name"));
            }
            if (b.has("description")) {
                doc.add("description", b.get("description"));
            }
            return ok(documentData(doc, false));
        }
        if (!download && r.method.equals("DELETE")) {
            docs.remove(docId);
            return ok(null);
        }
        return NOT_FOUND;
    }

    private JsonObject storeDocument(int folder, JsonObject b) {
        String b64 = str(b, "document_value_b64");
        JsonObject doc = new JsonObject();
        doc.addProperty("id", "doc-" + ids.incrementAndGet());
        doc.addProperty("msad_id", folder);
        doc.addProperty("editable", true);
        doc.addProperty("document_name", str(b, "document_name"));
        doc.addProperty("document_extension", str(b, "document_extension"));
        doc.addProperty("description", str(b, "description"));
        doc.addProperty("type_mime", "application/" + str(b, "document_extension"));
        doc.addProperty("insert_date", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'Z'")));
        doc.addProperty("path", "/documents/" + folder + "/" + doc.get("id").getAsString());
        doc.addProperty("size_bytes", String.valueOf(Base64.getDecoder().decode(b64).length));
        doc.addProperty("document_type", b.get("document_type").getAsInt());
        doc.addProperty("document_value_b64", b64);
        documents.computeIfAbsent(folder, k -> new LinkedHashMap<>()).put(doc.get("id").getAsString(), doc);
        return doc;
    }

    private static JsonObject documentData(JsonObject doc, boolean withContent) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "document_name", "document_extension", "document_type", "description", "insert_date"}) {
            d.add(k, doc.get(k));
        }
        if (withContent) {
            d.add("document_value_b64", doc.get("document_value_b64"));
        }
        return d;
    }

    private Reply healthDiary(Request r, String username, String bdu) {
        if (r.is("GET", "/qcmas/health_diary/api/v1/([^/]+)/(events|activities)")) {
            if (!isUser(r.group(1), bdu)) {
                return ko(CODE_NOT_FOUND);
            }
            boolean activities = r.group(2).equals("activities");
            Integer type = r.intQuery(activities ? "type_activity" : "type_event");
            Integer msad = r.intQuery("msad_id");
            List<JsonObject> found = new ArrayList<>();
            if (activities) {
                for (JsonObject a : appointments.values()) {
                    if (a.get("bdu").getAsString().equals(bdu) && (msad == null || a.get("msad_id").getAsInt() == msad)
                            && inRange(str(a, "date"), r)) {
                        found.add(activity(a));
                    }
                }
                // the diary's own events are activities of the history too
                for (JsonObject e : events.getOrDefault(bdu, new LinkedHashMap<>()).values()) {
                    if ((type == null || e.get("type_event").getAsInt() == type) && inRange(str(e, "date"), r)
                            && (msad == null || msad <= 0 || e.get("msad_id").getAsInt() == msad)) {
                        JsonObject o = new JsonObject();
                        o.add("id", e.get("id"));
                        o.add("date", e.get("date"));
                        o.add("type_activity", e.get("type_event"));
                        o.add("who", e.get("who"));
                        o.add("description", e.get("description"));
                        o.add("id_external", e.get("id_external"));
                        found.add(o);
                    }
                }
            } else {
                for (JsonObject e : events.getOrDefault(bdu, new LinkedHashMap<>()).values()) {
                    if ((type == null || e.get("type_event").getAsInt() == type) && inRange(str(e, "date"), r)
                            && (msad == null || msad <= 0 || e.get("msad_id").getAsInt() == msad)) {
                        JsonObject c = e.deepCopy();
                        c.remove("msad_id");
                        found.add(c);
                    }
                }
                // a booked online appointment is in the diary too, as a medical appointment (type 1)
                for (JsonObject a : appointments.values()) {
                    if (a.get("bdu").getAsString().equals(bdu) && (type == null || type == 1) && inRange(str(a, "date"), r)
                            && (msad == null || msad <= 0 || a.get("msad_id").getAsInt() == msad)) {
                        JsonObject o = activity(a);
                        o.add("type_event", o.remove("type_activity"));
                        o.addProperty("date", str(a, "date") + " " + str(a, "hour") + ":00Z");
                        o.add("speciality", o.remove("description"));
                        o.add("where", o.remove("location"));
                        found.add(o);
                    }
                }
            }
            found.sort((a, b) -> String.valueOf(str(a, "date")).compareTo(String.valueOf(str(b, "date"))));
            if ("desc".equalsIgnoreCase(r.query.get("direction"))) {
                java.util.Collections.reverse(found);
            }
            int page = r.intQuery("page") == null ? 0 : Math.max(0, r.intQuery("page") - 1); // the app counts pages from 1
            int size = r.intQuery("size") == null || r.intQuery("size") <= 0 ? Math.max(found.size(), 1) : r.intQuery("size");
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                list.add(found.get(i));
            }
            JsonObject d = new JsonObject();
            d.add(activities ? "activities" : "events", list);
            d.add(activities ? "type_activities" : "type_events", eventTypes);
            d.addProperty("elements", found.size());
            d.add("page", page(page + 1, size, found.size(), r.query.get("sort"), r.query.get("direction")));
            return ok(d);
        }
        if (!r.is(r.method, "/qcmas/health_diary/api/v2/([^/]+)/events(?:/(\\d+))?")) {
            return NOT_FOUND;
        }
        if (!isUser(r.group(1), bdu)) {
            return ko(CODE_NOT_FOUND);
        }
        Map<Integer, JsonObject> mine = events.computeIfAbsent(bdu, k -> new LinkedHashMap<>());
        Integer id = r.m.group(2) == null ? null : Integer.valueOf(r.group(2));
        if (id == null && r.method.equals("POST")) {
            JsonObject b = r.json();
            if (!b.has("type_event") || str(b, "date") == null) {
                return ko(CODE_BAD_REQUEST);
            }
            return eventReply(storeEvent(mine, b));
        }
        JsonObject e = id == null ? null : mine.get(id);
        if (e == null) {
            return ko(CODE_NOT_FOUND);
        }
        if (r.method.equals("PUT")) {
            copyEvent(r.json(), e);
            e.addProperty("modified_date", java.time.LocalDate.now().toString());
            return eventReply(e);
        }
        if (r.method.equals("DELETE")) {
            mine.remove(id);
            JsonObject rv = new JsonObject();
            rv.addProperty("message", "");
            JsonObject o = new JsonObject();
            o.addProperty("result", "OK");
            o.add("returnValue", rv);
            return new Reply(200, gson.toJson(o));
        }
        return NOT_FOUND;
    }

    /** The diary paths name the user by bdu id, as the app sends it: in Base64. */
    private static boolean isUser(String pathId, String bdu) {
        try {
            return pathId.equals(bdu) || new String(Base64.getDecoder().decode(pathId), StandardCharsets.UTF_8).equals(bdu);
        } catch (IllegalArgumentException notBase64) {
            return false;
        }
    }

    private JsonObject storeEvent(Map<Integer, JsonObject> mine, JsonObject b) {
        JsonObject e = new JsonObject();
        e.addProperty("id", ids.incrementAndGet());
        e.addProperty("id_external", "ev-" + e.get("id").getAsInt());
        e.addProperty("inserted_date", java.time.LocalDate.now().toString());
        copyEvent(b, e);
        mine.put(e.get("id").getAsInt(), e);
        return e;
    }

    private static void copyEvent(JsonObject from, JsonObject to) {
        for (String k : new String[]{"msad_id", "type_event", "date", "where", "who", "for_who", "description", "speciality"}) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
        if (!from.has("where") && from.has("location") && !from.get("location").isJsonNull()) {
            to.add("where", from.get("location")); // the place the user typed
        }
        if (from.has("location") && !from.get("location").isJsonNull()) {
            String[] ll = from.get("location").getAsString().split(",");
            if (ll.length == 2) {
                to.addProperty("latitude", ll[0].trim());
                to.addProperty("longitude", ll[1].trim());
            }
        }
    }

    private Reply eventReply(JsonObject e) {
        JsonObject c = e.deepCopy();
        c.remove("msad_id");
        JsonObject d = new JsonObject();
        d.add("event", c);
        d.add("type_events", eventTypes);
        return ok(d);
    }

    private static JsonObject activity(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.get("appointment_id").getAsInt());
        o.addProperty("date", a.get("date").getAsString() + " " + a.get("hour").getAsString());
        o.addProperty("type_activity", 1);
        o.addProperty("who", a.get("professional_name").getAsString());
        o.addProperty("description", a.get("name_speciality").getAsString());
        o.addProperty("location", a.get("name_center").getAsString());
        o.addProperty("id_external", a.get("id_external").getAsString());
        return o;
    }

    private Reply appointment(Request r, String username, JsonObject user) {
        if (r.is("GET", "/qcmas/appointment/api/v1/appointments")) {
            Integer center = r.intQuery("id_center");
            Integer professional = r.intQuery("id_professional");
            Integer speciality = r.intQuery("id_speciality");
            if ((center != null && center != 10) || (professional != null && professional != 20)
                    || (speciality != null && speciality != 30)) {
                return ko(CODE_NOT_FOUND);
            }
            String from = isoDay(r.query.get("date_request"));
            int days = r.intQuery("num_days") == null || r.intQuery("num_days") <= 0 ? 1 : r.intQuery("num_days");
            java.time.LocalDate start = from == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(from);
            String end = start.plusDays(days - 1).toString();
            JsonArray list = new JsonArray();
            for (int i = 0; i < days; i++) {
                String date = start.plusDays(i).toString();
                JsonArray times = new JsonArray();
                for (String t : freeSlots.getOrDefault(date, new ArrayList<>())) {
                    times.add(date + "T" + t + ":00");
                }
                JsonObject day = new JsonObject();
                day.addProperty("date_free", date + "T00:00:00");
                day.add("time", times);
                list.add(day);
            }
            // the nearest free days before and after the window
            String first = null;
            String next = null;
            for (Map.Entry<String, List<String>> e : new java.util.TreeMap<>(freeSlots).entrySet()) {
                if (!e.getValue().isEmpty() && e.getKey().compareTo(start.toString()) < 0) {
                    first = e.getKey() + "T00:00:00";
                } else if (!e.getValue().isEmpty() && e.getKey().compareTo(end) > 0 && next == null) {
                    next = e.getKey() + "T00:00:00";
                }
            }
            JsonObject d = new JsonObject();
            d.add("appointment", list);
            d.addProperty("date_petition", start.toString());
            d.addProperty("first_date_appointment", first);
            d.addProperty("next_date_appointment", next);
            d.add("healthCenter", healthCenter());
            d.addProperty("locality", "Madrid");
            d.addProperty("online_appointment", true);
            d.add("professional", professional());
            d.add("speciality", specialities.get(0));
            return ok(d);
        }
        if (r.is("GET", "/qcmas/appointment/api/v1/appointment")) {
            JsonObject a = appointments.get(r.query.get("id_external"));
            if (a == null || !a.get("owner").getAsString().equals(username)) {
                return ko(CODE_NOT_FOUND);
            }
            JsonObject d = a.deepCopy();
            d.remove("owner");
            d.remove("bdu");
            d.remove("msad_id");
            return ok(d);
        }
        if (r.is("POST", "/qcmas/appointment/api/v1/appointment/(\\d+)")) {
            int patient = Integer.parseInt(r.group(1));
            if (!ownsFolder(username, patient, user.get("msad_id").getAsInt())) {
                return ko(CODE_NOT_FOUND);
            }
            JsonObject b = r.json();
            String when = str(b, "appointment_date");
            if (when == null || when.length() < 16) {
                return ko(CODE_BAD_REQUEST);
            }
            String date = when.substring(0, 10);
            String hour = when.substring(11, 16);
            List<String> free = freeSlots.get(date);
            if (free == null || !free.remove(hour)) {
                return ko(CODE_SLOT_TAKEN);
            }
            int id = ids.incrementAndGet();
            JsonObject a = new JsonObject();
            a.addProperty("owner", username);
            a.addProperty("bdu", user.get("bdu_id").getAsString());
            a.addProperty("msad_id", patient);
            a.addProperty("appointment_id", id);
            a.addProperty("appointment_locator", "LOC" + id);
            a.addProperty("appointment_state", 1);
            a.addProperty("id_external", "ap-" + id);
            a.addProperty("date", date);
            a.addProperty("hour", hour);
            a.addProperty("act_code", str(b, "act_code"));
            a.addProperty("center_id", 10);
            a.addProperty("name_center", "Centro Médico Sol");
            a.addProperty("address_center_name", "Mayor");
            a.addProperty("center_postal_code", "28013");
            a.addProperty("center_telephone1", "910000000");
            a.addProperty("id_professional", 20);
            a.addProperty("professional_name", "Dra. Marta Ruiz");
            a.addProperty("id_speciality", 30);
            a.addProperty("name_speciality", "Cardiología");
            a.addProperty("locality", "Madrid");
            appointments.put("ap-" + id, a);
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("date", date);
            d.addProperty("hour", hour);
            d.addProperty("locator", "LOC" + id);
            d.addProperty("id_external", "ap-" + id);
            return ok(d);
        }
        if (r.is("DELETE", "/qcmas/appointment/api/v1/appointment/(\\d+)")) {
            JsonObject b = r.json();
            JsonObject a = appointments.get(str(b, "external_id"));
            if (a == null || !a.get("owner").getAsString().equals(username) || a.get("appointment_id").getAsInt() != Integer.parseInt(r.group(1))) {
                return ko(CODE_NOT_FOUND);
            }
            appointments.remove(str(b, "external_id"));
            List<String> free = freeSlots.computeIfAbsent(a.get("date").getAsString(), k -> new ArrayList<>());
            free.add(a.get("hour").getAsString());
            java.util.Collections.sort(free);
            return ok(null);
        }
        return NOT_FOUND;
    }

    private Reply coach(Request r, String username) {
        if (r.is("GET", "/pet/api/v1/services/([^/]+)/(closingreasons|openingreasons)")) {
            return ok(reasons);
        }
        if (r.is("POST", "/pet/api/v1/encounters")) {
            JsonObject b = r.json();
            if (str(b, "service_id") == null) {
                return ko(CODE_BAD_REQUEST);
            }
            String id = "enc-" + ids.incrementAndGet();
            JsonObject c = b.deepCopy();
            c.addProperty("encounter_id", id);
            c.addProperty("encounter_url", url() + "encounter/" + id);
            c.addProperty("created_time", java.time.LocalDateTime.now().withNano(0).toString());
            c.addProperty("status_id", "OPEN");
            c.addProperty("status_description", "Abierto");
            c.addProperty("origin_user_id", username);
            c.add("queues", new JsonArray());
            encounters.put(id, c);
            JsonObject d = new JsonObject();
            d.addProperty("encounter_id", id);
            d.addProperty("encounter_url", c.get("encounter_url").getAsString());
            return ok(d);
        }
        if (r.is("GET", "/pet/api/v1/services/([^/]+)/encounters")) {
            JsonArray list = new JsonArray();
            for (JsonObject c : encounters.values()) {
                if (r.group(1).equals(str(c, "service_id")) && username.equals(str(c, "origin_user_id"))
                        && "OPEN".equals(str(c, "status_id"))) {
                    JsonObject o = c.deepCopy();
                    o.remove("files");
                    list.add(o);
                }
            }
            return ok(list);
        }
        if (r.is("POST", "/pet/api/v1/encounters/([^/]+)/close")) {
            JsonObject c = encounters.get(r.group(1));
            if (c == null || !"OPEN".equals(str(c, "status_id"))) {
                return ko(CODE_NOT_FOUND);
            }
            c.addProperty("status_id", "CLOSED");
            c.addProperty("status_description", "Cerrado");
            c.addProperty("closing_reason_id", str(r.json(), "closing_reason_id"));
            c.addProperty("closed_time", java.time.LocalDateTime.now().withNano(0).toString());
            return ok(null);
        }
        if (r.is("POST", "/pet/api/v1/encounters/([^/]+)/files")) {
            JsonObject c = encounters.get(r.group(1));
            if (c == null) {
                return ko(CODE_NOT_FOUND);
            }
            JsonArray files = c.has("files") ? c.getAsJsonArray("files") : new JsonArray();
            String fileId = "file-" + ids.incrementAndGet();
            files.add(str(r.json(), "file")); // the health folder document the app attaches
            c.add("files", files);
            JsonObject d = new JsonObject();
            d.addProperty("encounter_id", r.group(1));
            d.addProperty("file_id", fileId);
            return ok(d);
        }
        return NOT_FOUND;
    }

    /** The push service takes the app's fixed x-push-app-id/secret headers; the user is the uid in the path. */
    private Reply push(Request r) {
        if (r.header("x-push-app-id") == null || r.header("x-push-app-secret") == null) {
            return UNAUTHORIZED;
        }
        if (r.is("POST", "/notifications/api/v1/users/([^/]+)/subscriptions")) {
            JsonObject b = r.json();
            if (str(b, "token") == null) {
                return ko(CODE_BAD_REQUEST);
            }
            List<JsonObject> subs = pushSubscriptions.computeIfAbsent(r.group(1), k -> new ArrayList<>());
            subs.removeIf(s -> s.get("token").getAsString().equals(str(b, "token")));
            subs.add(b);
            return pushReply();
        }
        if (r.is("DELETE", "/notifications/api/v1/users/([^/]+)/subscriptions/([^/]+)/([^/]+)")) {
            List<JsonObject> subs = pushSubscriptions.getOrDefault(r.group(1), new ArrayList<>());
            String platform = r.group(2);
            String token = r.group(3);
            boolean removed = false;
            for (Iterator<JsonObject> it = subs.iterator(); it.hasNext(); ) {
                JsonObject s = it.next();
                if (token.equals(str(s, "token")) && (str(s, "platform") == null || platform.equals(str(s, "platform")))) {
                    it.remove();
                    removed = true;
                }
            }
            return removed ? pushReply() : ko(CODE_NOT_FOUND);
        }
        return NOT_FOUND;
    }

    private Reply pushReply() {
        JsonObject rv = new JsonObject();
        rv.addProperty("message", "");
        JsonObject o = new JsonObject();
        o.addProperty("result", "OK");
        o.add("returnValue", rv);
        o.addProperty("lang", "es");
        o.addProperty("brand", "COVID");
        return new Reply(200, gson.toJson(o));
    }

    /** The club's featured products (keyed by "service_id", as the app reads them) and services (by "product_id"). */
    private final List<JsonObject> featuredProducts = new ArrayList<>();
    private final List<JsonObject> featuredServices = new ArrayList<>();

    /** Features a club product, or with product false a service, in the offers the club answers, with its page. */
    public synchronized void addFeatured(boolean product, JsonObject item) {
        item.addProperty("action_url", url() + (product ? "club/products/" + str(item, "service_id") : "club/services/" + str(item, "product_id")));
        (product ? featuredProducts : featuredServices).add(item);
    }

    /** Club answers carry "code"/"message"/"data" instead of the qcmas envelope. */
    private Reply club(Request r) {
        if (r.header("x-club-app-id") == null || r.header("x-club-app-secret") == null) {
            return UNAUTHORIZED;
        }
        String token = r.header("oauth-token");
        if (token == null || !accessTokens.containsKey(token.startsWith("Bearer ") ? token.substring(7) : token)) {
            return UNAUTHORIZED;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("message", "");
        if (r.is("GET", "/club/api/v1/customer/reservations/default-status/size/20")) {
            for (JsonObject res : reservations) { // each reservation's page
                res.addProperty("action_url", url() + "club/reservations/" + str(res, "coupon_id"));
            }
            o.add("data", gson.toJsonTree(reservations.subList(0, Math.min(20, reservations.size()))));
            return new Reply(200, gson.toJson(o));
        }
        if (r.is("GET", "/club/api/v1/all-featured/size/20/zip/([^/]+)")) {
            String zip = r.group(1);
            JsonObject d = new JsonObject();
            JsonArray points = new JsonArray();
            for (JsonObject res : reservations) {
                if (zip.equals(str(res, "service_point_zip"))) {
                    JsonObject pt = new JsonObject();
                    pt.addProperty("service_point_id", "SP1");
                    pt.addProperty("service_point_name", str(res, "service_point_name"));
                    pt.addProperty("service_point_zip", zip);
                    pt.addProperty("action_url", url() + "club/service-points/" + str(pt, "service_point_id"));
                    points.add(pt);
                }
            }
            d.add("featured_service_points", points);
            d.add("featured_products", gson.toJsonTree(featuredProducts));
            d.add("featured_services", gson.toJsonTree(featuredServices));
            d.addProperty("store_url", url() + "club/store");
            o.add("data", d);
            return new Reply(200, gson.toJson(o));
        }
        return NOT_FOUND;
    }

    // endregion

    /** Runs the server until the process ends: {@code java ... DkvStandInServer [clientSeed]}. */
    public static void main(String[] args) throws IOException {
        DkvStandInServer s = new DkvStandInServer(args.length > 0 ? args[0] : "YOUR_OAUTH_TOKEN_SEED").start();
        System.out.println(s.url());
    }
}
