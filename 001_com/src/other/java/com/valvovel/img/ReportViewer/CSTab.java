/*
 * Panel that frames a CardLayout panel, main_, with a 3D border and places a CSTabBar in the inset
 * space above or below it, according to the bar's tabPlacement. The insets include the tab height
 * on the tab side. relayout, triggered by reshape and resize, sizes main_ from the insets and
 * positions the bar. Clicks reach mouseUp directly on AWT 1.0 or through a listener otherwise, and
 * go to tabBar_.clicked. When the current tab changes, the registered observers are notified. Tab
 * add, remove and show operations delegate to the bar, which was given main_ at init.
 */
package com.valvovel.img.ReportViewer;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

public class CSTab extends Panel {

	class RegisterCSTListeners {

		public RegisterCSTListeners() {
			// Registers on the enclosing panel and forwards each release to mouseUp with a null
			// event.
			addMouseListener(new MouseAdapter() {

				public void mouseReleased(MouseEvent mouseevent) {
					mouseUp(null, mouseevent.getX(), mouseevent.getY());
				}

			});
		}
	}

	protected Panel main_;
	protected Insets insets_;
	protected int tabHeight_;
	protected CSTabBar tabBar_;
	protected int tabPlacement_;
	/**
	 * Set when the placement is none of the six constants; paint then draws nothing.
	 */
	protected boolean initFailure_ = false;

	protected Dimension mainSize_;
	protected Dimension totalSize_;

	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	public static final int RECT_TOP = 2;
	public static final int RECT_BOTTOM = 3;
	public static final int ROUNDED_TOP = 4;
	public static final int ROUNDED_BOTTOM = 5;

	protected static final int DefaultTabHeight = 15;
	protected static final int DefaultInset = 10;

	public CSTab(CSTabBar ts) {
		init(ts);
	}

	protected void init(CSTabBar ts) {
		tabBar_ = ts;
		tabHeight_ = DefaultTabHeight;
		tabPlacement_ = tabBar_.tabPlacement();
		// Must run after tabHeight_ and tabPlacement_ are set, because both shape the insets.
		resetInsets(DefaultInset, DefaultInset, DefaultInset, DefaultInset);
		setLayout(null);
		main_ = new Panel();
		main_.setLayout(new CardLayout());
		add(main_);
		main_.move(insets_.left + 2, insets_.top + 2);
		mainSize_ = new Dimension(0, 0);
		totalSize_ = new Dimension(0, 0);
		tabBar_.setTabbedPanel(main_);
		if (!Environment.isAWT10x())
			new RegisterCSTListeners();
	}

	public CSTabBar getTabBar() {
		return tabBar_;
	}

	public void reshape(int x_pos, int y_pos, int width, int height) {
		super.reshape(x_pos, y_pos, width, height);
		relayout(width, height);
	}

	public void resize(Dimension d) {
		super.resize(d);
		relayout(d.width, d.height);
	}

	public void resize(int width, int height) {
		super.resize(width, height);
		relayout(width, height);
	}

	public void relayout(int width, int height) {
		if (width != totalSize_.width || height != totalSize_.height) {
			totalSize_.width = width;
			totalSize_.height = height;
		}

		// Width 300 with left and right insets of 10 gives 300 - 10 - 2 - 10 - 1 = 277.
		mainSize_.width = width - insets_.left - 2 - insets_.right - 1;
		mainSize_.height = height - insets_.top - 2 - insets_.bottom - 1;

		main_.reshape(insets_.left + 2, insets_.top + 2, mainSize_.width,
				mainSize_.height);
		main_.getLayout().layoutContainer(main_);

		int tb_y_pos = 0;
		switch (tabPlacement_) {
		case TOP:
		case RECT_TOP:
		case ROUNDED_TOP:
			// With a top inset of 25 (10 plus tab height 15), the bar gets y 9; a top bar such as
			// CSRectTopTabBar then stores its base as 9 + 15 = 24, where the border starts.
			tb_y_pos = insets_.top - tabHeight_ - 1;
			break;
		case BOTTOM:
		case RECT_BOTTOM:
		case ROUNDED_BOTTOM:
			tb_y_pos = insets_.top + mainSize_.height + 6;
			break;
		default:
			initFailure_ = true;
		}
		tabBar_.reshape(insets_.left - 1, tb_y_pos, mainSize_.width + 5,
				tabHeight_);
		validate();
	}

	public void paint(Graphics g) {
		if (initFailure_) {
			System.err.println("Tab.paint: initialization failed, "
					+ "can't paint.");
			return;
		}

		g.setColor(Color.lightGray);
		g.draw3DRect(insets_.left - 1, insets_.top - 1, mainSize_.width + 5,
				mainSize_.height + 5, true);

		g.setColor(Color.black);
		g.drawLine(insets_.left, insets_.top + 2 + mainSize_.height + 3,
				insets_.left + 2 + mainSize_.width + 3, insets_.top + 2
						+ mainSize_.height + 3);
		g.drawLine(insets_.left + 2 + mainSize_.width + 3, insets_.top,
				insets_.left + 2 + mainSize_.width + 3, insets_.top + 2
						+ mainSize_.height + 3);

		tabBar_.paint(g);
	}

	public Dimension minimumSize() {
		Dimension dimension = main_.minimumSize();
		int k = insets_.left + dimension.width + insets_.right;
		int l = insets_.top + dimension.height + insets_.bottom;
		return new Dimension(k, l);
	}

	public Dimension preferredSize() {
		Dimension dimension = main_.preferredSize();
		int k = insets_.left + dimension.width + insets_.right;
		int l = insets_.top + dimension.height + insets_.bottom;
		return new Dimension(k, l);
	}

	public boolean mouseUp(Event e, int x, int y) {
		// Remembered so observers are told only when the click actually changes the tab.
		int tab = getCurrentTabN();
		if (tabBar_.clicked(x, y)) {
			repaint();
			int nextTab = getCurrentTabN();
			if (nextTab != tab)
				tabSelected(nextTab);
			return true;
		}
		if (Environment.isAWT10x()) {
			if (super.mouseUp(e, x, y))
				return true;
		}
		return false;
	}

	protected void reconstruct() {
		resize(size());
	}

	public void setTabHeight(int th) {
		if (th <= 0) {
			System.err.println("Tab.setTabHeight: tab height must "
					+ "be greater than 0.");
			return;
		}
		int oldTh = tabHeight_;
		tabHeight_ = th;
		// The old height is removed from the tab-side inset, and resetInsets adds the new one: a
		// top of 25 with old height 15 and new height 20 becomes 10 + 20 = 30.
		boolean onTop = tabPlacement_ == TOP || tabPlacement_ == RECT_TOP
				|| tabPlacement_ == ROUNDED_TOP;
		resetInsets(onTop ? insets_.top - oldTh : insets_.top, insets_.left,
				onTop ? insets_.bottom : insets_.bottom - oldTh, insets_.right);
		// Reapplies the current size so relayout uses the new insets and tab height.
		reconstruct();
	}

	public int tabHeight() {
		return tabHeight_;
	}

	protected void resetInsets(int top, int left, int bottom, int right) {
		switch (tabPlacement_) {
		case TOP:
		case RECT_TOP:
		case ROUNDED_TOP:
			insets_ = new Insets(top + tabHeight_, left, bottom, right);
			break;
		case BOTTOM:
		case RECT_BOTTOM:
		case ROUNDED_BOTTOM:
			insets_ = new Insets(top, left, bottom + tabHeight_, right);
			break;
		default:
			System.err.println("Tab.init: bad value for tabPlacement.");
			initFailure_ = true;
		}
	}

	public void setInsets(int top, int left, int bottom, int right) {
		resetInsets(top, left, bottom, right);
		reconstruct();
	}

	public Insets insets() {
		return insets_;
	}

	public int addTab(String name, String toolTip, Component comp) {
		return tabBar_.addTab(name, toolTip, comp);
	}

	public boolean removeTab(String name) {
		return removeTab(tabBar_.getTabN(name));
	}

	public boolean removeTab(Component comp) {
		return removeTab(tabBar_.getTabN(comp));
	}

	public boolean removeTab(int n) {
		if (n < 0 || n >= tabBar_.getTabCount())
			return false;
		tabBar_.removeTab(n);
		layout();
		// Re-showing the current tab repaints and notifies observers after the removal.
		showTab(getCurrentTabN());
		return true;
	}

	protected String getTabName(int n) {
		return tabBar_.getTabName(n);
	}

	protected void setTabName(int n, String newName) {
		tabBar_.setTabName(n, newName);
		repaint();
	}

	public boolean showTab(String name) {
		return showTab(tabBar_.getTabN(name));
	}

	public boolean showTab(Component comp) {
		return showTab(tabBar_.getTabN(comp));
	}

	public boolean showTab(int n) {
		if (n < 0 || n >= tabBar_.getTabCount())
			return false;
		tabBar_.showTab(n);
		repaint();
		tabSelected(n);
		return true;
	}

	public int getCurrentTabN() {
		return tabBar_.getCurrentTabN();
	}

	protected Vector observers = new Vector();

	public synchronized void addObserver(TabObserver pto) {
		observers.addElement(pto);
	}

	public synchronized void removeObserver(TabObserver pto) {
		observers.removeElement(pto);
	}

	protected void tabSelected(int n) {
		Vector vTemp;
		synchronized (this) {
			// Observers are copied under the lock so they can add or remove themselves during
			// notification; calls run outside the lock.
			vTemp = (Vector) observers.clone();
		}
		for (Enumeration e = vTemp.elements(); e.hasMoreElements();) {
			TabObserver pto = (TabObserver) e.nextElement();
			try {
				pto.tabSelected(n);
			} catch (ThreadDeath td) {
				// ThreadDeath is rethrown, while other exceptions and errors from one observer are
				// dropped so the rest are still notified.
				throw td;
			} catch (Exception _ex) {
			} catch (Error _er) {
			}
		}
	}
}
