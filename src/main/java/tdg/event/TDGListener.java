package tdg.event;

import java.util.EventListener;

/** Receives the events the chart library sends through TDGEventManager. */
public interface TDGListener extends EventListener
{
  void perspectiveEvent(TDGEvent event);
}
