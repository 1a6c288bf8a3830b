package com.valvovel.img.query.client.lib.awt;

import java.awt.Component;

/**
 * Factory class for generating the types of modal dialogs supported by the
 * system.
 *
 */
public class IModalDialogFactory
{
	/** Flag to show whether light weight dialogs are used or not. */
	protected static boolean sm_bUseLightWeight = false;

	/**
	 * Generates a modal dialog according to the light weight flag.
	 *
	 * @param Opener A reference to the object requesting the dialog be
	 * generated.
	 */
	public static IModalDialog create( Component Opener )
	{
		// By default we create the Windows dialog.
		if( sm_bUseLightWeight )
		{
			// When the lightweight flag is set, dialogs are internal frames; otherwise they are
			// WindowsDialog objects. The flag defaults to false.
			return createModelInternalFrame( Opener );
		}
		else
		{
			return createWindowsDialog( Opener );
		}
	}

	/**
	 * Method to actively create and instantiate new WindowsDialog objects.
	 */
	public static IModalDialog createWindowsDialog( Component Opener )
	{
		return new WindowsDialog( Opener );
	}

	/**
	 * Method to actively create and instantiate new ModelInternalFrame objects.
	 */
	public static IModalDialog createModelInternalFrame( Component Opener )
	{
		return new ModelInternalFrame( Opener );
	}

	/**
	 * Returns the flag showing whether light weight dialogs are created.
	 */
	public static boolean getUseLightWeightDialog()
	{
		return sm_bUseLightWeight;
	}

	/**
	 * Sets the flag to show whether light weight dialogs are created.
	 *
	 * @param bUseLightWeight Should we use light weight dialogs.
	 */
	public static void setUseLightWeightDialog( boolean bUseLightWeight )
	{
		// The flag is static, so it affects every later create() call, but not dialogs that
		// already exist.
		sm_bUseLightWeight = bUseLightWeight;
	}
}
