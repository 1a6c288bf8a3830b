/*
 * Consumes server message records. processRecord first offers each record to the superclass; a
 * null record marks the end of the stream, where a stored must-prompt error may lead to prompting
 * the user and retrying, and other stored errors stop the channel's consumer. Other records whose
 * tag maps to a message class are turned into an EM_Object by reflection, and the object's init
 * receives the record and this consumer. reset clears the stored error and the applet message
 * before a reprompt.
 */
package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.E_Object;
import com.valvovel.img.ReportViewer.HexString;
import com.valvovel.img.ReportViewer.JobObserver;
import com.valvovel.img.ReportViewer.RecordConsumer;
import com.valvovel.img.ReportViewer.ReportChannel;
import com.valvovel.img.ReportViewer.ReportViewer;
import com.valvovel.img.ReportViewer.ServerReportChannel;
import com.valvovel.img.ReportViewer.TSLVRecord;
import com.valvovel.img.ReportViewer.http.EMServerError;
import com.valvovel.img.ReportViewer.http.EM_Object;

public class ServerMessage extends RecordConsumer {

	private int pageN;
	private int[] groupPath;
	private String groupName;
	private int sectionN;
	/**
	 * Null when the two-argument constructor is used; getReportChannel then returns null, and
	 * end-of-stream handling skips prompting.
	 */
	protected ReportChannel reportChannel;
	private EMServerError serverError;

	public ServerMessage(ReportViewer inApplet, JobObserver inJobObserver) {
		super(inApplet, inJobObserver);
	}	
	
	public ServerMessage(ReportViewer inApplet, JobObserver inJobObserver,
		ReportChannel inReportChannel) {

		super(inApplet, inJobObserver);

		this.reportChannel = inReportChannel;
	}
	
	public int getPageN() {	return pageN; }
	public void setPageN(int inPageN) { this.pageN = inPageN; }
	
	public int[] getGroupPath() { return groupPath; }
	public void setGroupPath(int[] inGroupPath) { this.groupPath = inGroupPath; }

	public String getGroupName(){ return groupName; }
	public void setGroupName(String inGroupName) { this.groupName = inGroupName; }

	public int getSectionN() { return sectionN; }
	public void setSectionN(int inSectionN) { this.sectionN = inSectionN; }
	/**
	 * A non-zero error code shows its message at once; the error stays stored for end-of-stream
	 * handling.
	 */
	public void setServerError(EMServerError inServerError) {
		this.serverError = inServerError;
			
		if (this.serverError.getErrorCode() != 0) {
			applet.showImportantMessage(serverError.getErrorMessage());
		}
	}
	/**
	 * Returns 0 when no error is stored, and getEMErrorMessage returns "".
	 */
	public int getEMErrorCode() {
		if (serverError == null)
			return 0;
		else
			return serverError.getErrorCode();
	}
	public String getEMErrorMessage() {
		if (serverError == null)
			return "";
		else
			return serverError.getErrorMessage();
	}


	/**
	 * The channel when it talks to a server, else null.
	 */
	public ServerReportChannel getReportChannel() {
		if (reportChannel instanceof ServerReportChannel)
			return (ServerReportChannel) reportChannel;
		else
			return null;
	}	

	/**
	 * Returns false only when a must-prompt retry has started a new reader or the tag has no
	 * message class; otherwise it returns true, even when creating or initializing the object
	 * fails.
	 */
	protected boolean processRecord(TSLVRecord newRec) {
		String className;	
		EM_Object e;

		if (super.processRecord(newRec))
			return true;

		if (newRec == null) {
			// Without a server channel (e.g. an export file) there is nothing to prompt or terminate.
			if (serverError != null && getReportChannel() != null) {
				// error code 54 asks the user for logon or prompt data and retries
				if (serverError.getErrorCode() == serverMustPrompt) {
					if (getReportChannel().promptUser(this))
						return false;				
				}

				// Reached when the error is not a must-prompt error, or when promptUser returns
				// false because prompting was cancelled.
				getReportChannel().terminateConsumer();
			}
		
			// Observers are told about every end of stream except one followed by a successful
			// reprompt, which returns earlier.
			updateObservers();
			
			return true;
		}		
		
		// The class is loaded from the http package by name, so each mapped name needs a class
		// there with an accessible no-argument constructor.
		className = EM_Object.getClassName(newRec.tag);
			
		// Not a message record: left to the subclass that reads pages or totallers.
		if (className == null)
			return false;

		// instantiate the appropriate object here
		Throwable err = null;
		e = null;

		// ThreadDeath is rethrown so a stopped thread still ends; any other Exception or Error is
		// logged, and the record still counts as consumed.
		try {
			e = (EM_Object)
				Class.forName("com.valvovel.img.ReportViewer.http." +
							className).newInstance();
		} catch (java.lang.ThreadDeath ignore) {
			throw ignore;
	    } catch (Exception tmpErr1) {
			err = tmpErr1;	
		} catch (Error tmpErr2) {
			err = tmpErr2;
		}
	
		if (err != null) {
			System.err.println("Couldn't create an '" + className + "' object: " + err);
			err.printStackTrace();
			return true;
		}	

		// A failed init is only logged.
		if (e == null || !e.init(newRec, this))
			System.err.println("Couldn't initialize an '" + className + "' object.");
			
		return true;
	} 
	
	/**
	 * Accepts tags that either E_Object or EM_Object recognizes.
	 */
	public boolean isConsumable(TSLVRecord newRec) {
		if (!E_Object.isOneOf(newRec.tag) && !EM_Object.isOneOf(newRec.tag))
			return false;
		else
			return true;	
	}

	/**
	 * promptUser calls this before showing its dialog, so an old error does not carry over into
	 * the retried request.
	 */
	public void reset() {
		serverError = null;
		applet.clearMessage();
	}
}
