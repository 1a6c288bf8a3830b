package com.valvovel.img.occa.viewpoint;

/**
 ****************************************************************************
 * A control that reorders a viewpoint.  Implementors are given the
 * viewpoint to work on through setViewpoint.
 */
public interface ViewpointReorderControl
{
    /**
     * Receives the viewpoint that the control reorders.
     */
    public void setViewpoint(Viewpoint vp);
}
