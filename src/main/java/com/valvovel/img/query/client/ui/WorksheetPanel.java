/*
 * Hosts a Worksheet component in a Swing panel and loads it from a URI or saved worksheet bytes,
 * blocking the caller on a wait dialog until a background task reports back. Task callbacks arrive
 * through TaskThread.Notification, are moved onto the event thread, wake the wait dialog, reattach
 * viewpoint listeners that mark the query document dirty, forward the event to registered
 * notifications and refresh command enablement. The worksheet's menu actions become commands
 * grouped into submenus, except the select-all action, which an inner handler wraps and also uses
 * to supply HTML and CSV clipboard data. The shared fields m_waitDialog and m_reason carry state
 * between a waiting caller and the event-thread callbacks.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.holos.worksheet.Worksheet;
import com.valvovel.img.holos.worksheet.WorksheetUtilities;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import com.valvovel.img.occa.viewsupport.CSVRasterizer;
import com.valvovel.img.occa.viewsupport.HTMLRasterizer;
import com.valvovel.img.query.client.ErrorReporter;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.ActionCommandAdapter;
import com.valvovel.img.query.client.command.Command;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.nativeclipboard.DefaultSysClipboardData;
import com.valvovel.img.query.client.lib.nativeclipboard.MSHTMLClipboardFormater;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.lib.nativeclipboard.SysClipboardDataProvider;
import com.valvovel.img.query.client.menu.DefaultMenuItemDesc;
import com.valvovel.img.query.client.menu.DefaultMenuItemDescArray;
import com.valvovel.img.query.client.menu.MenuDesc;
import com.valvovel.img.query.client.menu.MenuItemDescArray;
import com.valvovel.img.query.client.menu.SimpleMenuDesc;
import com.valvovel.img.query.client.menu.SimpleMenuItemDesc;
import com.valvovel.img.query.client.ui.command.CopyCommand;
import com.valvovel.img.query.client.ui.command.SelectAllCommand;
import com.valvovel.img.query.datadefinition.IByteArray;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class WorksheetPanel extends JPanel implements TaskThread.Notification
{
	/**
	 * Passed to the Worksheet constructor and to every WorksheetUtilities call; when loading from
	 * bytes it is OR'd with WDF_URI or NEW_URI.
	 */
	static final int		WORKSHEET_FLAGS = 7815;
	/**
	 * Null means nothing is loaded; getURI fills it lazily from the viewpoint's STRUCTURE_URI
	 * property.
	 */
	protected String				m_sURI;
	protected Worksheet			m_worksheet;
	protected ErrorReporter		m_errorReporter;
	protected QueryResource		m_queryResource;
	protected QueryDocumentBase		m_queryDocBase;
	protected MenuItemDescArray	m_menuDescArray;
	/**
	 * One WorksheetCommand per worksheet action other than select-all; updateWorksheetCommands
	 * fires change events on these.
	 */
	protected Vector				m_vtrCommands;
	/**
	 * Created on the first addURINotification; each entry receives the forwarded task callbacks.
	 */
	protected Vector				m_listenerList;
	protected OLAPSelectAllHandler		m_wrkshtSelectAllHandler;
	/**
	 * The viewpoint the listeners were attached to, kept so they can be removed from the same
	 * object after the worksheet switches viewpoints.
	 */
	protected Viewpoint				m_viewpointInUse;
	protected ViewpointPropertyChangeListener m_propertyChangeListener;
	protected ViewpointReorderListener	m_reorderListener;
	/**
	 * Non-null only while setWorksheetURI or getWDF is waiting for a background task; both paths
	 * assert it is null on entry.
	 */
	protected transient WaitDialog	    m_waitDialog;
	/**
	 * Written on the event thread by fireTaskCancelled and cleared by fireTaskCompleted;
	 * setWorksheetURI reads it after the wait returns.
	 */
	protected transient Throwable	    m_reason;
	
	/**
	 * Command for one worksheet action that stays disabled while the worksheet has no internal
	 * viewpoint.
	 */
	static class WorksheetCommand extends ActionCommandAdapter
	{
		private WorksheetPanel panel;


		public WorksheetCommand(WorksheetPanel panel, Action action) {
			super(action);
			this.panel = panel;
			this.panel = panel;
		}


		/**
		 * Returns false until a viewpoint is loaded, otherwise defers to the adapter's own rule.
		 */
		public boolean isEnabled(String subjectID) {		
			if(panel.m_worksheet.getInternalViewpoint() == null)
				return false;
			return super.isEnabled(subjectID);
		}
	}

	/**
	 * Wraps the worksheet's select-all action, listens to the viewpoint's SELECTION property, and
	 * serves as both the select-all target and the clipboard source.
	 */
	class OLAPSelectAllHandler implements ViewpointPropertyChangeListener,
											SelectAllCommand.AllSelectable, SysClipboardDataProvider, CopyCommand.IClipboardSourceInfo
	{
		protected Action m_action;
		protected boolean m_bSomethingSelected = false;
		public OLAPSelectAllHandler( Action action)
		{
			m_action = action;
		}

		/**
		 * Any selection change marks the handler as having a selection; the flag starts false and
		 * is only ever set true. It then registers itself with the global SelectAllCommand, if one
		 * exists, so select-all acts on this worksheet.
		 */
		public void viewpointPropertyChanged( ViewpointPropertyChangeEvent evt)
		{
			m_bSomethingSelected = true;
			SelectAllCommand selectAllCmd = SelectAllCommand.getSelectAllCommand();
			if( selectAllCmd != null)
				selectAllCmd.setSelectable( this);
		}
		
		public boolean isReadyToSelect()
		{
			if(m_worksheet.getInternalViewpoint() == null)
				return false;
			return true;
		}
		
		public boolean isSomethingSelected()
		{
			return m_bSomethingSelected;
		}
		
		/**
		 * Runs the worksheet's own select-all action with an empty action command.
		 */
		public void selectAll()
		{
			m_action.actionPerformed(
					new ActionEvent( this, ActionEvent.ACTION_PERFORMED, ""));
		}

		public SysClipboardDataProvider getDataProvider()
		{
			return this;
		}

		public SelectAllCommand.AllSelectable getSelector()
		{
			return this;
		}
		
		/**
		 * Returns null without a viewpoint; otherwise a vector holding an HTML entry and then a
		 * text entry, each added only if its render succeeded, or null if both failed.
		 */
		public Vector getSysClipboardData()
		{
			if(m_worksheet.getInternalViewpoint() == null)
				return null;
			Vector rtnv = null;
			String htmlstr = getHTML();
			if( htmlstr != null)
			{
				if( rtnv == null)
					rtnv = new Vector();
				rtnv.addElement( new DefaultSysClipboardData( 
					NativeWindowsMethod.CF_HTML, htmlstr));
			}
				
			String csvstr = getCSV();
			if( csvstr != null)
			{
				if( rtnv == null)
					rtnv = new Vector();
				rtnv.addElement( new DefaultSysClipboardData( 
					NativeWindowsMethod.CF_TEXT, csvstr));
			}
			
			return rtnv;
		}

		/**
		 * Renders the current viewpoint as CSV into memory; returns null on IOException.
		 */
		protected String getCSV()
		{
			ByteArrayOutputStream bos = null;
			BufferedOutputStream bsOut = null;

			try
			{	
				bos = new ByteArrayOutputStream();
				bsOut = new BufferedOutputStream(bos);
				(new CSVRasterizer()).rasterize( m_worksheet.getInternalViewpoint(), bsOut);
				// Flushing the buffered stream first is required, otherwise bytes still in its
				// buffer would be missing from toString.
				bsOut.flush();
				bos.flush();
				return bos.toString();
			}
			catch( IOException ioex)
			{
				return null;
			}
			finally
			{
				try
				{
					if( bsOut != null)
						bsOut.close();
					if( bos != null)
						bos.close();
				}
				catch( IOException ioex2)
				{
				}
			}
		}
		
		/**
		 * Renders the viewpoint as HTML and wraps it in the document and fragment markers from
		 * MSHTMLClipboardFormater; returns null on IOException.
		 */
		protected String getHTML()
		{
			ByteArrayOutputStream bos = null;
			BufferedOutputStream bsOut = null;
			try
			{	
				bos = new ByteArrayOutputStream();
				bsOut = new BufferedOutputStream(bos);
				(new HTMLRasterizer()).rasterize( m_worksheet.getInternalViewpoint(),
												  bsOut);
				bsOut.flush();
				bos.flush();
				String htmlBody = bos.toString();
				// Pre-sized to the body plus 256 characters to leave room for the surrounding
				// markers.
				StringBuffer htmlData =
					new StringBuffer( htmlBody.length()+256);
				
				htmlData.append( MSHTMLClipboardFormater.startHTMLDoc(""));
				htmlData.append( MSHTMLClipboardFormater.startHTMLFrag());
				htmlData.append( htmlBody);
				htmlData.append( MSHTMLClipboardFormater.endHTMLFrag());
				htmlData.append( MSHTMLClipboardFormater.endHTMLDoc());
				return htmlData.toString();
			}
			catch( IOException ioex)
			{
				return null;
			}
			finally
			{
				try
				{
					if( bsOut != null)
						bsOut.close();
					if( bos != null)
						bos.close();
				}
				catch( IOException ioex2)
				{
				}
			}
		}
		
		public boolean hasData()
		{
			if( m_worksheet.getInternalViewpoint() == null)
				return false;
			return true;
		}
	}
	/**
	 * Run on its own thread by getWDF; abWDF is written here and read by getWDF after the wait
	 * dialog is released.
	 */
	class RetrieveWDFRunnable implements Runnable
	{
		byte abWDF[];
		public byte[] getWDF()
		{
			return abWDF;
		}
		public void run()
		{
			// This can be a long running operation
			abWDF = WorksheetUtilities.getWDF( m_worksheet);
			
			// The wake-up is posted to the event thread, matching how the task callbacks release
			// the dialog.
			SwingUtilities.invokeLater(
				new Runnable()
				{
					public void run()
					{
						// Guards against the dialog having already been cleared.
						if( m_waitDialog != null)
						{
							Debug.TRACE( "WorksheetUtilities.getWDF() returned");
							m_waitDialog.notifyWait();
						}
					}	
				});							
		}
	}
	/**
	 * Creates the worksheet and the two dirty-marking listeners; the listeners are only attached
	 * once a load task completes.
	 */
	public WorksheetPanel( ErrorReporter errorReporter,
							  QueryResource queryResource,
							  QueryDocumentBase queryDocBase)
	{
		m_errorReporter = errorReporter;
		m_queryResource = queryResource;
		m_queryDocBase = queryDocBase;

		setLayout( new BorderLayout())
		;
		m_worksheet = new Worksheet( null, null,
						WORKSHEET_FLAGS);
		m_worksheet.setChartFlags( 4);
		add( m_worksheet, BorderLayout.CENTER);

		m_propertyChangeListener = new ViewpointPropertyChangeListener()
			{
				public void viewpointPropertyChanged( ViewpointPropertyChangeEvent e)
				{
					m_queryDocBase.setDirty( true);
				}
			};
		m_reorderListener = new ViewpointReorderListener()
			{
				public void viewpointReordered( ViewpointReorderEvent  e)
				{
					m_queryDocBase.setDirty( true);
				}
			};
		
		// Must run after m_worksheet exists because it reads the worksheet's menu actions, and
		// before any viewpoint is loaded, which it asserts.
		createMenuDescArray();
	}
	
	public void finalize()
	{
		Debug.TRACE_FINALIZE( this);
	}

	/**
	 * Unloads first while the worksheet, reporter and resource are still set; when a URI was
	 * loaded this also detaches the viewpoint listeners, which the assert expects.
	 */
	public void dispose()
	{
		setWorksheetURI( null, null);	
		if( m_menuDescArray != null)
		{
			m_menuDescArray.removeAll();
			m_menuDescArray = null;
		}
		if( m_vtrCommands != null)
		{
			m_vtrCommands.removeAllElements();
			m_vtrCommands = null;
		}
		if( m_wrkshtSelectAllHandler != null)
		{
			m_wrkshtSelectAllHandler = null;
		}
		Debug.ASSERT( m_viewpointInUse == null);
	    m_worksheet = null;
	    m_errorReporter = null;
	    m_queryResource = null;
	    m_queryDocBase = null;
	    m_propertyChangeListener = null;
	    m_reorderListener = null;
		removeAll();
	}
	
	public Worksheet getWorksheet()
	{
		return m_worksheet;
	}
	
	public Viewpoint getViewpoint()
	{
		return m_worksheet.getInternalViewpoint();
	}
	
	/**
	 * Returns the cached URI or, if none is cached, reads STRUCTURE_URI from the current viewpoint
	 * and caches it; null when neither exists.
	 */
	public String getURI()
	{
		if( m_sURI == null &&
			m_worksheet != null)
		{
			Viewpoint viewpoint = m_worksheet.getInternalViewpoint();
			if( viewpoint != null)
				m_sURI = (String) viewpoint.getProperty( null, "STRUCTURE_URI");
		}
		return m_sURI;
	}

	/**
	 * Serializes the worksheet on a new thread and blocks on a wait dialog until
	 * RetrieveWDFRunnable posts notifyWait; requires that no other wait is in progress.
	 */
	public byte[] getWDF()
	{
	    Debug.ASSERT( m_waitDialog == null);

	    m_waitDialog = createWaitDialog( "WorksheetPanel.Message.GetWDF");
		m_waitDialog.setKeepRunning( true);

		RetrieveWDFRunnable getWDFRun = new RetrieveWDFRunnable();
		Thread runner = new Thread( getWDFRun);
		runner.start();
		// Block until we are notified that background thread is complete.. (see run())
		m_waitDialog.waitUntilNotified();

	    m_waitDialog = null;
			
		return getWDFRun.getWDF();
	}
	
	/**
	 * Does nothing when the URI is unchanged, by reference or by equals; for example "a" to "a" or
	 * null to null returns at once.
	 */
	public void setWorksheetURI( String sURI,
								  IByteArray worksheetDataFile)
	{
		if( m_sURI == sURI)
			return;
		if( m_sURI != null &&
			sURI != null)
		{
			if( m_sURI.equals( sURI))
				return;
		}
		m_sURI = sURI;

		byte[] abWDF = null;
		if( worksheetDataFile != null &&
			worksheetDataFile.getByteArray() != null)
		{
			abWDF = worksheetDataFile.getByteArray();
		}

		// Listeners come off the old viewpoint before loading; fireTaskCompleted reattaches them
		// to whatever viewpoint results.
		removeViewpointListeners();

		try
		{
			Debug.ASSERT( m_waitDialog == null);

			if (m_sURI == null)
				m_waitDialog = createWaitDialog( "WorksheetPanel.Message.UnloadURI");
			else
				m_waitDialog = createWaitDialog( "WorksheetPanel.Message.LoadURI");
			m_waitDialog.setKeepRunning( true);

			// With worksheet bytes, a null URI adds WDF_URI to the flags and a non-null URI adds
			// NEW_URI; without bytes, setURI is used, and a null URI unloads.
			if( abWDF != null)
			{
				int oflags = WORKSHEET_FLAGS;
				if (m_sURI == null)
					oflags |= WorksheetUtilities.WDF_URI;
				else
					oflags |= WorksheetUtilities.NEW_URI;
				Debug.TRACE( "WorksheetUtilities.setWDF( byte[], " + m_sURI + " )");

				WorksheetUtilities.setWDF( m_worksheet, abWDF, oflags, m_sURI, this);
			}
			else	// just set the uri
			{
				Debug.TRACE( "WorksheetUtilities.setURI( " + m_sURI + " )");
				WorksheetUtilities.setURI( m_worksheet, m_sURI, WORKSHEET_FLAGS, this);
			}

			// Block until we are notified that background thread is complete
			m_waitDialog.waitUntilNotified();
	
		    m_waitDialog = null;

			// A cancellation returns quietly, and any other reason is reported; m_reason is not
			// cleared here but on the next completed task.
			if( m_reason != null)
			{
				// Don't complain if they cancelled an operation
				if( m_reason instanceof TaskThread.CancelException)
					return;
				m_errorReporter.reportError( m_reason);
			}
		}
		catch( Exception ex)
		{
			// On an exception the dialog reference is dropped and the worksheet is unloaded,
			// ignoring any failure of that unload, before the original error is reported.
			m_waitDialog = null;
            try {
    			WorksheetUtilities.setURI( m_worksheet, null, WORKSHEET_FLAGS, this);
            } catch (Exception e) {}
			m_errorReporter.reportError( ex);
		}
	}

	public MenuItemDescArray getSupportedMenu()
	{
		Debug.ASSERT( m_menuDescArray != null);

		return m_menuDescArray;
	}
	
	/**
	 * Adds a leading separator and then each top-level entry of the supported menu, which are the
	 * submenu descriptors; a null target is ignored.
	 */
	public void makeSupportedToolBar( MenuItemDescArray toolBarItems)
	{
		if( toolBarItems == null)
			return;
		MenuItemDescArray supportedMenu = getSupportedMenu();
        
        // add a leading seperator
		toolBarItems.add( new DefaultMenuItemDesc(
			new ToolBarSeparatorCommand( m_queryResource, QueryToolBarArea.STANDARD_TOOLBAR)));
        
        // add the worksheet specific (static) commands
		int count = supportedMenu.getMenuItemCount();
		for( int i = 0; i < count; i++)
			toolBarItems.add( supportedMenu.getMenuItem( i));
	}

	public MenuItemDescArray getSupportedPopupMenu( Component invoker, Point pt)
	{
		return null;
	}

	/**
	 * Makes one pass over the worksheet's actions. The one whose class name ends in
	 * EditSelectAllAction becomes the select-all handler; every other action becomes a
	 * WorksheetCommand placed in a submenu keyed by its MENUID. The submenu is created on first
	 * sight with that action's MENUORDER, so two actions with MENUID "Edit" share one submenu
	 * "Menu.Edit" with two items.
	 */
	protected void createMenuDescArray()
	{
		Debug.ASSERT( m_menuDescArray == null &&
					  m_vtrCommands == null);

		m_menuDescArray = new DefaultMenuItemDescArray();
		Vector vtrMenuItemActs = m_worksheet.getMenuActions();
		m_vtrCommands = new Vector( vtrMenuItemActs.size());

		int count = vtrMenuItemActs.size();
		for (int i = 0; i < count; i++)
		{
			Action action = (Action) vtrMenuItemActs.elementAt( i);

            Command cmdobj = null;
			String actClassname = action.getClass().getName();
			// The worksheet's select-all action is matched by class name
			if( actClassname.endsWith( "EditSelectAllAction"))
			{
				Debug.ASSERT( m_wrkshtSelectAllHandler == null);
				Debug.ASSERT( m_worksheet.getInternalViewpoint() == null);
				m_wrkshtSelectAllHandler = new OLAPSelectAllHandler( action);
			}
			else
			{
				cmdobj = new WorksheetCommand( this, action);
				m_vtrCommands.addElement( cmdobj);
                
    			String menuID  = (String) action.getValue( "MENUID");
    			// MENUORDER must be a non-null Integer, because toString is called on it in the
    			// trace below.
    			Integer menuOrder = (Integer) action.getValue( "MENUORDER");
    
    			String actionCategory = "Menu." + menuID;
    			Debug.TRACE( "worksheet command " + actionCategory + ", "
    				+ cmdobj.getID() + ", order = " + menuOrder.toString());
    
                // locate the submenu in the list
    			MenuDesc subObj = null;
    			MenuDesc menuDesc = m_menuDescArray.getByMenuLabel( menuID);
    			if( menuDesc != null &&
    				menuDesc instanceof MenuDesc)
    				subObj = menuDesc;

                // create the submenu if it does not exist
    			if (subObj == null) {
    				subObj = new SimpleMenuDesc( actionCategory, menuID, 0, menuOrder);
    				m_menuDescArray.add( subObj);
    			}
                
                // add the command to the submenu (all menu commands need to implement Command)
                subObj.add(
						new SimpleMenuItemDesc( cmdobj.getID(), cmdobj));

			}
		}
	}
	
	/**
	 * Duplicates are not checked, so a notification added twice is called twice.
	 */
	public void addURINotification( TaskThread.Notification notify)
	{
		if( m_listenerList == null)
			m_listenerList = new Vector();
		m_listenerList.addElement( notify);
	}

	public void removeURINotification( TaskThread.Notification notify)
	{
		if( m_listenerList != null)			
			m_listenerList.removeElement( notify);
	}

	public void setPopupActions(Vector actions)
	{
		m_worksheet.setPopupActions(actions);
	}
	
	/**
	 * Runs on the event thread. It clears any earlier failure, caches the URI, and releases the
	 * waiting caller. Then it attaches listeners to the new viewpoint and forwards the event, and
	 * last it refreshes commands so isEnabled sees the loaded viewpoint.
	 */
	protected void fireTaskCompleted( TaskThread.Task taskAsParam)
	{
		Debug.ASSERT( SwingUtilities.isEventDispatchThread());
		m_reason = null;
				
		// Cache the URI of the loaded structure
		getURI();				
		if( m_waitDialog != null)
		{
			Debug.TRACE( "TaskThread.Notification.taskCompleted()");
			m_waitDialog.notifyWait();
		}
		addViewpointListeners();

		// Forward notification to our own listeners
		if( m_listenerList != null)
		{
			int count = m_listenerList.size();
			for( int i=0; i < count; i++)			
				((TaskThread.Notification) m_listenerList.elementAt( i)).taskCompleted( taskAsParam);		
		}
		updateWorksheetCommands();
	}

	/**
	 * Stores the reason before releasing the wait, so setWorksheetURI can read it; viewpoint
	 * listeners are not reattached on this path.
	 */
	protected void fireTaskCancelled( TaskThread.Task taskAsParam, Throwable reasonAsParam)
	{
		Debug.ASSERT( SwingUtilities.isEventDispatchThread());
		m_reason = reasonAsParam;		
		if( m_waitDialog != null)
		{
			Debug.TRACE( "TaskThread.Notification.taskCancelled()");
			m_waitDialog.notifyWait();
		}
		// Forward notification to our own listeners
		if( m_listenerList != null)
		{
			int count = m_listenerList.size();
			for( int i=0; i < count; i++)			
				((TaskThread.Notification) m_listenerList.elementAt( i)).taskCancelled( taskAsParam, m_reason);		
		}
		updateWorksheetCommands();
	}

	/**
	 * Fires a change event on each command so the UI re-queries isEnabled.
	 */
	protected void updateWorksheetCommands()
	{
		if( m_vtrCommands == null)
			return;
		int count = m_vtrCommands.size();
		for( int i = 0; i < count; i++)
		{
			Object o = m_vtrCommands.elementAt( i);
			if( o instanceof WorksheetCommand)
				((WorksheetCommand) o).fireChangeEvent();
		}	
	}
	//--------------------------------------------
	// TaskThread.Notification Interface
	//--------------------------------------------
	public void taskCompleted( final TaskThread.Task taskAsParam)
	{
		// Called from the task's thread; the work moves to the event thread, where the fire
		// methods assert they run.
		SwingUtilities.invokeLater(
			new Runnable()
			{
				public void run()
				{
					fireTaskCompleted( taskAsParam);	
				}	
			});		
	}

	public void taskCancelled( final TaskThread.Task taskAsParam, final Throwable reasonAsParam)
	{
		SwingUtilities.invokeLater(
			new Runnable()
			{
				public void run()
				{
					fireTaskCancelled( taskAsParam, reasonAsParam);
				}
			});
	}	
	
	/**
	 * Builds an untitled dialog owned by the main frame panel, with its message from the resource
	 * key and no cancel button.
	 */
	protected WaitDialog createWaitDialog( String resourceMessageKey)
	{
		String message = m_queryResource.getString( resourceMessageKey);
		return new WaitDialog(
				QueryApplication.GetApp().getMainFramePanel(),
				m_queryResource,
				null, /* title */
				message,
				null, /* cancelListener */
				false); /* showCancel */
	}
	
	/**
	 * Removing first keeps repeated completions from registering the same listeners twice; the
	 * select-all handler listens only to SELECTION, and the dirty listener listens to every
	 * property.
	 */
	protected void addViewpointListeners()
	{
		removeViewpointListeners();
		Viewpoint viewpoint = m_worksheet.getInternalViewpoint();
		if( viewpoint != null)
		{
			m_viewpointInUse = viewpoint;
			if( m_wrkshtSelectAllHandler != null)
			{
				m_viewpointInUse.addPropertyListener(
					null, "SELECTION", m_wrkshtSelectAllHandler);
			}
			m_viewpointInUse.addPropertyListener(
				null, "any", m_propertyChangeListener);
			m_viewpointInUse.addReorderListener( m_reorderListener);
		}
	}

	/**
	 * Clears m_viewpointInUse so a second call does nothing.
	 */
	protected void removeViewpointListeners()
	{
		if( m_viewpointInUse != null)
		{
			if( m_wrkshtSelectAllHandler != null)
				m_viewpointInUse.removePropertyListener( m_wrkshtSelectAllHandler);
			m_viewpointInUse.removePropertyListener( m_propertyChangeListener);
			m_viewpointInUse.removeReorderListener( m_reorderListener);
			m_viewpointInUse = null;
		}
	}
	
	/**
	 * Null when the worksheet offered no select-all action.
	 */
	public CopyCommand.IClipboardSourceInfo getClipboardSource()
	{
		return m_wrkshtSelectAllHandler;
	}
	
}
