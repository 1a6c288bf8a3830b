package tdg.visual.jfc;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Picks one of the sixteen 3D view presets (Perspective.sync3DPresetParameters); its change
 * listeners hear each pick.
 */
public class LW_3DPresetBean extends JPanel
{
  public static final int NUM_PRESETS = 16;

  private int m_selected = -1;
  private final Vector m_listeners = new Vector();

  public LW_3DPresetBean()
  {
    setLayout(new GridLayout(4, 4, 2, 2));
    ButtonGroup group = new ButtonGroup();
    for (int i = 0; i < NUM_PRESETS; i++)
    {
      final int preset = i;
      JToggleButton b = new JToggleButton(String.valueOf(i + 1));
      b.setToolTipText("3D view preset " + (i + 1));
      b.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          m_selected = preset;
          ChangeEvent ce = new ChangeEvent(LW_3DPresetBean.this);
          Object[] ls = m_listeners.toArray();
          for (int k = 0; k < ls.length; k++)
            ((ChangeListener) ls[k]).stateChanged(ce);
        }
      });
      group.add(b);
      add(b);
    }
  }

  public int getSelectedPresetIndex()
  {
    return m_selected;
  }

  public void addChangeListener(ChangeListener l)
  {
    m_listeners.addElement(l);
  }
}
