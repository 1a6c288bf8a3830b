/*
 * Adds query connection details to IConnectionInfoCOM: file name, user name and password, each
 * with a setter, and connection type and linking as read-only ints.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com._Guid;

public interface IQueryConnectionInfoCOM extends IConnectionInfoCOM {
  static final _Guid iid = new _Guid(0x61F8C276,(short)0xDE1A,(short)0x11D1,(byte)0xBC,(byte)0x4F,(byte)0x00,(byte)0xA0,(byte)0xC9,(byte)0x5A,(byte)0x85,(byte)0x27);

	public void put_UserName( String newUserName )
    ;

	public int get_ConnectionType()
    ;

	public String get_FileName()
    ;

	public void put_FileName( String newFileName )
    ;

	public int get_AllowLinking()
    ;

	public String get_Password()
    ;

	public void put_Password( String newPassword )
    ;

	public String get_UserName()
    ;
}
