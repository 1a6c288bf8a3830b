package com.valvovel.img.occa.viewpoint;

/**
  ****************************************************************************
  * Reports a reorder of viewpoint dimensions.  It is simpler than
  * ViewpointPropertyChangeEvent and only carries the viewpoint that was
  * reordered.
  * @see Viewpoint
  * @see ViewpointPropertyChangeEvent
  */
public class ViewpointReorderEvent
{
    /**
     * Carries only the reordered viewpoint; there is no dimension or property name, unlike
     * ViewpointPropertyChangeEvent.
     */
    private Viewpoint source;

    /**
     * Constructor
     */
    public ViewpointReorderEvent (Viewpoint source)
    { this.source = source; }

    /**
     * return source
     */
    public Viewpoint getSource()
    { return source; }
}
