package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;
import com.valvovel.img.experts.select.model.SelectFieldRangeEditModel;
import com.valvovel.img.query.client.ui.helpers.Config;

import java.util.Vector;

/**
 * Models a field range item.<p>
 * A field range item specifies particular value to be assessed on a field.<p>
 */
public class FieldRangeItem implements FieldRangeItemInterface
{
    //
    // Edit field range type values. Each type is a unique object compared by identity.
    //

    public static final Object TypeUnknown = new Object();

    /**
     * Types are compared by identity, so every check must use these exact instances; equals on
     * plain Object gives the same result.
     */
    public static final Object TypeString = new Object();
    public static final Object TypeInteger = new Object();
    public static final Object TypeDouble = new Object();
    public static final Object TypeDate = new Object();
    public static final Object TypeBoolean = new Object();
    public static final Object TypeCurrency = new Object();

    //
    // Comparison operation values.
    //

    /** All values. Mnemonic operator: 'any value'. */
    public static final Object OperationAnyValue = "any_value";

    /** Mnemonic operator: 'equal'. */
    public static final Object OperationEqual = "equal";
    /** Mnemonic operator: 'not equal'. */
    public static final Object OperationNotEqual = "not_equal";

    /** Mnemonic operator: 'less than'. */
    public static final Object OperationLessThan = "less_than";
    /** Mnemonic operator: 'not less than'. */
    public static final Object OperationNotLessThan = "not_less_than";

    /** Mnemonic operator: 'greater than'. */
    public static final Object OperationGreaterThan = "greater_than";
    /** Mnemonic operator: 'not greater than'. */
    public static final Object OperationNotGreaterThan = "not_greater_than";

    /**
     * Mnemonic operator: 'between'. The field value is in range of two values.<p>
     */
    public static final Object OperationBetween = "between";
    /** Mnemonic operator: 'not between'. */
    public static final Object OperationNotBetween = "not_between";

    /**
     * Mnemonic operator: 'one of'. The field's value is equal to one of the values in the set.
     */
    public static final Object OperationOneOf = "one_of";
    /** Mnemonic operator: 'not one of'. */
    public static final Object OperationNotOneOf = "not_one_of";

    /** Mnemonic operator: 'in period'. */
    public static final Object OperationInPeriod = "in_period";
    /** Mnemonic operator: 'not in period'. */
    public static final Object OperationNotInPeriod = "not_in_period";

    /**
     * Mnemonic operator: 'starts with'. The field's value starts with the specified string.
     */
    public static final Object OperationStartWith = "started_with";
    /** Mnemonic operator: 'not starts with'. */
    public static final Object OperationNotStartWith = "not_started_with";

     /** Mnemonic operator: 'like'. The field's value matches the specified value with possible use
     * of an wildcard.
     */
    public static final Object OperationLike = "like";
    /** Mnemonic operator: 'not like'. */
    public static final Object OperationNotLike = "not_like";

    /** Returns the localized description of a comparison operation.
     */
    public static String GetOperationDesc(Object op)
    {
        // The resource key is built from the operation's string, e.g. OperationBetween gives
        // "OPDesc.between"; a null op throws here.
        String key = "OPDesc." + op.toString();
        return Config.GetResourceString(key);
    }

    /** Implementation of the field item.
     * <ul>
     * <li>It associates the field name to value range capability.</li>
     * </ul>
     */
    public static class FieldItem extends AbstractFieldItem
    {
        protected FieldRangeItemEditModel m_editModel;

        public FieldItem(String name, Object type, FieldRangeItemEditModel editModel)
        {
            super(name, type);
            m_editModel = editModel;
        }

        public FieldRangeItemInterface createFieldRangeItem()
        {
            return new FieldRangeItem(this, m_editModel);
        }
    };

    protected FieldItemInterface m_fieldItem;
    protected FieldRangeItemEditModel m_editModel;

    /**
     * Public constructor.
     */
    public FieldRangeItem(FieldItem fieldItem)
    {
        // Shares the field item's edit model, so all range items made from one field item edit
        // through the same model.
        this(fieldItem, fieldItem.m_editModel);
    }

    public FieldRangeItem(FieldItemInterface fieldItem, FieldRangeItemEditModel editModel)
    {
        m_fieldItem = fieldItem;
        m_editModel = editModel;
    }

    // implements FieldRangeItemInterface
    public SelectFieldRangeEditModel useFieldRangeEditModel(boolean acquire)
    {
        if (acquire == false)
        {
            // Releasing detaches this item from the shared edit model; acquiring attaches it, so
            // only one range item at a time is bound to that model.
            m_editModel.setFieldRangeItem(null, null);
            return null;
        }
        else
        {
            m_editModel.setFieldRangeItem(this, null);
            return m_editModel;
        }
    }

    // implements FieldRangeItemInterface
    public FieldItemInterface getFieldItem()
    {
        return m_fieldItem;
    }

    public String getFieldName()
    {
        if (m_fieldItem != null)
        {
            return m_fieldItem.getName();
        }
        return "";
    }

    /**
     * Returns the type of this field range item.
     */
    public Object getType()
    {
        // Unlike getFieldName, this does not guard against a null field item.
        return m_fieldItem.getType();
    }

    /**
     * Returns a comparison operator.
     * @see #OperationAnyValue
     * @see #OperationBetween
     */
    public Object getOperation()
    {
        return m_operation;
    }

    /**
     * Sets a comparison operator.
     */
    public void setOperation(Object operation)
    {
        m_operation = operation;
    }

    /**
     * Returns the number of values defined in this field range item. A range item may contain
     * one value for a simple comparison, or could contain a vector of comparison values.
     */
    public int getNumValues()
    {
        return m_values.size();
    }

    /**
     * Returns a comparison of the specified value position.
     */
    public Object getValue(int index)
    {
        return m_values.elementAt(index);
    }

    /**
     * Clears the current list of comparison values.
     */
    public void clearValues()
    {
        m_values.removeAllElements();
    }

    /**
     * Adds a value position to be compared to.
     */
    public void addValue(Object value)
    {
        m_values.addElement(value);
    }

    /**
     * Sets whether the range is inclusive.
     */
    public void setInclusive(boolean inclusive)
    {
        m_inclusive = inclusive;
    }

    public String toString()
    {
        String range = "";

        String fieldName = getFieldName();
        String operationDesc = FieldRangeItem.GetOperationDesc(m_operation);
        String values = "";
        // Period operations show no values in the summary text.
        if (m_operation == OperationInPeriod || m_operation == OperationNotInPeriod)
        {
            values = "???";
        }
        else
        {
            // Between expects at least two values; fewer makes elementAt throw.
            if (m_operation == OperationBetween || m_operation == OperationNotBetween)
            {
                values += getValueString(0);
                values += " and ";
                values += getValueString(1);
            }
            else
            {
                // One-of shows only the first value, with ", ..." when more follow, e.g. values 3,
                // 7, 9 give "[3, ...]".
                if (m_operation == OperationOneOf || m_operation == OperationNotOneOf)
                {
                    values += "[";
                    if (getNumValues() > 0)
                    {
                        values += getValueString(0);
                    }
                    if (getNumValues() > 1)
                    {
                        values += ", ...";
                    }
                    values += "]";
                }
                else
                {
                    // Every other operation except any-value needs at least one value stored.
                    if (m_operation != OperationAnyValue)
                    {
                        values += getValueString(0);
                    }
                }
            }
        }
        range += fieldName;
        range += " ";
        range += operationDesc;
        range += " ";
        range += values;
        return range;
    }

    protected String getValueString(int valueIndex)
    {
        if (getType() == TypeString)
        {
            // String values are quoted to set them apart from the field name and operator in the
            // summary.
            return "\"" + m_values.elementAt(valueIndex) + "\"";
        }
        return m_values.elementAt(valueIndex).toString();
    }

    /**
     * A new range item starts with no values and matches any value.
     */
    protected Object m_operation = OperationAnyValue;
    /** Vector<Object> m_values = values used for comparison operations. */
    protected Vector m_values = new Vector();
    /** If the range is inclusive. */
    protected boolean m_inclusive = false;
}
