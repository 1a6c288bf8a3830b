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
    return new IdentObj(-3, series);
  }

  public IdentObj getGroup(int group)
  {
    return new IdentObj(-3, -3, group);
  }

  public IdentObj getSeriesGroup(int series, int group)
  {
    return new IdentObj(-3, series, group);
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
    return ((Number) getFromLook(IdentObj.GLOBAL, 154)).intValue();
  }

  public boolean getAutofit() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 216)).booleanValue();
  }

  public boolean getAutofit(IdentObj a) {
    return ((Boolean) getFromLook(a, 216)).booleanValue();
  }

  public boolean getAutoshading() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 17)).booleanValue();
  }

  public int getAxisAssignment() {
    return ((Number) getFromLook(selectedOrGlobal(), 215)).intValue();
  }

  public int getAxisAssignment(IdentObj a) {
    return ((Number) getFromLook(a, 215)).intValue();
  }

  public int getAxisAssignment(int a) {
    return ((Number) getFromLook(getSeries(a), 215)).intValue();
  }

  public boolean getAxisDescending() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 227)).booleanValue();
  }

  public boolean getAxisDescending(IdentObj a) {
    return ((Boolean) getFromLook(a, 227)).booleanValue();
  }

  public int getAxisSide() {
    return ((Number) getFromLook(selectedOrGlobal(), 228)).intValue();
  }

  public int getAxisSide(IdentObj a) {
    return ((Number) getFromLook(a, 228)).intValue();
  }

  public int getAxisTextAutofitMax() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 315)).intValue();
  }

  public int getAxisTextAutofitMin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 316)).intValue();
  }

  public int getAxisTextAutofitMode() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 317)).intValue();
  }

  public int getAxisTextAutofitPercent() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 318)).intValue();
  }

  public boolean getBiDirectional() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 314)).booleanValue();
  }

  public IdentObj getChartBackground() {
    return new IdentObj(1);
  }

  public IdentObj getColorByHeight() {
    return new IdentObj(330);
  }

  public int getColorMode() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 16)).intValue();
  }

  public boolean getConnectLineMarkers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 1)).booleanValue();
  }

  public boolean getConnectScatterMarkers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 2)).booleanValue();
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
    return ((Number) getFromLook(IdentObj.GLOBAL, 3)).doubleValue();
  }

  public boolean getCubeIsometricProjection() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 13)).booleanValue();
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
    return ((Number) getFromLook(IdentObj.GLOBAL, 289)).doubleValue();
  }

  public double getCubeLightSourceY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 290)).doubleValue();
  }

  public double getCubeLightSourceZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 301)).doubleValue();
  }

  public double getCubePanX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 79)).doubleValue();
  }

  public double getCubePanY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 80)).doubleValue();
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
    return ((Number) getFromLook(IdentObj.GLOBAL, 4)).doubleValue();
  }

  public double getCubeSizeY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 5)).doubleValue();
  }

  public double getCubeSizeZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 6)).doubleValue();
  }

  public boolean getCubeSquareRisers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 15)).booleanValue();
  }

  public double getCubeTranslationX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 7)).doubleValue();
  }

  public double getCubeTranslationY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 8)).doubleValue();
  }

  public double getCubeTranslationZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 9)).doubleValue();
  }

  public double getCubeViewerX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 10)).doubleValue();
  }

  public double getCubeViewerY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 11)).doubleValue();
  }

  public double getCubeViewerZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 12)).doubleValue();
  }

  public double getCubeWallThickX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 19)).doubleValue();
  }

  public double getCubeWallThickY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 20)).doubleValue();
  }

  public double getCubeWallThickZ() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 21)).doubleValue();
  }

  public double getCubeZoomFactor() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 22)).doubleValue();
  }

  public boolean getDataItemsAlongSeries() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 23)).booleanValue();
  }

  public int getDataLineThickness() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 267)).intValue();
  }

  public int getDataScrollerPresenceGroups() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 309)).intValue();
  }

  public int getDataScrollerPresenceSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 313)).intValue();
  }

  public IdentObj getDataText() {
    return new IdentObj(260);
  }

  public int getDataTextAngle() {
    return ((Number) getFromLook(selectedOrGlobal(), 229)).intValue();
  }

  public int getDataTextAngle(IdentObj a) {
    return ((Number) getFromLook(a, 229)).intValue();
  }

  public int getDataTextAngle(int a, int b) {
    return ((Number) getFromLook(new IdentObj(-3, a, b), 229)).intValue();
  }

  public int getDataTextAngleDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 25)).intValue();
  }

  public boolean getDataTextDisplay() {
    return ((Boolean) getFromLook(getDataText(), 231)).booleanValue();
  }

  public int getDataTextFormat() {
    return ((Number) getFromLook(getDataText(), 257)).intValue();
  }

  public String getDataTextFormatPattern() {
    return (String) getFromLook(getDataText(), 281);
  }

  public int getDataTextPosition() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 218)).intValue();
  }

  public int getDataTextRadius() {
    return ((Number) getFromLook(selectedOrGlobal(), 230)).intValue();
  }

  public int getDataTextRadius(IdentObj a) {
    return ((Number) getFromLook(a, 230)).intValue();
  }

  public int getDataTextRadius(int a, int b) {
    return ((Number) getFromLook(new IdentObj(-3, a, b), 230)).intValue();
  }

  public int getDataTextRadiusDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 27)).intValue();
  }

  public String getDataTextTemplateBubble() {
    return (String) getFromLook(IdentObj.GLOBAL, 322);
  }

  public String getDataTextTemplateHiLo() {
    return (String) getFromLook(IdentObj.GLOBAL, 280);
  }

  public String getDataTextTemplateScatter() {
    return (String) getFromLook(IdentObj.GLOBAL, 321);
  }

  public int getDepthAngle() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 28)).intValue();
  }

  public int getDepthRadius() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 29)).intValue();
  }

  public boolean getDisplay() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 231)).booleanValue();
  }

  public boolean getDisplay(IdentObj a) {
    return ((Boolean) getFromLook(a, 231)).booleanValue();
  }

  public boolean getDisplay(int a) {
    return ((Boolean) getFromLook(getSeries(a), 231)).booleanValue();
  }

  public boolean getDisplay3DFloor() {
    return ((Boolean) getFromLook(getCubeFloor(), 231)).booleanValue();
  }

  public boolean getDisplay3DLeftWall() {
    return ((Boolean) getFromLook(getCubeLeftWall(), 231)).booleanValue();
  }

  public boolean getDisplay3DRightWall() {
    return ((Boolean) getFromLook(getCubeRightWall(), 231)).booleanValue();
  }

  public boolean getDisplayBarAsPictograph() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 272)).booleanValue();
  }

  public boolean getDisplayOffScale() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 232)).booleanValue();
  }

  public boolean getDisplayOffScale(IdentObj a) {
    return ((Boolean) getFromLook(a, 232)).booleanValue();
  }

  public Color getDropShadowColor() {
    return (Color) getFromLook(IdentObj.GLOBAL, 274);
  }

  public boolean getDualAxisLineDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 224)).booleanValue();
  }

  public int getDualAxisSplitPosition() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 33)).intValue();
  }

  public boolean getExactColorByHeight() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 159)).booleanValue();
  }

  public boolean getExcludeMaxLabel() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 233)).booleanValue();
  }

  public boolean getExcludeMaxLabel(IdentObj a) {
    return ((Boolean) getFromLook(a, 233)).booleanValue();
  }

  public boolean getExcludeMinLabel() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 234)).booleanValue();
  }

  public boolean getExcludeMinLabel(IdentObj a) {
    return ((Boolean) getFromLook(a, 234)).booleanValue();
  }

  public String getFontName() {
    return (String) getFromLook(selectedOrGlobal(), 235);
  }

  public String getFontName(IdentObj a) {
    return (String) getFromLook(a, 235);
  }

  public int getFontSizeVC() {
    return ((Number) getFromLook(selectedOrGlobal(), 236)).intValue();
  }

  public int getFontSizeVC(IdentObj a) {
    return ((Number) getFromLook(a, 236)).intValue();
  }

  public int getFontStyle() {
    return ((Number) getFromLook(selectedOrGlobal(), 237)).intValue();
  }

  public int getFontStyle(IdentObj a) {
    return ((Number) getFromLook(a, 237)).intValue();
  }

  public IdentObj getFootnote() {
    return new IdentObj(3);
  }

  public boolean getFootnoteAutofit() {
    return ((Boolean) getFromLook(getFootnote(), 216)).booleanValue();
  }

  public boolean getFootnoteDisplay() {
    return ((Boolean) getFromLook(getFootnote(), 231)).booleanValue();
  }

  public String getFootnoteString() {
    return (String) getFromLook(getFootnote(), 261);
  }

  public IdentObj getFrame() {
    return new IdentObj(2);
  }

  public IdentObj getFrameBottom() {
    return new IdentObj(15);
  }

  public boolean getFrameDisplay() {
    return ((Boolean) getFromLook(getFrame(), 231)).booleanValue();
  }

  public IdentObj getFrameSeparator() {
    return new IdentObj(17);
  }

  public IdentObj getFrameSide() {
    return new IdentObj(16);
  }

  public int getGraphType() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 271)).intValue();
  }

  public boolean getGrid3DFloorDisplayX() {
    return ((Boolean) getFromLook(getCubeFloorGridX(), 231)).booleanValue();
  }

  public boolean getGrid3DFloorDisplayZ() {
    return ((Boolean) getFromLook(getCubeFloorGridZ(), 231)).booleanValue();
  }

  public boolean getGrid3DLeftWallDisplayY() {
    return ((Boolean) getFromLook(getCubeLeftWallGridY(), 231)).booleanValue();
  }

  public boolean getGrid3DLeftWallDisplayZ() {
    return ((Boolean) getFromLook(getCubeLeftWallGridZ(), 231)).booleanValue();
  }

  public boolean getGrid3DRightWallDisplayX() {
    return ((Boolean) getFromLook(getCubeRightWallGridX(), 231)).booleanValue();
  }

  public boolean getGrid3DRightWallDisplayY() {
    return ((Boolean) getFromLook(getCubeRightWallGridY(), 231)).booleanValue();
  }

  public boolean getGrid3DRiserDisplayX() {
    return ((Boolean) getFromLook(getCubeRiserGridX(), 231)).booleanValue();
  }

  public boolean getGrid3DRiserDisplayY() {
    return ((Boolean) getFromLook(getCubeRiserGridY(), 231)).booleanValue();
  }

  public boolean getGrid3DRiserDisplayZ() {
    return ((Boolean) getFromLook(getCubeRiserGridZ(), 231)).booleanValue();
  }

  public int getGridCount() {
    return ((Number) getFromLook(selectedOrGlobal(), 92)).intValue();
  }

  public int getGridCount(IdentObj a) {
    return ((Number) getFromLook(a, 92)).intValue();
  }

  public double getGridStep() {
    return ((Number) getFromLook(selectedOrGlobal(), 238)).doubleValue();
  }

  public double getGridStep(IdentObj a) {
    return ((Number) getFromLook(a, 238)).doubleValue();
  }

  public boolean getGridStepAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 239)).booleanValue();
  }

  public boolean getGridStepAuto(IdentObj a) {
    return ((Boolean) getFromLook(a, 239)).booleanValue();
  }

  public int getGridStyle() {
    return ((Number) getFromLook(selectedOrGlobal(), 240)).intValue();
  }

  public int getGridStyle(IdentObj a) {
    return ((Number) getFromLook(a, 240)).intValue();
  }

  public String getGroupLabel() {
    return (String) getFromLook(selectedOrGlobal(), 241);
  }

  public String getGroupLabel(IdentObj a) {
    return (String) getFromLook(a, 241);
  }

  public String getGroupLabel(int a) {
    return (String) getFromLook(getGroup(a), 241);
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
    return ((Boolean) getFromLook(selectedOrGlobal(), 308)).booleanValue();
  }

  public boolean getIgnoreSeries(IdentObj a) {
    return ((Boolean) getFromLook(a, 308)).booleanValue();
  }

  public boolean getIgnoreSeries(int a) {
    return ((Boolean) getFromLook(getSeries(a), 308)).booleanValue();
  }

  public int getLabelMargin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 312)).intValue();
  }

  public boolean getLabelStagger() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 242)).booleanValue();
  }

  public boolean getLabelStagger(IdentObj a) {
    return ((Boolean) getFromLook(a, 242)).booleanValue();
  }

  public IdentObj getLegendArea() {
    return new IdentObj(12);
  }

  public boolean getLegendAutomatic() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 47)).booleanValue();
  }

  public boolean getLegendDisplay() {
    return ((Boolean) getFromLook(getLegendArea(), 231)).booleanValue();
  }

  public int getLegendMarkerPosition() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 49)).intValue();
  }

  public boolean getLegendReverse() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 268)).booleanValue();
  }

  public IdentObj getLegendText() {
    return new IdentObj(14);
  }

  public boolean getLegendTextAutofit() {
    return ((Boolean) getFromLook(getLegendText(), 216)).booleanValue();
  }

  public boolean getLogScale() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 243)).booleanValue();
  }

  public boolean getLogScale(IdentObj a) {
    return ((Boolean) getFromLook(a, 243)).booleanValue();
  }

  public boolean getManualRedraw() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 18)).booleanValue();
  }

  public boolean getMarkerDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 51)).booleanValue();
  }

  public int getMarkerSize() {
    return ((Number) getFromLook(selectedOrGlobal(), 244)).intValue();
  }

  public int getMarkerSize(IdentObj a) {
    return ((Number) getFromLook(a, 244)).intValue();
  }

  public int getMarkerSize(int a, int b) {
    return ((Number) getFromLook(new IdentObj(-3, a, b), 244)).intValue();
  }

  public int getMarkerSizeDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 52)).intValue();
  }

  public boolean getNestedLabels() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 319)).booleanValue();
  }

  public boolean getNestedLabelsUniformStyle() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 320)).booleanValue();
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
    return ((Boolean) getFromLook(getO1AxisLine(), 231)).booleanValue();
  }

  public int getO1AxisSide() {
    return ((Number) getFromLook(getO1Axis(), 228)).intValue();
  }

  public boolean getO1ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getO1Axis(), 233)).booleanValue();
  }

  public boolean getO1ExcludeMinLabel() {
    return ((Boolean) getFromLook(getO1Axis(), 234)).booleanValue();
  }

  public IdentObj getO1Label() {
    return new IdentObj(270);
  }

  public int getO1LabelAutoSkip() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 151)).intValue();
  }

  public boolean getO1LabelAutofit() {
    return ((Boolean) getFromLook(getO1Label(), 216)).booleanValue();
  }

  public boolean getO1LabelDisplay() {
    return ((Boolean) getFromLook(getO1Label(), 231)).booleanValue();
  }

  public int getO1LabelMargin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 311)).intValue();
  }

  public int getO1LabelRotate() {
    return ((Number) getFromLook(getO1Label(), 260)).intValue();
  }

  public int getO1LabelSkipBegin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 153)).intValue();
  }

  public int getO1LabelSkipCount() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 152)).intValue();
  }

  public boolean getO1LabelStagger() {
    return ((Boolean) getFromLook(getO1Label(), 242)).booleanValue();
  }

  public boolean getO1LabelWrap() {
    return ((Boolean) getFromLook(getO1Label(), 262)).booleanValue();
  }

  public IdentObj getO1MajorGrid() {
    return new IdentObj(271);
  }

  public boolean getO1MajorGridDisplay() {
    return ((Boolean) getFromLook(getO1MajorGrid(), 231)).booleanValue();
  }

  public int getO1MajorGridStyle() {
    return ((Number) getFromLook(getO1MajorGrid(), 240)).intValue();
  }

  public IdentObj getO1MinorGrid() {
    return new IdentObj(272);
  }

  public int getO1MinorGridCount() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 217)).intValue();
  }

  public boolean getO1MinorGridDisplay() {
    return ((Boolean) getFromLook(getO1MinorGrid(), 231)).booleanValue();
  }

  public int getO1MinorGridStyle() {
    return ((Number) getFromLook(getO1MinorGrid(), 240)).intValue();
  }

  public IdentObj getO1Title() {
    return new IdentObj(8);
  }

  public boolean getO1TitleAutofit() {
    return ((Boolean) getFromLook(getO1Title(), 216)).booleanValue();
  }

  public boolean getO1TitleDisplay() {
    return ((Boolean) getFromLook(getO1Title(), 231)).booleanValue();
  }

  public String getO1TitleString() {
    return (String) getFromLook(getO1Title(), 261);
  }

  public IdentObj getO2Axis() {
    return new IdentObj(2002);
  }

  public boolean getO2ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getO2Axis(), 233)).booleanValue();
  }

  public boolean getO2ExcludeMinLabel() {
    return ((Boolean) getFromLook(getO2Axis(), 234)).booleanValue();
  }

  public IdentObj getO2Label() {
    return new IdentObj(274);
  }

  public boolean getO2LabelAutofit() {
    return ((Boolean) getFromLook(getO2Label(), 216)).booleanValue();
  }

  public boolean getO2LabelDisplay() {
    return ((Boolean) getFromLook(getO2Label(), 231)).booleanValue();
  }

  public int getO2LabelRotate() {
    return ((Number) getFromLook(getO2Label(), 260)).intValue();
  }

  public boolean getO2LabelWrap() {
    return ((Boolean) getFromLook(getO2Label(), 262)).booleanValue();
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
    return ((Boolean) getFromLook(getO2Title(), 216)).booleanValue();
  }

  public boolean getO2TitleDisplay() {
    return ((Boolean) getFromLook(getO2Title(), 231)).booleanValue();
  }

  public String getO2TitleString() {
    return (String) getFromLook(getO2Title(), 261);
  }

  public IdentObj getPieBarConnectLines() {
    return new IdentObj(521);
  }

  public int getPieBarSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 310)).intValue();
  }

  public int getPieDepth() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 81)).intValue();
  }

  public IdentObj getPieFeelerLine() {
    return new IdentObj(294);
  }

  public int getPieFeelerTextDisplay() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 82)).intValue();
  }

  public int getPieFeelerTextFormat() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 83)).intValue();
  }

  public String getPieFeelerTextFormatPattern() {
    return (String) getFromLook(IdentObj.GLOBAL, 291);
  }

  public IdentObj getPieFrame() {
    return new IdentObj(302);
  }

  public IdentObj getPieLabel() {
    return new IdentObj(295);
  }

  public int getPieLabelDisplay() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 84)).intValue();
  }

  public IdentObj getPieRingLabel() {
    return new IdentObj(296);
  }

  public int getPieRingSize() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 85)).intValue();
  }

  public boolean getPieRingTotalDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 86)).booleanValue();
  }

  public int getPieRingTotalFormat() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 219)).intValue();
  }

  public String getPieRingTotalFormatPattern() {
    return (String) getFromLook(IdentObj.GLOBAL, 292);
  }

  public int getPieRotate() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 87)).intValue();
  }

  public boolean getPieSliceDelete() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 245)).booleanValue();
  }

  public boolean getPieSliceDelete(IdentObj a) {
    return ((Boolean) getFromLook(a, 245)).booleanValue();
  }

  public boolean getPieSliceDelete(int a) {
    return ((Boolean) getFromLook(getSeries(a), 245)).booleanValue();
  }

  public boolean getPieSliceDelete(int a, int b) {
    return ((Boolean) getFromLook(new IdentObj(-3, a, b), 245)).booleanValue();
  }

  public int getPieSliceDetach() {
    return ((Number) getFromLook(selectedOrGlobal(), 246)).intValue();
  }

  public int getPieSliceDetach(IdentObj a) {
    return ((Number) getFromLook(a, 246)).intValue();
  }

  public int getPieSliceDetach(int a, int b) {
    return ((Number) getFromLook(new IdentObj(-3, a, b), 246)).intValue();
  }

  public IdentObj getPieSliceLabel() {
    return new IdentObj(297);
  }

  public int getPieTilt() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 89)).intValue();
  }

  public int getPiesPerRow() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 88)).intValue();
  }

  public IdentObj getQuadrantLine() {
    return new IdentObj(328);
  }

  public int getQuadrantLineCountX() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 294)).intValue();
  }

  public int getQuadrantLineCountY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 306)).intValue();
  }

  public Rectangle getRect() {
    return (Rectangle) getFromLook(selectedOrGlobal(), 247);
  }

  public Rectangle getRect(IdentObj a) {
    return (Rectangle) getFromLook(a, 247);
  }

  public boolean getReshapeEnable() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 90)).booleanValue();
  }

  public boolean getResizeBarMode() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 91)).booleanValue();
  }

  public boolean getReverseGroups() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 94)).booleanValue();
  }

  public boolean getReverseSeries() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 95)).booleanValue();
  }

  public int getRiser3DThicknessY() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 96)).intValue();
  }

  public int getRiserBarGroupSpacing() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 97)).intValue();
  }

  public int getRiserWidth() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 98)).intValue();
  }

  public boolean getScaleFromZero() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 99)).booleanValue();
  }

  public double getScaleMax() {
    return ((Number) getFromLook(selectedOrGlobal(), 248)).doubleValue();
  }

  public double getScaleMax(IdentObj a) {
    return ((Number) getFromLook(a, 248)).doubleValue();
  }

  public boolean getScaleMaxAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 249)).booleanValue();
  }

  public boolean getScaleMaxAuto(IdentObj a) {
    return ((Boolean) getFromLook(a, 249)).booleanValue();
  }

  public double getScaleMin() {
    return ((Number) getFromLook(selectedOrGlobal(), 250)).doubleValue();
  }

  public double getScaleMin(IdentObj a) {
    return ((Number) getFromLook(a, 250)).doubleValue();
  }

  public boolean getScaleMinAuto() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 251)).booleanValue();
  }

  public boolean getScaleMinAuto(IdentObj a) {
    return ((Boolean) getFromLook(a, 251)).booleanValue();
  }

  public boolean getScaleMustIncludeZero() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 252)).booleanValue();
  }

  public boolean getScaleMustIncludeZero(IdentObj a) {
    return ((Boolean) getFromLook(a, 252)).booleanValue();
  }

  public IdentObj getScatterQuadrantLine() {
    return new IdentObj(301);
  }

  public int getScrollOffsetGroup() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 165)).intValue();
  }

  public int getScrollOffsetSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 164)).intValue();
  }

  public int getSelectionEnable() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 100)).intValue();
  }

  public boolean getSelectionEnableMove() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 101)).booleanValue();
  }

  public String getSeriesLabel() {
    return (String) getFromLook(selectedOrGlobal(), 253);
  }

  public String getSeriesLabel(IdentObj a) {
    return (String) getFromLook(a, 253);
  }

  public String getSeriesLabel(int a) {
    return (String) getFromLook(getSeries(a), 253);
  }

  public int getSeriesLooping() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 166)).intValue();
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
    return ((Number) getFromLook(selectedOrGlobal(), 266)).intValue();
  }

  public int getSeriesType(IdentObj a) {
    return ((Number) getFromLook(a, 266)).intValue();
  }

  public int getSeriesType(int a) {
    return ((Number) getFromLook(getSeries(a), 266)).intValue();
  }

  public boolean getShadowDisplay() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 254)).booleanValue();
  }

  public boolean getShadowDisplay(IdentObj a) {
    return ((Boolean) getFromLook(a, 254)).booleanValue();
  }

  public int getShadowXOffset() {
    return ((Number) getFromLook(selectedOrGlobal(), 255)).intValue();
  }

  public int getShadowXOffset(IdentObj a) {
    return ((Number) getFromLook(a, 255)).intValue();
  }

  public int getShadowXOffsetDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 103)).intValue();
  }

  public int getShadowYOffset() {
    return ((Number) getFromLook(selectedOrGlobal(), 256)).intValue();
  }

  public int getShadowYOffset(IdentObj a) {
    return ((Number) getFromLook(a, 256)).intValue();
  }

  public int getShadowYOffsetDefault() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 104)).intValue();
  }

  public int getSkipBegin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 155)).intValue();
  }

  public int getSkipCount() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 156)).intValue();
  }

  public IdentObj getSpectralMarker() {
    return new IdentObj(18);
  }

  public boolean getSquareMarkers() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 14)).booleanValue();
  }

  public boolean getStock52WeekHighDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 105)).booleanValue();
  }

  public IdentObj getStock52WeekHighLine() {
    return new IdentObj(304);
  }

  public double getStock52WeekHighValue() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 93)).doubleValue();
  }

  public boolean getStock52WeekLowDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 106)).booleanValue();
  }

  public IdentObj getStock52WeekLowLine() {
    return new IdentObj(305);
  }

  public double getStock52WeekLowValue() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 225)).doubleValue();
  }

  public boolean getStockCloseSplitDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 73)).booleanValue();
  }

  public IdentObj getStockCloseTick() {
    return new IdentObj(307);
  }

  public boolean getStockCloseTicksDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 71)).booleanValue();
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
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 107)).booleanValue();
  }

  public IdentObj getStockOpenTick() {
    return new IdentObj(308);
  }

  public boolean getStockOpenTicksDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 72)).booleanValue();
  }

  public IdentObj getStockRisingRiser() {
    return new IdentObj(319);
  }

  public int getStockTickLength() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 108)).intValue();
  }

  public IdentObj getStockVolumeRiser() {
    return new IdentObj(310);
  }

  public IdentObj getSubtitle() {
    return new IdentObj(4);
  }

  public boolean getSubtitleAutofit() {
    return ((Boolean) getFromLook(getSubtitle(), 216)).booleanValue();
  }

  public boolean getSubtitleDisplay() {
    return ((Boolean) getFromLook(getSubtitle(), 231)).booleanValue();
  }

  public String getSubtitleString() {
    return (String) getFromLook(getSubtitle(), 261);
  }

  public int getTextAutofitMax() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 305)).intValue();
  }

  public int getTextAutofitMin() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 304)).intValue();
  }

  public String getTextFormatPattern() {
    return (String) getFromLook(selectedOrGlobal(), 281);
  }

  public String getTextFormatPattern(IdentObj a) {
    return (String) getFromLook(a, 281);
  }

  public int getTextFormatPreset() {
    return ((Number) getFromLook(selectedOrGlobal(), 257)).intValue();
  }

  public int getTextFormatPreset(IdentObj a) {
    return ((Number) getFromLook(a, 257)).intValue();
  }

  public int getTextJustHoriz() {
    return ((Number) getFromLook(selectedOrGlobal(), 258)).intValue();
  }

  public int getTextJustHoriz(IdentObj a) {
    return ((Number) getFromLook(a, 258)).intValue();
  }

  public int getTextJustVert() {
    return ((Number) getFromLook(selectedOrGlobal(), 259)).intValue();
  }

  public int getTextJustVert(IdentObj a) {
    return ((Number) getFromLook(a, 259)).intValue();
  }

  public int getTextRotation() {
    return ((Number) getFromLook(selectedOrGlobal(), 260)).intValue();
  }

  public int getTextRotation(IdentObj a) {
    return ((Number) getFromLook(a, 260)).intValue();
  }

  public String getTextString() {
    return (String) getFromLook(selectedOrGlobal(), 261);
  }

  public String getTextString(IdentObj a) {
    return (String) getFromLook(a, 261);
  }

  public boolean getTextWrap() {
    return ((Boolean) getFromLook(selectedOrGlobal(), 262)).booleanValue();
  }

  public boolean getTextWrap(IdentObj a) {
    return ((Boolean) getFromLook(a, 262)).booleanValue();
  }

  public String getTextureURL() {
    return (String) getFromLook(IdentObj.GLOBAL, 286);
  }

  public IdentObj getTitle() {
    return new IdentObj(5);
  }

  public boolean getTitleAutofit() {
    return ((Boolean) getFromLook(getTitle(), 216)).booleanValue();
  }

  public boolean getTitleDisplay() {
    return ((Boolean) getFromLook(getTitle(), 231)).booleanValue();
  }

  public String getTitleString() {
    return (String) getFromLook(getTitle(), 261);
  }

  public String getToolTipCustomString() {
    return (String) getFromLook(IdentObj.GLOBAL, 300);
  }

  public boolean getToolTipDisplay() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 115)).booleanValue();
  }

  public boolean getToolTipMode() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 116)).booleanValue();
  }

  public String getURL() {
    return (String) getFromLook(selectedOrGlobal(), 263);
  }

  public String getURL(IdentObj a) {
    return (String) getFromLook(a, 263);
  }

  public String getURLTarget() {
    return (String) getFromLook(selectedOrGlobal(), 265);
  }

  public String getURLTarget(IdentObj a) {
    return (String) getFromLook(a, 265);
  }

  public boolean getUseOffScreen() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 74)).booleanValue();
  }

  public boolean getUseSeriesShapes() {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, 117)).booleanValue();
  }

  public int getViewableGroups() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 161)).intValue();
  }

  public int getViewableGroupsStock() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 163)).intValue();
  }

  public int getViewableSeries() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 160)).intValue();
  }

  public int getViewableSeriesStock() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 162)).intValue();
  }

  public IdentObj getX1Axis() {
    return new IdentObj(2003);
  }

  public boolean getX1AxisDescending() {
    return ((Boolean) getFromLook(getX1Axis(), 227)).booleanValue();
  }

  public IdentObj getX1AxisLine() {
    return new IdentObj(279);
  }

  public boolean getX1AxisLineDisplay() {
    return ((Boolean) getFromLook(getX1AxisLine(), 231)).booleanValue();
  }

  public int getX1AxisSide() {
    return ((Number) getFromLook(getX1Axis(), 228)).intValue();
  }

  public boolean getX1ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getX1Axis(), 233)).booleanValue();
  }

  public boolean getX1ExcludeMinLabel() {
    return ((Boolean) getFromLook(getX1Axis(), 234)).booleanValue();
  }

  public IdentObj getX1Label() {
    return new IdentObj(280);
  }

  public boolean getX1LabelAutofit() {
    return ((Boolean) getFromLook(getX1Label(), 216)).booleanValue();
  }

  public boolean getX1LabelDisplay() {
    return ((Boolean) getFromLook(getX1Label(), 231)).booleanValue();
  }

  public int getX1LabelFormat() {
    return ((Number) getFromLook(getX1Label(), 257)).intValue();
  }

  public String getX1LabelFormatPattern() {
    return (String) getFromLook(getX1Label(), 281);
  }

  public int getX1LabelRotate() {
    return ((Number) getFromLook(getX1Label(), 260)).intValue();
  }

  public boolean getX1LabelStagger() {
    return ((Boolean) getFromLook(getX1Label(), 242)).booleanValue();
  }

  public boolean getX1LogScale() {
    return ((Boolean) getFromLook(getX1Axis(), 243)).booleanValue();
  }

  public IdentObj getX1MajorGrid() {
    return new IdentObj(281);
  }

  public boolean getX1MajorGridDisplay() {
    return ((Boolean) getFromLook(getX1MajorGrid(), 231)).booleanValue();
  }

  public double getX1MajorGridStep() {
    return ((Number) getFromLook(getX1MajorGrid(), 238)).doubleValue();
  }

  public boolean getX1MajorGridStepAuto() {
    return ((Boolean) getFromLook(getX1MajorGrid(), 239)).booleanValue();
  }

  public int getX1MajorGridStyle() {
    return ((Number) getFromLook(getX1MajorGrid(), 240)).intValue();
  }

  public IdentObj getX1MinorGrid() {
    return new IdentObj(282);
  }

  public boolean getX1MinorGridDisplay() {
    return ((Boolean) getFromLook(getX1MinorGrid(), 231)).booleanValue();
  }

  public double getX1MinorGridStep() {
    return ((Number) getFromLook(getX1MinorGrid(), 238)).doubleValue();
  }

  public boolean getX1MinorGridStepAuto() {
    return ((Boolean) getFromLook(getX1MinorGrid(), 239)).booleanValue();
  }

  public int getX1MinorGridStyle() {
    return ((Number) getFromLook(getX1MinorGrid(), 240)).intValue();
  }

  public boolean getX1MustIncludeZero() {
    return ((Boolean) getFromLook(getX1Axis(), 252)).booleanValue();
  }

  public boolean getX1OffScaleDisplay() {
    return ((Boolean) getFromLook(getX1Axis(), 232)).booleanValue();
  }

  public double getX1ScaleMax() {
    return ((Number) getFromLook(getX1Axis(), 248)).doubleValue();
  }

  public boolean getX1ScaleMaxAuto() {
    return ((Boolean) getFromLook(getX1Axis(), 249)).booleanValue();
  }

  public double getX1ScaleMin() {
    return ((Number) getFromLook(getX1Axis(), 250)).doubleValue();
  }

  public boolean getX1ScaleMinAuto() {
    return ((Boolean) getFromLook(getX1Axis(), 251)).booleanValue();
  }

  public IdentObj getX1Title() {
    return new IdentObj(10);
  }

  public boolean getX1TitleAutofit() {
    return ((Boolean) getFromLook(getX1Title(), 216)).booleanValue();
  }

  public boolean getX1TitleDisplay() {
    return ((Boolean) getFromLook(getX1Title(), 231)).booleanValue();
  }

  public String getX1TitleString() {
    return (String) getFromLook(getX1Title(), 261);
  }

  public IdentObj getX1ZeroLine() {
    return new IdentObj(291);
  }

  public boolean getX1ZeroLineDisplay() {
    return ((Boolean) getFromLook(getX1ZeroLine(), 231)).booleanValue();
  }

  public IdentObj getY1Axis() {
    return new IdentObj(2004);
  }

  public boolean getY1AxisDescending() {
    return ((Boolean) getFromLook(getY1Axis(), 227)).booleanValue();
  }

  public IdentObj getY1AxisLine() {
    return new IdentObj(283);
  }

  public boolean getY1AxisLineDisplay() {
    return ((Boolean) getFromLook(getY1AxisLine(), 231)).booleanValue();
  }

  public int getY1AxisSide() {
    return ((Number) getFromLook(getY1Axis(), 228)).intValue();
  }

  public boolean getY1ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getY1Axis(), 233)).booleanValue();
  }

  public boolean getY1ExcludeMinLabel() {
    return ((Boolean) getFromLook(getY1Axis(), 234)).booleanValue();
  }

  public IdentObj getY1Label() {
    return new IdentObj(284);
  }

  public boolean getY1LabelAutofit() {
    return ((Boolean) getFromLook(getY1Label(), 216)).booleanValue();
  }

  public boolean getY1LabelDisplay() {
    return ((Boolean) getFromLook(getY1Label(), 231)).booleanValue();
  }

  public int getY1LabelFormat() {
    return ((Number) getFromLook(getY1Label(), 257)).intValue();
  }

  public String getY1LabelFormatPattern() {
    return (String) getFromLook(getY1Label(), 281);
  }

  public int getY1LabelRotate() {
    return ((Number) getFromLook(getY1Label(), 260)).intValue();
  }

  public boolean getY1LabelStagger() {
    return ((Boolean) getFromLook(getY1Label(), 242)).booleanValue();
  }

  public boolean getY1LogScale() {
    return ((Boolean) getFromLook(getY1Axis(), 243)).booleanValue();
  }

  public IdentObj getY1MajorGrid() {
    return new IdentObj(285);
  }

  public boolean getY1MajorGridDisplay() {
    return ((Boolean) getFromLook(getY1MajorGrid(), 231)).booleanValue();
  }

  public double getY1MajorGridStep() {
    return ((Number) getFromLook(getY1MajorGrid(), 238)).doubleValue();
  }

  public boolean getY1MajorGridStepAuto() {
    return ((Boolean) getFromLook(getY1MajorGrid(), 239)).booleanValue();
  }

  public int getY1MajorGridStyle() {
    return ((Number) getFromLook(getY1MajorGrid(), 240)).intValue();
  }

  public IdentObj getY1MinorGrid() {
    return new IdentObj(286);
  }

  public boolean getY1MinorGridDisplay() {
    return ((Boolean) getFromLook(getY1MinorGrid(), 231)).booleanValue();
  }

  public double getY1MinorGridStep() {
    return ((Number) getFromLook(getY1MinorGrid(), 238)).doubleValue();
  }

  public boolean getY1MinorGridStepAuto() {
    return ((Boolean) getFromLook(getY1MinorGrid(), 239)).booleanValue();
  }

  public int getY1MinorGridStyle() {
    return ((Number) getFromLook(getY1MinorGrid(), 240)).intValue();
  }

  public boolean getY1MustIncludeZero() {
    return ((Boolean) getFromLook(getY1Axis(), 252)).booleanValue();
  }

  public boolean getY1OffScaleDisplay() {
    return ((Boolean) getFromLook(getY1Axis(), 232)).booleanValue();
  }

  public double getY1ScaleMax() {
    return ((Number) getFromLook(getY1Axis(), 248)).doubleValue();
  }

  public boolean getY1ScaleMaxAuto() {
    return ((Boolean) getFromLook(getY1Axis(), 249)).booleanValue();
  }

  public double getY1ScaleMin() {
    return ((Number) getFromLook(getY1Axis(), 250)).doubleValue();
  }

  public boolean getY1ScaleMinAuto() {
    return ((Boolean) getFromLook(getY1Axis(), 251)).booleanValue();
  }

  public IdentObj getY1Title() {
    return new IdentObj(6);
  }

  public boolean getY1TitleAutofit() {
    return ((Boolean) getFromLook(getY1Title(), 216)).booleanValue();
  }

  public boolean getY1TitleDisplay() {
    return ((Boolean) getFromLook(getY1Title(), 231)).booleanValue();
  }

  public String getY1TitleString() {
    return (String) getFromLook(getY1Title(), 261);
  }

  public IdentObj getY1ZeroLine() {
    return new IdentObj(292);
  }

  public boolean getY1ZeroLineDisplay() {
    return ((Boolean) getFromLook(getY1ZeroLine(), 231)).booleanValue();
  }

  public IdentObj getY2Axis() {
    return new IdentObj(2005);
  }

  public boolean getY2AxisDescending() {
    return ((Boolean) getFromLook(getY2Axis(), 227)).booleanValue();
  }

  public IdentObj getY2AxisLine() {
    return new IdentObj(287);
  }

  public boolean getY2AxisLineDisplay() {
    return ((Boolean) getFromLook(getY2AxisLine(), 231)).booleanValue();
  }

  public int getY2AxisSide() {
    return ((Number) getFromLook(getY2Axis(), 228)).intValue();
  }

  public boolean getY2ExcludeMaxLabel() {
    return ((Boolean) getFromLook(getY2Axis(), 233)).booleanValue();
  }

  public boolean getY2ExcludeMinLabel() {
    return ((Boolean) getFromLook(getY2Axis(), 234)).booleanValue();
  }

  public IdentObj getY2Label() {
    return new IdentObj(288);
  }

  public boolean getY2LabelAutofit() {
    return ((Boolean) getFromLook(getY2Label(), 216)).booleanValue();
  }

  public boolean getY2LabelDisplay() {
    return ((Boolean) getFromLook(getY2Label(), 231)).booleanValue();
  }

  public int getY2LabelFormat() {
    return ((Number) getFromLook(getY2Label(), 257)).intValue();
  }

  public String getY2LabelFormatPattern() {
    return (String) getFromLook(getY2Label(), 281);
  }

  public int getY2LabelRotate() {
    return ((Number) getFromLook(getY2Label(), 260)).intValue();
  }

  public boolean getY2LabelStagger() {
    return ((Boolean) getFromLook(getY2Label(), 242)).booleanValue();
  }

  public boolean getY2LogScale() {
    return ((Boolean) getFromLook(getY2Axis(), 243)).booleanValue();
  }

  public IdentObj getY2MajorGrid() {
    return new IdentObj(289);
  }

  public boolean getY2MajorGridDisplay() {
    return ((Boolean) getFromLook(getY2MajorGrid(), 231)).booleanValue();
  }

  public double getY2MajorGridStep() {
    return ((Number) getFromLook(getY2MajorGrid(), 238)).doubleValue();
  }

  public boolean getY2MajorGridStepAuto() {
    return ((Boolean) getFromLook(getY2MajorGrid(), 239)).booleanValue();
  }

  public int getY2MajorGridStyle() {
    return ((Number) getFromLook(getY2MajorGrid(), 240)).intValue();
  }

  public IdentObj getY2MinorGrid() {
    return new IdentObj(290);
  }

  public boolean getY2MinorGridDisplay() {
    return ((Boolean) getFromLook(getY2MinorGrid(), 231)).booleanValue();
  }

  public double getY2MinorGridStep() {
    return ((Number) getFromLook(getY2MinorGrid(), 238)).doubleValue();
  }

  public boolean getY2MinorGridStepAuto() {
    return ((Boolean) getFromLook(getY2MinorGrid(), 239)).booleanValue();
  }

  public int getY2MinorGridStyle() {
    return ((Number) getFromLook(getY2MinorGrid(), 240)).intValue();
  }

  public boolean getY2MustIncludeZero() {
    return ((Boolean) getFromLook(getY2Axis(), 252)).booleanValue();
  }

  public boolean getY2OffScaleDisplay() {
    return ((Boolean) getFromLook(getY2Axis(), 232)).booleanValue();
  }

  public double getY2ScaleMax() {
    return ((Number) getFromLook(getY2Axis(), 248)).doubleValue();
  }

  public boolean getY2ScaleMaxAuto() {
    return ((Boolean) getFromLook(getY2Axis(), 249)).booleanValue();
  }

  public double getY2ScaleMin() {
    return ((Number) getFromLook(getY2Axis(), 250)).doubleValue();
  }

  public boolean getY2ScaleMinAuto() {
    return ((Boolean) getFromLook(getY2Axis(), 251)).booleanValue();
  }

  public IdentObj getY2Title() {
    return new IdentObj(7);
  }

  public boolean getY2TitleAutofit() {
    return ((Boolean) getFromLook(getY2Title(), 216)).booleanValue();
  }

  public boolean getY2TitleDisplay() {
    return ((Boolean) getFromLook(getY2Title(), 231)).booleanValue();
  }

  public String getY2TitleString() {
    return (String) getFromLook(getY2Title(), 261);
  }

  public IdentObj getY2ZeroLine() {
    return new IdentObj(293);
  }

  public int getZoomDirection() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 307)).intValue();
  }

  public double getZoomPercentage() {
    return ((Number) getFromLook(IdentObj.GLOBAL, 167)).doubleValue();
  }

  public void setAutoSkip(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 154, Integer.valueOf(a));
  }

  public void setAutofit(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 216, Boolean.valueOf(b));
  }

  public void setAutofit(boolean a) {
    putToSelection(216, Boolean.valueOf(a));
  }

  public void setAutoshading(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 17, Boolean.valueOf(a));
  }

  public void setAxisAssignment(IdentObj a, int b) {
    putToLookAndRepaint(a, 215, Integer.valueOf(b));
  }

  public void setAxisAssignment(int a) {
    putToSelection(215, Integer.valueOf(a));
  }

  public void setAxisAssignment(int a, int b) {
    putToLookAndRepaint(getSeries(a), 215, Integer.valueOf(b));
  }

  public void setAxisDescending(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 227, Boolean.valueOf(b));
  }

  public void setAxisDescending(boolean a) {
    putToSelection(227, Boolean.valueOf(a));
  }

  public void setAxisSide(IdentObj a, int b) {
    putToLookAndRepaint(a, 228, Integer.valueOf(b));
  }

  public void setAxisSide(int a) {
    putToSelection(228, Integer.valueOf(a));
  }

  public void setAxisTextAutofitMax(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 315, Integer.valueOf(a));
  }

  public void setAxisTextAutofitMin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 316, Integer.valueOf(a));
  }

  /**
   * A value equal to the one the look reads now leaves the look as it is: the axis label passes
   * (JChart_2D_Standard, JChart_3D) switch the mode off and back on every draw, and an unset mode
   * must stay unset, or the saves write a mode the user never set.
   */
  public void setAxisTextAutofitMode(int a) {
    if (a == getAxisTextAutofitMode())
      return;
    putToLookAndRepaint(IdentObj.GLOBAL, 317, Integer.valueOf(a));
  }

  public void setAxisTextAutofitPercent(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 318, Integer.valueOf(a));
  }

  public void setBiDirectional(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 314, Boolean.valueOf(a));
  }

  public void setColorMode(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 16, Integer.valueOf(a));
  }

  public void setConnectLineMarkers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 1, Boolean.valueOf(a));
  }

  public void setConnectScatterMarkers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 2, Boolean.valueOf(a));
  }

  public void setCubeFocusFactor(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 3, Double.valueOf(a));
  }

  public void setCubeIsometricProjection(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 13, Boolean.valueOf(a));
  }

  public void setCubeLightSourceX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 289, Double.valueOf(a));
  }

  public void setCubeLightSourceX(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 289, Double.valueOf(a));
  }

  public void setCubeLightSourceY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 290, Double.valueOf(a));
  }

  public void setCubeLightSourceY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 290, Double.valueOf(a));
  }

  public void setCubeLightSourceZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 301, Double.valueOf(a));
  }

  public void setCubeLightSourceZ(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 301, Double.valueOf(a));
  }

  public void setCubePanX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 79, Double.valueOf(a));
  }

  public void setCubePanY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 80, Double.valueOf(a));
  }

  public void setCubeSizeX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 4, Double.valueOf(a));
  }

  public void setCubeSizeX(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 4, Double.valueOf(a));
  }

  public void setCubeSizeY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 5, Double.valueOf(a));
  }

  public void setCubeSizeY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 5, Double.valueOf(a));
  }

  public void setCubeSizeZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 6, Double.valueOf(a));
  }

  public void setCubeSquareRisers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 15, Boolean.valueOf(a));
  }

  public void setCubeTranslationX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 7, Double.valueOf(a));
  }

  public void setCubeTranslationY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 8, Double.valueOf(a));
  }

  public void setCubeTranslationZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 9, Double.valueOf(a));
  }

  public void setCubeViewerX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 10, Double.valueOf(a));
  }

  public void setCubeViewerY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 11, Double.valueOf(a));
  }

  public void setCubeViewerZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 12, Double.valueOf(a));
  }

  public void setCubeWallThickX(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 19, Double.valueOf(a));
  }

  public void setCubeWallThickY(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 20, Double.valueOf(a));
  }

  public void setCubeWallThickZ(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 21, Double.valueOf(a));
  }

  public void setCubeZoomFactor(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 22, Double.valueOf(a));
  }

  public void setDataItemsAlongSeries(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 23, Boolean.valueOf(a));
  }

  public void setDataLineThickness(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 267, Integer.valueOf(a));
  }

  public void setDataScrollerPresenceGroups(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 309, Integer.valueOf(a));
  }

  public void setDataScrollerPresenceSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 313, Integer.valueOf(a));
  }

  public void setDataTextAngle(IdentObj a, int b) {
    putToLookAndRepaint(a, 229, Integer.valueOf(b));
  }

  public void setDataTextAngle(int a) {
    putToSelection(229, Integer.valueOf(a));
  }

  public void setDataTextAngleDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 25, Integer.valueOf(a));
  }

  public void setDataTextDisplay(boolean a) {
    putToLookAndRepaint(getDataText(), 231, Boolean.valueOf(a));
  }

  public void setDataTextFormat(int a) {
    putToLookAndRepaint(getDataText(), 257, Integer.valueOf(a));
  }

  public void setDataTextFormatPattern(String a) {
    putToLookAndRepaint(getDataText(), 281, a);
  }

  public void setDataTextPosition(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 218, Integer.valueOf(a));
  }

  public void setDataTextRadius(IdentObj a, int b) {
    putToLookAndRepaint(a, 230, Integer.valueOf(b));
  }

  public void setDataTextRadius(int a) {
    putToSelection(230, Integer.valueOf(a));
  }

  public void setDataTextRadiusDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 27, Integer.valueOf(a));
  }

  public void setDataTextTemplateBubble(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 322, a);
  }

  public void setDataTextTemplateHiLo(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 280, a);
  }

  public void setDataTextTemplateScatter(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 321, a);
  }

  public void setDepthAngle(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 28, Integer.valueOf(a));
  }

  public void setDepthRadius(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 29, Integer.valueOf(a));
  }

  public void setDisplay(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 231, Boolean.valueOf(b));
  }

  public void setDisplay(boolean a) {
    putToSelection(231, Boolean.valueOf(a));
  }

  public void setDisplay3DFloor(boolean a) {
    putToLookAndRepaint(getCubeFloor(), 231, Boolean.valueOf(a));
  }

  public void setDisplay3DLeftWall(boolean a) {
    putToLookAndRepaint(getCubeLeftWall(), 231, Boolean.valueOf(a));
  }

  public void setDisplay3DRightWall(boolean a) {
    putToLookAndRepaint(getCubeRightWall(), 231, Boolean.valueOf(a));
  }

  public void setDisplayBarAsPictograph(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 272, Boolean.valueOf(a));
  }

  public void setDisplayOffScale(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 232, Boolean.valueOf(b));
  }

  public void setDisplayOffScale(boolean a) {
    putToSelection(232, Boolean.valueOf(a));
  }

  public void setDropShadowColor(Color a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 274, a);
  }

  public void setDualAxisLineDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 224, Boolean.valueOf(a));
  }

  public void setDualAxisSplitPosition(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 33, Integer.valueOf(a));
  }

  public void setExactColorByHeight(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 159, Boolean.valueOf(a));
  }

  public void setExcludeMaxLabel(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 233, Boolean.valueOf(b));
  }

  public void setExcludeMaxLabel(boolean a) {
    putToSelection(233, Boolean.valueOf(a));
  }

  public void setExcludeMinLabel(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 234, Boolean.valueOf(b));
  }

  public void setExcludeMinLabel(boolean a) {
    putToSelection(234, Boolean.valueOf(a));
  }

  public void setFontName(IdentObj a, String b) {
    putToLookAndRepaint(a, 235, b);
  }

  public void setFontName(String a) {
    putToSelection(235, a);
  }

  public void setFontSizeVC(IdentObj a, int b) {
    putToLookAndRepaint(a, 236, Integer.valueOf(b));
  }

  public void setFontSizeVC(int a) {
    putToSelection(236, Integer.valueOf(a));
  }

  public void setFontStyle(IdentObj a, int b) {
    putToLookAndRepaint(a, 237, Integer.valueOf(b));
  }

  public void setFontStyle(int a) {
    putToSelection(237, Integer.valueOf(a));
  }

  public void setFootnoteAutofit(boolean a) {
    putToLookAndRepaint(getFootnote(), 216, Boolean.valueOf(a));
  }

  public void setFootnoteDisplay(boolean a) {
    putToLookAndRepaint(getFootnote(), 231, Boolean.valueOf(a));
  }

  public void setFootnoteString(String a) {
    putToLookAndRepaint(getFootnote(), 261, a);
  }

  public void setFrameDisplay(boolean a) {
    putToLookAndRepaint(getFrame(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DFloorDisplayX(boolean a) {
    putToLookAndRepaint(getCubeFloorGridX(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DFloorDisplayZ(boolean a) {
    putToLookAndRepaint(getCubeFloorGridZ(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DLeftWallDisplayY(boolean a) {
    putToLookAndRepaint(getCubeLeftWallGridY(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DLeftWallDisplayZ(boolean a) {
    putToLookAndRepaint(getCubeLeftWallGridZ(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DRightWallDisplayX(boolean a) {
    putToLookAndRepaint(getCubeRightWallGridX(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DRightWallDisplayY(boolean a) {
    putToLookAndRepaint(getCubeRightWallGridY(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DRiserDisplayX(boolean a) {
    putToLookAndRepaint(getCubeRiserGridX(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DRiserDisplayY(boolean a) {
    putToLookAndRepaint(getCubeRiserGridY(), 231, Boolean.valueOf(a));
  }

  public void setGrid3DRiserDisplayZ(boolean a) {
    putToLookAndRepaint(getCubeRiserGridZ(), 231, Boolean.valueOf(a));
  }

  public void setGridCount(IdentObj a, int b) {
    putToLookAndRepaint(a, 92, Integer.valueOf(b));
  }

  public void setGridCount(int a) {
    putToSelection(92, Integer.valueOf(a));
  }

  public void setGridStep(IdentObj a, double b) {
    putToLookAndRepaint(a, 238, Double.valueOf(b));
  }

  public void setGridStep(double a) {
    putToSelection(238, Double.valueOf(a));
  }

  public void setGridStepAuto(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 239, Boolean.valueOf(b));
  }

  public void setGridStepAuto(boolean a) {
    putToSelection(239, Boolean.valueOf(a));
  }

  public void setGridStyle(IdentObj a, int b) {
    putToLookAndRepaint(a, 240, Integer.valueOf(b));
  }

  public void setGridStyle(int a) {
    putToSelection(240, Integer.valueOf(a));
  }

  public void setGroupLabel(IdentObj a, String b) {
    putToLookAndRepaint(a, 241, b);
  }

  public void setGroupLabel(String a) {
    putToSelection(241, a);
  }

  public void setGroupLabel(int a, String b) {
    putToLookAndRepaint(getGroup(a), 241, b);
  }

  public void setIgnoreSeries(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 308, Boolean.valueOf(b));
  }

  public void setIgnoreSeries(boolean a) {
    putToSelection(308, Boolean.valueOf(a));
  }

  public void setLabelMargin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 312, Integer.valueOf(a));
  }

  public void setLabelStagger(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 242, Boolean.valueOf(b));
  }

  public void setLabelStagger(boolean a) {
    putToSelection(242, Boolean.valueOf(a));
  }

  public void setLegendAutomatic(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 47, Boolean.valueOf(a));
  }

  public void setLegendDisplay(boolean a) {
    putToLookAndRepaint(getLegendArea(), 231, Boolean.valueOf(a));
  }

  public void setLegendMarkerPosition(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 49, Integer.valueOf(a));
  }

  public void setLegendReverse(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 268, Boolean.valueOf(a));
  }

  public void setLegendTextAutofit(boolean a) {
    putToLookAndRepaint(getLegendText(), 216, Boolean.valueOf(a));
  }

  public void setLogScale(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 243, Boolean.valueOf(b));
  }

  public void setLogScale(boolean a) {
    putToSelection(243, Boolean.valueOf(a));
  }

  public void setManualRedraw(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 18, Boolean.valueOf(a));
  }

  public void setMarkerDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 51, Boolean.valueOf(a));
  }

  public void setMarkerSize(IdentObj a, int b) {
    putToLookAndRepaint(a, 244, Integer.valueOf(b));
  }

  public void setMarkerSize(int a) {
    putToSelection(244, Integer.valueOf(a));
  }

  public void setMarkerSizeDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 52, Integer.valueOf(a));
  }

  public void setNestedLabels(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 319, Boolean.valueOf(a));
  }

  public void setNestedLabelsUniformStyle(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 320, Boolean.valueOf(a));
  }

  public void setO1AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getO1AxisLine(), 231, Boolean.valueOf(a));
  }

  public void setO1AxisSide(int a) {
    putToLookAndRepaint(getO1Axis(), 228, Integer.valueOf(a));
  }

  public void setO1ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getO1Axis(), 233, Boolean.valueOf(a));
  }

  public void setO1ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getO1Axis(), 234, Boolean.valueOf(a));
  }

  public void setO1LabelAutoSkip(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 151, Integer.valueOf(a));
  }

  public void setO1LabelAutofit(boolean a) {
    putToLookAndRepaint(getO1Label(), 216, Boolean.valueOf(a));
  }

  public void setO1LabelDisplay(boolean a) {
    putToLookAndRepaint(getO1Label(), 231, Boolean.valueOf(a));
  }

  public void setO1LabelMargin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 311, Integer.valueOf(a));
  }

  public void setO1LabelRotate(int a) {
    putToLookAndRepaint(getO1Label(), 260, Integer.valueOf(a));
  }

  public void setO1LabelSkipBegin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 153, Integer.valueOf(a));
  }

  public void setO1LabelSkipCount(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 152, Integer.valueOf(a));
  }

  public void setO1LabelStagger(boolean a) {
    putToLookAndRepaint(getO1Label(), 242, Boolean.valueOf(a));
  }

  public void setO1LabelWrap(boolean a) {
    putToLookAndRepaint(getO1Label(), 262, Boolean.valueOf(a));
  }

  public void setO1MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getO1MajorGrid(), 231, Boolean.valueOf(a));
  }

  public void setO1MajorGridStyle(int a) {
    putToLookAndRepaint(getO1MajorGrid(), 240, Integer.valueOf(a));
  }

  public void setO1MinorGridCount(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 217, Integer.valueOf(a));
  }

  public void setO1MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getO1MinorGrid(), 231, Boolean.valueOf(a));
  }

  public void setO1MinorGridStyle(int a) {
    putToLookAndRepaint(getO1MinorGrid(), 240, Integer.valueOf(a));
  }

  public void setO1TitleAutofit(boolean a) {
    putToLookAndRepaint(getO1Title(), 216, Boolean.valueOf(a));
  }

  public void setO1TitleDisplay(boolean a) {
    putToLookAndRepaint(getO1Title(), 231, Boolean.valueOf(a));
  }

  public void setO1TitleString(String a) {
    putToLookAndRepaint(getO1Title(), 261, a);
  }

  public void setO2ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getO2Axis(), 233, Boolean.valueOf(a));
  }

  public void setO2ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getO2Axis(), 234, Boolean.valueOf(a));
  }

  public void setO2LabelAutofit(boolean a) {
    putToLookAndRepaint(getO2Label(), 216, Boolean.valueOf(a));
  }

  public void setO2LabelDisplay(boolean a) {
    putToLookAndRepaint(getO2Label(), 231, Boolean.valueOf(a));
  }

  public void setO2LabelRotate(int a) {
    putToLookAndRepaint(getO2Label(), 260, Integer.valueOf(a));
  }

  public void setO2LabelWrap(boolean a) {
    putToLookAndRepaint(getO2Label(), 262, Boolean.valueOf(a));
  }

  public void setO2TitleAutofit(boolean a) {
    putToLookAndRepaint(getO2Title(), 216, Boolean.valueOf(a));
  }

  public void setO2TitleDisplay(boolean a) {
    putToLookAndRepaint(getO2Title(), 231, Boolean.valueOf(a));
  }

  public void setO2TitleString(String a) {
    putToLookAndRepaint(getO2Title(), 261, a);
  }

  public void setPieBarSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 310, Integer.valueOf(a));
  }

  public void setPieDepth(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 81, Integer.valueOf(a));
  }

  public void setPieFeelerTextDisplay(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 82, Integer.valueOf(a));
  }

  public void setPieFeelerTextFormat(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 83, Integer.valueOf(a));
  }

  public void setPieFeelerTextFormatPattern(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 291, a);
  }

  public void setPieLabelDisplay(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 84, Integer.valueOf(a));
  }

  public void setPieRingSize(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 85, Integer.valueOf(a));
  }

  public void setPieRingTotalDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 86, Boolean.valueOf(a));
  }

  public void setPieRingTotalFormat(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 219, Integer.valueOf(a));
  }

  public void setPieRingTotalFormatPattern(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 292, a);
  }

  public void setPieRotate(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 87, Integer.valueOf(a));
  }

  public void setPieSliceDelete(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 245, Boolean.valueOf(b));
  }

  public void setPieSliceDelete(boolean a) {
    putToSelection(245, Boolean.valueOf(a));
  }

  public void setPieSliceDetach(IdentObj a, int b) {
    putToLookAndRepaint(a, 246, Integer.valueOf(b));
  }

  public void setPieSliceDetach(int a) {
    putToSelection(246, Integer.valueOf(a));
  }

  public void setPieSliceDetach(int a, int b, int c) {
    putToLookAndRepaint(new IdentObj(-3, a, b), 246, Integer.valueOf(c));
  }

  public void setPieTilt(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 89, Integer.valueOf(a));
  }

  public void setPiesPerRow(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 88, Integer.valueOf(a));
  }

  public void setQuadrantLineCountX(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 294, Integer.valueOf(a));
  }

  public void setQuadrantLineCountY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 306, Integer.valueOf(a));
  }

  public void setRect(IdentObj a, Rectangle b) {
    putToLookAndRepaint(a, 247, b);
  }

  public void setRect(Rectangle a) {
    putToSelection(247, a);
  }

  public void setReshapeEnable(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 90, Boolean.valueOf(a));
  }

  public void setResizeBarMode(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 91, Boolean.valueOf(a));
  }

  public void setReverseGroups(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 94, Boolean.valueOf(a));
  }

  public void setReverseSeries(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 95, Boolean.valueOf(a));
  }

  public void setRiser3DThicknessY(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 96, Integer.valueOf(a));
  }

  public void setRiserBarGroupSpacing(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 97, Integer.valueOf(a));
  }

  public void setRiserWidth(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 98, Integer.valueOf(a));
  }

  public void setScaleFromZero(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 99, Boolean.valueOf(a));
  }

  public void setScaleMax(IdentObj a, double b) {
    putToLookAndRepaint(a, 248, Double.valueOf(b));
  }

  public void setScaleMax(double a) {
    putToSelection(248, Double.valueOf(a));
  }

  public void setScaleMaxAuto(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 249, Boolean.valueOf(b));
  }

  public void setScaleMaxAuto(boolean a) {
    putToSelection(249, Boolean.valueOf(a));
  }

  public void setScaleMin(IdentObj a, double b) {
    putToLookAndRepaint(a, 250, Double.valueOf(b));
  }

  public void setScaleMin(double a) {
    putToSelection(250, Double.valueOf(a));
  }

  public void setScaleMinAuto(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 251, Boolean.valueOf(b));
  }

  public void setScaleMinAuto(boolean a) {
    putToSelection(251, Boolean.valueOf(a));
  }

  public void setScaleMustIncludeZero(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 252, Boolean.valueOf(b));
  }

  public void setScaleMustIncludeZero(boolean a) {
    putToSelection(252, Boolean.valueOf(a));
  }

  public void setScrollOffsetGroup(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 165, Integer.valueOf(a));
  }

  public void setScrollOffsetSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 164, Integer.valueOf(a));
  }

  public void setSelectionEnable(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 100, Integer.valueOf(a));
  }

  public void setSelectionEnableMove(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 101, Boolean.valueOf(a));
  }

  public void setSeriesLabel(IdentObj a, String b) {
    putToLookAndRepaint(a, 253, b);
  }

  public void setSeriesLabel(String a) {
    putToSelection(253, a);
  }

  public void setSeriesLabel(int a, String b) {
    putToLookAndRepaint(getSeries(a), 253, b);
  }

  public void setSeriesLooping(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 166, Integer.valueOf(a));
  }

  public void setSeriesType(IdentObj a, int b) {
    putToLookAndRepaint(a, 266, Integer.valueOf(b));
  }

  public void setSeriesType(int a) {
    putToSelection(266, Integer.valueOf(a));
  }

  public void setShadowDisplay(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 254, Boolean.valueOf(b));
  }

  public void setShadowDisplay(boolean a) {
    putToSelection(254, Boolean.valueOf(a));
  }

  public void setShadowXOffset(IdentObj a, int b) {
    putToLookAndRepaint(a, 255, Integer.valueOf(b));
  }

  public void setShadowXOffset(int a) {
    putToSelection(255, Integer.valueOf(a));
  }

  public void setShadowXOffsetDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 103, Integer.valueOf(a));
  }

  public void setShadowYOffset(IdentObj a, int b) {
    putToLookAndRepaint(a, 256, Integer.valueOf(b));
  }

  public void setShadowYOffset(int a) {
    putToSelection(256, Integer.valueOf(a));
  }

  public void setShadowYOffsetDefault(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 104, Integer.valueOf(a));
  }

  public void setSkipBegin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 155, Integer.valueOf(a));
  }

  public void setSkipCount(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 156, Integer.valueOf(a));
  }

  public void setSquareMarkers(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 14, Boolean.valueOf(a));
  }

  public void setStock52WeekHighDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 105, Boolean.valueOf(a));
  }

  public void setStock52WeekHighValue(Double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 93, a);
  }

  public void setStock52WeekHighValue(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 93, Double.valueOf(a));
  }

  public void setStock52WeekLowDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 106, Boolean.valueOf(a));
  }

  public void setStock52WeekLowValue(Double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 225, a);
  }

  public void setStock52WeekLowValue(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 225, Double.valueOf(a));
  }

  public void setStockCloseSplitDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 73, Boolean.valueOf(a));
  }

  public void setStockCloseTicksDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 71, Boolean.valueOf(a));
  }

  public void setStockMovingAverageDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 107, Boolean.valueOf(a));
  }

  public void setStockOpenTicksDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 72, Boolean.valueOf(a));
  }

  public void setStockTickLength(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 108, Integer.valueOf(a));
  }

  public void setSubtitleAutofit(boolean a) {
    putToLookAndRepaint(getSubtitle(), 216, Boolean.valueOf(a));
  }

  public void setSubtitleDisplay(boolean a) {
    putToLookAndRepaint(getSubtitle(), 231, Boolean.valueOf(a));
  }

  public void setSubtitleString(String a) {
    putToLookAndRepaint(getSubtitle(), 261, a);
  }

  public void setTextAutofitMax(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 305, Integer.valueOf(a));
  }

  public void setTextAutofitMin(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 304, Integer.valueOf(a));
  }

  public void setTextFormatPattern(IdentObj a, String b) {
    putToLookAndRepaint(a, 281, b);
  }

  public void setTextFormatPattern(String a) {
    putToSelection(281, a);
  }

  public void setTextFormatPreset(IdentObj a, int b) {
    putToLookAndRepaint(a, 257, Integer.valueOf(b));
  }

  public void setTextFormatPreset(int a) {
    putToSelection(257, Integer.valueOf(a));
  }

  public void setTextJustHoriz(IdentObj a, int b) {
    putToLookAndRepaint(a, 258, Integer.valueOf(b));
  }

  public void setTextJustHoriz(int a) {
    putToSelection(258, Integer.valueOf(a));
  }

  public void setTextJustVert(IdentObj a, int b) {
    putToLookAndRepaint(a, 259, Integer.valueOf(b));
  }

  public void setTextJustVert(int a) {
    putToSelection(259, Integer.valueOf(a));
  }

  public void setTextRotation(IdentObj a, int b) {
    putToLookAndRepaint(a, 260, Integer.valueOf(b));
  }

  public void setTextRotation(int a) {
    putToSelection(260, Integer.valueOf(a));
  }

  public void setTextString(IdentObj a, String b) {
    putToLookAndRepaint(a, 261, b);
  }

  public void setTextString(String a) {
    putToSelection(261, a);
  }

  public void setTextWrap(IdentObj a, boolean b) {
    putToLookAndRepaint(a, 262, Boolean.valueOf(b));
  }

  public void setTextWrap(boolean a) {
    putToSelection(262, Boolean.valueOf(a));
  }

  public void setTitleAutofit(boolean a) {
    putToLookAndRepaint(getTitle(), 216, Boolean.valueOf(a));
  }

  public void setTitleDisplay(boolean a) {
    putToLookAndRepaint(getTitle(), 231, Boolean.valueOf(a));
  }

  public void setTitleString(String a) {
    putToLookAndRepaint(getTitle(), 261, a);
  }

  public void setToolTipCustomString(String a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 300, a);
  }

  public void setToolTipDisplay(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 115, Boolean.valueOf(a));
  }

  public void setToolTipMode(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 116, Boolean.valueOf(a));
  }

  public void setURL(IdentObj a, String b) {
    putToLookAndRepaint(a, 263, b);
  }

  public void setURL(String a) {
    putToSelection(263, a);
  }

  public void setURLTarget(IdentObj a, String b) {
    putToLookAndRepaint(a, 265, b);
  }

  public void setURLTarget(String a) {
    putToSelection(265, a);
  }

  public void setUseOffScreen(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 74, Boolean.valueOf(a));
  }

  public void setUseSeriesShapes(boolean a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 117, Boolean.valueOf(a));
  }

  public void setViewableGroups(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 161, Integer.valueOf(a));
  }

  public void setViewableGroupsStock(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 163, Integer.valueOf(a));
  }

  public void setViewableSeries(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 160, Integer.valueOf(a));
  }

  public void setViewableSeriesStock(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 162, Integer.valueOf(a));
  }

  public void setX1AxisDescending(boolean a) {
    putToLookAndRepaint(getX1Axis(), 227, Boolean.valueOf(a));
  }

  public void setX1AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getX1AxisLine(), 231, Boolean.valueOf(a));
  }

  public void setX1AxisSide(int a) {
    putToLookAndRepaint(getX1Axis(), 228, Integer.valueOf(a));
  }

  public void setX1ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getX1Axis(), 233, Boolean.valueOf(a));
  }

  public void setX1ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getX1Axis(), 234, Boolean.valueOf(a));
  }

  public void setX1LabelAutofit(boolean a) {
    putToLookAndRepaint(getX1Label(), 216, Boolean.valueOf(a));
  }

  public void setX1LabelDisplay(boolean a) {
    putToLookAndRepaint(getX1Label(), 231, Boolean.valueOf(a));
  }

  public void setX1LabelFormat(int a) {
    putToLookAndRepaint(getX1Label(), 257, Integer.valueOf(a));
  }

  public void setX1LabelFormatPattern(String a) {
    putToLookAndRepaint(getX1Label(), 281, a);
  }

  public void setX1LabelRotate(int a) {
    putToLookAndRepaint(getX1Label(), 260, Integer.valueOf(a));
  }

  public void setX1LabelStagger(boolean a) {
    putToLookAndRepaint(getX1Label(), 242, Boolean.valueOf(a));
  }

  public void setX1LogScale(boolean a) {
    putToLookAndRepaint(getX1Axis(), 243, Boolean.valueOf(a));
  }

  public void setX1MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getX1MajorGrid(), 231, Boolean.valueOf(a));
  }

  public void setX1MajorGridStep(Double a) {
    putToLookAndRepaint(getX1MajorGrid(), 238, a);
  }

  public void setX1MajorGridStep(double a) {
    putToLookAndRepaint(getX1MajorGrid(), 238, Double.valueOf(a));
  }

  public void setX1MajorGridStepAuto(boolean a) {
    putToLookAndRepaint(getX1MajorGrid(), 239, Boolean.valueOf(a));
  }

  public void setX1MajorGridStyle(int a) {
    putToLookAndRepaint(getX1MajorGrid(), 240, Integer.valueOf(a));
  }

  public void setX1MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getX1MinorGrid(), 231, Boolean.valueOf(a));
  }

  public void setX1MinorGridStep(Double a) {
    putToLookAndRepaint(getX1MinorGrid(), 238, a);
  }

  public void setX1MinorGridStep(double a) {
    putToLookAndRepaint(getX1MinorGrid(), 238, Double.valueOf(a));
  }

  public void setX1MinorGridStepAuto(boolean a) {
    putToLookAndRepaint(getX1MinorGrid(), 239, Boolean.valueOf(a));
  }

  public void setX1MinorGridStyle(int a) {
    putToLookAndRepaint(getX1MinorGrid(), 240, Integer.valueOf(a));
  }

  public void setX1MustIncludeZero(boolean a) {
    putToLookAndRepaint(getX1Axis(), 252, Boolean.valueOf(a));
  }

  public void setX1OffScaleDisplay(boolean a) {
    putToLookAndRepaint(getX1Axis(), 232, Boolean.valueOf(a));
  }

  public void setX1ScaleMax(Double a) {
    putToLookAndRepaint(getX1Axis(), 248, a);
  }

  public void setX1ScaleMax(double a) {
    putToLookAndRepaint(getX1Axis(), 248, Double.valueOf(a));
  }

  public void setX1ScaleMaxAuto(boolean a) {
    putToLookAndRepaint(getX1Axis(), 249, Boolean.valueOf(a));
  }

  public void setX1ScaleMin(Double a) {
    putToLookAndRepaint(getX1Axis(), 250, a);
  }

  public void setX1ScaleMin(double a) {
    putToLookAndRepaint(getX1Axis(), 250, Double.valueOf(a));
  }

  public void setX1ScaleMinAuto(boolean a) {
    putToLookAndRepaint(getX1Axis(), 251, Boolean.valueOf(a));
  }

  public void setX1TitleAutofit(boolean a) {
    putToLookAndRepaint(getX1Title(), 216, Boolean.valueOf(a));
  }

  public void setX1TitleDisplay(boolean a) {
    putToLookAndRepaint(getX1Title(), 231, Boolean.valueOf(a));
  }

  public void setX1TitleString(String a) {
    putToLookAndRepaint(getX1Title(), 261, a);
  }

  public void setX1ZeroLineDisplay(boolean a) {
    putToLookAndRepaint(getX1ZeroLine(), 231, Boolean.valueOf(a));
  }

  public void setY1AxisDescending(boolean a) {
    putToLookAndRepaint(getY1Axis(), 227, Boolean.valueOf(a));
  }

  public void setY1AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getY1AxisLine(), 231, Boolean.valueOf(a));
  }

  public void setY1AxisSide(int a) {
    putToLookAndRepaint(getY1Axis(), 228, Integer.valueOf(a));
  }

  public void setY1ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getY1Axis(), 233, Boolean.valueOf(a));
  }

  public void setY1ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getY1Axis(), 234, Boolean.valueOf(a));
  }

  public void setY1LabelAutofit(boolean a) {
    putToLookAndRepaint(getY1Label(), 216, Boolean.valueOf(a));
  }

  public void setY1LabelDisplay(boolean a) {
    putToLookAndRepaint(getY1Label(), 231, Boolean.valueOf(a));
  }

  public void setY1LabelFormat(int a) {
    putToLookAndRepaint(getY1Label(), 257, Integer.valueOf(a));
  }

  public void setY1LabelFormatPattern(String a) {
    putToLookAndRepaint(getY1Label(), 281, a);
  }

  public void setY1LabelRotate(int a) {
    putToLookAndRepaint(getY1Label(), 260, Integer.valueOf(a));
  }

  public void setY1LabelStagger(boolean a) {
    putToLookAndRepaint(getY1Label(), 242, Boolean.valueOf(a));
  }

  public void setY1LogScale(boolean a) {
    putToLookAndRepaint(getY1Axis(), 243, Boolean.valueOf(a));
  }

  public void setY1MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getY1MajorGrid(), 231, Boolean.valueOf(a));
  }

  public void setY1MajorGridStep(Double a) {
    putToLookAndRepaint(getY1MajorGrid(), 238, a);
  }

  public void setY1MajorGridStep(double a) {
    putToLookAndRepaint(getY1MajorGrid(), 238, Double.valueOf(a));
  }

  public void setY1MajorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY1MajorGrid(), 239, Boolean.valueOf(a));
  }

  public void setY1MajorGridStyle(int a) {
    putToLookAndRepaint(getY1MajorGrid(), 240, Integer.valueOf(a));
  }

  public void setY1MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getY1MinorGrid(), 231, Boolean.valueOf(a));
  }

  public void setY1MinorGridStep(Double a) {
    putToLookAndRepaint(getY1MinorGrid(), 238, a);
  }

  public void setY1MinorGridStep(double a) {
    putToLookAndRepaint(getY1MinorGrid(), 238, Double.valueOf(a));
  }

  public void setY1MinorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY1MinorGrid(), 239, Boolean.valueOf(a));
  }

  public void setY1MinorGridStyle(int a) {
    putToLookAndRepaint(getY1MinorGrid(), 240, Integer.valueOf(a));
  }

  public void setY1MustIncludeZero(boolean a) {
    putToLookAndRepaint(getY1Axis(), 252, Boolean.valueOf(a));
  }

  public void setY1OffScaleDisplay(boolean a) {
    putToLookAndRepaint(getY1Axis(), 232, Boolean.valueOf(a));
  }

  public void setY1ScaleMax(Double a) {
    putToLookAndRepaint(getY1Axis(), 248, a);
  }

  public void setY1ScaleMax(double a) {
    putToLookAndRepaint(getY1Axis(), 248, Double.valueOf(a));
  }

  public void setY1ScaleMaxAuto(boolean a) {
    putToLookAndRepaint(getY1Axis(), 249, Boolean.valueOf(a));
  }

  public void setY1ScaleMin(Double a) {
    putToLookAndRepaint(getY1Axis(), 250, a);
  }

  public void setY1ScaleMin(double a) {
    putToLookAndRepaint(getY1Axis(), 250, Double.valueOf(a));
  }

  public void setY1ScaleMinAuto(boolean a) {
    putToLookAndRepaint(getY1Axis(), 251, Boolean.valueOf(a));
  }

  public void setY1TitleAutofit(boolean a) {
    putToLookAndRepaint(getY1Title(), 216, Boolean.valueOf(a));
  }

  public void setY1TitleDisplay(boolean a) {
    putToLookAndRepaint(getY1Title(), 231, Boolean.valueOf(a));
  }

  public void setY1TitleString(String a) {
    putToLookAndRepaint(getY1Title(), 261, a);
  }

  public void setY1ZeroLineDisplay(boolean a) {
    putToLookAndRepaint(getY1ZeroLine(), 231, Boolean.valueOf(a));
  }

  public void setY2AxisDescending(boolean a) {
    putToLookAndRepaint(getY2Axis(), 227, Boolean.valueOf(a));
  }

  public void setY2AxisLineDisplay(boolean a) {
    putToLookAndRepaint(getY2AxisLine(), 231, Boolean.valueOf(a));
  }

  public void setY2AxisSide(int a) {
    putToLookAndRepaint(getY2Axis(), 228, Integer.valueOf(a));
  }

  public void setY2ExcludeMaxLabel(boolean a) {
    putToLookAndRepaint(getY2Axis(), 233, Boolean.valueOf(a));
  }

  public void setY2ExcludeMinLabel(boolean a) {
    putToLookAndRepaint(getY2Axis(), 234, Boolean.valueOf(a));
  }

  public void setY2LabelAutofit(boolean a) {
    putToLookAndRepaint(getY2Label(), 216, Boolean.valueOf(a));
  }

  public void setY2LabelDisplay(boolean a) {
    putToLookAndRepaint(getY2Label(), 231, Boolean.valueOf(a));
  }

  public void setY2LabelFormat(int a) {
    putToLookAndRepaint(getY2Label(), 257, Integer.valueOf(a));
  }

  public void setY2LabelFormatPattern(String a) {
    putToLookAndRepaint(getY2Label(), 281, a);
  }

  public void setY2LabelRotate(int a) {
    putToLookAndRepaint(getY2Label(), 260, Integer.valueOf(a));
  }

  public void setY2LabelStagger(boolean a) {
    putToLookAndRepaint(getY2Label(), 242, Boolean.valueOf(a));
  }

  public void setY2LogScale(boolean a) {
    putToLookAndRepaint(getY2Axis(), 243, Boolean.valueOf(a));
  }

  public void setY2MajorGridDisplay(boolean a) {
    putToLookAndRepaint(getY2MajorGrid(), 231, Boolean.valueOf(a));
  }

  public void setY2MajorGridStep(Double a) {
    putToLookAndRepaint(getY2MajorGrid(), 238, a);
  }

  public void setY2MajorGridStep(double a) {
    putToLookAndRepaint(getY2MajorGrid(), 238, Double.valueOf(a));
  }

  public void setY2MajorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY2MajorGrid(), 239, Boolean.valueOf(a));
  }

  public void setY2MajorGridStyle(int a) {
    putToLookAndRepaint(getY2MajorGrid(), 240, Integer.valueOf(a));
  }

  public void setY2MinorGridDisplay(boolean a) {
    putToLookAndRepaint(getY2MinorGrid(), 231, Boolean.valueOf(a));
  }

  public void setY2MinorGridStep(Double a) {
    putToLookAndRepaint(getY2MinorGrid(), 238, a);
  }

  public void setY2MinorGridStep(double a) {
    putToLookAndRepaint(getY2MinorGrid(), 238, Double.valueOf(a));
  }

  public void setY2MinorGridStepAuto(boolean a) {
    putToLookAndRepaint(getY2MinorGrid(), 239, Boolean.valueOf(a));
  }

  public void setY2MinorGridStyle(int a) {
    putToLookAndRepaint(getY2MinorGrid(), 240, Integer.valueOf(a));
  }

  public void setY2MustIncludeZero(boolean a) {
    putToLookAndRepaint(getY2Axis(), 252, Boolean.valueOf(a));
  }

  public void setY2OffScaleDisplay(boolean a) {
    putToLookAndRepaint(getY2Axis(), 232, Boolean.valueOf(a));
  }

  public void setY2ScaleMax(Double a) {
    putToLookAndRepaint(getY2Axis(), 248, a);
  }

  public void setY2ScaleMax(double a) {
    putToLookAndRepaint(getY2Axis(), 248, Double.valueOf(a));
  }

  public void setY2ScaleMaxAuto(boolean a) {
    putToLookAndRepaint(getY2Axis(), 249, Boolean.valueOf(a));
  }

  public void setY2ScaleMin(Double a) {
    putToLookAndRepaint(getY2Axis(), 250, a);
  }

  public void setY2ScaleMin(double a) {
    putToLookAndRepaint(getY2Axis(), 250, Double.valueOf(a));
  }

  public void setY2ScaleMinAuto(boolean a) {
    putToLookAndRepaint(getY2Axis(), 251, Boolean.valueOf(a));
  }

  public void setY2TitleAutofit(boolean a) {
    putToLookAndRepaint(getY2Title(), 216, Boolean.valueOf(a));
  }

  public void setY2TitleDisplay(boolean a) {
    putToLookAndRepaint(getY2Title(), 231, Boolean.valueOf(a));
  }

  public void setY2TitleString(String a) {
    putToLookAndRepaint(getY2Title(), 261, a);
  }

  public void setZoomDirection(int a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 307, Integer.valueOf(a));
  }

  public void setZoomPercentage(double a) {
    putToLookAndRepaint(IdentObj.GLOBAL, 167, Double.valueOf(a));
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
