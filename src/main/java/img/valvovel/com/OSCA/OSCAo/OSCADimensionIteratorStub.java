/*
 * Client-side proxy for the dimension iterator. Each method forwards the call to the ORB under the
 * operation name that OSCADimensionIteratorSkeleton matches, together with argument and result
 * type codes, then unboxes the returned object. Arguments are wrapped with Connection.wrapArg,
 * mirroring how the skeleton wraps results. SystemException is rethrown as a new SystemException,
 * dimiter_abuse is rethrown unchanged, and any other UserException is wrapped. free() goes through
 * orb.send and reads no result.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionIterator;
import img.valvovel.com.OCA.OCAo.OCADimensionIteratorPackage.dimiter_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class OSCADimensionIteratorStub extends Stub implements OSCADimensionIterator
{

    /**
     * Matches the myType string set in OSCADimensionIteratorSkeleton, so proxy and servant name
     * the same type.
     */
    public String typeId() 
    {
	return "img.valvovel.com.OSCA.OSCAo.OSCADimensionIterator";
    }

    public boolean isAClone() throws dimiter_abuse
    {
        boolean _result=false;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // The empty string means no arguments, and "Z" asks for a boolean result.
            o = orb.invoke (this, "isAClone", "", "Z" , args );                                                                               
            
            // The ORB returns the boolean boxed. A result of any other type would raise
            // ClassCastException, which neither catch below handles.
            _result =((Boolean)o).booleanValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                // System exceptions are rethrown as a new SystemException built from the caught
                // one.
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                // dimiter_abuse is declared by this method, so it passes through unchanged. Any
                // other user exception is wrapped in a plain UserException.
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public OCADimensionIterator dup() throws dimiter_abuse
    {
        OCADimensionIterator _result;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Sent as "_get_dup", not "dup". The skeleton matches that exact name and answers with
            // an object reference of the descriptor given here.
            o = orb.invoke (this, "_get_dup", "", "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;" , args );                                                                               
            
            // The returned object is cast straight to the reference type, without unboxing.
            _result =(img.valvovel.com.OCA.OCAo.OCADimensionIterator)o;
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int firstChild() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // "I" requests an int result, which comes back as an Integer and is unboxed below.
            o = orb.invoke (this, "firstChild", "", "I" , args );                                                                             
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int depth() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Same pattern as firstChild(): no arguments and an int result.
            o = orb.invoke (this, "depth", "", "I" , args );                                                                               
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public boolean nextClone() throws dimiter_abuse
    {
        boolean _result=false;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Boolean result with no arguments, handled the same way as isAClone().
            o = orb.invoke (this, "nextClone", "", "Z" , args );                                                                               
            
            _result =((Boolean)o).booleanValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int current() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Int result with no arguments; the operation name must equal the skeleton's "current"
            // branch.
            o = orb.invoke (this, "current", "", "I" , args );                                                                             
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public void synchronize(img.valvovel.com.OCA.OCAo.OCADimensionIterator arg1) throws dimiter_abuse
    {
        Object o = null;
        // One slot for the single argument; its type is described by the descriptor passed to
        // invoke.
        Object args[] = new Object[1];
        
        // The reference is wrapped before the call, just as primitive arguments are wrapped in
        // moveToDepthFirst().
        args[0] = Connection.wrapArg( arg1 );

        try 
        {  
            // Sent as "_set_synchronize", which the skeleton maps to synchronize(). "V" means no
            // return value is read.
            o = orb.invoke (this, "_set_synchronize", "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;" , "V" , args );                                                                             
         
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
                
    }
    

    /**
     * Unlike the other methods, this one declares no dimiter_abuse and uses orb.send instead of
     * invoke. Only SystemException is caught.
     */
    public void free()
    {
        Object args[] = null;

        try 
        {  
            orb.send (this, "free", "", "V" , args );                                                                               
            
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
                
    }
    

    public int parent() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Int result with no arguments; same unboxing as firstChild().
            o = orb.invoke (this, "parent", "", "I" , args );                                                                             
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int lastChild() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Int result with no arguments; same handling as firstChild().
            o = orb.invoke (this, "lastChild", "", "I" , args );                                                                              
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int nextSibling() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Int result with no arguments; same handling as firstChild().
            o = orb.invoke (this, "nextSibling", "", "I" , args );                                                                             
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public boolean moveToDepthFirst(int arg1) throws dimiter_abuse
    {
        boolean _result=false;
        Object o = null;
        Object args[] = new Object[1];
        
        // The int is wrapped into an object so the ORB can send it. "I" below tells the skeleton
        // to read one int.
        args[0] = Connection.wrapArg( arg1 );

        try 
        {  
            // Argument type "I" and result type "Z": one int in, one boolean out.
            o = orb.invoke (this, "moveToDepthFirst", "I" , "Z" , args );                                                                             
            
            _result =((Boolean)o).booleanValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int prevSibling() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Int result with no arguments; same handling as nextSibling().
            o = orb.invoke (this, "prevSibling", "", "I" , args );                                                                             
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public boolean isAParent() throws dimiter_abuse
    {
        boolean _result=false;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Boolean result with no arguments, unboxed from a Boolean.
            o = orb.invoke (this, "isAParent", "", "Z" , args );                                                                             
            
            _result =((Boolean)o).booleanValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    public int nextDepthFirst() throws dimiter_abuse
    {
        int _result=(int)0;
        Object o = null;
        Object args[] = null;

        try 
        {  
            // Int result with no arguments; same handling as firstChild().
            o = orb.invoke (this, "nextDepthFirst", "", "I" , args );                                                                              
            
            _result =((Integer)o).intValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

    /**
     * This overload takes an OCADimensionIterator and performs a remote call; it does not override
     * Object.equals.
     */
    public boolean equals(img.valvovel.com.OCA.OCAo.OCADimensionIterator arg1) throws dimiter_abuse
    {
        boolean _result=false;
        Object o = null;
        Object args[] = new Object[1];
        
        args[0] = Connection.wrapArg( arg1 );

        try 
        {  
            // One object-reference argument and a boolean result; the skeleton reads the argument
            // with the same descriptor.
            o = orb.invoke (this, "equals", "Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;" , "Z" , args );                                                                             
            
            _result =((Boolean)o).booleanValue();
           
	    
        }
        catch (SystemException ex) 
        {
                
                throw new SystemException (ex);
        }
         catch(UserException ex) 
        {
                
                if (ex instanceof dimiter_abuse) throw (dimiter_abuse) ex;
                throw new UserException (ex);
        }
        return _result;
                
    }
    

}
