/*
 * Loads chart data from a database with SQL typed by the user. init lays out a Perspective chart,
 * a text field and a button at fixed positions, loads a JDBC driver, opens a connection and
 * creates one Statement kept for the applet's lifetime. Pressing the button clears the chart's
 * data and, if the field holds text, hands that text and the shared Statement to the chart's
 * setDataFromSQL.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Random;

import tdg.Perspective;

public class JDBCDataBaseDemo extends Applet
{
/**
 * Default JDBC URL, replaced in init when a "url" applet parameter is present.
 */
String dbURL = "jdbc:odbc:MS Access 97 Database";

Statement stmt;
Connection con;
DatabaseMetaData dma;

Perspective m_Chart;
Button m_Button3;
TDGDataImporter aDataImport;
Random RandomData;

TextField textField1; 

	public String getAppletInfo()
	{
	return "Name: TDGJDBCDataDemo\r\n" +
		   "Author: Jane Doe\r\n" +
		   "Copyright(c) 1997 Example Corp.\r\n" +
		   "Version 1.0\r\n" +
		   "Tel: 555.555.0100\r\n" +
		   "Fax: 555.555.0199\r\n";
	}

	public void init()
	{
		super.init();
		// With a null layout, each component keeps the bounds set on it below.
		setLayout(null);

		//Create Perspective Component
		m_Chart = new Perspective(this);
		m_Chart.setBounds(0, 0, 640, 390);
		m_Chart.setGraphType(17);
		add(m_Chart);

		//Create textField1
		textField1 = new TextField();
		// reshape is the older AWT name for setBounds.
		textField1.reshape(0, 430, 640, 25);
		add(textField1);

		//Create Buttons
		m_Button3 = new Button("JDBC Data Import");
		m_Button3.setBounds(0, 455, 640, 20);
		add(m_Button3);

aDataImport = new TDGDataImporter();
RandomData = new Random();

	SymAction lSymAction = new SymAction();
  	m_Button3.addActionListener(lSymAction);

	try
	{
		// The driver, URL, user and password come from the applet parameters where given (the
		// JDBC-ODBC bridge of the defaults is gone from current JDKs)
		String driver = getParameter("driver");
		if (getParameter("url") != null)
			dbURL = getParameter("url");
		// The "driver" parameter names the driver class to load; without it, the default class
		// name is tried.
		Class.forName(driver != null ? driver : "sun.jdbc.odbc.JdbcOdbcDriver");

		// Connect to our sample database
		con = DriverManager.getConnection(dbURL,
			getParameter("user") != null ? getParameter("user") : "",
			getParameter("password") != null ? getParameter("password") : "");
		dma = con.getMetaData();
		System.out.println("\nConnected to " + dma.getURL());
		System.out.println("Driver       " + dma.getDriverName());
		System.out.println("Version      " + dma.getDriverVersion());
		System.out.println("");

		stmt = con.createStatement();
	}
	catch (ClassNotFoundException e)
	{
		System.err.println("I could not find the JDBcODBC classes.");
		e.printStackTrace();
	}
	catch(SQLException ex)
	{
		System.out.println("\n*** SQLException caught ***\n");
		// SQLExceptions can be chained, so each one in the chain is printed in turn.
		while (ex != null)
		{
			System.out.println("SQLState: " + ex.getSQLState());
			System.out.println("Message:  " + ex.getMessage());
			System.out.println("Vendor:   " + ex.getErrorCode());
			ex = ex.getNextException();
			System.out.println("");
		}
	}
	catch (Exception ex)
	{
		ex.printStackTrace();
	}

	} // end init

	/**
	 * Routes button clicks to button3_Action.
	 */
	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == m_Button3)
				 button3_Action(event);
			}
	}

	void button3_Action(ActionEvent event)
	{
		String Harry = textField1.getText();

		m_Chart.clearDataStorage();

		// Empty text leaves the chart's data cleared with nothing reloaded.
		if (Harry.length() > 0)
 			m_Chart.setDataFromSQL(Harry, stmt);

	}

	/**
	 * Prints every warning in the chain and returns true when at least one was given, false for
	 * null.
	 */
	private static boolean checkForWarning(SQLWarning warn) throws SQLException
	{
 		boolean rc = false;

		// If a SQLWarning object was given, display the
		// warning messages.  Note that there could be
		// multiple warnings chained together

		if (warn != null)
		{
			System.out.println("\n *** Warning ***\n");
			rc = true;
			while (warn != null)
			{
				System.out.println("SQLState: " + warn.getSQLState());
				System.out.println("Message:  " + warn.getMessage());
				System.out.println("Vendor:   " + warn.getErrorCode());
				System.out.println("");
				warn = warn.getNextWarning();
			}
		}
		return rc;
	}
}
