/*
 * Keeps one search tool module in static fields, together with a command instance that shows it.
 * Init must run first to store the resource and parent. UseDocument then builds the module for a
 * document, ChangeView re-initializes it for a new group content view (optionally under a new
 * parent), and UnuseDocument resets and drops it, after which UseDocument may run again. Calls
 * other than Init, UseDocument and GetSearchTool dereference the module, so they need a document
 * in use.
 */
package com.valvovel.img.query.client.ui.command;

import com.valvovel.img.query.client.QueryDocument;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.command.AbstractCommand;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.ui.GroupContentViewContext;
import com.valvovel.img.query.client.ui.dialogs.SearchResultSelectedListener;
import com.valvovel.img.query.client.ui.dialogs.SearchTool;

import java.awt.Component;
import java.awt.event.ActionEvent;

public class SearchToolCommand extends AbstractCommand {
    /**
     * Null until UseDocument runs and again after UnuseDocument.
     */
    static SearchToolModule TheSearchToolModule;
    static QueryResource sm_queryResource;
    static Component sm_parent;

    public SearchToolCommand(QueryResource queryResource, Component parent) {
        super(queryResource, "SearchTool");
    }

    public void actionPerformed(ActionEvent ae) {
        // Uses the shared module, so UseDocument must have run first.
        TheSearchToolModule.showSearchTool();
    }

    public static void Init(QueryResource queryResource, Component parent) {
        Debug.ASSERT(TheSearchToolModule == null);

        sm_queryResource = queryResource;
        sm_parent = parent;
    }

    public static void UseDocument(QueryDocument queryDocument) {
        // Requires Init to have stored the resource and parent, and no module to be in use yet.
        Debug.ASSERT((TheSearchToolModule == null) && (sm_queryResource != null) && (sm_parent != null));

        TheSearchToolModule = new SearchToolModule(sm_parent, sm_queryResource); 
        TheSearchToolModule.initialize(queryDocument, null, false);
    }

    public static void UnuseDocument() {
        Debug.ASSERT(TheSearchToolModule != null);
        // The module is re-initialized with no document, no view and the flag set to true before
        // the static reference is dropped.
        TheSearchToolModule.initialize(null, null, true);
        TheSearchToolModule = null;
    }

    public static void ChangeView(GroupContentViewContext groupContentViewContext, boolean moveScrollPane) {
        Debug.ASSERT(TheSearchToolModule != null);
        // Keeps the module's current document and only swaps the view context and scroll setting.
        TheSearchToolModule.initialize(TheSearchToolModule.m_queryDocument, groupContentViewContext, moveScrollPane);
    }

    public static void ChangeView(GroupContentViewContext groupContentViewContext, boolean moveScrollPane, Component newParent) {
        Debug.ASSERT(TheSearchToolModule != null);
        TheSearchToolModule.setParentToUse(newParent);
        TheSearchToolModule.initialize(TheSearchToolModule.m_queryDocument, groupContentViewContext, moveScrollPane);
    }

    public static void HideSearchTool() {
        TheSearchToolModule.hideSearchTool();
    }

    /**
     * Returns null when no document is in use instead of asserting.
     */
    public static SearchTool GetSearchTool() {
        if(TheSearchToolModule != null)
            return TheSearchToolModule.getSearchTool();

        return null;
    }

    public static void AddSearchResultSelectedListener(SearchResultSelectedListener listener) {
        Debug.ASSERT(TheSearchToolModule != null);
        TheSearchToolModule.addSearchResultSelectedListener(listener);
    }

    public static void RemoveSearchResultSelectedListener(SearchResultSelectedListener listener) {
        Debug.ASSERT(TheSearchToolModule != null);
        TheSearchToolModule.removeSearchResultSelectedListener(listener);
    }
}
