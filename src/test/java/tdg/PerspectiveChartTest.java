package tdg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import tdg.model3d.Point3d;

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
}
