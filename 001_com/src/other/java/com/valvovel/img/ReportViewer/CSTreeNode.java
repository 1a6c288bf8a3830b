package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * A tree node that shows openContent while open and closedContent while closed. Children are
 * visited only while it is open.
 */
public class CSTreeNode
{
	protected CSNodeContent openContent, closedContent;
	
	protected Object data;
	protected CSNodeContent content_;

    public CSTreeNode(
			CSNodeContent open, 
			CSNodeContent closed,
			Object data)
    {
		openContent = open;
		closedContent = closed;
		// Nodes start closed.
		content_ = closedContent;
		this.data = data;
		
		openState = false;
		willHaveSubNodes = false;
        subNodes = new Vector();
        
        // The click box is positioned by paint. Before the first paint it sits at 0,0.
        clickBounds = new Rectangle(0, 0, clickWidth, clickHeight);

        nodeIndent = defaultNodeIndent;
        nodePad = defaultNodePad;
        
        hidden = false;
    }
	
	protected CSTreeNode superNode_ = null;

    // the nodes this node contains
    protected Vector subNodes;

    // if this node is set to true, this node might have nodes under it
    // sett to false if there are no nodes under it
    protected boolean willHaveSubNodes;

    // true if the node is open (vis-a-vis closed)
    protected boolean openState;

    // the bounds of the box to be clicked on to open/close a node
    protected Rectangle clickBounds;

    // the # of pixels to indent a sub-node
    protected int nodeIndent;

    // the # of pixels of whitespace around the text
    protected int nodePad;
	
    protected boolean hidden;
    
    protected static final int clickWidth = 9;
    protected static final int clickHeight = 9;
	
    protected static final int defaultNodeIndent = 18;
    protected static final int defaultNodePad = 4;

	public Object getData()
	{
		return data;	
	}
	
	public void setData(Object data)
	{
		this.data = data;	
	}

    public boolean willHaveSubNodesLater()
    {
        return (willHaveSubNodes);
    }

    public void willHaveSubNodesLater(boolean willHave)
    {
        willHaveSubNodes = willHave;
    }

    public boolean isHidden()
    {
		return (hidden);
    }

    public void hide(boolean hide)
    {
        hidden = hide;
    }

    public boolean inside(int x, int y)
    {
        if (! hidden && clickBounds.inside(x, y)) {
            return true;
        }
        return false;
    }

    /** recurse into nodes and click the one that is clicked **/
    public boolean click(int x, int y)
    {
        // check if there are subnodes here if not then we don't need to click
        if (subNodes.size() != 0 || willHaveSubNodesLater())
		{
            // check if I was clicked (if click is not hidden)
            if (! hidden && clickBounds.inside(x, y))
            {
                setState(! getState());
                return true;
            }
			// Clicks reach children only while this node is open, because closed children are not
			// painted and their click boxes are not updated.
			if (getState())
			{
                for (int i = 0; i < subNodes.size(); i++)
                if (((CSTreeNode) subNodes.elementAt(i)).
							click(x, y))
                    return true;
			}
		}
        return false;
    }

    /** a double click on the node's content toggles the node;
        recurse on children
     **/
    public boolean doubleClick(int x, int y)
    {
        // The content is hit-tested with x measured from the right edge of the click box and y
        // from its centre. This matches CSTextContent.inside.
        if (subNodes.size() != 0 || willHaveSubNodesLater())
		{
			// make sure the node is not hidden and is to the right of
			// the click box
            if (! hidden && 
				x > clickBounds.x + clickBounds.width)
			{
                // make sure the click coordinates are relative to the
                // TextContent object

                int relX = x - (clickBounds.x + clickBounds.width),
                    relY = y - (clickBounds.y + clickBounds.height / 2);

                // toggle the node if its content was hit
                if (content_.inside(relX, relY)) {
                    setState(! getState());
                    return true;
                }
            }
            if (getState())
			{
                for (int i = 0; i < subNodes.size(); i++)
                if (((CSTreeNode) subNodes.elementAt(i)).doubleClick(x, y))
                    return true;
			}
        }
        return false;
    }

    /**
     * Unlike click(), this has no subnode check, so leaf nodes also pass events to their content.
     */
    public boolean handleEvent(Event e)
    {
    		// check if I was clicked
    		if (! hidden &&	e.x > clickBounds.x + clickBounds.width)
		{
                	// make sure the click coordinates are relative to the
                	// NodeContent object
                	int relX = e.x - (clickBounds.x + clickBounds.width),
                	relY = e.y - (clickBounds.y + clickBounds.height / 2);
	    
	    		if (content_.handleEvent(e, relX, relY))
            			return true;
        	}
    
		if (getState())
		{
            for (int i = 0; i < subNodes.size(); i++)
            if (((CSTreeNode) subNodes.elementAt(i)).handleEvent(e))
                return true;
 		}
 		return false;
    
    }
    
    public boolean getState()
    {
        return (openState);
    }

    public void setState(boolean isOpen)
    {
		// nothing to do if the state is unchanged
		if (isOpen == openState)
			return;
        
        if (isOpen)
			content_ = openContent;
        else
			content_ = closedContent;
			
        // The content has already been swapped before this, so toggled() reports the newly shown
        // content. Only text content notifies the click manager.
        openState = isOpen;	// keep track of open vs close state
        
        if (content_ instanceof CSTextContent)
        		((CSTextContent) content_).toggled();
    }

    public synchronized void addSubNode(CSTreeNode newNode)
    {
        subNodes.addElement(newNode);
        // The parent link is set here. removeSubNode leaves it unchanged.
        newNode.superNode_ = this;
    }

    public synchronized boolean removeSubNode(CSTreeNode node)
    {
        return (subNodes.removeElement(node));
    }

    // return the actual height of the this treenode
    public int paint(Graphics g, int x, int y, int startY, int endY)
    {
        // Returns the height used by this node plus, when open, all of its children. A hidden node
        // gets height 0 but still lays out its children, without indenting them.
        int height = 0, childY;
        boolean draw;

        // the x coord of the top left corner of the subtree region
        int subtreeX = x;

        // check if this object should be drawn
        // do NOT draw if it is marked as not visible or if it is clipped
        if (! hidden)
        {
            // The content starts to the right of the click box plus padding on both sides. With
            // the defaults that is 9 + 2*4 = 17 pixels past x.
            height = content_.paint(g, x + clickBounds.width + (2 * nodePad), 
									y, startY, endY);

            // A row is never shorter than the click box with its padding, 9 + 8 = 17 pixels by
            // default.
            if (clickBounds.height + (2 * nodePad) > height)
                height = clickBounds.height + (2 * nodePad);
        }
		
		draw = (y <= endY && y + height >= startY);
		
		int breathingSpace = 2;

		// The click box is centred vertically in the row. For y 0 and height 20, the centre is 10
		// and the top is 10 - 4 = 6.
		int clickBoxCenterY = y + (height / 2);
        int clickBoxUpperLeftY =
			clickBoxCenterY - (clickBounds.height / 2);
        int clickBoxUpperLeftX =
			x + nodePad + breathingSpace;

		// The click box is moved on every paint, drawn or not, so hit tests follow the last
		// layout.
		clickBounds.x = clickBoxUpperLeftX;
		clickBounds.y = clickBoxUpperLeftY;

        // draw the click box only if there is subnodes
        if ((subNodes.size() != 0 || willHaveSubNodes))
        {
        		// draw the menu rectangle
        		if (draw && ! hidden)
		        	g.drawRect(clickBoxUpperLeftX, clickBoxUpperLeftY, 
						clickBounds.width - 1, clickBounds.height - 1);

			if (getState() == true)
        	{
            	if (draw && ! hidden) 
				{
                	// draw the minus sign
                	g.drawLine(clickBoxUpperLeftX + breathingSpace, 
							clickBoxCenterY, 
							clickBoxUpperLeftX + clickBounds.width - 1 - breathingSpace, 
							clickBoxCenterY);
            	}

            	// adjust the x of node's origin based on if it is hidden and draw
            	// the children who have not been entirely clipped off
            	if (! hidden)
                	subtreeX += nodeIndent;

				// set the y we will begin drawing the first child at
            	childY = y + height;

	        	// Every child is painted in turn, even when clipped, because each child's returned
	        	// height places the next one.
	        	for (int i = 0; i < subNodes.size(); i++)
				{
                	childY += ((CSTreeNode) subNodes.elementAt(i)).paint(
		                    g, 
							subtreeX, 
							childY, startY, endY);
				}
				
            	// An open node reports the height of its whole visible subtree.
            	return (childY - y);
        	} // if this node is opened

        	else if (draw && ! hidden)
        	{
                int clickBoxCenterX = 
					clickBoxUpperLeftX + (clickBounds.width / 2);
                
                // draw the line across
				g.drawLine(clickBoxUpperLeftX + breathingSpace, 
						clickBoxCenterY, 
						clickBoxUpperLeftX + clickBounds.width - 1 - breathingSpace, 
						clickBoxCenterY);
        		// draw the vertical line of the plus sign
                g.fillRect(clickBoxCenterX, 
						clickBoxUpperLeftY + breathingSpace, 
						1,
                        clickBounds.height - (2 * breathingSpace));
            }
        } // if click box is drawn
        return (height);
    }

    /** number of pixels to indent the node **/
    public void setNodeIndent(int indent)
    {
        if (indent < 0) {
            System.err.println ("CSTreeNode.setNodeIndent: node indentation must be a positive value.");
            return;
        }
        nodeIndent = indent;
    }
    
    public int nodeIndent()
    {
        return nodeIndent;
    }
    
    public void setNodePad(int pad)
    {
        if (pad < 0) {
            System.err.println ("CSTreeNode.setNodePad: text padding must be a positive whole number.");
            return;
        }
        nodePad = pad;
    }
    
    public int nodePad() 
    {
        return nodePad;
    }
    
    /**
     * findTreeNodeWith() 
     *
     * Find the TreeNode with a certain NodeContent
     */ 
    public CSTreeNode findTreeNodeWith(CSNodeContent nodeContent)
    {
	// check this node's open and closed content first
	if (nodeContent == openContent || nodeContent == closedContent)
	{
	    // the TreeNodeContent is directly bound to this Node
	    return (this);
	}
	else
	{
	    // recurse down the subnodes
	    for (int i=0; i < subNodes.size(); i++)
	    {
		CSTreeNode found;
		// Matching is by identity and searches every subnode, open or closed. The first match in
		// depth-first order wins.
		if ((found = ((CSTreeNode)
			subNodes.elementAt(i)).findTreeNodeWith(nodeContent)) != null)
		{
		    return (found);
		}
	    }
	    
	    // cannot find the node content bound to this node,
	    // or its subnodes
	    return (null);
	}
    }
}
