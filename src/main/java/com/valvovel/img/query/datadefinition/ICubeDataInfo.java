/*
 * Holds settings for a cube's data source: its URI, format strings for quarter and week values, a
 * pattern for null fields and an int of drill-through option flags.
 */
package com.valvovel.img.query.datadefinition;

public interface ICubeDataInfo extends IBase {

    String getURI();

    void setURI(String value);

    String getQuaterFormatString();

    void setQuaterFormatString(String value);

    String getWeekFormatString();

    void setWeekFormatString(String value);

    String getNullFieldPattern();

    void setNullFieldPattern(String value);

    int getDrillThroughOptions();

    void setDrillThroughOptions(int value);

    // ---------- Constants ------------

    static final int DTO_LongNameOnly = 1;
    /**
     * The options are bit flags: DTO_LongNameOnly is 1 and DTO_LongNameFirst is 1 shifted left
     * once, giving 2, so both fit together in one int.
     */
    static final int DTO_LongNameFirst = DTO_LongNameOnly << 1;
}
