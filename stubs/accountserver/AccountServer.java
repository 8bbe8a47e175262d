/*
 * Stand-in for the account server that the SDK posts to, which can't be had here: a small HTTP
 * server on a loopback port that keeps accounts in memory, apart by account_type, and answers with
 * the JSON the SDK reads. Run it with: java stubs/accountserver/AccountServer.java PORT
 *
 *   POST /regis/...        registers acc_name with its MD5 password; a taken name answers 1201
 *   POST /login/facebook   an id for the Facebook account acc_name (it comes with a token, no password)
 *   POST /login/guest      one id per imei
 *   POST /login/...        checks acc_name and password: no such account 1202, a wrong password 1203
 *
 * Success is {"code":"1101","message":...,"userid":...,"SKey":MD5(MD5(secret + "|" + userid))}.
 */
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountServer {
    // the secret that the server shares with the SDK (Consts.SECRET_KEY)
    public static final String SECRET_KEY = "WinnerSDKSecret";

    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern ESCAPE = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)");

    private final HttpServer server;
    private final String secretKey;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();
    private int lastUserId = 100000;

    public AccountServer(int port, String secretKey) throws IOException {
        this.secretKey = secretKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new AccountServer(Integer.parseInt(args[0]), SECRET_KEY).start();
        System.out.println("Account server on http://127.0.0.1:" + args[0]);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String path = exchange.getRequestURI().getPath();
        String account = request.get("account_type") + ":" + request.get("acc_name");
        String answer;
        if (path.startsWith("/regis/")) {
            answer = register(account, request.get("password"));
        } else if (path.equals("/login/facebook")) {
            answer = success("facebook:" + request.get("acc_name"));
        } else if (path.equals("/login/guest")) {
            answer = success("guest:" + request.get("imei"));
        } else {
            answer = login(account, request.get("password"));
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String register(String account, String password) {
        if (passwords.containsKey(account)) {
            return failure("1201", "This ID is taken");
        }
        passwords.put(account, password);
        return success(account);
    }

    private String login(String account, String password) {
        if (!passwords.containsKey(account)) {
            return failure("1202", "No such account");
        }
        if (!passwords.get(account).equals(password)) {
            return failure("1203", "Wrong password");
        }
        return success(account);
    }

    // an account keeps the user id it was given first
    private String success(String account) {
        String userId = userIds.computeIfAbsent(account, key -> String.valueOf(++lastUserId));
        return "{\"code\":\"1101\",\"message\":\"Success\",\"userid\":\"" + userId + "\",\"SKey\":\""
                + md5(md5(secretKey + "|" + userId)) + "\"}";
    }

    private static String failure(String code, String message) {
        return "{\"code\":\"" + code + "\",\"message\":\"" + message + "\"}";
    }

    // the fields of a flat JSON object of strings, such as the SDK posts
    private static Map<String, String> parse(String json) {
        Map<String, String> fields = new HashMap<>();
        Matcher field = FIELD.matcher(json);
        while (field.find()) {
            Matcher escape = ESCAPE.matcher(field.group(2));
            StringBuilder value = new StringBuilder();
            while (escape.find()) {
                String escaped = escape.group(1);
                escape.appendReplacement(value, Matcher.quoteReplacement(escaped.length() == 5
                        ? String.valueOf((char) Integer.parseInt(escaped.substring(1), 16)) : escaped));
            }
            fields.put(field.group(1), escape.appendTail(value).toString());
        }
        return fields;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
