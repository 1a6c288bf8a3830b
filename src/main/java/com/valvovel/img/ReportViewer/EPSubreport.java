/*
 * Report object naming a subreport; init reads the name, which must be present, then an optional
 * tooltip.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPSubreport extends EP_ReportObject {
  protected String name;
  
  public String getReportName() {
    return name;
  }
  
  public String getTooltipText() {
    if (tooltipText == null || tooltipText.length() == 0) {
      // With no tooltip, the localized subreport label followed by the name is stored and reused
      // on later calls.
      tooltipText = viewerStrings.toolTipSubreport + ": " + name; //$NON-NLS-1$
    }
    return super.getTooltipText();
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    if (!super.init(data, reportPage)) {
      return false;
    }
    try {
      name = data.readUTF8String();
      try {
        tooltipText = data.readUTF8String();
      } catch (IOException err) {
        // the tooltip may be absent from the record; that's OK
      }
    }
    catch (IOException err) {
      return false;
    }
    return true;
  }  
}
