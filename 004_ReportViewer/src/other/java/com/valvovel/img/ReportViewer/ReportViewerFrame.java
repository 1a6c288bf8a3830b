package com.valvovel.img.ReportViewer;

import java.applet.AppletContext;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * The ReportViewerFrame class provides a simple window for
 * displaying a ReportViewer.
 *
 * @see com.valvovel.img.ReportViewer.ReportViewer
 */
public class ReportViewerFrame extends Frame
{
    /**
     * Creates a ReportViewerFrame.
     * @param title a title for the frame.
     */
    public ReportViewerFrame(String title)
    {
        super(title);

        //install the window close listener when the platform supports it
        if(!PlatformSupport.isJava10OrLegacyNetscape())
        {
          new WindowCloseInstaller();
        }
    }

    /**
     * Shows a new ReportViewer applet inside this frame.  Exit jvm when
     * the frame is closed.
     *
     * @param paths the report paths passed to the viewer's init method.
     */
    public void open(String[] paths)
    {
        // Only the two-argument overloads set exitOnClose. The others leave it false unless it was
        // set before.
        exitOnClose = true;
        open(null, paths, null, null, null);
    }

    /**
     * Shows a ReportViewer applet inside this frame.  Exit jvm when
     * the frame is closed.
     *
     * @param viewer the ReportViewer object to display, or null to create a new one.
     * Its init method is called here.
     *
     * @param paths the report paths passed to the viewer's init method.
     */
    public void open(ReportViewer viewer, String[] paths)
    {
        exitOnClose = true;
        open(viewer, paths, null, null, null);
    }

    /**
     * Shows a new ReportViewer applet inside this frame.  Does not set the frame to exit
     * the jvm when it is closed.
     *
     * @param paths an array of relative file names indicating where the report might be found.
     * @param codeBase an URL object indicating where the ReportViewer class was loaded from.
     * @param documentBase an URL object indicating the location of the document containing the
     * report viewer applet.
     * @param appletContext an AppletContext passed to the viewer.
     */
    public void open(String[] paths, URL codeBase, URL documentBase,
            AppletContext appletContext)
    {
        open(null, paths, codeBase, documentBase, appletContext);
    }

    /**
     * Shows a ReportViewer applet inside this frame.
     *
     * @param newViewer the ReportViewer object to display, or null to create a new one.
     * Its init method is called here.
     *
     * @param paths an array of relative file names indicating where the report might be found.
     * @param codeBase an URL object indicating where the ReportViewer class was loaded from.
     * @param documentBase an URL object indicating the location of the document containing the
     * report viewer applet.
     * @param appletContext an AppletContext passed to the viewer.
     */
    public void open(ReportViewer newViewer, String[] paths, URL codeBase,
            URL documentBase, AppletContext appletContext)
    {
        //show and hide the frame before resizing it
        show();
        // Showing the frame creates its peer, so insets() then reports the real border sizes.
        hide();

        // Gives a 600 by 300 content area plus the frame borders.
        resize(insets().left + insets().right + 600, insets().top + insets().bottom + 300);

        //embed a report viewer panel
        if(newViewer == null)
        {
            viewer = new ReportViewer();
        }
        else
        {
            viewer = newViewer;
        }

        // The viewer is added before init and start, and the frame is shown only after both
        // return.
        add("Center", viewer);

        //init and start the viewer before showing the frame
        viewer.init(paths, codeBase, documentBase, appletContext);
        viewer.start();
        show();
    }

    public boolean handleEvent(Event event)
    {
        switch(event.id)
        {
            // Returning true stops default handling after close has run.
            case Event.WINDOW_DESTROY:
            {
                close();
                return true;
            }
        }

        return(super.handleEvent(event));
    }

    //clean up after viewer
    final void close()
    {
        // The viewer is null if open was never called; in that case the frame is only disposed.
        if(viewer != null)
        {
            viewer.stop();
            viewer.destroy();
            removeAll();
        }

        //release the frame
        dispose();

        if(exitOnClose)
        {
            // Runs after dispose, so the viewer is already stopped and destroyed when the JVM
            // exits.
            System.exit(0);
        }
    }

    //---------------------------------------------------------------------------
    //private data
    //---------------------------------------------------------------------------

    private transient boolean exitOnClose;
    private transient ReportViewer viewer;

    //adds a window listener that closes the frame
    class WindowCloseInstaller
    {
        public WindowCloseInstaller()
        {
            addWindowListener( new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                    close();
                }
            });
        }
    }

}
