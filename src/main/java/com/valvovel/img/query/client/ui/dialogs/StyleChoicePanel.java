/*
 * Lets the user pick a report style from a list and shows a preview icon for the current choice.
 * The panel listens to the ChoiceModel and refreshes the icon on every change. The list itself is
 * a SimpleSelectPane over the same model, so it also commits through the model's accept().
 * IconPane sizes itself to the icon and centres it. TestChoiceModel supplies ten named styles with
 * generated rectangle icons.
 */
package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.DefaultSelectableListModel;
import com.valvovel.img.query.client.ui.helpers.DialogPaneComponentWrapper;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

public class StyleChoicePanel extends DialogPaneComponentWrapper
{
	public interface ChoiceModel extends SimpleSelectPane.SelectModel {
		public Icon getSelectedIcon();
	}
	
	public StyleChoicePanel(QueryResource res, ChoiceModel model) {
		super(true);
		m_model = model;
		// m_styleChangeListener is a field initializer, which runs after super(true) and before
		// this body, so it is already set here.
		m_model.addChangeListener(m_styleChangeListener);
		m_selectPane = new SimpleSelectPane(model, new EtchedBorder(), SimpleSelectPane.KindListBox);
		m_iconPane = new IconPane();
		m_iconPane.setBorder(new EtchedBorder());
		setLayout(new BorderLayout(10, 10));
		add(m_selectPane, BorderLayout.CENTER);
		// The icon pane must be added before updateIcon() runs, because IconPane.updateIcon
		// repaints its parent.
		add(m_iconPane, BorderLayout.EAST);
		add(new JLabel(res.getString("ReportStylePanel.Description")), BorderLayout.NORTH);
		updateIcon();
	}
	
	public void finalize() {
		m_model.removeChangeListener(m_styleChangeListener);
		super.finalize();
	}
	
	/**
	 * Only the field read by updateIcon() is replaced; the change listener and the select pane
	 * remain attached to the model given to the constructor.
	 */
	public void setModel(ChoiceModel model) {
		m_model = model;
	}
	
	protected void updateIcon() {
		Icon newIcon = m_model.getSelectedIcon();
		m_iconPane.updateIcon(newIcon);
	}
	
	protected static class IconPane extends JComponent {
		/**
		 * The preferred size is at least 100x100 plus 10 padding: a 130x90 icon gives 140x110, and
		 * a null icon gives 110x110. The pane must already have a parent, since the parent is
		 * repainted.
		 */
		public void updateIcon(Icon newIcon) {
			m_icon = newIcon;
			Dimension pdim = new Dimension(100, 100);
			if (m_icon != null) {
				int width = m_icon.getIconWidth();
				int height = m_icon.getIconHeight();
				if (width > pdim.width) { pdim.width = width; }
				if (height > pdim.height) { pdim.height = height; }
			}
			pdim.width += 10;
			pdim.height += 10;
			setPreferredSize(pdim);
			setMinimumSize(pdim);
			revalidate();
			getParent().repaint();
		}
		
		public void paint(Graphics g) {
			super.paint(g);
			if (m_icon != null) {
				Dimension size = getSize();
				int iconWidth = m_icon.getIconWidth();
				// Centres the icon horizontally and draws it 5 pixels down, half of the 10-pixel
				// padding: a pane 110 wide with a 100-wide icon draws it at x = 5.
				int iconDelta = (size.width - iconWidth)/2;
				m_icon.paintIcon(this, g, iconDelta, 5);
			}
		}
		protected Icon m_icon;
	}
	protected ChangeListener m_styleChangeListener = new ChangeListener() {
		public void stateChanged(ChangeEvent ev) {
			updateIcon();
		}
	};
	
protected ChoiceModel m_model;
protected SimpleSelectPane m_selectPane;
protected IconPane m_iconPane;

// tmp test class
public static class TestChoiceModel extends DefaultSelectableListModel implements ChoiceModel {
	protected static class TestIcon implements Icon {
		public TestIcon(int num) {
			m_num = num;
			// Each step in num adds 5 pixels to both sides: num 3 gives a 95x95 icon.
			m_width = Width + 5 * num;
			m_height = Height + 5 * num;
		}
		
		public int getIconWidth() { return m_width; }
		public int getIconHeight() { return m_height; }
		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			g.setColor(Color.black);
			g.draw3DRect(x, y, m_width, m_height, false);
			g.setColor(Color.green);
			int deltaX = 10;
			int deltaY = 10;
			g.drawString("Style "+ m_num, x + deltaX, y + deltaY);
		}
		
	public static final int Width = 80;
	public static final int Height = 80;
	protected int m_num;
	protected int m_width;
	protected int m_height;
	}
	
	public static Vector Styles = new Vector();
	public static Vector Icons = new Vector();
	static {
		// Styles and Icons are filled in parallel, so the style at index i has its preview icon at
		// the same index in Icons.
		for (int i = 0; i < 10; ++i) {
			String style = "Style"+ i;
			Styles.addElement(style);
			Icons.addElement(new TestIcon(i));
		}
	}

	public TestChoiceModel() {
		super(Styles, Styles.elementAt(0));
	}
	
	public Icon getSelectedIcon() {
		int idx = getSelectedIndex();
		// With no selection the index is -1 and no icon is returned, which IconPane draws as an
		// empty 110x110 area.
		Icon icon = (idx >= 0) ? ((Icon) Icons.elementAt(idx)) : null;
		return icon;
	}
	
	/**
	 * Records the selection in the trace and always reports success.
	 */
	public boolean accept() {
		Object selection = getSelectedItem();
		Config.Trace("selected: "+ selection);
		return true;
	}
}
public static void main(String[] args) {
}
}
