/*
 * Static helpers that load a Worksheet either from a structure URI or from a saved worksheet
 * definition (WDF), and a main method that builds a demo frame around one worksheet. The
 * connection and Viewpoint work runs as tasks on a lazily started task thread, and Worksheet.init
 * is passed to the Swing thread with invokeAndWait. Each loading task closes the previous
 * structure's connection only after the new view is in place. The flags passed to setWDF carry the
 * URI source in bits 24 and 25 above the layout flags, and SetWDFTask strips those bits before
 * init. The static frame and worksheet are shared with the nested menu actions.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.ImagePool;
import com.valvovel.img.holostools.awt.SetUIDefaults;
import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.oca.corba.CORBAConnection;
import com.valvovel.img.oca.uri.DoubleInfoEncryption;
import com.valvovel.img.oca.uri.InfoEncryption;
import com.valvovel.img.oca.uri.OSCA_IIOP_SchemeHandler;
import com.valvovel.img.oca.uri.StructureURI;
import com.valvovel.img.oca.uri.URI;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.event.MessageQueue;
import com.valvovel.img.occa.event.OCCATaskThread;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewsupport.CSVRasterizer;
import com.valvovel.img.occa.viewsupport.DrillThru;
import com.valvovel.img.occa.viewsupport.HTMLRasterizer;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import java.util.Iterator;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class WorksheetUtilities {

  /**
   * URI source selectors for SetWDFTask, ORed into the layout flags. Layout flags must stay below
   * bit 24: FLAGS (8095) fits in the low 13 bits, and getLayoutFlags() | NEW_URI keeps the two
   * parts apart.
   */
  public static final int CURRENT_URI = 0;
  public static final int WDF_URI = 1 << 24;
  public static final int NEW_URI = 2 << 24;
  public static final int URI_MASK = 3 << 24;

  /**
   * Set only by main; the dialogs use it as their parent, and before main runs it is null.
   */
  private static JFrame currentFrame;

  /**
   * The worksheet built by main; the nested actions all act on it, so they assume main has run.
   */
  private static Worksheet ws;

  private static TaskThread taskThread;
  /**
   * Creates and starts the thread on the first call and returns that same thread afterwards;
   * setURI and setWDF put their tasks on its queue.
   */
  public static TaskThread getTaskThread () {
    if (taskThread == null) {
      taskThread = new TaskThread("WorksheetUtilities Task Thread");
      taskThread.start();
    };
    return taskThread;
  }

  /**
   * Returns the result of waitEmptyAndHold(0) on the shared OCCA queue; when that is false, the
   * repaint is queued as a RepaintTask so it runs from the queue instead.
   */
  public static boolean holdOrQueueRepaint (Component c) {
    boolean ret = OCCATaskThread.getTaskThread().getQueue().waitEmptyAndHold(0);
    if (!ret) {
      System.out.println("Queueing repaint for" + c.getClass().getName());
      OCCATaskThread.queueTask(new RepaintTask(c));
    }
    return ret;
  }

  /**
   * Property name fired by DrillThruAction and listened for by the listener that FileOpenAction
   * registers.
   */
  public static final String DRILLTHRU = "WorksheetUtilities.DRILLTHRU";

  // Layout flags for worksheets created by this class
  private final static int FLAGS = 8095;

  /**
   * Returns null when the worksheet has no viewpoint. Otherwise the STRUCTURE_URI property, which
   * the loading paths set, is encrypted and stored as the first parameter of HSSFile, where
   * SetWDFTask's WDF_URI case reads it back. The worksheet config and the base viewpoint's
   * Structure section follow, written after a banner line.
   */
  public static byte[] getWDF (Worksheet ws) {
    Viewpoint vp = ws.getInternalViewpoint();
    if (vp == null) {
      return null;
    };

    String uri = (String) vp.getProperty(null, "STRUCTURE_URI");
    DoubleInfoEncryption enc = new DoubleInfoEncryption();
    String doubleURI = enc.encrypt(uri);

    ConfigItem config = new ConfigItem("Worksheet");
    ConfigItem setup = config.firstElement("HSSFile", 1);
    // Clearing the parameters first leaves the encrypted URI as the only parameter, at index 0.
    setup.removeAllParameters();
    setup.setParameterAt(new ConfigItem.QuotedString(doubleURI), 0);
    ws.writeConfig(config);

    ConfigItem structInfo = config.firstElement("Structure", 1);
    vp.getBaseViewpoint().writeConfig(structInfo);

    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    PrintStream wdf = new PrintStream(bos);
    
    wdf.println("!!! Holos Worksheet Definition File (WDF) !!!");

    config.write(wdf);

    return bos.toByteArray();
  }

  /**
   * The task only calls invokeLater, so the runnable reaches the Swing thread once the queue gets
   * to this task, and the queue does not wait for it to finish.
   */
  public static void invokeFromQueue (Runnable task) {
    OCCATaskThread.queueTask(new InvokeTask(task));
  }
  /**
   * Builds the frame, File and Worksheet menus and an empty worksheet, whose initial init goes
   * through setURI with a null URI. Any exception during setup is printed and the method returns.
   */
  public static void main (String args[]) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      SetUIDefaults.setUIDefaults();

      try {
          // Probes for the custom button UI class; if loading fails, the exception skips all three
          // puts and the default UIs stay.
          Class.forName("com.valvovel.img.query.client.lib.awt.CSWindowsRadioButtonUI");
          UIDefaults defaults = UIManager.getDefaults();
          defaults.put("RadioButtonUI", "com.valvovel.img.query.client.lib.awt.CSWindowsRadioButtonUI");
          defaults.put("ToggleButtonUI", "com.valvovel.img.query.client.lib.awt.CSWindowsToggleButtonUI");
          defaults.put("CheckBoxUI", "com.valvovel.img.query.client.lib.awt.CSWindowsCheckBoxUI");
      } catch (Exception e) {
      }

      currentFrame = new JFrame("Worksheet");

      currentFrame.setSize(640, 480);

      ImagePool.init(currentFrame);

      JMenuBar bar = new JMenuBar();

      bar.setBorderPainted(false);

      {
        JMenu mb = new JMenu("File");
        mb.add(new FileOpenAction());
        mb.add(new FileHTMLAction());
        mb.add(new FileCSVAction());
        bar.add(mb);
      };

      {
        ws = new Worksheet();
        ws.setChartFlags(4);
        // A null URI initializes the worksheet with no viewpoint, using this class's FLAGS.
        setURI(ws, null, FLAGS, null);

        JMenu mb = new JMenu ("Worksheet");

        // Adds the worksheet's own actions to the menu in the order its vector holds them.
        Enumeration en = ws.getMenuActions().elements();
        while (en.hasMoreElements()) {
          mb.add((Action) en.nextElement());
        };
        bar.add(mb);
      };

      {
        // Routes the worksheet's save and open commands to the WDF actions below.
        ws.setFileSaveAction(new FileSaveWDFAction());
        ws.setFileOpenAction(new FileOpenWDFAction());
      };
        
      currentFrame.setJMenuBar(bar);
            
      currentFrame.getContentPane().add("Center", ws);

      currentFrame.show();

      currentFrame.addWindowListener(new WindowAdapter() {
          public void windowClosing (WindowEvent e) {
            // Queues a disconnect, which closes the current connection when the task runs.
            setURI(ws, null, null);
            System.exit(0);
          }
        });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fires the DRILLTHRU property change on the worksheet's viewpoint while holding its write lock;
   * the finally block releases the lock.
   */
  static class DrillThruAction extends AbstractAction {

    Worksheet ws;

    DrillThruAction (Worksheet ws) {
      this.ws = ws;

      putValue(Action.NAME, "Drill Through");

      Image img = null;
      if (img != null) {
        putValue(Action.SMALL_ICON, new ImageIcon(img));
      };

      putValue("buttonSize", new Dimension(24, 24));
    }

    public void actionPerformed (ActionEvent ae) {

      Viewpoint vp = ws.getInternalViewpoint();
      try {
        vp.lockWrite();
        vp.notifyPropertyChange(null, DRILLTHRU);
      } finally {
        vp.unlock();
      };
    }
  }

  static class FileOpenAction extends AbstractAction {
    
    FileOpenAction () {
      putValue(Action.NAME, "Open...");

      Image img = null;
      if (img != null) {
        putValue(Action.SMALL_ICON, new ImageIcon(img));
      };

      putValue("buttonSize", new Dimension(24, 24));
    }

    public void actionPerformed (ActionEvent ae) {

      String s = JOptionPane.showInputDialog(currentFrame, "Cube URI");

      // Debug output of the entered URI.
      System.out.println(s);
      // Null means the dialog was cancelled.
      if (s == null) {
        return;
      };

      // An empty entry means disconnect; cancel (null) leaves the worksheet as it is.
      if (s.equals("")) {
        s = null;
      };

      try {
        // The drill-through popup is set before the connection is queued, whatever the outcome of
        // the connect.
        Vector drillActions = new Vector();
        drillActions.addElement(new DrillThruAction(ws));
        ws.setPopupActions(drillActions);

        // Asks for a callback when the task finishes, so the DRILLTHRU listener is added to the
        // new viewpoint only after init has installed it. Each successful open adds one listener
        // to its new viewpoint.
        setURI(ws, s, new TaskThread.Notification () {
            public void taskCompleted (TaskThread.Task task) {
              Viewpoint vp = ws.getInternalViewpoint();
              if (vp == null) {
                return;
              };
              vp.addPropertyListener(null, DRILLTHRU, 
                                     new ViewpointPropertyChangeListener() {
                  public void viewpointPropertyChanged(ViewpointPropertyChangeEvent ev) {
                    // Builds the DrillThru from the worksheet's viewpoint at event time, not from
                    // the vp captured when the listener was registered.
                    DrillThru d = new DrillThru(ws.getInternalViewpoint());
                    DrillThru.Description ds[] = d.getDescription();
                    for (int i = 0; i < ds.length; i++) {
                      System.out.println("drill: " + ds[i]);
                    }
                  }
                });

              System.out.println("Task completed");
            }
            public void taskCancelled (TaskThread.Task task, Throwable t) {
              System.out.println("Task cancelled");
              if (t != null) {
                t.printStackTrace();
              }
            }
          });
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  static class FileHTMLAction extends AbstractAction {
    
    FileHTMLAction () {
      putValue(Action.NAME, "HTML...");

      Image img = null;
      if (img != null) {
        putValue(Action.SMALL_ICON, new ImageIcon(img));
      };

      putValue("buttonSize", new Dimension(24, 24));
    }

    /**
     * Writes the worksheet rendered as HTML to the entered path. An empty path makes
     * FileOutputStream throw FileNotFoundException, which is caught and printed.
     */
    public void actionPerformed (ActionEvent ae) {

      String path = JOptionPane.showInputDialog(currentFrame, "Path");
      if (path == null) {
        return;
      };

      HTMLRasterizer hr = new HTMLRasterizer();
      try {
        PrintStream out = new PrintStream(new FileOutputStream(path));
        hr.rasterize(ws.getInternalViewpoint(), out);
        out.close();
      } catch (IOException e) {
        e.printStackTrace();
      };
    }
  }

  static class FileCSVAction extends AbstractAction {
    
    FileCSVAction () {
      putValue(Action.NAME, "CSV...");

      Image img = null;
      if (img != null) {
        putValue(Action.SMALL_ICON, new ImageIcon(img));
      };

      putValue("buttonSize", new Dimension(24, 24));
    }

    /**
     * Writes the worksheet rendered as CSV to the entered path; an IOException simply ends the
     * action with no message.
     */
    public void actionPerformed (ActionEvent ae) {

      String path = JOptionPane.showInputDialog(currentFrame, "Path");
      if (path == null) {
        return;
      };

      File d = new File(path);
      FileOutputStream fost;

      byte wdf[] = getWDF(ws);

      try {
        fost = new FileOutputStream(d);
        CSVRasterizer cr = new CSVRasterizer();
        cr.rasterize(ws.getInternalViewpoint(), fost);
        fost.close();
      } catch (IOException e) {
        return;
      };
    }
  }

  static class FileSaveWDFAction extends AbstractAction {
    
    FileSaveWDFAction () {
    }

    /**
     * Saves the bytes from getWDF to the entered path. The inner finally closes the stream even
     * when the write fails, and an IOException is reported in a dialog.
     */
    public void actionPerformed (ActionEvent ae) {

      String path = JOptionPane.showInputDialog("Path");
      if (path == null) {
        return;
      };

      File d = new File(path);
      FileOutputStream fost;

      byte wdf[] = getWDF(ws);

      try {
        fost = new FileOutputStream(d);
        try {
          fost.write(wdf);
        } finally {
          fost.close();
        };
      } catch (IOException e) {
        JOptionPane.showMessageDialog(currentFrame, "Save failed: " + e);
        return;
      };
    }
  }

  static class FileOpenWDFAction extends AbstractAction {
    
    FileOpenWDFAction () {
    }

    /**
     * Reads the whole file into memory one byte at a time until read returns -1, then queues it
     * through setWDF.
     */
    public void actionPerformed (ActionEvent ae) {

      String path = JOptionPane.showInputDialog("Path");
      if (path == null) {
        return;
      };

      File d = new File(path);
      FileInputStream fist;
      try {
        fist = new FileInputStream(d);
      } catch (Exception e) {
        System.out.println(e);
        return;
      };

      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      try {
        for (;;) {
          int i = fist.read();

          if (i == -1) {
            break;
          };

          bos.write(i);
        };
        fist.close();
      } catch (Exception e) {
        System.out.println(e);
        return;
      };

      byte wdf[] = bos.toByteArray();
      
      try {
        // NEW_URI makes SetWDFTask connect to the URI given here, from the worksheet.uri system
        // property or this default, instead of the HSSFile URI stored in the file.
        setWDF(ws, wdf, ws.getLayoutFlags() | NEW_URI, System.getProperty("worksheet.uri",
               "osca_file:iiop://file:c:\\hdc.ior;database=\\\\cubehost.example\\si\\output\\craze\\~cij5wey.out\\Cube.hdc"), null);
      } catch (Exception e) {
        System.out.println(e);
      }
    }
  }

  /**
   * Connects on the caller's thread and returns a new worksheet. It calls uri.getStructure()
   * directly, skipping the name-service check and InfoEncryption of getStructure below, and sets
   * no STRUCTURE_URI property. If the Viewpoint fails, the trace is printed and the worksheet gets
   * a null viewpoint.
   */
  public static Worksheet startFromURI (Component c, String sURI) 
  throws URI.Malformed, URI.ConnectionFail, URI.UnknownScheme {
    ImagePool.init(c);
    Viewpoint vp = null;
    if (sURI != null) {
      StructureURI uri = new StructureURI(sURI);
      Structure struct = uri.getStructure();

      try {
        vp = new Viewpoint(struct, null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    };    
    return new Worksheet(vp, null, FLAGS);
  }

  /**
   * Keeps the worksheet's current layout flags.
   */
  public static void setURI (Worksheet ws, String sURI,
			     TaskThread.Notification notify) {
    setURI(ws, sURI, ws.getLayoutFlags(), notify);
  }

  /**
   * Only queues a SetURITask and returns at once; a null URI leaves the worksheet with no
   * viewpoint.
   */
  public static void setURI (Worksheet ws, String sURI, int flags, 
			     TaskThread.Notification notify) {
    getTaskThread().getQueue().putMessage(new SetURITask(ws, sURI, flags,
							 notify));
  }

  /**
   * flags must include one of the URI source bits; newURI is used only with NEW_URI.
   */
  public static void setWDF (Worksheet ws, byte wdf[], int flags, 
			     String newURI, TaskThread.Notification notify) {
    getTaskThread().getQueue().putMessage(new SetWDFTask(ws, wdf, flags, newURI,
							 notify));
  }

  /**
   * fromWDF selects WDF_URI; otherwise the bits stay 0 (CURRENT_URI), which SetWDFTask rejects
   * when the worksheet has no viewpoint.
   */
  public static void setWDF (Worksheet ws, byte wdf[], boolean fromWDF,
			     TaskThread.Notification notify) {
    getTaskThread().getQueue().putMessage(new SetWDFTask(ws, wdf, 
							 ws.getLayoutFlags() | 
							 (fromWDF ? WDF_URI : 0),
							 null, notify));
  }

  public static void setURIImmediately (Worksheet ws, String sURI)
  throws URI.Malformed, URI.ConnectionFail, URI.UnknownScheme {
    setURIImmediately(ws, sURI, ws.getLayoutFlags());
  }

  /**
   * Same steps as SetURITask, but on the caller's thread. If getStructure throws, the exception
   * propagates before init and the old viewpoint stays. After init, the old structure is unlocked
   * and its connection closed.
   */
  public static void setURIImmediately (Worksheet ws, String sURI, int flags)
  throws URI.Malformed, URI.ConnectionFail, URI.UnknownScheme {
    Viewpoint oldViewpoint = ws.getInternalViewpoint();
    Viewpoint vp = null;
    if (sURI != null) {
      ws.reportProgress("Connecting...", 30);
      Structure struct = getStructure(new StructureURI(sURI));
      try {
        ws.reportProgress("Fetching cube information...", 60);
        vp = new Viewpoint(struct, null);
        vp.setProperty(null, "STRUCTURE_URI", sURI);
      } catch (Exception e) {
        e.printStackTrace();
      }
    };
    ws.reportProgress("Creating view...", 80);
    ws.init(vp, 1, 0, null, flags);
    ws.reportProgress("Ready", 0);
    if (oldViewpoint != null) {
      Structure oldStruct = oldViewpoint.getStructure();
      oldStruct.unlock();
      oldStruct.getConnection().close();
    };
  }

  /**
   * Fixes priority 10 and the notification in the constructor; run swaps the worksheet to a new
   * URI.
   */
  static class SetURITask extends TaskThread.Task {
    String sURI;
    Worksheet ws;
    int flags;
    SetURITask (Worksheet ws, String sURI, int flags,
		TaskThread.Notification notify) {
      super(10, null, notify);
      this.sURI = sURI;
      this.ws = ws;
      this.flags = flags;
    }
    public void run () {
      try {

	Viewpoint oldViewpoint = ws.getInternalViewpoint();

	Viewpoint vp = null;
	if (sURI != null) {
	  TaskThread.reportProgress("Connecting...", 30);
	  StructureURI uri = new StructureURI(sURI);
	  Structure struct = getStructure(uri);
	  Connection conn = struct.getConnection();

	  // For CORBA connections, a dropped connection queues a disconnect of this worksheet.
	  if (conn instanceof CORBAConnection) {
	    ((CORBAConnection) conn).setTerminationListener(new ConnectionTerminated(ws));
	  }

	  try {
	    TaskThread.reportProgress("Fetching cube information...", 60);
	    vp = new Viewpoint(struct, null);
            vp.setProperty(null, "STRUCTURE_URI", sURI);
	  } catch (Exception e) {
	    e.printStackTrace();
	  }
	};

        TaskThread.reportProgress("Creating view...", 80);

        final Viewpoint useVP = vp;
        final Worksheet useWS = ws;
        final int useFlags = flags;

        // invokeAndWait holds the task until init has run on the Swing thread, so the old
        // connection is closed only after the new view replaces it.
        SwingUtilities.invokeAndWait(new Runnable () {
            public void run () {
              try {
                useWS.init(useVP, 
                           1, 0,
                           null, 
                           useFlags);
              } catch (Exception e) {
                e.printStackTrace();
              };
            }
          });

        TaskThread.reportProgress(null, 0);

        // With no previous viewpoint there is no connection to close.
        if (oldViewpoint == null) {
          return;
        };
        oldViewpoint.getStructure().getConnection().close();

      } catch (Exception e) {
	// Any failure, including one from invokeAndWait, is rethrown as a CancelException that wraps
	// the cause.
	throw new TaskThread.CancelException(e);
      };
    }
  }

  static class ConnectionTerminated implements CORBAConnection.TerminationListener {
    Worksheet ws;

    ConnectionTerminated (Worksheet ws) {
      this.ws = ws;
    }

    /**
     * Queues a disconnect through the task thread, keeping the worksheet's layout flags.
     */
    public void connectionTerminated () {
      WorksheetUtilities.setURI(ws, null, null);
    }
      

  }

  /**
   * Rebuilds the worksheet from WDF bytes, taking the structure from the source chosen by the URI
   * bits of flags, and passes the parsed definition both to the Viewpoint and to init.
   */
  static class SetWDFTask extends TaskThread.Task {
    Worksheet ws;
    byte wdf[];
    String newURI;
    int flags;
    SetWDFTask (Worksheet ws, byte wdf[], int flags, String newURI,
		TaskThread.Notification notify) {
      super(10, null, notify);
      this.ws = ws;
      this.wdf = wdf;
      this.flags = flags;
      this.newURI = newURI;
    }
    public void run () {
      try {

        ConfigItem config;

	Viewpoint oldViewpoint = ws.getInternalViewpoint();

        Viewpoint vp = null;
        Structure struct = null;
        Structure oldStruct = null;

	// CURRENT_URI needs the old viewpoint for both its structure and its URI; the resulting
	// IllegalArgumentException ends up wrapped in CancelException.
	if (oldViewpoint == null && (flags & URI_MASK) == CURRENT_URI) {
	  throw new IllegalArgumentException("CURRENT_URI not valid");
	};

	if (oldViewpoint != null) {
	  oldStruct = oldViewpoint.getStructure();
	};
	
        config = null;
	  String uri = null;
	  Object attachment = null;
	  // With null wdf, the parse and connect steps are skipped: init gets a null viewpoint and
	  // definition, and since struct stays null the old connection is closed.
	  if (wdf != null) {
	    TaskThread.reportProgress("Reading definition...", 10);
            
	    try {
	      config =
		ConfigItem.parseDefinition(new ByteArrayInputStream(wdf));
	    } catch (Exception e) {
	      // Repair attempt: everything after the last "End" is replaced with "End Worksheet" and
	      // the bytes are parsed again. For text ending in "End Wor", the 7 trailing chars become
	      // 13 and "Was 6 bytes short" is printed. If no "End" is found or the second parse fails,
	      // config stays null.
	      System.out.println("Malformed WDF - correcting!");
	      // This constructor maps each byte to one char, so string indexes match byte offsets.
	      String wdfString = new String(wdf, 0);
	      int l = wdfString.length();
	      int p = wdfString.lastIndexOf("End");
	      if (p == -1) {
	      } else {
		wdfString = wdfString.substring(0, p) + "End Worksheet";
		System.out.println("Was " + (wdfString.length() - l) + 
				   " bytes short");
		wdf = wdfString.getBytes();
		try {
		  config = ConfigItem.parseDefinition(new ByteArrayInputStream(wdf));
		} catch (Exception e1) {
		};
	      }
	    };

            switch (flags & URI_MASK) {
            case WDF_URI: 
                uri = (String) config.firstElement("HSSFile").getParameter(0);
	      // A URI starting with "z" is decrypted; any other is used as plain text.
	      if (uri.startsWith("z")) {
		uri = new DoubleInfoEncryption().decrypt(uri);
	      }
              System.out.println("URI: " + uri);
              TaskThread.reportProgress("Connecting...", 30);
              struct = getStructure(new StructureURI(uri));
              break;
            
            // Reuses the existing structure and its URI, so no new connection is made.
            case CURRENT_URI: 
	      struct = oldStruct;
	      uri = (String) oldViewpoint.getProperty(null, "STRUCTURE_URI");
              break;
	    case NEW_URI:
	      uri = newURI;
              System.out.println("URI: " + uri);
              TaskThread.reportProgress("Connecting...", 30);
	      struct = getStructure(new StructureURI(uri));
	      break;
            }

            Connection conn = struct.getConnection();

            if (conn instanceof CORBAConnection) {
              ((CORBAConnection) conn).setTerminationListener(new ConnectionTerminated(ws));
            }

            try {
                TaskThread.reportProgress("Fetching cube information...", 60);
                vp = new Viewpoint(struct, config);
                vp.setProperty(null, "STRUCTURE_URI", uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
	  };

          TaskThread.reportProgress("Creating view...", 80);

          final Viewpoint useVP = vp;
          final Worksheet useWS = ws;
          final ConfigItem useDef = config;
          // Strips the URI source bits so init receives only layout flags.
          final int useFlags = flags & ~URI_MASK;

          SwingUtilities.invokeAndWait(new Runnable () {
              public void run () {
                try {
                  useWS.init(useVP, 
                             1, 0,
                             useDef, 
                             useFlags);
                } catch (Exception e) {
                  e.printStackTrace();
                };
              }
            });

          TaskThread.reportProgress(null, 0);

          // Closes the old connection only if a different structure is now in use; with
          // CURRENT_URI it is the same one and stays open.
          if (oldStruct != null && oldStruct != struct) {
            oldStruct.getConnection().close();
          };
	  
      } catch (Exception e) {
	throw new TaskThread.CancelException(e);
      };
    }
  }

  /**
   * Queues a disconnect and swallows any exception, such as one from a null worksheet.
   */
  public static void stop (Worksheet ws) {
    try {
      setURI(ws, null, null);
    } catch (Exception e) {
    };
  }

  /**
   * Under the queue's monitor, finds the first pending ReorderEventTask or PropertyEventTask whose
   * target is this exact object (compared with ==). It then joins that task after leaving the
   * synchronized block, so the monitor is not held while waiting. With none pending, it returns at
   * once.
   */
  public static void waitForViewpointEvent (Object target) {
    MessageQueue queue = OCCATaskThread.getTaskThread().getQueue();

    Object sync = queue;
    
    TaskThread.Task firstTask = null;
    
    synchronized (sync) {
      for (Iterator e = queue.messages(); e.hasNext();) {
	TaskThread.Task t = (TaskThread.Task) e.next();
	
	if (t instanceof Viewpoint.ReorderEventTask) {
	  Viewpoint.ReorderEventTask rt = 
	    (Viewpoint.ReorderEventTask) t;
	  if (rt.getTarget() == target) {
	    firstTask = rt;
	    break;
	  }
	};
	
	if (t instanceof Viewpoint.PropertyEventTask) {
	  Viewpoint.PropertyEventTask rt = 
	    (Viewpoint.PropertyEventTask) t;
	  if (rt.getTarget() == target) {
	    firstTask = rt;
	    break;
	  }
	};
      };
    };

    if (firstTask != null) {
      firstTask.join();
    };
    
  }

  /**
   * Priority 1; the wrapped runnable is kept by the base Task and posted to the Swing thread with
   * invokeLater.
   */
  static class InvokeTask extends TaskThread.Task {
    
    InvokeTask (Runnable runnable) {
      super(runnable);
      
      setPriority(1);
    }

    public void run () {
      SwingUtilities.invokeLater(runnable);
    }

  }

  /**
   * Priority 1 task that repaints the component when the queue reaches it.
   */
  static class RepaintTask extends TaskThread.Task {
    
    Component c;

    RepaintTask (Component c) {
      this.c = c;
      setPriority(1);
    }

    public void run () {
      c.repaint();
    }

  }

  /**
   * Shared by setURIImmediately, SetURITask and SetWDFTask. An osca:iiop URI with no name service
   * fails early with ConnectionFail; any other URI is resolved with a new InfoEncryption.
   */
  private static Structure getStructure(StructureURI uri)
    throws URI.Malformed, URI.ConnectionFail, URI.UnknownScheme {

    Structure struct = null;

    if (uri.getScheme().equals("osca:iiop")) {
      if (OSCA_IIOP_SchemeHandler.getNameService() == null) {
	System.out.println("osca:iiop URI with no name service available");
	throw new URI.ConnectionFail();
      }
    }

    InfoEncryption enc = new InfoEncryption();
    struct = uri.getStructure(enc);
    return struct;

      }
      
}
