package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A page holds sections and line/box instances in the order they were read.
 */
class EP_PageStart extends EP_Object
{
    private boolean pageReady;
    private boolean pageFinished;
    private Vector sections = new Vector();
    private Vector lineBoxInstances = new Vector();

    public Enumeration getLineBoxInstances()
    {
        return lineBoxInstances.elements();
    }

    public boolean isPageReady()
    {
        return pageReady;
    }

    public void setPageReady(boolean pageReady)
    {
        this.pageReady = pageReady;
    }

    public boolean isPageFinished()
    {
        return pageFinished;
    }

    public void setPageFinished(boolean pageFinished)
    {
        this.pageFinished = pageFinished;
    }

    public void addSection(EPSectionStart section)
    {
        sections.addElement(section);
    }

    public int getNSections()
    {
        return sections.size();
    }

    public EPSectionStart getNthSection(int n)
    {
        return (EPSectionStart) sections.elementAt(n);
    }

    public Enumeration getSections()
    {
        return sections.elements();
    }

    public void addLineBoxInstance(EP_LineBoxInstance lineBoxInstance)
    {
        lineBoxInstances.addElement(lineBoxInstance);
    }

    public boolean init(TSLVRecord record, ReportPage page)
    {
        page.addPage(this);
        return true;
    }

    public void draw(Graphics g, int x, int y, Component c, int clipXOffset, int clipYOffset, int clipWidth, int clipHeight)
    {
        EPSectionStart section;
        Enumeration sectionEnum;
        EP_LineBoxInstance lineBoxInstance;
        Enumeration lineBoxInstanceEnum;

        // First loop through all the sections and paint the solid backgrounds
        sectionEnum = sections.elements();
        while (sectionEnum.hasMoreElements())
        {
            // Get a section from our list
            section = (EPSectionStart) sectionEnum.nextElement();

            // If the section is on the screen then draw it
            if (y + section.getYOffsetInPage() < clipYOffset + clipHeight &&
                    (y + section.getYOffsetInPage() + section.getHeight()) > clipYOffset)
            {
                section.drawBackground(g, x, y, clipXOffset, clipYOffset, clipWidth, clipHeight);
            }
        }

        // Draw all the Line Box boxes
        lineBoxInstanceEnum = lineBoxInstances.elements();
        while (lineBoxInstanceEnum.hasMoreElements())
        {
            // Get a lineboxinstance from our list
            lineBoxInstance = (EP_LineBoxInstance) lineBoxInstanceEnum.nextElement();

            // If the box is on the screen then draw it
            if ((lineBoxInstance instanceof EPBoxInstance) &&
                y + lineBoxInstance.getYOffsetInPage() < clipYOffset + clipHeight &&
                (y + lineBoxInstance.getYOffsetInPage() + lineBoxInstance.getHeight()) > clipYOffset)
            {
                lineBoxInstance.draw(g, x, y, c, clipXOffset, clipYOffset, clipWidth, clipHeight);
            }
        }

        // Draw the lines after the boxes
        lineBoxInstanceEnum = lineBoxInstances.elements();
        while (lineBoxInstanceEnum.hasMoreElements())
        {
            // Get a lineboxinstance from our list
            lineBoxInstance = (EP_LineBoxInstance) lineBoxInstanceEnum.nextElement();

            // If the line is on the screen then draw it
            if ((lineBoxInstance instanceof EPLineInstance) && 
                y + lineBoxInstance.getYOffsetInPage() < clipYOffset + clipHeight &&
                (y + lineBoxInstance.getYOffsetInPage() + lineBoxInstance.getHeight()) > clipYOffset)
            {
                lineBoxInstance.draw(g, x, y, c, clipXOffset, clipYOffset, clipWidth, clipHeight);
            }
        }

        // Then loop through all the sections a second time painting the contents
        sectionEnum = sections.elements();
        while (sectionEnum.hasMoreElements())
        {
            // Get a section from our list
            section = (EPSectionStart) sectionEnum.nextElement();

            // If the section is on the screen then draw it
            if (y + section.getYOffsetInPage() < clipYOffset + clipHeight &&
                    (y + section.getYOffsetInPage() + section.getHeight()) > clipYOffset)
            {
                section.draw(g, x, y, c, clipXOffset, clipYOffset, clipWidth, clipHeight);
            }
        }
    }

    public Rectangle findString(String findMe, int[] nFinds, int x, int y)
    {
        Enumeration sectionEnum;
        EPSectionStart section;
        Rectangle found;

        sectionEnum = getSections();
        while (sectionEnum.hasMoreElements()) {
            section = (EPSectionStart) sectionEnum.nextElement();
            // A section counts as a single match; the section has already taken off any matches it
            // skipped inside.
            if ((found = section.findString(findMe, nFinds, x, y)) != null) {
                if (nFinds[0] == 0)
                    return found;
                else nFinds[0] -= 1;
            }
        }

        return null;
    }

    public Rectangle findSection(int sectionNumber, int x, int y)
    {
        EPSectionStart section;

        // sectionNumber must be a valid index or elementAt throws.
        section = getNthSection(sectionNumber);
        return new Rectangle(x + section.getXOffsetInPage(), y + section.getYOffsetInPage(), section.getWidth(),
                section.getHeight());
    }
}
