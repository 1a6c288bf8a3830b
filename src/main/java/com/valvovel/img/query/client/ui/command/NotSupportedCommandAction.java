/*
 * A command action whose perform does nothing and throws nothing; it declares no undo or redo
 * methods of its own.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.command.AbstractCommandAction;
import com.valvovel.img.query.client.command.CommandException;

public class NotSupportedCommandAction extends AbstractCommandAction
{
    /**
     * does nothing
     */
    public void perform() throws CommandException
    {
        // do nothing
    }
}
