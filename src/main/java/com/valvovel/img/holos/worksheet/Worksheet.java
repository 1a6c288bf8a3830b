package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.CopyOrdering;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointException;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import com.valvovel.img.occa.viewsupport.AttributesManager;
import com.valvovel.img.occa.viewsupport.DrawOrderManager;
import com.valvovel.img.occa.viewsupport.FilterManager;
import com.valvovel.img.occa.viewsupport.PermuteIterator;
import com.valvovel.img.occa.viewsupport.RemoveViewpointListeners;
import com.valvovel.img.occa.viewsupport.Selection;
import com.valvovel.img.occa.viewsupport.SidePermuter;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.text.NumberFormat;
import java.util.Vector;

/**
 * The worksheet: lays out the dimension stacks, column and row headings, section tray and the grid
 * of cell values of a viewpoint, read from its structure's datafeed.
 * <p>Layout flags: 0x40 shows the dimension stacks, 0x08 the status bar. Chart flags place an
 * {@link AdhocChart} of the viewpoint: 1 in a frame of its own, 2 below the grid, 3 in place of the
 * grid; any other value shows no chart.
 */
public class Worksheet extends JPanel
{
	private Viewpoint viewpoint;
	private int columnSide = 1;
	private int rowSide = 0;
	private int layoutFlags;
	private int chartFlags;
	private boolean editableChart;

	private Vector menuActions;
	private Vector popupActions = new Vector();

	private AttributesManager attributesManager;
	private ColumnHeading columnHeading;
	private RowHeading rowHeading;
	private CellGrid grid;
	private JScrollBar columnBar;
	private JScrollBar rowBar;
	private JLabel statusBar = new JLabel(" ");
	private AdhocChart chart;
	private JFrame chartFrame;
	private Vector viewpointUsers = new Vector();
	private ViewpointAdaptor viewpointAdaptor;

	public Worksheet()
	{
		this(null, null, 0);
	}

	public Worksheet(Viewpoint vp, ConfigItem config, int flags)
	{
		setLayout(new WorksheetLayoutManager());
		init(vp, 1, 0, config, flags);
	}

	/**
	 * Shows the viewpoint, its columns from side columnSide and rows from side rowSide; the draw
	 * orders, filters and attributes come from the worksheet definition when one is given. A null
	 * viewpoint leaves the worksheet empty. The worksheet shows its own internal viewpoint, copying
	 * vp's order (its base, whose geometry getWDF writes).
	 */
	public void init(Viewpoint vp, int columnSide, int rowSide, ConfigItem config, int flags)
	{
		release();
		try {
			vp = vp == null ? null : new Viewpoint(vp, new CopyOrdering());
		} catch (ViewpointException e) {
			throw new IllegalStateException(e);
		}
		this.viewpoint = vp;
		this.columnSide = columnSide;
		this.rowSide = rowSide;
		this.layoutFlags = flags;
		if (vp != null) {
			vp.lockWrite();
			try {
				if (config != null) {
					new DrawOrderManager(vp, config);
					new FilterManager(vp, config);
					attributesManager = new AttributesManager(vp, config);
				} else {
					new DrawOrderManager(vp);
					new FilterManager(vp);
					attributesManager = new AttributesManager(vp);
				}
				new Selection(vp);
			} finally {
				vp.unlock();
			}
			vp.addReorderListener(viewpointAdaptor = new ViewpointAdaptor());
			vp.addPropertyListener(null, Viewpoint.ANY, viewpointAdaptor);
		}
		resetLayout();
	}

	/** Builds the worksheet's areas again for the current viewpoint and layout flags. */
	public void resetLayout()
	{
		removeAreas();
		if (viewpoint != null) {
			SidePermuter columns = new SidePermuter(viewpoint, columnSide);
			SidePermuter rows = new SidePermuter(viewpoint, rowSide);
			columnBar = new JScrollBar(JScrollBar.HORIZONTAL);
			rowBar = new JScrollBar(JScrollBar.VERTICAL);
			rowHeading = new RowHeading(viewpoint, rows);
			columnHeading = new ColumnHeading(viewpoint, columns);	// last: updateScrollBars (on the event thread) waits for it
			columnHeading.usesScrollBar(columnBar);
			rowHeading.usesScrollBar(rowBar);
			columnBar.addAdjustmentListener(columnHeading);
			rowBar.addAdjustmentListener(rowHeading);
			grid = new CellGrid();
			AdjustmentListener repaintGrid = new AdjustmentListener() {
				public void adjustmentValueChanged(AdjustmentEvent e)
				{
					grid.repaint();
				}
			};
			columnBar.addAdjustmentListener(repaintGrid);
			rowBar.addAdjustmentListener(repaintGrid);
			updateScrollBars();

			if ((layoutFlags & 0x40) != 0) {
				DimensionStack columnStack = new DimensionStack(viewpoint, columnSide);
				DimensionStack rowStack = new DimensionStack(viewpoint, rowSide);
				rowHeading.setDimensionStack(rowStack);
				int width = 0;
				for (int i = 0; i < viewpoint.getSide(columnSide).size(); i++)
					width += columnStack.getMinimumWidth(i);
				FontMetrics fm = columnStack.getFontMetrics(columnStack.getFont());
				columnStack.setPreferredSize(new Dimension(width, fm.getHeight() + 4));
				add("ColumnDimensionStack", columnStack);
				add("RowDimensionStack", rowStack);
			}
			add("ColumnHeadings", columnHeading);
			add("RowHeadings", rowHeading);
			SectionTray sections = new SectionTray(viewpoint);
			viewpointUsers.addElement(sections);
			add("SectionDimensions", sections);
			add("Grid", gridArea());
			viewpointUsers.addElement(columnHeading);
			viewpointUsers.addElement(rowHeading);
		}
		if ((layoutFlags & 0x08) != 0)
			add("StatusBar", statusBar);
		revalidate();
		repaint();
	}

	/** The grid with its scroll bars, and the chart where the chart flags put it. */
	private Component gridArea()
	{
		JPanel area = new JPanel(new BorderLayout());
		area.add(BorderLayout.CENTER, grid);
		area.add(BorderLayout.EAST, rowBar);
		area.add(BorderLayout.SOUTH, columnBar);
		if (chartFlags < 1 || chartFlags > 3)
			return area;
		chart = new AdhocChart(viewpoint, null, editableChart, null);
		if (chartFlags == 1) {
			chartFrame = new JFrame(viewpoint.getStructure().getName());
			chartFrame.getContentPane().add(BorderLayout.CENTER, chart);
			chartFrame.setSize(400, 300);
			chartFrame.setVisible(true);
			return area;
		}
		if (chartFlags == 3)
			return chart;
		chart.setPreferredSize(0, 200);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, area, chart);
		split.setResizeWeight(0.6);
		return split;
	}

	private void removeAreas()
	{
		for (int i = 0; i < viewpointUsers.size(); i++)
			((RemoveViewpointListeners) viewpointUsers.elementAt(i)).removeViewpointListeners();
		viewpointUsers.removeAllElements();
		if (chart != null)
			chart.cleanup();
		if (chartFrame != null)
			chartFrame.dispose();
		chart = null;
		chartFrame = null;
		removeAll();
		columnHeading = null;
		rowHeading = null;
		grid = null;
	}

	private void release()
	{
		removeAreas();
		if (viewpoint != null && viewpointAdaptor != null) {
			viewpoint.removeReorderListener(viewpointAdaptor);
			viewpoint.removePropertyListener(viewpointAdaptor);
		}
		viewpointAdaptor = null;
		attributesManager = null;
	}

	private void updateScrollBars()
	{
		if (columnHeading == null)
			return;
		setHeadings(columnBar, columnHeading.permuter.countHeadings());
		setHeadings(rowBar, rowHeading.permuter.countHeadings());
	}

	/** One step of the bar per heading. */
	private static void setHeadings(JScrollBar bar, int count)
	{
		bar.setValues(Math.max(0, Math.min(bar.getValue(), count - 1)), 1, 0, Math.max(count, 1));
	}

	/** Follows the viewpoint: a reorder or a changed property redraws the grid and its bars. */
	class ViewpointAdaptor implements ViewpointReorderListener, ViewpointPropertyChangeListener
	{
		public void viewpointReordered(ViewpointReorderEvent e)
		{
			refresh(true);
		}

		public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
		{
			refresh(false);
		}

		private void refresh(final boolean relayout)
		{
			WorksheetUtilities.invokeFromQueue(new Runnable() {
				public void run()
				{
					updateScrollBars();
					if (relayout)
						resetLayout();
					else if (grid != null)
						grid.repaint();
				}
			});
		}
	}

	/** The cell values of the viewpoint, one row per row heading and one column per column heading. */
	class CellGrid extends JComponent
	{
		private NumberFormat format = NumberFormat.getNumberInstance();

		CellGrid()
		{
			format.setMinimumFractionDigits(2);
			format.setMaximumFractionDigits(2);
			enableEvents(java.awt.AWTEvent.MOUSE_EVENT_MASK);
		}

		public void paint(Graphics g)
		{
			g.setColor(getBackground() != null ? getBackground() : java.awt.Color.white);
			g.fillRect(0, 0, getWidth(), getHeight());
			if (viewpoint == null || rowHeading == null)
				return;
			FontMetrics fm = g.getFontMetrics();
			StructureDatafeed feed = viewpoint.getStructure().newDatafeed();
			NaN[] naNs = feed.getValidNaNs();
			viewpoint.lockRead();
			try {
				PermuteIterator rows = (PermuteIterator) rowHeading.getScrollPosition().clone();
				rows.validate();	// the headings validate their own position later, on a filter change
				int y = 0;
				while (y < getHeight() && rows.hasMoreForward()) {
					int[] row = rows.advance()[0];
					int height = rowHeading.getHeadingSize(row[row.length - 1]);
					PermuteIterator columns = (PermuteIterator) columnHeading.getScrollPosition().clone();
					columns.validate();
					int x = 0;
					while (x < getWidth() && columns.hasMoreForward()) {
						int[] column = columns.advance()[0];
						int width = columnHeading.getHeadingSize(column[column.length - 1]);
						double value = feed.getCellValue(cellAt(row, column));
						String text = isNaN(value, naNs) ? "" : format.format(value);
						g.setColor(java.awt.Color.lightGray);
						g.drawRect(x, y, width - 1, height - 1);
						g.setColor(getForeground());
						g.drawString(text, x + width - 4 - fm.stringWidth(text),
							y + (height + fm.getAscent() - fm.getDescent()) / 2);
						x += width;
					}
					y += height;
				}
			} finally {
				viewpoint.unlock();
			}
		}

		/** The structure coordinate of a row and a column: the sides in order, then the sections. */
		private Coordinate cellAt(int[] row, int[] column)
		{
			int[] first = rowSide < columnSide ? row : column;
			int[] second = rowSide < columnSide ? column : row;
			int[] both = new int[first.length + second.length];
			System.arraycopy(first, 0, both, 0, first.length);
			System.arraycopy(second, 0, both, first.length, second.length);
			return new Coordinate(viewpoint.normalizeCoordinate(both));
		}

		private boolean isNaN(double value, NaN[] naNs)
		{
			for (int i = 0; i < naNs.length; i++)
				if (naNs[i].equals(value))
					return true;
			return Double.isNaN(value);
		}

		/** A press on a cell makes the cell's row and column members the viewpoint's selection. */
		private void selectCell(int px, int py)
		{
			viewpoint.lockWrite();
			try {
				Tuple cell = new Tuple(viewpoint.countDimensions());
				selectMembers(cell, rowSide, rowHeading, py);
				selectMembers(cell, columnSide, columnHeading, px);
				Selection.of(viewpoint).setSelectionTuple(cell, Selection.CELLGRID);
				viewpoint.notifyPropertyChange(null, Selection.SELECTION);
			} finally {
				viewpoint.unlock();
			}
		}

		/** Adds the members of the heading's entry at offset p (a row's y, a column's x) in view. */
		private void selectMembers(Tuple cell, int side, Heading heading, int p)
		{
			PermuteIterator entries = (PermuteIterator) heading.getScrollPosition().clone();
			for (int end = 0; entries.hasMoreForward(); ) {
				int[] members = entries.advance()[0];
				end += heading.getHeadingSize(members[members.length - 1]);
				if (p < end) {
					for (int i = 0; i < members.length; i++) {
						StructureDimension dim = (StructureDimension) viewpoint.getSide(side).elementAt(i);
						cell.getRangeVector(dim.getDefinitionOrdinal()).add(members[i]);
					}
					return;
				}
			}
		}

		protected void processMouseEvent(MouseEvent e)
		{
			super.processMouseEvent(e);
			if (e.getID() == MouseEvent.MOUSE_PRESSED && viewpoint != null && rowHeading != null)
				selectCell(e.getX(), e.getY());
			if (e.isPopupTrigger() && popupActions.size() > 0) {
				JPopupMenu popup = new JPopupMenu();
				for (int i = 0; i < popupActions.size(); i++)
					popup.add((Action) popupActions.elementAt(i));
				popup.show(this, e.getX(), e.getY());
			}
		}
	}

	public Viewpoint getInternalViewpoint()
	{
		return viewpoint;
	}

	/** Writes the filters, draw orders and attributes of the viewpoint into a worksheet definition. */
	public void writeConfig(ConfigItem config)
	{
		if (viewpoint == null)
			return;
		FilterManager.of(viewpoint).writeConfig(config);
		ConfigItem structure = config.firstElement("Structure", 1);
		DrawOrderManager.of(viewpoint).writeConfig(structure);
		attributesManager.writeConfig(structure);
	}

	/** Shown in the status bar while a task loads the worksheet; a null message clears it. */
	public void reportProgress(final String message, final int percent)
	{
		Runnable show = new Runnable() {
			public void run()
			{
				statusBar.setText(message == null ? " " : percent > 0 ? message + " " + percent + "%" : message);
			}
		};
		if (SwingUtilities.isEventDispatchThread())
			show.run();
		else
			SwingUtilities.invokeLater(show);
	}

	public int getLayoutFlags()
	{
		return layoutFlags;
	}

	public void setLayoutFlags(int flags)
	{
		layoutFlags = flags;
	}

	public int getChartFlags()
	{
		return chartFlags;
	}

	public void setChartFlags(int flags)
	{
		if (flags == chartFlags)
			return;
		chartFlags = flags;
		resetLayout();
	}

	public boolean isEditableChart()
	{
		return editableChart;
	}

	public void setEditableChart(boolean edit)
	{
		editableChart = edit;
		if (chart != null)
			chart.setEdit(edit);
	}

	public void setPopupActions(Vector actions)
	{
		popupActions = actions;
	}

	/** Ctrl+S saves and Ctrl+O opens a worksheet definition through the given actions. */
	public void setFileSaveAction(Action action)
	{
		bindKey("ctrl S", action);
	}

	public void setFileOpenAction(Action action)
	{
		bindKey("ctrl O", action);
	}

	private void bindKey(String key, Action action)
	{
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(key), key);
		getActionMap().put(key, action);
	}

	/** The worksheet's own menu commands, each with its MENUID and MENUORDER. */
	public Vector getMenuActions()
	{
		if (menuActions == null) {
			menuActions = new Vector();
			menuActions.addElement(new EditSelectAllAction());
			menuActions.addElement(new OptionsAction());
		}
		return menuActions;
	}

	/** Selects every field shown on the sides of the viewpoint. */
	class EditSelectAllAction extends AbstractAction
	{
		EditSelectAllAction()
		{
			super("Select All");
			putValue("MENUID", "Edit");
			putValue("MENUORDER", new Integer(1));
		}

		public void actionPerformed(ActionEvent e)
		{
			if (viewpoint == null)
				return;
			viewpoint.lockWrite();
			try {
				Tuple all = new Tuple(viewpoint.countDimensions());
				for (int side = 0; side < viewpoint.countSides(); side++) {
					Vector dims = viewpoint.getSide(side);
					for (int i = 0; i < dims.size(); i++) {
						StructureDimension dim = (StructureDimension) dims.elementAt(i);
						FieldIterator fields = viewpoint.getFieldList(dim).newIterator();
						for (int dfn = fields.advance(); dfn != -1; dfn = fields.advance())
							all.getRangeVector(dim.getDefinitionOrdinal()).add(dfn);
					}
				}
				Selection.of(viewpoint).setSelectionTuple(all, Selection.CELLGRID);
				viewpoint.notifyPropertyChange(null, Selection.SELECTION);
			} finally {
				viewpoint.unlock();
			}
		}
	}

	class OptionsAction extends AbstractAction
	{
		OptionsAction()
		{
			super("Options...");
			putValue("MENUID", "View");
			putValue("MENUORDER", new Integer(2));
		}

		public void actionPerformed(ActionEvent e)
		{
			if (viewpoint == null)
				return;	// the options view reads the viewpoint's filter manager
			OptionsView.showOptionsView(Worksheet.this, Worksheet.this);
		}
	}
}
