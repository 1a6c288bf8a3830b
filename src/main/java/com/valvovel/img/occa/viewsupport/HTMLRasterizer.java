/*
 * Writes a viewpoint's table as HTML to a stream. A presentation copy of the viewpoint is narrowed
 * to the selected fields that are in view, and it is given the original's expansion and draw
 * types. Data is fetched for every side field plus each section's current field. The heading
 * permutations of the two sides then drive the column header rows, the row header cells, and one
 * cell for each row and column pair.
 */
package com.valvovel.img.occa.viewsupport;

import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.occa.model.Coordinate;
import com.valvovel.img.occa.model.DataIterator;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.NaN;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDatafeed;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.CopyOrdering;
import com.valvovel.img.occa.viewpoint.Viewpoint;

import java.io.OutputStream;
import java.io.PrintStream;

public class HTMLRasterizer{
	public HTMLRasterizer(){
	}

	public void rasterize(Viewpoint vTable, OutputStream out){
		StructureDatafeed d=vTable.getStructure().newDatafeed();
		// A cell whose value equals any of these values is printed empty.
		NaN[] nans= d.getValidNaNs();

		int sideMin=0;
		int sideMax=1;

		Tuple sel=Selection.of(vTable).getSelectionTuple();
		Viewpoint vPresTable;
		try{ vPresTable=new Viewpoint(vTable,new CopyOrdering()); }
		catch(Exception e){ vPresTable=null; }
		for(int i=0; i<vTable.countDimensions(); i++){
			StructureDimension dim=vTable.getDimensionAt(i);
			RangeVector subSel = sel.getRangeVector(dim.getDefinitionOrdinal());
			if( subSel.countItems()!=0 ){
				// presList ends up holding the fields vTable does not show, and those are stripped
				// from the selection, so selecting fields 3 and 7 when only 3 is shown leaves just
				// 3.
				FieldList selList=new FieldList( subSel );
				FieldList presList=new FieldList( dim );
				presList.remove(vTable.getFieldList(dim));
				selList.remove( presList );
				vPresTable.setFieldList(dim, selList, false);		
			}
		}
		new DrawOrderManager(vPresTable);
		for(int i=0; i<vTable.countDimensions(); i++){
			StructureDimension dim=vTable.getDimensionAt(i);
			DrawOrderManager.getHierarchical(vPresTable,dim)
				.setExpandedList(DrawOrderManager.getHierarchical(vTable,dim).getExpandedList());
			DrawOrderManager.setType(vPresTable,dim,DrawOrderManager.getType(vTable,dim));
		}

		// Holds one entry per dimension: every field the draw order yields for a side dimension,
		// and the section's current field for each other dimension.
		Tuple vCoord=new Tuple( vTable.countDimensions() );
		for(int i=0; i<vTable.countDimensions(); i++){
			StructureDimension dim=vTable.getDimensionAt(i);
			RangeVector subSel = vCoord.getRangeVector(dim.getDefinitionOrdinal());
			if( i< vTable.countSideDimensions() ){
				FieldIterator fi=DrawOrderManager.getCurrent(vTable,dim).newIterator(0);
				while(fi.hasMoreForward())
					subSel.add( fi.advance() );
			}
			else
				subSel.add( vTable.getSectionIterator(dim).current() );
		}
		DataIterator dit=d.newIterator();
		d.getData(true,vCoord,dit);
		// The iterator is drained so the data is loaded before getCellValue reads it for each
		// cell.
		while(dit.isDataPending())
			dit.getNextDatum();
		SidePermuter sp[]=new SidePermuter[2];
		sp[sideMax]=new SidePermuter(vPresTable,sideMax);
		sp[sideMin]=new SidePermuter(vPresTable,sideMin);
		PrintStream pw=new PrintStream(out);
		PermuteIterator pi[]=new PermuteIterator[2];
		pi[sideMax]=sp[sideMax].headingAddresses();
		pi[sideMin]=sp[sideMin].headingAddresses();
		boolean lastInRowGroup;
		String labels;
		pw.println("<table>");
		int nHdrRlimit=vTable.getSide(sideMax).size();
		// Each of the nHdrClimit row-header columns gets an empty corner cell in every header row.
		int nHdrClimit=vTable.getSide(sideMin).size();
		/* do the column headers first */
		for(int r=0; r<nHdrRlimit; r++){
			StructureDimension dim=(StructureDimension)vTable.getSide(sideMax).elementAt(r);
			PermuteIterator rit=new PermuteIterator( pi[sideMax] );
			int groupSize=0;
			pw.println("<tr>");
			for(int i=0; i<nHdrClimit; i++)
				pw.println("<th></th>");
			while( rit.hasMoreForward() ){
				int [][]hAddr=rit.advance();
				groupSize++;
				// A header cell is written only when this is the innermost header row, the last
				// column, or getWrap reports a wrap at level r+1. groupSize then becomes its
				// colspan, so every cell in the innermost row spans 1.
				lastInRowGroup=(r==nHdrRlimit-1 || rit.isAtLast() || rit.getWrap(r+1));
				if( !lastInRowGroup ) continue;
				labels=dim.getLongName(hAddr[sideMin][r]);
				if( labels==null )
					labels=HolosStringUtils.removeQuotes(dim.getFieldName(hAddr[sideMin][r]));
				pw.println("<th colspan="+groupSize+">"+labels+"</th>");
				groupSize=0;
			}
			pw.println("</tr>");
		}

		/* do the rows */
		int[] groupSize=new int[nHdrClimit];
		int instances=1;
		// The rowspan of each row-header column is the product of the draw counts of the columns
		// to its right, so counts 3 and 4 give groupSize {4,1}.
		for(int c=nHdrClimit-1; c>=0; c--){
			FieldDrawOrder ssc = sp[sideMin].getDrawOrder(c);
			groupSize[c]=instances;
			instances*=ssc.countToDraw();
		}
		int i=0;
		while(pi[sideMin].hasMoreForward()){
			int [][]addr=pi[sideMin].advance();
			pw.println("<tr>");
			for(int c=0; c<nHdrClimit; c++){
				StructureDimension dim=(StructureDimension)vTable.getSide(sideMin).elementAt(c);
				// A label prints only on the first row of its group, so with a rowspan of 4 it
				// appears on rows 0, 4 and 8.
				if( i%groupSize[c]==0 ){
					
					labels=dim.getLongName(addr[sideMin][c]);
					if( labels==null )
						labels=HolosStringUtils.removeQuotes(dim.getFieldName(addr[sideMin][c]));
					pw.println("<th align=left rowspan="+groupSize[c]+">"+
						labels+"</th>" );
				}
			}
			PermuteIterator cit=new PermuteIterator( pi[sideMax] );
			while(cit.hasMoreForward()){
				int [][]addrc=cit.advance();
				Coordinate cdn;
				// The side 0 address is placed first in the combined coordinate.
				if( sideMin==0 )
					cdn = new Coordinate(
					new Coordinate( addr[sideMin] ),
					new Coordinate( addrc[sideMin] ) );
				else
				cdn = new Coordinate(
					new Coordinate( addrc[sideMin] ),
					new Coordinate( addr[sideMin] ) );
				pw.print("<td>");
				double dVal = d.getCellValue( 
					new Coordinate(vTable.normalizeCoordinate(cdn.toIntArray())) );
				boolean isnan=false;
				for(int c=0; c<nans.length; c++)
					if( nans[c].equals(dVal) )
						isnan=true;
				if( !isnan )
					pw.print("="+dVal);
				pw.println("</td>");
			}
			pw.println("</tr>");
			i++;
		}
		pw.println("</table>");
		// Unlinks the presentation copy from vTable, and any exception from this is ignored.
		try{ vPresTable.setBaseViewpoint(null,null); }
		catch(Exception e){}
	}
}
