package tdg.visual.jfc;

import java.awt.Color;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The colour chooser's selected colour; its listeners hear each change. */
public class LW_DefaultColorSelectionModel implements LW_ColorSelectionModel
{
  private Color m_color;
  private final Vector m_listeners = new Vector();

  public LW_DefaultColorSelectionModel(Color color)
  {
    m_color = color;
  }

  public Color getSelectedColor()
  {
    return m_color;
  }

  public void setSelectedColor(Color color)
  {
    if (color != null && !color.equals(m_color))
    {
      m_color = color;
      refreshListeners();
    }
  }

  public void addChangeListener(ChangeListener l)
  {
    m_listeners.addElement(l);
  }

  public void removeChangeListener(ChangeListener l)
  {
    m_listeners.removeElement(l);
  }

  public void refreshListeners()
  {
    ChangeEvent e = new ChangeEvent(this);
    Object[] ls = m_listeners.toArray();
    for (int i = 0; i < ls.length; i++)
      ((ChangeListener) ls[i]).stateChanged(e);
  }
}
