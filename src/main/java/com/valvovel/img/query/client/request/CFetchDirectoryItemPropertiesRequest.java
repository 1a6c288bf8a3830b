/*
 * Request of type fetchDirectoryItemPropertiesRequest pairing one IDirectoryItem with an array of
 * property IDs; both are set only through the constructor, and the no-argument form leaves them
 * null.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.DirectoryItemPropertyID;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

public class CFetchDirectoryItemPropertiesRequest extends CRequestBase implements IFetchDirectoryItemPropertiesRequest {
	protected IDirectoryItem		m_dirItem;
	protected DirectoryItemPropertyID[]	m_aPropertyIDs;

	public CFetchDirectoryItemPropertiesRequest() {
		this(null, null);
	}

	public CFetchDirectoryItemPropertiesRequest(IDirectoryItem dirItem, DirectoryItemPropertyID[] aIds) {
		super(DataRequestType.fetchDirectoryItemPropertiesRequest);
		m_dirItem = dirItem;
		m_aPropertyIDs = aIds;
	}

	public IDirectoryItem getDirectoryItem() {
		return m_dirItem;
	}

	/**
	 * A null array counts as zero properties.
	 */
	public int getPropertyCount() {
		if (m_aPropertyIDs == null) {
			return 0;
		}
		else return m_aPropertyIDs.length;
	}

	/**
	 * Indexes the array directly; iProp must be below getPropertyCount().
	 */
	public DirectoryItemPropertyID getProperty(int iProp) {
		return m_aPropertyIDs[iProp];
	}
}
