/*
 * Builds the HTTP request for one report page and returns the content source that fetches it.
 * openStream or getResult records state, then createTask turns the current PageRequest, the
 * formulas and the prompt, logon and cookie sets into a URL plus two argument strings: origin for
 * report arguments and serverArgs for logon and cookies. acceptsConsumer shows a PromptDialog
 * filled from the logon, credential and prompt entries. If the user accepts, it commits the prompt
 * edits and starts a task from a rebuilt request; if not, it sets pending, which blocks further
 * dialogs. update wakes a thread waiting in acceptsConsumer for the dialog to close.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.AccessibilityHelper;
import com.valvovel.img.ReportViewer.ContentSource;
import com.valvovel.img.ReportViewer.ExportOptions;
import com.valvovel.img.ReportViewer.ExportTask;
import com.valvovel.img.ReportViewer.PageRequest;
import com.valvovel.img.ReportViewer.PlatformSupport;
import com.valvovel.img.ReportViewer.ReportRequest;
import com.valvovel.img.ReportViewer.ReportViewer;
import com.valvovel.img.ReportViewer.UrlCodec;
import com.valvovel.img.ReportViewer.Updatable;
import com.valvovel.img.ReportViewer.ViewEvent;
import com.valvovel.img.ReportViewer.WorkTask;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpReportRequest extends ReportRequest
        implements Updatable {
    /**
     * Sent as the pversion argument on every URL that createTask builds.
     */
    private static final int PARAMETER_VERSION = 3;

    /**
     * When true, createTask sends promptOnRefresh=0 whatever autoRun holds; openStream clears it
     * and getResult sets it.
     */
    protected boolean refreshPrompt = false;

    public HttpReportRequest(ReportViewer viewer, String target, String label,
            String search, String window, String options, boolean demand) {
        super(viewer, target, label, search, window, options, demand);
    }

    public void setName(String name) {
        super.setName(name);
        if (super.name == null) {
            URL baseUrl = viewer == null ? null : viewer.getBaseUrl();
            try {
                super.name = new URL(baseUrl, path).getFile();
            }
            catch (MalformedURLException urlEx) {
            }
        }
    }

    /**
     * Keeps the page request for createTask; a request of type 2 leaves pending as it was, and any
     * other type clears it.
     */
    public ContentSource openStream(PageRequest pageRequest) {
        request = pageRequest;
        refreshPrompt = false;
        if (request.getType() != 2)
            pending = false;
        return createTask();
    }

    /**
     * Rebuilds the last request with refreshPrompt set, so the URL carries promptOnRefresh=0;
     * acceptsConsumer calls this after the dialog is accepted.
     */
    protected ContentSource getResult() {
        refreshPrompt = true;
        return createTask();
    }

    /**
     * Returns null when no valid URL can be formed, so callers must handle a missing source.
     */
    protected ContentSource createTask() {
        ExportOptions resources = viewer.getResources();
        StringBuffer pathBuf = new StringBuffer();
        StringBuffer originBuf = new StringBuffer();
        StringBuffer serverArgsBuf = new StringBuffer();
        String basePath = path;
        if (label != null)
            basePath = label;
        // Text before the first '?' becomes the URL path and text after it seeds origin; label
        // "r.rpt?id=7" gives path "r.rpt" and origin "id=7&cmd=...".
        int qPos = basePath.indexOf('?');
        if (qPos >= 0) {
            pathBuf.append(basePath.substring(0, qPos));
            originBuf.append(basePath.substring(qPos + 1));
            originBuf.append("&");
        }
        else {
            pathBuf.append(basePath);
        }
        // cmd is always the first generated argument, so every later argument can start with '&'.
        originBuf.append("cmd=").append(request.getCommandName());
        pathBuf.append("?viewer=java&vfmt=encp&vgen=").append(instanceSeed);
        pathBuf.append("&language=").append(resources.getLocale());
        if (request.hasPath()) {
            originBuf.append("&brch=");
            // Path entries are joined with '-', so entries 0, 3 and 1 give brch=0-3-1.
            for (int i = 0; i < request.getPathLength(); ++i) {
                if (i > 0)
                    originBuf.append("-");
                originBuf.append(request.getPathAt(i));
            }
        }
        if (request.hasTarget()) {
            originBuf.append("&subrpt=");
            originBuf.append(UrlCodec.encode(request.getTargetName()));
        }
        // ttl_info is always sent, with an empty value when there is no extra path.
        originBuf.append("&ttl_info=");
        if (request.hasExtraPath())
            for (int i = 0; i < request.getExtraPathLength(); ++i) {
                if (i > 0)
                    originBuf.append("-");
                originBuf.append(request.getExtraPathAt(i));
            }
        // page is sent only for a positive argument; zero or less omits it.
        if (request.getArgument() > 0)
            originBuf.append("&page=").append(request.getArgument());
        if (request.isKeepPosition())
            originBuf.append("&incomplete_page=1");
        if (request.isReverse())
            originBuf.append("&incomplete_page_count=1");
        if (request.getExportType() > -1) {
            originBuf.append("&export_fmt=");
            originBuf.append(ReportRequest.getFormatParam(
                    request.getExportType()));
        }
        if (request.hasChildPath()) {
            originBuf.append("&grp=");
            for (int i = 0; i < request.getChildPathLength(); ++i) {
                if (i > 0)
                    originBuf.append("-");
                originBuf.append(request.getChildPathAt(i));
            }
        }
        if (selectionFormula != null)
            originBuf.append("&sf=").append(UrlCodec.encode(selectionFormula));
        if (groupFormula != null)
            originBuf.append("&gf=").append(UrlCodec.encode(groupFormula));
        if (request.getSearchText() != null) {
            originBuf.append("&text=");
            originBuf.append(UrlCodec.encode(request.getSearchText()));
            originBuf.append("&dir=for&case=0");
        }
        if (request.getPoint() != null) {
            originBuf.append("&coord=");
            originBuf.append(request.getPoint().x).append("-");
            originBuf.append(request.getPoint().y);
        }
        if (request.getChartIndex() != -1)
            originBuf.append("&section=").append(request.getChartIndex());
        if (request.getChartName() != null) {
            originBuf.append("&srchf=");
            originBuf.append(UrlCodec.encode(request.getChartName()));
        }
        originBuf.append("&pversion=").
                append(PARAMETER_VERSION);
        originBuf.append("&promptOnRefresh=");
        // refreshPrompt takes precedence: "0" when set, otherwise "1" only when autoRun is true.
        originBuf.append(refreshPrompt ? "0" : autoRun ? "1" : "0");
        String server;
        // Logon info, credentials and cookies go to serverArgs, each joined with '&' only when the
        // buffer already has content, and a null string adds nothing; prompts go to origin
        // instead.
        server = apsLogonInfo.toString();
        if (server != null) {
            if (serverArgsBuf.length() > 0)
                serverArgsBuf.append('&');
            serverArgsBuf.append(server);
        }
        server = logonCredentials.getQueryString(getFormatIndex());
        if (server != null) {
            if (serverArgsBuf.length() > 0)
                serverArgsBuf.append('&');
            serverArgsBuf.append(server);
        }
        server = prompts.toString();
        if (server != null)
            originBuf.append('&').append(server);
        server = cookies.toString();
        if (server != null) {
            if (serverArgsBuf.length() > 0)
                serverArgsBuf.append('&');
            serverArgsBuf.append(server);
        }

        String origin = originBuf.toString();
        String serverArgs = serverArgsBuf.toString();
        URL baseUrl = viewer == null ? null : viewer.getBaseUrl();
        String urlPath = pathBuf.toString();
        StringBuffer urlStr;
        // A relative path is resolved against the base URL; with a null base it must already be
        // absolute. On failure the error is printed and null is returned.
        try {
            urlPath = new URL(baseUrl, urlPath).toString();
            urlStr = new StringBuffer(urlPath);
        }
        catch (MalformedURLException urlEx) {
            System.err.println("Invalid URL: <" + baseUrl + "> + <" + urlPath +
                    ">");
            return null;
        }

        // On some platforms all arguments go on the request URL itself
        boolean appendArgs = PlatformSupport.isAppleComputer();
        // Only when this platform check holds are both argument lists appended to the URL itself;
        // the full strings are still passed to the content source in every case.
        if (appendArgs) {
            if (origin.length() > 0)
                urlStr.append('&').append(origin);
            if (serverArgs.length() > 0)
                urlStr.append('&').append(serverArgs);
        }
        String fullUrl = urlStr.toString();

        URL url;
        try {
            url = new URL(fullUrl);
        }
        catch (MalformedURLException urlEx) {
            System.err.println("Invalid URL: <" + fullUrl + ">");
            return null;
        }
        // Request type 10 selects EmfReportRequest; every other type uses ReportDataRequest.
        if (request.getType() == 10)
            return new EmfReportRequest(viewer, url, urlPath, origin, serverArgs);
        else
            return new ReportDataRequest(viewer, url, urlPath, origin,
                    serverArgs);
    }

    /**
     * Returns false at once while pending is set; otherwise it fills the dialog with the enabled
     * entries of the three sets and shows it.
     */
    public boolean acceptsConsumer(ViewEvent viewEvent) {
        if (pending)
            return false;
        PromptDialog controller = new PromptDialog(viewer.getResources(),
                AccessibilityHelper.getFrame(viewer), this);
        copyEnabledEntries(controller, apsLogonInfo.elements());
        copyEnabledEntries(controller, logonCredentials.elements());
        copyEnabledEntries(controller, prompts.elements());
        controller.showDialog();

        // Wait until the dialog has been closed
        if (PlatformSupport.isJava10OrLegacyNetscape()) {
            // On the legacy runtime showDialog returns before the dialog closes, so this thread
            // waits on this object until update() notifies. Checking isClosed inside the lock
            // keeps a notify from being missed between the check and wait(). Interrupts are
            // ignored and the loop checks again.
            while (true)
                synchronized (this) {
                    if (controller.isClosed())
                        break;
                    try {
                        wait();
                    } catch (InterruptedException ex) {
                    }
                }
        }
        if (controller.isAccepted()) {
            prompts.applyChanges();
            // Type 10 starts an export task from getCmResult; other types start a work task from
            // getResult, so promptOnRefresh=0 is sent.
            if (request.getType() == 10)
               new ExportTask(getCmResult(), viewEvent, viewer.getResources());
            else
               new WorkTask(getResult(), viewEvent, viewer.getResources());
            return true;
        }
        // pending stays set until openStream receives a request whose type is not 2.
        pending = true;
        prompts.discardChanges();
        return false;
    }

    /**
     * Must be synchronized because notify() requires the monitor; it wakes the loop in
     * acceptsConsumer.
     */
    public synchronized void update() {
        notify();
    }
}
