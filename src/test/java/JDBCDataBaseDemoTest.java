import static org.junit.jupiter.api.Assertions.assertEquals;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.Map;

import org.junit.jupiter.api.Test;

import tdg.PerspectiveBase;

/** The JDBC demo charts the rows of the SQL typed into it, from a database named by its parameters. */
class JDBCDataBaseDemoTest {

    @Test
    void typedQueryFillsTheChartFromTheDatabase() {
        Map<String, String> params = Map.of(
            "driver", "org.h2.Driver",
            "url", "jdbc:h2:mem:jdbcdemotest;INIT=RUNSCRIPT FROM 'classpath:jdbcdemo/sales.sql'");
        JDBCDataBaseDemo demo = new JDBCDataBaseDemo();
        demo.setStub(new AppletStub() {
            public boolean isActive() { return true; }
            public URL getDocumentBase() { return null; }
            public URL getCodeBase() { return null; }
            public String getParameter(String name) { return params.get(name); }
            public AppletContext getAppletContext() { return null; }
            public void appletResize(int w, int h) { }
        });
        demo.init();
        demo.textField1.setText("SELECT REGION, Q1, Q3 FROM SALES WHERE Q1 > 80 ORDER BY REGION");
        demo.button3_Action(null);
        java.awt.Graphics g = new java.awt.image.BufferedImage(640, 390, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
        demo.m_Chart.paint(g); // the repaint that follows the query

        PerspectiveBase chart = demo.m_Chart;
        assertEquals(3, demo.m_Chart.getNumSeries());
        assertEquals(2, demo.m_Chart.getNumGroups());
        assertEquals("Q3", chart.getGroupLabel(1));
        assertEquals("North", chart.getSeriesLabel(1));
        assertEquals(150.0, demo.m_Chart.getDataValue(chart.getSeriesGroup(1, 1)), 0.0);
    }
}
