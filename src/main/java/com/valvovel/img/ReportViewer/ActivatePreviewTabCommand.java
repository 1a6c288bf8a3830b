package com.valvovel.img.ReportViewer;

// Encapsulate the notion of a command to change the active Preview tab
class ActivatePreviewTabCommand extends AbstractCommand {
	/**
	 * The performer receives the request; nothing is done until perform() is called.
	 */
	public ActivatePreviewTabCommand(CommandPerformer cp) {
		super(cp);
	}

	public void perform() {
		performer.performActivatePreviewTab();
	}
}
