package tdg;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.Beans;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import tdg.draw.DetObj;
import tdg.draw.FillObj;
import tdg.draw.IdentObj;
import tdg.draw.SelList;
import tdg.draw.TextStyleObj;
import tdg.draw.ToolTips;
import tdg.event.TDGErrorManager;
import tdg.event.TDGEventManager;
import tdg.utilities.TDGTimer;
import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageObserver;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JComponent;
import tdg.data.in.TDGDataGrid;
import tdg.draw.DetLabel;
import tdg.draw.DetLine;
import tdg.draw.DetOval;
import tdg.draw.DetPolygon;
import tdg.draw.DetRect;
import tdg.draw.Detectiv;
import tdg.draw.GifEncoder;
import tdg.event.TDGError;
import tdg.event.TDGErrorListener;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;
import tdg.event.TDGSelectionColor;
import tdg.model3d.Matrix3d;
import tdg.net.FTPConnection;
import tdg.net.FTPProtocolException;
import tdg.net.ProtocolAuthorizationException;
import tdg.net.TDGRelativeURL;

/**
 *       Perspective is a component, which provides as its main functionality, the ability to draw
 *       charts of data stored in associated DataStorage objects.<br>
 *       The user normally interacts with the Perspective by setting properties
 *       of the Component and its contained objects.
 *       <p>
 *       The Perspective contains the the following general objects:
 *       <br>
 *           Title
 *       <br>
 *           Subtitle
 *       <br>
 *           Footnote
 *       <br>
 *           Background
 *       <br>
 *           DataStorage
 *       <br>
 *           Chart
 *       <br>
 *           Look database
 *       <br>
 *       Each of the above is initialized as necessary and appropriate.
 *       <br>
 *
 *       The title, subtitle, and footnote are all TitleObj instances.
 *
 *       The DataStorage holds the data, which is represented through the Chart.
 *
 *       The Chart is the object which holds the representation of the JGraphType which
 *       you want to display.
 *
 *       The look database stores the attributes and settings for the objects of the chart.
 * @see         tdg.PerspectiveBase
 *
 */
public class Perspective extends PerspectiveBase
  implements Serializable, MouseListener, MouseMotionListener,
    tdg.event.TDGListener, tdg.event.TDGErrorListener, ActionListener, chartingClient, KeyListener{

     private static final long serialVersionUID = 8101406823902992965L;
     /**
      * Chooses how update() repaints: when true it defers to the superclass, otherwise it calls
      * paint directly. In offscreen mode paintComponent also keeps showing the previous image
      * during a rebuild only when this is true, and announceLicense prints it as the imaging
      * model. It is static, so one value applies to every instance.
      */
     static boolean LIGHTWEIGHT = true;
     /**
      * Budget of paint passes that paintComponent may postpone while the component's size still
      * equals getMinimumSize (100 by 100). Each postponed pass decrements it, puts the state back
      * to CALC_TO_BEGIN and asks for another repaint; once it reaches 0 the chart is drawn at that
      * size. Nothing in this class raises it again, so at most 100 passes are postponed over the
      * instance's life.
      */
     int dimensionProtect = 100;
     /**
      * Integer graph type of the last chart createJChart built, -1 until the first build succeeds.
      * When init meets a graph type that does not resolve, it writes this value back into the look
      * so the look names the type that was last built.
      */
     int current_graphType = -1;
     /**
      * Text form of the look that save() writes at the end of construction or deserialization.
      * restoreDefaults reloads it into a fresh look, and outputParamString reports only the
      * current look lines that do not appear in it. It is transient, so readObject rebuilds it.
      */
     transient ByteArrayOutputStream initialPropertyState = null;
     /** The look as it was then (initialPropertyState holds its text). */
     transient TDGProperties initialLook = null;

    /**
     * Set by SecurityCheck, either from the license class or to "DEMO" when that class or one of
     * its methods cannot be used; announceLicense branches on exactly that string. Static, so each
     * new instance overwrites the value for all of them.
     */
    static String  m_LICENSE;
    /**
     * Licensee text that announceLicense prints when m_LICENSE is not "DEMO"; set in the same
     * places as m_LICENSE.
     */
    static String  m_LICENSED_TO;

    /**
     * Both numbers are printed by announceLicense, the external one in the version line and the
     * internal one in the build line.
     */
    static final String EXTERNAL_VERSION_NUMBER = "1.0";
    static final String INTERNAL_BUILD_NUMBER = "0191";

    /** Mouse action states */
    static final int MOUSEACTION_NONE        = 0;
    /**
     * TDGMousePressed resets TDGMouseAction to MOUSEACTION_NONE and TDGMouseDragged sets it to
     * this value, so the release event can report whether the pointer was dragged between press
     * and release.
     */
    static final int MOUSEACTION_DRAG        = 1;
    /**
     * The two zoom-direction values; mouseDragged compares getZoomDirection() with the literals 1
     * and 2, which equal these constants, and mouseReleased compares it with 1.
     */
    static final int ZOOM_X_DIRECTION = 1;
    static final int ZOOM_Y_DIRECTION = 2;
    /**
     * Sentinel returned by getQuadrantLineValueX and getQuadrantLineValueY when the look has no
     * value stored for a quadrant line; a result equal to this constant means nothing was set,
     * whereas 0.0 is an ordinary stored position.
     */
    static final double NO_LINEVALUE         = 1.234567e301;
    static final String X_VALUE_MACRO       = "[X]";
    static final String Y_VALUE_MACRO       = "[Y]";
    static final String SIZE_VALUE_MACRO    = "[SIZE]";
    static final String OPEN_VALUE_MACRO    = "[OPEN]";
    static final String HI_VALUE_MACRO      = "[HIGH]";
    static final String LOW_VALUE_MACRO     = "[LOW]";
    static final String CLOSE_VALUE_MACRO   = "[CLOSE]";


    /** Mouse Action */
    int TDGMouseAction;

    /** Locale */
    static java.util.Locale m_Locale = null;
    /** Resources */
    public java.util.ResourceBundle PFJRes = null;

    /** Editor */
    PFJEditor m_Editor = null;

    /**
     * Result of SecurityCheck, forced false at bean design time. While it is true and firstWarning
     * is false, painting shows only the evaluation notice, mouse releases are ignored and the
     * first press merely sets firstWarning; GIF export draws a notice box whenever it is true,
     * even after that press.
     */
    boolean DemoVersion;
    /**
     * Turns true on the first mouse press in demo mode; from then on the chart is drawn and
     * handles input as in a licensed copy, apart from the GIF export notice.
     */
    boolean firstWarning;

    /**
     * Image that doPainting draws the whole chart into when getUseOffScreen() is true;
     * paintComponent copies it to the screen once the chart state has moved past CALC_IN_PROGRESS.
     */
    transient Image offscreenImage = null;
    /**
     * The previous offscreen image, kept while a new one is built so paintComponent can show it
     * instead of the placeholder text. Like offscreenImage it is transient and does not survive
     * serialization.
     */
    transient Image old_offscreenImage = null;

    /**
     * Draws the tool tip for the object under the mouse; mouseMoved hands it the event and hit
     * object, and paintComponent asks it to update the screen when DisplayToolTip is set and tips
     * are enabled.
     */
    ToolTips ToolTipPanel = null;

    public static final int NO_CHART_YET = 0;
    public static final int VIEW_ALL_DATA = 0;

    // Not holding this image across runs...
    protected transient Image EditMinus          = null;
    /**
     * EditPlus and EditMinus are the two halves that setEditingImages crops from one editor image;
     * painting draws one of them 13 pixels in from the right edge, EditPlus when EditZoomState is
     * true and EditMinus otherwise.
     */
    protected transient Image EditPlus           = null;
    protected boolean EditZoomState = true;

    /**
     * When true, painting draws the edit icon at the top right and mousePressed treats a 13 by 20
     * pixel box there as a button that sends event 3964 and requests a recalculation instead of
     * starting a selection.
     */
    protected boolean EditChart = false;

    /**
     * Holds the cell values; clearDataStorage replaces it with a new empty instance rather than
     * emptying it, so a reference obtained before a clear still points at the old cells.
     */
    protected DataStorage m_DataStorage;

    /**
     * Window of the data that the chart reads, replaced whole by setDataRange; getDataRange
     * reports it as a Rectangle with columns on x and rows on y.
     */
    protected DataRange m_DataRange;

    protected int MinimumDataRemovalValue = 20;

    /**
     * Maps virtual coordinates to device pixels; the chart background rectangle spans -16000 to
     * 16000 in virtual units. doReshape rebuilds it for the component size and GIF export replaces
     * it with one sized to the component bounds, and every hit test, XOR outline and image-map
     * coordinate goes through it.
     */
    protected VC m_VC;

    /**
     * Collects the objects drawn during a paint pass. It is reset before each calc and paint, then
     * findNodeOf uses it to find the object under a point for tool tips, mouse events and
     * setSelection, and sendImageMapToStream lists its contents.
     */
    protected tdg.draw.Detectiv m_Detectiv;

    /**
     * Null unless the instance was built with Perspective(Applet); getDocumentBase and isApplet
     * depend on it.
     */
    protected Applet m_Applet = null;


    /**
     * Ordered list of ZoomState entries. doZoomIn and doZoomOut each append one, setZoomIndex
     * moves the current index between them, and clearZoomList empties it when a zoom is active.
     */
    protected ZoomStateList m_ZoomList;
    /**
     * Device-pixel point where a rubber-band zoom started; mouseDragged spans the zoom rectangle
     * from this point to the clamped pointer position.
     */
    protected Point m_ZoomRectPoint;
    /**
     * True from a press inside the 2D frame in zoom-rectangle mode until release or Escape; a
     * press on object 20 or 26 in that mode clears it, so thumb drags and zooms never run
     * together.
     */
    protected boolean m_bZoomingInProgress;
    /**
     * Last rectangle drawn in XOR mode during a zoom drag. Drawing the same rectangle again in XOR
     * mode erases it, so each drag step, the release and Escape redraw this one before replacing
     * or forgetting it; null means nothing has been drawn yet.
     */
    protected Rectangle m_OldZoomRect;

    /**
     * Device point of the press that started a scroller thumb drag. It is not moved during the
     * drag, so each drag step offsets the thumb's painted bounds by the total distance from this
     * point, not by the distance since the last step.
     */
    protected Point m_ScrollRectPoint;
    /**
     * Last XOR outline of the dragged scroller thumb, in device pixels. mouseReleased turns its
     * position within the scroller track into the new scroll offset and then clears it; null means
     * the thumb was pressed but never dragged.
     */
    protected Rectangle m_OldScrollRect;
    /**
     * Set only in zoom-rectangle selection mode, when a press selects object 20 or 26; in other
     * modes the drag code decides from the selected object id alone.
     */
    protected boolean m_bScrollingInProgress;


    /**
     * Exceptional risers, each IdentObj stored as both key and value; setExceptionalRiser adds
     * entries, setNoExceptionalRiser replaces the table, and getExceptionalRiser scans the values.
     */
    protected Hashtable m_ExceptionalRisers;

    /**
     * Legend orientation stored by setLegendOrient and returned by getLegendOrient;
     * setLegendOrient also requests a recalculation.
     */
    int m_layoutPrelim = 0;

    /** Are we currently dislpaying a Tool Tip? */
    protected boolean DisplayToolTip;

    /** Did the mouse move? */
    protected boolean mouseDidMove;

    /** How long before we try to display the Tool Tip? */
    public int ToolTipDelay;

    /** The timer for delaying Tool Tip */
    protected TDGTimer ToolTipTimer;

    /** The previous detobject we were placed on */
    protected DetObj Previous_ToolTip_detObj = null;
    /** The detobject we are currently on */
    protected DetObj ToolTip_detObj = null;

    /**
     * Nested label callback stored and returned as given by setO1LabelCallback and
     * getO1LabelCallBack.
     */
    protected TDGNestedLabel m_O1LabelCallback = null;
    /**
     * Grid registered by setDataFromCallBack. paintComponent copies it into the data storage, but
     * only when a recalculation is about to start and the grid reports itself dirty.
     */
    protected tdg.data.in.TDGDataGrid m_DataGrid = null;
    /**
     * setNumberFormatCallBack calls init(this) on a non-null callback right after storing it here.
     */
    protected NumberFormatCallBack m_NumFormatCallBack = null;
    protected ToolTipCallBack m_ToolTipCallBack = null;

    /** The text size for the axis's in the vc's */
    protected int m_AxisTextSizeVC;
    /** Override test label calc? */
    protected boolean m_TestLabelCalc;

    /** Rotate the cube around */
    public final static int CubeRotationMatrixAttr                  = 999;


    /**
     * Create the Perspective object.
     */
    public Perspective() {
        super();
        // The component is its own key, mouse and mouse-motion listener; these registrations come
        // before any state below exists, so handlers must not run before construction ends.
        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        // Registering with the static event and error managers lets perspectiveEvent and
        // errorEvent receive notifications; startListeners and stopListeners add and remove this
        // instance again later.
        TDGEventManager.addPerspectiveListener(this);

        TDGErrorManager.addErrorListener(this);


        // The look table is created before anything else, because deSerializationInit, initLook,
        // clearDataStorage and init all read or write attributes through it.
        this.m_look = new TDGProperties(this);

        // The Detectiv, zoom list, exceptional-riser table and tool-tip panel must exist before
        // init and the first calc, which use them.
        m_Detectiv = new tdg.draw.Detectiv(this);
        m_ZoomList = new ZoomStateList();
        m_ExceptionalRisers = new Hashtable();
        ToolTipPanel  = new ToolTips(this);

        // On a new instance all four objects are null, so the background and the three title
        // objects are all created here.
        deSerializationInit();
        // The marker translation tables are set up before initLook assigns marker shapes.
        MarkerTemplate.initializeTranlationArrays();
        // Get the default values setup
        initLook();

        getJGraphType();
        // Create the DataStorage object.
        clearDataStorage();

        // The selection list is created after the data storage and before init builds the chart.
        m_selList = new SelList(this);

        setToolTipDisplay(false);
        ToolTipDelay = 500;
        // The timer starts with the current delay and this instance as its listener;
        // actionPerformed restarts it on each tick, so it keeps firing every ToolTipDelay
        // milliseconds.
        ToolTipTimer = new TDGTimer(this.ToolTipDelay);
        ToolTipTimer.addActionListener(this);
        DisplayToolTip = false;
        mouseDidMove = false;

        // getLocale here is this class's override, which returns the static m_Locale once set.
        // Component.getLocale throws IllegalComponentStateException when the component has neither
        // its own locale nor a parent, and then en_US is used. Because m_Locale is static, each
        // new instance overwrites the locale seen by all instances.
        try{ m_Locale = this.getLocale();}
        catch(IllegalComponentStateException e){ m_Locale = new Locale("en", "US");}

        // Resource bundle for the current locale; when it is missing a message is printed and
        // PFJRes stays null, so code that reads PFJRes must allow for null.
        try{
            Class c = this.getClass();
            ClassLoader cl = c.getClassLoader();
            String bundle_name = "tdg.TDGResources";
            PFJRes = ResourceBundle.getBundle(bundle_name, m_Locale);
        }
        catch(MissingResourceException e){
            System.out.println("Missing ResouceException: No Recovery.");
        }
        // The license probe's result becomes DemoVersion; at bean design time the demo behaviour
        // is always switched off.
        DemoVersion = this.SecurityCheck();
        if (Beans.isDesignTime()){
            DemoVersion = false;
        }

        // firstWarning false means a demo copy first shows only the notice until the user presses
        // the mouse.
        firstWarning = false;

        // init builds the chart for the look's graph type, first filling the storage with sample
        // data when that setting is on; it needs the look, storage and selection list set up
        // above.
        init();

        // The look snapshot is taken last, so it includes initLook's defaults, the graph type, and
        // any sample labels and titles that init wrote.
        deSerializationInit_Second();
    }
    /**
     * this() runs the full setup before m_Applet is assigned, so during construction isApplet() is
     * false and getDocumentBase() returns null.
     */
    public Perspective(Applet a){
        this();
        m_Applet = a;
    }

    /**
     * ---------------------------------------------------------------
     * Method name: SecurityCheck
     * ---------------------------------------------------------------
     * Description: Test to see if this is a validly licensed copy
     *              of the Chart.
     *              We use the Java Reflection API to accomplish this.
     * ---------------------------------------------------------------
     * return boolean the result of the license check, or true (demo)
     *        when the license cannot be checked
     */
    boolean SecurityCheck(){
        // Loads the license class by name through reflection and calls its getLicense,
        // getLicensed_To and LicenseCheck methods with no arguments, keeping the two strings and
        // returning the boolean, which becomes DemoVersion. Any of the five caught failures
        // instead stores the demo values, returns true and prints the announcement; a successful
        // check prints nothing here.
        boolean retval = false;
        try{
            Class security_class = Class.forName("TDGSecurity");
            Method m1 = security_class.getMethod("getLicense", null);
            m_LICENSE = (String)m1.invoke(m1, null);
            m1 = security_class.getMethod("getLicensed_To", null);
            m_LICENSED_TO = (String)m1.invoke(m1, null);
            m1 = security_class.getMethod("LicenseCheck", null);
            retval = ((Boolean)m1.invoke(m1, null)).booleanValue();
        }
        catch(ClassNotFoundException e){
            // Each handler below stores the same demo license values, returns true and prints the
            // announcement, so all five failure kinds behave alike.
            m_LICENSE = "DEMO";
            m_LICENSED_TO = "Example Charts Co.";
            retval = true;
            announceLicense();
        }
        catch(AssertionException g){
            m_LICENSE = "DEMO";
            m_LICENSED_TO = "Example Charts Co.";
            retval = true;
            announceLicense();
        }
        catch(NoSuchMethodException f){
            m_LICENSE = "DEMO";
            m_LICENSED_TO = "Example Charts Co.";
            retval = true;
            announceLicense();
        }
        catch(InvocationTargetException g){
            m_LICENSE = "DEMO";
            m_LICENSED_TO = "Example Charts Co.";
            retval = true;
            announceLicense();
        }
        catch(IllegalAccessException x){
            m_LICENSE = "DEMO";
            m_LICENSED_TO = "Example Charts Co.";
            retval = true;
            announceLicense();
        }
        return retval;
    }
    /**
     * Prints identification lines to standard output and environment lines to standard error. It
     * calls m_LICENSE.equals, so m_LICENSE must already be set, as SecurityCheck does before
     * calling it.
     */
    public static void announceLicense(){
        // Identification statements
        if (!m_LICENSE.equals("DEMO")){
            System.out.println(new StringBuffer("This Perspective for Java licensed to ")
                .append(m_LICENSED_TO).append(".").toString());
        }
        else{
            System.out.println("This is an *UNLICENSED EVALUATION* copy of Perspective for Java.");
            System.out.println("Call us at (555) 555-0100 to discuss licensing.");
            System.out.println("Or Email us at 'info@charts.example'.");
            System.out.println("Or Visit us on the Web at 'www.charts.example/javachart'.");
        }
        // For support purpose
        System.out.println(new StringBuffer("License: [").append(m_LICENSE).append("].").toString());
        System.out.println("This is version " + EXTERNAL_VERSION_NUMBER
                           + " of Perspective for Java.");

        // The environment lines go to System.err while the license and version lines go to
        // System.out; os.name falls back to "UNKNOWN" when the property is absent, and m_Locale is
        // printed as it stands.
        System.err.println(new StringBuffer("Environment: ")
                           .append(System.getProperty("java.vendor")).toString());
        System.err.println(new StringBuffer("Operating System: ")
                           .append(System.getProperty("os.name", "UNKNOWN")).toString());
        System.err.println(new StringBuffer("Java Version: ")
                           .append(System.getProperty("java.version")).toString());
        System.err.println(new StringBuffer("Imaging Model: ")
                           .append((LIGHTWEIGHT)? "Lightweight" : "Heavyweight").toString());
        System.err.println(new StringBuffer("Locale: ")
                           .append(m_Locale).toString());
        System.out.println("Build Number ["+INTERNAL_BUILD_NUMBER+"].");

    }

    /**
     * On each tick of the tool tip timer, restart it and show the tool tip
     * if the mouse has moved.
     */

    public void actionPerformed(ActionEvent event){
        // Only the tool-tip timer is handled. Restarting it on each tick keeps it firing every
        // ToolTipDelay milliseconds. A tick that follows mouseMoved finding a new object turns the
        // tip on and repaints; clearing mouseDidMove makes later ticks do nothing until the
        // pointer reaches another object. Example: with the default 500 ms delay, the tip appears
        // about half a second after the pointer enters a riser.
        if (event.getSource()==ToolTipTimer){
            ToolTipTimer.start(ToolTipDelay);
            if ((getToolTipDisplay())&&(mouseDidMove)){
                mouseDidMove = false;
                DisplayToolTip = true;
                repaint();
            }
        }
    }

    /** Do initialization of objects that are not (de)serialized */
    protected void deSerializationInit() {
        // Each object is created only when null, so objects restored by deserialization are kept
        // and only missing ones are rebuilt; the title, subtitle and footnote each get their own
        // IdentObj id.
        if (m_background == null){
            m_background = new BackgroundObj(this);
        }
        if (m_title == null){
            m_title = new TitleObj(this, new IdentObj (5));
        }
        if (m_subtitle == null){
            m_subtitle = new TitleObj(this, new IdentObj (4));
        }
        if (m_footnote == null){
            m_footnote = new TitleObj(this, new IdentObj (3));
        }
    }
    protected void deSerializationInit_Second() {
        /** Record the Initial State of this Chart */
        initialPropertyState = new ByteArrayOutputStream();
        initialLook = (TDGProperties) m_look.clone();
        try{
            save(initialPropertyState);
        } catch(java.io.IOException e){
            e.toString();
        }
        /** Force this class to recalc */
        setChartState(CALC_TO_BEGIN);
    }
    /** Do necessary local reading of deserialized objects */
    private void readObject(ObjectInputStream s)
        throws IOException, ClassNotFoundException
    {
        // Non-transient fields are restored first, then the transient state is rebuilt: missing
        // title objects, the chart when the stream left it null, and a fresh look snapshot with a
        // pending recalculation.
        s.defaultReadObject();
        deSerializationInit();
        JGraphType gt = getJGraphType();
        if (m_chart == null){
            m_chart = createJChart(gt);
        }
        deSerializationInit_Second();
    }

    /**
     * Recomputes the layout for one paint pass: background first, then the data access, then, only
     * when the chart data is valid, the chart with its scrollers and legend followed by the title
     * objects that are displayed. Callers reset the Detectiv before and paint it after.
     * Perspective listeners receive event 3963 after every pass whose graph type resolves, whether
     * or not the data was valid.
     */
    protected void calc(){
        if (m_config.bDebug){
            System.out.println("Perspective.calc() enter");
        }
        m_background.calc();
        updateAccess();
        if (getChartDataValid()) {
            /** Chart first, then the title objects */
            if (m_chart != null) {
                m_chart.calc();
                m_chart.calcDataScrollers();
                m_chart.calcLegend();
            }
            if (getTitleDisplay())      m_title.calc();
            if (getSubtitleDisplay())   m_subtitle.calc();
            if (getFootnoteDisplay())   m_footnote.calc();
        }
        if (getJGraphType() != null){
            tdg.event.TDGEventManager.notifyPerspectiveListener(this,
                                                                3963,
                                                                null);
        }

    }

    /**
     * Throw away all the current data (not the attributes).
     */
    public void clearDataStorage() {
        // Remove all attributes from the generic objects.
        LookKeyObj lookkeyObj;
        int i = 0;

        // Each loop finds its bound by probing the look for label entries from index 0 upward and
        // stops at the first missing one, so only labels contiguous from 0 are seen. The text
        // strings of each series/group pair are removed first, because that loop uses the labels
        // as its bounds and would visit nothing once they were gone. Example: three series labels
        // and four group labels remove twelve text strings, then three series labels and four
        // group labels.
        for (i = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(Attr.SeriesLabel),
                                                        getSeries(i))) != null; i++){

            for (int k = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(Attr.GroupLabel),
                                                                getGroup(k))) != null; k++) {
                removeFromLook(this.getSeriesGroup(i,k), Attr.getAttr(Attr.TextString));

            }
        }
        for (i = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(Attr.SeriesLabel),
                                                        getSeries(i))) != null; i++) {
            removeFromLook(getSeries(i), Attr.getAttr(Attr.SeriesLabel));
        }
        for (i = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(Attr.GroupLabel),
                                                        getGroup(i))) != null; i++) {
            removeFromLook(getGroup(i), Attr.getAttr(Attr.GroupLabel));
        }

        // The old storage is dropped, not emptied; setDataRangeToExtent then sizes the range to
        // the new storage's extents and requests a recalculation.
        m_DataStorage = new DataStorage();

        // Re-initialze
        setDataRangeToExtent();
    }

    /**
     * This creates a new Chart of the type represented by the JGraphType.
     */
    protected JChart_Base createJChart(JGraphType gt) {
        // m_chart is cleared first, so while the new chart's init runs, and after any failure,
        // code that consults m_chart sees no chart. The class name is "tdg." plus the graph type's
        // chart class, the instance comes from its public no-argument constructor and is bound
        // with init(this). Any lookup or construction failure prints a message and returns null,
        // and current_graphType keeps its old value.
        this.m_chart = null;
        JChart_Base newChart;

        // Get the name of the JChart class
        String chartClassname = gt.getChartClass();

        Class chartClass;
        try {
            chartClass = Class.forName( "tdg." + chartClassname );
        } catch (ClassNotFoundException e) {
            System.out.println( ">>> can't find class " + chartClassname );
            return  null;
        }
        // Create an instance of the Chart
        try {
            newChart = (JChart_Base) chartClass.newInstance();
            newChart.init(this);
        } catch (InstantiationException e) {
            System.out.println( ">>> can't Instantiate class " + chartClassname );
            return  null;
        } catch (IllegalAccessException e) {
            System.out.println( ">>> no access to Instantiate class " + chartClassname );
            return  null;
        }

        if (newChart != null){
            // current_graphType changes only after a successful build.
            current_graphType = gt.getIntegerGraphType();
        }
        return(newChart);

    }

    /**
     * Refresh the size sensitive objects.
     */
    synchronized void doReshape(){
        // Before layout the width is 0, so the 100 by 100 minimum size is used instead; a new VC
        // is then built for the full pixel size. The method is synchronized with init and the
        // paint code.
        Dimension d = this.getSize();
        if (d.width == 0){
            d = this.getMinimumSize();
        }
        // Reset the Chart view.
        m_VC =  new VC(d.width, d.height);
    }

    /**
     * Zoom in - use the screen center as the center of zoom.
     */
    public void doZoomIn() {

        // The center of the frame rectangle, in virtual coordinates, becomes the zoom center.
        Rectangle wr = getFrameRect(false);
        doZoomIn(wr.x + wr.width/2,wr.y + wr.height/2);

    }
    /**
     * Zoom in - use the screen point as the center of zoom.
     */
    public void doZoomIn(Point p) {
        doZoomIn(p.x,p.y);
    }
    /**
     * Zoom in - use the screen position (x,y) as the center of zoom.
     */
    public void doZoomIn(int x, int y) {

        // Builds a rectangle that is zoomPercentage percent of the frame's size, centered on (x,
        // y) in virtual coordinates, and zooms to it. The percentage is asserted to be 20 to 100.
        // Example: a 20800 by 17600 frame at 50 percent gives 10400 by 8800, so a center at (0, 0)
        // yields a rectangle at (-5200, -4400).
        double zoomPercent = 0;
        int newWidth = 0;
        int newHeight = 0;
        int newX = 0;
        int newY = 0;

        Rectangle wr = getFrameRect(false);
        zoomPercent = this.getZoomPercentage();

        // Need to convert the zoom rect to screen coords.
        Assert.assert_( (zoomPercent >= 20.0) && (zoomPercent <= 100.0) );
        newWidth = (int)((wr.width * zoomPercent) / 100.0);
        newHeight = (int)((wr.height * zoomPercent) / 100.0);
        newX = x - (newWidth / 2);
        newY = y - (newHeight / 2);

        doZoomIn(new Rectangle(newX, newY, newWidth, newHeight));

    }


    /**
     * Zoom in - use the screen rectangle as the size of zoom.
     */
    public void doZoomIn(Rectangle myRect ) {
        // Only BLA and scatter 2D charts zoom; for other charts nothing happens. The rectangle is
        // in virtual coordinates. Value axes read its x span on horizontal charts and its y span
        // otherwise, while ordinal axes read the other span and turn it into a count and offset of
        // groups or series. The result is appended to the zoom list as a new ZoomState and a
        // recalculation is requested.
        JGraphType jgt = getJGraphType();
        double minX = 0;
        double minY1 = 0;
        double minY2 = 0;
        double maxX = 0;
        double maxY1 = 0;
        double maxY2 = 0;
        // Window values start from the current view, so an ordinal axis that is absent leaves its
        // current window in the new ZoomState.
        int viewableGroups = getViewableGroups();
        int viewableSeries = getViewableSeries();
        int scrollOffsetGroup = getScrollOffsetGroup();
        int scrollOffsetSeries = getScrollOffsetSeries();


        if ((m_chart != null) && (m_chart instanceof JChart_2D_BLA ||
                                  m_chart instanceof JChart_2D_Scat )){
            JChart_2D_Standard vc2D = (JChart_2D_Standard)m_chart;
            AxisDescriptor axisDescriptor = jgt.getAxisDescriptor();
            // First, do the Y axis's, then the O1 axis.
            int minVCY ;
            int maxVCY ;
            // Horizontal charts lay the value axes along x, so the x span of the rectangle
            // supplies the value range.
            if (jgt.isOrientHorz()){
                minVCY  = myRect.x;
                maxVCY = myRect.x + myRect.width;
            }
            else{
                minVCY = myRect.y;
                maxVCY = myRect.y + myRect.height;
            }

            // Each bound is clamped: a coordinate at or before the axis's minimum coordinate gives
            // its minimum value, one at or past its maximum coordinate gives its maximum value,
            // and anything between is converted by the axis.
            if (vc2D.m_X1Axis != null) {
                if (minVCY <= vc2D.m_X1Axis.getMinCoord()){
                    minX = vc2D.m_X1Axis.getMinValue();
                } else {
                    minX = vc2D.m_X1Axis.getValueFromCoord(minVCY);
                }
                if (maxVCY >= vc2D.m_X1Axis.getMaxCoord()){
                    maxX = vc2D.m_X1Axis.getMaxValue();
                } else {
                    maxX = vc2D.m_X1Axis.getValueFromCoord(maxVCY);
                }
            }
            if (vc2D.m_Y1Axis != null) {
                if (minVCY <= vc2D.m_Y1Axis.getMinCoord()){
                    minY1 = vc2D.m_Y1Axis.getMinValue();
                } else {
                    minY1 = vc2D.m_Y1Axis.getValueFromCoord(minVCY);
                }
                // For the Y axes the upper bound is also tested against the minimum coordinate, so
                // a rectangle lying wholly before the axis gives its minimum value for both ends.
                if (maxVCY <= vc2D.m_Y1Axis.getMinCoord()) {
                    maxY1 = vc2D.m_Y1Axis.getMinValue();
                } else if (maxVCY >= vc2D.m_Y1Axis.getMaxCoord()){
                    maxY1 = vc2D.m_Y1Axis.getMaxValue();
                } else {
                    maxY1 = vc2D.m_Y1Axis.getValueFromCoord(maxVCY);
                }
            }
            if (vc2D.m_Y2Axis != null) {
                if (minVCY <= vc2D.m_Y2Axis.getMinCoord()){
                    minY2 = vc2D.m_Y2Axis.getMinValue();
                } else {
                    minY2 = vc2D.m_Y2Axis.getValueFromCoord(minVCY);
                }
                if (maxVCY <= vc2D.m_Y2Axis.getMinCoord()) {
                    maxY2 = vc2D.m_Y2Axis.getMinValue();
                } else if (maxVCY >= vc2D.m_Y2Axis.getMaxCoord() ){
                    maxY2 = vc2D.m_Y2Axis.getMaxValue();
                } else {
                    maxY2 = vc2D.m_Y2Axis.getValueFromCoord(maxVCY);
                }
            }
            // Group positions from the axis are relative to the visible window; adding the scroll
            // offset makes them absolute data indexes. Example: with offset 4 and a rectangle over
            // visible groups 2 to 5, groups 6 to 9 are kept, giving 4 viewable groups starting at
            // 6. A reversed pair collapses to one group.
            if (vc2D.m_O1Axis != null) {
                // get group number from mouse point
                int min = 0;
                int max = 0;
                // determine visible screen position.
                if (jgt.isOrientHorz()){
                    // On horizontal charts groups run along y, so the lowest group comes from the
                    // bottom edge and the highest from the top edge.
                    min = vc2D.m_O1Axis.getGroupBelowCoord(myRect.y + myRect.height);
                    max = vc2D.m_O1Axis.getGroupAboveCoord(myRect.y);
                } else {
                    min = vc2D.m_O1Axis.getGroupAboveCoord(myRect.x);
                    max = vc2D.m_O1Axis.getGroupBelowCoord(myRect.x + myRect.width);
                }
                // Make screen position into data space position.
                min = min + scrollOffsetGroup;
                max = max + scrollOffsetGroup;
                // Range check data space position
                if (max < min) {
                    max = min;
                }
                // Now convert back to screen position number.
                viewableGroups = (max - min) + 1 ;
                scrollOffsetGroup = min;
                // Set updated attributes
                setViewableGroups(viewableGroups);
                setScrollOffsetGroup(scrollOffsetGroup);
            }
            // Only JChart_2D_Spec charts have a second ordinal axis; it always reads the
            // rectangle's y span and sets the series window in the same way as the group window
            // above.
            if (vc2D instanceof JChart_2D_Spec){
                JChart_2D_Spec vc2DSpec = (JChart_2D_Spec)vc2D;
                if (vc2DSpec.m_O2Axis!= null) {
                    // get group number from mouse point
                    int min = 0;
                    int max = 0;
                    // determine visible screen position.
                    min = vc2DSpec.m_O2Axis.getGroupAboveCoord(myRect.y);
                    max = vc2DSpec.m_O2Axis.getGroupBelowCoord(myRect.y + myRect.height);
                    // Make screen position into data space position.
                    min = min + scrollOffsetSeries;
                    max = max + scrollOffsetSeries;
                    // Range check data space position
                    if (max < min) {
                        max = min;
                    }
                    // Now convert back to screen position number.
                    viewableSeries = (max - min) + 1 ;
                    scrollOffsetSeries = min;
                    // Set updated attributes
                    setViewableSeries(viewableSeries);
                    setScrollOffsetSeries(scrollOffsetSeries);
                }
            }

            // The new state records the X1, Y1 and Y2 value ranges with the group and series
            // windows; an absent value axis contributes 0.0 for both of its bounds.
            ZoomState newZoomState = new ZoomState(minX, maxX, minY1, maxY1, minY2, maxY2,
                                                   viewableGroups, scrollOffsetGroup,
                                                   viewableSeries, scrollOffsetSeries,
                                                   axisDescriptor);
            m_ZoomList.addZoomState(newZoomState);

            /**
             * Make sure that everything is recalced.
             */
            needRecalc();
        }
    }
    /**
     * Zoom out - use the screen center as the center of zoom.
     */
    public void doZoomOut() {
        Rectangle wr = getFrameRect(false);
        doZoomOut(wr.x + wr.width/2,wr.y + wr.height/2);
    }
    /**
     * Zoom out - use the screen point as the center of zoom.
     */
    public void doZoomOut(Point p) {
        doZoomOut(p.x,p.y);
    }


	public void doZoomOut(int nX, int nY)
		{
    	// Builds a rectangle larger than the frame by 100 over zoomPercentage, centered on (nX,
    	// nY), and records the axis ranges it covers as a new ZoomState. Example: a 20800 wide
    	// frame at 50 percent gives a 41600 wide rectangle, so its edges usually lie beyond the
    	// axes and clamp to their minimum and maximum values. Here X1 always reads the x span and
    	// the Y axes the y span, whatever the chart's orientation.
    	JGraphType type = getJGraphType();

    	// Use virtual coords.
    	Rectangle rectVirt = this.getFrameRect(false);
		double zoomPer = getZoomPercentage();

      Assert.assert_((zoomPer >= 20.0) && (zoomPer <= 100.0));

     	int nTop;
		int nBottom;
      	// Division by a percentage asserted to be 20 to 100 makes the rectangle 1 to 5 times the
      	// frame size.
      	int nNewHeight = (int)((rectVirt.height * 100.0) / zoomPer);
      	int nNewWidth = (int)((rectVirt.width * 100.0) / zoomPer);


      // Manufacture a new rectangle
      Rectangle rect = new Rectangle(nX - (nNewWidth / 2), nY - (nNewHeight / 2), nNewWidth, nNewHeight);


      double dLeft = 0.0;
      double dTop = 0.0;
      double dY2Top = 0.0;
      double dRight = 0.0;
      double dBottom = 0.0;
      double dY2Bottom = 0.0;

		int currGroup = getViewableGroups();
		int currSeries = getViewableSeries();
		int groupOff = getScrollOffsetGroup();
		int seriesOff = getScrollOffsetSeries();

		// Determine only if this is a 2D Chart Type
		if (m_chart != null)
			{
			// Only BLA and scatter 2D charts are zoomed; other chart types change nothing.
			if (((m_chart instanceof JChart_2D_BLA) || (m_chart instanceof JChart_2D_Scat)))
				{
                        JChart_2D_Standard cData = (JChart_2D_Standard)m_chart;

				AxisDescriptor aod = type.getAxisDescriptor();

				// X1 AXIS:  keep the control center the same
				if (cData.m_X1Axis != null)
					{
					// from the selected rect.
					if (rect.x <= cData.m_X1Axis.getMinCoord())
						{
						dLeft = cData.m_X1Axis.getMinValue();
						}
					else
						{
						dLeft = cData.m_X1Axis.getValueFromCoord(rect.x);
						}


					if ((rect.x + rect.width) >= cData.m_X1Axis.getMaxCoord())
						{
						dRight = cData.m_X1Axis.getMaxValue();
						}
					else
						{
						dRight = cData.m_X1Axis.getValueFromCoord(rect.x + rect.width);
						}

					}

				// Y1 AXIS:  keep the control center the same
				if (cData.m_Y1Axis != null)
					{

					// from the selected rect.
					if (rect.y <= cData.m_Y1Axis.getMinCoord())
						{
						dTop = cData.m_Y1Axis.getMinValue();
						}
					else
						{
						dTop = cData.m_Y1Axis.getValueFromCoord(rect.y);
						}


					if ((rect.y + rect.height) >= cData.m_Y1Axis.getMaxCoord())
						{
						dBottom = cData.m_Y1Axis.getMaxValue();
						}
					else
						{
						dBottom = cData.m_Y1Axis.getValueFromCoord(rect.y + rect.height);
						}

					}

				// Y2 AXIS:  keep the control center the same
				if (cData.m_Y2Axis != null)
					{

					// from the selected rect.
					if (rect.y <= cData.m_Y2Axis.getMinCoord())
						{
						dY2Top = cData.m_Y2Axis.getMinValue();
						}
					else
						{
						dY2Top = cData.m_Y2Axis.getValueFromCoord(rect.y);
						}


					if ((rect.y + rect.height) >= cData.m_Y2Axis.getMaxCoord())
						{
						dY2Bottom = cData.m_Y2Axis.getMaxValue();
						}
					else
						{
						dY2Bottom = cData.m_Y2Axis.getValueFromCoord(rect.y + rect.height);
						}

					}


				// The group window is rebuilt from the enlarged rectangle in the same way as in
				// doZoomIn.
				if (cData.m_O1Axis != null)
					{
						{

						// Horizontal charts lay the groups out along y, vertical charts along x.
						if(type.isOrientHorz())
							{
							nTop = cData.m_O1Axis.getGroupAboveCoord(rect.y);
							nBottom = cData.m_O1Axis.getGroupBelowCoord(rect.y + rect.height);
							}
						else
							{
							nTop = cData.m_O1Axis.getGroupAboveCoord(rect.x);
							nBottom = cData.m_O1Axis.getGroupBelowCoord(rect.x + rect.width);
							}


						// Visible positions become absolute data indexes by adding the group
						// offset, and a reversed pair collapses to a single group.
						nTop += groupOff;
						nBottom += groupOff;

						nBottom = (nBottom < nTop) ? nTop : nBottom;

						// Reset the group values
						currGroup = (nBottom - nTop) + 1;
						groupOff = nTop;
						setViewableGroups(currGroup);
						setScrollOffsetGroup(groupOff);
						}


					}

				if ((m_chart instanceof JChart_2D_Spec) == true)
					{
					JChart_2D_Spec cDataS = (JChart_2D_Spec)m_chart;
					if (cDataS.m_O2Axis != null)
						{
						// The second ordinal axis always reads the y span and moves the series
						// window.
						nTop = cDataS.m_O2Axis.getGroupAboveCoord(rect.y);
						nBottom = cDataS.m_O2Axis.getGroupBelowCoord(rect.y + rect.height);
						nTop += seriesOff;
						nBottom += seriesOff;

						nBottom = (nBottom < nTop) ? nTop : nBottom;

						// Reset the series values
						currSeries = (nBottom - nTop) + 1;
						seriesOff = nTop;
						setViewableSeries(currSeries);
						setScrollOffsetSeries(seriesOff);
						}
					}

				// Create a new zoom state
				ZoomState zoomState = new ZoomState(dLeft, dRight, dTop, dBottom, dY2Top, dY2Bottom, currGroup, groupOff, currSeries, seriesOff, aod);
				m_ZoomList.addZoomState(zoomState);


	        	// make sure visuals get recalced.
	        	needRecalc();
        	   }
        	}
		}

	public int getZoomIndex()
		{
		return (m_ZoomList.getCurrentIndex());
		}

	public boolean isValidZoomIndex(int index)
		{
		return (m_ZoomList.isValidIndex(index));
		}

	/**
	 * True only when a 2D BLA or scatter chart is shown and the zoom list reports a zoom in
	 * effect.
	 */
	public boolean isZoomingArmed()
		{
		//Added check to make sure this is a 2D object
		return(((m_chart != null) && (((m_chart instanceof JChart_2D_BLA) || (m_chart instanceof JChart_2D_Scat))) && (getZoomList().isCurrentlyZoomed())));
		}

	/**
	* Performs the actual zooming.  No questions asked.
	* @param    nIndex  The level of zooming to apply.
	* @see ZoomState
	*/
	public void setZoomIndex(int nIndex)
		{
		// Moving between zoom levels keeps the view centered: the center starts as the middle of
		// all groups and series and, when the current state is zoomed, becomes the middle of the
		// visible window instead. The target state's window size is then centered on that point
		// and clamped to the data. Nothing happens for an invalid index or for the current one.
		int totGroup = getNumTotalGroups();
		int totSeries = getNumTotalSeries();
		int nLevel = getZoomIndex();
		// Example: 10 groups give a default center of (10 - 1) / 2 = 4.5.
		double dGroup = (totGroup-1)/2.0;
		double dSeries = (totSeries-1)/2.0;
		if(m_ZoomList.isValidIndex(nIndex) && (nIndex != nLevel))
			{
			ZoomState zPrevious = m_ZoomList.getZoomState();
			if(zPrevious != null)
				{
				if(zPrevious.isZoomed())
					{
					// Fragment 2 drives the group window and fragment 3 the series window, both
					// here and below.
					OrdinalAxisFragment oafO1 = zPrevious.getOrdinalAxisFragment(2);
					if(oafO1 != null)
						{
						int total = oafO1.getOrdinalCount();
						// Example: scroll offset 3 with 4 groups visible gives a center of 3 + 1.5
						// = 4.5.
						dGroup = getScrollOffsetGroup()+((total-1)/2.0);
						}
					OrdinalAxisFragment oafO2 = zPrevious.getOrdinalAxisFragment(3);
					if (oafO2 != null)
						{
						int total = oafO2.getOrdinalCount();
						dSeries = getScrollOffsetSeries()+((total-1)/2.0);
						}
					}
				}


			m_ZoomList.setCurrentIndex(nIndex);
			ZoomState zoomState = m_ZoomList.getZoomState();
			// Wait until the new zoom state is set to reset the axis

			if ((zoomState != null) && (zoomState.isZoomed()))
				{

				OrdinalAxisFragment oafO1 = zoomState.getOrdinalAxisFragment(2);
				if (oafO1 != null)
					{
					// Now reset the first ordinal set (Either Group or Series)
					int total = oafO1.getOrdinalCount();
					// The start is the center minus half the window, truncated and then clamped to
					// 0 .. totGroup - total. Example: center 4.5, window 6 and 10 groups give
					// start (int)(4.5 - 2.5) = 2 and end 7; a center of 8.5 would give 6, which is
					// clamped to 4.
					int totStart = totGroup - total;
					int startGroup = (int)(dGroup - ((total-1)/2.0));
					if (startGroup > totStart)
						{
						startGroup = totStart;
						}
					else if (startGroup < 0)
						{
						startGroup = 0;
						}

					int endGroup = startGroup + total - 1;

					Assert.assert_(((startGroup >= 0) && (startGroup <= totStart)));
					Assert.assert_(( (endGroup >= startGroup) && (endGroup < totGroup)));

					setViewableGroups(total);
					setScrollOffsetGroup(startGroup);
					}
				OrdinalAxisFragment oafO2 = zoomState.getOrdinalAxisFragment(3);
				if (oafO2 != null)
					{
					// Now reset the second ordinal set (Either Series or Group)
					int total = oafO2.getOrdinalCount();
					int totStart = totSeries - total;
					int startSeries = (int)(dSeries - ((total-1)/2.0));
					if (startSeries > totStart)
						{
						startSeries = totStart;
						}
					else if (startSeries < 0)
						{
						startSeries = 0;
						}
					int endSeries = startSeries + total - 1;

					Assert.assert_(((startSeries >= 0) && (startSeries <= totStart)));
					Assert.assert_(( (endSeries >= startSeries) && (endSeries < totSeries)));

					setViewableSeries(total);
					setScrollOffsetSeries(startSeries);
					}

				}
			else
				{
				// An unzoomed target resets only the group window, to 0 viewable groups at offset
				// 0; series settings stay as they were.
				setViewableGroups(0);
				setScrollOffsetGroup(0);
				}


			// Recalculate the screen
			needRecalc();
			}
		}

   /**
    * Clearing and recalculating only happen when a zoom is in effect, so an unzoomed chart is not
    * recalculated by init.
    */
   public void clearZoomList()
      {
      if (m_ZoomList.isCurrentlyZoomed() == true)
         {
         m_ZoomList.clearList();
         needRecalc();
         }
      }

	public Applet getApplet()
 		{
 		return m_Applet;
 		}

	/**
	 * Looks up the border color in the look table.
	 * @return   The border color for <i>id</i>, black if none is set.
	 */
	public Color getBorderColor(IdentObj id)
		{
		// Black is returned when the look holds no border color for exactly this id; no fallback
		// to broader ids is tried.
		Color borderCol = (Color) m_look.get(new LookKeyObj(Attr.getAttr(Attr.BorderColor), id));
		return ((borderCol != null) ? borderCol : Color.black);
		}

	/**
	 * Return the viewable data range of this graph.
	 * @return   The viewable data range, or null if there is no chart or data access.
	 */
	public DataRange getViewableDataRange()
		{
		DataRange dataRange = null;

		// Returns null when there is no chart or no data access.
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
         dataRange = m_chart.m_Access.getViewableDataRange();
			}

		return (dataRange);
		}

   /**
    * Return the viewable series/group data range of this graph.
    * @return   The viewable data range, or null if there is no chart or data access.
    */
   public DataRange getViewableDataRangeSG()
      {
      DataRange dataRange = null;

      if ((m_chart != null) && (m_chart.m_Access != null))
         {
         dataRange = m_chart.m_Access.getViewableDataRangeSG(this);
         }


      return (dataRange);
      }

	public double getDataAsDouble(int groupID, int seriesID)
        throws AssertionException
		{
		return (m_DataStorage.getDataAsDouble(groupID, seriesID));
		}

	/**
	 * @param    groupID  the group to get the data from
	 * @param    seriesID  the series to get the data from
	 * @return   a string that represent the data for (groupID, seriesID)
	 */
	public String getDataAsString(int groupID, int seriesID) throws AssertionException
                {
                 return (m_DataStorage.getDataAsString(groupID, seriesID));
	        }

   /**
    * Returns the coordinate of the data value identified by <i>groupSeries</i>.
    * @param    groupSeries  The group/series of the data value.
    * @return   The coordinate corresponding to the data value.
    */
   public int getDataCoord(IdentObj groupSeries)
      {
      if ((m_chart != null) && (m_chart instanceof JChart_2D_Standard))
         {
         // Only JChart_2D_Standard charts can map a data value to a coordinate; others get an
         // AssertionException naming the chart type. The chart takes the series id first, then the
         // group id.
         return ((JChart_2D_Standard)m_chart).getDataCoord(groupSeries.getSeriesID(), groupSeries.getGroupID());
         }
      throw new AssertionException("getDataCoord not supported by " + getJGraphType().getChartName() + " charts.");

      }

      //Return the value of the data at the given location.
		public double getDataFromCoord(IdentObj groupSeries, int nCoord)
			{
			// Same support rule as getDataCoord, mapping a coordinate back to a data value for one
			// series and group.
			if ((m_chart != null) && (m_chart instanceof JChart_2D_Standard))
				{
				return (((JChart_2D_Standard)m_chart).getDataFromCoord(groupSeries.getSeriesID(), groupSeries.getGroupID(), nCoord));
				}
			throw new AssertionException("getDataFromCoord not supported by " + getJGraphType().getChartName() + " charts.");
			}

	/**
	* This method returns the particular data label associated with the data point
	* @return - returns a string value if set ... null if not defined
	*/
	public String getDataLabel(int groupID, int seriesID)
		{
		// Labels live in one Hashtable stored in the look under the plain key "DataLabel", keyed
		// by the two ids joined with '+'; group 2, series 5 looks up "2+5". A missing table or key
		// gives null.
		Hashtable table = (Hashtable)m_look.get("DataLabel");
		String label;
		if (table != null)
			{
			label = (String)table.get(new String(String.valueOf(groupID)+"+"+String.valueOf(seriesID)));
			if (label != null)
				{
				return(label);
				}
			}

		return(null);
		}
	/**
	 * Asks the current graph that this ID is associated with for the data value given the ID.
	 * @return The data value as a double.
	 */
	public double getDataValue(IdentObj groupSeries)
		{
		double val;
		// Requires a built chart; the value comes from the IData that the chart returns for the
		// series then the group.
		IData data = m_chart.getDataValue(groupSeries.getSeriesID(), groupSeries.getGroupID());
		val = data.m_fValue;
		return val;
		}

   /**
    * Get the <i>Detectiv</i> object associated with this perspective.
    * @return   The <i>Detectiv</i>.
    */
   public Detectiv getDetectiv()
      {
      return (m_Detectiv);
      }

   public ZoomStateList getZoomList()
      {
      return m_ZoomList;
      }

   /**
    * Returns the document's URL if in Applet mode.  The document URL is the path to the HTML file where the applet
    * resides.
    * @return   The document's URL.
    */
	public URL getDocumentBase()
    	  {
    	  return (m_Applet != null) ? m_Applet.getDocumentBase() : null;
    	  }

	/**
	 * Get the effective group offset ...
	 * @return   The group offset value.
	 */
	public int getEffectiveGroupOffset()
		{
		// The stored scroll offset counts only while a window is set, that is a non-zero viewable
		// count smaller than the total; otherwise the view starts at group 0. Example: 20 groups,
		// 5 viewable and offset 7 give 7, while 0 viewable gives 0 even with offset 7 stored.
		int nOffset = 0;

      // If this is a zoomed state then return the stored offset value
      int total = getViewableGroups();

      // If there are displayable items then grab the offset
	   int nGroups = getNumTotalGroups();
		int nStartDrawValue = getScrollOffsetGroup();

      if ((total != 0) && (nGroups > total))
         {
         nOffset = nStartDrawValue;
         }

		return (nOffset);
		}

		/**
		 * Get the effective Series offset ...
		 * @return   The Series offset value.
		 */
		public int getEffectiveSeriesOffset()
			{
			// Same rule as getEffectiveGroupOffset, applied to series counts and the series scroll
			// offset.
			int nOffset = 0;

	      // If this is a zoomed state then return the stored offset value
	      int total = getViewableSeries();

	      // If there are displayable items then grab the offset
		   int nSeries = getNumTotalSeries();
			int nStartDrawValue = getScrollOffsetSeries();

	      if ((total != 0) && (nSeries > total))
	         {
	         nOffset = nStartDrawValue;
	         }

			return (nOffset);
			}

   /**
    * Looks up the fill color in the look table.
    * @param    id   The ID of the rectangle.
    * @return   The color for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public Color getFillColor(IdentObj id)
      {
      // Falls back from the exact id to an id with only its object and series, then to the object
      // alone, and finally to white. Example: a drawn riser of series 3 with no color of its own
      // takes the color stored for series 3.
      Color fillCol;

      // First, see if a color is defined for this exact ID.
      fillCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(Attr.FillColor), id));
      if (fillCol != null)
         {
         return (fillCol);
         }

      // If we still don't have a color, try for a color on [item][series].
      if ((id.isOBJECT_NA() == false) || (id.getSeriesID() != IdentObj.SERIES_NA))
         {
         // The second lookup runs when the id has an object or a series; the group and misc parts
         // are dropped.
         IdentObj id2 = new IdentObj(id.getObjectID(), id.getSeriesID());
         fillCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(Attr.FillColor), id2));
         if (fillCol != null)
            {
            return (fillCol);
            }
         }
      // If we still don't have a color, try for a color on just [item].
      if (id.isOBJECT_NA() == false)
         {
         IdentObj id3 = new IdentObj(id.getObjectID());
         fillCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(Attr.FillColor), id3));
         if (fillCol != null)
            {
            return (fillCol);
            }
         }

      // If we still don't have a color then return opaque white.
      return (Color.white);
      }

   /**
    * Looks up the fill type in the look table.
    * @return   The fill type for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public int getFillType(IdentObj id)
      {
      // Fill type 1 is the default when the look has nothing for exactly this id.
      Integer fillType = (Integer)m_look.get(new LookKeyObj(Attr.getAttr(Attr.FillType), id));
      return ((fillType != null) ? fillType.intValue() : 1);
      }

   /**
    * Get the exact frame area, dimension dependent.
    * @param  transparent - Shrink the frame rect by one destination pixel on each side.
    * @return The bounding rectangle.
    */
   public Rectangle getFrameRect(boolean transparent)
      {
      // For a 2D chart with a frame the frame's back wall bounds are used; otherwise the look
      // rectangle of IdentObj(2). Both are in virtual coordinates.
      Rectangle rect;

      // Depending upon the current chart type, we need to find the correct frame measure
      if ((m_chart != null) && (m_chart.m_gt.is3DType() == false) && (((JChart_2D)m_chart).m_Frame != null))
                {
            // Ask the dimension center for the Frame measure
            rect = ((JChart_2D)m_chart).m_Frame.getBackWallBounds();
                }
        else
                {
                rect = getRect(new IdentObj(2));
                }

      // Shrinking in device space and converting back gives a rectangle one screen pixel inside on
      // each side at any scale.
      if (transparent == true)
         {
         Rectangle vRec = m_VC.virtToDest(rect);

         vRec.grow(-1, -1);
         rect = m_VC.destToVirt(vRec);
         }

      return (rect);
      }

  //  Get the depth offset of the 2D frame, or (0,0) when there is none.
	public Point getFrameDepthOffset()
		{
		// Returns (0, 0) for 3D charts, with no chart, or when the 2D chart has no frame.
		Point pt;

		// Depending upon the current chart type, we need to find the correct frame measure
		if ((m_chart != null) && (m_chart.m_gt.is3DType() == false) && (((JChart_2D)m_chart).m_Frame != null))
			{
			// Ask the dimension center for the Frame measure
			pt = ((JChart_2D)m_chart).m_Frame.getDepthOffset(1.0);
			}
		else
			{
			pt = new Point(0,0);
			}

		return (pt);
		}

   /**
    * Looks up the gradient direction in the look table.
    * @return   The gradient direction for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public int getGradientDirection(IdentObj id)
      {
      Integer gradDir = (Integer)m_look.get(new LookKeyObj(Attr.getAttr(Attr.GradientDirection), id));

      // Direction 1 is the default; setGradientDirection accepts 1 to 14.
      return ((gradDir != null) ? gradDir.intValue() : 1);
      }

   /**
    * Looks up the gradient number of pins in the look table.
    * @return   The gradient number of pins for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>)
    */
   public int getGradientNumPins(IdentObj id)
      {
      Integer numPins = (Integer)m_look.get(new LookKeyObj(Attr.getAttr(Attr.GradientNumPins), id));

      // Two pins is the default count, matching the two pins initLook sets for color by height.
      return ((numPins != null) ? numPins.intValue() : 2);
      }

   /**
    * Looks up the gradient left-hand pin color in the look table.
    * @return   The gradient left-hand pin color for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>, <i>pinNum</i>)
    */
   public Color getGradientPinLeftColor(IdentObj id, int pinNum)
      {
      // Pin attributes are stored on a copy of the id with the pin index in its misc slot, so each
      // pin of one object has its own entry; an unset color reads as white.
      IdentObj id2 = new IdentObj(id);
      id2.setMiscID(pinNum);
      Color gradLeftCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(Attr.GradientPinLeftColor), id2));

      return ((gradLeftCol != null) ? gradLeftCol : Color.white);
      }

   /**
    * Looks up the gradient pin position in the look table.
    * @return   The gradient pin position for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>, <i>pinNum</i>)
    */
   public double getGradientPinPosition(IdentObj id, int pinNum)
      {
      IdentObj id2 = new IdentObj(id);
      id2.setMiscID(pinNum);
      Double numPinPos = (Double)m_look.get(new LookKeyObj(Attr.getAttr(Attr.GradientPinPosition), id2));

      // An unset pin position reads as 0.5.
      return ((numPinPos != null) ? numPinPos.doubleValue() : 0.5);
      }

   /**
    * Looks up the gradient right-hand pin color in the look table.
    * @return   The gradient right-hand pin color for (<i>itemID</i>, <i>groupID</i>, <i>seriesID</i>, <i>pinNum</i>)
    */
   public Color getGradientPinRightColor(IdentObj id, int pinNum)
      {
      // Search for the data on the exact ID.
      IdentObj id2 = new IdentObj(id);
      id2.setMiscID(pinNum);
      Color gradRightCol = (Color)m_look.get(new LookKeyObj(Attr.getAttr(Attr.GradientPinRightColor), id2));

      // If this wasn't found, fall back to white.
      return ((gradRightCol != null) ? gradRightCol : Color.white);
      }

   /**
    * Query for the current graph held by the Perspective.
    * @return   The graph contained in the Perspective.
    */
   public JChart_Base getGraphObject()
      {
      return (m_chart);
      }

   public JGraphType getJGraphType()
      {
	  // Resolves the look's graph type number; the result is null for an unknown number, which
	  // init reports and undoes.
	  return JGraphType.getJGraphType(getGraphType());
      }

   /**
    * Convenience method for querying the legend area rect.
    * @return      The legend rect.
    */
   public Rectangle getLegendRect()
      {
	  return getRect(getLegendArea());
   	  }

      public int getMarkerShape()
         {
         return(getMarkerShape(getSelectionID()));
         }

		/**
		 * Shape 1 is used for a null id or an unset look entry; the no-argument form asks about
		 * the first selected object.
		 */
		public int getMarkerShape(IdentObj itemID)
			{
			int markerShap = 1;
			if (itemID != null)
				{
				Integer markerShape = (Integer)getFromLook(itemID, Attr.MarkerShape);
				if (markerShape != null)
					{
					markerShap = markerShape.intValue();
					}
				}

			return (markerShap);
			}

     	/**
         * Get the marker template for the marker shape of an object.
         * @param       id             The object whose marker shape is queried.
         * @return      The marker template for that shape.
         */
        public MarkerTemplate getMarkerTemplate(IdentObj id)
        	{
        	return(MarkerTemplate.getMarkerTemplate(getMarkerShape(id)));
        	}



	public int getNumGroups()
		{
		// Counts come through the chart's data access and are 0 without a chart or access.
		// mouseReleased uses total minus this count as the scroll range, so these are the viewable
		// counts and the Total variants cover all data.
		int numGroups = 0;
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numGroups = m_chart.m_Access.getNumGroups();
			}

		return (numGroups);
		}

	public int getNumSeries()
		{
		int numSeries = 0;
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numSeries = m_chart.m_Access.getNumSeries();
			}

			return (numSeries);
		}

	public int getNumTotalGroups()
		{
		int numGroups = 0;
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numGroups = m_chart.m_Access.getNumTotalGroups();
			}

		return (numGroups);
		}

	public int getNumTotalSeries()
		{
		int numSeries = 0;
		if ((m_chart != null) && (m_chart.m_Access != null))
			{
			numSeries = m_chart.m_Access.getNumTotalSeries();
			}

			return (numSeries);
		}

    //******************************************************************
    //******************** methods from the look ***********************
	public double getQuadrantLineValueX(int quad_idx)
	{
		// The quadrant line index goes into the misc slot of a copy of the quadrant line id;
		// NO_LINEVALUE is returned when nothing is stored.
		double d_value = NO_LINEVALUE;
		IdentObj quad_obj = new IdentObj(getQuadrantLine());
		quad_obj.setMiscID(quad_idx);
		Double dObj = (Double)super.m_look.get(new LookKeyObj(Attr.getAttr(Attr.QuadrantLineValueX), quad_obj));
		if(dObj != null)
			d_value = dObj.doubleValue();
		return d_value;
	}
	
	public double getQuadrantLineValueY(int quad_idx)
	{
		double d_value = NO_LINEVALUE;
		IdentObj quad_obj = new IdentObj(getQuadrantLine());
		quad_obj.setMiscID(quad_idx);
		Double dObj = (Double)super.m_look.get(new LookKeyObj(Attr.getAttr(Attr.QuadrantLineValueY), quad_obj));
		if(dObj != null)
			d_value = dObj.doubleValue();
		return d_value;
	}
	
    //************* methods to get back data from the chart *************
    public int getSelGroup()
    {
		// The first selected object's group is relative to the visible window; adding the
		// effective offset gives the data index. Example: visible group 1 with an effective offset
		// of 7 returns 8. An empty selection or a group of GROUP_NA returns GROUP_NA.
		int i_value = IdentObj.GROUP_NA;
		IdentObj obj = super.m_selList.firstElement();
		if(obj == null) 
		{
			return i_value; /*undefined*/
		}
		i_value = obj.getGroupID();
		if(i_value != IdentObj.GROUP_NA)
			i_value += getEffectiveGroupOffset();
		
		return i_value;
    }

    public int getSelSeries()
    {
		// Series form of getSelGroup: the first selected series plus the effective series offset,
		// or SERIES_NA.
		int i_value = IdentObj.SERIES_NA;
		IdentObj obj = super.m_selList.firstElement();
		if(obj == null) 
		{
			return i_value; /*undefined*/
		}
		i_value = obj.getSeriesID();
		if(i_value != IdentObj.SERIES_NA)
			i_value += getEffectiveSeriesOffset();

		return i_value;
    }

	//*****************************************************************
	/**Get the Java image associated with the specified image name
	   (themeID)
	*/
    public Image getTexture(String imageID)
    {
		// setTextureURL caches loaded images in the look under the URL string itself, so this
		// looks an image up by its URL.
		Object obj = super.m_look.get(imageID);
		if(obj != null)
			return (Image)obj;
		return null;
    }
    
	//*****************************************************************
	/**Get the display mode setting for this specific object */
    public int getTextureDisplayMode(IdentObj ident)
    {
		int i_value = 0;
		Integer iObj = (Integer)super.m_look.get(new LookKeyObj(Attr.getAttr(Attr.TextureDisplayMode), ident));
		if(iObj != null)
			i_value = iObj.intValue();
		return i_value;
    }
    
	//*****************************************************************
    public String getTexture(IdentObj ident)
    {
		// Returns the texture URL stored for the object and throws AssertionException when none is
		// stored.
		String s_value = (String)super.m_look.get(new LookKeyObj(Attr.getAttr(Attr.TextureURL), ident));
		if(s_value != null)
			return s_value;
		throw new AssertionException("Image Name requested not found in look");
    }
    
    /**Get UI tool tip delay*/
    
    public int getToolTipDelay()
    {
		return ToolTipDelay;
	}

    //*****************************************************************
    public boolean getTransparentBorderColor(IdentObj ident)
    {
		boolean b_value = false;
		// An unset flag reads as false, which matches setTransparentBorderColor removing the entry
		// for false.
		Boolean bObj = (Boolean)super.m_look.get(new LookKeyObj(Attr.getAttr(Attr.TransparentBorderColor), ident));
		if(bObj != null)
			b_value = bObj.booleanValue();
		return b_value;
    }
    
	//*****************************************************************
    public boolean getTransparentFillColor(IdentObj ident)
    {
		boolean b_value = false;
		Boolean bObj = (Boolean)super.m_look.get(new LookKeyObj(Attr.getAttr(Attr.TransparentFillColor), ident));
		if(bObj != null)
			b_value = bObj.booleanValue();
		return b_value;
    }
    
    public boolean getUseSampleData()
    {
		// Assumes the look holds a Boolean for UseSampleData on the global id; it is unboxed
		// without a null check.
		Boolean bObj = (Boolean)getFromLook(IdentObj.GLOBAL, Attr.UseSampleData);
		return bObj.booleanValue();
    }
    //*********************************************************************
    //************************ internals ***********************************
    //**********************************************************************

	synchronized void init()
	{
		// Rebuilds the chart for the look's graph type: the zoom list is cleared, the old chart
		// dropped and the VC rebuilt. An unknown type is reported as error 3974 and the previous
		// type is written back into the look. Otherwise sample data is loaded first when enabled,
		// so the new chart is built over it.
		clearZoomList();
		super.m_chart = null;
		doReshape();
		//read the graphtype
		JGraphType gt = getJGraphType();
		if(gt == null)
		{
			//bad graphtype
			TDGErrorManager.notifyErrorListener(this, 3974, "Invalid graphtype change attempted. value = " + getGraphType() + ".", null);
			putToLookAndRepaint(IdentObj.GLOBAL, Attr.GraphType, new Integer(current_graphType));
			//current_graphType is still whatever it was before we entered this function
		}
		else
		{
			//create the sample data for this chart type
			if(getUseSampleData() == true)
			{
				TDGDataSampler samp = new TDGDataSampler(this, gt);
				setDataFromDataGrid(samp);
			}
			
			//create the new chart
			super.m_chart = createJChart(gt);
			
			// Bubble types give series 0 to 5 marker shape 2, replacing the shapes 1 to 6 that
			// initLook assigns.
			if(gt.isBubble())
			{
			    setMarkerShape(getSeries(0), 2);
				setMarkerShape(getSeries(1), 2);
				setMarkerShape(getSeries(2), 2);
				setMarkerShape(getSeries(3), 2);
				setMarkerShape(getSeries(4), 2);
				setMarkerShape(getSeries(5), 2);
			}

			// Listeners receive event 3962 carrying the new graph type number.
			TDGEventManager.notifyPerspectiveListener(this, 3962, new Integer(gt.getIntegerGraphType()));
		}
	}

  void initLook()
  {
    // Fills the look with the defaults for every object; the constructor and load with hasLook
    // false call it on a fresh look. The default graph type number is 17.
    setManualRedraw(false);

    putToLook(IdentObj.GLOBAL, Attr.GraphType,
	      new Integer(17));

    // The six category initializers share one try block, so an exception in one skips the
    // categories after it, while the settings below are still applied.
    try
    {
      GraphCategory_3D_Initialization();
      GraphCategory_BLA_Initialization();
      GraphCategory_PIE_Initialization();
      GraphCategory_SCATTER_Initialization();
      GraphCategory_HILO_Initialization();
      GraphCategory_MISC_Initialization();
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }

    setAutofit(getDataText(),
	       true);
    setAutofit(getFootnote(),
	       true);
    setAutofit(getLegendArea(),
	       true);
    setAutofit(getLegendText(),
	       true);
    setAutofit(getO1Label(),
	       true);
    setAutofit(getO1Title(),
	       true);
    setAutofit(getO2Label(),
	       true);
    setAutofit(getO2Title(),
	       true);
    setAutofit(getPieLabel(),
	       true);
    setAutofit(getPieRingLabel(),
	       true);
    setAutofit(getPieSliceLabel(),
	       true);
    setAutofit(getSubtitle(),
	       true);
    setAutofit(getTitle(),
	       true);
    setAutofit(getX1Label(),
	       true);
    setAutofit(getX1Title(),
	       true);
    setAutofit(getY1Label(),
	       true);
    setAutofit(getY1Title(),
	       true);
    setAutofit(getY2Label(),
	       true);
    setAutofit(getY2Title(),
	       true);

    // Series 1 gets axis assignment 1 and the other first six series get 0.
    setAxisAssignment(getSeries(0),
		      0);
    setAxisAssignment(getSeries(1),
		      1);
    setAxisAssignment(getSeries(2),
		      0);
    setAxisAssignment(getSeries(3),
		      0);
    setAxisAssignment(getSeries(4),
		      0);
    setAxisAssignment(getSeries(5),
		      0);

    setAxisDescending(getX1Axis(),
		      false);
    setAxisDescending(getY1Axis(),
		      false);
    setAxisDescending(getY2Axis(),
		      false);

    setAxisSide(getO1Axis(),
		0);
    setAxisSide(getO2Axis(),
		0);
    setAxisSide(getX1Axis(),
		0);
    setAxisSide(getY1Axis(),
		0);
    setAxisSide(getY2Axis(),
		1);

    setBorderColor(getNestedO1LabelLine(),
		   new Color(128,0,0));
    setBorderColor(getQuadrantLine(),
		   new Color(0,100,255));
    setBorderColor(getStockMALine(),
		   new Color(255,0,0));
    setDataLineThickness(30);
    setDisplay(getDataText(),
	       false);
    setDisplay(getO1MinorGrid(),
	       false);
    setDisplay(getO1Title(),
	       false);
    setDisplay(getO2MinorGrid(),
	       false);
    setDisplay(getO2Title(),
	       false);
    setDisplay(getScatterQuadrantLine(),
	       false);
    setDisplay(getStock52WeekHighLine(),
	       false);
    setDisplay(getStock52WeekLowLine(),
	       false);
    setDisplay(getStockMALine(),
	       false);
    setDisplay(getX1MinorGrid(),
	       false);
    setDisplay(getX1Title(),
	       false);
    setDisplay(getX1ZeroLine(),
	       false);
    setDisplay(getY1MinorGrid(),
	       false);
    setDisplay(getY1Title(),
	       false);
    setDisplay(getY1ZeroLine(),
	       false);
    setDisplay(getY2MinorGrid(),
	       false);
    setDisplay(getY2Title(),
	       false);
    setDisplay(getY2ZeroLine(),
	       false);
    setDisplayBarAsPictograph(false);

    setFillColor(getChartBackground(),
		 new Color(255,255,255));
    setFillColor(getDataText(),
		 new Color(0,0,0));
    setFillColor(getFootnote(),
		 new Color(0,0,0));
    setFillColor(getFrame(),
		 new Color(255,255,255));
    setFillColor(getGroupScroller(),
		 new Color(192,192,192));
    setFillColor(getGroupScrollerThumb(),
		 new Color(128,128,128));
    setFillColor(getGroupScrollerEditBox(),
		 new Color(255,225,225));
    setFillColor(getGroupScrollerEditLeft(),
		 new Color(0,0,0));
    setFillColor(getGroupScrollerEditThumb(),
		 new Color(0,0,0));
    setFillColor(getGroupScrollerEditRight(),
		 new Color(0,0,0));
    setFillColor(getSeriesScroller(),
		 new Color(192,192,192));
    setFillColor(getSeriesScrollerThumb(),
		 new Color(128,128,128));
    setFillColor(getSeriesScrollerEditBox(),
		 new Color(255,225,225));
    setFillColor(getSeriesScrollerEditLeft(),
		 new Color(0,0,0));
    setFillColor(getSeriesScrollerEditThumb(),
		 new Color(0,0,0));
    setFillColor(getSeriesScrollerEditRight(),
		 new Color(0,0,0));
    setFillColor(getHistogramRiser(),
		 new Color(255,0,0));
    setFillColor(getLegendText(),
		 new Color(0,0,0));
    setFillColor(getO1Label(),
		 new Color(0,0,0));
    setFillColor(getO1Title(),
		 new Color(0,0,0));
    setFillColor(getO2Label(),
		 new Color(0,0,0));
    setFillColor(getO2Title(),
		 new Color(0,0,0));
    setFillColor(getPieLabel(),
		 new Color(0,0,0));
    setFillColor(getPieRingLabel(),
		 new Color(0,0,0));
    setFillColor(getPieSliceLabel(),
		 new Color(0,0,0));
    // Sixty-four series colors are set; series 32 to 63 repeat the colors of series 0 to 31.
    setFillColor(getSeries(0),
		 new Color(0,0,255));
    setFillColor(getSeries(1),
		 new Color(0,255,0));
    setFillColor(getSeries(2),
		 new Color(255,0,255));
    setFillColor(getSeries(3),
		 new Color(255,255,0));
    setFillColor(getSeries(4),
		 new Color(255,0,0));
    setFillColor(getSeries(5),
		 new Color(255,200,0));
    setFillColor(getSeries(6),
		 new Color(255,175,175));
    setFillColor(getSeries(7),
		 new Color(0,255,255));
    setFillColor(getSeries(8),
		 new Color(206,0, 54));
    setFillColor(getSeries(9),
		 new Color(255,239,0));
    setFillColor(getSeries(10),
		 new Color(0,152,82));
    setFillColor(getSeries(11),
		 new Color(0,174,227));
    setFillColor(getSeries(12),
		 new Color(42,19,109));
    setFillColor(getSeries(13),
		 new Color(206,0,121));
    setFillColor(getSeries(14),
		 new Color(243, 169, 136));
    setFillColor(getSeries(15),
		 new Color(248,190,145));
    setFillColor(getSeries(16),
		 new Color(253,211,154));
    setFillColor(getSeries(17),
		 new Color(255,243,172));
    setFillColor(getSeries(18),
		 new Color(217,229,171));
    setFillColor(getSeries(19),
		 new Color(191,218,170));
    setFillColor(getSeries(20),
		 new Color(165,208,169));
    setFillColor(getSeries(21),
		 new Color(163,211,208));
    setFillColor(getSeries(22),
		 new Color(158,213,243));
    setFillColor(getSeries(23),
		 new Color(179,151,191));
    setFillColor(getSeries(24),
		 new Color(200,158,193));
    setFillColor(getSeries(25),
		 new Color(240,171,196));
    setFillColor(getSeries(26),
		 new Color(242,171,168));
    setFillColor(getSeries(27),
		 new Color(230,121,88));
    setFillColor(getSeries(28),
		 new Color(240,159,97));
    setFillColor(getSeries(29),
		 new Color(248,191,106));
    setFillColor(getSeries(30),
		 new Color(255, 239, 121));
    setFillColor(getSeries(31),
		 new Color(195, 218, 125));
    setFillColor(getSeries(32),
		 new Color(0,0,255));
    setFillColor(getSeries(33),
		 new Color(0,255,0));
    setFillColor(getSeries(34),
		 new Color(255,0,255));
    setFillColor(getSeries(35),
		 new Color(255,255,0));
    setFillColor(getSeries(36),
		 new Color(255,0,0));
    setFillColor(getSeries(37),
		 new Color(255,200,0));
    setFillColor(getSeries(38),
		 new Color(255,175,175));
    setFillColor(getSeries(39),
		 new Color(0,255,255));
    setFillColor(getSeries(40),
		 new Color(206,0, 54));
    setFillColor(getSeries(41),
		 new Color(255,239,0));
    setFillColor(getSeries(42),
		 new Color(0,152,82));
    setFillColor(getSeries(43),
		 new Color(0,174,227));
    setFillColor(getSeries(44),
		 new Color(42,19,109));
    setFillColor(getSeries(45),
		 new Color(206,0,121));
    setFillColor(getSeries(46),
		 new Color(243, 169, 136));
    setFillColor(getSeries(47),
		 new Color(248,190,145));
    setFillColor(getSeries(48),
		 new Color(253,211,154));
    setFillColor(getSeries(49),
		 new Color(255,243,172));
    setFillColor(getSeries(50),
		 new Color(217,229,171));
    setFillColor(getSeries(51),
		 new Color(191,218,170));
    setFillColor(getSeries(52),
		 new Color(165,208,169));
    setFillColor(getSeries(53),
		 new Color(163,211,208));
    setFillColor(getSeries(54),
		 new Color(158,213,243));
    setFillColor(getSeries(55),
		 new Color(179,151,191));
    setFillColor(getSeries(56),
		 new Color(200,158,193));
    setFillColor(getSeries(57),
		 new Color(240,171,196));
    setFillColor(getSeries(58),
		 new Color(242,171,168));
    setFillColor(getSeries(59),
		 new Color(230,121,88));
    setFillColor(getSeries(60),
		 new Color(240,159,97));
    setFillColor(getSeries(61),
		 new Color(248,191,106));
    setFillColor(getSeries(62),
		 new Color(255, 239, 121));
    setFillColor(getSeries(63),
		 new Color(195, 218, 125));

    // Group fill colors are the series colors blended 70% toward white
    {
      // Each group color is the matching series color moved 70 percent of the way to white per
      // channel, truncated. Example: blue (0,0,255) becomes (178,178,255) because 0 + (int)(255 *
      // 0.7) = 178, and red (255,0,0) becomes (255,178,178).
      double d = 0.7;

      // The loop reads the series colors back through getFillColor, so it must run after they are
      // set.
      for( int i = 0; i < 64; i++ )
      {
	Color fillColor = getFillColor( getSeries( i ));
	int r = fillColor.getRed();
	int g = fillColor.getGreen();
	int b = fillColor.getBlue();
        setFillColor( getGroup( i ), new Color( r + (int) (( 255 - r ) * d ),
		  g + (int) (( 255 - g ) * d ), b + (int) (( 255 - b ) * d )));
      }
    }

    setFillColor(getStockFallingRiser(),
		 new Color(200,0,0));
    setFillColor(getStockLowerRiser(),
		 new Color(106, 189, 187));
    setFillColor(getStockMALine(),
		 new Color(0,0,0));
    setFillColor(getStockRisingRiser(),
		 new Color(0,200,0));
    setFillColor(getStockVolumeRiser(),
		 new Color(0,0,200));
    setFillColor(getSubtitle(),
		 new Color(0,0,0));
    setFillColor(getTitle(),
		 new Color(0,0,0));
    setFillColor(getX1Label(),
		 new Color(0,0,0));
    setFillColor(getX1Title(),
		 new Color(0,0,0));
    setFillColor(getY1Label(),
		 new Color(0,0,0));
    setFillColor(getY1Title(),
		 new Color(0,0,0));
    setFillColor(getY2Label(),
		 new Color(0,0,0));
    setFillColor(getY2Title(),
		 new Color(0,0,0));

    setFillType(getColorByHeight(),
		FillObj.FILL_GRADIENT);

    setFontName(getDataText(),
		"Helvetica");
    setFontName(getFootnote(),
		"Helvetica");
    setFontName(getLegendText(),
		"Helvetica");
    setFontName(getO1Label(),
		"Helvetica");
    setFontName(getO1Title(),
		"Helvetica");
    setFontName(getO2Label(),
		"Helvetica");
    setFontName(getO2Title(),
		"Helvetica");
    setFontName(getSubtitle(),
		"Helvetica");
    setFontName(getTitle(),
		"Helvetica");
    setFontName(getX1Label(),
		"Helvetica");
    setFontName(getX1Title(),
		"Helvetica");
    setFontName(getY1Label(),
		"Helvetica");
    setFontName(getY1Title(),
		"Helvetica");
    setFontName(getY2Label(),
		"Helvetica");
    setFontName(getY2Title(),
		"Helvetica");

    // Font sizes here are virtual-coordinate values such as 10 * 100 = 1000 or 1099, not pixel
    // sizes; setFontSize converts a pixel size with the VC before storing it.
    setFontSizeVC(getDataText(),
		10 * 100);
    setFontSizeVC(getFootnote(),
		1099);
    setFontSizeVC(getLegendText(),
		1099);
    setFontSizeVC(getO1Label(),
		1099);
    setFontSizeVC(getO1Title(),
		10 * 100);
    setFontSizeVC(getO2Label(),
		20 * 100);
    setFontSizeVC(getO2Title(),
		10 * 100);
    setFontSizeVC(getPieLabel(),
		1099);
    setFontSizeVC(getPieRingLabel(),
		1539);
    setFontSizeVC(getPieSliceLabel(),
		1099);
    setFontSizeVC(getSubtitle(),
		1099);
    setFontSizeVC(getTitle(),
		1539);
    setFontSizeVC(getX1Label(),
		1099);
    setFontSizeVC(getX1Title(),
		5 * 100);
    setFontSizeVC(getY1Label(),
		1099);
    setFontSizeVC(getY1Title(),
		10 * 100);
    setFontSizeVC(getY2Label(),
		1099);
    setFontSizeVC(getY2Title(),
		10 * 100);

    setFontStyle(getTitle(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getSubtitle(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getFootnote(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getDataText(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getX1Title(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getY1Title(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getY2Title(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getO1Title(),
		 TextStyleObj.STYLE_BOLD);
    setFontStyle(getO2Title(),
		 TextStyleObj.STYLE_BOLD);

    // The color-by-height gradient gets two pins at positions 0.0 and 1.0, with red on the left of
    // pin 1 and blue on the right of pin 0.
    setGradientNumPins(getColorByHeight(),
		       2);

    setGradientPinLeftColor(getColorByHeight(),
			    new Color(255,0,0),
			    1);
    setGradientPinPosition(getColorByHeight(),
			   0.0,
			   0);
    setGradientPinPosition(getColorByHeight(),
			   1.0,
			   1);
    setGradientPinRightColor(getColorByHeight(),
			     new Color(0,0,255),
			     0);
    setGridCount(getO1MinorGrid(),
		 1);
    setGridCount(getO2MinorGrid(),
		 1);
    setGridStyle(getO1MajorGrid(),
		 0);
    setLegendAutomatic(false);
    setLineWidth(getFrameSeparator(),
		 2);
    setLineWidth(getQuadrantLine(),
		 3);
    // Width 3 is set for series 0 to 31 only; for higher series there is no entry, which
    // getLineWidth reads as 0.
    setLineWidth(getSeries(0),
		 3);
    setLineWidth(getSeries(1),
		 3);
    setLineWidth(getSeries(10),
		 3);
    setLineWidth(getSeries(11),
		 3);
    setLineWidth(getSeries(12),
		 3);
    setLineWidth(getSeries(13),
		 3);
    setLineWidth(getSeries(14),
		 3);
    setLineWidth(getSeries(15),
		 3);
    setLineWidth(getSeries(16),
		 3);
    setLineWidth(getSeries(17),
		 3);
    setLineWidth(getSeries(18),
		 3);
    setLineWidth(getSeries(19),
		 3);
    setLineWidth(getSeries(2),
		 3);
    setLineWidth(getSeries(20),
		 3);
    setLineWidth(getSeries(21),
		 3);
    setLineWidth(getSeries(22),
		 3);
    setLineWidth(getSeries(23),
		 3);
    setLineWidth(getSeries(24),
		 3);
    setLineWidth(getSeries(25),
		 3);
    setLineWidth(getSeries(26),
		 3);
    setLineWidth(getSeries(27),
		 3);
    setLineWidth(getSeries(28),
		 3);
    setLineWidth(getSeries(29),
		 3);
    setLineWidth(getSeries(3),
		 3);
    setLineWidth(getSeries(30),
		 3);
    setLineWidth(getSeries(31),
		 3);
    setLineWidth(getSeries(4),
		 3);
    setLineWidth(getSeries(5),
		 3);
    setLineWidth(getSeries(6),
		 3);
    setLineWidth(getSeries(7),
		 3);
    setLineWidth(getSeries(8),
		 3);
    setLineWidth(getSeries(9),
		 3);
    setLineWidth(getStock52WeekHighLine(),
		 2);
    setLineWidth(getStock52WeekLowLine(),
		 2);
    setLineWidth(getStockCloseTick(),
		 2);
    setLineWidth(getStockMALine(),
		 2);
    setLineWidth(getStockOpenTick(),
		 2);
    setLineWidth(getX1AxisLine(),
		 0);
    setLineWidth(getX1ZeroLine(),
		 2);
    setLineWidth(getY1ZeroLine(),
		 2);
    setLineWidth(getY2ZeroLine(),
		 2);
    setMarkerDisplay(true);

    setMarkerShape(getSeries(0),
		   1);
    setMarkerShape(getSeries(1),
		   2);
    setMarkerShape(getSeries(2),
		   3);
    setMarkerShape(getSeries(3),
		   4);
    setMarkerShape(getSeries(4),
		   5);
    setMarkerShape(getSeries(5),
		   6);

    setPieFeelerTextFormat(TDGNumberFormat.FORMAT_PERCENT);
    setPieLabelDisplay(1);

    // Rectangles are in virtual coordinates; the chart background covers the whole -16000 to 16000
    // space, the same rectangle that sendImageMapToStream reports as the list bounds.
    setRect(getChartBackground(),
	    new Rectangle(-16000,-16000,32000,32000));
    setRect(getFootnote(),
	    new Rectangle(860,-15426,14709,1574));
    setRect(getFrame(),
	    new Rectangle(-10391, -7422, 20800, 17600));
    setRect(getLegendArea(),
	    new Rectangle(-14180,-13600,25072,2063));
    setRect(getPieFrame(),
	    new Rectangle(-11381, -10061, 20800, 22400));
    setRect(getSubtitle(),
	    new Rectangle(-13278,12642,25806,1539));
    setRect(getTitle(),
	    new Rectangle(-15340,14020,29850,1800));
    setRect(getY2Title(),
	    new Rectangle(0,-15500,15000,2000));

    setReshapeEnable(true);
    setResizeBarMode(true);
    setRiserBarGroupSpacing(0);
    // Axis scale defaults: X1 from 0 to 100, Y1 from 0 to 70 and Y2 from 10 to 80.
    setScaleMax(getX1Axis(), 100.0 );
    setScaleMax(getY1Axis(), 70.0 );
    setScaleMax(getY2Axis(), 80.0 );
    setScaleMin(getX1Axis(), 0.0 );
    setScaleMin(getY1Axis(), 0.0 );
    setScaleMin(getY2Axis(), 10.0 );

    setSeriesLooping(32);

    setShadowDisplay(getTitle(),
		     false);

    setTextAutofitMin(50);
    setTextAutofitMax(1600);

    setTextFormatPreset(getPieRingLabel(),
			0);
    setTextFormatPreset(getPieSliceLabel(),
			2);
    setTextFormatPreset(getX1Label(),
			0);
    setTextFormatPreset(getY1Label(),
			0);
    setTextFormatPreset(getY2Label(),
			0);
    setTextFormatPreset(getDataText(),
			0);

    setTextJustHoriz(getDataText(),
		     TextStyleObj.ALIGN_RIGHT);
    setTextJustHoriz(getFootnote(),
		     TextStyleObj.ALIGN_RIGHT);
    setTextJustHoriz(getLegendText(),
		     TextStyleObj.ALIGN_LEFT);
    setTextJustHoriz(getO1Label(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getO1Title(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getO2Label(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getO2Title(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getSubtitle(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getTitle(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getX1Label(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getX1Title(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getY1Label(),
		     TextStyleObj.ALIGN_RIGHT);
    setTextJustHoriz(getY1Title(),
		     TextStyleObj.ALIGN_CENTER);
    setTextJustHoriz(getY2Label(),
		     TextStyleObj.ALIGN_RIGHT);
    setTextJustHoriz(getY2Title(),
		     TextStyleObj.ALIGN_CENTER);

    setTextJustVert(getDataText(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getFootnote(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getLegendText(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getO1Label(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getO1Title(),
		    TextStyleObj.ALIGN_TOP);
    setTextJustVert(getO2Label(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getO2Title(),
		    TextStyleObj.ALIGN_TOP);
    setTextJustVert(getSubtitle(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getTitle(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getX1Label(),
		    TextStyleObj.ALIGN_TOP);
    setTextJustVert(getX1Title(),
		    TextStyleObj.ALIGN_CENTER);
    setTextJustVert(getY1Label(),
		    TextStyleObj.ALIGN_TOP);
    setTextJustVert(getY1Title(),
		    TextStyleObj.ALIGN_TOP);
    setTextJustVert(getY2Label(),
		    TextStyleObj.ALIGN_TOP);
    setTextJustVert(getY2Title(),
		    TextStyleObj.ALIGN_CENTER);

    setTextRotation(getY1Title(),
		    TextStyleObj.ROTATE_90);
    setTextRotation(getY2Title(),
		    TextStyleObj.ROTATE_270);

    setTransparentBorderColor(getLegendArea(),
			      true);
    setTransparentBorderColor(getPieFrame(),
			      true);

    setTransparentFillColor(getFrameSeparator(),
			    true);
    setTransparentFillColor(getLegendArea(),
			    true);
    setTransparentFillColor(getPieFrame(),
			    true);

    setTextWrap(getTitle(),
		true);
    setTextWrap(getSubtitle(),
		true);
    setTextWrap(getFootnote(),
		true);
    setTextWrap(getO1Title(),
		true);
    setTextWrap(getO2Title(),
		true);
    setTextWrap(getY1Title(),
		true);
    setTextWrap(getY2Title(),
		true);
    setTextWrap(getX1Title(),
		true);

    setO1LabelMargin(5);
  }

  public boolean isApplet() {
    return(m_Applet != null);
  }

  public boolean isGroupScrollerPresent() {
	// False when no chart is built.
	boolean result = false;

	if (m_chart != null)
		result = m_chart.isGroupScrollerPresent();

	return(result);
  }

  public boolean isSeriesScrollerPresent() {
	boolean result = false;

	if (m_chart != null)
		result = m_chart.isSeriesScrollerPresent();

	return(result);
  }

  /**
   * Color by height when the color mode is 3, or when the mode is 0 and the graph type is a 3D
   * surface or a spectral map.
   */
  public boolean isColorByHeight() {
    return( (getColorMode()==3) || shouldAutoColorByHeight() );
  }
  /**
   * Color by group when the mode is 2 and the type is not a pie, or automatically under mode 0.
   * Most setters for series-related selections key the attribute by group instead of by series
   * while this is true.
   */
  public boolean isColorByGroup() {
    return( (getColorMode()==2 && mayColorByGroup()) || shouldAutoColorByGroup() );
  }
  boolean shouldAutoColorByHeight() {
    boolean result = false;

    JGraphType jgt = getJGraphType();
    if (getColorMode()==0) {
      result = jgt.is3DSurface() || jgt.isSpectralMap();
    }
    return(result);
  }
  /**
   * Under mode 0, 3D types that connect groups always color by group; with exactly one series, so
   * do 3D types that do not connect series and BLA riser-bar types. Example: a single-series
   * riser-bar chart keys its colors by group.
   */
  boolean shouldAutoColorByGroup() {
    boolean result = false;

    JGraphType jgt = getJGraphType();
    int numseries = getNumSeries();
    if (getColorMode()==0) {
      if (jgt.is3DConnectGroups()) {
        result = true;
      } else if (numseries==1) {
        result = (jgt.is3DType() && !jgt.is3DConnectSeries()) || (jgt.isBLAType() && jgt.isRiserBar());
      }
    }
    return(result);
  }
  boolean mayColorByGroup() {
    boolean result = true;
    if (getJGraphType().isPieType())
	result = false;
    return(result);
  }

  public void keyTyped(KeyEvent e) {
    TDGKeyTyped( e );
  }

  public void keyReleased(KeyEvent e) {
    TDGKeyReleased( e );
  }

  public void keyPressed(KeyEvent keyevent) {
    // Arrow keys scroll or resize the data window, with the selected object's id deciding which;
    // Escape cancels an unfinished zoom rectangle, thumb drag or move drag. Every key press is
    // then reported as event 3969.
    IdentObj lastObj = getSelectionID();
    int id  = (lastObj==null)?(IdentObj.OBJECT_NA):(lastObj.getObjectID());
    switch (keyevent.getKeyCode()) {
       	// Up and Down move the window along groups when series are not rows and along series
       	// otherwise; Up stops at offset 0 and Down once offset plus visible count reaches the
       	// total.
       	case KeyEvent.VK_UP:		 // Up Arrow pressed.
	    if (!getSeriesAreRows()) {
		if (getScrollOffsetGroup()>0)
		    setScrollOffsetGroup(getScrollOffsetGroup()-1);
	    } else {
		if (getScrollOffsetSeries()>0)
		    setScrollOffsetSeries(getScrollOffsetSeries()-1);
	    }
	    break;
       	case KeyEvent.VK_DOWN:		 // Down Arrow pressed.
	    if (!getSeriesAreRows()) {
		if (getScrollOffsetGroup()+getViewableDataRangeSG().getNumCols() < getNumTotalGroups())
		    setScrollOffsetGroup(getScrollOffsetGroup()+1);
	    } else {
		if (getScrollOffsetSeries()+getViewableDataRangeSG().getNumRows() < getNumTotalSeries())
		    setScrollOffsetSeries(getScrollOffsetSeries()+1);
	    }
	    break;
       	case KeyEvent.VK_RIGHT:		// Right Arrow pressed.
	      if (lastObj!=null) {
		  // With id 22, 23 or 24 selected the arrows act on groups, with 28, 29 or 30 on series:
		  // 22 and 28 move the window with the arrow, 23 and 29 change its size, and 24 and 30
		  // move it against the arrow.
		  switch (id) {
		      case 22:
			  int offset = getScrollOffsetGroup();
			  if (offset+getViewableGroups()<getNumTotalGroups()) {
			    offset++;
			    setScrollOffsetGroup( offset );
			  }
			  break;
		      case 23:
			  // widen the visible group range, pulling the offset back if it runs past the end
			  int nGroups = getViewableGroups();
			  // Widening keeps the window inside the data. Example: 10 groups with 4 visible at
			  // offset 6 become 5 visible; 6 + 5 exceeds 10, so the offset drops to 5.
			  if (nGroups<getNumTotalGroups()) {
			    nGroups++;
			    setViewableGroups( nGroups );
			    if (getScrollOffsetGroup()+nGroups > getNumTotalGroups()) {
			      setScrollOffsetGroup(getScrollOffsetGroup()-1);
			    }
			  }
			  break;
		      case 24:
			  int offset6 = getScrollOffsetGroup();
			  if (offset6 > 0) {
			    offset6--;
			    setScrollOffsetGroup( offset6 );
			  }
			  break;
		      case 28:
			  int offset3 = getScrollOffsetSeries();
			  if (offset3+getViewableSeries()<getNumTotalSeries()) {
			    offset3++;
			    setScrollOffsetSeries( offset3 );
			  }
			  break;
		      case 29:
			  // widen the visible series range, pulling the offset back if it runs past the end
			  int nSeries = getViewableSeries();
			  if (nSeries<getNumTotalSeries()) {
			    nSeries++;
			    setViewableSeries( nSeries );
			    if (getScrollOffsetSeries()+nSeries > getNumTotalSeries()) {
			      setScrollOffsetSeries(getScrollOffsetSeries()-1);
			    }
			  }
			  break;
		      case 30:
			  int offset5 = getScrollOffsetSeries();
			  if (offset5 > 0) {
			    offset5--;
			    setScrollOffsetSeries( offset5 );
			  }
			  break;
		      // Any other selected object, and no selection, makes Right scroll the dimension that
		      // Up and Down do not.
		      default:
			  if (!getSeriesAreRows()) {
				if (getScrollOffsetSeries()+getViewableDataRangeSG().getNumRows() < getNumTotalSeries())
				    setScrollOffsetSeries(getScrollOffsetSeries()+1);
			  } else {
				if (getScrollOffsetGroup()+getViewableDataRangeSG().getNumCols() < getNumTotalGroups())
				    setScrollOffsetGroup(getScrollOffsetGroup()+1);
			  }
			  break;
		      }
	      } else {
		  if (!getSeriesAreRows()) {
			if (getScrollOffsetSeries()+getViewableDataRangeSG().getNumRows() < getNumTotalSeries())
			    setScrollOffsetSeries(getScrollOffsetSeries()+1);
		  } else {
			if (getScrollOffsetGroup()+getViewableDataRangeSG().getNumCols() < getNumTotalGroups())
			    setScrollOffsetGroup(getScrollOffsetGroup()+1);
		  }
	      }
	    break;
     	// Left mirrors Right: 22 and 28 step back, 23 and 29 shrink the window to no fewer than 1,
     	// and 24 and 30 step forward while the window still fits.
     	case KeyEvent.VK_LEFT:		// Left Arrow pressed.
	      if (lastObj!=null) {
		  switch (id) {
		      case 22:
			  int offset = getScrollOffsetGroup();
			  if (offset > 0) {
			    offset--;
			    setScrollOffsetGroup( offset );
			  }
			  break;
		      case 23:
			  int nGroups = getViewableGroups();
			  if (nGroups>1) {
			    nGroups--;
			    setViewableGroups( nGroups );
			  }
			  break;
		      case 24:
			  int offset6 = getScrollOffsetGroup();
			  if (offset6<getNumTotalGroups()-getViewableGroups()) {
			    offset6++;
			    setScrollOffsetGroup( offset6 );
			  }
			  break;
		      case 28:
			  int offset3 = getScrollOffsetSeries();
			  if (offset3 > 0) {
			    offset3--;
			    setScrollOffsetSeries( offset3 );
			  }
			  break;
		      case 29:
			  int nSeries = getViewableSeries();
			  if (nSeries>1) {
			    nSeries--;
			    setViewableSeries( nSeries );
			  }
			  break;
		      case 30:
			  int offset5 = getScrollOffsetSeries();
			  if (offset5<getNumTotalSeries()-getViewableSeries()) {
			    offset5++;
			    setScrollOffsetSeries( offset5 );
			  }
			  break;
		      default:
			  if (!getSeriesAreRows()) {
			    if (getScrollOffsetSeries() > 0) {
				setScrollOffsetSeries(getScrollOffsetSeries()-1);
			    }
			  } else {
			    if (getScrollOffsetGroup() > 0) {
				setScrollOffsetGroup(getScrollOffsetGroup()-1);
			    }
			  }
			  break;
		      }
	      } else {
		  if (!getSeriesAreRows()) {
		    if (getScrollOffsetSeries() > 0) {
			setScrollOffsetSeries(getScrollOffsetSeries()-1);
		    }
		  } else {
		    if (getScrollOffsetGroup() > 0) {
			setScrollOffsetGroup(getScrollOffsetGroup()-1);
		    }
		  }
	      }
	    break;

	// The graphics context is disposed before leaving this case, whichever branch runs.
	case KeyEvent.VK_ESCAPE: {
	    Graphics g = getGraphics();

	    // Redrawing the last XOR outline erases it from the screen.
	    if (getSelectionEnable() == SelList.SELMODE_ZOOM_RECT) {
		//- cancel zooming
		if (m_bZoomingInProgress) {
		  g.setXORMode(Color.yellow);
		  if (m_OldZoomRect != null) {
		    g.drawRect(m_OldZoomRect.x,m_OldZoomRect.y,
			       m_OldZoomRect.width,m_OldZoomRect.height);
		  }
		  g.setPaintMode();
		  m_OldZoomRect = null;
		  m_bZoomingInProgress = false;
		}
	    } else {
		if (id==20 || id==26) {
		    //- cancel scrolling
		    g.setXORMode(Color.yellow);
		    if (m_OldScrollRect != null) {
		      g.drawRect(m_OldScrollRect.x,m_OldScrollRect.y,
				 m_OldScrollRect.width,m_OldScrollRect.height);
		    }
		    g.setPaintMode();
		    m_OldScrollRect = null;
		} else {
		    if (m_selList != null)
		      m_selList.cancelMoveDrag( g, m_VC );
		}
	    }
	    g.dispose();
	    break;
	}
    }
    // Every key press is reported, handled above or not.
    TDGKeyPressed( keyevent );
  }


  /**
   * Finishes what mousePressed and mouseDragged started. In zoom-rectangle mode it applies a thumb
   * drag or applies or steps back a zoom; in other modes it applies a thumb drag or passes the
   * release to the selection list. The release is then reported as event 3967.
   */
  public void mouseReleased(MouseEvent evt) {

    int id = IdentObj.OBJECT_NA;
    Rectangle r;
    Graphics g = getGraphics();
    JGraphType jgt = getJGraphType();

    IdentObj lastObj = getSelectionID();
    if (lastObj!=null) {
	id = lastObj.getObjectID();
    }

    // Until the first press in demo mode, releases do nothing and are not reported.
    if (DemoVersion && !firstWarning) {
	g.dispose();
	return;
    }

    if (getSelectionEnable() == SelList.SELMODE_ZOOM_RECT) {
	if (m_bScrollingInProgress) {
	    if (id==20 || id==26) {
		boolean isHorz = false;

		if (id==20) {
		    r = m_VC.virtToDest(getRect(getGroupScroller()));
		} else {
		    r = m_VC.virtToDest(getRect(getSeriesScroller()));
		}

		g.setXORMode(Color.yellow);
		if (m_OldScrollRect != null) {
		  g.drawRect(m_OldScrollRect.x,m_OldScrollRect.y,
			     m_OldScrollRect.width,m_OldScrollRect.height);
		}
		g.setPaintMode();
		if (m_OldScrollRect != null) {

		    // The group thumb moves along y on horizontal charts; the series thumb follows the
		    // legend's orientation.
		    if (id==20) {
			isHorz = jgt.isOrientHorz();
		    } else {
			isHorz = m_chart.m_Legend.isHorz();
		    }

		    // The outline's distance from the track start over the free track length gives a
		    // fraction, which times the number of hidden groups or series, rounded, is the new
		    // offset. Example: a track at x 100 and 300 wide with a 60 wide thumb at x 220 gives
		    // 120 / 240 = 0.5; with 20 groups and 5 visible the offset is round(7.5) = 8.
		    double frac;
		    if (isHorz)
			frac = (double)(m_OldScrollRect.y - r.y)/
			    (r.height - m_OldScrollRect.height);
		    else
			frac = (double)(m_OldScrollRect.x - r.x)/
			    (r.width - m_OldScrollRect.width);

		    if (id==20) {
			int offset = (int)Math.round(frac * (getNumTotalGroups() - getNumGroups()));
			setScrollOffsetGroup( offset );
			needRecalc();
		    } else {
			int offset = (int)Math.round(frac * (getNumTotalSeries() - getNumSeries()));
			setScrollOffsetSeries( offset );
			needRecalc();
		    }
		}
		m_OldScrollRect = null;
	    }
	} else if (m_bZoomingInProgress) {
	    g.setXORMode(Color.yellow);

	    if (m_OldZoomRect != null) {
	      g.drawRect(m_OldZoomRect.x,m_OldZoomRect.y,
			 m_OldZoomRect.width,m_OldZoomRect.height);
	    }

	    g.setPaintMode();

	    // A drawn rectangle is converted back to virtual coordinates and zoomed to.
	    if (m_OldZoomRect != null) {
		if (getZoomDirection()==1) {
		  m_VC.virtToDest(getFrameDepthOffset());
		}
		doZoomIn(m_VC.destToVirt(m_OldZoomRect));
	    } else {
		// A release with no drawn rectangle is a click: a double click goes to level 0 and a
		// single click steps back one level. setZoomIndex does nothing for an index the list
		// reports invalid.
		int index = -1;
		if (evt.getClickCount() > 1)
		  index = 0;
		else
		  index = getZoomIndex() - 1;
		setZoomIndex(index);
	    }
	    m_OldZoomRect = null;
	}
    } else {
	// Outside zoom mode the same thumb conversion applies; this path requests no extra
	// recalculation itself.
	if (id==20 || id==26) {
	    //- scroll to the offset the scroller box was dragged to
	    if (id==20) {
		r = m_VC.virtToDest(getRect(getGroupScroller()));
	    } else {
		r = m_VC.virtToDest(getRect(getSeriesScroller()));
	    }

	    g.setXORMode(Color.yellow);
	    if (m_OldScrollRect != null) {
	      g.drawRect(m_OldScrollRect.x,m_OldScrollRect.y,
			 m_OldScrollRect.width,m_OldScrollRect.height);
	    }
	    g.setPaintMode();
	    if (m_OldScrollRect != null) {

		  boolean isHorz = false;
		  if (id==20) {
		      isHorz = jgt.isOrientHorz();
		  } else {
		      isHorz = m_chart.m_Legend.isHorz();
		  }

		  double frac;
		  if (isHorz)
		      frac = (double)(m_OldScrollRect.y - r.y)/
			  (r.height - m_OldScrollRect.height);
		  else
		      frac = (double)(m_OldScrollRect.x - r.x)/
			  (r.width - m_OldScrollRect.width);

		  if (id==20) {
		      int offset = (int)Math.round(frac * (getNumTotalGroups() - getNumGroups()));
	    	      setScrollOffsetGroup( offset );
		  } else {
		      int offset = (int)Math.round(frac * (getNumTotalSeries() - getNumSeries()));
	    	      setScrollOffsetSeries( offset );
		  }
	    }
	    m_OldScrollRect = null;
	} else {
	    // Any other release ends a selection or move in the selection list.
	    if (m_selList != null) {
		m_selList.mouseUp( g, m_VC );
	    }
	}
    }

    g.dispose();
    TDGMouseReleased( evt );
  }


  /**
   * Requesting focus on every move lets arrow keys reach this component while the pointer is over
   * it. After event 3968 is reported, tool-tip work is done only while tips are enabled.
   */
  public void mouseMoved( MouseEvent evt ) {
    requestFocus();
    TDGMouseMoved( evt );
    if( !getToolTipDisplay() ) {
      return;
    }

    int sx = evt.getX();
    int sy = evt.getY();
    int xx = m_VC.destToVirtX(sx);
    int yy = m_VC.destToVirtY(sy);

    // The hit test runs in virtual coordinates.
    ToolTip_detObj = m_Detectiv.findNodeOf(xx,yy,m_VC);

    // Staying on the same object leaves the timer and any shown tip alone.
    if( (Previous_ToolTip_detObj!=null) && (ToolTip_detObj!=null) &&
	Previous_ToolTip_detObj.equals(ToolTip_detObj) ) {
      //- leave it running as long as still on the same object
      return;
    }
    // A different object, or none, marks a move, hands the object to the panel, restarts the delay
    // and hides a shown tip; the next timer tick shows the new one.
    mouseDidMove = true;
    Previous_ToolTip_detObj = ToolTip_detObj;

    ToolTipPanel.setToolTip( evt, ToolTip_detObj );
    ToolTipTimer.start( ToolTipDelay );
    if( DisplayToolTip ) {
      DisplayToolTip = false;
      repaint();
    }
  }

	
	/**
	 * Leaving the component hides the tip when tips are enabled.
	 */
	public void mouseExited(MouseEvent mouseevent)
	{
		if(!getToolTipDisplay())
			return;
		DisplayToolTip = false;
		repaint();
	}

	
	/**
	 * Draws XOR feedback for the current drag, then reports event 3966.
	 */
	public void mouseDragged(MouseEvent mouseevent)
	{
		int o = IdentObj.OBJECT_NA;
		IdentObj selectedID =  getSelectionID();

		Graphics g = getGraphics();
		JGraphType gt =  getJGraphType();
		if(selectedID != null)
			o = selectedID.getObjectID();
        
		if(getSelectionEnable() == SelList.SELMODE_ZOOM_RECT)
		{
			if(m_bScrollingInProgress)
			{
				// The thumb's painted bounds are moved by the total distance from the press point
				// and kept inside the track. Example: a thumb at x 220 with the press at x 230 and
				// the pointer now at 280 moves to x 270, limited to the track's right end minus
				// the thumb width.
				if(o == 20 || o == 26)
				{
					DetObj thumbDetObj = super.m_selList.firstDetObjElement();
					Assert.assert__2(thumbDetObj);
					Rectangle thumbRect = m_VC.virtToDest(thumbDetObj.getBounds());
					Rectangle trackRect;
					if(o == 20)
					{
						trackRect = m_VC.virtToDest(getRect(getGroupScroller()));
					} else
					{
						trackRect = m_VC.virtToDest(getRect(getSeriesScroller()));
					}
					Point mousePoint = new Point(mouseevent.getX(), mouseevent.getY());
					boolean vertical; 
					
					if(o == 20)
						vertical = gt.isOrientHorz();
					else
						vertical	= super.m_chart.m_Legend.isHorz();

					// The group thumb moves along y on horizontal charts; the series thumb follows
					// the legend's orientation.
					if(vertical)
					{
						int dy = mousePoint.y - m_ScrollRectPoint.y;
						thumbRect.y = thumbRect.y + dy;
						if(thumbRect.y < trackRect.y)
						{
							thumbRect.y = trackRect.y;
						} else
						if(thumbRect.y + thumbRect.height > trackRect.y + trackRect.height)
						{
							thumbRect.y = (trackRect.y + trackRect.height) - thumbRect.height;
						}
					} else
					{
						int dx = mousePoint.x - m_ScrollRectPoint.x;
						thumbRect.x = thumbRect.x + dx;
						if(thumbRect.x < trackRect.x)
						{
							thumbRect.x = trackRect.x;
						} else
						if(thumbRect.x + thumbRect.width > trackRect.x + trackRect.width)
						{
							thumbRect.x = (trackRect.x + trackRect.width) - thumbRect.width;
						}
					}
					// The previous outline is erased, the new one drawn, and the new one
					// remembered for the next step.
					g.setXORMode(Color.yellow);
					if(m_OldScrollRect != null)
						g.drawRect(m_OldScrollRect.x, m_OldScrollRect.y, m_OldScrollRect.width, m_OldScrollRect.height);
					g.drawRect(thumbRect.x, thumbRect.y, thumbRect.width, thumbRect.height);
					g.setPaintMode();
					m_OldScrollRect = thumbRect;
				}
			} else
			if(m_bZoomingInProgress)
			{
				Rectangle rect1 = m_VC.virtToDest(getFrameRect(false));
				Point dragPoint = new Point(mouseevent.getX(), mouseevent.getY());
				// The drag point is clamped to the frame in device pixels, so the rectangle stays
				// inside the plot.
				Rectangle frameRect = m_VC.virtToDest(getFrameRect(false));
				if(dragPoint.x < frameRect.x)
				{
					dragPoint.x = frameRect.x;
				} else
				if(dragPoint.x > frameRect.x + frameRect.width)
				{
					dragPoint.x = frameRect.x + frameRect.width;
				}
				if(dragPoint.y < frameRect.y)
				{
					dragPoint.y = frameRect.y;
				} else
				if(dragPoint.y > frameRect.y + frameRect.height)
				{
					dragPoint.y = frameRect.y + frameRect.height;
				}
				int zoomX = Math.min(dragPoint.x, m_ZoomRectPoint.x);
				int zoomY = Math.min(dragPoint.y, m_ZoomRectPoint.y);
				int zoomWidth = Math.abs(dragPoint.x - m_ZoomRectPoint.x);
				int zoomHeight = Math.abs(dragPoint.y - m_ZoomRectPoint.y);
				// Direction 1 on a vertical chart, or 2 on a horizontal one, fixes the rectangle's
				// y span to the full frame height, so only an x range is chosen; direction 2 on a
				// vertical chart, or 1 on a horizontal one, fixes the x span. Any other direction
				// keeps both spans as dragged.
				boolean zoomHorz = getZoomDirection() != 2 ? false : true;
				boolean zoomVert = getZoomDirection() != 1 ? false : true;
				if(isChartOrientHorz())
				{
					zoomHorz = getZoomDirection() != 1 ? false : true;
					zoomVert = getZoomDirection() != 2 ? false : true;
				}
				if(zoomVert)
				{
					Point depthOffset = getFrameDepthOffset();
					int depthOffsetY = m_VC.virtToDestY(depthOffset.y);
					zoomY = frameRect.y;
					zoomHeight = frameRect.height;
				} else
				if(zoomHorz)
				{
					zoomX = frameRect.x;
					zoomWidth = frameRect.width;
				}
				Rectangle zoomRect = new Rectangle(zoomX, zoomY, zoomWidth, zoomHeight);
				g.setXORMode(Color.yellow);
				if(m_OldZoomRect != null)
					g.drawRect(m_OldZoomRect.x, m_OldZoomRect.y, m_OldZoomRect.width, m_OldZoomRect.height);
				g.drawRect(zoomRect.x, zoomRect.y, zoomRect.width, zoomRect.height);
				g.setPaintMode();
				m_OldZoomRect = new Rectangle(zoomX, zoomY, zoomWidth, zoomHeight);
			}
		} else
		if(o != 20 && o != 26)
		{
			// Outside zoom mode, drags of objects other than 20 and 26 go to the selection list as
			// move drags.
			if(super.m_selList != null)
				super.m_selList.mouseDrag(g, new Point(mouseevent.getX(), mouseevent.getY()), m_VC);
		} else
		{
			// A thumb drag outside zoom mode uses the same clamping and XOR drawing as the
			// zoom-mode path above.
			DetObj thumbDetObj = super.m_selList.firstDetObjElement();
			Assert.assert__2(thumbDetObj);
			Rectangle thumbRect = m_VC.virtToDest(thumbDetObj.getBounds());
			Rectangle trackRect;
			if(o == 20)
			{
				trackRect = m_VC.virtToDest(getRect(getGroupScroller()));
			} else
			{
				trackRect = m_VC.virtToDest(getRect(getSeriesScroller()));
			}
			Point mousePoint = new Point(mouseevent.getX(), mouseevent.getY());
			boolean gtHasButton;

			if(o == 20)
				gtHasButton =  gt.isOrientHorz();
			else
				gtHasButton =  super.m_chart.m_Legend.isHorz();

			if(gtHasButton)
				{
					int dy = mousePoint.y - m_ScrollRectPoint.y;
					thumbRect.y = thumbRect.y + dy;
					if(thumbRect.y < trackRect.y)
					{
						thumbRect.y = trackRect.y;
					} else
					if(thumbRect.y + thumbRect.height > trackRect.y + trackRect.height)
					{
						thumbRect.y = (trackRect.y + trackRect.height) - thumbRect.height;
					}
				} else
				{
					int dx = mousePoint.x - m_ScrollRectPoint.x;
					thumbRect.x = thumbRect.x + dx;
					if(thumbRect.x < trackRect.x)
					{
						thumbRect.x = trackRect.x;
					} else
					if(thumbRect.x + thumbRect.width > trackRect.x + trackRect.width)
					{
						thumbRect.x = (trackRect.x + trackRect.width) - thumbRect.width;
					}
				}
			g.setXORMode(Color.yellow);
			if(m_OldScrollRect != null)
				g.drawRect(m_OldScrollRect.x, m_OldScrollRect.y, m_OldScrollRect.width, m_OldScrollRect.height);
			g.drawRect(thumbRect.x, thumbRect.y, thumbRect.width, thumbRect.height);
			g.setPaintMode();
			m_OldScrollRect = thumbRect;
		}
		g.dispose();
		TDGMouseDragged(mouseevent);
	}

	
	/**
	 * Synchronized with the paint path. A demo press or an edit-box press is consumed first;
	 * otherwise the press may start a zoom or a thumb drag, or goes to the selection list, and is
	 * then reported as event 3965.
	 */
	public synchronized void mousePressed(MouseEvent mouseevent)
	{
		// frameOrig is in device pixels.
		Point frameOrig = new Point(mouseevent.getX(), mouseevent.getY());
		m_bZoomingInProgress = false;
		m_bScrollingInProgress = false;
		// In demo mode the first press only acknowledges the notice and redraws; nothing is
		// selected and no event is reported.
		if(DemoVersion && !firstWarning)
		{
			firstWarning = true;
			needRecalc();
			return;
		}
		if(EditChart)
		{
			Dimension dim = getSize();
			// The edit icon's box is 13 by 20 pixels at the top right corner.
			Rectangle frameRect = new Rectangle(dim.width - 13, 0, 13, 20);
			if(frameRect.contains(mouseevent.getX(), mouseevent.getY()))
			{
				TDGEventManager.notifyPerspectiveListener(this, 3964, null);
				needRecalc();
			    return;
			}
		}
		Graphics g = getGraphics();
		// A zoom may start only on non-3D charts, in zoom-rectangle mode, with the press inside
		// the frame.
		if(!super.m_chart.m_gt.is3DType())
		{
			Rectangle rect = m_VC.virtToDest(getFrameRect(false));
			m_bZoomingInProgress = getSelectionEnable() == SelList.SELMODE_ZOOM_RECT && rect.contains(frameOrig);
		}
		if(getSelectionEnable() == SelList.SELMODE_ZOOM_RECT)
		{
			// A press on object 20 or 26 switches the selection mode to SELMODE_SINGLE for the
			// duration of mouseDown, so the list selects it, and then restores SELMODE_ZOOM_RECT.
			// Scrolling starts only if the selection really became one of those objects, and it
			// cancels any zoom.
			DetObj pressedDetObj = super.m_selList.testMouseDown(frameOrig, m_VC);
			IdentObj pressedID = ((pressedDetObj == null) ? null : pressedDetObj.getIdentID());
			if(pressedID != null && (pressedID.getObjectID() == 20 || pressedID.getObjectID() == 26))
			{
				setSelectionEnable(SelList.SELMODE_SINGLE);
				// The arguments are: shift held, ctrl not held, ctrl held.
				super.m_selList.mouseDown(g, new Point(mouseevent.getX(), mouseevent.getY()), (mouseevent.getModifiers() & InputEvent.SHIFT_MASK) != 0, (mouseevent.getModifiers() & InputEvent.CTRL_MASK) == 0, (mouseevent.getModifiers() & InputEvent.CTRL_MASK) != 0, m_VC);
				IdentObj selectedID = getSelectionID();
				setSelectionEnable(SelList.SELMODE_ZOOM_RECT);
				if(selectedID != null && (selectedID.getObjectID() == 20 || selectedID.getObjectID() == 26))
				{
					m_ScrollRectPoint = new Point(mouseevent.getX(), mouseevent.getY());
					m_OldScrollRect = null;
					m_bScrollingInProgress = true;
				}
				m_bZoomingInProgress = false;
			} else
			if(m_bZoomingInProgress)
			{
				// The press point anchors the rubber band; no outline has been drawn yet.
				m_ZoomRectPoint = new Point(mouseevent.getX(), mouseevent.getY());
				m_OldZoomRect = null;
			}
		} else if(super.m_selList != null)
		{
			// Outside zoom mode every press goes to the selection list; when it selects object 20
			// or 26, the press point becomes the thumb-drag anchor.
			super.m_selList.mouseDown(g, new Point(mouseevent.getX(), mouseevent.getY()), (mouseevent.getModifiers() & InputEvent.SHIFT_MASK) != 0, (mouseevent.getModifiers() & InputEvent.CTRL_MASK) == 0, (mouseevent.getModifiers() & InputEvent.CTRL_MASK) != 0, m_VC);
            IdentObj iicSel = getSelectionID();
            if( iicSel != null && 
				(
				 iicSel.getObjectID() == 20 || 
				 iicSel.getObjectID() == 26  
				)
				 )
			{
				m_ScrollRectPoint = new Point(mouseevent.getX(), mouseevent.getY());
				m_OldScrollRect = null;
			}
		}
		g.dispose();
		// Focus is requested so arrow keys reach this component after a click.
		requestFocus();
		TDGMousePressed(mouseevent);
	}

	
	public void mouseClicked(MouseEvent mouseevent)
	{
	}

	
	public void mouseEntered(MouseEvent mouseevent)
	{
	}

	void TDGMousePressed(MouseEvent mouseevent)
	{

		// Press resets the action and a drag sets it to MOUSEACTION_DRAG. The release event
		// reports whether a drag happened in between.
		TDGMouseAction = MOUSEACTION_NONE;
		// Each report carries the object under the pointer, found in virtual coordinates, or null
		// when there is none.
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3965, new TDGMouseState(mouseevent, detobj));
	}

	void TDGMouseDragged(MouseEvent mouseevent)
	{
		TDGMouseAction = MOUSEACTION_DRAG;
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3966, new TDGMouseState(mouseevent, detobj));
	}

	void TDGMouseReleased(MouseEvent mouseevent)
	{
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		// The release report also says whether a drag happened since the press.
		TDGEventManager.notifyPerspectiveListener(this, 3967, new TDGMouseState(mouseevent, detobj, TDGMouseAction == MOUSEACTION_DRAG));
	}

	void TDGMouseMoved(MouseEvent mouseevent)
	{
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3968, new TDGMouseState(mouseevent, detobj));
	}

	void TDGKeyPressed(KeyEvent keyevent)
	{
		// Key reports use event 3969 for press, 3971 for typed and 3970 for release, each wrapping
		// the KeyEvent in a KeyState.
		TDGEventManager.notifyPerspectiveListener(this, 3969, new KeyState(keyevent));
	}

	void TDGKeyTyped(KeyEvent keyevent)
	{
		TDGEventManager.notifyPerspectiveListener(this, 3971, new KeyState(keyevent));
	}

	void TDGKeyReleased(KeyEvent keyevent)
	{
		TDGEventManager.notifyPerspectiveListener(this, 3970, new KeyState(keyevent));
	}

	
    /**
     * Ready only after a paint pass has set CHART_COMPLETE.
     */
    public synchronized boolean isChartReady()
    {
        return m_nChartState == CHART_COMPLETE;
    }

	
    public synchronized int getChartState()
    {
        return m_nChartState;
    }

    private void chartFinal ()
    {
    }

    /**
     * Synchronized; reaching CHART_COMPLETE calls chartFinal, which does nothing here.
     */
    private synchronized void setChartState(int nNewState)
    {
        m_nChartState = nNewState;
        if(m_nChartState == CHART_COMPLETE)
            chartFinal();
    }

    
    /**
     * Called once the offscreen image is drawn; the new state tells the next paintComponent pass
     * to copy the image to the screen.
     */
    public synchronized void beginDrawProcess()
    {
        setChartState(CALC_DONE_DRAW_IN_PROGRESS);
        repaint();
    }

    
    /**
     * The state returns to CALC_TO_BEGIN and a repaint is queued, so the next paint tries a full
     * calculation again; the exception is printed first.
     */
    public void chartCreationFailed (Exception exc)
    {
        setChartState(CALC_TO_BEGIN);
        System.err.println("Error in CalcPaint of Chart. Exception = " + exc);
        exc.printStackTrace();
        repaint();
    }

    
    /**
     * Most setters end here: the state returns to CALC_TO_BEGIN and a repaint is queued. AWT may
     * merge queued repaints, so several changes in a row can be calculated in one pass.
     */
    public void needRecalc()
    {
        setChartState(CALC_TO_BEGIN);
        repaint();
    }

    
    /**
     * Prints the component, then paints the Detectiv's objects with the current VC on top; no
     * recalculation is done.
     */
    public void print(Graphics gr)
    {
		super.print(gr);
		m_Detectiv.paint(gr, m_VC);
    }

	/**
	 * In lightweight mode the superclass update runs; otherwise paint is called directly.
	 */
	public void update(Graphics gr)
	{
        if(Perspective.LIGHTWEIGHT)
        {
            super.update(gr);
        } else
        {
		paint(gr);
        }
	}

		
    /**
     * In offscreen mode drawing takes several passes driven by the chart state: a CALC_TO_BEGIN
     * pass builds the image, a pass while it is in progress shows the old image or a placeholder,
     * and a pass past CALC_IN_PROGRESS copies the image and draws the edit icon, selection
     * highlight and tool tip. In direct mode each pass calculates and paints to the screen.
     */
    public synchronized void paintComponent(Graphics screenGraphics) 
	{
		Dimension offScreenDimension = getSize();
		JGraphType gt =  getJGraphType();
		if (m_DataGrid != null)
		{
			// A grid from setDataFromCallBack is copied in only at the start of a recalculation
			// and only when it reports changes.
			if (getChartState() == CALC_TO_BEGIN && m_DataGrid.isDirty())
			{
				setDataFromDataGrid(m_DataGrid);
			}
		}
        if(getUseOffScreen())
        {
            // Relies on any state above CALC_IN_PROGRESS meaning the image is finished, as
            // beginDrawProcess sets it.
            if(getChartState() > CALC_IN_PROGRESS)
			{
                setChartState(CHART_COMPLETE);
				screenGraphics.drawImage(offscreenImage, 0, 0, this);
			if(EditChart)
			{
				// retry drawing the zoom icon until the image is ready, up to 100 attempts
				int timeOut = 100;
				boolean success = false;
				if(EditZoomState == true)
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditPlus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				} else
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditMinus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				}
				// An icon still not drawn after 100 tries, for example while it is loading,
				// triggers another repaint.
				if(!success)
					repaint();
			}
			if(Perspective.LIGHTWEIGHT)
			    super.m_selList.hilite(screenGraphics, m_VC);
			else
				super.m_selList.hilite(screenGraphics, m_VC);
			if(getToolTipDisplay() && DisplayToolTip && gt != null)
				ToolTipPanel.update(screenGraphics);

		    } else
                if(getChartState() == CALC_TO_BEGIN)
			{
				// Marking the pass in progress first keeps a second paint from starting another
				// build meanwhile.
				setChartState(CALC_IN_PROGRESS);
                old_offscreenImage = offscreenImage;
                // In lightweight mode the previous image stays on screen during the rebuild.
                if(Perspective.LIGHTWEIGHT && old_offscreenImage != null)
					screenGraphics.drawImage(old_offscreenImage, 0, 0, this);
    			if(offScreenDimension.width == 0 && this != null)
    				offScreenDimension = getMinimumSize();

				// while the component still has its minimum size, postpone the calculation a limited number of times
				if(offScreenDimension.equals(getMinimumSize()) && dimensionProtect > 0)
				{
					--dimensionProtect;
					setChartState(CALC_TO_BEGIN);
					repaint();
					return;
				}
                // The image comes from a shared static frame, with this component's createImage as
                // the fallback when that returns null.
                offscreenImage = TDGStatics.TDGStaticFrame.createImage(offScreenDimension.width, offScreenDimension.height);
				if (offscreenImage == null)
				{
					offscreenImage = createImage(offScreenDimension.width, offScreenDimension.height);
				}
                // startPaint reads the graphics context back from TDGStatics, so the new image's
                // context must be stored there first.
                TDGStatics.setGraphicsContext(offscreenImage.getGraphics());
                startPaint();
			}
            else 
			{
                // A pass during a build shows the previous image, or a white area with "Creating
                // Chart ..." when there is none.
                if(old_offscreenImage != null)
					screenGraphics.drawImage(old_offscreenImage, 0, 0, this);
				else
				{
					screenGraphics.setColor(Color.white);
					screenGraphics.fillRect(0, 0, offScreenDimension.width, offScreenDimension.height);
					screenGraphics.setColor(Color.black);
					screenGraphics.drawString("Creating Chart ...", 20, 30);
				}
            }
		} else
		{
			// Direct mode: the screen graphics become the shared context, and the chart is
			// calculated and painted within this pass.
			TDGStatics.setGraphicsContext(screenGraphics);
    		if(offScreenDimension.width == 0 && this != null)
    				offScreenDimension = getMinimumSize();
				if(offScreenDimension.equals(getMinimumSize()) && dimensionProtect > 0)
				{
					--dimensionProtect;
					setChartState(CALC_TO_BEGIN);
					repaint();
					return;
				}
			try {
                m_Detectiv.resetList();
				calc();
				super.m_selList.calc();
                m_Detectiv.paint(screenGraphics, m_VC);
			}
			catch (Exception exc)
			{
				// A failure resets the state to CALC_TO_BEGIN and queues a repaint.
				chartCreationFailed(exc);
			}

			if(EditChart)
			{
				int timeOut = 100;
				boolean success = false;
				if(EditZoomState == true)
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditPlus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				} else
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditMinus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				}
				if(!success)
					repaint();
			}
			if(Perspective.LIGHTWEIGHT)
			    super.m_selList.hilite(screenGraphics, m_VC);
			else
				super.m_selList.hilite(screenGraphics, m_VC);
		
			if(getToolTipDisplay() && DisplayToolTip && gt != null)
				ToolTipPanel.update(screenGraphics);
                        setChartState(CHART_COMPLETE);
		}

    } // end of paintComponent


    /**
     * Runs doPainting synchronously with the shared context; success moves the state to
     * CALC_DONE_DRAW_IN_PROGRESS and repaints, a failure resets it to CALC_TO_BEGIN.
     */
    protected void startPaint()
    {
		Exception exc = null;
        exc = doPainting(TDGStatics.getGraphicsContext());
		if(exc == null)
			beginDrawProcess();
		else
		    chartCreationFailed(exc);
     }

	/**
	 *  Draw the graph into the supplied context
	 */

	protected Exception doPainting(Graphics g) {

		// Returns an exception instead of throwing, so startPaint and createChart pick the next
		// state. In demo mode before the first press the whole image gets the evaluation notice
		// and no chart; otherwise it calculates, paints and draws the edit icon.
		if (DemoVersion && !firstWarning){
			g.setColor(Color.lightGray);
			// The notice fills the offscreen image's full size, so this path needs offscreenImage
			// set, as paintComponent does before startPaint.
			g.fillRect(0 ,0 ,offscreenImage.getWidth(null), offscreenImage.getHeight(null));
			g.setColor(Color.black);
			g.setFont(new Font("TimesRoman", Font.BOLD, 14));
			g.drawString("This is an UNLICENSED copy of Perspective for Java.", 10, 15);
			g.drawString("It is for evaluation purposes only.", 10, 30);								
			g.drawString("Please purchase a licensed copy of Perspective for Java.",10 ,45);
			g.drawString("if you are deploying this applet on a server", 10, 60);
			g.drawString("Contact Example Vendor, Inc. at", 10, 75);
			g.drawString("\"www.vendor.example/charts\" OR", 10, 90);
			g.drawString("Call 555/010-0199", 10, 105);
			g.drawString("Click Here to Continue", 10, 135);

		} else {

			try {
				m_Detectiv.resetList();
				calc();
				super.m_selList.calc();
				m_Detectiv.paint(g, m_VC);
				
			} catch (Exception ex) {
				return ex;
			}
			
			if (EditChart) {
				int i = 100;
				boolean NotDrawn = false;
				// retry drawing the edit icon until it has been drawn completely
				if (EditZoomState) {
					while (!NotDrawn && i > 0) {
						NotDrawn = g.drawImage(EditPlus, offscreenImage.getWidth(null) - 13, 0, this);
						i--;
					}
				} else {
					while (!NotDrawn && i > 0) {
						NotDrawn = g.drawImage(EditMinus, offscreenImage.getWidth(null) - 13, 0, this);
						i--;
					}
				}
				// An icon not yet drawn after 100 tries triggers a repaint.
				if (!NotDrawn)
					repaint();
			}
		}
		return null;
	}



	public void restoreAllSlices()
	{
		// The bounds are the viewable counts from getNumGroups and getNumSeries, not the totals;
		// each series loses its own detach and delete settings and those of each of its
		// series/group pairs.
		int nGroups = getNumGroups();  
		int nSeries = getNumSeries(); 
		for(int s = 0; s < nSeries; s++)
		{
			//clear the slice attributes for the whole series
			DeleteAttribute( s, Attr.PieSliceDetach);
			DeleteAttribute( s, Attr.PieSliceDelete );
			for(int g = 0; g < nGroups; g++)
			{
				//clear the slice attributes for each data riser
				DeleteAttribute( s, g, Attr.PieSliceDetach);
				DeleteAttribute( s, g, Attr.PieSliceDelete );
			}
		}
	}



	/**
	 * FTP a GIF representing the current Perspective chart.
	 */


	public void sendGIFToFTP(
			String szFTPSiteAndDir,
			String szUserName,
			String szPassword,
			String szPortNumber,
			String szFileName
	) {

	    // Renders the chart at the component's size into an image from the shared static frame,
	    // encodes it as a GIF in memory and uploads it as szFileName. The replacement m_VC sized
	    // to the bounds stays in effect afterwards. Errors are printed and the method returns
	    // nothing.
	    Image img = null;

	    if (super.m_config.bDebug) {
	        System.out.println("Creating GIF from chart...");
	    }
	    Rectangle bounds = this.getBounds();

		// A zero-size component is rejected before any image is made.
		if (bounds.width == 0 || bounds.height == 0)
		{
			System.out.println("Couldn't save GIF of chart, width and/or height is zero(0).");
			return;
		}

	    img = TDGStatics.TDGStaticFrame.createImage(bounds.width, bounds.height);

	    Graphics g = img.getGraphics();
		TDGStatics.setGraphicsContext(g);

		m_VC = new VC(bounds.width, bounds.height);	    /* do calculations */
	    m_Detectiv.resetList();
	    calc();
	    m_Detectiv.paint( g, m_VC);
	    // A demo copy gets a 350 by 75 notice box at the top right of the image.
	    if (DemoVersion) {
	        int startX = bounds.width-350;
	        g.setColor(Color.lightGray);
	        g.fillRect(startX , 0, 350, 75);
	        g.setColor(Color.black);
	        g.setFont(new Font("TimesRoman", Font.BOLD, 14));
	        g.drawString("This is an UNLICENSED copy of "
					   	+ "Perspective for Java.", startX+10, 15);
	        g.drawString("It is for evaluation purposes only.", startX+10, 30);
	        g.drawString("Contact Example Vendor, Inc. at", startX+10, 45);
	        g.drawString("\"www.vendor.example/charts\".", startX+10, 60);
	    }


	    try {

	        //write a GIF
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        GifEncoder encoder = new GifEncoder(img, baos);
	        encoder.encode();

	        //read it back in
			byte[] arrDatas = baos.toByteArray();
	   		ByteArrayInputStream bais = 
	   			new ByteArrayInputStream( arrDatas );

			//FTP it out
			FTPConnection ftpConnection = 
				new FTPConnection(szFTPSiteAndDir, szPortNumber);

			ftpConnection.setUserName(szUserName);
			ftpConnection.setPassword(szPassword);
	
			// Upload errors are printed and the method still disposes the graphics afterwards.
			try
			{
				ftpConnection.putFile(
					szFileName, bais, true
				);
			}
			catch(FTPProtocolException ex)
			{
				ex.printStackTrace();
			}
			catch(ProtocolAuthorizationException ex)
			{
				ex.printStackTrace();
			}
			catch(Exception thisEx)
			{
				thisEx.printStackTrace();
			}

			bais = null;		
			baos = null;
	        g.dispose();
	    } catch (IOException ex) {
	        g.dispose();
	        System.out.println("Couldnt FTP GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    } catch (Exception ex) {
	        g.dispose();
	        System.out.println("Couldnt FTP GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    }
	}



	/**
	 * Write a GIF representing the current Perspective chart.
	 * @param stream OutputStream to write gif data to.
	 */
	public void sendGIFToStream(OutputStream stream) {
	    // save javagram to a gif and copy gif to stream
		sendGIFToFile(stream);
	}

	/**
	 * Write a GIF representing the current Perspective chart.
	 * @param stream OutputStream to write gif data to.
	 */

	public void sendGIFToFile(OutputStream stream) {
	    //saves a gif of the chart

	    Image img = null;

	    // Same rendering as sendGIFToFTP, written to the caller's stream, which is left open.
	    // After writing, error listeners receive id 3975 with the size, for example "GIF size is
	    // 4821 bytes."
	    if (super.m_config.bDebug) {
	        System.out.println("Creating GIF from chart...");
	    }
	    Rectangle bounds = this.getBounds();

		if (bounds.width == 0 || bounds.height == 0)
		{
			System.out.println("Couldn't save GIF of chart, width and/or height is zero(0).");
			return;
		}

	    img = TDGStatics.TDGStaticFrame.createImage(bounds.width, bounds.height);

	    Graphics g = img.getGraphics();
		TDGStatics.setGraphicsContext(g);

		m_VC = new VC(bounds.width, bounds.height);	    /* do calculations */
	    m_Detectiv.resetList();
	    calc();
	    m_Detectiv.paint( g, m_VC);
	    if (DemoVersion) {
	        int startX = bounds.width-350;
	        g.setColor(Color.lightGray);
	        g.fillRect(startX , 0, 350, 75);
	        g.setColor(Color.black);
	        g.setFont(new Font("TimesRoman", Font.BOLD, 14));
	        g.drawString("This is an UNLICENSED copy of "
					   	+ "Perspective for Java.", startX+10, 15);
	        g.drawString("It is for evaluation purposes only.", startX+10, 30);
	        g.drawString("Contact Example Vendor, Inc. at", startX+10, 45);
	        g.drawString("\"www.vendor.example/charts\".", startX+10, 60);
	    }

		//pass the GIF out through a stream


	    try {

			ByteArrayOutputStream baosGIFData = new ByteArrayOutputStream();
	        GifEncoder encoder = new GifEncoder(img, baosGIFData);
	        encoder.encode();

			byte[] szGIF = baosGIFData.toByteArray();
			// The whole GIF is encoded in memory first and written in a single call.
			stream.write( szGIF );

	        g.dispose();

			TDGErrorManager.notifyErrorListener(
				this, 3975, 
				"GIF size is " + szGIF.length + " bytes.",null
			); 

	    } catch (IOException ex) {
	        g.dispose();
	        System.out.println("Couldn't save GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    } catch (Exception ex) {
	        g.dispose();
	        System.out.println("Couldn't save GIF of chart, error:");
	        System.out.println(""+ex);
			return;
	    }
	}


	/**
	 * FTP the current Perspective chart.
	 */

	public boolean sendChartToFTP(
		String szFTPSiteAndDir,
		String szUserName,
		String szPassword,
		String szPortNumber,
		String szFileName
	) {

		// Uploads the look text produced by save; returns true only when putFile returns without
		// an exception.
		if (super.m_config.bDebug) {
			System.out.println("copying the chart to ftp...");
		}
	
	    try 
		{
	        //write data 
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    save( baos );
			byte[] arrDatas = baos.toByteArray();

			//open up an input stream with it, 
			//so we can pass it to FTP
	   		ByteArrayInputStream bais = 
	   			new ByteArrayInputStream( arrDatas );

			//FTP it out
			FTPConnection ftpConnection = 
				new FTPConnection(szFTPSiteAndDir, szPortNumber);

			ftpConnection.setUserName(szUserName);
			ftpConnection.setPassword(szPassword);
	
			// Upload errors are printed and the method returns false, as it does when save
			// throws an IOException.
			try
			{
				ftpConnection.putFile(
					szFileName, bais, false
				);
			}
			catch(FTPProtocolException ex)
			{
				ex.printStackTrace();
				return false;
			}
			catch(ProtocolAuthorizationException ex)
			{
				ex.printStackTrace();
				return false;
			}
			catch(Exception thisEx)
			{
				thisEx.printStackTrace();
				return false;
			}

			bais = null;		
			baos = null;
	    } catch (IOException ex) {
	        System.out.println("Couldnt FTP chart, error:");
	        System.out.println(""+ex);
			return false;
	    }

		return true;
	}

	/**
	 * Fetch a Perspective chart over FTP and load it.
	 */

	public boolean getChartFromFTP(
		String szFTPSiteAndDir,
		String szUserName,
		String szPassword,
		String szPortNumber,
		String szFileName
	) {

		// Downloads the file into memory first, so a failed download leaves the current chart
		// untouched.
		if (super.m_config.bDebug) {
			System.out.println("copying the chart to ftp...");
		}

		//FTP it in
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		FTPConnection ftpConnection = 
			new FTPConnection(szFTPSiteAndDir, szPortNumber);

		ftpConnection.setUserName(szUserName);
		ftpConnection.setPassword(szPassword);

		// If the download fails, the error is printed and false is returned without loading
		// anything, so the current look is kept.
		try
		{
			ftpConnection.getFile(
				szFileName, baos, false
			);
		}
		catch(FTPProtocolException ex)
		{
			ex.printStackTrace();
			return false;
		}
		catch(ProtocolAuthorizationException ex)
		{
			ex.printStackTrace();
			return false;
		}
		catch(Exception thisEx)
		{
			thisEx.printStackTrace();
			return false;
		}

		// Loading with hasLook false rebuilds the default look first, so settings absent from the
		// file take defaults rather than current values; the chart is then rebuilt for the loaded
		// graph type.
		byte[] datas = baos.toByteArray();
   		ByteArrayInputStream bais = 
   			new ByteArrayInputStream( datas );

		//pass that stream to load
		load( bais, false);

		return true;
	}



	
	/** 
	 * Generates an HTML page with an image map of the drawn objects
	 * under the supplied name.
	 */ 

	public void sendImageMapToStream(PrintWriter outStream, String szImageMapName) {
		// Writes a minimal HTML page: a MAP with one rectangle AREA per drawn object, titled with
		// its shape class, and an IMG referring to szImageMapName plus ".gif" that uses the map.
		// Coordinates are device pixels from the current VC, so the page matches an image rendered
		// at that size.
		outStream.println("<HTML><BODY>");
		outStream.println("<MAP NAME="
				+ szImageMapName
				+ ">"
			);

		DetObj detobj;
		Enumeration list = getDetectiv().getList();
		String szObjType;
		while (list.hasMoreElements()) {
			detobj = (DetObj) list.nextElement();
			szObjType = "Unknown";
			// The tests run in turn without else, so the last matching class name wins.
			if (detobj instanceof DetLine) {
				szObjType = "DetLine";
			}
			if (detobj instanceof DetLabel) {
				szObjType = "DetLabel";
			}
			if (detobj instanceof DetOval) {
				szObjType = "DetOval";
			}
			if (detobj instanceof DetPolygon) {
				szObjType = "DetPolygon";
			}
			if (detobj instanceof DetRect) {
				szObjType = "DetRect";
			}
			// The virtual bounds are also written as a bare text line before each AREA.
			Rectangle oRect = detobj.getBounds();
			outStream.println(
				oRect.x+", "+oRect.y+", "+oRect.width+", "+oRect.height
			);
			// COORDS are left, top, right, bottom: a 40 by 20 box at (10, 5) becomes "10, 5, 50,
			// 25".
			Rectangle oRectDest = m_VC.virtToDest(detobj.getBounds());
			outStream.println(
				  "<AREA SHAPE=RECT "
				+ "COORDS=\""
			  	+ oRectDest.x + ", "
			  	+ oRectDest.y + ", "
			  	+ (oRectDest.x + oRectDest.width) + ", "
			  	+ (oRectDest.y + oRectDest.height) 
				+ "\" "
				+ "TITLE=\""
				+ szObjType
				+ "\">"
			);
		}
		String szList = "Unknown";
		// A final AREA covers the whole virtual space, the same span as the chart background.
		Rectangle oRect = new Rectangle( -16000, -16000, +32000,
			  32000);
		Rectangle oRectDest = m_VC.virtToDest(oRect);
		outStream.println(
   			  "<AREA SHAPE=RECT "
		 	+ "COORDS=\""
		  	+ oRectDest.x + ", "
		  	+ oRectDest.y + ", "
		  	+ (oRectDest.x + oRectDest.width) + ", "
		  	+ (oRectDest.y + oRectDest.height) + "\" "
			+ "TITLE=\"DetList Bounds of "
			+ szList
			+ "\">"
		);
		outStream.println(
			  "</MAP>"
		);

		outStream.println("<IMG SRC=\""
			+ szImageMapName
			+ ".gif\""
			+ " USEMAP=\"#" + szImageMapName + "\">"
		);
		outStream.println("</BODY></HTML>");
	}

	
	/**
	 * Set the border color for the current selections in the chart.
	 */

	public void setBorderColor(Color color) {

		// Applies the color to each selected object; series-related selections are stored on the
		// group's entry when coloring by group and on the series' entry otherwise.
		IdentObj o = super.m_selList.firstElement();
		while (super.m_selList.hasMoreElements()) {

			// if it's series related then we need change
			// what we're setting attr on 
			if (o.isSeriesRelated()) {
				if (this.isColorByGroup()) {
					o = new IdentObj(IdentObj.OBJECT_NA, o.getGroupID());
				} else {
					o = new IdentObj(IdentObj.OBJECT_NA, o.getSeriesID());
				}
			}

			setBorderColor(o, color);
			o = super.m_selList.nextElement();
		}
	}


	/**
	 * Set the border color for the given GroupObject in the chart.
	 */

	public void setBorderColor(IdentObj o, Color color) {

		// An id that needs stripping is reduced to its object id; border transparency is cleared
		// before the color is stored, so the new color is drawn.
		if (o.needsStripping())
		{
			o = new IdentObj(o.getObjectID());
		}

		setTransparentBorderColor(o, false);		
		super.m_look.put(
			new LookKeyObj(Attr.getAttr(Attr.BorderColor), o)
				, color
		);
		needRecalc();
	}


	/**
	 * Set the line width for the current selections in the chart.
	 */

	public void setLineWidth(int iWidth) {

		IdentObj o = super.m_selList.firstElement();
		while (super.m_selList.hasMoreElements()) {
			setLineWidth(o, iWidth);
			o = super.m_selList.nextElement();
		}
	}


	/**
	 * Set the line width for the given GroupObject in the chart.
	 */

	public void setLineWidth(IdentObj o, int iWidth) {
		// if it's series related then we need change
		// what we're setting attr on 

		if (o.isSeriesRelated()) {
			// Series-related ids map to the group or series slot; any other id is reduced to its
			// bare object id, so one width covers every instance of that object.
			if (this.isColorByGroup()) {
				o = new IdentObj(IdentObj.OBJECT_NA, o.getGroupID());
			} else {
				o = new IdentObj(IdentObj.OBJECT_NA, o.getSeriesID());
			}
		} else {
			o = new IdentObj(o.getObjectID());
		}

		super.m_look.put(
			new LookKeyObj(Attr.getAttr(Attr.LineWidth),o),
			new Integer(iWidth)
		);
		needRecalc();
	}

	/**
	 * Reading uses the group slot only when coloring by group and the id has a group; an unset
	 * width reads as 0.
	 */
	public int getLineWidth(IdentObj o) {
		// if it's series related then we need change
		// what we're reading the attr from

		if (o.isSeriesRelated()) {
			// A drawn object's ident (-3, n) already holds its color slot, the group's when coloring
			// by group.
			if (this.isColorByGroup() && o.getGroupID() != IdentObj.GROUP_NA) {
				o = new IdentObj(IdentObj.OBJECT_NA, o.getGroupID());
			} else {
				o = new IdentObj(IdentObj.OBJECT_NA, o.getSeriesID());
			}
		} else {
			o = new IdentObj(o.getObjectID());
		}

		Integer Width = (Integer) super.m_look.get(
			new LookKeyObj(Attr.getAttr(Attr.LineWidth),o));

		if( Width != null ) {
			return Width.intValue();
		}
		return 0;
	}

	/**
	 * Set the given piece of data to the specified value.  Row
	 * and col start counting from zero and range from 0 to the
	 * max # of rows/columns in the data array.  redraw defaults
	 * to true so you can avoid unneeded recalcs.
	 */
	public void setData(int row, int column, double value) {
		setData(row, column, value, true);
	}

	public void setData(int row, int column, double value, boolean bRedraw) {
		Double dbl = new Double(value);
		setData(row, column, dbl, bRedraw);
	}

	public void setData(int row, int column, Object value) {
		setData(row, column, value, true);
	}

	/**
	 * The value is stored as given; with redraw false the caller must call needRecalc to see the
	 * change.
	 */
	public void setData(
		int row,
		int column,
		Object value,
		boolean redraw
	) {
		m_DataStorage.setData(row, column, value) ;
		if( redraw ) {
			this.needRecalc();
		}
		return;
	}

	/**
	 * Set the data label of the specified data point .Rows and
	 * Cols start counting from zero.
	 */

	public void setDataLabel(int row,int column, String strLabel)
	{
		// All labels share one Hashtable in the look under "DataLabel"; the key is row, '+',
		// column, so row 1, column 3 is stored as "1+3". No recalculation is requested.
		Hashtable table = (Hashtable) super.m_look.get("DataLabel");
		if( table == null ) {
			table = new Hashtable();
		}
		String MyKey = new String(""+row + "" + "+" + column);
		table.put(MyKey, strLabel);
		super.m_look.put("DataLabel", table);
	}

	/** get the current range of the data that's listed.
	 *  position 0,0 represents the upper left corner of the range
	 */
	public Rectangle getDataRange() {
		// Null until a range has been set.
		if( m_DataRange != null) {
			return (new Rectangle(
				m_DataRange.getColStart(), m_DataRange.getRowStart(),
				m_DataRange.getNumCols(), m_DataRange.getNumRows()));
		}
		return(null);
	}

	/** change the current range of the data that's listed
	 *  position 0,0 represents the upper left corner of the range
	 */
	public void setDataRange(int curr_width, int curr_height) {
		this.setDataRange(0, 0, curr_width, curr_height);
	}

	public void setDataRange(
		int column, int row, int curr_width, int curr_height
	) {
		// The range is replaced, the chart's data access refreshed, and a recalculation requested.
		m_DataRange = new DataRange(column, row, curr_width,
				curr_height);
		if( super.m_chart != null ) {
			super.m_chart.updateAccess();
		}
		this.needRecalc();
	}

	public void setDataRangeToExtent() {
		// The origin is 0,0, with the storage's row stop passed as curr_width and its column stop
		// as curr_height.
		this.setDataRange(
			m_DataStorage.getDataExtents().getRowStop(),
			m_DataStorage.getDataExtents().getColStop()
		);
	}

	/** Sets the specified data element to the given value.
	 * @param o the object whose series and group identify the data point
	 * @param NewValue the new value to assign to the data point
	 */
	public void setDataValue(IdentObj o, double NewValue)
	{
		// Ignored without a chart or data access; otherwise the value is written through the
		// access as a general data item.
		if (super.m_chart == null) return;
		if (super.m_chart.m_Access == null) return;
		int dsi = o.getSeriesID();
		int i = o.getGroupID();
		super.m_chart.m_Access.setDataAsDouble(dsi, i, DataItem.DI_GENERAL, NewValue);
		this.needRecalc();
	}

	/**
	 * Tell our friendly local graphDataAccess that it's information is out of date
	 */

	public void updateAccess() {
		JChart_Base graphObject = getGraphObject();
		if (graphObject != null) {
			graphObject.updateAccess();
		}
	}


	/** get the shadow color of the given GroupObject */
	public Color getShadowColor(IdentObj o)
	{
		// Black is returned when no shadow color is stored for exactly this id.
		Color CurrColor = (Color) super.m_look.get(
			new LookKeyObj(Attr.getAttr(Attr.DropShadowColor), o)
		);
		if (CurrColor != null) {
			return CurrColor;
		}
		else
		{
			CurrColor = Color.black;
		}
		return (CurrColor);
	}
	
   /**
	* set the shadow color of the given GroupObject
    *
	*/
	public void setShadowColor(IdentObj o, Color color) {
		super.m_look.put(
			new LookKeyObj(Attr.getAttr(Attr.DropShadowColor), o),
			color);
		needRecalc();
	}

	// --- editing code ---
	public void setEditChart(PFJEditor edit, boolean boolean1) {
		// The icons are loaded once, the first time editing is switched on.
		m_Editor = edit;
		EditChart = boolean1;
		if (EditChart) {
			if (EditPlus == null)
				setEditingImages();
		}
	}
	
	public void setEditChart(boolean b) {
		EditChart = b;
	}
	
	/**
	 * Needs an editor to supply the image: its left 13 by 18 pixels become EditPlus and the next
	 * 13 by 18 become EditMinus.
	 */
	protected void setEditingImages() {
		if (m_Editor != null) {
			Image EditImage = m_Editor.getTDGImage("Edit.gif");
			EditPlus =
				createImage(
					new FilteredImageSource(EditImage.getSource(), 
						new CropImageFilter(0, 0, 13, 18)));
			EditMinus =
				createImage(
					new FilteredImageSource(EditImage.getSource(), 
							new CropImageFilter(13, 0, 13, 18)));
		}
	} 
	
	public void setEditZoom(boolean zoom) {
		EditZoomState = zoom;
	}

	/**
	 * see if this occurence of a series/group combo is an exceptional
	 * riser
	 */

	public IdentObj getExceptionalRiser(int series, int group) {
		// Linear scan of the table for the first entry with the same series and group; null when
		// none matches.
		Enumeration selEnum = getExceptionalRisers().elements(); 
		IdentObj OtherIdent, rv = null;
		while(selEnum.hasMoreElements()) {
			OtherIdent = (IdentObj) selEnum.nextElement();
			if( (OtherIdent.getSeriesID() == series) &&
				(OtherIdent.getGroupID() == group) ) {
					rv = OtherIdent;
					break;
			}
		}
		return(rv);
	}

	/**
	 * get all the exceptional risers on this chart
	 */
	public Hashtable getExceptionalRisers() {
		return(m_ExceptionalRisers);
	}

	/**
	 * set the currently selected occurence of a series/group combo 
	 * to an exceptional riser
	 */
	public void setExceptionalRiser() {
		// Visible ids become absolute by adding the scroll offsets; selections without a series or
		// a group are ignored.
		IdentObj selectID = this.getSelectionID();
		int grpOffset = getScrollOffsetGroup();
		int serOffset = getScrollOffsetSeries();

		if(	(selectID != null) && 
			(selectID.isSeriesRelated()) &&
			(!selectID.isSERIES_NA()) &&
			(!selectID.isGROUP_NA()) ) {
			setExceptionalRiser(	selectID.getSeriesID() + serOffset, 
									selectID.getGroupID() + grpOffset);
		}
	}

	/**
	 * set this series/group combo to be an exceptional riser
	 */
	public void setExceptionalRiser(int series, int group) {
		// Each new entry's object id is 3000 plus the table size, so the third riser added gets
		// 3002. It is added only when the Detectiv does not already report it as exceptional.
		int size = m_ExceptionalRisers.size();
		IdentObj ExceptRiser = new IdentObj(3000 + size, series, group);
		if( m_Detectiv != null && !m_Detectiv.isExceptional(ExceptRiser) ) {
			m_ExceptionalRisers.put(ExceptRiser, ExceptRiser);
			needRecalc();
		}
	}

	/**
	 * remove all the exceptional risers from the chart
	 */
	public void setNoExceptionalRiser() {
		// A new empty table replaces the old one, and a recalculation is requested.
		m_ExceptionalRisers = new Hashtable();
		needRecalc();
	}


	/**
	 * whether the current graph type allows exceptional risers
	 */
	public boolean isExceptionalAllowed() {
		JGraphType GraphType = getJGraphType();
		return(GraphType.isExceptionalAllowed());
	}
   
   /////////////////////////////////////
   // Methods unique to TDG (Perspective)
   /////////////////////////////////////

   /**
    * Set the fill color of whatever is selected.
    * @param fill Color, the fill to set.<br>
    *        <b>Attr Fields Set: </b><code>FILL_COLOR, FILL_TYPE</code>
    * @see #setGradientDirection
    */
   public void setFillColor(Color fill) { 
      // An empty selection does nothing. When color by height applies and the first selected
      // object belongs to it, only object id 18 on a spectral legend is handled, by inserting a
      // pin at that marker's position with the color on both sides. Otherwise every selection is
      // colored, series-related ids keyed by group or series and group-related ones by group with
      // no series.
      IdentObj tempIO = m_selList.firstElement();
      
      if(tempIO == null)
         return;

      if(tempIO.isColorByHeightRelated() && isColorByHeight() )
      {
         // Get the chart
         JChart_Base theChart = getGraphObject();
         if (theChart != null && theChart.m_Legend != null &&
            theChart.m_Legend instanceof SpectralLegendObj)
         {
            SpectralLegendObj PlotRef = (SpectralLegendObj)
               (theChart.m_Legend);
            IdentObj mg = getColorByHeight();
            if(tempIO.getObjectID() == 18)
            {
               insertGradientPin
               (
                  mg,
                  PlotRef.getPinPosFromMarker(tempIO),
                  fill,
                  fill
               );
            }
         }
      }
      else
      {
         tempIO = m_selList.firstElement();
         while(m_selList.hasMoreElements())
         {
            if(tempIO.isSeriesRelated())
            {
               if(this.isColorByGroup())
                  tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
               else
                  tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
            }
            else if(tempIO.isGroupRelated())
               tempIO = new IdentObj(IdentObj.OBJECT_NA, IdentObj.SERIES_NA, tempIO.getGroupID());
            
            setFillColor(tempIO, fill);
            tempIO = m_selList.nextElement();
         }
      }
   }
   
   public void setFillColor(IdentObj mg, Color fill)
   {
      // Setting a color also clears fill transparency and forces the FILL_COLOR fill type, so a
      // previous gradient or texture fill type is replaced.
      if(mg.needsStripping())
         mg = new IdentObj(mg.getObjectID());
      
      setTransparentFillColor(mg, false);
      setFillType(mg, FillObj.FILL_COLOR);
      m_look.put(new LookKeyObj(Attr.getAttr(Attr.FillColor), mg), fill);
      if( m_config.bDebug )
      System.out.println("setFillColor @ " + Attr.getAttr(Attr.FillColor) + mg.toString());
      needRecalc();
   }
  
   /**
    * Set the fill type of whatever is selected.
    * @param ftype int, The fill type to set, from 1 to 3.
    * <br><b>Attr Fields Set: </b><code>FILL_TYPE</code>
    */
   public void setFillType(int ftype)
   {
      IdentObj tempIO = this.m_selList.firstElement();
      while(m_selList.hasMoreElements())
      {
         if(tempIO.isSeriesRelated())
         {
            if(this.isColorByGroup())
               tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
            else
               tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
         }
         setFillType(tempIO, ftype);
         tempIO = m_selList.nextElement();
      }
   }
   
   public void setFillType(IdentObj mg, int ftype) 
   { 
      // Accepts 1 to 3, clearing fill transparency and requesting a recalculation; any other value
      // throws AssertionException carrying the bounds and the value.
      if(ftype >= 1 && ftype <= 3)
      {
         setTransparentFillColor(mg, false);
         
         m_look.put(new LookKeyObj(Attr.getAttr(Attr.FillType), mg), 
            new Integer(ftype));
	 needRecalc();
         return;
      }
      throw new AssertionException("setFillType", 1, 3, ftype);
   }

   /**
    * Set the font size of whatever is selected.
    * @param size int, the size of the font, in pixels.<br>
    *        <b>Attr Fields Set:</b> <code>FONT, AUTOFIT</code>
    */
   public void setFontSize(int size) {
      // Autofit is switched off for the selection, then the pixel size is converted to a virtual
      // height with the current VC.
      setAutofit(false);
      int vminfor = m_VC.destToVirtHeight(size);
      setFontSizeVC(vminfor);
   }

   /**
    * helper function to set the font size of a IdentObj.
    * @param mg IdentObj, the object to set the font size of.
    * @param size int, the font size, in pixels.
    */
   public void setFontSize(IdentObj mg, int size) {
        setAutofit(mg, false);
        setFontSizeVC(mg, m_VC.destToVirtHeight(size));
   }

   /**
    * Set the gradient draw direction for whatever is selected.
    * @param dir int, the direction, from 1 to 14.
    * <br><b>Attr Fields Set: </b><code>GRADIENT_TYPE</code>
    */
   public void setGradientDirection(int dir) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
				}

			setGradientDirection(tempIO, dir);
			tempIO = m_selList.nextElement();
			}
	}

	public void setGradientDirection(IdentObj mg, int dir) {
		// Accepts 1 to 14, clearing fill transparency first; other values throw AssertionException
		// with the bounds.
		if(dir >= 1 && dir <= 14) {
    		setTransparentFillColor(mg, false);
			m_look.put(new LookKeyObj(Attr.getAttr(Attr.GradientDirection), mg), new Integer(dir));
			needRecalc();
			return;
		}
		throw new AssertionException("setGradientDirection", 1, 14, dir);
	}

	/**
	 * Insert a color pin into the gradient chain of an object.
	 * A pin is a position on the gradient chain, given as a number from 0.0
	 * (left) to 1.0 (right), with a color on its left side and a color on its
	 * right side. If a pin already exists at that position, only its colors
	 * are replaced.
	 * @param refobjID IdentObj, the object that you want to modify.
	 * @param pinfraction double, the rel. position from left pt to rgt pt that you want to the pin to have. 
	 * Must be from [0 - 1]
	 * @param startColor Color, the color on the left side of the pin.
	 * @param endColor Color, the color on the right side of the pin. 
	 */
    public void insertGradientPin(IdentObj refobjID, double pinfraction, Color startColor, Color endColor) {

    	// Preconditions
    	Assert.assert_(refobjID != null && startColor != null && endColor != null);
    	// The assertions state the preconditions, and the lines after them still correct a null
    	// id, an out-of-range fraction or null colors. Pins are kept in ascending position: the
    	// scan stops at an equal position or at the first larger one, where the new pin goes.
    	// Example: pins at 0.0 and 1.0 with 0.4 inserted stop at index 1; pin 1 moves to index 2
    	// and the new pin takes index 1, giving 0.0, 0.4, 1.0.
    	Assert.assert_(pinfraction >= 0.0 && pinfraction <= 1.0);

    	if(refobjID == null)
    		return;

 
    	// Correct the boundaries
    	if(pinfraction < 0.0)
    		pinfraction = 0.0;
    	else if(pinfraction > 1.0)
    		pinfraction = 1.0;

    	// Correct null colors
    	if(startColor == null)
    		startColor = new Color(0, 0, 0);

    	if(endColor == null)
    		endColor = new Color(0, 0, 0);

    	// Get the total number of pins
    	int numberPins = getGradientNumPins(refobjID);
    	Assert.assert_(numberPins >= 2);

    	// Set starting variables
    	boolean  isEqualNum = false;
    	double   currentPos;
    	int      i;

    	// Compare all current pin positions
    	for(i = 0; i< numberPins && !isEqualNum; i++) {

    		currentPos = getGradientPinPosition(refobjID, i);
			if(MathExt.equal(currentPos, pinfraction)) {
    			isEqualNum = true;
    			break;
    		}
			else if(currentPos > pinfraction)
				break;
    	}

    	// A position past every pin leaves i equal to the old count, so the new pin is appended at
    	// the end.
    	if(!isEqualNum) {

    		// Increase the number of pins
    		numberPins++;
    		setGradientNumPins(refobjID, numberPins);

    		// Shift the pins from position i on up by one
    		for(int j = numberPins-1; j >= i; j--) {

    			// Copying runs from the top down, so no pin is overwritten before it has been
    			// moved up.
    			Color leftColor = getGradientPinLeftColor(refobjID, j-1);
    			Color rightColor = getGradientPinRightColor(refobjID, j-1);
    			double position  = getGradientPinPosition(refobjID, j-1);

    			setGradientPinLeftColor(refobjID, leftColor, j);
    			setGradientPinRightColor(refobjID, rightColor, j);
    			setGradientPinPosition(refobjID, position, j);
    		}

    		// Thus, we have shifted all colors over, leaving an open "i" position

    		setGradientPinLeftColor(refobjID, startColor, i);
    		setGradientPinRightColor(refobjID, endColor, i);
    		setGradientPinPosition(refobjID, pinfraction, i);

    	}
    	else {

    		setGradientPinLeftColor(refobjID, startColor, i);
    		setGradientPinRightColor(refobjID, endColor, i);
    	}
    }
    
    /**
     * Set the number of gradient pins to use.
     * For more info, see <code>insertGradientPin( )</code>
     * @param numPins int, the number of pins to use.

     * @see #insertGradientPin
	 * <br><br><b>Attr Fields Set: </b><code>GRADIENT_PIN_COUNT</code>
     */
    public void setGradientNumPins(int numPins) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
				}

			setGradientNumPins(tempIO, numPins);
			tempIO = m_selList.nextElement();
			}
    }

	/**
	 * Only the count changes; no pin entries are added, moved or removed.
	 */
	public void setGradientNumPins(IdentObj refobjID, int numPins) {

		m_look.put(new LookKeyObj(Attr.getAttr(Attr.GradientNumPins), refobjID), new Integer(numPins));
		needRecalc();
    }

    /**
     * Set the left color of a gradient pin.
	 * For more info, see <code>insertGradientPin( )</code>
     * @see #insertGradientPin
     * @param startColor Color, the new color on the left side of the pin.
	 * @param pinIndex int, the index of the pin to set the color of. For the zero'th pin, set to 0.
	 * <br><br><b>Attr Fields Set: </b><code> GRADIENT_PIN_LEFTCOLOR</code>
     */
    public void setGradientPinLeftColor(Color startColor, int pinIndex)
    {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
		{
			if(tempIO.isSeriesRelated())
			{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
			}

			setGradientPinLeftColor(tempIO, startColor, pinIndex);
			tempIO = m_selList.nextElement();
		}
    }

    /**
     * The pin index goes into the misc slot of a copy of the id, matching the getters.
     */
    public void setGradientPinLeftColor(IdentObj refobjID, Color startColor, int pinIndex) {

    	IdentObj objID_right = new IdentObj(refobjID);
    	objID_right.setMiscID(pinIndex);

	m_look.put(new LookKeyObj(Attr.getAttr(Attr.GradientPinLeftColor), objID_right), startColor);
	needRecalc();
    }

    /**
     * Set the position of a gradient pin.
     * For more info, see <code>insertGradientPin( )</code>
     * @see #insertGradientPin
     * @param startPoint double, the rel. position on the line.
	 * @param pinIndex int, the index of the pin to set the position of. For the zero'th pin, set to 0.
	 * <br><br><b>Attr Fields Set: </b><code> GRADIENT_PIN_POS</code>
     */
    public void setGradientPinPosition(double startPoint, int pinIndex)
    {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
		{
			if(tempIO.isSeriesRelated())
			{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
			}

			setGradientPinPosition(tempIO, startPoint, pinIndex);
			tempIO = m_selList.nextElement();
		}
    }

    public void setGradientPinPosition(IdentObj refobjID, double startPoint, int pinIndex) {

    	IdentObj objID_right = new IdentObj(refobjID);
    	objID_right.setMiscID(pinIndex);

    	m_look.put(new LookKeyObj(Attr.getAttr(Attr.GradientPinPosition), objID_right), new Double(startPoint));
    	needRecalc();
    }

    /**
     * Set the right color of a gradient pin.
	 * For more info, see <code>insertGradientPin( )</code>
     * @see #insertGradientPin
     * @param endColor Color, the new color on the right side of the pin.
	 * @param pinIndex int, the index of the pin to set the color of. For the zero'th pin, set to 0.
     */
    public void setGradientPinRightColor(Color endColor, int pinIndex)
    {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
		{
			if(tempIO.isSeriesRelated())
			{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
			}

			setGradientPinRightColor(tempIO, endColor, pinIndex);
			tempIO = m_selList.nextElement();
		}
    }

    public void setGradientPinRightColor(IdentObj refobjID, Color endColor, int pinIndex) {
    
     	IdentObj objID_right = new IdentObj(refobjID);
    	objID_right.setMiscID(pinIndex);
    
    	m_look.put(new LookKeyObj(Attr.getAttr(Attr.GradientPinRightColor), objID_right), endColor);
    	needRecalc();
    }
    
    public void setMarkerShape(IdentObj refID, MarkerTemplate markerTemp_data1) {
        
        setMarkerShape(refID, markerTemp_data1.getMarkerShape());
    }
    
    public void setMarkerShape(int shape)
      { setMarkerShape( this.getSelectionID(), shape ); }
    
    /**
     * Set the shape of a marker.
     * @param refID IdentObj, the marker to set in m_look
     * @param wchMarkerShape int, the marker shape to use.
	 * <br><br><b>Attr Fields Set: </b><code>MARKER_SHAPE</code>
     */
    public void setMarkerShape(IdentObj refID, int wchMarkerShape)
    {
    	// A null id is ignored; series-related ids are stored on the group or series slot, and the
    	// store is followed by a repaint.
    	if(refID == null) {
    		return;
    	}

    	// Special case for series
    	IdentObj tmpObj;
		if(refID.isSeriesRelated())
		{
			if(isColorByGroup())
				tmpObj = new IdentObj(IdentObj.OBJECT_NA, refID.getGroupID());
			else
				tmpObj = new IdentObj(IdentObj.OBJECT_NA, refID.getSeriesID());

                        putToLookAndRepaint(tmpObj, Attr.MarkerShape, 
                           new Integer(wchMarkerShape));
		}
		else
                   putToLookAndRepaint(refID, Attr.MarkerShape, 
                      new Integer(wchMarkerShape));
     }

    /**
     * Gets the orientation of the legend as an int.
     * The orientation can be any one of the legend values from the 
     * @link tdg.draw.Layout Layout
     * class.
     * @return int, the orientation of the legend.
     */
   public int getLegendOrient()
     {  return m_layoutPrelim;  } 

    /**
     * Sets the orientation of the legend as an int.
     * The orientation can be any one of the legend values from the 
     * @link tdg.draw.Layout Layout
     * class.
     * @param wchOrient int, the orientation to set to.
     * @see #setLegendRect
     */
   public void setLegendOrient(int wchOrient)
   {  
      m_layoutPrelim = wchOrient;
      needRecalc();
   }
   
   /**
    * Sets the size and position of the legend on the chart.
    * <br><b>Attr Fields Set: </b><code>POSITION</code>
    * @param userLegendRect java.awt.Rectangle, the position to set the object to.
    */
   public void setLegendRect(Rectangle userLegendRect) 
     { setLegendRect(userLegendRect, true); }
   
   public void setLegendRect(Rectangle userLegendRect, boolean bRedraw) 
   {
      // The rectangle is stored under IdentObj(12); bRedraw decides whether a recalculation is
      // requested.
      setRect(new IdentObj(12), userLegendRect);
      if(bRedraw)
         needRecalc();
   }
   
    /**
     * Sets the X value of a quadrant line.
     * @param id int, the id of the quadrant line to alter.
     * @param position double, the new position to set the object to.
     * <br><b>Attr Fields Set: </b><code>VALUEX</code>
     */
    public void setQuadrantLineValueX( int id, double position )
      {
      // The quadrant line index goes into the misc slot, matching getQuadrantLineValueX.
      IdentObj tmpID = new IdentObj(getQuadrantLine()); 
      tmpID.setMiscID(id);
      m_look.put(new LookKeyObj(Attr.getAttr(Attr.QuadrantLineValueX), tmpID), 
         new Double(position));
      needRecalc();
      }
    
    /**
     * Sets the Y value of a quadrant line.
     * @param id int, the id of the quadrant line to alter.
     * @param position double, the new position to set the object to.
     * <br><b>Attr Fields Set: </b><code>VALUEY</code>
     */
    public void setQuadrantLineValueY( int id, double position )
      {
      IdentObj tmpID = new IdentObj(getQuadrantLine());
      tmpID.setMiscID(id);
      m_look.put(new LookKeyObj(Attr.getAttr(Attr.QuadrantLineValueY), tmpID), 
         new Double(position));
      needRecalc();
      }
      
   /**
    * Series n with no group, so getBorderColor looks up exactly that id.
    */
   public Color getSeriesBorderColor(int n) {
        return getBorderColor(new IdentObj(IdentObj.OBJECT_NA, n,
                IdentObj.GROUP_NA));
    }

    public void setSeriesBorderColor(int n, Color c) {
        setBorderColor(new IdentObj(IdentObj.OBJECT_NA, n, IdentObj.GROUP_NA),
                c);
    }

    /**
     * Series n with no group; getFillColor then falls back to the object-and-series id and to
     * white.
     */
    public Color getSeriesFillColor(int n) {
        return getFillColor(new IdentObj(IdentObj.OBJECT_NA, n, IdentObj.GROUP_NA));
    }

    public void setSeriesFillColor(int n, Color c) {
        setFillColor(new IdentObj(IdentObj.OBJECT_NA, n, IdentObj.GROUP_NA),
                c);
    }

    /**
     * Unboxes the global SeriesAreRows flag, which must be present in the look.
     */
    public boolean getSeriesAreRows() {
        return (Boolean) getFromLook(IdentObj.GLOBAL, Attr.SeriesAreRows);
    }

    public void setSeriesAreRows(boolean flag) {
        setSeriesAreRows(flag, true);
    }

      public void setSeriesAreRows(boolean flag, boolean bSwapNames)
      {
      // Only when the orientation actually changes: the O1 and O2 titles swap and series and group
      // labels trade places. Labels are gathered while the look still has them, all old ones
      // removed, then former group labels become series labels and the other way round. Example:
      // series A, B and groups Q1, Q2, Q3 become series Q1, Q2, Q3 and groups A, B.
      if( bSwapNames &&
          this.getSeriesAreRows() != flag )
      {
      // swap the group and series labels, and the x&y axis titles
      // swap the axis titles
      String tmpStr = this.getO1TitleString();
         this.setO1TitleString( this.getO2TitleString() );
      this.setO2TitleString( tmpStr );
      // swap the series/group labels
      Vector gvec = new Vector();
      Vector svec = new Vector();
      // As in clearDataStorage, only labels contiguous from index 0 are collected.
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(Attr.SeriesLabel), 
                                        this.getSeries(i))) != null; 
           i++ )
         { gvec.addElement( this.getSeriesLabel(i) ); }
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(Attr.GroupLabel), 
                                        this.getGroup(i))) != null; 
           i++ )
         { svec.addElement( this.getGroupLabel(i) ); }
      // out with the old
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(Attr.SeriesLabel), 
                                        this.getSeries(i))) != null; 
           i++ )
         { this.removeFromLook( this.getSeries(i), Attr.getAttr(Attr.SeriesLabel) ); }
      for( int i=0; 
           m_look.get(new LookKeyObj(Attr.getAttr(Attr.GroupLabel), 
                                        this.getGroup(i))) != null; 
           i++ )
         { this.removeFromLook( this.getGroup(i), Attr.getAttr(Attr.GroupLabel) ); }
      // in with the new
      int i;
      for( i=0; i<svec.size(); i++ )
         { this.setSeriesLabel( i, (String)svec.elementAt(i) ); }
      for( i=0; i<gvec.size(); i++ )
         { this.setGroupLabel( i, (String)gvec.elementAt(i) ); }
      }
      // The flag is stored, with a repaint, even when no swap was made.
      putToLookAndRepaint(IdentObj.GLOBAL, Attr.SeriesAreRows, 
         new Boolean(flag));
      }
   
   /**
    * Set the texture display mode of whatever is selected.
    * @param disp_mode int, the display mode to use.
    * <br><b>Attr Fields Set: </b><code>TEXTURE_DISPLAY_MODE</code>
    */
   public void setTextureDisplayMode(int disp_mode) {

      IdentObj tempIO = m_selList.firstElement();
      while(m_selList.hasMoreElements())
         {
         if(tempIO.isSeriesRelated())
            {
               if(isColorByGroup())
                  tempIO = new IdentObj(IdentObj.OBJECT_NA, 
                     tempIO.getGroupID());
               else
                  tempIO = new IdentObj(IdentObj.OBJECT_NA, 
                     tempIO.getSeriesID());
            }

         setTextureDisplayMode(tempIO, disp_mode);
         tempIO = m_selList.nextElement();
         }

   }
   
   /**
    * The display mode is stored as an Integer despite the parameter's name.
    */
   public void setTextureDisplayMode(IdentObj mg, int urlStr) {

      m_look.put(new LookKeyObj(Attr.getAttr(Attr.TextureDisplayMode), mg), 
         new Integer(urlStr));
      needRecalc();

   }
   
   /**
    * Set the texture url of whatever is selected.
    * @param urlStr String, the URL of the texture image.
    * <br><b>Attr Fields Set: </b><code>TEXTURE_URL</code>
    */
   public void setTextureURL(String urlStr) {

      IdentObj tempIO = m_selList.firstElement();
      while(m_selList.hasMoreElements())
         {
         if(tempIO.isSeriesRelated())
            {
               if(isColorByGroup())
                  tempIO = new IdentObj(IdentObj.OBJECT_NA, 
                     tempIO.getGroupID());
               else
                  tempIO = new IdentObj(IdentObj.OBJECT_NA, 
                     tempIO.getSeriesID());
            }

         setTextureURL(tempIO, urlStr);
         tempIO = m_selList.nextElement();
         }

   }
   
   public void setTextureURL(IdentObj mg, String urlStr) {

      // The URL is stored first; the image is then loaded once per URL and cached in the look
      // under the URL string, so objects sharing a URL share one image.
      m_look.put(new LookKeyObj(Attr.getAttr(Attr.TextureURL), mg), urlStr);

      // load the image right away
      if(getTexture(urlStr) == null) {

	       Image img = null;
	       try {
		         URL url = new URL(urlStr);
		         img = getToolkit().getImage(url); 
	       } catch(MalformedURLException e) {
		       System.out.println("Error: setTexture provide an invalid URL. call ignored");
		       return;
	       }

	       // waitForAll blocks the calling thread until the image finishes or fails; an interrupt
	       // ends the wait early and is ignored.
	       MediaTracker tracker = new MediaTracker(this);
	       try {
		       tracker.addImage(img, 0);
		       tracker.waitForAll();
	       } catch(InterruptedException e) {

	       }

	       try {
		       // On a load error the URL stays set on the object but nothing is cached and no
		       // recalculation is requested.
		       if (tracker.isErrorAny()) {
			       throw new AWTException("error loading image "+img.toString());
		       }

	       } catch(AWTException e) {
		       System.err.println("Error loading image " + img.toString());
		       return;
	       }

	       m_look.put(urlStr, img);
        }

	needRecalc();
    }

   ////////////////////////////////
   // Tool Tip Methods /////////////////////////////////////////
   ////////////////////////////////


   public void setDynamicToolTip(String DynamicToolTip)
   {
      // Null or empty text hides the tip; any other text is handed to the panel and shown at once.
      if( DynamicToolTip == null
      ||      DynamicToolTip.length() < 1 ) {
         setToolTipOff();
      } else {
         DisplayToolTip = true;
         repaint();
         ToolTipPanel.setDynamicToolTip(DynamicToolTip);
      }
   }

   public void setToolTipOff()
   {
      DisplayToolTip = false;
      repaint();
   }

   public void setToolTipOn()
   {
      DisplayToolTip = true;
      repaint();
   }

   public void setToolTipDelay(int i)
   {
      ToolTipDelay = i;
   }

   public void setUserToolTipDefault()
   {
      ToolTipPanel.setUserToolTipDefault();
   }

   public void setUserToolTip(String UserToolTip)
   {
      ToolTipPanel.setUserToolTip(UserToolTip);
   }

   public void setDeveloperToolTipDefault()
   {
      ToolTipPanel.setDeveloperToolTipDefault();
   }

   public void setDeveloperToolTip(String DeveloperToolTip)
   {
      ToolTipPanel.setDeveloperToolTip(DeveloperToolTip);
   }
   
   /**
    * Set a transparency mode for the border color of the selected object.
    * @param mg IdentObj, the object to set.
    * @param is_transparent boolean, whether or not to display the border color.
     * <br><br><b>Attr Fields Set: </b><code>DRAW_BORDERCOLOR</code>
	 */
    public void setTransparentBorderColor(IdentObj mg, boolean is_transparent) { 

    	// True stores the flag and false removes the entry; the getter reads a missing entry as
    	// false.
    	if(mg.needsStripping())
    		mg = new IdentObj(mg.getObjectID());
    	
    	if(is_transparent)
    		m_look.put(new LookKeyObj(Attr.getAttr(Attr.TransparentBorderColor), mg), new Boolean(is_transparent));
    	else
    		m_look.remove(new LookKeyObj(Attr.getAttr(Attr.TransparentBorderColor), mg));
    	
    	needRecalc();
    }
    
    /**
     * Set a transparency mode for the border color of the selected object.
     * @param is_transparent boolean, whether or not to display the border color.
	 * <br><br><b>Attr Fields Set: </b><code> DRAW_BORDERCOLOR</code>
     */
    public void setTransparentBorderColor(boolean is_transparent) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
				}

			setTransparentBorderColor(tempIO, is_transparent);
			tempIO = m_selList.nextElement();
			}
			
    }
	
    /**
     * Set a transparency mode for the fill color of the selected object.
     * @param mg IdentObj, the object to set.
     * @param is_transparent boolean, whether or not to display the fill color.
	 * <br><br><b>Attr Fields Set: </b><code>DRAW_FILLCOLOR</code>
     */
    public void setTransparentFillColor(IdentObj mg, boolean is_transparent) { 

    	if(mg.needsStripping())
    		mg = new IdentObj(mg.getObjectID());
    	
    	if(is_transparent)
    		m_look.put(new LookKeyObj(Attr.getAttr(Attr.TransparentFillColor), mg), new Boolean(is_transparent));
    	else
    		m_look.remove(new LookKeyObj(Attr.getAttr(Attr.TransparentFillColor), mg));

    	needRecalc();
    }
    
    /**
     * Set a transparency mode for the fill color of the selected object.
     * @param is_transparent boolean, whether or not to display the fill color.
	 * <br><br><b>Attr Fields Set: </b><code>DRAW_FILLCOLOR</code>
     */
    public void setTransparentFillColor(boolean is_transparent) {
		IdentObj tempIO = m_selList.firstElement();
		while(m_selList.hasMoreElements())
			{
			if(tempIO.isSeriesRelated())
				{
				if(isColorByGroup())
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getGroupID());
				else
					tempIO = new IdentObj(IdentObj.OBJECT_NA, tempIO.getSeriesID());
				}

			setTransparentFillColor(tempIO, is_transparent);
			tempIO = m_selList.nextElement();
			}
			
    }
   
   /**
    * Used by doReshape before layout and by the paint postponement in paintComponent.
    */
   public Dimension getMinimumSize() { return new Dimension(100, 100); }
	
	/**
	 * Key function for the radix sort in outputParamString: key byte idx is the character's low 8
	 * bits, and positions past the end, or a null string, read 0. Example: for "ab", index 1 gives
	 * 98 and index 2 gives 0.
	 */
	class Latin1Compare implements RadixCompare {
		public final int getKeyByteAt(Object object, int idx) {
			if (object == null) {
				return 0;
			}
			String str = (String)object;
			if (idx >= str.length()) {
				return 0;
			}
			return str.charAt(idx) & 0xff;
		}
	} 

	// override the following methods so that Perspective properly updates 
	public void setSize(Dimension d) {
		setSize( d.width, d.height );
	}

	/**
	 * Every size or bounds change rebuilds the VC for the new size and requests a recalculation;
	 * the Dimension and Rectangle forms go through the int forms.
	 */
	public void setSize (int width, int height) {
		super.setSize(width, height);
		doReshape();
		needRecalc();
	}

	public void setBounds(Rectangle r) {
		setBounds( r.x, r.y, r.width, r.height );
	}

	public void setBounds (int x, int y, int width, int height) {
		super.setBounds( x, y, width, height );
		doReshape();
		needRecalc();
	}
	
	/**
	 * Null or empty input does nothing. The string's bytes in the platform charset are fed to the
	 * look's load; no recalculation is requested.
	 */
	public void inputParamString (String params) {
		if( params == null || params.length() < 1)
			return;

		byte bytes[] = new byte[params.length()];
		bytes = params.getBytes();
		ByteArrayInputStream 	memStream	= new ByteArrayInputStream(bytes);

		super.m_look.load(memStream);
		
	}

	public void restoreDefaults() {
		// The look is replaced by an empty one and the snapshot text from construction loaded into
		// it; no recalculation is requested here.
		super.m_look =  null;
		super.m_look = new TDGProperties(this);
		inputParamString( new String(initialPropertyState.toByteArray()));
	}
	
	public String outputParamString () {
		/* 1. Read the initial properties stream into a BufferedReader
		 * 2. Count the number of lines read
		 * 3. Create an array of strings with the appropriate number
		 *    of elements
		 * 4. Populate the array of strings with values from buffer
		 * 5. Sort the array of strings
		 * 
		 * 6. Read the chart properties 
		 * 7. Place properties in a sorted string array
		 * 8. Keep the current properties that are missing from the
		 *    initial ones.
		 * 9. Write the unique set of parameters to a stream and return
		 *    it as a string
		 */    

		int shortestStringLength = 999;
		// Lines shorter than 5 characters are skipped and leave null slots at the end of the
		// array. shortestStringLength ends as the shortest kept length, at least 5, or 999 when no
		// line is kept; it is the key length for the radix sort.
		int shortestString = 5;
		String ret_String = new String();

		ByteArrayOutputStream	propertyStream	= new ByteArrayOutputStream();

		// A failure saving the look is ignored and leaves whatever was written.
		try {
			super.m_look.save(propertyStream);
		} catch ( IOException ioe ) {}


		// parse...
		try {
			BufferedReader buffer = new BufferedReader(
													new InputStreamReader(
													new ByteArrayInputStream(this.initialPropertyState.toByteArray())));
			int 	lineCount = 0, i =0;

			// determine the number of lines
			buffer.mark(this.initialPropertyState.size() + 1);

			// Lines are counted in one pass, the reader reset to the mark, and then read again;
			// the mark limit is the byte size plus one, which covers the whole text.
			while ( buffer.readLine() != null )
				lineCount++;

			// create array to hold parameters --
			String[] loadProps		= new String[lineCount];

			// rewind the buffer, and start reading the actual values
			buffer.reset();

			String inString;

			while ( (inString = buffer.readLine()) != null ) {
				if (inString.length() >= shortestString ) {
					loadProps[i] = inString;
					if ( loadProps[i].length() < shortestStringLength ) {
						if (loadProps[i].length() > shortestString ) {
						  shortestStringLength = loadProps[i].length();
						} else {
							shortestStringLength = shortestString;
						}
					}
					i++;
				}
			}

			// Sorting only sets the output order; diffArrays searches linearly and does not rely
			// on it.
			RadixSort.sort(loadProps, new Latin1Compare(), shortestStringLength);

			// done with initial properties


  		// Now read the current chart look from its stream --
			buffer = new BufferedReader(
										new InputStreamReader(
										new ByteArrayInputStream(propertyStream.toByteArray())));
				lineCount = 0;
				i =0;
				// determine the number of lines
				buffer.mark(propertyStream.size() + 1);

				while ( buffer.readLine() != null )
					lineCount++;

				// create array to hold parameters --
				String[] currProps		= new String[lineCount];


				// rewind the buffer, and start reading the actual values
				buffer.reset();

				shortestStringLength = 999;
				shortestString = 5;

				while ( (inString = buffer.readLine()) != null ) {
					if (inString.length() >= shortestString ) {
						currProps[i] = inString;
						if ( currProps[i].length() < shortestStringLength ) {
							if (currProps[i].length() > shortestString ) {
							  shortestStringLength = currProps[i].length();
							} else {
								shortestStringLength = shortestString;
							}
						}
						i++;
					}
				}

				RadixSort.sort(currProps, new Latin1Compare(), shortestStringLength);

				// Keeps current lines longer than 5 characters that have no exact match among the
				// initial lines. Example: initial "Color=red" against current "Color=blue" keeps
				// "Color=blue".
				String diffProps[] = diffArrays(currProps, loadProps, shortestString);


				ByteArrayOutputStream outStream = new ByteArrayOutputStream();

				// Each kept line is followed by the platform line separator; null slots are
				// skipped.
				for ( i=0; i < diffProps.length; i++ ) {
					if ( diffProps[i] != null && diffProps[i].length() > shortestString ) {
						outStream.write(diffProps[i].getBytes());
						outStream.write(System.getProperty("line.separator").getBytes());
					}
				}

			ret_String = new String(outStream.toByteArray());

		} catch (IOException ioe){
			ioe.toString();
		}


	return ret_String;
   }

	String[] diffArrays(String a1[], String a2[], int shortestString) {

			// The result has a1's length, with kept lines packed at the front and null after them;
			// each line is compared with every entry of a2.
			int	arraySize = a1.length;
  		int index = 0;
		boolean inBothSets;
			String diffArray[] = new String[arraySize];

			for ( int i = 0; i < a1.length; i++ ) {
				if ( a1[i] != null && a1[i].length() > shortestString) { 		//stuff we don't want getting out
					inBothSets = false;
					for ( int j = 0; j < a2.length; j++ ) {
						if ( a1[i].equals(a2[j]) ) {
							inBothSets = true;
							break;
						}
					}
					if ( !inBothSets ) {
						diffArray[index] = a1[i];
						index++;
					}
				}
			}

		return diffArray;
  	}

	public void load(String url, boolean hasLook) throws IOException {
		// loads the chart from a URL relative to this component
		try {
			// The URL is resolved relative to this component; a malformed one is printed, while an
			// IOException from opening it propagates.
			load(TDGRelativeURL.getURL(this, url).openStream(), hasLook);
		} catch(MalformedURLException ex) {
			System.out.println("Invalid URL when loading chart !");
		}
	}

	public void load(InputStream strm, boolean hasLook) {
		// With hasLook false the default look is rebuilt before loading; with true the stream
		// loads over the current look. The chart is then rebuilt for the loaded graph type and a
		// recalculation requested.
		if ( !hasLook ) {
			super.m_look  =  new TDGProperties(this);
			initLook();
		}
		super.m_look.load(strm);
		super.m_chart = createJChart(getJGraphType());
		needRecalc();
	}

	public void save(OutputStream strm) throws IOException {
		super.m_look.save(strm);
	}

	public void save(OutputStream strm, String comments) throws IOException {
		super.m_look.save(strm, comments);
	}

	/** Saves the initial look, which outputParamString diffs against, as save does the current one. */
	public void saveInitialState(OutputStream strm, String chartObjectName) throws IOException {
		initialLook.save(strm, chartObjectName);
	}

	public void perspectiveEvent(TDGEvent evt) {
		// The color is set before the transparency because setting a color clears transparency;
		// applying the flag afterwards keeps the one the event asked for.
		switch ( evt.getID()) {
			case 3960:	// selection color change
				TDGSelectionColor tdgSel = (TDGSelectionColor)evt.getDataObject();
				if (tdgSel.isFillColor()) {
					setFillColor(tdgSel.getColor());
					setTransparentFillColor(tdgSel.isTransparent());
				} else {
					setBorderColor(tdgSel.getColor());
					setTransparentBorderColor(tdgSel.isTransparent());
				}
				break;
			default:
				break;
		}
	}

	public void errorEvent(TDGError evt) {
		// Error events are received, but none is acted on.
		switch ( evt.getID() ) {
			default:
				break;

		}
	}

	public VC getVC() {
		return m_VC;
	}

	int getMinimumAxisTextSizeVC() {
		return m_AxisTextSizeVC;
	}

	void setMinimumAxisTextSizeVC(int i) {
		m_AxisTextSizeVC = i;
	}

	boolean getTestLabelCalc() {
		return m_TestLabelCalc;
	}

	void setTestLabelCalc(boolean b) {
		m_TestLabelCalc = b;
	}

	/**
	 * These type queries return false when the graph type number does not resolve.
	 */
	public boolean isChartDualY() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isDualY();
	}

	public boolean isChartBipolar() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isBipolar();
	}

	public boolean isChartOrientHorz() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isOrientHorz();
	}

	public boolean isChart3DType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.is3DType();
	}

	public boolean isChartPieType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isPieType();
	}

	public boolean isChartBLAType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isBLAType();
	}

	public boolean isChartStockType() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isStockType();
	}

	public boolean isChartScatter() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.isScatter();
	}

	/**
	 * Axis presence comes from the graph type's axis descriptor, not from the built chart.
	 */
	public boolean isO1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasO1();
	}

	public boolean isO2AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasO2();
	}

	public boolean isX1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasX1();
	}

	public boolean isY1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasY1();
	}

	public boolean isY2AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasY2();
	}

	public boolean isZ1AxisPresent() {
		JGraphType jgt = getJGraphType();
		if ( jgt == null )
			return false;
		return jgt.getAxisDescriptor().hasZ1();
	}

	public boolean isSelection() {
		return ( !m_selList.isEmpty() );
	}

	public int getSelectionSize() {
		if ( isSelection() )
			return m_selList.size();
		else
			return 0;
	}

	/**
	 * Returns the first selected id, or null with no selection.
	 */
	public IdentObj getSelectionID() {
		if ( isSelection() )
			return m_selList.firstElement();
		else
			return null;
	}

	public boolean isSelectionSeriesRelated() {
		if ( isSelection() )
			return m_selList.firstElement().isSeriesRelated();
		else
			return false;
	}

	public boolean isSelectionText() {
		if ( isSelection() )
			return m_selList.firstElement().isText();
		else
			return false;
	}

	public boolean isSelectionLine() {
		if ( isSelection() )
			return m_selList.firstElement().isLine();
		else
			return false;
	}

	public boolean isSelectionRiser() {
		if ( isSelection() )
			return m_selList.firstElement().isRiser();
		else
			return false;
	}

	public boolean isSelectionDataLabel() {
		if ( isSelection() )
			return m_selList.firstElement().isDataLabel();
		else
			return false;
	}

	public boolean isSelectionGridLine() {
		if ( isSelection() )
			return m_selList.firstElement().isGridLine();
		else
			return false;
	}

	public boolean isSelectionCube() {
		if ( isSelection() )
			return m_selList.firstElement().isPartOf3DCube();
		else
			return false;
	}

	public boolean isSelectionLegend() {
		if ( isSelection() )
			return m_selList.firstElement().isLegend();
		else
			return false;
	}

	public boolean isSelectionFillColorTransparent() {
		// Transparency is read from the drawn object's rendered attributes, not from the look.
		DetObj detObj = m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getTransparentFillColor();
		else
			return false;
	}

	public boolean isSelectionBorderColorTransparent() {
		DetObj detObj = m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getTransparentBorderColor();
		else
			return false;
	}

	public void setSelection(IdentObj o) {
		setSelection( o, false, false );
	}

	public void setSelection(IdentObj o, boolean shiftDown) {
		setSelection( o, shiftDown, false );
	}

	public void setSelection(IdentObj o, boolean shiftDown, boolean relatedSelection) {
		// Needs both the selection list and the Detectiv; an id that was not drawn in the last
		// pass is ignored. A successful add requests a recalculation.
		if ( m_selList != null && m_Detectiv != null ) {
			DetObj det = m_Detectiv.findNodeOf(o);
			if ( det != null ) {
				// SELMODE_ALL when either flag is set, SELMODE_SINGLE otherwise
				if ( shiftDown || relatedSelection )
					m_selList.add( getGraphics(), det, shiftDown, relatedSelection,
						SelList.SELMODE_ALL, m_VC );
				else
					m_selList.add( getGraphics(), det, shiftDown, relatedSelection,
						SelList.SELMODE_SINGLE, m_VC );
				needRecalc();
			}
		}
	}

	public void setSelection(Vector v) {
		Enumeration selections = v.elements();

		while ( selections.hasMoreElements() ) {
			Object i_ident = selections.nextElement();

			// Each element is added with the first flag set, so it goes in under SELMODE_ALL. Elements
			// that are not IdentObj are skipped.
			if ( i_ident instanceof IdentObj )
				setSelection( (IdentObj) i_ident, true, false );
		}

	}

	public Vector getSelection() {
		// Each selected drawn object is wrapped in a SelectionObj, in selection-list order.
		Vector selection = new Vector();
		DetObj det = m_selList.firstDetObjElement();

		while ( det != null ) {
			selection.addElement( new SelectionObj(det) );
			det = m_selList.nextDetObjElement();
		}

		return selection;
	}

	/**
	 * Read from the first selected drawn object; white with no selection, and the border getter
	 * below gives black.
	 */
	public Color getSelectionFillColor() {
		DetObj detObj = m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getFillColor();
		else
			return Color.white;
	}

	public Color getSelectionBorderColor() {
		DetObj detObj = m_selList.firstDetObjElement();
		if ( detObj != null )
			return detObj.getBlackBox().getBorderColor();
		else
			return Color.black;
	}

	public int getSelectionLineWidth() {
		DetObj detObj = m_selList.firstDetObjElement();
		// The width comes from the look through getLineWidth, not from the drawn object.
		if ( detObj != null )
			return getLineWidth(detObj.getIdentID());
		else
			return 0;
	}

	public void setToolTipCallBack(ToolTipCallBack callBack) {
		m_ToolTipCallBack = callBack;
	}
	
	public ToolTipCallBack getToolTipCallBack() {
		return m_ToolTipCallBack;
	}
	
	public boolean isToolTipCallBack() {
		return (m_ToolTipCallBack != null);
	}

	public void setNumberFormatCallBack(NumberFormatCallBack callback) {
		m_NumFormatCallBack = callback;
		// A non-null callback is initialized with this component right after it is stored.
		if (m_NumFormatCallBack != null) {
			if (m_NumFormatCallBack instanceof NumberFormatCallBack)
				m_NumFormatCallBack.init( this );
		}
	}
	
	public NumberFormatCallBack getNumberFormatCallBack() {
		return m_NumFormatCallBack;
	}
	
	public boolean isNumberFormatCallBack() {
		return ( m_NumFormatCallBack != null );
	}
	
	public void setO1LabelCallback(TDGNestedLabel nestCallback) {
		m_O1LabelCallback = nestCallback;
	}

	public TDGNestedLabel getO1LabelCallBack() {
		return m_O1LabelCallback;
	}

	public void setDataFromCallBack(TDGDataGrid dataGrid) {
		// The storage is not touched here; paintComponent copies the grid in when a recalculation
		// starts and the grid is dirty.
		m_DataGrid = dataGrid;
	}

	public void setDataFromDataGrid(TDGDataGrid dataGrid) {
		// Grid rows become series and columns groups. The storage is cleared, every cell copied,
		// row and column labels and the titles set, and the range set from the last row and column
		// indexes: a 3 by 4 grid gives setDataRange(2, 3).
		int nSeries = dataGrid.getRows();
		int nGroups = dataGrid.getColumns();

		clearDataStorage();

		for (int iSer = 0; iSer < nSeries; iSer++) {
			for (int iGrp = 0; iGrp < nGroups; iGrp++) {
				Object value = dataGrid.getValue(iSer, iGrp);
				m_DataStorage.setData(iSer, iGrp, value);
			}
		}
		for (int iSer = 0; iSer < nSeries; iSer++) {
			setSeriesLabel(iSer, dataGrid.rowLabel(iSer));
		}
		for (int iGrp = 0; iGrp < nGroups; iGrp++) {
			setGroupLabel(iGrp, dataGrid.columnLabel(iGrp));
		}
		setTextString(getTitle(), dataGrid.getTitle());
		setTextString(getSubtitle(), dataGrid.getSubtitle());
		setTextString(getFootnote(), dataGrid.getFootnote());
		setTextString(getX1Title(), dataGrid.getX1AxisTitle());
		setTextString(getY1Title(), dataGrid.getY1AxisTitle());
		setTextString(getO1Title(), dataGrid.getO1AxisTitle());
		setTextString(getO2Title(), dataGrid.getO2AxisTitle());
		setTextString(getY2Title(), dataGrid.getY2AxisTitle());

		setDataRange( nSeries-1, nGroups-1 );
		if (super.m_chart != null)
			super.m_chart.updateAccess();
	}

	public void setDataFromSQL( String SQLQuery, Statement stmt ) {
		// Runs the query, loads the rows and closes the result set; an SQLException chain is
		// printed link by link, and other exceptions print their stack trace.
		try {
			ResultSet rs = stmt.executeQuery( SQLQuery );
			setDataFromResultSet( rs );
			rs.close();
		} catch (SQLException e) {
			  System.out.println("\n*** SQLException caught ***\n");
			  while (e != null) {
					  System.out.println("SQLState: " +   e.getSQLState());
					  System.out.println("Message:  " +   e.getMessage());
					  System.out.println("Vendor:   " +   e.getErrorCode());
					  e = e.getNextException();
					  System.out.println("");
			  }
	  } catch (Exception e) {
		e.printStackTrace();
	  }
  }

	/**
	 * All columns after the first must be numeric, checked before anything is cleared, so a
	 * rejected query keeps the old data. A numeric first column is data too and every column label
	 * names a group; otherwise column 1 gives the series labels and groups start at column 2.
	 * Example: columns Region, Q1, Q2 and row East, 5, 7 give groups Q1 and Q2, series East, and
	 * cells (0,0) = 5 and (0,1) = 7.
	 */
	public void setDataFromResultSet(ResultSet rset) throws SQLException {

		// first we need the column layout of the result set
		ResultSetMetaData rsmd = rset.getMetaData();

		int x = 0;

		int iNumCols = rsmd.getColumnCount();

		for (int i = 2; i <= iNumCols; i++) {
			if (!isSQLTypeNumeric(rsmd.getColumnType(i))) {
				throw new SQLException("Cannot process query of this type.",
						"0100");
			}
		} // for

		// quickly remove old data
		clearDataStorage();

		// then set the new group labels
		if (isSQLTypeNumeric(rsmd.getColumnType(1))) {
			for (int i = 1; i <= iNumCols; i++) {
				setGroupLabel(i - 1, rsmd.getColumnLabel(i));
			}

		} else {
			for (int i = 2; i <= iNumCols; i++) {
				setGroupLabel(i - 2, rsmd.getColumnLabel(i));

			}
		}

		while (rset.next()) {

			if (isSQLTypeNumeric(rsmd.getColumnType(1))) {
				for (int i = 1; i <= iNumCols; i++) {
					// Each setData call here requests a recalculation.
					setData(x, i - 1, rset.getDouble(i));
				}
				;
			} else {
				setSeriesLabel(x, rset.getString(1));
				for (int i = 2; i <= iNumCols; i++) {
					setData(x, i - 2, rset.getDouble(i));
				}
				;

			}
			x++;

		}
		;
		// the rows read become the chart's range, as with setDataFromDataGrid
		setDataRangeToExtent();
	}

	/**
	 * Only the listed JDBC types count as numeric; others, such as BIGINT, return false.
	 */
	public boolean isSQLTypeNumeric(int sqlType) {

		switch (sqlType) {
		case java.sql.Types.DECIMAL:
		case java.sql.Types.DOUBLE:
		case java.sql.Types.FLOAT:
		case java.sql.Types.INTEGER:
		case java.sql.Types.NUMERIC:

		case java.sql.Types.REAL:
		case java.sql.Types.SMALLINT:
		case java.sql.Types.TINYINT: {
			return true;

		}

		}
		;

		return false;
	}

	public boolean isSQLTypeString(int sqlType) {

		switch (sqlType) {
		case java.sql.Types.CHAR:
		case java.sql.Types.LONGVARCHAR:
		case java.sql.Types.VARCHAR: {
			return true;

		}

		}
		;

		return false;
	}

	public void setUseSampleData(boolean b) {
		// True only stores the flag, since init creates the sample data; false clears the data and
		// the title texts and hides the axis titles.
		putToLook(IdentObj.GLOBAL, Attr.UseSampleData, new Boolean(b));
		if (b)
			return;
		clearDataStorage();
		removeFromLook(getTitle(), Attr.getAttr(Attr.TextString));
		removeFromLook(getSubtitle(), Attr.getAttr(Attr.TextString));
		removeFromLook(getFootnote(), Attr.getAttr(Attr.TextString));

		removeFromLook(getY1Title(), Attr.getAttr(Attr.TextString));
		setDisplay(getY1Title(), false);
		removeFromLook(getY2Title(), Attr.getAttr(Attr.TextString));
		setDisplay(getY2Title(), false);
		removeFromLook(getO1Title(), Attr.getAttr(Attr.TextString));
		setDisplay(getO1Title(), false);
		removeFromLook(getO2Title(), Attr.getAttr(Attr.TextString));
		setDisplay(getO2Title(), false);

		removeFromLook(getX1Title(), Attr.getAttr(Attr.TextString));
		setDisplay(getX1Title(), false);

	}

	public void setDataFileURL(String abstractPath) throws AssertionException {
		// The path is resolved relative to this component; a malformed URL and any failure while
		// reading are printed, and the stream is closed only when setDataStream returns normally.
		InputStream lcInputStream = null;
		URL url = null;
		try {
			url = TDGRelativeURL.getURL(this, abstractPath);
		} catch (MalformedURLException mfue) {
			mfue.printStackTrace();
			return;
		}
		try {
			lcInputStream = url.openStream();
			setDataStream(lcInputStream);
			lcInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	public void setDataStream(InputStream i) throws AssertionException {
		// Parses delimited text into the storage. Nothing happens without a chart, and sample data
		// is switched off first. Words, quoted strings and numbers are cells, commas and tabs
		// separate cells, and line ends end rows. Any other token stops the parse with an
		// AssertionException, which the catch below prints, leaving the cells read so far without
		// updating the range.
		if (super.m_chart == null)
			return;

		if (getUseSampleData()) {
			// turn off UseSampleData
			putToLook(IdentObj.GLOBAL, Attr.UseSampleData, new Boolean(false));
			clearDataStorage();
		}

		try {
			StreamTokenizer st = null;
			BufferedReader br = new BufferedReader(new InputStreamReader(i));
			st = new StreamTokenizer(br);
			st.eolIsSignificant(true);
			// Comma and tab become ordinary characters and come back as their own codes; 34 and 39
			// are the codes StreamTokenizer returns for double- and single-quoted strings, whose
			// text is in sval.
			st.ordinaryChar('\t');
			st.ordinaryChar(',');

			// Example: the lines ",Q1,Q2" and "East,5,7" work like this: the leading comma puts
			// series in rows, Q1 and Q2 become group labels, East a series label, and 5 and 7
			// cells (0,0) and (0,1).
			boolean bFirstLine = true;
			boolean bFirstCellOfLine = true;
			boolean bCellPending = true; // a separator or a line start came last
			boolean bFirstTokenOfFile = true; // set labels accordingly
			boolean bContinue = true; // cleared on an unexpected token

			// Becomes false when the file starts with a number; that layout has no labels and each
			// line is a data row.
			boolean bFirstCellIsText = true; // false if this is times series

			int x = 0;
			int y = 0;
			int seriesIndex = 0;
			int groupIndex = 0;

			// first remove all old data
			clearDataStorage();
			// now add new data
			do {
				switch (st.nextToken()) {
				case 34:
				case 39:
				case StreamTokenizer.TT_WORD: {

					bCellPending = false;
					// The first word is a layout flag, not a label: DOWN puts series in columns
					// and any other word puts series in rows.
					if (bFirstTokenOfFile == true) {
						// a leading DOWN puts the series into columns
						bFirstTokenOfFile = false;
						if (st.sval.equals("DOWN")) {
							setSeriesAreRows(false);

						} else {
							setSeriesAreRows(true);
						}

					} // If BFirstTokenofFile

					else if (bFirstCellIsText) {
						// In the first line, cells after the flag are group labels when series are
						// rows and series labels otherwise.
						if (bFirstLine) {
							if (getSeriesAreRows()) {
								setGroupLabel(groupIndex++, st.sval);
							}

							else {
								setSeriesLabel(seriesIndex++, st.sval);
							}

						}

						else if (bFirstCellOfLine) {
							// The first cell of a later line is the other kind of label.
							// bFirstCellOfLine is cleared only by a separator, so cells must be
							// separated by commas or tabs.
							if (getSeriesAreRows()) {
								setSeriesLabel(seriesIndex++, st.sval);

							}

							else {
								setGroupLabel(groupIndex++, st.sval);

							}

						} else {

							// The word null stores a null cell and NaN stores NaN; other words are
							// stored as strings.
							if (st.sval.equals("null")) {
								m_DataStorage.setData(x, y, null); // add
								// new
								// cell
							} else if (st.sval.equals("NaN")) {

								m_DataStorage
										.setData(x, y, new Double(Double.NaN)
												.doubleValue()); // add
								// new
								// cell
							} else {
								m_DataStorage.setData(x, y, st.sval); // add
								// new
								// cell
							}

							y++;

						}
						;

					}

					else {
						if (st.sval.equals("null")) {
							m_DataStorage.setData(x, y, null); // add new
							// cell
						} else if (st.sval.equals("NaN")) {
							m_DataStorage.setData(x, y, new Double(Double.NaN)
									.doubleValue());
						} else {
							m_DataStorage.setData(x, y, st.sval); // add new
							// cell
						}

						y++;

					} // If BFirstLine

					break;
				}

				case StreamTokenizer.TT_EOL: {
					// In the labelled layout the header line does not advance the row, so the
					// first data row is 0; in the number layout every line end advances it.
					if (bFirstCellIsText) {
						if (!bFirstLine) {
							y = 0; // reset
							// column
							// pointer
							x++; // and add a line
						}

					} else { // times series
						y = 0; // column pointer.
						x++; // and add a line
					}
					;

					bFirstLine = false;
					bFirstCellOfLine = true; // logical row
					bCellPending = true;
					break;
				}

				case StreamTokenizer.TT_NUMBER: {
					bCellPending = false;
					// A number as the first token selects the unlabelled layout with series in
					// rows and is itself stored as cell (0,0).
					if (bFirstTokenOfFile == true) {
						bFirstTokenOfFile = false;
						setSeriesAreRows(true);
						bFirstCellIsText = false;

						m_DataStorage.setData(x, y, st.nval); // add new
						// cell
						y++;
						break;
					}

					else if (bFirstCellIsText) {
						// Numbers in label positions become labels formatted with the integer
						// number format.
						if (bFirstLine) {
							if (getSeriesAreRows()) {
								setGroupLabel(groupIndex++,
										TDGNumberFormat.toString(this, TDGNumberFormat.FORMAT_INTEGER,
												st.nval, ""));

							}

							else {
								setSeriesLabel(
										seriesIndex++,
										TDGNumberFormat.toString(this, TDGNumberFormat.FORMAT_INTEGER,
												st.nval, ""));
							}

						}

						else if (bFirstCellOfLine) {
							if (getSeriesAreRows()) {
								setSeriesLabel(
										seriesIndex++,
										TDGNumberFormat.toString(this, TDGNumberFormat.FORMAT_INTEGER,
												st.nval, ""));

							}

							else {
								setGroupLabel(groupIndex++,
										TDGNumberFormat.toString(this, TDGNumberFormat.FORMAT_INTEGER,
												st.nval, ""));

							}

						} else {
							m_DataStorage.setData(x, y, st.nval); // add new
							// cell
							y++;

						}
						;

					}

					else {
						m_DataStorage.setData(x, y, st.nval); // add new
						// cell
						y++;
					} // If BFirstLine

					break;

				}
				case ',':
				case '\t': {
					// A separator as the first token puts series in rows and leaves the first
					// line's first cell empty.
					if (bFirstTokenOfFile == true) {
						bFirstTokenOfFile = false;
						bCellPending = true;
						setSeriesAreRows(true);

					} else if (bCellPending) {
						// an empty cell
						if (bFirstCellIsText) { // for text,
							// we fill
							// blanks
							if (bFirstLine) {
								// Two separators in a row, or one at a line start, mark an empty
								// cell: an empty label in label positions, a null cell otherwise.
								if (getSeriesAreRows()) {
									setGroupLabel(groupIndex++, "");

								}

								else {
									setSeriesLabel(seriesIndex++, "");
								}

							}

							else if (bFirstCellOfLine) {
								if (getSeriesAreRows()) {
									setSeriesLabel(seriesIndex++, "");

								}

								else {
									setGroupLabel(groupIndex++, "");

								}

							} else {
								m_DataStorage.setData(x, y, null); // add new
								// cell
								y++;

							} // if first cell of line
						} else {
							// times series do fill their
							// blank cells
							m_DataStorage.setData(x, y, null);

							y++;
						}
						;
					} else {
						// After a cell, a separator only marks that the next cell is pending.
						bCellPending = true;
					}

					// Any separator ends the first cell of the line.
					bFirstCellOfLine = false;
					break;
				}
				default:
					bContinue = false;
					break;
				}
				;

			} while (st.ttype != StreamTokenizer.TT_EOF && bContinue); // finished
			// all data
			// object
			if (st.ttype != StreamTokenizer.TT_EOF) {
				// Stopping before the end of input becomes an exception naming the token that
				// stopped it.
				throw new AssertionException("Data File Format BAD... Token = " + st.toString());
			}
			// Only after a full parse is the range set to the storage's extent and the chart's
			// access refreshed.
			setDataRangeToExtent();

			if (super.m_chart != null)
				super.m_chart.updateAccess();

		} catch (Exception e) { // catches all types of exceptions
			e.printStackTrace();
			return;
		}

	}

	public void setLocale(Locale l) {
		// A null locale fails the instanceof test and is ignored. The static m_Locale shared by
		// all instances is updated and the resource bundle reloaded; a repaint follows but no
		// recalculation.
		if (l instanceof Locale) {
			super.setLocale(l);
			m_Locale = l;
			try {
				this.getClass().getClassLoader();

				PFJRes = ResourceBundle.getBundle(
						"tdg.TDGResources", m_Locale);
			} catch (MissingResourceException mre) {
				System.out.println("Missing ResouceException: No Recovery.");
			}
			;
			this.repaint();

		}

	}

	public Locale getLocale() {
		// Returns the shared static locale once any instance has set it, otherwise the component's
		// own.
		if (m_Locale == null) {
			return super.getLocale();
		}

		return m_Locale;
	}

	/**
	 * Drops the timer reference after the superclass finalizer runs.
	 */
	protected void finalize() throws Throwable {
		super.finalize();

		// destroy the reference chain beginning at me....
		ToolTipTimer = null;
	}

	/**
	 * Pairs with stopListeners; the constructor has already registered this instance with the
	 * managers.
	 */
	public void startListeners() {
		// manage/startListeners listening to everything possible

		addPerspectiveListener(this);
		TDGErrorManager.addErrorListener(this);

	}

	public void stopListeners() {
		removePerspectiveListener(this);
		TDGErrorManager.removeErrorListener(this);
	}

	void GraphCategory_3D_Initialization() {

		// Cube defaults; the rotation matrix equals the one in presets 0, 6 and 7 of
		// sync3DPresetParameters, while several other values differ from those presets.
		setCubeFocusFactor(50.00);

		setCubeLightSourceX(0.00);

		setCubeLightSourceY(40.00);

		setCubeLightSourceZ(100.00);

		setCubePanX(39.30);

		setCubePanY(60.70);

		// The nine values are passed in the order m00 through m22 to the nine-argument
		// setCubeRotationMatrix, which wraps them in a Matrix3d.
		setCubeRotationMatrix(0.9595622863061368d, -0.47153549934371713d,
				1.031956469611238d, -0.036489984977474646d,
				1.3380131050659485d, 0.6453131606305537d,
				-1.1339966328478055d, -0.44205753827450966d,
				0.8524531853183447d);

		setCubeSizeX(30.00);

		setCubeSizeY(25.00);

		setCubeSizeZ(30.00);

		setCubeTranslationX(65.00);

		setCubeTranslationY(42.50);

		setCubeTranslationZ(50.00);

		setCubeViewerX(50.00);

		setCubeViewerY(60.00);

		setCubeViewerZ(36.80);

		setCubeWallThickX(20.00);

		setCubeWallThickY(20.00);

		setCubeWallThickZ(20.00);

		setCubeZoomFactor(50.00);

		setDisplay(getCubeFloorGridX(), false);

		setDisplay(getCubeFloorGridZ(), false);

		setDisplay(getCubeLeftWallGridY(), false);

		setDisplay(getCubeLeftWallGridZ(), false);

		setDisplay(getCubeRightWallGridX(), false);

		setDisplay(getCubeRightWallGridY(), false);

		setDisplay(getCubeRiserGridX(), false);

		setDisplay(getCubeRiserGridY(), false);

		setDisplay(getCubeRiserGridZ(), false);

		setFillColor(getCubeFloor(), new Color(192, 192, 192));

		setFillColor(getCubeLeftWall(), new Color(192, 192, 192));

		setFillColor(getCubeRightWall(), new Color(192, 192, 192));

		setFillType(getCubeFloor(), FillObj.FILL_COLOR);

		setFillType(getCubeLeftWall(), FillObj.FILL_COLOR);

		setFillType(getCubeRightWall(), FillObj.FILL_COLOR);
		// -1 matches no case of the switch in sync3DPresetParameters.
		setViewing3DAnglePreset(-1);

	}

	/**
	 * Each call for id 999 returns a new Attr holding a new Matrix3d; every other id gives null.
	 */
	static Attr GraphCategory_3D_Attr_Resolution(int attrID) {
		Attr retval = null;
		// Only CubeRotationMatrixAttr (999) is resolved here; every other id returns null.
		switch (attrID) {
		case CubeRotationMatrixAttr:
			retval = new Attr(CubeRotationMatrixAttr, "CubeRotationMatrix",
					new Matrix3d());
		}
		return retval;
	}

	/**
	 * Acts only for 3D types with a built chart; the cast assumes a 3D type always has a
	 * JChart_3D.
	 */
	public void focusCube(double fitTo) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.focusCube(fitTo);

			}

		}

	}

	/**
	 * Reads the matrix stored on the global id under CubeRotationMatrixAttr.
	 */
	public Matrix3d getCubeRotationMatrix() {
		return (Matrix3d) getFromLook(IdentObj.GLOBAL,
				CubeRotationMatrixAttr);

	}

	public void rotateCubeX(double degrees) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.rotateCubeX(degrees);

			}

		}

	}

	public void rotateCubeY(double degrees) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.rotateCubeY(degrees);

			}

		}

	}

	public void rotateCubeZ(double degrees) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.rotateCubeZ(degrees);

			}

		}

	}

	public void scaleCube(double scaleFactor) {
		if (getJGraphType().is3DType()) {
			JChart_3D theChart = (tdg.JChart_3D) getGraphObject();
			if (theChart != null) {
				theChart.scaleCube(scaleFactor);

			}

		}

	}

	public void setCubeRotationMatrix(double degreesAroundX,
			double degreesAroundY, double degreesAroundZ) {
		// degrees are converted to radians
		Matrix3d m3d = new Matrix3d();
		// Degrees become radians through PI / 180, so 90 gives about 1.5708; rotX, rotY and rotZ
		// are called in that order on the same matrix, which is then stored with a repaint.
		m3d.rotX(Math.PI / 180 * (degreesAroundX));
		m3d.rotY(Math.PI / 180 * (degreesAroundY));
		m3d.rotZ(Math.PI / 180 * (degreesAroundZ));
		putToLookAndRepaint(IdentObj.GLOBAL, CubeRotationMatrixAttr, m3d);

	}

	public void setCubeRotationMatrix(Matrix3d m3d) {

		putToLookAndRepaint(IdentObj.GLOBAL, CubeRotationMatrixAttr, m3d);

	}

	public void setCubeRotationMatrix(double m00, double m01, double m02,
			double m10, double m11, double m12, double m20, double m21,
			double m22) {

		setCubeRotationMatrix(new Matrix3d(m00, m01, m02, m10, m11, m12, m20,
				m21, m22));
	}
	/**
	 * Bring parameters in Perspective panel depending on 
	 * 3D presets selection
	 */
	void sync3DPresetParameters(int preset){
	    // Each preset from 0 to 15 sets every cube parameter in its case, and any other value does
	    // nothing. Presets 0, 6 and 7 share one rotation matrix and differ in size, viewer and pan
	    // values.
	    switch (preset) {
	    case 0:
		setCubeFocusFactor(54.167);
		setCubeLightSourceX(0.0);
		setCubeLightSourceY(35.0);
		setCubeLightSourceZ(100.0);
		setCubeSizeX(25.5);
		setCubeSizeY(21.0);
		setCubeSizeZ(25.5);
		setCubeTranslationX(65.0);
		setCubeTranslationY(41.5);
		setCubeTranslationZ(66.27);
		setCubeViewerX(50.0);
		setCubeViewerY(70.0);
		setCubeViewerZ(41.8);
		setCubeWallThickX(27.5);
		setCubeWallThickY(30.0);
		setCubeWallThickZ(25.0);
		setCubeZoomFactor(51.0);
		setCubePanX(39.3);
		setCubePanY(60.7);
		setCubeRotationMatrix(0.9595622863061368,-0.47153549934371713,1.031956469611238,
			    -0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
				-1.1339966328478055,  -0.44205753827450966,  0.8524531853183447);
		break;
	    case 1: 
		setCubeFocusFactor(54.167);
		setCubeLightSourceX(26.0);
		setCubeLightSourceY(29.0);
		setCubeLightSourceZ(90.0);
		setCubeSizeX(38.5);
		setCubeSizeY(27.0);
		setCubeSizeZ(21.5);
		setCubeTranslationX(46.5);
		setCubeTranslationY(41.5);
		setCubeTranslationZ(71.81);
		setCubeViewerX(50.0);
		setCubeViewerY(70.0);
		setCubeViewerZ(67.3);
		setCubeWallThickX(27.5);
		setCubeWallThickY(30.0);
		setCubeWallThickZ(37.5);
		setCubeZoomFactor(51.0);
		setCubePanX(39.3);
		setCubePanY(55.3);
		setCubeRotationMatrix(1.287269818330308,-0.24722183694177255,0.6998981652853874,
			    -0.04488942552625229, 1.3726166097604666, 0.5674048340474965,
				-0.7409190359996412,  -0.5126837910093103,  1.1816234493884004);
		break;
	    case 2:
	    	setCubeFocusFactor(54.167);
	    	setCubeLightSourceX(4.0);
	    	setCubeLightSourceY(28.0);
	    	setCubeLightSourceZ(97.0);
	    	setCubeSizeX(17.5);
	    	setCubeSizeY(21.5);
	    	setCubeSizeZ(48.0);
	    	setCubeTranslationX(65.0);
	    	setCubeTranslationY(41.5);
	    	setCubeTranslationZ(75.25);
	    	setCubeViewerX(50.0);
	    	setCubeViewerY(70.0);
	    	setCubeViewerZ(83.8);
	    	setCubeWallThickX(27.5);
	    	setCubeWallThickY(30.0);
	    	setCubeWallThickZ(37.5);
	    	setCubeZoomFactor(51.0);
	    	setCubePanX(62.6);
	    	setCubePanY(56.0);
			setCubeRotationMatrix(0.8028846860142999,-0.5299606073068132,1.1325005957091514,
				    0.057331596511613986, 1.3600624427692978, 0.5958044170906299,
					-1.2490512129692735, -0.2782293479959795, 0.7553139485727656);
			break;
		case 3: 
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(0.0);
			setCubeLightSourceY(35.0);
			setCubeLightSourceZ(100.0);
			setCubeSizeX(13.5);
			setCubeSizeY(45.0);
			setCubeSizeZ(14.0);
			setCubeTranslationX(65.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(66.27);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(44.5);
			setCubeWallThickX(27.5);
			setCubeWallThickY(30.0);
			setCubeWallThickZ(25.0);
			setCubeZoomFactor(51.0);
			setCubePanX(37.7);
			setCubePanY(40.7);
			setCubeRotationMatrix(0.9595622863061367,-0.47153549934371713,1.031956469611238,
				    -0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
					-1.1339966328478057,  -0.44205753827450966,  0.8524531853183447);
			break;
		case 4:
			setCubeFocusFactor(45.833);
			setCubeLightSourceX(6.0);
			setCubeLightSourceY(60.0);
			setCubeLightSourceZ(95.0);
			setCubeSizeX(30.00);
			setCubeSizeY(27.0);
			setCubeSizeZ(30.0);
			setCubeTranslationX(50.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(69.78);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(55.2);
			setCubeWallThickX(47.5);
			setCubeWallThickY(30.0);
			setCubeWallThickZ(45.0);
			setCubeZoomFactor(51.0);
			setCubePanX(50.0);
			setCubePanY(57.3);
			setCubeRotationMatrix(1.0507234801827872,-0.3246914117652687,0.9992974126521607,
				    0.0, 1.4132199538170300, 0.4591829981045117,
					-1.0507234801827854,  -0.32469141176526906,  0.9992974126521623);
			break;
		case 5:
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(13.0);
			setCubeLightSourceY(38.0);
			setCubeLightSourceZ(95.0);
			setCubeSizeX(30.0);
			setCubeSizeY(27.0);
			setCubeSizeZ(30.0);
			setCubeTranslationX(50.0);
			setCubeTranslationY(50.0);
			setCubeTranslationZ(50.0);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(12.9);
			setCubeWallThickX(47.5);
			setCubeWallThickY(30.0); 	
			setCubeWallThickZ(45.0);
			setCubeZoomFactor(51.0);
			setCubePanX(50.0);
			setCubePanY(60.7);
			setCubeRotationMatrix(0.8967823731193728,-0.3504007886582209,0.8254925269469795,
	    				0.0, 1.1674227272460564, 0.49554154758668556,
	    				-0.8967823731193711,  -0.35040078865822133,  0.8254925269469805);
	   		break;
	   
		case 6:
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(0.0);
			setCubeLightSourceY(35.0);
			setCubeLightSourceZ(100.0);
			setCubeSizeX(25.5);
			setCubeSizeY(21.0);
			setCubeSizeZ(26.0);
			setCubeTranslationX(65.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(66.27);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(41.6);
			setCubeWallThickX(27.5);
			setCubeWallThickY(30.0);
			setCubeWallThickZ(25.0);
			setCubeZoomFactor(51.0);
			setCubePanX(39.3);
			setCubePanY(60.7);
			setCubeRotationMatrix(0.9595622863061368,-0.47153549934371713,1.031956469611238,
				    -0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
					-1.1339966328478055,  -0.44205753827450966,  0.8524531853183447);
			break;
		case 7:
			setCubeFocusFactor(45.833);
			setCubeLightSourceX(0.0);
			setCubeLightSourceY(35.0);
			setCubeLightSourceZ(100.0);
			setCubeSizeX(31.0);
			setCubeSizeY(19.0);
			setCubeSizeZ(32.5);
			setCubeTranslationX(65.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(65.5);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(33.6);
			setCubeWallThickX(27.5);
			setCubeWallThickY(30.0); 	
			setCubeWallThickZ(25.0);
			setCubeZoomFactor(51.0); 
			setCubePanX(39.3);
			setCubePanY(71.3);
			setCubeRotationMatrix(0.9595622863061368,-0.47153549934371713,1.031956469611238,
					-0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
						-1.1339966328478055,  -0.44205753827450966,  0.8524531853183447);
			break;
		case 8:
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(4.0);
			setCubeLightSourceY(41.0);
			setCubeLightSourceZ(94.0);
			setCubeSizeX(28);
			setCubeSizeY(27.5);
			setCubeSizeZ(29.5);
			setCubeTranslationX(67.0);
			setCubeTranslationY(38.0);
			setCubeTranslationZ(50.65);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(25.1);
			setCubeWallThickX(15.0); 
			setCubeWallThickY(25.0);
			setCubeWallThickZ(10.0);
			setCubeZoomFactor(49.0);
			setCubePanX(38.0);
			setCubePanY(67.3);
			setCubeRotationMatrix(0.956787491914362,-0.4212809447315957,0.9315342682608774,
				    -0.0783731789969296, 	1.2418590380701748, 0.642121333082287,
					-1.019358313917235, -0.49090174902062383 , 0.8249849287583074);
			break;
		case 9:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(4.0);
			 setCubeLightSourceY(41.0);
			 setCubeLightSourceZ(94.0);
			 setCubeSizeX(43.0);
			 setCubeSizeY(30.5);
			 setCubeSizeZ(18.0);
			 setCubeTranslationX(53.0);
			 setCubeTranslationY(35.0);
			 setCubeTranslationZ(69.5);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(95.6);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(35.0);
			 setCubeWallThickZ(27.5);
			 setCubeZoomFactor(51.0);
			 setCubePanX(36.0);
			 setCubePanY(60.0);
			 setCubeRotationMatrix(1.092499568682783,-0.4200979271124286,0.9629158271046885,
						 -0.03333026403762709, 1.3746527147068412,
						 0.6375448795757201,-1.0500372621731346, -0.4807204089799734, 0.9816181041846201);
			 break;
		case 10:
		     setCubeFocusFactor(50.0);
		     setCubeLightSourceX(10.0);
		     setCubeLightSourceY(43.0);
		     setCubeLightSourceZ(87.0);
		     setCubeSizeX(46.0);
		     setCubeSizeY(33);
		     setCubeSizeZ(30.5);
		     setCubeTranslationX(53.0);
		     setCubeTranslationY(35.0);
		     setCubeTranslationZ(69.5);
		     setCubeViewerX(50.0);
		     setCubeViewerY(70.0);
		     setCubeViewerZ(90.6);
		     setCubeWallThickX(32.5);
		     setCubeWallThickY(35.0);
		     setCubeWallThickZ(27.5);
		     setCubeZoomFactor(51.0);
		     setCubePanX(33.3);
		     setCubePanY(52.7);
		     setCubeRotationMatrix(1.1662327591516672,-0.26333025611400357,0.9315593345146389,
				    -0.04454321554250465, 1.4423722827324976, 0.463489553257793,
					-0.9670374964061943, -0.3840102085165239, 1.1020975938293627);
			break;
		case 11:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(3.0);
			 setCubeLightSourceY(27.0);
			 setCubeLightSourceZ(94.0);
			 setCubeSizeX(32.5);
			 setCubeSizeY(37.0);
			 setCubeSizeZ(31.5);
			 setCubeTranslationX(59.0);
			 setCubeTranslationY(39.0);
			 setCubeTranslationZ(69.5);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(92.2);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(35.0);
			 setCubeWallThickZ(27.5);
			 setCubeZoomFactor(51.0);
			 setCubePanX(46.0);
			 setCubePanY(59.3);
			 setCubeRotationMatrix(1.012339620139542,-0.5057410218193832,1.0082851671872157,
						 -0.031121510638992208, 1.3417548888880229, 0.704251187961775,
						 -1.1275834386404482, -0.4910848226315952, 0.8857966763934141);
			 break;
		case 12:
			 setCubeFocusFactor(54.167);
			 setCubeLightSourceX(14.0);
			 setCubeLightSourceY(37.0);
			 setCubeLightSourceZ(81.0);
			 setCubeSizeX(29.0);
			 setCubeSizeY(50.5);
			 setCubeSizeZ(33.0);
			 setCubeTranslationX(49.5);
			 setCubeTranslationY(39.0);
			 setCubeTranslationZ(63.75);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(27.9);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(72.5);
			 setCubeWallThickZ(27.5);
			 setCubeZoomFactor(49.0);
			 setCubePanX(48.7);
			 setCubePanY(55.3);
			 setCubeRotationMatrix(0.7563034659294331,-0.29999463206399035,0.6151489967121305,
		    						 0.011674309125230209,0.9223110835791023, 0.43543768281306605,
		    						 -0.684301671727901,-0.3158250874138291,0.6873032345555146);
			 break;
		case 13:
			 setCubeFocusFactor(54.167);
			 setCubeLightSourceX(13.0);
			 setCubeLightSourceY(44.0);
			 setCubeLightSourceZ(90.0);
			 setCubeSizeX(35.0);
			 setCubeSizeY(48.5);
			 setCubeSizeZ(35.0);
			 setCubeTranslationX(49.5);
			 setCubeTranslationY(32.5);
			 setCubeTranslationZ(64.4);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(29.0);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(92.5);
			 setCubeWallThickZ(27.5); 
			 setCubeZoomFactor(49.0);
			 setCubePanX(50.7);
			 setCubePanY(64.0);
			 setCubeRotationMatrix(0.7521252210596843,-0.318919454970397, 0.6107356491046977, 
					 				0.0012748298243284834,0.9047922839423376,0.47090264145293814,
					 					-0.6889891339164017,-0.3464697738040338,0.6675722202019353);
			 break;
		case 14:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(31.0);
			 setCubeLightSourceY(77.0);
			 setCubeLightSourceZ(93.0);
			 setCubeSizeX(36.0);
			 setCubeSizeY(76.0);
			 setCubeSizeZ(42.5);
			 setCubeTranslationX(43.0);
			 setCubeTranslationY(25.5);
			 setCubeTranslationZ(80.0);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(100.0);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(92.5);
			 setCubeWallThickZ(27.5); 
			 setCubeZoomFactor(49.0);
			 setCubePanX(55.3);
			 setCubePanY(60.7);
			 setCubeRotationMatrix(0.7979019876621416,-0.15543279580302766,0.399426293512139,
					 				0.0032760336291423634, 0.8462607530419576, 0.32276974043380324,
					 					-0.4285906970101594,-0.2828987163719496,0.7460741455020672);
			 break;
		case 15:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(37.0);
			 setCubeLightSourceY(41.0);
			 setCubeLightSourceZ(71.0);
			 setCubeSizeX(89.5);
			 setCubeSizeY(64.5);
			 setCubeSizeZ(30.0);
			 setCubeTranslationX(43.0);
			 setCubeTranslationY(25.5);
			 setCubeTranslationZ(80.0);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(100.0);
			 setCubeWallThickX(60.0);
			 setCubeWallThickY(92.5);
			 setCubeWallThickZ(27.5); 
			 setCubeZoomFactor(51.0);
			 setCubePanX(16.0);
			 setCubePanY(50.7);
			 setCubeRotationMatrix(1.0185813895590845,0.00232141328024641,0.05372675203579961,
					 				-0.02223147637650106,0.9460709197868067,0.3805989702980186,
					 					-0.048966460991735704,-0.3812406402446794,0.9448057260219291);
			 break;
		default:
			break;
	
		}




	
	}

    // ===========================================================
    //
    // public translateCube(double x, double y, double z)

    public void translateCube(double x, double y, double z) {

        // Acts only for 3D types with a built chart, which the cast assumes is a JChart_3D.
        if (getJGraphType().is3DType()) {
            JChart_3D chart = (JChart_3D) getGraphObject();
            if (chart != null) {
                chart.translateCube(x, y, z);
            }
        }

    }

    // ===========================================================
    //
    // public updateParamsFromMatrix()
    //
    // Return value - NONE

    public void updateParamsFromMatrix() {

        // Same guard as translateCube; the chart derives its cube parameters from its current
        // matrix.
        if (getJGraphType().is3DType()) {
            JChart_3D chart = (JChart_3D) getGraphObject();
            if (chart != null) {
                chart.updateParamsFromMatrix();
            }
        }


    }

    /**
     * Renders the chart into an offscreen image and reports to a chartingClient: beginDrawProcess
     * on success, chartCreationFailed with the exception otherwise. Apart from the image and the
     * client, it uses the enclosing Perspective's state.
     */
    class createChart implements Runnable {

        protected Image offScreen;
        protected chartingClient CTO;
        /**
         * Exception from the last run, null after a success.
         */
        Exception er = null;

        public createChart(Image img, chartingClient c) {
            offScreen = img;
            CTO = c;
        }

        public void run() {
            er = doPainting(offScreen.getGraphics());
            if (er == null) {
                CTO.beginDrawProcess();
            } else {
                CTO.chartCreationFailed(er);
            }
        }

        /**
         * Same steps as the outer doPainting, except that it first stores the image's graphics as
         * the shared context and uses the client as image observer. The edit icon is placed from
         * the width of the enclosing instance's offscreenImage, and the casts require the client
         * to also be an ImageObserver and a Component, as Perspective is.
         */
        Exception doPainting(Graphics g) {
            TDGStatics.setGraphicsContext(g);
            // The demo notice fills this runnable's own image size.
            if ((DemoVersion) && (!firstWarning)) {

                g.setColor(Color.lightGray);
                g.fillRect(0, 0, offScreen.getWidth(null), offScreen.getHeight(null));
                g.setColor(Color.black);
                g.setFont(new Font("TimesRoman", Font.BOLD, 14));
                g.drawString("This is an UNLICENSED copy of Perspective for Java.", 10, 15);
                g.drawString("It is for evaluation purposes only.", 10, 30);
                g.drawString("Please purchase a licensed copy of Perspective for Java.", 10, 45);
                g.drawString("if you are deploying this applet on a server", 10, 60);
                g.drawString("Contact Example Vendor Co. at", 10, 75);
                g.drawString("\"www.vendor.example/charts\" OR", 10, 90);
                g.drawString("Call 555/010-0100", 10, 105);
                g.drawString("Click Here to Continue", 10, 135);

            } else {

                try {
                    m_Detectiv.resetList();
                    calc();
                    m_selList.calc();
                    m_Detectiv.paint(g, m_VC);
                } catch (Exception e) {
                    return e;
                }

                if (EditChart) {
                    
                    boolean created = false;
                    int countDown = 100;
                    
                    // retry the edit icon until the image is fully drawn or attempts run out
                    if (EditZoomState) {
                        while ((!created) && (countDown > 0)) {
                            created = g.drawImage(EditPlus, offscreenImage.getWidth(null)
                                    - 13, 0, (ImageObserver) CTO);
                            countDown--;
                        }
                    } else {
                        while ((!created) && (countDown > 0)) {
                            created = g.drawImage(EditMinus, offscreenImage.getWidth(null) - 13,
                                    0, (ImageObserver) CTO);
                            countDown--;
                        }
                    }
                    
                    if (!created) {
                        ((Component) CTO).repaint();
                    }
                    
                }

            }
            return null;
        }
    }
}
