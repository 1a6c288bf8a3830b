package com.valvovel.img.query.client.request;

/**
 * Areas are indexed by Y indent as given in ReportAreaCode. getArea returns null for a missing
 * area.
 */
public interface IReportAreasInfo extends IRequestBase {

    /**
     * setArea with an index above the maximum level + 1 is silently ignored, with no error raised.
     */
    public int getNAreas();


    /**
     * Return the area at the specified Y indent.
     * 
     * @return the area or null if area does not exist.
     * @see com.valvovel.img.query.datadefinition.ReportAreaCode for
     *      yAreaIndx interpretations.
     */
    public IReportArea getArea(int yAreaIndex);


    /**
     * Set the area at the specified Y indent, replacing any area that is already
     * present at that indent.  If the yAreaIndx is > (the maximum 
     * level + 1), the area is not set and no error is returned.
     * 
     * @see #addArea(IReportArea)
     * @see com.valvovel.img.query.datadefinition.ReportAreaCode for
     *      yAreaIndx interpretations.
     */
    public void setArea(int yAreaIndex, IReportArea area);


    /**
     * Add an area.
     * 
     * @see #setArea(int, IReportArea)
     * @see com.valvovel.img.query.datadefinition.ReportAreaCode for
     *      yAreaIndx interpretations.
     **/
    public void addArea(IReportArea area);


    /**
     * Remove the given area.
     */
    public void removeArea(IReportArea area);

}
