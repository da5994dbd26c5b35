/*
 * Answers JSON for fleet-code checks, driver sign-in, SMS code checks, password resets and place
 * look-ups from a file read once at construction, listening on the loopback address only. Its
 * handler is synchronized, so requests run one at a time. Unknown paths get a bare 404, and SMS
 * texts go to smsLog and standard output.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which does not exist here. It listens on this machine and answers
 * the app's calls from stubs/data.json (fleets, their drivers and places); the SMS texts that a real server
 * would send go to its log. The tests and the README's start command run it.
 */
public class StubServer {

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Every SMS sent, in order. */
    public final List<String> smsLog = new ArrayList<>();

    private StubServer(int port) throws IOException {
        data = GSON.fromJson(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8), JsonObject.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        JsonObject answer = new JsonObject();
        if (path.equals("/api/fleet/checkFleetCode")) {
            JsonObject fleet = fleet(text(body, "fleetId"));
            answer.addProperty("returnCode", fleet == null ? 404 : 200);
            if (fleet != null) {
                for (String key : new String[]{"active", "regBy", "password", "smsVerifyDriver"}) {
                    answer.add(key, fleet.get(key));
                }
            }
        } else if (path.startsWith("/api/driver/")) {
            signIn(path.substring("/api/driver/".length()), body, answer);
        } else if (path.equals("/api/mapProvider/place/autocomplete")) {
            String input = query(exchange, "input").toLowerCase();
            JsonArray predictions = new JsonArray();
            for (JsonElement place : data.getAsJsonArray("places")) {
                if (!input.isEmpty() && text(place.getAsJsonObject(), "description").toLowerCase().contains(input)) {
                    predictions.add(place);
                }
            }
            answer.add("predictions", predictions);
        } else if (path.equals("/maps/api/place/details/json") || path.equals("/maps/api/geocode/json")) {
            String placeId = query(exchange, path.contains("geocode") ? "place_id" : "placeid");
            answer.addProperty("status", "NOT_FOUND");
            for (JsonElement element : data.getAsJsonArray("places")) {
                JsonObject place = element.getAsJsonObject();
                if (text(place, "placeId").equals(placeId)) {
                    answer.addProperty("status", "OK");
                    answer.add("address", place.get("description"));
                    answer.add("lat", place.get("lat"));
                    answer.add("lng", place.get("lng"));
                }
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * signIn, verifyCode and forgotPassword: the driver is found by fleet code and full phone.
     */
    private void signIn(String call, JsonObject body, JsonObject answer) {
        String phone = text(body, "phoneCode") + text(body, "phone");
        JsonObject driver = null;
        for (JsonElement element : data.getAsJsonArray("drivers")) {
            JsonObject candidate = element.getAsJsonObject();
            if (text(candidate, "fleet").equals(text(body, "fleetId")) && text(candidate, "phone").equals(phone)) {
                driver = candidate;
            }
        }
        int code = 200;
        if (driver == null) {
            code = 404;
        } else if (call.equals("signIn")) {
            JsonObject fleet = fleet(text(body, "fleetId"));
            if (fleet.get("password").getAsBoolean() && !text(driver, "password").equals(text(body, "password"))) {
                code = 401;
            } else if (fleet.get("smsVerifyDriver").getAsBoolean()) {
                String sms = digits(4);
                smsCodes.put(phone, sms);
                sms(phone, "Your sign-in code is " + sms);
            } else {
                answer.add("response", driver.get("driver"));
            }
        } else if (call.equals("verifyCode")) {
            if (text(body, "code").equals(smsCodes.get(phone))) {
                smsCodes.remove(phone);
                answer.add("response", driver.get("driver"));
            } else {
                code = 406;
            }
        } else if (call.equals("forgotPassword")) {
            String password = digits(6);
            driver.addProperty("password", password);
            sms(phone, "Your new password is " + password);
        } else {
            code = 404;
        }
        answer.addProperty("returnCode", code);
    }

    private JsonObject fleet(String code) {
        for (JsonElement element : data.getAsJsonArray("fleets")) {
            if (text(element.getAsJsonObject(), "code").equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private void sms(String phone, String text) {
        String line = "SMS to " + phone + ": " + text;
        smsLog.add(line);
        System.out.println("[stub server] " + line);
    }

    private String digits(int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < length; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return "";
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) ? "" : object.get(key).getAsString();
    }
}
