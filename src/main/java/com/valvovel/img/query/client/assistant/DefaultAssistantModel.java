/*
 * Fixed assistant model: an ordered list of eight major steps, each pairing a help page name with
 * a ScreenConfig, plus one auxiliary page. Steps are reached by index through getStep and
 * getStepCount. They can also be found by page name through getStepWithPage, which searches the
 * auxiliary page as well. setBaseLocation keeps the base path of the pages ending in a slash.
 */
package com.valvovel.img.query.client.assistant;

public class DefaultAssistantModel implements AssistantModel {
	
	public DefaultAssistantModel() {
		m_MajorSteps = new AssistantStep[] {
			// Introduction
			new AssistantStep("intro.html", new ScreenConfig(ScreenConfig.STEP_INTRO)),
			
			// Tables
			new AssistantStep("table.html", new ScreenConfig(ScreenConfig.STEP_TABLE)),
			
			// Table Link 
			new AssistantStep("linking.html", new ScreenConfig(ScreenConfig.STEP_LINKING)),
			
			// Output Field
			new AssistantStep("field.html", new ScreenConfig(ScreenConfig.STEP_FIELD)),
			
			// Grouping
			new AssistantStep("group.html", new ScreenConfig(ScreenConfig.STEP_GROUP)),
			
			// Sorting
			new AssistantStep("sort.html", new ScreenConfig(ScreenConfig.STEP_SORT)),

			// Filtering
			new AssistantStep("filter.html", new ScreenConfig(ScreenConfig.STEP_FILTER)),
			
			// the Last
			new AssistantStep("conclusion.html", new ScreenConfig(ScreenConfig.STEP_CONCLUSION))
		};
		
		// getStepCount does not count auxiliary pages and getStep never returns them; only
		// getStepWithPage finds them.
		m_AuxHelps = new AssistantStep[] {
			new AssistantStep("page2.html", new ScreenConfig(ScreenConfig.STEP_GROUP))
		};
	}

	public String getBaseLocation() {
		return m_strBaseLocation;
	}

	/**
	 * Examples: null and "" both give ""; "help" gives "help/"; "help/" is kept as it is.
	 */
	public void setBaseLocation(String strLoc) {
		if (strLoc == null) {
			strLoc = "";
		}
		
		final char c = '/';
		if (strLoc.length() == 0 || strLoc.lastIndexOf(c) == strLoc.length() - 1) {
			;
		} else {
			strLoc = strLoc + c;
		}
		
		m_strBaseLocation = strLoc;
	}
	
	public int getStepCount() {
		return m_MajorSteps.length;
	}
	
	public AssistantStep getStep(int index) {
		// An index out of range gives null instead of throwing.
		if (index < 0 || index >= m_MajorSteps.length) {
			return null;
		}

		return m_MajorSteps[index];
	}
	
	/**
	 * Major steps are searched first, so a name found in both lists resolves to the major step; a
	 * null pagename throws NullPointerException at equals.
	 */
	public AssistantStep getStepWithPage(String pagename) {
		int nSize = getStepCount();
		
		for (int i = 0; i < nSize; i++) {
			AssistantStep step = getStep(i);
			String strURL = step.getHelpDocumentURL();
			if (pagename.equals(strURL)) {
				return step;
			}
		}
		
		int nSizeAux = m_AuxHelps.length;
		for (int i = 0; i < nSizeAux; i++) {
			AssistantStep step = m_AuxHelps[i];
			String strURL = step.getHelpDocumentURL();
			if (pagename.equals(strURL)) {
				return step;
			}
		}
		
		return null;
	}
	
	protected AssistantStep[] m_MajorSteps;
	protected AssistantStep[] m_AuxHelps;
	/**
	 * The default base path already ends in a slash, as setBaseLocation would leave it.
	 */
	protected String m_strBaseLocation = "helppage/";
}
