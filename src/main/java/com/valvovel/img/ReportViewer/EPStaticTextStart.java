/*
 * Begins a static text object and owns its formatted text; init makes that text the page's current
 * one, so paragraph records that follow attach to it until EPStaticTextEnd clears it.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStaticTextStart extends EP_ReportObject {
  protected EP_FormattedText formattedText = new EP_FormattedText();
  
  public EP_FormattedText getFormattedText() {
    return formattedText;
  }
  
  public String getTooltipText() {
    if (tooltipText == null || tooltipText.length() == 0) {
      // An empty tooltip is replaced by the default object text and stored, so later calls reuse
      // it.
      tooltipText = viewerStrings.toolTipTextObject;
    }
    return super.getTooltipText();
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    if (!super.init(data, reportPage)) {
      return false;
    }

    reportPage.setCurFormattedText(formattedText);
    try {
      tooltipText = data.readUTF8String();
    } catch (IOException err) {
      // the tooltip may be absent from the record; that's OK
    }
    return true;
  }
}
