package com.valvovel.img.apploader;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * AppLoader preloads a set of classes while showing progress, and then
 * starts the application class.  Don't forget to fill in the correct class
 * names into sm_asXXXClasses[] which hold case-sensitive fully qualified
 * class names, (package + classname).
 */


public class AppLoader implements Runnable 
{
	/** 
	 * Resource keys (XX.properties) for the descriptions of each set of
	 * classes to load, looked up in a ResourceBundle (using Locale).
	 */
	
    private static final int PROGRESS_INCREMENT = 10;
	/**
	 * Resource keys for each group's description; the order must match aasClassNames index for
	 * index.
	 */
	private static final String[] asProperties =
	{
		"XMLClasses.properties",
        "SwingClasses.properties",
        "WorksheetClasses.properties",
        "ReportViewerClasses.properties",
        "QueryClasses.properties"
	};

	/**
	 * Each element is a String array of class names; loadAllClasses casts it back.
	 */
	private static final Object[] aasClassNames =    // array of classes 
	{
		ClassesInfo.sm_asXMLClasses,
        ClassesInfo.sm_asSwingClasses,
        ClassesInfo.sm_asWorksheetClasses,
        ClassesInfo.sm_asReportViewerClasses,
        ClassesInfo.sm_asQueryClasses
	};

	protected int DEFAULT_ESTIMATE;

	// the listener that is listening the progress
	private ProgressListener m_listener;

	// a step counter
	int m_count = 1;

	// the application class name
	String m_sAppClassName;
	
	// commandline arguments
	String[] m_args;

	// the progress UI
	ProgressUI m_pui;
	
	ResourceBundle m_resourceBundle;

	boolean m_bLoadClassOnly = false;

	// set by run when it has finished, guarded by this
	boolean m_bDone = false;

	public static void main(String[] args) 
	{
		AppLoader loader = new AppLoader();
		loader.showUI();
		loader.start(args);
		loader.hideUI();
	}
	
	// default c'tor
	public AppLoader() 
	{
		Locale locale = Locale.getDefault();
		m_resourceBundle = ResourceBundle.getBundle("com.valvovel.img.apploader.AppLoaderRes",locale);
	}
	
	// show progress UI
	public void showUI()
	{
		m_pui = ProgressUI.showProgressUIFrame(m_resourceBundle);
		addProgressListener(m_pui);
	}
	
	// hide progress UI
	public void hideUI() 
	{
		if (m_pui != null)
			ProgressUI.hideProgressUIFrame(m_pui);
	}
	
	// this method is provided for existing application to load a series of classes
	public void load(String[] args) {
		m_bLoadClassOnly = true;
		start(args);		
	}
	
	// start the whole batch
	public void start(String[] args) 
	{
		// args[0] is the application class; the remaining arguments are passed to its main. With
		// no arguments nothing happens.
		if (args.length < 1) return;
		
		m_args = new String[args.length - 1];
		System.arraycopy(args,1,m_args,0,m_args.length);
		m_sAppClassName = args[0];

		// start running
		try {
			synchronized(this) {
				m_bDone = false;
			}
			Thread thread = new Thread(this);
			thread.start();

			// Blocks the caller until run sets m_bDone and calls notifyAll, which it does even
			// if loading or the application fails.
			synchronized(this) {
				while (!m_bDone)
					wait();
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	// Add a progress listener
	public void addProgressListener(ProgressListener listener) {
		m_listener = listener;
	}

    public void loadAllClasses()
    {
        // The total class count across all groups sets the denominator for the progress
        // percentage.
        DEFAULT_ESTIMATE = 0;
		for ( int i = 0; i < aasClassNames.length; i++)
		{
			DEFAULT_ESTIMATE += ((String[]) aasClassNames[i]).length;
		}

        String sDescription = null;

		for ( int i = 0; i < asProperties.length; i++ )
        {
			String sName = asProperties[i];

			sDescription = m_resourceBundle.getString(sName);

			// Get the classes for subsequent loading
			String[] asClassNames = (String[]) aasClassNames[i];

			loadClasses(sDescription,asClassNames);
		}
		if ( m_listener != null )
		{
			// A final 100 always gets past the ProgressUI increment filter, so the bar ends full.
			m_listener.reportProgress(sDescription,100);
		}
	}
	public void loadClasses(String sDesc,String[] asClassNames)
    {
		for ( int j = 0; j < asClassNames.length; j++ )
        {
			String sClassName = asClassNames[j];

			if ( m_listener != null )
            {
				// m_count starts at 1, so with 40 classes the first report is 2 and the last is
				// 100.
				int completed = m_count * 100 / DEFAULT_ESTIMATE;
                m_listener.reportProgress(sDesc,completed);// progress UI
            }

			// A class that fails to load is logged and skipped, and the count still advances so
			// the percentages stay consistent.
			try {
				Class.forName(sClassName);
			}
			catch ( Throwable tx ) {
				System.out.println("Failed to load " + sClassName);
			}
			++m_count;
		}
	}

	public void run()
    {
		try {
			loadAllClasses();
			
			// ask the LookAndFeel provider to initialize the LookAndFeel
			{
				// Runs after the classes are preloaded and before the application main starts.
				String sClass = "com.valvovel.img.query.client.lib.awt.InitLookAndFeel";
				Class clazz = Class.forName(sClass);
				Method method = clazz.getMethod("initLookAndFeel",null);
				method.invoke(null,null);				
			} 
			

			if ( !m_bLoadClassOnly ) {
				// load the main class
				Class clazz = Class.forName(m_sAppClassName);
				Method method = clazz.getMethod("main",String[].class);
				Object[] aObj = new Object[1];
				aObj[0] = m_args;				
				method.invoke(null,aObj);
			}

		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		finally {
			synchronized(this) {
				m_bDone = true;
				notifyAll();
			}
		}
	}
    interface ProgressListener
    {
		public void reportProgress(String sMessage, int iPercent);
	}
}
