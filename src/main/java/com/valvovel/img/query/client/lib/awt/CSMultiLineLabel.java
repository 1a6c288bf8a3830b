/*
 * Read-only text area that wraps at word boundaries and uses the look-and-feel control colours so
 * it reads as a label spanning several lines.
 */
package com.valvovel.img.query.client.lib.awt;

import javax.swing.JTextArea;
import javax.swing.UIManager;

import java.awt.Dimension;
import java.awt.Insets;

public class CSMultiLineLabel extends JTextArea 
{
    public static final Insets MARGIN_INSETS = new Insets(4, 4, 4, 4);
    public static final Dimension MIN_SIZE = new Dimension(0, 0);

    public CSMultiLineLabel() 
    {
        // Zero rows and columns let the preferred size follow the text.
        this( null, 0, 0 );
    }
    
    public CSMultiLineLabel( String text ) 
    {
        this( text, 0, 0 );
    }
    
    public CSMultiLineLabel( int rows, int columns ) 
    {
        this( null, rows, columns );
    }
    
    public CSMultiLineLabel( String text, int rows, int columns ) 
    {
        super( text, rows, columns );
        setLineWrap( true );
        setWrapStyleWord( true );
        setEditable( false );

        setBackground(UIManager.getColor("control") );
        setForeground(UIManager.getColor("controlText") );

        // The 4-pixel margin on each side keeps text off the edges.
        setMargin(MARGIN_INSETS);
        
        // A zero minimum size lets layouts shrink the label completely.
        setMinimumSize(MIN_SIZE);
    
    }
	
	
    /**
     * Returning false keeps keyboard traversal from stopping on the label.
     */
    public boolean isFocusTraversable() 
    {
        return false;
    }
}
