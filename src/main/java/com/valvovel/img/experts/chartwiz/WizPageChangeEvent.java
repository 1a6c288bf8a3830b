package com.valvovel.img.experts.chartwiz;

import java.util.EventObject;

/**
 * The Event class that represents a change from one top level page to another
 * page as the top level.
 *
 */
public class WizPageChangeEvent extends EventObject
{
	/**
	 * Constructor.
	 *
	 * @param source The object where this event originated.
	 */
	public WizPageChangeEvent( Object source )
	{
		// There is no payload. Listeners have to ask the source which page is now on top.
		super( source );
	}
};
