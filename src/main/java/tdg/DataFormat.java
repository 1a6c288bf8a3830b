/*
 * Defines the fixed set of series data layouts. Each constant pairs a name and a node size in rows
 * and columns with the DataItem cells that make up one node. The items come from DataItem's
 * constants, whose column offsets run 0..n-1 to match the column count; for example, DF_OHLC_VOL
 * has 1 row, 5 columns and five items. Callers read the node size, then walk the items by index
 * with getNumDataItems and getDataItem.
 */
package tdg;

import java.io.Serializable;

/************************************************************************************/
// DataFormat objects are immutable and describe the "shape" of series data. It does
// this by enumerating each individual data cell, and describing whether or not it is
// "required" data.
//
public class DataFormat implements Serializable
{
	private String	    m_name;
	private int	        m_rowsPerNode;
	private int	        m_colsPerNode;
	/**
	 * Holds the array passed to the constructor itself, so each format shares one of the static
	 * DFITEMS arrays below.
	 */
	private DataItem[]  m_dataItems;

	// Item arrays used in constructing the static-final DataFormat objects below.
	private static final DataItem DFITEMS_GENERAL[]		= { DataItem.DI_GENERAL };
	private static final DataItem DFITEMS_XY[]			= { DataItem.DI_XY_X, DataItem.DI_XY_Y };
	private static final DataItem DFITEMS_XY_LBL[]		= { DataItem.DI_XY_LBL_X, DataItem.DI_XY_LBL_Y, DataItem.DI_XY_LBL_LBL };
	private static final DataItem DFITEMS_XYZ[]			= { DataItem.DI_XYZ_X, DataItem.DI_XYZ_Y, DataItem.DI_XYZ_Z };
	private static final DataItem DFITEMS_XYZ_LBL[]		= { DataItem.DI_XYZ_LBL_X, DataItem.DI_XYZ_LBL_Y, DataItem.DI_XYZ_LBL_Z, DataItem.DI_XYZ_LBL_LBL };
	private static final DataItem DFITEMS_GANTT[]		= { DataItem.DI_GANTT_START, DataItem.DI_GANTT_END };
	private static final DataItem DFITEMS_HL[]			= { DataItem.DI_HL_H, DataItem.DI_HL_L };
	private static final DataItem DFITEMS_HLC[]			= { DataItem.DI_HLC_H, DataItem.DI_HLC_L, DataItem.DI_HLC_C };
	private static final DataItem DFITEMS_OHLC[]		= { DataItem.DI_OHLC_O, DataItem.DI_OHLC_H, DataItem.DI_OHLC_L, DataItem.DI_OHLC_C };
	private static final DataItem DFITEMS_HL_VOL[]      = { DataItem.DI_HL_VOL_H, DataItem.DI_HL_VOL_L, DataItem.DI_HL_VOL_VOL };
	private static final DataItem DFITEMS_HLC_VOL[]     = { DataItem.DI_HLC_VOL_H, DataItem.DI_HLC_VOL_L, DataItem.DI_HLC_VOL_C, DataItem.DI_HLC_VOL_VOL };
	private static final DataItem DFITEMS_OHLC_VOL[]    = { DataItem.DI_OHLC_VOL_O, DataItem.DI_OHLC_VOL_H, DataItem.DI_OHLC_VOL_L, DataItem.DI_OHLC_VOL_C, DataItem.DI_OHLC_VOL_VOL };
	private static final DataItem DFITEMS_OC[]			= { DataItem.DI_OC_O, DataItem.DI_OC_C };
	private static final DataItem DFITEMS_OC_VOL[]		= { DataItem.DI_OC_VOL_O, DataItem.DI_OC_VOL_C, DataItem.DI_OC_VOL_VOL };

	// The predefined data formats.
	public static final DataFormat DF_GENERAL   = new DataFormat("DF_GENERAL", 1, 1, DataFormat.DFITEMS_GENERAL);
	/**
	 * These constants must stay below the DFITEMS arrays. Static fields initialize in text order,
	 * so a constant placed above its array would be built with null and the constructor would
	 * throw.
	 */
	public static final DataFormat DF_XY        = new DataFormat("DF_XY", 1, 2, DataFormat.DFITEMS_XY);
	public static final DataFormat DF_XY_LBL    = new DataFormat("DF_XY_LBL", 1, 3, DataFormat.DFITEMS_XY_LBL);
	public static final DataFormat DF_XYZ       = new DataFormat("DF_XYZ", 1, 3, DataFormat.DFITEMS_XYZ);
	public static final DataFormat DF_XYZ_LBL   = new DataFormat("DF_XYZ_LBL", 1, 4, DataFormat.DFITEMS_XYZ_LBL);
	public static final DataFormat DF_GANTT     = new DataFormat("DF_GANTT", 1, 2, DataFormat.DFITEMS_GANTT);
	public static final DataFormat DF_HL        = new DataFormat("DF_HL", 1, 2, DataFormat.DFITEMS_HL);
	public static final DataFormat DF_HLC       = new DataFormat("DF_HLC", 1, 3, DataFormat.DFITEMS_HLC);
	public static final DataFormat DF_OHLC      = new DataFormat("DF_OHLC", 1, 4, DataFormat.DFITEMS_OHLC);
	public static final DataFormat DF_HL_VOL    = new DataFormat("DF_HL_VOL", 1, 3, DataFormat.DFITEMS_HL_VOL);
	public static final DataFormat DF_HLC_VOL   = new DataFormat("DF_HLC_VOL", 1, 4, DataFormat.DFITEMS_HLC_VOL);
	public static final DataFormat DF_OHLC_VOL  = new DataFormat("DF_OHLC_VOL", 1, 5, DataFormat.DFITEMS_OHLC_VOL);
	public static final DataFormat DF_OC		= new DataFormat("DF_OC", 1, 2, DataFormat.DFITEMS_OC);
	public static final DataFormat DF_OC_VOL	= new DataFormat("DF_OC_VOL", 1, 3, DataFormat.DFITEMS_OC_VOL);

	// Private constructor; the arguments are assertion checked.
	private DataFormat(String name, int nRows, int nCols, DataItem[] rgDIs)
	{
		// Each check throws AssertionException rather than leaving a partial object. Both sizes
		// must be at least 1 and the item list must be non-empty.
		if (nRows < 1)
			throw new AssertionException("DataFormat cannot be constructed with nRows < 0");

		if (nCols < 1)
			throw new AssertionException("DataFormat cannot be constructed with nCols < 0");

		if (rgDIs == null)
			throw new AssertionException("DataFormat cannot be constructed with null dataItems array");

		if (rgDIs.length < 1)
			throw new AssertionException("DataFormat cannot be constructed with dataItems array of length < 1");

		m_name = name;
		m_rowsPerNode = nRows;
		m_colsPerNode = nCols;
		m_dataItems = rgDIs;
	}

	/**
	 * Two formats are equal only when the name and the row and column counts match and both hold
	 * the very same item array. Arrays with equal contents but different identity compare unequal.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof DataFormat))
			return false;

		DataFormat df = (DataFormat)obj;

		if (!m_name.equals(df.m_name))
			return false;

		if (m_rowsPerNode != df.m_rowsPerNode)
			return false;

		if (m_colsPerNode != df.m_colsPerNode)
			return false;

		if (m_dataItems != df.m_dataItems)
			return false;

		return true;
	}

	// Overall dimensions of the format, per "node"
	public int	getColsPerNode()
	{
		return m_colsPerNode;
	}

	// Returns the data item at the given index.
	public DataItem	getDataItem(int idx)
	{
		// Valid indices are 0..getNumDataItems()-1. A bad index throws, passing the lower bound,
		// the item count and the index given.
		if (idx < 0 || idx >= m_dataItems.length)
			throw new AssertionException(0, m_dataItems.length, idx);

		return m_dataItems[idx];
	}

	public int	getNumDataItems()
	{
		return m_dataItems.length;
	}

	public int	getRowsPerNode()
	{
		return m_rowsPerNode;
	}

	/**
	 * For example, DF_HLC gives "DF_HLC: 1 rows, 3 cols".
	 */
	public String toString()
	{
		return m_name + ": " + m_rowsPerNode + " rows, " + m_colsPerNode + " cols";
	}
}
