/*
 * Called with each column config change event.
 */
package com.valvovel.img.query.client.rowset;

import java.util.EventListener;

public interface RowsetColumnConfigListener extends EventListener
{
	public void valueChanged(RowsetColumnConfigEvent e);
};
