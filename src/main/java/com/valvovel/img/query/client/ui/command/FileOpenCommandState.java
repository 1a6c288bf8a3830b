/*
 * Command state that keeps its command enabled in every case.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.DefaultCommandState;

public class FileOpenCommandState extends DefaultCommandState {
	public boolean isEnabled(String actionCommand) {
		return true;
	}
}
