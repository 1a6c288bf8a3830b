/*
 * Contract for a parameter editor that reads and writes an EMParameterValue, restores values and
 * reports validity to StateListeners.
 */
package com.valvovel.img.ReportViewer.http;

public interface ParameterInput {
    public int isReadable();
    public EMParameterValue getValue(int type);
    public void setValue(EMParameterValue value);
    public boolean getSeed();
    public void restore(EMParameterValue value);
    public void getUrlString();
    public void addListener(StateListener listener);
    public void removeListener(StateListener listener);
}
