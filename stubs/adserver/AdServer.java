/*
 * Stand-in for the ad platform's servers (not the real service): the event log server
 * (POST /log) and the advertisers' tracking endpoints (GET /track/...). It serves on
 * 127.0.0.1 at a free port, answers 200 to those and 404 to anything else, and records
 * and prints each request it serves.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AdServer {

    /** One request that the stand-in served. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    public final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address of a path on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(method, path,
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        boolean served = method.equals("POST") && path.equals("/log")
                || method.equals("GET") && path.startsWith("/track/");
        exchange.sendResponseHeaders(served ? 200 : 404, -1);
        exchange.close();
        System.out.println("AdServer received: " + request);
        requests.add(request);
    }
}
