/*
 * JList that can hold back its own drag handling. While auto scroll is disallowed, drag motion,
 * the release ending it and any press during a drag skip JList's processing. Those events go only
 * to the optional listener.
 */
package com.valvovel.img.query.client.linking;

import com.valvovel.img.query.client.lib.awt.CSListUI;
import javax.swing.JList;
import javax.swing.plaf.ListUI;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;

public class AutoScrollList extends JList {
  public AutoScrollList() {
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  boolean m_allowAutoScroll = true;
  NoAutoScrollMouseEventListener m_noAutoScrollMouseEventListener = null;

  public void allowAutoScroll() {
	m_allowAutoScroll = true;
	m_noAutoScrollMouseEventListener = null;
  }

  public void disallowAutoScroll(NoAutoScrollMouseEventListener noAutoScrollMouseEventListener) {
	m_allowAutoScroll = false;
	m_noAutoScrollMouseEventListener = noAutoScrollMouseEventListener;
  }

  public void disallowAutoScroll() {
	disallowAutoScroll(null);
  }

  protected void processNoAutoScrollMouseEvent(MouseEvent e, boolean ours) {
	if (m_noAutoScrollMouseEventListener != null) {
	  m_noAutoScrollMouseEventListener.processMouseEvent(e, ours);
    }
  }

  boolean m_dragging;
  /**
   * m_dragging is set by any drag motion and cleared by any release.
   */
  protected void processMouseEvent(MouseEvent e) {
	boolean ours = false;
	switch(e.getID()) {
	  case MouseEvent.MOUSE_PRESSED :
		if (m_dragging) {
		  ours = true;
		}
		break;
	  case MouseEvent.MOUSE_RELEASED :
		// a release always ends a drag
		m_dragging = false;
		ours = true;
		break;
	}

	if (m_allowAutoScroll || !ours) {
	  super.processMouseEvent(e);
    }
	if (!m_allowAutoScroll) {
	  // The listener gets true for events JList also handled and false for those held back; it is
	  // never called while auto scroll is allowed.
	  processNoAutoScrollMouseEvent(e, !ours);
	}
  }

  protected void processMouseMotionEvent(MouseEvent e) {
	boolean ours = false;
	switch(e.getID()) {
	  case MouseEvent.MOUSE_DRAGGED :
		m_dragging = true;
		ours = true;
		break;
	}

	if (m_allowAutoScroll || !ours) {
	  super.processMouseMotionEvent(e);
    }
	if (!m_allowAutoScroll) {
	  processNoAutoScrollMouseEvent(e, !ours);
	}
  }

  public interface NoAutoScrollMouseEventListener {
	void processMouseEvent(MouseEvent e, boolean ours);
  }

  public void updateUI() {
	// Install the custom list UI.
	setUI((ListUI) CSListUI.createUI(this));
  }
}
