package com.valvovel.img.experts.chartwiz;

import javax.swing.event.EventListenerList;

import java.util.ResourceBundle;

/**
 * Base for wizard page models: holds the page name, resource bundle and parent wizard model, and
 * keeps a listener list for page change events.
 */
public abstract class AbstractWizPageModel implements ChartWizPageModel {
	protected String pageName;
	protected ResourceBundle resource;
	protected ChartWizardModel parentModel;
	protected EventListenerList listenerList = new EventListenerList();

	/**
	 * The page name is looked up once here; a missing key makes ResourceBundle throw
	 * MissingResourceException, so construction fails.
	 */
	public AbstractWizPageModel(ResourceBundle resource, String pageNameKey, 
				ChartWizardModel parentModel) {
		this.resource = resource;
		this.parentModel = parentModel;
		setPageName(resource.getString(pageNameKey));
	}
	public ResourceBundle getResourceBundle() {
		return resource;
	}
	public void setResourceBundle(ResourceBundle resource) {
		this.resource = resource;
	}
	public ChartWizardModel getParentModel() {
		return parentModel;
	}
	/**
	 * convenient method for accessing DataFieldModel
	 */
	public ChartDataFieldModel getDataFieldModel() {
		return getParentModel().getDataFieldModel();
	}
	/**
	 * convenient method for accessing SelectionModel
	 */
	public ChartSelectionModel getSelectionModel() {
		return getParentModel().getSelectionModel();
	}

	public String getPageName() {
		return pageName;
	}
	/**
	 * set the string value of pageName
	 */
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	/**
	 * add WizPageChangeListener into this Model
	 */
	public void addWizPageChangeListener(WizPageChangeListener l) {
		// Add, remove and fire must all use the same Class object or listeners are never matched.
		listenerList.add(WizPageChangeListener.class, l);
	}
	/**
	 * remove WizPageChangeListener from list
	 */
	public void removeWizPageChangeListener(WizPageChangeListener l) {
		listenerList.remove(WizPageChangeListener.class, l);
	}
	/**
	 * Notifies all listeners that have registered
	 * interest for notification on this event type.  The event instance 
	 * is lazily created using the attributes parameter.  The listener
	 * list is processed in last to first order.
	 *
	 * @see WizPageChangeEvent
	 * @see ChartWizPageModel
	 */
	protected void fireModelChange( WizPageChangeEvent e ) {
		// Guaranteed to return an array of the listeners from the list
		// of listeners in last to first order.
		Object[] listeners = this.listenerList.getListenerList();

		WizPageChangeEvent chEvent;
		if ( e != null ) {
			chEvent = e;
		}
		else {
			// With a null event, one event with this model as its source is created and shared by
			// all listeners.
			chEvent = new WizPageChangeEvent( this );
		}
		// EventListenerList stores pairs of (listener class, listener), so the loop steps by two
		// from the last pair; with three listeners the array has six entries and i runs 4, 2, 0.
		for ( int i = listeners.length-2; i>=0; i-=2 ) {
			if ( listeners[i] == WizPageChangeListener.class) {
				((WizPageChangeListener) listeners[i+1]).onWizPageChanged( chEvent );
			}
		}
	}
}
