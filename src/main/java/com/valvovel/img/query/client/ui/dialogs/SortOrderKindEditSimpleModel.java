/*
 * Base model for choosing a sort direction: a two-entry list of localized ascending and descending
 * labels whose selected index is the chosen order. accept always succeeds here; subclasses
 * override it to apply the choice.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;

public class SortOrderKindEditSimpleModel extends DefaultSelectableListModel
    implements SortOrderKindEditModel
{
    /**
     * These indices match the order in which the constructor adds the two labels.
     */
    public static final int    AscendingOrderIndex = 0;
    public static final int    DescendingOrderIndex = 1;

    public static final String StringAscendingOrder = "SortOrderEdit.ascending_order";
    public static final String StringDescendingOrder = "SortOrderEdit.descending_order";

    public SortOrderKindEditSimpleModel(int initialSelection)
    {
        m_elements.addElement(Config.GetResourceString(StringAscendingOrder));
        m_elements.addElement(Config.GetResourceString(StringDescendingOrder));
        // Stored without a range check.
        m_selectedIndex = initialSelection;
    }

    public int getSortOrderIndex()
    {
        return m_selectedIndex;
    }

    public boolean accept()
    {
        return true;
    }
}
