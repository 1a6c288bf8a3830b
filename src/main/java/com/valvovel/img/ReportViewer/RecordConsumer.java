/*
 * Runs a background thread that takes TSLV records from a queue filled by putNextRecord, builds
 * for each an E_Object subclass chosen by the record's tag, and initialises it against this
 * consumer. The public constructor registers the job and starts the thread at once, so subclasses
 * are live before their own constructors finish. A null record marks the consumer finished and
 * removes its job. stop sets cancelled and wakes both sides of the queue, after which no more
 * records are exchanged. Registered RecordObservers are told of changes through updateObservers.
 */
package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

public abstract class RecordConsumer implements Runnable, Stoppable {
    public static final int serverMustPrompt = 54;
    public static final int serverResetJob = 55;
    
	protected ReportViewer	applet;
	protected com.valvovel.img.ReportViewer.JobObserver	jobObserver;
	protected boolean cancelled, recordRead, finished, showErrors;
	private Object producer;
	protected Thread thread;
	protected ViewerError viewerError;
	
	/**
	 * Starts no thread and registers no job.
	 */
	protected RecordConsumer() {}
	
	public RecordConsumer(ReportViewer applet, JobObserver jo) {
		this.applet = applet;
		jobObserver = jo;
		jobObserver.addJob(this);
		thread = new Thread(this);
		// Priority 4 is just below Thread.NORM_PRIORITY (5).
		thread.setPriority(4);
		thread.start();
	}
	
	public ReportViewer getReportViewer() { return applet; }
	public boolean hasContent() { return recordRead; }
	public boolean isFinished() { return finished; }
	public boolean wasCancelled() { return cancelled; }
	
	public void setShowErrors(boolean b) { showErrors = b; }
	
	/**
	 * Recording an error also marks the consumer finished; the message is shown in the viewer only
	 * when showErrors is set.
	 */
	public void setViewerError(ViewerError error) {
		viewerError = error;
		if (showErrors)
			applet.showNormalMessage(viewerError.getErrorMessage());
		
		finished = true;
		System.err.println("Error reported : " + viewerError.getErrorMessage());
	}
	
	public ViewerError getViewerError() {
		return viewerError;
	}
	
	public boolean hasError() {
		if (viewerError == null)
			return false;
		return true;
	}
	
	public Object getProducer() { return producer; }
	public void setProducer(Object producer) { this.producer = producer; }
	
	/**
	 * Observer support
	 */
	 protected Vector observers = new Vector();
	 public synchronized void addObserver(RecordObserver o) {
	 	if (!observers.contains(o))
	 		observers.addElement(o);
	 }
	 public synchronized void removeObserver(RecordObserver o) {
	 	observers.removeElement(o);
	 }
	 public void updateObservers() {
	 	Vector obs;
	 	// Observers are notified from a copy taken under the lock, so they may add or remove
	 	// themselves during the callback; an exception from one observer is swallowed so the rest
	 	// are still notified.
	 	synchronized (this) {obs = (Vector)observers.clone();}
	 	Enumeration e = obs.elements();
	 	while (e.hasMoreElements()) {
	 		RecordObserver o = (RecordObserver)e.nextElement();
	 		
	 		try { o.recordUpdate(this); }
		    catch (ThreadDeath d) { throw d; }
		    catch (Exception ex) {}
		    catch (Error err) {}
	  	}
	 }
	 
	 /**
	  * Record handling
	  */
	 
	 protected Vector records = new Vector();
	 
	 /**
	  * Blocks until a record arrives or stop is called; records are taken in arrival order, and
	  * once cancelled it returns null even if records are still queued.
	  */
	 protected synchronized TSLVRecord getNextRecord() {
       while (records.size() == 0 && !cancelled) {
  	     try {wait();} catch (InterruptedException ie) {}
       }

       if (cancelled) {
         return null;
       }

       TSLVRecord tsObject = (TSLVRecord)records.firstElement();
       records.removeElementAt(0);
       return tsObject;
	 }

	 /**
	  * Returns false once cancelled so the producer can stop feeding; notifyAll wakes a consumer
	  * waiting for a record.
	  */
	 public synchronized boolean putNextRecord(TSLVRecord object) {
         if (cancelled) {
           notifyAll();
           return false;
         }

         records.addElement(object);
           notifyAll();
        return true;
	 } 
	 
	 /**
	  * Returns false for the end-of-stream null and for a tag with no class name; creation or init
	  * failures are logged and still return true, so that record is skipped.
	  */
	 protected boolean processRecord(TSLVRecord tr) {
	   if (tr == null) {
	     finished = true;
         jobObserver.removeJob(this);
	     return false;
	   }
	  
	   recordRead = true;
	   
	   // work out what type of object this is.
	   String cName = E_Object.getClassName(tr.tag);
	   if (cName == null) return false;
	   Throwable t = null;
	   E_Object eObject = null;
	   try {
	     // The tag's class name is resolved in this package and created through its no-argument
	     // constructor.
	     eObject = (E_Object)
		                       (Class.forName("com.valvovel.img.ReportViewer." + cName))
			                   .newInstance();
	   }
	   catch (ThreadDeath d) {throw d;}
	   catch (Exception e) { t = e; }
	   catch (Error err) { t = err; }

	   if (t != null) {
	     System.err.println("RecordConsumer :: Couldn't create an '" + cName + "' object: " + t);
		 t.printStackTrace();
		 return true;
	   }

	   if (eObject == null || !eObject.init(tr, this)) {
	     System.err.println("RecordConsumer :: Couldn't initialize an '" + cName + "' object.");
	   }
	   
	   return true;
	 }
	 
	 public abstract boolean isConsumable(TSLVRecord tr);

	 public void run() {
	   thread.setName("Record Consumer");
	   while(true) {
		 Throwable t = null;
		 try {
		   TSLVRecord tr = getNextRecord();
		   boolean processed = processRecord(tr);
		   // A record whose tag maps to no class name makes the thread return.
		   if ((!processed && tr != null) || (processed && tr == null)) return;
		 }
		 catch (ThreadDeath d) {throw d;}
		 catch (Exception e) { t = e; }
		 catch (Error err) { t = err; }
		 
		 // On a failure not caused by cancellation, the consumer stops itself and runs the
		 // end-of-stream path so it is marked finished and its job removed, then the thread exits.
		 if (t != null && !cancelled) {
		   System.err.println("Couldn't process TSLV record: " + t);
		   t.printStackTrace();
		   
		   Throwable t2 = null;
		   try {
		     stop();
		     processRecord(null);
		   }
		   catch (ThreadDeath d) {throw d;}
		   catch (Exception e) { t2 = e; }
		   catch (Error err) { t2 = err; }
		   
		   if (t2 != null && !cancelled) {
		     System.err.println("Problem while stopping record processing: " + t2);
			 t2.printStackTrace();
		   }
		   return;
		 }
	   }
	 }
	 
	 /**
	  * notifyAll wakes a consumer blocked waiting for a record.
	  */
	 public synchronized void stop() {
	   cancelled = true;
	   System.err.println("Record reading cancelled.");
	   notifyAll();
	 }
}
