/*
 * Shows a sales chart in an applet and lets the user reshape it with nine checkboxes. init places
 * a Perspective chart component and the boxes at fixed pixel positions, loads the first data,
 * applies the standard style and the labels, and then registers one shared SymItem listener on
 * every box. SymItem sends each event to a handler for its box. The five series boxes and the two
 * period radios rebuild the data through updateData, which clears the chart and rewrites only the
 * checked series for six or twelve months. The two style radios re-apply StandardFormat or
 * FancyFormat and leave the data alone. The shared state is the chart component plus the checkbox
 * states, which updateData reads fresh on every call.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.Rectangle;

import tdg.LegendObj;
import tdg.Perspective;
import tdg.draw.FillObj;
import tdg.draw.TextStyleObj;

/**
 * Every field is created in init, and each other method dereferences perspective1 or the checkbox
 * fields without a null check, so none of them may run before init has finished.
 */
public class CheckData extends Applet {
    Panel panel1;
    /**
     * The single chart component that every handler and style method writes to; init creates it
     * once and no other method replaces it.
     */
    Perspective perspective1;
    /**
     * Series checkbox for row 0; the five series boxes map in the order Jon, Don, Joe, Eric, Sam
     * to rows 0 to 4, both in updateTitles and in the setData calls of updateData.
     */
    Checkbox Jon;
    Checkbox Don;
    Checkbox Joe;
    Checkbox Eric;
    Checkbox Sam;
    /**
     * SixMonths and FullYear share Group1, so exactly one is selected at a time, and updateData
     * relies on that to run only one of its two data blocks.
     */
    Checkbox SixMonths;
    CheckboxGroup Group1;
    Checkbox FullYear;
    /**
     * StandardChart and FancyChart share Group2; StandardChart starts selected, which matches the
     * StandardFormat call made in init.
     */
    Checkbox StandardChart;
    CheckboxGroup Group2;
    Checkbox FancyChart;

    /**
     * One instance serves all nine boxes and finds the source by reference comparison against the
     * fields; a source that matches none of them falls through every branch and is ignored.
     */
    class SymItem implements java.awt.event.ItemListener {
        public void itemStateChanged(java.awt.event.ItemEvent event) {
            Object object = event.getSource();
            if (object == Jon)
                Jon_ItemStateChanged(event);
            else if (object == Don)
                Don_ItemStateChanged(event);
            else if (object == Joe)
                Joe_ItemStateChanged(event);
            else if (object == Eric)
                Eric_ItemStateChanged(event);
            else if (object == Sam)
                Sam_ItemStateChanged(event);
            else if (object == SixMonths)
                SixMonths_ItemStateChanged(event);
            else if (object == FullYear)
                FullYear_ItemStateChanged(event);
            else if (object == StandardChart)
                StandardChart_ItemStateChanged(event);
            else if (object == FancyChart)
                FancyChart_ItemStateChanged(event);
        }
    }
    public void init() {
        // With a null layout every child keeps the exact pixel bounds given below, so moving a
        // control means editing its setBounds numbers; the chart fills the top 193 pixels and the
        // controls start at y = 200.
        setLayout(null);
        setSize(426,370);
        setBackground(java.awt.Color.white);
        perspective1 = new Perspective();
        perspective1.setBounds(0,0,425,193);
        add(perspective1);
        Jon = new Checkbox("Jon");
        Jon.setBounds(24,200,68,20);
        Jon.setFont(new Font("Dialog", Font.BOLD, 12));
        Jon.setBackground(java.awt.Color.white);
        add(Jon);
        // The series boxes all start checked. Calling setState in code fires no ItemEvent in AWT,
        // and no listener is attached yet in any case.
        Jon.setState(true);
        Don = new Checkbox("Don");
        Don.setBounds(24,228,68,20);
        Don.setFont(new Font("Dialog", Font.BOLD, 12));
        Don.setBackground(java.awt.Color.white);
        add(Don);
        Don.setState(true);
        Joe = new Checkbox("Joe");
        Joe.setBounds(144,200,68,20);
        Joe.setFont(new Font("Dialog", Font.BOLD, 12));
        Joe.setBackground(java.awt.Color.white);
        add(Joe);
        Joe.setState(true);
        Eric = new Checkbox("Eric");
        Eric.setBounds(144,228,68,20);
        Eric.setFont(new Font("Dialog", Font.BOLD, 12));
        Eric.setBackground(java.awt.Color.white);
        add(Eric);
        Eric.setState(true);
        Sam = new Checkbox("Sam");
        Sam.setBounds(144,256,64,24);
        Sam.setFont(new Font("Dialog", Font.BOLD, 12));
        Sam.setBackground(java.awt.Color.white);
        add(Sam);
        Sam.setState(true);
        Group1 = new CheckboxGroup();
        // Passing Group1 to the constructor turns these two boxes into radio buttons. FullYear
        // starts selected, so the first rebuild writes twelve months unless the user picks six
        // months first.
        SixMonths = new Checkbox("View 6 months",Group1,false);
        SixMonths.setBounds(316,200,104,28);
        SixMonths.setBackground(java.awt.Color.white);
        add(SixMonths);
        FullYear = new Checkbox("View full year",Group1,true);
        FullYear.setBounds(316,236,104,27);
        FullYear.setBackground(java.awt.Color.white);
        add(FullYear);
        Group2 = new CheckboxGroup();
        // Group2 makes the two style choices exclusive in the same way, with the standard style
        // selected at start-up.
        StandardChart = new Checkbox("View Standard Chart",Group2,true);
        StandardChart.setBounds(124,300,136,25);
        StandardChart.setBackground(java.awt.Color.white);
        add(StandardChart);
        FancyChart = new Checkbox("View Fancy Chart",Group2,false);
        FancyChart.setBounds(124,336,136,24);
        FancyChart.setBackground(java.awt.Color.white);
        add(FancyChart);

        perspective1.setUseSampleData(false);
        // The first data comes from a TDGDataImport grid rather than from updateData, and
        // StandardFormat runs right after it on the same line; updateData first runs when a box
        // changes, and its clearDataStorage call comes before the hard-coded values are written.
        perspective1.setDataFromDataGrid(new TDGDataImport());StandardFormat();
        // Running after StandardFormat makes these titles and labels the last ones set during
        // start-up.
        updateTitles();
        // Listeners are attached only after every box exists and the chart is styled, so handlers
        // only ever see fully built fields.
        SymItem symItem = new SymItem();
        Jon.addItemListener(symItem);
        Don.addItemListener(symItem);
        Joe.addItemListener(symItem);
        Eric.addItemListener(symItem);
        Sam.addItemListener(symItem);
        SixMonths.addItemListener(symItem);
        FullYear.addItemListener(symItem);
        StandardChart.addItemListener(symItem);
        FancyChart.addItemListener(symItem);
    }
    
    /**
     * Both checking and unchecking land here. The event is not inspected, because updateData reads
     * the current state of every box itself.
     */
    void Jon_ItemStateChanged(java.awt.event.ItemEvent event) {
    updateData();
    }
    
    /**
     * Same as the Jon handler, for row 1.
     */
    void Don_ItemStateChanged(java.awt.event.ItemEvent event) {
    updateData();
    }
    
/**
 * Same as the Jon handler, for row 2.
 */
void Joe_ItemStateChanged(java.awt.event.ItemEvent event) {
    updateData();
    }
    
/**
 * Same as the Jon handler, for row 3.
 */
void Eric_ItemStateChanged(java.awt.event.ItemEvent event) {
    updateData();
    }
    
/**
 * Same as the Jon handler, for row 4.
 */
void Sam_ItemStateChanged(java.awt.event.ItemEvent event) {
    updateData();
}
    
/**
 * When this radio is chosen, updateData finds SixMonths checked and writes only columns 0 to 5.
 */
void SixMonths_ItemStateChanged(java.awt.event.ItemEvent event) {
    updateData();
    }
    
/**
 * When this radio is chosen, updateData takes the FullYear branch and writes columns 0 to 11.
 */
void FullYear_ItemStateChanged(java.awt.event.ItemEvent event) {
        updateData();
        }


/**
 * Sets the title, the twelve month labels for columns 0 to 11 and the five series labels for rows
 * 0 to 4. A label is attached by index only, so these indices must stay in step with the setData
 * calls in updateData. Labels for columns 6 to 11 are set even in six-month view, where those
 * columns receive no data.
 */
public void updateTitles() {
    perspective1.setTitleString("Three D Graphics Sales");
    perspective1.setGroupLabel(0, "Jan");
    perspective1.setGroupLabel(1, "Feb");
    perspective1.setGroupLabel(2, "Mar");
    perspective1.setGroupLabel(3, "Apr");
    perspective1.setGroupLabel(4, "May");
    perspective1.setGroupLabel(5, "Jun");
    perspective1.setGroupLabel(6, "Jul");
    perspective1.setGroupLabel(7, "Aug");
    perspective1.setGroupLabel(8, "Sep");
    perspective1.setGroupLabel(9, "Oct");
    perspective1.setGroupLabel(10, "Nov");
    perspective1.setGroupLabel(11, "Dec");
    perspective1.setY1TitleString("Sales");
    perspective1.setSeriesLabel(0, "Jon");
    perspective1.setSeriesLabel(1, "Don");
    perspective1.setSeriesLabel(2, "Joe");
    perspective1.setSeriesLabel(3, "Eric");
    perspective1.setSeriesLabel(4, "Sam");

}
/**
 * Rebuilds the chart data from scratch on each checkbox change. It clears storage, restores the
 * titles and labels, writes the hard-coded rows for every checked series in the selected period,
 * and then rescales. An unchecked series gets no setData call, so nothing is written to its row
 * after the clear. For example, with six months selected and only Joe and Sam checked, row 2 gets
 * 77, 66, 50, 49, 32, 80 and row 4 gets 55, 58, 62, 70, 65, 70, while rows 0, 1 and 3 get nothing.
 */
public void updateData() {
 // Clear Data Storage
    perspective1.clearDataStorage();
    
  // Update Chart Titles
    updateTitles();

  
//*******************************************
// GENERATE Data when Group 1 is SixMonths
//*******************************************
if (SixMonths.getState() == true) {

// Jon Sales
  if (Jon.getState() == true) {
    // The first argument is the series row and the second the month column, so (0, 5, 62.0) puts
    // 62 in Jon's Jun slot. These six values equal the first six of Jon's full-year row.
    perspective1.setData(0, 0, 10.0);   
    perspective1.setData(0, 1, 18.0);
    perspective1.setData(0, 2, 25.0);
    perspective1.setData(0, 3, 31.0);
    perspective1.setData(0, 4, 44.0);
    perspective1.setData(0, 5, 62.0);
  }

  // Don Sales
  if (Don.getState() == true) {
    // Don's Jan value is written as an explicit 0.0, so while Don is checked that slot holds a
    // zero rather than being left unset.
    perspective1.setData(1, 0, 0.0);   
    perspective1.setData(1, 1, 15.0);
    perspective1.setData(1, 2, 33.0);
    perspective1.setData(1, 3, 23.0);
    perspective1.setData(1, 4, 28.0);
    perspective1.setData(1, 5, 44.0);
}

  // Joe Sales
  if (Joe.getState() == true) {
    // Joe's row, index 2, dips to 32 in May and rises to 80 in Jun.
    perspective1.setData(2, 0, 77.0);   
    perspective1.setData(2, 1, 66.0);
    perspective1.setData(2, 2, 50.0);
    perspective1.setData(2, 3, 49.0);
    perspective1.setData(2, 4, 32.0);
    perspective1.setData(2, 5, 80.0);
}

  // Eric Sales
  if (Eric.getState() == true) {   
    // Eric's six numbers are repeated in the full-year block. Changing a month here without
    // changing it there makes the two views disagree for that month.
    perspective1.setData(3, 0, 5.0);   
    perspective1.setData(3, 1, 15.0);
    perspective1.setData(3, 2, 27.0);
    perspective1.setData(3, 3, 30.0);
    perspective1.setData(3, 4, 35.0);
    perspective1.setData(3, 5, 40.0);
}

  // Sam Sales 
  if (Sam.getState() == true) {
    // Sam's row is index 4. Across both views its values stay between 50 and 80.
    perspective1.setData(4, 0, 55.0);
    perspective1.setData(4, 1, 58.0);
    perspective1.setData(4, 2, 62.0);
    perspective1.setData(4, 3, 70.0);
    perspective1.setData(4, 4, 65.0);
    perspective1.setData(4, 5, 70.0);
}
  
  } 
  

//*******************************************
// GENERATE Data when Group 1 is  FullYear
//*******************************************
  if (FullYear.getState() == true) {
  
  // Jon Sales
  if (Jon.getState() == true) {
    // This block runs instead of the six-month one because the two radios exclude each other. It
    // writes twelve columns per checked series, 0 for Jan to 11 for Dec, and its first six values
    // in each row repeat the six-month block.
    perspective1.setData(0, 0, 10.0);   
    perspective1.setData(0, 1, 18.0);
    perspective1.setData(0, 2, 25.0);
    perspective1.setData(0, 3, 31.0);
    perspective1.setData(0, 4, 44.0);
    perspective1.setData(0, 5, 62.0);
    // Columns 6 to 11 are written only in this view; in six-month view they receive nothing after
    // the clear.
    perspective1.setData(0, 6, 77.0);   
    perspective1.setData(0, 7, 75.0);
    perspective1.setData(0, 8, 80.0);
    perspective1.setData(0, 9, 82.0);
    perspective1.setData(0,10, 90.0);
    perspective1.setData(0,11, 75.0);
  }

  // Don Sales
  if (Don.getState() == true) {
    // Don's full-year row again starts with the explicit 0.0 in column 0, which is the smallest
    // value written anywhere in updateData.
    perspective1.setData(1, 0, 0.0);   
    perspective1.setData(1, 1, 15.0);
    perspective1.setData(1, 2, 33.0);
    perspective1.setData(1, 3, 23.0);
    perspective1.setData(1, 4, 28.0);
    perspective1.setData(1, 5, 44.0);
    perspective1.setData(1, 6, 55.0);   
    perspective1.setData(1, 7, 62.0);
    perspective1.setData(1, 8, 70.0);
    perspective1.setData(1, 9, 65.0);
    perspective1.setData(1,10, 80.0);
    perspective1.setData(1,11, 61.0);
}
  
// Joe Sales
  if (Joe.getState() == true) {
    perspective1.setData(2, 0, 77.0);   
    perspective1.setData(2, 1, 66.0);
    perspective1.setData(2, 2, 50.0);
    perspective1.setData(2, 3, 49.0);
    perspective1.setData(2, 4, 32.0);
    perspective1.setData(2, 5, 80.0);
    perspective1.setData(2, 6, 85.0);   
    // Joe's 90 in column 7 (Aug) ties Jon's 90 in column 10 (Nov) as the largest value written
    // anywhere here, so every value in this method lies between 0 and 90.
    perspective1.setData(2, 7, 90.0);
    perspective1.setData(2, 8, 70.0);
    perspective1.setData(2, 9, 72.0);
    perspective1.setData(2,10, 65.0);
    perspective1.setData(2,11, 60.0);
}

  // Eric Sales
  if (Eric.getState() == true) {   
    perspective1.setData(3, 0, 5.0);   
    perspective1.setData(3, 1, 15.0);
    perspective1.setData(3, 2, 27.0);
    perspective1.setData(3, 3, 30.0);
    perspective1.setData(3, 4, 35.0);
    perspective1.setData(3, 5, 40.0);
    perspective1.setData(3, 6, 45.0);   
    perspective1.setData(3, 7, 60.0);
    perspective1.setData(3, 8, 58.0);
    perspective1.setData(3, 9, 68.0);
    perspective1.setData(3,10, 75.0);
    perspective1.setData(3,11, 40.0);
}

  // Sam Sales 
  if (Sam.getState() == true) {
  // Sam's second half ends at 50 in Dec, the lowest point of his row.
  perspective1.setData(4, 0, 55.0);
   perspective1.setData(4, 1, 58.0);
   perspective1.setData(4, 2, 62.0);
   perspective1.setData(4, 3, 70.0);
   perspective1.setData(4, 4, 65.0);
  perspective1.setData(4, 5, 70.0);
perspective1.setData(4, 6, 60.0);   
   perspective1.setData(4, 7, 77.0);
  perspective1.setData(4, 8, 72.0);
 perspective1.setData(4, 9, 70.0);
 perspective1.setData(4,10, 80.0);
 perspective1.setData(4,11, 50.0);
}

  } 
// Called last, after all writes, so the extent it takes covers every value just stored. With every
// box checked and the full year selected, that spans 0 (Don, Jan) to 90. If no series box is
// checked, nothing has been written since the clear.
perspective1.setDataRangeToExtent();
}
  
  /**
   * Restyles the chart on top of whatever style is current. It changes only the properties named
   * below and leaves the data alone. StandardFormat sets most of them back: depth radius, the fill
   * colors listed here, the chart background fill type, the frame, title and legend rectangles,
   * the title shadow and the O1 label rotation. Connect-line markers and marker display are set
   * here and never in StandardFormat, so they keep these values after switching back to standard.
   */
  void FancyFormat() {
   

//*******************************************
// TO MAKE CHART LOOK LIKE FANCY
//*******************************************
    perspective1.setConnectLineMarkers(true);
// Set Chart Depth Cancel out radius so that chart 
// looks flat like its Fancy
    perspective1.setDepthRadius(0);
    
    // The Y1 title, Y1 label, legend text and O1 label get white fills, the frame and its bottom
    // and side get grey (179, 179, 179), and the title gets red.
    perspective1.setFillColor(perspective1.getY1Title(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getY1Label(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getFrame(), new Color(179, 179, 179));
    perspective1.setFillColor(perspective1.getLegendText(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getTitle(), new Color(255, 0, 0));
    perspective1.setFillColor(perspective1.getO1Label(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getFrameBottom(),
     new Color(179, 179, 179));
    perspective1.setFillColor(perspective1.getFrameSide(),
     new Color(179, 179, 179));
//------------ Gradient Fill for Chart Background
    perspective1.setFillType(perspective1.getChartBackground(), FillObj.FILL_GRADIENT);
    // Frame bottom and side are set to plain color fill so they use the grey chosen above; only
    // the chart background gets the gradient.
    perspective1.setFillType(perspective1.getFrameBottom(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getFrameSide(), FillObj.FILL_COLOR);
    perspective1.setGradientDirection(perspective1.getChartBackground(), 1);
    // The pin calls below give each index the same left and right color: blue at position 0.0 for
    // index 0, red at 1.0 for index 1, and black, also at 1.0, for index 2.
    perspective1.setGradientNumPins(perspective1.getChartBackground(), 2);
    perspective1.setGradientPinLeftColor(perspective1.getChartBackground(),
     new Color(0, 0, 255), 0);
    perspective1.setGradientPinLeftColor(perspective1.getChartBackground(),
     new Color(255, 0, 0), 1);
    perspective1.setGradientPinLeftColor(perspective1.getChartBackground(),
     new Color(0, 0, 0), 2);
    perspective1.setGradientPinPosition(perspective1.getChartBackground(), 0.0, 0);
    perspective1.setGradientPinPosition(perspective1.getChartBackground(), 1.0, 1);
    perspective1.setGradientPinPosition(perspective1.getChartBackground(), 1.0, 2);
    perspective1.setGradientPinRightColor(perspective1.getChartBackground(),
     new Color(0, 0, 255), 0);
    perspective1.setGradientPinRightColor(perspective1.getChartBackground(),
     new Color(255, 0, 0), 1);
    perspective1.setGradientPinRightColor(perspective1.getChartBackground(),
     new Color(0, 0, 0), 2);
    // This is the same graph type number that StandardFormat sets, so switching styles keeps the
    // chart type and changes only its look.
    perspective1.setGraphType(41);
    perspective1.setMarkerDisplay(false);
    // These rectangles use the chart's own coordinate space, not pixels. The frame ends at x =
    // -12939 + 22424 = 9485, just left of the legend area that starts at 9820, so the two do not
    // overlap horizontally.
    perspective1.setRect(perspective1.getFrame(),
     new Rectangle(-12939, -9225, 22424, 19403));
    // The title spans y = 12444 to 12444 + 2438 = 14882, above the frame's top edge at -9225 +
    // 19403 = 10178.
    perspective1.setRect(perspective1.getTitle(),
     new Rectangle(-15670, 12444, 30680, 2438));
    perspective1.setRect(perspective1.getLegendArea(),
     new Rectangle(9820, -9182, 5238, 19200));
    perspective1.setShadowDisplay(perspective1.getTitle(), true);
    // O1 labels are turned 270 here; StandardFormat sets them back to ROTATE_NONE.
    perspective1.setTextRotation(perspective1.getO1Label(), TextStyleObj.ROTATE_270);
      perspective1.setUseSeriesShapes(false);   
//*******************************************
// END FANCY CHART
//*******************************************

  }
  /**
   * Applies the full standard look by setting a long list of chart properties one by one. It runs
   * from init and each time the standard radio is chosen. Because it resets most of what
   * FancyFormat changes, choosing it brings the chart back near its start-up look. It writes no
   * data, so the series values and period survive a style switch.
   */
  void StandardFormat() {
  
  
  
  perspective1.setUseSeriesShapes(false);
  perspective1.setGraphType(41);
 
  perspective1.setY1ScaleMaxAuto(false);

  
  
  perspective1.setO1TitleString("1997");
  
 
  
  perspective1.setY1ScaleMax(100.0);
 
  
  
  
  
  
  perspective1.setY1ScaleMinAuto(false);
    perspective1.setO1TitleDisplay(false);
   
  

  
      // These are the same bounds as in init. On the next line, 16777215 is 0xFFFFFF, i.e. RGB
      // (255, 255, 255).
      perspective1.setBounds(0,0,425,193);
    perspective1.setBackground(new java.awt.Color(16777215));
    perspective1.setFootnoteDisplay(false);
    perspective1.setSubtitleDisplay(false);
  
  
 
  
  
    perspective1.setAutoshading(true);
    // Series 0, 2 and 3 get axis index 0 and series 1, 4 and 5 get index 1; with the labels from
    // updateTitles, that places Don (1) and Sam (4) on index 1.
    perspective1.setAxisAssignment(perspective1.getSeries(0), 0);
    perspective1.setAxisAssignment(perspective1.getSeries(1), 1);
    perspective1.setAxisAssignment(perspective1.getSeries(2), 0);
    perspective1.setAxisAssignment(perspective1.getSeries(3), 0);
    perspective1.setAxisAssignment(perspective1.getSeries(4), 1);
    perspective1.setAxisAssignment(perspective1.getSeries(5), 1);
    perspective1.setAxisDescending(perspective1.getX1Axis(), false);
    perspective1.setAxisDescending(perspective1.getY1Axis(), false);
    perspective1.setAxisDescending(perspective1.getY2Axis(), false);
    // Side 0 goes to O1 and Y1 and side 1 to O2 and Y2.
    perspective1.setAxisSide(perspective1.getO1Axis(), 0);
    perspective1.setAxisSide(perspective1.getO2Axis(), 1);
    perspective1.setAxisSide(perspective1.getY1Axis(), 0);
    perspective1.setAxisSide(perspective1.getY2Axis(), 1);
   
 
    // Almost every text element gets a white border. The exceptions are the StockMALine, which is
    // red, and the Y2 minor grid, which is black.
    perspective1.setBorderColor(perspective1.getChartBackground(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getDataText(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getFootnote(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getO1Label(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getO1Title(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getO2Label(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getO2Title(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getStockMALine(),
     new Color(255, 0, 0));
    perspective1.setBorderColor(perspective1.getSubtitle(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getTitle(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getX1Label(), new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getY1Label(),
     new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getY1MinorGrid(),
     new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getY1Title(),
     new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getY2Label(),
     new Color(255, 255, 255));
    perspective1.setBorderColor(perspective1.getY2MinorGrid(),
     new Color(0, 0, 0));
    perspective1.setBorderColor(perspective1.getY2Title(),
     new Color(255, 255, 255));
    perspective1.setCubeTranslationX(0.0);
    perspective1.setCubeTranslationY(0.0);
    perspective1.setCubeTranslationZ(0.0);
    perspective1.setCubeViewerX(0.0);
    perspective1.setCubeViewerY(0.0);
    perspective1.setCubeViewerZ(100.0);
    perspective1.setDataLineThickness(30);
    // A depth radius of 25 here also undoes the 0 that FancyFormat sets, bringing back the chart's
    // depth when switching to standard.
    perspective1.setDepthAngle(45);
    perspective1.setDepthRadius(25);
    // The cube floor and walls are shown without their grid lines, data text is hidden, the major
    // grids on O1, O2, Y1 and Y2 are on, and every minor grid is off.
    perspective1.setDisplay(perspective1.getChartBackground(), true);
    perspective1.setDisplay(perspective1.getCubeFloor(), true);
    perspective1.setDisplay(perspective1.getCubeFloorGridX(), false);
    perspective1.setDisplay(perspective1.getCubeFloorGridZ(), false);
    perspective1.setDisplay(perspective1.getCubeLeftWall(), true);
    perspective1.setDisplay(perspective1.getCubeLeftWallGridY(), false);
    perspective1.setDisplay(perspective1.getCubeLeftWallGridZ(), false);
    perspective1.setDisplay(perspective1.getCubeRightWall(), true);
    perspective1.setDisplay(perspective1.getCubeRightWallGridX(), false);
    perspective1.setDisplay(perspective1.getCubeRightWallGridY(), false);
    perspective1.setDisplay(perspective1.getCubeRiserGridX(), false);
    perspective1.setDisplay(perspective1.getCubeRiserGridY(), false);
    perspective1.setDisplay(perspective1.getCubeRiserGridZ(), false);
    perspective1.setDisplay(perspective1.getDataText(), false);
    perspective1.setDisplay(perspective1.getFootnote(), true);
    perspective1.setDisplay(perspective1.getFrame(), true);
    perspective1.setDisplay(perspective1.getLegendArea(), true);
    perspective1.setDisplay(perspective1.getO1MajorGrid(), true);
    perspective1.setDisplay(perspective1.getO1MinorGrid(), false);
    perspective1.setDisplay(perspective1.getO1Title(), true);
    perspective1.setDisplay(perspective1.getO2MajorGrid(), true);
    perspective1.setDisplay(perspective1.getO2MinorGrid(), false);
    perspective1.setDisplay(perspective1.getO2Title(), false);
    perspective1.setDisplay(perspective1.getStock52WeekHighLine(),
     false);
    perspective1.setDisplay(perspective1.getStock52WeekLowLine(), false);
    perspective1.setDisplay(perspective1.getStockCloseTick(), false);
    perspective1.setDisplay(perspective1.getStockLowerRiser(), true);
    perspective1.setDisplay(perspective1.getStockMALine(), false);
    perspective1.setDisplay(perspective1.getStockOpenTick(), true);
    perspective1.setDisplay(perspective1.getSubtitle(), true);
    perspective1.setDisplay(perspective1.getX1ZeroLine(), true);
    perspective1.setDisplay(perspective1.getY1MajorGrid(), true);
    perspective1.setDisplay(perspective1.getY1MinorGrid(), false);
    perspective1.setDisplay(perspective1.getY1Title(), true);
    perspective1.setDisplay(perspective1.getY1ZeroLine(), true);
    perspective1.setDisplay(perspective1.getY2MajorGrid(), true);
    perspective1.setDisplay(perspective1.getY2MinorGrid(), false);
    perspective1.setDisplay(perspective1.getY2Title(), true);
    perspective1.setDisplay(perspective1.getY2ZeroLine(), true);
    // The background, floor, left wall and frame parts are white and the right wall is light grey
    // (192, 192, 192). This also replaces FancyFormat's grey frame and red title with white and
    // black.
    perspective1.setFillColor(perspective1.getChartBackground(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getCubeFloor(), new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getCubeLeftWall(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getCubeRightWall(), new Color(192, 192, 192));
    perspective1.setFillColor(perspective1.getDataText(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getFootnote(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getFrame(), new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getFrameSide(), new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getFrameBottom(),
     new Color(255, 255, 255));
    perspective1.setFillColor(perspective1.getLegendText(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getO1Label(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getO1Title(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getO2Label(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getO2Title(), new Color(0, 0, 0));
    // Series 0 to 4 are blue, green, magenta, yellow and red, which by the labels in updateTitles
    // makes Jon blue, Don green, Joe magenta, Eric yellow and Sam red.
    perspective1.setFillColor(perspective1.getSeries(0), new Color(0, 0, 255));
    perspective1.setFillColor(perspective1.getSeries(1), new Color(0, 255, 0));
    perspective1.setFillColor(perspective1.getSeries(2), new Color(255, 0, 255));
    perspective1.setFillColor(perspective1.getSeries(3), new Color(255, 255, 0));
    perspective1.setFillColor(perspective1.getSeries(4), new Color(255, 0, 0));
    perspective1.setFillColor(perspective1.getSeries(5),
     new Color(255, 200, 0));
    perspective1.setFillColor(perspective1.getStockLowerRiser(),
     new Color(0, 255, 0));
    perspective1.setFillColor(perspective1.getStockMALine(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getStockVolumeRiser(),
     new Color(0, 0, 255));
    perspective1.setFillColor(perspective1.getSubtitle(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getTitle(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getX1Label(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getY1Label(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getY1Title(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getY2Label(), new Color(0, 0, 0));
    perspective1.setFillColor(perspective1.getY2Title(), new Color(0, 0, 0));
    // Setting the chart background back to plain color fill is what removes FancyFormat's
    // gradient; the gradient pin settings themselves are not reset here.
    perspective1.setFillType(perspective1.getChartBackground(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getCubeFloor(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getCubeLeftWall(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getCubeRightWall(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getDataText(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getFootnote(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getFrame(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getLegendText(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getO1Label(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getO1Title(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getO2Label(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getO2Title(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getPieLabel(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSeries(0), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSeries(1), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSeries(2), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSeries(3), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSeries(4), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSeries(5), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getStockLowerRiser(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getStockMALine(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getStockVolumeRiser(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getSubtitle(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getTitle(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getX1Label(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getY1Label(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getY1Title(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getY2Label(), FillObj.FILL_COLOR);
    perspective1.setFillType(perspective1.getY2Title(), FillObj.FILL_COLOR);
    perspective1.setFontSizeVC(perspective1.getDataText(), 1000);
    perspective1.setFontSizeVC(perspective1.getFootnote(), 1000);
    perspective1.setFontSizeVC(perspective1.getLegendText(), 1000);
    // Y1 labels get the largest size, 4000, which is four times the 1000 used for titles, legend
    // text, footnote and data text; the X1 and Y2 labels get the smallest, 500.
    perspective1.setFontSizeVC(perspective1.getO1Label(), 2000);
    perspective1.setFontSizeVC(perspective1.getO1Title(), 1000);
    perspective1.setFontSizeVC(perspective1.getO2Label(), 2000);
    perspective1.setFontSizeVC(perspective1.getO2Title(), 1000);
    perspective1.setFontSizeVC(perspective1.getSubtitle(), 1000);
    perspective1.setFontSizeVC(perspective1.getTitle(), 1000);
    perspective1.setFontSizeVC(perspective1.getX1Label(), 500);
    perspective1.setFontSizeVC(perspective1.getY1Label(), 4000);
    perspective1.setFontSizeVC(perspective1.getY1Title(), 1000);
    perspective1.setFontSizeVC(perspective1.getY2Label(), 500);
    perspective1.setFontSizeVC(perspective1.getY2Title(), 1000);
    perspective1.setFontStyle(perspective1.getDataText(), TextStyleObj.STYLE_BOLD);
    perspective1.setFontStyle(perspective1.getFootnote(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getLegendText(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getO1Label(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getO1Title(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getO2Label(), TextStyleObj.STYLE_PLAIN);
    // The style constants are combined with a bitwise OR, so the O2 and Y2 titles are both italic
    // and underlined.
    perspective1.setFontStyle(perspective1.getO2Title(), TextStyleObj.STYLE_ITALIC | TextStyleObj.STYLE_UNDERLINE);
    perspective1.setFontStyle(perspective1.getSubtitle(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getTitle(), TextStyleObj.STYLE_BOLD);
    perspective1.setFontStyle(perspective1.getX1Label(), TextStyleObj.STYLE_BOLD);
    perspective1.setFontStyle(perspective1.getY1Label(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getY1Title(), TextStyleObj.STYLE_PLAIN);
    perspective1.setFontStyle(perspective1.getY2Label(), TextStyleObj.STYLE_BOLD);
    perspective1.setFontStyle(perspective1.getY2Title(), TextStyleObj.STYLE_ITALIC | TextStyleObj.STYLE_UNDERLINE);
    perspective1.setGridStyle(perspective1.getY1MajorGrid(), 0);
    perspective1.setGridStyle(perspective1.getY2MajorGrid(), 0);
    perspective1.setGridStyle(perspective1.getY2MinorGrid(), 0);
    perspective1.setLegendAutomatic(false);
    perspective1.setLegendMarkerPosition(LegendObj.LEFT_OF_TEXT);
    perspective1.setManualRedraw(false);
    perspective1.setMarkerShape(perspective1.getSeries(0), 1);
    perspective1.setMarkerShape(perspective1.getSeries(1), 2);
    perspective1.setMarkerShape(perspective1.getSeries(2), 3);
    perspective1.setMarkerShape(perspective1.getSeries(3), 4);
    perspective1.setMarkerShape(perspective1.getSeries(4), 5);
    // The chart background spans -16000 to 16000 on both axes and the other rectangles sit inside
    // it. For example, the title runs from x = -15350 to -15350 + 29850 = 14500 and from y = 14133
    // to 15933.
    perspective1.setRect(perspective1.getChartBackground(),
     new Rectangle(-16000, -16000, 32000, 32000));
    perspective1.setRect(perspective1.getFootnote(),
     new Rectangle(860, -15426, 14709, 1032));
    perspective1.setRect(perspective1.getFrame(),
     new Rectangle(-11500, -10200, 20800, 22400));
    // The legend area starts at x = 10050, right of the frame's right edge at -11500 + 20800 =
    // 9300. The pie frame gets the same rectangle as the frame.
    perspective1.setRect(perspective1.getLegendArea(),
     new Rectangle(10050, 733, 5000, 11000));
    perspective1.setRect(perspective1.getPieFrame(),
     new Rectangle(-11500, -10200, 20800, 22400));
    perspective1.setRect(perspective1.getSubtitle(),
     new Rectangle(-13247, 13017, 25806, 1261));
    perspective1.setRect(perspective1.getTitle(),
     new Rectangle(-15350, 14133, 29850, 1800));
    perspective1.setRect(perspective1.getY2Title(),
     new Rectangle(0, -15500, 15000, 2000));
    perspective1.setResizeBarMode(true);
    perspective1.setRiser3DThicknessY(50);
    // The nine entries come from 45 and 30 degree turns: 0.7071 is cos 45°, 0.8660 is cos 30°, 0.5
    // is sin 30°, 0.3536 is 0.7071 × 0.5 and 0.6124 is 0.7071 × 0.8660. Each triple of three has
    // unit length, for example 0.3536² + 0.8660² + 0.3536² = 1.
    perspective1.setCubeRotationMatrix(0.7071067811865474, 0.0, 0.7071067811865477,
     -0.3535533905932738, 0.8660254037844387, 0.3535533905932736, -0.6123724356957947,
     -0.49999999999999994, 0.6123724356957945);
    perspective1.setScaleFromZero(false);
    perspective1.setScaleMaxAuto(perspective1.getX1Axis(), true);
    perspective1.setScaleMaxAuto(perspective1.getY1Axis(), true);
    perspective1.setScaleMaxAuto(perspective1.getY2Axis(), true);
    perspective1.setScaleMinAuto(perspective1.getX1Axis(), true);
    perspective1.setScaleMinAuto(perspective1.getY1Axis(), true);
    perspective1.setScaleMinAuto(perspective1.getY2Axis(), true);
    perspective1.setScaleMustIncludeZero(perspective1.getX1Axis(),
     false);
    perspective1.setScaleMustIncludeZero(perspective1.getY1Axis(),
     false);
    perspective1.setScaleMustIncludeZero(perspective1.getY2Axis(),
     false);
    // Turning the title shadow off here undoes FancyFormat's setShadowDisplay(true) on the title.
    perspective1.setShadowDisplay(perspective1.getTitle(), false);
    perspective1.setShadowXOffset(perspective1.getTitle(), 2);
    perspective1.setShadowYOffset(perspective1.getTitle(), 2);
    perspective1.setStockTickLength(20);
    perspective1.setAutofit(perspective1.getDataText(), true);
    perspective1.setAutofit(perspective1.getFootnote(), true);
    perspective1.setAutofit(perspective1.getLegendText(), true);
    perspective1.setAutofit(perspective1.getO1Label(), true);
    perspective1.setAutofit(perspective1.getO1Title(), true);
    perspective1.setAutofit(perspective1.getO2Label(), true);
    perspective1.setAutofit(perspective1.getO2Title(), true);
    perspective1.setAutofit(perspective1.getSubtitle(), true);
    perspective1.setAutofit(perspective1.getTitle(), true);
    perspective1.setAutofit(perspective1.getX1Label(), true);
    perspective1.setAutofit(perspective1.getY1Label(), true);
    perspective1.setAutofit(perspective1.getY1Title(), true);
    perspective1.setAutofit(perspective1.getY2Label(), true);
    perspective1.setAutofit(perspective1.getY2Title(), true);
    // Horizontally, titles and O labels are centred, legend text is left-aligned, and data text,
    // footnote and the X1, Y1 and Y2 labels are right-aligned. Vertically the three axis label
    // sets are top-aligned and everything else is centred.
    perspective1.setTextJustHoriz(perspective1.getDataText(), TextStyleObj.ALIGN_RIGHT);
    perspective1.setTextJustHoriz(perspective1.getFootnote(), TextStyleObj.ALIGN_RIGHT);
    perspective1.setTextJustHoriz(perspective1.getLegendText(), TextStyleObj.ALIGN_LEFT);
    perspective1.setTextJustHoriz(perspective1.getO1Label(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getO1Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getO2Label(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getO2Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getSubtitle(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getTitle(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getX1Label(), TextStyleObj.ALIGN_RIGHT);
    perspective1.setTextJustHoriz(perspective1.getY1Label(), TextStyleObj.ALIGN_RIGHT);
    perspective1.setTextJustHoriz(perspective1.getY1Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustHoriz(perspective1.getY2Label(), TextStyleObj.ALIGN_RIGHT);
    perspective1.setTextJustHoriz(perspective1.getY2Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getDataText(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getFootnote(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getLegendText(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getO1Label(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getO1Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getO2Label(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getO2Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getSubtitle(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getTitle(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getX1Label(), TextStyleObj.ALIGN_TOP);
    perspective1.setTextJustVert(perspective1.getY1Label(), TextStyleObj.ALIGN_TOP);
    perspective1.setTextJustVert(perspective1.getY1Title(), TextStyleObj.ALIGN_CENTER);
    perspective1.setTextJustVert(perspective1.getY2Label(), TextStyleObj.ALIGN_TOP);
    perspective1.setTextJustVert(perspective1.getY2Title(), TextStyleObj.ALIGN_CENTER);
    // The Y1 title reads at 90 and the Y2 title at 270, and the O1 label rotation is reset to
    // none, undoing the 270 that FancyFormat sets.
    perspective1.setTextRotation(perspective1.getY1Title(), TextStyleObj.ROTATE_90);
    perspective1.setTextRotation(perspective1.getY2Title(), TextStyleObj.ROTATE_270);
    perspective1.setTextRotation(perspective1.getO1Label(), TextStyleObj.ROTATE_NONE);
    // In init, updateTitles runs after this method and calls setTitleString, and updateData does
    // the same on every rebuild. Choosing standard later runs this line without updateTitles.
    perspective1.setTextString(perspective1.getTitle(), "Three D Graphics");
    perspective1.setToolTipDisplay(false);
    perspective1.setTransparentBorderColor(perspective1.getChartBackground(), false);
    perspective1.setTransparentBorderColor(perspective1.getDataText(), false);
    perspective1.setTransparentBorderColor(perspective1.getFootnote(), false);
    // Border transparency is on only for the legend area and the pie frame. Below, fill
    // transparency is on only for the frame separator, legend area and pie frame.
    perspective1.setTransparentBorderColor(perspective1.getLegendArea(), true);
    perspective1.setTransparentBorderColor(perspective1.getO1Label(), false);
    perspective1.setTransparentBorderColor(perspective1.getO1Title(), false);
    perspective1.setTransparentBorderColor(perspective1.getO2Label(), false);
    perspective1.setTransparentBorderColor(perspective1.getO2Title(), false);
    perspective1.setTransparentBorderColor(perspective1.getPieFrame(), true);
    perspective1.setTransparentBorderColor(perspective1.getStockMALine(), false);
    perspective1.setTransparentBorderColor(perspective1.getSubtitle(), false);
    perspective1.setTransparentBorderColor(perspective1.getTitle(), false);
    perspective1.setTransparentBorderColor(perspective1.getX1Label(), false);
    perspective1.setTransparentBorderColor(perspective1.getY1Label(), false);
    perspective1.setTransparentBorderColor(perspective1.getY1MinorGrid(), false);
    perspective1.setTransparentBorderColor(perspective1.getY1Title(), false);
    perspective1.setTransparentBorderColor(perspective1.getY2Label(), false);
    perspective1.setTransparentBorderColor(perspective1.getY2MinorGrid(), false);
    perspective1.setTransparentBorderColor(perspective1.getY2Title(), false);
    perspective1.setTransparentFillColor(perspective1.getChartBackground(), false);
    perspective1.setTransparentFillColor(perspective1.getCubeFloor(), false);
    perspective1.setTransparentFillColor(perspective1.getCubeLeftWall(), false);
    perspective1.setTransparentFillColor(perspective1.getCubeRightWall(), false);
    perspective1.setTransparentFillColor(perspective1.getDataText(), false);
    perspective1.setTransparentFillColor(perspective1.getFootnote(), false);
    perspective1.setTransparentFillColor(perspective1.getFrame(), false);
    perspective1.setTransparentFillColor(perspective1.getFrameSeparator(), true);
    perspective1.setTransparentFillColor(perspective1.getLegendArea(), true);
    perspective1.setTransparentFillColor(perspective1.getLegendText(), false);
    perspective1.setTransparentFillColor(perspective1.getO1Label(), false);
    perspective1.setTransparentFillColor(perspective1.getO1Title(), false);
    perspective1.setTransparentFillColor(perspective1.getO2Label(), false);
    perspective1.setTransparentFillColor(perspective1.getO2Title(), false);
    perspective1.setTransparentFillColor(perspective1.getPieFrame(), true);
    perspective1.setTransparentFillColor(perspective1.getPieLabel(), false);
    perspective1.setTransparentFillColor(perspective1.getPieRingLabel(), false);
    perspective1.setTransparentFillColor(perspective1.getPieSliceLabel(), false);
    perspective1.setTransparentFillColor(perspective1.getSeries(0), false);
    perspective1.setTransparentFillColor(perspective1.getSeries(1), false);
    perspective1.setTransparentFillColor(perspective1.getSeries(2), false);
    perspective1.setTransparentFillColor(perspective1.getSeries(3), false);
    perspective1.setTransparentFillColor(perspective1.getSeries(4), false);
    perspective1.setTransparentFillColor(perspective1.getSeries(5), false);
    perspective1.setTransparentFillColor(perspective1.getStockLowerRiser(), false);
    perspective1.setTransparentFillColor(perspective1.getStockMALine(), false);
    perspective1.setTransparentFillColor(perspective1.getStockVolumeRiser(), false);
    perspective1.setTransparentFillColor(perspective1.getSubtitle(), false);
    perspective1.setTransparentFillColor(perspective1.getTitle(), false);
    perspective1.setTransparentFillColor(perspective1.getX1Label(), false);
    perspective1.setTransparentFillColor(perspective1.getY1Label(), false);
    perspective1.setTransparentFillColor(perspective1.getY1Title(), false);
    perspective1.setTransparentFillColor(perspective1.getY2Label(), false);
    perspective1.setTransparentFillColor(perspective1.getY2Title(), false);
    
  
  
 
 
  
  
  
  }
  
  /**
   * Re-applies the whole standard style. Data and labels are left alone, so the current series and
   * period stay as they are.
   */
  void StandardChart_ItemStateChanged(java.awt.event.ItemEvent event) {
      StandardFormat();
      }
      
      /**
       * Applies FancyFormat over the current style without running StandardFormat first, so any
       * standard setting that FancyFormat does not touch carries over into the fancy look.
       */
      void FancyChart_ItemStateChanged(java.awt.event.ItemEvent event) {
          FancyFormat();
          }
          
      }
