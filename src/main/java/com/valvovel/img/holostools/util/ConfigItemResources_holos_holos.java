/*
 * Holds the WDF keyword table that ConfigItem reads by key, such as End and Attributes. Each key
 * maps to the identical text.
 */
package com.valvovel.img.holostools.util;

public class ConfigItemResources_holos_holos extends HolosListResourceBundle {
	
	final static Object[][] contents = {
		{"Worksheet","Worksheet"},
		{"Structure","Structure"},
		{"Dimension","Dimension"},
		{"Name","Name"},
		{"Field","Field"},
		{"Attributes","Attributes"},
		{"End","End"},
		{"ActiveField","ActiveField"},
		{"UseRanges","UseRanges"},
		{"PrintVisibleArea","PrintVisibleArea"}
	};
	
	/**
	 * Get the resource bundle data.
	 * @return The resource bundle
	 */
	public Object getContents() {
		// The two-column array is returned as a plain Object.
		return contents;
		}
}
