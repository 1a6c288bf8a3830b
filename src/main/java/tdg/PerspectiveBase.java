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

  public boolean getAutofit(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.Autofit)).booleanValue();
  }

  public boolean getAutoshading() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.Autoshading)).booleanValue();
  }

  public int getAxisAssignment() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.AxisAssignment)).intValue();
  }

  public int getAxisAssignment(IdentObj id) {
    return ((Number) getFromLook(id, Attr.AxisAssignment)).intValue();
  }

  public int getAxisAssignment(int series) {
    return ((Number) getFromLook(getSeries(series), Attr.AxisAssignment)).intValue();
  }

  public boolean getAxisDescending() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.AxisDescending)).booleanValue();
  }

  public boolean getAxisDescending(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.AxisDescending)).booleanValue();
  }

  public int getAxisSide() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.AxisSide)).intValue();
  }

  public int getAxisSide(IdentObj id) {
    return ((Number) getFromLook(id, Attr.AxisSide)).intValue();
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

  public int getDataTextAngle(IdentObj id) {
    return ((Number) getFromLook(id, Attr.DataTextAngle)).intValue();
  }

  public int getDataTextAngle(int series, int group) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, series, group), Attr.DataTextAngle)).intValue();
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

  public int getDataTextRadius(IdentObj id) {
    return ((Number) getFromLook(id, Attr.DataTextRadius)).intValue();
  }

  public int getDataTextRadius(int series, int group) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, series, group), Attr.DataTextRadius)).intValue();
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

  public boolean getDisplay(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.Display)).booleanValue();
  }

  public boolean getDisplay(int series) {
    return ((Boolean) getFromLook(getSeries(series), Attr.Display)).booleanValue();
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

  public boolean getDisplayOffScale(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.DisplayOffScale)).booleanValue();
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

  public boolean getExcludeMaxLabel(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.ExcludeMaxLabel)).booleanValue();
  }

  public boolean getExcludeMinLabel() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ExcludeMinLabel)).booleanValue();
  }

  public boolean getExcludeMinLabel(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.ExcludeMinLabel)).booleanValue();
  }

  public String getFontName() {
    return (String) getFromLook(selectedOrGlobal(), Attr.FontName);
  }

  public String getFontName(IdentObj id) {
    return (String) getFromLook(id, Attr.FontName);
  }

  public int getFontSizeVC() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.FontSizeVC)).intValue();
  }

  public int getFontSizeVC(IdentObj id) {
    return ((Number) getFromLook(id, Attr.FontSizeVC)).intValue();
  }

  public int getFontStyle() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.FontStyle)).intValue();
  }

  public int getFontStyle(IdentObj id) {
    return ((Number) getFromLook(id, Attr.FontStyle)).intValue();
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

  public int getGridCount(IdentObj id) {
    return ((Number) getFromLook(id, Attr.GridCount)).intValue();
  }

  public double getGridStep() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.GridStep)).doubleValue();
  }

  public double getGridStep(IdentObj id) {
    return ((Number) getFromLook(id, Attr.GridStep)).doubleValue();
  }

  public boolean getGridStepAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.GridStepAuto)).booleanValue();
  }

  public boolean getGridStepAuto(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.GridStepAuto)).booleanValue();
  }

  public int getGridStyle() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.GridStyle)).intValue();
  }

  public int getGridStyle(IdentObj id) {
    return ((Number) getFromLook(id, Attr.GridStyle)).intValue();
  }

  public String getGroupLabel() {
    return (String) getFromLook(selectedOrGlobal(), Attr.GroupLabel);
  }

  public String getGroupLabel(IdentObj id) {
    return (String) getFromLook(id, Attr.GroupLabel);
  }

  public String getGroupLabel(int group) {
    return (String) getFromLook(getGroup(group), Attr.GroupLabel);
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

  public boolean getIgnoreSeries(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.IgnoreSeries)).booleanValue();
  }

  public boolean getIgnoreSeries(int series) {
    return ((Boolean) getFromLook(getSeries(series), Attr.IgnoreSeries)).booleanValue();
  }

  public int getLabelMargin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.LabelMargin)).intValue();
  }

  public boolean getLabelStagger() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.LabelStagger)).booleanValue();
  }

  public boolean getLabelStagger(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.LabelStagger)).booleanValue();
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

  public boolean getLogScale(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.LogScale)).booleanValue();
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

  public int getMarkerSize(IdentObj id) {
    return ((Number) getFromLook(id, Attr.MarkerSize)).intValue();
  }

  public int getMarkerSize(int series, int group) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, series, group), Attr.MarkerSize)).intValue();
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

  public boolean getPieSliceDelete(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.PieSliceDelete)).booleanValue();
  }

  public boolean getPieSliceDelete(int series) {
    return ((Boolean) getFromLook(getSeries(series), Attr.PieSliceDelete)).booleanValue();
  }

  public boolean getPieSliceDelete(int series, int group) {
    return ((Boolean) getFromLook(new IdentObj(IdentObj.OBJECT_NA, series, group), Attr.PieSliceDelete)).booleanValue();
  }

  public int getPieSliceDetach() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.PieSliceDetach)).intValue();
  }

  public int getPieSliceDetach(IdentObj id) {
    return ((Number) getFromLook(id, Attr.PieSliceDetach)).intValue();
  }

  public int getPieSliceDetach(int series, int group) {
    return ((Number) getFromLook(new IdentObj(IdentObj.OBJECT_NA, series, group), Attr.PieSliceDetach)).intValue();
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

  public Rectangle getRect(IdentObj id) {
    return (Rectangle) getFromLook(id, Attr.Rect);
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

  public double getScaleMax(IdentObj id) {
    return ((Number) getFromLook(id, Attr.ScaleMax)).doubleValue();
  }

  public boolean getScaleMaxAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ScaleMaxAuto)).booleanValue();
  }

  public boolean getScaleMaxAuto(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.ScaleMaxAuto)).booleanValue();
  }

  public double getScaleMin() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ScaleMin)).doubleValue();
  }

  public double getScaleMin(IdentObj id) {
    return ((Number) getFromLook(id, Attr.ScaleMin)).doubleValue();
  }

  public boolean getScaleMinAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ScaleMinAuto)).booleanValue();
  }

  public boolean getScaleMinAuto(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.ScaleMinAuto)).booleanValue();
  }

  public boolean getScaleMustIncludeZero() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ScaleMustIncludeZero)).booleanValue();
  }

  public boolean getScaleMustIncludeZero(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.ScaleMustIncludeZero)).booleanValue();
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

  public String getSeriesLabel(IdentObj id) {
    return (String) getFromLook(id, Attr.SeriesLabel);
  }

  public String getSeriesLabel(int series) {
    return (String) getFromLook(getSeries(series), Attr.SeriesLabel);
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

  public int getSeriesType(IdentObj id) {
    return ((Number) getFromLook(id, Attr.SeriesType)).intValue();
  }

  public int getSeriesType(int series) {
    return ((Number) getFromLook(getSeries(series), Attr.SeriesType)).intValue();
  }

  public boolean getShadowDisplay() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.ShadowDisplay)).booleanValue();
  }

  public boolean getShadowDisplay(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.ShadowDisplay)).booleanValue();
  }

  public int getShadowXOffset() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ShadowXOffset)).intValue();
  }

  public int getShadowXOffset(IdentObj id) {
    return ((Number) getFromLook(id, Attr.ShadowXOffset)).intValue();
  }

  public int getShadowXOffsetDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, Attr.ShadowXOffsetDefault)).intValue();
  }

  public int getShadowYOffset() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.ShadowYOffset)).intValue();
  }

  public int getShadowYOffset(IdentObj id) {
    return ((Number) getFromLook(id, Attr.ShadowYOffset)).intValue();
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

  public String getTextFormatPattern(IdentObj id) {
    return (String) getFromLook(id, Attr.TextFormatPattern);
  }

  public int getTextFormatPreset() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextFormatPreset)).intValue();
  }

  public int getTextFormatPreset(IdentObj id) {
    return ((Number) getFromLook(id, Attr.TextFormatPreset)).intValue();
  }

  public int getTextJustHoriz() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextJustHoriz)).intValue();
  }

  public int getTextJustHoriz(IdentObj id) {
    return ((Number) getFromLook(id, Attr.TextJustHoriz)).intValue();
  }

  public int getTextJustVert() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextJustVert)).intValue();
  }

  public int getTextJustVert(IdentObj id) {
    return ((Number) getFromLook(id, Attr.TextJustVert)).intValue();
  }

  public int getTextRotation() {
    return ((Number) getFromLook(selectedOrGlobal(), Attr.TextRotation)).intValue();
  }

  public int getTextRotation(IdentObj id) {
    return ((Number) getFromLook(id, Attr.TextRotation)).intValue();
  }

  public String getTextString() {
    return (String) getFromLook(selectedOrGlobal(), Attr.TextString);
  }

  public String getTextString(IdentObj id) {
    return (String) getFromLook(id, Attr.TextString);
  }

  public boolean getTextWrap() {
    return ((Boolean) getFromLook(selectedOrGlobal(), Attr.TextWrap)).booleanValue();
  }

  public boolean getTextWrap(IdentObj id) {
    return ((Boolean) getFromLook(id, Attr.TextWrap)).booleanValue();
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

  public String getURL(IdentObj id) {
    return (String) getFromLook(id, Attr.URL);
  }

  public String getURLTarget() {
    return (String) getFromLook(selectedOrGlobal(), Attr.URLTarget);
  }

  public String getURLTarget(IdentObj id) {
    return (String) getFromLook(id, Attr.URLTarget);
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

  public void setAutoSkip(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AutoSkip, Integer.valueOf(value));
  }

  public void setAutofit(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.Autofit, Boolean.valueOf(value));
  }

  public void setAutofit(boolean value) {
    putToSelection(Attr.Autofit, Boolean.valueOf(value));
  }

  public void setAutoshading(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Autoshading, Boolean.valueOf(value));
  }

  public void setAxisAssignment(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.AxisAssignment, Integer.valueOf(value));
  }

  public void setAxisAssignment(int value) {
    putToSelection(Attr.AxisAssignment, Integer.valueOf(value));
  }

  public void setAxisAssignment(int series, int value) {
    putToLookAndRepaint(getSeries(series), Attr.AxisAssignment, Integer.valueOf(value));
  }

  public void setAxisDescending(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.AxisDescending, Boolean.valueOf(value));
  }

  public void setAxisDescending(boolean value) {
    putToSelection(Attr.AxisDescending, Boolean.valueOf(value));
  }

  public void setAxisSide(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.AxisSide, Integer.valueOf(value));
  }

  public void setAxisSide(int value) {
    putToSelection(Attr.AxisSide, Integer.valueOf(value));
  }

  public void setAxisTextAutofitMax(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitMax, Integer.valueOf(value));
  }

  public void setAxisTextAutofitMin(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitMin, Integer.valueOf(value));
  }

  /**
   * A value equal to the one the look reads now leaves the look as it is: the axis label passes
   * (JChart_2D_Standard, JChart_3D) switch the mode off and back on every draw, and an unset mode
   * must stay unset, or the saves write a mode the user never set.
   */
  public void setAxisTextAutofitMode(int value) {
    if (value == getAxisTextAutofitMode())
      return;
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitMode, Integer.valueOf(value));
  }

  public void setAxisTextAutofitPercent(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.AxisTextAutofitPercent, Integer.valueOf(value));
  }

  public void setBiDirectional(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.BiDirectional, Boolean.valueOf(value));
  }

  public void setColorMode(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ColorMode, Integer.valueOf(value));
  }

  public void setConnectLineMarkers(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ConnectLineMarkers, Boolean.valueOf(value));
  }

  public void setConnectScatterMarkers(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ConnectScatterMarkers, Boolean.valueOf(value));
  }

  public void setCubeFocusFactor(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeFocusFactor, Double.valueOf(value));
  }

  public void setCubeIsometricProjection(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeIsometricProjection, Boolean.valueOf(value));
  }

  public void setCubeLightSourceX(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceX, Double.valueOf(value));
  }

  public void setCubeLightSourceX(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceX, Double.valueOf(value));
  }

  public void setCubeLightSourceY(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceY, Double.valueOf(value));
  }

  public void setCubeLightSourceY(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceY, Double.valueOf(value));
  }

  public void setCubeLightSourceZ(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceZ, Double.valueOf(value));
  }

  public void setCubeLightSourceZ(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeLightSourceZ, Double.valueOf(value));
  }

  public void setCubePanX(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubePanX, Double.valueOf(value));
  }

  public void setCubePanY(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubePanY, Double.valueOf(value));
  }

  public void setCubeSizeX(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeX, Double.valueOf(value));
  }

  public void setCubeSizeX(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeX, Double.valueOf(value));
  }

  public void setCubeSizeY(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeY, Double.valueOf(value));
  }

  public void setCubeSizeY(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeY, Double.valueOf(value));
  }

  public void setCubeSizeZ(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSizeZ, Double.valueOf(value));
  }

  public void setCubeSquareRisers(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeSquareRisers, Boolean.valueOf(value));
  }

  public void setCubeTranslationX(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeTranslationX, Double.valueOf(value));
  }

  public void setCubeTranslationY(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeTranslationY, Double.valueOf(value));
  }

  public void setCubeTranslationZ(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeTranslationZ, Double.valueOf(value));
  }

  public void setCubeViewerX(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeViewerX, Double.valueOf(value));
  }

  public void setCubeViewerY(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeViewerY, Double.valueOf(value));
  }

  public void setCubeViewerZ(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeViewerZ, Double.valueOf(value));
  }

  public void setCubeWallThickX(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeWallThickX, Double.valueOf(value));
  }

  public void setCubeWallThickY(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeWallThickY, Double.valueOf(value));
  }

  public void setCubeWallThickZ(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeWallThickZ, Double.valueOf(value));
  }

  public void setCubeZoomFactor(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.CubeZoomFactor, Double.valueOf(value));
  }

  public void setDataItemsAlongSeries(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataItemsAlongSeries, Boolean.valueOf(value));
  }

  public void setDataLineThickness(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataLineThickness, Integer.valueOf(value));
  }

  public void setDataScrollerPresenceGroups(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataScrollerPresenceGroups, Integer.valueOf(value));
  }

  public void setDataScrollerPresenceSeries(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataScrollerPresenceSeries, Integer.valueOf(value));
  }

  public void setDataTextAngle(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.DataTextAngle, Integer.valueOf(value));
  }

  public void setDataTextAngle(int value) {
    putToSelection(Attr.DataTextAngle, Integer.valueOf(value));
  }

  public void setDataTextAngleDefault(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextAngleDefault, Integer.valueOf(value));
  }

  public void setDataTextDisplay(boolean value) {
    putToLookAndRepaint(getDataText(), Attr.Display, Boolean.valueOf(value));
  }

  public void setDataTextFormat(int value) {
    putToLookAndRepaint(getDataText(), Attr.TextFormatPreset, Integer.valueOf(value));
  }

  public void setDataTextFormatPattern(String value) {
    putToLookAndRepaint(getDataText(), Attr.TextFormatPattern, value);
  }

  public void setDataTextPosition(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextPosition, Integer.valueOf(value));
  }

  public void setDataTextRadius(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.DataTextRadius, Integer.valueOf(value));
  }

  public void setDataTextRadius(int value) {
    putToSelection(Attr.DataTextRadius, Integer.valueOf(value));
  }

  public void setDataTextRadiusDefault(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextRadiusDefault, Integer.valueOf(value));
  }

  public void setDataTextTemplateBubble(String value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextTemplateBubble, value);
  }

  public void setDataTextTemplateHiLo(String value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextTemplateHiLo, value);
  }

  public void setDataTextTemplateScatter(String value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DataTextTemplateScatter, value);
  }

  public void setDepthAngle(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DepthAngle, Integer.valueOf(value));
  }

  public void setDepthRadius(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DepthRadius, Integer.valueOf(value));
  }

  public void setDisplay(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.Display, Boolean.valueOf(value));
  }

  public void setDisplay(boolean value) {
    putToSelection(Attr.Display, Boolean.valueOf(value));
  }

  public void setDisplay3DFloor(boolean value) {
    putToLookAndRepaint(getCubeFloor(), Attr.Display, Boolean.valueOf(value));
  }

  public void setDisplay3DLeftWall(boolean value) {
    putToLookAndRepaint(getCubeLeftWall(), Attr.Display, Boolean.valueOf(value));
  }

  public void setDisplay3DRightWall(boolean value) {
    putToLookAndRepaint(getCubeRightWall(), Attr.Display, Boolean.valueOf(value));
  }

  public void setDisplayBarAsPictograph(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DisplayBarAsPictograph, Boolean.valueOf(value));
  }

  public void setDisplayOffScale(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.DisplayOffScale, Boolean.valueOf(value));
  }

  public void setDisplayOffScale(boolean value) {
    putToSelection(Attr.DisplayOffScale, Boolean.valueOf(value));
  }

  public void setDropShadowColor(Color value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DropShadowColor, value);
  }

  public void setDualAxisLineDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DualAxisLineDisplay, Boolean.valueOf(value));
  }

  public void setDualAxisSplitPosition(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.DualAxisSplitPosition, Integer.valueOf(value));
  }

  public void setExactColorByHeight(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ExactColorByHeight, Boolean.valueOf(value));
  }

  public void setExcludeMaxLabel(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setExcludeMaxLabel(boolean value) {
    putToSelection(Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setExcludeMinLabel(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setExcludeMinLabel(boolean value) {
    putToSelection(Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setFontName(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.FontName, value);
  }

  public void setFontName(String value) {
    putToSelection(Attr.FontName, value);
  }

  public void setFontSizeVC(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.FontSizeVC, Integer.valueOf(value));
  }

  public void setFontSizeVC(int value) {
    putToSelection(Attr.FontSizeVC, Integer.valueOf(value));
  }

  public void setFontStyle(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.FontStyle, Integer.valueOf(value));
  }

  public void setFontStyle(int value) {
    putToSelection(Attr.FontStyle, Integer.valueOf(value));
  }

  public void setFootnoteAutofit(boolean value) {
    putToLookAndRepaint(getFootnote(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setFootnoteDisplay(boolean value) {
    putToLookAndRepaint(getFootnote(), Attr.Display, Boolean.valueOf(value));
  }

  public void setFootnoteString(String value) {
    putToLookAndRepaint(getFootnote(), Attr.TextString, value);
  }

  public void setFrameDisplay(boolean value) {
    putToLookAndRepaint(getFrame(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DFloorDisplayX(boolean value) {
    putToLookAndRepaint(getCubeFloorGridX(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DFloorDisplayZ(boolean value) {
    putToLookAndRepaint(getCubeFloorGridZ(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DLeftWallDisplayY(boolean value) {
    putToLookAndRepaint(getCubeLeftWallGridY(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DLeftWallDisplayZ(boolean value) {
    putToLookAndRepaint(getCubeLeftWallGridZ(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DRightWallDisplayX(boolean value) {
    putToLookAndRepaint(getCubeRightWallGridX(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DRightWallDisplayY(boolean value) {
    putToLookAndRepaint(getCubeRightWallGridY(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DRiserDisplayX(boolean value) {
    putToLookAndRepaint(getCubeRiserGridX(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DRiserDisplayY(boolean value) {
    putToLookAndRepaint(getCubeRiserGridY(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGrid3DRiserDisplayZ(boolean value) {
    putToLookAndRepaint(getCubeRiserGridZ(), Attr.Display, Boolean.valueOf(value));
  }

  public void setGridCount(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.GridCount, Integer.valueOf(value));
  }

  public void setGridCount(int value) {
    putToSelection(Attr.GridCount, Integer.valueOf(value));
  }

  public void setGridStep(IdentObj id, double value) {
    putToLookAndRepaint(id, Attr.GridStep, Double.valueOf(value));
  }

  public void setGridStep(double value) {
    putToSelection(Attr.GridStep, Double.valueOf(value));
  }

  public void setGridStepAuto(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setGridStepAuto(boolean value) {
    putToSelection(Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setGridStyle(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.GridStyle, Integer.valueOf(value));
  }

  public void setGridStyle(int value) {
    putToSelection(Attr.GridStyle, Integer.valueOf(value));
  }

  public void setGroupLabel(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.GroupLabel, value);
  }

  public void setGroupLabel(String value) {
    putToSelection(Attr.GroupLabel, value);
  }

  public void setGroupLabel(int group, String value) {
    putToLookAndRepaint(getGroup(group), Attr.GroupLabel, value);
  }

  public void setIgnoreSeries(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.IgnoreSeries, Boolean.valueOf(value));
  }

  public void setIgnoreSeries(boolean value) {
    putToSelection(Attr.IgnoreSeries, Boolean.valueOf(value));
  }

  public void setLabelMargin(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LabelMargin, Integer.valueOf(value));
  }

  public void setLabelStagger(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.LabelStagger, Boolean.valueOf(value));
  }

  public void setLabelStagger(boolean value) {
    putToSelection(Attr.LabelStagger, Boolean.valueOf(value));
  }

  public void setLegendAutomatic(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LegendAutomatic, Boolean.valueOf(value));
  }

  public void setLegendDisplay(boolean value) {
    putToLookAndRepaint(getLegendArea(), Attr.Display, Boolean.valueOf(value));
  }

  public void setLegendMarkerPosition(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LegendMarkerPosition, Integer.valueOf(value));
  }

  public void setLegendReverse(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.LegendReverse, Boolean.valueOf(value));
  }

  public void setLegendTextAutofit(boolean value) {
    putToLookAndRepaint(getLegendText(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setLogScale(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.LogScale, Boolean.valueOf(value));
  }

  public void setLogScale(boolean value) {
    putToSelection(Attr.LogScale, Boolean.valueOf(value));
  }

  public void setManualRedraw(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ManualRedraw, Boolean.valueOf(value));
  }

  public void setMarkerDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.MarkerDisplay, Boolean.valueOf(value));
  }

  public void setMarkerSize(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.MarkerSize, Integer.valueOf(value));
  }

  public void setMarkerSize(int value) {
    putToSelection(Attr.MarkerSize, Integer.valueOf(value));
  }

  public void setMarkerSizeDefault(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.MarkerSizeDefault, Integer.valueOf(value));
  }

  public void setNestedLabels(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.NestedLabels, Boolean.valueOf(value));
  }

  public void setNestedLabelsUniformStyle(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.NestedLabelsUniformStyle, Boolean.valueOf(value));
  }

  public void setO1AxisLineDisplay(boolean value) {
    putToLookAndRepaint(getO1AxisLine(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO1AxisSide(int value) {
    putToLookAndRepaint(getO1Axis(), Attr.AxisSide, Integer.valueOf(value));
  }

  public void setO1ExcludeMaxLabel(boolean value) {
    putToLookAndRepaint(getO1Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setO1ExcludeMinLabel(boolean value) {
    putToLookAndRepaint(getO1Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setO1LabelAutoSkip(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelAutoSkip, Integer.valueOf(value));
  }

  public void setO1LabelAutofit(boolean value) {
    putToLookAndRepaint(getO1Label(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setO1LabelDisplay(boolean value) {
    putToLookAndRepaint(getO1Label(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO1LabelMargin(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelMargin, Integer.valueOf(value));
  }

  public void setO1LabelRotate(int value) {
    putToLookAndRepaint(getO1Label(), Attr.TextRotation, Integer.valueOf(value));
  }

  public void setO1LabelSkipBegin(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelSkipBegin, Integer.valueOf(value));
  }

  public void setO1LabelSkipCount(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1LabelSkipCount, Integer.valueOf(value));
  }

  public void setO1LabelStagger(boolean value) {
    putToLookAndRepaint(getO1Label(), Attr.LabelStagger, Boolean.valueOf(value));
  }

  public void setO1LabelWrap(boolean value) {
    putToLookAndRepaint(getO1Label(), Attr.TextWrap, Boolean.valueOf(value));
  }

  public void setO1MajorGridDisplay(boolean value) {
    putToLookAndRepaint(getO1MajorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO1MajorGridStyle(int value) {
    putToLookAndRepaint(getO1MajorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setO1MinorGridCount(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.O1MinorGridCount, Integer.valueOf(value));
  }

  public void setO1MinorGridDisplay(boolean value) {
    putToLookAndRepaint(getO1MinorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO1MinorGridStyle(int value) {
    putToLookAndRepaint(getO1MinorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setO1TitleAutofit(boolean value) {
    putToLookAndRepaint(getO1Title(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setO1TitleDisplay(boolean value) {
    putToLookAndRepaint(getO1Title(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO1TitleString(String value) {
    putToLookAndRepaint(getO1Title(), Attr.TextString, value);
  }

  public void setO2ExcludeMaxLabel(boolean value) {
    putToLookAndRepaint(getO2Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setO2ExcludeMinLabel(boolean value) {
    putToLookAndRepaint(getO2Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setO2LabelAutofit(boolean value) {
    putToLookAndRepaint(getO2Label(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setO2LabelDisplay(boolean value) {
    putToLookAndRepaint(getO2Label(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO2LabelRotate(int value) {
    putToLookAndRepaint(getO2Label(), Attr.TextRotation, Integer.valueOf(value));
  }

  public void setO2LabelWrap(boolean value) {
    putToLookAndRepaint(getO2Label(), Attr.TextWrap, Boolean.valueOf(value));
  }

  public void setO2TitleAutofit(boolean value) {
    putToLookAndRepaint(getO2Title(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setO2TitleDisplay(boolean value) {
    putToLookAndRepaint(getO2Title(), Attr.Display, Boolean.valueOf(value));
  }

  public void setO2TitleString(String value) {
    putToLookAndRepaint(getO2Title(), Attr.TextString, value);
  }

  public void setPieBarSeries(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieBarSeries, Integer.valueOf(value));
  }

  public void setPieDepth(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieDepth, Integer.valueOf(value));
  }

  public void setPieFeelerTextDisplay(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieFeelerTextDisplay, Integer.valueOf(value));
  }

  public void setPieFeelerTextFormat(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieFeelerTextFormat, Integer.valueOf(value));
  }

  public void setPieFeelerTextFormatPattern(String value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieFeelerTextFormatPattern, value);
  }

  public void setPieLabelDisplay(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieLabelDisplay, Integer.valueOf(value));
  }

  public void setPieRingSize(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingSize, Integer.valueOf(value));
  }

  public void setPieRingTotalDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingTotalDisplay, Boolean.valueOf(value));
  }

  public void setPieRingTotalFormat(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingTotalFormat, Integer.valueOf(value));
  }

  public void setPieRingTotalFormatPattern(String value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRingTotalFormatPattern, value);
  }

  public void setPieRotate(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieRotate, Integer.valueOf(value));
  }

  public void setPieSliceDelete(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.PieSliceDelete, Boolean.valueOf(value));
  }

  public void setPieSliceDelete(boolean value) {
    putToSelection(Attr.PieSliceDelete, Boolean.valueOf(value));
  }

  public void setPieSliceDetach(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.PieSliceDetach, Integer.valueOf(value));
  }

  public void setPieSliceDetach(int value) {
    putToSelection(Attr.PieSliceDetach, Integer.valueOf(value));
  }

  public void setPieSliceDetach(int series, int group, int value) {
    putToLookAndRepaint(new IdentObj(IdentObj.OBJECT_NA, series, group), Attr.PieSliceDetach, Integer.valueOf(value));
  }

  public void setPieTilt(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PieTilt, Integer.valueOf(value));
  }

  public void setPiesPerRow(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.PiesPerRow, Integer.valueOf(value));
  }

  public void setQuadrantLineCountX(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.QuadrantLineCountX, Integer.valueOf(value));
  }

  public void setQuadrantLineCountY(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.QuadrantLineCountY, Integer.valueOf(value));
  }

  public void setRect(IdentObj id, Rectangle value) {
    putToLookAndRepaint(id, Attr.Rect, value);
  }

  public void setRect(Rectangle value) {
    putToSelection(Attr.Rect, value);
  }

  public void setReshapeEnable(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ReshapeEnable, Boolean.valueOf(value));
  }

  public void setResizeBarMode(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ResizeBarMode, Boolean.valueOf(value));
  }

  public void setReverseGroups(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ReverseGroups, Boolean.valueOf(value));
  }

  public void setReverseSeries(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ReverseSeries, Boolean.valueOf(value));
  }

  public void setRiser3DThicknessY(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Riser3DThicknessY, Integer.valueOf(value));
  }

  public void setRiserBarGroupSpacing(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.RiserBarGroupSpacing, Integer.valueOf(value));
  }

  public void setRiserWidth(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.RiserWidth, Integer.valueOf(value));
  }

  public void setScaleFromZero(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ScaleFromZero, Boolean.valueOf(value));
  }

  public void setScaleMax(IdentObj id, double value) {
    putToLookAndRepaint(id, Attr.ScaleMax, Double.valueOf(value));
  }

  public void setScaleMax(double value) {
    putToSelection(Attr.ScaleMax, Double.valueOf(value));
  }

  public void setScaleMaxAuto(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.ScaleMaxAuto, Boolean.valueOf(value));
  }

  public void setScaleMaxAuto(boolean value) {
    putToSelection(Attr.ScaleMaxAuto, Boolean.valueOf(value));
  }

  public void setScaleMin(IdentObj id, double value) {
    putToLookAndRepaint(id, Attr.ScaleMin, Double.valueOf(value));
  }

  public void setScaleMin(double value) {
    putToSelection(Attr.ScaleMin, Double.valueOf(value));
  }

  public void setScaleMinAuto(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.ScaleMinAuto, Boolean.valueOf(value));
  }

  public void setScaleMinAuto(boolean value) {
    putToSelection(Attr.ScaleMinAuto, Boolean.valueOf(value));
  }

  public void setScaleMustIncludeZero(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.ScaleMustIncludeZero, Boolean.valueOf(value));
  }

  public void setScaleMustIncludeZero(boolean value) {
    putToSelection(Attr.ScaleMustIncludeZero, Boolean.valueOf(value));
  }

  public void setScrollOffsetGroup(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ScrollOffsetGroup, Integer.valueOf(value));
  }

  public void setScrollOffsetSeries(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ScrollOffsetSeries, Integer.valueOf(value));
  }

  public void setSelectionEnable(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SelectionEnable, Integer.valueOf(value));
  }

  public void setSelectionEnableMove(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SelectionEnableMove, Boolean.valueOf(value));
  }

  public void setSeriesLabel(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.SeriesLabel, value);
  }

  public void setSeriesLabel(String value) {
    putToSelection(Attr.SeriesLabel, value);
  }

  public void setSeriesLabel(int series, String value) {
    putToLookAndRepaint(getSeries(series), Attr.SeriesLabel, value);
  }

  public void setSeriesLooping(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SeriesLooping, Integer.valueOf(value));
  }

  public void setSeriesType(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.SeriesType, Integer.valueOf(value));
  }

  public void setSeriesType(int value) {
    putToSelection(Attr.SeriesType, Integer.valueOf(value));
  }

  public void setShadowDisplay(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.ShadowDisplay, Boolean.valueOf(value));
  }

  public void setShadowDisplay(boolean value) {
    putToSelection(Attr.ShadowDisplay, Boolean.valueOf(value));
  }

  public void setShadowXOffset(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.ShadowXOffset, Integer.valueOf(value));
  }

  public void setShadowXOffset(int value) {
    putToSelection(Attr.ShadowXOffset, Integer.valueOf(value));
  }

  public void setShadowXOffsetDefault(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ShadowXOffsetDefault, Integer.valueOf(value));
  }

  public void setShadowYOffset(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.ShadowYOffset, Integer.valueOf(value));
  }

  public void setShadowYOffset(int value) {
    putToSelection(Attr.ShadowYOffset, Integer.valueOf(value));
  }

  public void setShadowYOffsetDefault(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ShadowYOffsetDefault, Integer.valueOf(value));
  }

  public void setSkipBegin(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SkipBegin, Integer.valueOf(value));
  }

  public void setSkipCount(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SkipCount, Integer.valueOf(value));
  }

  public void setSquareMarkers(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SquareMarkers, Boolean.valueOf(value));
  }

  public void setStock52WeekHighDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekHighDisplay, Boolean.valueOf(value));
  }

  public void setStock52WeekHighValue(Double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekHighValue, value);
  }

  public void setStock52WeekHighValue(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekHighValue, Double.valueOf(value));
  }

  public void setStock52WeekLowDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekLowDisplay, Boolean.valueOf(value));
  }

  public void setStock52WeekLowValue(Double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekLowValue, value);
  }

  public void setStock52WeekLowValue(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.Stock52WeekLowValue, Double.valueOf(value));
  }

  public void setStockCloseSplitDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockCloseSplitDisplay, Boolean.valueOf(value));
  }

  public void setStockCloseTicksDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockCloseTicksDisplay, Boolean.valueOf(value));
  }

  public void setStockMovingAverageDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockMovingAverageDisplay, Boolean.valueOf(value));
  }

  public void setStockOpenTicksDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockOpenTicksDisplay, Boolean.valueOf(value));
  }

  public void setStockTickLength(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.StockTickLength, Integer.valueOf(value));
  }

  public void setSubtitleAutofit(boolean value) {
    putToLookAndRepaint(getSubtitle(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setSubtitleDisplay(boolean value) {
    putToLookAndRepaint(getSubtitle(), Attr.Display, Boolean.valueOf(value));
  }

  public void setSubtitleString(String value) {
    putToLookAndRepaint(getSubtitle(), Attr.TextString, value);
  }

  public void setTextAutofitMax(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.TextAutofitMax, Integer.valueOf(value));
  }

  public void setTextAutofitMin(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.TextAutofitMin, Integer.valueOf(value));
  }

  public void setTextFormatPattern(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.TextFormatPattern, value);
  }

  public void setTextFormatPattern(String value) {
    putToSelection(Attr.TextFormatPattern, value);
  }

  public void setTextFormatPreset(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.TextFormatPreset, Integer.valueOf(value));
  }

  public void setTextFormatPreset(int value) {
    putToSelection(Attr.TextFormatPreset, Integer.valueOf(value));
  }

  public void setTextJustHoriz(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.TextJustHoriz, Integer.valueOf(value));
  }

  public void setTextJustHoriz(int value) {
    putToSelection(Attr.TextJustHoriz, Integer.valueOf(value));
  }

  public void setTextJustVert(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.TextJustVert, Integer.valueOf(value));
  }

  public void setTextJustVert(int value) {
    putToSelection(Attr.TextJustVert, Integer.valueOf(value));
  }

  public void setTextRotation(IdentObj id, int value) {
    putToLookAndRepaint(id, Attr.TextRotation, Integer.valueOf(value));
  }

  public void setTextRotation(int value) {
    putToSelection(Attr.TextRotation, Integer.valueOf(value));
  }

  public void setTextString(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.TextString, value);
  }

  public void setTextString(String value) {
    putToSelection(Attr.TextString, value);
  }

  public void setTextWrap(IdentObj id, boolean value) {
    putToLookAndRepaint(id, Attr.TextWrap, Boolean.valueOf(value));
  }

  public void setTextWrap(boolean value) {
    putToSelection(Attr.TextWrap, Boolean.valueOf(value));
  }

  public void setTitleAutofit(boolean value) {
    putToLookAndRepaint(getTitle(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setTitleDisplay(boolean value) {
    putToLookAndRepaint(getTitle(), Attr.Display, Boolean.valueOf(value));
  }

  public void setTitleString(String value) {
    putToLookAndRepaint(getTitle(), Attr.TextString, value);
  }

  public void setToolTipCustomString(String value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ToolTipCustomString, value);
  }

  public void setToolTipDisplay(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ToolTipDisplay, Boolean.valueOf(value));
  }

  public void setToolTipMode(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ToolTipMode, Boolean.valueOf(value));
  }

  public void setURL(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.URL, value);
  }

  public void setURL(String value) {
    putToSelection(Attr.URL, value);
  }

  public void setURLTarget(IdentObj id, String value) {
    putToLookAndRepaint(id, Attr.URLTarget, value);
  }

  public void setURLTarget(String value) {
    putToSelection(Attr.URLTarget, value);
  }

  public void setUseOffScreen(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.UseOffScreen, Boolean.valueOf(value));
  }

  public void setUseSeriesShapes(boolean value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.UseSeriesShapes, Boolean.valueOf(value));
  }

  public void setViewableGroups(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableGroups, Integer.valueOf(value));
  }

  public void setViewableGroupsStock(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableGroupsStock, Integer.valueOf(value));
  }

  public void setViewableSeries(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableSeries, Integer.valueOf(value));
  }

  public void setViewableSeriesStock(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ViewableSeriesStock, Integer.valueOf(value));
  }

  public void setX1AxisDescending(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.AxisDescending, Boolean.valueOf(value));
  }

  public void setX1AxisLineDisplay(boolean value) {
    putToLookAndRepaint(getX1AxisLine(), Attr.Display, Boolean.valueOf(value));
  }

  public void setX1AxisSide(int value) {
    putToLookAndRepaint(getX1Axis(), Attr.AxisSide, Integer.valueOf(value));
  }

  public void setX1ExcludeMaxLabel(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setX1ExcludeMinLabel(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setX1LabelAutofit(boolean value) {
    putToLookAndRepaint(getX1Label(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setX1LabelDisplay(boolean value) {
    putToLookAndRepaint(getX1Label(), Attr.Display, Boolean.valueOf(value));
  }

  public void setX1LabelFormat(int value) {
    putToLookAndRepaint(getX1Label(), Attr.TextFormatPreset, Integer.valueOf(value));
  }

  public void setX1LabelFormatPattern(String value) {
    putToLookAndRepaint(getX1Label(), Attr.TextFormatPattern, value);
  }

  public void setX1LabelRotate(int value) {
    putToLookAndRepaint(getX1Label(), Attr.TextRotation, Integer.valueOf(value));
  }

  public void setX1LabelStagger(boolean value) {
    putToLookAndRepaint(getX1Label(), Attr.LabelStagger, Boolean.valueOf(value));
  }

  public void setX1LogScale(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.LogScale, Boolean.valueOf(value));
  }

  public void setX1MajorGridDisplay(boolean value) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setX1MajorGridStep(Double value) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStep, value);
  }

  public void setX1MajorGridStep(double value) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStep, Double.valueOf(value));
  }

  public void setX1MajorGridStepAuto(boolean value) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setX1MajorGridStyle(int value) {
    putToLookAndRepaint(getX1MajorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setX1MinorGridDisplay(boolean value) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setX1MinorGridStep(Double value) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStep, value);
  }

  public void setX1MinorGridStep(double value) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStep, Double.valueOf(value));
  }

  public void setX1MinorGridStepAuto(boolean value) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setX1MinorGridStyle(int value) {
    putToLookAndRepaint(getX1MinorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setX1MustIncludeZero(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMustIncludeZero, Boolean.valueOf(value));
  }

  public void setX1OffScaleDisplay(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.DisplayOffScale, Boolean.valueOf(value));
  }

  public void setX1ScaleMax(Double value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMax, value);
  }

  public void setX1ScaleMax(double value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMax, Double.valueOf(value));
  }

  public void setX1ScaleMaxAuto(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMaxAuto, Boolean.valueOf(value));
  }

  public void setX1ScaleMin(Double value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMin, value);
  }

  public void setX1ScaleMin(double value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMin, Double.valueOf(value));
  }

  public void setX1ScaleMinAuto(boolean value) {
    putToLookAndRepaint(getX1Axis(), Attr.ScaleMinAuto, Boolean.valueOf(value));
  }

  public void setX1TitleAutofit(boolean value) {
    putToLookAndRepaint(getX1Title(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setX1TitleDisplay(boolean value) {
    putToLookAndRepaint(getX1Title(), Attr.Display, Boolean.valueOf(value));
  }

  public void setX1TitleString(String value) {
    putToLookAndRepaint(getX1Title(), Attr.TextString, value);
  }

  public void setX1ZeroLineDisplay(boolean value) {
    putToLookAndRepaint(getX1ZeroLine(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY1AxisDescending(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.AxisDescending, Boolean.valueOf(value));
  }

  public void setY1AxisLineDisplay(boolean value) {
    putToLookAndRepaint(getY1AxisLine(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY1AxisSide(int value) {
    putToLookAndRepaint(getY1Axis(), Attr.AxisSide, Integer.valueOf(value));
  }

  public void setY1ExcludeMaxLabel(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setY1ExcludeMinLabel(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setY1LabelAutofit(boolean value) {
    putToLookAndRepaint(getY1Label(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setY1LabelDisplay(boolean value) {
    putToLookAndRepaint(getY1Label(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY1LabelFormat(int value) {
    putToLookAndRepaint(getY1Label(), Attr.TextFormatPreset, Integer.valueOf(value));
  }

  public void setY1LabelFormatPattern(String value) {
    putToLookAndRepaint(getY1Label(), Attr.TextFormatPattern, value);
  }

  public void setY1LabelRotate(int value) {
    putToLookAndRepaint(getY1Label(), Attr.TextRotation, Integer.valueOf(value));
  }

  public void setY1LabelStagger(boolean value) {
    putToLookAndRepaint(getY1Label(), Attr.LabelStagger, Boolean.valueOf(value));
  }

  public void setY1LogScale(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.LogScale, Boolean.valueOf(value));
  }

  public void setY1MajorGridDisplay(boolean value) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY1MajorGridStep(Double value) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStep, value);
  }

  public void setY1MajorGridStep(double value) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStep, Double.valueOf(value));
  }

  public void setY1MajorGridStepAuto(boolean value) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setY1MajorGridStyle(int value) {
    putToLookAndRepaint(getY1MajorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setY1MinorGridDisplay(boolean value) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY1MinorGridStep(Double value) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStep, value);
  }

  public void setY1MinorGridStep(double value) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStep, Double.valueOf(value));
  }

  public void setY1MinorGridStepAuto(boolean value) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setY1MinorGridStyle(int value) {
    putToLookAndRepaint(getY1MinorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setY1MustIncludeZero(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMustIncludeZero, Boolean.valueOf(value));
  }

  public void setY1OffScaleDisplay(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.DisplayOffScale, Boolean.valueOf(value));
  }

  public void setY1ScaleMax(Double value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMax, value);
  }

  public void setY1ScaleMax(double value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMax, Double.valueOf(value));
  }

  public void setY1ScaleMaxAuto(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMaxAuto, Boolean.valueOf(value));
  }

  public void setY1ScaleMin(Double value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMin, value);
  }

  public void setY1ScaleMin(double value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMin, Double.valueOf(value));
  }

  public void setY1ScaleMinAuto(boolean value) {
    putToLookAndRepaint(getY1Axis(), Attr.ScaleMinAuto, Boolean.valueOf(value));
  }

  public void setY1TitleAutofit(boolean value) {
    putToLookAndRepaint(getY1Title(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setY1TitleDisplay(boolean value) {
    putToLookAndRepaint(getY1Title(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY1TitleString(String value) {
    putToLookAndRepaint(getY1Title(), Attr.TextString, value);
  }

  public void setY1ZeroLineDisplay(boolean value) {
    putToLookAndRepaint(getY1ZeroLine(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY2AxisDescending(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.AxisDescending, Boolean.valueOf(value));
  }

  public void setY2AxisLineDisplay(boolean value) {
    putToLookAndRepaint(getY2AxisLine(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY2AxisSide(int value) {
    putToLookAndRepaint(getY2Axis(), Attr.AxisSide, Integer.valueOf(value));
  }

  public void setY2ExcludeMaxLabel(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.ExcludeMaxLabel, Boolean.valueOf(value));
  }

  public void setY2ExcludeMinLabel(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.ExcludeMinLabel, Boolean.valueOf(value));
  }

  public void setY2LabelAutofit(boolean value) {
    putToLookAndRepaint(getY2Label(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setY2LabelDisplay(boolean value) {
    putToLookAndRepaint(getY2Label(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY2LabelFormat(int value) {
    putToLookAndRepaint(getY2Label(), Attr.TextFormatPreset, Integer.valueOf(value));
  }

  public void setY2LabelFormatPattern(String value) {
    putToLookAndRepaint(getY2Label(), Attr.TextFormatPattern, value);
  }

  public void setY2LabelRotate(int value) {
    putToLookAndRepaint(getY2Label(), Attr.TextRotation, Integer.valueOf(value));
  }

  public void setY2LabelStagger(boolean value) {
    putToLookAndRepaint(getY2Label(), Attr.LabelStagger, Boolean.valueOf(value));
  }

  public void setY2LogScale(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.LogScale, Boolean.valueOf(value));
  }

  public void setY2MajorGridDisplay(boolean value) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY2MajorGridStep(Double value) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStep, value);
  }

  public void setY2MajorGridStep(double value) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStep, Double.valueOf(value));
  }

  public void setY2MajorGridStepAuto(boolean value) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setY2MajorGridStyle(int value) {
    putToLookAndRepaint(getY2MajorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setY2MinorGridDisplay(boolean value) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY2MinorGridStep(Double value) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStep, value);
  }

  public void setY2MinorGridStep(double value) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStep, Double.valueOf(value));
  }

  public void setY2MinorGridStepAuto(boolean value) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStepAuto, Boolean.valueOf(value));
  }

  public void setY2MinorGridStyle(int value) {
    putToLookAndRepaint(getY2MinorGrid(), Attr.GridStyle, Integer.valueOf(value));
  }

  public void setY2MustIncludeZero(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMustIncludeZero, Boolean.valueOf(value));
  }

  public void setY2OffScaleDisplay(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.DisplayOffScale, Boolean.valueOf(value));
  }

  public void setY2ScaleMax(Double value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMax, value);
  }

  public void setY2ScaleMax(double value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMax, Double.valueOf(value));
  }

  public void setY2ScaleMaxAuto(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMaxAuto, Boolean.valueOf(value));
  }

  public void setY2ScaleMin(Double value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMin, value);
  }

  public void setY2ScaleMin(double value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMin, Double.valueOf(value));
  }

  public void setY2ScaleMinAuto(boolean value) {
    putToLookAndRepaint(getY2Axis(), Attr.ScaleMinAuto, Boolean.valueOf(value));
  }

  public void setY2TitleAutofit(boolean value) {
    putToLookAndRepaint(getY2Title(), Attr.Autofit, Boolean.valueOf(value));
  }

  public void setY2TitleDisplay(boolean value) {
    putToLookAndRepaint(getY2Title(), Attr.Display, Boolean.valueOf(value));
  }

  public void setY2TitleString(String value) {
    putToLookAndRepaint(getY2Title(), Attr.TextString, value);
  }

  public void setZoomDirection(int value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ZoomDirection, Integer.valueOf(value));
  }

  public void setZoomPercentage(double value) {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.ZoomPercentage, Double.valueOf(value));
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
