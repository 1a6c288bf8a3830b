/*
 * Stores a sparse grid of cell values, numbers or other objects, split across DataChunk blocks on
 * a page; every accessor here uses USER_PAGE. Reads and writes find the owning chunk with a linear
 * findChunk scan, and a write to a cell no chunk covers adds a new chunk anchored at that cell.
 * m_DataExtents grows with each non-empty write. The matrix and row setters, and the constructors
 * built on them, all funnel into setData.
 */
package tdg;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class DataStorage implements Serializable
{
   private DataRange	m_DataExtents;
   
   private Vector		m_chunks;
   
   static public final int USER_PAGE = 0;
   
   /**
    * Extents start as a fresh DataRange and are changed only by setData.
    */
   public DataStorage ()
   {
      // start us off with a chunk at row 0, col 0
      DataChunk dcFirst = new DataChunk (USER_PAGE, 0, 0);
      
      m_chunks = new Vector();
      m_chunks.addElement (dcFirst);
      m_DataExtents = new DataRange ();
   }
   public DataStorage (double dataMatrix[][])
   {
      this();
      setDataMatrix (dataMatrix);
   }
   public DataStorage (double dataMatrix[][], int startRow, int startCol)
   {
      this();
      setDataMatrix (startRow, startCol, dataMatrix);
   }
   public DataStorage (double dataRow[], int startRow)
   {
      this();
      setDataRow (startRow, dataRow);
   }
   public DataStorage (double dataRow[], int startRow, int startCol)
   {
      this();
      setDataRow (startRow, startCol, dataRow);
   }
   
   public void dumpPage ()
   {
      dumpPage (USER_PAGE);
   }
   /**
    * Prints only the chunks that report being on the given page, in the order they were added.
    */
   public void dumpPage (int nPage)
   {
      for (Enumeration enumeration = m_chunks.elements (); enumeration.hasMoreElements ();)
      {
         DataChunk dcTemp =  (DataChunk) enumeration.nextElement();
         if (dcTemp.isOnPage (nPage))
            dcTemp.dumpChunk();
      }
   }
   
   // finds the chunk that contains the given page/row/col
   // in a DataStorage structure containing N chunks, this routine is an O(N)
   // linear search.  could be refined to something smarter.
   public DataChunk findChunk (int nPage, int nRow, int nCol)
   {
      // Chunks are checked in the order they were added, so the first one containing the cell
      // wins; null means no chunk covers it.
      for (Enumeration enumeration = m_chunks.elements(); enumeration.hasMoreElements ();)
      {
         DataChunk dcTemp = (DataChunk) enumeration.nextElement();
         if (dcTemp.contains (nPage, nRow, nCol))
            return dcTemp;
      }
      return null;
   }
   
   public Object getData (int nRow, int nCol)
   {
      Assert.assert__3(nRow>=0 && nCol>=0, "Accessing cell at row = " + nRow + ", col = " + nCol);
      
      DataChunk dcTemp = findChunk (USER_PAGE, nRow, nCol);
      Assert.assert__3(dcTemp!=null, "Cell Not In Chunk for row = " + nRow + ", col = " + nCol);
      Object oRet = dcTemp.getData (nRow, nCol);
      // When the chunk returns null for the cell, as after a NaN write, which is stored as null,
      // an AssertionException is thrown rather than null being returned.
      if (oRet == null)
      {
         throw new AssertionException ("Empty Cell for row = " + nRow + ", col = " + nCol);
      }
      
      return oRet;
   }
   // Retrieves the data as a double.  The specified cell must contain a Number type in order for this
   // method to return a value.
   public double getDataAsDouble (int nRow, int nCol)
   {
      // Any Number subtype converts, e.g. an Integer 3 reads as 3.0; strings and other objects
      // throw.
      Object oData = getData (nRow, nCol);
      double fRet;
      
      if (isObjectNumeric (oData))
      {
         fRet = ((Number) oData).doubleValue();
         return fRet;
      }
      throw new AssertionException ("Cell at row = " + nRow + ", col = " +
         nCol + " is NOT a Number.");
   }
   public String getDataAsString (int nRow, int nCol)
   {
      Object oData = getData (nRow, nCol);
      if (oData == null)
         throw new AssertionException ("Cell at row = " + nRow + ", col = " +
            nCol + " is NULL");
      return oData.toString();
   }
   
   public DataRange getDataExtents ()
   {
      return m_DataExtents;
   }
   public boolean isCellNumeric (int nRow, int nCol)
   {
      Object oTemp = getData (nRow, nCol);
      
      return isObjectNumeric (oTemp);
   }
   public boolean isObjectNumeric (Object oTemp)
   {
      if (oTemp == null)
         return false;
      
      boolean bRet = false;
      
      // does this object contain a number type?
      if (oTemp instanceof Number)
         bRet = true;
      
      return bRet;
   }
   
   public void setData (int nRow, int nCol, double fData)
   {
      setData (nRow, nCol, new Double(fData));
   }
   public void setData (int nRow, int nCol, Object oData)
   {
      Assert.assert__3(nRow>=0 && nCol>=0, "Accessing cell at row = " + nRow + ", col = " + nCol);
      
      // If execution continues past the assertion, negative coordinates are dropped without
      // storing anything.
      if (nRow<0 || nCol<0)
         return;
      
      DataChunk dcTemp = findChunk (USER_PAGE, nRow, nCol);
      
      // if the requested cell is not covered by any existing chunks, create a new
      // one to cover it
      if (dcTemp==null)
      {
         // add this to the vector of chunks
         dcTemp = new DataChunk (USER_PAGE, nRow, nCol);
         
         if (dcTemp == null)
            throw new AssertionException ("setData: couldn't create chunk!");
         
         m_chunks.addElement (dcTemp);
      }
      
      // if our data is meaningful, extend the range of the data here
      Object oTemp = oData;
      // NaN is stored as null, so the cell reads as empty and does not widen the extents; e.g.
      // setData(3, 4, Double.NaN) leaves the extents unchanged and a later getData(3, 4) throws.
      if ( (oTemp instanceof Number)  &&  Double.isNaN (((Number)oTemp).doubleValue()))
         oTemp = null;
      dcTemp.setData (nRow, nCol, oTemp);
      // Extents only grow; clearing a cell with null leaves them as they were.
      if (oTemp != null)
         m_DataExtents.extendTo (nRow, nCol);
   }
   
   public void setDataMatrix (double dataMatrix[][])
   {
      setDataMatrix (0, 0, dataMatrix);
   }
   public void setDataMatrix (Object dataMatrix[][])
   {
      setDataMatrix (0, 0, dataMatrix);
   }
   public void setDataMatrix (int nFirstRow, int nFirstCol, double dataMatrix[][])
   {
      int i, j;
      // The column count comes from row 0, so every row is expected to be at least that long, and
      // an empty matrix fails on dataMatrix[0]. E.g. a 2 by 3 matrix at (1, 2) fills rows 1 to 2
      // and columns 2 to 4.
      int nRows = dataMatrix.length, nCols = dataMatrix[0].length;
      
      for (i=0; i<nRows; i++)
         for (j=0; j<nCols; j++)
         {
            setData (nFirstRow+i, nFirstCol+j, new Double(dataMatrix[i][j]));
         }
   }
   public void setDataMatrix (int nFirstRow, int nFirstCol, Object dataMatrix[][])
   {
      int i, j;
      int nRows = dataMatrix.length, nCols = dataMatrix[0].length;
      
      for (i=0; i<nRows; i++)
         for (j=0; j<nCols; j++)
         {
            // Null entries are passed through and store null in the target cell.
            setData (nFirstRow+i, nFirstCol+j, dataMatrix[i][j]);
         }
   }
   
   public void setDataRow (int nRow, double dataRow[])
   {
      setDataRow (nRow, 0, dataRow);
   }
   public void setDataRow (int nRow, Object dataRow[])
   {
      setDataRow (nRow, 0, dataRow);
   }
   public void setDataRow (int nRow, int nFirstCol, double dataRow[])
   {
      int i;
      int nLength = dataRow.length;      
      
      // Fills consecutive columns of one row; e.g. three values at row 4 from column 2 land in
      // (4,2), (4,3) and (4,4).
      for (i=0; i<nLength; i++)
         setData (nRow, nFirstCol+i, new Double(dataRow[i]));
   }
   public void setDataRow (int nRow, int nFirstCol, Object dataRow[])
   {
      int i;
      int nLength = dataRow.length;      
      
      for (i=0; i<nLength; i++)
         setData (nRow, nFirstCol+i, dataRow[i]);
   }
}
