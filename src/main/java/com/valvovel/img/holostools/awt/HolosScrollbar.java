/*
 * Wraps an AWT scrollbar so that its old-style scroll events reach registered
 * HolosAdjustmentListeners as HolosAdjustmentEvents through a Broadcaster. It also rewrites the
 * visible amount in setValues on platforms that the Gestalt flags.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.Broadcaster;
import com.valvovel.img.holostools.util.Gestalt;

import java.awt.Event;
import java.awt.Scrollbar;

public class HolosScrollbar extends Scrollbar implements HolosAdjustable{
	
	/**
	 * Each scrollbar owns its own broadcaster, and handleEvent notifies the listeners added
	 * through addListener.
	 */
	Broadcaster broadcaster = new Broadcaster(new ScrollSender());	
	
	
	
	public HolosScrollbar()
	{
			super();	
	}
	
	public HolosScrollbar(int orientation)
	{
		super(orientation);
	}
	
	public HolosScrollbar(int orientation,int value,int visible,int minimum,int maximum)
	{
		super(orientation,value,visible,minimum,maximum);
	}
		
	/* 
	 * 
	 *  Some platforms don't paint scrollbars correctly when maxvalue = minvalue = 1.
	 */	
	 public void setValues(int value,int visible,int minimum,int maximum)
	 {
	 	// When the platform check is on, the caller's visible amount is discarded: a maximum of 1
	 	// gets 65536 and any other maximum gets 0. The else pairs with the inner if.
	 	if (Gestalt.getGestalt().needsZeroScrollVisible())
	 	     if (maximum==1)
		     		visible = 1<<16;
		     else 	
		     		visible = 0;   
	  	super.setValues(value,visible,minimum,maximum);
	  }	   

    public boolean handleEvent(Event evt) {
        int type = 0;
        
        // Each of the five scroll ids maps to an adjustment type. For any other id, type stays 0
        // and no event is broadcast.
        switch (evt.id) {
          case Event.SCROLL_LINE_UP:
            type = HolosAdjustmentEvent.UNIT_INCREMENT;
            break;

          case Event.SCROLL_LINE_DOWN:
            type = HolosAdjustmentEvent.UNIT_DECREMENT;
            break;

          case Event.SCROLL_PAGE_UP:
            type = HolosAdjustmentEvent.BLOCK_INCREMENT;
            break;

          case Event.SCROLL_PAGE_DOWN:
            type = HolosAdjustmentEvent.BLOCK_DECREMENT;

            break;

          case Event.SCROLL_ABSOLUTE:
            type = HolosAdjustmentEvent.TRACK;
            break;
        }

        if (type != 0) {
            broadcaster.broadcast(
              new HolosAdjustmentEvent(this, type, getValue()));
        }
                                                          /* Target have to consume this - or
                                                           * it will never be handled.
                                                           */
       if (type ==0) 
           return false;
       
   	       // Returning true marks a scroll event as handled, so AWT does not pass it on to the
   	       // parent. Returning false lets other events propagate.
   	       return true;                          
       }   
   
 
    
	public void addListener(HolosAdjustmentListener in_listener) {
	
        broadcaster.addListener(in_listener);
    }
  
	
	
	 public void removeListener(HolosAdjustmentListener in_listener) {
        broadcaster.removeListener(in_listener);
    }

}
