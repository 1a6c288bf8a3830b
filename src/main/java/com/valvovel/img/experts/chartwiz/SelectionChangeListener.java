package com.valvovel.img.experts.chartwiz;

import java.util.EventListener;

/**
 * Listener notified of SelectionChangeEvents.
 */
public interface SelectionChangeListener extends EventListener
{
	/**
	 * Method invoked when one of major type, minor type, layout, condition
	 * field, and so on have changed.
	 *
	 * @param ev The SelectionChangeEvent.
	 */
	void onSelectionChanged( SelectionChangeEvent ev );
};
