package com.valvovel.img.query.client.lib;

import java.awt.datatransfer.Clipboard;

/**
 * API to support copy / paste from / to the clipboard.
 * 
 */
public interface ISupportCutPaste
{
	/** clip board object to hold cut / pasted data. */
	public static final Clipboard sm_Clipboard = new java.awt.datatransfer.Clipboard("AdHocQuery Clipboard");

	/**
	 * delete selected text.
	 * 
	 */
	public void doDelete();
	
	/**
	 * copy selected text to clipboard.
	 * 
	 */
	public void doCopy();
	
	/**
	 * cut selected text to clipboard.
	 * 
	 */
	public void doCut();
	
	/**
	 * paste text from clipboard to current position.
	 * 
	 */
	public void doPaste();
	
	/**
	 * tells whether its possible to delete text selection.
	 * @return boolean can delete?
	 */
	public boolean canDelete();
	
	/**
	 * tells whether its possible to copy text selection to clipboard.
	 * @return boolean can copy?
	 */
	public boolean canCopy();
	
	/**
	 * tells whether its possible to cut text selection to clipboard.
	 * @return boolean can cut?
	 */
	public boolean canCut();
	
	/**
	 * tells whether its possible to paste text from clipboard
	 * at current position.
	 * @return boolean can paste?
	 */
	public boolean canPaste();
}
