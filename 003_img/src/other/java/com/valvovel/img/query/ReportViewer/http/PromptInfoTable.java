/*
 * Holds parameter prompts matched by index, plus a shadow list that serves as a checkpoint: commit
 * snapshots the list and revert restores it. toString emits only the prompts that no longer need
 * info, each prefixed by "&", or returns null.
 */
package com.valvovel.img.query.ReportViewer.http;

import java.util.Enumeration;
import java.util.Vector;

public class PromptInfoTable extends InfoTable {

	private Vector prompts = new Vector();
	private Vector shadowPrompts = new Vector();

	public Enumeration getElements() {
		return prompts.elements();
	}

	public void resetAll() {
		prompts.removeAllElements();
	}

	/**
	 * Rejects a prompt that needs no info or has a negative index; otherwise it replaces the entry
	 * with the same index or appends.
	 */
	public boolean update(EMPromptInfo promptInfo) {
		if (!promptInfo.needsInfo() || promptInfo.getIndex() < 0)
			return false;
		else {
			updateElement(promptInfo);
			return true;
		}
	}

	/**
	 * The parsed prompt is stored without the needsInfo or index checks that the object overload
	 * applies.
	 */
	public void update(String paramInfoStr) {
		EMPromptInfo promptInfo = new EMPromptInfo(paramInfoStr);

		updateElement(promptInfo);
	
		return;
	}

	protected void updateElement(EMPromptInfo promptInfo) {
		for (int i = 0; i < prompts.size(); i++) {
			if (((EMPromptInfo) prompts.elementAt(i)).getIndex() == promptInfo.getIndex()) {
				try {
					prompts.setElementAt(promptInfo, i);
				} catch (ArrayIndexOutOfBoundsException nfe) {}
		
				return;
			}
		}
		
		prompts.addElement(promptInfo);
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		EMPromptInfo promptInfo;
		String str;

  		for (int i = 0; i < prompts.size(); i++) {
			promptInfo = (EMPromptInfo) prompts.elementAt(i);

			if (!promptInfo.needsInfo())
				buffer.append("&").append(promptInfo.toString());
		}				

		str = buffer.toString();

		if (str.length() == 0)
			return null;
		else
			return str;
	}

	/**
	 * Vector.clone copies only the list, so the checkpoint shares its EMPromptInfo objects; revert
	 * undoes additions and replacements, not changes made inside those objects.
	 */
	public void commit() {
		shadowPrompts = (Vector) prompts.clone();
	}

	public void revert() {
		prompts = (Vector) shadowPrompts.clone();
	}
	
}
