package com.valvovel.img.query.client.remote;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The <code>WaitingGlassPanes</code> class manages the "Waiting" Cursor
 * on each glass pane
 */
class WaitingGlassPanes
  {  
  /**
   * Creates a new list of glass panes
   */
  public WaitingGlassPanes ()
    {
    }

  /**
   * Sets the wait cursor on the specified glass pane
   * @param glassPane the desired <code>Component</code>
   * being a glass pane 
   */
  public void makeWait (Component glassPane)
    {
    // save each glass pane's previous cursor
    m_vtrGlassPaneStatus.addElement (new GlassPaneStatus(glassPane));
    // The empty motion listener makes the glass pane take mouse motion events while it is visible.
    glassPane.addMouseMotionListener (m_mouseMotionListener);
    glassPane.setVisible(true);
    // The same pane can be recorded more than once; restoreAll then restores in reverse insertion order.
    glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));         
    }    
    
  /**
   * Restore all relevant glass panes' cursors
   */
  public void restoreAll()
    {
    for (int i = m_vtrGlassPaneStatus.size() - 1; i >= 0; i--)
      {
      GlassPaneStatus gp = (GlassPaneStatus) m_vtrGlassPaneStatus.elementAt(i);
      // Each saved cursor is restored and the listener removed, and the list is then emptied so
      // the object can be reused.
      gp.restore();
      gp.m_glassPane.removeMouseMotionListener (m_mouseMotionListener);
      }
    // removes all element
    m_vtrGlassPaneStatus.removeAllElements();
    }

  protected MouseMotionListener  m_mouseMotionListener = new MouseMotionAdapter() {};
  protected Vector m_vtrGlassPaneStatus = new Vector();
  }
