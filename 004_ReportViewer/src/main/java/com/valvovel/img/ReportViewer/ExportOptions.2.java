package com.valvovel.img.ReportViewer;

/**
 * Holds the viewer's user-interface text as constants, grouped by language: German (de), Italian
 * (it) and Japanese (ja). Every entry is private static final, so only code inside this class can
 * read them. The file holds umlauts, accented vowels and Japanese characters, so it must be
 * compiled with the encoding it is saved in (for example javac -encoding UTF-8). With any other
 * encoding the text is silently garbled rather than rejected.
 */
public class ExportOptions {

    /**
     * The German block uses roughly the same order as the Italian block further down, so
     * deDatabaseFields lines up with itDbFields. The names differ between the blocks, so pair
     * entries by position and meaning, not by name.
     */
    private static final String deDatabaseFields = "Datenbankfelder";
    private static final String deFormulaFields = "Formelfelder";
    private static final String deOtherFields = "Sonstige Felder";
    private static final String deSelectionExpert = "Auswahl-Assistent";
    private static final String deSearchExpert = "Such-Assistent";
    private static final String dePageWidth = "Seitenbreite";
    private static final String dePageWhole = "Ganze Seite";
    private static final String deNumber = "Zahl";
    private static final String deCurrency = "Währung";
    private static final String deBoolean = "Boolesch";
    private static final String deDate = "Datum";
    private static final String deTime = "Zeit";
    private static final String deDateTime = "Datum/Zeit";
    private static final String deString = "Zeichenfolge";
    private static final String deMemo = "Memo";
    private static final String deTextObject = "Textobjekt";
    private static final String deCrosstab = "Kreuztabelle";
    private static final String deChart = "Diagramm";
    private static final String deMap = "Map";
    private static final String deBlobField = "Blob-Feld";
    private static final String deSubreport = "Unterbericht";
    private static final String deOleObject = "OLE-Objekt";
    private static final String deOlapGrid = "das OLAP-Gillternetz";
    /**
     * These file-type labels are the same in the German and Italian blocks. The product name and
     * the extension in parentheses stay untranslated, so the same type reads the same in every
     * language.
     */
    private static final String deRptFileType = "Crystal Reports (.rpt)";
    private static final String deDocFileType = "Microsoft Word (.doc)";
    private static final String deXlsFileType = "Microsoft Excel (.xls)";
    private static final String deRtfFileType = "Rich Text Format (.rtf)";
    private static final String dePdfFileType = "Adobe Acrobat (.pdf)";
    private static final String deHtmlFileType = "HTML (.htm)";
    private static final String deInvalidUrl = "Ungültiger URL";
    // Boolean literal widgets.
    private static final String deTrue = "Wahr";
    private static final String deFalse = "Falsch";
    // Buttons.
    private static final String deSelect = "Auswählen";
    private static final String deDelete = "Löschen";
    /**
     * The escaped quotes are part of the text, so the user sees NULL in double quotes.
     */
    private static final String deSetNullValue = "Setzen Sie den Wert auf \"NULL\"";
    // Value labels.
    private static final String deValueLabel = "Wert:";
    private static final String deValuesLabel = "Werte:";
    private static final String deRangeBetween = "Bereich der Werte zwischen:";
    private static final String deAndLabel = "und:";
    // Miscellaneous help text.
    private static final String deIncludeValue = "Diesen Wert einschließen";
    private static final String deNoLowerBound = "Der Bereich hat keine Untergrenze";
    private static final String deNoUpperBound = "Der Bereich hat keine Obergrenze";
    private static final String deYear = "Jahr";
    private static final String deMonth = "Monat";
    private static final String deDay = "Tag";
    private static final String deHour = "Stunde";
    private static final String deMinute = "Minute";
    private static final String deSecond = "Zweite";
    /**
     * The placeholders are numbered and positional: %1 is the lower length and %2 the upper one.
     * They are not java.util.Formatter specifiers, because %1 has no $ or conversion letter. The
     * caller has to replace them as plain text. For bounds 1 and 10 the text would read "zwischen
     * 1 und 10 Zeichen".
     */
    private static final String deLengthError = "Der Wert muss zwischen %1 und %2 Zeichen lang sein.";
    /**
     * Uses the same %1 (lower) and %2 (upper) placeholders as deLengthError, here for a value
     * range rather than a length.
     */
    private static final String deRangeError = "Der Wert muß zwischen %1 und %2 liegen.";
    private static final String deExample = "Beispiel";
    /**
     * Each help array holds consecutive lines of one passage, and sentences run across element
     * boundaries. Reordering, splitting or merging elements breaks the wording.
     */
    private static final String deSingleValueHelpArray[] = {
        "Sie können für diesen Parameter einen Einzelwert angeben.",
        "Wählen oder bestimmen Sie den Wert, den Sie einschließen möchten."};
    /**
     * Has three lines, the same as itSingleRangeHelpArray. The phrase "zur Beschreibung / des
     * Wertebereichs" is split across two elements.
     */
    private static final String deSingleRangeHelpArray[] = {
        "Sie können für diesen Parameter einen einzelnen Wertebereich angeben.",
        "Wählen oder bestimmen Sie eine Unter- und Obergrenze zur Beschreibung",
        "des Wertebereichs, den Sie einschließen möchten."};
    private static final String deMultiValueHelpArray[] = {
        "Sie können für diesen Wert einen oder mehrere Werte angeben.",
        "Wählen oder bestimmen Sie einen Wert, und klicken Sie dann für jeden Wert,",
        "den Sie einschließen möchten, auf 'Auswählen'."};
    private static final String deMultiRangeHelpArray[] = {
        "Sie können für diesen Parameter einen oder mehrere Wertebereiche angeben.",
        "Wählen oder bestimmen Sie eine Unter- und Obergrenze, und klicken Sie ",
        "dann für jeden Wertebereich, den Sie einschließen möchten, auf 'Auswählen'."};
    /**
     * Has four lines, matching itMultiValueRangeHelpArray. The parenthetical "(und /
     * Wertebereiche)" opens in one element and closes in the next.
     */
    private static final String deMultiValueRangeHelpArray[] = {
        "Sie können für diesen Parameter einen oder mehrere Werte (und",
        "Wertebereiche) angeben. Wählen oder bestimmen Sie einen Wert (oder",
        "eine Unter- und Obergrenze), und klicken für jeden Wert(bereich),",
        "den Sie einschließen möchten, auf 'Auswählen'."};
    // Labels for APS login dialog.
    private static final String deApsLogin = "APS Anmeldung";
    private static final String deApsName = "APS Name";
    private static final String deAuthType = "Authentifizierungstyp";
    private static final String deUserName = "Benutzername";
    /**
     * The product title is left untranslated and is identical in the Italian block.
     */
    private static final String deViewerTitle = "Crystal Report Viewer";
    /**
     * This string is identical to itViewerCopyright, so a change here has to be repeated there to
     * keep the languages in step.
     */
    private static final String deViewerCopyright = "Crystal Report Viewer for Java 1.3.7 by Alex Miller & Sam Lee. (C) 1998-2000 Example Software.";
    /**
     * The Italian block follows, covering more entries than the German one, from group-tree
     * messages through the login dialogs.
     */
    private static final String itNoGroupInfo = "Nessuna informazione disponibile sul gruppo.";
    private static final String itTooManyGroupInfo = "Troppe informazioni sul gruppo.";
    private static final String itLoading = "Caricamento...";
    /**
     * The spaces on both sides are part of the value. Whatever joins it between two numbers must
     * not add its own, so 3 + " di " + 10 gives "3 di 10". jaSeparator holds the same slot for
     * Japanese.
     */
    private static final String itOf = " di ";
    private static final String itGroupNotFound = "Gruppo non trovato.";
    private static final String itTextNotFound = "Testo non trovato.";
    private static final String itDrillDown = "Analisi dettagliata";
    private static final String itMissingImage = "Immagine mancante";
    private static final String itPreview = "Anteprima";
    private static final String itPrintFailed = "Impossibile stampare il report.";
    private static final String itNoServerResponse = "Nessuna risposta dal server.";
    private static final String itCloseView = "Chiude la vista corrente";
    private static final String itFirstPage = "Passa alla prima pagina";
    private static final String itPrevPage = "Passa alla pagina precedente";
    private static final String itPageCounter = "Numero pagina corrente e numero ultima pagina";
    private static final String itNextPage = " Passa alla pagina seguente";
    private static final String itLastPage = "Passa all'ultima pagina";
    private static final String itStop = "Arresta";
    private static final String itPrint = "Stampa il report";
    private static final String itExport = "Esporta il report";
    private static final String itRefresh = "Aggiorna i dati";
    private static final String itSelectRecords = "Seleziona i record che soddisfano una condizione";
    private static final String itToggleTree = "Visualizza/Nasconde la struttura del gruppo";
    private static final String itZoom = "Fattore di ingrandimento";
    private static final String itSearchText = "Testo da cercare";
    private static final String itFindRecord = "Cerca un record che soddisfa una condizione";
    private static final String itFindNext = "Trova il successivo";
    private static final String itGroupDetails = "Fornisce dettagli sul gruppo";
    private static final String itMapDetails = "Fornisce dettagli sulla mappa";
    private static final String itSubreportDetails = "Fornisce dettagli sul sottoreport";
    private static final String itResizeTree = "Ridimensiona la struttura del gruppo";
    private static final String itSubreport = "Sottoreport";

    /**
     * Italian dialog text for export, database login and parameter prompts starts here.
     */
    private static final String itNextLevel = "Livello successivo...";
    private static final String itExportVerb = "Esporta";
    private static final String itExportFormat = "Esporta formato";
    private static final String itSaveIn = "Salva in";
    private static final String itProvideInfo = "Fornire informazioni";
    private static final String itDbLogin = "Collegamento al database";
    private static final String itSubreportLabel = "Sottoreport";
    private static final String itServerName = "Nome server";
    private static final String itDbName = "Nome database";
    private static final String itUserId = "ID utente";
    private static final String itPassword = "Parola di accesso";
    private static final String itParamValue = "Valore del parametro";
    private static final String itParameter = "Parametro";
    // Dialog buttons.
    private static final String itBrowse = "Sfoglia...";
    /**
     * The angle brackets are part of the button text and point the way each button moves.
     */
    private static final String itPrevButton = "< Prec";
    private static final String itNextButton = "Seguente >";
    private static final String itOk = "OK";
    private static final String itCancel = "Annulla";
    private static final String itFinish = "Fine";
    private static final String itHelp = "Guida";
    private static final String itInfo = "Informazioni";
    private static final String itExportFileTo = "Esporta file in";
    private static final String itExportDone = "Esportazione completata";
    private static final String itError = "Errore";
    private static final String itInvalidFileName = "Il nome file specificato non è valido.";
    private static final String itWriteDenied = "Accesso in scrittura negato per il file selezionato.";
    private static final String itServerConnFail = "Collegamento con il server non riuscito.";
    // Miscellaneous.
    private static final String itDbFields = "Campi di database";
    private static final String itFormulaFields = "Campi di formula";
    private static final String itOtherFields = "Altri campi";
    private static final String itSelectionExpert = " Esperto selezione";
    private static final String itSearchExpert = "Esperto ricerca";
    private static final String itPageWidth = "Larghezza pagina";
    private static final String itWholePage = "Pagina intera";
    private static final String itNumber = "Numero";
    private static final String itCurrency = "Valuta";
    private static final String itBoolean = "Booleano";
    private static final String itDate = "Data";
    private static final String itTime = "Ora";
    private static final String itDateTime = "Data-Ora";
    private static final String itString = "Stringa";
    private static final String itMemo = "Memo";
    private static final String itTextObject = "Oggetto testo";
    private static final String itCrosstab = "Campi incrociati";
    private static final String itChart = "Grafico";
    private static final String itMap = "Mappa";
    private static final String itBlobField = "Campo Blob";
    /**
     * itSubreportField repeats the text of itSubreport and itSubreportLabel. They are separate
     * constants, so each can change on its own.
     */
    private static final String itSubreportField = "Sottoreport";
    private static final String itOleObject = "Oggetto OLE";
    private static final String itOlapGrid = "Griglia OLAP";
    private static final String itRptType = "Crystal Reports (.rpt)";
    private static final String itDocType = "Microsoft Word (.doc)";
    private static final String itXlsType = "Microsoft Excel (.xls)";
    private static final String itRtfType = "Rich Text Format (.rtf)";
    private static final String itPdfType = "Adobe Acrobat (.pdf)";
    private static final String itHtmlType = "HTML (.htm)";
    private static final String itInvalidUrl = "URL non valido";
    // Boolean literal widgets.
    private static final String itTrue = "Vero";
    private static final String itFalse = "Falso";
    // Buttons.
    private static final String itSelect = "Selezionare";
    private static final String itDelete = "Elimina";
    private static final String itSetNull = "Impostare il valore su \"NULL\"";
    // Value labels.
    private static final String itValueLabel = "Valore:";
    private static final String itValuesLabel = "Valori:";
    private static final String itRangeBetween = "Intervallo di valori tra:";
    private static final String itAndLabel = "e:";
    // Miscellaneous help text.
    private static final String itIncludeValue = "Includere questo valore";
    private static final String itNoLowerBound = "L'intervallo non ha un limite inferiore";
    private static final String itNoUpperBound = "L'intervallo non ha un limite superiore";
    private static final String itYear = "Anno";
    private static final String itMonth = "Mese";
    private static final String itDay = "Giorno";
    /**
     * itHour and itTime both read "Ora". They are kept as separate constants so either can be
     * reworded without affecting the other.
     */
    private static final String itHour = "Ora";
    private static final String itMinutes = "Minuti";
    private static final String itSeconds = "Secondi";
    /**
     * Uses the same %1 (lower) and %2 (upper) placeholders as the German length message. The two
     * must keep the same numbering so one substitution serves both languages.
     */
    private static final String itLengthError = "Il valore deve avere una lunghezza compresa tra %1 e %2 caratteri.";
    private static final String itRangeError = "Il valore deve essere compreso tra %1 e %2.";
    private static final String itExample = "Esempio";
    /**
     * The Italian help arrays have the same line counts as their German counterparts: 2, 3, 3, 3
     * and 4.
     */
    private static final String itSingleValueHelpArray[] = {
        "Per questo parametro è possibile fornire un solo valore.",
        "Scegliere o immettere il valore da inserire."};
    private static final String itSingleRangeHelpArray[] = {
        "Per questo parametro è possibile fornire un solo intervallo di valori.",
        "Scegliere o immettere i limiti inferiore e superiore che definiscono",
        "l'intervallo di valori che si desidera inserire."};
    private static final String itMultiValueHelpArray[] = {
        "Per questo parametro è possibile fornire uno o più valori.",
        "Scegliere o immettere il valore, quindi fare clic su Seleziona per ciascun valore.",
        "che si desidera includere."};
    private static final String itMultiRangeHelpArray[] = {
        "Per questo parametro è possibile fornire uno o più intervalli di valori.",
        "Scegliere o immettere i limiti inferiore e superiore, quindi fare clic",
        "su Seleziona per ciascun intervallo di valori che si desidera inserire."};
    /**
     * Four lines. The parenthetical "(intervallo di valori)" sits entirely in the last element,
     * while "(compresi intervalli di valori)" opens the second.
     */
    private static final String itMultiValueRangeHelpArray[] = {
        "Per questo parametro è possibile fornire uno o più valori",
        "(compresi intervalli di valori). Scegliere o immettere il valore (o i limiti",
        "inferiore e superiore), quindi fare clic su Seleziona per ciascun valore",
        "(intervallo di valori) che si desidera inserire."};
    // Labels for APS login dialog.
    private static final String itApsLogin = "Accesso al server APS";
    private static final String itApsServerName = "Nome del server APS";
    private static final String itAuthType = "Tipo di autenticazione";
    private static final String itUserName = "Nome utente";
    private static final String itViewerTitle = "Crystal Report Viewer";
    /**
     * Identical to deViewerCopyright.
     */
    private static final String itViewerCopyright = "Crystal Report Viewer for Java 1.3.7 by Alex Miller & Sam Lee. (C) 1998-2000 Example Software.";

    /**
     * The Japanese block follows the Italian order from the group-tree messages onward and ends at
     * jaTextObject.
     */
    private static final String jaNoGroupInfo = "グループの情報がありません。";
    private static final String jaTooManyGroupInfo = "グループの情報が多すぎます。";
    private static final String jaLoading = "ロード中...";
    /**
     * This is the Japanese counterpart of itOf. It carries its own surrounding spaces, so 3 + " /
     * " + 10 gives "3 / 10".
     */
    private static final String jaSeparator = " / ";
    private static final String jaNoGroup = "グループがありません。";
    private static final String jaNoText = "テキストがありません。";
    private static final String jaDrilldown = "ドリルダウン";
    private static final String jaNoImage = "イメージがありません。";
    private static final String jaPreview = "プレビュー";
    private static final String jaPrintFailed = "レポートを出力できません。";
    private static final String jaNoServerResponse = "サーバから応答がありません。";
    private static final String jaCloseView = "現在の表示を閉じる";
    private static final String jaFirstPage = "最初のページへジャンプ";
    private static final String jaPrevPage = "前のページへジャンプ";
    private static final String jaPageCounter = "現在ページと最後のページの番号";
    private static final String jaNextPage = "次のページへジャンプ";
    private static final String jaLastPage = "最後のページへジャンプ";
    private static final String jaStop = "停止";
    private static final String jaPrint = "レポートの出力";
    private static final String jaExport = "レポートのエクスポート";
    private static final String jaRefresh = "データのリフレッシュ";
    private static final String jaSelectRecords = "条件に一致するレコードを選択";
    private static final String jaToggleTree = "グループ ツリーの表示/非表示";
    private static final String jaZoom = "拡大率";
    private static final String jaSearchText = "テキスト検索";
    private static final String jaFindRecord = "条件に一致するレコードを検索";
    private static final String jaFindNext = "次を検索";
    private static final String jaGroupDrilldown = "グループのドリルダウン";
    private static final String jaMapDrilldown = "マップのドリルダウン";
    private static final String jaSubreportDrilldown = "サブレポートのドリルダウン";
    private static final String jaResizeTree = "グループ ツリーのサイズ変更";
    private static final String jaSubreport = "サブレポート";
    private static final String jaNextLevel = "次のレベル...";
    private static final String jaExportVerb = "エクスポート";
    private static final String jaExportFormat = "エクスポート フォーマット";
    private static final String jaSaveIn = "保存先";
    private static final String jaProvideInfo = "情報を入力してください";
    private static final String jaDbLogin = "データベース ログオン";
    private static final String jaSubreportLabel = "サブレポート";
    private static final String jaServerName = "サーバ名";
    private static final String jaDbName = "データベース名";
    /**
     * The mixed-case "Id" is part of the displayed label.
     */
    private static final String jaUserId = "ユーザー Id";
    private static final String jaPassword = "パスワード";
    private static final String jaParamValueInput = "パラメータ値の入力";
    private static final String jaParameter = "パラメータ";
    // Dialog buttons.
    private static final String jaBrowse = "参照...";
    private static final String jaPrevButton = "< 戻る";
    private static final String jaNextButton = "次へ >";
    /**
     * "OK" is kept in Latin letters, the same as itOk.
     */
    private static final String jaOk = "OK";
    private static final String jaCancel = "キャンセル";
    private static final String jaFinish = "完了";
    private static final String jaHelp = "ヘルプ";
    private static final String jaInfo = "情報";
    private static final String jaExportTo = "ファイルのエクスポート先";
    private static final String jaExportDone = "エクスポートが完了しました。";
    private static final String jaError = "エラー";
    private static final String jaInvalidFileName = "指定のファイル名は無効です。";
    private static final String jaWriteDenied = "選択したファイルに書き込めません。";
    private static final String jaServerConnFail = "サーバーへの接続に失敗しました。";
    // Miscellaneous.
    private static final String jaDbFields = "データベース フィールド";
    private static final String jaFormulaFields = "式フィールド";
    private static final String jaOtherFields = "その他のフィールド";
    private static final String jaSelectionExpert = "選択エキスパート";
    private static final String jaSearchExpert = "検索エキスパート";
    private static final String jaPageWidth = "ページ幅";
    private static final String jaWholePage = "ページ全体";
    private static final String jaNumber = "数値";
    private static final String jaCurrency = "通貨";
    private static final String jaBoolean = "論理値";
    private static final String jaDate = "日付";
    private static final String jaTime = "時刻";
    private static final String jaDateTime = "日時";
    private static final String jaString = "文字列";
    private static final String jaMemo = "メモ";
    private static final String jaTextObject = "テキスト オブジェクト";
}
