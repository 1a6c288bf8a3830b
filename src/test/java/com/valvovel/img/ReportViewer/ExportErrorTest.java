package com.valvovel.img.ReportViewer;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.ReportViewer.http.HTTPReportChannel;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.time.Duration;
import org.junit.jupiter.api.Test;
import reportserver.ReportServer;

/** An export the server answers with an error ends with that error instead of waiting for ever. */
class ExportErrorTest {

    @Test
    void exportOfAReportTheServerLacksEnds() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the viewer is an applet (.ci/run starts a display)
        ReportServer server = ReportServer.start(0);
        try {
            ReportViewer viewer = new ReportViewer();
            HTTPReportChannel channel = new HTTPReportChannel(viewer,
                "http://127.0.0.1:" + server.getPort() + "/nope.rpt", "Nope", null, null, null, false);
            UniDocument document = new UniDocument(viewer, new JobObserver() {
                public void addJob(Stoppable job) { }
                public void removeJob(Stoppable job) { }
            }, channel, 0, true);
            File file = File.createTempFile("export", ".txt");
            file.deleteOnExit();
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> document.exportToFile(0, 0, file));
        } finally {
            server.stop();
        }
    }
}
