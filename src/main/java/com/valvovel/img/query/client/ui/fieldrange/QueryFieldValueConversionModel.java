/*
 * Converts between typed text and IFieldValue objects for one field type, and compares values.
 * fromText rejects empty input, then TextToFieldValue resolves parameter-field names against the
 * browse list or the controller before parsing by type. convert turns a value back into text. Bad
 * input yields null plus a resource message instead of an exception.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DateTextParser;
import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.CFieldValue;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CParameterFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IFieldValue;
import javax.swing.ListModel;

public class QueryFieldValueConversionModel implements FieldValueConversionModel {
    /**
     * Resource keys, looked up through Config.GetResourceString when fromText reports an error.
     */
    public static String MessageInvalidFormat = "FieldRangeEditMessage.InvalidFormat";
    public static String MessageMissingValue = "FieldRangeEditMessage.MissingValue";

    /**
     * Returns null when the text cannot be parsed for type ft or the type is not handled, because
     * parse exceptions are caught and only traced.
     */
    public static IFieldValue TextToFieldValue(DataDefController controller, int ft, String text, ListModel browseList) {
        CFieldValue r = null;

        try {
            // Parameter names are checked first. With a non-empty browse list, only its leading
            // CParameterFieldValue entries are searched, stopping at the first other element. With
            // an empty list, the controller's lookup decides. An unmatched name falls through to
            // parsing by type.
            if (browseList != null && CParameterFieldValue.isParameterFieldName(text)) {
                int count = browseList.getSize();
                CParameterFieldValue rv = new CParameterFieldValue(text);
                if (count > 0) {
                    for (int i = 0; i < count; ++i) {
                        Object e = browseList.getElementAt(i);

                        if (!(e instanceof CParameterFieldValue)) {
                            break;
                        }

                        CParameterFieldValue el = (CParameterFieldValue)e;
                        if (rv.equals(el)) {
                            return el;
                        }
                    }
                } else {
                    // only parameter field name is valid
                    if (controller.findParameterFieldByLongName(text) >= 0) {
                        return rv;
                    }
                }
            }

            switch (ft) {
            // integer types
            case FieldValueType._int8sField:
            case FieldValueType._int8uField:
            case FieldValueType._int16sField:
            case FieldValueType._int16uField:
            case FieldValueType._int32sField:
            case FieldValueType._int32uField:
                // A NumberFormatException, for example from "1.5", is caught below and leaves r
                // null.
                r = new CNumberFieldValue(new Integer(text));
                break;

            // floating point types
            case FieldValueType._numberField:
            case FieldValueType._currencyField:
                r = new CNumberFieldValue(new Double(text));
                break;

            // date types
            case FieldValueType._dateField:
            case FieldValueType._dateTimeField:
                r = new CDateFieldValue(dateParser.parseToDate(text));
                break;

            // string
            case FieldValueType._stringField:
                r = new CStringFieldValue(text);
                break;

            // boolean
            case FieldValueType._booleanField:
                {
                    Boolean b;
                    
                    // The text is trimmed and matched ignoring case. "Yes" or " 1 " gives TRUE;
                    // any other text, including "no" or "", gives FALSE.
                    text = text.trim();
                    if (text.equalsIgnoreCase("true")
                            || text.equalsIgnoreCase("t")
                            || text.equalsIgnoreCase("yes")
                            || text.equalsIgnoreCase("y")
                            || text.equalsIgnoreCase("1")
                            || text.equalsIgnoreCase(Boolean.TRUE.toString())) {
                        b = Boolean.TRUE;
                    } else {
                        b = Boolean.FALSE;
                    }
                    
                    r = new CBooleanFieldValue(b);
                }
                break;

            default:
                // Types not listed trigger an assertion and leave r null.
                Config.Assert(false);
                break;
            }
        } catch (Exception e) {
            Config.Trace("text to value error: " + e.getMessage());
        }

        return r;
    }

    public static String FieldValueToText(int ft, IFieldValue value) {
        // A null value becomes an empty string. Booleans print their Boolean value; other types
        // use toString.
        if (value == null) {
            return "";
        }

        if (ft == FieldValueType._dateField || ft == FieldValueType._dateTimeField) {
            Config.NYI();
        } else if (ft == FieldValueType._booleanField) {
            return value.getBooleanValue().toString();
        }

        return value != null ? value.toString() : "";
    }

    // === non-static members ===
    public QueryFieldValueConversionModel(DataDefController controller) {
        // The type defaults to 11, the string type in the type comments of QueryFREditModelBase,
        // with no browse list.
        this(controller, 11, null);
    }

    public QueryFieldValueConversionModel(DataDefController controller, int ft) {
        this(controller, ft, null);
    }

    public QueryFieldValueConversionModel(DataDefController controller, int ft, ListModel lm) {
        m_dataDefController = controller;
        setFieldValueType(ft);
		m_browseList = lm;
	}

    public void setAllowEmptyString(boolean allow) {
        m_allowEmptyString = allow;
    }

    public int getFieldValueType() {
        return m_fieldValueType;
    }
    public void setFieldValueType(int ft) {
        m_fieldValueType = ft;
    }
    
    public String convert(Object object) {
        return FieldValueToText(m_fieldValueType, (IFieldValue)object);
    }
    
    /**
     * Because && binds tighter than ||, text must be non-empty unless the type is string and empty
     * strings are allowed; in that case null becomes "". Empty input reports a missing value and a
     * failed parse an invalid format. Either error writes the localized message into mesg[0] and
     * clears mesg[1], and returns null.
     */
    public Object fromText(String text, String[] mesg) {
        Object r = null;
        String message = null;

        if (text != null && !text.equals("") || m_fieldValueType == FieldValueType._stringField && m_allowEmptyString) {
            if (text == null) {
                text = "";
            }
            r = TextToFieldValue(m_dataDefController, m_fieldValueType, text, m_browseList);
            if (r == null) {
                message = MessageInvalidFormat;
            }
        } else {
            message = MessageMissingValue;
        }

        if (message != null && mesg != null && mesg.length > 0) {
            mesg[0] = Config.GetResourceString(message);
            if (mesg.length > 1) {
                mesg[1] = "";
            }
        }

        return r;
    }

    public int compare(Object object1, Object object2) {
        // Both arguments are cast to IFieldValue, so any other object type throws
        // ClassCastException.
        return ((IFieldValue)object1).compare((IFieldValue)object2);
    }
   
    // == members ==
    protected DataDefController m_dataDefController;
    protected int m_fieldValueType;
	protected ListModel m_browseList;
	protected boolean m_allowEmptyString;
    
    /**
     * One static parser is shared by every instance for date text.
     */
    protected static DateTextParser dateParser = new DateTextParser();
}
