// Stand-in for the report server (outside this program), which renders reports into pages for the
// report viewer: answers the viewer's form-encoded POSTs to <report>.rpt?viewer=java&vfmt=encp&vgen=N
// (cmd=get_pg, rfsh, get_ttl, nav, get_lpg, srch, export, ...; brch = the drill-down group path,
// grp = the group to find, page, text, export_fmt) on 127.0.0.1 with TSLV records (or the export
// file) computed from the report's data set. Also writes a report's pages and group tree as the page
// files the viewer's FileReportChannel reads (<name>[g-...]N.epf, <name>.etf).
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ReportServer {

    private final HttpServer server;

    private ReportServer(HttpServer server) {
        this.server = server;
    }

    /** Serves on 127.0.0.1 at this port (0: a free one). */
    public static ReportServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ReportServer::handle);
        http.start();
        return new ReportServer(http);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(params, exchange.getRequestURI().getRawQuery());
        parse(params, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
        String report = new File(exchange.getRequestURI().getPath()).getName().replaceFirst("\\.[^.]*$", "");
        String type = "application/x-emf";
        byte[] reply;
        try {
            ReportData data = ReportData.load(report);
            String cmd = params.getOrDefault("cmd", "");
            ReportData.Group document = data == null ? null : data.find(path(params.get("brch")));
            if (data == null)
                reply = ReportPages.error(1, "Report not found: " + report);
            else if (document == null)
                reply = ReportPages.error(2, "No such group: " + params.get("brch"));
            else if (cmd.equals("get_ttl"))   // the lowest level is read by a new query: a group's document
                reply = document.path == null ? ReportPages.groupTree(data, data.levels - 1)
                    : ReportPages.subgroupTree(data.find(new int[] {document.path[0]}));
            else if (cmd.equals("export")) {
                String format = params.getOrDefault("export_fmt", "");
                type = ReportData.contentType(format);
                reply = data.export(format, document);
            } else {
                ReportPages pages = new ReportPages(data, document);
                int page = Integer.parseInt(params.getOrDefault("page", "1"));
                switch (cmd) {
                case "get_pg":
                case "rfsh":
                    reply = pages.page(Math.min(Math.max(page, 1), pages.lastPage()));
                    break;
                case "get_lpg":
                    reply = ReportPages.pageNumber(pages.lastPage());
                    break;
                case "nav":
                    reply = ReportPages.pageNumber(pages.pageOf(path(params.get("grp"))));
                    break;
                case "srch":
                    reply = ReportPages.pageNumber(pages.search(params.getOrDefault("text", ""), page));
                    break;
                default:
                    reply = ReportPages.error(3, "Request not supported: cmd=" + cmd);
                }
            }
        } catch (IOException | RuntimeException e) {
            reply = ReportPages.error(4, "Report server error: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parse(Map<String, String> params, String encoded) {
        if (encoded == null)
            return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** "0-2" is the group path {0, 2}; absent or empty is the whole report. */
    private static int[] path(String s) {
        if (s == null || s.isEmpty())
            return null;
        String[] parts = s.split("-");
        int[] path = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
            path[i] = Integer.parseInt(parts[i]);
        return path;
    }

    /**
     * Writes the page files of a report into a folder: every page of the whole report and of each
     * group's drill-down (name + "g-" per path element + page number + ".epf") and the group tree
     * (name + ".etf").
     */
    public static void writePageFiles(String report, File folder) throws IOException {
        ReportData data = ReportData.load(report);
        if (data == null)
            throw new IOException("no data set for report " + report);
        folder.mkdirs();
        Files.write(new File(folder, report + ".etf").toPath(), ReportPages.groupTree(data));
        writeDocument(data, data.root, folder);
    }

    private static void writeDocument(ReportData data, ReportData.Group group, File folder) throws IOException {
        StringBuilder name = new StringBuilder(data.name);
        for (int i = 0; group.path != null && i < group.path.length; i++)
            name.append(group.path[i]).append('-');
        ReportPages pages = new ReportPages(data, group);
        for (int n = 1; n <= pages.lastPage(); n++)
            Files.write(new File(folder, name.toString() + n + ".epf").toPath(), pages.page(n));
        for (ReportData.Group g : group.subgroups)
            writeDocument(data, g, folder);
    }

    /**
     * Serves on the port of the setting reportserver.port (default 8090), or with
     * "--write-files report folder" writes a report's page files.
     */
    public static void main(String[] args) throws IOException {
        if (args.length == 3 && args[0].equals("--write-files")) {
            writePageFiles(args[1], new File(args[2]));
            return;
        }
        ReportServer server = start(Integer.getInteger("reportserver.port", 8090));
        System.out.println("Report server on http://127.0.0.1:" + server.getPort() + "/sales.rpt");
    }
}
