/*
 * Extends the simple table-link model so that accept writes the selected join and lookup types
 * back to the query definition. accept reads the current selections, compares them with the link's
 * present values and, inside one controller transaction, changes only the ones that differ: the
 * join type through the controller at the link's found index, the lookup type directly on the
 * ITableLink. Without a controller, accept fails.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.MultiTableLookupType;
import com.valvovel.img.query.datadefinition.TableJoinType;

public class TableLinkEditQueryModel extends TableLinkEditSimpleQueryModel
{
    DataDefController m_dataDefController;

    public TableLinkEditQueryModel(DataDefController dataDefController, 
                                   ITableLink tableLink, boolean showLookupTypes)
    {
        super(tableLink, showLookupTypes);
        m_dataDefController = dataDefController;
    }

    public boolean accept()
    {
        // -1 stands for an absent selection list, so that type is left untouched.
        int joinType = -1;
        int lookupType = -1;

        if (m_joinTypeListModel != null)
        {
            joinType = ((JoinType)m_joinTypeListModel.getSelectedItem()).getJoinType();
        }

        if (m_lookupTypeListModel != null)
        {
            lookupType = ((LookupType)m_lookupTypeListModel.getSelectedItem()).getLookupType();
        }

        if (m_dataDefController != null)
        {   
            m_dataDefController.beginTransaction();
            try
            {
                try
                {
                    // The link is located by equivalence in the controller's definition; the index
                    // is used only for the join-type change.
                    int tableLinkIndex = m_dataDefController.findEquivalentTableLink(m_tableLink);

                    // Compares numeric values, e.g. selecting left outer on a link that is already
                    // left outer makes no call.
                    if (joinType != -1 && joinType != m_tableLink.getJoinType().value())
                    {
                        m_dataDefController.setTableLinkType(tableLinkIndex, 
                                                            TableJoinType.from_int(joinType));
                    }
                    if (lookupType != -1 && lookupType != m_tableLink.getMultiTableLookupType().value())
                    {                               
                        Config.NYI("*** setting lookup type directly via ITableLink");
                        m_tableLink.setMultiTableLookupType(
                            MultiTableLookupType.from_int(lookupType));
                    }
                }
                catch (DataDefException ddex)
                {
                    m_dataDefController.getErrorReporter().reportError(ddex);
                    // Returning here still runs the finally, so the transaction is ended on this
                    // path too.
                    return false;
                }
            }
            finally
            {
                m_dataDefController.endTransaction();
            }
        }
        else
        {
            // Fail
            return false;
        }
        
        return true;
    }

}
