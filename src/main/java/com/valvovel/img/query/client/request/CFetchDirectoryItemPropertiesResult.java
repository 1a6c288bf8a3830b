/*
 * Collects property values in a Vector, in the order addPropertyValue is called; values are
 * untyped and may be null or repeated.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.CBase;

import java.util.Vector;

public class CFetchDirectoryItemPropertiesResult extends CBase implements IFetchDirectoryItemPropertiesResult {

	protected Vector		m_vtrValues;

	public CFetchDirectoryItemPropertiesResult() {
		m_vtrValues = new Vector();
	}

	public int getPropertyValueCount() {
		return m_vtrValues.size();
	}

	public Object getPropertyValue(int iVal)  {
		return m_vtrValues.elementAt(iVal);
	}

	public void addPropertyValue(Object oValue) {
		m_vtrValues.addElement(oValue);
	}

	/**
	 * Returns the live Vector, not a copy, so edits through it change this result's count and
	 * contents.
	 */
	public Vector getPropertyValues() {
		return m_vtrValues;
	}
}
