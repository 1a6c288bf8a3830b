/*
 * Called by CDocumentSettings once per setter or set call, with old and new settings.
 */
package com.valvovel.img.query.client;

import java.util.EventListener;

public interface DocumentSettingsListener extends EventListener
{
    void onDocumentSettingsChanged(DocumentSettingsEvent dsEvent);
}
