/*
 * A fixed TDGDataGrid of 5 rows by 12 columns, with row and column labels and chart titles. The
 * constructor copies testdata into data as Double objects. The grid's size comes from the label
 * arrays, so testdata needs at least that many rows and columns. Values can be replaced through
 * setValue. isDirty reports a flag set by setDirty and clears it as it reads it.
 */
import tdg.data.in.TDGDataGrid;

class TDGDataImport implements TDGDataGrid
{
	boolean isDirtyFlag = false;

	double testdata[][];
	/**
	 * The grid callers see; testdata is only its starting values.
	 */
	Object data[][];

	String chartTitle;
	String chartSubTitle;
	String chartFootnote;
	String chartX1AxisTitle;
	String chartY1AxisTitle;
	String chartO1AxisTitle;
	String chartO2AxisTitle;
	String chartY2AxisTitle;

	String rowLabels[];
	String colLabels[];
	int numCols, numRows;

	public TDGDataImport()
	{
		testdata = new double[][]
			{
			{10, 18, 25, 31, 44, 62, 77 , 75, 80 , 82, 90 , 75},
			{0, 15,  33, 23, 28, 44, 55 , 62, 70 , 65, 80 , 61},
			{77, 66, 50, 49, 32, 80, 85 , 90, 70 , 72, 65 , 60},
			{5, 15,  27, 30, 35, 40, 45 , 60, 58 , 68, 75 , 40},
			{55, 58, 62, 70, 65, 70, 60 , 77, 72 , 70, 80 , 50},
			};

		chartTitle = new String("Acme Widgets Sales");
		chartSubTitle = new String("");
		chartFootnote = new String("");
		chartX1AxisTitle = new String("");
		chartY1AxisTitle = new String("");
		chartO1AxisTitle = new String("1997");
		chartO2AxisTitle = new String("");
		chartY2AxisTitle = new String("");

		rowLabels = new String[] {"Ann","Bob","Cal","Dee","Eve"};
		colLabels = new String[] {"Jan","Feb","Mar","Apr","May","June","July","Aug","Sep","Oct","Nov","Dec"};

		numCols = colLabels.length;
		numRows = rowLabels.length;
		// For example, testdata[1][0] of 0 becomes a Double 0.0 at data[1][0].
		data = new Object[numRows][numCols];
		for(int r = 0; r < numRows; ++r)
		{
			for(int c = 0; c < numCols; ++c)
			{
				data[r][c] = new Double(testdata[r][c]);

			}

		}

	}

	public int getRows() {return numRows;}
	public int getColumns() {return numCols;}
	/**
	 * No bounds checks are done; an index outside the label counts throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Object getValue(int row, int col) { return data[row][col];}
	/**
	 * The index selects a row label despite its name.
	 */
	public String rowLabel(int c) { return rowLabels[c];}
	public String columnLabel(int c) { return colLabels[c];}
	/**
	 * Stores any Object and does not set the dirty flag; callers must call setDirty themselves.
	 */
	public void setValue(int row, int col, Object item){ data[row][col] = item;}
	/**
	 * Read and clear: after setDirty(true), the first call returns true and later calls return
	 * false until it is set again.
	 */
	public boolean isDirty()
	{
		boolean tempDirty = isDirtyFlag;
		isDirtyFlag = false;
		return tempDirty;
	}
	public void setDirty(boolean isDirty) { isDirtyFlag = isDirty; }

	// Data Titles
	public String getTitle() { return chartTitle; }
	public String getSubtitle() { return chartSubTitle; }
	public String getFootnote() { return chartFootnote; }
	public String getX1AxisTitle() { return chartX1AxisTitle; }
	public String getY1AxisTitle() { return chartY1AxisTitle; }
	public String getO1AxisTitle() { return chartO1AxisTitle; }
	public String getO2AxisTitle() { return chartO2AxisTitle; }
	public String getY2AxisTitle() { return chartY2AxisTitle; }
}
