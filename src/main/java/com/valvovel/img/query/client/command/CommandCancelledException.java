/*
 * Signals a cancelled command; QueryUndoManager.perform catches it silently, and the action
 * argument is not stored.
 */
package com.valvovel.img.query.client.command;

import com.valvovel.img.query.client.CancelledTypeException;

public class CommandCancelledException extends CommandException implements CancelledTypeException
{
    // -- Construction

    public
    CommandCancelledException(CommandAction commandAction)
    {
        super("CommandCanceled");
    }
}
