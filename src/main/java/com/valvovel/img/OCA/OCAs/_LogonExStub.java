/*
 * Client-side CORBA stub for the LogonEx interface. Each operation either marshals its arguments
 * into a request to a remote object, or, when the reference is colocated, passes the call straight
 * to a servant obtained through _servant_preinvoke. All six operations run the same loop. They
 * pick a mode with _is_local() and make the call, then return on success. A user-exception reply
 * becomes oca_abuse or UNKNOWN, and the loop starts over on RemarshalException or when no local
 * servant is available. The finally block runs on every pass, releasing the reply stream or ending
 * the servant invocation, and out parameters come back through holders whose value fields are
 * overwritten.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.SeqPropertyHolder;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Extends ObjectImpl so that the request, invoke, reply-release and colocation methods come from
 * the ORB delegate attached to this reference.
 */
public class
   _LogonExStub
   extends ObjectImpl
   implements LogonEx
{
   /**
    * Repository IDs this reference answers to, most derived first, so the reference also satisfies
    * checks for the Logon ID.
    */
   private static final String[] _ids_list =
   {
      "IDL:OCA/OCAs/LogonEx:3.0",
      "IDL:OCA/OCAs/Logon:3.0"
   };

   /**
    * Returns the shared static array itself, so a caller that modifies it changes the result for
    * every stub instance.
    */
   public String[] _ids ()
   {
     return _ids_list;
   }

   /**
    * Operations interface class; _servant_preinvoke
    * uses it to check that a colocated servant implements it.
    */
   public final static java.lang.Class _ob_opsClass =
      LogonExOperations.class;

   // invocation modes: remote request or colocated servant
   private static final int SERVANT = 0;
   /**
    * SERVANT selects the marshalled remote request path and LOCAL the colocated servant path; the
    * values only label _invoke_flag.
    */
   private static final int LOCAL = 1;

   /**
    * Sends the token as a wide string, and the reply carries a STATUS value followed by a property
    * sequence, which is also the order they are read in.
    */
   public int LogonWithTokenEx (String psToken, SeqPropertyHolder nvProperties )
       throws oca_abuse
   {
      while (true)
      {
         OutputStream _os = null;
         InputStream _is = null;
         // Chosen again on every pass, so a retry after RemarshalException can take the other path
         // if the reference's colocation has changed.
         final int _invoke_flag = (!_is_local() ? SERVANT : LOCAL);
    	 ServantObject _so = null;
         // Starts at 0 only to satisfy definite assignment; both switch cases set it before the
         // return.
         int _result = 0;
         try
         {
            switch (_invoke_flag)
            {
               case SERVANT:
                  // Passing true asks for a reply, so _invoke below blocks until the reply or an
                  // exception arrives.
                  _os = _request ("LogonWithTokenEx", true);
                  _os.write_wstring (psToken);
                  // May throw ApplicationException for a user-exception reply or
                  // RemarshalException when the request must be resent; both are handled below.
                  _is = _invoke (_os);
                  _result = STATUSHelper.read (_is);
                  // Replaces the holder's value, so nvProperties must be a non-null holder; the
                  // incoming value is not sent.
                  nvProperties.value = SeqPropertyHelper.read (_is);
                      break;
               case LOCAL:
                  // A null result means no usable servant; the continue still runs the finally
                  // block, which skips postinvoke because _so is null.
                  _so = _servant_preinvoke ("LogonWithTokenEx", _ob_opsClass);
                  // no servant available: try again
                  if (_so == null) continue;
                  // The cast relies on _servant_preinvoke having checked the servant against
                  // _ob_opsClass.
                  LogonExOperations _localServant = (LogonExOperations) _so.servant;
                  _result = _localServant.LogonWithTokenEx (psToken, nvProperties);
                      break;
            }
            return _result;
         }
         catch (final ApplicationException _aex)
         {
            // Keeps the exception's stream in _is so the finally block releases it just like a
            // normal reply.
            _is = _aex.getInputStream ();
            final String _name = _aex.getId ();
            // Only the oca_abuse ID is unmarshalled and rethrown as a typed exception; any other
            // ID surfaces as CORBA UNKNOWN naming that ID.
            if (_name.equals (oca_abuseHelper.id())) throw oca_abuseHelper.read(_is);
            throw new UNKNOWN ("Unexpected User Exception: " + _name);
         }
         catch (final RemarshalException rex) { ; }
         finally
         {
            switch (_invoke_flag) {
               // _is is still null if the failure came before a reply, for example inside
               // _request.
               case SERVANT: _releaseReply (_is); break;
               // Postinvoke is paired only with a successful preinvoke, so every servant obtained
               // is handed back exactly once.
               case LOCAL: if (_so != null) _servant_postinvoke (_so); break;
         }
         } // end finally
      } // end while
   } // LogonWithTokenEx
   /**
    * Sends the path as a wide string; the reply has no status, only the property sequence that
    * replaces nvProperties.value.
    */
   public void GetParams (String pathFile, SeqPropertyHolder nvProperties )
       throws oca_abuse
   {
      while (true)
      {
         OutputStream _os = null;
         InputStream _is = null;
         final int _invoke_flag = (!_is_local() ? SERVANT : LOCAL);
    	 ServantObject _so = null;
         try
         {
            switch (_invoke_flag)
            {
               case SERVANT:
                  _os = _request ("GetParams", true);
                  _os.write_wstring (pathFile);
                  _is = _invoke (_os);
                  nvProperties.value = SeqPropertyHelper.read (_is);
                      break;
               case LOCAL:
                  _so = _servant_preinvoke ("GetParams", _ob_opsClass);
                  // no servant available: try again
                  if (_so == null) continue;
                  LogonExOperations _localServant = (LogonExOperations) _so.servant;
                  _localServant.GetParams (pathFile, nvProperties);
                      break;
            }
            return;
         }
         catch (final ApplicationException _aex)
         {
            _is = _aex.getInputStream ();
            final String _name = _aex.getId ();
            if (_name.equals (oca_abuseHelper.id())) throw oca_abuseHelper.read(_is);
            throw new UNKNOWN ("Unexpected User Exception: " + _name);
         }
         catch (final RemarshalException rex) { ; }
         finally
         {
            switch (_invoke_flag) {
               case SERVANT: _releaseReply (_is); break;
               case LOCAL: if (_so != null) _servant_postinvoke (_so); break;
         }
         } // end finally
      } // end while
   } // GetParams
   /**
    * Marshals the octet buffer first and then the path string. It reads back a status, a property
    * sequence and an output buffer in that order, filling both holders.
    */
   public int UserLogon (byte buffer[], String pathFile, SeqPropertyHolder nvProperties, SeqOctetHolder oOutBufHldr )
       throws oca_abuse
   {
      while (true)
      {
         OutputStream _os = null;
         InputStream _is = null;
         final int _invoke_flag = (!_is_local() ? SERVANT : LOCAL);
    	 ServantObject _so = null;
         int _result = 0;
         try
         {
            switch (_invoke_flag)
            {
               case SERVANT:
                  _os = _request ("UserLogon", true);
                  // Argument order on the wire must match the operation signature, so the buffer
                  // has to precede the path.
                  BufferHelper.write (_os, buffer);
                  _os.write_wstring (pathFile);
                  _is = _invoke (_os);
                  _result = STATUSHelper.read (_is);
                  nvProperties.value = SeqPropertyHelper.read (_is);
                  // The output buffer is read last because it follows the properties in the reply.
                  oOutBufHldr.value = BufferHelper.read (_is);
                      break;
               case LOCAL:
                  _so = _servant_preinvoke ("UserLogon", _ob_opsClass);
                  // no servant available: try again
                  if (_so == null) continue;
                  LogonExOperations _localServant = (LogonExOperations) _so.servant;
                  _result = _localServant.UserLogon (buffer, pathFile, nvProperties, oOutBufHldr);
                      break;
            }
            return _result;
         }
         catch (final ApplicationException _aex)
         {
            _is = _aex.getInputStream ();
            final String _name = _aex.getId ();
            if (_name.equals (oca_abuseHelper.id())) throw oca_abuseHelper.read(_is);
            throw new UNKNOWN ("Unexpected User Exception: " + _name);
         }
         catch (final RemarshalException rex) { ; }
         finally
         {
            switch (_invoke_flag) {
               case SERVANT: _releaseReply (_is); break;
               case LOCAL: if (_so != null) _servant_postinvoke (_so); break;
         }
         } // end finally
      } // end while
   } // UserLogon
   /**
    * Same wire layout as UserLogon but with a token string after the buffer. The holder named
    * nvpInputProps is filled from the reply, and nothing is sent from it.
    */
   public int ContinueLogon (byte buffer[], String psToken, SeqPropertyHolder nvpInputProps, SeqOctetHolder oOutBufHldr )
       throws oca_abuse
   {
      while (true)
      {
         OutputStream _os = null;
         InputStream _is = null;
         final int _invoke_flag = (!_is_local() ? SERVANT : LOCAL);
    	 ServantObject _so = null;
         int _result = 0;
         try
         {
            switch (_invoke_flag)
            {
               case SERVANT:
                  _os = _request ("ContinueLogon", true);
                  BufferHelper.write (_os, buffer);
                  _os.write_wstring (psToken);
                  _is = _invoke (_os);
                  _result = STATUSHelper.read (_is);
                  // The holder's previous value is discarded here, just as with the other property
                  // holders.
                  nvpInputProps.value = SeqPropertyHelper.read (_is);
                  oOutBufHldr.value = BufferHelper.read (_is);
                      break;
               case LOCAL:
                  _so = _servant_preinvoke ("ContinueLogon", _ob_opsClass);
                  // no servant available: try again
                  if (_so == null) continue;
                  LogonExOperations _localServant = (LogonExOperations) _so.servant;
                  _result = _localServant.ContinueLogon (buffer, psToken, nvpInputProps, oOutBufHldr);
                      break;
            }
            return _result;
         }
         catch (final ApplicationException _aex)
         {
            _is = _aex.getInputStream ();
            final String _name = _aex.getId ();
            if (_name.equals (oca_abuseHelper.id())) throw oca_abuseHelper.read(_is);
            throw new UNKNOWN ("Unexpected User Exception: " + _name);
         }
         catch (final RemarshalException rex) { ; }
         finally
         {
            switch (_invoke_flag) {
               case SERVANT: _releaseReply (_is); break;
               case LOCAL: if (_so != null) _servant_postinvoke (_so); break;
         }
         } // end finally
      } // end while
   } // ContinueLogon
   /**
    * Passes the token as an octet buffer rather than a string; the reply holds a status followed
    * by a property sequence.
    */
   public int LogonWithToken (byte buffer[], SeqPropertyHolder nvProperties )
       throws oca_abuse
   {
      while (true)
      {
         OutputStream _os = null;
         InputStream _is = null;
         final int _invoke_flag = (!_is_local() ? SERVANT : LOCAL);
    	 ServantObject _so = null;
         int _result = 0;
         try
         {
            switch (_invoke_flag)
            {
               case SERVANT:
                  _os = _request ("LogonWithToken", true);
                  BufferHelper.write (_os, buffer);
                  _is = _invoke (_os);
                  _result = STATUSHelper.read (_is);
                  nvProperties.value = SeqPropertyHelper.read (_is);
                      break;
               case LOCAL:
                  _so = _servant_preinvoke ("LogonWithToken", _ob_opsClass);
                  // no servant available: try again
                  if (_so == null) continue;
                  LogonExOperations _localServant = (LogonExOperations) _so.servant;
                  _result = _localServant.LogonWithToken (buffer, nvProperties);
                      break;
            }
            return _result;
         }
         catch (final ApplicationException _aex)
         {
            _is = _aex.getInputStream ();
            final String _name = _aex.getId ();
            if (_name.equals (oca_abuseHelper.id())) throw oca_abuseHelper.read(_is);
            throw new UNKNOWN ("Unexpected User Exception: " + _name);
         }
         catch (final RemarshalException rex) { ; }
         finally
         {
            switch (_invoke_flag) {
               case SERVANT: _releaseReply (_is); break;
               case LOCAL: if (_so != null) _servant_postinvoke (_so); break;
         }
         } // end finally
      } // end while
   } // LogonWithToken
   /**
    * Carries no arguments or results, so the request and reply consist of the operation name
    * alone.
    */
   public void free ()
   {
      while (true)
      {
         OutputStream _os = null;
         InputStream _is = null;
         final int _invoke_flag = (!_is_local() ? SERVANT : LOCAL);
    	 ServantObject _so = null;
         try
         {
            switch (_invoke_flag)
            {
               case SERVANT:
                  _os = _request ("free", true);
                  _is = _invoke (_os);
                      break;
               case LOCAL:
                  _so = _servant_preinvoke ("free", _ob_opsClass);
                  // no servant available: try again
                  if (_so == null) continue;
                  LogonExOperations _localServant = (LogonExOperations) _so.servant;
                  _localServant.free ();
                      break;
            }
            return;
         }
         catch (final ApplicationException _aex)
         {
            // No user exceptions are expected for free, so every ApplicationException becomes
            // UNKNOWN after its stream is kept for release.
            _is = _aex.getInputStream ();
            final String _name = _aex.getId ();
            throw new UNKNOWN ("Unexpected User Exception: " + _name);
         }
         catch (final RemarshalException rex) { ; }
         finally
         {
            switch (_invoke_flag) {
               case SERVANT: _releaseReply (_is); break;
               case LOCAL: if (_so != null) _servant_postinvoke (_so); break;
         }
         } // end finally
      } // end while
   } // free

}
