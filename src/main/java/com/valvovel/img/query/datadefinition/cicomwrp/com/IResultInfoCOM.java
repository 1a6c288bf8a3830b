/*
 * Declares the COM interface of an operation result: a result code, an error message, a source and
 * an attached object, linked to the previous result.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface IResultInfoCOM extends IUnknown {
  static final _Guid iid = new _Guid(0xD248C780,(short)0xFC12,(short)0x11D1,(byte)0xAA,(byte)0x1A,(byte)0xC0,(byte)0x35,(byte)0x0F,(byte)0x00,(byte)0x00,(byte)0x00);

	public void put_Object(IUnknown object)
    ;

	public String get_Source()
    ;

	public void put_Source( String newSource )
    ;

	/**
	 * Returns the same interface type, so a loop can walk back through earlier results one at a
	 * time.
	 */
	public IResultInfoCOM get_PreviousResult()
    ;

	public void put_PreviousResult( IResultInfoCOM newPrevious )
    ;

	public String get_ErrorMsg()
    ;

	public void put_ErrorMsg( String newErrorMsg )
    ;

	public int get_ResultCode()
    ;

	public void put_ResultCode( int newResultCode )
    ;
	
	public IUnknown get_Object()
    ;	
}
