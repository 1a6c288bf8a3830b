package com.valvovel.img.query.client;

import javax.swing.Icon;

import java.awt.Font;

/**
 * A QueryResource provides access to, and isolates QueryApplication from, hard-coded user interface elements in the application.
 * Elements include labels, images and fonts.
 */
public interface QueryResource
{
    /**
     * Returns display text for sId. QueryResourceDefault falls back to the id rather than
     * returning null.
     */
    public String getString(String sId);

    public Font getDefaultFont();

    public Icon getIcon(String sName);
    public Icon getIcon(Class cls, String sName);
}
