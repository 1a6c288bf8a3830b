/*
 * Selection formula action whose readFrom reads nothing and always succeeds; the static test
 * recognizes tags beginning with "sf" in any letter case.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.RequestJob;
import com.valvovel.img.ReportViewer.XorDataReader;

/**
 * Represents a selection formula.
 */

public class EMSelectionFormula extends StringArrayAction {
    protected static final String SELECTION_PREFIX = "sf";

    public EMSelectionFormula() {
    }

    public static boolean isSelectionFormulaTag(String name) {
        // indexOf finds "sf" anywhere in the name, but only position 0 counts, so "xsf1" is
        // rejected.
        int i = name.toLowerCase().indexOf(SELECTION_PREFIX);
        return i == 0;
    }

    public boolean readFrom(XorDataReader in, RequestJob job) {
        return true;
    }
}
