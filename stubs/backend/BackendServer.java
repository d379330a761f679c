// Stand-in for the app's backend (the REST service behind AccountApi and BubbleApiService), which can't be had
// here: a small HTTP server on 127.0.0.1 that speaks the app's own protocol (ParamsRequestBody bodies, encrypted
// with app.util.CipherHelper, answers in the ApiResponse shape wrapped as RetryInterceptor reads them) and keeps
// its state in memory (BackendState). The handlers are split by area in the *Handlers files beside this one.
package backend;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.ListBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import app.util.CipherHelper;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;

    /** Answer codes the app's callers read. */
    public static final int CODE_OK = 0;
    public static final int CODE_TOKEN = -10001;
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_FORBIDDEN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_SMS_TOO_OFTEN = 4007;
    public static final int CODE_BALANCE = 5001;
    public static final int CODE_ROOM_PASSWORD = 6008;

    /** Parcelable's CREATOR is no data (some beans hold it in an instance field), so it is never written. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return "CREATOR".equals(field.getName());
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private static final BackendState STATE = new BackendState();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService executor;
    private static int port = DEFAULT_PORT;

    static {
        AccountHandlers.register(ROUTES);
        UserHandlers.register(ROUTES);
        SocialHandlers.register(ROUTES);
        OrderHandlers.register(ROUTES);
        RoomHandlers.register(ROUTES);
        WalletHandlers.register(ROUTES);
        GiftHandlers.register(ROUTES);
        MiscHandlers.register(ROUTES);
    }

    private BackendServer() {
    }

    public static void start() {
        start(DEFAULT_PORT);
    }

    /**
     * Starts listening on 127.0.0.1:port (a second call while running does nothing). The state is seeded on the
     * first start; it survives stop/start and is cleared by reset().
     */
    public static synchronized void start(int listenPort) {
        if (server != null) {
            return;
        }
        try {
            HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), listenPort), 0);
            port = created.getAddress().getPort();
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            created.setExecutor(executor);
            created.createContext("/", BackendServer::serve);
            created.start();
            server = created;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on port " + listenPort, e);
        }
        synchronized (STATE) {
            STATE.baseUrl = baseUrl();
            if (!STATE.seeded) {
                STATE.reset();
            }
        }
        billing.PaymentService.setMerchantNotifier(WalletHandlers::paymentNotified);
    }

    /** The server's own address, e.g. http://127.0.0.1:18080 (uploads, images and web pages are under it). */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** The in-memory store (seeded on first use). Its getters lock it, as the request handlers do. */
    public static BackendState state() {
        synchronized (STATE) {
            if (!STATE.seeded) {
                STATE.baseUrl = baseUrl();
                STATE.reset();
            }
        }
        return STATE;
    }

    /** Clears everything and seeds again. */
    public static void reset() {
        synchronized (STATE) {
            STATE.baseUrl = baseUrl();
            STATE.reset();
        }
    }

    // ---------------------------------------------------------------------------------------------------------
    // Dispatch

    interface Handler {
        Object handle(Call call);
    }

    /** A refusal with the code and message the app shows; data rides along where a caller reads it. */
    static final class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String message) {
            this(code, message, null);
        }

        ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = trimSlashes(exchange.getRequestURI().getPath());
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                MiscHandlers.Page page;
                synchronized (STATE) {
                    page = MiscHandlers.get(STATE, path, query);
                }
                if (page == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, page.contentType, page.body);
                }
                return;
            }
            Handler handler = ROUTES.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Call call = new Call(STATE, path);
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                call.parseMultipart(contentType, body);
            } else {
                call.parseBody(new String(body, StandardCharsets.UTF_8));
            }
            ApiResponse<Object> response = new ApiResponse<>();
            try {
                Object data;
                synchronized (STATE) {
                    data = handler.handle(call);
                }
                response.setCode(CODE_OK);
                response.setMessage("success");
                response.setData(data);
            } catch (ApiError error) {
                response.setCode(error.code);
                response.setMessage(error.getMessage());
                response.setData(error.data);
            }
            String json = GSON.toJson(response);
            if (call.encryptType != 0) {
                json = "{\"code\":\"" + CipherHelper.getCipher(call.encryptType).encrypt(json) + "\"}";
            }
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    static String trimSlashes(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    // ---------------------------------------------------------------------------------------------------------
    // One request

    static final class Call {
        final BackendState st;
        final String path;
        JsonObject params = new JsonObject();
        /** 0 for plain JSON or multipart, otherwise the CipherHelper type that opened the body. */
        int encryptType;
        String fileName;
        String fileType;
        byte[] fileBytes;

        Call(BackendState st, String path) {
            this.st = st;
            this.path = path;
        }

        /** "params=<cipher text>" (type 1 or 2, whichever opens it to JSON) or plain JSON. */
        void parseBody(String body) {
            String text = body.trim();
            if (text.startsWith("params=")) {
                String cipherText = text.substring("params=".length());
                for (int type : new int[]{1, 2}) {
                    try {
                        String plain = CipherHelper.getCipher(type).decrypt(cipherText);
                        params = plain.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(plain).getAsJsonObject();
                        encryptType = type;
                        return;
                    } catch (RuntimeException wrongKey) {
                        // try the other key
                    }
                }
                throw new IllegalArgumentException("request body can't be decrypted");
            }
            if (!text.isEmpty()) {
                params = JsonParser.parseString(text).getAsJsonObject();
            }
        }

        void parseMultipart(String contentType, byte[] body) {
            int at = contentType.indexOf("boundary=");
            String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int pos = text.indexOf(boundary);
            while (pos >= 0) {
                int headerStart = pos + boundary.length() + 2;
                int headerEnd = text.indexOf("\r\n\r\n", headerStart);
                int next = text.indexOf(boundary, headerStart);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = text.substring(headerStart, headerEnd);
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2;
                String name = headerValue(headers, "name=\"");
                if ("file".equals(name)) {
                    fileName = headerValue(headers, "filename=\"");
                    fileName = fileName == null ? "" : new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            fileType = line.substring("content-type:".length()).trim();
                        }
                    }
                    fileBytes = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                } else if (name != null) {
                    params.addProperty(name, new String(Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd)), StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String headerValue(String headers, String marker) {
            int i = headers.indexOf(marker);
            if (i < 0) {
                return null;
            }
            int end = headers.indexOf('"', i + marker.length());
            return end < 0 ? null : headers.substring(i + marker.length(), end);
        }

        boolean has(String key) {
            JsonElement e = params.get(key);
            return e != null && !e.isJsonNull();
        }

        String str(String key) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A parameter that must be present and not empty. */
        String required(String key) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(CODE_BAD_REQUEST, "缺少参数：" + key);
            }
            return value.trim();
        }

        long num(String key, long fallback) {
            String value = str(key);
            if (value == null || value.trim().isEmpty()) {
                return fallback;
            }
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(CODE_BAD_REQUEST, "参数格式错误：" + key);
            }
        }

        int integer(String key, int fallback) {
            return (int) num(key, fallback);
        }

        int page() {
            return Math.max(1, integer("pageNum", 1));
        }

        int pageSize(int fallback) {
            int size = integer("pageSize", fallback);
            return size <= 0 ? fallback : size;
        }

        /** The caller's account, from the uid and login_token every encrypted request carries. */
        BackendState.User user() {
            BackendState.User user = optUser();
            if (user == null) {
                throw new ApiError(CODE_TOKEN, "登录已失效，请重新登录");
            }
            return user;
        }

        /** The caller's account, or null when the request carries no valid token. */
        BackendState.User optUser() {
            String token = str("login_token");
            BackendState.Session session = token == null ? null : st.sessions.get(token);
            if (session == null || session.expiresAt <= BackendState.now()) {
                return null;
            }
            String uid = str("uid");
            if (uid != null && !uid.isEmpty() && !uid.equals(session.uid)) {
                return null;
            }
            return st.users.get(session.uid);
        }

        /** All parameters as plain values, for the records kept of uploads and stats. */
        Map<String, Object> paramMap() {
            return GSON.fromJson(params, new com.google.gson.reflect.TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        }
    }

    // ---------------------------------------------------------------------------------------------------------
    // Answers built from the app's own bean classes

    private static final Map<Class<?>, Set<String>> FIELD_NAMES = new HashMap<>();

    /**
     * Builds one of the app's beans with Gson from key/value pairs. Every key must be a JSON name of the bean
     * (its field name or @SerializedName, alternates included), so answers never carry names the app doesn't
     * read. Values may be plain values, other beans, lists or maps; nulls are left out.
     */
    static <T> T bean(Class<T> type, Object... keyValues) {
        return GSON.fromJson(tree(type, keyValues), type);
    }

    static JsonObject tree(Class<?> type, Object... keyValues) {
        Set<String> names = jsonNames(type);
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            if (!names.contains(key)) {
                throw new IllegalArgumentException(type.getName() + " has no field " + key);
            }
            Object value = keyValues[i + 1];
            if (value != null) {
                object.add(key, GSON.toJsonTree(value));
            }
        }
        return object;
    }

    private static synchronized Set<String> jsonNames(Class<?> type) {
        Set<String> names = FIELD_NAMES.get(type);
        if (names == null) {
            names = new HashSet<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())
                            || "CREATOR".equals(field.getName())) {
                        continue;
                    }
                    SerializedName annotation = field.getAnnotation(SerializedName.class);
                    if (annotation == null) {
                        names.add(field.getName());
                    } else {
                        names.add(annotation.value());
                        names.addAll(Arrays.asList(annotation.alternate()));
                    }
                }
            }
            FIELD_NAMES.put(type, names);
        }
        return names;
    }

    /** The answers typed ListBean<T>: the list of beans built above, kept with its element type. */
    static <T> ListBean<T> listBean(List<T> list) {
        ListBean<T> bean = new ListBean<>();
        bean.setList(list);
        return bean;
    }

    /** A plain JSON object for the answers typed Any. */
    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---------------------------------------------------------------------------------------------------------
    // Images for seeded items: a plain square PNG whose colour comes from its name.

    static byte[] png(String name, int size) {
        int hash = name.hashCode();
        byte r = (byte) (0x40 | (hash & 0xbf));
        byte g = (byte) (0x40 | ((hash >> 8) & 0xbf));
        byte b = (byte) (0x40 | ((hash >> 16) & 0xbf));
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            int row = y * (size * 3 + 1);
            raw[row] = 0;
            for (int x = 0; x < size; x++) {
                raw[row + 1 + x * 3] = r;
                raw[row + 2 + x * 3] = g;
                raw[row + 3 + x * 3] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        writeInt(header, 0, size);
        writeInt(header, 4, size);
        header[8] = 8;
        header[9] = 2;
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        writeInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] crcBytes = new byte[4];
        writeInt(crcBytes, 0, (int) crc.getValue());
        out.write(crcBytes, 0, 4);
    }

    private static void writeInt(byte[] target, int at, int value) {
        target[at] = (byte) (value >>> 24);
        target[at + 1] = (byte) (value >>> 16);
        target[at + 2] = (byte) (value >>> 8);
        target[at + 3] = (byte) value;
    }
}
