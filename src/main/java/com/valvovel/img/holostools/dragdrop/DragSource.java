package com.valvovel.img.holostools.dragdrop;

import java.awt.Component;

/**
 * This is to be used as a class (called the DragSource) that has some
 * object being transfered.
 *
 * @see com.valvovel.img.holostools.dragdrop.DragTarget
 */
public interface DragSource
{

    /**
     * This method returns the Component that is to be used as the
     * proxy (that moves with the mouse).
     */
    public Component getDragProxy();

}
