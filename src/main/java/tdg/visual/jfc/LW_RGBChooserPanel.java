/*
 * Edits the selected colour of an LW_ColorChooser through three columns, each holding a label, a
 * text field and a vertical 0–255 slider for red, green or blue. Both the sliders and the
 * chooser's selection model report to stateChanged. A slider move builds a Color from all three
 * sliders and stores it in the model. A model change copies its colour back into every field and
 * slider. Pressing Enter in a field reaches actionPerformed, which parses all three fields, clamps
 * them and sets the model's colour, so the controls are then refreshed through the model's change
 * event.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//file: LW_RGBChooserPanel.java

/** The RGB panel used by LW_ColorChooser */
public class LW_RGBChooserPanel extends JPanel
    implements ChangeListener, ActionListener  {

    /** Creates new form RGBChooserPanel */
    public LW_RGBChooserPanel(LW_ColorChooser parent)  {
        m_parent = parent;
        // The model's colour is read once here only to seed the initial field text and slider
        // positions.
        Color color = m_parent.getColorSelectionModel().getSelectedColor();

        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        Box aBox = Box.createVerticalBox();
        String title = UIManager.getString("ColorChooser.rgbRedText");
        JLabel l = new JLabel(title);
        aBox.add(l);
        m_redField = new JTextField(String.valueOf(color.getRed()), 3);
        m_redField.setMaximumSize(TEXT_FIELD_SIZE);
        m_redField.addActionListener(this);
        aBox.add(m_redField);
        m_redSlider = new JSlider(JSlider.VERTICAL,
                                  MIN_VALUE, MAX_VALUE, color.getRed());
        l.setLabelFor(m_redSlider);
        // A major spacing of 85 splits 0–255 into three steps, labelled 0, 85, 170 and 255, and a
        // minor spacing of 17 adds five minor ticks per major step.
        m_redSlider.setMajorTickSpacing(85);
        m_redSlider.setMinorTickSpacing(17);
        m_redSlider.setPaintTicks(true);
        m_redSlider.setPaintLabels(true);
        aBox.add(m_redSlider);
        add(aBox);

        aBox = Box.createVerticalBox();
        title = UIManager.getString("ColorChooser.rgbGreenText");
        l = new JLabel(title);
        aBox.add(l);
        m_greenField = new JTextField(String.valueOf(color.getGreen()), 3);
        m_greenField.setMaximumSize(TEXT_FIELD_SIZE);
        m_greenField.addActionListener(this);
        aBox.add(m_greenField);
        m_greenSlider = new JSlider(JSlider.VERTICAL,
                                    MIN_VALUE, MAX_VALUE, color.getGreen());
        l.setLabelFor(m_greenSlider);
        m_greenSlider.setMajorTickSpacing(85);
        m_greenSlider.setMinorTickSpacing(17);
        m_greenSlider.setPaintTicks(true);
        m_greenSlider.setPaintLabels(true);
        aBox.add(m_greenSlider);
        add(aBox);

        aBox = Box.createVerticalBox();
        title = UIManager.getString("ColorChooser.rgbBlueText");
        l = new JLabel(title);
        aBox.add(l);
        m_blueField = new JTextField(String.valueOf(color.getBlue()), 3);
        m_blueField.setMaximumSize(TEXT_FIELD_SIZE);
        m_blueField.addActionListener(this);
        aBox.add(m_blueField);
        m_blueSlider = new JSlider(JSlider.VERTICAL,
            MIN_VALUE, MAX_VALUE, color.getBlue());
        l.setLabelFor(m_blueSlider);
        m_blueSlider.setMajorTickSpacing(85);
        m_blueSlider.setMinorTickSpacing(17);
        m_blueSlider.setPaintTicks(true);
        m_blueSlider.setPaintLabels(true);
        aBox.add(m_blueSlider);
        add(aBox);

        // Change listeners are added only after all three sliders and fields exist, because
        // stateChanged reads every slider and writes every field.
        m_redSlider.addChangeListener(this);
        m_greenSlider.addChangeListener(this);
        m_blueSlider.addChangeListener(this);

        // Registering with the model lets colour changes made elsewhere, or by this panel, flow
        // back into the controls.
        m_parent.getColorSelectionModel().addChangeListener(this);
    }

    /** Listen for changes in the sliders. Also listen for changes
    * in the ColorSelectionModel, and update the fields and sliders accordingly.
    */
    public void stateChanged(ChangeEvent e) {
        // The event source decides the direction: a slider pushes the colour into the model, while
        // the model pushes its colour out to the controls.
        if (e.getSource() instanceof JSlider) {
            int red = m_redSlider.getValue();
            int green = m_greenSlider.getValue();
            int blue = m_blueSlider.getValue();
            Color color = new Color(red, green, blue) ;
            m_parent.getColorSelectionModel().setSelectedColor(color);
        } else if (e.getSource() instanceof LW_ColorSelectionModel)  {
            // Reads the colour from the event source, which is the model instance itself.
            Color color = ((LW_ColorSelectionModel)e.getSource()).getSelectedColor();
            int red = color.getRed();
            int green = color.getGreen();
            int blue = color.getBlue();
            m_redField.setText(String.valueOf(red));
            m_greenField.setText(String.valueOf(green));
            m_blueField.setText(String.valueOf(blue));
            m_redSlider.setValue(red);
            m_blueSlider.setValue(blue);
            m_greenSlider.setValue(green);
        }
    }

    /** Listen for changes in the text fields. */
    public void actionPerformed(ActionEvent e) {
        // Pressing Enter in any one field rebuilds the colour from all three fields, not only the
        // one that changed.
        if (e.getSource() instanceof JTextField) {
            int red = Integer.valueOf(m_redField.getText()).intValue();
            int green =
                Integer.valueOf(m_greenField.getText()).intValue();
            int blue = Integer.valueOf(m_blueField.getText()).intValue();
            // Each component is clamped to 0–255 before building the Color, so a field holding 300
            // gives 255 and one holding -5 gives 0.
            if (red < 0) {
                red = 0;
            } else if (red > 255) {
                red = 255;
            }
            if (green < 0) {
                green = 0;
            } else if (green > 255) {
                green = 255;
            }
            if (blue < 0) {
                blue = 0;
            } else if (blue > 255) {
                blue = 255;
            }
            Color color = new Color(red, green, blue) ;
            m_parent.getColorSelectionModel().setSelectedColor(color);
        }
    }

    protected LW_ColorChooser m_parent;

    /** RGB red component slider */
    protected JSlider m_redSlider;
    /** RGB green component slider */
    protected JSlider m_greenSlider;
    /** RGB blue component slider */
    protected JSlider m_blueSlider;
    /** RGB red component text field */
    protected JTextField m_redField;
    /** RGB green component text field */
    protected JTextField m_greenField;
    /** RGB blue component text field */
    protected JTextField m_blueField;

    /**
     * These bounds give the slider range. The clamp in actionPerformed uses the same limits
     * written as literals.
     */
    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 255;

    /**
     * Caps each text field's size, which stops BoxLayout from stretching the fields to fill their
     * column.
     */
    private static Dimension TEXT_FIELD_SIZE = new Dimension(30, 15);

}
