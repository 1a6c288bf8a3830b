/*
 * Edits the bean's transformTools property, a boolean array with one flag per tool category. The
 * editor offers no text form. Instead the property sheet paints a green "Has Value" or red "No
 * Value" box. The custom editor panel lays out one checkbox per array element, writes each toggle
 * back into the array and fires a property change.
 */
package tdg.visual.jfc;

import javax.swing.Box;
import javax.swing.JCheckBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyEditorSupport;

public class LW_3DViewTransformToolsEditor extends PropertyEditorSupport {

    public String getAsText() { return null; }

    public boolean isPaintable() { return true; }

    public boolean supportsCustomEditor() { return true; }

    public Component getCustomEditor() {
        return new LW_3DViewTransformToolsEditorPanel(this, this);
    }

    public void paintValue(Graphics g, Rectangle r) {
        // For a 100-pixel-wide box and a 60-pixel label, x becomes r.x + 20; a label as wide as
        // the box or wider starts at r.x. The baseline centers the font height vertically and then
        // adds the ascent.
        int i = getValue() == null ? 0 : 1;
        String s = i != 0 ? "Has Value" : "No Value";
        g.setColor(i != 0 ? Color.green : Color.red);
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setColor(Color.black);
        FontMetrics fm = g.getFontMetrics();
        int width = fm.stringWidth(s);
        int x = r.x;
        if (width < r.width)
            x = r.x + (r.width - width) / 2;
        g.drawString(s, x, (r.y + (r.height - fm.getHeight()) / 2) + fm.getAscent());
    }

    /**
     * Generated initialization code always sets the property to null, whatever the edited value.
     */
    public String getJavaInitializationString() { return "null"; }

    public static class LW_3DViewTransformToolsEditorPanel extends Panel implements ItemListener, ActionListener {

        private final LW_3DViewTransformToolsEditor owner;

        private final Dimension SPACER;

        private final Dimension BUTTONSIZE;

        private final Dimension EDITORSIZE;

        private int NUM_PRESETS;

        private int PRESET_ROW_START;

        private int NUM_PRESETS_PER_ROW;

        protected PropertyEditorSupport editor;

        protected boolean currentValue[];

        public LW_3DViewTransformToolsEditorPanel(LW_3DViewTransformToolsEditor owner, PropertyEditorSupport editor) {
            NUM_PRESETS = 16;

            PRESET_ROW_START = 9;

            NUM_PRESETS_PER_ROW = 12;

            this.owner = owner;
            SPACER = new Dimension(5, 5);
            BUTTONSIZE = new Dimension(24, 24);
            EDITORSIZE = new Dimension(350, 400);
            this.editor = editor;
            // The panel keeps the array returned by getValue rather than making a copy, so
            // toggling a box changes that array in place. The value must be a non-null boolean
            // array, and CATEGORY_TITLE must have at least as many entries, or initializeEditor
            // fails.
            currentValue = (boolean[])this.editor.getValue();
            initializeEditor();
        }

        public void itemStateChanged(ItemEvent itemevent) {
            JCheckBox tf = (JCheckBox)itemevent.getSource();
            // The index stored as the ItemIndex client property in initializeEditor picks the
            // array element to update.
            int i = ((Integer)tf.getClientProperty("ItemIndex")).intValue();
            currentValue[i] = tf.isSelected();
            // The same array is passed back to setValue, and a property change is fired so
            // listeners learn of the toggle.
            editor.setValue(currentValue);
            editor.firePropertyChange();
        }

        public void actionPerformed(ActionEvent actionevent) {
        }

        public Dimension getPreferredSize() {
            return EDITORSIZE;
        }

        protected void initializeEditor() {
            Container vertBox = Box.createVerticalBox();
            // Label i comes from LW_3DViewBean.CATEGORY_TITLE[i], tying each checkbox to the array
            // element it edits.
            for (int i = 0; i < currentValue.length; i++) {
                JCheckBox tf = new JCheckBox(LW_3DViewBean.CATEGORY_TITLE[i], currentValue[i]);
                tf.putClientProperty("ItemIndex", new Integer(i));
                tf.addItemListener(this);
                vertBox.add(tf);
            }

            // Glue at the bottom keeps the checkboxes packed at the top of the panel.
            vertBox.add(Box.createVerticalGlue());
            setLayout(new BorderLayout());
            add(vertBox, "Center");
        }
    }
}
