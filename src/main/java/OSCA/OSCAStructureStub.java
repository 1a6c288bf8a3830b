package OSCA;

import OCA.OCAConnection;
import OCA.OCADatafeed;
import OCA.OCADimension;
import OCA.OCAStructurePackage.structure_abuse;
import OCA.str_acc_mode;
import OCA.str_class;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class OSCAStructureStub extends Stub implements OSCAStructure {public OSCAStructureStub(){}

	/**
	 * Returns the interface's fully qualified Java name as the type identifier of this proxy.
	 */
	public java.lang.String typeId(){
		return "OSCA.OSCAStructure";
	}

public int getNumDims()
 throws structure_abuse		{
	// Operations without parameters pass a null argument array together with the empty parameter
	// descriptor.
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		// The ORB returns the int boxed as an Integer, so a null result would make intValue throw
		// NullPointerException.
		return ((java.lang.Integer )orb.invoke(this,"getNumDims","","I",_jac_args)).intValue();
	}
	catch(SystemException ex){
		// System and user exceptions are rethrown as new exceptions built from the caught one, so
		// callers see the same exception kinds the ORB raised; the declared structure_abuse is
		// passed on as is.
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		// Any other user exception is wrapped, because the throws clause names only
		// structure_abuse.
		throw new UserException(ex);
	}

}

public OCADatafeed newDatafeed()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		// The result is cast straight to OCADatafeed, so an object of another type throws
		// ClassCastException here.
		return (OCADatafeed )orb.invoke(this,"newDatafeed","","LOCA.OCADatafeed;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public boolean isLocked()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		// The boolean comes back boxed as a Boolean and is unboxed the same way as getNumDims.
		return ((java.lang.Boolean )orb.invoke(this,"isLocked","","Z",_jac_args)).booleanValue();
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public str_class getStrClass()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		return (str_class )orb.invoke(this,"getStrClass","","LOCA.str_class;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public jacorb.Orb.WString getName()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		return (jacorb.Orb.WString )orb.invoke(this,"getName","","Ljacorb.Orb.WString;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public void lock(str_acc_mode acc_mode)
 throws structure_abuse		{
	java.lang.Object[] _jac_args = new java.lang.Object[1];
	// This is the only operation with a parameter. Its argument goes through Connection.wrapArg,
	// and the array holds one slot to match the one type named in the parameter descriptor.
	_jac_args[0] = Connection.wrapArg(acc_mode);

	try{
		orb.invoke(this,"lock","LOCA.str_acc_mode;","V",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public void free()
	{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		// Unlike the other operations, free is dispatched with send and its return value is
		// ignored. It declares no structure_abuse, so only SystemException is caught.
		orb.send(this,"free","","V",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}

}

public void unlock()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		// Void operations other than free still go through invoke and the structure_abuse
		// pass-through.
		orb.invoke(this,"unlock","","V",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public void commit()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		orb.invoke(this,"commit","","V",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public OCAConnection getConnection()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		return (OCAConnection )orb.invoke(this,"getConnection","","LOCA.OCAConnection;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public void rollback()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		orb.invoke(this,"rollback","","V",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}

public OCADimension[] getDimensions()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	java.lang.Object[] _jacret = null;
	try{
		// The ORB hands back a plain Object[]. Casting it directly to OCADimension[] throws
		// ClassCastException unless its runtime type already matches, so the elements are copied
		// below.
		_jacret = (java.lang.Object[])orb.invoke(this,"getDimensions","","[LOCA.OCADimension;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

	// Builds a typed array of the same length: a three-element result gives a three-element
	// OCADimension[] with each element cast. Any element of another type throws
	// ClassCastException, and a null result makes the length read throw NullPointerException.
	OCADimension[] _jacret_stub = new OCADimension[_jacret.length];
	for(int _ji = 0; _ji < _jacret.length; _ji++){
		_jacret_stub[_ji] = (OCADimension )_jacret[_ji];

	}
	return _jacret_stub;
}

public str_acc_mode[] validAccessModes()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	java.lang.Object[] _jacret = null;
	try{
		_jacret = (java.lang.Object[])orb.invoke(this,"validAccessModes","","[LOCA.str_acc_mode;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

	// Same element-by-element copy as getDimensions, producing a typed str_acc_mode[].
	str_acc_mode[] _jacret_stub = new str_acc_mode[_jacret.length];
	for(int _ji = 0; _ji < _jacret.length; _ji++){
		_jacret_stub[_ji] = (str_acc_mode )_jacret[_ji];

	}
	return _jacret_stub;
}

public str_acc_mode getLockMode()
 throws structure_abuse		{
	java.lang.Object[] _jac_args = (java.lang.Object[])null;

	try{
		// A single str_acc_mode comes back here, unlike the array from validAccessModes.
		return (str_acc_mode )orb.invoke(this,"getLockMode","","LOCA.str_acc_mode;",_jac_args);
	}
	catch(SystemException ex){
		throw new SystemException(ex);
	}
	catch(UserException ex){
		if (ex instanceof structure_abuse) throw (structure_abuse) ex;
		throw new UserException(ex);
	}

}


}
