package tdg.event;

import java.util.EventListener;

/** Receives the errors and messages the chart library sends through TDGErrorManager. */
public interface TDGErrorListener extends EventListener
{
  void errorEvent(TDGError error);
}
