package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents an entire page in a WIR report, i.e.
 * the elements between and including following EPPageStart
 * and EPPageEnd records.
 */
class EP_PageStart
extends EP_Object
{

   // Set to indicate whether all of the page has been added.
   private boolean pageReady;

   // Set to indicate whether we need to keep watching for page.
   private boolean pageFinished;

   private Vector sections = new Vector();
   private Vector lineBoxInstances = new Vector();

   /**
    * Produce a list of borders and lines that should be drawn on
    * top of the sections in the report.
    */
   public Enumeration getLineBoxInstances() { return lineBoxInstances.elements(); }

   /**
    * Accessor for pageReady.
    */
   public boolean isPageReady()
   {
      return pageReady;
   }

   /**
    * Accessor for pageReady.
    */
   public void setPageReady(boolean isReady)
   {
      pageReady = isReady;
   }
   
   /**
    * Accessor for pageFinished.
    */
   public boolean isPageFinished()
   {
      return pageFinished;
   }

   /**
    * Accessor for pageFinished.
    */
   public void setPageFinished(boolean pf)
   {
      pageFinished = pf;
   }

   /**
    * add given EPSectionStart to this page's collection of them.
    */
   public void addSection(EPSectionStart section)
   {
      sections.addElement(section);
   }

   /**
    * getNSections.
    */
   public int getNSections()
   {
      return sections.size();
   }
   
   /**
    * getNthSection.
    */
   public EPSectionStart getNthSection(int n)
   {
      return (EPSectionStart) sections.elementAt(n);
   }

   /**
    * returns this page's sections.
    */
   public Enumeration getSections() { return sections.elements(); }

   public void addLineBoxInstance(EP_LineBoxInstance lbi)
   {
      lineBoxInstances.addElement(lbi);
   }

   /**
    * init -- initialize this object with the data from a TSLVRecord
    *
    * Supplied by subclasses to initialize themselves with a TSLVRecord
    * containing their initialization data.  This method must return true
    * if the initialization was successful, and false if it wasn't.
    * The page adds itself to the ReportPage.
    */
   public boolean init(TSLVRecord data, ReportPage page)
   {
      page.addPage(this);
      return true;
   }

   /*
    * draw -- draw this object to the graphics context.
    *
    * Supplied by subclasses to draw themselves to a graphics context>
    */
   public void draw(Graphics g, int xOffset, int yOffset, Component c, Rectangle r)
   {
      Enumeration enumeration;

      // first off, draw background (sections' fill colors). This must be done first
      // before any subsequent drawing

      enumeration = sections.elements();
      while(enumeration.hasMoreElements())
      {
         EPSectionStart section = (EPSectionStart) enumeration.nextElement();

         if (section.canBeSeen(g, xOffset, yOffset, r))
            section.drawBackground(g, xOffset, yOffset);
      }

      // draw background boxes
      enumeration = lineBoxInstances.elements();
      while(enumeration.hasMoreElements())
      {
         EP_LineBoxInstance lineBox = (EP_LineBoxInstance) enumeration.nextElement();
         if (lineBox instanceof EPBoxInstance)
         {
            if (lineBox.canBeSeen(g, xOffset, yOffset, r))
               lineBox.draw(g, xOffset, yOffset, c, r);
         }
      }

      // draw foreground lines
      enumeration = lineBoxInstances.elements();
      while(enumeration.hasMoreElements())
      {
         EP_LineBoxInstance line = (EP_LineBoxInstance) enumeration.nextElement();
         if (line instanceof EPLineInstance)
         {
            if (line.canBeSeen(g, xOffset, yOffset, r))
               line.draw(g, xOffset, yOffset, c, r);
         }
      }

      // finally, draw everything else
      enumeration = sections.elements();
      while(enumeration.hasMoreElements())
      {
         EPSectionStart section = (EPSectionStart) enumeration.nextElement();
         if (section.canBeSeen(g, xOffset, yOffset, r))
            section.draw(g, xOffset, yOffset, c, r);
      }
   }

   /**
    * findString: see EP_Object's comments for more info.
    */
   public Rectangle findString(String findText, int[] pRskip, int xOffset, int yOffset)
   {
      for(Enumeration e = getSections(); e.hasMoreElements();)
      {
         EPSectionStart section = (EPSectionStart) e.nextElement();
         Rectangle r = section.findString(findText, pRskip, xOffset, yOffset);
         if(r != null)
         {
           // A section returns a rectangle only once its own skip count is used up, so this outer
           // decrement skips whole sections more than once for the same count.
           if(pRskip[0] == 0)
              return r;
           pRskip[0]--;
         }
      }

      return null;
   }

   /**
    * findSection returns the location of the nth section in this page.
    */
   public Rectangle findSection(int sectionKey, int xOffset, int yOffset)
   {
      // sectionKey is used as a position in the list; a value outside it throws from elementAt.
      EPSectionStart section = getNthSection(sectionKey);
      return new Rectangle(xOffset + section.getXOffset(), yOffset + section.getYOffset(), 
			   section.getWidth(), section.getHeight());
   }
}
