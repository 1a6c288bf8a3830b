package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DeletableList;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.JITComboBox;
import com.valvovel.img.query.client.ui.helpers.JITListToComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListToComboBoxModel;
import com.valvovel.img.query.client.ui.helpers.SingleSelectionToListSelectionModel;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The value part of a field range editor. It shows the editor the operator's category needs (none,
 * one value, a low and a high value, a list of values, or a choice from a selection list), keeps
 * the owner's field name and operator choice in step with the model, and on flush converts the
 * typed text into the model's values.
 */
class FREditValuePane extends JPanel implements FREditModel.FRChangeListener
{
	static final String LABEL_AND = "FieldRangeEdit.and";
	static final String LABEL_ADD = "LABEL.Add";

	protected FieldRangeEditPane m_owner;
	protected boolean m_bAllowBrowseEdit;
	FREditModel m_model;
	protected boolean m_bUpdating;

	protected CardLayout m_cards = new CardLayout();
	protected JComboBox m_singleCombo = new JITComboBox();
	protected JComboBox m_lowCombo = new JITComboBox();
	protected JComboBox m_highCombo = new JITComboBox();
	protected JComboBox m_newValueCombo = new JITComboBox();
	protected DeletableList m_multipleList = new DeletableList()
		{
			protected void modified() { userEdited(); }
		};
	protected JList m_selectionList = new JList();

	/**
	 * @param bAllowBrowseEdit true offers the field's browsed values in the value boxes, so a value
	 *        picked there is put in the box for editing.
	 */
	FREditValuePane(FieldRangeEditPane owner, boolean bAllowBrowseEdit)
	{
		m_owner = owner;
		m_bAllowBrowseEdit = bAllowBrowseEdit;
		setLayout(m_cards);

		JComboBox[] valueCombos = { m_singleCombo, m_lowCombo, m_highCombo, m_newValueCombo };
		KeyAdapter typed = new KeyAdapter()
			{
				public void keyTyped(KeyEvent e) { userEdited(); }
			};
		ActionListener picked = new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { userEdited(); }
			};
		for (int i = 0; i < valueCombos.length; i++)
		{
			valueCombos[i].setEditable(true);
			valueCombos[i].getEditor().getEditorComponent().addKeyListener(typed);
			if (valueCombos[i] != m_newValueCombo)
				valueCombos[i].addActionListener(picked);
		}
		m_owner.m_operatorComboBox.addActionListener(picked);

		JButton addButton = new JButton(Config.GetResourceString(LABEL_ADD));
		addButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { addMultipleValue(); }
			});

		Box range = Box.createVerticalBox();
		range.add(m_lowCombo);
		range.add(new JLabel(Config.GetResourceString(LABEL_AND)));
		range.add(m_highCombo);
		JPanel multiple = new JPanel(new BorderLayout());
		Box entry = Box.createHorizontalBox();
		entry.add(m_newValueCombo);
		entry.add(addButton);
		multiple.add(entry, BorderLayout.NORTH);
		multiple.add(new JScrollPane(m_multipleList), BorderLayout.CENTER);

		add(new JPanel(), FREditModel.CategoryNone);
		add(m_singleCombo, FREditModel.CategorySingleValue);
		add(range, FREditModel.CategoryValueRange);
		add(multiple, FREditModel.CategoryMultipleValues);
		add(new JScrollPane(m_selectionList), FREditModel.CategorySelection);
	}

	FREditModel getModel()
	{
		return m_model;
	}

	void setModel(FREditModel model)
	{
		if (m_model != null)
			m_model.removeChangeListener(this);
		m_model = model;
		m_bUpdating = true;
		try
		{
			if (model == null)
			{
				m_owner.m_operatorComboBox.setModel(new DefaultComboBoxModel());
				return;
			}
			model.addChangeListener(this);
			m_owner.m_operatorComboBox.setModel(new SelectableListToComboBoxModel(model.getOperatorListModel()));
			ListModel browse = m_bAllowBrowseEdit ? model.getBrowseValueListModel() : null;
			m_singleCombo.setModel(browseModel(browse));
			m_lowCombo.setModel(browseModel(browse));
			m_highCombo.setModel(browseModel(browse));
			m_newValueCombo.setModel(browseModel(browse));
			m_multipleList.setModel(model.getMultipleValueListModel());
			m_selectionList.setModel(model.getSelectionListModel());
			m_selectionList.setSelectionModel(new SingleSelectionToListSelectionModel(model.getSelectionListModel()));
		}
		finally
		{
			m_bUpdating = false;
		}
	}

	protected static JITListToComboBoxModel browseModel(ListModel browse)
	{
		return new JITListToComboBoxModel(browse != null ? browse : new DefaultListModel());
	}

	protected void userEdited()
	{
		if (!m_bUpdating)
			m_owner.setModified(true);
	}

	/** Brings the view in line with the model. */
	public void frChanged(int nType)
	{
		if (m_model == null)
			return;
		m_bUpdating = true;
		try
		{
			m_owner.m_fieldNameLabel.setText(m_model.getFieldName());
			String category = m_model.getOperatorCategory();
			m_cards.show(this, category);
			if (category == FREditModel.CategorySingleValue || category == FREditModel.CategoryInclusiveSingleValue)
				m_cards.show(this, FREditModel.CategorySingleValue);
			setText(m_singleCombo, m_model.getSingleValue());
			setText(m_lowCombo, m_model.getRangeValue(true));
			setText(m_highCombo, m_model.getRangeValue(false));
		}
		finally
		{
			m_bUpdating = false;
		}
		m_owner.relayout();
	}

	protected void setText(JComboBox combo, Object value)
	{
		combo.getEditor().setItem(value != null ? m_model.toText(value) : "");
	}

	protected JTextComponent textOf(JComboBox combo)
	{
		return (JTextComponent)combo.getEditor().getEditorComponent();
	}

	protected void addMultipleValue()
	{
		if (m_model == null)
			return;
		Object value = FromTextInterface.H.FromTextField(m_model, textOf(m_newValueCombo), false);
		if (value == null)
			return;
		m_model.getMultipleValueListModel().addElement(value);
		m_newValueCombo.getEditor().setItem("");
		userEdited();
	}

	/** Converts the typed values into the model; false (after telling the user) when one is wrong. */
	boolean flush()
	{
		if (m_model == null)
			return true;
		String category = m_model.getOperatorCategory();
		if (category == FREditModel.CategorySingleValue || category == FREditModel.CategoryInclusiveSingleValue)
		{
			Object value = FromTextInterface.H.FromTextField(m_model, textOf(m_singleCombo), true);
			if (value == null)
				return false;
			m_model.setSingleValue(value);
		}
		else if (category == FREditModel.CategoryValueRange)
		{
			Object low = FromTextInterface.H.FromTextField(m_model, textOf(m_lowCombo), true);
			if (low == null)
				return false;
			Object high = FromTextInterface.H.FromTextField(m_model, textOf(m_highCombo), true);
			if (high == null)
				return false;
			m_model.setRangeValues(low, high);
		}
		return true;
	}
}
