/*
 * Draggable palette of the four expression modifiers (open bracket, close bracket, And and Or),
 * built from the given expression. Each entry is dragged with the field-list flavor so the clause
 * panel can take it as a drop.
 */
package com.valvovel.img.experts.select;

import com.valvovel.img.experts.select.model.FieldListItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.experts.select.model.SelectExpression;
import com.valvovel.img.query.client.ui.helpers.DraggableList;
import com.valvovel.img.query.client.ui.helpers.TransferableObject;
import com.valvovel.img.query.client.ui.helpers.TransferablePool;
import javax.swing.JList;

import java.awt.Component;
import java.awt.datatransfer.Transferable;

public class ModifierList extends DraggableList {
	
	public ModifierList(SelectExpression expression, Component dragOrigin, Component dropTarget) {
		super(null, dragOrigin, dropTarget);

		// The items come from the expression's own factory; when a dropped modifier reaches
		// SEFieldPanelModel's insert path, a new modifier of the same type is created there, so
		// these palette entries stay in the list.
		FieldRangeModifierItemInterface[] modifiers = new FieldRangeModifierItemInterface[] {
			expression.createModifierItem(FieldRangeModifierItemInterface.OpenBracket),
			expression.createModifierItem(FieldRangeModifierItemInterface.CloseBracket),
			expression.createModifierItem(FieldRangeModifierItemInterface.And),
			expression.createModifierItem(FieldRangeModifierItemInterface.Or),
		};

		((JList)this).setListData(modifiers);
	}

	/**
	 * All four palette entries are modifier items, so each drag carries the field flavor in
	 * addition to the superclass data.
	 */
	protected Transferable createDnDTransferable(Object o) {
		TransferableObject tro = null;
		if (o instanceof FieldRangeModifierItemInterface) {
			tro = new TransferableObject(o, FieldListItemInterface.FieldListItemFlavor);
		}
		return TransferablePool.MergeTransferables(super.createDnDTransferable(o), tro);
	}
	
}
