/*
 * A SelectModel whose accept SimpleSelectPane calls to commit the chosen option.
 */
package com.valvovel.img.query.client.ui.dialogs;

public interface SortOrderKindEditModel
	extends SimpleSelectPane.SelectModel
{
	public boolean accept();
}
