package com.valvovel.img.query.datadefinition;

/**
 * Object that notifies listeners when something it depends on changes.
 */
public interface IBaseWithDependencies  extends IBase{


 
	//Add Listener for Dependee Change
	public void addIDependeeChangedListener(IDependeeChangedListener listener);

	//Remove Listener for Dependee Change
	public void removeIDependeeChangedListener(IDependeeChangedListener listener);
    
	//The object is changed
	public void changed(CDataChangeEvent dce);

}
