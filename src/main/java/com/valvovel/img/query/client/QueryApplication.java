/*
 * Holds the single application object of the process and declares the abstract contract a concrete
 * client application must fill in, covering process control, UI services, documents, logon,
 * listeners and favorites. A subclass registers itself with SetApp, after which code anywhere
 * reaches it through GetApp, and can test for it first with HasApp. Most of the concrete code is
 * initLookAndFeel, which a subclass calls to set up Swing. It caches the track colour, tries an
 * optional defaults class by reflection and sets the menu pressed colours. Under the Windows look
 * and feel only, it then reads native locale settings and fills the Swing defaults table with
 * system colours, fonts, borders and custom UI class names.
 */
package com.valvovel.img.query.client;

import com.valvovel.img.query.client.command.CommandUndoManager;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.lib.awt.ThinBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.IStatusBar;
import com.valvovel.img.query.client.ui.MainMenuManager;
import com.valvovel.img.query.client.ui.favorites.FavoriteModel;
import com.valvovel.img.query.client.ui.helpers.NativeWindowsMethodFactory;
import com.valvovel.img.query.datadefinition.IGlobalSetting;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.SystemColor;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

abstract public class QueryApplication
{

    ///////////////////////////////////////////////////////////////////////////
    // Static Members
    ///////////////////////////////////////////////////////////////////////////
    protected static QueryApplication sm_QueryApplication = null;  // Per process single instance
    /**
     * Lets callers check for a registered application before calling GetApp, which asserts that
     * one exists.
     */
    public static boolean HasApp() {
	   if (sm_QueryApplication == null) return false;
	   return true;
    }

    public static QueryApplication GetApp()	{
	Debug.ASSERT(sm_QueryApplication != null);
	return sm_QueryApplication;
    }

    /**
     * Stores into one static slot, so a later call replaces any application registered earlier.
     */
    public static void SetApp(QueryApplication app)	{
	Debug.ASSERT(app != null);
	sm_QueryApplication = app;
    }

     /**
      * Does nothing in this class; a subclass can override it.
      */
     public void setLightWeight(boolean on) {
    }
    protected static Color sm_trackColor = null; // a variation on SystemColor.control

    /**
     * Computed once and cached. Later calls keep the first value even if the system colours
     * change. Each channel is raised by 32, up to 255, so a control colour of (192,192,192) gives a track
     * colour of (224,224,224).
     */
    public static void setTrackColor()
	{
	// Once set, the field is never cleared here, so only the first call reads SystemColor.control.
	if (sm_trackColor != null) return;
	sm_trackColor = SystemColor.control;
	int red = sm_trackColor.getRed();
	int green = sm_trackColor.getGreen();
	int blue = sm_trackColor.getBlue();
	red = Math.min( 255, red + 32 );
	green = Math.min( 255, green + 32 );
	blue = Math.min( 255, blue + 32 );
	sm_trackColor = new Color( red, green, blue );
	}

    ///////////////////////////////////////////////////////////////////////////
    // Process Control
    ///////////////////////////////////////////////////////////////////////////
    // Run entire application.
    abstract public void start(Hashtable paramList);
    // Return true if exited application, false if aborted exit
    abstract public boolean exit();
    /**
     * These two predicates are separate abstract methods, so each subclass decides how they relate
     * to each other.
     */
    abstract public boolean isStandalone();
    abstract public boolean isRunningInBrowser();
    abstract public Applet getApplet(); // Applet stub (may be null)

    ///////////////////////////////////////////////////////////////////////////
    // Interface
    ///////////////////////////////////////////////////////////////////////////
    abstract public Container getMainFramePanel();
    abstract public IGlobalSetting getGlobalSetting();
    abstract public void setGlobalSetting(IGlobalSetting globalSetting);
    abstract public MainMenuManager getMenuManager();
    abstract public CommandUndoManager getUndoManager();
    /**
     * initLookAndFeel asserts this is non-null and, on the Windows path without the optional
     * defaults class, reads the default font from it, so a subclass must have its resource ready
     * before calling initLookAndFeel.
     */
    abstract public QueryResource getQueryResource();
    abstract public IStatusBar getStatusBar();
    abstract public void setWaitCursor();
    abstract public void setWaitCursor(Component compWithDesirableCursor);
    abstract public void setNormalCursor();
    abstract public boolean isShowingWaitCursor();

    ///////////////////////////////////////////////////////////////////////////
    // Connection and Directory Data
    ///////////////////////////////////////////////////////////////////////////
    abstract public ConnectionDirectoryTreeModel createConnectionDirectoryTreeModel(int serviceType);

    ///////////////////////////////////////////////////////////////////////////
    // Error reporting:
    ///////////////////////////////////////////////////////////////////////////
    abstract public ErrorReporter getErrorReporter();

    ///////////////////////////////////////////////////////////////////////////
    // Popup menus
    ///////////////////////////////////////////////////////////////////////////
    abstract public IShowPopupMenu getIShowPopupMenu();


    ///////////////////////////////////////////////////////////////////////////
    // Document Interface
    ///////////////////////////////////////////////////////////////////////////
    abstract public QueryDocumentBase getActiveDocument();

    abstract public Container getActiveDocumentFramePanel();

    // Current logon information:
    abstract public void setLogonInfo(String user, String password, String authType);

    abstract public void logon();

    abstract public void logoff();

    abstract public boolean hasLogon();

    ///////////////////////////////////////////////////////////////////////////
    // Application "Statics"
    ///////////////////////////////////////////////////////////////////////////
    // Managing documents
    abstract public QueryDocumentFactory getQueryDocumentFactory();
    abstract public void onCreatedDocument( QueryDocumentBase document);
    abstract public void onClosingDocument( QueryDocumentBase document);
    abstract public void onClosedDocument();

    // State change listeners:
    abstract public void addQueryApplicationListener(QueryApplicationListener l);
    abstract public void removeQueryApplicationListener(QueryApplicationListener l);

    // Favorites and history
    abstract public FavoriteModel getFavoriteModel();
    abstract public FavoriteModel getHistoryModel();

    // Fire the welcome dialog
    abstract public void showWelcomeDialog();

    ///////////////////////////////////////////////////////////////////////////
    // Helper Methods
    ///////////////////////////////////////////////////////////////////////////
    
    // set the L&F defaults
    protected void initLookAndFeel()
	{
	// Any Exception thrown below, including one from initLocaleSettings, stops the setup at that
	// point and leaves every default already put in place; only a trace line is written.
	try {
	// Runs first so that sm_trackColor is non-null when it is stored as ScrollBar.track further
	// down; repeated calls keep the cached colour.
	setTrackColor();
	QueryResource res = getQueryResource();
	Debug.ASSERT (res != null);

	// SetUIDefaults replaces the the setting of the default font
	boolean bSetUIDefaults = false;
	// The class is looked up by name, so this code compiles and runs whether or not it is on the
	// classpath; the static no-argument method is invoked with no target object.
	try {
	    Class cl = Class.forName("com.valvovel.img.holostools.awt.SetUIDefaults");
	    Method method = cl.getMethod("setUIDefaults", null);
	    method.invoke(null, null);
	    bSetUIDefaults = true;
	    }
	catch (Throwable thr) {
	    // Any Throwable lands here, whether the class is missing, the method is absent or the
	    // method itself fails; bSetUIDefaults then stays false and the font loop below is used
	    // instead.
	    thr.printStackTrace(System.out);
	    }
	// The cool menu items draw an armed item in the pressed colours; under any look and feel they
	// start as its selected menu item's (the Windows defaults below set them again).
	UIManager.put("MenuItem.pressedBackground", UIManager.getColor("MenuItem.selectionBackground") );
	UIManager.put("MenuItem.pressedForeground", UIManager.getColor("MenuItem.selectionForeground") );
	// The defaults below assume the Windows look and feel. Under any other look and feel, only
	// the track colour, the worksheet's defaults and the pressed colours above are set.
	if ( !"Windows".equals(UIManager.getLookAndFeel().getID()) )	return;

	// Native locale values are read only under the Windows look and feel; on any other look and
	// feel the method has already returned.
	initLocaleSettings();
	 // change the default font
	UIDefaults defaults = UIManager.getDefaults();

	// SetUIDefaults replaces the the setting of the default font
	if ( !bSetUIDefaults )
	    {
	    // One Font object is shared by every component key below, so all those components start
	    // with the same face and size.
	    Font fReg = res.getDefaultFont();

	    defaults.put("Panel.font",              fReg);
	    defaults.put("Button.font",             fReg);
	    defaults.put("ToggleButton.font",       fReg );
	    defaults.put("RadioButton.font",        fReg );
	    defaults.put("MenuBar.font",            fReg );
	    defaults.put("Menu.font",               fReg );
	    defaults.put("MenuItem.font",           fReg );
	    defaults.put("PopupMenu.font",          fReg );
	    defaults.put("Label.font",              fReg );
	    defaults.put("List.font",               fReg );
	    defaults.put("ComboBox.font",           fReg );
	    defaults.put("TextField.font",          fReg );
	    defaults.put("TextArea.font",           fReg );
	    defaults.put("TextPane.font",           fReg );
	    defaults.put("EditorPane.font",         fReg );
	    defaults.put("ScrollPane.font",         fReg );
	    defaults.put("TabbedPane.font",         fReg );
	    defaults.put("Table.font",              fReg );
	    defaults.put("TableHeader.font",        fReg );
	    defaults.put("TitledBorder.font",       fReg );
	    defaults.put("ToolBar.font",            fReg );
	    defaults.put("ToolTip.font",            fReg );
	    defaults.put("Tree.font",               fReg );
	    defaults.put("ProgressBar.font",        fReg );
	    defaults.put("OptionPane.font",         fReg );
	    defaults.put("ColorChooser.font",       fReg );
	    defaults.put("Tree.font",               fReg );
	    }

	// fix TextArea's font to be label font
	Object o = defaults.get("Label.font");
	// Runs after the font block, so TextArea ends up with the label font whether the fonts came
	// from the loop above or from the optional defaults class; if no Label.font is present,
	// TextArea keeps its earlier value.
	if (o != null)
	    defaults.put("TextArea.font", o);

	defaults.put("activeCaption",           SystemColor.activeCaption );
	defaults.put("activeCaptionText",       SystemColor.activeCaptionText );
	defaults.put("inactiveCaption",         SystemColor.inactiveCaption );
	defaults.put("inactiveCaptionText",     SystemColor.inactiveCaptionText );
	defaults.put("control",                 SystemColor.control );
	defaults.put("controlText",             SystemColor.controlText );
	// brighter() gives a lighter shade of the control colour, to serve as the highlight edge.
	defaults.put("controlHighlight",        SystemColor.control.brighter() );
	defaults.put("controlShadow",           SystemColor.controlShadow );
	defaults.put("controlDkShadow",         SystemColor.controlDkShadow );
	defaults.put("textHighlight",           SystemColor.textHighlight );
	defaults.put("textHighlightText",       SystemColor.textHighlightText );
	defaults.put("textInactiveText",        SystemColor.textInactiveText );
	defaults.put("textText",                SystemColor.textText );
	defaults.put("window",                  SystemColor.window );
	defaults.put("windowText",              SystemColor.windowText );

        defaults.put("Button.background",       SystemColor.control );
        defaults.put("Button.foreground",       SystemColor.controlText );

        defaults.put("ComboBox.background",     SystemColor.window );
        defaults.put("ComboBox.foreground",     SystemColor.windowText );
        // The value is a class name, not an instance; Swing loads it by name only when a combo box
        // creates its UI, so a missing class shows up then rather than here.
        defaults.put("ComboBoxUI",     "com.valvovel.img.query.client.lib.awt.CSComboBoxUI" );

        defaults.put("Frame.background",        SystemColor.control );
        defaults.put("Frame.foreground",        SystemColor.controlText );

        defaults.put("List.selectionBackground", SystemColor.textHighlight );
        defaults.put("List.selectionForeground", SystemColor.textHighlightText );
        defaults.put("List.background",          SystemColor.window );
        defaults.put("List.foreground",          SystemColor.windowText );

        defaults.put("ListUI",     "com.valvovel.img.query.client.lib.awt.CSListUI" );

        defaults.put("Menu.background",          SystemColor.control );
        defaults.put("Menu.foreground",          SystemColor.controlText );
        defaults.put("MenuItem.background",      SystemColor.control );
        defaults.put("MenuItem.foreground",      SystemColor.controlText );
        defaults.put("MenuItem.selectionBackground", SystemColor.textHighlight );
        // These replace the selection-colour values put into UIManager at the start of the method
        // with the system highlight pair.
        defaults.put("MenuItem.pressedBackground", SystemColor.textHighlight );
        defaults.put("MenuItem.pressedForeground", SystemColor.textHighlightText );
        defaults.put("MenuBar.background",       SystemColor.control );
        defaults.put("MenuBar.foreground",       SystemColor.controlText );

        defaults.put("Panel.background",         SystemColor.control );
        defaults.put("Panel.foreground",         SystemColor.controlText );
        defaults.put("PasswordField.background", SystemColor.window );
        defaults.put("PasswordField.foreground", SystemColor.windowText );
        defaults.put("PasswordField.selectionBackground", SystemColor.textHighlight );
        defaults.put("PasswordField.selectionForeground", SystemColor.textHighlightText );
        defaults.put("PopupMenu.background",     SystemColor.control );
        defaults.put("PopupMenu.foreground",     SystemColor.controlText );

        defaults.put("SplitPane.foreground",     SystemColor.controlText );
        // The split pane divider is set to 3 pixels wide.
        defaults.put("SplitPane.dividerSize",    new Integer(3) );

        defaults.put("ScrollBar.thumb",            SystemColor.control );
        defaults.put("ScrollBar.thumbHighlight",   SystemColor.control.brighter() );
        defaults.put("ScrollBar.thumbLightShadow", SystemColor.control.darker() );
	// Each darker() multiplies every channel by 0.7 and truncates, so a control channel of 192
	// goes 134, 93, 65, 45 after the four calls.
	defaults.put("ScrollBar.thumbDarkShadow",  SystemColor.control.darker().darker().darker().darker() );
        // This is the lightened colour from setTrackColor, so with a control colour of
        // (192,192,192) the track is (224,224,224) while the thumb stays (192,192,192).
        defaults.put("ScrollBar.track",            sm_trackColor );
        defaults.put("ScrollBar.trackHighlight",   SystemColor.control.brighter().brighter() );

	ThinBevelBorder tbb1 = ThinBevelBorder.createRaisedBorder();  // border around column headings
	// A single lowered border instance is stored under both ScrollPane.border and
	// Table.scrollPaneBorder, so both keys refer to the same object.
	WindowsBevelBorder wbb = WindowsBevelBorder.createLoweredBorder();

	defaults.put("ScrollPane.background",      SystemColor.control );
        defaults.put("ScrollPane.border",          wbb );

	defaults.put("TabbedPane.tabBackground",   SystemColor.control );
	defaults.put("TabbedPane.tabForeground",   SystemColor.controlText );

	defaults.put("Table.foreground",           SystemColor.windowText );
	defaults.put("Table.background",           SystemColor.window );
	defaults.put("Table.selectionForeground",  SystemColor.textHighlightText );
	defaults.put("Table.selectionBackground",  SystemColor.textHighlight );
	defaults.put("Table.scrollPaneBorder",     wbb );

        defaults.put("TableHeader.background",  SystemColor.control );
	defaults.put("TableHeader.foreground",  SystemColor.controlText );
	// EmptyBorder takes top, left, bottom, right, so header text gets no top padding and 3 pixels
	// on the other three sides.
	EmptyBorder eb = new EmptyBorder( 0,3,3,3 );
	// The raised bevel is the outer border and the empty insets sit inside it, between the bevel
	// and the heading text.
	defaults.put("TableHeader.cellBorder",  new CompoundBorder( tbb1, eb ));

        defaults.put("TextField.background",     SystemColor.window );
        defaults.put("TextField.foreground",     SystemColor.windowText );
        defaults.put("TextField.selectionBackground", SystemColor.textHighlight );
        defaults.put("TextField.selectionForeground", SystemColor.textHighlightText );

        defaults.put("TextArea.inactiveForeground",   SystemColor.textInactiveText );
        defaults.put("TextArea.selectionBackground",  SystemColor.textHighlight );
        defaults.put("TextArea.selectionForeground",  SystemColor.textHighlightText );
        defaults.put("TextArea.background",           SystemColor.window );
        defaults.put("TextArea.foreground",           SystemColor.windowText );

	defaults.put("ToolBar.background", SystemColor.control );
	defaults.put("ToolBar.foreground", SystemColor.controlText );

	defaults.put("Tree.background", SystemColor.window );
	defaults.put("Tree.foreground", SystemColor.windowText );
	defaults.put("Tree.backgroundSelectionColor", SystemColor.textHighlight );
	defaults.put("Tree.backgroundNonSelectionColor", SystemColor.window );

	// These replacement UI classes are installed only under the Windows look and feel, because
	// this point is never reached under any other.
	defaults.put("RadioButtonUI", "com.valvovel.img.query.client.lib.awt.CSWindowsRadioButtonUI");
	defaults.put("ToggleButtonUI", "com.valvovel.img.query.client.lib.awt.CSWindowsToggleButtonUI");
	defaults.put("CheckBoxUI", "com.valvovel.img.query.client.lib.awt.CSWindowsCheckBoxUI");
	}
	catch (Exception e) {
	    // The exception is not rethrown, so the caller carries on with whatever defaults were set
	    // before the failure.
	    Debug.TRACE("failed to set look and feel");
	}
    }

    protected void initLocaleSettings()
	{
	// Row 0 holds the number elements and row 1 the currency elements; both come from the locale
	// database and are then patched with native values.
	String sLocaleData[][] = new String[2][];
	
	// If this bundle cannot be found, getBundle throws MissingResourceException; initLookAndFeel
	// catches it, so the remaining Windows defaults are not set.
	ResourceBundle rBund = ResourceBundle.getBundle("java.text.resources.LocaleElements", Locale.getDefault());
	sLocaleData[0] = rBund.getStringArray("NumberElements");
	sLocaleData[1] = rBund.getStringArray("CurrencyElements");

	String sNumericData[] = sLocaleData[0];  //from Locale database
	String sCurrencyData[] = sLocaleData[1]; //from Locale database

	String s;
	// Each native value replaces its entry only when one is returned, so a null result, for
	// example when the native library cannot be loaded, leaves the locale database value in place.
	s = readLocaleSetting( NativeWindowsMethod.LOCALE_SDECIMAL );
	if (s != null)
	    sNumericData[0] = s;
	s = readLocaleSetting( NativeWindowsMethod.LOCALE_STHOUSAND );
	if (s != null)
	    sNumericData[1] = s;
	// The currency setting goes into entry 0 of the currency elements, while the decimal and
	// thousands settings go into entries 0 and 1 of the number elements.
	s = readLocaleSetting( NativeWindowsMethod.LOCALE_SCURRENCY );
	if (s != null)
	    sCurrencyData[0] = s;
	}

    /**
     * Returns null when the native library is not available, and otherwise whatever the native
     * call returns for the selector; callers treat null as meaning no override.
     */
    protected String readLocaleSetting( int nSelector )
	{
	String s = null;
	// The library is requested again on each call, once per setting read.
	NativeWindowsMethod nwm = NativeWindowsMethodFactory.loadNativeWindowsLib();
	if ( nwm == null ) return s;
	s = nwm.getLocaleSetting( nSelector );
	return s;
	}

}
