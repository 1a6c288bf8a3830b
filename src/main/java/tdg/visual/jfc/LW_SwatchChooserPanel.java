package tdg.visual.jfc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** The swatch panel of LW_ColorChooser: a grid of colours; a click selects one. */
public class LW_SwatchChooserPanel extends JPanel
{
  private static final int COLS = 12;
  private static final int ROWS = 8;

  public LW_SwatchChooserPanel(final LW_ColorChooser parent)
  {
    setLayout(new GridLayout(ROWS, COLS, 1, 1));
    for (int r = 0; r < ROWS; r++)
    {
      for (int c = 0; c < COLS; c++)
      {
        // the first row runs through the greys, the others through the hues, lighter to darker
        final Color color = r == 0
          ? new Color(Color.HSBtoRGB(0f, 0f, 1f - c / (float) (COLS - 1)))
          : Color.getHSBColor(c / (float) COLS, r < 4 ? r / 4f : 1f, r < 4 ? 1f : 1f - (r - 4) / 4f);
        JPanel swatch = new JPanel();
        swatch.setBackground(color);
        swatch.setPreferredSize(new Dimension(12, 12));
        swatch.setBorder(BorderFactory.createLineBorder(Color.gray));
        swatch.setToolTipText(color.getRed() + ", " + color.getGreen() + ", " + color.getBlue());
        swatch.addMouseListener(new MouseAdapter()
        {
          public void mouseClicked(MouseEvent e)
          {
            parent.getColorSelectionModel().setSelectedColor(color);
          }
        });
        add(swatch);
      }
    }
  }
}
