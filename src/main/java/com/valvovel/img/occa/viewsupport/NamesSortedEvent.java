package com.valvovel.img.occa.viewsupport;

/**
 * Tells a NamesSortedListener that the viewpoint has sorted dimension names; the type says how far
 * the sort went.
 */
public class NamesSortedEvent extends java.util.EventObject {

	/** Every name of the dimension has been sorted. */
	public static final int COMPLETE_SORT = 1;

	private final int type;

	public NamesSortedEvent(Object source, int type) {
		super(source);
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
