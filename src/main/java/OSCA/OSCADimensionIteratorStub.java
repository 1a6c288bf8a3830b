package OSCA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

/**
 * Each method except free() gets its result from orb.invoke. free() calls orb.send and reads no
 * result.
 */
public class OSCADimensionIteratorStub extends Stub
	implements OSCADimensionIterator
{

	/**
	 * The same string the skeleton assigns to myType.
	 */
	public String typeId(){
		return "OSCA.OSCADimensionIterator";
	}


																																																																/**
																																																																 * An overload taking an iterator, not Object.equals.
																																																																 * The single argument is sent with the descriptor
																																																																 * LOCA.OCADimensionIterator;, and the Boolean reply
																																																																 * is unboxed.
																																																																 */
																																																																public boolean equals(OCA.OCADimensionIterator iterator) throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = new Object[1];
																			$in[0] =  Connection.wrapArg( iterator);


		try{

			return ((Boolean) orb.invoke ( this,
							"equals",
							"LOCA.OCADimensionIterator;",
							"Z",
							$in )).booleanValue();
		}

		catch (SystemException _ex){
			// System exceptions are rewrapped in a new SystemException before they reach the
			// caller.
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			// The declared dimiter_abuse is passed on as is; any other user exception is rethrown
			// as a generic UserException.
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								/**
																																								 * No-argument calls pass a null argument array
																																								 * together with an empty argument descriptor.
																																								 */
																																								public boolean isAClone() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Boolean) orb.invoke ( this,
							"isAClone",
							"",
							"Z",
							$in )).booleanValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int firstChild() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			// Int results come back boxed as Integer and are unboxed here.
			return ((Integer) orb.invoke ( this,
							"firstChild",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int depth() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"depth",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public boolean nextClone() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Boolean) orb.invoke ( this,
							"nextClone",
							"",
							"Z",
							$in )).booleanValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int current() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"current",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								/**
																																								 * free declares no user exceptions, so only
																																								 * SystemException is handled, and orb.send gives
																																								 * nothing to unbox.
																																								 */
																																								public void free() {
																			Object[] $in  = null;


		try{
			orb.send( this,
						"free",
						"",
						"V",
						$in );
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

	}


																																								public int parent() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"parent",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int lastChild() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"lastChild",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int nextSibling() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"nextSibling",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								/**
																																								 * The int index is wrapped and described as I,
																																								 * matching the skeleton's read of one int before
																																								 * calling moveToDepthFirst.
																																								 */
																																								public boolean moveToDepthFirst(int index) throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = new Object[1];
																			$in[0] =  Connection.wrapArg( index);


		try{

			return ((Boolean) orb.invoke ( this,
							"moveToDepthFirst",
							"I",
							"Z",
							$in )).booleanValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int prevSibling() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"prevSibling",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								/**
																																								 * dup travels as _get_dup, and the result is cast
																																								 * straight to the reference type without unboxing.
																																								 */
																																								public OCA.OCADimensionIterator dup() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((OCA.OCADimensionIterator) orb.invoke ( this,
							"_get_dup",
							"",
							"LOCA.OCADimensionIterator;",
							$in ));
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public boolean isAParent() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Boolean) orb.invoke ( this,
							"isAParent",
							"",
							"Z",
							$in )).booleanValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								public int nextDepthFirst() throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = null;


		try{

			return ((Integer) orb.invoke ( this,
							"nextDepthFirst",
							"",
							"I",
							$in )).intValue();
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}


																																								/**
																																								 * Sent as _set_synchronize. Unlike free, it goes
																																								 * through orb.invoke, so user exceptions are
																																								 * reported, and the returned value is ignored.
																																								 */
																																								public void synchronize(OCA.OCADimensionIterator iterator) throws OCA.OCADimensionIteratorPackage.dimiter_abuse {
																			Object[] $in  = new Object[1];
																			$in[0] =  Connection.wrapArg( iterator);


		try{
			orb.invoke ( this,
							"_set_synchronize",
							"LOCA.OCADimensionIterator;",
							"V",
							$in );
		}

		catch (SystemException _ex){
			throw new SystemException( _ex);
		}

		catch (UserException _ex){
			if (_ex instanceof OCA.OCADimensionIteratorPackage.dimiter_abuse) throw (OCA.OCADimensionIteratorPackage.dimiter_abuse) _ex;
			throw new UserException( _ex);
		}

	}

}
