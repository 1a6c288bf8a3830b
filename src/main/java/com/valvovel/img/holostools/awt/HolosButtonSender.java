/*
 * Delivers a broadcast by casting the event and the target and calling actionPerformed; other
 * types fail with a ClassCastException.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.BroadcastSender;

class HolosButtonSender implements BroadcastSender {

    public void send(Object event, Object target) {
	((HolosActionListener)target).actionPerformed(
	    (HolosActionEvent)event);
    }

}
