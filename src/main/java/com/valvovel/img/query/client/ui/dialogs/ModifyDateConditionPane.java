/*
 * Shows the date-condition choices of a model as radio buttons, titled with the model's name.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.SelectableListModel;

public class ModifyDateConditionPane extends SimpleSelectPane {
    protected String m_sTitle;

    public ModifyDateConditionPane(ModifyDateConditionModel model) {
        super(model, KindRadioButtons);
        m_sTitle = model.getName();
    }

    public String getTitle() { return m_sTitle; }

    public void setTitle(String title) { m_sTitle = title; }

    /**
     * Selectable list model that also supplies the pane's title.
     */
    public static interface ModifyDateConditionModel extends SelectableListModel {
        String getName();
    }
}
