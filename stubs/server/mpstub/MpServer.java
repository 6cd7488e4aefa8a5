// Stand-in for the company's server, which can't be had here. It answers GET /mp/T6twnum.aspx,
// /mp/T6twplan.aspx and /mp/T6twmml.aspx with the rows of a data file (stubs/mp-rows.txt) whose
// date, dept, play and sel equal the query's UDAT, UDEP, UPLAY and UPSEL, in the form that the
// screens' WebGetList parses: {[row,row,...]}, or {[]} when none match.
// Start: java stubs/server/mpstub/MpServer.java PORT [DATA_FILE]
package mpstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class MpServer {
    private static final List<String> SCREENS = List.of("T6twnum", "T6twplan", "T6twmml");

    /**
     * Listens on 127.0.0.1 at port (0 takes a free one). Each line of data is
     * screen, date, dept, play, sel and the row, split by tabs; lines starting with # are comments.
     */
    public static HttpServer start(int port, Path data) throws IOException {
        List<String> lines = Files.readAllLines(data, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mp/", exchange -> {
            String screen = exchange.getRequestURI().getPath().substring(4).replace(".aspx", "");
            if (!SCREENS.contains(screen)) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            String[] wanted = {screen, query.get("UDAT"), query.get("UDEP"), query.get("UPLAY"), query.get("UPSEL")};
            StringJoiner rows = new StringJoiner(",", "{[", "]}");
            for (String line : lines) {
                String[] fields = line.split("\t");
                if (line.startsWith("#") || fields.length != 6) {
                    continue;
                }
                if (Arrays.equals(Arrays.copyOf(fields, 5), wanted)) {
                    rows.add(fields[5]);
                }
            }
            byte[] body = rows.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/mp-rows.txt"));
        System.out.println("listening on " + server.getAddress());
    }
}
