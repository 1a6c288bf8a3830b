package com.valvovel.img.holostools.dragdrop;

import javax.swing.Icon;

/**
 * Interface used for a DragProxy and a subclass of the Component.  Since
 * every Component defines its own method of setting its dragicon
 * (whatever is going to move around when you drag it) -- we don't know every
 * component without a lot of typechecking, so this class provides a way
 * to define a simple way to change this icon without typechecking for every
 * new component.
 *
 * @see com.valvovel.img.holostools.dragdrop.DragHandle
 */
public interface DragProxy {

    /**
     * This method tells this component that it should update it's drag
       icon to what is specified.
     * @param iconToUse
     */
    public void updateDragIcon(Icon iconToUse);

}
