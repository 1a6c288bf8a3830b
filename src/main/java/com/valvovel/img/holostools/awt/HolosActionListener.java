/*
 * Receives HolosActionEvent notifications, such as those HolosButton broadcasts on release.
 */
package com.valvovel.img.holostools.awt;

public interface HolosActionListener {

    public void actionPerformed(HolosActionEvent ae);

}
