package com.valvovel.img.oca.corba;

/**
 * Marks OCCA objects that need some added cleanup when they're released.
 */
public interface CORBAReleaseable {

    /**
     * Releases this object.
     */
    public void release();
}
