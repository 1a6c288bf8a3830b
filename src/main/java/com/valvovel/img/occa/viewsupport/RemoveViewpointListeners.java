package com.valvovel.img.occa.viewsupport;

/**
 * Implemented by objects that wish to manage their own viewpoint listeners
 */
public interface RemoveViewpointListeners {
    /**
     * Removes the listeners this object has registered on viewpoints.
     */
    public void removeViewpointListeners();
}
