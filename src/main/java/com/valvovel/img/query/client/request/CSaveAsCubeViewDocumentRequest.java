/*
 * Carries a cube view document together with the save-as settings inherited from the data document
 * request, so a client can ask for that cube view to be saved under a display name and directory
 * item.
 */
package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.ICubeViewDocument;

public class CSaveAsCubeViewDocumentRequest extends CSaveAsDataDocumentRequest implements ISaveAsCubeViewDocumentRequest {
    protected ICubeViewDocument m_cubeViewDocument;

    public CSaveAsCubeViewDocumentRequest() {
        super();
    }

    /**
     * The request type is passed through unchanged, so the caller supplies the code, such as
     * saveAsCubeViewDocumentRequest; the no-argument constructor leaves the plain data document
     * save-as code instead.
     */
    public CSaveAsCubeViewDocumentRequest(int requestType, String displayName, String directoryItemUID, boolean overwriteExisting, ICubeViewDocument cubeViewDoc) {
        super(requestType, displayName, directoryItemUID, overwriteExisting);
        m_cubeViewDocument = cubeViewDoc;
    }

    public ICubeViewDocument getCubeViewDocument() { return m_cubeViewDocument; }

    public void setCubeViewDocument(ICubeViewDocument cubeViewDoc) { m_cubeViewDocument = cubeViewDoc; }
}
