package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.lib.awt.DottedLineBorder;
import com.valvovel.img.query.client.lib.awt.WindowsCoolMenuItemUIHelper;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A focusable box that draws a value's text and optional icon, with a dotted indicator when
 * selected or focused.
 */
public class ClauseControl extends JComponent implements FocusListener, MouseListener
{
	protected static final int sm_nTextIconGap = 2;
	/**
	 * Extra padding inside the border: 5 on the left and right, 2 on the top and bottom.
	 */
	protected static final Insets sm_insetsMargin = new Insets(2, 5, 2, 5);
	/**
	 * Both borders are built lazily and then shared by all instances.
	 */
	protected static Border sm_borderDefault = null;
	protected static Border sm_borderFocus = null;

	protected static Border getFocusBorder()
	{
		if (sm_borderFocus == null)
			sm_borderFocus = new DottedLineBorder();
		return sm_borderFocus;
	}
	protected static Border getDefaultBorder()
	{
		if (sm_borderDefault == null)
			sm_borderDefault = new CompoundBorder(
                                  new EmptyBorder(1, 1, 1, 1), 
                                  BorderFactory.createLineBorder(Color.black, 1));
		return sm_borderDefault;
	}

	protected Object		m_obValue;
	protected Icon			m_icon;
	protected int			m_nStateMask;     // for selected mask

	public ClauseControl(Object value)
	{
		m_obValue = value;
		m_icon = null;
		
		setBorder(getDefaultBorder());
		addFocusListener(this);
	    addMouseListener(this);
	}

	/**
	  Obtains the value to display.
	*/
	public Object getValue()
		{return m_obValue;}

	/**
	  Sets the value to display.
	*/
	public void setValue(Object value)
		{m_obValue = value;}

	/**
	  Obtains the icon.
	*/
	public Icon getIcon()
		{return m_icon;}

	/**
	  Sets the icon.
	*/
	public void setIcon(Icon icon)
		{m_icon = icon;}

	/** 
		The minimum size is the preferred size.
	*/
	public Dimension getMinimumSize()
	{
		return computePreferredSize(getFont());
	}

	/** 
		The maximum size is the preferred size.
	*/
	public Dimension getMaximumSize()
	{
		return computePreferredSize(getFont());
	}

	/** 
		The preferred size fits the value's text and the icon.
	*/
	public Dimension getPreferredSize()
	{
		return computePreferredSize(getFont());
	}

	/** 
	    The common routine for getMinimumSize(), getMaximumSize() and
	    getPreferredSize().
	*/
	public Dimension computePreferredSize(Font font)
	{
		// With no font yet, only the insets can be measured, so the size is just the border
		// thickness.
		if (font == null)
		{
			Insets insets = getInsets();
			return new Dimension(insets.left + insets.right, insets.top + insets.bottom);
		}

		// Get some useful data
		String text = m_obValue.toString();
		FontMetrics fontMetrics = getToolkit().getFontMetrics(font);
		Rectangle r = new Rectangle();
		Rectangle rIcon = new Rectangle();
		// An unbounded area, so the layout measures the natural size without clipping the text.
		Rectangle rMax = new Rectangle(Short.MAX_VALUE, Short.MAX_VALUE);

		WindowsCoolMenuItemUIHelper.layoutCompoundLabel(fontMetrics, text, m_icon, 
			SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.BOTTOM, 
            SwingConstants.RIGHT, rMax, null, sm_nTextIconGap, r, rIcon);

		// r then covers both text and icon; with no icon rIcon is empty, so r stays the text
		// bounds.
		r = r.union(rIcon);
		// Adjust size to take icon into account
		if (m_icon != null)
		{
			// The icon width and 4 more pixels are added on top of the union. For example, text 40
			// wide with a 16 wide icon, an insets total of 4 and the margin of 10 gives 40 + 4 +
			// 16 + 4 + 10 = 74.
			r.width += 4;
			r.width += m_icon.getIconWidth();
		}
			
 		// Adjust size to take insets into account
		Insets insets = getInsets();
		r.width += insets.left + insets.right;
		r.height += insets.top + insets.bottom;

		// Add the margins along the x and y axes
		r.width += sm_insetsMargin.left + sm_insetsMargin.right;
		r.height += sm_insetsMargin.top + sm_insetsMargin.bottom;

		return r.getSize();
	}
	
	public boolean isFocusTraversable()
		{return true;}

	/**
	    Paints the icon and the value's text, using the selection colors
	    when selected and drawing a focus indicator when selected or focused.
	*/
	public void paint(java.awt.Graphics g)
	{
		// Get some useful data
			String text = m_obValue.toString();
		Color savedColor = g.getColor();
		Font savedFont = g.getFont();
		// A parent that is not a JComponent counts as focused, so selection colours are still
		// used.
		boolean hasFocus = (getParent() instanceof JComponent) ? 
			((JComponent)getParent()).hasFocus() : true;
		// Selection colours need both the selected flag and a focused parent. The dotted indicator
		// needs only selection or this control's own focus.
		boolean isSelected = isSelected() && hasFocus;
		boolean drawHighlight = isSelected() || hasFocus();

		Color bg = null;
		Color fg = null;
		if (isSelected)
		{
			// The value is getting drawn as "selected" in a list control
			// Get the "selected" colors from the UIManager, and failing that
			// try to use sensible text defaults.
			bg = UIManager.getColor("TextField.selectionBackground");
			fg = UIManager.getColor("TextField.selectionForeground");
			if (bg == null)
				bg = SystemColor.textHighlight;
			if (fg == null)
				fg = SystemColor.textHighlightText;
		}
		else
		{
			// The value is getting painted in its normal state.  Use
			// the "nonselected" colors from the UIManager,  Failing
			// that, use the system text colors.
			bg = UIManager.getColor("TextField.background");
			fg = UIManager.getColor("TextField.foreground");
			if (bg == null)
				bg = SystemColor.text;
			if (fg == null)
				fg = SystemColor.textText;
		}
		setBackground(bg);
		setForeground(fg);

		FontMetrics fontMetrics = g.getFontMetrics(getFont());
		Dimension size = getSize();
		Rectangle r = new Rectangle(size);
		Rectangle rIcon = new Rectangle();
		Rectangle rText = new Rectangle();

		// Track the border
		Insets borderInsets = getBorder().getBorderInsets(this);
		r.x += borderInsets.left;
		r.y += borderInsets.top;
		// r.x already holds the left inset, so width loses both sides. A width of 100 with insets
		// of 2 and 2 gives 96.
		r.width -= borderInsets.right + r.x;
		r.height -= borderInsets.bottom + r.y;

		// Unlike computePreferredSize, the output order here is rIcon then rText.
		WindowsCoolMenuItemUIHelper.layoutCompoundLabel(fontMetrics, text, m_icon, 
			SwingConstants.CENTER, SwingConstants.CENTER, SwingConstants.BOTTOM, 
			SwingConstants.RIGHT, r, null, sm_nTextIconGap, rIcon, rText);

		// Fill in the background
		g.setColor(getBackground());
		g.fillRect(r.x, r.y, r.width, r.height);

		// Paint the icon
		if (m_icon != null)
			m_icon.paintIcon(this, g, rIcon.x, rIcon.y);

		// Paint the border on top (if one is there)
		Border b = getBorder();
		if (b != null)
			b.paintBorder(this, g, 0, 0, size.width, size.height);
		
		// Now paint the text
		g.setColor(getForeground());
		// drawString takes a baseline, so the ascent is added to the top of the text box.
		g.drawString(text, rText.x, rText.y + fontMetrics.getAscent());

		// Draw the indicator showing that this is selected or has keyboard focus
		if (drawHighlight)
			getFocusBorder().paintBorder(this, g, 0, 0, size.width, size.height);

		// Now clean up
		g.setColor(savedColor);
		g.setFont(savedFont);
	}

	/** 
	    On gaining focus, repaint. This will draw us highlighted. 
	*/
	public void focusGained(FocusEvent e)
		{repaint();}	


	/** 
	    On losing focus, repaint. This will draw us non-highlighted. 
	*/
	public void focusLost(FocusEvent e)
		{repaint();}

	/**
		When the ClauseControl receives a mouse press that is not a popup
		trigger, we grab the input focus from whoever previously had it.
	*/
    public void mouseClicked(MouseEvent e) 
		{}
    public void mouseEntered(MouseEvent e)
		{}
    public void mouseExited(MouseEvent e) 
		{}
    public void mouseReleased(MouseEvent e) 
		{}
    public void mousePressed(MouseEvent e) 
	{
		if (!e.isPopupTrigger() && !hasFocus())
			requestFocus(); 
	}

	/**
	    @return true if this is currently part of a selection
		@see setSelected
	 */
	public boolean isSelected() 	
	{
		// Bit 2 of m_nStateMask is the selected flag; other bits are left as they are.
		if ((m_nStateMask & 2) == 0) 
			return false; 
 		else 
			return true; 
	}

	/**
	    Sets the selected state of this item to <b>value</b>.
	 */
	public void setSelected(boolean value) 	
	{
		if (isSelected() == value)
			return;

		if (value)
			m_nStateMask |= 2;
		else
			m_nStateMask &= ~2;
	}
}
