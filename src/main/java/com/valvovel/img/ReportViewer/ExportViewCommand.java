package com.valvovel.img.ReportViewer;

import java.io.File;

/**
 * Command that hands a format index and destination file to the performer. The defaults are -1 and
 * null when the one-argument constructor is used.
 */
class ExportViewCommand extends AbstractCommand
{
	private int exportFormat = -1;
	private File destinationFile = null;

	/**
	 * Creates the command with no format or destination set.
	 * 
	 * @param performer 
	 */
	public ExportViewCommand(CommandPerformer performer)
	{
		super(performer);
	}

	/**
	 * Creates the command for the given format and destination.
	 * 
	 * @param performer 
	 * @param exportFormat 
	 * @param destinationFile 
	 */
	public ExportViewCommand(CommandPerformer performer, int exportFormat,
		File destinationFile)
	{
		super(performer);
		this.exportFormat = exportFormat;
		this.destinationFile = destinationFile;
	}

	/**
	 * Defers to performer.performExportView().
	 *
	 */
	public void perform()
	{
		performer.performExportView(exportFormat, destinationFile);
	}
}
