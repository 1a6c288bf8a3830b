/*
 * Runs a multi-page dialog that shows one card per logon or prompt info object, with Previous and
 * Next moving between cards and Finish committing every card. Callers add info objects with
 * setInfoObject and optionally set strings before display, because display calls init, which
 * builds the buttons and cards from the collected list. Button presses arrive through handleEvent,
 * or through listeners that display registers when the runtime is not AWT 1.0; both routes call
 * updateData or changeCard. currentCard tracks the visible card, and bStatus holds the outcome
 * that getStatus returns once the observer is told the dialog closed.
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

public class UserDataDialog extends ObservableDialog {

	private static final int preferredWidth = 390;
	private static final int preferredHeight = 230;

	private ViewerStrings viewerStrings;

	class RegisterUDDListeners {
		public RegisterUDDListeners() {
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateData(true);
				}
			});

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					updateData(false);
				}
			});

			prevButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					changeCard(false);
				}
			});

			nextButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					changeCard(true);
				}
			});
		}
	}

	public UserDataDialog(Frame parent, DialogObserver dObserver) {
		super(parent, dObserver, !Environment.isAWT10x());
	}

	public void setViewerStrings(ViewerStrings vs) {
		viewerStrings = vs;
	}

	public void display() {
		init();
		Rectangle parent = this.getParent().bounds();
		Rectangle me = bounds();
		// Centres the dialog over its parent; for example, a parent at x=100 with width 800 and a
		// dialog width of 390 gives x = 100 + 205 = 305.
		move(parent.x + (parent.width - me.width) / 2, parent.y + (parent.height - me.height) / 2);

		if (Environment.isAWT10x()) {	// AWT 1.0 events go through handleEvent
			show();
		}
		else {
			// The listener constructor reads the button fields, so it must run after init has
			// created them.
			new RegisterUDDListeners();
			show();
		}
	}

	public Dimension getPreferredSize() {
		return new Dimension(preferredWidth, preferredHeight);
	}

	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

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

	/**
	 * Only logon and prompt info objects become cards, and any other object is ignored; call this
	 * before display, since init builds the cards from this list.
	 */
	public void setInfoObject(EM_Object o) {
		if (o instanceof EMLogonInfo)
			cards.addElement(new LogonInfoPanel((EMLogonInfo)o, this));
		else if (o instanceof EMPromptInfo)
			cards.addElement(new PromptInfoPanel((EMPromptInfo)o, this));
	}

	public void init() {
		if (viewerStrings == null)
			viewerStrings = new ViewerStrings();
		// The title starts at page 1, matching the first card that createCards shows.
		setTitle(viewerStrings.userDataDlgTitle+" - 1"+ viewerStrings.of + cards.size());
		setLayout(new GridLayout(1,1));
		resize(preferredWidth, preferredHeight);
		setResizable(true);

		mainPanel = new Panel();
		mainPanel.setLayout(new BorderLayout(0, smallgap));
		add(mainPanel);

		createControls();

		createCards();
	}

	private void createControls() {
		controlPanel = new Panel();
		GridBagLayout gb = new GridBagLayout();
		controlPanel.setLayout(gb);
		mainPanel.add("South", controlPanel);

		prevButton = new Button(viewerStrings.previous);
		prevButton.disable();
		GridBagConstraints gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.EAST;
		// Only this cell takes extra width, and its east anchor pushes the whole button row to the
		// right edge.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.insets = new Insets(smallgap,smallgap,smallgap,0);
		gb.setConstraints(prevButton, gc);
		controlPanel.add(prevButton);

		nextButton = new Button(viewerStrings.next);
		// With a single card, Next stays disabled and Finish stays enabled, so the only page is
		// also the last.
		if (cards.size() < 2) {
			nextButton.disable();
		}
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.EAST;
		gc.weightx = 0;
		gc.weighty = 1;
		gc.insets = new Insets(smallgap,0,smallgap,smallgap);
		gb.setConstraints(nextButton, gc);
		controlPanel.add(nextButton);

		okButton = new Button(viewerStrings.finish);
		// With several cards, Finish is disabled until changeCard reaches the last card.
		if (cards.size() > 1) {
			okButton.disable();
		}
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.EAST;
		gc.weightx = 0;
		gc.weighty = 1;
		gc.insets = new Insets(smallgap,smallgap,smallgap,smallgap);
		gb.setConstraints(okButton, gc);
		controlPanel.add(okButton);

		cancelButton = new Button(viewerStrings.cancel);
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.VERTICAL;
		gc.anchor = GridBagConstraints.EAST;
		gc.weightx = 0;
		gc.weighty = 1;
		gc.insets = new Insets(smallgap,smallgap,smallgap,smallgap);
		gb.setConstraints(cancelButton, gc);
		controlPanel.add(cancelButton);
	}

	private void createCards() {
		cardLayout = new CardLayout();
		cardPanel = new Panel();
		cardPanel.setLayout(cardLayout);
		int count = cards.size();
		InfoPanel card;
		for (int i = 0; i < count; i++) {
			card = (InfoPanel)cards.elementAt(i);
			card.setViewerStrings(viewerStrings);
			card.init();
			// Each card is named by its index, so CardLayout order matches the list order and
			// currentCard.
			cardPanel.add(String.valueOf(i), card);
		}
		cardLayout.first(cardPanel);
		mainPanel.add("Center", cardPanel);
	}

	public boolean handleEvent(Event e) {

		if ((e.target == okButton) && (e.id == Event.ACTION_EVENT)) {
			updateData(true);
		}
		else if ((e.target == cancelButton) && (e.id == Event.ACTION_EVENT)) {
			updateData(false);
		}
		else if ((e.target == prevButton) && (e.id == Event.ACTION_EVENT)) {
			changeCard(false);
		}
		else if ((e.target == nextButton) && (e.id == Event.ACTION_EVENT)) {
			changeCard(true);
		}

		return super.handleEvent(e);
	}

	/**
	 * Remains false after Cancel or before Finish completes, so getStatus reports success only
	 * after a full commit.
	 */
	private boolean bStatus = false;

	/**
	 * Index of the visible card, starting at 0 to match cardLayout.first.
	 */
	private int currentCard;

	public void updateData(boolean status) {
		if (status) {
			// A Finish press before the last card only advances one card, so commit happens from
			// the last card alone.
			if (currentCard != cards.size()-1) {
				changeCard(true);
				return;
			}
			InfoPanel card;
			for (int i = 0; i < cards.size(); i++) {
				card = (InfoPanel)cards.elementAt(i);
				// Every card commits in list order, including cards the user never opened.
				card.commit(true);
			}

			setStatusAndHide(true);
		}
		else {
			setStatusAndHide(false);
		}
	}

	private void setStatusAndHide(boolean status) {
		// The status is stored before the observer is notified, so the observer can read it
		// through getStatus.
		bStatus = status;
		setInput(true);
		observer.closed();
		hide();
		dispose();
	}

	public boolean getStatus() {
		return bStatus;
	}

	/**
	 * Keeps currentCard in step with CardLayout and updates the buttons; for example, with three
	 * cards, Next from 0 gives 1 and enables Previous, then Next again gives 2, which disables
	 * Next and enables Finish.
	 */
	private void changeCard(boolean bNext) {
		if (bNext) {
			cardLayout.next(cardPanel);
			++currentCard;
			prevButton.enable();
		}
		else {
			cardLayout.previous(cardPanel);
			--currentCard;
			nextButton.enable();
			okButton.disable();
		}

		setTitle(viewerStrings.userDataDlgTitle+" - "+(currentCard+1)+ viewerStrings.of + cards.size());

		// Reaching either end disables the matching button, so CardLayout never wraps around.
		if (currentCard == 0) {
			prevButton.disable();
		}
		else if (currentCard == cards.size() - 1) {
			nextButton.disable();
			okButton.enable();
		}
	}
}
