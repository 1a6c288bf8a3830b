/*
 * Shows a modal dialog for viewing and editing the formatting attributes of a report's areas and
 * sections, and sends the edits back through a QueryReportChannel. Opening the dialog starts a
 * background thread that fetches the report definition. The result is handed to the Swing event
 * thread, which flattens every area and its sections into one list. Choosing a list row loads that
 * entry's values into nine checkboxes and a background colour chooser. Checkbox edits are written
 * straight into the selected section object, while the colour is read back only when the selection
 * changes or OK is pressed. OK sends the whole areas info to the channel if anything changed.
 */
package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.reportviewer.QueryReportChannel;
import com.valvovel.img.query.client.request.IReportArea;
import com.valvovel.img.query.client.request.IReportAreasInfo;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.request.ISectionExpertRequest;
import com.valvovel.img.query.datadefinition.IReportSection;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * The dialog is its own listener for the buttons, the sections list and the checkboxes, and its
 * run method is the body of the fetch thread started by show.
 */
public class ReportFormatSectionExpert extends WindowsDialog implements ActionListener, ListSelectionListener,
									ChangeListener
									, Runnable
																																{
	/**
	 * These four values form the empty border around the content pane, in pixels.
	 */
	static final int		LEFT_MARGIN		= 8;
	static final int		RIGHT_MARGIN	= 8;
	static final int		TOP_MARGIN		= 8;
	static final int		BOTTOM_MARGIN	= 10;

	protected JPanel		dataPanel;

	//Sections panel components
	protected JPanel							sectionsPanel;
	protected JLabel							sectionsListLabel;
	protected JList								sectionsList;

	//Attributes panel
	protected JPanel							attributesPanel;
	protected JLabel							attributesLabel;
	protected JPanel							attributesListPanel;
	/**
	 * No listener is attached to the colour chooser, so its value reaches the section only in
	 * valueChanged and onOK.
	 */
	protected ColorChooser						colorChooser;

	/**
	 * The hide and suppress boxes show the inverse of the section's isShowArea and isVisible
	 * flags, while the other seven mirror their flags directly.
	 */
	protected JCheckBox							hideCB;
	protected JCheckBox							suppressCB;
	protected JCheckBox							newPageAfterCB;
	protected JCheckBox							newPageBeforeCB;
	protected JCheckBox							suppressBlankCB;
	protected JCheckBox							resetPageNumCB;
	protected JCheckBox							printAtBottomCB;
	protected JCheckBox							underlayCB;
	protected JCheckBox							keepTogetherCB;

	//OK and Cancel buttons
	protected JPanel							buttonsPanel;
	protected JButton							okButton;
	protected JButton							cancelButton;

	protected Component							parent;

	protected QueryResource						resource;

	// Any change to report
	protected boolean							modified	= false;

	protected QueryReportChannel				reportChannel;
	protected IReportObjectIdentifier			reportObjectId;
	protected ISectionExpertRequest				sectionExpertRequest;
	/**
	 * Set on the event thread by the callback in run, and sent as a whole by onOK, so edits to the
	 * section objects in formatLists travel with it.
	 */
	protected IReportAreasInfo					reportAreasInfo;

	// A list of all areas and sections in report order
	protected Vector							formatLists	= new Vector();
	// true if the corresponding element in formatLists is an Area	 
	// false if the corresponding element in formatLists is an Section
	protected Vector							areaSectionIndex	= new Vector();

	/**
	 * Index into formatLists of the row whose values the checkboxes show, or -1 before the first
	 * selection.
	 */
	protected int								selectedIndex	= -1;

	/**
	 * Section types as decoded by getSectionType (code / 1000), so a code of 7012 is a PageFooter;
	 * no constant has the value 6.
	 */
	public static final int	ReportHeader	= 1;
	public static final int	PageHeader		= 2;
	public static final int	GroupHeader		= 3;
	public static final int	Detail			= 4;
	public static final int	GroupFooter		= 5;
	public static final int	PageFooter		= 7;
	public static final int	ReportFooter	= 8;

	
	
	/**
	 * The fetch thread started by show; dispose drops the reference but does not stop the thread.
	 */
	protected Thread thread;

	
	
	public ReportFormatSectionExpert(Component parent, QueryResource resource, QueryReportChannel reportChannel) {
		this(parent, resource, reportChannel, null);
	}

	/**
	 * reportObjectId may be null when the three-argument constructor is used, and it is passed
	 * unchanged to fetchReportDefinitionEx.
	 */
	public ReportFormatSectionExpert(Component parent, QueryResource resource, QueryReportChannel reportChannel,
										IReportObjectIdentifier reportObjectId) {
		super(JOptionPane.getFrameForComponent(parent), true);
		this.parent = parent;
		this.resource = resource;
		this.reportObjectId = reportObjectId;
		this.reportChannel = reportChannel;
		setTitle(this.resource.getString("ReportFormatSectionExpert.Title"));
		createComponents();
	}

	/**
	 * Setting sectionsList to null here also tells a fetch callback that is still pending to
	 * discard its result instead of filling a dialog that has closed.
	 */
	public void dispose() {
		dataPanel = null;

		sectionsPanel = null;
		sectionsListLabel = null;
		sectionsList = null;

		attributesPanel = null;
		attributesLabel = null;
		attributesListPanel = null;
		colorChooser = null;

		hideCB = null;
		suppressCB = null;
		newPageAfterCB = null;
		newPageBeforeCB = null;
		suppressBlankCB = null;
		resetPageNumCB = null;
		printAtBottomCB = null;
		underlayCB = null;
		keepTogetherCB = null;

		buttonsPanel = null;
		okButton = null;
		cancelButton = null;

		parent = null;
		resource = null;

		thread = null;
		reportChannel = null;
		reportObjectId = null;
		sectionExpertRequest = null;

		reportAreasInfo = null;
		formatLists = null;
		areaSectionIndex = null;

		super.dispose();
	}

	/**
	 * Builds the whole UI from the constructor, before any report data exists, so the list starts
	 * empty and the checkboxes start disabled.
	 */
	protected void createComponents() {
		JComponent contentPane = new JPanel();
		setContentPane(contentPane);
		contentPane.setBorder(BorderFactory.createEmptyBorder(TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN));

		BorderLayout layout = new BorderLayout();
		getContentPane().setLayout(layout);
		setSize(500, 350);
		setResizable(true);

		dataPanel = new JPanel();
		createDataPanel();
		getContentPane().add(dataPanel, BorderLayout.CENTER);

		buttonsPanel = new JPanel();
		createButtonsPanel();
		getContentPane().add(buttonsPanel, BorderLayout.SOUTH);

		DialogUtilities.centerComponent(this, parent);
	}

	//
	// Initialize data Panel
	//
	protected void createDataPanel() {
		// One row and two columns give the sections list and the attributes panel equal widths.
		dataPanel.setLayout(new GridLayout(1, 2));

		sectionsPanel = new JPanel();
		createSectionsComponents();
		dataPanel.add(sectionsPanel);

		attributesPanel = new JPanel();
		createAttributesComponents();
		dataPanel.add(attributesPanel);
	}

	//
	// Initialize button Panel
	//
	protected void createButtonsPanel() {
		buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		okButton = new JButton(resource.getString("ReportFormatSectionExpert.OK"));
		okButton.addActionListener(this);
		cancelButton = new JButton(resource.getString("ReportFormatSectionExpert.Cancel"));
		cancelButton.addActionListener(this);

		buttonsPanel.add(okButton);
		buttonsPanel.add(cancelButton);
		JComponent buttons[] = { okButton, cancelButton };
		DialogUtilities.makeControlsSameSize(0, 0, buttons);
	}

	protected void createSectionsComponents() {
		sectionsPanel.setLayout(new BorderLayout());
		sectionsListLabel = new JLabel(resource.getString("ReportFormatSectionExpert.Sections"));
		sectionsPanel.add(sectionsListLabel, BorderLayout.NORTH);

		sectionsList = new JList();
		// Single selection keeps selectedIndex pointing at exactly one entry.
		sectionsList.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
		JComponent pane = new WindowsScrollPane(sectionsList);
		pane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 0, 0, 10),
															BorderFactory.createEtchedBorder()));

		sectionsPanel.add(pane, BorderLayout.CENTER);
	}

	protected void createAttributesComponents() {
		attributesPanel.setLayout(new BorderLayout());
		attributesPanel.setBorder(new TitledBorder(resource.getString("ReportFormatSectionExpert.Attributes")));

		colorChooser = new ColorChooser(resource.getString("ReportFormatSectionExpert.BackgroundColor"));
		colorChooser.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		attributesPanel.add(colorChooser, BorderLayout.NORTH);

		attributesListPanel = new JPanel();
		attributesListPanel.setBorder(BorderFactory.createEmptyBorder(10, 5, 5, 5));
		createAttributeItems();
		attributesPanel.add(attributesListPanel, BorderLayout.CENTER);
	}

	protected void createAttributeItems() {
		attributesListPanel.setLayout(new BoxLayout(attributesListPanel, BoxLayout.Y_AXIS));

		hideCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBHide"));
		suppressCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBSuppress"));
		printAtBottomCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBPrintAtBottomPage"));
		newPageBeforeCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBNewPageBefore"));
		newPageAfterCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBNewPageAfter"));
		resetPageNumCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBResetPageN"));
		keepTogetherCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBKeepTogether"));
		suppressBlankCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBSuppressBlank"));
		underlayCB = new JCheckBox(resource.getString("ReportFormatSectionExpert.CBUnderlay"));

		//align on the top
		attributesListPanel.add(hideCB);
		attributesListPanel.add(suppressCB);

		attributesListPanel.add(printAtBottomCB);
		attributesListPanel.add(newPageBeforeCB);
		attributesListPanel.add(newPageAfterCB);
		attributesListPanel.add(resetPageNumCB);
		attributesListPanel.add(keepTogetherCB);
		attributesListPanel.add(suppressBlankCB);
		attributesListPanel.add(underlayCB);

		// The boxes stay disabled until the first selection, when disableCheckBoxes enables the
		// ones that apply.
		enableCheckBoxes(false);
	}

	/**
	 * Detaching the listeners lets updateAttributes set all nine boxes without each call reaching
	 * stateChanged.
	 */
	protected void registerChangeListener(boolean register) {
		if (register) {
			hideCB.addChangeListener(this);
			suppressCB.addChangeListener(this);
			printAtBottomCB.addChangeListener(this);
			newPageBeforeCB.addChangeListener(this);
			newPageAfterCB.addChangeListener(this);
			resetPageNumCB.addChangeListener(this);
			keepTogetherCB.addChangeListener(this);
			suppressBlankCB.addChangeListener(this);
			underlayCB.addChangeListener(this);
		} else {
			hideCB.removeChangeListener(this);
			suppressCB.removeChangeListener(this);
			printAtBottomCB.removeChangeListener(this);
			newPageBeforeCB.removeChangeListener(this);
			newPageAfterCB.removeChangeListener(this);
			resetPageNumCB.removeChangeListener(this);
			keepTogetherCB.removeChangeListener(this);
			suppressBlankCB.removeChangeListener(this);
			underlayCB.removeChangeListener(this);
		}
	}

	protected void enableCheckBoxes(boolean enable) {
		hideCB.setEnabled(enable);
		suppressCB.setEnabled(enable);
		newPageAfterCB.setEnabled(enable);
		newPageBeforeCB.setEnabled(enable);
		keepTogetherCB.setEnabled(enable);
		suppressBlankCB.setEnabled(enable);
		resetPageNumCB.setEnabled(enable);
		printAtBottomCB.setEnabled(enable);
		underlayCB.setEnabled(enable);
	}

	/**
	 * Becomes true on the first attribute change and is never reset, so it stays true if a box is
	 * toggled back or the dialog is cancelled.
	 */
	public boolean isReportUpdated() {
		return modified;
	}

	// Fetch the report sections on a background thread while the dialog is shown
	public void show() {
		// The fetch thread is started before super.show because showing a modal dialog blocks this
		// call until the dialog closes.
		thread = new Thread(this);
		thread.start();

		super.show();
	}

	protected void updateSections() {
		// Reached when the fetch failed or returned no request, leaving the list empty and the
		// checkboxes disabled.
		if (sectionExpertRequest == null || reportAreasInfo == null) {
			return;
		}

		DefaultListModel listModel = new DefaultListModel();
		sectionsList.setModel(listModel);
		int currentSectionCode = sectionExpertRequest.getCurrentSectionCode();
		// Row 0 is selected when no section has the current section code.
		int currentIndex = 0;
		int nAreas = reportAreasInfo.getNAreas();
		for (int i = 0; i < nAreas; i++) {
			IReportArea area = reportAreasInfo.getArea(i);
			// Each area is followed by its own sections, and areaSectionIndex grows in step, so
			// both vectors always have the same length.
			formatLists.addElement(area.getAreaDescriptor());
			areaSectionIndex.addElement(new Boolean(true));
			int nSections = area.getNSections();
			for (int j = 0; j < nSections; j++) {
				IReportSection section = area.getSection(j);
				formatLists.addElement(section);
				areaSectionIndex.addElement(new Boolean(false));
				// Only sections are matched, not areas; if a code appears twice the later row
				// wins.
				if (currentSectionCode == section.getSectionCode()) {
					currentIndex = formatLists.size() - 1;
				}
			}
		}
		// Every entry, area descriptor or section, is read through IReportSection to build its
		// label.
		for (int i = 0; i < formatLists.size(); i++) {
			listModel.addElement(sectionCodeToString(((IReportSection) (formatLists.elementAt(i))).getSectionCode(),
													((Boolean) (areaSectionIndex.elementAt(i))).booleanValue()));
		}
		// The listener is attached only now, so the setSelectedIndex call below fires
		// valueChanged, which loads the attributes of the chosen row.
		sectionsList.addListSelectionListener(this);

		sectionsList.setSelectedIndex(currentIndex);

	}

	protected void updateAttributes(int listIndex) {
		// listIndex must be a valid index into formatLists, which valueChanged guarantees by
		// passing only non-negative selections.
		IReportSection	section = (IReportSection) formatLists.elementAt(listIndex);

		////Disable ChangeListener before set values
		registerChangeListener(false);

		// Enabling is settled first, so the values below are set on boxes that already have the
		// right enabled state for this kind of entry.
		disableCheckBoxes(section.getSectionCode(), ((Boolean) (areaSectionIndex.elementAt(listIndex))).booleanValue());
		int color = section.getBackgroundColor();
		colorChooser.setColor(ChooseColorComponent.ToColor(color));
		hideCB.setSelected(!(section.isShowArea()));
		suppressCB.setSelected(!(section.isVisible()));
		newPageAfterCB.setSelected(section.isNewPageAfter());
		newPageBeforeCB.setSelected(section.isNewPageBefore());
		keepTogetherCB.setSelected(section.isKeepTogether());
		suppressBlankCB.setSelected(section.isSuppressBlankSection());
		resetPageNumCB.setSelected(section.isResetPageNumberAfter());
		printAtBottomCB.setSelected(section.isPrintAtBottomOfPage());
		underlayCB.setSelected(section.isUnderlaySection());

		////Enable ChangeListener
		registerChangeListener(true);
	}

	//
	//Section Names
	//
	protected static final String	sectionNames[] = {
		"ReportFormatSectionExpert.ReportHeader", "ReportFormatSectionExpert.PageHeader",
		"ReportFormatSectionExpert.GroupHeader", "ReportFormatSectionExpert.Detail", "ReportFormatSectionExpert.GroupFooter",
		"",
		"ReportFormatSectionExpert.PageFooter", "ReportFormatSectionExpert.ReportFooter" };

	/**
	 * Builds the list label from the three fields packed into the code. For example, section code
	 * 3027 has type 3 (GroupHeader), group 3027 % 25 + 1 = 3 and level (3027 / 25) % 40 = 1, which
	 * gives five spaces, the GroupHeader text, a space, then "#3b".
	 */
	protected String sectionCodeToString(int code, boolean isArea) {
		int type = getSectionType(code);
		int level = getSectionN(code);
		int group = getGroupN(code);
		String space = new String();
		if (!isArea) {
			space = "     ";
		}
		// The names table is indexed by type minus one, so ReportHeader (1) reads entry 0 and
		// ReportFooter (8) reads entry 7.
		String final_string = space + resource.getString(sectionNames[type - 1]) + " ";

		if (type == GroupHeader || type == GroupFooter) {
			final_string += "#" + group;
		}

		// Areas get no letter and no indent, so a group-header area with the same code reads just
		// the name followed by "#3".
		if (!isArea) {
			final_string += sectionNToAlpha(level);
		}

		return final_string;
	}

	/**
	 * Integer division by 1000, for example 8000 gives 8 (ReportFooter).
	 */
	protected int getSectionType(int code) {
		return ((code / 1000));
	}

	/**
	 * One-based, so codes 2000 and 2025 both give group 1.
	 */
	protected int getGroupN(int code) {
		return (code % 25 + 1);
	}

	/**
	 * Gives 0 to 39, and values above 25 have no letter in sectionNToAlpha.
	 */
	protected int getSectionN(int code) {
		return ((code / 25) % 40);
	}

	/**
	 * Every box is enabled first, so nothing the previous selection turned off carries over to
	 * this one.
	 */
	protected void disableCheckBoxes(int code, boolean isArea) {

		int type = getSectionType(code);
		//Make sure all the checkboxes are enabled.
		enableCheckBoxes(true);

		// A report-header area cannot take a new page before and a report-footer area cannot take
		// a new page after; page headers and footers lose five of the nine options whether they
		// are areas or sections.
		switch (type) {
		case ReportHeader:
		case ReportFooter:
			if (isArea) {
				if (type == ReportHeader) {
					newPageBeforeCB.setEnabled(false);
				} else {
					newPageAfterCB.setEnabled(false);
				}
			}
			break;
		case PageHeader:
		case PageFooter:
			hideCB.setEnabled(false);
			printAtBottomCB.setEnabled(false);
			newPageAfterCB.setEnabled(false);
			newPageBeforeCB.setEnabled(false);
			keepTogetherCB.setEnabled(false);
			break;
		default:
			break;
		}

		// Areas never offer suppress-blank or underlay, and sections never offer hide, so hide is
		// enabled only for areas that are not page headers or page footers.
		if (isArea) {
			suppressBlankCB.setEnabled(false);
			underlayCB.setEnabled(false);
		} else {
			hideCB.setEnabled(false);
		}

		// Only sections have an editable background colour.
		colorChooser.setEnabled(!isArea);
	}

	// section letters
	protected static final String	alphas[] = { "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z" };

	/**
	 * Levels 0 to 25 map to "a" to "z"; any higher level gives an empty suffix.
	 */
	protected String sectionNToAlpha(int level) {
		if (level < 26) {
			return alphas[level];
		} else {
			return "";
		}
	}

	// Handle GUI events
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == okButton) {
			onOK();
		} else if (e.getSource() == cancelButton) {
			onCancel();
		}
	}

	/**
	 * The colour of the entry still selected has to be collected here, because no selection change
	 * follows to save it.
	 */
	protected void onOK() {
		//Save the current section attribute change if any
		if (selectedIndex > -1) {
			IReportSection	section = (IReportSection) formatLists.elementAt(selectedIndex);

			int color = ChooseColorComponent.ToRGB(colorChooser.getColor());

			if (color != section.getBackgroundColor()) {
				section.setBackgroundColor(color);
				modified = true;
			}
		}

		if (modified) {
			// Sends all areas and sections at once, not only the edited ones, and only when at
			// least one value differed.
			reportChannel.changeReportSectionsAttributes(reportAreasInfo);
		}

		close();
	}

	protected void onCancel() {
		close();
	}

	/**
	 * Hides the dialog, then releases its references through dispose.
	 */
	protected void close() {
		setVisible(false);
		dispose();
	}

	// Handle listbox events
	public void valueChanged(ListSelectionEvent e) {

		//Save the section attribute changes, if any, for the previouly selected section first
		//Then update the selected index.
		if (selectedIndex > -1) {
			// Saves the colour of the entry being left before selectedIndex moves on, since the
			// chooser keeps no per-section state.
			IReportSection	section = (IReportSection) formatLists.elementAt(selectedIndex);

			int color = ChooseColorComponent.ToRGB(colorChooser.getColor());

			if (color != section.getBackgroundColor()) {
				section.setBackgroundColor(color);
				modified = true;
			}
		}

		int newSelectedIndex = sectionsList.getSelectedIndex();

		//Finally update attributes of the newly selected section, if necessary
		if (newSelectedIndex > -1 && selectedIndex != newSelectedIndex) {
			// The inequality test skips repeat events for the same row, which would otherwise
			// reload the boxes and discard nothing but waste work.
			selectedIndex = newSelectedIndex;
			updateAttributes(selectedIndex);
		}
	}

	// Handle checkbox events
	public void stateChanged(ChangeEvent e) {
		// A checkbox ChangeListener also fires when the button is armed, pressed or rolled over,
		// not only when it is toggled, so each branch compares the box with the section and flips
		// the flag only when the two differ.
		IReportSection section = (IReportSection) formatLists.elementAt(selectedIndex);
		if (e.getSource() == hideCB) {
								// The comparison is inverted, as in updateAttributes: a ticked
								// hide box means isShowArea is false.
								if (hideCB.isSelected() != !(section.isShowArea())) {
										section.setShowArea(!(section.isShowArea()));
										modified = true;
								}
			} else if (e.getSource() == suppressCB) {
								if (suppressCB.isSelected() != !(section.isVisible())) {
										section.setVisible(!(section.isVisible()));
										modified = true;
								}
			} else if (e.getSource() == newPageAfterCB) {
								if (newPageAfterCB.isSelected() != section.isNewPageAfter()) {
										section.setNewPageAfter(!(section.isNewPageAfter()));
										modified = true;
								}
			} else if (e.getSource() == newPageBeforeCB) {
								if (newPageBeforeCB.isSelected() != section.isNewPageBefore()) {
										section.setNewPageBefore(!(section.isNewPageBefore()));
										modified = true;
								}
			} else if (e.getSource() == keepTogetherCB) {
								if (keepTogetherCB.isSelected() != section.isKeepTogether()) {
										section.setKeepTogether(!(section.isKeepTogether()));
										modified = true;
								}
			} else if (e.getSource() == suppressBlankCB) {
								if (suppressBlankCB.isSelected() != section.isSuppressBlankSection()) {
										section.setSuppressBlankSection(!(section.isSuppressBlankSection()));
										modified = true;
								}
			} else if (e.getSource() == resetPageNumCB) {
								if (resetPageNumCB.isSelected() != section.isResetPageNumberAfter()) {
										section.setResetPageNumberAfter(!(section.isResetPageNumberAfter()));
										modified = true;
								}
			} else if (e.getSource() == printAtBottomCB) {
								if (printAtBottomCB.isSelected() != section.isPrintAtBottomOfPage()) {
										section.setPrintAtBottomOfPage(!(section.isPrintAtBottomOfPage()));
										modified = true;
								}
			} else if (e.getSource() == underlayCB) {
								if (underlayCB.isSelected() != section.isUnderlaySection()) {
										section.setUnderlaySection(!(section.isUnderlaySection()));
										modified = true;
								}
			}
	}

	
	// Fetch the report definition and fill the sections list
	public void run() {
		// Runs off the event thread, so it touches no Swing component directly.
		Thread.currentThread().setName("Requester");
		// The fields are read once into locals because dispose on the event thread may set them to
		// null while this thread is running.
		QueryReportChannel channel = reportChannel;
		IReportObjectIdentifier objectId = reportObjectId;
		if (channel == null) {
			return;
		}
		final ISectionExpertRequest request = channel.fetchReportDefinitionEx(objectId);
		// A null request leaves both values null, and updateSections then returns without filling
		// the list.
		final IReportAreasInfo areasInfo = (request != null) ? request.getReportAreasInfo() : null;
		// The fields and the list model are updated on the event thread, after the blocking fetch
		// has finished.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// sectionsList is null only after dispose, which means the dialog closed before
				// the fetch returned.
				if (sectionsList == null) {
					return;
				}
				sectionExpertRequest = request;
				reportAreasInfo = areasInfo;
				updateSections();
			}
		});
	}
	
} // ReportFormatSectionExpert
