package com.valvovel.img.occa.model;

/** Event notifier for structure events.
*
*/
public class StructureEvent {

	/**
	 * The structure that raised this event; it is passed through and not copied.
	 */
	private Structure source;
	private int type;

	/** If this event indicates a data error that has been fixed, this value will be
	returned for the event type. */
	public static final int DATA_AVAILABLE = 1;
	/** This indicates that the data has changed. Data SHOULD be refetched in order to 
	guarantee that the correct values are being displayed to the user. */
	public static final int DATA_CHANGED   = 2;
	/** Constructs a structure event for the given structure and event type.
	*/
	public StructureEvent(Structure source, int type) {
		this.source = source;
		this.type = type;
	}
	/** Returns the source of this structure event.
	*/
	public Structure getSource() {
		return(source);
	}
	/** Returns the type of structure event.
	*/
	public int getType() {
		return(type);
	}

}
