/*
 * Dialog showing one message line and an OK button that closes it. Construction only stores title
 * and text; display builds the layout through init, centres the dialog over its parent frame and
 * shows it. It is modal except under AWT 1.0.x.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;

public class MessageBox extends Dialog
{
	protected ViewerStrings viewerStrings=null;
	protected Label messageLabel=new Label("",Label.CENTER);
	protected Button okButton=new Button("  OK  ");



	public MessageBox(Frame parentFrame)
	{
		this(parentFrame,"");
	}
	public MessageBox(Frame parentFrame,String title)
	{
		this(parentFrame,title,"");
	}
	public MessageBox(Frame parentFrame,String title,String message)
	{
		super(parentFrame,!Environment.isAWT10x());
		setTitle(title);
		messageLabel.setText(message);
	}
	public void setViewerStrings(ViewerStrings viewerStrings)
	{
		this.viewerStrings=viewerStrings;
	}
	public void display()
	{
		init();

		Rectangle parentBounds=getParent().bounds();
		Rectangle myBounds=bounds();
		// With a parent at x 100 that is 800 wide and this 300-wide dialog, x becomes 100 + 250 =
		// 350.
		move(parentBounds.x+(parentBounds.width-myBounds.width)/2,
			 parentBounds.y+(parentBounds.height-myBounds.height)/2);
		if (Environment.isAWT10x())
		{
			show();
		}
		else
		{
			show();
		}
	}
	protected void init()
	{
		// Falls back to default strings when setViewerStrings was not called, so the OK label has
		// text.
		if (null==viewerStrings)
			viewerStrings=new ViewerStrings();

		setLayout(new GridLayout(1,1));
		resize(300,140);
		setResizable(false);
		Container mainPanel=new Panel();
		mainPanel.setLayout(null);
		add(mainPanel);
		// Positions are absolute in the 300-pixel dialog: the label keeps 12-pixel margins (12 +
		// 276 + 12) and the 60-pixel button sits at (300 - 60) / 2 = 120.
		messageLabel.setBounds(12,12,276,24);
		mainPanel.add(messageLabel);

		okButton.setBounds(120,48,60,24);
		okButton.setLabel(viewerStrings.ok);
		mainPanel.add(okButton);
	}
	public void setMessage(String message)
	{
		messageLabel.setText(message);
	}
	public boolean handleEvent(Event e)
	{
		if (e.target==okButton && e.id==Event.ACTION_EVENT)
		{
			dispose();
		}
		return super.handleEvent(e);
	}
}
