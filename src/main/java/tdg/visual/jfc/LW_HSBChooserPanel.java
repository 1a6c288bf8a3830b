package tdg.visual.jfc;

import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** The HSB panel of LW_ColorChooser: hue, saturation and brightness sliders. */
public class LW_HSBChooserPanel extends JPanel implements ChangeListener
{
  private final LW_ColorChooser m_parent;
  private final JSlider m_hue;
  private final JSlider m_saturation;
  private final JSlider m_brightness;
  private boolean m_bUpdating;

  public LW_HSBChooserPanel(LW_ColorChooser parent)
  {
    m_parent = parent;
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    float[] hsb = hsb(parent.getColorSelectionModel().getSelectedColor());
    m_hue = slider("H", 360, hsb[0] * 360);
    m_saturation = slider("S", 100, hsb[1] * 100);
    m_brightness = slider("B", 100, hsb[2] * 100);
    parent.getColorSelectionModel().addChangeListener(this);
  }

  private JSlider slider(String title, int max, float value)
  {
    Box box = Box.createVerticalBox();
    box.add(new JLabel(title));
    JSlider s = new JSlider(JSlider.VERTICAL, 0, max, Math.round(value));
    s.setMajorTickSpacing(max / 4);
    s.setPaintTicks(true);
    s.setPaintLabels(true);
    s.addChangeListener(this);
    box.add(s);
    add(box);
    return s;
  }

  private static float[] hsb(Color c)
  {
    return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
  }

  public void stateChanged(ChangeEvent e)
  {
    if (m_bUpdating)
      return;
    m_bUpdating = true;
    try
    {
      if (e.getSource() instanceof JSlider)
        m_parent.getColorSelectionModel().setSelectedColor(Color.getHSBColor(
          m_hue.getValue() / 360f, m_saturation.getValue() / 100f, m_brightness.getValue() / 100f));
      else
      {
        float[] hsb = hsb(((LW_ColorSelectionModel) e.getSource()).getSelectedColor());
        m_hue.setValue(Math.round(hsb[0] * 360));
        m_saturation.setValue(Math.round(hsb[1] * 100));
        m_brightness.setValue(Math.round(hsb[2] * 100));
      }
    }
    finally
    {
      m_bUpdating = false;
    }
  }
}
