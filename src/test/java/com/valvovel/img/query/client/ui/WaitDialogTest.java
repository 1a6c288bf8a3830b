package com.valvovel.img.query.client.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.remote.StandInClient;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** The wait dialog's own event loop on the event thread. */
class WaitDialogTest {

    /** A wait nested in another (an event of the outer wait starts and ends its own): the outer one waits on. */
    @Test
    void aNestedWaitEndingLeavesTheOuterWaitRunning() throws Exception {
        try (StandInClient server = new StandInClient("waitdialogtest")) {
            RemoteQueryApplication app = server.application();
            boolean[] outerReturned = new boolean[1];
            boolean[] outerStillWaiting = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                ((MainFramePanel) app.getMainFramePanel()).init();
                WaitDialog outer = new WaitDialog(server.frame, app.getQueryResource(), null, "outer", null, false);
                SwingUtilities.invokeLater(() -> {
                    WaitDialog inner = new WaitDialog(server.frame, app.getQueryResource(), null, "inner", null, false);
                    SwingUtilities.invokeLater(inner::notifyWait);
                    inner.waitUntilNotified();
                    SwingUtilities.invokeLater(() -> {
                        outerStillWaiting[0] = !outerReturned[0];
                        outer.notifyWait();
                    });
                });
                outer.waitUntilNotified();
                outerReturned[0] = true;
            });
            assertTrue(outerStillWaiting[0]);
        }
    }
}
