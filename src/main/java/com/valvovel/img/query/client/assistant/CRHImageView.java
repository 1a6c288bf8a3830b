package com.valvovel.img.query.client.assistant;

import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.html.ImageView;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Image carrying a "crcommand" attribute: clicking it sends the command to the pane's command
 * link listeners, and the hand cursor shows over it.
 */
public class CRHImageView extends ImageView {
	public CRHImageView(Element elem) {
		super(elem);
	}

	public void setParent(View parent) {
		super.setParent(parent);
		Component c = getContainer();
		if (parent != null && c instanceof CRHEditorPane && m_pane != c) {
			m_pane = (CRHEditorPane) c;
			m_pane.addMouseListener(m_mouseListener);
			m_pane.addMouseMotionListener(m_mouseListener);
		} else if (parent == null && m_pane != null) {
			m_pane.removeMouseListener(m_mouseListener);
			m_pane.removeMouseMotionListener(m_mouseListener);
			m_pane = null;
		}
	}

	/** The bounds are kept from the last paint, so a click can be matched to this image. */
	public void paint(Graphics g, Shape a) {
		m_bounds = a.getBounds();
		super.paint(g, a);
	}

	protected MouseAdapter m_mouseListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			if (m_bounds != null && m_bounds.contains(e.getPoint())) {
				String command = (String) getElement().getAttributes().getAttribute("crcommand");
				if (command != null)
					m_pane.fireCRCommandLinkActivated(command);
			}
		}

		public void mouseMoved(MouseEvent e) {
			if (m_bounds != null && m_bounds.contains(e.getPoint()))
				m_pane.setCursor(CRHTMLEditorKit.LinkCursor);
		}
	};

	protected CRHEditorPane m_pane;
	protected Rectangle m_bounds;
}
