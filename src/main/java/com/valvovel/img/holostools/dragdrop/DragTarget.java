package com.valvovel.img.holostools.dragdrop;

import javax.swing.Icon;

/**
 * Implement this interface if you have a Component that is to accept
 * a drag and drop'd # of objects.
 *
 * @see com.valvovel.img.holostools.dragdrop.DragSource
 */

public interface DragTarget {

    /**
     * This method determines what icon to use when the mouse pointer goes
       over it.  This interface just deals with drawing things ... never
       with the behavior of TYPES of DragSources ...
     * @return Icon the icon to use if the drag and drop behavior would be
       successful if work were to be done.
     */
    public Icon getTargetIcon(DragSource source, int x, int y);

    /**
     * Drops the data of the given source onto this target.
     *
     * @param source the DragSource that originated the drag and drop
                     -- this gives you information about the 'session'
                     that you will need to do more general purpose behavior.
     * @param x the x position of the target from the top-left of the surface
     * @param y the y position of the target from the top-left of the surface
     */
    public void drop(DragSource source, int x, int y);
}
