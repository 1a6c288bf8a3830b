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

/**
 * All instances share one static search tool module, created by the first constructor call.
 */
public class SearchToolCommand extends AbstractCommand
{
    // We use (and create) only one search tool module, shared by all
    // search tool commands.
    //
    static SearchToolModule TheSearchToolModule;

    public SearchToolCommand(QueryResource queryResource, Component parent)
    {
        super(queryResource, "SearchTool");

        // Later constructors reuse the existing module and ignore their own parent; after
        // UnuseDocument the next constructor creates a new one.
        if (TheSearchToolModule == null) {
            TheSearchToolModule = new SearchToolModule(parent, queryResource);
        }
    }


    public void actionPerformed(ActionEvent actionevent)
    {
        TheSearchToolModule.showSearchTool();
    }



    /**
     * Specify a document for use with the search tool command.
     *
     * @param queryDocument the document to use
     * @param grpcvcParent  the group content view context passed to the
     *    search tool
     * @param bSearchGroups    true if searching through groups
     */
    public static void UseDocument(
            QueryDocument queryDocument,
            GroupContentViewContext grpcvcParent,
            boolean bSearchGroups)
    {
        // Requires that a SearchToolCommand has already been constructed, and that UnuseDocument
        // has not been called since.
        Debug.ASSERT(TheSearchToolModule != null);
        TheSearchToolModule.initialize(queryDocument, grpcvcParent, bSearchGroups);
    }


    /**
     * Specify a document for use with the search tool command.
     *
     * @param queryDocument the document to use
     * @param grpcvcParent  the group content view context passed to the
     *    search tool
     * @param bSearchGroups    true if searching through groups
     * @param parent the parent window for the search tool command
     */
    public static void UseDocument(
            QueryDocument queryDocument,
            GroupContentViewContext grpcvcParent,
            boolean bSearchGroups,
            Component parent)
    {
        Debug.ASSERT(TheSearchToolModule != null);
        // The parent is set before initialize so the new document is shown under this parent.
        TheSearchToolModule.setParentToUse(parent);
        TheSearchToolModule.initialize(queryDocument, grpcvcParent, bSearchGroups);
    }


    public static void UnuseDocument()
    {
        Debug.ASSERT(TheSearchToolModule != null);
        // Detaches the document and then drops the shared module; the static helpers then assert
        // until a new command is constructed.
        TheSearchToolModule.initialize(null, null, true);
        TheSearchToolModule = null;
    }


    /**
     * Retrieve the SearchTool, or null if there is no search tool module.
     */
    public static SearchTool GetSearchTool() {
        // The only static helper that tolerates a missing module, returning null instead of
        // asserting.
        if (TheSearchToolModule != null) {
            return TheSearchToolModule.getSearchTool();
        }
        return null;
    }


    public static void AddSearchResultSelectedListener(SearchResultSelectedListener listener)
    {
        Debug.ASSERT(TheSearchToolModule != null);
        TheSearchToolModule.addSearchResultSelectedListener(listener);
    }


    public static void RemoveSearchResultSelectedListener(SearchResultSelectedListener listener)
    {
        Debug.ASSERT(TheSearchToolModule != null);
        TheSearchToolModule.removeSearchResultSelectedListener(listener);
    }
}
