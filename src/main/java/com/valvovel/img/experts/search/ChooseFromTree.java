/*
 * Tree counterpart of ChooseFromList. On drag start it wraps the node key in a choose-expert
 * payload, pooled with the base tree's transferable, only when the destination model accepts that
 * key. ChooseListItemsExpert builds its source side from this class, and ChooseToList accepts only
 * drops that carry the payload.
 */
package com.valvovel.img.experts.search;

import com.valvovel.img.experts.search.model.ChooseEditableListModel;
import com.valvovel.img.query.client.ui.helpers.DraggableTree;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.helpers.TransferablePool;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

/**
 * Draggable source tree whose items can be dropped onto a ChooseToList.
 */
public class ChooseFromTree extends DraggableTree {


    public ChooseFromTree(ChooseEditableListModel toListModel,
                          Component dragComp,
                          Component dropComp,
                          boolean supportDrag) {
        super(dragComp, dropComp, supportDrag);
	    this.m_toListModel = toListModel;
    }


	protected Transferable createDnDTransferable(Object key) {
		Transferable sourceTransferable = super.createDnDTransferable(key);
		// An item refused by the destination gets only the base transferable, so the drop target
		// rejects it.
		if (!canTransferItem(key))
			return sourceTransferable;

		TransferableObject choiceListTransferable =
			new TransferableObject(key, ChooseListItemsExpert.TransferItemFlavor);

		if (sourceTransferable == null)
			return choiceListTransferable;

		TransferablePool p = new TransferablePool();
		p.addTransferable(choiceListTransferable);
		p.addTransferable(sourceTransferable);
		return p;
	}


	/**
	 * With no destination model, any key may be transferred.
	 */
	protected boolean canTransferItem(Object key) {
		// check to see if the destination list is OK to accept this key.
		if (m_toListModel != null && !m_toListModel.canAcceptElement(key))
			return false;

		return true;
	}


	protected ChooseEditableListModel m_toListModel;
};
