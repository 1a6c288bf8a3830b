package com.valvovel.img.query.ReportViewer;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** 
 * A visual tree control. <p>
 *
 */
public class CSTreeControl extends Canvas {
	
	/*
	 * Key instance variables.
	 */
	CSTreeNode root_;

	/**
	 * The space around a tree, e.g. for a border.  Additionally, see treePlacement_.
	 */
	Insets insets_;
	
	/**
	 * Used to determine where the root elements of the tree should always draw.
	 * 
	 * <p>
	 * Currently, LEFT is the only valid value.
	 * 
	 * LEFT could be used to indicate the left side of the tree space.  That is, always draw to the left of 
	 * the space, ie. your tree map lays out like "drawables here->  |oooooooooooooooooooooo|". 
	 * 
	 * TOP could be used to indicate the top of the tree space, "here" placement puts the current location on the first line of text".
	 * 
	 * CENTER could be used to indicate the center of the tree space, "here" placement indicates some floatation in the center of the space to start. 
	 * 
	 * RIGHT could be used to indicate the right side of the tree space, "here" placement indicates the far right of the space.
	 * 
	 * BOTTOM could be used to indicate the bottom of the tree space, "here" placement indicates floatation to the very end of the available space.
	 */
	int treePlacement_;
	
	/**
	 * Initial settings of a CSTreeControl are always valid.  Error conditions came as a result of user set attributes.
	 * If an error condition occurs, there is no immediate notification.  Rather, the condition is set in this variable,
	 * and an error message is sent to System.err.
	 */
	boolean initFailure_;
	
	/**
	 * The Manager that observes/manages clicks for the tree control.
	 */
	CSClickManager clickManager_;
	
	/**
	 * The padding of the tree control, see setPadding.
	 */
	int padding_;
	
	/**
	 * Bridges listener-model mouse events into the old Event-based handleEvent path, so one
	 * dispatch routine serves both event models; only presses and releases are forwarded.
	 */
	class RegisterListeners {
		public RegisterListeners() {
			CSTreeControl.this.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					// The click count is copied separately because this Event constructor has no
					// parameter for it, and mouseDown relies on it to detect a double click.
					Event event = new Event(e.getComponent(), 0, Event.MOUSE_DOWN, e.getX(), e.getY(), 0, e.getModifiers());
					event.clickCount = e.getClickCount();
					handleEvent(event);
				}
				
				public void mouseReleased(MouseEvent e) {
					Event event = new Event(e.getComponent(), 0, Event.MOUSE_UP, e.getX(), e.getY(), 0, e.getModifiers());
					event.clickCount = e.getClickCount();
					handleEvent(event);
				}
			});
		}
	}
	
	// values for treePlacement_
	final static  int  LEFT        = 0; 
	
	// default space around the tree's drawable area.
	final static  int  DefaultInset  = 20;
	
	// default padding surrounding each piece of text in a tree node.
	final static  int  DefaultPadding = 2;
	

	/**
	 * Placement defaults to LEFT, the only value init accepts, so this constructor never sets
	 * initFailure_.
	 */
	public CSTreeControl() {
	    super();
		treePlacement_ = LEFT; //default
		init();
	}

	/**
	 * Constructor that accepts argument to place the tree.
	 */
	CSTreeControl(int placement) {
		super();
		treePlacement_ = placement;
		// Any placement other than LEFT skips init entirely, leaving the click manager and insets
		// null; paint and resize then only report the failure.
		switch(treePlacement_) {
			case LEFT:
				init();
			break;
			default:
				initFailure_ = true;
				System.err.println("Tree: only LEFT placements is available ");
			break;
		}
	}

	/**
	 * Initialization.
	 */
	protected void init() {
		// Resets the tree state, so calling init again drops any root node already set.
		root_ = null;
		initFailure_ = false;
		clickManager_ = new CSClickManager();
		resetInsets(DefaultInset, DefaultInset, DefaultInset, DefaultInset);
		// Under the older event model, events already arrive through handleEvent, so registering
		// listeners as well would dispatch every press and release twice.
		if(!Environment.isAWT10x()) {
			new RegisterListeners();
		}
	}

	/**
	 * Process mouse up click to root node.  See CSTreeNode.click.
	 */
	boolean click(int x, int y) {
		if(root_ != null) return root_.click(x, y);
		return false;
	}

	/**
	 * Process a double click to root node.  See CSTreeNode.doubleClick.
	 */
	boolean doubleClick(int x, int y) {
		if(root_ != null) return root_.doubleClick(x, y);
		return false;
	}
	
	/**
	 * Get the manager to which users want to be notified of events responses 
	 * to content objects.
	 */
	public CSClickManager getClickManager() {
		return clickManager_;
	}

	public void setClickManager(CSClickManager m) {
		clickManager_ = m;
	}

	/**
	 * Returns the CSNodeContent that is recognized by the manager as being currently selected.
	 * That is, the content that is assumed to be highlighted and waiting for user action.
	 */
	public CSNodeContent getSelectedNodeContent() {
		// The instanceof test doubles as a null check; it is false only when setClickManager was
		// given null.
		if(clickManager_ instanceof CSClickManager) 
			return clickManager_.getSelectedNodeContent();
		return null;
	}

	/**
	 * Returns the CSTreeNode that is currently selected.
	 * @return null is returned if a TreeNode can't be found.
	 */
	public CSTreeNode getSelectedTreeNode() {
		return findTreeNodeWith(getSelectedNodeContent());
	}

	/**
	 * Given nodecontent, return the treenode that owns it.
	 * @return null is returned if a TreeNode can't be found.
	 */
	public CSTreeNode findTreeNodeWith(CSNodeContent aNodeContent) {
		if(root_ != null && aNodeContent != null) return root_.findTreeNodeWith(aNodeContent);
		return null;
	}

	/**
	 * Dispatches mouse up/down to the tree, then lets the nodes handle the event.
	 */
	public boolean handleEvent(Event evt) {
		// Order matters: mouse up and mouse down are tried first, and only an event neither
		// consumes reaches the nodes' content. Every handled event triggers a repaint.
		if(evt.id == Event.MOUSE_UP && mouseUp(evt, evt.x, evt.y)) {
			repaint();
			return true;
		}
		if(evt.id == Event.MOUSE_DOWN && mouseDown(evt, evt.x, evt.y)) {
			repaint();
			return true;
		}
		if(root_ != null && root_.handleEvent(evt)) {
			repaint();
			return true;
		}
		// The superclass handler is consulted only under the older event model.
		if(Environment.isAWT10x() && super.handleEvent(evt)) return true;
		return false;
	}	
	
	/**
	 * Click a tree node.
	 */
	public boolean mouseUp(Event evt, int x,int y) {
		if(click(x,y)) {
			return true;
		}
		if(Environment.isAWT10x() && super.mouseUp(evt, x,y)) return true;
		return false;
	}

	/**
	 * Doubleclick a tree node.
	 */
	public boolean mouseDown(Event evt, int x,int y) {
		// Only a press with a click count of exactly 2 is treated as a double click; a third rapid
		// click is not.
		if(evt.clickCount == 2 && doubleClick(x,y)) return true;
		if(Environment.isAWT10x() && super.mouseDown(evt, x,y)) return true;
		return false;
	}
	
	/**
	 * Resizes the component to the given dimension.
	 */
	public void resize(Dimension theDimension) {
		resize(theDimension.width, theDimension.height);
	}

	/**
	 * Sets the size of the component.
	 */
	public void resize(int x, int y) {
		super.resize(x,y);
		if(initFailure_) {
			System.err.println("Tree.resize: initialization failed, can't resize.");
		}
	}

	/**
	 * Recurse through the user defined tree to paint itself.
	 * @see CSTreeNode#paint
	 */
	public void paint(Graphics g) {
		// Spit out the error if applicable.
		if(initFailure_) {
			System.err.println("Tree.paint: initialization failed, can't paint.");
		} 

		// Paint the tree.
		else {
			if(root_ != null) {
				root_.paint(g, insets_.left, insets_.top);
			}
		}
	}

	/**
	 * Called by other methods when something has changed forcing a size recalculation, 
	 * by calling resize.
	 */
	private void reconstruct() {
		// Resizing to the current size is used only to force a size recalculation.
		resize(size());
	}

	/**
	 * Checks for a root node.
	 * @return null if no tree root item has been set.
	 */	
	public CSTreeNode getRootNode() {
		return root_;
	}

	/**
	 * Establishes the root node of the tree, the starting point for tree building.
	 */	
	public synchronized void setRootNode(CSTreeNode aRoot) {
		root_ = aRoot;
	}

	/**
	 * Use with caution.
	 */	
	public synchronized boolean removeRootNode() {
		root_ = null;
		return true;
	}

	/**
	 * Used to set the insets_.
	 */	
	private void resetInsets(int aTop, int aLeft, int aBottom, int aRight) {
		// Insets are accepted only for LEFT placement; any other placement marks the control
		// failed and leaves the old insets in place.
		switch(treePlacement_) {
			case LEFT:
				insets_ = new Insets(aTop, aLeft, aBottom, aRight);
				break;
			default:
				System.err.println("Tree.resetInsets: invalid treePlacement.");
				initFailure_ = true;
				break;
		}
	}

	/**
	 * Public accessor used to set the insets of the tree control, i.e. the space to the sides/top/bottom surrounding the tree.
	 */	
	public void setInsets(int aTop, int aLeft, int aBottom, int aRight) {
		resetInsets(aTop, aLeft, aBottom, aRight);
		reconstruct();
	}

	/**
	 * Public accessor used to retrieve the insets of the tree control.
	 */	
	public Insets insets() {
		return insets_;
	}

	/**
	 * Private accessor used to retrieve the treePlacement of the tree control.
	 */	
	int treePlacement() {
		return treePlacement_;
	}

	/**
	 * Private accessor used to set the treePlacement of the tree control.
	 */	
	int setTreePlacement(int aTreePlacement) {
		// No validation here; a non-LEFT value makes later resetInsets calls fail.
		treePlacement_ = aTreePlacement;
		return aTreePlacement;
	}
	
	/**
	 * Sets the padding of the tree control, i.e. the space that surrounds each piece of text, within it's node, in the tree.
	 */
	public void setPadding(int p) {
		// Stored only; nothing in this class reads it when painting.
		padding_ = p;
	}

	/**
	 * Get the padding of the tree.
	 */
	public int getPadding() {
		return padding_;
	}
	
}
