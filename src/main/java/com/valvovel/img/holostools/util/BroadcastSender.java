/*
 * Interface for delivering one event to one listener on behalf of Broadcaster.
 */
package com.valvovel.img.holostools.util;

public interface BroadcastSender 
{
    public void send(Object event, Object listener);
}
