/*
 * A standalone AWT frame that shows a chart in the centre with coloured side panels, a header
 * label and a print button. The button sends the frame's components to a print job. Closing the
 * window hides and disposes the frame, then exits the process.
 */
import java.awt.Toolkit;

import tdg.Perspective;
import tdg.PerspectiveBase;

public class PrintableFrameWithChart extends java.awt.Frame implements java.awt.event.ActionListener
{
	java.awt.Button printButton;

	public static void main(String args[])
	{
		(new PrintableFrameWithChart("Printable Frame")).show();
	}

	public PrintableFrameWithChart(String title)
	{
		super(title);
		setSize(550,400);

		setLocation(100,100);
		this.setLayout(new java.awt.BorderLayout());

		printButton = new java.awt.Button("Print Me!");
		printButton.addActionListener(this);
		java.awt.Panel buttonPanel = new java.awt.Panel();
		buttonPanel.setBackground(java.awt.Color.blue);
		buttonPanel.add(printButton);
		add("South",buttonPanel);

		java.awt.Panel rightPanel = new java.awt.Panel();
		rightPanel.setBackground(java.awt.Color.red);
		add("East",rightPanel);

		java.awt.Panel leftPanel = new java.awt.Panel();
		leftPanel.setBackground(java.awt.Color.yellow);
		add("West",leftPanel);

		java.awt.Label headerLabel = new java.awt.Label("Now is the time for all good persons to come to the aid of their ISP.          Click X to quit --->");
		add("North",headerLabel);

		// Declared as PerspectiveBase but built as a Perspective; only setGraphType and adding to
		// the frame are needed here.
		PerspectiveBase perspective1 = new Perspective();
		perspective1.setGraphType(17);
		add("Center",perspective1);

		// {{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
	}

	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private PrintableFrameWithChart owner;

		public void windowClosing(java.awt.event.WindowEvent event)
		{
			java.lang.Object object = event.getSource();
			if (object == owner)
				owner.FrameApp_WindowClosing(event);
		}

		SymWindow(PrintableFrameWithChart value){owner = value;}
	}

	void FrameApp_WindowClosing(java.awt.event.WindowEvent event)
	{
		hide();
		dispose();
		// Ends the whole JVM, so any other window in the same process closes too.
		System.exit(0);
	}

	public void actionPerformed(java.awt.event.ActionEvent event)
	{
		Toolkit toolkit = this.getToolkit();
		// AWT returns null here when the user cancels the print dialog, in which case nothing is
		// printed.
		java.awt.PrintJob pjb = toolkit.getPrintJob(this,this.getTitle(), null);
		if(pjb!= null)
		{
			java.awt.Graphics pg = pjb.getGraphics();
			// Only the frame's child components are drawn onto the page graphics, not the frame's
			// own border or title bar.
			this.printComponents(pg);
			// Disposing the page graphics finishes the page before end() closes the job; ending
			// first would leave the page unfinished.
			pg.dispose();
			pjb.end();
		}
	}
}
