/*
 * Base for commands that hold the CommandPerformer their perform() delegates to.
 */
package com.valvovel.img.ReportViewer;

// implements common initialization
abstract class AbstractCommand implements Command {
	public AbstractCommand(CommandPerformer cp) {
		performer = cp;
	}

	public abstract void perform();

	protected CommandPerformer performer;
}
