package com.valvovel.img.holos.worksheet;

import com.valvovel.img.holostools.awt.ShallowBevel;
import com.valvovel.img.holostools.dragdrop.ComponentHandleUI;
import com.valvovel.img.holostools.dragdrop.DragHandle;
import com.valvovel.img.holostools.dragdrop.DragProxy;
import com.valvovel.img.holostools.dragdrop.DragSource;
import com.valvovel.img.holostools.dragdrop.DragTarget;
import com.valvovel.img.holostools.util.HolosLocale;
import com.valvovel.img.holostools.util.HolosResourceBundle;
import com.valvovel.img.holostools.util.ImageBundle;
import com.valvovel.img.occa.command.Session;
import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.DimensionPosition;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import com.valvovel.img.occa.viewpoint.command.MoveDimension;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

/**
 * The names of the dimensions on one side of a viewpoint, one per layer, drawn side by side in
 * the "DimensionLabel.font" that the UI defaults set up. A row heading widens each of its layers
 * to at least the width this stack needs for that layer's name.
 * <p>A layer's name is dragged (to the section tray, or to a stack) through a handle over the
 * whole stack; a dimension dropped on a stack moves in before the layer under the pointer.
 */
public class DimensionStack extends JComponent implements DimensionDragSource, DragTarget
{
	static final int INSET = 4;

	Viewpoint viewpoint;
	int nSide;
	ImageBundle bundle;
	DragHandle handle;
	/** The layer last pressed (past the names: the last one), whose dimension a drag carries. */
	int pressedLayer;

	static class Proxy extends JLabel implements DragProxy
	{
		Proxy(String name)
		{
			super(name);
			setOpaque(true);
			setBorder(new ShallowBevel());
		}

		public void updateDragIcon(Icon icon)
		{
			if (icon != null)
				setIcon(icon);
		}
	}

	public DimensionStack(Viewpoint viewpoint, int nSide)
	{
		this.viewpoint = viewpoint;
		this.nSide = nSide;
		Font font = UIManager.getFont("DimensionLabel.font");
		if (font != null)
			setFont(font);
		bundle = (ImageBundle) HolosResourceBundle.getResourceBundle(
			"com.valvovel.img.holos.worksheet.DimensionStackImages", HolosLocale.getDefault(), null);
		handle = new DragHandle(this, new ComponentHandleUI(new JLabel()));
		handle.setNoDropIcon(new ImageIcon(bundle.getImage("no-drop")));
		handle.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
				pressedLayer = layerAt(e.getX());
			}
		});
		add(handle);
	}

	public void doLayout()
	{
		handle.setBounds(0, 0, getWidth(), getHeight());
	}

	/** The width of the layer's dimension name with an inset on each side. */
	public int getMinimumWidth(int layer)
	{
		FontMetrics fm = getFontMetrics(getFont());
		return fm.stringWidth(dimensionName(layer)) + 2 * INSET;
	}

	/** The layer whose name is under x, or the side's size past the last name. */
	int layerAt(int x)
	{
		int layer = 0;
		for (int right = 0; layer < viewpoint.getSide(nSide).size(); layer++) {
			right += getMinimumWidth(layer);
			if (x < right)
				break;
		}
		return layer;
	}

	public void paint(Graphics g)
	{
		FontMetrics fm = g.getFontMetrics();
		int x = 0;
		int y = (getHeight() + fm.getAscent() - fm.getDescent()) / 2;
		Vector side = viewpoint.getSide(nSide);
		for (int layer = 0; layer < side.size(); layer++) {
			g.drawString(dimensionName(layer), x + INSET, y);
			x += getMinimumWidth(layer);
		}
	}

	public StructureDimension getDimension()
	{
		Vector side = viewpoint.getSide(nSide);
		return (StructureDimension) side.elementAt(Math.min(pressedLayer, side.size() - 1));
	}

	public Component getDragProxy()
	{
		return new Proxy(getDimension().getName());
	}

	/** Where a drop of the source moves its dimension to, or null where the drop does nothing. */
	private DimensionPosition dropPosition(DragSource source, int x)
	{
		if (!(source instanceof DimensionDragSource))
			return null;
		DimensionPosition from = viewpoint.getPosition(((DimensionDragSource) source).getDimension());
		int size = viewpoint.getSide(nSide).size();
		if (from.side == nSide)
			return new DimensionPosition(nSide, Math.min(layerAt(x), size - 1));
		// a side's last dimension can't leave it
		if (from.side < viewpoint.countSides() && viewpoint.getSide(from.side).size() == 1)
			return null;
		return new DimensionPosition(nSide, layerAt(x));
	}

	public Icon getTargetIcon(DragSource source, int x, int y)
	{
		return dropPosition(source, x) == null ? null : new ImageIcon(bundle.getImage("drop-down"));
	}

	public void drop(DragSource source, int x, int y)
	{
		DimensionPosition to = dropPosition(source, x);
		if (to != null)
			Session.getSession().getCommandQueue().execute(new MoveDimension(viewpoint,
				viewpoint.getPosition(((DimensionDragSource) source).getDimension()), to));
	}

	private String dimensionName(int layer)
	{
		return ((StructureDimension) viewpoint.getSide(nSide).elementAt(layer)).getName();
	}
}
