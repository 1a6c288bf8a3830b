/*
 * Collects field columns from several rowsets into one rowset with a fixed row count, then answers
 * per-field value queries. setSize builds a fresh empty rowset; the first mergeDataValues call
 * fills it with that many blank records, and each later merge appends only columns not yet in the
 * metadata, lining rows up by position. getValues and getUniqueValues look a field up in the
 * merged metadata; the unique variant drops nulls and duplicates and sorts when the values are of
 * the known comparable types.
 */
package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.CBooleanFieldValue;
import com.valvovel.img.query.datadefinition.CDateFieldValue;
import com.valvovel.img.query.datadefinition.CNumberFieldValue;
import com.valvovel.img.query.datadefinition.CStringFieldValue;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFieldValue;
import com.valvovel.img.query.lib.QuickSort;
import com.valvovel.img.query.rowset.CRecord;
import com.valvovel.img.query.rowset.CRecordBatch;
import com.valvovel.img.query.rowset.CRowset;
import com.valvovel.img.query.rowset.CRowsetMetaData;
import com.valvovel.img.query.rowset.IRecord;
import com.valvovel.img.query.rowset.IRowset;
import com.valvovel.img.query.rowset.IRowsetMetaData;

import java.util.Enumeration;
import java.util.Hashtable;

public class CBrowseDataStore implements IBrowseDataStore
{
	// protected implementation
	protected IRowset m_Rowset;

	/**
	 * Starts with a row size of 100 and an empty rowset.
	 */
	public CBrowseDataStore()
	{
		super();
		setSize(100);
	}

	public IRowsetMetaData getMetaData()
	{
		return m_Rowset.getMetaData();
	}

	public int getSize()
	{
		return m_Rowset.getBatchSize();
	}

	/**
	 * Replaces the whole rowset, so any columns and values merged earlier are discarded; the new
	 * rowset has one empty batch and a record count of 0.
	 */
	public void setSize(int aSize)
	{
		m_Rowset = new CRowset();
		m_Rowset.setBatchSize(aSize);
		IRowsetMetaData rowsetmeta = new CRowsetMetaData();
		m_Rowset.setMetaData(rowsetmeta);
		CRecordBatch recordbatch = new CRecordBatch();
		m_Rowset.addRecordBatch(recordbatch);
		m_Rowset.setTotalRecordCount(0);
	}

	/**
	 * Does nothing for a null or empty source rowset, so the record count stays 0 until a
	 * non-empty rowset arrives.
	 */
	public void mergeDataValues(IRowset aRowset)
	{
		if ((aRowset == null) || (aRowset.getTotalRecordCount() == 0))
		{
			return;
		}
		
		IRowsetMetaData srcrowsetmeta = aRowset.getMetaData();
		int srccols = srcrowsetmeta.getFieldCount();
		int[] fieldstoadd = new int[srccols];
		
		// add missing records
		if (m_Rowset.getMetaData().getFieldCount() == 0)
		{
			// On the first merge, when there are no columns yet, the batch gets getSize() blank
			// records; with the default size, 100 records exist from then on, however many rows
			// later sources have.
			int size = getSize();
			for (int i = 0; i < size; i++)
			{
				m_Rowset.getRecordBatches(0).addRecord(new CRecord());
			}
			
			m_Rowset.setTotalRecordCount(size);
		}

		// find columns to add
		for (int f = 0; f < srccols; f++)
		{
			IField fld = srcrowsetmeta.getFields(f);
			if (m_Rowset.getMetaData().getFieldIndex(fld) < 0)
			{ 
				IRowsetMetaData rsmeta = m_Rowset.getMetaData();
				rsmeta.addField(fld);
				m_Rowset.setMetaData(rsmeta);
				// Keeps the source column index for a new field; -1 marks a field already present,
				// whose values are not merged again.
				fieldstoadd[f] = f;
			}
			else
				fieldstoadd[f] = -1;	// not needed		
		}

		int rowcount = m_Rowset.getTotalRecordCount();
		for (int r = 0; r < rowcount; r++)
		{
			IRecord rec = m_Rowset.getRecordAt(r);
			if (rec == null)
				continue;	// record missing
			
			// Rows are matched by position only, so row r here takes row r of the source.
			IRecord srcrec = aRowset.getRecordAt(r);
			for (int c = 0; c < srccols; c++)
			{
				if (fieldstoadd[c] >= 0)
				{
					IFieldValue val = null;

					// a missing source record adds an empty value
					if (srcrec != null)
						val = srcrec.getFieldValues(c);
					// A null source record appends a null value, so each record still gains one
					// value per new column, in the same order as the addField calls above.
					rec.addFieldValue(val);
				}
			}
		}

	}

	/**
	 * Returns one entry per row, with null for a missing record; returns null when there is no
	 * metadata or the field is not in it.
	 */
	public IFieldValue[] getValues(IField aField)
	{
		if (m_Rowset == null || m_Rowset.getMetaData() == null)
			return null;
		
		int findex = getMetaData().getFieldIndex(aField);
		if (findex < 0)
			return null;

		int rowcount = m_Rowset.getTotalRecordCount();
		IFieldValue[] vals = new IFieldValue[rowcount];
		for (int r = 0; r < rowcount; r++)
		{
			IRecord rec = m_Rowset.getRecordAt(r);
			if (rec != null)
			{
				vals[r] = rec.getFieldValues(findex);
			}
			else
				vals[r] = null;
		}
		
		return vals;
	}

	public IFieldValue[] getUniqueValues(IField aField)
	{
		if (m_Rowset == null || m_Rowset.getMetaData() == null)
			return null;

		int findex = getMetaData().getFieldIndex(aField);
		if (findex < 0)
			return null;

		int rowcount = m_Rowset.getTotalRecordCount();
		Object obj = null;
		Hashtable ht = new Hashtable();
		// One shared dummy object is the value for every key; only the Hashtable keys matter, so
		// duplicates are merged by the field values' equals and hashCode.
		Object nullobj = new Object();
		for (int r = 0; r < rowcount; r++)
		{
			IRecord rec = m_Rowset.getRecordAt(r);
			if (rec != null)
			{
				obj = rec.getFieldValues(findex);
				if (obj != null)
					ht.put(obj, nullobj);
			}
		}
		
		IFieldValue[] vals = new IFieldValue[ht.size()];
		Enumeration e = ht.keys();
		
		for (int c = 0; e.hasMoreElements(); c++)
			vals[c] = (IFieldValue) e.nextElement();
		
		// try to sort it if it holds comparable field values
		if (vals.length > 0)
		{
			// Only the first value's type is checked before all values are sorted.
			IFieldValue testit = vals[0]; 
			
			FieldValueComparator comparer = null;
			
			if ((testit instanceof CDateFieldValue) ||
				(testit instanceof CNumberFieldValue) ||
				(testit instanceof CStringFieldValue) ||
				(testit instanceof CBooleanFieldValue))
			{
				comparer = new FieldValueComparator();
			}
			
			if (comparer != null)
			{
				// If sorting throws, the values stay in the Hashtable's key order.
				QuickSort qs = new QuickSort(comparer);
				try
				{
					qs.sort(vals);			// sort failures are ignored
				}
				catch (Exception ex)
				{
				}
			}
		}
		
		return vals;
	}
}
