/*
 * Static text instance record whose tooltip, hyperlink, first-line offset and raw-value flag
 * follow the base fields and may be absent; init fails only if the base fields do.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStaticTextInstance extends EP_StaticTextInstance  {
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    if (!super.init(data, reportPage)) {
      return false;
    }
    try {
      tooltipText = data.readUTF8String();
      hyperlinkText = data.readUTF8String();
      tFirstLineYOffset = data.readCompressedInt();
      hasRawValue = (data.readUnsignedByte() & 1) != 0;
      if (hasRawValue) {
        // The raw value is read and discarded to keep the record position in step.
        EP_FieldInstance.ignoreRawValue(data, (EPField)getReportObject());
      }
    }
    catch (IOException err) {
      // these fields may be absent from the record; that's OK
    }
    return true;
  }
}
