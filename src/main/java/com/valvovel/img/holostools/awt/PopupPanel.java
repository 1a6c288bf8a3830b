/*
 * A container that starts hidden and pops up beside a component, positioned against the nearest
 * enclosing PopupOwner, which also hands out panels by key.
 */
package com.valvovel.img.holostools.awt;

import java.awt.Component;
import java.awt.Container;

public class PopupPanel extends Container
{
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    public static PopupPanel getPopup(Component c, String key)
    {
        // The search includes c itself and ends with PopupNotFoundException at the top of the
        // tree; a null c throws NullPointerException instead.
        while (true)
        {
            if (c instanceof PopupOwner)
                return ((PopupOwner)c).getPopup(key);
            c = c.getParent();
            if (c == null)
                throw new PopupNotFoundException();
        }
    }


    public PopupPanel()
    {
        hide();
    }

    public void popup(Component c, int align)
    {
        int x = 0, y = 0;
        Component co = c;
        while (true)
        {
            if (c instanceof PopupOwner)
            {
                // x and y now hold c's offset from the owner. RIGHT places the panel to the left
                // of c and LEFT places it to the right, and each flips when it would cross the
                // owner's edge: at x=10, a 50-wide RIGHT panel flips to LEFT.
                if (align == RIGHT && x - getSize().width < 0)
                    align = LEFT;
                else if (align == LEFT && x + co.getSize().width + getSize().width > c.getSize().width)
                    align = RIGHT;

                move(x + (align == RIGHT ? -getSize().width
                        : co.getSize().width), y);
                show();
                return;
            }
            else
            {
                x += c.bounds().x;
                y += c.bounds().y;
                c = c.getParent();
                if (c == null)
                    break;
            }
        }
        throw new PopupNotFoundException();
    }
}
