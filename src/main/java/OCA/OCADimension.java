package OCA;

import OCA.OCADimensionPackage.dimension_abuse;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 * Remote view of one dimension. The ERR_* codes identify the failure reported through
 * dimension_abuse.
 */
public interface OCADimension extends CORBject
{
  /**
   * Error codes 0 to 3. Any code added must not reuse an existing value.
   */
  public static final short ERR_UNDEFINED = (short)0;
  public static final short ERR_BAD_HANDLE = (short)1;
  public static final short ERR_BAD_INDEX = (short)2;
  public static final short ERR_BAD_QUERY = (short)3;

  /**
   * Returns the name of the dimension.
   */
  public WString getName () throws dimension_abuse;

  /**
   * Returns the number of fields of the dimension.
   */
  public int getNumFields () throws dimension_abuse;

  /**
   * Returns the name of the _field_idx_'th field.
   */
  public WString getFieldName (int field_idx) throws dimension_abuse;

  /**
   * Returns the long name of the _field_idx_'th field.
   */
  public WString getLongName (int field_idx) throws dimension_abuse;

  /**
   * Returns the definition ordinal (DFN) for _value_.
   */
  public int getDFN (WString value) throws dimension_abuse;

  /**
   * Returns the definition ordinal of the dimension.
   */
  public int getDefinitionOrdinal () throws dimension_abuse;

  /**
   * Returns the class associated with the dimension.
   */
  public dim_class getDimClass () throws dimension_abuse;

  /**
   * Returns true if the dimension is hierarchical.
   */
  public boolean isHierarchical () throws dimension_abuse;

  /**
   * Returns a reference to a new dimension iterator.
   */
  public OCADimensionIterator newIterator () throws dimension_abuse;

  /**
   * Returns the DFNs of the children of DFN _DFN_.
   */
  public int[] getChildren (int DFN) throws dimension_abuse;

  /**
   * Returns true if the dimension has an associated attribute.
   */
  public boolean hasAttr () throws dimension_abuse;

  /**
   * Returns the attribute associated with the dimension.
   */
  public WString getAttr () throws dimension_abuse;

  /**
   * Returns true if the _field_idx_'th field has an associated attribute.
   */
  public boolean hasFieldAttr (int field_idx) throws dimension_abuse;

  /**
   * Returns the attribute associated with the _field_idx_'th field.
   */
  public WString getFieldAttr (int field_idx) throws dimension_abuse;

  /**
   * Returns a _fld_cons_mode_ descriptor for the field.
   */
  public fld_cons_mode getFieldConsMode (int field_idx) throws dimension_abuse;

  /**
   * Starts a query of the names of the given fields and returns its handle.
   */
  public int queryFieldNames (int[] field_idx) throws dimension_abuse;

  /**
   * Starts a query of the long names of the given fields and returns its handle.
   */
  public int queryLongNames (int[] field_idx) throws dimension_abuse;

  /**
   * Starts a query of the consolidation modes of the given fields and returns its handle.
   */
  public int queryFieldConsModes (int[] field_idx) throws dimension_abuse;

  /**
   * Queries the next block of names for the given handle.
   */
  public WString[] queryNextNames (int handle) throws dimension_abuse;

  /**
   * Queries the next block of consolidation modes for the given handle.
   */
  public fld_cons_mode[] queryNextConsModes (int handle) throws dimension_abuse;

  /**
   * Sets the maximum length of returned strings for the query with the given handle.
   */
  public short queryPartialMaxLength (int handle, short maxlength) throws dimension_abuse;

  /**
   * Aborts a session with the specified handle.
   */
  public void queryAbort (int handle) throws dimension_abuse;

  /**
   * Frees the remote implementation of the Dimension.
   */
  public void free ();
  /**
   * Sentinel DFN value -1, used for "no node". Valid DFNs therefore must not be -1.
   */
  public static final int DFN_nil = (int)-1;
  /**
   * Tells the stub layer that free is one-way and takes no reply, which is why free declares no
   * user exception.
   */
  public static final boolean free$oneway = true;
} // interface OCADimension
