/*
 * Stand-in for the app's REST server behind ApplicationConstants.Server.API_BASE_URL, which can't
 * be had here. It serves the two endpoints of api.RestApi under /api/ on loopback:
 *   POST /api/auth/login       form fields username and password, checked against the users file:
 *                              200 {"access_token": "<new random token>"}, else 401
 *   POST /api/auth/report/add  header "Authorization: Bearer <token>" and a JSON object with an
 *                              "id": 401 for a missing or unknown token, 400 for another body,
 *                              else 200; each accepted report is printed and appended, one a
 *                              line, to the reports file
 * Run from the project folder: java stubs/server/RestServer.java PORT [USERS_FILE] [REPORTS_FILE]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class RestServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path usersFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/users.txt");
        Path reportsFile = Paths.get(args.length > 2 ? args[2] : "target/received-reports.jsonl");
        Map<String, String> users = new HashMap<>();
        for (String line : Files.readAllLines(usersFile)) {
            int colon = line.indexOf(':');
            if (!line.startsWith("#") && colon > 0) {
                users.put(line.substring(0, colon), line.substring(colon + 1).trim());
            }
        }
        Set<String> tokens = ConcurrentHashMap.newKeySet();

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/auth/login", post(exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : body(exchange).split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    form.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
                }
            }
            String password = users.get(form.get("username"));
            if (password != null && password.equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                System.out.println("login: " + form.get("username"));
                send(exchange, 200, "{\"access_token\":\"" + token + "\"}");
            } else {
                send(exchange, 401, "{\"error\":\"unknown user name or wrong password\"}");
            }
        }));
        server.createContext("/api/auth/report/add", post(exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String body = body(exchange);
            Set<String> keys = objectKeys(body);
            if (authorization == null || !authorization.startsWith("Bearer ")
                    || !tokens.contains(authorization.substring("Bearer ".length()))) {
                send(exchange, 401, "{\"error\":\"missing or unknown token\"}");
            } else if (keys == null || !keys.contains("id")) {
                send(exchange, 400, "{\"error\":\"the body must be a JSON object with an id\"}");
            } else {
                System.out.println("report received: " + body);
                Files.write(reportsFile, (body.replace("\n", " ") + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                send(exchange, 200, "{\"result\":\"ok\"}");
            }
        }));
        server.start();
        System.out.println("listening on http://127.0.0.1:" + port + "/api/ with " + users.size() + " users");
    }

    private static HttpHandler post(HttpHandler handler) {
        return exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                handler.handle(exchange);
            } else {
                send(exchange, 405, "{\"error\":\"POST only\"}");
            }
        };
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The keys of the JSON object the text holds, or null when it holds anything else.
     */
    static Set<String> objectKeys(String text) {
        try {
            Json json = new Json(text);
            json.space();
            if (json.peek() != '{') {
                return null;
            }
            Set<String> keys = json.object();
            json.space();
            return json.at == text.length() ? keys : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A small JSON reader: it checks the syntax and keeps the keys of the outer object. */
    private static final class Json {
        final String text;
        int at;

        Json(String text) {
            this.text = text;
        }

        char peek() {
            return text.charAt(at);
        }

        void space() {
            while (at < text.length() && Character.isWhitespace(peek())) {
                at++;
            }
        }

        void expect(char c) {
            space();
            if (peek() != c) {
                throw new IllegalArgumentException("expected " + c + " at " + at);
            }
            at++;
        }

        Set<String> object() {
            Set<String> keys = new HashSet<>();
            expect('{');
            space();
            if (peek() == '}') {
                at++;
                return keys;
            }
            do {
                space();
                keys.add(string());
                expect(':');
                value();
                space();
            } while (text.charAt(at++) == ',');
            if (text.charAt(at - 1) != '}') {
                throw new IllegalArgumentException("expected } at " + at);
            }
            return keys;
        }

        void value() {
            space();
            char c = peek();
            if (c == '{') {
                object();
            } else if (c == '[') {
                at++;
                space();
                if (peek() == ']') {
                    at++;
                    return;
                }
                do {
                    value();
                    space();
                } while (text.charAt(at++) == ',');
                if (text.charAt(at - 1) != ']') {
                    throw new IllegalArgumentException("expected ] at " + at);
                }
            } else if (c == '"') {
                string();
            } else {
                int start = at;
                while (at < text.length() && "+-.0123456789eEtrufalsn".indexOf(peek()) >= 0) {
                    at++;
                }
                String word = text.substring(start, at);
                if (!word.matches("true|false|null|-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?")) {
                    throw new IllegalArgumentException("bad value at " + start);
                }
            }
        }

        String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(at++); c != '"'; c = text.charAt(at++)) {
                if (c == '\\') {
                    char escaped = text.charAt(at++);
                    if (escaped == 'u') {
                        out.append((char) Integer.parseInt(text.substring(at, at + 4), 16));
                        at += 4;
                    } else {
                        out.append(escaped == 'n' ? '\n' : escaped == 't' ? '\t' : escaped);
                    }
                } else {
                    out.append(c);
                }
            }
            return out.toString();
        }
    }
}
