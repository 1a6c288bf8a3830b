package com.valvovel.img.ReportViewer;

/**
  * Command that asks its performer to restart.
  */
class RestartCommand extends AbstractCommand
{
    /**
      * Constructs the command for the given performer.
      */
    public RestartCommand(CommandPerformer performer)
    {
        super(performer);
    }

    /**
      * Execute the command
      */
    public void perform()
    {
        // Delegates to the performer given at construction, which decides what restarting means.
        performer.performRestart();
    }
}
