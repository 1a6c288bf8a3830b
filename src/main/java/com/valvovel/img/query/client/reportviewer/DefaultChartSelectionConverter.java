/*
 * Converts chart settings in both directions between a persisted chart object (an IChartObject
 * with its definition and style) and the ChartSelectionModel edited by the chart wizard.
 * convToChartSelectionModel reads the definition and style and writes each setting into a numbered
 * model option, then clears the model's changed flag. convToIChartObject reads the same option
 * numbers back and either builds a new object, definition and style, or rewrites the existing ones
 * in place. Every setting passes through a protected static helper whose bToModel flag picks the
 * direction: true turns a stored constant into a model code, false turns a model code back. A
 * setting only survives a round trip when both methods use the same option number and both helper
 * branches agree. The class keeps no state.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.experts.chartwiz.ChartSelectionModel;
import com.valvovel.img.query.datadefinition.CChartDefinition;
import com.valvovel.img.query.datadefinition.CChartObject;
import com.valvovel.img.query.datadefinition.CChartStyle;
import com.valvovel.img.query.datadefinition.CFontColor;
import com.valvovel.img.query.datadefinition.CReportSection;
import com.valvovel.img.query.datadefinition.CSummaryField;
import com.valvovel.img.query.datadefinition.ChartStyleConstants;
import com.valvovel.img.query.datadefinition.ChartSubtype;
import com.valvovel.img.query.datadefinition.ChartType;
import com.valvovel.img.query.datadefinition.IChartDefinition;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IChartStyle;
import com.valvovel.img.query.datadefinition.IDataDocument;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFontColor;
import com.valvovel.img.query.datadefinition.IGroup;
import com.valvovel.img.query.datadefinition.IReportSection;
import com.valvovel.img.query.datadefinition.SummaryOperation;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import java.awt.Color;
import java.util.Vector;

/////////////////////////////////////////////////////////////////////////////////
// DefaultChartSelectionConverter Class - This class connverts the chartselectionmodel property settings
// to CChartObject property settings to persist a chart and vice versa.
/////////////////////////////////////////////////////////////////////////////////
public class DefaultChartSelectionConverter
{
    ////////////////////////////////////////////////////////////////
    // convToChartSelectionModel - convert IChartObject to ChartSelectionModel
	////////////////////////////////////////////////////////////////
    public static void convToChartSelectionModel(IChartObject pChartObject, ChartSelectionModel pModel)
    {
    	// A null chart object returns before setModelChanged(false) is reached, so the model keeps
    	// its current options and its changed flag.
    	if( pChartObject == null ) return; //safety net in case we're called wrongly
    	IChartDefinition chartDef = pChartObject.getChartDefinition();
    	// convLayoutType maps layout values 0 to 3 onto themselves and anything else onto 0.
    	pModel.setChartLayout( convLayoutType(chartDef.getChartType(), true) );
    	// The section code packs a section type, a group number and a section number, the same
    	// three parts that MakeSectionCode combines when the object is saved.
    	int nSectionCode = pChartObject.getSectionCode();
    	int nSecType = CReportSection.GetSectionType(nSectionCode);
    	// Report header and footer bands are not tied to a group, so their placement is stored as
    	// -1. Every other band takes the group number decoded from the code, and
    	// convToIChartObject later tests placement >= 0 to decide between group and report bands.
    	if( nSecType != IReportSection.ReportHeader && nSecType != IReportSection.ReportFooter )
    		pModel.setChartGroupPlacement( CReportSection.GetGroupN(nSectionCode) );
    	else
    		pModel.setChartGroupPlacement(-1);
    	// Option 250 records only the header or footer side (251 or 252), because convChartSection
    	// ignores bGrouped in this direction. For example, a GroupFooter chart gets 252 here, and
    	// the placement of 0 or more set just above turns it back into GroupFooter when saved.
    	// Page header and page footer also map to 251 and 252, so they come back as report or
    	// group bands.
    	pModel.setIntegerOption( 250, convChartSection(pModel.getChartGroupPlacement()>=0, nSecType, true) );

    	// copy ChartConditionFields
    	for(int a=0, n=chartDef.getChartConditionFieldCount(); a<n; a++)
   	    	pModel.addConditionField( chartDef.getChartConditionFields(a) );

    	// copy DataFields
    	for(int a=0, n=chartDef.getDataFieldCount(); a<n; a++)
   	    	pModel.addDataField( chartDef.getDataFields(a) );
        
    	///////
    	// chartstyle
    	///////
    	IChartStyle    chartStyle = chartDef.getChartStyle();
        //Chart Type
    	pModel.setChartMajorType(convMajorType(chartStyle.getChartType(), true));
    	// The model's major type, already converted on the previous line, is passed in, but the
    	// to-model branch decodes the stored subtype alone. The resulting minor index restarts at
    	// 0 within each chart family, so stackedBarChart and stackedLineChart both become 1.
    	pModel.setChartMinorType(convMinorType(pModel.getChartMajorType(), chartStyle.getChartSubtype(), true));
        //Text titles
    	pModel.setStringOption( 200,	  chartStyle.getTitle() );
    	// Title strings are stored under options 200 to 207, one key per title, and
    	// convToIChartObject reads back the same keys in the same pairing.
    	pModel.setStringOption( 201, 	  chartStyle.getSubTitle() );
    	pModel.setStringOption( 202,	  chartStyle.getFootnote() );
    	pModel.setStringOption( 203, 	  chartStyle.getSeriesTitle() );
    	pModel.setStringOption( 204,  	  chartStyle.getGroupsTitle() );
    	pModel.setStringOption( 205, 	  chartStyle.getXAxisTitle() );
    	pModel.setStringOption( 206,	  chartStyle.getYAxisTitle() );
    	pModel.setStringOption( 207, 	  chartStyle.getZAxisTitle() );
    	//Text styles
    	pModel.setAttributeOption(225, 	  convTextStyleToAttribute(chartStyle.getTitleFontColor()) );
    	// Each font and color style becomes a fresh SimpleAttributeSet under keys 225 to 233,
    	// skipping 230. The save path reads exactly these keys back.
    	pModel.setAttributeOption(226,	  convTextStyleToAttribute(chartStyle.getSubtitleFontColor()) );
    	pModel.setAttributeOption(227,	  convTextStyleToAttribute(chartStyle.getFootnoteFontColor()) );
    	pModel.setAttributeOption(228,	  convTextStyleToAttribute(chartStyle.getGroupTitleFontColor()) );
    	pModel.setAttributeOption(229,	  convTextStyleToAttribute(chartStyle.getDataTitleFontColor()) );
    	pModel.setAttributeOption(231,	  convTextStyleToAttribute(chartStyle.getLegendFontColor()) );
    	pModel.setAttributeOption(232,	  convTextStyleToAttribute(chartStyle.getGroupLabelFontColor()) );
    	pModel.setAttributeOption(233,	  convTextStyleToAttribute(chartStyle.getDataLabelFontColor()) );
    	//Colors
    	pModel.setIntegerOption( 10, convChartColor(chartStyle.getChartColor(), true) );
    	//Display options
    	pModel.setBooleanOption( 25, 	   	  chartStyle.showLegend() );
    	// The five known legend placements become codes 27 to 31. Any other stored value becomes
    	// 4.
    	pModel.setIntegerOption( 26, 	   	  convLegendOption(chartStyle.getLegendPosition(), true) );
    	// Orientation is encoded as 3 for vertical bars and 2 otherwise. On save only 3 counts as
    	// vertical, so any other code reads back as not vertical.
    	pModel.setIntegerOption( 1, chartStyle.isVerticalBar()?3:2 );
    	//Use numbers only here
    	pModel.setIntegerOption( 61, 	   	  convBarSize(chartStyle.getBarSize(), true) );
    	// Size settings share codes 70 to 74, from smallest to largest, with 72 as the fallback
    	// for unknown values. Slice detachment uses 51 to 53 and marker shape uses 81 to 84.
    	pModel.setIntegerOption( 60, 	   	  convPieSize(chartStyle.getPieSize(), true) );
    	pModel.setIntegerOption( 50, 	   	  convPieDetachment(chartStyle.getSliceDetachment(), true) );
    	pModel.setIntegerOption( 62, 	   	  convMarkerSize(chartStyle.getMarkerSize(), true) );
    	pModel.setIntegerOption( 80, 	   	  convMarkerShape(chartStyle.getMarkerShape(), true) );
    	// Gridline settings are bit flags. convGridLine turns the major flag into 2 and the minor
    	// flag into 1, so a line with both becomes option value 3.
    	pModel.setIntegerOption( 100,	  	  convGridLine(chartStyle.getGroupAxisXGridLine(), true) );
    	pModel.setIntegerOption( 103,	  	  convGridLine(chartStyle.getSeriesAxisGridline(), true) );
    	pModel.setIntegerOption( 101, 	  	  convGridLine(chartStyle.getAxisYGridLine(), true) );
    	pModel.setIntegerOption( 102,	  	  convGridLine(chartStyle.getAxisY2GridLine(), true) );
    	//Scaling
    	pModel.setDoubleOption( 160, 	  	  chartStyle.getYMinValue() );
    	// Axis range bounds are copied unchanged as doubles under 160 to 165, so no conversion
    	// helper is needed for them.
    	pModel.setDoubleOption( 161, 	  	  chartStyle.getYMaxValue() );
    	pModel.setDoubleOption( 162, 	  	  chartStyle.getY2MinValue() );
    	pModel.setDoubleOption( 163, 	  	  chartStyle.getY2MaxValue() );
    	pModel.setDoubleOption( 164,	  	  chartStyle.getSeriesMinValue() );
    	pModel.setDoubleOption( 165,	  	  chartStyle.getSeriesMaxValue() );
    	//String values only here
    	pModel.setStringOption( 171, 	  	  convToNumberFormat(chartStyle.getYNumberFormat()) );	
    	// Each number format constant becomes a pattern string such as "999.9" or "$999.99". An
    	// unknown constant falls back to "999".
    	pModel.setStringOption( 172,	  	  convToNumberFormat(chartStyle.getY2NumberFormat()) );
    	pModel.setStringOption( 173, 	  	  convToNumberFormat(chartStyle.getSeriesNumberFormat()) );
    	//Use booleans only here
    	pModel.setBooleanOption( 150, 	  	  chartStyle.isYAutoRange() );	
    	// Auto-range flags are copied as plain booleans. The division method becomes 130
    	// (automatic) or 131 (manual), and the manual division counts at 110 to 112 are copied
    	// raw.
    	pModel.setBooleanOption( 151,   	  chartStyle.isY2AutoRange() );
    	pModel.setBooleanOption( 152,	  	  chartStyle.isSeriesAutoRange() );
    	pModel.setIntegerOption( 120, 	  	  convDivisionType( chartStyle.getYDivisionMethod(), true ) );	
    	pModel.setIntegerOption( 121, 		  convDivisionType( chartStyle.getY2DivisionMethod(), true ) );
    	pModel.setIntegerOption( 122, 	  	  convDivisionType( chartStyle.getSeriesDivisionMethod(), true ) );
    	pModel.setIntegerOption( 110,	  	  chartStyle.getYManualDivision() );
    	pModel.setIntegerOption( 111,	  	  chartStyle.getY2ManualDivision() );
    	pModel.setIntegerOption( 112,  	  	  chartStyle.getSeriesManualDivision() );
    	//Advanced
    	pModel.setIntegerOption( 20,	  	  convShowDataPoint(chartStyle.getChartDataPoint(), true ) );
    	// Viewing angles 1 to 16 become 141 to 156; for example, 5 becomes 145. Any angle outside
    	// that range becomes 141.
    	pModel.setIntegerOption( 140,		  convViewingAngle(chartStyle.getViewingAngle(), true ) );
    	// The data value format uses the same pattern strings as the axis formats, under key 170.
    	pModel.setStringOption( 170,		  convToNumberFormat(chartStyle.getDataValueNumberFormat()) );

    	//clear dirty flag
    	pModel.setModelChanged(false);
    }

    ////////////////////////////////////////////////////////////////
    // convToIChartObject - convert ChartSelectionModel to IChartObject
	////////////////////////////////////////////////////////////////
    public static IChartObject convToIChartObject(ChartSelectionModel pModel, IChartObject pExistingChartObject, IDataDocument pDocument)
    {
    	// The method returns the object it built or updated. With a null pExistingChartObject it
    	// creates a new object, definition and style. Otherwise it edits the existing object's own
    	// definition and style and returns that same instance.
    	IChartObject		chartObj  = null;
    	IChartDefinition	chartDef  = null;
    	IChartStyle			chartStyle= null;
    	boolean 			bExistingChartObject = false;	//flag to chech if we have an chart object to edit or to create	
    	
    	//get either the existing chart object or create a new one
    	if( pExistingChartObject == null )
    	{
    		// The new parts are linked style into definition and definition into object, so every
    		// setter further down writes into the returned object.
    		chartObj = new CChartObject();
    		chartDef = new CChartDefinition();
    		chartStyle = new CChartStyle();
    		chartDef.setChartStyle( chartStyle );
    		chartObj.setChartDefinition( chartDef );
    		bExistingChartObject = false;
    	}
    	else
    	{
    		// The existing object is changed in place, so any other holder of this reference sees
    		// the changes even before the method returns.
    		chartObj = pExistingChartObject;
    		chartDef = chartObj.getChartDefinition();
    		chartStyle = chartDef.getChartStyle();
    		bExistingChartObject = true;
    	}
    	
    	//get layout and group placement
    	int		nChartSection   = pModel.getChartLayout();
    	int		nGroupPlacementNo = pModel.getChartGroupPlacement();

    	// The chart type is taken from the layout through convLayoutType, which keeps values 0 to
    	// 3 and turns anything else into 0.
    	chartDef.setChartType( convLayoutType(nChartSection, false) );
    	//First we calc db values and check if they have changed - beforehand!!!
    	int		nSectionType = convChartSection(nGroupPlacementNo>=0, pModel.getIntegerOption(250), false);
    	// This stays -1 unless an existing object supplies an old placement.
    	int		nOldPlacementNo   = -1;

    	// A new object keeps section number 0.
    	int 	nFinalSection = 0;
    	//if we have an ex. obj.check if we have to use a new number or the existing one
    	if( bExistingChartObject )
    	{
    		//Oh! well, we check the old place
        	int nOldSection = pExistingChartObject.getSectionCode();
        	// The old placement is decoded with the same rule convToChartSelectionModel uses, so
        	// it can be compared directly with the model's placement.
        	int nOldSectionType = CReportSection.GetSectionType(nOldSection);
        	//group placement
        	if( nOldSectionType == IReportSection.ReportHeader || nOldSectionType == IReportSection.ReportFooter )
        		nOldPlacementNo = -1;
        	else
        		nOldPlacementNo = CReportSection.GetGroupN(nOldSection);
        	
        	// The previous section number is kept only when both the band type and the group are
        	// unchanged. For example, a chart in group 1's GroupHeader with section number 3 keeps
        	// 3 when saved there again, but gets 0 if moved to GroupFooter or to group 2.
        	if( nOldSectionType == nSectionType && nGroupPlacementNo == nOldPlacementNo )
        		nFinalSection = CReportSection.GetSectionN(nOldSection);
        	else
        		nFinalSection = 0;	//a char in a new place gets section no = 0;
    	}
		// Math.max turns the -1 placement of report header and footer charts into group 0, since
		// the section code cannot carry -1.
		chartObj.setSectionCode(  CReportSection.MakeSectionCode(nSectionType, Math.max(0, nGroupPlacementNo), nFinalSection) );
	
    	// copy ChartConditionFields
    	chartDef.removeAllChartConditionFields();
    	// Condition fields are replaced wholesale: the list was cleared above and is refilled in
    	// model order. Each element is cast to IField, so an element of another type throws
    	// ClassCastException.
    	Vector	 vCondFields = pModel.getConditionFields();
    	int n, a;
    	n = vCondFields.size();
    	for(a=0; a<n; a++)
   	    	chartDef.addChartConditionField( (IField)vCondFields.elementAt(a) );

    	// Clearing the data fields first stops repeated saves from adding the same fields again.
    	chartDef.removeAllDataField(); //clear all dataFields
    	Vector	 vDataFields = pModel.getDataFields();
        // The group is looked up only for grouped charts; report charts pass null as the header of
        // each CSummaryField. pDocument is used only in this grouped case.
        IGroup header = (nGroupPlacementNo >= 0) ? 
            pDocument.getDataDefinition().getGroups(nGroupPlacementNo) : null;
        
        n = vDataFields.size();
        for(a=0; a<n; ++a)
        {
            IField field = (IField)vDataFields.elementAt(a);
            // Aggregate function number a belongs to data field a, so the two model lists must
            // stay in step.
            int funcNo = pModel.getAggregateFunction(a);
            //30 keeps the plain values, the other codes wrap the field into a summary
            if (funcNo != 30)
                switch(funcNo)
                {
                    // Codes 31 to 40 each wrap the field in a CSummaryField with the matching
                    // operation over the header group. Code 30 and any unlisted code leave the
                    // plain field, because the switch has no default.
                    case 32:             
                        field = new CSummaryField(SummaryOperation.average, field, header);
                        break;

                    case 33:             
                        field = new CSummaryField(SummaryOperation.variance, field, header);
                        break;

                    case 37:             
                        field = new CSummaryField(SummaryOperation.count, field, header);
                        break;

                    case 31:             
                        field = new CSummaryField(SummaryOperation.sum, field, header);
                        break;

                    case 35:             
                        field = new CSummaryField(SummaryOperation.maximum, field, header);
                        break;

                    case 36:             
                        field = new CSummaryField(SummaryOperation.minimum, field, header);
                        break;

                    case 38:             
                        field = new CSummaryField(SummaryOperation.popVariance, field, header);
                        break;

                    case 39:             
                        field = new CSummaryField(SummaryOperation.popStandardDeviation, field, header);
                        break;

                    case 40:             
                        field = new CSummaryField(SummaryOperation.distinctCount, field, header);
                        break;

                    case 34:             
                        field = new CSummaryField(SummaryOperation.standardDeviation, field, header);
                        break;
                }
    	    // The plain or wrapped field is added at the same position it had in the model, which
    	    // keeps the data field order.
    	    chartDef.addDataField( field );
        }
    	
    	///////
    	// chartstyle
    	///////
    	
        //Chart Type
    	chartStyle.setChartType( convMajorType( pModel.getChartMajorType(), false));
    	// The major model index is needed here because minor indexes are relative to a family:
    	// convMinorType first switches on the major type, then on the minor one.
    	chartStyle.setChartSubtype( convMinorType(pModel.getChartMajorType(), pModel.getChartMinorType(), false) );
        //Text titles
    	chartStyle.setTitle( pModel.getStringOption(200) );
    	// Titles are read from the same keys 200 to 207 that convToChartSelectionModel wrote them
    	// to.
    	chartStyle.setSubTitle( pModel.getStringOption(201) );
    	chartStyle.setFootnote( pModel.getStringOption(202) );
    	chartStyle.setSeriesTitle( pModel.getStringOption(203) );
    	chartStyle.setGroupsTitle( pModel.getStringOption(204) );
    	chartStyle.setXAxisTitle( pModel.getStringOption(205) );
    	chartStyle.setYAxisTitle( pModel.getStringOption(206) );
    	chartStyle.setZAxisTitle( pModel.getStringOption(207) );
    	//Text styles
    	chartStyle.setTitleFontColor( convAttributeToTextStyle( pModel.getAttributeOption(225) ) );
    	// Each attribute set becomes a new CFontColor with struck-out set to false. Any struck-out
    	// setting on the previous style is therefore replaced.
    	chartStyle.setSubtitleFontColor( convAttributeToTextStyle( pModel.getAttributeOption(226) ) );
    	chartStyle.setFootnoteFontColor( convAttributeToTextStyle( pModel.getAttributeOption(227) ) );
    	chartStyle.setGroupTitleFontColor( convAttributeToTextStyle( pModel.getAttributeOption(228) ) );
    	chartStyle.setDataTitleFontColor( convAttributeToTextStyle( pModel.getAttributeOption(229) ) );
    	chartStyle.setLegendFontColor( convAttributeToTextStyle( pModel.getAttributeOption(231) ) );
    	chartStyle.setGroupLabelFontColor( convAttributeToTextStyle( pModel.getAttributeOption(232) ) );
    	chartStyle.setDataLabelFontColor( convAttributeToTextStyle( pModel.getAttributeOption(233) ) );
    	//Colors
    	chartStyle.setChartColor( convChartColor( pModel.getIntegerOption(10), false) );
    	//Display options
    	chartStyle.setShowLegend( pModel.getBooleanOption(25) );
    	// Codes 27 to 31 map back to the five placements, while 32 maps to right and 33 and 34 map
    	// to left. Any other code gives 4.
    	chartStyle.setLegendPosition( convLegendOption( pModel.getIntegerOption(26), false) );
    	// Only orientation code 3 sets vertical bars.
    	chartStyle.setVerticalBar(pModel.getIntegerOption(1) == 3);
    	//Use numbers only here
    	chartStyle.setBarSize( convBarSize( pModel.getIntegerOption(61), false) );
    	// Codes 70 to 74 map back to the size constants. Unknown codes give the average or medium
    	// constant.
    	chartStyle.setPieSize( convPieSize( pModel.getIntegerOption(60), false) );
    	chartStyle.setSliceDetachment( convPieDetachment( pModel.getIntegerOption(50), false) );
    	chartStyle.setMarkerSize( convMarkerSize( pModel.getIntegerOption(62), false) );
    	chartStyle.setMarkerShape( convMarkerShape( pModel.getIntegerOption(80), false) );
    	// Gridline bits map back as 2 to major and 1 to minor, so option value 3 restores both
    	// flags.
    	chartStyle.setGroupAxisXGridLine( convGridLine( pModel.getIntegerOption(100), false) );
    	chartStyle.setSeriesAxisGridline( convGridLine( pModel.getIntegerOption(103), false) );
    	chartStyle.setAxisYGridLine( convGridLine( pModel.getIntegerOption(101), false) );
    	chartStyle.setAxisY2GridLine( convGridLine( pModel.getIntegerOption(102), false) );
    	//Scaling
    	chartStyle.setYMinValue( pModel.getDoubleOption(160) );
    	// The range bounds come back unchanged from 160 to 165.
    	chartStyle.setYMaxValue( pModel.getDoubleOption(161) );
    	chartStyle.setY2MinValue( pModel.getDoubleOption(162) );
    	chartStyle.setY2MaxValue( pModel.getDoubleOption(163) );
    	chartStyle.setSeriesMinValue( pModel.getDoubleOption(164) );
    	chartStyle.setSeriesMaxValue( pModel.getDoubleOption(165) );
    	//String values only here
    	chartStyle.setYNumberFormat( convFromNumberFormat(pModel.getStringOption(171)) );
    	// Pattern strings are matched exactly. A string not in the list is stored as 0.
    	chartStyle.setY2NumberFormat( convFromNumberFormat(pModel.getStringOption(172)) );
    	chartStyle.setSeriesNumberFormat( convFromNumberFormat(pModel.getStringOption(173)) );
    	//Use booleans only here
    	chartStyle.setYAutoRange( pModel.getBooleanOption(150) );
    	// Auto-range flags and manual division counts are copied straight back. Division codes
    	// other than 131 become automatic.
    	chartStyle.setY2AutoRange( pModel.getBooleanOption(151) );
    	chartStyle.setSeriesAutoRange( pModel.getBooleanOption(152) );
    	chartStyle.setYDivisionMethod( convDivisionType( pModel.getIntegerOption(120), false) );
    	chartStyle.setY2DivisionMethod( convDivisionType( pModel.getIntegerOption(121), false) );
    	chartStyle.setSeriesDivisionMethod( convDivisionType( pModel.getIntegerOption(122), false) );
    	chartStyle.setYManualDivision( pModel.getIntegerOption(110) );
    	chartStyle.setY2ManualDivision( pModel.getIntegerOption(111) );
    	chartStyle.setSeriesManualDivision( pModel.getIntegerOption(112) );
    	//Advanced
    	chartStyle.setChartDataPoint( convShowDataPoint(pModel.getIntegerOption(20), false) );
    	chartStyle.setDataValueNumberFormat( convFromNumberFormat(pModel.getStringOption(170)) );
    	// Angles 141 to 156 become 1 to 16; anything else becomes 1.
    	chartStyle.setViewingAngle( convViewingAngle(pModel.getIntegerOption(140), false) );

        // When an existing object was given, this is that same instance.
        return chartObj;
    }
	
	//helper converter ChartSelectionModel - CChart..
	
	//ChartLayout
	protected static int convLayoutType(int nChartType, boolean bToModel)
	{
		//in case of an error use the 0 choice
		int nResult = 0;
		// Both branches map 0 to 3 onto themselves, and any other value falls through to the
		// initial 0.
		if( bToModel )
		{
			switch( nChartType )
			{
				case 0:
					nResult = 0;
					break;
				case 1:
					nResult = 1;
					break;
				case 2:
					nResult = 2;
					break;
				case 3:
					nResult = 3;
					break;
			}
		}
		else
		{
			switch( nChartType )
			{
                case 0:
					nResult = 0;
					break;
                case 1:
					nResult = 1;
					break;
                case 2:
					nResult = 2;
					break;
                case 3:
					nResult = 3;
					break;
			}
		}
		return nResult;
	}

	//ChartMajorType
	protected static int convMajorType(int nChartMajorType, boolean bToModel)
	{
		//in case of an error use a default choice
		int nResult = 0;
		// Stored ChartType constants become model indexes 0 to 10. An unrecognized stored type
		// gets index 5, the same index as threeDRiserChart.
		if( bToModel )
		{
			switch( nChartMajorType )
			{
				case ChartType.barChart:
					nResult = 0;
					break;
				case ChartType.lineChart:
					nResult = 1;
					break;
				case ChartType.areaChart:
					nResult = 2;
					break;
				case ChartType.pieChart:
					nResult = 3;
					break;
				case ChartType.doughnutChart:
					nResult = 4;
					break;
				case ChartType.threeDRiserChart:
					nResult = 5;
					break;
				case ChartType.threeDSurfaceChart:
					nResult = 6;
					break;
				case ChartType.scatterChart:
					nResult = 7;
					break;
				case ChartType.radarChart:
					nResult = 8;
					break;
				case ChartType.bubbleChart:
					nResult = 9;
					break;
				case ChartType.stockChart:
					nResult = 10;
					break;
				default:
					nResult = 5;
					break;
			}
		}
		else
		{
			// Indexes 0 to 10 map back to their ChartType constants. An index outside that range
			// leaves the result at 0.
			switch( nChartMajorType )
			{
				case 0:
					nResult = ChartType.barChart;
					break;
				case 1:
					nResult = ChartType.lineChart;
					break;
				case 2:
					nResult = ChartType.areaChart;
					break;
				case 3:
					nResult = ChartType.pieChart;
					break;
				case 4:
					nResult = ChartType.doughnutChart;
					break;
				case 5:
					nResult = ChartType.threeDRiserChart;
					break;
				case 6:
					nResult = ChartType.threeDSurfaceChart;
					break;
				case 7:
					nResult = ChartType.scatterChart;
					break;
				case 8:
					nResult = ChartType.radarChart;
					break;
				case 9:
					nResult = ChartType.bubbleChart;
					break;
				case 10:
					nResult = ChartType.stockChart;
					break;
			}
		}
		return nResult;
	}

	//ChartMinorType
	protected static int convMinorType(int nChartMajorType, int nChartMinorType, boolean bToModel)
	{
		int nResult = 0;
		if( bToModel )
		{
			//the stored subtype is decoded on its own, the major type is not needed here
			switch( nChartMinorType )
			{
				// Minor indexes restart at 0 in every family, so many subtypes share an index, and
				// only the major type tells them apart on the way back.
				case ChartSubtype.sideBySideBarChart:
					nResult = 0; 
					break;
				case ChartSubtype.stackedBarChart:
					nResult = 1; 
					break;
				case ChartSubtype.percentBarChart:
					nResult = 2; 
					break;
				case ChartSubtype.faked3DSideBySideBarChart:
					nResult = 3; 
					break;
				case ChartSubtype.faked3DStackedBarChart:
					nResult = 4; 
					break;
				case ChartSubtype.faked3DPercentBarChart:
					nResult = 5; 
					break;

				case ChartSubtype.regularLineChart:
					nResult = 0; 
					break;
				case ChartSubtype.stackedLineChart:
					nResult = 1; 
					break;
				case ChartSubtype.percentageLineChart:
					nResult = 2; 
					break;
				case ChartSubtype.lineChartWithMarkers:
					nResult = 3; 
					break;
				case ChartSubtype.stackedLineChartWithMarkers:
					nResult = 4; 
					break;
				case ChartSubtype.percentageLineChartWithMarkers:
					nResult = 5; 
					break;

				case ChartSubtype.stackedAreaChart:
					nResult = 0; 
					break;
				case ChartSubtype.percentAreaChart:
					nResult = 1; 
					break;
				case ChartSubtype.faked3DStackedAreaChart:
					nResult = 2; 
					break;
				case ChartSubtype.faked3DPercentAreaChart:
					nResult = 3; 
					break;

				// For pie charts the order is swapped: the faked-3D pie is index 0 and the regular
				// pie is index 1.
				case ChartSubtype.regularPieChart:
					nResult = 1; 
					break;
				case ChartSubtype.faked3DRegularPieChart:
					nResult = 0; 
					break;
				case ChartSubtype.multiplePieChart:
					nResult = 2; 
					break;
				case ChartSubtype.multipleProportionalPieChart:
					nResult = 3; 
					break;

				case ChartSubtype.regularDoughnutChart:
					nResult = 0; 
					break;
				case ChartSubtype.multipleDoughnutChart:
					nResult = 1; 
					break;
				case ChartSubtype.multipleProportionalDoughnutChart:
					nResult = 2; 
					break;

				case ChartSubtype.threeDRegularChart:
					nResult = 0; 
					break;
				case ChartSubtype.threeDPyramidChart:
					nResult = 1; 
					break;
				case ChartSubtype.threeDOctagonChart:
					nResult = 2; 
					break;
				case ChartSubtype.threeDCutCornersChart:
					nResult = 3; 
					break;

				case ChartSubtype.threeDSurfaceRegularChart:
					nResult = 0; 
					break;
				case ChartSubtype.threeDSurfaceWithSidesChart:
					nResult = 1; 
					break;
				case ChartSubtype.threeDSurfaceHoneycombChart:
					nResult = 2; 
					break;

				case ChartSubtype.xyScatterChart:
					nResult = 0; 
					break;
				case ChartSubtype.xyScatterDualAxisChart:
					nResult = 1; 
					break;
				case ChartSubtype.xyScatterWithLabelsChart:
					nResult = 2; 
					break;

				case ChartSubtype.regularRadarChart:
					nResult = 0; 
					break;
				case ChartSubtype.stackedRadarChart:
					nResult = 1; 
					break;

				case ChartSubtype.regularBubbleChart:
					nResult = 0; 
					break;

				case ChartSubtype.highLowChart:
					nResult = 0; 
					break;
				case ChartSubtype.highLowOpenCloseChart:
					nResult = 1; 
					break;

			}
		}
		else
		{
			// The reverse lookup picks the family by major index, then the subtype by minor index.
			// A minor index outside the family's range falls back to that family's default. For
			// example, major 3 with minor 7 gives regularPieChart.
			switch( nChartMajorType )
			{
			case 0:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.sideBySideBarChart; 
						break;
					case 1:
						nResult = ChartSubtype.stackedBarChart; 
						break;
					case 2:
						nResult = ChartSubtype.percentBarChart; 
						break;
					case 3:
						nResult = ChartSubtype.faked3DSideBySideBarChart; 
						break;
					case 4:
						nResult = ChartSubtype.faked3DStackedBarChart; 
						break;
					case 5:
						nResult = ChartSubtype.faked3DPercentBarChart; 
						break;
					default:
						nResult = ChartSubtype.sideBySideBarChart; 
						break;
				}
				break;

			case 1:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.regularLineChart; 
						break;
					case 1:
						nResult = ChartSubtype.stackedLineChart; 
						break;
					case 2:
						nResult = ChartSubtype.percentageLineChart; 
						break;
					case 3:
						nResult = ChartSubtype.lineChartWithMarkers; 
						break;
					case 4:
						nResult = ChartSubtype.stackedLineChartWithMarkers; 
						break;
					case 5:
						nResult = ChartSubtype.percentageLineChartWithMarkers; 
						break;
					default:
						nResult = ChartSubtype.regularLineChart; 
						break;
				}
				break;

			case 2:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.stackedAreaChart; 
						break;
					case 1:
						nResult = ChartSubtype.percentAreaChart; 
						break;
					case 2:
						nResult = ChartSubtype.faked3DStackedAreaChart; 
						break;
					case 3:
						nResult = ChartSubtype.faked3DPercentAreaChart; 
						break;
					default:
						nResult = ChartSubtype.stackedAreaChart; 
						break;
				}
				break;

			// The pie family falls back to regularPieChart, index 1, while the other families fall
			// back to their index 0 subtype.
			case 3:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.faked3DRegularPieChart; 
						break;
					case 1:
						nResult = ChartSubtype.regularPieChart; 
						break;
					case 2:
						nResult = ChartSubtype.multiplePieChart; 
						break;
					case 3:
						nResult = ChartSubtype.multipleProportionalPieChart; 
						break;
					default:
						nResult = ChartSubtype.regularPieChart; 
						break;
				}
				break;

			case 4:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.regularDoughnutChart; 
						break;
					case 1:
						nResult = ChartSubtype.multipleDoughnutChart; 
						break;
					case 2:
						nResult = ChartSubtype.multipleProportionalDoughnutChart; 
						break;
					default:
						nResult = ChartSubtype.regularDoughnutChart; 
						break;
				}
				break;

			case 5:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.threeDRegularChart; 
						break;
					case 1:
						nResult = ChartSubtype.threeDPyramidChart; 
						break;
					case 2:
						nResult = ChartSubtype.threeDOctagonChart; 
						break;
					case 3:
						nResult = ChartSubtype.threeDCutCornersChart; 
						break;
					default:
						nResult = ChartSubtype.threeDRegularChart; 
						break;
				}
				break;

			case 6:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.threeDSurfaceRegularChart; 
						break;
					case 1:
						nResult = ChartSubtype.threeDSurfaceWithSidesChart; 
						break;
					case 2:
						nResult = ChartSubtype.threeDSurfaceHoneycombChart; 
						break;
					default:
						nResult = ChartSubtype.threeDSurfaceRegularChart; 
						break;
				}
				break;

			case 7:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.xyScatterChart; 
						break;
					case 1:
						nResult = ChartSubtype.xyScatterDualAxisChart; 
						break;
					case 2:
						nResult = ChartSubtype.xyScatterWithLabelsChart; 
						break;
					default:
						nResult = ChartSubtype.xyScatterChart; 
						break;
				}
				break;

			case 8:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.regularRadarChart; 
						break;
					case 1:
						nResult = ChartSubtype.stackedRadarChart; 
						break;
					default:
						nResult = ChartSubtype.regularRadarChart; 
						break;
				}
				break;

			// Bubble charts have a single subtype, so the minor index is ignored.
			case 9:
				nResult = ChartSubtype.regularBubbleChart; 
				break;

			case 10:
				switch( nChartMinorType )
				{
					case 0:
						nResult = ChartSubtype.highLowChart; 
						break;
					case 1:
						nResult = ChartSubtype.highLowOpenCloseChart; 
						break;
					default:
						nResult = ChartSubtype.highLowChart; 
						break;
				}
				break;
			}
		}
		return nResult;
	}
	
	//Text options
	//handle AttributeSet conversions in this convTextStyleToAttribute & convAttributeToTextStyle routine
	//from IFontColor into AttributeSet
	protected static AttributeSet convTextStyleToAttribute(IFontColor desc)
	{
		// A new attribute set is built on every call, and alignment is always set to left. new
		// Color(int) uses only the low 24 RGB bits and makes the color opaque.
		SimpleAttributeSet	  attr = new SimpleAttributeSet();
		StyleConstants.setFontFamily(attr, desc.getFontName());
		StyleConstants.setFontSize(attr, desc.getPointSize());
		StyleConstants.setBold(attr, desc.isBold());
		StyleConstants.setItalic(attr, desc.isItalic());
		StyleConstants.setUnderline(attr, desc.isUnderlined());
		StyleConstants.setForeground(attr, new Color(desc.getColor()));
		StyleConstants.setAlignment(attr, StyleConstants.ALIGN_LEFT);
		return attr;
	}

	//from AttributeSet into IFontColor
	protected static IFontColor convAttributeToTextStyle(AttributeSet attr)
	{
		// Attributes missing from the set yield the StyleConstants defaults. The font size is
		// narrowed to short. getRGB includes the alpha byte, so an opaque red that came in as
		// 0x00FF0000 is stored back as 0xFFFF0000.
		IFontColor desc = new CFontColor();
		desc.setFontName( StyleConstants.getFontFamily(attr) );
		desc.setPointSize( (short)StyleConstants.getFontSize(attr) );
		desc.setItalic(StyleConstants.isItalic(attr));
		desc.setUnderlined(StyleConstants.isUnderline(attr));
		desc.setBold(StyleConstants.isBold(attr));
		desc.setColor(StyleConstants.getForeground(attr).getRGB());
		// Struck-out cannot be expressed in the attribute set, so it is always written as false.
		desc.setStruckOut(false);
		return desc;
	}

	//LegendPosition
	protected static int convLegendOption(int nLegendPos, boolean bToModel)
	{
		// The initial 4 is returned for any position not matched in either direction.
		int nResult = 4;
		if( bToModel )
		{
			switch( nLegendPos )
			{
				case ChartStyleConstants.LPPlaceUpperRight:
					nResult = 31;
					break;
				case ChartStyleConstants.LPPlaceBottomCenter:
					nResult = 29;
					break;
				case ChartStyleConstants.LPPlaceTopCenter:
					nResult = 27;
					break;
				case ChartStyleConstants.LPPlaceRight:
					nResult = 28;
					break;
				case ChartStyleConstants.LPPlaceLeft:
					nResult = 30;
					break;
			}
		}
		else
		{
			switch( nLegendPos )
			{
				case 27:
					nResult = ChartStyleConstants.LPPlaceTopCenter;
					break;
				case 28:
					nResult = ChartStyleConstants.LPPlaceRight;
					break;
				case 29:
					nResult = ChartStyleConstants.LPPlaceBottomCenter;
					break;
				case 30:
					nResult = ChartStyleConstants.LPPlaceLeft;
					break;
				case 31:
					nResult = ChartStyleConstants.LPPlaceUpperRight;
					break;
				case 32:
					nResult = ChartStyleConstants.LPPlaceRight;
					break;
				case 33:
					nResult = ChartStyleConstants.LPPlaceLeft;
					break;
				case 34:
					nResult = ChartStyleConstants.LPPlaceLeft;
					break;
			}
		}
		return nResult;
	}
	
	//BarSize
	protected static int convBarSize(int nBarSize, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// An unknown stored bar size gives 72, which the reverse branch reads back as the
			// average size.
			nResult = 72;
			switch( nBarSize )
			{
				case ChartStyleConstants.BSMinimum:
					nResult = 70;
					break;
				case ChartStyleConstants.BSSmall:
					nResult = 71;
					break;
				case ChartStyleConstants.BSAverage:
					nResult = 72;
					break;
				case ChartStyleConstants.BSLarge:
					nResult = 73;
					break;
				case ChartStyleConstants.BSMaximum:
					nResult = 74;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.BSAverage;
			switch( nBarSize )
			{
				case 70:
					nResult = ChartStyleConstants.BSMinimum;
					break;
				case 71:
					nResult = ChartStyleConstants.BSSmall;
					break;
				case 72:
					nResult = ChartStyleConstants.BSAverage;
					break;
				case 73:
					nResult = ChartStyleConstants.BSLarge;
					break;
				case 74:
					nResult = ChartStyleConstants.BSMaximum;
					break;
			}
		}
		return nResult;
	}
	
	//PieSize
	protected static int convPieSize(int nPieSize, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// Pie sizes use the same 70 to 74 codes as bar sizes, with 72 for unknown values.
			nResult = 72;
			switch( nPieSize )
			{
				case ChartStyleConstants.PSMaximum:
					nResult = 74;
					break;
				case ChartStyleConstants.PSLarge:
					nResult = 73;
					break;
				case ChartStyleConstants.PSAverage:
					nResult = 72;
					break;
				case ChartStyleConstants.PSSmall:
					nResult = 71;
					break;
				case ChartStyleConstants.PSMinimum:
					nResult = 70;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.PSAverage;
			switch( nPieSize )
			{
				case 74:
					nResult = ChartStyleConstants.PSMaximum;
					break;
				case 73:
					nResult = ChartStyleConstants.PSLarge;
					break;
				case 72:
					nResult = ChartStyleConstants.PSAverage;
					break;
				case 71:
					nResult = ChartStyleConstants.PSSmall;
					break;
				case 70:
					nResult = ChartStyleConstants.PSMinimum;
					break;
			}
		}
		return nResult;
	}
	
	//PieDetachment
	protected static int convPieDetachment(int nPieDetachment, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// An unknown detachment gives 51, which the reverse branch reads back as no
			// detachment.
			nResult = 51;
			switch( nPieDetachment )
			{
				case ChartStyleConstants.SDNoDetachment:
					nResult = 51;
					break;
				case ChartStyleConstants.SDSmallestSlice:
					nResult = 53;
					break;
				case ChartStyleConstants.SDLargestSlice:
					nResult = 52;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.SDNoDetachment;
			switch( nPieDetachment )
			{
				case 51:
					nResult = ChartStyleConstants.SDNoDetachment;
					break;
				case 52:
					nResult = ChartStyleConstants.SDLargestSlice;
					break;
				case 53:
					nResult = ChartStyleConstants.SDSmallestSlice;
					break;
			}
		}
		return nResult;
	}
	
	//MarkerSize
	protected static int convMarkerSize(int nMarkerSize, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// Marker sizes use codes 70 to 74, and 72 (medium) is the fallback in both directions.
			nResult = 72;
			switch( nMarkerSize )
			{
				case ChartStyleConstants.MSZSmall:
					nResult = 70;
					break;
				case ChartStyleConstants.MSZMediumSmall:
					nResult = 71;
					break;
				case ChartStyleConstants.MSZMedium:
					nResult = 72;
					break;
				case ChartStyleConstants.MSZMediumLarge:
					nResult = 73;
					break;
				case ChartStyleConstants.MSZLarge:
					nResult = 74;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.MSZMedium;
			switch( nMarkerSize )
			{
				case 70:
					nResult = ChartStyleConstants.MSZSmall;
					break;
				case 71:
					nResult = ChartStyleConstants.MSZMediumSmall;
					break;
				case 72:
					nResult = ChartStyleConstants.MSZMedium;
					break;
				case 73:
					nResult = ChartStyleConstants.MSZMediumLarge;
					break;
				case 74:
					nResult = ChartStyleConstants.MSZLarge;
					break;
			}
		}
		return nResult;
	}
	
	//MarkerShape
	protected static int convMarkerShape(int nMarkerShape, boolean bToModel)
	{
		// Both branches start from 81, so unknown input in either direction returns 81.
		int nResult = 81;
		if( bToModel )
		{
			switch( nMarkerShape )
			{
				case ChartStyleConstants.MSPRectangle:
					nResult = 81;
					break;
				case ChartStyleConstants.MSPCircle:
					nResult = 82;
					break;
				case ChartStyleConstants.MSPDiamond:
					nResult = 83;
					break;
				case ChartStyleConstants.MSPTriangle:
					nResult = 84;
					break;
			}
		}
		else
		{
			switch( nMarkerShape )
			{
				case 81:
					nResult = ChartStyleConstants.MSPRectangle;
					break;
				case 82:
					nResult = ChartStyleConstants.MSPCircle;
					break;
				case 83:
					nResult = ChartStyleConstants.MSPDiamond;
					break;
				case 84:
					nResult = ChartStyleConstants.MSPTriangle;
					break;
			}
		}
		return nResult;
	}
	
	//GridLine
	protected static int convGridLine(int nGridLine, boolean bToModel)
	{
		// The value is built bit by bit, so flags combine. For example, major plus minor gives 2 |
		// 1 = 3, and 3 converts back to GTMajor | GTMinor. Input with neither flag gives 0.
		int n=0;
		if( bToModel )
		{
			if( 0 != (nGridLine & ChartStyleConstants.GTNone) )
				n |= 0;
			if( 0 != (nGridLine & ChartStyleConstants.GTMajor) )
				n |= 2;
			if( 0 != (nGridLine & ChartStyleConstants.GTMinor) )
				n |= 1;
		}
		else
		{
			if( 0 != (nGridLine & 0) )
				n |= ChartStyleConstants.GTNone;
			if( 0 != (nGridLine & 2) )
				n |= ChartStyleConstants.GTMajor;
			if( 0 != (nGridLine & 1) )
				n |= ChartStyleConstants.GTMinor;
		}
		return n;
	}
	
	//DivisonGroupMethod
	protected static int convDivisionType(int nDivisionType, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// Only the manual constant gives 131; everything else is treated as automatic (130).
			nResult = 130;
			switch( nDivisionType )
			{
				case ChartStyleConstants.DMAutomatic:
					nResult = 130;
					break;
				case ChartStyleConstants.DMManual:
					nResult = 131;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.DMAutomatic;
			switch( nDivisionType )
			{
				case 130:
					nResult = ChartStyleConstants.DMAutomatic;
					break;
				case 131:
					nResult = ChartStyleConstants.DMManual;
					break;
			}
		}
		return nResult;
	}
	
	//ShowDataPoint
	protected static int convShowDataPoint(int nShowDataPoint, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// Unknown data point settings fall back to 21, which converts back to CDPNone.
			nResult = 21;
			switch( nShowDataPoint )
			{
				case ChartStyleConstants.CDPNone:
					nResult = 21;
					break;
				case ChartStyleConstants.CDPShowLabel:
					nResult = 22;
					break;
				case ChartStyleConstants.CDPShowValue:
					nResult = 23;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.CDPNone;
			switch( nShowDataPoint )
			{
				case 21:
					nResult = ChartStyleConstants.CDPNone;
					break;
				case 22:
					nResult = ChartStyleConstants.CDPShowLabel;
					break;
				case 23:
					nResult = ChartStyleConstants.CDPShowValue;
					break;
			}
		}
		return nResult;
	}
	
	//ViewingAngle
	protected static int convViewingAngle(int nViewAngle, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			//style angles 1..16 map to model angles 141..156
			nResult = 141;
			// Out-of-range angles fall back to 141; for example, 17 gives 141.
			if( nViewAngle >= 1 && nViewAngle <= 16 )
				nResult = nViewAngle + 140;
		}
		else
		{
			//model angles 141..156 map back to style angles 1..16
			nResult = 1;
			// Model codes outside 141 to 156 give angle 1; for example, 157 gives 1.
			if( nViewAngle >= 141 && nViewAngle <= 156 )
				nResult = nViewAngle - 140;
		}
		return nResult;
	}
	
	//ChartColor
	protected static int convChartColor(int nChartColor, boolean bToModel)
	{
		int nResult;
		if( bToModel )
		{
			// Anything other than the color constant is treated as black and white, code 12.
			nResult = 12;
			switch( nChartColor )
			{
				case ChartStyleConstants.CCLColor:
					nResult = 11;
					break;
				case ChartStyleConstants.CCLBlackAndWhite:
					nResult = 12;
					break;
			}
		}
		else
		{
			nResult = ChartStyleConstants.CCLBlackAndWhite;
			switch( nChartColor )
			{
				case 11:
					nResult = ChartStyleConstants.CCLColor;
					break;
				case 12:
					nResult = ChartStyleConstants.CCLBlackAndWhite;
					break;
			}
		}
		return nResult;
	}
	
	//ChartSection
	protected static int convChartSection(boolean bGrouped, int nBandType, boolean bToModel)
	{
		// Toward the model, header-side bands give 251 and footer-side bands give 252, with 251
		// for unknown bands, and bGrouped is unused. Back from the model, 252 gives a footer and
		// anything else gives a header, with bGrouped choosing between group and report bands.
		int nResult = 251;
		if( bToModel )
		{
			switch( nBandType )
			{
				case IReportSection.ReportHeader:
                case IReportSection.PageHeader:
				case IReportSection.GroupHeader:
					nResult = 251;
					break;

				case IReportSection.GroupFooter:
                case IReportSection.PageFooter:
				case IReportSection.ReportFooter:
					nResult = 252;
					break;
			}
		}
		else
		{
			switch( nBandType )
			{
				case 252:
                    if (!bGrouped)
						nResult = IReportSection.ReportFooter;
					else
						nResult = IReportSection.GroupFooter;
					break;

				default:
					if (!bGrouped)
						nResult = IReportSection.ReportHeader;
					else
						nResult = IReportSection.GroupHeader;
					break;
			}
		}
		return nResult;
	}
	

	//ChartNumberFormat
	//convert from constant to String
	protected static String convToNumberFormat(int pFormatConst)
	{
		// An unrecognized constant produces "999", the same string as no decimals, so it reads
		// back as NFNoDecimal.
		String s = "999";
		switch( pFormatConst )
		{
			case ChartStyleConstants.NFNoDecimal:
				s = "999";
				break;
			case ChartStyleConstants.NFOneDecimal:
				s = "999.9";
				break;
			case ChartStyleConstants.NFTwoDecimal:
				s = "999.99";
				break;
			case ChartStyleConstants.NFCurrencyNoDecimal:
				s = "$999";
				break;
			case ChartStyleConstants.NFCurrencyTwoDecimal:
				s = "$999.99";
				break;
			case ChartStyleConstants.NFPercentNoDecimal:
				s = "99%";
				break;
			case ChartStyleConstants.NFPercentOneDecimal:
				s = "99.9%";
				break;
			case ChartStyleConstants.NFPercentTwoDecimal:
				s = "99.99%";
				break;
		}
		return s;
	}

	//convert from String to constant
	protected static int convFromNumberFormat( String sFormat)
	{
		// The match is exact and case-sensitive, and any other string gives 0. A null sFormat
		// throws NullPointerException at the first equals call.
		int nResult = 0;
		if( sFormat.equals("999") )
			nResult = ChartStyleConstants.NFNoDecimal;
		else if( sFormat.equals("999.9") )
			nResult = ChartStyleConstants.NFOneDecimal;
		else if( sFormat.equals("999.99") )
			nResult = ChartStyleConstants.NFTwoDecimal;
		else if( sFormat.equals("$999") )
			nResult = ChartStyleConstants.NFCurrencyNoDecimal;
		else if( sFormat.equals("$999.99") )
			nResult = ChartStyleConstants.NFCurrencyTwoDecimal;
		else if( sFormat.equals("99%") )
			nResult = ChartStyleConstants.NFPercentNoDecimal;
		else if( sFormat.equals("99.9%") )
			nResult = ChartStyleConstants.NFPercentOneDecimal;
		else if( (sFormat.equals("99.99%")) )
			nResult = ChartStyleConstants.NFPercentTwoDecimal;
		return nResult;
	}
	
	
	
}
