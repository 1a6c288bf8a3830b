// Stand-in for a printer: this lookup always offers one PostScript print service (the JDK's
// stream print service), whether or not the machine has printers of its own, and always names it
// as its default print service. What is printed goes to the file named by the system property
// printfile.name (default printout.ps in the working folder).
package printfile;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

public class FilePrintServiceLookup extends PrintServiceLookup {
    private PrintService service;

    private synchronized PrintService service() {
        if (service == null) {
            StreamPrintServiceFactory[] f = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
            if (f.length > 0)
                service = f[0].getPrintService(new OutputStream() {
                    private OutputStream out;

                    private OutputStream out() throws IOException {
                        if (out == null)
                            out = new FileOutputStream(System.getProperty("printfile.name", "printout.ps"));
                        return out;
                    }

                    public void write(int b) throws IOException { out().write(b); }
                    public void write(byte[] b, int o, int n) throws IOException { out().write(b, o, n); }
                    public void flush() throws IOException { if (out != null) out.flush(); }
                    public void close() throws IOException { if (out != null) { out.close(); out = null; } }
                });
        }
        return service;
    }

    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        PrintService s = service();
        return s == null || (flavor != null && !s.isDocFlavorSupported(flavor)) ? new PrintService[0] : new PrintService[] {s};
    }

    public PrintService[] getPrintServices() {
        PrintService s = service();
        return s == null ? new PrintService[0] : new PrintService[] {s};
    }

    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    public PrintService getDefaultPrintService() {
        return service();
    }
}
