/*
 * Builds a Swing panel where the user names a new favorite and picks the folder it goes into, then
 * adds either one query document or one or more directory items to the application's favorite
 * model. The public constructors chain to the protected layout constructor and then prefill the
 * name field from what is being added. The caller then calls accept() to add and save, or cancel()
 * to reload from storage. Both decide whether to touch storage from the model's modified flag, so
 * they act on every change the model has flagged, not only the new favorite.
 */
package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.DialogUtilities;
import com.valvovel.img.query.client.remote.IRemoteDocument;
import com.valvovel.img.query.datadefinition.IDirectoryItem;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AddFavoritePanel extends JPanel implements ActionListener
  {     
    protected static final int GAP       = 10;
    protected static final int SMALLGAP = 5;
    
    /**
     * Kind codes for the protected constructor. They only pick the description text, and any value
     * other than ADD_DOCUMENT gets the connection text.
     */
    protected static final int ADD_DOCUMENT   = 1;
    protected static final int ADD_CONNECTION = 2;
    
    //  panel for adding one or more connections as favorites
    public AddFavoritePanel(QueryResource resource, 
                            QueryApplication application,
                            IDirectoryItem[] favIConnection)
      {
        // The chained constructor builds every component, including m_nameField, which the code
        // below fills in.
        this(resource, application, ADD_CONNECTION);
        
        m_favIConnection = favIConnection;
        m_favDoc = null;
        if (m_favIConnection != null)
          {
            // With exactly one item its name is proposed. With several the field is disabled,
            // because accept() applies a typed name only when a single item is added, so each item
            // keeps its own name. A null or empty array leaves the field enabled and blank.
            if (m_favIConnection.length == 1)
              {
                m_nameField.setText(m_favIConnection[0].getName());
              }
            else if (m_favIConnection.length > 1)
              {
                m_nameField.setEnabled(false);
              }
          }
      }
      
    /**
     * Panel for adding a query document; the document's name is proposed as the favorite name.
     */
    public AddFavoritePanel(QueryResource resource, 
                            QueryApplication application,
                            QueryDocumentBase favDoc)
      {
        this(resource, application, ADD_DOCUMENT);
        
        m_favIConnection = null;
        m_favDoc = favDoc;
        if (m_favDoc != null)
          {
            m_nameField.setText(m_favDoc.getDocumentName());
          }
      }
      
    //  build the panel layout for the given favorite type
    protected AddFavoritePanel(QueryResource resource, 
                               QueryApplication application,
                               int iFavType)
      {
        m_queryApplication = application;
        m_queryResource = resource;
        // The model is cached here so that accept() and cancel() work on the same instance the
        // folder tree shows.
        m_favoriteModel = m_queryApplication.getFavoriteModel();

        //  create the image panel
        JComponent favImage = new JLabel(resource.getIcon("OpenFavorite"));
        favImage.setBorder(BorderFactory.createEmptyBorder());
        
        //  create the add description
        String sAddDescription;
        switch (iFavType)
          {
          case ADD_DOCUMENT:
            sAddDescription = "Text.AddFavoriteDocument";
            break;
          
          case ADD_CONNECTION:
          default:
            sAddDescription = "Text.AddFavoriteConnection";
            break;
          }

        // A read-only, transparent, word-wrapping text area serves as a multi-line label for the
        // description.
        JTextArea addDescLabel = new JTextArea(resource.getString(sAddDescription));
        addDescLabel.setEditable(false);
        addDescLabel.setOpaque(false);
        addDescLabel.setLineWrap(true);
        addDescLabel.setWrapStyleWord(true);
        
        //  create the panel
        //  1. add the image and the text area to the left panel
        JPanel panelLeft = new JPanel(new BorderLayout(GAP, GAP));
        panelLeft.add(favImage, BorderLayout.WEST);
        panelLeft.add(addDescLabel, BorderLayout.CENTER);
         
        // 2. create the name panel
        JLabel nameLabel = new JLabel(m_queryResource.getString("Text.FavoriteName"));
        m_nameField = new JTextField();
        DialogUtilities.setTextMargin(2,2,m_nameField);
        
        JPanel namePanel = new JPanel();
        namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
        namePanel.add(nameLabel);
        namePanel.add(Box.createHorizontalStrut(SMALLGAP));
        namePanel.add(m_nameField);
        
        // 3. create the top panel
        JPanel topPanel = new JPanel(new BorderLayout(SMALLGAP, SMALLGAP));
        topPanel.add(panelLeft, BorderLayout.NORTH);
        topPanel.add(namePanel, BorderLayout.SOUTH);
        
        //  create the favorite panel
        // 1. create the label
        JPanel favPanel = new JPanel();
        favPanel.setLayout(new BoxLayout(favPanel, BoxLayout.Y_AXIS));
        favPanel.add(new JLabel(m_queryResource.getString("Text.CreateInFolder")));
        
        // 2. create the favorite folder pane, showing folders only
        m_favoriteFolderPane = new FavoriteTree(m_queryResource,
                                                m_queryApplication.getFavoriteModel(),
                                                FavoriteModel.FILTER_WITH_FOLDERS);
        // The tree gets the FILTER_WITH_FOLDERS mask, so it lists folders only. It is made
        // organizable, with the add-favorite toolbar on its east side.
        m_favoriteFolderPane.setOrganizable(true);
        m_favoriteFolderPane.setOrganizeToolbar(OrganizeFavoriteToolbar.TOOLBAR_ADDFAVORITE);
        m_favoriteFolderPane.setOrganizeToolbarPosition(BorderLayout.EAST);
        
        //  create the tree panel
        JPanel treePanel = new JPanel(new BorderLayout(SMALLGAP, SMALLGAP));
        treePanel.add(favPanel, BorderLayout.WEST);
        treePanel.add(m_favoriteFolderPane, BorderLayout.CENTER);
        
        //  set this panel
        setLayout(new BorderLayout(2 * GAP, 2*GAP));
        setBorder(BorderFactory.createEmptyBorder(SMALLGAP, SMALLGAP, SMALLGAP, SMALLGAP));
        add(topPanel, BorderLayout.NORTH);
        add(treePanel, BorderLayout.CENTER);
        
        setPreferredSize(new Dimension(300, 250));
      }

    //  ActionListener implementation
    public void actionPerformed(ActionEvent e)
      {
      }

    /**
     * Adds the favorite to the folder selected in the tree, then saves the model if it reports a
     * change.
     */
    public void accept()
      {
        Favorite parent = m_favoriteFolderPane.getSelectedFavorite();

        // With nothing selected, the new favorite goes under the model's root folder.
        if (parent == null)
            parent = m_favoriteModel.getRootFavorite();

        String sName = m_nameField.getText();

        // If the selection is not a folder, nothing is added, but the save check below still runs.
        if (parent instanceof FavoriteFolder && sName != null) 
          {
            FavoriteFolder parentFolder = (FavoriteFolder)parent;
            // This document branch needs an IRemoteDocument with a non-empty path. In a connection
            // panel m_favDoc is null, so the instanceof test fails and the connection branch is
            // used instead.
            if (m_favDoc instanceof IRemoteDocument &&
                m_favDoc.getDocumentPath() != null &&
                m_favDoc.getDocumentPath().length() > 0)
              {
                IRemoteDocument remoteDoc = (IRemoteDocument)m_favDoc;
                String sDirItemUID = remoteDoc.getDocDirItemUID();
                String sDocString = m_favDoc.getDocumentPath();
                // A blank name falls back to the document path; for example, an empty field with
                // path "reports/q1" gives a favorite named "reports/q1".
                if (sName.length() == 0)
                    sName = sDocString;

                FavoriteDocument favoriteDoc;
                // A remote document also records its directory item UID, while a local one is
                // stored by path only.
                if (remoteDoc.isRemote())
                    favoriteDoc = new FavoriteDocument(sName, sDirItemUID, sDocString);
                else
                    favoriteDoc = new FavoriteDocument(sName, sDocString);

                m_favoriteModel.addFavorite(parentFolder, favoriteDoc);
              } 
            else if (m_favIConnection != null)
              {
                FavoriteConnection favoriteConn;
                // Each item becomes its own FavoriteConnection, which holds a clone of the item,
                // and is added to the folder in array order.
                for (int i=0; i<m_favIConnection.length; ++i)
                  {
                    favoriteConn = new FavoriteConnection(m_favIConnection[i]);
                    // A typed name is applied only when exactly one item is added and the name is
                    // not empty. The cloned directory item is renamed as well as the favorite.
                    if (m_favIConnection.length == 1 && sName.length() > 0)
                      {
                        favoriteConn.setName(sName);
                        favoriteConn.getDirectoryItem().setName(sName);
                      }
    
                    m_favoriteModel.addFavorite(parentFolder, favoriteConn);
                  }
              }
          }

        // Storage is written only when the model reports a change, so a call that added nothing
        // leaves storage alone unless the model was already flagged.
        if (m_favoriteModel.isModified())
            m_favoriteModel.saveFavorites();
      }
    
    /**
     * Reloading from storage drops every unsaved change the model has flagged, not only work done
     * in this panel.
     */
    public void cancel()
      {
        if (m_favoriteModel.isModified())
            m_favoriteModel.readFavorites();
      }
      
    protected QueryResource m_queryResource;
    protected QueryApplication m_queryApplication;
    protected FavoriteModel m_favoriteModel;
    
    /**
     * The public constructors set at most one of these two and null the other; accept() checks
     * them to decide what to add.
     */
    protected IDirectoryItem[] m_favIConnection;
    protected QueryDocumentBase m_favDoc;
    
    protected JTextField m_nameField;
    protected FavoriteTree m_favoriteFolderPane;
  } // End of AddFavoritePanel class
