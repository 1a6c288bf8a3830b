/*
 * Page model for the chart option step; it passes its bundle, page-name key and wizard model to
 * AbstractWizPageModel.
 */
package com.valvovel.img.experts.chartwiz;

import java.util.ResourceBundle;

public class DefaultChartOptionModel extends AbstractWizPageModel
    implements ChartOptionModel
{

    public DefaultChartOptionModel(ResourceBundle res, ChartWizardModel cwm)
    {
        super(res, "LABEL.PAGE.ChartOption", cwm);
    }
    
}
