/*
 * Joins single-selection list behaviour and editable list contents in one type.
 */
package com.valvovel.img.query.client.ui.helpers;

public interface SelectableEditableListModel extends SelectableListModel, EditableListModel
{
}
