/*
 * Static text instance record that, after the base fields, reads a row and a column number and
 * then the same optional tooltip, hyperlink, first-line offset and raw-value fields as
 * EPStaticTextInstance.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStaticTextInCTInstance extends EP_StaticTextInstance {
  protected int rowN;
  protected int colN;
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    if (!super.init(data, reportPage)) {
      return false;
    }
    try {
      // A missing row or column fails the record, unlike the fields after them.
      rowN = data.readCompressedShort();
      colN = data.readCompressedShort();
      try {
        tooltipText = data.readUTF8String();
        hyperlinkText = data.readUTF8String();
        tFirstLineYOffset = data.readCompressedInt();
        hasRawValue = (data.readUnsignedByte() & 1) != 0;
        if (hasRawValue) {
          EP_FieldInstance.ignoreRawValue(data, (EPField)getReportObject());
        }
      }
      catch (IOException err) {
        // these fields may be absent from the record; that's OK
      }
    }
    catch (IOException err) {
      return false;
    }
    return true;
  }
}
