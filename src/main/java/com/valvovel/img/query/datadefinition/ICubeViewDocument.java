/*
 * A data document that views a cube, adding the cube's URI, a byte array named WDF, a name service
 * IOR string, and the cube's definition and data info objects.
 */
package com.valvovel.img.query.datadefinition;

public interface ICubeViewDocument extends IDataDocument {

    String getCubeURI();

    void setCubeURI(String value);

    IByteArray getWDF();

    void setWDF(IByteArray value);

    String getNameServiceIOR();

    void setNameServiceIOR(String value);

    ICubeDefinition getCubeDefinition();

    void setCubeDefinition(ICubeDefinition value);

    ICubeDataInfo getCubeDataInfo();

    void setCubeDataInfo(ICubeDataInfo value);
}
