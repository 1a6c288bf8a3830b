/*
 * Client-side proxy for OSCADimension that forwards each call to a remote object through the orb
 * field taken from the Stub base class. Each method boxes its arguments with Connection.wrapArg
 * into an Object array (null when there are none). It then passes the operation name, a descriptor
 * string for the parameters and one for the return type, and casts or unboxes the Object the ORB
 * hands back. The methods keep no state of their own, so they can be called in any order. Every
 * operation except free declares dimension_abuse and forwards it unchanged from the remote side.
 */
package OSCA;

import OCA.OCADimensionIterator;
import OCA.OCADimensionPackage.dimension_abuse;
import OCA.dim_class;
import OCA.fld_cons_mode;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

/**
 * Takes the orb field from Stub and implements OSCADimension, so callers holding the interface
 * type can use it like a local object.
 */
public class OSCADimensionStub extends Stub implements OSCADimension { 

 /**
  * Returns the Java interface name in dotted form, not an IDL repository id of the kind
  * OSCAStructureHelper.id builds.
  */
 public String typeId (  ) { return "OSCA.OSCADimension"; } 

 public WString getAttr(  ) throws dimension_abuse

 {
 try {
 // No-argument operations pass a null array rather than an empty one, and their parameter
 // descriptor string is empty as well.
 Object _args[] = null;
 // The descriptor strings use JVM type-descriptor letters with dotted class names: empty for no
 // parameters, and Ljacorb.Orb.WString; for a WString result; the cast below throws
 // ClassCastException if the ORB returns anything else.
 Object _result = orb.invoke(this, "getAttr", "", "Ljacorb.Orb.WString;", _args);
 return (WString)_result;
 }
 catch (SystemException _sysException)
 {
 // System and user exceptions are rethrown as fresh instances built from the caught one, so
 // callers see the ORB's own exception types rather than the transport's object; the
 // declared dimension_abuse is passed on as is.
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 // The caught object itself is rethrown, so whatever data it carries reaches the caller intact.
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public WString[] queryNextNames( int i ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(i);
 Object _result = orb.invoke(this, "queryNextNames", "I", "[Ljacorb.Orb.WString;", _args);
 // The result is only assumed to be an Object[]; copying element by element builds a true
 // WString[] even when the ORB's array has runtime type Object[], where a direct cast would throw.
 // An empty result yields an empty WString[].
 Object _tmp[] = (Object[])_result;
 WString[] _return = new WString[_tmp.length];
 for (int j = 0; j < _tmp.length; j++)
 _return[j] = (WString)_tmp[j];
 return _return;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public boolean hasAttr(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "hasAttr", "", "Z", _args);
 return ((Boolean)_result).booleanValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public fld_cons_mode getFieldConsMode( int f ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(f);
 Object _result = orb.invoke(this, "getFieldConsMode", "I", "LOCA.fld_cons_mode;", _args);
 return (fld_cons_mode)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public int[] getChildren( int parent ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(parent);
 // Unlike object arrays, the int[] result is cast directly, so the ORB must hand back an actual
 // int[] for descriptor [I.
 Object _result = orb.invoke(this, "getChildren", "I", "[I", _args);
 return (int[])_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public fld_cons_mode[] queryNextConsModes( int i ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(i);
 Object _result = orb.invoke(this, "queryNextConsModes", "I", "[LOCA.fld_cons_mode;", _args);
 // Same element-by-element copy as queryNextNames, producing a typed fld_cons_mode[].
 Object _tmp[] = (Object[])_result;
 fld_cons_mode[] _return = new fld_cons_mode[_tmp.length];
 for (int j = 0; j < _tmp.length; j++)
 _return[j] = (fld_cons_mode)_tmp[j];
 return _return;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public boolean hasFieldAttr( int f ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(f);
 Object _result = orb.invoke(this, "hasFieldAttr", "I", "Z", _args);
 return ((Boolean)_result).booleanValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public WString getName(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "getName", "", "Ljacorb.Orb.WString;", _args);
 return (WString)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public int queryLongNames( int[] n ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(n);
 Object _result = orb.invoke(this, "queryLongNames", "[I", "I", _args);
 return ((Integer)_result).intValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public int getDFN( WString fname ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(fname);
 // Reference-type parameters use the same L...; form as return types, here for the WString
 // argument.
 Object _result = orb.invoke(this, "getDFN", "Ljacorb.Orb.WString;", "I", _args);
 return ((Integer)_result).intValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 /**
  * The only operation without dimension_abuse: it calls orb.send instead of orb.invoke and reads
  * no result, and only system exceptions are caught and rewrapped.
  */
 public void free(  )

 {
 Object _args[] = null;
 try {
 orb.send(this, "free", "", "V", _args);
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 }

 public int queryFieldNames( int[] n ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(n);
 Object _result = orb.invoke(this, "queryFieldNames", "[I", "I", _args);
 return ((Integer)_result).intValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public WString getFieldAttr( int f ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(f);
 Object _result = orb.invoke(this, "getFieldAttr", "I", "Ljacorb.Orb.WString;", _args);
 return (WString)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public short queryPartialMaxLength( int f, short s ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[2];
 _args[0] = Connection.wrapArg(f);
 _args[1] = Connection.wrapArg(s);
 Object _result = orb.invoke(this, "queryPartialMaxLength", "IS", "S", _args);
 return ((Short)_result).shortValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public WString getLongName( int n ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(n);
 Object _result = orb.invoke(this, "getLongName", "I", "Ljacorb.Orb.WString;", _args);
 return (WString)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public int queryFieldConsModes( int[] n ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(n);
 Object _result = orb.invoke(this, "queryFieldConsModes", "[I", "I", _args);
 return ((Integer)_result).intValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public int getNumFields(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "getNumFields", "", "I", _args);
 return ((Integer)_result).intValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public int getDefinitionOrdinal(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "getDefinitionOrdinal", "", "I", _args);
 return ((Integer)_result).intValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public dim_class getDimClass(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "getDimClass", "", "LOCA.dim_class;", _args);
 return (dim_class)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public boolean isHierarchical(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "isHierarchical", "", "Z", _args);
 return ((Boolean)_result).booleanValue();
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public void queryAbort( int id ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(id);
 // Return descriptor V marks a void operation; invoke is used rather than send as in free, so
 // remote user exceptions still pass through the catch blocks below, and the returned Object is
 // ignored.
 orb.invoke(this, "queryAbort", "I", "V", _args);
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public WString getFieldName( int f ) throws dimension_abuse

 {
 try {
 Object _args[] = new Object[1];
 _args[0] = Connection.wrapArg(f);
 Object _result = orb.invoke(this, "getFieldName", "I", "Ljacorb.Orb.WString;", _args);
 return (WString)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }

 public OCADimensionIterator newIterator(  ) throws dimension_abuse

 {
 try {
 Object _args[] = null;
 Object _result = orb.invoke(this, "newIterator", "", "LOCA.OCADimensionIterator;", _args);
 // The remote reference comes back already typed as OCADimensionIterator and is cast without any
 // narrowing.
 return (OCADimensionIterator)_result;
 }
 catch (SystemException _sysException)
 {
 throw new SystemException (_sysException);
 }
 catch (UserException _userException)
 {
 if (_userException instanceof dimension_abuse) throw (dimension_abuse) _userException;
 throw new UserException (_userException);
 }
 }
}
