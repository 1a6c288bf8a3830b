package com.valvovel.img.query.client.ui.rvdialogs;

import com.valvovel.img.query.client.ui.helpers.Config;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Font choice of the report and chart dialogs: the font families of this machine, and a modal
 * chooser of family, size, style and colour working on text attributes.
 */
public class FontChooser extends JDialog
{
	public static final String[] FontNames =
		GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();

	static final String[] SIZES = { "8", "9", "10", "11", "12", "14", "16", "18", "20", "24", "28", "36", "48", "72" };
	static final int TWIPS_PER_POINT = 20;

	/** A report font carries its size in twips; this gives the same font sized in points. */
	public static Font convertTwipToPoint(Font font)
	{
		return font.deriveFont(font.getSize2D() / TWIPS_PER_POINT);
	}

	/**
	 * Lets the user change the font attributes; answers the new attributes, or null when the
	 * dialog was cancelled.
	 */
	public static AttributeSet ShowChooser(Component parent, String title, AttributeSet attributes)
	{
		FontChooser chooser = new FontChooser(parent, title, attributes);
		chooser.setVisible(true);
		chooser.dispose();
		return chooser.m_result;
	}

	protected JComboBox m_familyCombo = new JComboBox(FontNames);
	protected JComboBox m_sizeCombo = new JComboBox(SIZES);
	protected JCheckBox m_boldCheck;
	protected JCheckBox m_italicCheck;
	protected JCheckBox m_underlineCheck;
	protected Color m_color;
	protected AttributeSet m_attributes;
	protected AttributeSet m_result;

	protected FontChooser(Component parent, String title, AttributeSet attributes)
	{
		super(JOptionPane.getFrameForComponent(parent), title, true);
		m_attributes = attributes != null ? attributes : SimpleAttributeSet.EMPTY;
		m_familyCombo.setSelectedItem(StyleConstants.getFontFamily(m_attributes));
		m_sizeCombo.setEditable(true);
		m_sizeCombo.setSelectedItem(Integer.toString(StyleConstants.getFontSize(m_attributes)));
		m_boldCheck = new JCheckBox(Config.GetResourceString("FontChooser.Bold"), StyleConstants.isBold(m_attributes));
		m_italicCheck = new JCheckBox(Config.GetResourceString("FontChooser.Italic"), StyleConstants.isItalic(m_attributes));
		m_underlineCheck = new JCheckBox(Config.GetResourceString("FontChooser.Underline"), StyleConstants.isUnderline(m_attributes));
		m_color = StyleConstants.getForeground(m_attributes);

		JButton colorButton = new JButton(Config.GetResourceString("FontChooser.Color"));
		colorButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					Color c = JColorChooser.showDialog(FontChooser.this, getTitle(), m_color);
					if (c != null)
						m_color = c;
				}
			});
		JButton ok = new JButton(Config.GetResourceString("LABEL.OK"));
		ok.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { onOK(); }
			});
		JButton cancel = new JButton(Config.GetResourceString("LABEL.Cancel"));
		cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { setVisible(false); }
			});

		JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
		fields.add(new JLabel(Config.GetResourceString("FontChooser.Font")));
		fields.add(m_familyCombo);
		fields.add(new JLabel(Config.GetResourceString("FontChooser.Size")));
		fields.add(m_sizeCombo);
		fields.add(m_boldCheck);
		fields.add(m_italicCheck);
		fields.add(m_underlineCheck);
		fields.add(colorButton);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		content.add(fields, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		setContentPane(content);
		getRootPane().setDefaultButton(ok);
		pack();
		setLocationRelativeTo(parent);
	}

	/** The size must be a positive whole number of points; otherwise the dialog stays open. */
	protected void onOK()
	{
		int size;
		try
		{
			size = Integer.parseInt(String.valueOf(m_sizeCombo.getSelectedItem()).trim());
		}
		catch (NumberFormatException e)
		{
			size = 0;
		}
		if (size <= 0)
		{
			m_sizeCombo.requestFocus();
			return;
		}
		SimpleAttributeSet result = new SimpleAttributeSet(m_attributes);
		if (m_familyCombo.getSelectedItem() != null)
			StyleConstants.setFontFamily(result, (String)m_familyCombo.getSelectedItem());
		StyleConstants.setFontSize(result, size);
		StyleConstants.setBold(result, m_boldCheck.isSelected());
		StyleConstants.setItalic(result, m_italicCheck.isSelected());
		StyleConstants.setUnderline(result, m_underlineCheck.isSelected());
		StyleConstants.setForeground(result, m_color);
		m_result = result;
		setVisible(false);
	}
}
