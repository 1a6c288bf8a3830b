package com.valvovel.img.query.ReportViewer;

import java.applet.AppletContext;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
  * This class is a frame-based application wrapper for the engine's application
  * user interface, ReportViewer.
  */
public class ReportViewerFrame extends Frame
{
   /**
     * Constructs a new instance of ReportViewerFrame frame.
     */
    public ReportViewerFrame(String title)
    {
        super(title);
        
        // Window listeners are registered only on event models newer than AWT 1.0; the older model
        // closes the window through handleEvent instead.
        if (!Environment.isAWT10x())
        {
            new RegisterListeners();
        }
    }
    
    /**
     * The listener is set up in a separate inner class, presumably so that AWT 1.0 runtimes never
     * load the WindowAdapter types.
     */
    class RegisterListeners 
    {
        public RegisterListeners()
        {    
            addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                        closeWindow();
                    }
                });
        }    
    }

    /* Invoked as a stand-alone application */
    /**
     * Starts the ReportViewer applet in this frame.
     * @param list       the argument list of the command line
     */
    public void run(String[] list)
    {
        // Marks the frame as owning the process, so closing it exits the JVM; frames started with
        // a context, as from the launcher, do not exit.
        isApplication = true;
        run(null, list, null, null, null);
    }

    /**
     * Starts the ReportViewer applet in this frame.
     * @param apl        the ReportViewer instance
     * @param list       the argument list of the command line
     */
    public void run(ReportViewer apl, String[] list)
    {
        isApplication = true;
        run(apl, list, null, null, null);
    }

    /**
     * Starts the ReportViewer applet in this frame.
	  *
     * @param list the argument list of the command line
     */
    public void run(String[] list,
                    URL appletURL,
                    URL documentURL,
                    AppletContext appletContext)
    {
        run(null, list, appletURL, documentURL, appletContext);
    }

    /**
     * Starts the ReportViewer applet in this frame.
	  *
     * @param apl        the ReportViewer instance
     * @param list       the argument list of the command line
     */
    public void run(ReportViewer apl, String[] list,
                    URL appletURL,
                    URL documentURL,
                    AppletContext appletContext)
    {
        //show the frame first and then hide it to decide its border
        //size and minimum size.
        show();
        hide();
        // The frame is first shown and hidden so its insets are known; the content area then comes
        // out at exactly 600x300.
        resize(insets().left + insets().right + 600,
               insets().top + insets().bottom + 300);

        if (apl == null)
        {
            applet= new ReportViewer();
        }
        else
        {
            applet = apl;
        }
        add("Center", applet);
        // The viewer is added to the frame before init, and start follows init, so the viewer is
        // already in the frame when it builds its UI.
        applet.init(list, appletURL, documentURL, appletContext);
        applet.start();
        show();
    }

    /**
     * Handles a window close event by closing the window.
    */
    public boolean handleEvent(Event event)
    {
        switch (event.id)
        {
        case Event.WINDOW_DESTROY:
            closeWindow();
            return true;

        default:
            return super.handleEvent(event);
        }
    }
    
    final void closeWindow() 
    {  
        // Stops the viewer before destroying it, which shuts down the album and controls before
        // the frame is disposed.
        if (applet != null) 
        {
            applet.stop();
            applet.destroy();
            removeAll();
        }
        dispose();
        if (isApplication) 
        {
            System.exit(0);
        }
    } 

    private transient ReportViewer applet;
    private transient boolean isApplication;
}
