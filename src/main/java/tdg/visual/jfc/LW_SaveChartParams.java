/*
 * A dialog that collects options for generating chart source: load via HTML or Java development, a
 * chart object name used with the Java option, and whether to save only differences from default
 * settings. The constructor calls init to build a fixed-position layout, sets the starting state,
 * and only then attaches listeners. Save passes the three values to m_editorPane and Cancel
 * reports cancellation; both then dispose the dialog. If m_editorPane is still null, the choice is
 * dropped.
 */
package tdg.visual.jfc;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;

public class LW_SaveChartParams extends JDialog {
	JLabel label1;
	JCheckBox Load_via_HTML;
	/**
	 * Holds the two load check boxes so that selecting one deselects the other, as radio buttons
	 * would.
	 */
	ButtonGroup Group1;
	JCheckBox Load_for_Java;
	JTextField Chart_Object_Name;
	JLabel label2;
	JButton Save_Button;
	JButton Cancel_Button;
	JCheckBox Default_Diff;
	LW_ChartEditorPane m_editorPane; // the editor the choice is reported to; set by the editor
class SymAction implements java.awt.event.ActionListener {
public void actionPerformed(java.awt.event.ActionEvent event) {
	Object object = event.getSource();
	if (object == Cancel_Button)
		CancelButton_Action(event);
	else if (object == Save_Button)
		SaveButton_Action(event);
	}
}
/**
 * The handlers never check getStateChange, so they run when a box is deselected as well as when it
 * is selected.
 */
class SymItem implements java.awt.event.ItemListener {
public void itemStateChanged(java.awt.event.ItemEvent event) {
	Object object = event.getSource();
		if (object == Load_for_Java)
			LoadForJava_ItemStateChanged(event);
		else if (object == Load_via_HTML)
			LoadViaHTML_ItemStateChanged(event);
		else if (object == Default_Diff)
			DefaultDiff_ItemStateChanged(event);
	}
}
public LW_SaveChartParams(Frame parent, String title, boolean modal) {
	super(parent,title,modal);
	init();
	// HTML is preselected before any listener is attached, so its handler does not run here; the
	// name field is disabled directly to match that state.
	Group1.setSelected(Load_via_HTML.getModel(),true);
	Chart_Object_Name.setEnabled(false);
	// Gives the check boxes the dialog's background so they blend with it.
	Load_via_HTML.setBackground(getBackground());
	Load_for_Java.setBackground(getBackground());
	Default_Diff.setBackground(getBackground());
	Default_Diff.setSelected(true);
	// Listeners are registered last so the initial setSelected calls above do not trigger the
	// handlers.
	SymAction lSymAction = new SymAction();
	Cancel_Button.addActionListener(lSymAction);
	Save_Button.addActionListener(lSymAction);
	SymItem lSymItem = new SymItem();
	Load_for_Java.addItemListener(lSymItem);
	Load_via_HTML.addItemListener(lSymItem);
	Default_Diff.addItemListener(lSymItem);
}

public void init()
{		
	// User interface initialization code.
	getContentPane().setLayout(null);
	setVisible(false);
	// The content area is 320 by 227, plus the insets on each side.
	setSize(getInsets().left + getInsets().right + 320,
						getInsets().top + getInsets().bottom + 227);

	label1 = new JLabel("Options for Generating Source",JLabel.CENTER);
	label1.setBounds(getInsets().left + 27, getInsets().top + 29, 278, 22);
	label1.setFont(new Font("Dialog", Font.BOLD, 18));
	getContentPane().add(label1);

	Group1 = new ButtonGroup();

	Load_via_HTML = new JCheckBox("Save for loading via HTML",false);
	Load_via_HTML.setBounds(getInsets().left + 26, getInsets().top + 67, 172, 17);
	Group1.add(Load_via_HTML);
	getContentPane().add(Load_via_HTML);

	Load_for_Java = new JCheckBox("Save for Java Development",false);
	Load_for_Java.setBounds(getInsets().left + 26, getInsets().top + 87, 172, 17);
	Group1.add(Load_for_Java);
	getContentPane().add(Load_for_Java);
	
	Chart_Object_Name = new JTextField();
	Chart_Object_Name.setBounds(getInsets().left + 175, getInsets().top + 110, 130, 20);
	getContentPane().add(Chart_Object_Name);

	// Right alignment makes the label sit flush against the field to its right.
	label2 = new JLabel("Chart Object Name:",JLabel.RIGHT);
	label2.setBounds(getInsets().left + 59, getInsets().top + 110, 110, 17);
	getContentPane().add(label2);

	Save_Button = new JButton();
	Save_Button.setText("Save");
	Save_Button.setBounds(getInsets().left + 206, getInsets().top + 186, 75, 20);
	Save_Button.setBackground(Color.lightGray);
	getContentPane().add(Save_Button);

	Cancel_Button = new JButton();
	Cancel_Button.setText("Cancel");
	Cancel_Button.setBounds(getInsets().left + 51, getInsets().top + 186, 75, 20);
	Cancel_Button.setBackground(Color.lightGray);
	getContentPane().add(Cancel_Button);

	// Not added to Group1, so it toggles independently of the two load options.
	Default_Diff = new JCheckBox("Save difference from default settings");
	Default_Diff.setBounds(getInsets().left + 26, getInsets().top + 142, 278, 18);
	getContentPane().add(Default_Diff);
	setTitle("Source Code Generator ...");
}
/**
 * The choice is reported to the editor pane that opened the dialog (its owner is the editor's frame).
 */
void CancelButton_Action(java.awt.event.ActionEvent event)
{
	if (m_editorPane != null)
		m_editorPane.saveParamsCanceled();
	this.dispose();
}
void SaveButton_Action(java.awt.event.ActionEvent event)
{
	// Only the HTML flag is passed, so false means Java development; the name is empty after
	// switching back to HTML because that handler clears it.
	if (m_editorPane != null)
		m_editorPane.saveParamsValues(Load_via_HTML.isSelected(),
                                                   Chart_Object_Name.getText(),Default_Diff.isSelected());
	this.dispose();

}
void LoadForJava_ItemStateChanged(java.awt.event.ItemEvent event)
{
	// Pre-fills a default name and selects it, so typing replaces it outright.
	Chart_Object_Name.setEnabled(true);
	Chart_Object_Name.setText("perspective1");
	Chart_Object_Name.selectAll();
	Chart_Object_Name.requestFocus();
}
void LoadViaHTML_ItemStateChanged(java.awt.event.ItemEvent event)
{
	Chart_Object_Name.setEnabled(false);
	Chart_Object_Name.setText("");
}

/**
 * Does nothing; Default_Diff is read only when Save is pressed.
 */
void DefaultDiff_ItemStateChanged(java.awt.event.ItemEvent event)
{
}
}
