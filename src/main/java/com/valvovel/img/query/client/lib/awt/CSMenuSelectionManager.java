package com.valvovel.img.query.client.lib.awt;

import javax.swing.JComponent;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class CSMenuSelectionManager extends MenuSelectionManager {
    /**
     * Both managers are created when the class loads. Events are routed to the elements, but the
     * selected path still belongs to Swing's default manager.
     */
    private static final MenuSelectionManager sm_MyDefault = new CSMenuSelectionManager();
    private static final MenuSelectionManager sm_SwingDefault = MenuSelectionManager.defaultManager();

    public static MenuSelectionManager defaultManager() { return sm_MyDefault; }

    /**
     * Redirects the mouse event to the elements of the menu path
     * selected in the default MenuSelectionManager.
     **/
    public void processMouseEvent(MouseEvent e) {
        Point p = e.getPoint();
        Component source = (Component) e.getSource();
        // A component that is not showing has no screen position, so the event is dropped.
        if ( ! source.isShowing()) {
            System.err.println("Received a mouse event from a non-showing Component " + source);
            return;
        }

        // convert to screen point and cache for comparison below
        SwingUtilities.convertPointToScreen(p, source);
        int mouseScreenX = p.x;
        int mouseScreenY = p.y;

        // Walk the selected path from the deepest element up and
        // look at the sub-elements of each open menu
        MenuElement[] subItems = sm_SwingDefault.getSelectedPath();
        Vector items = new Vector(subItems.length);
        for (int i=0; i<subItems.length; i++) {
            items.addElement(subItems[i]);
        }
        int oldSize = items.size();
        
        // The walk goes from the deepest open menu toward the root, so the innermost element under
        // the cursor gets the event first.
        for (int j=items.size()-1; j>=0; j--) {
            MenuElement me = (MenuElement) items.elementAt(j);
            MenuElement[] sub = me.getSubElements();
            MenuElement[] newPath = null;
            
            // Verify that the mouse cursor is within the bounds of the MenuElement
            for (int k=0,c=sub.length; k<c; k++) {
                if (sub[k] == null) {
                    continue;
                }
                Component test = sub[k].getComponent();
    
                if (!test.isShowing()) {
                    continue;
                }

                // Width and heights should be set but we need to check
                // if this component is JComponent or not.
                int testWidth, testHeight;
                if (test instanceof JComponent) {
                    testWidth  = ((JComponent) test).getWidth();
                    testHeight = ((JComponent) test).getHeight();
                } else {
                    Rectangle bounds = test.getBounds();
                    testWidth =  bounds.width;
                    testHeight = bounds.height;
                }
                // Check for the component bounds
                p.x = mouseScreenX;
                p.y = mouseScreenY;
                SwingUtilities.convertPointFromScreen(p, test);
    
                // Forward to the element on the selected path or the one under the cursor
                if ( ((j < oldSize-1) && items.elementAt(j+1) == sub[k])
                     || (p.x >=0 && p.x < testWidth && p.y >=0 && p.y < testHeight)) {
                    if (newPath == null) { // Create the path if we haven't already
                        // The new path is the selected path up to depth j, plus one slot for the
                        // sub-element. For example, j=1 gives a path of length 3.
                        newPath = new MenuElement[j+2];
                        for (int z=0; z<=j; z++) {
                            newPath[z] = (MenuElement) items.elementAt(z);
                        }
                    }
                    newPath[j+1] = sub[k];
                    // Re-target the event at the sub-element
                    MouseEvent newE = new MouseEvent(test, e.getID(), e.getWhen(), e.getModifiers(),
                                                     p.x, p.y, e.getClickCount(), e.isPopupTrigger());

                    // Forward event to default MenuSelectionManager
                    sub[k].processMouseEvent(newE, newPath, sm_SwingDefault);
                    // Once an element consumes the event, no other element sees it.
                    if (newE.isConsumed()) {
                        return;
                    }
                }
            }
        }
    }

}
