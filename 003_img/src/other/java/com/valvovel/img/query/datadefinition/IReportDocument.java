package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IReportDocument Java interface class.
 */
public interface IReportDocument extends IDataDocument {

/**
 * Adds a report layout to the data document.
 */
public IReportDefinition getReportDefinition();
public void              setReportDefinition(IReportDefinition iNewValue);

} // end interface IReportDocument
