/*
 * Converts field range values between display text and typed objects, chosen by a type token fixed
 * at construction: String, Integer, Double, Date, Boolean, or Double for currency. compare orders
 * two typed values, convert turns a value into text, and fromText parses text and reports a
 * failure message through the caller's array. The protected to/from methods do the per-type work
 * and can be overridden to change one type's parsing or formatting.
 */
package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.query.client.ui.fieldrange.FieldValueConversionModel;
import com.valvovel.img.query.client.ui.helpers.Config;

import java.util.Date;

/**
 * Converts field range values between their text and typed representations.
 * @see FieldRangeItem
 */
public class FieldRangeItemConversionModel implements FieldValueConversionModel
{
    /** Constructor -- a valid field type parameter must be specified. */
    public FieldRangeItemConversionModel(Object type)
    {
        // The token is matched by identity against the FieldRangeItem constants in every method,
        // so it must be one of those exact instances; the check below leaves out TypeUnknown.
        m_type = type;

        Config.Assert(m_type == FieldRangeItem.TypeString ||
                       m_type == FieldRangeItem.TypeInteger ||
                       m_type == FieldRangeItem.TypeDouble ||
                       m_type == FieldRangeItem.TypeDate ||
                       m_type == FieldRangeItem.TypeBoolean ||
                       m_type == FieldRangeItem.TypeCurrency);
    }

    // implements FieldValueConversionModel
    public Object getType()
    {
        return m_type;
    }

    /* NOTES: does not explicitly verify the objects for their class before using them */
    // implements FieldValueConversionModel
    public int compare(Object v1, Object v2)
    {
        // Callers must pass values of the class matching the type, otherwise a ClassCastException
        // follows; boolean and unknown types always compare as equal.
        if (m_type == FieldRangeItem.TypeString)
        {
            return ((String)v1).compareTo(((String)v2));
        }
        else if (m_type == FieldRangeItem.TypeInteger)
        {
            // Explicit comparisons are used rather than iv1 - iv2, which could overflow, as with
            // Integer.MIN_VALUE and 1.
            int iv1 = ((Integer)v1).intValue();
            int iv2 = ((Integer)v2).intValue();
            if (iv1 < iv2)
            {
                return -1;
            }
            else if (iv1 > iv2)
            {
                return 1;
            }
            return 0;
        }
        else if (m_type == FieldRangeItem.TypeDouble || m_type == FieldRangeItem.TypeCurrency)
        {
            double dv1 = ((Double)v1).doubleValue();
            double dv2 = ((Double)v2).doubleValue();
            // If either value is NaN, both tests are false and the values count as equal.
            if (dv1 < dv2)
            {
                return -1;
            }
            else if (dv1 > dv2)
            {
                return 1;
            }
            return 0;
        }
        else if (m_type == FieldRangeItem.TypeDate)
        {
            Date dtv1 = ((Date)v1);
            Date dtv2 = ((Date)v2);
            // Dates are ordered by their millisecond instant; equal instants give 0.
            if (dtv1.before(dtv2))
            {
                return -1;
            }
            else if (dtv1.after(dtv2))
            {
                return 1;
            }
            return 0;
        }
        else
        {
            return 0;
        }
    }

    // implements FieldValueConversionModel
    public String convert(Object value)
    {
        // Null becomes empty text before any cast, so the typed formatters never see null.
        if (value == null)
        {
            return "";
        }
        if (m_type == FieldRangeItem.TypeString)
        {
            return fromString((String)value);
        }
        else if (m_type == FieldRangeItem.TypeInteger)
        {
            return fromInteger((Integer)value);
        }
        else if (m_type == FieldRangeItem.TypeDouble)
        {
            return fromDouble((Double)value);
        }
        else if (m_type == FieldRangeItem.TypeDate)
        {
            return fromDate((Date)value);
        }
        else if (m_type == FieldRangeItem.TypeBoolean)
        {
            return fromBoolean((Boolean)value);
        }
        else if (m_type == FieldRangeItem.TypeCurrency)
        {
            return fromCurrency((Double)value);
        }
        // Reached only for a type token other than the six known ones; the value is shown between
        // "??" markers.
        return "??" + value.toString() + "??";
    }

    // implements FieldValueConversionModel
    public Object fromText(String text, String error[])
    {
        Object value = null;
        String msg = null;

        // Null or empty text is a "missing value" error for every type, including TypeString, so
        // an empty string never becomes a value.
        if (text == null || text.equals(""))
        {
            msg = "%% missing value";
        }
        else
        {
            try
            {
                if (m_type == FieldRangeItem.TypeString)
                {
                    value = toString(text);
                }
                else if (m_type == FieldRangeItem.TypeInteger)
                {
                    value = toInteger(text);
                }
                else if (m_type == FieldRangeItem.TypeDouble)
                {
                    value = toDouble(text);
                }
                else if (m_type == FieldRangeItem.TypeDate)
                {
                    value = toDate(text);
                }
                else if (m_type == FieldRangeItem.TypeBoolean)
                {
                    value = toBoolean(text);
                }
                else if (m_type == FieldRangeItem.TypeCurrency)
                {
                    value = toCurrency(text);
                }
                // A null result from a hook is treated like a parse failure, which is what happens
                // with the base toDate and toBoolean.
                if (value != null)
                {
                    return value;
                }
            }
            catch (NumberFormatException ex)
            {
                // Nothing
            }
            // Reached after a NumberFormatException or a null hook result; successful parses have
            // already returned.
            msg = "%% invalid format";
        }
        // The message is stored only when the caller passes an array with at least one slot; a
        // failure always returns null.
        if (error != null && error != null && error.length > 0)
        {
            error[0] = msg;
        }
        return null;
    }

    // implements FieldValueConversionModel
    public Object getValueOfFieldRangeItemValue(Object value)
    {
        // Stored range values are the typed objects themselves, so no unwrapping is needed.
        return value;
    }

    // implements FieldValueConversionModel
    public Object createFieldRangeItemValue(Object value)
    {
        return value;
    }

//
// Protected methods: these methods are entry points for platform specific functionality
//

    protected String toString(String str)
    {
        return str;
    }

    protected Integer toInteger(String str) throws NumberFormatException
    {
        // Accepts an optional sign and decimal digits only, so "12.0" throws and is reported as
        // invalid format.
        return Integer.valueOf(str);
    }

    protected Double toDouble(String str) throws NumberFormatException
    {
        return Double.valueOf(str);
    }

    protected Date toDate(String str)
    {
        // Returns null, so date text is reported as invalid unless a subclass overrides this.
        return null;
    }

    protected Boolean toBoolean(String str)
    {
        return null;
    }

    protected Double toCurrency(String str)
    {
        String currencyValue = str;
        // Only one leading "$" is removed: "$12.50" parses to 12.5, while "$$5" leaves "$5", which
        // throws.
        if (currencyValue.startsWith("$"))
        {
            currencyValue = currencyValue.substring(1);
        }
        return Double.valueOf(currencyValue);
    }

    protected String fromString(String str)
    {
        return str;
    }

    protected String fromInteger(Integer i)
    {
        return i.toString();
    }

    protected String fromDouble(Double d)
    {
        return d.toString();
    }

    protected String fromDate(Date dt)
    {
        return dt.toString();
    }

    protected String fromBoolean(Boolean b)
    {
        return b.toString();
    }

    protected String fromCurrency(Double d)
    {
        // The prefix matches toCurrency, so 12.5 becomes "$12.5" and parses back to 12.5.
        return "$" + d.toString();
    }

    protected Object m_type;
}
