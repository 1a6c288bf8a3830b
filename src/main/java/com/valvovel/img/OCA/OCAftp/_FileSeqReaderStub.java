/*
 * Forwards each FileSeqReader call either over the wire through the ORB or straight to a servant
 * in the same process. Every method has the same shape: a retry loop asks _is_local() and takes
 * one of two branches. The remote branch builds a request, marshals any arguments, invokes it, and
 * unmarshals the result or a declared oca_abuse exception. The local branch borrows the servant
 * with _servant_preinvoke, calls it directly and always hands it back with _servant_postinvoke. No
 * state is shared between calls apart from what the inherited ObjectImpl delegate holds, so the
 * methods can be called in any order the servant accepts.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Extends ObjectImpl so that locality checks, request creation and reply release all go through
 * the delegate the ORB sets on this stub; the stub itself keeps no per-call fields.
 */
public class _FileSeqReaderStub
    extends ObjectImpl
    implements FileSeqReader
{
    /**
     * Holds the single repository id this stub answers for; ObjectImpl's type checks consult it
     * through _ids(), so it has to match the id the servant registers.
     */
    private static final String[] objectIds = {
        "IDL:OCA/OCAftp/FileSeqReader:3.0"
    };
    /**
     * The servant pre-invoke checks that a local servant implements this operations interface
     * before the stub casts to it.
     */
    public static final Class _ob_opsClass = FileSeqReaderOperations.class;

    /**
     * Returns the same shared array on every call rather than building a new one.
     */
    public String[] _ids()
    {
        return objectIds;
    }

    public int getSize()
        throws oca_abuse
    {
        // The loop exists only to retry: it goes round again when the ORB asks for the request to
        // be re-marshalled, or when local dispatch turns out to be unavailable; every other path
        // returns or throws.
        while (true)
        {
            // Re-evaluated on each pass, so a retry can switch from the local branch to the remote
            // one if the servant stops being reachable in-process.
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        // The flag true marks a two-way call, so _invoke waits for a reply; the
                        // operation name string must equal the IDL operation name, or the server
                        // will not find it.
                        outstream = _request("getSize", true);
                        // Sends the request and blocks for the reply; a RemarshalException lands
                        // in the empty catch below and the loop rebuilds the whole request, while
                        // a user exception arrives as an ApplicationException.
                        instream = (InputStream)_invoke(outstream);
                        // read_long unmarshals a 32-bit IDL long, which maps one to one onto a
                        // Java int, so no range check is needed.
                        int amount = instream.read_long();
                        int __result = amount;
                        return __result;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        // The exception's repository id picks the decoder, and the stream it
                        // carries is already positioned at the exception body.
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        // oca_abuse is the only user exception these operations declare; any other
                        // id is turned into a CORBA UNKNOWN system exception carrying that id.
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    // Runs on every exit, including the return and both throws, so the ORB gets
                    // the reply stream back; instream is still null if _invoke threw before
                    // producing a reply.
                    _releaseReply(instream);
                }
            }
            else
            {
                // Passing _ob_opsClass lets the ORB check that the local servant implements the
                // operations interface before the cast below.
                ServantObject servantobject = _servant_preinvoke("getSize", _ob_opsClass);
                // A null ServantObject means the call cannot be served in-process right now, so
                // the loop starts over and asks _is_local() again.
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    // Calls the servant directly, with no marshalling; an oca_abuse thrown by the
                    // servant reaches the caller unchanged.
                    return self.getSize();
                }
                finally
                {
                    // Every successful preinvoke must be paired with this postinvoke, and the
                    // finally block makes that hold even when the servant throws.
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Same two-branch pattern as getSize, with the result unmarshalled as an IDL boolean.
     */
    public boolean eof()
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("eof", true);
                        instream = (InputStream)_invoke(outstream);
                        // read_boolean reads the single octet the server wrote for the boolean
                        // result.
                        boolean result = instream.read_boolean();
                        boolean __result = result;
                        return __result;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("eof", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    return self.eof();
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Has no return value, but the call is still two-way: it waits for the reply, so a server-side
     * oca_abuse is reported to the caller.
     */
    public void rewind()
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("rewind", true);
                        // The reply carries no body, yet it is still assigned to instream so that
                        // the finally block releases it.
                        instream = (InputStream)_invoke(outstream);
                        return;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("rewind", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {

                    // The servant call and its return sit inside the try, so postinvoke runs
                    // before control goes back to the caller.
                    self.rewind();
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Sends one int argument; the remote branch has to write it into the request before invoking
     * it.
     */
    public void seek(int offset)
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("seek", true);
                        // Arguments go into the request body after the header that _request
                        // created, in declaration order; for seek(1024) the four bytes of 1024
                        // follow the header, and the server reads them back as its offset.
                        outstream.write_long(offset);
                        instream = (InputStream)_invoke(outstream);
                        return;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("seek", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    // Locally the same offset reaches the servant as a plain Java int, so both
                    // branches see identical values.
                    self.seek(offset);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Unlike the other getters, the result variable is declared before the loop so that the local
     * branch can assign it inside the try and return it only after postinvoke has run.
     */
    public int tell()
        throws oca_abuse
    {
        int __result;
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("tell", true);
                        instream = (InputStream)_invoke(outstream);
                        // The server's position comes back as a 32-bit long; a reply carrying 2048
                        // makes tell() return 2048.
                        int result = instream.read_long();
                        __result = result;
                        return __result;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("tell", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    // The assignment happens inside the try, so if tell() throws, postinvoke still
                    // runs and nothing is returned.
                    __result = self.tell();
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
                // Reached only after the finally block has released the servant, which keeps the
                // return outside the borrowed section.
                return __result;
            }
        }
    }

    /**
     * Marshals its single int the same way as seek and returns nothing; duration is passed through
     * unchanged, with no range or sign check in either branch.
     */
    public void lock(int duration)
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("lock", true);
                        // write_long sends duration as a 32-bit value, so any Java int, negative
                        // ones included, goes over the wire intact.
                        outstream.write_long(duration);
                        instream = (InputStream)_invoke(outstream);
                        return;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("lock", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    self.lock(duration);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Mirrors lock exactly: one int argument, no result, and oca_abuse as the only declared user
     * exception.
     */
    public void unlock(int duration)
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("unlock", true);
                        // The argument is written before _invoke, because anything written to
                        // outstream after the request has been sent would never reach the server.
                        outstream.write_long(duration);
                        instream = (InputStream)_invoke(outstream);
                        return;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("unlock", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    self.unlock(duration);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * The result is unmarshalled as an IDL wstring, a wide string whose character encoding the ORB
     * converts, rather than as a narrow string.
     */
    public String getContentImmediateString()
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("getContentImmediateString", true);
                        instream = (InputStream)_invoke(outstream);
                        // read_wstring returns the whole string in one read; no length is handled
                        // here because the encoding carries it.
                        String result = instream.read_wstring();
                        String __result = result;
                        return __result;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("getContentImmediateString", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    return self.getContentImmediateString();
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Returns raw bytes; remotely a new array is unmarshalled from the reply, while locally the
     * caller gets whatever array object the servant returns.
     */
    public byte[] getContentImmediate()
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("getContentImmediate", true);
                        instream = (InputStream)_invoke(outstream);
                        // byteStreamHelper reads the length-prefixed byte sequence that the server
                        // wrote as the result.
                        byte result[] = byteStreamHelper.read(instream);
                        byte __result[] = result;
                        return __result;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("getContentImmediate", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    // No copy is made on this path, so the caller and the servant hold the same
                    // array instance.
                    return self.getContentImmediate();
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Both the argument and the result are IDL shorts, so the value is limited to -32768..32767 in
     * each direction; a caller wanting 40000 cannot express it in this signature.
     */
    public short setPartialMaxLength(short length)
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("setPartialMaxLength", true);
                        // write_short puts two bytes into the request; setPartialMaxLength(512)
                        // sends 512 and then reads back whatever short the server returns, which
                        // may differ from the argument.
                        outstream.write_short(length);
                        instream = (InputStream)_invoke(outstream);
                        short result = instream.read_short();
                        short __result = result;
                        return __result;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("setPartialMaxLength", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    // Locally the servant's own return value is passed straight through with no
                    // conversion.
                    return self.setPartialMaxLength(length);
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }

    /**
     * Takes no arguments and returns nothing, but like rewind it waits for the reply so that
     * failures surface as oca_abuse or UNKNOWN.
     */
    public void free()
        throws oca_abuse
    {
        while (true)
        {
            if (!_is_local())
            {
                OutputStream outstream = null;
                InputStream instream = null;
                try
                {
                    try
                    {
                        outstream = _request("free", true);
                        // The empty reply is kept only so that _releaseReply can hand it back in
                        // the finally block.
                        instream = (InputStream)_invoke(outstream);
                        return;
                    }
                    catch (RemarshalException remarshalexception) { }
                    catch (ApplicationException applicationexception)
                    {
                        String applicationexception_id = applicationexception.getId();
                        instream = (InputStream)applicationexception.getInputStream();
                        if (applicationexception_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(instream);
                        throw new UNKNOWN("Unexpected User Exception: " + applicationexception_id);
                    }
                }
                finally
                {
                    _releaseReply(instream);
                }
            }
            else
            {
                ServantObject servantobject = _servant_preinvoke("free", _ob_opsClass);
                if (servantobject == null)
                    continue;
                FileSeqReaderOperations self = (FileSeqReaderOperations)servantobject.servant;
                try
                {
                    // The servant is called while it is still held by preinvoke; postinvoke in the
                    // finally block releases it after free returns or throws.
                    self.free();
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantobject);
                }
            }
        }
    }
}
