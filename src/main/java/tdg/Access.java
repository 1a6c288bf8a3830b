/*
 * Maps a chart's series and group indices onto row and column cells of a DataStorage grid, and
 * reads or writes values there. The constructor copies orientation, reversal and zoom settings
 * from a Perspective, then works out the viewable sub-range. getRow/getCol address the full data
 * range, while getViewableRow/getViewableCol address the viewable sub-range. The get/set data
 * methods add a DataItem offset to either before touching storage. Reverse flags mirror an index
 * inside whichever range is used, so full and viewable lookups of the same index can reach
 * different cells.
 */
package tdg;

import java.io.Serializable;

public class Access implements Serializable {
  // to be read from/copied from storage data structure
  DataStorage m_DataStorage;
  // to be read from/copied from perspective
  DataRange m_DataRange;
  /**
   * Cell range of the series and groups currently in view, filled by setViewableDataRange at the
   * end of the constructor; the viewable row/col lookups and getNumSeries/getNumGroups read it.
   */
  DataRange m_ViewableDataRange;
  DataFormat m_DataFormat;
  // for convenience booleans 
  boolean m_bSeriesAreRows;
  boolean m_bItemsAlongSeries;
  boolean m_bItemsAlongRows;
  boolean m_bReverseSeries;
  boolean m_bReverseGroups;
  boolean m_bZoomingArmed;
  /**
   * Stays null unless zooming was armed when this object was built.
   */
  ZoomState m_zoomState;

  /** does only a shallow copy on its DataStorage argument */  
  public Access( Perspective perspective, DataStorage dataStorage, 
                 DataRange dataRange, DataFormat dataFormat ) {
    m_DataStorage = dataStorage;
    m_DataRange = dataRange;
    m_DataFormat = dataFormat;
    m_bSeriesAreRows = perspective.getSeriesAreRows();
    // hey: there shouldn't be an unguarded cast here...
    m_bItemsAlongSeries = 
      perspective.getDataItemsAlongSeries();
    // True when items run along rows: series are rows with items along series, or series are
    // columns with items along groups.
    m_bItemsAlongRows = m_bSeriesAreRows == m_bItemsAlongSeries;

    m_bReverseSeries = perspective.getReverseSeries();
    m_bReverseGroups = perspective.getReverseGroups();

    m_bZoomingArmed = perspective.isZoomingArmed();
    if ( m_bZoomingArmed ) {
      m_zoomState = perspective.getZoomList().getZoomState();
    } else {
      m_zoomState = null;
    }
    // Must come last, because it calls getRow/getCol, which read the flags, m_DataRange and
    // m_DataFormat assigned above.
    setViewableDataRange( perspective );
  }
    
  /**
   * Column of a node's first cell in the full range; only the index on the column axis (group for
   * row series, series for column series) moves it. Example: vertical data, items along series,
   * rowsPerNode 2, colStart 3, iSeries 4 gives 3 + 2*4 = 11; with reversed series and 6 total
   * series, iSeries becomes 1, giving 5.
   */
  protected int getCol( int iSeries, int iGroup ) {
    int col = m_DataRange.getColStart();
    if ( m_bSeriesAreRows ) { // horizontal data
      if ( m_bReverseGroups ) {
        iGroup = getNumTotalGroups() - 1 - iGroup;
      }
      if ( m_bItemsAlongSeries ) { 
        col += m_DataFormat.getColsPerNode() * iGroup; 
      } else {
        col += m_DataFormat.getRowsPerNode() * iGroup;
      }
    } else { // vertical data
      if ( m_bReverseSeries ) {
        iSeries = getNumTotalSeries() - 1 - iSeries;
      }
      if ( m_bItemsAlongSeries ) {
        col += m_DataFormat.getRowsPerNode() * iSeries;
      } else {
        col += m_DataFormat.getColsPerNode() * iSeries;
      }
    }
    return col;
  }
    
  /**
   * Same walk as getCol, but it starts at the viewable range and mirrors against the viewable
   * counts, so index 0 is the first node in view.
   */
  protected int getViewableCol( int iSeries, int iGroup ) {
    int col = m_ViewableDataRange.getColStart();
    if ( m_bSeriesAreRows ) { // horizontal data
      if ( m_bReverseGroups ) {
        iGroup = getNumGroups() - 1 - iGroup;
      }
      if ( m_bItemsAlongSeries ) { 
        col += m_DataFormat.getColsPerNode() * iGroup; 
      } else {
        col += m_DataFormat.getRowsPerNode() * iGroup;
      }
    } else { // vertical data
      if ( m_bReverseSeries ) {
        iSeries = getNumSeries() - 1 - iSeries;
      }
      if ( m_bItemsAlongSeries ) {
        col += m_DataFormat.getRowsPerNode() * iSeries;
      } else {
        col += m_DataFormat.getColsPerNode() * iSeries;
      }
    }
    return col;
  }
    
    
  public double getDataAsDouble( int iSeries, int iGroup, DataItem dataItem ) {
    return getDataAsDouble( iSeries, iGroup, dataItem, false );
  }

  /**
   * bFullRange picks full-range addressing; otherwise the index is relative to the viewable range.
   */
  public double getDataAsDouble( int iSeries, int iGroup, DataItem dataItem, 
                                 boolean bFullRange ) {
    int row, col;
    if ( bFullRange ) {
      row = getRow( iSeries, iGroup );
      col = getCol( iSeries, iGroup );
    } else {
      row = getViewableRow( iSeries, iGroup );
      col = getViewableCol( iSeries, iGroup );
    }
    // The item's offset inside the node depends on which way items run, so the flag is passed
    // through.
    row += dataItem.getRowOffset( m_bItemsAlongRows );
    col += dataItem.getColOffset( m_bItemsAlongRows );
    return m_DataStorage.getDataAsDouble( row, col );
  }

  public String getDataAsString( int iSeries, int iGroup, DataItem dataItem ) {
    return getDataAsString( iSeries, iGroup, dataItem, false );
  }

  public String getDataAsString( int iSeries, int iGroup, DataItem dataItem, 
                                 boolean bFullRange ) {
    int row, col;
    if ( bFullRange ) {
      row = getRow( iSeries, iGroup );
      col = getCol( iSeries, iGroup );
    } else {
      row = getViewableRow( iSeries, iGroup );
      col = getViewableCol( iSeries, iGroup );
    }
    row += dataItem.getRowOffset( m_bItemsAlongRows );
    col += dataItem.getColOffset( m_bItemsAlongRows );
    String string;
    try {
      string = m_DataStorage.getDataAsString( row, col );
    } catch ( AssertionException exception ) {
      if ( dataItem.isRequired() ) {
        throw exception;
      } else {
        string = "";
      }
    }
    return string;
  }

  public DataFormat getDataFormat() { return m_DataFormat; }
    
  /**
   * Inverse of getCol for the column axis. Example: colStart 1, colsPerNode 2, iCol 6 gives 5/2 =
   * 2, or 3 - 1 - 2 = 0 when reversed with 3 total groups.
   */
  public int getGroup( int iCol ) {
    int iGroup = (iCol - m_DataRange.getColStart()) / 
      m_DataFormat.getColsPerNode();
    if ( m_bReverseGroups ) {
      iGroup = getNumTotalGroups() - 1 - iGroup;
    }
    return iGroup;
  }
    
  /**
   * Integer division drops a trailing partial node. Example: series are rows, items along series,
   * colsPerNode 2, 7 viewable cols gives 3 groups.
   */
  public int getNumGroups() { 
    int iNodeDim = m_bItemsAlongSeries ? 
      m_DataFormat.getColsPerNode() : m_DataFormat.getRowsPerNode();
    return m_bSeriesAreRows ? 
      m_ViewableDataRange.getNumCols() / iNodeDim 
      : m_ViewableDataRange.getNumRows() / iNodeDim;
  }
  
  /**
   * Uses the node dimension opposite to getNumGroups, on the other axis of the viewable range.
   */
  public int getNumSeries() { 
    int iNodeDim = m_bItemsAlongSeries ? 
      m_DataFormat.getRowsPerNode() : m_DataFormat.getColsPerNode();
    return m_bSeriesAreRows ? 
      m_ViewableDataRange.getNumRows() / iNodeDim 
      : m_ViewableDataRange.getNumCols() / iNodeDim;
  }
  
  /**
   * Like getNumGroups but over the full data range; these totals drive the reversal mirroring in
   * getRow/getCol.
   */
  public int getNumTotalGroups() { 
    int iNodeDim = m_bItemsAlongSeries ? 
      m_DataFormat.getColsPerNode() : m_DataFormat.getRowsPerNode();
    return m_bSeriesAreRows ? 
      m_DataRange.getNumCols() / iNodeDim 
      : m_DataRange.getNumRows() / iNodeDim;
  }

  public int getNumTotalSeries() { 
    int iNodeDim = m_bItemsAlongSeries ? 
      m_DataFormat.getRowsPerNode() : m_DataFormat.getColsPerNode();
    return m_bSeriesAreRows ? 
      m_DataRange.getNumRows() / iNodeDim 
      : m_DataRange.getNumCols() / iNodeDim;
  }
    
  /**
   * Counterpart of getCol on the row axis. Example: horizontal data, items along series,
   * rowsPerNode 1, rowStart 2, iSeries 3 gives row 5.
   */
  protected int getRow( int iSeries, int iGroup ) {
    // reductions by rows and cols per node are correct for both
    // vertical and horizontal data
    int row = m_DataRange.getRowStart(); // data range includes row/col offsets
    if ( m_bSeriesAreRows ) {  // horizontal data
      if ( m_bReverseSeries ) { 
        iSeries = getNumTotalSeries() - 1 - iSeries;
      }
      if ( m_bItemsAlongSeries ) {
        row += m_DataFormat.getRowsPerNode() * iSeries; 


      } else {
        row += m_DataFormat.getColsPerNode() * iSeries;
      }
    } else { // vertical data
      if ( m_bReverseGroups ) {
        iGroup = getNumTotalGroups() - 1 - iGroup;
      }
      if ( m_bItemsAlongSeries ) { 
        row += m_DataFormat.getColsPerNode() * iGroup; 
      } else {
        row += m_DataFormat.getRowsPerNode() * iGroup;
      }
    }
    return row;
  }
    
  protected int getViewableRow( int iSeries, int iGroup ) {
    // reductions by rows and cols per node are correct for both
    // vertical and horizontal data
    int row = m_ViewableDataRange.getRowStart(); // data range includes row/col offsets
    if ( m_bSeriesAreRows ) {  // horizontal data
      if ( m_bReverseSeries ) { 
        iSeries = getNumSeries() - 1 - iSeries;
      }
      if ( m_bItemsAlongSeries ) {
        row += m_DataFormat.getRowsPerNode() * iSeries; 
      } else {
        row += m_DataFormat.getColsPerNode() * iSeries;
      }
    } else { // vertical data
      if ( m_bReverseGroups ) {
        iGroup = getNumGroups() - 1 - iGroup;
      }
      if ( m_bItemsAlongSeries ) { 
        row += m_DataFormat.getColsPerNode() * iGroup; 
      } else {
        row += m_DataFormat.getRowsPerNode() * iGroup;
      }
    }
    return row;
  }
    
  public int getSeries( int iRow ) {
    int iSeries = 
      (iRow - m_DataRange.getRowStart()) / m_DataFormat.getRowsPerNode();
    if ( m_bReverseSeries ) {
      iSeries = getNumTotalSeries() - 1 - iSeries;
    }
    return iSeries;
  }
    
  /**
   * Checks the node's first cell in the full range, with no DataItem offset.
   */
  public boolean isCellNumeric( int iSeries, int iGroup ) {
    int row = getRow( iSeries, iGroup );
    int col = getCol( iSeries, iGroup );
    return m_DataStorage.isCellNumeric( row, col );
  } 

  public DataRange getViewableDataRange() {
    return m_ViewableDataRange;
  }

  /**
   * Returns a range in series/group index units, not cells; setViewableDataRange converts it.
   */
  public DataRange getViewableDataRangeSG( Perspective perspective ) { 
    JGraphType jGraphType = perspective.getJGraphType();
    int nSeries = getNumTotalSeries();
    int nGroups = getNumTotalGroups();
    int nViewSeriesStop, nViewGroupStop;
    int nViewSeriesStart = 0;
    int nViewGroupStart = 0;
    nViewSeriesStop = nSeries - 1;
    nViewGroupStop = nGroups - 1;
    int nViewableSeries, nViewableGroups;    

    // Stock charts take their own viewable counts from the perspective.
    if ( jGraphType.isStockType() ) {
      nViewableSeries = perspective.getViewableSeriesStock();
      nViewableGroups = perspective.getViewableGroupsStock();
    } else {
      nViewableSeries = perspective.getViewableSeries();
      nViewableGroups = perspective.getViewableGroups();
    }

    // view subset of series (or rows) if the property says so
    if ( nViewableSeries != Perspective.VIEW_ALL_DATA && 
         nSeries > nViewableSeries ) {
      nViewSeriesStart = perspective.getScrollOffsetSeries();
      // sanity check
      if ( nViewSeriesStart + nViewableSeries > nSeries ) {
        nViewSeriesStart = nSeries - nViewableSeries;
      }
      nViewSeriesStop = nViewSeriesStart + nViewableSeries - 1;
      Assert.assert__3
        ( nViewSeriesStop < nSeries, 
          "nViewSeriesStop = " + nViewSeriesStop );
    }

    // view subset of groups (or cols) if the property says so
    if ( nViewableGroups != Perspective.VIEW_ALL_DATA && 
         nGroups > nViewableGroups ) {
      nViewGroupStart = perspective.getScrollOffsetGroup();
      if ( nViewGroupStart + nViewableGroups > nGroups ) {
        nViewGroupStart = nGroups - nViewableGroups;
      }
      nViewGroupStop = nViewGroupStart + nViewableGroups - 1;
      // sanity check
      Assert.assert__3
        ( nViewGroupStop < nGroups, 
          "nViewGroupStop = " + nViewGroupStop + " nGroups = " + nGroups );
    }

    // Rows hold series indices and columns hold group indices.
    DataRange viewableDataRange = new DataRange
      ( nViewSeriesStart,
        nViewGroupStart,
        nViewSeriesStop,
        nViewGroupStop );
		return viewableDataRange;
	}
    
  /**
   * Writes always go through the viewable range.
   */
  public void setDataAsDouble
  ( int iSeries, int iGroup, DataItem dataItem, double dData ) {
    int row = getViewableRow( iSeries, iGroup );
    int col = getViewableCol( iSeries, iGroup );
    row += dataItem.getRowOffset( m_bItemsAlongRows );
    col += dataItem.getColOffset( m_bItemsAlongRows );
    m_DataStorage.setData( row, col, dData );
  } 

  protected void setViewableDataRange( Perspective perspective ) {
    DataRange dataRange = getViewableDataRangeSG( perspective );
    int nViewSeries = dataRange.getNumRows();
    int nViewGroups = dataRange.getNumCols();
    int nViewSeriesStart = dataRange.getRowStart();
    int nViewGroupStart = dataRange.getColStart();
    int nViewSeriesStop = dataRange.getRowStop();
    int nViewGroupStop = dataRange.getColStop();

    // hey: this code should be merged with a version in getGroup()
    // reversal is switched off temporarily so the bounds are computed in storage order
    boolean bReverseSeries = m_bReverseSeries;
    boolean bReverseGroups = m_bReverseGroups;
    m_bReverseGroups = false;
    m_bReverseSeries = false;
    // Example: horizontal data, items along series, rowsPerNode 1, colsPerNode 2, range origin
    // 0,0, series 2..3, groups 1..2 gives rows 2..3 and cols 2..5.
    int row = getRow( nViewSeriesStart, nViewGroupStart );
    int col = getCol( nViewSeriesStart, nViewGroupStart );
    int rowStop = getRow( nViewSeriesStop, nViewGroupStop ) + 
      m_DataFormat.getRowsPerNode() - 1;
    int colStop = getCol( nViewSeriesStop, nViewGroupStop ) + 
      m_DataFormat.getColsPerNode() - 1;
    // Restored because every other lookup reads these flags.
    m_bReverseSeries = bReverseSeries;
    m_bReverseGroups = bReverseGroups;

    // sanity check
    if ( rowStop > m_DataRange.getRowStop() ) {
      rowStop = m_DataRange.getRowStop();
    }
    if ( colStop > m_DataRange.getColStop() ) {
      colStop = m_DataRange.getColStop();
    }

    m_ViewableDataRange = new DataRange( row, col, rowStop, colStop );
    if ( nViewSeries == Perspective.VIEW_ALL_DATA && 
         nViewGroups == Perspective.VIEW_ALL_DATA ) {
      m_ViewableDataRange.equals( m_DataRange );
    }
  }

};
