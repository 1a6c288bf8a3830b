/*
 * Clears the page's current formatted text, ending where paragraph records attach.
 */
package com.valvovel.img.ReportViewer;

class EPStaticTextEnd extends EP_Object {
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    reportPage.setCurFormattedText(null);
    return true;
  }
}
