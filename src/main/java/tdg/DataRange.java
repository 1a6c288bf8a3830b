/*
 * Holds inclusive start and stop indices for rows and columns, where a stop below its start means
 * an empty range. Ranges grow through extendTo, are queried with isCellValid and the count
 * getters, and compare by value through equals and hashCode.
 */
package tdg;

import java.io.Serializable;

/************************************************************************************/
// A data range is an inclusive range of row/column data value indices.
//
// Ex:
//   0, 0, -1, -1   indicates No Data or an Invalid Range
//   0, 0,  0, 0    indicates one cell of data (0, 0)
//
public class DataRange implements Serializable
{
	private int	    m_rowStart;
	private int	    m_rowStop;
	private int	    m_colStart;
	private int	    m_colStop;

	/**
	 * The default is empty: each stop is its start minus one, so getNumRows and getNumCols both
	 * return 0 and isCellValid is false for every cell.
	 */
	public DataRange()
	{
		m_rowStart = 0;
		m_rowStop = -1;
		m_colStart = 0;
		m_colStop = -1;
	}

	public DataRange(DataRange dr)
	{
		copy(dr);
	}

	public DataRange(int rowStop, int colStop)
	{
		m_rowStart = 0;
		m_rowStop = rowStop;
		m_colStart = 0;
		m_colStop = colStop;
	}

	public DataRange(int rowStart, int colStart, int rowStop, int colStop)
	{
		m_rowStart = rowStart;
		m_rowStop = rowStop;
		m_colStart = colStart;
		m_colStop = colStop;
	}

	// Copy the data from the other DataRange.
	public void copy(DataRange dr)
	{
		m_rowStart = dr.getRowStart();
		m_colStart = dr.getColStart();
		m_rowStop = dr.getRowStop();
		m_colStop = dr.getColStop();
	}

	// Overrides
	public boolean equals(Object o)
	{
		if (!(o instanceof DataRange))
			return false;

		DataRange drOther = (DataRange)o;

		if ((m_rowStart == drOther.m_rowStart)	&&
			(m_colStart == drOther.m_colStart)	&&
			(m_rowStop == drOther.m_rowStop)	&&
			(m_colStop == drOther.m_colStop))
			return true;

		return false;
	}

	// Expand the given data range by the indicated row/col
	public void extendTo(int nRow, int nCol)
	{
		// Each bound only moves outward. Extending the empty default (0..-1) to (3, 2) gives rows
		// 0..3 and columns 0..2, because the starts stay at 0 rather than rising to the new cell.
		if (nRow > m_rowStop)
			m_rowStop = nRow;

		if (nCol > m_colStop)
			m_colStop = nCol;

		if (nRow < m_rowStart)
			m_rowStart = nRow;

		if (nCol < m_colStart)
			m_colStart = nCol;
	}

	public int	getColStart()
	{
		return m_colStart;
	}

	public int	getColStop()
	{
		return m_colStop;
	}

	/**
	 * Counts are inclusive, so columns 2..5 give 4.
	 */
	public int	getNumCols()
	{
		return m_colStop - m_colStart + 1;
	}

	public int	getNumRows()
	{
		return m_rowStop - m_rowStart + 1;
	}

	public int	getRowStart()
	{
		return m_rowStart;
	}

	public int	getRowStop()
	{
		return m_rowStop;
	}

	public boolean isCellValid(int row, int col)
	{
		return ((row >= m_rowStart)		&&
				(row <= m_rowStop)		&&
				(col >= m_colStart)		&&
				(col <= m_colStop));
	}

	/**
	 * Equal ranges have equal sums, which keeps this consistent with equals. Different ranges can
	 * still share a hash, for example 0..3 and 1..2.
	 */
	public int hashCode()
	{
		return m_rowStart + m_colStart + m_rowStop + m_colStop;
	}

	public String toString()
	{
		return new String("(rStart=" + m_rowStart + ", cStart=" + m_colStart + ", rStop=" + m_rowStop + ", cStop=" + m_colStop + ")");
	}
}
