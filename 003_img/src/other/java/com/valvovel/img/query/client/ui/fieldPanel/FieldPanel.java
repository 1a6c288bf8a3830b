package com.valvovel.img.query.client.ui.fieldPanel;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsBevelBorder;
import com.valvovel.img.query.client.lib.awt.WindowsCoolButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JViewport;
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
 * This class represents the "Field Panel" of query control.<br>
 * Each panel is a horizontal strip containing a sequence of field items.<br>
 * In addition, each panel is also a drag-n-drop target for new field items.<br>
 */
public class FieldPanel extends JPanel
{
	/**
	 * Inset on the left of the whole panel; also counted in getMinimumSize, so both must agree.
	 */
	protected static final int LEFT_MARGIN	= 5;

	protected static final int TOP_MARGIN	= 2;

	protected static final int RIGHT_MARGIN	= 5;
	
	protected static final int BOTTOM_MARGIN = 2;
	
	protected static final int LABEL_BUTTON_HGAP = 3;

	
	/**
	 * Passed to doScroll and multiplied by the unit increment, so it must stay -1 to move the view
	 * left.
	 */
	protected static final int SCROLL_TO_LEFT	= -1;

	/**
	 * Passed to doScroll and multiplied by the unit increment, so it must stay +1 to move the view
	 * right.
	 */
	protected static final int SCROLL_TO_RIGHT	= 1;
	

	/**
	 * Shared by every instance; a copy of it is returned as the preferred size of a hidden panel,
	 * so callers may change the returned Dimension freely.
	 */
	protected static final Dimension sm_dimZeroSize = new Dimension(0,0);
	

	/** 标准的BevelBorder (凹陷效果) */
	protected static Border sm_CompoundBorder = null;
	
	/** 向左箭头的Icon (可用状态) */
	protected static Icon sm_IconLeftArrowEnabled = null;

	/** 向右箭头的Icon (可用状态) */
	protected static Icon sm_IconRightArrowEnabled = null;

	
	protected QFieldPanelModel m_panelModel;

	protected QFieldPanelSelectionModel m_selectionModel;
	
	
	/** 面板标题 aka "Item Name" */
	protected JLabel m_jlabelTitle;
	
	/** 左移箭头按钮 */
	protected JButton m_jbuttonScrollLeft;
	
	/** 右移箭头按钮 */
	protected JButton m_jbuttonScrollRight;
	
	/** viewport for the m_clauseContainer */
	protected JViewport m_viewport;
	
	/** Clause绘制容器 */
	protected ClauseContainer m_clauseContainer;
	
	
	
	//-------------------------------------------------------------------------
	/** 加载缺省的 "immediate" resource (icon's & border's) */
	protected static void loadDefaultUIResource(QueryResource qres)
	{
	    //
		// Bevel border for the view area
		//
		if( null == sm_CompoundBorder )
			sm_CompoundBorder = new CompoundBorder(
							WindowsBevelBorder.createLoweredBorder(),
							BorderFactory.createEmptyBorder(1, 1, 1, 1));
		
		//
		// load the image icons for the "scroll left/right" buttons 
		//
		if( null == sm_IconLeftArrowEnabled )					
			sm_IconLeftArrowEnabled = qres.getIcon("LeftArrow");

		// Each static resource is loaded once and then reused by every FieldPanel, so the
		// QueryResource of later panels is ignored for any resource already set.
		if( null == sm_IconRightArrowEnabled )
			sm_IconRightArrowEnabled = qres.getIcon("RightArrow");
	}
	
	//-------------------------------------------------------------------------
	public FieldPanel(	QueryResource qres,
	                    QFieldPanelModel pPanelModel,
						QFieldPanelSelectionModel pSelectionModel)
	{
		// Default margins and a fresh ClauseContainer built over the same models; a null selection
		// model is still passed here, so the container gets null while the panel makes its own
		// default.
		this(qres, pPanelModel, pSelectionModel,
		        new ClauseContainer(pPanelModel,pSelectionModel), TOP_MARGIN,
				LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN);
	}

	//-------------------------------------------------------------------------
	public FieldPanel(	QueryResource qres,
	                    QFieldPanelModel pPanelModel,
						QFieldPanelSelectionModel pSelectionModel,
						int nTopMargin,
						int nLeftMargin,
						int nBottomMargin,
						int nRightMargin)
	{
		this(qres, pPanelModel, pSelectionModel,
		        new ClauseContainer(pPanelModel,pSelectionModel), nTopMargin,
				nLeftMargin, nBottomMargin, nRightMargin);
	}

	//-------------------------------------------------------------------------
	public FieldPanel(	QueryResource qres,
	                    QFieldPanelModel pPanelModel,
						QFieldPanelSelectionModel pSelectionModel,
						ClauseContainer pClauseContainer)
	{
		this(qres, pPanelModel, pSelectionModel, pClauseContainer,
			    TOP_MARGIN, LEFT_MARGIN, BOTTOM_MARGIN, RIGHT_MARGIN);
	}

	//-------------------------------------------------------------------------
	public FieldPanel(	QueryResource qres, 
	                    QFieldPanelModel pPanelModel,
						QFieldPanelSelectionModel pSelectionModel,
						ClauseContainer pClauseContainer,
						int nTopMargin,
						int nLeftMargin,
						int nBottomMargin,
						int nRightMargin )
	{
		// ensure the default resources are loaded into memory
		loadDefaultUIResource(qres);

		// The model is kept as given; a null model fails below when its label is read.
		m_panelModel = pPanelModel;
		
		// A null selection model is replaced with a default one over the panel model, but only on
		// the panel, not on the supplied clause container.
		if( null == pSelectionModel )
			m_selectionModel = new DefaultQFieldPanelSelectionModel(m_panelModel);
		else
		m_selectionModel = pSelectionModel;


		//
		// margin around the entire field panel container
		//
		setBorder( BorderFactory.createEmptyBorder(nTopMargin,nLeftMargin,
		                                           nBottomMargin,nRightMargin) );
		
		//
		// field panel consists of multiple sections, arrange in horizontal order
		//
		setLayout(new BorderLayout());
		
		//
		// location panel, to hold multiple components all arrange in horizontal order
		//
		Container jpanelPmt = new Box(BoxLayout.X_AXIS);

		// The horizontal box fills the BorderLayout centre, so its children share any extra width.
		add("Center",jpanelPmt);
		
		//
		// the panel title / item name
		//
		m_jlabelTitle = new JLabel(m_panelModel.getLabel());
		
		m_jlabelTitle.setHorizontalAlignment(JLabel.LEFT);		// left-align
		
		// The label and both scroll buttons never take focus, so clicking them leaves focus where
		// it was.
		m_jlabelTitle.setRequestFocusEnabled(false);
		
		jpanelPmt.add( m_jlabelTitle );
		
		//
		// mouse-click listener for the scroll buttons
		//
		PanelMouseListener phl = new PanelMouseListener(this);

		//
		// change listener for clause container & viewport
		//
		PanelChangeListener pcl = new PanelChangeListener();

		//
		// margin between the Title & the next section
		//
        jpanelPmt.add( Box.createHorizontalStrut(LABEL_BUTTON_HGAP) );

		//
		// left-enabled scroll button
		//
        m_jbuttonScrollLeft = new WindowsCoolButton();

		// Both buttons start visible; onClauseContainerChanged hides them once the view size is
		// known.
		m_jbuttonScrollLeft.setIcon( sm_IconLeftArrowEnabled );
        m_jbuttonScrollLeft.setAlignmentY(JComponent.TOP_ALIGNMENT);
		m_jbuttonScrollLeft.setRequestFocusEnabled(false);
		// Scrolling happens on mouseClicked, not on a button action, so keyboard activation does
		// not scroll.
		m_jbuttonScrollLeft.addMouseListener(phl);
		
		jpanelPmt.add(m_jbuttonScrollLeft);

		//
		// right-enabled scroll button
		//
        m_jbuttonScrollRight = new WindowsCoolButton();

		m_jbuttonScrollRight.setIcon( sm_IconRightArrowEnabled );
        m_jbuttonScrollRight.setAlignmentY(JComponent.TOP_ALIGNMENT);
        m_jbuttonScrollRight.setRequestFocusEnabled(false);
		m_jbuttonScrollRight.addMouseListener(phl);

		jpanelPmt.add(m_jbuttonScrollRight);
		
		//
		// the actual drawing area for the clauses in this field panel
		//
		m_clauseContainer = pClauseContainer;
		// Changes in the container's size and in the viewport position both call
		// onClauseContainerChanged to update the arrow buttons.
		m_clauseContainer.addChangeListener(pcl);
		m_clauseContainer.setAutoscrolls(true);
		// Mouse motion over the panel itself is forwarded to the clause container.
		addMouseMotionListener(m_clauseContainer);
		
		
		//
		// viewport scrolling the clause container
		//
		m_viewport = new JViewport();
		m_viewport.setView(m_clauseContainer);
		m_viewport.addChangeListener(pcl);
		
		//
		// add "real" "Clause Container" to view area.
		//
		JPanel jpanelViewArea = new JPanel();
		jpanelViewArea.setLayout( new BorderLayout() );
		// One border instance shared by all panels.
		jpanelViewArea.setBorder( sm_CompoundBorder );
		jpanelViewArea.add("Center", m_viewport);				
		
		jpanelPmt.add(jpanelViewArea);

		//
		// handle model changes
		//
		m_panelModel.addPanelModelChangeListener( new PanelModelChangeListener() {
				public void onPanelModelChanged(PanelModelChangeEvent theEvent)
				{
					// Clauses are laid out again before revalidation so the new layout is what
					// gets measured.
					m_clauseContainer.rearrangeClauses();
					
					validateClauseContainers();
				}		
		    });
	}

	//-------------------------------------------------------------------------
	/**
	 * Only the oversized ClauseContainer eventually needs to be invalidated;
	 * which seems also will cascade up to the fixed sized containers.
	 */
	public void validateClauseContainers()
	{
		//
		// position to the right spot in virtual space
		//
		Rectangle rectView = m_clauseContainer.getVisibleRect();

		// The visible rectangle is read first so that the scroll position can be restored after
		// the relayout moves it.
		m_clauseContainer.invalidate();
		// Validates this panel's tree directly instead of waiting for a later revalidation.
		validateTree();	
	
		m_clauseContainer.scrollRectToVisible(rectView);
	}
	
	//-------------------------------------------------------------------------
	public QFieldPanelModel getModel()				{ return m_panelModel; }
	
	/**
	 * Provide access to the <i>ClauseContainer</i> of this <code>FieldPanel</code>.
	 */
	public ClauseContainer getClauseContainer()		{ return m_clauseContainer; }
	
	//-------------------------------------------------------------------------
	public QFieldPanelSelectionModel getSelectionModel()
	{
		return m_selectionModel;
	}
	
	//-------------------------------------------------------------------------
	public void setSelectionModel(QFieldPanelSelectionModel pSelectionModel)
	{
		m_selectionModel = pSelectionModel;
		
		// The clause container is updated too, so both stay on the same selection model; unlike
		// the constructor, null is not replaced.
		m_clauseContainer.setSelectionModel(pSelectionModel);
	}
	
	//-------------------------------------------------------------------------
	public boolean getReadOnly()
	{
		return m_clauseContainer.getReadOnly();
	}

	//-------------------------------------------------------------------------
	public void setReadOnly(boolean bReadOnly)
	{
		m_clauseContainer.setReadOnly(bReadOnly);
	}

	//-------------------------------------------------------------------------
	public Container getDndContainer()
	{
		return m_clauseContainer.getDndContainer();
	}
	
	//-------------------------------------------------------------------------
	public void setDndContainer(Container todContainer)
	{
		m_clauseContainer.setDndContainer(todContainer);
	}
	
	//-------------------------------------------------------------------------
	public Dimension getMinimumSize()
	{
		// Height comes from the preferred size, so a hidden panel also reports zero height here.
		Dimension dimension = getPreferredSize();  
		
		// Width uses current sizes, which are zero before layout. Example with a 40-wide label and
		// 16-wide buttons: 5+40+3+32+100+5+10 = 195.
		dimension.width =   
			LEFT_MARGIN + m_jlabelTitle.getSize().width + LABEL_BUTTON_HGAP +
			m_jbuttonScrollLeft.getSize().width * 2 +			// the two scroll buttons
			100 +												// must be able to show some clauses
			RIGHT_MARGIN +
			10;													// Scroll amount
			
		return dimension;
	}
	
	//=========================================================================
	public Dimension getMaximumSize() {
		Dimension dimension = getPreferredSize();
		// Lets the panel stretch horizontally without limit while the height stays at the
		// preferred value.
		dimension.width = Integer.MAX_VALUE;
		return dimension;
	}
	
	//-------------------------------------------------------------------------
	public Dimension getPreferredSize()
	{
		// A hidden panel asks for no space so a layout can collapse it.
		if( isVisible() )
			return super.getPreferredSize();
		else
			return new Dimension(sm_dimZeroSize);
	}
	
	//-------------------------------------------------------------------------
	public int getLabelPreferredWidth()
	{
		return m_jlabelTitle.getPreferredSize().width;
	}
	
	//-------------------------------------------------------------------------
	public void setLabelPreferredWidth(int nWidth)
	{
		Dimension preferredSize = m_jlabelTitle.getPreferredSize();
		preferredSize.width = nWidth;
		// The same Dimension is used as preferred and minimum so the label keeps the width when
		// space is short, which lets several panels line up their titles.
		m_jlabelTitle.setPreferredSize(preferredSize);
		m_jlabelTitle.setMinimumSize(preferredSize);
	}
	
	//-------------------------------------------------------------------------
	public void doScroll(int nScrollDirection)
	{
		Point pntPosition = m_viewport.getViewPosition();
		
	    // Moves one unit increment in the given direction; the container decides the size of a
	    // step.
	    pntPosition.x += nScrollDirection * 
					    m_clauseContainer.getScrollableUnitIncrement(
								            m_viewport.getViewRect(), 
								            0,
								            nScrollDirection);
		        
		Dimension dimension = m_clauseContainer.getSize();
		// Only the right side is clamped, and only to the full view width; no lower bound is set
		// for a left scroll.
		if( pntPosition.x >= dimension.width )
			pntPosition.x = dimension.width;

		m_viewport.setViewPosition(pntPosition);
		// The viewport is invalidated and repainted after the position is set.
		m_viewport.invalidate();
		m_viewport.repaint();
	}
	
	//-------------------------------------------------------------------------
	public void onClauseContainerChanged()
	{
		Dimension dimSizeOfViewArea = m_viewport.getViewSize();		
		Rectangle rectVisibleToView = m_viewport.getViewRect();

		//
		// size of view area is smaller than the actual visible area.
		//
		if( dimSizeOfViewArea.width < rectVisibleToView.width )
		{
			m_jbuttonScrollLeft.setVisible(false);
			m_jbuttonScrollRight.setVisible(false);
			
			return;
		}	
		
		//
		// adjust the ScrollRight
		//
		if( rectVisibleToView.x + rectVisibleToView.width >= dimSizeOfViewArea.width )
			m_jbuttonScrollRight.setVisible(false);
		else
			m_jbuttonScrollRight.setVisible(true);			
		
		//
		// adjust the ScrollLeft
		//
		if( rectVisibleToView.x == 0 )
			m_jbuttonScrollLeft.setVisible(false);
		else
			m_jbuttonScrollLeft.setVisible(true);						
	}
	
	//=========================================================================
	/** A listener for both the clause container/view area change events */
	class PanelChangeListener implements ChangeListener {
		public void stateChanged(ChangeEvent theEvent)
		{
			Object obSource = theEvent.getSource();
			
			// Both sources lead to the same update; events from any other source are ignored.
			if( m_clauseContainer == obSource )
			{
				onClauseContainerChanged();
			}
			else
			if( m_viewport == obSource )
			{
				onClauseContainerChanged();
			}
		}	
	}
	
	//=========================================================================
	/** A class to handle mouse clicks on the scroll buttons of a FieldPanel */
	static class PanelMouseListener extends MouseAdapter
	{
		/**
		 * Static, so the panel is held explicitly instead of through an outer instance.
		 */
		private FieldPanel fieldPanel = null;
		
		public void mouseClicked(MouseEvent e) {  
			Object obSource = e.getSource();
			
			if( fieldPanel.m_jbuttonScrollLeft == obSource )
			{
				fieldPanel.doScroll(SCROLL_TO_LEFT);
			}
			else
			if( fieldPanel.m_jbuttonScrollRight == obSource )
			{
				fieldPanel.doScroll(SCROLL_TO_RIGHT);
			}
		}
	    
	    PanelMouseListener(FieldPanel fp) {
	        this.fieldPanel = fp;
	    }
	}
}
