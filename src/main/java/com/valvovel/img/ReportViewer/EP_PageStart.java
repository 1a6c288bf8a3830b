package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A page record: its sections and line/box instances in the order they were read, drawn in four
 * layered passes.
 */
class EP_PageStart extends EP_Object
{
	protected boolean		pageReady;
	protected boolean		pageFinished;
	protected Vector		sections				= new Vector();		// stores EPSectionStart objects
	protected Vector		lineBoxInstances		= new Vector(); 	// stores EP_LineBoxInstance objects

	public void addLineBoxInstance (EP_LineBoxInstance o)
	{
		lineBoxInstances.addElement(o);
	}

	public void addSection (EPSectionStart o)
	{
		sections.addElement(o);
	}

	/**
	 * Pass order matters: section backgrounds, then box backgrounds, then lines, then section
	 * contents and borders. Moving a pass earlier lets later backgrounds paint over it.
	 */
	public void draw (Graphics g, int xOffset, int yOffset, Component observer, Rectangle clipRect)
	{
		Enumeration		ec0;
		EPSectionStart	section;
		Enumeration		elements;
		EP_Object		lineBoxInstance;

		// Draw the section backgrounds in page coordinates.
		// The backgrounds are those parts of the sections left
		// visible after any visible border is drawn in absolute coordinates.

		ec0	= sections.elements();
		while (ec0.hasMoreElements()) {
			section = (EPSectionStart) ec0.nextElement();
			if (section.canBeSeen(g, xOffset, yOffset, clipRect))
			{
				section.drawBackground(g, xOffset, yOffset);
			}
		}

		// Draw the background of the line boxes in page coordinates.

		elements	= lineBoxInstances.elements();
		while (elements.hasMoreElements()) {
			// Every element must be an EP_LineBoxInstance or this cast throws, even though only
			// boxes are drawn in this pass.
			lineBoxInstance	= (EP_LineBoxInstance) elements.nextElement();
			if (lineBoxInstance instanceof EPBoxInstance)
			{
				if (lineBoxInstance.canBeSeen(g, xOffset, yOffset, clipRect))
				{
					lineBoxInstance.draw(g, xOffset, yOffset, observer, clipRect);
				}
			}
		}

		// Draw the lines in the line boxes in page coordinates.
		// Drawing the lines in a separate pass separate from the backgrounds
		// ensures that a line is not obscured by a background, regardless
		// of the order in which the boxes are defined.

		elements	= lineBoxInstances.elements();
		while (elements.hasMoreElements()) {
			lineBoxInstance	= (EP_LineBoxInstance) elements.nextElement();
			if (lineBoxInstance instanceof EPLineInstance)
			{
				if (lineBoxInstance.canBeSeen(g, xOffset, yOffset, clipRect))
				{
					lineBoxInstance.draw(g, xOffset, yOffset, observer, clipRect);
				}
			}
		}

		// Draw the sections in page coordinates.
		// This is done in a separate pass from the backgrounds of any section
		// to ensure that the borders of a section are not obscured
		// by the backgrounds of other sections, regardless of the order in which the
		// sections are defined.

		ec0	= sections.elements();
		while (ec0.hasMoreElements()) {
			section = (EPSectionStart) ec0.nextElement();
			if (section.canBeSeen(g, xOffset, yOffset, clipRect))
			{
				section.draw(g, xOffset, yOffset, observer, clipRect);
			}
		}
	}

	/**
	 * n must be below getNSections() or elementAt throws. The result is in the caller's
	 * coordinates, e.g. offset (100, 50) plus section offset (10, 20) gives x 110, y 70.
	 */
	public Rectangle findSection (int n, int xOffset, int yOffset)
	{
		EPSectionStart	section;
		section	= getNthSection(n);
		return new Rectangle (
				xOffset + section.getXOffset(),
				yOffset + section.getYOffset(),
				section.getWidth(),
				section.getHeight());
	}

	/**
	 * nToSkip is a one-element in/out counter shared across sections. Each match found while it is
	 * above zero uses up one skip, so with nToSkip[0] = 2 the third match is returned. Null means
	 * no match remained on this page.
	 */
	public Rectangle findString (String searchString, int[] nToSkip, int xOffset, int yOffset)
	{
		Enumeration		ec0;
		EPSectionStart	section;
		Rectangle		result;

		ec0	= getSections();
		while (ec0.hasMoreElements()) {
			section	= (EPSectionStart) ec0.nextElement();
			result	= section.findString(searchString, nToSkip, xOffset, yOffset);
			if (result != null)
			{
				if (nToSkip[0] == 0)
				{
					return result;
				}
				else
				{
					-- nToSkip[0];
				}
			}
		}
		return null;
	}

	public Enumeration getLineBoxInstances ()
	{
		return lineBoxInstances.elements();
	}

	public int getNSections ()
	{
		return sections.size();
	}

	public EPSectionStart getNthSection (int n)
	{
		return (EPSectionStart) sections.elementAt(n);
	}

	public Enumeration getSections ()
	{
		return sections.elements();
	}

	/**
	 * Registers the page with the container and reads nothing from the record, so it always
	 * succeeds.
	 */
	public boolean init (TSLVRecord aRecord, ReportPage reportPage)
	{
		reportPage.addPage(this);
		return true;
	}

	public boolean isPageFinished ()
	{
		return pageFinished;
	}

	public boolean isPageReady ()
	{
		return pageReady;
	}

	public void setPageFinished (boolean newPageFinished)
	{
		pageFinished	= newPageFinished;
	}

	public void setPageReady (boolean newPageReady)
	{
		pageReady		= newPageReady;
	}
}
