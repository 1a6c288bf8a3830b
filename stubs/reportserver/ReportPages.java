// Stand-in for the report server's page renderer (the server is outside this program): lays the
// rows of one document of a report (the whole report, or the group a drill-down opened) out in
// bands on letter-size pages, with the report's charts in bands of their own (each an image drawn
// by ChartImage and sent in the page's image block), and writes each page, the group tree and the
// server's answers as the TSLV records the report viewer reads (page records 1-399, group tree
// 400-499, messages 500-549; tag numbers as the viewer's EP_Object, ET_Object and http.EM_Object
// tables give them).
package reportserver;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

public class ReportPages {

    // Page records (EP_Object's table)
    static final int GLOBAL_INFO_START = 1, GLOBAL_INFO_END = 2, MAIN_REPORT_START = 3, MAIN_REPORT_END = 4,
        REPORT_OBJECTS_START = 7, REPORT_OBJECTS_END = 8, PAGE_START = 9, PAGE_END = 10, FONT_COLOUR = 13,
        OBJECT_FORMAT = 14, ADORNMENT = 15, FIELD_FORMAT_START = 16, FIELD_FORMAT_END = 17,
        COMMON_FIELD_FORMAT = 18, STRING_FORMAT = 21, FIELD = 26, STATIC_TEXT_START = 28, STATIC_TEXT_END = 29,
        PARAGRAPH_START = 30, PARAGRAPH_END = 31, LINE_START = 32, LINE_END = 33, TEXT_ELEMENT = 35,
        SECTION_START = 46, SECTION_END = 47, FIELD_INSTANCE = 48, STATIC_TEXT_INSTANCE = 51,
        NODE_IDS_START = 74, NODE_IDS_END = 75, NODE_ID = 76, PRINTER_INFORMATION = 81,
        CHART = 40, CHART_INSTANCE = 63, IMAGE_BLOCK_START = 70, IMAGE_BLOCK_END = 71, DIB = 72;
    // Group tree records (ET_Object's table) and messages (EM_Object's table)
    static final int TOTALLER = 400, GROUP_NODE = 401, LEVEL_START = 402, LEVEL_END = 403;
    static final int SERVER_ERROR = 500, PAGE_NUMBER = 501, GROUP_PATH = 502;

    // Section types (EPSectionStart)
    public static final int GROUP_HEADER = 1, GROUP_FOOTER = 2, REPORT_HEADER = 4, REPORT_FOOTER = 8,
        PAGE_HEADER = 16, PAGE_FOOTER = 32, DETAIL = 64;
    // Field value and definition types (EPField)
    static final int NUMBER = 6, STRING = 11, DATABASE = 1, FORMULA = 5, SUMMARY = 6, SPECIAL = 7, GROUP_NAME = 8;

    // Letter paper in twips: 8.5 x 11 inches with half-inch margins
    static final int WIDTH = 10800, HEIGHT = 14400, MARGIN = 720, HEADER = 1000, FOOTER = 300;
    // A chart object in its band, in twips (its image is ChartImage.WIDTH x HEIGHT pixels: 15 twips a pixel)
    static final int CHART_X = 720, CHART_Y = 100, CHART_WIDTH = 7200, CHART_HEIGHT = 3600, CHART_BAND = 3800;

    /** One bar (slice, point) of a chart: its group's name and value, and the group's path (null: none). */
    public static class Bar {
        public final String name;
        public final double value;
        public final int[] path;

        public Bar(String name, double value, int[] path) {
            this.name = name;
            this.value = value;
            this.path = path;
        }
    }

    /**
     * A chart of the report: its band (REPORT_HEADER or REPORT_FOOTER, level 0; GROUP_HEADER or
     * GROUP_FOOTER under each group of a level, 1 = the top groups), the viewer's chart type (1 group
     * chart, 2 cross-tab, 4 detail), its style (ChartImage.BAR, LINE, PIE), title, and its bars for the
     * group with a path (null: the whole report). The id is the caller's number for it.
     */
    public static class Chart {
        public final int id, section, level, type, style;
        public final String title;
        final Function<int[], List<Bar>> bars;

        public Chart(int id, int section, int level, int type, int style, String title,
                     Function<int[], List<Bar>> bars) {
            this.id = id;
            this.section = section;
            this.level = level;
            this.type = type;
            this.style = style;
            this.title = title == null ? "" : title;
            this.bars = bars;
        }
    }

    /**
     * The font a report object was given (face, size in twips, weight, flags: 2 italic, 4 underline,
     * 8 strike-out; colour), its alignment (0 default, 1 left, 2 centre, 3 right, 4 justified) and its
     * border: the left, right, top and bottom line styles (0 none, 1 single, 2 double, 3 dashed, 4
     * dotted), flags (1 tight horizontal, 4 drop shadow), line and background colours (null: none);
     * a number field's format: decimal places, rounding r (to 10^(r-11): 9 to 0.01), leading zero,
     * negatives (0 no sign, 1 leading minus, 2 trailing minus, 3 brackets), currency symbol (0 none,
     * 1 fixed at the field's left, 2 floating).
     */
    public static class Look {
        final String face;
        final int size, weight, flags, align;
        final Color colour;
        public int left, right, top, bottom, borderFlags;
        public Color line, background;
        public int decimals = 2, rounding = 9, negative = 1, currency;
        public boolean leadZero = true;

        public Look(String face, int size, int weight, int flags, Color colour, int align) {
            this.face = face;
            this.size = size;
            this.weight = weight;
            this.flags = flags;
            this.colour = colour;
            this.align = align;
        }
    }

    /** One band of the layout: a section of the given type, for a group or a detail row. */
    static class Band {
        final int type, height;
        final ReportData.Group group;
        final String[] row;
        /** A chart band: the chart and its bars for the band's group. */
        Chart chart;
        List<Bar> bars;
        int y;

        Band(int type, int height, ReportData.Group group, String[] row) {
            this.type = type;
            this.height = height;
            this.group = group;
            this.row = row;
        }
    }

    private final ReportData data;
    private final List<Chart> charts;
    private final int nDetail, colWidth;
    private final List<List<Band>> pages = new ArrayList<>();
    /** Each report object's geometry in its section (x, y, width, height in twips), by object index. */
    private final int[][] rects;
    /** The looks the report's objects were given, by object index (none: as laid out). */
    public final Map<Integer, Look> looks = new TreeMap<>();

    /** Lays out the document of the group with this path (null: the whole report). */
    public ReportPages(ReportData data, ReportData.Group document) {
        this(data, document, new ArrayList<>());
    }

    /** The same with the report's charts in their bands (report header and footer: the whole report only). */
    public ReportPages(ReportData data, ReportData.Group document, List<Chart> charts) {
        this.data = data;
        this.charts = charts;
        nDetail = data.columns.length - 2;
        colWidth = (WIDTH - 720) / nDetail;
        rects = new int[pageNumberField() + 1][];
        rects[0] = new int[] { 0, 0, WIDTH, 400 };
        for (int k = 0; k < nDetail; k++) {
            rects[heading(k)] = new int[] { 720 + k * colWidth, 700, colWidth, 260 };
            rects[detailField(k)] = new int[] { 720 + k * colWidth, 20, colWidth, 260 };
        }
        rects[groupField(0)] = new int[] { 0, 50, 6000, 300 };
        rects[groupField(1)] = new int[] { 360, 30, 6000, 280 };
        rects[totalLabel()] = new int[] { 360, 60, 6000, 280 };
        rects[totalSum()] = new int[] { 720 + (nDetail - 1) * colWidth, 60, colWidth, 280 };
        rects[pageNumberField()] = new int[] { 0, 20, WIDTH, 260 };
        List<Band> bands = new ArrayList<>();
        if (document.path == null)
            addCharts(bands, REPORT_HEADER, document);
        addBands(bands, document);
        if (document.path == null) {
            bands.add(new Band(REPORT_FOOTER, 400, document, null));
            addCharts(bands, REPORT_FOOTER, document);
        }
        List<Band> page = null;
        int y = HEIGHT;
        for (Band band : bands) {
            if (y + band.height > HEIGHT - FOOTER) {
                pages.add(page = new ArrayList<>());
                y = HEADER;
            }
            band.y = y;
            y += band.height;
            page.add(band);
        }
    }

    private void addBands(List<Band> bands, ReportData.Group group) {
        boolean top = group.path != null && group.path.length == 1;
        if (group.path != null) {
            bands.add(new Band(GROUP_HEADER, top ? 400 : 340, group, null));
            addCharts(bands, GROUP_HEADER, group);
        }
        for (ReportData.Group g : group.subgroups)
            addBands(bands, g);
        if (group.subgroups.isEmpty())
            for (String[] row : group.rows)
                bands.add(new Band(DETAIL, 300, group, row));
        if (group.path != null) {
            addCharts(bands, GROUP_FOOTER, group);
            bands.add(new Band(GROUP_FOOTER, top ? 400 : 340, group, null));
        }
    }

    /** A band for each chart of this section at the group's level, with its bars for the group. */
    private void addCharts(List<Band> bands, int section, ReportData.Group group) {
        for (Chart chart : charts)
            if (chart.section == section && chart.level == (group.path == null ? 0 : group.path.length)) {
                Band band = new Band(section, CHART_BAND, group, null);
                band.chart = chart;
                band.bars = chart.bars.apply(group.path);
                bands.add(band);
            }
    }

    public int lastPage() {
        return pages.size();
    }

    /** The first page where the group's header stands, or 0 if the group is not in this document. */
    public int pageOf(int[] path) {
        for (int n = 1; n <= pages.size(); n++)
            for (Band band : pages.get(n - 1))
                if (band.type == GROUP_HEADER && Arrays.equals(band.group.path, path))
                    return n;
        return 0;
    }

    /** The chart band under a point of page n (twips from the page's margins), or null. */
    private Band chartBand(int n, int x, int y) {
        if (n < 1 || n > pages.size())
            return null;
        for (Band band : pages.get(n - 1))
            if (band.chart != null && x >= CHART_X && x < CHART_X + CHART_WIDTH
                && y >= band.y + CHART_Y && y < band.y + CHART_Y + CHART_HEIGHT)
                return band;
        return null;
    }

    /** The chart under a point of page n (twips from the page's margins), or null. */
    public Chart chartAt(int n, int x, int y) {
        Band band = chartBand(n, x, y);
        return band == null ? null : band.chart;
    }

    /** The bar (slice, point) of the chart under a point of page n, or null. */
    public Bar barAt(int n, int x, int y) {
        Band band = chartBand(n, x, y);
        if (band == null)
            return null;
        int bar = ChartImage.barAt(band.chart, band.bars, (x - CHART_X) * ChartImage.WIDTH / CHART_WIDTH,
                                   (y - band.y - CHART_Y) * ChartImage.HEIGHT / CHART_HEIGHT);
        return bar < 0 ? null : band.bars.get(bar);
    }

    /** The report object (title, heading or field) under a point of page n (twips from the page's margins), or -1. */
    public int objectAt(int n, int x, int y) {
        if (n < 1 || n > pages.size())
            return -1;
        List<int[]> placed = new ArrayList<>();   // object, its section's y
        for (int o = 0; o <= heading(nDetail - 1); o++)
            placed.add(new int[] { o, 0 });
        for (Band band : pages.get(n - 1))
            for (int o : bandObjects(band))
                placed.add(new int[] { o, band.y });
        placed.add(new int[] { pageNumberField(), HEIGHT - FOOTER });
        for (int[] p : placed) {
            int[] r = rects[p[0]];
            if (x >= r[0] && x < r[0] + r[2] && y >= p[1] + r[1] && y < p[1] + r[1] + r[3])
                return p[0];
        }
        return -1;
    }

    /** The first page from page 'from' on whose texts hold the text (case ignored), or 0. */
    public int search(String text, int from) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (int n = Math.max(from, 1); n <= pages.size(); n++)
            for (String s : texts(n))
                if (s.toLowerCase(Locale.ROOT).contains(lower))
                    return n;
        return 0;
    }

    // Report object indices: the title, one heading per detail column, then the fields
    private int heading(int k) { return 1 + k; }
    private int groupField(int level) { return 1 + nDetail + level; }
    private int detailField(int k) { return 3 + nDetail + k; }
    private int totalLabel() { return 3 + 2 * nDetail; }
    private int totalSum() { return 4 + 2 * nDetail; }
    private int pageNumberField() { return 5 + 2 * nDetail; }
    private int chartObject(Chart chart) { return 6 + 2 * nDetail + charts.indexOf(chart); }

    /**
     * The names of the report objects of a report whose columns show these fields, by object index: each
     * object's kind and its column's field, a name that stays with the object when the columns change.
     */
    public static List<String> objectNames(List<String> columns) {
        List<String> names = new ArrayList<>();
        names.add("title");
        for (String c : columns.subList(2, columns.size()))
            names.add("heading " + c);
        names.add("group " + columns.get(0));
        names.add("group " + columns.get(1));
        for (String c : columns.subList(2, columns.size()))
            names.add("field " + c);
        names.add("total label");
        names.add("total " + columns.get(columns.size() - 1));
        names.add("page number");
        return names;
    }

    /** The field objects of a band's instances, in the order they are written. */
    private List<Integer> bandObjects(Band band) {
        List<Integer> objects = new ArrayList<>();
        if (band.chart != null)
            return objects;
        if (band.type == GROUP_HEADER)
            objects.add(groupField(band.group.path.length == 1 ? 0 : 1));
        else if (band.type == DETAIL)
            for (int k = 0; k < nDetail; k++)
                objects.add(detailField(k));
        else if (band.type != PAGE_FOOTER) {
            objects.add(totalLabel());
            objects.add(totalSum());
        }
        return objects;
    }

    /** The font of an object: its look's (after the page's three fonts), else the one given. */
    private int font(int object, int font) {
        int i = new ArrayList<>(looks.keySet()).indexOf(object);
        return i < 0 ? font : 3 + i;
    }

    /** The texts of the field instances of a band, in the order they are written. */
    private List<String> bandTexts(Band band) {
        List<String> texts = new ArrayList<>();
        if (band.chart != null)
            return texts;   // a chart's texts are in its image
        if (band.type == GROUP_HEADER)
            texts.add(band.group.name);
        else if (band.type == DETAIL) {
            texts.addAll(Arrays.asList(band.row).subList(2, band.row.length - 1));
            String cell = band.row[band.row.length - 1];
            texts.add(Double.isNaN(ReportData.number(cell)) ? cell : number(detailField(nDetail - 1), ReportData.number(cell)));
        }
        else if (band.type != PAGE_FOOTER) {
            texts.add(band.type == REPORT_FOOTER ? "Grand total" : "Total " + band.group.name);
            texts.add(band.group.totalText().isEmpty() ? "" : number(totalSum(), band.group.total()));
        }
        return texts;
    }

    /** A number in the number format of the object's look; without a look, an amount. */
    private String number(int object, double value) {
        Look look = looks.get(object);
        if (look == null)
            return ReportData.amount(value);
        BigDecimal v = BigDecimal.valueOf(value).setScale(11 - look.rounding, RoundingMode.HALF_UP);
        String s = String.format(Locale.US, "%,." + look.decimals + "f", v.abs());
        if (!look.leadZero && s.startsWith("0."))
            s = s.substring(1);
        if (look.currency == 2)
            s = "$" + s;
        if (v.signum() >= 0 || look.negative == 0)
            return s;
        return look.negative == 1 ? "-" + s : look.negative == 2 ? s + "-" : "(" + s + ")";
    }

    private String pageNumberText(int n) {
        return "Page " + n + " of " + pages.size();
    }

    List<String> texts(int n) {
        List<String> texts = new ArrayList<>();
        texts.add(data.title);
        texts.addAll(Arrays.asList(data.columns).subList(2, data.columns.length));
        for (Band band : pages.get(n - 1))
            texts.addAll(bandTexts(band));
        texts.add(pageNumberText(n));
        return texts;
    }

    /** The records of page n (1 to lastPage()). */
    public byte[] page(int n) {
        List<Band> bands = pages.get(n - 1);
        List<Band> images = new ArrayList<>();
        for (Band band : bands)
            if (band.chart != null)
                images.add(band);
        RecordWriter w = new RecordWriter();
        w.record(GLOBAL_INFO_START);
        w.record(PRINTER_INFORMATION).string("").string("").string("").ushort(1).ushort(1)
         .ushort(HEIGHT + 2 * MARGIN).ushort(WIDTH + 2 * MARGIN);
        fontColour(w, "Arial", 0x20, 200, 400, 0, Color.black);
        fontColour(w, "Arial", 0x20, 200, 700, 0, Color.black);
        fontColour(w, "Arial", 0x20, 320, 700, 0, Color.black);
        for (Look look : looks.values())
            fontColour(w, look.face, 0, look.size, look.weight, look.flags, look.colour);
        w.record(OBJECT_FORMAT).ubyte(1).cshort(1).cshort(0);   // 0: visible, left
        w.record(OBJECT_FORMAT).ubyte(1).cshort(3).cshort(0);   // 1: visible, right
        for (Look look : looks.values())
            w.record(OBJECT_FORMAT).ubyte(1).cshort(look.align).cshort(0);
        w.record(ADORNMENT).cshort(0).cshort(0).cshort(0).cshort(0).ubyte(0).colour(null).colour(null)
         .cint(0).cshort(0).cshort(0).cint(0).cint(0).cint(0).cint(0).cint(0);
        for (Look look : looks.values())
            w.record(ADORNMENT).cshort(look.left).cshort(look.right).cshort(look.top).cshort(look.bottom)
             .ubyte(look.borderFlags).colour(look.line).colour(look.background)
             .cint(0).cshort(look.background == null ? 0 : 1).cshort(0).cint(0).cint(0).cint(0).cint(0).cint(0);
        w.record(FIELD_FORMAT_START);
        w.record(COMMON_FIELD_FORMAT);
        w.record(STRING_FORMAT).cint(0).cint(0).cint(0);
        w.record(FIELD_FORMAT_END);
        w.record(GLOBAL_INFO_END);

        w.record(MAIN_REPORT_START).cshort(0).cshort(images.size());
        w.record(REPORT_OBJECTS_START);
        staticText(w, rects[0], font(0, 2), 1, data.title);
        for (int k = 0; k < nDetail; k++)
            staticText(w, rects[heading(k)], font(heading(k), 1), k == nDetail - 1 ? 3 : 1, data.columns[k + 2]);
        field(w, rects[groupField(0)], data.columns[0], STRING, GROUP_NAME);
        field(w, rects[groupField(1)], data.columns[1], STRING, GROUP_NAME);
        for (int k = 0; k < nDetail; k++)
            field(w, rects[detailField(k)], data.name + "." + data.columns[k + 2],
                  k == nDetail - 1 ? NUMBER : STRING, DATABASE);
        field(w, rects[totalLabel()], "Total label", STRING, FORMULA);
        field(w, rects[totalSum()], "Sum of " + data.columns[data.columns.length - 1], NUMBER, SUMMARY);
        field(w, rects[pageNumberField()], "Page N of M", STRING, SPECIAL);
        for (Chart chart : charts) {
            geometry(w.record(CHART), CHART_X, CHART_Y, CHART_WIDTH, CHART_HEIGHT);
            w.ubyte(chart.type).string("");
        }
        w.record(REPORT_OBJECTS_END);

        List<int[]> nodes = new ArrayList<>();
        w.record(NODE_IDS_START);
        for (Band band : bands)
            if ((band.type == GROUP_HEADER || band.type == GROUP_FOOTER) && indexOf(nodes, band.group.path) < 0) {
                nodes.add(band.group.path);
                w.record(NODE_ID).cshort(band.group.path.length);
                for (int p : band.group.path)
                    w.cint(p);
                w.string(band.group.name);
            }
        w.record(NODE_IDS_END);

        w.record(PAGE_START).cint(WIDTH).cint(HEIGHT).cint(MARGIN).cint(MARGIN).cint(MARGIN).cint(MARGIN)
         .cint(n).cint(pages.size()).ubyte((n == pages.size() ? 1 : 0) | 2).cshort(0).cint(WIDTH).cint(HEIGHT);
        section(w, 0, HEADER, PAGE_HEADER, null, -1);
        staticTextInstance(w, 0, 0);
        for (int k = 0; k < nDetail; k++)
            staticTextInstance(w, k == nDetail - 1 ? 1 : 0, heading(k));
        w.record(SECTION_END);
        for (Band band : bands) {
            boolean group = band.type == GROUP_HEADER || band.type == GROUP_FOOTER;
            boolean top = band.group.path != null && band.group.path.length == 1;
            section(w, band.y, band.height, band.type,
                    band.type == GROUP_HEADER && top && band.chart == null ? new Color(0xE8, 0xE8, 0xE8) : null,
                    group ? indexOf(nodes, band.group.path) : -1);
            if (band.chart != null) {
                instance(w, CHART_INSTANCE, 0, chartObject(band.chart));
                w.cshort(images.indexOf(band)).string("").string("");
                w.record(SECTION_END);
                continue;
            }
            List<String> texts = bandTexts(band);
            List<Integer> objects = bandObjects(band);
            int font = band.type == DETAIL || (band.type == GROUP_FOOTER && !top) ? 0 : 1;
            for (int i = 0; i < objects.size(); i++) {
                int o = objects.get(i);
                fieldInstance(w, o, o == detailField(nDetail - 1) || o == totalSum() ? 1 : 0, font(o, font), texts.get(i));
            }
            w.record(SECTION_END);
        }
        section(w, HEIGHT - FOOTER, FOOTER, PAGE_FOOTER, null, -1);
        fieldInstance(w, pageNumberField(), 1, font(pageNumberField(), 0), pageNumberText(n));
        w.record(SECTION_END);
        w.record(PAGE_END);
        if (!images.isEmpty()) {
            w.record(IMAGE_BLOCK_START).cshort(0);
            for (int i = 0; i < images.size(); i++)
                w.record(DIB).cshort(i).bytes(ChartImage.dib(ChartImage.draw(images.get(i).chart, images.get(i).bars)));
            w.record(IMAGE_BLOCK_END);
        }
        w.record(MAIN_REPORT_END);
        return w.toByteArray();
    }

    private static int indexOf(List<int[]> paths, int[] path) {
        for (int i = 0; i < paths.size(); i++)
            if (Arrays.equals(paths.get(i), path))
                return i;
        return -1;
    }

    /**
     * A face of a family (0x20 swiss; 0: any, the viewer draws the face named) at a size in twips, a weight,
     * flags (2 italic, 4 underline, 8 strike-out) and colour.
     */
    private static void fontColour(RecordWriter w, String face, int family, int size, int weight, int flags, Color colour) {
        w.record(FONT_COLOUR).int32(0).string(face).string("").ubyte(0).ubyte(family).int32(0)
         .cint(size).cint(0).int32(flags).int32(weight).colour(colour).ubyte(0);
    }

    private static void geometry(RecordWriter w, int x, int y, int width, int height) {
        w.cint(x).cint(y).cint(width).cint(height).cint(0).cint(0).cint(0).cint(0);
    }

    /** A static text object of one paragraph of one line. */
    private static void staticText(RecordWriter w, int[] r, int font, int align, String text) {
        geometry(w.record(STATIC_TEXT_START), r[0], r[1], r[2], r[3]);
        w.string("");
        w.record(PARAGRAPH_START).cshort(align).cint(0).cint(0).cint(0);
        w.record(LINE_START).cint(0);
        w.record(TEXT_ELEMENT).cshort(font).string(text);
        w.record(LINE_END);
        w.record(PARAGRAPH_END);
        w.record(STATIC_TEXT_END);
    }

    private static void field(RecordWriter w, int[] r, String name, int valueType, int definitionType) {
        geometry(w.record(FIELD), r[0], r[1], r[2], r[3]);
        w.string(name).cshort(valueType).ubyte(definitionType).string("");
    }

    private static void section(RecordWriter w, int y, int height, int type, Color back, int node) {
        w.record(SECTION_START).cint(0).cint(y).cint(WIDTH).cint(height).colour(back).ubyte(type);
        if (type == GROUP_HEADER || type == GROUP_FOOTER)
            w.cshort(node);
    }

    /** Visible, in the object's own geometry, no border; an object with a look in its look's format and adornment. */
    private void instance(RecordWriter w, int tag, int format, int object) {
        int i = new ArrayList<>(looks.keySet()).indexOf(object);
        w.record(tag).ubyte(8).cshort(i < 0 ? format : 2 + i).cshort(i < 0 ? 0 : 1 + i).cshort(object);
    }

    private void staticTextInstance(RecordWriter w, int format, int object) {
        instance(w, STATIC_TEXT_INSTANCE, format, object);
        w.cshort(1).cshort(1).string("").string("").cint(0).ubyte(0);
    }

    /** A numeric field's instance (the last detail column and the total) with its decorations: a fixed currency symbol. */
    private void fieldInstance(RecordWriter w, int object, int format, int font, String text) {
        instance(w, FIELD_INSTANCE, format, object);
        boolean numeric = object == detailField(nDetail - 1) || object == totalSum();
        w.cshort(0).cshort(font).ushort(1).ubyte(numeric ? 4 : 0);
        if (numeric) {   // prefix, suffix, fixed left, fixed right (each and its reserve), left and right fill
            String fixed = looks.containsKey(object) && looks.get(object).currency == 1 ? "$" : "";
            w.string("").string("").string("").string("").string(fixed).string(fixed).string("").string("").string("").string("");
        }
        w.string(text).string("").string("");
    }

    /** The group tree: the totaller, then each level's group nodes between a level start and end. */
    public static byte[] groupTree(ReportData data) {
        return groupTree(data, data.levels);
    }

    /**
     * The group tree of the levels down to 'loaded': where that is above the lowest level, its level
     * start marks the subgroups of its groups as read by a new query (flag 1), and its groups go
     * without their subgroups (the viewer asks for them with the group tree of a group's document).
     */
    public static byte[] groupTree(ReportData data, int loaded) {
        RecordWriter w = new RecordWriter();
        w.record(TOTALLER).cshort(data.levels).int32(0x7).cint(data.root.subgroups.size());
        List<ReportData.Group> level = data.root.subgroups;
        for (int n = 1; n <= loaded; n++) {
            w.record(LEVEL_START).cshort(n).ubyte(n < data.levels && n == loaded ? 1 : 0);
            List<ReportData.Group> next = new ArrayList<>();
            for (ReportData.Group g : level) {
                groupNode(w, g, n < loaded ? g.subgroups.size() : 0);
                next.addAll(g.subgroups);
            }
            w.record(LEVEL_END);
            level = next;
        }
        return w.toByteArray();
    }

    /**
     * The new query's group tree for the document of a group of the first level or below it: that
     * first-level group with its subgroup count, then the level of its subgroups (the viewer adds
     * them to the tree it has; no totaller record, which would start a new tree).
     */
    public static byte[] subgroupTree(ReportData.Group top) {
        RecordWriter w = new RecordWriter();
        groupNode(w, top, top.subgroups.size());
        w.record(LEVEL_START).cshort(2).ubyte(0);
        for (ReportData.Group g : top.subgroups)
            groupNode(w, g, g.subgroups.size());
        w.record(LEVEL_END);
        return w.toByteArray();
    }

    private static void groupNode(RecordWriter w, ReportData.Group g, int subgroups) {
        w.record(GROUP_NODE).cshort(g.path.length).string(g.name);
        for (int p : g.path)
            w.cint(p);
        w.cint(subgroups);
    }

    public static byte[] pageNumber(int n) {
        return new RecordWriter().record(PAGE_NUMBER).cint(n).toByteArray();
    }

    /** The group a chart drill-down opens: its path and name. */
    public static byte[] groupPath(int[] path, String name) {
        RecordWriter w = new RecordWriter().record(GROUP_PATH).cshort(path.length);
        for (int p : path)
            w.cint(p);
        return w.string(name).toByteArray();
    }

    public static byte[] error(int code, String message) {
        return new RecordWriter().record(SERVER_ERROR).cint(code).string(message).toByteArray();
    }
}
