/*
 * Lists the six date-condition choices for one date group, preselects the group's current
 * condition and writes a changed selection back through the controller.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.datadefinition.DateCondition;
import com.valvovel.img.query.datadefinition.IDateGroupOptions;

public class ModifyDateConditionQueryModel extends DefaultSelectableListModel
implements ModifyDateConditionPane.ModifyDateConditionModel,
           SimpleSelectPane.SelectModel {
    protected DataDefController m_controller;
    protected String m_name;
    protected int m_groupIdx;

    public ModifyDateConditionQueryModel(DataDefController controller,
                                         String name,
                                         int groupIdx) {
        m_controller = controller;
        m_name = name;
        m_groupIdx = groupIdx;

        // The group's options are cast to date-group options, so groupIdx must name a date group.
        IDateGroupOptions gOpt =
           (IDateGroupOptions)m_controller.getDataDefinition().getGroups(m_groupIdx).getOptions();

        // List positions are used directly as DateCondition int values, so this order must match
        // that numbering.
        addElement(Config.GetResourceString("DateCondition.daily"));
        Config.Assert(true);
        addElement(Config.GetResourceString("DateCondition.weekly"));
        Config.Assert(true);
        addElement(Config.GetResourceString("DateCondition.biweekly"));
        Config.Assert(true);
        addElement(Config.GetResourceString("DateCondition.semimonthly"));
        Config.Assert(true);
        addElement(Config.GetResourceString("DateCondition.monthly"));
        Config.Assert(true);
        addElement(Config.GetResourceString("DateCondition.quarterly"));
        Config.Assert(true);

        // Preselects the entry whose position equals the group's current condition value.
        setSelectedIndex(gOpt.getDateCondition().value());
    }

    public String getName() {
        return m_name;
    }

    /**
     * An unchanged selection returns true without opening a transaction. A change is stored inside
     * a transaction that ends in finally; a DataDefException is ignored and the method still
     * returns true.
     */
    public boolean accept() {
        IDateGroupOptions gOpt =
           (IDateGroupOptions)m_controller.getDataDefinition().getGroups(m_groupIdx).getOptions();
        int sel = getSelectedIndex();
        if (sel == gOpt.getDateCondition().value()) return true;
        if (m_controller != null) {
            m_controller.beginTransaction();
            try {
                m_controller.setDateGroupCondition(m_groupIdx, DateCondition.from_int(sel));
            } catch (DataDefException e) {
                // ignore
            } finally {
                m_controller.endTransaction();
            }
        }
        return true;
    }
}
