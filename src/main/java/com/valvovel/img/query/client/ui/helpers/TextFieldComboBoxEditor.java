/*
 * Combo box editor backed by a borderless JTextField whose margins are set by DialogUtilities.
 * Items are shown through toString and read back as the field's String text, not the original
 * object. Action listeners are attached to the text field itself.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import java.awt.Component;
import java.awt.event.ActionListener;

public class TextFieldComboBoxEditor implements ComboBoxEditor {
	JTextField m_textField;
	public TextFieldComboBoxEditor(JComboBox cb) {
		this(new JTextField(), cb);
	}
	public TextFieldComboBoxEditor(JTextField tf, JComboBox cb) {
		m_textField = tf;
		m_textField.setBorder(null);
		DialogUtilities.setTextMargin(m_textField);
	}

	public void addActionListener(ActionListener l) {
		m_textField.addActionListener(l);
	}
	public void removeActionListener(ActionListener l) {
		m_textField.removeActionListener(l);
	}
	public Component getEditorComponent() {
		return m_textField;
	}
	/**
	 * Always returns the typed String, so the combo box receives text rather than one of its item
	 * objects.
	 */
	public Object getItem() {
		return m_textField.getText();
	}
	public void selectAll() {
		m_textField.selectAll();
	}
	/**
	 * A null item clears the field instead of showing "null".
	 */
	public void setItem(Object item) {
		String str = (item != null) ? item.toString() : "";
		m_textField.setText(str);
	}
}
