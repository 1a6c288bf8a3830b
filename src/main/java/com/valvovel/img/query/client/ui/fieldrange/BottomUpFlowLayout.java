/*
 * Flow layout that breaks components into rows starting from the last component, so the final rows
 * are filled first and any short row ends up at the top. layoutContainer groups the rows with
 * calcNumRevFittingComponents and sizes each row to its tallest maximum height. It then shares the
 * available height among the rows with distribute, and has revFitComponents place each row from
 * right to left, widening components toward their maximum widths. Horizontal alignment comes from
 * FlowLayout's alignment setting; vertical alignment within a row comes from the constructor
 * value.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Vector;

public class BottomUpFlowLayout extends FlowLayout
{
public static final boolean DistributeWidth = true; // distribute gained space in chain to get full width window
public static final int Gap = 5; // gap between components in a row

// vertical alignment of components within a row:
public static final int TOP       = 0;
public static final int V_CENTER  = 1;
public static final int BOTTOM    = 2;

/**
 * align goes to FlowLayout and is read back in revFitComponents; for vAlign, any value other than
 * V_CENTER or BOTTOM behaves like TOP.
 */
public BottomUpFlowLayout(int align, int vAlign)
{
super(align);

m_verticalAlign = vAlign;
} // constructor

/**
 * Walks backward from nIndex, counting components while they fit in availableWidth with Gap after
 * each visible one; invisible components are counted but use no width. For example, with width 100
 * and preferred widths 40, 40, 30 from the end, 40 leaves 55, the next 40 leaves 10, and 30 stops
 * the walk, giving 2.
 */
int calcNumRevFittingComponents(int nIndex, Container target, int availableWidth)
{
int nNumFittingComponents = 0;
 
for (int i = nIndex; i >= 0; i--)
	{
	Component component = target.getComponent(i);

	if (component.isVisible())
		{
		Dimension dim = component.getPreferredSize();
		if (dim.width > availableWidth) // this component does not fit
			{
			break;
			}
		availableWidth -= (dim.width + Gap);
		}

	nNumFittingComponents++;
	} // for (...)

// a single non-fitting component still gets a row of its own
return nNumFittingComponents > 1 ? nNumFittingComponents : 1;
} // calcNumRevFittingComponents

/**
 * Array slots are indexed from the row's first component; invisible components keep 0, so
 * distribute gives them no width.
 */
int[] getRevComponentsMaxWidth(int nIndexLast, int nNumComponents, Container target)
{
int[] maxWidthArray = new int[nNumComponents];
int nIndex = nIndexLast - nNumComponents + 1;

for (int i = nIndexLast; i >= nIndex; i--)
	{
	Component component = target.getComponent(i);
	if (component.isVisible())
		maxWidthArray[i - nIndex] = component.getMaximumSize().width;
	}

return maxWidthArray;
} // getRevComponentsMaxWidth

int calcRevComponentsMaxHeight(int nIndexLast, int nNumComponents, Container target)
{
int nMaxHeight = 0;
int nIndex = nIndexLast - nNumComponents + 1;

for (int i = nIndexLast; i >= nIndex; i--)
	{
	Component component = target.getComponent(i);

	if (component.isVisible())
		{
		Dimension maxSize = component.getMaximumSize();
		if (maxSize.height > nMaxHeight)
			nMaxHeight = maxSize.height;
		}
	}

return nMaxHeight;
} // calcRevComponentsMaxHeight

int getNumVisibleComps(int nIndexLast, int nNumComponents, Container target)
{
int nNumVisible = 0;
int nIndex = nIndexLast - nNumComponents + 1;

for (int i = nIndexLast; i >= nIndex; i--)
	{
	Component component = target.getComponent(i);
	if (component.isVisible())
		nNumVisible++;
	}

return nNumVisible;
} // getNumVisibleComps

void revFitComponents(int nIndexLast, int nNumComponents, Container target, int xStart, int yStart, int windowWidth, int nHeight)
{
int[] maxWidthArray = getRevComponentsMaxWidth(nIndexLast, nNumComponents, target);
// The width left after the gaps between visible components is shared out, each share capped at
// that component's maximum; maxWidthArray then holds the assigned widths, and nWantedWidth is the
// width no component could take.
int nWantedWidth = distribute(windowWidth - ((getNumVisibleComps(nIndexLast, nNumComponents, target) - 1) * Gap), maxWidthArray);

int x = windowWidth;
// Components are laid from the right edge leftward, so spare width shifts the row: all of it for
// left alignment, half for centered, none for right.
if (nWantedWidth > 0) // calculate new position when there is space to spare
	{
	int align = getAlignment();
	if (align == CENTER)
		{
		x -= nWantedWidth / 2;
		}
	else if (align != RIGHT) // LEFT or default
		{
		x -= nWantedWidth;
		}
	}

int nIndex = nIndexLast - nNumComponents + 1;
for (int i = nIndexLast; i >= nIndex; i--)
	{
	Component component = target.getComponent(i);

	if (component.isVisible())
		{
		Dimension maxSize = component.getMaximumSize();
		int nWidth = maxWidthArray[i - nIndex];
		// A component never gets taller than its maximum height; the rest of the row height is
		// used by vertical alignment.
		int h = (nHeight > maxSize.height) ? maxSize.height : nHeight;

		x -= nWidth;

		int y = yStart;
		if (m_verticalAlign == V_CENTER)
			y += (nHeight - h) / 2; // vertically centered
		else if (m_verticalAlign == BOTTOM)
			y += nHeight - h;

		component.setBounds(xStart + x, y, nWidth, h);

		x -= Gap;
		}
	}
} // revFitComponents

public void layoutContainer(Container target)
{
Dimension size = target.getSize();
Insets insets = target.getInsets();

int nNumComponents = target.getComponentCount();

// A Gap-wide margin is kept on every side inside the insets.
int availableWidth = size.width - (insets.left + insets.right) - (2 * Gap);
int availableHeight = size.height - (insets.top + insets.bottom) - (2 * Gap);

// group components so that they fit on "windowWidth" wide rows
Vector rowComponentsVector = new Vector();
int nCurrentIndex = nNumComponents - 1;
int nRowComponents;
// Rows are collected from the end, so element 0 of rowComponentsVector is the bottom row and the
// last element holds component 0.
while (nCurrentIndex >= 0) {
	nRowComponents = calcNumRevFittingComponents(nCurrentIndex, target, availableWidth);
	rowComponentsVector.addElement(new Integer(nRowComponents));
	nCurrentIndex -= nRowComponents;
   }

int[] rowHeightArray = new int[rowComponentsVector.size()];
int nFirstIndex = 0;
// Walking the vector from its end visits the rows top-down, so nFirstIndex tracks the index of
// each row's first component.
for (int i = rowHeightArray.length - 1; i >= 0; i--)
	{
	nRowComponents = ((Integer)rowComponentsVector.elementAt(i)).intValue();
	rowHeightArray[i] = calcRevComponentsMaxHeight(nFirstIndex + nRowComponents - 1, nRowComponents, target);
	nFirstIndex += nRowComponents;
	}

// vertically distribute:
availableHeight -= (rowHeightArray.length - 1) * Gap;

// Each row's height becomes its share of the available height, capped at its tallest maximum; the
// returned leftover is not used.
distribute(availableHeight, rowHeightArray);

int xStart = insets.left + Gap;
int yStart = insets.top + Gap;

nFirstIndex = 0;

for (int i = rowHeightArray.length - 1; i >= 0; i--)
	{
	nRowComponents = ((Integer)rowComponentsVector.elementAt(i)).intValue();
	int nRowHeight = rowHeightArray[i];

	revFitComponents(nFirstIndex + nRowComponents - 1, nRowComponents, target, xStart, yStart, availableWidth, nRowHeight);

	nFirstIndex += nRowComponents;
	yStart += nRowHeight + Gap;
	}
} // layoutContainer

/**
 * Splits amount evenly among the entries, caps each share at its value in maxima and passes any
 * excess on to the uncapped entries; uncapped entries are overwritten in place with their share,
 * and capped ones keep their maximum. For example, amount 100 with maxima {30, 200} gives shares
 * of 50, which caps the first at 30 with 20 over; the second then gets 70, leaving {30, 70} and
 * returning 0. The return value is the amount no entry could take.
 */
int distribute(int amount, int[] maxima)
{
int nNumPending = maxima.length;
int[] widthArray = new int[maxima.length];
int nSlack = amount;

while (nSlack > 0 && nNumPending > 0)
	{
	int nWidthUnit = nSlack / nNumPending;
	nSlack = 0;

	for (int i = 0; i < maxima.length; i++)
		{
		if (widthArray[i] >= 0) // not already overflowed, as yet
			{
			widthArray[i] += nWidthUnit;
			if (widthArray[i] > maxima[i]) // overflow
				{
				nSlack += widthArray[i] - maxima[i];
				// The -1 mark also tells the final loop to leave this entry at its maximum.
				widthArray[i] = -1; // do not reconsider this
				nNumPending--;
				}
			}
		}
	}

for (int i = 0; i < maxima.length; i++)
	{
	if (widthArray[i] != -1) // not already overflowed, as yet
		maxima[i] = widthArray[i];
	}

return nSlack;
} // distribute

int m_verticalAlign;
} // class BottomUpFlowLayout
