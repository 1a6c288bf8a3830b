/*
 * Makes a formula tree node draggable by offering it under one custom data flavor, whose payload
 * is the node's template and caret marker.
 */
package com.valvovel.img.query.client.ui.formulaeditor;

import javax.swing.Icon;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public class FormulaEditorTransferableTreeNode extends FormulaEditorTreeNode implements Transferable {


    /**
     * This is the only flavor accepted, and FormulaTextArea asks for exactly this one when a node
     * is dropped.
     */
    public static final DataFlavor nodeFlavor = new DataFlavor("application/x-formula-editor-node", "tree node transferred in formula editor");

    public FormulaEditorTransferableTreeNode(String name, String template, String caret, Icon icon) {
	super(name, template, caret, icon);
    }

    public FormulaEditorTransferableTreeNode(String name, String template, String caret) {
	this(name, template, caret, null);
    }

    public FormulaEditorTransferableTreeNode(String name, Icon icon) {
	this(name, null, null, icon);
    }
    
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
	if (!isDataFlavorSupported(flavor)) {
	    throw new UnsupportedFlavorException(flavor);
	}
	// The payload is a two element array, with the template at index 0 and the caret marker at
	// index 1; either may be null.
	String[] s = new String[2];
	s[0] = getTemplate();
	s[1] = getCaret();
        return s;
    }

    public DataFlavor[] getTransferDataFlavors() {
	return new DataFlavor[] { nodeFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
	return flavor.equals(nodeFlavor);
    }

}
