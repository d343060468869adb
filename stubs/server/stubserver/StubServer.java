// Stand-in for the app's real server, which can't be had here. This is a small in-memory HTTP
// server for tests and local runs; it is not the product's backend and does not try to be.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP plumbing for the stand-in server: binds 127.0.0.1, parses form bodies, routes on the request
 * URI exactly as Retrofit sends it (path plus raw query, e.g. "/app.php?/common/get_currency_list"),
 * and wraps each handler's {@link Reply} in the envelope that models.result.ResultBean reads:
 * {"status":"1","code":"1","msg":"...","data":...}. The state and the endpoints live in
 * {@link Backend}.
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8765;

    /** Servers started in this JVM, by port, so that start(port) can hand back the running one. */
    private static final Map<Integer, StubServer> RUNNING = new HashMap<Integer, StubServer>();

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** One endpoint: reads the request's form fields and answers with a Reply. */
    public interface Handler {
        Reply handle(Map<String, String> form);
    }

    /** What a handler answers: the envelope's status, msg and data, plus cookies to set. */
    public static final class Reply {
        final String status;
        final String msg;
        final Object data;
        final Map<String, String> cookies = new LinkedHashMap<String, String>();

        private Reply(String status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        public static Reply ok(Object data) {
            return new Reply("1", "success", data);
        }

        public static Reply ok(String msg, Object data) {
            return new Reply("1", msg, data);
        }

        /** A failure; status must be numeric text other than "1" (callers parse it as an int). */
        public static Reply fail(String status, String msg) {
            return new Reply(status, msg, null);
        }

        /** Any status with data: the callers that read data whatever the status (e.g. -4 with an id). */
        public static Reply status(String status, String msg, Object data) { return new Reply(status, msg, data); }

        /** A body sent as it is (a picture, a web page) in place of the envelope. */
        public static Reply page(String type, byte[] body) { Reply r = new Reply("1", null, null); r.pageType = type; r.page = body; return r; }

        String pageType;
        byte[] page;

        public Reply cookie(String name, String value) {
            cookies.put(name, value);
            return this;
        }
    }

    private final int port;
    private final HttpServer http;
    private final ExecutorService executor;
    private Backend backend;

    private StubServer(int port) throws IOException {
        this.port = port;
        this.backend = Backend.fromSeed();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-" + port);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /**
     * Starts the server on 127.0.0.1:port, or returns the one already running in this JVM on that
     * port (its state is kept; call {@link #reset()} for a clean seed state).
     */
    public static synchronized StubServer start(int port) throws IOException {
        StubServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        StubServer server = new StubServer(port);
        server.http.start();
        RUNNING.put(port, server);
        return server;
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (RUNNING.get(port) == this) {
                RUNNING.remove(port);
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** Drops all state and reloads it from seed.json. */
    public synchronized void reset() {
        backend = Backend.fromSeed();
    }

    public int port() {
        return port;
    }

    /** Base URL, e.g. "http://127.0.0.1:8765" (no trailing slash, like the app's ip_host). */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("stub server listening on " + server.url());
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            String route = query == null ? path : path + "?" + query;
            byte[] body = readAll(ex.getRequestBody());
            Reply reply;
            synchronized (this) {
                Handler handler = backend.routes().get(route);
                if (handler == null && query != null) handler = backend.routes().get(route.substring(0, route.lastIndexOf('?'))); // a route with a trailing ?query (a picture's timestamp)
                if (handler == null) {
                    send(ex, 404, "text/plain; charset=utf-8", ("no route: " + route).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply = handler.handle(parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body));
            }
            for (Map.Entry<String, String> c : reply.cookies.entrySet()) {
                ex.getResponseHeaders().add("Set-Cookie", c.getKey() + "=" + c.getValue() + "; Path=/");
            }
            if (reply.page != null) { send(ex, 200, reply.pageType, reply.page); return; }
            Map<String, Object> envelope = new LinkedHashMap<String, Object>();
            envelope.put("status", reply.status);
            envelope.put("code", reply.status);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * Form fields of a urlencoded body, UTF-8. A key sent twice (checkLogin sends access_token
     * twice: the stored token, then the explicit one) keeps the last non-empty value. Multipart
     * bodies (uploadAvatar) go through {@link #parseMultipart}.
     */
    static Map<String, String> parseBody(String contentType, byte[] body) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            return parseMultipart(contentType, body, form);
        }
        String text = new String(body, StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!value.isEmpty() || !form.containsKey(key)) {
                form.put(key, value);
            }
        }
        return form;
    }

    /**
     * The parts of a multipart/form-data body: a text part under its name (UTF-8); a file part
     * (one with a filename) under its name as ISO-8859-1 text, one char a byte, so that
     * name.getBytes(ISO_8859_1) gives the file back, with its file name under "name.filename" and
     * its Content-Type under "name.type".
     */
    static Map<String, String> parseMultipart(String contentType, byte[] body, Map<String, String> form) {
        int at = contentType.toLowerCase().indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        // Latin-1 maps every byte to one char and back, so offsets in the text are offsets in body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersStart = start + delimiter.length();
            if (text.startsWith("--", headersStart)) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String name = null, filename = null, type = null;
            for (String line : text.substring(headersStart, headersEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            String content = text.substring(headersEnd + 4, next);
            if (name != null && filename != null) {
                form.put(name, content);
                form.put(name + ".filename", filename);
                form.put(name + ".type", type == null ? "application/octet-stream" : type);
            } else if (name != null) {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
        return form;
    }

    /** The quoted value of key="..." in a Content-Disposition line, or null. */
    private static String param(String line, String key) {
        String marker = " " + key + "=\"";
        int at = line.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = line.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int from = at + marker.length();
        int to = line.indexOf('"', from);
        return to < 0 ? null : line.substring(from, to);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
