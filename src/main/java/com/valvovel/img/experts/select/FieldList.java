/*
 * Draggable list whose field items carry an extra data flavor. SEFieldPanelModel accepts drops
 * only in that flavor, and builds a field range from a dropped field item.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldListItemInterface;
import com.valvovel.img.query.client.ui.helpers.DraggableList;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.helpers.TransferablePool;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

public class FieldList extends DraggableList {
	
	FieldList(Component dragOrigin, Component dropTarget) {
		this(null, dragOrigin, dropTarget);
	}

	FieldList(Object[] objects, Component dragOrigin, Component dropTarget) {
		super(objects, dragOrigin, dropTarget);
	}

	/**
	 * Only FieldItemInterface objects get the field flavor; for any other object null is merged
	 * with the superclass transferable.
	 */
	protected Transferable createDnDTransferable(Object o) {
		TransferableObject trField = null;
		if (o instanceof FieldItemInterface) {
			trField = new TransferableObject(o, FieldListItemInterface.FieldListItemFlavor);
		}
		return TransferablePool.MergeTransferables(super.createDnDTransferable(o), trField);
	}
	
}
