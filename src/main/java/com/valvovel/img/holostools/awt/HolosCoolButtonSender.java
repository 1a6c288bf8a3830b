/*
 * Delivers a broadcast to one listener by casting the event and the listener to their Holos action
 * types and calling actionPerformed.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.BroadcastSender;

class HolosCoolButtonSender implements BroadcastSender {
    public void send(Object event, Object listener) {
	HolosActionEvent holosActionEvent = (HolosActionEvent)event;
	HolosActionListener holosActionListener = (HolosActionListener)listener;
	holosActionListener.actionPerformed(holosActionEvent);
    }
}
