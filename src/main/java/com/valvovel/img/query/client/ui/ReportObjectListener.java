package com.valvovel.img.query.client.ui;

import java.util.EventListener;

/**
 * Interface for listeners of adornment change event on the report object.
 */

public interface ReportObjectListener extends EventListener
{
	/**
	 * Fires when the adornment change event on the report object occurs.
	 */
	public void adornmentChange(ReportObjectEvent event);
}
