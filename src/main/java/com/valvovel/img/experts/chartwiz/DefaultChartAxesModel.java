/*
 * Page model for the chart axes step; it passes its bundle, page-name key and wizard model to
 * AbstractWizPageModel.
 */
package com.valvovel.img.experts.chartwiz;

import java.util.ResourceBundle;

public class DefaultChartAxesModel extends AbstractWizPageModel
    implements ChartAxesModel
{

    public DefaultChartAxesModel(ResourceBundle res, ChartWizardModel cwm)
    {
        super(res, "LABEL.PAGE.ChartAxes", cwm);
    }
    
}
