package pincode;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

/**
 * Stand-in for the PIN-code web service that codes/codesmodel/JSONParser asks, which cannot be had
 * here: a small HTTP server answering the paths the PIN-code screens request, computed from a CSV
 * of real post offices (post_offices.csv beside this file: a few states, their districts and
 * offices). JSONParser asks it when the system property "pincode.url" holds its address.
 * Start: java -cp target/classes pincode.PinCodeServer [port] [csv file]
 */
public class PinCodeServer {
    /** Offices per page of a district's list. */
    static final int PAGE_SIZE = 5;
    private final String[] columns;
    private final List<String[]> offices = new ArrayList<>();
    private final HttpServer server;

    public PinCodeServer(int port, String csvFile) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(csvFile), StandardCharsets.UTF_8);
        columns = lines.get(0).split(",");
        for (String line : lines.subList(1, lines.size())) {
            offices.add(line.split(",", -1));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        PinCodeServer server = new PinCodeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/pincode/post_offices.csv");
        System.out.println("PIN-code stand-in at http://127.0.0.1:" + server.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    private Map<String, Object> state(String[] office) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("name", office[0]);
        state.put("short_name", office[1]);
        state.put("slug", slug(office[0]));
        return state;
    }

    /** The office's fields from districtname on, under the CSV's column names. */
    private Map<String, Object> office(String[] office) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (int i = 2; i < columns.length; i++) {
            fields.put(columns[i], office[i]);
        }
        return fields;
    }

    /**
     * "states-india", "pincode/PIN", "state", "state/district" (paged, "s" = start of the office
     * name) or "state/district/office"; null when nothing matches.
     */
    Map<String, Object> answer(String path, Map<String, String> query) {
        String[] parts = path.split("/");
        Map<String, Object> answer = new LinkedHashMap<>();
        List<Object> data = new ArrayList<>();
        answer.put("data", data);
        if (path.equals("states-india")) {
            Set<String> seen = new HashSet<>();
            for (String[] office : offices) {
                if (seen.add(office[0])) data.add(state(office));
            }
            return answer;
        }
        if (parts[0].equals("pincode") && parts.length == 2) {
            for (String[] office : offices) {
                if (office[4].equals(parts[1])) {
                    Map<String, Object> fields = office(office);
                    fields.put("state", state(office));
                    data.add(fields);
                }
            }
            return data.isEmpty() ? null : answer;
        }
        List<String[]> matches = new ArrayList<>();
        for (String[] office : offices) {
            if (slug(office[0]).equals(parts[0]) && (parts.length < 2 || office[2].equals(parts[1]))
                    && (parts.length < 3 || office[3].equals(parts[2]))) {
                matches.add(office);
            }
        }
        if (matches.isEmpty() || parts.length > 3) return null;
        answer.put("state", state(matches.get(0)));
        if (parts.length == 1) {
            Set<String> seen = new HashSet<>();
            for (String[] office : matches) {
                if (seen.add(office[2])) data.add(Collections.singletonMap("districtname", office[2]));
            }
        } else if (parts.length == 3) {
            data.add(office(matches.get(0)));
        } else {
            for (String[] office : matches) {
                if (office[3].startsWith(query.getOrDefault("s", ""))) data.add(office(office));
            }
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            Map<String, Object> paged = new LinkedHashMap<>();
            paged.put("current_page", page);
            paged.put("last_page", Math.max(1, (data.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            paged.put("data", data.subList(Math.min((page - 1) * PAGE_SIZE, data.size()), Math.min(page * PAGE_SIZE, data.size())));
            answer.put("data", paged);
        }
        return answer;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        Map<String, Object> answer = answer(exchange.getRequestURI().getPath().substring(1), query);
        byte[] body = (answer == null ? "{}" : json(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static String json(Object value) {
        if (value instanceof Map) {
            StringJoiner object = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(json(entry.getKey()) + ":" + json(entry.getValue()));
            }
            return object.toString();
        }
        if (value instanceof List) {
            StringJoiner array = new StringJoiner(",", "[", "]");
            for (Object item : (List<?>) value) {
                array.add(json(item));
            }
            return array.toString();
        }
        if (value instanceof Number) return value.toString();
        return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
