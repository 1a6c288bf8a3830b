package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.time.Duration;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import tdg.model3d.Point3d;
import tdg.visual.jfc.LW_3DWidgetTool;
import tdg.visual.jfc.LW_ChartEditorPane;
import tdg.visual.jfc.LW_ChartToolBar;
import tdg.visual.jfc.LW_GifLoadSaveTool;
import tdg.visual.jfc.XLW_AxisAssignmentTool;

/** Charts built through Perspective from data, drawn off screen, and their computed state. */
class PerspectiveChartTest {

    private static Perspective chart(int graphType, double[][] data) {
        Perspective p = new Perspective();
        p.setSize(600, 400);
        p.setUseSampleData(false);
        ((PerspectiveBase) p).setGraphType(graphType);
        for (int s = 0; s < data.length; s++)
            for (int g = 0; g < data[s].length; g++)
                p.setData(s, g, data[s][g]);
        p.setDataRangeToExtent();
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D gr = img.createGraphics();
        p.paint(gr); // calculates and draws
        p.paint(gr); // completes
        gr.dispose();
        return p;
    }

    @Test
    void barChartScalesItsValueAxisToTheData() {
        Perspective p = chart(17, new double[][] {{12, 40, 7}, {25, 81, 33}});
        assertEquals(Perspective.CHART_COMPLETE, p.getChartState());
        RelativeAxisObj y1 = ((JChart_2D_Standard) p.getGraphObject()).m_Y1Axis;
        assertTrue(y1.getMinValue() <= 0.0, "bars start from zero: " + y1.getMinValue());
        assertTrue(y1.getMaxValue() >= 81.0 && y1.getMaxValue() < 200.0, "max " + y1.getMaxValue());
    }

    @Test
    void bipolarBarsSplitTheValueAxesAtTheSplitPosition() {
        Perspective p = assertTimeoutPreemptively(Duration.ofSeconds(20),
            () -> chart(21, new double[][] {{12, 40, 7}, {25, 81, 33}}));
        JChart_2D_Standard c = (JChart_2D_Standard) p.getGraphObject();
        int split = p.getDualAxisSplitPosition();
        assertEquals(split / 100.0, c.m_Y1Axis.m_axisOrgRel, 1e-9);
        assertEquals(1 - split / 100.0, c.m_Y1Axis.m_axisLengthRel, 1e-9);
        assertEquals(split / 100.0, c.m_Y2Axis.m_axisLengthRel, 1e-9);
    }

    @Test
    void eachValueAxisLabelsTheSideItStandsOn() {
        Perspective p = chart(19, new double[][] {{12, 40, 7}, {25, 81, 33}});
        // Y2 stands right of the frame (its side 1 is set from the start), Y1 left
        assertTrue(labelsX(p, p.getY2Label(), true) > labelsX(p, p.getY1Label(), false));
        p.setAxisSide(p.getY1Axis(), 1);
        p.setAxisSide(p.getY2Axis(), 0);
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        assertTrue(labelsX(p, p.getY1Label(), true) > labelsX(p, p.getY2Label(), false));
    }

    @Test
    void aVerticalAxisTitleIsDrawnTurnedInItsUprightBox() {
        Perspective p = chart(17, new double[][] {{12, 40, 7}, {25, 81, 33}});
        p.setTextString(p.getY1Title(), "Units sold");
        p.setDisplay(p.getY1Title(), true);
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        p.paint(img.createGraphics());
        p.paint(img.createGraphics());
        java.awt.Rectangle r = null;
        for (java.util.Enumeration e = p.getDetectiv().getList(); e.hasMoreElements();) {
            tdg.draw.DetObj o = (tdg.draw.DetObj) e.nextElement();
            if (o instanceof tdg.draw.DetLabel && o.getObjectID() == p.getY1Title().getObjectID())
                r = p.m_VC.virtToDest(o.getBounds());
        }
        int x0 = Integer.MAX_VALUE, x1 = -1, y0 = Integer.MAX_VALUE, y1 = -1;
        for (int y = Math.max(r.y, 0); y < Math.min(r.y + r.height, 400); y++)
            for (int x = Math.max(r.x, 0); x < Math.min(r.x + r.width, 600); x++)
                if ((img.getRGB(x, y) & 0xff) < 128) {
                    x0 = Math.min(x0, x); x1 = Math.max(x1, x); y0 = Math.min(y0, y); y1 = Math.max(y1, y);
                }
        assertTrue(x1 >= 0 && y1 - y0 > 2 * (x1 - x0), "title ink " + x0 + ".." + x1 + " x " + y0 + ".." + y1);
    }

    @Test
    void aGradientFillShadesTheRisersFaces() {
        Perspective p = chart(17, new double[][] {{60, 80}});
        p.setDisplay(p.getLegendArea(), false);
        p.setFillType(p.getSeries(0), tdg.draw.FillObj.FILL_GRADIENT);
        p.setGradientNumPins(p.getSeries(0), 2);
        p.setGradientPinLeftColor(p.getSeries(0), java.awt.Color.red, 0);
        p.setGradientPinRightColor(p.getSeries(0), java.awt.Color.red, 0);
        p.setGradientPinPosition(p.getSeries(0), 0.0, 0);
        p.setGradientPinLeftColor(p.getSeries(0), java.awt.Color.green, 1);
        p.setGradientPinRightColor(p.getSeries(0), java.awt.Color.green, 1);
        p.setGradientPinPosition(p.getSeries(0), 1.0, 1);
        BufferedImage img = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        p.paint(img.createGraphics());
        p.paint(img.createGraphics());
        int mixed = 0;
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 600; x++) {
                java.awt.Color c = new java.awt.Color(img.getRGB(x, y));
                if (c.getRed() > 60 && c.getGreen() > 60 && c.getBlue() < 40)
                    mixed++;
            }
        assertTrue(mixed > 200, "pixels between red and green: " + mixed);
    }

    /** The leftmost (or rightmost) x of the drawn labels of the axis label object. */
    private static int labelsX(Perspective p, tdg.draw.IdentObj label, boolean left) {
        int x = left ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        for (java.util.Enumeration e = p.getDetectiv().getList(); e.hasMoreElements();) {
            tdg.draw.DetObj o = (tdg.draw.DetObj) e.nextElement();
            if (o instanceof tdg.draw.DetLabel && o.getObjectID() == label.getObjectID()) {
                java.awt.Rectangle r = o.getBounds();
                x = left ? Math.min(x, r.x) : Math.max(x, r.x + r.width);
            }
        }
        assertTrue(x != Integer.MAX_VALUE && x != Integer.MIN_VALUE, "labels drawn");
        return x;
    }

    @Test
    void pieTypesDrawRingsAndMultiplePiesAsNamed() {
        // 55 Pie, 56 Ring Pie, 57 Multi Pie, 58 Multi Ring Pie, 59 Multi Proportional Pie, 60 its ring
        boolean[] ring = {false, true, false, true, false, true};
        boolean[] multiple = {false, false, true, true, true, true};
        for (int t = 55; t <= 60; t++) {
            JChart_2D_Pie pie = (JChart_2D_Pie) chart(t, new double[][] {{1, 2}, {3, 4}}).getGraphObject();
            assertEquals(ring[t - 55], pie.m_bGTHasRing, "ring " + t);
            assertEquals(multiple[t - 55], pie.m_bGTMultiple, "multiple " + t);
            assertEquals(t >= 59, pie.m_bGTProportional, "proportional " + t);
        }
    }

    @Test
    void scatterPolarAndBubbleChartsMarkTheirPoints() {
        for (int t : new int[] {61, 65, 89, 90}) {
            Perspective p = new Perspective();
            p.setSize(600, 400);
            p.setUseSampleData(true);
            p.setGraphType(t);
            p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
            int markers = 0;
            java.util.Set sizes = new java.util.HashSet();
            for (java.util.Enumeration e = p.getDetectiv().getList(); e.hasMoreElements();) {
                tdg.draw.DetObj o = (tdg.draw.DetObj) e.nextElement();
                if (o.getObjectID() == -3 && o.getSeriesID() >= 0 && o.getGroupID() >= 0) {
                    markers++;
                    sizes.add(Integer.valueOf(o.getBounds().width));
                    // a marker of the default size 30 is some 500 virtual units across
                    assertTrue(o.getBounds().width > 150 && o.getBounds().height > 150, t + ": " + o.getBounds());
                }
            }
            assertTrue(markers >= 10, t + ": " + markers + " markers");
            // bubbles (labelled ones too) are sized by their Z values, on the Z1 axis the chart text names
            if (t >= 89)
                assertTrue(sizes.size() > 1 && !p.outputParamString().contains("null("), t + ": " + sizes);
        }
    }

    @Test
    void aPolarChartWithASingleRadiusLabelIsLaidOut() {
        // a log scale from 10 to 10 gives the radius axis one label
        Perspective p = new Perspective();
        p.setSize(600, 400);
        p.setUseSampleData(true);
        p.setGraphType(65);
        p.setLogScale(p.getY1Axis(), true);
        p.setScaleMinAuto(p.getY1Axis(), false);
        p.setScaleMaxAuto(p.getY1Axis(), false);
        p.setScaleMin(p.getY1Axis(), 10);
        p.setScaleMax(p.getY1Axis(), 10);
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        assertEquals(Perspective.CHART_COMPLETE, p.getChartState());
        labelsX(p, p.getY1Label(), true);
    }

    @Test
    void riserLooksAreWrittenUnderNamesTheLoaderKnows() {
        Perspective p = chart(31, new double[][] {{1, 2, 3}, {3, 4, 5}});
        // area, line, bar and their faces, slice, stock riser, pie bar, cube riser, stock lower, volume,
        // rising and falling riser, color by height, pie ring label; legend and spectral marker, pie
        // feeler line and label (by series)
        int[] risers = {256, 258, 277, 312, 313, 316, 318, 298, 303, 314, 315, 317, 331, 332, 517, 306, 310,
            319, 320, 330, 296, 13, 18, 294, 295};
        for (int i = 0; i < risers.length; i++)
            p.setFontName(new tdg.draw.IdentObj(risers[i], 1, i > 20 ? -3 : i % 3), "Monospaced");
        String text = p.outputParamString();
        assertTrue(!text.contains("null("), text);
        Perspective q = chart(31, new double[][] {{1, 2, 3}, {3, 4, 5}});
        q.inputParamString(text);
        for (int i = 0; i < risers.length; i++)
            assertEquals("Monospaced", q.getFontName(new tdg.draw.IdentObj(risers[i], 1, i > 20 ? -3 : i % 3)), risers[i] + ": " + text);
    }

    @Test
    void histogramsCountTheirXValuesIntoBuckets() {
        // a histogram's data are X values (DF_XY; the Y cells beside them are not read)
        Perspective p = chart(85, new double[][] {{5, 0, 18, 0, 19, 0, 33, 0}});
        int risers = 0, tall = 0, low = Integer.MAX_VALUE;
        for (java.util.Enumeration e = p.getDetectiv().getList(); e.hasMoreElements();) {
            tdg.draw.DetObj o = (tdg.draw.DetObj) e.nextElement();
            if (o.getObjectID() == 311 && o.getBounds().height > 0) {
                risers++;
                tall = Math.max(tall, o.getBounds().height);
                low = Math.min(low, o.getBounds().height);
            }
        }
        assertEquals(3, risers, "buckets of 5, of 18 and 19, of 33");
        assertEquals(2 * low, tall, 2);
    }

    @Test
    void drawingAChartLeavesItsLookAsItWas() {
        Perspective p = chart(17, new double[][] {{1, 2}});
        assertTrue(!p.outputParamString().contains("AxisTextAutofitMode"), p.outputParamString());
        p.setAxisTextAutofitMode(1);
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        assertEquals(1, p.getAxisTextAutofitMode());
    }

    @Test
    void aChartSerializedAfterATextLoadReadsBack() throws Exception {
        Perspective p = chart(17, new double[][] {{1, 2}});
        p.inputParamString("setTitleString(\"Loaded\");\r\n");
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
        out.writeObject(p);
        out.close();
        Perspective q = (Perspective) new java.io.ObjectInputStream(
            new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Loaded", q.getTitleString());
    }

    @Test
    void rotatingTheCubeTurnsTheModelAboutY() {
        Perspective p = chart(0, new double[][] {{1, 2}, {3, 4}});
        JChart_3D cube = (JChart_3D) p.getGraphObject();
        Point3d before = direction(cube, new Point3d(1000, 0, 0));
        p.rotateCubeY(90);
        Point3d after = direction(cube, new Point3d(1000, 0, 0));
        // a point maps to p * M, so turning by R after M maps the direction v to v * R
        assertEquals(before.z, after.x, 1e-6);
        assertEquals(before.y, after.y, 1e-6);
        assertEquals(-before.x, after.z, 1e-6);
    }

    private static Point3d direction(JChart_3D cube, Point3d v) {
        Point3d o = new Point3d();
        cube.transformPoint3d(o);
        cube.transformPoint3d(v);
        return v.minus(o);
    }

    @Test
    void parameterTextSetsTheChartAndIsWrittenBack() {
        Perspective p = chart(17, new double[][] {{1, 2}});
        p.inputParamString("setTitleString(\"Quarterly sales\");\r\nsetY1ScaleMax(250.0);\r\n"
            + "setFontSizeVC(getSubtitle(), 900);\r\n");
        assertEquals("Quarterly sales", p.getTitleString());
        assertEquals(250.0, p.getY1ScaleMax(), 0.0);
        assertEquals(900, p.getFontSizeVC(p.getSubtitle()));

        String text = p.outputParamString();
        assertTrue(text.contains("setTextString(getTitle(),\"Quarterly sales\");"), text);
        Perspective q = chart(17, new double[][] {{1, 2}});
        q.inputParamString(text);
        assertEquals(250.0, q.getY1ScaleMax(), 0.0);
        assertEquals(900, q.getFontSizeVC(q.getSubtitle()));
    }

    /** The README's chart editor application (default package), built as its main builds it. */
    private static JFrame chartEditorApp() throws Exception {
        return (JFrame) Class.forName("LW_ChartEditorApp").getDeclaredConstructor().newInstance();
    }

    private static LW_ChartEditorPane editorPane(JFrame app) {
        return (LW_ChartEditorPane) app.getContentPane().getComponent(0);
    }

    private static <T extends Component> T find(Container c, Class<T> type, String text) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)
                    && (text == null || text.equals(((AbstractButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Test
    void theEditorsToolBarComesBackWhenEditingIsTurnedOnAgain() throws Exception {
        JFrame app = chartEditorApp();
        try {
            LW_ChartEditorPane pane = editorPane(app);
            pane.setEditingEnabled(false);
            pane.setEditingEnabled(true);
            assertTrue(find(pane, LW_ChartToolBar.class, null) != null);
        } finally {
            app.dispose();
        }
    }

    /** Exposes the editor's diff of the chart text save against the initial chart. */
    static class EditorPane extends LW_ChartEditorPane {
        EditorPane(PFJEditor environment) {
            super(environment);
        }

        String[] diff(String[] current, String[] defaults) {
            return diffArrays(current, defaults, 5);
        }
    }

    @Test
    void aDifferenceSaveKeepsEveryChangedLine() throws Exception {
        JFrame app = chartEditorApp();
        try {
            EditorPane pane = new EditorPane((PFJEditor) app);
            // the save leaves the slots of lines under five characters empty at the end
            String[] current = {"setTitleString(\"Sales\");", "setY1ScaleMax(250.0);",
                "setY1ScaleMin(10.0);", "setGraphType(17);", null};
            String[] defaults = {"setGraphType(17);", null};
            String[] diff = pane.diff(current, defaults);
            assertArrayEquals(new String[] {"setTitleString(\"Sales\");", "setY1ScaleMax(250.0);",
                "setY1ScaleMin(10.0);"}, java.util.Arrays.copyOf(diff, 3));
        } finally {
            app.dispose();
        }
    }

    @Test
    void applyingTheGeneral3DOptionsKeepsSquareRisers() throws Exception {
        JFrame app = chartEditorApp();
        try {
            LW_ChartEditorPane pane = editorPane(app);
            PerspectiveBase chart = (PerspectiveBase) pane.getChart();
            chart.setCubeSquareRisers(true);
            LW_3DWidgetTool tool = new LW_3DWidgetTool("3D Options", pane);
            JTabbedPane tabs = find(tool.getContentPane(), JTabbedPane.class, null);
            find((Container) tabs.getSelectedComponent(), AbstractButton.class, "Apply").doClick();
            assertTrue(chart.getCubeSquareRisers());
        } finally {
            app.dispose();
        }
    }

    /** Exposes the Y2 list of the axis assignment tool. */
    static class AxisTool extends XLW_AxisAssignmentTool {
        AxisTool(PFJEditor editor) {
            super("Dual-Y Axis Options", editor);
        }

        javax.swing.JList y2() {
            return m_list_Y2;
        }
    }

    @Test
    void anAxisLeftWithoutSeriesEmptiesItsListAndSelection() throws Exception {
        JFrame app = chartEditorApp();
        try {
            PerspectiveBase chart = (PerspectiveBase) editorPane(app).getChart();
            AxisTool tool = new AxisTool((PFJEditor) app); // series 1 on Y2, the rest on Y1
            tool.y2().setSelectedIndex(0);
            chart.setAxisAssignment(1, 0);
            tool.updateAxisAssignments();
            find(tool, AbstractButton.class, "<<").doClick(); // moves the Y2 selection to Y1
            assertTrue(tool.y2().isSelectionEmpty());
            assertEquals(0, tool.y2().getModel().getSize());
        } finally {
            app.dispose();
        }
    }

    @Test
    void aFailedGifSaveIsShownInTheMessageArea() throws Exception {
        JFrame app = chartEditorApp();
        try {
            LW_ChartEditorPane pane = editorPane(app);
            LW_GifLoadSaveTool tool = new LW_GifLoadSaveTool("Load/Save", pane);
            JTabbedPane tabs = find(tool.getContentPane(), JTabbedPane.class, null);
            tabs.setSelectedIndex(3); // save the chart image as a GIF file
            Container fileTab = (Container) tabs.getSelectedComponent();
            String file = new java.io.File("target/no-such-folder/chart.gif").getAbsolutePath();
            find(fileTab, JTextField.class, null).setText(file);
            find(fileTab, AbstractButton.class, "Apply").doClick();
            String messages = pane.getMessageFrame().getText();
            assertTrue(messages.contains("FileNotFoundException"), messages);
        } finally {
            app.dispose();
        }
    }

    @Test
    void aScatterWithLabelsDrawsPastAPointThatHasNoValue() {
        // X, Y and label of four points; the first point's Y is text, so the point is not drawn
        Perspective p = chart(63, new double[][] {{4, 0, 1, 3, 7, 1, 6, 2, 1, 8, 9, 1}});
        p.setData(0, 1, "n/a");
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        assertEquals(Perspective.CHART_COMPLETE, p.getChartState());
    }

    @Test
    void percentBarsOfAGroupOfZerosStandOnTheBaseline() {
        Perspective p = chart(23, new double[][] {{10, 0, 5}, {30, 0, 15}});
        p.setDataTextDisplay(true);
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        JChart_2D_Standard c = (JChart_2D_Standard) p.getGraphObject();
        int base = (int) c.m_Y1Axis.getValueCoord(0.0);
        assertEquals(base, c.m_numYCoords[0][1]);
        assertEquals(base, c.m_numYCoords[1][1]);
        assertTrue(!c.m_DataLabel[1][1].contains("NaN"), c.m_DataLabel[1][1]);
    }

    @Test
    void withFewerSeriesThanViewableTheLegendShowsTheRisersColours() {
        Perspective p = chart(17, new double[][] {{12, 40, 7}, {25, 81, 33}});
        p.setLegendDisplay(true);
        p.setViewableSeries(4);
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        p.paint(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB).createGraphics());
        java.awt.Color[] riser = new java.awt.Color[2], marker = new java.awt.Color[2];
        for (java.util.Enumeration e = p.getDetectiv().getList(); e.hasMoreElements();) {
            tdg.draw.DetObj o = (tdg.draw.DetObj) e.nextElement();
            int s = o.getIdentID().getSeriesID();
            if (o.getObjectID() == p.getLegendMarker(0).getObjectID())
                marker[s] = o.getBlackBox().getFillColor();
            else if (s >= 0 && o.getIdentID().getGroupID() == 0)
                riser[s] = o.getBlackBox().getFillColor();
        }
        assertTrue(!riser[0].equals(riser[1]), "series colours " + riser[0] + " " + riser[1]);
        assertEquals(riser[0], marker[0]);
        assertEquals(riser[1], marker[1]);
    }

    @Test
    void aTextWithQuotesAndBackslashesIsWrittenAndReadBack() {
        Perspective p = chart(17, new double[][] {{1, 2}});
        p.setTitleString("Sales \"East\" C:\\data");
        String line = "";
        for (String l : p.outputParamString().split("\r?\n"))
            if (l.contains("getTitle()"))
                line = l;
        Perspective q = chart(17, new double[][] {{1, 2}});
        q.inputParamString(line + "\r\n");
        assertEquals("Sales \"East\" C:\\data", q.getTitleString(), line);
    }
}
