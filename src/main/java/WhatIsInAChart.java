/*
 * Shows a Perspective chart inside a red panel, along with a Choice that switches its graph type,
 * a label tracking the mouse over the chart, and six labels that describe the selection after each
 * mouse release. init builds every component and registers SymChoice, SymMouse and SymTDG. Mouse
 * and chart events are checked against perspective1 and forwarded to the applet's handler methods,
 * and chart events are ignored for every ID.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import tdg.Perspective;
import tdg.event.TDGEvent;
import tdg.event.TDGListener;

public class WhatIsInAChart extends Applet
{

	Panel panel1;
	public Point mousePoint;
	Label mousePosition;
	Label amIText;
	Label amILine;
	Label amIRiser;
	Label amIDataLabel;
	Label amIGridLine;
	Label amThatIam;
	Choice ChartType;
    Perspective perspective1;

    public WhatIsInAChart()
    {
    }

    public void init()
    {
	super.init();
	setLayout( null);
	setSize(500,600);
	panel1 = new Panel();
	// The panel keeps its default FlowLayout, so the 350x250 chart is positioned by that layout
	// rather than by explicit bounds.
	panel1.setBounds(0,0, 400, 300);
	panel1.setBackground(Color.red);
	add(panel1);

	//{{CONSTRUCT_CONTROLS
	perspective1 = new Perspective(this);
	perspective1.setGraphType(17);
	perspective1.setTitleString("Tell me what you are!");
	perspective1.setSize(350,250);
	panel1.add(perspective1);
	mousePosition = new Label();
	mousePosition.setBounds(0,325,200,25);
	add(mousePosition);
	mousePosition.setText("See Mouse Position.");
	ChartType = new Choice();
	ChartType.setBounds(205,325,180,25);
	ChartType.add("3D Bar");
	ChartType.add("2 1/2D Bar");
	ChartType.add("Pie Chart");
	ChartType.add("Stock Chart");
	add(ChartType);
	// Selecting programmatically fires no item event, so the matching graph type for index 0 is
	// set directly on the next line, overriding the 17 set earlier.
	ChartType.select(0);
	perspective1.setGraphType(0);
	//}}
	SymChoice aSymChoice = new SymChoice();
	ChartType.addItemListener(aSymChoice);
	amIText = new Label();
	amIText.setBounds(0,350,200,25);
	add(amIText);
	amIText.setText("No Text.");
	amILine = new Label();
	amILine.setBounds(0,375,200,25);
	add(amILine);
	amILine.setText("No Line.");
	amIRiser = new Label();
	amIRiser.setBounds(0,400,200,25);
	add(amIRiser);
	amIRiser.setText("No Riser.");
	amIDataLabel = new Label();
	amIDataLabel.setBounds(0,425,200,25);
	add(amIDataLabel);
	amIDataLabel.setText("No Data Label.");
	amIGridLine = new Label();
	amIGridLine.setBounds(0,450,200,25);
	add(amIGridLine);
	amIGridLine.setText("No Grid Line.");
	amThatIam = new Label();
	amThatIam.setBounds(0,475,200,25);
	add(amThatIam);
	amThatIam.setText("No IdentObj.");
	//{{REGISTER_LISTENERS
	SymMouse aSymMouse = new SymMouse(this);
	perspective1.addMouseListener(aSymMouse);
	perspective1.addMouseMotionListener(aSymMouse);
	SymTDG lSymTDG = new SymTDG();
	perspective1.addPerspectiveListener(lSymTDG);
	//}}
    }

    class SymTDG implements TDGListener
	{
	public void perspectiveEvent(TDGEvent event)
	{
	    Object object = event.getSource();
	    if (object == perspective1)
		perspective1_perspectiveEvent(event);
	}
    }

	class SymChoice implements ItemListener
	{
		public void itemStateChanged(ItemEvent event)
		{
			// Indices follow the order in which items were added: 0 3D Bar, 1 2 1/2D Bar, 2 Pie
			// Chart, 3 Stock Chart. Choosing Pie Chart gives index 2 and graph type 55; with four
			// items, the default case is never reached.
			switch( ChartType.getSelectedIndex()) {
				case 3:
					perspective1.setGraphType( 73);
					break;

				case 1:
					perspective1.setGraphType( 17);
					break;
					
				case 2:
					perspective1.setGraphType( 55);
					break;

				case 0:
					perspective1.setGraphType( 0);
					break;

				default:
					break;
			}
		}
	}
	

    static class SymMouse extends MouseAdapter implements MouseMotionListener
	{
	/**
	 * Left empty, so dragging does not update the position label.
	 */
	public void mouseDragged(MouseEvent e)
	{
	}

	public void mouseMoved(MouseEvent event)
	{
	    Object object = event.getSource();
	    if (object == applet.perspective1)
		applet.perspective1_mouseMoved(event);
	}
	private final WhatIsInAChart applet;
	SymMouse(WhatIsInAChart applet)
	{
	    this.applet = applet;
	}
	public void mouseReleased(MouseEvent event)
	{
	    Object object = event.getSource();
	    if (object == applet.perspective1)
		applet.perspective1_mouseReleased(event);
	}
    }
	
    void perspective1_mouseMoved(MouseEvent event)
    {
	// The coordinates are relative to the chart component, and the label shows Point's text form,
	// such as java.awt.Point[x=12,y=40].
	mousePoint = new Point(event.getX(), event.getY());
	mousePosition.setText( mousePoint.toString());
		
    }

    void perspective1_mouseReleased(MouseEvent event)
    {
	if(perspective1.isSelectionText())
	    amIText.setText("I am Text.");
	else
	    amIText.setText("No Text.");
			
	if(perspective1.isSelectionLine())
	    amILine.setText("I am Line.");
	else  
	    amILine.setText("No Line.");

	if(perspective1.isSelectionRiser())
	    amIRiser.setText("I am Riser.");
	else  
	    amIRiser.setText("No Riser.");

	if(perspective1.isSelectionDataLabel())
	    amIDataLabel.setText("I am Data Label.");
	else  
	    amIDataLabel.setText("No Data Label.");
			
	if(perspective1.isSelectionGridLine())
	    amIGridLine.setText("I am Grid Line.");
	else  
	    amIGridLine.setText("No Grid Line.");
			
	// Shows the text form of the selection identifier, replacing the initial "No IdentObj."
	// placeholder.
	amThatIam.setText(perspective1.getSelectionID().toString());

    }

    void perspective1_perspectiveEvent(TDGEvent event)
    {

	// Only a default case exists, so every event ID returns without any action.
	switch (event.getID())
	    {
	    default:
		return;
	    }
    }


}
