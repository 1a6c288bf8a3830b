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
import tdg.draw.IdentObj;
import tdg.draw.SelList;
import tdg.draw.ToolTips;
import tdg.event.TDGErrorManager;
import tdg.event.TDGEventManager;
import tdg.utilities.TDGTimer;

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
     static boolean LIGHTWEIGHT = true;
     int dimensionProtect = 100;
     int current_graphType = -1;
     transient ByteArrayOutputStream initialPropertyState = null;

    static String  m_LICENSE;
    static String  m_LICENSED_TO;

    static final String EXTERNAL_VERSION_NUMBER = "1.0";
    static final String INTERNAL_BUILD_NUMBER = "0191";

    /** Mouse action states */
    static final int MOUSEACTION_NONE        = 0;
    static final int MOUSEACTION_DRAG        = 1;
    static final int ZOOM_X_DIRECTION = 1;
    static final int ZOOM_Y_DIRECTION = 2;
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

    boolean DemoVersion;
    boolean firstWarning;

    transient Image offscreenImage = null;
    transient Image old_offscreenImage = null;

    ToolTips ToolTipPanel = null;

    public static final int NO_CHART_YET = 0;
    public static final int VIEW_ALL_DATA = 0;

    // Not holding this image across runs...
    protected transient Image EditMinus          = null;
    protected transient Image EditPlus           = null;
    protected boolean EditZoomState = true;

    protected boolean EditChart = false;

    protected DataStorage m_DataStorage;

    protected DataRange m_DataRange;

    protected int MinimumDataRemovalValue = 20;

    protected VC m_VC;

    protected tdg.draw.Detectiv m_Detectiv;

    protected Applet m_Applet = null;


    protected ZoomStateList m_ZoomList;
    protected Point m_ZoomRectPoint;
    protected boolean m_bZoomingInProgress;
    protected Rectangle m_OldZoomRect;

    protected Point m_ScrollRectPoint;
    protected Rectangle m_OldScrollRect;
    protected boolean m_bScrollingInProgress;


    protected Hashtable m_ExceptionalRisers;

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

    protected TDGNestedLabel m_O1LabelCallback = null;
    protected tdg.data.in.TDGDataGrid m_DataGrid = null;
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
        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);
        TDGEventManager.addPerspectiveListener(this);

        TDGErrorManager.addErrorListener(this);


        // The look database must exist before initLook and clearDataStorage, which read and remove
        // entries from it.
        this.m_look = new TDGProperties(this);

        m_Detectiv = new tdg.draw.Detectiv(this);
        m_ZoomList = new ZoomStateList();
        m_ExceptionalRisers = new Hashtable();
        ToolTipPanel  = new ToolTips(this);

        deSerializationInit();
        MarkerTemplate.initializeTranlationArrays();
        // Get the default values setup
        initLook();

        getJGraphType();
        // Create the DataStorage object.
        clearDataStorage();

        // Created after clearDataStorage, so the selection list sees the new empty data storage.
        m_selList = new SelList(this);

        setToolTipDisplay(false);
        ToolTipDelay = 500;
        // The timer starts with the delay current at construction; a later change to ToolTipDelay
        // takes effect on the next restart in actionPerformed.
        ToolTipTimer = new TDGTimer(this.ToolTipDelay);
        ToolTipTimer.addActionListener(this);
        DisplayToolTip = false;
        mouseDidMove = false;

        // getLocale throws IllegalComponentStateException when neither the component nor any
        // parent has a locale yet; en_US is then used.
        try{ m_Locale = this.getLocale();}
        catch(IllegalComponentStateException e){ m_Locale = new Locale("en", "US");}

        try{
            Class c = this.getClass();
            ClassLoader cl = c.getClassLoader();
            String bundle_name = "tdg.TDGResources";
            // If the bundle is missing, only a message is printed and PFJRes stays null.
            PFJRes = ResourceBundle.getBundle(bundle_name, m_Locale);
        }
        catch(MissingResourceException e){
            System.out.println("Missing ResouceException: No Recovery.");
        }
        // DemoVersion is true whenever the license check fails or reports demo; at design time it
        // is always forced off.
        DemoVersion = this.SecurityCheck();
        if (Beans.isDesignTime()){
            DemoVersion = false;
        }

        firstWarning = false;

        init();

        // Runs last so the recorded initial state includes everything init() has set.
        deSerializationInit_Second();
    }
    public Perspective(Applet a){
        // m_Applet is assigned only after this() returns, so it is still null throughout
        // construction, including init().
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
        boolean retval = false;
        // Every failure path sets the demo license, returns true and prints the banner; on success
        // the banner is not printed and the result of LicenseCheck is returned.
        try{
            Class security_class = Class.forName("TDGSecurity");
            Method m1 = security_class.getMethod("getLicense", null);
            // The methods are called with no arguments; for a static method the receiver passed to
            // invoke is ignored.
            m_LICENSE = (String)m1.invoke(m1, null);
            m1 = security_class.getMethod("getLicensed_To", null);
            m_LICENSED_TO = (String)m1.invoke(m1, null);
            m1 = security_class.getMethod("LicenseCheck", null);
            retval = ((Boolean)m1.invoke(m1, null)).booleanValue();
        }
        catch(ClassNotFoundException e){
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

        // Identification goes to standard output, environment details to standard error.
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
        if (event.getSource()==ToolTipTimer){
            // Restarting on every tick keeps polling for as long as the component lives.
            ToolTipTimer.start(ToolTipDelay);
            if ((getToolTipDisplay())&&(mouseDidMove)){
                // Clearing the flag means one mouse movement shows the tool tip at most once.
                mouseDidMove = false;
                DisplayToolTip = true;
                repaint();
            }
        }
    }

    /** Do initialization of objects that are not (de)serialized */
    protected void deSerializationInit() {
        // Each object is created only when null, so fields restored by deserialization are kept
        // and repeat calls are harmless.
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
        // Transient fields such as images and the initial state come back null and are rebuilt
        // below.
        s.defaultReadObject();
        deSerializationInit();
        JGraphType gt = getJGraphType();
        // The chart is rebuilt from the graph type only when it was not restored.
        if (m_chart == null){
            m_chart = createJChart(gt);
        }
        deSerializationInit_Second();
    }

    protected void calc(){
        if (m_config.bDebug){
            System.out.println("Perspective.calc() enter");
        }
        // The background is always recalculated; chart and titles only when the chart data is
        // valid.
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
        // Listeners are notified after every calc, but only when a graph type exists.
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

        // Each loop walks indices from 0 and stops at the first index that has no entry for its
        // attribute, so entries after a gap are kept.
        for (i = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(253),
                                                        getSeries(i))) != null; i++) {
            removeFromLook(getSeries(i), Attr.getAttr(253));
        }
        for (i = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(253),
                                                        getSeries(i))) != null; i++){

            for (int k = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(241),
                                                                getGroup(k))) != null; k++) {
                removeFromLook(this.getSeriesGroup(i,k), Attr.getAttr(261));

            }
        }
        for (i = 0; m_look.get(lookkeyObj = new LookKeyObj(Attr.getAttr(241),
                                                        getGroup(i))) != null; i++) {
            removeFromLook(getGroup(i), Attr.getAttr(241));
        }

        // The old data is dropped; the data range is then reset to the extent of the new, empty
        // storage.
        m_DataStorage = new DataStorage();

        // Re-initialze
        setDataRangeToExtent();
    }

    /**
     * This creates a new Chart of the type represented by the JGraphType.
     */
    protected JChart_Base createJChart(JGraphType gt) {
        // The chart is cleared before lookup, so on any failure the perspective is left without a
        // chart and the caller gets null.
        this.m_chart = null;
        JChart_Base newChart;

        // Get the name of the JChart class
        String chartClassname = gt.getChartClass();

        Class chartClass;
        try {
            // The chart class must live in package tdg and have an accessible no-argument
            // constructor.
            chartClass = Class.forName( new StringBuffer("tdg.").append(chartClassname).toString() );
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
            // The graph type is recorded only after the chart was created and initialised.
            current_graphType = gt.getIntegerGraphType();
        }
        return(newChart);

    }

    /**
     * Refresh the size sensitive objects.
     */
    synchronized void doReshape(){
        Dimension d = this.getSize();
        // A zero width means the component has not been laid out yet, so the minimum size is used;
        // only the width is checked.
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

        Rectangle wr = getFrameRect(false);
        // Integer division: a frame 301 pixels wide at x 0 gives a centre x of 150.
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

        double zoomPercent = 0;
        int newWidth = 0;
        int newHeight = 0;
        int newX = 0;
        int newY = 0;

        Rectangle wr = getFrameRect(false);
        zoomPercent = this.getZoomPercentage();

        // Need to convert the zoom rect to screen coords.
        Assert.assert_( (zoomPercent >= 20.0) && (zoomPercent <= 100.0) );
        // Worked example: a 400x300 frame at 50 percent gives a 200x150 window; centred on
        // (250,200) it starts at (150,125).
        newWidth = (int)((wr.width * zoomPercent) / 100.0);
        newHeight = (int)((wr.height * zoomPercent) / 100.0);
        // The window may extend past the frame; the rectangle overload clamps coordinates to the
        // axis ends.
        newX = x - (newWidth / 2);
        newY = y - (newHeight / 2);

        doZoomIn(new Rectangle(newX, newY, newWidth, newHeight));

    }


    /**
     * Zoom in - use the screen rectangle as the size of zoom.
     */
    public void doZoomIn(Rectangle myRect ) {
        JGraphType jgt = getJGraphType();
        double minX = 0;
        double minY1 = 0;
        double minY2 = 0;
        double maxX = 0;
        double maxY1 = 0;
        double maxY2 = 0;
        int viewableGroups = getViewableGroups();
        int viewableSeries = getViewableSeries();
        int scrollOffsetGroup = getScrollOffsetGroup();
        int scrollOffsetSeries = getScrollOffsetSeries();


        // Only bar/line/area and scatter charts can zoom; for any other chart, or with no chart,
        // this method does nothing and pushes no zoom state.
        if ((m_chart != null) && (m_chart instanceof JChart_2D_BLA ||
                                  m_chart instanceof JChart_2D_Scat )){
            JChart_2D_Standard vc2D = (JChart_2D_Standard)m_chart;
            AxisDescriptor axisDescriptor = jgt.getAxisDescriptor();
            // First, do the Y axis's, then the O1 axis.
            int minVCY ;
            int maxVCY ;
            // In horizontal orientation the value axes run along screen x, so the rectangle's left
            // and right edges bound the zoom; otherwise its top and bottom do.
            if (jgt.isOrientHorz()){
                minVCY  = myRect.x;
                maxVCY = myRect.x + myRect.width;
            }
            else{
                minVCY = myRect.y;
                maxVCY = myRect.y + myRect.height;
            }

            if (vc2D.m_X1Axis != null) {
                // A coordinate at or before the axis start maps to the axis minimum value instead
                // of being extrapolated.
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
                // Unlike the X1 axis, the Y axes also clamp a maximum that falls below the axis
                // start to the axis minimum value.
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
            if (vc2D.m_O1Axis != null) {
                // get group number from mouse point
                int min = 0;
                int max = 0;
                // determine visible screen position.
                if (jgt.isOrientHorz()){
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

            // Axes that are absent keep their limits at 0 in the stored state.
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
}
