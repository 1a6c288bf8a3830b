package com.valvovel.img.query.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;

//////////////////////////////////////////////////////////////////////////////////////
// This is a CSTreeControl, upgraded to be inserted properly into the scrolling context
//  of a GroupPanel.
//////////////////////////////////////////////////////////////////////////////////////

public class GroupTreeControl extends CSTreeControl
{
    // What's the parent scrolling container for this guy?
    private ScrollablePanel parent;

    //////////////////////////////////////////////////////////////////////////////////////
    // Constructor:
    //////////////////////////////////////////////////////////////////////////////////////

    public GroupTreeControl(ScrollablePanel parent)
    {
        // The scrolling panel supplies the origin used both to paint the tree and to map events.
        this.parent = parent;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // On paint, translate to our enclosing container's context:
    //////////////////////////////////////////////////////////////////////////////////////

    public void paint(Graphics g)
    {
	Throwable t = null;
	try {
	    // Nothing is painted until a root node is set; failures are logged, not thrown.
	    if (getRootNode() != null) {
		// Paint the tree at the position understood by
		// the scrolling panel...

		parent.translate(g);

		// The vertical origin of the parent is used as the top inset
		// and as the starting y position for the root node.

		int yOffset = parent.getOrigin().y;
		g.translate(0, 0);
		// The top inset and the root's starting y both equal the parent's origin y. The painted
		// height becomes the vertical scroll range, and the horizontal range is 240 whenever
		// anything is drawn.
		setInsets(yOffset, 0, 0, 0);

		// Now, paint this tree's top node.
		int height = getRootNode().paint(g,0,yOffset);

		// Update the scrolling range...
		parent.setScrollRange(height > 0 ? 240 : 0,
				      height);
		}
	    } catch (ThreadDeath td) {
		// Rethrown so Thread.stop() still terminates the painting thread.
		throw td;
	    } catch (Exception e) {
		t = e;
	    } catch (Error e) {
		t = e;
	    }

	// None of this logic matters if there's a failure!
	if (t != null) {
	    System.err.println("Couldn't paint group tree control: " + t);
	    t.printStackTrace();
	    return;
	}
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // To translate events into the scrolled panel's space:
    //////////////////////////////////////////////////////////////////////////////////////

    public boolean handleEvent(Event e)
    {
	// The event is shifted in place into the scrolled panel's coordinates, so later handlers see
	// the shifted values too.
	e.x -= parent.getOrigin().x;
	e.y -= parent.getOrigin().y;

	return super.handleEvent(e);
    }

}
