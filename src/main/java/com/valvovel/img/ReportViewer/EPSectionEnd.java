/*
 * Ends a section by clearing the page's current section reference.
 */
package com.valvovel.img.ReportViewer;

class EPSectionEnd extends EP_Object {
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    reportPage.setCurSection(null);
    return true;
  }
}
