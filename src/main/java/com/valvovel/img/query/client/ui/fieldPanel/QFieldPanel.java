package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A field panel contains a label and a set of clauses. The user interacts
 * with the clauses to change the contents of the query.
 * <p>
 * This revision supplies popup menu items and a default double-click
 * action through an optional plug-in.
 */
public class QFieldPanel extends FieldPanel implements MenuSupport, MouseListener {

	/** If non-null, provide popup menu items */
	protected QFieldPanelPopupMenuPlugIn m_popupMenuPlugIn;
	
	public QFieldPanel(
		QueryResource resource, 
		QFieldPanelModel panelModel, 
		QFieldPanelSelectionModel selectionModel,
		QFieldPanelPopupMenuPlugIn popupMenuPlugIn) {
		// The base class installs the default clause container and a null-safe selection model
		// before this constructor adds its own mouse handling.
		super(resource, panelModel, selectionModel);
		// Turn on the default popup menu handling.
		getClauseContainer().addMouseListener(this);
		// If non-null, attach to us
		m_popupMenuPlugIn = popupMenuPlugIn;
		if (m_popupMenuPlugIn != null) {
			// The plug-in is bound back to this panel so it can reach the panel outside the calls
			// that pass it explicitly.
			m_popupMenuPlugIn.setFieldPanel(this);
		}
	}
	
  /**
   * Get the menu item descriptions if supported.
   * 
   * @return null
   */
  public MenuItemDescArray getSupportedMenu() {
  	// This panel offers no main menu or toolbar items and contributes only popup menu items
  	// through the plug-in.
  	return null;
  }

  /**
   * Get the toolbar description if supported.
   * 
   * @return null
   */
  public MenuItemDescArray getSupportedToolBar() {
  	return null;
  } 
  
  /**
   * Get the popup menu item description if supported.
   * 
   * @param component involved component
   * @param pt point where mouse right down occurs
   * @return popup menu decription or null
   */
  public MenuItemDescArray getSupportedPopupMenu(Component component, Point pt) {
  	MenuItemDescArray arrayDesc = null;
  	if (m_popupMenuPlugIn != null) {
			// The click location is ignored, and the menu items depend only on the panel.
			arrayDesc = m_popupMenuPlugIn.getPopupMenuItems(this);
  	}
  	return arrayDesc;
  }
  
	/**
	 * @see java.awt.event.MouseListener#mouseClicked
	 */
	public void mouseClicked(MouseEvent event) {
		// Only left double-clicks, or higher click counts, directly on the clause container
		// trigger the default action. Clicks delivered by child components have a different source
		// and are ignored.
		if (SwingUtilities.isLeftMouseButton(event) && event.getSource() == getClauseContainer() && event.getClickCount() >= 2) {
			Component com = getClauseContainer().getComponentAt(event.getX(), event.getY());
			// The plug-in is checked here as well because it is optional. Without a plug-in, a
			// double-click does nothing.
			if (com != null && com instanceof ClauseControl && m_popupMenuPlugIn != null) {
				// Cast the value out
				Object value = ((ClauseControl) com).getValue();
				m_popupMenuPlugIn.doDefaultAction(this, value);
			}
		}
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseEntered
	 */
	public void mouseEntered(MouseEvent event) {
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseExited
	 */
	public void mouseExited(MouseEvent event) {
	}
	
	/**
	 * @see java.awt.event.MouseListener#mousePressed
	 */
	public void mousePressed(MouseEvent event) {
	}
	
	/**	
	 * @see java.awt.event.MouseListener#mouseReleased
	 */
	public void mouseReleased(MouseEvent event) {
	}
}
