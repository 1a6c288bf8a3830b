// Stand-in for the Microsoft VM's com.ms.awt.FontX (a font with the Windows font list); hands on
// to java.awt.Font and the local graphics environment.
package com.ms.awt;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

public class FontX extends Font
{
    public FontX(String name, int style, int size)
    {
        super(name, style, size);
    }

    /** The names of the font families installed on this machine. */
    public static String[] getFontList()
    {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }
}
