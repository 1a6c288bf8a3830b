/*
 * Offers static helpers that save and restore a Graphics object's colour and font on two shared
 * stacks, plus a background fill. Each Set call pushes the current value and must be matched by an
 * Unset call in reverse order, as CRHBodyView.paint does around its children.
 */
package com.valvovel.img.query.client.assistant;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Vector;

public class CRHGraphicsManager
{
    public static void SetColor(Graphics g, Color colorToSet, Object owner)
    {
        ColorHistory.addElement(g.getColor());
        if(colorToSet != null)
            g.setColor(colorToSet);
    }
        
    public static void UnsetColor(Graphics g, Object owner)
    {
        // Calling this with no matching SetColor throws NoSuchElementException from lastElement on
        // the empty history.
        Color colorToUnset = (Color)ColorHistory.lastElement();
        ColorHistory.removeElementAt(ColorHistory.size() - 1);
        if(colorToUnset != null)
            g.setColor(colorToUnset);
    }

    public static void SetFont(Graphics g, Font fontToSet, Object owner)
    {
        FontHistory.addElement(g.getFont());
        if(fontToSet != null)
            g.setFont(fontToSet);
    }
        
    public static void UnsetFont(Graphics g, Object owner)
    {
        Font fontToUnset = (Font)FontHistory.lastElement();
        FontHistory.removeElementAt(FontHistory.size() - 1);
        if(fontToUnset != null)
            g.setFont(fontToUnset);
    }

    /**
     * A null colour means nothing is painted. Otherwise the shape's bounding rectangle is filled
     * and the original colour is restored.
     */
    public static void FillBackground(Graphics g, Shape shpToDraw, Color bkgdColor)
    {
        if(bkgdColor != null)
        {
            Rectangle rectDst = shpToDraw.getBounds();
            Color colorOrig = g.getColor();
            g.setColor(bkgdColor);
            g.fillRect(rectDst.x, rectDst.y, (int)(rectDst.getWidth()), (int)(rectDst.getHeight()));
            g.setColor(colorOrig);
        }
    }


    /**
     * Both stacks are static, so all callers and all Graphics objects share them, and unmatched
     * pairs make later restores apply the wrong value.
     */
    protected static Vector ColorHistory = new Vector();
    protected static Vector FontHistory = new Vector();
}
