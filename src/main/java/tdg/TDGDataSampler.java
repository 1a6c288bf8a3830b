/*
 * Supplies a chart with built-in sample data and default text through the TDGDataGrid interface.
 * The constructor calls LoadGraphSpecificData. That method picks one static table by the graph
 * type's data format, or by pie type, or else falls back to a general table. It sets numRows and
 * numCols from that table and copies it into external_data_array as boxed Doubles. It then builds
 * series and group labels and the titles from the Perspective's PFJRes resources. The getters read
 * those fields, setValue writes into the same grid, and a dirty flag is set by setDirty and
 * cleared by each isDirty read.
 */
package tdg;

import tdg.data.in.TDGDataGrid;

public class TDGDataSampler implements TDGDataGrid {
    /**
     * Read-and-clear flag: setDirty sets it, and isDirty returns it and resets it to false;
     * setValue does not touch it.
     */
    boolean isDirtyFlag = false;

    /**
     * Grid behind getValue and setValue, sized numRows by numCols and replaced by each
     * setDataMatrix call, so values stored with setValue are lost when sample data is loaded
     * again.
     */
    Object[][] external_data_array;

    // references
    Perspective m_Perspective;

    /**
     * Decides which sample table is loaded; its getDataFormat result is compared against each
     * DataFormat constant in turn.
     */
    JGraphType currentGraphType = null;

    /* Series Names */
    String[] rowLabels;
    /**
     * Set from the chosen table's length before setDataMatrix is called, because setDataMatrix
     * sizes and fills the grid from this field rather than from its argument.
     */
    int numRows;
    /* Group names */
    String[] colLabels;
    /**
     * Taken from the length of the chosen table's first row only, so every row of a table must be
     * at least this long or the copy fails.
     */
    int numCols;

    /**
     * Default text returned by the title getters: title, subtitle and footnote come from resources
     * on each load, while the five axis titles are set to empty strings.
     */
    String chartTitle = null, chartSubTitle = null, chartFootnote = null,
            chartX1Title = null, chartY1Title = null, chartY2Title = null,
            chartO1Title = null, chartO2Title = null;

    /**
     * Used when the data format is DF_HL: 2 rows of 40 values each, so a load sets numRows to 2
     * and numCols to 40, giving series labels 0 and 1 and group labels 0 through 39.
     */
    static double DataSheetHL[][] = {
            {37.75, 36.25, 38.125, 37.3125, 38.75, 36.5, 37.875, 36.75, 37.5,
                    36.5, 37.5625, 36.8125, 37.375, 35.9375, 37.625, 36.3125,
                    38.25, 36.75, 38.125, 36.875, 39.375, 37.6875, 39.875,
                    39.25, 39.75, 38.375, 39.625, 39.0, 40.875, 39.3125,
                    41.8125, 40.625, 45.125, 42.5, 47.875, 45.5, 46.875,
                    42.625, 47.875, 45.3125},
            {47.75, 46.25, 48.125, 47.3125, 48.75, 46.5, 47.875, 46.75, 47.5,
                    46.5, 47.5625, 46.8125, 47.375, 45.9375, 47.625, 46.3125,
                    48.25, 46.75, 48.125, 46.875, 49.375, 47.6875, 49.875,
                    49.25, 49.75, 48.375, 49.625, 49.0, 50.875, 49.3125,
                    51.8125, 50.625, 55.125, 52.5, 57.875, 55.5, 56.875,
                    52.625, 57.875, 55.3125}
    };

    /**
     * Used for DF_HLC; both rows have the same length, which matters because only the first row's
     * length sets numCols.
     */
    static double DataSheetHLC[][] = {
            {37.75, 36.25, 36.8125, 38.125, 37.3125, 37.9375, 38.75, 36.5,
                    37.375, 37.875, 36.75, 37.0625, 37.5, 36.5, 36.625,
                    37.5625, 36.8125, 37.2187, 37.375, 35.9375, 36.5625,
                    37.625, 36.3125, 37.625, 38.25, 36.75, 37.125, 38.125,
                    36.875, 37.375, 39.375, 37.6875, 39.125, 39.875, 39.25,
                    39.5, 39.75, 38.375, 39.4375, 39.625, 39.0, 39.125,
                    40.875, 39.3125, 40.1875, 41.8125, 40.625, 41.5625, 45.125,
                    42.5, 45.0, 47.875, 45.5, 46.125, 46.875, 42.625, 46.3125,
                    47.875, 45.3125, 45.75},
            {53.75, 49.25, 50.8125, 48.125, 47.3125, 47.9375, 48.75, 46.5,
                    47.375, 47.875, 46.75, 47.0625, 47.5, 46.5, 46.625,
                    57.5625, 55.8125, 57.2187, 67.375, 63.9375, 66.5625,
                    57.625, 56.3125, 57.625, 58.25, 56.75, 57.125, 58.125,
                    56.875, 57.375, 59.375, 57.6875, 59.125, 69.875, 69.25,
                    69.5, 69.75, 62.375, 62.4375, 59.625, 59.0, 59.125, 60.875,
                    59.3125, 60.1875, 71.8125, 64.625, 71.5625, 75.125, 72.5,
                    73.0, 77.875, 75.5, 76.125, 66.875, 62.625, 66.3125,
                    77.875, 75.3125, 75.75}
    };

    /**
     * Used for DF_OHLC; two rows of equal length, copied column by column into the grid.
     */
    static double DataSheetOHLC[][] = {
            {36.5, 37.75, 36.25, 36.8125, 37.5, 38.125, 37.3125, 37.9375,
                    38.375, 38.75, 36.5, 37.375, 37.1875, 37.875, 36.75,
                    37.0625, 37.5, 37.5, 36.5, 36.625, 37.125, 37.5625,
                    36.8125, 37.2187, 36.1875, 37.375, 35.9375, 36.5625, 36.5,
                    37.625, 36.3125, 37.625, 37.875, 38.25, 36.75, 37.125,
                    36.875, 38.125, 36.875, 37.375, 37.875, 39.375, 37.6875,
                    39.125, 39.5625, 39.875, 39.25, 39.5, 39.25, 39.75, 38.375,
                    39.4375, 39.375, 39.625, 39.0, 39.125, 39.375, 40.875,
                    39.3125, 40.1875, 41.25, 41.8125, 40.625, 41.5625, 42.75,
                    45.125, 42.5, 45.0, 46.5, 47.875, 45.5, 46.125, 44.875,
                    46.875, 42.625, 46.3125, 47.875, 47.875, 45.3125, 45.75},
            {56.5, 57.75, 56.25, 56.8125, 57.5, 58.125, 57.3125, 57.9375,
                    58.375, 58.75, 56.5, 57.375, 57.1875, 57.875, 56.75,
                    57.0625, 57.5, 57.5, 56.5, 56.625, 57.125, 57.5625, 56.8125,
                    57.2187, 56.1875, 57.375, 55.9375, 56.5625, 56.5, 57.625,
                    56.3125, 57.625, 57.875, 58.25, 56.75, 57.125, 56.875,
                    58.125, 56.875, 57.375, 57.875, 59.375, 57.6875, 59.125,
                    59.5625, 59.875, 59.25, 59.5, 59.25, 59.75, 58.375, 59.4375,
                    59.375, 59.625, 59.0, 59.125, 59.375, 60.875, 59.3125,
                    60.1875, 61.25, 61.8125, 60.625, 61.5625, 62.75, 65.125,
                    62.5, 65.0, 66.5, 67.875, 65.5, 66.125, 64.875, 66.875,
                    62.625, 66.3125, 67.875, 67.875, 65.3125, 65.75}
    };

    /**
     * Used for DF_OC; same 2 by 40 shape as DataSheetHL, so the resulting grid and labels have the
     * same dimensions.
     */
    static double DataSheetOC[][] = {
            {37.75, 36.25, 38.125, 39.3125, 38.75, 36.5, 37.875, 36.75, 37.5,
                    38.5, 37.5625, 36.8125, 37.375, 35.9375, 37.625, 36.3125,
                    38.25, 36.75, 38.125, 36.875, 39.375, 37.6875, 39.875,
                    41.25, 39.75, 38.375, 39.625, 39.0, 40.875, 39.3125,
                    41.8125, 44.625, 45.125, 42.5, 47.875, 45.5, 46.875,
                    42.625, 47.875, 45.3125},
            {47.75, 46.25, 48.125, 47.3125, 48.75, 46.5, 47.875, 46.75, 47.5,
                    46.5, 47.5625, 46.8125, 47.375, 45.9375, 47.625, 46.3125,
                    48.25, 46.75, 48.125, 46.875, 49.375, 47.6875, 49.875,
                    49.25, 49.75, 48.375, 49.625, 49.0, 50.875, 49.3125,
                    51.8125, 50.625, 55.125, 52.5, 57.875, 55.5, 56.875,
                    52.625, 57.875, 55.3125}
    };

    /**
     * Used for DF_HL_VOL; a single row, so numRows becomes 1 and all values, in runs of three per
     * point, end up in one series.
     */
    static double DataSheetHLV[][] = {
            {37.75, 36.25, 5411800, 38.125, 37.3125, 5775600, 38.75, 36.5, 4334000,
                    37.875, 36.75, 4258600, 37.5, 36.5, 2153300, 37.5625, 36.8125,
                    3754200, 37.375, 35.9375, 738100, 37.625, 36.3125, 3178700,
                    38.25, 36.75, 2382900, 38.125, 36.875, 3030200, 39.375, 37.6875,
                    6167700, 39.875, 39.25, 5138000, 39.75, 38.375, 2931900,
                    39.625, 39.0, 2347700, 40.875, 39.3125, 4125900, 41.8125,
                    40.625, 5843800, 45.125, 42.5, 8886700, 47.875, 45.5, 14325900,
                    46.875, 42.625, 16761700, 47.875, 45.3125, 8154800},
    };

    /**
     * Used for DF_HLC_VOL; one row holding runs of four values per point.
     */
    static double DataSheetHLCV[][] = {
            {37.75, 36.25, 36.8125, 5411800, 38.125, 37.3125, 37.9375, 5775600, 38.75,
                    36.5, 37.375, 4334000, 37.875, 36.75, 37.0625, 4258600, 37.5, 36.5,
                    36.625, 2153300, 37.5625, 36.8125, 37.2187, 3754200, 37.375, 35.9375,
                    36.5625, 738100, 37.625, 36.3125, 37.625, 3178700, 38.25, 36.75, 37.125,
                    2382900, 38.125, 36.875, 37.375, 3030200, 39.375, 37.6875, 39.125, 6167700,
                    39.875, 39.25, 39.5, 5138000, 39.75, 38.375, 39.4375, 2931900, 39.625,
                    39.0, 39.125, 2347700, 40.875, 39.3125, 40.1875, 4125900, 41.8125, 40.625,
                    41.5625, 5843800, 45.125, 42.5, 45.0, 8886700, 47.875, 45.5, 46.125, 14325900,
                    46.875, 42.625, 46.3125, 16761700, 47.875, 45.3125, 45.75, 8154800},
    };

    /**
     * Used for DF_OHLC_VOL; one row holding runs of five values per point.
     */
    static double DataSheetOHLCV[][] = {
            {36.5, 37.75, 36.25, 36.8125, 5411800, 37.5, 38.125, 37.3125, 37.9375, 5775600,
                    38.375, 38.75, 36.5, 37.375, 4334000, 37.1875, 37.875, 36.75, 37.0625, 4258600,
                    37.5, 37.5, 36.5, 36.625, 2153300, 37.125, 37.5625, 36.8125, 37.2187, 3754200,
                    36.1875, 37.375, 35.9375, 36.5625, 738100, 36.5, 37.625, 36.3125, 37.625,
                    3178700, 37.875, 38.25, 36.75, 37.125, 2382900, 36.875, 38.125, 36.875,
                    37.375, 3030200, 37.875, 39.375, 37.6875, 39.125, 6167700, 39.5625, 39.875,
                    39.25, 39.5, 5138000, 39.25, 39.75, 38.375, 39.4375, 2931900, 39.375, 39.625,
                    39.0, 39.125, 2347700, 39.375, 40.875, 39.3125, 40.1875, 4125900, 41.25,
                    41.8125, 40.625, 41.5625, 5843800, 42.75, 45.125, 42.5, 45.0, 8886700, 46.5,
                    47.875, 45.5, 46.125, 14325900, 44.875, 46.875, 42.625, 46.3125, 16761700,
                    47.875, 47.875, 45.3125, 45.75, 8154800},
    };


    /**
     * Used for DF_OC_VOL; one row holding runs of three values per point.
     */
    static double DataSheetOCV[][] = {
            {37.75, 36.25, 5411800, 38.125, 39.3125, 5775600, 38.75, 36.5, 4334000, 37.875,
                    36.75, 4258600, 37.5, 38.5, 2153300, 37.5625, 36.8125, 3754200, 37.375,
                    35.9375, 738100, 37.625, 39.3125, 3178700, 38.25, 36.75, 2382900, 38.125,
                    36.875, 3030200, 39.375, 37.6875, 6167700, 39.875, 39.25, 5138000,
                    39.75, 38.375, 2931900, 39.625, 39.0, 2347700, 40.875, 39.3125,
                    4125900, 41.8125, 43.625, 5843800, 45.125, 42.5, 8886700, 47.875,
                    45.5, 14325900, 46.875, 42.625, 16761700, 47.875, 45.3125, 8154800},
    };


    /**
     * 5 rows by 5 columns, loaded when isPieType is true and none of the earlier data-format tests
     * matched.
     */
    static double DataSheetPie[][] = {
            {19565, 16235, 12000, 7000, 30200},
            {5970, 5063, 3000, 18007, 7800},
            {58762, 49500, 3098, 11022, 80390},
            {3139, 2626, 6100, 16003, 43000},
            {22369, 18621, 13600, 38009, 12000},
    };


    /**
     * Used for DF_XY_LBL; 6 rows by 6 columns, with each row's label string taken from
     * DataSheetXYLBLString at the same index.
     */
    static double DataSheetXYLBL[][] = {
            {14, 23, 1, 33, 35, 2},
            {34, 54, 1, 42, 66, 2},
            {45, 54, 1, 50, 39, 2},
            {11, 87, 1, 9, 80, 2},
            {43, 98, 1, 60, 77, 2},
            {5, 35, 1, 18, 29, 2}
    };

    /**
     * Needs at least one entry per row of DataSheetXYLBL, because the label loop indexes it by row
     * number.
     */
    static String DataSheetXYLBLString[] = {
            "Data pt1", "Data pt2", "Data pt3", "Data pt4", "Data pt5", "Data pt6"
    };

    /**
     * Used for DF_XYZ_LBL; 6 rows by 8 columns, paired by row index with DataSheetXYZLBLString.
     */
    static double DataSheetXYZLBL[][] = {
            {14, 23, 123, 1, 33, 35, 97, 2},
            {34, 54, 112, 1, 42, 66, 122, 2},
            {45, 54, 141, 1, 50, 39, 102, 2},
            {11, 87, 132, 1, 9, 80, 111, 2},
            {43, 98, 99, 1, 60, 77, 98, 2},
            {5, 35, 105, 1, 18, 29, 125, 2}
    };

    /**
     * Needs at least one entry per row of DataSheetXYZLBL for the same reason as the XY label
     * strings.
     */
    static String DataSheetXYZLBLString[] = {
            "Data pt1", "Data pt2", "Data pt3", "Data pt4", "Data pt5", "Data pt6"
    };

    /**
     * Fallback table for every other graph type: 5 rows of 6, so numRows is 5, numCols is 6, and
     * the labels run SERIES 0 to 4 and GROUP 0 to 5.
     */
    static double DataSheetGeneral[][] = {
            {35, 10, 15, 26, 39, 3},
            {35, 20, 33, 59, 31, 33},
            {25, 36, 39, 34, 47, 27},
            {15, 20, 25, 35, 60, 30},
            {10, 10, 10, 10, 10, 30},
    };

    /**
     * Loads sample data immediately, so both arguments must be non-null: the graph type is asked
     * for its data format and the Perspective for its resources.
     */
    public TDGDataSampler(
            Perspective m_Perspective,
            JGraphType currentGraphType) {
        this.m_Perspective = m_Perspective;
        this.currentGraphType = currentGraphType;
        LoadGraphSpecificData();
    }

    /**
     * Copies ds into a fresh Object grid, boxing each value as a Double. The dimensions come from
     * numRows and numCols, not from ds, so those must be set first. A ds with fewer rows or a
     * shorter row throws ArrayIndexOutOfBoundsException, while extra rows or columns are ignored.
     */
    public void setDataMatrix(double[][] ds) {
        external_data_array = new Object[numRows][numCols];
        for (int rIndex = 0; rIndex < numRows; rIndex++) {
            for (int cIndex = 0; cIndex < numCols; cIndex++) {
                external_data_array[rIndex][cIndex] = new Double(ds[rIndex][cIndex]);
            }
        }
    }

    /**
     * The first matching test wins. A graph type with format DF_OC loads DataSheetOC even if
     * isPieType is true, because the pie test only runs after all the format tests fail.
     */
    public void LoadGraphSpecificData() {
        /* Sample Data is loaded here */
        if (currentGraphType.getDataFormat().equals(DataFormat.DF_HL)) {
            numRows = DataSheetHL.length;
            numCols = DataSheetHL[0].length;
            setDataMatrix(DataSheetHL);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_HLC)) {
            numRows = DataSheetHLC.length;
            numCols = DataSheetHLC[0].length;
            setDataMatrix(DataSheetHLC);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OHLC)) {
            numRows = DataSheetOHLC.length;
            numCols = DataSheetOHLC[0].length;
            setDataMatrix(DataSheetOHLC);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OC)) {
            numRows = DataSheetOC.length;
            numCols = DataSheetOC[0].length;
            setDataMatrix(DataSheetOC);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_HL_VOL)) {
            numRows = DataSheetHLV.length;
            numCols = DataSheetHLV[0].length;
            setDataMatrix(DataSheetHLV);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_HLC_VOL)) {
            numRows = DataSheetHLCV.length;
            numCols = DataSheetHLCV[0].length;
            setDataMatrix(DataSheetHLCV);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OHLC_VOL)) {
            numRows = DataSheetOHLCV.length;
            numCols = DataSheetOHLCV[0].length;
            setDataMatrix(DataSheetOHLCV);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_OC_VOL)) {
            numRows = DataSheetOCV.length;
            numCols = DataSheetOCV[0].length;
            setDataMatrix(DataSheetOCV);
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_XY_LBL)) {
            numRows = DataSheetXYLBL.length;
            numCols = DataSheetXYLBL[0].length;
            setDataMatrix(DataSheetXYLBL);
            // The numeric copy is made first, then each row's label string is passed to the
            // Perspective at column 2; the numeric cell at that index in external_data_array is
            // left as loaded.
            for (int i = 0; i < numRows; i++) {
                m_Perspective.setData(i, 2, DataSheetXYLBLString[i]);
            }
        } else if (currentGraphType.getDataFormat().equals(DataFormat.DF_XYZ_LBL)) {
            numRows = DataSheetXYZLBL.length;
            numCols = DataSheetXYZLBL[0].length;
            setDataMatrix(DataSheetXYZLBL);
            // Same as the XY case, but the label string goes to column 3 of each row.
            for (int i = 0; i < numRows; i++) {
                m_Perspective.setData(i, 3, DataSheetXYZLBLString[i]);
            }
        } else if (currentGraphType.isPieType()) {
            numRows = DataSheetPie.length;
            numCols = DataSheetPie[0].length;
            setDataMatrix(DataSheetPie);
        } else {
            numRows = DataSheetGeneral.length;
            numCols = DataSheetGeneral[0].length;
            setDataMatrix(DataSheetGeneral);
        }


        /* Now we need to set up the Labels */
        if (currentGraphType.getDataFormat().equals(DataFormat.DF_HL)) {
            rowLabels = new String[numRows];
            for (int i = 0; i < numRows; i++) {
                rowLabels[i] = m_Perspective.PFJRes.getString("SERIES") + " " + i;
            }
            colLabels = new String[numCols];
            for (int i = 0; i < numCols; i++) {
                colLabels[i] = m_Perspective.PFJRes.getString("GROUP") + " " + i;
            }
        } else {
            rowLabels = new String[numRows];
            for (int i = 0; i < numRows; i++) {
                rowLabels[i] = m_Perspective.PFJRes.getString("SERIES") + " " + i;
            }
            colLabels = new String[numCols];
            for (int i = 0; i < numCols; i++) {
                colLabels[i] = m_Perspective.PFJRes.getString("GROUP") + " " + i;
            }
        }

        // Set after the data on every load, so reloading also resets any title text to the
        // resource values.
        chartTitle = m_Perspective.PFJRes.getString("CHARTTITLE");
        chartSubTitle = m_Perspective.PFJRes.getString("CHARTSUBTITLE");
        chartFootnote = m_Perspective.PFJRes.getString("FOOTNOTE");
        // Axis titles are empty strings rather than null, so the axis-title getters return ""
        // after a load.
        chartX1Title = "";
        chartY1Title = "";
        chartY2Title = "";
        chartO1Title = "";
        chartO2Title = "";
    }

    //=================================================================================================
    public String getY2AxisTitle() {
        return chartY2Title;
    }

    public String getO1AxisTitle() {
        return chartO1Title;
    }

    public String getO2AxisTitle() {
        return chartO2Title;
    }

    public String getX1AxisTitle() {
        return chartX1Title;
    }

    public String getY1AxisTitle() {
        return chartY1Title;
    }

    public String getFootnote() {
        return chartFootnote;
    }

    public String getSubtitle() {
        return chartSubTitle;
    }

    public String getTitle() {
        return chartTitle;
    }

    /**
     * Index must lie in 0 to numCols minus 1; anything else throws ArrayIndexOutOfBoundsException.
     */
    public String columnLabel(int index) {
        return this.colLabels[index];
    }

    public int getColumns() {
        return this.numCols;
    }

    /**
     * Returns a Double after a load, but returns any Object stored by setValue exactly as it was
     * stored.
     */
    public Object getValue(int row, int column) {
        return external_data_array[row][column];
    }


    /**
     * Replaces the cell in place without setting the dirty flag, so setDirty must be called
     * separately for isDirty to report the change.
     */
    public void setValue(int row, int column, Object value) {
        external_data_array[row][column] = value;
    }

    /**
     * Index must lie in 0 to numRows minus 1, matching the rows built by LoadGraphSpecificData.
     */
    public String rowLabel(int index) {
        return this.rowLabels[index];
    }

    public int getRows() {
        return this.numRows;
    }


    //=================================================================================================
    public boolean isDirty() {
        boolean retval = isDirtyFlag;
        isDirtyFlag = false;

        return retval;
    }


    public void setDirty(boolean dirty) {
        this.isDirtyFlag = dirty;
    }


}
