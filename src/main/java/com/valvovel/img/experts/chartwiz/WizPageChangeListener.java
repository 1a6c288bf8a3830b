package com.valvovel.img.experts.chartwiz;

import java.util.EventListener;

/**
 * The Interface which must be implemented by user if they wish to be notified
 * of changes between the top level pages of the wizard.
 *
 */
public interface WizPageChangeListener extends EventListener
{
	/**
	 * This method is invoked when the top level wizard page changes.
	 *
	 * @param ev The WizPageChangeEvent object.
	 */
	void onWizPageChanged( WizPageChangeEvent ev );
};
