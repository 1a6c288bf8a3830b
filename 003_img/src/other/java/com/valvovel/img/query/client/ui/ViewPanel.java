/*
 * Base panel for document views: it reads its title and font from the owning frame panel's
 * resources and uses its component name as the view command id. Subclasses supply the document
 * lifecycle hooks, activation handling and menu contributions.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ViewChangeException;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuSupport;
import javax.swing.JPanel;

import java.awt.Component;
import java.awt.Point;

public abstract class ViewPanel extends JPanel implements MenuSupport {
	private DocumentFramePanel	m_docFramePanel;
	private String				m_sTitle;
	
	public ViewPanel(DocumentFramePanel docFramePanel, String sName) {
        // This must be assigned before the next line, because getQueryResource reads the resource
        // through this frame panel.
        m_docFramePanel = docFramePanel;
		// A view named "Table", for example, takes its title from the resource key "Table.Title".
		m_sTitle = getQueryResource().getString(sName + ".Title");
		setName(sName);
		setFont(getQueryResource().getDefaultFont());
		setDoubleBuffered(true);
	}
	
	public String getTitle() { return m_sTitle; }
	public String getViewCommandId() { return getName(); }

    public QueryResource getQueryResource() {
		return m_docFramePanel.getQueryResource();
	}

    public QueryDocument getQueryDocument() { return m_docFramePanel.getQueryDocument(); }

	public abstract void onDocumentReady();
	public abstract void onClosingDocument();
	public abstract void onClosedDocument();
	
	public abstract void onActivate() throws ViewChangeException;
	public abstract void onDeactivate() throws ViewChangeException;

	public abstract MenuItemDescArray getSupportedMenu();
	public abstract MenuItemDescArray getSupportedPopupMenu(Component invoker, Point point);
}
