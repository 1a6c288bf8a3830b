package com.valvovel.img.holostools.awt;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

// When a tab pane is resized smaller than a certain size
// this listener switches the panel into a scroll pane.  

// When the tab pane is resized back again, this listener
// switches the scroll pane back into the panel.

public class MakeScrollableListener implements ComponentListener {
    
    /**
     * owner is the content panel, which moves between the tab and a scroll pane's viewport.
     * minimum is the size below which scrolling is used.
     */
    private Dimension minimum;
    private JTabbedPane holder;
    private JPanel owner;
    
    public MakeScrollableListener ( Dimension minimum, JTabbedPane holder, JPanel owner){
        this.minimum = minimum;
        this.holder = holder;
        this.owner = owner;
    }
    
    public void componentHidden(ComponentEvent e) {}
    
    public void componentMoved(ComponentEvent e) {}

    /**
     * Every replacement component gets its own new listener, so conversions keep happening in both
     * directions.
     */
    public void componentResized(ComponentEvent e) {
        // Find out which tab generated this message
        int current = holder.indexOfComponent(e.getComponent());
        
        // Only the selected tab reacts. Events from components that are not tabs (-1) or from
        // hidden tabs are ignored.
        if ( (current != -1) && (current == holder.getSelectedIndex()) ) {        
            String title = holder.getTitleAt(current);
            Dimension d  = e.getComponent().getSize();
            
            // The tab is wrapped when either dimension is below minimum. It is unwrapped only when
            // both exceed it, so a size exactly equal to minimum leaves the current form in place.
            if ( (d.width < minimum.width) || (d.height < minimum.height) ) {               
                // If the component that generated this event is a JPanel, convert it to
                // a JScrollPane
                if ( e.getComponent() instanceof JPanel ) {
                    
                    // owner goes into the viewport, and its maximum, minimum, preferred and actual
                    // sizes are pinned to minimum so the scroll area covers that size.
                    JScrollPane panel = new JScrollPane();
                    panel.getViewport().setViewSize(new Dimension(minimum.width, minimum.height));
                    ((Container) panel.getViewport()).add(owner);
                    
                    JPanel temp = ((JPanel) e.getComponent());
                    
                    // Removing the tab also drops its title, so the title is restored at the same
                    // index to keep the tab order.
                    holder.remove(temp);
                    holder.add(panel, current);
                    holder.setTitleAt(current, title);
                    ((JComponent) panel).setVisible(true);
                    // Reselect because removing the selected tab can move the selection.
                    holder.setSelectedComponent(panel);
                    
                    ((JComponent) owner).setMaximumSize(new Dimension(minimum.width, minimum.height));                    
                    ((JComponent) owner).setMinimumSize(new Dimension(minimum.width, minimum.height));                    
                    ((JComponent) owner).setPreferredSize(new Dimension(minimum.width, minimum.height));                    
                    ((Component) owner).setSize(new Dimension(minimum.width, minimum.height));                                                         
                    
                    ((Container) owner).validate();
                    ((Container) holder).validate();
                    ((Container) panel).validate();

                    ((JComponent) panel).setVisible(true);
                    ((Component) panel).repaint();                    
                    ((JComponent) owner).setVisible(true);
                    ((Component) owner).repaint();
                    
                    // After the conversion, we add a new Component Listener to this component
                    // to listen for events that will signify that the window has been resized.
                    ((Component) panel).addComponentListener(new MakeScrollableListener(minimum, holder,owner));
                }
            }
            else {
                // If the component that generated this event is a JScrollPane, convert it to
                // a JPanel
                if ( (d.width > minimum.width) && (d.height > minimum.height) ) {
                    // Only a scroll pane is unwrapped; a panel already in place is left alone.
                    if ( e.getComponent() instanceof JScrollPane ) {
                        JScrollPane temp = ((JScrollPane) e.getComponent());
                        holder.remove(temp);
                        // The viewport's view must be a JPanel, as placed above, or this cast
                        // throws.
                        JPanel panel = ((JPanel) temp.getViewport().getView());
                        holder.add(panel, current);
                        holder.setTitleAt(current, title);
                        holder.setSelectedComponent(panel);
                        
                        ((JComponent) panel).setVisible(true);
                        ((Component) panel).repaint();
                        ((Container) panel).validate();
                        
                        // After the conversion, we add a new Component Listener to this component
                        // to listen for events that will signify that the window has been resized.
                        ((Component) panel).addComponentListener(new MakeScrollableListener(minimum, holder,owner));
                    }
                }                
            }
            
            ((Container) holder).validate();            
            try {
                finalize();
            }
            catch (Throwable e1) {return;}
        }
    }

    /**
     * Showing a tab runs the same check, so a tab selected while the window is small converts at
     * once.
     */
    public void componentShown(ComponentEvent e) {
        componentResized(e);
    }    
}
