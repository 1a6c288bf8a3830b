/*
 * Receives each rowset change event from the manager.
 */
package com.valvovel.img.query.client.rowset;

import java.util.EventListener;

public interface RowsetChangeListener extends EventListener
{
	public void onRowsetChanged(RowsetChangeEvent e);
};
