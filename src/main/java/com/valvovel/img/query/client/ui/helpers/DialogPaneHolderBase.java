/*
 * Builds a dialog pane with an optional row of OK, Cancel and Apply buttons and routes their
 * clicks to commit, revert or apply. Subclasses supply the central pane through
 * createPaneOfDialogComponent and call setup, which lays it out with the buttons at a border
 * position. The buttons are kept on a watch list and share m_buttonsListener, which dispatches on
 * the action command. Apply is enabled only while the pane is modified. finish is the hook where a
 * subclass closes its window, and onOK reaches it only after verify(true) succeeds.
 */
package com.valvovel.img.query.client.ui.helpers;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

abstract public class DialogPaneHolderBase extends DialogPaneComponentWrapper
{
	/**
	 * Auto-detect is off, so child dialog panes must be registered explicitly with
	 * addDialogComponent.
	 */
	public DialogPaneHolderBase() { super(false); }
	public DialogPaneHolderBase(int numContainedComponents) { super(false, numContainedComponents); }

	public void	addWatchButton(JButton button) { Config.Assert(m_buttonsListener != null); m_watchButtons.addElement(button); button.addActionListener(m_buttonsListener); }
	public void	removeWatchButton(JButton button) { m_watchButtons.removeElement(button); button.removeActionListener(m_buttonsListener); }
	public void	removeAllWatchButtons()
	{
		if (m_buttonsListener == null) return;

		Enumeration	enumeration;
		for (enumeration = m_watchButtons.elements(); enumeration.hasMoreElements(); ) ((JButton)enumeration.nextElement()).removeActionListener(m_buttonsListener);
		m_watchButtons.removeAllElements();
	}

	public void			clickOK() { onOK(); }
	public void			clickCancel() { onCancel(); }
	public void			clickApply() { onApply(); }

	/**
	 * Each change of the modified flag also enables or disables every watched Apply button to
	 * match.
	 */
	public void			setModified(boolean modified)
	{
		super.setModified(modified);

		Enumeration	enumeration;
		JButton		button;
		for (enumeration = m_watchButtons.elements(); enumeration.hasMoreElements(); )
		{
			button = (JButton)enumeration.nextElement();
			if (button.getActionCommand().equals(BUTTON_APPLY)) button.setEnabled(modified);
		}
	}
 
	public void			onOK()
	{
		// A failed verification leaves the dialog open with nothing committed.
		if (verify(true)) finish(BUTTON_OK);
	}
	public void			onCancel()
	{
		onComponentHolderCancel();// let all the components revert to their original state
		finish(BUTTON_CANCEL);
	}
	public void			onApply()// called when Apply button is clicked
	{
		// Commits without finishing; the result is ignored, so a failure simply leaves the dialog
		// open and still modified.
		verify(true);
	}

	protected void		finish(String command)// decides what to do when functions are accepted or cancelled; sub classes should override this
	{
		Config.Trace("should override to finish");
	}

	// removes everything(pane/dialog-component/watch-buttons)
	protected void		reset()
	{
		removeAllWatchButtons();
		// removeAll leaves the dialog-component list alone here, because auto-detect is off.
		removeAll();
	}

	protected void		setup(String borderLocation, int buttons)
	{
		setLayout(new BorderLayout());

		Component			component;
		if ((component = createPaneOfDialogComponent()) != null) add(component, BorderLayout.CENTER);

		if (buttons != HAS_NONE)
		{
			Box	buttonBox;
			// North or South gives a left-to-right row that is right-aligned in its panel; East or
			// West gives a top-to-bottom column at the top of its panel.
			boolean	isVertical = (borderLocation.equals(BP_NORTH) || borderLocation.equals(BP_SOUTH) ? true : false);
			buttonBox = new Box(isVertical ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS);

			// Only the exact value HAS_OK gets the Done label, and only HAS_CANCEL gets the Close
			// label; the action commands stay BUTTON_OK and BUTTON_CANCEL either way.
			JButton	okButton = new JButton(Config.GetResourceString((buttons == HAS_OK) ? BUTTON_OK_ALT : BUTTON_OK));
			okButton.setActionCommand(BUTTON_OK);
			JButton	cancelButton = new JButton(Config.GetResourceString((buttons == HAS_CANCEL) ? BUTTON_CANCEL_ALT : BUTTON_CANCEL));
			cancelButton.setActionCommand(BUTTON_CANCEL);
			JButton	applyButton = new JButton(Config.GetResourceString(BUTTON_APPLY));
			applyButton.setActionCommand(BUTTON_APPLY);
			// make all buttons have same size
			Dimension	preferredSize = okButton.getPreferredSize();
			preferredSize.width = Math.max(preferredSize.width, cancelButton.getPreferredSize().width);
			preferredSize.width = Math.max(preferredSize.width, applyButton.getPreferredSize().width);
			okButton.setPreferredSize(preferredSize);
			cancelButton.setPreferredSize(preferredSize);
			applyButton.setPreferredSize(preferredSize);
			// The widest preferred size is read back and also used as the maximum size, so the box
			// does not stretch the buttons.
			preferredSize = cancelButton.getPreferredSize();
			okButton.setMaximumSize(preferredSize);
			cancelButton.setMaximumSize(preferredSize);
			applyButton.setMaximumSize(preferredSize);

			// buttons is a bit mask: HAS_OK_AND_CANCEL (3) yields OK, a strut, then Cancel, and
			// HAS_ALL sets all three bits.
			if ((buttons & HAS_OK) != 0) buttonBox.add(okButton);
			if ((buttons & HAS_CANCEL) != 0)
			{
				if (buttonBox.getComponentCount() > 0) buttonBox.add(Box.createHorizontalStrut(DialogPaneHolderBase.StrutGap));
				buttonBox.add(cancelButton);
			}
			if ((buttons & HAS_APPLY) != 0)
			{
				if (buttonBox.getComponentCount() > 0) buttonBox.add(Box.createHorizontalStrut(DialogPaneHolderBase.StrutGap));
				buttonBox.add(applyButton);
			}

			// create button panel
			JPanelEx		buttonsPanel = new JPanelEx(3);
			buttonsPanel.setLayout(new BorderLayout());
			buttonsPanel.add(buttonBox, (isVertical ? BorderLayout.EAST : BorderLayout.NORTH));

			// add button panel into dialog content component
			add(buttonsPanel, borderLocation);	

			// add button(s) to watch-list
			addWatchButton(okButton);
			// All three buttons are watched, even those left out of the box.
			addWatchButton(cancelButton);
			addWatchButton(applyButton);
		}

		// Applies the current flag to the enabled state of the new Apply button.
		setModified(isModified());// init UI status
	}

	protected void		finalize() { reset(); }

	public static final int	StrutGap = 5;
	public static final int	BUTTONS_HGAP = 5;
	public static final String	BP_NORTH = "North";
	public static final String	BP_EAST = "East";
	public static final String	BP_SOUTH = "South";
	public static final String	BP_WEST = "West";
	public static final String	BUTTON_OK = "LABEL.OK";
	public static final String	BUTTON_CANCEL = "LABEL.Cancel";
	public static final String	BUTTON_APPLY = "LABEL.Apply";
	public static final String	BUTTON_OK_ALT = "LABEL.Done";
	public static final String	BUTTON_CANCEL_ALT = "LABEL.Close";
	public static final int	HAS_OK = 0x00000001;
	public static final int	HAS_CANCEL = 0x00000002;
	public static final int	HAS_APPLY = 0x00000004;
	public static final int	HAS_OK_AND_CANCEL = HAS_OK | HAS_CANCEL;
	public static final int	HAS_NONE = 0x00000000;
	public static final int	HAS_ALL = 0x0FFFFFFF;

	protected ActionListener m_buttonsListener = new ActionListener()
	{
		public void	actionPerformed(ActionEvent ev)
		{
			String	cmd = ev.getActionCommand();
			// Dispatch compares the event's command against the command constants set on the
			// buttons in setup.
			if (cmd == BUTTON_OK) onOK();
			else if (cmd == BUTTON_CANCEL) onCancel();
			else if (cmd == BUTTON_APPLY) onApply();
		}
	};

	abstract protected Component	createPaneOfDialogComponent();

	// derived class should provide how to create component(s)

	protected Vector	m_watchButtons = new Vector();
}
