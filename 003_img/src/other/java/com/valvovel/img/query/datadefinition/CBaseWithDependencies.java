/*
 * Adds a listener list to CBase. Listeners are registered and removed here, and changed hands one
 * event to each of them, in registration order, through dependeeChanged.
 */
package com.valvovel.img.query.datadefinition;

import java.util.Vector;

public class CBaseWithDependencies extends CBase implements IBaseWithDependencies{
	
	protected Vector m_Dependents;
	
	public CBaseWithDependencies(){
		super();
		m_Dependents = new Vector(); 
	}

	/**
	 * IBaseWithDependencies Methods
	 */
	public void addIDependeeChangedListener(IDependeeChangedListener listener){
		// There is no duplicate check, so a listener added twice is notified twice per change.
		m_Dependents.addElement(listener);
	}
	
	public void removeIDependeeChangedListener(IDependeeChangedListener listener){
		// Removes only the first entry that matches by equals.
		m_Dependents.removeElement(listener);
	}
	
	public void changed(CDataChangeEvent chEv){
		for (int i = 0; i < m_Dependents.size(); i++) {
				((IDependeeChangedListener)m_Dependents.elementAt(i)).dependeeChanged(chEv);
			}
	}

	// overrides CBase.clone()
	// don't copy m_Dependents
	protected Object clone() {
		CBaseWithDependencies obj = (CBaseWithDependencies)super.clone();

		// don't copy reference to listeners.
		obj.m_Dependents = new Vector();

		return obj;
	}
}
