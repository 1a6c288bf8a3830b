package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Node of an expandable tree. What it shows swaps between the open and closed content as it
 * expands. A null entry in subNodes is painted as a "loading" placeholder row and is skipped by
 * click and search.
 */
public class CSTreeNode {

	protected ReportViewer applet;
	protected CSNodeContent openContent;
	protected CSNodeContent closedContent;
	protected Object data;	//tree node will keep reference to source data if desired
	protected CSNodeContent content_;
	protected CSTreeNode superNode_ = null;
    protected Vector subNodes;
	protected boolean willHaveSubNodes;
	protected boolean openState;	//false = closed, true = open

	protected Rectangle clickBounds ;	//bounds of the expand/collapse icon
    protected int nodeIndent;	//argument - x offset of sub nodes
    protected int nodePad; 		//integer >= 0 - distance around text to display
	protected boolean hidden;	//is node not to be displayed?

	protected final static int clickWidth = 9 ;
	protected final static int clickHeight = 9 ;

	protected final static int defaultNodeIndent = 18 ;
    protected final static int defaultNodePad = 4 ;

	public CSTreeNode(CSNodeContent openContent, CSNodeContent closedContent, Object data, ReportViewer applet) {
        this.openContent = openContent ;
        this.closedContent = closedContent ;
        this.applet = applet ;
        // Starts closed, so the shown content must be closedContent to match openState false.
        content_ = closedContent ;
		this.data = data;
		openState = false;
		willHaveSubNodes = false;
		subNodes = new Vector();
		// Only the size is fixed here. paint() moves the icon to its real spot, so hit tests are
		// only meaningful after a paint.
		clickBounds = new Rectangle(0,0,clickWidth,clickHeight);
		nodeIndent = defaultNodeIndent ;
		nodePad = defaultNodePad ;
		hidden = false;
	}

	public CSTreeNode(CSNodeContent openContent, CSNodeContent closedContent, Object data) {
		this(openContent, closedContent, data, null);
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public boolean willHaveSubNodesLater() {
		return willHaveSubNodes;
	}

	public void willHaveSubNodesLater(boolean subNodesFlag) {
		willHaveSubNodes = subNodesFlag;
	}
	
	public boolean isHidden()
	{
		return hidden;
	}
	
	public void hide(boolean hidden)
	{
		this.hidden = hidden;
	}

    public boolean inside(int x, int y) {
		if (hidden)
			return false;
		else
			return clickBounds.inside(x,y) ;
    }

    /**
     * Only expandable nodes respond, and children are tried only while this node is open. A hidden
     * node ignores hits on its own icon but still passes clicks to its children.
     */
    public boolean click(int x, int y) {
		//check for the click first on this node
		if ((subNodes.size() != 0) || willHaveSubNodes) {	//node is expandable
			if (!hidden && clickBounds.inside(x,y)) {
				setState(!this.getState());
				//if it is a text content then update the canvas associated with
				//the content
				if (content_ instanceof CSTextContent)
					((CSTextContent) content_).toggled();
				return true;
			}
			else {
				//if icon is opened then consider all subnodes for click
				if (this.getState()) {
					for (int i = 0; i < subNodes.size(); i++) {
						if (subNodes.elementAt(i) != null && ((CSTreeNode) subNodes.elementAt(i)).click(x,y))
							return true;
					}
				}
			}
		}
		return false;
    }


    public boolean doubleClick(int x, int y) {
		//check for the click first on this node
		if ((subNodes.size() != 0) || willHaveSubNodes) {
			// Content coordinates are measured from the icon's right edge and its vertical centre,
			// the same origin paint() uses when it draws the content.
			if (!hidden && (x > (clickBounds.x + clickBounds.width))) {
				//adjust the x and y that it is measured relative to the content
				//of this node
				int cX = clickBounds.x + (clickBounds.width);
				int cY = clickBounds.y + (clickBounds.height / 2);
				if (content_.inside(x - cX , y - cY)) {
					setState(!this.getState());
					if (content_ instanceof CSTextContent)
						((CSTextContent) content_).toggled();
					return true;
				}
			}
			//if icon is opened then consider all subnodes for click
			if (this.getState()) {
				for (int i = 0; i < subNodes.size(); i++) {
					if (subNodes.elementAt(i) != null && ((CSTreeNode) subNodes.elementAt(i)).doubleClick(x,y))
						return true;
				}
			}
		}
		return false;
    }

	/**
	 * Unlike click and doubleClick, this is not limited to expandable nodes. Content of any
	 * visible node gets the event first.
	 */
	public boolean handleEvent(Event evt) {
		//check for the click first on this node
		if (!hidden && (evt.x > (clickBounds.x + clickBounds.width))) {
			//adjust the x and y that it is measured relative to the content
			//of this node
			int cX = clickBounds.x + (clickBounds.width);
			int cY = clickBounds.y + (clickBounds.height / 2);
			if (content_.handleEvent(evt, evt.x - cX , evt.y - cY))
				return true;
		}
			//if icon is opened then consider all subnodes for click
			if (this.getState()) {
				for (int i = 0; i < subNodes.size(); i++) {
					if (subNodes.elementAt(i) != null && ((CSTreeNode) subNodes.elementAt(i)).handleEvent(evt))
						return true;
				}
			}
		return false;
	}

	public boolean getState() {
		return openState;
	}

    /**
     * Changing to the current state does nothing, so calling this twice does not toggle.
     */
    public void setState(boolean targetState) {
        //if node state is not changing, return
        if (targetState == openState)
            return ;

        //change the content of the node
        if (targetState)
			content_ = openContent ;
        else
            content_ = closedContent ;

        //change the open state of the node
        openState = targetState ;
    }

    /**
     * Also records this node as the parent.
     */
    public synchronized void addSubNode(CSTreeNode sNode) {
		subNodes.addElement(sNode) ;
        sNode.superNode_ = this;
    }

    public synchronized boolean removeSubNode(CSTreeNode sNode) {
		return subNodes.removeElement(sNode);
    }

    public int paint(Graphics g, int treeX, int treeY, int clipY, int clipBottom) {
        // (1) Draw the content for this TreeNode
        // (2) If the state for this tree node is open draw the content of the
        // subnodes associated with this tree node.
        // (3) By default a tree node is closed.

		int eCY = 0;
		int eCX = 0;
		int contentHeight = 0 ;

		if (!hidden) {
			eCX = treeX + clickBounds.width + (2 * nodePad) ;
			// A row is never shorter than the icon plus padding. With the defaults that is 9 + 2*4
			// = 17 px, and content starts 17 px right of treeX.
			if ((contentHeight = content_.paint(g,eCX,treeY,clipY,clipBottom)) < (eCY = clickBounds.height + (2 * nodePad)))
				contentHeight = eCY ;
		}

		// Only this node's icon drawing is clipped. Open children are still walked so their
		// heights add up.
		boolean drawIt = ((treeY <= clipBottom) && (treeY+contentHeight >= clipY)) ;

		int insetV = 2 ;
		int centerY = treeY + (contentHeight/2);
		int pY, pX ;
		pX = (treeX + nodePad + insetV);
		// Centres the icon on the row, for example 4 px above centerY for a 9 px icon.
		pY = centerY - (clickBounds.height/2);
		clickBounds.x = pX;
		clickBounds.y = pY;
		 if ((subNodes.size() != 0) || willHaveSubNodes) {
			//draw the rectangular border of click icon
			if (drawIt && !hidden)
				g.drawRect(pX,pY,clickBounds.width-1,clickBounds.height-1);
			if (this.getState()) {
				//minus
				if (drawIt && !hidden)
					g.drawLine(pX + insetV, centerY, pX + clickBounds.width - 1 - insetV,centerY);

				//draw the content for each of the trees
				// - call paint on each TreeNode in childs recursively
				int yChild = treeY + contentHeight,
					xChild = treeX;
				// A hidden node takes no height and adds no indent, so its children draw where it
				// would have.
				if (!hidden)
					xChild += nodeIndent ;

				//if no subnodes then paint dummy tree node ...
				if (subNodes.size() == 0)
					yChild += paintDummyNode(g, treeX, treeY, contentHeight, insetV);

				for (int i = 0; i < subNodes.size(); i++) {
					if (subNodes.elementAt(i) == null)
						yChild += paintDummyNode(g, xChild, yChild, 0, insetV);
						
					else
						yChild += ((CSTreeNode) subNodes.elementAt(i)).paint(g, xChild, yChild, clipY, clipBottom);
				}
				// Height of this row plus everything painted below it, so the caller can place the
				// next sibling.
				return yChild - treeY ;
			}
			else {
				//plus: icon is closed
				if (drawIt && !hidden) {
					int xCenter = pX + (clickBounds.width/2);
					g.drawLine(pX + insetV, centerY,pX + clickBounds.width - 1 - insetV,centerY);
					// The one-pixel vertical bar that turns the minus into a plus. It is 9 - 2*2 =
					// 5 px tall.
					g.fillRect(xCenter,pY + insetV,1, clickBounds.height - (2 * insetV));
				}
			}
		}

		return contentHeight;
    }

	/**
	 * Restores the caller's font and colour afterwards. Returns the row height even when there is
	 * no applet to draw text with.
	 */
	protected int paintDummyNode(Graphics g, int treeX, int treeY, int contentHeight, int insetV) {
        int height = 0;
        Font tF = g.getFont();
        Color tC = g.getColor();
        
        Font dummyFont = new Font("Dialog", Font.ITALIC, 10 );
        g.setFont( dummyFont );
	    g.setColor( Color.lightGray );
	    	    
	    FontMetrics fontMetrics = g.getFontMetrics();
   	    height = fontMetrics.getHeight() - fontMetrics.getMaxDescent() + nodePad;
	    if ( applet != null )
		{
			g.drawString( applet.getViewerStrings().loading , treeX + nodeIndent + nodePad + insetV, treeY + height + contentHeight - nodePad );
		}

	    g.setFont( tF );
	    g.setColor( tC );
	    
        return height;
    }

    public void setNodeIndent(int indent) {
        // Zero is accepted.
        if (indent < 0) {
            System.err.println("CSTreeNode.setNodeIndent: node indentation must be a positive value.");
            return ;
        }
        nodeIndent = indent;
    }

    public int nodeIndent() {
        return nodeIndent;
    }

    public void setNodePad(int pad) {
        if (pad < 0) {
            System.err.println("CSTreeNode.setNodePad: text padding must be a positive whole number.");
            return ;
        }
        nodePad = pad;
    }

    public int nodePad() {
        return nodePad;
    }

    /**
     *  Search this node for the treenode associated with the specified
     *  CSNodeContent.  Do a depth-first search on the branch of the tree
     *  originating with this node.
     *  If found, the matching treenode is returned.
     *  Otherwise null is returned.
     */
    public CSTreeNode findTreeNodeWith(CSNodeContent content)
    {
	// Matches by identity against either content, whatever the current state.
	if ((content == openContent)  || (content == closedContent))
	    return this;
	// if not found, then check all the subnodes in a depth first manner
	else
	{
	    CSTreeNode tempNode = null;

	    for (int i = 0; i < subNodes.size(); i++) {

		if (subNodes.elementAt(i) == null)
		    tempNode = null;
		else
		    tempNode = ((CSTreeNode) subNodes.elementAt(i)).findTreeNodeWith( content );

		if (tempNode != null)
		    return tempNode;
	    }

	    // no tree node found for content
	    return null;
        }
    }
}
