package tdg;

import com.jdedwards.application.IJGrid;

public class DataInterfaceJDE
{
	Perspective	m_Perspective;

	public DataInterfaceJDE(Perspective persp)
	{
		m_Perspective = persp;
	}

	public void setDataFromIJGrid(IJGrid grid)
	{
		int nRows = grid.rows();
		int nCols = grid.columns();
		int i, j;

		// Clear out our local data
		m_Perspective.clearDataStorage();

		// Dump the data into our series
		for (i = 0; i < nRows; i++)
			for (j = 0; j < nCols; j++)
			{
				Object objValue = grid.getValue(i, j);

				// Grid rows map to series and grid columns map to groups, matching the label loops
				// below.
				m_Perspective.setData(i, j, objValue);
			}

		// Set the series and group labels
		for (i = 0; i < nRows; i++)
		{
			String strLabel = grid.rowLabel(i);

			m_Perspective.setSeriesLabel(i, strLabel);
		}

		for (j = 0; j < nCols; j++)
		{
			String strLabel = grid.columnLabel(j);

			m_Perspective.setGroupLabel(j, strLabel);
		}

		// Fit the data range to the data extent.
		m_Perspective.setDataRangeToExtent();
	}
}
