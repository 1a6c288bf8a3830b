/*
 * Draggable tree counterpart of FieldList: field items dragged from it carry the field-list flavor
 * alongside the superclass transfer data, and that flavor is what SEFieldPanelModel checks before
 * accepting a drop.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldListItemInterface;
import com.valvovel.img.query.client.ui.helpers.DraggableTree;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.helpers.TransferablePool;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

public class FieldTree extends DraggableTree {

	public FieldTree(Component dragOrigin, Component dropTarget, boolean rootVisible) {
		super(dragOrigin, dropTarget, rootVisible);
	}

	/**
	 * Non-field nodes pass null as the extra transferable, so they carry only the superclass data.
	 */
	protected Transferable createDnDTransferable(Object o) {
		TransferableObject trField = null;
		if (o instanceof FieldItemInterface) {
			trField = new TransferableObject(o, FieldListItemInterface.FieldListItemFlavor);
		}
		return TransferablePool.MergeTransferables(super.createDnDTransferable(o), trField);
	}

}
