package com.valvovel.img.query.client.lib.awt;

import javax.swing.border.BevelBorder;

import java.awt.Color;
import java.awt.Component;

/**	
 * <PRE>
 * WindowsBevelBorder is an enhanced version of BevelBorder.
 * --------------------------------------------------------
 * The colors of borders are specified depending on the background,
 * if are not provided explicitly.
 * 
 * Like BevelBorder this class provides attribute-less raised/lowered 
 * bevel borders and exported static values to create these borders.
 *
 * When a background with specified color needs to have  a border 
 * with colors related to the specified color, it is simpler to use 
 * a 'setBackground(backgroundColor)' method to set the background first.
 *
 * </PRE>
 * 
 */
public class WindowsBevelBorder extends BevelBorder
{
// WindowsBevelBorder static methods
// ---------------------------------
	
    /**
     * Creates a beveled border which appears raised.
     *
     * @return	The beveled border
     */
	public static WindowsBevelBorder createRaisedBorder( )
	{
		// Lazily created shared instances; the null check is not synchronized, so two threads
		// could each build one.
		if (sm_raisedBorder == null)
			sm_raisedBorder = new WindowsBevelBorder(BevelBorder.RAISED);
		return sm_raisedBorder;
	}


    /**
     * Creates a beveled border which appears lowered.
     *
     * @return	The beveled border
     */
	public static WindowsBevelBorder createLoweredBorder( )
	{
		if (sm_loweredBorder == null) 
			sm_loweredBorder = new WindowsBevelBorder(BevelBorder.LOWERED);
		return sm_loweredBorder;
	}

	protected static WindowsBevelBorder sm_raisedBorder = null;
	protected static WindowsBevelBorder sm_loweredBorder = null;

// WindowsBevelBorder instance methods
// -----------------------------------

    /**
     * Creates a beveled border of the specified bevelType,
     * whose colors will be derived from the background color
     * of the component argument.
     * The bevel type can be either RAISED or LOWERED.
     *
     *
     * @param bevelType  type of beveled border
     * @see javax.swing.border.BevelBorder#RAISED
     * @see javax.swing.border.BevelBorder#LOWERED
     */
	public WindowsBevelBorder(int bevelType) 
	{
		super(bevelType);
	}


// BevelBorder API redirections: we return proper colors
// -----------------------------------------------------

    /**
     * Returns the outer highlight color of the bevel
     * border when rendered on the specified component.
     *
     * @param	c the component for which the border is being painted
     * @return	the outer highlight color of the bevel border 
     */
	public Color getHighlightOuterColor(Component c) 
	{
		// Each colour is taken from the component's background unless one was set, so a shared
		// instance adapts to whatever it paints.
		return (super.highlightOuter != null) ? super.highlightOuter : 
			c.getBackground().brighter();
	}


    /**
     * Returns the inner highlight color of the bevel border 
     * when rendered on the specified component
     *
     * @param c the component for which the border is being painted
     * @return	the inner highlight color of the bevel border 
     */
	public Color getHighlightInnerColor(Component c) {
		return (super.highlightInner != null) ? super.highlightInner : 
			c.getBackground();
	}


    /**
     * Returns the outer shadow color of the bevel border when rendered
     * on the specified component
     *
     * @param c the component for which the border is being painted
     * @return	the outer shadow color of the bevel border 
     */
	public Color getShadowOuterColor(Component c) 
	{
		// Five darker() steps each scale the RGB values by about 0.7, so a background of 192 gives
		// roughly 32, close to black.
		return (super.shadowOuter != null) ? super.shadowOuter : 
			c.getBackground().darker().darker().darker().darker().darker();
	}

};
