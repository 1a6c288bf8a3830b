package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.HolosComboBox;
import com.valvovel.img.occa.viewsupport.BasicExclude;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import java.awt.FlowLayout;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Exclude dialog box.
 * Allows user to change settings of a BasicExclude.
 */
public class ExcludeDialog
{
	static final boolean INTERNALFRAME = false;
	static boolean isShowing;
	static ResourceBundle stringBundle = null;

	/**
	 * Load the string resources for this class.
	 */
	static void loadResources()
	{
		if (stringBundle == null)
			stringBundle =
				ResourceBundle.getBundle(
					"com.valvovel.img.holos.worksheet.ExcludeDialogResources",
					Locale.getDefault());
	}

	/**
	 * Performs dialog box with message and buttons.
	 * @param comp parent component of dialog box
	 * @param exclude exclude object to change
	 * @param fType selects which introductory message is shown
	 * @return true if user changed exclude via dialog box
	 */
	static public boolean perform(JComponent comp, BasicExclude exclude, boolean fType)
	{
		Object message[] = new Object[4];
		int option, i, ex;
		boolean xz = false;

		// An ExcludeDialog exists already; just get out
		if (isShowing)
			return false;

		isShowing = true;

		loadResources();

		message[0] = stringBundle.getString(fType ? "message0a" : "message0b");
		AbstractButton zero, empty;
		message[1] =
			zero = new JCheckBox(stringBundle.getString("message1"));
		message[2] =
			empty = new JCheckBox(stringBundle.getString("message2"));

		// put examine test in a panel by itself
		AbstractButton examine = new JCheckBox(stringBundle.getString("message3"));
		HolosComboBox comp1 = new HolosComboBox();
		comp1.setLightWeightPopupEnabled(false);
		comp1.addItem("=");
		comp1.addItem("<");
		comp1.addItem(">");
		comp1.addItem("<=");
		comp1.addItem(">=");
		comp1.addItem("<>");
		comp1.setSelectedIndex(0);
		JTextComponent compVal = new JTextField("0", 7);
		JPanel exPanel = new JPanel();
		exPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		exPanel.add(examine);
		exPanel.add(comp1);
		exPanel.add(compVal);
		message[3] = exPanel;

		// flags: 0x10 exclude zero, 0x20 exclude empty, low 4 bits comparison operator
		ex = exclude.getExcludeFlags();
		double exDouble = exclude.getExcludeValue();
		zero.setSelected((ex & 0x10) != 0);
		empty.setSelected((ex & 0x20) != 0);
		// The low four bits hold the operator as index plus one; 0 means no comparison, e.g. 3
		// selects ">".
		i = (ex & 0xf);
		examine.setSelected(i != 0);
		if (i > 0)
			comp1.setSelectedIndex(i - 1);
		compVal.setText(Double.toString(exDouble));

		option =
			JOptionPane.showOptionDialog(
				comp,
				message,
				stringBundle.getString("title"),
				JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE,
				null,
				null,
				null);
		if (option == JOptionPane.OK_OPTION) {
			// Only bits 0x10, 0x20 and the low four bits are cleared, so any other flag bits pass
			// through unchanged.
			ex
				= (ex & ~0x10)
				& ~0x20
				& ~0xf;
			if (zero.isSelected())
				ex |= 0x10;
			if (empty.isSelected())
				ex |= 0x20;
			if (examine.isSelected()) {
				ex |= comp1.getSelectedIndex() + 1;
				try {
					exDouble = Double.valueOf(compVal.getText()).doubleValue();
				} catch (NumberFormatException nfex) {
					StringBuffer sb = new StringBuffer();
					String s = compVal.getText();
					// Commas are stripped so grouped input like "1,000" parses as 1000; other bad
					// input throws after clearing isShowing.
					for (i = 0; i < s.length(); i++) {
						if (s.charAt(i) == ',')
							continue;
						sb.append(s.charAt(i));
					}
					try {
						exDouble = Double.valueOf(sb.toString()).doubleValue();
					} catch (NumberFormatException nfex2) {
						isShowing = false;
						throw nfex2;
					}
				}

			}
			exclude.setExclude(ex, exDouble);
			xz = true;
		}

		isShowing = false;
		return xz;
	}
}
