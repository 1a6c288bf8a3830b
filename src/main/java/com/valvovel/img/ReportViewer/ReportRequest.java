/*
 * Report source holding request strings together with the logon, prompt and cookie sets that go
 * with them. The constructor stores the formula and two other strings, then parseFormulaParams
 * splits the formula into name=value pairs. Each pair is routed by its tag to the APS logon set,
 * the logon set, the prompt set, or the selection or group formula setter. canSave,
 * setGroupFormula and canOpen store their argument and report whether it differs from the old
 * value; canOpen reparses on change. openStream and getResult return null here.
 */
package com.valvovel.img.ReportViewer;

import com.valvovel.img.ReportViewer.http.CookieSet;
import com.valvovel.img.ReportViewer.http.EMAPSLogonInfo;
import com.valvovel.img.ReportViewer.http.EMCookieInfo;
import com.valvovel.img.ReportViewer.http.EMGroupSelectionFormula;
import com.valvovel.img.ReportViewer.http.EMLogonInfo;
import com.valvovel.img.ReportViewer.http.EMPromptInfo;
import com.valvovel.img.ReportViewer.http.EMSelectionFormula;
import com.valvovel.img.ReportViewer.http.LogonInfoSet;
import com.valvovel.img.ReportViewer.http.LogonInfoSet2;
import com.valvovel.img.ReportViewer.http.PromptInfoSet;
import com.valvovel.img.ReportViewer.http.ServerRecord;
import com.valvovel.img.ReportViewer.http.ServerRecordList;

import java.util.Enumeration;

public class ReportRequest extends ReportSource {

  protected String formula;
  protected String label;
  protected String selectionFormula;
  protected String groupFormula;
  protected boolean autoRun;
  protected boolean pending = false;
  protected int formatIndex;
  protected LogonInfoSet apsLogonInfo;
  protected LogonInfoSet2 logonCredentials;
  protected PromptInfoSet prompts;
  protected CookieSet cookies;

  public String getUrlString() {
    return label;
  }

  public String getDataSourceId() {
    return selectionFormula;
  }

  public void setName(String sugggestedName) {
    super.setName(sugggestedName);
  }

  public String getCacheKey() {
    return formula;
  }

  public boolean canSave(String newFormula) {
    // True when exactly one of old and new is null, or both are set and unequal; two nulls count
    // as unchanged. "a" to "a" gives false, null to "" gives true. The new value is stored either
    // way.
    boolean flag = selectionFormula == null;
    boolean flag1 = newFormula == null;
    boolean flag2 = flag != flag1 || (selectionFormula != null && newFormula != null && !selectionFormula.equals(newFormula));
    selectionFormula = newFormula;
    return flag2;
  }

  public boolean setGroupFormula(String newFormula) {
    boolean flag = groupFormula == null;
    boolean flag1 = newFormula == null;
    // Same change rule as canSave, applied to the group formula.
    boolean flag2 = flag != flag1 || (groupFormula != null && newFormula != null && !groupFormula.equals(newFormula));
    groupFormula = newFormula;
    return flag2;
  }

  public boolean canOpen(String newFormula) {
    boolean flag = formula == null;
    boolean flag1 = newFormula == null;
    // Only a changed formula is reparsed, and parsing adds to the existing sets without clearing
    // them.
    boolean flag2 = flag != flag1 || (formula != null && newFormula != null && !formula.equals(newFormula));
    formula = newFormula;
    if (flag2) {
      parseFormulaParams();
    }
    return flag2;
  }

  public boolean isRetryable(boolean autoRun) {
    // Stores the flag and always returns true.
    this.autoRun = autoRun;
    return true;
  }

  public ReportRequest(ReportViewer viewer, String reportUrl, String name, String requestFormula, String requestLabel, String requestKey, boolean autoRun) {
    super(viewer, reportUrl, name);
    formatIndex = 0;
    apsLogonInfo = new LogonInfoSet();
    logonCredentials = new LogonInfoSet2();
    cookies = new CookieSet();
    prompts = new PromptInfoSet(viewer.getExportOptions());
    setName(name);
    formula = requestFormula;
    // The label argument fills selectionFormula, which getDataSourceId returns, and the key
    // argument fills label, which getUrlString returns.
    selectionFormula = requestLabel;
    label = requestKey;
    this.autoRun = autoRun;
    // Runs after the sets exist, since parsing writes into them; a selection formula tag in the
    // formula replaces the value stored above.
    parseFormulaParams();
  }

  // splits "name=value&name=value" and dispatches each pair by its tag
  protected void parseFormulaParams() {
    if (formula == null || formula.length() == 0) {
      return;
    }
    DelimitedTokenizer paramTokenizer = new DelimitedTokenizer('\\', false, '"', formula, "&");
    do {
      if (!paramTokenizer.hasMoreElements()) {
        break;
      }
      String param = paramTokenizer.nextToken();
      DelimitedTokenizer nameValueTokenizer = new DelimitedTokenizer('\\', false, '"', param, "=");
      int nameValueCount = nameValueTokenizer.countTokens();
      // One token gives the name with an empty value, two give name and value, and any other count
      // drops the parameter.
      if (nameValueCount == 1 || nameValueCount == 2) {
        String name = nameValueTokenizer.nextToken();
        String value = "";
        if (nameValueCount == 2) {
          value = nameValueTokenizer.nextToken();
        }
        // The first matching tag check wins, and names matching none of them are ignored.
        if (EMAPSLogonInfo.isApsLogonTag(name)) {
          apsLogonInfo.setCredentials(name, value);
        } else if (EMLogonInfo.isLogonTag(name)) {
          logonCredentials.setLogon(name, value);
        } else if (EMPromptInfo.isPromptTag(name)) {
          prompts.setPromptValue(name, value);
        } else if (EMSelectionFormula.isSelectionFormulaTag(name)) {
          canSave(value);
        } else if (EMGroupSelectionFormula.isGroupSelectionFormulaTag(name)) {
          setGroupFormula(value);
        }
      }
    } while (true);
  }

  public ContentSource openStream(PageRequest request) {
    // Only records the request; the null result also makes buildResult return null.
    this.request = request;
    return null;
  }

  protected ContentSource getResult() {
    return null;
  }

  public ByteStreamSource buildResult(PageRequest request) {
    return (ByteStreamSource) openStream(request);
  }

  protected ByteStreamSource getCmResult() {
    return (ByteStreamSource) getResult();
  }

  public int getFormatIndex() {
    return formatIndex;
  }

  public void setFormatIndex(int format) {
    formatIndex = format;
  }

  public void addApsLogon(EMAPSLogonInfo logonInfo) {
    apsLogonInfo.setInfo(logonInfo);
  }

  public void addLogon(EMLogonInfo logonInfo) {
    logonCredentials.addLogon(logonInfo);
  }

  public void onReset() {
    // Drops all cookies while keeping logon and prompt data.
    cookies = new CookieSet();
  }

  public void addPrompt(EMPromptInfo promptInfo) {
    prompts.addPrompt(promptInfo);
  }

  public void addCookie(EMCookieInfo cookieInfo) {
    cookies.addCookie(cookieInfo);
  }

  public boolean acceptsConsumer(ViewEvent consumer) {
    // Always true; RequestJob inverts it after a logon retry, so it keeps consuming.
    return true;
  }

  protected void copyEnabledEntries(ServerRecordList collection, Enumeration entries) {
    do {
      if (!entries.hasMoreElements()) {
        break;
      }
      ServerRecord entry = (ServerRecord) entries.nextElement();
      // Only enabled entries are copied, and every element must be a ServerRecord or the cast
      // fails.
      if (entry.isEnabled()) {
        collection.addRecord(entry);
      }
    } while (true);
  }

  public static String getFormatParam(int format) {
    // Indices 0 to 4 map to fixed format strings; any other index gives "".
    switch (format) {
      case 0:
        return "u2fcr:0";

      case 1:
        return "u2fwordw:0";

      case 2:
        return "u2fxls:5";

      case 3:
        return "u2frtf:0";

      case 4:
        return "u2fpdf:0";
    }
    return "";
  }
}
