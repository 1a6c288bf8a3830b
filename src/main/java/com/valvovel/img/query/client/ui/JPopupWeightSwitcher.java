package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Shows a component either in a lightweight popup panel or in a heavyweight
 * dialog, and moves it between the two when the mode changes.
 */
public class JPopupWeightSwitcher {

	/*
	 * Constructor
	 */
	public JPopupWeightSwitcher(
		Component            parentToUse,
		String            title,
		Point             initPos
	) {
		m_parent = parentToUse;
		m_title = title;
		m_initPos = initPos;
	}

	/**
	 * Releases the containers, so a dialog or popup never outlives this switcher.
	 */
	protected void finalize() {
		setComponent(null);
	}

	/**
	 * Get the component that is to be shown with the interface.
	 */
	public Component getComponent() {
		return m_component;
	}


	/**
	 * Use this method to set the component to be shown.  This component
	 * needs not be already added to a container.  It can be set to null
	 * at any time and this will free the component from the parent and
	 * free it from being showned as a dialog.  No allocation of the
	 * dialog is done until the visible flag is set and refresh is called.
	 */
	public void setComponent(Component component) {
		Component old = m_component;
		m_component = component;
		// Setting the component to null tears down both containers and clears visibility; a
		// non-null component replaces the old one in any existing container.
		if (m_component != null && old != null && old != m_component && m_container != null) {
			Container target = (m_container == m_hwContainer) ? m_hwContainer.getContentPane() : m_container;
			target.remove(old);
			target.add(m_component, BorderLayout.CENTER);
			target.invalidate();
			target.validate();
		}
		if (m_component == null) {
			if (m_lwContainer != null) {
				JPopupPanel panel = m_lwContainer;
				panel.hidePopup();
				Container parent = panel.getParent();
				if (parent != null) {
					parent.remove(panel);
				}
				m_lwContainer = null;
			}
			if (m_hwContainer != null) {
				m_hwContainer.dispose();
				m_hwContainer = null;
			}
			m_container = null;
			m_visible = false;
		}
	}
	
	/**
	 * This will set the parent to use the next time the component is
	 * shown.
	 */
	public void setParentToUse(Component parent) {
		m_parent = parent;
	}

	public boolean isLightWeight() {
		return m_isLightWeight;
	}

	public void setLightWeight(boolean yes) {
		// A null m_container forces a refresh even when the mode is unchanged, so the first call
		// always builds a container.
		if (m_isLightWeight != yes || m_container == null) {
			m_isLightWeight = yes;
			refresh();
		}
	}

	public boolean isVisible() {
		return m_visible;
	}

	/**
	 * Set the visibility of the component.
	 */
	public void setVisible(boolean yes) {
		m_visible = yes;
		refresh();
	}

	/**
	 * Reset the user interface, which will do a lot of work if the mode has changed
	 * from light to heavy weight.  This is called whenever the isLightWeight flag
	 * is changed or the visibility is set.
	 */
	public void refresh() {
		// Nothing is shown without a component, so visibility changes made earlier apply only on a
		// later refresh.
		if (m_component == null) return;

		if (m_visible) {
			if (m_isLightWeight) {
				// We are light weight and visible
				if (m_container != null && !(m_container instanceof JPopupPanel)) {
					// We are transitioning to lw, take the component out of
					// the heavy weight container
					m_hwContainer.remove(m_component);
					// Time to hide the old container
		  			m_hwContainer.setVisible(false);
			   		// Put the component in the palette
					if (m_lwContainer != null) {
						m_lwContainer.add(m_component, BorderLayout.CENTER);
						// Do a proper layout
						m_lwContainer.invalidate();
						m_lwContainer.validate();
					}
				}

				if (m_lwContainer == null) {
					createLightWeightContainer();
				}
				// createLightWeightContainer calls refresh recursively, but once m_lwContainer is
				// set that inner call does not build again.
				m_container = m_lwContainer;
			} else { // Heavy weight
				if (m_container != null && !(m_container instanceof JDialog)) {
					// We are transitioning to heavy weight
					Container container = m_lwContainer;
					container.remove(m_component);
		  			((JComponent) container).setVisible(false);
			   		// Put the component in the dialog
					if (m_hwContainer != null) {
						m_hwContainer.getContentPane().add(m_component, BorderLayout.CENTER);
					}
				}

				if (m_hwContainer == null) {
					createHeavyWeightContainer();
				}
				m_container = m_hwContainer;
			}
			// We are visible
			if (m_container != null) {
				m_container.setVisible(true);
			}
		} else { // We are not displayed
			if (m_hwContainer != null) {
				m_hwContainer.setVisible(false);
			}
			if (m_lwContainer != null) {
				m_lwContainer.setVisible(false);
			}
		}
	}

	/**
	 * Create the lightweight component.
	 */
	protected void createLightWeightContainer() {
		if (m_lwContainer == null) {
			// Let us construct the popup panel for the component
			JPopupPanel newContainer = new JPopupPanel(true);
			newContainer.setTitle(m_title);
			// Set up components and flags
			setupContainer(newContainer);
			// Place the new container at the initial position
			// relative to the parent.
			Point screenLoc = new Point(m_initPos);
			// m_initPos is relative to m_parent; the conversion requires a non-null parent here,
			// unlike the heavy-weight path.
			SwingUtilities.convertPointToScreen(screenLoc, m_parent);
			newContainer.setLocationOnScreen(screenLoc.x, screenLoc.y);
			newContainer.pack();
			newContainer.showPopup(m_parent);
	
			// Set our member variable
			m_lwContainer = newContainer;
			refresh();
		}
	}

	/**
	 * Create the heavyweight component.
	 */
	protected void createHeavyWeightContainer() {
		if (m_hwContainer == null) {
			// Let us show the component in a dialog.
			Frame frame = JOptionPane.getFrameForComponent(m_parent);
			WindowsDialog  fakeParent = new WindowsDialog(frame);

			fakeParent.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			fakeParent.setTitle(m_title);
		
			// Set up components and flags
			setupContainer(fakeParent.getContentPane());
		
			Point p = new Point(m_initPos);
			if (m_parent != null) {
				SwingUtilities.convertPointToScreen(p, m_parent);
			}
			fakeParent.addComponentListener(new ComponentAdapter() {
				public void componentShown(ComponentEvent ce) {}
				// Closing the dialog by the user tears everything down; hides made by refresh are
				// ignored, and m_visible is cleared first so nothing reshows it.
				public void componentHidden(ComponentEvent ce) {
					if (!m_visible || m_isLightWeight || ce.getComponent() != m_hwContainer
							|| ce.getComponent().isVisible()) {
						return;
					}
					m_visible = false; // No refresh until we set it to visible
					JPopupWeightSwitcher.this.setComponent(null);
				}
			});

			// Place the dialog at the initial position, relative to
			// the parent if we have one.
			fakeParent.setLocation(p);
			fakeParent.pack();
			fakeParent.show();
			fakeParent.toFront();

			// Set the member variable
			m_hwContainer = fakeParent;
		}
	}

	/**
	 * Get the container that is being shown, which may be null if the component
	 * has not been shown yet.
	 */
	public Container getContainer() {
		return m_container;
	}

	/**
	 * Make any changes to the container after construction but before mapping it to
	 * the screen.
	 */
	protected void setupContainer(Container container) {
		container.setLayout(new BorderLayout());
		container.add(m_component, BorderLayout.CENTER);
	}

	/**
	 * Members.
	 */
	protected String				m_title;
	protected Point				m_initPos;
	protected Component			m_parent;		// Needed for realization
	protected Component			m_component;
	protected boolean				m_isLightWeight;
	protected Container			m_container;	// Either light or heavy weight
	protected JPopupPanel	m_lwContainer;
	protected JDialog			m_hwContainer;
	protected boolean				m_visible;
}
