/*
 * Acts as the client-side proxy for OSCADatafeed. Each method packs its arguments into an Object
 * array through Connection.wrapArg, hands the operation name and JVM-style descriptor strings for
 * parameters and result to the inherited orb, and converts the reply into the declared Java type.
 * The class keeps no state of its own: every call goes through the same inherited orb and this
 * reference, and no call order is enforced here. Failures follow one pattern: SystemException is
 * rewrapped, datafeed_abuse passes through unchanged, and any other UserException is wrapped in a
 * plain UserException. Only free uses orb.send instead of orb.invoke.
 */
package img.valvovel.com.OSCA.OSCAo;

import img.valvovel.com.OCA.OCAo.NaN;
import img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;
import img.valvovel.com.OCA.OCAo.OCADataIteratorListener;
import img.valvovel.com.OCA.OCAo.OCADatafeedListener;
import img.valvovel.com.OCA.OCAo.OCADatafeedPackage.datafeed_abuse;
import img.valvovel.com.OCA.OCAo.cellDatum;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCADatafeedStub extends Stub implements OSCADatafeed
{


	/**
	 * Returns the interface name in dotted Java form, not the "IDL:...:3.0" repository id format
	 * that the helper classes use.
	 */
	public String typeId(){return("img.valvovel.com.OSCA.OSCAo.OSCADatafeed");}

	public cellDatum[] getDataImmediate(int[] dimensionIndices) throws datafeed_abuse{
		// The array length equals the operation's parameter count, and its order must match the
		// parameter descriptor passed to invoke.
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(dimensionIndices);
		try{
		// "[I" describes the int[] parameter and "[L...cellDatum;" the array result; both strings
		// must match the remote operation's signature exactly.
		Object[] ref1 = (Object[])orb.invoke(this,"getDataImmediate","[I","[Limg.valvovel.com.OCA.OCAo.cellDatum;",_argument_values);
		// invoke is typed to return Object[], so a typed copy is built element by element. For
		// example, a 3-element reply gives a new cellDatum[3] with each element cast, and an
		// element of another type raises ClassCastException.
		cellDatum[] return_value1 = new cellDatum[ref1.length];
		for (int _i0 = 0; _i0 < ref1.length; _i0++)
			return_value1[_i0] = (cellDatum) ref1[_i0];
		return return_value1;
		}
		catch(SystemException e){
			// Rewrapping keeps the caller-visible exception type SystemException.
			throw new SystemException(e);
		}
		catch(UserException e2){
			// datafeed_abuse is the only checked exception declared, so it is rethrown as is.
			// Other user exceptions are wrapped, which compiles only because UserException is
			// unchecked.
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public void setSparseReadPolicy(boolean sparse) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(sparse);
		try{
		// The "V" result descriptor means void, so the reply is discarded.
		orb.invoke(this,"setSparseReadPolicy","Z","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public NaN[] getValidNaNs() throws datafeed_abuse{
		try{
		// With no parameters, the descriptor is the empty string and null is passed instead of an
		// argument array.
		Object[] ref2 = (Object[])orb.invoke(this,"getValidNaNs","","[Limg.valvovel.com.OCA.OCAo.NaN;",null);
		NaN[] return_value2 = new NaN[ref2.length];
		for (int _i0 = 0; _i0 < ref2.length; _i0++)
			return_value2[_i0] = (NaN) ref2[_i0];
		return return_value2;
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public boolean hasAttr() throws datafeed_abuse{
		try{
			// A "Z" result comes back boxed as Boolean and is unboxed here.
			return ((Boolean)orb.invoke(this,"hasAttr","","Z",null)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public void setCreateCellPolicy(boolean create_cell) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(create_cell);
		try{
		orb.invoke(this,"setCreateCellPolicy","Z","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public short setPartialMaxLength(short maxlength) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(maxlength);
		try{
			// Returns the short the remote side replies with, which is not necessarily the
			// argument that was sent.
			return ((Short)orb.invoke(this,"setPartialMaxLength","S","S",_argument_values)).shortValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public boolean setDataSlice(int[] dimensionIndices) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(dimensionIndices);
		try{
			// The boolean reply from the remote operation is returned unchanged.
			return ((Boolean)orb.invoke(this,"setDataSlice","[I","Z",_argument_values)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public WString[] getAttrImmediate(int[] dimensionIndices) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(dimensionIndices);
		try{
		Object[] ref3 = (Object[])orb.invoke(this,"getAttrImmediate","[I","[Ljacorb.Orb.WString;",_argument_values);
		// Built the same way as in getDataImmediate, with each element cast to WString.
		WString[] return_value3 = new WString[ref3.length];
		for (int _i0 = 0; _i0 < ref3.length; _i0++)
			return_value3[_i0] = (WString) ref3[_i0];
		return return_value3;
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public void setCellValue(int[] dimensionIndices,cellDatum value) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[2];
		// The two arguments keep the descriptor's order: the int[] first, then the cellDatum.
		_argument_values[0] = Connection.wrapArg(dimensionIndices);
		_argument_values[1] = Connection.wrapArg(value);
		try{
		orb.invoke(this,"setCellValue","[ILimg.valvovel.com.OCA.OCAo.cellDatum;","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public void free(){
		try{
			// Goes through orb.send rather than invoke, reads no reply, and catches only
			// SystemException because the method declares no user exception.
			orb.send(this,"free","","V",null);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
	}

	public void clearAllAttrRequests() throws datafeed_abuse{
		try{
		orb.invoke(this,"clearAllAttrRequests","","V",null);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public boolean getCreateCellPolicy() throws datafeed_abuse{
		try{
			return ((Boolean)orb.invoke(this,"getCreateCellPolicy","","Z",null)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public void getData(boolean partial,int[] dimensionIndices,OCADataIteratorListener dataiteratorlistener) throws datafeed_abuse{
		// Three arguments in descriptor order: the boolean "Z", the int[] "[I", and then the
		// listener reference.
		Object[] _argument_values = new java.lang.Object[3];
		_argument_values[0] = Connection.wrapArg(partial);
		_argument_values[1] = Connection.wrapArg(dimensionIndices);
		_argument_values[2] = Connection.wrapArg(dataiteratorlistener);
		try{
		// The call returns void, so the only other object handed to the remote side here is the
		// listener passed as the third argument.
		orb.invoke(this,"getData","Z[ILimg.valvovel.com.OCA.OCAo.OCADataIteratorListener;","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public  boolean unregisterDatafeedListener(OCADatafeedListener listener) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(listener);
		try{
			// Uses the same descriptor shape as registerDatafeedListener, with a single listener
			// parameter and a boolean reply.
			return ((Boolean)orb.invoke(this,"unregisterDatafeedListener","Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;","Z",_argument_values)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public boolean isSparse() throws datafeed_abuse{
		try{
			return ((Boolean)orb.invoke(this,"isSparse","","Z",null)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public boolean registerDatafeedListener(OCADatafeedListener listener) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(listener);
		try{
			return ((Boolean)orb.invoke(this,"registerDatafeedListener","Limg.valvovel.com.OCA.OCAo.OCADatafeedListener;","Z",_argument_values)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public void getAttr(boolean partial,int[] dimensionIndices,OCAAttrIteratorListener attriteratorlistener) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[3];
		_argument_values[0] = Connection.wrapArg(partial);
		_argument_values[1] = Connection.wrapArg(dimensionIndices);
		_argument_values[2] = Connection.wrapArg(attriteratorlistener);
		try{
		// Same argument layout as getData, except that the third argument is an attribute iterator
		// listener.
		orb.invoke(this,"getAttr","Z[ILimg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public void clearIterAttrRequests(OCAAttrIteratorListener arg) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(arg);
		try{
		// The listener is wrapped and sent as the only argument.
		orb.invoke(this,"clearIterAttrRequests","Limg.valvovel.com.OCA.OCAo.OCAAttrIteratorListener;","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public cellDatum getCellValue(int[] dimensionIndices) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(dimensionIndices);
		try{
			// A single cellDatum reply is cast directly, with no array copy needed.
			return (cellDatum)orb.invoke(this,"getCellValue","[I","Limg.valvovel.com.OCA.OCAo.cellDatum;",_argument_values);
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public void clearAllDataRequests() throws datafeed_abuse{
		try{
		orb.invoke(this,"clearAllDataRequests","","V",null);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public void clearIterDataRequests(OCADataIteratorListener arg) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(arg);
		try{
		// Mirrors clearIterAttrRequests, but for a data iterator listener.
		orb.invoke(this,"clearIterDataRequests","Limg.valvovel.com.OCA.OCAo.OCADataIteratorListener;","V",_argument_values);
		}
		catch(SystemException e){
			throw new SystemException(e);
		}
		catch(UserException e2){
			if (e2 instanceof datafeed_abuse) throw (datafeed_abuse) e2;
			throw new UserException(e2);
		}
	}

	public boolean getSparseReadPolicy() throws datafeed_abuse{
		try{
			return ((Boolean)orb.invoke(this,"getSparseReadPolicy","","Z",null)).booleanValue();
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

	public WString getCellAttr(int[] dimensionIndices) throws datafeed_abuse{
		Object[] _argument_values = new java.lang.Object[1];
		_argument_values[0] = Connection.wrapArg(dimensionIndices);
		try{
			// The single WString reply is cast directly from the invoke result.
			return (WString)orb.invoke(this,"getCellAttr","[I","Ljacorb.Orb.WString;",_argument_values);
		}
		catch(SystemException e3){
			throw new SystemException(e3);
		}
		catch(UserException e4){
			if (e4 instanceof datafeed_abuse) throw (datafeed_abuse) e4;
			throw new UserException(e4);
		}
	}

}
