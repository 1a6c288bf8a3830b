/*
 * Runs a fixed-size AWT window holding one Perspective chart, with File and Chart Types menus that
 * drive it. The constructor builds the chart, the menus and three reusable file dialogs, then
 * routes every menu item through one SymAction, which dispatches by event source to a per-item
 * handler. The handlers share m_chart: text files and external data are passed to it, while
 * serialization writes it whole or replaces it with a loaded instance. addNotify shifts components
 * by the frame insets once the native peer exists, and closing the window ends the process.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

import tdg.Perspective;

public class TDGEngineApp extends Frame { 
	/**
	 * The chart every handler acts on. The serialized-load handler swaps in a new instance, so
	 * handlers must read this field at call time rather than keep their own reference.
	 */
	Perspective m_chart;
	FileDialog openFileDialog;
	FileDialog saveFileDialog;
	FileDialog openDataFileDialog;

	/**
	 * Set after the first inset adjustment so that later addNotify calls neither grow the frame
	 * nor shift components a second time.
	 */
	boolean fComponentsAdjusted = false;
	
	// Menu Constructs
  	MenuBar mainMenuBar;
	Menu menu1;
	Menu menu2;
	MenuItem miOpen;
	MenuItem miOpenMerge;
	MenuItem miSaveAs;
	MenuItem miLoadData;
	MenuItem miDivide;
	MenuItem miSerializeSave;
	MenuItem miSerializeLoad;
	MenuItem mi2DBar;
	MenuItem mi3DBar;
	MenuItem miMultiPie;

	public TDGEngineApp() { 
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(640,480);
		setTitle("Perspective for Java");
		setResizable(false);
		//}}
		Dimension size = getSize(); 
		
		m_chart = new Perspective();
		// The size is still the 640x480 requested above, so the chart fills the frame before
		// insets are known; addNotify later enlarges the frame around it.
		m_chart.setBounds(0,0, size.width, size.height);
		add(m_chart);
		
		mainMenuBar = new MenuBar();
		menu1 = new Menu("File");
		miOpen = new MenuItem("Load a Chart Text File...");
		menu1.add(miOpen);
		miOpenMerge = new MenuItem("Load and Merge Chart Text File...");
		menu1.add(miOpenMerge);
		miSaveAs = new MenuItem("Save a Chart to Text File...");
		menu1.add(miSaveAs);
		miLoadData = new MenuItem("Load an External Data File...");
		menu1.add(miLoadData);
		// AWT renders a menu item labelled "-" as a separator line; it gets no listener.
		miDivide = new MenuItem("-");
		menu1.add(miDivide);
		miSerializeSave = new MenuItem("Serialize Perspective to File...");
		miSerializeLoad = new MenuItem("Load Serialized Perspective from File..."); 
		menu1.add(miSerializeSave);
		menu1.add(miSerializeLoad);
		mainMenuBar.add(menu1);
		
		menu2 = new Menu("Chart Types");
		mi2DBar = new MenuItem("2D Bar");
		menu2.add(mi2DBar);
		mi3DBar = new MenuItem("3D Bar");
		menu2.add(mi3DBar);
		miMultiPie = new MenuItem("Multi-Pie");
		menu2.add(miMultiPie);
		mainMenuBar.add(menu2);
		
		setMenuBar(mainMenuBar);

		// Each dialog is created once and reused, and each show call blocks until the user picks a
		// file or cancels.
		openFileDialog = new FileDialog(this); 
		openFileDialog.setMode(FileDialog.LOAD); 
		openFileDialog.setTitle("Open a Chart");
		
		saveFileDialog = new FileDialog(this); 
		saveFileDialog.setMode(FileDialog.SAVE); 
		saveFileDialog.setTitle("Save a Chart");
		
		openDataFileDialog = new FileDialog(this); 
		openDataFileDialog.setMode(FileDialog.LOAD); 
		openDataFileDialog.setTitle("Load a Data File");
		
		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		
		SymAction lSymAction = new SymAction();
		miOpen.addActionListener(lSymAction);
		miOpenMerge.addActionListener(lSymAction);
		miSaveAs.addActionListener(lSymAction);
		miLoadData.addActionListener(lSymAction);
		miSerializeSave.addActionListener(lSymAction);
		miSerializeLoad.addActionListener(lSymAction);
		mi2DBar.addActionListener(lSymAction);
		mi3DBar.addActionListener(lSymAction);
		miMultiPie.addActionListener(lSymAction);
		//}}
	}
	
	public TDGEngineApp(String sTitle) {
		// Runs the full setup first, so the given title replaces the default one.
		this();
		setTitle(sTitle);
	}
	
	/**
	 * Positions the frame on screen, then shows it.
	 */
	public void show() {
		// The placement is reapplied on every show, before the frame becomes visible.
		this.setLocation(200,100);
		super.show();
	}
	
	static public void main(String args[]) {
		(new TDGEngineApp()).show();
	}
	
	/**
	 * Adds a notification that this component's native screen resource has 
	 * been created.
	 */
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();

		// Insets are only meaningful once the peer exists; the size recorded before this call is
		// the intended client area.
		super.addNotify();

		if (fComponentsAdjusted)
		return;

		// Adjust components according to the insets
		setSize(getInsets().left + getInsets().right + size.width, getInsets().top + getInsets().bottom + size.height);
		// Example: insets of 4, 4, 30 and 4 (left, right, top, bottom) turn 640x480 into 648x514
		// and move the chart from (0,0) to (4,30), keeping it clear of the title bar and menu.
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(getInsets().left, getInsets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	static class SymWindow extends WindowAdapter {
		private final TDGEngineApp app;

		SymWindow(TDGEngineApp app) {
			this.app = app;
		}

		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			// Acts only on closing events whose source is this frame.
			if (object == app)
				app.FrameApp_WindowClosing(event);
		}
	}

	void FrameApp_WindowClosing(WindowEvent event) {
		this.setVisible(false);
		this.dispose();
		// Exits with status 0 after releasing native resources, so closing this window ends the
		// program.
		System.exit(0);
	}

	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Each test is independent, but the menu items are distinct objects, so one event runs
			// at most one handler.
			if (object == miOpen)
				miOpen_Action(event);
			if (object == miOpenMerge)
				miOpenMerge_Action(event);
			if (object == miSerializeSave)
				miSerializeSave_Action(event);
			if (object == miSerializeLoad)
				miSerializeLoad_Action(event);
			if (object == miLoadData)
				miLoadData_Action(event);
			if (object == miSaveAs)
				miSaveAs_Action(event);
			if (object == mi2DBar)
				mi2DBar_Action();
			if (object == mi3DBar)
				mi3DBar_Action();
			if (object == miMultiPie)
				miMultiPie_Action();
		}
	}

	void mi2DBar_Action() {
		// Graph type codes are passed straight to Perspective; these three are the values the
		// Chart Types items select.
		m_chart.setGraphType( 17);
	}

	void mi3DBar_Action() {
		m_chart.setGraphType( 0);
	}

	void miMultiPie_Action() {
		m_chart.setGraphType( 57);
	}

	void miSerializeSave_Action(ActionEvent event) {
		// start by prompting user for the file to serialize to
		saveFileDialog.setTitle("Serialize Perspective to File");
		saveFileDialog.show();
		// FileDialog reports a cancel as a null directory and a null file, which string
		// concatenation turns into "nullnull"; that is what the test below checks for.
		String fileName = saveFileDialog.getDirectory() + saveFileDialog.getFile();
		// dialog was cancelled
		if (fileName.equals("nullnull"))
			return;
		Class theClass = m_chart.getClass();
		ObjectStreamClass theDesc =  ObjectStreamClass.lookup( theClass);

		// serialize the chart
		try {
			FileOutputStream fos = new FileOutputStream( fileName);
			ObjectOutputStream oos = new ObjectOutputStream( fos);
			// Writes the entire chart object graph, which the serialized-load item reads back with
			// readObject.
			oos.writeObject( m_chart);
			oos.close();
			fos.close();
			System.err.println( "Perspective Serialized to '" + fileName + "'.");
		}
		catch(IOException e) {
			System.err.println( "IO error occured: " + e);
			e.printStackTrace();
		}
	}

	void miSerializeLoad_Action(ActionEvent event) {
		openFileDialog.setTitle("Load Serialized Perspective from File");
		openFileDialog.show();
		String fileName = openFileDialog.getDirectory() + openFileDialog.getFile();
		// dialog was cancelled
		if (fileName.equals("nullnull"))
			return;

		// replace the chart with the serialized Perspective.
		try {
			FileInputStream fis = new FileInputStream( fileName);
			ObjectInputStream ois = new ObjectInputStream( fis);
			Perspective loaded = (Perspective)(ois.readObject());
			ois.close();
			// The frame's components are removed and the loaded chart is added in their place; if
			// reading fails before this point, the old chart stays shown and stays in m_chart.
			removeAll();
			m_chart = null;
			m_chart = loaded;
			System.err.println( "Perspective deSerialized from '" + fileName + "'.");			
			add( m_chart);
		}
		catch(IOException e) {
			System.err.println( "IO error occured: " + e);
			e.printStackTrace();
		}
		catch(ClassNotFoundException e) {
			System.err.println( "Serialized object is of unknown type: " + e);
		}
		// Prints whichever chart is current: the loaded one on success, or the previous one after
		// a failure.
		System.err.println("Perspective object: " + m_chart);

	}

	void miSaveAs_Action(ActionEvent event) {
		// start by prompting user for file to save to
		saveFileDialog.show();
		String fileName = saveFileDialog.getDirectory() + saveFileDialog.getFile();
		if (fileName.equals("nullnull"))
			return;
			
		// do the save
		try {
			FileOutputStream theFile = new FileOutputStream(fileName);
			// Writes the chart in its text form through Perspective.save, which receives the
			// output stream directly.
			m_chart.save(theFile);
		}
		catch(IOException e) {
			System.err.println( "IO error occured: " + e);
			e.printStackTrace();
			};
	}

	void miOpen_Action(ActionEvent event) {
		// start by prompting user for file to open
		openFileDialog.show();
		String fileName = openFileDialog.getDirectory() + openFileDialog.getFile();
		if (fileName.equals("nullnull"))
			return;
			
		// new file, so do the load
		try {
			FileInputStream theFile = new FileInputStream(fileName);
			// The merge handler makes the same call with true as the second argument; that flag is
			// the only difference between the two handlers.
			m_chart.load(theFile,false);
		}
			catch(IOException e) {e.toString();};
	}

	void miOpenMerge_Action(ActionEvent event) {
		// start by prompting user for file to open
		openFileDialog.show();
		String fileName = openFileDialog.getDirectory() + openFileDialog.getFile();
		if (fileName.equals("nullnull"))
			return;
			
		// load and merge into the current chart
		try {
			FileInputStream theFile = new FileInputStream(fileName);
			m_chart.load(theFile,true);
		}
		catch(IOException e) {
			e.toString();
		}
	}

	void miLoadData_Action(ActionEvent event) {
		// start by prompting user for file to load
		openDataFileDialog.show();
		String fileName = openDataFileDialog.getDirectory() + openDataFileDialog.getFile();
		if (fileName.equals("nullnull"))
			return;

		// The chosen local path is passed as the data file URL without being opened or checked
		// here.
		m_chart.setDataFileURL(fileName);
	}
}
