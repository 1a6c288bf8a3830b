/*
 * Adds a double-click default action and popup-menu items to the scrolling field strip, and hands
 * both to an optional plug-in. Construction registers this panel as a mouse listener on its clause
 * container and gives the plug-in a back-reference to the panel. A left double-click on a
 * ClauseControl passes that control's value to the plug-in's doDefaultAction. With no plug-in,
 * popup queries return null and double-clicks do nothing.
 */
package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Field Panel with popup menu capability.
 */
public class QFieldPanel extends FieldPanel implements MenuSupport, MouseListener {
	//=========================================================================
	// member variables
	//=========================================================================
     protected QFieldPanelPopupMenuPlugIn m_popupMenuPlugIn = null;

	//=========================================================
	// 	methods
	//=========================================================================
	public QFieldPanel(QueryResource qres, 
	                QFieldPanelModel pPanelModel,
					QFieldPanelSelectionModel pSelectionModel) {
		// A null plug-in makes popup queries return null and double-clicks do nothing.
		this(qres, pPanelModel, pSelectionModel, null);
	}

	//=========================================================================
	public QFieldPanel(QueryResource qres, 
	                QFieldPanelModel pPanelModel,
					QFieldPanelSelectionModel pSelectionModel,
					QFieldPanelPopupMenuPlugIn pPopupMenuPlugIn) {
		// The superclass builds the clause container, which must exist before the listener is
		// attached to it below.
		super(qres, pPanelModel, pSelectionModel);
		
		// interested in mouse, esp the "mouse click" event
		getClauseContainer().addMouseListener(this);

		// plug in for the popup menu
		m_popupMenuPlugIn =  pPopupMenuPlugIn;
		if( null != m_popupMenuPlugIn ) {
			// This runs after the listener is attached, so the plug-in gets a panel whose clause
			// container is already wired for clicks.
			m_popupMenuPlugIn.setFieldPanel(this);
		}
	}
	
	//=========================================================================
	public MenuItemDescArray getSupportedMenu() {
		return null;
	}

	//=========================================================================
	public MenuItemDescArray getSupportedPopupMenu(Component comp, Point ptMouseLoc) {
		// comp and ptMouseLoc are ignored, so the plug-in chooses items from the panel alone.
		if( null != m_popupMenuPlugIn ) {
			return m_popupMenuPlugIn.getPopupMenuItems(this); 
		}
		return null;
	}

	//=========================================================================
	public void mouseClicked(MouseEvent theEvent) {
		// left button is pressed
		if( SwingUtilities.isLeftMouseButton(theEvent) ) {
			Object obSource = theEvent.getSource();

			// only concern the clause container of this qfieldpanel
			if( obSource == getClauseContainer() ) {
				// Each click of a series arrives here, so a triple-click calls the default action
				// twice, at counts 2 and 3.
				if( theEvent.getClickCount() >= 2 ) {
					// if mouse clicked on a clause (the "real" clause)
					Container container = getClauseContainer();
					// The event's coordinates are relative to its source, which the check above
					// made the clause container, so they can be passed straight to getComponentAt.
					Component component = container.getComponentAt(theEvent.getX(),theEvent.getY());
					// A click on empty space returns the container itself, which is not a
					// ClauseControl, so nothing happens.
					if( (null != component) && (component instanceof ClauseControl) ) {
						// user double-clicked on a clause
						Object obValue = ((ClauseControl)component).getValue();
						if( null != m_popupMenuPlugIn ) {
							m_popupMenuPlugIn.doDefaultAction(this, obValue);
						}
					}
				}
			}
		}
	}
	//=========================================================================
	public void mouseEntered(MouseEvent theEvent) {}
	//=========================================================================
	public void mouseExited(MouseEvent theEvent) {}
	//=========================================================================
	public void mousePressed(MouseEvent theEvent) {}
	//=========================================================================
	public void mouseReleased(MouseEvent theEvent) {}
}
