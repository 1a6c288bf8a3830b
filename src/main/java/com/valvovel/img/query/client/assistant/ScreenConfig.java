/*
 * Maps a numbered assistant step to a bitmask of visible panels and keeps a command string with
 * it. Each constructor sets the mask once. Each has* query tests one bit, except hasDesignPanels,
 * which tests the whole 0xFF00 range. ScreenConfigListener receives finished instances.
 */
package com.valvovel.img.query.client.assistant;

public class ScreenConfig {
	
	public static final String CMD_QUERYVIEW_SHOWHIDE = "QueryShowHide";
	public static final String CMD_SHOW_REPORTVIEW = "ShowReportView";
	public static final String CMD_SHOW_CUBEVIEW = "ShowCubeView";
	public static final String CMD_SMART_LINKING = "ShowSmartLinking";
	
	public static final int STEP_INTRO = 1;
	public static final int STEP_TABLE = 2;
	public static final int STEP_LINKING = 3;
	public static final int STEP_FIELD = 4;
	public static final int STEP_GROUP = 5;
	public static final int STEP_SORT = 6;
	public static final int STEP_FILTER = 7;
	public static final int STEP_CONCLUSION = 8;
	
	/**
	 * Each panel flag is a single bit, so a step's panels can be OR-ed together; PANEL_DESIGN
	 * covers the field, group, sort, where, having and special bits.
	 */
	protected static final int PANEL_NONE = 0;
	protected static final int PANEL_EXPLORER = 1;
	protected static final int PANEL_SEARCH = 2;
	protected static final int PANEL_LINKING = 4;
	protected static final int PANEL_RESULTSET = 16;
	protected static final int PANEL_TOTALLER = 32;
	protected static final int PANEL_DESIGN = 0xFF00;
	protected static final int PANEL_FIELD = 0x100;
	protected static final int PANEL_GROUP = 0x200;
	protected static final int PANEL_SORT = 0x400;
	protected static final int PANEL_WHERE = 0x800;
	protected static final int PANEL_HAVING = 0x1000;
	protected static final int PANEL_SPECIAL = 0x2000;

	protected int m_config;
	protected String m_specialCmd;

	/**
	 * Step-only configurations use the query-view show/hide command.
	 */
	public ScreenConfig(int step) {
		this(step, CMD_QUERYVIEW_SHOWHIDE);
	}

	/**
	 * Passes step -1, which falls to the default case, so every has* query is false and only the
	 * command carries meaning.
	 */
	public ScreenConfig(String specialCmd) {
		this(-1, specialCmd);
	}
	
	public ScreenConfig(int step, String specialCmd) {
		m_specialCmd = specialCmd;

		// Later steps keep the earlier design panels. Example: STEP_GROUP gives 0x200|0x100|4 =
		// 0x304, so hasGroupPanel, hasSelectedFieldPanel, hasTableLinking and hasDesignPanels are
		// true and hasAnalysisExplorer is false.
		switch (step) {
			case STEP_INTRO:
				this.m_config = PANEL_LINKING;
				break;

			case STEP_TABLE:
				this.m_config = PANEL_LINKING | PANEL_EXPLORER;
				break;

			case STEP_LINKING:
				this.m_config = PANEL_LINKING;
				break;

			case STEP_FIELD:
				this.m_config = PANEL_FIELD | PANEL_LINKING;
				break;

			case STEP_GROUP:
				this.m_config = PANEL_GROUP | PANEL_FIELD | PANEL_LINKING;
				break;

			case STEP_SORT:
				this.m_config = PANEL_SORT | PANEL_GROUP | PANEL_FIELD | PANEL_LINKING;
				break;

			case STEP_FILTER:
				this.m_config = PANEL_WHERE | PANEL_SORT | PANEL_GROUP
						| PANEL_FIELD | PANEL_LINKING;
				break;

			// The conclusion step drops table linking and adds the result set panel.
			case STEP_CONCLUSION:
				this.m_config = PANEL_RESULTSET | PANEL_WHERE
						| PANEL_SORT | PANEL_GROUP | PANEL_FIELD;
				break;

			// Any step outside 1 to 8 shows no panels.
			default:
				this.m_config = PANEL_NONE;
				break;
		}
	}

	public String getSpecialCommand() {
		return m_specialCmd;
	}
	
	public int getConfig() {
		return this.m_config;
	}

	public boolean hasAnalysisExplorer() {
		if ((getConfig() & PANEL_EXPLORER) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasDesignPanels() {
		// True if any design bit is set, rather than one particular panel.
		if ((getConfig() & PANEL_DESIGN) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasSelectedFieldPanel() {
		if ((getConfig() & PANEL_FIELD) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasGroupPanel() {
		if ((getConfig() & PANEL_GROUP) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasSortPanel() {
		if ((getConfig() & PANEL_SORT) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasFilterPanel() {
		if ((getConfig() & PANEL_WHERE) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasTableLinking() {
		if ((getConfig() & PANEL_LINKING) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasResultsetPanel() {
		if ((getConfig() & PANEL_RESULTSET) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasTotallerTree() {
		if ((getConfig() & PANEL_TOTALLER) != 0) {
			return true;
		}
		return false;
	}
}
