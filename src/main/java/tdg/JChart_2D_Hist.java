/*
 * Counts how many data values fall into each interval of the X1 axis and draws one bar per
 * interval whose length is that count. Creating the Y1 axis first fills m_buckets from the
 * existing X1 intervals, then scales the Y1 axis from zero to the largest count. After the shared
 * calculation, drawRisers reads both axes and m_buckets to register one detectable rectangle per
 * interval. The buckets therefore exist only after createX1Axis and then createY1Axis have run.
 */
package tdg;

import java.awt.Point;
import java.awt.Rectangle;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;

// Histogram-specific implementation of mathematical chart
public class JChart_2D_Hist extends JChart_2D_Standard {
   // Extends JChart_2D_Standard.

   // Histogram  Specific Member Variables  ****************************************************************************************

   private int[] m_buckets;

   // Public Methods   *************************************************************************************************************

   public void calc() {

      // Runs the shared chart calculation first, because drawRisers needs m_X1Axis, m_Y1Axis and
      // m_buckets to be set by then.
      super.calc();

      drawRisers();
   }

   // Private Methods   *************************************************************************************************************

   // Calculate the buckets for the histogram

   private void calcBuckets() {
      int nBuckets = m_X1Axis.getNumIntervals(), iBucket, iSeries;
      int group;
      double value;
      DataFormat df = m_Access.getDataFormat();
      DataItem di;
      DatumObj datum;
      double numValue = 0;

      // initialize the buckets to 0
      m_buckets = new int[nBuckets];
      for (iBucket = 0; iBucket < nBuckets; iBucket++) m_buckets[iBucket] = 0;

      // get the value for each item and place them into separate buckets
      for (iSeries = 0; iSeries < m_nSeries; iSeries++)
         for (group = 0; group < m_nGroups; group++) {
            // Only the first data item of the format is read for every series and group, so each
            // cell adds at most one value to the counts.
            di = df.getDataItem(0);
            datum = getDataValue(iSeries, group, di);
            numValue = datum.m_fValue;
            // Cells whose datum is not OK are skipped and counted in no bucket.
            if (datum.m_bOK) {
               for (iBucket = 0; iBucket < m_X1Axis.getNumIntervals(); iBucket++) {
                  value = numValue;
                  // Intervals are closed at both ends, and the break stops at the first match, so
                  // a value on a shared boundary goes to the lower-indexed interval: with [0,10]
                  // and [10,20], the value 10 counts in bucket 0. A value outside every interval
                  // is dropped.
                  if ((value >= m_X1Axis.getIntervalStart(iBucket)) &&
                          (value <= m_X1Axis.getIntervalStop(iBucket))) {
                     m_buckets[iBucket]++;
                     break;
                  }
               }
            }
         }
   }

   // Get Coords   *****************************************************************************************************************

   protected Point getCoords(int iSeries, int iGroup) {
      Point ptReturn;
      // Vertical charts use the stored x and y as they are; horizontal charts swap the two arrays,
      // so the same data lands on the crossing axis.
      if (!m_gt.isOrientHorz()) {
         ptReturn = new Point(m_numXCoords[iSeries][iGroup], m_numYCoords[iSeries][iGroup]);
      } else {
         ptReturn = new Point(m_numYCoords[iSeries][iGroup], m_numXCoords[iSeries][iGroup]);
      }

      return ptReturn;

   }


   // Create X1 Axis   *************************************************************************************************************

   protected void createX1Axis(boolean bGridHorz, boolean bGridDeep) {
      // The X1 range comes from the data limits, and its intervals become the histogram buckets,
      // so this axis must exist before calcBuckets runs.
      MinMaxObj mmob = findLimits(4, m_scaling, false, null);
      m_X1Axis = new AxisHistObj(m_Perspective, m_Access, AxisTemplate.X1_AXIS, mmob, bGridHorz, bGridDeep, 0, 100);

   }

   // Create Y1 Axis   *************************************************************************************************************

   protected void createY1Axis(boolean bGridDeep, boolean bGridVert, int xSize, int ySize) {
      // Buckets are counted before the limits are found, because the Y1 range is taken from the
      // counts rather than from the raw data.
      calcBuckets();
      MinMaxObj mmob = findHistLimits();
      m_Y1Axis = new AxisHistObj(m_Perspective, m_Access, AxisTemplate.Y1_AXIS, mmob, bGridDeep, bGridVert, xSize, ySize);

   }

   // Draw Histogram Riser   *******************************************************************************************************

   private void drawRisers() {
      int nBuckets = m_X1Axis.getNumIntervals(), n1, n2, iBucket;
      int x1, y1, x2, y2;
      int place;
      // Descending axes swap the two ends of each bar below, so the rectangle origin stays at the
      // same corner; width and height use absolute differences and do not depend on this order.
      boolean bIsXFlipped = m_X1Axis.isDescending(), bIsYFlipped = m_Y1Axis.isDescending();
      DetRect detRect;

      IdentObj Iden = new IdentObj(311);
      BlackBoxObj boo = new BlackBoxObj(m_Perspective, Iden);

      for (iBucket = 0; iBucket < nBuckets; iBucket++) {
         place = iBucket;
         // The X1 interval edges give the bar's breadth and the bucket count gives its length,
         // measured from count zero on the Y1 axis.
         n1 = ((AxisHistObj) m_X1Axis).getLowIntervalCoord(place);
         n2 = ((AxisHistObj) m_X1Axis).getHighIntervalCoord(place);


         if (m_gt.isOrientHorz()) {
            // In horizontal orientation, bar length runs along x and the interval spans y, which
            // is the reverse of the vertical branch below.
            x1 = (int) m_Y1Axis.getValueCoord(bIsYFlipped ? m_buckets[iBucket] : 0);
            x2 = (int) m_Y1Axis.getValueCoord(bIsYFlipped ? 0 : m_buckets[iBucket]);
            y1 = bIsXFlipped ? n2 : n1;
            y2 = bIsXFlipped ? n1 : n2;
         } else {
            y1 = (int) m_Y1Axis.getValueCoord(bIsYFlipped ? m_buckets[iBucket] : 0);
            y2 = (int) m_Y1Axis.getValueCoord(bIsYFlipped ? 0 : m_buckets[iBucket]);
            x1 = bIsXFlipped ? n2 : n1;
            x2 = bIsXFlipped ? n1 : n2;
         }
         Rectangle rc = new Rectangle(x1, y1, Math.abs(x2-x1), Math.abs(y2-y1));
         // The rectangle is not stored here; it is handed to m_Detectiv. The bucket index is the
         // last identity field, so each bar has its own identity.
         detRect = new DetRect(m_Detectiv, new IdentObj(311, IdentObj.SERIES_NA, IdentObj.GROUP_NA, IdentObj.STACK_NA, iBucket), rc, boo, m_rClip);
      }
   }

   // Find Histogram Limits    *****************************************************************************************************


   private MinMaxObj findHistLimits() {
      // The minimum stays at 0 so the count axis starts at zero; if every bucket is empty, the
      // range is 0 to 0.
      int max = 0;
      double minVal = 0, maxVal;
      int iBucket;

      for (iBucket = 0; iBucket < m_X1Axis.getNumIntervals(); iBucket++)
         if (m_buckets[iBucket] > max) max = m_buckets[iBucket];

      maxVal = max;

      return new MinMaxObj(minVal, maxVal);
   }

   // Wants Legend   **************************************************************************************************************

   public boolean wantLegend() {
      // No legend is shown, since the bars stand for intervals rather than series.
      return false;
   }

   // Data Value Text Template  ***************************************************************************************************

   protected String processDataTextTemplate(String fmts[], String res) {
      // Returns the data text unchanged, without applying the given formats.
      return res;
   }

}
