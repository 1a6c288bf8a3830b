/*
 * Reads first-line, left and right indents and attaches them to the page's current field format,
 * so a field format must be current when init runs; a failed read returns false without attaching.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class EPStringFormat extends EP_Object {
  protected int tFirstLineIndent;
  protected int tLeftIndent;
  protected int tRightIndent;

  public int getFirstLineIndent() {
    return tFirstLineIndent;
  }
 
  public int getLeftIndent() {
    return tLeftIndent;
  }
 
  public int getRightIndent() {
    return tRightIndent;
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    try {
      tFirstLineIndent = data.readCompressedInt();
      tLeftIndent = data.readCompressedInt();
      tRightIndent = data.readCompressedInt();
      reportPage.getCurFieldFormat().setStringFormat(this);
    }
    catch (IOException err) {
      return false;
    }
    return true;
  }
}
