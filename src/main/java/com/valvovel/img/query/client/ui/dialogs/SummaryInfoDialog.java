/*
 * Modal dialog that edits the summary properties of a report held in an ISummaryInfo: title,
 * subject, author, keywords, comments and a save-with-preview flag. The constructor takes its
 * title and labels from QueryResource, then init builds the content pane and createFieldsPane
 * fills each field from the info object, before the dialog is centered on the parent. Pressing OK
 * runs onOK, which writes back only the values that differ and records that in isModified; either
 * button then calls closeDialog. Callers read isOK and isDirty afterwards, and isModified is only
 * ever set to true.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.datadefinition.ISummaryInfo;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SummaryInfoDialog extends WindowsDialog implements ActionListener
{
		//-- summary information edit fields
	static class TitledTextField extends JPanel
	{	private SummaryInfoDialog summaryInfoDialog;
		protected JTextField textField;

		public TitledTextField(SummaryInfoDialog summaryInfoDialog)
		{	this(summaryInfoDialog, null, null);
		}

		/**
		 * Lays out a fixed-size label on the west and the text field in the center. Every row gets
		 * the same label width, so the fields line up and the field takes the rest of the width.
		 */
		public TitledTextField(SummaryInfoDialog summaryInfoDialog, String labelStr, String defaultText)
		{	super();
			this.summaryInfoDialog = summaryInfoDialog;

			setLayout(new BorderLayout());
			setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			// LabelWidth and LabelHeight are static fields of the outer class (80 by 20), so
			// changing them affects every row built afterwards.
			Dimension prefSize = new Dimension(LabelWidth, LabelHeight);
			JLabel label = new JLabel();
			label.setPreferredSize(prefSize);
			// A null label still leaves an empty label holding its 80-pixel width, so the field
			// stays aligned with the other rows.
			if(labelStr != null)
			{	label.setText(labelStr);
			}
			add(label,BorderLayout.WEST);
			textField = new JTextField();
			DialogUtilities.setTextMargin(2, 2, textField);
			// A null default leaves the field empty; onOK then reads "" and compares it with the
			// null property, which counts as a change.
			if(defaultText != null)
			{	textField.setText(defaultText);
			}
			add(textField, BorderLayout.CENTER);
		}

		protected void setText(String text)
		{	textField.setText(text);
		}

		protected String getText()
		{	return textField.getText();
		}
	}

	static class TitledTextArea extends JPanel
	{	private SummaryInfoDialog summaryInfoDialog;
		protected JTextArea textArea;

		public TitledTextArea(SummaryInfoDialog summaryInfoDialog)
		{	this(summaryInfoDialog, null, null);
		}

		public TitledTextArea(SummaryInfoDialog summaryInfoDialog, String labelStr, String defaultText)
		{	super();
			this.summaryInfoDialog = summaryInfoDialog;

			setLayout(new BorderLayout());
			setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
			Dimension prefSize = new Dimension(LabelWidth, LabelHeight);
			JLabel label = new JLabel();
			label.setPreferredSize(prefSize);
			if(labelStr != null)
			{	label.setText(labelStr);
			}
			add(label,BorderLayout.WEST);
			// Six rows set the preferred height. The narrow column count does not matter because
			// BorderLayout's center stretches the area to the panel width.
			textArea = new JTextArea(6,6);
			// Word wrapping keeps long comments within the visible width, so the scroll pane only
			// needs to scroll vertically.
			textArea.setLineWrap(true);
			textArea.setWrapStyleWord(true);
			DialogUtilities.setTextMargin(2, 2, textArea);
			WindowsScrollPane scrolledPane = new WindowsScrollPane(textArea);
			if(defaultText != null)
			{	textArea.setText(defaultText);
			}
			add(scrolledPane, BorderLayout.CENTER);
		}

		protected void setText(String text)
		{	textArea.setText(text);
		}

		protected String getText()
		{	return textArea.getText();
		}
	}

		//-- Instance data
	protected static int dialogWidth = 400;
	protected static int dialogHeight = 275;
	protected QueryResource queryResource;
	protected ISummaryInfo summaryInfo;
	/**
	 * Set to true by onOK and to false by Cancel; closing the window any other way leaves the
	 * previous value.
	 */
	protected boolean status = false;
	/**
	 * Raised by onOK when any edited value differs from the info object; nothing in this class
	 * clears it.
	 */
	protected boolean isModified = false;

	protected JPanel fieldsPanel;
	protected JPanel    buttonsPanel;
	protected JButton okButton;
	protected JButton cancelButton;

	protected JPanel labelsPane;
	protected JPanel inputPane;

	protected TitledTextField titleField;
	protected TitledTextField subjectField;
	protected TitledTextField authorField;
	protected TitledTextField keywordsField;
	protected TitledTextArea commentsArea;
	protected JCheckBox previewCheckbox;

		//-- construction
	public SummaryInfoDialog(Component parent, QueryResource resources, ISummaryInfo info)
	{	super(parent, true);
		queryResource = resources;
		summaryInfo = info;
		setTitle(queryResource.getString("SummaryInfoDialog.Title"));
		setSize(dialogWidth, dialogHeight);
		setResizable(true);
		// Hiding rather than disposing on the close box keeps the instance usable, so the caller
		// can still query isOK and isDirty.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		// Must run after queryResource and summaryInfo are assigned, because createFieldsPane
		// reads labels and initial values from both.
		init();
		DialogUtilities.centerComponent(this, parent);
	}

	/**
	 * Drops references to the resource, the info object and all controls before the normal
	 * dispose. isOK and isDirty still work afterwards because they read only boolean fields.
	 */
	public void dispose()
	{	//--delete all references
		queryResource = null;
		summaryInfo = null;
		fieldsPanel = null;
		buttonsPanel = null;
		okButton = null;
		cancelButton = null;
		labelsPane = null;
		inputPane = null;

		titleField = null;
		subjectField = null;
		authorField = null;
		keywordsField = null;
		commentsArea = null;
		previewCheckbox = null;

		//-- call super
		super.dispose();
	}

	protected void init()
	{	//-- manage content pane
		JComponent contentComp = new JPanel();
		setContentPane(contentComp);
		// Outer margins are 8 pixels on the top, left and right and 10 on the bottom.
		contentComp.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));
		getContentPane().setLayout(new BorderLayout());

		//-- create fields pane (input fields & labels)
		fieldsPanel = new JPanel();
		getContentPane().add(fieldsPanel, BorderLayout.CENTER);

		//-- create button pane
		buttonsPanel = new JPanel();
		getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

		// Runs after fieldsPanel exists, since it installs its GridBagLayout on that panel.
		createFieldsPane();

		/*--------------------------------------------------------------------
							Set up the controls
		--------------------------------------------------------------------*/

		//-- buttons
		buttonsPanel.setLayout( new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(queryResource.getString("SummaryInfoDialog.OK"));
		cancelButton = new JButton(queryResource.getString("SummaryInfoDialog.Cancel"));

		buttonsPanel.add(okButton);

		buttonsPanel.add(cancelButton);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		DialogUtilities.makeControlsSameSize(0, 0, new JComponent[] { okButton, cancelButton });
	}

	/**
	 * All components share gridx 0 with gridy left relative, so each add lands in the next row
	 * down in call order. GridBagLayout.setConstraints stores a copy, so later changes to the one
	 * constraints object affect only later rows.
	 */
	protected void createFieldsPane()
	{	GridBagLayout gridbag = new GridBagLayout();
		fieldsPanel.setLayout(gridbag);
		GridBagConstraints gridbagConstraints = new GridBagConstraints();
		gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridbagConstraints.anchor = GridBagConstraints.NORTH;
		gridbagConstraints.weightx = 1;
		gridbagConstraints.weighty = 0;
		gridbagConstraints.gridx = 0;
		titleField = new TitledTextField(this, queryResource.getString("SummaryInfoDialog.ReportTitle"), summaryInfo.getReportTitle());
		gridbag.setConstraints(titleField, gridbagConstraints);
		fieldsPanel.add(titleField);

		subjectField = new TitledTextField(this, queryResource.getString("SummaryInfoDialog.Subject"), summaryInfo.getReportSubject());
		gridbag.setConstraints(subjectField, gridbagConstraints);
		fieldsPanel.add(subjectField);

		authorField = new TitledTextField(this, queryResource.getString("SummaryInfoDialog.Author"), summaryInfo.getReportAuthor());
		gridbag.setConstraints(authorField, gridbagConstraints);
		fieldsPanel.add(authorField);

		keywordsField = new TitledTextField(this, queryResource.getString("SummaryInfoDialog.Keywords"), summaryInfo.getReportKeywords());
		gridbag.setConstraints(keywordsField, gridbagConstraints);
		fieldsPanel.add(keywordsField);

		// weighty and fill are reset after the comments area so the checkbox stays its natural height.
		gridbagConstraints.weighty = 1;
		gridbagConstraints.fill = GridBagConstraints.BOTH;
		commentsArea = new TitledTextArea(this, queryResource.getString("SummaryInfoDialog.Comments"), summaryInfo.getReportComments());
		gridbag.setConstraints(commentsArea, gridbagConstraints);
		fieldsPanel.add(commentsArea);

		previewCheckbox = new JCheckBox(queryResource.getString("SummaryInfoDialog.SaveWithPreview"));
		previewCheckbox.setSelected(summaryInfo.isSaveWithPreview());
		gridbagConstraints.weighty = 0;
		gridbagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(previewCheckbox, gridbagConstraints);
		fieldsPanel.add(previewCheckbox);
	}

	/**
	 * Only the OK and Cancel buttons register this listener; both paths end in closeDialog.
	 */
	public void actionPerformed(ActionEvent event)
	{	if(event.getSource() == okButton)
		{	onOK();
		}
		else if(event.getSource() == cancelButton)
		{	status = false;
		}
		closeDialog();
	}

	/**
	 * Compares each control with the current property through String.equals and calls the setter
	 * only on a difference. For example, if the title is "Sales" and is left unchanged,
	 * setReportTitle is not called; if it is edited to "Sales Q", the setter runs and isModified
	 * becomes true.
	 */
	protected void onOK()
	{	String title = titleField.getText();
		if(!title.equals(summaryInfo.getReportTitle()))
		{	isModified = true;
			summaryInfo.setReportTitle(title);
		}

		String subject = subjectField.getText();
		if(!subject.equals(summaryInfo.getReportSubject()))
		{	isModified = true;
			summaryInfo.setReportSubject(subject);
		}

		String author = authorField.getText();
		if(!author.equals(summaryInfo.getReportAuthor()))
		{	isModified = true;
			summaryInfo.setReportAuthor(author);
		}

		String keywords = keywordsField.getText();
		if(!keywords.equals(summaryInfo.getReportKeywords()))
		{	isModified = true;
			summaryInfo.setReportKeywords(keywords);
		}

		String comments = commentsArea.getText();
		if(!comments.equals(summaryInfo.getReportComments()))
		{	isModified = true;
			summaryInfo.setReportComments(comments);
		}

		boolean previewCheck = previewCheckbox.isSelected();
		if(previewCheck != summaryInfo.isSaveWithPreview())
		{	isModified = true;
			summaryInfo.setSaveWithPreview(previewCheck);
		}

		// Set even when nothing changed, so isOK true with isDirty false means the user confirmed
		// without edits.
		status = true;
	}

	public boolean isOK()
	{	return(status);
	}

	public boolean isDirty()
	{	return isModified;
	}

	protected static int LabelWidth = 80;
	protected static int LabelHeight = 20;
	static final int LEFT_MARGIN = 8;
	static final int RIGHT_MARGIN = 8;
	static final int TOP_MARGIN = 8;
	static final int BOTTOM_MARGIN = 10;
}
