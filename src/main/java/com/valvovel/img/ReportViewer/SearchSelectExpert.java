/*
 * Placeholder select expert: initialize reports false, the dialog methods do nothing, and it
 * always reports a cancel action with an empty formula.
 */
package com.valvovel.img.ReportViewer;

import java.net.URL;
import java.util.Hashtable;

// Stub of the select expert without usable functionality
public class SearchSelectExpert {
	public static boolean initialize(URL codeBase){
		return false;
	}
	public SearchSelectExpert(ReportViewer owner, boolean modal, Hashtable params){}
	public void show(){}
	public void dispose(){}
	public String getActionCommand(){return "cancel";}
	public String getFormula(){return "";}
}
