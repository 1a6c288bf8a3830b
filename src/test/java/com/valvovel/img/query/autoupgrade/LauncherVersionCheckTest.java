package com.valvovel.img.query.autoupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.query.client.QueryClientVersion;
import com.valvovel.img.query.client.remote.StandInClient;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The launcher asks whether to upgrade when the query server offers a newer client. */
class LauncherVersionCheckTest {

    /** A missed answer leaves the test waiting in the modal dialog: it fails after the timeout instead (a thread of its own, which an interrupt need not end). */
    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void newerClientOnTheServerIsOffered() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the question is a dialog (.ci/run starts a display)
        StandInClient server = new StandInClient("versiontest",
            "queryserver.client.version", String.valueOf(QueryClientVersion.VERSION + 1));
        QueryClient launcher = new QueryClient();
        launcher.setInBrowser(false);
        launcher.m_sQueryServer = server.address;
        StringBuilder asked = new StringBuilder();
        // answers the question No once it shows and waits for the answer, and again while the asker still
        // waits: an answer that comes before the modal dialog enters its event loop does not end that loop
        Thread answer = StandInClient.answering(Thread.currentThread(), w -> {
            if (w instanceof MessageBox && (w.isShowing() || asked.length() > 0)) {
                if (asked.length() == 0)
                    texts(w, asked);
                ((MessageBox) w).actionPerformed(new ActionEvent(w, 0, "No"));
            }
        });
        try {
            launcher.verifyClientVersion(QueryClientVersion.VERSION);
            assertEquals(launcher.getResourceBundle().getString("ResultCode.Msg.olderVersion"), asked.toString());
        } finally {
            answer.interrupt();
            launcher.getFrame().dispose();
            server.close();
        }
    }

    /** Upgrade info without the client-and-swing entries: the upgrade (answered Yes) says the server names no page. */
    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void upgradeInfoWithoutAnEntryIsReported() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        StandInClient server = new StandInClient("upgradetest",
            "queryserver.client.version", String.valueOf(QueryClientVersion.VERSION + 1),
            "queryserver.client.upgradeInfo", "UPGRADE_EXE:[setup.exe]UPGRADE_URL:[setup.html]");
        QueryClient launcher = new QueryClient();
        launcher.setInBrowser(false);
        launcher.m_sQueryServer = server.address;
        String question = launcher.getResourceBundle().getString("ResultCode.Msg.olderVersion");
        Map<Window, String> asked = Collections.synchronizedMap(new LinkedHashMap<>());
        // answers Yes to the question and OK to any other message, again while the asker still waits
        Thread answer = StandInClient.answering(Thread.currentThread(), w -> {
            if (w instanceof MessageBox && (w.isShowing() || asked.containsKey(w))) {
                if (!asked.containsKey(w)) {
                    StringBuilder text = new StringBuilder();
                    texts(w, text);
                    asked.put(w, text.toString());
                }
                ((MessageBox) w).actionPerformed(new ActionEvent(w, 0, asked.get(w).equals(question) ? "Yes" : "OK"));
            }
        });
        try {
            assertThrows(CancelExecutionException.class, () -> launcher.launchAppl(null));
            assertEquals(List.of(question, launcher.getResourceBundle().getString("InstallQueryClient.Msg.InvalidUpgradeURLPage")),
                new ArrayList<>(asked.values()));
        } finally {
            answer.interrupt();
            launcher.getFrame().dispose();
            server.close();
        }
    }

    private static void texts(Container c, StringBuilder out) {
        for (Component child : c.getComponents()) {
            if (child instanceof Label)
                out.append(out.length() > 0 ? "\n" : "").append(((Label) child).getText());
            else if (child instanceof Container)
                texts((Container) child, out);
        }
    }
}
