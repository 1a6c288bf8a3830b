package com.valvovel.img.query.ReportViewer;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;

public class MessageBox extends Dialog
{
    //////////////////////////////////////////////////////////////////////////////////////////
    // This class is a simple message box shown over a parent frame.
    //  It takes a parent, a title and message text.  The "OK" button dismisses the box.
    //  It is centered over the parent when displayed.
    //////////////////////////////////////////////////////////////////////////////////////////

    // What strings are used for the labels?
    protected ViewerStrings viewerStrings;

    // What text is shown by the box?
    protected Label messageLabel = new Label("",Label.CENTER);

    // What's the only button we should support?
    protected Button okButton = new Button("  OK  ");

    //////////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    //////////////////////////////////////////////////////////////////////////////////////////

    public MessageBox(Frame parent) { this(parent,""); }
    /**
     * All constructors chain to the three-argument one; an empty title and message are the
     * defaults.
     */
    public MessageBox(Frame parent,String title) { this(parent,title,""); }

    /**
     * The dialog is modal unless running on AWT 1.0.
     */
    public MessageBox(Frame parent,String title,String message)
    {
        // Call the superclass constructor; the box is modal unless we're on AWT 1.0.

        super(parent,!Environment.isAWT10x());

	// Set our title.
	setTitle(title);

	// Note our message...
	messageLabel.setText(message);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Receive strings in a given locale:
    //////////////////////////////////////////////////////////////////////////////////////////

    public void setViewerStrings(ViewerStrings viewerStrings)
    {
	this.viewerStrings = viewerStrings;
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // This displays the message box with its message...
    //////////////////////////////////////////////////////////////////////////////////////////

    public void display()
    {
	// Set up the contents...

	init();

	// Get our parent frame's bounds...

	Rectangle parentRect = getParent().bounds();

	// position this dialog in the middle of the parent:

	Rectangle ourRect = bounds();

	// init() has already set the size, so the dialog is centred correctly. A parent of 800x600 at
	// (100,50) puts the 300x140 box at (350,280).
	move(parentRect.x + (parentRect.width - ourRect.width)/2,
	     parentRect.y + (parentRect.height - ourRect.height)/2);

	// And show it up!

	if (Environment.isAWT10x())
        {
	    // On AWT 1.0 the dialog is not modal.

	    show();
	}
        else
        {
	    // Otherwise the dialog is modal.

	    show();
	}
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // This function initializes the dialog's label and button.
    //////////////////////////////////////////////////////////////////////////////////////////

    protected void init()
    {
        // Without strings supplied through setViewerStrings(), a default ViewerStrings provides
        // the button label.
        if (viewerStrings == null) viewerStrings = new ViewerStrings();

	// Set stuff up for the dialog.
	setBackground(Color.lightGray);
	setLayout(new GridLayout(1,1));
        // Fixed 300x140 size; display() centres using this size.
        resize(300,140);
	setResizable(false);

        // Make a panel and show our stuff.
        Panel panel = new Panel();
	// The null layout keeps the setBounds positions: the label spans x 12..288, and the button at
	// x 120..180 is centred in 300.
	panel.setLayout(null);
	add(panel);

	// Add the message label

	messageLabel.setBounds(12,12,276,24);
	panel.add(messageLabel);

        // Make and add an OK button

	okButton.setBounds(120,48,60,24);

	// Supply proper labels for the button

	okButton.setLabel(viewerStrings.ok);

	panel.add(okButton);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Set the message...
    //////////////////////////////////////////////////////////////////////////////////////////

    public void setMessage(String message)
    {
	messageLabel.setText(message);
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    // Dismiss the dialog when the button's clicked...
    //////////////////////////////////////////////////////////////////////////////////////////

    public boolean handleEvent(Event e)
    {
	// OK dismisses the box, and the event is still passed on to Dialog.
	if (e.target == okButton && e.id == Event.ACTION_EVENT)
        {
	    // Get rid of it:
	    dispose();
	}

	return super.handleEvent(e);
    }

}
