package com.valvovel.img.ReportViewer;

// A set current document command
class SetCurDocumentCommand extends AbstractCommand {
    private ReportDocument document;
    private boolean isMainDocument;

    // Create a set current document command
    public SetCurDocumentCommand(CommandPerformer performer, ReportDocument document, boolean isMainDocument) {
        super(performer);
        this.document = document;
        this.isMainDocument = isMainDocument;
    }

    // Perform the command
    public void perform() {
        // Passes the document and the main-document flag to the performer exactly as captured at
        // construction.
        performer.performSetCurDocument(document, isMainDocument);
    }
}
