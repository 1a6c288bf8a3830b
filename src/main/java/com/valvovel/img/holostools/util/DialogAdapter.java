package com.valvovel.img.holostools.util;

import java.awt.Component;

/**
 * An abstract class used to implement the DialogListener interface.
 * Override only those Actions you want to listen for. <P>
 * 
 * @see DialogListener
 */
public abstract class DialogAdapter extends Object implements DialogListener {
        
    /**
     * May be overridden. Causes some work to happen in response to an action.
     */
    public void OKAction(Component target) {}
    
    /**
     * May be overridden. Causes some work to happen in response to an action.
     */
    public void cancelAction(Component target) {}

}
