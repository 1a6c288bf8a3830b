package com.valvovel.img.occa.viewsupport;

/**
 * Implemented by objects that need to react
 * when the viewpoint sorts the dimension names
 */
public interface NamesSortedListener {
    /**
     * Called after the viewpoint has sorted the dimension names.
     */
    public void NamesSortedAction(NamesSortedEvent evt);
}
