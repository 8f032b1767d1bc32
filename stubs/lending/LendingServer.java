/*
 * Stand-in for the lending API server (not available here): in memory, on one port. SMS and voice
 * codes are printed on its console in place of a message gateway. Replies: code 200, or the reason.
 */
package lending;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LendingServer {
    /** By mobile: password, token, feedback, device_token, accounts. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> clicks = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on port " + new LendingServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }

    /** Port 0: any free one. */
    public int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = handle(exchange.getRequestURI().getPath(), exchange.getRequestURI().getQuery(),
                    exchange.getRequestHeaders().getFirst("token"),
                    body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject())
                    .toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        return server.getAddress().getPort();
    }

    private synchronized JsonObject handle(String path, String query, String token, JsonObject in) {
        String mobile = text(in, "mobile");
        JsonObject user = path.startsWith("/auth/") ? users.get(mobile) : null;
        for (JsonObject u : users.values())
            if (!path.startsWith("/auth/") && Objects.equals(token, text(u, "token")))
                user = u;
        if (user == null && !path.startsWith("/auth/") && !path.equals("/up/up_click_records"))
            return reply(401, "Please log in first");
        switch (path) {
            case "/auth/send_code":
                codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
                System.out.println("Code for " + mobile + " by " + text(in, "type") + " (" + query + "): " + codes.get(mobile));
                return reply(200, "Code sent");
            case "/auth/register":
                if (user != null)
                    return reply(400, "Mobile already registered");
                users.put(mobile, user = new JsonObject());
                user.addProperty("password", text(in, "password"));
                return signIn(mobile, user, "Registered");
            case "/auth/login":
                if (user == null || !Objects.equals(text(in, "password"), text(user, "password")))
                    return reply(400, "Wrong mobile or password");
                return signIn(mobile, user, "Logged in");
            case "/auth/login_sms":
                if (user == null || !useCode(mobile, in))
                    return reply(400, "Wrong mobile or code");
                return signIn(mobile, user, "Logged in");
            case "/auth/verify_code":
                if (!useCode(mobile, in))
                    return reply(400, "Wrong mobile or code");
                verified.add(mobile);
                return reply(200, "Code verified");
            case "/auth/reset_pwd":
                if (user == null || !verified.remove(mobile))
                    return reply(400, "Verify your mobile first");
                user.addProperty("password", text(in, "password"));
                return reply(200, "Password reset");
            case "/user/feedback":
                list(user, "feedback").add(in.get("content"));
                return reply(200, "Thanks for your feedback");
            case "/user/check_password":
                return Objects.equals(text(in, "password"), text(user, "password"))
                        ? reply(200, "Password is correct") : reply(400, "Wrong password");
            case "/user/change_password":
                user.addProperty("password", text(in, "password"));
                return reply(200, "Password changed");
            case "/up/updatePushToken":
                user.addProperty("device_token", text(in, "device_token"));
                return reply(200, "Device token saved");
            case "/up/up_click_records":
                clicks.merge(in.get("type").getAsInt(), 1, Integer::sum);
                return reply(200, "Click recorded");
            case "/user/create_va":
                JsonObject account = in.deepCopy();
                account.addProperty("accountNo", String.format("8808%09d", random.nextInt(1000000000)));
                list(user, "accounts").add(account);
                return reply(200, "Virtual account " + text(account, "accountNo") + " created");
            case "/user/virtual_account":
                JsonObject reply = reply(200, "Virtual accounts");
                reply.add("data", list(user, "accounts"));
                return reply;
            default:
                return reply(404, "No such path");
        }
    }

    /** A code is good once, for the mobile it was sent to. */
    private boolean useCode(String mobile, JsonObject in) {
        return mobile != null && codes.remove(mobile, text(in, "code"));
    }

    private JsonObject signIn(String mobile, JsonObject user, String message) {
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject reply = reply(200, message);
        reply.add("token", user.get("token"));
        reply.addProperty("mobile", mobile);
        return reply;
    }

    private static JsonArray list(JsonObject user, String key) {
        if (!user.has(key))
            user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject reply(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }
}
