/*
 * Sends one request and returns its IResultInfoCOM, given a request type, flags, a server name, a
 * security context and the request object as a bare IUnknown.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

import com.ms.com.IUnknown;
import com.ms.com._Guid;

public interface ICommunicationAdapterCOM extends IUnknown
{
	public final static _Guid iid = new _Guid(0xa5aca2a3,(short)0xbf83,(short)0x11d2,(byte)0xb1,(byte)0xbc,(byte)0x00,(byte)0xa0,(byte)0xc9,(byte)0xc8,(byte)0x46,(byte)0x4c);

	public abstract  IResultInfoCOM Request(int requestType,int flags,String serverName,ISecurityContextCOM securityContext,
                                                                                IUnknown RequestObject);
	public abstract  void free();
}
