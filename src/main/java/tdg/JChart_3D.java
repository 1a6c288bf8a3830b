/*
 * Lays out and draws a three-dimensional chart. Settings read from the Perspective on a 0 to 100
 * scale become cube sizes, wall thicknesses and view values. calc then builds the view matrix,
 * three axes, the floor and two walls, and one solid per drawable data point, sorts the solids by
 * distance from the viewer and displays walls and solids in that order. Dirty flags set by init
 * and changed() decide which of those stages calc reruns. Interactive methods change the live
 * matrix, draw an XOR wireframe outline of the cube, and write changes back to the Perspective
 * through normalize and normalizeGeom, the inverses of the setting conversions.
 */
package tdg;


import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

import tdg.draw.BlackBoxObj;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorManager;
import tdg.model3d.Matrix3d;
import tdg.model3d.Matrix4d;
import tdg.model3d.Model3DCubeWall;
import tdg.model3d.Model3DFlatFace;
import tdg.model3d.Model3DModRectSolid;
import tdg.model3d.Model3DOctagonSolid;
import tdg.model3d.Model3DRectPyramid;
import tdg.model3d.Model3DRectSolid;
import tdg.model3d.Model3DRibbonSolid;
import tdg.model3d.Point3d;

/**
 * copyParams fills the fields that calc reads, and the drawing and view methods rely on the
 * matrix, axes and walls that calc builds.
 */
public class JChart_3D extends JChart_Base
{
  /**
   * 0 indexed axes, in the order they exist in the data
   */
  public static final int AXIS_X = 0;
  public static final int AXIS_Y = 1;
  public static final int AXIS_Z = 2;

  /**
   * Parameter flags for changed()
   */
  static public final int CHANGED_ALL = 0;
  static public final int CHANGED_COLOR = 1;
  static public final int CHANGED_CUBE = 2;
  static public final int CHANGED_GRID = 3;
  static public final int CHANGED_RISER = 4;
  static public final int CHANGED_SCALE = 5;
  static public final int CHANGED_VIEW = 6;

  /**
   * Default denormalization constants
   **/
  public final static double LIGHTSOURCE_FACTOR = 0.01;
  /**
   * With factor 0.01 and this offset, light source settings 0 through 100 become 0.0 through 1.0;
   * for example 40 becomes 0.4.
   */
  public final static int LIGHTSOURCE_OFFSET = 0;

  /**
   * Cube sizes become offset + factor * value: 0 gives 2000, 50 gives 12000 and 100 gives 22000.
   */
  public final static int SIZE_FACTOR = 200;
  public final static int SIZE_OFFSET = 2000;

  /**
   * Wall thicknesses: 0 gives 100, 50 gives 1100 and 100 gives 2100.
   */
  public final static int WALL_FACTOR = 20;
  public final static int WALL_OFFSET = 100;

  /**
   * Translations span -10000 to 10000, with 50 landing on 0; updateParamsFromMatrix inverts the
   * same line through normalize.
   */
  public final static int TRANS_FACTOR = 200;
  public final static int TRANS_OFFSET = -10000;

  /**
   * Viewer X and Y span -5000 to 5000, with 50 landing on 0.
   */
  public final static int VIEW_XY_FACTOR = 100;
  public final static int VIEW_XY_OFFSET = -5000;

  /**
   * Viewer Z spans 0 to 50000 before calc or drawWireframe adds the minimum viewer distance.
   * focusCube subtracts that minimum again before normalizing, and its 50000 limit matches this
   * span.
   */
  public final static int VIEW_Z_FACTOR = 500;
  public final static int VIEW_Z_OFFSET = 0;

  /**
   * Pan spans -15000 to 15000 and is added to every projected point in projectPoint3d.
   */
  public final static int PAN_FACTOR = 300;
  public final static int PAN_OFFSET = -15000;

  /**
   * Zoom is geometric, ZOOM_MULT * ZOOM_BASE^value: 0 gives 0.25, 50 gives about 1.0 and 100 gives
   * about 4.0. ZOOM_MIN and ZOOM_MAX, which scaleCube enforces, therefore match the two ends of
   * the normalized range.
   */
  public final static double ZOOM_BASE = 1.028113827;
  public final static double ZOOM_MULT = 0.25;
  public final static double ZOOM_MIN = 0.25;
  public final static double ZOOM_MAX = 4.0;

  /**
   * Focus is geometric as well: 0 gives about 0.557, 50 about 1.0 and 100 about 1.80.
   */
  public final static double FOCUS_BASE = 1.011778466;
  public final static double FOCUS_MULT = 0.556837407;

  /**
   * Length of both wireframe point arrays. m_Connect holds CONNECTIONS index pairs into them, and
   * each pair is one line of the outline drawn by drawWireframe.
   */
  final static int WIREPOINTS = 17;
  final static int CONNECTIONS = 21;
  /**
   * Each row names two wireframe point indexes joined by a line. The same list is walked in order
   * both to erase the old outline and to draw the new one under XOR mode.
   */
  final static int[][] m_Connect = new int[][]
  {
    {0, 1},
    {0, 2},
    {0, 3},
    {7, 3},
    {1, 7},
    {1, 8},
    {3, 9},
    {9, 2},
    {2, 8},
    {10, 11},
    {11, 12},
    {12, 13},
    {13, 10},
    {10, 14},
    {11, 15},
    {13, 16},
    {14, 15},
    {16, 14},
    {9, 16},
    {15, 8},
    {12, 7}
  };

  //----------------------------------------
  // Protected setting variables
  //----------------------------------------
  protected Axis3DObj m_O1Axis;
  /**
   * Rebuilt by createAxes3D and null after init until the first calc. getAxisObj maps AXIS_X to
   * m_O2Axis, AXIS_Y to m_Y1Axis and AXIS_Z to m_O1Axis.
   */
  protected Axis3DObj m_O2Axis;
  protected Axis3DObj m_Y1Axis;
  /**
   * Riser solids built by define3DMatrixObjects, one Model3DFlatFace per drawable data point.
   * sort3DObjects reorders the list by viewer distance, and displayAll3DObjects paints it in that
   * order.
   */
  protected Vector m_objectList;
  /**
   * View transform built by createMatrix and changed in place by the rotate, scale, translate and
   * focus methods. transformPoint3d reads its fourth row, m30 to m32, as the translation.
   */
  protected Matrix4d m_matrix;
  /**
   * Wireframe corners in cube space and their projected images in virtual coordinates.
   * createWireframe allocates both arrays, and the 2D copy is kept so the previous outline can be
   * erased.
   */
  Point3d[] m_wirePts3D;
  Point[] m_wirePts2D;
  /**
   * True until createWireframe has allocated the wireframe arrays.
   */
  protected boolean m_bNoWireframeYet;
  /**
   * True while an XOR outline is on screen, so that the next drawWireframe erases it first.
   */
  boolean m_bAlreadyDrawn;

  // local copies of parameters (denormalized from perspective)
  protected boolean m_bChangedColor;
  /**
   * Dirty flags set by init and changed(); calc reads them to choose which stages to rerun.
   */
  protected boolean m_bChangedCube;
  protected boolean m_bChangedGrid;
  protected boolean m_bChangedRiser;
  protected boolean m_bChangedScale;
  protected boolean m_bChangedView;

  /**
   * Autoshading flag passed to every wall and riser solid.
   */
  protected boolean m_bColorAutoshading;
  /**
   * Light source components, each 0.0 to 1.0 after denormalize.
   */
  public double m_fColorLightSourceX;
  public double m_fColorLightSourceY;
  public double m_fColorLightSourceZ;

  /**
   * The display flags feed setDrawOrder. The floor flag also decides whether connected risers and
   * ribbons are clipped at the floor top.
   */
  protected boolean m_bCubeDisplay3DFloor;
  protected boolean m_bCubeDisplay3DLeftWall;
  protected boolean m_bCubeDisplay3DRightWall;
  /**
   * Cube extents and wall thicknesses in cube units; the axes, walls, wireframe and riser clipping
   * are all laid out from them.
   */
  protected double m_fCubeSizeX;
  protected double m_fCubeSizeY;
  protected double m_fCubeSizeZ;
  protected double m_fCubeWallThickX;
  protected double m_fCubeWallThickY;
  protected double m_fCubeWallThickZ;

  /**
   * These grid flags fill the second row of the gridWhen arrays given to walls and risers.
   */
  protected boolean m_bGrid3DFloorDisplayX;
  protected boolean m_bGrid3DFloorDisplayZ;
  protected boolean m_bGrid3DLeftWallDisplayY;
  protected boolean m_bGrid3DLeftWallDisplayZ;
  protected boolean m_bGrid3DRightWallDisplayX;
  protected boolean m_bGrid3DRightWallDisplayY;
  protected boolean m_bGrid3DRiserDisplayX;
  protected boolean m_bGrid3DRiserDisplayY;
  protected boolean m_bGrid3DRiserDisplayZ;

  /**
   * Only the Y thickness comes from the Perspective; defineRiserObject reads it as a percentage of
   * the slot width.
   */
  protected int m_nRiser3DThicknessX;
  protected int m_nRiser3DThicknessY;
  protected int m_nRiser3DThicknessZ;
  protected boolean m_bRiserLabelDisplay;
  protected boolean m_bRiserScaleFromZero;
  protected boolean m_bRiserSquareRisers;

  protected boolean m_bScaleY1AxisAscending;
  protected boolean m_bScaleMustIncludeZero;
  /**
   * The three label flags gate calcLabels for their axis in calc.
   */
  protected boolean m_bScaleO1LabelDisplay;
  protected boolean m_bScaleO2LabelDisplay;
  protected boolean m_bScaleY1LabelDisplay;

  /**
   * View values as denormalized by copyViewParams.
   */
  protected double m_fViewTranslationX;
  protected double m_fViewTranslationY;
  protected double m_fViewTranslationZ;
  protected double m_fViewPanX;
  protected double m_fViewPanY;
  protected double m_fViewZoomFactor;
  protected double m_fViewFocusFactor;
  protected double m_fViewViewerX;
  protected double m_fViewViewerY;
  protected double m_fViewViewerZ;
  /**
   * True while m_fViewViewerZ still lacks the minimum viewer distance. calc, drawWireframe and
   * focusCube each add that distance once and clear the flag.
   */
  protected boolean m_bViewRawViewerZ;
  /**
   * When set, projectPoint3d skips the perspective division.
   */
  protected boolean m_bViewForceIsometric;
  protected Matrix3d m_rotationMatrix;

  /**
   * The floor and two walls are rebuilt by defineCube whenever the cube changes.
   */
  protected Model3DCubeWall m_Floor;
  protected Model3DCubeWall m_LWall;
  protected Model3DCubeWall m_RWall;

  /*** This stores the Y coords of all data points ***/
  int[][] m_numYCoords;

  /**
   * dataOK[iSeries][iGroup] is true for every data element whose value was good.
   **/
  boolean[][] m_dataOK;

  /**
   * Calculates and stores all calculations relative to data parameters.
   */
  public void calc()
  {
    int nCntr;
    int nSaveLabelSizing = 0;

    // Stages run in dependency order: matrix, viewer offset, wireframe, axes and data coordinates,
    // cube, risers, draw order, depth sort, display, title position, labels and grids. The early
    // stages rerun only when their flags are set. Display, title position, labels and grids run on
    // every call.
    super.calc();

    // The matrix must exist before risers are sorted, because sort3DObjects measures distance
    // through it.
    if (m_bChangedView)
      createMatrix();

    // The viewer Z from copyViewParams is relative. Adding the minimum distance from
    // getMinCubeViewerZ makes it absolute, and clearing the flag stops it being added twice.
    if (m_bViewRawViewerZ)
    {
      double fMin = getMinCubeViewerZ();
      m_fViewViewerZ += fMin;
      m_bViewRawViewerZ = false;
    }

    if (m_bNoWireframeYet)
      createWireframe();

    // The axes need the cube sizes for their coordinate spans and the scale settings for their
    // limits. Rebuilding them also replaces m_numYCoords and m_dataOK with fresh arrays.
    if (m_bChangedCube || m_bChangedScale)
    {
      createAxes3D();
      // This has to happen before defineCube() because the axes classes calculate and store locations for the cube to use.
      if (m_Y1Axis != null)
        m_Y1Axis.calc();
      if (m_O1Axis != null)
        m_O1Axis.calc();
      if (m_O2Axis != null)
        m_O2Axis.calc();

      // We need to recalculate the values of all the data points now,
      // since we just made/changed the axes.
      calcDataAbsolute();
    }

    System.currentTimeMillis();

    // setDrawOrder below needs m_Floor, m_LWall and m_RWall, so the cube must have been defined on
    // this call or an earlier one.
    if (m_bChangedCube)
      defineCube();

    // Risers read m_numYCoords and the O1 and O2 slot coordinates, so they come after the axis
    // stage.
    if (m_bChangedRiser || m_bChangedScale)
      define3DMatrixObjects();

    if (m_bChangedCube || m_bChangedView)
      setDrawOrder();

    // Depth sort against the current matrix and viewer. Any change to the risers, the scale or the
    // view invalidates the draw order.
    if (m_bChangedRiser || m_bChangedScale || m_bChangedView)
      sort3DObjects();

    System.currentTimeMillis();

    // Walls and risers are displayed on every calc, even when no change flag is set.
    displayAll3DObjects();

    System.currentTimeMillis();

    // The title rectangle is taken from the walls' projected vertices, so it comes after display.
    calculateAxisTitlePosition();

    /**
     * Do up to two passes through axis-text layout.  The first pass test-lays
     * out the labels with autofit off to find the MINIMUM axis text size found,
     * or else 16000 VC, whichever is SMALLER.
     * The second pass lays the labels out again with the saved autofit mode.
     **/
    for (nCntr=0; nCntr<2; nCntr++)
    {
      // Example: with autofit on, if O1 labels report 9000 VC and Y1 labels 12000, the minimum
      // ends at 9000, and the second pass lays the labels out with the restored mode. With autofit
      // off, the loop stops after one pass.
      if (nCntr==0) // first pass
      {
        // set the default maximum
        m_Perspective.setMinimumAxisTextSizeVC(16000);
        // retrieve the old autofit mode flag
        nSaveLabelSizing = m_Perspective.getAxisTextAutofitMode();
        // set the auto-sizing OFF for the first pass
        m_Perspective.setAxisTextAutofitMode(0);

        // determine if we should test-layout
        if (nSaveLabelSizing != 0)
          m_Perspective.setTestLabelCalc(true);
        else
          m_Perspective.setTestLabelCalc(false);
      }

      // calculate labels
      if (m_O1Axis != null && m_bScaleO1LabelDisplay)
      {
        m_O1Axis.calcLabels();
        if (nCntr == 0 && m_O1Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
          m_Perspective.setMinimumAxisTextSizeVC(m_O1Axis.getAxisTextLabelSizeVC());
      }
      if (m_O2Axis != null && m_bScaleO2LabelDisplay)
      {
        m_O2Axis.calcLabels();
        if (nCntr == 0 && m_O2Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
          m_Perspective.setMinimumAxisTextSizeVC(m_O2Axis.getAxisTextLabelSizeVC());
      }
      if (m_Y1Axis != null && m_bScaleY1LabelDisplay)
      {
        m_Y1Axis.calcLabels();
        if (nCntr == 0 && m_Y1Axis.getAxisTextLabelSizeVC() < m_Perspective.getMinimumAxisTextSizeVC())
          m_Perspective.setMinimumAxisTextSizeVC(m_Y1Axis.getAxisTextLabelSizeVC());
      }

      // do this before the second pass and after all layout
      // calculations, to re-setup defaults with what the calculations
      // determined during the first pass
      if (nCntr == 0)
      {
        // Restoring the saved mode here makes the check below end the loop when autofit was off
        // from the start.
        m_Perspective.setAxisTextAutofitMode(nSaveLabelSizing);
        m_Perspective.setTestLabelCalc(false);
      }

      // is this all we have to do?
      if (m_Perspective.getAxisTextAutofitMode() == 0)
        break; // and exit the label-layout calculation.

    }


    // Grids are computed after the labels on every call.
    if (m_O1Axis != null)
      m_O1Axis.calcGrids();
    if (m_O2Axis != null)
      m_O2Axis.calcGrids();
    if (m_Y1Axis != null)
      m_Y1Axis.calcGrids();

    System.currentTimeMillis();
  }


  //--------------------

  // Calculates numbers associated with the data point absolutely, rather than relative to the axes.
  // for some chart types, no calculations are necessary and this method will go unused.
  protected void calcDataAbsolute() {
    // define variables
    int iSeries, iGroup, iNumOfDataItems, i;
    double fValue = 0;

    DatumObj datum;
    DataFormat dataFormat = m_Access.getDataFormat();
    DataItem dataItem;
    Axis3DObj axis;

    // make space for the data points
    iNumOfDataItems = dataFormat.getNumDataItems();
    // Both arrays are indexed [series][group] and are replaced on each call. Each data item
    // overwrites m_dataOK for its cell, so with several items the last one decides. Only items
    // with associated axis 0 store a Y coordinate.
    m_numYCoords = new int[m_nSeries][m_nGroups];
    m_dataOK = new boolean[m_nSeries][m_nGroups];

    for (iSeries = 0; iSeries < m_nSeries; iSeries++) {
      for (iGroup = 0; iGroup < m_nGroups; iGroup++) {
        for (i = 0; i < iNumOfDataItems; i++) {
          m_dataOK[iSeries][iGroup] = true;

          dataItem = dataFormat.getDataItem(i);
          // Every item is measured against the Y1 axis.
          axis = m_Y1Axis;

          datum = getDataValue(iSeries, iGroup, dataItem);
          fValue = datum.m_fValue;
          m_dataOK[iSeries][iGroup] = datum.m_bOK;

          // A value that the log scale rejects, or that is ignored off scale, is marked bad and
          // forced to 0, so its coordinate is still defined.
          if (isBadValueInLogscale(axis, fValue))
          {
            m_dataOK[iSeries][iGroup] = false;
            fValue = 0.0;
          }

          if (isIgnoredOffScale(axis, fValue))
          {
            m_dataOK[iSeries][iGroup] = false;
            fValue = 0.0;
          }
          // The axis coordinate is truncated to int when stored.
          if (dataItem.getAssocAxis() == 0)
            m_numYCoords[iSeries][iGroup] = (int) axis.getValueCoord(fValue);

        }
      }
    }
  }

  //--------------------

  public void calcDataScrollers()
  {
  }

  //--------------------

  /**
   * Convert to a center based system instead of a corner based system,
   * since 3D stuff works more easily that way.  DO NOT FORGET to change
   * back when done.
   */
  private Point3d centerGraph(Matrix4d m)
  {
    double fOldX,fOldY,fOldZ;

    // Moves the translation row to zero and returns what it held. The rotate methods multiply in
    // the rotation and then translate back by the returned point, so the cube keeps its translated
    // position while it turns.
    fOldX = m.m30;
    fOldY = m.m31;
    fOldZ = m.m32;
    m.translate(-fOldX, -fOldY, -fOldZ);
    return (new Point3d(fOldX, fOldY, fOldZ));
  }

  //--------------------

  /**
   * Reports that certain state variables are out of date and need to be recalculated.
   */
  public void changed()
  {
    changed(CHANGED_ALL);
  }

  //--------------------

  /**
   * Reports that a certain state variable is out of date and needs to be recalculated.
   */
  public void changed(int nChanged)
  {
    // CHANGED_ALL sets all six flags. Any value outside 0 through 6 raises AssertionException
    // carrying the ends of the accepted range and the bad value.
    switch(nChanged)
    {
      case CHANGED_ALL:
        m_bChangedColor = true;
        m_bChangedCube = true;
        m_bChangedGrid = true;
        m_bChangedRiser = true;
        m_bChangedScale = true;
        m_bChangedView = true;
        break;
      case CHANGED_COLOR:
        m_bChangedColor = true;
        break;
      case CHANGED_CUBE:
        m_bChangedCube = true;
        break;
      case CHANGED_GRID:
        m_bChangedGrid = true;
        break;
      case CHANGED_RISER:
        m_bChangedRiser = true;
        break;
      case CHANGED_SCALE:
        m_bChangedScale = true;
        break;
      case CHANGED_VIEW:
        m_bChangedView = true;
        break;
      default:
        throw new AssertionException(0, CHANGED_VIEW, nChanged);
    }
  }

  //--------------------

  public void clearWireframe()
  {
    // Forgets the on-screen outline, so the next drawWireframe draws without first erasing.
    m_bAlreadyDrawn = false;
  }

  //--------------------

  /**
   * Copies the specified parameters for this type of chart out of the
   * Perspective, and stores them in the local variables.  This is the
   * default parameter method.  It should copy all parameters, and then
   * be overridden in the subclass to copy additional parameters (even
   * ones that are already copied here will be repeated in the subclass).
   * The values stored can also be modified in this method or afterwards.
   */
  public void copyParams()
  {
    // The six groups do not depend on each other; updateViewParams recopies just the cube and view
    // groups.
    super.copyParams();
    copyColorParams();
    copyCubeParams();
    copyGridParams();
    copyRiserParams();
    copyScaleParams();
    copyViewParams();
  }

  //--------------------

  public void copyColorParams()
  {
    // Example: 30 series by 30 groups make 900 points, over the 899 limit, so autoshading is
    // forced off even when the Perspective asks for it. 29 by 31 makes 899 and keeps it.
    m_bColorAutoshading = m_Perspective.getAutoshading();
    /**
     * Autoshading is turned off for 3D charts with 900 or more data points.
     **/
    if (m_nSeries*m_nGroups > 899)
      m_bColorAutoshading = false;
    m_fColorLightSourceX = denormalize(m_Perspective.getCubeLightSourceX(),0,100,LIGHTSOURCE_FACTOR,LIGHTSOURCE_OFFSET);
    m_fColorLightSourceY = denormalize(m_Perspective.getCubeLightSourceY(),0,100,LIGHTSOURCE_FACTOR,LIGHTSOURCE_OFFSET);
    m_fColorLightSourceZ = denormalize(m_Perspective.getCubeLightSourceZ(),0,100,LIGHTSOURCE_FACTOR,LIGHTSOURCE_OFFSET);
  }

  //--------------------

  public void copyCubeParams()
  {
    // first, the booleans
    m_bCubeDisplay3DFloor = m_Perspective.getDisplay3DFloor();
    m_bCubeDisplay3DLeftWall = m_Perspective.getDisplay3DLeftWall();
    m_bCubeDisplay3DRightWall = m_Perspective.getDisplay3DRightWall();

    // now, the thicknesses and sizes
    m_fCubeWallThickX = denormalize(m_Perspective.getCubeWallThickX(),0,100,WALL_FACTOR,WALL_OFFSET);
    m_fCubeWallThickY = denormalize(m_Perspective.getCubeWallThickY(),0,100,WALL_FACTOR,WALL_OFFSET);
    m_fCubeWallThickZ = denormalize(m_Perspective.getCubeWallThickZ(),0,100,WALL_FACTOR,WALL_OFFSET);
    m_fCubeSizeX = denormalize(m_Perspective.getCubeSizeX(),0,100,SIZE_FACTOR,SIZE_OFFSET);
    m_fCubeSizeY = denormalize(m_Perspective.getCubeSizeY(),0,100,SIZE_FACTOR,SIZE_OFFSET);
    m_fCubeSizeZ = denormalize(m_Perspective.getCubeSizeZ(),0,100,SIZE_FACTOR,SIZE_OFFSET);
  }

  //--------------------

  public void copyGridParams()
  {
    m_bGrid3DFloorDisplayX = m_Perspective.getGrid3DFloorDisplayX();
    m_bGrid3DFloorDisplayZ = m_Perspective.getGrid3DFloorDisplayZ();
    m_bGrid3DLeftWallDisplayY = m_Perspective.getGrid3DLeftWallDisplayY();
    m_bGrid3DLeftWallDisplayZ = m_Perspective.getGrid3DLeftWallDisplayZ();
    m_bGrid3DRightWallDisplayX = m_Perspective.getGrid3DRightWallDisplayX();
    m_bGrid3DRightWallDisplayY = m_Perspective.getGrid3DRightWallDisplayY();
    m_bGrid3DRiserDisplayX = m_Perspective.getGrid3DRiserDisplayX();
    m_bGrid3DRiserDisplayY = m_Perspective.getGrid3DRiserDisplayY();
    m_bGrid3DRiserDisplayZ = m_Perspective.getGrid3DRiserDisplayZ();
  }

  //--------------------

  public void copyRiserParams()
  {
    // Only the Y thickness is configurable; X and Z are fixed at zero.
    m_nRiser3DThicknessX = 0;
    m_nRiser3DThicknessY = m_Perspective.getRiser3DThicknessY();
    m_nRiser3DThicknessZ = 0;

    // labels are not ever displayed on 3D risers.
    m_bRiserLabelDisplay = false;

    // only valid for certain types of charts
    m_bRiserScaleFromZero = m_Perspective.getScaleFromZero() &&
                            (m_gt.is3DRiser() || m_gt.is3DSurface() || m_gt.equals(5));

    // square risers
    // only valid for certain types of charts
    m_bRiserSquareRisers = m_Perspective.getCubeSquareRisers() &&
                           (m_gt.is3DFloating() || m_gt.is3DRiser()) ;
  }

  //--------------------

  public void copyScaleParams()
  {
    // The Y1 axis is always built ascending.
    m_bScaleY1AxisAscending = true;
    m_bScaleMustIncludeZero = m_Perspective.getY1MustIncludeZero();
    m_bScaleO1LabelDisplay = m_Perspective.getO1LabelDisplay();
    m_bScaleO2LabelDisplay = m_Perspective.getO2LabelDisplay();
    m_bScaleY1LabelDisplay = m_Perspective.getY1LabelDisplay();
  }

  //--------------------

  public void copyViewParams()
  {
    // Example: translation setting 50 gives -10000 + 200 * 50 = 0, and viewer Z setting 50 gives
    // 25000 before the minimum distance is added.
    m_fViewTranslationX = denormalize(m_Perspective.getCubeTranslationX(),0,100,TRANS_FACTOR,TRANS_OFFSET);
    m_fViewTranslationY = denormalize(m_Perspective.getCubeTranslationY(),0,100,TRANS_FACTOR,TRANS_OFFSET);
    m_fViewTranslationZ = denormalize(m_Perspective.getCubeTranslationZ(),0,100,TRANS_FACTOR,TRANS_OFFSET);
    m_fViewViewerX = denormalize(m_Perspective.getCubeViewerX(),0,100,VIEW_XY_FACTOR,VIEW_XY_OFFSET);
    m_fViewViewerY = denormalize(m_Perspective.getCubeViewerY(),0,100,VIEW_XY_FACTOR,VIEW_XY_OFFSET);
    m_fViewViewerZ = denormalize(m_Perspective.getCubeViewerZ(),0,100,VIEW_Z_FACTOR,VIEW_Z_OFFSET);
    // Marks the new viewer Z as relative, so calc or drawWireframe adds the minimum distance
    // again.
    m_bViewRawViewerZ = true;
    m_fViewPanX = denormalize(m_Perspective.getCubePanX(),0,100,PAN_FACTOR,PAN_OFFSET);
    m_fViewPanY = denormalize(m_Perspective.getCubePanY(),0,100,PAN_FACTOR,PAN_OFFSET);
    // Zoom setting 50 gives 0.25 * ZOOM_BASE^50, about 1.0.
    m_fViewZoomFactor = denormalizeGeom(m_Perspective.getCubeZoomFactor(),0,100,ZOOM_BASE,ZOOM_MULT);
    m_fViewFocusFactor = denormalizeGeom(m_Perspective.getCubeFocusFactor(),0,100,FOCUS_BASE,FOCUS_MULT);
    m_bViewForceIsometric = m_Perspective.getCubeIsometricProjection();
    // The rotation matrix is taken as it is, not denormalized; createMatrix applies it first.
    m_rotationMatrix = m_Perspective.getCubeRotationMatrix();
  }

  //--------------------

  private void createAxes3D()
  {
    int zAxis = AXIS_Z;
    int y1AxisType = 1;
    int low = 0;
    int high = 100;

    // O1 spans the Z depth inside the walls, from WallThickZ to SizeZ - WallThickZ; O2 spans X the
    // same way, and Y1 spans Y. Example: SizeZ 12000 and WallThickZ 1100 give O1 a span from 1100
    // to 10900. The fifth argument depends on whether the chart connects series or groups.
    m_O1Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.O1_AXIS,
      m_gt.is3DConnectSeries() ? 5 : 7,
      zAxis, false, (int)m_fCubeWallThickZ, (int)(m_fCubeSizeZ - m_fCubeWallThickZ));

    m_O2Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.O2_AXIS,
      m_gt.is3DConnectGroups() ? 4 : 8,
      zAxis, true, (int)m_fCubeWallThickX, (int)(m_fCubeSizeX - m_fCubeWallThickX));

    // The limits cover every value of series type 0 on axis type 1, the only axis type findLimits
    // accepts.
    MinMaxObj limits = findLimits(0, y1AxisType, m_bScaleMustIncludeZero);
    m_Y1Axis = new Axis3DObj(this, m_Perspective, m_Access, AxisTemplate.Y1_AXIS, limits,
      zAxis, m_bScaleY1AxisAscending, low, high, (int)m_fCubeWallThickY, (int)(m_fCubeSizeY - m_fCubeWallThickY));
  }

  //--------------------

  public void createMatrix()
  {
    // Builds a fresh matrix from rotation, then zoom, then translation. Changes made by the
    // rotate, scale, translate or focus methods survive this only if they were written back to the
    // Perspective first.
    m_matrix = new Matrix4d();
    m_matrix.rotate(m_rotationMatrix);
    m_matrix.scale(m_fViewZoomFactor);
    m_matrix.translate(m_fViewTranslationX, m_fViewTranslationY, m_fViewTranslationZ);
    if (m_Perspective.m_config.bDebug)
      m_matrix.dump();
  }

  //--------------------

  public void createWireframe()
  {
    int nCntr;

    // Allocates and fills both arrays, then sets the 3D corners from the current cube sizes. The
    // 2D points stay at the origin until drawWireframe projects them.
    m_wirePts3D = new Point3d[WIREPOINTS];
    m_wirePts2D = new Point[WIREPOINTS];

    for (nCntr=0; nCntr<WIREPOINTS; nCntr++)
    {
      m_wirePts3D[nCntr] = new Point3d();
      m_wirePts2D[nCntr] = new Point(0,0);
    }

    setWireframePoints();

    m_bNoWireframeYet = false;
  }

  //--------------------

  public void defineCube() {
    // Row 0 of gridWhen stays all false for walls and risers alike; only row 1 carries grid flags.
    boolean[][] gridWhen = new boolean[2][3];
    gridWhen[0][AXIS_X] = false;
    gridWhen[0][AXIS_Y] = false;
    gridWhen[0][AXIS_Z] = false;

    Point3d low = new Point3d(0, 0, 0);
    // The floor covers the whole X by Z footprint, from Y 0 up to WallThickY.
    Point3d high = new Point3d(m_fCubeSizeX, m_fCubeWallThickY, m_fCubeSizeZ);
    IdentObj id = new IdentObj(514);
    gridWhen[1][AXIS_X] = m_bGrid3DFloorDisplayX;
    gridWhen[1][AXIS_Y] = false;
    gridWhen[1][AXIS_Z] = m_bGrid3DFloorDisplayZ;

    m_Floor = new Model3DCubeWall(this, id, low, high, gridWhen, m_bColorAutoshading);
    m_Floor.calcGrids();

    // low and high are edited in place for each wall, so every wall's box depends on the edits
    // before it. The left wall becomes X 0 to WallThickX, Y WallThickY to SizeY - WallThickY, and
    // Z 0 to SizeZ.
    low.y = m_fCubeWallThickY;
    high.x = m_fCubeWallThickX;
    high.y = m_fCubeSizeY - m_fCubeWallThickY;
    id = new IdentObj(515);
    gridWhen[1][AXIS_X] = false;
    gridWhen[1][AXIS_Y] = m_bGrid3DLeftWallDisplayY;
    gridWhen[1][AXIS_Z] = m_bGrid3DLeftWallDisplayZ;

    m_LWall = new Model3DCubeWall(this, id, low, high, gridWhen, m_bColorAutoshading);
    m_LWall.calcGrids();

    // The right wall then becomes X WallThickX to SizeX - WallThickX, with the same Y span, and Z
    // 0 to WallThickZ.
    low.x = m_fCubeWallThickX;
    high.x = m_fCubeSizeX - m_fCubeWallThickX;
    high.z = m_fCubeWallThickZ;
    id = new IdentObj(516);
    gridWhen[1][AXIS_X] = m_bGrid3DRightWallDisplayX;
    gridWhen[1][AXIS_Y] = m_bGrid3DRightWallDisplayY;
    gridWhen[1][AXIS_Z] = false;

    m_RWall = new Model3DCubeWall(this, id, low, high, gridWhen, m_bColorAutoshading);
    m_RWall.calcGrids();
  }
  //--------------------

  public void define3DMatrixObjects()
  {
    // Example: with 5 groups, a chart that connects series builds 4 slots per series, each riser
    // joining one group to the next. A chart that connects groups likewise drops the last series.
    int iSeries = m_nSeries;
    int iGroup = m_nGroups;

    Point3d curObjOrigin = new Point3d();
    Point3d curObjSize = new Point3d();

    // connected charts need one object less along the connected direction
    if (m_gt.is3DConnectSeries())
      iGroup--;
    if (m_gt.is3DConnectGroups())
      iSeries--;

    // The list is rebuilt from scratch, so sort3DObjects must run again. calc sees to this,
    // because the same flags trigger both.
    m_objectList = new Vector();

    // Risers grow from the coordinate of value 0 when scale-from-zero applies, and from the axis
    // base otherwise.
    if (m_bRiserScaleFromZero)
      curObjOrigin.y = m_Y1Axis.getValueCoord(0);
    else
      curObjOrigin.y = m_Y1Axis.getBaseCoord();

    boolean[][] gridWhen = new boolean[2][3];
    gridWhen[0][AXIS_X] = false;
    gridWhen[0][AXIS_Y] = false;
    gridWhen[0][AXIS_Z] = false;
    gridWhen[1][AXIS_X] = m_bGrid3DRiserDisplayX;
    gridWhen[1][AXIS_Y] = m_bGrid3DRiserDisplayY;
    gridWhen[1][AXIS_Z] = m_bGrid3DRiserDisplayZ;

    double dZSpace, dZSquareness, dXSpace, dXSquareness;
    // Slot widths are measured from the first slot of each ordinal axis, and every series and
    // group uses that width.
    dXSpace = dXSquareness = m_O2Axis.getHighCoord(0, 0) - m_O2Axis.getLowCoord(0, 0);
    dZSpace = dZSquareness = m_O1Axis.getHighCoord(0, 0) - m_O1Axis.getLowCoord(0, 0);

    double dSmallestSquare = (dXSpace < dZSpace) ? dXSpace : dZSpace;
    // Square risers use the smaller slot width in both directions and are centred in their slots.
    // With an X slot of 1000 and a Z slot of 600, both become 600 and each X origin moves right by
    // 200.
    if (m_bRiserSquareRisers)
      dZSpace = dXSpace = dSmallestSquare;
    // now calc one series at a time.
    for (int nSeries = 0; nSeries < iSeries; nSeries++)
    {
      // Series flagged in m_ignoreSeries get no risers.
      if(!m_ignoreSeries[nSeries])
      {
        curObjOrigin.x = m_O2Axis.getLowCoord(0, nSeries);
        curObjSize.x = dXSpace;

        if (m_bRiserSquareRisers)
        {
          if (dXSquareness != dSmallestSquare)
            curObjOrigin.x += (dXSquareness - dSmallestSquare)/2;
        }

        for (int nGroup = 0; nGroup < iGroup; nGroup++)
        {
          // This if statement is used by connect graphs, which don't require blocks along blank or undrawn data
          if (m_dataOK[nSeries][nGroup] && (!m_gt.equals(7) || m_dataOK[nSeries][nGroup+1]) && (!m_gt.equals(10) || m_dataOK[nSeries+1][nGroup]))
          {
            // The check above skips bad points. For types 7 and 10 it also skips points whose
            // neighbour in the next group or next series is bad, since those risers reach across
            // to that neighbour.
            IdentObj curObjID = new IdentObj(517, nSeries, nGroup);
            // encapsulate info about this riser into 1 IdentObj object
            curObjOrigin.z = m_O1Axis.getLowCoord(0, nGroup);
            curObjSize.z = dZSpace;
            // Riser Square-ism calculation
            if (m_bRiserSquareRisers)
            {
              if (dZSquareness != dSmallestSquare)
                curObjOrigin.z += (dZSquareness - dSmallestSquare)/2;
            }

            // Height is the point's Y coordinate minus the base. It is negative for points below
            // the base, and defineRiserObject turns those upright.
            curObjSize.y = m_numYCoords[nSeries][nGroup] - curObjOrigin.y;
            defineRiserObject(curObjID, curObjOrigin, curObjSize, gridWhen);
          }
        }
      }
    }
  }

  //--------------------

  /**
   * Defines a single riser object given an origin, size and ID.
   */
  public Model3DFlatFace defineRiserObject(IdentObj id, Point3d origOrigin, Point3d origSize, boolean gridWhen[][])
  {
    // Returns the riser it built and added to m_objectList, or null when a connected type lies
    // wholly under a displayed floor.
    Model3DFlatFace riserObject = null;

    // save original points before changing them
    Point3d curObjOrigin = new Point3d(origOrigin);
    // Working copies leave the caller's origin and size unchanged, since define3DMatrixObjects
    // reuses them across its loop.
    Point3d curObjSize = new Point3d(origSize);
    double topYCoord = 0;
    int curSeries = id.getSeriesID();
    int curGroup = id.getGroupID();
    boolean bInverted = false;
    boolean bDescending = m_O1Axis.isDescending();

    // lowYCoord is this point's own Y coordinate; the connected types compare it with the
    // neighbour's.
    double lowYCoord = m_numYCoords[curSeries][curGroup];
    double highYCoord = 0;
    // Example: origin Y 5000 with size Y -2000 becomes origin 3000 and size 2000. bInverted tells
    // pyramids and floating bands which end is the data end.
    if (curObjSize.y < 0)
    {
      // we want to render the riser as if it were UP
      bInverted = true;
      curObjOrigin.y = curObjOrigin.y + curObjSize.y;
      curObjSize.y = -curObjSize.y;
    }

    // if this is a 3D Ribbon/raised origin style, change up stuff
    if (m_gt.is3DRaisedOrigin())
    {
      // topYCoord keeps the upright origin, so the non-floating branch can hold the top fixed.
      topYCoord = curObjOrigin.y;
      double desiredSize;
      // The band thickness is a percentage of the slot width along the connected direction, or of
      // the larger width when nothing is connected. A 600 slot with thickness 50 gives 300.
      if (m_gt.is3DConnectSeries())
        desiredSize = (curObjSize.x * m_nRiser3DThicknessY) / 100.0;
      else if (m_gt.is3DConnectGroups())
        desiredSize = (curObjSize.z * m_nRiser3DThicknessY) / 100.0;
      else
        desiredSize = (Math.max(curObjSize.x, curObjSize.z) * m_nRiser3DThicknessY) / 100.0;
      // Floating bands are centred on the data end. Upright, origin 3000 and size 2000 with a 300
      // band give origin 4850 and size 300. A band that reaches below WallThickY is trimmed to
      // start at it.
      if (m_gt.is3DFloating())
      {
        if (bInverted)
        {
          curObjOrigin.y -= desiredSize/2;
        }
        else
        {
          curObjOrigin.y = curObjOrigin.y + curObjSize.y - (desiredSize/2);
        }
        curObjSize.y = desiredSize;
        if (curObjOrigin.y < m_fCubeWallThickY)
        {
          curObjSize.y = curObjSize.y - (m_fCubeWallThickY - curObjOrigin.y);
          curObjOrigin.y = m_fCubeWallThickY;
        }
      }
      else
      {
        // Otherwise the solid keeps its top at the data end and reaches down by the band
        // thickness, clamped to the floor except for ribbon types. The size is recomputed so that
        // origin plus size still equals the original top.
        curObjOrigin.y = curObjOrigin.y + curObjSize.y - desiredSize;
        if (curObjOrigin.y < m_fCubeWallThickY && !m_gt.is3DRibbonType())
          curObjOrigin.y = m_fCubeWallThickY;
        curObjSize.y = curObjSize.y+topYCoord-curObjOrigin.y;
      }
    }

    // now plug in the id, origin, size and grid stuff to
    // create a new riser object
    if (m_gt.equals(0))
    {
      // Types 0 and 4, and any unlisted type, give a rectangular solid; types 1 and 5 give a
      // pyramid that honours bInverted; type 2 gives an octagonal solid.
      riserObject = new Model3DRectSolid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading);
    }
    else if (m_gt.equals(1))
    {
      riserObject = new Model3DRectPyramid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading, bInverted);
    }
    else if (m_gt.equals(2))
    {
      riserObject = new Model3DOctagonSolid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading);
    }
    else if (m_gt.equals(4))
    {

      riserObject = new Model3DRectSolid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading);

    }
    else if (m_gt.equals(5))
    {

      riserObject = new Model3DRectPyramid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading, bInverted);

    }
    else if (m_gt.equals(6))
    {

      // Type 6 tilts one face toward the next group's Y: the back face when O1 descends, the front
      // face otherwise. It is skipped when both ends lie under a displayed floor.
      if (m_bCubeDisplay3DFloor && (lowYCoord < m_fCubeWallThickY) && (m_numYCoords[curSeries][curGroup+1] < m_fCubeWallThickY))
        riserObject = null;
      else
      {
        riserObject = new Model3DModRectSolid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading);
        double dOtherY = m_numYCoords[curSeries][curGroup+1];

        if (bDescending)
          ((Model3DModRectSolid)riserObject).modBackFace(dOtherY, curObjOrigin.y, m_bCubeDisplay3DFloor, m_fCubeWallThickY);
        else
          ((Model3DModRectSolid)riserObject).modFrontFace(dOtherY, curObjOrigin.y,m_bCubeDisplay3DFloor, m_fCubeWallThickY);
      }

    }
    else if (m_gt.equals(7))
    {
      // Type 7 builds a ten-corner ribbon from this group's Y to the next group's along Z. The
      // front face sits at Z fraction 1 and uses this point; the back face sits at fraction 0 and
      // uses the neighbour. Each band is curObjSize.y deep.
      double dOtherY = m_numYCoords[curSeries][curGroup+1];
      if (m_bCubeDisplay3DFloor && (lowYCoord < m_fCubeWallThickY) && (dOtherY < m_fCubeWallThickY))
        riserObject = null;
      else
      {
        double frontLowY, frontHighY, frontLowZ, frontHighZ;
        double backLowY, backHighY, backLowZ, backHighZ;
        double midY, midZ;
        int nClipFront, nClipBack;

        // Clip codes per end: 0 means the whole band is above the floor top, and 1 means only its
        // bottom dips below and is raised to WallThickY. 2 means the top is below too, so that end
        // moves along the ribbon to where it crosses the floor. Without a floor nothing is
        // clipped.
        if (!m_bCubeDisplay3DFloor)
        {
          nClipBack = 0;
          nClipFront = 0;
        }
        else
        {
          // if we have a floor, lots of conditions to calculate

          // the front coords of the ribbon (pay attention to floor)
          if ((lowYCoord - curObjSize.y)>=m_fCubeWallThickY)
            nClipFront = 0;
          else if (lowYCoord >= m_fCubeWallThickY)
            nClipFront = 1;
          else
            nClipFront = 2;

          // the back coords of the ribbon (pay attention to floor)
          if ((dOtherY - curObjSize.y)>=m_fCubeWallThickY)
            nClipBack = 0;
          else if (dOtherY >= m_fCubeWallThickY)
            nClipBack = 1;
          else
            nClipBack = 2;
        }

        if (nClipFront == 0) // no floor intersection
        {
          frontLowY = lowYCoord - curObjSize.y;
          frontHighY = lowYCoord;
          frontLowZ = 1;
          frontHighZ = 1;
        }
        else if (nClipFront == 1) // lower part of the front under the floor
        {
          frontLowY = m_fCubeWallThickY;
          frontHighY = lowYCoord;
          frontLowZ = 1;
          frontHighZ = 1;
        }
        else if (nClipFront == 2) // whole front under the floor, clip along the ribbon
        {
          frontLowY = m_fCubeWallThickY;
          frontHighY = m_fCubeWallThickY;
          frontHighZ = (dOtherY - m_fCubeWallThickY) / (dOtherY - lowYCoord);
          if (nClipBack == 0)
            frontLowZ = (dOtherY - curObjSize.y - m_fCubeWallThickY) / (dOtherY - lowYCoord);
          else
            frontLowZ = frontHighZ;
        }
        else
          throw new AssertionException("oops, unknown nClipFront = " + nClipFront);

        if (nClipBack == 0) // no floor intersection
        {
          backLowY = dOtherY - curObjSize.y;
          backHighY = dOtherY;
          backLowZ = 0;
          backHighZ = 0;
        }
        else if (nClipBack == 1) // lower part of the back under the floor
        {
          backLowY = m_fCubeWallThickY;
          backHighY = dOtherY;
          backLowZ = 0;
          backHighZ = 0;
        }
        else if (nClipBack == 2) // whole back under the floor, clip along the ribbon
        {
          // Mirror case: next Y 500, this Y 2500, floor 1000 give (1000 - 500) / 2000 = 0.25.
          backLowY = m_fCubeWallThickY;
          backHighY = m_fCubeWallThickY;
          backHighZ = (m_fCubeWallThickY - dOtherY) / (lowYCoord - dOtherY);
          if (nClipFront == 0)
            backLowZ = (m_fCubeWallThickY - (dOtherY - curObjSize.y)) / (lowYCoord - dOtherY);
          else
            backLowZ = backHighZ;
        }
        else
          throw new AssertionException("oops, unknown nClipBack = " + nClipBack);

        // calculate the middle coordinate
        if (nClipFront==0 && nClipBack==1)
        {
          // When one end is unclipped and the other only partly clipped, the bottom edge crosses
          // the floor between them, and the middle corners sit at that crossing. Otherwise they
          // coincide with the back low corners.
          midY = m_fCubeWallThickY;
          midZ = (m_fCubeWallThickY - (dOtherY - curObjSize.y)) / (lowYCoord - dOtherY);
        }
        else if (nClipFront==1 && nClipBack==0)
        {
          midY = m_fCubeWallThickY;
          midZ = (dOtherY - curObjSize.y - m_fCubeWallThickY) / (dOtherY - lowYCoord);
        }
        else
        {
          midY = backLowY;
          midZ = backLowZ;
        }

        // Corners come in pairs at the two X edges of the slot: 0-1 front low, 2-3 front high, 4-5
        // middle, 6-7 back low, 8-9 back high.
        Point3d[] corners = new Point3d[10];
        // front face
        corners[0] = new Point3d(curObjOrigin.x, frontLowY, curObjOrigin.z + frontLowZ*curObjSize.z);
        corners[1] = new Point3d(curObjOrigin.x + curObjSize.x, frontLowY, curObjOrigin.z + frontLowZ*curObjSize.z);
        corners[2] = new Point3d(curObjOrigin.x, frontHighY, curObjOrigin.z + frontHighZ*curObjSize.z);
        corners[3] = new Point3d(curObjOrigin.x + curObjSize.x, frontHighY, curObjOrigin.z + frontHighZ*curObjSize.z);
        // middle
        corners[4] = new Point3d(curObjOrigin.x, midY, curObjOrigin.z + midZ*curObjSize.z);
        corners[5] = new Point3d(curObjOrigin.x + curObjSize.x, midY, curObjOrigin.z + midZ*curObjSize.z);
        // back face
        corners[6] = new Point3d(curObjOrigin.x, backLowY, curObjOrigin.z + backLowZ*curObjSize.z);
        corners[7] = new Point3d(curObjOrigin.x + curObjSize.x, backLowY, curObjOrigin.z + backLowZ*curObjSize.z);
        corners[8] = new Point3d(curObjOrigin.x, backHighY, curObjOrigin.z + backHighZ*curObjSize.z);
        corners[9] = new Point3d(curObjOrigin.x + curObjSize.x, backHighY, curObjOrigin.z + backHighZ*curObjSize.z);

        riserObject = new Model3DRibbonSolid(this, id, curObjOrigin, curObjSize, corners, gridWhen, m_bColorAutoshading);
      }
    }
    else if (m_gt.equals(9))
    {
      // Type 9 tilts the right face toward the next series' Y, with the same floor skip.
      double dOtherZ = m_numYCoords[curSeries+1][curGroup];
      if (m_bCubeDisplay3DFloor && (lowYCoord < m_fCubeWallThickY) && (dOtherZ < m_fCubeWallThickY))
        riserObject = null;
      else
      {
        riserObject = new Model3DModRectSolid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading);
        double dOtherY = m_numYCoords[curSeries+1][curGroup];
        ((Model3DModRectSolid)riserObject).modRightFace(dOtherY, curObjOrigin.y, m_bCubeDisplay3DFloor, m_fCubeWallThickY);
      }
    }
    else if (m_gt.equals(10))
    {
      // Type 10 is type 7 turned along X. The back face at X fraction 0 uses this series, the
      // front face at fraction 1 uses the next series, and the corners pair up across the two Z
      // edges.
      double dOtherY = m_numYCoords[curSeries+1][curGroup];
      if (m_bCubeDisplay3DFloor && (lowYCoord < m_fCubeWallThickY) && (dOtherY < m_fCubeWallThickY))
        riserObject = null;
      else
      {
        double backLowY, backHighY, backLowX, backHighX;
        double frontLowY, frontHighY, frontLowX, frontHighX;
        double midY, midX;
        int nClipFront, nClipBack;

        if (!m_bCubeDisplay3DFloor)
        {
          nClipBack = 0;
          nClipFront = 0;
        }
        else
        {
          // if we have a floor, lots of conditions to calculate

          // the back coords of the ribbon, this series (pay attention to floor)
          if ((lowYCoord - curObjSize.y)>=m_fCubeWallThickY)
            nClipBack = 0;
          else if (lowYCoord >= m_fCubeWallThickY)
            nClipBack = 1;
          else
            nClipBack = 2;

          // the front coords of the ribbon, next series (pay attention to floor)
          if ((dOtherY - curObjSize.y)>=m_fCubeWallThickY)
            nClipFront = 0;
          else if (dOtherY >= m_fCubeWallThickY)
            nClipFront = 1;
          else
            nClipFront = 2;
        }

        if (nClipBack == 0) // no floor intersection
        {
          backLowY = lowYCoord - curObjSize.y;
          backHighY = lowYCoord;
          backLowX = 0;
          backHighX = 0;
        }
        else if (nClipBack == 1) // lower part of the back under the floor
        {
          backLowY = m_fCubeWallThickY;
          backHighY = lowYCoord;
          backLowX = 0;
          backHighX = 0;
        }
        else if (nClipBack == 2) // whole back under the floor, clip along the ribbon
        {
          backLowY = m_fCubeWallThickY;
          backHighY = m_fCubeWallThickY;
          // Example: this Y 500, next Y 2500, floor 1000 give (1000 - 500) / 2000 = 0.25 along X.
          backHighX = (m_fCubeWallThickY - lowYCoord)/(dOtherY - lowYCoord);
          if (nClipFront == 0)
            backLowX = (m_fCubeWallThickY - (lowYCoord - curObjSize.y))/(dOtherY - lowYCoord);
          else
            backLowX = backHighX;
        }
        else
          throw new AssertionException("oops, unknown nClipBack = " + nClipBack);

        if (nClipFront == 0) // no floor intersection
        {
          frontLowY = dOtherY - curObjSize.y;
          frontHighY = dOtherY;
          frontLowX = 1;
          frontHighX = 1;
        }
        else if (nClipFront == 1) // lower part of the front under the floor
        {
          frontLowY = m_fCubeWallThickY;
          frontHighY = dOtherY;
          frontLowX = 1;
          frontHighX = 1;
        }
        else if (nClipFront == 2) // whole front under the floor, clip along the ribbon
        {
          frontLowY = m_fCubeWallThickY;
          frontHighY = m_fCubeWallThickY;
          // Example: this Y 2500, next Y 500, floor 1000 give 1500 / 2000 = 0.75 along X.
          frontHighX = (lowYCoord - m_fCubeWallThickY)/(lowYCoord - dOtherY);
          if (nClipBack == 0)
            frontLowX = (lowYCoord - curObjSize.y - m_fCubeWallThickY)/(lowYCoord - dOtherY);
          else
            frontLowX = frontHighX;
        }
        else
          throw new AssertionException("oops, unknown nClipFront = " + nClipFront);

        // calculate the middle coordinate
        if (nClipFront==0 && nClipBack==1)
        {
          midY = m_fCubeWallThickY;
          midX = 1.0 - (m_fCubeWallThickY - (dOtherY - curObjSize.y)) / (lowYCoord - dOtherY);
        }
        else if (nClipFront==1 && nClipBack==0)
        {
          midY = m_fCubeWallThickY;
          midX = 1.0 - (dOtherY - curObjSize.y - m_fCubeWallThickY) / (dOtherY - lowYCoord);
        }
        else
        {
          midY = frontLowY;
          midX = frontLowX;
        }

        Point3d[] corners = new Point3d[10];
        // back face
        corners[0] = new Point3d(curObjOrigin.x + backLowX*curObjSize.x, backLowY, curObjOrigin.z);
        corners[1] = new Point3d(curObjOrigin.x + backLowX*curObjSize.x, backLowY, curObjOrigin.z + curObjSize.z);
        corners[2] = new Point3d(curObjOrigin.x + backHighX*curObjSize.x, backHighY, curObjOrigin.z);
        corners[3] = new Point3d(curObjOrigin.x + backHighX*curObjSize.x, backHighY, curObjOrigin.z + curObjSize.z);
        // middle
        corners[4] = new Point3d(curObjOrigin.x + midX*curObjSize.x, midY, curObjOrigin.z);
        corners[5] = new Point3d(curObjOrigin.x + midX*curObjSize.x, midY, curObjOrigin.z + curObjSize.z);
        // front face
        corners[6] = new Point3d(curObjOrigin.x + frontLowX*curObjSize.x, frontLowY, curObjOrigin.z);
        corners[7] = new Point3d(curObjOrigin.x + frontLowX*curObjSize.x, frontLowY, curObjOrigin.z + curObjSize.z);
        corners[8] = new Point3d(curObjOrigin.x + frontHighX*curObjSize.x, frontHighY, curObjOrigin.z);
        corners[9] = new Point3d(curObjOrigin.x + frontHighX*curObjSize.x, frontHighY, curObjOrigin.z + curObjSize.z);

        riserObject = new Model3DRibbonSolid(this, id, curObjOrigin, curObjSize, corners, gridWhen, m_bColorAutoshading);
      }
    }
    else // unknown type - make tower
    {
      riserObject = new Model3DRectSolid(this, id, curObjOrigin, curObjSize, gridWhen, m_bColorAutoshading);
    }
    // Null results from skipped connected types are neither gridded nor listed.
    if(riserObject != null)
      riserObject.calcGrids();
    if (riserObject!=null)
      m_objectList.addElement(riserObject);
    return riserObject;
  }

  //--------------------

  /**
   * Denormalizes a value from 0 through 100 to a valid perspective number.
   *
   * @param fValue Cube value, valid from 0 through 100, to be converted.
   * @param fMinimum The minimum denormalization range value, usually 0.
   * @param fMaximum The maximum denormalization range value, usually 100.
   * @param fFactor Factor by which to multiply the value.
   * @param fOffset Offset to add the multiplied value.
   * @return Denormalized value.
   */
  protected double denormalize(double fValue, double fMinimum, double fMaximum, double fFactor, double fOffset)
  {
    // Clamps to fMinimum..fMaximum with a warning through TDGErrorManager, then maps linearly.
    // Value 50 with factor 200 and offset -10000 gives 0. Value 120 is first clamped to 100 and
    // gives 10000.
    if ( fValue < fMinimum )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to minimum (" + fMinimum + ")",
                                           null);
      fValue = fMinimum;
    }
    else if ( fValue > fMaximum )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to maximum (" + fMaximum + ")",
                                           null);
      fValue = fMaximum;
    }
    return(fOffset + (fFactor*fValue));
  }

 /**
  * Denormalizes a cube value from 0 through 100 to a geometrically scaled value:
  * result = multiplier * (base ^ value).
  *
  * @param fValue The value that needs to be "exponentiated".
  * @param fMinimum The minimum value of the minimum mapped range value, usually 0.
  * @param fMaximum The maximum value of the maximum mapped range value, usually 100.
  * @param fBase The base for the exponentiation.
  * @param fMultiplier The multiplier for the result.
  *
  * @return Denormalized value.
  */
  protected double denormalizeGeom(double fValue, double fMinimum, double fMaximum, double fBase, double fMultiplier)
  {
    // Same clamping, then fMultiplier * fBase^value, so equal steps in the setting multiply the
    // result by the same ratio.
    if ( fValue < fMinimum )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to minimum (" + fMinimum + ")",
                                           null);
      fValue = fMinimum;
    }
    else if ( fValue > fMaximum )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to maximum (" + fMaximum + ")",
                                           null);
      fValue = fMaximum;
    }
    return(Math.pow(fBase,fValue) * fMultiplier);
  }

  //--------------------

  public void displayAll3DObjects()
  {
    Model3DFlatFace o3D;

    /**
     * Walls first, then the risers, then the walls' post-display
     * in reverse order.
     **/
    m_Floor.preDisplay();
    m_LWall.preDisplay();
    m_RWall.preDisplay();

    // Risers are painted in m_objectList order, the order sort3DObjects left. All three walls must
    // already exist, so defineCube must have run.
    Enumeration oEnum = m_objectList.elements();
    while(oEnum.hasMoreElements())
    {
      o3D = (Model3DFlatFace)oEnum.nextElement();
      o3D.display();
    }

    m_RWall.postDisplay();
    m_LWall.postDisplay();
    m_Floor.postDisplay();

  }

  //--------------------

  public void drawWireframe()
  {
    int nCntr;
    Point3d wp3D = new Point3d();
    // The Graphics comes from the Perspective and is disposed at the end of this method.
    Graphics g = m_Perspective.getGraphics();

    // Drawing the same lines twice in XOR mode restores the pixels, so redrawing the stored 2D
    // outline erases it before the new one is drawn.
    if (m_bAlreadyDrawn)
    {
      g.setXORMode(Color.yellow);
      for (nCntr=0; nCntr<CONNECTIONS; nCntr++)
        drawWireframeLine(g,m_wirePts2D[m_Connect[nCntr][0]],m_wirePts2D[m_Connect[nCntr][1]]);
      g.setPaintMode();
    }

    // The minimum viewer distance is added once here as well, so projection uses an absolute
    // viewer Z whichever of calc and this method runs first.
    double fMin = getMinCubeViewerZ();
    if (m_bViewRawViewerZ)
    {
      m_fViewViewerZ += fMin;
      m_bViewRawViewerZ = false;
    }

    // Corners are refreshed from the current cube sizes, then copied, transformed by the view
    // matrix and projected. Working on the copy keeps m_wirePts3D in cube space for the next call.
    setWireframePoints();
    for (nCntr=0; nCntr<WIREPOINTS; nCntr++)
    {
      wp3D.copy(m_wirePts3D[nCntr]);
      transformPoint3d(wp3D);
      m_wirePts2D[nCntr] = projectPoint3d(wp3D);
    }

    g.setXORMode(Color.yellow);
    for (nCntr=0; nCntr<CONNECTIONS; nCntr++)
      drawWireframeLine(g,m_wirePts2D[m_Connect[nCntr][0]],m_wirePts2D[m_Connect[nCntr][1]]);
    g.setPaintMode();
    g.dispose();

    m_bAlreadyDrawn = true;
  }

  //--------------------

  public void drawWireframeLine(Graphics graphics, Point ptA, Point ptB)
  {
    Point ptVirtA = new Point(ptA.x,ptA.y);
    Point ptVirtB = new Point(ptB.x,ptB.y);
    // Wire points are in virtual coordinates; virtToDest maps them to device coordinates before
    // drawing.
    Point ptDestA = m_Perspective.m_VC.virtToDest(ptVirtA);
    Point ptDestB = m_Perspective.m_VC.virtToDest(ptVirtB);
    graphics.drawLine(ptDestA.x,ptDestA.y,ptDestB.x,ptDestB.y);
  }

  //--------------------

  protected MinMaxObj findLimits(int nSeriesType, int nAxisType, boolean bMustIncludeZero)
  {
    double fValue;
    boolean bOK;

    // bMustIncludeZero goes to the MinMaxObj, which receives each accepted raw value.
    MinMaxObj limitObj = new MinMaxObj(bMustIncludeZero);
    DataFormat oDataFormat = m_Access.getDataFormat();
    int nNumDataItems = oDataFormat.getNumDataItems();

    // The counts are the totals from m_Access, not m_nSeries and m_nGroups.
    int nNumSeries = m_Access.getNumTotalSeries();
    int nNumGroups = m_Access.getNumTotalGroups();
    int nCntrSeries;
    int nCntrGroups;
    int nCntrItem;
    DataItem oDataItem;

    // Only axis type 1 is handled; any other raises AssertionException.
    switch (nAxisType)
    {
      case 1 :
        for (nCntrSeries=0; nCntrSeries<nNumSeries; nCntrSeries++)
        {
          for (nCntrGroups=0; nCntrGroups<nNumGroups; nCntrGroups++)
          {
            for (nCntrItem=0; nCntrItem<nNumDataItems; nCntrItem++)
            {
              oDataItem = oDataFormat.getDataItem(nCntrItem);
              if (AxisTemplate.isSameType(oDataItem.getAssocAxis(), nSeriesType))
              {
                DatumObj datum = getDataValue(nCntrSeries, nCntrGroups, oDataItem, true);
                fValue = datum.m_fValue;
                bOK = datum.m_bOK;
                // Values flagged not OK, or invalid on a log scale, are left out of the limits.
                if (bOK && !isBadValueInLogscale(nSeriesType, fValue))
                  limitObj.testRawValue(fValue);
              }
            }
          }
        }
        break;
      default:
        throw new AssertionException(1, 1, nAxisType);

    } // switch

    return(limitObj);
  }

  //--------------------

  public void focusCube (double fFactor)
  {
    double fMin;
    Matrix4d newMatrix;

    newMatrix = getMatrix();

     // Nothing happens before createMatrix has run.
     if (newMatrix == null)
       return;

    fMin = getMinCubeViewerZ();
    if (m_bViewRawViewerZ)
    {
      m_fViewViewerZ += fMin;
      m_bViewRawViewerZ = false;
    }


    // the viewer distance may grow at most 50000 beyond the minimum
    if (m_fViewViewerZ * fFactor < fMin ||  m_fViewViewerZ * fFactor > fMin + 50000)
      return;
    // Example: minimum 20000 and viewer Z 30000. Factor 2 gives 60000, within 20000 to 70000, so
    // it applies; factor 3 gives 90000 and is refused. Only the Z translation of the matrix is
    // scaled.
    newMatrix.m32 *= fFactor;

    // Both values are written to the Perspective in normalized form. Viewer Z has the minimum
    // removed, to match the relative form that copyViewParams reads.
    m_Perspective.setCubeFocusFactor(normalizeGeom(fFactor*m_fViewFocusFactor, 0, 100, FOCUS_BASE, FOCUS_MULT));
    m_Perspective.setCubeViewerZ(normalize(m_fViewViewerZ*fFactor-fMin, 0, 100, VIEW_Z_FACTOR, VIEW_Z_OFFSET));
  }
 //--------------------
  private Axis3DObj getAxisObj(int nAxisType)
  {
    // The mapping matches createAxes3D, where O2 spans cube X and O1 spans cube Z. Unknown axis
    // numbers raise AssertionException.
    Axis3DObj oAxis3DObj = null;
    switch (nAxisType)
    {
      case AXIS_X:
        oAxis3DObj = m_O2Axis;
        break;
      case AXIS_Y:
        oAxis3DObj = m_Y1Axis;
        break;
      case AXIS_Z:
        oAxis3DObj = m_O1Axis;
        break;
      default:
        throw new AssertionException("Invalid Parameter passed !");
    }
    return oAxis3DObj;
  }

  //--------------------

  public BlackBoxObj getModelBlackBox(IdentObj objID)
  {
    Vector vAxisLabels;
    int nSize;
    int nSeriesID = objID.getSeriesID();
    int nGroupID = objID.getGroupID();
    int nYCoord;
    boolean bFound;
    double dVal;

    BlackBoxObj blackBox;
    boolean bExactColoring = m_Perspective.getExactColorByHeight();
    // Only surface charts colouring by height, and only for objects with a series, get a
    // height-based box; everything else uses the plain black box.
    if ((this instanceof JChart_3D_Surf) &&
         m_Perspective.isColorByHeight() && nSeriesID != IdentObj.SERIES_NA)
    {
      // Points marked bad read coordinate 0 here.
      nYCoord = getYCoordForHeight(nSeriesID, nGroupID);
      dVal = getValueFromCoord(nYCoord);

      // If we are constricted to the axis labels
      if (!bExactColoring)
      {
        // Axis labels are the exact Y values.
        // This algorithm finds the midpoint between each two adjacent axis values, and assigns everything below that point to the lower axis value.
        vAxisLabels = m_Y1Axis.getNumericLabelsAsDouble();
        // Example: labels 0, 10, 20. Value 14 is below the 10-20 midpoint of 15, so it snaps to
        // 10. Value 16 passes every midpoint and takes the last label, 20. At least two labels are
        // asserted.
        nSize = vAxisLabels.size();
        double tempValue = dVal;
        Assert.assert_(nSize > 1);
        bFound = false;

        for (int nCntr = 1; nCntr < nSize && !bFound; nCntr++)
        {
          if (dVal < (((Double) vAxisLabels.elementAt(nCntr-1)).doubleValue() + ((Double) vAxisLabels.elementAt(nCntr)).doubleValue()) / 2)
          {
            dVal = ((Double) vAxisLabels.elementAt(nCntr-1)).doubleValue();
            bFound = true;
          }
        }
        if (!bFound)
          dVal = ((Double) vAxisLabels.elementAt(nSize-1)).doubleValue();
       }

      // The snapped value is turned back into a relative coordinate through the Y1 axis.
      blackBox = getBlackBox(objID, m_Y1Axis.getValueRelCoord(dVal));
    }
    else
    {
      blackBox = getBlackBox(objID);
    }
    return blackBox;
  }

  //--------------------

  protected int getYCoordForHeight(int nSeriesID, int nGroupID)
  {
    int nYCoord = 0;

    // Returns 0 for points marked bad instead of their stored coordinate.
    if (m_dataOK[nSeriesID][nGroupID])
      nYCoord = m_numYCoords[nSeriesID][nGroupID];

    return(nYCoord);
  }

  /**
   * Gets the current ColorMode.
   */
  public int getColorMode()
  {
    return (m_nColorMode);
  }

  //--------------------

  public Point3d getCubeSize()
  {
    // Builds a new point on each call from the three size fields.
    return (new Point3d (m_fCubeSizeX, m_fCubeSizeY, m_fCubeSizeZ));
  }

  //--------------------

  public double getCubeWallThickY()
  {
    return (m_fCubeWallThickY);
  }

  //--------------------

  public Access getDataAccess()
  {
    return (m_Access);
  }

  //--------------------

  public IdentObj getMajorGridId(int nAxisID)
  {
    IdentObj objID;
    objID = getAxisObj(nAxisID).getMajorGridId();
    return objID;
  }

  //--------------------

  public Vector getMajorGridPositions(int nAxisID)
  {
    return(getAxisObj(nAxisID).getMajorGridPositions());
  }

  //--------------------

  public BlackBoxObj getMajorGridsBlackBox(int nAxisID)
  {
    BlackBoxObj gridsBlackBox = getAxisObj(nAxisID).getMajorGridBlackBox();
    return gridsBlackBox;
  }

  //--------------------

  public Matrix4d getMatrix()
  {
    return (m_matrix);
  }

  //--------------------

  public double getMinCubeViewerZ()
  {
    double fMinZ;

    // A throwaway solid spanning the whole cube, with no ID, grids or shading, supplies getMinZ,
    // and 2000 more is added as a margin. calc, drawWireframe and focusCube use the result as the
    // lowest allowed viewer distance.
    Point3d low = new Point3d(0, 0, 0);
    Point3d high = new Point3d(m_fCubeSizeX, m_fCubeSizeY, m_fCubeSizeZ);
    boolean[][] gridWhen = new boolean[2][3];

    gridWhen[0][AXIS_X] = false;
    gridWhen[0][AXIS_Y] = false;
    gridWhen[0][AXIS_Z] = false;
    gridWhen[1][AXIS_X] = false;
    gridWhen[1][AXIS_Y] = false;
    gridWhen[1][AXIS_Z] = false;

    Model3DRectSolid testObj = new Model3DRectSolid(this, null, low, high, gridWhen, false);
    fMinZ = testObj.getMinZ();
    fMinZ+=2000;
    return(fMinZ);
  }

  //--------------------

  public IdentObj getMinorGridId(int nAxisID)
  {
    IdentObj objID;
    objID = getAxisObj(nAxisID).getMinorGridId();
    return objID;
  }

  //--------------------

  public Vector getMinorGridPositions(int nAxisID)
  {
    return (getAxisObj(nAxisID).getMinorGridPositions());
  }

  //--------------------

  public BlackBoxObj getMinorGridsBlackBox(int nAxisID)
  {
    BlackBoxObj gridsBlackBox = getAxisObj(nAxisID).getMinorGridBlackBox();
    return gridsBlackBox;
  }

  //--------------------

  public double getPanX()
  {
    return (m_fViewPanX);
  }

  //--------------------

  public double getPanY()
  {
    return (m_fViewPanY);
  }

  //--------------------

  public Perspective getPerspective()
  {
    return (m_Perspective);
  }

  //--------------------

  public double getQuantizedDataValue(int nSeriesID, int nGroupID)
  {
    // Uses the general data item.
    return getQuantizedDataValue(nSeriesID, nGroupID, DataItem.DI_GENERAL);
  }

  //--------------------

  public double getQuantizedDataValue(int nSeriesID, int nGroupID, DataItem oDataItem)
  {
    double fVal;
    Vector vAxisLabels;
    int nSize;
    boolean bFound = false;

    // Same midpoint snapping as getModelBlackBox, applied to the raw data value. With exact
    // colouring the value is returned unchanged.
    boolean bExactColoring = m_Perspective.getExactColorByHeight();
    DatumObj datum = getDataValue(nSeriesID, nGroupID, oDataItem);
    fVal = datum.m_fValue;

    if (!bExactColoring)
    {
      vAxisLabels = m_Y1Axis.getNumericLabelsAsDouble();
      nSize = vAxisLabels.size();
      Assert.assert_(nSize > 1);

      for (int nCntr = 1; nCntr < nSize && !bFound; nCntr++)
      {
        if (fVal < (((Double) vAxisLabels.elementAt(nCntr-1)).doubleValue() + ((Double) vAxisLabels.elementAt(nCntr)).doubleValue()) / 2)
        {
          fVal = ((Double) vAxisLabels.elementAt(nCntr-1)).doubleValue();
          bFound = true;
        }
      }
      if (!bFound)
        fVal = ((Double) vAxisLabels.elementAt(nSize-1)).doubleValue();
     }
    return fVal;
  }

  //--------------------

  public Point3d getViewer()
  {
    // The Z part is absolute only after the minimum viewer distance has been added.
    return (new Point3d (m_fViewViewerX, m_fViewViewerY, m_fViewViewerZ));
  }

  //--------------------
  /**
   * Initialize this page with specified information.
   * @param perspective Perspective in which chart is displayed
   */
  public void init(Perspective perspective)
  {
    // After this the first calc rebuilds everything: all change flags are set, the axes are null,
    // a wireframe will be created and the viewer Z offset will be applied.
    super.init(perspective);
    m_O1Axis = null;
    m_O2Axis = null;
    m_Y1Axis = null;
    m_bAlreadyDrawn = false;

    m_bChangedColor = true;
    m_bChangedCube= true;
    m_bChangedGrid= true;
    m_bChangedRiser= true;
    m_bChangedScale= true;
    m_bChangedView= true;

    m_bNoWireframeYet = true;
    m_bViewRawViewerZ = true;
  }

  //--------------------

/**
   * Determines if a given axis is visible.
   *
   * @param nAxisType - One of Y1_AXIS , Y2_AXIS, O1_AXIS, O2_AXIS, O3_AXIS.
   * @param nCoordType - AXIS_TITLE , AXIS_SCALE , AXIS_LABELS
   *
   * @return boolean
   *
   */

  public boolean isAxisVisible(int nAxisType, int nCoordType)
  {
        // Every axis is reported visible, whatever the arguments.
        return true;
  }

  protected double normalize(double fValue, double fMinimum, double fMaximum, double fFactor, double fOffset)
  {
    // Inverse of denormalize: clamps to the mapped range, then returns (value - offset) / factor.
    // Example: translation 0 with factor 200 and offset -10000 gives 50.
    double fDenormalizedMin =(fMinimum*fFactor)+fOffset;
    double fDenormalizedMax =(fMaximum*fFactor)+fOffset;
    if ( fValue <fDenormalizedMin )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to minimum (" + fDenormalizedMin + ")",
                                           null);
      fValue= fDenormalizedMin;
    }
    else if ( fValue > fDenormalizedMax )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to maximum (" + fDenormalizedMax + ")",
                                           null);
      fValue = fDenormalizedMax;
    }
    Assert.assert_(fFactor != 0);
    /**
     * Recover from the error be simply returning the median
     * value of the range supplied.
     */
    if (fFactor == 0)
    {
      double dTemp = (fMinimum+fMaximum)/2;
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: bad factor, property value (" + fValue + ") set to median (" + dTemp + ")",
                                           null);
      return(dTemp);
    }
    double value =(fValue - fOffset)/fFactor;
    return value;
  }

  protected double normalizeGeom(double fValue, double fMinimum, double fMaximum, double fBase, double fMultiplier)
  {
    // Inverse of denormalizeGeom: log(value / multiplier) / log(base). Example: zoom 2.0 gives log
    // 8 / log ZOOM_BASE, about 75.
    double fDenormalizedMin = Math.pow(fBase,fMinimum) * fMultiplier;
    double fDenormalizedMax = Math.pow(fBase,fMaximum) * fMultiplier;
    if ( fValue < fDenormalizedMin )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to minimum (" + fDenormalizedMin + ")",
                                           null);
      fValue = fDenormalizedMin;
    }
    else if ( fValue > fDenormalizedMax )
    {
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: property value (" + fValue + ") set to maximum (" + fDenormalizedMax + ")",
                                           null);
      fValue = fDenormalizedMax;
    }
    /**
     * Recover from the error be simply returning the midpoint
     * value of the range supplied.
     */
    Assert.assert_(fBase != 0);
    Assert.assert_(fMultiplier != 0);
    if (fMultiplier == 0 || fBase == 0)
    {
      double fTemp = (fMinimum+fMaximum)/2;
      TDGErrorManager.notifyErrorListener( this,
                                           3973,
                                           "WARNING: bad base or multiplier, property value (" + fValue + ") set to median (" + fTemp + ")",
                                           null);
      return(fTemp);
    }
    return Math.log(fValue/fMultiplier)/Math.log(fBase);
  }

  //--------------------

  public Point projectPoint3d(Point3d point)
  {
    double scaleX;
    double scaleY;
    double fScrnZ;

    // fScrnZ is the depth from the viewer to the point.
    fScrnZ = m_fViewViewerZ - point.z;
    if (m_bViewForceIsometric)
    {
      scaleX = point.x - m_fViewViewerX;
      scaleY = point.y - m_fViewViewerY;
    }
    else
    {
      if (fScrnZ==0)
      {
        scaleX = 0;
        scaleY = 0;
      }
      else
      {
        // Perspective divides by depth. Viewer (0, 0, 20000) and point (1000, 500, 10000) give a
        // scale of 2, so (2000, 1000) before panning. A point at the viewer's depth maps to the
        // pan offset alone.
        scaleX = ((point.x - m_fViewViewerX) * (m_fViewViewerZ / fScrnZ));
        scaleY = ((point.y - m_fViewViewerY) * (m_fViewViewerZ / fScrnZ));
      }
    }

    scaleX += m_fViewPanX;
    scaleY += m_fViewPanY;

    // The casts truncate toward zero.
    return(new Point((int)scaleX, (int)scaleY));
  }

  //--------------------

  public void rotateCubeX (double fDegrees)
  {
    Matrix4d newMatrix;
    Matrix4d objectMatrix;
    Point3d firstPoint;

    newMatrix = getMatrix();

     if (newMatrix == null)
       return;

    firstPoint = centerGraph(newMatrix);
    // Degrees become radians. The first constructor argument is 0 here, 1 in rotateCubeY and 2 in
    // rotateCubeZ.
    objectMatrix = new Matrix4d(0, fDegrees * (Math.PI / 180));

    newMatrix.mult(objectMatrix);
    // Restoring the translation after the multiply keeps the cube's position while its orientation
    // changes. Nothing is written to the Perspective here; updateParamsFromMatrix does that.
    newMatrix.translate(firstPoint.x, firstPoint.y, firstPoint.z);
  }

  //--------------------

  public void rotateCubeY (double fDegrees)
  {
    Matrix4d newMatrix;
    Matrix4d objectMatrix;
    Point3d firstPoint;

    newMatrix = getMatrix();

     if (newMatrix == null)
       return;
    // Same steps as rotateCubeX, with constructor argument 1.
    firstPoint = centerGraph(newMatrix);
    objectMatrix = new Matrix4d(1, fDegrees * (Math.PI / 180));

    newMatrix.mult(objectMatrix);
    newMatrix.translate(firstPoint.x, firstPoint.y, firstPoint.z);
  }

  //--------------------

  public void rotateCubeZ (double fDegrees)
  {
    Matrix4d newMatrix;
    Matrix4d objectMatrix;
    Point3d firstPoint;

    newMatrix = getMatrix();

    if (newMatrix == null)
      return;

    // Same steps as rotateCubeX, with constructor argument 2.
    firstPoint = centerGraph(newMatrix);
    objectMatrix = new Matrix4d(2, fDegrees * (Math.PI / 180));

    newMatrix.mult(objectMatrix);
    newMatrix.translate(firstPoint.x, firstPoint.y, firstPoint.z);
  }

  //--------------------

  public void scaleCube (double fFactor)
  {
    Matrix4d newMatrix;
    double fNewZoomFactor;

    newMatrix = getMatrix();
    if (newMatrix == null)
      return;

    // The combined zoom is checked against ZOOM_MIN and ZOOM_MAX, and requests outside them are
    // ignored. Example: zoom 1.0 and factor 2 give 2.0, stored in the Perspective as about 75.
    fNewZoomFactor = fFactor * m_fViewZoomFactor;
    if (fNewZoomFactor < ZOOM_MIN || fNewZoomFactor > ZOOM_MAX)
       return;
    newMatrix.scale(fFactor);
    m_Perspective.setCubeZoomFactor(normalizeGeom(fNewZoomFactor, 0, 100, ZOOM_BASE, ZOOM_MULT));
  }

  //--------------------

  public void setDrawOrder()
  {
    // Needs defineCube to have built the walls; calc calls this when the cube or the view changes.
    m_Floor.calcDisplayWhen(m_bCubeDisplay3DFloor, 2);
    m_LWall.calcDisplayWhen(m_bCubeDisplay3DLeftWall, 4);
    m_RWall.calcDisplayWhen(m_bCubeDisplay3DRightWall, 0);
  }

  //--------------------

  public void setPanX (double fPanX)
  {
    // The pan takes effect at the next projectPoint3d and is not written to the Perspective here.
    m_fViewPanX = fPanX;
  }

  //--------------------

  public void setPanY (double fPanY)
  {
    m_fViewPanY = fPanY;
  }

  //--------------------

  public void setWireframePoints()
  {
    /**
     * Sets the points of the bounding box corresponding to the right wall,
     * floor and part of the left wall, in virtual coordinates. Since the
     * connection order does not follow the point numbering, each point is
     * set separately.
     */

    m_wirePts3D[0].x = m_fCubeWallThickX;     m_wirePts3D[0].y = m_fCubeWallThickY;     m_wirePts3D[0].z = m_fCubeWallThickZ;
    // Points 0 to 3 and 7 to 9 start at the inner wall thickness and reach to the cube size.
    m_wirePts3D[1].x = m_fCubeSizeX;      m_wirePts3D[1].y = m_fCubeWallThickY;     m_wirePts3D[1].z = m_fCubeWallThickZ;
    m_wirePts3D[2].x = m_fCubeWallThickX;     m_wirePts3D[2].y = m_fCubeSizeY;      m_wirePts3D[2].z = m_fCubeWallThickZ;
    m_wirePts3D[3].x = m_fCubeWallThickX;     m_wirePts3D[3].y = m_fCubeWallThickY;     m_wirePts3D[3].z = m_fCubeSizeZ;
    m_wirePts3D[7].x = m_fCubeSizeX;      m_wirePts3D[7].y = m_fCubeWallThickY;     m_wirePts3D[7].z = m_fCubeSizeZ;
    m_wirePts3D[8].x = m_fCubeSizeX;      m_wirePts3D[8].y = m_fCubeSizeY;      m_wirePts3D[8].z = m_fCubeWallThickZ;
    m_wirePts3D[9].x = m_fCubeWallThickX;     m_wirePts3D[9].y = m_fCubeSizeY;      m_wirePts3D[9].z = m_fCubeSizeZ;

    // These later points set only their non-zero coordinates; their other coordinates keep the
    // values they got in createWireframe.
    m_wirePts3D[11].x = m_fCubeSizeX;
    m_wirePts3D[12].x = m_fCubeSizeX; m_wirePts3D[12].z = m_fCubeSizeZ;
    m_wirePts3D[13].z = m_fCubeSizeZ;
    m_wirePts3D[14].y = m_fCubeSizeY;
    m_wirePts3D[15].x = m_fCubeSizeX; m_wirePts3D[15].y = m_fCubeSizeY;
    m_wirePts3D[16].y = m_fCubeSizeY; m_wirePts3D[16].z = m_fCubeSizeZ;
  }

  //--------------------

  public void sort3DObjects()
  {
    QSortAlgorithm quickSorting = new QSortAlgorithm();

    // The viewer comes from the current viewer fields, so the Z offset should already be applied.
    // Each object measures its distance through m_matrix before the list is sorted by those
    // distances.
    Point3d originVect3d = new Point3d(m_fViewViewerX, m_fViewViewerY, m_fViewViewerZ);

    Model3DFlatFace tempObj;

    Enumeration oEnum = m_objectList.elements();

    while(oEnum.hasMoreElements())
    {
      tempObj = (Model3DFlatFace)oEnum.nextElement();
      tempObj.calcDistance(m_matrix, originVect3d);
    }
    quickSorting.sortDistance(m_objectList, originVect3d);
  }

  //--------------------

  public void transformPoint3d(Point3d point)
  {
    /**
     * Multiplies transformation matrix with the point.
     */
    double tempx = point.x;
    double tempy = point.y;
    double tempz = point.z;

    // Row-vector form: the point times the upper 3x3 part plus the translation row m30 to m32, the
    // same row centerGraph zeroes. Example: no rotation with translation (100, 0, 0) moves (5, 5,
    // 5) to (105, 5, 5).
    point.x = ((tempx * m_matrix.m00) + (tempy * m_matrix.m10) + (tempz * m_matrix.m20) + m_matrix.m30);
    point.y = ((tempx * m_matrix.m01) + (tempy * m_matrix.m11) + (tempz * m_matrix.m21) + m_matrix.m31);
    point.z = ((tempx * m_matrix.m02) + (tempy * m_matrix.m12) + (tempz * m_matrix.m22) + m_matrix.m32);
  }

  //--------------------

  public void translateCube (double fX, double fY, double fZ)
  {
    Matrix4d newMatrix;

    newMatrix = getMatrix();

     if (newMatrix == null)
       return;

    // Adds to the matrix translation, which reaches the Perspective only through
    // updateParamsFromMatrix.
    newMatrix.translate(fX, fY, fZ);
  }

  //--------------------

  public void updateViewParams()
  {
    // re-copy only the cube and view parameters
    copyCubeParams();
    // Recopying the view parameters sets m_bViewRawViewerZ again, so the minimum viewer distance
    // is re-added at the next calc or drawWireframe.
    copyViewParams();
  }

  //--------------------

  public void updateParamsFromMatrix()
  {
    // convert the matrix back into the
    // user-level view parameters.
    Matrix4d localMatrix = new Matrix4d(getMatrix());
    // Works on a new Matrix4d built from the live one. A zero zoom returns before the division
    // below.
    if (m_fViewZoomFactor==0)
      return;

    // Dividing out the zoom leaves the rotation for getMatrix3d. The translation row is then
    // normalized through the TRANS constants, so a translation of 0 is stored as 50.
    localMatrix.scale(1.0/m_fViewZoomFactor);
    Matrix3d rotTemp = localMatrix.getMatrix3d();
    m_Perspective.setCubeRotationMatrix(rotTemp);
    m_Perspective.setCubeTranslationX(normalize(localMatrix.m30,0,100,TRANS_FACTOR,TRANS_OFFSET));
    m_Perspective.setCubeTranslationY(normalize(localMatrix.m31,0,100,TRANS_FACTOR,TRANS_OFFSET));
    m_Perspective.setCubeTranslationZ(normalize(localMatrix.m32,0,100,TRANS_FACTOR,TRANS_OFFSET));
  }
  //--------------------
  public boolean wantLegend()
  {
    // 3D charts report no legend.
    return false;
  }
    public double getValueFromCoord(int coord)
        {
            // Converts a Y coordinate back to a data value through the Y1 axis.
            return m_Y1Axis.getValueFromCoord(coord);
        }
  //--------------------
  /**
   * Method used to find the bounds occupied by a wall.
   */
  private Rectangle getWallBounds(Model3DCubeWall oWall)
  {
    Rectangle oWallBounds;
    int nLeft;
    int nRight;
    int nTop;
    int nBottom;

    /**
     * Denote virtual coordinates.
     */
    Rectangle oVCRect = getPerspective().getVC().getVirtCoords();
    // Starts with an inverted rectangle so the first vertex sets all four edges.
    nLeft = oVCRect.x+oVCRect.width;
    nRight = oVCRect.x;
    nTop = oVCRect.y+oVCRect.height;
    nBottom =  oVCRect.y;


    // Example: in a virtual space 32000 wide starting at 0, left starts at 32000 and right at 0,
    // so the first vertex replaces both. A polygon with no vertices keeps the inverted values and
    // gives a negative width and height.
    Polygon oProjPoints = oWall.getProjectedVertices();
    for ( int nCtr = 0 ; nCtr <  oProjPoints.npoints ; nCtr++ )
    {
      nLeft = Math.min(nLeft,oProjPoints.xpoints[nCtr]);
      nRight= Math.max(nRight,oProjPoints.xpoints[nCtr]);
      nTop = Math.min(nTop,oProjPoints.ypoints[nCtr]);
      nBottom = Math.max(nBottom,oProjPoints.ypoints[nCtr]);
    }
    oWallBounds = new Rectangle( nLeft, nTop, nRight - nLeft , nBottom- nTop );
    return oWallBounds;
  }
  //--------------------
  /**
   * Sets the title rectangle of all axes to the combined bounds of
   * the walls and the floor, grown by a margin.
   */
  private void calculateAxisTitlePosition()
  {
    int nLeft, nRight, nTop, nBottom;
    int nWidthOffset = 2000;
    int nHeightOffset = 2000;

    //bounds of Left Wall
    Rectangle oLWallBounds = getWallBounds(m_LWall);
    // The three wall rectangles are merged edge by edge into one box.
    nLeft = oLWallBounds.x;
    nRight = oLWallBounds.x + oLWallBounds.width ;
    nTop = oLWallBounds.y;
    nBottom = oLWallBounds.y + oLWallBounds.height;

    //bounds of Right Wall
    Rectangle oRWallBounds = getWallBounds(m_RWall);
    nLeft = Math.min(nLeft,oRWallBounds.x);
    nRight= Math.max(nRight,oRWallBounds.x + oRWallBounds.width);
    nTop = Math.min(nTop,oRWallBounds.y);
    nBottom = Math.max(nBottom,oRWallBounds.y+oRWallBounds.height);

    //bounds of Floor
    Rectangle oFloorBounds = getWallBounds(m_Floor);
    nLeft = Math.min(nLeft,oFloorBounds.x);
    nRight= Math.max(nRight,oFloorBounds.x + oFloorBounds.width);
    nTop = Math.min(nTop,oFloorBounds.y);
    nBottom = Math.max(nBottom,oFloorBounds.y+oFloorBounds.height);

    Rectangle oTitleRect = new Rectangle( nLeft, nTop, nRight - nLeft , nBottom - nTop );
    // grow adds the margin on every side: a box 10000 wide becomes 14000 wide and starts 2000
    // further left.
    oTitleRect.grow(nWidthOffset,nHeightOffset);
    // All three axes get the same rectangle, so they must exist, as they do once calc has passed
    // its axis stage.
    m_O1Axis.setTitleRect(oTitleRect);
    m_O2Axis.setTitleRect(oTitleRect);
    m_Y1Axis.setTitleRect(oTitleRect);
  }
  //--------------------
}
