/*
 * Converts a cube drill-through selection into a search filter formula and a readable description
 * of the selection. setDrillThruInfo walks the drill-through descriptions and matches each one to
 * a cube dimension by name. It passes each level value to appendFieldRange for ordinary
 * hierarchies or to appendDateTimeRange for date hierarchies, and both append ANDed conditions to
 * one shared formula buffer. getValue picks each level's text from long names or field names
 * according to the drill-through option bits. The nested expert models list result and group
 * fields, and setModel drops the select page and registers this tool as the group context.
 */
package com.valvovel.img.query.client.ui.cubedesign;

import com.valvovel.img.experts.search.model.SearchExpertModel;
import com.valvovel.img.occa.viewsupport.DrillThru;
import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.dialogs.QuerySearchExpertModel;
import com.valvovel.img.query.client.ui.dialogs.QuerySearchSelectExpertModel;
import com.valvovel.img.query.client.ui.dialogs.STQuerySearchExpertModel;
import com.valvovel.img.query.client.ui.dialogs.SearchTool;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import com.valvovel.img.query.datadefinition.DateHierarchyOptions;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.ICubeDataInfo;
import com.valvovel.img.query.datadefinition.ICubeDefinition;
import com.valvovel.img.query.datadefinition.ICubeViewDocument;
import com.valvovel.img.query.datadefinition.IDataDefinition;
import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IFilter;
import com.valvovel.img.query.datadefinition.IHierarchy;
import com.valvovel.img.query.datadefinition.IHierarchyLevel;
import com.valvovel.img.query.datadefinition.ISummaryField;
import com.valvovel.img.query.rowset.IGroupPath;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ListModel;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.Vector;

public class DrillThruTool extends SearchTool
	implements GroupContentViewContext
{

/**
 * Fallback prefixes removed from quarter and week labels when the data info supplies no format
 * string of its own.
 */
static final String ODHAPI_QUARTER_PREFIX = "Q";
static final String ODHAPI_WEEK_PREFIX = "Week ";

/**
 * Search expert model used by the drill-through tool.
 */
public static class DrillThruQuerySearchExpertModel
						extends STQuerySearchExpertModel {
	/**
	 * Select expert model offering the result and group fields of the data definition.
	 */
	public static class DrillThruQuerySearchSelectExpertModel
							extends QuerySearchSelectExpertModel {
		/**
		 * Owning expert model; setModified is forwarded to it so that edits in this page mark the
		 * whole search as modified.
		 */
		private DrillThruQuerySearchExpertModel	expertModel;
		public DrillThruQuerySearchSelectExpertModel( DrillThruQuerySearchExpertModel
													model, QueryDocument doc ) {
			super( doc );
			expertModel = model;
		}

		public void setModified( boolean bModified ) {
			expertModel.setModified( bModified );
		}

		/**
		 * Summary fields are replaced by the field they summarize and duplicates are dropped.
		 * Existing FieldItems are then reused in place of matching fields, new entries are
		 * appended after the old ones, and the old leading range is removed.
		 */
		protected void _setupFieldList( DefaultListModel listModel, int nCount ) {
			IDataDefinition dataDef = m_dataDefController.getDataDefinition( );
			int	nResultNum = dataDef.getResultFieldCount( );
			int nGroupNum = dataDef.getGroupCount( );

			Vector fields = new Vector( nResultNum + nGroupNum );

			// add result fields
			int nNum = dataDef.getResultFieldCount( );
			for ( int i = 0; i < nNum; i++ ) {
				IField field = dataDef.getResultFields( i );
				if ( field instanceof ISummaryField )
					field = ( ( ISummaryField ) field ).getSummarizedField( );
				if ( fields.indexOf( field ) == -1 )
					fields.addElement( field );
			}

			// add group fields
			nNum = dataDef.getGroupCount( );
			for ( int i = 0; i < nNum; i++ ) {
				IField field = dataDef.getGroups( i ).getConditionField( );
				if ( fields.indexOf( field ) == -1 )
					fields.addElement( field );
			}

			nNum = fields.size( );
			int foundIdx;
			// The nCount argument is overwritten here and then holds the number of entries already
			// in the list.
			nCount = listModel.getSize( );
			for ( int i = 0; i < nCount; i++ ) {
				FieldItem item = ( FieldItem ) listModel.getElementAt( i );
				foundIdx = fields.indexOf( item.m_field );
				// Putting the existing FieldItem back instead of a new one keeps whatever state
				// that item already carries.
				if ( foundIdx != -1 )
					fields.setElementAt( item, foundIdx );
			}
			for ( int i = 0; i < nNum; i++ ) {
				Object obj = fields.elementAt( i );
				if ( obj instanceof IField ) {
					obj = new FieldItem( ( IField ) obj );
					fields.setElementAt( obj, i );
				}
				Debug.ASSERT( obj instanceof FieldItem );
				listModel.addElement( obj );
			}
			// removeRange is inclusive, so with nCount 3 it removes indexes 0 to 2 and leaves only
			// the entries appended above.
			if ( nCount > 0 )
				listModel.removeRange( 0, nCount - 1 );
   		}
	} // end of class DrillThruQuerySearchSelectExpertModel

	private DrillThruTool	drillThruTool;

	/**
	 * The tool passed as dlg is kept for this model, while tool goes to the superclass;
	 * createSearchExpertModel passes this tool for both.
	 */
	public DrillThruQuerySearchExpertModel(
								DrillThruTool dlg,
								DrillThruTool tool,
								IFilter filter ) {
		super( tool, filter );
		drillThruTool = dlg;
	}

	protected QuerySearchSelectExpertModel createSelectExpertModel(
													QueryDocument doc )
	{
		return new DrillThruQuerySearchSelectExpertModel( this, doc );
	}
	public int getMode( ) {
		return 1;
	}
}



/**
 * Text of the form "dimension=value, ...", built by setDrillThruInfo and returned by
 * getSearchFormula.
 */
protected String m_sSearchCriteria;
/**
 * Bracketed list of the deepest level value of each matched dimension, built by setDrillThruInfo
 * and returned as the group path text.
 */
protected String m_sGroupContext;

public DrillThruTool( QueryDocument doc ) {
	super( doc );
    setBorder( BorderFactory.createEmptyBorder( 4, 5, 6, 5 ) );
}

public void updateFieldLists( ) {
	super.update( );
}

/**
 * When no fields have been chosen, every available field is copied into the chosen list before
 * verifying and switching to the result page.
 */
public void updateSearchResult( ) {
	EditableListModel toModel = m_chooseFieldsExpert.getToListModel( );
	ListModel fromModel = m_chooseFieldsExpert.getFromListModel( );

	int nCount;
	if ( toModel.getSize( ) == 0 ) {
		nCount = fromModel.getSize( );
		for ( int i = 0; i < nCount; i++ )
			toModel.addElement( fromModel.getElementAt( i ) );
	}

	verify( true );
	m_expertHolder.gotoDialogPage( m_resultTablePage );
}


public void dispose( ) {
    super.dispose();
}

public void setModel( SearchExpertModel em, boolean bCreateData ) {
	super.setModel( em, bCreateData );
	// The select page is removed, and a QuerySearchExpertModel is given this tool as its group
	// content context.
	m_expertHolder.removeDialogPage( m_selectExpertPage );

	if ( em instanceof QuerySearchExpertModel )
		( ( QuerySearchExpertModel ) em).setGroupContentViewContext( this );
}

public QuerySearchExpertModel createSearchExpertModel( IFilter filter ) {
	return( new DrillThruQuerySearchExpertModel( this, this, filter ) );
}


public void setDrillThruInfo(
	ICubeViewDocument cubeDoc,
	DrillThru drillThru
) throws InvalidDrillThruInfoException {

	ICubeDefinition def = cubeDoc.getCubeDefinition( );
	ICubeDataInfo dataInfo = cubeDoc.getCubeDataInfo( );

	DrillThru.Description[] descriptions = drillThru.getDescription( );

	// Existing field range items are cleared, and the free-editing formula is rebuilt from scratch
	// below.
	IFilter filter = getSearchFilter( );
	filter.removeAllFieldRangeItem( );
	StringBuffer sbCriteria = new StringBuffer( );
	StringBuffer sbGroupContext = new StringBuffer( "[" );
	StringBuffer sbFormula = new StringBuffer( );
	for ( int i = 0; i < descriptions.length; i++ ) {
		DrillThru.Description desc = descriptions[ i ];
		String dimensionName = desc.getDimensionName( );
		int nDimensionIndex = findDimensionIndexByName(
									def,
									dimensionName );
		// A description whose dimension name is not in the cube adds nothing to the formula, the
		// context or the criteria.
		if ( nDimensionIndex < 0 )
			continue;
		IHierarchy hierarchy = def.getDimension( nDimensionIndex ).getHierarchy( 0 );
		Vector fieldNames = desc.getFieldNames( );
		Vector longNames = desc.getLongNames( );
		Debug.ASSERT( longNames.size() > 0 );
		Debug.ASSERT( longNames.size() == fieldNames.size() );
		// The last entry is the deepest level selected, so it alone is used for the context and
		// criteria text.
		String value = getValue(
							dataInfo,
							longNames,
							fieldNames,
							longNames.size() - 1 );

		if ( i > 0 ) {
			sbGroupContext.append( ", " );
			sbCriteria.append( ", " );
		}
		sbGroupContext.append( value );
		sbCriteria.append( dimensionName + "=" +  value );

		if ( !hierarchy.isDateTimeHierarchy() ) {
			// With an All level, entry 0 stands for All and is skipped. For longNames of size 3,
			// entries 1 and 2 map to levels 0 and 1, and the loop stops once an entry has no
			// matching level.
			int nLevelShift = 0;
			if ( hierarchy.hasLevelAll() ) {
				nLevelShift = -1;
			}
			int nHierarchyTotal = longNames.size( );
			for ( int j = 0; j < nHierarchyTotal; j ++ ) {
				int nLevelIndex = j + nLevelShift;
				if ( nLevelIndex < 0 )
					continue;
				if ( hierarchy.getHierarchyLevelCount() <= nLevelIndex )
					break;
				value = getValue( dataInfo, longNames, fieldNames, j );
				IHierarchyLevel level = hierarchy.getHierarchyLevel( nLevelIndex );
				IField field = level.getField( );
				appendFieldRange(
						dataInfo, field, value,
						fieldNames, longNames, j, sbFormula );
			}
		}
		else {
			appendDateTimeRange(
					dataInfo, hierarchy,
					longNames, fieldNames, sbFormula );
		}
	}
	String sFormula = sbFormula.toString( );
	// The filter is only replaced and marked modified when the new formula differs from the
	// current text, so applying the same drill-through again changes nothing.
	if ( !sFormula.equals( filter.computeText( ) ) ) {
		filter.setFreeEditingText( sFormula );
		setModified( true );
	}
	Debug.TRACE( "drill thru formula: " + filter.computeText( ) );
	sbGroupContext.append( "]" );
	m_sGroupContext = sbGroupContext.toString( );
	m_sSearchCriteria = sbCriteria.toString( );
}

protected void appendFieldRange(
		ICubeDataInfo dataInfo,
		IField field,
		String value,
		Vector fieldNames,
		Vector longNames,
		int nIndex,
		StringBuffer sbFormula )
{
	Object[] nullMembers = null;
	// An empty or null value adds no condition.
	if ( value == null || value.length( ) == 0 ) {
		return;
	}
	// skip the null member
	String sNullMember = dataInfo.getNullFieldPattern();
	if ( sNullMember != null && sNullMember.length() > 0 ) {
		// A {0} in the null-member pattern is filled with the parent entry's value, or with an
		// empty string at the top entry or when the parent value is null. A value equal to the
		// resulting text is treated as the null member and adds no condition.
		if ( sNullMember.indexOf( "{0}" ) >= 0 ) {
			if ( nIndex >= 1 ) {
				String sParentMember = getValue(
									dataInfo,
									longNames,
									fieldNames,
									nIndex - 1 );
				if ( sParentMember != null )
					nullMembers = new Object[] { sParentMember };
				else
					nullMembers = new Object[] { "" };
			}
			else
				nullMembers = new Object[] { "" };
			sNullMember = MessageFormat.format( sNullMember, nullMembers );
			sNullMember.trim( );
		}
		value.trim( );
		if ( value.equals( sNullMember ) )
			return;
	}

	String sCriteria = null;
	// Numeric types give an unquoted equality, booleans give the field itself or its negation, and
	// string and memo types give a quoted equality. Date types are asserted never to reach here,
	// and any other type adds nothing.
	switch( field.getType( ).value( ) ) {
		case FieldValueType._int8sField :
		case FieldValueType._int8uField :
		case FieldValueType._int16sField :
		case FieldValueType._int16uField :
		case FieldValueType._int32sField :
		case FieldValueType._int32uField :
		case FieldValueType._numberField :
		case FieldValueType._currencyField :
			sCriteria = "{0} = {1}";	// no need for decimal
			break;

		case FieldValueType._booleanField :
			boolean bValue;
			// Besides "1" and "0", Boolean.valueOf treats only a case-insensitive "true" as true.
			if ( value.equals("1") )
				bValue = true;
			else if ( value.equals( "0" ) )
				bValue = false;
			else
				bValue = Boolean.valueOf( value ).booleanValue( );
			if ( bValue )
				sCriteria = "{0}";
			else
				sCriteria = "not({0})";
			break;

		case FieldValueType._dateField :
		case FieldValueType._timeField :
		case FieldValueType._dateTimeField :
			Debug.ASSERT( false ); // should not happen
			break;

		case FieldValueType._stringField :
		case FieldValueType._transientMemoField :
		case FieldValueType._persistentMemoField :
			sCriteria = "{0} = \"{1}\"";
			break;

		default :
			break;
	}
	if ( sCriteria != null ) {
		// For a field whose formula form is F and the value 5, this gives "F = 5", wrapped as "(F
		// = 5)" and joined to earlier conditions with " AND ".
		sCriteria = MessageFormat.format(
									sCriteria,
									new Object[ ] {
										field.getFormulaForm( ),
										value } );
		if ( sbFormula.length( ) > 0 )
			sbFormula.append( " AND " );
		sbFormula.append( "(" ).append( sCriteria ).append( ")" );
	}
}

protected void appendDateTimeRange(
		ICubeDataInfo dataInfo,
		IHierarchy hierarchy,
		Vector longNames,
		Vector fieldNames,
		StringBuffer sbFormula )
{
	Debug.ASSERT( hierarchy.isDateTimeHierarchy() );

	String sCriteria;
	int nLevelShift = 0;
	if ( hierarchy.hasLevelAll() ) {
		nLevelShift = -1;
	}
	// counts the levels whose date options exist in the hierarchy
	int nDateLevel = 0;
	int optionsMask = 0;
	int nHierarchyIndex = 0;
	int nTotalHierarchyLevels = hierarchy.getHierarchyLevelCount();
	int nHierarchyTotal = longNames.size( );
	for ( int i = 0; i < nHierarchyTotal; i ++ ) {
		int nLevelIndex = i + nLevelShift;
		if ( nLevelIndex < 0 )
			continue;

		IHierarchyLevel level = null;
		// nHierarchyIndex carries over between entries, so the search resumes past levels already
		// examined. When no qualifying level with the wanted count remains, level stays null and
		// the entry is skipped.
		while ( nHierarchyIndex < nTotalHierarchyLevels ) {
			level = hierarchy.getHierarchyLevel( nHierarchyIndex );
			optionsMask = level.getDateHierarchyOptions();
			if ( hierarchy.dateHierarchyOptionsExists( optionsMask ) ) {
				nHierarchyIndex ++;
				if ( nDateLevel++ == nLevelIndex )
					break;
			}
			// not this level, continue
			level = null;
			nHierarchyIndex ++;
		}
		if ( level == null )
			continue;

		String value = getValue( dataInfo, longNames, fieldNames, i );
		// When getValue finds no text for this entry, no condition is added for its level.
		if ( value == null )
			continue;
		IField field = level.getField( );

		// datetime range
		sCriteria = null;
		optionsMask = level.getDateHierarchyOptions();
		switch( optionsMask ) {
			case DateHierarchyOptions._year:
				sCriteria = "Year( {0} ) = {1}";
				break;
			case DateHierarchyOptions._quarter: {
				// Month 8 gives Truncate(10 / 3) = 3. The label prefix is removed, so "Q3" becomes
				// "3" when the default prefix applies.
				sCriteria = "Truncate((Month ({0}) + 2) /3) = {1}";
				String sSepStr = dataInfo.getQuaterFormatString( );
				if ( sSepStr == null )
					sSepStr = ODHAPI_QUARTER_PREFIX;
				if ( value.startsWith( sSepStr ) )
					value = value.substring( sSepStr.length( ) );
				break;
			}
			case DateHierarchyOptions._month:
				try {
					// The formatter and calendar are created once in GMT and cached. The month
					// name is parsed with the default locale, so "March" yields MONTH 2 and the
					// value "3".
					if ( m_dateFormat == null ) {
						SimpleTimeZone gmt = new SimpleTimeZone( 0, "GMT" );
						m_dateFormat = new SimpleDateFormat( "MMMMM" );
						m_dateFormat.setTimeZone( gmt );
						m_calendar = Calendar.getInstance( gmt );
					}
					Date date = m_dateFormat.parse( value );
					m_calendar.setTime( date );
					int nMonth = m_calendar.get( Calendar.MONTH ) + 1;
					value = Integer.toString( nMonth );
					sCriteria = "Month( {0} ) = {1}";
				}
				catch ( ParseException e ) {
					Debug.TRACE( e.toString() );
					// A month name that cannot be parsed adds no condition for this level.
					sCriteria = null;
				}
				break;
			case DateHierarchyOptions._day:
				sCriteria = "Day( {0} ) = {1}";
				break;
			case DateHierarchyOptions._week: {
				// Counts weeks from January 1st: January 15th gives Truncate(14 / 7 + 1) = 3, and
				// the label "Week 3" is reduced to "3" with the default prefix.
				sCriteria = "Truncate ((Date({0}) - Date (Year ({0}), 1, 1))/7 + 1) = {1}";
				String sSepStr = dataInfo.getWeekFormatString( );
				if ( sSepStr == null )
					sSepStr = ODHAPI_WEEK_PREFIX;
				if ( value.startsWith( sSepStr ) )
					value = value.substring( sSepStr.length( ) );
				break;
			}
			case DateHierarchyOptions._hour:
				sCriteria = "Hour( {0} ) = {1}";
				break;
			case DateHierarchyOptions._minute:
				sCriteria = "Minute( {0} ) = {1}";
				break;
			case DateHierarchyOptions._second:
				sCriteria = "Second( {0} ) = {1}";
				break;
			default:
				sCriteria = null;
				break;
		}
		if ( sCriteria != null ) {
			sCriteria =  MessageFormat.format(
										sCriteria,
										new Object[ ] {
											field.getFormulaForm( ),
											value } );
			if ( sCriteria != null ) {
				if ( sbFormula.length( ) > 0 )
					sbFormula.append( " AND " );
				sbFormula.append( "(" ).append( sCriteria ).append( ")" );
			}
		}
	}
}

/**
 * Returns the "dimension=value" criteria text, not the filter formula.
 */
public String getSearchFormula( ) {
	return m_sSearchCriteria;
}


/**
 * Fixed values: group level 0 and no group path; only the path text carries the drill-through
 * context.
 */
public int getCurrentGroupLevel( ) {
	return 0;
}

public IGroupPath getCurrentGroupPath( ) {
	return null;
}

public String getCurrentGroupPathText( ) {
	return m_sGroupContext;
}


/**
 * Matching ignores case and the first match wins; -1 means no dimension has that name.
 */
protected int findDimensionIndexByName( ICubeDefinition def, String sName ) {

	int nTotal = def.getDimensionCount( );
	int nIndex = -1;

	for( int i = 0; i < nTotal; i++ ) {
		if( ( def.getDimension( i ).getName( ) ).equalsIgnoreCase( sName ) ) {
			return i;
		}
	}
	return nIndex;
}

protected String getValue( ICubeDataInfo dataInfo, Vector longNames, Vector fieldNames, int nIndex ) {

	String value = null;
	// Bit 1 takes the long name alone. Bit 2 also falls back to the field name when the long name
	// is null. Bit 1 wins when both are set, and with neither bit the result is null.
	if ( ( dataInfo.getDrillThroughOptions() & 1 ) != 0) {
		value = ( String ) longNames.elementAt( nIndex );
	}
	else if ( ( dataInfo.getDrillThroughOptions() & 2 ) != 0) {
		value = ( String ) longNames.elementAt( nIndex );
		if ( value == null )
			value = ( String ) fieldNames.elementAt( nIndex );
	}
	return value;
}

/**
 * Transient cache for month parsing; it is not serialized and is rebuilt on first use.
 */
protected transient SimpleDateFormat m_dateFormat;
protected transient Calendar m_calendar;
}
