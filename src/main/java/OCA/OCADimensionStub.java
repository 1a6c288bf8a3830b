/*
 * Client-side proxy for OCADimension: each method other than typeId forwards its call to a remote
 * object through the inherited orb field and returns the result cast back to the Java type. Every
 * such method follows the same steps: pack the parameters into an Object array, call orb.invoke
 * (or orb.send for free) with the operation name and JVM-style descriptors for parameters and
 * result, then cast. Errors are translated the same way in every method: system errors are
 * rewrapped, dimension_abuse passes through unchanged, and any other user error becomes a plain
 * UserException.
 */
package OCA;

import OCA.OCADimensionPackage.dimension_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCADimensionStub extends Stub
 implements OCADimension {

  /**
   * Returns the dotted Java interface name, not the "IDL:" repository id form that the helper
   * classes use.
   */
  public String typeId() {
      return "OCA.OCADimension";
  }

  public WString getAttr() throws dimension_abuse {

    // Operations without parameters pass null here rather than an empty array.
    Object _args[] = null;

    try {
      // The third and fourth arguments are JVM type descriptors: "" means no parameters, and
      // "Ljacorb.Orb.WString;" names the result class, so the cast that follows must agree with
      // it.
      return (WString) orb.invoke(this, "getAttr", "", "Ljacorb.Orb.WString;", _args);
    } catch (SystemException _ex) {
      // Each SystemException is rewrapped in a new SystemException rather than rethrown as the
      // same object.
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      // Only dimension_abuse keeps its own type, because it is the one checked exception the
      // interface declares. Any other UserException is wrapped in a generic UserException.
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public WString[] queryNextNames(int name_length) throws dimension_abuse {

    Object _args[] = new Object[1];
    // Each parameter is converted through Connection.wrapArg before it is placed in the array.
    // Array positions follow the parameter order in the descriptor.
    _args[0] = Connection.wrapArg(name_length);
    try {
      // Casting to Object[] succeeds for an array of any reference type, whatever its runtime
      // element type.
      Object _result[] = (Object[]) orb.invoke(this, "queryNextNames", "I", "[Ljacorb.Orb.WString;", _args
        );

      // The elements are copied into a freshly typed array because casting an array whose runtime
      // type is Object[] straight to WString[] would throw ClassCastException. Copying element by
      // element casts each item on its own. For example, a 3-element result yields a 3-element
      // WString[].
      WString[] _res2 = new WString[_result.length];
      for(int i=0;i<_result.length;i++)
        _res2[i]=(WString)_result[i];

      return _res2;
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public fld_cons_mode getFieldConsMode(int field_dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(field_dfn);
    try {
      return (fld_cons_mode) orb.invoke(this, "getFieldConsMode", "I", "LOCA.fld_cons_mode;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public boolean hasAttr() throws dimension_abuse {

    Object _args[] = null;

    try {
      // The "Z" descriptor means boolean, and the returned Boolean is auto-unboxed. A null result
      // would throw NullPointerException at this point.
      return (Boolean) orb.invoke(this, "hasAttr", "", "Z", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public int[] getChildren(int parent_dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(parent_dfn);
    try {
      // A primitive int[] is not an Object[], so "[I" results are cast directly, with no copy
      // loop.
      return (int[]) orb.invoke(this, "getChildren", "I", "[I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public fld_cons_mode[] queryNextConsModes(int cons_modes_length) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(cons_modes_length);
    try {
      // Same element-by-element copy as queryNextNames, here producing a fld_cons_mode[] array.
      Object _result[] = (Object[]) orb.invoke(this, "queryNextConsModes", "I", "[LOCA.fld_cons_mode;", _args);

      fld_cons_mode[] _res2 = new fld_cons_mode[_result.length];
      for(int i=0;i<_result.length;i++)
        _res2[i]=(fld_cons_mode)_result[i];

      return _res2;
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public boolean hasFieldAttr(int field_dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(field_dfn);
    try {
      return (Boolean) orb.invoke(this, "hasFieldAttr", "I", "Z", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public WString getName() throws dimension_abuse {

    Object _args[] = null;

    try {
      return (WString) orb.invoke(this, "getName", "", "Ljacorb.Orb.WString;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public int queryLongNames(int[] dfns) throws dimension_abuse {

    Object _args[] = new Object[1];
    // The whole int array goes in as one wrapped argument, which matches the "[I" parameter
    // descriptor.
    _args[0] = Connection.wrapArg(dfns);
    try {
      return (Integer) orb.invoke(this, "queryLongNames", "[I", "I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  /**
   * Unlike every other operation here, free declares no checked exception and catches only
   * SystemException.
   */
  public void free() {

    Object _args[] = null;

    try {
      // Uses orb.send rather than orb.invoke, with "V" as the result descriptor, and reads no
      // return value.
      orb.send(this, "free", "", "V", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    }
    return ;
  }

  public int getDFN(WString name) throws dimension_abuse {

    Object _args[] = new Object[1];
    // The WString reference is wrapped as the single argument, and its class is named in the
    // parameter descriptor.
    _args[0] = Connection.wrapArg(name);
    try {
      return (Integer) orb.invoke(this, "getDFN", "Ljacorb.Orb.WString;", "I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public int queryFieldNames(int[] dfns) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(dfns);
    try {
      return (Integer) orb.invoke(this, "queryFieldNames", "[I", "I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public WString getFieldAttr(int field_dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(field_dfn);
    try {
      return (WString) orb.invoke(this, "getFieldAttr", "I", "Ljacorb.Orb.WString;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public short queryPartialMaxLength(int dfn, short ln) throws dimension_abuse {

    Object _args[] = new Object[2];
    _args[0] = Connection.wrapArg(dfn);
    // Two arguments are wrapped in declaration order. The descriptor "IS" lists them as int then
    // short, and the result "S" is unboxed from Short. Swapping the array slots would no longer
    // match the descriptor.
    _args[1] = Connection.wrapArg(ln);
    try {
      return (Short) orb.invoke(this, "queryPartialMaxLength", "IS", "S", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public WString getLongName(int dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(dfn);
    try {
      return (WString) orb.invoke(this, "getLongName", "I", "Ljacorb.Orb.WString;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public int queryFieldConsModes(int[] field_dfns) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(field_dfns);
    try {
      return (Integer) orb.invoke(this, "queryFieldConsModes", "[I", "I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public int getNumFields() throws dimension_abuse {

    Object _args[] = null;

    try {
      return (Integer) orb.invoke(this, "getNumFields", "", "I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public int getDefinitionOrdinal() throws dimension_abuse {

    Object _args[] = null;

    try {
      return (Integer) orb.invoke(this, "getDefinitionOrdinal", "", "I", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public boolean isHierarchical() throws dimension_abuse {

    Object _args[] = null;

    try {
      return (Boolean) orb.invoke(this, "isHierarchical", "", "Z", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public dim_class getDimClass() throws dimension_abuse {

    Object _args[] = null;

    try {
      return (dim_class) orb.invoke(this, "getDimClass", "", "LOCA.dim_class;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public void queryAbort(int abort_dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(abort_dfn);
    try {
      // Although the result descriptor is "V", this void operation still goes through invoke,
      // unlike free. The returned value is ignored, and user errors are translated as in the other
      // methods.
      orb.invoke(this, "queryAbort", "I", "V", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
    return ;
  }

  public WString getFieldName(int field_dfn) throws dimension_abuse {

    Object _args[] = new Object[1];
    _args[0] = Connection.wrapArg(field_dfn);
    try {
      return (WString) orb.invoke(this, "getFieldName", "I", "Ljacorb.Orb.WString;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }

  public OCADimensionIterator newIterator() throws dimension_abuse {

    Object _args[] = null;

    try {
      // The result is cast to OCADimensionIterator, an object reference named by its class
      // descriptor.
      return (OCADimensionIterator) orb.invoke(this, "newIterator", "", "LOCA.OCADimensionIterator;", _args);
    } catch (SystemException _ex) {
      throw new SystemException(_ex);
    } catch (UserException _ex) {
      if (_ex instanceof dimension_abuse) throw (dimension_abuse) _ex;
      throw new UserException(_ex);
    }
  }
}
