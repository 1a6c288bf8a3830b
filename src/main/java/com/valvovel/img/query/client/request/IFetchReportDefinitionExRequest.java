package com.valvovel.img.query.client.request;

/**
 * Request for fetching/updating the report definition
 */
public interface IFetchReportDefinitionExRequest extends IRequestBase {
    /**
     * Returns report definition. Can be IDocument for the full report definition or
     * IDocumentDefinition for the partial definition for ImageDesigner.
     * @return report definition
     */
    public Object getObject();

    /**
     * Sets the report definition.
     * @param object the report definition, could be IDocument or IDocumentDefinition
     */
    public void setObject(Object object);
}
