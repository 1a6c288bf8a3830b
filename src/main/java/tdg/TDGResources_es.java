/*
 * Supplies Spanish display text for chart data labels and option panels under the same keys as the
 * English bundles, so code that asks by key gets Spanish strings for a Spanish locale.
 * ResourceBundle fetches the rows through getContents.
 */
package tdg;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * Picked by ResourceBundle.getBundle for base name tdg.TDGResources whenever the requested
 * language is es and no closer match exists.
 */
public class TDGResources_es extends ListResourceBundle implements Serializable
{
	/**
	 * The superclass calls this once, on the first lookup, and answers later requests from its own
	 * cached map.
	 */
	public Object[][] getContents() { return contents;} 
	
	/**
	 * Rows pair key and text, so with a Spanish locale getString("LABEL") returns "Descripción"
	 * and getString("HIGH") returns "Maximo".
	 */
	private Object[][] contents =
	{
	
		{ "SERIES" , new String("Serie")},
		{ "GROUP" , new String("Grupo")},
		{ "VALUE" , new String("Valor")},
		{ "OPEN" , new String("Abrió")},
		{ "HIGH" , new String("Maximo")},
		{ "LOW" , new String("Mínimo")},
		{ "CLOSE" , new String("Cerró")},
		{ "VOLUME" , new String("Volumen")},
		{ "XVALUE" , new String("Valor X")},
		{ "YVALUE" , new String("Valor Y")},
		{ "ZVALUE" , new String("Valor Z")},
		{ "LABEL" , new String("Descripción")},
		{ "CHARTTITLE" , new String("Gráfica")},
		{ "CHARTSUBTITLE" , new String("Sub título")},
		{ "FOOTNOTE" , new String("Nota")},
		{ "GRAPHTYPE" , new String("Tipo de Gráfica")},
		{ "COLORANDLINE" , new String("Opciones para linea y color")},
		{ "FONTOPTIONS" , new String("Tipos de letras")},
		{ "BLACHARTOPTIONS" , new String("Opciones para Barra, Area y Linea")},
		{ "Y1AXISOPTIONS" , new String("Opciones para el eje Y")},
		{ "GROUPAXISOPTIONS" , new String("Opciones para el eje de Grupo")},
		{ "CHARTTITLEPLURAL" , new String("Títulos de Gráficas")},
		{ "CREATEGIF" , new String("Crear GIF,  Leer en archivo, Guardar en archivo")},
		{ "APPLYGRADIENT" , new String("Aplicar gradiente")},
		{ "APPLYTEXTURE" , new String("Aplicar textura")},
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
