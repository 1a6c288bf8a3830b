/*
 * Exposes a choice model together with the index currently selected in it.
 */
package com.valvovel.img.query.client.ui;

public interface ChoiceItemState {

	public ChoiceModel getChoiceModel();

	public int getSelectedIndex();

}
