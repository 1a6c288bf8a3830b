// Stand-in for the report server's report data (the server is outside this program): the small
// report data set that ships with the stand-in (reportserver/<report>.csv on the class path; a
// "# title=" line, a header line, then rows) or rows handed over in memory, its rows grouped in a
// group tree of up to two levels by the first two columns, and the export files (text, Word-readable RTF, Excel-readable CSV, RTF) built
// from the rows of a group.
package reportserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ReportData {

    /** A group of the group tree; the root has a null path. */
    public static class Group {
        public final String name;
        public final int[] path;
        public final List<Group> subgroups = new ArrayList<>();
        public final List<String[]> rows = new ArrayList<>();

        Group(String name, int[] path) {
            this.name = name;
            this.path = path;
        }

        /** The total the rows' source computed (a summary column's own summary of the group), or null: the sum. */
        public Double summary;

        public double total() {
            if (summary != null)
                return summary.doubleValue();
            double sum = 0;
            for (String[] row : rows)
                if (!Double.isNaN(number(row[row.length - 1])))
                    sum += number(row[row.length - 1]);
            return sum;
        }

        /** The total as an amount; empty when the last column holds no number. */
        public String totalText() {
            for (String[] row : rows)
                if (!Double.isNaN(number(row[row.length - 1])))
                    return amount(total());
            return "";
        }
    }

    public final String name;
    public final String title;
    public final String[] columns;
    public final Group root;
    /** Group levels: the rows are grouped by their first 'levels' columns (at most 2). */
    public final int levels;

    private ReportData(String name, String title, String[] columns, Group root, int levels) {
        this.levels = levels;
        this.name = name;
        this.title = title;
        this.columns = columns;
        this.root = root;
    }

    /** Reads the data set of the named report; null when there is none. */
    public static ReportData load(String report) throws IOException {
        InputStream in = report.matches("[A-Za-z0-9_]+")
            ? ReportData.class.getResourceAsStream("/reportserver/" + report + ".csv") : null;
        if (in == null)
            return null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String title = report, line;
            String[] columns = null;
            List<String[]> rows = new ArrayList<>();
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("# title="))
                    title = line.substring(8).trim();
                else if (line.isBlank() || line.startsWith("#"))
                    continue;
                else if (columns == null)
                    columns = line.split(",");
                else
                    rows.add(line.split(","));
            }
            if (rows.isEmpty())
                throw new IOException("report " + report + " has no rows");
            // sorted by the two group columns, as of() takes them (the order within a group kept)
            rows.sort(Comparator.comparing((String[] row) -> row[0]).thenComparing(row -> row[1]));
            return of(report, title, columns, rows, 2);
        }
    }

    /**
     * The report of rows given in memory: the first two columns are group columns, the rows (which
     * come sorted by them) grouped by the first 'levels' of them.
     */
    public static ReportData of(String name, String title, String[] columns, List<String[]> rows, int levels) {
        Group root = new Group(name, null);
        for (String[] row : rows)
            add(root, row, levels);
        return new ReportData(name, title, columns, root, levels);
    }

    /** Files the row under its groups of the given levels (rows come sorted by them). */
    private static void add(Group root, String[] row, int levels) {
        Group group = root;
        for (int level = 0; level < levels; level++) {
            List<Group> list = group.subgroups;
            if (list.isEmpty() || !list.get(list.size() - 1).name.equals(row[level])) {
                int[] path = group.path == null ? new int[1] : Arrays.copyOf(group.path, level + 1);
                path[level] = list.size();
                list.add(new Group(row[level], path));
            }
            group.rows.add(row);
            group = list.get(list.size() - 1);
        }
        group.rows.add(row);
    }

    /** The group with this path (the root for null or empty), or null. */
    public Group find(int[] path) {
        Group group = root;
        for (int i = 0; path != null && i < path.length; i++) {
            if (path[i] < 0 || path[i] >= group.subgroups.size())
                return null;
            group = group.subgroups.get(path[i]);
        }
        return group;
    }

    /** A cell's number; NaN for an empty or non-numeric cell. */
    static double number(String cell) {
        try {
            return Double.parseDouble(cell);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public static String amount(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    /** The content type of an export format named as the viewer sends it (u2fcr:0, u2fxls:3, ...). */
    public static String contentType(String format) {
        if (format.startsWith("u2fwordw"))
            return "application/msword";
        if (format.startsWith("u2fxls"))
            return "application/vnd.ms-excel";
        if (format.startsWith("u2frtf"))
            return "application/rtf";
        return "text/plain; charset=UTF-8";
    }

    /** The rows of a group as a file in the format asked: CSV for Excel, RTF for Word and RTF, else text. */
    public byte[] export(String format, Group group) {
        StringBuilder out = new StringBuilder();
        if (format.startsWith("u2fxls")) {
            out.append(String.join(",", columns)).append("\r\n");
            for (String[] row : group.rows)
                out.append(String.join(",", row)).append("\r\n");
        } else if (format.startsWith("u2fwordw") || format.startsWith("u2frtf")) {
            out.append("{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0 Arial;}}\\f0\\fs20\n{\\b\\fs28 ")
               .append(rtf(title)).append("\\par}\n{\\b ").append(rtf(String.join("\t", columns))).append("\\par}\n");
            for (String[] row : group.rows)
                out.append(rtf(String.join("\t", row))).append("\\par\n");
            out.append("{\\b ").append(rtf("Total " + amount(group.total()))).append("\\par}\n}\n");
        } else {
            out.append(title).append("\n\n").append(String.join("\t", columns)).append('\n');
            for (String[] row : group.rows)
                out.append(String.join("\t", row)).append('\n');
            out.append("Total\t").append(amount(group.total())).append('\n');
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String rtf(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '{' || c == '}')
                b.append('\\').append(c);
            else if (c == '\t')
                b.append("\\tab ");
            else if (c > 127)
                b.append("\\u").append((int) c).append('?');
            else
                b.append(c);
        }
        return b.toString();
    }
}
