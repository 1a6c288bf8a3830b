/*
 * Builds a modal wait dialog whose content is this panel: an optional animated icon above an
 * optional message, with a centered Cancel button below. Both the Cancel button and the window's
 * close request set the cancelled flag, and the caller running the long task reads that flag
 * through isCancelled. The Cancel button also closes the dialog. Construction packs and centers
 * the dialog, so showDialog can be called right after.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.IModalDialog;
import com.valvovel.img.query.client.lib.awt.IModalDialogAdapter;
import com.valvovel.img.query.client.lib.awt.IModalDialogContent;
import com.valvovel.img.query.client.lib.awt.IModalDialogEvent;
import com.valvovel.img.query.client.lib.awt.IModalDialogFactory;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class WaitDialog extends JPanel implements IModalDialogContent, ActionListener {

	static final int TEXT_BUTTON_VGAP = 8;

	protected IModalDialog	m_modalDialog;
	protected JButton		m_jbuttonCancel;
	protected JLabel		m_jlabelMsg;
	protected boolean		m_bCancelled = false;
	
	public WaitDialog(Component parent, QueryResource queryResource, String sTitle, String sMsg, String sAnimatedIconName) {
		
		// This is always true here, so the Cancel button and its panel are always built and
		// m_jbuttonCancel is never null after construction.
		boolean bCancellable = true;
		
		if (sMsg != null)
			m_jlabelMsg = new JLabel(sMsg, SwingConstants.CENTER);

		JLabel jlabelAnimatedIcon = null;
		// If the icon name is missing, or the resource cannot find the icon, the icon is left out
		// and the north slot of the layout stays empty.
		if (sAnimatedIconName != null) {
            Icon iconAnimated = queryResource.getIcon(sAnimatedIconName);
            if (iconAnimated != null)
				jlabelAnimatedIcon = new JLabel(iconAnimated);
		}
		
		setLayout(new BorderLayout(0, 6));
		setBorder(BorderFactory.createEmptyBorder(8, 24, 10, 24));
		
		if (jlabelAnimatedIcon != null)
			add(jlabelAnimatedIcon, BorderLayout.NORTH);
		if (m_jlabelMsg != null)
			add(m_jlabelMsg, BorderLayout.CENTER);
		
		if (bCancellable) {
			m_jbuttonCancel = new JButton();
			m_jbuttonCancel.setActionCommand("WaitDialog.Cancel");
			m_jbuttonCancel.setLabel(queryResource.getString("WaitDialog.Cancel"));
			m_jbuttonCancel.addActionListener(this);
			
			JPanel buttonPanel = new JPanel();
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
			buttonPanel.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
			// Glue on both sides keeps the button centered in the row instead of stretched or
			// pushed to one side.
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(m_jbuttonCancel);
			buttonPanel.add(Box.createHorizontalGlue());
			
			add(buttonPanel, BorderLayout.SOUTH);
		}

		// setTitle on the next line writes through m_modalDialog, so the dialog has to exist
		// first. The pack call further down sizes the dialog to the content added above.
		m_modalDialog = IModalDialogFactory.create(parent);
		setTitle(sTitle);
		m_modalDialog.setResizable(false);
		m_modalDialog.setContentPane(this);
		m_modalDialog.addIModalDialogListener(
			new IModalDialogAdapter() {
				// Closing the window counts as a cancel, so the caller sees isCancelled as true in
				// that case too.
				public void dialogClosing(IModalDialogEvent event) {
					doCancel();
				}
			}
		);
		m_modalDialog.pack();
		DialogUtilities.centerComponent((Component)m_modalDialog, parent);
	}

	public void showDialog() 	{ m_modalDialog.showDialog(); }
	public void closeDialog() 	{ m_modalDialog.closeDialog(); }
	
	protected void doCancel() 	{ m_bCancelled = true; }

	public void actionPerformed(ActionEvent e) {
		// Only events that carry the Cancel button's action command cancel and close the dialog.
		if (m_jbuttonCancel != null && e.getActionCommand().equals(m_jbuttonCancel.getActionCommand())) {
			doCancel();
			closeDialog();
		}
	}

	public void setTitle(String sTitle) { if (sTitle != null) m_modalDialog.setTitle(sTitle); }	
	public void setMessage(String sMsg) {
		if (m_jlabelMsg == null) {
			m_jlabelMsg = new JLabel(sMsg, SwingConstants.CENTER);
			return;
		}
		m_jlabelMsg.setText(sMsg);
		// Lays out the panel again and repacks the dialog, so the dialog's size follows the length
		// of the new message.
		invalidate();
		validate();
		getModalDialog().pack();
	}
	public String getMessage() { return m_jlabelMsg != null ? m_jlabelMsg.getText() : ""; }
	
	public boolean isCancelled() { return m_bCancelled; }
	
	public IModalDialog getModalDialog() { return m_modalDialog; }
}
