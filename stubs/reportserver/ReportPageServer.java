// Stand-in for the report page server, an outside program that renders reports into pages for the
// report viewer. It lays out the sample data in sales.csv (rows grouped by region) into pages and
// answers the viewer's HTTP requests (cmd=get_pg, get_lpg, get_ttl, nav, srch, rfsh, export) on this
// machine with the record stream the viewer reads: page, section and text records for pages, totaller
// records for the group tree, page-number and error messages for the rest. Every reply is computed
// from the request and the data. It also writes the page files (name[g-]N.epf, name[g-].etf) that the
// viewer's file channel reads.
//
//   java reportserver.ReportPageServer [port]        serves http://localhost:port/sales.rpt (port 8765)
//   java reportserver.ReportPageServer --write dir    writes dir/sales*.epf and dir/sales*.etf
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportPageServer
{
	// Record tags of the page, totaller and message streams
	static final int MAIN_REPORT_START = 3, MAIN_REPORT_END = 4, PAGE_START = 9, PAGE_END = 10,
		FONT_COLOUR = 13, OBJECT_FORMAT = 14, ADORNMENT = 15, TEXT = 27, PARAGRAPH_START = 30,
		PARAGRAPH_END = 31, LINE_START = 32, LINE_END = 33, TEXT_ELEMENT = 35, SECTION_START = 46,
		SECTION_END = 47, TEXT_INSTANCE_START = 49, TEXT_INSTANCE_END = 50,
		NODE_IDS_START = 74, NODE_IDS_END = 75, NODE_ID = 76,
		TOTALLER = 400, GROUP_NODE = 401, LEVEL_START = 402, LEVEL_END = 403,
		SERVER_ERROR = 500, PAGE_NUMBER = 501;
	static final int GROUP_HEADER = 1, GROUP_FOOTER = 2, DETAILS = 3, PAGE_HEADER = 4;

	// Letter paper, half-inch margins, one 300-twip line a section
	static final int PAGE_WIDTH = 12240, PAGE_HEIGHT = 15840, MARGIN = 720, LINE_HEIGHT = 300;
	static final int LINES_PER_PAGE = 16;

	/** One line of the laid-out report. */
	static class Line
	{
		final int type, group;
		final String text, amount;

		Line(int type, int group, String text, String amount)
		{
			this.type = type; this.group = group; this.text = text; this.amount = amount;
		}
	}

	final String title;
	final List<String> groups = new ArrayList<>();
	final List<List<String[]>> rows = new ArrayList<>();

	public ReportPageServer(String title, InputStream csv) throws IOException
	{
		this.title = title;
		BufferedReader in = new BufferedReader(new InputStreamReader(csv, StandardCharsets.UTF_8));
		in.readLine();
		for (String s; (s = in.readLine()) != null; ) {
			if (s.isEmpty())
				continue;
			String[] f = s.split(",");
			if (groups.isEmpty() || !groups.get(groups.size() - 1).equals(f[0])) {
				groups.add(f[0]);
				rows.add(new ArrayList<>());
			}
			rows.get(rows.size() - 1).add(new String[] { f[1], f[2] });
		}
	}

	public static ReportPageServer sample() throws IOException
	{
		try (InputStream csv = ReportPageServer.class.getResourceAsStream("sales.csv")) {
			return new ReportPageServer("Sales by Region", csv);
		}
	}

	/** The body lines of the whole report, or of one group when branch names one (a drill-down). */
	List<Line> lines(int[] branch)
	{
		List<Line> lines = new ArrayList<>();
		for (int g = 0; g < groups.size(); g++) {
			if (branch != null && branch.length > 0 && branch[0] != g)
				continue;
			double total = 0;
			lines.add(new Line(GROUP_HEADER, g, groups.get(g), null));
			for (String[] row : rows.get(g)) {
				lines.add(new Line(DETAILS, g, row[0], row[1]));
				total += Double.parseDouble(row[1]);
			}
			lines.add(new Line(GROUP_FOOTER, g, "Total " + groups.get(g), String.format(Locale.ROOT, "%.2f", total)));
		}
		return lines;
	}

	int lastPage(int[] branch)
	{
		return Math.max(1, (lines(branch).size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
	}

	/** Page n (1-based, held to the report's range) as a page record stream. */
	public byte[] page(int[] branch, int n) throws IOException
	{
		List<Line> lines = lines(branch);
		int last = lastPage(branch);
		n = Math.max(1, Math.min(n, last));
		TslvOut out = new TslvOut();
		out.record(MAIN_REPORT_START).cshort(0).cshort(0).end();
		// font 0 regular, font 1 bold: face, charset 0, Swiss family, size 10pt, weight, black
		for (int bold = 0; bold < 2; bold++)
			out.record(FONT_COLOUR).i32(0).str("Arial").str("").u8(0).u8(0x20).i32(0).cint(200).cint(0)
				.i32(0).i32(bold == 1 ? 700 : 400).colour(Color.black).u8(0).end();
		// format 0 left aligned, format 1 right aligned; both visible
		out.record(OBJECT_FORMAT).u8(1).cshort(1).cshort(0).end();
		out.record(OBJECT_FORMAT).u8(1).cshort(3).cshort(0).end();
		out.record(ADORNMENT).cshort(0).cshort(0).cshort(0).cshort(0).u8(0).colour(Color.black).colour(null)
			.cint(0).cshort(0).cshort(0).cint(0).cint(0).cint(0).cint(0).cint(0).end();
		out.record(TEXT).cint(0).cint(0).cint(6000).cint(LINE_HEIGHT).cint(0).cint(0).cint(0).cint(0).str("").end();
		out.record(NODE_IDS_START).end();
		for (int g = 0; g < groups.size(); g++)
			out.record(NODE_ID).cshort(1).cint(g).str(groups.get(g)).end();
		out.record(NODE_IDS_END).end();

		out.record(PAGE_START).cint(PAGE_WIDTH).cint(PAGE_HEIGHT).cint(MARGIN).cint(MARGIN).cint(MARGIN)
			.cint(MARGIN).cint(n).cint(last).u8((n == last ? 1 : 0) | 2).cshort(0)
			.cint(PAGE_WIDTH).cint(PAGE_HEIGHT).end();
		int y = 0;
		section(out, y, PAGE_HEADER, -1);
		text(out, 1, 0, 0, 6000, title);
		text(out, 0, 1, 6000, 4500, "Page " + n + " of " + last);
		out.record(SECTION_END).end();
		y += 2 * LINE_HEIGHT;
		for (Line line : lines.subList((n - 1) * LINES_PER_PAGE, Math.min(lines.size(), n * LINES_PER_PAGE))) {
			section(out, y, line.type, line.type == DETAILS ? -1 : line.group);
			text(out, line.type == DETAILS ? 0 : 1, 0, line.type == DETAILS ? 360 : 0, 6000, line.text);
			if (line.amount != null)
				text(out, line.type == DETAILS ? 0 : 1, 1, 6000, 3000, line.amount);
			out.record(SECTION_END).end();
			y += LINE_HEIGHT;
		}
		out.record(PAGE_END).end();
		out.record(MAIN_REPORT_END).end();
		return out.toByteArray();
	}

	private void section(TslvOut out, int y, int type, int group) throws IOException
	{
		out.record(SECTION_START).cint(0).cint(y).cint(PAGE_WIDTH - 2 * MARGIN).cint(LINE_HEIGHT).colour(null).u8(type);
		if (type == GROUP_HEADER || type == GROUP_FOOTER)
			out.cshort(group);
		out.end();
	}

	/** One formatted text instance of one line at x in the current section. */
	private void text(TslvOut out, int font, int format, int x, int width, String s) throws IOException
	{
		out.record(TEXT_INSTANCE_START).u8(4 | 8).cshort(format).cshort(0).cshort(0)
			.cint(x).cint(0).cint(width).cint(LINE_HEIGHT).cshort(1).cshort(1)
			.str("").str("").cint(0).u8(0).end();
		out.record(PARAGRAPH_START).cshort(format == 1 ? 3 : 1).cint(0).cint(0).cint(0).end();
		out.record(LINE_START).cint(200).end();
		out.record(TEXT_ELEMENT).cshort(font).str(s).cint(0).end();
		out.record(LINE_END).end();
		out.record(PARAGRAPH_END).end();
		out.record(TEXT_INSTANCE_END).end();
	}

	/** The group tree: one grouping level, one node a region (none below a drilled-down group). */
	public byte[] totaller(int[] branch) throws IOException
	{
		boolean drilled = branch != null && branch.length > 0;
		TslvOut out = new TslvOut();
		out.record(TOTALLER).cshort(1).i32(3).cint(drilled ? 0 : groups.size()).end();
		out.record(LEVEL_START).cshort(1).u8(0).end();
		if (!drilled)
			for (int g = 0; g < groups.size(); g++)
				out.record(GROUP_NODE).cshort(1).str(groups.get(g)).cint(g).cint(0).end();
		out.record(LEVEL_END).end();
		return out.toByteArray();
	}

	/** The page holding a group's header, 0 when there is no such group. */
	int groupPage(int[] branch, int group)
	{
		List<Line> lines = lines(branch);
		for (int i = 0; i < lines.size(); i++)
			if (lines.get(i).type == GROUP_HEADER && lines.get(i).group == group)
				return i / LINES_PER_PAGE + 1;
		return 0;
	}

	/** The first page from start on whose text holds s (ignoring case), 0 when none does. */
	int search(int[] branch, int start, String s)
	{
		List<Line> lines = lines(branch);
		String want = s.toLowerCase(Locale.ROOT);
		for (int i = Math.max(0, (start - 1) * LINES_PER_PAGE); i < lines.size(); i++) {
			Line line = lines.get(i);
			if ((line.text + " " + (line.amount == null ? "" : line.amount)).toLowerCase(Locale.ROOT).contains(want))
				return i / LINES_PER_PAGE + 1;
		}
		if (start <= 1 && title.toLowerCase(Locale.ROOT).contains(want))
			return 1;
		return 0;
	}

	static byte[] message(int tag, int pageN, String error) throws IOException
	{
		TslvOut out = new TslvOut();
		if (tag == PAGE_NUMBER)
			out.record(PAGE_NUMBER).cint(pageN).end();
		else
			out.record(SERVER_ERROR).cint(1).str(error).end();
		return out.toByteArray();
	}

	/** The export file in the requested format, built from the same data. */
	byte[] export(int[] branch, String format) throws IOException
	{
		List<Line> lines = lines(branch);
		StringBuilder s = new StringBuilder();
		if (format.startsWith("u2fxls")) {
			s.append("Region\tCustomer\tAmount\r\n");
			for (Line line : lines)
				if (line.type == DETAILS)
					s.append(groups.get(line.group)).append('\t').append(line.text).append('\t').append(line.amount).append("\r\n");
		} else if (format.startsWith("u2fcr")) {
			java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
			for (int n = 1; n <= lastPage(branch); n++)
				all.write(page(branch, n));
			return all.toByteArray();
		} else {
			s.append("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs20\\b ").append(title).append("\\b0\\par\r\n");
			for (Line line : lines)
				s.append(line.type == DETAILS ? "\\tab " : "\\b ").append(line.text)
					.append(line.amount == null ? "" : "\\tab " + line.amount).append(line.type == DETAILS ? "" : "\\b0").append("\\par\r\n");
			s.append("}\r\n");
		}
		return s.toString().getBytes(StandardCharsets.UTF_8);
	}

	static int[] path(String s)
	{
		if (s == null || s.isEmpty())
			return null;
		String[] parts = s.split("-");
		int[] p = new int[parts.length];
		for (int i = 0; i < p.length; i++)
			p[i] = Integer.parseInt(parts[i]);
		return p;
	}

	static int number(String s, int otherwise)
	{
		try { return s == null ? otherwise : Integer.parseInt(s); }
		catch (NumberFormatException e) { return otherwise; }
	}

	/** Answers one request; returns {content type, body}. */
	Object[] answer(Map<String, String> q) throws IOException
	{
		String cmd = q.getOrDefault("cmd", "get_pg");
		int[] branch = path(q.get("brch"));
		int pageN = number(q.get("page"), 1);
		String emf = "application/x-emf";
		switch (cmd) {
		case "get_pg":
		case "rfsh":
			return new Object[] { emf, page(branch, pageN) };
		case "get_ttl":
			return new Object[] { emf, totaller(branch) };
		case "get_lpg":
			return new Object[] { emf, message(PAGE_NUMBER, lastPage(branch), null) };
		case "nav":
			int[] target = path(q.get("grp"));
			return new Object[] { emf, message(PAGE_NUMBER, target == null ? 0 : groupPage(branch, target[0]), null) };
		case "srch":
			return new Object[] { emf, message(PAGE_NUMBER, search(branch, pageN, q.getOrDefault("text", "")), null) };
		case "export":
			String format = q.getOrDefault("export_fmt", "u2frtf:0");
			String type = format.startsWith("u2fxls") ? "application/vnd.ms-excel"
				: format.startsWith("u2fcr") ? "application/octet-stream" : "application/rtf";
			return new Object[] { type, export(branch, format) };
		default:
			return new Object[] { emf, message(SERVER_ERROR, 0, "This server does not answer " + cmd + ".") };
		}
	}

	static void parse(String s, Map<String, String> into)
	{
		if (s == null)
			return;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> q = new HashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), q);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), q);
		Object[] reply;
		if (!exchange.getRequestURI().getPath().endsWith("/sales.rpt"))
			reply = new Object[] { "application/x-emf", message(SERVER_ERROR, 0, "No report " + exchange.getRequestURI().getPath() + ".") };
		else
			reply = answer(q);
		byte[] body = (byte[]) reply[1];
		System.err.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + q + " -> " + body.length + " bytes");
		exchange.getResponseHeaders().set("Content-Type", (String) reply[0]);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The page files of the whole report and of each group, as the file channel names them. */
	void write(File dir, String name) throws IOException
	{
		dir.mkdirs();
		for (int g = -1; g < groups.size(); g++) {
			int[] branch = g < 0 ? null : new int[] { g };
			String prefix = name + (g < 0 ? "" : g + "-");
			for (int n = 1; n <= lastPage(branch); n++)
				try (FileOutputStream out = new FileOutputStream(new File(dir, prefix + n + ".epf"))) {
					out.write(page(branch, n));
				}
			try (FileOutputStream out = new FileOutputStream(new File(dir, prefix + ".etf"))) {
				out.write(totaller(branch));
			}
		}
	}

	public static void main(String[] args) throws IOException
	{
		ReportPageServer server = sample();
		if (args.length == 2 && args[0].equals("--write")) {
			server.write(new File(args[1]), "sales");
			return;
		}
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", exchange -> {
			try {
				server.handle(exchange);
			} catch (IOException | RuntimeException e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
				exchange.close();
			}
		});
		http.start();
		System.err.println("Report page server at http://localhost:" + port + "/sales.rpt");
	}
}
