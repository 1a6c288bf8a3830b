package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.BroadcastSender;

/**
 * Send a scroll event to the same or a different scrollbar.
 * Scroll listeners generally want to know source (which may only matter if they
 * use multi-casting on a scrollbar).  The 
 * {@link BroadcastSender#send(java.lang.Object, java.lang.Object)} 
 * arguments are as follows:
 *      @param  eventData   the event data (Event)
 *      @param  listener    the receiver of the event notification
 */

    class ScrollSender implements BroadcastSender {
        /**
         * The event must be a HolosAdjustmentEvent and the listener a HolosAdjustmentListener;
         * anything else throws ClassCastException.
         */
        public void send(Object eventData, Object listener) {
            ((HolosAdjustmentListener)listener).adjustmentValueChanged((HolosAdjustmentEvent)eventData);
            }
         }
