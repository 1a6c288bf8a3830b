/*
 * Client-side proxy for OSCAProcessor. Each method wraps its arguments with Connection.wrapArg and
 * passes them to the orb with the operation name, a parameter-type descriptor and a return-type
 * descriptor, then casts the reply to the declared type. The names and descriptors must equal
 * those OSCAProcessorSkeleton.dispatch() matches and replies with, or the server answers
 * BAD_OPERATION. System exceptions are rewrapped in a new SystemException; processor_abuse is
 * rethrown unchanged, and any other user exception is rewrapped in UserException.
 */
package img.valvovel.com.OSCA.OSCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessorListener;
import img.valvovel.com.OCA.OCAp.OCAProcessorPackage.processor_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCAProcessorStub extends Stub implements OSCAProcessor
{

    /**
     * Must equal the myType string the skeleton sets.
     */
    public String typeId()
    {
        return "img.valvovel.com.OSCA.OSCAp.OSCAProcessor";
    }
  

    public org.omg.CORBA.Object getPublic(WString publicName) 
        throws processor_abuse 
    {
        // One slot per parameter, in declaration order; the skeleton reads them back in the same
        // order.
        Object[] args = new Object[1];
        args[0] = Connection.wrapArg(publicName);
        try {
          
            // The parameter descriptor lists one WString and the result descriptor names a CORBA
            // object reference, matching the skeleton's getPublic branch.
            return (org.omg.CORBA.Object) orb.invoke(
                this,
                "getPublic",
                "Ljacorb.Orb.WString;",                    
                "Lorg.omg.CORBA.Object;", 
                args);
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            // Only processor_abuse, the checked exception this method declares, keeps its type;
            // other user exceptions arrive as a generic UserException.
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public void free()
    {
        // No parameters, so args is null and the parameter descriptor is empty.
        Object[] args = null;
        try {
            
            // free goes through orb.send rather than orb.invoke and returns nothing. Its only
            // catch is for SystemException, since the method declares no user exception.
            orb.send(
                this,
                "free",
                "",                    
                "V",                
                 args);
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        }
    }
    

    public WString versionInfo()
        throws processor_abuse 
    {
        Object[] args = null;
        try {
          
            // The attribute read uses the accessor name _get_versionInfo, which is the name the
            // skeleton matches.
            return (WString) orb.invoke(
                this,
                "_get_versionInfo",
                "",                    
                "Ljacorb.Orb.WString;", 
                args);
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public org.omg.CORBA.Object[] getPublics()
        throws processor_abuse 
    {
        Object[] args = null;
        try {
          
            Object[] res = (Object[]) orb.invoke(
                this,
                "getPublics",
                "",                    
                "[Lorg.omg.CORBA.Object;", 
                args);
            // The orb returns a plain Object[], so the elements are cast one by one into a
            // correctly typed array. For a reply of three references, the loop fills indexes 0, 1
            // and 2.
            org.omg.CORBA.Object[] _result = new org.omg.CORBA.Object[res.length];
            for (int i=0;i<res.length;i++)
            {
              _result[i] = (org.omg.CORBA.Object)res[i];
            }
          
            return _result;
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public WString getVersion()
        throws processor_abuse 
    {
        Object[] args = null;
        try {
          
            return (WString) orb.invoke(
                this,
                "getVersion",
                "",                    
                "Ljacorb.Orb.WString;", 
                args);
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public WString getNextMessage(WString publicName)
        throws processor_abuse 
    {
        Object[] args = new Object[1];
        args[0] = Connection.wrapArg(publicName);
        try {
          
            return (WString) orb.invoke(
                this,
                "getNextMessage",
                "Ljacorb.Orb.WString;",                    
                "Ljacorb.Orb.WString;", 
                args);
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public boolean registerProcessorListener(OCAProcessorListener listener)
        throws processor_abuse 
    {
        Object[] args = new Object[1];
        args[0] = Connection.wrapArg(listener);
        try {
          
            // The "Z" result comes back boxed as a Boolean and is unboxed here.
            return ((Boolean) orb.invoke(
                this,
                "registerProcessorListener",
                "Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;",                    
                "Z", 
                args)).booleanValue();
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public boolean unregisterProcessorListener(OCAProcessorListener listener)
        throws processor_abuse 
    {
        Object[] args = new Object[1];
        args[0] = Connection.wrapArg(listener);
        try {
          
            return ((Boolean) orb.invoke(
                this,
                "unregisterProcessorListener",
                "Limg.valvovel.com.OCA.OCAp.OCAProcessorListener;",                    
                "Z", 
                args)).booleanValue();
        
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

    public void interrupt(WString url)
    {
        Object[] args = new Object[1];
        args[0] = Connection.wrapArg(url);
        try {
            
            // Setting the attribute sends _set_interrupt with the URL as its only argument; the
            // void result is ignored.
            orb.invoke(
                this,
                "_set_interrupt",
                "Ljacorb.Orb.WString;",                    
                "V",                
                args);
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        }
    }
    

    public void sendMessage(WString processorName, WString message)
        throws processor_abuse 
    {
        // Processor name goes in slot 0 and message in slot 1, matching the order the skeleton
        // unmarshals them.
        Object[] args = new Object[2];
        args[0] = Connection.wrapArg(processorName);
        args[1] = Connection.wrapArg(message);
        try {
            
            // The parameter descriptor is the two WString descriptors concatenated in that same
            // order.
            orb.invoke(
                this,
                "sendMessage",
                "Ljacorb.Orb.WString;Ljacorb.Orb.WString;",                    
                "V",                
                args);
        } catch (SystemException _rt) {
            
        
            throw new SystemException(_rt);
        } catch (UserException _rt) {
            
        
            // As in the other methods, processor_abuse passes through unchanged and any other user
            // exception is rewrapped.
            if (_rt instanceof processor_abuse) throw (processor_abuse) _rt;
            throw new UserException(_rt);
        }
    }
    

}
