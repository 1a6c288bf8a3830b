package com.valvovel.img.holostools.util;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/** 
 * This is a class that is designed to fire keyReleased events only after a user pause.   
 */ 
public abstract class DelayedKeyAdapter implements KeyListener {
    
    /**
     * A single thread for each adapter, started by the constructor, that waits for key releases
     * and fires delayedKeyRelease once the keys have been quiet for DELAY ms.
     */
    private static class KeyEventDelay extends Thread {
	    private DelayedKeyAdapter adapter;


	    KeyEventDelay( DelayedKeyAdapter adapter) {
		this.adapter = adapter;
	    }
	    
	    public synchronized void run() {
		try {
		    // The first wait blocks until the first key release. Each release notifies the thread
		    // and sets restart, which starts a new DELAY window.
		    this.wait();
		    while (true) {
			adapter.restart = false;
			this.wait(adapter.DELAY);
			// If we didn't get restarted, fire the event.
			if (!adapter.restart) {
			    adapter.delayedKeyRelease(adapter.lastKeyEvent);
			    // After firing, the thread sleeps until the next release. It never exits, so each
			    // adapter keeps its thread alive.
			    this.wait();
			}
		    }
		} catch (InterruptedException ex) {
		    System.out.println("Error in ChangeDelay$Thread");
		    ex.printStackTrace();
		}
	    }
    }
    
    
    /**
     * May be overridden. The method called when someone typed a character key into the intended object.
     */
    public void keyTyped(KeyEvent e) {}

    /**
     * May be overridden. The method called when someone presses the shift key, for example. 
     */
    public void keyPressed(KeyEvent e) {}

    /**
     * May be overridden. Generates the delayedKeyRelease call after a period of inactivity in KeyEvent's.
     */
    public void keyReleased(KeyEvent e) {
	// restart must be set before notifying so the waiting thread sees the new key activity when it
	// wakes.
	restart = true;
	lastKeyEvent = e;
	synchronized(actionDelay) {
	    actionDelay.notify();
	}
    }
    
    /**
     * Abstract and must be overriden.  The method called when a user pauses in the KeyEvents . 
     */    
    public abstract void delayedKeyRelease(KeyEvent e);


    ////////////////////////
    // Member variables
    ////////////////////////    

    // Pause in milliseconds before delayedKeyRelease is called.
    private int DELAY;
    private boolean restart;
    private Thread actionDelay;    
    private KeyEvent lastKeyEvent;
    
    /**
     * Constructs a DelayedKeyAdapter with the given delay in milliseconds.
     */
    public DelayedKeyAdapter(int delay) {
	DELAY = delay;
	// Each instance starts its own thread here.
	actionDelay = new KeyEventDelay(this);	
	actionDelay.setDaemon(true);
	actionDelay.start();
    }    

    /**
     * Constructs a DelayedKeyAdapter with a delay of one second.
     */
    public DelayedKeyAdapter() {
	this(1000);
    }
    

}
