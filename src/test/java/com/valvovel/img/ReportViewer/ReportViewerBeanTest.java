package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The report viewer bean's properties and its saved form. */
class ReportViewerBeanTest {

    private static final String SALES = "samples/reports/sales.rpt";   // the local page files

    @Test
    void savesAfterSelectionFormulaIsCleared() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the bean is an applet
        ReportViewerBean bean = new ReportViewerBean();
        URL here = new File(".").toURI().toURL();
        bean.init(new String[] {"ReportName=" + SALES}, here, here, null);
        bean.setSelectionFormula("{Region} = 'West'");
        bean.setSelectionFormula(null);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            bean.writeExternal(out);
        }
        ReportViewerBean read = new ReportViewerBean();
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read.readExternal(in);
        }
        assertEquals(SALES, read.getReportName());
        assertEquals("", read.getSelectionFormula());
    }

    @Test
    void setsReportParameterWithTwoReports() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ReportViewerBean bean = new ReportViewerBean();
        bean.setReportNames(new String[] {SALES, SALES});
        List<Object> changes = new ArrayList<>();
        bean.addPropertyChangeListener(e -> changes.add(e.getNewValue()));

        bean.setReportParameter("region=West");

        assertEquals("region=West", bean.getReportParameter());
        assertEquals(List.of("region=West"), changes);
    }

    @Test
    void exportDialogShownTwiceHoldsOnePanel() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Frame frame = new Frame();
        ExportFormatDialog dlg = new ExportFormatDialog(frame, () -> {});
        for (int i = 0; i < 2; i++) {
            Thread shown = new Thread(dlg::display);   // modal: display returns once hidden
            shown.start();
            while (!dlg.isShowing()) Thread.sleep(20);
            assertEquals(1, dlg.getComponentCount());
            EventQueue.invokeAndWait(() -> dlg.setVisible(false));
            shown.join();
        }
        frame.dispose();
    }
}
