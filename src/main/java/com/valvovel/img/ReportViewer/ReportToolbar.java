package com.valvovel.img.ReportViewer;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * A simple panel-based toolbar with a page number entry area, print
 * and export buttons, and a choice menu for zoom factor.
 */
public class ReportToolbar extends Panel implements Drawable, Disposable, Navigable, ViewListener {

	/**
	 * The report viewer applet on which this toolbar is used.
	 */
	protected ReportViewer viewer;
	
	/**
	 * True if a "Close" button should be added to the toolbar.
	 */
	protected boolean showClose;
	
	/**
	 * True if a "Print" button should be added to the toolbar.
	 */
	protected boolean showPrint;
	
	/**
	 * True if an "Export" button should be added to the toolbar.
	 */
	protected boolean showExport;
	
	/**
	 * True if a "Refresh" button should be added to the toolbar.
	 */
	protected boolean showRefresh;
	
	/**
	 * True if a "Group Tree" button should be added to the toolbar.
	 */
	protected boolean showGroupTree;
	
	/**
	 * True if a "Zoom" choice menu should be added to the toolbar.
	 */
	protected boolean showZoomChoice;
	
	/**
	 * The current zoom level.
	 */
	protected int zoomPercent = 100;
	
	/**
	 * True if a search text field should be added to the toolbar.
	 */
	protected boolean showSearch;
	
	/**
	 * True if a "Search Expert" button should be added to the toolbar.
	 */
	protected boolean showSearchExpert;
	
	/**
	 * True if a "Select Expert" button should be added to the toolbar.
	 */
	protected boolean showSelectExpert;
	
	/**
	 * True if the group tree button should be shown.  This
	 * field is only relevant if showGroupTree is also true.
	 */
	protected boolean groupTreeEnabled = true;
	
	/**
	 * The close button if showClose is true, else null.
	 */
	protected ImageButton closeButton;
	
	/**
	 * The "to first page" button.
	 */
	protected ImageButton firstPageButton;
	
	/**
	 * The "to previous page" button.
	 */
	protected ImageButton prevPageButton;
	
	/**
	 * The text field in which to enter arbitrary page numbers for navigation.
	 */
	protected TextField pageNumberField;
	
	/**
	 * The label indicating how many pages are in the report.
	 */
	protected PageNumberCanvas pageRangeLabel;
	
	/**
	 * The "to next page" button.
	 */
	protected ImageButton nextPageButton;
	
	/**
	 * The "to last page" button.
	 */
	protected ImageButton lastPageButton;
	
	/**
	 * The "stop" button, which can be used to stop further loading of report data.
	 */
	protected ImageButton stopButton;
	
	/**
	 * The print button if showPrint is true, else null.
	 */
	protected ImageButton printButton;
	
	/**
	 * The export button if showExport is true, else null.
	 */
	protected ImageButton exportButton;
	
	/**
	 * The refresh button if showRefresh is true, else null.
	 */
	protected ImageButton refreshButton;
	
	/**
	 * The select expert button if showSelectExpert is true, else null.
	 */
	protected ImageButton selectExpertButton;
	
	/**
	 * The group tree button if showGroupTree is true.
	 */
	protected ImageButton groupTreeButton;
	
	/**
	 * The zoom choice menu if showZoomChoice is true, else null.
	 */
	protected Choice zoomChoice;
	
	/**
	 * The text field in which to enter text to be searched for.
	 */
	protected TextField searchField;
	
	/**
	 * The search expert button if showSearchExpert is true, else null.
	 */
	protected ImageButton searchExpertButton;
	
	/**
	 * The "find next" button which goes to the next page to match the text
	 * or expert in the search text field.
	 */
	protected ImageButton findNextButton;
	
	/**
	 * The "busy indicator" that runs in one corner to indicate busy state.
	 */
	protected JobActivityIndicator busyIndicator;
	
	/**
	 * The report data stream being represented in the toolbar.
	 * May be null if none.
	 */
	protected ViewerController reportModel;
	
	/**
	 * The group tree being represented in the toolbar.  May be null if none.
	 */
	protected ViewController groupTree;
    
    /**
     * The group tree level saved while the group tree button toggles it off.
     */
    protected int groupLevel;
    
    /**
     * True if and only if the last search text or expert entered was
     * the text box and not the expert button.
     */
    protected boolean searchTextActive;
	
	// Zoom value constants for setZoomLevel
	protected static final int ZOOM_FIT_WIDTH = -1;
	
	// Layout parameters
	protected static final int BUTTON_SIZE = 23; // square button sizes
	/**
	 * Adjacent buttons advance by BUTTON_SIZE-1, so their edges overlap by one pixel. For example,
	 * a close button at x=5 puts the first-page button at x=27.
	 */
	protected static final int SPACING = 10; // spacing within groups
	protected static final int GROUP_GAP = 15; // spacing between groups
	protected static final int PAGE_FIELD_WIDTH = 50;
	protected static final int PAGE_RANGE_WIDTH = 60;
	protected static final int ZOOM_CHOICE_WIDTH = 140;
	protected static final int SEARCH_FIELD_WIDTH = 80;
	protected static final int BUSY_SIZE = 17;
    
    /**
     * Set by each group tree toggle.
     */
    protected boolean groupLevelChanged = false;
    
    // Space to back up the text of the page number field when a non-digit character
    // was entered, so that we can restore the field to a previous legal state.
    private String pageNumberText = "1";
	
	/**
	 * Creates an empty toolbar with a default size; the controls are added
	 * by rebuildToolbar().
	 */
	public ReportToolbar(ReportViewer reportViewer) {
		viewer = reportViewer;
		// The starting size is 300 by 32. With no layout manager, every child is placed by its own
		// reshape() call.
		reshape(0, 0, 300, 32);
		// A background color is set only when none is inherited.
		if(getBackground() == null) setBackground(ColorScheme.getFaceColor());
		setLayout(null);
        // Set the toolbar's accessible role
        if (!PlatformSupport.isJava10OrLegacyNetscape())
    		AccessibilityHelper.setAccessibleRole(this, 0);
	}
	
	/**
	 * Adds a new set of controls with the specified visibility. There can be any number of calls
	 * to this method after creation in order to change the layout of controls in the toolbar.
	 */
	public void rebuildToolbar(boolean shouldShowClose, boolean shouldShowPrint,
		boolean shouldShowExport, boolean shouldShowRefresh, boolean shouldShowGroupTree,
		boolean shouldShowZoomChoice, int zoomFactorPercent, boolean shouldShowSearch,
		boolean shouldShowSearchExpert, boolean shouldShowSelectExpert) {
			
		// Create controls as per options flags
		ExportOptions labels = viewer.getExportOptions();
		int x = 5; // left margin
		// The old indicator is stopped before removeAll() drops it, so it does not keep running
		// after it leaves the toolbar.
		clearBusyIndicator();
		// Every control is recreated on each rebuild, so every field that names a hidden control
		// is set back to null below.
		removeAll();
		showClose = shouldShowClose;
		showPrint = shouldShowPrint;
		showExport = shouldShowExport;
		showRefresh = shouldShowRefresh;
		showGroupTree = shouldShowGroupTree;
		showZoomChoice = shouldShowZoomChoice;
		zoomPercent = zoomFactorPercent;
		showSearch = shouldShowSearch;
		showSearchExpert = shouldShowSearchExpert;
		showSelectExpert = shouldShowSelectExpert;
		// Graphic buttons
		ReportViewer owner = viewer;
		// A null owner is passed to every ImageButton when the applet is not available.
		if(!owner.isAppletAvailable()) owner = null;
		if(showClose) {
			closeButton = new ImageButton(owner, "", 11, 6, "Close.gif");
			closeButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(closeButton);
			x += BUTTON_SIZE-1;
		} else closeButton = null;
		firstPageButton = new ImageButton(owner, "", 11, 6, "FirstPage.gif");
		firstPageButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
		add(firstPageButton);
		x += BUTTON_SIZE-1;
		prevPageButton = new ImageButton(owner, "", 11, 6, "PrevPage.gif");
		prevPageButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
		add(prevPageButton);
		// Adds a 10-pixel gap before the page number field.
		x += BUTTON_SIZE+10;
		// Page range text box
		pageNumberField = new TextField();
		pageNumberField.reshape(x, 4, PAGE_FIELD_WIDTH, 25);
		PlatformSupport.setComponentBackground(pageNumberField, Color.white);
		add(pageNumberField);
		x += PAGE_FIELD_WIDTH-1;
		// "of N" field label
		pageRangeLabel = new PageNumberCanvas();
		pageRangeLabel.reshape(x, 6, PAGE_RANGE_WIDTH, 20);
		add(pageRangeLabel);
		x += PAGE_RANGE_WIDTH+10;
		nextPageButton = new ImageButton(owner, "", 11, 6, "NextPage.gif");
		nextPageButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
		add(nextPageButton);
		x += BUTTON_SIZE-1;
		lastPageButton = new ImageButton(owner, "", 11, 6, "LastPage.gif");
		lastPageButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
		add(lastPageButton);
		x += BUTTON_SIZE-1;
		stopButton = new ImageButton(owner, "", 11, 6, "Stop.gif");
		stopButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
		add(stopButton);
		x += BUTTON_SIZE;
		if(showPrint) {
			x += SPACING;
			printButton = new ImageButton(owner, "", 11, 6, "Print.gif");
			printButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(printButton);
			x += BUTTON_SIZE;
		} else printButton = null;
		if(showExport) {
			// Export joins the print button with a one-pixel overlap when print is shown.
			// Otherwise it starts a new group SPACING pixels away.
			x += showPrint ? -1 : SPACING;
			exportButton = new ImageButton(owner, "", 11, 6, "Export.gif");
			exportButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(exportButton);
			x += BUTTON_SIZE;
		} else exportButton = null;
		if(showRefresh) {
			x += SPACING;
			refreshButton = new ImageButton(owner, "", 11, 6, "Refresh.gif");
			refreshButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(refreshButton);
			x += BUTTON_SIZE;
		} else refreshButton = null;
		if(showSelectExpert) {
			// Same rule as for export: select expert joins refresh if refresh is shown.
			x += showRefresh ? -1 : SPACING;
			selectExpertButton = new ImageButton(owner, "", 11, 6, "SelectExpert.gif");
			selectExpertButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(selectExpertButton);
			x += BUTTON_SIZE;
		} else selectExpertButton = null;
		// The button exists only when both flags are set. The same condition is repeated wherever
		// groupTreeButton is used.
		if(showGroupTree && groupTreeEnabled) {
			x += SPACING;
			groupTreeButton = new ImageButton(owner, "", 11, 6, "GroupTree.gif");
			groupTreeButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(groupTreeButton);
			x += BUTTON_SIZE;
		} else groupTreeButton = null;
		if(showZoomChoice) {
			x += SPACING;
			zoomChoice = new Choice();
			zoomChoice.reshape(x, 5, ZOOM_CHOICE_WIDTH, 25);
				zoomChoice.setBackground(Color.white);
				zoomChoice.addItem(labels.pageWidth);
				zoomChoice.addItem(labels.fitWidth);
				zoomChoice.addItem("400%");
				zoomChoice.addItem("300%");
				zoomChoice.addItem("200%");
				zoomChoice.addItem("150%");
				zoomChoice.addItem("100%");
				zoomChoice.addItem("75%");
				zoomChoice.addItem("50%");
				zoomChoice.addItem("25%");
			add(zoomChoice);
			x += ZOOM_CHOICE_WIDTH;
		} else zoomChoice = null;
		if(shouldShowSearch) {
			x += GROUP_GAP;
			searchField = new TextField();
			searchField.reshape(x, 4, SEARCH_FIELD_WIDTH, 25);
			PlatformSupport.setComponentBackground(searchField, Color.white);
			add(searchField);
			x += SEARCH_FIELD_WIDTH;
		} else searchField = null;
		// Find next is needed by either the text field or the search expert, so it is created when
		// either is shown.
		if(shouldShowSearch || showSearchExpert) {
			x += SPACING;
			findNextButton = new ImageButton(owner, "", 11, 6, "FindNext.gif");
			findNextButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(findNextButton);
			x += BUTTON_SIZE;
		} else findNextButton = null;
		if(showSearchExpert) {
			// Joins the find-next button with a one-pixel overlap when the search field is shown.
			x += showSearch ? -1 : SPACING;
			searchExpertButton = new ImageButton(owner, "", 11, 6, "SearchExpert.gif");
			searchExpertButton.reshape(x, 5, BUTTON_SIZE, BUTTON_SIZE);
			add(searchExpertButton);
			x += BUTTON_SIZE;
		} else searchExpertButton = null;
		// Busy indicator
		x += GROUP_GAP;
		busyIndicator = new JobActivityIndicator();
		busyIndicator.reshape(x, 9, BUSY_SIZE, BUSY_SIZE);
		add(busyIndicator);
		// A model may have been attached before this rebuild, so the new indicator is given it
		// here.
		if (reportModel != null)
			busyIndicator.setJob(reportModel);
		x += BUSY_SIZE + GROUP_GAP;
		
		// Attach listeners to the controls
		if (!PlatformSupport.isJava10OrLegacyNetscape())
			new ListenerWiring();
		
		// Update enabled states and contents
		updateButtonStates();
	}
	
	/**
	 * Stops and removes the busy indicator, if any.
	 */
	public void clearBusyIndicator() {
		if(busyIndicator != null) {
			busyIndicator.stop();
			busyIndicator = null;
		}
	}
	
	/**
	 * Connects the toolbar to a ReportModel to control, or null to disconnect.
	 */
	public void setReportModel(ViewerController model) {
		reportModel = model;
		if(busyIndicator != null)
			busyIndicator.setJob(reportModel);
		updateButtonStates();
	}
    
    /**
     * Sets the group tree in the panel (or null if none).
     */
    public void setGroupTree(ViewController tree) {
        groupTree = tree;
        // Seeds the saved level from the tree's reset so the first toggle from level 0 has a level
        // to restore.
        if(groupTree != null)
        	groupLevel = groupTree.onReset();
        updateButtonStates();
    }
	
	/**
	 * Recreates the toolbar with the same options it already has, after clearing
	 * the viewer's tip.
	 */
	public void reapplyState() {
		// The tip is cleared first because the component it describes is about to be removed.
		viewer.showTip("");
		rebuildToolbar(showClose, showPrint, showExport, showRefresh, showGroupTree,
			showZoomChoice, zoomPercent, showSearch, showSearchExpert, showSelectExpert);
	}
	
	//////// ACCESSORS / MUTATORS ////////
	
	/**
	 * @return the current zoom level.
	 */
	public int getZoomPercent() { return zoomPercent; }
	
	/**
	 * @return the zoom factor indicated by the choice box, or the current zoom
	 * level if there is no choice box.
	 */
	protected int getZoomFromChoice() {
		// Used when no zoom choice is shown, so callers get the stored zoom back unchanged.
		int zoom = zoomPercent; // failsafe
		if(showZoomChoice) {
			int index = zoomChoice.getSelectedIndex();
			// Maps the choice index back to a zoom value, so it must follow the item order added
			// in rebuildToolbar. Index 0 gives -2, index 1 gives ZOOM_FIT_WIDTH (-1), and index 5
			// gives 150. Any index past 8 falls through to 25.
			zoom = (index == 0) ? -2 : (index == 1) ? ZOOM_FIT_WIDTH :
				(index == 2) ? 400 : (index == 3) ? 300 : (index == 4) ? 200 : (index == 5) ? 150 :
				(index == 6) ? 100 : (index == 7) ? 75 : (index == 8) ? 50 : 25;
		}
		return zoom;
	}
	
	/**
	 * Internal method to set the arbitrary zoom factor in the toolbar.
	 * This does NOT set the actual page width - only remember and display it.
	 */
	protected void setZoomLevel(int zoom) {
		// Rounds a zoom down to the nearest preset so that the stored value always matches a
		// choice item. For example, 120 becomes 100 (index 6), 399 becomes 300, 1000 is capped at
		// 400, and 0 or any negative value other than -1 and -2 becomes 25.
		int index; // 0 or greater
		// Normalize to predefined values to ensure we can find the real level
		if(zoom == -2) {
			// The two special values are stored unchanged, not rounded.
			zoomPercent = zoom;
			index = 0;
		} else if(zoom == ZOOM_FIT_WIDTH) {
			zoomPercent = zoom;
			index = 1;
		} else if(zoom >= 400) {
			zoomPercent = 400;
			index = 2;
		} else if(zoom >= 300) {
			zoomPercent = 300;
			index = 3;
		} else if(zoom >= 200) {
			zoomPercent = 200;
			index = 4;
		} else if(zoom >= 150) {
			zoomPercent = 150;
			index = 5;
		} else if(zoom >= 100) {
			zoomPercent = 100;
			index = 6;
		} else if(zoom >= 75) {
			zoomPercent = 75;
			index = 7;
		} else if(zoom >= 50) {
			zoomPercent = 50;
			index = 8;
		} else { // treat everything smaller as the same
			zoomPercent = 25;
			index = 9;
		}
		// The choice only exists when showZoomChoice is true. Otherwise zoomPercent is still
		// normalized but nothing is displayed.
		if(showZoomChoice) zoomChoice.select(index);
	}
	
	/**
	 * Sets the text in the search field box.
	 */
	public void setSearchText(String s) {
		if(showSearch) PlatformSupport.setComponentText(searchField, s);
	}
	
	/**
	 * Reacts to various button presses.
	 */
	public boolean handleEvent(Event evt) {
		
		// The show flags keep dispatch in line with the current layout. A control that is not
		// shown has its field set to null.
		if(showClose && evt.target == closeButton && evt.id == Event.ACTION_EVENT)
			onClose();
		else if(evt.target == firstPageButton && evt.id == Event.ACTION_EVENT)
			onFirstPage();
		else if(evt.target == prevPageButton && evt.id == Event.ACTION_EVENT)
			onPrevPage();
		else if(evt.target == pageNumberField) {
			// Page field events: Enter submits, each key release is validated, and losing focus
			// refills an empty field.
			if(evt.id == Event.ACTION_EVENT) {
				onPageNumberEntered();
			} else if(evt.id == Event.KEY_RELEASE) {
				// Validate input to prevent invalid characters
				validatePageInput();
			}
			// Handle losing focus without changing the value by filling it back
			// in with the last valid number
			else if(evt.id == Event.LOST_FOCUS) {
				restorePageField();
			}
		}
		else if(evt.target == nextPageButton && evt.id == Event.ACTION_EVENT)
			onNextPage();
		else if(evt.target == lastPageButton && evt.id == Event.ACTION_EVENT)
			onLastPage();
		else if(evt.target == stopButton && evt.id == Event.ACTION_EVENT)
			onStop();
		else if(showPrint && evt.target == printButton && evt.id == Event.ACTION_EVENT)
			onPrint();
		else if(showExport && evt.target == exportButton && evt.id == Event.ACTION_EVENT)
			onExport();
		else if(showRefresh && evt.target == refreshButton && evt.id == Event.ACTION_EVENT)
			onRefresh();
		else if(showSelectExpert && evt.target == selectExpertButton && evt.id == Event.ACTION_EVENT)
			onSelectExpert();
		else if(showGroupTree && groupTreeEnabled && evt.target == groupTreeButton && evt.id == Event.ACTION_EVENT)
			onGroupTreeToggle();
		else if(showZoomChoice && evt.target == zoomChoice && evt.id == Event.ACTION_EVENT)
			onZoomChosen();
		else if(showSearch && evt.target == searchField) {
			if(evt.id == Event.KEY_RELEASE) { onSearchKey();
			} else if(evt.id == Event.ACTION_EVENT) onSearchEnter();
			
		} else if(showSearchExpert && evt.target == searchExpertButton && evt.id == Event.ACTION_EVENT)
			onSearchExpert();
		else if((showSearch || showSearchExpert) &&
				(evt.target == searchField || evt.target == findNextButton) && evt.id == Event.ACTION_EVENT)
			onFindNext();
		// Shift-click on the busy indicator shows the applet info
		else if(evt.target == busyIndicator && evt.id == Event.MOUSE_DOWN &&
				(evt.modifiers & Event.SHIFT_MASK) != 0)
			viewer.showAppletInfo(viewer.getAppletInfo());
		
		// Always defers to the superclass, so the event keeps its default handling even after an
		// action runs here.
		return super.handleEvent(evt);
	}
	
	/**
	 * Reacts to pressing the close button.
	 */
	private void onClose() {
		if(reportModel != null)
			reportModel.reset();
	}
	
	/**
	 * Reacts to pressing the first-page button.
	 */
	private void onFirstPage() {
		if(reportModel != null)
			reportModel.printDocument();
	}
	
	/**
	 * Reacts to pressing the previous-page button.
	 */
	private void onPrevPage() {
		if(reportModel != null)
			reportModel.showPrevPage();
	}
	
	/**
	 * Reacts to pressing the next-page button.
	 */
	private void onNextPage() {
		if(reportModel != null)
			reportModel.showNextPage();
	}
	
	/**
	 * Reacts to pressing the last-page button.
	 */
	private void onLastPage() {
		if(reportModel != null)
			reportModel.exportDocument();
	}
	
	
	/**
	 * When a page number in the text box is entered, immediately tells the model to
	 * set the numeric value it contains as the page to display.
	 */
	private void onPageNumberEntered() {
		String text = pageNumberField.getText();
		try {
			// new Integer throws NumberFormatException for an empty field or non-numeric text, so
			// such input never reaches the model.
			if(reportModel != null)
				reportModel.setPageWidth(new Integer(text));
		} catch(NumberFormatException e) {
			// Non-numeric input is ignored
		}
	}

    /**
     * Check page number entry field contents to validate as containing only digits.
     * Since this gets called on every key press, it must save the text of the field
     * so we know what to replace it with on an invalid keystroke.
     */
    final void validatePageInput() {
    	// Runs after every key release. Each time the text parses as an int it is saved as the new
    	// fallback, so one bad keystroke reverts only that keystroke. Because parseInt accepts a
    	// sign, "-3" is kept. Text that is too large for an int, such as "99999999999", fails to
    	// parse and is reverted like a letter.
    	String s = new String(pageNumberField.getText());
        // An empty field is accepted so the user can backspace over it and
        // type a number from scratch
        if (s.length() > 0) {
        	try {
        		Integer.parseInt(s);
        	} catch(NumberFormatException e) {
        		// If not all digits, go back to last value
        		PlatformSupport.setComponentText(pageNumberField, pageNumberText);
        		// Returning here keeps pageNumberText at the last value that parsed.
        		return;
        	}
        }
        // Save new page number if we get this far
        pageNumberText = s;
    }

    /**
     * Restores the page number field to the current page if it was left empty.
     */
    final void restorePageField() {
    	// Only an empty field is refilled. Partial numeric text is left as typed. reportModel must
    	// be non-null here, because its current page is read without a check.
    	if (pageNumberText.length() == 0) {
    		pageNumberText = String.valueOf(reportModel.getCurrentPage());
    		PlatformSupport.setComponentText(pageNumberField, pageNumberText);    		
    	}
    }

	/**
	 * Reacts to pressing the stop button.
	 */
	private void onStop() {
		if(reportModel != null)
			reportModel.cancelLoad();
	}
	
	/**
	 * Reacts to pressing the Print button.
	 */
	private void onPrint() {
		if(reportModel != null)
			reportModel.showOutline();
	}
	
	/**
	 * Reacts to pressing the Export button.
	 */
	private void onExport() {
		if(reportModel != null)
			reportModel.showSettings();
	}
	
	/**
	 * Reacts to pressing the Refresh button.
	 */
	private void onRefresh() {
		if(reportModel != null)
			reportModel.hideOutline();
	}
	
	/**
	 * Reacts to pressing the Select Expert button.
	 */
	private void onSelectExpert() {
		// Acts only while a page is shown.
		if(reportModel != null && reportModel.getCurrentPage() >= 1)
			reportModel.setName(null);
	}
	
    /**
     * Toggles the group tree between its saved level and level 0.
     */
    public void onGroupTreeToggle() {
    	// canExportAll() is read as the current group level, where 0 means collapsed. Example: at
    	// level 3 a press saves 3 and sets 0, and the next press restores 3. groupTree must be
    	// non-null; the button is disabled while it is null.
    	int showLevel = groupTree.canExportAll();
    	int newLevel;
    	if (showLevel == 0) {
    		newLevel = groupLevel; // restore last level
    	} else {
    		groupLevel = showLevel; // save current level
    		newLevel = 0;
    	}
    	groupTree.getValue(newLevel);
        groupLevelChanged = true;
    }
	
	/**
	 * Changes the current zoom factor of the viewer and notifies the viewer.
	 * @param pageWidthOrZoom zoom percent, or one of the special zoom values
	 */
	public void setZoom(int pageWidthOrZoom) {
		setZoomLevel(pageWidthOrZoom);
		// The model is told only while a page is shown (current page 1 or more). The viewer is
		// always notified, and both receive the rounded zoomPercent.
		if(reportModel != null && reportModel.getCurrentPage() >= 1)
			reportModel.setPage(zoomPercent);
		viewer.zoomFactorChanged(zoomPercent);
	}
	
	/**
	 * Reacts to selecting a different zoom factor.
	 */
	private void onZoomChosen() {
		setZoom(getZoomFromChoice());
	}
	
	/**
	 * Runs when a key is released in the search text box, and calls the
	 * viewer's searchTextChanged() method.
	 */
	final void onSearchKey() {
		// Marks typed text as the active search, so find next prefers text over the expert.
		searchTextActive = true;
		updateButtonStates();
		String search = searchField.getText();
		if (search != null) {
			viewer.searchTextChanged(search);
		}
	}
	
	/**
	 * Performs a search for the text in the search box.
	 */
	private void onSearchEnter() {
		searchTextActive = true;
		if(reportModel != null && reportModel.getCurrentPage() >= 1) {
			String search = searchField.getText();
			// Empty search text is not sent to the model.
			if(search != null && search.length() > 0) {
				reportModel.showError(search);
			}
		}
	}
	
	/**
	 * Performs a search with the search expert.
	 */
	private void onSearchExpert() {
		// Marks the expert as the active search for find next.
		searchTextActive = false;
		if(reportModel != null && reportModel.getCurrentPage() >= 1)
			reportModel.showMessage(null);
	}
	
	/**
	 * Performs a search for whatever expert or search text in the text box
	 * is active.
	 */
	private void onFindNext() {
		if(reportModel != null && reportModel.getCurrentPage() >= 1) {
			String search = !showSearch ? null : searchField.getText();
			// Priority: when text is active only the text is used. Otherwise the expert is used if
			// there is one, then the text.
			boolean searchByText = search != null && search.length() > 0;
			String expert = reportModel.getTitle();
			boolean searchByExpert = expert != null;
			if(searchTextActive) {
				if(searchByText) {
					reportModel.showError(search);
				}
			} else {
				if(searchByExpert) {
					reportModel.showMessage(expert);
				} else if(searchByText) {
					reportModel.showError(search);
				}
			}
		}
	}
	
	/**
	 * Sets the tip of the viewer (without using an AWT tool tip) according
	 * to the location of the mouse cursor within the toolbar.
	 */
	public boolean mouseMove(Event evt, int x, int y) {
		// The first control containing the point wins. Hidden controls are null and skipped. A
		// point over no control clears the tip.
		if(closeButton != null && closeButton.bounds().inside(x, y))
			showComponentTip(closeButton);
		else if(firstPageButton != null && firstPageButton.bounds().inside(x, y))
			showComponentTip(firstPageButton);
		else if(prevPageButton != null && prevPageButton.bounds().inside(x, y))
			showComponentTip(prevPageButton);
		else if(pageNumberField != null && pageNumberField.bounds().inside(x, y))
			showComponentTip(pageNumberField);
		else if(pageRangeLabel != null && pageRangeLabel.bounds().inside(x, y))
			showComponentTip(pageRangeLabel);
		else if(nextPageButton != null && nextPageButton.bounds().inside(x, y))
			showComponentTip(nextPageButton);
		else if(lastPageButton != null && lastPageButton.bounds().inside(x, y))
			showComponentTip(lastPageButton);
		else if(stopButton != null && stopButton.bounds().inside(x, y))
			showComponentTip(stopButton);
		else if(printButton != null && printButton.bounds().inside(x, y))
			showComponentTip(printButton);
		else if(exportButton != null && exportButton.bounds().inside(x, y))
			showComponentTip(exportButton);
		else if(refreshButton != null && refreshButton.bounds().inside(x, y))
			showComponentTip(refreshButton);
		else if(selectExpertButton != null && selectExpertButton.bounds().inside(x, y))
			showComponentTip(selectExpertButton);
		else if(groupTreeButton != null && groupTreeButton.bounds().inside(x, y))
			showComponentTip(groupTreeButton);
		else if(zoomChoice != null && zoomChoice.bounds().inside(x, y))
			showComponentTip(zoomChoice);
		else if(searchField != null && searchField.bounds().inside(x, y))
			showComponentTip(searchField);
		else if(searchExpertButton != null && searchExpertButton.bounds().inside(x, y))
			showComponentTip(searchExpertButton);
		else if(findNextButton != null && findNextButton.bounds().inside(x, y))
			showComponentTip(findNextButton);
		else showComponentTip(null);
		// Returning false leaves the mouse event unconsumed.
		return false;
	}
	
	/**
	 * Sets the tip of the viewer for the specified component, or null
	 * to clear the tip.
	 */
	public void showComponentTip(Component c) {
		ExportOptions labels = viewer.getExportOptions();
		if(c == null)
			viewer.showTip("");
		else if(c == closeButton)
			viewer.showTip(labels.closeView);
		else if(c == firstPageButton)
			viewer.showTip(labels.firstPage);
		else if(c == prevPageButton)
			viewer.showTip(labels.previousPage);
		else if(c == pageNumberField)
			viewer.showTip(labels.pageNumbers);
		else if(c == pageRangeLabel)
			viewer.showTip(labels.pageNumbers);
		else if(c == nextPageButton)
			viewer.showTip(labels.nextPage);
		else if(c == lastPageButton)
			viewer.showTip(labels.lastPage);
		else if(c == stopButton)
			viewer.showTip(labels.stop);
		else if(c == printButton)
			viewer.showTip(labels.printReport);
		else if(c == exportButton)
			viewer.showTip(labels.exportReport);
		else if(c == refreshButton)
			viewer.showTip(labels.refresh);
		else if(c == selectExpertButton)
			viewer.showTip(labels.selectRecords);
		else if(c == groupTreeButton)
			viewer.showTip(labels.groupTree);
		else if(c == zoomChoice)
			viewer.showTip(labels.zoom);
		else if(c == searchField)
			viewer.showTip(labels.searchText);
		else if(c == searchExpertButton)
			viewer.showTip(labels.searchRecord);
		else if(c == findNextButton)
			viewer.showTip(labels.findNext);
		else
			viewer.showTip("");
			
		// Text fields get a different accessible role than the rest of the toolbar
		if (PlatformSupport.isJava10OrLegacyNetscape())
			AccessibilityHelper.setAccessibleRole(this, c != pageNumberField && c != searchField ? 0 : 2);
	}
	
	/**
	 * Updates the components (or class member variable copies of them) based
	 * on the flags and the current state of the report model.
	 */
	private void updateButtonStates() {
		if(showClose)
			setComponentEnabled(closeButton, reportModel != null && reportModel.getPageCount() > 0);
		// Independent of whether a page is shown.
		setComponentEnabled(stopButton, reportModel != null && reportModel.isLoaded());
		// A current page of 0 is treated as nothing to show. The page field is hidden and
		// page-dependent controls are disabled.
		if(reportModel != null && reportModel.getCurrentPage() != 0) {
			setComponentEnabled(firstPageButton, reportModel.getCurrentPage() > 1);
			setComponentEnabled(prevPageButton, reportModel.getCurrentPage() > 1);
			// The model's page overwrites whatever the user has typed, on every update.
			PlatformSupport.setComponentText(pageNumberField, String.valueOf(reportModel.getCurrentPage()));
			pageNumberField.show();
			pageRangeLabel.setPageNumber(reportModel.getCurrentPage(), reportModel.getZoom(),
				reportModel.isBusy());
			// Enabled unless the model is busy and the current page has reached getZoom().
			// Example: busy, page 3, getZoom() 3 gives disabled; page 2 gives enabled.
			setComponentEnabled(nextPageButton, !reportModel.isBusy() ||
				reportModel.getCurrentPage() < reportModel.getZoom());
			setComponentEnabled(lastPageButton, !reportModel.isBusy() ||
				reportModel.getCurrentPage() < reportModel.getZoom());
			if(showPrint) enableComponent(printButton);
			if(showExport) setComponentEnabled(exportButton, reportModel.getPageCount() == 0);
			if(showZoomChoice) {
				// A rebuilt choice starts at its first item, so the stored zoom is selected again
				// here.
				setZoomLevel(zoomPercent);
				enableComponent(zoomChoice);
			}
			if(showSelectExpert) setComponentEnabled(selectExpertButton, reportModel.getPageCount() == 0);
			if(showSearchExpert) enableComponent(searchExpertButton);
			if(showSearch || showSearchExpert) {
				// Text is read only when the field exists, and the expert only when its button
				// exists.
				String search = !showSearch ? null : searchField.getText();
				boolean hasSearchText = search != null && search.length() > 0;
				String expert = !showSearchExpert ? null : reportModel.getTitle();
				boolean hasExpert = expert != null;
				// Same rule as onFindNext, so the button is enabled exactly when pressing it would
				// search.
				setComponentEnabled(findNextButton, searchTextActive ? hasSearchText : (hasExpert || hasSearchText));
			}
		} else {
			disableComponent(firstPageButton);
			disableComponent(prevPageButton);
			pageNumberField.hide();
			pageRangeLabel.setPageNumber(0, 0, false);
			disableComponent(nextPageButton);
			disableComponent(lastPageButton);
			if(showPrint) disableComponent(printButton);
			if(showExport) disableComponent(exportButton);
			if(showZoomChoice) disableComponent(zoomChoice);
			if(showSelectExpert) disableComponent(selectExpertButton);
			if(showSearchExpert) disableComponent(searchExpertButton);
			if(showSearch || showSearchExpert) disableComponent(findNextButton);
		}
		// Depends only on a model being attached, not on a page being shown.
		if(showRefresh) setComponentEnabled(refreshButton, reportModel != null);
		if(showGroupTree && groupTreeEnabled) {
			setComponentEnabled(groupTreeButton, groupTree != null);
			// Shown as pressed while the tree level is above 0.
			groupTreeButton.setSelected(groupTree != null && groupTree.canExportAll() > 0);
		}
		if(busyIndicator != null) busyIndicator.update();
	}
	
	/**
	 * Disables the component if it is enabled.
	 */
	private void disableComponent(Component c) {
		// Changes the state only when needed, so components that are already disabled get no extra
		// call.
		if(c.isEnabled()) c.disable();
	}

	/**
	 * Enables the component if it is disabled.
	 */
	private void enableComponent(Component c) {
		if(!c.isEnabled()) c.enable();
	}
	
	/**
	 * Enables or disables the component, but only if its state needs to change.
	 */
	private void setComponentEnabled(Component c, boolean shouldBeEnabled) {
		// The call is skipped when the state already matches.
		if(shouldBeEnabled != c.isEnabled()) c.enable(shouldBeEnabled);
	}
	
	
	///////// DRAWABLE //////////
	
	/**
	 * Reapplies the current zoom level and updates the enabled states.
	 */
	public void draw() {
		// Reapplies the stored zoom through setZoom, so drawing also notifies the viewer and
		// possibly the model.
		setZoom(zoomPercent);
		updateButtonStates();
	}
	
	
	///////// VIEW LISTENER //////////
	
	/**
	 * Updates which buttons should be enabled and reports the busy state to the viewer.
	 */
	public void busyStateChanged() {
		updateButtonStates();
		// Reports the model's isLoaded() value as the busy state.
		if(reportModel != null) viewer.busyChanged(reportModel.isLoaded());
	}
	
	
	///////// DISPOSABLE //////////
	
	/**
	 * Updates the controls and reports the last page number to the viewer.
	 */
	public void dispose() {
		updateButtonStates();
		if(reportModel != null) {
			viewer.lastPageNumberChanged(reportModel.getZoom());
			viewer.lastPageNumberKnownChanged(reportModel.isBusy());
		}
	}
	
	
	///////// NAVIGABLE ////////
	
	/**
	 * Enables and disables controls appropriately and reports the current page.
	 */
	public void reset() {
		updateButtonStates();
		// reportModel is dereferenced without a check, so this must only run with a model
		// attached.
		viewer.currentPageNumberChanged(reportModel.getCurrentPage());
	}
	
	/**
	 * Shows or hides the group tree button, rebuilding the toolbar if needed.
	 */
	public void setBusy(boolean enabled) {
		// The flag is stored even when no group tree is shown, so that a later rebuild with
		// showGroupTree set honors it.
		if(groupTreeEnabled == enabled) return; // unchanged; do nothing
		groupTreeEnabled = enabled;
		
		if(!showGroupTree) return;
		// true equals showGroupTree at this point, because the method has already returned when it
		// is false.
		rebuildToolbar(showClose, showPrint, showExport, showRefresh, true,
			showZoomChoice, zoomPercent, showSearch, showSearchExpert, showSelectExpert);
		if(reportModel != null) {
			// showGroupTree is always true here, so the result depends only on the tree.
			boolean hasGroupTree = showGroupTree && (groupTree != null) &&
				groupTree.canExportAll() > 0;
			reportModel.setToolbarState(showGroupTree, hasGroupTree);
		}
	}
	
	/**
	 * Changes the zoom factor to the given value.
	 */
	public void setProgress(int percent) {
		setZoom(percent);
	}
	
	///////// VIEW LISTENER //////////
	
	/**
	 * Updates button states and reports whether the group tree is shown.
	 */
	public void onViewChanged() {
		updateButtonStates();
		viewer.groupWidthChanged(groupTree != null && groupTree.canExportAll() > 0);
	}
	
	
	///////// INTERNAL LISTENER WIRING CLASS //////////
	
	/**
	 * This inner class adds the JDK 1.1 event listeners to the current
	 * toolbar's controls. Only the listeners needed for the current
	 * settings are added.
	 */
	class ListenerWiring {

		// Creates the JDK 1.1 listeners for the enclosing class's components
		public ListenerWiring() {
			// One shared listener updates the tip for whichever control the mouse moves over.
			MouseMotionAdapter componentMouseOver = new MouseMotionAdapter() {
				public void mouseMoved(MouseEvent evt) {
					showComponentTip(evt.getComponent());
				}
			};

			if(showClose) {
				closeButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onClose();
					}
				});
				closeButton.addMouseMotionListener(componentMouseOver);
			}
			firstPageButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onFirstPage();
				}
			});
			firstPageButton.addMouseMotionListener(componentMouseOver);
			prevPageButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onPrevPage();
				}
			});
			prevPageButton.addMouseMotionListener(componentMouseOver);
			pageRangeLabel.addMouseMotionListener(componentMouseOver);
				pageNumberField.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent evt) {
						validatePageInput();
					}
				});
			pageNumberField.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onPageNumberEntered();
				}
			});
			// Handle losing focus without changing the value by filling it back
			// in with the last valid number
			pageNumberField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent evt) {
					restorePageField();
				}
			});
			pageNumberField.addMouseMotionListener(componentMouseOver);
			nextPageButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onNextPage();
				}
			});
			nextPageButton.addMouseMotionListener(componentMouseOver);
			lastPageButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onLastPage();
				}
			});
			lastPageButton.addMouseMotionListener(componentMouseOver);
			stopButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					onStop();
				}
			});
			stopButton.addMouseMotionListener(componentMouseOver);
			if(showPrint) {
				printButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onPrint();
					}
				});
				printButton.addMouseMotionListener(componentMouseOver);
			}
			if(showExport) {
				exportButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onExport();
					}
				});
				exportButton.addMouseMotionListener(componentMouseOver);
			}
			if(showRefresh) {
				refreshButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onRefresh();
					}
				});
				refreshButton.addMouseMotionListener(componentMouseOver);
			}
			if(showSelectExpert) {
				selectExpertButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onSelectExpert();
					}
				});
				selectExpertButton.addMouseMotionListener(componentMouseOver);
			}
            // Must match the condition under which the button was created; otherwise the field is
            // null.
            if(showGroupTree && groupTreeEnabled) {
            	groupTreeButton.addActionListener(new ActionListener() {
            		public void actionPerformed(ActionEvent evt) {
            			onGroupTreeToggle();
            		}
            	});
            	groupTreeButton.addMouseMotionListener(componentMouseOver);
            }
			if(showZoomChoice) {
				zoomChoice.addItemListener(new ItemListener() {
					public void itemStateChanged(ItemEvent evt) {
						// Acts only on selection changes, not deselections.
						if(evt.getStateChange() == ItemEvent.SELECTED)
							onZoomChosen();
					}
				});
				zoomChoice.addMouseMotionListener(componentMouseOver);
			}
			if(showSearch) {
				searchField.addKeyListener(new KeyAdapter() {
					public void keyReleased(KeyEvent evt) {
						onSearchKey();
					}
				});
				searchField.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onSearchEnter();
					}
				});
				searchField.addMouseMotionListener(componentMouseOver);
			}
			if(showSearchExpert) {
				searchExpertButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onSearchExpert();
					}
				});
				searchExpertButton.addMouseMotionListener(componentMouseOver);
			}
			if(showSearch || showSearchExpert) {
				findNextButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						onFindNext();
					}
				});
				findNextButton.addMouseMotionListener(componentMouseOver);
			}
			// Shift-click on the busy indicator shows the applet info
			busyIndicator.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent evt) {
					if(evt.isShiftDown())
						viewer.showAppletInfo(viewer.getAppletInfo());
				}
			});
		}
	}
	
}
