package com.valvovel.img.query.client.ui.cubedesign;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.WorksheetPanel;
import com.valvovel.img.query.client.ui.cubedesign.designpanel.CubeDesignPanel;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

/**
 * The cube design dialog of the OLAP view: the user makes measures and dimensions of the query's
 * fields (CubeDesignPanel) and then builds the cube into the view's worksheet with the view's
 * build action.
 */
public class CubeDesignWizard extends JDialog
{
	protected QueryDocument m_queryDocument;
	protected Action m_buildCubeAction;
	protected WorksheetPanel m_worksheetPanel;
	protected CubeDesignPanel m_designPanel;
	protected JButton m_buildButton;

	public CubeDesignWizard(Component parent, QueryResource resource, QueryDocument queryDocument,
		IShowPopupMenu showPopupMenu, Action buildCubeAction, WorksheetPanel worksheetPanel)
	{
		super(JOptionPane.getFrameForComponent(parent), resource.getString("CubeDesignWizard.Title"));
		m_queryDocument = queryDocument;
		m_buildCubeAction = buildCubeAction;
		m_worksheetPanel = worksheetPanel;
		setDefaultCloseOperation(HIDE_ON_CLOSE);

		m_designPanel = new CubeDesignPanel(resource, queryDocument, showPopupMenu);
		m_buildButton = new JButton(resource.getString("CubeDesignWizard.Build"));
		m_buildButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { build(e); }
			});
		JButton cancel = new JButton(resource.getString("LABEL.Cancel"));
		cancel.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e) { setVisible(false); }
			});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(m_buildButton);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout(5, 5));
		content.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		content.add(m_designPanel, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		// Escape first ends an edit in the cube tree; only an Escape the panel does not use closes
		content.registerKeyboardAction(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (m_designPanel.onEscapePressed())
						setVisible(false);
				}
			}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		setContentPane(content);
		getRootPane().setDefaultButton(m_buildButton);
		pack();
	}

	/** The cube can only be built of measures and dimensions. */
	protected void build(ActionEvent e)
	{
		if (m_queryDocument.getCubeDefController().getCubeDefinition().getMeasureCount() <= 0
			|| m_queryDocument.getCubeDefController().getCubeDefinition().getDimensionCount() <= 0)
			return;
		setVisible(false);
		m_buildCubeAction.actionPerformed(e);
	}

	/** The query's fields changed: the design page offers the new ones. */
	public void onDataDefChanged()
	{
		m_designPanel.updateFieldList(m_queryDocument.getDataDefController().getDataDefinition());
	}

	/** The cube no longer fits the query: the design is shown again over the fixed cube. */
	public void resetWizardCubeLayout()
	{
		onDataDefChanged();
		m_designPanel.revalidate();
		m_designPanel.repaint();
	}

	/**
	 * Releases the design panel once: the view disposes the dialog when it closes, and disposing
	 * the main frame at exit disposes its owned windows, this one too, again.
	 */
	public void dispose()
	{
		if (m_designPanel != null)
			m_designPanel.dispose();
		m_designPanel = null;
		super.dispose();
	}
}
