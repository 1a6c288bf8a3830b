package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DeletableList;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.LabeledComponent;
import com.valvovel.img.query.client.ui.helpers.ListToComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.client.ui.helpers.SelectableListToComboBoxModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits a parameter field through its ParameterFieldEditModel: name, description, value type,
 * multi-value flag, the field whose values are offered for picking, and the default values.
 * verify(true) writes the edits to the model and accepts them.
 */
public class ParameterFieldEditPane extends DialogPaneComponent
{
	/** The field name is shown but cannot be edited (an existing parameter field). */
	public static final int CannotChangeFieldName = 0;
	/** The field name can be edited until the pane is accepted (a new parameter field). */
	public static final int CanChangeFieldNameBeforeAccept = 1;

	public static final String LABEL_NAME = "LABEL.ParameterField.Name";
	public static final String LABEL_DESCRIPTION = "LABEL.ParameterField.Description";
	public static final String LABEL_TYPE = "LABEL.ParameterField.Type";
	public static final String LABEL_MULTIVALUED = "LABEL.ParameterField.MultiValued";
	public static final String LABEL_BROWSE_FIELD = "LABEL.ParameterField.BrowseField";
	public static final String LABEL_DEFAULT_VALUES = "LABEL.ParameterField.DefaultValues";
	public static final String LABEL_ADD = "LABEL.Add";
	public static final String MSG_BAD_NAME = "Msg.ParameterField.BadName";

	protected ParameterFieldEditModel m_model;
	protected int m_mode;
	protected String m_sTitle;

	protected JTextField m_nameField = new JTextField(20);
	protected JTextField m_descriptionField = new JTextField(20);
	protected JComboBox m_typeCombo = new JComboBox();
	protected JCheckBox m_multiValuedCheck;
	protected JComboBox m_browseFieldCombo = new JComboBox();
	protected JComboBox m_valueCombo = new JComboBox();
	protected DeletableList m_defaultValueList = new DeletableList()
		{
			protected void modified() { setModified(true); }
		};
	protected Object m_currentType;

	public ParameterFieldEditPane(ParameterFieldEditModel model, int mode)
	{
		m_model = model;
		m_mode = mode;
		m_sTitle = model.getFieldName();

		m_nameField.setText(model.getFieldName());
		m_nameField.setEditable(mode == CanChangeFieldNameBeforeAccept);
		m_descriptionField.setText(model.getDescription());
		m_typeCombo.setModel(new SelectableListToComboBoxModel(model.getTypeListModel()));
		m_currentType = m_typeCombo.getSelectedItem();
		m_multiValuedCheck = new JCheckBox(Config.GetResourceString(LABEL_MULTIVALUED), model.isMultiValued());

		// the first entry of the browse field list stands for "no browse field"
		DefaultListModel browseFields = new DefaultListModel();
		browseFields.addElement("");
		ListModel fields = model.getBrowseFieldListModel();
		for (int i = 0; fields != null && i < fields.getSize(); i++)
			browseFields.addElement(fields.getElementAt(i));
		m_browseFieldCombo.setModel(new ListToComboBoxModel(browseFields));
		Object browseField = model.getBrowseField();
		m_browseFieldCombo.setSelectedItem(browseField != null ? browseField : "");
		m_valueCombo.setEditable(true);
		fillValueCombo();
		m_defaultValueList.setModel(model.getDefaultValueListModel());

		JButton addButton = new JButton(Config.GetResourceString(LABEL_ADD));
		addButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { addDefaultValue(); }
			});
		m_browseFieldCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					m_model.changedBrowseField(m_browseFieldCombo.getSelectedItem());
					fillValueCombo();
					setModified(true);
				}
			});
		m_typeCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { typeChanged(); }
			});
		m_multiValuedCheck.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { setModified(true); }
			});
		DocumentListener modifier = new DocumentListener()
			{
				public void insertUpdate(DocumentEvent e) { setModified(true); }
				public void removeUpdate(DocumentEvent e) { setModified(true); }
				public void changedUpdate(DocumentEvent e) { setModified(true); }
			};
		m_nameField.getDocument().addDocumentListener(modifier);
		m_descriptionField.getDocument().addDocumentListener(modifier);

		JPanel north = new JPanel();
		north.setLayout(new BoxLayout(north, BoxLayout.Y_AXIS));
		north.add(new LabeledComponent(Config.GetResourceString(LABEL_NAME), m_nameField));
		north.add(new LabeledComponent(Config.GetResourceString(LABEL_DESCRIPTION), m_descriptionField));
		north.add(new LabeledComponent(Config.GetResourceString(LABEL_TYPE), m_typeCombo));
		north.add(m_multiValuedCheck);
		north.add(new LabeledComponent(Config.GetResourceString(LABEL_BROWSE_FIELD), m_browseFieldCombo));

		JPanel values = new JPanel(new BorderLayout(5, 5));
		values.setBorder(BorderFactory.createTitledBorder(Config.GetResourceString(LABEL_DEFAULT_VALUES)));
		Box entry = Box.createHorizontalBox();
		entry.add(m_valueCombo);
		entry.add(Box.createHorizontalStrut(5));
		entry.add(addButton);
		values.add(entry, BorderLayout.NORTH);
		values.add(new JScrollPane(m_defaultValueList), BorderLayout.CENTER);

		setLayout(new BorderLayout(5, 5));
		add(north, BorderLayout.NORTH);
		add(values, BorderLayout.CENTER);
	}

	public String getTitle() { return m_sTitle; }
	public void setTitle(String s) { m_sTitle = s; }

	/** Offers the values of the browse field, if one is chosen, for picking default values. */
	protected void fillValueCombo()
	{
		ListModel data = m_model.getBrowseData();
		m_valueCombo.setModel(new ListToComboBoxModel(data != null ? data : new DefaultListModel()));
		m_valueCombo.setSelectedItem("");
	}

	/** Converts the entered or picked value for the current type and adds it to the defaults. */
	protected void addDefaultValue()
	{
		Object item = m_valueCombo.getEditor().getItem();
		if (item == null)
			return;
		Object value = FromTextInterface.H.FromText(m_model, item.toString(), this, false);
		if (value == null)
			return;
		EditableListModel defaults = m_model.getDefaultValueListModel();
		if (!m_multiValuedCheck.isSelected())
			defaults.removeAllElements();
		defaults.addElement(value);
		setModified(true);
	}

	/** Default values belong to a type: they are kept aside and brought back with their type. */
	protected void typeChanged()
	{
		Object newType = m_typeCombo.getSelectedItem();
		if (newType == null || newType.equals(m_currentType))
			return;
		m_model.cacheDefaultValueList(m_currentType);
		m_defaultValueList.setModel(m_model.getPreviousDefaultValueList(newType));
		m_currentType = newType;
		setModified(true);
	}

	public boolean verify(boolean finishNow)
	{
		if (!finishNow)
			return true;
		if (m_mode == CanChangeFieldNameBeforeAccept && !m_model.setFieldName(m_nameField.getText().trim()))
		{
			MessageBox.showMessageDialog(this, Config.GetResourceString(MSG_BAD_NAME), getTitle(), JOptionPane.ERROR_MESSAGE);
			m_nameField.requestFocus();
			return false;
		}
		m_model.setDescription(m_descriptionField.getText());
		m_model.setMultiValued(m_multiValuedCheck.isSelected());
		return m_model.accept();
	}
}
