package com.valvovel.img.query.client.ui.cubedesign.layoutpanel;

import java.util.EventListener;

//==============================================================================
/**
 * Listener class that should respond to CubeLayoutChangeEvent
 */
//==============================================================================
public interface CubeLayoutChangeListener extends EventListener {
    //--------------------------------------------------------------------------
    /**
     * Implement this listener that corresponds to the given anEvent
     */
    //--------------------------------------------------------------------------
    public void layoutChanged (CubeLayoutChangeEvent anEvent);
}
//==============================================================================
// End of CubeLayoutChangeListener class
//==============================================================================
