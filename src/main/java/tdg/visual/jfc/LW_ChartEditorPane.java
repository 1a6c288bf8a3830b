/*
 * Builds a Swing editing pane for a chart: a desktop holding the chart in an internal frame, an
 * optional toolbar and message frame, and a File menu that is attached to the host window only
 * when the host is a root-pane container. Each menu item reports to actionPerformed, which hands
 * off to one handler per item; most handlers show an AWT file dialog and then load, merge or
 * export the chart through its own stream methods. Saving as text writes the chart's current
 * properties as sorted lines, and can write only the lines that differ from the chart's initial
 * state. The look and feel is chosen from the OS name at start-up and can be changed later through
 * setLookAndFeel.
 */
package tdg.visual.jfc;

import javax.swing.JApplet;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.LookAndFeel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.RadixCompare;
import tdg.RadixSort;
import tdg.TDGProperties;

/**
 * The panel is the listener for every menu item it creates, so all menu clicks come back through
 * actionPerformed.
 */
public class LW_ChartEditorPane extends JPanel
                                  implements ActionListener {

   /**
    * The values 0 to 4 of these constants are the case labels that setLookAndFeel switches on.
    */
   public static final int JAVA = 0;
   public static final int WINDOWS = 1;
   public static final int MAC = 2;
   public static final int MOTIF = 3;
   /**
    * Asks setLookAndFeel to restore the look and feel that was in place before Initialization
    * switched it.
    */
   public static final int CURRENT = 4;

   protected JMenuBar m_mainMenuBar;      // main menu bar
   protected JMenu m_menu1 = null;

   protected JMenu m_menu2;

   protected JMenuItem m_miOpen;
   protected JMenuItem m_miOpenMerge;
   protected JMenuItem m_miSaveAs;
   protected JMenuItem m_miLoadData;
   protected JMenuItem m_miSaveGif;
   protected JMenuItem m_miSaveImageMap;
   protected JMenuItem m_miRestoreDefaults;
   protected JMenuItem m_miInputParams = null;
   protected JMenuItem m_miOutputParams = null;
   protected JMenuItem m_miGenerateGIFs;
   protected JMenuItem m_miExit;

   protected JMenuItem m_metalMenuItem;

   /**
    * Set by the two callbacks from the save-parameters dialog and read once that dialog's show()
    * returns; only true lets a text save go on.
    */
   private boolean m_saveParamsGood = false;
   private boolean m_HTML_Code = true;
   private String  m_ChartObjectName;
   /**
    * When true, the text save keeps only the lines that are not found among the chart's default
    * lines.
    */
   private boolean m_MakeDifference;

   /**
    * Created only when the host is a JFrame, as are the three file dialogs below; only the JFrame
    * menu holds the items whose handlers use them.
    */
   private LW_SaveChartParams m_chartParamsDialog;

   private FileDialog m_openFileDialog;
   private FileDialog m_saveFileDialog;
   private FileDialog m_openDataFileDialog;

   private PFJEditor       m_parent;
   private JApplet         m_theApplet;
   private JFrame          m_theFrame;
   private Perspective     m_chart;
   private JDesktopPane    m_deskTop;
   private LW_ChartToolBar m_toolBar = null;
   private JInternalFrame  m_chartFrame;
   private LW_MessageAreaFrame m_messageFrame = null;
   private boolean m_messageFrameActive = false;
   private boolean m_editingOn = false;

   /**
    * Inner size of the host, meaning its size minus its insets, fixed once in Initialization.
    */
   private int m_envWidth;
   private int m_envHeight;

   private boolean m_useOtherURL = false;
   private String m_otherURLString = null;

   /**
    * Captured in Initialization before the OS-based switch, so the CURRENT case can go back to it.
    */
   private LookAndFeel m_currLAF;

   // ----------------------------------------------------------------------
   //
   // Procedure: Latin1Compare
   //
   // Subclass to allow string comparison of 8 bit Latin-1 string components
   //
   // ----------------------------------------------------------------------
   protected class Latin1Compare implements RadixCompare
   {
      /**
       * Gives the radix sort one key byte per character, keeping only its low 8 bits; null strings
       * and offsets past the end give 0, so a shorter string sorts as if padded with zeros (for
       * "ab", offset 2 returns 0).
       */
      public final int getKeyByteAt( final Object a, final int nOffset )
      {
         if( a == null )
           return 0;
         String theString = (String)a;
         if( nOffset >= theString.length() )
           return 0;
         return ((int)theString.charAt( nOffset )) & 0xFF;
      }

   } // End of class Latin1Compare
   // ----------------------------------------------------------------------

   public LW_ChartEditorPane( PFJEditor anEnvironment ) {
     super();
     Initialization( anEnvironment );
   }

   /**
    * Keeps the URL in its external string form; getOtherURL parses it again on each call.
    */
   public LW_ChartEditorPane( PFJEditor anEnvironment, URL thisURL ) {
     super();
     m_useOtherURL = true;
     m_otherURLString = thisURL.toExternalForm();
     Initialization( anEnvironment );
   }

   public LW_ChartEditorPane( PFJEditor anEnvironment, String thisURLString ) {
     super();
     m_useOtherURL = true;
     m_otherURLString = thisURLString;
     Initialization( anEnvironment );
   }

   /**
    * Editing is switched on only after Initialization, because setEditingEnabled adds the toolbar
    * to the BorderLayout that Initialization sets up.
    */
   public LW_ChartEditorPane( PFJEditor anEnvironment, boolean editChart ) {
     super();
     Initialization( anEnvironment );
     setEditingEnabled( editChart );
   }

   /**
    * Every constructor runs this; it measures the host, builds the desktop and chart frame, builds
    * the menu for root-pane hosts, then sets the look and feel.
    */
   public void Initialization( PFJEditor anEnvironment ) {

      m_parent = anEnvironment;
      // The host is cast to Container, so the environment object must be an AWT container.
      // Example: an 800x600 frame with insets 30 top, 4 on each other side gives 792x566.
      Insets ins = ((Container)m_parent).getInsets();
      Dimension d = ((Container)m_parent).getSize();
      m_envWidth = d.width - ins.left - ins.right;
      m_envHeight = d.height - ins.top - ins.bottom;

      // The arguments make the chart frame resizable, maximizable and iconifiable, but not
      // closable, so the user cannot lose the chart frame.
      m_chartFrame = new JInternalFrame("Chart",true,false,true,true);
      m_chart = m_parent.getTDGChart();
      // The chart starts with editing off; setEditingEnabled controls the pane's toolbar, not this
      // chart flag.
      m_chart.setEditChart( anEnvironment, false );
      (m_chartFrame.getContentPane()).add(m_chart);

      m_deskTop = new JDesktopPane();
      this.setLayout(new BorderLayout());
      this.add(m_deskTop, BorderLayout.CENTER);

      // LW_DesktopLayout places the internal frames, both the chart frame and the message frame
      // added later.
      m_deskTop.setLayout(new LW_DesktopLayout());
      m_deskTop.add(m_chartFrame);
      // internal frames start hidden since Swing 1.1
      m_chartFrame.setVisible(true);
      // A veto from a listener is ignored; the frame just stays in whatever selection state it
      // had.
      try{m_chartFrame.setSelected(false);}
      catch(PropertyVetoException ex){}

      // A menu bar is made only for these five root-pane container types; for any other host,
      // m_menu1 stays null, and the editing and message-frame toggles then leave the menu alone.
      if( m_parent instanceof JFrame ||
          m_parent instanceof JDialog ||
          m_parent instanceof JWindow ||
          m_parent instanceof JApplet ||
          m_parent instanceof JInternalFrame ) {

	      RootPaneContainer env = (RootPaneContainer)m_parent;

		  m_mainMenuBar = new JMenuBar();
		  m_menu1 = m_mainMenuBar.add( new JMenu("File") );

	      // Only a JFrame host gets the file items and the dialogs they need, because FileDialog
	      // and LW_SaveChartParams are built with that frame as owner.
	      if( m_parent instanceof JFrame ) {

			 env.getRootPane().setJMenuBar(m_mainMenuBar);

			 m_miOpen = new JMenuItem("Load a Chart Text File...");
			 m_miOpen.addActionListener(this);
			 m_menu1.add(m_miOpen);

			 m_miOpenMerge = new JMenuItem("Load and Merge Chart Text File...");
			 m_miOpenMerge.addActionListener(this);
			 m_menu1.add(m_miOpenMerge);

			 m_miSaveAs = new JMenuItem("Save a Chart to Text File...");
			 m_miSaveAs.addActionListener(this);
			 m_menu1.add(m_miSaveAs);

			 m_miLoadData = new JMenuItem("Load an External Data File...");
			 m_miLoadData.addActionListener(this);
			 m_menu1.add(m_miLoadData);

			 m_miSaveGif = new JMenuItem("Save Chart as GIF Image...");
			 m_miSaveGif.addActionListener(this);
			 m_menu1.add(m_miSaveGif);

			 m_miSaveImageMap = new JMenuItem("Save ImageMap of Chart...");
			 m_miSaveImageMap.addActionListener(this);
			 m_menu1.add(m_miSaveImageMap);

			 m_menu1.addSeparator();

		     m_chartParamsDialog = new LW_SaveChartParams((JFrame)m_parent,"",true );
		     m_chartParamsDialog.m_editorPane = this;
		     m_openFileDialog = new FileDialog( (JFrame)m_parent );
		     m_saveFileDialog = new FileDialog( (JFrame)m_parent );
		     m_openDataFileDialog = new FileDialog( (JFrame)m_parent );
		     m_openFileDialog.setMode(FileDialog.LOAD);
		     m_saveFileDialog.setMode(FileDialog.SAVE);
		     m_openDataFileDialog.setMode(FileDialog.LOAD);

		  } else {

			 env.getRootPane().setJMenuBar(m_mainMenuBar);

		  }

		  // With a JFrame host the menu reads: six file items (indexes 0 to 5), a separator at 6,
		  // this item at 7, a separator at 8, Generate at 9, Exit at 10.
		  m_miRestoreDefaults = new JMenuItem("Restore Default Properties");
		  m_miRestoreDefaults.addActionListener(this);
		  m_menu1.add(m_miRestoreDefaults);

		  // These two items get listeners but are not added here; they go into the menu only while
		  // editing is on and a message frame exists at the same time.
		  m_miInputParams = new JMenuItem("Input Param Strings from Message Window...");
		  m_miOutputParams = new JMenuItem("Output Properties as Different from Defaults...");
		  m_miInputParams.addActionListener(this);
		  m_miOutputParams.addActionListener(this);
		  m_menu1.addSeparator();

		  m_miGenerateGIFs = new JMenuItem("Create GIF's Sever Style");
		  m_miGenerateGIFs.addActionListener(this);
		  m_menu1.add(m_miGenerateGIFs);

		  // An applet gets no Exit item, so miExit_Action's System.exit is never reached from an
		  // applet host.
		  if( !(m_parent instanceof JApplet) ){
			 m_miExit = new JMenuItem("Exit");
			 m_miExit.addActionListener(this);
			 m_menu1.add(m_miExit);
		  }
      }
      // Must run before switchLAF below, or the CURRENT choice could not restore the look and feel
      // that was active before start-up.
      m_currLAF = UIManager.getLookAndFeel();
      //set LF from system default
      String osName = System.getProperty("os.name", "UNKNOWN");
      // Picks a look and feel by the os.name prefix; any other OS, or a missing property read as
      // "UNKNOWN", gets the cross-platform one.
      if (osName.startsWith("Windows"))
         switchLAF("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      else if (osName.startsWith("Macintosh"))
         switchLAF("com.sun.java.swing.plaf.mac.MacLookAndFeel");
      else if (osName.startsWith("Sun"))
         switchLAF("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
      else
         switchLAF(UIManager.getCrossPlatformLookAndFeelClassName());

   } // end of Initialization()

   /**
    * Adds or removes the toolbar only when the flag actually changes its state, so calling it
    * twice with the same value does nothing.
    */
   public void setEditingEnabled( boolean flag ) {
      m_editingOn = flag;
      if( m_editingOn && m_toolBar == null ){
         m_toolBar = new LW_ChartToolBar( this, true );
         // Index 0 places the toolbar first among the panel's children, in the NORTH slot above
         // the desktop.
         this.add( m_toolBar, BorderLayout.NORTH, 0 );
         if( m_messageFrame != null && m_menu1 != null ){
            // Both conditions must hold, as in setMessageFrame; with the JFrame layout, index 8
            // places the two items right after Restore Default Properties.
            m_menu1.insert( m_miInputParams, 8 );
            m_menu1.insert( m_miOutputParams, 9 );
         }
         // validate lays the panel out again so the toolbar's added or freed space shows at once.
         this.validate();
      } else if( !m_editingOn && m_toolBar != null ){
         this.remove( m_toolBar );
         m_toolBar = null;
         if( m_messageFrame != null && m_menu1 != null ){
            m_menu1.remove( m_miInputParams );
            m_menu1.remove( m_miOutputParams );
         }
         this.validate();
      }
   } // end of setEditingEnabled()

   /**
    * Once the pane joins a live hierarchy, the host's whole tree is refreshed so that components
    * built before the look-and-feel switch take the new UI.
    */
   public void addNotify(){
      super.addNotify();
      SwingUtilities.updateComponentTreeUI((Component)m_parent);
   } // end of addNotify()

   public Perspective getChart(){
      return m_chart;
   } // end of getChart()

   public JInternalFrame getChartFrame(){
      return m_chartFrame;
   } // end of getChartFrame()

   public LW_MessageAreaFrame getMessageFrame(){
      return m_messageFrame;
   } // end of getMessageFrame()

   /**
    * Mirrors setEditingEnabled: it creates or drops the message frame and, if editing is also on,
    * adds or removes the two param menu items.
    */
   public void setMessageFrame( boolean flag ){
      m_messageFrameActive = flag;
      if( m_messageFrameActive && m_messageFrame == null ){
         m_messageFrame = new LW_MessageAreaFrame( this );
         // The frame is added to the desktop, so LW_DesktopLayout arranges it together with the
         // chart frame.
         m_deskTop.add( m_messageFrame );
         m_messageFrame.setVisible(true);
         if( m_editingOn && m_menu1 != null ){
            m_menu1.insert( m_miInputParams, 8 );
            m_menu1.insert( m_miOutputParams, 9 );
         }
         m_deskTop.validate();
      } else if( !m_messageFrameActive && m_messageFrame != null ){
         // After removal the reference is set to null, which makes the param handlers do nothing
         // until a new frame is made.
         m_deskTop.remove( m_messageFrame );
         m_messageFrame = null;
         if( m_editingOn && m_menu1 != null ){
            m_menu1.remove( m_miInputParams );
            m_menu1.remove( m_miOutputParams );
         }
         m_deskTop.validate();
      }
   } // end of setMessageFrame()

   public boolean isMessageFrameActive(){
      return m_messageFrameActive;
   } // end of isMessageFrameActive()

   public JDesktopPane getDeskTop(){
      return m_deskTop;
   } // end of getDeskTop()

   public LW_ChartToolBar getToolBar(){
      return m_toolBar;
   } // end of getToolBar()

   public boolean useOtherURL(){
      return m_useOtherURL;
   } // end of useOtherURL()

   /**
    * Builds a new URL object on each call; a MalformedURLException turns into a null result
    * instead of being thrown.
    */
   public URL getOtherURL(){
      URL url;
      try {
         url = new URL(m_otherURLString);
      } catch( MalformedURLException e ){
         url = null;
      }
      return url;
   } // end of getOtherURL()

   public String getOtherURLString(){
      return m_otherURLString;
   } // end of getOtherURLString()

   public PFJEditor getEnvironment(){
      return m_parent;
   } // end of getEnvironment()

   /**
    * Returns a new Dimension each time, so changing it does not touch the stored width and height.
    */
   public Dimension getEnvironmentSize(){
      return new Dimension( m_envWidth, m_envHeight );
   } // end of getEnvironmentSize()

   public int getEnvironmentWidth(){
      return m_envWidth;
   } // end of getEnvironmentWidth()

   public int getEnvironmentHeight(){
      return m_envHeight;
   } // end of getEnvironmentHeight()

   /**
    * Shows a wait cursor on the host while switching. The tree UI is refreshed only if the switch
    * worked, and the default cursor is restored either way. Returns false if the requested look
    * and feel could not be set.
    */
   public boolean setLookAndFeel( int laf ){
      boolean retOk=true;
      ((Component)m_parent).setCursor(Cursor.getPredefinedCursor(
         Cursor.WAIT_CURSOR));
      switch (laf) {
         case 0:
            retOk = switchLAF(UIManager.getCrossPlatformLookAndFeelClassName());
            break;
         case 1:
            retOk = switchLAF("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
            break;
         case 2:
            retOk = switchLAF("com.sun.java.swing.plaf.mac.MacLookAndFeel");
            break;
         case 3:
            retOk = switchLAF("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
            break;
         case 4:
            // Uses the LookAndFeel instance captured in Initialization, not a class name, so the
            // overload taking a LookAndFeel is called.
            retOk = switchLAF(m_currLAF);
            break;
         default:
            retOk = switchLAF(UIManager.getCrossPlatformLookAndFeelClassName());
            break;
      }
      if( retOk ){
         SwingUtilities.updateComponentTreeUI((Component)m_parent);
      }
      ((Component)m_parent).setCursor(Cursor.getPredefinedCursor(
         Cursor.DEFAULT_CURSOR));
      return retOk;
   } // end of setLookAndFeel()

   /**
    * Dispatches by object identity; items that were never created stay null and can never equal an
    * event source.
    */
   public void actionPerformed(ActionEvent event){
      Object object = event.getSource();

      if (object == m_miOpen)
	miOpen_Action(event);
      else if (object == m_miOpenMerge)
	miOpenMerge_Action(event);
      else if (object == m_miLoadData)
	miLoadData_Action(event);
      else if (object == m_miSaveAs)
	miSaveChartAsText_Action(event);
      else if (object == m_miSaveGif)
	miSaveGif_Action(event);
      else if (object == m_miSaveImageMap)
	miSaveImageMap_Action();
      else if (object == m_miRestoreDefaults)
	miRestoreDefaults_Action();
      else if (object == m_miInputParams)
	miInputParams_Action();
      else if (object == m_miOutputParams)
	miOutputParams_Action();
      else if (object == m_miGenerateGIFs)
	miGenerateGIFs_Action();
      else if (object == m_miExit)
	miExit_Action();

   } // end of actionPerformed()

   /**
    * Called back by the save-parameters dialog when the user cancels; it stops
    * miSaveChartAsText_Action before any file dialog opens.
    */
   public void saveParamsCanceled()
   {
      m_saveParamsGood = false;

   } // end saveParamsCanceled()

   /**
    * Called back by the dialog to confirm. HTML_Code chooses between the plain save format and the
    * one with the object name, ChartObjectName gives that name (empty means "perspective1" later),
    * and Difference asks for default lines to be left out.
    */
   public void saveParamsValues(boolean HTML_Code, String ChartObjectName,
				boolean Difference)
   {
      m_saveParamsGood = true;
      m_HTML_Code = HTML_Code;
      m_ChartObjectName = ChartObjectName;
      m_MakeDifference = Difference;

   } // end saveParamsValues()

   /**
    * Returns false on any failure. Only an unsupported look and feel falls back to the
    * cross-platform one; other errors leave the UIManager as it was.
    */
   protected boolean switchLAF(String laf) {
      boolean retOk = true;
      try{
         UIManager.setLookAndFeel(laf);
      } catch(UnsupportedLookAndFeelException e){
         System.err.println( "Unsupported LookAndFeel: " + laf );
         retOk = false;
         try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
         } catch ( Exception exc2 ){
            exc2.printStackTrace();
            System.err.println( "Could not load LookAndFeel: " + exc2 );
            exc2.printStackTrace();
         }
      } catch(Exception exc){
         exc.printStackTrace();
         System.err.println( "Could not load LookAndFeel: " + laf );
         exc.printStackTrace();
         retOk = false;
      }
      return retOk;
   } // end of switchLAF()

   /**
    * Same fallback rules as the String overload, but for an already built LookAndFeel instance
    * such as the one saved at start-up.
    */
   protected boolean switchLAF(LookAndFeel laf) {
      boolean retOk = true;
      try{
         UIManager.setLookAndFeel(laf);
      } catch(UnsupportedLookAndFeelException e){
         System.err.println( "Unsupported LookAndFeel: " + laf.toString() );
         retOk = false;
         try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
         } catch ( Exception exc2 ){
            exc2.printStackTrace();
            System.err.println( "Could not load LookAndFeel: " + exc2 );
            exc2.printStackTrace();
         }
      } catch(Exception exc){
         exc.printStackTrace();
         System.err.println( "Could not load LookAndFeel: " + laf.toString() );
         exc.printStackTrace();
         retOk = false;
      }
      return retOk;
   } // end of switchLAF()

   protected void miExit_Action(){
      System.exit(0);
   } // end of miExit_Action()

   /**
    * The message area text is handed to the chart as parameter strings; with no message frame the
    * item does nothing.
    */
   protected void miInputParams_Action(){
      if( m_messageFrame != null ){
         m_chart.inputParamString( m_messageFrame.getText() );
      }
   } // end of miInputParams_Action()

   protected void miGenerateGIFs_Action()
   {
      int		count=10;

      int max_row, max_col;
      Rectangle extents;

      // The data extents and the Random below are computed, but this method then works only with
      // group counts.
      extents = m_chart.getDataRange();
      max_col = extents.x + extents.width - 1;
      max_row = extents.y + extents.height - 1;

      Random rand = new Random();

      // Each image shows 8 groups. Example: 12 total groups give count 4, so offsets 4, 3, 2 and 1
      // are written as ServerGenerated_0.gif through ServerGenerated_3.gif. With 8 groups or
      // fewer, count is 0 or less and no file is written.
      count = m_chart.getNumTotalGroups() - 8;

      // Set viewable groups to 8 in a row
      m_chart.setViewableGroups(8);

      // Loop backwards creating GIFs starting with largest group offset
      for (int i = count; i > 0; --i)
        {
          m_chart.setScrollOffsetGroup(i);
   		 try
            {
               System.out.println("ServerGenerated_" + (count-i));
               // The relative file name resolves against the process working directory; an
               // IOException on one file is printed and the loop goes on to the next offset.
               FileOutputStream fos = new FileOutputStream("ServerGenerated_" + (count-i) + ".gif");

           	  m_chart.sendGIFToStream(fos);
               fos.close();
            }
         catch (IOException e)
            {
	           e.printStackTrace();
            }
        }

   } // end of miGenerateGIFs_Action()

   /**
    * The reverse of miInputParams_Action: the chart's parameter string replaces the message area
    * text.
    */
   protected void miOutputParams_Action(){
      if( m_messageFrame != null ){
         m_messageFrame.setText( m_chart.outputParamString() );
      }
   } // end of miOutputParams_Action()

   protected void miRestoreDefaults_Action()
   {
      m_chart.restoreDefaults();

   } // end miRestoreDefaults_Action()

   protected void miSaveImageMap_Action()
   {
      m_saveFileDialog.setTitle("Save ImageMap of Chart");
      // The dialog is shared with the GIF and text saves, so each handler sets its own title and
      // default file pattern before showing it.
      m_saveFileDialog.setFile("*.html");
      m_saveFileDialog.show();


      // Combine chosen directory and filename into one string
      String szFile = m_saveFileDialog.getDirectory() + m_saveFileDialog.getFile();

      // If prematurely cancelled, check and return
      if (szFile.equals("nullnull"))
	return;

      // Write the ImageMap to the designated filename
      try
      {
         FileOutputStream fos = new FileOutputStream(szFile);
         PrintWriter aWriter = new PrintWriter(fos);
	 // The PrintWriter wraps the file stream, and closing it flushes the image map text before the
	 // file closes.
	 m_chart.sendImageMapToStream(aWriter,"JavaJoe");
         aWriter.close();
      }
      catch (IOException e)
      {
	// A failure to open or write the file ends the action quietly; the message is built but never
	// shown.
	String sss = e.toString();
      }

   } // end of miSaveImageMap_Action()

   protected void miSaveGif_Action(ActionEvent event)
   {
      m_saveFileDialog.setTitle("Save Chart as GIF Image");
      m_saveFileDialog.setFile("*.gif");
      m_saveFileDialog.show();

      // Combine chosen directory and filename into one string
      String szFile = m_saveFileDialog.getDirectory() + m_saveFileDialog.getFile();

      // If prematurely cancelled, check and return
      if (szFile.equals("nullnull"))
	return;

      // Write the GIF to the designated filename
      try
      {
         // The GIF bytes go straight to the file stream, and an IOException is shown to the user
         // in a message dialog.
         FileOutputStream fos = new FileOutputStream(szFile);
	 m_chart.sendGIFToStream(fos);
         fos.close();
      }
      catch (IOException e)
      {
	JOptionPane.showMessageDialog(this, "Could not save the GIF image: " + e.toString());
      }

   } // end of miSaveGif_Action()

   /**
    * Flow: get the save options from the dialog, pick a file, build the default lines and the
    * current lines as sorted arrays, keep only the lines that differ if asked, then write every
    * line longer than five characters.
    */
   protected void miSaveChartAsText_Action(ActionEvent event)
   {
      (m_chartParamsDialog).setLocation(200,200);
      (m_chartParamsDialog).show();

      // Reads the flag as the dialog's callback last left it; cancel clears it and confirm sets
      // it.
      if( m_saveParamsGood ){
         m_saveFileDialog.setTitle("Save a Chart to Text File");
         m_saveFileDialog.setFile("*.txt");
         m_saveFileDialog.show();

         // Combine chosen directory and filename into one string
         String szFile = m_saveFileDialog.getDirectory() + m_saveFileDialog.getFile();

         // If prematurely cancelled, check and return
         if (szFile.equals("nullnull"))
            return;

         // Write the ASCII file to the designated filename
         try
         {
            // Lines shorter than minimumLength are never stored; keyLength starts at 999 and ends
            // as the length of the shortest stored line.
            int index=0, keyLength=999, minimumLength = 5;
            ByteArrayOutputStream defaultChart = new ByteArrayOutputStream();
            ByteArrayOutputStream defaultChartWithObject = new ByteArrayOutputStream();
            ByteArrayOutputStream workingDefaultChart;
            String ObjectNamePlaceHolder = "RePlAcE mE";
            BufferedReader bufRead;

            m_chart.saveInitialState( defaultChart, "" );
            // The defaults (the chart's initial state) are saved twice: once plain and once with a
            // placeholder object name. The placeholder is later swapped for the real name, so that
            // default lines can match the current lines text for text.
            m_chart.saveInitialState( defaultChartWithObject, ObjectNamePlaceHolder );
            // The default lines are built in the same format that the current lines will use
            // below, so that the two sets can be compared.
            if( m_HTML_Code )
               workingDefaultChart = defaultChart;
            else
               workingDefaultChart = defaultChartWithObject;
            bufRead =
	       new BufferedReader(new InputStreamReader(
	          new ByteArrayInputStream(
	          workingDefaultChart.toByteArray() )));

            int lineCount = 0;
            // The mark limit is the byte count plus one, which covers every character of the
            // buffer, so reset() can return to the start after the counting pass.
            bufRead.mark ( workingDefaultChart.size() + 1 );
            while (bufRead.readLine() != null)
               lineCount++;
            // Sized to every line, short ones included, so slots past index stay null;
            // Latin1Compare reads null as all-zero keys.
            String[] TheDefaultArray = new String[lineCount];
            bufRead.reset();
            index = 0;
            keyLength = 999;

            String aStringValue;

            while( (aStringValue=bufRead.readLine()) != null ){
               if( aStringValue.length() >= minimumLength ){
                  TheDefaultArray[index] = aStringValue;
                  if( TheDefaultArray[index].length() < keyLength ){
                     // A stored line is always at least minimumLength long, so this picks its own
                     // length. Example: stored lines of 12, 7 and 30 characters leave keyLength at
                     // 7.
                     keyLength = TheDefaultArray[index].length() > minimumLength ? TheDefaultArray[index].length() : minimumLength;
                  }
                  index++;
               }
            }
            // RadixSort gets the shortest stored length as its key length, together with the byte
            // comparer above.
            RadixSort.sort(TheDefaultArray, new Latin1Compare(), keyLength);
            // The placeholder is put back only when a difference will be taken; the real name must
            // then match the name used in the current lines, letter for letter.
            if( (!m_HTML_Code) && m_MakeDifference ){
               String theObjectName = m_ChartObjectName.equals( "" ) ? "perspective1" : m_ChartObjectName;
               for( index=0; index<TheDefaultArray.length; index++ ){
                  aStringValue = TheDefaultArray[index];
                  if( aStringValue != null ){
                     TheDefaultArray[index] =
                        TDGProperties.ReplaceMacro( aStringValue,
                           ObjectNamePlaceHolder, theObjectName );
                  }
               }
            }

            ByteArrayOutputStream byteos = new ByteArrayOutputStream();

            // Uses the same format switch as the defaults: the plain save for HTML code, else the
            // save that carries the object name.
            if( m_HTML_Code )
               m_chart.save( byteos );
            else
               m_chart.save( byteos,
                  m_ChartObjectName.equals("") ? "perspective1" : m_ChartObjectName );

            bufRead =
	       new BufferedReader(new InputStreamReader(
	          new ByteArrayInputStream(
	          byteos.toByteArray() )));

            lineCount = 0;
            // Same counting pass and mark/reset as for the default lines, now over the chart's
            // current state.
            bufRead.mark ( byteos.size() + 1 );
            while (bufRead.readLine() != null)
               lineCount++;
            String[] TheCurrentArray = new String[lineCount];
            bufRead.reset();
            index = 0;
            keyLength = 999;

            while( (aStringValue=bufRead.readLine()) != null ){
               if( aStringValue.length() >= minimumLength ){
                  TheCurrentArray[index] = aStringValue;
                  if( TheCurrentArray[index].length() < keyLength ){
                     keyLength = TheCurrentArray[index].length() > minimumLength ? TheCurrentArray[index].length() : minimumLength;
                  }
                  index++;
               }
            }

            RadixSort.sort(TheCurrentArray, new Latin1Compare(), keyLength);

            // Without the difference option, every current line is written, the defaults included.
            if( m_MakeDifference ){
               TheCurrentArray =
                  diffArrays( TheCurrentArray, TheDefaultArray,
                     minimumLength );
            }

            FileOutputStream fos = new FileOutputStream(szFile);
            for( index=0; index<TheCurrentArray.length; index++ ){
               aStringValue = TheCurrentArray[index];
               if( aStringValue != null &&
                   aStringValue.length() > minimumLength ){
                  // Bytes use the platform default charset, and each line ends with the platform
                  // line separator.
                  fos.write( aStringValue.getBytes() );
                  fos.write( System.getProperty( "line.separator" ).getBytes() );
               }
            }

            fos.close();
         }
         catch (IOException e)
         {
           JOptionPane.showMessageDialog(this, "Could not save the chart text file: " + e.toString());
         }
      }
   } // end of miSaveChartAsText_Action()

   /**
    * Keeps each current line longer than minimumLength that has no exact match among the default
    * lines, and packs the kept lines at the front in their current order, with nulls after them.
    * Each line is checked against the whole default array, so the time grows with the product of
    * the two lengths.
    */
   protected String[] diffArrays( String[] CurrentArray,
                                  String[] DefaultArray,
                                  int minimumLength ){
      // The result is sized to the current array, so every differing line fits.
      int ArrayLength = CurrentArray.length;
      String currentLine;
      String[] FinalArray = new String[ArrayLength];
      int index, index2, FinalIndex = 0;

      for( index=0; index<CurrentArray.length; index++ ){
         currentLine = CurrentArray[index];
         // Null slots in CurrentArray are skipped.
         if( currentLine != null && currentLine.length() > minimumLength ){
            boolean linePresent = false;
            for( index2=0; index2<DefaultArray.length; index2++ ){
               // Calling equals on the non-null current line makes the null slots in DefaultArray
               // simply not match.
               if( currentLine.equals( DefaultArray[index2] ) ){
                  linePresent = true;
                  break;
               }
            }
            if( linePresent == false )
               FinalArray[FinalIndex++] = currentLine;

         }
      }
      return FinalArray;
   } // end of diffArrays()

   protected void miOpen_Action(ActionEvent event)
   {
      m_openFileDialog.setTitle("Load a Chart Text File");
      m_openFileDialog.setFile("*.txt");
      m_openFileDialog.show();

      // Combine chosen directory and filename into one string
      String szFile = m_openFileDialog.getDirectory() + m_openFileDialog.getFile();

      // If prematurely cancelled, check and return
      if (szFile.equals("nullnull"))
	return;

      // Read the designated Chart Text File and load it
      try
      {
         // The chart reads the stream with false as its second argument; the merge handler below
         // is the same except that it passes true.
         FileInputStream fis = new FileInputStream(szFile);
         m_chart.load( fis, false );
      }
      catch (IOException e)
      {
         // A failed open or read ends the action quietly; the message is built but not shown.
         String sss = e.toString();
      }

   } // end of miOpen_Action()

   protected void miOpenMerge_Action(ActionEvent event)
   {
      m_openFileDialog.setTitle("Load and Merge Chart Text File");
      m_openFileDialog.setFile("*.txt");
      m_openFileDialog.show();

      // Combine chosen directory and filename into one string
      String szFile = m_openFileDialog.getDirectory() + m_openFileDialog.getFile();

      // If prematurely cancelled, check and return
      if (szFile.equals("nullnull"))
	return;

      // Read the designated Chart Text File and load it
      try
      {
         FileInputStream fis = new FileInputStream(szFile);
         // Passes true where miOpen_Action passes false; apart from the dialog title, this is the
         // only difference between the two handlers.
         m_chart.load( fis, true );
      }
      catch (IOException e)
      {
         String sss = e.toString();
      }
   } // end of miOpenMerge_Action()

   protected void miLoadData_Action(ActionEvent event)
   {
      // Uses its own load dialog, so the folder it last showed is kept apart from the chart-file
      // dialog.
      m_openDataFileDialog.setTitle("Load an External Data File");
      m_openDataFileDialog.setFile("*.txt");
      m_openDataFileDialog.show();

      // Combine chosen directory and filename into one string
      String szFile = m_openDataFileDialog.getDirectory() + m_openDataFileDialog.getFile();

      // If prematurely cancelled, check and return
      if (szFile.equals("nullnull"))
         return;

      // The chosen local path is passed to the chart as a plain string, exactly as the dialog
      // returned it; nothing is read here.
      m_chart.setDataFileURL(szFile);

   } // end of miLoadData_Action()

}
