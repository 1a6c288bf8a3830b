package com.valvovel.img.query.client.ui.helpers;

/**
 * Listeners read the new modified state from the action command of the fired event.
 */
public interface ModifiedStateTrackerInterface extends ActionTrackerInterface
{
	/** Fired when the modified state changed to "modified". */
    public final static String ActionCommandSetModified="modified";
	/** Fired when the modified state changed to "not modified". */
    public final static String ActionCommandSetNotModified="not modified";
    public boolean isModified();
    public void setModified(boolean modified);
}
