/*
 * Shows a viewpoint's section dimensions as a strip of Item panels that can be dragged, dropped
 * onto and stepped through their fields, and acts itself as a drop target that turns other
 * dimensions into sections. With hiddenSections set, a tray lists only sections whose HIDESECTION
 * property is true; otherwise it lists all the rest. Viewpoint listeners queue work onto the event
 * thread: reorders rebuild the items only when the ViewpointSideChecker reports a change,
 * HIDESECTION changes always rebuild, and section changes just refresh the field labels. Drops run
 * SwapDimension, MoveToSections or SectionChange through the session command queue and then write
 * HIDESECTION for the dropped dimension.
 */
package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holos.fieldpicker.FieldPickerContainer;
import com.valvovel.img.holos.fieldpicker.PopupFieldPicker;
import com.valvovel.img.holos.fieldpicker.TreeView;
import com.valvovel.img.holostools.awt.Bevel;
import com.valvovel.img.holostools.awt.HolosActionEvent;
import com.valvovel.img.holostools.awt.HolosActionListener;
import com.valvovel.img.holostools.awt.HolosCoolButton;
import com.valvovel.img.holostools.awt.HolosSpinControl;
import com.valvovel.img.holostools.awt.HorizontalLayout;
import com.valvovel.img.holostools.awt.ImagePool;
import com.valvovel.img.holostools.awt.ShallowBevel;
import com.valvovel.img.holostools.dragdrop.ComponentHandleUI;
import com.valvovel.img.holostools.dragdrop.DragHandle;
import com.valvovel.img.holostools.dragdrop.DragProxy;
import com.valvovel.img.holostools.dragdrop.DragSource;
import com.valvovel.img.holostools.dragdrop.DragTarget;
import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.HolosStringUtils;
import com.valvovel.img.holostools.util.ImageBundle;
import com.valvovel.img.occa.command.Session;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeEvent;
import com.valvovel.img.occa.viewpoint.ViewpointPropertyChangeListener;
import com.valvovel.img.occa.viewpoint.ViewpointReorderEvent;
import com.valvovel.img.occa.viewpoint.ViewpointReorderListener;
import com.valvovel.img.occa.viewpoint.command.MoveToSections;
import com.valvovel.img.occa.viewpoint.command.SectionChange;
import com.valvovel.img.occa.viewpoint.command.SwapDimension;
import com.valvovel.img.occa.viewsupport.RemoveViewpointListeners;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * JComponent that shows the section dimensions of a viewpoint as draggable items.
 */
public class SectionTray extends JComponent implements RemoveViewpointListeners, DragTarget
{
	/**
	 * Viewpoint property key holding a Boolean per dimension; true puts the section in the hidden
	 * tray, while null or false puts it in the normal one.
	 */
	public static final String HIDESECTION = "HIDESECTION";
	private Viewpoint viewpoint;
	private LayoutManager layout;
	/**
	 * Set by resetUIColors; Item uses it to choose the field-picker button background.
	 */
	private boolean isMetalLook;
	/**
	 * Colours are copied into each Item and Proxy when they are built, so the setters below
	 * rebuild the items to apply a change.
	 */
	Color dimensionColor;
	Color dimensionLabelColor;
	Color backgroundColor;
	Color emptyBackgroundColor;

	/**
	 * Watches the side numbered countSides(), which the drop code treats as the section side, so
	 * reorders that leave it unchanged skip a rebuild.
	 */
	ViewpointSideChecker sideCheck;

	ViewpointReorderListener reorderAdaptor;
	/**
	 * Kept so removeViewpointListeners can detach the same instances.
	 */
	ViewpointPropertyChangeListener sectionAdaptor, visibilityAdaptor;

	ImageBundle bundle;

	ResourceBundle stringBundle;

	/**
	 * Chooses which sections this tray lists and how Items look: false gives full items with
	 * picker, spinner and field name, and true gives name-only items.
	 */
	boolean hiddenSections;

	class ReorderAdaptor implements ViewpointReorderListener
	{
		/**
		 * Passes false so updateDimensionItems rebuilds only if the section side actually changed;
		 * invokeLater moves the work onto the event thread.
		 */
		public void viewpointReordered(ViewpointReorderEvent e)
			{
				SwingUtilities.invokeLater(
					new Runnable()
					{
						public void run()
							{
								updateDimensionItems(false);
							}
					});
			}
	}
	class SectionAdaptor implements ViewpointPropertyChangeListener
	{
		/**
		 * Section changes only alter which field is current, so labels are refreshed without
		 * rebuilding the items.
		 */
		public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
			{
				SwingUtilities.invokeLater(
					new Runnable()
					{
						public void run()
							{
								updateFields();
							}
					});
			}
	}
	class VisibilityAdaptor implements ViewpointPropertyChangeListener
	{
		/**
		 * Forces a rebuild because a HIDESECTION flip moves a dimension between trays without
		 * changing the side order that sideCheck compares.
		 */
		public void viewpointPropertyChanged(ViewpointPropertyChangeEvent e)
			{
				SwingUtilities.invokeLater(
					new Runnable()
					{
						public void run()
							{
								updateDimensionItems(true);
							}
					});
			}
	}

	public SectionTray(Viewpoint viewpoint)
		{
			this(viewpoint, false);
		}

	public SectionTray(Viewpoint viewpoint, boolean hiddenSections)
		{
			this.hiddenSections = hiddenSections;
			this.viewpoint = viewpoint;

			sideCheck = new ViewpointSideChecker(viewpoint, viewpoint.countSides());
			resetUIColors();
			bundle = (ImageBundle) HolosResourceBundle.getResourceBundle(
				"com.valvovel.img.holos.worksheet.SectionTrayImages", 
				HolosLocale.getDefault(), null);

			stringBundle = ResourceBundle.getBundle("com.valvovel.img.holos.worksheet.SectionTrayResources", Locale.getDefault());

			// Registers the bundle's tick image in the shared pool under "tick", the name each
			// Item passes to its HolosCoolButton.
			ImagePool.getImagePool().addImage("tick", bundle.getImage("tick"));

			// The adaptors are stored in fields as they are registered, pairing with
			// removeViewpointListeners.
			this.viewpoint.addReorderListener(reorderAdaptor = new ReorderAdaptor());
			this.viewpoint.addPropertyListener(
				null, "section", sectionAdaptor = new SectionAdaptor());

			this.viewpoint.addPropertyListener(
				null, HIDESECTION, visibilityAdaptor = new VisibilityAdaptor());
		}

	/**
	 * Zero width but 10 pixels high, so an empty tray still shows as a thin lowered strip.
	 */
	public Dimension getMinimumSize()
		{
			return new Dimension(0, 10);
		}

	/**
	 * A missing property counts as not hidden.
	 */
	public boolean isHidden(StructureDimension dimension)
		{
			Boolean hide = (Boolean)
				viewpoint.getProperty(dimension, SectionTray.HIDESECTION);

			if( hide != null && hide.booleanValue() )
				return true;
			else
				return false;
		}

	/**
	 * Uses the layout's size but never less than getMinimumSize in either axis; for example, an
	 * empty layout of 0x0 becomes 0x10.
	 */
	public Dimension getPreferredSize()
		{
			Dimension minSize = getMinimumSize();
			Dimension prefSize = super.getPreferredSize();
			prefSize.width = Math.max(minSize.width, prefSize.width);
			prefSize.height = Math.max(minSize.height, prefSize.height);
			return prefSize;
		}

	public void paint(Graphics g)
		{
			// Fills the whole area and draws a lowered bevel before super.paint draws the child
			// Items on top.
			g.setColor(emptyBackgroundColor);
			g.fillRect(
				0, 0,
				getSize().width, getSize().height);

			Bevel b = new ShallowBevel(g, emptyBackgroundColor);
			b.drawRect(
				Bevel.LOWERED,
				0,0,
				getSize().width, getSize().height);
			super.paint(g);
		}

	public void resetUIColors()
		{
			 // Picks one of three colour schemes: Metal, the look and feel with ID "Windows", or
			 // any other.
			 isMetalLook =
				UIManager.getLookAndFeel() instanceof MetalLookAndFeel;

			 boolean isWindowsLook =
				UIManager.getLookAndFeel().getID().equals("Windows");

			if( isMetalLook )
			{
				MetalLookAndFeel lf =
					(MetalLookAndFeel) UIManager.getLookAndFeel();

				dimensionColor = MetalLookAndFeel.getPrimaryControlShadow();

				Color color = UIManager.getDefaults().getColor("textHighlightText");
				// Rebuilt from its RGB parts, giving a plain opaque Color rather than the
				// defaults' own object.
				dimensionLabelColor = new Color(color.getRed(),  color.getGreen(),  color.getBlue());
				backgroundColor = UIManager.getDefaults().getColor("control");
			}
			else if (isWindowsLook)
			{
				//This is a Windows Look and Feel.

				dimensionColor = UIManager.getDefaults().getColor("control");

				Color color = UIManager.getDefaults().getColor("textText");
				dimensionLabelColor = new Color(color.getRed(),  color.getGreen(),  color.getBlue());
				backgroundColor = UIManager.getDefaults().getColor("control");
			}
			else
			{
				dimensionColor = UIManager.getDefaults().getColor("controlShadow");

				Color color = UIManager.getDefaults().getColor("textHighlightText");
				dimensionLabelColor = new Color(color.getRed(),  color.getGreen(),  color.getBlue());

				backgroundColor = UIManager.getDefaults().getColor("control");
			}
			// Set the same way in every scheme and used for the empty area in paint.
			emptyBackgroundColor = UIManager.getColor("controlShadow");
		}

	/**
	 * Label whose getText shortens the text to the current width with
	 * HolosStringUtils.fitNameToSpace, while getPreferredSize still reports the full text's width.
	 */
	static class TruncateLabel extends JLabel
	{
		boolean truncate;
		TruncateLabel(String s)
			{
				super(s);
				if( s.equals("...") )
					throw new Error();

				// truncate stays false during the JLabel constructor, so any getText call made
				// there returns the full string.
				truncate = true;
			}
		public Dimension getPreferredSize()
			{
				// Turning truncate off while measuring keeps the preferred width from shrinking to
				// the current width; it is restored before returning.
				truncate = false;
				FontMetrics fm = getFontMetrics(getFont());
				Dimension d = new Dimension(
					fm.stringWidth(super.getText()),
					super.getPreferredSize().height);
				truncate = true;
				return d;
			}
		public String getText()
			{
				String str = super.getText();
				if( !truncate )
				{
					return str;
				}
				// Without a Graphics, for example before the label is displayed, the full text is
				// returned.
				Graphics g = getGraphics();

				if( g != null )
				{
					FontMetrics fm = g.getFontMetrics();
					int availableSpace = getSize().width;
					if( fm.stringWidth(str) > availableSpace )
					{
						str = HolosStringUtils.fitNameToSpace(
							/* name */ str,
							/* fm */ fm,
							/* availableSpace */ availableSpace);
					}
				}
				return str;
			}
		public void setText(String s)
			{
				super.setText(s);
				if( s.equals("...") )
					throw new Error();
			}
	}

	/**
	 * One section dimension, shown as a drag handle for it plus, in the normal tray, a
	 * field-picker button, a spinner and a label naming the current field; it is also a drop
	 * target for other dimensions.
	 */
	static class Item extends JPanel implements DimensionDragSource, DragTarget
	{
		private SectionTray sectionTray;
		private StructureDimension dimension;
		private JLabel dimLabel;
		private JLabel fieldLabel;
		private Color blue;
		/**
		 * Time in milliseconds before which picker-button clicks are ignored; it is set 400 ms
		 * past each picker action.
		 */
		private long fieldpickerDelay;

		/**
		 * Floating component shown while an Item is dragged, coloured like the tray and labelled
		 * with the dimension name.
		 */
		static class Proxy extends JPanel implements DragProxy
		{
			private Item item;
			JLabel label;

			Proxy(Item item)
			{
				this.item = item;
				setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));
				setBackground(item.sectionTray.dimensionColor);
				setBorder(new ShallowBevel());

				label = new JLabel(item.dimension.getName());
				label.setForeground(item.sectionTray.dimensionLabelColor);
				add(label);
			}

			/**
			 * A null icon leaves the current icon in place.
			 */
			public void updateDragIcon(Icon icon)
				{
					if( icon != null )
						label.setIcon(icon);
				}
		}

		public Item(SectionTray tray, StructureDimension dimension)
		{
			this.sectionTray = tray;
			this.dimension = dimension;
			setBorder(new ShallowBevel());

			if( !tray.hiddenSections )
			{
				setLayout(new HorizontalLayout(false /* no fill */, 4, 2));

				final HolosCoolButton pick = new HolosCoolButton("tick", tray.stringBundle.getString("fieldpicker"), "fieldpicker");
				pick.setBackground(tray.isMetalLook ? tray.dimensionColor : tray.backgroundColor);
				pick.setSize(20,20);

				pick.addListener(new HolosActionListener()
				{
					public void actionPerformed(HolosActionEvent event)
						{
							// Clicks arriving within 400 ms of the picker's last action do
							// nothing, so the button does not reopen the picker right after it
							// reports.
							if(System.currentTimeMillis() > fieldpickerDelay)
							{
								pick.setDepressed(true);
								// Closes any picker already open before showing a new one, opened
								// on the section's current field.
								FieldPickerContainer.cancelFieldPicker();

								FieldPickerContainer picker =
									PopupFieldPicker.showAsPopup(
										pick,
										dimension,
										sectionTray.viewpoint.getSectionIterator(
											dimension).current(),
										null,
										false);

								picker.addListener(new HolosActionListener()
								{
									public void actionPerformed(HolosActionEvent event1)
									{
										// Only "NewFieldList" changes the section, to the field
										// number the TreeView reports; any other command just
										// releases the button and starts the delay.
										if( event1.getCommand().equals("NewFieldList") )
										{
											int newCurrent = ((TreeView)event1.getSource()).getDFN();
											Session.getSession().getCommandQueue().execute(
												new SectionChange(
													sectionTray.viewpoint.getSectionIterator(dimension),
													newCurrent));
											updateFieldLabel(getSize().width);
										}
										pick.setDepressed(false);
										fieldpickerDelay = System.currentTimeMillis() + 400;
									}
								});
								picker.setVisible( true );
							}
						}
				});

				add(pick);

				HolosSpinControl c = new HolosSpinControl();
				c.setSpinUpToolTipText(tray.stringBundle.getString("changeActiveField"));
				c.setSpinDownToolTipText(tray.stringBundle.getString("changeActiveField"));

				c.addListener(
					new HolosActionListener()
					{
						public void actionPerformed(HolosActionEvent event)
							{
								String cmd = event.getCommand();
								// Runs a SectionChange whose flag is true for "spin-down" and
								// false for any other command, then refreshes the label.
								Session.getSession().getCommandQueue().execute(
									new SectionChange(
										sectionTray.viewpoint.getSectionIterator(
											dimension),
										cmd.equals("spin-down")));

								updateFieldLabel(getSize().width);
							}
					});

				// A dimension with one field has nothing to step to, so the spinner is disabled.
				if( dimension.countFields() == 1 )
					c.setEnabled(false);

				add(c);

				// Both labels are wrapped in DragHandles with this Item as the source, so dragging
				// either the name or the field starts a drag of this dimension.
				dimLabel = new TruncateLabel(dimension.getName() + ":");
				dimLabel.setFont(UIManager.getFont("DimensionLabel.font"));
				dimLabel.setForeground(tray.dimensionLabelColor);
				dimLabel.setBackground(tray.dimensionColor);
				DragHandle dim = new DragHandle(this, new ComponentHandleUI(dimLabel));
				dim.setNoDropIcon(new ImageIcon(tray.bundle.getImage("no-drop")));
				add(dim);

				fieldLabel = new TruncateLabel("");
				DragHandle field = new DragHandle(this, new ComponentHandleUI(fieldLabel));
				field.setNoDropIcon(new ImageIcon(tray.bundle.getImage("no-drop")));

				add(field);
				// Fills the field label once at construction.
				updateFieldLabel(200);


			}
			else
			{
				// Hidden-tray items show just the name without a colon and have no field label, so
				// updateFieldLabel returns early for them.
				setLayout(new HorizontalLayout(false /* no fill */, 4, 0));
				dimLabel = new TruncateLabel(dimension.getName());
				dimLabel.setFont(UIManager.getFont("DimensionLabel.font"));
				dimLabel.setForeground(tray.dimensionLabelColor);
				dimLabel.setBackground(tray.dimensionColor);
				DragHandle dim = new DragHandle(this, new ComponentHandleUI(dimLabel));
				dim.setNoDropIcon(new ImageIcon(tray.bundle.getImage("no-drop")));
				add(dim);

			}
		}

		public StructureDimension getDimension()
			{
				return dimension;
			}

		public Component getDragProxy()
			{
				return new Proxy(this);
			}

		/**
		 * Handles another dimension dropped on this item: one from another side is swapped with
		 * this one if it is alone on its side and otherwise moved into the sections; either way
		 * its HIDESECTION is then set to this tray's mode.
		 */
		public void drop(DragSource source, int x, int y)
			{
				if( !(source instanceof DimensionDragSource ) )
					return;

				DimensionDragSource dds = (DimensionDragSource)source;
				// Dimensions are compared by identity.
				if( dds.getDimension() == dimension )
					return; // in the same position

				StructureDimension sourceDim = dds.getDimension();
				DimensionPosition sourcePos =
					sectionTray.viewpoint.getPosition(sourceDim);

				DimensionPosition targetPos =
					sectionTray.viewpoint.getPosition(dimension);

				// True when the source already sits on the side numbered countSides(), the section
				// side this tray watches.
				boolean hidden = sourcePos.side == sectionTray.viewpoint.countSides();

				// a section dimension already in this tray can't be dropped here again
				if( hidden && sectionTray.isHidden(sourceDim)
					== sectionTray.hiddenSections)
						return;

				// A section from the other tray needs no command; only the HIDESECTION flag
				// written below moves it.
				if( !hidden )
				{
					int sourceSide = sectionTray.viewpoint.getSide(sourcePos.side).size();
					if( sourceSide == 1 )
					{
						// swap dimensions
						Session.getSession().getCommandQueue().execute(
							new SwapDimension(sectionTray.viewpoint, sourcePos, targetPos));
					}
					else
					{
						Session.getSession().getCommandQueue().execute(
							new MoveToSections(sectionTray.viewpoint, sourcePos));
					}
				}

				sectionTray.viewpoint.setProperty(sourceDim,
					HIDESECTION, new Boolean(sectionTray.hiddenSections));

			}

		/**
		 * Mirrors the checks in drop and returns null where drop would do nothing; otherwise it
		 * returns the swap icon when the source is alone on its side, or the drop-down icon.
		 */
		public Icon getTargetIcon(DragSource source, int x, int y)
			{
				if( !(source instanceof DimensionDragSource ) )
					return null;

				DimensionDragSource dds = (DimensionDragSource)source;
				if( dds.getDimension() == dimension )
					return null; // in the same position

				StructureDimension sourceDim = dds.getDimension();

				DimensionPosition sourcePos = sectionTray.viewpoint.getPosition(sourceDim);
				boolean hidden = sourcePos.side == sectionTray.viewpoint.countSides();

				// a section dimension already in this tray can't be dropped here again
				if( hidden && sectionTray.isHidden(sourceDim) == sectionTray.hiddenSections )
					return null;

				String whichIcon = null;

				Icon icon = null;
				int sourceSide = sectionTray.viewpoint.getSide(sourcePos.side).size();
				if( sourceSide == 1 )
				{
					whichIcon = "drop-swap";
				}
				else
				{
					whichIcon = "drop-down";
				}

				icon = new ImageIcon(sectionTray.bundle.getImage(whichIcon));

				return icon;
			}

		/**
		 * Shows the current field's long name, falling back to the field name when there is none;
		 * the tooltip keeps the full name because the label may be shortened.
		 */
		private void updateFieldLabel(int width)
			{

				if ( fieldLabel == null )
					return;

				int fieldi = sectionTray.viewpoint.getSectionIterator(
					dimension).current();

				String name = dimension.getLongName(fieldi);

				if( name == null )
				{
					name = dimension.getFieldName(fieldi);
				}


				fieldLabel.setToolTipText(name);
				fieldLabel.setText(name);
				// Revalidates and repaints so the new text is laid out and drawn.
				this.validate();
				repaint();

			}
	}

	/**
	 * Refreshes field labels in place without recreating Items; the placeholder label of an empty
	 * tray is skipped.
	 */
	public void updateFields()
		{
			for( int i = 0; i < getComponentCount(); i++ )
			{
				Component c = getComponent(i);
				if( c instanceof Item )
				{
					Item item = (Item)c;
					item.updateFieldLabel(c.getSize().width);
				}
			}
		}

	/**
	 * Rebuilds all Items from viewpoint.getSections(); with force false it skips the rebuild
	 * unless sideCheck reports that the section side changed.
	 */
	void updateDimensionItems(boolean force)
		{
			if( !force && !sideCheck.isSideChanged() )
				return;

			// Layout depends on mode: GridBag rows in the normal tray, a plain left flow in the
			// hidden one.
			removeAll();
			if( !hiddenSections )
				layout = new GridBagLayout();
			else
				layout = new FlowLayout(FlowLayout.LEFT, 0, 0);

			setLayout(layout);

			int row = 0;
			int rowPos = 0;

			// Row wrapping is measured against the current width, which is why setBounds triggers
			// a rebuild when the width changes.
			int layoutWidth = getSize().width;

			Enumeration sides = viewpoint.getSections().elements();

			Item firstItem = null;
			Item secondItem = null;

			// Finds the first section that belongs to this tray: in the hidden tray only those
			// with HIDESECTION true, in the normal tray all others.
			while( firstItem == null && sides.hasMoreElements() )
			{
				StructureDimension dimension =
					(StructureDimension)sides.nextElement();

				Boolean hides = (Boolean) viewpoint.getProperty(dimension, HIDESECTION);
				if( hiddenSections )
				{
					if(hides == null || !hides.booleanValue())
						continue;
				}
				else if( hides != null && hides.booleanValue())
					continue;

				firstItem = new Item(this, dimension);

			}
			// Looks one section ahead so firstItem's constraints can end the row when the next
			// item would not fit; a look-ahead section that belongs to the other tray is discarded
			// by continue, and the next one is read while firstItem is kept.
			while( firstItem != null )
			{
				secondItem = null;
				boolean hide = false;
				if( sides.hasMoreElements() )
				{
					StructureDimension dimension =
						(StructureDimension)sides.nextElement();

					Boolean hides = (Boolean)viewpoint.getProperty(dimension, HIDESECTION);

					if( hiddenSections )
					{
						if(hides == null || !hides.booleanValue())
							hide = true;
					}
					else if( hides != null && hides.booleanValue() )
						hide = true;

					secondItem = new Item(this, dimension);
				}

				if( hide )
					continue;

				if( !hiddenSections )
				{
					GridBagConstraints gc = new GridBagConstraints();

					gc.weightx = 1.0;
					gc.weighty = 1.0;
					gc.anchor = GridBagConstraints.NORTHWEST;
					gc.fill = hiddenSections ? GridBagConstraints.NONE : GridBagConstraints.BOTH;

					// Ends the row at firstItem when rowPos plus the next item's width plus 150
					// exceeds the width; rowPos becomes minus firstItem's width so that adding it
					// below leaves 0 for the new row. For example, with width 400, rowPos 320 and
					// a next item of 90, 320+90+150=560 > 400, so the row ends.
					if( secondItem != null &&
						rowPos + secondItem.getPreferredSize().width + 150 > layoutWidth )
					{
						gc.gridwidth = GridBagConstraints.REMAINDER; // row end
						rowPos = -firstItem.getPreferredSize().width;
						row++;
					}

					gc.insets = new Insets(0, 0, 0, 0);
					((GridBagLayout)layout).setConstraints(firstItem, gc);
				}

				add(firstItem);
				rowPos += firstItem.getPreferredSize().width;
				firstItem = secondItem;
			}


			// An empty tray gets a hint label, "dropToHide" or "dropToShow" from the string
			// bundle, in a flow layout.
			if( countComponents() == 0 )
			{
				setLayout(new FlowLayout(FlowLayout.LEFT, 4, 0));

				JLabel label = new JLabel(stringBundle.getString(
					hiddenSections ? "dropToHide" : "dropToShow"));

				label.setForeground(UIManager.getColor("controlHighlight"));
				add(label);
			}


			// Validates at once on the event thread, and otherwise queues the validation there.
			if( SwingUtilities.isEventDispatchThread() )
			{
				this.validate();
				repaint();
			}
			else SwingUtilities.invokeLater(new Runnable()
			{
				public void run() { validate(); repaint(); }
			});

		}

	/**
	 * Rebuilds only when the bounds really change, since the row breaks depend on the width; calls
	 * with identical bounds are ignored.
	 */
	public void setBounds(int x, int y, int width, int height)
		{
			if( !getBounds().equals(new Rectangle(x, y, width, height)) )
			{
				super.setBounds(x, y, width, height);
				updateDimensionItems(true);
			}
		}

	/**
	 * Re-reads the look and feel colours and rebuilds the Items so they pick them up.
	 */
	public void updateUI()
		{
			resetUIColors();
			updateDimensionItems(true);
		}

	public void setBackground(Color background)
		{
			super.setBackground(background);
			updateDimensionItems(true);
		}
	public void setDimensionColor(Color color)
		{
			dimensionColor = color;
			updateDimensionItems(true);
		}

	public void setDimensionLabelColor(Color color)
		{
			dimensionLabelColor = color;
			updateDimensionItems(true);
		}

	/**
	 * Only writes the property; this method does not rebuild the items itself.
	 */
	public void setHidden(StructureDimension dimension, boolean hidden)
		{
			viewpoint.setProperty(dimension, HIDESECTION, new Boolean(hidden));
		}

	/**
	 * Handles a drop on the tray's empty area: a dimension from another side moves into the
	 * sections, and a section from the other tray only changes its HIDESECTION flag. A dimension
	 * alone on its side is refused, and because this check also applies to sections, the last
	 * section cannot move between trays this way.
	 */
	public void drop(DragSource source, int x, int y)
		{

			if( !(source instanceof DimensionDragSource ) )
				return;

			StructureDimension sourceDim =
				((DimensionDragSource)source).getDimension();

			DimensionPosition pos = viewpoint.getPosition(sourceDim);
			boolean hidden = pos.side == viewpoint.countSides();

			// a section dimension already in this tray can't be dropped here again
			if( hidden && isHidden(sourceDim) == this.hiddenSections )
				return;

			int thatSide = viewpoint.getSide(pos.side).size();
			if( thatSide == 1 )
				return;

			if( !hidden )
			{
				Session.getSession().getCommandQueue().execute(
					new MoveToSections(viewpoint,
					pos));
			}

			viewpoint.setProperty(sourceDim,
				HIDESECTION, new Boolean(hiddenSections));
		}

	/**
	 * Runs the same checks as drop and returns the drop-down icon when the drop would be accepted,
	 * or null otherwise.
	 */
	public Icon getTargetIcon(DragSource source, int x, int y)
		{
			if( !(source instanceof DimensionDragSource ) )
				return null;

			StructureDimension sourceDim =
				((DimensionDragSource)source).getDimension();

			DimensionPosition pos = viewpoint.getPosition(sourceDim);
			boolean hidden = pos.side == viewpoint.countSides();

			// a section dimension already in this tray can't be dropped here again
			if( hidden && isHidden(sourceDim) == this.hiddenSections )
				return null;

			String whichIcon = null;

			Icon icon = null;
			int thatSide = viewpoint.getSide(pos.side).size();
			if( thatSide == 1 )
			{
				return null; // can't drag last dimension off side
			}
			else
			{
				whichIcon = "drop-down";
			}

			icon = new ImageIcon(bundle.getImage(whichIcon));

			return icon;
		}

	/**
	 * Detaches the three adaptors registered in the constructor; after this, viewpoint changes no
	 * longer update the tray.
	 */
	public void removeViewpointListeners()
		{
			viewpoint.removeReorderListener(reorderAdaptor);
			viewpoint.removePropertyListener(sectionAdaptor);
			viewpoint.removePropertyListener(visibilityAdaptor);
		}
}
