/*
 * Base for a background consumer of XorDataReader records. The constructor registers with the
 * source and starts a "Record Consumer" thread that runs run(). Producers push records with
 * queueRecord, and run takes them one at a time through takeNextRecord, which waits on this
 * object's monitor. Each record is passed to processRecord, whose result, together with a null end
 * of stream and the cancelled flag, decides when the loop stops. On exit, listeners are called
 * from a copy of the list.
 */
package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ViewEvent implements Runnable, Cancellable {

  public static final int LOGON_RETRY_CODE = 54;
  public static final int PROMPT_RETRY_CODE = 55;
  protected ReportViewer viewer;
  protected ViewerContext source;
  protected boolean started;
  protected boolean finished;
  protected boolean cancelled;
  protected NamedString lastStatus = null;
  protected boolean useViewer;
  protected Thread thread;
  private Object userData;
  protected Vector listeners = new Vector();
  protected Vector pending = new Vector();

  public ViewEvent(ReportViewer viewer, ViewerContext source) {
    this.viewer = viewer;
    this.source = source;
    // Registration with the source happens before the thread starts; processRecord(null) later
    // calls onItemDeselected.
    this.source.onItemSelected(this);
    thread = new Thread(this, "Record Consumer");
    // Priority 4 is one below Thread.NORM_PRIORITY.
    thread.setPriority(4);
    thread.start();
  }

  public ReportViewer getViewer() {
    return viewer;
  }

  public boolean isStarted() {
    return started;
  }

  public boolean isFinished() {
    return finished;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setUseViewer(boolean value) {
    useViewer = value;
  }

  public void handleStatus(NamedString status) {
    // The status must not be null, since its name is read; recording it also marks the event
    // finished.
    lastStatus = status;
    if (useViewer) {
      viewer.showStatus(lastStatus.getName());
    } else {
      System.out.println(lastStatus.getName());
    }
    finished = true;
  }

  public NamedString getLastStatus() {
    return lastStatus;
  }

  public boolean hasStatus() {
    return lastStatus != null;
  }

  public Object getUserData() {
    return userData;
  }

  public void setUserData(Object object) {
    userData = object;
  }

  public synchronized void addListener(Listener listener) {
    // A listener already present is not added twice.
    if (!listeners.contains(listener)) {
      listeners.addElement(listener);
    }
  }

  public synchronized void removeListener(Listener listener) {
    listeners.removeElement(listener);
  }

  public void notifyListeners() {
    Vector clonedListeners;
    synchronized (this) {
      // The copy is taken under the lock, so listeners may add or remove themselves during
      // callbacks without affecting this pass. An exception from one listener is swallowed so the
      // rest still run.
      clonedListeners = (Vector) listeners.clone();
    }
    Enumeration enumVar = clonedListeners.elements();
    do {
      if (!enumVar.hasMoreElements()) {
        break;
      }
      Listener listener = (Listener) enumVar.nextElement();
      try {
        listener.accept(this);
      } catch (ThreadDeath thread) {
        throw thread;
      } catch (Exception exception) {
      } catch (Error error) {
      }
    } while (true);
  }

  // blocks until a record is queued or reading is cancelled
  protected synchronized XorDataReader takeNextRecord() {
    do {
      // The condition is rechecked after every wakeup, and interrupts are ignored; a cancel wins
      // even over pending records.
      if (pending.size() != 0 || cancelled) {
        break;
      }
      try {
        wait();
      } catch (InterruptedException e) {
      }
    } while (true);
    if (cancelled) {
      return null;
    }
    XorDataReader record = (XorDataReader) pending.firstElement();
    pending.removeElementAt(0);
    return record;
  }

  public synchronized boolean queueRecord(XorDataReader dataReader) {
    // After a cancel, records are refused; both branches wake the waiting consumer.
    if (cancelled) {
      notifyAll();
      return false;
    } else {
      pending.addElement(dataReader);
      notifyAll();
      return true;
    }
  }

  protected boolean processRecord(XorDataReader dataReader) {
    // End of stream marks the event finished, deregisters it from the source and returns false.
    if (dataReader == null) {
      finished = true;
      source.onItemDeselected(this);
      return false;
    }
    started = true;
    String errorName = EndOfFileCodes.getErrorName(dataReader.xorKey);
    // A key with no end-of-file name returns false so a subclass can handle it. A handler that
    // cannot be created is logged and the record still counts as handled.
    if (errorName == null) {
      return false;
    }
    // the record handler class is instantiated by name
    Throwable error = null;
    EndOfFileCodes errorHandler = null;
    try {
      errorHandler = (EndOfFileCodes)
          Class.forName("com.valvovel.img.ReportViewer." + errorName).newInstance();
    } catch (ThreadDeath t) {
      throw t;
    } catch (Exception e) {
      error = e;
    } catch (Error e) {
      error = e;
    }
    if (error != null) {
      System.err.println("RecordConsumer :: Couldn\'t create an \'" + errorName + "\' object: "
          + error);
      error.printStackTrace();
      return true;
    }
    if (errorHandler == null || !errorHandler.validate(dataReader, this)) {
      System.err.println("RecordConsumer :: Couldn\'t initialize an \'" + errorName + "\' object.");
    }
    return true;
  }

  public abstract boolean acceptsRecord(XorDataReader dataReader);

  public void run() {
    do {
      boolean processing = true;
      Throwable error = null;
      try {
        XorDataReader dataReader = takeNextRecord();
        processing = processRecord(dataReader);
        // A real record returning false ends the loop, and so does end of stream (null) returning
        // true. Once reading is cancelled, the end of stream (null) ends the loop as well.
        if (processing == (dataReader == null) || (dataReader == null && cancelled)) {
          break;
        }
      } catch (ThreadDeath t) {
        throw t;
      } catch (Exception e) {
        error = e;
      } catch (Error e) {
        error = e;
      }
      // Without an error the next record is taken. An error after a cancel is ignored, and the
      // next take then returns null, which breaks the loop.
      if (error == null || cancelled) {
        continue;
      }
      System.err.println("Couldn't process TSLV record: " + error);
      error.printStackTrace();
      // An unexpected error cancels the job, runs end-of-stream processing and leaves the loop; a
      // problem while stopping is printed only if cancelled is still false.
      Throwable stopProcessing = null;
      try {
        cancel2();
        processRecord(null);
      } catch (ThreadDeath t) {
        throw t;
      } catch (Exception e) {
        stopProcessing = e;
      } catch (Error e) {
        stopProcessing = e;
      }
      if (stopProcessing != null && !cancelled) {
        System.err.println("Problem while stopping record processing: " + stopProcessing);
        stopProcessing.printStackTrace();
      }
      break;
    } while (true);
    // Listeners are notified once on every normal exit from the loop.
    notifyListeners();
  }

  /**
   * Synchronized so notifyAll holds the monitor and wakes a consumer blocked in takeNextRecord.
   */
  public synchronized void cancel2() {
    cancelled = true;
    System.err.println("Record reading cancelled.");
    notifyAll();
  }
}
