package com.valvovel.img.experts.chartwiz;

import java.util.EventListener;

/**
 * Listener notified of WizardChangeEvents.
 */
public interface WizardChangeListener extends EventListener
{
	/**
	 * Method invoked when the state of the wizard changes.
	 *
	 * @param ev The WizardChangeEvent.
	 */
	void onWizardChanged( WizardChangeEvent ev );
};
