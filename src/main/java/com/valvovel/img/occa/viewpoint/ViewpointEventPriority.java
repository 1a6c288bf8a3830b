package com.valvovel.img.occa.viewpoint;

/**
 ************************************************************************
 * Interface indicating that the implementing class may be registered as
 * a priority listener.
 */
public interface ViewpointEventPriority
{
    /** The minimum priority value a listener can have.  */
    public static final int MIN_PRIORITY = 0;

    /** The default priority for ordinary listener objects. */
    public static final int NORM_PRIORITY = 5;

    /** The maximum priority value a listener can have.  */
    public static final int MAX_PRIORITY = 10;

    /**
     ********************************************************************
     * Return the priority of this event listener.  The priority can range
     * anywhere from the minimum MIN_PRIORITY (0) to the maximum
     * MAX_PRIORITY (10).  The normal priority is NORM_PRIORITY (5).
     * @return an integer value representing this listener's priority
     */
    public int getEventPriority();
}
