/*
 * Record consumer for a report request, extending ViewEvent's processing with server records.
 * End-of-file records go through the base class. Other records are turned into handler objects
 * from the http package by class name. For end of stream (null), the stored status, server error
 * and continueOnError decide whether the loop in run stops. setServerError routes non-zero codes
 * to the viewer's retry or plain error reporting.
 */
package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.http.EMAPSLogonInfo;
import com.valvovel.img.ReportViewer.http.EMPromptInfo;
import com.valvovel.img.ReportViewer.http.EMServerError;
import com.valvovel.img.ReportViewer.http.ServerRecord;

public class RequestJob extends ViewEvent {

  public static final int PAGE_RETRY_CODE = 52;
  protected int currentPage;
  protected int[] pageIndices;
  protected String reportName;
  protected int pageCount;
  protected EMAPSLogonInfo logonInfo;
  protected EMPromptInfo promptInfo;
  protected ReportRequest request;
  protected EMServerError serverError;
  protected boolean continueOnError = false;

  public RequestJob(ReportViewer viewer, ViewerContext source) {
    this(viewer, source, null);
  }

  public RequestJob(ReportViewer viewer, ViewerContext source, ReportSource reportSource) {
    this(viewer, source, reportSource, true);
  }

  public RequestJob(ReportViewer viewer, ViewerContext source, ReportSource reportSource, boolean continueOnError) {
    super(viewer, source);
    // Only a ReportRequest is kept; any other source leaves request null.
    if (reportSource != null && reportSource instanceof ReportRequest) {
      request = (ReportRequest) reportSource;
    } else {
      request = null;
    }
    this.continueOnError = continueOnError;
  }

  public ExportOptions getRequestKey() {
    return viewer.getExportOptions();
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public int[] getPageIndices() {
    return pageIndices;
  }

  public void setPageIndices(int[] pageIndices) {
    this.pageIndices = pageIndices;
  }

  public String getReportName() {
    return reportName;
  }

  public void setReportName(String reportName) {
    this.reportName = reportName;
  }

  public int getPageCount() {
    return pageCount;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }

  public EMAPSLogonInfo getLogonInfo() {
    return logonInfo;
  }

  public void setLogonInfo(EMAPSLogonInfo info) {
    logonInfo = info;
  }

  public EMPromptInfo getPromptInfo() {
    return promptInfo;
  }

  public void setPromptInfo(EMPromptInfo info) {
    promptInfo = info;
  }

  public void setServerError(EMServerError error) {
    serverError = error;
    // The error must not be null. Code 0 reports nothing, codes 54, 55 and 52 go to
    // reportRetryError, and every other code goes to reportError.
    if (serverError.getErrorCode() != 0) {
      if (serverError.getErrorCode() == ViewEvent.LOGON_RETRY_CODE ||
          serverError.getErrorCode() == ViewEvent.PROMPT_RETRY_CODE ||
          serverError.getErrorCode() == RequestJob.PAGE_RETRY_CODE) {
        viewer.reportRetryError(serverError.getErrorMessage());
      } else {
        viewer.reportError(serverError.getErrorMessage());
      }
    }
  }

  public int getServerErrorCode() {
    // No stored error reads as code 0 and an empty message.
    return (serverError == null ? 0 : serverError.getErrorCode());
  }

  public String getServerErrorMessage() {
    return (serverError == null ? "" : serverError.getErrorMessage());
  }

  public ReportRequest getRequest() {
    return request;
  }

  protected boolean processRecord(XorDataReader dataReader) {
    if (super.processRecord(dataReader)) {
      return true;
    } else if (dataReader == null) {
      // A null here returns true to stop run's loop or false to keep waiting. A stored status
      // stops it. A logon retry with a request clears the error and returns false, so consumption
      // goes on. Any other error stops. With neither, continueOnError decides.
      if (hasStatus()) {
        return true;
      } else if (null != serverError) {
        if (serverError.getErrorCode() == LOGON_RETRY_CODE && request != null) {
          clearServerError();
          return !request.acceptsConsumer(this);
        } else {
          return true;
        }
      } else {
        if (continueOnError) {
          return false;
        }
        return true;
      }
    } else {
      // A record that is neither an end-of-file code nor a known server record returns false,
      // which ends run's loop.
      String errorName = ServerRecord.getClassName(dataReader.xorKey);
      if (errorName == null) {
        return false;
      }
      // the record handler class is instantiated by name
      Throwable error = null;
      ServerRecord errorHandler = null;
      try {
        errorHandler = (ServerRecord)
            Class.forName(new StringBuffer()
            .append("com.valvovel.img.ReportViewer.http.").append(errorName)
            .toString()).newInstance();
      } catch (ThreadDeath t) {
        throw t;
      } catch (Exception e) {
        error = e;
      } catch (Error e) {
        error = e;
      }
      // A handler that cannot be created is logged and the record still counts as handled, so
      // consumption continues.
      if (error != null) {
        System.err.println(new StringBuffer()
            .append("Couldn\'t create an \'").append(errorName).append("\' object: ")
            .append(error)
            .toString());
        error.printStackTrace();
        return true;
      }
      if (errorHandler == null || !errorHandler.initialize(dataReader, this))
        System.err.println(new StringBuffer()
            .append("Couldn\'t initialize an \'").append(errorName).append("\' object.")
            .toString());
      return true;
    }
  }

  public boolean acceptsRecord(XorDataReader dataReader) {
    // Only end-of-file records and server records are taken.
    return EndOfFileCodes.isEndOfFile(dataReader.xorKey) || ServerRecord.isServerRecord(dataReader.xorKey);
  }

  public void clearServerError() {
    serverError = null;
    // Also clears the error shown by the viewer.
    viewer.clearError();
  }
}
