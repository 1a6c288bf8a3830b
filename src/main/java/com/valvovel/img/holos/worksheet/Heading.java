/*
 * Provides an abstract Swing component that draws and handles one side of a worksheet's headings,
 * whose side index comes from a SidePermuter. It keeps a scroll position as a PermuteIterator over
 * that permuter and keeps it in step with a scrollbar through adjustmentValueChanged. Listeners on
 * the Viewpoint rebuild the heading count, scroll position and preferred size when the order,
 * order type or selection changes. Mouse handling goes through one active flyweight-button context
 * at a time (expand, collapse, sort or exclude), a selection editor that rewrites the SELECTION
 * property under the viewpoint's write lock, and a popup menu that queues add and remove commands
 * for sorts and excludes. Subclasses supply heading sizes, preferred size and the mouse dispatch
 * that calls the protected helpers.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.FlyweightButton;
import com.valvovel.img.holostools.awt.FlyweightButtonContext;
import com.valvovel.img.holostools.awt.HolosKeyListener;
import com.valvovel.img.holostools.awt.ImagePool;
import com.valvovel.img.holostools.awt.PopupFactory;
import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;
import com.valvovel.img.occa.command.CommandQueue;
import com.valvovel.img.occa.command.Session;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.RelativeProperty;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import com.valvovel.img.occa.viewpoint.command.AddProperty;
import com.valvovel.img.occa.viewpoint.command.RemoveProperty;
import com.valvovel.img.occa.viewsupport.BasicExclude;
import com.valvovel.img.occa.viewsupport.FieldSort;
import com.valvovel.img.occa.viewsupport.FilterManager;
import com.valvovel.img.occa.viewsupport.HierarchyDrawOrder;
import com.valvovel.img.occa.viewsupport.PermuteIterator;
import com.valvovel.img.occa.viewsupport.RemoveViewpointListeners;
import com.valvovel.img.occa.viewsupport.Selection;
import com.valvovel.img.occa.viewsupport.SidePermuter;
import com.valvovel.img.occa.viewsupport.ValueSort;
import com.valvovel.img.occa.viewsupport.command.DrawOrderExpandCollapse;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * The owner can detach it from the viewpoint through RemoveViewpointListeners, feed it scrollbar
 * changes as an AdjustmentListener, and pass it key events, which the handlers here ignore.
 */
public abstract class Heading extends JComponent
    implements RemoveViewpointListeners, AdjustmentListener, HolosKeyListener
{
    /**
     * Also the floor for the preferred row height and part of the preferred child width in
     * calculateChildSize.
     */
    static final int BUTTONSIZE = 18; // width and height of the flyweight buttons

  /** The viewpoint */
    Viewpoint viewpoint;
    /**
     * Index of the viewpoint side this heading shows, taken from the permuter; used for getSide
     * and for the sort and exclude lookups on the FilterManager.
     */
    int nSide;
    /**
     * Source of heading addresses and of the heading count kept in headings.
     */
    SidePermuter permuter;
    /**The permute iterator used to access the permuter. 
       The 0 index of this iterator is the first of the headings for this side within 
       the permuter**/
    PermuteIterator scrollPosition;
  /** Remember last scroll position to reset. */
    protected int lastScrollValue;
  /** Remember last clicked selection position for shift-click. */
    PermuteIterator lastSelectionPosition;
    /**
     * Layer, meaning the index into this side's dimension vector, of the anchor in
     * lastSelectionPosition; a shift-click extends the selection only when it lands in this same
     * layer.
     */
    int lastSelectionLayer;
    
  /** Total headings (equivalent to number of heading columns) */
    int headings;
    int sizeInFields;

    /**
     * One shared button object per kind; each is drawn and hit-tested through whichever context is
     * passed to it.
     */
    FlyweightButton expand;
    FlyweightButton collapse;
    FlyweightButton sortButton;
    FlyweightButton excludeButton;
    Image excludeImage;
    
  /** Context of child component's button. */
    HeadingButtonContext expandContext;
    /**
     * processCommonMouseEvent checks the four contexts in the order expand, collapse, sort,
     * exclude and handles only the first non-null one per event.
     */
    HeadingButtonContext collapseContext;
    SortContext sortButtonContext;
    ExcludeContext excludeButtonContext;
    
    /**
     * Localized label and menu strings, looked up by keys such as "sort1" or "remove_exclude".
     */
    ResourceBundle stringBundle;
    /**
     * Holds the expand, collapse and exclude images, which the constructor copies into the shared
     * ImagePool.
     */
    ImageBundle imageBundle;

    /**
     * Set by updateUI from the current look and feel and returned by the two getters.
     */
    Color selectedBGColor;
    Color selectedFGColor;

  /** Popup menu for this heading. */
    JPopupMenu popup;

    /** Use these to try and match row heading and data layer heights and widths */
    int prefChildHeight;
    /**
     * Filled by calculateChildSize; height is the text height plus padding, width fits a sample
     * label plus a button.
     */
    int prefChildWidth;

    Dimension prefSize;
    
    
  /** Listeners for viewpoint changes. */
    ViewpointReorderListener reorderAdaptor;
    /**
     * Kept so removeViewpointListeners can unregister the same instances that the constructor
     * registered.
     */
    ViewpointPropertyChangeListener orderAdaptor, typeAdaptor, selectionAdaptor;

  /** Using for detecting identical motion events */
    private int lastDragSelectedDFN;

    
    
    /**
     * Resets scrolling when the viewpoint's order changes, because the previous iterator addresses
     * headings in the old order.
     */
    class ReorderAdaptor implements ViewpointReorderListener
    {
        public void viewpointReordered(ViewpointReorderEvent e)
        {

            // Scroll state is reset at once in the notifying thread; only the size recalculation
            // and the repaint are deferred through the worksheet queue.
            scrollPosition = permuter.headingAddresses(0);
            lastScrollValue = 0;
            WorksheetUtilities.invokeFromQueue(new Runnable() {
                    public void run() {
                        calculatePreferredSize();
                        repaint();
                    } } );
        }
    }
    
    /**
     * Handles "order" changes by keeping the current scroll position where possible instead of
     * jumping back to the top.
     */
    class OrderAdaptor implements ViewpointPropertyChangeListener
    {
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
        {
            
          /** Get rid of selection position, since a side has changed. */
            lastSelectionPosition = null;
            
            SwingUtilities.invokeLater(new Runnable() { 
                    public void run() {
                    /** Revalidate the scroll position and recount the scroll value. */
                        headings = permuter.countHeadings();
                        scrollPosition.validate();
                        // Same rule as in adjustmentValueChanged: the scroll position never rests
                        // on the last heading.
                        if(scrollPosition.isAtLast())
                        {
                            scrollPosition.retreat();
                        }
                        // lastScrollValue is rebuilt by counting retreats from a clone back to the
                        // start; an iterator three headings in gives 3. The clone keeps
                        // scrollPosition itself from moving.
                        lastScrollValue = 0;
                        PermuteIterator p = (PermuteIterator)scrollPosition.clone();
                        while(!p.isAtStart()) {
                            lastScrollValue++;
                            p.retreat();
                        }
                        calculatePreferredSize();
                        
                        // invalidate after the size change so the next layout pass reads the new
                        // preferred size.
                        invalidate();
                        repaint();
                    } } );
        }
    }
    
    /**
     * Handles "orderType" changes; the scroll is reset only when the changed dimension lies on
     * this heading's side.
     */
    class TypeAdaptor implements ViewpointPropertyChangeListener
    {
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
        {
            
          /** Get rid of selection position, since a side has changed. */
            lastSelectionPosition = null;
            
            SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        headings = permuter.countHeadings(); 
                        // A dimension on another side changes only the count and size here, so the
                        // scroll position is kept.
                        if(viewpoint.getSide(nSide).contains(e.getDimension())) {
                            scrollPosition = permuter.headingAddresses(0);
                            lastScrollValue = 0;
                        }
                        calculatePreferredSize();
                        
                        invalidate();
                        repaint();
                    } } );
        }
    }
    
    /**
     * Runs directly in the notifying thread, unlike the other adaptors, and only revalidates the
     * shift-click anchor before repainting.
     */
    class SelectionAdaptor implements ViewpointPropertyChangeListener
    {
        public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
        {
          /** In case a selection is removed, make sure lastSelectionPosition is a
           * valid selection. */
            if(lastSelectionPosition != null)
            {
                // The anchor's dimension is found from its layer; if that dimension's selection
                // range is now empty, the anchor is dropped so a later shift-click cannot extend
                // from a cleared selection.
                StructureDimension sd = (StructureDimension)
                    viewpoint.getSide(nSide).elementAt(lastSelectionLayer);
                if(((Selection)viewpoint.getProperty(null, "SELECTION")).
                   getSelectionTuple().
                   getRangeVector(sd.getDefinitionOrdinal()).countItems() == 0)
                {
                    lastSelectionPosition = null;
                }
            }
            repaint();
        }
    }
    
    
    
//-----------------------------------------------------------------
    
    abstract class PropertyActionListener implements ActionListener
    {
        RelativeProperty prop;
    
        PropertyActionListener(RelativeProperty prop)
        {
            this.prop = prop;
        }
        
        public abstract void actionPerformed(ActionEvent e);
    }
//-----------------------------------------------------------------
    
    
//-----------------------------------------------------------------
    
    class PropertyRemoveListener implements ActionListener
    {
        RelativeProperty prop;
    
        PropertyRemoveListener(RelativeProperty prop)
        {
            this.prop = prop;
        }
        
        /**
         * Removes the property directly on the viewpoint rather than through the command queue
         * used by the popup menu items.
         */
        public void actionPerformed(ActionEvent e)
        {
            viewpoint.removeProperty(null, prop);
            repaint();
        }
    }
//-----------------------------------------------------------------
    
//-----------------------------------------------------------------
    class SortContext extends FlyweightButtonContext
    {
      /** Sort this button represents. */
        ValueSort sort;
        
        /**
         * Binds the button drawing to this component with the given colours and size, and carries
         * the ValueSort whose direction a click toggles.
         */
        public SortContext(Color fillColor, Color borderColor,
                           int width, int height, ValueSort sort)
        {
            super(Heading.this, fillColor, borderColor, width, height);
            this.sort = sort;
        }
    }
//-----------------------------------------------------------------
    
//-----------------------------------------------------------------
    class ExcludeContext extends FlyweightButtonContext
    {
      /** Exclude this button represents. */
        BasicExclude exclude;

        /**
         * Border colour is passed as null, so only the fill colour and size describe the exclude
         * button.
         */
        public ExcludeContext(Color fillColor, int width, int height,
                              BasicExclude exclude)
        {
            super(Heading.this, fillColor, null, width, height);
            this.exclude = exclude;
        }
    }
//-----------------------------------------------------------------
    
//-----------------------------------------------------------------
    class ExpandContext extends FlyweightButtonContext
    {
      /** HierarchyDrawOrder that this button represents. */
        HierarchyDrawOrder order;
        StructureDimension dimension;
        int dfn;
        
        public ExpandContext(Color fillColor,
                             int width, int height,
                             StructureDimension dimension,
                             HierarchyDrawOrder order, int dfn)
        {
            // Carries the draw order, dimension and member ordinal (dfn) that an expand or
            // collapse click on this member would act on.
            super(Heading.this, fillColor, null, width, height);
            this.dimension = dimension;
            this.order = order;
            this.dfn = dfn;
        }
    }
//-----------------------------------------------------------------
   
		public Heading(Viewpoint vp, SidePermuter permuter)
    {
        // Listener registration happens before the scroll position and button setup, so an adaptor
        // may be called while the remaining fields are still being set.
        this.viewpoint = vp;
        // The side index comes from the permuter, so the heading and its permuter always describe
        // the same side.
        nSide = permuter.getSideIndex();
        this.permuter = permuter;

      /** Add relevant ViewpointPropertyChangeListeners. */
        viewpoint.addReorderListener(reorderAdaptor = new ReorderAdaptor());
        // Property listeners are registered by property name: "orderType" goes to TypeAdaptor,
        // "order" to OrderAdaptor and "SELECTION" to SelectionAdaptor. The viewpoint keeps them
        // until removeViewpointListeners runs.
        viewpoint.addPropertyListener(null, "orderType", typeAdaptor = new TypeAdaptor());
        viewpoint.addPropertyListener(null, "order", orderAdaptor = new OrderAdaptor());
        viewpoint.addPropertyListener(null, "SELECTION",
                                      selectionAdaptor = new SelectionAdaptor());
        
        // A new heading starts scrolled to its first heading with a scroll value of 0.
        scrollPosition = permuter.headingAddresses(0);
        lastScrollValue = 0;
        expandContext = null;
        collapseContext = null;

        // Images come from a locale-specific bundle loaded through the Holos resource helper and
        // cast to ImageBundle; strings come from a standard ResourceBundle for the default locale.
        imageBundle = (ImageBundle)HolosResourceBundle.getResourceBundle("com.valvovel.img.holos.worksheet.HeadingImages",
                                                                         HolosLocale.getDefault(), null);
        stringBundle = ResourceBundle.getBundle("com.valvovel.img.holos.worksheet.HeadingResources", Locale.getDefault());
      /** Fetch button images. */

        Image image =  imageBundle.getImage("expand");
        Image collapseImage = imageBundle.getImage("collapse");
        Image excludeImage = imageBundle.getImage("exclude");

      /** Add to images to the pool to share. */
        ImagePool.getImagePool().addImage("expand", image);
        // The pool keys match the first argument given to the expand, collapse and exclude buttons
        // below; the sort button is given an empty name instead.
        ImagePool.getImagePool().addImage("collapse", collapseImage);
        ImagePool.getImagePool().addImage("exclude", excludeImage);

        // Every button is a BUTTONSIZE square with its text taken from the string bundle.
        expand = new FlyweightButton("expand", BUTTONSIZE, BUTTONSIZE,
                                     stringBundle.getString("expand"));
        collapse =  new FlyweightButton("collapse", BUTTONSIZE, BUTTONSIZE,
                                        stringBundle.getString("collapse"));
        sortButton =  new FlyweightButton("", BUTTONSIZE, BUTTONSIZE,
                                          stringBundle.getString("sort"));

        excludeButton = new FlyweightButton("exclude", BUTTONSIZE, BUTTONSIZE,
                                            stringBundle.getString("exclude"));

        // Called here so the selection colours are set before the first paint.
        updateUI();
        // Initial heading count; the order and type adaptors recount it after each change.
        headings = permuter.countHeadings();
        
        // Enabling these masks makes processMouseEvent and processMouseMotionEvent receive events
        // even when no mouse listener is registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }

    // paint the active button context
    public void update(Graphics g)
    {
        // After normal painting, at most one active button context is drawn, checked as expand,
        // then collapse, then sort.
        super.update(g);
        if(expandContext != null)
        {
            expand.paint(g, expandContext);
        }
        else if(collapseContext != null)
        {
            collapse.paint(g, collapseContext);
        }
        else if(sortButtonContext != null) 
        {
            sortButton.paint(g, sortButtonContext);
        }
        
    }
    
    
    /**
     * Moves the scroll position back to the first heading and repaints; lastScrollValue is left
     * unchanged.
     */
    public void update()
    {
        scrollPosition = permuter.headingAddresses(0);
        
        repaint();
    }
    
  /**
   * Pick the selection colors according to the Look and Feel.
   */

    public void updateUI()
    {
        // Under Metal the selected background is Metal's primary control shadow; any other look
        // and feel uses the "controlShadow" default. Both use "textHighlightText" for the
        // foreground.
        if(UIManager.getLookAndFeel() instanceof MetalLookAndFeel)
        {
            MetalLookAndFeel metal = (MetalLookAndFeel)UIManager.getLookAndFeel();
            selectedBGColor = MetalLookAndFeel.getPrimaryControlShadow();
            selectedFGColor = UIManager.getDefaults().getColor("textHighlightText");
        }
        else
        {
          /** !:!: Need this in order to get the right selected colors. */
            selectedBGColor = UIManager.getDefaults().getColor("controlShadow");
            selectedFGColor = UIManager.getDefaults().getColor("textHighlightText");
        }
    }

    /**
     * Returns the live iterator, not a copy, so advancing it moves this heading's scroll position.
     */
    public PermuteIterator getScrollPosition()
    {
        return scrollPosition;
    }

  /**
   * Get the color to draw the sort icon.
   */
    public Color getSortColor(FieldSort sort)
    {
        // The colour shows where the sort ranks among this side's sorts: position 0 is red, 1
        // green, 2 yellow, and any other position yields null. This matches the popup's limit of
        // three sorts per side.
        FilterManager fmanager = FilterManager.getFilterManager(viewpoint);
        int position = fmanager.getSortPosition(nSide, sort);
        Color fillColor = null;
        
        switch(position)
        {
          case 0:
            fillColor = Color.red;
            break;
          case 1:
            fillColor = Color.green;
            break;
          case 2:
            fillColor = Color.yellow;
            break;
        }
        return fillColor;
    }

    public Color getSelectedBGColor()
    {
        return selectedBGColor;
    }

    public Color getSelectedFGColor()
    {
        return selectedFGColor;
    }
    
    public int getScrollValue()
    {
        return lastScrollValue;
    }
    
    /**
     * A heading address is selected when, for each layer 0 through lastLayer, that layer's
     * dimension has its addr entry in the selection range. An empty range on a layer before
     * lastLayer imposes no constraint. For example, with lastLayer 1, an empty layer 0 and addr[1]
     * in layer 1's range, the result is true. The nSide parameter hides the field of the same
     * name.
     */
    public boolean isSelected(int[] addr, int nSide, int lastLayer)
    {
        Selection selection = Selection.getSelection(viewpoint);
        RangeVector rangevector;
        Tuple tuple = selection.getSelectionTuple();
        Vector side = viewpoint.getSide(nSide);
        
        for(int i = 0; i <= lastLayer; i++)
        {
          /** Ignore selections if a side is empty. */
            if(((rangevector = tuple.
                 getRangeVector(((StructureDimension)side.elementAt(i)).
                                getDefinitionOrdinal())).countItems() == 0) && i < lastLayer)
            {
                continue;
            }
            else if(!rangevector.contains(addr[i]))
                return false;
        }
        return true;
    }
    
    /**
     * Size of one heading, indexed like the permuter's heading positions; supplied by the row and
     * column subclasses.
     */
    public abstract int getHeadingSize(int headingIndex);
    
  /** This function should be called upon any changes which might update the viewport view range (extent). */
    public abstract void calculatePreferredSize();
    
  /** Print the heading. */
    public void print(Graphics g, PermuteIterator scrollPos, Rectangle viewRect)
    {
    }
 
  /** Remove any listeners belonging to me. */
    public void removeViewpointListeners()
    {
        // Removes the four adaptors saved in the constructor; the heading should call this before
        // it is discarded so the viewpoint stops calling it back.
        viewpoint.removeReorderListener(reorderAdaptor);
        viewpoint.removePropertyListener(orderAdaptor);
        viewpoint.removePropertyListener(typeAdaptor);
        viewpoint.removePropertyListener(selectionAdaptor);
    }

  /**
   * Invoked when the value of the adjustable property changes.
   */
    public void adjustmentValueChanged(AdjustmentEvent e)
    {
        // v1 is where the iterator currently is and v2 is the scrollbar's requested value; the
        // iterator moves one heading per unit. From 2 to 5, three advances give v1 = 5 unless the
        // iterator runs out of headings first.
        int v1 = lastScrollValue, v2 = e.getValue();
        if(v1 < v2)
        {
            while(v1 < v2)
            {
                if(scrollPosition.hasMoreForward())
                {
                    scrollPosition.advance();
                    v1++;
                }
                else
                    break;
            }
          /** Step back if we went past the end or onto the last heading. */
            if(scrollPosition.isAtEnd()) { scrollPosition.retreat(); v1--; }
            // After moving forward, the iterator is pulled back off the end and off the last
            // heading, and v1 is decremented each time so the value still counts steps from the
            // start.
            if(scrollPosition.isAtLast())
            {
                scrollPosition.retreat();
                v1--;
            }
        }
        else
        {
            // Moving backward stops at the first heading, so v1 never falls below the start
            // position.
            while(v1 > v2)
            {
                if(!scrollPosition.isAtStart())
                {
                    scrollPosition.retreat();
                    v1--;
                }
                else
                    break;
            }
        }
        // Writes the reached value back so the scrollbar thumb matches where the iterator actually
        // stopped, which may be short of the requested value.
        e.getAdjustable().setValue(v1);
        lastScrollValue = v1;
        
      /** Repaint, delayed while the thumb is being dragged. */
        if(e.getAdjustmentType() == AdjustmentEvent.TRACK)
        {
            // While the thumb is dragged the repaint may wait up to 2000 ms, letting many track
            // events merge into one repaint; other adjustments request an immediate repaint.
            repaint(2000);
        }
        else
        {
            repaint(0);
        }
    }
    
    public void keyReleased(Event e)
    {
      /**Implemented in headings.*/
    }

    public void keyPressed(Event e) 
    {

    }

//-----------------------------------------------------------------
    public boolean imageUpdate(Image img, int infoFlags, int x, int y,
                               int width, int height)
    {
        // Only a notice with exactly ALLBITS, meaning the image is complete, triggers a repaint
        // and returns false to stop further updates; every other notice returns true to keep them
        // coming.
        if(infoFlags == ALLBITS)
        {
            repaint();
            return false;
        }
        else
        {
            return true;
        }
    }
    /**
     * Cleared after a button click so the next mouse events cannot start a new button action until
     * blockNewContext runs.
     */
    boolean allowNewContext = true;

    /**
     * A 500 ms timer that stops itself on its first tick, so it re-enables new contexts once per
     * click.
     */
    private Timer blockNewContext = new Timer(500,
            new ActionListener() {
                public void actionPerformed (ActionEvent e) {
                    blockNewContext.stop();
                    allowNewContext = true;
                }
            });

    /**
     * Returns true when an active button context took the event, and false when there is none or
     * when contexts are blocked after a click; callers use false to go on to selection handling.
     * When a button's handleEvent returns false, its context is dropped and the event still counts
     * as taken.
     */
    protected boolean processCommonMouseEvent(MouseEvent e)
    {
        // after a button click, new contexts are blocked until the timer fires
                if (allowNewContext)
                {
                    if(expandContext != null)
                    {
			/** If expand function returns false, then user has switched rows without clicking. */
                        if(expand.handleEvent(e, expandContext) == false)
                        {
                            expandContext = null;
                        }
                        else if(expandContext.getClicked())
                        {
                            allowNewContext = false;
                            blockNewContext.start();
                            CommandQueue queue = Session.getSession().getCommandQueue();
                            // Expand and collapse run as undoable DrawOrderExpandCollapse commands
                            // on the session queue, with true for expand and false for collapse,
                            // for the member dfn held by the context.
                            queue.execute(new DrawOrderExpandCollapse(expandContext.order,
                                                                      expandContext.dfn, true));
                            expandContext = null;
                        }
                        return true;
                    }
                    if(collapseContext != null)
                    {
			/** If collapse function returns false, then user has switched rows without clicking. */
                        if(collapse.handleEvent(e, collapseContext) == false)
                        {
                            collapseContext = null;
                        }
                        else if(collapseContext.getClicked())
                        {
                            allowNewContext = false;
                            blockNewContext.start();
                            CommandQueue queue = Session.getSession().getCommandQueue();
                            queue.execute(new DrawOrderExpandCollapse(collapseContext.order,
                                                                      collapseContext.dfn, false));
                            collapseContext = null;
                        }	    
                        return true;
                    }
                    if(sortButtonContext != null)
                    {
			/** If sort function returns false, then user has switched rows without clicking. */
                        if(sortButton.handleEvent(e, (sortButtonContext)) == false)
                        {
                            sortButtonContext = null;
                        }
                        else if(sortButtonContext.getClicked())
                        {
                            // The sort is taken off the viewpoint, its direction flipped (0
                            // becomes 1 and any other value becomes 0), and then added back under
                            // "sort". This happens directly on the viewpoint, not through the
                            // command queue.
                            ValueSort oldSort = sortButtonContext.sort;
                            viewpoint.removeProperty(null, sortButtonContext.sort);
                            oldSort.setDirection((oldSort.getDirection() 
                                                  == 0) 
                                                 ? 1 : 0);

                            allowNewContext = false;
                            blockNewContext.start();
                            viewpoint.addProperty(null, "sort", 
                                              oldSort);
                            sortButtonContext = null;
                        }
                        return true;
                    }
                    if(excludeButtonContext != null)
                    {
			/** If exclude function returns false, then user has switched rows without clicking. */
                        if(excludeButton.handleEvent(e, excludeButtonContext) == false)
                        {
                            excludeButtonContext = null;
                        }
                        else if(excludeButtonContext.getClicked())
                        {
                            BasicExclude oldEx = excludeButtonContext.exclude;
                            // The dialog edits the existing exclude in place. If it ends with
                            // nothing excluded, the property is removed through the queue. An
                            // "exclude" change is then announced under the write lock so labels
                            // refresh either way.
                            ExcludeDialog.perform(this, oldEx, this instanceof ColumnHeading);
                            if(oldEx.noExcludesSet())
                            {
                                Session.getSession().getCommandQueue().execute(new RemoveProperty(viewpoint, null, "exclude", oldEx));
                            }

                            // update labels and stuff
                            try
                            {
                                viewpoint.lockWrite();
                                viewpoint.notifyPropertyChange(null, "exclude");
                            }
                            finally
                            {
                                viewpoint.unlock();
                            }
                            excludeButtonContext = null;
                        }
                        return true;
                    }
                }
        return false;
    }

  /**
   * Process mouse motion event for drag selection.
   */
    protected void processMouseMotionEvent(MouseEvent e)
    {
        // Drags and moves are sent through processMouseEvent, so one handler in each subclass
        // covers clicks, drags and button hover.
        processMouseEvent(e);
    }


  /** Handle mouse selection. */
    protected boolean processMouseSelection(MouseEvent e, int layer, int lDFN,
                                         PermuteIterator selectionPosition)
    {
      /** A drag without the meta key extends the selection. */
        boolean isDragged = e.getID() == MouseEvent.MOUSE_DRAGGED &&
            !e.isMetaDown();

      /**  indicates that this is a new selection in this heading */
        boolean newSelection = true;
        
        // Repeated drag events over the same member change nothing. Other drags are rebuilt as
        // shift-drags so the code below extends the range from the anchor. Events with meta down,
        // which AWT sets for the right mouse button, never drag-select.
        if(isDragged )
        {
      /** We also want to ignore identical drags */

            if(lDFN == lastDragSelectedDFN)
              return true;
          
          /** Treat the drag like a shift-click so it extends from the anchor. */
            e = new MouseEvent(e.getComponent(), MouseEvent.MOUSE_DRAGGED,
                               e.getWhen(), e.getModifiers()| InputEvent.SHIFT_MASK, 
                               e.getX(), e.getY(), e.getClickCount(), e.isPopupTrigger());       
        }
        
        // Only a non-meta press or a drag edits the selection; for any other event the method
        // returns false and the selection is untouched.
        if((e.getID() == MouseEvent.MOUSE_PRESSED && !e.isMetaDown()) 
           ||isDragged ) 
        {
            try
            {
                // All selection edits and the change notice happen under the viewpoint's write
                // lock, released in finally even if an edit throws.
                viewpoint.lockWrite();
                Selection selection = (Selection)viewpoint.getProperty(null, "SELECTION");
                StructureDimension sd =
                    (StructureDimension) viewpoint.getSide(nSide).
                    elementAt( layer );
                // A shift-click extends the range only from an anchor in the same layer; otherwise
                // it is handled as a plain click.
                boolean shiftSelect = e.isShiftDown() && 
                    lastSelectionPosition != null && lastSelectionLayer == layer;
              
                // Without ctrl, every dimension on this side loses its selection first. If the
                // clicked member was the only one selected, newSelection turns false so the click
                // leaves it deselected, not reselected.
                if(!e.isControlDown())
                {
                  /** Without ctrl the side's selection is reset; clicking the
                   * only selected member deselects it. */
                    if(selection.getSelectionTuple().getRangeVector(sd.getDefinitionOrdinal()) .countItems() == 1  && 
                       selection.getSelectionTuple().getRangeVector(sd.getDefinitionOrdinal()).contains(lDFN))                 

                    {
                        newSelection = false;
                    }

                    Tuple tuple = selection.getSelectionTuple();
                    Vector side = viewpoint.getSide(nSide);
                    for(int i = 0; i < side.size(); i++)
                    {
                        tuple.getRangeVector(((StructureDimension)side.elementAt(i)).getDefinitionOrdinal()).clear();
                    }
                }

				/** If we are already drag selecting we want to remove the last selection*/
                if(isDragged)
                {
					    // During a drag, the member from the previous drag step and the anchor's
					    // member are removed, then the shift branch below adds the whole range
					    // again from the anchor to the current member.
					    selection.getSelectionTuple().getRangeVector(sd.getDefinitionOrdinal()).remove(lastDragSelectedDFN);
                    if(lastSelectionPosition != null)
                    {
					/**  This catches the case of dragging from the end of heading to begin (the anchor is at end, but 
						we will add the anchor dfn at this point)*/
                        int currentAnchorDFN = lastSelectionPosition.current()[0][lastSelectionLayer];
                        selection.getSelectionTuple().getRangeVector(sd.getDefinitionOrdinal()).remove(currentAnchorDFN);
                    }
                }
 
			// Recorded before the range is built so the next drag event over the same member is
			// skipped at the top.
			lastDragSelectedDFN = lDFN;
                if(shiftSelect)
                {
                    // Builds the range by walking backward from the clicked heading, adding each
                    // member at the anchor layer, until it reaches a position whose layers 0
                    // through the anchor layer equal the anchor's. With the anchor on 10 and a
                    // click on 14, it adds 14, 13, 12, 11 and 10 and stops.
                    PermuteIterator p = (PermuteIterator)selectionPosition.clone();
                    RangeVector rv = new RangeVector();
                    boolean set = false;
                    rv.add(lDFN, false);
                    int[][] pa = lastSelectionPosition.current();
                    
                    /**We start searching backward first 
                       as it is more likely that the user 
                       clicked above the anchor in the 
                       last selection*/
                    while(p.hasMoreBackward())
                    {
                        set = true;
                        int[][] q = p.retreat();
                        rv.add(q[0][lastSelectionLayer], false);
                        for(int j = 0; j <= lastSelectionLayer; j++)
                            if(q[0][j] != pa[0][j])
                                set = false;
                        if(set == true) break;
                    }
                    // If no anchor was found behind the click, the walk restarts forward from the
                    // clicked heading with a fresh range.
                    if(!set)
                    {
                        p = (PermuteIterator)selectionPosition.clone();
                        rv = new RangeVector();
                        rv.add(lDFN, true);
                        pa = lastSelectionPosition.current();
                        while(p.hasMoreForward())
                        {
                            set = true;
                            int[][] q = p.advance();
      
                            rv.add(q[0][lastSelectionLayer], true);
            
                            for(int j = 0; j <= lastSelectionLayer; j++)
                                if(q[0][j] != pa[0][j])
                                    set = false;
                            if(set == true) break;
                        }
                    }
                    // A found range is merged into the layer's existing selection, which ctrl
                    // keeps, and that dimension becomes the key dimension. If the anchor was not
                    // found either way, the click is handled as a plain toggle.
                    if(set)
                    {
                        selection.getSelectionTuple().getRangeVector(sd.getDefinitionOrdinal()).add(rv);
					    selection.setKeyDimensionOrdinal(sd.getDefinitionOrdinal());
                    }
                    else
                        shiftSelect = false;
                }
                
                // Plain toggle: an unselected member is added and its dimension made the key, and
                // a selected one is removed. The clicked position is cloned as the new anchor so
                // later moves of the caller's iterator leave the anchor in place.
                if(!shiftSelect && newSelection)
                {
                    RangeVector rangeVector = selection.getSelectionTuple().getRangeVector(sd.getDefinitionOrdinal());

                    if(!rangeVector.contains(lDFN))
                    {
                        rangeVector.add(lDFN, true);
					    selection.setKeyDimensionOrdinal(sd.getDefinitionOrdinal());
                    }
                    else
                    {
                        rangeVector.remove(lDFN);
                    }
                    lastSelectionPosition = (PermuteIterator)selectionPosition.clone();
                    lastSelectionLayer = layer;
                }
                
                // The source is marked "HEADING" before listeners, including this heading's
                // SelectionAdaptor, are told of the change while the lock is still held.
                selection.setSelectionSource("HEADING");
	            viewpoint.notifyPropertyChange(null, "SELECTION");
            }
            finally
            {
                viewpoint.unlock();
            }
            return true;
        }
        return false;
    }   

  /**
   *  Show the sort and exclude popup menu for a heading.
   */
    protected void doPopup(int[] addr, MouseEvent e)
    {
        // Builds a fresh menu on every call; menu items queue commands only when chosen, and
        // notena records whether any enabled item was added.
        final JPopupMenu menu = PopupFactory.newPopup();
        final FilterManager fmanager = FilterManager.getFilterManager(viewpoint);
        JMenuItem item;
        final CommandQueue queue = Session.getSession().getCommandQueue();
        boolean notena = true;
        
        // Sort items appear only when value sorting is valid for this side; an existing sort at
        // this address offers removal, otherwise a new sort is offered while the side has fewer
        // than three.
        if(fmanager.isValueSortingValid(nSide))
        {
            final RelativeProperty rp = (RelativeProperty)fmanager.getSort(nSide, addr);
            if(rp == null)
            {
                final int countSorts = fmanager.countSorts(nSide);
                if(countSorts < 3)
                {
                    final int lowestSortPriority = fmanager.getLowestSortPriority(nSide);
                    // The key names the next sort slot: with two sorts already present, the item
                    // uses "sort3" and "sort3_tip".
                    item = new JMenuItem(stringBundle.getString("sort"+(countSorts+1)));
                    item.setToolTipText(stringBundle.getString("sort"+(countSorts+1)+"_tip"));
                    menu.add(item);
                    // The new ValueSort is created when the menu is built and given a priority one
                    // past the lowest existing one, so it ranks after the current sorts.
                    final ValueSort vsNew = new ValueSort(viewpoint.getSide(nSide), addr);
                    vsNew.setPriority(lowestSortPriority+1);
                    
                    item.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e)
                            {
                                queue.execute(new AddProperty(viewpoint, null, "sort", vsNew));
                            }
                        });
                    notena = false;
                }
            }
            else
            {	 
                item = new JMenuItem(stringBundle.getString("remove_sort"));
                item.setToolTipText(stringBundle.getString("remove_sort_tip"));
            
                item.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e)
                        {
                            queue.execute(new RemoveProperty(viewpoint, null, "sort", rp));
                        }
                    });
            
                menu.add(item);
                notena = false;
            }
        }
        
        // An existing exclude at this address is offered for removal, which takes precedence over
        // offering a new exclude.
        final BasicExclude ex = fmanager.getExclude(nSide, addr);
        if(ex != null)
        {
            item = new JMenuItem(stringBundle.getString("remove_exclude"));
            item.setToolTipText(stringBundle.getString("remove_exclude_tip"));
            item.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        queue.execute(new RemoveProperty(viewpoint, null, "exclude", ex));
                    }
                });
            
            menu.add(item);
            notena = false;
        }
        else if(fmanager.isExcludingValid(nSide))
        {
            item = new JMenuItem(stringBundle.getString("exclude"));
            // The new exclude is built up front, but it is added only after the dialog returns
            // true and leaves at least one exclusion set.
            final BasicExclude prop = new BasicExclude(viewpoint.getSide(nSide), addr);
            item.addActionListener( new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                      /** Only add the exclude if the dialog was accepted and something is excluded. */
                        if(ExcludeDialog.perform(Heading.this, prop, 
                                                 Heading.this instanceof ColumnHeading)
                           && !prop.noExcludesSet())
                        {
                            queue.execute(new AddProperty(viewpoint, null, "exclude", prop));
                        }
                    } } );
            item.setToolTipText(stringBundle.getString("exclude_tip"));

            menu.add(item);
            notena = false;
        }
        
        // When neither sorting nor excluding offered anything, a single disabled item explains
        // why, so the menu is never empty.
        if(notena)
        {
            item = new JMenuItem(stringBundle.getString("no_sort_or_exclude"));
            item.setToolTipText(stringBundle.getString("no_sort_or_exclude_tip"));
            item.setEnabled(false);
            menu.add(item);
        }
        menu.show(this, e.getX(), e.getY());
    }   
    
  /** Calculate preferred child size */
    protected void calculateChildSize()
    {
        // Measurement needs a Graphics for font metrics; without one, such as before the component
        // is displayable, fixed sizes of 20 by 120 are used.
        if( getGraphics() != null )
        {
            FontMetrics fm = getGraphics().getFontMetrics();

            prefChildHeight = fm.getHeight();
            // Height is the font height, raised to at least BUTTONSIZE, plus 4: a font height of
            // 15 gives 18 + 4 = 22, and a height of 20 gives 24.
            if (prefChildHeight < BUTTONSIZE) prefChildHeight = BUTTONSIZE;
            prefChildHeight += 4;
      
            // Width fits a fixed sample label plus one button and 4 pixels of padding.
            prefChildWidth = fm.stringWidth("All Product Groups");
            prefChildWidth += BUTTONSIZE + 4;
        }
        else
        {
            prefChildHeight = 20;
            prefChildWidth = 120;
        }
    }

    /**
     * Prints up to four positions from a copy of the scroll position to standard output, stopping
     * early at the end; the real scroll position does not move.
     */
    private void testScroll()
    {
        PermuteIterator p = new PermuteIterator(scrollPosition);
        int count = 0;
        while( !p.isAtEnd() && (count < 4) )
        {
            System.out.println( (count++) + ": " +  p );
            p.advance();
        }
    
    }
}
