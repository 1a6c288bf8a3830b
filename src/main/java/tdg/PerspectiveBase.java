package tdg;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Hashtable;
import javax.swing.JComponent;

import tdg.draw.IdentObj;
import tdg.draw.SelList;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;
import tdg.model3d.Matrix3d;

/**
 * The base of Perspective: the chart's state (the look database, the chart, the titles, the
 * selection) and the property accessors that the charts, the tools and the programs call. A
 * property is an Attr stored in the look under the IdentObj of the chart object it belongs to
 * (IdentObj.GLOBAL for the chart-wide ones); an unset property reads as the Attr's default.
 */
public abstract class PerspectiveBase extends JComponent implements Serializable
{
  /** Chart states, in the order a chart goes through them. */
  public static final int CALC_TO_BEGIN = 0;
  public static final int CALC_IN_PROGRESS = 1;
  public static final int CALC_DONE_DRAW_IN_PROGRESS = 2;
  public static final int CHART_COMPLETE = 3;

  /** Debug switches. */
  public static class Config implements Serializable
  {
    public boolean bDebug = Boolean.getBoolean("tdg.debug");
  }

  public Config m_config = new Config();
  protected TDGProperties m_look;
  protected JChart_Base m_chart;
  protected SelList m_selList;
  protected TitleObj m_title;
  protected TitleObj m_subtitle;
  protected TitleObj m_footnote;
  protected BackgroundObj m_background;
  protected int m_nChartState = CALC_TO_BEGIN;

  public abstract void needRecalc();
  public abstract int getNumSeries();
  public abstract int getNumGroups();
  abstract void init();
  abstract void sync3DPresetParameters(int preset);

  // ---- the look database

  /** The value of attribute attrID for the object id, or the attribute's default. */
  public Object getFromLook(IdentObj id, int attrID)
  {
    Attr attr = Attr.getAttr(attrID);
    Object value = m_look.get(new LookKeyObj(attr, id));
    return value != null ? value : attr.getDefault();
  }

  public void putToLook(IdentObj id, int attrID, Object value)
  {
    Attr attr = Attr.getAttr(attrID);
    try
    {
      attr.rangeCheckIfPossible(value);
    }
    catch (AssertionException e)
    {
      throw new IllegalArgumentException(e.getMessage());
    }
    m_look.put(new LookKeyObj(attr, id), value);
  }

  /** Stores the value and, unless redraw is manual, has the chart recalculated. */
  public void putToLookAndRepaint(IdentObj id, int attrID, Object value)
  {
    putToLook(id, attrID, value);
    if (attrID != Attr.ManualRedraw && !getManualRedraw())
      needRecalc();
  }

  public void removeFromLook(IdentObj id, Attr attr)
  {
    m_look.remove(new LookKeyObj(attr, id));
  }

  /** Removes attribute attrID of a series. */
  public void DeleteAttribute(int series, int attrID)
  {
    removeFromLook(getSeries(series), Attr.getAttr(attrID));
  }

  /** Removes attribute attrID of one series/group item. */
  public void DeleteAttribute(int series, int group, int attrID)
  {
    removeFromLook(getSeriesGroup(series, group), Attr.getAttr(attrID));
  }

  /** Stores the value for each selected object. */
  protected void putToSelection(int attrID, Object value)
  {
    IdentObj id = m_selList.firstElement();
    while (id != null && m_selList.hasMoreElements())
    {
      putToLook(id, attrID, value);
      id = m_selList.nextElement();
    }
    if (!getManualRedraw())
      needRecalc();
  }

  /** The first selected object, or GLOBAL where nothing is selected. */
  protected IdentObj selectedOrGlobal()
  {
    IdentObj id = m_selList == null ? null : m_selList.firstElement();
    return id != null ? id : IdentObj.GLOBAL;
  }

  public IdentObj getSeries(int series)
  {
    return new IdentObj(IdentObj.OBJECT_NA, series);
  }

  public IdentObj getGroup(int group)
  {
    return new IdentObj(IdentObj.OBJECT_NA, IdentObj.SERIES_NA, group);
  }

  public IdentObj getSeriesGroup(int series, int group)
  {
    return new IdentObj(IdentObj.OBJECT_NA, series, group);
  }

  public IdentObj getAreaRiser(int series, int group)
  {
    return new IdentObj(256, series, group);
  }

  public IdentObj getLineRiser(int series, int group)
  {
    return new IdentObj(258, series, group);
  }

  public IdentObj getBarRiser(int series, int group)
  {
    return new IdentObj(277, series, group);
  }

  public IdentObj getBarRiserSide(int series, int group)
  {
    return new IdentObj(312, series, group);
  }

  public IdentObj getBarRiserBottom(int series, int group)
  {
    return new IdentObj(313, series, group);
  }

  public IdentObj getAreaRiserBottom(int series, int group)
  {
    return new IdentObj(316, series, group);
  }

  public IdentObj getLineRiserDepth(int series, int group)
  {
    return new IdentObj(318, series, group);
  }

  public IdentObj getLegendMarker(int series)
  {
    return new IdentObj(13, series);
  }

  public IdentObj getSlice(int series, int group)
  {
    return new IdentObj(298, series, group);
  }

  public IdentObj getStockRiser(int series, int group)
  {
    return new IdentObj(303, series, group);
  }

  public IdentObj getAreaRiserTop(int series, int group)
  {
    return new IdentObj(314, series, group);
  }

  public IdentObj getAreaRiserSide(int series, int group)
  {
    return new IdentObj(315, series, group);
  }

  public IdentObj getLineRiserSide(int series, int group)
  {
    return new IdentObj(317, series, group);
  }

  public IdentObj getPieBarRiser(int series, int group)
  {
    return new IdentObj(331, series, group);
  }

  public IdentObj getPieBarSlice(int series, int group)
  {
    return new IdentObj(332, series, group);
  }

  public IdentObj getCubeRiserFace(int series, int group)
  {
    return new IdentObj(517, series, group);
  }

  public IdentObj getSpectralMarker(int series)
  {
    return new IdentObj(18, series);
  }

  public IdentObj getPieFeelerLine(int series)
  {
    return new IdentObj(294, series);
  }

  public IdentObj getPieLabel(int series)
  {
    return new IdentObj(295, series);
  }

  public IdentObj getPieRingLabel(int series, int group)
  {
    return new IdentObj(296, series, group);
  }

  public IdentObj getColorByHeight(int series, int group)
  {
    return new IdentObj(330, series, group);
  }

  /** The bubble sizes' hidden Z1 axis and its major grid, whose auto scale a chart stores. */
  public IdentObj getZ1Axis()
  {
    return new IdentObj(2006);
  }

  public IdentObj getZ1MajorGrid()
  {
    return new IdentObj(325);
  }

  public boolean getChartDataValid()
  {
    return getNumSeries() > 0 && getNumGroups() > 0;
  }

  public void setGraphType(int graphType)
  {
    putToLook(IdentObj.GLOBAL, Attr.GraphType, Integer.valueOf(graphType));
    init();
    needRecalc();
  }

  public void setViewing3DAnglePreset(int preset)
  {
    putToLook(IdentObj.GLOBAL, Attr.Viewing3DAnglePreset, Integer.valueOf(preset));
    if (preset >= 0)
      sync3DPresetParameters(preset);
    if (!getManualRedraw())
      needRecalc();
  }

  public void addPerspectiveListener(TDGListener l)
  {
    TDGEventManager.addPerspectiveListener(l);
  }

  public void removePerspectiveListener(TDGListener l)
  {
    TDGEventManager.removePerspectiveListener(l);
  }

  // ---- graph category tables: the Attr switch covers every attribute of these categories, and
  // their defaults are the Attr defaults, so the tables add none.

  static Attr GraphCategory_BLA_Attr_Resolution(int attrID) { return null; }
  static Attr GraphCategory_PIE_Attr_Resolution(int attrID) { return null; }
  static Attr GraphCategory_SCATTER_Attr_Resolution(int attrID) { return null; }
  static Attr GraphCategory_HILO_Attr_Resolution(int attrID) { return null; }
  static Attr GraphCategory_MISC_Attr_Resolution(int attrID) { return null; }
  void GraphCategory_BLA_Initialization() { }
  void GraphCategory_PIE_Initialization() { }
  void GraphCategory_SCATTER_Initialization() { }
  void GraphCategory_HILO_Initialization() { }
  void GraphCategory_MISC_Initialization() { }

  // ---- properties
  public int getAutoSkip() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.AutoSkip)).intValue();
  }

  public boolean getAutofit() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.Autofit)).booleanValue();
  }

  public boolean getAutofit(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.Autofit)).booleanValue();
  }

  public boolean getAutoshading() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.Autoshading)).booleanValue();
  }

  public int getAxisAssignment() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.AxisAssignment)).intValue();
  }

  public int getAxisAssignment(IdentObj a) {
    return ((Number) getFromLook(a, Attr.AxisAssignment)).intValue();
  }

  public int getAxisAssignment(int a) {
    return ((Number) getFromLook(getSeries(a), Attr.AxisAssignment)).intValue();
  }

  public boolean getAxisDescending() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.AxisDescending)).booleanValue();
  }

  public boolean getAxisDescending(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.AxisDescending)).booleanValue();
  }

  public int getAxisSide() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.AxisSide)).intValue();
  }

  public int getAxisSide(IdentObj a) {
    return ((Number) getFromLook(a, Attr.AxisSide)).intValue();
  }

  public int getAxisTextAutofitMax() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.AxisTextAutofitMax)).intValue();
  }

  public int getAxisTextAutofitMin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.AxisTextAutofitMin)).intValue();
  }

  public int getAxisTextAutofitMode() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.AxisTextAutofitMode)).intValue();
  }

  public int getAxisTextAutofitPercent() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.AxisTextAutofitPercent)).intValue();
  }

  public boolean getBiDirectional() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.BiDirectional)).booleanValue();
  }

  public IdentObj getChartBackground() {
    return new IdentObj(1);
  }

  public IdentObj getColorByHeight() {
    return new IdentObj(330);
  }

  public int getColorMode() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ColorMode)).intValue();
  }

  public boolean getConnectLineMarkers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ConnectLineMarkers)).booleanValue();
  }

  public boolean getConnectScatterMarkers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ConnectScatterMarkers)).booleanValue();
  }

  public IdentObj getCubeFloor() {
    return new IdentObj(514);
  }

  public IdentObj getCubeFloorGridX() {
    return new IdentObj(525);
  }

  public IdentObj getCubeFloorGridZ() {
    return new IdentObj(526);
  }

  public double getCubeFocusFactor() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeFocusFactor)).doubleValue();
  }

  public boolean getCubeIsometricProjection() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.CubeIsometricProjection)).booleanValue();
  }

  public IdentObj getCubeLeftWall() {
    return new IdentObj(515);
  }

  public IdentObj getCubeLeftWallGridY() {
    return new IdentObj(527);
  }

  public IdentObj getCubeLeftWallGridZ() {
    return new IdentObj(528);
  }

  public double getCubeLightSourceX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeLightSourceX)).doubleValue();
  }

  public double getCubeLightSourceY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeLightSourceY)).doubleValue();
  }

  public double getCubeLightSourceZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeLightSourceZ)).doubleValue();
  }

  public double getCubePanX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubePanX)).doubleValue();
  }

  public double getCubePanY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubePanY)).doubleValue();
  }

  public IdentObj getCubeRightWall() {
    return new IdentObj(516);
  }

  public IdentObj getCubeRightWallGridX() {
    return new IdentObj(529);
  }

  public IdentObj getCubeRightWallGridY() {
    return new IdentObj(530);
  }

  public IdentObj getCubeRiserGridX() {
    return new IdentObj(518);
  }

  public IdentObj getCubeRiserGridY() {
    return new IdentObj(519);
  }

  public IdentObj getCubeRiserGridZ() {
    return new IdentObj(520);
  }

  public double getCubeSizeX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeSizeX)).doubleValue();
  }

  public double getCubeSizeY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeSizeY)).doubleValue();
  }

  public double getCubeSizeZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeSizeZ)).doubleValue();
  }

  public boolean getCubeSquareRisers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.CubeSquareRisers)).booleanValue();
  }

  public double getCubeTranslationX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeTranslationX)).doubleValue();
  }

  public double getCubeTranslationY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeTranslationY)).doubleValue();
  }

  public double getCubeTranslationZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeTranslationZ)).doubleValue();
  }

  public double getCubeViewerX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeViewerX)).doubleValue();
  }

  public double getCubeViewerY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeViewerY)).doubleValue();
  }

  public double getCubeViewerZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeViewerZ)).doubleValue();
  }

  public double getCubeWallThickX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeWallThickX)).doubleValue();
  }

  public double getCubeWallThickY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeWallThickY)).doubleValue();
  }

  public double getCubeWallThickZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeWallThickZ)).doubleValue();
  }

  public double getCubeZoomFactor() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.CubeZoomFactor)).doubleValue();
  }

  public boolean getDataItemsAlongSeries() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.DataItemsAlongSeries)).booleanValue();
  }

  public int getDataLineThickness() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DataLineThickness)).intValue();
  }

  public int getDataScrollerPresenceGroups() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DataScrollerPresenceGroups)).intValue();
  }

  public int getDataScrollerPresenceSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DataScrollerPresenceSeries)).intValue();
  }

  public IdentObj getDataText() {
    return new IdentObj(260);
  }

  public int getDataTextAngle() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.DataTextAngle)).intValue();
  }

  public int getDataTextAngle(IdentObj a) {
    return ((Number) getFromLook(a, Attr.DataTextAngle)).intValue();
  }

  public int getDataTextAngle(int a, int b) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, a, b), Attr.DataTextAngle)).intValue();
  }

  public int getDataTextAngleDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DataTextAngleDefault)).intValue();
  }

  public boolean getDataTextDisplay() {
    return ((Boolean) getFromLook(getDataText(), Attr.Display)).booleanValue();
  }

  public int getDataTextFormat() {
    return ((Number) getFromLook(getDataText(), Attr.TextFormatPreset)).intValue();
  }

  public String getDataTextFormatPattern() {
    return (String) getFromLook(getDataText(), Attr.TextFormatPattern);
  }

  public int getDataTextPosition() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DataTextPosition)).intValue();
  }

  public int getDataTextRadius() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.DataTextRadius)).intValue();
  }

  public int getDataTextRadius(IdentObj a) {
    return ((Number) getFromLook(a, Attr.DataTextRadius)).intValue();
  }

  public int getDataTextRadius(int a, int b) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, a, b), Attr.DataTextRadius)).intValue();
  }

  public int getDataTextRadiusDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DataTextRadiusDefault)).intValue();
  }

  public String getDataTextTemplateBubble() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.DataTextTemplateBubble);
  }

  public String getDataTextTemplateHiLo() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.DataTextTemplateHiLo);
  }

  public String getDataTextTemplateScatter() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.DataTextTemplateScatter);
  }

  public int getDepthAngle() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DepthAngle)).intValue();
  }

  public int getDepthRadius() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DepthRadius)).intValue();
  }

  public boolean getDisplay() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.Display)).booleanValue();
  }

  public boolean getDisplay(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.Display)).booleanValue();
  }

  public boolean getDisplay(int a) {
    return ((Boolean) getFromLook(getSeries(a), Attr.Display)).booleanValue();
  }

  public boolean getDisplay3DFloor() {
    return ((Boolean) getFromLook(getCubeFloor(), Attr.Display)).booleanValue();
  }

  public boolean getDisplay3DLeftWall() {
    return ((Boolean) getFromLook(getCubeLeftWall(), Attr.Display)).booleanValue();
  }

  public boolean getDisplay3DRightWall() {
    return ((Boolean) getFromLook(getCubeRightWall(), Attr.Display)).booleanValue();
  }

  public boolean getDisplayBarAsPictograph() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.DisplayBarAsPictograph)).booleanValue();
  }

  public boolean getDisplayOffScale() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.DisplayOffScale)).booleanValue();
  }

  public boolean getDisplayOffScale(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.DisplayOffScale)).booleanValue();
  }

  public Color getDropShadowColor() {
    return (Color) getFromLook(IdentObj.GLOBAL, Attr.DropShadowColor);
  }

  public boolean getDualAxisLineDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.DualAxisLineDisplay)).booleanValue();
  }

  public int getDualAxisSplitPosition() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.DualAxisSplitPosition)).intValue();
  }

  public boolean getExactColorByHeight() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ExactColorByHeight)).booleanValue();
  }

  public boolean getExcludeMaxLabel() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getExcludeMaxLabel(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getExcludeMinLabel() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public boolean getExcludeMinLabel(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.ExcludeMinLabel)).booleanValue();
  }

  public String getFontName() {
    return (String) getFromLook(selectedOrGlobal(), Attr.FontName);
  }

  public String getFontName(IdentObj a) {
    return (String) getFromLook(a, Attr.FontName);
  }

  public int getFontSizeVC() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.FontSizeVC)).intValue();
  }

  public int getFontSizeVC(IdentObj a) {
    return ((Number) getFromLook(a, Attr.FontSizeVC)).intValue();
  }

  public int getFontStyle() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.FontStyle)).intValue();
  }

  public int getFontStyle(IdentObj a) {
    return ((Number) getFromLook(a, Attr.FontStyle)).intValue();
  }

  public IdentObj getFootnote() {
    return new IdentObj(3);
  }

  public boolean getFootnoteAutofit() {
    return ((Boolean) getFromLook(getFootnote(), Attr.Autofit)).booleanValue();
  }

  public boolean getFootnoteDisplay() {
    return ((Boolean) getFromLook(getFootnote(), Attr.Display)).booleanValue();
  }

  public String getFootnoteString() {
    return (String) getFromLook(getFootnote(), Attr.TextString);
  }

  public IdentObj getFrame() {
    return new IdentObj(2);
  }

  public IdentObj getFrameBottom() {
    return new IdentObj(15);
  }

  public boolean getFrameDisplay() {
    return ((Boolean) getFromLook(getFrame(), Attr.Display)).booleanValue();
  }

  public IdentObj getFrameSeparator() {
    return new IdentObj(17);
  }

  public IdentObj getFrameSide() {
    return new IdentObj(16);
  }

  public int getGraphType() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.GraphType)).intValue();
  }

  public boolean getGrid3DFloorDisplayX() {
    return ((Boolean) getFromLook(getCubeFloorGridX(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DFloorDisplayZ() {
    return ((Boolean) getFromLook(getCubeFloorGridZ(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DLeftWallDisplayY() {
    return ((Boolean) getFromLook(getCubeLeftWallGridY(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DLeftWallDisplayZ() {
    return ((Boolean) getFromLook(getCubeLeftWallGridZ(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DRightWallDisplayX() {
    return ((Boolean) getFromLook(getCubeRightWallGridX(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DRightWallDisplayY() {
    return ((Boolean) getFromLook(getCubeRightWallGridY(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DRiserDisplayX() {
    return ((Boolean) getFromLook(getCubeRiserGridX(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DRiserDisplayY() {
    return ((Boolean) getFromLook(getCubeRiserGridY(), Attr.Display)).booleanValue();
  }

  public boolean getGrid3DRiserDisplayZ() {
    return ((Boolean) getFromLook(getCubeRiserGridZ(), Attr.Display)).booleanValue();
  }

  public int getGridCount() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.GridCount)).intValue();
  }

  public int getGridCount(IdentObj a) {
    return ((Number) getFromLook(a, Attr.GridCount)).intValue();
  }

  public double getGridStep() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.GridStep)).doubleValue();
  }

  public double getGridStep(IdentObj a) {
    return ((Number) getFromLook(a, Attr.GridStep)).doubleValue();
  }

  public boolean getGridStepAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.GridStepAuto)).booleanValue();
  }

  public boolean getGridStepAuto(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.GridStepAuto)).booleanValue();
  }

  public int getGridStyle() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.GridStyle)).intValue();
  }

  public int getGridStyle(IdentObj a) {
    return ((Number) getFromLook(a, Attr.GridStyle)).intValue();
  }

  public String getGroupLabel() {
    return (String) getFromLook(selectedOrGlobal(), Attr.GroupLabel);
  }

  public String getGroupLabel(IdentObj a) {
    return (String) getFromLook(a, Attr.GroupLabel);
  }

  public String getGroupLabel(int a) {
    return (String) getFromLook(getGroup(a), Attr.GroupLabel);
  }

  public IdentObj getGroupScroller() {
    return new IdentObj(537);
  }

  public IdentObj getGroupScrollerEditBox() {
    return new IdentObj(539);
  }

  public IdentObj getGroupScrollerEditLeft() {
    return new IdentObj(540);
  }

  public IdentObj getGroupScrollerEditRight() {
    return new IdentObj(541);
  }

  public IdentObj getGroupScrollerEditThumb() {
    return new IdentObj(542);
  }

  public IdentObj getGroupScrollerThumb() {
    return new IdentObj(538);
  }

  public IdentObj getHistogramRiser() {
    return new IdentObj(311);
  }

  public boolean getIgnoreSeries() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.IgnoreSeries)).booleanValue();
  }

  public boolean getIgnoreSeries(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.IgnoreSeries)).booleanValue();
  }

  public boolean getIgnoreSeries(int a) {
    return ((Boolean) getFromLook(getSeries(a), Attr.IgnoreSeries)).booleanValue();
  }

  public int getLabelMargin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.LabelMargin)).intValue();
  }

  public boolean getLabelStagger() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.LabelStagger)).booleanValue();
  }

  public boolean getLabelStagger(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.LabelStagger)).booleanValue();
  }

  public IdentObj getLegendArea() {
    return new IdentObj(12);
  }

  public boolean getLegendAutomatic() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.LegendAutomatic)).booleanValue();
  }

  public boolean getLegendDisplay() {
    return ((Boolean) getFromLook(getLegendArea(), Attr.Display)).booleanValue();
  }

  public int getLegendMarkerPosition() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.LegendMarkerPosition)).intValue();
  }

  public boolean getLegendReverse() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.LegendReverse)).booleanValue();
  }

  public IdentObj getLegendText() {
    return new IdentObj(14);
  }

  public boolean getLegendTextAutofit() {
    return ((Boolean) getFromLook(getLegendText(), Attr.Autofit)).booleanValue();
  }

  public boolean getLogScale() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.LogScale)).booleanValue();
  }

  public boolean getLogScale(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.LogScale)).booleanValue();
  }

  public boolean getManualRedraw() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ManualRedraw)).booleanValue();
  }

  public boolean getMarkerDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.MarkerDisplay)).booleanValue();
  }

  public int getMarkerSize() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.MarkerSize)).intValue();
  }

  public int getMarkerSize(IdentObj a) {
    return ((Number) getFromLook(a, Attr.MarkerSize)).intValue();
  }

  public int getMarkerSize(int a, int b) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, a, b), Attr.MarkerSize)).intValue();
  }

  public int getMarkerSizeDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.MarkerSizeDefault)).intValue();
  }

  public boolean getNestedLabels() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.NestedLabels)).booleanValue();
  }

  public boolean getNestedLabelsUniformStyle() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.NestedLabelsUniformStyle)).booleanValue();
  }

  public IdentObj getNestedO1LabelLine() {
    return new IdentObj(40);
  }

  public IdentObj getO1Axis() {
    return new IdentObj(2001);
  }

  public IdentObj getO1AxisLine() {
    return new IdentObj(269);
  }

  public boolean getO1AxisLineDisplay() {
    return ((Boolean) getFromLook(getO1AxisLine(), Attr.Display)).booleanValue();
  }

  public int getO1AxisSide() {
    return ((Number) getFromLook(getO1Axis(), Attr.AxisSide)).intValue();
  }

  public boolean getO1ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getO1Axis(), Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getO1ExcludeMinLabel() {
    return ((Boolean) getFromLook(getO1Axis(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public IdentObj getO1Label() {
    return new IdentObj(270);
  }

  public int getO1LabelAutoSkip() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.O1LabelAutoSkip)).intValue();
  }

  public boolean getO1LabelAutofit() {
    return ((Boolean) getFromLook(getO1Label(), Attr.Autofit)).booleanValue();
  }

  public boolean getO1LabelDisplay() {
    return ((Boolean) getFromLook(getO1Label(), Attr.Display)).booleanValue();
  }

  public int getO1LabelMargin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.O1LabelMargin)).intValue();
  }

  public int getO1LabelRotate() {
    return ((Number) getFromLook(getO1Label(), Attr.TextRotation)).intValue();
  }

  public int getO1LabelSkipBegin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.O1LabelSkipBegin)).intValue();
  }

  public int getO1LabelSkipCount() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.O1LabelSkipCount)).intValue();
  }

  public boolean getO1LabelStagger() {
    return ((Boolean) getFromLook(getO1Label(), Attr.LabelStagger)).booleanValue();
  }

  public boolean getO1LabelWrap() {
    return ((Boolean) getFromLook(getO1Label(), Attr.TextWrap)).booleanValue();
  }

  public IdentObj getO1MajorGrid() {
    return new IdentObj(271);
  }

  public boolean getO1MajorGridDisplay() {
    return ((Boolean) getFromLook(getO1MajorGrid(), Attr.Display)).booleanValue();
  }

  public int getO1MajorGridStyle() {
    return ((Number) getFromLook(getO1MajorGrid(), Attr.GridStyle)).intValue();
  }

  public IdentObj getO1MinorGrid() {
    return new IdentObj(272);
  }

  public int getO1MinorGridCount() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.O1MinorGridCount)).intValue();
  }

  public boolean getO1MinorGridDisplay() {
    return ((Boolean) getFromLook(getO1MinorGrid(), Attr.Display)).booleanValue();
  }

  public int getO1MinorGridStyle() {
    return ((Number) getFromLook(getO1MinorGrid(), Attr.GridStyle)).intValue();
  }

  public IdentObj getO1Title() {
    return new IdentObj(8);
  }

  public boolean getO1TitleAutofit() {
    return ((Boolean) getFromLook(getO1Title(), Attr.Autofit)).booleanValue();
  }

  public boolean getO1TitleDisplay() {
    return ((Boolean) getFromLook(getO1Title(), Attr.Display)).booleanValue();
  }

  public String getO1TitleString() {
    return (String) getFromLook(getO1Title(), Attr.TextString);
  }

  public IdentObj getO2Axis() {
    return new IdentObj(2002);
  }

  public boolean getO2ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getO2Axis(), Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getO2ExcludeMinLabel() {
    return ((Boolean) getFromLook(getO2Axis(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public IdentObj getO2Label() {
    return new IdentObj(274);
  }

  public boolean getO2LabelAutofit() {
    return ((Boolean) getFromLook(getO2Label(), Attr.Autofit)).booleanValue();
  }

  public boolean getO2LabelDisplay() {
    return ((Boolean) getFromLook(getO2Label(), Attr.Display)).booleanValue();
  }

  public int getO2LabelRotate() {
    return ((Number) getFromLook(getO2Label(), Attr.TextRotation)).intValue();
  }

  public boolean getO2LabelWrap() {
    return ((Boolean) getFromLook(getO2Label(), Attr.TextWrap)).booleanValue();
  }

  public IdentObj getO2MajorGrid() {
    return new IdentObj(275);
  }

  public IdentObj getO2MinorGrid() {
    return new IdentObj(276);
  }

  public IdentObj getO2Title() {
    return new IdentObj(9);
  }

  public boolean getO2TitleAutofit() {
    return ((Boolean) getFromLook(getO2Title(), Attr.Autofit)).booleanValue();
  }

  public boolean getO2TitleDisplay() {
    return ((Boolean) getFromLook(getO2Title(), Attr.Display)).booleanValue();
  }

  public String getO2TitleString() {
    return (String) getFromLook(getO2Title(), Attr.TextString);
  }

  public IdentObj getPieBarConnectLines() {
    return new IdentObj(521);
  }

  public int getPieBarSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieBarSeries)).intValue();
  }

  public int getPieDepth() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieDepth)).intValue();
  }

  public IdentObj getPieFeelerLine() {
    return new IdentObj(294);
  }

  public int getPieFeelerTextDisplay() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieFeelerTextDisplay)).intValue();
  }

  public int getPieFeelerTextFormat() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieFeelerTextFormat)).intValue();
  }

  public String getPieFeelerTextFormatPattern() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.PieFeelerTextFormatPattern);
  }

  public IdentObj getPieFrame() {
    return new IdentObj(302);
  }

  public IdentObj getPieLabel() {
    return new IdentObj(295);
  }

  public int getPieLabelDisplay() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieLabelDisplay)).intValue();
  }

  public IdentObj getPieRingLabel() {
    return new IdentObj(296);
  }

  public int getPieRingSize() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieRingSize)).intValue();
  }

  public boolean getPieRingTotalDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.PieRingTotalDisplay)).booleanValue();
  }

  public int getPieRingTotalFormat() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieRingTotalFormat)).intValue();
  }

  public String getPieRingTotalFormatPattern() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.PieRingTotalFormatPattern);
  }

  public int getPieRotate() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieRotate)).intValue();
  }

  public boolean getPieSliceDelete() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.PieSliceDelete)).booleanValue();
  }

  public boolean getPieSliceDelete(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.PieSliceDelete)).booleanValue();
  }

  public boolean getPieSliceDelete(int a) {
    return ((Boolean) getFromLook(getSeries(a), Attr.PieSliceDelete)).booleanValue();
  }

  public boolean getPieSliceDelete(int a, int b) {
    return ((Boolean) getFromLook(new IdentObj(IdentObj.OBJECT_NA, a, b), Attr.PieSliceDelete)).booleanValue();
  }

  public int getPieSliceDetach() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.PieSliceDetach)).intValue();
  }

  public int getPieSliceDetach(IdentObj a) {
    return ((Number) getFromLook(a, Attr.PieSliceDetach)).intValue();
  }

  public int getPieSliceDetach(int a, int b) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, a, b), Attr.PieSliceDetach)).intValue();
  }

  public IdentObj getPieSliceLabel() {
    return new IdentObj(297);
  }

  public int getPieTilt() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PieTilt)).intValue();
  }

  public int getPiesPerRow() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.PiesPerRow)).intValue();
  }

  public IdentObj getQuadrantLine() {
    return new IdentObj(328);
  }

  public int getQuadrantLineCountX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.QuadrantLineCountX)).intValue();
  }

  public int getQuadrantLineCountY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.QuadrantLineCountY)).intValue();
  }

  public Rectangle getRect() {
    return (Rectangle) getFromLook(selectedOrGlobal(), Attr.Rect);
  }

  public Rectangle getRect(IdentObj a) {
    return (Rectangle) getFromLook(a, Attr.Rect);
  }

  public boolean getReshapeEnable() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ReshapeEnable)).booleanValue();
  }

  public boolean getResizeBarMode() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ResizeBarMode)).booleanValue();
  }

  public boolean getReverseGroups() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ReverseGroups)).booleanValue();
  }

  public boolean getReverseSeries() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ReverseSeries)).booleanValue();
  }

  public int getRiser3DThicknessY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.Riser3DThicknessY)).intValue();
  }

  public int getRiserBarGroupSpacing() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.RiserBarGroupSpacing)).intValue();
  }

  public int getRiserWidth() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.RiserWidth)).intValue();
  }

  public boolean getScaleFromZero() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ScaleFromZero)).booleanValue();
  }

  public double getScaleMax() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ScaleMax)).doubleValue();
  }

  public double getScaleMax(IdentObj a) {
    return ((Number) getFromLook(a, Attr.ScaleMax)).doubleValue();
  }

  public boolean getScaleMaxAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ScaleMaxAuto)).booleanValue();
  }

  public boolean getScaleMaxAuto(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.ScaleMaxAuto)).booleanValue();
  }

  public double getScaleMin() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ScaleMin)).doubleValue();
  }

  public double getScaleMin(IdentObj a) {
    return ((Number) getFromLook(a, Attr.ScaleMin)).doubleValue();
  }

  public boolean getScaleMinAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ScaleMinAuto)).booleanValue();
  }

  public boolean getScaleMinAuto(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.ScaleMinAuto)).booleanValue();
  }

  public boolean getScaleMustIncludeZero() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ScaleMustIncludeZero)).booleanValue();
  }

  public boolean getScaleMustIncludeZero(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.ScaleMustIncludeZero)).booleanValue();
  }

  public IdentObj getScatterQuadrantLine() {
    return new IdentObj(301);
  }

  public int getScrollOffsetGroup() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ScrollOffsetGroup)).intValue();
  }

  public int getScrollOffsetSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ScrollOffsetSeries)).intValue();
  }

  public int getSelectionEnable() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.SelectionEnable)).intValue();
  }

  public boolean getSelectionEnableMove() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.SelectionEnableMove)).booleanValue();
  }

  public String getSeriesLabel() {
    return (String) getFromLook(selectedOrGlobal(), Attr.SeriesLabel);
  }

  public String getSeriesLabel(IdentObj a) {
    return (String) getFromLook(a, Attr.SeriesLabel);
  }

  public String getSeriesLabel(int a) {
    return (String) getFromLook(getSeries(a), Attr.SeriesLabel);
  }

  public int getSeriesLooping() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.SeriesLooping)).intValue();
  }

  public IdentObj getSeriesScroller() {
    return new IdentObj(531);
  }

  public IdentObj getSeriesScrollerEditBox() {
    return new IdentObj(533);
  }

  public IdentObj getSeriesScrollerEditLeft() {
    return new IdentObj(534);
  }

  public IdentObj getSeriesScrollerEditRight() {
    return new IdentObj(535);
  }

  public IdentObj getSeriesScrollerEditThumb() {
    return new IdentObj(536);
  }

  public IdentObj getSeriesScrollerThumb() {
    return new IdentObj(532);
  }

  public int getSeriesType() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.SeriesType)).intValue();
  }

  public int getSeriesType(IdentObj a) {
    return ((Number) getFromLook(a, Attr.SeriesType)).intValue();
  }

  public int getSeriesType(int a) {
    return ((Number) getFromLook(getSeries(a), Attr.SeriesType)).intValue();
  }

  public boolean getShadowDisplay() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ShadowDisplay)).booleanValue();
  }

  public boolean getShadowDisplay(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.ShadowDisplay)).booleanValue();
  }

  public int getShadowXOffset() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ShadowXOffset)).intValue();
  }

  public int getShadowXOffset(IdentObj a) {
    return ((Number) getFromLook(a, Attr.ShadowXOffset)).intValue();
  }

  public int getShadowXOffsetDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ShadowXOffsetDefault)).intValue();
  }

  public int getShadowYOffset() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ShadowYOffset)).intValue();
  }

  public int getShadowYOffset(IdentObj a) {
    return ((Number) getFromLook(a, Attr.ShadowYOffset)).intValue();
  }

  public int getShadowYOffsetDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ShadowYOffsetDefault)).intValue();
  }

  public int getSkipBegin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.SkipBegin)).intValue();
  }

  public int getSkipCount() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.SkipCount)).intValue();
  }

  public IdentObj getSpectralMarker() {
    return new IdentObj(18);
  }

  public boolean getSquareMarkers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.SquareMarkers)).booleanValue();
  }

  public boolean getStock52WeekHighDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.Stock52WeekHighDisplay)).booleanValue();
  }

  public IdentObj getStock52WeekHighLine() {
    return new IdentObj(304);
  }

  public double getStock52WeekHighValue() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.Stock52WeekHighValue)).doubleValue();
  }

  public boolean getStock52WeekLowDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.Stock52WeekLowDisplay)).booleanValue();
  }

  public IdentObj getStock52WeekLowLine() {
    return new IdentObj(305);
  }

  public double getStock52WeekLowValue() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.Stock52WeekLowValue)).doubleValue();
  }

  public boolean getStockCloseSplitDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.StockCloseSplitDisplay)).booleanValue();
  }

  public IdentObj getStockCloseTick() {
    return new IdentObj(307);
  }

  public boolean getStockCloseTicksDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.StockCloseTicksDisplay)).booleanValue();
  }

  public IdentObj getStockFallingRiser() {
    return new IdentObj(320);
  }

  public IdentObj getStockHighLine() {
    return new IdentObj(321);
  }

  public IdentObj getStockLowLine() {
    return new IdentObj(322);
  }

  public IdentObj getStockLowerRiser() {
    return new IdentObj(306);
  }

  public IdentObj getStockMALine() {
    return new IdentObj(309);
  }

  public boolean getStockMovingAverageDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.StockMovingAverageDisplay)).booleanValue();
  }

  public IdentObj getStockOpenTick() {
    return new IdentObj(308);
  }

  public boolean getStockOpenTicksDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.StockOpenTicksDisplay)).booleanValue();
  }

  public IdentObj getStockRisingRiser() {
    return new IdentObj(319);
  }

  public int getStockTickLength() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.StockTickLength)).intValue();
  }

  public IdentObj getStockVolumeRiser() {
    return new IdentObj(310);
  }

  public IdentObj getSubtitle() {
    return new IdentObj(4);
  }

  public boolean getSubtitleAutofit() {
    return ((Boolean) getFromLook(getSubtitle(), Attr.Autofit)).booleanValue();
  }

  public boolean getSubtitleDisplay() {
    return ((Boolean) getFromLook(getSubtitle(), Attr.Display)).booleanValue();
  }

  public String getSubtitleString() {
    return (String) getFromLook(getSubtitle(), Attr.TextString);
  }

  public int getTextAutofitMax() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.TextAutofitMax)).intValue();
  }

  public int getTextAutofitMin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.TextAutofitMin)).intValue();
  }

  public String getTextFormatPattern() {
    return (String) getFromLook(selectedOrGlobal(), Attr.TextFormatPattern);
  }

  public String getTextFormatPattern(IdentObj a) {
    return (String) getFromLook(a, Attr.TextFormatPattern);
  }

  public int getTextFormatPreset() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextFormatPreset)).intValue();
  }

  public int getTextFormatPreset(IdentObj a) {
    return ((Number) getFromLook(a, Attr.TextFormatPreset)).intValue();
  }

  public int getTextJustHoriz() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextJustHoriz)).intValue();
  }

  public int getTextJustHoriz(IdentObj a) {
    return ((Number) getFromLook(a, Attr.TextJustHoriz)).intValue();
  }

  public int getTextJustVert() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextJustVert)).intValue();
  }

  public int getTextJustVert(IdentObj a) {
    return ((Number) getFromLook(a, Attr.TextJustVert)).intValue();
  }

  public int getTextRotation() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextRotation)).intValue();
  }

  public int getTextRotation(IdentObj a) {
    return ((Number) getFromLook(a, Attr.TextRotation)).intValue();
  }

  public String getTextString() {
    return (String) getFromLook(selectedOrGlobal(), Attr.TextString);
  }

  public String getTextString(IdentObj a) {
    return (String) getFromLook(a, Attr.TextString);
  }

  public boolean getTextWrap() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.TextWrap)).booleanValue();
  }

  public boolean getTextWrap(IdentObj a) {
    return ((Boolean) getFromLook(a, Attr.TextWrap)).booleanValue();
  }

  public String getTextureURL() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.TextureURL);
  }

  public IdentObj getTitle() {
    return new IdentObj(5);
  }

  public boolean getTitleAutofit() {
    return ((Boolean) getFromLook(getTitle(), Attr.Autofit)).booleanValue();
  }

  public boolean getTitleDisplay() {
    return ((Boolean) getFromLook(getTitle(), Attr.Display)).booleanValue();
  }

  public String getTitleString() {
    return (String) getFromLook(getTitle(), Attr.TextString);
  }

  public String getToolTipCustomString() {
    return (String) getFromLook(IdentObj.GLOBAL, Attr.ToolTipCustomString);
  }

  public boolean getToolTipDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ToolTipDisplay)).booleanValue();
  }

  public boolean getToolTipMode() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.ToolTipMode)).booleanValue();
  }

  public String getURL() {
    return (String) getFromLook(selectedOrGlobal(), Attr.URL);
  }

  public String getURL(IdentObj a) {
    return (String) getFromLook(a, Attr.URL);
  }

  public String getURLTarget() {
    return (String) getFromLook(selectedOrGlobal(), Attr.URLTarget);
  }

  public String getURLTarget(IdentObj a) {
    return (String) getFromLook(a, Attr.URLTarget);
  }

  public boolean getUseOffScreen() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.UseOffScreen)).booleanValue();
  }

  public boolean getUseSeriesShapes() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.UseSeriesShapes)).booleanValue();
  }

  public int getViewableGroups() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ViewableGroups)).intValue();
  }

  public int getViewableGroupsStock() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ViewableGroupsStock)).intValue();
  }

  public int getViewableSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ViewableSeries)).intValue();
  }

  public int getViewableSeriesStock() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ViewableSeriesStock)).intValue();
  }

  public IdentObj getX1Axis() {
    return new IdentObj(2003);
  }

  public boolean getX1AxisDescending() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.AxisDescending)).booleanValue();
  }

  public IdentObj getX1AxisLine() {
    return new IdentObj(279);
  }

  public boolean getX1AxisLineDisplay() {
    return ((Boolean) getFromLook(getX1AxisLine(), Attr.Display)).booleanValue();
  }

  public int getX1AxisSide() {
    return ((Number) getFromLook(getX1Axis(), Attr.AxisSide)).intValue();
  }

  public boolean getX1ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getX1ExcludeMinLabel() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public IdentObj getX1Label() {
    return new IdentObj(280);
  }

  public boolean getX1LabelAutofit() {
    return ((Boolean) getFromLook(getX1Label(), Attr.Autofit)).booleanValue();
  }

  public boolean getX1LabelDisplay() {
    return ((Boolean) getFromLook(getX1Label(), Attr.Display)).booleanValue();
  }

  public int getX1LabelFormat() {
    return ((Number) getFromLook(getX1Label(), Attr.TextFormatPreset)).intValue();
  }

  public String getX1LabelFormatPattern() {
    return (String) getFromLook(getX1Label(), Attr.TextFormatPattern);
  }

  public int getX1LabelRotate() {
    return ((Number) getFromLook(getX1Label(), Attr.TextRotation)).intValue();
  }

  public boolean getX1LabelStagger() {
    return ((Boolean) getFromLook(getX1Label(), Attr.LabelStagger)).booleanValue();
  }

  public boolean getX1LogScale() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.LogScale)).booleanValue();
  }

  public IdentObj getX1MajorGrid() {
    return new IdentObj(281);
  }

  public boolean getX1MajorGridDisplay() {
    return ((Boolean) getFromLook(getX1MajorGrid(), Attr.Display)).booleanValue();
  }

  public double getX1MajorGridStep() {
    return ((Number) getFromLook(getX1MajorGrid(), Attr.GridStep)).doubleValue();
  }

  public boolean getX1MajorGridStepAuto() {
    return ((Boolean) getFromLook(getX1MajorGrid(), Attr.GridStepAuto)).booleanValue();
  }

  public int getX1MajorGridStyle() {
    return ((Number) getFromLook(getX1MajorGrid(), Attr.GridStyle)).intValue();
  }

  public IdentObj getX1MinorGrid() {
    return new IdentObj(282);
  }

  public boolean getX1MinorGridDisplay() {
    return ((Boolean) getFromLook(getX1MinorGrid(), Attr.Display)).booleanValue();
  }

  public double getX1MinorGridStep() {
    return ((Number) getFromLook(getX1MinorGrid(), Attr.GridStep)).doubleValue();
  }

  public boolean getX1MinorGridStepAuto() {
    return ((Boolean) getFromLook(getX1MinorGrid(), Attr.GridStepAuto)).booleanValue();
  }

  public int getX1MinorGridStyle() {
    return ((Number) getFromLook(getX1MinorGrid(), Attr.GridStyle)).intValue();
  }

  public boolean getX1MustIncludeZero() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.ScaleMustIncludeZero)).booleanValue();
  }

  public boolean getX1OffScaleDisplay() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.DisplayOffScale)).booleanValue();
  }

  public double getX1ScaleMax() {
    return ((Number) getFromLook(getX1Axis(), Attr.ScaleMax)).doubleValue();
  }

  public boolean getX1ScaleMaxAuto() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.ScaleMaxAuto)).booleanValue();
  }

  public double getX1ScaleMin() {
    return ((Number) getFromLook(getX1Axis(), Attr.ScaleMin)).doubleValue();
  }

  public boolean getX1ScaleMinAuto() {
    return ((Boolean) getFromLook(getX1Axis(), Attr.ScaleMinAuto)).booleanValue();
  }

  public IdentObj getX1Title() {
    return new IdentObj(10);
  }

  public boolean getX1TitleAutofit() {
    return ((Boolean) getFromLook(getX1Title(), Attr.Autofit)).booleanValue();
  }

  public boolean getX1TitleDisplay() {
    return ((Boolean) getFromLook(getX1Title(), Attr.Display)).booleanValue();
  }

  public String getX1TitleString() {
    return (String) getFromLook(getX1Title(), Attr.TextString);
  }

  public IdentObj getX1ZeroLine() {
    return new IdentObj(291);
  }

  public boolean getX1ZeroLineDisplay() {
    return ((Boolean) getFromLook(getX1ZeroLine(), Attr.Display)).booleanValue();
  }

  public IdentObj getY1Axis() {
    return new IdentObj(2004);
  }

  public boolean getY1AxisDescending() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.AxisDescending)).booleanValue();
  }

  public IdentObj getY1AxisLine() {
    return new IdentObj(283);
  }

  public boolean getY1AxisLineDisplay() {
    return ((Boolean) getFromLook(getY1AxisLine(), Attr.Display)).booleanValue();
  }

  public int getY1AxisSide() {
    return ((Number) getFromLook(getY1Axis(), Attr.AxisSide)).intValue();
  }

  public boolean getY1ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getY1ExcludeMinLabel() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public IdentObj getY1Label() {
    return new IdentObj(284);
  }

  public boolean getY1LabelAutofit() {
    return ((Boolean) getFromLook(getY1Label(), Attr.Autofit)).booleanValue();
  }

  public boolean getY1LabelDisplay() {
    return ((Boolean) getFromLook(getY1Label(), Attr.Display)).booleanValue();
  }

  public int getY1LabelFormat() {
    return ((Number) getFromLook(getY1Label(), Attr.TextFormatPreset)).intValue();
  }

  public String getY1LabelFormatPattern() {
    return (String) getFromLook(getY1Label(), Attr.TextFormatPattern);
  }

  public int getY1LabelRotate() {
    return ((Number) getFromLook(getY1Label(), Attr.TextRotation)).intValue();
  }

  public boolean getY1LabelStagger() {
    return ((Boolean) getFromLook(getY1Label(), Attr.LabelStagger)).booleanValue();
  }

  public boolean getY1LogScale() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.LogScale)).booleanValue();
  }

  public IdentObj getY1MajorGrid() {
    return new IdentObj(285);
  }

  public boolean getY1MajorGridDisplay() {
    return ((Boolean) getFromLook(getY1MajorGrid(), Attr.Display)).booleanValue();
  }

  public double getY1MajorGridStep() {
    return ((Number) getFromLook(getY1MajorGrid(), Attr.GridStep)).doubleValue();
  }

  public boolean getY1MajorGridStepAuto() {
    return ((Boolean) getFromLook(getY1MajorGrid(), Attr.GridStepAuto)).booleanValue();
  }

  public int getY1MajorGridStyle() {
    return ((Number) getFromLook(getY1MajorGrid(), Attr.GridStyle)).intValue();
  }

  public IdentObj getY1MinorGrid() {
    return new IdentObj(286);
  }

  public boolean getY1MinorGridDisplay() {
    return ((Boolean) getFromLook(getY1MinorGrid(), Attr.Display)).booleanValue();
  }

  public double getY1MinorGridStep() {
    return ((Number) getFromLook(getY1MinorGrid(), Attr.GridStep)).doubleValue();
  }

  public boolean getY1MinorGridStepAuto() {
    return ((Boolean) getFromLook(getY1MinorGrid(), Attr.GridStepAuto)).booleanValue();
  }

  public int getY1MinorGridStyle() {
    return ((Number) getFromLook(getY1MinorGrid(), Attr.GridStyle)).intValue();
  }

  public boolean getY1MustIncludeZero() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.ScaleMustIncludeZero)).booleanValue();
  }

  public boolean getY1OffScaleDisplay() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.DisplayOffScale)).booleanValue();
  }

  public double getY1ScaleMax() {
    return ((Number) getFromLook(getY1Axis(), Attr.ScaleMax)).doubleValue();
  }

  public boolean getY1ScaleMaxAuto() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.ScaleMaxAuto)).booleanValue();
  }

  public double getY1ScaleMin() {
    return ((Number) getFromLook(getY1Axis(), Attr.ScaleMin)).doubleValue();
  }

  public boolean getY1ScaleMinAuto() {
    return ((Boolean) getFromLook(getY1Axis(), Attr.ScaleMinAuto)).booleanValue();
  }

  public IdentObj getY1Title() {
    return new IdentObj(6);
  }

  public boolean getY1TitleAutofit() {
    return ((Boolean) getFromLook(getY1Title(), Attr.Autofit)).booleanValue();
  }

  public boolean getY1TitleDisplay() {
    return ((Boolean) getFromLook(getY1Title(), Attr.Display)).booleanValue();
  }

  public String getY1TitleString() {
    return (String) getFromLook(getY1Title(), Attr.TextString);
  }

  public IdentObj getY1ZeroLine() {
    return new IdentObj(292);
  }

  public boolean getY1ZeroLineDisplay() {
    return ((Boolean) getFromLook(getY1ZeroLine(), Attr.Display)).booleanValue();
  }

  public IdentObj getY2Axis() {
    return new IdentObj(2005);
  }

  public boolean getY2AxisDescending() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.AxisDescending)).booleanValue();
  }

  public IdentObj getY2AxisLine() {
    return new IdentObj(287);
  }

  public boolean getY2AxisLineDisplay() {
    return ((Boolean) getFromLook(getY2AxisLine(), Attr.Display)).booleanValue();
  }

  public int getY2AxisSide() {
    return ((Number) getFromLook(getY2Axis(), Attr.AxisSide)).intValue();
  }

  public boolean getY2ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getY2ExcludeMinLabel() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public IdentObj getY2Label() {
    return new IdentObj(288);
  }

  public boolean getY2LabelAutofit() {
    return ((Boolean) getFromLook(getY2Label(), Attr.Autofit)).booleanValue();
  }

  public boolean getY2LabelDisplay() {
    return ((Boolean) getFromLook(getY2Label(), Attr.Display)).booleanValue();
  }

  public int getY2LabelFormat() {
    return ((Number) getFromLook(getY2Label(), Attr.TextFormatPreset)).intValue();
  }

  public String getY2LabelFormatPattern() {
    return (String) getFromLook(getY2Label(), Attr.TextFormatPattern);
  }

  public int getY2LabelRotate() {
    return ((Number) getFromLook(getY2Label(), Attr.TextRotation)).intValue();
  }

  public boolean getY2LabelStagger() {
    return ((Boolean) getFromLook(getY2Label(), Attr.LabelStagger)).booleanValue();
  }

  public boolean getY2LogScale() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.LogScale)).booleanValue();
  }

  public IdentObj getY2MajorGrid() {
    return new IdentObj(289);
  }

  public boolean getY2MajorGridDisplay() {
    return ((Boolean) getFromLook(getY2MajorGrid(), Attr.Display)).booleanValue();
  }

  public double getY2MajorGridStep() {
    return ((Number) getFromLook(getY2MajorGrid(), Attr.GridStep)).doubleValue();
  }

  public boolean getY2MajorGridStepAuto() {
    return ((Boolean) getFromLook(getY2MajorGrid(), Attr.GridStepAuto)).booleanValue();
  }

  public int getY2MajorGridStyle() {
    return ((Number) getFromLook(getY2MajorGrid(), Attr.GridStyle)).intValue();
  }

  public IdentObj getY2MinorGrid() {
    return new IdentObj(290);
  }

  public boolean getY2MinorGridDisplay() {
    return ((Boolean) getFromLook(getY2MinorGrid(), Attr.Display)).booleanValue();
  }

  public double getY2MinorGridStep() {
    return ((Number) getFromLook(getY2MinorGrid(), Attr.GridStep)).doubleValue();
  }

  public boolean getY2MinorGridStepAuto() {
    return ((Boolean) getFromLook(getY2MinorGrid(), Attr.GridStepAuto)).booleanValue();
  }

  public int getY2MinorGridStyle() {
    return ((Number) getFromLook(getY2MinorGrid(), Attr.GridStyle)).intValue();
  }

  public boolean getY2MustIncludeZero() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.ScaleMustIncludeZero)).booleanValue();
  }

  public boolean getY2OffScaleDisplay() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.DisplayOffScale)).booleanValue();
  }

  public double getY2ScaleMax() {
    return ((Number) getFromLook(getY2Axis(), Attr.ScaleMax)).doubleValue();
  }

  public boolean getY2ScaleMaxAuto() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.ScaleMaxAuto)).booleanValue();
  }

  public double getY2ScaleMin() {
    return ((Number) getFromLook(getY2Axis(), Attr.ScaleMin)).doubleValue();
  }

  public boolean getY2ScaleMinAuto() {
    return ((Boolean) getFromLook(getY2Axis(), Attr.ScaleMinAuto)).booleanValue();
  }

  public IdentObj getY2Title() {
    return new IdentObj(7);
  }

  public boolean getY2TitleAutofit() {
    return ((Boolean) getFromLook(getY2Title(), Attr.Autofit)).booleanValue();
  }

  public boolean getY2TitleDisplay() {
    return ((Boolean) getFromLook(getY2Title(), Attr.Display)).booleanValue();
  }

  public String getY2TitleString() {
    return (String) getFromLook(getY2Title(), Attr.TextString);
  }

  public IdentObj getY2ZeroLine() {
    return new IdentObj(293);
  }

  public int getZoomDirection() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ZoomDirection)).intValue();
  }

  public double getZoomPercentage() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ZoomPercentage)).doubleValue();
  }

  public void setAutoSkip(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AutoSkip, Integer.valueOf(a));
  }

  public void setAutofit(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.Autofit, Boolean.valueOf(b));
  }

  public void setAutofit(boolean a) {
    putToSelection(Attr.Autofit, Boolean.valueOf(a));
  }

  public void setAutoshading(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Autoshading, Boolean.valueOf(a));
  }

  public void setAxisAssignment(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.AxisAssignment, Integer.valueOf(b));
  }

  public void setAxisAssignment(int a) {
    putToSelection(Attr.AxisAssignment, Integer.valueOf(a));
  }

  public void setAxisAssignment(int a, int b) {
    putToLookAndRepaint(getSeries(a), Attr.AxisAssignment, Integer.valueOf(b));
  }

  public void setAxisDescending(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.AxisDescending, Boolean.valueOf(b));
  }

  public void setAxisDescending(boolean a) {
    putToSelection(Attr.AxisDescending, Boolean.valueOf(a));
  }

  public void setAxisSide(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.AxisSide, Integer.valueOf(b));
  }

  public void setAxisSide(int a) {
    putToSelection(Attr.AxisSide, Integer.valueOf(a));
  }

  public void setAxisTextAutofitMax(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitMax, Integer.valueOf(a));
  }

  public void setAxisTextAutofitMin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitMin, Integer.valueOf(a));
  }

  /**
   * A value equal to the one the look reads now leaves the look as it is: the axis label passes
   * (JChart_2D_Standard, JChart_3D) switch the mode off and back on every draw, and an unset mode
   * must stay unset, or the saves write a mode the user never set.
   */
  public void setAxisTextAutofitMode(int a) {
    if (a == getAxisTextAutofitMode())
      return;
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitMode, Integer.valueOf(a));
  }

  public void setAxisTextAutofitPercent(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitPercent, Integer.valueOf(a));
  }

  public void setBiDirectional(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.BiDirectional, Boolean.valueOf(a));
  }

  public void setColorMode(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ColorMode, Integer.valueOf(a));
  }

  public void setConnectLineMarkers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ConnectLineMarkers, Boolean.valueOf(a));
  }

  public void setConnectScatterMarkers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ConnectScatterMarkers, Boolean.valueOf(a));
  }

  public void setCubeFocusFactor(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeFocusFactor, Double.valueOf(a));
  }

  public void setCubeIsometricProjection(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeIsometricProjection, Boolean.valueOf(a));
  }

  public void setCubeLightSourceX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceX, Double.valueOf(a));
  }

  public void setCubeLightSourceX(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceX, Double.valueOf(a));
  }

  public void setCubeLightSourceY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceY, Double.valueOf(a));
  }

  public void setCubeLightSourceY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceY, Double.valueOf(a));
  }

  public void setCubeLightSourceZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceZ, Double.valueOf(a));
  }

  public void setCubeLightSourceZ(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceZ, Double.valueOf(a));
  }

  public void setCubePanX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubePanX, Double.valueOf(a));
  }

  public void setCubePanY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubePanY, Double.valueOf(a));
  }

  public void setCubeSizeX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeX, Double.valueOf(a));
  }

  public void setCubeSizeX(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeX, Double.valueOf(a));
  }

  public void setCubeSizeY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeY, Double.valueOf(a));
  }

  public void setCubeSizeY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeY, Double.valueOf(a));
  }

  public void setCubeSizeZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeZ, Double.valueOf(a));
  }

  public void setCubeSquareRisers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSquareRisers, Boolean.valueOf(a));
  }

  public void setCubeTranslationX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeTranslationX, Double.valueOf(a));
  }

  public void setCubeTranslationY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeTranslationY, Double.valueOf(a));
  }

  public void setCubeTranslationZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeTranslationZ, Double.valueOf(a));
  }

  public void setCubeViewerX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeViewerX, Double.valueOf(a));
  }

  public void setCubeViewerY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeViewerY, Double.valueOf(a));
  }

  public void setCubeViewerZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeViewerZ, Double.valueOf(a));
  }

  public void setCubeWallThickX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeWallThickX, Double.valueOf(a));
  }

  public void setCubeWallThickY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeWallThickY, Double.valueOf(a));
  }

  public void setCubeWallThickZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeWallThickZ, Double.valueOf(a));
  }

  public void setCubeZoomFactor(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeZoomFactor, Double.valueOf(a));
  }

  public void setDataItemsAlongSeries(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataItemsAlongSeries, Boolean.valueOf(a));
  }

  public void setDataLineThickness(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataLineThickness, Integer.valueOf(a));
  }

  public void setDataScrollerPresenceGroups(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataScrollerPresenceGroups, Integer.valueOf(a));
  }

  public void setDataScrollerPresenceSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataScrollerPresenceSeries, Integer.valueOf(a));
  }

  public void setDataTextAngle(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.DataTextAngle, Integer.valueOf(b));
  }

  public void setDataTextAngle(int a) {
    putToSelection(Attr.DataTextAngle, Integer.valueOf(a));
  }

  public void setDataTextAngleDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextAngleDefault, Integer.valueOf(a));
  }

  public void setDataTextDisplay(boolean a) {
    putToLookAndRepaint(getDataText(), Attr.Display, Boolean.valueOf(a));
  }

  public void setDataTextFormat(int a) {
    putToLookAndRepaint(getDataText(), Attr.TextFormatPreset, Integer.valueOf(a));
  }

  public void setDataTextFormatPattern(String a) {
    putToLookAndRepaint(getDataText(), Attr.TextFormatPattern, a);
  }

  public void setDataTextPosition(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextPosition, Integer.valueOf(a));
  }

  public void setDataTextRadius(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.DataTextRadius, Integer.valueOf(b));
  }

  public void setDataTextRadius(int a) {
    putToSelection(Attr.DataTextRadius, Integer.valueOf(a));
  }

  public void setDataTextRadiusDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextRadiusDefault, Integer.valueOf(a));
  }

  public void setDataTextTemplateBubble(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextTemplateBubble, a);
  }

  public void setDataTextTemplateHiLo(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextTemplateHiLo, a);
  }

  public void setDataTextTemplateScatter(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextTemplateScatter, a);
  }

  public void setDepthAngle(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DepthAngle, Integer.valueOf(a));
  }

  public void setDepthRadius(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DepthRadius, Integer.valueOf(a));
  }

  public void setDisplay(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.Display, Boolean.valueOf(b));
  }

  public void setDisplay(boolean a) {
    putToSelection(Attr.Display, Boolean.valueOf(a));
  }

  public void setDisplay3DFloor(boolean a) {
    putToLookAndRepaint(getCubeFloor(), Attr.Display, Boolean.valueOf(a));
  }

  public void setDisplay3DLeftWall(boolean a) {
    putToLookAndRepaint(getCubeLeftWall(), Attr.Display, Boolean.valueOf(a));
  }

  public void setDisplay3DRightWall(boolean a) {
    putToLookAndRepaint(getCubeRightWall(), Attr.Display, Boolean.valueOf(a));
  }

  public void setDisplayBarAsPictograph(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DisplayBarAsPictograph, Boolean.valueOf(a));
  }

  public void setDisplayOffScale(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.DisplayOffScale, Boolean.valueOf(b));
  }

  public void setDisplayOffScale(boolean a) {
    putToSelection(Attr.DisplayOffScale, Boolean.valueOf(a));
  }

  public void setDropShadowColor(Color a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DropShadowColor, a);
  }

  public void setDualAxisLineDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DualAxisLineDisplay, Boolean.valueOf(a));
  }

  public void setDualAxisSplitPosition(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DualAxisSplitPosition, Integer.valueOf(a));
  }

  public void setExactColorByHeight(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ExactColorByHeight, Boolean.valueOf(a));
  }

  public void setExcludeMaxLabel(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.ExcludeMaxLabel, Boolean.valueOf(b));
  }

  public void setExcludeMaxLabel(boolean a) {
    putToSelection(Attr.ExcludeMaxLabel, Boolean.valueOf(a));
  }

  public void setExcludeMinLabel(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.ExcludeMinLabel, Boolean.valueOf(b));
  }

  public void setExcludeMinLabel(boolean a) {
    putToSelection(Attr.ExcludeMinLabel, Boolean.valueOf(a));
  }

  public void setFontName(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.FontName, b);
  }

  public void setFontName(String a) {
    putToSelection(Attr.FontName, a);
  }

  public void setFontSizeVC(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.FontSizeVC, Integer.valueOf(b));
  }

  public void setFontSizeVC(int a) {
    putToSelection(Attr.FontSizeVC, Integer.valueOf(a));
  }

  public void setFontStyle(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.FontStyle, Integer.valueOf(b));
  }

  public void setFontStyle(int a) {
    putToSelection(Attr.FontStyle, Integer.valueOf(a));
  }

  public void setFootnoteAutofit(boolean a) {
    putToLookAndRepaint(getFootnote(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setFootnoteDisplay(boolean a) {
    putToLookAndRepaint(getFootnote(), Attr.Display, Boolean.valueOf(a));
  }

  public void setFootnoteString(String a) {
    putToLookAndRepaint(getFootnote(), Attr.TextString, a);
  }

  public void setFrameDisplay(boolean a) {
    putToLookAndRepaint(getFrame(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DFloorDisplayX(boolean a) {
    putToLookAndRepaint(getCubeFloorGridX(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DFloorDisplayZ(boolean a) {
    putToLookAndRepaint(getCubeFloorGridZ(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DLeftWallDisplayY(boolean a) {
    putToLookAndRepaint(getCubeLeftWallGridY(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DLeftWallDisplayZ(boolean a) {
    putToLookAndRepaint(getCubeLeftWallGridZ(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DRightWallDisplayX(boolean a) {
    putToLookAndRepaint(getCubeRightWallGridX(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DRightWallDisplayY(boolean a) {
    putToLookAndRepaint(getCubeRightWallGridY(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DRiserDisplayX(boolean a) {
    putToLookAndRepaint(getCubeRiserGridX(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DRiserDisplayY(boolean a) {
    putToLookAndRepaint(getCubeRiserGridY(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGrid3DRiserDisplayZ(boolean a) {
    putToLookAndRepaint(getCubeRiserGridZ(), Attr.Display, Boolean.valueOf(a));
  }

  public void setGridCount(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.GridCount, Integer.valueOf(b));
  }

  public void setGridCount(int a) {
    putToSelection(Attr.GridCount, Integer.valueOf(a));
  }

  public void setGridStep(IdentObj a, double b) {
    putToLookAndRepaint(a, Attr.GridStep, Double.valueOf(b));
  }

  public void setGridStep(double a) {
    putToSelection(Attr.GridStep, Double.valueOf(a));
  }

  public void setGridStepAuto(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.GridStepAuto, Boolean.valueOf(b));
  }

  public void setGridStepAuto(boolean a) {
    putToSelection(Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setGridStyle(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.GridStyle, Integer.valueOf(b));
  }

  public void setGridStyle(int a) {
    putToSelection(Attr.GridStyle, Integer.valueOf(a));
  }

  public void setGroupLabel(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.GroupLabel, b);
  }

  public void setGroupLabel(String a) {
    putToSelection(Attr.GroupLabel, a);
  }

  public void setGroupLabel(int a, String b) {
    putToLookAndRepaint(getGroup(a), Attr.GroupLabel, b);
  }

  public void setIgnoreSeries(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.IgnoreSeries, Boolean.valueOf(b));
  }

  public void setIgnoreSeries(boolean a) {
    putToSelection(Attr.IgnoreSeries, Boolean.valueOf(a));
  }

  public void setLabelMargin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LabelMargin, Integer.valueOf(a));
  }

  public void setLabelStagger(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.LabelStagger, Boolean.valueOf(b));
  }

  public void setLabelStagger(boolean a) {
    putToSelection(Attr.LabelStagger, Boolean.valueOf(a));
  }

  public void setLegendAutomatic(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LegendAutomatic, Boolean.valueOf(a));
  }

  public void setLegendDisplay(boolean a) {
    putToLookAndRepaint(getLegendArea(), Attr.Display, Boolean.valueOf(a));
  }

  public void setLegendMarkerPosition(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LegendMarkerPosition, Integer.valueOf(a));
  }

  public void setLegendReverse(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LegendReverse, Boolean.valueOf(a));
  }

  public void setLegendTextAutofit(boolean a) {
    putToLookAndRepaint(getLegendText(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setLogScale(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.LogScale, Boolean.valueOf(b));
  }

  public void setLogScale(boolean a) {
    putToSelection(Attr.LogScale, Boolean.valueOf(a));
  }

  public void setManualRedraw(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ManualRedraw, Boolean.valueOf(a));
  }

  public void setMarkerDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.MarkerDisplay, Boolean.valueOf(a));
  }

  public void setMarkerSize(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.MarkerSize, Integer.valueOf(b));
  }

  public void setMarkerSize(int a) {
    putToSelection(Attr.MarkerSize, Integer.valueOf(a));
  }

  public void setMarkerSizeDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.MarkerSizeDefault, Integer.valueOf(a));
  }

  public void setNestedLabels(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.NestedLabels, Boolean.valueOf(a));
  }

  public void setNestedLabelsUniformStyle(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.NestedLabelsUniformStyle, Boolean.valueOf(a));
  }

  public void setO1AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getO1AxisLine(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO1AxisSide(int a) {
    putToLookAndRepaint(getO1Axis(), Attr.AxisSide, Integer.valueOf(a));
  }

  public void setO1ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getO1Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(a));
  }

  public void setO1ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getO1Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(a));
  }

  public void setO1LabelAutoSkip(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelAutoSkip, Integer.valueOf(a));
  }

  public void setO1LabelAutofit(boolean a) {
    putToLookAndRepaint(getO1Label(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setO1LabelDisplay(boolean a) {
    putToLookAndRepaint(getO1Label(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO1LabelMargin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelMargin, Integer.valueOf(a));
  }

  public void setO1LabelRotate(int a) {
    putToLookAndRepaint(getO1Label(), Attr.TextRotation, Integer.valueOf(a));
  }

  public void setO1LabelSkipBegin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelSkipBegin, Integer.valueOf(a));
  }

  public void setO1LabelSkipCount(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelSkipCount, Integer.valueOf(a));
  }

  public void setO1LabelStagger(boolean a) {
    putToLookAndRepaint(getO1Label(), Attr.LabelStagger, Boolean.valueOf(a));
  }

  public void setO1LabelWrap(boolean a) {
    putToLookAndRepaint(getO1Label(), Attr.TextWrap, Boolean.valueOf(a));
  }

  public void setO1MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getO1MajorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO1MajorGridStyle(int a) {
    putToLookAndRepaint(getO1MajorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setO1MinorGridCount(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1MinorGridCount, Integer.valueOf(a));
  }

  public void setO1MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getO1MinorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO1MinorGridStyle(int a) {
    putToLookAndRepaint(getO1MinorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setO1TitleAutofit(boolean a) {
    putToLookAndRepaint(getO1Title(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setO1TitleDisplay(boolean a) {
    putToLookAndRepaint(getO1Title(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO1TitleString(String a) {
    putToLookAndRepaint(getO1Title(), Attr.TextString, a);
  }

  public void setO2ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getO2Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(a));
  }

  public void setO2ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getO2Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(a));
  }

  public void setO2LabelAutofit(boolean a) {
    putToLookAndRepaint(getO2Label(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setO2LabelDisplay(boolean a) {
    putToLookAndRepaint(getO2Label(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO2LabelRotate(int a) {
    putToLookAndRepaint(getO2Label(), Attr.TextRotation, Integer.valueOf(a));
  }

  public void setO2LabelWrap(boolean a) {
    putToLookAndRepaint(getO2Label(), Attr.TextWrap, Boolean.valueOf(a));
  }

  public void setO2TitleAutofit(boolean a) {
    putToLookAndRepaint(getO2Title(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setO2TitleDisplay(boolean a) {
    putToLookAndRepaint(getO2Title(), Attr.Display, Boolean.valueOf(a));
  }

  public void setO2TitleString(String a) {
    putToLookAndRepaint(getO2Title(), Attr.TextString, a);
  }

  public void setPieBarSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieBarSeries, Integer.valueOf(a));
  }

  public void setPieDepth(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieDepth, Integer.valueOf(a));
  }

  public void setPieFeelerTextDisplay(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieFeelerTextDisplay, Integer.valueOf(a));
  }

  public void setPieFeelerTextFormat(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieFeelerTextFormat, Integer.valueOf(a));
  }

  public void setPieFeelerTextFormatPattern(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieFeelerTextFormatPattern, a);
  }

  public void setPieLabelDisplay(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieLabelDisplay, Integer.valueOf(a));
  }

  public void setPieRingSize(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingSize, Integer.valueOf(a));
  }

  public void setPieRingTotalDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingTotalDisplay, Boolean.valueOf(a));
  }

  public void setPieRingTotalFormat(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingTotalFormat, Integer.valueOf(a));
  }

  public void setPieRingTotalFormatPattern(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingTotalFormatPattern, a);
  }

  public void setPieRotate(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRotate, Integer.valueOf(a));
  }

  public void setPieSliceDelete(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.PieSliceDelete, Boolean.valueOf(b));
  }

  public void setPieSliceDelete(boolean a) {
    putToSelection(Attr.PieSliceDelete, Boolean.valueOf(a));
  }

  public void setPieSliceDetach(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.PieSliceDetach, Integer.valueOf(b));
  }

  public void setPieSliceDetach(int a) {
    putToSelection(Attr.PieSliceDetach, Integer.valueOf(a));
  }

  public void setPieSliceDetach(int a, int b, int c) {
    putToLookAndRepaint(new IdentObj(IdentObj.OBJECT_NA, a, b), Attr.PieSliceDetach, Integer.valueOf(c));
  }

  public void setPieTilt(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieTilt, Integer.valueOf(a));
  }

  public void setPiesPerRow(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PiesPerRow, Integer.valueOf(a));
  }

  public void setQuadrantLineCountX(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.QuadrantLineCountX, Integer.valueOf(a));
  }

  public void setQuadrantLineCountY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.QuadrantLineCountY, Integer.valueOf(a));
  }

  public void setRect(IdentObj a, Rectangle b) {
    putToLookAndRepaint(a, Attr.Rect, b);
  }

  public void setRect(Rectangle a) {
    putToSelection(Attr.Rect, a);
  }

  public void setReshapeEnable(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ReshapeEnable, Boolean.valueOf(a));
  }

  public void setResizeBarMode(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ResizeBarMode, Boolean.valueOf(a));
  }

  public void setReverseGroups(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ReverseGroups, Boolean.valueOf(a));
  }

  public void setReverseSeries(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ReverseSeries, Boolean.valueOf(a));
  }

  public void setRiser3DThicknessY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Riser3DThicknessY, Integer.valueOf(a));
  }

  public void setRiserBarGroupSpacing(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.RiserBarGroupSpacing, Integer.valueOf(a));
  }

  public void setRiserWidth(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.RiserWidth, Integer.valueOf(a));
  }

  public void setScaleFromZero(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ScaleFromZero, Boolean.valueOf(a));
  }

  public void setScaleMax(IdentObj a, double b) {
    putToLookAndRepaint(a, Attr.ScaleMax, Double.valueOf(b));
  }

  public void setScaleMax(double a) {
    putToSelection(Attr.ScaleMax, Double.valueOf(a));
  }

  public void setScaleMaxAuto(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.ScaleMaxAuto, Boolean.valueOf(b));
  }

  public void setScaleMaxAuto(boolean a) {
    putToSelection(Attr.ScaleMaxAuto, Boolean.valueOf(a));
  }

  public void setScaleMin(IdentObj a, double b) {
    putToLookAndRepaint(a, Attr.ScaleMin, Double.valueOf(b));
  }

  public void setScaleMin(double a) {
    putToSelection(Attr.ScaleMin, Double.valueOf(a));
  }

  public void setScaleMinAuto(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.ScaleMinAuto, Boolean.valueOf(b));
  }

  public void setScaleMinAuto(boolean a) {
    putToSelection(Attr.ScaleMinAuto, Boolean.valueOf(a));
  }

  public void setScaleMustIncludeZero(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.ScaleMustIncludeZero, Boolean.valueOf(b));
  }

  public void setScaleMustIncludeZero(boolean a) {
    putToSelection(Attr.ScaleMustIncludeZero, Boolean.valueOf(a));
  }

  public void setScrollOffsetGroup(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ScrollOffsetGroup, Integer.valueOf(a));
  }

  public void setScrollOffsetSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ScrollOffsetSeries, Integer.valueOf(a));
  }

  public void setSelectionEnable(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SelectionEnable, Integer.valueOf(a));
  }

  public void setSelectionEnableMove(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SelectionEnableMove, Boolean.valueOf(a));
  }

  public void setSeriesLabel(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.SeriesLabel, b);
  }

  public void setSeriesLabel(String a) {
    putToSelection(Attr.SeriesLabel, a);
  }

  public void setSeriesLabel(int a, String b) {
    putToLookAndRepaint(getSeries(a), Attr.SeriesLabel, b);
  }

  public void setSeriesLooping(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SeriesLooping, Integer.valueOf(a));
  }

  public void setSeriesType(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.SeriesType, Integer.valueOf(b));
  }

  public void setSeriesType(int a) {
    putToSelection(Attr.SeriesType, Integer.valueOf(a));
  }

  public void setShadowDisplay(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.ShadowDisplay, Boolean.valueOf(b));
  }

  public void setShadowDisplay(boolean a) {
    putToSelection(Attr.ShadowDisplay, Boolean.valueOf(a));
  }

  public void setShadowXOffset(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.ShadowXOffset, Integer.valueOf(b));
  }

  public void setShadowXOffset(int a) {
    putToSelection(Attr.ShadowXOffset, Integer.valueOf(a));
  }

  public void setShadowXOffsetDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ShadowXOffsetDefault, Integer.valueOf(a));
  }

  public void setShadowYOffset(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.ShadowYOffset, Integer.valueOf(b));
  }

  public void setShadowYOffset(int a) {
    putToSelection(Attr.ShadowYOffset, Integer.valueOf(a));
  }

  public void setShadowYOffsetDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ShadowYOffsetDefault, Integer.valueOf(a));
  }

  public void setSkipBegin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SkipBegin, Integer.valueOf(a));
  }

  public void setSkipCount(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SkipCount, Integer.valueOf(a));
  }

  public void setSquareMarkers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SquareMarkers, Boolean.valueOf(a));
  }

  public void setStock52WeekHighDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekHighDisplay, Boolean.valueOf(a));
  }

  public void setStock52WeekHighValue(Double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekHighValue, a);
  }

  public void setStock52WeekHighValue(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekHighValue, Double.valueOf(a));
  }

  public void setStock52WeekLowDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekLowDisplay, Boolean.valueOf(a));
  }

  public void setStock52WeekLowValue(Double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekLowValue, a);
  }

  public void setStock52WeekLowValue(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekLowValue, Double.valueOf(a));
  }

  public void setStockCloseSplitDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockCloseSplitDisplay, Boolean.valueOf(a));
  }

  public void setStockCloseTicksDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockCloseTicksDisplay, Boolean.valueOf(a));
  }

  public void setStockMovingAverageDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockMovingAverageDisplay, Boolean.valueOf(a));
  }

  public void setStockOpenTicksDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockOpenTicksDisplay, Boolean.valueOf(a));
  }

  public void setStockTickLength(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockTickLength, Integer.valueOf(a));
  }

  public void setSubtitleAutofit(boolean a) {
    putToLookAndRepaint(getSubtitle(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setSubtitleDisplay(boolean a) {
    putToLookAndRepaint(getSubtitle(), Attr.Display, Boolean.valueOf(a));
  }

  public void setSubtitleString(String a) {
    putToLookAndRepaint(getSubtitle(), Attr.TextString, a);
  }

  public void setTextAutofitMax(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.TextAutofitMax, Integer.valueOf(a));
  }

  public void setTextAutofitMin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.TextAutofitMin, Integer.valueOf(a));
  }

  public void setTextFormatPattern(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.TextFormatPattern, b);
  }

  public void setTextFormatPattern(String a) {
    putToSelection(Attr.TextFormatPattern, a);
  }

  public void setTextFormatPreset(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.TextFormatPreset, Integer.valueOf(b));
  }

  public void setTextFormatPreset(int a) {
    putToSelection(Attr.TextFormatPreset, Integer.valueOf(a));
  }

  public void setTextJustHoriz(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.TextJustHoriz, Integer.valueOf(b));
  }

  public void setTextJustHoriz(int a) {
    putToSelection(Attr.TextJustHoriz, Integer.valueOf(a));
  }

  public void setTextJustVert(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.TextJustVert, Integer.valueOf(b));
  }

  public void setTextJustVert(int a) {
    putToSelection(Attr.TextJustVert, Integer.valueOf(a));
  }

  public void setTextRotation(IdentObj a, int b) {
    putToLookAndRepaint(a, Attr.TextRotation, Integer.valueOf(b));
  }

  public void setTextRotation(int a) {
    putToSelection(Attr.TextRotation, Integer.valueOf(a));
  }

  public void setTextString(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.TextString, b);
  }

  public void setTextString(String a) {
    putToSelection(Attr.TextString, a);
  }

  public void setTextWrap(IdentObj a, boolean b) {
    putToLookAndRepaint(a, Attr.TextWrap, Boolean.valueOf(b));
  }

  public void setTextWrap(boolean a) {
    putToSelection(Attr.TextWrap, Boolean.valueOf(a));
  }

  public void setTitleAutofit(boolean a) {
    putToLookAndRepaint(getTitle(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setTitleDisplay(boolean a) {
    putToLookAndRepaint(getTitle(), Attr.Display, Boolean.valueOf(a));
  }

  public void setTitleString(String a) {
    putToLookAndRepaint(getTitle(), Attr.TextString, a);
  }

  public void setToolTipCustomString(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ToolTipCustomString, a);
  }

  public void setToolTipDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ToolTipDisplay, Boolean.valueOf(a));
  }

  public void setToolTipMode(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ToolTipMode, Boolean.valueOf(a));
  }

  public void setURL(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.URL, b);
  }

  public void setURL(String a) {
    putToSelection(Attr.URL, a);
  }

  public void setURLTarget(IdentObj a, String b) {
    putToLookAndRepaint(a, Attr.URLTarget, b);
  }

  public void setURLTarget(String a) {
    putToSelection(Attr.URLTarget, a);
  }

  public void setUseOffScreen(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.UseOffScreen, Boolean.valueOf(a));
  }

  public void setUseSeriesShapes(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.UseSeriesShapes, Boolean.valueOf(a));
  }

  public void setViewableGroups(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableGroups, Integer.valueOf(a));
  }

  public void setViewableGroupsStock(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableGroupsStock, Integer.valueOf(a));
  }

  public void setViewableSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableSeries, Integer.valueOf(a));
  }

  public void setViewableSeriesStock(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableSeriesStock, Integer.valueOf(a));
  }

  public void setX1AxisDescending(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.AxisDescending, Boolean.valueOf(a));
  }

  public void setX1AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getX1AxisLine(), Attr.Display, Boolean.valueOf(a));
  }

  public void setX1AxisSide(int a) {
    putToLookAndRepaint(getX1Axis(), Attr.AxisSide, Integer.valueOf(a));
  }

  public void setX1ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(a));
  }

  public void setX1ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(a));
  }

  public void setX1LabelAutofit(boolean a) {
    putToLookAndRepaint(getX1Label(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setX1LabelDisplay(boolean a) {
    putToLookAndRepaint(getX1Label(), Attr.Display, Boolean.valueOf(a));
  }

  public void setX1LabelFormat(int a) {
    putToLookAndRepaint(getX1Label(), Attr.TextFormatPreset, Integer.valueOf(a));
  }

  public void setX1LabelFormatPattern(String a) {
    putToLookAndRepaint(getX1Label(), Attr.TextFormatPattern, a);
  }

  public void setX1LabelRotate(int a) {
    putToLookAndRepaint(getX1Label(), Attr.TextRotation, Integer.valueOf(a));
  }

  public void setX1LabelStagger(boolean a) {
    putToLookAndRepaint(getX1Label(), Attr.LabelStagger, Boolean.valueOf(a));
  }

  public void setX1LogScale(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.LogScale, Boolean.valueOf(a));
  }

  public void setX1MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setX1MajorGridStep(Double a) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStep, a);
  }

  public void setX1MajorGridStep(double a) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStep, Double.valueOf(a));
  }

  public void setX1MajorGridStepAuto(boolean a) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setX1MajorGridStyle(int a) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setX1MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setX1MinorGridStep(Double a) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStep, a);
  }

  public void setX1MinorGridStep(double a) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStep, Double.valueOf(a));
  }

  public void setX1MinorGridStepAuto(boolean a) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setX1MinorGridStyle(int a) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setX1MustIncludeZero(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMustIncludeZero, Boolean.valueOf(a));
  }

  public void setX1OffScaleDisplay(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.DisplayOffScale, Boolean.valueOf(a));
  }

  public void setX1ScaleMax(Double a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMax, a);
  }

  public void setX1ScaleMax(double a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMax, Double.valueOf(a));
  }

  public void setX1ScaleMaxAuto(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMaxAuto, Boolean.valueOf(a));
  }

  public void setX1ScaleMin(Double a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMin, a);
  }

  public void setX1ScaleMin(double a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMin, Double.valueOf(a));
  }

  public void setX1ScaleMinAuto(boolean a) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMinAuto, Boolean.valueOf(a));
  }

  public void setX1TitleAutofit(boolean a) {
    putToLookAndRepaint(getX1Title(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setX1TitleDisplay(boolean a) {
    putToLookAndRepaint(getX1Title(), Attr.Display, Boolean.valueOf(a));
  }

  public void setX1TitleString(String a) {
    putToLookAndRepaint(getX1Title(), Attr.TextString, a);
  }

  public void setX1ZeroLineDisplay(boolean a) {
    putToLookAndRepaint(getX1ZeroLine(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY1AxisDescending(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.AxisDescending, Boolean.valueOf(a));
  }

  public void setY1AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getY1AxisLine(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY1AxisSide(int a) {
    putToLookAndRepaint(getY1Axis(), Attr.AxisSide, Integer.valueOf(a));
  }

  public void setY1ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(a));
  }

  public void setY1ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(a));
  }

  public void setY1LabelAutofit(boolean a) {
    putToLookAndRepaint(getY1Label(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setY1LabelDisplay(boolean a) {
    putToLookAndRepaint(getY1Label(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY1LabelFormat(int a) {
    putToLookAndRepaint(getY1Label(), Attr.TextFormatPreset, Integer.valueOf(a));
  }

  public void setY1LabelFormatPattern(String a) {
    putToLookAndRepaint(getY1Label(), Attr.TextFormatPattern, a);
  }

  public void setY1LabelRotate(int a) {
    putToLookAndRepaint(getY1Label(), Attr.TextRotation, Integer.valueOf(a));
  }

  public void setY1LabelStagger(boolean a) {
    putToLookAndRepaint(getY1Label(), Attr.LabelStagger, Boolean.valueOf(a));
  }

  public void setY1LogScale(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.LogScale, Boolean.valueOf(a));
  }

  public void setY1MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY1MajorGridStep(Double a) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStep, a);
  }

  public void setY1MajorGridStep(double a) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStep, Double.valueOf(a));
  }

  public void setY1MajorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setY1MajorGridStyle(int a) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setY1MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY1MinorGridStep(Double a) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStep, a);
  }

  public void setY1MinorGridStep(double a) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStep, Double.valueOf(a));
  }

  public void setY1MinorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setY1MinorGridStyle(int a) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setY1MustIncludeZero(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMustIncludeZero, Boolean.valueOf(a));
  }

  public void setY1OffScaleDisplay(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.DisplayOffScale, Boolean.valueOf(a));
  }

  public void setY1ScaleMax(Double a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMax, a);
  }

  public void setY1ScaleMax(double a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMax, Double.valueOf(a));
  }

  public void setY1ScaleMaxAuto(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMaxAuto, Boolean.valueOf(a));
  }

  public void setY1ScaleMin(Double a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMin, a);
  }

  public void setY1ScaleMin(double a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMin, Double.valueOf(a));
  }

  public void setY1ScaleMinAuto(boolean a) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMinAuto, Boolean.valueOf(a));
  }

  public void setY1TitleAutofit(boolean a) {
    putToLookAndRepaint(getY1Title(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setY1TitleDisplay(boolean a) {
    putToLookAndRepaint(getY1Title(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY1TitleString(String a) {
    putToLookAndRepaint(getY1Title(), Attr.TextString, a);
  }

  public void setY1ZeroLineDisplay(boolean a) {
    putToLookAndRepaint(getY1ZeroLine(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY2AxisDescending(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.AxisDescending, Boolean.valueOf(a));
  }

  public void setY2AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getY2AxisLine(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY2AxisSide(int a) {
    putToLookAndRepaint(getY2Axis(), Attr.AxisSide, Integer.valueOf(a));
  }

  public void setY2ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(a));
  }

  public void setY2ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(a));
  }

  public void setY2LabelAutofit(boolean a) {
    putToLookAndRepaint(getY2Label(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setY2LabelDisplay(boolean a) {
    putToLookAndRepaint(getY2Label(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY2LabelFormat(int a) {
    putToLookAndRepaint(getY2Label(), Attr.TextFormatPreset, Integer.valueOf(a));
  }

  public void setY2LabelFormatPattern(String a) {
    putToLookAndRepaint(getY2Label(), Attr.TextFormatPattern, a);
  }

  public void setY2LabelRotate(int a) {
    putToLookAndRepaint(getY2Label(), Attr.TextRotation, Integer.valueOf(a));
  }

  public void setY2LabelStagger(boolean a) {
    putToLookAndRepaint(getY2Label(), Attr.LabelStagger, Boolean.valueOf(a));
  }

  public void setY2LogScale(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.LogScale, Boolean.valueOf(a));
  }

  public void setY2MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY2MajorGridStep(Double a) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStep, a);
  }

  public void setY2MajorGridStep(double a) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStep, Double.valueOf(a));
  }

  public void setY2MajorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setY2MajorGridStyle(int a) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setY2MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY2MinorGridStep(Double a) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStep, a);
  }

  public void setY2MinorGridStep(double a) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStep, Double.valueOf(a));
  }

  public void setY2MinorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStepAuto, Boolean.valueOf(a));
  }

  public void setY2MinorGridStyle(int a) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStyle, Integer.valueOf(a));
  }

  public void setY2MustIncludeZero(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMustIncludeZero, Boolean.valueOf(a));
  }

  public void setY2OffScaleDisplay(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.DisplayOffScale, Boolean.valueOf(a));
  }

  public void setY2ScaleMax(Double a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMax, a);
  }

  public void setY2ScaleMax(double a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMax, Double.valueOf(a));
  }

  public void setY2ScaleMaxAuto(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMaxAuto, Boolean.valueOf(a));
  }

  public void setY2ScaleMin(Double a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMin, a);
  }

  public void setY2ScaleMin(double a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMin, Double.valueOf(a));
  }

  public void setY2ScaleMinAuto(boolean a) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMinAuto, Boolean.valueOf(a));
  }

  public void setY2TitleAutofit(boolean a) {
    putToLookAndRepaint(getY2Title(), Attr.Autofit, Boolean.valueOf(a));
  }

  public void setY2TitleDisplay(boolean a) {
    putToLookAndRepaint(getY2Title(), Attr.Display, Boolean.valueOf(a));
  }

  public void setY2TitleString(String a) {
    putToLookAndRepaint(getY2Title(), Attr.TextString, a);
  }

  public void setZoomDirection(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ZoomDirection, Integer.valueOf(a));
  }

  public void setZoomPercentage(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ZoomPercentage, Double.valueOf(a));
  }


  // ---- layout

  /**
   * The size the chart was given (the programs set it before adding the chart to a laid out
   * container), or its minimum size before it has one.
   */
  public java.awt.Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    java.awt.Dimension d = getSize();
    return d.width > 0 && d.height > 0 ? d : getMinimumSize();
  }
}
