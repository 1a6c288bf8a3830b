/*
 * Shows a scaled grid of a chart's series and groups in a small internal frame, with a red block
 * marking the part of the data the perspective currently shows, plus sliders and buttons to change
 * that window. Perspective events 3962 and 3963 call refreshGridData, which sizes the grid cells
 * and slider ranges from the data totals. DisplayPanel.paintComponent then reads the viewable
 * range back from the perspective and caches offsets, counts and pixel rectangles in the frame's
 * fields. The mouse listeners, the key listener and mouseMoved all read those cached fields, so
 * they depend on an earlier refresh and paint. Dragging the block only moves the sliders and draws
 * an outline; releasing it, pressing an arrow key or pressing Apply writes offsets to the
 * perspective.
 */
package tdg.visual.jfc;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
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
import java.util.Dictionary;
import java.util.Hashtable;

import tdg.DataRange;
import tdg.JGraphType;
import tdg.Perspective;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

/**
 * Listens to the perspective for data changes, to its two buttons for actions, and to the display
 * panel for mouse motion; the key and mouse-button handlers are separate nested classes that hold
 * a reference back to this frame.
 */
public class LW_DataScrollTool extends JInternalFrame
		implements TDGListener, ActionListener, Serializable, MouseMotionListener {

	protected Perspective m_perspective;
	protected DisplayPanel m_displayPanel;
	/**
	 * Top-left pixel of the grid inside the display panel; every drawing and hit test adds it, and
	 * the mouse code subtracts it back out.
	 */
	protected int m_destRectX = 0, m_destRectY = 0;
	/**
	 * Pixel size of the area the whole data range must fit into; refreshGridData divides it by the
	 * totals to pick the cell size, and it is also the display panel's preferred size.
	 */
	protected int ScrollDestWidth = 200, ScrollDestHeight = 200;

	/**
	 * Copy of the perspective's series-are-rows flag. When false, series run along x and groups
	 * along y; when true the axes swap, and every axis-dependent branch in this class tests it.
	 */
	protected boolean m_switchSeries;
	/**
	 * Side in pixels of one square grid cell, the smaller of the series and group cell sizes; it
	 * is zero until refreshGridData first runs.
	 */
	protected int m_nDataUnits;
	protected int m_nTotalGroups, m_nTotalSeries;
	/**
	 * Number of groups and series in the viewable window, read back from the perspective in
	 * paintComponent.
	 */
	protected int m_nViewableGroups, m_nViewableSeries;
	/**
	 * Index of the first viewable group and series; paintComponent and the key handler reload them
	 * from the perspective.
	 */
	protected int m_nViewableGroupOffset, m_nViewableSeriesOffset;
	/**
	 * Pixel size of the full grid, that is, the totals times m_nDataUnits on the matching axes.
	 */
	protected int m_dataRangeWidth, m_dataRangeHeight;
	/**
	 * Pixel position, relative to the grid origin, and pixel size of the viewable window; the red
	 * block is drawn from these.
	 */
	protected int m_dataViewX, m_dataViewY, m_dataViewWidth, m_dataViewHeight;
	/**
	 * Distance from the press point to the block's inner top-left corner, captured when a drag
	 * starts, so the block keeps its place under the pointer instead of jumping its corner to it.
	 */
	protected int m_dataViewOffsetX, m_dataViewOffsetY;

	/**
	 * Hit areas for mouseMoved, rebuilt on every paint: the whole block inset by one pixel, and
	 * four one-cell squares at its corners.
	 */
	protected Rectangle m_rDataCursorRect;
	protected Rectangle m_rDataCursorRect_NW;
	protected Rectangle m_rDataCursorRect_NE;
	protected Rectangle m_rDataCursorRect_SW;
	protected Rectangle m_rDataCursorRect_SE;
	/**
	 * One of the RESIZE_ constants, set by mouseMoved for the handle under the pointer;
	 * mousePressed copies it into m_StartDataCursorResizeDirection.
	 */
	protected int m_DataCursorResizeDirection;
	protected Point m_startPoint;
	protected int m_StartDataCursorResizeDirection;
	/**
	 * True only between the first drag event that starts inside the block and the next release; it
	 * gates both the drag outline and the commit on release.
	 */
	protected boolean m_selectionOn;
	protected JGraphType m_graphType;

	protected JButton UniversalApplyButton,
			displayData_Button;

	protected JSlider VisibleGroupsSlider, GroupOffsetSlider,
			VisibleSeriesSlider, SeriesOffsetSlider;
	private static final int RESIZE_NONE = 0, RESIZE_N = 1, RESIZE_S = 2, RESIZE_E = 3,
			RESIZE_W = 4, RESIZE_NW = 5, RESIZE_NE = 6, RESIZE_SW = 7, RESIZE_SE = 8;

	/**
	 * Fixed preferred frame size returned by getPreferredSize, plus the spacing between rows and
	 * the indent of labelled rows.
	 */
	private static final int CONTROL_WIDTH = 248, CONTROL_HEIGHT = 340, SPACER = 5, INDENT_STRUT = 5;

	/**
	 * Commits a drag on release and starts a new gesture on press.
	 */
	private static class AdaptedMouseListener extends MouseAdapter {
		private final LW_DataScrollTool owner;

		/**
		 * Turns the release point into cell offsets, clamps them so the window stays inside the
		 * grid, and writes them to the perspective, swapping axes by m_switchSeries. With 6-pixel
		 * cells, a grab offset of 3, origin 0 and x 40, the column is (40 - 3 + 1) / 6 = 6; if 3
		 * of 8 series are viewable, the loop lowers it to 5 so that 5 + 3 does not exceed 8.
		 */
		public void mouseReleased(MouseEvent evt) {
			if (owner.m_selectionOn) {
				Point aPoint = new Point(evt.getX(), evt.getY());
				int XPos = aPoint.x - owner.m_dataViewOffsetX;
				// Subtracting m_destRectX - 1 removes the grid origin and adds one pixel before
				// the division rounds down to a whole cell.
				XPos -= owner.m_destRectX - 1;
				XPos /= owner.m_nDataUnits;
				// The horizontal axis holds groups when the axes are swapped and series otherwise;
				// m_dataViewWidth / m_nDataUnits is the number of viewable cells along it.
				int range = owner.m_switchSeries ? owner.m_nTotalGroups : owner.m_nTotalSeries;
				while (XPos + owner.m_dataViewWidth / owner.m_nDataUnits > range)
					XPos--;
				// A pointer left of or above the grid yields a negative cell, which is raised to
				// zero.
				if (XPos < 0)
					XPos = 0;

				int YPos = aPoint.y - owner.m_dataViewOffsetY;
				YPos -= owner.m_destRectY - 1;
				YPos /= owner.m_nDataUnits;
				range = owner.m_switchSeries ? owner.m_nTotalSeries : owner.m_nTotalGroups;
				while (YPos + owner.m_dataViewHeight / owner.m_nDataUnits > range)
					YPos--;
				if (YPos < 0)
					YPos = 0;

				// Without the swap, x is the series offset and y the group offset.
				if (!owner.m_switchSeries) {
					owner.m_perspective.setScrollOffsetGroup(YPos);
					owner.m_perspective.setScrollOffsetSeries(XPos);
				} else {
					owner.m_perspective.setScrollOffsetGroup(XPos);
					owner.m_perspective.setScrollOffsetSeries(YPos);
				}

				// Asks the perspective to recalculate once both offsets are in place.
				owner.m_perspective.needRecalc();
			}

			// Cleared even when no drag happened, so any later drag must start again from a press
			// inside the block.
			owner.m_selectionOn = false;

			owner.repaint();
		}

		/**
		 * Each press ends any earlier gesture and records where it began; mouseDragged tests later
		 * positions against this start point.
		 */
		public void mousePressed(MouseEvent evt) {
			owner.m_selectionOn = false;
			owner.m_startPoint = new Point(evt.getX(), evt.getY());
			owner.m_StartDataCursorResizeDirection = owner.m_DataCursorResizeDirection;
		}

		AdaptedMouseListener(LW_DataScrollTool owner) {
			this.owner = owner;
		}
	}

	/**
	 * Moves the viewable window one cell per arrow key, both in the perspective and on the
	 * matching offset slider.
	 */
	private static class AdaptedKeyListener extends KeyAdapter {
		private final LW_DataScrollTool owner;

		/**
		 * Up and down step along the vertical axis, left and right along the horizontal one;
		 * m_switchSeries decides whether that axis holds groups or series. A step down or right
		 * happens only while offset plus viewable count is below the total, so with 30 groups, 10
		 * viewable and offset 20 the window stays put.
		 */
		public void keyPressed(KeyEvent evt) {
			switch (evt.getKeyCode()) {
				case KeyEvent.VK_UP:
					if (!owner.m_switchSeries) {
						if (owner.m_nViewableGroupOffset > 0) {
							owner.m_perspective.setScrollOffsetGroup(owner.m_nViewableGroupOffset - 1);
							owner.GroupOffsetSlider.setValue(owner.m_nViewableGroupOffset - 1);
						}
					} else {
						if (owner.m_nViewableSeriesOffset > 0) {
							owner.m_perspective.setScrollOffsetSeries(owner.m_nViewableSeriesOffset - 1);
							owner.SeriesOffsetSlider.setValue(owner.m_nViewableSeriesOffset - 1);
						}
					}
					break;
				case KeyEvent.VK_LEFT:
					if (!owner.m_switchSeries) {
						if (owner.m_nViewableSeriesOffset > 0) {
							owner.m_perspective.setScrollOffsetSeries(owner.m_nViewableSeriesOffset - 1);
							owner.SeriesOffsetSlider.setValue(owner.m_nViewableSeriesOffset - 1);
						}
					} else {
						if (owner.m_nViewableGroupOffset > 0) {
							owner.m_perspective.setScrollOffsetGroup(owner.m_nViewableGroupOffset - 1);
							owner.GroupOffsetSlider.setValue(owner.m_nViewableGroupOffset - 1);
						}
					}
					break;
				case KeyEvent.VK_DOWN:
					if (!owner.m_switchSeries) {
						if (owner.m_nViewableGroupOffset + owner.m_nViewableGroups < owner.m_nTotalGroups) {
							owner.m_perspective.setScrollOffsetGroup(owner.m_nViewableGroupOffset + 1);
							owner.GroupOffsetSlider.setValue(owner.m_nViewableGroupOffset + 1);
						}
					} else {
						if (owner.m_nViewableSeriesOffset + owner.m_nViewableSeries < owner.m_nTotalSeries) {
							owner.m_perspective.setScrollOffsetSeries(owner.m_nViewableSeriesOffset + 1);
							owner.SeriesOffsetSlider.setValue(owner.m_nViewableSeriesOffset + 1);
						}
					}
					break;
				case KeyEvent.VK_RIGHT:
					if (!owner.m_switchSeries) {
						if (owner.m_nViewableSeriesOffset + owner.m_nViewableSeries < owner.m_nTotalSeries) {
							owner.m_perspective.setScrollOffsetSeries(owner.m_nViewableSeriesOffset + 1);
							owner.SeriesOffsetSlider.setValue(owner.m_nViewableSeriesOffset + 1);
						}
					} else {
						if (owner.m_nViewableGroupOffset + owner.m_nViewableGroups < owner.m_nTotalGroups) {
							owner.m_perspective.setScrollOffsetGroup(owner.m_nViewableGroupOffset + 1);
							owner.GroupOffsetSlider.setValue(owner.m_nViewableGroupOffset + 1);
						}
					}
					break;
				default:
					break;
			}
			// Reloads the cached offsets from the perspective after the step, so the next key
			// press starts from the value the perspective holds; any other key still triggers a
			// recalculation and repaint.
			owner.m_nViewableGroupOffset = owner.m_perspective.getScrollOffsetGroup();
			owner.m_nViewableSeriesOffset = owner.m_perspective.getScrollOffsetSeries();
			owner.m_perspective.needRecalc();
			owner.m_displayPanel.repaint();
		}

		AdaptedKeyListener(LW_DataScrollTool owner) {
			this.owner = owner;
		}
	}

	/**
	 * Draws the miniature grid and, as a side effect of painting, refreshes the frame's cached
	 * window geometry.
	 */
	private static class DisplayPanel extends JPanel {
		private final LW_DataScrollTool owner;

		public void paintComponent(Graphics g) {
			getSize();
			g.setColor(Color.white);
			// White outline of the full data range, then one grid line every m_nDataUnits pixels
			// across and down; with 8 series and 6-pixel cells the vertical lines fall at 6, 12
			// and so on up to 42.
			g.drawRect(owner.m_destRectX, owner.m_destRectY, owner.m_dataRangeWidth,
					owner.m_dataRangeHeight);

			for (int i = owner.m_nDataUnits; i < owner.m_dataRangeWidth; i += owner.m_nDataUnits)
				g.drawLine(owner.m_destRectX + i, owner.m_destRectY, owner.m_destRectX + i,
						owner.m_destRectY + owner.m_dataRangeHeight);
			for (int i = owner.m_nDataUnits; i < owner.m_dataRangeHeight; i += owner.m_nDataUnits)
				g.drawLine(owner.m_destRectX, owner.m_destRectY + i, owner.m_destRectX + owner.m_dataRangeWidth,
						owner.m_destRectY + i);

			// Yellow outline of the whole fixed drawing area. The grid never extends past it,
			// because each cell size is at most the area divided by the total.
			g.setColor(Color.yellow);
			g.drawRect(owner.m_destRectX, owner.m_destRectY, owner.ScrollDestWidth, owner.ScrollDestHeight);
			// paintComponent also refreshes the cached offsets and viewable counts from the
			// perspective. The key handler and the mouse code read these values; the key handler
			// also refreshes the offsets after each step.
			owner.m_nViewableGroupOffset = owner.m_perspective.getScrollOffsetGroup();
			owner.m_nViewableSeriesOffset = owner.m_perspective.getScrollOffsetSeries();
			// The viewable range's columns are taken as groups and its rows as series.
			DataRange myDataRange = owner.m_perspective.getViewableDataRangeSG();
			owner.m_nViewableGroups = myDataRange.getNumCols();
			owner.m_nViewableSeries = myDataRange.getNumRows();
			// Converts cell counts to pixels on the axes chosen by m_switchSeries; for example,
			// series offset 2, 3 viewable series and 6-pixel cells give x 12 and width 18.
			if (!owner.m_switchSeries) {
				owner.m_dataViewX = owner.m_nViewableSeriesOffset * owner.m_nDataUnits;
				owner.m_dataViewY = owner.m_nViewableGroupOffset * owner.m_nDataUnits;
				owner.m_dataViewWidth = owner.m_nViewableSeries * owner.m_nDataUnits;
				owner.m_dataViewHeight = owner.m_nViewableGroups * owner.m_nDataUnits;
			} else {
				owner.m_dataViewX = owner.m_nViewableGroupOffset * owner.m_nDataUnits;
				owner.m_dataViewY = owner.m_nViewableSeriesOffset * owner.m_nDataUnits;
				owner.m_dataViewWidth = owner.m_nViewableGroups * owner.m_nDataUnits;
				owner.m_dataViewHeight = owner.m_nViewableSeries * owner.m_nDataUnits;
			}
			// Block rectangle inset by one pixel from the grid lines; the corner squares below
			// each cover one cell at a corner of the block and are the handles that mouseMoved
			// tests.
			owner.m_rDataCursorRect = new Rectangle(owner.m_destRectX + owner.m_dataViewX + 1,
					owner.m_destRectY + owner.m_dataViewY + 1, owner.m_dataViewWidth - 1,
					owner.m_dataViewHeight - 1);
			owner.m_rDataCursorRect_NW = new Rectangle(owner.m_destRectX + owner.m_dataViewX + 1,
					owner.m_destRectY + owner.m_dataViewY + 1, owner.m_nDataUnits, owner.m_nDataUnits);
			owner.m_rDataCursorRect_NE = new Rectangle(
					owner.m_destRectX + owner.m_dataViewX + 1 + (owner.m_dataViewWidth - 1
							- owner.m_nDataUnits),
					owner.m_destRectY + owner.m_dataViewY + 1, owner.m_nDataUnits, owner.m_nDataUnits);
			owner.m_rDataCursorRect_SW = new Rectangle(owner.m_destRectX + owner.m_dataViewX + 1,
					owner.m_destRectY + owner.m_dataViewY + 1
							+ (owner.m_dataViewHeight - 1 - owner.m_nDataUnits),
					owner.m_nDataUnits, owner.m_nDataUnits);
			owner.m_rDataCursorRect_SE = new Rectangle(
					owner.m_destRectX + owner.m_dataViewX + 1 + (owner.m_dataViewWidth - 1
							- owner.m_nDataUnits),
					owner.m_destRectY + owner.m_dataViewY + 1
							+ (owner.m_dataViewHeight - 1 - owner.m_nDataUnits),
					owner.m_nDataUnits, owner.m_nDataUnits);
			// Filled red block marking the viewable window.
			g.setColor(Color.red);
			g.fillRect(owner.m_destRectX + owner.m_dataViewX + 1, owner.m_destRectY + owner.m_dataViewY + 1,
					owner.m_dataViewWidth - 1, owner.m_dataViewHeight - 1);
		}

		DisplayPanel(LW_DataScrollTool owner) {
			this.owner = owner;
		}
	}

	/**
	 * Builds the layout from top to bottom: the grid panel centred by glue, four labelled sliders,
	 * then the two buttons. Offsets and visible counts are loaded into the sliders at the end,
	 * using the stock variants for stock graph types; slider maxima stay at the JSlider defaults
	 * of 0 to 100 until refreshGridData runs.
	 */
	public LW_DataScrollTool(String title, LW_ChartEditorPane parent) {
		// Resizable and iconifiable, but not closable or maximizable.
		super(title, true, false, false, true);

		m_perspective = parent.getChart();
		m_graphType = m_perspective.getJGraphType();

		// Main container
		Box mainBox = Box.createVerticalBox();

		m_displayPanel = new DisplayPanel(this);
		m_displayPanel.setPreferredSize(new Dimension(ScrollDestWidth, ScrollDestHeight));
		mainBox.add(createHorizontalFields(Box.createHorizontalGlue(), m_displayPanel,
				Box.createHorizontalGlue()));

		// Each slider snaps to ticks; refreshGridData later replaces this spacing and the labels
		// based on the data totals.
		GroupOffsetSlider = new JSlider();
		GroupOffsetSlider.setToolTipText(m_perspective.PFJRes.getString("GROUPOFFSET_TT"));
		GroupOffsetSlider.setSnapToTicks(true);
		GroupOffsetSlider.setMajorTickSpacing(10);
		GroupOffsetSlider.setMinorTickSpacing(5);
		GroupOffsetSlider.setPaintTicks(true);
		GroupOffsetSlider.setPaintLabels(true);
		mainBox.add(createHorizontalFields(INDENT_AREA, new JLabel(
				m_perspective.PFJRes.getString("GROUPOFFSET") + ":")));
		mainBox.add(createHorizontalFields(INDENT_AREA, GroupOffsetSlider));

		SeriesOffsetSlider = new JSlider();
		SeriesOffsetSlider.setToolTipText(m_perspective.PFJRes.getString("SERIESOFFSET_TT"));
		SeriesOffsetSlider.setSnapToTicks(true);
		SeriesOffsetSlider.setMajorTickSpacing(10);
		SeriesOffsetSlider.setMinorTickSpacing(5);
		SeriesOffsetSlider.setPaintTicks(true);
		SeriesOffsetSlider.setPaintLabels(true);
		mainBox.add(createHorizontalFields(INDENT_AREA, new JLabel(
				m_perspective.PFJRes.getString("SERIESOFFSET") + ":")));
		mainBox.add(createHorizontalFields(INDENT_AREA, SeriesOffsetSlider));

		VisibleGroupsSlider = new JSlider();
		VisibleGroupsSlider.setToolTipText(m_perspective.PFJRes.getString("VISIBLEGROUPS_TT"));
		VisibleGroupsSlider.setSnapToTicks(true);
		VisibleGroupsSlider.setMajorTickSpacing(10);
		VisibleGroupsSlider.setMinorTickSpacing(5);
		VisibleGroupsSlider.setPaintTicks(true);
		VisibleGroupsSlider.setPaintLabels(true);
		mainBox.add(createHorizontalFields(INDENT_AREA, new JLabel(
				m_perspective.PFJRes.getString("VISIBLEGROUPS") + ":")));
		mainBox.add(createHorizontalFields(INDENT_AREA, VisibleGroupsSlider));

		VisibleSeriesSlider = new JSlider();
		VisibleSeriesSlider.setToolTipText(m_perspective.PFJRes.getString("VISIBLESERIES_TT"));
		VisibleSeriesSlider.setSnapToTicks(true);
		VisibleSeriesSlider.setMajorTickSpacing(10);
		VisibleSeriesSlider.setMinorTickSpacing(5);
		VisibleSeriesSlider.setPaintTicks(true);
		VisibleSeriesSlider.setPaintLabels(true);
		mainBox.add(createHorizontalFields(INDENT_AREA, new JLabel(
				m_perspective.PFJRes.getString("VISIBLESERIES") + ":")));
		mainBox.add(createHorizontalFields(INDENT_AREA, VisibleSeriesSlider));

		displayData_Button = new JButton(
				m_perspective.PFJRes.getString("DISPLAYALL"));
		displayData_Button.setToolTipText(m_perspective.PFJRes.getString("DISPLAYALL_TT"));
		mainBox.add(Box.createVerticalStrut(SPACER));
		mainBox.add(createHorizontalFields(Box.createHorizontalGlue(), displayData_Button,
				Box.createHorizontalGlue()));

		UniversalApplyButton = new JButton(
				m_perspective.PFJRes.getString("APPLY"));
		mainBox.add(Box.createVerticalStrut(SPACER));
		mainBox.add(createHorizontalFields(Box.createHorizontalGlue(), UniversalApplyButton,
				Box.createHorizontalGlue()));

		mainBox.add(Box.createVerticalGlue());

		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(mainBox, BorderLayout.CENTER);

		// Key events are taken on the frame itself, while mouse events come from the display
		// panel, whose coordinates the hit tests use.
		m_perspective.addPerspectiveListener(this);
		this.addKeyListener(new AdaptedKeyListener(this));
		m_displayPanel.addMouseListener(new AdaptedMouseListener(this));
		m_displayPanel.addMouseMotionListener(this);

		displayData_Button.addActionListener(this);
		UniversalApplyButton.addActionListener(this);

		if (m_graphType.isStockType()) {
			VisibleGroupsSlider.setValue(m_perspective.getViewableGroupsStock());
			GroupOffsetSlider.setValue(m_perspective.getScrollOffsetGroup());
			VisibleSeriesSlider.setValue(m_perspective.getViewableSeriesStock());
			SeriesOffsetSlider.setValue(m_perspective.getScrollOffsetSeries());
		} else {
			VisibleGroupsSlider.setValue(m_perspective.getViewableGroups());
			GroupOffsetSlider.setValue(m_perspective.getScrollOffsetGroup());
			VisibleSeriesSlider.setValue(m_perspective.getViewableSeries());
			SeriesOffsetSlider.setValue(m_perspective.getScrollOffsetSeries());
		}
	}

	/**
	 * Recomputes the grid and sliders for event IDs 3962 and 3963 and ignores all others; it does
	 * not repaint the display panel itself.
	 */
	@Override
	public void perspectiveEvent(TDGEvent event) {
		switch (event.getID()) {
			case 3962:
				refreshGridData();
				break;
			case 3963:
				refreshGridData();
				break;
			default:
				break;
		}
	}

	/**
	 * Dispatches by event source, then repaints the grid so the new window shows.
	 */
	@Override
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
		if (object == UniversalApplyButton)
			UniversalApplyButton_Clicked();
		else if (object == displayData_Button)
			displayData_Button_Clicked();

		m_displayPanel.repaint();
	}

	/**
	 * Starts a move on the first drag after a press inside the block and records the grab offset.
	 * While the pointer stays in the grid, it redraws the grid, snaps the block to whole cells
	 * with the same arithmetic and clamping as mouseReleased, sets the offset sliders to that
	 * cell, and outlines the block there in red. Drags outside the grid change nothing but keep
	 * the move active.
	 */
	@Override
	public void mouseDragged(MouseEvent evt) {
		Point aPoint = new Point(evt.getX(), evt.getY());
		Rectangle aDataRangeRect =
				new Rectangle(m_destRectX, m_destRectY, m_dataRangeWidth, m_dataRangeHeight);
		Rectangle aDataViewRect = new Rectangle(m_destRectX + m_dataViewX + 1,
				m_destRectY + m_dataViewY + 1, m_dataViewWidth - 1, m_dataViewHeight - 1);
		if (!m_selectionOn && aDataViewRect.contains(m_startPoint)) {
			m_selectionOn = true;
			m_dataViewOffsetX = m_startPoint.x - (m_destRectX + m_dataViewX + 1);
			m_dataViewOffsetY = m_startPoint.y - (m_destRectY + m_dataViewY + 1);
		}
		if (m_selectionOn && aDataRangeRect.contains(aPoint)) {
			Graphics g = m_displayPanel.getGraphics();
			// Clears and redraws the whole panel straight onto its Graphics to remove the old
			// outline before the new one is drawn. The perspective is not changed until the mouse
			// is released.
			g.setColor(m_displayPanel.getBackground());
			g.fillRect(0, 0, m_displayPanel.getWidth(), m_displayPanel.getHeight());
			m_displayPanel.paintComponent(g);
			DataRange myDataRange = m_perspective.getViewableDataRangeSG();
			myDataRange.getNumCols();
			myDataRange.getNumRows();
			int XPos = aPoint.x - m_dataViewOffsetX;
			XPos -= m_destRectX - 1;
			XPos /= m_nDataUnits;
			int range = m_switchSeries ? m_nTotalGroups : m_nTotalSeries;
			while (XPos + m_dataViewWidth / m_nDataUnits > range)
				XPos--;
			if (XPos < 0)
				XPos = 0;

			if (!m_switchSeries)
				SeriesOffsetSlider.setValue(XPos);
			else
				GroupOffsetSlider.setValue(XPos);

			// Turns the clamped cell back into the pixel where the block would start, one pixel
			// inside the grid line; cell 5 with 6-pixel cells and origin 0 gives 31.
			XPos = XPos * m_nDataUnits + m_destRectX + 1;
			int YPos = aPoint.y - m_dataViewOffsetY;
			YPos -= m_destRectY - 1;
			YPos /= m_nDataUnits;
			range = m_switchSeries ? m_nTotalSeries : m_nTotalGroups;
			while (YPos + m_dataViewHeight / m_nDataUnits > range)
				YPos--;
			if (YPos < 0)
				YPos = 0;

			if (!m_switchSeries)
				GroupOffsetSlider.setValue(YPos);
			else
				SeriesOffsetSlider.setValue(YPos);

			YPos = YPos * m_nDataUnits + m_destRectY + 1;
			g.setColor(Color.red);
			g.drawRect(XPos, YPos, m_dataViewWidth - 1, m_dataViewHeight - 1);
			// Releases the Graphics obtained from getGraphics.
			g.dispose();
		}

	}

	/**
	 * Picks a cursor and resize direction from the handle under the pointer, after resetting both
	 * to defaults. When the block is one cell wide and taller than that, its top and bottom
	 * squares (NE and SW) mean north and south. When it is one cell tall and wider, its right and
	 * left squares mean east and west. A single cell offers only a move cursor; otherwise the four
	 * corners are tested before the body.
	 */
	@Override
	public void mouseMoved(MouseEvent evt) {
		Point thePoint = new Point(evt.getX(), evt.getY());

		setCursor(Cursor.getDefaultCursor());
		m_DataCursorResizeDirection = RESIZE_NONE;
		if (m_rDataCursorRect.width <= m_nDataUnits &&
				m_rDataCursorRect.height <= m_nDataUnits) {
			if (m_rDataCursorRect.contains(thePoint))
				setCursor(new Cursor(Cursor.MOVE_CURSOR));
		} else if (m_rDataCursorRect.width <= m_nDataUnits &&
				m_rDataCursorRect.height > m_nDataUnits) {
			if (m_rDataCursorRect_NE.contains(thePoint)) {
				setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_N;
			} else if (m_rDataCursorRect_SW.contains(thePoint)) {
				setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_S;
			}
		} else if (m_rDataCursorRect.width > m_nDataUnits &&
				m_rDataCursorRect.height <= m_nDataUnits) {
			if (m_rDataCursorRect_NE.contains(thePoint)) {
				setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_E;
			} else if (m_rDataCursorRect_SW.contains(thePoint)) {
				setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_W;
			}
		} else {
			if (m_rDataCursorRect_NW.contains(thePoint)) {
				setCursor(new Cursor(Cursor.NW_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_NW;
			} else if (m_rDataCursorRect_NE.contains(thePoint)) {
				setCursor(new Cursor(Cursor.NE_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_NE;
			} else if (m_rDataCursorRect_SW.contains(thePoint)) {
				setCursor(new Cursor(Cursor.SW_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_SW;
			} else if (m_rDataCursorRect_SE.contains(thePoint)) {
				setCursor(new Cursor(Cursor.SE_RESIZE_CURSOR));
				m_DataCursorResizeDirection = RESIZE_SE;
			} else if (m_rDataCursorRect.contains(thePoint))
				setCursor(new Cursor(Cursor.MOVE_CURSOR));
		}
	}

	/**
	 * Fixed size, independent of the data totals.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(CONTROL_WIDTH, CONTROL_HEIGHT);
	}

	/**
	 * Re-reads orientation, totals and graph type, then derives the cell size and grid size and
	 * reconfigures all four sliders. The cell is the smaller of the two per-axis sizes, so cells
	 * stay square: with 8 series, 30 groups and no swap, 200 / 8 = 25 and 200 / 30 = 6, so cells
	 * are 6 pixels and the grid is 48 by 180. The integer divisions require both totals to be
	 * positive.
	 */
	protected void refreshGridData() {
		m_switchSeries = m_perspective.getSeriesAreRows();
		m_nTotalGroups = m_perspective.getNumTotalGroups();
		m_nTotalSeries = m_perspective.getNumTotalSeries();
		m_graphType = m_perspective.getJGraphType();
		int nSeriesUnits, nGroupUnits;
		if (!m_switchSeries) {
			nSeriesUnits = ScrollDestWidth / m_nTotalSeries;
			nGroupUnits = ScrollDestHeight / m_nTotalGroups;
		} else {
			nSeriesUnits = ScrollDestHeight / m_nTotalSeries;
			nGroupUnits = ScrollDestWidth / m_nTotalGroups;
		}
		m_nDataUnits = (nSeriesUnits <= nGroupUnits) ? nSeriesUnits : nGroupUnits;
		if (!m_switchSeries) {
			m_dataRangeWidth = m_nTotalSeries * m_nDataUnits;
			m_dataRangeHeight = m_nTotalGroups * m_nDataUnits;
		} else {
			m_dataRangeWidth = m_nTotalGroups * m_nDataUnits;
			m_dataRangeHeight = m_nTotalSeries * m_nDataUnits;
		}
		// A visible-count slider reaches only from the current offset to the end. With 30 groups
		// and group offset 12 its maximum is 18, so it gets spacing 1 and no minor ticks; a
		// maximum of 20 or more gets spacing 10 and 5.
		int maxValue = m_nTotalGroups - m_perspective.getScrollOffsetGroup();
		VisibleGroupsSlider.setMaximum(maxValue);
		int majorTick = (maxValue >= 20) ? 10 : 1;
		int minorTick = (maxValue >= 20) ? 5 : 0;
		VisibleGroupsSlider.setMajorTickSpacing(majorTick);
		VisibleGroupsSlider.setMinorTickSpacing(minorTick);
		Dictionary labelTable = new Hashtable();
		labelTable.put(new Integer(0), new JLabel("Smaller"));
		labelTable.put(new Integer(maxValue), new JLabel("Larger"));
		VisibleGroupsSlider.setLabelTable(labelTable);
		maxValue = m_nTotalSeries - m_perspective.getScrollOffsetSeries();
		VisibleSeriesSlider.setMaximum(maxValue);
		majorTick = (maxValue >= 20) ? 10 : 1;
		minorTick = (maxValue >= 20) ? 5 : 0;
		VisibleSeriesSlider.setMajorTickSpacing(majorTick);
		VisibleSeriesSlider.setMinorTickSpacing(minorTick);
		labelTable = new Hashtable();
		labelTable.put(new Integer(0), new JLabel("Smaller"));
		labelTable.put(new Integer(maxValue), new JLabel("Larger"));
		VisibleSeriesSlider.setLabelTable(labelTable);

		// Offset sliders span 0 to the total, labelled Begin and End at the two ends.
		SeriesOffsetSlider.setMaximum(m_nTotalSeries);
		majorTick = (m_nTotalSeries >= 20) ? 10 : 1;
		minorTick = (m_nTotalSeries >= 20) ? 5 : 0;
		SeriesOffsetSlider.setMajorTickSpacing(majorTick);
		SeriesOffsetSlider.setMinorTickSpacing(minorTick);
		labelTable = new Hashtable();
		labelTable.put(new Integer(0), new JLabel("Begin"));
		labelTable.put(new Integer(m_nTotalSeries), new JLabel("End"));
		SeriesOffsetSlider.setLabelTable(labelTable);

		GroupOffsetSlider.setMaximum(m_nTotalGroups);
		majorTick = (m_nTotalGroups >= 20) ? 10 : 1;
		minorTick = (m_nTotalGroups >= 20) ? 5 : 0;
		GroupOffsetSlider.setMajorTickSpacing(majorTick);
		GroupOffsetSlider.setMinorTickSpacing(minorTick);
		labelTable = new Hashtable();
		labelTable.put(new Integer(0), new JLabel("Begin"));
		labelTable.put(new Integer(m_nTotalGroups), new JLabel("End"));
		GroupOffsetSlider.setLabelTable(labelTable);
	}

	/**
	 * Passes zero visible groups and series to the perspective through the Apply path, which also
	 * resets both offsets to zero.
	 */
	protected void displayData_Button_Clicked() {
		VisibleGroupsSlider.setValue(0);
		VisibleSeriesSlider.setValue(0);
		UniversalApplyButton_Clicked();
	}

	/**
	 * Writes the slider values to the perspective, using the stock setters for stock graph types.
	 * A visible count of zero first sets its offset slider to zero, and the offsets are written
	 * last so that those reset values are the ones the perspective receives.
	 */
	protected void UniversalApplyButton_Clicked() {
		if (m_graphType.isStockType()) {
			m_perspective.setViewableGroupsStock(VisibleGroupsSlider.getValue());
			if (VisibleGroupsSlider.getValue() == 0)
				GroupOffsetSlider.setValue(0);
			m_perspective.setViewableSeriesStock(VisibleSeriesSlider.getValue());
			if (VisibleSeriesSlider.getValue() == 0)
				SeriesOffsetSlider.setValue(0);
		} else {
			m_perspective.setViewableGroups(VisibleGroupsSlider.getValue());
			if (VisibleGroupsSlider.getValue() == 0)
				GroupOffsetSlider.setValue(0);
			m_perspective.setViewableSeries(VisibleSeriesSlider.getValue());
			if (VisibleSeriesSlider.getValue() == 0)
				SeriesOffsetSlider.setValue(0);
		}
		m_perspective.setScrollOffsetGroup(GroupOffsetSlider.getValue());
		m_perspective.setScrollOffsetSeries(SeriesOffsetSlider.getValue());
	}

	/**
	 * Indents a single component by a fixed strut and pushes it left with trailing glue.
	 */
	protected Box createHorizontalFields(int indent, Component comp) {
		Box aBox = Box.createHorizontalBox();
		aBox.add(Box.createHorizontalStrut(indent));
		aBox.add(comp);
		aBox.add(Box.createHorizontalGlue());
		return aBox;
	}

	/**
	 * Same as the int form but with a rigid area, and aligns the component to the top of the row.
	 */
	protected Box createHorizontalFields(Dimension indent, JComponent comp) {
		Box aBox = Box.createHorizontalBox();
		aBox.add(Box.createRigidArea(indent));
		aBox.add(comp);
		aBox.add(Box.createHorizontalGlue());
		comp.setAlignmentY(Component.TOP_ALIGNMENT);
		return aBox;
	}

	/**
	 * Puts two components on one row separated by a strut, both top-aligned.
	 */
	protected Box createHorizontalFields(Dimension indent, JComponent comp, int spacer, JComponent comp2) {
		Box aBox = Box.createHorizontalBox();
		aBox.add(Box.createRigidArea(indent));
		aBox.add(comp);
		aBox.add(Box.createHorizontalStrut(spacer));
		aBox.add(comp2);
		aBox.add(Box.createHorizontalGlue());
		comp.setAlignmentY(Component.TOP_ALIGNMENT);
		comp2.setAlignmentY(Component.TOP_ALIGNMENT);
		return aBox;
	}

	/**
	 * Places three components in order with no spacing; called with glue on both sides to centre
	 * the middle one.
	 */
	protected Box createHorizontalFields(Component comp1, Component comp2, Component comp3) {
		Box aBox = Box.createHorizontalBox();
		aBox.add(comp1);
		aBox.add(comp2);
		aBox.add(comp3);
		return aBox;
	}

	/**
	 * Declared after the constructor that uses INDENT_AREA, but static fields are initialised when
	 * the class loads, before any instance exists.
	 */
	private static final Dimension INDENT_AREA = new Dimension(INDENT_STRUT, INDENT_STRUT);
	private static final Dimension INDENT_AREA1 = new Dimension(INDENT_STRUT * 4, INDENT_STRUT);
	private static final Dimension INDENT_AREA2 = new Dimension(INDENT_STRUT * 4, INDENT_STRUT / 2);
	private static final Dimension V_INDENT_AREA = new Dimension(0, SPACER * 2);
	private static final Dimension V_INDENT_AREA1 = new Dimension(0, 70);
	private static final Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);
}
