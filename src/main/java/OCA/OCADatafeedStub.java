/*
 * Client-side proxy for the OCADatafeed interface: every method forwards its call to a remote
 * object through the orb it inherits and returns the reply as the declared Java type. Each method
 * packs its parameters, in declaration order, through Connection.wrapArg into an Object array,
 * names the operation, and describes parameter and result types with JVM-style descriptor strings.
 * Replies are cast directly for single values, unboxed for boolean and short, or copied element by
 * element into a typed array. Errors arrive as SystemException or UserException and are rethrown,
 * with datafeed_abuse kept as its own type; free alone is sent one-way. The stub holds no state of
 * its own.
 */
package OCA;

import OCA.OCADatafeedPackage.datafeed_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

/**
 * Adds no fields; every method reads the inherited orb and passes this as the target, so whatever
 * the stub is bound to comes from Stub.
 */
public class OCADatafeedStub extends Stub implements OCADatafeed
{

  /**
   * Returns the Java-style interface name, not an IDL repository id of the form the helper classes
   * return, such as "IDL:OCA/OCADimension:1.0".
   */
  public String typeId ()
  {
    return "OCA.OCADatafeed";
  } // typeId

  public cellDatum[] getDataImmediate (int[] index) throws datafeed_abuse
  {
    // One slot per parameter; the slot order must match the order of types in the descriptor
    // passed to invoke.
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (index);
    try {
      // "[I" describes the int[] argument and "[LOCA.cellDatum;" the cellDatum[] reply, in JVM
      // descriptor notation; the operation name is sent as a plain string, so renaming the Java
      // method leaves the remote call unchanged.
      Object[] results = (Object[]) orb.invoke (this, "getDataImmediate", "[I", "[LOCA.cellDatum;", args);
      // The reply is typed only as Object[], which cannot simply be cast to cellDatum[] unless it
      // was created as one, so each element is cast and copied; a null reply throws
      // NullPointerException at results.length, and an element of another type throws
      // ClassCastException.
      cellDatum[] data = new cellDatum[results.length];
      for (int i = 0; i < results.length; i++) {
        data[i] = (cellDatum) results[i];
      }
      return data;
    } catch (SystemException e) {
      // Each catch wraps the caught exception in a new one of the same kind, so the caller still
      // sees a system or user exception; the declared datafeed_abuse is passed on as is.
      throw new SystemException (e);
    } catch (UserException e) {
      // The subtype test must come before the wrap, otherwise a datafeed_abuse would reach callers
      // only inside a generic UserException and their catch of the declared type would miss it.
      // UserException and SystemException are unchecked, since they are thrown here without being
      // declared.
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getDataImmediate

  public void setSparseReadPolicy (boolean _policy) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    // One boolean parameter ("Z") and no result ("V"); the value invoke returns is ignored.
    args[0] = Connection.wrapArg (_policy);
    try {
      orb.invoke (this, "setSparseReadPolicy", "Z", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // setSparseReadPolicy

  public boolean hasAttr () throws datafeed_abuse
  {
    // No parameters: args stays null rather than an empty array, and the parameter descriptor is
    // the empty string.
    Object[] args = null;
    try {
      // The reply is cast to Boolean and auto-unboxed, so it must be a non-null Boolean or a
      // NullPointerException or ClassCastException is thrown.
      return (Boolean) orb.invoke (this, "hasAttr", "", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // hasAttr

  public void setCellValue (int[] index, cellDatum value) throws datafeed_abuse
  {
    Object[] args = new Object[2];
    args[0] = Connection.wrapArg (index);
    args[1] = Connection.wrapArg (value);
    try {
      // The descriptor concatenates "[I" for index and "LOCA.cellDatum;" for value, matching
      // args[0] and args[1].
      orb.invoke (this, "setCellValue", "[ILOCA.cellDatum;", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // setCellValue

  public boolean registerDatafeedListener (OCADatafeedListener listener) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (listener);
    try {
      // The listener is described by its full class name in "L...;" form, the same form
      // unregisterDatafeedListener uses.
      return (Boolean) orb.invoke (this, "registerDatafeedListener", "LOCA.OCADatafeedListener;", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // registerDatafeedListener

  public void setCreateCellPolicy (boolean _policy) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (_policy);
    try {
      orb.invoke (this, "setCreateCellPolicy", "Z", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // setCreateCellPolicy

  public boolean unregisterDatafeedListener (OCADatafeedListener listener) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (listener);
    try {
      return (Boolean) orb.invoke (this, "unregisterDatafeedListener", "LOCA.OCADatafeedListener;", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // unregisterDatafeedListener

  public short setPartialMaxLength (short length) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (length);
    try {
      // Parameter and result are both "S"; the Short reply is unboxed and returned as is, with no
      // check against the requested length.
      return (Short) orb.invoke (this, "setPartialMaxLength", "S", "S", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // setPartialMaxLength

  public boolean setDataSlice (int[] index) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (index);
    try {
      return (Boolean) orb.invoke (this, "setDataSlice", "[I", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // setDataSlice

  public NaN[] getValidNaNs () throws datafeed_abuse
  {
    Object[] args = null;
    try {
      // Same copy-into-typed-array step as getDataImmediate, here for NaN elements; an empty reply
      // yields an empty NaN array.
      Object[] results = (Object[]) orb.invoke (this, "getValidNaNs", "", "[LOCA.NaN;", args);
      NaN[] nans = new NaN[results.length];
      for (int i = 0; i < results.length; i++) {
        nans[i] = (NaN) results[i];
      }
      return nans;
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getValidNaNs

  public WString[] getAttrImmediate (int[] index) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (index);
    try {
      Object[] results = (Object[]) orb.invoke (this, "getAttrImmediate", "[I", "[Ljacorb.Orb.WString;", args);
      WString[] attrs = new WString[results.length];
      for (int i = 0; i < results.length; i++) {
        attrs[i] = (WString) results[i];
      }
      return attrs;
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getAttrImmediate

  /**
   * Unlike every other method, free uses orb.send instead of orb.invoke, declares no
   * datafeed_abuse and has no UserException handler; nothing from the call is read.
   */
  public void free ()
  {
    Object[] args = null;
    try {
      // one-way call, no reply expected
      orb.send (this, "free", "", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    }
  } // free

  public void clearAllAttrRequests () throws datafeed_abuse
  {
    Object[] args = null;
    try {
      orb.invoke (this, "clearAllAttrRequests", "", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // clearAllAttrRequests

  public boolean getCreateCellPolicy () throws datafeed_abuse
  {
    Object[] args = null;
    try {
      return (Boolean) orb.invoke (this, "getCreateCellPolicy", "", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getCreateCellPolicy

  public cellDatum getCellValue (int[] index) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (index);
    try {
      // A single cellDatum reply is cast directly; no copy is needed because it is not an array.
      return (cellDatum) orb.invoke (this, "getCellValue", "[I", "LOCA.cellDatum;", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getCellValue

  public boolean isSparse () throws datafeed_abuse
  {
    Object[] args = null;
    try {
      return (Boolean) orb.invoke (this, "isSparse", "", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // isSparse

  public void clearIterDataRequests (OCADataIteratorListener listener) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (listener);
    try {
      // Only the listener is passed; clearIterAttrRequests follows the same shape with the
      // attribute listener type.
      orb.invoke (this, "clearIterDataRequests", "LOCA.OCADataIteratorListener;", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // clearIterDataRequests

  public void clearIterAttrRequests (OCAAttrIteratorListener listener) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (listener);
    try {
      orb.invoke (this, "clearIterAttrRequests", "LOCA.OCAAttrIteratorListener;", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // clearIterAttrRequests

  public void getData (boolean immediate, int[] index, OCADataIteratorListener listener) throws datafeed_abuse
  {
    // Three parameters in the order boolean, int[], listener, so the descriptor reads "Z" + "[I" +
    // "LOCA.OCADataIteratorListener;" and args fills slots 0 to 2 to match.
    Object[] args = new Object[3];
    args[0] = Connection.wrapArg (immediate);
    args[1] = Connection.wrapArg (index);
    args[2] = Connection.wrapArg (listener);
    try {
      orb.invoke (this, "getData", "Z[ILOCA.OCADataIteratorListener;", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getData

  public void clearAllDataRequests () throws datafeed_abuse
  {
    Object[] args = null;
    try {
      orb.invoke (this, "clearAllDataRequests", "", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // clearAllDataRequests

  public WString getCellAttr (int[] index) throws datafeed_abuse
  {
    Object[] args = new Object[1];
    args[0] = Connection.wrapArg (index);
    try {
      // Returns one WString, cast directly, whereas getAttrImmediate copies an array of them.
      return (WString) orb.invoke (this, "getCellAttr", "[I", "Ljacorb.Orb.WString;", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getCellAttr

  public boolean getSparseReadPolicy () throws datafeed_abuse
  {
    Object[] args = null;
    try {
      return (Boolean) orb.invoke (this, "getSparseReadPolicy", "", "Z", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getSparseReadPolicy

  public void getAttr (boolean immediate, int[] index, OCAAttrIteratorListener listener) throws datafeed_abuse
  {
    Object[] args = new Object[3];
    args[0] = Connection.wrapArg (immediate);
    args[1] = Connection.wrapArg (index);
    args[2] = Connection.wrapArg (listener);
    try {
      // Mirrors getData with an OCAAttrIteratorListener in the third slot; the call itself returns
      // nothing.
      orb.invoke (this, "getAttr", "Z[ILOCA.OCAAttrIteratorListener;", "V", args);
    } catch (SystemException e) {
      throw new SystemException (e);
    } catch (UserException e) {
      if (e instanceof datafeed_abuse) throw (datafeed_abuse) e;
      throw new UserException (e);
    }
  } // getAttr

} // class OCADatafeedStub
