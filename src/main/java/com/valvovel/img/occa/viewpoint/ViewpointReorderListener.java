package com.valvovel.img.occa.viewpoint;

/**
 ************************************************************************
 * An interface for viewpoint reorder listeners.  Implementing classes can
 * listen to events which reorder viewpoint datastructures.
 */
public interface ViewpointReorderListener
{
     /**
      **************
      * Invoked when a viewpoint is reorded.
      * @param evt a ViewpointReorderEvent object describing the event source
      * @see Viewpoint
      * @see ViewpointReorderEvent
      */
      public void viewpointReordered(ViewpointReorderEvent evt);
}
