/*
 * Static helpers that lay out and paint Swing menu items with a fixed 18 by 18 icon column.
 * paintMenuItem and getPreferredMenuItemSize each pick an icon and border insets, then call
 * layoutMenuItem, which places icon and text through layoutCompoundLabel and then puts the
 * accelerator and arrow against the right edge of the view rectangle. Painting fills the
 * background, draws the icon, its border, the label and the accelerator through paintText and
 * drawString, and then restores the Graphics font and color. Borders, colors and the checkbox icon
 * are static state shared by every caller; each is fetched lazily on first use and can be replaced
 * through its setter.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * Holds only static members, so all menu items painted through it share the same cached borders,
 * colors and icons.
 */
public class WindowsCoolMenuItemUIHelper
{
	protected static final int ICON_WIDTH = 18;
	protected static final int ICON_HEIGHT = 18;
	/**
	 * Placeholder of full column size, so items without an icon still reserve the 18 pixel column
	 * and line up with items that have one; getPaintIconBorder recognises it by identity.
	 */
	protected static final EmptyIcon sm_EmptyIcon = new EmptyIcon( ICON_WIDTH, ICON_HEIGHT );
	/**
	 * Zero width but full height, used for menu bar items so they keep an icon's height without
	 * taking any horizontal space.
	 */
	protected static final EmptyIcon sm_HeightEnsureEmptyIcon = new EmptyIcon( 0, ICON_HEIGHT );
	/**
	 * One pixel on each side, so an 18 by 18 icon occupies a 20 by 20 iconRect after
	 * layoutCompoundLabel adds these insets.
	 */
	protected static final EmptyBorder sm_EmptyBorder = new EmptyBorder( 1, 1, 1, 1 );
	protected static final EmptyBorder sm_HeightEnsureEmptyBorder = new EmptyBorder( 0, 0, 0, 0 );
	/**
	 * A single shared wrapper whose wrapped icon getPaintIcon replaces on each call that needs
	 * centering, so its content is whatever the latest such call set.
	 */
	protected static final CenterIcon sm_CenterIcon = new CenterIcon( ICON_WIDTH, ICON_HEIGHT );
	/**
	 * These stay null until the matching getter first runs; setting one back to null makes the
	 * next get load it again.
	 */
	protected static Border sm_RaisedBorder = null;
	protected static Border sm_LoweredBorder = null;
	protected static Color sm_ColorPressedForeground = null;
	protected static Color sm_ColorPressedBackground = null;
	protected static Color sm_ColorAccelPressedForeground = null;
	protected static Color sm_ColorAccelForeground = null;
	protected static Icon sm_IconCheckbox = null;

	/**
	 * Paints one menu item in place of the look and feel's default painting, using the same layout
	 * as getPreferredMenuItemSize so the drawn parts fit the measured size.
	 */
	public static void paintMenuItem( Graphics g, JMenuItem menuItem, ButtonModel model, Icon arrowIcon, int defaultTextIconGap )
	{
		Dimension size = menuItem.getSize();
		Insets i = menuItem.getInsets();
		// viewRect is the area inside the insets: with a 100 by 20 item and insets of 2 on every
		// side, x becomes 2 first, so width loses 2 + 2 and the result is (2, 2, 96, 16).
		Rectangle viewRect = new Rectangle( size );
		viewRect.x += i.left;
		viewRect.y += i.top;
		viewRect.width -= ( i.right + viewRect.x );
		viewRect.height -= ( i.bottom + viewRect.y );

		Rectangle iconRect = new Rectangle();
		Rectangle textRect = new Rectangle();
		Rectangle accelRect = new Rectangle();
		Rectangle arrowRect = new Rectangle();

		Font holdf = g.getFont();
		Color holdc = g.getColor();
		Font f = menuItem.getFont();
		FontMetrics fm = g.getFontMetrics( f );
		Font accelFont = UIManager.getFont( "MenuItem.acceleratorFont" );
		FontMetrics accelFm = g.getFontMetrics( accelFont );

		// Items placed directly in a JMenuBar are treated as top-level menus and get no icon
		// column.
		boolean isTopLevelMenu = menuItem.getParent() instanceof JMenuBar;
		Icon paintIcon = null;
		Border paintIconBorder = null;
		Insets paintIconBorderInsets = null;
		if ( isTopLevelMenu )
		{
			paintIcon = getHeightEnsureEmptyIcon();
			paintIconBorder = getHeightEnsureEmptyBorder();
			paintIconBorderInsets = paintIconBorder.getBorderInsets( menuItem );
		}
		else
		{
			paintIcon = getPaintIcon( menuItem, model );
			paintIconBorder = getPaintIconBorder( menuItem, model, paintIcon );
			paintIconBorderInsets = paintIconBorder.getBorderInsets( menuItem );
		}

		String accelText = getAcceleratorText( menuItem );

		// For top-level menus the horizontal alignment passed is 0, the value of
		// SwingConstants.CENTER, so the label is centered; the gap is 0 when there is no text, and
		// defaultTextIconGap is also passed as the menu offset.
		String text = layoutMenuItem(
		   fm,
		   menuItem.getText(),
		   accelFm,
		   accelText,
		   paintIcon,
		   arrowIcon,
		   menuItem.getVerticalAlignment(),
		   isTopLevelMenu ? 0 : menuItem.getHorizontalAlignment(),
		   menuItem.getVerticalTextPosition(),
		   menuItem.getHorizontalTextPosition(),
		   viewRect,
		   paintIconBorderInsets,
		   iconRect,
		   textRect,
		   accelRect,
		   arrowRect,
		   menuItem.getText() == null ? 0 : defaultTextIconGap,
		   defaultTextIconGap );

		if ( menuItem.isOpaque() )
		{
			// Highlighted when the item is armed or when it is a menu whose popup is selected.
			if ( model.isArmed() || ( menuItem instanceof JMenu && model.isSelected() ) )
			{
				int left = 0, top = 0, bottom = size.height;

				if ( paintIcon != null )
				{
					// The pressed color is limited to the icon's vertical band; the strips above,
					// below and left of the icon get the normal background.
					top = iconRect.y;
					bottom = iconRect.y + iconRect.height;

					g.setColor( menuItem.getBackground() );
					g.fillRect( 0, 0,       size.width, top );
					g.fillRect( 0, bottom, size.width, size.height - bottom );
					g.fillRect( 0, 0,       iconRect.x, size.height );

					// For a real icon its cell also keeps the normal background and the pressed
					// fill starts right of it; an empty icon lets the fill start at x = 0.
					if ( paintIcon instanceof EmptyIcon == false )
					{
						g.fillRect( iconRect.x, iconRect.y, iconRect.width, iconRect.height );
						left = iconRect.x + iconRect.width;
					}
				}

				g.setColor( getPressedBackgroundColor() );
				g.fillRect( left, top, size.width - left, bottom - top );
			}
			else
			{
				Color savedBkColor = null;

				g.setColor( menuItem.getBackground() );
				g.fillRect( 0, 0, size.width, size.height );
				if ( model.isSelected() )
				{
					savedBkColor = null;
					Color bkColor = menuItem.getBackground();

					// A selected but unarmed item, such as a checked one, gets its icon cell
					// tinted halfway toward a brighter background: a background of (192, 192, 192)
					// gives bright values (241, 250, 250) and a fill of (216, 221, 221).
					int brightRed = Math.min( 255, ( bkColor.getRed() + 49 ) );
					int brightGreen = Math.min( 255, ( bkColor.getGreen() + 58 ) );
					int brightBlue = Math.min( 255, ( bkColor.getBlue() + 58 ) );

					int newRed = ( brightRed + bkColor.getRed() ) / 2;
					int newGreen = ( brightGreen + bkColor.getGreen() ) / 2;
					int newBlue = ( brightBlue + bkColor.getBlue() ) / 2;
					g.setColor( new Color( newRed, newGreen, newBlue ) );
					g.fillRect( iconRect.x, iconRect.y, iconRect.width, iconRect.height );
				}
			}
		}

		// The icon is drawn inside the border insets so the border, painted next over the whole
		// iconRect, surrounds it.
		if ( paintIcon != null )
		{
			int x = iconRect.x;
			int y = iconRect.y;
			if ( paintIconBorderInsets != null )
			{
				x += paintIconBorderInsets.left;
				y += paintIconBorderInsets.top;
			}
			paintIcon.paintIcon( menuItem, g, x, y );
		}
		if ( paintIconBorder != null )
		{
			paintIconBorder.paintBorder( menuItem, g, iconRect.x, iconRect.y, iconRect.width, iconRect.height );
		}

		if ( text != null && text.length() > 0 )
		{
			// The label underlines its mnemonic; the accelerator below passes 0, which drawString
			// treats as no underline.
			paintText( g, menuItem, model, text, textRect, f, fm, model.getMnemonic(), menuItem.getForeground(), getPressedForegroundColor() );
		}

		if ( accelText != null && accelText.length() > 0 )
		{
			paintText( g, menuItem, model, accelText, accelRect, accelFont, accelFm, 0, getAccelForegroundColor(), getAccelPressedForegroundColor() );
		}

		if ( arrowIcon != null )
		{
			// The current color is set to the pressed foreground before the arrow is painted when
			// the item is highlighted.
			if ( model.isArmed() || ( menuItem instanceof JMenu && model.isSelected() ) )
			{
				g.setColor( getPressedForegroundColor() );
			}

			// Menu bar items get no arrow, even though the layout reserved room for it.
			if ( ! ( menuItem.getParent() instanceof JMenuBar ) )
			{
				arrowIcon.paintIcon( menuItem, g, arrowRect.x, arrowRect.y );
			}
		}

		// paintText and the fills changed the font and color, so both are restored for whoever
		// paints after this.
		g.setColor( holdc );
		g.setFont( holdf );
	}

	/**
	 * Measures an item by laying it out in a huge view, then widening the result for accelerator,
	 * icon column, offsets, arrow and insets.
	 */
	public static Dimension getPreferredMenuItemSize( JMenuItem menuItem, Icon arrowIcon, int defaultTextIconGap, int menuOffset )
	{
		boolean isTopLevelMenu = menuItem.getParent() instanceof JMenuBar;
		Icon paintIcon = null;
		Insets paintIconBorderInsets = null;
		// Measures with the empty icon, not the item's own icon, so the icon column has the same
		// width for every item that is not in the menu bar.
		if ( isTopLevelMenu == false )
		{
			paintIcon = getEmptyIcon();
			paintIconBorderInsets = getEmptyBorder().getBorderInsets( menuItem );
		}
		else
		{
			paintIcon = getHeightEnsureEmptyIcon();
			paintIconBorderInsets = getHeightEnsureEmptyBorder().getBorderInsets( menuItem );
		}
		String text = menuItem.getText();
		String accelText = getAcceleratorText( menuItem );

		Font font = menuItem.getFont();
		FontMetrics fm = menuItem.getToolkit().getFontMetrics( font );
		Font accelFont = UIManager.getFont( "MenuItem.acceleratorFont" );
		FontMetrics accelFm = menuItem.getToolkit().getFontMetrics( accelFont );

		Rectangle iconRect = new Rectangle();
		Rectangle textRect = new Rectangle();
		Rectangle accelRect = new Rectangle();
		Rectangle arrowRect = new Rectangle();

		// A Short.MAX_VALUE view means layoutCompoundLabel never clips the text with "...", so the
		// full text width is measured.
		Rectangle viewRect = new Rectangle( Short.MAX_VALUE, Short.MAX_VALUE );

		layoutMenuItem(
		   fm,
		   text,
		   accelFm,
		   accelText,
		   paintIcon,
		   arrowIcon,
		   menuItem.getVerticalAlignment(),
		   menuItem.getHorizontalAlignment(),
		   menuItem.getVerticalTextPosition(),
		   menuItem.getHorizontalTextPosition(),
		   viewRect,
		   paintIconBorderInsets,
		   iconRect,
		   textRect,
		   accelRect,
		   arrowRect,
		   text == null ? 0 : defaultTextIconGap,
		   defaultTextIconGap );

		Rectangle r = iconRect.union( textRect );

		// The accelerator adds its own width plus seven gaps of separation from the label.
		if ( accelText != null && accelText.length() != 0 )
		{
			r.width += accelRect.width;
			r.width += 7 * ( defaultTextIconGap );
		}

		// Adds the icon width and two more gaps on top of the union, which already contains the
		// icon.
		if ( paintIcon != null )
		{
			r.width += 2 * ( defaultTextIconGap );
			r.width += paintIcon.getIconWidth();
		}

		r.width += 2 * ( menuOffset );

		r.width += arrowRect.width;
		Insets insets = menuItem.getInsets();

		r.width += insets.left + insets.right;
		r.height += insets.top + insets.bottom;

		// Both dimensions are forced odd, so a width of 120 becomes 121 and an odd height is left
		// as it is.
		if ( r.width % 2 == 0 )
		{
			r.width++;
		}

		if ( r.height % 2 == 0 )
		{
			r.height++;
		}

		return r.getSize();
	}

	/**
	 * Places icon and text through layoutCompoundLabel, then sizes and positions the accelerator
	 * and arrow rectangles, and returns text as it was passed in.
	 */
	protected static String layoutMenuItem(
	   FontMetrics fm,
	   String text,
	   FontMetrics accelFm,
	   String accelText,
	   Icon icon,
	   Icon arrowIcon,
	   int verticalAlignment,
	   int horizontalAlignment,
	   int verticalTextPosition,
	   int horizontalTextPosition,
	   Rectangle viewRect,
	   Insets iconBorderInsets,
	   Rectangle iconRect,
	   Rectangle textRect,
	   Rectangle acceleratorRect,
	   Rectangle arrowRect,
	   int textIconGap,
	   int menuOffset )
	{
		layoutCompoundLabel(
		   fm,
		   text,
		   icon,
		   verticalAlignment,
		   horizontalAlignment,
		   verticalTextPosition,
		   horizontalTextPosition,
		   viewRect,
		   iconBorderInsets,
		   textIconGap,
		   iconRect,
		   textRect );

		/* Initialize the accelerator text bounds rectangle acceleratorRect. If a null
       * or an empty String was specified we use a size of 0,0 for acceleratorRect.
       */
		if ( accelText == null || accelText.length() == 0 )
		{
			acceleratorRect.width = acceleratorRect.height = 0;
			accelText = "";
		}
		else
		{
			acceleratorRect.width = SwingUtilities.computeStringWidth( accelFm, accelText );
			acceleratorRect.height = accelFm.getHeight();
		}

		if ( arrowIcon != null )
		{
			arrowRect.width = arrowIcon.getIconWidth();
			arrowRect.height = arrowIcon.getIconHeight();
		}
		else
		{
			arrowRect.width = arrowRect.height = 0;
		}

		Rectangle labelRect = iconRect.union( textRect );

		// Both callers pass new rectangles with x = 0, so the accelerator ends menuOffset before
		// the arrow: view width 200, arrow 8, offset 4 and accelerator 40 give x = 148; viewRect.x
		// is not added.
		acceleratorRect.x += viewRect.width - arrowRect.width - menuOffset - acceleratorRect.width;

		// The accelerator is centered vertically in the whole view.
		acceleratorRect.y = viewRect.y + viewRect.height / 2 - acceleratorRect.height / 2;
		arrowRect.x += viewRect.width - arrowRect.width;

		// The arrow is centered on the label's height measured from the view top, not on the
		// view's height.
		arrowRect.y = viewRect.y + labelRect.height / 2 - arrowRect.height / 2;
		return text;
	}

	/**
	 * Compute and return the location of the icons origin, the
	 * location of origin of the text baseline, and a possibly clipped
	 * version of the compound labels string.  Locations are computed
	 * relative to the viewR rectangle.
	 *
	 * @see SwingConstants
	 */
	public static String layoutCompoundLabel(
	   FontMetrics fm,
	   String text,
	   Icon icon,
	   int verticalAlignment,
	   int horizontalAlignment,
	   int verticalTextPosition,
	   int horizontalTextPosition,
	   Rectangle viewRect,
	   Insets iconBorderInsets,
	   int textIconGap,
	   Rectangle iconRect,
	   Rectangle textRect )
	{
		int gap;

		if ( icon != null )
		{
			iconRect.width = icon.getIconWidth();
			iconRect.height = icon.getIconHeight();
			// Border insets enlarge the icon area, so the text and alignment steps below treat
			// icon plus border as one block.
			if ( iconBorderInsets != null )
			{
				iconRect.width += iconBorderInsets.left + iconBorderInsets.right;
				iconRect.height += iconBorderInsets.top + iconBorderInsets.bottom;
			}
		}
		else
		{
			iconRect.width = iconRect.height = 0;
		}

		/* Initialize the text bounds rectangle textRect.  If a null
       * or an empty String was specified we substitute "" here
       * and use a size of 0,0 for textRect.
       */

		boolean textIsEmpty = ( text == null ) || ( text.length() == 0 );

		if ( textIsEmpty )
		{
			textRect.width = textRect.height = 0;
			text = "";
		}
		else
		{
			textRect.width = SwingUtilities.computeStringWidth( fm, text );
			textRect.height = fm.getHeight();
		}

		// The gap applies only when both an icon and text are present.
		gap = ( textIsEmpty || ( icon == null ) ) ? 0 : textIconGap;

		if ( ! textIsEmpty )
		{
			/* If the text is too wide to fit within the available
         * space, cut it off and append an ellipsis.
         */
			int availTextWidth;
			// Text centered over or under the icon may use the full view width; otherwise the icon
			// and gap are subtracted.
			if ( horizontalTextPosition == SwingConstants.CENTER )
			{
				availTextWidth = viewRect.width;
			}
			else
			{
				availTextWidth = viewRect.width - ( iconRect.width + gap );
			}

			if ( textRect.width > availTextWidth )
			{
				final String clipString = "...";
				int totalWidth = SwingUtilities.computeStringWidth( fm, clipString );
				int nChars;
				// Counts characters while the width with "..." stays within the limit; the
				// character that crosses it is excluded. With an available width of 50, "..." of 9
				// and characters of 8, five characters fit (49) and the sixth would reach 57, so
				// five are kept.
				for ( nChars = 0; nChars < text.length(); nChars++ )
				{
					totalWidth += fm.charWidth( text.charAt( nChars ) );
					if ( totalWidth > availTextWidth )
					{
						break;
					}
				}
				text = text.substring( 0, nChars ) + clipString;
				textRect.width = SwingUtilities.computeStringWidth( fm, text );
			}
		}

		/* Compute textRect.x,textRect.y */

		if ( verticalTextPosition == SwingConstants.TOP )
		{
			// Positions are first computed relative to an icon at (0, 0) and shifted into the view
			// afterwards.
			if ( horizontalTextPosition != SwingConstants.CENTER )
			{
				textRect.y = 0;
			}
			else
			{
				// Text above a centered icon sits a full text height plus the gap above the icon.
				textRect.y = -( textRect.height + gap );
			}
		}
		else if ( verticalTextPosition == SwingConstants.CENTER )
		{
			textRect.y = ( iconRect.height - textRect.height ) / 2;
		}
		else
		{ // (verticalTextPosition == BOTTOM)
			if ( horizontalTextPosition != SwingConstants.CENTER )
			{
				textRect.y = iconRect.height - textRect.height;
			}
			else
			{
				textRect.y = iconRect.height + gap;
			}
		}

		if ( horizontalTextPosition == SwingConstants.LEFT )
		{
			textRect.x = -( textRect.width + gap );
		}
		else if ( horizontalTextPosition == SwingConstants.CENTER )
		{
			textRect.x = ( iconRect.width - textRect.width ) / 2;
		}
		else
		{ // (horizontalTextPosition == RIGHT)
			// Any other position, including LEADING and TRAILING, is placed to the right of the
			// icon.
			textRect.x = iconRect.width + gap;
		}

		/* labelRect is the rectangle that contains iconRect and textRect.
       */

		Rectangle labelRect = iconRect.union( textRect );

		/* Align the label within the viewR by computing the offset
       * of the labelR and adding that to the iconR and textR bounds
       * rectangles.
       */
		int dy = 0;
		// dy and dx move the union of icon and text so that it meets the requested alignment;
		// centering a label at y 0 with height 20 in a view at y 2 with height 16 gives 10 - 10 =
		// 0.
		if ( verticalAlignment == SwingConstants.TOP )
		{
			dy = viewRect.y - labelRect.y;
		}
		else if ( verticalAlignment == SwingConstants.CENTER )
		{
			dy = ( viewRect.y + ( viewRect.height / 2 ) ) - ( labelRect.y + ( labelRect.height / 2 ) );
		}
		else
		{
			dy = ( viewRect.y + viewRect.height ) - ( labelRect.y + labelRect.height );
		}

		int dx = 0;

		// LEADING is the JMenuItem default of newer VMs; left to right, it is LEFT.
		if ( horizontalAlignment == SwingConstants.LEFT || horizontalAlignment == SwingConstants.LEADING )
		{
			dx = viewRect.x - labelRect.x;
		}
		else if ( horizontalAlignment == SwingConstants.CENTER )
		{
			dx = ( viewRect.x + ( viewRect.width / 2 ) ) - ( labelRect.x + ( labelRect.width / 2 ) );
		}
		else
		{
			// RIGHT, TRAILING and any other value align the label to the view's right edge.
			dx = ( viewRect.x + viewRect.width ) - ( labelRect.x + labelRect.width );
		}

		textRect.x += dx;
		textRect.y += dy;

		iconRect.x += dx;
		iconRect.y += dy;
		return text;
	}

	/**
	 * Draws one string in the font given, choosing the color from the item's state; the y
	 * coordinate passed on is the baseline, the top of textRect plus the ascent.
	 */
	protected static void paintText( Graphics g, JMenuItem menuItem, ButtonModel model, String text, Rectangle textRect, Font font, FontMetrics fm, int mnemonic, Color foreground, Color pressedForeground )
	{
		g.setFont( font );
		if ( model.isEnabled() )
		{
			/*** paint the text normally */
			if ( model.isArmed() || ( menuItem instanceof JMenu && model.isSelected() ) )
			{
				g.setColor( pressedForeground );
			}
			else
			{
				g.setColor( foreground );
			}
			drawString( g, text, mnemonic, textRect.x, textRect.y + fm.getAscent() );
		}
		else
		{
			/*** paint the text disabled ***/

			g.setColor( menuItem.getBackground().brighter() );
			drawString( g, text, mnemonic, textRect.x, textRect.y + fm.getAscent() );
			g.setColor( menuItem.getBackground().darker() );
			drawString( g, text, mnemonic, textRect.x - 1, textRect.y + fm.getAscent() - 1 );
		}
	}

	/**
	 * Draw a string with the graphics g at location (x,y) just like g.drawString would.
	 * The first occurrence of the character underlinedChar (in either case) will be underlined.
	 *
	 */
	public static void drawString( Graphics g, String text, int underlinedChar, int x, int y )
	{
		int index = -1;

		// A value of 0 means no mnemonic, so nothing is underlined.
		if ( underlinedChar != '\0' )
		{
			char uc = (char) underlinedChar;
			char ucUpper = Character.toUpperCase( uc );
			char ucLower = Character.toLowerCase( uc );
			int uIndex = text.indexOf( (int) ucUpper );
			int lIndex = text.indexOf( (int) ucLower );
			if ( uIndex == -1 )
			{
				index = lIndex;
			}
			else if ( lIndex == -1 )
			{
				index = uIndex;
			}
			else
			{
				// When both the upper and lower case forms occur, the one nearer the start of the
				// string wins.
				index = ( lIndex < uIndex ) ? lIndex : uIndex;
			}
		}
		g.drawString( text, x, y );
		if ( index != -1 )
		{
			FontMetrics fm = g.getFontMetrics();
			Rectangle charRect = new Rectangle();
			// The underline starts after the width of the preceding characters, is as wide as the
			// marked character and is one pixel high, drawn at baseline plus descent minus one.
			charRect.x = x + fm.stringWidth( text.substring( 0, index ) );
			charRect.y = y;
			charRect.width = fm.charWidth( text.charAt( index ) );
			charRect.height = 1;
			g.fillRect( charRect.x, charRect.y + fm.getDescent() - 1, charRect.width, charRect.height );
		}
	}

	/**
	 * Builds the modifier text, a plus sign and the key text, giving a string such as Ctrl+S for a
	 * Ctrl modifier with key S; an item without an accelerator gets an empty string.
	 */
	protected static String getAcceleratorText( JMenuItem menuItem )
	{
		String accelText = "";
		KeyStroke accelerator = menuItem.getAccelerator();

		if ( accelerator != null )
		{
			int modifiers = accelerator.getModifiers();
			if ( modifiers > 0 )
			{
				accelText = KeyEvent.getKeyModifiersText( modifiers ) + "+";
			}
			accelText += KeyEvent.getKeyText( accelerator.getKeyCode() );
		}

		return accelText;
	}

	/**
	 * Menus always get the empty icon; other items prefer the disabled, selected or pressed icon
	 * for their state and fall back to the plain icon.
	 */
	protected static Icon getPaintIcon( JMenuItem menuItem, ButtonModel model )
	{
		Icon icon = null;

		if ( menuItem instanceof JMenu == false )
		{
			if ( model.isEnabled() == false )
			{
				icon = menuItem.getDisabledIcon();
			}
			else if ( model.isSelected() == true )
			{
				icon = menuItem.getSelectedIcon();
				if ( icon == null )
				{
					icon = menuItem.getIcon();
				}
				if ( icon == null )
				{
					// A selected item with no icon of its own shows the checkbox icon.
					icon = getCheckboxIcon();
				}
			}
			else if ( model.isPressed() == true && model.isArmed() == true )
			{
				icon = menuItem.getPressedIcon();
			}
			// Covers a disabled item without a disabled icon, a pressed item without a pressed
			// icon, and the normal state.
			if ( icon == null )
			{
				icon = menuItem.getIcon();
			}
		}
		if ( icon == null )
		{
			icon = getEmptyIcon();
		}

		// Icons smaller than the column in either dimension are centered through the shared
		// wrapper, so a 16 by 16 icon is drawn in an 18 by 18 cell; the empty icon is exactly
		// column size, so it is returned unwrapped.
		if ( icon.getIconWidth() < ICON_WIDTH || icon.getIconHeight() < ICON_HEIGHT )
		{
			sm_CenterIcon.setIcon( icon );
			icon = sm_CenterIcon;
		}

		return icon;
	}

	/**
	 * Picks the border from the item's state: none for the empty icon or a disabled item, lowered
	 * when pressed or selected, raised when the item is armed or rolled over.
	 */
	protected static Border getPaintIconBorder( JMenuItem menuItem, ButtonModel model, Icon icon )
	{
		// Identity comparison works because getPaintIcon returns the empty icon itself, not a
		// wrapper around it.
		if ( icon == getEmptyIcon() )
		{
			return getEmptyBorder();
		}
		if ( !model.isEnabled() )
		{
			return getEmptyBorder();
		}
		else if ( model.isPressed() && model.isArmed() )
		{
			return getLoweredBorder();
		}
		else if ( model.isSelected() )
		{
			return getLoweredBorder();
		}
		else if ( model.isRollover() || model.isArmed() )
		{
			return getRaisedBorder();
		}

		return getEmptyBorder();
	}

	public static final Icon getEmptyIcon()
	{
		return sm_EmptyIcon;
	}

	public static final Border getEmptyBorder()
	{
		return sm_EmptyBorder;
	}

	public static final Icon getHeightEnsureEmptyIcon()
	{
		return sm_HeightEnsureEmptyIcon;
	}

	public static final Border getHeightEnsureEmptyBorder()
	{
		return sm_HeightEnsureEmptyBorder;
	}

	/**
	 * Created once through ThinBevelBorder on first request; a border passed to the setter
	 * replaces it for every later call.
	 */
	public static final Border getLoweredBorder()
	{
		if ( sm_LoweredBorder == null )
		{
			sm_LoweredBorder = ThinBevelBorder.createLoweredBorder();
		}
		return sm_LoweredBorder;
	}

	public static final void setLoweredBorder( Border border )
	{
		sm_LoweredBorder = border;
	}

	public static final Border getRaisedBorder()
	{
		if ( sm_RaisedBorder == null )
		{
			sm_RaisedBorder = ThinBevelBorder.createRaisedBorder();
		}
		return sm_RaisedBorder;
	}

	public static final void setRaisedBorder( Border border )
	{
		sm_RaisedBorder = border;
	}

	/**
	 * Read from UIManager once and cached, so a later change in UIManager is only seen after the
	 * setter clears the cached color to null.
	 */
	public static final Color getPressedForegroundColor()
	{
		if ( sm_ColorPressedForeground == null )
		{
			sm_ColorPressedForeground = UIManager.getColor( "MenuItem.pressedForeground" );
		}
		return sm_ColorPressedForeground;
	}

	public static final void setPressedForegroundColor( Color color )
	{
		sm_ColorPressedForeground = color;
	}

	public static final Color getPressedBackgroundColor()
	{
		if ( sm_ColorPressedBackground == null )
		{
			sm_ColorPressedBackground = UIManager.getColor( "MenuItem.pressedBackground" );
		}
		return sm_ColorPressedBackground;
	}

	public static final void setPressedBackgroundColor( Color color )
	{
		sm_ColorPressedBackground = color;
	}

	public static final Color getAccelPressedForegroundColor()
	{
		if ( sm_ColorAccelPressedForeground == null )
		{
			sm_ColorAccelPressedForeground = UIManager.getColor( "MenuItem.acceleratorPressedForeground" );
		}
		return sm_ColorAccelPressedForeground;
	}

	public static final void setAccelPressedForegroundColor( Color color )
	{
		sm_ColorAccelPressedForeground = color;
	}

	public static final Color getAccelForegroundColor()
	{
		if ( sm_ColorAccelForeground == null )
		{
			sm_ColorAccelForeground = UIManager.getColor( "MenuItem.acceleratorForeground" );
		}
		return sm_ColorAccelForeground;
	}

	public static final void setAccelForegroundColor( Color color )
	{
		sm_ColorAccelForeground = color;
	}

	/**
	 * The default checkbox is wrapped in a column-sized CenterIcon, so getPaintIcon does not need
	 * to wrap it again.
	 */
	public static final Icon getCheckboxIcon()
	{
		if ( sm_IconCheckbox == null )
		{
			sm_IconCheckbox = new CenterIcon( new WindowsCoolCheckBoxIcon(), ICON_WIDTH, ICON_HEIGHT );
		}
		return sm_IconCheckbox;
	}

	public static final void setCheckboxIcon( Icon icon )
	{
		sm_IconCheckbox = icon;
	}
}
