/*
 * Callback interface for query document events: paired before-and-after notifications for saving
 * and closing, plus auto-report format style and view changes.
 */
package com.valvovel.img.query.client;

import java.util.EventListener;

public interface QueryDocumentListener extends EventListener
{
    public void onSaving(QueryDocumentEvent e);
    public void onSaved(QueryDocumentEvent e);

    public void onClosing(QueryDocumentEvent e);
    public void onClosed(QueryDocumentEvent e);

    public void onAutoReportFormatStyleChanged(QueryDocumentEvent e);

    public void onViewChanged(QueryDocumentEvent e);
}
