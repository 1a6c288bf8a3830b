/*
 * Presents a shared FieldVector of IField objects as a panel list, wrapping each field with its
 * position in a clause whenever getFreshData rebuilds m_vtrClauses. setFieldVector, removeFields
 * and acceptTransferable change the vector in place and then call onExternalModelChanged. Clause
 * indices match vector positions only as of the last rebuild. Dropped fields are either moved,
 * when the vector already holds them, or inserted, using a running destination index so that
 * several dropped fields keep their order.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.linking.QueryLinkingModel;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.ContainsIField;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QFieldPanelModelTransferable;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelAbstractModel;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IField;

import java.awt.datatransfer.Transferable;

public class FieldVectorFieldPanelModel extends QPanelAbstractModel
{
	/**
	 * Pairs a field with the position it had in the vector at the last rebuild; compareField and
	 * drop targeting both rely on that index.
	 */
	class FieldVectorFieldClause implements ContainsIField
	{
		protected IField m_field;
		protected int	 m_nIndex = -1;

		public FieldVectorFieldClause(IField field, int nIndex)
		{
			m_field = field;
			m_nIndex = nIndex;
		}

		public IField getField()
		{
			return m_field;
		}

		public int getIndex()
		{
			return m_nIndex;
		}

		/**
		 * The long or short name setting is read on every call, so the display follows that
		 * setting without a rebuild.
		 */
		public String toString()
		{
			if (showLongFieldName())
				return m_field.getLongName();
			else
				return m_field.getShortName();
		}
	}

	/**
	 * Holds the caller's vector, not a copy, and removals and drops edit it directly. While it is
	 * null the list stays empty and both edit methods return false.
	 */
	protected FieldVector m_vtrFields;

	public FieldVectorFieldPanelModel(QueryResource res, QueryDocument doc)
	{
		super(res, doc);
	}

	public FieldVector getFieldVector()
	{
		return m_vtrFields;
	}

	public void setFieldVector(FieldVector vtrFields)
	{
		m_vtrFields = vtrFields;
		onExternalModelChanged();
	}

	public String getID()
	{
		return "RowsetColumnConfigDialog.TargetFieldPanel";
	}

	protected void getFreshData()
	{
		// The old clauses are cleared before the null check, so a null vector leaves an empty list
		// rather than stale entries.
		m_vtrClauses.removeAllElements();
		if (m_vtrFields == null)
		{
			return;
		}
		for (int i = 0, n = m_vtrFields.size(); i < n; i ++)
		{
			IField field = (IField)m_vtrFields.elementAt(i);
			Debug.ASSERT(field != null);
			m_vtrClauses.addElement(new FieldVectorFieldClause(field, i));
		}
	}

	public int getFieldIndex(Object clause)
	{
		Debug.ASSERT(clause instanceof FieldVectorFieldClause);
		return ((FieldVectorFieldClause)clause).getIndex();
	}

	public boolean isEquivalent(Object clause1, Object clause2)
	{
		// Equivalence is identity of the wrapped IField, not position, so two clauses for the same
		// field object match after a reorder; any object that is not a FieldVectorFieldClause
		// never matches.
		if (clause1 instanceof FieldVectorFieldClause && clause2 instanceof FieldVectorFieldClause)
		{
			if (((FieldVectorFieldClause)clause1).getField() != ((FieldVectorFieldClause)clause2).getField())
			{
				return false;
			}
			return true;
		}
		return false;
	}

	public int compareField(Object clause1, Object clause2)
	{
		Debug.ASSERT(clause1 instanceof FieldVectorFieldClause);
		Debug.ASSERT(clause2 instanceof FieldVectorFieldClause);
		// Orders clauses by vector position: indices 2 and 5 give -3, so the clause at 2 sorts
		// first.
		return ((FieldVectorFieldClause)clause1).getIndex() - ((FieldVectorFieldClause)clause2).getIndex();
	}

	public boolean removeFields(Object clauses[])
	{
		if (m_vtrFields == null)
		{
			return false;
		}
		// Each clause's field is found by identity and only its first occurrence is removed;
		// fields not found are skipped, and the method still notifies and returns true.
		for (int i = 0; i < clauses.length; i++)
		{
			Debug.ASSERT(clauses[i] instanceof FieldVectorFieldClause);
			IField field = ((FieldVectorFieldClause)clauses[i]).getField();
			for (int j = 0, n = m_vtrFields.size(); j < n; j ++)
			{
				if (((IField)m_vtrFields.elementAt(j)) == field)
				{
					m_vtrFields.removeElementAt(j);
					break;
				}
			}
		}
		onExternalModelChanged();
		return true;
	}

	public Transferable getTransferable(Object clauses[])
	{
		// An empty selection yields null, meaning there is nothing to drag.
		if (clauses.length > 0)
		{
			return new QFieldPanelModelTransferable(clauses);
		}
		return null;
	}

	public boolean canAcceptTransferable(Transferable tfr)
	{
		if (tfr.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor))
		{
			return true;
		}
		return tfr.isDataFlavorSupported(QueryLinkingModel.TransferIFieldFlavor);
	}

	public boolean acceptTransferable(Object dest, boolean bInsert, Transferable tfr)
	{
		Debug.ASSERT(dest == null || dest instanceof FieldVectorFieldClause);
		if (m_vtrFields == null)
		{
			return false;
		}
		IField fields[] = getIFieldArrayFromTransferable(tfr);
		if (fields != null)
		{
			// With no target clause the destination is the end, so fields are appended there.
			int nDestination = m_vtrFields.size();
			if (dest != null)
			{
				FieldVectorFieldClause clause = (FieldVectorFieldClause)dest;

				// Insert places the dropped fields before the target clause, otherwise after it: a
				// target at index 3 gives destination 3 or 4.
				if (bInsert)
					nDestination =  clause.getIndex();
				else	// after
					nDestination =  clause.getIndex() + 1 ;
			}

			for (int i = 0; i < fields.length; i ++)
			{
				IField field = fields[i];
				if (field == null)
				{
					continue;
				}
				// Vector.indexOf matches by equals, so a field already in the vector is moved
				// rather than duplicated.
				int nSource = m_vtrFields.indexOf(field);
				if (nSource >= 0)
				{
					if (nSource != nDestination)
					{
						m_vtrFields.removeElementAt(nSource);
						// Removing an earlier element shifts later ones down by one. In [A,B,C,D],
						// dropping A after C gives destination 3; removing A leaves [B,C,D], the
						// destination becomes 2, and the result is [B,C,A,D].
						if (nSource < nDestination)
							nDestination--;
						inertFieldAt(field, nDestination);
					}
					// The destination advances after every field, including one already in place,
					// so later fields land after earlier ones.
					nDestination++;
				}
				else
				{
					inertFieldAt(field, nDestination);
					nDestination++;
				}
			}
            onExternalModelChanged();
			return true;
		}
		return false;
	}

	/**
	 * A negative index, or one at or past the end, appends instead of inserting.
	 */
	final protected void inertFieldAt(IField field, int index)
	{
		if (index >= 0 && index < m_vtrFields.size())
			m_vtrFields.insertElementAt(field, index);
		else
			m_vtrFields.addElement(field);
	}
}
