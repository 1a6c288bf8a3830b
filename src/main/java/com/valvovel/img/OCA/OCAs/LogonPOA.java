/*
 * Server-side CORBA skeleton for Logon: a concrete subclass implements the five abstract
 * operations, and the ORB passes each request to _invoke. _invoke finds the operation by name. A
 * per-operation helper then reads the in arguments, calls the abstract method with empty holders
 * for the out parameters, and writes the int status and holder contents into a normal reply. An
 * oca_abuse becomes an exception reply instead.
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

public abstract class LogonPOA extends Servant
    implements InvokeHandler, LogonOperations 
{
    // Type-specific CORBA::Object operations
    static final String[] _ob_ids_ = {
        "IDL:OCA/OCAs/Logon:3.0"
    };

    /**
     * Gets this servant's reference from Servant._this_object and narrows it to Logon through
     * LogonHelper.
     */
    public Logon _this() 
    {
        return LogonHelper.narrow(super._this_object());
    }

    public Logon _this(ORB orb) 
    {
        return LogonHelper.narrow(super._this_object(orb));
    }

    /**
     * The POA and object id are ignored, so every object served by this servant reports the same
     * id list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId) 
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in, ResponseHandler handler) 
    {
        // Must stay sorted in String.compareTo order, where uppercase sorts before lowercase, so
        // free comes last; each index must match its case in the switch.
        final String[] _ob_names = {
            "ContinueLogon",
            "GetParams",
            "LogonWithToken",
            "UserLogon",
            "free"
        };

        int _ob_left = 0;
        int _ob_right = _ob_names.length;
        int _ob_index = -1;
        // Binary search over the sorted names. For GetParams: left 0, right 5, middle 2 is
        // LogonWithToken, which compares greater, so right becomes 2; middle 1 then matches,
        // giving index 1. An absent name leaves the index at -1.
        while(_ob_left < _ob_right) 
        {
            int _ob_m = (_ob_left + _ob_right) / 2;
            int _ob_res = _ob_names[_ob_m].compareTo(opName);
            if (_ob_res == 0) {
                _ob_index = _ob_m;
                break;
            }
            if (_ob_res > 0)
                _ob_right = _ob_m;
            else
                _ob_left = _ob_m + 1;
        }
        switch(_ob_index) {
            case 0: // ContinueLogon
                return _OB_op_ContinueLogon(in, handler);
            case 1: // GetParams
                return _OB_op_GetParams(in, handler);
            case 2: // LogonWithToken
                return _OB_op_LogonWithToken(in, handler);
            case 3: // UserLogon
                return _OB_op_UserLogon(in, handler);
            case 4: // free
                return _OB_op_free(in, handler);
        }
        // Index -1 matches no case, so an unknown operation name ends here as BAD_OPERATION.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_ContinueLogon(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = null;
        try 
        {
            // Arguments are read in the order the client marshalled them: token bytes, then the
            // user name as a wide string.
            byte _ob_a0[] = BufferHelper.read(in);
            String _ob_a1 = in.read_wstring();
            SeqPropertyHolder _ob_ah2 = new SeqPropertyHolder();
            SeqOctetHolder _ob_ah3 = new SeqOctetHolder();
            int _ob_r = ContinueLogon(_ob_a0, _ob_a1, _ob_ah2, _ob_ah3);
            // The reply is created only after the call returns, so a thrown oca_abuse leaves no
            // partly written normal reply; status goes first, then the holders in parameter order.
            out = handler.createReply();
            STATUSHelper.write(out, _ob_r);
            SeqPropertyHelper.write(out, _ob_ah2.value);
            BufferHelper.write(out, _ob_ah3.value);
        } 
        catch(oca_abuse _ob_ex) 
        {
            // Only the declared oca_abuse is turned into an exception reply here; other runtime
            // exceptions propagate out of _invoke.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_GetParams(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = null;
        try 
        {
            String _ob_a0 = in.read_wstring();
            SeqPropertyHolder _ob_ah1 = new SeqPropertyHolder();
            GetParams(_ob_a0, _ob_ah1);
            out = handler.createReply();
            SeqPropertyHelper.write(out, _ob_ah1.value);

        } catch(oca_abuse _ob_ex) 
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_LogonWithToken(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = null;
        try 
        {
            byte _ob_a0[] = BufferHelper.read(in);
            SeqPropertyHolder _ob_ah1 = new SeqPropertyHolder();

            int _ob_r = LogonWithToken(_ob_a0, _ob_ah1);

            out = handler.createReply(); STATUSHelper.write(out, _ob_r);
            SeqPropertyHelper.write(out, _ob_ah1.value);
        } 
        catch(oca_abuse _ob_ex) 
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_UserLogon(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = null;
        try 
        {
            byte _ob_a0[] = BufferHelper.read(in);
            String _ob_a1 = in.read_wstring();
            SeqPropertyHolder _ob_ah2 = new SeqPropertyHolder();
            SeqOctetHolder _ob_ah3 = new SeqOctetHolder();
            

            int _ob_r = UserLogon(_ob_a0, _ob_a1, _ob_ah2, _ob_ah3);

            out = handler.createReply(); STATUSHelper.write(out, _ob_r);
            SeqPropertyHelper.write(out, _ob_ah2.value);
            BufferHelper.write(out, _ob_ah3.value);
        } 
        catch(oca_abuse _ob_ex) 
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_free(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = null;
        
        // free reads no arguments and declares no user exception, so on return it sends an empty
        // normal reply.
        free();

        out = handler.createReply();
        return out;
    }
    abstract public void free();

    abstract public int LogonWithToken(byte [] token , SeqPropertyHolder params)
        throws  oca_abuse;
    abstract public int ContinueLogon(byte [] token , String user , SeqPropertyHolder params , 
                                      SeqOctetHolder buffer )
        throws  oca_abuse;
    abstract public int UserLogon(byte [] token , String user , SeqPropertyHolder params , 
                                  SeqOctetHolder buffer )
        throws  oca_abuse;
    abstract public void GetParams(String paramType , SeqPropertyHolder params ) throws  oca_abuse;


};
