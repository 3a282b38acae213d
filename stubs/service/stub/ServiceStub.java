package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the weather and feedback service of the app (a server this machine lacks): a
 * loopback HTTP server on a free port.
 * GET /weather?city=C answers the JSON the data file holds for C (its daily forecasts and life
 * indices); an unknown city gets 404 with a message.
 * POST /feedback stores the posted JSON (content, contact) and answers {"id": its number}.
 */
public final class ServiceStub {
    /** The posted feedback bodies, in order. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** http://127.0.0.1:PORT */
    public final String url;

    /** Starts serving the cities of dataFile, a properties file: city=JSON. */
    public ServiceStub(String dataFile) throws IOException {
        Properties cities = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile))) {
            cities.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/weather", exchange -> {
            String city = exchange.getRequestURI().getQuery().replaceAll("(^|.*&)city=([^&]*).*", "$2");
            String json = cities.getProperty(city);
            answer(exchange, json == null ? 404 : 200, json == null ? "没有" + city + "的天气" : json);
        });
        server.createContext("/feedback", exchange -> {
            feedback.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            answer(exchange, 200, "{\"id\":" + feedback.size() + "}");
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
