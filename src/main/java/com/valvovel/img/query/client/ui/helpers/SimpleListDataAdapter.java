/*
 * Sends all three ListDataListener callbacks to one abstract changed method, so a subclass handles
 * every kind of list change in one place.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

// to simply the user code. :)
public abstract class SimpleListDataAdapter implements ListDataListener
{
	public void contentsChanged(ListDataEvent e)
	{
		changed(e);
	}
	public void intervalAdded(ListDataEvent e)
	{
		changed(e);
	}
	public void intervalRemoved(ListDataEvent e)
	{
		changed(e);
	}
	public abstract void changed(ListDataEvent e);
}
