/*
 * Holds one name string, set in the constructor and read back through getName.
 */
package com.valvovel.img.ReportViewer;

/** Holds a name.
 */
public class NamedString {

	protected String name;

	public NamedString(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
