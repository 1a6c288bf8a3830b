/*
 * A Swing dialog owned by the frame of a given component that closes and disposes itself on Escape
 * and passes its own window events on to registered IModalDialogListeners. Escape becomes a
 * WINDOW_CLOSING event, whether it is caught by a key binding on the content pane or by a key
 * listener on the dialog. With DISPOSE_ON_CLOSE that event disposes the dialog, and hiding it
 * through setVisible disposes it too. dispose detaches the UI delegates of buttons and text
 * components. The m_bUninstalledUI flag makes the next addNotify restore them before the peer is
 * created, so a disposed dialog can be shown again.
 */
package com.valvovel.img.query.client.lib.awt;

import com.valvovel.img.query.client.lib.Debug;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.TextUI;
import javax.swing.text.JTextComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class WindowsDialog  extends JDialog
	implements IModalDialog, WindowListener
{
	/**
	 * Set by the first addNotify so the insets are added to the size once, not every time the
	 * dialog is displayed again.
	 */
	protected boolean           m_fComponentsAdjusted = false;
	protected EventListenerList m_listenerList        = new EventListenerList();
	/**
	 * Created on the first window event that has a listener to receive it, then reused for every
	 * later notification of any kind.
	 */
	protected IModalDialogEvent m_event;
	/**
	 * True between dispose and the next addNotify, while buttons and text components have no UI
	 * delegate.
	 */
	protected boolean           m_bUninstalledUI = false;

	/**
	 * Escape with no modifiers; the same stroke object is used both to register and to unregister
	 * the content-pane binding.
	 */
	protected transient KeyStroke m_ksEscape        = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 );
	protected EscCancelAction     m_escCancelAction = new EscCancelAction();


	public WindowsDialog( Component cmp )
	{
		// The owner is the Frame that contains cmp, as found by JOptionPane.
		super( JOptionPane.getFrameForComponent( cmp ) );
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener( this );
		// The WHEN_IN_FOCUSED_WINDOW binding catches Escape wherever focus is inside the dialog;
		// the key listener below covers Escape delivered to the dialog window itself.
		registerContentPaneKeyboradAction( WindowsDialog.this.getContentPane() );
		addKeyListener( new KeyListener() {
			public void keyPressed( KeyEvent e )
			{
				if ( e.getKeyCode() == KeyEvent.VK_ESCAPE )
					onEscapePressed();
			}
			public void keyReleased( KeyEvent e ) {}
			public void keyTyped( KeyEvent e ) {}
		});

	}


	public WindowsDialog( Component caller, boolean modal )
	{
		this( caller );
		setModal( modal );
	}


	public WindowsDialog( Component cmp, String str )
	{
		this( cmp );
		setTitle( str );
	}

	public WindowsDialog( Component cmp, String str, boolean modal )
	{
		this( cmp );
		setTitle( str );
		setModal( modal );
	}

	public void setContentPane(Container contentPane)
	{
		// The binding moves from the old pane to the new one; without the unregister the old pane
		// would keep closing this dialog on Escape.
		unregisterContentPaneKeyboradAction( WindowsDialog.this.getContentPane() );
		super.setContentPane( contentPane );
		registerContentPaneKeyboradAction( WindowsDialog.this.getContentPane() );
	}

	public void finalize()
	{
        Debug.TRACE_FINALIZE(this);	    
	}

	static final boolean DIALOG_DEBUG = true;
    
    public boolean isClosable() { return false; }
    public void setClosable( boolean b ) {}

    public void addNotify()
	{
		// Read before super.addNotify, because that call gives the window a peer and with it real
		// insets.
		Dimension d = getSize();
		// Shown again after dispose: give buttons and text components their UI delegates back.
		if ( m_bUninstalledUI )
		{
			reinstallUI( this );
			m_bUninstalledUI = false;
		}
		super.addNotify();

		// Only if addNotify has not been called before.
		if( m_fComponentsAdjusted )
			return;

		// Example: a 300x200 size with insets of 4 left, 4 right, 30 top and 4 bottom becomes
		// 308x234, keeping the full 300x200 inside the border.
		Insets ins = getInsets();

		// Adjust the size by the size of the Insets
		setSize( ins.left + ins.right + d.width, ins.top + ins.bottom + d.height );

		m_fComponentsAdjusted = true;
	}




	public void setVisible( boolean b )
	{
		// Only a real change of visibility does anything, so hiding an already hidden dialog does
		// not dispose it a second time.
		if (b != isVisible())
		{
			super.setVisible( b );
			// Under the default DISPOSE_ON_CLOSE, hiding also disposes, so closeDialog releases
			// the window as well.
			if ( !b && getDefaultCloseOperation() == DISPOSE_ON_CLOSE )
				dispose();
		}
	}

	public void closeDialog()
	{
		setVisible( false );
	}

	public void showDialog()
	{
		setVisible( true );
	}

	public void showDialog( boolean modal )
	{
		setModal( modal );
		setVisible( true );
	}

	public void dispose()
	{
		System.out.println( getClass().getName() + ".dispose..." );
		// The flag stops repeated dispose calls from walking the tree again; addNotify clears it.
		if ( !m_bUninstalledUI )
		{
			CSTextComponentUtil.clearFocusComponent();
			uninstallUI( this );
			m_bUninstalledUI = true;
		}
		super.dispose();
	}
	
	/**
	 * Sends mouse-exit and focus-lost events to heavyweight containers, then
	 * recursively detaches the UI delegates of buttons and text components
	 * and turns off autoscrolling.
	 */
	protected void uninstallUI( Container comp )
	{
		// The synthetic mouse-exit and focus-lost events go only to a displayable heavyweight
		// container, before its children lose their delegates.
		if ( comp.isDisplayable() && !comp.isLightweight() )
		{
			MouseEvent me = new MouseEvent( comp, MouseEvent.MOUSE_EXITED,
									0L, 0, 0, 0, 0, false );
			FocusEvent fe = new FocusEvent( comp, FocusEvent.FOCUS_LOST );
			comp.dispatchEvent( me );
			comp.dispatchEvent( fe );
		}	

		for ( int i = 0, n = comp.getComponentCount(); i < n; i++ )
		{
			Component obj = comp.getComponent( i );
			if ( obj instanceof JComponent )
			{
				// Buttons and text components lose their UI delegate, and every JComponent loses
				// autoscrolling and is searched recursively.
				if ( obj instanceof AbstractButton )
					((AbstractButton)obj).setUI( (ButtonUI)null );
				else
				if ( obj instanceof JTextComponent )
					((JTextComponent)obj).setUI( (TextUI)null );
				((JComponent)obj).setAutoscrolls( false );
				uninstallUI( (JComponent)obj );
			}
			else
			if ( obj instanceof Container )
				uninstallUI( (Container)obj );
		}
	}

	private void reinstallUI( Container comp )
	{
		for ( int i = 0, n = comp.getComponentCount(); i < n; i++ )
		{
			Component obj = comp.getComponent( i );
			// updateUI fetches a fresh delegate from the current look and feel, undoing
			// setUI(null); every container, including components just updated, is then descended
			// into.
			if ( obj instanceof AbstractButton )
				((AbstractButton)obj).updateUI();
			else
			if ( obj instanceof JTextComponent )
				((JTextComponent)obj).updateUI();
			if ( obj instanceof Container )
				reinstallUI( (Container)obj );
		}
	}

	/*
		Listener code
	 */

	public void addIModalDialogListener(IModalDialogListener l)
	{
		// Stored under the IModalDialogListener class key, which each window callback below
		// matches by identity.
		m_listenerList.add( IModalDialogListener.class, l );
	}

	public void removeIModalDialogListener(IModalDialogListener l) {
		m_listenerList.remove(IModalDialogListener.class, l);
	}


	public void windowOpened(WindowEvent e) {

		// The array holds class/listener pairs, so stepping back by two from the end reaches each
		// listener, most recently added first; with no listeners no event is created.
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class ) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogOpened(m_event);
			}
		}
	}

	public void windowClosing(WindowEvent e) {

		// Reached from the title-bar close and from onEscapePressed; listeners run before JDialog
		// applies the default close operation.
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class ) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogClosing(m_event);
			}
		}
	}

	public void windowClosed(WindowEvent e) {

		// Arrives after dispose has run, so listeners see buttons and text components without UI
		// delegates.
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class ) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogClosed(m_event);
			}
		}
	}

	public void windowIconified(WindowEvent e) {

		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class ) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogIconified(m_event);
			}
		}
	}

	public void windowDeiconified(WindowEvent e) {

		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogDeiconified(m_event);
			}
		}
	}

	public void windowActivated(WindowEvent e) {

		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogActivated(m_event);
			}
		}
	}

	public void windowDeactivated(WindowEvent e) {
		Object[] listeners = m_listenerList.getListenerList();
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (listeners[i]== IModalDialogListener.class ) {
				if(m_event == null)
					m_event = new IModalDialogEvent(this);
				((IModalDialogListener)listeners[i+1]).dialogDeactivated(m_event);
			}
		}
	}

	protected void unregisterContentPaneKeyboradAction( Container cont )
	{
		// A null or non-JComponent pane is skipped without error.
		if ( cont != null && cont instanceof JComponent )
		{
			((JComponent)cont).unregisterKeyboardAction( m_ksEscape  );
		}
	}

	protected void registerContentPaneKeyboradAction( Container cont )
	{
		if ( cont != null && cont instanceof JComponent )
		{
			((JComponent)cont).registerKeyboardAction( m_escCancelAction, "ESC Cancel Dialog",  m_ksEscape, JComponent.WHEN_IN_FOCUSED_WINDOW );
		}
	}

	public void onEscapePressed()
	{
		// This takes the normal window-event path, so listeners get dialogClosing and
		// DISPOSE_ON_CLOSE then disposes, as with the title-bar close button.
		dispatchEvent( new WindowEvent( this, WindowEvent.WINDOW_CLOSING ) );
	}

	/**
	 * Inner class so the content-pane binding can call back into the enclosing dialog.
	 */
	public class EscCancelAction implements ActionListener
	{
		public void actionPerformed( ActionEvent e )
		{
			onEscapePressed();
		}
	}

}// WindowsDialog
