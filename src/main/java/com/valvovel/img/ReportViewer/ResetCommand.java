package com.valvovel.img.ReportViewer;

/**
  * Command that asks its performer to reset.
  */
class ResetCommand extends AbstractCommand
{
    /**
      * Constructs the command for the given performer.
      */
    public ResetCommand(CommandPerformer performer)
    {
        super(performer);
    }

    /**
      * Execute the command
      */
    public void perform()
    {
        // Delegates to the performer given at construction; the command itself holds no state.
        performer.performReset();
    }
}
