package com.valvovel.img.query.client.lib;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Used to notify user of assertion error. 
 * It opens a dialog that contains assertion description included in ASSERT() calls.
 */
class AssertionDialog extends JDialog
{
	/** default width and height of the dialog. */
	public static Dimension SIZE = new Dimension(600, 320);

	/**
	 * constructor.
	 * @param a_message message to be displayed in the dialog
	 */
	public AssertionDialog(final String a_message)
	{
		// With a null component the owner frame is the shared hidden frame; the dialog is modal,
		// so show() blocks the caller until it closes.
		super(JOptionPane.getFrameForComponent(null), "ASSERT!", true);  
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		JPanel btns = new JPanel();
		btns.setLayout(new FlowLayout());
		btns.add(new JButton("Close")).addActionListener
			(new ActionListener() { 
				public void actionPerformed(ActionEvent e)  
				{
					// Closing by button only hides the dialog, unlike the window close box, which
					// disposes it.
					setVisible(false);
				} 
			} 
			);
        
		JTextArea adText = new JTextArea(a_message);
		adText.setEditable(false);
		// Gives the read-only text the window colour instead of a disabled look.
		adText.setBackground(SystemColor.window);

		Container pane = getContentPane();
		pane.setLayout(new BorderLayout());
		pane.add(new JScrollPane(adText), BorderLayout.CENTER);
		pane.add(btns, BorderLayout.SOUTH);
        
		setLocation(50, 50);
		setResizable(true);
		// SIZE is public and mutable, so any change to it affects every dialog built afterwards.
		setSize(SIZE);
	}
}
