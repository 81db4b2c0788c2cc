/*
 * Stands in for the local POS service that the app execs as a native child process
 * (data/data/com.garsavel.kpos/lib/libkpossrv.so, see KposServiceManager), which can't be had here.
 * Serves the form-encoded POST endpoints that api/PosApi declares under /api/ and the /ws/
 * websocket that WebSocketService connects to, over the in-memory state of KposState, seeded from
 * stubs/kpossrv/seed.json. It listens on a free loopback port and runs in-process.
 */
package kpossrv;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class KposServer {
    private final MockWebServer web = new MockWebServer();
    private final KposState state;
    private final Set<WebSocket> sockets = ConcurrentHashMap.newKeySet();

    private KposServer(KposState state) {
        this.state = state;
    }

    /** Starts on a free loopback port with the seed file found by {@link #seedFile()}. */
    public static KposServer start() throws IOException {
        return start(seedFile());
    }

    public static KposServer start(Path seed) throws IOException {
        KposServer server = new KposServer(KposState.load(seed));
        server.state.push = server::push;
        server.web.setDispatcher(server.new Routes());
        server.web.start(InetAddress.getByName("127.0.0.1"), 0);
        server.state.port = server.web.getPort();
        return server;
    }

    /** The system property kpossrv.seed, else stubs/kpossrv/seed.json in the working directory or above it. */
    public static Path seedFile() throws IOException {
        String named = System.getProperty("kpossrv.seed");
        if (named != null && !named.isEmpty()) {
            return Paths.get(named);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/kpossrv/seed.json");
            if (Files.isRegularFile(seed)) {
                return seed;
            }
        }
        throw new IOException("stubs/kpossrv/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    public int port() {
        return web.getPort();
    }

    /** Base URL of the endpoints, as the app's CONSTANT_DEVELOPER_URL setting takes it. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The websocket URL, as the app's CONSTANT_WEB_SOCKET setting takes it. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + port() + "/ws/";
    }

    public KposState state() {
        return state;
    }

    /** Sends one message to every connected websocket client. */
    public void push(JsonObject message) {
        String text = message.toString();
        for (WebSocket socket : sockets) {
            socket.send(text);
        }
    }

    public void shutdown() throws IOException {
        for (WebSocket socket : sockets) {
            socket.close(1001, "shutdown");
        }
        web.shutdown();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return form;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            HttpUrl url = request.getRequestUrl();
            String path = url == null ? "" : url.encodedPath();
            if (path.startsWith("/ws")) {
                return new MockResponse().withWebSocketUpgrade(new Socket());
            }
            if (!path.startsWith("/api/")) {
                return new MockResponse().setResponseCode(404);
            }
            Map<String, String> form = parseForm(request.getBody().readUtf8());
            for (String name : url.queryParameterNames()) {
                form.putIfAbsent(name, url.queryParameter(name));
            }
            String token = form.get("token");
            if (token == null || token.isEmpty()) {
                token = request.getHeader("x-token");
            }
            JsonObject reply = state.handle(path.substring("/api/".length()), form, token);
            if (reply == null) {
                return new MockResponse().setResponseCode(404)
                        .setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(KposState.fail("404", "No such endpoint: " + path).toString());
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(reply.toString());
        }
    }

    private final class Socket extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
            for (JsonObject message : state.onSocketOpen()) {
                webSocket.send(message.toString());
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }
}
