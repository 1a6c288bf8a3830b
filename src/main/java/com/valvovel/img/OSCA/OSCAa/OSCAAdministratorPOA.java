/*
 * Server-side skeleton for the administrator interface: the ORB hands each incoming request to
 * _invoke, which finds the operation by name, unmarshals any arguments, calls the abstract method
 * that a subclass implements and marshals the result into a normal reply. An oca_abuse thrown by
 * an operation is written into an exception reply instead; no other exceptions are caught here.
 * _this narrows the servant's object reference to an OSCAAdministrator.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.OCAa.OCAServiceAdmin;
import com.valvovel.img.OCA.OCAa.OCAServiceAdminHelper;
import com.valvovel.img.OCA.OCAa.SeqOCAServiceAdminHelper;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class OSCAAdministratorPOA extends Servant implements InvokeHandler, OSCAAdministratorOperations {


	static final String[] ids;

  static
  {
    // The most derived repository id comes first, followed by the inherited OCAAdministrator id,
    // so the object answers for both interfaces.
    ids = new String[] { "IDL:img.valvovel.com/OSCA/OSCAa/OSCAAdministrator:3.0", "IDL:img.valvovel.com/OCA/OCAa/OCAAdministrator:3.0" };
  }

  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return ids;
  }

  public OutputStream _invoke( String opName, InputStream in, ResponseHandler handler) {
    // The binary search needs these names in ascending compareTo order, and each index must match
    // its case below; a new operation must be inserted in order and the cases renumbered. For
    // example, getServices first meets getServicesAdmin at m=3 (greater, so u=3), then
    // getServiceAdmin at m=1 (less, because A sorts before s, so l=2), then matches at m=2.
    String namesArr[] = { "free", "getServiceAdmin", "getServices", "getServicesAdmin", "getVersion", "versionInfo" };
    int l = 0, u = namesArr.length;
    int idx = -1;
    while(l<u) {
      int m = (l+u)/2;
      int compare = namesArr[m].compareTo(opName);
      if(compare == 0) {
        idx = m;
        break;
      }
      if(compare > 0) u = m;
      else l = m+1;
    }
    switch (idx) {
      case 0: // free
        return opFree(in,handler);
      case 1: // getServiceAdmin
        return opGetServiceAdmin(in,handler);
      case 2: // getServices
        return opGetServices(in,handler);
      case 3: // getServicesAdmin
        return opGetServicesAdmin(in,handler);
      case 4: // getVersion
        return opGetVersion(in,handler);
      case 5: // versionInfo
        return opVersionInfo(in,handler);
    }
    // An unknown name leaves idx at -1, which matches no case, so the request fails with
    // BAD_OPERATION.
    throw new BAD_OPERATION();
  }

  /**
   * free takes no arguments and declares no exceptions, so the input stream is ignored and the
   * reply is created empty.
   */
  private OutputStream opFree( InputStream in, ResponseHandler handler) {
    OutputStream _out = null;
    free();
    _out = handler.createReply();
    return _out;
  }

  private OutputStream opGetServiceAdmin( InputStream in, ResponseHandler handler) {
    OutputStream _out = null;
    try {
      // The one wide-string argument must be read before the call. The reply is created only after
      // the call returns, so an oca_abuse can still switch to an exception reply.
      String arg0 = in.read_wstring();
      OCAServiceAdmin _arg_ret = getServiceAdmin(arg0);
      _out = handler.createReply();
      OCAServiceAdminHelper.write(_out,_arg_ret);
    }
    catch( oca_abuse e ) {
      _out = handler.createExceptionReply();
      oca_abuseHelper.write(_out,e);
    }
    return _out;
  }

  private OutputStream opGetServices( InputStream in, ResponseHandler handler) {
    OutputStream _out = null;
    try {
      String[] _arg_ret = getServices();
      _out = handler.createReply();
      SeqNamesHelper.write(_out,_arg_ret);
    }
    catch( oca_abuse e ) {
      _out = handler.createExceptionReply();
      oca_abuseHelper.write(_out,e);
    }
    return _out;
  }

  private OutputStream opGetServicesAdmin( InputStream in, ResponseHandler handler) {
    OutputStream _out = null;
    try {
      OCAServiceAdmin[] _arg_ret = getServicesAdmin();
      _out = handler.createReply();
      SeqOCAServiceAdminHelper.write(_out,_arg_ret);
    }
    catch( oca_abuse e ) {
      _out = handler.createExceptionReply();
      oca_abuseHelper.write(_out,e);
    }
    return _out;
  }

  private OutputStream opGetVersion( InputStream in, ResponseHandler handler) {
    OutputStream _out = null;
    try {
    	 String _arg_ret = getVersion();
      _out = handler.createReply();
      _out.write_wstring(_arg_ret);
    }
    catch( oca_abuse e ) {
      _out = handler.createExceptionReply();
      oca_abuseHelper.write(_out,e);
    }
    return _out;
  }

  private OutputStream opVersionInfo( InputStream in, ResponseHandler handler) {
    OutputStream _out = null;
    try {
      String _arg_ret = versionInfo();
      _out = handler.createReply();
      _out.write_wstring(_arg_ret);
    }
    catch( oca_abuse e ) {
      _out = handler.createExceptionReply();
      oca_abuseHelper.write(_out,e);
    }
    return _out;
  }

  public OSCAAdministrator _this() {
    return OSCAAdministratorHelper.narrow(super._this_object());
  }

  public OSCAAdministrator _this(ORB orb) {
    return OSCAAdministratorHelper.narrow(super._this_object(orb));
  }

	public abstract void free();

	public abstract OCAServiceAdmin getServiceAdmin( String arg0 ) throws oca_abuse;

	public abstract OCAServiceAdmin[] getServicesAdmin( ) throws oca_abuse;

	public abstract String[] getServices( ) throws oca_abuse;

	public abstract String getVersion( ) throws oca_abuse;

	public abstract String versionInfo( ) throws oca_abuse;

}
