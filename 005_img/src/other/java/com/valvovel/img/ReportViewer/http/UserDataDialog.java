/*
 * Shows a wizard-style dialog with one card per logon or prompt info object, and lets the user
 * step through the cards before finishing or cancelling. Callers add info objects with
 * setInfoObject and then call display. display runs init to build the button row and a CardLayout
 * of InfoPanels, centres the dialog on its parent and shows it. Button presses reach changeCard or
 * updateData either through handleEvent or through listeners added by RegisterUDDListeners.
 * currentCard tracks the visible card and decides which buttons are enabled, and the final result
 * is left in bStatus for getStatus.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.DialogObserver;
import com.valvovel.img.ReportViewer.Environment;
import com.valvovel.img.ReportViewer.ObservableDialog;
import com.valvovel.img.ReportViewer.ViewerStrings;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * UserDataDialog class.  This displays logon and prompt
 * information, one card per info object.  init() is
 * called in display().
 */
public class UserDataDialog extends ObservableDialog
{
	private static final int preferredWidth  = 390;
	private static final int preferredHeight = 230;
	private ViewerStrings viewerStrings = null;
	/**
	 * InfoPanels in the order setInfoObject was called; that is the card order, and each card is
	 * registered under its index as a string name.
	 */
	private Vector cards = new Vector();

	private static final int smallgap = 5;
	private Panel mainPanel;
	private Panel cardPanel;
	private CardLayout cardLayout;
	private Panel controlPanel;
	private Button okButton;
	private Button cancelButton;
	private Button prevButton;
	private Button nextButton;
	private boolean bStatus;
	/**
	 * Zero-based index of the shown card; changeCard is the only place that moves it together with
	 * the CardLayout.
	 */
	private int currentCard;


	// public constructor; the dialog is modal unless running on AWT 1.0.x
	public UserDataDialog ( Frame parent, DialogObserver observer )
	{
		super(parent, observer, !Environment.isAWT10x());
		bStatus = false;
		currentCard = 0;
	}

	/**
	 * CardLayout.next and previous wrap around at the ends, so currentCard stays in step only
	 * because Next is disabled on the last card and Previous on the first. Example with 3 cards:
	 * going from index 1 to 2 builds the title from the base title, " - 3", the of string and 3,
	 * disables Next and enables Finish.
	 */
	private void changeCard(boolean bnext)
	{
		if (bnext)
		{
			cardLayout.next(cardPanel);
			currentCard++;
			prevButton.enable();
		}
		else
		{
			cardLayout.previous(cardPanel);
			currentCard--;
			nextButton.enable();
			okButton.disable();
		}

		setTitle(
			viewerStrings.userDataDlgTitle +
			" - " +
			(currentCard + 1) +
			viewerStrings.of +
			cards.size());
		if (currentCard == 0)
		{
			prevButton.disable();
		}
		else if (currentCard == cards.size() - 1)
		{
			nextButton.disable();
			okButton.enable();
		}
		setCardFocus(currentCard);
	}

	/**
	 * Each panel gets the strings and is initialised before it is added; first shows card 0 so the
	 * display matches currentCard's starting value.
	 */
	private void createCards()
	{
		cardLayout = new CardLayout();
		cardPanel = new Panel();
		cardPanel.setLayout(cardLayout);
		int numOfCards = cards.size();
		for (int i = 0; i < numOfCards; i++)
		{
			InfoPanel cardPanelElement =
				(InfoPanel)cards.elementAt(i);
			cardPanelElement.setViewerStrings(viewerStrings);
			cardPanelElement.init();
			cardPanel.add(String.valueOf(i), cardPanelElement);
		}
		cardLayout.first(cardPanel);
		mainPanel.add("Center", cardPanel);
	}

	/**
	 * Starting button states follow the card count: with 3 cards Previous and Finish start
	 * disabled and Next enabled, with 1 card only Finish is enabled.
	 */
	private void createControls()
	{
		controlPanel = new Panel();
		GridBagLayout gb = new GridBagLayout();
		controlPanel.setLayout(gb);
		mainPanel.add("South", controlPanel);

		prevButton = new Button(viewerStrings.previous);
		prevButton.disable();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.anchor = GridBagConstraints.EAST;
		// Only Previous has horizontal weight, so its cell takes all spare width and, being
		// anchored east, pushes the four buttons to the right edge.
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(smallgap, smallgap, smallgap, 0);
		gb.setConstraints(prevButton, gbc);
		controlPanel.add(prevButton);

		nextButton = new Button(viewerStrings.next);
		if (cards.size() < 2)
		{
			nextButton.disable();
		}
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.weightx = 0;
		gbc.weighty = 1;
		gbc.insets = new Insets(smallgap, 0, smallgap, smallgap);
		gb.setConstraints(nextButton, gbc);
		controlPanel.add(nextButton);

		okButton = new Button(viewerStrings.finish);
		if (cards.size() > 1)
		{
			okButton.disable();
		}
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.weightx = 0;
		gbc.weighty = 1;
		gbc.insets = new Insets(smallgap, smallgap, smallgap, smallgap);
		gb.setConstraints(okButton, gbc);
		controlPanel.add(okButton);
		
		cancelButton = new Button(viewerStrings.cancel);
		gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.weightx = 0;
		gbc.weighty = 1;
		gbc.insets = new Insets(smallgap, smallgap, smallgap, smallgap);
		gb.setConstraints(cancelButton, gbc);
		controlPanel.add(cancelButton);
	}

	// Registers action listeners on the buttons; used when not running on AWT 1.0.x
	class RegisterUDDListeners
	{
		/**
		 * The buttons are read from the dialog's fields, so this must be constructed after
		 * createControls has run; display does so after init.
		 */
		public RegisterUDDListeners()
		{
			okButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					updateData(true);
				}
			}
			); // end anonymous class

			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					updateData(false);
				}
			}
			);

			prevButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					changeCard(false);
				}
			}
			);

			nextButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					changeCard(true);
				}
			}
			);

		} // end constructor
	}   // end class


	/**
	    Builds the dialog, centers it over its parent and shows it.
	*/
	public void display()
	{
		// init reads the cards vector, so every setInfoObject call must come first, and at least
		// one card is needed because setCardFocus reads element currentCard.
		init();

		// move to parent's center
		Rectangle fc = getParent().bounds();
		Rectangle dc = bounds();
		// Example: a parent at x 100 with width 800 and the dialog width 390 set in init gives x =
		// 100 + (800 - 390) / 2 = 305.
		move(fc.x + (fc.width - dc.width) / 2, fc.y + (fc.height - dc.height) / 2);

		// Outside AWT 1.0.x the buttons also get action listeners
		if ( Environment.isAWT10x() )
		{
			show();
		}
		else
		{
			new RegisterUDDListeners();
			show();
		}

		setCardFocus(currentCard);
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(preferredWidth, preferredHeight);
	}

	public boolean getStatus()
	{
		return bStatus;
	}

	/**
		Event handlers.
		OK/Cancel/Previous/Next button pressed.
	*/
	public boolean handleEvent(Event ev)
	{
		// Every event, handled or not, is still passed to the superclass and its answer returned.
		if (ev.target == okButton && ev.id == Event.ACTION_EVENT)
		{
			updateData(true);
		}
		else if (ev.target == cancelButton && ev.id == Event.ACTION_EVENT)
		{
			updateData(false);
		}
		else if (ev.target == prevButton && ev.id == Event.ACTION_EVENT)
		{
			changeCard(false);
		}
		else if (ev.target == nextButton && ev.id == Event.ACTION_EVENT)
		{
			changeCard(true);
		}
		return super.handleEvent(ev);
	}

	/**
	 * This method MUST be called prior to using the dialog.
	 */
	public void init()
	{
		// Strings passed to setViewerStrings beforehand are kept; defaults are made only
		// otherwise.
		if (viewerStrings == null)
			viewerStrings = new ViewerStrings();

		setTitle(
			viewerStrings.userDataDlgTitle +
			" - " +
			"1" +
			viewerStrings.of +
			cards.size());
		setLayout(new GridLayout(1, 1));
		resize(preferredWidth, preferredHeight);
		setResizable(true);
		mainPanel = new Panel();
		mainPanel.setLayout(new BorderLayout(0, smallgap));	  //vgap 5 divide main panel into cardPanel and ControlPanel
		add(mainPanel);
		createControls();
		createCards();
	}

	protected void setCardFocus(int currentCard)
	{
		InfoPanel currentPanel =
			(InfoPanel)cards.elementAt(currentCard);
		currentPanel.setDefaultFocus();
	}

	// adds a card for the given logon or prompt info
	public void setInfoObject(EM_Object info)
	{
		// Other EM_Object types add no card, and objects added after display are never shown
		// because cards are built only in init.
		if (info instanceof EMLogonInfo)
			cards.addElement(new LogonInfoPanel((EMLogonInfo)info, this));
		else if (info instanceof EMPromptInfo)
			cards.addElement(new PromptInfoPanel((EMPromptInfo)info, this));
	}

	private void setStatusAndHide(boolean bStatus)
	{
		// The status is stored before the observer is told, so an observer that calls getStatus
		// from closed sees the result.
		this.bStatus = bStatus;
		setInput(true);
		observer.closed();
		hide();
		dispose();
	}

	public void setViewerStrings(ViewerStrings viewerStrings)
	{
		this.viewerStrings = viewerStrings;
	}

	public void updateData(boolean bButton)
	{
		// Finish on the last card commits every card in order and closes with true, while on an
		// earlier card it only advances like Next. Cancel closes with false and commits nothing.
		if (bButton == true)
		{
			if (currentCard == cards.size() - 1)
			{
				for (int i = 0; i < cards.size(); i++)
				{
					InfoPanel currentPanel =
						(InfoPanel)cards.elementAt(i);
					currentPanel.commit(true);
				}
				setStatusAndHide(true);
			}
			else
			{
				changeCard(true);
			}
		}
		else
		{
			setStatusAndHide(false);
		}
	}
}
