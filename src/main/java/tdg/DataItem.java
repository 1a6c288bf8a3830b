/*
 * Supplies the cell descriptors used by DataFormat. Each constant records where a value sits
 * inside a node, whether it must be present, an associated axis number and whether it is a label.
 * Every constant has row offset 0 and steps its column offset across the node, so a format's items
 * read left to right. The constructors are private, keeping creation inside this class, and
 * ignoreInScaling relies on the identity of these instances.
 */
package tdg;

import java.io.Serializable;

/************************************************************************************/
// Describes one cell of a DataFormat: its row/column offset, whether it is required,
// its associated axis and whether it is a label.
//
public class DataItem implements Serializable
{
	public static final DataItem DI_GENERAL             = new DataItem(0, 0, true);

	/**
	 * Items with identical values, such as DI_XY_X and DI_XY_LBL_X, are still distinct objects.
	 * This matters wherever items are compared by reference.
	 */
	public static final DataItem DI_XY_X                = new DataItem(0, 0, true, 4);
	public static final DataItem DI_XY_Y                = new DataItem(0, 1, true);

	public static final DataItem DI_XY_LBL_X            = new DataItem(0, 0, true, 4);
	public static final DataItem DI_XY_LBL_Y            = new DataItem(0, 1, true);
	/**
	 * The two label items are the only optional cells among these constants. They also carry axis
	 * -1 instead of the default 0.
	 */
	public static final DataItem DI_XY_LBL_LBL          = new DataItem(0, 2, false, -1, true);

	public static final DataItem DI_XYZ_X               = new DataItem(0, 0, true, 4);
	public static final DataItem DI_XYZ_Y               = new DataItem(0, 1, true);
	public static final DataItem DI_XYZ_Z               = new DataItem(0, 2, true, 5);

	public static final DataItem DI_XYZ_LBL_X           = new DataItem(0, 0, true, 4);
	public static final DataItem DI_XYZ_LBL_Y           = new DataItem(0, 1, true);
	public static final DataItem DI_XYZ_LBL_Z           = new DataItem(0, 2, true, 5);
	public static final DataItem DI_XYZ_LBL_LBL         = new DataItem(0, 3, false, -1, true);

	public static final DataItem DI_GANTT_START         = new DataItem(0, 0, true);
	public static final DataItem DI_GANTT_END           = new DataItem(0, 1, true);

	public static final DataItem DI_HL_H                = new DataItem(0, 0, true);
	public static final DataItem DI_HL_L                = new DataItem(0, 1, true);

	public static final DataItem DI_HLC_H               = new DataItem(0, 0, true);
	public static final DataItem DI_HLC_L               = new DataItem(0, 1, true);
	public static final DataItem DI_HLC_C               = new DataItem(0, 2, true);

	public static final DataItem DI_OHLC_O              = new DataItem(0, 0, true);
	public static final DataItem DI_OHLC_H              = new DataItem(0, 1, true);
	public static final DataItem DI_OHLC_L              = new DataItem(0, 2, true);
	public static final DataItem DI_OHLC_C              = new DataItem(0, 3, true);

	public static final DataItem DI_HL_VOL_H            = new DataItem(0, 0, true);
	public static final DataItem DI_HL_VOL_L            = new DataItem(0, 1, true);
	/**
	 * The volume items are the ones ignoreInScaling picks out, and each uses axis 1.
	 */
	public static final DataItem DI_HL_VOL_VOL          = new DataItem(0, 2, true, 1);

	public static final DataItem DI_HLC_VOL_H           = new DataItem(0, 0, true);
	public static final DataItem DI_HLC_VOL_L           = new DataItem(0, 1, true);
	public static final DataItem DI_HLC_VOL_C           = new DataItem(0, 2, true);
	public static final DataItem DI_HLC_VOL_VOL         = new DataItem(0, 3, true, 1);

	public static final DataItem DI_OHLC_VOL_O          = new DataItem(0, 0, true);
	public static final DataItem DI_OHLC_VOL_H          = new DataItem(0, 1, true);
	public static final DataItem DI_OHLC_VOL_L          = new DataItem(0, 2, true);
	public static final DataItem DI_OHLC_VOL_C          = new DataItem(0, 3, true);
	public static final DataItem DI_OHLC_VOL_VOL        = new DataItem(0, 4, true, 1);

	public static final DataItem DI_OC_O                = new DataItem(0, 0, true);
	public static final DataItem DI_OC_C                = new DataItem(0, 1, true);

	public static final DataItem DI_OC_VOL_O            = new DataItem(0, 0, true);
	public static final DataItem DI_OC_VOL_C            = new DataItem(0, 1, true);
	public static final DataItem DI_OC_VOL_VOL          = new DataItem(0, 2, true, 1);

	// Row/column offsets of this item within a node.
	private int		m_rowOffset;
	private int		m_colOffset;

	// True if this data cell is required, false if it is only optional.
	private boolean	m_isRequired;

	// The axis with which this data item is associated.
	private int		m_assocAxis;

	// Whether or not this is a "label" column.
	private boolean	m_isLabel;

	/**
	 * The shorter constructors chain to the full one, defaulting the axis to 0 and the label flag
	 * to false.
	 */
	private DataItem(int rowOffset, int colOffset, boolean bReq)
	{
		this(rowOffset, colOffset, bReq, 0, false);
	}

	private DataItem(int rowOffset, int colOffset, boolean bReq, int assocAxis)
	{
		this(rowOffset, colOffset, bReq, assocAxis, false);
	}

	private DataItem(int rowOffset, int colOffset, boolean bReq, int assocAxis, boolean bLabel)
	{
		m_rowOffset = rowOffset;
		m_colOffset = colOffset;
		m_isRequired = bReq;
		m_assocAxis = assocAxis;
		m_isLabel = bLabel;
	}

	public int	getAssocAxis()
	{
		return m_assocAxis;
	}
	
	
	/**
	 * Chooses between the stored offsets by orientation: transposed returns the stored column
	 * offset, otherwise the stored row offset. For DI_OHLC_C (row 0, column 3), getColOffset(true)
	 * is 3 and getColOffset(false) is 0.
	 */
	public int	getColOffset(boolean bTransposed)
	{
		if (bTransposed)
			return m_colOffset;
		else
			return m_rowOffset;
	}

	/**
	 * Mirrors getColOffset. For DI_OHLC_C, getRowOffset(false) is 3 and getRowOffset(true) is 0.
	 */
	public int	getRowOffset(boolean bTransposed)
	{
		if (bTransposed)
			return m_rowOffset;
		else
			return m_colOffset;
	}

	/**
	 * Compares by reference against the four volume constants. An item with equal values that is
	 * not one of those instances returns false.
	 */
	public boolean	ignoreInScaling()
	{
		return ((this == DI_HL_VOL_VOL)		||
				(this == DI_HLC_VOL_VOL)	||
				(this == DI_OHLC_VOL_VOL)	||
				(this == DI_OC_VOL_VOL));
	}

	public boolean	isLabel()
	{
		return m_isLabel;
	}

	public boolean	isRequired()
	{
		return m_isRequired;
	}

	public String toString()
	{
		return new String("(r=" + m_rowOffset + ", c=" + m_colOffset + ", bReq=" + m_isRequired + ", axis=" + m_assocAxis + ", bLabel=" + m_isLabel + ")");
	}
}
