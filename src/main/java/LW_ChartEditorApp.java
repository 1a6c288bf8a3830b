import javax.swing.JFrame;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

import tdg.AssertionException;
import tdg.PFJEditor;
import tdg.Perspective;
import tdg.utilities.FileUtilities;
import tdg.utilities.TDGGraphicsKit;
import tdg.visual.jfc.LW_ChartEditorPane;

/**
 * Main frame that hosts the chart editor pane and serves the editor with its UI images and chart
 * through the PFJEditor methods.
 */
public class LW_ChartEditorApp extends JFrame implements PFJEditor {

   Perspective m_chart;
   LW_ChartEditorPane m_ChartEditorPane; // The chart editing environment

   public LW_ChartEditorApp() {
      super();                      // Sets up the application's GUI
      getContentPane().setLayout(new BorderLayout(0, 0));
      setVisible(false);         // Hide while we set things up....
      setSize(660,650);
      setTitle("Perspective for Java");
      // The chart and the image table must both exist before the editor pane is built, because the
      // pane is handed this frame and may ask for them at once.
      m_chart = new Perspective();  // Create a new chart
      imageTable = new Hashtable();
      loadImages(imageTable,imageNameArray);   // Load up the images that will make up the user interface
      // Creates the chart editing environment and adds it to the Frame's content pane
      m_ChartEditorPane = new LW_ChartEditorPane(this);
      m_ChartEditorPane.setEditingEnabled(true);   // This enables editing
      m_ChartEditorPane.setMessageFrame(true);
      getContentPane().add(m_ChartEditorPane, BorderLayout.CENTER);
      // Close the application when the frame is closed
      SymWindow aSymWindow = new SymWindow(this);
      addWindowListener(aSymWindow);
   }

   public LW_ChartEditorApp(String title) {
      this();
      setTitle(title);
   }

   public void show() {
      setLocation(200, 100);
      super.show();
   }

   static String[] imageNameArray = {"Buttons.gif","ColorTool.gif","Edit.gif","Icons.gif","Scrollers.gif","Tabs.gif","Triangles.gif","View3D.gif"};


   public static void main(String args[]) {
      (new LW_ChartEditorApp()).show();
   }

   /** Called from WindowListener method windowClosing.
   */
   void FrameApp_WindowClosing(WindowEvent event) {
      setVisible(false);
      // dispose releases the native window before exit ends the whole VM; closing this frame ends
      // the program.
      dispose();
      System.exit(0);
   }

   // This is an inner class used for the frame's WindowEvents.
   static class SymWindow extends java.awt.event.WindowAdapter {

      public void windowClosing(java.awt.event.WindowEvent event) {
         Object object = event.getSource();
         // Only events from the frame this listener was made for shut the program down.
         if (object == frame)
            frame.FrameApp_WindowClosing(event);
      }

      SymWindow(LW_ChartEditorApp adapter) {
         frame = adapter;
      }

      private final LW_ChartEditorApp frame;
   }

   /**
    * Static, so a second instance replaces the table for every instance when its constructor runs;
    * it is null until the first constructor runs.
    */
   static Hashtable imageTable = null;

   /**
    * Images are read from files found through FileUtilities.fromHere and turned into file URLs. A
    * name that fails to load is reported on stderr and left out of the table, so getTDGImage
    * returns null for it.
    */
   public void loadImages(Hashtable anImageTable, String[] aStringArray) {
      for (int i=0;i<aStringArray.length;i++) {
         Image anImage = null;
         try {
            File aFile = FileUtilities.fromHere(new String[] {aStringArray[i]});
            String path = "FILE:///" + aFile.getAbsolutePath();
            URL url = new URL(path);
            anImage = TDGGraphicsKit.loadImage(url);
         }
         catch (java.net.MalformedURLException ex) {
            System.err.println("Graphic [" + aStringArray[i] + "] not found!");
         }
         catch (AssertionException ae) {
            System.err.println("Graphic [" + aStringArray[i] + "] not found!");
         }
         catch (Exception ex) {
            System.err.println("Graphic [" + aStringArray[i] + "] not found!");
         }
         // Only loaded images are stored; a failure leaves anImage null and the loop goes on with
         // the next name.
         if (anImage != null)
            anImageTable.put(aStringArray[i],anImage);
      }
   }

   public Image getTDGImage(String imageName) {
      // Returns null for any name that is not in the table.
      return (Image)imageTable.get(imageName);
   }

   public Perspective getTDGChart() {
      return m_chart;
   }
}
