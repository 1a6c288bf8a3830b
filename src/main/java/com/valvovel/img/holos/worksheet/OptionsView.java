package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.ActionButton;
import com.valvovel.img.holostools.awt.HorizontalLayout;
import com.valvovel.img.holostools.awt.VerticalLayout;
import com.valvovel.img.holostools.util.DebugOutputView;
import com.valvovel.img.holostools.util.DebugUtils;
import com.valvovel.img.occa.viewsupport.FilterManager;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.border.TitledBorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

/**
 * This is a GUI Bean whose instances are visual representations of a set of
 * configurable options for a specified Worksheet bean.
 * 
 */
public class OptionsView extends JComponent {

	/**
	 * OKAction represents the action performed when the OK button is clicked on
	 * the OptionsView bean
	 */
	static class OKAction extends AbstractAction {
		/**
		 * This holds a back-reference to the owning view, whose handler and listener fields are
		 * read at action time.
		 */
		private OptionsView optionsView;

		/**
		 * Construct an OKAction object.
		 * 
		 * @param inOptionsView
		 *            the OptionsView to perform this action on.
		 */
		OKAction(OptionsView inOptionsView) {
			optionsView = inOptionsView;
			putValue(Action.NAME, optionsView.strings.getString("ok"));
		}

		/**
		 * Actually perform the action.
		 * 
		 * @param e
		 *            the action event.
		 */
		public void actionPerformed(ActionEvent e) {
			// The three commits run in a fixed order: chart, filter, other. Only after all three
			// does the listener hide the frame. If a commit throws, the listener is not called and
			// the view stays open.
			optionsView.chartOptionsHandler.commitChanges();
			optionsView.filterOptionsHandler.commitChanges();
			optionsView.otherOptionsHandler.commitChanges();
			if (optionsView.optionsViewListener != null) {
				optionsView.optionsViewListener.optionsViewClosing();
			}
		}
	}

	/**
	 * CancelAction represents the action performed when the Cancel button is
	 * clicked on the OptionsView bean.
	 */
	static class CancelAction extends AbstractAction {
		private OptionsView optionsView;

		/**
		 * Construct a CancelAction object.
		 * 
		 * @param inOptionsView
		 *            the OptionsView to perform this action on.
		 */
		CancelAction(OptionsView inOptionsView) {
			optionsView = inOptionsView;
			putValue(Action.NAME, optionsView.strings.getString("cancel"));
		}

		/**
		 * Actually perform the action.
		 * 
		 * @param e
		 *            the action event.
		 */
		public void actionPerformed(ActionEvent e) {
			// Cancel commits nothing. Pending edits stay only in the handler fields, so the
			// Worksheet and the FilterManager keep their previous values.
			if (optionsView.optionsViewListener != null) {
				optionsView.optionsViewListener.optionsViewClosing();
			}
		}
	}

	/**
	 * ApplyAction represents the action performed when the Apply button is
	 * clicked on the OptionsView bean.
	 */
	static class ApplyAction extends AbstractAction {
		private OptionsView optionsView;

		/**
		 * Construct an ApplyAction object.
		 * 
		 * @param inOptionsView
		 *            the OptionsView to perform this action on.
		 */
		ApplyAction(OptionsView inOptionsView) {
			optionsView = inOptionsView;
			putValue(Action.NAME, optionsView.strings.getString("apply"));
		}

		/**
		 * Actually perform the action.
		 * 
		 * @param e
		 *            the action event.
		 */
		public void actionPerformed(ActionEvent e) {
			// This is the same commit sequence as OK, but the listener is not notified, so the
			// view stays open.
			optionsView.chartOptionsHandler.commitChanges();
			optionsView.filterOptionsHandler.commitChanges();
			optionsView.otherOptionsHandler.commitChanges();
		}

		/**
		 * updateState enables this action only when one of the option handlers
		 * has uncommitted changes.
		 */
		void updateState() {
			// Apply is enabled when at least one handler differs from its stored settings. A null
			// handler counts as unchanged, since this is called while the handlers are still being
			// constructed in order.
			setEnabled(
					(optionsView.chartOptionsHandler != null && optionsView.chartOptionsHandler
							.isChanged())
							|| (optionsView.filterOptionsHandler != null && optionsView.filterOptionsHandler
									.isChanged())
							|| (optionsView.otherOptionsHandler != null && optionsView.otherOptionsHandler
									.isChanged()));
		}
	}

	/**
	 * ChartOptionsHandler manages the Chart property page for the OptionsView
	 * bean; it allows the user to specify how Charts are placed by Worksheets.
	 */
	class ChartOptionsHandler implements ActionListener {
		JRadioButton rbChartBottom;
		JRadioButton rbChartFrame;
		JRadioButton rbChartGrid;
		JCheckBox cbChartEdit;
		int chartFlags;
		boolean edit;

		/**
		 * Construct a ChartOptionsHandler. This will display radio buttons for
		 * specifying how Chart objects are placed by Worksheet objects.
		 * 
		 * @param panel
		 *            the JPanel on which to place the controls for specifying
		 *            the chart layout.
		 */
		ChartOptionsHandler(JComponent panel) {
			panel.setLayout(new VerticalLayout());

			/*
			 * Add the control for specifying the chart layout.
			 */
			JPanel p1 = new JPanel();
			p1.setBorder(new TitledBorder(strings
					.getString("tbChartPlacement")));
			p1.setLayout(new FlowLayout(FlowLayout.LEFT));
			rbChartBottom = new JRadioButton(strings
					.getString("rbChartBottom"));
			p1.add(rbChartBottom);
			rbChartFrame = new JRadioButton(strings
					.getString("rbChartFrame"));
			p1.add(rbChartFrame);
			rbChartGrid = new JRadioButton(strings
					.getString("rbChartGrid"));
			p1.add(rbChartGrid);
			panel.add(p1);

			/*
			 * Add the control for specifying whether Chart objects should allow
			 * editing.
			 */
			JPanel p2 = new JPanel();
			p2.setBorder(new TitledBorder(strings
					.getString("tbChartEditing")));
			p2.setLayout(new FlowLayout(FlowLayout.LEFT));
			cbChartEdit = new JCheckBox(strings
					.getString("cbChartEdit"));
			cbChartEdit.addActionListener(this);
			p2.add(cbChartEdit);
			panel.add(p2);

			/*
			 * Add a spacer and register for button events.
			 */
			panel.add(new JPanel());
			rbChartBottom.addActionListener(this);
			rbChartFrame.addActionListener(this);
			rbChartGrid.addActionListener(this);

			/*
			 * Initialize values from the Worksheet.
			 */
			chartFlags = worksheet.getChartFlags();
			edit = worksheet.isEditableChart();
			updateState();
		}

		/**
		 * This actually responds to the controls being altered on the property
		 * page.
		 * 
		 * @param e
		 *            the event being fired.
		 */
		public void actionPerformed(ActionEvent e) {
			// The radio buttons share no ButtonGroup; updateState enforces exclusivity by clearing
			// all three and selecting only the one that matches chartFlags.
			AbstractButton button = (AbstractButton) e.getSource();
			if (button == rbChartBottom) {
				// The chartFlags values used here are 2 for bottom, 1 for frame and 3 for grid.
				// The switch in updateState must use the same mapping.
				chartFlags = 2;
			} else if (button == rbChartFrame) {
				chartFlags = 1;
			} else if (button == rbChartGrid) {
				chartFlags = 3;
			} else if (button == cbChartEdit) {
				edit = button.isSelected();
			}
			updateState();
		}

		/**
		 * This records the result of the user's changes into the Worksheet's
		 * property settings.
		 */
		void commitChanges() {
			worksheet.setChartFlags(chartFlags);
			worksheet.setEditableChart(edit);
			// This disables Apply without re-checking the other two handlers. It relies on OK and
			// Apply always committing all three handlers together, so after a full commit none of
			// them reports a change.
			applyAction.setEnabled(false);
		}

		/**
		 * This tests whether the user has changed any properties and returns
		 * true if so, false if not.
		 */
		boolean isChanged() {
			// The comparison is against the Worksheet's live values, so a change made elsewhere
			// after this page opened also counts as a change here.
			if (worksheet.getChartFlags() == chartFlags
					&& worksheet.isEditableChart() == edit) {
				return false;
			} else {
				return true;
			}
		}

		/**
		 * This updates the states of the controls in the property page.
		 */
		void updateState() {
			rbChartBottom.setSelected(false);
			rbChartFrame.setSelected(false);
			rbChartGrid.setSelected(false);
			// If chartFlags holds any value other than 1, 2 or 3, no radio button ends up
			// selected. The value is still kept and committed unchanged.
			switch (chartFlags) {
			case 2:
				rbChartBottom.setSelected(true);
				break;
			case 1:
				rbChartFrame.setSelected(true);
				break;
			case 3:
				rbChartGrid.setSelected(true);
				break;
			}
			cbChartEdit.setSelected(edit);
			applyAction.updateState();
		}
	}

	/**
	 * FilterOptionsHandler manages the Filter property page for the OptionsView
	 * bean; it allows the user to specify whether Filters should be "Sticky".
	 */
	class FilterOptionsHandler implements ActionListener {
		JCheckBox cbStickyFilters;
		FilterManager filterManager;
		boolean sticky;

		/**
		 * Construct a FilterOptionsHandler. This will display a
		 * checkbox for specifying whether Filter objects behavior should be
		 * "Sticky" or not.
		 * 
		 * @param panel
		 *            the JPanel on which to place the control for specifying
		 *            the Filter stickiness.
		 */
		FilterOptionsHandler(JComponent panel) {

			/*
			 * Get the current Filter manager for the Worksheet's associated
			 * Viewpoint.
			 */
			filterManager = FilterManager.getFilterManager(worksheet
					.getInternalViewpoint());

			panel.setLayout(new VerticalLayout());

			/*
			 * Add the control for specifying whether Filters are "Sticky".
			 */
			JPanel p1 = new JPanel();
			p1.setBorder(new TitledBorder(strings
					.getString("tbStickiness")));
			p1.setLayout(new FlowLayout(FlowLayout.LEFT));
			cbStickyFilters = new JCheckBox(strings
					.getString("cbStickyFilters"));
			p1.add(cbStickyFilters);
			cbStickyFilters.addActionListener(this);

			panel.add(p1);

			/*
			 * Add a spacer.
			 */
			panel.add(new JPanel());

			/*
			 * Initialize values from the Filter manager.
			 */
			sticky = filterManager.isStickinessEnabled();

			updateState();
		}

		/**
		 * This actually responds to the controls being altered on the property
		 * page.
		 * 
		 * @param e
		 *            the event being fired.
		 */
		public void actionPerformed(ActionEvent e) {
			sticky = cbStickyFilters.isSelected();
			updateState();
		}

		/**
		 * This records the result of the user's changes into the Filter
		 * manager's property settings.
		 */
		void commitChanges() {
			// Apply is not disabled here; the caller's chart commit, or the next updateState,
			// takes care of that.
			filterManager.setStickinessEnabled(sticky);
		}

		/**
		 * This tests whether the user has changed any properties and returns
		 * true if so, false if not.
		 */
		boolean isChanged() {
			// The comparison is against the manager's current stickiness, not a value captured
			// when the page opened.
			if (filterManager.isStickinessEnabled() == sticky) {
				return false;
			} else {
				return true;
			}
		}

		/**
		 * This updates the states of the controls in the property page.
		 */
		void updateState() {
			cbStickyFilters.setSelected(sticky);
			applyAction.updateState();
		}
	}

	/**
	 * OtherOptionsHandler manages the "Other" property page for the
	 * OptionsView bean; it allows the user to specify whether dimension
	 * buttons are shown, to pick the look and feel and to open the debug
	 * output view.
	 */
	class OtherOptionsHandler implements ActionListener {
		JCheckBox cbShowDimButtons;
		JComboBox cbLookAndFeel;
		JButton bShowDebugInfo;

		/**
		 * This is the installed looks captured at construction. Matching by name and by class both
		 * search only this array.
		 */
		LookAndFeelInfo lnfInfo[];

		LookAndFeelInfo lnfSelected;

		int flags;

		/**
		 * Construct a OtherOptionsHandler. This will display a checkbox for
		 * specifying whether Pivot vertices should have dimension buttons for
		 * Worksheets.
		 * 
		 * @param panel
		 *            the JPanel on which to place the control for specifying
		 *            the dimension button presence.
		 */
		OtherOptionsHandler(JComponent panel) {
			panel.setLayout(new VerticalLayout());

			/*
			 * Add the control for specifying whether to show dimension buttons.
			 */
			JPanel p1 = new JPanel();
			p1.setBorder(new TitledBorder(strings
					.getString("tbAppearance")));
			p1.setLayout(new VerticalLayout());
			cbShowDimButtons = new JCheckBox(strings
					.getString("cbShowDimButtons"));
			cbShowDimButtons.addActionListener(this);
			p1.add(cbShowDimButtons);

			// The layout flags are read once, before updateState, so the checkbox reflects the
			// Worksheet's bit 0x40.
			flags = worksheet.getLayoutFlags();

			JPanel pnLF = new JPanel();

			pnLF.setLayout(new HorizontalLayout(false, 3, 0));

			JLabel lLookAndFeel = new JLabel(strings
					.getString("lLookAndFeel"));
			pnLF.add(lLookAndFeel);

			lnfInfo = UIManager.getInstalledLookAndFeels();

			cbLookAndFeel = new JComboBox();

			for (int i = 0; i < lnfInfo.length; i++) {
				cbLookAndFeel.addItem(lnfInfo[i].getName());
			}

			lnfSelected = getCurrentLook();
			cbLookAndFeel.setSelectedItem(lnfSelected.getName());
			cbLookAndFeel.addActionListener(this);

			pnLF.add(cbLookAndFeel);

			p1.add(pnLF);

			panel.add(p1);

			JPanel pDbg = new JPanel();
			pDbg.setBorder(new TitledBorder(strings
					.getString("tbDebugging")));
			pDbg.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			bShowDebugInfo = new JButton(strings
					.getString("bShowDebugInfo"));
			bShowDebugInfo.addActionListener(this);
			pDbg.add(bShowDebugInfo);
			panel.add(pDbg);

			/*
			 * Add a spacer.
			 */
			panel.add(new JPanel());

			/*
			 * Sync the controls with the current values.
			 */
			updateState();
		}

		/**
		 * This actually responds to the control being altered on the property
		 * page.
		 * 
		 * @param e
		 *            the event being fired.
		 */
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() == cbLookAndFeel) {
				String sel = (String) cbLookAndFeel.getSelectedItem();
				// The selection is matched by display name. If two installed looks share a name,
				// the last one in the list wins.
				for (int i = 0; i < lnfInfo.length; i++) {
					if (lnfInfo[i].getName().equals(sel)) {
						lnfSelected = lnfInfo[i];
					}
				}
			} else if (e.getSource() == cbShowDimButtons) {
				// 0x40 is the worksheet layout flag for dimension buttons
				flags = flags & ~0x40;
				if (cbShowDimButtons.isSelected()) {
					flags = flags | 0x40;
				}
			} else if (e.getSource() == bShowDebugInfo) {
				// Showing debug output takes effect immediately rather than waiting for OK or
				// Apply, and it is not tracked by isChanged.
				DebugOutputView v = DebugOutputView
						.showDebugOutputView(worksheet);
				DebugUtils.setOutputView(v);
				DebugUtils.setOutputEnabled(true);
			}
			updateState();
		}

		/**
		 * This records the result of the user's changes into the Worksheet's
		 * property settings.
		 */
		void commitChanges() {
			// resetLayout is called only when the flags actually differ, so committing without a
			// change does not re-lay out the Worksheet.
			if (flags != worksheet.getLayoutFlags()) {
				worksheet.setLayoutFlags(flags);
				worksheet.resetLayout();
			}
			// This compares references. It works because both sides come from the same lnfInfo
			// array captured at construction.
			if (getCurrentLook() != lnfSelected) {
				try {
					UIManager.setLookAndFeel(lnfSelected.getClassName());
					// Both this view and the Worksheet are refreshed so that their existing
					// components pick up the new look. Other windows are not refreshed here.
					SwingUtilities.updateComponentTreeUI(OptionsView.this);
					SwingUtilities.updateComponentTreeUI(worksheet);
				} catch (Exception x) {
					System.out
							.println("Exception thrown while switching UI: "
									+ x);
				}
			}
		}

		/**
		 * This tests whether the user has changed any properties and returns
		 * true if so, false if not.
		 */
		boolean isChanged() {
			if (flags != worksheet.getLayoutFlags()
					|| getCurrentLook() != lnfSelected) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * This returns the lnfInfo entry whose class matches the active look, or null if the
		 * active look is not installed. In that case the constructor's getName call on the result
		 * would throw.
		 */
		LookAndFeelInfo getCurrentLook() {
			String currentLook = UIManager.getLookAndFeel().getClass().getName();
			for (int i = 0; i < lnfInfo.length; i++) {
				if (lnfInfo[i].getClassName().equals(currentLook)) {
					return (lnfInfo[i]);
				}
			}
			return null;
		}

		/**
		 * This updates the state of the control in the property page.
		 */
		void updateState() {
			// The checkbox is derived from bit 0x40 of flags. For example, flags 0x41 checks the
			// box and 0x01 clears it.
			cbShowDimButtons
					.setSelected((flags & 0x40) != 0);
			applyAction.updateState();

		}
	}

	/**
	 * The strings that are used when constructing this OptionsView bean.
	 */
	private ResourceBundle strings = ResourceBundle.getBundle(
			"com.valvovel.img.holos.worksheet.OptionsViewResources",
			java.util.Locale.getDefault());

	/**
	 * The Worksheet that we are providing configuration for.
	 */
	private Worksheet worksheet;

	/**
	 * The tabs that provide the various groups of property settings.
	 */
	private JTabbedPane tabs;

	/**
	 * The panels inside the property tabs.
	 */
	private JPanel tabCharts;
	private JPanel tabFilters;
	private JPanel tabOther;

	/**
	 * These are the Actions for the ActionButtons that appear below the tabbed
	 * panes.
	 */
	private Action okAction;
	private Action cancelAction;
	private ApplyAction applyAction;

	/**
	 * The handlers for the various option groups.
	 */
	private ChartOptionsHandler chartOptionsHandler;
	private FilterOptionsHandler filterOptionsHandler;
	private OtherOptionsHandler otherOptionsHandler;

	/**
	 * The OptionsViewListener to notify when the OK or Cancel buttons are
	 * pressed.
	 */
	private OptionsViewListener optionsViewListener;

	/**
	 * Construct a property editor dialog for the Worksheet that is passed in.
	 * 
	 * @param worksheet
	 *            the Worksheet to be associated with the OptionsView bean
	 *            created by this method.
	 */
	static public void showInternalOptionsView(Component contextComponent,
			Worksheet worksheet) {

		/*
		 * Locate the appropriate parent.
		 */
		Container parent = contextComponent.getParent();

		/*
		 * Create the OptionsView and wrap it up in a JInternalFrame.
		 */
		OptionsView optionsView = new OptionsView(worksheet);
		// The bundle is loaded again here because the instance field strings is private to the new
		// view and this is a static method.
		ResourceBundle strings = ResourceBundle.getBundle(
				"com.valvovel.img.holos.worksheet.OptionsViewResources",
				java.util.Locale.getDefault());
		final JInternalFrame frame = new JInternalFrame(strings
				.getString("title"), true, true);
		frame.getContentPane().add(BorderLayout.CENTER, optionsView);
		frame.show();

		/*
		 * Place the frame in the parent so that it is the appropriate size and
		 * in the center of the parent.
		 */
		parent.add(frame);
		Dimension frameSize = frame.getPreferredSize();
		Dimension parentSize = parent.getSize();
		frame.setBounds((parentSize.width - frameSize.width) / 2,
				(parentSize.height - frameSize.height) / 2, frameSize.width,
				frameSize.height);
		// Validating the parent lays out the newly added frame immediately.
		parent.validate();

		/*
		 * Wire up the Cancel and OK actions to make the frame and OptionsView
		 * go away.
		 */
		optionsView.setOptionsViewListener(new OptionsViewListener() {
			public void optionsViewClosing() {
				// The frame is hidden rather than disposed, and nothing else here removes it from
				// its parent.
				frame.setVisible(false);
			}
		});

		/*
		 * Bring the frame to the front of its parent.
		 */
		try {
			// Selecting the frame raises it. A vetoed selection is ignored, so the frame still
			// shows but may not be in front.
			frame.setSelected(true);
		} catch (PropertyVetoException e) {
		}
	}

	/**
	 * Construct a traditional top-level property editor dialog for the
	 * Worksheet that is passed in.
	 * 
	 * @param worksheet
	 *            the Worksheet to be associated with the OptionsView bean
	 *            created by this method.
	 */
	static public void showOptionsView(Component contextComponent,
			Worksheet worksheet) {

		OptionsView optionsView = new OptionsView(worksheet);
		ResourceBundle strings = ResourceBundle.getBundle(
				"com.valvovel.img.holos.worksheet.OptionsViewResources",
				java.util.Locale.getDefault());
		final JFrame frame = new JFrame(strings.getString("title"));
		frame.getContentPane().add(BorderLayout.CENTER, optionsView);
		frame.show();

		/*
		 * Center the frame with respect to its parent.
		 */
		Dimension frameSize = frame.getPreferredSize();
		Dimension parentSize = contextComponent.getSize();
		Point pt = new Point(0, 0);
		// The context component's origin is converted to screen coordinates, because a top-level
		// JFrame is positioned on the screen. For example, a 600x400 component at screen (100,50)
		// with a 400x300 frame gives a frame origin of (200,100).
		SwingUtilities.convertPointToScreen(pt, contextComponent);
		frame.setBounds((parentSize.width - frameSize.width) / 2 + pt.x,
				(parentSize.height - frameSize.height) / 2 + pt.y,
				frameSize.width, frameSize.height);

		/*
		 * Wire up the Cancel and OK actions to make the frame and OptionsView
		 * go away.
		 */
		optionsView.setOptionsViewListener(new OptionsViewListener() {
			public void optionsViewClosing() {
				frame.setVisible(false);
			}
		});
	}

	/**
	 * Construct a OptionsView for the given Worksheet object, allowing
	 * subsequent specification of an OptionsViewListener.
	 * 
	 * @param inWorksheet
	 *            the Worksheet which this OptionsView object should display
	 *            property controls for.
	 */
	public OptionsView(Worksheet inWorksheet) {
		worksheet = inWorksheet;
		setLayout(new BorderLayout());

		/*
		 * Create the OK, Cancel, and Apply actions.
		 */
		okAction = new OKAction(this);
		cancelAction = new CancelAction(this);
		applyAction = new ApplyAction(this);

		/*
		 * Add the controls at the bottom of the bean.
		 */
		ActionButton okButton = new ActionButton(okAction);
		ActionButton cancelButton = new ActionButton(cancelAction);
		ActionButton applyButton = new ActionButton(applyAction);

		JPanel buttons = new JPanel();
		buttons.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		buttons.add(okButton);
		buttons.add(cancelButton);
		buttons.add(applyButton);
		add(BorderLayout.SOUTH, buttons);

		/*
		 * Add the property page panels.
		 */
		tabCharts = new JPanel();
		chartOptionsHandler = new ChartOptionsHandler(tabCharts);

		tabFilters = new JPanel();
		filterOptionsHandler = new FilterOptionsHandler(tabFilters);

		tabOther = new JPanel();
		otherOptionsHandler = new OtherOptionsHandler(tabOther);

		tabs = new JTabbedPane();
		tabs.addTab(strings.getString("tabCharts"),
				tabCharts);
		tabs.addTab(strings.getString("tabFilters"),
				tabFilters);
		tabs.addTab(strings.getString("tabOther"),
				tabOther);
		add(BorderLayout.CENTER, tabs);
	}

	/**
	 * getPreferredSize
	 * 
	 * @return the prefered size of the Jcomponent
	 */
	public Dimension getPreferredSize() {
		// The size is fixed whatever the contents, and both show methods size their frames from
		// this value.
		return new Dimension(400, 300);
	}

	/**
	 * Set an optionsViewListener. The listener will be called when the OK or
	 * Cancel buttons are pressed; this allows the listener to do appropriate
	 * things to dismiss this OptionsView dialog.
	 * 
	 * @param newListener
	 *            the listener to notify when the OK or Cancel button is
	 *            pressed.
	 */
	public void setOptionsViewListener(OptionsViewListener newListener) {
		optionsViewListener = newListener;
	}

	/**
	 * The listener is notified by OK and Cancel only. Apply never notifies it.
	 */
	interface OptionsViewListener {
		void optionsViewClosing();
	}
}
