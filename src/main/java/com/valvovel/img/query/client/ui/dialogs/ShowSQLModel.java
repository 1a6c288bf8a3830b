/*
 * Exposes a QueryDocument and an IGroupPath through two accessors.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.rowset.IGroupPath;

public interface ShowSQLModel
{
	public QueryDocument getDocument();
	public IGroupPath getGroupPath();
}
