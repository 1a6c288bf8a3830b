/*
 * Supplies the text page's data: labels for the editable and formatable text items, and default
 * attribute sets keyed by TEXTFORMAT option id. ChartTextPanel maps array position i to TEXT_FIRST
 * + i or to TEXTFORMAT_FIRST + i, so the array order decides which option each row edits.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.text.AttributeSet;
import javax.swing.text.MutableAttributeSet;

public interface ChartTextModel 
  extends ChartWizPageModel
{
  public int getEditableTextCount();
  public String[] getEditableText();
  public void setEditableText(String[] editwhat);

  public int getFormatableTextCount();
  public String[] getFormatableText();
  public void setFormatableText(String[] formatwhat);
  public AttributeSet getDefaultFormat(int textsectionoption);
  public void setDefaultFormat(int textsectionoption, MutableAttributeSet newdefault);
}
