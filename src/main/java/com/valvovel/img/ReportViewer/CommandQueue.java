package com.valvovel.img.ReportViewer;

// Define the methods necessary to queue Command objects

public interface CommandQueue 
{
    /**
     * Commands are put and taken in queue order. purgeCommands discards whatever is still queued.
     */
    public boolean putNextCommand(Command newCommand);
	public Command getNextCommand();
    public void purgeCommands();	
}
