/*
 * Shows a frame with a warning icon beside a message and an OK button below, taking the title and
 * button text from the MessageBoxResources bundle. Pressing OK or closing the window hides and
 * disposes it.
 */
package com.valvovel.img.holostools.awt;

import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageBox extends Frame {
    Button okButton;

    public MessageBox(String msg) {
	// getBundle throws MissingResourceException if no bundle with this base name is found.
	ResourceBundle resources = ResourceBundle.getBundle("com.valvovel.img.holostools.awt.MessageBoxResources", Locale.getDefault());
        ImageBundle images = (ImageBundle)HolosResourceBundle.getResourceBundle("com.valvovel.img.holostools.awt.MessageBoxImages", HolosLocale.getDefault(), null);

	setTitle(resources.getString("title"));
	setLayout(new BorderLayout());
	setBackground(Color.lightGray);

	Label msgbox = new Label(msg);
	HolosIcon icon = new HolosIcon(images.getImage("warning"));  
	icon.reshape(0,0,32,32);	

	
	Panel contentPane = new Panel ();
	contentPane.setLayout(new FlowLayout(FlowLayout.CENTER , 4, 4));
	contentPane.add(icon);
	contentPane.add(msgbox);
	
	this.add("Center",contentPane);
	okButton = new Button(resources.getString("ok"));
	Panel ButtonPanel = new Panel();
	ButtonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 4));
	ButtonPanel.add(okButton);
	this.add("South",ButtonPanel);
    }

    public void show() {
	// Fall through to Frame
	super.show();

	// The 320x200 size is applied after the frame is shown, replacing whatever size it opened at.
	resize(320, 200);
    }

    /**
     * Actions from other targets return false so they pass on through the event chain.
     */
    public boolean action(Event event, Object arg) {
	if (event.target == okButton) {
	    hide();
	    dispose();
	    return true;
	} else {
	    return false;
	}
    }

    public boolean handleEvent(Event event) {
	// Any event other than window close is left to Frame's own handling.
	if (event.id == Event.WINDOW_DESTROY) {
	    hide();
	    dispose();
	    return true;
	} else
	    return super.handleEvent(event);

    }
}
