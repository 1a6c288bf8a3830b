/*
 * Base for the data definition objects: holds a string UID, ignores dependee change events, keeps
 * identity equality and gives a shallow clone.
 */
package com.valvovel.img.query.datadefinition;

import java.io.Serializable;

public class CBase implements IBase, IDependeeChangedListener, Serializable, Cloneable {
	
	protected String m_UID;

	public String getUID() {
		return m_UID;
	}
	
	public void setUID(String uid) {
		m_UID = uid;
	}

	//IDependeeChangedListener implementation
	/**
	 * Empty implementation
	 * @param chEv CDataChangeEvent
	 */
	public void dependeeChanged(CDataChangeEvent chEv) {
	}
	
	public boolean equals(Object obj) {
        // Equality stays object identity, so two distinct instances with the same UID are not
        // equal.
        return super.equals(obj);
	}

	// overrides Object.clone()
	protected Object clone() {
		try {
			// The class is Cloneable, so this call does not throw. The copy shares every
			// referenced object with the original.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}
}
