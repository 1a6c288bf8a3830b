// Stand-in for the report server's chart renderer (the renderer is outside this program): draws a
// report chart plainly with Java2D from its bars - bars, a line or a pie, with the title and the
// group names - finds the bar under a point of the image, and encodes the image as the 24-bit
// device-independent bitmap (little-endian BITMAPINFOHEADER, bottom-up BGR rows) the viewer's EPDIB reads.
package reportserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Locale;

public class ChartImage {

    public static final int BAR = 0, LINE = 1, PIE = 2;
    /** Image size in pixels; the plot area inside it. */
    static final int WIDTH = 480, HEIGHT = 240, LEFT = 64, TOP = 30, RIGHT = 470, BOTTOM = 210;
    static final Color[] COLOURS = {
        new Color(0x4472C4), new Color(0xED7D31), new Color(0x70AD47), new Color(0xFFC000),
        new Color(0x5B9BD5), new Color(0xA5A5A5), new Color(0x9E480E), new Color(0x264478) };

    public static BufferedImage draw(ReportPages.Chart chart, List<ReportPages.Bar> bars) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.white);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.gray);
        g.drawRect(0, 0, WIDTH - 1, HEIGHT - 1);
        g.setColor(Color.black);
        g.setFont(new Font("SansSerif", Font.BOLD, 14));
        centre(g, chart.title, WIDTH / 2, 20);
        g.setFont(new Font("SansSerif", Font.PLAIN, 10));
        int n = bars.size();
        if (chart.style == PIE)
            drawPie(g, bars);
        else if (n > 0) {
            double[] range = range(bars);
            int zero = y(0, range);
            // value axis: a line and a label at each step
            for (double v = range[0]; v <= range[1] + range[2] / 2; v += range[2]) {
                int y = y(v, range);
                g.setColor(new Color(0xE0E0E0));
                g.drawLine(LEFT, y, RIGHT, y);
                g.setColor(Color.black);
                String label = String.format(Locale.US, "%,." + Math.max(0, (int) -Math.floor(Math.log10(range[2]))) + "f", v);
                g.drawString(label, LEFT - 4 - g.getFontMetrics().stringWidth(label), y + 4);
            }
            g.drawLine(LEFT, TOP, LEFT, BOTTOM);
            g.drawLine(LEFT, zero, RIGHT, zero);
            int slot = (RIGHT - LEFT) / n;
            int px = 0, py = 0;
            for (int i = 0; i < n; i++) {
                int x = LEFT + i * slot, y = y(bars.get(i).value, range);
                if (chart.style == LINE) {
                    g.setColor(COLOURS[0]);
                    g.setStroke(new BasicStroke(2));
                    if (i > 0)
                        g.drawLine(px, py, x + slot / 2, y);
                    g.fillOval(x + slot / 2 - 3, y - 3, 7, 7);
                    px = x + slot / 2;
                    py = y;
                    g.setStroke(new BasicStroke(1));
                } else {
                    g.setColor(COLOURS[i % COLOURS.length]);
                    g.fillRect(x + slot / 5, Math.min(y, zero), Math.max(1, slot * 3 / 5), Math.abs(zero - y));
                }
                g.setColor(Color.black);
                centre(g, fit(g, bars.get(i).name, slot - 2), x + slot / 2, BOTTOM + 14);
            }
        }
        g.dispose();
        return image;
    }

    private static void drawPie(Graphics2D g, List<ReportPages.Bar> bars) {
        double total = total(bars);
        int r = (BOTTOM - TOP) / 2, cx = WIDTH / 3, cy = TOP + r;
        double start = 0;
        for (int i = 0; i < bars.size(); i++) {
            double v = Math.max(0, bars.get(i).value);
            double angle = total > 0 ? 360 * v / total : 0;
            g.setColor(COLOURS[i % COLOURS.length]);
            g.fillArc(cx - r, cy - r, 2 * r, 2 * r, (int) Math.round(90 - start), -(int) Math.round(angle));
            start += angle;
            int ly = TOP + 6 + i * 14;
            if (ly < HEIGHT - 8) {
                g.fillRect(cx + r + 30, ly - 8, 9, 9);
                g.setColor(Color.black);
                g.drawString(fit(g, bars.get(i).name, WIDTH - cx - r - 50), cx + r + 44, ly);
            }
        }
    }

    /** The index of the bar (slice, point) at a pixel of the chart's image, or -1. */
    public static int barAt(ReportPages.Chart chart, List<ReportPages.Bar> bars, int x, int y) {
        int n = bars.size();
        if (n == 0)
            return -1;
        if (chart.style == PIE) {
            int r = (BOTTOM - TOP) / 2, cx = WIDTH / 3, cy = TOP + r;
            double total = total(bars);
            if (total <= 0 || (x - cx) * (x - cx) + (y - cy) * (y - cy) > r * r)
                return -1;
            // clockwise from twelve o'clock, as the slices are drawn
            double angle = (Math.toDegrees(Math.atan2(x - cx, cy - y)) + 360) % 360, start = 0;
            for (int i = 0; i < n; i++) {
                start += 360 * Math.max(0, bars.get(i).value) / total;
                if (angle < start)
                    return i;
            }
            return n - 1;
        }
        int slot = (RIGHT - LEFT) / n;
        if (x < LEFT || x >= LEFT + n * slot || y < TOP || y > BOTTOM + 16)
            return -1;
        return (x - LEFT) / slot;
    }

    /** The value range shown and its step (1, 2 or 5 times a power of ten): the values and zero, in about five steps. */
    private static double[] range(List<ReportPages.Bar> bars) {
        double min = 0, max = 0;
        for (ReportPages.Bar b : bars) {
            min = Math.min(min, b.value);
            max = Math.max(max, b.value);
        }
        double raw = max > min ? (max - min) / 5 : 1, unit = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw <= unit ? unit : raw <= 2 * unit ? 2 * unit : raw <= 5 * unit ? 5 * unit : 10 * unit;
        return new double[] {Math.floor(min / step) * step, Math.max(Math.ceil(max / step), 1) * step, step};
    }

    private static int y(double v, double[] range) {
        return BOTTOM - (int) Math.round((v - range[0]) * (BOTTOM - TOP) / (range[1] - range[0]));
    }

    private static double total(List<ReportPages.Bar> bars) {
        double total = 0;
        for (ReportPages.Bar b : bars)
            total += Math.max(0, b.value);
        return total;
    }

    private static void centre(Graphics2D g, String s, int x, int y) {
        g.drawString(s, x - g.getFontMetrics().stringWidth(s) / 2, y);
    }

    /** The text cut to fit a width, with an ellipsis where it was cut. */
    private static String fit(Graphics2D g, String s, int width) {
        FontMetrics fm = g.getFontMetrics();
        if (fm.stringWidth(s) <= width)
            return s;
        while (!s.isEmpty() && fm.stringWidth(s + "...") > width)
            s = s.substring(0, s.length() - 1);
        return s + "...";
    }

    /** The image as a 24-bit DIB: BITMAPINFOHEADER, then the rows bottom-up, BGR, each padded to 4 bytes. */
    public static byte[] dib(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight(), row = (w * 3 + 3) / 4 * 4;
        ByteBuffer b = ByteBuffer.allocate(40 + row * h).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h)
         .putInt(3780).putInt(3780).putInt(0).putInt(0);
        for (int y = h - 1; y >= 0; y--) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x, y);
                b.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
            }
            for (int i = w * 3; i < row; i++)
                b.put((byte) 0);
        }
        return b.array();
    }
}
