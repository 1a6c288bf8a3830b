package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DeletableList;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.FromTextInterface;
import com.valvovel.img.query.client.ui.helpers.ListToComboBoxModel;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks for the values of the parameter fields before a query runs: one entry per prompting item,
 * an editable choice for a single value, a list the user adds values to for several values.
 * verify(true) converts each single value and stores it in its item; the caller then accepts the
 * model.
 */
public class ParameterFieldPromptingPane extends DialogPaneComponent
{
	public static final String LABEL_ADD = "LABEL.Add";

	protected ParameterFieldPromptingModel m_model;
	protected ParameterFieldPromptingModel.PromptingItem[] m_items;
	protected JComboBox[] m_valueCombos;

	public ParameterFieldPromptingPane(ParameterFieldPromptingModel model)
	{
		m_model = model;
		m_items = model.getPromptingItems();
		m_valueCombos = new JComboBox[m_items.length];
		JPanel itemsPanel = new JPanel();
		itemsPanel.setLayout(new BoxLayout(itemsPanel, BoxLayout.Y_AXIS));
		for (int i = 0; i < m_items.length; i++)
			itemsPanel.add(createItemPanel(i));
		setLayout(new BorderLayout());
		add(new JScrollPane(itemsPanel), BorderLayout.CENTER);
	}

	protected JPanel createItemPanel(int index)
	{
		final ParameterFieldPromptingModel.PromptingItem item = m_items[index];
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createTitledBorder(item.getFieldName()));
		String prompt = item.getPrompt();
		if (prompt != null && prompt.length() > 0)
			panel.add(new JLabel(prompt), BorderLayout.NORTH);

		ListModel browse = item.getBrowseListModel();
		final JComboBox combo = new JComboBox(new ListToComboBoxModel(browse != null ? browse : new DefaultListModel()));
		combo.setEditable(true);
		m_valueCombos[index] = combo;
		combo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { setModified(true); }
			});

		ParameterFieldPromptingModel.PromptValue value = item.getPromptValue();
		if (value instanceof ParameterFieldPromptingModel.MultiValuedPromptValue)
		{
			final ParameterFieldPromptingModel.MultiValuedPromptValue multi =
				(ParameterFieldPromptingModel.MultiValuedPromptValue)value;
			combo.setSelectedItem("");
			JButton add = new JButton(Config.GetResourceString(LABEL_ADD));
			add.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						Object text = combo.getEditor().getItem();
						Object v = FromTextInterface.H.FromText(item.getTextToValueInterface(),
							text == null ? "" : text.toString(), ParameterFieldPromptingPane.this, false);
						if (v != null)
						{
							multi.getValueListModel().addElement(v);
							combo.setSelectedItem("");
							setModified(true);
						}
					}
				});
			DeletableList list = new DeletableList()
				{
					protected void modified() { setModified(true); }
				};
			list.setModel(multi.getValueListModel());
			list.setVisibleRowCount(4);
			Box entry = Box.createHorizontalBox();
			entry.add(combo);
			entry.add(Box.createHorizontalStrut(5));
			entry.add(add);
			JPanel center = new JPanel(new BorderLayout(5, 5));
			center.add(entry, BorderLayout.NORTH);
			center.add(new JScrollPane(list), BorderLayout.CENTER);
			panel.add(center, BorderLayout.CENTER);
		}
		else
		{
			combo.setSelectedItem(((ParameterFieldPromptingModel.SingleValuedPromptValue)value).getValue());
			panel.add(combo, BorderLayout.CENTER);
		}
		return panel;
	}

	public boolean verify(boolean finishNow)
	{
		for (int i = 0; i < m_items.length; i++)
		{
			ParameterFieldPromptingModel.PromptValue value = m_items[i].getPromptValue();
			if (!(value instanceof ParameterFieldPromptingModel.SingleValuedPromptValue))
				continue;
			Object text = m_valueCombos[i].getEditor().getItem();
			Object v = FromTextInterface.H.FromText(m_items[i].getTextToValueInterface(),
				text == null ? "" : text.toString(), this, true);
			if (v == null)
			{
				m_valueCombos[i].requestFocus();
				return false;
			}
			if (finishNow)
				((ParameterFieldPromptingModel.SingleValuedPromptValue)value).setValue(v);
		}
		return true;
	}
}
