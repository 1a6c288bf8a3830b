package com.valvovel.img.experts.chartwiz;

import java.util.EventObject;

/**
 * class WizardChangeEvent extends the EventObject used to notify
 * WizardChangeListener objects of various state changes of the "wizard".
 *
 */
public class WizardChangeEvent extends EventObject
{
	protected boolean bFinish;
	protected boolean bOk;

	/**
	 * Constructor
	 *
	 * @param source The object which initiated the event.
	 */
	public WizardChangeEvent( Object source )
	{
		// Defaults to not finished and not accepted. Listeners reading this event must treat it as
		// a plain state change.
		this( source, false, false );
	}

	/**
	 * Constructor
	 *
	 * @param source The object which initiated the event.
	 * @param bFinish whether the wizard has finished.
	 * @param bOk the value of the accepted flag.
	 */
	public WizardChangeEvent( Object source, boolean bFinish, boolean bOk )
	{
		super( source );
		// The two flags are independent. A finished event can still carry bOk false, for example
		// when the user cancels.
		this.bFinish = bFinish;
		this.bOk = bOk;
	}

	/**
	 * Returns whether the wizard has finished.
	 *
	 * @return Returns the value of the flag indicating whether wizard is
	 * finished.
	 */
	public boolean isWizardFinish()
	{
		return bFinish;
	}

	/**
	 * Returns whether the user has clicked on the Ok button of the wizard to
	 * indicate acceptance or rejection.
	 *
	 * @return Returns the value of the flag indicating whether the wizard is
	 * accepted.
	 */
	public boolean isAccepted()
	{
		return bOk;
	}
};
