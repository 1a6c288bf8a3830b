/*
 * Shows a chart's data as a grid of cells and lets the user choose which window of groups and
 * series is visible, with four sliders, two buttons, the arrow keys, or by dragging a red
 * rectangle over the grid. The grid and the red window are painted from the Perspective's totals,
 * scroll offsets and viewable data range, and the tool redraws them when the Perspective fires one
 * of two event ids. Pixel sizes computed in refreshGridData, and hit rectangles computed in
 * DisplayPanel.paintComponent, are kept in shared fields. The mouse and key handlers read those
 * fields to turn pointer positions into offsets, and they write the offsets back to the
 * Perspective. A boolean orientation flag, set from whether series are rows, swaps which axis
 * holds groups and which holds series.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Hashtable;

import tdg.DataRange;
import tdg.JGraphType;
import tdg.PFJEditor;
import tdg.Perspective;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
 * This class implements an Excel-like interface for changing the number
 * of visible data groups and series and selection of the data offset for
 * offseting both the series and data from the default values.
 */

public class XLW_DataScrollTool extends JPanel
    implements TDGListener, ActionListener, Serializable, MouseMotionListener
{

    /** Constructor */

    public XLW_DataScrollTool(String toolName, PFJEditor edit)
    {


        // Get the main TDGChart perspective and the JGraphType

        m_perspective = edit.getTDGChart();
        // The graph type chosen here decides whether the stock or the non-stock viewable setters
        // are used, and refreshGridData reads it again from the Perspective.
        m_graphType = m_perspective.getJGraphType();

        // Create all components

        Box panel = Box.createVerticalBox();

        // Display panel

        m_displayPanel = new DisplayPanel(this);
        // The panel asks for exactly the scroll destination area, so the grid that refreshGridData
        // scales to ScrollDestWidth by ScrollDestHeight fits inside it.
        m_displayPanel.setPreferredSize(new Dimension(ScrollDestWidth,  ScrollDestHeight));
        panel.add(createHorizontalFields(Box.createHorizontalGlue(), m_displayPanel,
                                         Box.createHorizontalGlue()));

        // Group scroll offset slider

        GroupOffsetSlider = new JSlider();
        // With snap-to-ticks on, a released thumb jumps to the nearest tick. The spacings set here
        // are replaced in refreshGridData by spacings based on each slider's real maximum.
        GroupOffsetSlider.setToolTipText(m_perspective.PFJRes.getString("GROUPOFFSET_TT"));
        GroupOffsetSlider.setSnapToTicks(true);
        GroupOffsetSlider.setMajorTickSpacing(10);
        GroupOffsetSlider.setMinorTickSpacing(5);
        GroupOffsetSlider.setPaintTicks(true);
        GroupOffsetSlider.setPaintLabels(true);

        // Each label and slider goes in its own row, indented by INDENT_AREA and followed by glue,
        // so that both sit on the left.
        panel.add(createHorizontalFields(INDENT_AREA,
            new JLabel(""+m_perspective.PFJRes.getString("GROUPOFFSET")+":")));
        panel.add(createHorizontalFields(INDENT_AREA, GroupOffsetSlider));


        // Series scroll offset slider

        SeriesOffsetSlider = new JSlider();
        SeriesOffsetSlider.setToolTipText(m_perspective.PFJRes.getString("SERIESOFFSET_TT"));
        SeriesOffsetSlider.setSnapToTicks(true);
        SeriesOffsetSlider.setMajorTickSpacing(10);
        SeriesOffsetSlider.setMinorTickSpacing(5);
        SeriesOffsetSlider.setPaintTicks(true);
        SeriesOffsetSlider.setPaintLabels(true);


        panel.add(createHorizontalFields(INDENT_AREA,
            new JLabel(""+m_perspective.PFJRes.getString("SERIESOFFSET")+":")));
        panel.add(createHorizontalFields(INDENT_AREA, SeriesOffsetSlider));

        // Groups visible slider

        VisibleGroupsSlider = new JSlider();
        VisibleGroupsSlider.setToolTipText(m_perspective.PFJRes.getString("VISIBLEGROUPS_TT"));
        VisibleGroupsSlider.setSnapToTicks(true);
        VisibleGroupsSlider.setMajorTickSpacing(10);
        VisibleGroupsSlider.setMinorTickSpacing(5);
        VisibleGroupsSlider.setPaintTicks(true);
        VisibleGroupsSlider.setPaintLabels(true);

        panel.add(createHorizontalFields(INDENT_AREA,
            new JLabel(""+m_perspective.PFJRes.getString("VISIBLEGROUPS")+":")));
        panel.add(createHorizontalFields(INDENT_AREA, VisibleGroupsSlider));

        // Series visible slider

        VisibleSeriesSlider = new JSlider();
        VisibleSeriesSlider.setToolTipText(m_perspective.PFJRes.getString("VISIBLESERIES_TT"));
        VisibleSeriesSlider.setSnapToTicks(true);
        VisibleSeriesSlider.setMajorTickSpacing(10);
        VisibleSeriesSlider.setMinorTickSpacing(5);
        VisibleSeriesSlider.setPaintTicks(true);
        VisibleSeriesSlider.setPaintLabels(true);

        panel.add(createHorizontalFields(INDENT_AREA,
            new JLabel(""+m_perspective.PFJRes.getString("VISIBLESERIES")+":")));
        panel.add(createHorizontalFields(INDENT_AREA, VisibleSeriesSlider));



                // Display "All" data button

                displayData_Button =
                    new JButton(m_perspective.PFJRes.getString("DISPLAYALL"));
                displayData_Button.setToolTipText(m_perspective.PFJRes.getString("DISPLAYALL_TT"));
                // The vertical struts put SPACER pixels between the slider block and each button.
                panel.add(Box.createVerticalStrut(SPACER));
                panel.add(createHorizontalFields(Box.createHorizontalGlue(),
                    displayData_Button, Box.createHorizontalGlue()));

        // Apply Button

                UniversalApplyButton = new JButton(m_perspective.PFJRes.getString("APPLY"));
                panel.add(Box.createVerticalStrut(SPACER));
                panel.add(createHorizontalFields(Box.createHorizontalGlue(),
                                    UniversalApplyButton, Box.createHorizontalGlue()));

        panel.add(Box.createVerticalGlue());

                setLayout(new BorderLayout());
                add(panel, BorderLayout.CENTER);

                // Setup listeners

        m_perspective.addPerspectiveListener(this);
        // The key listener is attached to the whole tool, but the mouse listeners go only on the
        // display panel, so drag and press coordinates are panel coordinates, the same space the
        // grid is painted in.
        addKeyListener(new AdaptedKeyListener(this));
        m_displayPanel.addMouseListener(new AdaptedMouseListener(this));
        m_displayPanel.addMouseMotionListener(this);
        displayData_Button.addActionListener(this);
        UniversalApplyButton.addActionListener(this);

                // Sync the sliders with the initial perspective settings

                if (m_graphType.isStockType())
                {
                        // Stock graphs keep their own viewable group and series counts in the
                        // Perspective, so the visible-count sliders start from those. The offsets
                        // are shared by both kinds. Until refreshGridData sets the maxima, every
                        // slider keeps JSlider's default range of 0 to 100, and setValue clamps
                        // into it.
                        VisibleGroupsSlider.setValue(m_perspective.getViewableGroupsStock());
                        GroupOffsetSlider.setValue(m_perspective.getScrollOffsetGroup());
                        VisibleSeriesSlider.setValue(m_perspective.getViewableSeriesStock());
                        SeriesOffsetSlider.setValue(m_perspective.getScrollOffsetSeries());
                }
                else
                {
                        // Non-stock graphs start the visible-count sliders from the plain viewable
                        // counts. The offset sliders read the same two getters as the stock case.
                        VisibleGroupsSlider.setValue(m_perspective.getViewableGroups());
                        GroupOffsetSlider.setValue(m_perspective.getScrollOffsetGroup());
                        VisibleSeriesSlider.setValue(m_perspective.getViewableSeries());
                        SeriesOffsetSlider.setValue(m_perspective.getScrollOffsetSeries());
                }


    }

   /**
     * Handle a TDG event; two event ids refresh the grid data.
     */

    public void perspectiveEvent(TDGEvent e)
    {
            // Only ids 3962 and 3963 rebuild the slider ranges and cell sizes. Every other event
            // id is ignored here.
            switch(e.getID())
            {
                    case 3962 :
                            refreshGridData();
                            break;

                    case 3963 :
                            refreshGridData();
                            break;

                    default :
                            break;
            }
    }

    /**
     * Event dispatcher.
     * @see ActionListener
     */

    public void actionPerformed(ActionEvent e)
    {
        // Sources are compared by identity with the two stored buttons. Any other source runs no
        // handler, but the display panel is still repainted so the red window shows the current
        // offsets.
        Object obj = e.getSource();
        if(obj == UniversalApplyButton)
        {
            UniversalApplyButton_Clicked();
        }else if(obj == displayData_Button)
        {
            displayData_Button_Clicked();
        }
        m_displayPanel.repaint();
    }

    /**
     * Mouse move dragging element event handler.
     * @see MouseMotionListener
     */

    public void mouseDragged(MouseEvent e)
    {
        // Drag feedback is drawn straight onto the panel's Graphics. No field or Perspective value
        // changes here except the offset sliders. The offsets are written to the Perspective only
        // in mouseReleased.
        Point endPoint = new Point(e.getX(), e.getY());

        // rangeRect covers the whole grid and is where a drag may continue. dataRect is the filled
        // red window, inset by one pixel as in paintComponent, and a drag may only start inside
        // it.
        Rectangle rangeRect = new Rectangle(m_destRectX, m_destRectY,
            m_dataRangeWidth, m_dataRangeHeight);
        Rectangle dataRect = new Rectangle(m_destRectX + m_dataViewX +1, m_destRectY + m_dataViewY +1,
            m_dataViewWidth-1,
            m_dataViewHeight-1);

        // Mouse down on the red selection rectangle start the drag, record offsets

        if ((m_selectionOn == false) && dataRect.contains(m_startPoint)){
            // The grab point's distance from the window's top-left pixel is recorded once per
            // drag, so the window keeps the same spot under the pointer and does not jump its
            // corner to the pointer.
            m_selectionOn = true;
            m_dataViewOffsetX = m_startPoint.x - (m_destRectX + m_dataViewX + 1);
            m_dataViewOffsetY = m_startPoint.y - (m_destRectY + m_dataViewY + 1);
        }

        // Drag the red selection rectangle

        if (m_selectionOn && rangeRect.contains(endPoint)) {

            // The panel is cleared to its background and then fully repainted before the preview
            // outline is drawn, so the previous outline of this drag is erased.
            Graphics g = m_displayPanel.getGraphics();
            g.setColor(m_displayPanel.getBackground());
            g.fillRect(0, 0, m_displayPanel.getWidth(), m_displayPanel.getHeight());
            m_displayPanel.paintComponent(g);

            // Get series and groups ranges

            DataRange rg = m_perspective.getViewableDataRangeSG();
            int _nViewableGroups = rg.getNumCols() ;
            int _nViewableSeries = rg.getNumRows() ;

            // Display updated slider values.


            int slideOffset = (endPoint.x - m_dataViewOffsetX - m_destRectX + 1) /m_nDataUnits;
            // The horizontal axis holds series unless the orientation is switched. For example,
            // with 20-pixel cells, an origin of 0, a grab offset of 5 and a pointer at x 47, the
            // offset is (47-5-0+1)/20 = 2. If the window is 60 pixels wide (3 cells) and there are
            // 4 series in total, 2+3 > 4, so the loop below lowers the offset to 1.
            int maxVisibleSlider = m_switchSeries ? m_nTotalGroups : m_nTotalSeries;

            while ((slideOffset + m_dataViewWidth/m_nDataUnits) > maxVisibleSlider) {
                slideOffset--;
            }

            // The loop can go below zero when the window is wider than the total, so the offset is
            // clamped to zero after it.
            if (slideOffset < 0) {
                slideOffset = 0;
            }

            // The horizontal cell offset goes to the series slider in normal orientation and to
            // the group slider when switched. This matches how paintComponent puts the series
            // offset on x.
            if (!m_switchSeries) {
                SeriesOffsetSlider.setValue(slideOffset);
            } else {
                GroupOffsetSlider.setValue(slideOffset);
            }

            // The snapped column is turned back into pixels, plus the same one-pixel inset as the
            // filled window. With the example above, xs = 1*20 + 0 + 1 = 21.
            int xs = slideOffset * m_nDataUnits + m_destRectX + 1;

            // The vertical axis uses the same snapping with the other total: groups in normal
            // orientation, series when switched.
            slideOffset = (endPoint.y - m_dataViewOffsetY - m_destRectY + 1) /m_nDataUnits;
            maxVisibleSlider = m_switchSeries ? m_nTotalSeries : m_nTotalGroups;

            while ((slideOffset + m_dataViewHeight/m_nDataUnits) > maxVisibleSlider) {
                slideOffset--;
            }
            if (slideOffset < 0) {
                slideOffset = 0;
            }

            if (!m_switchSeries) {
                GroupOffsetSlider.setValue(slideOffset);
            } else {
                SeriesOffsetSlider.setValue(slideOffset);
            }
            int ys = slideOffset * m_nDataUnits + m_destRectY + 1;

            // Only an outline is drawn for the preview, and the Graphics from getGraphics is
            // disposed so each drag event does not hold a graphics context.
            g.setColor(Color.red);
            g.drawRect(xs, ys, m_dataViewWidth-1, m_dataViewHeight-1);
            g.dispose();

        }
    }

    /**
     * Mouse move handler: picks the cursor and resize direction
     * for the part of the selection rectangle under the mouse.
     * @see MouseMotionListener
     */

    public void mouseMoved(MouseEvent e)
    {
        Point p = new Point(e.getX(), e.getY());
        // The cursor and resize direction are reset on every move, so leaving the window always
        // returns to the default cursor and RESIZE_NONE. This relies on the hit rectangles that
        // paintComponent last built.
        setCursor(Cursor.getDefaultCursor());
        m_DataCursorResizeDirection = RESIZE_NONE;

        // The hit rectangle is one pixel smaller than the window, so a single cell measures
        // m_nDataUnits-1 and passes the <= test. A window of one cell gets only the move cursor
        // and no resize direction.
        if (m_rDataCursorRect.width <= m_nDataUnits && m_rDataCursorRect.height <= m_nDataUnits) {

            // Single cell selection can only be moved

            if (m_rDataCursorRect.contains(p)) {
                setCursor(new Cursor(Cursor.MOVE_CURSOR));
            }
        } else if (m_rDataCursorRect.width <= m_nDataUnits && m_rDataCursorRect.height > m_nDataUnits) {

            // Single column: resize at the top or bottom end

            if (m_rDataCursorRect_NE.contains(p)) {
                setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_N;
            } else if (m_rDataCursorRect_SW.contains(p)) {
                setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_S;
            }
        } else if (m_rDataCursorRect.width > m_nDataUnits && m_rDataCursorRect.height <= m_nDataUnits) {

            // Single row: resize at the right or left end

            if (m_rDataCursorRect_NE.contains(p)) {
                setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_E;
            } else if (m_rDataCursorRect_SW.contains(p)) {
                setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_W;
            }
        } else {

            // Corners resize, the inside moves

            if (m_rDataCursorRect_NW.contains(p)) {
                // The four corner squares lie inside the window, so they are tested before the
                // whole rectangle. Otherwise a corner would always get the move cursor.
                setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_NW;
            } else if (m_rDataCursorRect_NE.contains(p)) {
                setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_NE;
            } else if (m_rDataCursorRect_SW.contains(p)) {
                setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_SW;
            } else if (m_rDataCursorRect_SE.contains(p)) {
                setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
                m_DataCursorResizeDirection = RESIZE_SE;
            } else if (m_rDataCursorRect.contains(p)) {
                setCursor(new Cursor(Cursor.MOVE_CURSOR));
            }
        }
    }


    /**
     * Click event handlers.
     * @see MouseListener
     */

    static class AdaptedMouseListener extends MouseAdapter {
        /**
         * The listener reaches into the tool's fields directly, sharing the drag state with
         * mouseDragged.
         */
        private XLW_DataScrollTool tool;
        AdaptedMouseListener(XLW_DataScrollTool toolToWrap) {
            tool = toolToWrap;
        }

        /**
         * Commits a drag: the release point is snapped with the same arithmetic as mouseDragged,
         * so the offsets stored match the last preview outline for the same point. Unlike the
         * preview, the release point is not required to lie inside the grid.
         */
        public void mouseReleased(MouseEvent e) {

            // Handle mouse up when we are dragging the selection rectangle

            if (tool.m_selectionOn) {
                Point endPoint = new Point(e.getX(), e.getY());
                // Each axis is pulled back until offset plus window cells fits the total, then
                // clamped at zero. The x axis holds series in normal orientation and groups when
                // switched.
                int xOffset = (endPoint.x - tool.m_dataViewOffsetX - tool.m_destRectX + 1) /tool.m_nDataUnits;
                int xMaxVisOffset = tool.m_switchSeries ? tool.m_nTotalGroups : tool.m_nTotalSeries;
                while ((xOffset + tool.m_dataViewWidth/tool.m_nDataUnits) > xMaxVisOffset) {
                    xOffset--;}
                if (xOffset<0) {
                    xOffset = 0;
                }
                int yOffset = (endPoint.y - tool.m_dataViewOffsetY - tool.m_destRectY + 1) /tool.m_nDataUnits;
                int yMaxVisOffset = tool.m_switchSeries ? tool.m_nTotalSeries : tool.m_nTotalGroups;
                while ((yOffset + tool.m_dataViewHeight/tool.m_nDataUnits) > yMaxVisOffset) {
                    yOffset--;}
                if (yOffset<0) {
                    yOffset = 0;
                }
                // Vertical means groups unless the orientation is switched. Both offsets are
                // always written, even if one axis did not move.
                if (!tool.m_switchSeries) {
                    tool.m_perspective.setScrollOffsetGroup(yOffset);
                    tool.m_perspective.setScrollOffsetSeries(xOffset);
                } else {
                    tool.m_perspective.setScrollOffsetGroup(xOffset);
                    tool.m_perspective.setScrollOffsetSeries(yOffset);
                }
                // The Perspective is asked to recalculate once, after both offsets are set.
                tool.m_perspective.needRecalc();
            }
            // The flag is cleared on every release, so a click with no drag leaves nothing
            // pending. The repaint redraws the window from the Perspective's offsets.
            tool.m_selectionOn = false;
            tool.repaint();
        }
        /**
         * A press never starts a drag by itself. mouseDragged sets the flag only when this start
         * point lies inside the red window. The resize direction chosen by the last mouseMoved is
         * saved with the press.
         */
        public void mousePressed(MouseEvent e) {
            tool.m_selectionOn = false;
            tool.m_startPoint = new Point(e.getX(), e.getY());
            tool.m_StartDataCursorResizeDirection = tool.m_DataCursorResizeDirection;
        }
    }

    /**
     * Key down event handlers.
     * @see KeyListener
     */

    static class AdaptedKeyListener extends KeyAdapter {
        /**
         * The key handler works on the tool's cached offsets and viewable counts, which
         * paintComponent refreshes from the Perspective.
         */
        private XLW_DataScrollTool tool;
        AdaptedKeyListener(XLW_DataScrollTool toolToWrap) {
            tool = toolToWrap;
        }

        /**
         * Each arrow moves the window by one cell and keeps it within the data. The Perspective
         * offset and the matching slider are set together, so both show the same value.
         */
        public void keyPressed(KeyEvent e) {
            switch (e.getKeyCode()) {
                // Up and down move the group offset in normal orientation and the series offset
                // when switched. Up is allowed only while the offset is above zero.
                case KeyEvent.VK_UP:
                    if (!tool.m_switchSeries) {
                        if (tool.m_nViewableGroupOffset > 0) {
                            tool.m_perspective.setScrollOffsetGroup(tool.m_nViewableGroupOffset - 1);
                            tool.GroupOffsetSlider.setValue(tool.m_nViewableGroupOffset - 1);
                        }
                    }
                    else
                    {
                        if (tool.m_nViewableSeriesOffset > 0) {
                            tool.m_perspective.setScrollOffsetSeries(tool.m_nViewableSeriesOffset - 1);
                            tool.SeriesOffsetSlider.setValue(tool.m_nViewableSeriesOffset - 1);
                        }
                    }
                    break;

                // Down is allowed only while offset plus visible count is below the total. For
                // example, with offset 3, 4 visible and 8 total, 3+4 < 8 lets the offset become 4,
                // and at offset 4 the next press does nothing.
                case KeyEvent.VK_DOWN:
                    if (!tool.m_switchSeries) {
                        if (tool.m_nViewableGroupOffset + tool.m_nViewableGroups < tool.m_nTotalGroups) {
                            tool.m_perspective.setScrollOffsetGroup(tool.m_nViewableGroupOffset + 1);
                            tool.GroupOffsetSlider.setValue(tool.m_nViewableGroupOffset + 1);
                        }
                    }
                    else
                    {
                        if (tool.m_nViewableSeriesOffset + tool.m_nViewableSeries < tool.m_nTotalSeries) {
                            tool.m_perspective.setScrollOffsetSeries(tool.m_nViewableSeriesOffset + 1);
                            tool.SeriesOffsetSlider.setValue(tool.m_nViewableSeriesOffset + 1);
                        }
                    }
                    break;

                // Left and right use the other axis: series in normal orientation, groups when
                // switched, with the same bounds as up and down.
                case KeyEvent.VK_RIGHT:
                    if (!tool.m_switchSeries) {
                        if (tool.m_nViewableSeriesOffset + tool.m_nViewableSeries < tool.m_nTotalSeries) {
                            tool.m_perspective.setScrollOffsetSeries(tool.m_nViewableSeriesOffset + 1);
                            tool.SeriesOffsetSlider.setValue(tool.m_nViewableSeriesOffset + 1);
                        }
                    }
                    else
                    {
                        if (tool.m_nViewableGroupOffset + tool.m_nViewableGroups < tool.m_nTotalGroups) {
                            tool.m_perspective.setScrollOffsetGroup(tool.m_nViewableGroupOffset + 1);
                            tool.GroupOffsetSlider.setValue(tool.m_nViewableGroupOffset + 1);
                        }
                    }
                    break;

                case KeyEvent.VK_LEFT:
                    if (!tool.m_switchSeries) {
                        if (tool.m_nViewableSeriesOffset > 0) {
                            tool.m_perspective.setScrollOffsetSeries(tool.m_nViewableSeriesOffset - 1);
                            tool.SeriesOffsetSlider.setValue(tool.m_nViewableSeriesOffset - 1);
                        }
                    }
                    else
                    {
                        if (tool.m_nViewableGroupOffset > 0) {
                            tool.m_perspective.setScrollOffsetGroup(tool.m_nViewableGroupOffset - 1);
                            tool.GroupOffsetSlider.setValue(tool.m_nViewableGroupOffset - 1);
                        }
                    }
                    break;
            }
            // The cached offsets are read back from the Perspective after any key, including keys
            // that are not arrows, so the next press starts from the stored value.
            tool.m_nViewableGroupOffset = tool.m_perspective.getScrollOffsetGroup();
            tool.m_nViewableSeriesOffset = tool.m_perspective.getScrollOffsetSeries();
            // A recalculation and a repaint follow every key press, even one that changed nothing.
            tool.m_perspective.needRecalc();
            tool.m_displayPanel.repaint();
        }
    }

    /**
     * Fixed preferred size of the tool panel.
     */

    public Dimension getPreferredSize()
    {
        // A fixed size is reported regardless of the slider and label contents.
        return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
    }

    /**
     * Updates the sliders to current values and graphic elements
     */

    protected void refreshGridData()
    {

        // Reads the totals and orientation fresh from the Perspective, then sizes the cells and
        // resets every slider's range. Both totals must be nonzero here, because they are
        // divisors.
        m_switchSeries = m_perspective.getSeriesAreRows();
        m_nTotalGroups = m_perspective.getNumTotalGroups();
        m_nTotalSeries = m_perspective.getNumTotalSeries();

        m_graphType = m_perspective.getJGraphType();

        // Compute the size of one data cell in pixels

        int unitX = 0;
        int unitY = 0;

        // In normal orientation series run across and groups run down. When switched, series are
        // measured against the height and groups against the width.
        if (!m_switchSeries) {
            unitX = ScrollDestWidth/m_nTotalSeries;
            unitY = ScrollDestHeight/m_nTotalGroups;
        } else {
            unitX = ScrollDestHeight/m_nTotalSeries;
            unitY = ScrollDestWidth/m_nTotalGroups;
        }
        // The smaller size keeps cells square and the grid inside the destination. For example,
        // with a 200 by 200 area, 8 series and 5 groups, the sizes are 25 and 40, the cell is 25,
        // and the grid is 200 wide by 125 high.
        m_nDataUnits = Math.min(unitX,unitY);

        // The grid size is a whole number of cells, so it can be smaller than ScrollDestWidth or
        // ScrollDestHeight when the integer division leaves a remainder.
        if (!m_switchSeries) {
            m_dataRangeWidth = m_nTotalSeries * m_nDataUnits;
            m_dataRangeHeight = m_nTotalGroups * m_nDataUnits;
        } else {
            m_dataRangeWidth = m_nTotalGroups * m_nDataUnits;
            m_dataRangeHeight = m_nTotalSeries * m_nDataUnits;
        }

        // Slider ranges, tick spacing and labels

        // Groups
        int maxVisibleSlider = m_nTotalGroups - m_perspective.getScrollOffsetGroup();
        // The visible-count maximum is the total minus the current offset, so the slider cannot
        // ask for more groups than remain after the offset. For example, with 12 groups and offset
        // 5, the maximum is 7.
        VisibleGroupsSlider.setMaximum(maxVisibleSlider);
        // Maxima of 20 or more get ticks every 10, with minor ticks every 5. Smaller maxima get a
        // tick on every value and no minor ticks. Since snap-to-ticks is on, this also sets the
        // step the thumb can stop at.
        int majorSpacing = maxVisibleSlider >= 20 ? 10 : 1;
        int minorSpacing = maxVisibleSlider >= 20 ? 5 : 0;
        VisibleGroupsSlider.setMajorTickSpacing(majorSpacing);
        VisibleGroupsSlider.setMinorTickSpacing(minorSpacing);
        // Only the two ends are labelled. If the maximum is 0, both entries use key 0 and the
        // later put leaves only the "Larger" label.
        Hashtable labels = new Hashtable();
        labels.put(new Integer(0), new JLabel("Smaller"));
        labels.put(new Integer(maxVisibleSlider), new JLabel("Larger"));
        VisibleGroupsSlider.setLabelTable(labels);

        // Series

        maxVisibleSlider = m_nTotalSeries - m_perspective.getScrollOffsetSeries();
        // The series count slider uses the same rule as the group count slider: its maximum is the
        // total series minus the current series offset.
        VisibleSeriesSlider.setMaximum(maxVisibleSlider);
        majorSpacing = maxVisibleSlider >= 20 ? 10 : 1;
        minorSpacing = maxVisibleSlider >= 20 ? 5 : 0;
        VisibleSeriesSlider.setMajorTickSpacing(majorSpacing);
        VisibleSeriesSlider.setMinorTickSpacing(minorSpacing);
        labels = new Hashtable();
        labels.put(new Integer(0), new JLabel("Smaller"));
        labels.put(new Integer(maxVisibleSlider), new JLabel("Larger"));
        VisibleSeriesSlider.setLabelTable(labels);

        // Series offset

        maxVisibleSlider = m_nTotalSeries;
        // An offset slider's maximum is the full total, not the total minus the visible count.
        // Mouse and key moves apply the tighter bound themselves.
        SeriesOffsetSlider.setMaximum(maxVisibleSlider);
        majorSpacing = maxVisibleSlider >= 20 ? 10 : 1;
        minorSpacing = maxVisibleSlider >= 20 ? 5 : 0;
        SeriesOffsetSlider.setMajorTickSpacing(majorSpacing);
        SeriesOffsetSlider.setMinorTickSpacing(minorSpacing);
        labels = new Hashtable();
        labels.put(new Integer(0), new JLabel("Begin"));
        labels.put(new Integer(maxVisibleSlider), new JLabel("End"));
        SeriesOffsetSlider.setLabelTable(labels);


        // Groups offset

        maxVisibleSlider = m_nTotalGroups;
        // The group offset slider follows the same pattern, labelled Begin and End at its two
        // ends.
        GroupOffsetSlider.setMaximum(maxVisibleSlider);
        majorSpacing = maxVisibleSlider >= 20 ? 10 : 1;
        minorSpacing = maxVisibleSlider >= 20 ? 5 : 0;
        GroupOffsetSlider.setMajorTickSpacing(majorSpacing);
        GroupOffsetSlider.setMinorTickSpacing(minorSpacing);
        labels = new Hashtable();
        labels.put(new Integer(0), new JLabel("Begin"));
        labels.put(new Integer(maxVisibleSlider), new JLabel("End"));
        GroupOffsetSlider.setLabelTable(labels);

    }

    /**
     * Show all data button click handler
     */

    protected void displayData_Button_Clicked()
    {
            // Both visible counts are set to zero and applied at once. Apply also resets each
            // offset slider to zero when its count is zero.
            VisibleGroupsSlider.setValue(0);
                VisibleSeriesSlider.setValue(0);
                UniversalApplyButton_Clicked();
    }

    /**
     * Data apply button click handler
     */

    protected void UniversalApplyButton_Clicked()
    {
                // Counts go to the stock or non-stock setters depending on the graph type captured
                // at construction or at the last refresh.
                if (m_graphType.isStockType())
                {
                        m_perspective.setViewableGroupsStock(VisibleGroupsSlider.getValue());
                        // A zero count resets the matching offset slider before the offsets are
                        // written, so zero is always applied together with an offset of zero.
                        if (VisibleGroupsSlider.getValue() == 0)
                                GroupOffsetSlider.setValue(0);

                        m_perspective.setViewableSeriesStock(VisibleSeriesSlider.getValue());
                        if (VisibleSeriesSlider.getValue() == 0)
                                SeriesOffsetSlider.setValue(0);
                }
                else
                {
                        m_perspective.setViewableGroups(VisibleGroupsSlider.getValue());
                        if (VisibleGroupsSlider.getValue() == 0)
                                GroupOffsetSlider.setValue(0);

                        m_perspective.setViewableSeries(VisibleSeriesSlider.getValue());
                        if (VisibleSeriesSlider.getValue() == 0)
                                SeriesOffsetSlider.setValue(0);
                }

                // The offsets are written last, after the counts. They are read from the sliders,
                // so a slider moved by a drag preview that was never released still gets applied
                // here.
                m_perspective.setScrollOffsetGroup(GroupOffsetSlider.getValue());
        m_perspective.setScrollOffsetSeries(SeriesOffsetSlider.getValue());


    }

    /**
     * Row with a horizontal strut, the component and trailing glue.
     */

    protected Box createHorizontalFields(int strut, Component comp)
    {
        // An integer strut gives a fixed horizontal gap but no fixed height, unlike the Dimension
        // overloads, which use a rigid area.
        Box box = Box.createHorizontalBox();
        box.add(Box.createHorizontalStrut(strut));
        box.add(comp);
        box.add(Box.createHorizontalGlue());
        return box;
    }

    /**
     * Row with a rigid indent area, the component and trailing glue.
     */

    protected Box createHorizontalFields(Dimension indent, JComponent comp)
    {
        // The rigid area sets both the indent width and a minimum row height. The trailing glue
        // takes any extra width, so the component stays on the left.
        Box box = Box.createHorizontalBox();
        box.add(Box.createRigidArea(indent));
        box.add(comp);
        box.add(Box.createHorizontalGlue());
        // Alignment 0 lines up the component's top edge with the rigid area in the horizontal box.
        comp.setAlignmentY(0.0F);
        return box;
    }

    /**
     * Row with a rigid indent area, two components separated by a strut
     * and trailing glue.
     */

    protected Box createHorizontalFields(Dimension indent, JComponent comp1, int strut, JComponent comp2)
    {
        // Both components are top-aligned, so a label and a control of different heights start on
        // the same line.
        Box box = Box.createHorizontalBox();
        box.add(Box.createRigidArea(indent));
        box.add(comp1);
        box.add(Box.createHorizontalStrut(strut));
        box.add(comp2);
        box.add(Box.createHorizontalGlue());
        comp1.setAlignmentY(0.0F);
        comp2.setAlignmentY(0.0F);
        return box;
    }

    /**
     * Row made of three components.
     */

    protected Box createHorizontalFields(Component left, Component center, Component right)
    {
        // With glue on both sides, as the constructor passes it, the centre component is centred
        // in the row.
        Box box = Box.createHorizontalBox();
        box.add(left);
        box.add(center);
        box.add(right);
        return box;
    }

    /**
     * Paints the grid and, as it does so, computes the window geometry and hit rectangles that the
     * mouse and key handlers read from the tool.
     */
    static class DisplayPanel extends JPanel {

        private XLW_DataScrollTool tool;
        DisplayPanel(XLW_DataScrollTool toolToWrap) {
            tool = toolToWrap;
        }
        public void paintComponent(Graphics g)
        {
                Dimension d = getSize();

                // Draw data range as white rectangle
                g.setColor(Color.white);
                // The data range is only outlined. Its size comes from refreshGridData, so all of
                // these dimensions are zero until that has run.
                g.drawRect(tool.m_destRectX, tool.m_destRectY, tool.m_dataRangeWidth, tool.m_dataRangeHeight);

                // Draw vertical grid lines

                int x,y;
                // Lines start one cell in and stop before the far edge, since the outline already
                // draws the edges. With 25-pixel cells and a 200-pixel width, lines fall at 25, 50
                // and so on up to 175.
                for ( x = tool.m_nDataUnits; x < tool.m_dataRangeWidth; x+= tool.m_nDataUnits)
                {
                        g.drawLine(tool.m_destRectX + x, tool.m_destRectY,
                            tool.m_destRectX + x, tool.m_destRectY + tool.m_dataRangeHeight);
                }

                // Draw horisontal grid lines

                for ( y = tool.m_nDataUnits;y < tool.m_dataRangeHeight; y+= tool.m_nDataUnits)
                {
                        g.drawLine(tool.m_destRectX , tool.m_destRectY + y,
                            tool.m_destRectX + tool.m_dataRangeWidth, tool.m_destRectY + y);
                }

                // Draw yellow rectangle around the scroll area

                g.setColor(Color.yellow);
                // The yellow rectangle shows the full destination area, which can be bigger than
                // the grid when the cell size rounds down.
                g.drawRect(tool.m_destRectX, tool.m_destRectY, tool.ScrollDestWidth, tool.ScrollDestHeight);

                // Calculate logical positions of the red rectangle


                tool.m_nViewableGroupOffset = tool.m_perspective.getScrollOffsetGroup();
                // The window's position is taken from the Perspective each time it paints. These
                // cached offsets are what the arrow-key handler later bounds against.
                tool.m_nViewableSeriesOffset = tool.m_perspective.getScrollOffsetSeries();

                // Get series and groups ranges

                DataRange rg = tool.m_perspective.getViewableDataRangeSG();

                // Groups are taken from the range's columns and series from its rows.
                tool.m_nViewableGroups = rg.getNumCols() ;
                tool.m_nViewableSeries = rg.getNumRows() ;

                // The window is sized in whole cells. For example, with 25-pixel cells, series
                // offset 2 and 3 viewable series, in normal orientation the window starts at x 50
                // and is 75 pixels wide.
                if (!tool.m_switchSeries) {
                        tool.m_dataViewX = tool.m_nViewableSeriesOffset*tool.m_nDataUnits;
                        tool.m_dataViewY = tool.m_nViewableGroupOffset*tool.m_nDataUnits;
                        tool.m_dataViewWidth = tool.m_nViewableSeries*tool.m_nDataUnits;
                        tool.m_dataViewHeight = tool.m_nViewableGroups*tool.m_nDataUnits;
                } else {
                        tool.m_dataViewX = tool.m_nViewableGroupOffset*tool.m_nDataUnits;
                        tool.m_dataViewY = tool.m_nViewableSeriesOffset*tool.m_nDataUnits;
                        tool.m_dataViewWidth = tool.m_nViewableGroups*tool.m_nDataUnits;
                        tool.m_dataViewHeight = tool.m_nViewableSeries*tool.m_nDataUnits;
                }

                // Hit rectangles of the selection area and its corners,
                // used by mouseMoved to pick the cursor

                tool.m_rDataCursorRect = new Rectangle(tool.m_destRectX + tool.m_dataViewX +1, tool.m_destRectY + tool.m_dataViewY +1,
                    tool.m_dataViewWidth-1,
                    tool.m_dataViewHeight-1);
                // Each corner square is one cell in size. A square placed from the right or bottom
                // edge starts at the window's last pixel minus one cell, so the four squares
                // overlap when the window is only one or two cells wide or high.
                tool.m_rDataCursorRect_NW = new Rectangle(tool.m_destRectX + tool.m_dataViewX +1, tool.m_destRectY + tool.m_dataViewY +1,
                    tool.m_nDataUnits,
                    tool.m_nDataUnits);
                // NE sits at the top-right. For a window one cell wide it falls on the top cell,
                // which mouseMoved treats as the north handle.
                tool.m_rDataCursorRect_NE = new Rectangle(tool.m_destRectX + tool.m_dataViewX + 1 + (tool.m_dataViewWidth -1 - tool.m_nDataUnits),
                    tool.m_destRectY + tool.m_dataViewY +1,
                    tool.m_nDataUnits,
                    tool.m_nDataUnits);
                // SW sits at the bottom-left. For a window one cell high it falls on the leftmost
                // cell, which mouseMoved treats as the west handle.
                tool.m_rDataCursorRect_SW = new Rectangle(tool.m_destRectX + tool.m_dataViewX +1,
                    tool.m_destRectY + tool.m_dataViewY + 1 + (tool.m_dataViewHeight -1 - tool.m_nDataUnits),
                    tool.m_nDataUnits,
                    tool.m_nDataUnits);
                tool.m_rDataCursorRect_SE = new Rectangle(tool.m_destRectX + tool.m_dataViewX+1+(tool.m_dataViewWidth -1 - tool.m_nDataUnits),
                    tool.m_destRectY + tool.m_dataViewY+1+(tool.m_dataViewHeight -1 - tool.m_nDataUnits),
                    tool.m_nDataUnits,
                    tool.m_nDataUnits);


                // Paint red rectangle

                g.setColor(Color.red);
                // The fill is inset one pixel from the cell lines at the top and left, matching
                // the hit rectangle and the drag outline.
                g.fillRect(tool.m_destRectX + tool.m_dataViewX+1, tool.m_destRectY + tool.m_dataViewY +1,
                    tool.m_dataViewWidth-1,
                    tool.m_dataViewHeight-1);


        }
    }

    // Instance state

    protected Perspective m_perspective;

    /**
     * Shared with the inner classes, which read and write these fields directly instead of going
     * through methods.
     */
    protected DisplayPanel m_displayPanel;
    /**
     * True when the Perspective reports series as rows. Groups then run across and series down.
     */
    protected boolean m_switchSeries;

    /**
     * Side of one square cell in pixels. It is zero until refreshGridData runs, and it is a
     * divisor in the drag arithmetic.
     */
    protected int m_nDataUnits;
    /**
     * Totals copied from the Perspective in refreshGridData. They bound the offsets in the drag,
     * release and key handlers.
     */
    protected int m_nTotalGroups;
    protected int m_nTotalSeries;
    /**
     * Cached viewable counts and offsets. paintComponent refreshes them, and the arrow-key handler
     * also refreshes the offsets after each key.
     */
    protected int m_nViewableGroups;
    protected int m_nViewableSeries;
    protected int m_nViewableGroupOffset;
    protected int m_nViewableSeriesOffset;

    /**
     * The grid's pixel size, always a whole number of cells.
     */
    protected int m_dataRangeWidth;
    protected int m_dataRangeHeight;
    /**
     * The red window's position and size in pixels, relative to the grid origin, set on each
     * paint.
     */
    protected int m_dataViewX;
    protected int m_dataViewY;
    protected int m_dataViewWidth;
    protected int m_dataViewHeight;
    /**
     * The press point's distance from the window's top-left pixel, set when a drag starts.
     */
    protected int m_dataViewOffsetX;
    protected int m_dataViewOffsetY;
    /**
     * The window's hit rectangle and its four one-cell corner squares, rebuilt on every paint.
     */
    protected Rectangle m_rDataCursorRect;
    protected Rectangle m_rDataCursorRect_NW;
    protected Rectangle m_rDataCursorRect_NE;
    protected Rectangle m_rDataCursorRect_SW;
    protected Rectangle m_rDataCursorRect_SE;
    /**
     * The resize direction under the pointer, one of the RESIZE constants, chosen by mouseMoved.
     */
    protected int m_DataCursorResizeDirection;


    /**
     * The press position, and the resize direction in effect at the press, recorded by
     * mousePressed.
     */
    protected Point m_startPoint;
    protected int m_StartDataCursorResizeDirection;
    /**
     * True only while a drag that started inside the red window is in progress.
     */
    protected boolean m_selectionOn;

    protected JGraphType m_graphType;

    // Controller Bound Variables

    protected JButton UniversalApplyButton;
    /**
     * Bound controls. Both buttons are routed through actionPerformed.
     */
    protected JButton displayData_Button;
    protected JSlider VisibleGroupsSlider;
    protected JSlider GroupOffsetSlider;
    protected JSlider VisibleSeriesSlider;
    protected JSlider SeriesOffsetSlider;


    // Resize directions of the selection rectangle

    private static final int RESIZE_NONE = 0,
                                 RESIZE_N = 1,
                                 RESIZE_S = 2,
                                 RESIZE_E = 3,
                                 RESIZE_W = 4,
                                 RESIZE_NW = 5,
                                 RESIZE_NE = 6,
                                 RESIZE_SW = 7,
                                 RESIZE_SE = 8;


    /**
     * The fixed size getPreferredSize reports, the gap before each button, and the width of the
     * standard indent.
     */
    private static final int CONTROL_WIDTH = 248,
                             CONTROL_HEIGHT = 340,
                             SPACER = 5,
                             INDENT_STRUT = 5;

    /**
     * INDENT_AREA indents every label and slider row by INDENT_STRUT pixels and gives each row a
     * minimum height of 5.
     */
    private static final Dimension
                                   INDENT_AREA = new Dimension(INDENT_STRUT, 5),
                                   INDENT_AREA1 = new Dimension(20, 5),
                                   INDENT_AREA2 = new Dimension(20, 2),

                                   V_INDENT_AREA = new Dimension(0, 10),
                                   V_INDENT_AREA1 = new Dimension(0, 70),

                                   TEXT_FIELD_SIZE = new Dimension(30, 15);

    // Default constants for the DataScollTool view

    protected int m_destRectX;
    /**
     * Origin of the grid inside the display panel. It is added to every drawn and hit-tested
     * coordinate.
     */
    protected int m_destRectY;
    /**
     * Size of the area the grid is scaled to fit. refreshGridData divides it by the totals to get
     * the cell size.
     */
    protected int ScrollDestWidth = 200;
    protected int ScrollDestHeight = 200;

}
