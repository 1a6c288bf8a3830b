package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.helpers.GlobalObjectStore;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Browse data dialog of the formula editor: the user picks one of the field's values (Paste or a
 * double-click) and getValue() hands its text to the formula; Close picks nothing.
 */
public class FormulaEditBrowseDataDialog extends BrowseDataDialog
{
	protected String m_value;
	protected JButton m_pasteBtn;

	public FormulaEditBrowseDataDialog(Component parent, IField field, ListModel dataList)
	{
		super(parent, GlobalObjectStore.GetQueryResource(), field, dataList);
		m_dataList.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
						PastePressed();
				}
			});
	}

	protected JPanel createButtonPanel()
	{
		QueryResource queryResource = GlobalObjectStore.GetQueryResource();
		m_pasteBtn = new JButton(queryResource.getString("FormulaEditBrowseDataDialog.Paste"));
		m_pasteBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent event) { PastePressed(); }
			});
		JPanel panBtns = new JPanel(new FlowLayout(FlowLayout.CENTER));
		panBtns.add(m_pasteBtn);
		panBtns.add(m_closeBtn);
		return panBtns;
	}

	protected void PastePressed()
	{
		Object selected = m_dataList.getSelectedValue();
		if (selected == null)
			return;
		m_value = selected.toString();
		setVisible(false);
	}

	/** The text of the value picked, or null when the dialog was closed without one. */
	public String getValue()
	{
		return m_value;
	}
}
