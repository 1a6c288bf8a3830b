package com.valvovel.img.experts.chartwiz;

import java.util.ResourceBundle;

/**
 * Per-page model for the chart wizard. It gives each page access to the shared selection and data
 * field models and to its localized strings.
 */
public interface ChartWizPageModel
{
	public void        addWizPageChangeListener(WizPageChangeListener l);
	public void        removeWizPageChangeListener(WizPageChangeListener l);

	public ChartWizardModel         getParentModel();

	public ChartDataFieldModel      getDataFieldModel();
	public ChartSelectionModel      getSelectionModel();

	public String  getPageName();
	public void    setPageName(String s);

	//use this for getting all strings
	public ResourceBundle getResourceBundle();

	//use this for setting resource bundle for the page
	public void setResourceBundle(ResourceBundle rb);
}
