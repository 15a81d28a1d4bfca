// Stand-in for the app's server (not available here): answers the profile call of ApiManage.getMy(token) from the
// users it is given, one line each: token={the user's profile data as JSON}.
// Run: java stubs/profileserver/ProfileServer.java 18080 stubs/profileserver/users.properties
package profileserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ProfileServer {
    private final HttpServer server;
    private final Properties users;

    public ProfileServer(int port, Properties users) throws IOException {
        this.users = users;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/user/my", this::answerProfile);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** A known token gets code 1 and that user's data; any other gets code 0 and a message. */
    private void answerProfile(HttpExchange exchange) throws IOException {
        String token = "";
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            if (pair.startsWith("token=")) {
                token = URLDecoder.decode(pair.substring("token=".length()), UTF_8);
            }
        }
        String user = token.isEmpty() ? null : users.getProperty(token);
        String json = user != null
                ? "{\"code\":1,\"msg\":\"ok\",\"data\":" + user + "}"
                : "{\"code\":0,\"msg\":\"登录已失效，请重新登录\"}";
        byte[] bytes = json.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Properties users = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(args[1]), UTF_8)) {
            users.load(reader);
        }
        new ProfileServer(Integer.parseInt(args[0]), users).start();
        System.out.println("profile server on http://127.0.0.1:" + args[0] + "/ with " + users.size() + " users");
    }
}
