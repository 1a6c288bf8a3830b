package com.valvovel.img.experts.chartwiz;

import javax.swing.event.EventListenerList;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;

import java.util.Hashtable;
import java.util.Vector;

/**
    Class represents selection model of Chart Wizard
 */

public class DefaultChartSelectionModel implements ChartSelectionModel
{
    public DefaultChartSelectionModel()
    {
        // This runs from the constructor, so it finishes before any listener can be registered.
        // The change events it fires reach nobody.
        setDefaultValues();
    }

    /**
        Validate the selection defined by this object and return
         0 means all acceptable,
         1 means no condition field and
         2 means no data field
     */
    public int validateSelection()
    {
        // The condition list is checked first, so a selection with both lists empty reports 1.
        int status = SEL_OKAY;
        if (getConditionFields().size() == 0)
            status = SEL_NO_CONDITION;
        else if (getDataFields().size() == 0)
            status = SEL_NO_DATA;

        return status;
    }

    /**
        Accessor function for chart major type
     */
    public int getChartMajorType()
    { return selectedMajorType; }

    /**
        Modifier funciton for chart major type
     */
    public void setChartMajorType(int type)
    {
        selectedMajorType = type;
        // This fires even when the type is unchanged, unlike setChartLayout.
        fireChange(SelectionChangeEvent.ID_MAJOR_TYPE);
    }

    /**
        Accessor function for chart minor type within a major type
     */
    public int getChartMinorType()
    { return selectedMinorType; }

    /**
        Modifier function for chart minor type within a major type
     */
    public void setChartMinorType(int type)
    {
        selectedMinorType = type;
        fireChange(SelectionChangeEvent.ID_MINOR_TYPE);
    }

    /**
        Accessor function for chart layout of chart series
     */
    public int getChartLayout()
    { return selectedLayout; }

    /**
        Modifier function for chart layout of chart series
     */
    public void setChartLayout(int layout)
    {
        // Setting the same value fires no event. Because the field starts at 0, setChartLayout(0)
        // during defaulting is silent.
        if (selectedLayout == layout) return;
        selectedLayout = layout;
System.out.println("--- Chart Layout set to = " + layout);
        fireChange(SelectionChangeEvent.ID_CHART_LAYOUT);
    }

    /**
        Accessor function for selected condition field list
     */
    public Vector getConditionFields()
    { return vtrSelectedField; }

    /**
        Modifier function for add a condition field to last
     */
    public void addConditionField(Object field)
    {
        // A field already in the list is ignored and fires no event.
        if (vtrSelectedField.indexOf(field) >= 0) return;

        vtrSelectedField.addElement(field);
System.out.println("--- Add condition field: " + field.toString());

        fireChange(SelectionChangeEvent.ID_CONDITION_FIELD);
    }

    /**
        Modifier function for add a condition field to certain place
     */
    public void addConditionField(int idx, Object field)
    {
        // An index outside the list appends through the single-argument form instead. That
        // includes idx == size().
        if (idx < 0 || idx >= vtrSelectedField.size()) {
            addConditionField(field);
            return;
        }
        vtrSelectedField.insertElementAt(field, idx);
        fireChange(SelectionChangeEvent.ID_CONDITION_FIELD);
    }

    /**
        Helper method for remove a condition field from list
     */
    public void removeConditionField(Object field)
    {
        if (vtrSelectedField.removeElement(field)) {
System.out.println("--- Remove condition field: " + field.toString());
            fireChange(SelectionChangeEvent.ID_CONDITION_FIELD);
        }
    }

    /**
        Helper method for remove all condition fields from list
     */
    public void removeAllConditionFields()
    {
        vtrSelectedField.removeAllElements();
System.out.println("--- Remove all condition field");
        fireChange(SelectionChangeEvent.ID_CONDITION_FIELD);
    }

    /**
        Accessor function for selected data fields
     */
    public Vector getDataFields()
    { return vtrSelectedValue; }

    /**
        Modifier function for add a data field to last
     */
    public void addDataField(Object field)
    {
        // vtrSelectedAggregate is kept parallel to vtrSelectedValue, one entry per data field.
        // Each new field gets the aggregate code 30.
        if (vtrSelectedValue.indexOf(field) >= 0) return;

        vtrSelectedValue.addElement(field);
        vtrSelectedAggregate.addElement(
            new Integer(ChartFieldModel.AGGREGATE_NONE));
System.out.println("--- Add data field: " + field.toString());
        fireChange(SelectionChangeEvent.ID_DATA_FIELD);
    }

    /**
        Modifier function for add a data field to certain place
     */
    public void addDataField(int idx, Object field)
    {
        // This duplicate check runs before the range check, so an existing field is never
        // re-added, whatever the index.
        if (vtrSelectedValue.indexOf(field) >= 0) return;
        if (idx < 0 || idx >= vtrSelectedValue.size()) {
            addDataField(field);
            return;
        }
        vtrSelectedValue.insertElementAt(field, idx);
        // The aggregate is inserted at the same index so the two vectors stay aligned.
        vtrSelectedAggregate.insertElementAt(
            new Integer(ChartFieldModel.AGGREGATE_NONE), idx);
System.out.println("--- Add data field: " + field.toString());
        fireChange(SelectionChangeEvent.ID_DATA_FIELD);
    }

    /**
        Helper method for remove a data field from list
     */
    public void removeDataField(Object field)
    {
        // The position is looked up once, so the same index is removed from both parallel vectors.
        int idx = vtrSelectedValue.indexOf(field);
        if (idx >= 0) {
            vtrSelectedValue.removeElementAt(idx);
            vtrSelectedAggregate.removeElementAt(idx);
System.out.println("--- Remove data field: " + field.toString());
            fireChange(SelectionChangeEvent.ID_DATA_FIELD);
        }
    }

    /**
        Helper method for remove all data fields from list
     */
    public void removeAllDataFields()
    {
        vtrSelectedValue.removeAllElements();
        // Both vectors are cleared together to keep their sizes equal.
        vtrSelectedAggregate.removeAllElements();
System.out.println("--- Remove all data field");
        fireChange(SelectionChangeEvent.ID_DATA_FIELD);
    }

    /**
        Accessor function for choosen agreegate function for
        data field # idx
     */
    public int getAggregateFunction(int idx)
    {
        // An out-of-range index, or an entry that is not an Integer, gives 30, the same value new
        // data fields get.
        int aggFunc = ChartFieldModel.AGGREGATE_NONE;

        if (idx >=0 && idx < vtrSelectedAggregate.size()) {
            Object obj = vtrSelectedAggregate.elementAt(idx);
            if (obj instanceof Integer) {
                aggFunc = ((Integer) obj).intValue();
            }
        }
        return aggFunc;
    }

    /**
        Modifier function for set agreegate function for
        data field # idx
     */
    public void setAggregateFunction(int idx, int aggFunc)
    {
        // An out-of-range index is ignored without an event. This call never grows the list.
        if (idx >=0 && idx < vtrSelectedAggregate.size()) {
            vtrSelectedAggregate.setElementAt(new Integer(aggFunc), idx);
            fireChange(SelectionChangeEvent.ID_AGGREGATE_FUNCTION);
        }
    }

    /**
        Attribute accessor function for layout of group value
     */
    public int getChartGroupPlacement()
    { return chartGroupPlacement; }

    /**
        Attribute modifier functions for positon of group value
     */
    public void setChartGroupPlacement(int placement)
    {
        if (chartGroupPlacement == placement) return;
        chartGroupPlacement = placement;
System.out.println("--- Chart Group set to = " + placement);
        fireChange(SelectionChangeEvent.ID_GROUP_PLACEMENT);
    }
    /**
        Generice option accessor function
     */
    public Object getOption(int oid)
    {
        // Keys are boxed Integers, so lookups match by value. A missing id gives null.
        return optionSet.get(new Integer(oid));
    }

    /**
        Generic option modifier function
     */
    public void setOption(int oid, Object value)
    {
        // The Hashtable refuses null, so a null value removes the option; getOption then gives
        // null for it.
        if (value == null)
            optionSet.remove(new Integer(oid));
        else
            optionSet.put(new Integer(oid), value);
        // The option id itself becomes the event id, so listeners see oid rather than one of the
        // 500x codes.
        fireChange(oid);
    }

    /**
        Generice boolean option accessor function
     */
    public boolean getBooleanOption(int oid) {
        Object obj = getOption(oid);
        // A missing option, or one of another type, reads as false.
        if (obj instanceof Boolean)
            return ((Boolean) obj).booleanValue();
        return false;
    }

    /**
        Generic boolean option modifier function
     */
    public void setBooleanOption(int oid, boolean value)
    { setOption(oid, value?Boolean.TRUE:Boolean.FALSE); }

    /**
        Generice integer option accessor function
     */
    public int getIntegerOption(int oid)
    {
        Object obj = getOption(oid);
        // A missing option, or one of another type, reads as 0.
        if (obj instanceof Integer)
            return ((Integer) obj).intValue();
        return 0;
    }

    /**
        Generic intergo option modifier function
     */
    public void setIntegerOption(int oid, int value)
    {  setOption(oid, new Integer(value)); }

    /**
        Generice double option accessor function
     */
    public double getDoubleOption(int oid)
    {
        Object obj = getOption(oid);
        // A missing option, or one of another type, reads as 0.0.
        if (obj instanceof Double)
            return ((Double) obj).doubleValue();
        return 0.0;
    }

    /**
        Generic double option modifier function
     */
    public void setDoubleOption(int oid, double value)
    { setOption(oid, new Double(value)); }

    /**
        Generice string option accessor function
     */
    public String getStringOption(int oid)
    {
        Object obj = getOption(oid);
        // A missing option, or one of another type, reads as an empty string.
        if (obj instanceof String)
            return (String) obj;
        return "";
    }

    /**
        Generic string option modifier function
     */
    public void setStringOption(int oid, String value)
    { setOption(oid, value); }

    /**
        Generice attribute option accessor function
     */
    public AttributeSet getAttributeOption(int oid)
    {
        Object obj = getOption(oid);
        if (obj instanceof AttributeSet)
            return ((AttributeSet) obj);
        // A fresh empty set is returned on each miss and is not stored. Changes made to it are
        // lost.
        return new SimpleAttributeSet();
    }

    /**
        Generic attribute option modifier function
     */
    public void setAttributeOption(int oid, AttributeSet value)
    { setOption(oid, value); }

    /**
        Helper method to initialize all variables with default values
     */
    protected void setDefaultValues()
    {
        setChartMajorType(0);
        setChartMinorType(0);
        vtrSelectedField.removeAllElements();
        vtrSelectedValue.removeAllElements();
        vtrSelectedAggregate.removeAllElements();
        setChartLayout(ChartFieldModel.LAYOUT_GROUP);
        // The field starts at 0, so -1 is a real change and fires an event.
        setChartGroupPlacement(-1);

        setIntegerOption(ChartOptionModel.CHART_SECTION_PLACEMENT, ChartOptionModel.CHART_SECTION_HEADER);
        // Initialize array of string object of chart title.
        titleText = new String[8];
        // Option ids 200..207 cover the 8 editable texts, matching
        // DefaultChartTextModel.editableId.
        for (int i = 8 - 1; i >= 0; --i)
            setStringOption(ChartOptionModel.TEXT_FIRST + i, "");
        // Initialize array of current object of chart font attribute set.
        textFormat = new AttributeSet[10];
        // Option ids 225..234 cover the 10 formatable texts, matching the shared defaultFormats
        // table. The stored sets are the shared static objects themselves.
        for (int i = 10 - 1; i >= 0; --i)
            setAttributeOption(ChartOptionModel.TEXTFORMAT_FIRST + i,
                DefaultChartTextModel.GetDefaultFormat(
                    ChartOptionModel.TEXTFORMAT_FIRST + i));

        setIntegerOption(ChartOptionModel.BAR_ORIENTATION, ChartOptionModel.ORIENT_VERTICAL);
        setIntegerOption(ChartOptionModel.CHART_COLOR, ChartOptionModel.COLOR);
        setIntegerOption(ChartOptionModel.SHOW_DATA_POINTS, ChartOptionModel.SHOW_NONE);
        setBooleanOption(ChartOptionModel.SHOW_LEGEND, true);
        setIntegerOption(ChartOptionModel.LEGEND_OPTION, ChartOptionModel.LEGEND_EAST);
        setIntegerOption(ChartOptionModel.PIE_DETACH_SLICE, ChartOptionModel.DETACH_LARGEST);
        setIntegerOption(ChartOptionModel.PIE_SIZE, ChartOptionModel.SZ_AVERAGE);
        setIntegerOption(ChartOptionModel.BAR_SIZE, ChartOptionModel.SZ_AVERAGE);
        setIntegerOption(ChartOptionModel.MARKER_SIZE, ChartOptionModel.SZ_AVERAGE);
        setIntegerOption(ChartOptionModel.MARKER_SHAPE, ChartOptionModel.SHAPE_RECTANGLE);
        setIntegerOption(ChartOptionModel.GRIDLINE_X, ChartOptionModel.GRID_NONE);
        setIntegerOption(ChartOptionModel.GRIDLINE_Y, ChartOptionModel.GRID_MAJOR | ChartOptionModel.GRID_MINOR);
        setIntegerOption(ChartOptionModel.GRIDLINE_Y2, ChartOptionModel.GRID_NONE);
        setIntegerOption(ChartOptionModel.GRIDLINE_SERIES, ChartOptionModel.GRID_MAJOR);
        setIntegerOption(ChartOptionModel.DIVISION_Y, 10);
        setIntegerOption(ChartOptionModel.DIVISION_Y2, 10);
        setIntegerOption(ChartOptionModel.DIVISION_SERIES, 10);
        setIntegerOption(ChartOptionModel.DIVISION_TYPE_Y, ChartOptionModel.AUTOMATIC);
        setIntegerOption(ChartOptionModel.DIVISION_TYPE_Y2, ChartOptionModel.AUTOMATIC);
        setIntegerOption(ChartOptionModel.DIVISION_TYPE_SERIES, ChartOptionModel.AUTOMATIC);
        setIntegerOption(ChartOptionModel.VIEWING_ANGLE, ChartOptionModel.STANDARD);
        setBooleanOption(ChartOptionModel.AUTO_RANGE_Y, true);
        setBooleanOption(ChartOptionModel.AUTO_RANGE_Y2, true);
        setBooleanOption(ChartOptionModel.AUTO_RANGE_SERIES, true);
        setDoubleOption(ChartOptionModel.MIN_VALUE_Y, 0d);
        setDoubleOption(ChartOptionModel.MAX_VALUE_Y, 100d);
        setDoubleOption(ChartOptionModel.MIN_VALUE_Y2, 0d);
        setDoubleOption(ChartOptionModel.MAX_VALUE_Y2, 100d);
        setDoubleOption(ChartOptionModel.MIN_VALUE_SERIES, 0d);
        setDoubleOption(ChartOptionModel.MAX_VALUE_SERIES, 100d);
        setStringOption(ChartOptionModel.DATA_POINTS_NUMBER_FORMAT, ChartOptionModel.NUMBER_TWODECIMAL);
        setStringOption(ChartOptionModel.NUMBER_FORMAT_Y, ChartOptionModel.NUMBER_NODECIMAL);
        setStringOption(ChartOptionModel.NUMBER_FORMAT_Y2, ChartOptionModel.NUMBER_NODECIMAL);
        setStringOption(ChartOptionModel.NUMBER_FORMAT_SERIES, ChartOptionModel.NUMBER_TWODECIMAL);

        // A freshly defaulted model counts as changed.
        setModelChanged(true);
    }

    /**
        Add an SelectionChangeListener to listener list
     */
    public void addSelectionChangeListener(SelectionChangeListener scl)
    {
        // Add, remove and fire all key on the same Class object.
        listenerList.add(
            SelectionChangeListener.class,
            scl);
    }

    /**
        Remove an SelectionChangeListener from listener list
     */
    public void removeSelectionChangeListener(SelectionChangeListener scl)
    {
        listenerList.remove(
            SelectionChangeListener.class,
            scl);
    }

    /**
        Accessor function for this model has changed or not
     */
    public boolean isModelChanged()
    { return bModelChanged; }

    /**
        Modifier method for sign this model to changed or not
     */
    public void setModelChanged(boolean b)
    { this.bModelChanged = b; }

    /**
        Helper method for notify all listeners that change has happened
     */
    protected void fireChange(int oid)
    {
        // The changed flag is set even when no listener is registered.
        setModelChanged(true);
        SelectionChangeEvent ece = null;
        Object[] listeners = listenerList.getListenerList();
        // The list holds (class, listener) pairs, so it is walked two at a time from the end.
        // Listeners added last are notified first.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==SelectionChangeListener.class) {
                // One event object is created lazily and shared by every matching listener.
                if (ece == null)
                    ece = new SelectionChangeEvent(this, oid);
                ((SelectionChangeListener) listeners[i+1]).onSelectionChanged(ece);
            }
        }
    }

    // data members
    protected boolean    bModelChanged;
    protected Hashtable     optionSet = new Hashtable();
    protected int      selectedMajorType;
    protected int      selectedMinorType;
    protected int           selectedLayout;
    protected Vector        vtrSelectedField = new Vector();
    protected Vector        vtrSelectedValue = new Vector();
    protected Vector        vtrSelectedAggregate = new Vector();
    protected EventListenerList listenerList = new EventListenerList();
    protected int                    chartGroupPlacement;
    protected String []                          titleText;
    protected AttributeSet []                    textFormat;
}
