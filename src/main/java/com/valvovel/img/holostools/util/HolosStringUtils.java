package com.valvovel.img.holostools.util;

import java.awt.FontMetrics;

public class HolosStringUtils {
    static public String fitNameToSpace(String name, FontMetrics fm,
            int sWidth) {
        // Strict less-than: a name exactly as wide as the space is still truncated.
        if (fm.stringWidth(name) < sWidth)
            return name;
        // Returns empty when even the ellipsis alone cannot fit.
        if (sWidth < fm.stringWidth("..."))
            return "";
        // Remove char by char until we will fit
        int dotsLength = fm.stringWidth("...");
        StringBuffer newval = new StringBuffer(name);
        // Always drops at least one character; stops once text plus ellipsis fits, which it does
        // at the latest when the text is empty, since the ellipsis fits.
        do {
            newval.setLength(newval.length() - 1);
        } while ((fm.stringWidth(newval.toString()) + dotsLength) > sWidth);
        newval.append("...");
        return newval.toString();
    }


    /**
     * removes a matching pair of quotation characters (either &quot;'&quot; or &quot;"&quot;)
     * from the start and end of the string, if present.
     * does not support internal non-significant quotation marks.
     *
    **/
    public static String removeQuotes(String orig) 
    {
        
        if (orig.length() > 1) 
        {
            if (   (orig.charAt(0) == '\'' && orig.charAt(orig.length()-1) == '\'') ||
                   (orig.charAt(0) == '"' && orig.charAt(orig.length()-1) == '"')  )
                   return orig.substring(1,orig.length()-1);
        };
        return orig;
    };

    /**
     * Translates each pair of consecutive apostrophes (&apos;&apos;)
     * into a single apostrophe (&apos;).
     *
     */

    public static String unescapeQuotes(String orig) 
    {
        // Works one character behind: previousch is emitted only after looking at the next
        // character, so a pair collapses to one, e.g. it''s becomes it's.
        if (orig.length() < 2) return orig;
        int i;
        char previousch = orig.charAt(0);
        StringBuffer newstuff = new StringBuffer();
        for (i=1;i<orig.length();i++) 
        {
            char ch = orig.charAt(i);
            if (previousch == '\'' && ch == '\'') 
            {
                // skip the second apostrophe of the pair
                i++;
                if (i < orig.length())
                    ch = orig.charAt(i);
                else
                    ch = 0;
            };
            newstuff.append(previousch);
            previousch = ch;
        };
        if (previousch > 0) newstuff.append(previousch);
        return newstuff.toString();
    };

    /**
     * Case-insensitive match where * is any run and ? is one character.
     */
    public static boolean stringMatchWildcard(String text, String wild) {
        boolean matched = false;
        String upwild = wild.toUpperCase();
        String uptext = text.toUpperCase();

        if (upwild.equals("") && uptext.equals(""))
            return(true);
        // gets rid of easy cases
        if (upwild.equals("*"))
                return(true);
        if (((upwild.indexOf("*") == -1)) && ((upwild.indexOf("?") == -1)))
        {
                // Without wildcards this is a prefix test: pattern AB matches text ABC.
                if (uptext.regionMatches(true, 0, upwild, 0, upwild.length()))
                        return (true);
                else 
                        return(false);
        }
        int textIndex = 0;
        int wildIndex = 0;
        int anyCount = 0;
        boolean starPrev = false;
        int textLen = uptext.length();
        int wildLen = upwild.length();
        while (wildIndex < wildLen) {
                // Running out of text while pattern remains fails, even if only stars are left.
                if (textIndex > (textLen - 1))
                        return (false);
                switch (upwild.charAt(wildIndex)) {
                    case '*':
                        starPrev = true;
                        break;
                    case '?':
                        anyCount++;
                        break;
                    default:
                        // Pending ? characters are consumed before a literal is compared.
                        if (anyCount > 0) {
                                textIndex += anyCount;
                                anyCount = 0;
                        }
                        if (textIndex > (textLen - 1))
                                return (false);
                        // After a star, the literal segment up to the next star is slid along the
                        // text until it fits.
                        if (starPrev) {
                                // move to next wild to get end of last part of *
                                int starPos = wildIndex;
                                while ((starPos < wildLen) && (upwild.charAt(starPos) != '*'))
                                        starPos++;
                                int starLen = (starPos - wildIndex);
                                // starlen is now the length of the part between the stars
                                // look for starlen chars matching in both strings
                                // maybe not the first time but keep going until finished
                                matched = false;
                                while (!matched) {
                                        //check to see if there are enough characters
                                        if ((textIndex + starLen) > (textLen))
                                                return (false);
                                        // the last part of the pattern has to line up
                                        // with the end of the text
                                        if (((wildIndex + starLen) != wildLen)
                                                        || ((textIndex + starLen) == (textLen))) {
                                                matched = true;
                                                int starChar = 0;
                                                char textch, starwildch;
                                                while ((starChar < starLen) && (matched))
                                                {
                                                        starwildch = upwild.charAt(wildIndex + starChar);
                                                        // A ? inside the segment matches any single
                                                        // character.
                                                        if (starwildch == '?') {
                                                                starChar++;
                                                                continue;
                                                        }
                                                        textch = uptext.charAt(textIndex + starChar);
                                                        if (starwildch != textch)
                                                        {
                                                                matched = false;
                                                        }
                                                        starChar++;
                                                }
                                                // A segment match ends the search; later parts of
                                                // the pattern are checked after it, and stars alone
                                                // left after it match the rest of the text.
                                                if (matched) {
                                                        if (upwild.substring(starPos).replace("*", "").length() == 0)
                                                                return (true);
                                                        break;
                                                }
                                        }
                                        if (!matched)
                                                textIndex++;
                                }
                                if (matched) {
                                        // advance indices (the increments below step past the last char)
                                        wildIndex += starLen - 1;
                                        textIndex += starLen - 1;
                                };
                                starPrev = false;
                        } else if (upwild.charAt(wildIndex) != uptext.charAt(textIndex)) {
                                return false;
                        }
                        textIndex++;
                        break;
                }
                wildIndex++;
        }
        if (anyCount > 0) {
                // if there is at most one character left, then it matches.
                if ((textIndex == (textLen - 1)) && (anyCount == 1))
                        return (true);
                else
                        textIndex += anyCount;
        }
        if (textIndex > textLen)
                return (false);
        // A trailing star absorbs whatever text is left.
        if (starPrev)
                textIndex = textLen;
        // patt completed and text completed?  then return a OK
        if ((textIndex == textLen) && (wildIndex == wildLen))
                return (true);
        else
                return (false);
    }
}
