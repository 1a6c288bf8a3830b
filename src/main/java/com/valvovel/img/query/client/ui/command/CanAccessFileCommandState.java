/*
 * Wraps another command state so that commands are enabled only when the environment allows
 * writing files. When writing is allowed, the wrapped state decides each command; otherwise every
 * command ID reports disabled.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.CommandState;
import com.valvovel.img.query.client.command.DefaultCommandState;
import com.valvovel.img.query.client.lib.EnvironmentInfo;

public class CanAccessFileCommandState extends DefaultCommandState {

    protected CommandState m_cmdState;

    ///////////////////////////////////////////////////////////////////////////
    public CanAccessFileCommandState(CommandState cmd) {
        // The wrapped state is consulted only when file writing is allowed, so it is never queried
        // otherwise.
        m_cmdState = cmd;
    }

    ///////////////////////////////////////////////////////////////////////////  
    public boolean isEnabled(String commandID) {
        if (EnvironmentInfo.canWriteFile()) {
            return m_cmdState.isEnabled(commandID); // delegate if user has file writing privileges
        } else {
            return false; // disabled for user w/o file writing privileges
        }
    }
}
