package com.valvovel.img.query.client.lib.awt;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import java.awt.Component;
import java.awt.Insets;

/**
 * A simple extension to WindowsButton to model WindowsCoolButton from MS Windows
 * Major Design considerations are the following:
 * 
 * - Buttons with no borders unless in mouse rollover state
 * - Make it not eligible for focus, for focus color is not standard,
 *		Focused WindowsCoolButton is drawn same as the one with mouse-rollover
 * - Use a distinct UI for a distinct look.
 *
 */
public class WindowsCoolButton extends WindowsButton {

	public WindowsCoolButton() {
		this(null, null);
	}
  
	public WindowsCoolButton(Icon icon) {
		this(null, icon);
	}

	public WindowsCoolButton(String text) {
		this(text, null);
	}

	public WindowsCoolButton(String text, Icon icon) {
		super(text, icon);
		// Zero margins keep icon-only buttons compact in the cool bar.
		setAlignmentX(Component.LEFT_ALIGNMENT);
		setAlignmentY(Component.CENTER_ALIGNMENT);
		setMargin(new Insets(0,0,0,0));
	}	

   /**
    * <PRE>
    *
    * Button component can't be traversed
    *
    * @return false
    * </PRE>
    */
   public boolean isFocusTraversable()
   {
		// Never focusable, so it cannot show a focus state that differs from the rollover look.
		return false ;
   }
  
	public void updateUI() 
	{
		setUI(WindowsCoolButtonUI.createUI(this));
	}

	public Icon getDisabledIcon() 
	{
		// The disabled icon is built once and cached; a later setIcon does not rebuild it.
		if (m_disableIcon == null) {
			Icon enableIcon = getIcon();
			if (enableIcon != null) {
				// A CenterIcon is unwrapped so the grey version is made from its ImageIcon; other
				// icon types get no disabled icon.
				if (enableIcon instanceof CenterIcon) {
					enableIcon = ((CenterIcon)enableIcon).getIcon();
				}
				if (enableIcon instanceof ImageIcon) {
					m_disableIcon = DisableImageProducer.createImageIcon((ImageIcon)enableIcon);	
				}
			}
		}
		return m_disableIcon;
	}

	public void setDisabledIcon(Icon disableIcon)
	{
		m_disableIcon = disableIcon;
	}
	
	protected Icon	m_disableIcon;	
}
