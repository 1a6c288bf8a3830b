package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Modal dialog that asks what to do: create a report or an OLAP document, or (when opened at
 * start-up) open a document from the server, a local file, the favorites or the history. The
 * global welcome message is shown above the choices, and the user can turn the start-up dialog
 * off. getSelection() answers 0 when cancelled.
 */
public class WelcomeDialog extends JDialog
{
	public static final int NONE = 0;
	public static final int NEW_REPORT = 1;
	public static final int NEW_OLAP = 2;
	public static final int OPEN_SERVER = 3;
	public static final int OPEN_LOCAL = 4;
	public static final int OPEN_FAVORITES = 5;
	public static final int OPEN_HISTORY = 6;

	static final String[] CHOICE_KEYS = {
		null,
		"WelcomeDialog.NewReport",
		"WelcomeDialog.NewOLAP",
		"WelcomeDialog.OpenServer",
		"WelcomeDialog.OpenLocal",
		"WelcomeDialog.OpenFavorites",
		"WelcomeDialog.OpenHistory"
	};

	protected int m_selection = NONE;
	protected JRadioButton[] m_choices = new JRadioButton[CHOICE_KEYS.length];
	protected JCheckBox m_showAtStartup;

	/** Only asks for the type of the new document (report or OLAP). */
	public WelcomeDialog(Component parent, QueryResource resource)
	{
		this(parent, resource, NEW_OLAP, false);
	}

	/** The start-up dialog; a local file can be opened only in the standalone client. */
	public WelcomeDialog(Component parent, QueryResource resource, boolean isStandalone)
	{
		this(parent, resource, OPEN_HISTORY, isStandalone);
	}

	protected WelcomeDialog(Component parent, QueryResource resource, int lastChoice, boolean isStandalone)
	{
		super(JOptionPane.getFrameForComponent(parent), resource.getString("WelcomeDialog.Title"), true);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		JPanel choices = new JPanel();
		choices.setLayout(new BoxLayout(choices, BoxLayout.Y_AXIS));
		IGlobalSetting setting = Config.GetGlobalSetting();
		String message = setting != null ? setting.getWelcomeMessage() : null;
		if (message != null && message.length() > 0)
			choices.add(new JLabel(message));
		ButtonGroup group = new ButtonGroup();
		for (int i = NEW_REPORT; i <= lastChoice; i++)
		{
			m_choices[i] = new JRadioButton(resource.getString(CHOICE_KEYS[i]), i == NEW_REPORT);
			m_choices[i].setEnabled(i != OPEN_LOCAL || isStandalone);
			group.add(m_choices[i]);
			choices.add(m_choices[i]);
		}
		if (lastChoice > NEW_OLAP && setting != null)
		{
			m_showAtStartup = new JCheckBox(resource.getString("WelcomeDialog.ShowAtStartup"), setting.getShowWelcomeDialog());
			choices.add(m_showAtStartup);
		}

		JButton ok = new JButton(resource.getString("LABEL.OK"));
		JButton cancel = new JButton(resource.getString("LABEL.Cancel"));
		ok.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(true); }
			});
		cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { close(false); }
			});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);

		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		content.add(choices, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(parent);
	}

	protected void close(boolean ok)
	{
		m_selection = NONE;
		if (ok)
			for (int i = NEW_REPORT; i < m_choices.length; i++)
				if (m_choices[i] != null && m_choices[i].isSelected())
					m_selection = i;
		IGlobalSetting setting = Config.GetGlobalSetting();
		if (m_showAtStartup != null && setting != null)
			setting.setShowWelcomeDialog(m_showAtStartup.isSelected());
		setVisible(false);
	}

	/** NEW_REPORT to OPEN_HISTORY, or NONE when the dialog was cancelled or closed. */
	public int getSelection()
	{
		return m_selection;
	}
}
