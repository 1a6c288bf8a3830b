/*
 * Builds the drawable parts of a chart legend: a background box, one marker and one text label per
 * shown series, and a series scroller. Settings come from a Perspective and series counts from an
 * Access object. calc() runs the steps in a fixed order. init reads the legend rectangle, marker
 * position, text style and label strings into fields. layoutCells divides the legend into one
 * equal cell per label and splits each cell between marker and text. calcMarkers and calcLabels
 * then place each series at the same display index, creating DetRect, MarkerObj and DetLabel
 * objects against the Perspective's getDetectiv() value.
 */
package tdg;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.DetLabel;
import tdg.draw.DetRect;
import tdg.draw.IdentObj;
import tdg.draw.TextStyleObj;

/**
 * Manages a legend, including its layout and the separate drawing of the legend markers and text.
 */
public class LegendObj implements Serializable {
  /**
   * Layout orientations; LAYOUT_AUTO lets init choose horizontal or vertical from the legend's
   * aspect ratio.
   */
  public static final int LAYOUT_AUTO = 0;
  public static final int LAYOUT_HORZ = 1;
  public static final int LAYOUT_VERT = 2;

  /**
   * Marker placement relative to its label; with UNDER_TEXT the marker is a rectangle filling the
   * whole cell behind the text.
   */
  public static final int LEFT_OF_TEXT = 0;
  public static final int RIGHT_OF_TEXT = 1;
  public static final int ABOVE_TEXT = 2;
  public static final int BELOW_TEXT = 3;
  public static final int UNDER_TEXT = 4;

  ///// used to handle a bi-directional script
  public static final boolean LEFT_TO_RIGHT = false;
  public static final boolean RIGHT_TO_LEFT = true;

  /**
   * Margins in virtual units: MKR_MARGIN is trimmed from each side of a label's part of a cell,
   * and BOX_MARGIN separates the legend edge from the first and last cell.
   */
  protected static final int MKR_MARGIN = 100;
  protected static final int DOUBLE_MKR_MARGIN = 2 * MKR_MARGIN;
  protected static final int BOX_MARGIN = 300;
  protected static final int DOUBLE_BOX_MARGIN = 2 * BOX_MARGIN;
  protected static final int OUTER_MARGIN = 500;
  protected static final int DOUBLE_OUTER_MARGIN = 2 * OUTER_MARGIN;

  //////////////////// Globals //////////////////////

  protected Perspective m_Perspective;
  protected IdentObj m_id;
  protected Access m_Access;

  protected int m_nLabels;
  protected int m_nSeries;
  protected int m_markerPos;

  protected boolean m_BiDi;
  /**
   * Drawing area for the cells. It starts as a copy of m_rArea, and layoutCells may narrow it to
   * leave room for a scroll bar, while m_rArea keeps the full background box.
   */
  protected Rectangle m_rVirt;
  protected Rectangle m_rArea;

  protected boolean m_bTextAutofit;
  protected int m_nFontSizeVC;

  /**
   * Text style object for each label (shared).
   */
  protected TextStyleObj m_textStyle;
  /**
   * Label strings for the visible rows only; m_nLabels is its size and sets the number of cells.
   */
  protected Vector m_szLabels;
  /**
   * Size of one legend cell; m_markerCellDim and m_labelCellDim are the marker and text portions
   * carved from it by layoutCells.
   */
  protected Dimension m_cellDim;
  protected Dimension m_markerCellDim;
  protected Dimension m_labelCellDim;

  protected int m_layoutOrient;
  protected boolean m_automatic;

  protected boolean m_legendReverse;
  /**
   * The offset to use when looping over series -- as determined by the Access object.
   */
  protected int m_nSeriesOffset;

  protected DataScroller m_dsSeries;

  //////////////////// Constructors //////////////////////

  /**
   * Constructor.
   */
  public LegendObj(Perspective Perspective, Access Access) {
    m_Perspective = Perspective;
    m_id = new IdentObj(12);
    m_Access = Access;
  }

  // ********************** PUBLIC FUNCTIONS *********************

  /**
   * Does the main work of the class by calling the other calc...() methods in the appropriate sequence.
   */
  public void calc() {
    // Each step reads fields set by the previous ones, so the order cannot change: cells need
    // init's rectangle and text style, and markers and labels need the cell sizes.
    init();
    layoutCells();
    calcLegendBox();
    calcMarkers();
    calcLabels();
    m_dsSeries.calc();
  }

  /**
   * Calculates the objects used to represent the legend's labels of series.
   */
  public void calcLabels() {
    IdentObj labelsId = new IdentObj(14);
    BlackBoxObj labelsBox = new BlackBoxObj(m_Perspective, labelsId);
    String szDisplayLabel;
    Rectangle rbox;
    int nI, nIgnored, nMappedIdx;
    boolean reverseSeries = m_Perspective.getReverseSeries();
    IdentObj staticRefId;

    nIgnored = 0;
    // Text and position are reversed independently: reverseSeries picks which string is shown,
    // while m_legendReverse picks which cell it goes in.
    for (nI = 0; nI < m_nLabels; nI++) {
      if (m_Perspective.getIgnoreSeries(nI)) {
        nIgnored++;
        continue;
      }

      if (reverseSeries) {
        szDisplayLabel = (String) m_szLabels.elementAt(m_nLabels - 1 - nI);
      } else {
        szDisplayLabel = (String) m_szLabels.elementAt(nI);
      }

      // Ignored series are skipped and later labels move up to close the gap; e.g. with 4 labels,
      // no reversal and series 1 ignored, series 2 lands in cell 1.
      nMappedIdx =
          (m_legendReverse ? (m_nLabels - 1 - nI) : nI) - nIgnored;
      rbox = calcLabelRect(nMappedIdx);

      ///// create a unique static ref ID for this object, based on the
      ///// index of the data series
      staticRefId = new IdentObj(labelsId);
      // Tagging the ID with the series index gives each label its own identity under the shared
      // labels ID.
      staticRefId.setMiscID(nI);

      new DetLabel(m_Perspective.getDetectiv(), staticRefId,
                   szDisplayLabel, rbox, m_textStyle, labelsBox, false);
    }

  }

  /**
   * Calculates a rectangle to hold the specified label, based on the legend parameters.
   */
  public Rectangle calcLabelRect(int nIndex) {
    Rectangle rLabel;
    int nMarShift, nX, nY, nCellTall, nDrawX, nDrawY;

    nX = 0;
    nY = 0;
    // Virtual coordinates grow upward, so in vertical layout cell i runs from top - (i+1)*height
    // to top - i*height, below the top margin.
    nCellTall = m_rVirt.y + m_rVirt.height; // virt top is this
    nDrawX = (m_cellDim.width - m_labelCellDim.width) / 2;
    nDrawY = (m_cellDim.height - m_labelCellDim.height) / 2;

    rLabel = new Rectangle(m_labelCellDim);
    // With the marker filling the whole cell, the label is simply centred in the cell.
    if (m_markerPos == LegendObj.UNDER_TEXT) {
      nDrawX = (m_cellDim.width - m_labelCellDim.width) / 2;
      nDrawY = (m_cellDim.height - m_labelCellDim.height) / 2;
      if (m_layoutOrient == LAYOUT_VERT) { //vert
        rLabel.translate(m_rVirt.x + BOX_MARGIN + nDrawX,
                         nCellTall - BOX_MARGIN - (nIndex + 1) * m_cellDim.height + nDrawY);
      } else { //horiz
        rLabel.translate(m_rVirt.x + BOX_MARGIN + (nIndex) * m_cellDim.width + nDrawX,
                         m_rVirt.y + BOX_MARGIN + nDrawY);
      }
    } else {
      // For right-to-left text the left and right marker sides are mirrored, matching the swap in
      // calcMarkers.
      nMarShift = m_markerPos;
      if (m_BiDi) {
        switch (m_markerPos) {
          case LEFT_OF_TEXT:
            nMarShift = RIGHT_OF_TEXT;
            break;
          case RIGHT_OF_TEXT:
            nMarShift = LEFT_OF_TEXT;
            break;
        }
      }

      switch (nMarShift) {
        case LEFT_OF_TEXT: {
          // The label takes the remaining two thirds of the cell width and is centred there; e.g.
          // cell width 3000 and label width 1800 give an offset of (2000 - 1800) / 2 = 100.
          nDrawX = (2 * m_cellDim.width / 3 - m_labelCellDim.width) / 2;
          nDrawY = (m_cellDim.height - m_labelCellDim.height) / 2;
          if (m_layoutOrient == LAYOUT_VERT) {
            // The marker's third of the cell sits on the left, so the label starts after
            // m_markerCellDim.width.
            nX = m_rVirt.x + BOX_MARGIN + m_markerCellDim.width + nDrawX;
            nY = nCellTall - BOX_MARGIN - (nIndex + 1) * m_cellDim.height + nDrawY;
          } else { //horiz
            nX = m_rVirt.x + BOX_MARGIN + (nIndex) * m_cellDim.width +
                m_markerCellDim.width + nDrawX;
            nY = m_rVirt.y + BOX_MARGIN + nDrawY;
          }
          break;
        }
        case RIGHT_OF_TEXT: {
          nDrawX = (2 * m_cellDim.width / 3 - m_labelCellDim.width) / 2;
          nDrawY = (m_cellDim.height - m_labelCellDim.height) / 2;
          if (m_layoutOrient == LAYOUT_VERT) {
            // The marker sits in the right third, so the label starts at the cell's left edge.
            nX = m_rVirt.x + BOX_MARGIN + nDrawX;
            nY = nCellTall - BOX_MARGIN - (nIndex + 1) * m_cellDim.height + nDrawY;
          } else { //horiz
            nX = m_rVirt.x + BOX_MARGIN + (nIndex) * m_cellDim.width + nDrawX;
            nY = m_rVirt.y + BOX_MARGIN + nDrawY;
          }
          break;
        }
        case ABOVE_TEXT: {
          nDrawX = (m_cellDim.width - m_labelCellDim.width) / 2;
          // Label centred within half the cell height, leaving the other half for the marker.
          nDrawY = (m_cellDim.height / 2 - m_labelCellDim.height) / 2;
          if (m_layoutOrient == LAYOUT_VERT) {
            nX = m_rVirt.x + BOX_MARGIN + nDrawX;
            // The marker occupies the upper half of the cell, so the label is centred in the lower
            // half.
            nY = nCellTall - BOX_MARGIN - (nIndex + 1) * m_cellDim.height + nDrawY;
          } else { //horiz
            nX = m_rVirt.x + BOX_MARGIN + (nIndex) * m_cellDim.width + nDrawX;
            nY = m_rVirt.y + BOX_MARGIN + nDrawY;
          }
          break;
        }
        case BELOW_TEXT: {
          nDrawX = (m_cellDim.width - m_labelCellDim.width) / 2;
          nDrawY = (m_cellDim.height / 2 - m_labelCellDim.height) / 2;
          if (m_layoutOrient == LAYOUT_VERT) {
            nX = m_rVirt.x + BOX_MARGIN + nDrawX;
            // The marker occupies the lower half, so the label is placed in the upper half,
            // starting half a cell down from the cell's top.
            nY = nCellTall - BOX_MARGIN - (nIndex) * m_cellDim.height - m_cellDim.height / 2 +
                nDrawY;
          } else { //horiz
            nX = m_rVirt.x + BOX_MARGIN + (nIndex) * m_cellDim.width + nDrawX;
            nY = nCellTall - BOX_MARGIN - m_cellDim.height / 2 + nDrawY;
          }
          break;
        }
      }
      rLabel.translate(nX, nY);
    }
    return rLabel;
  }

  /**
   * Calculates the box that forms the legend's background.
   */
  public void calcLegendBox() {
    BlackBoxObj box = new BlackBoxObj(m_Perspective, m_id);
    // The background rectangle spans the full m_rArea, not the scroll-bar-reduced m_rVirt, and
    // uses the legend's own ID.
    new DetRect(m_Perspective.getDetectiv(), m_id,
                m_rArea.x,
                m_rArea.y,
                m_rArea.width,
                m_rArea.height,
                box, true, true
    );

  }

  /**
   * Calculates the objects used to represent the legend's series markers.
   */
  public void calcMarkers() {
    int nIndex, nMkrMaxH, nMkrMaxW, nW, nH, nIgnored, nMappedIdx;
    Point pt;

    /**
     * The shape object for each marker.
     */
    MarkerTemplate markTemp;
    BlackBoxObj seriesBox;
    boolean reverseSeries = m_Perspective.getReverseSeries();
    int nx = 0, ny = 0, nMarShift;

    ///// set maxes for markers
    nMkrMaxW = 100; //max marker width
    nMkrMaxH = 100; //max marker height
    nIgnored = 0;

    Rectangle rClip = new Rectangle(m_rVirt.x, m_rVirt.y, m_rVirt.width, m_rVirt.height);
    int nLimitTop = m_rVirt.y + m_rVirt.height - BOX_MARGIN;
    int nLimitLeft = m_rVirt.x + BOX_MARGIN;

    for (nIndex = 0; nIndex < m_nSeries; nIndex++) {
      if (m_Perspective.getIgnoreSeries(nIndex)) {
        nIgnored++;
        continue;
      }

      // The series ID wraps the offset series index by the Perspective's looping count, so marker
      // styles repeat once that count is reached.
      IdentObj seriesId = new IdentObj(IdentObj.OBJECT_NA,
                                       (nIndex + m_nSeriesOffset) %
                                       m_Perspective.getSeriesLooping());
      seriesBox = new BlackBoxObj(m_Perspective, seriesId);
      seriesId.setSeriesID(nIndex);

      // Two reversals cancel, so positions are reversed only when exactly one of legend reverse
      // and series reverse is set; this keeps markers aligned with the labels placed by
      // calcLabels.
      int nIDReverse = ((m_legendReverse != reverseSeries) ? (m_nSeries - 1 - nIndex) : nIndex);

      nMappedIdx =
          (m_legendReverse != reverseSeries) ?
          (m_nSeries - 1 - nIndex) : nIndex;

      // Ignored series found so far are subtracted, as in calcLabels, so markers and labels stay
      // in the same cells.
      nMappedIdx = (nMappedIdx - nIgnored);

      ///// calculate rect for this marker
      ///// 1) calculate box
      ///// 2) shift box according to m_layoutOrient and m_markerPos
      ///// 3) get shape

      pt = new Point();

      // The marker's static reference ID is keyed by the display-ordered index rather than the raw
      // series index.
      IdentObj staticRefId = new IdentObj(13, nIDReverse);

      if (m_markerPos == LegendObj.UNDER_TEXT) {
        // In this mode the marker is a plain rectangle filling the cell, anchored at the cell's
        // bottom-left corner.
        Rectangle rBox = new Rectangle(m_markerCellDim);
        if (m_layoutOrient == LAYOUT_VERT) { //vert
          rBox.translate(nLimitLeft, nLimitTop - (((nMappedIdx + 1) * m_cellDim.height)));
        } else { //horiz
          rBox.translate(nLimitLeft + (nMappedIdx) * m_cellDim.width, m_rVirt.y + BOX_MARGIN);
        }

        new DetRect(m_Perspective.getDetectiv(),
                    staticRefId,
                    rBox.x,
                    rBox.y,
                    rBox.width,
                    rBox.height,
                    seriesBox);

      } else {
        nMarShift = m_markerPos;
        if (m_BiDi) {
          switch (m_markerPos) {
            case LEFT_OF_TEXT:
              nMarShift = RIGHT_OF_TEXT;
              break;
            case RIGHT_OF_TEXT:
              nMarShift = LEFT_OF_TEXT;
              break;
          }
        }

        switch (nMarShift) {
          // nx and ny are the marker centre; here it is the middle of the left third of the cell.
          case LEFT_OF_TEXT: {
            if (m_layoutOrient == LAYOUT_VERT) { // vert
              nx = m_rVirt.x + BOX_MARGIN + m_markerCellDim.width / 2;
              ny = nLimitTop - ((nMappedIdx) * m_cellDim.height) - (m_cellDim.height / 2);
            } else { // horiz
              nx = m_rVirt.x + BOX_MARGIN + (nMappedIdx) * m_cellDim.width +
                  m_markerCellDim.width / 2;
              ny = m_rVirt.y + BOX_MARGIN + m_cellDim.height / 2;
            }
            break;
          }

          case RIGHT_OF_TEXT: {
            if (m_layoutOrient == LAYOUT_VERT) { // vert
              // The centre sits half a marker cell in from the right edge of the cell area.
              nx = m_rVirt.x + m_rVirt.width - BOX_MARGIN - m_markerCellDim.width / 2;
              ny = nLimitTop - ((nMappedIdx) * m_cellDim.height) - (m_cellDim.height / 2);
            } else { // horiz
              nx = m_rVirt.x + BOX_MARGIN + ((nMappedIdx + 1) * m_cellDim.width) -
                  (m_markerCellDim.width / 2);
              ny = m_rVirt.y + BOX_MARGIN + m_cellDim.height / 2;

            }
            break;
          }

          case ABOVE_TEXT: {
            if (m_layoutOrient == LAYOUT_VERT) { // vert
              // In vertical layout the marker is centred across the whole legend width and sits in
              // the top half of its cell.
              nx = m_rVirt.x + m_rVirt.width / 2;
              ny = nLimitTop - ((nMappedIdx) * m_cellDim.height) - m_markerCellDim.height / 2;
            } else { // horiz
              nx = m_rVirt.x + BOX_MARGIN + (nMappedIdx) * m_cellDim.width + m_cellDim.width / 2;
              ny = nLimitTop - m_markerCellDim.height / 2;
            }
            break;
          }

          case BELOW_TEXT: {
            if (m_layoutOrient == LAYOUT_VERT) { // vert
              nx = m_rVirt.x + (m_rVirt.width) / 2;
              // The marker sits in the bottom half of its cell, half a marker cell above the
              // cell's lower edge.
              ny = nLimitTop - (((nMappedIdx + 1) * m_cellDim.height)) +
                  m_markerCellDim.height /
                  2;
            } else { // horiz
              nx = m_rVirt.x + BOX_MARGIN + (nMappedIdx) * m_cellDim.width + m_cellDim.width / 2;
              ny = m_rVirt.y + BOX_MARGIN + m_markerCellDim.height / 2;
            }
            break;
          }
        } // switch (nMarShift)

        pt.setLocation(nx, ny);

        // Without per-series shapes every marker is a plain square, and only its colour source
        // (seriesBox) differs.
        if (m_Perspective.getUseSeriesShapes()) {
          markTemp = m_Perspective.getMarkerTemplate(seriesId);
        } else {
          markTemp = new MarkerTemplate(MarkerTemplate.MARKER_SQUARE);
        }

        // marker size is derived from the marker cell size, capped at the maximum
        nW = 100 * m_markerCellDim.width / 1800;
        if (nW > nMkrMaxW) {
          nW = nMkrMaxW;
        }
        nH = 100 * m_markerCellDim.height / 1800;
        if (nH > nMkrMaxH) {
          nH = nMkrMaxH;
        }

        // keep square markers square in destination units
        if (m_Perspective.getSquareMarkers() && (m_markerPos != UNDER_TEXT)) {
          // Virtual width and height can map to different device sizes, so the larger side is
          // shrunk to match the smaller in device units; e.g. nW = nH = 50 with dW = 20 and dH =
          // 10 gives nW = 10 * 50 / 20 = 25.
          double dW = m_Perspective.m_VC.virtToDestWidth(nW);
          double dH = m_Perspective.m_VC.virtToDestHeight(nH);
          if (dW > dH) {
            nW = (int) (dH * nW / (dW)); // scale the width (smaller)
          } else {
            nH = (int) (dW * nH / (dH)); // scale the height (smaller)
          }
        }

        // rClip limits drawing to the legend's cell area.
        new MarkerObj(m_Perspective.getDetectiv(), staticRefId,
                      markTemp, pt, nW, nH
                      , seriesBox, rClip, true);
      }
    }
  }

  /**
   * Resizes the legend to exactly fit the legend contents.
   */
  public void fitBoxToLegend() {
    Rectangle rArea, rVirt;
    int nDim;

    if (m_layoutOrient == LAYOUT_VERT) {
      // The legend's extent along the layout axis becomes exactly one cell per label plus both box
      // margins, centred on zero; e.g. 4 labels of height 500 give 2600, starting at -1300.
      nDim = m_nLabels * m_cellDim.height + DOUBLE_BOX_MARGIN;
      rArea = new Rectangle(m_rArea.x,
                            -(nDim / 2),
                            m_rArea.width,
                            nDim);
      rVirt = new Rectangle(m_rVirt.x,
                            -(nDim / 2),
                            m_rVirt.width,
                            nDim);
    } else { //horizontal
      nDim = m_nLabels * m_cellDim.width + DOUBLE_BOX_MARGIN;
      rArea = new Rectangle(-(nDim / 2),
                            m_rArea.y,
                            nDim,
                            m_rArea.height);
      rVirt = new Rectangle(-(nDim / 2),
                            m_rVirt.y,
                            nDim,
                            m_rVirt.height);
    }

    // The Perspective is updated first, then the fields are replaced with fresh copies so later
    // scroll-bar adjustments in m_rVirt do not change rArea.
    m_Perspective.setLegendRect(rArea, false);
    m_rArea = new Rectangle(rArea.x, rArea.y, rArea.width, rArea.height);
    m_rVirt = new Rectangle(rVirt.x, rVirt.y, rVirt.width, rVirt.height);

  }

  /**
   * Returns the label for the specified series
   */
  public String getLabel(int nIndex) {
    // nIndex is an absolute series index; loadLabelsVector passes row positions offset by the
    // viewable range start.
    return m_Perspective.getSeriesLabel(nIndex);
  }

  /**
   * Returns the number of labels.
   */
  public int getNumLabels() {
    // This is the series count from Access, which loadLabelsVector then trims to the visible rows;
    // it depends on init having set m_nSeries first.
    return m_nSeries;
  }

  /**
   * Performs initialization functions for the legend.
   */
  public void init() {
    IdentObj labelsId;

    m_nSeries = m_Access.getNumSeries();
    m_rArea = m_Perspective.getLegendRect();
    // A separate Rectangle, so changes to m_rVirt in layoutCells leave m_rArea's values untouched.
    m_rVirt = new Rectangle(m_rArea.x, m_rArea.y, m_rArea.width, m_rArea.height);

    m_markerPos = m_Perspective.getLegendMarkerPosition();

    m_BiDi = m_Perspective.getBiDirectional();

    // ID 14 identifies the label group; the same ID is used in calcLabels, so text settings and
    // created labels share one identity.
    labelsId = new IdentObj(14);

    m_bTextAutofit = m_Perspective.getAutofit(labelsId);
    m_nFontSizeVC = m_Perspective.getFontSizeVC(labelsId);

    m_textStyle = new TextStyleObj(m_Perspective.getFontName(labelsId),
                                   m_Perspective.getFontStyle(labelsId),
                                   m_nFontSizeVC,
                                   m_Perspective.getTextRotation(labelsId),
                                   m_Perspective.getTextJustHoriz(labelsId),
                                   m_Perspective.getTextJustVert(labelsId),
                                   false, false,
                                   m_Perspective.getTextWrap(labelsId));

    ///// in automatic layout the legend orientation depends on its shape,
    ///// otherwise the preliminary layout decides
    if (m_Perspective.m_layoutPrelim == LegendObj.LAYOUT_AUTO) {
      // A wider-than-tall legend is laid out horizontally; e.g. 4000 x 1500 becomes LAYOUT_HORZ.
      m_layoutOrient = m_rVirt.width > m_rVirt.height ? LAYOUT_HORZ : LAYOUT_VERT;
    } else {
      m_layoutOrient = m_Perspective.m_layoutPrelim;
    }

    m_automatic = m_Perspective.getLegendAutomatic();

    // This must follow the assignment of m_nSeries above, because getNumLabels reads it.
    loadLabelsVector();

    m_legendReverse = m_Perspective.getLegendReverse();
    // Right-to-left text in a horizontal row reads from the right, so the cell order is flipped.
    if (m_BiDi && m_layoutOrient == LAYOUT_HORZ) {
      m_legendReverse = !m_legendReverse;
    }

    int nViewableSeries = m_Perspective.getViewableSeries();
    int nTotalSeries = m_Access.getNumTotalSeries();
    m_nSeriesOffset = m_Perspective.getEffectiveSeriesOffset();
    // Keeps the offset within range so offset + viewable never exceeds the total; e.g. total 10,
    // viewable 4, offset 8 becomes 6; with fewer series than viewable it is 0.
    if (m_nSeriesOffset + nViewableSeries > nTotalSeries) {
      m_nSeriesOffset = Math.max(0, nTotalSeries - nViewableSeries);
    }

    // scroll bar for the legend's series
    m_dsSeries = new DataScroller(m_Perspective, m_rArea, m_layoutOrient == LAYOUT_VERT, false);
  }

  /**
   * Returns true if the legend's layout orientation is LAYOUT_VERT.
   */
  public boolean isHorz() {
    return m_layoutOrient == LAYOUT_VERT;
  }

  /**
   * Handles the logic of calculating the size and layout of legend cells.
   */
  public void layoutCells() {
    int nTotalSeries = m_Access.getNumTotalSeries();
    int nVisibleSeries = m_Access.getNumSeries();

    int w = m_rVirt.width;
    int h = m_rVirt.height;

    Graphics g = TDGStatics.getGraphicsContext();

    // Space for a scroll bar is reserved only when some series are hidden and the scroller reports
    // itself present.
    boolean bScrollPresent = (nVisibleSeries < nTotalSeries && m_dsSeries.isPresent());

    // Automatic sizing starts from a generous extent along the layout axis: the frame's height
    // when vertical, a large fixed width when horizontal. Cells are then shrunk to fit the text
    // and fitBoxToLegend trims the box.
    if (m_automatic) {
      Rectangle rFrame = m_Perspective.getFrameRect(false);
      if (m_layoutOrient == LAYOUT_VERT) {
        h = rFrame.height;
      } else {
        w = 31000; // just needs to be big
      }
    }

    w -= DOUBLE_BOX_MARGIN;
    h -= DOUBLE_BOX_MARGIN;

    if (m_layoutOrient == LAYOUT_VERT) { // vert
      // if need scrollbar, adjust width immediately for labels
      if (bScrollPresent) {
        // The scroll bar strip, 12 device units converted to virtual width, is taken from the left
        // of the cell area.
        w -= m_Perspective.m_VC.destToVirtWidth(12);
        m_rVirt.x += m_Perspective.m_VC.destToVirtWidth(12);
        m_rVirt.width -= m_Perspective.m_VC.destToVirtWidth(12);
      }
      // Cells split the remaining extent evenly, and m_nLabels must be nonzero here; e.g. a height
      // of 4600 less 600 of margins with 4 labels gives cells 1000 high.
      m_cellDim = new Dimension(w, h / m_nLabels);
    } else { // horiz
      // if need scrollbar, adjust height immediately for labels
      if (bScrollPresent) {
        // The horizontal scroll bar strip, 8 device units high, is taken from the bottom, since y
        // grows upward.
        h -= m_Perspective.m_VC.destToVirtHeight(8);
        m_rVirt.y += m_Perspective.m_VC.destToVirtHeight(8);
        m_rVirt.height -= m_Perspective.m_VC.destToVirtHeight(8);
      }
      m_cellDim = new Dimension(w / m_nLabels, h);
    }

    switch (m_markerPos) { // align the markers
      case LEFT_OF_TEXT:
      case RIGHT_OF_TEXT:
        // The marker takes one third of the cell width and the text gets the other two thirds,
        // less the marker margin on both sides.
        m_labelCellDim = new Dimension(2 * m_cellDim.width / 3 - DOUBLE_MKR_MARGIN,
                                       m_cellDim.height - DOUBLE_MKR_MARGIN);
        if (m_BiDi) {
          // swap the horizontal text alignment
          switch (m_textStyle.getHorizAlign()) {
            // Only left and right alignments are mirrored for right-to-left text; any other value
            // is left as it is.
            case TextStyleObj.ALIGN_LEFT:
              m_textStyle.setHorizAlign(TextStyleObj.ALIGN_RIGHT);
              break;
            case TextStyleObj.ALIGN_RIGHT:
              m_textStyle.setHorizAlign(TextStyleObj.ALIGN_LEFT);
              break;
          }
        }

        m_textStyle.formatAndAutofit(g, m_Perspective, m_bTextAutofit,
                                     m_Perspective.getTextAutofitMin(),
                                     m_Perspective.getTextAutofitMax(),
                                     m_nFontSizeVC, m_szLabels, m_labelCellDim, m_Perspective.m_VC);

        // Automatic layout rebuilds the cell from the label cell dimension as it stands after
        // formatAndAutofit, which receives that Dimension. The 3 / 2 factor undoes the two-thirds
        // split.
        if (m_automatic) {
          if (m_layoutOrient == LAYOUT_VERT) {
            m_cellDim.height = m_labelCellDim.height + DOUBLE_MKR_MARGIN;
          } else {
            m_cellDim.width =
                3 * m_labelCellDim.width / 2 + DOUBLE_MKR_MARGIN;
          }
        }

        m_markerCellDim = new Dimension(m_cellDim.width / 3, m_cellDim.height);
        break;
      case ABOVE_TEXT:
      case BELOW_TEXT:
        // Marker and label each take half the cell height.
        m_labelCellDim = new Dimension(m_cellDim.width - DOUBLE_MKR_MARGIN,
                                       m_cellDim.height / 2 - DOUBLE_MKR_MARGIN);

        m_textStyle.formatAndAutofit(g, m_Perspective, m_bTextAutofit,
                                     m_Perspective.getTextAutofitMin(),
                                     m_Perspective.getTextAutofitMax(),
                                     m_nFontSizeVC, m_szLabels, m_labelCellDim, m_Perspective.m_VC);

        if (m_automatic) {
          if (m_layoutOrient == LAYOUT_VERT) {
            // The cell is twice the padded label height, since the label only fills half of it.
            m_cellDim.height = ((m_labelCellDim.height + DOUBLE_MKR_MARGIN) * 2);
          } else {
            m_cellDim.width = m_labelCellDim.width + DOUBLE_MKR_MARGIN;
          }
        }

        m_markerCellDim = new Dimension(m_cellDim.width, m_cellDim.height / 2);
        break;
      case UNDER_TEXT:
        // Marker and label share the whole cell, so the label gets the full cell less the marker
        // margin.
        m_labelCellDim = new Dimension(m_cellDim.width - DOUBLE_MKR_MARGIN,
                                       m_cellDim.height - DOUBLE_MKR_MARGIN);

        m_textStyle.formatAndAutofit(g, m_Perspective, m_bTextAutofit,
                                     m_Perspective.getTextAutofitMin(),
                                     m_Perspective.getTextAutofitMax(),
                                     m_nFontSizeVC, m_szLabels, m_labelCellDim, m_Perspective.m_VC);

        if (m_automatic) {
          if (m_layoutOrient == LAYOUT_VERT) {
            m_cellDim.height = m_labelCellDim.height + DOUBLE_MKR_MARGIN;
          } else {
            m_cellDim.width = m_labelCellDim.width + DOUBLE_MKR_MARGIN;
          }
        }

        m_markerCellDim = new Dimension(m_cellDim);
        break;
    }

    // Only automatic layout resizes the legend box to the computed cells; otherwise the cells
    // stretch to fill the given rectangle.
    if (m_automatic) {
      fitBoxToLegend();
    }
  }

  /**
   * Loads the vector of labels for the viewable series.
   */
  public void loadLabelsVector() {
    DataRange viewableDR = m_Perspective.getViewableDataRangeSG();
    int nStart = viewableDR.getRowStart();
    int nStop = viewableDR.getRowStop();
    // The label count is limited to the visible rows; e.g. rows 5 to 8 with 10 series give 4
    // labels, taken from series 5 to 8.
    int nVisibleRows = nStop - nStart + 1;
    m_nLabels = getNumLabels();

    m_nLabels = Math.min(m_nLabels, nVisibleRows);

    m_szLabels = new Vector(m_nLabels);

    for (int nI = 0; nI < m_nLabels; nI++) {
      String szLabel = getLabel(nI + nStart);
      m_szLabels.insertElementAt(szLabel, nI);
    }
  }

}
