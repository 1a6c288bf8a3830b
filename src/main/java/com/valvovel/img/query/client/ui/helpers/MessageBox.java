package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.QueryResource;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Modal message box of the query client. Its style is an MB_ icon bit or'ed with an MB_ buttons
 * value; the button labels come from the query resource ("MessageBox.Button.*"). The static
 * show methods take JOptionPane option and message types and answer JOptionPane values.
 */
public class MessageBox extends JDialog implements ActionListener
{
	public static final int MB_ERROR = 1;
	public static final int MB_WARNING = 2;
	public static final int MB_INFORMATION = 4;
	public static final int MB_QUESTION = 8;
	public static final int MB_OK = 65536;
	public static final int MB_OKCANCEL = 131072;
	public static final int MB_YESNOCANCEL = 262144;
	public static final int MB_YESNO = 524288;

	public static final int IDOK = 1;
	public static final int IDCANCEL = 2;
	public static final int IDYES = 6;
	public static final int IDNO = 7;

	private static QueryResource sm_queryResource;

	private int m_answer;
	private int m_closeAnswer;

	public static void setQueryResource(QueryResource queryResource)
	{
		sm_queryResource = queryResource;
	}

	public MessageBox(Component parent, int style, String message, String title)
	{
		this(parent, style, message, null, title);
	}

	public MessageBox(Component parent, int style, String message, String detail, String title)
	{
		super(ownerOf(parent), title, Dialog.ModalityType.APPLICATION_MODAL);
		JPanel content = new JPanel(new BorderLayout(10, 10));
		content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		Icon icon = iconOf(style);
		if (icon != null)
			content.add(new JLabel(icon), BorderLayout.WEST);
		JPanel text = new JPanel(new BorderLayout(5, 5));
		text.add(new JLabel(message), BorderLayout.NORTH);
		if (detail != null && detail.length() > 0) {
			JTextArea area = new JTextArea(detail);
			area.setEditable(false);
			area.setOpaque(false);
			text.add(area, BorderLayout.CENTER);
		}
		content.add(text, BorderLayout.CENTER);

		JPanel buttons = new JPanel(new MessageBoxButtonsLayout(5, 70, true));
		if ((style & MB_YESNO) != 0 || (style & MB_YESNOCANCEL) != 0) {
			addButton(buttons, "Yes", IDYES);
			addButton(buttons, "No", IDNO);
			m_closeAnswer = IDNO;
		}
		else
			addButton(buttons, "OK", IDOK);
		if ((style & MB_OKCANCEL) != 0 || (style & MB_YESNOCANCEL) != 0) {
			addButton(buttons, "Cancel", IDCANCEL);
			m_closeAnswer = IDCANCEL;
		}
		else if ((style & MB_YESNO) == 0)
			m_closeAnswer = IDOK;
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		m_answer = m_closeAnswer;
		pack();
		setLocationRelativeTo(parent);
	}

	private void addButton(JPanel buttons, String name, int answer)
	{
		String label = sm_queryResource == null ? name : sm_queryResource.getString("MessageBox.Button." + name);
		JButton button = new JButton(label);
		button.setActionCommand(Integer.toString(answer));
		button.addActionListener(this);
		buttons.add(button);
		if (buttons.getComponentCount() == 1)
			getRootPane().setDefaultButton(button);
	}

	public void actionPerformed(ActionEvent e)
	{
		m_answer = Integer.parseInt(e.getActionCommand());
		setVisible(false);
	}

	/** The MB answer (IDOK, IDCANCEL, IDYES, IDNO); closing the window answers No or Cancel. */
	public int getAnswer()
	{
		return m_answer;
	}

	public int convertMBAnsToJOptionPaneAns(int mbAns)
	{
		switch (mbAns) {
			case IDYES: return JOptionPane.YES_OPTION;
			case IDOK: return JOptionPane.OK_OPTION;
			case IDNO: return JOptionPane.NO_OPTION;
			case IDCANCEL: return JOptionPane.CANCEL_OPTION;
		}
		return JOptionPane.CLOSED_OPTION;
	}

	/** The MB style for a JOptionPane option type and message type. */
	public static int toStyle(int optionType, int messageType)
	{
		int style;
		switch (optionType) {
			case JOptionPane.YES_NO_OPTION: style = MB_YESNO; break;
			case JOptionPane.YES_NO_CANCEL_OPTION: style = MB_YESNOCANCEL; break;
			case JOptionPane.OK_CANCEL_OPTION: style = MB_OKCANCEL; break;
			default: style = MB_OK;
		}
		switch (messageType) {
			case JOptionPane.ERROR_MESSAGE: return style | MB_ERROR;
			case JOptionPane.WARNING_MESSAGE: return style | MB_WARNING;
			case JOptionPane.INFORMATION_MESSAGE: return style | MB_INFORMATION;
			case JOptionPane.QUESTION_MESSAGE: return style | MB_QUESTION;
		}
		return style;
	}

	public static int showMessage(Component parent, int style, String message, String title)
	{
		MessageBox box = new MessageBox(parent, style, message, title);
		box.setVisible(true);
		box.dispose();
		return box.getAnswer();
	}

	public static int showConfirmDialog(Component parent, String message, String title, int optionType)
	{
		return showConfirmDialog(parent, message, title, optionType, JOptionPane.QUESTION_MESSAGE);
	}

	public static int showConfirmDialog(Component parent, String message, String title, int optionType, int messageType)
	{
		MessageBox box = new MessageBox(parent, toStyle(optionType, messageType), message, title);
		box.setVisible(true);
		box.dispose();
		return box.convertMBAnsToJOptionPaneAns(box.getAnswer());
	}

	public static void showMessageDialog(Component parent, String message, String title, int messageType)
	{
		showMessage(parent, toStyle(JOptionPane.DEFAULT_OPTION, messageType), message, title);
	}

	public static void showMessageDialog(Component parent, String message, String detail, String title, int messageType)
	{
		MessageBox box = new MessageBox(parent, toStyle(JOptionPane.DEFAULT_OPTION, messageType), message, detail, title);
		box.setVisible(true);
		box.dispose();
	}

	private static Icon iconOf(int style)
	{
		if ((style & MB_ERROR) != 0) return UIManager.getIcon("OptionPane.errorIcon");
		if ((style & MB_WARNING) != 0) return UIManager.getIcon("OptionPane.warningIcon");
		if ((style & MB_INFORMATION) != 0) return UIManager.getIcon("OptionPane.informationIcon");
		if ((style & MB_QUESTION) != 0) return UIManager.getIcon("OptionPane.questionIcon");
		return null;
	}

	private static Window ownerOf(Component parent)
	{
		if (parent == null)
			return null;
		return parent instanceof Window ? (Window)parent : SwingUtilities.getWindowAncestor(parent);
	}
}
