/*
 * Prompt info header action whose readFrom consumes nothing from the stream and always reports
 * success.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.RequestJob;
import com.valvovel.img.ReportViewer.XorDataReader;

/**
 * Represents a prompt info header.
 */

public class EMPromptInfoHeader extends StringArrayAction {

    public EMPromptInfoHeader() {
    }

    public boolean readFrom(XorDataReader in, RequestJob job) {
        return true;
    }
}
