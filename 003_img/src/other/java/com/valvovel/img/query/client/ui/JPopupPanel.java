package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.PanelTitleBorder;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.linking.dnd.ComponentSizer;
import com.valvovel.img.query.client.linking.dnd.RectangleDragHandler;
import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

/**
 * A lightweight popup with a bevel border and a title, placed in the layered pane of its window.
 * When resizable it can be resized from any edge and moved only by dragging the title bar.
 */
public class JPopupPanel extends JPanel {
    protected PanelTitleBorder m_titleBorder;
    
    public JPopupPanel( boolean bResizable )
    {
        m_titleBorder = new PanelTitleBorder(null);
        setDoubleBuffered( true ); 
        setOpaque( true );
        setBorder( BorderFactory.createCompoundBorder(
                        WindowsBevelBorder.createRaisedBorder(),
                        m_titleBorder
                        )
                    );
        
        if ( bResizable ) {
			// Now install the sizer helper
			new ComponentSizer( this, new Dimension(100, 100), true ) {
			    protected void setNewBounds( Rectangle r )
			    {
			        Rectangle sizeOld = JPopupPanel.this.getBounds(); 
			        // The old bounds are saved before the resize and repainted on the parent
			        // afterwards, so no trace is left where the panel used to be.
			        super.setNewBounds( r );
			        JPopupPanel.this.validate();
			        JPopupPanel.this.getParent().repaint( sizeOld.x, sizeOld.y, sizeOld.width, sizeOld.height );
			    }
			    // moving (drag kind 22) is only allowed by the title bar
			    protected int getDragKind( Point p )
			    {
			        int nKind = super.getDragKind( p );
			        if ( nKind == 22 )
			        {
			            // A point is on the title bar only if it lies above the top inset of the
			            // title border; any other move drag returns -1.
			            if ( p.y < m_titleBorder.getBorderInsets( JPopupPanel.this ).top )
			                return 22;
			            else return -1;
			        }
			        else
			            return nKind;
			    }
			    protected int getDragCursorId( Point p ) 
			    {
			        int nKind = getDragKind(p);
			        if ( nKind == 22 )
			            return Cursor.DEFAULT_CURSOR;
			        else
			            return RectangleDragHandler.KindToPredefinedCursorId( nKind );
			    }
			};        
        } // if ( bResizable ) 
    } // JPopupPanel::JPopupPanel
    
    public String getTitle() {
        return m_titleBorder.getTitle();
    }
    
    public void setTitle( String title ) {
        m_titleBorder.setTitle( title );
        repaint();
    }
    
    /**
     * Uses the location stored by setLocationOnScreen, which is read only here; if none was
     * stored, both fields are still 0.
     */
    public void showPopup( Component comp ) {
        Debug.ASSERT( comp != null );
        
        // Find the desired parent container to add this popup component to
        Container target = comp instanceof Container ?
                                    (Container) comp :
                                    comp.getParent();
        // Walks up to the nearest layered pane, root pane or window. If none is found, target
        // stays the component or its direct parent.
        for ( Container c = target; c != null; c = c.getParent() )
            if ( c instanceof JLayeredPane )
            {
                target = c;
                break;
            }
            else if ( c instanceof JRootPane )
            {
                target = ( (JRootPane) c ).getLayeredPane();
                break;
            }
            else if ( c instanceof Window )
            {
                target = c;
                break;
            }
        
        // set location of the popup
        Point p = convertScreenLocationToParent( target, desiredLocationX, desiredLocationY );
        Dimension size = getSize();
        Rectangle        rectScreen = target.getBounds();
        int xLocTable = p.x;
        // if the popup goes past the right edge - shift it to the left
        if (0 + xLocTable + size.width > rectScreen.width)
            xLocTable = rectScreen.width  - size.width;
        // if that moves it past the left edge - keep the original position
        if (xLocTable < 0) xLocTable = p.x;
        setLocation( xLocTable, p.y );
        setVisible( true );
            
        
        // The palette layer puts the popup above the normal content of the layered pane; index 0
        // is the front of that layer.
        if ( target instanceof JLayeredPane )
            ( (JLayeredPane) target ).add( this, JLayeredPane.PALETTE_LAYER, 0 );
        else
            target.add( this );
    }
    
    public void hidePopup() {
        setVisible( false );
        Container parent = getParent();
        Rectangle bounds = getBounds();
        // Calling this on a popup that is not shown only hides it.
        if ( parent != null )
        {
            parent.remove( this );
            parent.repaint( bounds.x, bounds.y, bounds.width, bounds.height );
        }
    }
    
    // This method allows this container to be manipulated like a regular popup menu.
    public Component getComponent() {
        return this;
    }
    
    public void addComponent( Component comp, Object constraints ) {
        add( comp, constraints );
    }
    
    public void removeComponent( Component comp ) {
        remove( comp );
    }
    
    public void update( Graphics g ) {
        paint( g );
    }
    
    /**
     * As its own focus cycle root, focus traversal stays inside the popup.
     */
    public boolean isFocusCycleRoot() {
        return true;
    }
    
    public void pack() {
        setSize( getPreferredSize() );
    }
    
    /**
     * This method uses the parent of the popup panel to calculate
     * the panel's bounds in terms of coordinates of the parent component,
     * and then converts location to the screen coordinates
     */
    public Rectangle getBoundsOnScreen() {
        Container parent = getParent();
        if ( parent != null )
        {
            Rectangle bounds = getBounds();
            Point pointScreen = convertParentLocationToScreen( parent, bounds.x, bounds.y );
            bounds.x = pointScreen.x;
            bounds.y = pointScreen.y;
            return bounds;
        }
        else
        {
            throw new Error( "getBoundsOnScreen called on an invisible popup" );
        }
    }
    
    Point convertParentLocationToScreen( Container container, int x, int y )
    {
        Point pointParent = new Point( x, y );
        SwingUtilities.convertPointToScreen( pointParent, container );
        return pointParent;
    }
    
    Point convertScreenLocationToParent( Container container, int x, int y )
    {
        Point pointParent = new Point( x, y );
        SwingUtilities.convertPointFromScreen( pointParent, container );
        return pointParent;
    }
    
    // the following members are used only in case the popup panel was
    // used uninitialized (not added to the container yet), then the 
    // desired screen coordinates stored here as defaults
    protected int desiredLocationX;
    protected int desiredLocationY;
    /**
     * Sets the popup location in screen coordinates.
     * If the popup has no parent yet, the location is stored and
     * used when the popup is shown.
     */
    public void setLocationOnScreen(int receivedLocationX, int receivedLocationY)
    {
        Container parent  = getParent();
        // if not added to a container yet, then save default location
        if ( parent != null )
        {
            Point pointParent = convertScreenLocationToParent( parent, receivedLocationX, receivedLocationY );
            setLocation( pointParent.x, pointParent.y );
        }
        else
        {
            desiredLocationX = receivedLocationX;
            desiredLocationY = receivedLocationY;
        }
    }
}
