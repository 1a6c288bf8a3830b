/*
 * Lays out the visible children in one row or one column and gives them all the same size: the
 * largest preferred width and height among them, with the extent along the layout axis at least
 * m_nMinChildWidth. Children are separated by m_nGap. The group is centred along the axis within
 * the insets and aligned to the top or left edge on the other axis. Minimum and preferred size are
 * the same, and no per-component state is kept, so the add and remove callbacks do nothing.
 */
package com.valvovel.img.query.client.ui.helpers;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

class MessageBoxButtonsLayout
		implements LayoutManager {
		
		public MessageBoxButtonsLayout(int nGap, int nMinChildWidth, boolean bHorizontal) {
			m_nGap = nGap;
			m_nMinChildWidth = nMinChildWidth;
			m_bHorizontal = bHorizontal;
		}

		/* LayoutManager */
		public void addLayoutComponent(String name, Component comp) {
		}

		/* LayoutManager */
		public void removeLayoutComponent(Component comp) {
		}

		/* LayoutManager */
		public Dimension minimumLayoutSize(Container target) {
			return preferredLayoutSize(target);
		}

		/* LayoutManager */
		public Dimension preferredLayoutSize(Container target) {
			Dimension szChild = new Dimension();
			Dimension szContainer = new Dimension();
			computePreferredSize(target, szContainer, szChild);

			// add insets
			Insets insets = target.getInsets();
			szContainer.width += insets.left + insets.right;
			szContainer.height += insets.top + insets.bottom;

			return szContainer;
		}

		/* LayoutManager */
		public void layoutContainer(Container target) {

			Dimension szChild = new Dimension();
			Dimension szContainer = new Dimension();
			computePreferredSize(target, szContainer, szChild);

			// compute offset
			Insets insets = target.getInsets();
			Dimension szTarget = target.getSize();
			szTarget.width -= (insets.left + insets.right);
			szTarget.height -= (insets.top + insets.bottom);

			int x = insets.left;
			int y = insets.top;
			// The centring offset is clamped at zero, so a group larger than the space starts at
			// the inset edge and runs past the far side. For example, 300 pixels of inner width
			// and a 200-pixel group give x = left + 50.
			if (m_bHorizontal)
				x += Math.max(0, (szTarget.width - szContainer.width)/2);
			else
				y += Math.max(0, (szTarget.height - szContainer.height)/2);

			Component children[] = target.getComponents();
			for (int i=0; i<children.length; i++) {
				Component component = children[i];
				// Invisible children keep their old bounds and take no space or gap.
				if (children[i].isVisible()) {
					component.setSize(szChild);
					component.setLocation(x, y);
					if (m_bHorizontal)
						x += (szChild.width + m_nGap);
					else
						y += (szChild.height + m_nGap);
				}
			}
		}

		protected void computePreferredSize(Container target, /*OUT*/ Dimension szContainer, /*OUT*/ Dimension szChild) {

			// The minimum applies to the extent along the layout axis, so in vertical mode it
			// bounds the height.
			if (m_bHorizontal)
				szChild.width = m_nMinChildWidth;
			else
				szChild.height = m_nMinChildWidth;

			int nVisibleCount = 0;
			Component children[] = target.getComponents();
			for (int i=0; i<children.length; i++) {
				Component component = children[i];
				if (component.isVisible()) {
					Dimension prefD = component.getPreferredSize();
					szChild.width = Math.max(szChild.width, prefD.width);
					szChild.height = Math.max(szChild.height, prefD.height);
					nVisibleCount++;
				}
			}

			// With no visible children, szContainer stays 0 by 0 and only the insets remain.
			if (nVisibleCount > 0) {
				if (m_bHorizontal) {
					// For example, three buttons with preferred widths 60, 80 and 70, a minimum of
					// 75 and a gap of 5 give a child width of 80 and a container width of 3*80 +
					// 2*5 = 250.
					szContainer.width = (szChild.width * nVisibleCount) + (m_nGap * (nVisibleCount-1));
					szContainer.height = szChild.height;
				}
				else {
					szContainer.width = szChild.width;
					szContainer.height = (szChild.height * nVisibleCount) + (m_nGap * (nVisibleCount-1));
				}
			}
		}

		int m_nGap;
		int m_nMinChildWidth;
		boolean m_bHorizontal = true;
	}
