package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.awt.HolosActionEvent;
import com.valvovel.img.holostools.awt.HolosActionListener;
import com.valvovel.img.holostools.util.BroadcastSender;
import com.valvovel.img.holostools.util.Broadcaster;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.model.StructureDimension;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The field picker: a tree of a dimension's fields with a field count, OK and Cancel, shown in
 * its own frame. Only one picker is open at a time. OK tells the listeners "NewFieldList" with the
 * tree view as source (its DFN, or its selection list when several fields can be picked); Cancel
 * and closing the frame tell them "FieldPickerCancelled".
 */
public class FieldPickerContainer extends JPanel
{
	/** The frame of the open picker. */
	static Frame frame;
	private static FieldPickerContainer openPicker;

	TreeView tree_view;
	TreeViewExpanded tree_view_expanded;
	/** True while tree_view_expanded is shown beside tree_view. */
	boolean expanded;
	int num_fields;
	Broadcaster broadcaster = new Broadcaster(new BroadcastSender() {
		public void send(Object event, Object listener) {
			((HolosActionListener) listener).actionPerformed((HolosActionEvent) event);
		}
	});

	private JLabel fieldCount = new JLabel();
	private JLabel selectedFieldCount = new JLabel();
	private JButton okButton;

	/**
	 * A picker of one field (current is its DFN) or, when multiple, of a list of fields (current
	 * is ignored, selection is the list picked so far).
	 */
	public FieldPickerContainer(StructureDimension dim, int current, FieldList selection, boolean multiple)
	{
		ResourceBundle strings = ResourceBundle.getBundle("com.valvovel.img.holos.fieldpicker.FieldPickerResources", Locale.getDefault());
		num_fields = dim.countFields();
		HolosTreeStateInfo stateInfo = new FieldPickerHolosTreeStateInfo();
		if (multiple) {
			stateInfo.setSelectionState(HolosTreeStateInfo.MULTIPLE);
			tree_view = new FieldPickerTreeViewMultiple(dim, selection != null ? selection : new FieldList(), stateInfo, this, null);
		}
		else
			tree_view = new FieldPickerTreeViewSingle(dim, current, stateInfo, this, null);

		okButton = new JButton(strings.getString("ok"));
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { close("NewFieldList"); }
		});
		JButton cancelButton = new JButton(strings.getString("cancel"));
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { close("FieldPickerCancelled"); }
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		JPanel south = new JPanel(new BorderLayout());
		south.add(fieldCount, BorderLayout.WEST);
		south.add(selectedFieldCount, BorderLayout.CENTER);
		south.add(buttons, BorderLayout.EAST);
		setFieldCount(num_fields + "/" + num_fields);

		setLayout(new FieldPickerLayoutManager(this));
		add(tree_view, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
	}

	/** Cancels the open picker, if any. */
	public static void cancelFieldPicker()
	{
		if (openPicker != null)
			openPicker.close("FieldPickerCancelled");
	}

	public void addListener(HolosActionListener listener)
	{
		broadcaster.addListener(listener);
	}

	/** Shows or hides the picker's frame; a shown picker is the open one. */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible)
			openPicker = this;
		if (frame != null)
			frame.setVisible(visible);
	}

	public void enableOkButton() { okButton.setEnabled(true); }
	public void disableOkButton() { okButton.setEnabled(false); }
	public boolean isOkButtonEnabled() { return okButton.isEnabled(); }
	public void setFieldCount(String text) { fieldCount.setText(text); }
	public void setSelectedFieldCount(String text) { selectedFieldCount.setText(text); }

	private void close(String command)
	{
		if (openPicker == this)
			openPicker = null;
		broadcaster.broadcast(new HolosActionEvent(tree_view, command));
		tree_view.setStopSignal(true);
		if (frame != null) {
			frame.setVisible(false);
			frame.dispose();
		}
	}
}
