/*
 * Carries a full set of border, color, alignment, font and number-format settings for one report
 * object, named by its identifier, as a request under a fixed type code. Both constructors set
 * only the type and, optionally, the identifier. Every other field keeps its Java default of zero,
 * false or null until its setter is called, and each getter returns the stored value unchanged.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IFontColor;

public class CChangeReportObjectAdornmentRequest extends CRequestBase
												  implements IChangeReportObjectAdornmentRequest
{
  /**
   * Identifies the report object whose adornment changes; it stays null when the no-argument
   * constructor is used and no setter follows.
   */
  IReportObjectIdentifier m_reportObjectIdentifier;
  /**
   * Line style for each of the four borders, stored as a raw short and not checked here.
   */
  short m_leftLineStyle;
  short m_topLineStyle;
  short m_rightLineStyle;
  short m_bottomLineStyle;
  /**
   * Colors are kept as plain ints and passed through without conversion.
   */
  int   m_foreColor;
  int   m_backColor;
  boolean m_tightHorizontal;
  boolean m_dropShadow;
  short m_hAlignment;
  /**
   * Font setting; the setter stores the reference it is given, so later changes to that object
   * show through this request.
   */
  IFontColor m_font;
  /**
   * This flag and the fields after it hold the number-format settings, and none of them depends on
   * another inside this class.
   */
  boolean m_isNumeric;
  short m_nDecimalPlaces;
  boolean m_useLeadZero;
  short m_negativeType;
  short m_currencySymbolType;
  public CChangeReportObjectAdornmentRequest()
  {
    // Both constructors pass the same type code to the base class.
    super(56);   // Constructor
  }
  public CChangeReportObjectAdornmentRequest(IReportObjectIdentifier roid)
  {
    super(56);   // Constructor
    m_reportObjectIdentifier = roid;
  }

  public IReportObjectIdentifier getReportObjectIdentifier()
  {
    return m_reportObjectIdentifier;
  }

  public void setReportObjectIdentifier(IReportObjectIdentifier identifier)
  {
    m_reportObjectIdentifier = identifier;
  }

  public short getLeftLineStyle()
  {
    return m_leftLineStyle;
  }

  public void setLeftLineStyle(short leftLineStyle)
  {
    m_leftLineStyle = leftLineStyle;
  }

  public short getTopLineStyle()
  {
    return m_topLineStyle;
  }

  public void setTopLineStyle(short topLineStyle)
  {
    m_topLineStyle = topLineStyle;
  }

  public short getRightLineStyle()
  {
    return m_rightLineStyle;
  }

  public void setRightLineStyle(short rightLineStyle)
  {
    m_rightLineStyle = rightLineStyle;
  }

  public short getBottomLineStyle()
  {
    return m_bottomLineStyle;
  }

  public void setBottomLineStyle(short bottomLineStyle)
  {
    m_bottomLineStyle = bottomLineStyle;
  }

  public int getForeColor()
  {
    return m_foreColor;
  }

  public void setForeColor(int foreColor)
  {
    m_foreColor = foreColor;
  }

  public int getBackColor()
  {
    return m_backColor;
  }

  public void setBackColor(int backColor)
  {
    m_backColor = backColor;
  }

  public boolean isTightHorizontal()
  {
    return m_tightHorizontal;
  }

  public void setTightHorizontal(boolean tightHorizontal)
  {
    m_tightHorizontal = tightHorizontal;
  }

  public boolean isDropShadow()
  {
    return m_dropShadow;
  }

  public void setDropShadow(boolean dropShadow)
  {
    m_dropShadow = dropShadow;
  }

  public short getHAlignment()
  {
    return m_hAlignment;
  }

  public void setHAlignment(short alignment)
  {
    m_hAlignment = alignment;
  }

  public IFontColor getFont()
  {
    return m_font;
  }

  public void setFont(IFontColor font)
  {
    m_font = font;
  }

  public boolean isNumeric()
  {
    return m_isNumeric;
  }

  public void setNumeric(boolean isNumeric)
  {
    m_isNumeric = isNumeric;
  }

  public short getNDecimalPlaces()
  {
    return m_nDecimalPlaces;
  }

  public void setNDecimalPlaces(short nDecimalPlaces)
  {
    m_nDecimalPlaces = nDecimalPlaces;
  }

  public boolean getUseLeadZero()
  {
    return m_useLeadZero;
  }

  public void setUseLeadZero(boolean useLeadZero)
  {
    m_useLeadZero = useLeadZero;
  }

  public short getNegativeType()
  {
    return m_negativeType;
  }

  public void setNegativeType(short negativeType)
  {
    m_negativeType = negativeType;
  }

  public short getCurrencySymbolType()
  {
    return m_currencySymbolType;
  }

  public void setCurrencySymbolType(short currencySymbolType)
  {
    m_currencySymbolType = currencySymbolType;
  }
}
