/*
 * Page model for the chart field step that holds the aggregate function names offered to the user.
 * The constructor looks up each key of aggregateIds in the given bundle, so the list keeps that
 * array's order. setPossibleAggregates replaces the whole list and then calls fireModelChange.
 */
package com.valvovel.img.experts.chartwiz;

import javax.swing.ListModel;

import java.util.ResourceBundle;
import java.util.Vector;

public class DefaultChartFieldModel extends AbstractWizPageModel
    implements ChartFieldModel
{

    public DefaultChartFieldModel(ResourceBundle res, ChartWizardModel cwm)
    {
        super(res, "LABEL.PAGE.ChartField", cwm);
        
        for (int i = 0; i < aggregateIds.length; i++)
        {
            vtrAggregateFunctions.addElement(res.getString(aggregateIds[i]));
        }
    }

    public Vector getPossibleAggregates()
    {
        return vtrAggregateFunctions;
    }

    public void setPossibleAggregates(Vector v)
    {
        vtrAggregateFunctions = v;
        fireModelChange(null);
    }
    
    public ListModel getBrowseList(String conditionText, int maxSize)
    {
        return null;
    }
    
    protected Vector vtrAggregateFunctions = new Vector();
    
    /**
     * Position in this array matches position in the list the constructor builds, so index 0 is
     * the "none" label.
     */
    protected static final String[] aggregateIds = {
        "LABEL.Summary.none",
        "LABEL.Summary.sum",
        "LABEL.Summary.average",
        "LABEL.Summary.variance",
        "LABEL.Summary.standardDeviation",
        "LABEL.Summary.maximum",
        "LABEL.Summary.minimum",
        "LABEL.Summary.count",
        "LABEL.Summary.popVariance",
        "LABEL.Summary.popStandardDeviation",
        "LABEL.Summary.distinctCount",
    };

}
