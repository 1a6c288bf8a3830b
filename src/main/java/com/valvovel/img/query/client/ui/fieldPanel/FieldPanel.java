package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsCoolButton;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A field panel contains a label and a set of clauses. The user interacts
 * with the clauses to change the contents of the query.
 * <p>
 * We have the following relationships among ui components, views and models
 * <ul>
 * <li>A field panel maintains a number of clauses that are displayed on the
 * UI.</li>
 * </ul>
 */
public class FieldPanel extends JPanel {

 class PanelChangeListener implements ChangeListener {

  /**
   * Respond to the state change of:
   *   a) The clause container
   *   b) The viewport
   */
  public void stateChanged(ChangeEvent event) {
   Object source = event.getSource();
   // Both sources lead to the same refresh. A change in the content size or in the scroll position
   // can each change which scroll buttons should be visible.
   if (source == m_clauseContainer) {
    onClauseContainerChanged();
   } else if (source == m_viewport) {
    onClauseContainerChanged();
   }
  }
 }

	/** Represents the panel */
 protected QFieldPanelModel m_panelModel;

	/** Selection model of this field panel */
 protected QFieldPanelSelectionModel m_selectionModel;

	/** The title of this panel */
 protected JLabel m_jlabelTitle;

	/** The button that scrolls to left */
 protected JButton m_jbuttonScrollLeft;

	/** The button that scrolls to right */
 protected JButton m_jbuttonScrollRight;

	/** This is the viewport that shows the contents of the panel */
 protected JViewport m_viewport;

	/** The container of the clauses */
 protected ClauseContainer m_clauseContainer;

 protected static final Dimension sm_dimZeroSize = new Dimension(0,0);
 protected static final int LEFT_MARGIN = 5;
 protected static final int TOP_MARGIN = 2;
 protected static final int RIGHT_MARGIN = 5;
 protected static final int BOTTOM_MARGIN = 2;
 protected static Border sm_CompoundBorder = null;
 protected static final int LABEL_BUTTON_HGAP = 3;
 protected static Icon sm_IconLeftArrowEnabled = null;
 protected static Icon sm_IconRightArrowEnabled = null;
 protected static final int SCROLL_TO_LEFT = -1;
 protected static final int SCROLL_TO_RIGHT = 1;
 /**
  * The border and icons are static and shared by all field panels. Each is created only while
  * still null, so the first resource passed in decides the icons for every later panel.
  */
 protected static void loadDefaultUIResource(QueryResource resource) {
  if (sm_CompoundBorder == null) {
   sm_CompoundBorder = new CompoundBorder(WindowsBevelBorder.createLoweredBorder(), BorderFactory.createEmptyBorder(1,1,1,1));
  }
  if (sm_IconLeftArrowEnabled == null) {
   sm_IconLeftArrowEnabled = resource.getIcon("LeftArrow");
  }
  if (sm_IconRightArrowEnabled == null) {
   sm_IconRightArrowEnabled = resource.getIcon("RightArrow");
  }
 }
 
	/**
	 * This constructs a field panel with the default margins.
	 * 
	 * @param resource resource provider for loading UI default elements
	 *                 such as icons, etc.
	 * @param panelModel model of the panel to display
	 * @param selectionModel model of the additional information maintained by
	 *                       this field panel, or null for a default one
	 */
	public FieldPanel(
		QueryResource resource, 
		QFieldPanelModel panelModel, 
		QFieldPanelSelectionModel selectionModel) {
		// The default clause container is built from the caller's selection model, which may be
		// null. In that case the panel creates its own default selection model while the container
		// keeps the null one.
		this(resource, panelModel, selectionModel, new ClauseContainer(panelModel, selectionModel));
	}

	/**
	 * This constructs a field panel with the given margins.
	 * 
	 * @param resource resource provider for loading UI default elements
	 *                 such as icons, etc.
	 * @param panelModel model of the panel to display
	 * @param selectionModel model of the additional information maintained by
	 *                       this field panel, or null for a default one
	 * @param top top margin to be applied
	 * @param left left margin to be applied
	 * @param bottom bottom margin to be applied
	 * @param right right margin to be applied
	 */
	public FieldPanel(
		QueryResource resource, 
		QFieldPanelModel panelModel, 
		QFieldPanelSelectionModel selectionModel,
		int top, int left, int bottom, int right) {
		this(resource, panelModel, selectionModel, new ClauseContainer(panelModel, selectionModel), top, left, bottom, right);
	}

	/**
	 * This constructor is usually used by derived revisions since they need to provide
	 * their own clause container.
	 * 
	 * @param resource resource provider for loading UI default elements
	 *                 such as icons, etc.
	 * @param panelModel model of the panel to display
	 * @param selectionModel model of the additional information maintained by
	 *                       this field panel
	 * @param clauseContainer the container this field panel to use
	 */
	public FieldPanel(
		QueryResource resource, 
		QFieldPanelModel panelModel, 
		QFieldPanelSelectionModel selectionModel,
		ClauseContainer clauseContainer) {
		this(resource, panelModel, selectionModel, clauseContainer, TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN);
	}

	/**
	 * This constructor is usually used by derived revisions since they need to provide
	 * their own clause container.
	 * 
	 * @param resource resource provider for loading UI default elements
	 *                 such as icons, etc.
	 * @param panelModel model of the panel to display
	 * @param selectionModel model of the additional information maintained by
	 *                       this field panel
	 * @param clauseContainer the container this field panel to use
	 * @param top top margin to be applied
	 * @param left left margin to be applied
	 * @param bottom bottom margin to be applied
	 * @param right right margin to be applied
	 */
	public FieldPanel(
		QueryResource resource, 
		QFieldPanelModel panelModel, 
		QFieldPanelSelectionModel selectionModel,
		ClauseContainer clauseContainer,
		int top, int left, int bottom, int right) {
		// Load default UI resources
		loadDefaultUIResource(resource);
		// Save the properties
		m_panelModel = panelModel;
		// A null selection model is replaced by a default built from the panel model, so
		// getSelectionModel never returns null after construction unless setSelectionModel is
		// later given null.
		if (selectionModel == null) {
			m_selectionModel = new DefaultQFieldPanelSelectionModel(panelModel);
		} else {
			m_selectionModel = selectionModel;
		}
		// Set margins since we need to draw our frame, it must be empty
		setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
		// Change the layout manager
		setLayout(new BorderLayout());
		// Title + buttons + clause containers
		Box boxTitleExt = new Box(BoxLayout.X_AXIS);
		add(boxTitleExt, BorderLayout.CENTER);
		m_jlabelTitle = new JLabel(m_panelModel.getLabel());
		m_jlabelTitle.setHorizontalAlignment(SwingConstants.LEFT);
		m_jlabelTitle.setRequestFocusEnabled(false);
		boxTitleExt.add(m_jlabelTitle);
		// For scroll buttons
		PanelMouseListener panelMouseListener = new PanelMouseListener(this);
		PanelChangeListener panelChangeListener = new PanelChangeListener();
		boxTitleExt.add(Box.createHorizontalStrut(LABEL_BUTTON_HGAP));
		m_jbuttonScrollLeft = new WindowsCoolButton();
		m_jbuttonScrollLeft.setIcon(sm_IconLeftArrowEnabled);
		m_jbuttonScrollLeft.setAlignmentY(JButton.TOP_ALIGNMENT);
		m_jbuttonScrollLeft.setRequestFocusEnabled(false);
		m_jbuttonScrollLeft.addMouseListener(panelMouseListener);
		boxTitleExt.add(m_jbuttonScrollLeft);
		m_jbuttonScrollRight = new WindowsCoolButton();
		m_jbuttonScrollRight.setIcon(sm_IconRightArrowEnabled);
		m_jbuttonScrollRight.setAlignmentY(JButton.TOP_ALIGNMENT);
		m_jbuttonScrollRight.setRequestFocusEnabled(false);
		m_jbuttonScrollRight.addMouseListener(panelMouseListener);
		boxTitleExt.add(m_jbuttonScrollRight);
		// Viewport
		m_clauseContainer = clauseContainer;
		// The panel listens to both the container and the viewport, so the scroll buttons are
		// re-evaluated on size changes as well as on scroll changes.
		m_clauseContainer.addChangeListener(panelChangeListener);
		m_clauseContainer.setAutoscrolls(true);
		// The container receives the panel's mouse motion events as well as its own, which pairs
		// with setAutoscrolls above.
		addMouseMotionListener(m_clauseContainer);
		m_viewport = new WindowsScrollPane.Viewport();
		m_viewport.setView(m_clauseContainer);
		m_viewport.addChangeListener(panelChangeListener);
		JPanel panelScroll = new JPanel();
		panelScroll.setLayout(new BorderLayout());
		panelScroll.setBorder(sm_CompoundBorder);
		panelScroll.add(m_viewport, BorderLayout.CENTER);	
		boxTitleExt.add(panelScroll);
		// Register the listener so we can modify us
		m_panelModel.addPanelModelChangeListener(new PanelModelChangeListener() {
			public void onPanelModelChanged(PanelModelChangeEvent event) {
				// Clauses are rearranged before validation so that the new layout is measured.
				// validateClauseContainers then restores the previously visible area.
				m_clauseContainer.rearrangeClauses();
				validateClauseContainers();
			}
		});
	}
	
	/** 
	 * Revalidate the clause container, keeping its visible area.
	 */
	public void validateClauseContainers() {
		// To keep the viewport at the right location.
		Rectangle rectVisible = m_clauseContainer.getVisibleRect();
		m_clauseContainer.invalidate();
		synchronized (getTreeLock()) { validateTree(); }
		m_clauseContainer.scrollRectToVisible(rectVisible);
	}

	/**
	 * Get the model of this panel.
	 */
	public QFieldPanelModel getModel() {
		return m_panelModel;
	}

	/**
	 * Get the clause container of this panel.
	 */
	public ClauseContainer getClauseContainer() {
		return m_clauseContainer;
	}
	
	/**
	 * Get the selection model of this panel.
	 */
	public QFieldPanelSelectionModel getSelectionModel() {
		return m_selectionModel;
	}
	
	/**
	 * Alter the selection model.
	 */
	public void setSelectionModel(QFieldPanelSelectionModel model) {
		m_selectionModel = model;
		// The container receives the same model, so the panel and its container stay in sync.
		// Unlike the constructor, a null model here is not replaced with a default.
		m_clauseContainer.setSelectionModel(model);
	}
	
	/**
	 * Is the panel read only.
	 * 
	 * @return true when set to read only.
	 */
	public boolean getReadOnly() {
		return m_clauseContainer.getReadOnly();
	}
	
	/**
	 * Turn on/off read only mode.
	 * 
	 * @param setting true to turn on read only mode, false to turn it off
	 */
	public void setReadOnly(boolean setting) {
		m_clauseContainer.setReadOnly(setting);
	}
	
	/**
	 * Get the container the drop is performed.
	 * 
	 * @return the current dnd container
	 */
	public Container getDndContainer() {
		return m_clauseContainer.getDndContainer();
	}
	
	/**
	 * Set the dnd container.
	 *
	 * @param container the container accepts dnd actions
	 */
	public void setDndContainer(Container container) {
		m_clauseContainer.setDndContainer(container);
	}
	
	/**
	 * @see java.awt.Component#getMinimumSize
	 */
	public Dimension getMinimumSize() {
		// This returns the preferred height. The width is built from the current laid-out sizes,
		// so it is only meaningful after layout, and the scroll button width is counted twice
		// because the two buttons are assumed equal. For example, 5 + 60 + 3 + 20*2 + 100 + 5 + 10
		// gives 223.
		Dimension dim = new Dimension(getPreferredSize());
		dim.width = 
		  LEFT_MARGIN
		+ m_jlabelTitle.getSize().width
		+ LABEL_BUTTON_HGAP
		+ m_jbuttonScrollLeft.getSize().width * 2
		+ 100 // This is the width of scroll bar
		+ RIGHT_MARGIN
		+ 10; // see a + mark at upper right corner

		return dim;
	}
	
	/**
	 * @see java.awt.Container#getMaximumSize
	 */
	public Dimension getMaximumSize() {
		Dimension dim = new Dimension(getPreferredSize());
		// The width is unbounded so that a box layout can stretch the panel horizontally, while
		// the height is fixed to the preferred value.
		dim.width = Integer.MAX_VALUE;
		return dim;	
	}
	
	/**
	 * @see java.awt.Component#getPreferredSize
	 */
	public Dimension getPreferredSize() {
		// A hidden panel reports zero size so that it takes no space in its parent's layout. The
		// shared zero Dimension must not be modified by callers.
		if (isVisible()) {
			return super.getPreferredSize();
		} else {
			return sm_dimZeroSize;
		}
	}
	
	/**
	 * Get the preferred width of the title label.
	 * 
	 * @return the embedded label's preferred width
	 */
	public int getLabelPreferredWidth() {
		return m_jlabelTitle.getPreferredSize().width;
	}
	
	/**
	 * Set the preferred width of the title label.
	 * 
	 * @param width new label width
	 */
	public void setLabelPreferredWidth(int width) {
		Dimension dim = m_jlabelTitle.getPreferredSize();
		dim.width = width;
		m_jlabelTitle.setPreferredSize(dim);
		// The minimum size is set to the same value so that the label keeps this width even when
		// space is short, which lets the titles of several panels line up.
		m_jlabelTitle.setMinimumSize(dim);
	}
	
	/**
	 * Perform a scroll.
	 * 
	 * @param direction SCROLL_TO_LEFT -> scroll to left; SCROLL_TO_RIGHT -> scroll to right
	 */
	public void doScroll(int direction) {
		Point ptNew = m_viewport.getViewPosition();
		// The unit increment is requested for the current view rectangle and is then multiplied by
		// the direction, so SCROLL_TO_LEFT (-1) moves the view back by one unit. For example, with
		// x = 40 and an increment of 30, a left scroll gives 10 and a right scroll gives 70.
		ptNew.x += direction * m_clauseContainer.getScrollableUnitIncrement(m_viewport.getViewRect(), SwingConstants.HORIZONTAL, direction);
		Dimension dimView = m_clauseContainer.getSize();
		// Only the right edge is clamped, and the clamp is the full view width rather than width
		// minus the visible width. The left edge is not clamped here.
		if (ptNew.x >= dimView.width) {
			ptNew.x = dimView.width;
		}
		m_viewport.setViewPosition(ptNew);
		m_viewport.invalidate();
		m_viewport.repaint();
	}
	
	/**
	 * Adjusts the visibility of the scroll buttons based
	 * on the (new) size of the clause container.
	 */
	public void onClauseContainerChanged() {
		// Both scroll buttons are hidden when the whole clause container fits in the viewport.
		// Otherwise the right button shows only while content remains past the visible right edge,
		// and the left button shows only while the view is not at x = 0.
		Dimension dimView = m_viewport.getViewSize();
		Rectangle rectView = m_viewport.getViewRect();
		// This test is strict, so a view exactly as wide as the viewport falls through to the edge
		// checks below. Those checks then hide both buttons anyway, because x is 0 and x + width
		// >= width.
		if (dimView.width < rectView.width) {
			m_jbuttonScrollLeft.setVisible(false);
			m_jbuttonScrollRight.setVisible(false);
		} else {
			if (rectView.x + rectView.width >= dimView.width) {
				m_jbuttonScrollRight.setVisible(false);
			} else {
				m_jbuttonScrollRight.setVisible(true);
			}
			if (rectView.x == 0) {
				m_jbuttonScrollLeft.setVisible(false);
			} else {		
				m_jbuttonScrollLeft.setVisible(true);
			}
		}
	}

	/**
	 * Clicks on the two scroll buttons are identified by comparing the event source against the
	 * owner's button fields.
	 */
	static class PanelMouseListener extends MouseAdapter {
		private FieldPanel fieldPanel;
		
		PanelMouseListener(FieldPanel ownerFieldPanel) {
			fieldPanel = ownerFieldPanel;
		}
		
		/**
		 * Handle mouse clicked event.
		 * 
		 * @param event The event
		 */
		public void mouseClicked(MouseEvent event) {
			Object source = event.getSource();
			if (source == fieldPanel.m_jbuttonScrollLeft) {
				fieldPanel.doScroll(SCROLL_TO_LEFT);
			} else if (source == fieldPanel.m_jbuttonScrollRight) {
				fieldPanel.doScroll(SCROLL_TO_RIGHT);
			}
		}
	}
}
