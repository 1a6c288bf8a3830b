/*
 * Runs a chart editor as an applet. init lays out the applet, creates a chart bound to it, loads
 * the interface images from the page's document base into imageTable, then builds the editing pane
 * around this applet, turns sample data on and applies an optional script parameter. The pane
 * receives this applet, and getTDGImage and getTDGChart hand it the loaded images and the chart.
 */
import javax.swing.JApplet;

import java.awt.BorderLayout;
import java.awt.Image;
import java.net.URL;
import java.util.Hashtable;

import tdg.AssertionException;
import tdg.PFJEditor;
import tdg.Perspective;
import tdg.utilities.TDGGraphicsKit;
import tdg.visual.jfc.LW_ChartEditorPane;

public class LW_ChartEditorApplet extends JApplet implements PFJEditor {

   Perspective m_Chart;
   LW_ChartEditorPane m_EditingEnvironment;
   /**
    * Stays null until init runs, so getTDGImage called before init throws a NullPointerException.
    */
   Hashtable imageTable = null;

   public String getAppletInfo() {
      return "Name: LW_ChartEditorApplet\r\n" +
             "Author: Sample Author\r\n" +
             "Copyright(c) 1997 Sample Charts Corp.\r\n" +
             "Version 1.0\r\n" +
             "Tel: 555.555.0100\r\n" +
             "Fax: 555.555.0199\r\n";
   }

   /** Initialize the applet */
   public void init() {
      getContentPane().setLayout(new BorderLayout(0, 0));
      m_Chart = new Perspective(this);
      imageTable = new Hashtable();
      // The table is filled before the editing pane, which is given this applet, is created.
      loadImages(imageTable,imageNameArray);   // Load up the images that will make up the user interface
      String tilesUrl = "http://www.charts.example/javatesting/tiles/";
      m_EditingEnvironment = new LW_ChartEditorPane(this,tilesUrl);
      m_EditingEnvironment.setEditingEnabled(true);   // This enables editing
      m_EditingEnvironment.setMessageFrame(true);
      getContentPane().add(m_EditingEnvironment, BorderLayout.CENTER);
      m_Chart.setUseSampleData(true);
      // The TDGSCRIPT parameter is optional; when present it is fed to the chart after sample data
      // has been switched on.
      String param = getParameter("TDGSCRIPT");
      if (param!=null)
         m_Chart.inputParamString(param);
   }

   static String[] imageNameArray = {"Buttons.gif","ColorTool.gif","Edit.gif","Icons.gif","Scrollers.gif","Tabs.gif","Triangles.gif","View3D.gif"};

   public void loadImages(Hashtable anImageTable, String[] aStringArray) {
      for (int i=0;i<aStringArray.length;i++) {
         Image anImage = null;
         try {
            // Each image name is resolved relative to the address of the page holding the applet.
            anImage = TDGGraphicsKit.loadImage(new URL(getDocumentBase(),aStringArray[i]));
         }

         catch (java.net.MalformedURLException ex) {
            System.err.println("Graphic [" + aStringArray[i] + "] URL Malformed!");
         }
         catch (AssertionException ex) {
            System.err.println("Graphic [" + aStringArray[i] + "] Assertion Exception!");
         }
         catch (Exception ex) {
            System.err.println("Graphic [" + aStringArray[i] + "] not found!");
         }
         // Images that fail to load are left out of the table, so getTDGImage returns null for
         // those names.
         if (anImage != null)
            anImageTable.put(aStringArray[i],anImage);
         else
            System.err.println("Graphic [" + aStringArray[i] + "] not loaded!");
      }
   }

   public Image getTDGImage(String imageName) {
      return (Image)imageTable.get(imageName);
   }

   public Perspective getTDGChart() {
      return m_Chart;
   }

}
