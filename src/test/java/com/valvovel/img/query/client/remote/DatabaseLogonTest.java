package com.valvovel.img.query.client.remote;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.valvovel.img.query.client.ui.DirectoryItemNode;
import com.valvovel.img.query.client.ui.LogonDialog;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.datadefinition.IConnection;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The query explorer's connection whose database asks for its own log-on. */
class DatabaseLogonTest {

    /** A missed answer leaves the test waiting in a modal dialog: it fails after the timeout instead. */
    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void cancelWaitsForTheNextExpandWhereAWrongPasswordIsReportedAndTheRightOneGivesTheTables() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());   // the log-on is a dialog (.ci/run starts a display)
        StandInClient server = new StandInClient("dblogontest",
            "queryserver.connection.user", "dbuser", "queryserver.connection.password", "secret");
        List<String> seen = new ArrayList<>();
        // the first log-on dialog is cancelled, the second gets a wrong password, the error its OK, the next
        // dialog the right password
        List<Window> answered = new ArrayList<>();
        Thread answer = StandInClient.answering(Thread.currentThread(), w -> {
            if (w.isShowing() && !answered.contains(w)) {
                answered.add(w);
                if (w instanceof LogonDialog) {
                    seen.add(((LogonDialog) w).getTitle());
                    fill((LogonDialog) w, seen.size() == 1 ? null : seen.size() == 2 ? "wrong" : "secret");
                } else if (w instanceof MessageBox) {
                    seen.add(texts(w));
                    ((MessageBox) w).actionPerformed(new ActionEvent(w, 0, String.valueOf(MessageBox.IDOK)));
                }
            }
        });
        try {
            RemoteQueryApplication app = server.loggedOn();
            server.frame.setVisible(true);   // the dialogs centre on the shown main frame
            RemoteConnectionDirectoryTreeModel model = (RemoteConnectionDirectoryTreeModel) app.createConnectionDirectoryTreeModel(4);
            DirectoryItemNode sales = (DirectoryItemNode) model.getChild(model.getRoot(), 0);
            model.getChildCount(sales);   // the tree opening the node fetches its tables: asked, cancelled
            model.getChildCount(sales);   // counted again as the tree paints: not asked again
            assertEquals(List.of("Database Log On"), seen);
            TreeExpansionEvent closedAndOpened = new TreeExpansionEvent(this, new TreePath(new Object[] {model.getRoot(), sales}));
            model.treeCollapsed(closedAndOpened);
            model.treeExpanded(closedAndOpened);
            int children = model.getChildCount(sales);
            IConnection connection = (IConnection) sales.getDirectoryItem();
            assertEquals(4, seen.size(), seen.toString());
            assertEquals("Database Log On", seen.get(1));
            assertTrue(seen.get(2).contains("Database logon failed for user dbuser"), seen.get(2));
            assertEquals("Database Log On", seen.get(3));
            assertTrue(children > 0 && children == connection.getTableCount());
            assertEquals("secret", connection.getTables(0).getConnectionInfo().getPassword());
        } finally {
            answer.interrupt();
            server.close();
        }
    }

    /** Enters dbuser and the password and presses OK; no password presses Cancel. */
    private static void fill(LogonDialog dialog, String password) {
        for (Component c : all(dialog))
            if (c instanceof JPasswordField)
                ((JTextField) c).setText(password);
            else if (c instanceof JTextField && c.isShowing())
                ((JTextField) c).setText("dbuser");
        for (Component c : all(dialog))
            if (c instanceof JButton && (password == null ? "LogonDialog.Cancel" : "LogonDialog.OK").equals(((JButton) c).getActionCommand()))
                ((JButton) c).doClick();
    }

    private static String texts(Container c) {
        StringBuilder out = new StringBuilder();
        for (Component child : all(c))
            if (child instanceof JLabel && ((JLabel) child).getText() != null)
                out.append(((JLabel) child).getText()).append('\n');
        return out.toString();
    }

    private static List<Component> all(Container c) {
        List<Component> out = new ArrayList<>();
        for (Component child : c.getComponents()) {
            out.add(child);
            if (child instanceof Container)
                out.addAll(all((Container) child));
        }
        return out;
    }
}
