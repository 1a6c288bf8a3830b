package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.Bevel;
import com.valvovel.img.holostools.awt.FlyweightButtonContext;
import com.valvovel.img.holostools.awt.ImagePool;
import com.valvovel.img.holostools.awt.ShallowBevel;
import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewsupport.BasicExclude;
import com.valvovel.img.occa.viewsupport.FilterManager;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import com.valvovel.img.occa.viewsupport.PermuteIterator;
import com.valvovel.img.occa.viewsupport.Selection;
import com.valvovel.img.occa.viewsupport.SidePermuter;
import com.valvovel.img.occa.viewsupport.ValueSort;
import javax.swing.JScrollBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class RowHeading extends Heading
{
	/**
	 * The Dimension Stack that this Heading belongs to.
	 */
	DimensionStack stack;

	/**
	 * The width of each parent stripe, the vertical bar drawn to the left of
	 * grouped headings.
	 */
	static final int PARENTWIDTH = 8;

	/**
	 *  Scroll Bar associated with this adjusted when auto-scrolling is desired
	 */

	protected JScrollBar scrollBar;

	/**
	 *  Timer for Drag selection for autoscroll
	 */

	protected javax.swing.Timer dragSelectTimer;

	/**
	 *  protected class for Action associated with the timer
	 */

	protected DragSelectAction dragSelectAction;

	/**
	 *  Timer for Parent Strip Mouse
	 */

	protected javax.swing.Timer parentStripMouseTimer;

	/**
	 *  protected class for Action associated with the timer
	 */

	protected ParentStripSingleMouseAction parentStripSingleMouseAction;

	public RowHeading(Viewpoint viewpoint, SidePermuter permuter)
	{
		super(viewpoint, permuter);
		// Register the row-oriented sort icons.
		java.awt.Image sor =
			super.imageBundle.getImage("sort-ascending-r");

		java.awt.Image sordesc =
			super.imageBundle.getImage("sort-descending-r");

		ImagePool.getImagePool().addImage("sort-ascending-r", sor);
		ImagePool.getImagePool().addImage("sort-descending-r", sordesc);

		dragSelectAction = new DragSelectAction();
		// Fires once, 300 ms after a drag leaves the top or bottom 10 pixels; each firing scrolls
		// one unit, and further drag events restart it, so scrolling continues only while the
		// pointer keeps moving in the edge zone.
		dragSelectTimer = new javax.swing.Timer(300, dragSelectAction);
		dragSelectTimer.setRepeats(false);

		parentStripSingleMouseAction = new ParentStripSingleMouseAction();
		// The 300 ms delay separates a single click on a parent stripe from a double click: the
		// single-click selection is applied only if no second click stops the timer first.
		parentStripMouseTimer = new javax.swing.Timer(300,
									parentStripSingleMouseAction);
		parentStripMouseTimer.setRepeats(false);
	}

	public void setDimensionStack(DimensionStack s)
	{
		this.stack = s;
	}

	/**
	 * Returns the minimum width of a layer: one parent stripe for each level
	 * above the leaves plus the preferred child width.
	 */
	public int getMinimumWidth(int layer)
	{
		// One 8-pixel stripe per level above the leaves; a depth of 3 with prefChildWidth 100
		// gives 2*8+100 = 116.
		return (permuter.getDepth(layer) - 1) * PARENTWIDTH + prefChildWidth;
	}

	/**
	 * Returns the greater of the minimum layer width for this layer, or the
	 * layer width from the Dimension Stack.
	 */
	public int getLayerWidth(int layer)
	{
		int myWidth = getMinimumWidth(layer);

		if (stack != null)
		{
			int stackWidth = stack.getMinimumWidth(layer);

			if (myWidth > stackWidth)
				return myWidth;

			return stackWidth;
		}
		else
			return myWidth;
	}

	/**
	 * Get the needed height of a heading row: the preferred child height,
	 * or 20 if none is set.
	 */
	public int getHeadingSize(int pri)
	{
		if(prefChildHeight > 0)
			return prefChildHeight;
		else
			return 20;
	}

	/**
	 * Figure out the preferred size for this Heading
	 */
	public void calculatePreferredSize()
	{
		try
		{
			viewpoint.lockRead();
			int width = 0;
			int height = 0;
			Vector config = viewpoint.getSide(nSide);

			calculateChildSize();

			for(int i=0; i<config.size(); i++)
			{
				width += getLayerWidth(i);
			}

			// The preferred height is capped at 10 rows; the extra pixel on each side leaves room
			// for the outer bevel.
			height = Math.min(permuter.countHeadings(), 10);
			prefSize = new Dimension(width+1, height * prefChildHeight + 1);
		}
		finally
		{
			viewpoint.unlock();
		}
	}

	/**
	 * Returns the preferred size, calculating it if not yet known
	 */
	public Dimension getPreferredSize()
	{
		if (prefSize == null)
			calculatePreferredSize();

		return prefSize;
	}

	public void usesScrollBar(JScrollBar sb)
	{
		scrollBar = sb;
	}


	/**
 	 * Paint it
	 */
	 public void paint(Graphics g)
	 {
		// Waits for any outstanding reorder before taking the read lock so painting sees a
		// consistent permutation.
		WorksheetUtilities.waitForViewpointEvent(reorderAdaptor);

		// Lock the viewpoint and check to see if a reorder event is
		// outstanding.  If a reorder is outstanding then wait for it before
		// proceeding.

		viewpoint.lockRead();
		boolean waited = false;

		try {
			int maxHeight = getSize().height;
			int width = getSize().width;
			int height = getSize().height;
			Vector config = viewpoint.getSide(nSide);
			int matchPortletAddOffset = 0;
			FontMetrics fm = g.getFontMetrics();
			int printX = 0;
			int printY = 0;
			int diffBackgroundOffset = 0;
			int nParents = config.size();
			int[] yParent = new int[nParents];

			Bevel bevel = new ShallowBevel(g, getBackground());

			Selection sel = (Selection) viewpoint.getProperty(
				null, "SELECTION");
			Tuple selTup = sel.getSelectionTuple();

			// Clear the background
			g.setColor(getBackground());
			g.fillRect(0, 0, getSize().width, height);

			FlyweightButtonContext fwbc = new FlyweightButtonContext();

			fwbc.setComponent(this);
			int nRows = 0;

			// Print
			PermuteIterator pi = (PermuteIterator) scrollPosition.clone();

			while (printY < height && pi.hasMoreForward())
			{
				int [][] p = pi.advance();
				int rwHgt = getHeadingSize(p[0][nParents - 1]);
				matchPortletAddOffset = 0;

				// Handle splitting up the tuple vertically
				diffBackgroundOffset = printY + rwHgt;
				if (diffBackgroundOffset > height)
					diffBackgroundOffset = height;

				for (int i = 0; i < nParents; i++)
				{
					int n = p[0][i];
					int nLeaves = p[1][i];
					StructureDimension sDim = (StructureDimension)
							config.elementAt(i);
					int tw = 0;
					printX = 0;
					boolean bgSelected = 
						sel.sourceIs("CELLGRID") && isSelected(p[0],
														nSide, i);

					boolean headerSelected = sel.sourceIs("HEADING") && 
								selTup.getRangeVector(
							sDim.getDefinitionOrdinal()).contains(n);
					Color draw = getBackground();

					// indicate that this tuple is selected instead of a
					// specific cell
					if (headerSelected && !bgSelected)
					{
						bgSelected = true;
					}

					if (i != nParents-1 )
						tw = getLayerWidth(i);
					else
						tw = (width - matchPortletAddOffset - 1);

					boolean first_leaf = (matchPortletAddOffset == 0);
					int firstleaf = 0;
					// Stripes start at j = 1 in the first layer; matchPortletAddOffset is reset to
					// 0 per row, so this is always true there and the outermost stripe is never
					// drawn on screen.
					if (first_leaf)
						firstleaf = 1;

	                for (int j = firstleaf; j < nLeaves; j++)
                	{
						// draw the borders
						printX = j * PARENTWIDTH + matchPortletAddOffset;
						bevel.drawLine(Bevel.RIGHT, printX,
							printY + 1, rwHgt - 1);
						bevel.drawLine(Bevel.LEFT, 
							printX + 1, printY + 1, rwHgt - 1);
					}

					// Text and background for a layer are drawn only on the last row of its span:
					// at the final row, for the leaf layer, where the next layer wraps, or when
					// the pane's bottom is reached. This lets one parent label be centred over all
					// the rows it spans.
					boolean render_background = (pi.isAtLast() ||
							i == nParents-1 ||
							pi.getWrap(i + 1) ||
							printY + rwHgt >= height);

					if(render_background)
					{
						// right edge of the space left for the text
						int textRight = matchPortletAddOffset + tw;

						if (bgSelected)
						{
							draw = getSelectedBGColor();
							g.setColor(draw);
							// The fill runs from yParent[i], the top of this layer's current span,
							// down to the row's clipped bottom, so a selected parent is
							// highlighted across every row it covers.
							g.fillRect(printX + 1, yParent[i] + 1, 
								(tw+matchPortletAddOffset)-printX - 1,
								diffBackgroundOffset - 
									yParent[i]);

							Bevel bgroundSelBevel = new ShallowBevel(g, 
																draw);

							if(headerSelected)
								bgroundSelBevel.drawRect(Bevel.LOWERED,
									printX + 1, yParent[i] + 1,
									(tw+matchPortletAddOffset)-printX - 1,
									diffBackgroundOffset - 
										yParent[i]);
							else if (bgSelected)
								bgroundSelBevel.drawRect(Bevel.RAISED,
									printX + 1, yParent[i] + 1,
									(tw+matchPortletAddOffset)-printX - 1,
									diffBackgroundOffset - 
										yParent[i]);
						}

						fwbc.setBackground(draw);
						fwbc.setForeground(null);

						// The expand/collapse button is 18 pixels high and is only drawn if it
						// fits 3 pixels above the bottom edge.
						if(pi.isAParent(i) && (yParent[i] < 
								getSize().height - 18 - 3))
						{
							// We want to draw the widget only if it has hidden
							// entries.
							HierarchyDrawOrder hdo =
								(HierarchyDrawOrder)permuter.getDrawOrder(i);

							if (hdo.isAnyChildVisible(n) == true)
							{
								boolean ordinalExpanded = hdo.isExpanded(n);

								// Buttons are placed right to left: expand/collapse, then sort,
								// then exclude, each shifting textRight left by 22 (18 wide plus 4
								// gap). processMouseEvent repeats this arithmetic to hit-test, so
								// the two must change together.
								fwbc.setLocation(matchPortletAddOffset + tw - 18 - 2,
									yParent[i] +
											(diffBackgroundOffset - 
												yParent[i] - 18)/2 + 1);

								if ( !ordinalExpanded )
									expand.paint(g, fwbc);
								else
									collapse.paint(g, fwbc);

								// Leave room for the button
								textRight -= 18 + 4;
							}
						}

						FilterManager fm2 =
							FilterManager.getFilterManager(viewpoint);

						if (fm2.isValueSortingValid(nSide))
						{
							ValueSort vs =
								(ValueSort)fm2.getSort(nSide, p[0]);

							if((i == nParents - 1) && vs != null)
							{
								sortButton.setImageName(
									(vs.getDirection() == 0 ?
										"sort-ascending-r" : "sort-descending-r" ));

								fwbc.setForeground(getSortColor(vs));

								fwbc.setLocation(textRight - 18 -2,
									yParent[i] +
										(diffBackgroundOffset - 
											yParent[i] - 18)/2 + 1);

								sortButton.paint(g, fwbc);

								textRight -= 18 + 4;
							}
						}

						if (fm2.isExcludingValid(nSide))
						{
							BasicExclude be =
								fm2.getExclude(nSide, p[0]);

							if((i == nParents - 1) && be != null)
							{
								fwbc.setLocation(textRight - 18 -2,
									yParent[i] +
										(diffBackgroundOffset - 
											yParent[i] - 18)/2 + 1);

								excludeButton.paint(g, fwbc);

								textRight -= 18 + 4;
							}
						}

						int twmaxWidth = textRight - printX;

						int ws_offset = 4;
						twmaxWidth = twmaxWidth - ws_offset;

						String printVal = sDim.getLongName(n);

						if(printVal == null)
							printVal = sDim.getFieldName(n);

						// ws_offset is subtracted once above and twice here, leaving 12 pixels of
						// padding in total.
						String printundercalc = HolosStringUtils.
								fitNameToSpace(printVal, 
										fm, twmaxWidth - ws_offset * 2);

						if(!headerSelected && !bgSelected)
							g.setColor(getForeground());
						else
							g.setColor(getSelectedFGColor());

						int sep = ((diffBackgroundOffset - yParent[i]) -
												fm.getHeight())/2;

						// The label is skipped when the span is no taller than the font, which
						// avoids text overlapping neighbouring rows.
						if ((diffBackgroundOffset - yParent[i])
													> fm.getHeight())
						{
							// 4 is a hack so we can see the parent stripe.
							g.drawString(printundercalc, printX + 4, 
								yParent[i] + sep + fm.getMaxAscent());
						}

						if(!bgSelected && !headerSelected)
						{
							// draw between the headers to make them seem
							// distinct
							bevel.drawLine(
								Bevel.BOTTOM,
								matchPortletAddOffset + tw,
								printY + rwHgt,
								printX - (matchPortletAddOffset + tw));
						}

						bevel.drawLine(Bevel.TOP, matchPortletAddOffset + tw,
							printY + rwHgt + 1,
							printX - (matchPortletAddOffset + tw));
					}

					// yParent[i] becomes the top of the next span for this layer once its current
					// span ends here.
					if((i == nParents - 1) || pi.getWrap(i + 1))
					{
						yParent[i] = printY + rwHgt;
					}

					matchPortletAddOffset += tw;
				}

				printY += rwHgt;
				nRows++;
			}

			Graphics rowG = g;

			Bevel shadow = new ShallowBevel(rowG, getBackground());
			shadow.drawRect(Bevel.RAISED, 0, 0,
				getSize().width, getSize().height);

			// Records how many rows fit on screen; the scroll block increment is one row fewer
			// than a full page.
			sizeInFields = nRows;
			if(scrollBar != null)
				scrollBar.setBlockIncrement(maxHeight/prefChildHeight - 1);

		}
		finally
		{

			// waited is never set to true in this method, so the queue unhold never runs.
			if (waited)
			{
				// Unhold the task queue.
				OCCATaskThread.getTaskThread().getQueue().unhold();
			}

			viewpoint.unlock();
		}
	}


	/**
 	 * Draw the heading for print/export.
	 */
	 public void print(Graphics g, PermuteIterator scrollPosition,
	 					Rectangle clip)
	 {


		try
		{
			viewpoint.lockRead();
			int maxHeight = clip.height;
			int width = getSize().width;
			Vector config = viewpoint.getSide(nSide);
			FontMetrics fm = g.getFontMetrics();
			int printX = 0;
			int printY = clip.y;
			int diffBackgroundOffset = 0;
			int nParents = config.size();
			int nRows = 0;

			Bevel bevel = new ShallowBevel(g, getBackground());

			int[] yParent = new int[nParents];

			// initialize yParent to the current location of printY
			for(int i = 0; i < nParents; i++)
				yParent[i] = clip.y;

			FlyweightButtonContext fwbc = new FlyweightButtonContext();
			fwbc.setComponent(this);

			// Print
			PermuteIterator pi = scrollPosition;

			// Unlike paint, this consumes the caller's iterator instead of cloning it, so the
			// caller's position is advanced by printing.
			while (pi.hasMoreForward())
			{
				int [][] p = pi.advance();

				// if there were no more nodes to traverse, we want to stop
				if(p == null)
					break;

				int rwHgt = getHeadingSize(p[0][nParents - 1]);

				// Stops before a row that would not fully fit within the clip, leaving it for the
				// next page.
				if(printY >= (clip.y + maxHeight - getHeadingSize(
							p[0][nParents - 1])))
				{
					pi.retreat();
					break;
				}

				printX = clip.x;

				// Handle splitting up the tuple vertically
				diffBackgroundOffset = printY + rwHgt;
				if (diffBackgroundOffset > clip.y + maxHeight)
					diffBackgroundOffset = clip.y + maxHeight;

				g.setColor(getBackground());
				g.fillRect(printX, printY + 1,
							width, diffBackgroundOffset - printY);

				for (int i = 0; i < nParents; i++)
				{
					int n = p[0][i];
					int nLeaves = p[1][i];
					StructureDimension sDim = (StructureDimension)
							config.elementAt(i);
					int tw = 0;

					if (i != nParents-1 )
						tw = getLayerWidth(i);
					else
						tw = (width - printX - 1);

					int printXLast = 0;

	                for (int j = 0; j < nLeaves; j++)
                	{
						// draw the borders
						printXLast = j * PARENTWIDTH + printX;
						bevel.drawLine(Bevel.RIGHT, printXLast,
							printY, rwHgt);
					}


					boolean render_background = false;

					if(pi.isAtLast())
						render_background = true;
					else if(i == nParents - 1)
						render_background = true;
					else if(pi.getWrap(i + 1))
						render_background = true;
					else if(printY + rwHgt >= maxHeight)
						render_background = true;

					if (render_background)
					{

						// The text width is measured from the last stripe drawn, printXLast,
						// rather than from the stripe count.
						int twmaxWidth = printX + tw - printXLast;

						int ws_offset = 4;
						twmaxWidth = twmaxWidth - 2 * ws_offset;

						String printVal = sDim.getLongName(n);

						if(printVal == null)
							printVal = sDim.getFieldName(n);

						String printundercalc = HolosStringUtils.
							fitNameToSpace(printVal, 
											fm, twmaxWidth - ws_offset * 2);

						g.setColor(getForeground());

						int sep = ((diffBackgroundOffset - yParent[i]) -
											fm.getHeight())/2;

						g.drawString(printundercalc, printXLast + 4,
							yParent[i] + sep + fm.getMaxAscent());

						bevel.drawLine(Bevel.BOTTOM,
							printX + tw, printY + rwHgt,
							printXLast - (printX + tw));
					}

					if((i == nParents - 1) || pi.getWrap(i + 1))
					{
						yParent[i] = printY + rwHgt;
					}

					printX += tw;
				}

				printY += rwHgt;
				nRows++;

			}

		}
		finally
		{
			viewpoint.unlock();
		}
 	}

	/**
	 * Common handler for RowHeading events
	 */
	public void processMouseEvent(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_RELEASED)
		{
			dragSelectTimer.stop();
		}

		super.processMouseEvent(e);
		if(processCommonMouseEvent(e))
		{
			return;
		}

		try
		{
			viewpoint.lockWrite();

		// All the width, x offsetting or checking must
		// reflect any change over in paint().
		int printY = 0;
		int width = getSize().width;
		Vector config = viewpoint.getSide(nSide);
		PermuteIterator pi = (PermuteIterator)scrollPosition.clone();
		Tuple selTup = ((Selection) viewpoint.getProperty(null,
			"SELECTION")).getSelectionTuple();
		int nParents = config.size();
		int[] yParent = new int[nParents];
		int printX = 0;
		int diffBackgroundOffset = 0;

		while (printY < getSize().height && pi.hasMoreForward())
		{
			int [][] p = pi.advance();
			int rwHgt = getHeadingSize(p[0][nParents - 1]);
			printX = 0;

			// Handle splitting up the tuple vertically
			diffBackgroundOffset = printY + rwHgt;
			if (diffBackgroundOffset > getSize().height)
				diffBackgroundOffset = getSize().height;

			// A popup only opens for a row under the pointer and when the pointer lies inside the
			// leaf (rightmost) layer.
			if (e.getY() >= printY && e.getY() < diffBackgroundOffset
					&& e.isPopupTrigger() && e.getX() > width -
						getLayerWidth(nParents - 1))
			{
				doPopup(p[0], e);
				break;	// X11 reports the trigger on the press: the next row must not take it as a selection
			}
			// Rows that end below the pointer
			else if (e.getY() < diffBackgroundOffset)
			{
				for (int i = 0; i < nParents; i++)
				{
					int n = p[0][i];


					StructureDimension sDim = (StructureDimension)
							config.elementAt(i);
					boolean bg = isSelected(p[0], nSide, i);
					Color draw = getBackground();

					if (bg)
					{
						draw = getSelectedBGColor();
					}

					int tw = 0;

					if (i != nParents-1)
						tw = getLayerWidth(i);
					else
						tw = (width - printX - 1);

					int yc = yParent[i] + (diffBackgroundOffset -
														yParent[i] - 18)/2
														+ 1;
					// right edge of the space left for buttons
					int xc = printX + tw;
					int clickCount = e.getClickCount();

					// Analyze the click across all the subsubs
					if (clickCount > 0)
					{
						PermuteIterator pic = null;
						int currentRow = -1;
						// Defaults to 1 so that, if no stripe matches, the values stay consistent;
						// they are only used when pic is set.
						int match_1st_non_leaf_col = 1;
						int match_from_col = printX;
						int subdim_cols = 
							p[1][i];

						// Find the parent stripe under the pointer
						for(int orthog = 1; orthog < subdim_cols; orthog++)
						{
							// Stripe orthog covers x from printX + (orthog-1)*8 to printX +
							// orthog*8; with printX 0, a click at x 12 matches orthog 2 and
							// selects children one level below.
							int match_for_col = printX + orthog * PARENTWIDTH;

							if ((e.getX() >= match_from_col) &&
							  (e.getX() <= match_for_col))
							{
								pic = (PermuteIterator)pi.clone();
								// Skips forward past rows nested deeper than the clicked stripe,
								// leaving pic on the first row whose leaf count is below
								// subdim_cols, which is the heading that owns the stripe.
								while (pic.advance()[1][i] >= subdim_cols)
									;

								currentRow = pic.current()[0][i];
								match_1st_non_leaf_col = orthog+1;
								break;
							}

							match_from_col = match_for_col;
						}


						if (pic != null)
						{
							switch(clickCount)
							{
								case 1:

								boolean moreMouseCol = true;
								RangeVector rv = new RangeVector();

								// If pic sits inside the stripe's subtree, move forward to its end
								// first so the backward walk below covers the whole group.
								if(pic.current()[1][i] >= 
									match_1st_non_leaf_col)

									// check this one if it is a leaf or allow
									// it to proceed
									while (pic.advance()[1][i] >=
										match_1st_non_leaf_col) {
									}

								// Walks backward collecting every row at exactly the clicked
								// stripe level and stops at the first row of a shallower level, so
								// only siblings inside the clicked group are selected.
								while(pic.hasMoreBackward() && moreMouseCol) {
									int check_col = pic.retreat()[1][i];


									if(check_col < match_1st_non_leaf_col) {
										moreMouseCol = false;
									} else if(check_col == 
										match_1st_non_leaf_col) {
										rv.add(pic.current()[0][i], true);
									}
								}

								parentStripSingleMouseAction.mouseClick(
									viewpoint, sDim.getDefinitionOrdinal(),
									selTup, rv);
								parentStripMouseTimer.start();
								break;

								case 2:
								if (parentStripMouseTimer.isRunning())
									parentStripMouseTimer.stop();

								selTup.getRangeVector(sDim.
											getDefinitionOrdinal()).clear();
								viewpoint.notifyPropertyChange(null,
									"SELECTION");

								HierarchyDrawOrder hdo =
									(HierarchyDrawOrder)viewpoint.getProperty(
										sDim, "orderHierarchy");
								hdo.collapse(currentRow);
								break;
								default:
								break;
							}

							return;

						}
					}


					// Expand/collapse button of a hierarchy-ordered parent

					String key = (String)viewpoint.getProperty(sDim,
																"orderType");
					if(key.equals("orderHierarchy"))
					{
						if(pi.isAParent(i))
						{
							if(((i == nParents - 1) ||
								pi.getWrap(i + 1))
									|| diffBackgroundOffset == getSize().height)
							{
								HierarchyDrawOrder hdo =
									(HierarchyDrawOrder)viewpoint.getProperty(sDim,
																key);

								if(yc + 18 < getSize().height - 1 && allowNewContext
										&& hdo.isAnyChildVisible(n))
								{

									HeadingButtonContext ebc = new HeadingButtonContext(
										this,
										draw,
										xc - 18 -
												2,
										yc,
										hdo,
										n);

									if (!hdo.isExpanded(n))
										{
										if(expand.handleEvent(e, ebc))
											expandContext = ebc;
										}
									else {
										if(collapse.handleEvent(e, ebc))
											collapseContext = ebc;
									}
								}

								// Adjust the screen position because some button has been drawn
								xc -= 18 + 4;
							}
						}
					}

					FilterManager fm =
						FilterManager.getFilterManager(viewpoint);

					if(fm.isValueSortingValid(nSide) && allowNewContext)
					{
						ValueSort vs =
							(ValueSort)fm.getSort(nSide, p[0]);

						if((i == nParents - 1) && vs != null)
						{
							sortButton.setImageName(
								(vs.getDirection() == 0 ?
									"sort-ascending-r" : "sort-descending-r" ));

							SortContext sortbc = new SortContext(
								draw,
								getSortColor(vs),
								xc - 18 -
									2,
								yc,
								vs);

							if (sortButton.handleEvent(e, sortbc))
								sortButtonContext = sortbc;

							// Adjust the screen position because
							// some button has been drawn
							xc -= 18 + 4;
						}
					}

					if(fm.isExcludingValid(nSide) && allowNewContext)
					{
						BasicExclude be =
							fm.getExclude(nSide, p[0]);

						if((i == nParents - 1) && be != null)
						{
							ExcludeContext excludeBc = new ExcludeContext(
								draw,
								xc - 18 -
									2,
								yc,
								be);

							if (excludeButton.handleEvent(e, excludeBc))
								excludeButtonContext = excludeBc;

							// Adjust the screen position because some button has been drawn
							xc -= 18 + 4;
						}
					}

					// Selection handling runs only when no button context has claimed the event
					// and the pointer is left of this layer's right edge.
					if (collapseContext == null && expandContext == null &&
						sortButtonContext == null && excludeButtonContext ==
							null && e.getX() < (printX + tw))
					{
						if (processMouseSelection(e, i, p[0][i], pi))
						{
							// in dragRegion, set the timer
							if (e.getY() > getSize().height - 10 &&
								e.getID() == e.MOUSE_DRAGGED && !e.isMetaDown())
								startTimer(true);
							else if (e.getY() < 10 && e.getID() == e.MOUSE_DRAGGED
									 && !e.isMetaDown())
									 startTimer(false);
							else
								dragSelectTimer.stop();


							return;
						}
					}

					else if(expandContext != null || collapseContext != null ||
						sortButtonContext != null)
					{
						// a button is handling the event
						return;
					}

					// Adjust the x by the width of the current layer
					printX += tw;

				}
			}

			for(int i = 0; i < nParents; i++)
			{
				if((i == nParents - 1) || pi.getWrap(i + 1))
					yParent[i] = printY + rwHgt;
			}

			printY += rwHgt;
		}
	}
	finally
	{
		viewpoint.unlock();
	}


	}

	/**
	 *  RowHeading-specific method for setting a timed scroll with drag
	 *
	 * @param scrollDown  true to scroll down, false to scroll up
	 */

	private void startTimer(boolean scrollDown)
	{
		dragSelectAction.scrollDown = scrollDown;
		if (!dragSelectTimer.isRunning())
			dragSelectTimer.start();
	}

	/**
	 *  Timed action listener to assist with drags past edge of heading
	 */

	class DragSelectAction implements ActionListener
	{
		boolean scrollDown;

		public void actionPerformed(ActionEvent e)
		{
			if(scrollBar != null)
			{
				if(scrollDown)
				{
					scrollBar.setValue(scrollBar.getValue() +
						scrollBar.getUnitIncrement());
				}
				else
				{
					scrollBar.setValue(scrollBar.getValue() -
						scrollBar.getUnitIncrement());
				}
			}
		}
	}

	/**
	 *  Timed action listener to assist with timing between mouse clicks
	 */

	class ParentStripSingleMouseAction implements ActionListener
	{
		// for constructing a selection event
		Viewpoint viewpoint;
		int dimDefOrdinal;
		Tuple selTup;
		RangeVector rv;

		public void mouseClick(Viewpoint v, int dim, Tuple tup, RangeVector ranges)
		{
			viewpoint = v;
			dimDefOrdinal = dim;
			selTup = tup;
			rv = ranges;
		}

		public void actionPerformed(ActionEvent e)
		{
			try
			{
				viewpoint.lockWrite();
				// Reset the tuple based on the range vector
				selTup.setRangeVector(dimDefOrdinal, rv);
				viewpoint.notifyPropertyChange(null, "SELECTION");
			} finally {
				viewpoint.unlock();
			}
		}
	}
}
