package tdg;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorListener;
import tdg.event.TDGListener;

public class Perspective
	extends PerspectiveBase
	implements Serializable, MouseListener, MouseMotionListener,
		TDGListener, TDGErrorListener, ActionListener,
		chartingClient, KeyListener
{

  /**
   * Sets the default look of the chart. Later settings of the same property override earlier ones,
   * so the order of calls matters where an item appears twice.
   */
  void initLook()
  {
    // Runs before any look property is changed, so every setting below is made with manual redraw
    // off.
    setManualRedraw(false);

    putToLook(IdentObj.GLOBAL, 271,
	      new Integer(17));

    // One failing category initializer skips the ones after it in this list. The exception is only
    // printed, and initLook then goes on to apply every setting below.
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

    // Only series 1 goes to axis 1, which is the Y2 axis whose side is set to 1 below. All the
    // other listed series stay on axis 0.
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
    // Y2 is the only axis placed on side 1.
    setAxisSide(getY2Axis(),
		1);

    setBorderColor(getNestedO1LabelLine(),
		   new Color(128,0,0));
    setBorderColor(getQuadrantLine(),
		   new Color(0,100,255));
    setBorderColor(getStockMALine(),
		   new Color(255,0,0));
    setDataLineThickness(30);
    // Data text is hidden, but its autofit, color, font and justification are still set, so they
    // take effect once display is turned on.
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
    // The moving-average line is hidden here, although its border color, fill color and width are
    // set elsewhere in this method.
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
    // Series 32..63 repeat the palette of series 0..31 exactly, a period of 32. The same 32 is
    // passed to setSeriesLooping below. Keep the two halves in step when editing a color.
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
      // Worked example: series 0 is (0,0,255), so red and green become 0 + (int)(255 * 0.7) = 178
      // and blue stays 255, giving (178,178,255). Series 5 is (255,200,0), which gives
      // (255,238,178). The cast truncates, so 178.5 becomes 178. The result never exceeds 255.
      double d = 0.7;

      // The loop reads series colors 0..63 back from the settings above, so it must run after all
      // 64 series fills. A series color changed later does not update its group color here.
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
		2);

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

    // Sizes written as N * 100 are in the same unit as the literals 1099 and 1539.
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
    // 20 * 100 = 2000 is above the 1600 passed to setTextAutofitMax below, while the other sizes
    // here, up to 1539, are within 50..1600.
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
		 2);
    setFontStyle(getSubtitle(),
		 2);
    setFontStyle(getFootnote(),
		 2);
    setFontStyle(getDataText(),
		 2);
    setFontStyle(getX1Title(),
		 2);
    setFontStyle(getY1Title(),
		 2);
    setFontStyle(getY2Title(),
		 2);
    setFontStyle(getO1Title(),
		 2);
    setFontStyle(getO2Title(),
		 2);

    // Two pins, so the pin indices used below are 0 and 1. Pin 0 sits at 0.0 with blue on its
    // right side, and pin 1 sits at 1.0 with red on its left side.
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
    // The calls are listed in string order of the index (0, 1, 10, ...). Together they cover
    // series 0..31 exactly once; series 32..63 get no line width here.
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

    // Series 0..5 get marker shapes 1..6, one distinct shape each.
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

    setPieFeelerTextFormat(2);
    setPieLabelDisplay(1);

    // This rectangle spans -16000..16000 on both axes. Every rectangle set below lies inside that
    // span; for example, the title reaches x = -15340 + 29850 = 14510 and y = 14020 + 1800 =
    // 15820.
    setRect(getChartBackground(),
	    new Rectangle(-16000,-16000,32000,32000));
    setRect(getFootnote(),
	    new Rectangle(860,-15426,14709,1574));
    // The frame and the pie frame share the width 20800 but differ in height and origin.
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
    // Each axis keeps min below max: X1 0..100, Y1 0..70, Y2 10..80.
    setScaleMax(getX1Axis(), 100.0 );
    setScaleMax(getY1Axis(), 70.0 );
    setScaleMax(getY2Axis(), 80.0 );
    setScaleMin(getX1Axis(), 0.0 );
    setScaleMin(getY1Axis(), 0.0 );
    setScaleMin(getY2Axis(), 10.0 );

    // 32 matches the period of the repeated series palette above.
    setSeriesLooping(32);

    setShadowDisplay(getTitle(),
		     false);

    // Autofit text sizes are bounded to 50..1600, in the same unit as setFontSizeVC.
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
		     2);
    setTextJustHoriz(getFootnote(),
		     2);
    setTextJustHoriz(getLegendText(),
		     0);
    setTextJustHoriz(getO1Label(),
		     1);
    setTextJustHoriz(getO1Title(),
		     1);
    setTextJustHoriz(getO2Label(),
		     1);
    setTextJustHoriz(getO2Title(),
		     1);
    setTextJustHoriz(getSubtitle(),
		     1);
    setTextJustHoriz(getTitle(),
		     1);
    setTextJustHoriz(getX1Label(),
		     1);
    setTextJustHoriz(getX1Title(),
		     1);
    setTextJustHoriz(getY1Label(),
		     2);
    setTextJustHoriz(getY1Title(),
		     1);
    setTextJustHoriz(getY2Label(),
		     2);
    setTextJustHoriz(getY2Title(),
		     1);

    setTextJustVert(getDataText(),
		    1);
    setTextJustVert(getFootnote(),
		    1);
    setTextJustVert(getLegendText(),
		    1);
    setTextJustVert(getO1Label(),
		    1);
    setTextJustVert(getO1Title(),
		    0);
    setTextJustVert(getO2Label(),
		    1);
    setTextJustVert(getO2Title(),
		    0);
    setTextJustVert(getSubtitle(),
		    1);
    setTextJustVert(getTitle(),
		    1);
    setTextJustVert(getX1Label(),
		    0);
    setTextJustVert(getX1Title(),
		    1);
    setTextJustVert(getY1Label(),
		    0);
    setTextJustVert(getY1Title(),
		    0);
    setTextJustVert(getY2Label(),
		    0);
    setTextJustVert(getY2Title(),
		    1);

    setTextRotation(getY1Title(),
		    1);
    setTextRotation(getY2Title(),
		    2);

    // The legend area and pie frame get both a transparent border and a transparent fill, so only
    // their contents are drawn.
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
}
