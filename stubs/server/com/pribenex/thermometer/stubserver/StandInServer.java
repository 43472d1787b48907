package com.pribenex.thermometer.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

/**
 * STAND-IN for the thermometer's cloud server, which cannot be had here. A small working server on
 * 127.0.0.1 that answers the app's POST routes ({"code", "msg", "value"}; 200 success, 401 token
 * refused, 415 wrong email code) from what it keeps in a JSON store file: it loads the file at
 * start and writes it back after each change, so a run can hand it its own data.
 *
 * Run: main(storeFile [port]); it prints its base URL, and the email codes it "sends".
 */
public class StandInServer {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final File storeFile;
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject store;
    private HttpServer server;

    public StandInServer(File storeFile) {
        this.storeFile = storeFile;
        routes.put("/index/Login/Register", this::register);
        routes.put("/index/Login/login", this::login);
        routes.put("/index/Login/EmailSend", this::emailSend);
        routes.put("/index/Login/Retrieve", this::retrieve);
        routes.put("/index/Login/Binding", this::binding);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "stand-in-store.json"));
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Stand-in server at " + server.getUrl());
    }

    /**
     * Loads the store and listens on 127.0.0.1 at port (0: a free one).
     */
    public synchronized void start(int port) throws IOException {
        store = storeFile.exists()
                ? JsonParser.parseString(Files.readString(storeFile.toPath())).getAsJsonObject()
                : new JsonObject();
        for (String table : new String[]{"users", "codes"}) {
            if (!store.has(table)) {
                store.add(table, table.equals("codes") ? new JsonObject() : new JsonArray());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The code last sent to email, as a user reads it from the server's output.
     */
    public synchronized String getEmailCode(String email) {
        JsonElement code = store.getAsJsonObject("codes").get(email);
        return code == null ? null : code.getAsString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        Function<JsonObject, JsonObject> route = routes.get(exchange.getRequestURI().getPath());
        if (route == null || !"POST".equals(exchange.getRequestMethod())) {
            answer = result(404, "No such route", null);
        } else {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                answer = route.apply(body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject());
                Files.writeString(storeFile.toPath(), GSON.toJson(store));
            }
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject result(int code, String msg, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("value", value == null ? JsonNull.INSTANCE : value);
        return answer;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement user : store.getAsJsonArray("users")) {
            if (text(user.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The user whose token the body carries, or null when the token is unknown.
     */
    JsonObject userByToken(JsonObject body) {
        String token = text(body, "token");
        return token.isEmpty() ? null : findUser("token", token);
    }

    static JsonObject refused() {
        return result(401, "Please log in again", null);
    }

    private JsonObject register(JsonObject body) {
        String email = text(body, "email");
        if (email.isEmpty() || text(body, "password").isEmpty()) {
            return result(400, "Email and password are required", null);
        }
        if (findUser("email", email) != null) {
            return result(400, "This email is already registered", null);
        }
        addUser(email, text(body, "password"), text(body, "name"), "");
        return result(200, "success", null);
    }

    private JsonObject addUser(String email, String password, String name, String tid) {
        JsonObject user = new JsonObject();
        user.addProperty("id", store.getAsJsonArray("users").size() + 1);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("name", name);
        user.addProperty("image", "");
        user.addProperty("tid", tid);
        store.getAsJsonArray("users").add(user);
        return user;
    }

    /**
     * login_type 1: email and password; 2 (Google) and 3 (Facebook): the account's tid, created on
     * its first login.
     */
    private JsonObject login(JsonObject body) {
        String email = text(body, "email");
        String loginType = text(body, "login_type");
        JsonObject user;
        if ("1".equals(loginType)) {
            user = findUser("email", email);
            if (user == null || !text(user, "password").equals(text(body, "password"))) {
                return result(400, "No user found with that email / password combination", null);
            }
        } else {
            String tid = text(body, "tid");
            if (tid.isEmpty()) {
                return result(400, "No account id", null);
            }
            user = findUser("tid", tid);
            if (user == null) {
                user = addUser(email, "", "", tid);
            }
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return result(200, "success", userInfo(user));
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"token", "tid", "name", "email", "image"}) {
            info.addProperty(key, text(user, key));
        }
        return info;
    }

    private JsonObject emailSend(JsonObject body) {
        String email = text(body, "email");
        if (findUser("email", email) == null) {
            return result(400, "This email is not registered", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.getAsJsonObject("codes").addProperty(email, code);
        System.out.println("Stand-in server: email code for " + email + " is " + code);
        return result(200, "success", null);
    }

    private JsonObject retrieve(JsonObject body) {
        String email = text(body, "email");
        JsonObject user = findUser("email", email);
        String code = getEmailCode(email);
        if (user == null || code == null || !code.equals(text(body, "code"))) {
            return result(415, "Wrong verification code", null);
        }
        store.getAsJsonObject("codes").remove(email);
        user.addProperty("password", text(body, "password"));
        return result(200, "success", null);
    }

    private JsonObject binding(JsonObject body) {
        JsonObject user = userByToken(body);
        if (user == null) {
            return refused();
        }
        String email = text(body, "binding");
        JsonObject owner = findUser("email", email);
        if (owner != null && owner != user) {
            return result(400, "This email is already registered", null);
        }
        user.addProperty("email", email);
        return result(200, "success", null);
    }
}
