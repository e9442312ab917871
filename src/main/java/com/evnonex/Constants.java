/*
 * Holds app-wide static data and two small helpers: screen size fields, an ordered list of
 * drawable background IDs, two parallel lists of font asset paths, an array of escaped Unicode
 * strings in wishes, and the row arrays for two character keypads plus a digit-and-symbol keypad.
 * Every field is public, static and non-final, so a caller that writes an element or a size field
 * changes it for every other reader in the process. getDialog builds a loading dialog and isOnline
 * checks the active network; neither keeps any state between calls.
 */
package com.evnonex;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;

public class Constants
{

    /**
     * Start at 0 and are never assigned in this class, so readers see 0 until some code stores the
     * screen size here.
     */
    public static int widthPixels;
    public static int heightPixels;

    /**
     * Holds 43 drawable IDs: all of g1 to g30 plus 13 bg entries placed between them. The order is
     * the order callers see, so an index into this array picks one fixed background; adding or
     * moving an entry shifts every index after it.
     */
    public static int[] bgs =
            {
                    R.drawable.g1,
                    R.drawable.bg24,

                    R.drawable.g2,
                    R.drawable.g3,
                    R.drawable.bg25,

                    R.drawable.g4,
                    R.drawable.g5,
                    R.drawable.g6,
                    R.drawable.bg26,

                    R.drawable.g7,
                    R.drawable.g8,
                    R.drawable.g9,
                    R.drawable.bg27,

                    R.drawable.g10,
                    R.drawable.g11,
                    R.drawable.bg30,
                    R.drawable.g12,

                    R.drawable.g13,
                    R.drawable.g14,
                    R.drawable.bg31,
                    R.drawable.g15,

                    R.drawable.g16,
                    R.drawable.bg32,
                    R.drawable.g17,
                    R.drawable.g18,

                    R.drawable.g19,
                    R.drawable.bg33,
                    R.drawable.g20,
                    R.drawable.bg35,

                    R.drawable.g21,
                    R.drawable.bg36,
                    R.drawable.g22,
                    R.drawable.g23,

                    R.drawable.g24,
                    R.drawable.bg37,
                    R.drawable.g25,
                    R.drawable.g26,

                    R.drawable.bg39,
                    R.drawable.g27,
                    R.drawable.g28,
                    R.drawable.bg40,

                    R.drawable.g29,
                    R.drawable.g30
            };

    /**
     * Holds 19 asset paths, font1 to font19, relative to the assets folder. An entry is a path
     * string only; turning it into a Typeface is up to the caller.
     */
    public static String[] typefaces_english =

            {
                    "fonts/font1.ttf",
                    "fonts/font2.ttf",
                    "fonts/font3.ttf",
                    "fonts/font4.ttf",
                    "fonts/font5.ttf",

                    "fonts/font6.ttf",
                    "fonts/font7.ttf",
                    "fonts/font8.ttf",
                    "fonts/font9.ttf",
                    "fonts/font10.ttf",

                    "fonts/font11.ttf",
                    "fonts/font12.ttf",
                    "fonts/font13.ttf",
                    "fonts/font14.ttf",
                    "fonts/font15.ttf",

                    "fonts/font16.ttf",
                    "fonts/font17.ttf",
                    "fonts/font18.ttf",
                    "fonts/font19.ttf"
            };

    /**
     * Also holds 19 asset paths, telugu1 to telugu19, the same count as typefaces_english. Any
     * index from 0 to 18 is therefore valid in both lists, and code that shares one index between
     * them stays in range only while the two lengths match.
     */
    public static String[] typefaces_hindi =

            {

                    "fonts/telugu1.ttf",
                    "fonts/telugu2.ttf",
                    "fonts/telugu3.ttf",
                    "fonts/telugu4.ttf",
                    "fonts/telugu5.ttf",

                    "fonts/telugu6.ttf",

                    "fonts/telugu7.ttf",
                    "fonts/telugu8.ttf",
                    "fonts/telugu9.ttf",
                    "fonts/telugu10.ttf",

                    "fonts/telugu11.ttf",
                    "fonts/telugu12.ttf",
                    "fonts/telugu13.ttf",
                    "fonts/telugu14.ttf",
                    "fonts/telugu15.ttf",

                    "fonts/telugu16.ttf",
                    "fonts/telugu17.ttf",
                    "fonts/telugu18.ttf",
                    "fonts/telugu19.ttf"
            };


    /**
     * Returns a new dialog on each call, neither shown nor cached, so the caller must show and
     * later dismiss it.
     */
    public static Dialog getDialog(Context context)
    {
        Dialog dialog = new Dialog(context);
        // Back and outside taps cannot close the dialog, so only a dismiss call from code removes
        // it.
        dialog.setCancelable(false);

        // Must come before setContentView, since Android refuses window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_load);
        return dialog;
    }

    /**
     * Returns true only when a default network exists and reports itself connected; the app needs
     * the network-state permission for this query.
     */
    public static boolean isOnline(Context c)
    {
        ConnectivityManager mgr = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, which is why the null
        // check comes before isConnected.
        NetworkInfo info = mgr.getActiveNetworkInfo();

        return (info != null && info.isConnected());
    }


    /**
     * Holds 27 escaped Unicode strings in a fixed order, so callers that pick one by index depend
     * on that order; some entries carry doubled or trailing spaces that show up as-is when
     * displayed.
     */
    public static String[] wishes=
            {
                    "\u0936\u0941\u092d \u092a\u094d\u0930\u092d\u093e\u0924",
                    "\u0936\u0941\u092d \u0905\u092a\u0930\u093e\u0939\u094d\u0928",
                    "\u0936\u0941\u092d \u0938\u0902\u0927\u094d\u092f\u093e",
                    "\u0936\u0941\u092d \u0930\u093e\u0924\u094d\u0930\u093f",

                    "\u0930\u092e\u091c\u093c\u093e\u0928 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u092c\u0915\u0930\u0940\u0926 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",

                    "\u092a\u094d\u0930\u0947\u092e\u0940 \u0926\u093f\u0935\u0938 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u091c\u0928\u094d\u092e\u0926\u093f\u0928 \u0915\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0936\u093e\u0926\u0940 \u0915\u093e \u0926\u093f\u0928 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u092e\u093f\u0924\u094d\u0930\u0924\u093e \u0926\u093f\u0935\u0938 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",

                    "\u0926\u0936\u0939\u0930\u093e  \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u092e\u0915\u0930 \u0938\u0902\u0915\u094d\u0930\u093e\u0928\u094d\u0924\u093f \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0915\u0943\u0937\u094d\u0923 \u091c\u0928\u094d\u092e\u093e\u0937\u094d\u091f\u092e\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u092e\u0939\u093e \u0936\u093f\u0935\u0930\u093e\u0924\u094d\u0930\u093f \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0928\u092f\u093e \u0938\u093e\u0932 \u092e\u0941\u092c\u093e\u0930\u0915 \u0939\u094b",
                    "\u0938\u094d\u0935\u0924\u0902\u0924\u094d\u0930\u0924\u093e \u0926\u093f\u0935\u0938 \u0915\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u090f\u0902",

                    "\u092f\u0941\u0917\u093e\u0926\u093f \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",

                    "\u0926\u0940\u092a\u093e\u0935\u0932\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0939\u094b\u0932\u0940  \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0928\u0935\u0930\u093e\u0924\u094d\u0930\u093f  \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0935\u093f\u091c\u092f\u093e\u0926\u0936\u092e\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0917\u0923\u0947\u0936 \u091a\u0924\u0941\u0930\u094d\u0925\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0930\u0915\u094d\u0937\u093e \u092c\u0928\u094d\u0927\u0928  \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",

                    "\u0915\u094d\u0930\u093f\u0938\u092e\u0938   \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u092a\u0902\u091a \u0917\u0923\u092a\u0924\u093f \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u092f\u0947",
                    "\u0928\u092e\u0938\u094d\u0915\u093e\u0930 "
            };
    /**
     * keypad1 and keypad2 are two pages of one layout: for each row number the two arrays have the
     * same length (10, 10, 10, 9, 7), so a key position in one page has a matching position in the
     * other. Rows 1 and 2 are Character arrays of single code points; rows 3 to 5 are String
     * arrays because some keys hold more than one character.
     */
    public static Character[] keypad1_row1={ '\u094d','\u093e','\u093f','\u0940','\u0941','\u0942','\u0947','\u0948','\u0945','\u094b'};
    public static Character[] keypad2_row1={'\u0905','\u0906','\u0904','\u0907','\u0908','\u0909','\u090a','\u094a','\u0943','\u0944'};
    public static Character[] keypad1_row2={'\u0915','\u0916','\u0917','\u0918','\u091a' , '\u091b','\u091c','\u091d','\u091f','\u094c'};
    public static Character[] keypad2_row2={'\u090f' , '\u0910' , '\u090d' , '\u090e' , '\u0913' , '\u0914','\u0949'  , '\u0902' , '\u0903'  , '\u093c'};
    /**
     * Some keys here hold two or three code points, so a key press can insert a whole cluster
     * rather than one character.
     */
    public static String[] keypad2_row3={"\u0911"  , " \u091e" ,"\u0923"  , "\u0912" , "\u090b" , "\u0960" , "\u092a\u0902" , "\u092a\u093c" , "\u092a\u0901 " , "\u0915\u091a\u0924"  };
    public static String[] keypad1_row3={"\u0920" , "\u0921","\u0922"  , "\u0924" , "\u0925" , "\u0926"  ,"\u0927" , "\u0928"  , "\u092a" ,"\u0905\u0906"  };
    /**
     * Both row-4 arrays begin with the same "123" label, a plain ASCII entry in a row that
     * otherwise holds escaped characters.
     */
    public static String[] keypad2_row4={"123", "\u0915\u094d\u0937\u094d\u092f" , "\u091c\u094d\u091e" , "\u0924\u094d\u0915" , "\u0926\u094d\u0935" , "\u0926\u094d\u092f" , "\u0926\u094d\u0926" , "\u0924\u094d\u0924" , "\u0936\u094d\u0930"};
    public static String[] keypad1_row4={"123" , "\u092b" , "\u092c" , "\u092d" , "\u092e" ,  "\u092f" , "\u0930" , "\u0932" , "\u0935" };
    /**
     * Both row-5 arrays share their first entry and put the literal "SPACE" label at index 3, so
     * the middle key sits at the same position on both pages.
     */
    public static String[] keypad1_row5={"\u0936\u092c\u094d\u0926" , "\u0936" ,"\u0937"  , "SPACE" ,"\u0938" , "\u0939" , "\u0915\u094d\u0937"};
    public static String[] keypad2_row5={"\u0936\u092c\u094d\u0926" , "\u0915\u094d\u0937\u094d\u092e\u0940" , "\u092a\u094d\u0930" , "SPACE" ,  "\u0939\u094d\u092e" , "\u0926\u094d\u092e" , "\u0930\u094d\u092a"};

    /**
     * The third keypad's rows hold 8, 8, 8, 7 and 6 entries: the ten digits, then ASCII
     * punctuation and brackets, each as a one-character String.
     */
    public static String[] keypad3_row1={"1" , "2" ,"3"  , "4" ,"5" , "6" , "7", "8"  };
    public static String[] keypad3_row2={"9" , "0","!"  , "@" , "#" , "$"  ,"%" , "^"  };
    public  static String[]  keypad3_row3 ={"&" , "*","("  , ")" , "-" ,  "+" , "/" ,"{" };
    public  static String[]  keypad3_row4 ={"}" ,"[","]"  , "," , "." , "?"   ,"|" };
    public  static String[]  keypad3_row5 ={":" , ";","'"  , "<" , ">" ,  "~"   };

}
