/*
 * HTML editor kit that makes elements carrying a "crcommand" attribute act as clickable command
 * links. install attaches a click listener and a move listener to the pane, and deinstall removes
 * the same two instances. Both listeners ask GetLinkElement for the command element under the
 * mouse. Moving switches between the default and the hand cursor, and clicking passes the command
 * to the pane's fireCRCommandLinkActivated. getViewFactory supplies CRHTMLViewFactory, so pages
 * are drawn with the package's own views.
 */
package com.valvovel.img.query.client.assistant;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyledDocument;
import javax.swing.text.ViewFactory;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.io.Reader;

public class CRHTMLEditorKit extends HTMLEditorKit {
	/////////////////////////////////////////////////////////////////////////
	// methods in the HTMLEditorKit class
	/////////////////////////////////////////////////////////////////////////

	public ViewFactory getViewFactory() {
		return new CRHTMLViewFactory();
	}

	public void read(Reader in, Document doc, int pos) throws IOException, BadLocationException {
		super.read(in, doc, pos);
	}

	public Document createDefaultDocument() {
		return super.createDefaultDocument();
	}

	public void install(JEditorPane c) {
		// The listeners are this kit's own field instances, which is what lets deinstall remove
		// exactly these two.
		c.addMouseListener(m_mouseListener);
		c.addMouseMotionListener(m_mouseMotionListener);
		
		super.install(c);
	}

	/** The pane gets a new kit with each page, so the old kit takes its listeners away again. */
	public void deinstall(JEditorPane c) {
		c.removeMouseListener(m_mouseListener);
		c.removeMouseMotionListener(m_mouseMotionListener);
		super.deinstall(c);
	}

	/////////////////////////////////////////////////////////////////////////
	// implementation
	/////////////////////////////////////////////////////////////////////////

	protected MouseListener m_mouseListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			JEditorPane htmlPane = (JEditorPane) e.getSource();
			Element ele = CRHTMLEditorKit.GetLinkElement(htmlPane, e.getX(), e.getY());
			if (ele != null) {
				String strCommand = GetCommand(ele);
				// The cast means this kit must be installed in a CRHEditorPane; with any other
				// JEditorPane a click on a link throws ClassCastException.
				if (strCommand != null) {
					((CRHEditorPane) htmlPane).fireCRCommandLinkActivated(strCommand);
				}
			}
		}
	};

	protected MouseMotionListener m_mouseMotionListener = new MouseMotionAdapter() {
		public void mouseMoved(MouseEvent e) {
			JEditorPane htmlPane = (JEditorPane) e.getSource();
			Element ele = CRHTMLEditorKit.GetLinkElement(htmlPane, e.getX(), e.getY());
			
			// This runs on every move, so the cursor returns to the default as soon as the pointer
			// leaves a link.
			Cursor cursor = (ele == null) ? CRHTMLEditorKit.DefaultCursor : CRHTMLEditorKit.LinkCursor;
			htmlPane.setCursor(cursor);
		}
	};

	/**
	 * Returns the leaf element under pixel (x, y) when it carries a command, and null otherwise.
	 * Editable panes never report links, so both listeners do nothing while the pane is editable.
	 */
	public static Element GetLinkElement(JEditorPane htmlPane, int x, int y) {
		if (htmlPane.isEditable()) {
			return null;
		}

		Document doc = htmlPane.getDocument();
		if ( ! (doc instanceof StyledDocument) ) {
			return null;
		}
		
		StyledDocument hdoc = (StyledDocument) doc;
		Point pt = new Point(x, y);

		// viewToModel gives -1 when the point maps to no document position.
		int pos = htmlPane.viewToModel(pt);
		
		if (pos < 0) {
			return null;
		}
		
		// getCharacterElement returns the leaf at that offset, and GetCommand reads the link
		// attributes from that leaf.
		Element ele = hdoc.getCharacterElement(pos);

		// Image leaves are left out here; the view factory gives images that define crcommand
		// their own CRHImageView.
		if (ele.getName().equals("img")) {
			return null;
		}
		
		String strCommand = GetCommand(ele);
		if (strCommand == null) {
			return null;
		}

		return ele;
	}

	/** The element's "crcommand", on it or on its link (the JDK's HTML reader keeps a link's attributes under HTML.Tag.A). */
	static String GetCommand(Element ele) {
		Object link = ele.getAttributes().getAttribute(HTML.Tag.A);
		AttributeSet attrs = link instanceof AttributeSet ? (AttributeSet) link : ele.getAttributes();
		return (String) attrs.getAttribute("crcommand");
	}

	/**
	 * Shared by all kit instances; mouseMoved chooses one of the two cursors on each move.
	 */
	public static final Cursor DefaultCursor = Cursor.getDefaultCursor();
	public static final Cursor LinkCursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
}
