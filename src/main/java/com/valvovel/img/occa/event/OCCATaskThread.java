package com.valvovel.img.occa.event;

/** Class OCCATaskThread is a TaskThread for the OCCA. Currently all
  * access to the OCCA by Tasks must be done serially, therefore there can be
  * only one OCCATaskThread.
  *
  */


public class OCCATaskThread extends TaskThread {

  private static OCCATaskThread singleton;

  /** Returns the current OCCATaskThread, creating and starting a new one
    * if there is none or the previous one is no longer alive.
    */
  public static synchronized OCCATaskThread getTaskThread() {

    if (singleton == null || !singleton.isAlive()) singleton = new OCCATaskThread();
    return singleton;
  }

  public static void queueTask(Task task) {

    getTaskThread().getQueue().putMessage(task);
  }



  private OCCATaskThread() {

    super("OCCA Task Thread");
    start();
  }

}
