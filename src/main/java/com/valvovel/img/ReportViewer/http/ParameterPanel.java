/*
 * Base for dialog pages in PromptDialog. Subclasses build their controls, save values and report
 * completeness. updateValid feeds isComplete into setValid, which notifies ValueObserver listeners
 * only when validity changes.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ExportOptions;

import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

abstract class ParameterPanel extends Panel {
    protected static final int ROWS = 5;

    //--- Inputs
    protected PromptDialog controller;
    protected ExportOptions resources;

    //--- Listeners
    protected Vector listeners = new Vector();

    /**
     * Starts false, so a first setValid(false) notifies no one.
     */
    protected boolean valid;

    public ParameterPanel(ExportOptions resources, PromptDialog controller){
        super();
        this.resources = resources;
        this.controller = controller;
    }

    public abstract void saveValues();

    public abstract void buildLayout();

    public void focusFirst() {  //---	Override to focus on first control
    }

    public boolean onChanged() {
        return false;
    }

    public void onShow() {
    }

    public abstract boolean isComplete();

    protected void updateValid() {
        setValid(isComplete());
    }

    /**
     * Nothing happens unless the value changes. The listener list is copied under the lock so
     * listeners can be added or removed during a callback without disturbing the loop. ThreadDeath
     * is rethrown; other exceptions and errors are swallowed so one listener cannot stop the rest.
     */
    protected void setValid(boolean valid) {
        if (this.valid == valid)
            return;

        this.valid = valid;

        Vector listeners;
        synchronized (this) {
            listeners = (Vector)this.listeners.clone();
        }

        Enumeration e = listeners.elements();
        while (e.hasMoreElements()) {
            ValueObserver listener = (ValueObserver) e.nextElement();
            try {
                listener.changed(this, valid);
            } catch (ThreadDeath ex) {
                throw ex;
            } catch (Exception ex) {  // don't pass along bad exceptions
            } catch (Error err) {
            }
        }
    }

    public synchronized void addListener(ValueObserver listener) {
        listeners.addElement(listener);
    }

    public synchronized void removeListener(ValueObserver listener) {
        listeners.removeElement(listener);
    }
}
