package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

/**
 * Column selections for each group level and for the flat view, with column widths. Changes made
 * between beginChanges and endChanges are reported to listeners as a batch.
 */
public interface RowsetColumnConfig
{
	/**
	 * Determines whether using default config for flat view. If there has ever been an config for flat view, 
	 * e.g., using setFlatViewConfig(), then return false, otherwise, return true
	 *
	 * @return flag indicating the config for flat view has never been changed for the current data definition
	 */
	public boolean isUsingDefaultFlatViewConfig();

	/**
	 * Get config for flat view. If there has never been an config for flat view, e.g., using setFlatViewConfig(), then
	 * return the default config.
	 *
	 * @return fields configured for flat view
	 */
	public IField[] getFlatViewConfig();

	/**
	 * Set config for flat view for the data def that is currently binded<br>
	 */
	public void setFlatViewConfig(IField[] anyIFields);

	/**
	 * Gets the default IFields if no flat view config is ever set before. By default, it should be all result fields.
	 *
	 * @return all result fields in this data def
	 */
	public IField[] getDefaultFlatViewConfig();

	/**
	 * Gets the current column width for flat view.
	 * New result fields (e.g., those fields never created before in this data def)
	 * in flat view will cause the refresh of the width array when this method is called.
	 *
	 * @return column width for flat view
	 */
	public int[] getFlatViewColWidthConfig();

	/**
	 * Sets one flat view column width. This does not fire a change event.
	 */
	public void setFlatViewColWidthConfig(int nCol , int nWidth);

	/**
	 * Set config for specified group.
	 */
	public void addConfig(IGroup _IGroup , IField[] anyIField);

	/**
	 * Removes the config for a group; null means the root group. Afterwards the default config
	 * applies again.
	 */
	public void removeConfig(IGroup _IGroup);

	/**
	 * Determines whether using default config for the specified group.
	 *
	 * @return flag indicating the config for the specified group has never been changed for the current data definition
	 */
	public boolean isUsingDefaultConfig(IGroup _IGroup);

	/**
	 * Level 0 refers to the root group; higher levels refer to the stored groups at that level.
	 */
	public boolean isUsingDefaultConfig(int nGroupLevel);

	/**
	 * Gets rowset columns config for the specified group.
	 * If there is not setting before and the filed array is a null, (e.g. using default). 
	 * this method will return the default result-fields specified by the data def.<br>
	 * This method assumes the IField[] returned with some Fileds may be removed from this data definition.<br>
	 * This method always returns non-null array, but may have a length of zero in the case all columns
	 * are removed from the data definition.
	 *
	 * @return columns configuration for specified group
	 */
	public IField[] getConfig(IGroup _IGroup);	

	/**
	 * Same as getConfig for a group, but looks the group up by its level.
	 */
	public IField[] getConfig(int nGroupLevel);

	/**
	 * Gets the default IFields if no config is set for the specified group
	 *
	 * @return default result fields for the specified group
	 */
	public IField[] getDefaultConfig(IGroup _IGroup);

	/**
	 * Returns the default fields for a level; a negative level gives an empty array.
	 */
	public IField[] getDefaultConfig(int nGroupLevel);

	/**
	 * Gets the current column width for the specified group as an array of int.
	 * The method will refresh the width array when there is new result fields added to e.g. never
	 * appear in the specified group before.
	 *
	 * @return column widths for the specified group level
	 */
	public int[] getColWidthConfig(int nGroupLevel);

	/**
	 * Sets one column width at a group level; out-of-range columns are ignored and no event fires.
	 */
	public void setColWidthConfig(int nGroupLevel, int nCol , int nWidth);

	/**
	 * Clears the stored group configs and widths.
	 */
	public void removeAll();

	/**
	 * Adds a listener notified of column config changes
	 */
	public void addRowsetColumnConfigListener(RowsetColumnConfigListener listener);
	
	/**
	 * Removes a listener notified of column config changes
	 */
	public void removeRowsetColumnConfigListener(RowsetColumnConfigListener listener);

	/**
	 * Call this method before setting some values to the RowsetColumnConfig
	 */
	public void beginChanges();

	/**
	 * Call this method after setting some values to the RowsetColumnConfig
	 */
	public void endChanges();
}
