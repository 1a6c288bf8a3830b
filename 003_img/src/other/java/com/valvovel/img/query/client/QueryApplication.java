package com.valvovel.img.query.client;

import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.IStatusBar;
import com.valvovel.img.query.client.ui.MainMenuManager;
import javax.swing.UIManager;

import java.applet.Applet;
import java.awt.Container;
import java.awt.SystemColor;

/**
 * Base class for query applications.
 */
public abstract class QueryApplication
{
 	/**
 	 * Single application instance shared process-wide; stays null until a subclass calls SetApp.
 	 */
 	protected static QueryApplication	sm_QueryApplication;

	static {
		sm_QueryApplication = null;
	}

/**
 * Static method
 * @return true if the application object was allocated; otherwise, false.
 */
 	public static boolean	HasApp()
	{
		// Unlike GetApp, this check never asserts, so callers can probe before an application
		// exists.
		if (sm_QueryApplication == null)
			return false;
		
		return true;
	}

/**
 * Static method
 * @return the application object or null if nothing has been allocated.
 */
	public static QueryApplication	GetApp()
	{
		// Callers must not reach this before SetApp; the assert flags that order error, and
		// without it null is returned.
		Debug.ASSERT(sm_QueryApplication != null);
		return sm_QueryApplication;
	}

/**
 * Static method
 * @param app [IN] the application object to set.
 */
	protected static void	SetApp(QueryApplication app)
	{
		// A null app is rejected by assert; a second call replaces the earlier instance.
		Debug.ASSERT(app != null);

		sm_QueryApplication = app;
	}

/**
 * Creates the main window containing query document(s).
 * @param sRpt [IN] report file name, can be null or empty.
 */
 	public abstract void	start(String sRpt);
 	
/**
 * Creates the main window containing query document(s).
 */
 	public abstract void	start();
 	
/**
 * Quits the application.
 */
 	public abstract void exit();

/**
 * @return true if the application is running in a web browser; otherwise, false.
 */
	public abstract boolean	isRunningInBrowser();

/**
 * @return an <code>Applet</code> object containing the application or null
 *   	   if the application is not running inside a web browser.
 */
	public abstract Applet getApplet();

/**
 * @return the main window.
 */
 	public abstract Container getMainFramePanel();
 	
/**
 * @return the menu manager woring on the main menu bar.
 */
	public abstract MainMenuManager getMenuManager();
	
/**
 * @return the undo manager.
 */
	public abstract CommandUndoManager getUndoManager();

/**
 * @return the default IStatusBar object or null if one does not exist.
 */
	public abstract IStatusBar getStatusBar();
	
/**
 * @return QueryResource object used in the application.
 */
	public abstract QueryResource getQueryResource();

/**
 * @return a <code>IGlobalSetting</code> object containing global settings.
 */
	public abstract IGlobalSetting	getGlobalSetting();

/**
 * Sets a <code>IGlobalSetting</code> object.
 * @param globalSetting [IN] global settings.
 */
	public abstract void setGlobalSetting(IGlobalSetting globalSetting);

/**
 * Creates a tree model for connection selection.
 * @param nFamilies [IN] family(ies) to allow, see the ConnectionDirectoryTreeModel class.
 * @return ConnectionDirectoryTreeModel object.
 */
	public abstract ConnectionDirectoryTreeModel createConnectionDirectoryTreeModel(int nFamilies);

/**
 * @return an object with reports errors
 */
	public abstract ErrorReporter getErrorReporter();

/**
 * @return a <code>IShowPopupMenu</code> object
 */
	public abstract IShowPopupMenu getIShowPopupMenu();

/**
 * @return the active document.
 */
 	public abstract QueryDocument getActiveDocument();

/**
 * @return the container panel of the active document window.
 */
 	public abstract Container getActiveDocumentFramePanel();

/**
 * Sets login information for the application.  Note applications can do auto-logon.
 * @param sSvr [IN] server name, can be null or empty.
 * @param sUsr [IN] user name, can be null or empty.
 * @param sPwd [IN] password, can be null or empty.
 */
	public abstract void	setLogonInfo(String sSvr, String sUsr, String sPwd);

/**
 * Log on the application based on user input.  If login parameters have been provided,
 * the application may perform auto-logon behind the scene; otherwise, a login dialog
 * may be displayed to prompt user.
 */
	public abstract void	logon();

/**
 * Log off the application.
 */
	public abstract void	logoff();

/**
 * @return true if the application can connects to the server.
 */
	public abstract boolean	hasLogon();

/**
 * @return the QueryDocumentFactory object.
 */
	public abstract QueryDocumentFactory getQueryDocumentFactory();

/**
 * Do the initial work when a QueryDocument is created. It should\
 * be called by QeuryDocument.
 */
	public abstract void onCreatedDocument(QueryDocument queryDoc);
	
/**
 * Do the closing work when a QueryDocument is closing. It should\
 * be called by QeuryDocument.
 */
	public abstract void onClosingDocument(QueryDocument queryDoc);

/**
 * Do the closed work when a QueryDocument is closed. It should\
 * be called by QeuryDocument.
 */
	public abstract void onClosedDocument();

/**
 * Change GUI to light weight style.
 * @param bValue [IN] true if in light weight style, otherwise false.
 */
	public void		setLightWeight(boolean bValue) {}

/**
 * Sets look and feel of the application.
 */
	protected void initLookAndFeel()
	{
		// Any failure here, including an unknown look and feel class, is only traced, leaving the
		// default look and feel in place.
		try {
			boolean bIsWindows = false;
			String  sLaF;
			// Matching uses the lower-cased os.name, so "Windows" and "windows" both hit the first
			// branch.
			String  sOS = System.getProperty("os.name").toLowerCase();
			
			if (sOS.indexOf("windows") >= 0) {
				bIsWindows = true;
				sLaF = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
			}
			else if(sOS.indexOf("nix") >= 0 || sOS.indexOf("rix") >= 0)
				sLaF = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
			else
				sLaF = "com.sun.java.swing.plaf.metal.MetalLookAndFeel";

			// Use a precooked look and feel for certain systems.
			UIManager.setLookAndFeel(sLaF);
			// Only Windows gets the system colour and font overrides below; other platforms keep
			// their look and feel defaults.
			if (!bIsWindows)
				return;
				
			// The resource supplies the default font reused for most component keys below.
			QueryResource res = getQueryResource();
						
			Debug.ASSERT(res != null);

			/* Set default colours from the system colours. These are grabbed just as they are needed because
			 * the actual system colour values are subject to change if the display colour scheme is switched.
			 * When a colour scheme switch is detected, all defaults must be re-assigned.
			 */
			UIManager.put("activeCaption", SystemColor.activeCaption);
			// These copy the live system colours into the defaults table; they must be re-put if
			// the desktop colour scheme changes.
			UIManager.put("activeCaptionText", SystemColor.activeCaptionText);
			UIManager.put("inactiveCaption", SystemColor.inactiveCaption);
			UIManager.put("inactiveCaptionText", SystemColor.inactiveCaptionText);
			UIManager.put("control", SystemColor.control);
			UIManager.put("controlHighlight", SystemColor.controlHighlight);
			UIManager.put("controlShadow", SystemColor.controlShadow);
			UIManager.put("controlDkShadow", SystemColor.controlDkShadow);
			UIManager.put("textHighlight", SystemColor.textHighlight);
			UIManager.put("textHighlightText", SystemColor.textHighlightText);
			UIManager.put("textInactiveText", SystemColor.textInactiveText);
			UIManager.put("textText", SystemColor.textText);
			UIManager.put("window", SystemColor.window);
			UIManager.put("windowText", SystemColor.windowText);

			// Set default font and colours for various components
			UIManager.put("ToolTip.font", res.getDefaultFont());

			UIManager.put("Button.font", res.getDefaultFont());
			UIManager.put("Button.background", SystemColor.control);
			UIManager.put("Button.foreground", SystemColor.controlText);

			// This font key is spelled "Combobox", unlike the "ComboBox" colour keys below.
			UIManager.put("Combobox.font", res.getDefaultFont());
			UIManager.put("ComboBox.background", SystemColor.window);
			UIManager.put("ComboBox.foreground", SystemColor.windowText);

			UIManager.put("Frame.background", SystemColor.control);
			UIManager.put("Frame.foreground", SystemColor.controlText);

			UIManager.put("Label.font", res.getDefaultFont());

			UIManager.put("List.font", res.getDefaultFont());
			UIManager.put("List.selectionBackground", SystemColor.textHighlight);
			UIManager.put("List.selectionForeground", SystemColor.textHighlightText);
			UIManager.put("List.background", SystemColor.window);
			UIManager.put("List.foreground", SystemColor.windowText);

			UIManager.put("Menu.background", SystemColor.control);
			UIManager.put("Menu.foreground", SystemColor.controlText);

			UIManager.put("MenuItem.font", res.getDefaultFont());
			UIManager.put("MenuItem.acceleratorFont", res.getDefaultFont());
			UIManager.put("MenuItem.background", SystemColor.control);
			UIManager.put("MenuItem.foreground", SystemColor.controlText);
			UIManager.put("MenuItem.selectionBackground", SystemColor.textHighlight);
			UIManager.put("MenuItem.pressedBackground", SystemColor.textHighlight);

			UIManager.put("MenuBar.background", SystemColor.control);
			UIManager.put("MenuBar.foreground", SystemColor.controlText);

			UIManager.put("Panel.font", res.getDefaultFont());
			UIManager.put("Panel.background", SystemColor.control);
			UIManager.put("Panel.foreground", SystemColor.controlText);

			UIManager.put("PasswordField.font", res.getDefaultFont());
			UIManager.put("PasswordField.background", SystemColor.window);
			UIManager.put("PasswordField.foreground", SystemColor.windowText);
			UIManager.put("PasswordField.selectionBackground", SystemColor.textHighlight);
			UIManager.put("PasswordField.selectionForeground", SystemColor.textHighlightText);

			UIManager.put("PopupMenu.background", SystemColor.control);
			UIManager.put("PopupMenu.foreground", SystemColor.controlText);

			UIManager.put("SplitPane.foreground", SystemColor.controlText);
			// Divider width in pixels for split panes.
			UIManager.put("SplitPane.dividerSize", new Integer(3));

			// Set default colours for JScrollBar
			UIManager.put("ScrollBar.thumb", SystemColor.control);
			// Thumb shades derive from the control colour, so they follow the system scheme:
			// brighter for highlight, darker twice for dark shadow.
			UIManager.put("ScrollBar.thumbHighlight", SystemColor.control.brighter());
			UIManager.put("ScrollBar.thumbLightShadow", SystemColor.control.darker());
			UIManager.put("ScrollBar.thumbDarkShadow", SystemColor.control.darker().darker());
			UIManager.put("ScrollBar.track", SystemColor.scrollbar);
			UIManager.put("ScrollBar.trackHighlight", SystemColor.scrollbar.darker().darker());

			// Set default fonts and colours for JTabbedPane
			UIManager.put("TabbedPane.font", res.getDefaultFont());
			UIManager.put("TabbedPane.tabBackground", SystemColor.control);
			UIManager.put("TabbedPane.tabForeground", SystemColor.controlText);

			// Set default fonts and colours for JTable
			UIManager.put("Table.font", res.getDefaultFont());
			UIManager.put("Table.foreground", SystemColor.windowText);
			UIManager.put("Table.background", SystemColor.window);
			UIManager.put("Table.selectionForeground", SystemColor.textHighlightText);
			UIManager.put("Table.selectionBackground", SystemColor.textHighlight);

			// Set default fonts and colours for JTableHeader
			UIManager.put("TableHeader.font", res.getDefaultFont());
			UIManager.put("TableHeader.background", SystemColor.control);
			UIManager.put("TableHeader.foreground", SystemColor.controlText);

			// Set default colours fro JTextField
			UIManager.put("TextField.font", res.getDefaultFont());
			UIManager.put("TextField.background", SystemColor.window);
			UIManager.put("TextField.foreground", SystemColor.windowText);
			UIManager.put("TextField.selectionBackground", SystemColor.textHighlight);
			UIManager.put("TextField.selectionForeground", SystemColor.textHighlightText);

			// Set default colours for JToolBar
			UIManager.put("ToolBar.background", SystemColor.control);
			UIManager.put("ToolBar.foreground", SystemColor.controlText);

			// Set default colors for JTree
			UIManager.put("Tree.font", res.getDefaultFont());
			UIManager.put("Tree.background", SystemColor.window);
			UIManager.put("Tree.foreground", SystemColor.windowText);
			UIManager.put("Tree.backgroundSelectionColor", SystemColor.textHighlight);
			UIManager.put("Tree.backgroundNonSelectionColor", SystemColor.window);

		} catch (Exception e) {
			// Swallowing the exception keeps startup going even when look and feel setup fails.
			Debug.TRACE("failed to set look and feel");
		}
	}
}
