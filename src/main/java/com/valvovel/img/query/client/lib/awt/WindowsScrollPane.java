/*
 * Provides a JScrollPane whose scrollbars, viewports and corners are replaced with local variants.
 * Both scrollbars are WindowsScrollBar instances that take their unit and block increments from
 * the pane's viewport. The main viewport and any headers are built by createViewport as the
 * clipping Viewport class. updateUI stashes the viewport, headers, policies and corners as client
 * properties, installs the UIManager delegate, then restores them and fills empty corners with
 * plain panels. The setters act only on a changed value and then invalidate the pane.
 */
package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.plaf.ScrollPaneUI;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class WindowsScrollPane extends JScrollPane 
{

   /**
    * Scrollbar that installs WindowsScrollBarUI and asks the owning pane's viewport for its
    * increments, so scrollPane must be non-null whenever an increment is requested.
    */
   public static class WindowsScrollBar extends JScrollBar
   {
   
      private WindowsScrollPane scrollPane;

      public WindowsScrollBar(WindowsScrollPane scrollPane, int type)
      {
         super(type);
         this.scrollPane = scrollPane;
	 updateUI();
      }

      public ScrollBarUI getUI()
      {
	 return (ScrollBarUI)ui;
      }
   
      public void setUI(ScrollBarUI ui)
      {
	 super.setUI(ui);

      }

      public void updateUI()
      {
	 setUI(new WindowsScrollBarUI());
      }
   
      public String getUIClassID()
      {
	 return "ScrollBarUI";
      }

      public int getUnitIncrement(int direction)
      {
	 JViewport vp = scrollPane.getViewport();
	 // a Scrollable view decides its own increment
	 if (vp != null && vp.getView() instanceof Scrollable) 
	    return ((Scrollable)vp.getView()).getScrollableUnitIncrement(vp.getViewRect(),
									 getOrientation(), direction);
	 else return super.getUnitIncrement(direction);
      }

      public int getBlockIncrement(int direction)
      {
	 JViewport vp = scrollPane.getViewport();
	 if (vp == null)
	    return super.getBlockIncrement(direction);
	 if (vp.getView() instanceof Scrollable) {
	    return ((Scrollable)vp.getView()).getScrollableBlockIncrement(vp.getViewRect(),
									  getOrientation(), direction);
	 } else { // otherwise scroll by the visible extent
	    // For example, a vertical bar over a viewport 400 pixels tall pages by 400 pixels in
	    // either direction.
	    if(getOrientation() == VERTICAL)
	       return vp.getExtentSize().height;
	    else
	       return vp.getExtentSize().width;
	 }
      }
   }

   /**
    * These strings equal the ScrollPaneConstants corner keys, so they serve both as
    * getCorner/setCorner keys and as the client property names that updateUI stores corners under.
    */
   protected static final String[] cornerKeywords = {
      "LOWER_LEFT_CORNER",
      "LOWER_RIGHT_CORNER",
      "UPPER_LEFT_CORNER",
      "UPPER_RIGHT_CORNER"
   };
   /**
    * Reports a scroll pane role and, on each state change of the tracked viewport, fires an
    * AccessibleVisibleData change from false to true.
    */
   protected static class AccessibleJScrollPane extends AccessibleJComponent 
                                          implements ChangeListener {
      private WindowsScrollPane scrollPane;
      protected JViewport viewPort;
    
      /**
       * Moves the change listener from the old viewport to the pane's current one; setViewport
       * calls this after a swap, and both viewports must be non-null.
       */
      public void resetViewPort() {
         viewPort.removeChangeListener(this);
         viewPort = scrollPane.getViewport();
         viewPort.addChangeListener(this);
      }    

      public AccessibleJScrollPane(WindowsScrollPane sc) {
         // The qualified form is needed because AccessibleJComponent is an inner class of
         // JComponent and needs sc as its enclosing instance.
         sc.super();
	 this.scrollPane = sc;         
	 if (viewPort == null)
            viewPort = sc.getViewport();
         viewPort.addChangeListener(this);
      }
    
      public AccessibleRole getAccessibleRole() {
	 return AccessibleRole.SCROLL_PANE;
      }
   
      public void stateChanged(ChangeEvent evt) {    
         AccessibleContext ac = scrollPane.getAccessibleContext();
         if (ac != null) {
            ac.firePropertyChange("AccessibleVisibleData", 
                                  new Boolean(false), 
                                  new Boolean(true));      
         }
      }
   }

   public WindowsScrollPane(Component view, int vsbPolicy,
				    int hsbPolicy) 
   {
      // updateUI runs first, so the pane has its UI before the viewport and policies are set.
      updateUI();
   
      // Create the viewport child
      setViewport(createViewport());
      // A new Viewport always differs from any viewport set during superclass construction, so it
      // replaces that one; a null view leaves it empty.
      setViewportView(view);
			
      setVerticalScrollBarPolicy(vsbPolicy);
      setHorizontalScrollBarPolicy(hsbPolicy);
   
      // Every viewport change, such as scrolling, repaints the whole pane; invokeLater runs the
      // repaint on a later event-queue turn rather than inside the change notification.
      getViewport().addChangeListener(new ChangeListener() {
  
	    public void stateChanged(ChangeEvent e){
	       if (e.getSource() == getViewport()) {
		  // Repaint handler for viewport.
		  SwingUtilities.invokeLater(new Runnable() {
			     public void run() {repaint();}
			  });
	       }
	    }
	 });
   }

   public WindowsScrollPane(Component view) 
   {
      this(view,
	   WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
	   WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   }

   public WindowsScrollPane(int vsbPolicy, int hsbPolicy) 
   {	
     this(null,vsbPolicy, hsbPolicy);
   }
   
   public WindowsScrollPane() 
   {	
     this(null,
	   WindowsScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
	   WindowsScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
   }   
   
   public ScrollPaneUI getUI()
   {
      return (ScrollPaneUI)ui;
   }

   public void setUI(ScrollPaneUI ui)
   {
      super.setUI(ui);
   }


   public void updateUI()
   {
      // ui is still null on the call made during superclass construction, so nothing is stashed
      // then; the restore block finds no stored parts and its corner loop puts a filler panel in
      // all four corners.
      if (this.ui!=null) {
         JViewport viewport = getViewport();
         JViewport rowHead = getRowHeader();
         JViewport colHead = getColumnHeader();
         if (viewport!=null) {
            putClientProperty("VIEWPORT",viewport);
         }
         if (rowHead!=null) {
            putClientProperty("ROW_HEADER",rowHead);
         }
         if (colHead!=null) {
            putClientProperty("COLUMN_HEADER",colHead);
         }
         Integer vsbPolicy = new Integer(getVerticalScrollBarPolicy());
         Integer hsbPolicy = new Integer(getHorizontalScrollBarPolicy());
         putClientProperty("VERTICAL_SCROLLBAR_POLICY",vsbPolicy);
         putClientProperty("HORIZONTAL_SCROLLBAR_POLICY",hsbPolicy);
         for(int i=0;i < cornerKeywords.length;i++) {
            Component corner = getCorner(cornerKeywords[i]);
            if (corner!=null) {
               putClientProperty(cornerKeywords[i],corner);
            }
         }
      }
      // Viewport, headers, policies and corners are stashed as client properties before the UI is
      // swapped and put back from those properties afterwards.
      setUI((ScrollPaneUI)UIManager.getUI(this));
      // Each setter used here acts only when its value differs from what the new UI left in place,
      // so restoring an unchanged part does nothing.
      if (this.ui!=null) {
         JViewport viewport = (JViewport)getClientProperty("VIEWPORT");
         JViewport rowHead = (JViewport)getClientProperty("ROW_HEADER");
         JViewport colHead = (JViewport)getClientProperty("COLUMN_HEADER");
         Integer vsbPolicy = (Integer)getClientProperty("VERTICAL_SCROLLBAR_POLICY");
         Integer hsbPolicy = (Integer)getClientProperty("HORIZONTAL_SCROLLBAR_POLICY");
         if (vsbPolicy!=null) {
            setVerticalScrollBarPolicy(vsbPolicy.intValue());
         }
         if (hsbPolicy!=null) {
            setHorizontalScrollBarPolicy(hsbPolicy.intValue());
         }
         if (viewport!=null) {
            setViewport(viewport);
         }
         if (rowHead!=null) {
            setRowHeader(rowHead);
         }
         if (colHead!=null) {
            setColumnHeader(colHead);
         }
         // A corner with no stored component gets a new filler panel, so after any updateUI all
         // four corners are non-null.
         for(int i=0;i < cornerKeywords.length;i++) {
            Component corner = (Component)getClientProperty(cornerKeywords[i]);
            if (corner!=null) {
               setCorner(cornerKeywords[i],corner);
            } else {
               setCorner(cornerKeywords[i],
                  new JPanel() {
                     // Fills the panel's whole size from its own origin in the UIManager control
                     // colour; only the width and height of getBounds are used.
                     public void paint(Graphics g) {
                        g.setColor(UIManager.getColor("control"));
                        Rectangle r = getBounds();
                        g.fillRect(0,0,r.width,r.height);
                     }
                     public boolean isOpaque() {
                        return true;
                     }
                  }
               );
            }
         }
      }
   }
   

   
   public String getUIClassID()
   {
      return "ScrollPaneUI";
   }


   // VertialScrollbrPolicy

   public int getVerticalScrollBarPolicy()
   {
      return super.getVerticalScrollBarPolicy();
   }


   /**
    * Setting the current policy is a no-op; a real change invalidates the pane so the next
    * validation lays out the scrollbars again.
    */
   public void setVerticalScrollBarPolicy(int policy)
   {
      if (policy != getVerticalScrollBarPolicy()) {
         super.setVerticalScrollBarPolicy(policy);
         invalidate();
      }
   }

   
   // HorizontalScrollbrPolicy 

   public int getHorizontalScrollBarPolicy()
   {
      return super.getHorizontalScrollBarPolicy();
   }


   public void setHorizontalScrollBarPolicy(int policy)
   {
      if (policy != getHorizontalScrollBarPolicy()) {
         super.setHorizontalScrollBarPolicy(policy);
         invalidate();
      }
   }

   
   // ViewportBorder  

   private Border viewportBorder;

   public Border getViewportBorder()
   {
      return viewportBorder;    
   }

   /**
    * The border is held only in this class's field and announced as a viewportBorder property
    * change, which Swing drops when old and new are non-null and equal.
    */
   public void setViewportBorder(Border viewportBorder)
   {
      Border oldValue = this.viewportBorder;
      this.viewportBorder = viewportBorder;
      firePropertyChange("viewportBorder", oldValue, viewportBorder);    
   }

   public JScrollBar createHorizontalScrollBar()
   {
      return new WindowsScrollBar(this,JScrollBar.HORIZONTAL);
   }

   public JScrollBar createVerticalScrollBar()
   {
      return new WindowsScrollBar(this,JScrollBar.VERTICAL);
   }


   public JScrollBar getHorizontalScrollBar()
   {
      return super.getHorizontalScrollBar();
   }


   public JScrollBar getVerticalScrollBar()
   {
      return super.getVerticalScrollBar();
   }
   
   
   // Viewport class that handles clipping
   
   static public class Viewport extends JViewport
   {
      public Viewport() {
      }
      
      public void paint(Graphics g) {
         if(getWidth() <= 0 || getHeight() <= 0) 
            return;
            
         if(getView() != null && (getView() instanceof JComponent)) {
            JComponent c = (JComponent)getView();
           
            // See if we have clipping problems:
            Rectangle visible = c.getVisibleRect();
            Rectangle clip = g.getClipBounds();
            
            // Example: a visible rect of 300x200, a clip of 320x200 and view bounds of 500x400
            // give a new clip of 300x200 at the origin.
            if(visible.width < clip.width
               || visible.height < clip.height) {
               Debug.TRACE("clipping problem - Viewport: view " + c);
               Debug.TRACE("clipping problem - Viewport: view visible ["
                     + visible.width + "," + visible.height + " != clipBounds ["
                     + clip.width + "," + clip.height + "]");
                  
               // Clip to whichever is *smaller*:
               Rectangle bnds = c.getBounds();
               g.setClip(0,0,
                        Math.min(visible.width,bnds.width),
                        Math.min(visible.height, bnds.height));
                         
            }
         }
         super.paint(g);
      }  
   
   }

   /**
    * Used for the main viewport and both headers, so each of them runs the clip check in
    * Viewport.paint.
    */
   protected JViewport createViewport()
   {
      return new Viewport();
   }

   public JViewport getViewport()
   {
      return super.getViewport();
   }


   /**
    * accessibleContext is null during super.setViewport, so the superclass acts on no
    * accessibility context; finally restores it even if that call throws, and this class's
    * resetViewPort then moves the listener.
    */
   public void setViewport(JViewport viewport)
   {
      if (viewport != getViewport()) {
         AccessibleContext ac = accessibleContext;
         accessibleContext = null;
         try {
            super.setViewport(viewport);
         } finally {
            accessibleContext = ac;
         }
         invalidate();
         if (accessibleContext != null) {
            ((AccessibleJScrollPane)accessibleContext).resetViewPort();
         }
      }
   }


   /**
    * Creates a viewport first if none exists; the row and column header setters below follow the
    * same rule.
    */
   public void setViewportView(Component view)
   {
      if (getViewport() == null) {
         setViewport(createViewport());
      }
      getViewport().setView(view);
   }

   public JViewport getRowHeader()
   {
      return super.getRowHeader();
   }


   public void setRowHeader(JViewport rowHeader)
   {
      if (rowHeader != getRowHeader()) {
         super.setRowHeader(rowHeader);
         invalidate();
      }
   }
  
  
   public void setRowHeaderView(Component view)
   {
      if (getRowHeader() == null) {
         setRowHeader(createViewport());
      }
      getRowHeader().setView(view);
   }


   public JViewport getColumnHeader()
   {
      return super.getColumnHeader();
   }

   public void setColumnHeader(JViewport columnHeader)
   {
      if (columnHeader != getColumnHeader()) {
         super.setColumnHeader(columnHeader);
         invalidate();
      }
   }
   
  
   public void setColumnHeaderView(Component view)
   {
      if (getColumnHeader() == null) {
         setColumnHeader(createViewport());
      }
      getColumnHeader().setView(view);
   }

   public Component getCorner(String key)
   {
      return super.getCorner(key);
   }

   /**
    * Passing the current component, or null for an already empty corner, does nothing.
    */
   public void setCorner(String key, Component corner)
   {
      if (corner != getCorner(key)) {
         super.setCorner(key,corner);
         invalidate();
      }
   }
   
   /**
    * Example: a 400x300 viewport over an opaque 400x250 view returns false, so Swing also paints
    * what lies behind the pane.
    */
   public boolean isOpaque()
   {
      JViewport vp;
	        
      if ((vp = getViewport()) != null &&
          vp.getView() instanceof JComponent &&	
          ((JComponent) vp.getView()).isOpaque() &&
          ((JComponent) vp.getView()).getWidth() >= vp.getWidth() &&
	  ((JComponent) vp.getView()).getHeight() >= vp.getHeight()) 
         return true;
      else
	 return false;
   }

   /**
    * Returning true makes revalidate calls from inside the pane stop here instead of validating
    * its ancestors.
    */
   public boolean isValidateRoot()
   {
      return true;
   }  
   /**
    * Built on first request; setViewport casts this context to this class's AccessibleJScrollPane.
    */
   public AccessibleContext getAccessibleContext() {	
      if (accessibleContext == null) {
         accessibleContext = new AccessibleJScrollPane(this);
      }
      return accessibleContext;
   }

}
