package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holos.charts.Chart;
import com.valvovel.img.holostools.util.ConfigItem;
import com.valvovel.img.holostools.util.HexStringInputStream;
import com.valvovel.img.holostools.util.HexStringOutputStream;
import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;
import com.valvovel.img.occa.model.FieldIterator;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.RangeVector;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.Tuple;
import com.valvovel.img.occa.viewpoint.CopyOrdering;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointException;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import com.valvovel.img.occa.viewsupport.FieldDrawOrder;
import com.valvovel.img.occa.viewsupport.Selection;
import javax.swing.JPanel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;

import tdg.PFJEditor;
import tdg.Perspective;
import tdg.visual.jfc.LW_ChartEditorPane;

/** 
 * The controller for the Adhoc Chart.
 */
public class AdhocChart extends JPanel 
    implements PFJEditor, ViewpointReorderListener, ViewpointPropertyChangeListener
{
    /** The directory we search for image files to texture chart elements. */
    private static URL tilesURL = null;

    /** The TDG JFC chart being controlled. */
    private Chart chart;

    /** The internal viewpoint managed by the editor, set up for mapping
    * between data values and chart locations.
    */
    private transient Viewpoint internalViewpoint;

    /** The external viewpoint, the way the outside world sees our contents. */
    private transient Viewpoint externalViewpoint;

    /** State of the chart, captured when the chart is cleaned up. */
    private String stateInfo;

    /** Cache of the last tuple sent to the chart. This is needed so
    * that updateInternalViewpoint can compare the new selection to the
    * last one and only rebuild the dimensions whose selection changed.
    */
    private Tuple lastChartTuple;

    /** The dimensionality of the chart in use. */
    private int dimensionality = 2;

    /** Caches the graph type perspective selected at introduction. */
    private int graphType;

    /** The fixed preferred width of this container. */
    private int preferredWidth = 50;

    /** The fixed preferred height of this container. */
    private int preferredHeight = 50;

    /** This boolean is set to true for additional error information. */
    private boolean debug = true;

    /** The holder for all our gif images. */
    static ImageBundle bundle;

    /** The editor object exists for any subsequent edit requests. */
    LW_ChartEditorPane editingEnvironment;
    
    /** When on, we hold the original chart inside of an active editor. */
    boolean editorUIOn;

  /**
   * Sets the initial image mapping space.
   * In applet execution mode we must have a way of finding the image files.
   * You can specify a directory name, relative to the applet's code base,
   * for a set of gif files to map chart texture requests. Passing
   * <code>null</code> uses the directory 'tiles/'.
   * @param applet the current applet to use for resource mapping
   * @param imageDir the name of the image directory to use for textures
   */
    public static void init( Applet applet, String imageDir )
    {
        // Any failure to build the URL is swallowed and leaves tilesURL as it was, so setEdit then
        // builds the editor pane without a texture directory.
        try {
            // Default directory relative to the applet's code base.
            if ( imageDir == null )
                imageDir = "tiles/";

            tilesURL = new URL(applet.getCodeBase(), imageDir );
        } catch( Exception e ) {
        }
    }

  /**
   * Constructor. Creates a new AdhocChart object.
   * @param v the viewpoint to show in the chart
   * @param editOn if true, the chart is put into edit mode
   * @param config the configuration of created chart element
   */
    public AdhocChart( Viewpoint v, Tuple t, boolean editOn, ConfigItem config )
    {
        super();

        setLayout( new BorderLayout() );
        // The image bundle is static, so every new AdhocChart reloads it and replaces the one all
        // instances share through getTDGImage.
        bundle = (ImageBundle)HolosResourceBundle.getResourceBundle(
            "com.valvovel.img.holos.charts.ChartEditorImages",
            HolosLocale.getDefault(),
            null
        );

        stateInfo = null;        
        chart = null;
        // chart is nulled first so that init's setEdit call always creates a fresh Chart for this
        // instance.
        init( v, t, editOn, config );
    }

  /**
   * Initializes the viewpoint, responds to external viewpoint changes.
   * @param v the external viewpoint to be used with the editor
   * @param editOn true indicates to start up in edit mode
   * @param config contains any saved configuration info
   */
    public void init( Viewpoint v, Tuple t, boolean editOn, ConfigItem config ) {
        try {
            externalViewpoint = v;
            // The selection is resolved before the internal viewpoint exists, because
            // createChartTuple reads only the external viewpoint.
            Selection sel = (Selection)v.getProperty( null, "SELECTION" );
            Tuple initialTuple = sel.resolveSelection( v );
            Tuple adhocTuple = createChartTuple( initialTuple );

            // Force setEdit below to rebuild the component tree.
            editorUIOn = !editOn;

            // Copy the given external viewpoint and make an internal one
            // that is fed from the current selection.

            internalViewpoint = new Viewpoint( v, new CopyOrdering() );
            // Clearing the cached tuple makes the next update rebuild every dimension rather than
            // compare against a stale selection.
            lastChartTuple = null;
            updateInternalViewpoint( adhocTuple, null );

            // Discover changes around this external viewpoint.

            v.addReorderListener( this );
            // Each of these registrations is undone in cleanup; a listener added here but not
            // removed there would keep this object receiving events.
            v.addPropertyListener( null, "SELECTION", this );
            v.addPropertyListener( null, "order", this );
            v.addPropertyListener( null, "orderType", this );

            // On a second init the existing chart must be pointed at the new internal viewpoint;
            // setEdit only does this when it creates the chart.
            if ( chart != null )
                        chart.setViewpoint( internalViewpoint );

            // Toggle into the right state, creating objects if needed.

            setEdit( editOn );

            // readConfig runs after setEdit because it writes into the chart, which setEdit
            // guarantees exists.
            if ( config == null ) return;

            readConfig( config );

        } catch ( ViewpointException e ) {
            // A viewpoint failure leaves the listeners and chart in whatever state was reached
            // before the exception.
            System.out.println( e );
            if ( debug ) e.printStackTrace();
        }
    }

  /**
   * Accesses the currently active chart.
   * Use this when you need even more low level control over the actual
   * chart.
   * @return the chart component instance
   */
    public Chart getChart() { return chart; }

  /**
   * Computes an appropriate size for this component.
   * Overrides superclass to provide a fixed size.
     */
    public Dimension getPreferredSize() {
        return new Dimension( preferredWidth, preferredHeight );
    }

  /**
   * Sets the preferred size of this component.
     * A 0 value will be ignored.
     * @param w the preferred width
     * @param h the preferred height
     */
    public void setPreferredSize( int w, int h ) {
        // Zero means keep the current value, so a single dimension can be changed, e.g.
        // setPreferredSize(0, 200) keeps width 50.
        if ( w != 0 ) preferredWidth = w;
        if ( h != 0 ) preferredHeight = h;
    }

  /** 
   * Switches the editor on and off.
   * @param newEdit if true, the internal editor is switched on
   */
    public void setEdit( boolean newEdit ) {
        // Calling with the current state does nothing, which is why init inverts editorUIOn before
        // calling.
        if ( newEdit != editorUIOn ) {
            editorUIOn = newEdit;
            // The container holds exactly one child, either the editor pane or the bare chart, so
            // it is emptied before re-adding.
            removeAll();

            // We need a chart of some kind to support edit mode.

            if ( chart == null ) {
                chart = new Chart();
                chart.setInChartProgressEnabled( false );

                // Dimensionality is set before the viewpoint is attached so the chart maps side
                // dimensions correctly from its first draw.
                setChartDimensionality( externalViewpoint.countSideDimensions() );
                chart.setViewpoint( internalViewpoint );
                ((Perspective)chart).setLocale( Locale.getDefault() );
            }

            // When in edit mode, we house the chart in the editor container
            // and edit the embedded chart. When not in edit mode, the chart
            // fills this container directly.

            if ( editorUIOn ) {
                // The editor pane is created once and reused across edit toggles, keeping its
                // state.
                if ( editingEnvironment == null ) {
                    if ( tilesURL != null ) 
                        editingEnvironment = new LW_ChartEditorPane( this, tilesURL);
                    else
                        editingEnvironment = new LW_ChartEditorPane( this );
                    editingEnvironment.setEditingEnabled ( true );
                    editingEnvironment.setLookAndFeel ( 4 );
                }

                add( editingEnvironment, BorderLayout.CENTER );

                // The chart is added to the editor frame only if empty, since re-entering edit
                // mode would otherwise add it twice.
                if ( editingEnvironment.getChartFrame().getContentPane().getComponentCount() == 0 )
                   editingEnvironment.getChartFrame().getContentPane().add( chart );

                chart.invalidate();
                chart.setChartEditingInProgress( true );
            } else {
                // Adding the chart here removes it from the editor frame, as an AWT component has
                // only one parent; the frame is then empty on the next edit and the check above
                // re-adds it.
                add( chart, BorderLayout.CENTER );
                chart.setChartEditingInProgress( false );
            }

            // validate relays out the newly swapped child.
            validate();
        }
    }

  /** 
   * Checks editor state.
   * @return true if the editor is switched on
   */
    public boolean getEdit() {
        return editorUIOn;
    }
    
  /**
   * Saves configuration.
   * @param config the chart configuration object
   */
    public void writeConfig ( ConfigItem config )
    {
        try {
            // The second argument presumably creates the item when absent, unlike readConfig's
            // lookup, which may return null.
            ConfigItem attributes = config.firstElement( "Attributes", 1 );
            String hexOutput = ((Perspective)chart).outputParamString();
            HexStringOutputStream hsos = new HexStringOutputStream();
            // writeUTF adds a two-byte length prefix, which readConfig's readUTF needs; the bytes
            // are then stored as a hex string.
            new DataOutputStream(hsos).writeUTF( hexOutput );
            attributes.setParameterAt( hsos.toString(), 0 );
        } catch( IOException e ) {
            System.out.println( "Exception " + e + " thrown while writing config" );
        }
    }

  /**
   * Restores configuration.
   * @param config the chart configuration object
   */
    public void readConfig ( ConfigItem config )
    {
        try {
            // A config with no Attributes item leaves the chart's current settings untouched.
            ConfigItem attributes = config.firstElement( "Attributes" );
            if ( attributes == null )
                return;
            String hexInput = (String) attributes.getParameter( 0 );
            // This reverses writeConfig: hex text to bytes, then readUTF of the length-prefixed
            // string.
            String paramStr = (new DataInputStream(new HexStringInputStream(hexInput))).readUTF();
            ((Perspective)chart).inputParamString( paramStr );
        } catch( Exception e ) {
            System.out.println( "Exception " + e + " thrown while reading config" );
        }
    }

  /**
   * Restores configuration.
   * @param config the chart configuration object
   */
    public void readConfigByIntrospection ( ConfigItem config )
    {
        ConfigItem fields = config.firstElement( "Fields" );
        if ( fields == null )
            return;
        Enumeration e = fields.elements();
        while( e.hasMoreElements() ) {
            ConfigItem field = (ConfigItem) e.nextElement();
            // A field named X maps to setX on Perspective, matching writeConfigByIntrospection's
            // use of the setter name minus "set".
            String methodName = "set" + field.getName();
            Object param = field.getParameter(0);
            Class parameterClass = null;
            if ( param instanceof String ) {
                String s = (String) param;
                // "Y" and "N" become booleans, mirroring the writer, so a genuine string value of
                // exactly "Y" or "N" is read as a boolean.
                if ( s.equals("Y") || s.equals("N") ) {
                    param = new Boolean( ((String)param).equals("Y") );
                    parameterClass = boolean.class;
                } else {
                    parameterClass = String.class;
                }
            } else if ( param instanceof Double ) {
                parameterClass = double.class;
            } else if ( param instanceof Integer ) {
                parameterClass = int.class;
            }
            // Other parameter types leave parameterClass null, so the method lookup fails and is
            // only logged.
            Object[] params = new Object[] { param };
            Class[] paramClasses = new Class[] { parameterClass };
            try {
                // Each field is applied independently; one bad field is logged and the rest still
                // load.
                Perspective.class.getMethod( methodName, paramClasses ).invoke( chart, params );
            } catch( Exception ex ) {
                System.out.println ( "Exception " + ex + " while invoking chart method: " + methodName );
            }
        }
    }

  /**
   * Saves all attributes that can be automatically mapped to chart methods.
   * <p>The values are placed under a "Fields" item of the given configuration.
   * @param config the configuration branch that should contain a block of this object
   */
    public void writeConfigByIntrospection ( ConfigItem config )
    {
        try {
            ConfigItem fields = config.firstElement( "Fields", 1 );
            Class beanClass = Perspective.class;
            Class superStopClass = Component.class;
            // Stopping at Component keeps only properties declared between Perspective and
            // Component, not AWT's own ones.
            BeanInfo bi = Introspector.getBeanInfo( beanClass, superStopClass );
            PropertyDescriptor[] pds = bi.getPropertyDescriptors();
            for ( int i = 0; i < pds.length; i++ ) {
                // Only read-write properties are saved, since the reader can only restore through
                // a setter.
                if ( pds[i].getReadMethod() == null || pds[i].getWriteMethod() == null )
                    continue;
                // Dropping the three-letter "set" prefix gives the item name, e.g. setTitle stores
                // as Title.
                String propertyName = pds[i].getWriteMethod().getName().substring(3);
                Object value = pds[i].getReadMethod().invoke( chart, null );
                Class propertyClass = pds[i].getPropertyType();
                if ( propertyClass == int.class || propertyClass == double.class ) {
                    // numbers are stored as they are
                } else if ( propertyClass == String.class ) {
                    value = new ConfigItem.QuotedString( (String)value );
                } else if ( propertyClass == boolean.class ) {
                    value = ((Boolean)value).booleanValue() ? "Y" : "N";
                } else {
                    // Types other than int, double, String and boolean are not saved.
                    value = null;
                }
                if ( value != null ) {
                    ConfigItem p = fields.firstElement( propertyName, 1 );
                    p.setParameterAt( value, 0 );
                }
            }
        } catch( Exception e ) {
            System.out.println( "Exception while introspecting chart: " + e );
            e.printStackTrace();
        }
    }

  /** 
   * When the external viewpoint changes, we take a snapshot of it.
   * This new snapshot is used to change the field lists of the internal
   * viewpoint. If a single dimension changed, only that dimension is
   * rebuilt; otherwise every dimension whose selection differs from the
   * last tuple is rebuilt.
   * @param newTuple the new selection
   * @param changedOne the changed dimension, or null
   */
    void updateInternalViewpoint( Tuple newTuple, StructureDimension changedOne )
    {
        try {
            // The finally block always unlocks, even if building a field list throws.
            internalViewpoint.lockWrite();

            if ( changedOne == null) {
                // With no previous tuple there is nothing to compare, so every dimension is
                // rebuilt.
                if ( lastChartTuple == null ) {
                    for (int i = 0;
                            i < internalViewpoint.countDimensions(); i++) {
                        StructureDimension dim =
                            internalViewpoint.getDimensionAt(i);
                        FieldList dimFL = createAdhocFieldList(dim, newTuple);
                        internalViewpoint.setFieldList( dim, dimFL, false);
                    }
                } else {
                    for (int i = 0;
                            i < internalViewpoint.countDimensions(); i++) {
                        StructureDimension dim =
                            internalViewpoint.getDimensionAt(i);
                        int dfn = dim.getDefinitionOrdinal();
                        // Only dimensions whose range vector differs are rebuilt, to avoid
                        // needless chart updates.
                        if ( ! lastChartTuple.getRangeVector( dfn ).equals(
                                newTuple.getRangeVector( dfn ) )) {
                            FieldList dimFL = createAdhocFieldList(dim, newTuple);
                            internalViewpoint.setFieldList( dim, dimFL, false);
                        }
                    }
                }
            } else {
                // A single changed dimension is rebuilt without comparing it to the old tuple.
                FieldList dimFL = createAdhocFieldList(changedOne, newTuple);
                internalViewpoint.setFieldList( changedOne, dimFL, false);
            }
            
            // Save the current tuple for future comparisons.

            lastChartTuple = newTuple;

        } finally {
            internalViewpoint.unlock();
        }
    }
    
  /** 
   * Creates the field list for a dimension from the selected fields of
   * that dimension in the given tuple.
   * @param dim the internal dimension to set up
   * @param newTuple the new result tuple
   */
    FieldList createAdhocFieldList( StructureDimension dim, Tuple newTuple )
    {
        int dfn = dim.getDefinitionOrdinal();
        FieldList dimFL = new FieldList(dim);
        // The list holds exactly the dimension's selected range from the tuple.
        dimFL.clear();
        dimFL.add( newTuple.getRangeVector(dfn) );
        return(dimFL);
    }
    
  /** 
   * Rebuilds the selection of each side dimension in the order given by
   * the dimension's current draw order.
   * @param newTuple the newly extracted tuple
   * @return a copy of the tuple with the side dimensions reordered
   */
    Tuple createChartTuple( Tuple newTuple ) 
    {
        // The clone keeps non-side dimensions unchanged; only side dimensions are replaced below.
        Tuple chartTuple = (Tuple)newTuple.clone();

        // This assumes side dimensions are the first countSideDimensions() in getDimensionAt
        // order.
        for ( int i = 0; i < externalViewpoint.countSideDimensions(); i++ ) {
            StructureDimension dim = externalViewpoint.getDimensionAt( i );
            int dfn = dim.getDefinitionOrdinal();
            RangeVector rv = newTuple.getRangeVector( dfn );
            RangeVector crv = new RangeVector();

            // The orderType property names which draw-order property gives the current ordering.
            String domainName = (String)externalViewpoint.getProperty( dim, "orderType" );
            FieldDrawOrder domain = (FieldDrawOrder)externalViewpoint.getProperty( dim, domainName );

            FieldIterator domainIter = domain.newIterator( 0 );
            for ( int dfi = domainIter.advance(); dfi != -1; dfi = domainIter.advance() ) {
                // Fields are re-added in draw order and only if selected, so the chart shows the
                // selection in display order.
                if ( rv.contains( dfi ) ) {
                    crv.add( dfi, true );
                }
            }
            chartTuple.setRangeVector( dfn, crv );
        }
        return chartTuple;
    }
    
  /** 
   * Maps the viewpoint's side dimensions onto the chart dimensions.
   * @param dims number of dimensions expected in the chart
   */
    private void setChartDimensionality( int dims ) {
        // With one dimension on side 0 the chart's default mapping is used.
        if ( externalViewpoint.getSide( 0 ).size() == 1 )
            chart.setDimensionality( dims, null );
        else {
            // Example: side 0 has 3 and side 1 has 2, dims 4: dd[0]=2, dd[3]=1, dd[2]=0, dd[1]=4,
            // giving {2,4,0,1}.
            int[] dd = new int[dims];
            int i = externalViewpoint.getSide(0).size() - 1;
            dd[0] = i;
            int j = dims-1;
            for ( ; i > 0; i-- ) {
                dd[j--] = i-1;
            }
            // Remaining slots take indices counting down from the last dimension of side 1.
            for ( int k = externalViewpoint.getSide(0).size() + externalViewpoint.getSide(1).size() - 1; j >= 0; j-- ) {
                dd[j] = k--;
            }
            chart.setDimensionality( dims, dd );
        }
    }

  /**
   * Stops this object from processing changes and getting called.
   * Users of this method should call 'cleanup' before deleting this
   * object in order to make sure that chart processes are stopped. 
   */
    public void cleanup() {

        //---------------------------------------------------------------
        // Kills the chart auto-updater, so we don't execute threads.
        //---------------------------------------------------------------

        chart.cancelChartUpdateThread();

        //---------------------------------------------------------------
        // We save whatever chart state information is in the chart.
        //---------------------------------------------------------------

        stateInfo = ((Perspective)chart).outputParamString();

        //---------------------------------------------------------------
        // If a connection previously existed, we must tear it down.
        //---------------------------------------------------------------

        if ( internalViewpoint != null ) {
            // removePropertyListener is called once for each of the three property registrations
            // made in init.
            externalViewpoint.removeReorderListener( this );
            externalViewpoint.removePropertyListener( this );
            externalViewpoint.removePropertyListener( this );
            externalViewpoint.removePropertyListener( this );
            chart.removeViewpointListener();
        } 
    }

  /** 
   * Provides access to images needed by the chart.
   * Integrates with the PFJEditor interface.
   * @param key the name of the image we seek
   * @return the image named
   */

  public Image getTDGImage( String key ) { 
    return bundle.getImage( key ); 
  } 

  /** 
   * Provides access to the displayed chart object.
   * Integrates with the PFJEditor interface.
   * @return the chart component
   */
    public Perspective getTDGChart() { 
        return chart;
    }

  /**
   * Receives viewpoint dimension property changes.
   * The current selection is resolved again and passed on to the
   * internal viewpoint for the changed dimension.
   * @param e the event that arrives to this method
   */
    public void viewpointPropertyChanged( ViewpointPropertyChangeEvent e ) {
        Selection sel = (Selection)externalViewpoint.getProperty( null, "SELECTION" );
        Tuple newTuple = sel.resolveSelection( externalViewpoint );
        Tuple chartTuple = createChartTuple( newTuple );

        // Only the dimension named in the event is rebuilt.
        updateInternalViewpoint( chartTuple, e.getDimension() );
    }

  /**
   * Detects changes in the viewpoint.
   * When the viewpoint is rearranged, the chart's selection and
   * dimensionality are updated.
   * @param e the event that arrives to this method
   */
    public void viewpointReordered( ViewpointReorderEvent e ) {
        Selection sel = (Selection)externalViewpoint.getProperty( null, "SELECTION" );
        Tuple newTuple = sel.resolveSelection( externalViewpoint );
        Tuple chartTuple = createChartTuple( newTuple );
    
        updateInternalViewpoint( chartTuple, null );
        // A reorder can move dimensions between sides, so the mapping is recomputed after the
        // selection update.
        setChartDimensionality( externalViewpoint.countSideDimensions() );
    }

}
