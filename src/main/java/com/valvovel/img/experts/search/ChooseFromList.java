/*
 * Source list for the choose-items dialog. When a drag starts, it adds a choose-expert payload to
 * whatever transferable the base list builds, but only if the destination model would accept the
 * item. ChooseToList checks for that flavor, so refused items cannot be dropped there.
 */
package com.valvovel.img.experts.search;

import com.valvovel.img.experts.search.model.ChooseEditableListModel;
import com.valvovel.img.query.client.ui.helpers.DraggableList;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.helpers.TransferablePool;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

/**
 * Draggable source list whose items can be dropped onto a ChooseToList.
 */
public class ChooseFromList extends DraggableList {


    public ChooseFromList(ChooseEditableListModel toListModel,
                          Component dragComp,
                          Component dropComp) {
        super(null, dragComp, dropComp);
	    this.m_toListModel = toListModel;
    }


	protected Transferable createDnDTransferable(Object key) {
		Transferable sourceTransferable = super.createDnDTransferable(key);
		// A refused item keeps only the base transferable, which lacks the flavor ChooseToList
		// needs.
		if (!canTransferItem(key))
			return sourceTransferable;

		TransferableObject choiceListTransferable =
			new TransferableObject(key, ChooseListItemsExpert.TransferItemFlavor);

		if (sourceTransferable == null)
			return choiceListTransferable;

		// When both exist they are pooled, with the choose-expert payload added first.
		TransferablePool p = new TransferablePool();
		p.addTransferable(choiceListTransferable);
		p.addTransferable(sourceTransferable);
		return p;
	}


	/**
	 * A null destination model accepts every key.
	 */
	protected boolean canTransferItem(Object key) {
		// check to see if the destination list is OK to accept this key.
		if (m_toListModel != null && !m_toListModel.canAcceptElement(key))
			return false;

		return true;
	}


	protected ChooseEditableListModel m_toListModel;
};
