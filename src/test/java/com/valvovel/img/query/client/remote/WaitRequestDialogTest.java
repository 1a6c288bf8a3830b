package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.valvovel.img.query.client.ui.MainFramePanel;
import com.valvovel.img.query.communication.CResultInfo;
import com.valvovel.img.query.communication.IResultInfo;
import com.valvovel.img.query.communication.ResultCode;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** A request waited for on the event thread in the wait dialog's loop. */
class WaitRequestDialogTest {

    /**
     * The request's callback comes on another thread (as a cancel from another thread gives it), and the
     * event thread runs an event while the callback reads the result: the request returns that result.
     */
    @Test
    void aResultDeliveredOnAnotherThreadIsReturned() throws Exception {
        try (StandInClient server = new StandInClient("waitrequesttest")) {
            RemoteQueryApplication app = server.application();
            SwingUtilities.invokeAndWait(() -> ((MainFramePanel) app.getMainFramePanel()).init());
            IResultInfo result = new CResultInfo(ResultCode.succeeded, null, Boolean.TRUE);
            CountDownLatch returned = new CountDownLatch(1);
            RemoteServerImpl remote = new RemoteServerImpl(app.getCommunicationAdapter()) {
                public void submitRequest(int requestType, int requestOption, Object requestDetail, String sDocId,
                        RemoteRequestListener listener, RemoteRequestStatusListener statusListener, int priority) {
                    new Thread(() -> {
                        listener.requestDone(new RemoteRequestEvent(this, result) {
                            public IResultInfo getResultInfo() {
                                SwingUtilities.invokeLater(() -> { });
                                try {
                                    returned.await(1, TimeUnit.SECONDS);
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();
                                }
                                return super.getResultInfo();
                            }
                        });
                        SwingUtilities.invokeLater(() -> { });
                    }).start();
                }
            };
            IResultInfo[] got = new IResultInfo[1];
            SwingUtilities.invokeAndWait(() -> {
                got[0] = new WaitRequestDialog(server.frame, server.frame, app.getQueryResource(), null, "", null, remote)
                    .request(5, 0, null, null, RequestPriority.NORM_PRIORITY, null);
                returned.countDown();
            });
            assertSame(result, got[0]);
        }
    }
}
