package com.valvovel.img.holostools.util;

import java.awt.Component;

/** 
 * A interface used to implement a <I>cleaner</I> way of using ActionListeners in our dialogs. 
 * <I> like a HolosOKCancelDialog where if user clicks ok or cancel we want to cause some work to happen. 
 */
public interface DialogListener {
    
    /**
     * May be overridden. Causes some work to happen in response to an action.
     */
    public void OKAction(Component target);
    
    /**
     * May be overridden. Causes some work to happen in response to an action.
     */
    public void cancelAction(Component target);
    
    
}
