/*
 * Client-side proxy for OCADimensionIterator: each method passes itself, the operation name, an
 * argument descriptor, a return descriptor and the wrapped arguments to the orb, then casts and
 * unboxes the reply. Names and descriptors must match what dispatch() in
 * OCADimensionIteratorSkeleton compares and replies with, including "_get_dup" and
 * "_set_synchronize". Every method that declares dimiter_abuse rethrows failures the same way: a
 * SystemException is wrapped in a new SystemException, and a UserException is rethrown as is when
 * it is a dimiter_abuse and wrapped in a new UserException otherwise.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionIteratorPackage.dimiter_abuse;

import jacorb.Orb.Connection;

//Stub for  dimension iterators

public class OCADimensionIteratorStub
	extends jacorb.Orb.Stub
	implements OCADimensionIterator
{
	/**
	 * Matches the myType string the skeleton sets.
	 */
	public String	typeId()
	{
		return "img.valvovel.com.OCA.OCAo.OCADimensionIterator";
	}
	
	public	boolean	isAClone() throws dimiter_abuse
	{
		// Methods without parameters pass an empty argument descriptor and a null argument array.
		Object[] _obj = null;
		try{
		
			// The skeleton answers this name with descriptor Z, so the reply is cast to Boolean; a
			// reply of another type fails the cast with ClassCastException.
			return ((Boolean)orb.invoke(this,"isAClone","","Z",_obj)).booleanValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	OCADimensionIterator	dup() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			// Object results need no unboxing; the descriptor names the interface and the reply is
			// cast straight to it.
			return (OCADimensionIterator)orb.invoke(this,"_get_dup","","Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;",_obj);
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	firstChild() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"firstChild","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	boolean	nextClone() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Boolean)orb.invoke(this,"nextClone","","Z",_obj)).booleanValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	depth() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"depth","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	current() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"current","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	/**
	 * Uses orb.send instead of orb.invoke, catches only SystemException and declares no
	 * dimiter_abuse; the skeleton still replies with V when a response is expected.
	 */
	public	void	free()
	{
		Object[] _obj = null;
		try{
		
			orb.send(this,"free","","V",_obj);
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }


	}
	public	void	synchronize(OCADimensionIterator iterator) throws dimiter_abuse
	{
		// A single argument: the array length matches the one type in the argument descriptor, and
		// the iterator is wrapped with Connection.wrapArg.
		Object[] _obj = new Object[1];
		_obj[0] = Connection.wrapArg(iterator);
		try{
		
			orb.invoke(this,"_set_synchronize","Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;","V",_obj);
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	parent() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"parent","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	lastChild() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"lastChild","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	nextSibling() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"nextSibling","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	boolean	moveToDepthFirst(int position) throws dimiter_abuse
	{
		Object[] _obj = new Object[1];
		// The int is boxed by wrapArg and described as I; the skeleton reads it back with
		// read_object(0).
		_obj[0] = Connection.wrapArg(position);
		try{
		
			return ((Boolean)orb.invoke(this,"moveToDepthFirst","I","Z",_obj)).booleanValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	prevSibling() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"prevSibling","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	boolean	isAParent() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Boolean)orb.invoke(this,"isAParent","","Z",_obj)).booleanValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	public	int	nextDepthFirst() throws dimiter_abuse
	{
		Object[] _obj = null;
		try{
		
			return ((Integer)orb.invoke(this,"nextDepthFirst","","I",_obj)).intValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
	/**
	 * An overload taking OCADimensionIterator, so it does not override Object.equals(Object); a
	 * call whose argument is typed Object never reaches this remote comparison.
	 */
	public	boolean	equals(OCADimensionIterator iterator) throws dimiter_abuse
	{
		Object[] _obj = new Object[1];
		_obj[0] = Connection.wrapArg(iterator);
		try{
		
			return ((Boolean)orb.invoke(this,"equals","Limg.valvovel.com.OCA.OCAo.OCADimensionIterator;","Z",_obj)).booleanValue();
		}
		 catch(jacorb.Orb.SystemException _syserr)	{ throw(new jacorb.Orb.SystemException(_syserr)); }
		 catch(jacorb.Orb.UserException _usererr)	{ if (_usererr instanceof dimiter_abuse) throw (dimiter_abuse) _usererr; throw(new jacorb.Orb.UserException(_usererr)); }
	}
}
