/*
 * Supplies the help text for entering report parameters, as an array of display lines in one of
 * nine languages. Ten static arrays hold the text, with Chinese in two scripts. The constructor
 * stores an ExportOptions, and each getHelpText call asks it for a locale code and uses that code
 * to pick one array. Nothing is cached, so a change of locale on that object shows up on the next
 * call, and any code the selection chain does not recognise gets the English lines.
 */
package com.valvovel.img.ReportViewer;

// This class provides help text on entering parameters, chosen by the current
// supported locale.

public class LocalizedHelpText
{
    /**
     * Source of the locale code, read on every getHelpText call. The constructor sets it and this
     * class never reassigns it, though a subclass can because it is protected. getHelpText
     * dereferences it directly, so a null here makes that call throw NullPointerException.
     */
    protected ExportOptions localeProvider;

    /**
     * English help, returned for "en" and also the fallback for any unmatched locale. Each element
     * is one display line: an empty string marks a paragraph break, the short lines standing alone
     * are headings, and lines that continue a paragraph end in a space. Joining them with no
     * separator therefore gives well-spaced sentences, e.g. "an upper " + "limit value" gives "an
     * upper limit value". Every array below keeps the same order of topics: values and ranges,
     * single and multiple selections, setting a value to null, and a specified format.
     */
    protected static final String [] helpEn =
    {
        "Entering parameters",
        "",
        "Value and range of values",
        "",
        "You may be prompted for a value or a range of values.",
        "",
        "- For a value, enter a single value.",
        "",
        "- For a range of values, enter a lower limit value and an upper ",
        "limit value. All the values that fall between are automatically ",
        "selected for the parameter. You can also use the associated check ",
        "boxes to specify whether you want to include the lower limit or ",
        "upper limit values in the range, or whether you want to set the ",
        "range with no lower limit or upper limit.",
        "",
        "Single selection and multiple selections",
        "",
        "You may be allowed to make a single selection of a value or a ",
        "range of values.",
        "",
        "- For a single selection, you can enter only one value or one ",
        "range of values.",
        "",
        "- For multiple selections, you can enter more than one value or ",
        "one range. In some cases, you can enter multiple selections of ",
        "both values and ranges, depending on the instructions you see for ",
        "that parameter.",
        "",
        "Set the Value to Null",
        "",
        "Null means no value exists. For example, in a database table with ",
        "two fields \"Company Name\" and \"Address\", if a record has a ",
        "company name, but the address is missing, the Address field value ",
        "for this record is Null.",
        "",
        "If you select the Set the Value to Null check box, you have actually ",
        "selected Null but nothing else for the parameter.",
        "",
        "Specified Format",
        "",
        "In some cases you will be asked to enter a value in a specified ",
        "format, such as \"(201) 332-1134\". Do so by following the example ",
        "provided in the prompting dialog box."
    };

    /**
     * French help for "fr", with the same sections and blank-line separators as the English array.
     * Its accented characters, like those in the other non-English arrays, come out right only if
     * the compiler reads this source in the encoding it was saved in.
     */
    protected static final String [] helpFr =
    {
        "Saisie de paramètres",
        "",
        "Valeur et plage de valeurs",
        "",
        "Un message indique d'entrer une valeur ou une plage de valeurs.",
        "",
        "- Pour saisir une valeur, entrez une valeur simple.",
        "",
        "- Pour saisir une plage de valeurs, entrez une valeur limite minimale ",
        "et une valeur limite maximale. Toutes les valeurs comprises dans cette ",
        "plage sont automatiquement sélectionnées pour le paramètre. Vous ",
        "pouvez également utiliser les cases à cocher associées afin d'indiquer ",
        "si les limites minimale et maximale sont incluses ou non dans la plage, ",
        "ou si vous ne souhaitez pas définir de limites limite minimale ou ",
        "maximale pour la plage.",
        "",
        "Sélections simple et multiple",
        "",
        "Vous pouvez effectuer une sélection simple d'une valeur ou d'une plage ",
        "de valeurs.",
        "",
        "- Pour effectuer une sélection simple, vous ne pouvez entrer qu'une seule ",
        "valeur ou une seule plage de valeurs.",
        "",
        "- Pour effectuer une sélection multiple, vous pouvez entrer plusieurs ",
        "valeurs ou une plage de valeurs. Dans certains cas, vous pouvez entrer ",
        "des sélections multiples à la fois de valeurs et de plages. Cela ",
        "dépend des instructions concernant ce paramètre.",
        "",
        "Définir la valeur sur Null (nul)",
        "",
        "Null signifie qu'il n'y a aucune valeur. Par exemple, dans une base de ",
        "données composée des deux champs \"Entreprise\" et \"Adresse\", si ",
        "l'enregistrement contient un nom d'entreprise sans mention de l'adresse, ",
        "la valeur du champ Adresse pour cet enregistrement prend alors la valeur ",
        "Null.",
        "",
        "Si vous cochez la case permettant de définir la valeur sur Null, vous ",
        "sélectionnez Null et rien d'autre pour le paramètre.",
        "",
        "Format spécifique",
        "",
        "Dans certains cas, vous devrez entrer une valeur dans un format ",
        "spécifique, tel que \"(201) 332-1134\" pour un numéro de téléphone ",
        "par exemple. Pour ce faire, suivez l'exemple indiqué dans la boîte ",
        "de dialogue où vous devez le saisir."
    };

    /**
     * German help for "de". Its first prompt takes two elements where the English one takes one,
     * so from index 5 on the same index holds different content in the two arrays. Code that shows
     * these lines has to walk each array by its own length, not by a count shared across
     * languages.
     */
    protected static final String [] helpDe =
    {
        "Eingeben von Parametern",
        "",
        "Werte und Wertebereiche",
        "",
        "Sie werden möglicherweise aufgefordert, einen Wert oder einen ",
        "Wertebereich einzugeben.",
        "",
        "- Geben Sie als Wert einen einzelnen Wert ein.",
        "",
        "- Geben Sie bei einem Wertebereich einen oberen und einen unteren ",
        "Grenzwert ein. Alle Werte, die zwischen diesen Grenzwerten liegen, ",
        "werden automatisch für den Parameter ausgewählt. Mit Hilfe der ",
        "entsprechenden Kontrollkästchen können Sie festlegen, ob Sie den ",
        "unteren oder oberen Grenzwert in den Wertebereich einschließen ",
        "möchten, oder ob Sie den Wertebereich ohne unteren und oberen ",
        "Grenzwert definieren möchten.",
        "",
        "Einfache Auswahlen und Mehrfachauswahlen",
        "",
        "Sie können eine einfache Auswahl bestehend aus einem Wert oder ",
        "einem Wertebereich treffen.",
        "",
        "- Für eine einfache Auswahl können Sie nur einen Wert oder einen ",
        "Wertebereich eingeben.",
        "",
        "- Für Mehrfachauswahlen können Sie mehrere Werte oder Wertebereiche ",
        "eingeben. In einigen Fällen können Sie mehrere Auswahlen für sowohl ",
        "Werte als auch Wertebereiche eingeben, je nachdem, welche ",
        "Anweisungen Sie für diesen Parameter erhalten.",
        "",
        "Wert auf Null setzen",
        "",
        "Bei Null existiert kein Wert. Beispiel: Eine Datenbanktabelle enthält zwei ",
        "Felder, \"Firmenname\" und \"Adresse\". Wenn für einen Eintrag ein ",
        "Firmenname aber keine Adresse vorhanden ist, hat das Adressfeld für ",
        "diesen Eintrag den Wert Null.",
        "",
        "Wenn Sie das Kontrollkästchen \"Wert auf Null setzen\" aktivieren, haben ",
        "Sie für den Parameter ausschließlich den Wert Null ausgewählt.",
        "",
        "Angegebenes Format",
        "",
        "In einigen Fällen werden Sie gebeten, einen Wert im angegebenen ",
        "Format einzugeben, z. B. \"(201) 332-1134\". Folgen Sie dazu einfach dem ",
        "Beispiel, das im Dialogfeld vorgegeben wird."
    };

    /**
     * Italian help for "it". Matching compares the whole code, ignoring case, so a
     * region-qualified code such as "it_CH" does not reach this array and falls back to English.
     */
    protected static final String [] helpIt =
    {
        "Immissione di parametri",
        "",
        "Valore e intervallo di valori",
        "",
        "Può essere richiesto di immettere un valore o un intervallo di valori.",
        "",
        "- Se è richiesto un valore, immettere un singolo valore.",
        "",
        "- Se è richiesto un intervallo di valori, immettere un valore limite ",
        "inferiore e un valore limite superiore. Tutti i valori che rientrano ",
        "tra questi due saranno selezionati automaticamente per il parametro. ",
        "È anche possibile utilizzare le apposite caselle di controllo per ",
        "specificare se si desidera includere i valori limite nell'intervallo o ",
        "se si intende impostare l'intervallo senza valori limite inferiore o ",
        "superiore.",
        "",
        "Selezioni singole e multiple",
        "",
        "Può essere consentito effettuare una selezione singola di un valore o di ",
        "un intervallo di valori.",
        "",
        "- Per una selezione singola è possibile immettere un solo valore o un ",
        "solo intervallo di valori.",
        "",
        "- Per selezioni multiple, è possibile immettere più di un valore o di un ",
        "intervallo. In alcuni casi, è possibile immettere selezioni multiple ",
        "sia di valori sia di intervalli, a seconda delle istruzioni visualizzate ",
        "per il parametro in questione.",
        "",
        "Impostazione del valore su Zero",
        "",
        "Se il valore è impostato su Zero, significa che non esiste alcun valore. ",
        "Per esempio, in una tabella di database contenente i due campi \"Ragione ",
        "sociale\" e \"Indirizzo\", se un record contiene una ragione sociale ma ",
        "non contiene l'indirizzo, il valore del campo Indirizzo per tale record ",
        "sarà Zero.",
        "",
        "Se la casella di controllo relativa all'impostazione del valore su Zero ",
        "è selezionata, significa che per il parametro in questione è stato ",
        "selezionato Zero, ma nessun altro valore.",
        "",
        "Formato specificato",
        "",
        "In alcuni casi può essere richiesto di immettere un valore in un formato ",
        "specificato, quale per esempio \"(201) 332-1134\". Immettere il valore ",
        "seguendo l'esempio fornito nella finestra di dialogo che verrà ",
        "visualizzata."
    };

    /**
     * Japanese help for "ja". Unlike the Latin-script arrays, its lines carry no trailing spaces
     * and are broken at character positions, sometimes inside a word. The text reads correctly
     * only when the elements of a paragraph are joined with nothing between them, e.g. the element
     * ending "表" and the next one starting "示される" form a single word.
     */
    protected static final String [] helpJa =
    {
        "パラメータの入力",
        "",
        "値および値の範囲",
        "",
        "値または値の範囲を入力するダイアログボックスが表",
        "示される場合があります。",
        "",
        "- 値の場合は、単一の値を入力します。",
        "",
        "- 値の範囲の場合は、最低値と最高値を入力します。",
        "最低値と最高値の範囲に含まれるすべての値が、その",
        "パラメータに自動的に選択されます。また、関連付け",
        "られているチェックボックスを使って、最低値や最高",
        "値を範囲に含めるかどうかを指定したり、最低値や最",
        "高値を含めずに範囲を設定することもできます。",
        "",
        "単一の選択および複数の選択",
        "",
        "単一の値と値の範囲を選択することができる場合があ",
        "ります。",
        "",
        "- 単一の選択の場合は、1つの値または値の範囲だけを",
        "入力できます。",
        "",
        "- 複数の選択の場合は、値または値の範囲を複数入力",
        "することができます。パラメータによって指定されて",
        "いる場合は、値と値の範囲の両方から複数を選択する",
        "こともできます。",
        "",
        "ヌル値の設定",
        "",
        "ヌルとは、値が存在しないことを示します。たとえば、",
        "データベースのテーブルに「Company Name」（会社名）",
        "と「Address」（住所）という2つのフィールドがあり、",
        "レコードに会社名があって住所がない場合は、そのレコ",
        "ードの住所フィールド値はヌルになります。",
        "",
        "値をヌルに設定するチェックボックスを選択すると、そ",
        "のパラメータにはヌルが選択され、その他の値は選択さ",
        "れません。",
        "",
        "指定形式",
        "",
        "値を入力する場合に、指定形式（「(201) 332-1134」など）",
        "で入力するように要求される場合があります。その場合は、",
        "ダイアログボックスに表示される例に従ってください。"
    };

    /**
     * Korean help for "ko". Korean separates words with spaces and the continuing lines here end
     * in one, so the same plain concatenation used for the English lines rebuilds its paragraphs.
     */
    protected static final String [] helpKo =
    {
        "매개변수 입력",
        "",
        "값과 값의 범위",
        "",
        "값과 값의 범위를 입력하라는 메시지가 ",
        "나옵니다.",
        "",
        "- 값은 단일 값을 입력하십시오.",
        "",
        "- 값의 범위로는 하한 값과 상한 값을 ",
        "입력하십시오. 이 두 한계 값 사이의 모든 값이 ",
        "매개변수로 자동 선택됩니다. 또한 관련된 ",
        "확인란을 이용하여 하한 값이나 상한 값을 ",
        "이 범위에 포함시킬지를 지정하거나, 하한 ",
        "또는 상한을 두지 않은 범위를 설정할 수 ",
        "있습니다.",
        "",
        "단일 선택 및 복수 선택",
        "",
        "값 또는 값의 범위를 하나만 선택할 수 있습니다.",
        "",
        "- 단일 선택으로, 한 개의 값 또는 범위만 입력할 ",
        "수 있습니다.",
        "",
        "- 복수 선택으로, 한 개 이상의 값이나 범위를 ",
        "입력할 수 있습니다. 어떤 경우에는 해당하는 ",
        "매개변수 지침에 따라 값과 범위를 모두 복수 ",
        "선택으로 입력할 수도 있습니다.",
        "",
        "널(Null) 값 설정",
        "",
        "널(Null)이란 값이 없다는 뜻입니다. 예를 들면, ",
        "데이터베이스 테이블에 있는 '회사명'과 '주소' ",
        "필드에서 회사명 레코드는 있지만 주소가 ",
        "누락되어 있을 경우 이 레코드의 주소 필드 ",
        "값은 널입니다.",
        "",
        "널 값 설정 확인란을 선택하면 매개변수를 ",
        "제외하고는 실제적으로 널 값을 선택한 것이 ",
        "됩니다.",
        "",
        "지정된 형식",
        "",
        "어떤 경우에는 '(201) 332-1134'와 같은 지정된 형식으로 ",
        "값을 입력해야 합니다. 화면의 대화 상자에 ",
        "나온 예를 따르십시오."
    };

    /**
     * Spanish help for "es". Like every array here, it starts with a heading line and ends with
     * its last sentence rather than an empty string. A caller that wants spacing after the help
     * text must add it itself.
     */
    protected static final String [] helpEs =
    {
        "Especificación de parámetros",
        "",
        "Valor y rango de valores",
        "",
        "Es posible que se le pida un valor o un rango de valores.",
        "",
        "- En el caso de un valor, especifique un valor único.",
        "",
        "- En el caso de un rango de valores, especifique un valor límite ",
        "inferior y otro superior. Todos los valores que se encuentren dentro ",
        "del rango quedarán seleccionados para el parámetro. También puede ",
        "usar las casillas de verificación asociadas para especificar si desea ",
        "incluir el límite inferior o superior en el rango, o bien si desea ",
        "establecer el rango sin límite inferior o sin límite superior.",
        "",
        "Selección única y varias selecciones",
        "",
        "Es posible que pueda realizar la selección única de un valor o de un ",
        "rango de valores.",
        "",
        "- En el caso de una selección única, sólo puede especificar un valor o ",
        "un rango de valores.",
        "",
        "- En el caso de varias selecciones, puede especificar más de un valor ",
        "o de un rango. En algunos casos, puede especificar varias selecciones ",
        "tanto de valores como de rangos, dependiendo de las instrucciones del ",
        "parámetro.",
        "",
        "Casilla de verificación Establecer en valor NULO",
        "",
        "Por NULO se entiende que no existe ningún valor. Por ejemplo, en una ",
        "tabla de base de datos con dos campos, \"Nombre de la compañía\" y ",
        "\"Dirección\", si un registro tiene un nombre de compañía, pero falta la ",
        "dirección, el valor del campo Dirección será NULO.",
        "",
        "Si selecciona la casilla de verificación Establecer en valor NULO, ",
        "NULO será el único valor para el parámetro.",
        "",
        "Formato especificado",
        "",
        "En algunos casos se le pedirá que escriba un valor en un formato ",
        "especificado, como \"(201) 332-1134\". Realice esta acción siguiendo ",
        "el ejemplo que aparece en el cuadro de diálogo."
    };

    /**
     * Portuguese help for "pt". Only the bare code is compared, so "pt_BR" does not select this
     * array and falls through to English.
     */
    protected static final String [] helpPt =
    {
        "Inserir parâmetros",
        "",
        "Valor e intervalo de valores",
        "",
        "Você poderá ser solicitado a fornecer um valor ou um intervalo de ",
        "valores.",
        "",
        "- Para um valor, digite um único valor.",
        "",
        "- Para um intervalo de valores, digite um valor para limite inferior ",
        "e um valor para limite superior. Todos os valores que estiverem ",
        "neste intervalo serão automaticamente selecionados para o parâmetro. ",
        "Você também pode usar as caixas de seleção associadas para ",
        "especificar se deseja incluir os valores do limite inferior e superior no ",
        "intervalo ou se deseja definir o intervalo de valores sem os limites ",
        "inferior e superior inclusos.",
        "",
        "Seleção simples e várias seleções",
        "",
        "Você poderá fazer uma seleção única de um valor ou de um intervalo ",
        "de valores.",
        "",
        "- Para uma seleção simples, você pode inserir apenas um valor ou um ",
        "intervalo de valores.",
        "",
        "- Para várias seleções, você pode inserir mais de um valor ou intervalo. ",
        "Em alguns casos, você pode inserir várias seleções de valores e ",
        "intervalos de valores, dependendo das instruções para o parâmetro.",
        "",
        "Definir o valor como nulo",
        "",
        "Nulo significa que não existe nenhum valor. Por exemplo, em uma ",
        "tabela de banco de dados com dois campos, \"Nome da empresa\" e ",
        "\"Endereço\", se um registro possui um nome de empresa, porém não ",
        "possui um endereço, o valor do campo Endereço para este registro será ",
        "nulo (Null).",
        "",
        "Se você selecionar a caixa de seleção Definir o valor como nulo, você ",
        "terá, na verdade, selecionado o parâmetro como nulo.",
        "",
        "Formato específico",
        "",
        "Em alguns casos, você será solicitado a inserir um valor em um ",
        "formato específico, como por exemplo \"(201) 332-1134\". Faça-o ",
        "seguindo o exemplo fornecido na caixa de diálogo."
    };

    /**
     * Simplified Chinese help, returned for "zh" or "zh_CN" in any letter case, so "ZH_cn" selects
     * it too. A hyphenated "zh-CN" matches neither test and falls back to English. Its lines are
     * joined without separators, as with Japanese.
     */
    protected static final String [] helpZhCn =
    {
        "输入参数",
        "",
        "值和值的范围",
        "",
        "可能会提示您输入值或值的范围。",
        "",
        "- 对于某个值，请输入一个单一的数值。",
        "",
        "- 对于值的范围，请输入一个下限值和一个上限值。两者之",
        "间所有的值都会被选为参数。也可使用相关的复选框来指",
        "定是否要在该范围内包含下限值或上限值，或者是否要将",
        "该范围设置为无下限或上限。",
        "",
        "单选和多选",
        "",
        "您可选择单一的值或是值的范围。",
        "",
        "- 对于单选，可只输入一个数值或一个数值范围。",
        "",
        "- 对于多个选择，可输入多个值或一个范围。有些情况下，",
        "取决于所看到的此参数的说明，可输入值或范围的多个选",
        "择。",
        "",
        "将值设为Null",
        "",
        "Null 表示没有值存在。例如，在有“公司名称”和“地址”两",
        "栏的数据库表中，如果某个记录带有公司名称但是没有地址",
        "，则此记录的“地址”栏的值就是Null。",
        "",
        "如果选择“将值设为 Null”复选框，则实际上为该参数选择的",
        "是 Null 而不是任何其它值。",
        "",
        "指定格式",
        "",
        "有些情况下，可能要求以指定的格式输入值，例如 \"(201) 332-1134\"。",
        "请按照提示对话框中给出的示例进行。"
    };

    /**
     * Traditional Chinese help, returned only when the code equals "zh_TW" ignoring case. A bare
     * "zh" is caught earlier and gets Simplified Chinese, while "zh_HK" matches no test and gets
     * English.
     */
    protected static final String [] helpZhTw =
    {
        "輸入參數",
        "",
        "值和值的範圍",
        "",
        "可能會提示您輸入值或值的範圍。",
        "",
        "- 對於某個值，請輸入一個單一的數值。",
        "",
        "- 對於值的範圍，請輸入一個下限值和一個上限值。兩者之間",
        "所有的值都會被選為參數。也可使用相關的核選方塊來指定",
        "是否要在該範圍內包含下限值或上限值，或者是否要將該範",
        "圍設定為無下限或上限。",
        "",
        "單選和多選",
        "",
        "您可選擇單一的值或是值的範圍。",
        "",
        "- 對於單選，可只輸入一個數值或一個數值範圍。",
        "",
        "- 對於多個選擇，可輸入多個值或一個範圍。有些情形下，取",
        "決於所看到的此參數的說明，可輸入值或範圍的多個選擇。",
        "",
        "將值設為Null",
        "",
        "Null 表示沒有值存在。例如，在有「公司名稱」和「地址」兩欄",
        "的資料庫表中，如果某個記錄帶有公司名稱但是沒有地址，則",
        "此記錄的「地址」欄的值就是Null。",
        "",
        "如果選擇「將值設為 Null」核選方塊，則實際上為該參數選擇的",
        "是 Null 而不是任何其他值。",
        "",
        "指定格式",
        "",
        "有些情形下，可能要求以指定的格式輸入值，例如 「(201) 332-1134」。",
        "請按照提示對話方塊中給出的示例進行。"
    };

    /**
     * Stores the provider without checking it or reading its locale. A null argument is accepted
     * here and fails only later, in getHelpText. The locale is looked up on each call, not fixed
     * when the object is built.
     */
    public LocalizedHelpText(ExportOptions localeProvider)
    {
        this.localeProvider = localeProvider;
    }

    /**
     * Returns the same ExportOptions reference passed to the constructor, so locale changes made
     * through it affect every later help lookup on this instance.
     */
    public ExportOptions getLocaleProvider()
    {
        return localeProvider;
    }

    /**
     * Returns one of the static arrays itself, not a copy, so all instances share it. final fixes
     * only the array reference, so a caller that writes to an element changes the help text for
     * every caller. The result is never null or empty, because every branch ends at one of the
     * non-empty arrays.
     */
    public String [] getHelpText()
    {
        // Read on every call, which lets a locale change take effect without a new instance. If
        // getLocale returns null, the first comparison throws NullPointerException, because
        // equalsIgnoreCase is called on that null string.
        String locale = localeProvider.getLocale();
        // The conditions are tested top to bottom and the first match wins. Each one compares the
        // whole string ignoring case, so "FR" selects French, while "fr_CA" matches nothing and
        // reaches the final helpEn default. Worked example: for "zh_tw" the "zh" and "zh_CN" tests
        // fail, the "zh_TW" test succeeds and helpZhTw is returned. English is both the first test
        // and the default, so "en" and any unknown code give the same array.
        return
            (locale.equalsIgnoreCase( "en" )) ? helpEn :
            (locale.equalsIgnoreCase( "fr" )) ? helpFr :
            (locale.equalsIgnoreCase( "de" )) ? helpDe :
            (locale.equalsIgnoreCase( "it" )) ? helpIt :
            (locale.equalsIgnoreCase( "ja" )) ? helpJa :
            (locale.equalsIgnoreCase( "ko" )) ? helpKo :
            (locale.equalsIgnoreCase( "es" )) ? helpEs :
            (locale.equalsIgnoreCase( "pt" )) ? helpPt :
            (locale.equalsIgnoreCase( "zh" ) || locale.equalsIgnoreCase( "zh_CN" )) ? helpZhCn :
            (locale.equalsIgnoreCase( "zh_TW" )) ? helpZhTw :
            helpEn;
    }
}
