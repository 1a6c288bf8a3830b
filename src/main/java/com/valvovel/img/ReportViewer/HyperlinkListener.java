package com.valvovel.img.ReportViewer;

import java.util.EventListener;

/**
 * Receives hyperlink clicks as HyperlinkEvent objects.
 */
public interface HyperlinkListener extends EventListener {
    void hyperlinkClicked(HyperlinkEvent event);
}
