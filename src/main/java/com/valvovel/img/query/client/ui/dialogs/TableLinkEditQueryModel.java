/*
 * Table-link edit model that commits the selected join and lookup types through a
 * DataDefController. It inherits the link and both selectable list models from
 * TableLinkEditSimpleQueryModel, and adds the controller and an accept that writes changes inside
 * a controller transaction.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.datacontroller.DataDefController;
import com.valvovel.img.query.client.datacontroller.DataDefException;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.datadefinition.ITableLink;
import com.valvovel.img.query.datadefinition.MultiTableLookupType;
import com.valvovel.img.query.datadefinition.TableJoinType;

//**********************************************************************
public class TableLinkEditQueryModel extends TableLinkEditSimpleQueryModel
{
	//======================================================================
	//	Instance Members
	//======================================================================
	DataDefController m_dataDefController;

	//======================================================================
	//	Methods
	//======================================================================

	public TableLinkEditQueryModel(
		DataDefController ddc,
		ITableLink tableLink,
		boolean allowModify)
	{
		super(tableLink,allowModify);
		this.m_dataDefController = ddc;
	}

	public boolean accept()
	{
		boolean rval = false;
		JoinType jt;
		LookupType lt;
		// -1 marks a type with no list model, and that type is skipped in the updates below.
		int joinType = -1;
		int lookupType = -1;

		if(m_joinTypeListModel!=null)
		{
			jt = (JoinType)(m_joinTypeListModel.
				getSelectedItem());
			joinType = jt.getJoinType();
		}
		if(m_lookupTypeListModel!=null)
		{
			lt = (LookupType)(m_lookupTypeListModel.
				getSelectedItem());
			lookupType = lt.getLookupType();
		}
		if(m_dataDefController!=null)
		{
			// endTransaction sits in finally, so it runs whether the updates succeed or throw.
			m_dataDefController.beginTransaction();
			try
			{
				int tableLinkId;
				// The controller addresses the link by this id, found from the edited ITableLink.
				tableLinkId = m_dataDefController.findEquivalentTableLink(m_tableLink);

				// The join type is written only when it differs from the link's current value.
				if(joinType!=-1 && joinType!=m_tableLink.getJoinType().value() )
				{
					m_dataDefController.setTableLinkType(tableLinkId,TableJoinType.from_int(joinType));
				}

				if(lookupType!=-1 && lookupType!=m_tableLink.getMultiTableLookupType().value())
				{
					Config.NYI("*** setting lookup type directly via ITableLink");
					// The lookup type is set on the ITableLink object itself rather than through
					// the controller.
					m_tableLink.setMultiTableLookupType(MultiTableLookupType.from_int(lookupType));
				}
				rval = true;
			}
			catch(DataDefException dde)
			{
				// A DataDefException goes to the controller's error reporter and makes accept
				// return false.
				m_dataDefController.getErrorReporter().reportError(dde);
				rval = false;
			}
			finally
			{
				m_dataDefController.endTransaction();
			}
		}
		else
		{
			// Without a controller nothing is written, and the false result keeps the pane
			// modified.
			rval = false;
			Config.NYI("XXX no data def controller");
		}

		return(rval);
	}
}
