package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the SQL statement of a query, read only (it can be selected and copied), with a Close
 * button.
 */
public class ShowSQLDialog extends JDialog
{
	public static final String LABEL_CLOSE = "LABEL.Close";

	protected Component m_parent;
	protected JTextArea m_sqlText;

	public ShowSQLDialog(Component parent, QueryResource resource, String title, String sql)
	{
		super(JOptionPane.getFrameForComponent(parent), title);
		m_parent = parent;
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		m_sqlText = new JTextArea(sql, 12, 50);
		m_sqlText.setEditable(false);
		m_sqlText.setLineWrap(true);
		m_sqlText.setWrapStyleWord(true);
		m_sqlText.setCaretPosition(0);
		JButton close = new JButton(resource.getString(LABEL_CLOSE));
		close.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { dispose(); }
			});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(close);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		content.add(new JScrollPane(m_sqlText), BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(close);
		pack();
	}


	/** Shows the dialog centred on its parent; a modal one returns once it is closed. */
	public void showDialog(boolean modal)
	{
		setModal(modal);
		setLocationRelativeTo(m_parent);
		setVisible(true);
	}
}
