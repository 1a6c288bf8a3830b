/*
 * Draws a pie chart in which one chosen series slice is broken out into a stacked bar beside the
 * pie, with one segment per group. copyParams reads the slice total, whether the slice can be
 * drawn, the bar thickness and the depth offset. Then, for a drawable slice only, calcSinglePie
 * builds a new Y1 axis from zero to the slice total, stacks the segments in calcBar, draws two
 * lines from the pie slice to the bar ends, and optionally places value labels. calcBar fills
 * m_RiserRect, m_DataLabel, m_ptTopBar and m_ptBottomBar, which the line and label steps read
 * afterwards, so that call order must be kept. getPieRotation turns the pie so the chosen slice is
 * centred at a fixed angle.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

// Pie bar JClarity chart object

//*******************************************************************************************************************************
//
//   clarity chart object 2D Pie Bar
//
//   Derived from chart_2d_pie
//
//*******************************************************************************************************************************

public class JChart_2D_PieBar extends JChart_2D_Pie {

   // Public Constants  ************************************************************************************************************

   // Base bar thickness in VC, scaled by the riser width percentage

   public static final int PIEBAR_RISER_WIDTH = 2000;

   // Slice Specific Member variables  *********************************************************************************************

   protected RelativeAxisObj m_Y1Axis;

   /**
    * Labels and segment rectangles are indexed by group; calcBar fills them only when data text
    * display is on, and otherwise they stay null after copyParams.
    */
   protected String[] m_DataLabel;
   protected Rectangle m_RiserRect[];

   // Graph Member Points for the trace line
   protected Point m_ptTopBar, m_ptBottomBar;

   protected double m_fSliceValue;                  // Relative value of the bar slice
   protected int m_nBarThickCoord;                  // Bar thickness, VC coords
   /**
    * True only when the clamped slice total is positive and the slice's series is not ignored.
    */
   protected boolean m_bPieBarSliceIsOK;

   protected boolean m_bDataTextDisplay;

   // depth data

   protected int m_nDepthAngle;
   /**
    * Depth as a percentage of the bar thickness; zero turns off the 3D faces in calcBar.
    */
   protected int m_nDepthRadius;
   protected boolean m_bAutoshading;
   /**
    * Front-face displacement in VC, derived in copyParams from the thickness, depth and angle.
    */
   protected Point m_frontOffset;

   // Public Method  ***************************************************************************************************************

   //   Computes and draws the stacked bar for the pie bar slice.
   //

   public void calcBar() {


      double[] val = new double[m_nGroups];
      double[] cum = new double[m_nGroups];
      int[]    coord = new int[m_nGroups];

      // Both values equal the bar thickness, so every segment has the same width.
      int nStartThick = m_nBarThickCoord,
              nEndThick = m_nBarThickCoord;

      Point offSet = new Point(m_frontOffset.x , m_frontOffset.y );

      Assert.assert_(m_nPieBarSlice >= 0 && m_nPieBarSlice < m_nSeries);
      Assert.assert_(m_nGroups > 0);
      Assert.assert_(m_fPieTotal > 0);
      Assert.assert__2(m_Y1Axis);

      // get slice values
      for (int iGrp = 0; iGrp < m_nGroups; iGrp++) {
         // Negative group values are clamped to 0, so the running totals never fall: values 3, -2,
         // 5 give val 3, 0, 5 and cum 3, 3, 8.
         val[iGrp] = Math.max(getDataValue(m_nPieBarSlice, iGrp).m_fValue, 0);
         if (iGrp == 0) cum[iGrp] = val[iGrp];
         else cum[iGrp] = cum[iGrp - 1] + val[iGrp];
      }


      // Compute the data text labels, if needed

      if (m_bDataTextDisplay) {
         // Each label shows the running total up to its group, not the segment's own value, so the
         // labels in the example above read 3, 3 and 8.
         m_DataLabel = new String[m_nGroups];
         m_RiserRect = new Rectangle[m_nGroups];
         String dataFormat = m_Perspective.getDataTextFormatPattern();
         int format = m_Perspective.getDataTextFormat();

         for (int iGrp = 0; iGrp < m_nGroups; iGrp++) {
            m_DataLabel[iGrp] =  TDGNumberFormat.toString(m_Perspective, format, cum[iGrp], dataFormat);
         }
      }




      // Plot the bar, from Y1 axis coords
      int yTopCoord, yBottomCoord, xLeftCoord, xRightCoord;
      // Coordinate of value zero; until the loop reassigns it, this is also where the first
      // segment starts.
      yBottomCoord = (int) m_Y1Axis.getValueCoord(0);
      // Length of the whole bar in axis coordinates, from zero to the final running total.
      int totalBarHeight = (int)m_Y1Axis.getValueCoord(cum[m_nGroups-1]) - yBottomCoord;
      // Half of the frame height the bar does not use is added to every y, which centres the bar
      // vertically in the pie frame: a frame 10000 high and a bar 6000 high give an offset of
      // 2000.
      int heightScaleBoost = (m_rcPieFrame.height - totalBarHeight) / 2  ;

      for (int iGrp = 0; iGrp < m_nGroups; iGrp++) {
          coord[iGrp] = (int) m_Y1Axis.getValueCoord(cum[iGrp]);
          // The bar's right edge is aligned with the right edge of the pie frame.
          xLeftCoord = m_rcPieFrame.x + m_rcPieFrame.width - nStartThick;
          xRightCoord = xLeftCoord + nEndThick;
          // Each segment runs from the previous running-total coordinate to its own; the first
          // runs from the unshifted zero coordinate, which yBottomCoord still holds before it is
          // reassigned below.
          yTopCoord = iGrp == 0 ? yBottomCoord + heightScaleBoost : coord[iGrp-1] + heightScaleBoost;
          yBottomCoord = coord[iGrp] + heightScaleBoost;
          Rectangle rc = new Rectangle(xLeftCoord, yTopCoord,xRightCoord - xLeftCoord, yBottomCoord - yTopCoord);

          if (m_bDataTextDisplay) m_RiserRect[iGrp] = rc;

          // The last segment's far end and the point one full bar length back from it become the
          // anchors of the connecting lines.
          if (iGrp == m_nGroups - 1) {
              m_ptTopBar = new Point(xLeftCoord, yBottomCoord);
              m_ptBottomBar = new Point(xLeftCoord, yBottomCoord - totalBarHeight);
              }
          // Colours cycle through the series loop length after the group offset: with a loop of 8
          // and an offset of 2, group 7 uses colour index 1.
          int iSeries = (iGrp + m_nGroupsOffset) % m_Perspective.getSeriesLooping();
          IdentObj Iden = new IdentObj(331, m_nPieBarSlice, iSeries);
          BlackBoxObj boo2 = assignSeriesColor(new IdentObj(IdentObj.OBJECT_NA, IdentObj.SERIES_NA, iSeries));

          // 3D faces are drawn only with a positive depth and a frame; otherwise the segment is a
          // plain rectangle.
          if (m_nDepthRadius > 0 && m_Frame != null) {

              // Step 1. Shift the bar right for depth angles above 90 degrees
              if (m_nDepthAngle > 90) {
                  // The offset's x comes from a cosine, so it is negative for angles between 90
                  // and 270 degrees; the line anchors are moved along with the segment.
                  rc.x += offSet.x;
                  if (iGrp == m_nGroups - 1){
                      m_ptTopBar = new Point(rc.x, yBottomCoord);
                      m_ptBottomBar = new Point(rc.x, yBottomCoord - totalBarHeight);
                  }
              }

              //Step 2. Draw the front   3D riser
              Point ptZero = new Point(0,0);
              // The front face is pulled back by the offset so the side and bottom faces, which
              // extend by +offset, end at the segment's own position; for angles above 90 this
              // cancels the x shift from Step 1.
              rc.x -= offSet.x;
              rc.y -= offSet.y;
              // Draw the front Rectangle Object
              if (m_bAutoshading){
                  // With autoshading, the front face is an opaque closed polygon rather than a
                  // rectangle.
                  double dAlpha = 1.0;
                  Polygon plyPlot = new Polygon ();
                  plyPlot.addPoint(rc.x, rc.y);
                  plyPlot.addPoint(rc.x + rc.width, rc.y);
                  plyPlot.addPoint(rc.x + rc.width , rc.y + rc.height);
                  plyPlot.addPoint(rc.x, rc.y + rc.height);
                  plyPlot.addPoint(rc.x, rc.y);

                  new DetPolygon(m_Detectiv, Iden , plyPlot,  boo2, dAlpha);
              }
              else new DetRect(m_Detectiv, Iden, rc,  boo2, null);

              // Step 3. Fill in the sides of the curves

                if (m_nDepthAngle != 90){
                double dAlpha;
                int xSideTab;
                // The side face hangs from the left edge for angles above 90 degrees and from the
                // right edge otherwise.
                if (m_nDepthAngle > 90) xSideTab = rc.x; else xSideTab = rc.x + rc.width;
                // Draw the side polygon
                Polygon plySide = new Polygon ();
                plySide.addPoint(xSideTab, rc.y);
                plySide.addPoint(xSideTab, rc.y + rc.height);
                plySide.addPoint(xSideTab + (offSet.x - ptZero.x), rc.y + rc.height + (offSet.y - ptZero.y ));
                plySide.addPoint(xSideTab + (offSet.x - ptZero.x), rc.y + (offSet.y - ptZero.y));
                plySide.addPoint(xSideTab, rc.y);
                // With autoshading, the side face is drawn more transparent than the front face.
                if(m_bAutoshading) dAlpha = 0.6; else dAlpha = 1.0;
                  IdentObj Iden5 = new IdentObj(312, m_nPieBarSlice, iSeries);
                new DetPolygon(m_Detectiv, Iden5 , plySide,  boo2, dAlpha);
                }
               // Step 4.  Fill in the bottom curve (will not be done at 0 or 180 degrees)
              if (m_nDepthAngle != 0  && m_nDepthAngle != 180){
                  // The bottom face spans the front face's lower edge and that edge moved by the
                  // depth offset, drawn at 0.8 alpha.
                  double dAlpha = 0.80;
                  Polygon plyBottom = new Polygon ();
                  plyBottom.addPoint(rc.x, rc.y + rc.height);
                  plyBottom.addPoint(rc.x + rc.width, rc.y + rc.height);
                  plyBottom.addPoint(rc.x + rc.width + (offSet.x - ptZero.x), rc.y + rc.height + (offSet.y - ptZero.y));
                  plyBottom.addPoint(rc.x + (offSet.x - ptZero.x), rc.y + rc.height + (offSet.y - ptZero.y));
                  plyBottom.addPoint(rc.x, rc.y + rc.height);
                  IdentObj Iden6 = new IdentObj(313, m_nPieBarSlice, iSeries);
                  new DetPolygon(m_Detectiv, Iden6 , plyBottom,  boo2, dAlpha);
              }


         }
          else new DetRect(m_Detectiv, Iden, rc, boo2, null);



          }
   }


   /**
    * Needs m_RiserRect from calcBar. The label box starts centred on the middle of the segment
    * edge at y plus height; position 0 moves it along the per-label angle by radius times 40 VC
    * (angle 0, radius 10 moves it 400 right); 1 and 3 move it half its height one way or the
    * other; 4 centres it on the segment; 5 puts its top at the unshifted zero coordinate; any
    * other value leaves it where it started.
    */
   protected Rectangle calcDataValuePosition(int nGroup, Dimension dimSize ) {

      Point p1 = new Point( m_RiserRect[nGroup].x + m_RiserRect[nGroup].width/2, m_RiserRect[nGroup].y
                       + m_RiserRect[nGroup].height );
      Rectangle rcPos = new Rectangle(p1.x - dimSize.width / 2, p1.y - dimSize.height /2, dimSize.width, dimSize.height);

      switch (m_Perspective.getDataTextPosition()) {
         case 0:
            double nValueAngle = m_Perspective.getDataTextAngle(m_nPieBarSlice, nGroup);
            double nRadius = m_Perspective.getDataTextRadius(m_nPieBarSlice, nGroup);

            rcPos.x += (int)(Math.cos(nValueAngle* (Math.PI / 180)) * nRadius * 40);
            rcPos.y += (int)(Math.sin(nValueAngle* (Math.PI / 180)) * nRadius * 40);
            break;
         case 1:
            rcPos.y += dimSize.height/2;
            break;
         case 3:
            rcPos.y -= dimSize.height/2;
            break;
         case 4:
            rcPos.y = m_RiserRect[nGroup].y + m_RiserRect[nGroup].height/2 - dimSize.height/2;
            break;
         case 5:
            rcPos.y = (int)m_Y1Axis.getValueCoord(0);
            break;
      }

      return rcPos;
   }

   public void calcSinglePie() {

      super.calcSinglePie();
      if (m_bPieBarSliceIsOK) {
         // The axis is dropped and rebuilt on every call, since its range depends on the current
         // slice total.
         m_Y1Axis = null;
         createY1Axis();
         calcBar();
         drawConnectingLines();
         if (m_bDataTextDisplay) drawDataValues();
      }
   }


   protected void copyParams() {
      super.copyParams();
      // A negative slice total is clamped to 0, and that makes the slice not drawable below.
      m_fSliceValue = getSeriesTotal(m_nPieBarSlice);
      if (m_fSliceValue < 0) m_fSliceValue = 0;
      m_bPieBarSliceIsOK = m_fSliceValue > 0 && !m_ignoreSeries[m_nPieBarSlice];
      m_bDataTextDisplay = m_Perspective.getDataTextDisplay();
      m_DataLabel = null;
      m_RiserRect = null;
      // Thickness is 2000 VC scaled by the riser width percentage: a width of 50 gives 1000.
      m_nBarThickCoord = PIEBAR_RISER_WIDTH * m_Perspective.getRiserWidth() / 100;
      m_nDepthAngle = m_Perspective.getDepthAngle(); // angle of depth in degrees
      m_nDepthRadius = m_Perspective.getPieDepth(); // depth as a percentage of the bar thickness
      m_bAutoshading = m_Perspective.getAutoshading(); // are we doing autoshading?


      // Compute 2D offset of front of 3D region
      double offsetValue = (double) m_nBarThickCoord * (double) m_nDepthRadius / (double) 100;
      // The depth offset is a polar vector of length thickness times depth over 100 at the depth
      // angle: thickness 2000, depth 50 and angle 45 give a length of 1000 and an offset of about
      // (707, 707) after truncation.
      double temp = offsetValue * Math.cos(m_nDepthAngle * (Math.PI / 180));
      double xOffSet = temp;
      double temp2 = offsetValue * Math.sin(m_nDepthAngle * (Math.PI / 180));
      double yOffSet = temp2;

      m_frontOffset = new Point ((int) xOffSet, (int) yOffSet);

   }



   // Creates the Y1 axis for the bar
   protected void createY1Axis() {
      int nIntervals = 0;
      boolean bGridHorz = true;
      boolean bGridDeep = true;
      int xSize = 0;
      int ySize = 100;
      // The axis runs from 0 to the clamped slice total, which is the range calcBar stacks the
      // running totals against.
      MinMaxObj mmob = new MinMaxObj(0.0, m_fSliceValue);

      m_Y1Axis = new AxisPieBarObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, mmob,
              bGridHorz, bGridDeep, xSize, ySize);
              // The axis is calculated here, so calcBar can map values to coordinates right away.
              m_Y1Axis.calc();

   }


   // This object draws the Connecting Lines from the explosed pie slice top and bottom points
   //   to the Bar Chart points.

   public void drawConnectingLines() {
      IdentObj Iden = m_Perspective.getPieBarConnectLines();
      BlackBoxObj boo = new BlackBoxObj(m_Perspective, Iden);
      int nWeight = m_Perspective.getLineWidth(Iden);
      // The front offset is subtracted so each line meets the front face, matching the shift
      // applied to it in calcBar; m_ptTopSlice and m_ptBottomSlice come from the pie drawing.
      new DetLine(m_Detectiv, Iden, m_ptTopSlice.x , m_ptTopSlice.y , m_ptTopBar.x - m_frontOffset.x , m_ptTopBar.y - m_frontOffset.y, boo, null, nWeight);
      new DetLine(m_Detectiv, Iden, m_ptBottomSlice.x , m_ptBottomSlice.y , m_ptBottomBar.x - m_frontOffset.x , m_ptBottomBar.y - m_frontOffset.y, boo, null, nWeight);
   }


   protected void drawDataValues() {
      Graphics g = TDGStatics.getGraphicsContext();
      Vector vcString = new Vector (m_nGroups);
      // One fixed box size in VC is used for autofitting all labels and for every label position.
      Dimension dim = new Dimension (5000, 1600);

      Rectangle rcPos;
      IdentObj iden = m_Perspective.getDataText();
      TextStyleObj tso = new TextStyleObj (m_Perspective.getFontName(iden),
              m_Perspective.getFontStyle(iden),
              m_Perspective.getFontSizeVC(iden),
              m_Perspective.getTextRotation(iden),
              m_Perspective.getTextJustHoriz(iden),
              m_Perspective.getTextJustVert(iden), false, false,
              m_Perspective.getTextWrap(iden));

      // All labels are passed to autofit together, so they share one fitted text style.
      for (int iGrp=0; iGrp<m_nGroups; iGrp++) vcString.addElement(m_DataLabel[iGrp]);

                    tso.formatAndAutofit(g, m_Perspective,
                                 m_Perspective.getAutofit(new IdentObj(260)),
                                 m_Perspective.getTextAutofitMin(),
                                 m_Perspective.getTextAutofitMax(),
                                 m_Perspective.getFontSizeVC(iden), vcString, dim,
                                 m_Perspective.m_VC);

      BlackBoxObj boo = new BlackBoxObj(m_Perspective, iden);

      for (int iGrp=0; iGrp<m_nGroups; iGrp++) {
         if (m_DataLabel[iGrp] != null) {
            rcPos = calcDataValuePosition(iGrp,dim );
            IdentObj idMisc = new IdentObj (iden);
            // The group index goes into the misc ID, so each label has its own identity.
            idMisc.setMiscID(iGrp);

            new DetLabel(m_Detectiv, idMisc, m_DataLabel[iGrp], rcPos, tso, boo, false, null);
         }
      }

   }

   // Property Accesors

   // Returns bar thickness, VC coords

   public int getBarThickness() {
      return m_nBarThickCoord;
   }

   /**
    * Two slice object IDs are mapped to the IDs used for this chart type; all other IDs pass
    * through unchanged.
    */
   protected int getSliceObjectID (int nID) {
      switch (nID) {
         case 298:
            nID = 332;
            break;
         case 299:
            nID = 333;
            break;
      }
      return nID;
   }

   protected double getPieRotation(){
      Assert.assert_(m_nPieBarSlice >= 0 && m_nPieBarSlice < m_nSeries);
      Assert.assert_(m_nGroups > 0);
      Assert.assert_(m_nSeries > 0);
      Assert.assert_(m_fPieTotal > 0);
      double startTotal = 0;
      double temp;
      // Add up all slices before the current one.
      for (int iSeries = 0; iSeries < m_nPieBarSlice; iSeries++ ){
         temp = getSeriesTotal(iSeries);
         if (temp > 0)
            startTotal += temp;
      }
      // Earlier positive series totals give the slice's starting fraction of the pie, and half its
      // own fraction is added to reach its middle; the result is subtracted from a quarter turn.
      // Totals of 100, 20 before and 30 in the slice give 0.25 - 0.2 - 0.15 = -0.1.
      return 0.25 - (startTotal / m_fPieTotal) - (m_fSliceValue / m_fPieTotal / 2);
   }

   protected boolean isPieBarSliceOK() {return m_bPieBarSliceIsOK;}

}
