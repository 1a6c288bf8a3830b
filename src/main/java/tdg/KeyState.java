package tdg;

import java.awt.event.KeyEvent;
import java.io.Serializable;

/** The key event handed to the chart listeners with events 3969..3971. */
public class KeyState implements Serializable
{
  private final transient KeyEvent m_keyEvent;

  public KeyState(KeyEvent keyEvent)
  {
    m_keyEvent = keyEvent;
  }

  public KeyEvent getKeyEvent()
  {
    return m_keyEvent;
  }
}
