package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.ReportViewer.http.HTTPReportChannel;
import java.awt.GraphicsEnvironment;
import org.junit.jupiter.api.Test;
import reportserver.ReportServer;

/** The viewer's http channel, record reader and page/group-tree consumers on the report server stand-in. */
class ReportChannelTest {

    private final JobObserver jobs = new JobObserver() {
        public void addJob(Stoppable job) { }
        public void removeJob(Stoppable job) { }
    };

    @Test
    void httpChannelReadsPageAndGroupTreeFromReportServer() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the viewer is an applet (.ci/run starts a display)
        ReportServer server = ReportServer.start(0);
        try {
            ReportViewer viewer = new ReportViewer();
            HTTPReportChannel channel = new HTTPReportChannel(viewer,
                "http://127.0.0.1:" + server.getPort() + "/sales.rpt", "Sales", null, null, null, false);
            UniDocument document = new UniDocument(viewer, jobs, channel, 0, true);

            ReportPage page = document.findPage(null, 1, false, true, true, true);
            assertEquals(1, page.getPageN());
            assertEquals(3, page.getLastPageN());
            assertNotNull(page.findString("Alder Trading", 0));        // first row of sales.csv
            assertNull(page.findString("Thistle Woollens", 0));        // a row of the last page

            TotallerTree tree = document.getTotaller(null);
            document.waitForTotaller();
            assertEquals(3, tree.getRootGroup().getNSubgroups());
            assertEquals("Europe", tree.getGroup(new int[] {2}).getGroupName());
            assertEquals("Japan", tree.getGroup(new int[] {1, 1}).getGroupName());
        } finally {
            server.stop();
        }
    }
}
