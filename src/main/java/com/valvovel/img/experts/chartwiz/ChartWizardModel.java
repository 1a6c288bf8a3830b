/*
 * Declares what the wizard panel needs from its model: wizard change listeners, a resource bundle
 * for labels, the data field and selection models, numbered steps that each pair a page model with
 * a panel, and accept, cancel and changed-state calls.
 */
package com.valvovel.img.experts.chartwiz;

import java.util.ResourceBundle;

public interface ChartWizardModel
{

    public void addWizardChangeListener(WizardChangeListener l);
    public void removeWizardChangeListener(WizardChangeListener l);

    public ResourceBundle getResourceBundle();
    public void setResourceBundle(ResourceBundle r);

    public ChartDataFieldModel getDataFieldModel();
    public void setDataFieldModel(ChartDataFieldModel cdfm);

    public ChartSelectionModel getSelectionModel();
    public void setSelectionModel(ChartSelectionModel csm);
    
    public int getStepCount();
    public ChartWizPageModel getStepModel(int idx);
    public ChartWizPagePanel getStepPanel(int idx);
    
    public boolean acceptChange();

    public boolean cancelChange();

    public boolean isChanged();

}
