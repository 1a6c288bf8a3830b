/*
 * A TDGDataGrid of 6 rows by 7 columns, with row and column labels, chart titles and starting
 * values boxed from testdata. It differs from a static grid in isDirty. Each call to isDirty first
 * overwrites every cell with a new random value from 0 up to but not including 50, then returns
 * the dirty flag and clears it. Any caller that checks isDirty therefore changes the data, even
 * when the call returns false.
 */
import java.util.Random;

import tdg.data.in.TDGDataGrid;

public class TDGDataImporter implements TDGDataGrid
{
	boolean isDirtyFlag = false;

	double testdata[][];
	Object data[][];

	String chartTitle;
	String chartSubTitle;
	String chartFootnote;
	String chartX1Title;
	String chartY1Title;
	String chartY2Title;
	String chartO1Title;
	String chartO2Title;

	String rowLabels[];
	String colLabels[];
	int numCols, numRows;
	/**
	 * Shared by every isDirty call for the lifetime of the grid.
	 */
	Random RandomData;

	public TDGDataImporter()
	{
		testdata = new double[][]
			{
			{ 0, 0,  0,  0,  40,  35, 10},
			{40, 50, 30, 55,  15,  11, 30 },
			{50, 50, 50, 40,  5,   0,  0 },
			{40, 50, 30, 55,  15,  11, 30},
			{ 0, 0,  0,  0,  40,  35, 10},
			{50, 50, 50, 40,  5,   0,  0 },
			};

		chartTitle = new String("Hello, Chart!");
		chartSubTitle = new String("Hello, SubChart!");
		chartFootnote = new String("Hello, ChartFootnote!");
		chartX1Title = new String("X1 Axis Title");
		chartY1Title = new String("Y1 Axis Title");
		chartY2Title = new String("Y2 Axis Title");
		chartO1Title = new String("O1 Axis Title");
		chartO2Title = new String("O2 Axis Title");

		rowLabels = new String[] {"Manos","Torgo","Poodle","Happi","Genjii","Sonos"};
		colLabels = new String[] {"0 min","10 min","20 min","30 min","40 min","50 min","1 hr"};

		numCols = colLabels.length;
		numRows = rowLabels.length;
		data = new Object[numRows][numCols];
		for(int r = 0; r < numRows; ++r)
		{
			for(int c = 0; c < numCols; ++c)
			{
				// Rows and columns are counted from the label arrays, so testdata must be at least
				// 6 by 7.
				data[r][c] = new Double(testdata[r][c]);

			}

		}
		RandomData = new Random();

	}

	public int getRows() {return numRows;}
	public int getColumns() {return numCols;}
	public Object getValue(int row, int col) { return data[row][col];}
	/**
	 * The index selects a row label despite its name.
	 */
	public String rowLabel(int c) { return rowLabels[c];}
	public String columnLabel(int c) { return colLabels[c];}
	/**
	 * Like getValue, it does no bounds check and does not touch the dirty flag.
	 */
	public void setValue(int row, int col, Object item){ data[row][col] = item;}
	/**
	 * Example: after setDirty(true), the first call returns true and the second returns false, and
	 * both refill every cell with new random values.
	 */
	public boolean isDirty()
	{
		for(int row = 0; row < getRows(); row++)
		{
			for(int col = 0; col < getColumns(); col++)
			{
				setValue(row, col, new Double(RandomData.nextDouble()*50));
			}
		}
		boolean tempDirty = isDirtyFlag;
		isDirtyFlag = false;
		return tempDirty;
	}
	public void setDirty(boolean isDirty) { isDirtyFlag = isDirty; }

	// Data Titles
	public String getTitle() { return chartTitle; }
	public String getSubtitle() { return chartSubTitle; }
	public String getFootnote() { return chartFootnote; }
	public String getX1AxisTitle() { return chartX1Title; }
	public String getY1AxisTitle() { return chartY1Title; }
	public String getO1AxisTitle() { return chartO1Title; }
	public String getO2AxisTitle() { return chartO2Title; }
	public String getY2AxisTitle() { return chartY2Title; }
}
