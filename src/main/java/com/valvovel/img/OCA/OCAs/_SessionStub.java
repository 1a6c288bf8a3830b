/*
 * Acts as the client-side proxy for Session, turning each call either into a remote CORBA request
 * or into a direct call on a servant in the same process. Every operation method runs the same
 * loop. If the reference is not local, it writes the in-parameters in declaration order, invokes
 * the request, reads the status and then any out-values in a fixed order, and releases the reply.
 * If the reference is local, it gets the servant through _servant_preinvoke with the
 * SessionOperations class and calls it directly. A RemarshalException or a null servant restarts
 * the loop. Every method except free rebuilds and rethrows an oca_abuse sent by the server; free
 * reports any user exception as UNKNOWN.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Client stub for the <code>Session</code> interface
 */
public class _SessionStub extends ObjectImpl implements Session
{
  /**
   * Repository ID list that _ids hands to the ORB for type checks such as _is_a, so it must equal
   * the ID the server registers for Session.
   */
  private static final String[] __ids =
  {
    "IDL:OCA/OCAs/Session:3.0"
  };

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the IDs seen by every instance of this stub.
   */
  public String[] _ids ()
  { return __ids; }

  /**
   * Sends no arguments and reads back only the status. The loop shape here is repeated in every
   * status-returning method below, so any change to the retry or release logic must be made in
   * each of them.
   */
  public int UserLogoff() throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    // Loops only to retry. Each pass either returns, throws, or continues after a
    // RemarshalException or a null servant, and then checks locality again.
    while (true)
    { if (!this._is_local())
      { try
        { 
          // Reset at the start of each attempt so the outer finally never releases a stream left
          // over from an earlier pass.
          _input = null;
      
          // The operation name must match the server's operation exactly. Passing true tells the
          // ORB a reply is expected, which _invoke then returns as the input stream.
          org.omg.CORBA.portable.OutputStream _output = _request("UserLogoff", true);
          _input = _invoke(_output);
          // The status is the first value in the reply body, so it is read before anything else.
          _result = (int)STATUSHelper.read(_input);
          // Released on success and then nulled, so the outer finally does not release the same
          // stream a second time.
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            // Reached when the server replied with a user exception; its repository ID decides how
            // the rest of the reply stream is decoded.
            try{
              String _id = _exception.getId ();
              // The exception's stream is stored in _input so that the inner finally releases it
              // whichever branch throws.
              _input = _exception.getInputStream ();
              // Only oca_abuse is declared, so any other user exception ID turns into a system
              // exception carrying that ID in its message.
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("UserLogoff", _ob_opsClass);
        // Null means the ORB could not supply a local servant of type _ob_opsClass, so the loop
        // starts over and checks locality again.
        if (so == null) continue;
        // The cast relies on _servant_preinvoke having been given SessionOperations as the
        // expected type.
        SessionOperations servant = 
         (SessionOperations) so.servant;
        // The local path skips marshalling entirely, and the finally makes sure
        // _servant_postinvoke runs whether the servant returns or throws.
        try
        { _result = servant.UserLogoff ();
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Writes UserName as a wide string and both ints as CORBA unsigned longs, then fills Token from
   * the reply after the status.
   */
  public int GetLogonToken(String UserName, int TokenType, int Options, com.valvovel.img.OCA.SeqOctetHolder Token) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("GetLogonToken", true);
          _output.write_wstring (UserName);
          // write_ulong sends the int's 32 bits unchanged, so a negative TokenType such as -1
          // reaches the server as the unsigned value 4294967295; Options is treated the same way.
          _output.write_ulong (TokenType);
          _output.write_ulong (Options);
          // Arguments must be written in this exact order, because the server reads them by
          // position rather than by name.
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          // The holder's previous value is replaced, not merged. A null Token holder fails only
          // here, after the server has already carried out the operation.
          Token.value = BufferHelper.read (_input);
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("GetLogonToken", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.GetLogonToken (UserName, TokenType, Options, Token);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Same exchange as GetLogonToken, except that only UserName is sent; the token comes back the
   * same way, after the status.
   */
  public int GetV7LogonToken(String UserName, com.valvovel.img.OCA.SeqOctetHolder Token) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("GetV7LogonToken", true);
          _output.write_wstring (UserName);
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          // Read after the status because the reply carries the status first; swapping these two
          // reads would decode the wrong bytes.
          Token.value = BufferHelper.read (_input);
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("GetV7LogonToken", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.GetV7LogonToken (UserName, Token);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Sends nothing and receives four wide strings after the status, read in the fixed order
   * FullName, Account, Domain, Description.
   */
  public int GetUserInfo(StringHolder FullName, StringHolder Account, StringHolder Domain, StringHolder Description) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("GetUserInfo", true);
          // The request body is empty, so the stream goes straight to _invoke with only the
          // operation name set.
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          // Holders are assigned one at a time. If decoding fails partway, the earlier holders
          // keep their new values and the later ones keep their old values.
          FullName.value = _input.read_wstring();
          Account.value = _input.read_wstring();
          Domain.value = _input.read_wstring();
          Description.value = _input.read_wstring();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("GetUserInfo", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.GetUserInfo (FullName, Account, Domain, Description);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Returns the status and stores one unsigned long from the reply in Days.
   */
  public int GetPasswordExpiry(org.omg.CORBA.IntHolder Days) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("GetPasswordExpiry", true);
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          // read_ulong gives a Java int holding the raw 32 bits, so a server value of 4294967295
          // appears here as -1. Callers that need the full range must widen it with an unsigned
          // conversion.
          Days.value = _input.read_ulong();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("GetPasswordExpiry", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.GetPasswordExpiry (Days);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Sends the old and new password as wide strings and reads only the status back.
   */
  public int ChangePassword(String OldPassword, String NewPassword) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("ChangePassword", true);
          // OldPassword is written before NewPassword, and the server takes them in that position,
          // so swapping these lines would swap the meaning of the two values.
          _output.write_wstring (OldPassword);
          _output.write_wstring (NewPassword);
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("ChangePassword", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.ChangePassword (OldPassword, NewPassword);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Sends AuthType and Account, then receives LocalAccount and Domain, in that order, after the
   * status.
   */
  public int AdmGetUserId(String AuthType, String Account, StringHolder LocalAccount, StringHolder Domain) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("AdmGetUserId", true);
          _output.write_wstring (AuthType);
          _output.write_wstring (Account);
          // The two out-values follow the status in the reply, so both holders are filled only if
          // the status decodes successfully.
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          LocalAccount.value = _input.read_wstring();
          Domain.value = _input.read_wstring();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("AdmGetUserId", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.AdmGetUserId (AuthType, Account, LocalAccount, Domain);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Same shape as AdmGetUserId: AuthType and Userid go out, and UserName and ProviderAlias come
   * back in that order.
   */
  public int AdmGetUserName(String AuthType, String Userid, StringHolder UserName, StringHolder ProviderAlias) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("AdmGetUserName", true);
          _output.write_wstring (AuthType);
          _output.write_wstring (Userid);
          _input = _invoke(_output);
          // If the server raises oca_abuse instead of replying, _invoke throws an
          // ApplicationException and neither holder is touched.
          _result = (int)STATUSHelper.read(_input);
          UserName.value = _input.read_wstring();
          ProviderAlias.value = _input.read_wstring();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("AdmGetUserName", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.AdmGetUserName (AuthType, Userid, UserName, ProviderAlias);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Sends the credential Type and returns the matching Data through a string holder.
   */
  public int GetSecondaryCredential(String Type, StringHolder Data) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("GetSecondaryCredential", true);
          _output.write_wstring (Type);
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          // Data is overwritten only after the status has been read from the same reply.
          Data.value = _input.read_wstring();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("GetSecondaryCredential", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.GetSecondaryCredential (Type, Data);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Sends Type and Data as wide strings, and nothing follows the status in the reply.
   */
  public int SetSecondaryCredential(String Type, String Data) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("SetSecondaryCredential", true);
          _output.write_wstring (Type);
          // Data is written after Type; the server reads both values by position.
          _output.write_wstring (Data);
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("SetSecondaryCredential", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.SetSecondaryCredential (Type, Data);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * The byte array is written by BufferHelper, the same helper that reads tokens in GetLogonToken
   * and GetV7LogonToken, so the wire format matches the one those methods receive.
   */
  public int ReleaseToken(byte[] Token) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("ReleaseToken", true);
          // BufferHelper writes the whole array into the request before _invoke sends it.
          BufferHelper.write (_output, Token);
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("ReleaseToken", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.ReleaseToken (Token);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Sends Domain and then UserName, and reads one wide string into AuthType after the status.
   */
  public int AdmValidateUser(String Domain, String UserName, StringHolder AuthType) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("AdmValidateUser", true);
          _output.write_wstring (Domain);
          _output.write_wstring (UserName);
          // A failure to decode the reply leaves AuthType unchanged, and the outer finally still
          // releases the stream.
          _input = _invoke(_output);
          _result = (int)STATUSHelper.read(_input);
          AuthType.value = _input.read_wstring();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("AdmValidateUser", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.AdmValidateUser (Domain, UserName, AuthType);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Same exchange as AdmValidateUser, with GroupName in place of UserName.
   */
  public int AdmValidateGroup(String Domain, String GroupName, StringHolder AuthType) throws com.valvovel.img.OCA.oca_abuse {
    int _result = 0;
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          org.omg.CORBA.portable.OutputStream _output = _request("AdmValidateGroup", true);
          _output.write_wstring (Domain);
          _output.write_wstring (GroupName);
          _input = _invoke(_output);
          // The status comes first in the reply, then the single AuthType string.
          _result = (int)STATUSHelper.read(_input);
          AuthType.value = _input.read_wstring();
          _releaseReply(_input);
          _input = null;
          return _result;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){
            try{
              String _id = _exception.getId ();
              _input = _exception.getInputStream ();
              if (_id.equals(oca_abuseHelper.id()))
                  throw oca_abuseHelper.read (_input);
              else
                  throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }
            finally { _releaseReply(_input); _input= null; }
        }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("AdmValidateGroup", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { _result = servant.AdmValidateGroup (Domain, GroupName, AuthType);
          return _result;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }

  /**
   * Has no return value and declares no user exception, so the reply is released without reading
   * anything from it.
   */
  public void free() {
    org.omg.CORBA.portable.InputStream _input = null;

    while (true)
    { if (!this._is_local())
      { try
        { 
          _input = null;
      
          // A reply is still requested, so the call blocks until the server finishes and any
          // server-side exception is reported to the caller.
          org.omg.CORBA.portable.OutputStream _output = _request("free", true);
          _input = _invoke(_output);
          _releaseReply(_input);
          _input = null;
          return ;

        }catch(org.omg.CORBA.portable.RemarshalException _exception){ continue; }
        catch(org.omg.CORBA.portable.ApplicationException _exception){ String _id = _exception.getId ();
            // There is no inner finally here. _input is left non-null so that the outer finally
            // releases the exception's stream after the system exception is thrown.
            _input = _exception.getInputStream ();
            // Every user exception, oca_abuse included, becomes UNKNOWN, because free declares
            // none.
            throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: " + _id);
            }

        finally { if(_input != null) {_releaseReply(_input); _input= null; } }
      }else
      { org.omg.CORBA.portable.ServantObject so =
          _servant_preinvoke ("free", _ob_opsClass);
        if (so == null) continue;
        SessionOperations servant = 
         (SessionOperations) so.servant;
        try
        { 
          // Even though nothing is returned, the local call still pairs with _servant_postinvoke
          // in the finally block.
          servant.free ();
          return;
        }
        finally {  _servant_postinvoke (so); }
      }
    }
  }


  // Operations class used for dispatching to a local servant
  public static final Class _ob_opsClass = 
        SessionOperations.class;
}
