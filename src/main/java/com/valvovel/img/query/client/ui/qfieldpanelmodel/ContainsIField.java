package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.datadefinition.IField;

/**
 * used by DefaultQFieldPanelPopupMenuPlugIn to get IField data, this interface should be
 * implemented by those data models whose display item is associated to an IField object.
*/

public interface ContainsIField {
	/**
	 * Returns the field behind the display item; the browse command acts only when this is an
	 * IDBField.
	 */
	public IField getField();
}
