/*
 * Formula text area that takes tree nodes dropped onto it from a JTree through the application's
 * drag and drop coordinator. A drop reads the node's template and caret marker, pastes the
 * template over the selection and leaves the caret where the marker was. While the drag goes on,
 * the tracking calls replay the pointer as mouse presses.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import com.valvovel.img.query.client.linking.dnd.DragAndDropCoordinator;
import com.valvovel.img.query.client.linking.dnd.DragSource;
import com.valvovel.img.query.client.linking.dnd.DroppedEvent;
import com.valvovel.img.query.client.linking.dnd.FindDropTargetData;
import com.valvovel.img.query.client.linking.dnd.TargetOrientedDropTarget;
import com.valvovel.img.query.client.linking.dnd.TrackingDropTarget;
import com.valvovel.img.query.client.linking.dnd.TransferableDragSource;
import javax.swing.JTextArea;
import javax.swing.JTree;

import java.awt.Point;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.MouseEvent;
import java.io.IOException;

class FormulaTextArea extends JTextArea implements TargetOrientedDropTarget, TrackingDropTarget {

    public FormulaTextArea(String text) {
	super(text);
    }

    void paste(String template, String caret) {
	int p = -1;
	// For example, template SUM(|) with caret | gives p = 4 and inserts SUM(); the caret then
	// moves back 5 - 4 = 1 from the end of the inserted text, landing between the brackets. If no
	// marker is found, the caret stays after the text.
	if (caret != null && caret.length() > 0) {
	    p = template.indexOf(caret);
	    if (p != -1) {
		template = template.substring(0, p) + template.substring(p + caret.length());
	    }
	}
	replaceSelection(template);
	if (p != -1) {
	    setCaretPosition(getCaretPosition() - (template.length() - p));
	}
	requestFocus();
    }

    // DropTarget

    public boolean canAcceptSource(DragSource src, FindDropTargetData findData) {
	return (src.getDnDComponent() instanceof JTree);
    }

    public boolean acceptSource(DragSource src, DroppedEvent e) {
	// Only sources from a JTree are accepted. A source that isn't transferable is still reported
	// as accepted without pasting, and a failed data read returns false.
	if (canAcceptSource(src, null)) {
	    try {
		if (src instanceof TransferableDragSource) {
		    String[] s = (String[] )((TransferableDragSource)src).getTransferable().getTransferData(FormulaEditorTransferableTreeNode.nodeFlavor);
		    paste(s[0], s[1]);
		}
		return true;
	    } catch (IOException ex) {
	    } catch (UnsupportedFlavorException ex) {
	    }
	}
	return false;
    }

    public void startDnDTracking(DragSource src, Point point, int modifiers) {
	// Feeds a synthetic mouse press at the drag point through the normal mouse handling, so the
	// text area reacts as it would to a click there.
	MouseEvent e = DragAndDropCoordinator.CreateMouseEvent(MouseEvent.MOUSE_PRESSED, modifiers, src, point, this);
	super.processMouseEvent(e);
    }

    public void endDnDTracking(DragSource src, Point point, int modifiers) {
	MouseEvent e = DragAndDropCoordinator.CreateMouseEvent(MouseEvent.MOUSE_PRESSED, modifiers, src, point, this);
	super.processMouseEvent(e);
    }

    public void doDnDTracking(DragSource src, Point point, int modifiers) {
	MouseEvent e = DragAndDropCoordinator.CreateMouseEvent(MouseEvent.MOUSE_PRESSED, modifiers, src, point, this);
	super.processMouseEvent(e);
    }

}
