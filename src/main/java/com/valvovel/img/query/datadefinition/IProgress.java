/*
 * Progress state made of a current position, a maximum, a status code and status text, each with a
 * getter and a setter.
 */
package com.valvovel.img.query.datadefinition;

public interface IProgress extends IBase {

    // IProgress public methods.

    int getPos();

    void setPos(int value);

    int getMax();

    void setMax(int value);

    int getStatusCode();

    void setStatusCode(int value);

    String getStatusText();

    void setStatusText(String value);
}
