package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.Bevel;
import com.valvovel.img.holostools.awt.FlyweightButtonContext;
import com.valvovel.img.holostools.awt.ImagePool;
import com.valvovel.img.holostools.awt.ShallowBevel;
import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.command.Session;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.model.attributes.Attribute;
import com.valvovel.img.occa.model.attributes.CAS;
import com.valvovel.img.occa.model.attributes.RangeAttribute;
import com.valvovel.img.occa.model.attributes.ShortAttribute;
import com.valvovel.img.occa.model.attributes.SourceAttribute;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewsupport.AttributesManager;
import com.valvovel.img.occa.viewsupport.BasicExclude;
import com.valvovel.img.occa.viewsupport.DimensionAttributes;
import com.valvovel.img.occa.viewsupport.FilterManager;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import com.valvovel.img.occa.viewsupport.PermuteIterator;
import com.valvovel.img.occa.viewsupport.Selection;
import com.valvovel.img.occa.viewsupport.SidePermuter;
import com.valvovel.img.occa.viewsupport.ValueSort;
import com.valvovel.img.occa.viewsupport.command.DimensionAttributesChange;
import javax.swing.JScrollBar;
import javax.swing.Timer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class ColumnHeading extends Heading {

	// Style constants
	static final int COLUMNWIDTH = 100; // width of a column
	static final int PARENTHEIGHT	= 8; // height of a parent strip
	static final int DRAG_ZONE = 2; // pixels surrounding mouse for drag events
	static final int MIN_SIZE = 32;

	static final String DRAG = "drag";

	// Drag requires extra state
	boolean inDrag;
	int dragDFN;
	int dragX;
	DimensionAttributesChange dragCommand;

	// Scrolls a column heading worksheet.
	protected JScrollBar scrollBar;

	protected Timer dragSelectTimer;
	protected DragSelectAction dragSelectAction;
	
	protected Timer parentStripMouseTimer;
	protected ParentStripSingleMouseAction parentStripSingleMouseAction;
	
	/**
	 * This class scrolls the worksheet if the user is using a drag-type
	 * operation to select values within the worksheet.
	 */
	class DragSelectAction implements ActionListener {
		boolean scrollForward;	// if true, scroll forward; if false, scroll backward
		
		public void actionPerformed(ActionEvent e) {
			if (scrollBar != null) {
				if (scrollForward) {
					// Scroll forward
					scrollBar.setValue(scrollBar.getValue() + scrollBar.getUnitIncrement());
				} else {
					// Scroll backward
					scrollBar.setValue(scrollBar.getValue() - scrollBar.getUnitIncrement());
				}
			}
		}
	}	
	
	/**
	 * A single mouse click on a parent strip is not applied at once: we wait
	 * for a given amount of time and apply the selection only if no other
	 * click (a double click) has stopped the timer in the meantime.
	 */
	class ParentStripSingleMouseAction implements ActionListener {
		Viewpoint viewpoint;
		int dimDefOrdinal;
		Tuple selectionTuple;
		RangeVector rangeVector;
		
		public void mouseClick(Viewpoint viewpoint, int dimDefOrdinal, Tuple selectionTuple, RangeVector rangeVector) {
			this.viewpoint = viewpoint;
			this.dimDefOrdinal = dimDefOrdinal;
			this.selectionTuple = selectionTuple;
			this.rangeVector = rangeVector;
		}
		
		public void actionPerformed(ActionEvent e) {
			try {
				viewpoint.lockWrite();
				selectionTuple.setRangeVector(dimDefOrdinal, rangeVector);
				viewpoint.notifyPropertyChange(null, "SELECTION");
			} finally {
				viewpoint.unlock();
			}
		}
	}
	
	public ColumnHeading(Viewpoint v, SidePermuter permuter) {
		super(v, permuter);

		// Add the sort buttons
		Image sortUp = imageBundle.getImage("sort-ascending-c");
		Image sortDown = imageBundle.getImage("sort-descending-c");
		ImagePool pool = ImagePool.getImagePool();
		pool.addImage("sort-ascending-c", sortUp);
		pool.addImage("sort-descending-c", sortDown);

		// Not in a drag event
		inDrag = false;

		// Initialize the dragSelectTimer so that if the user makes a drag selection, it will
		// scroll the worksheet in the desired direction.  The timer is initially stopped, so
		// we must call .start() when we are in drag mode.  See startTimer().
		dragSelectAction = new DragSelectAction();
		dragSelectTimer = new Timer(300, dragSelectAction);
		dragSelectTimer.setRepeats(false);
		
		parentStripSingleMouseAction = new ParentStripSingleMouseAction();
		parentStripMouseTimer = new Timer(300, parentStripSingleMouseAction);
		parentStripMouseTimer.setRepeats(false);
		
		// If I participate in a "drag" event, my dimension's attributes
		// has changed and I need to be repainted.  But, I generated the
		// event myself and don't need to repaint myself.  So an "inDrag"
		// variable.
		v.addPropertyListener(null, "attributes", 
			new ViewpointPropertyChangeListener() {
				public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e) {
					if (!inDrag) {
						ColumnHeading.this.repaint();
					}
				}
			}
		);
	}
	
	public void calculatePreferredSize() {

		int height=0;
		Vector side = viewpoint.getSide(nSide);

		calculateChildSize();

		for (int i=0; i<side.size(); i++) {
			// height of parent line
			height+= (permuter.getDepth(i)-1) * PARENTHEIGHT;
			height+= prefChildHeight;
		}
		prefSize=new Dimension(permuter.countHeadings() * COLUMNWIDTH, height+1);
	}
	
	public Dimension getPreferredSize() {
		// Given permuter and preferred cell size we can 
		// determine the preferred size of the heading.

		if (prefSize==null) calculatePreferredSize();
		return prefSize;
	}

	public boolean isInDrag() {
		return inDrag;
	}

	public int getHeadingSize(int idxColumnDefinition) {		
		StructureDimension dimension = (StructureDimension) viewpoint.getSide(nSide).elementAt(viewpoint.getSide(nSide).size()-1);
		DimensionAttributes attributes = (DimensionAttributes) viewpoint.getProperty(dimension, "attributes");
		Attribute a = attributes.getAttributes(idxColumnDefinition);
		int width = prefChildWidth > 0 ? prefChildWidth : COLUMNWIDTH;
		try {
			if (a != null) {
				width = ((ShortAttribute)a.containsAttribute(new ShortAttribute("WIDTHPOINTS"), true)).getValue();
			}
		} catch (NullPointerException npe) {
		}
		return width;
	}

	public void setHeadingSize(int idxColumnDefinition, int size) {
		try {
			viewpoint.lockWrite();
			StructureDimension dimension = (StructureDimension) viewpoint.getSide(nSide).elementAt(viewpoint.getSide(nSide).size()-1);
			
			// Merge the new width into the existing attributes so that they are preserved.
			CAS current = AttributesManager.getAttributes(viewpoint, dimension, idxColumnDefinition);
			if (current == null) {
				current = new CAS();
			}
			CAS difference = 
				current.mergeWith(new CAS(new SourceAttribute("OMNIPRESENT"), 
											new RangeAttribute("GENERAL"), 
											new ShortAttribute("WIDTHPOINTS", (short)size)));
			AttributesManager.setAttributes(viewpoint, dimension, idxColumnDefinition, difference);
			viewpoint.notifyPropertyChange(dimension, "attributes");
		} finally {
			viewpoint.unlock();
		}
	}

	/**
	 * @param sb the horizontal scroll bar for the worksheet
	 */
	public void usesScrollBar(JScrollBar sb) {
		scrollBar = sb;
	}

	public void paint(java.awt.Graphics g) {
		// Determine if we must wait for the iterator to be created before we can paint
		WorksheetUtilities.waitForViewpointEvent(reorderAdaptor);
				
		viewpoint.lockRead();

		// Lock the event queue if we hold any reference dependent upon the event queue, such as
		// on Tuples with RangeSets (Section, RangeVector, etc.)
		boolean lockQueue=false;
		
		try {
		int w=getSize().width;
		int h=getSize().height;
		Vector side = viewpoint.getSide(nSide);
		FontMetrics fm = g.getFontMetrics();
		
		int x=0;
		int row=0;
		int col=0;
		int size=side.size();
		int[] startXTable= new int[size];

		Bevel b;
		b = new ShallowBevel(g, getBackground());

		Selection selection = (Selection) viewpoint.getProperty(null, "SELECTION");
		Tuple selectionTuple = selection.getSelectionTuple();
	
		// Erase the parent headings
		g.setColor(getBackground());
		g.fillRect(0, 0, w, getSize().height);
		g.setColor(Color.black);
		
		FlyweightButtonContext context = new FlyweightButtonContext();
		context.setComponent(this);

		// Iterate over a copy so that the scroll position itself is not advanced
		PermuteIterator iter = (PermuteIterator) scrollPosition.clone();

		while (x < w && iter.hasMoreForward()) {
			int [][] permutation=iter.advance();
			int c_w= getHeadingSize(permutation[0][size-1]);
			int lastY = 0;
			for (row=0; row < side.size(); row++) {
				int idx = permutation[0][row];
				int heldOver = permutation[1][row];
				StructureDimension dimension = (StructureDimension) side.elementAt(row);

				boolean sourceIsCellGrid = selection.sourceIs("CELLGRID");
				boolean selectedCellGrid = sourceIsCellGrid ? isSelected(permutation[0], nSide, row) : false;
				boolean sourceIsHeading = selection.sourceIs("HEADING");
				boolean selectedHeading = sourceIsHeading ? selectionTuple.getRangeVector(dimension.getDefinitionOrdinal()).contains(idx) : false;

				// Note: may be smaller than actual space in list (h-lastY) because all spaces
				// must be used up anyway (even if they have no name).
				int stripY=0;
				if (row != size-1) {
					stripY = ((permuter.getDepth(row)-1) * PARENTHEIGHT) + (prefChildHeight);
				} else {
					stripY = h - lastY - 1;  // the bottom pixel row is left for the edge
				}
				int offsetY = (permuter.getDepth(row)-1) * PARENTHEIGHT;
				int text_stripY = stripY - (offsetY);

				// Draw offset lines; the top line of the first row is the edge
				for (int line = (lastY == 0 ? 1 : 0); line < heldOver; line++) {
					b.drawLine(Bevel.BOTTOM, x+1, line*PARENTHEIGHT+lastY, c_w-1);
					b.drawLine(Bevel.TOP, x+1, line*PARENTHEIGHT+lastY+1, c_w-1);
				}
				
				// Only draw if we're not held up, except at border of table
				if (iter.isAtLast() || row==size-1 || iter.getWrap(row+1) || x + c_w >= w) { //not wrap
					int clipX = x + c_w;
					int startX = startXTable[row];
					Color bgc;
					bgc = getBackground();

					// Paint selected color only for cells NOT in heading margin
					if (selectedCellGrid || selectedHeading) {
						int selOffsetY = PARENTHEIGHT*(heldOver-1);
						bgc = getSelectedBGColor();
						g.setColor(bgc);
						g.fillRect(startXTable[row]+1, lastY+selOffsetY+1, clipX-startXTable[row], stripY-selOffsetY-1);
						Bevel selBevel = new ShallowBevel(g, bgc);

						if (selectedHeading) {
							selBevel.drawRect(Bevel.LOWERED, startXTable[row]+1, lastY+selOffsetY+1, clipX-startXTable[row], stripY-selOffsetY-1);
						} else if (selectedCellGrid) {
							selBevel.drawRect(Bevel.RAISED, startXTable[row]+1, lastY+selOffsetY+1, clipX-startXTable[row], stripY-selOffsetY-1);
						}
					}

					context.setBackground(bgc);
					context.setForeground(null);
					if (iter.isAParent(row) && startXTable[row] < getSize().width-18-3) {
						HierarchyDrawOrder drawOrder = (HierarchyDrawOrder) permuter.getDrawOrder(row);

						if (drawOrder.isAnyChildVisible(idx)) {
							context.setLocation(startXTable[row] + 2, lastY + offsetY + (text_stripY-18)/2 + 1);
							if (drawOrder.isExpanded(idx)) {
								// Collapse button
								collapse.paint(g, context);
							} else { 
								// Expand button
								expand.paint(g, context);
							}
							startX+=22;
						}
					}

					// Sort button
					FilterManager filterManager = FilterManager.getFilterManager(viewpoint);
					boolean sortingValid = filterManager.isValueSortingValid(nSide);
					if (sortingValid) {
						int [] permutationIndices = permutation[0];
						ValueSort sort = (ValueSort) filterManager.getSort(nSide, permutationIndices);
						if (row == size-1 && sort != null) {
							sortButton.setImageName(sort.getDirection() == 0 ? "sort-ascending-c" : "sort-descending-c");
							context.setForeground(getSortColor(sort));
							context.setLocation(startX + 2, lastY + offsetY + (text_stripY-18)/2 + 1);
							sortButton.paint(g, context);
							startX += 22;
						}
					}

					// Exclude button
					boolean excludingValid = filterManager.isExcludingValid(nSide);
					if (excludingValid) {
						int [] permutationIndices = permutation[0];
						if (row == size-1 && filterManager.getExclude(nSide, permutationIndices) != null) {
							context.setLocation(startX + 2, lastY + offsetY + (text_stripY-18)/2 + 1);
							excludeButton.paint(g, context);
							startX += 22;
						}
					}

					if (clipX > w) clipX=w;
					int textWidth=clipX-startX;
					String longName = dimension.getLongName(idx);
					if (longName == null) {
					  longName = dimension.getFieldName(idx);
					}
					String answer = HolosStringUtils.fitNameToSpace(longName, fm, textWidth-(COLUMNWIDTH/12));
					if (selectedHeading || selectedCellGrid) {
						g.setColor(getSelectedFGColor());
					} else {
						g.setColor(getForeground());
		  		}
					g.drawString(answer, startX+(textWidth-fm.stringWidth(answer))/2, 
										lastY+offsetY+(text_stripY-fm.getHeight())/2+fm.getMaxAscent());

					if (!selectedCellGrid && !selectedHeading)
						b.drawLine(Bevel.RIGHT, x+c_w, lastY+stripY, -text_stripY-(permuter.getDepth(row)-heldOver)*PARENTHEIGHT);

					b.drawLine(Bevel.LEFT, x+c_w+1, lastY+stripY, -text_stripY-(permuter.getDepth(row)-heldOver)*PARENTHEIGHT);
				}
		
				if (row==size-1 || iter.getWrap(row+1)) {
					startXTable[row]=x + c_w;
				}

				lastY+=stripY;
			} // for all row headings

			x+= c_w;
			col++;
		} // for all field of a row heading

		// Draw edge
		b = new ShallowBevel(g, getBackground());
		b.drawRect(Bevel.RAISED, 0, 0, getSize().width, getSize().height);

		sizeInFields=col;

		if (scrollBar != null) {
			// If the columns do not fill the display, use the number of columns that would
			// fit into it; otherwise use the number of columns displayed, less one, as the
			// block increment.
			int blockIncrement = x < w ? (w / COLUMNWIDTH) - 1 : sizeInFields - 1;
			scrollBar.setBlockIncrement(blockIncrement);
		}
		} finally {
			if (lockQueue)
				OCCATaskThread.getTaskThread().getQueue().unhold();
			viewpoint.unlock();
		}
	}
	
	public void print(Graphics g, PermuteIterator iter,
		Rectangle pageImageableBounds) {

		try {
		viewpoint.lockRead();

		int w=pageImageableBounds.width;
		int h=getSize().height;
		Vector side = viewpoint.getSide(nSide);
		FontMetrics fm = g.getFontMetrics();

		int x=pageImageableBounds.x;
		int row=0;
		int col=0;
		int size=side.size();
		int[] startXTable= new int[size];

		Bevel b;
		b = new ShallowBevel(g, getBackground());

		// Every row starts at the left edge of the page
		for (int i=0; i<size; i++) startXTable[i]=pageImageableBounds.x;

		FlyweightButtonContext context = new FlyweightButtonContext();
		context.setComponent(this);

		while (iter.hasMoreForward()) {
			int [][] permutation=iter.advance();
			int idx = permutation[0][size-1];
			int c_w= getHeadingSize(idx);
			if (x >= pageImageableBounds.x + w - getHeadingSize(idx)) {
				iter.retreat();
				break;
			}
			int lastY=pageImageableBounds.y;

			// Erase the column
			g.setColor(getBackground());
			g.fillRect(x+1, pageImageableBounds.y, c_w-1, h);
			g.setColor(Color.black);

			for (row=0; row < side.size(); row++) {
				int fldIdx = permutation[0][row];
				int heldOver=permutation[1][row];
				StructureDimension dimension = (StructureDimension) side.elementAt(row);

				int stripY=0;
				if (row != size-1) {
					stripY = ((permuter.getDepth(row)-1) * PARENTHEIGHT) + (prefChildHeight);
				} else {
					stripY = h - lastY - 1;  // the bottom pixel row is left for the edge
				}
				int offsetY = (permuter.getDepth(row)-1) * PARENTHEIGHT;
				int text_stripY = stripY - (offsetY);

				// draw lines
				for (int line=0; line < heldOver; line++) {
					b.drawLine(Bevel.BOTTOM, x, line*PARENTHEIGHT+lastY, c_w);
				}

				if (iter.isAtLast() || row==size-1 || iter.getWrap(row+1) || x + c_w >= w) { //not wrap
					int clipX = x + c_w;
					int startX = startXTable[row];
					if (clipX > pageImageableBounds.x + w) clipX = pageImageableBounds.x + w;
					int textWidth=clipX-startX;
					String longName = dimension.getLongName(fldIdx);
					if (longName == null) {
						longName = dimension.getFieldName(fldIdx);
					}
					String answer = HolosStringUtils.fitNameToSpace(longName, fm, textWidth-(COLUMNWIDTH/12));
					g.setColor(getForeground());
		  		g.drawString(answer, startX+(textWidth-fm.stringWidth(answer))/2,
										lastY+offsetY+(text_stripY-fm.getHeight())/2+fm.getMaxAscent());

					b.drawLine(Bevel.RIGHT, x+c_w, lastY+stripY, -text_stripY-(permuter.getDepth(row)-heldOver)*PARENTHEIGHT);
				}

				if (row==size-1 || iter.getWrap(row+1)) {
					startXTable[row]=x + c_w;
				}

				lastY+=stripY;
			} // for all row headings

			x+= c_w;
			col++;

		} // for all field of a row heading

		sizeInFields=col;
		} finally {
			viewpoint.unlock();
		}
	}

	public void processMouseEvent(java.awt.event.MouseEvent e) {

		// Mouse released should end all timers of the scrolling mechanism
		if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			dragSelectTimer.stop();
		}
		
		super.processMouseEvent(e);

		if (processDrag(e)) return;

		if (processCommonMouseEvent(e)) return;

		Cursor c = Cursor.getDefaultCursor();

		try {
		viewpoint.lockWrite();

			int x=0;
			int col=0;
			int h=getSize().height;
			Vector side = viewpoint.getSide(nSide);
			// Iterate over a copy so that the scroll position itself is not advanced
			PermuteIterator iter = (PermuteIterator) scrollPosition.clone();
			Selection selection = (Selection) viewpoint.getProperty(null, "SELECTION");
			Tuple selectionTuple = selection.getSelectionTuple();
			int size=side.size();
			int[] startXTable= new int[size];

			while (x < getSize().width && iter.hasMoreForward()) {
				int [][] permutation=iter.advance();
				int idx = permutation[0][size-1];
				int lastY = 0;

				if (e.getX() >= x && e.getX() < x + getHeadingSize(idx) && e.isPopupTrigger() && e.getY() > h-((permuter.getDepth(size-1)-1) * PARENTHEIGHT) - (prefChildHeight)) {
					doPopup(permutation[0], e);
					break;	// X11 reports the trigger on the press: the next heading must not take it as a selection
				} else if (e.getX() < x + getHeadingSize(idx) + DRAG_ZONE) {
					for (int row=0; row < side.size(); row++) {
						int fldIdx = permutation[0][row];
						StructureDimension dimension = (StructureDimension) side.elementAt(row);
						int drawX = startXTable[row] + 2;
						boolean isSelected = isSelected(permutation[0], nSide, row);
						Color backgroundColor = getBackground();
						if (isSelected) backgroundColor = getSelectedBGColor();
						int offsetY, stripY;
						if (row != size-1) {
							stripY = ((permuter.getDepth(row)-1) * PARENTHEIGHT) + (prefChildHeight);
						} else {
							stripY = h - lastY - 1;  // the bottom pixel row is left for the edge
						}

						offsetY = (permuter.getDepth(row)-1) * PARENTHEIGHT;
						int text_stripY = stripY - (offsetY);
						if (e.getClickCount()>0) {
							PermuteIterator doubleClickIterator = null;
							int heldOver = permutation[1][row];
							int idxRecorded = -1;

							// Which tuple has been clicked?  Brute force iterator such that when
							// the mouse is within the given y rectangle, advance to grab last line on the tuple.
							int yStart = lastY;
							int line = 1;
							while (line < heldOver) {
								int yEnd = lastY + line * PARENTHEIGHT;
								if (e.getY() >= yStart && e.getY() <= yEnd) {
									doubleClickIterator = (PermuteIterator) iter.clone();

									// Advance to the first value which is no longer held over by this parent.
									while (doubleClickIterator.advance()[1][row] >= heldOver);

									idxRecorded=doubleClickIterator.current()[0][row];
									heldOver = line + 1;
									break;
								} else {
									yStart = yEnd;
									line ++;
								}
							}

							if (doubleClickIterator != null) {
								// Force selection to be on heading
								selection.setSelectionSource("HEADING");

								switch (e.getClickCount()) {
								case 1:
									// Build up the range vector by extending the selection to include the
									// first position above the selection which is a different parent group
									// than the given single click selection.
									RangeVector extendedRange = new RangeVector();

									int rangeRecorded = 0;

									// Move to the first value not selected by this held over
									if (doubleClickIterator.current()[1][row] >= heldOver) {
										while (doubleClickIterator.advance()[1][row] >= heldOver);
									}

									// Before heldOver changes by one (excessive wrapping detected)
									boolean keepGoing = true;
									while (doubleClickIterator.hasMoreBackward() && keepGoing) {

										rangeRecorded = doubleClickIterator.retreat()[1][row];
										int nextRangeRecorded = rangeRecorded;
										if (nextRangeRecorded < heldOver) {
											keepGoing = false;
										} else if (nextRangeRecorded == heldOver) {
											/*Returns an array of arrays. The first array is the tuple of indices, 
												and the second array represents the amount by which each dimension 
												is held over. If the heldOver for the dimension is zero, then the 
												dimension must be highlighted.*/

											extendedRange.add(doubleClickIterator.current()[0][row],true);
										}
									}
									parentStripSingleMouseAction.mouseClick(viewpoint, dimension.getDefinitionOrdinal(), selectionTuple, extendedRange);
									parentStripMouseTimer.start();
									break;
								case 2:
									// stop the action timer from firing since we took care of a double click event
									if (parentStripMouseTimer.isRunning()) {
										parentStripMouseTimer.stop();
									}
									// We've double clicked a single element in the heading tuple.  Collapse it.
									HierarchyDrawOrder drawOrder = 
										(HierarchyDrawOrder) viewpoint.getProperty(dimension, "orderHierarchy");
									drawOrder.collapse(idxRecorded);
									selectionTuple.getRangeVector(dimension.getDefinitionOrdinal()).clear();
									viewpoint.notifyPropertyChange(null, "SELECTION");
									break;
								}
								return;
							}
						}
						// continue processing at field-level

						String orderType = (String) viewpoint.getProperty(dimension, "orderType");

						// Handle expand/collapse
						if (orderType.equals("orderHierarchy") && iter.isAParent(row)) {
							HierarchyDrawOrder hierarchy = (HierarchyDrawOrder) viewpoint.getProperty(dimension, orderType);
							if (drawX + 18 < getSize().width-1 && allowNewContext && hierarchy.isAnyChildVisible(fldIdx)) {
								HeadingButtonContext hbcontext = new HeadingButtonContext(this, backgroundColor, 
										drawX, lastY+offsetY+(text_stripY-18)/2+1, 
										hierarchy, fldIdx);
								if (!hierarchy.isExpanded(fldIdx)) {
									if (expand.handleEvent(e, hbcontext)) {
										expandContext = hbcontext;
									}
								} else {
									if (collapse.handleEvent(e, hbcontext)) {
										collapseContext = hbcontext;
									}
								}
								drawX+=22;
							}
						}

						// Process sort button
						FilterManager filterManager = FilterManager.getFilterManager(viewpoint);
						boolean sortingValid = filterManager.isValueSortingValid(nSide);
						if (sortingValid && allowNewContext) {
							int [] permutationIndices = permutation[0];
							ValueSort sort = (ValueSort)filterManager.getSort(nSide, permutationIndices);
							if (row == size-1 && sort != null) {
								sortButton.setImageName(sort.getDirection() == 0 ? "sort-ascending-c" : "sort-descending-c");
								SortContext srbcontext = new SortContext(backgroundColor, getSortColor(sort), drawX, lastY+offsetY+(text_stripY-18)/2+1, sort);
								if (sortButton.handleEvent(e, srbcontext)) {
									sortButtonContext = srbcontext;
								}
								drawX+=22;
							}
						}

						// Process exclude button
						boolean excludingValid = filterManager.isExcludingValid(nSide);
						if (excludingValid && allowNewContext) {
							int [] permutationIndices = permutation[0];
							BasicExclude exclude = filterManager.getExclude(nSide, permutationIndices);
							if (row == size-1 && exclude != null) {
								ExcludeContext conxt = new ExcludeContext(backgroundColor, drawX, lastY+offsetY+(text_stripY-18)/2+1, exclude);
								if (excludeButton.handleEvent(e, conxt)) {
									excludeButtonContext = conxt;
								}
								drawX+=22;
							}
						}


						boolean nothingHandled = collapseContext == null && expandContext == null && excludeButtonContext == null && sortButtonContext == null;
						if (!nothingHandled) {
							return;
						} else if (nothingHandled && row == size-1 && e.getY() < lastY + stripY && e.getX() > x + getHeadingSize(idx) - DRAG_ZONE && e.getX() < x + getHeadingSize(idx) + DRAG_ZONE) {
							c = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
							if (e.getID() == MouseEvent.MOUSE_PRESSED) {
								inDrag = true;
								dragDFN = idx;
								dragX = e.getX();

								StructureDimension dim = (StructureDimension) viewpoint.getSide(nSide).elementAt(viewpoint.getSide(nSide).size()-1);
								dragCommand = new DimensionAttributesChange(viewpoint, dim, idx);
							}
						} else {
							if (nothingHandled && e.getY() < lastY + stripY && processMouseSelection(e, row, permutation[0][row], iter)) {
								// Scroll while a drag selection is held near either edge of the heading.
								if (e.getX() > getSize().width-10 && e.getID() == MouseEvent.MOUSE_DRAGGED && ! e.isMetaDown() ) {
									startTimer(true);
								} else if (e.getX() < 10 && e.getID() == MouseEvent.MOUSE_DRAGGED && ! e.isMetaDown() ) {
									startTimer(false);
								} else {
									dragSelectTimer.stop();
								}

								return;
							}
						}
						lastY+=stripY;
					} // for all row headings
					// the field under the mouse has been handled
					break;
				} // search for field on heading

				for (int i=0; i<size; i++) {
					if (i == size-1 || iter.getWrap(i+1)) {
						startXTable[i]=x + getHeadingSize(idx);
					}
				} // for row in heading

				x+= getHeadingSize(idx);
				col++;
			} // until end of heading area or no more data
		} finally {
			setCursor(c);
			viewpoint.unlock();
		}
	}

	/**
		Gobbles drag events and handles the process of drag actions.
	*/

	private boolean processDrag(java.awt.event.MouseEvent e) {
		if (inDrag && e.getID() == MouseEvent.MOUSE_DRAGGED) {
			try {
				viewpoint.lockWrite();
				int w = getHeadingSize(dragDFN) + e.getX() - dragX;
				// The width must stay above the minimum size
				if (w > MIN_SIZE) {
					setHeadingSize(dragDFN, w);
					viewpoint.notifyPropertyChange(null, DRAG);
					dragX = e.getX();
					repaint();
				}
			} finally {
				viewpoint.unlock();
			}
		} else if (inDrag && e.getID() == MouseEvent.MOUSE_RELEASED) {
			try {
				viewpoint.lockWrite();
				inDrag = false;
				dragCommand.complete();
				Session.getSession().getCommandQueue().execute(dragCommand);
				dragCommand = null;
				viewpoint.notifyPropertyChange(null, "attributes");
			} finally {
				viewpoint.unlock();
			}
		} else if (inDrag) {
			inDrag = true;	// prevent other objects from getting drag events
		} else {
			inDrag = false;  // no drag action can even occur
		}
		return inDrag;
	}
	
	/**
	 * Starts the timer which scrolls the worksheet during a drag selection,
	 * unless it is already running.
	 * @param scrollForwardDirection determines the scrolling direction:
	 * if it is true, scroll forward (higher position), if it is not, scroll backward (lower position)
	 */
	private void startTimer(boolean scrollForwardDirection) {
		dragSelectAction.scrollForward = scrollForwardDirection;
		if (!dragSelectTimer.isRunning()) dragSelectTimer.start();
	}
	
	
}
