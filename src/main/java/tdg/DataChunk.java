/*
 * Stores one 16 by 16 block of cell objects for a single page, with its top-left corner snapped
 * down to a multiple of the chunk size. Callers check contains() before calling getData or
 * setData, which index by absolute row and column minus the chunk origin. dumpChunk prints the
 * non-null cells back in absolute coordinates.
 */
package tdg;

import java.io.Serializable;

/************************************************************************************/
// This class is a fixed-size chunk of raw data cells on one page, aligned to
// ROWS_PER_CHUNK x COLS_PER_CHUNK boundaries.

public class DataChunk implements Serializable
{
	public static final int ROWS_PER_CHUNK = 16;
	public static final int COLS_PER_CHUNK = 16;

	private int     m_page;
	private int	    m_rowStart;
	private int	    m_colStart;
	private Object[][] 	m_cells;

    public DataChunk(int page, int nRow, int nCol)
	{
		// Always adjust to the chunk coordinates
		int nRowStart = (nRow / ROWS_PER_CHUNK) * ROWS_PER_CHUNK;
		int nColStart = (nCol / COLS_PER_CHUNK) * COLS_PER_CHUNK;

		m_page = page;
		m_rowStart = nRowStart;
		m_colStart = nColStart;

		m_cells = new Object[ROWS_PER_CHUNK][];
		for (int i = 0; i < m_cells.length; i++)
			m_cells[i] = new Object[COLS_PER_CHUNK];
	}

	public boolean	contains(int page, int row, int col)
	{
		return	(page == m_page)			&&
			(row >= m_rowStart)			&&
			(row < (m_rowStart + ROWS_PER_CHUNK))	&&
			(col >= m_colStart)			&&
			(col < (m_colStart + COLS_PER_CHUNK));
	}

	public void	dumpChunk()
	{
		int	r, c;

		for (r = 0; r < ROWS_PER_CHUNK; ++r)
			for (c = 0; c < COLS_PER_CHUNK; ++c)
				if (m_cells[r][c] != null)
					System.out.println("(" + m_page + "," + (r + m_rowStart) + "," + (c + m_colStart) + "): " +
										m_cells[r][c].toString());
	}

	/**
	 * The absolute cell must lie inside this chunk. Otherwise the subtraction leaves the 0..15
	 * range and the array access throws; setData below has the same precondition.
	 */
	public Object	getData(int r, int c)
	{
		return m_cells[r - m_rowStart][c - m_colStart];
	}

	public boolean	isOnPage(int page)
	{
		return page == m_page;
	}

	public void	setData(int r, int c, Object obj)
	{
		m_cells[r - m_rowStart][c - m_colStart] = obj;
	}

	public String	toString()
	{
		return new String("Chunk(" + m_page + "," + m_rowStart + "," + m_colStart + ")");
	}
}
