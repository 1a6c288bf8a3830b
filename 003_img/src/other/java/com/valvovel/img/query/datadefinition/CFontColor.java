package com.valvovel.img.query.datadefinition;

/**
 * <b>CFontColor</b> holds the font and color information of text objects.
 */
public class CFontColor extends CBase implements IFontColor {
    /**
     * Variable m_FontName
     */
    protected String m_FontName;
    /**
     * Variable m_PointSize
     */
    protected short m_PointSize = 8;
    /**
     * A value indicating whether the font is italicized.
     */
    protected boolean m_Italic = false;
    /**
     * A value indicating whether the font is underlined.
     */
    protected boolean m_Underlined = false;
    /**
     * A value indicating whether the font is struck out.
     */
    protected boolean m_StruckOut = false;
    /**
     * A value indicating whether the font is bold.
     */
    protected boolean m_Bold = false;
    /**
     * The color as an integral value.
     */
    protected int m_Color;

    /**
     * Constructs a new font-colour property.
     */
    public CFontColor() {
    }

    /**
     * Returns the font face name.
     * @return String
     */
    public String getFontName() {
        return m_FontName;
    }

    /**
     * Sets the font face name.
     * @param newFaceName String
     */
    public void setFontName(String newFaceName) {
        m_FontName = newFaceName;
    }

    /**
     * Returns point size of the character.
     * @return short
     */
    public short getPointSize() {
        return m_PointSize;
    }

    /**
     * Sets point size of the character.
     * @param newPointSize short
     */
    public void setPointSize(short newPointSize) {
        m_PointSize = newPointSize;
    }

    /**
     * Returns <b>true</b> indicates italic font, <b>false</b> non-italic.
     * @return boolean
     */
    public boolean isItalic() {
        return m_Italic;
    }

    /**
     * Sets <b>true</b> for italic font, <b>false</b> for non-italic.
     * @param newItalic boolean
     */
    public void setItalic(boolean newItalic) {
        m_Italic = newItalic;
    }

    /**
     * Returns an underlined font attribute.
     * @return boolean
     */
    public boolean isUnderlined() {
        return m_Underlined;
    }

    /**
     * Specifies an underlined font attribute.
     * @param newUnderlined boolean
     */
    public void setUnderlined(boolean newUnderlined) {
        m_Underlined = newUnderlined;
    }

    /**
     * Returns a struck out font attribute.
     * @return boolean
     */
    public boolean isStruckOut() {
        return m_StruckOut;
    }

    /**
     * Specifies a struck out font attribute.
     * @param newStruckOut boolean
     */
    public void setStruckOut(boolean newStruckOut) {
        m_StruckOut = newStruckOut;
    }

    /**
     * Returns <b>true</b> indicates intensity of the font is thicker, <b>false</b> thinner.
     * @return boolean
     */
    public boolean isBold() {
        return m_Bold;
    }

    /**
     * Sets <b>true</b> for a bold font, <b>false</b> for a normal one.
     * @param newBold boolean
     */
    public void setBold(boolean newBold) {
        m_Bold = newBold;
    }

    /**
     * Returns Integral value for color.
     * @return int
     */
    public int getColor() {
        return m_Color;
    }

    /**
     * Sets integral value for color.
     * @param newColor int
     */
    public void setColor(int newColor) {
        m_Color = newColor;
    }
}
