package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.PanelTitleBorder;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * Lightweight panel with java.awt.Window - alike behavior. It is placed
 * on the palette layer of the layered pane of its owner when available.
 */
public class JPopupPanel extends JPanel {

	/*
	 * Variables
	 */
	protected int desiredLocationX;
	protected int desiredLocationY;
	protected PanelTitleBorder m_titleBorder;

	/*
	 * Constructor
	 */

	public JPopupPanel(boolean isResizable) {
	    m_titleBorder = new PanelTitleBorder(null);
	
		setDoubleBuffered( true );
		setOpaque( true );
		Border border = WindowsBevelBorder.createRaisedBorder();
		border = BorderFactory.createCompoundBorder(border, m_titleBorder);
		setBorder(border);
	
		if (isResizable) {
			new ResizeController(this, new Dimension(100, 100), true) {
			};
		}
	}
	
	/**
	 * Get the label shown in the titled border.
	 * If this is not set, then no title will be painted onto the border.
	 */
	public String getTitle() {
		return m_titleBorder.getTitle();
	}
	
	/**
	 * Set the label to be shown in the titled border.
	 * If this is not set, then no title will be painted onto the border.
	 * @param title The title to shown in the border, possibly null
	 */
	public void setTitle(String title) {
		m_titleBorder.setTitle(title);
		repaint();
	}

	/*
	 * Public methods.
	 */
	public void showPopup( Component owner ) {
		Debug.ASSERT(owner != null);
	
		Container test;
		if (owner instanceof Container) {
			test = (Container) owner;
		} else {
			test = owner.getParent();
		}
		// Fall back to the owner's container if no better parent is found
		Container layeredPane = test;
		for(;
		    test != null;
		    test = test.getParent()) {
			if (test instanceof JLayeredPane) {
				layeredPane = test;
				break;
			} else if (test instanceof JRootPane) {
				layeredPane = ((JRootPane) test).getLayeredPane();
				break;
			} else if (test instanceof Window) {
				layeredPane = test;
				break;
			}
	
		}
	
			// The desired screen position, held since setLocationOnScreen was called while
			// detached, is turned into coordinates of the chosen host.
			Point render = convertScreenLocationToParent(layeredPane, desiredLocationX, desiredLocationY);
			Dimension popSize = getSize();
			Rectangle paneRect = layeredPane.getBounds();
			int adjustedX = render.x;
			// The popup is pulled left so its right edge stays inside the host, for example x 400
			// with a width of 150 in a 500-wide host becomes 350; if that goes below 0 the
			// original x is kept.
			if (adjustedX + popSize.width > paneRect.width) {
			    adjustedX = paneRect.width - popSize.width;
			}
			adjustedX = adjustedX < 0 ? render.x : adjustedX;
			setLocation(adjustedX, render.y);
	
	
		setVisible(true);
	
		// Look for a layered pane to place it in!
		if (layeredPane instanceof JLayeredPane) {
			((JLayeredPane) layeredPane).add(this, JLayeredPane.PALETTE_LAYER, 0);
		} else {
			layeredPane.add(this);
		}
	}

	public void hidePopup() {
		setVisible(false);
	   Container parent = getParent();
	    Rectangle bounds = getBounds();
	    // Removing the popup from its parent is what detaches it, so later setLocationOnScreen
	    // calls are stored instead of applied; the old area is repainted so no stale pixels
	    // remain.
	    if (parent != null) {
	    	parent.remove(this);
	    	parent.repaint(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}

	public Component getComponent() {
		return this;
	}

	public void addComponent(Component component, Object constraint) {
		add(component, constraint);
	}

	public void removeComponent(Component component) {
		remove(component);
	}

	public void update(Graphics g) {
		paint(g);
	}

	public boolean isFocusCycleRoot() {
		return true;
	}

	/**
	 * Perform logical layout.
	 */
	public void pack() {
		setSize(getPreferredSize());
	}

	public Rectangle getBoundsOnScreen() {
	    Container parent = getParent();
	    if (parent != null) {
	    	Rectangle bounds = getBounds();
	    	// Convert it to the screen coords
	    	Point screenLoc = convertParentLocationToScreen(parent, bounds.x, bounds.y);
	    	bounds.x = screenLoc.x;
	    	bounds.y = screenLoc.y;
	    	return bounds;
		} else {
	    	// Only an attached popup has a parent to convert its position from.
	    	throw new Error("getBoundsOnScreen called on an invisible popup");
		}
	}
	
	Point convertParentLocationToScreen(Container parent, int x, int y) {
	  Point test = new Point(x, y);
	  SwingUtilities.convertPointToScreen(test, parent);
	  return test;
	}

	Point convertScreenLocationToParent(Container parent, int x, int y) {
	  Point test = new Point(x, y);
	  SwingUtilities.convertPointFromScreen(test, parent);
	  return test;
	}

	public void setLocationOnScreen(int x, int y) {
		// If we are not attached, then set the desire values
		Container parent = getParent();
	  // While attached the move happens now; otherwise the position is kept until showPopup
	  // converts it.
	  if (parent != null) {
			Point parentCoords = convertScreenLocationToParent(parent, x, y);
	  	setLocation(parentCoords.x, parentCoords.y);
	  } else {
	   desiredLocationX = x;
	   desiredLocationY = y;
		}
	}
}
