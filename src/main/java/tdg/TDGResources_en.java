/*
 * Supplies English display text for the chart's data labels and option panels, mapping fixed
 * uppercase keys to strings. ResourceBundle calls getContents for the key/value rows and answers
 * getString lookups from them.
 */
package tdg;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle with base name tdg.TDGResources for an English locale; it also
 * serves as parent of the en_US bundle when that one is loaded.
 */
public class TDGResources_en extends ListResourceBundle implements Serializable
{
	/**
	 * Hands back the same array each time; the superclass reads it once, at the first lookup, and
	 * keeps its own map of the pairs.
	 */
	public Object[][] getContents() { return contents;} 
	
	/**
	 * Each row is a key then its text, so getString("OPEN") yields "Open"; keys match exactly,
	 * case included.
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
