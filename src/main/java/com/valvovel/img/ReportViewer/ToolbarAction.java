/*
 * A task whose execute asks the inherited controller to go back.
 */
package com.valvovel.img.ReportViewer;

class ToolbarAction extends ReportTask
   { public ToolbarAction(ViewerListener vl) { super(vl); }
     public void execute() { controller.goBack(); } }
