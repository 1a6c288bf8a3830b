package com.valvovel.img.query.client.ui.qfieldpanelmodel;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.datacontroller.event.FieldChangeEvent;
import com.valvovel.img.query.client.datacontroller.event.FormulaChangeEvent;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.command.RemoveFormulaAndParameterFieldCommandAction;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;

import java.awt.datatransfer.Transferable;

/**
 * Panel model for the formula fields and then the parameter fields of the query. Fields are made
 * by their own commands, so the panel takes no drops.
 */
public class QPanelOthersModel extends QPanelAbstractModel
{
	public QPanelOthersModel(QueryResource resource, QueryDocument doc)
	{
		super(resource, doc);
		getDataDefController().addDataDefChangeListener(new QFieldPanelModelDataDefChangeListener(this)
			{
				public void onFieldChanged(FieldChangeEvent e)
				{
					setDirty(true);
				}
				public void onFormulaChanged(FormulaChangeEvent e)
				{
					setDirty(true);
				}
			});
	}
	public String getID()
	{
		return "FieldPanelOthers";
	}
	protected void getFreshData()
	{
		m_vtrClauses.removeAllElements();
		IDataDefinition dataDef = m_dataDefController.getDataDefinition();
		int nFormulas = dataDef.getFormulaFieldCount();
		for (int i = 0; i < nFormulas; i++)
			m_vtrClauses.addElement(new QFormulaFieldClause(dataDef.getFormulaFields(i), i, i, this));
		for (int i = 0; i < dataDef.getParameterFieldCount(); i++)
			m_vtrClauses.addElement(new QParameterFieldClause(dataDef.getParameterFields(i), i, nFormulas + i, this));
	}
	public int getFieldIndex(Object obClause)
	{
		Debug.ASSERT(obClause instanceof QOthersClause);
		return ((QOthersClause)obClause).getIndex();
	}
	public boolean isEquivalent(Object obClause1, Object obClause2)
	{
		if (obClause1 instanceof QOthersClause && obClause2 instanceof QOthersClause)
			return ((QOthersClause)obClause1).getField() == ((QOthersClause)obClause2).getField();
		return false;
	}
	public int compareField(Object obClause1, Object obClause2)
	{
		return getFieldIndex(obClause1) - getFieldIndex(obClause2);
	}
	public boolean removeFields(Object[] aryobClause)
	{
		IField[] aryField = new IField[aryobClause.length];
		for (int i = 0; i < aryobClause.length; ++i)
		{
			Debug.ASSERT(aryobClause[i] instanceof QOthersClause);
			aryField[i] = ((QOthersClause)aryobClause[i]).getField();
		}
		CommandUndoManager.Perform(new RemoveFormulaAndParameterFieldCommandAction(getDataDefController(), aryField));
		return true;
	}
	public Transferable getTransferable(Object[] aryobClause)
	{
		if (aryobClause.length > 0)
			return new QFieldPanelModelTransferable(aryobClause);
		return null;
	}
	public boolean canAcceptTransferable(Transferable transferable)
	{
		return false;
	}
	public boolean acceptTransferable(Object obBefore, boolean bInsertBefore, Transferable transferable)
	{
		return false;
	}
}
