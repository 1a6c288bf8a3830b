package com.valvovel.img.query.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Interface between the outlinebox and the CSNodeContent of each container,
 * this allows clicked and toggled functions to let the other container
 * observers know that they have clicked on nodes and edited the current
 * selection.
 */

public class CSClickManager {

protected CSNodeContent curSelection;

/**
 * Sets curSelection to null.  curSelection is
 * the node that is currently selected.
 */
public CSClickManager() {
	curSelection = null;
}

/**
 * Returns the node that is currently selected.
 */
public CSNodeContent getSelectedNodeContent() {
	return curSelection;
}

/**
 * A method to reset the currently selected object if we
 * click on another node.  The class also notifies any
 * ClickObservers that we have clicked on another node.
 */
public void clicked(CSNodeContent newselection) {
	/** Only change the selection when a different node was clicked */
	if (curSelection != newselection) {
		// The first click finds no earlier selection to clear.
		if (curSelection != null)
			curSelection.setSelected(false);
		curSelection = newselection;
		// newselection must not be null here unless it equals the current selection, or this
		// throws.
		curSelection.setSelected(true);
	}
	Vector vClass;
	synchronized (this) {
		// Notify from a copy taken under the lock, so observers can add or remove themselves
		// during the loop without disturbing it.
		vClass = (Vector)observers.clone();
	}
	Enumeration iter = vClass.elements();
	while (iter.hasMoreElements()) {
		ClickObserver dd = (ClickObserver)iter.nextElement();
	    try{
			dd.nodeSelected(newselection);
		}catch (ThreadDeath td){
			// ThreadDeath is rethrown so a stopped thread really stops; every other observer
			// failure is swallowed so the rest still get notified.
			throw td;
		}
		catch (Exception e){
			// failures of an observer are ignored
		}
		catch (Error e){
			// failures of an observer are ignored
		}
	}
}

/**
 * Notifies any ClickObservers that a node has been toggled.
 */
public void toggled(CSNodeContent newselection) {
	Vector vClass;
	synchronized (this) {
		// Same copy-under-lock pattern as clicked(); toggling never changes the selection itself.
		vClass = (Vector)observers.clone();
	}
	Enumeration iter = vClass.elements();
	while (iter.hasMoreElements()) {
		ClickObserver dd = (ClickObserver)iter.nextElement();
	    try{
			dd.nodeToggled(newselection);
		}catch (ThreadDeath td){
			throw td;
		}
		catch (Exception e){
			// failures of an observer are ignored
		}
		catch (Error e){
			// failures of an observer are ignored
		}
	}
}

////////////////////////////////////////////////////
//
// handle the observers and observables
//
////////////////////////////////////////////////////

/**
 * The observers of the ClickManager
 */
protected java.util.Vector observers = new java.util.Vector();

/**
 * Add a click observer.
 */
public synchronized void addObserver(ClickObserver obs) {
	// Duplicates are not checked, so an observer added twice is notified twice.
	observers.addElement(obs);
}

/**
 * Remove a click observer.
 */
public synchronized void removeObserver(ClickObserver obs) {
	observers.removeElement(obs);
}

}
