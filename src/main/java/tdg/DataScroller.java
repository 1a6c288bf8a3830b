/*
 * Lays out a data scroller for either the groups or the series of a Perspective. It has a strip
 * with a thumb sized and placed from the total, viewable and offset counts, and an edit box split
 * into three labels giving how many elements lead, are visible and trail. The counts are read once
 * in the constructor. calc then turns them into virtual-coordinate rectangles, builds detectable
 * rectangle and label objects against the perspective's m_Detectiv, and stores the strip's
 * rectangle back on the perspective. Nothing is built when isPresent is false or the frame is
 * null.
 */
package tdg;

import java.awt.Rectangle;
import java.io.Serializable;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

public class DataScroller implements Serializable
{
   /**
    * Both thickness values are converted to virtual units through m_VC before use;
    * SCROLLER_THICKNESS sizes the strip when m_bHorz is false, SCROLLER_THICKNESS_HORZ when it is
    * true.
    */
   public static final int SCROLLER_THICKNESS = 8; // real pixels
   public static final int SCROLLER_THICKNESS_HORZ = 12; // real pixels
   /**
    * Edit box depth before conversion; calc splits it into three equal thirds, one per label.
    */
   public static final int EDITBOX_PIXELS = 60; // real pixels

   /**
    * Compared against the presence setting in isPresent; any value other than NEVER or SOMETIMES
    * behaves like ALWAYS.
    */
   public static final int PRESENCE_NEVER = 0;
   public static final int PRESENCE_SOMETIMES = 1;
   public static final int PRESENCE_ALWAYS = 2;
   
   // constructor parameters
   protected Perspective m_Perspective;
   /**
    * Outer bounds in virtual coordinates, shared between the scroller strip and the edit box; calc
    * does nothing when it is null.
    */
   protected Rectangle m_rFrame;
   /**
    * When true the strip runs along the frame's height with the edit box above it; when false it
    * runs along the width with the edit box to its right.
    */
   protected boolean m_bHorz;
   /**
    * Selects whether counts, ident objects and presence settings come from the group side or the
    * series side of the perspective.
    */
   protected boolean m_bGroups;

   // state
   protected Rectangle m_rScroller;
   protected Rectangle m_rEditBox;

   protected int m_nTotal; // total elements
   protected int m_nViewable; // num elements that are viewable
   protected int m_nOffset; // zero based offset of the leading (left, top) element with respect to [0, m_nTotal)
   
   /**
    * Takes a snapshot of the counts; calc uses these stored values, so later changes to the
    * perspective are not seen until a new scroller is constructed.
    */
   public DataScroller (Perspective perspective, Rectangle rFrame, boolean bHorz, boolean bGroups)
   {
      m_Perspective = perspective;
      m_rFrame = rFrame;
      m_bHorz = bHorz;
      m_bGroups = bGroups;
      
      if (m_bGroups)
      {
         m_nTotal = m_Perspective.getNumTotalGroups();
         m_nViewable = m_Perspective.getNumGroups();
         m_nOffset = m_Perspective.getScrollOffsetGroup();
      }
      else
      {
         m_nTotal = m_Perspective.getNumTotalSeries();
         m_nViewable = m_Perspective.getNumSeries();
         m_nOffset = m_Perspective.getScrollOffsetSeries();
      }
   }

   /**
    * Sizes use integer arithmetic throughout, so fractional positions and lengths are truncated.
    */
   public void calc ()
   {
      int nEditBoxPixels = m_Perspective.m_VC.destToVirtWidth(EDITBOX_PIXELS);
      
      // With the horizontal flag the edit box stacks above the strip, so its depth is a height and
      // the width conversion above is replaced.
      if (m_bHorz)
         nEditBoxPixels = m_Perspective.m_VC.destToVirtHeight(EDITBOX_PIXELS);
      
      // don't create any stuff if we don't want scrollers
      if(!isPresent())
         return;
      
      if (m_rFrame == null)
         return;

      IdentObj ioScroller = null;
      IdentObj ioScrollerThumb = null;
      IdentObj ioScrollerEditBox = null;
      IdentObj ioScrollerEditLeft = null;
      IdentObj ioScrollerEditThumb = null;
      IdentObj ioScrollerEditRight = null;
      
      // do group stuff
      if (m_bGroups)
      {
         ioScroller = m_Perspective.getGroupScroller();
         ioScrollerThumb = m_Perspective.getGroupScrollerThumb();
         ioScrollerEditBox = m_Perspective.getGroupScrollerEditBox();
         ioScrollerEditLeft = m_Perspective.getGroupScrollerEditLeft();
         ioScrollerEditThumb = m_Perspective.getGroupScrollerEditThumb();
         ioScrollerEditRight = m_Perspective.getGroupScrollerEditRight();
      }
      // do series stuff
      else
      {
         ioScroller = m_Perspective.getSeriesScroller();
         ioScrollerThumb = m_Perspective.getSeriesScrollerThumb();
         ioScrollerEditBox = m_Perspective.getSeriesScrollerEditBox();
         ioScrollerEditLeft = m_Perspective.getSeriesScrollerEditLeft();
         ioScrollerEditThumb = m_Perspective.getSeriesScrollerEditThumb();
         ioScrollerEditRight = m_Perspective.getSeriesScrollerEditRight();
      }
      
      // overall detectable
      BlackBoxObj boScroller = new BlackBoxObj (m_Perspective, ioScroller);
      
      // thumb detectable
      BlackBoxObj boScrollerThumb = new BlackBoxObj (m_Perspective, ioScrollerThumb);
      
      // edit box detectable
      BlackBoxObj boScrollerEditBox = new BlackBoxObj (m_Perspective, ioScrollerEditBox);
      BlackBoxObj boScrollerEditLeft = new BlackBoxObj (m_Perspective, ioScrollerEditLeft);
      BlackBoxObj boScrollerEditThumb = new BlackBoxObj (m_Perspective, ioScrollerEditThumb);
      BlackBoxObj boScrollerEditRight = new BlackBoxObj (m_Perspective, ioScrollerEditRight);
      
      // label stuff
      int nTrailing = m_nTotal-(m_nOffset+m_nViewable);
      String strLeading = String.valueOf (m_nOffset);
      String strThumbs = String.valueOf (m_nViewable);
      String strTrailing = String.valueOf (nTrailing);
      
      // compute detectable rect
      int nDetectableWidth=0, nDetectableHeight=0;
      Rectangle rDetectable1 = null;
      if (m_bHorz)
      {
         // The strip takes the frame's height minus the edit box and sits below it, with the
         // converted fixed thickness as its width.
         nDetectableHeight = m_rFrame.height - nEditBoxPixels;
         nDetectableWidth = m_Perspective.m_VC.destToVirtWidth (SCROLLER_THICKNESS_HORZ);
         rDetectable1 = new Rectangle (m_rFrame.x, m_rFrame.y + nEditBoxPixels, nDetectableWidth, nDetectableHeight);
      }
      else
      {
         // The strip takes the frame's width minus the edit box, starting at the frame's left
         // edge; the edit box takes the rest on the right.
         nDetectableWidth = m_rFrame.width - nEditBoxPixels;
         nDetectableHeight = m_Perspective.m_VC.destToVirtHeight (SCROLLER_THICKNESS);
         rDetectable1 = new Rectangle (m_rFrame.x, m_rFrame.y, nDetectableWidth, nDetectableHeight);
      }
      
      // create base thumb overall graphic & detectable object
      DetRect detRect1 = new DetRect (m_Perspective.m_Detectiv,
         ioScroller, 
         rDetectable1, 
         boScroller,
         null); // szDataSeries
      
      // save base rect
      if (m_bGroups)
         m_Perspective.setRect (m_Perspective.getGroupScroller(), rDetectable1);
      else
         m_Perspective.setRect (m_Perspective.getSeriesScroller(), rDetectable1);
      
      // compute thumb rect
      int lineThumbPos, nThumbGirth;
      Rectangle rThumb = null;
      
      // How far the offset can move past zero; zero means every element is viewable and the thumb
      // gets a fixed position.
      int nScrollable = m_nTotal - m_nViewable;
      
      // horz scroller
      if (m_bHorz)
      {
         // compute thumb girth
         nThumbGirth = (m_nTotal == 0) ? 0 : (rDetectable1.height * m_nViewable) / m_nTotal; // thumb length in point pixels
         
         // enforce a minimum thumb length
         if (nThumbGirth < m_Perspective.m_VC.destToVirtHeight (SCROLLER_THICKNESS_HORZ))
            nThumbGirth = m_Perspective.m_VC.destToVirtHeight (SCROLLER_THICKNESS_HORZ);
         
         // compute thumb pos      
         if (nScrollable == 0)
            lineThumbPos = rDetectable1.y + (rDetectable1.height-nThumbGirth/2);
         else
            lineThumbPos = rDetectable1.y + (rDetectable1.height-nThumbGirth/2) - (m_nOffset * (rDetectable1.height - nThumbGirth) / nScrollable);
         
         // compute bounding rect
         int xThumb = rDetectable1.x;
         // The centre runs from the strip's bottom at offset 0 up to its top at the last offset,
         // so leading elements map to the bottom. E.g. height 100, girth 20, scrollable 8, offset
         // 4: centre y+90-40 = y+50, so the thumb spans y+40 to y+60.
         int yThumb = lineThumbPos - nThumbGirth/2;
         // nDetectableHeight is reused for the thumb length; the horizontal edit box below reads
         // only nDetectableWidth.
         nDetectableHeight = nThumbGirth;
         rThumb = new Rectangle (xThumb, yThumb, nDetectableWidth, nDetectableHeight);
      }
      
      // vert scroller
      else
      {
         // compute thumb girth
         nThumbGirth = (m_nTotal == 0) ? 0 : (rDetectable1.width * m_nViewable) / m_nTotal; // thumb length in point pixels
         
         // enforce a minimum thumb length
         if (nThumbGirth < m_Perspective.m_VC.destToVirtWidth (SCROLLER_THICKNESS))
            nThumbGirth = m_Perspective.m_VC.destToVirtWidth (SCROLLER_THICKNESS);
         
         // compute thumb pos      
         if (nScrollable == 0)
            lineThumbPos = rDetectable1.x + nThumbGirth/2;
         else
            lineThumbPos = rDetectable1.x + nThumbGirth/2 + (m_nOffset * (rDetectable1.width - nThumbGirth) / nScrollable);
         
         // compute bounding rect
         int xThumb = lineThumbPos - nThumbGirth/2;
         // Here the centre moves right from the strip's left end as the offset grows. E.g. width
         // 200, viewable 5 of total 10 gives girth 100 and scrollable 5; offset 5 puts the centre
         // at x+50+100 = x+150, so the thumb spans x+100 to x+200.
         int yThumb = rDetectable1.y;
         // nDetectableHeight still holds the converted strip thickness here, and the vertical edit
         // box below uses it as its height.
         rThumb = new Rectangle (xThumb, yThumb, nThumbGirth, nDetectableHeight);
      }
      
      // create thumb overall graphic & detectable object
      DetRect detRect2 = new DetRect (m_Perspective.m_Detectiv,
         ioScrollerThumb, 
         rThumb, 
         boScrollerThumb,
         null); // szDataSeries
      
      // compute the main edit box rect
      Rectangle rEditBox;
      Rectangle rLeading;
      Rectangle rThumbs;
      Rectangle rTrailing;
            
      // Thirds use integer division; e.g. 61 units gives thirds of 20 at 0, 20 and 40, leaving one
      // unit unlabelled. Leading, viewable and trailing run top to bottom with the horizontal
      // flag, left to right without it.
      if (m_bHorz)
      {
         rEditBox = new Rectangle (m_rFrame.x, m_rFrame.y, nDetectableWidth, nEditBoxPixels);
         rTrailing = new Rectangle (rEditBox.x, rEditBox.y + 2*nEditBoxPixels/3, nDetectableWidth, nEditBoxPixels/3);
         rThumbs = new Rectangle (rEditBox.x, rEditBox.y + nEditBoxPixels/3, nDetectableWidth, nEditBoxPixels/3);
         rLeading = new Rectangle (rEditBox.x, rEditBox.y, nDetectableWidth, nEditBoxPixels/3);
      }
      else
      {
         rEditBox = new Rectangle (m_rFrame.x + nDetectableWidth, m_rFrame.y, nEditBoxPixels, nDetectableHeight);
         rLeading = new Rectangle (rEditBox.x, rEditBox.y, nEditBoxPixels/3, nDetectableHeight);
         rThumbs = new Rectangle (rEditBox.x + nEditBoxPixels/3, rEditBox.y, nEditBoxPixels/3, nDetectableHeight);
         rTrailing = new Rectangle (rEditBox.x + 2*nEditBoxPixels/3, rEditBox.y, nEditBoxPixels/3, nDetectableHeight);
      }
      
      // create edit box overall graphic & detectable object
      DetRect detRect3 = new DetRect (m_Perspective.m_Detectiv,
         ioScrollerEditBox, 
         rEditBox, 
         boScrollerEditBox,
         null); // szDataSeries
      
      // set font sizes
      int fontSize = 8;
      
      // Sizes are set before the text styles are built, because each style reads the size back
      // through getFontSizeVC.
      m_Perspective.setFontSize (ioScrollerEditLeft, fontSize);
      m_Perspective.setFontSize (ioScrollerEditThumb, fontSize);
      m_Perspective.setFontSize (ioScrollerEditRight, fontSize);
      
      // create label objects
      TextStyleObj textStyleLeading = new TextStyleObj (
         m_Perspective.getFontName(ioScrollerEditLeft), 
         m_Perspective.getFontStyle(ioScrollerEditLeft),
         m_Perspective.getFontSizeVC(ioScrollerEditLeft),
         m_Perspective.getTextRotation(ioScrollerEditLeft), 
         m_Perspective.getTextJustHoriz(ioScrollerEditLeft), 
         m_Perspective.getTextJustVert(ioScrollerEditLeft), 
         false, false, false);
      DetLabel detLabelLeading = new DetLabel (m_Perspective.m_Detectiv,
         ioScrollerEditLeft, 
         strLeading, 
         rLeading, 
         textStyleLeading,
         boScrollerEditLeft, 
         false);
      
      TextStyleObj textStyleThumbs = new TextStyleObj (
         m_Perspective.getFontName(ioScrollerEditThumb), 
         m_Perspective.getFontStyle(ioScrollerEditThumb), 
         m_Perspective.getFontSizeVC(ioScrollerEditThumb), 
         m_Perspective.getTextRotation(ioScrollerEditThumb), 
         m_Perspective.getTextJustHoriz(ioScrollerEditThumb), 
         m_Perspective.getTextJustVert(ioScrollerEditThumb), 
         false, false, false);
      DetLabel detLabelThumbs = new DetLabel (m_Perspective.m_Detectiv,
         ioScrollerEditThumb, 
         strThumbs, 
         rThumbs, 
         textStyleThumbs,
         boScrollerEditThumb, 
         false);
      
      TextStyleObj textStyleTrailing = new TextStyleObj (
         m_Perspective.getFontName(ioScrollerEditRight), 
         m_Perspective.getFontStyle(ioScrollerEditRight), 
         m_Perspective.getFontSizeVC(ioScrollerEditRight), 
         m_Perspective.getTextRotation(ioScrollerEditRight), 
         m_Perspective.getTextJustHoriz(ioScrollerEditRight), 
         m_Perspective.getTextJustVert(ioScrollerEditRight), 
         false, false, false);
      DetLabel detLabelTrailing = new DetLabel (m_Perspective.m_Detectiv,
         ioScrollerEditRight, 
         strTrailing, 
         rTrailing, 
         textStyleTrailing,
         boScrollerEditRight, 
         false);
   }

   // public functions
   public boolean isPresent ()
   {
      int nPresence = PRESENCE_ALWAYS;

      if (m_bGroups)
      {
         nPresence = m_Perspective.getDataScrollerPresenceGroups();
      }
      else
         nPresence = m_Perspective.getDataScrollerPresenceSeries();

      // SOMETIMES shows the scroller only while some elements are hidden: viewable 5 of total 5
      // gives false, 5 of 6 gives true.
      if (nPresence == PRESENCE_NEVER)
         return false;
      else if (nPresence == PRESENCE_SOMETIMES)
      {
         if (m_nViewable >= m_nTotal)
            return false;
         else
            return true;
      }
      else
         return true;
   }
   public boolean isHorzScroller ()
   {
      return m_bHorz;
   }
   public String toString ()
   {
      return "zzz";
   }
}
