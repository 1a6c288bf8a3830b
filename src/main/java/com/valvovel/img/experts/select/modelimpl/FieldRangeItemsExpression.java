/*
 * Holds a select expression as a list of field range items and modifier items (brackets, "and",
 * "or") and checks its grammar. verify reads the list left to right, tracking the previous
 * accepted element and the bracket depth. It rejects a term or "(" that follows a term or ")", an
 * operator that does not follow a term or ")", and a ")" with no open bracket or right after an
 * operator. At the end it needs zero depth and a final term or ")". toString joins the element
 * texts, and FieldItemExists searches nested list models for a field.
 */
package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.experts.select.model.FieldItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeItemInterface;
import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.experts.select.model.SelectExpression;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultEditableListModel;
import javax.swing.ListModel;

/**
 * Implements select field range expression.<p>
 *
 * This implementation treats an "empty" expression as valid.
 */
public class FieldRangeItemsExpression extends DefaultEditableListModel implements SelectExpression
{
    public FieldRangeItemsExpression()
    {
    }

    // implements SelectExpression
    public FieldRangeModifierItemInterface createModifierItem(Object type)
    {
        // Modifier types are compared by identity, so callers should pass the
        // FieldRangeModifierItemInterface constants.
        return new FieldRangeModifierItem(type);
    }

    // implements SelectExpression
    public void accept()
    {
    }

    // implements SelectExpression
    public boolean verify(Object errorInfo[])
    {
        // An empty list returns here, because the end-of-list checks would reject a null previous
        // element.
        if (getSize() == 0)
        {
            return true; // valid by default (yet)
        }

        boolean valid = true;
        // Goes up on "(" and down on ")"; it never goes below zero because a ")" at depth zero is
        // rejected.
        int numOpenBrackets = 0;
        // Null means no element has been accepted yet, which allows a term or "(" at the start.
        Object prev = null;
        Object errorElement = null;
        String errorMsg = null;
        int size = getSize();
        for (int i = 0; i < size; ++i)
        {
            Object elem = getElementAt(i);

            if (elem instanceof FieldRangeItemInterface)
            {
                FieldRangeItemInterface rangeItem = (FieldRangeItemInterface)elem;
                // Field validity is checked before position, so an invalid field is reported even
                // when it is also misplaced.
                if (!isValidFieldItem(rangeItem.getFieldItem()))
                {
                    valid = false;
                    errorElement = elem;
                    errorMsg = Config.GetResourceString("Message.field_not_valid");
                    break;
                }
                else if (prev != null)
                {
                    // Two terms in a row, or a term after ")", have no operator between them: "a
                    // b" and "(a) b" both fail at b.
                    if (prev instanceof FieldRangeItemInterface ||
                        FieldRangeModifierItemInterface.H.OfModifierType(prev, FieldRangeModifierItemInterface.CloseBracket))
                    {
                        valid = false;
                        errorElement = elem;
                        errorMsg = Config.GetResourceString("Message.unexpected_term");
                        break;
                    }
                }
            }
            else
            {
                Config.Assert(elem instanceof FieldRangeModifierItemInterface);
                FieldRangeModifierItemInterface modifier = (FieldRangeModifierItemInterface)elem;
                Object type = modifier.getType();
                if (type == FieldRangeModifierItemInterface.OpenBracket)
                {
                    if (prev != null)
                    {
                        // "(" may start the list or follow an operator or another "("; "a (" fails
                        // here.
                        if (prev instanceof FieldRangeItemInterface ||
                            FieldRangeModifierItemInterface.H.OfModifierType(prev, FieldRangeModifierItemInterface.CloseBracket))
                        {
                            valid = false;
                            errorElement = elem;
                            errorMsg = Config.GetResourceString("Message.unexpected_open_bracket");
                            break;
                        }
                    }
                    ++numOpenBrackets;
                }
                else if (type == FieldRangeModifierItemInterface.CloseBracket)
                {
                    // For example "a )" fails here because no bracket is open.
                    if (numOpenBrackets == 0)
                    {
                        valid = false;
                        errorElement = elem;
                        errorMsg = Config.GetResourceString("Message.missing_open_bracket");
                        break;
                    }
                    else if (FieldRangeModifierItemInterface.H.IsBooleanOperator(prev))
                    {
                        // For example "(a and )" fails here, at the ")".
                        valid = false;
                        errorElement = elem;
                        errorMsg = Config.GetResourceString("Message.unexpected_close_bracket");
                        break;
                    }
                    --numOpenBrackets;
                }
                else // Boolean operators
                {
                    // An operator needs a finished operand on its left: "and a" and "( or b" both
                    // fail at the operator.
                    boolean okay = prev != null &&
                        (prev instanceof FieldRangeItemInterface ||
                        FieldRangeModifierItemInterface.H.OfModifierType(prev, FieldRangeModifierItemInterface.CloseBracket));
                    if (!okay)
                    {
                        valid = false;
                        errorElement = elem;
                        errorMsg = Config.GetResourceString("Message.unexpected_operator");
                        break;
                    }
                }
            }
            // Only accepted elements become prev; after a break, prev stays at the last good
            // element.
            prev = elem;
        }
        if (valid)
        {
            // Checked only when the scan succeeded: "(a" ends with depth 1 and fails here.
            if (numOpenBrackets != 0)
            {
                // set error
                valid = false;
                errorMsg = Config.GetResourceString("Message.missing_close_bracket");
            }
            else if (!(prev instanceof FieldRangeItemInterface ||
                FieldRangeModifierItemInterface.H.OfModifierType(prev, FieldRangeModifierItemInterface.CloseBracket)))
            {
                // A trailing operator or "(" fails here, as in "a and".
                valid = false;
                errorMsg = Config.GetResourceString("Message.missing_term");
            }
        }
        if (!valid && errorInfo != null && errorInfo.length > 0)
        {
            if (errorElement == null)
            {
                // End-of-list errors have no element of their own, so the last item is reported,
                // such as the "and" in "a and".
                errorElement = getElementAt(getSize()-1); // last item
            }
            errorInfo[0] = errorElement;
            if (errorInfo.length > 1)
            {
                errorInfo[1] = errorMsg;
            }
        }
        return valid;
    }

    public String toString()
    {
        // Each element text is preceded by a space: "a", "and", "b" gives " a and b", and an empty
        // list gives "".
        String result = "";

        int size = getSize();
        for (int i = 0; i < size; ++i)
        {
            Object obj = getElementAt(i);
            String elemStrRep;
            if (obj instanceof FieldRangeItemInterface)
            {
                elemStrRep = getFieldRangeText((FieldRangeItemInterface)obj);
            }
            else
            {
                // Every element must be either a range item or a modifier item.
                Config.Assert(obj instanceof FieldRangeModifierItemInterface);
                elemStrRep = getModifierText((FieldRangeModifierItemInterface)obj);
            }
            result += " ";
            result += elemStrRep;
        }
        return result;
    }

    // implements this class
    protected boolean isValidFieldItem(FieldItemInterface fieldItem)
    {
        // Every field item is currently considered valid.
        return true;
    }

    /**
     * Returns true if the field item is found in the model or any nested list model,
     * or if either argument is null.
     */
    public static boolean FieldItemExists(ListModel model, FieldItemInterface fieldItem)
    {
        // A null model or a null field counts as found.
        if (model == null || fieldItem == null)
        {
            return true;
        }
        int size = model.getSize();
        for (int i = 0; i < size; ++i)
        {
            Object obj = model.getElementAt(i);
            // Nested list models are searched recursively; other elements are matched with equals.
            if (obj instanceof ListModel)
            {
                if (FieldItemExists((ListModel)obj, fieldItem))
                {
                    return true;
                }
            }
            else if (obj.equals(fieldItem))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses can change how items are shown; the base version uses the item's own toString.
     */
    protected String getFieldRangeText(FieldRangeItemInterface item)
    {
        return item.toString();
    }

    protected String getModifierText(FieldRangeModifierItemInterface item)
    {
        return item.toString();
    }
}
