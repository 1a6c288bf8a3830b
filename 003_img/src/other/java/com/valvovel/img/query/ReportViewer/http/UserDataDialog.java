/*
 * Collects user entries through a stack of panels shown one at a time in a CardLayout, with
 * Previous and Next to move between them and OK and Cancel to close. Callers add panels with
 * setInfoObject and may set strings, then call display, which builds the controls and cards,
 * centers the dialog on its parent and shows it. Button presses reach updateData or changeCard
 * through handleEvent on AWT 1.0, or through RegisterListeners otherwise. OK commits every panel
 * before hiding, and getStatus tells afterwards whether OK was chosen.
 */
package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.DialogObserver;
import com.valvovel.img.query.ReportViewer.Environment;
import com.valvovel.img.query.ReportViewer.ObservableDialog;
import com.valvovel.img.query.ReportViewer.ViewerStrings;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class UserDataDialog extends ObservableDialog
{
  private ViewerStrings viewerStrings;
  /**
   * Wires the four buttons to the same calls handleEvent makes; its constructor reads the button
   * fields, so it must run after createControls has built them, as display ensures by calling init
   * first.
   */
  class RegisterListeners {
		/**
		 * Constructor - register eligible listeners
		 * for all required objects
		 */
		public RegisterListeners() {
			//---------------
			// Register
			//---------------
			// Commit data as presented to user
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					updateData(true);
				}
			});

			// Close without committing data
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					updateData(false);
				}
			});

			// Navigate to the previous card
			prevButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					changeCard(false);
				}
			});
			
			// Navigate to the next card
			nextButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					changeCard(true);
				}
			});
		}
  }
	public UserDataDialog(Frame parent, DialogObserver observer)
	{
		super(parent, observer, !Environment.isAWT10x() );
		
	}
	/**
	 * Supplies the title and button labels; set it before display, since init creates a default
	 * ViewerStrings only when none was given.
	 */
	public void setViewerStrings(
		ViewerStrings newStrings)
	{
		viewerStrings = newStrings;
	}
	//---------------------------------------------------------------------------
  /**
   * Sets dialog preferences, moves dialog window to an
   * appropriate location and makes it visible.
   */
	public void display()
	{
	    init();
	    
	    
	    // Get location to center on
	    //---------------------------
	    Rectangle parentRect = getParent().bounds();
	    Rectangle dialogRect = bounds();
	    // Centers on the parent: e.g. parent x=100, width 800 and dialog width 360 give 100 +
	    // (800-360)/2 = 320; a dialog wider than its parent gets a position left of the parent's
	    // edge.
	    int dialogX = parentRect.x + (parentRect.width-dialogRect.width)/2;
	    int dialogY = parentRect.y + (parentRect.height-dialogRect.height)/2;
	    // Set location - center on report viewer
	    //---------------------------
	    move(dialogX, dialogY);
	    // Set event handlers
	    //---------------------------
	    if (Environment.isAWT10x() ) {
	        // Show dialog; events are handled by handleEvent
	        show();
	      } else {
	        // Set event handlers
	        RegisterListeners listeners = new RegisterListeners();
	        // Show dialog
	        show();
	      }
	}
	//---------------------------------------------------------------------------
  private Vector cards = new Vector();
  private static final int smallgap = 5;
  private Panel mainPanel,
                cardPanel;
  private CardLayout cardLayout;
  private Panel controlPanel;
  private Button okButton,
                 cancelButton,
                 prevButton,
                 nextButton;
	/**
	 * Only logon and prompt info objects become cards; any other type is ignored. Call this before
	 * display, because init builds the title, the Next button state and the card panel from this
	 * list.
	 */
	public void setInfoObject(EM_Object editorInfoObject) {
		if (editorInfoObject instanceof EMLogonInfo)
			cards.addElement(new LogonInfoPanel((EMLogonInfo)editorInfoObject, this));
		else if (editorInfoObject instanceof EMPromptInfo)
			cards.addElement(new PromptInfoPanel((EMPromptInfo)editorInfoObject, this));
	}
	public void init() {
	    if (viewerStrings == null)
	    	viewerStrings = new ViewerStrings();
			// The title starts on card 1, e.g. with three cards it reads the dialog title, " - 1",
			// the "of" string and "3".
			setTitle(viewerStrings.userDataDlgTitle + " - 1" + viewerStrings.of + cards.size());			
			setLayout(new GridLayout(1,1));
			resize(360,210);
			setResizable(true);
			
			mainPanel = new Panel();
			mainPanel.setLayout(new BorderLayout(0, smallgap));
			add(mainPanel);
			
			// Controls come before the cards here; createControls checks cards.size() to decide
			// whether Next starts enabled, so with zero or one card it stays disabled.
			createControls();
			createCards();
	}
	private void createControls() {
		controlPanel = new Panel();
		controlPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, smallgap, 0));
		prevButton = new Button(viewerStrings.previous);
		prevButton.disable();; // Start on first card
		controlPanel.add(prevButton);
		
		nextButton = new Button(viewerStrings.next);
		// If only one card, disable next button
		if (cards.size() < 2)
			nextButton.disable();
		controlPanel.add(nextButton);
		
		okButton = new Button(viewerStrings.ok);
		controlPanel.add(okButton);
		cancelButton = new Button(viewerStrings.cancel);
		controlPanel.add(cancelButton);
		
		mainPanel.add("South", controlPanel);
	}
	private void createCards() {
		cardLayout = new CardLayout();
		cardPanel = new Panel();
		cardPanel.setLayout(cardLayout);
		InfoPanel currentCard;
		int endCard = cards.size();
		// Each card gets the shared strings and is initialised before being added under its index,
		// as a string, as its CardLayout name.
		for (int i = 0; i < endCard; i++) {
			currentCard = (InfoPanel)cards.elementAt(i);
			currentCard.setViewerStrings(viewerStrings);
			currentCard.init();
			cardPanel.add(String.valueOf(i), currentCard);
		}
		// Shows card 0, which matches currentCard starting at 0 and Previous starting disabled.
		cardLayout.first(cardPanel);
		mainPanel.add("Center", cardPanel);
	}
  	/**
   * Overrides the default handleEvent and adds appropriate actions
   * for Event objects.
   *
   * @param event   The <code>Event</code> object to handle.
   * @return     status of superclass's handleEvent()
   */
	public boolean handleEvent(Event event)
	{
	        // Each button's action maps to the same call its listener makes; whatever matched, the
	        // event is still passed on to the superclass.
	        if (event.target == okButton &&
	            event.id == Event.ACTION_EVENT) {
			updateData(true);
	        } else
		if (event.target == cancelButton &&
		    event.id == Event.ACTION_EVENT) {
			updateData(false);
	
	        } else
		if (event.target == prevButton &&
		    event.id == Event.ACTION_EVENT) {
			changeCard(false);

	        } else
		if (event.target == nextButton &&
		    event.id == Event.ACTION_EVENT) {
			changeCard(true);
	        }
	
		return super.handleEvent(event);
	}
	//---------------------------------------------------------------------------
	  private boolean bStatus = false;
	  /**
	   * OK (true) calls commit(true) on every card in list order and then closes; Cancel (false)
	   * closes without touching the cards. Either way the outcome is stored for getStatus.
	   */
	  public void updateData(boolean bStatus) {
		  if (bStatus) {
			  for (int i = 0; i < cards.size(); i++)
				  ((InfoPanel)cards.elementAt(i)).commit(true);
			  setStatusAndHide(true);
		  }
		  else
		  	setStatusAndHide(false);
	  }
	  /**
	   * Stores the outcome first, then calls setInput and notifies the observer from the
	   * superclass, and only then hides the dialog.
	   */
	  private void setStatusAndHide(boolean status) {
	    bStatus = status;
	    setInput(true);
	    observer.closed();
	    hide();
	  }
	  /**
	   * False until OK is pressed; Cancel leaves it false.
	   */
	  public boolean getStatus() {
		  return bStatus;
	  }
	  /**
	   * Zero-based index of the visible card, kept in step with cardLayout only by changeCard.
	   */
	  private int currentCard;
	  private void changeCard(boolean forward) {
		  if (forward) {
			  cardLayout.next(cardPanel);
			  currentCard++;
			  prevButton.enable();
		  }
		  else {
			  cardLayout.previous(cardPanel);
			  currentCard--;
			  nextButton.enable();
		  }
		  // The title shows the one-based position, e.g. a forward move from card 0 of 3 sets
		  // currentCard to 1 and the title reads " - 2" followed by the "of" string and 3. A
		  // forward move re-enables Previous and a backward move re-enables Next; the checks below
		  // then disable whichever end was reached.
		  setTitle(viewerStrings.userDataDlgTitle + " - " + (currentCard + 1) + viewerStrings.of + cards.size());
		  // Disable if this is the first or last card
		  if (currentCard == 0)
			  prevButton.disable();
		  else if (currentCard == cards.size() - 1)
			  nextButton.disable();
		  
	  }
}
