/*
 * Contract for adding tasks, reading the current one and advancing past it.
 */
package com.valvovel.img.ReportViewer;

public interface TaskQueue {
  
  public boolean addTask(Task task);
  
  public Task getCurrentTask();
  
  public void advance();
  
}
