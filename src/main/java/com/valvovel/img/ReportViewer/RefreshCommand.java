/*
 * Command whose perform asks the CommandPerformer to refresh.
 */
package com.valvovel.img.ReportViewer;

class RefreshCommand extends AbstractCommand {
	public RefreshCommand(CommandPerformer cp) {
		super(cp);
	}
	
	public void perform() {
		performer.performRefresh();
	}
}
