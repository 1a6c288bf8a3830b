package com.valvovel.img.holos.worksheet;

import com.valvovel.img.occa.model.StructureDimension;
import com.valvovel.img.occa.viewpoint.Viewpoint;
import javax.swing.JComponent;
import javax.swing.UIManager;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

/**
 * The names of the dimensions on one side of a viewpoint, one per layer, drawn side by side in
 * the "DimensionLabel.font" that the UI defaults set up. A row heading widens each of its layers
 * to at least the width this stack needs for that layer's name.
 */
public class DimensionStack extends JComponent
{
	static final int INSET = 4;

	Viewpoint viewpoint;
	int nSide;

	public DimensionStack(Viewpoint viewpoint, int nSide)
	{
		this.viewpoint = viewpoint;
		this.nSide = nSide;
		Font font = UIManager.getFont("DimensionLabel.font");
		if (font != null)
			setFont(font);
	}

	/** The width of the layer's dimension name with an inset on each side. */
	public int getMinimumWidth(int layer)
	{
		FontMetrics fm = getFontMetrics(getFont());
		return fm.stringWidth(dimensionName(layer)) + 2 * INSET;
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

	private String dimensionName(int layer)
	{
		return ((StructureDimension) viewpoint.getSide(nSide).elementAt(layer)).getName();
	}
}
