/*
 * An applet with a chart and two buttons that load its data from one shared TDGDataImporter. The
 * first button gives the importer to the chart as a data grid. The second registers it as a
 * callback source on its first press only. On every press it then fills each cell with a random
 * value from 0 up to but not including 50, marks the grid dirty and asks the chart to recalculate.
 */
import java.applet.Applet;
import java.awt.Button;
import java.util.Random;

import tdg.Perspective;

public class TDGDataDemo extends Applet
{
	Perspective m_Chart;
	Button m_Button1;
	Button m_Button2;
	Button m_Button3;

	/**
	 * One importer serves both buttons, so values written by the callback button are also what the
	 * grid button hands over later.
	 */
	TDGDataImporter aDataImport;
	Random RandomData;

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == m_Button1)
				button1_Action(event);
			if (object == m_Button2)
				button2_Action(event);
		}
	}
	boolean firstCallback = true;

	public String getAppletInfo()
	{
		// Fixed descriptive text, with a CR LF pair after each line.
		return "Name: TDGDataBaseDemo\r\n" +
			"Author: Sample Author\r\n" +
			"Copyright(c) 1997 Example Charts, Inc.\r\n" +
			"Version 1.0\r\n" +
			"Tel: 555.010.0100\r\n" +
			"Fax: 555.010.0199\r\n";
	}

	public void init()
	{
		super.init();
		setLayout(null);
		m_Chart = new Perspective(this);
		m_Chart.setBounds(0, 0, 640, 390);
		m_Chart.setGraphType(17);

		add(m_Chart);

		m_Button1 = new Button("Simple Data Import");
		m_Button1.setBounds(0, 390, 640, 20);
		add(m_Button1);

		m_Button2 = new Button("CallBack Data Demo");
		m_Button2.setBounds(0, 410, 640, 20);
		add(m_Button2);

		aDataImport = new TDGDataImporter();
		RandomData = new Random();

		SymAction lSymAction = new SymAction();

		m_Button1.addActionListener(lSymAction);
		m_Button2.addActionListener(lSymAction);
	}

	void button1_Action(java.awt.event.ActionEvent event)
	{
		m_Chart.setDataFromDataGrid(aDataImport);
	}

	void button2_Action(java.awt.event.ActionEvent event)
	{
		// Registration happens once; later presses only replace the values and flag the change.
		if(firstCallback)
		{
			firstCallback = false;
			m_Chart.setDataFromCallBack(aDataImport);
		}

		for(int row = 0; row < aDataImport.getRows(); row++)
		{
			for(int col = 0; col < aDataImport.getColumns(); col++)
			{
				// nextDouble is in [0,1), so each cell gets a value in [0,50).
				aDataImport.setValue(row, col, new Double(RandomData.nextDouble()*50));
			}
		}
		// Signals that the values changed. The importer's isDirty clears the flag when it is read;
		// the chart reads a dirty grid when it next begins a calculation.
		aDataImport.setDirty(true);
		m_Chart.needRecalc();
	}

}
