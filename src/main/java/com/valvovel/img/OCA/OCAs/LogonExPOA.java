/*
 * Server-side dispatcher for LogonEx: _invoke maps the incoming operation name to a handler. Each
 * handler reads its arguments from the request stream in wire order and calls the matching
 * abstract method, which a subclass implements. It then writes the results into a reply. Out
 * arguments are passed as fresh holders whose values are written after the int status. An
 * oca_abuse thrown by the implementation becomes an exception reply instead. _this narrows the
 * servant's activated reference to LogonEx.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.SeqPropertyHolder;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class LogonExPOA extends Servant
  implements InvokeHandler, LogonExOperations
{
  /**
   * Repository ids returned by _all_interfaces, most derived first, so this servant also answers
   * as a plain Logon.
   */
  static final String[] ids = { "IDL:OCA/OCAs/LogonEx:3.0", "IDL:OCA/OCAs/Logon:3.0" };

  public LogonEx _this() {
    return LogonExHelper.narrow(super._this_object());
  }

  public LogonEx _this(ORB orb) {
    return LogonExHelper.narrow(super._this_object(orb));
  }

  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return ids;
  }

  public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
    // operation names are sorted, so a binary search finds the index to dispatch on
    String[] _names = { "ContinueLogon", "GetParams", "LogonWithToken", "LogonWithTokenEx", "UserLogon", "free" };
    // The array must stay ordered by String.compareTo, where uppercase sorts before lowercase,
    // which puts "free" last. Each case number must match its array index. Example: "UserLogon"
    // gives mid 3, which is less, so left becomes 4. Then mid 5 ("free") is greater, so right
    // becomes 5. Then mid 4 matches, and the index is 4.
    int _left = 0;
    int _right = _names.length; int _mid = -1; int _cmp = -1;
    int _index = -1;
    while (_left < _right)
    {
      _mid = (_left + _right) / 2;
      _cmp = _names[_mid].compareTo(method);
      if (_cmp == 0) {
        _index = _mid;
        break;
      }
      if (_cmp > 0) {
        _right = _mid;
      }
      else
      {
        _left = _mid + 1;
      }
    }

    // An unknown name leaves _index at -1, so no case matches and BAD_OPERATION is thrown.
    switch (_index)
    {
    case 0:
      return handleContinueLogon(_input, handler);
    case 1:
      return handleGetParams(_input, handler);
    case 2:
      return handleLogonWithToken(_input, handler);
    case 3:
      return handleLogonWithTokenEx(_input, handler);
    case 4:
      return handleUserLogon(_input, handler);
    case 5:
      return handleFree(_input, handler);
    }

    throw new BAD_OPERATION();
  }

  private OutputStream handleContinueLogon(InputStream _input, ResponseHandler handler)
  {
    OutputStream _output = null;
    try
    {
      // Arguments are read in the order the caller wrote them, the octet buffer and then the
      // wide-string profile; swapping these reads would misparse the stream.
      byte[] buffer = BufferHelper.read(_input);
      String profile = _input.read_wstring();
      SeqPropertyHolder logon_info = new SeqPropertyHolder();
      SeqOctetHolder response = new SeqOctetHolder();
      int _status = ContinueLogon(buffer, profile, logon_info, response);

      // The reply is created only after the call returns normally. Results go out as status, then
      // properties, then response bytes, and the client must read them in that order.
      _output = handler.createReply();
      STATUSHelper.write(_output, _status);
      SeqPropertyHelper.write(_output, logon_info.value);
      BufferHelper.write(_output, response.value);
    }
    catch (oca_abuse _failure)
    {
      // Only oca_abuse is turned into an exception reply here; other exceptions are not caught by
      // this handler.
      _output = handler.createExceptionReply();
      oca_abuseHelper.write(_output, _failure);
    }

    return _output;
  }

  private OutputStream handleGetParams(InputStream _input, ResponseHandler handler) {
    OutputStream _output = null;
    try
    {
      // GetParams returns no status, so its reply carries only the attribute sequence.
      String profile_name = _input.read_wstring();
      SeqPropertyHolder attribs = new SeqPropertyHolder();
      GetParams(profile_name, attribs);

      _output = handler.createReply();
      SeqPropertyHelper.write(_output, attribs.value);
    }
    catch (oca_abuse _failure)
    {
      _output = handler.createExceptionReply();
      oca_abuseHelper.write(_output, _failure);
    }

    return _output;
  }

  private OutputStream handleLogonWithToken(InputStream _input, ResponseHandler handler) {
    OutputStream _output = null;
    try
    {
      // Here the token arrives as an octet buffer, while LogonWithTokenEx receives a wide string.
      byte[] token = BufferHelper.read(_input);
      SeqPropertyHolder logon_info = new SeqPropertyHolder();
      int _status = LogonWithToken(token, logon_info);

      _output = handler.createReply();
      STATUSHelper.write(_output, _status);
      SeqPropertyHelper.write(_output, logon_info.value);
    }
    catch (oca_abuse _failure)
    {
      _output = handler.createExceptionReply();
      oca_abuseHelper.write(_output, _failure);
    }

    return _output;
  }

  private OutputStream handleLogonWithTokenEx(InputStream _input, ResponseHandler handler) {
    OutputStream _output = null;
    try
    {
      // The extended token is a single wide string, and the reply layout matches LogonWithToken:
      // status, then properties.
      String token_ex = _input.read_wstring();
      SeqPropertyHolder logon_info = new SeqPropertyHolder();
      int _status = LogonWithTokenEx(token_ex, logon_info);

      _output = handler.createReply();
      STATUSHelper.write(_output, _status);
      SeqPropertyHelper.write(_output, logon_info.value);
    }
    catch (oca_abuse _failure)
    {
      _output = handler.createExceptionReply();
      oca_abuseHelper.write(_output, _failure);
    }

    return _output;
  }

  private OutputStream handleUserLogon(InputStream _input, ResponseHandler handler) {
    OutputStream _output = null;
    try
    {
      // Reads and writes the same layout as ContinueLogon: buffer and profile name in, then
      // status, properties and response bytes out.
      byte[] buffer = BufferHelper.read(_input);
      String profile_name = _input.read_wstring();
      SeqPropertyHolder user_info = new SeqPropertyHolder();
      SeqOctetHolder response = new SeqOctetHolder();
      int _status = UserLogon(buffer, profile_name, user_info, response);

      _output = handler.createReply();
      STATUSHelper.write(_output, _status);
      SeqPropertyHelper.write(_output, user_info.value);
      BufferHelper.write(_output, response.value);
    }
    catch (oca_abuse _failure)
    {
      _output = handler.createExceptionReply();
      oca_abuseHelper.write(_output, _failure);
    }

    return _output;
  }

  private OutputStream handleFree(InputStream _input, ResponseHandler handler) {
    OutputStream _output = null;
    // free takes no arguments and returns nothing, so the reply is empty and no exception reply is
    // prepared.
    free();

    _output = handler.createReply();
    return _output;
  }

  /**
   * Each abstract method below is called by exactly one handler above and is supplied by the
   * concrete servant.
   */
  public abstract int LogonWithTokenEx(String token_ex, SeqPropertyHolder logon_info)
    throws oca_abuse;

  public abstract void free();

  public abstract int LogonWithToken(byte[] token, SeqPropertyHolder logon_info)
    throws oca_abuse;

  public abstract int ContinueLogon(byte[] buffer, String profile, SeqPropertyHolder logon_info, SeqOctetHolder response)
    throws oca_abuse;

  public abstract int UserLogon(byte[] buffer, String profile_name, SeqPropertyHolder user_info, SeqOctetHolder response)
    throws oca_abuse;

  public abstract void GetParams(String profile_name, SeqPropertyHolder attribs)
    throws oca_abuse;
}
