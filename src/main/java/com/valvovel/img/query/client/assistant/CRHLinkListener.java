/*
 * Callback that receives the command string of an activated command link.
 */
package com.valvovel.img.query.client.assistant;

public interface CRHLinkListener {
	public void commandLinkActivated(String command);
}
