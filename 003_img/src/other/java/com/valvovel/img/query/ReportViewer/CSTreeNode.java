package com.valvovel.img.query.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/** 
 * A visual tree item. <p>
 *
 */
public class CSTreeNode {

	/*
	 * Key instance variables.
	 */
	// The treenode's user defined objects
	protected CSNodeContent openContent;
	protected CSNodeContent closedContent;
	protected Object data;
	// The treenode's super parent; null == this will be the tree's root Node
	protected CSTreeNode superNode_; //= null
	// The treenode's sub nodes
	protected Vector subNodes;
	// Force open node containing sub items even if it doesn't have when created
	protected boolean willHaveSubNodes;

	// The treenode's open/closed state
	protected boolean openState;

	// some instance variables to track mouse events on this treenode
	protected Rectangle clickBounds;
	// some instance variables on how to lay out the treenode
	protected int nodeIndent;
	protected int nodePad;
	// some instance variables on the treenode's content visibility
	protected boolean hidden;
	
	/*
	 * Since the openState of treenodes might change, its necessary to retain handles to
	 * the user defined objecst which define visual states.
	 */
	protected CSNodeContent content_;
	
	/**
	 * Size in pixels of the open/close box; clickBounds keeps this size, and paint updates only
	 * its position.
	 */
	protected static final int  clickWidth  = 9;
	protected static final int  clickHeight = 9;
	protected static final int  defaultNodeIndent = 18;
	protected static final int  defaultNodePad = 4;

	public CSTreeNode(CSNodeContent openContent, CSNodeContent closedContent, Object theData) {

		// The treenode's user defined objects
		this.openContent   = openContent;
		this.closedContent = closedContent;
		// The treenode's content visibility is only drawn depending on open/closed state
		this.content_ = closedContent;
		this.data = theData;

		// The treenode's open/closed state
		this.openState = false;

		// First, assume this treenode contains no items
		this.willHaveSubNodes = false;

		// The treenode's sub nodes
		this.subNodes = new Vector();

		// Keep the following constants in mind for some bookkeeping:
		this.clickBounds   = new Rectangle(0,0,clickWidth, clickHeight);
		this.nodeIndent    = defaultNodeIndent;
		this.nodePad       = defaultNodePad;
		this.hidden        = false;
	}


	/**
	 * Accessor used to retrieve the user's real data object.
	 * The data object is associated with the tree items at creation time.
	 */
	public Object getData() {
		return this.data;
	}

	/** 
	 * The user created data object must be saved in each tree node.
	 */
	public void setData(Object theData) {
		this.data = theData;
	}
	
	public boolean willHaveSubNodesLater() {
		return (this.willHaveSubNodes);
	}
	
	public void willHaveSubNodesLater(boolean which) {
		this.willHaveSubNodes = which;
	}

	/**
	 * Returns true in case the tree object should be hidden and not displayed.
	 */
	public boolean isHidden() {
		return this.hidden;
	}

	/**
	 * Sets the tree object to a hidden state or not depending on the parameter +bitTransparent+.
	 */
	public void hide(boolean bitTransparent) {
		this.hidden = bitTransparent;
	}

	/**
	 * Returns true or false depending on whether the point in question is inside this tree item.
	 */
	public boolean inside(int x, int y) {
		if(hidden == false && clickBounds.inside(x,y)) 
			return true;
		else 
			return false;
	}

	/**
	 * Process mouse up click to this node and sub-nodes.
	 * If the the user clicks on this CSTreeNode's states, ie. openState or closedState objects, 
	 * then only this node receives the click.
	 * If the user does anything else inside of the CSTreeNode, then all open sub-nodes 
	 * might be consulted to find the node which has received the click.  Thereafter, that 
	 * sub-node then determines whether the click ought to be received by itself or one 
	 * of its sub-nodes.  Ultimately, one node is returned.
	 * @return means this treenode or one of its sub-nodes successfully handled the click.
	 */
	public boolean click(int x, int y) {
		// Trying to fix a null ref when user clicks on a folder with the "empty" subnode.
		if(subNodes.size() == 0 && !willHaveSubNodes) {
			return false;
		}
		// If the click isn't inside this node, check sub nodes.
		else if(hidden || !clickBounds.inside(x, y)) {
			// Check each subNode to see if the click is inside.
			if(getState()) {
				for(int i=0;i < subNodes.size();i++) {
					CSTreeNode subnode = (CSTreeNode)subNodes.elementAt(i);
					if(subnode.click(x, y)) {
						return(true);
					}
				}
			}
		}
		// If the click is this treenode, toggle this node's state.
		else {
			// Change this node's state.
			this.setState(!getState());
			// Click successfully handled by this node, return true.
			return(true);
		}
		// No node handled the click.
		return(false);
	}

	/**
	 * Process mouse double click to this node and sub-nodes.
	 * It is assumed that, in all only one node will receive the click, and that the following convention is followed "
	 * All open nodes might be consulted to find the node which has received the click.  Thereafter, that 
	 * node then determines whether the click ought to be received by itself or one of its sub-nodes.  Ultimately, one node 
	 * is returned.
	 * It is assumed that the content itself is capable of deciding whether the user receives a click/doubleClick...
	 * To situations in which there are differences:
	 * ~ This CSTreeNode will receive the double click if the user double clicks on the right of the state box objects, i.e. to the right of the minus or plus box.
	 * ~ Else, all open subnodes are scoured for the node to receive the doubleClick event.
	 * ~ If a node has borrowed/blanked out an object for itself, then this must be handled separately.
	 *
	 */
	public boolean doubleClick(int x, int y) {
		// Trying to fix a null ref when user clicks on a folder with the "empty" subnode.
		if(subNodes.size() == 0 && !willHaveSubNodes) {
			return false;
		}
		// If the click could be received by this treenode, check with this treenode's content..
		if(!hidden && x > (clickBounds.x+clickBounds.width)) {
			// Ask this node's content whether it was hit; if so toggle this node's state.
			int                 startY = (clickBounds.y+((int)clickBounds.height/2));
			int                 startX = (clickBounds.x+clickBounds.width);
			if(content_.inside(x-startX, y-startY)) {
				// Change this node's state.
				this.setState(!getState());
				// Click successfully handled by this node, return true.
				return(true);
			}
		}
		// Check each subNode to see if the click is inside.
		if(getState()) {
			for(int i=0;i < subNodes.size();i++) {
				CSTreeNode subnode = (CSTreeNode)subNodes.elementAt(i);
				if(subnode.doubleClick(x, y)) {
					return(true);
				}
			}
		}
		// No node handled the click.
		return(false);
	}

	/**
	 * Process all events (as app didnt handle it) to this node and sub-nodes.
	 * It is assumed that, in all only one node will receive the click, and that the following convention is followed "
	 * All open nodes might be consulted to find the node which has received the click.  Thereafter, that 
	 * node then determines whether the click ought to be received by itself or one of its sub-nodes.  Ultimately, one node 
	 * is returned.
	 * It is assumed that the content itself is capable of deciding whether the user receives a click/doubleClick...
	 * To situations in which there are differences:
	 * ~ This CSTreeNode will receive the click if the user clicks on the right of the state box objects, i.e. to the right of the minus or plus box.
	 * ~ Else, all open sub-nodes are scoured for the node to receive the event.
	 * ~ If a node has borrowed/blanked out an object for itself, then this must be handled separately.
	 *
	 */
	public boolean handleEvent(Event evt) {
		// If the click should be received by this treenode, check with this treenode's content..
		if(!hidden && evt.x > (clickBounds.x+clickBounds.width)) {
			// Give this node's content a chance to handle the event.
			int                 startY = (int)(clickBounds.y+((int)clickBounds.height/2));
			int                 startX = (clickBounds.x+clickBounds.width);
			if(content_.handleEvent(evt, evt.x-startX, evt.y-startY)) {
				return(true);
			}
		}
		
		// If the click is not for this node, check sub nodes.
		// Check each subNode to see if the click is inside.
		if(getState()) {
			for(int i=0;i < subNodes.size();i++) {
				CSTreeNode subnode = (CSTreeNode)subNodes.elementAt(i);
				if(subnode.handleEvent(evt)) {
					return(true);
				}
			}
		}
		// No node handled the click.
		return(false);
	}
	
	/**
	 * Get the state of the treenode.
	 * @return a true value means the treenode is open.
	 */
	public boolean getState() {
	    return openState;
	}

	/**
	 * Manually set the state of the treenode.
	 * @param aState logic means the treenode should be set to open.
	 */
	public void setState(boolean aState) {
	    // This method might be called twice by the user, only do something on a change.
	    if(aState == openState) {
	        return;
	    }
	    // Set the content_, used for paint, and the internal state.
	    if(aState == true) {
	        content_ = openContent;
	    }
	    else {
	        content_ = closedContent;
	    }
	    openState = aState;
        // Called after content_ is swapped, so it is the newly shown content that receives
        // toggled.
        if(content_ instanceof CSTextContent)
            ((CSTextContent)content_).toggled();
	}

	/**
	 * Add a sub-node.
	 */
	public synchronized void addSubNode(CSTreeNode aNode) {
		// Sets the parent link; removeSubNode does not clear it.
		this.subNodes.addElement(aNode);
		aNode.superNode_ = this;
	}

	/**
	 * Remove a sub-node.
	 */
	public synchronized boolean removeSubNode(CSTreeNode aNode) {
		return this.subNodes.removeElement(aNode);
	}

	/**
	 * Paints this node and, when open, its sub-nodes.
	 * @return the height used by this node and its open sub-nodes.
	 */
	public int paint(Graphics g, int i, int j) {

		int				cellHeight = 0;

		// This is some condition that designates all contents should be hidden ie. not painted.
		if(!hidden) {
			// Content starts to the right of the box plus padding on both sides: with defaults, x
			// = i + 9 + 8.
			cellHeight = content_.paint(g, i+clickBounds.width+(2*nodePad), j);
            // Row height is at least the box height plus padding, 9 + 2*4 = 17 with defaults, so
            // short content still fits the box.
            if(clickBounds.height+(2*nodePad) > cellHeight) {
                cellHeight = clickBounds.height+(2*nodePad);
            }
		}

		// Draw a box only for those that have children
		// Never draw a box or terminal connection for those that have no children
		int padding = 2;

		// Integer division happens before the widening, so the half-height is already rounded
		// down.
		double              my_half = (cellHeight/2);
		// Calc midpoint of the box, b.c. the treenode items grow driven by textContent and not, 
		// vice-a-versa, ie. text wraps around instead of box growing around text...
		int                 midpoint = j+(int)my_half;
		// Calc individual drawing points based on treenode location in the table
		int boxY = midpoint - (clickBounds.height/2);
		int boxX = i + nodePad + padding;
		// Store these 2 values!
		clickBounds.x = boxX;
		clickBounds.y = boxY;

		// Draw a box around any node that can have children
		if(subNodes.size() != 0 || willHaveSubNodes) {

			if(!hidden) {
				// Draw a box around the openState and closedState objects determined by a single (clickWidth x clickHeight) number used for both.
				g.drawRect(boxX, boxY, clickBounds.width-1, clickBounds.height-1);
			}

			// When open state, draw a minus sign and paint the sub-nodes below this node.
			if(getState()) {
				if(!hidden) {
					// Draw a horizontal line through the middle of the box for the minus sign.
					// Allow some buffering for the borders of the box
					g.drawLine(boxX+padding, midpoint, boxX+(clickBounds.width-1)-padding, midpoint);	
				}
				
				int instantHeight_ = j + cellHeight;
				int 		cell = 0; 
				int newI;
				// A hidden node adds no indent and no height of its own, so its children take its
				// place at the same level.
				if(!hidden) 
					newI = i + nodeIndent;
				else 
					newI = i;
				for(int index=0;index < subNodes.size();index++) {
					cell = ((CSTreeNode)subNodes.elementAt(index)).paint(g, newI, instantHeight_);
					instantHeight_ += cell;
				}
				// Returns the total height of this row and all open descendants, which the caller
				// uses as the y offset for the next sibling.
				return(instantHeight_ - j);
			}
			// When closed state, draw a plus sign
			else {
				if(!hidden) {
					// Calc midpoint of the box = clickWidth/2 on a integer value
					int midbox = boxX + (int)(clickBounds.width/2);
					// Draw a horizontal line through the middle of the box
					// Allow some buffering for the borders of the box
					g.drawLine(boxX+padding, midpoint, boxX+(clickBounds.width-1)-padding, midpoint);	
					// Draw a vertical line through the middle of the box for plus sign
					// Allow some buffering for the borders of the box
					g.drawLine(midbox, boxY+padding, midbox, boxY+(clickBounds.height-1)-padding);
				}
				return(cellHeight);
			}
		}
		// When no children, the node could have content.  
		else {
			return(cellHeight);
		}
	}


	/**
	 * Sets the indentation of a treenode item to something other than default.
	 */
	public void setNodeIndent(int aPix) {
		// Tolerate a zero or positive whole number.
		if(aPix < 0) {
			System.err.println("CSTreeNode.setNodeIndent: node indentation must be a positive value.");
			return;
		}
		nodeIndent = aPix;
	}

	/**
	 * Accessor.
	 */
	public int nodeIndent() {
		return nodeIndent;
	}

	/**
	 * Sets the text padding of a treenode item to something other than default.
	 */
	public void setNodePad(int aPix) {
		// Negative padding is rejected and the previous value kept; zero is allowed.
		if(aPix < 0) {
			System.err.println("CSTreeNode.setNodePad: text padding must be a positive whole number.");
			return;
		}
		// Tolerate a zero or positive whole number.
		nodePad = aPix;
	}

	/**
	 * Accessor.
	 */
	public int nodePad() {
		return nodePad;
	}

	/**
	 * Given nodecontent, return the treenode that owns it.
	 * @return null is returned if a TreeNode can't be found.
	 */
	public CSTreeNode findTreeNodeWith(CSNodeContent aNodeContent) {
		// Returns a hit on the current node, or recurses through all sub nodes.  
		if(aNodeContent == this.openContent || aNodeContent == this.closedContent) 
			return this;
		else {
			// Check each subNode to see if the nodeContent is found.
			for(int i=0;i < subNodes.size();i++) {
				CSTreeNode subnode = (CSTreeNode)subNodes.elementAt(i);
				CSTreeNode header = subnode.findTreeNodeWith(aNodeContent);
				if(header != null) 
					return header;
			}
		}
		return null;
	}

}
