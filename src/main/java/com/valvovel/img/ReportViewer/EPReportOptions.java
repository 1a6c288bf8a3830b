/*
 * Reads report-wide options, a flags byte whose bit 0 marks a group tree and a zoom percentage,
 * and passes both to the page's document.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPReportOptions extends EP_Object {
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    int flags;
    short zoomFactorPct;
    try {
      flags = data.readUnsignedByte();
      zoomFactorPct = data.readShort();
    }
    catch (IOException err) {
      return false;
    }
    reportPage.getDocument().setHasGroupTree((flags & 1 /* has group tree */) == 1);
    reportPage.getDocument().setZoomFactor(zoomFactorPct);
    return true;
  }
}
