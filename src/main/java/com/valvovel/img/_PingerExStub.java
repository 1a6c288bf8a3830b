/*
 * Client-side proxy for PingerEx that also answers to the Pinger repository id, so the reference
 * passes type checks for either interface. Ping and PingEx each try a remote call, or a direct
 * call to a co-located servant, inside a retry loop. Both are sent without expecting a reply, and
 * neither declares a user exception, so any user exception id becomes UNKNOWN.
 */
package com.valvovel.img;

import org.omg.CORBA.UNKNOWN;

public class _PingerExStub extends org.omg.CORBA.portable.ObjectImpl implements PingerEx
{
    /**
     * PingerEx id first, then the Pinger id; _is_a matches a requested type against this list.
     */
    private static final String[] ids = {
        "IDL:PingerEx:3.0", "IDL:Pinger:1.0"
    };

    public String[] _ids() { return ids; }

    public void PingEx(String sessionIds[])
    {
        do
        {
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    // false marks the request as not expecting a response, so the caller does not
                    // wait for the servant to finish.
                    _output = this._request("PingEx",false);
                    // sessionIds is encoded as one sequence by SeqSessionIdsHelper.
                    SeqSessionIdsHelper.write(_output,sessionIds);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    // PingEx declares no user exceptions, so any id is reported as UNKNOWN.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("PingEx",_ob_opsClass);
            if(_so == null)
            {
                // No local servant is available, so the loop restarts and checks _is_local again.
                continue;
            }
            PingerExOperations _self = (PingerExOperations) _so.servant;
            try
            {
                _self.PingEx(sessionIds);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            break;
        }
        while(true);
    }

    public void Ping(int timeLeft)
    {
        do
        {
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = this._request("Ping",false);
                    // timeLeft is written as an IDL long, which is 32 bits like a Java int, so the
                    // value is not narrowed.
                    _output.write_long(timeLeft);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Ping",_ob_opsClass);
            if(_so == null)
            {
                continue;
            }
            PingerExOperations _self = (PingerExOperations) _so.servant;
            try
            {
                _self.Ping(timeLeft);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            // Leaves the loop after the local Ping call.
            break;
        }
        while(true);
    }

    /**
     * Operations class for PingerEx.
     */
    public static final Class _ob_opsClass = PingerExOperations.class;
}
