package tdg.draw;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import tdg.AssertionException;
import tdg.DataFormat;
import tdg.JChart_2D_Hilo;
import tdg.JChart_2D_Scat;
import tdg.JChart_Base;
import tdg.JGraphType;
import tdg.Perspective;
import tdg.TDGMouseState;
import tdg.TDGNumberFormat;

/**
 * Panel that builds and paints a chart tool tip for the object under the mouse. setToolTip records
 * the object and position, prepareToolTip fills TipStrings and sizes TipShape, and paint draws the
 * box. TipStrings[0] and [1] hold either the object name and description or the series and group
 * labels, depending on the tool tip mode. Value lines start at index 2.
 */
public class ToolTips extends Panel
{
	static final int DATA_VALUE_ABS = 3;
	static final int DATA_VALUE_FORMATTED = 4;
	static final int DATA_VALUE_OPEN = 5;
	static final int DATA_VALUE_HI = 6;
	static final int DATA_VALUE_LOW = 7;
	static final int DATA_VALUE_CLOSE = 8;
	static final int DATA_VALUE_VOLUME = 9;
	static final int DATA_VALUE_X = 10;
	static final int DATA_VALUE_Y = 11;
	static final int DATA_VALUE_Z = 12;
	
	static final String RETURN_MACRO = "[R]";
	static final String OBJECT_NAME_MACRO = "[ON]";
	static final String OBJECT_DESCRIPTION_MACRO = "[OD]";
	static final String OBJECT_ID_MACRO = "[OID]";
	static final String OBJECT_INSTANCE_MACRO = "[OIN]";
	static final String SERIES_LABEL_MACRO = "[SL]";
	static final String GROUP_LABEL_MACRO = "[GL]";
	
//	constants for ToolTip dimensions
	static final int ToolTipWidth_MINIMUM = 40;
	static final int ToolTipHeight_MINIMUM = 12;

	static final int TextString_MAXIMUM = 10;
	
//	dropshadow size for tool tips
	static final int DROPSHADOW_SIZE = 4;
//	constant for the missing space fudge factor on the width of the tip box
	static final int WIDTH_FUDGE_FACTOR = 6;
	static final int MAXIMUM_TIP_LINES = 20;
//	holds the string array with the tip text in it
	protected String TipStrings[] = new String[MAXIMUM_TIP_LINES];
//	flag to tell ToolTips if the detection object is a series related object
	protected boolean SeriesRelatedObject = false;
	protected boolean DataRelatedObject = false;
	protected boolean DrawCustomToolTip = false;
	
//	holds the boolean value that indicates a tool tip should not be drawn
	protected boolean No_Tool_Tip;
//	Number of lines in a the tip
	protected int numLines = 0;
//	Rectangle holding the shape of the tip itself
	protected Rectangle TipShape = new Rectangle();
//	parent chart that holds this tip
	protected Perspective m_context;
	/** holds the current state while this panel is handling things */
	protected DetObj a_detObj = null;
	/** holds the current mouseEvent while this panel is handling things */
	protected MouseEvent a_mouseEvt = null;

//	font used by this ToolTip for drawing the tip.
	protected Font ToolTipFont;

	protected	int ToolTipX;
	protected	int ToolTipY;
	protected int EndDescHeight;
	protected int UserModeLines;
//	reference to the JChart_Base
	protected JChart_Base aChart;
	protected JGraphType aGraphType;
//	holds the data format used by the graph
	protected DataFormat aDataFormat;
//	value that indicates if this graph's data format contains open values
	protected boolean m_bHasOpen;
//	value that indicates if this graph's data format contains close values
	protected boolean m_bHasClose;
//	value that indicates if this graph's data format contains volume values
	protected boolean m_bHasVolume;
	protected String customToolTipUser = "";
	protected String customToolTipDeveloper = "";
	protected String dynamicToolTip = null;
	
	public ToolTips(Perspective pm)
	{
		super();
		m_context = pm;
		
		// Style 0 is plain. Every size calculation in this class uses the metrics of this 10 pt
		// font, which paint sets on the Graphics before measuring.
		ToolTipFont = new Font("Helvetica",Font.PLAIN,10);
	}
	
	public void setUserToolTipDefault() {
		customToolTipUser = "";
		return;
	}
	
	public void setUserToolTip(String s) {
		customToolTipUser = s;
		return;
	}
	
	public void setDeveloperToolTipDefault() {
		customToolTipDeveloper = "";
		return;
	}
	
	public void setDeveloperToolTip(String s) {
		customToolTipDeveloper = s;
		return;
	}
	
	public void setDynamicToolTip(String s) {
		dynamicToolTip = s;
		return;
	}
	
	/**
	 * alignType 0 draws at x. 1 centres the string within TipShape.width, and 2 right-aligns it
	 * within that width. The offset is measured from x, so x must be the box's left edge.
	 */
	public void drawAlignedString(Graphics g, FontMetrics fm, String s, int x, int y, int alignType)
	{
		int xPos = x;
		int yPos = y;
		int stringWidth;


//if we're not left justified, then we have to do alignment calculations for any other justification
		if (alignType != 0)
		{
			stringWidth = fm.stringWidth(s);
	
			if (alignType == 1)
			{
				xPos += (TipShape.width - stringWidth) / 2;
			}
			else if (alignType == 2)
				xPos += TipShape.width - stringWidth;
		}


		g.drawString(s, xPos, yPos);
		return;
	}
	
	//	prints a description in word-wrapped visual lines
//	returns the ending y axis position of the description
	public int drawDescription(Graphics g, FontMetrics fm, String s, int x, int y)
	{
		int xPos = 0,calcWidth = 0, yPos = 0, tempIndex = 0;
		String aStringToDraw = s,potentialString;
		int yMaximum,xMaximum;

		fm.getMaxAscent();
		xMaximum = (TipShape.width);
		if(DrawCustomToolTip)
			yMaximum = (y + TipShape.height);
		else {
			// In tool tip mode the value lines are drawn under the description, so one line height
			// is held back from the wrapping area. Otherwise the description may use the full tip
			// height.
			if(m_context.getToolTipMode())
				yMaximum = (y + TipShape.height - fm.getHeight());
			else
				yMaximum = (y + TipShape.height);
		}
			
		xPos = x;
		yPos = y;
//	keep looping as long as we have text left to draw. tempIndex will be -1 if we run out
		while (((yPos + fm.getHeight()) <= yMaximum) && (tempIndex != -1))
		{
//		potentialString holds the text of the current line, within the width of the tip.
//		indexOfSpace specifies the location of the last space in the potentialString found before the string extends
// past the ToolTip box's allowable width
			int indexOfSpace = -1, j;
			boolean bCallDrawTip = true, bDoLoop = true;
			potentialString = null;

//		we don't want to print out spaces at the beginning of a line, so skip them
			while ((tempIndex < aStringToDraw.length()) && (aStringToDraw.charAt(tempIndex) == ' '))
			{
				tempIndex++;
				if (tempIndex >= aStringToDraw.length())
					break;
			}
			j = tempIndex;
	
			
//		find the last space in the beginning of aStringToDraw that puts it < the tip width
			while (bDoLoop)
			{
//			get the index to the next space character, and the substring that comes before it
				j = aStringToDraw.indexOf(' ',j);
				if(j==-1)
					potentialString = aStringToDraw.substring(tempIndex);
				else
					potentialString = aStringToDraw.substring(tempIndex, j);
//			if our potential string extends past the width of the tip, then break the line by characters
				if (fm.stringWidth(potentialString) >= xMaximum)
				{
//				calculate how many characters fit into the tip width
					calcWidth = 0;
					int k = tempIndex;
					while(k < aStringToDraw.length())
					{
						// The character loop stops before the tip width is reached. With a width
						// of 100 and 12 px characters, 8 characters (96 px) are drawn. If even the
						// first character is too wide, k stays at tempIndex and an empty string is
						// drawn for this line.
						if (calcWidth + fm.charWidth(aStringToDraw.charAt(k)) >= xMaximum)
							break;
						calcWidth += fm.charWidth(aStringToDraw.charAt(k));
						k++;
					}

					drawAlignedString(g,fm,aStringToDraw.substring(tempIndex,k),xPos,yPos,0);
					tempIndex = k;
					bDoLoop = false;
					bCallDrawTip = false;
				}
				else
//				we haven't reached the width, then we continue copying 
				{
					// indexOfSpace remembers the end of the last run that still fitted. After
					// drawing, tempIndex resumes there. When no space is left, j is -1, so
					// tempIndex becomes -1 and the outer loop ends.
					indexOfSpace = j;
//					if j is at the end of the string, then we're through adding characters
					if (j == -1)
					{
						bDoLoop = false;
						bCallDrawTip = true;
					}
//				increment j by one because we started on a space character, therefore the next space will be found
// at index + length
					j++;
				}
			}

			if (bCallDrawTip)
			{
//			continue at the last space that occured in the string, or stop at -1 when the text is done
				drawAlignedString(g,fm,potentialString,xPos,yPos,0);
				tempIndex = indexOfSpace;
			}

//		next time through, increment our yPos to simulate another line
			yPos += fm.getHeight();
		}
		return yPos;
	}

	public void drawToolTip(Graphics g, FontMetrics fm, int x, int y)
	{
		int localCounter = 0;
		
		g.setColor(Color.black);
		// Custom lines are each wrapped by drawDescription and stacked using the y position it
		// returns. Empty lines are skipped and take no space.
		int yPos = y + fm.getHeight()-2;
		if(DrawCustomToolTip)
		{
			for(int i = 0;i<UserModeLines;i++)
			{
				if(TipStrings[i].length()>0)
				{
					yPos = drawDescription(g,fm,TipStrings[i],x+2,yPos);
				}
			}
		}
		else
		{
			if(SeriesRelatedObject&&DataRelatedObject)
			{
				// Tool tip mode layout: name at line 0, then the wrapped description, then the
				// lines below it centred from TipStrings[2]. Only non-empty lines advance the
				// vertical position.
				if(m_context.getToolTipMode())
				{
//					draw the name and description, then the value lines below the description
					drawAlignedString(g,fm,
						TipStrings[0],x+2,y+fm.getHeight()-2,0);
					int return_y = drawDescription(g,fm,
						TipStrings[1],x+2,y+2*fm.getHeight()-2);
					localCounter = 0;
					for(int i = 0;i<UserModeLines;i++)
					{
							if(TipStrings[i+2].length()>0)
							{
								drawAlignedString(g,fm,
									TipStrings[i+2],x+2,return_y+localCounter*fm.getHeight()-2,1);
								localCounter++;
							}
					}
				}	
				else
				{
					localCounter = 0;
					for(int i = 0;i<UserModeLines;i++)
					{
						// Outside tool tip mode every non-empty line up to UserModeLines is
						// centred, one line height apart.
						if(TipStrings[i].length()>0)
						{
							drawAlignedString(g,fm,
								TipStrings[i],x+2,y+fm.getHeight()*(localCounter+1)-2,1);
							localCounter++;
						}
					}
				}
			}
			else
			{
				// Objects that are not data related only show the name and the wrapped
				// description.
				drawAlignedString(g,fm,TipStrings[0],x+2,y+fm.getHeight()-2,0);
				drawDescription(g,fm,TipStrings[1],x+2,y+2*fm.getHeight()-2);
			}
		}
		return;
	}

	public void paint(Graphics g)
	{
//		Set up our graphics environment for the tooltip to be drawn into it
		g.setFont(ToolTipFont);
		FontMetrics fm = g.getFontMetrics(ToolTipFont);
		if(a_detObj==null)
			return;
//prepare a tool tip if one needs to be used
		prepareToolTip(fm);

		// No_Tool_Tip is set by prepareToolTip. When it is set, nothing is drawn, so the panel
		// shows whatever was beneath it.
		if (No_Tool_Tip)
			return;
				
//Set the size and position attributes for the tip drawing bounds
		TipShape.x = ToolTipX;
		// ToolTipY is the cursor position, so subtracting the height places the box above the
		// cursor.
		TipShape.y = ToolTipY - TipShape.height;		// draw the tool tip above the cursor
//make sure that the tip falls on the screen and not past the right edge or top
		Rectangle bounds = m_context.getBounds();
		// The box is shifted left by however far it would extend past the parent's right edge. The
		// top edge is clamped to 0 in the same way. No check is made against the left or bottom
		// edge.
		int dx = TipShape.x + TipShape.width - bounds.width;
		if (dx > 0) TipShape.x -= dx;
		int dy = TipShape.y;
		if (dy < 0) TipShape.y -= dy;

		// The fudge factor is added after clamping. A box pushed against the right edge can
		// therefore still extend up to WIDTH_FUDGE_FACTOR px past it.
		TipShape.width += WIDTH_FUDGE_FACTOR;

			g.setColor(Color.black);
			// The black rectangle is drawn first and the yellow one is drawn 4 px up and to the
			// left. What remains of the black one shows as a shadow on the lower right. Text is
			// positioned from the yellow box's origin.
			g.fillRect(TipShape.x, TipShape.y, TipShape.width, TipShape.height);
//			we have to readjust our position for this method of drawing the dropshadow
			TipShape.x -= DROPSHADOW_SIZE;
			TipShape.y -= DROPSHADOW_SIZE;
			g.setColor(Color.yellow);
			g.fillRect(TipShape.x,TipShape.y,TipShape.width,TipShape.height);

		drawToolTip(g,fm,TipShape.x, TipShape.y);
	}

	/** generate the tooltip for the given DetObj */
	public void prepareToolTip(FontMetrics fm)
	{
		String temp;
		double tempNumber=0.0;
		int loop = 0;
	//Default string values for tip text
		String OBJ_NAME;
		String OBJ_DESC;

		TipShape.width = 0;
		TipShape.height = 0;

		temp = "";
		
		No_Tool_Tip = false;
		
//		if a series and group value are not found, then we must be clicking on a non
//		series related object, and we don't need to produce a tool tip
		if(m_context.m_config.bDebug){
			// This debug output reads a_detObj before the mode check, so a_detObj must be non-null
			// here. paint guarantees that.
			System.out.println("Series: " + a_detObj.getSeriesID() + ", Group: " + a_detObj.getGroupID());
		}
		// clearTip runs before any early return. TipStrings never keeps text from a previous
		// object.
		clearTip();
		// Outside tool tip mode, no tip is shown unless the object is series related and has a
		// series and a group index of at least 0. In tool tip mode a tip is always prepared, so
		// name and description also appear for non-data objects.
		if (!m_context.getToolTipMode()&&!(a_detObj.getIdentID().isSeriesRelated() && a_detObj.getSeriesID()>=0 && a_detObj.getGroupID()>=0))
			{
				No_Tool_Tip = true;
				return;
			}

		// get a JChart_Base
		aChart = m_context.getGraphObject();

//	set our data format
		aGraphType = m_context.getJGraphType();
		aDataFormat = aGraphType.getDataFormat();

//	set the boolean values indicating what data has been read into this graph
		m_bHasOpen = (aDataFormat == DataFormat.DF_OHLC) ||
				     (aDataFormat == DataFormat.DF_OHLC_VOL);

//	setClose is either set if we have anything that has open, close, high, low
		m_bHasClose = m_bHasOpen ||
					  (aDataFormat == DataFormat.DF_HLC) ||
					  (aDataFormat == DataFormat.DF_HLC_VOL);

//	setVolume is set if we have anything that has volume
		m_bHasVolume = (aDataFormat == DataFormat.DF_HL_VOL) ||
					   (aDataFormat == DataFormat.DF_HLC_VOL) ||
					   (aDataFormat == DataFormat.DF_OHLC_VOL);

//	first line of tip is the name (eg "-- Beam --")
		OBJ_NAME = ObjectString.objectName(a_detObj.getObjectID());
		TipStrings[0] = OBJ_NAME;
		// Width starts at 0 here, so this always sets width to the name width plus
		// WIDTH_FUDGE_FACTOR.
		TipShape.width = (fm.stringWidth(TipStrings[0]) > TipShape.width) ? (fm.stringWidth(TipStrings[0]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//	second line is the description (eg "Cartesian beam training material")
		OBJ_DESC = ObjectString.objectDescription(a_detObj.getObjectID());
		TipStrings[1] = OBJ_DESC;
//		need to add the width of the final line to the total height of the tool tip since
// the drawDescription function does the word wrapping for us, and we have to create an implicit
// shape here for the stringWidth to be calculated correctly before the drawToolTip is called.

		TipShape.height = fm.getHeight() + (((fm.stringWidth(TipStrings[1]) / TipShape.width) + 1) * fm.getHeight());

		No_Tool_Tip = false;
			
		UserModeLines = 0;

		// eliminate non-series annotations
		if (a_detObj.getIdentID().isSeriesRelated())
			SeriesRelatedObject = true;
		else
			SeriesRelatedObject = false;

		// and annotations for the wrong series or group
		if (a_detObj.getSeriesID()>=0 && a_detObj.getGroupID()>=0)
			DataRelatedObject = true;
		else
			DataRelatedObject = false;

//		if a custom tool tip has been defined by some user or developer, for the internal modes,
//		then we need to replace the default tip text with our updated text
		if (!m_context.getToolTipMode()) {
			if(m_context.isToolTipCallBack()) {
				DrawCustomToolTip = true;
				// A dynamic tip set through setDynamicToolTip is used once and then cleared. Later
				// tips return to asking the callback.
				if(dynamicToolTip != null) {
					temp = dynamicToolTip;
					dynamicToolTip = null;
				} else {
					// The callback receives the stored mouse event and detection object from
					// setToolTip, together with the current tool tip mode.
					temp = m_context.getToolTipCallBack().getDynamicToolTip(new TDGMouseState(a_mouseEvt,a_detObj),m_context.getToolTipMode());
				}
			} else {
				if(customToolTipUser.length()>0) {
					DrawCustomToolTip = true;
					temp = customToolTipUser;
				} else {
					DrawCustomToolTip = false;
				}
			}
			
		} else {
			if(m_context.isToolTipCallBack()) {
				DrawCustomToolTip = true;
				if(dynamicToolTip != null) {
					temp = dynamicToolTip;
					dynamicToolTip = null;
				} else {
					temp = m_context.getToolTipCallBack().getDynamicToolTip(new TDGMouseState(a_mouseEvt,a_detObj),m_context.getToolTipMode());
				}
			} else {
				if(customToolTipDeveloper.length()>0) {
					DrawCustomToolTip = true;
					temp = customToolTipDeveloper;
				} else {
					DrawCustomToolTip = false;
				}
			}
		}

		if(DrawCustomToolTip)	{
//		we're drawing a custom tip in place of the default one;
//		don't draw a tool tip if there is no text for it
			if (temp == null || temp.length() < 1) {
				No_Tool_Tip = true;
				return;
			}

//		clear out our existing string buffer
			clearTip();

//		see how many lines are in it by indexOf ("[R]")
			UserModeLines = processTipIntoLines(temp);

//		process the tip text for macro replacement strings like "[ON]"
			processTipWithMacros();

//		calculate the new width of our tool tip, and set it to the proper member variable
			TipShape.width = processCustomTipWidth(fm);
			
			TipShape.height = processCustomTipHeight(fm,TipShape.width);
		}

//	we need to insert a little more text if the hot object is series and data related
// (eg "Series: 1    Group: 6" ). We proceed based on the aDataFormat of the graph
		if(SeriesRelatedObject&&DataRelatedObject&&!DrawCustomToolTip)
		{
			// Not in tool tip mode: lines 0 and 1 become the series and group labels, followed by
			// the value lines. The height is one line per non-empty line, with no wrapping.
			if (!m_context.getToolTipMode())
			{
				TipShape.width = 0;
				TipShape.height = 0;

//			series label on line 0
				loop = 0;
				TipStrings[loop] = m_context.getSeriesLabel(a_detObj.getSeriesID());
				// Comparing against width minus the fudge factor keeps the stored width equal to
				// the widest line plus WIDTH_FUDGE_FACTOR. The later padding loop relies on that
				// when it aligns values to TipShape.width - WIDTH_FUDGE_FACTOR.
				TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			group label on line 1
				loop = 1;
				TipStrings[loop] = m_context.getGroupLabel(a_detObj.getGroupID());
				TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;
				TipShape.height = 2 * fm.getHeight();

//			if we are dealing with a general DataFormat graph, then we only need to draw
// one more line of info (value)
				if (aDataFormat == DataFormat.DF_GENERAL)
				{
//				reset the height, it is summed up from the lines below
					TipShape.height = 0;
					try
					{
						tempNumber = m_context.getDataAsDouble(a_detObj.getSeriesID(),a_detObj.getGroupID());
					}
					catch(AssertionException fe)
					{
						// A value that cannot be read is shown as 0 rather than suppressing the
						// tip. The same fallback applies to every value lookup below.
						tempNumber = 0.0;
					}
//				valueIndex = loop is FIXED at 2
					loop = 2;
					TipStrings[loop] = m_context.PFJRes.getString("VALUE") + m_context.PFJRes.getString("COLON") + " ";
					if ((m_context).isNumberFormatCallBack())
					{
						(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
						TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
					}
					else
						TipStrings[loop] += TDGNumberFormat.toString(m_context,m_context.getDataTextFormat(),tempNumber,m_context.getDataTextFormatPattern());
					TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;
//				number of lines that are counted into the height
					UserModeLines = 3;
					for (loop = 0; loop < UserModeLines; loop++)
						if (TipStrings[loop].length() > 0)
						{
							TipShape.height += fm.getHeight();
						}
				}
				else
//			add xValue and yValue as lines 2 and 3 from above
					if (aDataFormat == DataFormat.DF_XY)
				{
//				reset the height, it is summed up from the lines below
					TipShape.height = 0;
					try
					{
						tempNumber = ((JChart_2D_Scat) aChart).getXValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
					}
					catch(AssertionException fe)
					{
						tempNumber = 0.0;
					}
//				valueIndex = loop is FIXED at 2
					loop = 2;
					TipStrings[loop] = m_context.PFJRes.getString("XVALUE") + m_context.PFJRes.getString("COLON") + " ";
					if ((m_context).isNumberFormatCallBack())
					{
						(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
						TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
					}
					else
						TipStrings[loop] += TDGNumberFormat.toString(m_context,m_context.getDataTextFormat(),tempNumber,m_context.getDataTextFormatPattern());
					TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

					try
					{
						tempNumber = ((JChart_2D_Scat) aChart).getYValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
					}
					catch(AssertionException fe)
					{
						tempNumber = 0.0;
					}
//				valueIndex = loop is FIXED at 3
					loop = 3;
					TipStrings[loop] = m_context.PFJRes.getString("YVALUE") + m_context.PFJRes.getString("COLON") + " ";
					if ((m_context).isNumberFormatCallBack())
					{
						(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
						TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
					}
					else
						TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
					TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;
//				number of lines that are counted into the height
					UserModeLines = 4;
					for (loop = 0; loop < UserModeLines; loop++)
						if (TipStrings[loop].length() > 0)
						{
							TipShape.height += fm.getHeight();
						}
				}
				else
//			add X value, Y value and label as lines 2, 3 and 4
					if (aDataFormat == DataFormat.DF_XY_LBL)
					{
//				reset the height, it is summed up from the lines below
						TipShape.height = 0;
						try
						{
							tempNumber = ((JChart_2D_Scat) aChart).getLabelXValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
						}
						catch(AssertionException fe)
						{
							tempNumber = 0.0;
						}
//				valueIndex = loop is FIXED at 2
						loop = 2;
						TipStrings[loop] = m_context.PFJRes.getString("XVALUE") + m_context.PFJRes.getString("COLON") + " ";
						if ((m_context).isNumberFormatCallBack())
						{
							(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
							TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
						}
						else
							TipStrings[loop] += TDGNumberFormat.toString(m_context,m_context.getDataTextFormat(),tempNumber,m_context.getDataTextFormatPattern());
						TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

						try
						{
							tempNumber = ((JChart_2D_Scat) aChart).getLabelYValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
						}
						catch(AssertionException fe)
						{
							tempNumber = 0.0;
						}
//				valueIndex = loop is FIXED at 3
						loop = 3;
						TipStrings[loop] = m_context.PFJRes.getString("YVALUE") + m_context.PFJRes.getString("COLON") + " ";
						if ((m_context).isNumberFormatCallBack())
						{
							(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
							TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
						}
						else
							TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
						TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

						try
						{
							temp = ((JChart_2D_Scat) aChart).getLabelValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
						}
						catch(AssertionException fe)
						{
							temp = new String("");
						}

//				valueIndex = loop is FIXED at 4
						loop = 4;
//				copy the label to the tip string at line 4
						TipStrings[loop] = m_context.PFJRes.getString("LABEL") + m_context.PFJRes.getString("COLON") + " " + temp;
						TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//				number of lines that are counted into the height
						UserModeLines = 5;
						for (loop = 0; loop < UserModeLines; loop++)
							if (TipStrings[loop].length() > 0)
							{
								TipShape.height += fm.getHeight();
							}
					}
					else
//			add XV, YV, ZV of the 3 axes as lines 2, 3 and 4
						if (aDataFormat == DataFormat.DF_XYZ)
						{
//				reset the height, it is summed up from the lines below
							TipShape.height = 0;
							try
							{
								tempNumber = ((JChart_2D_Scat) aChart).getXYZ_XValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
							}
							catch(AssertionException fe)
							{
								tempNumber = 0.0;
							}
//				valueIndex = loop is FIXED at 2
							loop = 2;
							TipStrings[loop] = m_context.PFJRes.getString("XVALUE") + m_context.PFJRes.getString("COLON") + " ";
							if ((m_context).isNumberFormatCallBack())
							{
								(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
								TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
							}
							else
								TipStrings[loop] += TDGNumberFormat.toString(m_context,m_context.getDataTextFormat(),tempNumber,m_context.getDataTextFormatPattern());
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


							try
							{
								tempNumber = ((JChart_2D_Scat) aChart).getXYZ_YValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
							}
							catch(AssertionException fe)
							{
								tempNumber = 0.0;
							}
//				valueIndex = loop is FIXED at 3
							loop = 3;
							TipStrings[loop] = m_context.PFJRes.getString("YVALUE") + m_context.PFJRes.getString("COLON") + " ";
							if ((m_context).isNumberFormatCallBack())
							{
								(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
								TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
							}
							else
								TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

							try
							{
								tempNumber = ((JChart_2D_Scat) aChart).getXYZ_ZValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
							}
							catch(AssertionException fe)
							{
								tempNumber = 0.0;
							}
//				valueIndex = loop is FIXED at 4
							loop = 4;
							TipStrings[loop] = m_context.PFJRes.getString("ZVALUE") + m_context.PFJRes.getString("COLON") + " ";
							if ((m_context).isNumberFormatCallBack())
							{
								(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
								TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
							}
							else
								TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//				number of lines that are counted into the height
							UserModeLines = 5;
							for (loop = 0; loop < UserModeLines; loop++)
								if (TipStrings[loop].length() > 0)
								{
									TipShape.height += fm.getHeight();
								}
						}
						else
							if ((aDataFormat == DataFormat.DF_XYZ_LBL) || (aDataFormat == DataFormat.DF_GANTT))
							{
//					no additional lines for these data formats
							}
						else
								if (aDataFormat == DataFormat.DF_HL)
								{
//				reset the height, it is summed up from the lines below
									TipShape.height = 0;
									try
									{
										tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
									}
									catch(AssertionException fe)
									{
										tempNumber = 0.0;
									}
//				valueIndex = loop is FIXED at 2
									loop = 2;
									TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
									if ((m_context).isNumberFormatCallBack())
									{
										(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
										TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
									}
									else
										TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


									try
									{
										tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
									}
									catch(AssertionException fe)
									{
										tempNumber = 0.0;
									}
//				valueIndex = loop is FIXED at 3
									loop = 3;
									TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
									if ((m_context).isNumberFormatCallBack())
									{
										(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
										TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
									}
									else
										TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//				number of lines that are counted into the height
								UserModeLines = 4;
								for (loop = 0; loop < UserModeLines; loop++)
									if (TipStrings[loop].length() > 0)
									{
										TipShape.height += fm.getHeight();
									}
								}
								else
//			add High, Low, and Close as lines 2, 3 and 4
									if (aDataFormat == DataFormat.DF_HLC)
									{
//				reset the height, it is summed up from the lines below
										TipShape.height = 0;
										try
										{
											tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
										}
										catch(AssertionException fe)
										{
											tempNumber = 0.0;
										}
//				valueIndex = loop is FIXED at 2
										loop = 2;
										TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
										if ((m_context).isNumberFormatCallBack())
										{
											(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
											TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
										}
										else
											TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
										TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

										try
										{
											tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
										}
										catch(AssertionException fe)
										{
											tempNumber = 0.0;
										}
//				valueIndex = loop is FIXED at 3
										loop = 3;
										TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
										if ((m_context).isNumberFormatCallBack())
										{
											(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
											TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
										}
										else
											TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
										TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

										try
										{
											tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
										}
										catch(AssertionException fe)
										{
											tempNumber = 0.0;
										}
//				valueIndex = loop is FIXED at 4
										loop = 4;
										TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
										if ((m_context).isNumberFormatCallBack())
										{
											(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
											TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
										}
										else
											TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
										TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//				number of lines that are counted into the height
										UserModeLines = 5;
										for (loop = 0; loop < UserModeLines; loop++)
											if (TipStrings[loop].length() > 0)
											{
												TipShape.height += fm.getHeight();
											}
										}
										else
//			add open, High, Low, and Close as 4 lines
											if (aDataFormat == DataFormat.DF_OHLC)
											{
//				reset the height, it is summed up from the lines below
												TipShape.height = 0;
												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getOpenValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
//				valueIndex = loop is FIXED at 2
												loop = 2;
												TipStrings[loop] = m_context.PFJRes.getString("OPEN") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
//				valueIndex = loop is FIXED at 3
												loop = 3;
												TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
//				valueIndex = loop is FIXED at 4
												loop = 4;
												TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
//				valueIndex = loop is FIXED at 5
												loop = 5;
												TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//				number of lines that are counted into the height
												UserModeLines = 6;
												for (loop = 0; loop < UserModeLines; loop++)
													if (TipStrings[loop].length() > 0)
													{
														TipShape.height += fm.getHeight();
													}
												}
												else
//			add high, low, volume
													if (aDataFormat == DataFormat.DF_HL_VOL)
													{
//				reset the height, it is summed up from the lines below
														TipShape.height = 0;
														try
														{
															tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
														}
														catch(AssertionException fe)
														{
															tempNumber = 0.0;
														}
//				valueIndex = loop is FIXED at 2
														loop = 2;
														TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
														if ((m_context).isNumberFormatCallBack())
														{
															(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
															TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
														}
														else
															TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

														try
														{
															tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
														}
														catch(AssertionException fe)
														{
															tempNumber = 0.0;
														}
//				valueIndex = loop is FIXED at 3
														loop = 3;
														TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
														if ((m_context).isNumberFormatCallBack())
														{
															(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
															TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
														}
														else
															TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

														try
														{
															tempNumber = ((JChart_2D_Hilo) aChart).getVolumeValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
														}
														catch(AssertionException fe)
														{
															tempNumber = 0.0;
														}
//				valueIndex = loop is FIXED at 4
														loop = 4;
														TipStrings[loop] = m_context.PFJRes.getString("VOLUME") + m_context.PFJRes.getString("COLON") + " ";
														if ((m_context).isNumberFormatCallBack())
														{
															(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
															TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
														}
														else
															TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


//				number of lines that are counted into the height
														UserModeLines = 5;
														for (loop = 0; loop < UserModeLines; loop++)
															if (TipStrings[loop].length() > 0)
															{
																TipShape.height += fm.getHeight();
															}										}
														else
//			 add high, low, close, volume
															if (aDataFormat == DataFormat.DF_HLC_VOL)
															{
//				reset the height, it is summed up from the lines below
																TipShape.height = 0;
																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
//				valueIndex = loop is FIXED at 2
																loop = 2;
																TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
//				valueIndex = loop is FIXED at 3
																loop = 3;
																TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
//				valueIndex = loop is FIXED at 4
																loop = 4;
																TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getVolumeValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
//				valueIndex = loop is FIXED at 5
																loop = 5;
																TipStrings[loop] = m_context.PFJRes.getString("VOLUME") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


//				number of lines that are counted into the height
																UserModeLines = 6;
																for (loop = 0; loop < UserModeLines; loop++)
																	if (TipStrings[loop].length() > 0)
																	{
																		TipShape.height += fm.getHeight();
																	}
																}
																else
//			 add open, high, low, close, volume
																	if (aDataFormat == DataFormat.DF_OHLC_VOL)
																	{
//				reset the height, it is summed up from the lines below
																		TipShape.height = 0;
																		try
																		{
																			tempNumber = ((JChart_2D_Hilo) aChart).getOpenValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																		}
																		catch(AssertionException fe)
																		{
																			tempNumber = 0.0;
																		}
//				valueIndex = loop is FIXED at 2
																		loop = 2;
																		TipStrings[loop] = m_context.PFJRes.getString("OPEN") + m_context.PFJRes.getString("COLON") + " ";
																		if ((m_context).isNumberFormatCallBack())
																		{
																			(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																			TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																		}
																		else
																			TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																		TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																		try
																		{
																			tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																		}
																		catch(AssertionException fe)
																		{
																			tempNumber = 0.0;
																		}
//				valueIndex = loop is FIXED at 3
																		loop = 3;
																		TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
																		if ((m_context).isNumberFormatCallBack())
																		{
																			(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																			TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																		}
																		else
																			TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																		TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																		try
																		{
																			tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																		}
																		catch(AssertionException fe)
																		{
																			tempNumber = 0.0;
																		}
//				valueIndex = loop is FIXED at 4
																		loop = 4;
																		TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
																		if ((m_context).isNumberFormatCallBack())
																		{
																			(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																			TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																		}
																		else
																			TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																		TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																		try
																		{
																			tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																		}
																		catch(AssertionException fe)
																		{
																			tempNumber = 0.0;
																		}
//				valueIndex = loop is FIXED at 5
																		loop = 5;
																		TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
																		if ((m_context).isNumberFormatCallBack())
																		{
																			(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																			TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																		}
																		else
																			TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																		TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																		try
																		{
																			tempNumber = ((JChart_2D_Hilo) aChart).getVolumeValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																		}
																		catch(AssertionException fe)
																		{
																			tempNumber = 0.0;
																		}
//				valueIndex = loop is FIXED at 6
																		loop = 6;
																		TipStrings[loop] = m_context.PFJRes.getString("VOLUME") + m_context.PFJRes.getString("COLON") + " ";
																		if ((m_context).isNumberFormatCallBack())
																		{
																			(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																			TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																		}
																		else
																			TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																		TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//				number of lines that are counted into the height
																		UserModeLines = 7;
																		for (loop = 0; loop < UserModeLines; loop++)
																			if (TipStrings[loop].length() > 0)
																			{
																				TipShape.height += fm.getHeight();
																			}
																		}

// insert padding to make all the numbers line up on the same spot in each box
																		for (int i = 2; i < UserModeLines; i++)
																		{
																			if (TipStrings[i].length() > 0)
																			{
																				// Each value line is built as a resource label,
																				// COLON, a space and then the value. The padding is
																				// inserted at the first space in the line.
																				int sPos = TipStrings[i].indexOf(" ");
																				String preStr = TipStrings[i].substring(0, sPos);
																				String postStr = TipStrings[i].substring(sPos, TipStrings[i].length());
																				int spaceCtr = 1;
																				temp = preStr + " " + postStr;
																				// The padding grows one space at a time and is
																				// rebuilt from preStr and postStr each pass. The
																				// result is the first width not less than the
																				// target, so it may end a few pixels past it.
																				while (fm.stringWidth(temp) < (TipShape.width - WIDTH_FUDGE_FACTOR))
																				{
																					String newString = preStr;
																					for (int ii = 0; ii < spaceCtr; ii++) newString += " ";
																					newString += postStr;
																					temp = newString;
																					spaceCtr++;
																				}
																				TipStrings[i] = temp;
																			}
																		}
			}
			else
			{
					// Tool tip mode: lines 0 and 1 stay as the object name and description. The
					// series index, group index and values follow from line 2. UserModeLines
					// counts only the lines below the description.
					loop = 2;
					tempNumber = 0.0;
					if(aDataFormat == DataFormat.DF_GENERAL)
					{
//			get the string for the series label and first group in this series
						TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
						// The raw series index is shown here, not the series label used outside
						// tool tip mode.
						TipStrings[loop] += a_detObj.getSeriesID();
						TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

						loop = 3;
						TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
						TipStrings[loop] += a_detObj.getGroupID();
						TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get the data value
						try
						{
							tempNumber = m_context.getDataAsDouble(a_detObj.getSeriesID(),a_detObj.getGroupID());
						}
						catch(AssertionException fe)
						{
							tempNumber = 0.0;
						}
						loop = 4;
						TipStrings[loop] = m_context.PFJRes.getString("VALUE") + m_context.PFJRes.getString("COLON") + " ";
						// In this branch the general value is printed with Double.toString. It
						// bypasses both the number format callback and the chart's data text
						// format.
						TipStrings[loop] += Double.toString(tempNumber);
						TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			number of lines shown below the description
						UserModeLines = 3;
//			calculate the height including the wrapped description
						TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);

					}
					else
//			DataFormat is a DF_XY, which has two keypoints that we have to retrieve
//			insert xV and yV
						if(aDataFormat == DataFormat.DF_XY)
						{
//			get the string for the series label and first group in this series
							TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
							TipStrings[loop] += a_detObj.getSeriesID();
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

							loop = 3;
							TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
							TipStrings[loop] += a_detObj.getGroupID();
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get xValue and yValue
							try
							{
								tempNumber = ((JChart_2D_Scat) aChart).getXValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
							}
							catch(AssertionException fe)
							{
								tempNumber = 0.0;
							}
							loop = 4;
							TipStrings[loop] = m_context.PFJRes.getString("XVALUE") + m_context.PFJRes.getString("COLON") + " ";
							if ((m_context).isNumberFormatCallBack())
							{
								(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
								TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
							}
							else
								TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

							try
							{
								tempNumber = ((JChart_2D_Scat) aChart).getYValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
							}
							catch(AssertionException fe)
							{
								tempNumber = 0.0;
							}
							loop = 5;
							TipStrings[loop] = m_context.PFJRes.getString("YVALUE") + m_context.PFJRes.getString("COLON") + " ";
							if ((m_context).isNumberFormatCallBack())
							{
								(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
								TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
							}
							else
								TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
							TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			number of lines shown below the description
							UserModeLines = 4;
//			calculate the height including the wrapped description
							TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
						}
						else
//			DataFormat is a DF_XY_LBL, which has an X and Y value plus a label
//			insert xV, yV and the label
							if(aDataFormat == DataFormat.DF_XY_LBL)
							{
//			get the string for the series label and first group in this series
								TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
								TipStrings[loop] += a_detObj.getSeriesID();
								TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

								loop = 3;
								TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
								TipStrings[loop] += a_detObj.getGroupID();
								TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get xValue and yValue
								try
								{
									tempNumber = ((JChart_2D_Scat) aChart).getLabelXValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
								}
								catch(AssertionException fe)
								{
									tempNumber = 0.0;
								}
								loop = 4;
								TipStrings[loop] = m_context.PFJRes.getString("XVALUE") + m_context.PFJRes.getString("COLON") + " ";
								if ((m_context).isNumberFormatCallBack())
								{
									(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
									TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
								}
								else
									TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
								TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;



								try
								{
									tempNumber = ((JChart_2D_Scat) aChart).getLabelYValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
								}
								catch(AssertionException fe)
								{
									tempNumber = 0.0;
								}
								loop = 5;
								TipStrings[loop] = m_context.PFJRes.getString("YVALUE") + m_context.PFJRes.getString("COLON") + " ";
								if ((m_context).isNumberFormatCallBack())
								{
									(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
									TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
								}
								else
									TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
								TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

								try
								{
									temp = ((JChart_2D_Scat) aChart).getLabelValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
								}
								catch(AssertionException fe)
								{
									temp = new String("");
								}

								loop = 6;
								TipStrings[loop] = m_context.PFJRes.getString("LABEL") + m_context.PFJRes.getString("COLON") + " ";
								TipStrings[loop] += temp;
								TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			number of lines shown below the description
								UserModeLines = 5;
//			calculate the height including the wrapped description
								TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
							}
							else
//			DataFormat is a DF_XYZ, which means there are three values that define X, Y and Z.
//			insert xV, yV and zV
								if(aDataFormat == DataFormat.DF_XYZ)
								{
//			get the string for the series label and first group in this series
									TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
									TipStrings[loop] += a_detObj.getSeriesID();
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

									loop = 3;
									TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
									TipStrings[loop] += a_detObj.getGroupID();
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get xValue, yValue and zValue
									try
									{
										tempNumber = ((JChart_2D_Scat) aChart).getXYZ_XValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
									}
									catch(AssertionException fe)
									{
										tempNumber = 0.0;
									}
									loop = 4;
									TipStrings[loop] = m_context.PFJRes.getString("XVALUE") + m_context.PFJRes.getString("COLON") + " ";
									if ((m_context).isNumberFormatCallBack())
									{
										(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
										TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
									}
									else
										TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


									try
									{
										tempNumber = ((JChart_2D_Scat) aChart).getXYZ_YValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
									}
									catch(AssertionException fe)
									{
										tempNumber = 0.0;
									}
									loop = 5;
									TipStrings[loop] = m_context.PFJRes.getString("YVALUE") + m_context.PFJRes.getString("COLON") + " ";
									if ((m_context).isNumberFormatCallBack())
									{
										(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
										TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
									}
									else
										TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


									try
									{
										tempNumber = ((JChart_2D_Scat) aChart).getXYZ_ZValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
									}
									catch(AssertionException fe)
									{
										tempNumber = 0.0;
									}
									loop = 6;
									TipStrings[loop] = m_context.PFJRes.getString("ZVALUE") + m_context.PFJRes.getString("COLON") + " ";
									if ((m_context).isNumberFormatCallBack())
									{
										(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
										TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
									}
									else
										TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
									TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			number of lines shown below the description
									UserModeLines = 5;
//			calculate the height including the wrapped description
									TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
								}
								else
//			DF_XYZ_LBL and DF_GANTT add no lines
									if ((aDataFormat == DataFormat.DF_XYZ_LBL) || (aDataFormat == DataFormat.DF_GANTT))
									{
									}
								else
										if (aDataFormat == DataFormat.DF_HL)
										{
//			get the string for the series label and first group in this series
			TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
			TipStrings[loop] += a_detObj.getSeriesID();
			TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

			loop = 3;
			TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
			TipStrings[loop] += a_detObj.getGroupID();
			TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get high and low to display
			try
			{
												tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
											}
											catch(AssertionException fe)
											{
												tempNumber = 0.0;
											}
											loop = 4;
											TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
											if ((m_context).isNumberFormatCallBack())
											{
												(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
												TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
											}
											else
												TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
											TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


											try
											{
												tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
											}
											catch(AssertionException fe)
											{
												tempNumber = 0.0;
											}
											loop = 5;
											TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
											if ((m_context).isNumberFormatCallBack())
											{
												(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
												TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
											}
											else
												TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
											TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

											UserModeLines = 4;
//			calculate the height including the wrapped description
											TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
										}
										else
//			DataFormat is a DF_HLC, meaning high low close
											if(aDataFormat == DataFormat.DF_HLC)
											{
//			get the string for the series label and first group in this series
												TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
												TipStrings[loop] += a_detObj.getSeriesID();
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

												loop = 3;
												TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
												TipStrings[loop] += a_detObj.getGroupID();
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get high, low and close to display
												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
												loop = 4;
												TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
												loop = 5;
												TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

												try
												{
													tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
												}
												catch(AssertionException fe)
												{
													tempNumber = 0.0;
												}
												loop = 6;
												TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
												if ((m_context).isNumberFormatCallBack())
												{
													(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
													TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
												}
												else
													TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
												TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

												UserModeLines = 5;
//			calculate the height including the wrapped description
												TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
											}
											else
//			DataFormat is a DF_OHLC, meaning Open High Low Close
												if(aDataFormat == DataFormat.DF_OHLC)
												{
//			get the string for the series label and first group in this series
													TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
													TipStrings[loop] += a_detObj.getSeriesID();
													TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

													loop = 3;
													TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
													TipStrings[loop] += a_detObj.getGroupID();
													TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get open, high, low, close to display
													try
													{
														tempNumber = ((JChart_2D_Hilo) aChart).getOpenValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
													}
													catch(AssertionException fe)
													{
														tempNumber = 0.0;
													}
													loop = 4;
													TipStrings[loop] = m_context.PFJRes.getString("OPEN") + m_context.PFJRes.getString("COLON") + " ";
													if ((m_context).isNumberFormatCallBack())
													{
														(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
														TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
													}
													else
														TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
													TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


													try
													{
														tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
													}
													catch(AssertionException fe)
													{
														tempNumber = 0.0;
													}
													loop = 5;
													TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
													if ((m_context).isNumberFormatCallBack())
													{
														(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
														TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
													}
													else
														TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
													TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


													try
													{
														tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
													}
													catch(AssertionException fe)
													{
														tempNumber = 0.0;
													}
													loop = 6;
													TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
													if ((m_context).isNumberFormatCallBack())
													{
														(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
														TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
													}
													else
														TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
													TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

													try
													{
														tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
													}
													catch(AssertionException fe)
													{
														tempNumber = 0.0;
													}
													loop = 7;
													TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
													if ((m_context).isNumberFormatCallBack())
													{
														(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
														TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
													}
													else
														TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
													TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

													UserModeLines = 6;
//				calculate the height including the wrapped description
													TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
												}
												else
//			DataFormat is DF_HL_VOL high low volume
													if(aDataFormat == DataFormat.DF_HL_VOL)
													{
//			get the string for the series label and first group in this series
														TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
														TipStrings[loop] += a_detObj.getSeriesID();
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

														loop = 3;
														TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
														TipStrings[loop] += a_detObj.getGroupID();
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get high, low and volume to display
														try
														{
															tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
														}
														catch(AssertionException fe)
														{
															tempNumber = 0.0;
														}
														loop = 4;
														TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
														if ((m_context).isNumberFormatCallBack())
														{
															(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
															TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
														}
														else
															TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


														try
														{
															tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
														}
														catch(AssertionException fe)
														{
															tempNumber = 0.0;
														}
														loop = 5;
														TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
														if ((m_context).isNumberFormatCallBack())
														{
															(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
															TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
														}
														else
															TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


														try
														{
															tempNumber = ((JChart_2D_Hilo) aChart).getVolumeValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
														}
														catch(AssertionException fe)
														{
															tempNumber = 0.0;
														}
														loop = 6;
														TipStrings[loop] = m_context.PFJRes.getString("VOLUME") + m_context.PFJRes.getString("COLON") + " ";
														if ((m_context).isNumberFormatCallBack())
														{
															(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
															TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
														}
														else
															TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
														TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

														UserModeLines = 5;
//				calculate the height including the wrapped description
														TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
													}
													else
//			DataFormat is DF_HLC_VOL high low close volume
														if(aDataFormat == DataFormat.DF_HLC_VOL)
														{
//			get the string for the series label and first group in this series
															TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
															TipStrings[loop] += a_detObj.getSeriesID();
															TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

															loop = 3;
															TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
															TipStrings[loop] += a_detObj.getGroupID();
															TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get high, low, close and volume to display
															try
															{
																tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
															}
															catch(AssertionException fe)
															{
																tempNumber = 0.0;
															}
															loop = 4;
															TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
															if ((m_context).isNumberFormatCallBack())
															{
																(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
															}
															else
																TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
															TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


															try
															{
																tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
															}
															catch(AssertionException fe)
															{
																tempNumber = 0.0;
															}
															loop = 5;
															TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
															if ((m_context).isNumberFormatCallBack())
															{
																(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
															}
															else
																TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
															TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

															try
															{
																tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
															}
															catch(AssertionException fe)
															{
																tempNumber = 0.0;
															}
															loop = 6;
															TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
															if ((m_context).isNumberFormatCallBack())
															{
																(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
															}
															else
																TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
															TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

															try
															{
																tempNumber = ((JChart_2D_Hilo) aChart).getVolumeValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
															}
															catch(AssertionException fe)
															{
																tempNumber = 0.0;
															}
															loop = 7;
															TipStrings[loop] = m_context.PFJRes.getString("VOLUME") + m_context.PFJRes.getString("COLON") + " ";
															if ((m_context).isNumberFormatCallBack())
															{
																(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
															}
															else
																TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
															TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

															UserModeLines = 6;
//				calculate the height including the wrapped description
															TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
														}
														else
//			DataFormat is DF_OHLC_VOL open high low close volume
															if(aDataFormat == DataFormat.DF_OHLC_VOL)
															{
//			get the string for the series label and first group in this series
																TipStrings[loop] = m_context.PFJRes.getString("SERIES") + m_context.PFJRes.getString("COLON") + " ";
																TipStrings[loop] += a_detObj.getSeriesID();
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																loop = 3;
																TipStrings[loop] = m_context.PFJRes.getString("GROUP") + m_context.PFJRes.getString("COLON") + " ";
																TipStrings[loop] += a_detObj.getGroupID();
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

//			now get open, high, low, close and volume to display
																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getOpenValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
																loop = 4;
																TipStrings[loop] = m_context.PFJRes.getString("OPEN") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getHighValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
																loop = 5;
																TipStrings[loop] = m_context.PFJRes.getString("HIGH") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;


																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getLowValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
																loop = 6;
																TipStrings[loop] = m_context.PFJRes.getString("LOW") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getCloseValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
																loop = 7;
																TipStrings[loop] = m_context.PFJRes.getString("CLOSE") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																try
																{
																	tempNumber = ((JChart_2D_Hilo) aChart).getVolumeValue(a_detObj.getSeriesID(),a_detObj.getGroupID());
																}
																catch(AssertionException fe)
																{
																	tempNumber = 0.0;
																}
																loop = 8;
																TipStrings[loop] = m_context.PFJRes.getString("VOLUME") + m_context.PFJRes.getString("COLON") + " ";
																if ((m_context).isNumberFormatCallBack())
																{
																	(m_context).getNumberFormatCallBack().setState(DATA_VALUE_FORMATTED,a_detObj.getSeriesID(),a_detObj.getGroupID(),null,-3);
																	TipStrings[loop] += (m_context).getNumberFormatCallBack().toString(tempNumber);
																}
																else
																	TipStrings[loop] += TDGNumberFormat.toString(m_context, m_context.getDataTextFormat(), tempNumber, m_context.getDataTextFormatPattern());
																TipShape.width = (fm.stringWidth(TipStrings[loop]) > (TipShape.width - WIDTH_FUDGE_FACTOR)) ? (fm.stringWidth(TipStrings[loop]) + WIDTH_FUDGE_FACTOR) : TipShape.width;

																UserModeLines = 7;
//					calculate the height including the wrapped description
																TipShape.height = computeTipHeight(fm, TipStrings[1], TipShape.width, UserModeLines);
			}
			}
		}
//	a tool tip needs to be shown
	TipShape.width = TipShape.width > ToolTipWidth_MINIMUM ? TipShape.width : ToolTipWidth_MINIMUM;
	TipShape.height = TipShape.height > ToolTipHeight_MINIMUM ? TipShape.height : ToolTipHeight_MINIMUM;
	return;
	}

//	computeTipHeight
//	
//	returns the height of the tool tip box in pixels if it fits the description string into the tip 
// width at newlines when the string size exceeds more than one line
//------------------------------------------------------------------------------------------------------------------------------
	int computeTipHeight(FontMetrics fm, String StringToFit, int tipWidth, int TipExtraLines)
	{
		int currentHeight = fm.getHeight();
		double x = 0.0;
//	if one line only fits, add one line
		if (fm.stringWidth(StringToFit) < tipWidth)
			currentHeight += fm.getHeight();
		else
		{
			x = fm.stringWidth(StringToFit);
			x /= tipWidth;
			x = Math.floor(x);
			// Worked example: a 250 px description in a 100 px tip gives 2.5. The floor is 2 and
			// the remainder of 0.5 is over 0.1, so 3 wrapped lines are counted. A 205 px
			// description gives 2.05, the remainder stays within 0.1, and only 2 lines are
			// counted.
			if ((((double) fm.stringWidth(StringToFit)) / tipWidth) - x > 0.1)
				x += 1.0;
			currentHeight += x * fm.getHeight();
		}

		currentHeight += fm.getHeight() * TipExtraLines;
//	two extra pixels at the bottom of the tip
		currentHeight += 2;

		return currentHeight;
	}

//	remember the position and the detected object at the time a tool tip is requested
//--------------------------------------------------------------------------------------
	public void setToolTip(MouseEvent evt, DetObj detObj)
	{
		// The mouse position is stored here and read later by paint, which anchors the tip above
		// this point.
		ToolTipX = evt.getX();
		ToolTipY = evt.getY();
		a_detObj = detObj;
		a_mouseEvt = evt;
		return;
	}
	
//	repaint without clearing the background
//--------------------------------------------------------------------------------------
	public void update(Graphics g)
	{
		paint(g);

		return;
	}

//	void clearTip() -
//	clears all strings in the TipStrings array
//-------------------------------------------------
	void clearTip()
	{
		// Resets every line to an empty string so that later length and width checks never see
		// null.
		for (int i = 0; i < MAXIMUM_TIP_LINES; i++)
			TipStrings[i] = "";
		return;
	}

//	int processCustomTipWidth(FontMetrics fm) -
// returns the space in pixels that the largest String in TipStrings occupies.
// this will be used later to calculate the real height of a tip box
//-------------------------------------------------------------------------------------
	int processCustomTipWidth(FontMetrics fm)
	{
		int newWidth = 0;

//		get the max string width of all the Strings in the TipStrings array
		for (int i = 0; i < MAXIMUM_TIP_LINES; i++)
			if (fm.stringWidth(TipStrings[i]) > newWidth)
				newWidth = fm.stringWidth(TipStrings[i]);

		return newWidth;
	}

//	calculates space in pixels that TipStrings will take up when drawn into the tip
//	the new height is calculated from the current width of the tip
//	and the TipStrings strings
//--------------------------------------------------------------------------------------
	int processCustomTipHeight(FontMetrics fm, int newWidth)
	{
		int newHeight = 0;
		int i = 0;
		double x = 0.0;
		// Empty strings add no height, so blank custom lines (for example from "[R][R]") take no
		// space here.
		for (i = 0; i < MAXIMUM_TIP_LINES; i++)
		{
			if(TipStrings[i].length()>0)
			{
				// Lines narrower than the widest line count as one line height. The widest line
				// itself equals newWidth, so it takes the else branch: x = 1.0 with no remainder,
				// which also counts as one line.
				if (fm.stringWidth(TipStrings[i]) < newWidth)
					newHeight += fm.getHeight();
				else
				{
					x = fm.stringWidth(TipStrings[i]);
					x /= newWidth;
					x = Math.floor(x);
					// This uses the same 0.1 remainder rule as computeTipHeight. A line only
					// slightly wider than a whole number of tip widths does not get an extra line.
					if ((((double) fm.stringWidth(TipStrings[i])) / newWidth) - x > 0.1)
						x += 1;
					newHeight += x * fm.getHeight();
				}
			}
		}

		// The 2 px bottom padding matches computeTipHeight.
		newHeight += 2;
		return newHeight;
	}

//--------------------------------------------------------------------------------------
//	Function: processTipIntoLines
//	Purpose: examines the existing tip text for the special substitution character "[R]"
//	uses it to parse lines and copy each line into the buffer TipStrings. currently, each
//	successive instance of [R] is removed from the temp string (eg.
//
//	"line[R]line[R]line[R]line[R]line[R]line[R]line[R]"
//
//	becomes...
//		vector(0) = "line"
//		vector(1) = "line"
//		vector(2) = "line"
//		vector(3) = "line"
//		vector(4) = "line"
//		vector(5) = "line"
//		vector(6) = "line"
//
//	Arguments:
//	(String) a_String = the tip text with the substitution characters in it
//
//	Returns: number of lines copied into the TipStrings array.
//--------------------------------------------------------------------------------------
	int processTipIntoLines(String a_String)
	{
		// Splits on each "[R]". Text after the last tag becomes the final line, so "a[R]b" gives
		// two lines and "a[R]" gives "a" and an empty line. Text without tags becomes a single
		// line. Each line is written from index 0 of TipStrings.
		int tagFlag = -1;
		int lineCount = 0;
		String tempString = a_String, mainString = a_String;

		if (tempString.indexOf(RETURN_MACRO) != -1)
		{
			while ((tagFlag = tempString.indexOf(RETURN_MACRO)) != -1)
			{
//			get everything before the new line character, and copy it to the TipStrings array[x]
				mainString = tempString.substring(0, tagFlag);
//			leave everything after the new line character alone, and check for a second new line character
				tempString = tempString.substring(tagFlag + RETURN_MACRO.length(), tempString.length());
				TipStrings[lineCount] = mainString;
				lineCount++;
			}
			TipStrings[lineCount] = tempString;
			lineCount++;
		}
		else
		{
			TipStrings[lineCount] = mainString;
			lineCount++;
		}

		return lineCount;
	}

//--------------------------------------------------------------------------------------
//	Function: processTipWithMacros
//	Purpose: examines each object in the TipStrings array for instances of special text
//	parameters, and substitutes the proper object name where necessary.
//
//	[ON] = " object name " (eg "Beam")
//	[OD] = " object description " (eg "Relates to cartesian beam training")
//	[OID] = " object ID number " (eg 2)
//	[OIN] = " object instance number "
//	[SL] = " object's series " associated label (eg "Series 1")
//	[GL] = " object's group " associated label (eg "Group 3")
//
//	Steps:
//	1) loop through the TipStrings array and do the substitutions on every string
//	2) return with TipStrings having the most updated text
//--------------------------------------------------------------------------------------
	void processTipWithMacros()
	{
		// Every slot of TipStrings is processed, including the empty ones beyond the custom lines.
		// Replacement leaves empty strings unchanged.
		for (int i = 0; i < TipStrings.length; i++)
		{
			TipStrings[i] = ReplaceMacro(TipStrings[i], OBJECT_NAME_MACRO, ObjectString.objectName(a_detObj.getObjectID()));
			TipStrings[i] = ReplaceMacro(TipStrings[i], OBJECT_DESCRIPTION_MACRO, ObjectString.objectDescription(a_detObj.getObjectID()));
			TipStrings[i] = ReplaceMacro(TipStrings[i], OBJECT_ID_MACRO, new Integer(a_detObj.getObjectID()).toString());
			TipStrings[i] = ReplaceMacro(TipStrings[i], OBJECT_INSTANCE_MACRO, new Integer(a_detObj.getIdentID().getMiscID()).toString());
			// The series and group label tags are only replaced when the index is at least 0.
			// Otherwise the literal "[SL]" or "[GL]" text stays in the tip.
			if(a_detObj.getSeriesID()>-1)
			TipStrings[i] = ReplaceMacro(TipStrings[i], SERIES_LABEL_MACRO, m_context.getSeriesLabel(a_detObj.getSeriesID()));
			if(a_detObj.getGroupID()>-1)
			TipStrings[i] = ReplaceMacro(TipStrings[i], GROUP_LABEL_MACRO, m_context.getGroupLabel(a_detObj.getGroupID()));
		}
		return;
	}

//	replaces every occurrence of a "[..]" macro tag with its object string
//	this is for use in applications where the User needs to do something more tailored to what they need in
// their tip
//-------------------------------------------------------------------------------------------------
	String ReplaceMacro(String aString, String sMatch, String stringToInsert)
	{
		int aTagFlag = -1;
		String rootString, dupeString = aString;
		rootString = new String("");

		// Each pass rebuilds the string and searches again from its start. Every occurrence is
		// therefore replaced, including text that an earlier replacement inserted.
		while ((aTagFlag = dupeString.indexOf(sMatch)) != -1)
		{
			rootString = dupeString.substring(0, aTagFlag);
			rootString += stringToInsert;
			rootString += dupeString.substring(aTagFlag + sMatch.length(), dupeString.length());
			dupeString = rootString;
		}
		return dupeString;
	}
}
