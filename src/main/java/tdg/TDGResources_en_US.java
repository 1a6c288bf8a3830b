/*
 * Supplies US English display text for chart data labels and option panels; its rows hold the same
 * keys and strings as the plain English bundle. ResourceBundle reads the rows through getContents.
 */
package tdg;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for base name tdg.TDGResources when the locale is en_US; a
 * key missing here would be looked up next in the English bundle.
 */
public class TDGResources_en_US extends ListResourceBundle implements Serializable
{
	/**
	 * Returns the backing array itself; ListResourceBundle loads it lazily on the first key
	 * request and caches the pairs.
	 */
	public Object[][] getContents() { return contents;} 
	
	/**
	 * A key and its text per row: getString("XVALUE") gives "X Value"; a null key or value in any
	 * row would make loading fail.
	 */
	private Object[][] contents =
	{
	
		{ "SERIES" , new String("Series")},
		{ "GROUP" , new String("Group")},
		{ "VALUE" , new String("Value")},
		{ "OPEN" , new String("Open")},
		{ "HIGH" , new String("High")},
		{ "LOW" , new String("Low")},
		{ "CLOSE" , new String("Close")},
		{ "VOLUME" , new String("Volume")},
		{ "XVALUE" , new String("X Value")},
		{ "YVALUE" , new String("Y Value")},
		{ "ZVALUE" , new String("Z Value")},
		{ "LABEL" , new String("Label")},
		{ "CHARTTITLE" , new String("Chart Title")},
		{ "CHARTSUBTITLE" , new String("Chart SubTitle")},
		{ "FOOTNOTE" , new String("Footnote")},
		{ "GRAPHTYPE" , new String("Graph Type")},
		{ "COLORANDLINE" , new String("Color and Line Options")},
		{ "FONTOPTIONS" , new String("Font Options")},
		{ "BLACHARTOPTIONS" , new String("Bar, Line & Area Chart Options")},
		{ "Y1AXISOPTIONS" , new String("Y1 Axis Options")},
		{ "GROUPAXISOPTIONS" , new String("Group Axis Options")},
		{ "CHARTTITLEPLURAL" , new String("Chart Titles")},
		{ "CREATEGIF" , new String("Create GIF, Load & Save")},
		{ "APPLYGRADIENT" , new String("Apply Gradient Fill")},
		{ "APPLYTEXTURE" , new String("Apply Texture Fill")},
		{ "Y2AXISOPTIONS" , new String("Y2 Axis Options")},
		{ "X1AXISOPTIONS" , new String("X1 Axis Options")},
		{ "PIECHARTOPTIONS" , new String("Pie Chart Options")},
		{ "3DCUSTOMVIEWANGLE" , new String("3D Custom View")},
		{ "3DPRESETVIEWANGLE" , new String("3D Preset View")},
		{ "DUALYAXISOPTIONS" , new String("Dual-Y Axis Options")},
		{ "3DCHARTOPTIONS" , new String("3D Chart Options")},
		{ "STOCKCHARTOPTIONS" , new String("Stock Chart Options")},
		{ "SERIESAXISOPTIONS" , new String("Series Axis Options")}
	
	
	};
};
