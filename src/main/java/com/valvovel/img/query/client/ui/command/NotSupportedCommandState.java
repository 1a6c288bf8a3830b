/*
 * Command state that reports every command ID as disabled.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.DefaultCommandState;

public class NotSupportedCommandState extends DefaultCommandState
{
	public boolean isEnabled( String commandID )
	{
		return false;
	}
}
