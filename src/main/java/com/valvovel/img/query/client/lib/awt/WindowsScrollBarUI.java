/*
 * A scroll-bar UI whose decrease and increase buttons are both WindowsScrollButtons pointing in
 * the orientation they are given.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class WindowsScrollBarUI extends BasicScrollBarUI
{
	protected JButton createDecreaseButton( int orientation )
	{
		return new WindowsScrollButton( orientation );
	}

	protected JButton createIncreaseButton( int orientation )
	{
		return new WindowsScrollButton( orientation );
	}
}
