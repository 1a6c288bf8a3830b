/*
 * Holds formatting changes for a component, with each property starting at the UNCHANGED sentinel
 * so a caller can tell which ones were set. Bold, italic and underline are stored as ON or OFF and
 * read through isOn. The font name keeps a separate CHANGED flag, because a String can't carry the
 * sentinel. Alignment and font size hold whatever raw value was passed in.
 */
package com.valvovel.img.query.client.reportviewer;

/**
 * An adornment class that represents adornments to be applied to a particular component
 */
public
class Adornments  {

    /**
     * The sentinels are negative, so they never collide with the alignment codes 0 to 4.
     */
    public static final int UNCHANGED   	= -100;
    public static final int CHANGED 		= -200;
    public static final int ON          	= -300;
    public static final int OFF 		= -400;

    public static final int DEFAULT_ALIGN   	= 0;
    public static final int LEFT_ALIGN   	= 1;
    public static final int CENTER_ALIGN 	= 2;
    public static final int RIGHT_ALIGN  	= 3;
    public static final int JUSTIFIED_ALIGN 	= 4;


    protected int bolded            	= UNCHANGED;
    protected int italictised       	= UNCHANGED;
    protected int underlined        	= UNCHANGED;
    protected int alignment         	= UNCHANGED;
    protected int fontNameValue     	= UNCHANGED;
    protected String fontName;

    protected int fontSize                  = UNCHANGED;

    /**
     *Returns is the property is changed, this applies to strings
     */
    public static boolean isChanged(int value)
    {
		// Any value other than UNCHANGED counts as changed, so both OFF (-400) and DEFAULT_ALIGN
		// (0) return true.
		if(value == UNCHANGED)
   		    return false;
		return true;
    }
    /**
     *Returns is the property is on, this applies to bools
     */
    public static boolean isOn(int value)
    {
		if(value == ON)
		    return true;
		return false;
    }

    public int getBold()
    {
		return bolded;
    }

    public boolean isBold()
    {
		return isOn(bolded);
    }

    /**
     * After setBold(false) stores OFF, isBold returns false while isChanged(getBold()) returns
     * true.
     */
    public void setBold(boolean val)
    {
        if(val == true)
            bolded = ON;
        else
            bolded = OFF;
    }

    public int getItalic()
    {
		return italictised;
    }

    public boolean isItalic()
    {
		return isOn(italictised);
    }

    public void setItalic(boolean val)
    {
        if(val == true)
            italictised = ON;
        else
            italictised = OFF;
    }

    public int getUnderline()
    {
		return underlined;
    }

    public boolean isUnderline()
    {
		return isOn(underlined);
    }

    public void setUnderline(boolean val)
    {
        if(val == true)
            underlined = ON;
        else
            underlined = OFF;
    }


    public int getAlignment()
    {
		return alignment;
    }

    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
    }

    public void setFontName(String fontName)
    {
		this.fontName = fontName;
		// The flag is set to CHANGED even when fontName is null, so isFontNameChanged then reports
		// true while getFontName returns null.
		this.fontNameValue = CHANGED;
    }

    public boolean isFontNameChanged()
    {
		return isChanged(fontNameValue);
    }


     public String getFontName()
    {
		return fontName;
    }

    public void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;
    }

    public int getFontSize()
    {
        return fontSize;
    }
}
