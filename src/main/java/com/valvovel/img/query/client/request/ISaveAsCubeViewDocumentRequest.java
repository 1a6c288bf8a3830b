package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.ICubeViewDocument;

/**
 * A request to save an existing cube view document to a given directory in the
 * user document directory.
 * 
 */
public interface ISaveAsCubeViewDocumentRequest 
	extends ISaveAsDataDocumentRequest 
{
	/**
	 * Names the cube view document to be saved under the directory and display name set in the
	 * base request.
	 */
	public ICubeViewDocument getCubeViewDocument();
	public void setCubeViewDocument(ICubeViewDocument cubeViewDoc);
}
