package com.valvovel.img.query.ReportViewer;

/**
 * Implements Command interface.
 */
abstract class AbstractCommand implements Command {
	/**
	 * Set once by the constructor; subclasses call its methods from perform().
	 */
	protected CommandPerformer performer;

	/**
	 * Stores the performer that carries out the command.
	 * @param param - CommandPerformer
	 */
	public AbstractCommand( CommandPerformer param )
	{
		performer = param;
	}

	/**
	 * Performs the command; supplied by subclasses.
	 */
	public abstract void perform();
}
