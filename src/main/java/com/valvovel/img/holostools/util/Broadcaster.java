package com.valvovel.img.holostools.util;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps an ordered list of listener objects and hands each event to the shared BroadcastSender
 * once per listener. Delivery runs synchronously on the caller's thread, in list order, so the
 * order of adds decides who hears an event first.
 */
public class Broadcaster {
    BroadcastSender sender;
    Vector listeners;
    public Broadcaster(BroadcastSender sender) {
	this.sender = sender;
	this.listeners = new Vector();
	}
    public void addListener(Object listener) {
	// Duplicates are not checked, so a listener added twice receives each event twice.
	listeners.addElement(listener);
	}
    public void addListenerFirst(Object listener) {
    // Inserting at index 0 makes this listener receive broadcasts before all listeners already
    // present.
    listeners.insertElementAt(listener, 0);
    }
    public void removeListener(Object listener) {
	// Vector.removeElement drops only the first equal entry, so one copy of a duplicated listener
	// remains.
	listeners.removeElement(listener);
	}
    public void removeAllListeners()
    {
	listeners.removeAllElements();
    }
    public Enumeration listeners()
    {
	return listeners.elements();
    }
    public void broadcast(Object event)
    {
	Enumeration e = listeners.elements();
	while (e.hasMoreElements())
	    {
			Object listener = e.nextElement();
			sender.send(event, listener);
	    }
    }
}
