/*
 * Remote interface for a dimension object. It declares reads of the dimension's name, its fields
 * by index or by name, field attributes and consolidation modes, and its hierarchy through
 * newIterator and getChildren. It also declares query* operations that take an index array and
 * return an int, queryNext* operations that take max_num and return arrays, and queryAbort. Every
 * operation except free may raise dimension_abuse.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCADimensionPackage.dimension_abuse;

public interface OCADimension
	extends
		org.omg.CORBA.CORBject
{
	/**
	 * Interface fields are implicitly public static final, so these error codes and DFN_nil are
	 * shared constants for every implementation and stub.
	 */
	short ERR_UNDEFINED = 0;
	short ERR_BAD_HANDLE = 1;
	short ERR_BAD_INDEX = 2;
	short ERR_BAD_QUERY = 3;
	/**
	 * Sentinel value -1, of the same int type that getDFN returns.
	 */
	int DFN_nil = -1;
	/**
	 * Pairs by name with free, the only operation here without a throws clause; the $ is a legal
	 * Java identifier character.
	 */
	public final boolean free$oneway = true;
	public jacorb.Orb.WString getName()
		throws dimension_abuse;

	public int getNumFields()
		throws dimension_abuse;

	public jacorb.Orb.WString getFieldName(int index)
		throws dimension_abuse;

	public jacorb.Orb.WString getLongName(int index)
		throws dimension_abuse;

	public int getDFN(jacorb.Orb.WString field_name)
		throws dimension_abuse;

	public int getDefinitionOrdinal()
		throws dimension_abuse;

	public dim_class getDimClass()
		throws dimension_abuse;

	public boolean isHierarchical()
		throws dimension_abuse;

	public img.valvovel.com.OCA.OCAo.OCADimensionIterator newIterator()
		throws dimension_abuse;

	public int[] getChildren(int index)
		throws dimension_abuse;

	public boolean hasAttr()
		throws dimension_abuse;

	public jacorb.Orb.WString getAttr()
		throws dimension_abuse;

	public boolean hasFieldAttr(int index)
		throws dimension_abuse;

	public jacorb.Orb.WString getFieldAttr(int index)
		throws dimension_abuse;

	public fld_cons_mode getFieldConsMode(int index)
		throws dimension_abuse;

	public int queryFieldNames(int[] indexes)
		throws dimension_abuse;

	public int queryLongNames(int[] indexes)
		throws dimension_abuse;

	public int queryFieldConsModes(int[] indexes)
		throws dimension_abuse;

	public int queryFieldAttrs(int[] indexes)
		throws dimension_abuse;

	public int queryChildren(int[] indexes)
		throws dimension_abuse;

	public jacorb.Orb.WString[] queryNextNames(int max_num)
		throws dimension_abuse;

	public img.valvovel.com.OCA.OCAo.fld_cons_mode[] queryNextConsModes(int max_num)
		throws dimension_abuse;

	public jacorb.Orb.WString[] queryNextAttrs(int max_num)
		throws dimension_abuse;

	public int[] queryNextChildren(int max_num)
		throws dimension_abuse;

	public short queryPartialMaxLength(int ordinal, short part_len)
		throws dimension_abuse;

	public void queryAbort(int v)
		throws dimension_abuse;

	public void free();

} // Interface OCADimension
