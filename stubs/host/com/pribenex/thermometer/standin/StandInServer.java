/*
 * Serves the app's HTTP calls from one JSON object loaded from the store file. handle maps each
 * request path to a route function and parses the body as JSON or as multipart. It runs the route
 * while holding the server's lock and then rewrites the whole file, so no two routes run at once
 * and each change is on disk before the answer goes out. Routes that need a session are wrapped by
 * withUser, which looks up the body's token among the users and answers the 401 result without
 * running the route when the token is unknown. Every answer goes out with HTTP status 200,
 * including code 404 for an unknown path or a non-POST request, so the outcome is only in the
 * body's code. start must run before any request or any call to getUrl or getEmailCode, since it
 * loads the store, adds any missing table and opens the listening socket.
 */
package com.pribenex.thermometer.standin;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the thermometer's cloud server, which cannot be had here. A small working server on
 * 127.0.0.1 that answers the app's POST routes ({"code", "msg", "value"}; 200 success, 401 token
 * refused, 415 wrong email code) from what it keeps in a JSON store file: it loads the file at
 * start and writes it back after each change, so a run can hand it its own data. Uploaded files
 * are served on GET at the path it stores for them (/files/NAME).
 *
 * Users, devices and the readings phones upload live in the store; share logs ("share_logs"),
 * brokerage entries ("brokerage", each with the dealer's "email") and readings a device uploads
 * over Wi-Fi ("readings") come only from the store file, as other systems create them.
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
        routes.put("/index/User/UserUpdate", withUser(this::userUpdate));
        routes.put("/index/User/User_File", withUser(this::userFile));
        routes.put("/index/User/Rmb", withUser(this::rmb));
        routes.put("/index/User/Brokerage_Log", withUser(user -> result(200, "success", ofUser("brokerage", user))));
        routes.put("/index/Personalcenter/Share_Log", withUser(user -> result(200, "success", ofUser("share_logs", user))));
        routes.put("/index/Personalcenter/Share_Log_Del", withUser(this::shareLogDel));
        routes.put("/index/Equipment/AddEquipments", withUser(this::addEquipment));
        routes.put("/index/Equipment/EquipmentsList", withUser(this::equipmentList));
        routes.put("/index/Equipment/DeviceSettings", withUser(this::deviceSettings));
        routes.put("/index/Equipment/DelEquipments", withUser(this::deleteEquipment));
        routes.put("/index/Equipment/Temperature", withUser(this::temperature));
        routes.put("/index/Equipment/Synchronization", withUser(this::synchronization));
        routes.put("/index/Equipment/DeleteAllTemperatureData", withUser(this::deleteReadings));
        routes.put("/index/Equipment/ExcelExport", withUser(this::excelExport));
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
        for (String table : new String[]{"users", "codes", "devices", "readings", "share_logs", "brokerage"}) {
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
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
            File file = new File(files(), new File(path).getName());
            if (file.isFile()) {
                send(exchange, Files.readAllBytes(file.toPath()), "application/octet-stream");
                return;
            }
        }
        Function<JsonObject, JsonObject> route = routes.get(path);
        if (route == null || !"POST".equals(exchange.getRequestMethod())) {
            answer = result(404, "No such route", null);
        } else {
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            synchronized (this) {
                JsonObject body = type.startsWith("multipart/") ? multipart(bytes, type.substring(type.indexOf("boundary=") + 9))
                        : bytes.length == 0 ? new JsonObject() : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
                answer = route.apply(body);
                Files.writeString(storeFile.toPath(), GSON.toJson(store));
            }
        }
        send(exchange, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, byte[] out, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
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

    /**
     * A multipart body as fields: text parts by name; a file part is stored in files/ beside the
     * store and stands as its path.
     */
    private JsonObject multipart(byte[] bytes, String boundary) throws IOException {
        JsonObject fields = new JsonObject();
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                File folder = files();
                folder.mkdirs();
                String stored = System.currentTimeMillis() + "_" + new File(fileName.group(1)).getName();
                Files.write(new File(folder, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                fields.addProperty(name.group(1), "/files/" + stored);
            } else {
                fields.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Where uploaded files are kept: files/ beside the store. */
    private File files() {
        return new File(storeFile.getAbsoluteFile().getParentFile(), "files");
    }

    /** A route that needs the token's user: 401 for an unknown token. */
    private Function<JsonObject, JsonObject> withUser(BiFunction<JsonObject, JsonObject, JsonObject> route) {
        return body -> {
            JsonObject user = userByToken(body);
            return user == null ? refused() : route.apply(user, body);
        };
    }

    private Function<JsonObject, JsonObject> withUser(Function<JsonObject, JsonObject> route) {
        return withUser((user, body) -> route.apply(user));
    }

    /** The entries of a table that the store file gives for this user's email. */
    private JsonArray ofUser(String table, JsonObject user) {
        JsonArray entries = new JsonArray();
        for (JsonElement entry : store.getAsJsonArray(table)) {
            if (text(entry.getAsJsonObject(), "email").equalsIgnoreCase(text(user, "email"))) {
                entries.add(entry);
            }
        }
        return entries;
    }

    private JsonObject userUpdate(JsonObject user, JsonObject body) {
        if (body.has("name")) {
            user.addProperty("name", text(body, "name"));
        }
        return result(200, "success", userInfo(user));
    }

    private JsonObject userFile(JsonObject user, JsonObject body) {
        if (text(body, "file").isEmpty()) {
            return result(400, "No file", null);
        }
        user.addProperty("image", text(body, "file"));
        return result(200, "success", userInfo(user));
    }

    private JsonObject rmb(JsonObject user) {
        double sum = 0;
        JsonArray brokerage = ofUser("brokerage", user);
        for (JsonElement entry : brokerage) {
            sum += Double.parseDouble(text(entry.getAsJsonObject(), "amount"));
        }
        JsonObject amount = new JsonObject();
        amount.addProperty("sum", sum);
        amount.addProperty("share_count", ofUser("share_logs", user).size());
        amount.addProperty("receive_count", brokerage.size());
        return result(200, "success", amount);
    }

    /** ids: the share log ids to delete, comma separated. */
    private JsonObject shareLogDel(JsonObject user, JsonObject body) {
        List<String> ids = Arrays.asList(text(body, "ids").split(","));
        JsonArray logs = store.getAsJsonArray("share_logs");
        for (JsonElement log : ofUser("share_logs", user)) {
            if (ids.contains(text(log.getAsJsonObject(), "id"))) {
                logs.remove(log);
            }
        }
        return result(200, "success", null);
    }

    private JsonObject findDevice(JsonObject user, String key, String value) {
        for (JsonElement device : store.getAsJsonArray("devices")) {
            JsonObject object = device.getAsJsonObject();
            if (text(object, "user_id").equals(text(user, "id")) && text(object, key).equalsIgnoreCase(value)) {
                return object;
            }
        }
        return null;
    }

    private JsonObject addEquipment(JsonObject user, JsonObject body) {
        String number = text(body, "facility_number").toUpperCase();
        JsonObject device = findDevice(user, "facility_number", number);
        if (device == null) {
            device = new JsonObject();
            int id = 1;
            for (JsonElement other : store.getAsJsonArray("devices")) {
                id = Math.max(id, other.getAsJsonObject().get("id").getAsInt() + 1);
            }
            device.addProperty("id", id);
            device.addProperty("user_id", text(user, "id"));
            device.addProperty("facility_number", number);
            device.addProperty("addtime", text(body, "addtime"));
            device.addProperty("electricNum", "100");
            device.addProperty("TemperatureUnit", 0);
            device.addProperty("TemperatureAlarm", 0);
            device.addProperty("TemperatureLowTemperatureAlam", "-20.0");
            device.addProperty("TemperatureHighTemperatureAlam", "60.0");
            device.addProperty("RelativeHumidityAlarm", 0);
            device.addProperty("HumidityLowHumidityAlam", "0.0");
            device.addProperty("HumidityHighHumidityAlam", "100.0");
            device.addProperty("TemperatureDataCalibration", "0.0");
            device.addProperty("HumidityDataCalibration", "0.0");
            store.getAsJsonArray("devices").add(device);
        }
        device.addProperty("name", text(body, "name"));
        device.addProperty("FirmwareVersion", text(body, "FirmwareVersion"));
        return result(200, "success", listEntry(device));
    }

    private List<JsonObject> readingsOf(String facilityNumber) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonElement reading : store.getAsJsonArray("readings")) {
            if (text(reading.getAsJsonObject(), "facility_number").equalsIgnoreCase(facilityNumber)) {
                readings.add(reading.getAsJsonObject());
            }
        }
        readings.sort(Comparator.comparingLong(reading -> Long.parseLong(text(reading, "write_time"))));
        return readings;
    }

    /** The device as DeviceBean reads it: with its latest reading, online when that is under ten minutes old. */
    private JsonObject listEntry(JsonObject device) {
        JsonObject entry = device.deepCopy();
        List<JsonObject> readings = readingsOf(text(device, "facility_number"));
        String time = text(device, "addtime");
        entry.addProperty("Temperature", "0");
        entry.addProperty("RelativeHumidity", "0");
        if (!readings.isEmpty()) {
            JsonObject latest = readings.get(readings.size() - 1);
            time = text(latest, "write_time");
            entry.addProperty("Temperature", text(latest, "temperature"));
            entry.addProperty("RelativeHumidity", text(latest, "humidity"));
        }
        entry.addProperty("updatetime", time);
        entry.addProperty("online", !readings.isEmpty() && System.currentTimeMillis() / 1000 - Long.parseLong(time) < 600 ? 1 : 0);
        return entry;
    }

    private JsonObject equipmentList(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement device : store.getAsJsonArray("devices")) {
            if (text(device.getAsJsonObject(), "user_id").equals(text(user, "id"))) {
                list.add(listEntry(device.getAsJsonObject()));
            }
        }
        return result(200, "success", list);
    }

    /** Sets every field the body gives on the device of facility_id. */
    private JsonObject deviceSettings(JsonObject user, JsonObject body) {
        JsonObject device = findDevice(user, "id", text(body, "facility_id"));
        if (device == null) {
            return result(400, "No such device", null);
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            if (!field.getKey().equals("token") && !field.getKey().equals("facility_id")) {
                device.add(field.getKey(), field.getValue());
            }
        }
        return result(200, "success", listEntry(device));
    }

    private JsonObject deleteEquipment(JsonObject user, JsonObject body) {
        JsonObject device = findDevice(user, "id", text(body, "facility_id"));
        if (device == null) {
            return result(400, "No such device", null);
        }
        store.getAsJsonArray("devices").remove(device);
        return result(200, "success", null);
    }

    private JsonObject temperature(JsonObject user, JsonObject body) {
        JsonArray list = new JsonArray();
        String number = text(body, "facility_number");
        if (findDevice(user, "facility_number", number) != null) {
            for (JsonObject reading : readingsOf(number)) {
                list.add(reading);
            }
        }
        return result(200, "success", list);
    }

    /** data: the readings a phone read from the device, as a JSON list; known ones are skipped. */
    private JsonObject synchronization(JsonObject user, JsonObject body) {
        JsonArray readings = store.getAsJsonArray("readings");
        for (JsonElement element : JsonParser.parseString(text(body, "data")).getAsJsonArray()) {
            JsonObject reading = element.getAsJsonObject();
            String number = text(reading, "facility_number");
            boolean known = false;
            for (JsonObject old : readingsOf(number)) {
                known |= text(old, "write_time").equals(text(reading, "write_time"));
            }
            if (!known && findDevice(user, "facility_number", number) != null) {
                JsonObject stored = new JsonObject();
                for (String key : new String[]{"facility_number", "write_time", "temperature", "humidity"}) {
                    stored.addProperty(key, text(reading, key));
                }
                readings.add(stored);
            }
        }
        return result(200, "success", null);
    }

    private JsonObject deleteReadings(JsonObject user, JsonObject body) {
        String number = text(body, "facility_number");
        if (findDevice(user, "facility_number", number) == null) {
            return result(400, "No such device", null);
        }
        for (JsonObject reading : readingsOf(number)) {
            store.getAsJsonArray("readings").remove(reading);
        }
        return result(200, "success", null);
    }

    /**
     * Writes the readings of filename (a facility number) from start to end, the first of each
     * interval of minute minutes, to exports/EMAIL/FILENAME_START_END.csv beside the store: the
     * stand-in's way of mailing the sheet.
     */
    private JsonObject excelExport(JsonObject user, JsonObject body) {
        String number = text(body, "filename");
        if (findDevice(user, "facility_number", number) == null) {
            return result(400, "No such device", null);
        }
        long start = Long.parseLong(text(body, "start"));
        long end = Long.parseLong(text(body, "end"));
        long step = Long.parseLong(text(body, "minute")) * 60;
        StringBuilder csv = new StringBuilder("time,temperature,humidity\n");
        long next = start;
        for (JsonObject reading : readingsOf(number)) {
            long time = Long.parseLong(text(reading, "write_time"));
            if (time >= next && time <= end) {
                csv.append(time).append(',').append(text(reading, "temperature")).append(',').append(text(reading, "humidity")).append('\n');
                next = start + ((time - start) / step + 1) * step;
            }
        }
        File folder = new File(storeFile.getAbsoluteFile().getParentFile(), "exports/" + text(user, "email"));
        folder.mkdirs();
        try {
            Files.writeString(new File(folder, number + "_" + start + "_" + end + ".csv").toPath(), csv);
        } catch (IOException e) {
            return result(500, "Export failed", null);
        }
        return result(200, "success", null);
    }
}
