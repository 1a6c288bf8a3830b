/*
 * Client-side proxy for the ReportSource remote interface: each method either marshals its
 * arguments into a CORBA request and unmarshals the reply, or calls the local servant directly
 * when the reference is collocated. Every operation runs the same retry loop, so a
 * RemarshalException or a refused local dispatch restarts the attempt from the _is_local check.
 * Remote user exceptions arrive as ApplicationException and are turned back into oca_abuse by
 * matching their repository id; any other id becomes CORBA UNKNOWN. Reply streams and servant
 * lookups are released in finally blocks, whether the call returns or throws.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _ReportSourceStub extends ObjectImpl implements ReportSource {

   /**
    * Repository ids this stub claims to support; ObjectImpl's type checks such as _is_a compare
    * against this list, so it has to match the id the server side uses.
    */
   private static final String __ids[] = {
      "IDL:OCA/OCAcr/ReportSource:3.0"
   };
   public String[] _ids() { return __ids; }


  public void initializeSecure (int id, String name, ReportPageListener listener)
    throws oca_abuse
  {
        // Loop until the call goes through, either remotely or on a local servant
        while(true)
        {
            // _is_local is asked again on every pass, so a reference can move between the remote
            // and collocated paths across retries.
            if (!_is_local())
            {
                OutputStream __out = null;
                InputStream  __in  = null;
                try
                {
                    // The true flag asks for a response, so _invoke waits until the server answers
                    // or the call fails.
                    __out = _request("initializeSecure", true);
                    // write_ulong keeps the int's 32 bits unchanged, so a negative id such as -1
                    // is seen as 4294967295 by a peer that reads it as unsigned.
                    __out.write_ulong(id);
                    // Arguments must be written in the order the server reads them: id, then name
                    // as a wide string, then the listener reference.
                    __out.write_wstring(name);
                    ReportPageListenerHelper.write(__out,listener);
                    __in  = _invoke(__out);
                    return;
                }
                catch(RemarshalException __re)
                {
                    // A remarshal means the ORB wants the call sent again, possibly to a different
                    // target; nothing has been returned yet, so the loop simply starts over.
                    continue;
                }
                catch(ApplicationException __ae)
                {
                    // The id names which declared exception the server raised; it is compared with
                    // the oca_abuse repository id before the exception body is decoded from the
                    // reply stream.
                    String __id = __ae.getId();
                    __in = __ae.getInputStream();
                    if (__id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(__in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + __id);
                }
                finally
                {
                    // Runs on success and on both failure paths; __in is still null if _invoke
                    // threw, and after an ApplicationException it holds that exception's stream.
                    _releaseReply(__in);
                }
            } 
            else
            {
                // Asks the ORB for the collocated servant, checked against _ob_opsClass; a null
                // result sends control back to the top of the loop instead of calling anything.
                ServantObject __so = _servant_preinvoke("initializeSecure", _ob_opsClass);
                if (__so == null) 
                     continue;
                // Local calls hand the caller's objects straight to the servant without
                // marshalling, and any oca_abuse it throws propagates unchanged.
                ReportSourceOperations __self = (ReportSourceOperations) __so.servant;
                try
                {
                    __self.initializeSecure(id, name, listener);
                    return;
                }
                finally
                {
                    // Pairs with the successful preinvoke so the ORB can release what it set up
                    // for this local call.
                    _servant_postinvoke(__so);
                }
            }
        }
  }



  public void initializeInsecure (String name, ReportPageListener listener)
    throws oca_abuse
  {
        while(true)
        {
            if (!_is_local())
            {
                OutputStream __out = null;
                InputStream  __in  = null;
                try
                {
                    // Same protocol as initializeSecure but without the numeric id, so only the
                    // name and the listener reference are marshalled.
                    __out = _request("initializeInsecure", true);
                    __out.write_wstring(name);
                    ReportPageListenerHelper.write(__out,listener);
                    __in  = _invoke(__out);
                    return;
                }
                catch(RemarshalException __re)
                {
                    continue;
                }
                catch(ApplicationException __ae)
                {
                    String __id = __ae.getId();
                    __in = __ae.getInputStream();
                    if (__id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(__in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + __id);
                }
                finally
                {
                    _releaseReply(__in);
                }
            } 
            else
            {
                ServantObject __so = _servant_preinvoke("initializeInsecure", _ob_opsClass);
                if (__so == null) 
                     continue;
                ReportSourceOperations __self = (ReportSourceOperations) __so.servant;
                try
                {
                    __self.initializeInsecure(name, listener);
                    return;
                }
                finally
                {
                    _servant_postinvoke(__so);
                }
            }
        }
  }



  public boolean post (int id, String text)
    throws oca_abuse
  {
        while(true)
        {
            if (!_is_local())
            {
                OutputStream __out = null;
                InputStream  __in  = null;
                try
                {
                    __out = _request("post", true);
                    __out.write_ulong(id);
                    __out.write_wstring(text);
                    __in  = _invoke(__out);
                    boolean _ret;
                    // The boolean result is read from the reply stream after _invoke returns; the
                    // finally block releases that stream only after the value has been taken.
                    _ret = __in.read_boolean();
                    return _ret;
                }
                catch(RemarshalException __re)
                {
                    continue;
                }
                catch(ApplicationException __ae)
                {
                    String __id = __ae.getId();
                    __in = __ae.getInputStream();
                    if (__id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(__in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + __id);
                }
                finally
                {
                    _releaseReply(__in);
                }
            } 
            else
            {
                ServantObject __so = _servant_preinvoke("post", _ob_opsClass);
                if (__so == null) 
                     continue;
                ReportSourceOperations __self = (ReportSourceOperations) __so.servant;
                try
                {
                    // The result comes straight from the servant; the finally block still runs
                    // after the return value has been computed.
                    return __self.post(id, text);
                }
                finally
                {
                    _servant_postinvoke(__so);
                }
            }
        }
  }



  public boolean postSynchronous (String text, StringHolder reply)
    throws oca_abuse
  {
        while(true)
        {
            if (!_is_local())
            {
                OutputStream __out = null;
                InputStream  __in  = null;
                try
                {
                    __out = _request("postSynchronous", true);
                    __out.write_wstring(text);
                    __in  = _invoke(__out);
                    boolean _ret;
                    // The reply carries the return value first and the out parameter second, so
                    // these reads must stay in this order.
                    _ret = __in.read_boolean();
                    // The caller must supply a non-null holder; its value is overwritten with the
                    // server's wide-string reply.
                    reply.value = __in.read_wstring();
                    return _ret;
                }
                catch(RemarshalException __re)
                {
                    continue;
                }
                catch(ApplicationException __ae)
                {
                    String __id = __ae.getId();
                    __in = __ae.getInputStream();
                    if (__id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(__in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + __id);
                }
                finally
                {
                    _releaseReply(__in);
                }
            } 
            else
            {
                ServantObject __so = _servant_preinvoke("postSynchronous", _ob_opsClass);
                if (__so == null) 
                     continue;
                ReportSourceOperations __self = (ReportSourceOperations) __so.servant;
                try
                {
                    // The holder is passed by reference, so whatever the local servant stores in
                    // reply.value is what the caller sees afterwards.
                    return __self.postSynchronous(text, reply);
                }
                finally
                {
                    _servant_postinvoke(__so);
                }
            }
        }
  }



  public void free ()
  {
        while(true)
        {
            if (!_is_local())
            {
                OutputStream __out = null;
                InputStream  __in  = null;
                try
                {
                    // The request has no arguments, but a response is still requested, so the call
                    // waits for the server to finish.
                    __out = _request("free", true);
                    __in  = _invoke(__out);
                    return;
                }
                catch(RemarshalException __re)
                {
                    continue;
                }
                catch(ApplicationException __ae)
                {
                    // free declares no user exceptions
                    String __id = __ae.getId();
                    __in = __ae.getInputStream();
                    // Any application exception here is reported as UNKNOWN, with the received
                    // repository id in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + __id);
                }
                finally
                {
                    _releaseReply(__in);
                }
            } 
            else
            {
                // A local free is dispatched like the other operations, with the same null check
                // and postinvoke pairing.
                ServantObject __so = _servant_preinvoke("free", _ob_opsClass);
                if (__so == null) 
                     continue;
                ReportSourceOperations __self = (ReportSourceOperations) __so.servant;
                try
                {
                    __self.free();
                    return;
                }
                finally
                {
                    _servant_postinvoke(__so);
                }
            }
        }
  }



  /**
   * Passed to _servant_preinvoke so a local servant is accepted only if it implements
   * ReportSourceOperations.
   */
  public static final Class _ob_opsClass = ReportSourceOperations.class;
}
