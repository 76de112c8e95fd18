/*
 * Stand-in for the election web API, which can't be had here: a small server in plain Java that
 * answers the app's requests from the data files in stubs/server/data. Each POST body is a flat
 * JSON object that must carry username and password; their values are not checked, since the app
 * keeps them hidden.
 */
package electionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ElectionServer implements HttpHandler {
    private static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\w.]+))");
    private final File data;

    public ElectionServer(File data) {
        this.data = data;
    }

    /** Starts on a free port of this machine and returns the address to give elections.server. */
    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/elections2014/", this);
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/elections2014/imgdwl")) {
                String query = exchange.getRequestURI().getQuery();
                String cpr = query != null && query.startsWith("cpr=") ? query.substring(4) : "";
                if (rows("candidates.tsv", "candidateCpr", cpr).isEmpty()) {
                    send(exchange, 404, "text/plain", "no photo");
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(new File(data, "photo.png").toPath()));
                }
                return;
            }
            Map<String, String> request = parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (!exchange.getRequestMethod().equals("POST") || !request.containsKey("username") || !request.containsKey("password")) {
                send(exchange, 401, "text/plain", "username and password are required");
                return;
            }
            if (path.equals("/elections2014/REST/getCentre")) {
                getCentre(exchange, request);
            } else if (path.equals("/elections2014/REST/getPickupPoints")) {
                long after = number(request.get("lastUpdatedOn"));
                StringBuilder points = new StringBuilder();
                for (Map<String, String> point : rows("pickup_points.tsv", null, null)) {
                    if (Long.parseLong(point.get("lastUpdatedOn")) > after) {
                        points.append(points.length() > 0 ? "," : "").append(json(point, "id", "nameAr", "nameEn", "addressAr", "addressEn", "lat", "lon",
                                "lastUpdatedOn", "status"));
                    }
                }
                String option = new String(Files.readAllBytes(new File(data, "pickup_option.txt").toPath()), StandardCharsets.UTF_8).trim();
                send(exchange, 200, "application/json", "{\"pickUpOption\":\"" + option + "\",\"pointsBeans\":[" + points + "]}");
            } else if (path.equals("/elections2014/REST/getCandidates")) {
                long after = number(request.get("lastUpdatedOn"));
                List<String> changed = new ArrayList<String>();
                for (Map<String, String> candidate : rows("candidates.tsv", null, null)) {
                    if (Long.parseLong(candidate.get("lastUpdatedOn")) > after) {
                        changed.add(json(candidate, "type", "candidateCpr", "candidateName", "candidateNameEn", "govId", "cirId", "candidateStatus", "lastUpdatedOn"));
                    }
                }
                send(exchange, 200, "application/json", "[" + String.join(",", changed) + "]");
            } else if (path.equals("/elections2014/REST/getCandidatesApproved")) {
                List<String> approved = new ArrayList<String>();
                for (Map<String, String> candidate : rows("candidates.tsv", "govId", request.get("govId"))) {
                    if (candidate.get("cirId").equals(request.get("cirId")) && candidate.get("candidateStatus").equals("2")) {
                        approved.add(json(candidate, "id", "type", "candidateNo", "candidateCpr", "candidateName", "candidateNameEn", "govId", "cirId", "candidateStatus"));
                    }
                }
                send(exchange, 200, "application/json", "[" + String.join(",", approved) + "]");
            } else {
                send(exchange, 404, "text/plain", "no such service");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "bad request: " + e);
        }
    }

    /** The voter with that CPR and date of birth (day-month-year, leading zeros optional), or 404. */
    private void getCentre(HttpExchange exchange, Map<String, String> request) throws IOException {
        String[] birth = request.get("dateOfBirth").split("-");
        for (Map<String, String> voter : rows("voters.tsv", "cprNumber", request.get("cprNumber"))) {
            String[] born = voter.get("dateOfBirth").split("-");
            boolean same = born.length == 3 && birth.length == 3;
            for (int i = 0; same && i < 3; i++) {
                same = Integer.parseInt(born[i]) == Integer.parseInt(birth[i].trim());
            }
            if (same) {
                send(exchange, 200, "application/json", json(voter, "cprNumber", "voterName", "block", "status", "canVoteMun", "canVotePar"));
                return;
            }
        }
        send(exchange, 404, "application/json", "{\"error\":\"no voter with this CPR number and date of birth\"}");
    }

    /** The rows of a data file (a header line, then tab-separated values), where key equals value if key is given. */
    private List<Map<String, String>> rows(String file, String key, String value) throws IOException {
        List<String> lines = Files.readAllLines(new File(data, file).toPath(), StandardCharsets.UTF_8);
        String[] names = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            Map<String, String> row = new HashMap<String, String>();
            for (int i = 0; i < names.length; i++) {
                row.put(names[i], values[i]);
            }
            if (key == null || row.get(key).equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A JSON object of those fields: numbers and true/false as they are, other values quoted. */
    private static String json(Map<String, String> row, String... fields) {
        StringBuilder out = new StringBuilder("{");
        for (String field : fields) {
            String value = row.get(field);
            boolean bare = value.matches("-?\\d+(\\.\\d+)?") || value.equals("true") || value.equals("false");
            out.append(out.length() > 1 ? "," : "").append('"').append(field).append("\":")
                    .append(bare ? value : "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"");
        }
        return out.append('}').toString();
    }

    /** The fields of a flat JSON object, strings unescaped. */
    private static Map<String, String> parse(String body) {
        Map<String, String> fields = new HashMap<String, String>();
        Matcher m = FIELD.matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        }
        return fields;
    }

    private static long number(String value) {
        return value == null ? 0 : Long.parseLong(value);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
