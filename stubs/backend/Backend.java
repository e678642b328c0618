// Stand-in for the app's backend server (not available here): a small HTTP server on this machine,
// built on the JDK's HttpServer, that answers the endpoints the compiled jobs call with real logic
// over its own state, seeded from stubs/backend/seed.json. Every answer is the app's envelope
// {"code": "1" | other, "message": ..., "data": ...}; the exceptions (Plain answers) are the
// stand-ins for WeChat's sign-in token service and the object storage's upload (AccountEndpoints),
// which answer in their own forms. Point the app at it with the system property pk.server (see
// app.net.ServerSetting).
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Backend {
    /** What an endpoint is given: the form fields, with the JSON of "data" parsed. */
    public static final class Call {
        public final String path;
        public final Map<String, String> form;
        public final Map<String, List<String>> headers;
        /** The parts of a multipart/form-data body, by name (their text is in form as well). */
        public final Map<String, byte[]> parts = new LinkedHashMap<>();
        /** Headers the endpoint adds to its answer (e.g. Set-Cookie). */
        public final Map<String, String> replyHeaders = new LinkedHashMap<>();

        Call(String path, Map<String, String> form, Map<String, List<String>> headers) {
            this.path = path;
            this.form = form;
            this.headers = headers;
        }

        /** The "data" field's JSON object, or an empty map. */
        @SuppressWarnings("unchecked")
        public Map<String, Object> data() {
            String json = form.get("data");
            if (json == null || json.isEmpty()) return new LinkedHashMap<>();
            try {
                Object parsed = JSON.fromJson(json);
                return parsed instanceof Map ? (Map<String, Object>) parsed : new LinkedHashMap<>();
            } catch (IOException e) {
                throw new Failure("0", "bad data");
            }
        }
    }

    /** Thrown by an endpoint to answer with another code than "1". */
    public static final class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the app server's code/message/data envelope. */
    public static final class Plain {
        final int status;
        final Map<String, Object> body;

        public Plain(Map<String, Object> body) {
            this(200, body);
        }

        public Plain(int status, Map<String, Object> body) {
            this.status = status;
            this.body = body;
        }
    }

    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** The server's state: named tables of rows, first filled from the seed file. */
    public final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** Every call received, in order, for whoever wants to see what reached the server. */
    public final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    /** Plain files served as they are, by path (e.g. "files/x.apk"), with byte ranges. */
    public final Map<String, byte[]> files = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Function<Call, Object>> endpoints = new LinkedHashMap<>();
    private HttpServer server;

    @SuppressWarnings("unchecked")
    public Backend() throws IOException {
        reset();
        Endpoints.register(this);
    }

    /** Puts the tables back to the seed file's rows (what a fresh server holds). */
    @SuppressWarnings("unchecked")
    public synchronized void reset() throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        Map<String, List<Map<String, Object>>> rows = (Map<String, List<Map<String, Object>>>)
                new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, Object.class)).fromJson(seed);
        // The same list objects stay, as endpoints may hold them.
        tables.values().forEach(List::clear);
        received.clear();
        for (Map.Entry<String, List<Map<String, Object>>> table : rows.entrySet()) {
            table(table.getKey()).addAll(table.getValue());
        }
    }

    public void on(String path, Function<Call, Object> endpoint) {
        endpoints.put(path, endpoint);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * For tests only: the billing stand-in never reports a payment, so a test marks its own order
     * paid here. False when no unpaid order has that number.
     */
    public boolean markPaid(String orderNo) {
        return ContentEndpoints.markPaid(this, orderNo);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one) and returns the server's address. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file = files.get(path);
        if (file != null) {
            sendFile(exchange, file);
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> parts = type.startsWith("multipart/form-data")
                ? parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")) : Map.of();
        Map<String, String> form = parts.isEmpty() ? parseForm(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
        parts.forEach((name, value) -> form.put(name, new String(value, StandardCharsets.UTF_8)));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) form.putAll(parseForm(query));
        Call call = new Call(path, form, exchange.getRequestHeaders());
        call.parts.putAll(parts);
        received.add(call);
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        Function<Call, Object> endpoint = endpoints.get(path);
        // A path registered with a trailing "/" also answers every path below it (an id at the end).
        for (int slash = path.lastIndexOf('/'); endpoint == null && slash > 0; slash = path.lastIndexOf('/', slash - 1)) {
            endpoint = endpoints.get(path.substring(0, slash + 1));
        }
        if (endpoint == null) {
            // An unknown path, or a file that is not there.
            status = 404;
            answer.put("code", "404");
            answer.put("message", "no such endpoint: " + path);
        } else {
            try {
                Object data = endpoint.apply(call);
                if (data instanceof Plain) {
                    answer = ((Plain) data).body;
                    status = ((Plain) data).status;
                } else {
                    answer.put("code", "1");
                    answer.put("message", "成功");
                    answer.put("data", data);
                }
            } catch (Failure failure) {
                answer.put("code", failure.code);
                answer.put("message", failure.getMessage());
            }
        }
        byte[] reply = JSON.serializeNulls().toJson(answer).getBytes(StandardCharsets.UTF_8);
        call.replyHeaders.forEach(exchange.getResponseHeaders()::add);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The whole file, or the part a "Range: bytes=a-b" header asks for (206). */
    private static void sendFile(HttpExchange exchange, byte[] file) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = file.length - 1;
        // Only "bytes=a-b" and "bytes=a-" are read. Any other Range, such as the suffix form
        // "bytes=-500" or a list of ranges, still gets 206 with the whole file and no
        // Content-Range. HTTP instead has a server ignore a Range it does not take and send 200.
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            // A start at or past the end, or an end before the start, gives an empty 206 here,
            // unlike HTTP, which answers 416 when no byte satisfies the range.
            from = Math.min(Integer.parseInt(ends[0]), file.length);
            if (!ends[1].isEmpty()) to = Math.min(Integer.parseInt(ends[1]), file.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        int length = Math.max(0, to - from + 1);
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.sendResponseHeaders(range != null ? 206 : 200, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file, from, length);
        }
    }

    /** The parts of a multipart/form-data body by their name, each part's content as bytes. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        // ISO-8859-1 maps each byte to one char, so positions in the text are positions in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = text.substring(start, headersEnd);
            int nameAt = headers.indexOf(" name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 7, headers.indexOf('"', nameAt + 7));
                parts.put(name, Arrays.copyOfRange(body, headersEnd + 4, next));
            }
            start = next + 2;
        }
        return parts;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Runs the server on its own: java backend.Backend [port]. */
    public static void main(String[] args) throws IOException {
        System.out.println(new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
