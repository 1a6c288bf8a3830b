/*
 * Window that hosts a ReportViewer outside a browser page. run makes the window's client area
 * 600x300, uses the given viewer or creates one, calls its init and then start, and shows the
 * window. Closing is handled by a window listener on newer AWT or by the WINDOW_DESTROY event.
 * Either way the viewer is stopped and destroyed, the frame is disposed, and the VM exits only
 * when isApplication was set.
 */
package com.valvovel.img.ReportViewer;

import java.applet.AppletContext;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

public class ReportViewerFrame extends Frame {

  /**
   * Registers the window listener in its constructor; it is only created when not under AWT 1.0.x,
   * where handleEvent deals with the close event instead.
   */
  class RegisterRVFListeners{
    public RegisterRVFListeners(){
      addWindowListener( new WindowAdapter() {
				 public void windowClosing( WindowEvent e ) {
				   closeWindow();
				 }
      });
    }
  }
					
  public ReportViewerFrame(String title) {
    super(title);

   if(!Environment.isAWT10x())
      new RegisterRVFListeners();
  }

  public void run(String[] argv)
  {
    // Only the two overloads without URLs set isApplication, so a frame opened by
    // ReportViewerLauncher closes without ending the VM.
    isApplication = true;
    run(null, argv, null, null, null);
  }

  public void run(ReportViewer viewer, String[] argv)
  {
    isApplication = true;
    run(viewer, argv, null, null, null);
  }

  public void run(String[] argv, URL codeb, URL docb,
                  AppletContext actx)
  {
    run(null, argv, codeb, docb, actx);
  }

  public void run(ReportViewer viewer, String[] argv, URL codeb, URL docb,
                  AppletContext actx)
  {
    // Showing and hiding creates the native window, so insets() reports real border sizes and the
    // client area comes out at 600x300.
    show();
    hide();
    resize(insets().left + insets().right + 600, insets().top + insets().bottom + 300);

    if (viewer == null)
      this.applet = new ReportViewer();
    else
      this.applet = viewer;
    
    add("Center", this.applet);
    // init must come before start, which otherwise calls init itself with an empty list and
    // ignores argv.
    this.applet.init(argv, codeb, docb, actx);
    this.applet.start();
    show();
  }

  public boolean handleEvent(Event event){
    switch (event.id) {
        case Event.WINDOW_DESTROY: 
          closeWindow();
          return true;
    }
    return super.handleEvent(event);
  }

  final void closeWindow()
  {
    if (applet != null) {
      applet.stop();
      applet.destroy();
      removeAll();
    }
    dispose();

    if (isApplication)
      System.exit(0);
  }

  private transient ReportViewer applet;
  private transient boolean isApplication;
}
