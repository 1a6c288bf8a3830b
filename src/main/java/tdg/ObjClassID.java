package tdg;

/**
 * The chart object classes: the object ID of an IdentObj and the Perspective method that
 * returns the IdentObj of that object (used to write a chart's parameter text).
 */
public class ObjClassID
{
  /** The name of the Perspective method returning the object's IdentObj, or null. */
  public static String getObjMethodName(int objectID)
  {
    switch (objectID)
    {
      case 1: return "getChartBackground";
      case 2: return "getFrame";
      case 3: return "getFootnote";
      case 4: return "getSubtitle";
      case 5: return "getTitle";
      case 6: return "getY1Title";
      case 7: return "getY2Title";
      case 8: return "getO1Title";
      case 9: return "getO2Title";
      case 10: return "getX1Title";
      case 11: return "getZ1Title";
      case 12: return "getLegendArea";
      case 13: return "getLegendMarker";
      case 14: return "getLegendText";
      case 15: return "getFrameBottom";
      case 16: return "getFrameSide";
      case 17: return "getFrameSeparator";
      case 18: return "getSpectralMarker";
      case 40: return "getNestedO1LabelLine";
      case 256: return "getAreaRiser";
      case 258: return "getLineRiser";
      case 260: return "getDataText";
      case 269: return "getO1AxisLine";
      case 270: return "getO1Label";
      case 271: return "getO1MajorGrid";
      case 272: return "getO1MinorGrid";
      case 273: return "getO2AxisLine";
      case 274: return "getO2Label";
      case 275: return "getO2MajorGrid";
      case 276: return "getO2MinorGrid";
      case 277: return "getBarRiser";
      case 279: return "getX1AxisLine";
      case 280: return "getX1Label";
      case 281: return "getX1MajorGrid";
      case 282: return "getX1MinorGrid";
      case 283: return "getY1AxisLine";
      case 284: return "getY1Label";
      case 285: return "getY1MajorGrid";
      case 286: return "getY1MinorGrid";
      case 287: return "getY2AxisLine";
      case 288: return "getY2Label";
      case 289: return "getY2MajorGrid";
      case 290: return "getY2MinorGrid";
      case 291: return "getX1ZeroLine";
      case 292: return "getY1ZeroLine";
      case 293: return "getY2ZeroLine";
      case 294: return "getPieFeelerLine";
      case 295: return "getPieLabel";
      case 296: return "getPieRingLabel";
      case 297: return "getPieSliceLabel";
      case 298: return "getSlice";
      case 301: return "getScatterQuadrantLine";
      case 302: return "getPieFrame";
      case 303: return "getStockRiser";
      case 304: return "getStock52WeekHighLine";
      case 305: return "getStock52WeekLowLine";
      case 306: return "getStockLowerRiser";
      case 307: return "getStockCloseTick";
      case 308: return "getStockOpenTick";
      case 309: return "getStockMALine";
      case 310: return "getStockVolumeRiser";
      case 311: return "getHistogramRiser";
      case 312: return "getBarRiserSide";
      case 313: return "getBarRiserBottom";
      case 314: return "getAreaRiserTop";
      case 315: return "getAreaRiserSide";
      case 316: return "getAreaRiserBottom";
      case 317: return "getLineRiserSide";
      case 318: return "getLineRiserDepth";
      case 319: return "getStockRisingRiser";
      case 320: return "getStockFallingRiser";
      case 321: return "getStockHighLine";
      case 322: return "getStockLowLine";
      case 325: return "getZ1MajorGrid";
      case 328: return "getQuadrantLine";
      case 330: return "getColorByHeight";
      case 331: return "getPieBarRiser";
      case 332: return "getPieBarSlice";
      case 514: return "getCubeFloor";
      case 515: return "getCubeLeftWall";
      case 516: return "getCubeRightWall";
      case 517: return "getCubeRiserFace";
      case 518: return "getCubeRiserGridX";
      case 519: return "getCubeRiserGridY";
      case 520: return "getCubeRiserGridZ";
      case 521: return "getPieBarConnectLines";
      case 525: return "getCubeFloorGridX";
      case 526: return "getCubeFloorGridZ";
      case 527: return "getCubeLeftWallGridY";
      case 528: return "getCubeLeftWallGridZ";
      case 529: return "getCubeRightWallGridX";
      case 530: return "getCubeRightWallGridY";
      case 531: return "getSeriesScroller";
      case 532: return "getSeriesScrollerThumb";
      case 533: return "getSeriesScrollerEditBox";
      case 534: return "getSeriesScrollerEditLeft";
      case 535: return "getSeriesScrollerEditRight";
      case 536: return "getSeriesScrollerEditThumb";
      case 537: return "getGroupScroller";
      case 538: return "getGroupScrollerThumb";
      case 539: return "getGroupScrollerEditBox";
      case 540: return "getGroupScrollerEditLeft";
      case 541: return "getGroupScrollerEditRight";
      case 542: return "getGroupScrollerEditThumb";
      case 2001: return "getO1Axis";
      case 2002: return "getO2Axis";
      case 2003: return "getX1Axis";
      case 2004: return "getY1Axis";
      case 2005: return "getY2Axis";
      case 2006: return "getZ1Axis";
      default: return null;
    }
  }
}
