/*
 * Client-side proxy for OCADimensionIterator that turns each interface call into an ORB request.
 * Each method boxes its arguments with Connection.wrapArg, passes the operation name, an argument
 * descriptor string and a result descriptor to orb.invoke, and unboxes the returned object.
 * Operation names and descriptors match the branches of OCADimensionIteratorSkeleton.dispatch(),
 * including the _get_dup and _set_synchronize attribute names. A SystemException is rethrown as a
 * new SystemException; a UserException is rethrown unchanged when it is a dimiter_abuse and
 * otherwise wrapped in a generic UserException. free uses orb.send and has no UserException
 * handling.
 */
package OCA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class OCADimensionIteratorStub
	extends Stub
	implements OCADimensionIterator
{
	public String typeId()
	{
		// Same type name the skeleton stores in myType.
		return "OCA.OCADimensionIterator";
	}
	
	/**
	 * Overload taking an iterator, not Object.equals; the remote side compares its implementation
	 * with the decoded argument.
	 */
	public boolean equals(OCADimensionIterator _it) throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = new Object[1];
		
		// The reference is wrapped for marshalling, and its descriptor LOCA.OCADimensionIterator;
		// matches the skeleton's receive_object call.
		_arguments[0] = Connection.wrapArg( _it );
		try
		{
			Object s  = orb.invoke( this, "equals", "LOCA.OCADimensionIterator;", "Z", _arguments);
			// The Z result descriptor makes the ORB return a Boolean, which is unboxed here.
			return ((Boolean) s).booleanValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			// Only dimiter_abuse, the one declared exception, passes through as its own type; any
			// other user exception becomes a generic UserException.
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public boolean isAClone() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			// No arguments: null array with an empty argument descriptor, as in every method here
			// except equals, moveToDepthFirst and synchronize.
			Object s  = orb.invoke(this, "isAClone", "","Z", _arguments);
			return ((Boolean) s).booleanValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int firstChild() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "firstChild", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public boolean nextClone() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "nextClone", "","Z", _arguments);
			return ((Boolean) s).booleanValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int depth() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "depth", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int current() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "current", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	/**
	 * Goes through orb.send instead of invoke, returns no value and declares no user exception;
	 * the skeleton's free branch replies only when response_expected is set.
	 */
	public void free()
	{
		Object[] _arguments = null;
		
		try
		{
			orb.send(this, "free", "","V", _arguments);
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
	}
	public int parent() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "parent", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int lastChild() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "lastChild", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int nextSibling() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "nextSibling", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public boolean moveToDepthFirst(int _to) throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = new Object[1];
		
		// The int position is boxed and described as I, matching the skeleton's read of one int
		// argument.
		_arguments[0] = Connection.wrapArg( _to );
		try
		{
			Object s  = orb.invoke( this, "moveToDepthFirst", "I", "Z", _arguments);
			return ((Boolean) s).booleanValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int prevSibling() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "prevSibling", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public OCA.OCADimensionIterator dup() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			// Reads the dup attribute through its accessor name _get_dup; the returned object is
			// cast to the interface type.
			Object s  = orb.invoke(this, "_get_dup", "","LOCA.OCADimensionIterator;", _arguments);
			return ((OCA.OCADimensionIterator) s);
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public boolean isAParent() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "isAParent", "","Z", _arguments);
			return ((Boolean) s).booleanValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public int nextDepthFirst() throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = null;
		
		try
		{
			Object s  = orb.invoke(this, "nextDepthFirst", "","I", _arguments);
			return ((Integer) s).intValue();
		}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
	public void synchronize(OCADimensionIterator _val) throws OCA.OCADimensionIteratorPackage.dimiter_abuse
	{
		Object[] _arguments = new Object[1];
		
		_arguments[0] = Connection.wrapArg( _val );
		try
		{
			// Sets the synchronize attribute through _set_synchronize; the V descriptor means the
			// returned value is ignored.
			orb.invoke( this, "_set_synchronize", "LOCA.OCADimensionIterator;", "V", _arguments);	}
		catch( SystemException se )
		{
			throw new SystemException( se );
		}
		catch( UserException ue )
		{
			if (ue instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) ue;
			throw new UserException( ue );
		}
	}
}
