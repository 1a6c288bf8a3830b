package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponent;
import com.valvovel.img.query.client.ui.helpers.LabeledComponent;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Edits a sort on a summary field: top N, bottom N, or all groups in ascending or descending
 * order; for top and bottom N, N itself and whether the other groups are kept under a name.
 */
public class TopNSortEditPane extends DialogPaneComponent
{
	public interface TopNSortEditModel
	{
		/** 0 = top N, 1 = bottom N, 2 = sort all. */
		public int getSortKind();
		public void setSortKind(int sortKind);
		public int getN();
		public void setN(int n);
		public boolean getIncludeOthers();
		public void setIncludeOthers(boolean includeOthers);
		public String getOthersName();
		public void setOthersName(String othersName);
		public String getSortFieldName();
		public boolean getSortAllAscending();
		public void setSortAllAscending(boolean sortAllAscending);
		public boolean accept();
	}

	public static final String LABEL_TOP_N = "LABEL.TopNSort.TopN";
	public static final String LABEL_BOTTOM_N = "LABEL.TopNSort.BottomN";
	public static final String LABEL_SORT_ALL = "LABEL.TopNSort.SortAll";
	public static final String LABEL_N = "LABEL.TopNSort.N";
	public static final String LABEL_INCLUDE_OTHERS = "LABEL.TopNSort.IncludeOthers";
	public static final String LABEL_ASCENDING = "LABEL.Ascending";
	public static final String LABEL_DESCENDING = "LABEL.Descending";
	public static final String MSG_BAD_N = "Msg.TopNSort.BadN";

	protected TopNSortEditModel m_model;
	protected String m_sTitle;
	protected JRadioButton[] m_kindButtons = new JRadioButton[3];
	protected JTextField m_nField = new JTextField(5);
	protected JCheckBox m_includeOthersCheck;
	protected JTextField m_othersNameField = new JTextField(15);
	protected JRadioButton m_ascendingButton;
	protected JRadioButton m_descendingButton;

	public TopNSortEditPane(TopNSortEditModel model)
	{
		m_model = model;
		m_sTitle = model.getSortFieldName();
		ActionListener changed = new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					updateEnabled();
					setModified(true);
				}
			};
		String[] kindLabels = { LABEL_TOP_N, LABEL_BOTTOM_N, LABEL_SORT_ALL };
		ButtonGroup kinds = new ButtonGroup();
		for (int i = 0; i < 3; i++)
		{
			m_kindButtons[i] = new JRadioButton(Config.GetResourceString(kindLabels[i]), model.getSortKind() == i);
			m_kindButtons[i].addActionListener(changed);
			kinds.add(m_kindButtons[i]);
		}
		m_nField.setText(Integer.toString(model.getN()));
		m_includeOthersCheck = new JCheckBox(Config.GetResourceString(LABEL_INCLUDE_OTHERS), model.getIncludeOthers());
		m_includeOthersCheck.addActionListener(changed);
		m_othersNameField.setText(model.getOthersName());
		m_ascendingButton = new JRadioButton(Config.GetResourceString(LABEL_ASCENDING), model.getSortAllAscending());
		m_descendingButton = new JRadioButton(Config.GetResourceString(LABEL_DESCENDING), !model.getSortAllAscending());
		m_ascendingButton.addActionListener(changed);
		m_descendingButton.addActionListener(changed);
		ButtonGroup directions = new ButtonGroup();
		directions.add(m_ascendingButton);
		directions.add(m_descendingButton);

		JPanel kindPanel = new JPanel();
		kindPanel.setLayout(new BoxLayout(kindPanel, BoxLayout.Y_AXIS));
		for (int i = 0; i < 3; i++)
			kindPanel.add(m_kindButtons[i]);
		JPanel nPanel = new JPanel();
		nPanel.setLayout(new BoxLayout(nPanel, BoxLayout.Y_AXIS));
		nPanel.setBorder(BorderFactory.createEtchedBorder());
		nPanel.add(new LabeledComponent(Config.GetResourceString(LABEL_N), m_nField));
		nPanel.add(m_includeOthersCheck);
		nPanel.add(m_othersNameField);
		JPanel directionPanel = new JPanel();
		directionPanel.setLayout(new BoxLayout(directionPanel, BoxLayout.Y_AXIS));
		directionPanel.setBorder(BorderFactory.createEtchedBorder());
		directionPanel.add(m_ascendingButton);
		directionPanel.add(m_descendingButton);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(kindPanel);
		add(nPanel);
		add(directionPanel);
		updateEnabled();
	}

	public String getTitle() { return m_sTitle; }
	public void setTitle(String s) { m_sTitle = s; }

	protected int getSelectedKind()
	{
		for (int i = 0; i < 3; i++)
			if (m_kindButtons[i].isSelected())
				return i;
		return 2;
	}

	/** N and the others belong to top/bottom N, the direction to sort all. */
	protected void updateEnabled()
	{
		boolean topOrBottom = getSelectedKind() != 2;
		m_nField.setEnabled(topOrBottom);
		m_includeOthersCheck.setEnabled(topOrBottom);
		m_othersNameField.setEnabled(topOrBottom && m_includeOthersCheck.isSelected());
		m_ascendingButton.setEnabled(!topOrBottom);
		m_descendingButton.setEnabled(!topOrBottom);
	}

	public boolean verify(boolean finishNow)
	{
		int kind = getSelectedKind();
		int n = m_model.getN();
		if (kind != 2)
		{
			try
			{
				n = Integer.parseInt(m_nField.getText().trim());
			}
			catch (NumberFormatException e)
			{
				n = 0;
			}
			if (n <= 0)
			{
				MessageBox.showMessageDialog(this, Config.GetResourceString(MSG_BAD_N), getTitle(), JOptionPane.ERROR_MESSAGE);
				m_nField.requestFocus();
				return false;
			}
		}
		if (!finishNow)
			return true;
		m_model.setSortKind(kind);
		m_model.setN(n);
		m_model.setIncludeOthers(m_includeOthersCheck.isSelected());
		m_model.setOthersName(m_othersNameField.getText());
		m_model.setSortAllAscending(m_ascendingButton.isSelected());
		return m_model.accept();
	}
}
