package tdg.utilities;

import javax.swing.Timer;

/** A timer firing action events every delay milliseconds (once only unless it repeats). */
public class TDGTimer extends Timer
{
  public TDGTimer(int delay)
  {
    this(delay, false);
  }

  public TDGTimer(int delay, boolean repeats)
  {
    super(delay, null);
    setRepeats(repeats);
  }

  /** Starts the timer with a new delay. */
  public void start(int delay)
  {
    setInitialDelay(delay);
    setDelay(delay);
    restart();
  }
}
