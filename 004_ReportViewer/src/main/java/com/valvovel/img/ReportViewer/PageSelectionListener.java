package com.valvovel.img.ReportViewer;

import java.util.EventListener;

/**
 * Receives page selections as UrlEvent objects.
 */
public interface PageSelectionListener extends EventListener {
    void onPageSelected(UrlEvent event);
}
