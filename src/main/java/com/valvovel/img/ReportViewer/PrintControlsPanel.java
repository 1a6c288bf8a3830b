/*
 * Builds and drives the viewer's toolbar of page-navigation, stop, print, export, refresh,
 * selection, group-tree, zoom and search controls, placing each at fixed pixel positions along one
 * row. start creates the controls from feature flags and must run before the status callbacks,
 * because updateControls dereferences the controls it creates. User input reaches the same private
 * click handlers either through handleEvent and mouseMove under the AWT 1.0 event model or through
 * listeners added by RegisterPCPListeners otherwise. Handlers act on albumView and groupView, and
 * status callbacks from the viewer call updateControls to enable, disable and refill controls from
 * the current tab, page and job state.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Optional controls stay null when their flag is off, so check the flag or null before touching
 * one.
 */
public
class PrintControlsPanel extends Panel
 implements com.valvovel.img.ReportViewer.AlbumStatus, com.valvovel.img.ReportViewer.DocumentStatus, com.valvovel.img.ReportViewer.PageStatus, GroupStatus
{
  /**
   * Owning viewer; supplies localized strings and receives tip, zoom, page, busy and search-text
   * notifications.
   */
  protected ReportViewer applet;
  protected boolean hasCloseButton;
  protected boolean hasPrintButton;
  protected boolean hasExportButton;
  protected boolean hasRefreshButton;
  protected boolean hasGroupTree;
  protected boolean hasZoomControl;
  /**
   * Current zoom as a percentage or one of ReportViewer's fit constants; setZoomChoice snaps it to
   * a listed value, e.g. 120 becomes 100.
   */
  protected int zoomFactor;
  protected boolean hasTextSearchControls;
  protected boolean hasSearchExpert;
  protected boolean hasSelectExpert;
  /**
   * Whether the open report offers a group tree; starts true and, together with hasGroupTree,
   * decides whether the group tree button is built.
   */
  protected boolean reportHasGroupTree;

  protected CSImageButton closeButton;

  protected CSImageButton firstPageButton;
  protected CSImageButton previousPageButton;

  protected TextField gotoPageNField;
  protected PageNumberCanvas pageNumber;

  protected CSImageButton nextPageButton;
  protected CSImageButton lastPageButton;

  protected CSImageButton stopButton;
  protected CSImageButton printButton;
  protected CSImageButton exportButton;
  protected CSImageButton refreshButton;
  protected CSImageButton selectExpertButton;
  protected CSImageButton groupTreeButton;

  protected Choice zoomChoice;

  protected TextField textSearchField;
  protected CSImageButton searchExpertButton;
  protected CSImageButton findNextButton;

  protected JobActivityCanvas jobActivity;

  protected com.valvovel.img.ReportViewer.AlbumView albumView;
  protected com.valvovel.img.ReportViewer.GroupView groupView;
  /**
   * Group panel width restored when the tree is shown again after being collapsed to zero.
   */
  protected int lastGroupWidth;

  /**
   * Set by typing or pressing Enter in the search field and cleared by the search expert button;
   * picks what find-next repeats.
   */
  protected boolean preferTextSearch;

  /**
   * Side of each square image button in pixels; buttons placed back to back advance x by
   * buttonSize - 1, so neighbours share a one-pixel edge.
   */
  protected static final int buttonSize = 23;

  /**
   * Adding -1 to x makes a button overlap its left neighbour by one pixel, matching the buttonSize
   * - 1 steps used elsewhere.
   */
  protected static final int noGap = -1;
  protected static final int smallGap = 10;
  protected static final int bigGap = 15;

  protected static final int gotoPageNFieldWidth = 40;
  protected static final int pageNumberWidth = 60;
  protected static final int zoomChoiceWidth = 100;
  protected static final int textSearchFieldWidth = 80;

  protected static final int jobActivitySize = 17;

  /**
   * Starts false and is set true by every toggleGroupTree call.
   */
  protected boolean groupTreeModified;

  /**
   * Last text accepted in the page field, either empty or parseable as an int; typing that fails
   * to parse reverts the field to it.
   */
  private String validGotoPageN = "1";

  /**
   * Only sets defaults and appearance; no controls exist until start runs.
   */
  public
  PrintControlsPanel(ReportViewer applet)
  {
    // Save the applet.

    groupTreeModified = false;
    reportHasGroupTree = true;
    zoomFactor = 100;

    this.applet = applet;

    // Reshape to the default size.
    reshape(0, 0, 300, 32);



    // Set background color.
    if (getBackground() == null)
      setBackground(ViewerColor.getControlColor());

    // no layout mgr.
    setLayout(null);

    // set cursor to the default cursor.
    if (!Environment.isAWT10x())
      FrameUtil.setCursor(this, java.awt.Frame.DEFAULT_CURSOR);

  }

  /*
   * Callback methods for subcomponents
   */
  private
  void closeButtonClicked()
  {
    // Closes the current tab; updateControls enables the button only for tabs after the first.
    if (albumView != null)
      albumView.closeCurTab();
  }

  /**
   * Calls disable only on an actual state change, so repeated updateControls passes issue no
   * redundant calls.
   */
  private
  void disable(Component component)
  {
    // If the component is enabled, disable it.
    if (component.isEnabled())
      component.disable();
  }

  private
  void enable(Component component)
  {
    // If the component is disabled, enable it.
    if (!component.isEnabled())
      component.enable();
  }

  /**
   * Single-call form used by updateControls: acts only when b differs from the current enabled
   * state.
   */
  private
  void enable(Component component, boolean b)
  {
    // If the component is enabled and shouldn't be, disable it.
    // If the component is disabled and should be, enable it.
    if (b != component.isEnabled())
      component.enable(b);
  }

  private
  void exportButtonClicked()
  {
    if (albumView != null)
      albumView.exportView();
  }

  private
  void findNextButtonClicked()
  {
    // Does nothing until a page is shown (page number 1 or more). With preferTextSearch set, only
    // the search-field text is repeated; otherwise the last record-search formula wins and the
    // text is the fallback. Example: a formula exists and the field holds "abc" with
    // preferTextSearch false, so the formula search runs.
    if ((albumView != null) && (albumView.getCurPageN() >= 1))
    {
      // Null when the search field isn't built, which counts as undefined below.
      String textSearchString = (hasTextSearchControls ? textSearchField.getText() : null);
      boolean textSearchStringDefined = ((textSearchString != null) && (textSearchString.length() > 0));

      String searchFormula = albumView.getLastSearchFormula();
      boolean searchFormulaDefined = (searchFormula != null);

      if (preferTextSearch)
      {
        if (textSearchStringDefined)
        {
          albumView.showTextSearch(textSearchString);
        }
      }
      else
      {
        if (searchFormulaDefined)
        {
          albumView.showRecordSearch(searchFormula);
        }
        else if (textSearchStringDefined)
        {
          albumView.showTextSearch(textSearchString);
        }
      }
    }
  }

  private
  void firstPageButtonClicked()
  {
    if (albumView != null)
      albumView.showFirstPage();
  }

  /**
   * Maps the selected list index back to a zoom, mirroring the item order added in start; without
   * a zoom list it returns the stored zoomFactor unchanged.
   */
  protected
  int getZoomChoice()
  {
    int z = zoomFactor;
    if (hasZoomControl)
    {
      switch (zoomChoice.getSelectedIndex())
      {
        case 0 :
          // fit page width
          z = ReportViewer.zoomToPageWidth;
          break;
        case 1 :
          // fit whole page
          z = ReportViewer.zoomToWholePage;
          break;
        case 2 :
          z = 400;
          break;
        case 3 :
          z = 300;
          break;
        case 4 :
          z = 200;
          break;
        case 5 :
          z = 150;
          break;
        case 6 :
          z = 100;
          break;
        case 7 :
          z = 75;
          break;
        case 8 :
          z = 50;
          break;
        // Index 9, the 25% item, and any other index land here.
        default :
          z = 25;
          break;
      }
    }

    return z;
  }

  public
  int getZoomFactor()
  {
    return zoomFactor;
  }

  private
  void gotoPageNAction()
  {
    // Non-numeric or empty text makes the Integer constructor throw NumberFormatException, which
    // is swallowed, leaving the page unchanged.
    String theString = gotoPageNField.getText();
    try
    {
      if (albumView != null)
        albumView.showPage(new Integer(theString));
    }
    catch (NumberFormatException e)
    {
    }
  }

  final
  void gotoPageNReset()
  {
    // Only an empty field is refilled, with the current page number, which also becomes the valid
    // value; any other remaining text already passed gotoPageNValidate.
    if (validGotoPageN.length() == 0)
    {
      validGotoPageN = String.valueOf(albumView.getCurPageN());
      Environment.setText(gotoPageNField, validGotoPageN);
    }
  }

  final
  void gotoPageNValidate()
  {
    // Empty text is accepted without parsing, so the user can clear the field before typing.
    // Example: valid "12" and field now "12x" fails to parse and is reset to "12"; a field of ""
    // is stored as the valid value.
    String gotoPageN = new String(gotoPageNField.getText());
    if (gotoPageN.length() > 0)
    {
      try
      {
        Integer.parseInt(gotoPageN);
      }
      catch (NumberFormatException e)
      {
        Environment.setText(gotoPageNField, validGotoPageN);
        return;
      }
    }
    validGotoPageN = gotoPageN;
  }

  /**
   * Refreshes the group tree button's on state and tells the applet whether the tree is now
   * visible, meaning width above zero.
   */
  public
  void groupWidthChanged()
  {
    updateControls();
    applet.groupWidthChanged((groupView != null) && (groupView.getGroupWidth() > 0));
  }

  /**
   * AWT 1.0 event path: matches the event's target and id against each control and calls the same
   * private handlers the listeners use. Optional controls are matched only when their flag is set.
   * The superclass result is returned in every case so events keep their default handling.
   */
  public
  boolean handleEvent(Event evt)
  {
    // Handle close button actions.
    if (hasCloseButton && (evt.target == closeButton) && (evt.id == Event.ACTION_EVENT))
    {
      closeButtonClicked();
    }
    // Handle first page button actions.
    else if ((evt.target == firstPageButton) && (evt.id == Event.ACTION_EVENT))
    {
      firstPageButtonClicked();
    }
    // Handle previous page button actions.
    else if ((evt.target == previousPageButton) && (evt.id == Event.ACTION_EVENT))
    {
      previousPageButtonClicked();
    }
    // Handle goto page number field actions.
    else if (evt.target == gotoPageNField)
    {
      // Enter jumps to the page, each key release validates, and losing focus refills an empty
      // field.
      if (evt.id == Event.ACTION_EVENT)
        gotoPageNAction();
      else if (evt.id == Event.KEY_RELEASE)
        gotoPageNValidate();
      else if (evt.id == Event.LOST_FOCUS)
        gotoPageNReset();
    }
    // Handle next page button actions.
    else if ((evt.target == nextPageButton) && (evt.id == Event.ACTION_EVENT))
    {
      nextPageButtonClicked();
    }
    // Handle last page button actions.
    else if ((evt.target == lastPageButton) && (evt.id == Event.ACTION_EVENT))
    {
      lastPageButtonClicked();
    }
    // Handle stop button actions.
    else if ((evt.target == stopButton) && (evt.id == Event.ACTION_EVENT))
    {
      stopButtonClicked();
    }
    // Handle print button actions.
    else if (hasPrintButton && (evt.target == printButton) && (evt.id == Event.ACTION_EVENT))
    {
      printButtonClicked();
    }
    // Handle export button actions.
    else if (hasExportButton && (evt.target == exportButton) && (evt.id == Event.ACTION_EVENT))
    {
      exportButtonClicked();
    }
    // Handle refresh button actions.
    else if (hasRefreshButton && (evt.target == refreshButton) && (evt.id == Event.ACTION_EVENT))
    {
      refreshButtonClicked();
    }
    // Handle select expert button actions.
    else if (hasSelectExpert && (evt.target == selectExpertButton) && (evt.id == Event.ACTION_EVENT))
    {
      selectExpertButtonClicked();
    }
    // Handle group tree button actions.
    else if (hasGroupTree && reportHasGroupTree && (evt.target == groupTreeButton) && (evt.id == Event.ACTION_EVENT))
    {
      toggleGroupTree();
    }
    // Handle zoom choice item selections.
    else if (hasZoomControl && (evt.target == zoomChoice) && (evt.id == Event.ACTION_EVENT))
    {
      zoomChoiceItemSelected();
    }
    // Handle text search field actions.
    else if (hasTextSearchControls && (evt.target == textSearchField))
    {
      if (evt.id == Event.ACTION_EVENT)
        textSearchFieldAction();
      else if (evt.id == Event.KEY_RELEASE)
        textSearchFieldKeyRelease();
    }
    // Handle search expert button actions.
    else if (hasSearchExpert && (evt.target == searchExpertButton) && (evt.id == Event.ACTION_EVENT))
    {
      searchExpertButtonClicked();
    }
    // Handle find next button actions.
    else if ((hasTextSearchControls || hasSearchExpert) && ((evt.target == textSearchField) || (evt.target == findNextButton)) && (evt.id == Event.ACTION_EVENT))
    {
      findNextButtonClicked();
    }
    else if (evt.target == jobActivity)
    {
      // Shift-press on the activity indicator shows the applet info, the same as
      // JobActivityMouseListener.
      if (evt.id == Event.MOUSE_DOWN)
      {
        if ((evt.modifiers & Event.SHIFT_MASK) != 0)
          applet.showImportantMessage(applet.getAppletInfo());
      }
    }

    return super.handleEvent(evt);
  }

  /**
   * Refreshes stop-button and activity state, then reports to the applet whether jobs are running;
   * nothing is reported without an album view.
   */
  public
  void jobChanged()
  {
    updateControls();
    if (albumView != null)
      applet.busyChanged(albumView.jobsAreActive());
  }

  /**
   * Clears the tip and rebuilds all controls with the current flags and zoom so they pick up the
   * new strings, such as the zoom list's first two items.
   */
  public
  void languageChanged()
  {
    applet.showTip("");
    start(hasCloseButton, hasPrintButton, hasExportButton, hasRefreshButton, hasGroupTree, hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);
  }

  private
  void lastPageButtonClicked()
  {
    if (albumView != null)
      albumView.showLastPage();
  }

  /**
   * Updates next/last enablement and the page display, then passes the new last page number and
   * whether it is final to the applet.
   */
  public
  void lastPageChanged()
  {
    updateControls();
    if (albumView != null)
    {
      applet.lastPageNumberChanged(albumView.getLastPageN());
      applet.lastPageNumberKnownChanged(albumView.isLastPageNKnown());
    }
  }

  /**
   * Matches the control by identity and shows its tip; null or an unmatched component clears the
   * tip, and the page field and page number share one tip. Under AWT 1.0 it also switches the
   * panel cursor to a text cursor over the two text fields and back to the default elsewhere.
   */
  public
  void mouseInComponent(Component component)
  {
    ViewerStrings viewerStrings = applet.getViewerStrings();

    // Show a tip for the component, if any.
    if (component == null)
      applet.showTip("");
    else if (component == closeButton)
      applet.showTip(viewerStrings.closeButtonTip);
    else if (component == firstPageButton)
      applet.showTip(viewerStrings.firstPageButtonTip);
    else if (component == previousPageButton)
      applet.showTip(viewerStrings.previousPageButtonTip);
    else if (component == gotoPageNField)
      applet.showTip(viewerStrings.pageNumberTip);
    else if (component == pageNumber)
      applet.showTip(viewerStrings.pageNumberTip);
    else if (component == nextPageButton)
      applet.showTip(viewerStrings.nextPageButtonTip);
    else if (component == lastPageButton)
      applet.showTip(viewerStrings.lastPageButtonTip);
    else if (component == stopButton)
      applet.showTip(viewerStrings.stopButtonTip);
    else if (component == printButton)
      applet.showTip(viewerStrings.printButtonTip);
    else if (component == exportButton)
      applet.showTip(viewerStrings.exportButtonTip);
    else if (component == refreshButton)
      applet.showTip(viewerStrings.refreshButtonTip);
    else if (component == selectExpertButton)
      applet.showTip(viewerStrings.selectExpertButtonTip);
    else if (component == groupTreeButton)
      applet.showTip(viewerStrings.groupTreeButtonTip);
    else if (component == zoomChoice)
      applet.showTip(viewerStrings.zoomChoiceTip);
    else if (component == textSearchField)
      applet.showTip(viewerStrings.textSearchFieldTip);
    else if (component == searchExpertButton)
      applet.showTip(viewerStrings.searchExpertButtonTip);
    else if (component == findNextButton)
      applet.showTip(viewerStrings.findNextButtonTip);
    else
      applet.showTip("");

    // set proper cursor inside the text fields.
    if (Environment.isAWT10x())
      FrameUtil.setCursor(this, ((component == gotoPageNField) || (component == textSearchField) ? java.awt.Frame.TEXT_CURSOR : java.awt.Frame.DEFAULT_CURSOR));
  }

  /**
   * AWT 1.0 counterpart of ComponentTipListener: hit-tests each non-null control's bounds with the
   * pointer position, first match winning, and clears the tip over empty space; returning false
   * leaves the event unhandled for further processing.
   */
  public
  boolean mouseMove(Event evt, int x, int y)
  {
    // Are we inside a subcomponent?
    if ((closeButton != null) && closeButton.bounds().inside(x, y))
      mouseInComponent(closeButton);
    else if ((firstPageButton != null) && firstPageButton.bounds().inside(x, y))
      mouseInComponent(firstPageButton);
    else if ((previousPageButton != null) && previousPageButton.bounds().inside(x, y))
      mouseInComponent(previousPageButton);
    else if ((gotoPageNField != null) && gotoPageNField.bounds().inside(x, y))
      mouseInComponent(gotoPageNField);
    else if ((pageNumber != null) && pageNumber.bounds().inside(x, y))
      mouseInComponent(pageNumber);
    else if ((nextPageButton != null) && nextPageButton.bounds().inside(x, y))
      mouseInComponent(nextPageButton);
    else if ((lastPageButton != null) && lastPageButton.bounds().inside(x, y))
      mouseInComponent(lastPageButton);
    else if ((stopButton != null) && stopButton.bounds().inside(x, y))
      mouseInComponent(stopButton);
    else if ((printButton != null) && printButton.bounds().inside(x, y))
      mouseInComponent(printButton);
    else if ((exportButton != null) && exportButton.bounds().inside(x, y))
      mouseInComponent(exportButton);
    else if ((refreshButton != null) && refreshButton.bounds().inside(x, y))
      mouseInComponent(refreshButton);
    else if ((selectExpertButton != null) && selectExpertButton.bounds().inside(x, y))
      mouseInComponent(selectExpertButton);
    else if ((groupTreeButton != null) && groupTreeButton.bounds().inside(x, y))
      mouseInComponent(groupTreeButton);
    else if ((zoomChoice != null) && zoomChoice.bounds().inside(x, y))
      mouseInComponent(zoomChoice);
    else if ((textSearchField != null) && textSearchField.bounds().inside(x, y))
      mouseInComponent(textSearchField);
    else if ((searchExpertButton != null) && searchExpertButton.bounds().inside(x, y))
      mouseInComponent(searchExpertButton);
    else if ((findNextButton != null) && findNextButton.bounds().inside(x, y))
      mouseInComponent(findNextButton);
    else
      mouseInComponent(null);

    return(false);
  }

  private
  void nextPageButtonClicked()
  {
    if (albumView != null)
      albumView.showNextPage();
  }

  /**
   * Reflects the new page in the controls, then reports its number to the applet; expects
   * albumView to be set.
   */
  public
  void pageChanged()
  {
    updateControls();
    applet.currentPageNumberChanged(albumView.getCurPageN());
  }

  private
  void previousPageButtonClicked()
  {
    if (albumView != null)
      albumView.showPrevPage();
  }

  private
  void printButtonClicked()
  {
    if (albumView != null)
      albumView.printReport();
  }

  private
  void refreshButtonClicked()
  {
    if (albumView != null)
      albumView.refresh();
  }

  /**
   * Makes find-next prefer the formula, then, once a page is shown, asks the album view for a
   * record search with no preset formula.
   */
  private
  void searchExpertButtonClicked()
  {
    preferTextSearch = false;
    if ((albumView != null) && (albumView.getCurPageN() >= 1))
      albumView.showRecordSearch(null);
  }

  /**
   * Opens record selection with no preset formula, only once a page is shown.
   */
  private
  void selectExpertButtonClicked()
  {
    if ((albumView != null) && (albumView.getCurPageN() >= 1))
      albumView.setRecordSelection(null);
  }

  /**
   * Also hands the view to the activity indicator when one exists, then refreshes the controls;
   * null disables the page, output and search controls.
   */
  public
  void setAlbumView(com.valvovel.img.ReportViewer.AlbumView albumView)
  {
    this.albumView = albumView;
    if (jobActivity != null)
      jobActivity.setAlbumView(this.albumView);
    updateControls();
  }

  /**
   * Seeds lastGroupWidth with the view's default width so expanding a collapsed tree before any
   * toggle uses it.
   */
  public
  void setGroupView(GroupView groupView)
  {
    this.groupView = groupView;
    if (this.groupView != null)
      lastGroupWidth = this.groupView.getDefaultGroupWidth();
    updateControls();
  }

  /**
   * Ignored when the search field isn't built, since it is null then.
   */
  public
  void setSearchText(String s)
  {
    if (hasTextSearchControls)
      Environment.setText(textSearchField, s);
  }

  /**
   * Snaps z down to the nearest listed percentage or keeps a fit constant, stores it in zoomFactor
   * and selects the matching list item when the list exists. The fit constants are tested first so
   * they are never snapped. Example: z = 120 fails the 400, 300, 200 and 150 tests and meets 100,
   * so zoomFactor becomes 100 and index 6; anything under 50 becomes 25 at index 9.
   */
  protected
  void setZoomChoice(int z)
  {
    int index;
    if (z == ReportViewer.zoomToPageWidth)
    {
      // fit page width
      zoomFactor = ReportViewer.zoomToPageWidth;
      index = 0;
    }
    else if (z == ReportViewer.zoomToWholePage)
    {
      // fit whole page
      zoomFactor = ReportViewer.zoomToWholePage;
      index = 1;
    }
    else if (z >= 400)
    {
      zoomFactor = 400;
      index = 2;
    }
    else if (z >= 300)
    {
      zoomFactor = 300;
      index = 3;
    }
    else if (z >= 200)
    {
      zoomFactor = 200;
      index = 4;
    }
    else if (z >= 150)
    {
      zoomFactor = 150;
      index = 5;
    }
    else if (z >= 100)
    {
      zoomFactor = 100;
      index = 6;
    }
    else if (z >= 75)
    {
      zoomFactor = 75;
      index = 7;
    }
    else if (z >= 50)
    {
      zoomFactor = 50;
      index = 8;
    }
    else
    {
      zoomFactor = 25;
      index = 9;
    }

    if (hasZoomControl)
      zoomChoice.select(index);
  }

  /**
   * Snaps the value, applies it to the album view only when a page is shown, and always notifies
   * the applet of the snapped value.
   */
  public
  void setZoomFactor(int newZoom)
  {
    setZoomChoice(newZoom);
    if ((albumView != null) && (albumView.getCurPageN() >= 1))
      albumView.setZoomFactor(zoomFactor);
    applet.zoomFactorChanged(zoomFactor);
  }

  /**
   * Stops the activity indicator and drops it, so updateControls and setAlbumView skip it until
   * start makes a new one.
   */
  public
  void shutDown()
  {
    if (jobActivity != null)
    {
      jobActivity.shutDown();
      jobActivity = null;
    }
  }

  /**
   * Rebuilds the toolbar: stops and removes old controls, stores the flags, then lays controls
   * left to right at fixed y positions while x tracks the next free pixel. It must run before
   * callbacks that call updateControls. Layout example without a close button: first page at 5,
   * previous at 27, page field at 60, page number at 99, next at 169, last at 191 and stop at 213,
   * leaving x at 236.
   */
  public
  void start(boolean hasCloseButton, boolean hasPrintButton, boolean hasExportButton, boolean hasRefreshButton, boolean hasGroupTree, boolean hasZoomControl, int zoomFactor, boolean hasTextSearchControls, boolean hasSearchExpert, boolean hasSelectExpert)
  {
    // Get the language-specific strings.
    ViewerStrings viewerStrings = this.applet.getViewerStrings();

    // Shut down the existing components.
    this.shutDown();

    // Clear out all our components. This ensures that we can call
    // start() and redisplay ourself with different layout parameters.
    removeAll();

    this.hasCloseButton = hasCloseButton;
    this.hasPrintButton = hasPrintButton;
    this.hasExportButton = hasExportButton;
    this.hasRefreshButton = hasRefreshButton;
    this.hasGroupTree = hasGroupTree;
    this.hasZoomControl = hasZoomControl;
    this.zoomFactor = zoomFactor;
    this.hasTextSearchControls = hasTextSearchControls;
    this.hasSearchExpert = hasSearchExpert;
    this.hasSelectExpert = hasSelectExpert;

    // Buttons get the applet only when it runs in a browser and null otherwise; this local shadows
    // the field, which keeps its value.
    ReportViewer applet = this.applet;
    if (!applet.isRunningInBrowser())
      applet = null;

    // x marks the place for the next left-justified component.
    int x = 5;

    if (this.hasCloseButton)
    {
      this.closeButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "Close.gif");
      closeButton.reshape(x, 5, buttonSize, buttonSize);
      add(closeButton);
      x += buttonSize - 1;
    }
    else
      this.closeButton = null;

    this.firstPageButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "FirstPage.gif");
    firstPageButton.reshape(x, 5, buttonSize, buttonSize);
    add(firstPageButton);
    x += buttonSize - 1;

    this.previousPageButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "PrevPage.gif");
    previousPageButton.reshape(x, 5, buttonSize, buttonSize);
    add(previousPageButton);
    x += buttonSize + smallGap;

    this.gotoPageNField = new TextField();
    gotoPageNField.reshape(x, 4, gotoPageNFieldWidth, 25);
    gotoPageNField.setBackground(Color.white);
    gotoPageNField.setFont(new Font("Dialog", Font.PLAIN, 10));
    add(gotoPageNField);
    x += -1 + gotoPageNFieldWidth;

    this.pageNumber = new PageNumberCanvas();
    pageNumber.reshape(x, 6, pageNumberWidth, 20);
    add(pageNumber);
    x += pageNumberWidth + smallGap;

    this.nextPageButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "NextPage.gif");
    nextPageButton.reshape(x, 5, buttonSize, buttonSize);
    add(nextPageButton);
    x += buttonSize - 1;

    this.lastPageButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "LastPage.gif");
    lastPageButton.reshape(x, 5, buttonSize, buttonSize);
    add(lastPageButton);
    x += buttonSize - 1;

    this.stopButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "Stop.gif");
    stopButton.reshape(x, 5, buttonSize, buttonSize);
    add(stopButton);
    x += buttonSize;

    if (this.hasPrintButton)
    {
      x += smallGap;
      this.printButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "Print.gif");
      printButton.reshape(x, 5, buttonSize, buttonSize);
      add(printButton);
      x += buttonSize;
    }
    else
      this.printButton = null;

    if (this.hasExportButton)
    {
      // Export directly follows print with a one-pixel overlap when print exists, otherwise it
      // starts a new group after smallGap. Example: print at 246 leaves x at 269, so export sits
      // at 268.
      x += (this.hasPrintButton ? noGap : smallGap);
      this.exportButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "Export.gif");
      exportButton.reshape(x, 5, buttonSize, buttonSize);
      add(exportButton);
      x += buttonSize;
    }
    else
      this.exportButton = null;

    if (this.hasRefreshButton)
    {
      x += smallGap;
      this.refreshButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "Refresh.gif");
      refreshButton.reshape(x, 5, buttonSize, buttonSize);
      add(refreshButton);
      x += buttonSize;
    }
    else
      this.refreshButton = null;

    if (this.hasSelectExpert)
    {
      // Select expert joins the refresh button the same way export joins print.
      x += (this.hasRefreshButton ? noGap : smallGap);
      this.selectExpertButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "SelectExpert.gif");
      selectExpertButton.reshape(x, 5, buttonSize, buttonSize);
      add(selectExpertButton);
      x += buttonSize;
    }
    else
      this.selectExpertButton = null;

    // The group tree button needs both the viewer flag and the report's own group tree;
    // updateReportHasGroupTree reruns start when the latter changes.
    if (this.hasGroupTree && reportHasGroupTree)
    {
      x += smallGap;
      this.groupTreeButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "GroupTree.gif");
      groupTreeButton.reshape(x, 5, buttonSize, buttonSize);
      add(groupTreeButton);
      x += buttonSize;
    }
    else
      this.groupTreeButton = null;

    if (this.hasZoomControl)
    {
      x += smallGap;

      // Item order must match the index tables in getZoomChoice and setZoomChoice; only the first
      // two labels come from the localized strings.
      this.zoomChoice = new Choice();
      zoomChoice.reshape(x, 5, zoomChoiceWidth, 25);
      zoomChoice.setBackground(Color.white);
      zoomChoice.setFont(new Font("Dialog", Font.PLAIN, 10));
      zoomChoice.addItem(viewerStrings.pageWidth);
      zoomChoice.addItem(viewerStrings.wholePage);
      zoomChoice.addItem("400%");
      zoomChoice.addItem("300%");
      zoomChoice.addItem("200%");
      zoomChoice.addItem("150%");
      zoomChoice.addItem("100%");
      zoomChoice.addItem("75%");
      zoomChoice.addItem("50%");
      zoomChoice.addItem("25%");
      add(zoomChoice);
      x += zoomChoiceWidth;
    }
    else
      this.zoomChoice = null;

    if (this.hasTextSearchControls)
    {
      x += bigGap;
      this.textSearchField = new TextField();
      textSearchField.reshape(x, 4, textSearchFieldWidth, 25);
      textSearchField.setBackground(Color.white);
      textSearchField.setFont(new Font("Dialog", Font.PLAIN, 10));
      add(textSearchField);
      x += textSearchFieldWidth;
    }
    else
      this.textSearchField = null;

    // Find next serves both text and formula searches, so it exists if either is enabled, and the
    // search expert button then sits just after it.
    if (this.hasTextSearchControls || this.hasSearchExpert)
    {
      x += smallGap;
      this.findNextButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "FindNext.gif");
      findNextButton.reshape(x, 5, buttonSize, buttonSize);
      add(findNextButton);
      x += buttonSize;
    }
    else
      this.findNextButton = null;

    if (this.hasSearchExpert)
    {
      x += (this.hasTextSearchControls ? noGap : smallGap);
      this.searchExpertButton = new CSImageButton(applet, "", CSImageButton.TEXT_NONE, 6, "SearchExpert.gif");
      searchExpertButton.reshape(x, 5, buttonSize, buttonSize);
      add(searchExpertButton);
      x += buttonSize;
    }
    else
      this.searchExpertButton = null;

    // The activity indicator is always built, a bigGap past the last control.
    x += bigGap;
    this.jobActivity = new JobActivityCanvas();
    jobActivity.reshape(x, 9, jobActivitySize, jobActivitySize);
    add(jobActivity);
    x += bigGap + jobActivitySize;

    // When Environment.isAWT10x() is false, listeners replace the handleEvent and mouseMove path;
    // the object is created only for its constructor's registrations.
    if (!Environment.isAWT10x())
      new RegisterPCPListeners();

    // Sets initial enablement from whatever album and group views are already attached.
    updateControls();
  }

  /*
   * NOTE: this class must be declared inside, not outside, PrintControlsPanel,
   * because it accesses PrintControlsPanel's private methods.
   */
  class RegisterPCPListeners
  {
    /**
     * Registers one shared tip listener plus action, key, focus and item listeners on the controls
     * start built, testing the same flags so null controls are skipped. Each listener calls the
     * private handler that handleEvent also uses.
     */
    public
    RegisterPCPListeners()
    {
      ComponentTipListener ctl = new ComponentTipListener(PrintControlsPanel.this);

      if (hasCloseButton)
      {
        PrintControlsPanel.this.closeButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            closeButtonClicked();
          }
        });

        PrintControlsPanel.this.closeButton.addMouseMotionListener(ctl);
      }

      PrintControlsPanel.this.firstPageButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          firstPageButtonClicked();
        }
      });

      PrintControlsPanel.this.firstPageButton.addMouseMotionListener(ctl);

      PrintControlsPanel.this.previousPageButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          previousPageButtonClicked();
        }
      });

      PrintControlsPanel.this.previousPageButton.addMouseMotionListener(ctl);

      // The page number display only shows a tip; it has no action.
      PrintControlsPanel.this.pageNumber.addMouseMotionListener(ctl);

      // Key releases validate as the user types, Enter jumps to the page, and focus loss refills
      // an empty field.
      PrintControlsPanel.this.gotoPageNField.addKeyListener(new GotoPageNKeyListener(PrintControlsPanel.this));
      PrintControlsPanel.this.gotoPageNField.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e){
            gotoPageNAction();
        }
      });
      
      PrintControlsPanel.this.gotoPageNField.addFocusListener(new GotoPageNFocusListener(PrintControlsPanel.this));

      PrintControlsPanel.this.gotoPageNField.addMouseMotionListener(ctl);

      PrintControlsPanel.this.nextPageButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          nextPageButtonClicked();
        }
      });

      PrintControlsPanel.this.nextPageButton.addMouseMotionListener(ctl);

      PrintControlsPanel.this.lastPageButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          lastPageButtonClicked();
        }
      });

      PrintControlsPanel.this.lastPageButton.addMouseMotionListener(ctl);

      PrintControlsPanel.this.stopButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          stopButtonClicked();
        }
      });

      PrintControlsPanel.this.stopButton.addMouseMotionListener(ctl);

      if (hasPrintButton)
      {
        PrintControlsPanel.this.printButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            printButtonClicked();
          }
        });

        PrintControlsPanel.this.printButton.addMouseMotionListener(ctl);
      }

      if (hasExportButton)
      {
        PrintControlsPanel.this.exportButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            exportButtonClicked();
          }
        });

        PrintControlsPanel.this.exportButton.addMouseMotionListener(ctl);
      }

      if (hasRefreshButton)
      {
        PrintControlsPanel.this.refreshButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            refreshButtonClicked();
          }
        });

        PrintControlsPanel.this.refreshButton.addMouseMotionListener(ctl);
      }

      if (hasSelectExpert)
      {
        PrintControlsPanel.this.selectExpertButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            selectExpertButtonClicked();
          }
        });

        PrintControlsPanel.this.selectExpertButton.addMouseMotionListener(ctl);
      }

      if (hasGroupTree && reportHasGroupTree)
      {
        PrintControlsPanel.this.groupTreeButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            toggleGroupTree();
          }
        });

        PrintControlsPanel.this.groupTreeButton.addMouseMotionListener(ctl);
      }

      if (hasZoomControl)
      {
        PrintControlsPanel.this.zoomChoice.addItemListener(new ItemListener()
        {
          public void itemStateChanged(ItemEvent evt)
          {
            // Only SELECTED events apply a zoom.
            if (evt.getStateChange() == ItemEvent.SELECTED)
            {
              zoomChoiceItemSelected();
            }
          }
        });

        PrintControlsPanel.this.zoomChoice.addMouseMotionListener(ctl);
      }

      if (hasTextSearchControls)
      {
        PrintControlsPanel.this.textSearchField.addKeyListener(new TextSearchKeyListener(PrintControlsPanel.this));
        PrintControlsPanel.this.textSearchField.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            textSearchFieldAction();
          }
        });

        PrintControlsPanel.this.textSearchField.addMouseMotionListener(ctl);
      }

      if (hasSearchExpert)
      {
        PrintControlsPanel.this.searchExpertButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            searchExpertButtonClicked();
          }
        });

        PrintControlsPanel.this.searchExpertButton.addMouseMotionListener(ctl);
      }

      if (hasTextSearchControls || hasSearchExpert)
      {
        PrintControlsPanel.this.findNextButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            findNextButtonClicked();
          }
        });

        PrintControlsPanel.this.findNextButton.addMouseMotionListener(ctl);
      }

      // The activity indicator gets a press listener for the Shift-press info message but no tip
      // listener.
      PrintControlsPanel.this.jobActivity.addMouseListener(new JobActivityMouseListener(PrintControlsPanel.this));
    }
  }

  /**
   * Stops the album's running jobs; updateControls enables the button only while jobs are active.
   */
  private
  void stopButtonClicked()
  {
    if (albumView != null)
      albumView.stopJobs();
  }

  /**
   * Reapplies the panel's current zoom to the newly shown tab, then refreshes controls, since
   * close, export and select expert enablement depend on the tab.
   */
  public
  void tabChanged()
  {
    setZoomFactor(zoomFactor);
    updateControls();
  }

  /**
   * Enter in the search field marks text search as preferred even if nothing is searched, then
   * searches only for non-empty text on a shown page.
   */
  private
  void textSearchFieldAction()
  {
    preferTextSearch = true;
    if ((albumView != null) && (albumView.getCurPageN() >= 1))
    {
      String s = textSearchField.getText();
      if ((s != null) && (s.length() > 0))
        albumView.showTextSearch(s);
    }
  }

  /**
   * Runs updateControls so find-next enables as soon as text exists, then forwards the current
   * text to the applet.
   */
  final
  void textSearchFieldKeyRelease()
  {
    preferTextSearch = true;
    updateControls();

    String s = textSearchField.getText();
    if (s != null)
      applet.searchTextChanged(s);
  }

  /**
   * Collapses the group panel to width 0 while remembering its width, or restores the remembered
   * width. Example: width 180 sets lastGroupWidth to 180 and width 0; the next call sets width 180
   * again.
   */
  public
  void toggleGroupTree()
  {
    int groupWidth = groupView.getGroupWidth();
    int newGroupWidth;
    if (groupWidth == 0)
      newGroupWidth = lastGroupWidth;
    else
    {
      lastGroupWidth = groupWidth;
      newGroupWidth = 0;
    }
    groupView.setGroupWidth(newGroupWidth);
    groupTreeModified = true;
  }

  /**
   * Recomputes the controls' enabled state from the album view: page controls need a current page
   * other than 0, while close, stop, refresh and group tree depend only on tab, jobs or view
   * presence.
   */
  private
  void updateControls()
  {
    // Tab 0 can't be closed; the button is enabled only on later tabs.
    if (hasCloseButton)
      enable(closeButton, ((albumView != null) && (albumView.getCurTabN() > 0)));

    enable(stopButton, ((albumView != null) && albumView.jobsAreActive()));

    if ((albumView != null) && (albumView.getCurPageN() != 0))
    {
      // First and previous are enabled only past page 1.
      enable(firstPageButton, (albumView.getCurPageN() > 1));
      enable(previousPageButton, (albumView.getCurPageN() > 1));

      Environment.setText(gotoPageNField, String.valueOf(albumView.getCurPageN()));
      gotoPageNField.show();

      pageNumber.setPageN(albumView.getCurPageN(), albumView.getLastPageN(), albumView.isLastPageNKnown());
      // Next and last stay enabled while the last page is unknown. Example: page 3 with last page
      // 3 known disables both; page 3 with the last page unknown keeps both enabled.
      enable(nextPageButton, (!albumView.isLastPageNKnown() || (albumView.getCurPageN() < albumView.getLastPageN())));
      enable(lastPageButton, (!albumView.isLastPageNKnown() || (albumView.getCurPageN() < albumView.getLastPageN())));

      if (hasPrintButton)
        enable(printButton);

      // Export and select expert only apply to the first (report) tab.
      if (hasExportButton)
        enable(exportButton, (albumView.getCurTabN() == 0));

      if (hasZoomControl)
      {
        // Reselects the list item so it follows zoomFactor after a tab or page change.
        setZoomChoice(zoomFactor);
        enable(zoomChoice);
      }

      if (hasSelectExpert)
        enable(selectExpertButton, (albumView.getCurTabN() == 0));

      if (hasSearchExpert)
        enable(searchExpertButton);

      if (hasTextSearchControls || hasSearchExpert)
      {
        String textSearchString;
        boolean textSearchStringDefined;
        String searchFormula;
        boolean searchFormulaDefined;

        textSearchString = (hasTextSearchControls ? textSearchField.getText() : null);
        textSearchStringDefined = ((textSearchString != null) && (textSearchString.length() > 0));

        searchFormula = (hasSearchExpert ? albumView.getLastSearchFormula() : null);
        searchFormulaDefined = (searchFormula != null);

        // Same rule findNextButtonClicked follows: with preferTextSearch only text counts,
        // otherwise a formula or text enables the button.
        enable(findNextButton, (preferTextSearch ? textSearchStringDefined : (searchFormulaDefined || textSearchStringDefined)));
      }
    }
    else // albumView == null || albumView.getCurPageN() == 0
    {
      // No page shown: navigation, output and search controls are disabled and the page field
      // hidden; close and stop were already set above.
      disable(firstPageButton);
      disable(previousPageButton);

      gotoPageNField.hide();

      pageNumber.setPageN(0, 0, false);
      disable(nextPageButton);
      disable(lastPageButton);

      if (hasPrintButton)
        disable(printButton);

      if (hasExportButton)
        disable(exportButton);

      if (hasZoomControl)
        disable(zoomChoice);

      if (hasSelectExpert)
        disable(selectExpertButton);

      if (hasSearchExpert)
        disable(searchExpertButton);

      if (hasTextSearchControls || hasSearchExpert)
        disable(findNextButton);
    }

    // Refresh needs only an album view, even with no page shown.
    if (hasRefreshButton)
      enable(refreshButton, (albumView != null));

    if (hasGroupTree && reportHasGroupTree)
    {
      enable(groupTreeButton, (groupView != null));
      // Shows the button as on while the group panel has a width above zero.
      groupTreeButton.setOn((groupView != null) && (groupView.getGroupWidth() > 0));
    }

    if (jobActivity != null)
      jobActivity.checkActivity();
  }

  /**
   * Reacts only to a change; when the viewer supports group trees it rebuilds the toolbar so the
   * button appears or vanishes, then tells the album view whether the tree is supported and
   * currently visible.
   */
  public
  void updateReportHasGroupTree(boolean reportHasGroupTree)
  {
    // Don't do anything if our state hasn't changed.
    if (this.reportHasGroupTree == reportHasGroupTree)
      return;

    this.reportHasGroupTree = reportHasGroupTree;

    // If the group tree is not enabled for this viewer, don't do anything.
    if (!hasGroupTree)
      return;

    // Redisplay the group tree toggle button.
    this.start(hasCloseButton, hasPrintButton, hasExportButton, hasRefreshButton, true, hasZoomControl, zoomFactor, hasTextSearchControls, hasSearchExpert, hasSelectExpert);

    // Update our report open group panel state.
    if (this.albumView != null)
    {
      // Visible means a group view exists and its width is above zero.
      boolean groupTreeDisplayed = (hasGroupTree && (groupView != null) && (groupView.getGroupWidth() > 0));
      albumView.changeGroupTree(hasGroupTree, groupTreeDisplayed);
    }
  }

  /**
   * Public entry that behaves exactly like setZoomFactor.
   */
  public
  void updateZoomFactor(int newZoom)
  {
    setZoomFactor(newZoom);
  }

  /**
   * Turns the list selection into a zoom and applies it; e.g. the "75%" item at index 7 gives 75.
   */
  private
  void zoomChoiceItemSelected()
  {
    setZoomFactor(getZoomChoice());
  }
}
