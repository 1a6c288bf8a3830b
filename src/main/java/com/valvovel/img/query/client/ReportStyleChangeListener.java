/*
 * Listener interface receiving a ReportStyleChangeEvent when a document's automatic report format
 * style changes.
 */
package com.valvovel.img.query.client;

import java.util.EventListener;

public interface
	ReportStyleChangeListener extends EventListener
{
	void onAutoReportFormatStyleChanged(ReportStyleChangeEvent e);

} /* End of ReportStyleChangeListener */
