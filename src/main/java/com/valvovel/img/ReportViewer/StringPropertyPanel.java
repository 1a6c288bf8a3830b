/*
 * Panel with one text field that shows the editor's current string and copies typed text back to
 * it when Enter is pressed or the field loses focus, firing the editor's property change each
 * time.
 */
package com.valvovel.img.ReportViewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

// Custom editor panel for string properties
class StringPropertyPanel
    extends Panel
    implements ActionListener, FocusListener {

    // Text field
    private TextField textField = new TextField();

    // The property editor being edited
    private StringPropertyEditor editor;

    // Constructors

    public StringPropertyPanel(StringPropertyEditor editor) {
        this.editor = editor;
        // Replaces the initial field with one whose preferred width is fixed at 350 pixels at the
        // default height, and whose minimum size equals that preferred size.
        textField =
            new TextField() {
                public Dimension getPreferredSize() {
                    return new Dimension(350, super.getPreferredSize().height);
                }
                public Dimension getMinimumSize() {
                    return getPreferredSize();
                }
            };
        
        add(textField, BorderLayout.CENTER);
        textField.setText((String)this.editor.getValue());
        textField.addActionListener(this);
        textField.addFocusListener(this);
    }

    // Methods

    // Update the property editor
    private void updateEditor() {
        // The value is set before firing so listeners read the new text.
        editor.setValue(textField.getText());
        editor.firePropertyChange();
    }

    // ActionListener method
    public void actionPerformed(ActionEvent e) {
        updateEditor();
    }

    // Focus listener method
    public void focusGained(FocusEvent e) {
    }

    // Focus listener method
    public void focusLost(FocusEvent e) {
        updateEditor();
    }
}
