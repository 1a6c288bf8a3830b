package com.valvovel.img.query.client.request;

import com.valvovel.img.query.datadefinition.IByteArray;

/**
 * @note used to transfer the attached format from a report document to the image residing on the server
 * @setpublic
 */
public interface IAttachedDataDocumentRequest extends IRequestBase {
    /**
     * @return the user friendly name of the document
     * @setpublic
     */
    public String getName();

    /**
     * Set user friendly name of the document.
     *
     * @setpublic
     */
    public void setName(String docName);

    /**
     * @return the attached (binary) format as bytes
     * @setpublic
     */
    public IByteArray getBytes();

    /**
     * Set the attached (binary) format as bytes.
     *
     * @setpublic
     */
    public void setBytes(IByteArray docBytes);
}
