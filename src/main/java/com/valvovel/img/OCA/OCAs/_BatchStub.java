/*
 * Client-side stub for the Batch interface. When the target lives in another process, each call
 * writes its arguments into a request and reads the reply. When the servant is local, it calls the
 * servant directly through _servant_preinvoke. Both paths run in a loop, so a RemarshalException
 * or an unavailable local servant makes the call try again.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchInStreamHelper;
import com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutStreamHelper;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _BatchStub extends org.omg.CORBA.portable.ObjectImpl	implements com.valvovel.img.OCA.OCAs.Batch{
    private static final String[] objectIds={"IDL:OCA/OCAs/Batch:3.0"};
    public String[] _ids(){return objectIds;}
    /**
     * The reply fills outStreamMessage.value. An oca_abuse from the server is rethrown as that
     * exception, and any other user exception becomes UNKNOWN.
     */
    public void Process(com.valvovel.img.OCA.OCAs.BatchPackage.BatchInChunk[] inChunkMessage,com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutStreamHolder outStreamMessage)throws com.valvovel.img.OCA.oca_abuse{
    // retried until a remote reply arrives or a local servant is available
    while(true){
    if(!_is_local()){
    InputStream _in=null;
    try{
    OutputStream _out = _request("Process",true);
    BatchInStreamHelper.write(_out,inChunkMessage);
    _in=_invoke(_out);
    outStreamMessage.value=BatchOutStreamHelper.read(_in);
    return;
    }catch(RemarshalException _ex){
        continue;
        }catch(ApplicationException _aex){
        String _id=_aex.getId();
        _in=_aex.getInputStream();
        if(_id.equals(oca_abuseHelper.id()))
            throw oca_abuseHelper.read(_in);
        throw new UNKNOWN("Unexpected User Exception: "+_id);
        }finally{
        // _releaseReply runs on every exit from the remote branch, including the continue taken on
        // a retry.
        _releaseReply(_in);
        }
        }else{
            ServantObject _so=_servant_preinvoke("Process",_ob_opsClass);
        // A null ServantObject means the local servant cannot be used right now, so the loop
        // retries and may take the remote path.
        if(_so==null)continue;
        BatchOperations _self=(BatchOperations)_so.servant;
    try{
        _self.Process(inChunkMessage,outStreamMessage);
        return;
    }finally{
        // Each successful _servant_preinvoke is paired with _servant_postinvoke, even when the
        // servant throws.
        _servant_postinvoke(_so);
        }
        }//_is_local
        }
        }//Process
    public void free(){
    // retried until a remote reply arrives or a local servant is available
    while(true){
    if(!_is_local()){
    InputStream _in=null;
    try{
    OutputStream _out = _request("free",true);
    _in=_invoke(_out);
    return;
    }catch(RemarshalException _ex){
        continue;
        }catch(ApplicationException _aex){
        String _id=_aex.getId();
        _in=_aex.getInputStream();
        // free declares no user exceptions, so any user exception id in the reply becomes UNKNOWN.
        throw new UNKNOWN("Unexpected User Exception: "+_id);
        }finally{
        _releaseReply(_in);
        }
        }else{
            ServantObject _so=_servant_preinvoke("free",_ob_opsClass);
        if(_so==null)continue;
        BatchOperations _self=(BatchOperations)_so.servant;
    try{
        _self.free();
        return;
    }finally{
        _servant_postinvoke(_so);
        }
        }//_is_local
        }
        }//free
    /**
     * The BatchOperations class is passed to
     * _servant_preinvoke so that only servants of this type are used for local calls.
     */
    public static final Class _ob_opsClass=BatchOperations.class;
}
