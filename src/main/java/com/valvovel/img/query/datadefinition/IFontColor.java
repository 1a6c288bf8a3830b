/*
 * A font description with a name, character set, point size held as a short, italic, underline,
 * strike-out and bold flags, and an int color.
 */
package com.valvovel.img.query.datadefinition;

public interface IFontColor extends IBase {

    String getFontName();

    void setFontName(String value);

    int getCharSet();

    void setCharSet(int value);

    short getPointSize();

    void setPointSize(short value);

    boolean isItalic();

    void setItalic(boolean value);

    boolean isUnderlined();

    void setUnderlined(boolean value);

    boolean isStruckOut();

    void setStruckOut(boolean value);

    boolean isBold();

    void setBold(boolean value);

    int getColor();

    void setColor(int value);
}
