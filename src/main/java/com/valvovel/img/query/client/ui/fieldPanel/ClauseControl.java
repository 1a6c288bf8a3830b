/*
 * Displays a value's toString text with an optional icon, and sizes itself from the text and icon
 * layout plus the border and a fixed margin. paint draws everything itself, choosing text-field
 * colors from a selected bit and the parent's focus, and overlays a dotted border when selected or
 * focused. A value that implements IToolTipText supplies the tooltip, and every tooltip is routed
 * through CSToolTipManager. A mouse press takes focus, and focus changes trigger a repaint.
 * setSelected only flips the bit, so it does not repaint.
 */
package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.lib.awt.CSToolTipManager;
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

//
// The ClauseControl class is a focusable component that shows a single
// value, with an optional icon, much like a cell in a JList.
// 
public class ClauseControl extends JComponent implements FocusListener, MouseListener 
{
    //---------------------------------------------------------------------------
    //
    //                      PROTECTED CONSTANT DEFINITION
    //
    //---------------------------------------------------------------------------
    protected static final int sm_nTextIconGap = 2;
    /**
     * Padding added inside the border when computing size only: 10 pixels wide and 4 high in
     * total.
     */
    protected static final Insets sm_insetsMargin   = new Insets(2, 5, 2, 5);
    /**
     * Both borders are shared by all instances and created lazily on first use.
     */
    protected static Border sm_borderDefault = null;
    protected static Border sm_borderFocus = null;
    
    /**
     * The dotted border is painted on top of the default border rather than replacing it.
     */
    protected static Border getFocusBorder() {
        if(sm_borderFocus == null) {
            sm_borderFocus = new DottedLineBorder();
        }
        return sm_borderFocus;
    }

    protected static Border getDefaultBorder() {
        if(sm_borderDefault == null) {
            // A 1-pixel empty gap outside a 1-pixel black line gives insets of 2 on every side.
            sm_borderDefault = new CompoundBorder(new EmptyBorder(1,1,1,1),
                BorderFactory.createLineBorder(Color.black, 1));
        }
        return sm_borderDefault;
    }

    //---------------------------------------------------------------------------
    //
    //                      PROTECTED MEMBER VARIABLES
    //
    //---------------------------------------------------------------------------
    protected Object m_obValue;
    /**
     * Null means no icon; sizing and painting skip it.
     */
    protected Icon m_icon;
    /**
     * Only bit 0x02, the selected flag, is used by the shown code.
     */
    protected int m_nStateMask;

    //---------------------------------------------------------------------------
    //
    //                      CONSTRUCTORS AND DESTRUCTORS
    //
    //---------------------------------------------------------------------------
    public ClauseControl(Object obValue) {
        // Sizing and painting call toString on this value, so it needs to be non-null.
        m_obValue = obValue;
        m_icon = null; // no icon to start with
        setBorder( getDefaultBorder() );

        //
        // Add Listeners
        //
        addFocusListener(this);
        addMouseListener(this);
        
        // The tooltip text is read once here and again only when setValue is called.
        if (m_obValue instanceof IToolTipText) {
            setToolTipText(((IToolTipText)m_obValue).getToolTipText());
        }
    }
    
    //---------------------------------------------------------------------------
    //
    //                      PUBLIC MEMBER FUNCTIONS
    //
    //---------------------------------------------------------------------------
    public Object getValue() {
        return m_obValue;
    }

    public void setValue(Object value) {
        m_obValue = value;
        if (m_obValue instanceof IToolTipText) {
            setToolTipText(((IToolTipText)m_obValue).getToolTipText());
        }
        else {
            // Passing null clears any tooltip left over from the previous value.
            setToolTipText(null);
        }
    }

    public Icon getIcon() {
        return m_icon;
    }

    public void setIcon(Icon icNew) {
        // This neither revalidates nor repaints, so a new size or image shows only after the next
        // layout or paint.
        m_icon = icNew;
    }

    /**
     * Minimum, maximum and preferred sizes are identical, so layouts that respect the maximum will
     * not stretch the control.
     */
    public Dimension getMinimumSize() { 
        return computePreferredSize(getFont());
    }

    public Dimension getMaximumSize() { 
        return computePreferredSize(getFont());
    }

    public Dimension getPreferredSize() { 
        return computePreferredSize(getFont());
    }
    
    // we compute the preferred size based upon the value it represents.
    public Dimension computePreferredSize(Font f) {
        // Example: with the default border, a missing font yields a 4 by 4 size.
        if(f == null) { // no font: the size is just the insets
            Insets insetsMora = getInsets();
            return new Dimension(insetsMora.left + insetsMora.right, insetsMora.top + insetsMora.bottom);
        }
        
        String s = m_obValue.toString();
        FontMetrics fm = getToolkit().getFontMetrics(f);
        Rectangle rectPaintIcon = new Rectangle();
        Rectangle rectPaintText = new Rectangle();
        // A very large view rectangle keeps the layout from clipping, so the label's natural size
        // comes back.
        Rectangle rectPaintViewR = new Rectangle(Short.MAX_VALUE,
                                                 Short.MAX_VALUE);

        // ... Let WindowsCoolMenuItemUIHelper supply the label sizes, areas etc.
        WindowsCoolMenuItemUIHelper.layoutCompoundLabel(fm, s, m_icon,
                                        SwingConstants.CENTER, SwingConstants.CENTER,
                                        SwingConstants.BOTTOM, SwingConstants.RIGHT,
                                        rectPaintViewR, null, sm_nTextIconGap,
                                        rectPaintIcon, rectPaintText);
        // The union is the bounding box of the icon and text areas.
        Rectangle rectContent = rectPaintIcon.union(rectPaintText); // set content area

        // we must take into account the size of the optional icon.
        if(m_icon != null) {
            // The width grows by the icon width plus 4 beyond the union. Example: text 40 by 12
            // with no icon and the default border gives 40+4+10 = 54 wide and 12+4+4 = 20 high.
            rectContent.width += 4;
            rectContent.width += m_icon.getIconWidth();
        }
        
        Insets insets = getInsets();
        rectContent.width += insets.left + insets.right; // include border
        rectContent.height += insets.top + insets.bottom;
        
        rectContent.width += sm_insetsMargin.left + sm_insetsMargin.right; // internal padding
        rectContent.height += sm_insetsMargin.top + sm_insetsMargin.bottom;
        return rectContent.getSize();
    }
    
    /**
     * Returning true lets keyboard focus traversal stop on this control.
     */
    public boolean isFocusTraversable() { 
        return true; 
    }
    
    //
    // Used to paint the ClauseControl;
    //
    public void paint(Graphics g) {
        
        String s = m_obValue.toString();
        Color backgroundOld = g.getColor();
        Font curFont = g.getFont();
        // Selection colors depend on the parent's focus, and are assumed on when the parent is not
        // a JComponent. The dotted border needs only selection or this control's own focus.
        boolean bHasFocus = getParent() instanceof JComponent ? 
                            ((JComponent)getParent()).hasFocus() :
                            true;
        boolean bSelected = isSelected() && bHasFocus;
        boolean bPaintFocus = isSelected() || hasFocus();
        Color background = null;
        Color foreground = null;

        if(bSelected) {
            // Use the text field selection colors, falling back to the system colors
            background = UIManager.getColor("TextField.selectionBackground");
            foreground = UIManager.getColor("TextField.selectionForeground");

            if (background == null)
                background = SystemColor.textHighlight;
            if (foreground == null)
                foreground = SystemColor.textHighlightText;
        } else {
            // Use the text field colors, falling back to the system colors
            background = UIManager.getColor("TextField.background");
            foreground = UIManager.getColor("TextField.foreground");
            
            if (background == null)
                background = SystemColor.text;
            if (foreground == null)
                foreground = SystemColor.textText;
        }
        // Set the background and foreground colors
        setBackground(background);
        setForeground(foreground);

        FontMetrics fm = g.getFontMetrics(getFont());
        Dimension s_paint = getSize();
        
        // create inset area from total item area.
        Insets insets = getBorder().getBorderInsets(this);
        Rectangle rectPaintViewR = new Rectangle(s_paint); // create a rectangle from total area
        rectPaintViewR.x += insets.left;
        rectPaintViewR.y += insets.top;
        // Example: a 60 by 20 control with insets of 2 gives x=2, y=2, width 60-(2+2)=56 and
        // height 20-(2+2)=16.
        rectPaintViewR.width -= insets.right + rectPaintViewR.x;
        rectPaintViewR.height -= insets.bottom + rectPaintViewR.y;
        
        // ... Let WindowsCoolMenuItemUIHelper supply the label sizes, areas etc.
        Rectangle rectPaintIcon = new Rectangle();
        Rectangle rectPaintText = new Rectangle();   
        WindowsCoolMenuItemUIHelper.layoutCompoundLabel(fm, s, m_icon,
                                        SwingConstants.CENTER, SwingConstants.CENTER,
                                        SwingConstants.BOTTOM, SwingConstants.RIGHT,
                                        rectPaintViewR, null, sm_nTextIconGap,
                                        rectPaintIcon, rectPaintText);
                                        
        g.setColor(getBackground());
        // Only the area inside the border is filled.
        g.fillRect(rectPaintViewR.x, rectPaintViewR.y, rectPaintViewR.width, rectPaintViewR.height);

        if(m_icon != null) {
            m_icon.paintIcon(this, g, rectPaintIcon.x, rectPaintIcon.y);
        }

        // paint border around item area.
        Border b = getBorder();
        if(b != null) {
            // The border is painted over the full component bounds after the fill and icon.
            b.paintBorder(this, g, 0, 0, s_paint.width, s_paint.height);
        }

        // paint text value
        g.setColor(getForeground());
        // drawString takes a baseline, so the ascent is added to the top of the text rectangle.
        g.drawString(s, rectPaintText.x, rectPaintText.y + fm.getAscent());

        // if we are selected or have the focus, paint the focus border.
        if(bPaintFocus) {
            // Drawn last so the dotted line sits above the default border.
            Border borderFocus = getFocusBorder();
            borderFocus.paintBorder(this, g, 0, 0, s_paint.width, s_paint.height);
        }

        // restore state
        g.setColor(backgroundOld);
        g.setFont(curFont);
    }

    public void focusGained(FocusEvent e) {
        repaint();
    }

    public void focusLost(FocusEvent e) {
        repaint();
    }

    public void mouseClicked(MouseEvent e) {
        // nothing
    }

    public void mouseEntered(MouseEvent e) {
        // nothing
    }

    public void mouseExited(MouseEvent e) {
        // nothing
    }

    public void mouseReleased(MouseEvent e) {
        // nothing
    }

    public void mousePressed(MouseEvent e) {
        // A popup-trigger press leaves focus where it is; any other press focuses the control,
        // which repaints through focusGained.
        if(!e.isPopupTrigger() && !hasFocus()) {
            requestFocus();
        }
    }

    public boolean isSelected() { 
        // Reads the selected bit 0x02 of m_nStateMask.
        return (m_nStateMask & 0x02) == 0 ? false : true; 
    }

    public void setSelected(boolean b) {
        // Setting the current value again is a no-op, and no path here calls repaint.
        if (isSelected() == b) {
            return;
        }
        if (b) {
            m_nStateMask |= 0x02;
        }
        else {
            m_nStateMask &= ~0x02;
        }
    }

    // Takes string and installs it as a tooltip.
    public void setToolTipText(String text) { 
        // This overrides JComponent's tooltip handling, so the constructor and setValue also
        // install tips through CSToolTipManager, including null to clear.
        CSToolTipManager.InstallToolTip(this, text);
    }
}
