package com.valvovel.img.query.client.ui;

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
 * This class manages the POPUP REPLICA of a panel associated to a specific component. It can be 
 * either displayed as a light- or heavy-weight component upon request and it maintains an internal 
 * state of visibility. It can be bound to a specific parent component and initial position.
 *
 * Upon calls to <tt>finalize</tt> or <tt>setComponent</tt> with null argument, all resources 
 * associated to the POPUP REPLICA are reclaimed and the internal state set to non-visible.
 *
 * Typical usage sequence:
 * <ul>
 *   <li>Instantiate a <tt>JPopupWeightSwitcher</tt> specifying parent component and replica 
 *   position;</li>
 *   <li>Associate a Component with it through a call to <tt>setComponent</tt> and 
 *   initialization if needed;</li>
 *   <li>Query on weight (<tt>isLightWeight</tt>) and change if desired (<tt>setLightWeight</tt>);
 *   </li>
 *   <li>Change internal state of visibility (<tt>setVisible</tt>);</li>
 *   <li>Use the Component as any other GUI component.</li>
 * </ul>
 */
public class JPopupWeightSwitcher {
    
    //
    // Internal variables
    //
    protected String m_title;
    /**
     * Offset of the replica relative to m_parent; converted to screen coordinates each time a
     * container is created, so later moves of the parent do not move an existing container.
     */
    protected Point m_initPos;
    protected Component m_parent;
    protected Component m_component;
    protected boolean m_isLightWeight;
    protected Container m_container;
    /**
     * At most one container of each kind exists at a time; m_container points at whichever of the
     * two was last shown, or is null until the first visible refresh.
     */
    protected JPopupPanel m_lwContainer;
    protected JDialog m_hwContainer;
    protected boolean m_visible;

    /**
     * Constructs the requested environment for a POPUP REPLICA.
     * @param   parent  Parent component for heavyweight portion/offset for lightweight.
     * @param   title   Title for the POPUP REPLICA.
     * @param   initPos Position for the POPUP REPLICA.
     */
    public JPopupWeightSwitcher(Component parent, String title, Point initPos) {
        m_parent = parent;
        m_title = title;
        m_initPos = initPos;
    }

    /**
     * Disposes of all resources associated to this object.
     * @pre	None.
     * @post    No resources are still being used.
     */
    protected void finalize() {
        // When the panel is destroyed, reset all members
        setComponent(null);
    }

    /**
     * Returns the component (replica to be used and sized by the external caller).
     * @pre	None.
     * @post    The linked replica structure is untouched.
     * @return	The linked <tt>Component</tt> or null.
     */
    public Component getComponent() {
        return m_component;
    }

    /**
     * Sets the replica component to use.
     *
     * Passing a null reference hides the POPUP REPLICA, frees all its containers and sets the 
     * internal state to non-visible.
     * @pre	None.
     * @param   component   Object reference to a <tt>Component</tt>, or null.
     * @post    The component reference is the value passed in.
     */
    public void setComponent(Component component) {
        // A non-null component is only stored here; it is not added to an existing container until
        // refresh() or a container is created.
        m_component = component;
        
        if (m_component == null) {
            if (m_lwContainer != null) {
                // The popup is hidden before the reference is dropped; a dropped but still showing
                // popup could no longer be reached to hide it.
                m_lwContainer.hidePopup();
                m_lwContainer = null;
            }
            if (m_hwContainer != null) {
                // dispose() releases the dialog's native window; simply dropping the reference
                // would keep it on screen.
                m_hwContainer.dispose();
                m_hwContainer = null;
            }
            m_container = null;
            m_visible = false;
        } 
    }

    /**
     * Sets the component to use as parent when containers are created.
     * @pre	None.
     * @post    The related field reports the changed parameter.
     * @param   parent  Parent <tt>Component</tt>.
     */
    public void setParentToUse(Component parent) {
        m_parent = parent;
    }

    /**
     * Checks whether the component is being displayed as a light(ter)weight replica - Default is 
     * <tt>false</tt>.
     * @pre	None.
     * @post    The internal <tt>m_isLightWeight</tt> flag is untouched.
     * @return	True if light-weight, false if heavy-weight.
     */
    public boolean isLightWeight() {
        return m_isLightWeight;
    }

    /**
     * Change the attributes for the panel to use either a popup menu or a dialog.
     * @pre	None.
     * @post    Subsequent calls to <tt>setVisible</tt> and/or <tt>refresh</tt> will use the flag 
     * indicated.
     * @param   isLightWeight   Flag can be: false, use a heavy-weight component, or true, use 
     * light-weight to display the replica.
     */
    public void setLightWeight(boolean isLightWeight) {
        // With no container yet, a call with an unchanged flag still runs refresh() so a visible
        // replica gets its first container.
        if ((m_isLightWeight == isLightWeight) && (m_container != null)) {
            // Do not recreate
            return;
        }
        m_isLightWeight = isLightWeight;

        refresh();
    }

    /**
     * Returns the internal visibility state - defaults to <tt>false</tt>. It is set by 
     * <tt>setVisible()</tt> and cleared when the heavy-weight dialog gets hidden.
     * @pre	None.
     * @post    The internal <tt>m_visible</tt> flag is untouched.
     * @return	True if visible, false if hidden.
     */
    public boolean isVisible() {
        return m_visible;
    }

    /**
     * Switches the replica's visibility attribute to show or hide the window representation.
     * @pre	None.
     * @post    Subsequent calls to <tt>refresh</tt> will show replica or hide it according to state.
     * @param   visible With parameter value <tt>true</tt> replica is displayed, with value 
     * <tt>false</tt> it gets hidden.
     */
    public void setVisible(boolean visible) {
        // Only a change of state triggers refresh(); call refresh() directly to force redisplay
        // while already visible.
        if (m_visible == visible) {
            // Do not recreate
            return;
        }
        m_visible = visible;

        refresh();
    }

    /**
     * Shows POPUP REPLICA according to the current attribute set - If it is already in display mode it 
     * forces a refresh in the rendering.
     *
     * It keeps the components used for POPUP REPLICA active but hidden.
     * @pre	None.
     * @post    The replica, according to the parameters used, appears on screen, or is hidden.
     */
    public void refresh() {
        // Nothing is created or shown without a component, and m_visible keeps its value so a
        // later setComponent() plus refresh() can show it.
        if (m_component == null) {
            return;
        }

        if (m_visible) {
            // Decide which container component to use and manage it
            if (m_isLightWeight) {
                // If switching from heavy-weight to light-weight component, hide the dialog and 
                // create a light-weight one
                if (m_container == null || m_container instanceof JPopupPanel) {
                    // do nothing
                } else {
                    // The component is moved out of the dialog first, because an AWT component can
                    // belong to only one parent at a time.
                    m_hwContainer.remove(m_component);
                    m_hwContainer.setVisible(false);
                    // When the popup already exists the component is added back into it here;
                    // otherwise createLightWeightContainer() adds it through setupContainer().
                    if (m_lwContainer != null) {
                        m_lwContainer.add(m_component, BorderLayout.CENTER);
                        m_lwContainer.invalidate();
                        m_lwContainer.validate();
                    }
                }
                // If the component wasn't created previously create it now.
                if (m_lwContainer == null) {
                    // createLightWeightContainer() calls refresh() again; by then m_lwContainer is
                    // set, so the nested call only reuses the new popup and shows it.
                    createLightWeightContainer();
                }

                m_container = m_lwContainer;
            } else {
                // If switching from light-weight to heavy-weight component, hide the popup and 
                // create a heavy-weight one
                if (m_container == null || m_container instanceof JDialog) {
                    // do nothing
                } else {
                    // Mirror of the heavy-to-light switch: detach from the popup before adding to
                    // the dialog.
                    m_lwContainer.remove(m_component);
                    m_lwContainer.setVisible(false);
                    if (m_hwContainer != null) {
                        // No invalidate/validate pair here, unlike the popup branch; the
                        // setVisible(true) below redisplays the dialog.
                        m_hwContainer.getContentPane().add(m_component, BorderLayout.CENTER);
                    }
                }

                // If the component wasn't created previously create it now.
                if (m_hwContainer == null) {
                    createHeavyWeightContainer();
                }

                m_container = m_hwContainer;
            }

            // display it
            if (m_container != null) {
                m_container.setVisible(true);
            }
        } else {
            // Hiding keeps both containers alive so the next show reuses them instead of building
            // new ones.
            if (m_hwContainer != null) {
                m_hwContainer.setVisible(false);
            }
            if (m_lwContainer != null) {
                m_lwContainer.setVisible(false);
            }
        }
    }

    /*
     * Creates a light-weight container for the replica.
     */
    protected void createLightWeightContainer() {
        if (m_lwContainer == null) {
            JPopupPanel lwContainer = new JPopupPanel(true);
            lwContainer.setTitle(m_title);
            // Add the component to the panel
            setupContainer(lwContainer);

            // Set location
            Point pos = new Point(m_initPos);
            // Turns the parent-relative m_initPos into screen coordinates; this path does not
            // check m_parent for null, unlike the heavy-weight one.
            SwingUtilities.convertPointToScreen(pos, m_parent);
            lwContainer.setLocationOnScreen(pos.x, pos.y);
            // Layout it
            lwContainer.pack();
            // Show the popup
            lwContainer.showPopup(m_parent);

            // Remember for subsequent reuse
            m_lwContainer = lwContainer;
            // Refresh display
            refresh();
        }
    }

    /*
     * Creates a heavyweight container for the replica - It is managed as a dialog.
     */
    protected void createHeavyWeightContainer() {
        // Owner frame comes from m_parent so the dialog stays tied to that window.
        if (m_hwContainer == null) {
            // Create a dialog, title is the same as the panel.
            Frame owner = JOptionPane.getFrameForComponent(m_parent);
            JDialog hwContainer = new JDialog(owner);
            hwContainer.setTitle(m_title);

            // Add the component to the dialog
            setupContainer(hwContainer.getContentPane());

            // Set location:
            Point pos = new Point(m_initPos);
            // Without a parent, m_initPos is used unchanged as a screen position.
            if (m_parent != null) {
                // Convert panel position to its (new) window position
                SwingUtilities.convertPointToScreen(pos, m_parent);
            }

            // Monitor visibility attributes
            hwContainer.addComponentListener(new ComponentAdapter() {
                // Closing the dialog by the window manager clears the visibility state, so a later
                // setVisible(true) is not skipped as a no-op. The check avoids clearing it when
                // the dialog was hidden during a switch to light-weight.
                public void componentHidden(ComponentEvent e) {
                    if (!m_isLightWeight) {
                        m_visible = false;
                    }
                }
            });

            // Layout it
            hwContainer.setLocation(pos);
            hwContainer.pack();
            // The dialog is shown at once; refresh() then sets it visible again, which is
            // harmless.
            hwContainer.show();

            // Remember for subsequent reuse
            m_hwContainer = hwContainer;
        }
    }

    /**
     * Returns the POPUP REPLICA object references being used to display the data - Null if not 
     * initialized yet.
     * @pre	None.
     * @post    The linked structure is untouched.
     * @return	The linked <tt>Container</tt> or null.
     */
    public Container getContainer() {
        return m_container;
    }

    /*
     * Initializes the container's layout.
     * 
     * @param container The component's layout is to be changed.
     */
    protected void setupContainer(Container container) {
        // Add the component to the container
        container.setLayout(new BorderLayout());
        // The component is added to the new container; it must not still belong to the other
        // container at that point.
        container.add(m_component, BorderLayout.CENTER);
    }
}
