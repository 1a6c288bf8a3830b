package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IFontColor;

/**
 * A request to change the adornment of a report object.  All (and only) the
 * currently-applicable specific adornment containers can only be set, since
 * these containers in turn contain all the possible adornments for their field
 * type.
 *
 * @see com.valvovel.img.query.datadefinition.CUserChangeableAdornments
 * @setpublic
 */
public interface IChangeReportObjectAdornmentRequest extends IRequestBase {

    // changeable adornments are set, using (0) as default value
    // all line styles use the ReportLineStyle enumerations

    public IReportObjectIdentifier getReportObjectIdentifier();

    /**
     * Line styles use the ReportLineStyle values, and 0 means the default.
     */
    public short getLeftLineStyle();

    public short getTopLineStyle();

    public short getRightLineStyle();

    public short getBottomLineStyle();

    /**
     * Colours are plain ints, and 0 is the default value as for the other adornments.
     */
    public int getForeColor();

    public int getBackColor();

    public boolean isTightHorizontal();

    public boolean isDropShadow();

    // changeable adornments for string fields
    public short getHAlignment();

    // number field specific adornments

    public IFontColor getFont();

    // flag is set if any one of the contained number-field adornments are active
    // (e.g., any non-default value), else it is false  -- usually not used

    public boolean isNumeric();

    /**
     * The number-format getters from here on apply only to number fields; isNumeric says whether
     * any of them differs from its default.
     */
    public short getNDecimalPlaces();

    public short getRoundings();

    public boolean getUseLeadZero();

    public short getNegativeType();

    public short getCurrencySymbolType();

    // changeable adornments for datetime fields
    public boolean isDateTimeDefined();

    /**
     * The date and time getters apply only when isDateTimeDefined or isDateDefined is true.
     */
    public short getDateTimeOrder();

    public String getDateTimeSeparator();

    public boolean isDateDefined();

    public short getMonthFormat();

    public short getDayFormat();

    public short getYearFormat();

    // custom currency symbol, if specified, set here -- usually not used
    public String getCurrencySymbol();

    public void setCurrencySymbol(String currencySym);

}
