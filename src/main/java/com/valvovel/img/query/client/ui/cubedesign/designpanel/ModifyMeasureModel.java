/*
 * A list model of summary operations for editing one measure, also used as the selection model and
 * display-name converter of a select pane. The constructor lists sum, average, variance and
 * standard deviation only for numeric summarized fields, then maximum, minimum and count. Each
 * operation is added only if the controller accepts it. Selecting an operation updates the pending
 * name and operation, and accept writes both through the controller.
 */
package com.valvovel.img.query.client.ui.cubedesign.designpanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.cubecontroller.CubeDefControllerException;
import com.valvovel.img.query.client.cubecontroller.ICubeDefController;
import com.valvovel.img.query.client.ui.dialogs.SimpleSelectPane;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.datadefinition.IMeasure;
import com.valvovel.img.query.datadefinition.SummaryOperation;

class ModifyMeasureModel extends DefaultSelectableListModel
    implements SimpleSelectPane.SelectModel, SimpleSelectPane.ItemConverter
{
    public ModifyMeasureModel(QueryResource queryResource,
        ICubeDefController cubeDefController, IMeasure measure)
    {
        m_queryResource = queryResource;
        m_cubeDefController = cubeDefController;
        m_measure = measure;
        
        // Fill the list
        if (m_measure.getSummaryField().getSummarizedField().getType()
            .isNumericType())
        {
            addOperationElement(SummaryOperation.sum);
            addOperationElement(SummaryOperation.average);
            addOperationElement(SummaryOperation.variance);
            addOperationElement(SummaryOperation.standardDeviation);
        }
        addOperationElement(SummaryOperation.maximum);
        addOperationElement(SummaryOperation.minimum);
        addOperationElement(SummaryOperation.count);
        
        // Set the measure info
        m_sName = m_measure.getName();
        // The name and operation are seeded from the measure, so setSelectedIndex renames only
        // when a different operation is chosen.
        m_op = m_measure.getSummaryField().getOperation();
        setSelectedItem(measure.getSummaryField().getOperation());
    }
    
    protected void addOperationElement(SummaryOperation op)
    {
        // Operations the controller rejects are left out, so the list can hold fewer than seven
        // entries.
        if (m_cubeDefController.isValidSummaryOperation(op))
        {
            addElement(op);
        }
    }
        
    public boolean accept()
    {
        try
        {
            // The name is sent before the operation. On a controller exception the error is
            // reported and false is returned, so the caller keeps the dialog open.
            m_cubeDefController.changeMeasureName(m_measure, m_sName);
            m_cubeDefController.changeMeasureOperation(m_measure, m_op);
            return true;
        }
        catch (CubeDefControllerException e)
        {
            m_cubeDefController.getErrorReporter().reportError(e);
            return false;
        }
    }
    
    public final String getMeasureName()
    {
        return m_sName;
    }
    
    public final void setMeasureName(String sName)
    {
        m_sName = sName;
    }
    
    public final String getSummarizedFieldName()
    {
        return m_measure.getSummaryField().getSummarizedField().getLongName();
    }
      
    /**
     *  Convert a summary operation to the display name
     */
    public Object convert(Object obj)
    {
        SummaryOperation op = (SummaryOperation)obj;
        // The resource key is "Summary." followed by the operation's toString, so an operation
        // printing as X is looked up as Summary.X.
        StringBuffer sbKey = new StringBuffer("Summary.").append(op.toString());
        return m_queryResource.getString(sbKey.toString());
    }
    
    /**
     * Update the measure name in response to the selection of an operation
     */
    public void setSelectedIndex(int nIndex)
    {
        // A negative index means no selection, so renaming is skipped but the base class still
        // receives the index.
        if (nIndex >= 0)
        {
            SummaryOperation newOp
                = (SummaryOperation)getElementAt(nIndex);
            // Operations are compared by value() rather than by identity; a null m_op means
            // nothing was chosen yet.
            if (m_op == null || newOp.value() != m_op.value())
            {
                // Example: a measure saved as sum and named Total gets the controller's default
                // name when average is picked, and Total again when sum is picked back.
                if (newOp.value()
                    == m_measure.getSummaryField().getOperation().value())
                {                
                    m_sName = m_measure.getName();
                }
                else
                {
                    m_sName
                        = m_cubeDefController.makeMeasureDefaultName(newOp,
                            m_measure.getSummaryField().getSummarizedField());
                }
                m_op = newOp;
            }
        }
        super.setSelectedIndex(nIndex);
    }

    /**
     *  The value operation that is selected
     */
    protected SummaryOperation m_op;

    /**
     *  The name of the measure being modified
     */
    protected String m_sName;

    /**
     *  The Query Analyzer resource object
     */
    protected QueryResource m_queryResource;

    /**
     * The cube def controller
     */
    protected ICubeDefController m_cubeDefController;

    /**
     * The measure being modified.
     */
    protected IMeasure m_measure;
}
