/*
 * Client-side proxy for OCAStructure. Each method forwards its call through the inherited orb,
 * passing the operation name, the argument type string, the result type string and the wrapped
 * arguments, then casts or unpacks the returned object. Most methods use orb.invoke, which returns
 * a result, while free uses orb.send and gets nothing back. A SystemException is wrapped in a new
 * SystemException. A UserException that is a structure_abuse is rethrown unchanged, and any other
 * is wrapped in a new UserException.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCAStructurePackage.structure_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAStructureStub extends Stub  implements OCAStructure
{

	public String typeId()
	{
		// The same type name that the skeleton and the holders use for OCAStructure.
		return "img.valvovel.com.OCA.OCAo.OCAStructure";
	}


	public int getNumDims()
	throws structure_abuse
	{
		Object[] __params = null;

		try
		{
     		// An empty argument string and a null parameter array mean the operation takes no
     		// arguments; the int result comes back boxed as an Integer.
     		Object __result = orb.invoke(this,"getNumDims","","I",__params);
   	  		return ((Integer)__result).intValue();

   		}
    	catch( SystemException __exx )
    	{
		    throw new SystemException(__exx);

		}
		catch( UserException __exxx )
		{
		     // structure_abuse is the only exception these methods declare, so it keeps its own
		     // type; any other user exception is wrapped.
		     if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
		     throw new UserException(__exxx);

		}
	}


	public boolean isLocked()
	throws structure_abuse
	{
		Object[] __params = null;
		try
		{
      		Object __result = orb.invoke(this,"isLocked","","Z",__params);
        	// The boolean result arrives boxed as a Boolean.
        	return ((Boolean)__result).booleanValue();
      	 }
    	catch( SystemException __exx )
    	{
	 		throw new SystemException(__exx);

		}
		catch( UserException __exxx )
		{
     		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
     		throw new UserException(__exxx);

		}
	}



	public OCADimension[] getDimensions()
	throws structure_abuse
	{
		Object[] __params = null;

		try
		{
     		Object __result = orb.invoke(this,"getDimensions","","[Limg.valvovel.com.OCA.OCAo.OCADimension;",__params);

	 			// For sequences invoke returns a plain Object[], so each element is cast into a
	 			// new typed array of the same length; a three-element reply gives an
	 			// OCADimension[3].
	 			Object[] result = (Object[])__result;
	 			OCADimension[] ret_array = new OCADimension[ result.length ];
	 			for(int i = 0;i < result.length;i++)
	 			{
	 			  ret_array[i] = (OCADimension) result[i];
	 			}

	 			return ret_array;
	  		 }
    		catch( SystemException __exx )
    		{

       				throw new SystemException(__exx);

   			}
    		catch( UserException __exxx )
   		{

     		    if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
     		    throw new UserException(__exxx);

		}
	}


	public OCADatafeed newDatafeed()
	throws structure_abuse
	{
		Object[] __params = null;
		Object __result;

		try
		{
	    	__result = orb.invoke(this,"newDatafeed","","Limg.valvovel.com.OCA.OCAo.OCADatafeed;",__params);
		}
	    catch( SystemException __exx )
	    {
			throw new SystemException(__exx);
	    }
	    catch( UserException __exxx )
	    {
			if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
			throw new UserException(__exxx);
	    }

   		// The cast happens after the try block; a null result is returned as null.
   		return ((OCADatafeed)__result);
	}

public WString getName()
	throws structure_abuse
	{
		Object[] __params = null;
		Object __result;

      	try
      	{
     		__result = orb.invoke(this,"getName","","Ljacorb.Orb.WString;",__params);
      	}

      	catch( SystemException __exx )
      	{

	  		throw new SystemException(__exx);

		}

		catch( UserException __exxx )
      	{
	  		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  		throw new UserException(__exxx);

        }

        return (WString) __result;
    }


public void lock( str_acc_mode mode)
	throws structure_abuse
	{
		Object[] __params = new Object[1];
       	// The mode is wrapped with Connection.wrapArg and described by the argument type string,
       	// matching the type the skeleton reads back.
       	__params[0] = Connection.wrapArg(mode);

      	try
      	{
			// Result type V means void, and the returned object is ignored.
			orb.invoke(this,"lock","Limg.valvovel.com.OCA.OCAo.str_acc_mode;","V",__params);
      	}

      	catch( SystemException __exx )
      	{
	  		throw new SystemException(__exx);
		}
      	catch( UserException __exxx )
      	{
	 		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	 		throw new UserException(__exxx);

		}
       	return;

	}

public void free()
	 {
		Object[] __params = null;

     	try
      	{
     		// send is used instead of invoke; only SystemException is caught, and free declares no
     		// user exception.
     		orb.send(this,"free","","V",__params);
      	}

      	catch( SystemException __exx )
      	{

	   			throw new SystemException(__exx);

		}

		return;
	}

public void unlock()
	throws structure_abuse
	{
	  	Object[] __params = null;

	  	try
	  	{
	     		orb.invoke(this,"unlock","","V",__params);
	  	}

	  	catch( SystemException __exx )
	  	{

          throw new SystemException(__exx);

		}

		catch( UserException __exxx )
	  	{
          if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
          throw new UserException( __exxx);

	   }


	}

public str_class getStrClass()
	throws structure_abuse
	{
		Object[] __params = null;
		Object __result;

      	try
      	{
      		__result = orb.invoke(this,"getStrClass","","Limg.valvovel.com.OCA.OCAo.str_class;",__params);
      	}

      	catch( SystemException __exx )
      	{

 	  		throw new SystemException(__exx);

		}

		catch( UserException __exxx )
      	{

	  		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  		throw new UserException(__exxx);

		}

		return ((str_class) __result);

	}

public void commit()
	throws structure_abuse
	{
	  	Object[] __params = null;

	  	try
	  	{
	     	orb.invoke(this,"commit","","V",__params);
	  	}

	  	catch( SystemException __exx )
	  	{

	  		throw new SystemException(__exx);

		}

		catch( UserException __exxx)
	  	{

	  		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  		throw new UserException( __exxx);

		}

		return;
	}

public str_acc_mode getLockMode()
	throws structure_abuse
	{
		Object[] __params = null;
		Object __result;

	  	try
	  	{
	     	__result = orb.invoke(this,"getLockMode","","Limg.valvovel.com.OCA.OCAo.str_acc_mode;",__params);
	  	}

		catch( SystemException __exx )
	  	{

	  		throw new SystemException(__exx);

		}

		catch( UserException __exxx)
		{

	  		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  		throw new UserException( __exxx);

		}

		return ((str_acc_mode) __result);


	}


public void rollback()
	throws structure_abuse
	{
	  	Object[] __params = null;

	  	try
	  	{
	     		orb.invoke(this,"rollback","","V",__params);
	  	}

	  	catch( SystemException __exx )
	  	{

		  	throw new SystemException(__exx);

		}

		catch( UserException __exxx )
	  	{
	  		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  		throw new UserException( __exxx);

		}

	   	return;


	}


public str_acc_mode[] validAccessModes()
	throws structure_abuse
	{
		Object[] __params = null;

		try
      	{
       		Object __result = orb.invoke(this,"validAccessModes","","[Limg.valvovel.com.OCA.OCAo.str_acc_mode;",__params);
	   		Object[] result = (Object[]) __result;
       		// Uses the same element-by-element copy as getDimensions and yields a str_acc_mode[]
       		// of the reply's length.
       		str_acc_mode[] ret_array = new str_acc_mode[ result.length ];

		     for (int i = 0;i < result.length;i++)
	   		{
	     		ret_array[i] = ((str_acc_mode)result[i]);
	   		}
	   		return ret_array;
      	}

      	catch( SystemException __exx )
      	{

			throw new SystemException(__exx);

		}

		catch( UserException __exxx )
  		{
	  		if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  		throw new UserException(__exxx);

		}
	 }



	 public OCAConnection getConnection()
	 throws structure_abuse
	 {
		Object[] __params = null;
		Object __result;

	      	try
	      	{
			__result = orb.invoke(this,"getConnection","","Limg.valvovel.com.OCA.OCAo.OCAConnection;",__params);

	      	}

      		catch( SystemException __exx )
      		{

				throw new SystemException(__exx);

			}

			catch( UserException __exxx )
      	{
	  			if (__exxx instanceof structure_abuse) throw (structure_abuse) __exxx;
	  			throw new UserException( __exxx);

		}

      	// The reply object is cast to OCAConnection after the exception handling.
      	return ((OCAConnection) __result);
	}
}
