package com.valvovel.img.query.client.ui.cubedesign;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.ui.IShowPopupMenu;
import com.valvovel.img.query.client.ui.WorksheetPanel;
import com.valvovel.img.occa.event.TaskThread;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.query.client.ui.cubedesign.designpanel.CubeDesignPanel;
import com.valvovel.img.query.client.ui.cubedesign.layoutpanel.CubeLayoutChangeEvent;
import com.valvovel.img.query.client.ui.cubedesign.layoutpanel.CubeLayoutChangeListener;
import com.valvovel.img.query.client.ui.cubedesign.layoutpanel.CubeLayoutPanel;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The cube design dialog of the OLAP view: the user makes measures and dimensions of the query's
 * fields (CubeDesignPanel) and then builds the cube into the view's worksheet with the view's
 * build action. Its layout page (CubeLayoutPanel) shows the built cube's dimensions on the page,
 * rows and columns of the worksheet and its visible measures; a layout changed there is applied to
 * the worksheet's viewpoint.
 */
public class CubeDesignWizard extends JDialog implements CubeLayoutChangeListener, TaskThread.Notification
{
	protected QueryDocument m_queryDocument;
	protected Action m_buildCubeAction;
	protected WorksheetPanel m_worksheetPanel;
	protected CubeDesignPanel m_designPanel;
	protected JButton m_buildButton;
	protected CubeLayoutPanel m_layoutPanel;
	protected JTabbedPane m_pages;
	protected boolean m_bSettingLayout;

	public CubeDesignWizard(Component parent, QueryResource resource, QueryDocument queryDocument,
		IShowPopupMenu showPopupMenu, Action buildCubeAction, WorksheetPanel worksheetPanel)
	{
		super(JOptionPane.getFrameForComponent(parent), resource.getString("CubeDesignWizard.Title"));
		m_queryDocument = queryDocument;
		m_buildCubeAction = buildCubeAction;
		m_worksheetPanel = worksheetPanel;
		setDefaultCloseOperation(HIDE_ON_CLOSE);

		m_designPanel = new CubeDesignPanel(resource, queryDocument, showPopupMenu);
		m_layoutPanel = new CubeLayoutPanel(resource, null);
		m_layoutPanel.addCubeLayoutChangeListener(this);
		m_pages = new JTabbedPane();
		m_pages.addTab(resource.getString("CubeDesignWizard.DesignPage"), m_designPanel);
		m_pages.addTab(resource.getString("CubeDesignWizard.LayoutPage"), m_layoutPanel);
		m_worksheetPanel.addURINotification(this);
		updateLayoutPage();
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
		content.add(m_pages, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		// Escape first ends an edit on the page shown; only an Escape the page does not use closes
		content.registerKeyboardAction(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (m_pages.getSelectedComponent() == m_layoutPanel ? m_layoutPanel.onEscapePressed()
						: m_designPanel.onEscapePressed())
						setVisible(false);
				}
			}, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		setContentPane(content);
		getRootPane().setDefaultButton(m_buildButton);
		pack();
	}

	/**
	 * The cube can only be built of measures and dimensions. Once built into the worksheet, the
	 * dialog comes back on its layout page.
	 */
	protected void build(ActionEvent e)
	{
		if (m_queryDocument.getCubeDefController().getCubeDefinition().getMeasureCount() <= 0
			|| m_queryDocument.getCubeDefController().getCubeDefinition().getDimensionCount() <= 0)
			return;
		setVisible(false);
		m_buildCubeAction.actionPerformed(e);
		if (m_worksheetPanel.getViewpoint() != null)
		{
			m_pages.setSelectedComponent(m_layoutPanel);
			SwingUtilities.invokeLater(new Runnable()
				{
					public void run() { setVisible(true); }
				});
		}
	}

	/** The worksheet has loaded (or dropped) its cube: the layout page shows the new one. */
	public void taskCompleted(TaskThread.Task task)
	{
		updateLayoutPage();
	}

	public void taskCancelled(TaskThread.Task task, Throwable reason)
	{
		updateLayoutPage();
	}

	/** Fills the layout page from the worksheet's viewpoint; without a cube the page is off. */
	protected void updateLayoutPage()
	{
		Viewpoint viewpoint = m_worksheetPanel.getViewpoint();
		m_bSettingLayout = true;
		try
		{
			if (viewpoint != null)
				showCubeLayout(m_layoutPanel, viewpoint);
			else
				m_layoutPanel.setCubeLayout(new Vector(), new Vector(), new Vector(), new Vector(), new Vector(), new Vector());
		}
		finally
		{
			m_bSettingLayout = false;
		}
		m_pages.setEnabledAt(m_pages.indexOfComponent(m_layoutPanel), viewpoint != null);
		if (viewpoint == null)
			m_pages.setSelectedComponent(m_designPanel);
	}

	/** A dimension or measure was moved on the layout page: the worksheet takes the new layout. */
	public void layoutChanged(CubeLayoutChangeEvent event)
	{
		final Viewpoint viewpoint = m_worksheetPanel.getViewpoint();
		if (!m_bSettingLayout && viewpoint != null)
		{
			applyCubeLayout(m_layoutPanel, viewpoint);
			// the page shows what the worksheet took (not a layout that leaves a side empty)
			SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						m_bSettingLayout = true;
						try
						{
							showCubeLayout(m_layoutPanel, viewpoint.getBaseViewpoint() != null ? viewpoint.getBaseViewpoint() : viewpoint);
						}
						finally
						{
							m_bSettingLayout = false;
						}
					}
				});
		}
	}

	/** The measures of a cube are the members of its item dimension. */
	protected static StructureDimension getMeasureDimension(Viewpoint viewpoint)
	{
		for (Enumeration e = viewpoint.dimensions(); e.hasMoreElements(); )
		{
			StructureDimension dim = (StructureDimension)e.nextElement();
			if (dim.getDimClass() == StructureDimension.ITEMS)
				return dim;
		}
		return null;
	}

	protected static Vector getSideNames(Viewpoint viewpoint, int side, StructureDimension measures)
	{
		Vector names = new Vector();
		Vector dims = viewpoint.getSide(side);
		for (int i = 0; i < dims.size(); i++)
			if (dims.elementAt(i) != measures)
				names.addElement(((StructureDimension)dims.elementAt(i)).getName());
		return names;
	}

	/**
	 * Puts the viewpoint's layout on the layout panel: its sections on the page, side 0 on the rows
	 * and side 1 on the columns (as the worksheet shows them), the measures in its field list
	 * visible.
	 */
	public static void showCubeLayout(CubeLayoutPanel layoutPanel, Viewpoint viewpoint)
	{
		StructureDimension measureDim = getMeasureDimension(viewpoint);
		Vector dimensions = new Vector();
		for (Enumeration e = viewpoint.dimensions(); e.hasMoreElements(); )
		{
			StructureDimension dim = (StructureDimension)e.nextElement();
			if (dim != measureDim)
				dimensions.addElement(dim.getName());
		}
		Vector measures = new Vector();
		Vector visibleMeasures = new Vector();
		if (measureDim != null)
		{
			FieldList fields = viewpoint.getFieldList(measureDim);
			for (int dfn = 0; dfn < measureDim.countFields(); dfn++)
			{
				measures.addElement(measureDim.getFieldName(dfn));
				if (fields == null || fields.contains(dfn))
					visibleMeasures.addElement(measureDim.getFieldName(dfn));
			}
		}
		layoutPanel.setCubeLayout(dimensions, measures,
			getSideNames(viewpoint, viewpoint.countSides(), measureDim),
			getSideNames(viewpoint, 0, measureDim), getSideNames(viewpoint, 1, measureDim), visibleMeasures);
	}

	/**
	 * Moves the viewpoint's dimensions to the layout panel's rows (side 0), columns (side 1) and
	 * page (the sections, where every other dimension goes too), in the panel's order, and shows
	 * the visible measures only. The measure dimension stays where it is. A layout that leaves a
	 * side of the worksheet without a dimension is not applied.
	 */
	public static void applyCubeLayout(CubeLayoutPanel layoutPanel, Viewpoint viewpoint)
	{
		// the worksheet's viewpoint follows the order of its base (a move through it lands there)
		if (viewpoint.getBaseViewpoint() != null)
			viewpoint = viewpoint.getBaseViewpoint();
		StructureDimension measureDim = getMeasureDimension(viewpoint);
		int sections = viewpoint.countSides();
		Vector[] layout = { layoutPanel.getRowDimensions(), layoutPanel.getColDimensions(), layoutPanel.getPageDimensions() };
		int[] sides = { 0, 1, sections };
		// a side of the worksheet is never left without a dimension
		int measureSide = measureDim == null ? -1 : viewpoint.getPosition(measureDim).side;
		if ((layout[0].isEmpty() && measureSide != 0) || (layout[1].isEmpty() && measureSide != 1))
			return;
		for (int s = 0; s < sides.length; s++)
		{
			for (int i = 0; i < layout[s].size(); i++)
			{
				DimensionPosition from = viewpoint.getPosition(layout[s].elementAt(i).toString());
				if (from.side != sides[s] || from.index != i)
					viewpoint.moveDimensionTo(from, new DimensionPosition(sides[s], Math.min(i, viewpoint.getSide(sides[s]).size())));
			}
		}
		for (int s = 0; s < 2; s++)
		{
			Vector side = viewpoint.getSide(s);
			for (int i = side.size() - 1; i >= 0; i--)
			{
				StructureDimension dim = (StructureDimension)side.elementAt(i);
				if (dim != measureDim && !layout[s].contains(dim.getName()))
					viewpoint.moveDimensionToSections(new DimensionPosition(s, i));
			}
		}
		if (measureDim != null)
		{
			Vector visible = layoutPanel.getVisibleMeasures();
			FieldList fields = new FieldList();
			for (int i = 0; i < visible.size(); i++)
				fields.add(measureDim.getDFN(visible.elementAt(i).toString()));
			if (!fields.equals(viewpoint.getFieldList(measureDim)))
				viewpoint.setFieldList(measureDim, fields, true);
		}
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
	 * Releases the design and layout panels once: the view disposes the dialog when it closes, and disposing
	 * the main frame at exit disposes its owned windows, this one too, again.
	 */
	public void dispose()
	{
		if (m_designPanel != null)
		{
			m_worksheetPanel.removeURINotification(this);
			m_layoutPanel.removeCubeLayoutChangeListener(this);
			m_layoutPanel.dispose();
			m_designPanel.dispose();
		}
		m_designPanel = null;
		super.dispose();
	}
}
