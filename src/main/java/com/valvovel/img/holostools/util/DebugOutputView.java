package com.valvovel.img.holostools.util;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;

/**
 * Custom debug output view which shows one tab with a JTextArea for
 * each output category.
 *
 * @see DebugUtils
 * @see DebugUtils.OutputView
 */
public class DebugOutputView
  extends JComponent
  implements DebugUtils.OutputView {

    /**
     * One tab's content: a text area in a scroll pane, with a toolbar holding a Clear button below
     * it.
     */
    static class CategoryPane
      extends JPanel {

	private DebugOutputView view;

	static class ClearAction
	  extends AbstractAction {

	    private CategoryPane pane;

	    ClearAction(CategoryPane pane) {
		super("Clear");
		this.pane = pane;
	    }

	    public void actionPerformed(ActionEvent e) {
		pane.clear();
	    }
	}

	CategoryPane(DebugOutputView view) {
	    this.view = view;	    
	    setLayout(new BorderLayout());
	    setBorder(new EmptyBorder(3, 3, 3, 3));
	    scroller = new JScrollPane();
	    add("Center", scroller);
	    text = new JTextArea();
	    scroller.setViewportView(text);

	    JToolBar toolbar = new JToolBar();
	    toolbar.setFloatable(false);
	    toolbar.setBorderPainted(false);
	    toolbar.add(new ClearAction(this));
	    add("South", toolbar);
	}

	/**
	 * Updates are queued on the Swing event thread, so this may be called from any thread. Appends
	 * run in the order they were queued.
	 */
	void append(final String output) {
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    text.append(output);
		}
	    });
	}

	/**
	 * Queued like append, so a clear runs after any append queued before it.
	 */
	void clear() {
	    SwingUtilities.invokeLater(new Runnable() {
		public void run() {
		    text.setText("");
		}
	    });
	}

	private JScrollPane scroller;
	private JTextArea text;
    }

    /**
     * Create a DebugOutputView displaying debug output in an internal
     * frame inside the parent of the given Component. Must be called
     * on the Swing Event Thread.
     */
    public static DebugOutputView showInternalDebugOutputView(Component c) {
	// The frame is added to the parent of c, not to c itself, so c must already have a parent.
	Container parent = c.getParent();
	DebugOutputView view = new DebugOutputView();
	JInternalFrame f = new JInternalFrame("Debug Info", true, true);
	f.getContentPane().add("Center", view);
	// The frame is shown before it is sized; its bounds are set after it has been added to the
	// parent.
	f.show();
	parent.add(f);
	Dimension fp = f.getPreferredSize();
	Dimension cs = parent.getSize();
	// Centers the frame in the parent. Example: a 800x600 parent and a 500x400 frame give an
	// origin of (150, 100). A parent smaller than the frame gives a negative origin.
	f.setBounds((cs.width - fp.width) / 2, (cs.height - fp.height) / 2,
		    fp.width, fp.height);
	parent.validate();
	// Closing is swallowed here, so the user cannot dismiss the view once it is shown.
	f.addInternalFrameListener(new InternalFrameAdapter() {
	    public void internalFrameClosing(InternalFrameEvent e) {
                // Ignore this attempt to close this view
	    }
	});
	try {
	    f.setSelected(true);
	} catch (PropertyVetoException e) {
	    // Do nothing -- this is not fatal.
	}
	return view;
    }

    /**
     * Create a DebugOutputView displaying debug output in a new frame
     * centered over the given component. If the component is null,
     * centers over the screen. Must be called on the Swing Event
     * Thread.
     */
    public static DebugOutputView showDebugOutputView(Component c) {
	DebugOutputView view = new DebugOutputView();
	JFrame f = new JFrame("Debug Info");
	f.getContentPane().add("Center", view);
	f.show();
	// Centering uses the view's fixed 500x400 preferred size whenever the frame reports that size.
	Dimension fp = f.getPreferredSize();
	Dimension cs = ((c == null) ? Toolkit.getDefaultToolkit().getScreenSize()
			: c.getSize());
	// Converting (0, 0) gives the component's screen origin, so the frame is centered over c
	// rather than over the screen corner.
	Point p = new Point(0, 0);
	if (c != null) {
	    SwingUtilities.convertPointToScreen(p, c);
	}
	f.setBounds((cs.width - fp.width) / 2 + p.x,
		    (cs.height - fp.height) / 2 + p.y,
		    fp.width, fp.height);
	// Close requests are ignored, so the frame stays open once shown.
	f.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
                // Ignore this attempt to close this view
	    }
	});
	return view;
    }

    /**
     * Creates a DebugOutputView. The view can be inserted into screen
     * hierarchy using Swing methods. Must be called on the Swing
     * Event Thread.
     */
    public DebugOutputView() {
	setLayout(new BorderLayout());
	tabs = new JTabbedPane();
	add("Center", tabs);
    }

    /**
     * Fixed size; the show methods use it to center the frame.
     */
    public Dimension getPreferredSize() {
	return new Dimension(500, 400);
    }

    /**
     * The tab is found or created on the event thread, so a new category gets its tab the first
     * time output reaches it.
     */
    public void append(final String category, final String output) {
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		findPane(category).append(output);
	    }
	});
    }

    /**
     * Clearing a category that has no tab yet creates an empty tab for it.
     */
    public void clear(final String category) {
	SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
		findPane(category).clear();
	    }
	});
    }

    /**
     * Must run on the event thread. It looks up a tab by exact title and makes a new tab when none
     * matches, so each category has exactly one tab. A null category throws NullPointerException.
     */
    private CategoryPane findPane(String category) {
	// Assumption: tab names are unique (can't have two tabs with the same name)
	for (int i = 0; i < tabs.getComponentCount(); i++) {
	    if (tabs.getTitleAt(i).equals(category)) {
		return (CategoryPane) tabs.getComponentAt(i);
	    }
	}
	CategoryPane pane = new CategoryPane(this);
	tabs.addTab(category, pane);
	return pane;
    }

    private JTabbedPane tabs;
}
