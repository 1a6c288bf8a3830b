/*
 * Shows a component inside a modal dialog with OK, Cancel or Apply buttons and reports which
 * button ended it. The PopupDialog overloads fill in defaults and pass everything to one overload.
 * That overload wraps the component in a DialogContentComponent, builds the dialog with
 * CreatePopupDialog, blocks in show(), and then reads the end command from the wrapper. The
 * wrapper and the dialog point at each other: the Escape handler calls the wrapper's onCancel.
 * finish() records the command and sends the dialog a window-closing event, which disposes it and
 * lets show() return. setDialog must therefore run before any button can call finish.
 */
package com.valvovel.img.query.client.ui.helpers;

import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;

public class DialogContentComponent extends DialogPaneHolder
{
	public static Frame	GetFrameForComponent(Component component)
	{
		return JOptionPane.getFrameForComponent(component);
	}

	/**
	 * Uses the defaults: OK and Cancel buttons, the button row at the bottom (BP_SOUTH),
	 * auto-accept on, and not initially modified.
	 */
	public static String	PopupDialog(Component ancestor, Component component, String title)
	{
		return DialogContentComponent.PopupDialog(ancestor, component, title, HAS_OK_AND_CANCEL, BP_SOUTH, true);
	}

	public static String	PopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			boolean		autoAccept)
	{
		return DialogContentComponent.PopupDialog(ancestor, component, title, HAS_OK_AND_CANCEL, BP_SOUTH, autoAccept);
	}

	public static String	PopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons)
	{
		return DialogContentComponent.PopupDialog(ancestor, component, title, buttons, BP_SOUTH, true);
	}

	public static String	PopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons,
			boolean		autoAccept)
	{
		return DialogContentComponent.PopupDialog(ancestor, component, title, buttons, BP_SOUTH, autoAccept);
	}

	public static String	PopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons,
			boolean		autoAccept,
			boolean		isModified)
	{
		return DialogContentComponent.PopupDialog(ancestor, component, title, buttons, BP_SOUTH, autoAccept, isModified);
	}

	public static String	PopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons, 
			String		borderLocation,
			boolean		autoAccept)
	{
		return DialogContentComponent.PopupDialog(ancestor, component, title, buttons, borderLocation, autoAccept, false);
	}

	public static String	PopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons, 
			String		borderLocation,
			boolean		autoAccept,
			boolean		isModified)
	{
		DialogContentComponent	dialogContent = new DialogContentComponent(component, borderLocation, buttons);
		Dialog					dialog = DialogContentComponent.CreatePopupDialog(ancestor, dialogContent, component, title, buttons, borderLocation, autoAccept, isModified);
    
		try { dialog.show(); } catch ( Exception e) { };

		return dialogContent.getEndCommand();
	}

	/**
	 * Builds the dialog but does not show it; isModified defaults to false.
	 */
	public static JDialog	CreatePopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons, 
			String		borderLocation,
			boolean		autoAccept)
	{
		return DialogContentComponent.CreatePopupDialog(ancestor, component, title, buttons, borderLocation, autoAccept, false);
	}

	public static JDialog	CreatePopupDialog(
			Component	ancestor, 
			Component	component, 
			String		title, 
			int			buttons, 
			String		borderLocation,
			boolean		autoAccept,
			boolean		isModified)
	{
		DialogContentComponent	dialogContent = new DialogContentComponent(component, borderLocation, buttons);

		return DialogContentComponent.CreatePopupDialog(ancestor, dialogContent, component, title, buttons, borderLocation, autoAccept, isModified);
	}

	/**
	 * Sets up dialogContent (modified flag, 5-pixel margins, auto-accept, back-reference to the
	 * dialog), places it in a modal WindowsDialog sized by pack(), and centres it on the
	 * ancestor's frame when an ancestor is given.
	 */
	public static JDialog	CreatePopupDialog(
			Component				ancestor, 
			DialogContentComponent	dialogContent,
			Component				component, 
			String					title, 
			int						buttons, 
			String					borderLocation,
			boolean					autoAccept,
			boolean					isModified)
	{
		dialogContent.setModified(isModified);
		dialogContent.setBorder(BorderFactory.createEmptyBorder(DialogContentComponent.DLG_TOP_MARGIN, DialogContentComponent.DLG_LEFT_MARGIN, DialogContentComponent.DLG_BOTTOM_MARGIN, DialogContentComponent.DLG_RIGHT_MARGIN));
    
		// With no ancestor the dialog gets a null owner and keeps its default position.
		Frame	frame = null;
		if (ancestor != null)
		{
			frame = DialogContentComponent.GetFrameForComponent(ancestor);
		}

		// Escape takes the same path as the Cancel button, so components are reverted and the end
		// command becomes BUTTON_CANCEL.
		WindowsDialog   dialog = new WindowsDialog(frame) { public void		onEscapePressed() { dialogContent.onCancel(); } };
		// A non-empty explicit title wins; otherwise the content component's own title is used if
		// it returns one, else the dialog stays untitled.
		if (title != null && title.length() > 0) dialog.setTitle(title);
		else if (component instanceof DialogPaneComponentInterface)
		{
			String	componentTitle = ((DialogPaneComponentInterface)component).getTitle();
			if (componentTitle != null) dialog.setTitle(componentTitle);
		}

		// modal, so that show() in PopupDialog() blocks until the dialog is closed
		dialog.setModal(true);

		dialogContent.setAutoAccept(autoAccept);
		dialogContent.setDialog(dialog);

		dialog.getContentPane().setLayout(new BorderLayout()); 
		dialog.getContentPane().add(dialogContent, BorderLayout.CENTER); 
		// finish() relies on disposing on close: the WINDOW_CLOSING event it sends ends the modal
		// show().
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE); 

// pack() must come before centring, because the dialog size used there comes from it.
dialog.pack();

		if (frame != null)
		{
			// position at center of its parent
			Dimension	dialogSize = dialog.getSize();
			Point		point = frame.getLocation();
			Dimension	ancestorSize = frame.getSize();
			// Example: a frame at (100, 100) sized 800x600 and a dialog of 200x100 give (100 +
			// 300, 100 + 250) = (400, 350); a dialog larger than the frame gets a negative offset.
			point.x += (ancestorSize.width - dialogSize.width) / 2;
			point.y += (ancestorSize.height - dialogSize.height) / 2;
			dialog.setLocation(point.x, point.y);
		}

		return dialog;
	}

	public DialogContentComponent(Component component, String borderLocation, int buttons)
	{
		super(component, borderLocation, buttons);
	}

	public void	setDialog(JDialog dialog)
	{
		m_dialog = dialog;
	}

	public String	getEndCommand() { return m_endCommand; }

	protected boolean	accept() { return super.verify(true); }

	// kill whole window
	protected void		finish(String endCommand)
	{
		m_endCommand = endCommand;
		m_dialog.dispatchEvent(new WindowEvent(m_dialog, WindowEvent.WINDOW_CLOSING));
	}

	protected Dialog	m_dialog;
	/**
	 * Stays BUTTON_CANCEL unless finish runs, so closing the window from its title bar reads as
	 * Cancel.
	 */
	protected String	m_endCommand = BUTTON_CANCEL;// initial value

	static final int	DLG_TOP_MARGIN = 5;
	static final int	DLG_LEFT_MARGIN = 5;
	static final int	DLG_BOTTOM_MARGIN = 5;
	static final int	DLG_RIGHT_MARGIN = 5;
}
