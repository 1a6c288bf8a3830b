/*
 * Supplies the user-interface text of a report viewer in ten languages. Each instance exposes one
 * public String field per message, label or tooltip, and setLanguage fills all of them at once
 * from a block of private static constants chosen by a language code. The codes and their English
 * display names sit in two parallel public arrays; canSetLanguage scans the codes to test one
 * without changing anything. The constructors run setLanguage, so an instance built with a known
 * code already holds that table's texts. The private language field records the last code applied,
 * letting a repeated call return early, while unknown codes are reported on standard error and
 * leave every field as it was.
 */
package com.valvovel.img.ReportViewer;

/**
* This class handles all the strings used in CRViewer
**/
public class ViewerStrings
{
    /**
     * Public compile-time constant shared by every instance. Each table's AppletInfo constant
     * places it between the fixed texts " for Java " and " by ", so one edit here changes the
     * about line in all ten languages. Because the initializer is a constant expression, other
     * classes that read ViewerStrings.buildNumber get the value inlined when they are compiled and
     * must be recompiled to see a new one.
     */
    public static final String buildNumber = "1.2.85.1";

    /**
     * The per-instance text fields start null and receive values only from setLanguage, which
     * points each one at a constant of the chosen table. An instance built with an unknown code
     * therefore keeps every one of them null. The fields are public and not final, so a caller may
     * overwrite one; the change lasts until setLanguage switches to a different code, because
     * repeating the current code returns before any assignment.
     */
    public String appletName;
    public String appletInfo;
    /**
     * One of two separate group messages, one for a report with no group information and one for
     * too much of it. setLanguage assigns both in the same branch, so after a successful call they
     * come from the same table.
     */
    public String noGroupInformation;
    public String tooMuchGroupInformation;
    /**
     * Every table's entry ends in three ASCII dots, so the text can be shown as it stands while
     * work is in progress without adding punctuation.
     */
    public String loading;
    /**
     * Joining word placed between two numbers. Each table's entry carries its own leading and
     * trailing space, so a caller concatenates without separators: for page 3 of 10, "3" + of +
     * "10" gives "3 of 10" with the English table and "3 / 10" with the Japanese or either Chinese
     * table.
     */
    public String of;
    /**
     * Search outcome messages; groupNotFound and textNotFound are kept apart so the caller can
     * report which kind of search came up empty, and each table supplies both.
     */
    public String groupNotFound;
    public String textNotFound;
    /**
     * Short label for the drill-down action. The longer tooltips for drilling into a group, a map
     * or a subreport are separate fields, drillDownTip, drillDownMapTip and drillDownSubreportTip,
     * each filled from its own constant rather than built from this word.
     */
    public String drillDown;
    /**
     * Placeholder text for an image that cannot be shown; like every text field it is assigned in
     * each branch of setLanguage from the table constant with the matching suffix.
     */
    public String missingImage;
    public String preview;
    /**
     * Print failure message. None of the texts in any table contains a format placeholder, so
     * callers show them directly rather than pass them through a formatter, and adding one would
     * need a caller that fills it.
     */
    public String cannotPrint;
    public String noResponse;   // no response from server

    // tooltips
    public String closeButtonTip;
    /**
     * Navigation tooltips, one field per button. Each is assigned in its own statement in every
     * branch of setLanguage, so adding a tooltip field means adding a constant to all ten tables
     * and an assignment to all ten branches; otherwise the field stays null or keeps the text of
     * the last table applied.
     */
    public String firstPageButtonTip;
    public String previousPageButtonTip;
    /**
     * Tooltip for the page-number display; the English table describes that display as showing the
     * current and last page numbers, and the of field holds the joining word placed between them.
     */
    public String pageNumberTip;
    public String nextPageButtonTip;
    public String lastPageButtonTip;
    public String stopButtonTip;
    public String printButtonTip;
    public String exportButtonTip;
    public String refreshButtonTip;
    /**
     * Declared between refreshButtonTip and groupTreeButtonTip, but setLanguage assigns it after
     * textSearchFieldTip in every branch. The assignments are independent of one another, so that
     * order has no effect on the result.
     */
    public String selectExpertButtonTip;
    public String groupTreeButtonTip;
    /**
     * Tooltip for the magnification choice. The named zoom settings pageWidth and wholePage are
     * separate fields filled from their own constants, so this text names the control, not any of
     * its settings.
     */
    public String zoomChoiceTip;
    public String textSearchFieldTip;
    public String searchExpertButtonTip;
    public String findNextButtonTip;
    /**
     * Three drill-down tooltips, one per target: a group, a map and a subreport. They are distinct
     * constants in every table, so the text can name the target instead of reusing the short
     * drillDown label.
     */
    public String drillDownTip;
    public String drillDownMapTip;
    public String drillDownSubreportTip;
    /**
     * Tooltip for resizing the group tree; groupTreeButtonTip covers showing and hiding it, and
     * both are set from the same table by each branch.
     */
    public String resizeGroupTreeTip;
    /**
     * Kept apart from subreportLogonLabel and toolTipSubreport even though the English table uses
     * the same word for all three. In some tables they differ, for example the Korean constants
     * for the tab text and the logon label hold different escape sequences, so code needing one of
     * these texts must read that field rather than reuse another.
     */
    public String subreportTabText; // name of each subreport tab
    /**
     * Every table's entry ends with three ASCII dots, the same suffix the loading text uses, so
     * the node label reads as a continuation in each language.
     */
    public String groupByTotallerNode;  // name of "next level..." node

    // export
    public String exportFormatDlgTitle;
    /**
     * The export dialog texts come as three fields: dialog title, format label and save-to label.
     * The names of the individual formats offered are formatCrystalReport through formatHTML
     * further down, each with its own constant per table.
     */
    public String exportFormatLabel;
    public String exportSaveTo;

    // login
    public String userDataDlgTitle;
    /**
     * Headings for the logon dialog, one for the main database logon and one for a subreport
     * logon. The heading and the credential labels below it are separate fields, so each can be
     * placed independently.
     */
    public String databaseLogonLabel;
    public String subreportLogonLabel;
    /**
     * Nine of the ten tables end the server, database, user and password labels with an ASCII
     * colon; the Japanese constants for server name, database name and password have none, so a
     * caller laying out a form should not add or strip a colon itself.
     */
    public String serverName;
    public String databaseName;
    public String userId;
    /**
     * Label text only. The class stores display strings and nothing else; no password value passes
     * through it.
     */
    public String password;

    // parameter
    public String parameterLabel;
    /**
     * parameterLabel is the longer prompt and parameter the short caption. Only the English prompt
     * ends with a colon, while every table's short caption except the Japanese one ends with an
     * ASCII colon.
     */
    public String parameter;

    // button labels
    public String browse;
    /**
     * Wizard navigation captions. Most tables mark direction with an ASCII angle bracket, "< "
     * before previous and " >" after next; the French table has no brackets, so layout must not
     * depend on them.
     */
    public String previous;
    public String next;
    /**
     * Dialog button captions. Six tables keep the ASCII caption OK, while the Spanish table uses
     * its own word and the Korean and both Chinese tables use escaped text, so widths vary by
     * language.
     */
    public String ok;
    public String cancel;
    public String finish;

    // other dialogs
    public String informationTitle;

    // export to disk
    public String exportToDialogTitle;
    /**
     * Texts for exporting to disk: a dialog title, a completion notice, a generic error title and
     * three error messages. Each has its own constant in every table and is assigned in the same
     * branch, so a dialog built from them shows one language.
     */
    public String exportCompleted;
    public String errorMessageTitle;
    /**
     * invalidFilename and noWriteAccess are separate messages, so a caller can tell a bad name
     * apart from a file it cannot write.
     */
    public String invalidFilename;
    public String noWriteAccess;    // no write access for selected file
    /**
     * Connection failure text, distinct from noResponse; the two come from separate constants in
     * every table, so reporting a failed connect and reporting a silent server show different
     * wording.
     */
    public String errorConnFailed;

    // fields
    public String databaseFields;
    /**
     * Category labels for grouping fields: database fields, formula fields and a catch-all for any
     * other. They are plain labels, each taken from the table constant with the matching suffix.
     */
    public String formulaFields;
    public String otherFields;
    /**
     * Titles of the two condition-based tools. Their button tooltips are selectExpertButtonTip and
     * searchExpertButtonTip, which describe the action at greater length and come from separate
     * constants.
     */
    public String selectExpert;
    public String searchExpert;

    // page width
    public String pageWidth;
    /**
     * Names of the two fitted zoom settings, fitting the page width or the whole page; they come
     * from separate constants, distinct from zoomChoiceTip.
     */
    public String wholePage;

    // field tooltips
    public String toolTipNumber;
    /**
     * Type names shown in field tooltips, sixteen fields from toolTipNumber through
     * toolTipOLAPGrid. Each table supplies all sixteen, and setLanguage assigns them in this
     * declaration order in every branch.
     */
    public String toolTipCurrency;
    public String toolTipBoolean;
    public String toolTipDate;
    public String toolTipTime;
    /**
     * Has its own constant rather than being built from toolTipDate and toolTipTime, so each table
     * chooses its own joiner: a hyphen in the English table and a slash in the German one.
     */
    public String toolTipDateTime;
    public String toolTipString;
    public String toolTipMemo;
    public String toolTipTextObject;
    public String toolTipCrossTab;
    public String toolTipChart;
    public String toolTipMap;
    public String toolTipBlobField;
    public String toolTipSubreport;
    public String toolTipOLEObject;
    public String toolTipOLAPGrid;

    // export formats
    public String formatCrystalReport;
    /**
     * Export format names, each ending with its file extension in parentheses, such as "(.rtf)"
     * for formatRTF. The extension part is the same in every table even where the name before it
     * is translated.
     */
    public String formatMSWord;
    public String formatMSExcel;
    public String formatRTF;
    public String formatHTML;

    // error
    public String invalidURL;

    // Note: remember to edit both languageNames[] & languageCodes[]
    //       when the language constants below change
    public static final String englishName = "English";
    /**
     * Display names of the ten supported languages, written in English whichever table is active.
     * languageNames lists these same constants, so its entries are these exact references.
     */
    public static final String frenchName = "French";
    public static final String germanName = "German";
    public static final String italianName = "Italian";
    public static final String japaneseName = "Japanese";
    public static final String koreanName = "Korean";
    public static final String portugueseName = "Portuguese";
    public static final String spanishName = "Spanish";
    public static final String simplifiedChineseName = "Simplified Chinese";
    public static final String traditionalChineseName = "Traditional Chinese";

    /**
     * Codes are compared with String.equals, so matching is exact and case-sensitive: "en" is
     * accepted, but "EN" or "en_US" is reported as unknown by both canSetLanguage and setLanguage.
     */
    public static final String englishCode = "en";
    public static final String frenchCode = "fr";
    public static final String germanCode = "de";
    public static final String italianCode = "it";
    public static final String japaneseCode = "ja";
    public static final String koreanCode = "ko";
    public static final String portugueseCode = "pt";
    public static final String spanishCode = "es";
    /**
     * The two Chinese codes carry a region joined by an underscore, the form
     * java.util.Locale.toString produces for a language with a country; a hyphenated tag such as
     * "zh-CN" matches no code.
     */
    public static final String simplifiedChineseCode = "zh_CN";
    public static final String traditionalChineseCode = "zh_TW";

    /**
     * Parallel to languageCodes: index i of each array refers to the same language, e.g. index 8
     * holds simplifiedChineseName here and "zh_CN" there, so a caller can show languageNames[i]
     * and pass languageCodes[i] to setLanguage. Reordering or inserting in one array without the
     * other breaks that pairing.
     */
    public static final String[] languageNames =
    {
        englishName,
        frenchName,
        germanName,
        italianName,
        japaneseName,
        koreanName,
        portugueseName,
        spanishName,
        simplifiedChineseName,
        traditionalChineseName
    };

    /**
     * canSetLanguage scans this array, but setLanguage tests each code in its own else-if branch
     * instead. A code added here without a matching table and branch is accepted by canSetLanguage
     * yet still reported as unknown by setLanguage.
     */
    public static final String[] languageCodes =
    {
        englishCode,
        frenchCode,
        germanCode,
        italianCode,
        japaneseCode,
        koreanCode,
        portugueseCode,
        spanishCode,
        simplifiedChineseCode,
        traditionalChineseCode
    };

    // ------------------------------------------------------------------------
    // per-language string tables
    // ------------------------------------------------------------------------
    private static final String authors = "Jane Roe & John Doe";
    /**
     * Private constant read only by the ten AppletInfo concatenations; like authors it has no
     * field of its own, so outside code sees it only inside appletInfo.
     */
    private static final String copyright = "(C) 1998-9 Example Corp.";

    private static final String enAppletName = "Crystal Report Viewer";
    private static final String enAppletInfo = enAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String enNoGroupInformation = "No group information.";
    private static final String enTooMuchGroupInformation = "Too much group information.";
    private static final String enLoading = "Loading...";
    /**
     * The English joiner, with one space on each side; a replacement for any table needs the same
     * spacing or the joined numbers run together.
     */
    private static final String enOf = " of ";
    private static final String enGroupNotFound = "Group not found.";
    private static final String enTextNotFound = "Text not found.";
    private static final String enDrillDown = "Drill-down";
    private static final String enMissingImage = "Missing image";
    private static final String enPreview = "Preview";
    private static final String enCannotPrint = "Unable to print report.";
    private static final String enNoResponse = "No response from server.";
    /**
     * English tooltip constants. Every other table defines a constant with the same suffix for
     * each of these, and each branch of setLanguage picks them by the table's prefix, so a new
     * text needs a constant per table.
     */
    private static final String enCloseButtonTip = "Close current view";
    private static final String enFirstPageButtonTip = "Go to first page";
    private static final String enPreviousPageButtonTip = "Go to previous page";
    /**
     * Describes the page display as holding current and last page numbers; the texts do not
     * include the numbers themselves.
     */
    private static final String enPageNumberTip = "Current and last page numbers";
    private static final String enNextPageButtonTip = "Go to next page";
    private static final String enLastPageButtonTip = "Go to last page";
    private static final String enStopButtonTip = "Stop";
    private static final String enPrintButtonTip = "Print report";
    private static final String enExportButtonTip = "Export report";
    private static final String enRefreshButtonTip = "Refresh data";
    private static final String enSelectExpertButtonTip = "Select records that match a condition";
    private static final String enGroupTreeButtonTip = "Show/hide group tree";
    private static final String enZoomChoiceTip = "Magnification factor";
    private static final String enTextSearchFieldTip = "Text to search for";
    private static final String enSearchExpertButtonTip = "Search for a record that matches a condition";
    private static final String enFindNextButtonTip = "Find next";
    private static final String enDrillDownTip = "Drill down on group";
    private static final String enDrillDownMapTip = "Drill down on map";
    private static final String enDrillDownSubreportTip = "Drill down on subreport";
    private static final String enResizeGroupTreeTip = "Resize group tree";
    /**
     * The English tab text, logon label and subreport type name are three separate constants
     * holding the same word, so any one of them can change without touching the others.
     */
    private static final String enSubreportTabText = "Subreport";
    private static final String enGroupByTotallerNode = "Next level...";
    private static final String enExportFormatDlgTitle = "Export";
    private static final String enExportFormatLabel = "Export Format";
    private static final String enExportSaveTo = "Save To";
    private static final String enUserDataDlgTitle = "Provide Information";
    private static final String enDatabaseLogonLabel = "Database logon";
    private static final String enSubreportLogonLabel = "Subreport";
    private static final String enServerName = "Server name:";
    private static final String enDatabaseName = "Database name:";
    /**
     * The English credential labels end with an ASCII colon; see the serverName field for the
     * table that lacks it.
     */
    private static final String enUserId = "User Id:";
    private static final String enPassword = "Password:";
    /**
     * The English prompt is the only one of the ten parameter prompts ending with a colon.
     */
    private static final String enParameterLabel = "Enter Value for Parameter Field:";
    private static final String enParameter = "Parameter:";
    private static final String enBrowse = "Browse...";
    /**
     * The English captions put the bracket outside the word, "< Back" and "Next >", the layout
     * most tables copy.
     */
    private static final String enPrevious = "< Back";
    private static final String enNext = "Next >";
    private static final String enCancel = "Cancel";
    private static final String enOk = "OK";
    private static final String enFinish = "Finish";
    private static final String enInformationTitle = "Information";
    private static final String enExportToDialogTitle = "Export File To";
    private static final String enExportCompleted = "Export completed";
    private static final String enErrorMessageTitle = "Error";
    private static final String enInvalidFilename = "The specified filename is invalid.";
    private static final String enNoWriteAccess = "No write access to the selected file.";
    private static final String enErrorConnFailed = "Failed to connect to server.";
    private static final String enDatabaseFields = "Database Fields";
    private static final String enFormulaFields = "Formula Fields";
    private static final String enOtherFields = "Other Fields";
    private static final String enSelectExpert = "Select Expert";
    private static final String enSearchExpert = "Search Expert";
    private static final String enPageWidth = "Page Width";
    private static final String enWholePage = "Whole Page";
    /**
     * English type names for field tooltips; each is a single word or a short hyphenated phrase
     * such as "Date-Time".
     */
    private static final String enToolTipNumber = "Number";
    private static final String enToolTipCurrency = "Currency";
    private static final String enToolTipBoolean = "Boolean";
    private static final String enToolTipDate = "Date";
    private static final String enToolTipTime = "Time";
    private static final String enToolTipDateTime = "Date-Time";
    private static final String enToolTipString = "String";
    private static final String enToolTipMemo = "Memo";
    private static final String enToolTipTextObject = "Text Object";
    private static final String enToolTipCrossTab = "Cross-Tab";
    private static final String enToolTipChart = "Chart";
    private static final String enToolTipMap = "Map";
    private static final String enToolTipBlobField = "Blob Field";
    private static final String enToolTipSubreport = "Subreport";
    private static final String enToolTipOLEObject = "OLE Object";
    private static final String enToolTipOLAPGrid = "OLAP Grid";
    /**
     * Format names are repeated literally in each table rather than shared, so any table can
     * change its own wording. The Italian, Japanese, Korean and Spanish tables already differ from
     * the English in at least one of these five.
     */
    private static final String enFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String enFormatMSWord = "MS Word (.doc)";
    private static final String enFormatMSExcel = "MS Excel (.xls)";
    private static final String enFormatRTF = "Rich Text (.rtf)";
    private static final String enFormatHTML = "HTML (.htm)";
    /**
     * The English error text for an invalid URL, the last constant of the English table and the
     * last one each branch assigns.
     */
    private static final String enInvalidURL = "Invalid URL";
    // ------------------------------------------------------------------------
    private static final String frAppletName = "Crystal Report Viewer";
    /**
     * Same expression as every other AppletInfo constant, so the French about line keeps the
     * English joining words " for Java " and " by "; only the texts below differ.
     */
    private static final String frAppletInfo = frAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String frNoGroupInformation = "Pas d'informations de groupe.";
    private static final String frTooMuchGroupInformation = "Trop d'informations de groupe.";
    private static final String frLoading = "Chargement...";
    /**
     * French joiner with a space on each side; the Portuguese and Spanish tables use the same
     * literal.
     */
    private static final String frOf = " de ";
    private static final String frGroupNotFound = "Groupe non trouv\u00e9.";
    private static final String frTextNotFound = "Texte non trouv\u00e9.";
    private static final String frDrillDown = "Exploration";
    private static final String frMissingImage = "Image manquante";
    private static final String frPreview = "Aper\u00e7u";
    private static final String frCannotPrint = "Impossible d'imprimer l'\u00e9tat.";
    private static final String frNoResponse = "Aucune r\u00e9ponse du serveur.";
    private static final String frCloseButtonTip = "Fermer affichage actuel";
    private static final String frFirstPageButtonTip = "Aller \u00e0 la premi\u00e8re page";
    private static final String frPreviousPageButtonTip = "Aller \u00e0 la page pr\u00e9c\u00e9dente";
    private static final String frPageNumberTip = "Num\u00e9ros des pages actuelles et pr\u00e9c\u00e9dentes";
    private static final String frNextPageButtonTip = "Aller \u00e0 la page suivante";
    private static final String frLastPageButtonTip = "Aller \u00e0 la derni\u00e8re page";
    private static final String frStopButtonTip = "Arr\u00eater";
    private static final String frPrintButtonTip = "Imprimer l'\u00e9tat";
    private static final String frExportButtonTip = "Exporter l'\u00e9tat";
    private static final String frRefreshButtonTip = "Mettre \u00e0 jour les donn\u00e9es";
    private static final String frSelectExpertButtonTip = "S\u00e9lectionner des enregistrements qui correspondent \u00e0 une condition";
    private static final String frGroupTreeButtonTip = "Afficher/masquer l'arborescence de groupe";
    private static final String frZoomChoiceTip = "Facteur d'agrandissement";
    private static final String frTextSearchFieldTip = "Texte \u00e0 rechercher";
    private static final String frSearchExpertButtonTip = "Rechercher un enregistrement qui correspond \u00e0 une condition";
    private static final String frFindNextButtonTip = "Suivant";
    private static final String frDrillDownTip = "Explorer groupe";
    private static final String frDrillDownMapTip = "Explorer la carte";
    private static final String frDrillDownSubreportTip = "Explorer un sous-\u00e9tat";
    private static final String frResizeGroupTreeTip = "Redimensionner l'arborescence de groupe";
    private static final String frSubreportTabText = "Sous-\u00e9tat";
    private static final String frGroupByTotallerNode = "Niveau suivant...";
    private static final String frExportFormatDlgTitle = "Exporter";
    private static final String frExportFormatLabel = "Format d'exportation";
    private static final String frExportSaveTo = "Enregistrer vers";
    private static final String frUserDataDlgTitle = "Fournir des informations";
    private static final String frDatabaseLogonLabel = "Ouverture de session de base de donn\u00e9es";
    private static final String frSubreportLogonLabel = "Sous-\u00e9tat";
    private static final String frServerName = "Nom du serveur:";
    private static final String frDatabaseName = "Nom de la base de donn\u00e9es:";
    private static final String frUserId = "ID utilisateur:";
    private static final String frPassword = "Mot de passe:";
    private static final String frParameterLabel = "Entrer une valeur de param\u00e8tre";
    private static final String frParameter = "Param\u00e8tre:";
    private static final String frBrowse = "Parcourir...";
    /**
     * The French previous and next captions have no angle brackets, unlike most tables.
     */
    private static final String frPrevious = "Pr\u00e9c";
    private static final String frNext = "Suivant";
    private static final String frOk = "OK";
    private static final String frCancel = "Annuler";
    private static final String frFinish = "Terminer";
    private static final String frInformationTitle = "Information";
    private static final String frExportToDialogTitle = "Exporter le fichier vers";
    private static final String frExportCompleted = "Exportation termin\u00e9e";
    private static final String frErrorMessageTitle = "Erreur";
    private static final String frInvalidFilename = "Le nom de fichier est invalide.";
    private static final String frNoWriteAccess = "Aucun acc\u00e8s d'\u00e9criture au fichier s\u00e9lectionn\u00e9.";
    private static final String frErrorConnFailed = "Echec de connexion au serveur.";
    private static final String frDatabaseFields = "Champs de base de donn\u00e9es";
    private static final String frFormulaFields = "Champs de formule";
    private static final String frOtherFields = "Autres champs";
    private static final String frSelectExpert = "Expert S\u00e9lection";
    private static final String frSearchExpert = "Expert Recherche";
    private static final String frPageWidth = "Largeur de page";
    private static final String frWholePage = "Page enti\u00e8re";
    private static final String frToolTipNumber = "Num\u00e9rique";
    private static final String frToolTipCurrency = "Devise";
    private static final String frToolTipBoolean = "Bool\u00e9en";
    private static final String frToolTipDate = "Date";
    private static final String frToolTipTime = "Heure";
    private static final String frToolTipDateTime = "Date-Heure";
    private static final String frToolTipString = "Cha\u00eene";
    private static final String frToolTipMemo = "M\u00e9mo";
    private static final String frToolTipTextObject = "Objet texte";
    private static final String frToolTipCrossTab = "Table crois\u00e9e";
    private static final String frToolTipChart = "Graphe";
    private static final String frToolTipMap = "Carte";
    private static final String frToolTipBlobField = "Champ Blob";
    private static final String frToolTipSubreport = "Sous-\u00e9tat";
    private static final String frToolTipOLEObject = "Objet OLE";
    private static final String frToolTipOLAPGrid = "Grille OLAP";
    private static final String frFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String frFormatMSWord = "MS Word (.doc)";
    private static final String frFormatMSExcel = "MS Excel (.xls)";
    private static final String frFormatRTF = "Rich Text (.rtf)";
    private static final String frFormatHTML = "HTML (.htm)";
    private static final String frInvalidURL = "URL incorrecte";

    // ------------------------------------------------------------------------
    private static final String deAppletName = "Crystal Report Viewer";
    /**
     * German about line, identical to the English one because both tables use the same name
     * literal and the shared expression.
     */
    private static final String deAppletInfo = deAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String deNoGroupInformation = "Keine Gruppeninformation.";
    private static final String deTooMuchGroupInformation = "Zu viel Gruppeninformation.";
    private static final String deLoading = "L\u00e4dt...";
    /**
     * German joiner, spaced on both sides like the others.
     */
    private static final String deOf = " von ";
    private static final String deGroupNotFound = "Gruppe nicht gefunden.";
    private static final String deTextNotFound = "Text nicht gefunden.";
    private static final String deDrillDown = "Drilldown";
    private static final String deMissingImage = "Fehlende Abbildung";
    private static final String dePreview = "Seitenansicht";
    private static final String deCannotPrint = "Kann Bericht nicht drucken.";
    private static final String deNoResponse = "Keine Antwort vom Server.";
    /**
     * Uses an escape for a character outside ASCII; keep such characters escaped when editing.
     */
    private static final String deCloseButtonTip = "Schlie\u00dft aktuelle Ansicht";
    private static final String deFirstPageButtonTip = "Geht zur ersten Seite";
    private static final String dePreviousPageButtonTip = "Geht zur vorherigen Seite";
    private static final String dePageNumberTip = "Aktuelle und letzte Seitenzahlen";
    private static final String deNextPageButtonTip = "Geht zur n\u00e4chsten Seite";
    private static final String deLastPageButtonTip = "Geht zur letzten Seite";
    private static final String deStopButtonTip = "Stop";
    private static final String dePrintButtonTip = "Druckt Bericht";
    private static final String deExportButtonTip = "Berichte exportieren";
    private static final String deRefreshButtonTip = "Aktualisiert Daten";
    private static final String deSelectExpertButtonTip = "Datens\u00e4tze ausw\u00e4hlen, die mit einer Bedingung \u00fcbereinstimmen";
    private static final String deGroupTreeButtonTip = "Blendet Gruppenbaum ein/aus";
    private static final String deZoomChoiceTip = "Vergr\u00f6\u00dferungsfaktor";
    private static final String deTextSearchFieldTip = "Zu suchender Text";
    private static final String deSearchExpertButtonTip = "Nach einem Datensatz suchen, der mit einer Bedingung \u00fcbereinstimmt";
    private static final String deFindNextButtonTip = "Weitersuchen";
    private static final String deDrillDownTip = "F\u00fchrt Drilldown auf Gruppe durch";
    private static final String deDrillDownMapTip = "Drilldown auf Karte";
    private static final String deDrillDownSubreportTip = "Drilldown auf Unterbericht";
    private static final String deResizeGroupTreeTip = "\u00c4ndert die Gr\u00f6\u00dfe des Gruppenbaums";
    private static final String deSubreportTabText = "Unterbericht";
    private static final String deGroupByTotallerNode = "N\u00e4chste Ebene...";
    /**
     * The German export dialog title is the same literal as the English one, yet it is a separate
     * constant, so either can change alone.
     */
    private static final String deExportFormatDlgTitle = "Export";
    private static final String deExportFormatLabel = "Exportformat";
    private static final String deExportSaveTo = "Speichern unter";
    private static final String deUserDataDlgTitle = "Informationen angeben";
    private static final String deDatabaseLogonLabel = "Datenbankanmeldung";
    private static final String deSubreportLogonLabel = "Unterbericht";
    private static final String deServerName = "Servername:";
    private static final String deDatabaseName = "Datenbankname:";
    private static final String deUserId = "Benutzer-ID:";
    private static final String dePassword = "Kennwort:";
    private static final String deParameterLabel = "Parameterwert eingeben";
    private static final String deParameter = "Parameter:";
    private static final String deBrowse = "Durchsuchen...";
    private static final String dePrevious = "< Zur\u00fcck";
    private static final String deNext = "Weiter >";
    private static final String deOk = "OK";
    private static final String deCancel = "Abbrechen";
    private static final String deFinish = "Fertigstellen";
    private static final String deInformationTitle = "Informationen";
    private static final String deExportToDialogTitle = "Datei exportieren an";
    private static final String deExportCompleted = "Export abgeschlossen";
    private static final String deErrorMessageTitle = "Fehler";
    private static final String deInvalidFilename = "Der angegebene Dateiname ist ung\u00fcltig.";
    private static final String deNoWriteAccess = "Kein Schreibzugriff auf die ausgew\u00e4hlte Datei.";
    private static final String deErrorConnFailed = "Fehler bei der Verbindung mit dem Server.";
    private static final String deDatabaseFields = "Datenbankfelder";
    private static final String deFormulaFields = "Formelfelder";
    private static final String deOtherFields = "Sonstige Felder";
    private static final String deSelectExpert = "Auswahl-Assistent";
    private static final String deSearchExpert = "Such-Assistent";
    private static final String dePageWidth = "Seitenbreite";
    private static final String deWholePage = "Ganze Seite";
    private static final String deToolTipNumber = "Zahl";
    private static final String deToolTipCurrency = "W\u00e4hrung";
    private static final String deToolTipBoolean = "Boolesch";
    private static final String deToolTipDate = "Datum";
    private static final String deToolTipTime = "Zeit";
    private static final String deToolTipDateTime = "Datum/Zeit";
    private static final String deToolTipString = "Zeichenfolge";
    private static final String deToolTipMemo = "Memo";
    private static final String deToolTipTextObject = "Textobjekt";
    private static final String deToolTipCrossTab = "Kreuztabelle";
    private static final String deToolTipChart = "Diagramm";
    private static final String deToolTipMap = "Map";
    private static final String deToolTipBlobField = "Blob-Feld";
    private static final String deToolTipSubreport = "Unterbericht";
    private static final String deToolTipOLEObject = "OLE-Objekt";
    private static final String deToolTipOLAPGrid = "das OLAP-Gillternetz";
    private static final String deFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String deFormatMSWord = "MS Word (.doc)";
    private static final String deFormatMSExcel = "MS Excel (.xls)";
    private static final String deFormatRTF = "Rich Text (.rtf)";
    private static final String deFormatHTML = "HTML (.htm)";
    private static final String deInvalidURL = "Ung\u00fcltiger URL";

    // ------------------------------------------------------------------------
    private static final String itAppletName = "Crystal Report Viewer";
    /**
     * Italian about line built by the same expression, so it equals the English one.
     */
    private static final String itAppletInfo = itAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String itNoGroupInformation = "Nessuna informazione disponibile sul gruppo.";
    private static final String itTooMuchGroupInformation = "Troppe informazioni sul gruppo.";
    private static final String itLoading = "Caricamento...";
    /**
     * Italian joiner, spaced on both sides.
     */
    private static final String itOf = " di ";
    private static final String itGroupNotFound = "Gruppo non trovato.";
    private static final String itTextNotFound = "Testo non trovato.";
    private static final String itDrillDown = "Analisi dettagliata";
    private static final String itMissingImage = "Immagine mancante";
    private static final String itPreview = "Anteprima";
    private static final String itCannotPrint = "Impossibile stampare il report.";
    private static final String itNoResponse = "Nessuna risposta dal server.";
    private static final String itCloseButtonTip = "Chiude la vista corrente";
    private static final String itFirstPageButtonTip = "Passa alla prima pagina";
    private static final String itPreviousPageButtonTip = "Passa alla pagina precedente";
    private static final String itPageNumberTip = "Numero pagina corrente e numero ultima pagina";
    private static final String itNextPageButtonTip = " Passa alla pagina seguente";
    private static final String itLastPageButtonTip = "Passa all'ultima pagina";
    private static final String itStopButtonTip = "Arresta";
    private static final String itPrintButtonTip = "Stampa il report";
    private static final String itExportButtonTip = "Esporta il report";
    private static final String itRefreshButtonTip = "Aggiorna i dati";
    private static final String itSelectExpertButtonTip = "Seleziona i record che soddisfano una condizione";
    private static final String itGroupTreeButtonTip = "Visualizza/Nasconde la struttura del gruppo";
    private static final String itZoomChoiceTip = "Fattore di ingrandimento";
    private static final String itTextSearchFieldTip = "Testo da cercare";
    private static final String itSearchExpertButtonTip = "Cerca un record che soddisfa una condizione";
    private static final String itFindNextButtonTip = "Trova il successivo";
    private static final String itDrillDownTip = "Fornisce dettagli sul gruppo";
    private static final String itDrillDownMapTip = "Fornisce dettagli sulla mappa";
    private static final String itDrillDownSubreportTip = "Fornisce dettagli sul sottoreport";
    private static final String itResizeGroupTreeTip = "Ridimensiona la struttura del gruppo";
    private static final String itSubreportTabText = "Sottoreport";
    private static final String itGroupByTotallerNode = "Livello successivo...";
    private static final String itExportFormatDlgTitle = "Esporta";
    private static final String itExportFormatLabel = "Esporta formato";
    private static final String itExportSaveTo = "Salva in";
    private static final String itUserDataDlgTitle = "Informazioni";
    private static final String itDatabaseLogonLabel = "Collegamento al database";
    private static final String itSubreportLogonLabel = "Sottoreport";
    private static final String itServerName = "Nome server:";
    private static final String itDatabaseName = "Nome database:";
    private static final String itUserId = "ID utente:";
    private static final String itPassword = "Parola di accesso:";
    private static final String itParameterLabel = "Valore del parametro";
    private static final String itParameter = "Parametro:";
    private static final String itBrowse = "Sfoglia...";
    private static final String itPrevious = "< Prec";
    private static final String itNext = "Seguente >";
    private static final String itOk = "OK";
    private static final String itCancel = "Annulla";
    private static final String itFinish = "Fine";
    private static final String itInformationTitle = "Informazioni";
    private static final String itExportToDialogTitle = "Esporta file in";
    private static final String itExportCompleted = "Esportazione completata";
    private static final String itErrorMessageTitle = "Errore";
    private static final String itInvalidFilename = "Il nome file specificato non \u00e8 valido.";
    private static final String itNoWriteAccess = "Accesso in scrittura negato per il file selezionato.";
    private static final String itErrorConnFailed = "Collegamento con il server non riuscito.";
    private static final String itDatabaseFields = "Campi di database";
    private static final String itFormulaFields = "Campi di formula";
    private static final String itOtherFields = "Altri campi";
    private static final String itSelectExpert = " Esperto selezione";
    private static final String itSearchExpert = "Esperto ricerca";
    private static final String itPageWidth = "Larghezza pagina";
    private static final String itWholePage = "Pagina intera";
    private static final String itToolTipNumber = "Numero";
    private static final String itToolTipCurrency = "Valuta";
    private static final String itToolTipBoolean = "Booleano";
    private static final String itToolTipDate = "Data";
    private static final String itToolTipTime = "Ora";
    private static final String itToolTipDateTime = "Data-Ora";
    private static final String itToolTipString = "Stringa";
    private static final String itToolTipMemo = "Memo";
    private static final String itToolTipTextObject = "Oggetto testo";
    private static final String itToolTipCrossTab = "Campi incrociati";
    private static final String itToolTipChart = "Grafico";
    private static final String itToolTipMap = "Mappa";
    private static final String itToolTipBlobField = "Campo Blob";
    private static final String itToolTipSubreport = "Sottoreport";
    private static final String itToolTipOLEObject = "Oggetto OLE";
    private static final String itToolTipOLAPGrid = "Griglia OLAP";
    private static final String itFormatCrystalReport = "Crystal Reports (.rpt)";
    /**
     * Four of the five Italian format names differ in wording from the English ones while keeping
     * the same parenthesized extensions.
     */
    private static final String itFormatMSWord = "Documento Word (.doc)";
    private static final String itFormatMSExcel = "Microsoft Excel (.xls)";
    private static final String itFormatRTF = "Rich Text Format (.rtf)";
    private static final String itFormatHTML = "Documenti HTML (.htm)";
    private static final String itInvalidURL = "URL non valido";

    // ------------------------------------------------------------------------
    private static final String jaAppletName = "Crystal Report Viewer";
    /**
     * Japanese about line, equal to every other table's because of the shared expression.
     */
    private static final String jaAppletInfo = jaAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String jaNoGroupInformation = "\u30b0\u30eb\u30fc\u30d7\u306e\u60c5\u5831\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaTooMuchGroupInformation = "\u30b0\u30eb\u30fc\u30d7\u306e\u60c5\u5831\u304c\u591a\u3059\u304e\u307e\u3059\u3002";
    private static final String jaLoading = "\u30ed\u30fc\u30c9\u4e2d...";
    /**
     * The Japanese joiner is a spaced slash rather than a word, so "3" + of + "10" gives "3 / 10".
     */
    private static final String jaOf = " / ";
    private static final String jaGroupNotFound = "\u30b0\u30eb\u30fc\u30d7\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaTextNotFound = "\u30c6\u30ad\u30b9\u30c8\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaDrillDown = "\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
    private static final String jaMissingImage = "\u30a4\u30e1\u30fc\u30b8\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaPreview = "\u30d7\u30ec\u30d3\u30e5\u30fc";
    private static final String jaCannotPrint = "\u30ec\u30dd\u30fc\u30c8\u3092\u51fa\u529b\u3067\u304d\u307e\u305b\u3093\u3002";
    private static final String jaNoResponse = "\u30b5\u30fc\u30d0\u304b\u3089\u5fdc\u7b54\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaCloseButtonTip = "\u73fe\u5728\u306e\u8868\u793a\u3092\u9589\u3058\u308b";
    private static final String jaFirstPageButtonTip = "\u6700\u521d\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
    private static final String jaPreviousPageButtonTip = "\u524d\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
    private static final String jaPageNumberTip = "\u73fe\u5728\u30da\u30fc\u30b8\u3068\u6700\u5f8c\u306e\u30da\u30fc\u30b8\u306e\u756a\u53f7";
    private static final String jaNextPageButtonTip = "\u6b21\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
    private static final String jaLastPageButtonTip = "\u6700\u5f8c\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
    private static final String jaStopButtonTip = "\u505c\u6b62";
    private static final String jaPrintButtonTip = "\u30ec\u30dd\u30fc\u30c8\u306e\u51fa\u529b";
    private static final String jaExportButtonTip = "\u30ec\u30dd\u30fc\u30c8\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8";
    private static final String jaRefreshButtonTip = "\u30c7\u30fc\u30bf\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5";
    private static final String jaSelectExpertButtonTip = "\u6761\u4ef6\u306b\u4e00\u81f4\u3059\u308b\u30ec\u30b3\u30fc\u30c9\u3092\u9078\u629e";
    private static final String jaGroupTreeButtonTip = "\u30b0\u30eb\u30fc\u30d7 \u30c4\u30ea\u30fc\u306e\u8868\u793a/\u975e\u8868\u793a";
    private static final String jaZoomChoiceTip = "\u62e1\u5927\u7387";
    private static final String jaTextSearchFieldTip = "\u30c6\u30ad\u30b9\u30c8\u691c\u7d22";
    private static final String jaSearchExpertButtonTip = "\u6761\u4ef6\u306b\u4e00\u81f4\u3059\u308b\u30ec\u30b3\u30fc\u30c9\u3092\u691c\u7d22";
    private static final String jaFindNextButtonTip = "\u6b21\u3092\u691c\u7d22";
    private static final String jaDrillDownTip = "\u30b0\u30eb\u30fc\u30d7\u306e\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
    private static final String jaDrillDownMapTip = "\u30de\u30c3\u30d7\u306e\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
    private static final String jaDrillDownSubreportTip = "\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8\u306e\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
    private static final String jaResizeGroupTreeTip = "\u30b0\u30eb\u30fc\u30d7 \u30c4\u30ea\u30fc\u306e\u30b5\u30a4\u30ba\u5909\u66f4";
    private static final String jaSubreportTabText = "\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8";
    private static final String jaGroupByTotallerNode = "\u6b21\u306e\u30ec\u30d9\u30eb...";
    private static final String jaExportFormatDlgTitle = "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8";
    private static final String jaExportFormatLabel = "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8 \u30d5\u30a9\u30fc\u30de\u30c3\u30c8";
    private static final String jaExportSaveTo = "\u4fdd\u5b58\u5148";
    private static final String jaUserDataDlgTitle = "\u60c5\u5831\u306e\u63d0\u4f9b";
    private static final String jaDatabaseLogonLabel = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9 \u30ed\u30b0\u30aa\u30f3";
    private static final String jaSubreportLogonLabel = "\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8";
    /**
     * Unlike the other tables, the Japanese server name, database name and password labels end
     * without an ASCII colon.
     */
    private static final String jaServerName = "\u30b5\u30fc\u30d0\u540d";
    private static final String jaDatabaseName = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d";
    /**
     * Mixes escaped text with the Latin "Id:" and ends with a colon, unlike the neighbouring
     * Japanese labels.
     */
    private static final String jaUserId = "\u30e6\u30fc\u30b6\u30fc Id:";
    private static final String jaPassword = "\u30d1\u30b9\u30ef\u30fc\u30c9";
    private static final String jaParameterLabel = "\u30d1\u30e9\u30e1\u30fc\u30bf\u5024\u306e\u5165\u529b";
    private static final String jaParameter = "\u30d1\u30e9\u30e1\u30fc\u30bf";
    private static final String jaBrowse = "\u53c2\u7167...";
    private static final String jaPrevious = "< \u623b\u308b";
    private static final String jaNext = "\u6b21\u3078 >";
    /**
     * The Japanese table keeps the ASCII caption OK.
     */
    private static final String jaOk = "OK";
    private static final String jaCancel = "\u30ad\u30e3\u30f3\u30bb\u30eb";
    private static final String jaFinish = "\u5b8c\u4e86";
    private static final String jaInformationTitle = "\u60c5\u5831";
    private static final String jaExportToDialogTitle = "\u30d5\u30a1\u30a4\u30eb\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u5148";
    private static final String jaExportCompleted = "\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002";
    private static final String jaErrorMessageTitle = "\u30a8\u30e9\u30fc";
    private static final String jaInvalidFilename = "\u6307\u5b9a\u306e\u30d5\u30a1\u30a4\u30eb\u540d\u306f\u7121\u52b9\u3067\u3059\u3002";
    private static final String jaNoWriteAccess = "\u9078\u629e\u3057\u305f\u30d5\u30a1\u30a4\u30eb\u306b\u66f8\u304d\u8fbc\u3081\u307e\u305b\u3093\u3002";
    private static final String jaErrorConnFailed = "\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u63a5\u7d9a\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002";
    private static final String jaDatabaseFields = "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9 \u30d5\u30a3\u30fc\u30eb\u30c9";
    private static final String jaFormulaFields = "\u5f0f\u30d5\u30a3\u30fc\u30eb\u30c9";
    private static final String jaOtherFields = "\u305d\u306e\u4ed6\u306e\u30d5\u30a3\u30fc\u30eb\u30c9";
    private static final String jaSelectExpert = "\u9078\u629e\u30a8\u30ad\u30b9\u30d1\u30fc\u30c8";
    private static final String jaSearchExpert = "\u691c\u7d22\u30a8\u30ad\u30b9\u30d1\u30fc\u30c8";
    private static final String jaPageWidth = "\u30da\u30fc\u30b8\u5e45";
    private static final String jaWholePage = "\u30da\u30fc\u30b8\u5168\u4f53";
    private static final String jaToolTipNumber = "\u6570\u5024";
    private static final String jaToolTipCurrency = "\u901a\u8ca8";
    private static final String jaToolTipBoolean = "\u8ad6\u7406\u5024";
    private static final String jaToolTipDate = "\u65e5\u4ed8";
    private static final String jaToolTipTime = "\u6642\u523b";
    private static final String jaToolTipDateTime = "\u65e5\u6642";
    private static final String jaToolTipString = "\u6587\u5b57\u5217";
    private static final String jaToolTipMemo = "\u30e1\u30e2";
    private static final String jaToolTipTextObject = "\u30c6\u30ad\u30b9\u30c8 \u30aa\u30d6\u30b8\u30a7\u30af\u30c8";
    private static final String jaToolTipCrossTab = "\u30af\u30ed\u30b9\u96c6\u8a08";
    private static final String jaToolTipChart = "\u30c1\u30e3\u30fc\u30c8";
    private static final String jaToolTipMap = "\u30de\u30c3\u30d7";
    private static final String jaToolTipBlobField = "\u30dc\u30fc\u30eb\u30c9 \u30d5\u30a3\u30fc\u30eb\u30c9";
    private static final String jaToolTipSubreport = "\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8";
    private static final String jaToolTipOLEObject = "OLE \u30aa\u30d6\u30b8\u30a7\u30af\u30c8";
    private static final String jaToolTipOLAPGrid = "OLAP \u30b0\u30ea\u30c3\u30c9";
    /**
     * Four of the five Japanese format names repeat the English literals; only the Rich Text name
     * is escaped text before its "(.rtf)" suffix.
     */
    private static final String jaFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String jaFormatMSWord = "MS Word (.doc)";
    private static final String jaFormatMSExcel = "MS Excel (.xls)";
    private static final String jaFormatRTF = "\u30ea\u30c3\u30c1 \u30c6\u30ad\u30b9\u30c8 (.rtf)";
    private static final String jaFormatHTML = "HTML (.htm)";
    private static final String jaInvalidURL = "\u7121\u52b9\u306a URL";

    // ------------------------------------------------------------------------
    private static final String koAppletName = "Crystal Report Viewer";
    /**
     * Korean about line, equal to the others through the shared expression.
     */
    private static final String koAppletInfo = koAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String koNoGroupInformation = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koTooMuchGroupInformation = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \ub108\ubb34 \ub9ce\uc2b5\ub2c8\ub2e4.";
    private static final String koLoading = "\ub85c\ub529 \uc911...";
    /**
     * The Korean joiner is escaped text with a space on each side, so it still fits between two
     * numbers without extra spacing.
     */
    private static final String koOf = " \uc911 ";
    private static final String koGroupNotFound = "\uadf8\ub8f9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koTextNotFound = "\ubb38\uc790\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koDrillDown = "\uac80\uc0c9";
    private static final String koMissingImage = "\uc774\ubbf8\uc9c0 \uc5c6\uc74c";
    private static final String koPreview = "\ubbf8\ub9ac \ubcf4\uae30";
    private static final String koCannotPrint = "\ubcf4\uace0\uc11c\ub97c \uc778\uc1c4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koNoResponse = "\uc11c\ubc84\uc5d0\uc11c \uc751\ub2f5\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koCloseButtonTip = "\ud604\uc7ac \ubcf4\uae30 \ub2eb\uae30";
    private static final String koFirstPageButtonTip = "\uccab \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koPreviousPageButtonTip = "\uc774\uc804 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koPageNumberTip = "\ud604\uc7ac \ud398\uc774\uc9c0\uc640 \ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0 \ubc88\ud638";
    private static final String koNextPageButtonTip = "\ub2e4\uc74c \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koLastPageButtonTip = "\ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koStopButtonTip = "\uba48\ucda4";
    private static final String koPrintButtonTip = "\ubcf4\uace0\uc11c \uc778\uc1c4";
    private static final String koExportButtonTip = "\ubcf4\uace0\uc11c \ubc18\ucd9c";
    private static final String koRefreshButtonTip = "\ub370\uc774\ud130 \uc7ac\uc0dd";
    private static final String koSelectExpertButtonTip = "\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \uc120\ud0dd\ud558\uae30";
    private static final String koGroupTreeButtonTip = "\uadf8\ub8f9 \ud2b8\ub9ac \ud45c\uc2dc\ud558\uae30 \ub610\ub294 \uac10\ucd94\uae30";
    private static final String koZoomChoiceTip = "\ud655\ub300 \uc694\uc18c";
    private static final String koTextSearchFieldTip = "\ucc3e\uc744 \ubb38\uc790\uc5f4";
    private static final String koSearchExpertButtonTip = "\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \ucc3e\uae30";
    private static final String koFindNextButtonTip = "\ub2e4\uc74c \ucc3e\uae30";
    private static final String koDrillDownTip = "\uadf8\ub8f9 \uac80\uc0c9";
    private static final String koDrillDownMapTip = "\ub9f5 \uac80\uc0c9";
    private static final String koDrillDownSubreportTip = "\ud558\uc704 \ubcf4\uace0\uc11c \uac80\uc0c9";
    private static final String koResizeGroupTreeTip = "\uadf8\ub8f9 \ud2b8\ub9ac\uc758 \ud06c\uae30 \ubcc0\uacbd";
    private static final String koSubreportTabText = "\ud558\uc704 \ubcf4\uace0\uc11c";
    private static final String koGroupByTotallerNode = "\ub2e4\uc74c \ub808\ubca8...";
    private static final String koExportFormatDlgTitle = "\ubc18\ucd9c";
    private static final String koExportFormatLabel = "\ud615\uc2dd \ubc18\ucd9c";
    private static final String koExportSaveTo = "\ub2e4\ub978 \uacf3\uc5d0 \uc800\uc7a5";
    private static final String koUserDataDlgTitle = "\uc815\ubcf4 \uc81c\uacf5";
    private static final String koDatabaseLogonLabel = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628";
    private static final String koSubreportLogonLabel = "\ud558\uc704 \ub9ac\ud3ec\ud2b8";
    private static final String koServerName = "\uc11c\ubc84 \uc774\ub984:";
    private static final String koDatabaseName = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984:";
    private static final String koUserId = "\uc0ac\uc6a9\uc790 ID:";
    private static final String koPassword = "\uc554\ud638:";
    private static final String koParameterLabel = "\ub9e4\uac1c\ubcc0\uc218 \uac12 \uc785\ub825";
    private static final String koParameter = "\ub9e4\uac1c\ubcc0\uc218:";
    private static final String koBrowse = "\ucc3e\uc544\ubcf4\uae30...";
    private static final String koPrevious = "< \uc774\uc804\uc73c\ub85c";
    private static final String koNext = "\ub2e4\uc74c\uc73c\ub85c >";
    /**
     * The Korean OK caption is escaped text rather than the ASCII OK most tables use.
     */
    private static final String koOk = "\ud655\uc778";
    private static final String koCancel = "\ucde8\uc18c";
    private static final String koFinish = "\ub9c8\uce68";
    private static final String koInformationTitle = "\uc815\ubcf4";
    private static final String koExportToDialogTitle = "\ud30c\uc77c \ubc18\ucd9c";
    private static final String koExportCompleted = "\ubc18\ucd9c \uc644\ub8cc";
    private static final String koErrorMessageTitle = "\uc624\ub958";
    private static final String koInvalidFilename = "\uc9c0\uc815\ud55c \ud30c\uc77c \uc774\ub984\uc774 \ud2c0\ub9bd\ub2c8\ub2e4.";
    private static final String koNoWriteAccess = "\uc120\ud0dd\ud55c \ud30c\uc77c\uc5d0 \ub300\ud55c \uc4f0\uae30 \uc0ac\uc6a9 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koErrorConnFailed = "\uc11c\ubc84 \uc5f0\uacb0\uc5d0 \uc2e4\ud328";
    private static final String koDatabaseFields = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc";
    private static final String koFormulaFields = "\uacf5\uc2dd \ud544\ub4dc";
    private static final String koOtherFields = "\ub2e4\ub978 \ud544\ub4dc";
    private static final String koSelectExpert = "\uc804\ubb38\uac00 \uc120\ud0dd";
    private static final String koSearchExpert = "\uc804\ubb38\uac00 \ucc3e\uae30";
    private static final String koPageWidth = "\ud398\uc774\uc9c0 \ub108\ube44";
    private static final String koWholePage = "\uc804\uccb4 \ud398\uc774\uc9c0";
    private static final String koToolTipNumber = "\ubc88\ud638";
    private static final String koToolTipCurrency = "\ud1b5\ud654";
    private static final String koToolTipBoolean = "\ubd80\uc6b8";
    private static final String koToolTipDate = "\ub0a0\uc9dc";
    private static final String koToolTipTime = "\uc2dc\uac04";
    private static final String koToolTipDateTime = "\ub0a0\uc9dc-\uc2dc\uac04";
    private static final String koToolTipString = "\ubb38\uc790\uc5f4";
    private static final String koToolTipMemo = "\uba54\ubaa8";
    private static final String koToolTipTextObject = "\ud14d\uc2a4\ud2b8 \uac1c\uccb4";
    private static final String koToolTipCrossTab = "\uad50\ucc28 \ud0ed";
    private static final String koToolTipChart = "\ucc28\ud2b8";
    private static final String koToolTipMap = "\ub9f5";
    private static final String koToolTipBlobField = " \ube14\ub86d \ud544\ub4dc";
    private static final String koToolTipSubreport = "\ud558\uc704 \ub9ac\ud3ec\ud2b8";
    private static final String koToolTipOLEObject = "OLE \uac1c\uccb4";
    private static final String koToolTipOLAPGrid = "\uad18\uc120";
    /**
     * The only table whose report-format name is escaped text; the "(.rpt)" suffix is still ASCII.
     */
    private static final String koFormatCrystalReport = "\ud06c\ub9ac\uc2a4\ud0c8 \ub9ac\ud3ec\ud2b8 (.rpt)";
    private static final String koFormatMSWord = "MS Word (.doc)";
    private static final String koFormatMSExcel = "MS Excel (.xls)";
    private static final String koFormatRTF = "Rich Text (.rtf)";
    private static final String koFormatHTML = "HTML (.htm)";
    private static final String koInvalidURL = "\uc720\ud6a8\ud558\uc9c0 \uc54a\ub294 URL";

    // ------------------------------------------------------------------------
    private static final String ptAppletName = "Crystal Report Viewer";
    /**
     * Portuguese about line, equal to the others through the shared expression.
     */
    private static final String ptAppletInfo = ptAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String ptNoGroupInformation = "Nenhuma informa\u00e7\u00e3o de grupo.";
    private static final String ptTooMuchGroupInformation = "Demasiadas informa\u00e7\u00f5es de grupo.";
    private static final String ptLoading = "Carregando...";
    /**
     * Portuguese joiner, the same literal as the French and Spanish ones.
     */
    private static final String ptOf = " de ";
    private static final String ptGroupNotFound = "Grupo n\u00e3o encontrado.";
    private static final String ptTextNotFound = "Texto n\u00e3o encontrado.";
    private static final String ptDrillDown = "Detalhamento";
    private static final String ptMissingImage = "Imagem inexistente";
    private static final String ptPreview = "Visualiza\u00e7\u00e3o";
    private static final String ptCannotPrint = "Impossibilitado de Imprimir Relat\u00f3rio.";
    private static final String ptNoResponse = "N\u00e3o h\u00e1 resposta do servidor.";
    private static final String ptCloseButtonTip = "Fechar a visualiza\u00e7\u00e3o atual";
    private static final String ptFirstPageButtonTip = "Ir para a primeira p\u00e1gina";
    private static final String ptPreviousPageButtonTip = "Ir para a p\u00e1gina anterior";
    private static final String ptPageNumberTip = "N\u00famero da atual e da \u00faltima pagina";
    private static final String ptNextPageButtonTip = "Ir para a pr\u00f3xima p\u00e1gina";
    private static final String ptLastPageButtonTip = "Ir para a \u00faltima p\u00e1gina";
    private static final String ptStopButtonTip = "Parar";
    private static final String ptPrintButtonTip = "Imprimir relat\u00f3rio";
    private static final String ptExportButtonTip = "Exportar relat\u00f3rio";
    private static final String ptRefreshButtonTip = "Atualizar dados";
    private static final String ptSelectExpertButtonTip = "Selecionar os registros que coincidam com a condi\u00e7\u00e3o";
    private static final String ptGroupTreeButtonTip = "Mostrar/ocultar \u00e1rvore de grupo";
    private static final String ptZoomChoiceTip = "Fator de amplitude";
    private static final String ptTextSearchFieldTip = "Texto a procurar";
    private static final String ptSearchExpertButtonTip = "Buscar um registro que coincida com a fun\u00e7\u00e3o";
    private static final String ptFindNextButtonTip = "Localizar o pr\u00f3ximo";
    private static final String ptDrillDownTip = "An\u00e1lise de dados no grupo";
    private static final String ptDrillDownMapTip = "An\u00e1lise de dados no mapa";
    private static final String ptDrillDownSubreportTip = "An\u00e1lise de dados no sub-relat\u00f3rio";
    private static final String ptResizeGroupTreeTip = "Redimensionar a \u00e1rvore de grupo";
    private static final String ptSubreportTabText = "Sub-relat\u00f3rio";
    private static final String ptGroupByTotallerNode = "Pr\u00f3ximo n\u00edvel...";
    private static final String ptExportFormatDlgTitle = "Exportar";
    private static final String ptExportFormatLabel = "Formato de Exporta\u00e7\u00e3o";
    private static final String ptExportSaveTo = "Salvar em";
    private static final String ptUserDataDlgTitle = "Fornecer Informa\u00e7\u00e3o";
    private static final String ptDatabaseLogonLabel = "Conectar-se ao Banco de Dados";
    private static final String ptSubreportLogonLabel = "Sub-relat\u00f3rio";
    private static final String ptServerName = "Nome do Servidor:";
    private static final String ptDatabaseName = "Nome do Banco de Dados:";
    private static final String ptUserId = "Id do Usu\u00e1rio:";
    private static final String ptPassword = "Senha:";
    private static final String ptParameterLabel = "Digitar Valor Par\u00e2metro";
    private static final String ptParameter = "Par\u00e2metro:";
    private static final String ptBrowse = "Percorrer...";
    private static final String ptPrevious = "< Anterior";
    private static final String ptNext = "Pr\u00f3ximo >";
    private static final String ptOk = "OK";
    private static final String ptCancel = "Cancelar";
    private static final String ptFinish = "Finalizar";
    private static final String ptInformationTitle = "Informa\u00e7\u00e3o";
    private static final String ptExportToDialogTitle = "Exportar Arquivo Para";
    private static final String ptExportCompleted = "Exporta\u00e7\u00e3o Finalizada";
    private static final String ptErrorMessageTitle = "Erro";
    private static final String ptInvalidFilename = "O nome do arquivo especificado \u00e9 inv\u00e1lido.";
    private static final String ptNoWriteAccess = "N\u00e3o h\u00e1 acesso escrito ao arquivo selecionado.";
    private static final String ptErrorConnFailed = "N\u00e3o conseguiu conectar-se ao Servidor";
    private static final String ptDatabaseFields = "Campos de Banco de Dados";
    private static final String ptFormulaFields = "Campos de F\u00f3rmulas";
    private static final String ptOtherFields = "Outros campos";
    private static final String ptSelectExpert = "Especialista em Sele\u00e7\u00e3o";
    private static final String ptSearchExpert = "Especialista em Pesquisas";
    private static final String ptPageWidth = "Largura de p\u00e1gina";
    private static final String ptWholePage = "P\u00e1gina inteira";
    private static final String ptToolTipNumber = "N\u00famero";
    private static final String ptToolTipCurrency = "Moeda";
    private static final String ptToolTipBoolean = "Booleano";
    private static final String ptToolTipDate = "Data";
    private static final String ptToolTipTime = "Hora";
    private static final String ptToolTipDateTime = "Data-Hora";
    private static final String ptToolTipString = "Cadeia de caracteres";
    private static final String ptToolTipMemo = "Memorando";
    private static final String ptToolTipTextObject = "Objeto Texto";
    private static final String ptToolTipCrossTab = "Tabela de refer\u00eancia cruzada";
    private static final String ptToolTipChart = "Gr\u00e1fico";
    private static final String ptToolTipMap = "Mapear";
    private static final String ptToolTipBlobField = "Campo Blob";
    private static final String ptToolTipSubreport = "Sub-relat\u00f3rio";
    private static final String ptToolTipOLEObject = "Objeto OLE";
    private static final String ptToolTipOLAPGrid = "Grade OLAP";
    private static final String ptFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String ptFormatMSWord = "MS Word (.doc)";
    private static final String ptFormatMSExcel = "MS Excel (.xls)";
    private static final String ptFormatRTF = "Rich Text (.rtf)";
    private static final String ptFormatHTML = "HTML (.htm)";
    private static final String ptInvalidURL = "URL inv\u00e1lido";

    // ------------------------------------------------------------------------
    private static final String esAppletName = "Crystal Report Viewer";
    /**
     * Spanish about line, equal to the others through the shared expression.
     */
    private static final String esAppletInfo = esAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String esNoGroupInformation = "No hay informaci\u00f3n de grupo.";
    private static final String esTooMuchGroupInformation = "Demasiada informaci\u00f3n de grupo.";
    private static final String esLoading = "Cargando...";
    /**
     * Spanish joiner, spaced on both sides.
     */
    private static final String esOf = " de ";
    private static final String esGroupNotFound = "No se encontr\u00f3 el grupo.";
    private static final String esTextNotFound = "No se encontr\u00f3 el texto.";
    private static final String esDrillDown = "Traspasar";
    private static final String esMissingImage = "Imagen extraviada";
    private static final String esPreview = "Vista previa";
    private static final String esCannotPrint = "No se puede imprimir el informe.";
    private static final String esNoResponse = "El servidor no responde.";
    private static final String esCloseButtonTip = "Cerrar la vista actual";
    private static final String esFirstPageButtonTip = "Ir a la primera p\u00e1gina";
    private static final String esPreviousPageButtonTip = "Ir a la p\u00e1gina previa";
    private static final String esPageNumberTip = "N\u00fameros de la p\u00e1gina correinte y la \u00faltima p\u00e1gina";
    private static final String esNextPageButtonTip = "Ir a la pr\u00f3xima p\u00e1gina";
    private static final String esLastPageButtonTip = "Ir a la \u00faltima p\u00e1gina";
    private static final String esStopButtonTip = "Parar";
    private static final String esPrintButtonTip = "Imprimir informe";
    private static final String esExportButtonTip = "Exporta el informe";
    private static final String esRefreshButtonTip = "Actualizar datos";
    private static final String esSelectExpertButtonTip = "Selecciona registros que cumplen una condici\u00f3n";
    private static final String esGroupTreeButtonTip = "Mostar/ocultar Arbol de grupo";
    private static final String esZoomChoiceTip = "Factor de ampliaci\u00f3n";
    private static final String esTextSearchFieldTip = "Texto para buscar";
    private static final String esSearchExpertButtonTip = "Busca un registro que cumple una condici\u00f3n";
    private static final String esFindNextButtonTip = "Buscar siguiente";
    private static final String esDrillDownTip = "Traspasar en el grupo";
    private static final String esDrillDownMapTip = "Traspasa en un mapa";
    private static final String esDrillDownSubreportTip = "Traspasa en un subinforme";
    private static final String esResizeGroupTreeTip = "Cambiar tama\u00f1o de \u00e1rbol";
    private static final String esSubreportTabText = "Subinforme";
    private static final String esGroupByTotallerNode = "Pr\u00f3ximo nivel...";
    private static final String esExportFormatDlgTitle = "Exportar";
    private static final String esExportFormatLabel = "Exporta formato";
    private static final String esExportSaveTo = "Guardar en";
    private static final String esUserDataDlgTitle = "Provee informaci\u00f3n";
    private static final String esDatabaseLogonLabel = "Inicio de sesi\u00f3n en base de datos";
    private static final String esSubreportLogonLabel = "Subinforme";
    private static final String esServerName = "Nombre del servidor:";
    private static final String esDatabaseName = "Nombre de base de datos:";
    private static final String esUserId = "Id. del usuario:";
    private static final String esPassword = "Contrase\u00f1a:";
    private static final String esParameterLabel = "Introduzca el valor del par\u00e1metro";
    private static final String esParameter = "Par\u00e1metro:";
    private static final String esBrowse = "Examinar...";
    private static final String esPrevious = "< Vista previa";
    private static final String esNext = "Siguiente >";
    /**
     * The Spanish OK caption is its own word instead of the ASCII OK, so the button may need more
     * width.
     */
    private static final String esOk = "Aceptar";
    private static final String esCancel = "Cancelar";
    private static final String esFinish = "Terminar";
    private static final String esInformationTitle = "Informaci\u00f3n";
    private static final String esExportToDialogTitle = "Exporta archivo a";
    private static final String esExportCompleted = "Exportaci\u00f3n completa";
    private static final String esErrorMessageTitle = "Error";
    private static final String esInvalidFilename = "El nombre de archivo especificado no es v\u00e1lido";
    private static final String esNoWriteAccess = "No hay acceso para escribir en el archivo seleccionado.";
    private static final String esErrorConnFailed = "No se pudo conectar al servidor.";
    private static final String esDatabaseFields = "Campos de base de datos";
    private static final String esFormulaFields = "Campos de f\u00f3rmulas";
    private static final String esOtherFields = "Otros campos";
    private static final String esSelectExpert = "Asistente de selecci\u00f3n";
    private static final String esSearchExpert = "Asistente de b\u00fasqueda";
    private static final String esPageWidth = "Ancho de p\u00e1gina";
    private static final String esWholePage = "Toda la p\u00e1gina";
    private static final String esToolTipNumber = "N\u00famero";
    private static final String esToolTipCurrency = "Moneda";
    private static final String esToolTipBoolean = "Booleano";
    private static final String esToolTipDate = "Fecha";
    private static final String esToolTipTime = "Hora";
    private static final String esToolTipDateTime = "Fecha-hora";
    private static final String esToolTipString = "Cadena";
    private static final String esToolTipMemo = "Nota";
    private static final String esToolTipTextObject = "Objeto de texto";
    private static final String esToolTipCrossTab = "Referencia cruzada";
    private static final String esToolTipChart = "Gr\u00e1fico";
    private static final String esToolTipMap = "Mapa";
    private static final String esToolTipBlobField = "Campo Blob";
    private static final String esToolTipSubreport = " Subinforme";
    private static final String esToolTipOLEObject = "Objeto OLE";
    private static final String esToolTipOLAPGrid = "Cuadr\u00edcula OLAP";
    private static final String esFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String esFormatMSWord = "MS Word (.doc)";
    private static final String esFormatMSExcel = "MS Excel (.xls)";
    /**
     * The Spanish Rich Text name is longer than the English one; the "(.rtf)" suffix is unchanged.
     */
    private static final String esFormatRTF = "Formato de texto enriquecido (.rtf)";
    private static final String esFormatHTML = "HTML (.htm)";
    private static final String esInvalidURL = "Direcci\u00f3n URL no v\u00e1lida";

    // ------------------------------------------------------------------------
    private static final String zhcnAppletName = "Crystal Report Viewer";
    /**
     * Simplified Chinese about line, equal to the others through the shared expression.
     */
    private static final String zhcnAppletInfo = zhcnAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String zhcnNoGroupInformation = "\u65e0\u7ec4\u4fe1\u606f\u3002";
    private static final String zhcnTooMuchGroupInformation = "\u7ec4\u4fe1\u606f\u592a\u591a\u3002";
    private static final String zhcnLoading = "\u6b63\u5728\u88c5\u8f7d...";
    /**
     * The simplified Chinese joiner is the same spaced slash as the Japanese and traditional
     * Chinese ones.
     */
    private static final String zhcnOf = " / ";
    private static final String zhcnGroupNotFound = "\u672a\u627e\u5230\u7ec4\u3002";
    private static final String zhcnTextNotFound = "\u672a\u627e\u5230\u6587\u5b57\u3002";
    private static final String zhcnDrillDown = "\u5256\u6790";
    private static final String zhcnMissingImage = "\u56fe\u8c61\u4e22\u5931";
    private static final String zhcnPreview = "\u9884\u89c8";
    private static final String zhcnCannotPrint = "\u65e0\u6cd5\u6253\u5370\u62a5\u8868\u3002";
    private static final String zhcnNoResponse = "\u670d\u52a1\u5668\u6ca1\u6709\u5e94\u7b54\u3002";
    private static final String zhcnCloseButtonTip = "\u5173\u95ed\u5f53\u524d\u89c6\u56fe";
    private static final String zhcnFirstPageButtonTip = "\u5230\u9996\u9875";
    private static final String zhcnPreviousPageButtonTip = "\u5230\u524d\u9875";
    private static final String zhcnPageNumberTip = "\u5f53\u524d\u53ca\u672b\u9875\u53f7";
    private static final String zhcnNextPageButtonTip = "\u5230\u4e0b\u9875";
    private static final String zhcnLastPageButtonTip = "\u5230\u672b\u9875";
    private static final String zhcnStopButtonTip = "\u505c\u6b62";
    private static final String zhcnPrintButtonTip = "\u6253\u5370\u62a5\u8868";
    private static final String zhcnExportButtonTip = "\u8f93\u51fa\u62a5\u8868";
    private static final String zhcnRefreshButtonTip = "\u5237\u65b0\u6570\u636e";
    private static final String zhcnSelectExpertButtonTip = "\u9009\u62e9\u7b26\u5408\u6761\u4ef6\u7684\u6570\u636e";
    private static final String zhcnGroupTreeButtonTip = "\u663e\u793a/\u9690\u85cf\u7ec4\u6811";
    private static final String zhcnZoomChoiceTip = "\u7f29\u653e\u6bd4\u4f8b\u7cfb\u6570";
    private static final String zhcnTextSearchFieldTip = "\u641c\u7d22\u6587\u5b57";
    private static final String zhcnSearchExpertButtonTip = "\u641c\u7d22\u7b26\u5408\u6761\u4ef6\u7684\u8bb0\u5f55";
    private static final String zhcnFindNextButtonTip = "\u67e5\u627e\u4e0b\u4e00\u4e2a";
    private static final String zhcnDrillDownTip = "\u5256\u6790\u7ec4";
    private static final String zhcnDrillDownMapTip = "\u5256\u6790\u5730\u56fe";
    private static final String zhcnDrillDownSubreportTip = "\u5256\u6790\u5b50\u62a5\u8868";
    private static final String zhcnResizeGroupTreeTip = "\u6539\u53d8\u7ec4\u6811\u5927\u5c0f";
    private static final String zhcnSubreportTabText = "\u5b50\u62a5\u8868";
    private static final String zhcnGroupByTotallerNode = "\u4e0b\u4e00\u7ea7...";
    private static final String zhcnExportFormatDlgTitle = "\u8f93\u51fa";
    private static final String zhcnExportFormatLabel = "\u8f93\u51fa\u683c\u5f0f";
    private static final String zhcnExportSaveTo = "\u5b58\u5165";
    private static final String zhcnUserDataDlgTitle = "\u4f9b\u5e94\u8005\u4fe1\u606f";
    private static final String zhcnDatabaseLogonLabel = "\u6570\u636e\u5e93\u767b\u5f55";
    private static final String zhcnSubreportLogonLabel = "\u5b50\u62a5\u544a";
    private static final String zhcnServerName = "\u670d\u52a1\u5668\u540d:";
    private static final String zhcnDatabaseName = "\u6570\u636e\u5e93\u540d:";
    private static final String zhcnUserId = "\u7528\u6237\u6807\u8bc6:";
    private static final String zhcnPassword = "\u53e3\u4ee4:";
    private static final String zhcnParameterLabel = "\u8f93\u5165\u53c2\u6570\u503c";
    private static final String zhcnParameter = "\u53c2\u6570:";
    private static final String zhcnBrowse = "\u6d4f\u89c8...";
    private static final String zhcnPrevious = "< \u524d";
    private static final String zhcnNext = "\u540e >";
    /**
     * The simplified Chinese OK caption is escaped text.
     */
    private static final String zhcnOk = "\u786e\u8ba4";
    private static final String zhcnCancel = "\u53d6\u6d88";
    private static final String zhcnFinish = "\u5b8c\u6210";
    private static final String zhcnInformationTitle = "\u4fe1\u606f";
    private static final String zhcnExportToDialogTitle = "\u8f93\u51fa\u6587\u4ef6\u5230";
    private static final String zhcnExportCompleted = "\u8f93\u51fa\u5b8c\u6210";
    private static final String zhcnErrorMessageTitle = "\u9519\u8bef";
    private static final String zhcnInvalidFilename = "\u6307\u5b9a\u6587\u4ef6\u540d\u4e0d\u5408\u6cd5\u3002";
    private static final String zhcnNoWriteAccess = "\u9009\u4e2d\u6587\u4ef6\u4e0d\u80fd\u4f5c\u5199\u64cd\u4f5c\u3002";
    private static final String zhcnErrorConnFailed = "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25";
    private static final String zhcnDatabaseFields = "\u6570\u636e\u5e93\u57df";
    private static final String zhcnFormulaFields = "\u516c\u5f0f\u57df";
    private static final String zhcnOtherFields = "\u5176\u5b83\u57df";
    private static final String zhcnSelectExpert = "\u9009\u62e9\u4e13\u5bb6";
    private static final String zhcnSearchExpert = "\u641c\u7d22\u4e13\u5bb6";
    private static final String zhcnPageWidth = "\u9875\u5bbd";
    private static final String zhcnWholePage = "\u6574\u9875";
    private static final String zhcnToolTipNumber = "\u7f16\u53f7";
    private static final String zhcnToolTipCurrency = "\u8d27\u5e01";
    private static final String zhcnToolTipBoolean = "\u5e03\u5c14\u578b";
    private static final String zhcnToolTipDate = "\u65e5\u671f";
    private static final String zhcnToolTipTime = "\u65f6\u95f4";
    private static final String zhcnToolTipDateTime = "\u65e5\u671f - \u65f6\u95f4";
    private static final String zhcnToolTipString = "\u5b57\u7b26\u4e32";
    private static final String zhcnToolTipMemo = "\u5907\u5fd8\u5f55";
    private static final String zhcnToolTipTextObject = "\u6587\u672c\u5bf9\u8c61";
    private static final String zhcnToolTipCrossTab = "\u4ea4\u53c9\u8868";
    private static final String zhcnToolTipChart = "\u56fe\u8868";
    private static final String zhcnToolTipMap = "\u6620\u5c04\u8868";
    /**
     * Mixes the Latin word Blob with escaped text; every part outside ASCII is kept escaped.
     */
    private static final String zhcnToolTipBlobField = "Blob\uff08\u4e8c\u8fdb\u5236\u6570\u636e\u5757\uff09\u5b57\u6bb5";
    private static final String zhcnToolTipSubreport = "\u5b50\u62a5\u544a";
    private static final String zhcnToolTipOLEObject = "OLE \u5bf9\u8c61";
    private static final String zhcnToolTipOLAPGrid = "\u7f51\u683c";
    private static final String zhcnFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String zhcnFormatMSWord = "MS Word (.doc)";
    private static final String zhcnFormatMSExcel = "MS Excel (.xls)";
    private static final String zhcnFormatRTF = "Rich Text (.rtf)";
    private static final String zhcnFormatHTML = "HTML (.htm)";
    private static final String zhcnInvalidURL = "\u65e0\u6548\u7684 URL";

    // ------------------------------------------------------------------------
    private static final String zhtwAppletName = "Crystal Report Viewer";
    /**
     * Traditional Chinese about line, equal to the others through the shared expression.
     */
    private static final String zhtwAppletInfo = zhtwAppletName + " for Java " + buildNumber + " by " + authors + ". " + copyright;
    private static final String zhtwNoGroupInformation = "\u7121\u7fa4\u7d44\u8cc7\u8a0a\u3002";
    private static final String zhtwTooMuchGroupInformation = "\u7fa4\u7d44\u8cc7\u8a0a\u904e\u591a\u3002";
    private static final String zhtwLoading = "\u6b63\u5728\u8f09\u5165...";
    /**
     * The traditional Chinese joiner, a spaced slash like the simplified Chinese one.
     */
    private static final String zhtwOf = " / ";
    private static final String zhtwGroupNotFound = "\u627e\u4e0d\u5230\u7fa4\u7d44\u3002";
    private static final String zhtwTextNotFound = "\u627e\u4e0d\u5230\u6587\u5b57\u3002";
    private static final String zhtwDrillDown = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u8cc7\u6599";
    private static final String zhtwMissingImage = "\u5f71\u50cf\u907a\u5931";
    private static final String zhtwPreview = "\u9810\u89bd";
    private static final String zhtwCannotPrint = "\u7121\u6cd5\u5217\u5370\u5831\u8868\u3002";
    private static final String zhtwNoResponse = "\u6c92\u6709\u6536\u5230\u4f3a\u670d\u5668\u7684\u56de\u61c9\u3002";
    private static final String zhtwCloseButtonTip = "\u95dc\u9589\u76ee\u524d\u986f\u793a\u65b9\u5f0f";
    private static final String zhtwFirstPageButtonTip = "\u5230\u7b2c\u4e00\u9801";
    private static final String zhtwPreviousPageButtonTip = "\u5230\u4e0a\u4e00\u9801";
    private static final String zhtwPageNumberTip = "\u76ee\u524d\u53ca\u6700\u5f8c\u4e00\u9801\u9801\u78bc";
    private static final String zhtwNextPageButtonTip = "\u5230\u4e0b\u4e00\u9801";
    private static final String zhtwLastPageButtonTip = "\u5230\u6700\u5f8c\u4e00\u9801";
    private static final String zhtwStopButtonTip = "\u505c\u6b62";
    private static final String zhtwPrintButtonTip = "\u5217\u5370\u5831\u8868";
    private static final String zhtwExportButtonTip = "\u532f\u51fa\u5831\u8868";
    private static final String zhtwRefreshButtonTip = "\u66f4\u65b0\u8cc7\u6599";
    private static final String zhtwSelectExpertButtonTip = "\u9078\u53d6\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";
    private static final String zhtwGroupTreeButtonTip = "\u986f\u793a/\u96b1\u85cf\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb";
    private static final String zhtwZoomChoiceTip = "\u986f\u793a\u6bd4\u4f8b";
    private static final String zhtwTextSearchFieldTip = "\u641c\u5c0b\u6587\u5b57";
    private static final String zhtwSearchExpertButtonTip = "\u641c\u5c0b\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";
    private static final String zhtwFindNextButtonTip = "\u5c0b\u627e\u4e0b\u4e00\u500b";
    private static final String zhtwDrillDownTip = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u7fa4\u7d44\u8cc7\u6599";
    private static final String zhtwDrillDownMapTip = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u5c0d\u61c9\u8868\u8cc7\u6599";
    private static final String zhtwDrillDownSubreportTip = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u5b50\u5831\u8868\u8cc7\u6599";
    private static final String zhtwResizeGroupTreeTip = "\u8abf\u6574\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb\u5927\u5c0f";
    private static final String zhtwSubreportTabText = "\u5b50\u5831\u8868";
    private static final String zhtwGroupByTotallerNode = "\u4e0b\u4e00\u5c64...";
    private static final String zhtwExportFormatDlgTitle = "\u532f\u51fa";
    private static final String zhtwExportFormatLabel = "\u532f\u51fa\u683c\u5f0f";
    private static final String zhtwExportSaveTo = "\u5132\u5b58\u6210";
    private static final String zhtwUserDataDlgTitle = "\u63d0\u4f9b\u8cc7\u8a0a";
    private static final String zhtwDatabaseLogonLabel = "\u767b\u5165\u8cc7\u6599\u5eab";
    private static final String zhtwSubreportLogonLabel = "\u5b50\u5831\u544a";
    private static final String zhtwServerName = "\u4f3a\u670d\u5668\u540d\u7a31:";
    private static final String zhtwDatabaseName = "\u8cc7\u6599\u5eab\u540d\u7a31:";
    private static final String zhtwUserId = "\u4f7f\u7528\u8005\u8b58\u5225\u78bc:";
    private static final String zhtwPassword = "\u5bc6\u78bc:";
    private static final String zhtwParameterLabel = "\u8f38\u5165\u53c3\u6578\u503c";
    private static final String zhtwParameter = "\u53c3\u6578:";
    private static final String zhtwBrowse = "\u700f\u89bd...";
    private static final String zhtwPrevious = "< \u4e0a\u4e00\u500b";
    private static final String zhtwNext = "\u4e0b\u4e00\u500b >";
    /**
     * The traditional Chinese OK caption is escaped text.
     */
    private static final String zhtwOk = "\u78ba\u5b9a";
    private static final String zhtwCancel = "\u53d6\u6d88";
    private static final String zhtwFinish = "\u5b8c\u6210";
    private static final String zhtwInformationTitle = "\u8cc7\u8a0a";
    private static final String zhtwExportToDialogTitle = "\u532f\u51fa\u6a94\u6848\u5230";
    private static final String zhtwExportCompleted = "\u532f\u51fa\u5b8c\u6210";
    private static final String zhtwErrorMessageTitle = "\u932f\u8aa4";
    private static final String zhtwInvalidFilename = "\u6307\u5b9a\u7684\u6a94\u540d\u7121\u6548\u3002";
    private static final String zhtwNoWriteAccess = "\u7121\u6cd5\u5beb\u5165\u6240\u9078\u7684\u6a94\u6848\u3002";
    private static final String zhtwErrorConnFailed = "\u9023\u7dda\u5230\u4f3a\u670d\u5668\u5931\u6557";
    private static final String zhtwDatabaseFields = "\u8cc7\u6599\u5eab\u6b04\u4f4d";
    private static final String zhtwFormulaFields = "\u516c\u5f0f\u6b04\u4f4d";
    private static final String zhtwOtherFields = "\u5176\u5b83\u6b04\u4f4d";
    private static final String zhtwSelectExpert = "\u9078\u53d6\u9032\u968e\u8005";
    private static final String zhtwSearchExpert = "\u641c\u5c0b\u9032\u968e\u8005";
    private static final String zhtwPageWidth = "\u9801\u5bec";
    private static final String zhtwWholePage = "\u6574\u9801";
    private static final String zhtwToolTipNumber = "\u7de8\u865f";
    private static final String zhtwToolTipCurrency = "\u8ca8\u5e63";
    private static final String zhtwToolTipBoolean = "\u5e03\u6797";
    private static final String zhtwToolTipDate = "\u65e5\u671f";
    private static final String zhtwToolTipTime = "\u6642\u9593";
    private static final String zhtwToolTipDateTime = "\u65e5\u671f-\u6642\u9593";
    private static final String zhtwToolTipString = "\u5b57\u4e32";
    private static final String zhtwToolTipMemo = "\u5099\u5fd8\u9304";
    private static final String zhtwToolTipTextObject = "\u6587\u5b57\u7269\u4ef6";
    private static final String zhtwToolTipCrossTab = "\u4ea4\u4e92 - \u8868\u683c";
    private static final String zhtwToolTipChart = "\u5716\u8868";
    private static final String zhtwToolTipMap = "\u5c0d\u61c9";
    private static final String zhtwToolTipBlobField = "Blob \u6b04\u4f4d";
    private static final String zhtwToolTipSubreport = "\u5b50\u5831\u544a";
    private static final String zhtwToolTipOLEObject = "OLE \u7269\u4ef6";
    private static final String zhtwToolTipOLAPGrid = "\u683c\u7dda";
    private static final String zhtwFormatCrystalReport = "Crystal Reports (.rpt)";
    private static final String zhtwFormatMSWord = "MS Word (.doc)";
    private static final String zhtwFormatMSExcel = "MS Excel (.xls)";
    private static final String zhtwFormatRTF = "Rich Text (.rtf)";
    private static final String zhtwFormatHTML = "HTML (.htm)";
    private static final String zhtwInvalidURL = "\u7121\u6548 URL";

    ////////////////////////////////////////////////////////////////////////////
    // current language code
    ////////////////////////////////////////////////////////////////////////////
    private String language = "";


    ////////////////////////////////////////////////////////////////////////////
    // public methods
    ////////////////////////////////////////////////////////////////////////////
    /**
     * default: English
     **/
    public ViewerStrings()
    {
        // Delegates to the one-argument constructor with "en", so the English table fills every
        // text field before the instance is returned.
        this(englishCode);
    }

    /**
     * Constructor.
     * @param lang language in code
     **/
    public ViewerStrings(String lang)
    {
        // All initialization goes through setLanguage. A known code fills every text field; an
        // unknown one prints a message and leaves them all null; a null code throws
        // NullPointerException from lang.equals.
        setLanguage(lang);
    }

    /**
     * Returns true if the given language code is recognized.
     * @param lang language in code
     * @return is language known
     **/
    public boolean canSetLanguage(String lang)
    {
        // Linear scan of the ten codes with exact, case-sensitive equals; "es" matches on the
        // eighth comparison and "zh_TW" on the tenth and last. The method only tests membership
        // and changes no field, so a true result must still be followed by setLanguage to switch.
        for(int i=0; i<languageCodes.length; i++)
            if(lang.equals(languageCodes[i]))
                return true;

        // Unknown codes are reported on standard error even by this query method, so probing a
        // code prints a line for each miss. A null lang throws NullPointerException at the first
        // equals instead of reaching here.
        System.err.println("Unknown language code: " + lang);
        // False is returned only after every code has been compared; the message above has already
        // been printed.
        return false;
    }

    /**
     * Get the language in code.
     * @return the current language
     **/
    public String getLanguage()
    {
        // Returns the code of the table last applied by setLanguage. After an unknown code it
        // still returns the previous one, and for an instance whose constructor got an unknown
        // code it returns the field's initial value, which equals none of the ten codes.
        return language;
    }

    /**
     * Set the language; an unknown language code is reported and leaves
     * the current strings unchanged.
     * @param lang language in code
     **/
    public void setLanguage(String lang)
    {
        // Skips all work when lang equals the code last applied. The private language field starts
        // with a value unequal to every code, so the constructor's first call with a known code
        // fills the fields. A null lang throws NullPointerException here, before any field
        // changes; a field a caller overwrote keeps that value through this early return.
        if(lang.equals(language))
            return;

        // Else-if chain over the ten codes in languageCodes order; the codes are distinct, so at
        // most one branch runs. Each branch assigns the same 89 public text fields, so after a
        // successful call no field keeps text from an earlier table.
        if(lang.equals(englishCode))
        {
            // English branch, also the table the no-argument constructor picks. The assignments
            // copy references to the constants; Strings are immutable, so all instances share the
            // same text objects.
            appletName = enAppletName;
            appletInfo = enAppletInfo;
            noGroupInformation = enNoGroupInformation;
            tooMuchGroupInformation = enTooMuchGroupInformation;
            loading = enLoading;
            of = enOf;
            groupNotFound = enGroupNotFound;
            textNotFound = enTextNotFound;
            drillDown = enDrillDown;
            missingImage = enMissingImage;
            preview = enPreview;
            cannotPrint = enCannotPrint;
            noResponse = enNoResponse;
            closeButtonTip = enCloseButtonTip;
            firstPageButtonTip = enFirstPageButtonTip;
            previousPageButtonTip = enPreviousPageButtonTip;
            pageNumberTip = enPageNumberTip;
            nextPageButtonTip = enNextPageButtonTip;
            lastPageButtonTip = enLastPageButtonTip;
            stopButtonTip = enStopButtonTip;
            printButtonTip = enPrintButtonTip;
            exportButtonTip = enExportButtonTip;
            refreshButtonTip = enRefreshButtonTip;
            // From here the branch assigns groupTreeButtonTip, zoomChoiceTip and
            // textSearchFieldTip before selectExpertButtonTip, unlike the declaration order; every
            // branch uses this same order.
            groupTreeButtonTip = enGroupTreeButtonTip;
            zoomChoiceTip = enZoomChoiceTip;
            textSearchFieldTip = enTextSearchFieldTip;
            selectExpertButtonTip = enSelectExpertButtonTip;
            searchExpertButtonTip = enSearchExpertButtonTip;
            findNextButtonTip = enFindNextButtonTip;
            drillDownTip = enDrillDownTip;
            drillDownMapTip = enDrillDownMapTip;
            drillDownSubreportTip = enDrillDownSubreportTip;
            resizeGroupTreeTip = enResizeGroupTreeTip;
            subreportTabText = enSubreportTabText;
            groupByTotallerNode = enGroupByTotallerNode;
            exportFormatDlgTitle = enExportFormatDlgTitle;
            exportFormatLabel = enExportFormatLabel;
            exportSaveTo = enExportSaveTo;
            userDataDlgTitle = enUserDataDlgTitle;
            databaseLogonLabel = enDatabaseLogonLabel;
            subreportLogonLabel = enSubreportLogonLabel;
            serverName = enServerName;
            databaseName = enDatabaseName;
            userId = enUserId;
            password = enPassword;
            parameterLabel = enParameterLabel;
            parameter = enParameter;
            browse = enBrowse;
            previous = enPrevious;
            next = enNext;
            ok = enOk;
            cancel = enCancel;
            finish = enFinish;
            informationTitle = enInformationTitle;
            exportToDialogTitle = enExportToDialogTitle;
            exportCompleted = enExportCompleted;
            errorMessageTitle = enErrorMessageTitle;
            invalidFilename = enInvalidFilename;
            noWriteAccess = enNoWriteAccess;
            errorConnFailed = enErrorConnFailed;
            databaseFields = enDatabaseFields;
            formulaFields = enFormulaFields;
            otherFields = enOtherFields;
            selectExpert = enSelectExpert;
            searchExpert = enSearchExpert;
            pageWidth = enPageWidth;
            wholePage = enWholePage;
            toolTipNumber = enToolTipNumber;
            toolTipCurrency = enToolTipCurrency;
            toolTipBoolean = enToolTipBoolean;
            toolTipDate = enToolTipDate;
            toolTipTime = enToolTipTime;
            toolTipDateTime = enToolTipDateTime;
            toolTipString = enToolTipString;
            toolTipMemo = enToolTipMemo;
            toolTipTextObject = enToolTipTextObject;
            toolTipCrossTab = enToolTipCrossTab;
            toolTipChart = enToolTipChart;
            toolTipMap = enToolTipMap;
            toolTipBlobField = enToolTipBlobField;
            toolTipSubreport = enToolTipSubreport;
            toolTipOLEObject = enToolTipOLEObject;
            toolTipOLAPGrid = enToolTipOLAPGrid;
            formatCrystalReport = enFormatCrystalReport;
            formatMSWord = enFormatMSWord;
            formatMSExcel = enFormatMSExcel;
            formatRTF = enFormatRTF;
            formatHTML = enFormatHTML;
            // Every branch ends with invalidURL; a field added to the class needs an assignment in
            // each of the ten branches.
            invalidURL = enInvalidURL;
        }
        else if(lang.equals(frenchCode))
        {
            // French branch, reading the fr-prefixed constants with the same assignments as the
            // English one; a field left out here would keep the text of whichever table was
            // applied before.
            appletName = frAppletName;
            appletInfo = frAppletInfo;
            noGroupInformation = frNoGroupInformation;
            tooMuchGroupInformation = frTooMuchGroupInformation;
            loading = frLoading;
            of = frOf;
            groupNotFound = frGroupNotFound;
            textNotFound = frTextNotFound;
            drillDown = frDrillDown;
            missingImage = frMissingImage;
            preview = frPreview;
            cannotPrint = frCannotPrint;
            noResponse = frNoResponse;
            closeButtonTip = frCloseButtonTip;
            firstPageButtonTip = frFirstPageButtonTip;
            previousPageButtonTip = frPreviousPageButtonTip;
            pageNumberTip = frPageNumberTip;
            nextPageButtonTip = frNextPageButtonTip;
            lastPageButtonTip = frLastPageButtonTip;
            stopButtonTip = frStopButtonTip;
            printButtonTip = frPrintButtonTip;
            exportButtonTip = frExportButtonTip;
            refreshButtonTip = frRefreshButtonTip;
            groupTreeButtonTip = frGroupTreeButtonTip;
            zoomChoiceTip = frZoomChoiceTip;
            textSearchFieldTip = frTextSearchFieldTip;
            selectExpertButtonTip = frSelectExpertButtonTip;
            searchExpertButtonTip = frSearchExpertButtonTip;
            findNextButtonTip = frFindNextButtonTip;
            drillDownTip = frDrillDownTip;
            drillDownMapTip = frDrillDownMapTip;
            drillDownSubreportTip = frDrillDownSubreportTip;
            resizeGroupTreeTip = frResizeGroupTreeTip;
            subreportTabText = frSubreportTabText;
            groupByTotallerNode = frGroupByTotallerNode;
            exportFormatDlgTitle = frExportFormatDlgTitle;
            exportFormatLabel = frExportFormatLabel;
            exportSaveTo = frExportSaveTo;
            userDataDlgTitle = frUserDataDlgTitle;
            databaseLogonLabel = frDatabaseLogonLabel;
            subreportLogonLabel = frSubreportLogonLabel;
            serverName = frServerName;
            databaseName = frDatabaseName;
            userId = frUserId;
            password = frPassword;
            parameterLabel = frParameterLabel;
            parameter = frParameter;
            browse = frBrowse;
            previous = frPrevious;
            next = frNext;
            ok = frOk;
            cancel = frCancel;
            finish = frFinish;
            informationTitle = frInformationTitle;
            exportToDialogTitle = frExportToDialogTitle;
            exportCompleted = frExportCompleted;
            errorMessageTitle = frErrorMessageTitle;
            invalidFilename = frInvalidFilename;
            noWriteAccess = frNoWriteAccess;
            errorConnFailed = frErrorConnFailed;
            databaseFields = frDatabaseFields;
            formulaFields = frFormulaFields;
            otherFields = frOtherFields;
            selectExpert = frSelectExpert;
            searchExpert = frSearchExpert;
            pageWidth = frPageWidth;
            wholePage = frWholePage;
            toolTipNumber = frToolTipNumber;
            toolTipCurrency = frToolTipCurrency;
            toolTipBoolean = frToolTipBoolean;
            toolTipDate = frToolTipDate;
            toolTipTime = frToolTipTime;
            toolTipDateTime = frToolTipDateTime;
            toolTipString = frToolTipString;
            toolTipMemo = frToolTipMemo;
            toolTipTextObject = frToolTipTextObject;
            toolTipCrossTab = frToolTipCrossTab;
            toolTipChart = frToolTipChart;
            toolTipMap = frToolTipMap;
            toolTipBlobField = frToolTipBlobField;
            toolTipSubreport = frToolTipSubreport;
            toolTipOLEObject = frToolTipOLEObject;
            toolTipOLAPGrid = frToolTipOLAPGrid;
            formatCrystalReport = frFormatCrystalReport;
            formatMSWord = frFormatMSWord;
            formatMSExcel = frFormatMSExcel;
            formatRTF = frFormatRTF;
            formatHTML = frFormatHTML;
            invalidURL = frInvalidURL;
        }
        else if(lang.equals(germanCode))
        {
            // German branch, matched by "de", the language's own abbreviation; a code such as "ge"
            // falls through to the error branch.
            appletName = deAppletName;
            appletInfo = deAppletInfo;
            noGroupInformation = deNoGroupInformation;
            tooMuchGroupInformation = deTooMuchGroupInformation;
            loading = deLoading;
            of = deOf;
            groupNotFound = deGroupNotFound;
            textNotFound = deTextNotFound;
            drillDown = deDrillDown;
            missingImage = deMissingImage;
            preview = dePreview;
            cannotPrint = deCannotPrint;
            noResponse = deNoResponse;
            closeButtonTip = deCloseButtonTip;
            firstPageButtonTip = deFirstPageButtonTip;
            previousPageButtonTip = dePreviousPageButtonTip;
            pageNumberTip = dePageNumberTip;
            nextPageButtonTip = deNextPageButtonTip;
            lastPageButtonTip = deLastPageButtonTip;
            stopButtonTip = deStopButtonTip;
            printButtonTip = dePrintButtonTip;
            exportButtonTip = deExportButtonTip;
            refreshButtonTip = deRefreshButtonTip;
            groupTreeButtonTip = deGroupTreeButtonTip;
            zoomChoiceTip = deZoomChoiceTip;
            textSearchFieldTip = deTextSearchFieldTip;
            selectExpertButtonTip = deSelectExpertButtonTip;
            searchExpertButtonTip = deSearchExpertButtonTip;
            findNextButtonTip = deFindNextButtonTip;
            drillDownTip = deDrillDownTip;
            drillDownMapTip = deDrillDownMapTip;
            drillDownSubreportTip = deDrillDownSubreportTip;
            resizeGroupTreeTip = deResizeGroupTreeTip;
            subreportTabText = deSubreportTabText;
            groupByTotallerNode = deGroupByTotallerNode;
            exportFormatDlgTitle = deExportFormatDlgTitle;
            exportFormatLabel = deExportFormatLabel;
            exportSaveTo = deExportSaveTo;
            userDataDlgTitle = deUserDataDlgTitle;
            databaseLogonLabel = deDatabaseLogonLabel;
            subreportLogonLabel = deSubreportLogonLabel;
            serverName = deServerName;
            databaseName = deDatabaseName;
            userId = deUserId;
            password = dePassword;
            parameterLabel = deParameterLabel;
            parameter = deParameter;
            browse = deBrowse;
            previous = dePrevious;
            next = deNext;
            ok = deOk;
            cancel = deCancel;
            finish = deFinish;
            informationTitle = deInformationTitle;
            exportToDialogTitle = deExportToDialogTitle;
            exportCompleted = deExportCompleted;
            errorMessageTitle = deErrorMessageTitle;
            invalidFilename = deInvalidFilename;
            noWriteAccess = deNoWriteAccess;
            errorConnFailed = deErrorConnFailed;
            databaseFields = deDatabaseFields;
            formulaFields = deFormulaFields;
            otherFields = deOtherFields;
            selectExpert = deSelectExpert;
            searchExpert = deSearchExpert;
            pageWidth = dePageWidth;
            wholePage = deWholePage;
            toolTipNumber = deToolTipNumber;
            toolTipCurrency = deToolTipCurrency;
            toolTipBoolean = deToolTipBoolean;
            toolTipDate = deToolTipDate;
            toolTipTime = deToolTipTime;
            toolTipDateTime = deToolTipDateTime;
            toolTipString = deToolTipString;
            toolTipMemo = deToolTipMemo;
            toolTipTextObject = deToolTipTextObject;
            toolTipCrossTab = deToolTipCrossTab;
            toolTipChart = deToolTipChart;
            toolTipMap = deToolTipMap;
            toolTipBlobField = deToolTipBlobField;
            toolTipSubreport = deToolTipSubreport;
            toolTipOLEObject = deToolTipOLEObject;
            toolTipOLAPGrid = deToolTipOLAPGrid;
            formatCrystalReport = deFormatCrystalReport;
            formatMSWord = deFormatMSWord;
            formatMSExcel = deFormatMSExcel;
            formatRTF = deFormatRTF;
            formatHTML = deFormatHTML;
            invalidURL = deInvalidURL;
        }
        else if(lang.equals(italianCode))
        {
            // Italian branch, matched by "it"; reached only after the English, French and German
            // comparisons fail.
            appletName = itAppletName;
            appletInfo = itAppletInfo;
            noGroupInformation = itNoGroupInformation;
            tooMuchGroupInformation = itTooMuchGroupInformation;
            loading = itLoading;
            of = itOf;
            groupNotFound = itGroupNotFound;
            textNotFound = itTextNotFound;
            drillDown = itDrillDown;
            missingImage = itMissingImage;
            preview = itPreview;
            cannotPrint = itCannotPrint;
            noResponse = itNoResponse;
            closeButtonTip = itCloseButtonTip;
            firstPageButtonTip = itFirstPageButtonTip;
            previousPageButtonTip = itPreviousPageButtonTip;
            pageNumberTip = itPageNumberTip;
            nextPageButtonTip = itNextPageButtonTip;
            lastPageButtonTip = itLastPageButtonTip;
            stopButtonTip = itStopButtonTip;
            printButtonTip = itPrintButtonTip;
            exportButtonTip = itExportButtonTip;
            refreshButtonTip = itRefreshButtonTip;
            groupTreeButtonTip = itGroupTreeButtonTip;
            zoomChoiceTip = itZoomChoiceTip;
            textSearchFieldTip = itTextSearchFieldTip;
            selectExpertButtonTip = itSelectExpertButtonTip;
            searchExpertButtonTip = itSearchExpertButtonTip;
            findNextButtonTip = itFindNextButtonTip;
            drillDownTip = itDrillDownTip;
            drillDownMapTip = itDrillDownMapTip;
            drillDownSubreportTip = itDrillDownSubreportTip;
            resizeGroupTreeTip = itResizeGroupTreeTip;
            subreportTabText = itSubreportTabText;
            groupByTotallerNode = itGroupByTotallerNode;
            exportFormatDlgTitle = itExportFormatDlgTitle;
            exportFormatLabel = itExportFormatLabel;
            exportSaveTo = itExportSaveTo;
            userDataDlgTitle = itUserDataDlgTitle;
            databaseLogonLabel = itDatabaseLogonLabel;
            subreportLogonLabel = itSubreportLogonLabel;
            serverName = itServerName;
            databaseName = itDatabaseName;
            userId = itUserId;
            password = itPassword;
            parameterLabel = itParameterLabel;
            parameter = itParameter;
            browse = itBrowse;
            previous = itPrevious;
            next = itNext;
            ok = itOk;
            cancel = itCancel;
            finish = itFinish;
            informationTitle = itInformationTitle;
            exportToDialogTitle = itExportToDialogTitle;
            exportCompleted = itExportCompleted;
            errorMessageTitle = itErrorMessageTitle;
            invalidFilename = itInvalidFilename;
            noWriteAccess = itNoWriteAccess;
            errorConnFailed = itErrorConnFailed;
            databaseFields = itDatabaseFields;
            formulaFields = itFormulaFields;
            otherFields = itOtherFields;
            selectExpert = itSelectExpert;
            searchExpert = itSearchExpert;
            pageWidth = itPageWidth;
            wholePage = itWholePage;
            toolTipNumber = itToolTipNumber;
            toolTipCurrency = itToolTipCurrency;
            toolTipBoolean = itToolTipBoolean;
            toolTipDate = itToolTipDate;
            toolTipTime = itToolTipTime;
            toolTipDateTime = itToolTipDateTime;
            toolTipString = itToolTipString;
            toolTipMemo = itToolTipMemo;
            toolTipTextObject = itToolTipTextObject;
            toolTipCrossTab = itToolTipCrossTab;
            toolTipChart = itToolTipChart;
            toolTipMap = itToolTipMap;
            toolTipBlobField = itToolTipBlobField;
            toolTipSubreport = itToolTipSubreport;
            toolTipOLEObject = itToolTipOLEObject;
            toolTipOLAPGrid = itToolTipOLAPGrid;
            formatCrystalReport = itFormatCrystalReport;
            formatMSWord = itFormatMSWord;
            formatMSExcel = itFormatMSExcel;
            formatRTF = itFormatRTF;
            formatHTML = itFormatHTML;
            invalidURL = itInvalidURL;
        }
        else if(lang.equals(japaneseCode))
        {
            // Japanese branch, matched by "ja"; the escaped constants it assigns are ordinary
            // Strings to the caller, so only the font used to draw them must cover the characters.
            appletName = jaAppletName;
            appletInfo = jaAppletInfo;
            noGroupInformation = jaNoGroupInformation;
            tooMuchGroupInformation = jaTooMuchGroupInformation;
            loading = jaLoading;
            of = jaOf;
            groupNotFound = jaGroupNotFound;
            textNotFound = jaTextNotFound;
            drillDown = jaDrillDown;
            missingImage = jaMissingImage;
            preview = jaPreview;
            cannotPrint = jaCannotPrint;
            noResponse = jaNoResponse;
            closeButtonTip = jaCloseButtonTip;
            firstPageButtonTip = jaFirstPageButtonTip;
            previousPageButtonTip = jaPreviousPageButtonTip;
            pageNumberTip = jaPageNumberTip;
            nextPageButtonTip = jaNextPageButtonTip;
            lastPageButtonTip = jaLastPageButtonTip;
            stopButtonTip = jaStopButtonTip;
            printButtonTip = jaPrintButtonTip;
            exportButtonTip = jaExportButtonTip;
            refreshButtonTip = jaRefreshButtonTip;
            groupTreeButtonTip = jaGroupTreeButtonTip;
            zoomChoiceTip = jaZoomChoiceTip;
            textSearchFieldTip = jaTextSearchFieldTip;
            selectExpertButtonTip = jaSelectExpertButtonTip;
            searchExpertButtonTip = jaSearchExpertButtonTip;
            findNextButtonTip = jaFindNextButtonTip;
            drillDownTip = jaDrillDownTip;
            drillDownMapTip = jaDrillDownMapTip;
            drillDownSubreportTip = jaDrillDownSubreportTip;
            resizeGroupTreeTip = jaResizeGroupTreeTip;
            subreportTabText = jaSubreportTabText;
            groupByTotallerNode = jaGroupByTotallerNode;
            exportFormatDlgTitle = jaExportFormatDlgTitle;
            exportFormatLabel = jaExportFormatLabel;
            exportSaveTo = jaExportSaveTo;
            userDataDlgTitle = jaUserDataDlgTitle;
            databaseLogonLabel = jaDatabaseLogonLabel;
            subreportLogonLabel = jaSubreportLogonLabel;
            serverName = jaServerName;
            databaseName = jaDatabaseName;
            userId = jaUserId;
            password = jaPassword;
            parameterLabel = jaParameterLabel;
            parameter = jaParameter;
            browse = jaBrowse;
            previous = jaPrevious;
            next = jaNext;
            ok = jaOk;
            cancel = jaCancel;
            finish = jaFinish;
            informationTitle = jaInformationTitle;
            exportToDialogTitle = jaExportToDialogTitle;
            exportCompleted = jaExportCompleted;
            errorMessageTitle = jaErrorMessageTitle;
            invalidFilename = jaInvalidFilename;
            noWriteAccess = jaNoWriteAccess;
            errorConnFailed = jaErrorConnFailed;
            databaseFields = jaDatabaseFields;
            formulaFields = jaFormulaFields;
            otherFields = jaOtherFields;
            selectExpert = jaSelectExpert;
            searchExpert = jaSearchExpert;
            pageWidth = jaPageWidth;
            wholePage = jaWholePage;
            toolTipNumber = jaToolTipNumber;
            toolTipCurrency = jaToolTipCurrency;
            toolTipBoolean = jaToolTipBoolean;
            toolTipDate = jaToolTipDate;
            toolTipTime = jaToolTipTime;
            toolTipDateTime = jaToolTipDateTime;
            toolTipString = jaToolTipString;
            toolTipMemo = jaToolTipMemo;
            toolTipTextObject = jaToolTipTextObject;
            toolTipCrossTab = jaToolTipCrossTab;
            toolTipChart = jaToolTipChart;
            toolTipMap = jaToolTipMap;
            toolTipBlobField = jaToolTipBlobField;
            toolTipSubreport = jaToolTipSubreport;
            toolTipOLEObject = jaToolTipOLEObject;
            toolTipOLAPGrid = jaToolTipOLAPGrid;
            formatCrystalReport = jaFormatCrystalReport;
            formatMSWord = jaFormatMSWord;
            formatMSExcel = jaFormatMSExcel;
            formatRTF = jaFormatRTF;
            formatHTML = jaFormatHTML;
            invalidURL = jaInvalidURL;
        }
        else if(lang.equals(koreanCode))
        {
            // Korean branch, matched by "ko"; it assigns the same fields in the same order as
            // every other branch.
            appletName = koAppletName;
            appletInfo = koAppletInfo;
            noGroupInformation = koNoGroupInformation;
            tooMuchGroupInformation = koTooMuchGroupInformation;
            loading = koLoading;
            of = koOf;
            groupNotFound = koGroupNotFound;
            textNotFound = koTextNotFound;
            drillDown = koDrillDown;
            missingImage = koMissingImage;
            preview = koPreview;
            cannotPrint = koCannotPrint;
            noResponse = koNoResponse;
            closeButtonTip = koCloseButtonTip;
            firstPageButtonTip = koFirstPageButtonTip;
            previousPageButtonTip = koPreviousPageButtonTip;
            pageNumberTip = koPageNumberTip;
            nextPageButtonTip = koNextPageButtonTip;
            lastPageButtonTip = koLastPageButtonTip;
            stopButtonTip = koStopButtonTip;
            printButtonTip = koPrintButtonTip;
            exportButtonTip = koExportButtonTip;
            refreshButtonTip = koRefreshButtonTip;
            groupTreeButtonTip = koGroupTreeButtonTip;
            zoomChoiceTip = koZoomChoiceTip;
            textSearchFieldTip = koTextSearchFieldTip;
            selectExpertButtonTip = koSelectExpertButtonTip;
            searchExpertButtonTip = koSearchExpertButtonTip;
            findNextButtonTip = koFindNextButtonTip;
            drillDownTip = koDrillDownTip;
            drillDownMapTip = koDrillDownMapTip;
            drillDownSubreportTip = koDrillDownSubreportTip;
            resizeGroupTreeTip = koResizeGroupTreeTip;
            subreportTabText = koSubreportTabText;
            groupByTotallerNode = koGroupByTotallerNode;
            exportFormatDlgTitle = koExportFormatDlgTitle;
            exportFormatLabel = koExportFormatLabel;
            exportSaveTo = koExportSaveTo;
            userDataDlgTitle = koUserDataDlgTitle;
            databaseLogonLabel = koDatabaseLogonLabel;
            subreportLogonLabel = koSubreportLogonLabel;
            serverName = koServerName;
            databaseName = koDatabaseName;
            userId = koUserId;
            password = koPassword;
            parameterLabel = koParameterLabel;
            parameter = koParameter;
            browse = koBrowse;
            previous = koPrevious;
            next = koNext;
            ok = koOk;
            cancel = koCancel;
            finish = koFinish;
            informationTitle = koInformationTitle;
            exportToDialogTitle = koExportToDialogTitle;
            exportCompleted = koExportCompleted;
            errorMessageTitle = koErrorMessageTitle;
            invalidFilename = koInvalidFilename;
            noWriteAccess = koNoWriteAccess;
            errorConnFailed = koErrorConnFailed;
            databaseFields = koDatabaseFields;
            formulaFields = koFormulaFields;
            otherFields = koOtherFields;
            selectExpert = koSelectExpert;
            searchExpert = koSearchExpert;
            pageWidth = koPageWidth;
            wholePage = koWholePage;
            toolTipNumber = koToolTipNumber;
            toolTipCurrency = koToolTipCurrency;
            toolTipBoolean = koToolTipBoolean;
            toolTipDate = koToolTipDate;
            toolTipTime = koToolTipTime;
            toolTipDateTime = koToolTipDateTime;
            toolTipString = koToolTipString;
            toolTipMemo = koToolTipMemo;
            toolTipTextObject = koToolTipTextObject;
            toolTipCrossTab = koToolTipCrossTab;
            toolTipChart = koToolTipChart;
            toolTipMap = koToolTipMap;
            toolTipBlobField = koToolTipBlobField;
            toolTipSubreport = koToolTipSubreport;
            toolTipOLEObject = koToolTipOLEObject;
            toolTipOLAPGrid = koToolTipOLAPGrid;
            formatCrystalReport = koFormatCrystalReport;
            formatMSWord = koFormatMSWord;
            formatMSExcel = koFormatMSExcel;
            formatRTF = koFormatRTF;
            formatHTML = koFormatHTML;
            invalidURL = koInvalidURL;
        }
        else if(lang.equals(portugueseCode))
        {
            // Portuguese branch, matched by "pt", with no region part, so "pt_BR" is not accepted.
            appletName = ptAppletName;
            appletInfo = ptAppletInfo;
            noGroupInformation = ptNoGroupInformation;
            tooMuchGroupInformation = ptTooMuchGroupInformation;
            loading = ptLoading;
            of = ptOf;
            groupNotFound = ptGroupNotFound;
            textNotFound = ptTextNotFound;
            drillDown = ptDrillDown;
            missingImage = ptMissingImage;
            preview = ptPreview;
            cannotPrint = ptCannotPrint;
            noResponse = ptNoResponse;
            closeButtonTip = ptCloseButtonTip;
            firstPageButtonTip = ptFirstPageButtonTip;
            previousPageButtonTip = ptPreviousPageButtonTip;
            pageNumberTip = ptPageNumberTip;
            nextPageButtonTip = ptNextPageButtonTip;
            lastPageButtonTip = ptLastPageButtonTip;
            stopButtonTip = ptStopButtonTip;
            printButtonTip = ptPrintButtonTip;
            exportButtonTip = ptExportButtonTip;
            refreshButtonTip = ptRefreshButtonTip;
            groupTreeButtonTip = ptGroupTreeButtonTip;
            zoomChoiceTip = ptZoomChoiceTip;
            textSearchFieldTip = ptTextSearchFieldTip;
            selectExpertButtonTip = ptSelectExpertButtonTip;
            searchExpertButtonTip = ptSearchExpertButtonTip;
            findNextButtonTip = ptFindNextButtonTip;
            drillDownTip = ptDrillDownTip;
            drillDownMapTip = ptDrillDownMapTip;
            drillDownSubreportTip = ptDrillDownSubreportTip;
            resizeGroupTreeTip = ptResizeGroupTreeTip;
            subreportTabText = ptSubreportTabText;
            groupByTotallerNode = ptGroupByTotallerNode;
            exportFormatDlgTitle = ptExportFormatDlgTitle;
            exportFormatLabel = ptExportFormatLabel;
            exportSaveTo = ptExportSaveTo;
            userDataDlgTitle = ptUserDataDlgTitle;
            databaseLogonLabel = ptDatabaseLogonLabel;
            subreportLogonLabel = ptSubreportLogonLabel;
            serverName = ptServerName;
            databaseName = ptDatabaseName;
            userId = ptUserId;
            password = ptPassword;
            parameterLabel = ptParameterLabel;
            parameter = ptParameter;
            browse = ptBrowse;
            previous = ptPrevious;
            next = ptNext;
            ok = ptOk;
            cancel = ptCancel;
            finish = ptFinish;
            informationTitle = ptInformationTitle;
            exportToDialogTitle = ptExportToDialogTitle;
            exportCompleted = ptExportCompleted;
            errorMessageTitle = ptErrorMessageTitle;
            invalidFilename = ptInvalidFilename;
            noWriteAccess = ptNoWriteAccess;
            errorConnFailed = ptErrorConnFailed;
            databaseFields = ptDatabaseFields;
            formulaFields = ptFormulaFields;
            otherFields = ptOtherFields;
            selectExpert = ptSelectExpert;
            searchExpert = ptSearchExpert;
            pageWidth = ptPageWidth;
            wholePage = ptWholePage;
            toolTipNumber = ptToolTipNumber;
            toolTipCurrency = ptToolTipCurrency;
            toolTipBoolean = ptToolTipBoolean;
            toolTipDate = ptToolTipDate;
            toolTipTime = ptToolTipTime;
            toolTipDateTime = ptToolTipDateTime;
            toolTipString = ptToolTipString;
            toolTipMemo = ptToolTipMemo;
            toolTipTextObject = ptToolTipTextObject;
            toolTipCrossTab = ptToolTipCrossTab;
            toolTipChart = ptToolTipChart;
            toolTipMap = ptToolTipMap;
            toolTipBlobField = ptToolTipBlobField;
            toolTipSubreport = ptToolTipSubreport;
            toolTipOLEObject = ptToolTipOLEObject;
            toolTipOLAPGrid = ptToolTipOLAPGrid;
            formatCrystalReport = ptFormatCrystalReport;
            formatMSWord = ptFormatMSWord;
            formatMSExcel = ptFormatMSExcel;
            formatRTF = ptFormatRTF;
            formatHTML = ptFormatHTML;
            invalidURL = ptInvalidURL;
        }
        else if(lang.equals(spanishCode))
        {
            // Spanish branch, matched by "es", again without a region part.
            appletName = esAppletName;
            appletInfo = esAppletInfo;
            noGroupInformation = esNoGroupInformation;
            tooMuchGroupInformation = esTooMuchGroupInformation;
            loading = esLoading;
            of = esOf;
            groupNotFound = esGroupNotFound;
            textNotFound = esTextNotFound;
            drillDown = esDrillDown;
            missingImage = esMissingImage;
            preview = esPreview;
            cannotPrint = esCannotPrint;
            noResponse = esNoResponse;
            closeButtonTip = esCloseButtonTip;
            firstPageButtonTip = esFirstPageButtonTip;
            previousPageButtonTip = esPreviousPageButtonTip;
            pageNumberTip = esPageNumberTip;
            nextPageButtonTip = esNextPageButtonTip;
            lastPageButtonTip = esLastPageButtonTip;
            stopButtonTip = esStopButtonTip;
            printButtonTip = esPrintButtonTip;
            exportButtonTip = esExportButtonTip;
            refreshButtonTip = esRefreshButtonTip;
            groupTreeButtonTip = esGroupTreeButtonTip;
            zoomChoiceTip = esZoomChoiceTip;
            textSearchFieldTip = esTextSearchFieldTip;
            selectExpertButtonTip = esSelectExpertButtonTip;
            searchExpertButtonTip = esSearchExpertButtonTip;
            findNextButtonTip = esFindNextButtonTip;
            drillDownTip = esDrillDownTip;
            drillDownMapTip = esDrillDownMapTip;
            drillDownSubreportTip = esDrillDownSubreportTip;
            resizeGroupTreeTip = esResizeGroupTreeTip;
            subreportTabText = esSubreportTabText;
            groupByTotallerNode = esGroupByTotallerNode;
            exportFormatDlgTitle = esExportFormatDlgTitle;
            exportFormatLabel = esExportFormatLabel;
            exportSaveTo = esExportSaveTo;
            userDataDlgTitle = esUserDataDlgTitle;
            databaseLogonLabel = esDatabaseLogonLabel;
            subreportLogonLabel = esSubreportLogonLabel;
            serverName = esServerName;
            databaseName = esDatabaseName;
            userId = esUserId;
            password = esPassword;
            parameterLabel = esParameterLabel;
            parameter = esParameter;
            browse = esBrowse;
            previous = esPrevious;
            next = esNext;
            ok = esOk;
            cancel = esCancel;
            finish = esFinish;
            informationTitle = esInformationTitle;
            exportToDialogTitle = esExportToDialogTitle;
            exportCompleted = esExportCompleted;
            errorMessageTitle = esErrorMessageTitle;
            invalidFilename = esInvalidFilename;
            noWriteAccess = esNoWriteAccess;
            errorConnFailed = esErrorConnFailed;
            databaseFields = esDatabaseFields;
            formulaFields = esFormulaFields;
            otherFields = esOtherFields;
            selectExpert = esSelectExpert;
            searchExpert = esSearchExpert;
            pageWidth = esPageWidth;
            wholePage = esWholePage;
            toolTipNumber = esToolTipNumber;
            toolTipCurrency = esToolTipCurrency;
            toolTipBoolean = esToolTipBoolean;
            toolTipDate = esToolTipDate;
            toolTipTime = esToolTipTime;
            toolTipDateTime = esToolTipDateTime;
            toolTipString = esToolTipString;
            toolTipMemo = esToolTipMemo;
            toolTipTextObject = esToolTipTextObject;
            toolTipCrossTab = esToolTipCrossTab;
            toolTipChart = esToolTipChart;
            toolTipMap = esToolTipMap;
            toolTipBlobField = esToolTipBlobField;
            toolTipSubreport = esToolTipSubreport;
            toolTipOLEObject = esToolTipOLEObject;
            toolTipOLAPGrid = esToolTipOLAPGrid;
            formatCrystalReport = esFormatCrystalReport;
            formatMSWord = esFormatMSWord;
            formatMSExcel = esFormatMSExcel;
            formatRTF = esFormatRTF;
            formatHTML = esFormatHTML;
            invalidURL = esInvalidURL;
        }
        else if(lang.equals(simplifiedChineseCode))
        {
            // Simplified Chinese branch, matched only by the full "zh_CN"; a bare "zh" matches
            // neither Chinese branch.
            appletName = zhcnAppletName;
            appletInfo = zhcnAppletInfo;
            noGroupInformation = zhcnNoGroupInformation;
            tooMuchGroupInformation = zhcnTooMuchGroupInformation;
            loading = zhcnLoading;
            of = zhcnOf;
            groupNotFound = zhcnGroupNotFound;
            textNotFound = zhcnTextNotFound;
            drillDown = zhcnDrillDown;
            missingImage = zhcnMissingImage;
            preview = zhcnPreview;
            cannotPrint = zhcnCannotPrint;
            noResponse = zhcnNoResponse;
            closeButtonTip = zhcnCloseButtonTip;
            firstPageButtonTip = zhcnFirstPageButtonTip;
            previousPageButtonTip = zhcnPreviousPageButtonTip;
            pageNumberTip = zhcnPageNumberTip;
            nextPageButtonTip = zhcnNextPageButtonTip;
            lastPageButtonTip = zhcnLastPageButtonTip;
            stopButtonTip = zhcnStopButtonTip;
            printButtonTip = zhcnPrintButtonTip;
            exportButtonTip = zhcnExportButtonTip;
            refreshButtonTip = zhcnRefreshButtonTip;
            groupTreeButtonTip = zhcnGroupTreeButtonTip;
            zoomChoiceTip = zhcnZoomChoiceTip;
            textSearchFieldTip = zhcnTextSearchFieldTip;
            selectExpertButtonTip = zhcnSelectExpertButtonTip;
            searchExpertButtonTip = zhcnSearchExpertButtonTip;
            findNextButtonTip = zhcnFindNextButtonTip;
            drillDownTip = zhcnDrillDownTip;
            drillDownMapTip = zhcnDrillDownMapTip;
            drillDownSubreportTip = zhcnDrillDownSubreportTip;
            resizeGroupTreeTip = zhcnResizeGroupTreeTip;
            subreportTabText = zhcnSubreportTabText;
            groupByTotallerNode = zhcnGroupByTotallerNode;
            exportFormatDlgTitle = zhcnExportFormatDlgTitle;
            exportFormatLabel = zhcnExportFormatLabel;
            exportSaveTo = zhcnExportSaveTo;
            userDataDlgTitle = zhcnUserDataDlgTitle;
            databaseLogonLabel = zhcnDatabaseLogonLabel;
            subreportLogonLabel = zhcnSubreportLogonLabel;
            serverName = zhcnServerName;
            databaseName = zhcnDatabaseName;
            userId = zhcnUserId;
            password = zhcnPassword;
            parameterLabel = zhcnParameterLabel;
            parameter = zhcnParameter;
            browse = zhcnBrowse;
            previous = zhcnPrevious;
            next = zhcnNext;
            ok = zhcnOk;
            cancel = zhcnCancel;
            finish = zhcnFinish;
            informationTitle = zhcnInformationTitle;
            exportToDialogTitle = zhcnExportToDialogTitle;
            exportCompleted = zhcnExportCompleted;
            errorMessageTitle = zhcnErrorMessageTitle;
            invalidFilename = zhcnInvalidFilename;
            noWriteAccess = zhcnNoWriteAccess;
            errorConnFailed = zhcnErrorConnFailed;
            databaseFields = zhcnDatabaseFields;
            formulaFields = zhcnFormulaFields;
            otherFields = zhcnOtherFields;
            selectExpert = zhcnSelectExpert;
            searchExpert = zhcnSearchExpert;
            pageWidth = zhcnPageWidth;
            wholePage = zhcnWholePage;
            toolTipNumber = zhcnToolTipNumber;
            toolTipCurrency = zhcnToolTipCurrency;
            toolTipBoolean = zhcnToolTipBoolean;
            toolTipDate = zhcnToolTipDate;
            toolTipTime = zhcnToolTipTime;
            toolTipDateTime = zhcnToolTipDateTime;
            toolTipString = zhcnToolTipString;
            toolTipMemo = zhcnToolTipMemo;
            toolTipTextObject = zhcnToolTipTextObject;
            toolTipCrossTab = zhcnToolTipCrossTab;
            toolTipChart = zhcnToolTipChart;
            toolTipMap = zhcnToolTipMap;
            toolTipBlobField = zhcnToolTipBlobField;
            toolTipSubreport = zhcnToolTipSubreport;
            toolTipOLEObject = zhcnToolTipOLEObject;
            toolTipOLAPGrid = zhcnToolTipOLAPGrid;
            formatCrystalReport = zhcnFormatCrystalReport;
            formatMSWord = zhcnFormatMSWord;
            formatMSExcel = zhcnFormatMSExcel;
            formatRTF = zhcnFormatRTF;
            formatHTML = zhcnFormatHTML;
            invalidURL = zhcnInvalidURL;
        }
        else if(lang.equals(traditionalChineseCode))
        {
            // Traditional Chinese branch, matched by "zh_TW", the last code tested; any other
            // value goes to the error branch after ten failed comparisons.
            appletName = zhtwAppletName;
            appletInfo = zhtwAppletInfo;
            noGroupInformation = zhtwNoGroupInformation;
            tooMuchGroupInformation = zhtwTooMuchGroupInformation;
            loading = zhtwLoading;
            of = zhtwOf;
            groupNotFound = zhtwGroupNotFound;
            textNotFound = zhtwTextNotFound;
            drillDown = zhtwDrillDown;
            missingImage = zhtwMissingImage;
            preview = zhtwPreview;
            cannotPrint = zhtwCannotPrint;
            noResponse = zhtwNoResponse;
            closeButtonTip = zhtwCloseButtonTip;
            firstPageButtonTip = zhtwFirstPageButtonTip;
            previousPageButtonTip = zhtwPreviousPageButtonTip;
            pageNumberTip = zhtwPageNumberTip;
            nextPageButtonTip = zhtwNextPageButtonTip;
            lastPageButtonTip = zhtwLastPageButtonTip;
            stopButtonTip = zhtwStopButtonTip;
            printButtonTip = zhtwPrintButtonTip;
            exportButtonTip = zhtwExportButtonTip;
            refreshButtonTip = zhtwRefreshButtonTip;
            groupTreeButtonTip = zhtwGroupTreeButtonTip;
            zoomChoiceTip = zhtwZoomChoiceTip;
            textSearchFieldTip = zhtwTextSearchFieldTip;
            selectExpertButtonTip = zhtwSelectExpertButtonTip;
            searchExpertButtonTip = zhtwSearchExpertButtonTip;
            findNextButtonTip = zhtwFindNextButtonTip;
            drillDownTip = zhtwDrillDownTip;
            drillDownMapTip = zhtwDrillDownMapTip;
            drillDownSubreportTip = zhtwDrillDownSubreportTip;
            resizeGroupTreeTip = zhtwResizeGroupTreeTip;
            subreportTabText = zhtwSubreportTabText;
            groupByTotallerNode = zhtwGroupByTotallerNode;
            exportFormatDlgTitle = zhtwExportFormatDlgTitle;
            exportFormatLabel = zhtwExportFormatLabel;
            exportSaveTo = zhtwExportSaveTo;
            userDataDlgTitle = zhtwUserDataDlgTitle;
            databaseLogonLabel = zhtwDatabaseLogonLabel;
            subreportLogonLabel = zhtwSubreportLogonLabel;
            serverName = zhtwServerName;
            databaseName = zhtwDatabaseName;
            userId = zhtwUserId;
            password = zhtwPassword;
            parameterLabel = zhtwParameterLabel;
            parameter = zhtwParameter;
            browse = zhtwBrowse;
            previous = zhtwPrevious;
            next = zhtwNext;
            ok = zhtwOk;
            cancel = zhtwCancel;
            finish = zhtwFinish;
            informationTitle = zhtwInformationTitle;
            exportToDialogTitle = zhtwExportToDialogTitle;
            exportCompleted = zhtwExportCompleted;
            errorMessageTitle = zhtwErrorMessageTitle;
            invalidFilename = zhtwInvalidFilename;
            noWriteAccess = zhtwNoWriteAccess;
            errorConnFailed = zhtwErrorConnFailed;
            databaseFields = zhtwDatabaseFields;
            formulaFields = zhtwFormulaFields;
            otherFields = zhtwOtherFields;
            selectExpert = zhtwSelectExpert;
            searchExpert = zhtwSearchExpert;
            pageWidth = zhtwPageWidth;
            wholePage = zhtwWholePage;
            toolTipNumber = zhtwToolTipNumber;
            toolTipCurrency = zhtwToolTipCurrency;
            toolTipBoolean = zhtwToolTipBoolean;
            toolTipDate = zhtwToolTipDate;
            toolTipTime = zhtwToolTipTime;
            toolTipDateTime = zhtwToolTipDateTime;
            toolTipString = zhtwToolTipString;
            toolTipMemo = zhtwToolTipMemo;
            toolTipTextObject = zhtwToolTipTextObject;
            toolTipCrossTab = zhtwToolTipCrossTab;
            toolTipChart = zhtwToolTipChart;
            toolTipMap = zhtwToolTipMap;
            toolTipBlobField = zhtwToolTipBlobField;
            toolTipSubreport = zhtwToolTipSubreport;
            toolTipOLEObject = zhtwToolTipOLEObject;
            toolTipOLAPGrid = zhtwToolTipOLAPGrid;
            formatCrystalReport = zhtwFormatCrystalReport;
            formatMSWord = zhtwFormatMSWord;
            formatMSExcel = zhtwFormatMSExcel;
            formatRTF = zhtwFormatRTF;
            formatHTML = zhtwFormatHTML;
            invalidURL = zhtwInvalidURL;
        }
        else
        {
            // Reached only when lang matches none of the ten codes. The message matches the one
            // canSetLanguage prints and goes to standard error rather than being thrown, so the
            // caller gets no return value or exception to react to.
            System.err.println("Unknown language code: " + lang);
            // Returning before the assignment below keeps language and every text field at their
            // previous values; in the constructor that leaves all text fields null.
            return;
        }
        // Recorded only after a branch has filled the fields, so getLanguage and the early-return
        // check both reflect the table actually in use.
        language = lang;
    }
}
