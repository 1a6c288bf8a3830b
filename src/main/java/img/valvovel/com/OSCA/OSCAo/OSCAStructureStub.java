/*
 * A client-side OSCAStructure that forwards each call to the ORB. Every method passes the
 * operation name, an argument signature and a result signature to orb.invoke, then casts or
 * unboxes the returned object. These names and signatures must match the strings that the
 * skeleton's dispatch() checks and replies with. A SystemException is rethrown as a new
 * SystemException built from it. The declared structure_abuse passes through unchanged, and any
 * other UserException is wrapped. free alone goes through orb.send.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCAConnection;
import img.valvovel.com.OCA.OCAo.OCADatafeed;
import img.valvovel.com.OCA.OCAo.OCADimension;
import img.valvovel.com.OCA.OCAo.OCAStructurePackage.structure_abuse;
import img.valvovel.com.OCA.OCAo.str_acc_mode;
import img.valvovel.com.OCA.OCAo.str_class;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCAStructureStub 
    extends Stub
    implements OSCAStructure
{
    /**
     * This matches the skeleton's myType and the holders' type name.
     */
    public String typeId(){ return "img.valvovel.com.OSCA.OSCAo.OSCAStructure"; }

    public int getNumDims ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            // No arguments are sent (signature "" and null args). The result signature "I" brings
            // back a boxed Integer, which is unboxed here.
            java.lang.Object res = orb.invoke(this, "getNumDims", "", "I", _args);
            return ((java.lang.Integer)res).intValue();
        }
        catch(SystemException sysEx ) {
            // A system failure is rethrown as a new SystemException built from the one received,
            // rather than the same object.
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            // The declared structure_abuse is passed on as is; any other UserException is
            // rethrown as a new UserException wrapping the one received.
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public boolean isLocked ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            // "Z" returns a Boolean object, which is unwrapped to the primitive.
            java.lang.Object res = orb.invoke(this, "isLocked", "", "Z", _args);
            return ((java.lang.Boolean)res).booleanValue();
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public OCADimension[] getDimensions ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            // Array results arrive as Object[] and are copied element by element into a typed
            // array. An empty result gives an empty array, and an element of another type throws
            // ClassCastException.
            java.lang.Object[] res = (java.lang.Object[])orb.invoke(this, "getDimensions", "", "[Limg.valvovel.com.OCA.OCAo.OCADimension;", _args);
            OCADimension[] cc =  new OCADimension[res.length];
            for(int i=0; i<res.length; i++){
                cc[i] = (OCADimension) res[i];
            }
            return cc;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public OCADatafeed newDatafeed ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            java.lang.Object res = orb.invoke(this, "newDatafeed", "", "Limg.valvovel.com.OCA.OCAo.OCADatafeed;", _args);
            return (OCADatafeed) res;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public WString getName ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            java.lang.Object res = orb.invoke(this, "getName", "", "Ljacorb.Orb.WString;", _args);
            return (WString) res;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public void lock (
    str_acc_mode accessMode    )
        throws structure_abuse{
        Object[] _args = new Object[1];
        // The single argument is wrapped, and the signature string tells the ORB how to marshal
        // it. The skeleton reads it back with receive_object under the same signature.
        _args[0] = Connection.wrapArg( accessMode );

        try{
            orb.invoke(this, "lock", "Limg.valvovel.com.OCA.OCAo.str_acc_mode;", "V", _args);
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }    }

    public void free ()
        {
        Object[] _args = null;
        try{
            // Unlike the others, free uses orb.send, ignores any result, declares no
            // structure_abuse and catches only SystemException.
            orb.send(this, "free", "", "V", _args);
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }        }

    public void unlock ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            orb.invoke(this, "unlock", "", "V", _args);
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public str_class getStrClass ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            java.lang.Object res = orb.invoke(this, "getStrClass", "", "Limg.valvovel.com.OCA.OCAo.str_class;", _args);
            return (str_class) res;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public void commit ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            // Void operations pass result signature "V" and discard the return value of invoke.
            orb.invoke(this, "commit", "", "V", _args);
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public str_acc_mode getLockMode ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            java.lang.Object res = orb.invoke(this, "getLockMode", "", "Limg.valvovel.com.OCA.OCAo.str_acc_mode;", _args);
            return (str_acc_mode) res;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public str_acc_mode[] validAccessModes ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            // This works like getDimensions: the Object[] result is copied into a typed
            // str_acc_mode array of the same length.
            java.lang.Object[] res = (java.lang.Object[])orb.invoke(this, "validAccessModes", "", "[Limg.valvovel.com.OCA.OCAo.str_acc_mode;", _args);
            str_acc_mode[] cc =  new str_acc_mode[res.length];
            for(int i=0; i<res.length; i++){
                cc[i] = (str_acc_mode) res[i];
            }
            return cc;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public void rollback ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            orb.invoke(this, "rollback", "", "V", _args);
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

    public OCAConnection getConnection ()
        throws structure_abuse{
        Object[] _args = null;
        try{
            java.lang.Object res = orb.invoke(this, "getConnection", "", "Limg.valvovel.com.OCA.OCAo.OCAConnection;", _args);
            return (OCAConnection) res;
        }
        catch(SystemException sysEx ) {
            throw new SystemException( sysEx );
        }
        catch(UserException userEx ) {
            if (userEx instanceof structure_abuse) throw (structure_abuse) userEx;
            throw new UserException( userEx );
        }            }

}
