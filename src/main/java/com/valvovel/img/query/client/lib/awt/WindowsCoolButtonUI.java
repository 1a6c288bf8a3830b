package com.valvovel.img.query.client.lib.awt;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

/**
 * WindowsCoolButtonUI implementation
 *
 */
public class WindowsCoolButtonUI extends BasicButtonUI
{
	public static class WindowsCoolButtonListener extends BasicButtonListener
	{
		private WindowsCoolButtonUI ui;

/**
 *	Constructs a BasicButtonListener and keep track of the ui that creates it so 
 *  it can delegate back to it.
 *
 *	@param ui ButtonUI that instantiates listener
 *	@param b WindowsCoolButton linked to listener
 */        
		public WindowsCoolButtonListener(WindowsCoolButtonUI ui,AbstractButton b)
		{
			super(b);
			// Kept so the listener can refer back to the UI that made it.
			this.ui = ui;		// For WindowsCoolButtonListener to have access
								// to the hidden ui of BasicButtonUI
			this.ui = ui;
		}

/**
 *	Called to keep state and repaint after the <code>JButton</code> was entered.  
 *
 *      @param e MouseEvent that arrived
 *
 *	@see java.awt.event.MouseEvent MouseEvent
 */
		public void mouseEntered(MouseEvent e) 
		{
			super.mouseEntered(e);

			AbstractButton button =
				(AbstractButton)e.getSource();

			ButtonModel model = button.getModel();
			// Rollover is set here explicitly, so the border paints even when rollover is disabled
			// on the button.
			model.setRollover(true);
			button.invalidate();
			button.repaint();
		}

/**
 *	Marks the button as no longer in rollover state 
 *	and repaints.
 *
 *  @param e MouseEvent that arrived
 *	@see BasicButtonListener.mouseExited
 */
		public void mouseExited(MouseEvent e) 
		{
			super.mouseExited(e);

			AbstractButton button =(AbstractButton)e.getSource();
			ButtonModel model = button.getModel();
			model.setRollover(false);
			button.invalidate();
			button.repaint();
		}
/**
 *	Disarms the button after the basic release handling.
 *
 *  @param e MouseEvent that arrived
 *	@see BasicButtonListener.mouseReleased
 */		
		public void mouseReleased(MouseEvent e) 
		{
			super.mouseReleased(e);

			AbstractButton b = (AbstractButton)e.getSource();
			// Disarmed after release so the pressed border and icon offset do not stay visible.
			b.getModel().setArmed(false);
		}
	}

	public static ComponentUI createUI(JComponent c)
	{
		return new WindowsCoolButtonUI();
	}

// UIResource
// ----------
 	protected static final Insets		sm_defaultMargin = new Insets(2,2,2,2);
	protected static final Border		sm_emptyBorder = BorderFactory.createEmptyBorder(1,1,1,1);
	protected static final Border		sm_raisedBorder = ThinBevelBorder.createRaisedBorder();
	protected static final Border		sm_loweredBorder = ThinBevelBorder.createLoweredBorder();

	
	public Insets getDefaultMargin(AbstractButton b)
	{
		return sm_defaultMargin;
	}

// Install / Uninstall
// -------------------
	public void installUI(JComponent c)
	{
		super.installUI(c);
		// The border is drawn in paint depending on state, so the component's own border is
		// removed.
		c.setBorder(null);
	}


	public void uninstallUI(JComponent c)
	{
		super.uninstallUI(c);

		// clear our border
		Border b = c.getBorder();
		if (b != null && b instanceof UIResource)
		{
			c.setBorder(null);
		}
	}

// Install Listener for mouse
// --------------------------
/**
 * Factory method to create a BasicButtonListener for the button.
 */
	protected BasicButtonListener createListener(AbstractButton b) {
		return new WindowsCoolButtonListener(this,b);
	}

	protected BasicButtonListener createButtonListener(AbstractButton b) {
		return createListener(b);
	}

	/**
	 * Both overloads build the same listener, whichever one the base class calls.
	 */
	protected BasicButtonListener createListener(JComponent l) {
		return new WindowsCoolButtonListener(this, (AbstractButton)l);
	}

// Painting methods
// ----------------

/**
 *
 * In addition to the basic processing, adds a state-dependent
 * border to the button
 *
 */
	public void paint(Graphics g, JComponent c)
	{
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();

		// make border to be highlighted and clean if enabled and other conditions met
		Border border = null;
		if (model.isEnabled()) {
			// In any case, if button is pressed, we draw a lowered border
			if (model.isArmed() && model.isPressed()) {
				border = sm_loweredBorder;
			}
			// If button is in select mode, it provides a lowered border and bg highlight
			else if (model.isSelected()) {
				border = sm_loweredBorder;
				if (!model.isRollover()) {
					// Each channel moves halfway toward a brighter value capped at 255; for
					// example grey 192 gives red 216 and green and blue 221.
					Color bg = c.getBackground(), cr_color=null;
					int red, green, blue;
					int hl_r = Math.min(255, bg.getRed() + 49);
					int hl_g = Math.min(255, bg.getGreen() + 58);
					int hl_b = Math.min(255, bg.getBlue() + 58);
					red = (hl_r + bg.getRed())/2;
					green = (hl_g + bg.getGreen())/2;
					blue = (hl_b + bg.getBlue())/2;
					cr_color = new Color(red, green, blue);  	// Calculate modified background color
					g.setColor(cr_color);
					g.fillRect(0, 0, c.getWidth(), c.getHeight());
				}
			}
			// by default, if button is in "rollover" state, it draws a raised border
			else if (model.isRollover()) {
				border = sm_raisedBorder;
            }
		}
		// The basic paint runs after the fill, so text and icon are drawn on top of the highlight;
		// the border is drawn last.
		super.paint(g, c);
		if (border != null) {
			border.paintBorder(c, g, 0, 0, c.getWidth(), c.getHeight());
		}
	}

	/**
	 * Left empty so the basic pressed-state fill is not drawn; the lowered border marks the press
	 * instead.
	 */
	protected void paintButtonPressed(Graphics g, AbstractButton b) 
	{
	}

/**
 *
 * Paints the button's Icon. This replaces the BasicButtonUI method
 * to assure that the Icon painting is done relieved off the border
 * painting, shifting the icon by one pixel when it is shown pressed
 * or selected.
 * 
 */
	protected void paintIcon(Graphics g, JComponent c, Rectangle iconR)
	{
		Icon icon;
		int offset = 0;
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();

		// Examine core button model to determine the Icon
		icon = null;
		// A disabled button whose disabled icon is null falls back to the normal icon below.
		if (!model.isEnabled())
			icon = b.getDisabledIcon();
		else
			if (model.isPressed() && model.isArmed())
			{
				icon = b.getPressedIcon();
				if (icon == null)
				{
					icon = b.getIcon();
					offset = 1;
				}
			}
			else
				if (model.isSelected())
				{
					// A selected button always draws its normal icon, moved one pixel right and
					// down.
					offset = 1;
				}
				else
					if (b.isRolloverEnabled() && model.isRollover())
						icon = b.getRolloverIcon();
		// If the button has no icon at all, the paint calls below throw a NullPointerException.
		if (icon == null)
			icon = b.getIcon();

		// Paint Icon
		if (model.isPressed() && model.isArmed())
			icon.paintIcon(c, g, iconR.x + offset, iconR.y + offset);
		else
			if (model.isSelected())
				icon.paintIcon(c, g, iconR.x + offset, iconR.y + offset);
			else
				icon.paintIcon(c, g, iconR.x, iconR.y);
	}
}
