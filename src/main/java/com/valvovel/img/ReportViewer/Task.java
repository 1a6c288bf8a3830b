/*
 * A single unit of work, run by calling execute.
 */
package com.valvovel.img.ReportViewer;

public interface Task {

  public void execute();

}
