package tdg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;
import tdg.event.TDGErrorManager;

/**
 * Pie, ring, multiple and pie-bar chart. Angles are fractions of a turn with 0 at top center.
 * Slices crossing 0.25 or 0.75 are split for the walls, sorted by depth, and drawn part by part in
 * a fixed order.
 */
public class JChart_2D_Pie extends JChart_2D {

    int m_temp;

    double m_fRingPct;		// pct of radius to use for ring.  (if >0 then we have a ring)
    double m_fPieTilt;
    double m_fThickness;		// pie depth as a fraction

    int m_nPiesPerRow; // if 0, then we calculate one.
    int m_bPieLabelDisplay;
    int m_nFeelerTextFormat;
    String m_szFeelerTextFormatPattern;
    int m_nPieFeelerTextDisplay;
    boolean m_bGTHasRing;
    boolean m_bGTProportional;
    boolean m_bGTMultiple;
    boolean m_bShowPieTotal;		// shows total text on pie
    boolean m_bReverseGroups;
    int m_nKissingFeelers;		// 1 = feeler starts at the outer edge of the slice, else inside the slice.
    TextStyleObj m_textStyleFeelers;
    /**
     * Set in drawPie from the depth fraction and a tenth of the frame height. Example: height 8000
     * and depth 20 give 0.2 * 800 = 160. A value of 0 means no walls are drawn.
     */
    int m_nThickOffset;		// offset for bottom of pie (based on m_fThickness value)
    int m_nRadius;		// pixel radius
    /**
     * Radius before proportional scaling.
     */
    int m_nSaveRadius;

    double m_fPieTotal;		// sum of all slice values on the pie.
    double m_fHighestGroupTotal;	// total value of greatest "group" total.  group total is sum of all slices.

    // pieTop rectangle.  (will differ from m_rcOPI_PieFrame if building multiples)
    Rectangle m_rcPieFrame;

    int m_nXCenter;		// pie center
    int m_nYCenter;

    // array of slices
    PieSliceObj[] m_slices;
    /**
     * drawPie allocates m_slices with m_nSeries + 5 entries. The unsplit slices fill the front and
     * split parts are appended at m_nSliceCount, so the originals plus all split parts must fit in
     * that array.
     */
    int m_nSliceCount;

    // slice feelers
    int m_nLabelHeight;
    Vector m_vszLabels;
    Dimension m_labelDim;

    int m_nLineWidthFeeler;

    Rectangle m_rcOPI_PieFrame;	// the Option constrained Pie Frame.  NOT same as PieFrame (m_rcPieFrame)

    int m_nPieBarSlice;
    Point m_ptTopSlice;
    Point m_ptBottomSlice;

    public static final double SLIGHTLY_SHADED = 0.8;
    public static final double MORE_SHADED = 0.6;
    public static final double MOST_SHADED = 0.4;

    /**
     * Passed as the detach angle when the slice should compute its own from its middle angle. It
     * is compared with ==, so only this exact value has that effect.
     */
    public static final double UNKNOWN_ANGLE = -7.0;


    // misc IDs for drawing pie parts
    public static final int TYPE_TOP = 1000;
    public static final int TYPE_LEFT = 2000;
    public static final int TYPE_RIGHT = 3000;
    public static final int TYPE_CRUST = 4000;
    public static final int TYPE_RING = 5000;


    public void calc() {
        super.calc();

        calcHighestGroupTotal();		// first we precalc HighestGroupTotal for use when drawing pie

        // Multiple Ring charts OR Multiple charts use "m_bGTMultiple".
        if (m_bGTMultiple) {
            calcMultiplePies();
        }

        // Regular single pie or single ring.
        else {
            calcSinglePie();
        }
    }

    public void calcDataScrollers() {
    }

    /**
     * Stays 0 unless the chart is proportional, and drawPie only scales when it is above 0.
     * Negative and NaN values never count, because getGroupTotal skips them.
     */
    public void calcHighestGroupTotal() {
        int n;
        double dTotal;

        m_fHighestGroupTotal = 0.0;

        if (!m_bGTProportional) {
            return;
        }

        // proportional.  so walk
        // thru all groups and find the biggest group total.
        for (n = 0; n < m_nGroups; n++) {
            dTotal = this.getGroupTotal(n);

            if (dTotal > m_fHighestGroupTotal) {
                m_fHighestGroupTotal = dTotal;
            }
        }
    }

    /**
     * Lays out one pie per group in rows, with row 0 at the largest y, and draws each through
     * drawPie.
     */
    public void calcMultiplePies() {
        int nGrp;
        Rectangle rcPie;

        // how many pies per row? (local copy, the option itself stays untouched)
        int nPiesPerRow = this.m_nPiesPerRow;

        // if no number of pies per row is given, then we calc one.
        if (nPiesPerRow == 0) {
            // Example: 10 groups give 3. A 12000 by 8000 frame is wider than 1.3 times its height,
            // so this becomes 4.
            nPiesPerRow = (int) Math.sqrt(m_nGroups);

            // if very narrow frame, reduce width by 2 steps.
            if (m_rcOPI_PieFrame.width < (int) (m_rcOPI_PieFrame.height * .2) && (nPiesPerRow > 1)) {
                nPiesPerRow--;
            }
            if (m_rcOPI_PieFrame.width < (int) (m_rcOPI_PieFrame.height * .4) && (nPiesPerRow > 1)) {
                nPiesPerRow--;
            }
            if (m_rcOPI_PieFrame.width > (int) (m_rcOPI_PieFrame.height * 1.3)) {
                nPiesPerRow++;
            }
            if (m_rcOPI_PieFrame.width > (int) (m_rcOPI_PieFrame.height * 2.3)) {
                nPiesPerRow++;
            }
        }

        // validate
        int nRows, nBlanks;

        // More pies per row than groups collapses to a single row that holds all groups.
        if (nPiesPerRow > m_nGroups) {
            TDGErrorManager.notifyErrorListener(this, 3973, "WARNING: Attepted using PiesPerRow greater than number of groups.", null);

            nRows = 1;
            nPiesPerRow = m_nGroups;
            nBlanks = 0;
        } else {
            if (nPiesPerRow == m_nGroups) {
                nRows = 1;
            } else {
                // Example: 10 groups at 4 per row give (10 + 3) / 4 = 3 rows.
                nRows = (m_nGroups + nPiesPerRow - 1) / nPiesPerRow;
            }

            // nBlanks is the number of pies on the last row: 4 - (12 - 10) = 2.
            nBlanks = nPiesPerRow - ((nRows * nPiesPerRow) - m_nGroups);
        }

        // to build each pie, we compute the "top rect" (plus label) and draw the pie in the top rect.

        rcPie = new Rectangle(m_rcOPI_PieFrame.x, m_rcOPI_PieFrame.y, m_rcOPI_PieFrame.width / nPiesPerRow, (m_rcOPI_PieFrame.height / nRows) - (int) ((m_rcOPI_PieFrame.height / nRows) / 4.0));

        // we use this for tilting the pie.
        double dTilt = 1.0 + m_fPieTilt;

        // base height of one label row
        m_nLabelHeight = (int) ((m_rcOPI_PieFrame.height / nRows) / 4.0);

        // Example: a 12000 by 8000 frame with 4 per row and 3 rows gives pies 3000 wide and 2666 -
        // 666 = 2000 high. The radius is then 2000 / 3 = 666 without tilt, and tilt enlarges it.
        if (rcPie.height < rcPie.width) {
            m_nRadius = (int) (((double) rcPie.height / 3.0) * dTilt);// we tilt the pie here.
        } else {
            m_nRadius = (int) (rcPie.width / 4.5);
        }

        // drawPie overwrites m_nRadius for proportional pies. Keeping the unscaled radius here
        // stops each pie from rescaling an already scaled radius.
        m_nSaveRadius = m_nRadius;

        int nHtRow, nMyRow;

        nHtRow = rcPie.height / nRows;
        nMyRow = m_rcOPI_PieFrame.y + m_rcOPI_PieFrame.height - rcPie.height - (nHtRow / 2);

        int nCol, nLeft, nRow;

        // NOTE: we use double for loop because we don't want sparsely
        // populated pies on the last row to take up more than
        // their share of width.
        nGrp = 0;
        for (nRow = 0; nRow < nRows; nRow++) {
            // center the pies of the last row if it is not full.
            if (m_nGroups < nGrp + (nPiesPerRow)) {
                // Centers a partial last row. Example: a 12000 wide frame, 3000 wide pies and 2
                // pies left give nLeft = 6000 - 3000 = 3000, so the pies span 3000 to 9000.
                nLeft = (m_rcOPI_PieFrame.width / 2) - (nBlanks * rcPie.width / 2);
            } else {
                nLeft = 0;
            }

            // go thru this row
            for (nCol = 0; nCol < nPiesPerRow; nCol++, nGrp++) {
                // left justify pies in frame.
                if (nGrp < m_nGroups) {
                    rcPie.x = m_rcOPI_PieFrame.x + nLeft + (nCol * rcPie.width);

                    // zero-based pies go up the frame!
                    rcPie.y = m_rcOPI_PieFrame.y + m_rcOPI_PieFrame.height - (nRow * (rcPie.height + (int) (m_nLabelHeight * 1.2)));
                    // m_nLabelHeight here can be the autofit height left by calcFeelerLabels in
                    // the previous drawPie, not the value set above the loop.
                    rcPie.y -= (rcPie.height + (int) (m_nLabelHeight * 0.3));

                    // drawPie positions everything from m_rcPieFrame, not from its rectangle
                    // argument, so this must be set before each call. rcPie is one Rectangle moved
                    // for every pie, so m_rcPieFrame keeps pointing at it and ends with the last
                    // pie's position.
                    m_rcPieFrame = rcPie;	// gotta save pie outer frame!

                    // draw that pie.
                    drawPie(rcPie, nGrp);
                }
            }
        }
    }

    /**
     * A single pie uses the option frame itself, so m_rcPieFrame and m_rcOPI_PieFrame are the same
     * object here. Example: 12000 by 8000 gives a label height of 2000 and a radius of 2666.
     */
    public void calcSinglePie() {
        m_rcPieFrame = m_rcOPI_PieFrame;

        // use simplest height param ("4" here) does not account for other pie params
        m_nLabelHeight = m_rcPieFrame.height / 4;

        // radius according to the frame ratio
        if (m_rcOPI_PieFrame.height < m_rcOPI_PieFrame.width) {
            // use simplest height param
            m_nRadius = (int) (m_rcOPI_PieFrame.height / 3.0);
        } else {
            // use simplest "ratio"
            m_nRadius = (int) (m_rcOPI_PieFrame.width / 3.5);
        }

        m_nSaveRadius = m_nRadius;

        drawPie(m_rcOPI_PieFrame, 0);
    }

    public void createFrame() {
        m_Frame = new PieFrameObj(m_Perspective);
    }

    /**
     * Runs from drawPie before slices are split, so the vector holds one label per unsplit slice,
     * indexed by m_nSliceIdx. Split parts get higher indexes and must never look up a label; every
     * label path skips them.
     */
    protected void calcFeelerLabels() {
        m_vszLabels = new Vector(m_nSliceCount);

        int n;
        String szText;
        for (n = 0; n < m_nSliceCount; n++) {
            // Mode 0 shows the value, 1 the percent, 2 the series label, and 3 the series label
            // with the percent. Any other mode shows "!".
            switch (m_bPieLabelDisplay) {
                case 0:
                    // is this a number format call back
                    if (m_Perspective.isNumberFormatCallBack()) {
                        m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.PIE_LABEL,
                                m_slices[n].m_nSeriesID, m_slices[n].m_nGroupID, null, -3);
                        szText = m_Perspective.getNumberFormatCallBack().toString(m_slices[n].m_fSliceValue);
                    } else {
                        szText = TDGNumberFormat.toString(m_Perspective, m_nFeelerTextFormat,
                                m_slices[n].m_fSliceValue, m_szFeelerTextFormatPattern);
                    }
                    break;

                case 1:
                    // is this a number format call back
                    if (m_Perspective.isNumberFormatCallBack()) {
                        m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.PIE_LABEL,
                                m_slices[n].m_nSeriesID, m_slices[n].m_nGroupID, null, -3);
                        szText = m_Perspective.getNumberFormatCallBack().toString(m_slices[n].m_fPiePct);
                    } else {
                        szText = TDGNumberFormat.toString(m_Perspective, m_nFeelerTextFormat,
                                m_slices[n].m_fPiePct, m_szFeelerTextFormatPattern);
                    }
                    break;

                case 2:
                    szText = m_Perspective.getSeriesLabel(m_slices[n].m_nSeriesID);
                    break;

                case 3:
                    String szPie = m_Perspective.getSeriesLabel(m_slices[n].m_nSeriesID);

                    // is this a number format call back
                    if (m_Perspective.isNumberFormatCallBack()) {
                        m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.PIE_LABEL,
                                m_slices[n].m_nSeriesID, m_slices[n].m_nGroupID, null, -3);
                        // The callback text is appended directly, without the parentheses the
                        // other path adds.
                        szPie += m_Perspective.getNumberFormatCallBack().toString(m_slices[n].m_fPiePct);

                    } else {
                        szPie = szPie + " (" + TDGNumberFormat.toString(m_Perspective, m_nFeelerTextFormat, m_slices[n].m_fPiePct,
                                m_szFeelerTextFormatPattern) + ")";
                    }

                    szText = szPie;
                    break;

                default:
                    szText = "!";
                    break;
            }

            m_vszLabels.insertElementAt(szText, n);
        }

        int nWidth;

        // determine how large a feeler-text-rect can we use.
        // the "%" amount here is the share of the space beside the pie
        // that can be filled by a label.
        if (m_gt.isPieBarType()) {
            // Example: a frame 10000 wide with radius 2000 leaves (10000 - 4000) / 2 = 3000, so
            // labels may be 1200 wide beside a pie-bar and 1800 otherwise.
            nWidth = (int) ((((m_rcPieFrame.width - m_nRadius * 2) / 2) * 0.4));
        } else {
            nWidth = (int) ((((m_rcPieFrame.width - m_nRadius * 2) / 2) * 0.6));
        }

        m_labelDim = new Dimension(nWidth, m_nLabelHeight);

        // create the CTextStyle object.
        // and format all text to fit within the given rect.
        IdentObj identSeries = new IdentObj(295, IdentObj.SERIES_NA, IdentObj.GROUP_NA);
        m_textStyleFeelers = new TextStyleObj(
                m_Perspective.getFontName(identSeries),
                m_Perspective.getFontStyle(identSeries),
                m_Perspective.getFontSizeVC(identSeries),
                m_Perspective.getTextRotation(identSeries),
                m_Perspective.getTextJustHoriz(identSeries),
                m_Perspective.getTextJustVert(identSeries),
                false, false, m_Perspective.getTextWrap(identSeries));

        Graphics gc = TDGStatics.getGraphicsContext();

        m_textStyleFeelers.formatAndAutofit(gc, m_Perspective,
                m_Perspective.getAutofit(identSeries),
                m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(),
                m_Perspective.getFontSizeVC(identSeries), m_vszLabels, m_labelDim, m_Perspective.m_VC);

        // save the text height
        // (all others are maintained in the CTextStyle class).
        m_nLabelHeight = m_labelDim.height;
    }

    /**
     * Graph type flags come from the type's name. Every proportional type is also a multiple type,
     * and only the four ring names get a ring.
     */
    protected void copyParams() {
        super.copyParams();

        // set flags from the name of the graph type
        m_bGTHasRing = m_gt.toString().equals("PIE_RING") || m_gt.toString().equals("PIE_RINGMULT") || m_gt.toString().equals("PIE_RINGMULTPROP") || m_gt.toString().equals("PIE_BAR_RING");
        m_bGTProportional = m_gt.toString().equals("PIE_MULTPROP") || m_gt.toString().equals("PIE_RINGMULTPROP");
        m_bGTMultiple = m_bGTProportional || m_gt.toString().equals("PIE_MULT") || m_gt.toString().equals("PIE_RINGMULT");

        // Always 1 here, so feelers start at the outer rim (see createSliceObj).
        m_nKissingFeelers = 1;

        // Percent options become fractions: a depth of 20 gives 0.2, and the tilt below is
        // converted the same way.
        m_fThickness = m_Perspective.getPieDepth() / 100.0;

        // only display total on the pie or rings
        m_bShowPieTotal = m_Perspective.getPieRingTotalDisplay();

        // pies per row
        m_nPiesPerRow = m_Perspective.getPiesPerRow();
        // pie tilt factor
        m_fPieTilt = m_Perspective.getPieTilt() / 100.0;
        // type of feeler text display
        m_nPieFeelerTextDisplay = m_Perspective.getPieFeelerTextDisplay();


        m_bPieLabelDisplay = m_Perspective.getPieLabelDisplay();

        // if reverse groups, then we need to reverse all the group label text
        m_bReverseGroups = m_Perspective.getReverseGroups();

        // what is the format of the slice feelers
        m_nFeelerTextFormat = m_Perspective.getPieFeelerTextFormat();
        m_szFeelerTextFormatPattern = m_Perspective.getPieFeelerTextFormatPattern();

        // ring pie or 3D pie
        if (m_bGTHasRing) {
            // pct of center radius required for the ring (donut hole)
            m_fRingPct = m_Perspective.getPieRingSize() / 100.0;
        } else {
            // With no ring, m_polyRing stays null and every ring-only step is skipped.
            m_fRingPct = 0.0;
        }

        m_nLineWidthFeeler = m_Perspective.getLineWidth(m_Perspective.getPieFeelerLine());

        // holds the Option-constrained pie frame
        m_rcOPI_PieFrame = m_Perspective.getRect(new IdentObj(302));

        m_nPieBarSlice = m_Perspective.getPieBarSeries();
        Assert.assert_(m_nPieBarSlice >= 0);

        // clamp to the last series
        if (m_nPieBarSlice >= m_nSeries) {
            // The clamped value is written back to the perspective so later reads see it.
            m_nPieBarSlice = m_nSeries - 1;
            m_Perspective.setPieBarSeries(m_nPieBarSlice);
        }
    }

    /**
     * Outline of the slice top: inner left corner, outer arc, inner right corner, then the inner
     * arc backwards.
     */
    protected Polygon createTopPoly(PieSliceObj slice) {
        // create a polygon from the array of points
        // of a slice.  this is used for the top part of the slice.
        int n;
        Polygon poly = new Polygon();
        int nPoints = slice.m_polyCrust.npoints;

        // move full crust into polygon
        poly.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y);
        for (n = 0; n < nPoints; n++) {
            poly.addPoint(slice.m_polyCrust.xpoints[n], slice.m_polyCrust.ypoints[n]);
        }

        // save top and bottom of slice for later if this is the slice which comprises the side bar chart
        if (slice.m_nSeriesID == m_nPieBarSlice) {
            // First and last arc points of the pie-bar series slice. Only unsplit slices get a
            // top, so these span the whole slice.
            m_ptTopSlice = new Point(slice.m_polyCrust.xpoints[0], slice.m_polyCrust.ypoints[0]);
            m_ptBottomSlice = new Point(slice.m_polyCrust.xpoints[nPoints - 1], slice.m_polyCrust.ypoints[nPoints - 1]);
        }

        // move full ring into polygon (reversed)
        poly.addPoint(slice.m_ptRingRight.x, slice.m_ptRingRight.y);
        if (slice.m_polyRing != null) {
            // Crust and ring get their points in the same loops, so both have nPoints entries.
            // Ring index nPoints - 1 equals m_ptRingRight, which was just added, so the reversed
            // walk starts one lower. Without a ring both inner corners are the tip, making the top
            // a wedge: tip, arc, tip.
            for (n = nPoints - 2; n >= 0; n--) {
                poly.addPoint(slice.m_polyRing.xpoints[n], slice.m_polyRing.ypoints[n]);
            }
        }

        return poly;
    }

    /**
     * Outer wall: the arc, then the same arc in reverse shifted by -m_nThickOffset in y, closed at
     * the first point.
     */
    protected Polygon createCrustPoly(PieSliceObj slice) {
        // create a polygon from the array of points
        // of a slice.  this is used for the crust part of the slice.
        int n;
        Polygon poly = new Polygon();
        int nPoints = slice.m_polyCrust.npoints;

        // move full crust into polygon
        for (n = 0; n < nPoints; n++) {
            // the split parts of the pie need their crust "slightly" depressed
            if (slice.m_bSliceSplit) {
                // depress up or down depending on which half of pie we're on.
                if (slice.m_ptCenter.y < slice.m_ptTip.y) {
                    // Split parts shift their arc by 100 units in y. The sign depends on whether
                    // the slice center lies below or above its tip in y.
                    poly.addPoint(slice.m_polyCrust.xpoints[n], slice.m_polyCrust.ypoints[n] + 100);
                } else {
                    poly.addPoint(slice.m_polyCrust.xpoints[n], slice.m_polyCrust.ypoints[n] - 100);
                }
            } else {
                poly.addPoint(slice.m_polyCrust.xpoints[n], slice.m_polyCrust.ypoints[n]);
            }
        }

        for (n = nPoints - 1; n >= 0; n--) {
            poly.addPoint(slice.m_polyCrust.xpoints[n], slice.m_polyCrust.ypoints[n] - m_nThickOffset);
        }
        poly.addPoint(slice.m_polyCrust.xpoints[0], slice.m_polyCrust.ypoints[0]);

        // A degenerate outline yields null, which the draw methods skip.
        if (poly.getBounds().isEmpty()) {
            return null;
        } else {
            return poly;
        }
    }

    /**
     * Cut face at the start angle: from the rim corner to the inner corner and back, at
     * m_nThickOffset less y.
     */
    protected Polygon createLeftPoly(PieSliceObj slice) {
        // create a polygon for the left edge part of the slice.
        Polygon poly = new Polygon();

        poly.addPoint(slice.m_ptCrustLeft.x, slice.m_ptCrustLeft.y);
        poly.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y);

        poly.addPoint(slice.m_ptRingLeft.x, slice.m_ptRingLeft.y - m_nThickOffset);
        poly.addPoint(slice.m_ptCrustLeft.x, slice.m_ptCrustLeft.y - m_nThickOffset);
        poly.addPoint(slice.m_ptCrustLeft.x, slice.m_ptCrustLeft.y);

        if (poly.getBounds().isEmpty()) {
            return null;
        } else {
            return poly;
        }
    }

    protected Polygon createRightPoly(PieSliceObj slice) {
        // create a polygon for the right edge part of the slice.
        Polygon poly = new Polygon();

        poly.addPoint(slice.m_ptRingRight.x, slice.m_ptRingRight.y);
        poly.addPoint(slice.m_ptCrustRight.x, slice.m_ptCrustRight.y);

        poly.addPoint(slice.m_ptCrustRight.x, slice.m_ptCrustRight.y - m_nThickOffset);
        poly.addPoint(slice.m_ptRingRight.x, slice.m_ptRingRight.y - m_nThickOffset);

        if (poly.getBounds().isEmpty()) {
            return null;
        } else {
            return poly;
        }
    }

    /**
     * Only called when the ring fraction is above 0, because m_polyRing is null otherwise.
     */
    protected Polygon createRingPoly(PieSliceObj slice) {
        // create a polygon from the array of points
        // of a slice.  this is used for the ring part of the slice.
        int n;
        Polygon poly = new Polygon();
        int nPoints = slice.m_polyRing.npoints;

        // move full ring into polygon
        for (n = 0; n < nPoints; n++) {
            // the split parts of the pie need their ring slightly depressed
            if (slice.m_bSliceSplit) {
                // depress up or down depending on which half of pie we're on.
                if (slice.m_ptCenter.y < slice.m_ptTip.y) {
                    // Uses the opposite signs to createCrustPoly's shift.
                    poly.addPoint(slice.m_polyRing.xpoints[n], slice.m_polyRing.ypoints[n] - 100);
                } else {
                    poly.addPoint(slice.m_polyRing.xpoints[n], slice.m_polyRing.ypoints[n] + 100);
                }
            } else {
                poly.addPoint(slice.m_polyRing.xpoints[n], slice.m_polyRing.ypoints[n]);
            }
        }

        for (n = nPoints - 1; n >= 0; n--) {
            poly.addPoint(slice.m_polyRing.xpoints[n], slice.m_polyRing.ypoints[n] - m_nThickOffset);
        }
        poly.addPoint(slice.m_polyRing.xpoints[0], slice.m_polyRing.ypoints[0]);

        if (poly.getBounds().isEmpty()) {
            return null;
        } else {
            return poly;
        }
    }

    /**
     * Builds one slice's geometry: arcs, corners, tip, center, feeler joint and y extremes, plus
     * its type and side. fStart may exceed 1, and fStop may exceed fStart by at most 1.
     */
    protected PieSliceObj createSliceObj(int nXCenter, int nYCenter, int nRadius,
                                         double fStart, double fStop, int nDetatch,
                                         double fDetAngle, double fPieTilt, double fRingPct) {
        // in pie chart world, angle 0.0 is the TOP CENTER of the pie.
        // angles are fractions of a full turn.
        double fAngle, fTheta, fDetat;
        int n, nX, nY;
        // Every slice gets 32 steps whatever its size, plus the stop point added after the loop.
        // Crust and ring therefore get the same point count.
        double fBeta = 32;
        double fStep;
        double fOffset = -Math.PI / 2.0;

        PieSliceObj slice = new PieSliceObj();
        MinMaxObj rcXMinMax = new MinMaxObj();
        MinMaxObj rcYMinMax = new MinMaxObj();

        // use this point to get perspective-orientation independent info about the pie.
        Point pt1 = new Point(1000, 1000);
        Point pt2 = m_Perspective.m_VC.destToVirt(pt1);

        // find tilt amount by comparing x and y relationships...
        double fTilt = Math.abs((double) pt2.y) / (double) pt2.x;
        // fTilt is the y radius as a fraction of the x radius. Example: if (1000, 1000) maps to a
        // point whose |y| equals its x, the ratio is 1. A tilt option of 25 makes fPieTilt 0.25
        // and divides that by 2, so the ellipse is half as tall as it is wide.
        fTilt /= (1.0 + (fPieTilt * 4));

        // build slice poly.
        int nPivotX = nXCenter, nPivotY = nYCenter;

        fAngle = fStop - fStart;
        fStep = fAngle / fBeta;
        slice.m_bSliceSplit = false;

        // save the start and end of slice and drop off the whole part
        slice.m_fAngleStart = fStart - Math.floor(fStart);
        // These are fractional parts in 0 to 1, so a slice wrapping past 0 ends with m_fAngleEnd
        // below m_fAngleStart.
        slice.m_fAngleEnd = fStop - Math.floor(fStop);

        // middle angle of the slice
        slice.m_fAngleAvg = fStart + (fAngle / 2.0);
        slice.m_fAngleAvg -= Math.floor(slice.m_fAngleAvg);

        // get orientation of slice.
        if ((slice.m_fAngleStart >= 0.75 || slice.m_fAngleStart <= 0.25)
                && (slice.m_fAngleEnd >= 0.75 || slice.m_fAngleEnd <= 0.25)) {
            // Type 10 has both ends in the half running from 0.75 through 0 to 0.25. Example: 0.9
            // to 0.1 is type 10 and is not split, although it passes 0.
            slice.m_nSliceType = 10;
        } else if (slice.m_fAngleStart >= 0.25 && slice.m_fAngleStart <= 0.75
                && slice.m_fAngleEnd >= 0.25 && slice.m_fAngleEnd <= 0.75) {
            // Type 20 has both ends between 0.25 and 0.75, the half around 0.5.
            slice.m_nSliceType = 20;

            if (slice.m_fAngleStart == 0.25 || slice.m_fAngleEnd == 0.75) {
                // Type 21 is such a slice that starts exactly on 0.25 or ends exactly on 0.75.
                // Split parts cut at those points land here.
                slice.m_nSliceType = 21;
            }
        } else {
            if (slice.m_fAngleStart < 0.50) {
                // Types 1 and 2 cross 0.25 or 0.75. Type 1 is used when the start lies below 0.5.
                slice.m_nSliceType = 1;
            } else {
                slice.m_nSliceType = 2;
            }
        }

        if ((slice.m_fAngleEnd < slice.m_fAngleStart) && (slice.m_fAngleStart < 0.75)) {
            // Example: a slice from 0.5 that wraps past 0 to end at 0.3 covers more than half the
            // pie.
            slice.m_nSliceType = 3;
        }

        // for way more than half-way-around pie
        if ((slice.m_fAngleEnd > slice.m_fAngleStart) && (slice.m_fAngleEnd - slice.m_fAngleStart > 0.5)) {
            slice.m_nSliceType = 3;
        }

        // don't alter special pie slices. only those that we identify for special handling.
        if (slice.m_nSliceType != 1 && slice.m_nSliceType != 2 && slice.m_nSliceType != 3 && slice.m_fAngleStart < 0.50 && slice.m_fAngleEnd >= 0.50) {
            // A front-half slice that crosses 0.5, such as 0.3 to 0.6, becomes type 22 and is not
            // split. A 21 can also become 22.
            slice.m_nSliceType = 22;
        }

        // get side to put interior edge on.
        if (slice.m_fAngleAvg > 0.0 && slice.m_fAngleAvg <= 0.50) {
            // The side decides which edge is drawn first and which side of the pie gets the feeler
            // label. A middle angle of exactly 0 counts as left.
            slice.m_nSliceSide = 1;     // 1 is right side
        } else {
            slice.m_nSliceSide = 0;     // 0 is left side
        }

        // do we detatch the slice?
        slice.m_nDetatch = nDetatch;
        if (nDetatch > 0) {
            // they might have sent us an adjusted angle to use
            if (fDetAngle == UNKNOWN_ANGLE) {
                // m_fAngleDet is in radians, unlike the fractional angles. Split parts pass their
                // parent's value so every part of a detached slice moves by the same offset.
                // UNKNOWN_ANGLE is matched by exact equality.
                fDetat = fOffset + ((fStart + (fAngle / 2.0)) * Math.PI * 2.0);
            } else {
                // they gave us a specific angle to use (the one of the parent slice).
                fDetat = fDetAngle;
            }

            slice.m_fAngleDet = fDetat;
            // Example: a detach option of 50 gives nDetatch 750, which moves the pivot 750 units
            // along the middle angle, with y scaled by fTilt.
            nPivotX = nXCenter + (int) (Math.cos(fDetat) * nDetatch);
            nPivotY = nYCenter - (int) ((Math.sin(fDetat) * fTilt) * nDetatch);
        }

        // create the slice polygon
        slice.m_polyCrust = new Polygon();
        if (fRingPct > 0.0) {
            slice.m_polyRing = new Polygon();
        } else {
            slice.m_polyRing = null;
        }

        // calc pivot point
        slice.m_ptTip = new Point(nPivotX, nPivotY);
        rcXMinMax.testRawValue(nPivotX);
        rcYMinMax.testRawValue(nPivotY);

        // now we calc the center of the slice.
        // theta here is the angle to the center of the slice.
        fTheta = fOffset + (slice.m_fAngleAvg * Math.PI * 2.0);

        double fEdge;
        if (m_nKissingFeelers == 1) {
            // copyParams sets m_nKissingFeelers to 1, so this branch puts the center point on the
            // outer rim at the middle angle, where the feeler starts.
            nX = nPivotX + (int) Math.rint(Math.cos(fTheta) * (nRadius));
            nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * (nRadius));
            slice.m_ptCenter = new Point(nX, nY);
        } else {
            // Example: a ring of 0.5 puts the point at 0.5 + 0.5 / 1.5 = 0.83 of the radius,
            // between the hole and the rim.
            fEdge = nRadius * (fRingPct + ((1.0 - fRingPct) / 1.5));

            nX = nPivotX + (int) (Math.cos(fTheta) * (fEdge));
            nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * (fEdge));

            slice.m_ptCenter = new Point(nX, nY);

            rcXMinMax.testRawValue(nX);
            rcYMinMax.testRawValue(nY);
        }

        // now we figure out where the feeler joint is.
        // the feeler line will dog-leg off this point to end at the text label.
        double fDist;
        double fRad;

        // fRad is 0.25 at a middle angle of 0.5 and falls to 0 at 0.25 and 0.75. Outside that
        // range it is clamped to 0.
        fRad = (0.25 - Math.abs(0.5 - slice.m_fAngleAvg));
        if (fRad < 0.0) {
            fRad = 0.0;
        }

        // slices pointing to the sides get their joint further out,
        // more so for thick and tilted pies.
        fDist = nRadius * (1.2 + fRad * 4.0 * (0.3 * m_fThickness + 0.5 * m_fPieTilt));

        // Example: radius 2000, middle angle 0.5, depth 0.2 and tilt 0.2 give 2000 * (1.2 + 1 *
        // (0.06 + 0.1)) = 2720. Middle angles at or beyond 0.25 and 0.75 give 2400.
        nX = nPivotX + (int) (Math.cos(fTheta) * (fDist));
        nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * (fDist));
        slice.m_ptFeelerJoint = new Point(nX, nY);

        rcXMinMax.testRawValue(nX);
        rcYMinMax.testRawValue(nY);

        // now walk the circumference of the slice
        for (fAngle = fStart; fAngle < fStop; fAngle += fStep) {
            fTheta = fOffset + (fAngle * Math.PI * 2.0);

            nX = nPivotX + (int) Math.rint(Math.cos(fTheta) * nRadius);
            nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * nRadius);

            // save this circle point and update our bounding rectangle
            slice.m_polyCrust.addPoint(nX, nY);
            rcXMinMax.testRawValue(nX);
            rcYMinMax.testRawValue(nY);

            // if we're a ring graph, set point in ring circle too
            if (fRingPct > 0.0) {
                nX = nPivotX + (int) Math.rint(Math.cos(fTheta) * (nRadius * fRingPct));
                nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * (nRadius * fRingPct));

                // save this circle point and update our bounding rectangle
                slice.m_polyRing.addPoint(nX, nY);
                rcXMinMax.testRawValue(nX);
                rcYMinMax.testRawValue(nY);
            }
        }

        // the loop above does not add the stop point.
        fTheta = fOffset + (fStop * Math.PI * 2.0);

        // get the point on the circumference of circle for last real edge of slice
        nX = nPivotX + (int) (Math.cos(fTheta) * nRadius);
        nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * nRadius);

        slice.m_polyCrust.addPoint(nX, nY);
        rcXMinMax.testRawValue(nX);
        rcYMinMax.testRawValue(nY);
        // if ring chart, then add the actual "stop" point to the ring graph.
        if (fRingPct > 0.0) {
            nX = nPivotX + (int) (Math.cos(fTheta) * (nRadius * fRingPct));
            nY = nPivotY - (int) (Math.sin(fTheta) * fTilt * (nRadius * fRingPct));

            slice.m_polyRing.addPoint(nX, nY);
            rcXMinMax.testRawValue(nX);
            rcYMinMax.testRawValue(nY);
        }

        //
        // save corner points for use in filling in the ring slice edges too!
        //
        n = slice.m_polyCrust.npoints - 1;
        // Corner points are the first and last arc points. The ring uses the same index n, which
        // relies on its equal point count.
        slice.m_ptCrustLeft = new Point(slice.m_polyCrust.xpoints[0], slice.m_polyCrust.ypoints[0]);
        slice.m_ptCrustRight = new Point(slice.m_polyCrust.xpoints[n], slice.m_polyCrust.ypoints[n]);

        // we use slice tip as ring's corner points if there is no ring.
        if (fRingPct > 0.0) {
            slice.m_ptRingLeft = new Point(slice.m_polyRing.xpoints[0], slice.m_polyRing.ypoints[0]);
            slice.m_ptRingRight = new Point(slice.m_polyRing.xpoints[n], slice.m_polyRing.ypoints[n]);
        } else {
            // With no ring the inner corners collapse to the pivot, so the left and right faces
            // run from the rim to the pivot.
            slice.m_ptRingLeft = new Point(nPivotX, nPivotY);
            slice.m_ptRingRight = new Point(nPivotX, nPivotY);
        }

        // save lowest and highest y of this slice
        slice.m_fHighestY = rcYMinMax.getRawMax();
        // The y extremes include the tip and the feeler joint. They feed the back-to-front sort in
        // drawPie.
        slice.m_fLowestY = rcYMinMax.getRawMin();

        return slice;
    }

    /**
     * Builds, splits, sorts and draws all slices of one group, or of all groups in pie-bar mode,
     * then adds the labels.
     */
    protected void drawPie(Rectangle rcPie, int nGroup) {
        // draw one pie graph.
        int n;
        int nDetatch;
        double fStart;
        double fStop;
        double fValue;
        double fPiePct;

        // center of pie slices for middle of pie.
        m_nXCenter = m_rcPieFrame.x + (m_rcPieFrame.width / 2);
        m_nYCenter = m_rcPieFrame.y + (m_rcPieFrame.height / 2);

        // if side by side bar charts, pivot point is off centered to the left.
        if (m_gt.isPieBarType()) {
            // In pie-bar mode the pivot sits at 9/20 of the width, leaving more room on the right.
            m_nXCenter = m_rcPieFrame.x + ((m_rcPieFrame.width * 9) / 20);
        }

        // depth of the pie
        m_nThickOffset = (int) (m_fThickness * (m_rcPieFrame.height / 10));

        // create our array of slices
        m_slices = new PieSliceObj[m_nSeries + 5];

        // get value and total for group
        if (m_gt.isPieBarType()) {
            // In pie-bar mode the one pie shows series totals across all groups, so both totals
            // become the sum of all positive values.
            m_fHighestGroupTotal = m_fPieTotal = getSumTotal();
        } else {
            m_fPieTotal = getGroupTotal(nGroup);
        }

        // if total is less that or equal to zero, then punt
        if (m_fPieTotal <= 0.0) {
            // A pie with no positive total draws nothing, not even labels or its group label.
            return;
        }

        // scale the size of the pie based on group total vs highest group total.
        if (m_bGTProportional && m_fHighestGroupTotal > 0.0) {
            double fRadioRatio;		// ratio of TOTAL of this group vs max total for entire graph

            fRadioRatio = m_fPieTotal / m_fHighestGroupTotal;
            // Radius, not area, scales with the total. Example: saved radius 3000 with a total of
            // 50 against a highest total of 200 gives 750.
            m_nRadius = (int) (m_nSaveRadius * fRadioRatio);
        }

        // loop thru all series and create slice objects for drawing later.
        // NOTE that the slice indexes of each slice are NOT the same as the
        // series IDs, since we skip series without a positive value.

        // the first slice starts at the pie rotation
        fStart = getPieRotation();

        m_nSliceCount = 0;

        for (n = 0; n < m_nSeries; n++) {
            // don't draw pie chart slices without a positive value
            if (m_gt.isPieBarType()) {
                fValue = getSeriesTotal(n);
            } else {
                fValue = this.getDataValue(n, nGroup).m_fValue;
            }

            // The !(x > 0) form also skips NaN. getGroupTotal uses the same filter, so the
            // percents of the drawn slices add up to 1.
            if (!(fValue > 0.0)) {
                continue;
            }

            // detatch the slice? nDetatch will be between 0 (none) and 1500.
            nDetatch = (int) (m_Perspective.getPieSliceDetach(n, nGroup) / 100.0 * 1500.0);

            // Example: values 30, 10 and 60 give 0.3, 0.1 and 0.6. With a rotation of 0.25 the
            // slices run 0.25-0.55, 0.55-0.65 and 0.65-1.25.
            fPiePct = fValue / m_fPieTotal;
            fStop = fStart + fPiePct;

            // make a pie slice.
            m_slices[m_nSliceCount] = createSliceObj(m_nXCenter, m_nYCenter, m_nRadius, fStart, fStop, nDetatch, UNKNOWN_ANGLE, m_fPieTilt, m_fRingPct);
            m_slices[m_nSliceCount].m_nSeriesID = n;		// the corresponding series
            m_slices[m_nSliceCount].m_nSliceIdx = m_nSliceCount;
            m_slices[m_nSliceCount].m_nGroupID = nGroup;
            m_slices[m_nSliceCount].m_fPiePct = fPiePct;
            m_slices[m_nSliceCount].m_fSliceValue = fValue;

            // pie drawing routines skip deleted slices and leave no trace they ever existed.
            m_slices[m_nSliceCount].m_bSliceDeleted = (m_Perspective.getPieSliceDelete(n) ||
                    m_Perspective.getPieSliceDelete(n, nGroup));

            // next slice starts where this one stops
            fStart = fStop;

            // The start angle advances past deleted slices as well. The other slices keep their
            // positions, and a deleted slice's span is left empty.
            m_nSliceCount++;
        }

        // now that we know how many slices we have, we can calc their feeler labels.
        calcFeelerLabels();

        // slices crossing the 0.25 or 0.75 angle are split into parts
        // (this makes it way easier to draw slice and ring and edges).
        // the split parts retain the info of their parent slice.
        int nCount = m_nSliceCount;
        double fNextSplitPt;

        for (n = 0; n < nCount; n++) {
            fStart = m_slices[n].m_fAngleStart;
            fStop = m_slices[n].m_fAngleEnd;
            fPiePct = fStart;
            // fPiePct now walks through the slice as an angle. 2.25 survives only when the walk is
            // already at or past 1.75, and it is then capped to fStop. Example: 0.6 to 0.9 gives
            // parts 0.6-0.75 and 0.75-0.9; a slice from 0.9 to 0.3 becomes 0.9 to 1.3 and gives
            // 0.9-1.25 and 1.25-1.3.
            fNextSplitPt = 2.25;

            // a slice running past the top of the pie
            if (fStop < fStart) {
                fStop += 1.0;
            }

            // Only types 1, 2 and 3 are split. createSliceObj gives each part its own type:
            // 0.6-0.75 becomes 21 and 0.75-0.9 becomes 10, and the depth passes below draw those.
            // The parent is set to type 4, which no depth pass draws, but it still gets the top
            // and the label.
            if ((m_slices[n].m_nSliceType == 1) || (m_slices[n].m_nSliceType == 2) || (m_slices[n].m_nSliceType == 3)) {
                while (fPiePct < fStop) {
                    // find next cut-off point (0.25, 0.75, 1.25, 1.75)
                    if (fPiePct < 1.75) {
                        fNextSplitPt = 1.75;
                    }
                    if (fPiePct < 1.25) {
                        fNextSplitPt = 1.25;
                    }
                    if (fPiePct < 0.75) {
                        fNextSplitPt = 0.75;
                    }
                    if (fPiePct < 0.25) {
                        fNextSplitPt = 0.25;
                    }

                    // cap the subordinate slices so none have to exceed parent 'edge'
                    if (fNextSplitPt > fStop) {
                        fNextSplitPt = fStop;
                    }

                    // skip if the next split pt is the same the existing one
                    if (Math.abs(fNextSplitPt - fPiePct) < 0.00001) {
                        fPiePct = fStop;
                        continue;	// we're all done.
                    }

                    // clone the base slice, for this split
                    m_slices[m_nSliceCount] = createSliceObj(
                            m_nXCenter, m_nYCenter, m_nRadius,
                            fPiePct, fNextSplitPt, m_slices[n].m_nDetatch, m_slices[n].m_fAngleDet,
                            m_fPieTilt, m_fRingPct);
                    m_slices[m_nSliceCount].m_nSliceIdx = m_nSliceCount;
                    m_slices[m_nSliceCount].m_nSeriesID = m_slices[n].m_nSeriesID;
                    m_slices[m_nSliceCount].m_nGroupID = m_slices[n].m_nGroupID;
                    m_slices[m_nSliceCount].m_fPiePct = m_slices[n].m_fPiePct;
                    m_slices[m_nSliceCount].m_fSliceValue = m_slices[n].m_fSliceValue;
                    m_slices[m_nSliceCount].m_bSliceDeleted = m_slices[n].m_bSliceDeleted;
                    m_slices[m_nSliceCount].m_bSliceSplit = true;

                    // keep going
                    fPiePct = fNextSplitPt;

                    // got one more pie slice
                    m_nSliceCount++;
                }

                // the split parent itself is not drawn as a whole.
                m_slices[n].m_nSliceType = 4;
            }
        }

        // sort all the slices back to front, so that no slice covers up
        // one drawn after it. slices below the pie center are compared
        // by their highest y, the others by their lowest y.
        int nFirst, nLast;

        nFirst = 0;
        nLast = nFirst + (m_nSliceCount - 1);
        boolean bTopMove;
        PieSliceObj sliceTemp;

        // Exchange sort: each slot ends up holding the slice with the larger key among those after
        // it, and larger keys are drawn first. The later slice of each pair decides the key: its
        // highest y if its center y is greater than m_nYCenter, otherwise its lowest y.
        for (int nDeep = nFirst; nDeep < nLast; nDeep++) {
            for (int nSliceD = nDeep + 1; nSliceD <= nLast; nSliceD++) {
                bTopMove = false;

                if (m_slices[nSliceD].m_ptCenter.y > m_nYCenter) {
                    if (m_slices[nDeep].m_fHighestY < m_slices[nSliceD].m_fHighestY) {
                        bTopMove = true;
                    }
                } else {
                    if (m_slices[nDeep].m_fLowestY < m_slices[nSliceD].m_fLowestY) {
                        bTopMove = true;
                    }
                }

                if (bTopMove) {
                    // save slice to be moved
                    sliceTemp = m_slices[nDeep];

                    // move back
                    m_slices[nDeep] = m_slices[nSliceD];

                    // put this one in's place
                    m_slices[nSliceD] = sliceTemp;
                }
            }
        }

        // now draw the pie (crust, ring and interior edges), lowest slice to highest slice (per depth order)

        // special case: no depth ... just draw top!
        if (m_nThickOffset == 0) {
            // With no depth only the tops matter, so split parts and all walls are skipped.
            for (n = 0; n < m_nSliceCount; n++) {
                if (!m_slices[n].m_bSliceDeleted && !m_slices[n].m_bSliceSplit) {
                    drawSliceTop(m_slices[n]);
                }
            }

            // draw all feelers
            drawAllSliceLabels();

            if (m_bShowPieTotal && m_bGTHasRing) {
                drawRingLabel();
            }

            if (m_Perspective.getDisplay(296)) {
                drawPieGroupLabel(nGroup);
            }

            return;
        }

        // NOTE the order of the following types of slices is critical!!
        for (n = 0; n < m_nSliceCount; n++) {
            // Later parts cover earlier ones, so pass order matters: back-half slices (type 10)
            // first, then 21, 20 and 22, then all tops over them. Types 1 to 4 never reach these
            // passes.
            if (!m_slices[n].m_bSliceDeleted) {
                if (m_slices[n].m_nSliceType != 10) {
                    continue;
                }

                // Back-half slices draw the outer wall first and the ring last. The front-half
                // passes below reverse that.
                drawSliceCrust(m_slices[n]);        // crust first!

                // Right-side slices draw their left edge first so the right edge ends on top.
                // Left-side slices do the opposite.
                if (m_slices[n].m_nSliceSide == 1) {
                    drawSliceLeftEdge(m_slices[n]);
                    drawSliceRightEdge(m_slices[n]);
                } else {
                    drawSliceRightEdge(m_slices[n]);
                    drawSliceLeftEdge(m_slices[n]);
                }

                drawSliceRing(m_slices[n]);        // keep ring last.
            }
        }

        for (n = 0; n < m_nSliceCount; n++) {
            if (!m_slices[n].m_bSliceDeleted) {
                if (m_slices[n].m_nSliceType != 21) {
                    continue;
                }

                drawSliceRing(m_slices[n]);

                if (m_slices[n].m_nSliceSide == 1) {
                    drawSliceLeftEdge(m_slices[n]);
                    drawSliceRightEdge(m_slices[n]);
                } else {
                    drawSliceRightEdge(m_slices[n]);
                    drawSliceLeftEdge(m_slices[n]);
                }

                drawSliceCrust(m_slices[n]);
            }
        }

        for (n = 0; n < m_nSliceCount; n++) {
            if (!m_slices[n].m_bSliceDeleted) {
                if (m_slices[n].m_nSliceType != 20) {
                    continue;
                }

                drawSliceRing(m_slices[n]);

                if (m_slices[n].m_nSliceSide == 1) {
                    drawSliceLeftEdge(m_slices[n]);
                    drawSliceRightEdge(m_slices[n]);
                } else {
                    drawSliceRightEdge(m_slices[n]);
                    drawSliceLeftEdge(m_slices[n]);
                }

                drawSliceCrust(m_slices[n]);
            }
        }

        for (n = 0; n < m_nSliceCount; n++) {
            if (!m_slices[n].m_bSliceDeleted) {
                if (m_slices[n].m_nSliceType != 22) {
                    continue;
                }

                drawSliceRing(m_slices[n]);

                // always left edge first for this slice type.
                drawSliceLeftEdge(m_slices[n]);
                drawSliceRightEdge(m_slices[n]);

                drawSliceCrust(m_slices[n]);
            }
        }

        // draw top and feeler labels last
        for (n = 0; n < m_nSliceCount; n++) {
            // don't draw tops of split slices (the parent's top covers them)
            if (!m_slices[n].m_bSliceDeleted) {
                // A split parent still holds its full arc, so its top covers all its parts.
                if (m_slices[n].m_bSliceSplit) {
                    continue;
                }

                drawSliceTop(m_slices[n]);
            }
        }

        // draw all feelers
        drawAllSliceLabels();

        // and finally, draw the chart total (over the "hole" in center of ring)
        // if we have a ring.
        if (m_bShowPieTotal && m_bGTHasRing) {
            // Uses this pie's m_fPieTotal, so it must run here, before the next pie is drawn.
            drawRingLabel();
        }

        // group label under each pie
        if (m_Perspective.getDisplay(296)) {
            drawPieGroupLabel(nGroup);
        }
    }

    protected void drawPieGroupLabel(int nGroup) {
        int nFirst, nLast;
        int nTop, nWidth;
        String szText;
        Rectangle rc;

        // get group range
        DataRange range = m_Perspective.getViewableDataRangeSG();
        nFirst = range.getColStart();
        nLast = range.getColStop();

        // group label position, centered on the pie
        nTop = m_rcPieFrame.y - m_nLabelHeight;
        nWidth = (int) (m_rcPieFrame.width / 1.2);
        // Example: a 6000 wide frame gives a 5000 wide label centered on the pivot, at
        // m_rcPieFrame.y - m_nLabelHeight + 200.
        rc = new Rectangle(m_nXCenter - nWidth / 2, nTop + 200, nWidth, m_nLabelHeight);

        // group label text
        int nGroupIndex = nGroup;
        if (m_bReverseGroups) {
            // Example: with 5 groups and reversed groups, group 0 shows label 4.
            nGroupIndex = m_Access.getNumGroups() - 1 - nGroup;
        }
        szText = m_Perspective.getGroupLabel(nGroupIndex);

        // display group label
        IdentObj ident = new IdentObj(296, IdentObj.SERIES_NA, nGroupIndex);
        BlackBoxObj bb = new BlackBoxObj(m_Perspective, ident);

        // text style
        TextStyleObj textStyle = new TextStyleObj(
                m_Perspective.getFontName(ident),
                m_Perspective.getFontStyle(ident),
                m_Perspective.getFontSizeVC(ident),
                m_Perspective.getTextRotation(ident),
                1, 1,
                m_Perspective.getAutofit(ident),
                false,
                m_Perspective.getTextWrap(ident));

        new DetLabel(m_Detectiv, ident,
                szText, rc, textStyle, bb, false);
    }

    protected void drawRingLabel() {
        Point pt;
        Rectangle rc;
        String label;

        // The total gets half the frame in each direction, centered on the pivot.
        Dimension dimension = new Dimension(m_rcPieFrame.width / 2, m_rcPieFrame.height / 2);

        // prepare label text
        int nFormat;
        String szPattern;

        nFormat = m_Perspective.getPieRingTotalFormat();
        szPattern = m_Perspective.getPieRingTotalFormatPattern();

        // is this a number format call back
        if (m_Perspective.isNumberFormatCallBack()) {
            // set state
            m_Perspective.getNumberFormatCallBack().setState(NumberFormatCallBack.PIE_TOTAL,
                    -3, -3, null, -3);

            // percent or value?
            if (TDGNumberFormat.isPercentFormat(nFormat))    // percent
            {
                // Percent formats always show 1.0, because the total is the whole pie.
                label = m_Perspective.getNumberFormatCallBack().toString(1.0);
            } else {
                label = m_Perspective.getNumberFormatCallBack().toString(m_fPieTotal);
            }
        } else {
            // percent or value?
            if (TDGNumberFormat.isPercentFormat(nFormat))    // percent
            {
                // we always set it to 100% ...
                label = TDGNumberFormat.toString(m_Perspective, nFormat, 1.0, szPattern);
            } else {
                label = TDGNumberFormat.toString(m_Perspective, nFormat, m_fPieTotal, szPattern);
            }
        }

        // display ring label
        IdentObj ident = m_Perspective.getPieRingLabel();
        BlackBoxObj bb = new BlackBoxObj(m_Perspective, ident);

        // text style
        TextStyleObj textStyle = new TextStyleObj(
                m_Perspective.getFontName(ident),
                m_Perspective.getFontStyle(ident),
                m_Perspective.getFontSizeVC(ident),
                m_Perspective.getTextRotation(ident),
                1, 1,
                false, false,
                m_Perspective.getTextWrap(ident));

        // autofit text
        Graphics gc = TDGStatics.getGraphicsContext();

        Vector v = new Vector();
        v.addElement(label);

        textStyle.formatAndAutofit(gc, m_Perspective,
                m_Perspective.getAutofit(ident),
                m_Perspective.getTextAutofitMin(), m_Perspective.getTextAutofitMax(),
                m_Perspective.getFontSizeVC(ident), v, dimension, m_Perspective.m_VC);

        // create the label position
        pt = new Point(m_nXCenter - dimension.width / 2, m_nYCenter - dimension.height / 2);
        rc = new Rectangle(pt.x, pt.y, dimension.width, dimension.height);

        // create the rect label
        new DetLabel(m_Detectiv, ident, label, rc, textStyle, bb, false);
    }

    protected void drawAllSliceLabels() {
        int n;
        Point pt;
        DetOval ov;

        // feeler point markers are switched off
        boolean bDrawFeelerPoints = false;

        // first simply draw all the labels!
        for (n = 0; n < m_nSliceCount; n++) {
            // Split parts share their parent's label, and deleted slices get none.
            if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit) {
                continue;
            }

            // if no text, then NO feeler lines, NO rect frames, NO labels.
            if (m_nPieFeelerTextDisplay > 0) {
                drawSliceLabel(m_slices[n]);
            }
        }

        if (m_nPieFeelerTextDisplay == 1) {
            // then attempt to place each into some ideal position.
            repositionSliceLabels();

            // now we can position the feeler lines
            repositionFeelerLines();

            // if feeler lines don't start at the slice edge, a point marker
            // would be drawn at the start of each feeler line.
            if (m_nKissingFeelers != 1 && bDrawFeelerPoints) {
                int nDia = (int) Math.rint(m_nSaveRadius * 2 * .03);

                if (nDia > 300) {
                    nDia = 300;
                }

                for (n = 0; n < m_nSliceCount; n++) {
                    if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit) {
                        continue;
                    }

                    // create our little feeler point location marker
                    IdentObj ident = new IdentObj(294, m_slices[n].m_nSeriesID);
                    ident.setMiscID(m_slices[n].m_nGroupID);
                    BlackBoxObj bb = new BlackBoxObj(m_Perspective, ident);
                    bb.setFillColor(Color.black);

                    bb.setTransparentBorderColor(true);

                    pt = m_slices[n].getRadialLine().getBeginPoint();
                    int nX = pt.x - (nDia / 2);
                    int nY = pt.y - (nDia / 2);

                    // create the oval
                    ov = new DetOval(m_Detectiv, ident, nX, nY, nDia, nDia, bb, null, false, false, false);
                }
            }
        } else if (m_nPieFeelerTextDisplay == 2) {
            circularRepositionFeelerLines();
        }
    }

    protected void circularRepositionFeelerLines() {
    }

    /**
     * Runs after repositionSliceLabels has moved the labels. Each feeler is refit as a radial line
     * from the slice to an elbow at the label's mid height, plus a pivot line from the elbow to
     * 300 units short of the label.
     */
    protected void repositionFeelerLines() {
        // now we walk the list of slices and fit the feeler lines to the labels.
        int n;
        Rectangle rc;

        for (n = 0; n < m_nSliceCount; n++) {
            if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit) {
                continue;
            }

            rc = m_slices[n].getLabel().getBounds();

            // match the label background to the label
            m_slices[n].getLabelBackground().setBounds(rc);

            // current feeler line info
            DetLine lineRay = m_slices[n].getPivotLine();
            DetLine lineRad = m_slices[n].getRadialLine();
            Point pt1;

            pt1 = lineRay.getEndPoint();
            // The feeler end sits at the label's mid height, 300 units beyond the edge facing the
            // pie.
            pt1.y = rc.y + (rc.height / 2);

            if (m_slices[n].m_nSliceSide == 0) {
                pt1.x = rc.x + rc.width + 300;
            } else {
                pt1.x = rc.x - 300;
            }

            Point pt2 = lineRay.getBeginPoint();

            // set height to that of pivot point
            pt2.y = pt1.y;

            Point pt3 = lineRad.getEndPoint();
            Point pt4 = lineRad.getBeginPoint();

            // set horiz
            pt2.x = pt3.x;

            // update the pivot line of this slice
            lineRay.setBeginPoint(pt2);
            lineRay.setEndPoint(pt1);

            // the radial line runs from the slice to the elbow at the height of the label.
            if (m_slices[n].m_nSliceSide == 0) {
                if (pt2.x < pt3.x) {
                    pt3.x = pt2.x;
                } else {
                    pt2.x = pt3.x;
                }

                pt3.y = pt2.y;

                // elbow beyond the label end of the pivot line: drop the pivot line.
                if (pt2.x < pt1.x) {
                    // Removing the line from m_Detectiv drops it from the drawing; its points are
                    // still updated below.
                    m_Detectiv.removeDetNode(lineRay);
                }

                // pin the elbow to far edge of rect
                if (pt3.x < (rc.x + rc.width + 300)) {
                    // Example: a label spanning 300 to 2100 puts the elbow at 2250 whenever it
                    // lies left of 2400.
                    pt3.x = rc.x + rc.width + 150;
                }

                // don't let the elbow pass the start of the radial line
                if (pt3.x > pt4.x) {
                    // This clamp comes after the margin, so it wins when both apply.
                    pt3.x = pt4.x;
                }
            } else {
                if (pt2.x > pt3.x) {
                    pt3.x = pt2.x;
                } else {
                    pt2.x = pt3.x;
                }

                pt3.y = pt2.y;

                // elbow beyond the label end of the pivot line: drop the pivot line.
                if (pt2.x > pt1.x) {
                    m_Detectiv.removeDetNode(lineRay);
                }

                // pin the elbow to far edge of rect
                if (pt3.x > (rc.x - 300)) {
                    // Mirror of the left side: the elbow goes 150 left of the label when it is
                    // closer than 300.
                    pt3.x = rc.x - 150;
                }

                // don't let the elbow pass the start of the radial line
                if (pt3.x < pt4.x) {
                    pt3.x = pt4.x;
                }
            }

            lineRad.setBeginPoint(pt4);
            lineRad.setEndPoint(pt3);

            lineRay.setBeginPoint(pt2);
        }
    }

    /**
     * Pushes overlapping labels apart sideways until a full pass finds no overlap. Each move
     * places the other label A's width plus 50 away from A.
     */
    protected void circularRepositionSliceLabels() {
        int n, nTemp;
        boolean bChanged = true;
        Rectangle rcA;
        Rectangle rcB;

        IdentObj ident;
        BlackBoxObj bb;

        int nX, nY, nW, nH;

        // marker oval
        ident = new IdentObj(294);
        bb = new BlackBoxObj(m_Perspective, ident);
        bb.setTransparentFillColor(true);
        bb.setBorderColor(Color.red);
        nX = 2000;
        nY = 2000;
        nW = 1000;
        nH = 1000;
        new DetOval(m_Detectiv, ident, nX, nY, nW, nH, bb, null, false, false, false);

        // push overlapping labels apart horizontally until nothing changes
        while (bChanged) {
            bChanged = false;

            // we walk the list looking for any two labels that overlap
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();

                for (nTemp = 0; nTemp < m_nSliceCount; nTemp++) {
                    if (nTemp == n) {
                        continue;
                    }

                    if (m_slices[nTemp].m_bSliceDeleted || m_slices[nTemp].m_bSliceSplit) {
                        continue;
                    }

                    rcB = (m_slices[nTemp].getLabel()).getBounds();

                    // test 'em
                    if (rcA.intersects(rcB)) {
                        bChanged = true;

                        // right side labels move right, left side labels move left
                        if (m_slices[nTemp].m_nSliceSide == 1) {
                            rcB.x = rcA.x + rcA.width + 50;
                        } else {
                            rcB.x = rcA.x - rcA.width - 50;
                        }

                        // move
                        m_slices[nTemp].getLabel().setBounds(rcB);
                        m_slices[nTemp].getLabelBackground().setBounds(rcB);
                    }
                }
            }
        }

    }

    /**
     * Follows array order, which after drawPie's sort is depth order, not angle order. Returns
     * null when no later visible slice is on this side.
     */
    PieSliceObj nextSliceOnSide(int n) {
        PieSliceObj slice = null;
        int nTemp = n;

        // next visible slice on the same side
        int nSide = m_slices[n].m_nSliceSide;

        for (int nTemp2 = nTemp + 1; nTemp2 < m_nSliceCount; nTemp2++) {
            if (m_slices[nTemp2].m_bSliceDeleted || m_slices[nTemp2].m_bSliceSplit) {
                continue;
            }
            if (m_slices[nTemp2].m_nSliceSide == nSide) {
                slice = m_slices[nTemp2];
                break;
            }
        }

        return slice;
    }

    /**
     * Three stages: push overlapping labels apart vertically, swap neighbours whose vertical order
     * disagrees with their angles, then re-center each side and pull labels back to their feelers.
     * The third stage runs only if an overlap was found.
     */
    protected void repositionSliceLabels() {
        int n, nTemp, nTempY;
        boolean bChanged = true;
        Rectangle rcA;
        Rectangle rcB;
        Rectangle rcTemp;
        Rectangle rcTemp2;
        boolean bNeedToRotateSides = false;

        // push overlapping labels apart vertically until nothing changes
        while (bChanged) {
            bChanged = false;

            // we walk the list looking for any two labels that overlap
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();

                for (nTemp = 0; nTemp < m_nSliceCount; nTemp++) {
                    if (nTemp == n) {
                        continue;
                    }

                    if (m_slices[nTemp].m_bSliceDeleted || m_slices[nTemp].m_bSliceSplit) {
                        continue;
                    }

                    rcB = m_slices[nTemp].getLabel().getBounds();

                    // test 'em
                    if (rcA.intersects(rcB)) {
                        bNeedToRotateSides = true;
                        bChanged = true;

                        // move the other label below or above, depending on the side and the angles
                        if (m_slices[nTemp].m_nSliceSide == 1) {
                            // The moved label goes a full label height plus 50 past A, on the side
                            // its angle calls for.
                            if (m_slices[n].m_fAngleAvg > m_slices[nTemp].m_fAngleAvg) {
                                nTempY = rcA.y + rcA.height + 50;
                            } else {
                                nTempY = rcA.y - rcA.height - 50;
                            }
                        } else {
                            if (m_slices[n].m_fAngleAvg < m_slices[nTemp].m_fAngleAvg) {
                                nTempY = rcA.y + rcA.height + 50;
                            } else {
                                nTempY = rcA.y - rcA.height - 50;
                            }
                        }

                        rcB.y = nTempY;

                        // move
                        m_slices[nTemp].getLabel().setBounds(rcB);
                        m_slices[nTemp].getLabelBackground().setBounds(rcB);
                    }
                }
            }
        }

        // swap labels of neighbouring slices on the same side
        // whose vertical order doesn't follow their angles.
        bChanged = true;
        // Each swap exchanges only the rectangles. Every label keeps its text and slice, and
        // repositionFeelerLines later refits the feelers to the new spots.
        while (bChanged == true) {
            bChanged = false;

            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit) {
                    continue;
                }

                // look for next slice that is on same side
                PieSliceObj slice = nextSliceOnSide(n);
                if (slice == null) {
                    continue;
                }

                boolean bOutOfOrder;
                if (m_slices[n].m_nSliceSide == 1) {
                    // On the right, a pair is out of order when y and middle angle change in the
                    // same direction. On the left, below, it is out of order when they change in
                    // opposite directions.
                    bOutOfOrder = ((slice.getLabel().getBounds().y < m_slices[n].getLabel().getBounds().y) && (slice.m_fAngleAvg < m_slices[n].m_fAngleAvg))
                            || ((slice.getLabel().getBounds().y > m_slices[n].getLabel().getBounds().y) && (slice.m_fAngleAvg > m_slices[n].m_fAngleAvg));
                } else {
                    bOutOfOrder = ((slice.getLabel().getBounds().y < m_slices[n].getLabel().getBounds().y) && (slice.m_fAngleAvg > m_slices[n].m_fAngleAvg))
                            || ((slice.getLabel().getBounds().y > m_slices[n].getLabel().getBounds().y) && (slice.m_fAngleAvg < m_slices[n].m_fAngleAvg));
                }

                if (bOutOfOrder) {
                    bChanged = true;

                    // swap the offender now....!
                    rcTemp = m_slices[n].getLabel().getBounds();
                    rcTemp2 = slice.getLabel().getBounds();

                    // swap labels and labels backgrounds both
                    m_slices[n].getLabel().setBounds(rcTemp2);
                    m_slices[n].getLabelBackground().setBounds(rcTemp2);

                    slice.getLabel().setBounds(rcTemp);
                    slice.getLabelBackground().setBounds(rcTemp);
                }
            }
        }

        if (bNeedToRotateSides) {
            // realign the labels of each side with their slices
            PieSliceObj sliceMaxLeft;		// left side, largest angle
            PieSliceObj sliceMidLeft;		// left side, closest to 0.75
            PieSliceObj sliceMinLeft;		// left side, smallest angle
            PieSliceObj sliceBeforeMidLeft;	// left side, largest angle below the middle one
            PieSliceObj sliceMinRight;		// right side, smallest angle
            PieSliceObj sliceMidRight;		// right side, closest to 0.25
            PieSliceObj sliceMaxRight;		// right side, largest angle
            PieSliceObj sliceAfterMidRight;	// right side, smallest angle above the middle one

            sliceMaxLeft = null;
            sliceMidLeft = null;
            sliceMinLeft = null;

            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 0) {
                    continue;
                }

                // init
                if (sliceMaxLeft == null) {
                    sliceMaxLeft = m_slices[n];
                }

                if (sliceMinLeft == null) {
                    sliceMinLeft = m_slices[n];
                }

                if (sliceMidLeft == null) {
                    sliceMidLeft = m_slices[n];
                }

                // update
                if (m_slices[n].m_fAngleAvg > sliceMaxLeft.m_fAngleAvg) {
                    sliceMaxLeft = m_slices[n];
                }

                if (m_slices[n].m_fAngleAvg < sliceMinLeft.m_fAngleAvg) {
                    sliceMinLeft = m_slices[n];
                }

                // The middle left slice is the one whose middle angle is closest to 0.75.
                if (Math.abs(m_slices[n].m_fAngleAvg - (0.75)) < Math.abs(sliceMidLeft.m_fAngleAvg - (0.75))) {
                    sliceMidLeft = m_slices[n];
                }
            }

            // center the left labels vertically in the pie frame
            nTemp = m_rcPieFrame.y + m_rcPieFrame.height / 2 - (sliceMinLeft.getLabel().getBounds().y
                    + (sliceMaxLeft.getLabel().getBounds().y - sliceMinLeft.getLabel().getBounds().y) / 2);

            // Example: frame y 0 and height 10000 give a center of 5000. Min and max label y of
            // 2000 and 6000 center on 4000, so every left label moves by +1000.
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 0) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();
                rcA.y += nTemp;
                m_slices[n].getLabel().setBounds(rcA);
                m_slices[n].getLabelBackground().setBounds(rcA);
            }

            // align the middle label with its feeler and move the labels of larger angles along
            nTemp = sliceMidLeft.getRadialLine().getEndPoint().y - sliceMidLeft.getLabel().getBounds().y;

            // Aligns the middle label's y with the end of its radial line and shifts every left
            // label with an angle at least as large by the same amount.
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 0) {
                    continue;
                }

                if (m_slices[n].m_fAngleAvg < sliceMidLeft.m_fAngleAvg) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();
                rcA.y += nTemp;
                m_slices[n].getLabel().setBounds(rcA);
                m_slices[n].getLabelBackground().setBounds(rcA);
            }

            // find the nearest slice before the middle one
            sliceBeforeMidLeft = sliceMinLeft;
            // Starts from the smallest angle, so that slice is used if nothing lies between.
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 0) {
                    continue;
                }

                if (m_slices[n].m_fAngleAvg < sliceMidLeft.m_fAngleAvg && m_slices[n].m_fAngleAvg > sliceBeforeMidLeft.m_fAngleAvg) {
                    sliceBeforeMidLeft = m_slices[n];
                }
            }

            // align it with its feeler and move the labels of smaller angles along
            nTemp = sliceBeforeMidLeft.getRadialLine().getEndPoint().y - sliceBeforeMidLeft.getLabel().getBounds().y;

            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 0) {
                    continue;
                }

                if (m_slices[n].m_fAngleAvg > sliceBeforeMidLeft.m_fAngleAvg) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();
                rcA.y += nTemp;
                m_slices[n].getLabel().setBounds(rcA);
                m_slices[n].getLabelBackground().setBounds(rcA);
            }

            // right side
            sliceMinRight = null;
            sliceMidRight = null;
            sliceMaxRight = null;

            // The right side repeats the left, with 0.25 as the middle and the roles of smallest
            // and largest angle swapped.
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 1) {
                    continue;
                }

                // init
                if (sliceMinRight == null) {
                    sliceMinRight = m_slices[n];
                }

                if (sliceMaxRight == null) {
                    sliceMaxRight = m_slices[n];
                }

                if (sliceMidRight == null) {
                    sliceMidRight = m_slices[n];
                }

                // update
                if (m_slices[n].m_fAngleAvg < sliceMinRight.m_fAngleAvg) {
                    sliceMinRight = m_slices[n];
                }

                if (m_slices[n].m_fAngleAvg > sliceMaxRight.m_fAngleAvg) {
                    sliceMaxRight = m_slices[n];
                }

                if (Math.abs(m_slices[n].m_fAngleAvg - (0.25)) < Math.abs(sliceMidRight.m_fAngleAvg - (0.25))) {
                    sliceMidRight = m_slices[n];
                }
            }

            // center the right labels vertically in the pie frame
            nTemp = m_rcPieFrame.y + m_rcPieFrame.height / 2 - (sliceMaxRight.getLabel().getBounds().y
                    + (sliceMinRight.getLabel().getBounds().y - sliceMaxRight.getLabel().getBounds().y) / 2);

            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 1) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();
                rcA.y += nTemp;
                m_slices[n].getLabel().setBounds(rcA);
                m_slices[n].getLabelBackground().setBounds(rcA);
            }

            // align the middle label with its feeler and move the labels of smaller angles along
            nTemp = sliceMidRight.getRadialLine().getEndPoint().y - sliceMidRight.getLabel().getBounds().y;

            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 1) {
                    continue;
                }

                if (m_slices[n].m_fAngleAvg > sliceMidRight.m_fAngleAvg) {
                    continue;
                }

                rcA = m_slices[n].getLabel().getBounds();
                rcA.y += nTemp;
                m_slices[n].getLabel().setBounds(rcA);
                m_slices[n].getLabelBackground().setBounds(rcA);
            }

            // find the nearest slice after the middle one
            sliceAfterMidRight = sliceMaxRight;
            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 1) {
                    continue;
                }

                if (m_slices[n].m_fAngleAvg > sliceMidRight.m_fAngleAvg && m_slices[n].m_fAngleAvg < sliceAfterMidRight.m_fAngleAvg) {
                    sliceAfterMidRight = m_slices[n];
                }
            }

            nTemp = sliceAfterMidRight.getRadialLine().getEndPoint().y - sliceAfterMidRight.getLabel().getBounds().y;

            for (n = 0; n < m_nSliceCount; n++) {
                if (m_slices[n].m_bSliceDeleted || m_slices[n].m_bSliceSplit || m_slices[n].m_nSliceSide != 1) {
                    continue;
                }

                if (m_slices[n].m_fAngleAvg < sliceAfterMidRight.m_fAngleAvg) {
                    continue;
                }

                m_slices[n].getLabel().getBounds().y += nTemp;
                nTemp -= sliceAfterMidRight.getLabel().getBounds().height;
            }
        }
    }

    /**
     * Creates one slice's label and its transparent background rectangle. In mode 1 the side
     * position methods also create the feeler lines. Mode 0 returns before creating anything.
     */
    protected void drawSliceLabel(PieSliceObj slice) {
        Point[] points;

        points = new Point[4];

        // get graphic context
        Graphics gc;

        gc = TDGStatics.getGraphicsContext();

        // label text and background
        IdentObj ident = new IdentObj(295, slice.m_nSeriesID);
        ident.setMiscID(slice.m_nGroupID);
        BlackBoxObj bb = new BlackBoxObj(m_Perspective, ident);
        bb.setTransparentFillColor(true);
        bb.setTransparentBorderColor(true);

        // our label location
        Rectangle rc;

        // feeler lines of this slice
        IdentObj labelID = new IdentObj(294, slice.m_nSeriesID);
        labelID.setMiscID(slice.m_nGroupID);

        switch (m_nPieFeelerTextDisplay) {
            case 0:
                return;

            case 1: {
                // labels go down the left and right hand sides of the pie.
                // overlaps are repaired later by the caller.
                BlackBoxObj bbleader = new BlackBoxObj(m_Perspective, labelID);

                if (slice.m_nSliceSide == 0) {
                    rc = LeftSideLabelPosition(slice, bbleader);
                } else {
                    rc = RightSideLabelPosition(slice, bbleader);
                }
            }
            break;

            case 2:
                // labels around the pie at the feeler joint, shifted outwards by a quarter of the label width.
                if (slice.m_nSliceSide == 0) {
                    // Example: a label 2000 wide is shifted 500 away from the pie, on its own side
                    // of the feeler joint.
                    rc = new Rectangle(slice.m_ptFeelerJoint.x - m_labelDim.width / 2 - (m_labelDim.width / 4), slice.m_ptFeelerJoint.y - m_labelDim.height / 2, m_labelDim.width, m_labelDim.height);
                } else {
                    rc = new Rectangle(slice.m_ptFeelerJoint.x - m_labelDim.width / 2 + (m_labelDim.width / 4), slice.m_ptFeelerJoint.y - m_labelDim.height / 2, m_labelDim.width, m_labelDim.height);
                }

                break;

            default: {
                // label centered on the slice center
                rc = new Rectangle(
                        slice.m_ptCenter.x - (m_labelDim.width / 2), slice.m_ptCenter.y - m_labelDim.height / 2,
                        m_labelDim.width, m_labelDim.height);
            }
            break;
        }

        // create the label background rectangle
        // (this is useful for repositioning feeler lines)
        slice.setLabelBackground(new DetRect(m_Detectiv, ident, rc.x, rc.y, rc.width, rc.height, bb, false, false));

        // create the label
        BlackBoxObj bbLabel = new BlackBoxObj(m_Perspective, ident);

        // m_nSliceIdx is valid here because split parts never reach this method.
        slice.setLabel(new DetLabel(m_Detectiv, ident,
                (String) m_vszLabels.elementAt(slice.m_nSliceIdx),
                rc, m_textStyleFeelers, bbLabel, false));
    }

    /**
     * Places the label 300 in from the frame's left edge at the feeler joint's height, with the
     * pivot line ending 100 past the label. Example: frame x 0 and label width 1800 give a label
     * from 300 to 2100 and a feeler end at 2200.
     */
    protected Rectangle LeftSideLabelPosition(PieSliceObj slice, BlackBoxObj bbleader) {
        // positions one left hand label and creates its feeler lines
        Rectangle rc;
        Point[] points;
        IdentObj ident;

        points = new Point[4];

        // feeler line ident
        ident = new IdentObj(294, slice.m_nSeriesID);
        ident.setMiscID(slice.m_nGroupID);

        // label rectangle at the left edge of the pie frame
        rc = new Rectangle(
                m_rcPieFrame.x + 300, slice.m_ptFeelerJoint.y - (m_labelDim.height / 2),
                m_labelDim.width, m_labelDim.height);

        // slice center, feeler joint and label end of the feeler
        points[0] = new Point(slice.m_ptCenter.x, slice.m_ptCenter.y);
        points[1] = new Point(slice.m_ptFeelerJoint.x, slice.m_ptFeelerJoint.y);
        points[2] = new Point(m_rcPieFrame.x + (m_labelDim.width + 400), slice.m_ptFeelerJoint.y);

        // do the points to define the radial and pivot lines
        slice.setRadialLine(new DetLine(m_Detectiv, ident,
                points[0].x, points[0].y, points[1].x, points[1].y,
                bbleader, null, m_nLineWidthFeeler));
        slice.setPivotLine(new DetLine(m_Detectiv, ident,
                points[1].x, points[1].y, points[2].x, points[2].y,
                bbleader, null, m_nLineWidthFeeler));
        return rc;
    }

    /**
     * The label ends 300 before the frame's right edge minus getBarThickness, and the pivot line
     * ends 300 before the label. Example: frame right 10000, bar 0 and width 1800 give a label
     * from 7900 to 9700 and a feeler end at 7600.
     */
    protected Rectangle RightSideLabelPosition(PieSliceObj slice, BlackBoxObj bbleader) {
        // positions one right hand label and creates its feeler lines
        Rectangle rc;
        Point[] points;
        IdentObj ident;

        points = new Point[4];

        // leave room for a side bar
        int nBarThickness = getBarThickness();

        // feeler line ident
        ident = new IdentObj(294, slice.m_nSeriesID);
        ident.setMiscID(slice.m_nGroupID);

        // label rectangle at the right edge of the pie frame
        rc = new Rectangle(
                m_rcPieFrame.x + m_rcPieFrame.width - nBarThickness - (300 + m_labelDim.width), slice.m_ptFeelerJoint.y - (m_labelDim.height / 2),
                m_labelDim.width, m_labelDim.height);

        // slice center, feeler joint and label end of the feeler
        points[0] = new Point(slice.m_ptCenter.x, slice.m_ptCenter.y);
        points[1] = new Point(slice.m_ptFeelerJoint.x, slice.m_ptFeelerJoint.y);
        points[2] = new Point(m_rcPieFrame.x + m_rcPieFrame.width - nBarThickness - (m_labelDim.width + 600), slice.m_ptFeelerJoint.y);

        // do the points to define the radial and pivot lines
        slice.setRadialLine(new DetLine(m_Detectiv, ident,
                points[0].x, points[0].y, points[1].x, points[1].y,
                bbleader, null, m_nLineWidthFeeler));
        slice.setPivotLine(new DetLine(m_Detectiv, ident,
                points[1].x, points[1].y, points[2].x, points[2].y,
                bbleader, null, m_nLineWidthFeeler));
        return rc;
    }

    protected void drawSliceCrust(PieSliceObj slice) {
        // draw the crust of the pie slice.
        double fColorHack;
        int nID;
        BlackBoxObj bb;

        nID = getSliceObjectID(299);
        IdentObj ident = new IdentObj(nID, slice.m_nSeriesID, slice.m_nGroupID);
        // Shade factors: left edge 0.8, right edge 0.4, crust and ring 0.6; tops are unshaded.
        fColorHack = 0.60;
        bb = assignSeriesColor(slice.m_nSeriesID, slice.m_nGroupID);
        Polygon poly = createCrustPoly(slice);

        ident.setMiscID(TYPE_CRUST + slice.m_nSliceIdx);
        if (poly != null) {
            new DetPolygon(m_Detectiv, ident, poly, bb, fColorHack, false);
        }
    }

    protected void drawSliceLeftEdge(PieSliceObj slice) {
        // draw the left edge of the pie slice (to give it thickness).
        double fColorHack;
        int nID;
        BlackBoxObj bb;

        fColorHack = SLIGHTLY_SHADED;
        nID = getSliceObjectID(299);
        IdentObj ident = new IdentObj(nID, slice.m_nSeriesID, slice.m_nGroupID);
        bb = assignSeriesColor(slice.m_nSeriesID, slice.m_nGroupID);
        Polygon poly = createLeftPoly(slice);

        ident.setMiscID(TYPE_LEFT + slice.m_nSliceIdx);
        if (poly != null) {
            new DetPolygon(m_Detectiv, ident, poly, bb, fColorHack, false);
        }
    }

    protected void drawSliceRightEdge(PieSliceObj slice) {
        // draw the right edge of the pie slice (to give it thickness).
        double fColorHack;
        int nID;
        BlackBoxObj bb;

        fColorHack = MOST_SHADED;
        nID = getSliceObjectID(299);
        IdentObj ident = new IdentObj(nID, slice.m_nSeriesID, slice.m_nGroupID);
        bb = assignSeriesColor(slice.m_nSeriesID, slice.m_nGroupID);
        Polygon poly = createRightPoly(slice);

        ident.setMiscID(TYPE_RIGHT + slice.m_nSliceIdx);
        if (poly != null) {
            new DetPolygon(m_Detectiv, ident, poly, bb, fColorHack, false);
        }
    }

    protected void drawSliceRing(PieSliceObj slice) {
        // draw the ring of a pie slice.
        double fColorHack;
        int nID;
        BlackBoxObj bb;

        fColorHack = 0.60;
        nID = getSliceObjectID(299);

        // but no ring?  no problem!
        if (m_fRingPct > 0.0) {
            // m_polyRing is null without a ring, so this check must stay ahead of createRingPoly.
            IdentObj ident = new IdentObj(nID, slice.m_nSeriesID, slice.m_nGroupID);
            bb = assignSeriesColor(slice.m_nSeriesID, slice.m_nGroupID);
            Polygon poly = createRingPoly(slice);

            ident.setMiscID(TYPE_RING + slice.m_nSliceIdx);
            if (poly != null) {
                new DetPolygon(m_Detectiv, ident, poly, bb, fColorHack, false);
            }
        }
    }

    protected void drawSliceTop(PieSliceObj slice) {
        // draw one top of a pie slice
        int nID;
        BlackBoxObj bb;

        nID = getSliceObjectID(298);
        IdentObj ident = new IdentObj(nID, slice.m_nSeriesID, slice.m_nGroupID);

        bb = assignSeriesColor(slice.m_nSeriesID, slice.m_nGroupID);
        Polygon poly = createTopPoly(slice);

        // The misc ID is the part type plus the slice index, so each part of each slice stays
        // distinct while indexes stay below 1000.
        ident.setMiscID(TYPE_TOP + slice.m_nSliceIdx);
        if (poly != null) {
            new DetPolygon(m_Detectiv, ident, poly, bb, null);
        }
    }

    /**
     * Only positive values count, and NaN is skipped as well. drawPie uses the same filter, so its
     * slice percents add up to 1.
     */
    protected double getGroupTotal(int nGroup) {
        // return the sum of positive values for a particular group.
        double fTotal;
        int n;
        double fVal;

        fTotal = 0.0;
        for (n = 0; n < m_nSeries; n++) {
            fVal = this.getDataValue(n, nGroup).m_fValue;
            if (!(fVal > 0.0)) {
                continue;
            }

            fTotal += fVal;
        }
        return fTotal;
    }

    protected double getSeriesTotal(int nSeries) {
        // return the sum of positive values for a particular series.
        double fTotal;
        int n;
        double fVal;

        fTotal = 0.0;
        for (n = 0; n < m_nGroups; n++) {
            fVal = this.getDataValue(nSeries, n).m_fValue;
            if (!(fVal > 0.0)) {
                continue;
            }

            fTotal += fVal;
        }
        return fTotal;
    }

    protected double getSumTotal() {
        // return the sum of positive values for the whole chart
        double fTotal;
        int nS, nG;
        double fVal;

        fTotal = 0.0;

        for (nS = 0; nS < m_nSeries; nS++) {
            for (nG = 0; nG < m_nGroups; nG++) {
                fVal = this.getDataValue(nS, nG).m_fValue;
                if (!(fVal > 0.0)) {
                    continue;
                }

                fTotal += fVal;
            }
        }
        return fTotal;
    }

    /**
     * 0 here, so right labels reach the frame edge. A positive value moves them and their feelers
     * left by that much.
     */
    public int getBarThickness() {
        return 0;
    }

    protected double getPieRotation() {
        // pie rotation option as a fraction of a full turn
        double fRefAngle = 0.0;
        // Example: 90 degrees gives 0.25, so the first slice starts at the 0.25 position.
        fRefAngle = m_Perspective.getPieRotate() / 360.0;

        return fRefAngle;
    }

    protected int getSliceObjectID(int nID) {
        // to be overridden (if needed).
        // we usually return the same ID as sent.
        return nID;
    }
}
