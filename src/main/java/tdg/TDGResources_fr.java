/*
 * Supplies French display text for chart data labels and option panels, keyed by the same
 * uppercase names the other bundles use. ResourceBundle obtains the rows from getContents and
 * answers getString calls from them.
 */
package tdg;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Loaded by ResourceBundle.getBundle for base name tdg.TDGResources when the requested language is
 * fr, such as for fr_FR or fr_CA, and no closer match exists.
 */
public class TDGResources_fr extends ListResourceBundle implements Serializable
{
	/**
	 * Gives out the array itself, not a copy; it is read into the superclass's map at the first
	 * lookup.
	 */
	public Object[][] getContents() { return contents;} 
	
	/**
	 * One key and its text per row: getString("SERIES") returns "Série" and getString("CLOSE")
	 * returns "Fermé"; keys are case-sensitive.
	 */
	private Object[][] contents =
	{
	
		{ "SERIES" ,new String("Série")},
		{ "GROUP" ,new String("Groupe")},
		{ "VALUE" ,new String("Valeur")},
		{ "OPEN" ,new String("Ouvert")},
		{ "HIGH" ,new String("Haut")},
		{ "LOW" ,new String("Bas")},
		{ "CLOSE" ,new String("Fermé")},
		{ "VOLUME" ,new String("Volume")},
		{ "XVALUE" ,new String("Valeur X")},
		{ "YVALUE" ,new String("Valeur Y")},
		{ "ZVALUE" ,new String("Valeur Z")},
		{ "LABEL" ,new String("Description")},
		{ "CHARTTITLE" ,new String("Titre")},
		{ "CHARTSUBTITLE" ,new String("Sous-titre")},
		{ "FOOTNOTE" ,new String("Note")},
		{ "GRAPHTYPE" ,new String("Type de graphe")},
		{ "COLORANDLINE" ,new String("Options pour lignes et couleurs")},
		{ "FONTOPTIONS" ,new String("Options pour fonte")},
		{ "BLACHARTOPTIONS" ,new String("Options pour graphes bar, ligne & aire")},
		{ "Y1AXISOPTIONS" ,new String("Options pour l'axe Y1")},
		{ "GROUPAXISOPTIONS" ,new String("Options pour l'axe de groupe")},
		{ "CHARTTITLEPLURAL" ,new String("Titres")},
		{ "CREATEGIF" ,new String("Créer GIF, Charger & Sauver")},
		{ "APPLYGRADIENT" ,new String("Appliquer un gradient")},
		{ "APPLYTEXTURE" ,new String("Appliquer une texture")},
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
