/*
 * Holds the user-interface text of a report viewer in ten languages and exposes the text of one
 * chosen language through public String fields. Each language has its own block of private static
 * final constants. setLanguage picks a block by comparing the given code with the public code
 * constants, copies it into the public fields and records the code so getLanguage can report it.
 * canSetLanguage checks a code against the languageCodes array without changing anything. Both
 * constructors go through setLanguage, so a new instance holds English text unless another known
 * code is given.
 */
package com.valvovel.img.query.ReportViewer;

/**
 * Strings for the Report Viewer in multiple languages.
 */
public class ViewerStrings
{
    /**
     * Returns the code recorded by the last setLanguage call that matched a language, such as
     * "fr". A call with an unknown code leaves it unchanged, so the result names the language
     * whose text the public fields hold. If no call has matched yet, it returns the field's
     * initial value.
     */
    public String getLanguage()
    {
        // String is immutable, so handing out the field itself cannot let a caller change the
        // recorded code.
        return language;
    }
    /**
     * Reports whether setLanguage would accept the code, using a case-sensitive linear search of
     * the static languageCodes array. It reads no instance field and changes nothing. A null
     * argument throws NullPointerException at the first equals call. Example: "de" matches index 2
     * and returns true; "DE" or "zh-CN" match nothing and return false after a message on standard
     * error.
     */
    public boolean canSetLanguage( String lang )
    {
        // Walks all ten entries in order. Because the ten codes are distinct, at most one index
        // can match, so the order of the array does not change the answer.
        for ( int i = 0 ; i < languageCodes.length ; i++ )
        {
            // String.equals compares exact characters. The code must match including case and, for
            // the two Chinese codes, the underscore and the upper-case region part.
            if ( lang.equals( languageCodes[ i ] ) )
            {
                // Stops at the first match; no message is printed for a known code.
                return true;
            }
        }
        // Reached only when no entry matched. setLanguage prints the same message on its own
        // failure, so checking and then setting the same unknown code writes it to standard error
        // twice.
        System.err.println( "Unknown language code: " + lang );
        // Nothing in this object has changed at this point; the caller decides what to do with the
        // rejected code.
        return false;
    }
    /**
     * Replaces every public text field with the constants of the language whose code equals lang,
     * then records lang as the current language. The code is matched case-sensitively against the
     * ten code constants in a fixed else-if chain. An unrecognised code prints a message and
     * returns with the fields and language untouched, so the instance keeps its previous text. A
     * null lang throws NullPointerException at the first comparison, before anything changes.
     * Callers read the result straight from the public fields once this returns.
     */
    public void setLanguage( String lang )
    {
        // Skips the copy when the requested code is already current; a second setLanguage("ja") in
        // a row does nothing. The first call from a constructor never returns here, because
        // language starts out equal to none of the codes.
        if ( lang.equals( language ) )
        {
            // Returning here also skips the error message and the final assignment, both of which
            // would have no effect for the current code.
            return;
        }

        // English is tested first. Each branch of the chain assigns the same 62 public fields, one
        // constant per field. Adding a field therefore means adding an assignment to all ten
        // branches; otherwise that field stays null, or keeps the previous language's text after a
        // switch.
        if ( lang.equals( englishCode ) )
        {
            // Every language's appletName constant holds the same literal, so this field has the
            // same text whichever branch runs.
            appletName = enAppletName;
            appletInfo = enAppletInfo;
            noGroupInformation = enNoGroupInformation;
            tooMuchGroupInformation = enTooMuchGroupInformation;
            loading = enLoading;
            // The separator constant copied here carries leading and trailing spaces in most
            // languages. The spaces are part of the value and are copied as they are.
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
            groupTreeButtonTip = enGroupTreeButtonTip;
            textSearchFieldTip = enTextSearchFieldTip;
            // This assignment order differs from the declaration order of the fields. For example,
            // selectExpertButtonTip is declared before groupTreeButtonTip but assigned after
            // textSearchFieldTip. Order has no effect because each assignment is independent.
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
            informationTitle = enInformationTitle;
            exportToDialogTitle = enExportToDialogTitle;
            exportCompleted = enExportCompleted;
            errorMessageTitle = enErrorMessageTitle;
            invalidFilename = enInvalidFilename;
            noWriteAccess = enNoWriteAccess;
            // enErrorConnFailed is declared apart from the main English block, but it is an
            // ordinary constant and is copied like the rest.
            errorConnFailed = enErrorConnFailed;
            databaseFields = enDatabaseFields;
            formulaFields = enFormulaFields;
            otherFields = enOtherFields;
            selectExpert = enSelectExpert;
            // Last assignment of the English branch. Control then skips the other tests and
            // reaches the language = lang step at the end.
            searchExpert = enSearchExpert;
        }
        else if ( lang.equals( frenchCode ) )
        {
            // Reached only when lang is not "en". Because the ten codes are distinct, at most one
            // test in the chain can be true, so reordering the branches would change nothing a
            // caller can observe.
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
        }
        else if ( lang.equals( germanCode ) )
        {
            // German branch, selected by "de". As in every branch, each field takes the constant
            // named by the language prefix plus the field name with its first letter capitalised;
            // drillDown takes deDrillDown, and ok takes deOk. A wrong pairing that named another
            // existing constant would still compile, so a change here needs checking by eye.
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
        }
        else if ( lang.equals( italianCode ) )
        {
            // Italian branch, selected by "it". Some of its constants contain the \' escape, which
            // in a Java string literal is just an apostrophe, so the text copied here contains no
            // backslash.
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
        }
        else if ( lang.equals( japaneseCode ) )
        {
            appletName = jaAppletName;
            appletInfo = jaAppletInfo;
            noGroupInformation = jaNoGroupInformation;
            tooMuchGroupInformation = jaTooMuchGroupInformation;
            loading = jaLoading;
            // jaOf holds a slash with spaces rather than a word. Joining 3, this value and 12
            // gives "3 / 12" instead of "3 of 12".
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
            serverName = jaServerName;
            databaseName = jaDatabaseName;
            userId = jaUserId;
            password = jaPassword;
            parameterLabel = jaParameterLabel;
            parameter = jaParameter;
            browse = jaBrowse;
            previous = jaPrevious;
            next = jaNext;
            // jaOk is the ASCII literal OK, the same interned String object as enOk, frOk, deOk,
            // itOk and ptOk, because equal compile-time constant strings are shared.
            ok = jaOk;
            cancel = jaCancel;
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
        }
        else if ( lang.equals( koreanCode ) )
        {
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
        }
        else if ( lang.equals( portugueseCode ) )
        {
            // Portuguese branch, selected by the bare two-letter "pt". A code with a region part
            // such as "pt_BR" is rejected both by this chain and by canSetLanguage.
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
        }
        else if ( lang.equals( spanishCode ) )
        {
            // Spanish branch, selected by "es". esOk is its own word rather than the OK literal
            // shared by several Latin-script languages, while esOf has the same value as frOf and
            // ptOf.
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
        }
        else if ( lang.equals( simplifiedChineseCode ) )
        {
            // Simplified Chinese branch, selected by "zh_CN" with its underscore and upper-case
            // region. The constant prefix drops both and uses zhcn.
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
        }
        else if ( lang.equals( traditionalChineseCode ) )
        {
            // Traditional Chinese branch, selected by "zh_TW". It is the last test, so an unknown
            // code is compared ten times before it reaches the else below.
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
        }
        else
        {
            // Any code not matched above lands here, for example "en_US" or "EN", because every
            // test is an exact comparison. The message text is the same as the one canSetLanguage
            // prints.
            System.err.println( "Unknown language code: " + lang );
            // Returning before language = lang keeps the recorded code in line with the unchanged
            // fields. On a new object whose constructor passed an unknown code, every public text
            // field is still null at this point.
            return;
        }
        // Recorded only after a branch has run in full, so getLanguage and the early-return test
        // at the top always see a code whose text is completely installed.
        language = lang;
    }

    /**
     * Builds an English instance by delegating to the String constructor with englishCode.
     */
    public ViewerStrings()
    {
        // Delegating keeps a single initialisation path. Instance field initialisers, including
        // the one for language, run once, before setLanguage is reached in the delegated
        // constructor.
        this( englishCode );
    }

    /**
     * Builds an instance showing the given language. An unknown code prints a message and leaves
     * every public text field null, because no branch of setLanguage assigned them; calling
     * canSetLanguage first avoids this. A null code throws NullPointerException.
     */
    public ViewerStrings( String language )
    {
        // Runs after language has received its initial value, so the early-return test fails and
        // the matching branch fills in all the fields.
        setLanguage( language );
    }

    // These should be kept in sync with the languageCodes array.
    public final static String englishName           = "English";
    /**
     * Like englishName, each name constant is plain English text, not the language's own name for
     * itself. Within this class they are read only through languageNames.
     */
    public final static String frenchName            = "French";
    public final static String germanName            = "German";
    public final static String italianName           = "Italian";
    public final static String japaneseName          = "Japanese";
    public final static String koreanName            = "Korean";
    public final static String portugueseName        = "Portuguese";
    public final static String spanishName           = "Spanish";
    public final static String simplifiedChineseName = "Simplified Chinese";
    public final static String traditionalChineseName= "Traditional Chinese";

    /**
     * Parallel to languageCodes: index i names the language whose code is languageCodes[i]. For
     * example, index 8 pairs Simplified Chinese with zh_CN, so an index chosen from this array
     * maps to a code at the same index. Both arrays hold ten entries, and final fixes only the
     * array reference, not its elements.
     */
    public final static String[] languageNames =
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

    // These should be kept in sync with the languageNames array.
    public final static String englishCode           = "en";
    /**
     * These codes are what setLanguage and canSetLanguage accept. Lookups use String.equals, so
     * these exact spellings, case included, are the only accepted inputs.
     */
    public final static String frenchCode            = "fr";
    public final static String germanCode            = "de";
    public final static String italianCode           = "it";
    public final static String japaneseCode          = "ja";
    public final static String koreanCode            = "ko";
    public final static String portugueseCode        = "pt";
    public final static String spanishCode           = "es";
    /**
     * The two Chinese codes carry an underscore and an upper-case region, while the others are
     * bare lower-case two-letter codes. Callers must pass them in exactly this form.
     */
    public final static String simplifiedChineseCode = "zh_CN";
    public final static String traditionalChineseCode= "zh_TW";
    
    /**
     * Searched by canSetLanguage. setLanguage does not read this array; it tests the same
     * constants one by one. A code added here without a matching branch there would pass
     * canSetLanguage and still be rejected by setLanguage, so the two must change together.
     */
    public final static String[] languageCodes =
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

    /**
     * The public fields below hold the current language's text. They are public and non-final:
     * callers read them directly, and every setLanguage call that gets past the early return and
     * matches a code overwrites all of them. Until such a call succeeds they are null.
     */
    public String appletName;
    /**
     * Filled from the language's AppletInfo constant, which is built by concatenation where it is
     * declared.
     */
    public String appletInfo;
    public String noGroupInformation;
    public String tooMuchGroupInformation;
    public String loading;
    /**
     * Holds a separator that carries its own spaces in every language, such as " of " or " / ".
     * Nothing in this class trims it.
     */
    public String of;
    public String groupNotFound;
    public String textNotFound;
    public String drillDown;
    public String missingImage;
    public String preview;
    public String cannotPrint;
    public String noResponse;
    /**
     * The fields ending in Tip take their values from the matching Tip constants. Like the rest,
     * they change only through setLanguage or through direct assignment by a caller.
     */
    public String closeButtonTip;
    public String firstPageButtonTip;
    public String previousPageButtonTip;
    public String pageNumberTip;
    public String nextPageButtonTip;
    public String lastPageButtonTip;
    public String stopButtonTip;
    public String printButtonTip;
    public String exportButtonTip;
    public String refreshButtonTip;
    /**
     * Declared here, before groupTreeButtonTip, but assigned later in each branch of setLanguage.
     * Field declaration order has no bearing on behaviour.
     */
    public String selectExpertButtonTip;
    public String groupTreeButtonTip;
    public String textSearchFieldTip;
    public String searchExpertButtonTip;
    public String findNextButtonTip;
    public String drillDownTip;
    public String drillDownMapTip;
    public String drillDownSubreportTip;
    public String resizeGroupTreeTip;
    public String subreportTabText;
    public String groupByTotallerNode;
    /**
     * exportFormatDlgTitle, exportFormatLabel and exportSaveTo each get their own constant even
     * where two languages' values coincide, so each text can be changed on its own.
     */
    public String exportFormatDlgTitle;
    public String exportFormatLabel;
    public String exportSaveTo;
    public String userDataDlgTitle;
    /**
     * Several labels from here on end in a colon in most languages; the colon is part of the
     * stored text.
     */
    public String databaseLogonLabel;
    public String serverName;
    public String databaseName;
    public String userId;
    public String password;
    public String parameterLabel;
    public String parameter;
    public String browse;
    /**
     * In several languages, previous and next include an angle-bracket arrow and a space, which
     * are part of the value.
     */
    public String previous;
    public String next;
    public String ok;
    public String cancel;
    public String informationTitle;
    public String exportToDialogTitle;
    public String exportCompleted;
    public String errorMessageTitle;
    public String invalidFilename;
    public String noWriteAccess;
    /**
     * Filled from the ErrorConnFailed constants, which sit after each language block rather than
     * inside it. Their position does not matter because they refer to no other constant.
     */
    public String errorConnFailed;
    public String databaseFields;
    public String formulaFields;
    public String otherFields;
    /**
     * The last two fields take the select and search expert names. These are separate from
     * selectExpertButtonTip and searchExpertButtonTip, which are assigned from their own
     * constants.
     */
    public String selectExpert;
    public String searchExpert;

    /**
     * Code of the language whose text the fields hold. Its initial value equals none of the codes,
     * so the constructor's setLanguage call runs a branch instead of returning early. If it
     * started as englishCode, default construction would leave every field null.
     */
    private String language = "";

    /**
     * Part of every AppletInfo constant. Because every piece is a compile-time constant, each
     * AppletInfo is computed by the compiler, and a change here changes all ten sentences.
     */
    private static final String versionNumber = "1.2";
    /**
     * Also part of each AppletInfo sentence, placed after the literal " for Java by ".
     */
    private static final String author = "Jane Doe & John Roe";
    /**
     * Appended last in each AppletInfo, after ". ". These three constants must stay declared above
     * the language blocks, because a static field initialiser may not refer by simple name to a
     * field declared later in the text.
     */
    private static final String copyright = "(C) 1998 Example Vendor.";

    // Full English application strings.
    private static final String enAppletName                = "Crystal Smart Viewer";
    private static final String enAppletInfo                = enAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String enNoGroupInformation        = "No group information.";
    private static final String enTooMuchGroupInformation   = "Too much group information.";
    private static final String enLoading                   = "Loading...";
    /**
     * The English separator, with a space on each side: joining 3, this value and 12 gives "3 of
     * 12".
     */
    private static final String enOf                        = " of ";
    private static final String enGroupNotFound             = "Group not found.";
    private static final String enTextNotFound              = "Text not found.";
    private static final String enDrillDown                 = "Drill-down";
    private static final String enMissingImage              = "Missing image";
    private static final String enPreview                   = "Preview";
    private static final String enCannotPrint               = "Unable to print report.";
    private static final String enNoResponse                = "No response from server.";
    private static final String enCloseButtonTip            = "Close current view";
    private static final String enFirstPageButtonTip        = "Go to first page";
    private static final String enPreviousPageButtonTip     = "Go to previous page";
    private static final String enPageNumberTip             = "Current and last page numbers";
    private static final String enNextPageButtonTip         = "Go to next page";
    private static final String enLastPageButtonTip         = "Go to last page";
    private static final String enStopButtonTip             = "Stop";
    private static final String enPrintButtonTip            = "Print report";
    private static final String enExportButtonTip           = "Export report";
    private static final String enRefreshButtonTip          = "Refresh data";
    private static final String enSelectExpertButtonTip     = "Select records that match a condition";
    private static final String enGroupTreeButtonTip        = "Show/hide group tree";
    private static final String enTextSearchFieldTip        = "Text to search for";
    private static final String enSearchExpertButtonTip     = "Search for a record that matches a condition";
    private static final String enFindNextButtonTip         = "Find next";
    private static final String enDrillDownTip              = "Drill down on group";
    private static final String enDrillDownMapTip           = "Drill down on map";
    private static final String enDrillDownSubreportTip     = "Drill down on subreport";
    private static final String enResizeGroupTreeTip        = "Resize group tree";
    private static final String enSubreportTabText          = "Subreport";
    /**
     * Ends with three full stops, like enLoading and enBrowse. They are three separate characters,
     * not a single ellipsis character, so a length or width check counts three.
     */
    private static final String enGroupByTotallerNode       = "Next level...";
    private static final String enExportFormatDlgTitle      = "Export";
    private static final String enExportFormatLabel         = "Export Format";
    private static final String enExportSaveTo              = "Save To";
    private static final String enUserDataDlgTitle          = "Provide Information";
    private static final String enDatabaseLogonLabel        = "Database logon";
    /**
     * The four logon labels starting here end with a colon, so any text placed after them should
     * not add another one.
     */
    private static final String enServerName                = "Server name:";
    private static final String enDatabaseName              = "Database name:";
    private static final String enUserId                    = "User Id:";
    private static final String enPassword                  = "Password:";
    private static final String enParameterLabel            = "Enter Parameter Value";
    private static final String enParameter                 = "Parameter:";
    private static final String enBrowse                    = "Browse...";
    /**
     * enPrevious puts the arrow before the word and enNext puts it after; both include the space
     * between arrow and word.
     */
    private static final String enPrevious                  = "< Prev";
    private static final String enNext                      = "Next >";
    /**
     * The plain OK literal, shared by identity with the other languages that use the same
     * spelling, because equal string constants are interned.
     */
    private static final String enOk                        = "OK";
    private static final String enCancel                    = "Cancel";
    private static final String enInformationTitle          = "Information";
    private static final String enExportToDialogTitle       = "Export File To";
    private static final String enExportCompleted           = "Export completed";
    private static final String enErrorMessageTitle         = "Error";
    private static final String enInvalidFilename           = "The specified filename is invalid.";
    private static final String enNoWriteAccess             = "No write access to the selected file.";
    private static final String enDatabaseFields            = "Database Fields";
    private static final String enFormulaFields             = "Formula Fields";
    private static final String enOtherFields               = "Other Fields";
    private static final String enSelectExpert              = "Select Expert";
    private static final String enSearchExpert              = "Search Expert";        

    /**
     * Declared after the main block but still a compile-time constant; setLanguage uses it exactly
     * like the other English constants.
     */
    private static final String enErrorConnFailed = "Failed to connect to server.";

    // Full French application strings.
    private static final String frAppletName                = "Crystal Smart Viewer";
    /**
     * Same expression as enAppletInfo over frAppletName, which holds the same literal as
     * enAppletName, so the French and English sentences are equal strings and, as constants, the
     * same interned object.
     */
    private static final String frAppletInfo                = frAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    /**
     * \' inside a double-quoted literal is an escaped apostrophe. It gives the same character as a
     * bare apostrophe, which other French constants use unescaped.
     */
    private static final String frNoGroupInformation        = "Pas d\'informations de groupe.";
    private static final String frTooMuchGroupInformation   = "Trop d\'informations de groupe.";
    private static final String frLoading                   = "Chargement...";
    /**
     * Same value as ptOf and esOf, so the of field holds equal text after switching between these
     * three languages.
     */
    private static final String frOf                        = " de ";
    private static final String frGroupNotFound             = "Groupe non trouv\u00e9.";
    private static final String frTextNotFound              = "Texte non trouv\u00e9.";
    private static final String frDrillDown                 = "Exploration";
    private static final String frMissingImage              = "Image manquante";
    private static final String frPreview                   = "Aper\u00e7u";
    /**
     * Uses \' and a bare apostrophe in one literal; both produce the same character, so the two
     * forms can be mixed freely.
     */
    private static final String frCannotPrint               = "Impossible d\'imprimer l'\u00e9tat.";
    private static final String frNoResponse                = "Aucune r\u00e9ponse du serveur.";
    private static final String frCloseButtonTip            = "Fermer affichage actuel";
    private static final String frFirstPageButtonTip        = "Aller \u00e0 la premi\u00e8re page";
    private static final String frPreviousPageButtonTip     = "Aller \u00e0 la page pr\u00e9c\u00e9dente";
    private static final String frPageNumberTip             = "Num\u00e9ros des pages actuelles et pr\u00e9c\u00e9dentes";
    private static final String frNextPageButtonTip         = "Aller \u00e0 la page suivante";
    private static final String frLastPageButtonTip         = "Aller \u00e0 la derni\u00e8re page";
    private static final String frStopButtonTip             = "Arr\u00eater";
    private static final String frPrintButtonTip            = "Imprimer l'\u00e9tat";
    private static final String frExportButtonTip           = "Exporter l'\u00e9tat";
    private static final String frRefreshButtonTip          = "Mettre \u00e0 jour les donn\u00e9es";
    private static final String frSelectExpertButtonTip     = "S\u00e9lectionner des enregistrements qui correspondent \u00e0 une condition";
    private static final String frGroupTreeButtonTip        = "Afficher/masquer l\'arborescence de groupe";
    private static final String frTextSearchFieldTip        = "Texte \u00e0 rechercher";
    private static final String frSearchExpertButtonTip     = "Rechercher un enregistrement qui correspond \u00e0 une condition";
    private static final String frFindNextButtonTip         = "Suivant";
    private static final String frDrillDownTip              = "Explorer groupe";
    private static final String frDrillDownMapTip           = "Explorer la carte";
    private static final String frDrillDownSubreportTip     = "Explorer un sous-\u00e9tat";
    private static final String frResizeGroupTreeTip        = "Redimensionner l\'arborescence de groupe";
    private static final String frSubreportTabText          = "Sous-\u00e9tat";
    private static final String frGroupByTotallerNode       = "Niveau suivant...";
    private static final String frExportFormatDlgTitle      = "Exporter";
    private static final String frExportFormatLabel         = "Format d\'exportation";
    private static final String frExportSaveTo              = "Enregistrer vers";
    private static final String frUserDataDlgTitle          = "Fournir des informations";
    private static final String frDatabaseLogonLabel        = "Ouverture de session de base de donn\u00e9es";
    private static final String frServerName                = "Nom du serveur:";
    private static final String frDatabaseName              = "Nom de la base de donn\u00e9es:";
    private static final String frUserId                    = "ID utilisateur:";
    private static final String frPassword                  = "Mot de passe:";
    private static final String frParameterLabel            = "Entrer une valeur de param\u00e8tre";
    private static final String frParameter                 = "Param\u00e8tre:";
    private static final String frBrowse                    = "Parcourir...";
    private static final String frPrevious                  = "Pr\u00e9c";
    private static final String frNext                      = "Suivant";
    private static final String frOk                        = "OK";
    private static final String frCancel                    = "Annuler";
    private static final String frInformationTitle          = "Information";
    private static final String frExportToDialogTitle       = "Exporter le fichier vers";
    private static final String frExportCompleted           = "Exportation termin\u00e9e";
    private static final String frErrorMessageTitle         = "Erreur";
    private static final String frInvalidFilename           = "Le nom de fichier est invalide.";
    private static final String frNoWriteAccess             = "Aucun acc\u00e8s d\'\u00e9criture au fichier s\u00e9lectionn\u00e9.";
    private static final String frDatabaseFields            = "Champs de base de donn\u00e9es";
    private static final String frFormulaFields             = "Champs de formule";
    private static final String frOtherFields               = "Autres champs";
    private static final String frSelectExpert              = "Expert S\u00e9lection";
    private static final String frSearchExpert              = "Expert Recherche";            

    /**
     * French connection-failure text, copied into errorConnFailed by the fr branch like any other
     * fr constant.
     */
    private static final String frErrorConnFailed = "Echec de connexion au serveur.";

    // Full German application strings.
    private static final String deAppletName                = "Crystal Smart Viewer";
    /**
     * Built like enAppletInfo. Its connecting words are the English literals of the shared
     * expression, so this German sentence matches the English one character for character.
     */
    private static final String deAppletInfo                = deAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String deNoGroupInformation        = "Keine Gruppeninformation.";
    private static final String deTooMuchGroupInformation   = "Zu viel Gruppeninformation.";
    private static final String deLoading                   = "L\u00e4dt...";
    /**
     * German separator with a space on each side; this is the value copied into of for "de".
     */
    private static final String deOf                        = " von ";
    private static final String deGroupNotFound             = "Gruppe nicht gefunden.";
    private static final String deTextNotFound              = "Text nicht gefunden.";
    private static final String deDrillDown                 = "Drilldown";
    private static final String deMissingImage              = "Fehlende Abbildung";
    private static final String dePreview                   = "Seitenansicht";
    private static final String deCannotPrint               = "Kann Bericht nicht drucken.";
    private static final String deNoResponse                = "Keine Antwort vom Server.";
    private static final String deCloseButtonTip            = "Schlie\u00dft aktuelle Ansicht";
    private static final String deFirstPageButtonTip        = "Geht zur ersten Seite";
    private static final String dePreviousPageButtonTip     = "Geht zur letzten Seite";
    private static final String dePageNumberTip             = "Aktuelle und letzte Seitenzahlen";
    private static final String deNextPageButtonTip         = "Geht zur n\u00e4chsten Seite";
    private static final String deLastPageButtonTip         = "Geht zur letzten Seite";
    private static final String deStopButtonTip             = "Stop";
    private static final String dePrintButtonTip            = "Druckt Bericht";
    private static final String deExportButtonTip           = "Berichte exportieren";
    private static final String deRefreshButtonTip          = "Aktualisiert Daten";
    private static final String deSelectExpertButtonTip     = "Datens\u00e4tze ausw\u00e4hlen, die mit einer Bedingung \u00fcbereinstimmen";
    private static final String deGroupTreeButtonTip        = "Blendet Gruppenbaum ein/aus";
    private static final String deTextSearchFieldTip        = "Zu suchender Text";
    private static final String deSearchExpertButtonTip     = "Nach einem Datensatz suchen, der mit einer Bedingung \u00fcbereinstimmt";
    private static final String deFindNextButtonTip         = "Weitersuchen";
    private static final String deDrillDownTip              = "F\u00fchrt Drilldown auf Gruppe durch";
    private static final String deDrillDownMapTip           = "Drilldown auf Karte";
    private static final String deDrillDownSubreportTip     = "Drilldown auf Unterbericht";
    private static final String deResizeGroupTreeTip        = "\u00c4ndert die Gr\u00f6\u00dfe des Gruppenbaums";
    private static final String deSubreportTabText          = "Unterbericht";
    private static final String deGroupByTotallerNode       = "N\u00e4chste Ebene...";
    private static final String deExportFormatDlgTitle      = "Export";
    private static final String deExportFormatLabel         = "Exportformat";
    private static final String deExportSaveTo              = "Speichern unter";
    private static final String deUserDataDlgTitle          = "Informationen angeben";
    private static final String deDatabaseLogonLabel        = "Datenbankanmeldung";
    private static final String deServerName                = "Servername:";
    private static final String deDatabaseName              = "Datenbankname:";
    private static final String deUserId                    = "Benutzer-ID:";
    private static final String dePassword                  = "Kennwort:";
    private static final String deParameterLabel            = "Parameterwert eingeben";
    private static final String deParameter                 = "Parameter:";
    private static final String deBrowse                    = "Durchsuchen...";
    private static final String dePrevious                  = "< Zur\u00fcck";
    private static final String deNext                      = "Weiter >";
    private static final String deOk                        = "OK";
    private static final String deCancel                    = "Abbrechen";
    private static final String deInformationTitle          = "Informationen";
    private static final String deExportToDialogTitle       = "Datei exportieren an";
    private static final String deExportCompleted           = "Export abgeschlossen";
    private static final String deErrorMessageTitle         = "Fehler";
    private static final String deInvalidFilename           = "Der angegebene Dateiname ist ung\u00fcltig.";
    private static final String deNoWriteAccess             = "Kein Schreibzugriff auf die ausgew\u00e4hlte Datei.";
    private static final String deDatabaseFields            = "Datenbankfelder";
    private static final String deFormulaFields             = "Formelfelder";
    private static final String deOtherFields               = "Sonstige Felder";
    private static final String deSelectExpert              = "Auswahl-Assistent";
    private static final String deSearchExpert              = "Such-Assistent";        

    /**
     * German connection-failure text for errorConnFailed, declared after the block like its
     * counterparts in the other languages.
     */
    private static final String deErrorConnFailed = "Fehler bei der Verbindung mit dem Server.";

    // Full Italian application strings.
    private static final String itAppletName                = "Crystal Smart Viewer";
    /**
     * The Italian sentence, built from the same pieces in the same order; editing the shared
     * pieces above changes it together with all the others.
     */
    private static final String itAppletInfo                = itAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String itNoGroupInformation        = "Nessuna informazione disponibile sul gruppo.";
    private static final String itTooMuchGroupInformation   = "Troppe informazioni sul gruppo.";
    private static final String itLoading                   = "Caricamento...";
    /**
     * Italian separator with a space on each side; joining 3, this value and 12 gives "3 di 12".
     */
    private static final String itOf                        = " di ";
    private static final String itGroupNotFound             = "Gruppo non trovato.";
    private static final String itTextNotFound              = "Testo non trovato.";
    private static final String itDrillDown                 = "Analisi dettagliata";
    private static final String itMissingImage              = "Immagine mancante";
    private static final String itPreview                   = "Anteprima";
    private static final String itCannotPrint               = "Impossibile stampare il report.";
    private static final String itNoResponse                = "Nessuna risposta dal server.";
    private static final String itCloseButtonTip            = "Chiude la vista corrente";
    private static final String itFirstPageButtonTip        = "Passa alla prima pagina";
    private static final String itPreviousPageButtonTip     = "Passa alla pagina precedente";
    private static final String itPageNumberTip             = "Numero pagina corrente e numero ultima pagina";
    private static final String itNextPageButtonTip         = " Passa alla pagina seguente";
    /**
     * Another \' escape; the stored text has a plain apostrophe between the two words.
     */
    private static final String itLastPageButtonTip         = "Passa all\'ultima pagina";
    private static final String itStopButtonTip             = "Arresta";
    private static final String itPrintButtonTip            = "Stampa il report";
    private static final String itExportButtonTip           = "Esporta il report";
    private static final String itRefreshButtonTip          = "Aggiorna i dati";
    private static final String itSelectExpertButtonTip     = "Seleziona i record che soddisfano una condizione";
    private static final String itGroupTreeButtonTip        = "Visualizza/Nasconde la struttura del gruppo";
    private static final String itTextSearchFieldTip        = "Testo da cercare";
    private static final String itSearchExpertButtonTip     = "Cerca un record che soddisfa una condizione";
    private static final String itFindNextButtonTip         = "Trova il successivo";
    private static final String itDrillDownTip              = "Fornisce dettagli sul gruppo";
    private static final String itDrillDownMapTip           = "Fornisce dettagli sulla mappa";
    private static final String itDrillDownSubreportTip     = "Fornisce dettagli sul sottoreport";
    private static final String itResizeGroupTreeTip        = "Ridimensiona la struttura del gruppo";
    private static final String itSubreportTabText          = "Sottoreport";
    private static final String itGroupByTotallerNode       = "Livello successivo...";
    private static final String itExportFormatDlgTitle      = "Esporta";
    private static final String itExportFormatLabel         = "Esporta formato";
    private static final String itExportSaveTo              = "Salva in";
    private static final String itUserDataDlgTitle          = "Informazioni";
    private static final String itDatabaseLogonLabel        = "Collegamento al database";
    private static final String itServerName                = "Nome server:";
    private static final String itDatabaseName              = "Nome database:";
    private static final String itUserId                    = "ID utente:";
    private static final String itPassword                  = "Parola di accesso:";
    private static final String itParameterLabel            = "Valore del parametro";
    private static final String itParameter                 = "Parametro:";
    private static final String itBrowse                    = "Sfoglia...";
    private static final String itPrevious                  = "< Prec";
    private static final String itNext                      = "Seguente >";
    private static final String itOk                        = "OK";
    private static final String itCancel                    = "Annulla";
    private static final String itInformationTitle          = "Informazioni";
    private static final String itExportToDialogTitle       = "Esporta file in";
    private static final String itExportCompleted           = "Esportazione completata";
    private static final String itErrorMessageTitle         = "Errore";
    private static final String itInvalidFilename           = "Il nome file specificato non \u00e8 valido.";
    private static final String itNoWriteAccess             = "Accesso in scrittura negato per il file selezionato.";
    private static final String itDatabaseFields            = "Campi di database";
    private static final String itFormulaFields             = "Campi di formula";
    private static final String itOtherFields               = "Altri campi";
    private static final String itSelectExpert              = " Esperto selezione";
    private static final String itSearchExpert              = "Esperto ricerca";

    /**
     * Italian connection-failure text for errorConnFailed; unlike several neighbours, it contains
     * no escape sequences.
     */
    private static final String itErrorConnFailed = "Collegamento con il server non riuscito.";

    // Full Japanese application strings.
    private static final String jaAppletName                = "Crystal Smart Viewer";
    /**
     * Japanese sentence built from the shared pieces, so it stays in English text even though the
     * surrounding ja constants are escaped.
     */
    private static final String jaAppletInfo                = jaAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String jaNoGroupInformation        = "\uff78\uff9e\uff99\uff70\uff8c\uff9f\u306e\u60c5\u5831\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaTooMuchGroupInformation   = "\uff78\uff9e\uff99\uff70\uff8c\uff9f\u306e\u60c5\u5831\u304c\u591a\u3059\u304e\u307e\u3059\u3002";
    private static final String jaLoading                   = "\uff9b\uff70\uff84\uff9e\u4e2d...";
    /**
     * Slash separator shared in value with zhcnOf and zhtwOf; all three hold " / ".
     */
    private static final String jaOf                        = " / ";
    private static final String jaGroupNotFound             = "\uff78\uff9e\uff99\uff70\uff8c\uff9f\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaTextNotFound              = "\uff83\uff77\uff7d\uff84\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaDrillDown                 = "\uff84\uff9e\uff98\uff99\uff80\uff9e\uff73\uff9d";
    private static final String jaMissingImage              = "\uff72\uff92\uff70\uff7c\uff9e\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaPreview                   = "\uff8c\uff9f\uff9a\uff8b\uff9e\uff6d\uff70";
    private static final String jaCannotPrint               = "\uff9a\uff8e\uff9f\uff70\uff84\u3092\u51fa\u529b\u3067\u304d\u307e\u305b\u3093\u3002";
    private static final String jaNoResponse                = "\uff7b\uff70\uff8a\uff9e\u304b\u3089\u5fdc\u7b54\u304c\u3042\u308a\u307e\u305b\u3093\u3002";
    private static final String jaCloseButtonTip            = "\u73fe\u5728\u306e\u8868\u793a\u3092\u9589\u3058\u308b";
    private static final String jaFirstPageButtonTip        = "\u6700\u521d\u306e\uff8d\uff9f\uff70\uff7c\uff9e\u3078\uff7c\uff9e\uff6c\uff9d\uff8c\uff9f";
    private static final String jaPreviousPageButtonTip     = "\u524d\u306e\uff8d\uff9f\uff70\uff7c\uff9e\u3078\uff7c\uff9e\uff6c\uff9d\uff8c\uff9f";
    private static final String jaPageNumberTip             = "\u73fe\u5728\uff8d\uff9f\uff70\uff7c\uff9e\u3068\u6700\u5f8c\u306e\uff8d\uff9f\uff70\uff7c\uff9e\u306e\u756a\u53f7";
    private static final String jaNextPageButtonTip         = "\u6b21\u306e\uff8d\uff9f\uff70\uff7c\uff9e\u3078\uff7c\uff9e\uff6c\uff9d\uff8c\uff9f";
    private static final String jaLastPageButtonTip         = "\u6700\u5f8c\u306e\uff8d\uff9f\uff70\uff7c\uff9e\u3078\uff7c\uff9e\uff6c\uff9d\uff8c\uff9f";
    private static final String jaStopButtonTip             = "\u505c\u6b62";
    private static final String jaPrintButtonTip            = "\uff9a\uff8e\uff9f\uff70\uff84\u306e\u51fa\u529b";
    private static final String jaExportButtonTip           = "\uff9a\uff8e\uff9f\uff70\uff84\u306e\uff74\uff78\uff7d\uff8e\uff9f\uff70\uff84";
    private static final String jaRefreshButtonTip          = "\uff83\uff9e\uff70\uff80\u306e\uff98\uff8c\uff9a\uff6f\uff7c\uff6d";
    private static final String jaSelectExpertButtonTip     = "\u6761\u4ef6\u306b\u4e00\u81f4\u3059\u308b\uff9a\uff7a\uff70\uff84\uff9e\u3092\u9078\u629e";
    private static final String jaGroupTreeButtonTip        = "\uff78\uff9e\uff99\uff70\uff8c\uff9f \uff82\uff98\uff70\u306e\u8868\u793a/\u975e\u8868\u793a";
    private static final String jaTextSearchFieldTip        = "\uff83\uff77\uff7d\uff84\u691c\u7d22";
    private static final String jaSearchExpertButtonTip     = "\u6761\u4ef6\u306b\u4e00\u81f4\u3059\u308b\uff9a\uff7a\uff70\uff84\uff9e\u3092\u691c\u7d22";
    private static final String jaFindNextButtonTip         = "\u6b21\u3092\u691c\u7d22";
    private static final String jaDrillDownTip              = "\uff78\uff9e\uff99\uff70\uff8c\uff9f\u306e\uff84\uff9e\uff98\uff99\uff80\uff9e\uff73\uff9d";
    private static final String jaDrillDownMapTip           = "\uff8f\uff6f\uff8c\uff9f\u306e\uff84\uff9e\uff98\uff99\uff80\uff9e\uff73\uff9d";
    private static final String jaDrillDownSubreportTip     = "\uff7b\uff8c\uff9e\uff9a\uff8e\uff9f\uff70\uff84\u306e\uff84\uff9e\uff98\uff99\uff80\uff9e\uff73\uff9d";
    private static final String jaResizeGroupTreeTip        = "\uff78\uff9e\uff99\uff70\uff8c\uff9f \uff82\uff98\uff70\u306e\uff7b\uff72\uff7d\uff9e\u5909\u66f4";
    private static final String jaSubreportTabText          = "\uff7b\uff8c\uff9e\uff9a\uff8e\uff9f\uff70\uff84";
    private static final String jaGroupByTotallerNode       = "\u6b21\u306e\uff9a\uff8d\uff9e\uff99...";
    private static final String jaExportFormatDlgTitle      = "\uff74\uff78\uff7d\uff8e\uff9f\uff70\uff84";
    private static final String jaExportFormatLabel         = "\uff74\uff78\uff7d\uff8e\uff9f\uff70\uff84 \uff8c\uff6b\uff70\uff8f\uff6f\uff84";
    private static final String jaExportSaveTo              = "\u4fdd\u5b58\u5148";
    private static final String jaUserDataDlgTitle          = "\u60c5\u5831\u306e\u63d0\u4f9b";
    private static final String jaDatabaseLogonLabel        = "\uff83\uff9e\uff70\uff80\uff8d\uff9e\uff70\uff7d \uff9b\uff78\uff9e\uff75\uff9d";
    private static final String jaServerName                = "\uff7b\uff70\uff8a\uff9e\u540d";
    private static final String jaDatabaseName              = "\uff83\uff9e\uff70\uff80\uff8d\uff9e\uff70\uff7d\u540d";
    /**
     * Mixes escaped characters with the plain ASCII text " Id:", so the stored label ends in the
     * same characters as the English one.
     */
    private static final String jaUserId                    = "\uff95\uff70\uff7b\uff9e\uff70 Id:";
    private static final String jaPassword                  = "\uff8a\uff9f\uff7d\uff9c\uff70\uff84\uff9e";
    private static final String jaParameterLabel            = "\uff8a\uff9f\uff97\uff92\uff70\uff80\u5024\u306e\u5165\u529b";
    private static final String jaParameter                 = "\uff8a\uff9f\uff97\uff92\uff70\uff80";
    private static final String jaBrowse                    = "\u53c2\u7167...";
    private static final String jaPrevious                  = "< \u623b\u308b";
    private static final String jaNext                      = "\u6b21\u3078 >";
    /**
     * The ASCII OK literal again, identical by identity to enOk because both are the same
     * compile-time constant string.
     */
    private static final String jaOk                        = "OK";
    private static final String jaCancel                    = "\uff77\uff6c\uff9d\uff7e\uff99";
    private static final String jaInformationTitle          = "\u60c5\u5831";
    private static final String jaExportToDialogTitle       = "\uff8c\uff67\uff72\uff99\u306e\uff74\uff78\uff7d\uff8e\uff9f\uff70\uff84\u5148";
    private static final String jaExportCompleted           = "\uff74\uff78\uff7d\uff8e\uff9f\uff70\uff84\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002";
    private static final String jaErrorMessageTitle         = "\uff74\uff97\uff70";
    private static final String jaInvalidFilename           = "\u6307\u5b9a\u306e\uff8c\uff67\uff72\uff99\u540d\u306f\u7121\u52b9\u3067\u3059\u3002";
    private static final String jaNoWriteAccess             = "\u9078\u629e\u3057\u305f\uff8c\uff67\uff72\uff99\u306b\u66f8\u304d\u8fbc\u3081\u307e\u305b\u3093\u3002";
    private static final String jaDatabaseFields            = "\uff83\uff9e\uff70\uff80\uff8d\uff9e\uff70\uff7d \uff8c\uff68\uff70\uff99\uff84\uff9e";
    private static final String jaFormulaFields             = "\u5f0f\uff8c\uff68\uff70\uff99\uff84\uff9e";
    private static final String jaOtherFields               = "\u305d\u306e\u4ed6\u306e\uff8c\uff68\uff70\uff99\uff84\uff9e";
    private static final String jaSelectExpert              = "\u9078\u629e\uff74\uff77\uff7d\uff8a\uff9f\uff70\uff84";
    private static final String jaSearchExpert              = "\u691c\u7d22\uff74\uff77\uff7d\uff8a\uff9f\uff70\uff84";

    /**
     * Japanese connection-failure text, fully escaped like the rest of the block and assigned to
     * errorConnFailed by the ja branch.
     */
    private static final String jaErrorConnFailed = "\uff7b\uff70\uff8a\uff9e\uff70\u3078\u306e\u63a5\u7d9a\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002";

    // Full Korean application strings.
    private static final String koAppletName                = "Crystal Smart Viewer";
    /**
     * Korean sentence from the shared expression; like the other nine, it depends only on the name
     * constant and the three shared constants above.
     */
    private static final String koAppletInfo                = koAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String koNoGroupInformation        = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koTooMuchGroupInformation   = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \ub108\ubb34 \ub9ce\uc2b5\ub2c8\ub2e4.";
    private static final String koLoading                   = "\ub85c\ub529 \uc911...";
    /**
     * Escaped word framed by a space on each side, so, like the English " of ", it can sit between
     * two numbers without extra spacing.
     */
    private static final String koOf                        = " \uc911 ";
    private static final String koGroupNotFound             = "\uadf8\ub8f9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koTextNotFound              = "\ubb38\uc790\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koDrillDown                 = "\uac80\uc0c9";
    private static final String koMissingImage              = "\uc774\ubbf8\uc9c0 \uc5c6\uc74c";
    private static final String koPreview                   = "\ubbf8\ub9ac \ubcf4\uae30";
    private static final String koCannotPrint               = "\ubcf4\uace0\uc11c\ub97c \uc778\uc1c4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koNoResponse                = "\uc11c\ubc84\uc5d0\uc11c \uc751\ub2f5\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koCloseButtonTip            = "\ud604\uc7ac \ubcf4\uae30 \ub2eb\uae30";
    private static final String koFirstPageButtonTip        = "\uccab \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koPreviousPageButtonTip     = "\uc774\uc804 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koPageNumberTip             = "\ud604\uc7ac \ud398\uc774\uc9c0\uc640 \ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0 \ubc88\ud638";
    private static final String koNextPageButtonTip         = "\ub2e4\uc74c \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koLastPageButtonTip         = "\ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
    private static final String koStopButtonTip             = "\uba48\ucda4";
    private static final String koPrintButtonTip            = "\ubcf4\uace0\uc11c \uc778\uc1c4";
    private static final String koExportButtonTip           = "\ubcf4\uace0\uc11c \ubc18\ucd9c";
    private static final String koRefreshButtonTip          = "\ub370\uc774\ud130 \uc7ac\uc0dd";
    private static final String koSelectExpertButtonTip     = "\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \uc120\ud0dd\ud558\uae30";
    private static final String koGroupTreeButtonTip        = "\uadf8\ub8f9 \ud2b8\ub9ac \ud45c\uc2dc\ud558\uae30 \ub610\ub294 \uac10\ucd94\uae30";
    private static final String koTextSearchFieldTip        = "\ucc3e\uc744 \ubb38\uc790\uc5f4";
    private static final String koSearchExpertButtonTip     = "\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \ucc3e\uae30";
    private static final String koFindNextButtonTip         = "\ub2e4\uc74c \ucc3e\uae30";
    private static final String koDrillDownTip              = "\uadf8\ub8f9 \uac80\uc0c9";
    private static final String koDrillDownMapTip           = "\ub9f5 \uac80\uc0c9";
    private static final String koDrillDownSubreportTip     = "\ud558\uc704 \ubcf4\uace0\uc11c \uac80\uc0c9";
    private static final String koResizeGroupTreeTip        = "\uadf8\ub8f9 \ud2b8\ub9ac\uc758 \ud06c\uae30 \ubcc0\uacbd";
    private static final String koSubreportTabText          = "\ud558\uc704 \ubcf4\uace0\uc11c";
    private static final String koGroupByTotallerNode       = "\ub2e4\uc74c \ub808\ubca8...";
    private static final String koExportFormatDlgTitle      = "\ubc18\ucd9c";
    private static final String koExportFormatLabel         = "\ud615\uc2dd \ubc18\ucd9c";
    private static final String koExportSaveTo              = "\ub2e4\ub978 \uacf3\uc5d0 \uc800\uc7a5";
    private static final String koUserDataDlgTitle          = "\uc815\ubcf4 \uc81c\uacf5";
    private static final String koDatabaseLogonLabel        = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628";
    private static final String koServerName                = "\uc11c\ubc84 \uc774\ub984:";
    private static final String koDatabaseName              = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984:";
    private static final String koUserId                    = "\uc0ac\uc6a9\uc790 ID:";
    private static final String koPassword                  = "\uc554\ud638:";
    private static final String koParameterLabel            = "\ub9e4\uac1c\ubcc0\uc218 \uac12 \uc785\ub825";
    private static final String koParameter                 = "\ub9e4\uac1c\ubcc0\uc218:";
    private static final String koBrowse                    = "\ucc3e\uc544\ubcf4\uae30...";
    private static final String koPrevious                  = "< \uc774\uc804\uc73c\ub85c";
    private static final String koNext                      = "\ub2e4\uc74c\uc73c\ub85c >";
    /**
     * Escaped text rather than the OK literal, so the ok field holds a different string after
     * selecting "ko".
     */
    private static final String koOk                        = "\ud655\uc778";
    private static final String koCancel                    = "\ucde8\uc18c";
    private static final String koInformationTitle          = "\uc815\ubcf4";
    private static final String koExportToDialogTitle       = "\ud30c\uc77c \ubc18\ucd9c";
    private static final String koExportCompleted           = "\ubc18\ucd9c \uc644\ub8cc";
    private static final String koErrorMessageTitle         = "\uc624\ub958";
    private static final String koInvalidFilename           = "\uc9c0\uc815\ud55c \ud30c\uc77c \uc774\ub984\uc774 \ud2c0\ub9bd\ub2c8\ub2e4.";
    private static final String koNoWriteAccess             = "\uc120\ud0dd\ud55c \ud30c\uc77c\uc5d0 \ub300\ud55c \uc4f0\uae30 \uc0ac\uc6a9 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
    private static final String koDatabaseFields            = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc";
    private static final String koFormulaFields             = "\uacf5\uc2dd \ud544\ub4dc";
    private static final String koOtherFields               = "\ub2e4\ub978 \ud544\ub4dc";
    private static final String koSelectExpert              = "\uc804\ubb38\uac00 \uc120\ud0dd";
    private static final String koSearchExpert              = "\uc804\ubb38\uac00 \ucc3e\uae30";

    /**
     * Korean connection-failure text for errorConnFailed; the ko branch copies it as is.
     */
    private static final String koErrorConnFailed = "\uc11c\ubc84 \uc5f0\uacb0\uc5d0 \uc2e4\ud328";

    // Full Portuguese application strings.
    private static final String ptAppletName                = "Crystal Smart Viewer";
    /**
     * Portuguese sentence from the shared expression; it is equal to enAppletInfo and, being a
     * constant, the same interned object.
     */
    private static final String ptAppletInfo                = ptAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String ptNoGroupInformation        = "Nenhuma informa\u00e7\u00e3o de grupo.";
    private static final String ptTooMuchGroupInformation   = "Demasiadas informa\u00e7\u00f5es de grupo.";
    private static final String ptLoading                   = "Carregando...";
    /**
     * Same " de " value as frOf and esOf; equal literals here compile to one shared String object.
     */
    private static final String ptOf                        = " de ";
    private static final String ptGroupNotFound             = "Grupo n\u00e3o encontrado.";
    private static final String ptTextNotFound              = "Texto n\u00e3o encontrado.";
    private static final String ptDrillDown                 = "Detalhamento";
    private static final String ptMissingImage              = "Imagem inexistente";
    private static final String ptPreview                   = "Visualiza\u00e7\u00e3o";
    private static final String ptCannotPrint               = "Impossibilitado de Imprimir Relat\u00f3rio.";
    private static final String ptNoResponse                = "N\u00e3o h\u00e1 resposta do servidor.";
    private static final String ptCloseButtonTip            = "Fechar a visualiza\u00e7\u00e3o atual";
    private static final String ptFirstPageButtonTip        = "Ir para a primeira p\u00e1gina";
    private static final String ptPreviousPageButtonTip     = "Ir para a p\u00e1gina anterior";
    private static final String ptPageNumberTip             = "N\u00famero da atual e da \u00faltima pagina";
    private static final String ptNextPageButtonTip         = "Ir para a pr\u00f3xima p\u00e1gina";
    private static final String ptLastPageButtonTip         = "Ir para a \u00faltima p\u00e1gina";
    private static final String ptStopButtonTip             = "Parar";
    private static final String ptPrintButtonTip            = "Imprimir relat\u00f3rio";
    private static final String ptExportButtonTip           = "Exportar relat\u00f3rio";
    private static final String ptRefreshButtonTip          = "Atualizar dados";
    private static final String ptSelectExpertButtonTip     = "Selecionar os registros que coincidam com a condi\u00e7\u00e3o";
    private static final String ptGroupTreeButtonTip        = "Mostrar/ocultar \u00e1rvore de grupo";
    private static final String ptTextSearchFieldTip        = "Texto a procurar";
    private static final String ptSearchExpertButtonTip     = "Buscar um registro que coincida com a fun\u00e7\u00e3o";
    private static final String ptFindNextButtonTip         = "Localizar o pr\u00f3ximo";
    private static final String ptDrillDownTip              = "An\u00e1lise de dados no grupo";
    private static final String ptDrillDownMapTip           = "An\u00e1lise de dados no mapa";
    private static final String ptDrillDownSubreportTip     = "An\u00e1lise de dados no sub-relat\u00f3rio";
    private static final String ptResizeGroupTreeTip        = "Redimensionar a \u00e1rvore de grupo";
    private static final String ptSubreportTabText          = "Sub-relat\u00f3rio";
    private static final String ptGroupByTotallerNode       = "Pr\u00f3ximo n\u00edvel...";
    private static final String ptExportFormatDlgTitle      = "Exportar";
    private static final String ptExportFormatLabel         = "Formato de Exporta\u00e7\u00e3o";
    private static final String ptExportSaveTo              = "Salvar em";
    private static final String ptUserDataDlgTitle          = "Fornecer Informa\u00e7\u00e3o";
    private static final String ptDatabaseLogonLabel        = "Conectar-se ao Banco de Dados";
    private static final String ptServerName                = "Nome do Servidor:";
    private static final String ptDatabaseName              = "Nome do Banco de Dados:";
    private static final String ptUserId                    = "Id do Usu\u00e1rio:";
    private static final String ptPassword                  = "Senha:";
    private static final String ptParameterLabel            = "Digitar Valor Par\u00e2metro";
    private static final String ptParameter                 = "Par\u00e2metro:";
    private static final String ptBrowse                    = "Percorrer...";
    private static final String ptPrevious                  = "< Anterior";
    private static final String ptNext                      = "Pr\u00f3ximo >";
    /**
     * Plain OK literal, shared with the other languages that spell it the same way.
     */
    private static final String ptOk                        = "OK";
    private static final String ptCancel                    = "Cancelar";
    private static final String ptInformationTitle          = "Informa\u00e7\u00e3o";
    private static final String ptExportToDialogTitle       = "Exportar Arquivo Para";
    private static final String ptExportCompleted           = "Exporta\u00e7\u00e3o Finalizada";
    private static final String ptErrorMessageTitle         = "Erro";
    private static final String ptInvalidFilename           = "O nome do arquivo especificado \u00e9 inv\u00e1lido.";
    private static final String ptNoWriteAccess             = "N\u00e3o h\u00e1 acesso escrito ao arquivo selecionado.";
    private static final String ptDatabaseFields            = "Campos de Banco de Dados";
    private static final String ptFormulaFields             = "Campos de F\u00f3rmulas";
    private static final String ptOtherFields               = "Outros campos";
    private static final String ptSelectExpert              = "Especialista em Sele\u00e7\u00e3o";
    private static final String ptSearchExpert              = "Especialista em Pesquisas";

    private static final String ptErrorConnFailed = "N\u00e3o conseguiu conectar-se ao Servidor";

    // Full Spanish application strings.
    private static final String esAppletName                = "Crystal Smart Viewer";
    private static final String esAppletInfo                = esAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String esNoGroupInformation        = "No hay informaci\u00f3n de grupo.";
    private static final String esTooMuchGroupInformation   = "Demasiada informaci\u00f3n de grupo.";
    private static final String esLoading                   = "Cargando...";
    /**
     * Spanish separator, equal to frOf and ptOf.
     */
    private static final String esOf                        = " de ";
    private static final String esGroupNotFound             = "No se encontr\u00f3 el grupo.";
    private static final String esTextNotFound              = "No se encontr\u00f3 el texto.";
    private static final String esDrillDown                 = "Traspasar";
    private static final String esMissingImage              = "Imagen extraviada";
    private static final String esPreview                   = "Vista previa";
    private static final String esCannotPrint               = "No se puede imprimir el informe.";
    private static final String esNoResponse                = "El servidor no responde.";
    private static final String esCloseButtonTip            = "Cerrar la vista actual";
    private static final String esFirstPageButtonTip        = "Ir a la primera p\u00e1gina";
    private static final String esPreviousPageButtonTip     = "Ir a la p\u00e1gina previa";
    private static final String esPageNumberTip             = "N\u00fameros de la p\u00e1gina correinte y la \u00faltima p\u00e1gina";
    private static final String esNextPageButtonTip         = "Ir a la pr\u00f3xima p\u00e1gina";
    private static final String esLastPageButtonTip         = "Ir a la \u00faltima p\u00e1gina";
    private static final String esStopButtonTip             = "Parar";
    private static final String esPrintButtonTip            = "Imprimir informe";
    private static final String esExportButtonTip           = "Exporta el informe";
    private static final String esRefreshButtonTip          = "Actualizar datos";
    private static final String esSelectExpertButtonTip     = "Selecciona registros que cumplen una condici\u00f3n";
    private static final String esGroupTreeButtonTip        = "Mostar/ocultar Arbol de grupo";
    private static final String esTextSearchFieldTip        = "Texto para buscar";
    private static final String esSearchExpertButtonTip     = "Busca un registro que cumple una condici\u00f3n";
    private static final String esFindNextButtonTip         = "Buscar siguiente";
    private static final String esDrillDownTip              = "Traspasar en el grupo";
    private static final String esDrillDownMapTip           = "Traspasa en un mapa";
    private static final String esDrillDownSubreportTip     = "Traspasa en un subinforme";
    private static final String esResizeGroupTreeTip        = "Cambiar tama\u00f1o de \u00e1rbol";
    private static final String esSubreportTabText          = "Subinforme";
    private static final String esGroupByTotallerNode       = "Pr\u00f3ximo nivel...";
    private static final String esExportFormatDlgTitle      = "Exportar";
    private static final String esExportFormatLabel         = "Exporta formato";
    private static final String esExportSaveTo              = "Guardar en";
    private static final String esUserDataDlgTitle          = "Provee informaci\u00f3n";
    private static final String esDatabaseLogonLabel        = "Inicio de sesi\u00f3n en base de datos";
    private static final String esServerName                = "Nombre del servidor:";
    private static final String esDatabaseName              = "Nombre de base de datos:";
    private static final String esUserId                    = "Id. del usuario:";
    private static final String esPassword                  = "Contrase\u00f1a:";
    private static final String esParameterLabel            = "Introduzca el valor del par\u00e1metro";
    private static final String esParameter                 = "Par\u00e1metro:";
    private static final String esBrowse                    = "Examinar...";
    private static final String esPrevious                  = "< Vista previa";
    private static final String esNext                      = "Siguiente >";
    /**
     * Its own word rather than OK, so the ok field differs from the English value after selecting
     * "es".
     */
    private static final String esOk                        = "Aceptar";
    private static final String esCancel                    = "Cancelar";
    private static final String esInformationTitle          = "Informaci\u00f3n";
    private static final String esExportToDialogTitle       = "Exporta archivo a";
    private static final String esExportCompleted           = "Exportaci\u00f3n completa";
    private static final String esErrorMessageTitle         = "Error";
    private static final String esInvalidFilename           = "El nombre de archivo especificado no es v\u00e1lido";
    private static final String esNoWriteAccess             = "No hay acceso para escribir en el archivo seleccionado.";
    private static final String esDatabaseFields            = "Campos de base de datos";
    private static final String esFormulaFields             = "Campos de f\u00f3rmulas";
    private static final String esOtherFields               = "Otros campos";
    private static final String esSelectExpert              = "Asistente de selecci\u00f3n";
    private static final String esSearchExpert              = "Asistente de b\u00fasqueda";

    /**
     * Spanish connection-failure text for errorConnFailed, copied by the es branch like the other
     * es constants.
     */
    private static final String esErrorConnFailed = "No se pudo conectar al servidor.";

    // Full Simplified Chinese application strings.
    private static final String zhcnAppletName                = "Crystal Smart Viewer";
    /**
     * Simplified Chinese sentence from the shared expression; the zhcn prefix ties it to the
     * "zh_CN" branch of setLanguage.
     */
    private static final String zhcnAppletInfo                = zhcnAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String zhcnNoGroupInformation        = "\u65e0\u7ec4\u4fe1\u606f\u3002";
    private static final String zhcnTooMuchGroupInformation   = "\u7ec4\u4fe1\u606f\u592a\u591a\u3002";
    private static final String zhcnLoading                   = "\u6b63\u5728\u88c5\u8f7d...";
    /**
     * Slash separator like jaOf; joining 3, this value and 12 gives "3 / 12".
     */
    private static final String zhcnOf                        = " / ";
    private static final String zhcnGroupNotFound             = "\u672a\u627e\u5230\u7ec4\u3002";
    private static final String zhcnTextNotFound              = "\u672a\u627e\u5230\u6587\u5b57\u3002";
    private static final String zhcnDrillDown                 = "\u5256\u6790";
    private static final String zhcnMissingImage              = "\u56fe\u8c61\u4e22\u5931";
    private static final String zhcnPreview                   = "\u9884\u89c8";
    private static final String zhcnCannotPrint               = "\u65e0\u6cd5\u6253\u5370\u62a5\u8868\u3002";
    private static final String zhcnNoResponse                = "\u670d\u52a1\u5668\u6ca1\u6709\u5e94\u7b54\u3002";
    private static final String zhcnCloseButtonTip            = "\u5173\u95ed\u5f53\u524d\u89c6\u56fe";
    private static final String zhcnFirstPageButtonTip        = "\u5230\u9996\u9875";
    private static final String zhcnPreviousPageButtonTip     = "\u5230\u524d\u9875";
    private static final String zhcnPageNumberTip             = "\u5f53\u524d\u53ca\u672b\u9875\u53f7";
    private static final String zhcnNextPageButtonTip         = "\u5230\u4e0b\u9875";
    private static final String zhcnLastPageButtonTip         = "\u5230\u672b\u9875";
    private static final String zhcnStopButtonTip             = "\u505c\u6b62";
    private static final String zhcnPrintButtonTip            = "\u6253\u5370\u62a5\u8868";
    private static final String zhcnExportButtonTip           = "\u8f93\u51fa\u62a5\u8868";
    private static final String zhcnRefreshButtonTip          = "\u5237\u65b0\u6570\u636e";
    private static final String zhcnSelectExpertButtonTip     = "\u9009\u62e9\u7b26\u5408\u6761\u4ef6\u7684\u6570\u636e";
    private static final String zhcnGroupTreeButtonTip        = "\u663e\u793a/\u9690\u85cf\u7ec4\u6811";
    private static final String zhcnTextSearchFieldTip        = "\u641c\u7d22\u6587\u5b57";
    private static final String zhcnSearchExpertButtonTip     = "\u641c\u7d22\u7b26\u5408\u6761\u4ef6\u7684\u8bb0\u5f55";
    private static final String zhcnFindNextButtonTip         = "\u67e5\u627e\u4e0b\u4e00\u4e2a";
    private static final String zhcnDrillDownTip              = "\u5256\u6790\u7ec4";
    private static final String zhcnDrillDownMapTip           = "\u5256\u6790\u5730\u56fe";
    private static final String zhcnDrillDownSubreportTip     = "\u5256\u6790\u5b50\u62a5\u8868";
    private static final String zhcnResizeGroupTreeTip        = "\u6539\u53d8\u7ec4\u6811\u5927\u5c0f";
    private static final String zhcnSubreportTabText          = "\u5b50\u62a5\u8868";
    private static final String zhcnGroupByTotallerNode       = "\u4e0b\u4e00\u7ea7...";
    private static final String zhcnExportFormatDlgTitle      = "\u8f93\u51fa";
    private static final String zhcnExportFormatLabel         = "\u8f93\u51fa\u683c\u5f0f";
    private static final String zhcnExportSaveTo              = "\u5b58\u5165";
    private static final String zhcnUserDataDlgTitle          = "\u4f9b\u5e94\u8005\u4fe1\u606f";
    private static final String zhcnDatabaseLogonLabel        = "\u6570\u636e\u5e93\u767b\u5f55";
    private static final String zhcnServerName                = "\u670d\u52a1\u5668\u540d:";
    private static final String zhcnDatabaseName              = "\u6570\u636e\u5e93\u540d:";
    private static final String zhcnUserId                    = "\u7528\u6237\u6807\u8bc6:";
    private static final String zhcnPassword                  = "\u53e3\u4ee4:";
    private static final String zhcnParameterLabel            = "\u8f93\u5165\u53c2\u6570\u503c";
    private static final String zhcnParameter                 = "\u53c2\u6570:";
    private static final String zhcnBrowse                    = "\u6d4f\u89c8...";
    private static final String zhcnPrevious                  = "< \u524d";
    private static final String zhcnNext                      = "\u540e >";
    /**
     * Escaped text rather than the OK literal; the zh_CN branch copies it into ok.
     */
    private static final String zhcnOk                        = "\u786e\u8ba4";
    private static final String zhcnCancel                    = "\u53d6\u6d88";
    private static final String zhcnInformationTitle          = "\u4fe1\u606f";
    private static final String zhcnExportToDialogTitle       = "\u8f93\u51fa\u6587\u4ef6\u5230";
    private static final String zhcnExportCompleted           = "\u8f93\u51fa\u5b8c\u6210";
    private static final String zhcnErrorMessageTitle         = "\u9519\u8bef";
    private static final String zhcnInvalidFilename           = "\u6307\u5b9a\u6587\u4ef6\u540d\u4e0d\u5408\u6cd5\u3002";
    private static final String zhcnNoWriteAccess             = "\u9009\u4e2d\u6587\u4ef6\u4e0d\u80fd\u4f5c\u5199\u64cd\u4f5c\u3002";
    private static final String zhcnDatabaseFields            = "\u6570\u636e\u5e93\u57df";
    private static final String zhcnFormulaFields             = "\u516c\u5f0f\u57df";
    private static final String zhcnOtherFields               = "\u5176\u5b83\u57df";
    private static final String zhcnSelectExpert              = "\u9009\u62e9\u4e13\u5bb6";
    private static final String zhcnSearchExpert              = "\u641c\u7d22\u4e13\u5bb6";

    /**
     * Simplified Chinese connection-failure text for errorConnFailed, declared after the block
     * like every other ErrorConnFailed constant.
     */
    private static final String zhcnErrorConnFailed = "\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25";

    // Full Traditional Chinese application strings.
    private static final String zhtwAppletName                = "Crystal Smart Viewer";
    /**
     * Traditional Chinese sentence from the shared expression; the zhtw prefix ties it to the
     * "zh_TW" branch.
     */
    private static final String zhtwAppletInfo                = zhtwAppletName + " " + versionNumber + " for Java by " + author + ". " + copyright;
    private static final String zhtwNoGroupInformation        = "\u7121\u7fa4\u7d44\u8cc7\u8a0a\u3002";
    private static final String zhtwTooMuchGroupInformation   = "\u7fa4\u7d44\u8cc7\u8a0a\u904e\u591a\u3002";
    private static final String zhtwLoading                   = "\u6b63\u5728\u8f09\u5165...";
    /**
     * Slash separator with spaces, equal in value to jaOf and zhcnOf.
     */
    private static final String zhtwOf                        = " / ";
    private static final String zhtwGroupNotFound             = "\u627e\u4e0d\u5230\u7fa4\u7d44\u3002";
    private static final String zhtwTextNotFound              = "\u627e\u4e0d\u5230\u6587\u5b57\u3002";
    private static final String zhtwDrillDown                 = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u8cc7\u6599";
    private static final String zhtwMissingImage              = "\u5f71\u50cf\u907a\u5931";
    private static final String zhtwPreview                   = "\u9810\u89bd";
    private static final String zhtwCannotPrint               = "\u7121\u6cd5\u5217\u5370\u5831\u8868\u3002";
    private static final String zhtwNoResponse                = "\u6c92\u6709\u6536\u5230\u4f3a\u670d\u5668\u7684\u56de\u61c9\u3002";
    private static final String zhtwCloseButtonTip            = "\u95dc\u9589\u76ee\u524d\u986f\u793a\u65b9\u5f0f";
    private static final String zhtwFirstPageButtonTip        = "\u5230\u7b2c\u4e00\u9801";
    private static final String zhtwPreviousPageButtonTip     = "\u5230\u4e0a\u4e00\u9801";
    private static final String zhtwPageNumberTip             = "\u76ee\u524d\u53ca\u6700\u5f8c\u4e00\u9801\u9801\u78bc";
    private static final String zhtwNextPageButtonTip         = "\u5230\u4e0b\u4e00\u9801";
    private static final String zhtwLastPageButtonTip         = "\u5230\u6700\u5f8c\u4e00\u9801";
    private static final String zhtwStopButtonTip             = "\u505c\u6b62";
    private static final String zhtwPrintButtonTip            = "\u5217\u5370\u5831\u8868";
    private static final String zhtwExportButtonTip           = "\u532f\u51fa\u5831\u8868";
    private static final String zhtwRefreshButtonTip          = "\u66f4\u65b0\u8cc7\u6599";
    private static final String zhtwSelectExpertButtonTip     = "\u9078\u53d6\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";
    private static final String zhtwGroupTreeButtonTip        = "\u986f\u793a/\u96b1\u85cf\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb";
    private static final String zhtwTextSearchFieldTip        = "\u641c\u5c0b\u6587\u5b57";
    private static final String zhtwSearchExpertButtonTip     = "\u641c\u5c0b\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";
    private static final String zhtwFindNextButtonTip         = "\u5c0b\u627e\u4e0b\u4e00\u500b";
    private static final String zhtwDrillDownTip              = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u7fa4\u7d44\u8cc7\u6599";
    private static final String zhtwDrillDownMapTip           = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u5c0d\u61c9\u8868\u8cc7\u6599";
    private static final String zhtwDrillDownSubreportTip     = "\u986f\u793a\u9032\u4e00\u6b65\u7684\u5b50\u5831\u8868\u8cc7\u6599";
    private static final String zhtwResizeGroupTreeTip        = "\u8abf\u6574\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb\u5927\u5c0f";
    private static final String zhtwSubreportTabText          = "\u5b50\u5831\u8868";
    private static final String zhtwGroupByTotallerNode       = "\u4e0b\u4e00\u5c64...";
    private static final String zhtwExportFormatDlgTitle      = "\u532f\u51fa";
    private static final String zhtwExportFormatLabel         = "\u532f\u51fa\u683c\u5f0f";
    private static final String zhtwExportSaveTo              = "\u5132\u5b58\u6210";
    private static final String zhtwUserDataDlgTitle          = "\u63d0\u4f9b\u8cc7\u8a0a";
    private static final String zhtwDatabaseLogonLabel        = "\u767b\u5165\u8cc7\u6599\u5eab";
    private static final String zhtwServerName                = "\u4f3a\u670d\u5668\u540d\u7a31:";
    private static final String zhtwDatabaseName              = "\u8cc7\u6599\u5eab\u540d\u7a31:";
    private static final String zhtwUserId                    = "\u4f7f\u7528\u8005\u8b58\u5225\u78bc:";
    private static final String zhtwPassword                  = "\u5bc6\u78bc:";
    private static final String zhtwParameterLabel            = "\u8f38\u5165\u53c3\u6578\u503c";
    private static final String zhtwParameter                 = "\u53c3\u6578:";
    private static final String zhtwBrowse                    = "\u700f\u89bd...";
    private static final String zhtwPrevious                  = "< \u4e0a\u4e00\u500b";
    private static final String zhtwNext                      = "\u4e0b\u4e00\u500b >";
    private static final String zhtwOk                        = "\u78ba\u5b9a";
    private static final String zhtwCancel                    = "\u53d6\u6d88";
    private static final String zhtwInformationTitle          = "\u8cc7\u8a0a";
    private static final String zhtwExportToDialogTitle       = "\u532f\u51fa\u6a94\u6848\u5230";
    private static final String zhtwExportCompleted           = "\u532f\u51fa\u5b8c\u6210";
    private static final String zhtwErrorMessageTitle         = "\u932f\u8aa4";
    private static final String zhtwInvalidFilename           = "\u6307\u5b9a\u7684\u6a94\u540d\u7121\u6548\u3002";
    private static final String zhtwNoWriteAccess             = "\u7121\u6cd5\u5beb\u5165\u6240\u9078\u7684\u6a94\u6848\u3002";
    private static final String zhtwDatabaseFields            = "\u8cc7\u6599\u5eab\u6b04\u4f4d";
    private static final String zhtwFormulaFields             = "\u516c\u5f0f\u6b04\u4f4d";
    private static final String zhtwOtherFields               = "\u5176\u5b83\u6b04\u4f4d";
    private static final String zhtwSelectExpert              = "\u9078\u53d6\u9032\u968e\u8005";
    private static final String zhtwSearchExpert              = "\u641c\u5c0b\u9032\u968e\u8005";

    /**
     * Traditional Chinese connection-failure text, the last constant of the class, copied into
     * errorConnFailed by the final branch of setLanguage.
     */
    private static final String zhtwErrorConnFailed = "\u9023\u7dda\u5230\u4f3a\u670d\u5668\u5931\u6557";
}
