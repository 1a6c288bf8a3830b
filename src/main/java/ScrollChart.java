/*
 * An applet that shows a chart in a fixed-size panel and scrolls it one group at a time on a
 * repeating timer. It also has Start and Stop buttons and a choice of chart type. init lays out
 * every component by absolute bounds, sets the first chart type and starts the timer at once. The
 * timer and both buttons then report through one SymAction dispatcher. Each tick moves the scroll
 * offset forward and wraps back to 0 once the last group is in view.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Random;

import tdg.Perspective;
import tdg.utilities.TDGTimer;

public class ScrollChart extends Applet implements ItemListener
{

	/**
	 * One listener for the timer and both buttons; it picks the handler by comparing the event
	 * source to each field.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == timer1)
				timer1_TimerEvent(event);
			else if (object == button2)
				button2_Action(event);
			else if (object == button1)
				button1_Action(event);
		}
	}

	Random RandomData;

	TDGTimer timer1;
	Choice ChartType;

	Panel panel1;
	Perspective perspective1;
	Button button1;
	Button button2;

	public void init()
	{
		setBackground(Color.white);

		panel1 = new Panel();
		// With no layout manager the chart keeps the size copied from the panel, which is 500 by
		// 300 because setBounds runs first.
		panel1.setLayout(null);
		panel1.setBounds(0,0,500,300);

		this.add(panel1);

		perspective1 = new Perspective();
		perspective1.setSize(panel1.getSize());
		panel1.add(perspective1);

		button1 = new Button();
		button1.setActionCommand("button");
		button1.setLabel("Start");
		button1.setBounds(5,310,60,20);
		button1.setFont(new Font("Dialog", Font.BOLD, 12));
		button1.setBackground(new Color(12632256));
		add(button1);

		button2 = new Button();
		button2.setActionCommand("button");
		button2.setLabel("Stop");
		button2.setBounds(70,310,60,20);
		button2.setFont(new Font("Dialog", Font.BOLD, 12));
		button2.setBackground(new Color(12632256));
		add(button2);

		Label ChartTypeLabel = new Label(perspective1.PFJRes.getString("CHARTTYPE") + perspective1.PFJRes.getString("COLON"), Label.RIGHT);
		ChartTypeLabel.setBounds(140,310,100,20);
		add(ChartTypeLabel);

		ChartType = new Choice();
		ChartType.setBounds(250,310,100,20);
		ChartType.add("3D Surface");
		ChartType.add("3D Bar");
		ChartType.add("2 1/2D Bar");
		ChartType.add("2 1/2D Percent Bar");
		ChartType.add("Scatter");
		add(ChartType);

		// Index 0 and type 12 must agree with case 0 of itemStateChanged, so the first display
		// matches the selected item.
		ChartType.select(0);									// SURFACE
		perspective1.setGraphType(12);
		ChartType.addItemListener(this);

		// Started here, so scrolling begins before Start is pressed; Stop and Start only pause and
		// resume it.
		timer1 = new TDGTimer(1000,true);
		timer1.start();
		RandomData = new Random();

		SymAction lSymAction = new SymAction();

		timer1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);
		button1.addActionListener(lSymAction);
		// With a null layout, the bounds given to each component above are kept as set.
		setLayout(null);
		setSize(550,350);
	}

	public void itemStateChanged(ItemEvent event) {
			
			// The case numbers follow the order in which items were added in init; a new or
			// reordered item needs a matching case.
			switch( ChartType.getSelectedIndex() )
			{
				case 0:	perspective1.setGraphType(12);
						break;					// SURFACE
				case 1:		perspective1.setGraphType(0);
							break;					// BAR3D
				case 2:		perspective1.setGraphType(17);
							break;					// BAR25D
				case 3:	perspective1.setGraphType(23);
							break;		// BARPERCENT25D
				case 4:	perspective1.setGraphType(87);
							break;		// Scatter
			}
		}


	void timer1_TimerEvent(java.awt.event.ActionEvent event)
	{
		int iViewableGroups = perspective1.getViewableGroups();
		int iGroupOffset = perspective1.getScrollOffsetGroup();
		int nGroups = perspective1.getNumTotalGroups();

		// With no groups there is nothing to scroll, so the offset and the chart are left
		// unchanged.
		if(nGroups <= 0) return;

		// Example: 10 groups with 4 viewable steps the offset 0,1,...,6; at 6, 6+4 is not below
		// 10, so it wraps to 0.
		if ( iGroupOffset + iViewableGroups < nGroups )
		{
			iGroupOffset++;
		}
		else
		{
			iGroupOffset = 0;
		}
		perspective1.setScrollOffsetGroup(iGroupOffset);

		perspective1.needRecalc();
	}

	void button2_Action(java.awt.event.ActionEvent event)
	{
		timer1.stop();
	}

	void button1_Action(java.awt.event.ActionEvent event)
	{
		timer1.start();
	}

}
