/*
 * Presents a FieldVector as a field-panel model. getFreshData turns each field into a clause
 * holding the field and its current index. Removing clauses and dropping transferred fields edit
 * the vector directly and then call onExternalModelChanged. A drop inserts new fields at the
 * target position and moves fields already in the vector, keeping the dropped order. When no
 * vector is set, removals and drops return false.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.fieldPanel.IToolTipText;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.ContainsIField;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QFieldPanelModelTransferable;
import com.valvovel.img.query.client.ui.qfieldpanelmodel.QPanelAbstractModel;
import com.valvovel.img.query.datadefinition.IDataDefDataFlavor;
import com.valvovel.img.query.datadefinition.IField;

import java.awt.datatransfer.Transferable;

/**
    Field panel model backed by a FieldVector.
    Fields can be dropped into it and reordered.
*/
public class FieldVectorFieldPanelModel extends QPanelAbstractModel
{
    /**
     * Stored by reference, so removals and drops change the caller's vector; it is null until
     * setFieldVector is called.
     */
    protected FieldVector   m_vtrFields;

    //-------------------------------------------------------------------------
    // class FieldVectorFieldClause implements ContainsIField, IToolTipText
    //      A clause holding one field and its position in the vector
    //-------------------------------------------------------------------------
    class FieldVectorFieldClause implements ContainsIField, IToolTipText
    {
        protected IField m_field;
        /**
         * The field's position when getFreshData built the clause; it goes stale if the vector
         * changes before the next rebuild.
         */
        protected int m_nIndex = -1;

        public FieldVectorFieldClause(IField field, int index)
        {
            m_field = field;
            m_nIndex = index;
        }

        public IField getField()
        {
            return m_field;
        }

        public int getIndex()
        {
            return m_nIndex;
        }

        public String toString()
        {
            // The outer model's showLongFieldName() decides between the long and short names,
            // while the tooltip always shows the long name.
            if (showLongFieldName())
            {
                return m_field.getLongName();
            }
            return m_field.getShortName();
        }

        // implements IToolTipText
        public String getToolTipText()
        {
            return m_field.getLongName();
        }
    }

    //-------------------------------------------------------------------------
    // public FieldVectorFieldPanelModel(QueryResource queryRes, QueryDocument qdoc)
    //      Constructor
    //-------------------------------------------------------------------------
    public FieldVectorFieldPanelModel(QueryResource queryRes, QueryDocument qdoc)
    {
        super(queryRes, qdoc);
    }

    //-------------------------------------------------------------------------
    // public FieldVector getFieldVector()
    //-------------------------------------------------------------------------
    public FieldVector getFieldVector()
    {
        return m_vtrFields;
    }

    //-------------------------------------------------------------------------
    // public void setFieldVector(FieldVector vtrFields)
    //-------------------------------------------------------------------------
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
        // Cleared even when no vector is set, so the panel then shows no clauses.
        m_vtrClauses.removeAllElements();

        if (m_vtrFields != null)
        {
            int nNum = m_vtrFields.size();
            for (int i = 0; i < nNum; ++i)
            {
                IField field = (IField) m_vtrFields.elementAt(i);
                Debug.ASSERT(field != null);
                m_vtrClauses.addElement(new FieldVectorFieldClause(field, i));
            }
        }
    }

    public int getFieldIndex(Object cond)
    {
        Debug.ASSERT(cond instanceof FieldVectorFieldClause);
        return ((FieldVectorFieldClause)cond).getIndex();
    }

    public boolean isEquivalent(Object cond1, Object cond2)
    {
        if (    cond1 instanceof FieldVectorFieldClause
            && cond2 instanceof FieldVectorFieldClause)
        {
            // Fields are compared by identity, not equals, so two distinct but equal field objects
            // are not equivalent.
            return    ((FieldVectorFieldClause)cond1).getField()
                        == ((FieldVectorFieldClause)cond2).getField();
        }
        return false;
    }

    public int compareField(Object cond1, Object cond2)
    {
        Debug.ASSERT(cond1 instanceof FieldVectorFieldClause);
        Debug.ASSERT(cond2 instanceof FieldVectorFieldClause);

        // Sorting by index difference keeps clauses in vector order; for example, indices 1 and 4
        // give -3. Indices are non-negative vector positions, so the subtraction cannot overflow.
        return ((FieldVectorFieldClause)cond1).getIndex()
                - ((FieldVectorFieldClause)cond2).getIndex();
    }

    public boolean removeFields(Object[] objects)
    {
        // remove the fields of the given clauses from the vector
        if (m_vtrFields == null)
        {
            return false;
        }

        // Each clause removes only the first identity match of its field, and clauses whose field
        // is no longer in the vector are skipped. The method returns true even if nothing was
        // removed.
        for (int i = 0; i < objects.length; ++i)
        {
            Debug.ASSERT(objects[i] instanceof FieldVectorFieldClause);
            IField field = ((FieldVectorFieldClause)objects[i]).getField();
            int nLen = m_vtrFields.size();

            for (int j = 0; j < nLen; ++j)
            {
                IField currField = (IField) m_vtrFields.elementAt(j);
                if (currField == field)
                {
                    m_vtrFields.removeElementAt(j);
                    break;
                }
            }
        }

        onExternalModelChanged();
        return true;
    }

    public Transferable getTransferable(Object[] objectArray)
    {
        // An empty selection yields no transferable, so there is nothing to drag.
        if (objectArray.length > 0)
        {
            return new QFieldPanelModelTransferable(objectArray);
        }
        return null;
    }

    public boolean canAcceptTransferable(Transferable transfer)
    {
        // accept certain data flavor
        return(    transfer.isDataFlavorSupported(IDataDefDataFlavor.IFieldArrayDataFlavor)
                    || transfer.isDataFlavorSupported(IDataDefDataFlavor.IFieldDataFlavor));
    }

    public boolean acceptTransferable(Object where, boolean before, Transferable transfer)
    {
        Debug.ASSERT(where == null || where instanceof FieldVectorFieldClause);

        if (m_vtrFields == null)
        {
            return false;
        }

        boolean bRet = false;
        // A null array means the transferable holds no fields, so the drop is refused without
        // touching the vector.
        IField[] fieldArray = getIFieldArrayFromTransferable(transfer);

        if (fieldArray != null)
        {
            int nPos = -1;

            if (where != null)
            {
                FieldVectorFieldClause clause = (FieldVectorFieldClause) where;
                // Dropping before a clause at index 2 gives position 2; dropping after it gives 3.
                nPos = before ? clause.getIndex() : clause.getIndex() + 1;
            }
            else
            {
                // no drop target: append at the end
                nPos = m_vtrFields.size();
            }

            for (int i = 0; i < fieldArray.length; ++i)
            {
                IField field = fieldArray[i];
                if (field != null)
                {
                    int nFieldPos = m_vtrFields.indexOf(field);
                    if (nFieldPos < 0)
                    {
                        inertFieldAt(field, nPos);
                        ++nPos;
                    }
                    else
                    {
                        // A field already in the vector is moved. Removing it from before the
                        // target shifts the target down by one. Example: with [A,B,C,D], dropping
                        // A before D gives nPos 3; A is removed, leaving [B,C,D], nPos becomes 2,
                        // and A is inserted to give [B,C,A,D].
                        if (nFieldPos != nPos)
                        {
                            m_vtrFields.removeElementAt(nFieldPos); // remove field
                            if (nFieldPos < nPos)
                            {
                                --nPos;
                            }
                            inertFieldAt(field, nPos);
                        }
                        // The position advances even when the field was already in place, so the
                        // next dropped field lands after it.
                        ++nPos;
                    }
                }
            }

            onExternalModelChanged();
            bRet = true;
        }
        return bRet;
    }

    // inserts at the position, or appends when it is out of range
    protected final void inertFieldAt(IField field, int nPos)
    {
        // A negative position or one at or past the end appends the field, which covers a drop
        // with no target.
        if (nPos < 0 || nPos >= m_vtrFields.size())
        {
            m_vtrFields.addElement(field);
        }
        else
        {
            m_vtrFields.insertElementAt(field, nPos);
        }
    }
}
