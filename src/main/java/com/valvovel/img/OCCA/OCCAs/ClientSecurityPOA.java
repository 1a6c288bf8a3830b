/*
 * Server-side skeleton that sends incoming ClientSecurity requests to a subclass's implementation
 * of the operations. _invoke looks the operation name up in a static table and calls the matching
 * method with fresh holders. It then creates the reply and writes the out values or the returned
 * reference in declaration order. _this gets the servant's object reference from the base class
 * and narrows it through ClientSecurityHelper.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.StringHolder;

public abstract class ClientSecurityPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, com.valvovel.img.OCCA.OCCAs.ClientSecurityOperations
{

  /**
   * Maps each operation name to the case number in _invoke's switch, so keys and cases must change
   * together.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("GetLogonToken", new java.lang.Integer (0));
    _methods.put ("GetV7LogonToken", new java.lang.Integer (1));
    _methods.put ("GetUserInfo", new java.lang.Integer (2));
    _methods.put ("free", new java.lang.Integer (3));
    _methods.put ("getICacheController", new java.lang.Integer (4));
    _methods.put ("getISetRights", new java.lang.Integer (5));
    _methods.put ("getIGetRights", new java.lang.Integer (6));
  }

  /**
   * The one repository id reported by _all_interfaces, equal to ClientSecurityHelper's id.
   */
  static final String[] _ob_ids_ = {"IDL:OCCA/OCCAs/ClientSecurity:3.0"};
  public com.valvovel.img.OCCA.OCCAs.ClientSecurity _this() 
  {
    return com.valvovel.img.OCCA.OCCAs.ClientSecurityHelper.narrow(
    super._this_object());
  }

  public com.valvovel.img.OCCA.OCCAs.ClientSecurity _this(org.omg.CORBA.ORB orb) 
  {
    return com.valvovel.img.OCCA.OCCAs.ClientSecurityHelper.narrow(
    super._this_object(orb));
  }


  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    // An unknown name gives null here and BAD_OPERATION below, so the default branch is reached
    // only for a table entry that has no case.
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    switch (__method.intValue ())
    {
       case 0:  // OCCA/OCCAs/ClientSecurity/GetLogonToken
       {
         // The holder starts with a null value, and whatever the implementation leaves in it is
         // written to the reply as a wide string.
         StringHolder strToken = new StringHolder ();
         this.GetLogonToken (strToken);
         // The reply stream is created only after the implementation returns.
         out = $rh.createReply();
         out.write_wstring (strToken.value);
         break;
       }

       case 1:  // OCCA/OCCAs/ClientSecurity/GetV7LogonToken
       {
         StringHolder strToken = new StringHolder ();
         this.GetV7LogonToken (strToken);
         out = $rh.createReply();
         out.write_wstring (strToken.value);
         break;
       }

       case 2:  // OCCA/OCCAs/ClientSecurity/GetUserInfo
       {
         StringHolder strUserId = new StringHolder ();
         StringHolder strUserName = new StringHolder ();
         StringHolder strUserType = new StringHolder ();
         StringHolder strUserInfo = new StringHolder ();
         this.GetUserInfo (strUserId, strUserName, strUserType, strUserInfo);
         out = $rh.createReply();
         // The four out values go out in parameter order, and a reader must take them back in that
         // same order.
         out.write_wstring (strUserId.value);
         out.write_wstring (strUserName.value);
         out.write_wstring (strUserType.value);
         out.write_wstring (strUserInfo.value);
         break;
       }

       case 3:  // OCCA/OCCAs/ClientSecurity/free
       {
         // free has no results, so the reply carries no body.
         this.free ();
         out = $rh.createReply();
         break;
       }

       case 4:  // OCCA/OCCAs/ClientSecurity/getICacheController
       {
         com.valvovel.img.OCCA.OCCAs.CacheController $result = null;
         $result = this.getICacheController ();
         out = $rh.createReply();
         // The returned reference is written through the interface's helper as an object
         // reference.
         com.valvovel.img.OCCA.OCCAs.CacheControllerHelper.write (out, $result);
         break;
       }

       case 5:  // OCCA/OCCAs/ClientSecurity/getISetRights
       {
         com.valvovel.img.OCCA.OCCAs.SetRights $result = null;
         $result = this.getISetRights ();
         out = $rh.createReply();
         com.valvovel.img.OCCA.OCCAs.SetRightsHelper.write (out, $result);
         break;
       }

       case 6:  // OCCA/OCCAs/ClientSecurity/getIGetRights
       {
         com.valvovel.img.OCCA.OCCAs.GetRights $result = null;
         $result = this.getIGetRights ();
         out = $rh.createReply();
         com.valvovel.img.OCCA.OCCAs.GetRightsHelper.write (out, $result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  } // _invoke

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte [] objectId)
  {
    // The same one-entry list is returned whatever POA or object id is passed.
    return _ob_ids_;
  }

} // class ClientSecurityPOA
