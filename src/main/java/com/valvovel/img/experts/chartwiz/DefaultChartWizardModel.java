package com.valvovel.img.experts.chartwiz;

import com.valvovel.img.experts.chartwiz.properties.ChartResourceBundle;
import javax.swing.event.EventListenerList;

import java.util.ResourceBundle;

/**
 *      <HR>
 *      Model of the chart collecting wizard. It holds the data field
 *      model, the selection model and the panels of the wizard steps.
 *      <P>
 * @see ChartWizardModel
 */
public class DefaultChartWizardModel implements ChartWizardModel {

    /**
     * Creates a <code>DefaultChartWizardModel</code> instance
     * with the given parameters.
     *
     * @param dataModel a <code>ChartDataFieldModel</code>
     * @param selectionModel a <code>ChartSelectionModel</code>
     */
    public DefaultChartWizardModel( ChartDataFieldModel dataModel,
        ChartSelectionModel selectionModel)
    {
        boolean bModel;
        // Created before the pages so all five page models share one bundle.
        ResourceBundle resource = getResourceBundle();

        this.dataModel = dataModel;
        this.selectionModel = selectionModel;

        // Building the pages must not change the model's changed state
        bModel = selectionModel.isModelChanged();
        // The page order here is the order of the wizard steps.
        aryStepPanels = new ChartWizPagePanel[5];
        aryStepPanels[0] =
            new ChartTypePanel(new DefaultChartTypeModel(resource, this));
        aryStepPanels[1] =
            new ChartFieldPanel(new DefaultChartFieldModel(resource, this), false);
        aryStepPanels[2] =
            new ChartAxesPanel(new DefaultChartAxesModel(resource, this));
        aryStepPanels[3] =
            new ChartOptionPanel(new DefaultChartOptionModel(resource, this));
        aryStepPanels[4] =
            new ChartTextPanel(new DefaultChartTextModel(resource, this));
        // Restores the flag saved above, because building the page models can mark the selection
        // as changed.
        selectionModel.setModelChanged(bModel);
    }

    protected EventListenerList listenerList = new EventListenerList();

    protected ResourceBundle resource;
    /**
     * Returns the resource bundle that supports the
     * text display for the chart wizard. If none has been
     * set, a <code>ChartResourceBundle</code> is created.
     */
    public ResourceBundle getResourceBundle() {
        // Created on first use, so this never returns null.
        if (resource == null) {
            resource = new ChartResourceBundle();
        }
        return resource;
    }

    /**
     * Takes effect only for pages built after this call; the constructor has already handed the
     * bundle to its pages.
     */
    public void setResourceBundle(ResourceBundle bundle) {
        resource = bundle;
    }

    protected ChartDataFieldModel dataModel;
    protected ChartSelectionModel selectionModel;
    protected ChartWizPagePanel[] aryStepPanels;

    /**
     * Returns the total number of steps information collection for this wizard.
     */
    public int getStepCount() { return aryStepPanels.length; }

    /**
     * Throws for a page index outside 0 to getStepCount() - 1.
     */
    public ChartWizPageModel getStepModel(int pageIndex) {
        return aryStepPanels[pageIndex].getPanelModel();
    }

    public ChartWizPagePanel getStepPanel(int pageIndex) {
        return aryStepPanels[pageIndex];
    }

    /**
     * Gets the <code>ChartDataFieldModel</code> object.
     */
    public ChartDataFieldModel getDataFieldModel() { return dataModel; }

    /**
     * Sets the <code>ChartDataFieldModel</code> object,
     * replaces the previous one.
     *
     * @param newModel the <code>ChartDataFieldModel</code> object
     *
     * @see #getDataFieldModel
     */
    public void setDataFieldModel(ChartDataFieldModel newModel) {
        dataModel = newModel;
        fireChange();
    }

    /**
     * Returns the <code>ChartSelectionModel</code> object from the
     * selection data collected by the chart wizard.
     * @see #setSelectionModel
     */
    public ChartSelectionModel getSelectionModel() { return selectionModel; }

    /**
     * Stores the <code>ChartSelectionModel</code> object into this model.
     *
     * @param sModel the <code>ChartSelectionModel</code> object
     *
     * @see #getSelectionModel
    */
    public void setSelectionModel(ChartSelectionModel sModel) {
        selectionModel = sModel;
        fireChange();
    }

    // Notifies listeners that the pending work is accepted
    public boolean acceptChange()
    {
        // The two true flags mark an accept, while cancelChange passes false as the last flag.
        fireChange(new WizardChangeEvent(this, true, true));
        return true;
    }

    // Notifies listeners that the pending work is cancelled
    public boolean cancelChange() {
        fireChange(new WizardChangeEvent(this, true, false));
        return true;
    }

    /**
     * Determines the state of this data model.
     *
     * @return <code>true</code> if there are been some changes
     * <code>false</code> if there hasn't been any change at all.
     */
    public boolean isChanged() {
        // Passes the question on to the selection model; a null selection model makes this throw.
        return selectionModel.isModelChanged();
    }

    /**
     * Adds a WizardChangeListener.
     *
     * @see WizardChangeListener
     */
    public void addWizardChangeListener(WizardChangeListener listener) {
        listenerList.add(WizardChangeListener.class, listener);
    }

    /**
     * Removes a WizardChangeListener.
     *
     * @see WizardChangeListener
     */
    public void removeWizardChangeListener(WizardChangeListener listener) {
        listenerList.remove(WizardChangeListener.class, listener);
    }

    protected void fireChange() {
        // A null event makes fireChange create the default event only when a listener is present.
        fireChange(null);
    }

    protected void fireChange(WizardChangeEvent e) {
         // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            // The list holds pairs of class and listener, so i steps by two and the listener sits
            // at i + 1.
            if (listeners[i]==WizardChangeListener.class) {
                // Lazily create the event:
                if (e == null)
                    e = new WizardChangeEvent(this);
                ((WizardChangeListener)listeners[i+1]).onWizardChanged(e);
            }
        }
    }
}
