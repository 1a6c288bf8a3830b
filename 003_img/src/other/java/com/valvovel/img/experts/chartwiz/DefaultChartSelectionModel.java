package com.valvovel.img.experts.chartwiz;

import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The model used by the Chart Wizard to store the selection details.
 * It will not change any other object but only maintain the selection
 * set by its methods.
 */
public class DefaultChartSelectionModel implements ChartSelectionModel
{
    
    public DefaultChartSelectionModel()
    {
        // Defaults are set through the setters, so each one fires a change event; the listener
        // list is still empty at this point, so only the changed flag is affected.
        setDefaultValues();
    }

    /**
     * Get the selected major chart type.
     */
    public int getChartMajorType()
    {
        return selectedMajorType;
    }

    /**
     * Set the selected major chart type.
     */
    public void setChartMajorType(int nMajor)
    {
        selectedMajorType = nMajor;
        // Major and minor type setters fire even when the value is unchanged; the layout and group
        // setters fire only on a real change.
        fireChange(5001);
    }

    /**
     * Get the selected minor chart type.
     */
    public int getChartMinorType()
    {
        return selectedMinorType;
    }

    /**
     * Set the selected minor chart type.
     */
    public void setChartMinorType(int nMinor)
    {
        selectedMinorType = nMinor;
        fireChange(5002);
    }
    
    /**
     * Get the selected layout and orientation.
     */
    public int getChartLayout()
    {
        return selectedLayout;
    }
    
    /**
     * Set the selected layout and orientation.
     */
    public void setChartLayout(int nLayout)
    {
        if (selectedLayout != nLayout)
        {
            selectedLayout = nLayout;
            System.out.println("--- Chart Layout set to = " + nLayout);
            fireChange(5003);
        }
    }
    
    /**
     * Get the vector of condition fields selected.
     */
    public Vector getConditionFields()
    {
        return vtrSelectedField;
    }
    
    /**
     * Add a condition field to be selected.
     */
    public void addConditionField(Object conField)
    {
        if (vtrSelectedField.indexOf(conField) < 0)
        {
            vtrSelectedField.addElement(conField);
            System.out.println("--- Add condition field: " + conField.toString());
            fireChange(5004);
        }
    }
    
    /**
     * Add a condition field into the vector at the specified position.
     */
    public void addConditionField(int nIndex, Object conField)
    {
        // An index that is negative or not before the end falls back to appending, which also
        // skips duplicates; an index in range inserts with no duplicate check, so the same field
        // can appear twice.
        if (nIndex < 0 || nIndex >= vtrSelectedField.size())
        {
            addConditionField(conField);
            return;
        }

        vtrSelectedField.insertElementAt(conField, nIndex);
        fireChange(5004);
    }
    
    /**
     * Remove a condition field to be selected.
     */
    public void removeConditionField(Object conField)
    {
        if (vtrSelectedField.removeElement(conField))
        {
            System.out.println("--- Remove condition field: " + conField.toString());
            fireChange(5004);
        }
    }
    
    /**
     * Remove all condition fields to be selected.
     */
    public void removeAllConditionFields()
    {
        vtrSelectedField.removeAllElements();
        System.out.println("--- Remove all condition field");
        fireChange(5004);
    }
    
    /**
     * Get the vector of data fields selected.
     */
    public Vector getDataFields()
    {
        return vtrSelectedValue;
    }
    
    /**
     * Add a data field to be selected.
     */
    public void addDataField(Object valueSQL)
    {
        // vtrSelectedValue and vtrSelectedAggregate are kept parallel: each add, insert and remove
        // touches both at the same index, so an index into one is valid in the other.
        if (vtrSelectedValue.indexOf(valueSQL) < 0)
        {
            vtrSelectedValue.addElement(valueSQL);
            // Each new data field starts with aggregate id 30, the same value returned below for
            // an index out of range.
            vtrSelectedAggregate.addElement(new Integer(30));
            System.out.println("--- Add data field: " + valueSQL.toString());
            fireChange(5005);
        }
    }
    
    /**
     * Add a data field into the vector at the specified position.
     */
    public void addDataField(int nIndex, Object valueSQL)
    {
        // Duplicates are checked before the index, so neither the append nor the insert path can
        // add a value twice.
        if (vtrSelectedValue.indexOf(valueSQL) < 0)
        {
            if (nIndex < 0 || nIndex >= vtrSelectedValue.size())
            {
                addDataField(valueSQL);
                return;
            }
            
            vtrSelectedValue.insertElementAt(valueSQL, nIndex);
            vtrSelectedAggregate.insertElementAt(new Integer(30), nIndex);
            System.out.println("--- Add data field: " + valueSQL.toString());
            fireChange(5005);
        }
    }
    
    /**
     * Remove a data field to be selected.
     */
    public void removeDataField(Object valueSQL)
    {
        int nIndex = vtrSelectedValue.indexOf(valueSQL);
        if (nIndex >= 0)
        {
            vtrSelectedValue.removeElementAt(nIndex);
            vtrSelectedAggregate.removeElementAt(nIndex);
            System.out.println("--- Remove data field: " + valueSQL.toString());
            fireChange(5005);
        }
    }
    
    /**
     * Remove all data fields to be selected.
     */
    public void removeAllDataFields()
    {
        vtrSelectedValue.removeAllElements();
        vtrSelectedAggregate.removeAllElements();
        System.out.println("--- Remove all data field");
        fireChange(5005);
    }
    
    /**
     * Get the aggretate function of the data field at this column index.
     */
    public int getAggregateFunction(int nColumn)
    {
        Object obj;
        // An index out of range, or an entry that is not an Integer, gives 30 instead of throwing.
        if (nColumn >= 0 && nColumn < vtrSelectedAggregate.size())
        {
            obj = vtrSelectedAggregate.elementAt(nColumn);
            if (obj instanceof Integer)
            {
                return ((Integer)obj).intValue();
            }
        }
        
        return 30;
    }

    /*
     * Set the aggregate function of the data field at the specified column
     * index to nTypeId.
     */
    public void setAggregateFunction(int nColumn, int nTypeId)
    {
        // An index out of range is ignored silently and fires no event.
        if (nColumn >= 0 && nColumn < vtrSelectedAggregate.size())
        {
            vtrSelectedAggregate.setElementAt(new Integer(nTypeId), nColumn);
            fireChange(5006);
        }
    }

    /**
     * Get the selected option for grouping charts.
     * if Jump Group option is on or the orientation is vertical, this option
     * is to group charts on the X-axis.
     * if Jump Group is off and orientation is horizontal, this option is to
     * group charts on the Y-axis.
     * Default is -1.
     */
    public int getChartGroupPlacement()
    {
        return chartGroupPlacement;
    }
    
    /**
     * Set the option for grouping charts.  For available option values, see
     * getChartGroupPlacement().
     */
    public void setChartGroupPlacement(int placement)
    {
        if (chartGroupPlacement != placement)
        {
            chartGroupPlacement = placement;
            System.out.println("--- Chart Group set to = " + placement);
            fireChange(5007);
        }
    }
    
    /**
     * Return the option value associated with the option type nKey.
     * return null if the key does not exist.
     */
    public Object getOption(int nKey)
    {
        // Keys are boxed into Integer so equal numbers find the same Hashtable entry.
        return optionSet.get(new Integer(nKey));
    }
    
    /**
     * Set the option value, objValue, associated with the option type nKey.
     * objValue can be null.
     */
    public void setOption(int nKey, Object objValue)
    {
        // Hashtable refuses null values, so a null objValue removes the entry instead, and
        // getOption then returns null for this key.
        if (objValue == null)
            optionSet.remove(new Integer(nKey));
        else
            optionSet.put(new Integer(nKey), objValue);
        System.out.println("--- Option (" + nKey + ") set to = " + objValue);
        // The option key itself is used as the change id, so option keys share one id space with
        // the fixed ids 5001 to 5007 used by the other setters.
        fireChange(nKey);
    }
    
    /**
     * Get the boolean value associated with the option type nKey.
     */
    public boolean getBooleanOption(int nKey)
    {
        // Typed getters return a fallback (false, 0, 0.0, "", a new empty attribute set) when the
        // option is missing or holds another type, and never throw for a wrong type.
        Object obj = getOption(nKey);
        if (obj instanceof Boolean)
            return ((Boolean)obj).booleanValue();

        return false;
    }

    /**
     * Set the option type, nKey, to the specified boolean value.
     */
    public void setBooleanOption(int nKey, boolean value)
    {
        setOption(nKey, (value) ? Boolean.TRUE : Boolean.FALSE);
    }
    
    /**
     * Get the integer value associated with the option type nKey.
     */
    public int getIntegerOption(int nKey)
    {
        Object obj = getOption(nKey);
        if (obj instanceof Integer)
            return ((Integer)obj).intValue();

        return 0;
    }

    /**
     * Set the option type, nKey, to the specified integer value.
     */
    public void setIntegerOption(int nKey, int value)
    {
        setOption(nKey, new Integer(value));
    }
    
    /**
     * Get the double value associated with the option type nKey.
     */
    public double getDoubleOption(int nKey)
    {
        Object obj = getOption(nKey);
        if (obj instanceof Double)
            return ((Double)obj).doubleValue();

        return 0.0;
    }

    /**
     * Set the option type, nKey, to the specified double value.
     */
    public void setDoubleOption(int nKey, double value)
    {
        setOption(nKey, new Double(value));
    }
    
    /**
     * Get the string value associated with the option type nKey.
     */
    public String getStringOption(int nKey)
    {
        Object obj = getOption(nKey);
        if (obj instanceof String)
            return (String)obj;

        return "";
    }

    /**
     * Set the option type, nKey, to the specified string value.
     */
    public void setStringOption(int nKey, String value)
    {
        // A null value goes to setOption, which removes the option, because the Hashtable refuses null.
        setOption(nKey, value);
    }
    
    /**
     * Get the AttributeSet value associated with the option type nKey.
     */
    public AttributeSet getAttributeOption(int nKey)
    {
        Object obj = getOption(nKey);
        if (obj instanceof AttributeSet)
            return (AttributeSet)obj;

        return new SimpleAttributeSet();
    }

    /**
     * Set the option type, nKey, to the specified AttributeSet value.
     */
    public void setAttributeOption(int nKey, AttributeSet value)
    {
        setOption(nKey, value);
    }
    
    /**
     * Set the initial value to those constants and options.
     */
    protected void setDefaultValues()
    {
        int i;
        int count;
        
        // Setters run before the vectors are cleared, so a reset fires the type events before the
        // lists are emptied; the vectors are cleared directly, which fires no list events.
        setChartMajorType(0);
        setChartMinorType(0);
        vtrSelectedField.removeAllElements();
        vtrSelectedValue.removeAllElements();
        vtrSelectedAggregate.removeAllElements();
        // Layout and group only fire when the value changes; on a second reset from the same
        // values they stay silent.
        setChartLayout(1);
        setChartGroupPlacement(-1);
        
        setIntegerOption(250, 251);
        // title text options
        count = 8;
        // The arrays are allocated here but the loops store the values as options, not in
        // titleText or textFormat.
        titleText = new String[count];
        for (i = count - 1; i >= 0; i--)
        {
            // Title strings take option keys 200 to 207, all set to empty strings.
            setStringOption(200 + i, "");
        }
        // populate the default style array
        count = 10;
        textFormat = new AttributeSet[count];
        for (i = count - 1; i >= 0; i--)
        {
            // Style options take keys 225 to 234, each taking its default from
            // DefaultChartTextModel for the same key.
            setAttributeOption(225 + i,
                DefaultChartTextModel.GetDefaultFormat(225 + i));
        }
        setIntegerOption(1, 3);
        setIntegerOption(10, 11);
        setIntegerOption(20, 21);
        setBooleanOption(25, true);
        setIntegerOption(26, 28);
        setIntegerOption(50, 52);
        setIntegerOption(60, 72);
        setIntegerOption(61, 72);
        setIntegerOption(62, 72);
        setIntegerOption(80, 81);
        setIntegerOption(100, 0);
        setIntegerOption(101, 3);
        setIntegerOption(102, 0);
        setIntegerOption(103, 2);
        setIntegerOption(110, 10);
        setIntegerOption(111, 10);
        setIntegerOption(112, 10);
        setIntegerOption(120, 130);
        setIntegerOption(121, 130);
        setIntegerOption(122, 130);
        setIntegerOption(140, 141);
        setBooleanOption(150, true);
        setBooleanOption(151, true);
        setBooleanOption(152, true);
        setDoubleOption(160, 0.0);
        setDoubleOption(161, 100.0);
        setDoubleOption(162, 0.0);
        setDoubleOption(163, 100.0);
        setDoubleOption(164, 0.0);
        setDoubleOption(165, 100.0);
        setStringOption(170, "999.99");
        setStringOption(171, "999");
        setStringOption(172, "999");
        setStringOption(173, "999.99");
	
	// Marked changed at the end so a freshly reset model always reports changed, whatever the
	// setters did.
	setModelChanged(true);
    }


    /**
     * Add a listener to listen to the change in this model.
     */
    public void addSelectionChangeListener(SelectionChangeListener l)
    {
        listenerList.add(SelectionChangeListener.class, l);
    }
    
    /**
     * Remove a listener from this model's list.
     */
    public void removeSelectionChangeListener(SelectionChangeListener l)
    {
        listenerList.remove(SelectionChangeListener.class, l);
    }

    public boolean isModelChanged()
    {
	return bModelChanged;
    }

    public void setModelChanged(boolean b)
    {
	bModelChanged = b;
    }

    /**
     * Fire a change event to all listeners assigned to this model.
     */
    protected void fireChange(int nChangeId)
    {
        // The flag is set even when no listener is registered, so changes made during construction
        // still count.
        setModelChanged(true);
        SelectionChangeEvent sce = null;

        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i]==SelectionChangeListener.class)
            {
                if (sce == null)
                {
                    // The event is created only once a matching listener is found and is shared by
                    // all of them.
                    sce = new SelectionChangeEvent(this, nChangeId);
                }
                ((SelectionChangeListener)listeners[i+1]).onSelectionChanged(sce);
            }
        }
    }
    
    /**
     * Change status
     */
    protected boolean bModelChanged;

    /**
     * List of listeners that are interested in changes in this model
     */
    protected EventListenerList listenerList = new EventListenerList();

    /**
     * The chart major type Id stored.
     * This value may not be a valid ID.
     */
    protected int selectedMajorType;

    /**
     * The chart minor type Id stored.
     * This value may not be a valid ID.
     */
    protected int selectedMinorType;
    
    /**
     * Condition field list.
     */
    protected Vector vtrSelectedField = new Vector();

    /**
     * Data field list.
     */
    protected Vector vtrSelectedValue = new Vector();

    /**
     * Aggregate function for each data field.
     * List of Integers.
     */
    protected Vector vtrSelectedAggregate = new Vector();

    /**
     * The chart layout and orientation.
     */
    protected int selectedLayout;

    /**
     * The option to group data together.
     */
    protected int chartGroupPlacement;
    
    /**
     * Titles for the chart, sub title, foot title, y axis, etc.
     */
    protected String[] titleText;
    
    /**
     * Styles for title, y label, etc.  An attribute contains font name,
     * size, color, etc.
     */
    protected AttributeSet[] textFormat;
    
    /**
     * Other options not defined by the above methods.  This is read only unless
     * using method setOption().
     * Maps from Integer to Object.
     */
    protected Hashtable optionSet = new Hashtable();

}
