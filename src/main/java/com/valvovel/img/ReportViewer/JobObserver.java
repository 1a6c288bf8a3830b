package com.valvovel.img.ReportViewer;

////////////////////////////////////////////////////////////////////
// Interface JobObserver observes processing jobs to see when 
// any are active and when all are finished.
////////////////////////////////////////////////////////////////////

public interface JobObserver
{
    // Method to start and stop a job:
    public void addJob(Stoppable job);
    /**
     * Each job passed to addJob is expected to be passed to removeJob once it finishes.
     */
    public void removeJob(Stoppable job);

}
