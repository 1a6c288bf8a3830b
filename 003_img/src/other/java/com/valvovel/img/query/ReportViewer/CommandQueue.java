/*
 * Queue contract for Command objects, where putNextCommand returns a boolean.
 */
package com.valvovel.img.query.ReportViewer;

public interface CommandQueue
{
    public boolean putNextCommand(Command command);

    public Command getNextCommand();

    public void purgeCommands();
}
