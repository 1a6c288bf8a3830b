/*
 * Panel holding one text field that edits a StringPropertyEditor's value. The field starts with
 * the editor's current value, and pressing Enter or losing focus writes the text back and fires a
 * property change.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Dimension;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

//text field editor for string properties; commits the value on enter or focus loss
class StringPropertyEditorPanel extends Panel implements ActionListener, FocusListener
{
    public StringPropertyEditorPanel(StringPropertyEditor property)
    {
        super();
        editor = property;

        //text field with a fixed preferred width
        textField = new TextField()
        {
            public Dimension getPreferredSize()
            {
                // Fixed 350-pixel width with the field's natural height; minimum equals preferred
                // so layouts keep the full width.
                return new Dimension(350, super.getPreferredSize().height);
            }

            public Dimension getMinimumSize()
            {
                return getPreferredSize();
            }
        };

        add(textField, "Center");
        // The editor's value must be a String or null, or this cast throws.
        textField.setText((String)editor.getValue());

        textField.addActionListener(this);
        textField.addFocusListener(this);
    }

    private void commit()
    {
        // The value is set before the change fires, so listeners read the new text; Enter followed
        // by focus loss commits the same text twice.
        editor.setValue(textField.getText());
        editor.firePropertyChange();
    }

    //commit changes
    public void actionPerformed(ActionEvent e)
    {
        commit();
    }

    //commit changes
    public void focusLost(FocusEvent e)
    {
        commit();
    }

    //nothing
    public void focusGained(FocusEvent e)
    {
    }

    //private data

    private TextField textField = new TextField();
    private StringPropertyEditor editor;
}
