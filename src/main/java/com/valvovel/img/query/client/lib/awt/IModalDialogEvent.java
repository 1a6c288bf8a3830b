package com.valvovel.img.query.client.lib.awt;

import java.util.EventObject;

/**
 * An event to signal different actions and operations on a dialog window.
 *
 */
public class IModalDialogEvent extends EventObject
{
	/**
	 * Constructor for this event.
	 *
	 * @param source The source dialog for this event.
	 */
	public IModalDialogEvent( IModalDialog source )
	{
		super( source );
	}

	/**
	 * Returns the dialog generating the event.
	 */
	public IModalDialog getIModalDialog()
	{
		// The cast holds because the constructor accepts only an IModalDialog source.
		return ( IModalDialog )getSource();
	}
}
