package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.CSListUI;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.rowset.RowsetManager;
import com.valvovel.img.query.client.ui.resultpanel.FieldValueRenderer;
import com.valvovel.img.query.datadefinition.FieldValueType;
import com.valvovel.img.query.datadefinition.IField;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ListUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

/**
 * A data browser panel to show the results found when the user selected
 * the option to browser through the field's data
 */

public class BrowseDataDialog extends WindowsDialog implements FieldValueRenderer.ValueTypeProvider
{
	/** Border around the main panel */
	protected static Border sm_panelBorder = new EmptyBorder(2, 4, 2, 4);

	protected static int V_CONTROL_GAP = 4;


	/** Show information about the field */
	protected JLabel				m_typeLabel;

	/** Show information about the field */
	protected JLabel				m_sizeLabel;

	/** The list */
	protected JList					m_dataList;

	/** The scrollable pane to place the list later */
	protected WindowsScrollPane		m_dataScrollPane;

	/** The type of the field's values */
	protected FieldValueType		m_fieldType;

	/** The close button */
	protected JButton				m_closeBtn;


	/**
	 * The constructor for the dialog, given the specified field
	 */
	public BrowseDataDialog (Component parent, QueryResource queryResource, IField field, RowsetManager rowsetManager, int numOfRows, boolean replace)
	{
		this(parent, queryResource, field, rowsetManager.getBrowseFieldData(field, numOfRows, replace));
	}

	/**
	 * The constructor for the dialog, given the specified field
	 */
	public BrowseDataDialog (Component parent, QueryResource queryResource, IField field, ListModel dataList)
	{
		super(JOptionPane.getFrameForComponent(parent));

		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);

		m_fieldType = field.getType();
		String sFieldName = field.getLongName();
		String sTypeString = BrowseDataDialog.FieldValueTypeToString(queryResource, m_fieldType);
		// Only string fields (type 11) show a size
		String sFieldSize = (m_fieldType.value() == FieldValueType._stringField ? String.valueOf(field.getLength()) : null);

		setTitle(sFieldName);

		createControls(queryResource, sTypeString, sFieldSize, dataList);

		layoutControls(parent);
	}

	public void dispose ()
	{
		m_dataList			= null;
		m_typeLabel			= null;
		m_sizeLabel			= null;
		m_closeBtn			= null;
		m_dataScrollPane	= null;

		super.dispose();
	}


	/**
	 * Close Pressed
	 */

	protected void ClosePressed ()
	{
		setVisible(false);		// Hide the dialog so it may be destroyed
	}


	/**
	 * Get the controls ready
	 */
	protected void createControls (QueryResource queryResource, String sTypeString, String sFieldSize, ListModel dataList)
	{
		// One argument array is reused for both messages, and each format consumes it before the
		// array is overwritten.
		Object []mfArgs = new Object[1];

		// The field's type
		String sFieldType = queryResource.getString("BrowseDataDialog.FieldType");
		mfArgs[0]	= sTypeString;
		sFieldType	= MessageFormat.format(sFieldType, mfArgs);
		m_typeLabel	= new JLabel(sFieldType);

		// The field's size
		// Only Strings
		if (sFieldSize  != null)
		{
			String sSizeLabel = queryResource.getString("BrowseDataDialog.FieldSize");
			mfArgs[0]	= sFieldSize;
			sSizeLabel	= MessageFormat.format(sSizeLabel, mfArgs);
			m_sizeLabel	= new JLabel(sSizeLabel);
		}

		// Set up the data list of field values
		m_dataList = (dataList != null) ? new JList(dataList) : new JList();
		m_dataList.setUI((ListUI) CSListUI.createUI(m_dataList));
		m_dataList.setCellRenderer(new FieldValueRenderer(this));


		m_dataScrollPane = new WindowsScrollPane(m_dataList);

		// The close button
		String sBtnLabel = queryResource.getString("BrowseDataDialog.Close");

		m_closeBtn = new JButton(sBtnLabel);
		m_closeBtn.setActionCommand("Close");
		m_closeBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				ClosePressed();		// Hide the dialog so it may be destroyed
			}
		});
	}

	/*****************************************************************
	 * Part of the ValueTypeProvider Interface
	 * See FieldValueRenderer class Constructor for more information
	 *****************************************************************/

	public FieldValueType getValueType (JTable list, Object value, int nRow, int nColumn)
	{
		return null;
	}

	public FieldValueType getValueType (JList list, Object value, int nRow)
	{
		// Only this dialog's own list gets the field type. Any other list gets null.
		if (list == m_dataList)
		{
			return m_fieldType;
		}
		return null;
	}


	/**
	 * Lay out controls in this panel,
	 */

	protected void layoutControls (Component parent)
	{
		// Area showing the field's information
		Container panFieldItem = new JPanel();
		panFieldItem.setLayout(new BoxLayout(panFieldItem, BoxLayout.Y_AXIS));
		panFieldItem.add(m_typeLabel);

		if (m_sizeLabel != null)
		{
			panFieldItem.add(m_sizeLabel);
		}

		// Main area
		Container panData = new JPanel();
		panData.setLayout(new BoxLayout(panData, BoxLayout.Y_AXIS));
		panData.add(m_dataScrollPane);

		// Button area
		JPanel panBtns = createButtonPanel();
		
		// Main panel
		JPanel panMain = new JPanel();
		panMain.setLayout(new BorderLayout(0, V_CONTROL_GAP));
		panMain.setBorder(sm_panelBorder);
		panMain.add(panFieldItem, BorderLayout.NORTH);
		panMain.add(panData, BorderLayout.CENTER);
		panMain.add(panBtns, BorderLayout.SOUTH);

		setContentPane(panMain);
		// The size is fixed at 200 by 300 rather than packed, so long values depend on the scroll
		// pane.
		setSize(200, 300);
		invalidate();
		validate();

		// Now, we want to center this dialog box
		DialogUtilities.centerComponent(this, parent);
	}

	/**
	 * Create the Button Panel
	 * Note the Close button has already been created
	 */
	protected JPanel createButtonPanel ()
	{
		JPanel panBtns = new JPanel();
		panBtns.setLayout(new FlowLayout(FlowLayout.CENTER));

		panBtns.add(m_closeBtn);

		return panBtns;
	}

	/**
	 * Return the field type as a printable, formatted string
	 * The strings are from the appropriate locally translated resource bundle
	 */
	public static String FieldValueTypeToString (QueryResource queryResource, FieldValueType vi)
	{
		init(queryResource);

		switch (vi.value())
		{
			case	FieldValueType._int8sField:
			case	FieldValueType._int8uField:
			case	FieldValueType._int16sField:
			case	FieldValueType._int16uField:
			case	FieldValueType._int32sField:
			case	FieldValueType._int32uField:
			case	FieldValueType._numberField:
				return numberType;
			case	FieldValueType._currencyField:
				return currencyType;
			case	FieldValueType._booleanField:
				return booleanType;
			case	FieldValueType._dateField:
				return dateType;
			case	FieldValueType._stringField:
				return stringType;
			case	FieldValueType._dateTimeField:
				return dateTimeType;
			default:
				// Types with no case of their own, such as 10 and 12, are shown as strings.
				return stringType;		// Default to string - unusual types should be in string format
		}
	}


	/**
	 * Initialize static members
	 */
	protected static final void init (QueryResource queryResource)
	{
		// Strings have not been created - load the strings from the resource bundle
		// and create the strings here
		if (stringType == null)
		{
			stringType		= queryResource.getString("Type.String");
			numberType		= queryResource.getString("Type.Number");
			currencyType	= queryResource.getString("Type.Currency");
			booleanType		= queryResource.getString("Type.Boolean");
			dateType		= queryResource.getString("Type.Date");
			dateTimeType	= queryResource.getString("Type.DateTime");
		}
	}


	/**
	 * Strings describing the types, loaded once by init()
	 */
	public static String stringType		= null;
	public static String numberType		= null;
	public static String currencyType	= null;
	public static String dateType		= null;
	public static String dateTimeType	= null;
	public static String booleanType	= null;
}
