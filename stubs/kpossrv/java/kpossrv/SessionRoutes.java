/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for the session jobs: the
 * supervisor's authorization (the signed-in cashier's rights, another cashier's password or card
 * checked against the seeded cashiers and their rights), the cashier's password change, whether
 * the POS may be left, log upload, the message list, the upgrade check, the back-office page and
 * the weights sent to it, and the check of the server address typed at the first run. Rights,
 * cards, messages, the upgrade and the back-office address are read from seed.json's "session".
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static kpossrv.KposState.Fault;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class SessionRoutes {
    private static final Map<KposState, SessionRoutes> INSTANCES = new WeakHashMap<>();

    private final KposState state;
    /**
     * Authorizations granted, oldest first: time, token (of the session that asked), auth_type,
     * auth_value, user_code (the supervisor), way ("password", "card", "self" or "reinit") and used
     * ("1" once an endpoint has let the operation through on it).
     */
    final List<JsonObject> authorizations = new ArrayList<>();
    /** Log files received: time, file_path, size (bytes), oper_no. */
    final List<JsonObject> uploadedLogs = new ArrayList<>();
    /** Weights the back-office page was sent, oldest first: time, code, message, weight, is_stable. */
    final List<JsonObject> pageWeights = new ArrayList<>();

    private SessionRoutes(KposState state) {
        this.state = state;
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        SessionRoutes r = new SessionRoutes(state);
        synchronized (INSTANCES) {
            INSTANCES.put(state, r);
        }
        routes.put("v1/user/operateAuthority", r::operateAuthority);
        routes.put("v1/system/auth", r::auth);
        routes.put("v1/system/auth/code", r::authCode);
        routes.put("v1/system/auth/self", r::selfAuth);
        routes.put("v1/user/reInitAuth", r::reInitAuth);
        routes.put("v1/user/changePassword", r::changePassword);
        routes.put("v1/user/canExit", r::canExit);
        routes.put("v1/system/log/upload/path", r::logUpload);
        routes.put("v1/msg/query", r::msgQuery);
        routes.put("v1/user/needupgrade", r::needUpgrade);
        routes.put("v1/system/erpUrl", r::erpUrl);
        routes.put("v1/scale/weight", r::pageWeight);
        KposState.Handler ping = routes.get("v1/user/ping");
        routes.put("v1/user/ping", call -> r.ping(call, ping));
    }

    static SessionRoutes of(KposState state) {
        synchronized (INSTANCES) {
            return INSTANCES.get(state);
        }
    }

    /** The authorizations granted so far (see the field), for a test that checks who authorized what. */
    public static List<JsonObject> authorizations(KposState state) {
        synchronized (state) {
            return new ArrayList<>(of(state).authorizations);
        }
    }

    /** The weights the back-office page was sent so far (see the field). */
    public static List<JsonObject> pageWeights(KposState state) {
        synchronized (state) {
            return new ArrayList<>(of(state).pageWeights);
        }
    }

    /**
     * For endpoints that answer code "8" (authorization needed, with auth_type): true, once, when a
     * supervisor has authorized auth_type for the session of the call since it last asked.
     */
    static boolean consumeAuthorization(KposState state, KposState.Call call, String authType) {
        SessionRoutes r = of(state);
        if (r == null || call.token == null) {
            return false;
        }
        synchronized (state) {
            for (JsonObject granted : r.authorizations) {
                if (!"1".equals(str(granted, "used")) && call.token.equals(str(granted, "token"))
                        && authType.equals(str(granted, "auth_type"))) {
                    granted.addProperty("used", "1");
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject session() {
        return state.seed().getAsJsonObject("session");
    }

    private JsonArray cashiers() {
        return state.seed().getAsJsonArray("cashiers");
    }

    private JsonObject cashier(String userCode) {
        for (JsonElement element : cashiers()) {
            if (str(element.getAsJsonObject(), "user_code").equals(userCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The cashier whose card number this is (session.cards: user code → card number). */
    private JsonObject cardHolder(String cardNo) {
        for (Map.Entry<String, JsonElement> card : session().getAsJsonObject("cards").entrySet()) {
            if (card.getValue().getAsString().equals(cardNo)) {
                return cashier(card.getKey());
            }
        }
        return null;
    }

    /**
     * Whether a cashier holds a right: session.rights maps a user code to its rights, "*" standing
     * for all, "-x" taking right x away again. A cashier not listed holds none.
     */
    boolean holds(JsonObject cashier, String right) {
        JsonElement rights = session().getAsJsonObject("rights").get(str(cashier, "user_code"));
        if (rights == null) {
            return false;
        }
        boolean held = false;
        for (JsonElement element : rights.getAsJsonArray()) {
            String entry = element.getAsString();
            if (entry.equals("-" + right)) {
                return false;
            }
            if (entry.equals("*") || entry.equals(right)) {
                held = true;
            }
        }
        return held;
    }

    /** The name of a right as the authorization screen shows it; the code when it has none. */
    private String rightName(String right) {
        String name = str(session().getAsJsonObject("right_names"), right);
        return name.isEmpty() ? right : name;
    }

    // ---- authorization ----------------------------------------------------------------------------

    /** Whether the signed-in cashier may run operate_type: operate "1" yes, "0" a supervisor must authorize auth_type. */
    private JsonObject operateAuthority(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String type = call.get("operate_type");
        if (type.isEmpty()) {
            throw new Fault("1", "operate_type is missing.");
        }
        JsonObject data = new JsonObject();
        boolean held = holds(session.cashier, type);
        data.addProperty("operate", held ? "1" : "0");
        data.addProperty("auth_type", held ? "-1" : type);
        data.addProperty("auth_name", rightName(type));
        JsonObject reply = ok(data);
        reply.addProperty("message", held ? "Permitted." : rightName(type) + " needs a supervisor's authorization.");
        return reply;
    }

    /** Records the authorization of auth_type by a supervisor who holds that right; refuses one who does not. */
    private void grant(KposState.Call call, JsonObject supervisor, String way) {
        String authType = call.get("auth_type");
        if (!holds(supervisor, authType)) {
            throw new Fault("1", str(supervisor, "user_name") + " may not authorize " + rightName(authType) + ".");
        }
        JsonObject granted = new JsonObject();
        granted.addProperty("time", now());
        granted.addProperty("token", call.token == null ? "" : call.token);
        granted.addProperty("auth_type", authType);
        granted.addProperty("auth_value", call.get("auth_value"));
        granted.addProperty("user_code", str(supervisor, "user_code"));
        granted.addProperty("way", way);
        granted.addProperty("used", "0");
        authorizations.add(granted);
    }

    private JsonObject byPassword(KposState.Call call, String way) {
        String userNo = call.get("user_no");
        JsonObject supervisor = cashier(userNo);
        if (supervisor == null) {
            throw new Fault("1", "Cashier " + userNo + " does not exist.");
        }
        if (!str(supervisor, "password").equals(call.get("password"))) {
            throw new Fault("1", "Wrong password for cashier " + userNo + ".");
        }
        grant(call, supervisor, way);
        JsonObject reply = ok(null);
        reply.addProperty("message", "Authorized by " + str(supervisor, "user_name") + ".");
        return reply;
    }

    private JsonObject byCard(KposState.Call call, String cardNo, String way) {
        JsonObject supervisor = cardHolder(cardNo);
        if (supervisor == null) {
            throw new Fault("1", "Card " + cardNo + " belongs to no cashier.");
        }
        grant(call, supervisor, way);
        JsonObject reply = ok(null);
        reply.addProperty("message", "Authorized by " + str(supervisor, "user_name") + ".");
        return reply;
    }

    private JsonObject auth(KposState.Call call) {
        call.requireSession();
        return byPassword(call, "password");
    }

    private JsonObject authCode(KposState.Call call) {
        call.requireSession();
        return byCard(call, call.get("code"), "card");
    }

    /** Self-service checkout: a staff card read at the customer's till (user_no is the till's cashier). */
    private JsonObject selfAuth(KposState.Call call) {
        call.requireSession();
        return byCard(call, call.get("code"), "self");
    }

    /** Re-initialising the POS (its information screen): a cashier holding auth_type, by password; no sign-in needed. */
    private JsonObject reInitAuth(KposState.Call call) {
        return byPassword(call, "reinit");
    }

    // ---- password, leaving the POS --------------------------------------------------------------

    /** Codes the screen marks a field by: 103 old password, 104 new password, 105 the repeat. */
    private JsonObject changePassword(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject cashier = session.cashier;
        if (!str(cashier, "password").equals(call.get("old_pwd"))) {
            throw new Fault("103", "The old password is wrong.");
        }
        String fresh = call.get("new_pwd");
        if (fresh.isEmpty()) {
            throw new Fault("104", "Please enter the new password.");
        }
        if (fresh.equals(call.get("old_pwd"))) {
            throw new Fault("104", "The new password must differ from the old one.");
        }
        if (!fresh.equals(call.get("repeat_pwd"))) {
            throw new Fault("105", "The two new passwords differ.");
        }
        cashier.addProperty("password", fresh);
        JsonObject reply = ok(null);
        reply.addProperty("message", "Password changed; it applies from the next sign-in.");
        return reply;
    }

    /**
     * operate 1 away from the till, 2 sign out, 3 exit, 4 upgrade: refused while the current order has goods;
     * exit and upgrade, which close the program, also while orders are suspended.
     */
    private JsonObject canExit(KposState.Call call) {
        call.requireSession();
        String operate = call.get("operate");
        if (!operate.matches("[1-4]")) {
            throw new Fault("1", "Unknown operate: " + operate);
        }
        if (!state.cart.isEmpty()) {
            throw new Fault("1", "The current order has " + state.cart.size()
                    + " line(s). Check it out or suspend it first.");
        }
        int held = SellingRoutes.heldOrders(state).size();
        if (held > 0 && ("3".equals(operate) || "4".equals(operate))) {
            throw new Fault("1", held + " order(s) are suspended. Resume and check them out first.");
        }
        return ok(null);
    }

    // ---- log, messages, upgrade -----------------------------------------------------------------

    private JsonObject logUpload(KposState.Call call) {
        // PosInfo uploads from the login screen too, before anyone signs in: then there is no operator.
        KposState.Session session = call.session;
        String filePath = call.get("file_path");
        Path file = filePath.isEmpty() ? null : Paths.get(filePath);
        if (file == null || !Files.isRegularFile(file)) {
            throw new Fault("1", "Log file not found: " + filePath);
        }
        long size;
        try {
            size = Files.size(file);
        } catch (IOException e) {
            throw new Fault("1", "Cannot read the log file: " + e.getMessage());
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("time", now());
        upload.addProperty("file_path", filePath);
        upload.addProperty("size", size);
        upload.addProperty("oper_no", session == null ? "" : str(session.cashier, "user_code"));
        uploadedLogs.add(upload);
        JsonObject reply = ok(null);
        reply.addProperty("message", "Log uploaded (" + size + " bytes).");
        return reply;
    }

    /** The service's messages, newest first, page_count to a page; a page that is shown is marked read. */
    private JsonObject msgQuery(KposState.Call call) {
        if (call.session == null) {
            // MsgListBean reads its error text from msg.
            JsonObject refused = KposState.fail("1", "Not logged in, or the login has expired. Please log in again.");
            refused.addProperty("msg", str(refused, "message"));
            return refused;
        }
        JsonArray messages = session().getAsJsonArray("messages");
        int size = Math.max(1, parse(call.get("page_count"), 8));
        int pages = Math.max(1, (messages.size() + size - 1) / size);
        int page = Math.min(pages, Math.max(1, parse(call.get("current_page"), 1)));
        JsonArray list = new JsonArray();
        for (int i = messages.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject message = messages.get(i).getAsJsonObject();
            list.add(message.deepCopy());
            message.addProperty("status", "1");
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", page);
        data.addProperty("total_page", pages);
        data.add("list", list);
        // MsgListBean reads its error text from msg.
        JsonObject reply = ok(data);
        reply.addProperty("msg", "success");
        return reply;
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An installer is offered when session.upgrade's version is newer than the POS's front end. */
    private JsonObject needUpgrade(KposState.Call call) {
        JsonObject upgrade = session().getAsJsonObject("upgrade");
        String running = str(state.seed().getAsJsonObject("pos"), "front_version");
        String latest = str(upgrade, "version");
        if (compareVersions(latest, running) <= 0) {
            throw new Fault("1", "This POS runs the latest version, " + running + ".");
        }
        JsonObject data = new JsonObject();
        data.addProperty("upgrade_file", str(upgrade, "file"));
        data.addProperty("version", latest);
        JsonObject reply = ok(data);
        reply.addProperty("message", "Version " + latest + " is ready to install.");
        return reply;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i], 0) : 0;
            int q = i < y.length ? parse(y[i], 0) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // ---- back office ------------------------------------------------------------------------------

    /** The back-office page for this POS and the signed-in cashier. */
    private JsonObject erpUrl(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject store = state.seed().getAsJsonObject("store");
        JsonObject pos = state.seed().getAsJsonObject("pos");
        String url = str(session(), "erp_url")
                + "?branch_no=" + encode(str(store, "branch_code"))
                + "&pos_code=" + encode(str(pos, "pos_code"))
                + "&oper_no=" + encode(str(session.cashier, "user_code"));
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        return ok(data);
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** A weight for the back-office page (req_data: code, message, data.weight, data.is_stable). */
    private JsonObject pageWeight(KposState.Call call) {
        call.requireSession();
        JsonObject sent;
        try {
            sent = JsonParser.parseString(call.get("req_data")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fault("1", "req_data is not a JSON object.");
        }
        JsonObject weight = new JsonObject();
        weight.addProperty("time", now());
        weight.addProperty("code", sent.has("code") ? sent.get("code").getAsString() : "0");
        weight.addProperty("message", str(sent, "message"));
        JsonObject data = sent.has("data") && sent.get("data").isJsonObject() ? sent.getAsJsonObject("data") : null;
        weight.addProperty("weight", data == null ? "" : str(data, "weight"));
        weight.addProperty("is_stable", data != null && data.has("is_stable") && data.get("is_stable").getAsBoolean());
        pageWeights.add(weight);
        return ok(null);
    }

    // ---- first run ------------------------------------------------------------------------------

    /**
     * The server address typed at the first run (server_name, http://ip:port) must answer on that
     * port; then the service's own answer follows.
     */
    private JsonObject ping(KposState.Call call, KposState.Handler next) {
        String address = call.get("server_name");
        if (!address.isEmpty()) {
            URI uri;
            try {
                uri = URI.create(address);
            } catch (IllegalArgumentException e) {
                throw new Fault("1", "Not a server address: " + address);
            }
            if (uri.getHost() == null || uri.getPort() < 0) {
                throw new Fault("1", "Not a server address: " + address);
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 2000);
            } catch (IOException e) {
                throw new Fault("1", "Cannot connect to " + address + ".");
            }
        }
        return next.handle(call);
    }
}
