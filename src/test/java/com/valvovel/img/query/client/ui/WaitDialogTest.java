package com.valvovel.img.query.client.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvovel.img.query.client.remote.RemoteQueryApplication;
import com.valvovel.img.query.client.remote.StandInClient;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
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

    /**
     * A worker thread ends the wait (as the clipboard copy's does) and no other event comes (the frame shown
     * and settled; the tool bar's update thread, whose tick would wake the wait each second, stopped): the
     * wait returns.
     */
    @Test
    void aWorkerThreadsNotifyEndsTheWait() throws Exception {
        try (StandInClient server = new StandInClient("waitdialogworkertest")) {
            RemoteQueryApplication app = server.application();
            MainFramePanel main = (MainFramePanel) app.getMainFramePanel();
            SwingUtilities.invokeAndWait(() -> {
                main.init();
                server.frame.setSize(400, 300);
                server.frame.setVisible(true);
            });
            main.m_toolBarArea.free();
            main.m_toolBarArea.m_updateThread.join();
            Thread.sleep(1000);
            CountDownLatch returned = new CountDownLatch(1);
            SwingUtilities.invokeAndWait(() -> {
                WaitDialog dialog = new WaitDialog(server.frame, app.getQueryResource(), null, "copy", null, false);
                SwingUtilities.invokeLater(() -> {
                    new Thread(() -> {
                        try {
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                        }
                        dialog.notifyWait();
                    }).start();
                    dialog.waitUntilNotified();
                    returned.countDown();
                });
            });
            boolean ended = returned.await(5, TimeUnit.SECONDS);
            SwingUtilities.invokeLater(() -> { }); // lets a wait left blocked end
            assertTrue(ended);
        }
    }
}
