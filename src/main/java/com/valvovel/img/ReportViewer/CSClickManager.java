package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

/** 
 *  Tracks the selected node and notifies observers of clicks and toggles.
 *
 */

public class CSClickManager {

    protected CSNodeContent curSelection;

    /**
     * Observers, of type ClickObserver, which we notify when the selection
     * is changed.
     */
    protected Vector observers = new Vector();


    public CSClickManager() {
        curSelection = null;
    }

    public synchronized void addObserver(ClickObserver o) {
        observers.addElement(o);
    }

    /** 
     * Called when the node is clicked on.
     */
    public void clicked(CSNodeContent nc) {
        // Clicking the current node again skips reselection, but observers are still told below.
        if (curSelection != nc) {
            if (curSelection != null) {
                curSelection.setSelected(false);
            }
            curSelection = nc;
            // nc must not be null here, or setSelected throws before any observer hears of the
            // click.
            curSelection.setSelected(true);
        }

        Vector copy;
        synchronized (this) {
            // Observers are notified from a copy taken under the lock, so an observer may add or
            // remove observers while being called without disturbing this loop.
            copy = (Vector)observers.clone();
        }
        for (Enumeration e = copy.elements(); e.hasMoreElements(); ) {
            ClickObserver o = (ClickObserver) e.nextElement();
            try {
                o.nodeSelected(nc);
            } catch (ThreadDeath ee) {
                // ThreadDeath is rethrown so a stopped thread still dies; other failures are
                // swallowed so one bad observer cannot stop the rest.
                throw ee;
            } catch (Error ee) {
                // Eat it.  This guy may be destroyed but maybe someone
                // else is still alive
            } catch (Exception ee) {
            }
        }
    }

    public CSNodeContent getSelectedNodeContent() {
        return curSelection;
    }

    /** 
     * Called when the node is toggled.
     */
    public void toggled(CSNodeContent nc) {
        // Toggling does not change the selection; it only notifies observers, using the same
        // copy-then-notify pattern as clicked().
        Vector copy;
        synchronized (this) {
            copy = (Vector)observers.clone();
        }
        for (Enumeration e = copy.elements(); e.hasMoreElements(); ) {
            ClickObserver o = (ClickObserver) e.nextElement();
            try {
                o.nodeToggled(nc);
            } catch (ThreadDeath ee) {
                throw ee;
            } catch (Error ee) {
                // Eat it.  This guy may be destroyed but maybe someone
                // else is still alive
            } catch (Exception ee) {
            }
        }
    }

    public synchronized void removeObserver(ClickObserver o) {
        observers.removeElement(o);
    }

    
}
