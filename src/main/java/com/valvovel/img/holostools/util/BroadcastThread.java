package com.valvovel.img.holostools.util;

import java.util.Enumeration;

/**
 * Thread that delivers one event to every listener of a Broadcaster through its sender, in list
 * order. Nothing here starts it, so the caller must call start().
 */
class BroadcastThread extends Thread 
{
    Broadcaster broadcaster;
    Object event;

    public BroadcastThread(Broadcaster broadcaster, Object event)
    {
	super();
	this.broadcaster = broadcaster;
	this.event = event;
    }
    
    public void run()
    {
	Enumeration e = broadcaster.listeners.elements();
	while (e.hasMoreElements())
	    {
		Object listener = e.nextElement();
		broadcaster.sender.send(event, listener);
	    }
    }
}
