package com.valvovel.img.experts.select.modelimpl;

import com.valvovel.img.experts.select.model.FieldRangeModifierItemInterface;
import com.valvovel.img.query.client.ui.helpers.Config;

/**
 * Implements the object items that are used to modify the field range expressions. This implementation
 * incorporates also the boolean operators as a side effect.
 */
public class FieldRangeModifierItem implements FieldRangeModifierItemInterface
{
    public FieldRangeModifierItem(Object type)
    {
        setType(type);
    }

    // implements FieldRangeModifierItemInterface
    public Object getType()
    {
        return m_type;
    }

    // implements FieldRangeModifierItemInterface
    public void setType(Object type)
    {
        m_type = type;

        // Only And and Or get localized names; brackets show their own text, "(" or ")".
        if (m_type == FieldRangeModifierItemInterface.And)
        {
            m_typeName = Config.GetResourceString("OP.and");
        }
        else if (m_type == FieldRangeModifierItemInterface.Or)
        {
            m_typeName = Config.GetResourceString("OP.or");
        }
        else
        {
            // A null type throws here, so a modifier cannot be built without a type.
            m_typeName = m_type.toString();
        }
    }

    public String toString()
    {
        return m_typeName;
    }

    protected Object m_type;
    protected String m_typeName;
}
