package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.ReportViewer.http.HTTPReportChannel;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.time.Duration;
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
        } finally {
            server.stop();
        }
    }

    /** Polls for the document of the viewer's current tab, other than the given one. */
    private static ReportDocument document(ReportViewer viewer, ReportDocument other) throws InterruptedException {
        for (int i = 0; i < 200 && (viewer.album.curViewHolder.getDocument() == null
                                    || viewer.album.curViewHolder.getDocument() == other); i++)
            Thread.sleep(50);
        return viewer.album.curViewHolder.getDocument();
    }

    /** Polls for a group of the document's tree (null after 10 s). */
    private static ReportGroup group(ReportDocument document, int[] path) throws InterruptedException {
        for (int i = 0; i < 200 && document.getGroup(path) == null; i++)
            Thread.sleep(50);
        return document.getGroup(path);
    }

    @Test
    void aTitleEndingInTheEscapeCharacterIsKept() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ReportServer server = ReportServer.start(0);
        ReportViewerFrame frame = new ReportViewerFrame("title");
        ReportViewer viewer = new ReportViewer();
        try {
            // the parameter lists split on ';' with '\\' escaping the next character
            frame.run(viewer, new String[] {"ReportName=http://127.0.0.1:" + server.getPort() + "/sales.rpt",
                                            "ReportTitles=Sales\\"}, null, null, null);
            assertEquals("Sales\\", document(viewer, null).getReportTitle());
        } finally {
            frame.dispose();
            server.stop();
        }
    }

    @Test
    void nextLevelNodeDrillsDownByANewQuery() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ReportServer server = ReportServer.start(0);
        ReportViewerFrame frame = new ReportViewerFrame("next level");
        ReportViewer viewer = new ReportViewer();
        try {
            frame.run(viewer, new String[] {"ReportName=http://127.0.0.1:" + server.getPort() + "/sales.rpt"},
                      null, null, null);
            ReportDocument main = document(viewer, null);
            ReportGroup asia = group(main, new int[] {1});
            // the group tree panel gives a region its "next level" node: its level is the last loaded and
            // marked as read by a new query, and the region comes without its countries
            TotallerTree tree = main.getTotallers(null)[0];
            assertEquals(1, tree.getNLoadedLevelsOfGrouping());
            assertEquals(2, tree.getNLevelsOfGrouping());
            assertTrue(tree.isNewQueryNeededForChildren(1));
            assertEquals(0, asia.getNSubgroups());

            viewer.album.drillDown(asia);   // the node's click
            ReportDocument drillDown = document(viewer, main);
            assertEquals("Japan", group(drillDown, new int[] {1, 1}).getGroupName());
            // the tree is read record by record on its own thread: the region's last country too
            for (int i = 0; i < 200 && drillDown.getGroup(new int[] {1}).getNSubgroups() < 3; i++)
                Thread.sleep(50);
            assertEquals(3, drillDown.getGroup(new int[] {1}).getNSubgroups());
        } finally {
            frame.dispose();
            server.stop();
        }
    }

    /** An export the server answers with an error ends with that error instead of waiting for ever. */
    @Test
    void exportOfAReportTheServerLacksEnds() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ReportServer server = ReportServer.start(0);
        try {
            ReportViewer viewer = new ReportViewer();
            HTTPReportChannel channel = new HTTPReportChannel(viewer,
                "http://127.0.0.1:" + server.getPort() + "/nope.rpt", "Nope", null, null, null, false);
            UniDocument document = new UniDocument(viewer, jobs, channel, 0, true);
            File file = File.createTempFile("export", ".txt");
            file.deleteOnExit();
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> document.exportToFile(0, 0, file));
        } finally {
            server.stop();
        }
    }
}
