package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * maintains current selection in report contents for ReportViewer component.
 * at most one object is selected at a time.
 */
public class SelectionModel
{
    public SelectionModel()
    {
        selection = null;
    }

    /**
     * retrieves selected object
     */
    public ReportWidget getSelection()
    {
        return selection;
    }

    /**
     * assigns selected object.
     * any previously selected object will be unselected.
     * the selection listeners will receive a fired event.
     */
    public void setSelection(ReportWidget newSel)
    {
        // newSel must not be null when it differs from the current selection, because setEnabled
        // is called on it.
        if(selection != newSel)
        {
            if(selection != null)
            {
                selection.setEnabled(false);
            }

            selection = newSel;
            selection.setEnabled(true);
        }

        // Listeners are notified even when the selection is unchanged.
        Vector targets;
        synchronized(this)
        {
            // Copied under the lock, so listeners can register or unregister during notification
            // without holding it.
            targets = (Vector) listeners.clone();
        }

        Enumeration e = targets.elements();
        while(e.hasMoreElements())
        {
            ItemContainer p = (ItemContainer) e.nextElement();

            //ignore errors from event handlers
            try
            {
                p.selectItem(newSel);
            }
            catch(ThreadDeath t)
            {
                // ThreadDeath is rethrown; any other listener failure is swallowed so the
                // remaining listeners still run.
                throw t;
            }
            catch(Exception ex)
            {
            }
            catch(Error err)
            {
            }
        }
    }

    /**
     * notifies listeners through their addItem method, passing the given object.
     */
    public void fireSelectionChanged(ReportWidget newSel)
    {
        // Calls addItem on each listener and leaves the stored selection and enabled states
        // untouched.
        Vector targets;
        synchronized(this)
        {
            targets = (Vector) listeners.clone();
        }

        Enumeration e = targets.elements();
        while(e.hasMoreElements())
        {
            ItemContainer p = (ItemContainer) e.nextElement();

            //ignore errors from event handlers
            try
            {
                p.addItem(newSel);
            }
            catch(ThreadDeath t)
            {
                throw t;
            }
            catch(Exception ex)
            {
            }
            catch(Error err)
            {
            }
        }
    }

    /**
     * adds a selection listener to hear when the selected object changes.
     */
    public synchronized void addSelectionListener(ItemContainer l)
    {
        listeners.addElement(l);
    }

    /**
     * removes a previously added selection listener.
     */
    public synchronized void removeSelectionListener(ItemContainer l)
    {
        listeners.removeElement(l);
    }

    protected ReportWidget selection;
    protected Vector listeners = new Vector();
}
