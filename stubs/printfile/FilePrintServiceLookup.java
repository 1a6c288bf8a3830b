// Stand-in for a printer: where the machine has no print service, this lookup offers one that writes
// the printed pages as PostScript to a file (the JDK's PostScript stream service). The file is
// print.ps in the working folder, or the one named by -Dprintfile.name=...
package printfile;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class FilePrintServiceLookup extends PrintServiceLookup
{
	private StreamPrintService service;

	/** The file service; a new one (a new file) once a job has used up the last. */
	private synchronized PrintService service()
	{
		if (service == null || service.isDisposed()) {
			StreamPrintServiceFactory[] factories = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
				DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
			if (factories.length == 0)
				return null;
			try {
				service = factories[0].getPrintService(new FileOutputStream(System.getProperty("printfile.name", "print.ps")));
			} catch (FileNotFoundException e) {
				return null;
			}
		}
		return service;
	}

	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
	{
		PrintService s = service();
		if (s == null || flavor != null && !s.isDocFlavorSupported(flavor))
			return new PrintService[0];
		return new PrintService[] { s };
	}

	public PrintService[] getPrintServices()
	{
		return getPrintServices(null, null);
	}

	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes)
	{
		return new MultiDocPrintService[0];
	}

	public PrintService getDefaultPrintService()
	{
		return service();
	}
}
