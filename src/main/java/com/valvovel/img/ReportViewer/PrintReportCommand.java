/*
 * Command whose perform hands printing to the CommandPerformer.
 */
package com.valvovel.img.ReportViewer;

class PrintReportCommand extends AbstractCommand {
	public PrintReportCommand(CommandPerformer cp) {
		super(cp);
	}
	
	public void perform() {
		performer.performPrintReport();
	}
}
