package com.valvovel.img.query.client.rowset;

import com.valvovel.img.query.datadefinition.IField;
import com.valvovel.img.query.datadefinition.IGroup;

/**
 * Column layout for the flat view and for each group, plus change notification.
 */
public interface RowsetColumnConfig
{
	//prepare for freeing everything, so doesn't need to fire any event
	void removeAll();

	//default flat view config related
	boolean isUsingDefaultFlatViewConfig();
	/**
	 * The flat view uses one field list, while grouped views keep a separate list per group.
	 */
	IField[] getFlatViewConfig();
	IField[] getDefaultFlatViewConfig();
	void setFlatViewConfig(IField[] config);

	//grouped view config related: config to different IGroup
	void addConfig(IGroup group, IField[] config);
	void removeConfig(IGroup group);
	//if it's using the default same as generated from IGroup
	boolean isUsingDefaultConfig(IGroup group);
	/**
	 * Same lookup as the IGroup overload, with the group given by its index.
	 */
	boolean isUsingDefaultConfig(int iGroupIndex);
	//may return null for using default as generated from Group
	IField[] getConfig(IGroup group);
	IField[] getConfig(int iGroupIndex);
	//if not exist a config, one will be generated from IGroup
	IField[] getDefaultConfig(IGroup group);
	IField[] getDefaultConfig(int iGroupIndex);

	//event related
	void addRowsetColumnConfigListener(RowsetColumnConfigListener listener);
	void removeRowsetColumnConfigListener(RowsetColumnConfigListener listener);
	/**
	 * Marks the start of a batch of changes, closed by endChanges.
	 */
	void beginChanges();
	void endChanges();
};
