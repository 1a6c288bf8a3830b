package tdg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.MalformedURLException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

import tdg.data.in.TDGDataGrid;
import tdg.draw.DetObj;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;
import tdg.event.TDGError;
import tdg.event.TDGErrorListener;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;
import tdg.event.TDGSelectionColor;
import tdg.net.TDGRelativeURL;

public class Perspective extends PerspectiveBase
				 implements Serializable, MouseListener, MouseMotionListener, TDGListener, TDGErrorListener, ActionListener, chartingClient, KeyListener {
	
	transient ByteArrayOutputStream		initialPropertyState = null;
	protected DataStorage     			 m_DataStorage;
	protected VC                         m_VC;
	protected Detectiv                   m_Detectiv;
	protected TDGNestedLabel             m_O1LabelCallback	  = null;
	protected TDGDataGrid                m_DataGrid 				= null;
	protected NumberFormatCallBack 		 m_NumFormatCallBack = null;
	protected ToolTipCallBack            m_ToolTipCallBack   = null;
	protected int                        m_AxisTextSizeVC;
	protected boolean                    m_TestLabelCalc;
	
	/**
	 * Supplies one key byte per character position for RadixSort. A null object, or a position
	 * past the end of a string, yields 0, so "ab" sorts before "abc": at position 2, "ab" gives 0
	 * and "abc" gives 'c', which is 99. Only the low 8 bits of each char are kept, so characters
	 * above 0xFF share keys with Latin-1 ones.
	 */
	class Latin1Compare implements RadixCompare {
		public final int getKeyByteAt(Object object, int idx) {
			if (object == null) {
				return 0;
			}
			String str = (String)object;
			if (idx >= str.length()) {
				return 0;
			}
			return str.charAt(idx) & 0xff;
		}
	} 

	// override the following methods so that Perspective properly updates 
	public void setSize(Dimension d) {
		// Delegates to the int overload so the reshape and recalculation run on this path too.
		setSize( d.width, d.height );
	}

	public void setSize (int width, int height) {
		super.setSize(width, height);
		// The reshape runs after the base class has resized and before the recalculation is
		// requested, so the chart is laid out for the new size rather than the old one.
		doReshape();
		needRecalc();
	}

	public void setBounds(Rectangle r) {
		// Delegates to the int overload so the reshape and recalculation run on this path too.
		setBounds( r.x, r.y, r.width, r.height );
	}

	public void setBounds (int x, int y, int width, int height) {
		super.setBounds( x, y, width, height );
		doReshape();
		needRecalc();
	}
	
	/**
	 * Loads properties-format text into m_look, on top of the values already there. Null or empty
	 * input is ignored and leaves the look unchanged.
	 */
	public void inputParamString (String params) {
		if( params == null || params.length() < 1)
			return;

		byte bytes[] = new byte[params.length()];
		// getBytes encodes with the platform default charset, the same one the readers in
		// outputParamString decode with.
		bytes = params.getBytes();
		ByteArrayInputStream 	memStream	= new ByteArrayInputStream(bytes);

		super.m_look.load(memStream);
		
	}

	/**
	 * Rebuilds the look from the snapshot in initialPropertyState. The fresh TDGProperties comes
	 * first so the snapshot is not merged into the current values.
	 */
	public void restoreDefaults() {
		super.m_look =  null;
		super.m_look = new TDGProperties(this);
		inputParamString( new String(initialPropertyState.toByteArray()));
	}
	
	/**
	 * Returns only the current property lines that do not appear unchanged in the initial
	 * snapshot. Each line ends with the platform line separator, so the text can be fed back to
	 * inputParamString.
	 */
	public String outputParamString () {
		/* 1. Read the initial properties stream into a BufferedReader
		 * 2. Count the number of lines read
		 * 3. Create an array of strings with the appropriate number
		 *    of elements
		 * 4. Populate the array of strings with values from buffer
		 * 5. Sort the array of strings
		 * 
		 * 6. Read the chart properties 
		 * 7. Place properties in a sorted string array
		 * 8. Keep the current properties that are missing from the
		 *    initial ones.
		 * 9. Write the unique set of parameters to a stream and return
		 *    it as a string
		 */    

		int shortestStringLength = 999;
		// Lines shorter than 5 characters are not collected, and only lines longer than 5 are
		// written out. shortestStringLength ends as the shortest collected length, floored at 5:
		// kept lengths 12, 7 and 9 give 7.
		int shortestString = 5;
		String ret_String = new String();

		ByteArrayOutputStream	propertyStream	= new ByteArrayOutputStream();

		try {
			super.m_look.save(propertyStream);
		} catch ( IOException ioe ) {}


		// parse...
		try {
			BufferedReader buffer = new BufferedReader(
													new InputStreamReader(
													new ByteArrayInputStream(this.initialPropertyState.toByteArray())));
			int 	lineCount = 0, i =0;

			// determine the number of lines
			buffer.mark(this.initialPropertyState.size() + 1);

			while ( buffer.readLine() != null )
				lineCount++;

			// create array to hold parameters --
			String[] loadProps		= new String[lineCount];

			// rewind the buffer, and start reading the actual values
			buffer.reset();

			String inString;

			while ( (inString = buffer.readLine()) != null ) {
				if (inString.length() >= shortestString ) {
					loadProps[i] = inString;
					if ( loadProps[i].length() < shortestStringLength ) {
						if (loadProps[i].length() > shortestString ) {
						  shortestStringLength = loadProps[i].length();
						} else {
							shortestStringLength = shortestString;
						}
					}
					i++;
				}
			}

			// Only the first shortestStringLength characters of each line take part in the sort
			// key.
			RadixSort.sort(loadProps, new Latin1Compare(), shortestStringLength);

			// done with initial properties


  		// Now read the current chart look from its stream --
			buffer = new BufferedReader(
										new InputStreamReader(
										new ByteArrayInputStream(propertyStream.toByteArray())));
				// The counters restart because currProps is collected by the same rules as
				// loadProps.
				lineCount = 0;
				i =0;
				// determine the number of lines
				buffer.mark(propertyStream.size() + 1);

				while ( buffer.readLine() != null )
					lineCount++;

				// create array to hold parameters --
				String[] currProps		= new String[lineCount];


				// rewind the buffer, and start reading the actual values
				buffer.reset();

				shortestStringLength = 999;
				shortestString = 5;

				while ( (inString = buffer.readLine()) != null ) {
					if (inString.length() >= shortestString ) {
						currProps[i] = inString;
						if ( currProps[i].length() < shortestStringLength ) {
							if (currProps[i].length() > shortestString ) {
							  shortestStringLength = currProps[i].length();
							} else {
								shortestStringLength = shortestString;
							}
						}
						i++;
					}
				}

				RadixSort.sort(currProps, new Latin1Compare(), shortestStringLength);

				// The result holds lines that were added or changed since the snapshot. A changed
				// value makes the whole line differ.
				String diffProps[] = diffArrays(currProps, loadProps, shortestString);


				ByteArrayOutputStream outStream = new ByteArrayOutputStream();

				for ( i=0; i < diffProps.length; i++ ) {
					if ( diffProps[i] != null && diffProps[i].length() > shortestString ) {
						outStream.write(diffProps[i].getBytes());
						// The line separator keeps one property per line, so the output can be
						// parsed again as properties text.
						outStream.write(System.getProperty("line.separator").getBytes());
					}
				}

			ret_String = new String(outStream.toByteArray());

		} catch (IOException ioe){
			ioe.toString();
		}


	return ret_String;
   }

	/**
	 * Returns the entries of a1 longer than shortestString that have no exactly equal string in
	 * a2. Trailing slots that are not filled stay null, and the caller skips nulls. The search is
	 * linear, so the cost is a1.length × a2.length comparisons.
	 */
	String[] diffArrays(String a1[], String a2[], int shortestString) {

			int	arraySize = (a1.length > a2.length) ? a2.length : a1.length;
  		int index = 0;
		boolean inBothSets;
			String diffArray[] = new String[arraySize];

			for ( int i = 0; i < a1.length; i++ ) {
				if ( a1[i].length() > shortestString) { 		//stuff we don't want getting out
					inBothSets = false;
					for ( int j = 0; j < a2.length; j++ ) {
						if ( a1[i].equals(a2[j]) ) {
							inBothSets = true;
							break;
						}
					}
					if ( !inBothSets ) {
						diffArray[index] = a1[i];
						index++;
					}
				}
			}

		return diffArray;
  	}

	/**
	 * The url is resolved relative to this component. A malformed URL prints a message and loads
	 * nothing. IOExceptions from opening the stream propagate to the caller.
	 */
	public void load(String url, boolean hasLook) throws IOException {
		// loads the chart from a URL relative to this component
		try {
			load(TDGRelativeURL.getURL(this, url).openStream(), hasLook);
		} catch(MalformedURLException ex) {
			System.out.println("Invalid URL when loading chart !");
		}
	}

	public void load(InputStream strm, boolean hasLook) {
		// Without an existing look, a fresh one is created and initialised first, so the stream's
		// values apply over defaults rather than over the current settings.
		if ( !hasLook ) {
			super.m_look  =  new TDGProperties(this);
			initLook();
		}
		super.m_look.load(strm);
		// The chart is recreated after loading because the loaded properties can change the graph
		// type.
		super.m_chart = createJChart(getJGraphType());
		needRecalc();
	}

	public void save(OutputStream strm) throws IOException {
		super.m_look.save(strm);
	}

	public void save(OutputStream strm, String comments) throws IOException {
		super.m_look.save(strm, comments);
	}

	/**
	 * Only ID 3960 is handled. Its data object must be a TDGSelectionColor, and isFillColor
	 * decides whether the fill or the border colour and transparency change.
	 */
	public void perspectiveEvent(TDGEvent evt) {
		switch ( evt.getID()) {
			case 3960:	// selection color change
				TDGSelectionColor tdgSel = (TDGSelectionColor)evt.getDataObject();
				if (tdgSel.isFillColor()) {
					setFillColor(tdgSel.getColor());
					setTransparentFillColor(tdgSel.isTransparent());
				} else {
					setBorderColor(tdgSel.getColor());
					setTransparentBorderColor(tdgSel.isTransparent());
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Every error event is accepted and ignored.
	 */
	public void errorEvent(TDGError evt) {
		switch ( evt.getID() ) {
			default:
				break;

		}
	}

	public VC getVC() {
		return m_VC;
	}

	int getMinimumAxisTextSizeVC() {
		return m_AxisTextSizeVC;
	}

	void setMinimumAxisTextSizeVC(int i) {
		m_AxisTextSizeVC = i;
	}

	boolean getTestLabelCalc() {
		return m_TestLabelCalc;
	}

	void setTestLabelCalc(boolean b) {
		m_TestLabelCalc = b;
	}

	public boolean isChartDualY() {
		// Each chart-type and axis query returns false while no graph type is set.
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isDualY();
	}

	public boolean isChartBipolar() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isBipolar();
	}

	public boolean isChartOrientHorz() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isOrientHorz();
	}

	public boolean isChart3DType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.is3DType();
	}

	public boolean isChartPieType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isPieType();
	}

	public boolean isChartBLAType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isBLAType();
	}

	public boolean isChartStockType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isStockType();
	}

	public boolean isChartScatter() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isScatter();
	}

	public boolean isO1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasO1();
	}

	public boolean isO2AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasO2();
	}

	public boolean isX1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasX1();
	}

	public boolean isY1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasY1();
	}

	public boolean isY2AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasY2();
	}

	public boolean isZ1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasZ1();
	}

	public boolean isSelection() {
		// These queries read m_selList without a null check. They judge the whole selection by its
		// first element.
		return ( !m_selList.isEmpty() );
	}

	public int getSelectionSize() {
		if ( isSelection() )
			return m_selList.size();
		else
			return 0;
	}

	public IdentObj getSelectionID() {
		if ( isSelection() )
			return (IdentObj) m_selList.firstElement();
		else
			return null;
	}

	public boolean isSelectionSeriesRelated() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isSeriesRelated();
		else
			return false;
	}

	public boolean isSelectionText() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isText();
		else
			return false;
	}

	public boolean isSelectionLine() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isLine();
		else
			return false;
	}

	public boolean isSelectionRiser() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isRiser();
		else
			return false;
	}

	public boolean isSelectionDataLabel() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isDataLabel();
		else
			return false;
	}

	public boolean isSelectionGridLine() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isGridLine();
		else
			return false;
	}

	public boolean isSelectionCube() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isPartOf3DCube();
		else
			return false;
	}

	public boolean isSelectionLegend() {
		if ( isSelection() )
			return ((IdentObj)m_selList.firstElement()).isLegend();
		else
			return false;
	}

	public boolean isSelectionFillColorTransparent() {
		// With no selected DetObj, the selection queries fall back to not transparent, a white
		// fill, a black border and a line width of 0.
		DetObj detObj = (DetObj)m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getTransparentFillColor();
		else
			return false;
	}

	public boolean isSelectionBorderColorTransparent() {
		DetObj detObj = (DetObj)m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getTransparentBorderColor();
		else
			return false;
	}

	public void setSelection(IdentObj o) {
		setSelection( o, false, false );
	}

	public void setSelection(IdentObj o, boolean boo) {
		setSelection( o, boo, false );
	}

	public void setSelection(IdentObj o, boolean boo, boolean boo1) {
		// Nothing happens unless both the selection list and the detective exist and the object is
		// found in the detective's tree.
		if ( m_selList != null && m_Detectiv != null ) {
			DetObj det = m_Detectiv.findNodeOf(o);
			if ( det != null ) {
				// selection mode 3 when either flag is set, mode 1 otherwise
				if ( boo || boo1 )
					m_selList.add( getGraphics(), det, boo, boo1,
						3, m_VC );
				else
					m_selList.add( getGraphics(), det, boo, boo1,
						1, m_VC );
				// A recalculation is requested so the new selection is drawn.
				needRecalc();
			}
		}
	}

	public void setSelection(Vector v) {
		Enumeration selections = v.elements();

		while ( selections.hasMoreElements() ) {
			Object i_ident = selections.nextElement();

			// Each element is added with the first flag set, so it goes in under mode 3. Elements
			// that are not IdentObj are skipped.
			if ( i_ident instanceof IdentObj )
				setSelection( (IdentObj) i_ident, true, false );
		}

	}

	/**
	 * Walks the selection list's own cursor and wraps each DetObj in a new SelectionObj.
	 */
	public Vector getSelection() {
		Vector selection = new Vector();
		DetObj det = (DetObj)m_selList.firstDetObjElement();

		while ( det != null ) {
			selection.addElement( new SelectionObj(det) );
			det = (DetObj)m_selList.nextDetObjElement();
		}

		return selection;
	}

	public Color getSelectionFillColor() {
		DetObj detObj = (DetObj)m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getFillColor();
		else
			return Color.white;
	}

	public Color getSelectionBorderColor() {
		DetObj detObj = (DetObj)m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getBorderColor();
		else
			return Color.black;
	}

	public int getSelectionLineWidth() {
		DetObj detObj = (DetObj)m_selList.firstDetObjElement();
		if ( detObj != null )
			return getLineWidth(detObj.getIdentID());
		else
			return 0;
	}

	public void setToolTipCallBack(ToolTipCallBack callBack) {
		m_ToolTipCallBack = callBack;
	}
	
	public ToolTipCallBack getToolTipCallBack() {
		return m_ToolTipCallBack;
	}
	
	public boolean isToolTipCallBack() {
		return (m_ToolTipCallBack != null);
	}

	public void setNumberFormatCallBack(NumberFormatCallBack callback) {
		m_NumFormatCallBack = callback;
		// init(this) binds the callback to this chart. It is called only for a non-null callback.
		if (m_NumFormatCallBack != null) {
			if (m_NumFormatCallBack instanceof NumberFormatCallBack)
				m_NumFormatCallBack.init( this );
		}
	}
	
	public NumberFormatCallBack getNumberFormatCallBack() {
		return m_NumFormatCallBack;
	}
	
	public boolean isNumberFormatCallBack() {
		return ( m_NumFormatCallBack != null );
	}
	
	public void setO1LabelCallback(TDGNestedLabel nestCallback) {
		m_O1LabelCallback = nestCallback;
	}

	public TDGNestedLabel getO1LabelCallBack() {
		return m_O1LabelCallback;
	}

	public void setDataFromCallBack(TDGDataGrid dataGrid) {
		m_DataGrid = dataGrid;
	}

	public void setDataFromDataGrid(TDGDataGrid dataGrid) {
		// Grid rows become series and columns become groups.
		int nSeries = dataGrid.getRows();
		int nGroups = dataGrid.getColumns();

		// Storage is cleared first so cells outside the new range do not survive.
		clearDataStorage();

		for (int iSer = 0; iSer < nSeries; iSer++) {
			for (int iGrp = 0; iGrp < nGroups; iGrp++) {
				Object value = dataGrid.getValue(iSer, iGrp);
				m_DataStorage.setData(iSer, iGrp, value);
			}
		}
		for (int iSer = 0; iSer < nSeries; iSer++) {
			setSeriesLabel(iSer, dataGrid.rowLabel(iSer));
		}
		for (int iGrp = 0; iGrp < nGroups; iGrp++) {
			setGroupLabel(iGrp, dataGrid.columnLabel(iGrp));
		}
		setTextString(getTitle(), dataGrid.getTitle());
		setTextString(getSubtitle(), dataGrid.getSubtitle());
		setTextString(getFootnote(), dataGrid.getFootnote());
		setTextString(getX1Title(), dataGrid.getX1AxisTitle());
		setTextString(getY1Title(), dataGrid.getY1AxisTitle());
		setTextString(getO1Title(), dataGrid.getO1AxisTitle());
		setTextString(getO2Title(), dataGrid.getO2AxisTitle());
		setTextString(getY2Title(), dataGrid.getY2AxisTitle());

		// The arguments are the last indices: 3 rows by 5 columns give (2, 4), and an empty grid
		// gives (-1, -1).
		setDataRange( nSeries-1, nGroups-1 );
		// m_chart stays null until a chart has been created.
		if (super.m_chart != null)
			super.m_chart.updateAccess();
	}

	public void setDataFromSQL( String SQLQuery, Statement stmt ) {
		try {
			// An SQLException prints every exception in its chain, and any other exception prints
			// a stack trace. Neither is rethrown.
			ResultSet rs = stmt.executeQuery( SQLQuery );
			setDataFromResultSet( rs );
			rs.close();
		} catch (SQLException e) {
			  System.out.println("\n*** SQLException caught ***\n");
			  while (e != null) {
					  System.out.println("SQLState: " +   e.getSQLState());
					  System.out.println("Message:  " +   e.getMessage());
					  System.out.println("Vendor:   " +   e.getErrorCode());
					  e = e.getNextException();
					  System.out.println("");
			  }
	  } catch (Exception e) {
		e.printStackTrace();
	  }
  } 
}
