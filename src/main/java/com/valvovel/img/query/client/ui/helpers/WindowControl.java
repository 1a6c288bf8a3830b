/*
 * A row or column of maximize, minimize, restore and close buttons that drives a SizableWindow and
 * rebuilds itself whenever that window reports a change. The constructor registers for the
 * window's change events and builds all four buttons. Each button sends its action command to
 * actionPerformed, which maps it to one window call. onViewChanged, run at the end of construction
 * and on every stateChanged, decides which buttons are shown from the window's can-be queries and
 * lays them out in an order that depends on orientation.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsCoolButton;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WindowControl extends JPanel implements ActionListener, ChangeListener {
    public static final String MAXIMIZE = "MAXIMIZE";
    public static final String MINIMIZE = "MINIMIZE";
    public static final String RESTORE  = "RESTORE";
    public static final String CLOSE    = "CLOSE";

    /**
     * Pixel spacing between grid cells: horizontal spacing in row mode, vertical spacing in column
     * mode.
     */
    static final int GAP = 2;

    /**
     * These are resource keys looked up through resource.getString, not the tooltip text itself.
     */
    static final String MAX_TOOLTIP = "WindowControl.Maximize";
    static final String MIN_TOOLTIP = "WindowControl.Minimize";
    static final String RESTORE_TOOLTIP = "WindowControl.Restore";
    static final String CLOSE_TOOLTIP   = "WindowControl.Close";

    protected JButton m_jbuttonClose;
    protected JButton m_jbuttonMax;
    protected JButton m_jbuttonMin;
    protected JButton m_jbuttonRestore;

    protected boolean m_bHorizontal = true;
    protected SizableWindow m_sizableWindow;

    public WindowControl(SizableWindow a_sizableWindow, QueryResource resource, boolean a_bHorizontal) {
        m_bHorizontal = a_bHorizontal;
        m_sizableWindow = a_sizableWindow;
        // Every change event from the window reaches stateChanged, which re-runs onViewChanged, so
        // the shown buttons follow the window's state.
        m_sizableWindow.addChangeListener(this);

        m_jbuttonMax = new WindowsCoolButton();
        m_jbuttonMax.setIcon(resource.getIcon("Maximize"));
        m_jbuttonMax.setToolTipText(resource.getString(MAX_TOOLTIP));
        m_jbuttonMax.setAlignmentY(0.0f);
        // Turned off so that clicking a button does not pull keyboard focus away from the window's
        // content.
        m_jbuttonMax.setRequestFocusEnabled(false);
        // All four buttons share this listener, so the action command is the only thing
        // actionPerformed uses to tell them apart.
        m_jbuttonMax.setActionCommand(MAXIMIZE);
        m_jbuttonMax.addActionListener(this);

        m_jbuttonMin = new WindowsCoolButton();
        m_jbuttonMin.setIcon(resource.getIcon("Minimize"));
        m_jbuttonMin.setToolTipText(resource.getString(MIN_TOOLTIP));
        m_jbuttonMin.setAlignmentY(0.0f);
        m_jbuttonMin.setRequestFocusEnabled(false);
        m_jbuttonMin.setActionCommand(MINIMIZE);
        m_jbuttonMin.addActionListener(this);

        m_jbuttonRestore = new WindowsCoolButton();
        m_jbuttonRestore.setIcon(resource.getIcon("Restore"));
        m_jbuttonRestore.setToolTipText(resource.getString(RESTORE_TOOLTIP));
        m_jbuttonRestore.setAlignmentY(0.0f);
        m_jbuttonRestore.setRequestFocusEnabled(false);
        m_jbuttonRestore.setActionCommand(RESTORE);
        m_jbuttonRestore.addActionListener(this);

        m_jbuttonClose = new WindowsCoolButton();
        m_jbuttonClose.setIcon(resource.getIcon("Close"));
        m_jbuttonClose.setToolTipText(resource.getString(CLOSE_TOOLTIP));
        m_jbuttonClose.setAlignmentY(0.0f);
        m_jbuttonClose.setRequestFocusEnabled(false);
        m_jbuttonClose.setActionCommand(CLOSE);
        m_jbuttonClose.addActionListener(this);

        if (m_bHorizontal) {
            // Zero columns lets GridLayout add a column per button, so the row grows or shrinks
            // with the number of buttons onViewChanged adds; every cell gets the same size.
            setLayout(new GridLayout(1, 0, GAP, 0));
            setAlignmentY(0.0f);
        }
        else {
            setLayout(new GridLayout(0, 1, 0, GAP));
            setAlignmentX(0.0f);
        }

        // Runs last because it reads all four buttons, which must already exist.
        onViewChanged();
    }

    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        // Commands that match none of the four constants are ignored.
        if (command.equals(MAXIMIZE)) {
            m_sizableWindow.maximize();
        }
        else if (command.equals(MINIMIZE)) {
            m_sizableWindow.minimize();
        }
        else if (command.equals(RESTORE)) {
            m_sizableWindow.restore();
        }
        else if (command.equals(CLOSE)) {
            m_sizableWindow.close();
        }
    }

    public void onViewChanged() {
        // GridLayout reserves a cell for every child, including invisible ones, so hidden buttons
        // are removed rather than only hidden, or they would leave gaps.
        removeAll();

        // A button can vanish while under the pointer, for example maximize once it is clicked.
        // Clearing rollover stops it from coming back still highlighted.
        m_jbuttonMax.getModel().setRollover(false);
        m_jbuttonMin.getModel().setRollover(false);
        m_jbuttonRestore.getModel().setRollover(false);
        m_jbuttonClose.getModel().setRollover(false);

        m_jbuttonMax.setVisible(m_sizableWindow.canBeMaximized());
        m_jbuttonMin.setVisible(m_sizableWindow.canBeMinimized());
        m_jbuttonRestore.setVisible(m_sizableWindow.canBeRestored());
        m_jbuttonClose.setVisible(m_sizableWindow.canBeClosed());

        // The order differs by orientation. If only restore and close are allowed, a row shows
        // Restore then Close, and a column puts Close above Restore.
        if (m_bHorizontal) {
            if (m_jbuttonMax.isVisible()) {
                add(m_jbuttonMax);
            }
            if (m_jbuttonMin.isVisible()) {
                add(m_jbuttonMin);
            }
            if (m_jbuttonRestore.isVisible()) {
                add(m_jbuttonRestore);
            }
            if (m_jbuttonClose.isVisible()) {
                add(m_jbuttonClose);
            }
        }
        else {
            if (m_jbuttonClose.isVisible()) {
                add(m_jbuttonClose);
            }
            if (m_jbuttonRestore.isVisible()) {
                add(m_jbuttonRestore);
            }
            if (m_jbuttonMax.isVisible()) {
                add(m_jbuttonMax);
            }
            if (m_jbuttonMin.isVisible()) {
                add(m_jbuttonMin);
            }
        }
        // The parent is laid out again so that it picks up the new button count. This is skipped
        // during construction, when the panel has no parent yet.
        if (getParent() != null) {
            getParent().invalidate();
            getParent().validate();
        }
    }

    public void stateChanged(ChangeEvent e) {
        onViewChanged();
    }
}
