/*
 * Presents one group as a field panel clause. The clause is labelled by, and exposed through, the
 * group's condition field, and it keeps the group's index for callers.
 */
package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

public class QGroupClause implements ContainsIField
{
    protected IGroup m_group;
    protected int m_nGroupIndex;
    protected QPanelAbstractModel m_model;
    
    public QGroupClause(IGroup group, int nGroupIndex, QPanelAbstractModel model)
    {
        m_group = group;
        m_nGroupIndex = nGroupIndex;
        m_model = model;
    }
    
    public int getGroupIndex()
    {
        return m_nGroupIndex;
    }
    
    public IField getField()
    {
        // This condition field is what transfers built from ContainsIField see as the clause's
        // field.
        return m_group.getConditionField();
    }
    
    public IGroup getGroup()
    {
        return m_group;
    }
    
    public String toString()
    {
        // The label follows the model's name setting on every call.
        if (m_model.showLongFieldName())
            return m_group.getConditionField().getLongName();
        else
            return m_group.getConditionField().getShortName();
    }
}
