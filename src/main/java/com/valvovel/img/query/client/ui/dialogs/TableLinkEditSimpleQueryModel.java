/*
 * Holds a table link's editable state for the link editor: list models of the source and target
 * field names, a join-type selection list and, optionally, a lookup-type selection list. The
 * nested JoinType and LookupType classes pair an integer code with a localized label, so the lists
 * display text while callers read back the code. The constructor fills everything from the
 * ITableLink and preselects the link's current types. accept here changes nothing and leaves
 * writing to subclasses.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.MultiTableLookupType;
import com.valvovel.img.query.datadefinition.TableJoinType;
import javax.swing.DefaultListModel;
import javax.swing.ListModel;

public class TableLinkEditSimpleQueryModel implements TableLinkEditModel
{
    /**
     * List entry pairing a join-type code with its localized label, which toString returns for
     * display.
     */
    public static class JoinType
    {
        int m_joinType;
        String m_joinTypeString;

        /**
         * Positions follow the order in which the constructor adds entries, e.g. _outer is fourth
         * and gives 3; an unknown code gives -1.
         */
        public static int GetIndexOfJoinType(int joinType)
        {
            switch (joinType) {
                case TableJoinType._equal:
                    return 0;
                case TableJoinType._leftOuter:
                    return 1;
                case TableJoinType._rightOuter:
                    return 2;
                case TableJoinType._outer:
                    return 3;
                case TableJoinType._greaterThan:
                    return 4;
                case TableJoinType._lessThan:
                    return 5;
                case TableJoinType._greaterOrEqual:
                    return 6;
                case TableJoinType._lessOrEqual:
                    return 7;
                case TableJoinType._notEqual:
                    return 8;
                default:
                    return -1;
            }
        }
        
        /**
         * Builds the resource key "JoinType." plus a suffix, e.g. _leftOuter looks up
         * "JoinType.leftOuter"; an unknown code skips the lookup and yields null.
         */
        public static String GetStringOfJoinType(int joinType)
        {
            String suffix = null;
            
            switch (joinType) {
                case TableJoinType._equal:
                    suffix = "equal";
                    break;
                case TableJoinType._leftOuter:
                    suffix = "leftOuter";
                    break;
                case TableJoinType._rightOuter:
                    suffix = "rightOuter";
                    break;
                case TableJoinType._outer:
                    suffix = "outer";
                    break;
                case TableJoinType._greaterThan:
                    suffix = "greaterThan";
                    break;
                case TableJoinType._lessThan:
                    suffix = "lessThan";
                    break;
                case TableJoinType._greaterOrEqual:
                    suffix = "greaterOrEqual";
                    break;
                case TableJoinType._lessOrEqual:
                    suffix = "lessOrEqual";
                    break;
                case TableJoinType._notEqual:
                    suffix = "notEqual";
                    break;
                default:
                    break;
            }
            
            return suffix != null ?
                Config.GetResourceString("JoinType." + suffix) : null;
        }


        /**
         * The label is resolved once here, so toString returns the same text for the entry's whole
         * life.
         */
        public JoinType(int joinType)
        {
            m_joinType = joinType;
            m_joinTypeString = GetStringOfJoinType(m_joinType);
        }

        public int getJoinType()
        {
            return m_joinType;
        }

        public String toString()
        {
            return m_joinTypeString;
        }
    }

    /**
     * Same pairing as JoinType, for multi-table lookup types.
     */
    public static class LookupType
    {
        int m_lookupType;
        String m_lookupTypeString;

        /**
         * Positions 0 to 2 follow the constructor's order of additions; an unknown code gives -1.
         */
        public static int GetIndexOfLookupType(int lookupType)
        {
            switch (lookupType) {
                case MultiTableLookupType._parallel:
                    return 0;
                case MultiTableLookupType._product:
                    return 1;
                case MultiTableLookupType._series:
                    return 2;
                default:
                    return -1;
            }
        }

        /**
         * Keys use the prefix "LookupTypeDesc.", e.g. _series looks up "LookupTypeDesc.series"; an
         * unknown code yields null.
         */
        public static String GetStringOfLookupType(int lookupType)
        {
            String suffix = null;

            switch (lookupType) {
                case MultiTableLookupType._parallel:
                    suffix = "parallel";
                    break;
                case MultiTableLookupType._product:
                    suffix = "product";
                    break;
                case MultiTableLookupType._series:
                    suffix = "series";
                    break;
                default:
                    break;
            }
            
            return suffix != null ?
                Config.GetResourceString("LookupTypeDesc." + suffix) : null;
        }

        public LookupType(int lookupType)
        {
            m_lookupType = lookupType;
            m_lookupTypeString = GetStringOfLookupType(m_lookupType);
        }

        public int getLookupType()
        {
            return m_lookupType;
        }

        public String toString()
        {
            return m_lookupTypeString;
        }
    }

    public TableLinkEditSimpleQueryModel(ITableLink tableLink, boolean showLookupTypes)
    {
        m_tableLink = tableLink;

        // The join list is always created; the lookup list exists only when showLookupTypes is set
        // and otherwise stays null, which makes the pane hide its panel.
        m_joinTypeListModel = new DefaultSelectableListModel();
        if (showLookupTypes)
        {
            m_lookupTypeListModel = new DefaultSelectableListModel();
        }

        // Field names are copied in the link's own order into lists created by their field
        // initializers; a link with zero fields leaves a list empty.
        int fromFieldCount = m_tableLink.getSourceFieldCount();
        for (int i = 0; i < fromFieldCount; i++)
        {
            IField field = m_tableLink.getSourceFields(i);
            m_linkFromDescriptionListModel.addElement(field.getName());
        }

        int toFieldCount = m_tableLink.getTargetFieldCount();
        for (int i = 0; i < toFieldCount; i++)
        {
            IField field = m_tableLink.getTargetFields(i);
            m_linkToDescriptionListModel.addElement(field.getName());
        }

        if (m_joinTypeListModel != null)
        {
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._equal));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._leftOuter));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._rightOuter));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._outer));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._greaterThan));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._lessThan));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._greaterOrEqual));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._lessOrEqual));
            m_joinTypeListModel.addElement(new JoinType(TableJoinType._notEqual));
            // Preselection relies on GetIndexOfJoinType, so the additions above must keep the same
            // order as that switch.
            m_joinTypeListModel.setSelectedIndex(JoinType.GetIndexOfJoinType(m_tableLink.getJoinType().value()));
        }

        if (m_lookupTypeListModel != null)
        {
            m_lookupTypeListModel.addElement(new LookupType(MultiTableLookupType._parallel));
            m_lookupTypeListModel.addElement(new LookupType(MultiTableLookupType._product));
            m_lookupTypeListModel.addElement(new LookupType(MultiTableLookupType._series));
            // Same ordering dependency as the join list, here on GetIndexOfLookupType.
            m_lookupTypeListModel.setSelectedIndex(LookupType.GetIndexOfLookupType(m_tableLink.getMultiTableLookupType().value()));
        }
    }

    /**
     * Reads the code back out of the selected JoinType entry.
     */
    public TableJoinType getJoinType()
    {
        Config.Assert(m_joinTypeListModel != null);
        return TableJoinType.from_int(((JoinType)m_joinTypeListModel.getSelectedItem()).getJoinType());
    }
    
    /**
     * Valid only for a model built with showLookupTypes, since the lookup list is null otherwise.
     */
    public MultiTableLookupType getMultiTableLookupType()
    {
        Config.Assert(m_lookupTypeListModel != null);
        return MultiTableLookupType.from_int(((LookupType)m_lookupTypeListModel.getSelectedItem()).getLookupType());
    }


    /**
     * E.g. source table "A" and target table "B" give "A ==> B".
     */
    public String getDescription()
    {
        return m_tableLink.getSourceTableName() +
            " ==> " + m_tableLink.getTargetTableName();
    }

    public ListModel getLinkFromDescription()
    {
        return m_linkFromDescriptionListModel;
    }

    public ListModel getLinkToDescription()
    {
        return m_linkToDescriptionListModel;
    }

    public SelectableListModel getJoinTypeListModel()
    {
        return m_joinTypeListModel;
    }

    public SelectableListModel getLookupTypeListModel()
    {
        return m_lookupTypeListModel;
    }

    /**
     * TableLinkEditQueryModel overrides this to write the selections back.
     */
    public boolean accept()
    {
        return true;
    }

    protected ITableLink m_tableLink;

    /**
     * Created at declaration so the constructor's loops can fill them.
     */
    protected DefaultListModel m_linkFromDescriptionListModel = new DefaultListModel();
    protected DefaultListModel m_linkToDescriptionListModel = new DefaultListModel();

    protected DefaultSelectableListModel m_joinTypeListModel;
    protected DefaultSelectableListModel m_lookupTypeListModel;
}
