package com.valvovel.img.experts.chartwiz;

import java.util.EventObject;

/**
 * class SelectionChangeEvent extends the EventObject used to notify
 * SelectionChangeListener objects of the change in selection of various options.
 *
 */
public class SelectionChangeEvent extends EventObject
{
	/**
	 * Holds one of the ID_ constants below, but the constructor takes any int and does not check
	 * that it is in range.
	 */
	protected int changedOptionId;

	//
	// IDs used to indicate that a particular selection has been changed. There
	// are no special rules as to what these values should be except that they
	// should not be confused with IDs used by the underlying component.
	//
	// These IDs are used to uniquely identify the cause of the change, such as
	// the choice of a different major chart type, or a different layout, and
	// so on.
	//
	public static final int ID_FIRST = 5000;
	/**
	 * The IDs run upward from ID_FIRST. A new ID should take the next free value so that listeners
	 * can keep telling the IDs apart.
	 */
	public static final int ID_MAJOR_TYPE = 5001;
	public static final int ID_MINOR_TYPE = 5002;
	public static final int ID_CHART_LAYOUT = 5003;
	public static final int ID_CONDITION_FIELD = 5004;
	public static final int ID_DATA_FIELD = 5005;
	public static final int ID_AGGREGATE_FUNCTION = 5006;
	public static final int ID_GROUP_PLACEMENT = 5007;
	public static final int ID_TITLE_TEXT = 5008;
	public static final int ID_TEXT_FORMAT = 5009;

	/**
	 * Constructor
	 *
	 * @param source Object on which the Event initially occurred.
	 * @param changedOptionId One of the IDs defined above, identifying the
	 * selection that was changed.
	 */
	public SelectionChangeEvent( Object source, int changedOptionId )
	{
		// The EventObject constructor throws IllegalArgumentException when source is null, so
		// every event must have a source.
		super( source );
		this.changedOptionId = changedOptionId;
	}

	/**
	 * Returns the ID of the option which has changed
	 *
	 * @return ID of the option which has changed
	 */
	public int getChangedOptionId()
	{
		return changedOptionId;
	}
};
