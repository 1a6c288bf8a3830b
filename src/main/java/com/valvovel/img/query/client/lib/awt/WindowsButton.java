package com.valvovel.img.query.client.lib.awt;

import javax.swing.DefaultButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A simple extension to JButton to provide setToolTipText method
 *
 */
public class WindowsButton extends JButton {

	public WindowsButton() {
		this(null, null);
	}
  
	public WindowsButton(Icon icon) {
		this(null, icon);
	}

	public WindowsButton(String text) {
		this(text, null);
	}

	public WindowsButton(String text, Icon icon) {
		// Create the model and initialize the button icon and text.
		setModel(new DefaultButtonModel());
		super.init(text, icon);
	}

	/**
	 * Registers the text to display a for tool tip.
	 * This text will be displayed for the button whenever the cursor can be
	 * found over the component.
	 *
	 * @param text The string to be displayed.
	 */
	public void setToolTipText(String text)
	{
		// The standard Swing tooltip registration is bypassed; the text is passed to
		// CSToolTipManager instead.
		com.valvovel.img.query.client.lib.awt.CSToolTipManager.InstallToolTip(
			this, text);
	}
}
