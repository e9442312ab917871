/*
 * Lets the user type a name, style it in a live preview and hand the result back to the calling
 * screen. Text comes from three custom keypads built in code (Hindi mode) or from the system
 * keyboard (English mode). onCreate runs an AsyncTask in three phases. onPreExecute finds views
 * and sizes, doInBackground copies the key tables and reads the incoming extras, and onPostExecute
 * applies those extras, wires every listener and calls initKeypad. All input lands in inputText,
 * and a TextWatcher mirrors it into previewText, whose font, color, shadow and opacity come from
 * the bottom panels that the shared click field switches between. The confirm button goes through
 * displayInterstitial to passActivity, which puts the values in a result Intent with code 472 and
 * finishes.
 */
package com.evnonex;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evnonex.NameArt.CustomText.MyCustomTextView;
import com.evnonex.NameArt.CustomText.NameArtDialogSelectColorView;
import com.evnonex.NameArt.colorselection.AmbilWarnaDialog;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Implements both color adapter callbacks. colorClick receives taps on the base color row
 * (recyclerView1) and colorChanged receives taps on the shade row (recyclerView2). Both adapters
 * get this activity as their listener in onPreExecute.
 */
public class TextSelect extends Activity implements ColorAdapterInterface,ColorAdapterInterface2 {

    /**
     * Static flag for whether this screen last showed its input surface: the custom keypad in
     * Hindi mode or the soft keyboard in English mode. Show paths set it true and hide paths set
     * it false, along with the toggle icon and the Visible/Invisible label. Being static, it
     * outlives the activity and is shared with any other instance of it.
     */
    public static boolean keypad_visble=false;
    /**
     * Static reference to the toggle icon, assigned in onPreExecute. Its drawable is swapped
     * between visible and invisible whenever keypad_visble changes, so the two are always updated
     * together.
     */
    public static ImageView keypad_visible;
    /**
     * Preview of the entered text. It receives every change to inputText through the TextWatcher,
     * and its color, typeface and alpha are what passActivity reports back.
     */
    private MyCustomTextView previewText;
    int defaultTextColor = Color.BLACK;
    private TextView terminal;
    /**
     * Holds the text being built. Keypad keys, wishes and the soft keyboard all write here, and
     * passActivity reads the final text from this field rather than from previewText.
     */
    MyEditTExt inputText;
    private ImageView textadd;
    private CardView cardview;
    private ImageView back;
    private WishesAdapter wishadapter;
    /**
     * Base colors from R.array.color. colorClick uses the same position to index this array and
     * colorArrayIds, so both must list their colors in the same order and have the same length.
     */
    private int[] colors2;
    /**
     * Shades of the base color picked last, starting with colorArrayIds[0]. colorClick replaces
     * the array, and colorChanged indexes it with the tapped shade position.
     */
    private int[] colors3;
    private ColorAdapter1 colorAdapter1 ;
    private ColorAdapter2 colorAdapter2 ;
    private LinearLayoutManager linearLayoutManager2;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private LinearLayout colorSelectTab;
    private ImageView color_picker2;
    private SeekBarColorPicker seekBarColorPicker1;
    /**
     * Shadow color sent back as shadowcolor. An incoming shadowcolor extra overrides it, and the
     * shadow color slider replaces it once a shadow exists.
     */
    int shadowColor=Color.BLACK;
    /**
     * Static font asset paths for the current language. doInBackground and the language tabs point
     * it at typefaces_hindi or typefaces_english, and MyAdapter, the font grid tap handler and the
     * typeface matching loop all index it. A font position is therefore only meaningful for the
     * list that was current when it was chosen.
     */
    public static String[] typefaces=new String[21];
    private String[] typefaces_english;
    private String[] typefaces_hindi;
    /**
     * Flips on every tick of runCursorThread and chooses whether '|' or ' ' is appended to the
     * preview.
     */
    private boolean cursorOn;
    private Animation bounce;
    /**
     * Gate for runCursorThread. While it is false the ticks keep rescheduling themselves but leave
     * the preview alone.
     */
    private boolean displayCursor;
    private MyAdapter adapter;
    /**
     * Extras from the starting intent, read in doInBackground. When they are null, onPostExecute
     * skips every restore step and simply opens the keypad.
     */
    private Bundle intentExtras;
    private int height_screen;


    private Animation new_anim3;
    private Animation new_anim4;
    private Animation underline_anim1;
    private Animation underline_anim2;
    private Animation hint_on_anim;
    private Animation hint_off_anim;
    private LinearLayout optin_icon;
    private RelativeLayout.LayoutParams lp_kepad1_main,upper;
    private RelativeLayout.LayoutParams shadow_layout_params;
    /**
     * Output key for the language code (2 for English, 1 otherwise). It is not read on input,
     * where the language arrives under the langg key instead.
     */
    public static String LANG = "language";

    private SeekBar alpha;
    /**
     * Last raw progress of the alpha slider. previewText receives that progress divided by the
     * slider maximum.
     */
    private int alpha_progress;
    RelativeLayout wishesLayout;
    RelativeLayout keypadRelativeLayout;
    DisplayMetrics displayMetrics;
    private AmbilWarnaDialog ambilWarnaDialog;
    ImageView underline2,underline3,underline4,underline5;
    LinearLayout fontSelectTab;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    LinearLayout.LayoutParams keypadLayoutParams;
    LinearLayout.LayoutParams keypadWeight2LayoutParams;
    LinearLayout.LayoutParams keypadWeight4LayoutParams;
    RecyclerView fontGrid;
    RelativeLayout panelOne,panelTwo,panelThree,panelFour;
    RelativeLayout hintLayout;
    LinearLayout langDialog;
    LinearLayout shadowTab;
    SeekBar shadowSeekBar;
    RecyclerView wishesRecycler;
    /**
     * Shadow blur radius as a whole number, sent back as the shadow extra. It is set from the
     * truncated shadow1 float, from the shadow slider progress, or to 1 when the color slider
     * creates a default shadow, and it is reset to 0 on a language change.
     */
    public int shadow;
    int screenHeight,screenWidth;
    /**
     * Shadow offsets sent back as x and y. They start at 0, come from the x and y extras, become 2
     * and 2 when the color slider creates a default shadow, and return to 0 on a language change.
     */
    float shadowX,shadowY;
    /**
     * Font preview colors from R.array.rainbow, indexed by font position, so the array needs at
     * least as many entries as either typeface list.
     */
    int[] rainbowColors;

    LinearLayout rootLayout;
    ImageView helpIcon;


    LinearLayout keypad1Layout1;
    LinearLayout keypad1Layout2;
    LinearLayout keypad1Layout3;
    LinearLayout keypad1Layout4;
    LinearLayout keypad1Layout5;
    LinearLayout keypad1Layout5Layout1;
    LinearLayout keypad1Layout5Layout2;
    LinearLayout keypad1Layout5Layout1_1,keypad1Layout5Layout1_2,keypad1Layout5Layout1_3;
    LinearLayout keypad2Layout1;
    LinearLayout keypad2Layout2;
    LinearLayout keypad2Layout3;
    LinearLayout keypad2Layout4;
    LinearLayout keypad2Layout5;
    LinearLayout keypad2Layout5Layout1;
    LinearLayout keypad2Layout5Layout2;
    LinearLayout keypad2Layout5Layout1_1,keypad2Layout5Layout1_2,keypad2Layout5Layout1_3;
    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager gridLayoutManager2;
    private LinearLayout keypad3_layout_main;
    private LinearLayout keypad3_layout1;
    private LinearLayout keypad3_layout2;
    private LinearLayout keypad3_layout3;
    private LinearLayout keypad3_layout4;
    private LinearLayout keypad3_layout5_layout1;
    private LinearLayout keypad2_layout5_layou4;
    private LinearLayout keypad2_layout5_layou5;
    private LinearLayout keypad3_layout4_layout1;
    TextView englishTab;
    TextView hindiTab;
    /**
     * Text color from the color1 extra. onPostExecute applies it only when that key was present.
     */
    private int color_main;
    /**
     * Text from the name1 extra, which onPostExecute restores into inputText with the cursor at
     * its end.
     */
    private String name_main;
    /**
     * Shadow radius from the shadow1 extra, kept as a float. The shadow field holds its truncated
     * int value.
     */
    private float shadow_main;
    LinearLayout keypad1LayoutMain;
    LinearLayout keypad2LayoutMain;
    public Animation new_anim;
    public Animation new_anim2;

    Animation keyboardShowAnim;
    Animation keypadHideAnim;

    TextView keypadText;
    private int buttonsize;
    private int buttonsize2;
    /**
     * Value passed through unchanged. It is read from the COLOR extra when present, stays 2
     * otherwise, and is written back under the same key by passActivity.
     */
    private int finalI=2;
    /**
     * Key used for finalI both on the incoming and on the outgoing intent.
     */
    public static String COLOR = "colour";
    /**
     * Input-only extra keys. The output uses different names, as listed on passActivity.
     */
    private final static String NAME="name1";
    private final static String COLOR1="color1";
    private final static String SHADOW="shadow1";
    private final static String KEY="langg";
    private Animation anim_bounce;
    /**
     * Set to 1 by the help icon before it starts anim_bounce. The bounce's end listener opens the
     * help panel only for 1 and then resets it to 0, so bounces started by the tab buttons do
     * nothing when they end.
     */
    private int dummy_anim_bounce;
    /**
     * Tells the end listener of hint_on_anim what to grow: 1 means the help scroll view, 2 the
     * wishes grid, and any other value nothing. It is reset to 0 after one use.
     */
    private int dummy_hint_anim;

    /**
     * Index in the current typefaces list that passActivity sends as typeface. It is -1 when no
     * font was tapped and no incoming typeface matched.
     */
    public int position=-1;
    Animation buttonAnim;

    // text shown in the font previews and the hint; the Hindi tab is selected by default
    String currentName="\u0928\u093e\u092e";
    /**
     * hindiName and englishName double as mode markers. The tabs, the keypad toggle, the inputText
     * tap handler and passActivity all decide the mode by comparing currentName with them, so the
     * two strings must stay distinct.
     */
    String hindiName="\u0928\u093e\u092e";
    String currentHint="\u0928\u093e\u092e \u0932\u093f\u0916\u0947\u0902";
    String hindiHint="\u0928\u093e\u092e \u0932\u093f\u0916\u0947\u0902";
    String englishHint="Enter Name";
    String englishName="Name";
    private float pendingFloat;
    private float touchStartX,deltaX;
    private float touchStartY;


    /** Color palette array resources, indexed by the base color picked in the first row. */
    int[] colorArrayIds = new int[]{
            R.array.color_Grey,
            R.array.color_red,
            R.array.color_Pink,
            R.array.color_Purple,
            R.array.color_DeepPurple,
            R.array.color_Indigo,
            R.array.color_Blue,
            R.array.color_LightBlue,
            R.array.color_Cyan,
            R.array.color_Teal,
            R.array.color_Green,
            R.array.color_LightGreen,
            R.array.color_Lime,
            R.array.color_Yellow,
            R.array.color_Amber,
            R.array.color_Orange,
            R.array.color_DeepOrange,
            R.array.color_Brown,
            R.array.color_BlueGrey
    };


    /**
     * doInBackground swaps these for the Constants tables before initKeypad reads them. The key
     * loops need 10 entries for rows 1 to 3, 9 for row 4 and 7 for row 5.
     */
    String[] wishes = new String[26];
    Character[] keypad1Row1 = new Character[10];
    Character[] keypad2Row1 = new Character[10];
    Character[] keypad1Row2 = new Character[10];
    Character[] keypad2Row2 = new Character[10];
    String[] keypad2Row3 = new String[10];
    String[] keypad2Row4 = new String[9];
    String[] keypad1Row3 = new String[10];
    String[] keypad1Row4 = new String[9];
    String[] keypad1Row5 = new String[7];
    String[] keypad2Row5 = new String[7];
    ScrollView hintScrollView;
    /**
     * Selected bottom tab: 1 is the font panel (panelOne), 2 the color panel (panelTwo), 3 the
     * shadow panel (panelThree) and 4 the option panel (panelFour). Tab handlers read the old
     * value to choose which panel to hide and which animations to play, then store the new one.
     * The language tabs reset it to 1.
     */
    private int click=1;
    String[] shadowColors=new String[]{"#123","1a2","#2af",
            "#223","1b2","#faf",
            "#321","fa2","#baf",
            "#c23","eb2","#aaf",
            "#a23","ba2","#eaf",
            "#aa3","bb2","#aff",
            "#421","4a2","#e2f"};

    /**
     * Language code, 1 for Hindi and 2 for English, taken from the langg extra and from the
     * language tabs. runCursorThread only draws its cursor when it is 1, while most other mode
     * checks compare currentName instead.
     */
    private int lang=1;
    private String name2;

    private String terminalText;

    /**
     * First visible font position seen by the previous scroll callback. It starts at 0, and the
     * scroll listener hides the soft keyboard whenever the new first position differs from it.
     */
    int lastFirstVisibleItem;

    /**
     * Hides the keypad container with keypadHideAnim only when it is visible, so the hide
     * animation is never replayed on a keypad that is already hidden. It leaves keypad_visble, the
     * icon and the label unchanged.
     */
    private void closeKeypad()
    {
        if (keypadRelativeLayout.getVisibility()==View.VISIBLE)
        {
            keypadRelativeLayout.setVisibility(View.INVISIBLE);
            keypadRelativeLayout.startAnimation(keypadHideAnim);
        }
    }
    /**
     * Shows the interstitial held by StartPage when the counters allow it and it has loaded; in
     * every other case passActivity runs at once. When the ad is shown, passActivity runs only
     * from onAdClosed, so the result is delivered after the ad is dismissed.
     */
    private void displayInterstitial() {



        if (StartPage. interstitial!= null) {
            // Each call installs a fresh listener that replaces the previous one. After the ad
            // closes, the listener counts the ad, restarts the StartPage countdown, requests the
            // next ad and then returns the result.
            StartPage. interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    StartPage.adCount++;
                    StartPage.mCountDownTimer.start();
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.device_id)).build();

                    StartPage. interstitial.loadAd(adRequest);
                    passActivity();
                }
            });
        }

        // && binds tighter than ||, so the ad is eligible in two cases: the timer has not
        // completed and no ad has been shown yet, or the timer has completed and at least one ad
        // has been shown. For example, timeCompleted false with adCount 1 skips the ad and returns
        // the text immediately.
        if ((StartPage.timeCompleted == false) && (StartPage.adCount == 0) ||
                (StartPage.timeCompleted == true) && (StartPage.adCount > 0)) {
            // An ad that is missing or not yet loaded falls through to passActivity instead of
            // being waited for.
            if (StartPage.interstitial != null && StartPage.interstitial.isLoaded()) {
                StartPage.interstitial.show();
                return;
            }
        }

        // no ad shown: hand the text back right away
        passActivity();


    }


    /**
     * Private overload that shrinks v from its current height to 0 over duration milliseconds with
     * a decelerating curve. v turns invisible as soon as the animation starts, and at the end
     * hintLayout goes GONE and plays hint_off_anim.
     */
    private void collapseHelp(final View v, final int duration) {

        int initialHeight = v.getHeight();


        int targetHeight = 0;
        if (initialHeight == 0)
        {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            v.measure(widthSpec, widthSpec);
            targetHeight = v.getHeight();

        }


        if (initialHeight == 0) {
            ValueAnimator.ofInt(0, targetHeight);
        } else {
            // When v already has a height, the animation runs from that height down to 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(initialHeight, 0);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Writing layoutParams.height and calling requestLayout on every frame is what
                    // actually resizes the view. Without requestLayout the new height would wait
                    // for some unrelated layout pass.
                    v.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                    v.requestLayout();
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    v.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    hintLayout.setVisibility(View.GONE);
                    hintLayout.startAnimation(hint_off_anim);
                }

                @Override
                public void onAnimationCancel(Animator animator) {


                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.setDuration(duration);
            valueAnimator.start();
        }

    }



    private void setRadius(MyCustomTextView v)
    {
    }


    /**
     * Creates every key of the three custom keypads in code and adds them to the row containers
     * found in onPreExecute. It must run after doInBackground has swapped in the key tables and
     * after buttonsize, buttonsize2, keypadLayoutParams and buttonAnim are set. A second call
     * would append a second set of keys. Character keys append their label to inputText and copy
     * it to previewText; the special keys are chosen by column.
     */
    private void initKeypad()
    {
        // Keypad 1. Each pass adds this column's key to every row, so keys appear in each
        // container in column order. Rows 1 to 3 get ten keys, row 4 gets eight character keys
        // plus the keypad 3 key and the delete key, and row 5 only gets keys for columns 0 to 7.
        for (int column=0;column<10;column++)
        {
            final Button keypadLayout1Button1 = new Button(this);
            {
                keypadLayout1Button1.setLayoutParams(keypadLayoutParams);
                // Column 0 of row 1 differs only in its background drawable and behaves like the
                // other character keys.
                if (column == 0) {
                    keypadLayout1Button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background3));
                } else {
                    keypadLayout1Button1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
                }
                keypadLayout1Button1.setText(String.valueOf(keypad1Row1[column]));
                // Label sizes are in pixels. buttonsize is screenHeight/30, so a 1920 px tall
                // screen gives 64 px labels.
                keypadLayout1Button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonsize);
                keypadLayout1Button1.setTextColor(Color.WHITE);
                keypad1Layout1.addView(keypadLayout1Button1);
                keypadLayout1Button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keypadLayout1Button1.startAnimation(buttonAnim);
                        // Concatenation always appends at the end, whatever the cursor position in
                        // inputText. The TextWatcher registered in onPostExecute also copies the
                        // text to previewText, so the preview matches either way.
                        inputText.setText(inputText.getText() + "" + keypadLayout1Button1.getText());
                        previewText.setText(inputText.getText());
                    }
                });
            }
            final Button keypadLayout1Button2=new Button(this);
            {
                keypadLayout1Button2.setLayoutParams(keypadLayoutParams);
                keypadLayout1Button2.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
                keypadLayout1Button2.setText(String.valueOf(keypad1Row2[column]));
                keypadLayout1Button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonsize);
                keypadLayout1Button2.setTextColor(Color.WHITE);
                keypad1Layout2.addView(keypadLayout1Button2);
                keypadLayout1Button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keypadLayout1Button2.startAnimation(buttonAnim);
                        inputText.setText(inputText.getText() + "" + keypadLayout1Button2.getText());
                        previewText.setText(inputText.getText());
                    }
                });
            }


            final Button keypadLayout1Button3 = new Button(this);
            {
                keypadLayout1Button3.setLayoutParams(keypadLayoutParams);
                {
                    keypadLayout1Button3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                }
                keypadLayout1Button3.setText(keypad1Row3[column]);
                keypadLayout1Button3.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                keypadLayout1Button3.setTextColor(Color.WHITE);
                // Column 9 of row 3 is the switch to keypad 2. Its label still comes from
                // keypad1Row3[9], but setTextSize(16) uses scaled-pixel units, unlike the pixel
                // sizes of the other keys.
                if(column!=9)
                {
                    keypadLayout1Button3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keypadLayout1Button3.startAnimation(buttonAnim);
                            inputText.setText(inputText.getText() + "" + keypadLayout1Button3.getText());
                            previewText.setText(inputText.getText());
                        }
                    });
                }
                else if(column==9)
                {

                    // last key switches to the second keypad
                    keypadLayout1Button3.setTextSize(16);
                    keypadLayout1Button3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background3));
                    keypadLayout1Button3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keypadLayout1Button3.startAnimation(buttonAnim);
                            // Acts only while keypad 1 is showing. Keypad 2 has the matching key
                            // that switches back.
                            if(keypad1LayoutMain.getVisibility()==View.VISIBLE)
                            {
                                keypad1LayoutMain.setVisibility(View.INVISIBLE);
                                keypad2LayoutMain.setVisibility(View.VISIBLE);
                            }
                        }
                    });


                }
                keypad1Layout3.addView(keypadLayout1Button3);
            }




            // Declared as a final View so the delete key's listener can animate it. Both branches
            // assign it before it is used.
            final View keypadLayout1Button4;

            if (column!=9) {
                final Button keypadLayout1Button4_1 = new Button(this);
                keypadLayout1Button4 = keypadLayout1Button4_1;
                keypadLayout1Button4_1.setLayoutParams(keypadLayoutParams);
                // Column 0 of row 4 opens keypad 3. It uses the smaller buttonsize2
                // (screenHeight/37, 51 px on a 1920 px screen) and, unlike the character keys,
                // plays no press animation.
                if (column == 0) {
                    keypadLayout1Button4_1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background2));

                    keypadLayout1Button4_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonsize2);
                    keypadLayout1Button4_1.setText(keypad1Row4[column]);
                    keypadLayout1Button4_1.setTextColor(Color.WHITE);
                    keypadLayout1Button4_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openKeypad3();

                        }
                    });

                } else {
                    keypadLayout1Button4_1.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
                    keypadLayout1Button4_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonsize);
                    keypadLayout1Button4_1.setText(keypad1Row4[column]);
                    keypadLayout1Button4_1.setTextColor(Color.WHITE);
                    keypadLayout1Button4_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keypadLayout1Button4_1.startAnimation(buttonAnim);
                            inputText.setText(inputText.getText() + "" + keypadLayout1Button4_1.getText());
                            previewText.setText(inputText.getText());
                        }
                    });

                }

                keypad1Layout4.addView(keypadLayout1Button4);
            }
            else if(column==9)
            {
                // delete key: tap removes the last character, long press clears the text
                TextView keypadLayout1Button4_1 = new TextView(this);
                keypadLayout1Button4 = keypadLayout1Button4_1;
                keypadLayout1Button4_1.setLayoutParams(keypadLayoutParams);
                keypadLayout1Button4_1.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background2));

                keypadLayout1Button4_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                keypadLayout1Button4_1.setGravity(Gravity.CENTER);
                keypadLayout1Button4_1.setText("X");
                keypadLayout1Button4_1.setTextColor(Color.WHITE);

                keypadLayout1Button4_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keypadLayout1Button4.startAnimation(buttonAnim);
                        // Deletes only when there is text. substring(0, length - 1) drops the last
                        // UTF-16 unit, so "abc" becomes "ab", and a character built from several
                        // units loses one unit per tap.
                        if (inputText.getText().toString()
                                .length() != 0) {

                            inputText.setText(inputText.getText().toString()
                                    .substring(
                                            0,
                                            inputText.getText().toString()
                                                    .length() - 1));
                            previewText.setText(inputText.getText());
                        }
                    }
                });

                // A long press empties both fields. Returning true consumes the long press, so the
                // tap listener does not also delete a character when the finger lifts.
                keypadLayout1Button4_1.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {


                        inputText.setText("");
                        previewText.setText(inputText.getText());
                        return true;
                    }
                });

                keypad1Layout4.addView(keypadLayout1Button4);
            }



            View keypadLayout1Button5;
            // Row 5 only has keys for columns 0 to 7. Column 7 is an image key, so keypad1Row5 is
            // read only for columns 0 to 6, which is why it needs seven entries.
            if(column<8)
            {
                if(column==7)
                {
                    // Column 7 is the newline key, drawn with an arrow image instead of a label.
                    // It is added to keypad1Layout5Layout2 after columns 4 to 6, so it ends up
                    // last in that container.
                    ImageButton keypadLayout1Button7=new ImageButton(this);
                    keypadLayout1Button5=keypadLayout1Button7;
                    keypadLayout1Button7.setLayoutParams(keypadLayoutParams);
                    keypadLayout1Button7.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background3));
                    keypadLayout1Button7.setImageResource(R.drawable.ic_left_arrow);
                    keypadLayout1Button7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keypadLayout1Button7.startAnimation(buttonAnim);
                            // Appends a line break, so the preview and the returned text can span
                            // several lines.
                            inputText.setText(inputText.getText().toString() + "\n");
                            previewText.setText(inputText.getText());
                        }
                    });
                    keypad1Layout5Layout2.addView(keypadLayout1Button5);

                }
                else
                {
                    // Column 3 is the space key and the only key in keypad1Layout5Layout1_3. Its
                    // label comes from keypad1Row5[3], but it always appends a plain space.
                    if(column==3)
                    {
                        Button keypadLayout1Button6=new Button(this);
                        keypadLayout1Button5=keypadLayout1Button6;
                        keypadLayout1Button6.setLayoutParams(keypadLayoutParams);
                        keypadLayout1Button6.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background2));
                        keypadLayout1Button6.setText(keypad1Row5[column]);
                        keypadLayout1Button6.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                        keypadLayout1Button6.setTextColor(Color.WHITE);
                        keypadLayout1Button6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                keypadLayout1Button6.startAnimation(buttonAnim);
                                inputText.setText(inputText.getText().toString() + " ");
                                previewText.setText(inputText.getText());
                            }
                        });

                        keypad1Layout5Layout1_3.addView(keypadLayout1Button5);
                    }
                    else
                    {
                        if(column==0)
                        {
                            // Column 0 of row 5 opens the wishes grid. It first hides the keypad
                            // and updates the flag, icon and label, so the grid is not covered.
                            Button keypadLayout1Button5_2=new Button(this);
                            keypadLayout1Button5=keypadLayout1Button5_2;
                            keypadLayout1Button5_2.setLayoutParams(keypadLayoutParams);

                            keypadLayout1Button5_2.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background3));
                            keypadLayout1Button5_2.setText(keypad1Row5[column]);

                            keypadLayout1Button5_2.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                            keypadLayout1Button5_2.setTextColor(Color.WHITE);
                            keypadLayout1Button5_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    keypadLayout1Button5_2.startAnimation(buttonAnim);
                                    if (keypadRelativeLayout.getVisibility() == View.VISIBLE) {
                                        keypad_visble =false;
                                        keypad_visible.setImageResource(R.drawable.visible);
                                        keypadText.setText("Visible");
                                        keypadRelativeLayout.setVisibility(View.INVISIBLE);
                                        keypadRelativeLayout.startAnimation(keypadHideAnim);

                                    }
                                    // The wishes grid grows only after hint_on_anim ends, driven
                                    // by the flag openWishesLayout sets.
                                    openWishesLayout();


                                }
                            });
                            keypad1Layout5Layout1_1.addView(keypadLayout1Button5);
                        }
                        else if(column==1 || column==2)
                        {
                            // Columns 1 and 2 are ordinary character keys placed in
                            // keypad1Layout5Layout1_2.
                            Button keypadLayout1Button5_3=new Button(this);
                            keypadLayout1Button5=keypadLayout1Button5_3;
                            keypadLayout1Button5_3.setLayoutParams(keypadLayoutParams);

                            keypadLayout1Button5_3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                            keypadLayout1Button5_3.setText(keypad1Row5[column]);
                            keypadLayout1Button5_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                            keypadLayout1Button5_3.setTextColor(Color.WHITE);
                            keypadLayout1Button5_3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    keypadLayout1Button5_3.startAnimation(buttonAnim);
                                    inputText.setText(inputText.getText().toString() + keypadLayout1Button5_3.getText());
                                    previewText.setText(inputText.getText());
                                }
                            });
                            keypad1Layout5Layout1_2.addView(keypadLayout1Button5);
                        }
                        else
                        {
                            // Columns 4, 5 and 6 are character keys in keypad1Layout5Layout2,
                            // placed ahead of the newline key.
                            Button keypadLayout1Button5_1=new Button(this);
                            keypadLayout1Button5=keypadLayout1Button5_1;
                            keypadLayout1Button5_1.setLayoutParams(keypadLayoutParams);

                            keypadLayout1Button5_1.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                            keypadLayout1Button5_1.setText(keypad1Row5[column]);
                            keypadLayout1Button5_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);


                            keypadLayout1Button5_1.setTextColor(Color.WHITE);
                            keypad1Layout5Layout2.addView(keypadLayout1Button5);
                            keypadLayout1Button5_1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    keypadLayout1Button5_1.startAnimation(buttonAnim);
                                    inputText.setText(inputText.getText().toString() + keypadLayout1Button5_1.getText());
                                    previewText.setText(inputText.getText());

                                }
                            });
                        }

                    }
                }
            }
        }

        //..........keypad2......................................................................

                for (int column = 0; column < 10; column++) {
                    // Keypad 2 repeats keypad 1's layout with the keypad2 tables. Row 3 column 9
                    // switches back to keypad 1, row 4 column 0 opens keypad 3, row 4 column 9
                    // deletes, and row 5 holds the wishes, space and newline keys at columns 0, 3
                    // and 7.
                    final Button keypadLayout2Button1=new Button(this);
                    {
                        keypadLayout2Button1.setLayoutParams(keypadLayoutParams);

                        keypadLayout2Button1.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));

                        keypadLayout2Button1.setText(String.valueOf(keypad2Row1[column]));
                        keypadLayout2Button1.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                        keypadLayout2Button1.setTextColor(Color.WHITE);
                        keypad2Layout1.addView(keypadLayout2Button1);
                        keypadLayout2Button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                keypadLayout2Button1.startAnimation(buttonAnim);
                                inputText.setText(inputText.getText() + "" + keypadLayout2Button1.getText());
                                previewText.setText(inputText.getText());
                            }
                        });
                    }

                    final Button keypadLayout2Button2=new Button(this);
                    {
                        keypadLayout2Button2.setLayoutParams(keypadLayoutParams);

                        keypadLayout2Button2.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                        keypadLayout2Button2.setText(String.valueOf(keypad2Row2[column]));

                        keypadLayout2Button2.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                        keypadLayout2Button2.setTextColor(Color.WHITE);
                        keypad2Layout2.addView(keypadLayout2Button2);
                        keypadLayout2Button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                keypadLayout2Button2.startAnimation(buttonAnim);
                                inputText.setText(inputText.getText() + "" + keypadLayout2Button2.getText());
                                previewText.setText(inputText.getText());
                            }
                        });
                    }

                    final Button keypadLayout2Button3=new Button(this);
                    {
                        keypadLayout2Button3.setLayoutParams(keypadLayoutParams);

                        keypadLayout2Button3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                        keypadLayout2Button3.setText(keypad2Row3[column]);

                        keypadLayout2Button3.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                        keypadLayout2Button3.setTextColor(Color.WHITE);
                        // Without braces, the if and the else each govern one statement. Columns 0
                        // to 8 get the append listener, and column 9 becomes the switch key.
                        if(column!=9)
                        keypadLayout2Button3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                keypadLayout2Button3.startAnimation(buttonAnim);
                                inputText.setText(inputText.getText() + "" + keypadLayout2Button3.getText());
                                previewText.setText(inputText.getText());
                            }
                        });
                        else if(column==9)
                        {

                            // last key switches back to the first keypad
                            keypadLayout2Button3.setTextSize(14);
                            keypadLayout2Button3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background3));
                            keypadLayout2Button3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    keypadLayout2Button3.startAnimation(buttonAnim);
                                    if(keypad2LayoutMain.getVisibility()==View.VISIBLE)
                                    {
                                        keypad2LayoutMain.setVisibility(View.INVISIBLE);
                                        keypad1LayoutMain.setVisibility(View.VISIBLE);

                                    }

                                }
                            });
                        }

                        keypad2Layout3.addView(keypadLayout2Button3);

                    }


                    if(column!=9)

                    {
                        // Columns 1 to 8 of row 4 are character keys. Column 0 falls to the else
                        // branch and becomes the keypad 3 key; it sits first in the row because
                        // the loop reaches it first.
                        if(column!=0) {
                            final Button keypadLayout2Button4 = new Button(this);
                            {
                                keypadLayout2Button4.setLayoutParams(keypadLayoutParams);

                                keypadLayout2Button4.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background));
                                keypadLayout2Button4.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonsize);
                                keypadLayout2Button4.setText(String.valueOf(keypad2Row4[column]));
                                keypadLayout2Button4.setTextColor(Color.WHITE);
                                keypad2Layout4.addView(keypadLayout2Button4);
                                keypadLayout2Button4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        keypadLayout2Button4.startAnimation(buttonAnim);
                                        inputText.setText(inputText.getText() + "" + keypadLayout2Button4.getText());
                                        previewText.setText(inputText.getText());
                                    }
                                });
                            }
                        }
                        else
                        {
                            Button keypadLayout2Button24 = new Button(this);

                            {
                                keypadLayout2Button24.setLayoutParams(keypadLayoutParams);

                                    keypadLayout2Button24.setBackground(ContextCompat.getDrawable(this, R.drawable.button_background2));

                                keypadLayout2Button24.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonsize2);
                                keypadLayout2Button24.setText(String.valueOf(keypad2Row4[column]));
                                keypadLayout2Button24.setTextColor(Color.WHITE);
                                keypadLayout2Button24.setOnClickListener(new View.OnClickListener() {


                                    @Override
                                    public void onClick(View v) {


                                        // Same as keypad 1's keypad 3 key: no press animation, and
                                        // the container is shown if it was hidden.
                                        openKeypad3();

                                    }
                                });
                                keypad2Layout4.addView(keypadLayout2Button24);
                            }


                        }
                    }
                    else
                    {
                        // Column 9 of row 4 is keypad 2's delete key, with the same tap and
                        // long-press rules as keypad 1's.
                        final TextView keypadLayout2Button4=new TextView(this);
                        {
                            keypadLayout2Button4.setLayoutParams(keypadLayoutParams);
                            keypadLayout2Button4.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background2));

                            keypadLayout2Button4.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                            keypadLayout2Button4.setGravity(Gravity.CENTER);

                            keypadLayout2Button4.setText("X");
                            keypadLayout2Button4.setTextColor(Color.WHITE);
                            keypad2Layout4.addView(keypadLayout2Button4);
                        }
                        keypadLayout2Button4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                keypadLayout2Button4.startAnimation(buttonAnim);
                                if (inputText.getText().toString()
                                        .length() != 0) {

                                    inputText.setText(inputText.getText().toString()
                                            .substring(
                                                    0,
                                                    inputText.getText().toString()
                                                            .length() - 1));
                                    previewText.setText(inputText.getText());
                                }

                            }
                        });


                        keypadLayout2Button4.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {


                                inputText.setText("");
                                previewText.setText(inputText.getText());
                                return true;
                            }
                        });
                    }
                    View keypadLayout2Button5;
                    // Row 5 is decided by nested checks. Column 0 is wishes, 1 and 2 go into
                    // Layout1_2, 3 is space, 4 to 6 go into Layout2 and 7 is newline. Columns 8
                    // and 9 add nothing.
                    if(column<8)
                    {
                        if(column!=7)
                        {
                            if(column!=3)
                            {
                                if(column!=0) {
                                    if(column==1 || column==2)
                                    {
                                        final Button keypadLayout2Button5_3=new Button(this);
                                        keypadLayout2Button5=keypadLayout2Button5_3;
                                        keypadLayout2Button5_3.setLayoutParams(keypadLayoutParams);

                                        keypadLayout2Button5_3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));


                                        keypadLayout2Button5_3.setText(keypad2Row5[column]);
                                        keypadLayout2Button5_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);

                                        keypadLayout2Button5_3.setTextColor(Color.WHITE);
                                        keypad2Layout5Layout1_2.addView(keypadLayout2Button5);
                                        keypadLayout2Button5_3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                keypadLayout2Button5_3.startAnimation(buttonAnim);
                                                inputText.setText(inputText.getText().toString() + keypadLayout2Button5_3.getText());
                                                previewText.setText(inputText.getText());
                                            }
                                        });
                                    }

                                    else
                                    {
                                        final Button keypadLayout2Button5_3=new Button(this);
                                        keypadLayout2Button5=keypadLayout2Button5_3;
                                        keypadLayout2Button5_3.setLayoutParams(keypadLayoutParams);

                                        keypadLayout2Button5_3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                                        keypadLayout2Button5_3.setText(keypad2Row5[column]);

                                        keypadLayout2Button5_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);

                                        keypadLayout2Button5_3.setTextColor(Color.WHITE);
                                        keypadLayout2Button5_3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                keypadLayout2Button5_3.startAnimation(buttonAnim);
                                                inputText.setText(inputText.getText().toString() + keypadLayout2Button5_3.getText());
                                                previewText.setText(inputText.getText());
                                            }
                                        });
                                        keypad2Layout5Layout2.addView(keypadLayout2Button5);

                                    }

                                } else {
                                    // Column 0 is the wishes key and behaves exactly like keypad
                                    // 1's.
                                    final Button keypadLayout2Button5_1=new Button(this);
                                    keypadLayout2Button5 = keypadLayout2Button5_1;
                                    keypadLayout2Button5_1.setLayoutParams(keypadLayoutParams);
                                    keypadLayout2Button5_1.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background3));
                                    keypadLayout2Button5_1.setText(keypad2Row5[column]);

                                    keypadLayout2Button5_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);

                                    keypadLayout2Button5_1.setTextColor(Color.WHITE);
                                    keypad2Layout5Layout1_1.addView(keypadLayout2Button5);
                                    keypadLayout2Button5_1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            keypadLayout2Button5_1.startAnimation(buttonAnim);
                                            if (keypadRelativeLayout.getVisibility() == View.VISIBLE) {
                                                keypad_visble =false;
                                                keypad_visible.setImageResource(R.drawable.visible);
                                                keypadText.setText("Visible");
                                                keypadRelativeLayout.setVisibility(View.INVISIBLE);
                                                keypadRelativeLayout.startAnimation(keypadHideAnim);

                                            }
                                            openWishesLayout();

                                        }

                                    });
                                }


                            }
                            else
                            {
                                // Column 3 is the space key, alone in keypad2Layout5Layout1_3.
                                final Button keypadLayout2Button5_1=new Button(this);
                                keypadLayout2Button5 = keypadLayout2Button5_1;
                                keypadLayout2Button5_1.setLayoutParams(keypadLayoutParams);
                                keypadLayout2Button5_1.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background2));
                                keypadLayout2Button5_1.setText(keypad2Row5[column]);

                                keypadLayout2Button5_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);

                                keypadLayout2Button5_1.setTextColor(Color.WHITE);

                                keypadLayout2Button5_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        keypadLayout2Button5_1.startAnimation(buttonAnim);
                                        inputText.setText(inputText.getText().toString() + " ");
                                        previewText.setText(inputText.getText());
                                    }
                                });
                                keypad2Layout5Layout1_3.addView(keypadLayout2Button5);
                            }

                        }

                        else
                        {
                            // Column 7 is the newline key, added last to keypad2Layout5Layout2.
                            final ImageButton keypadLayout2Button5_2=new ImageButton(this);
                            keypadLayout2Button5=keypadLayout2Button5_2;
                            keypadLayout2Button5_2.setLayoutParams(keypadLayoutParams);
                            keypadLayout2Button5_2.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background3));
                            keypadLayout2Button5_2.setImageResource(R.drawable.ic_left_arrow);

                            keypadLayout2Button5_2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    keypadLayout2Button5_2.startAnimation(buttonAnim);
                                    inputText.setText(inputText.getText().toString()+"\n");
                                    previewText.setText(inputText.getText());
                                }
                            });
                            keypad2Layout5Layout2.addView(keypadLayout2Button5);
                        }

                    }
                }

        //..........keypad3......................................................................

        for(int column=0;column<8;column++)
        {
            // Keypad 3 reads the Constants.keypad3 tables directly instead of copied fields. Rows
            // 1 to 3 get eight keys each, row 4 gets columns 0 to 6 and row 5 gets columns 0 to 5,
            // so those tables need at least 8, 8, 8, 7 and 6 entries. Views with ids
            // keypad3_layout4_button4 and keypad3_layout3_button4 are handled by number() instead.
            final Button keypad3Layout1Button1=new Button(this);
            {
                keypad3Layout1Button1.setLayoutParams(keypadLayoutParams);
                keypad3Layout1Button1.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                keypad3Layout1Button1.setText(String.valueOf(Constants.keypad3_row1[column]));
                keypad3Layout1Button1.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                keypad3Layout1Button1.setTextColor(Color.WHITE);
                keypad3_layout1.addView(keypad3Layout1Button1);
                keypad3Layout1Button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keypad3Layout1Button1.startAnimation(buttonAnim);
                        inputText.setText(inputText.getText() + "" + keypad3Layout1Button1.getText());
                        previewText.setText(inputText.getText());
                    }
                });
            }

            final Button keypad3Layout1Button2=new Button(this);
            {
                keypad3Layout1Button2.setLayoutParams(keypadLayoutParams);

                keypad3Layout1Button2.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                keypad3Layout1Button2.setText(String.valueOf(Constants.keypad3_row2[column]));

                keypad3Layout1Button2.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                keypad3Layout1Button2.setTextColor(Color.WHITE);
                keypad3_layout2.addView(keypad3Layout1Button2);
                keypad3Layout1Button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keypad3Layout1Button2.startAnimation(buttonAnim);
                        inputText.setText(inputText.getText() + "" + keypad3Layout1Button2.getText());
                        previewText.setText(inputText.getText());
                    }
                });
            }

            final Button keypad3Layout1Button3=new Button(this);
            {
                keypad3Layout1Button3.setLayoutParams(keypadLayoutParams);

                keypad3Layout1Button3.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                keypad3Layout1Button3.setText(Constants.keypad3_row3[column]);

                keypad3Layout1Button3.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                keypad3Layout1Button3.setTextColor(Color.WHITE);
                keypad3_layout3.addView(keypad3Layout1Button3);
                keypad3Layout1Button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        keypad3Layout1Button3.startAnimation(buttonAnim);
                        inputText.setText(inputText.getText() + "" + keypad3Layout1Button3.getText());
                        previewText.setText(inputText.getText());
                    }
                });
            }


            // Column 7 has no row 4 key, so row 4 holds seven keys.
            if(column!=7)
            {
                final Button keypad3_42=new Button(this);
                {
                    keypad3_42.setLayoutParams(keypadLayoutParams);

                    keypad3_42.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                    keypad3_42.setText(Constants.keypad3_row4[column]);

                    keypad3_42.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                    keypad3_42.setTextColor(Color.WHITE);
                    keypad3_layout4_layout1.addView(keypad3_42);
                    keypad3_42.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keypad3_42.startAnimation(buttonAnim);
                            inputText.setText(inputText.getText() + "" + keypad3_42.getText());
                            previewText.setText(inputText.getText());
                        }
                    });
                }
            }


            // Columns 6 and 7 have no row 5 key, so row 5 holds six keys.
            if(column!=7 && column!=6)
            {
                final Button keypad3_5=new Button(this);
                {
                    keypad3_5.setLayoutParams(keypadLayoutParams);

                    keypad3_5.setBackground(ContextCompat.getDrawable(this,R.drawable.button_background));
                    keypad3_5.setText(Constants.keypad3_row5[column]);

                    keypad3_5.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonsize);
                    keypad3_5.setTextColor(Color.WHITE);
                    keypad3_layout5_layout1.addView(keypad3_5);
                    keypad3_5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            keypad3_5.startAnimation(buttonAnim);
                            inputText.setText(inputText.getText() + "" + keypad3_5.getText());
                            previewText.setText(inputText.getText());
                        }
                    });
                }
            }



        }
    }

    /**
     * Shows keypad 3 inside the keypad container. The container is revealed with keyboardShowAnim
     * only if it was hidden, keypads 1 and 2 are hidden, and keypad 3 is shown. Each step is
     * guarded, so nothing already in the wanted state changes. keypad_visble, the icon and the
     * label are not touched.
     */
    private void openKeypad3() {
        if (keypadRelativeLayout.getVisibility() == View.INVISIBLE) {
            keypadRelativeLayout.setVisibility(View.VISIBLE);
            keypadRelativeLayout.startAnimation(keyboardShowAnim);
        }
        if (keypad1LayoutMain.getVisibility() == View.VISIBLE) {
            keypad1LayoutMain.setVisibility(View.INVISIBLE);
        }
        if (keypad2LayoutMain.getVisibility() == View.VISIBLE) {
            keypad2LayoutMain.setVisibility(View.INVISIBLE);
        }
        if (keypad3_layout_main.getVisibility() == View.INVISIBLE) {
            keypad3_layout_main.setVisibility(View.VISIBLE);
        }
    }
    /**
     * dummy_hint_anim is set before the animation starts because the end listener of hint_on_anim
     * reads it to decide to grow wishesRecycler. The same animation object is shared with the help
     * panel.
     */
    private void openWishesLayout() {
        dummy_hint_anim=2;
        wishesLayout.setVisibility(View.VISIBLE);
        wishesLayout.startAnimation(hint_on_anim);
    }

    /**
     * Builds the result for the calling activity and closes this screen. Extras: text, typeface
     * (an index into the current language's font list, or -1 when no font was tapped and no
     * incoming typeface matched), color, alpha (opacity 0 to 255), shadow (int radius), x, y, shadowcolor, COLOR (finalI)
     * and LANG (2 for English, 1 otherwise). These output keys differ from the input keys name1,
     * color1, shadow1 and langg, so a caller round-tripping values must map them.
     */
    private void passActivity() {
        TextSticker passValue = new TextSticker(this);
        passValue.setText(inputText.getText().toString());
        passValue.setAlpha(previewText.getAlphaValue());
        passValue.setTypeface(previewText.getTypeface());
        passValue.setTextColor(previewText.getCurrentTextColor());
        passValue.resizeText();

        Intent intent = new Intent();

        // Text is taken from inputText, so any cursor mark that runCursorThread draws on
        // previewText is never returned.
        intent.putExtra("text", inputText.getText().toString());

        System.out.println("!!!!  position typeface "+position);
        // This index refers to typefaces_hindi or typefaces_english, depending on the LANG value
        // sent with it.
        intent.putExtra("typeface",position);

        // Color and alpha are read back from previewText, so they reflect whatever the color rows,
        // the color1 extra or the alpha slider last applied.
        intent.putExtra("color", previewText.getCurrentTextColor());
        intent.putExtra("alpha", previewText.getAlphaValue());
        System.out.println("!!!!!!  color"+previewText.getCurrentTextColor());

        // shadow is an int radius, x and y are floats, and shadowcolor is an int color.
        intent.putExtra("shadow", shadow);
        intent.putExtra("x", shadowX);
        intent.putExtra("y", shadowY);
        intent.putExtra("shadowcolor", shadowColor);

        intent.putExtra(COLOR, finalI);
        // The language is derived from the preview word rather than from lang, so the untouched
        // default state reports 1.
        if (currentName.equals(englishName))
            intent.putExtra(LANG, 2);
        else
            intent.putExtra(LANG, 1);

            // The soft keyboard is hidden before finishing, so it does not stay up over the next
            // screen.
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
            // 472 is a custom result code, not RESULT_OK, so the caller must test for it.
            setResult(472, intent);

        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }


    /**
     * Marks only colorViews[click] as selected and clears the rest. A click outside 0 to length-1
     * leaves every view unselected. The click parameter hides the field of the same name.
     */
    private void setcolorviews(NameArtDialogSelectColorView[] colorViews, int click) {
        for (int j = 0; j < colorViews.length; j++)
        {
            if(j == click)
                colorViews[j].setSelected(true);
            else
                colorViews[j].setSelected(false);
        }
    }
    /**
     * Shrinks wishesRecycler from its current height to 0 over one second. collapseWishes then
     * hides wishesLayout at the end.
     */
    public void closeDialouge(View view)
    {
        collapseWishes(wishesRecycler.getHeight(),0,wishesRecycler,1000);
    }
    /**
     * Shrinks the help scroll view to 0 over one second. The help icon is shown immediately, not
     * when the collapse finishes.
     */
    public void closeHelp(View view)
    {
        collapseHelp(hintScrollView.getHeight(),0,hintScrollView,1000);
        helpIcon.setVisibility(View.VISIBLE);
    }


    /**
     * Callback for a tap on the base color row. position indexes both colors2 and colorArrayIds;
     * tapping position 2 sets the text to colors2[2] and loads the shade row from
     * colorArrayIds[2], R.array.color_Pink.
     */
    @Override
    public void colorClick(View view, int position) {


        LinearLayout myLinearLayout = (LinearLayout) view;
        myLinearLayout.startAnimation(bounce);
        myLinearLayout.setBackgroundColor(Color.CYAN);
        previewText.setTextColor(colors2[position]);
        previewText.invalidate();
        colorAdapter1.notifyDataSetChanged();
        // colors3 is replaced before the next colorChanged can run, so later shade taps index the
        // new base color's shades.
        colors3 = getResources().getIntArray(colorArrayIds[position]);
        colorAdapter2.changeColor(colors3);
        colorAdapter2.notifyDataSetChanged();


        // scroll the shade list back to its first item
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this){
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(0);
        linearLayoutManager2.startSmoothScroll(smoothScroller);


    }

    /**
     * Callback for a tap on the shade row. position indexes colors3: the shades of the base color
     * picked last, or the grey shades before any base color is picked.
     */
    @Override
    public void colorChanged(View view, int position) {
        previewText.setTextColor(colors3[position]);
        previewText.invalidate();
        // Rebinding the shade row lets ColorAdapter2 redraw its items after the pick.
        colorAdapter2.notifyDataSetChanged();
        recyclerView2.invalidate();
    }


    /**
     * Grows v by animating its layout height. The view is measured with UNSPECIFIED in both
     * directions to get its natural height. If a is nonzero, the start is replaced by that height.
     * If a is 0, the end is replaced, so the caller's b is ignored. For example, expandWishes(0, 0,
     * wishesRecycler, 1000) with a measured height of 640 animates 0 to 640 over one second.
     */
    public void expandWishes(int a,int b, final View v, long millis) {

        // UNSPECIFIED in both directions lets the view report its full content height, whatever
        // its layout params currently hold, including 0 after a collapse.
        final int match = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(match, match);
        System.out.println("11111111     a   "+a+"      b  "+b+"      height   "+ v.getMeasuredHeight());

        ValueAnimator valueAnimator = null;
        if(a!=0)
        {
           a = v.getMeasuredHeight();
        }
        else
        {
            b = v.getMeasuredHeight();
        }
            valueAnimator = ValueAnimator.ofInt(a, b);

        // Each animation frame writes the value into layoutParams.height and requests a layout.
        // This is the only thing that changes the view's size.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                v.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                v.requestLayout();
            }
        });


        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The view is made visible at the start, so the growth is seen from height 0.
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (v.getLayoutParams().height == 0)
                {
                    v.setVisibility(View.VISIBLE);
                }
                else
                    v.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationCancel(Animator animator) {


            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });



        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(millis);
        valueAnimator.start();
        System.out.println("wwwwwwwwww        "+v.getHeight());


    }
    /**
     * Shrinks v from a to b without using the measured height, which is only printed. Callers pass
     * the current height and 0. The layout height stays at b afterwards, so the next open relies
     * on expandWishes measuring again.
     */
    public void collapseWishes(int a,int b, final View v, long millis) {

        final int match = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(match, match);
        System.out.println("11111111     a   "+a+"      b  "+b+"      height   "+ v.getMeasuredHeight());

        ValueAnimator valueAnimator = null;
        valueAnimator = ValueAnimator.ofInt(a, b);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                v.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                v.requestLayout();
            }
        });


        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                    // At the end both the grid and its surrounding wishesLayout are hidden, and
                    // wishesLayout plays hint_off_anim.
                    v.setVisibility(View.INVISIBLE);
                    wishesLayout.setVisibility(View.INVISIBLE);
                    wishesLayout.startAnimation(hint_off_anim);




            }

            @Override
            public void onAnimationCancel(Animator animator) {


            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });



        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(millis);
        valueAnimator.start();


    }
    /**
     * Same height logic as expandWishes, used for the help scroll view. Callers pass a = 0, so the
     * view grows from 0 to its measured height, whatever b says.
     */
    public void expandHelp(int a,int b, final View v, long millis) {

        final int match = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(match, match);
        System.out.println("11111111     a   "+a+"      b  "+b+"      height   "+ v.getMeasuredHeight());

        ValueAnimator valueAnimator = null;
        if(a!=0)
        {
           a = v.getMeasuredHeight();
        }
        else
        {
            b = v.getMeasuredHeight();
        }
        valueAnimator = ValueAnimator.ofInt(a, b);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                v.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                v.requestLayout();
            }
        });


        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (v.getLayoutParams().height == 0)
                {
                    v.setVisibility(View.VISIBLE);
                }
                else
                    v.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationCancel(Animator animator) {


            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });



        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(millis);
        valueAnimator.start();
        System.out.println("wwwwwwwwww        "+v.getHeight());


    }

    /**
     * Shrinks v from a to b like collapseWishes, then hides the help layer instead of the wishes
     * layer. onBackPressed and closeHelp pass the current height and 0.
     */
    public void collapseHelp(int a,int b, final View v, long millis) {

        final int match = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(match, match);
        System.out.println("11111111     a   "+a+"      b  "+b+"      height   "+ v.getMeasuredHeight());

        ValueAnimator valueAnimator = null;
        valueAnimator = ValueAnimator.ofInt(a, b);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                v.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
                v.requestLayout();
            }
        });


        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                    // The collapsed view's layoutParams.height stays at b (0 from every caller).
                    // Reopening works only because expandHelp measures again instead of reading the
                    // current height.
                    v.setVisibility(View.INVISIBLE);
                    // hintLayout is set INVISIBLE, starts hint_off_anim and is then set GONE, so
                    // it no longer takes space in the layout.
                    hintLayout.setVisibility(View.INVISIBLE);
                    hintLayout.startAnimation(hint_off_anim);
                    hintLayout.setVisibility(View.GONE);
                System.out.println("end                   ");


            }

            @Override
            public void onAnimationCancel(Animator animator) {


            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });



        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(millis);
        valueAnimator.start();
        System.out.println("wwwwwwwwww        "+v.getHeight());

    }

    /**
     * Shared tap handler that receives the tapped view. The two ids checked act as keypad 3's
     * return and delete keys. Any other view is looked up again by id, cast to Button, and its
     * label appended. The append relies on the TextWatcher to update previewText.
     */
    public void number(View view) {
        view.startAnimation(buttonAnim);
        // Return key: shows the container with keypad 1 and hides keypads 2 and 3, without playing
        // the show animation.
        if (view.getId() == R.id.keypad3_layout4_button4) {
            // back from the third keypad to the first one
            keypadRelativeLayout.setVisibility(View.VISIBLE);
            keypad2LayoutMain.setVisibility(View.INVISIBLE);
            keypad3_layout_main.setVisibility(View.INVISIBLE);
            keypad1LayoutMain.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.keypad3_layout3_button4) {
            // Deletes the last UTF-16 unit when there is any text. No long-press clear is wired
            // here.
            if (inputText.getText().toString().length() >= 1) {
                inputText.setText(inputText.getText().toString().substring(0, inputText.getText().length() - 1));
            }
        } else {
            // findViewById returns the first view with that id in the layout, so each key sent
            // here needs a unique id. A view that is not a Button would fail the cast.
            Button button = (Button) findViewById(view.getId());
            System.out.println("           " + button.getText() + "        " + inputText.getText().toString());
            inputText.setText(inputText.getText().toString() + button.getText());
        }
    }

    /**
     * Grid of preset wishes from the wishes array. A tap, handled by the touch listener in
     * onPostExecute, replaces the input text with the wish.
     */
    class WishesAdapter extends RecyclerView.Adapter<WishesAdapter.Dileep> {
        int wishesTextColor;
        Context wishesContext;

        WishesAdapter(int wishesTextColor, Context wishesContext) {
            this.wishesTextColor = wishesTextColor;
            this.wishesContext = wishesContext;
        }

        @Override
        public int getItemCount() {
            // wishes is replaced by Constants.wishes in doInBackground before this adapter is
            // created in onPostExecute, so the count is that table's length, not the 26
            // placeholder slots.
            return wishes.length;
        }

        @Override
        public void onBindViewHolder(Dileep wishesAdapterHolder, final int position) {

            wishesAdapterHolder.fontText.setText(wishes[position]);
        }

        @Override
        public Dileep onCreateViewHolder(ViewGroup parent, int viewType) {
            System.out.println("@@@@@@@@create");
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wtishes_layout, parent, false);

            Dileep wishesAdapterHolder = new Dileep(view, wishesTextColor);
            return wishesAdapterHolder;
        }

        public class Dileep extends RecyclerView.ViewHolder {
            TextView fontText;
            LinearLayout rootLayout;
            RelativeLayout selectedLayout;

            public Dileep(View itemView, int fontTextColor) {
                super(itemView);

                fontText = (TextView) itemView.findViewById(R.id.font_main);


                rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
                selectedLayout = (RelativeLayout) itemView.findViewById(R.id.layout_selected);

                // Each wish cell fills its column's width and is one third of
                // Constants.widthPixels tall; with 1080 as that width, a cell is 360 px high.
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,Constants.widthPixels/3 );
                frameLayoutParams.gravity = Gravity.CENTER;
                rootLayout.setLayoutParams(frameLayoutParams);
            }
        }
    }


    /**
     * Font grid adapter. Each cell shows currentName in one font from typefaces, tinted with the
     * matching rainbowColors entry. Its own position field only controls the selection highlight.
     * TextSelect.position, which passActivity returns, is set by the RecyclerTouchListener added
     * in onPostExecute.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.Dileep>{
        Context  fontContext;
        public int position = -1;
        int fontTextColor;
        MyAdapter(int fontTextColor,Context fontContext)
        {

            this.fontTextColor = fontTextColor;
            this.fontContext = fontContext;

        }

        @Override
        public int getItemCount() {
            // Reads the static typefaces on every call, so swapping the array and calling
            // notifyDataSetChanged switches the grid to the other language's fonts.
            return  typefaces.length;
        }
        @Override
        public void onBindViewHolder(Dileep holder, final int position) {
            System.out.println("@@@@@@@@bind");
            holder.fontText.setText(currentName);

            holder.fontText.setTag(holder.fontText);
            // createFromAsset is called on every bind with the path at this index.
            holder.fontText.setTypeface(Typeface.createFromAsset(getAssets(), typefaces[position]));
            holder.fontText.setTextColor(rainbowColors[position]);
            // Highlights only the cell whose index equals the adapter's position. The initial -1
            // matches no cell.
            if (this.position == position) {

                holder.selectedLayout.setVisibility(View.VISIBLE);

            } else {
                holder.selectedLayout.setVisibility(View.INVISIBLE);

            }
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the bound index captured by this listener. After it is stored,
                    // notifyDataSetChanged rebinds every cell so the highlight moves. A cell
                    // rebound for another index gets a new listener carrying that index.
                    MyAdapter.this.position = position;
                    MyAdapter.this.notifyDataSetChanged();

                }
            });
        }

        @Override
        public Dileep onCreateViewHolder(ViewGroup parent, int viewType) {
            System.out.println("@@@@@@@@create");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_gridview, parent, false);
            Dileep holder = new Dileep(view,fontTextColor);
            return holder;
        }
        /**
         * Refreshes the grid after typefaces has been replaced. It does the same as calling
         * notifyDataSetChanged directly.
         */
        public void updateData() {
            System.out.println("@@@@@@@@@@@@@@@");
            this.notifyDataSetChanged();

        }






        public class Dileep extends RecyclerView.ViewHolder {
            LinearLayout rootLayout;
            TextView fontText;
            RelativeLayout selectedLayout;

            public Dileep(View itemView, int fontTextColor) {
                super(itemView);
                fontText = (TextView) itemView.findViewById(R.id.font_main);


                rootLayout = (LinearLayout) itemView.findViewById(R.id.root_layout);
                selectedLayout = (RelativeLayout) itemView.findViewById(R.id.layout_selected);

                // Cells fill the column width and are screenWidth/3 tall, 360 px on a 1080 px wide
                // screen. screenWidth is set in onPreExecute, before any holder is created.
                FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,screenWidth/3 );
                frameLayoutParams.gravity = Gravity.CENTER;
                rootLayout.setLayoutParams(frameLayoutParams);
            }
        }
    }



    /**
     * Back closes one layer at a time, in this order: help panel, keypad, wishes grid. Only when
     * none is open does it leave the screen, and then without setResult, so the caller receives
     * RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        System.out.println("__________jordan..1111");

        if(hintLayout.getVisibility()==View.VISIBLE)
        {
            // The collapse here runs for 900 ms instead of the close button's 1000 ms, and the
            // help icon returns at once.
            collapseHelp(hintScrollView.getHeight(),0,hintScrollView,900);
            helpIcon.setVisibility(View.VISIBLE);
        }
        else if(keypadRelativeLayout.getVisibility()==View.VISIBLE) {
            System.out.println("__________1111111111");

            // Only the container is hidden. Every path that reopens it also chooses which keypad
            // shows, so the keypad left visible inside it does not matter.
            keypadRelativeLayout.setVisibility(View.INVISIBLE);
            keypadRelativeLayout.startAnimation(keypadHideAnim);
            keypad_visble=false;
            keypad_visible.setImageResource(R.drawable.visible);
            keypadText.setText("Visible");
        }
        else if (wishesLayout.getVisibility()==View.VISIBLE) {

            collapseWishes(wishesRecycler.getHeight(),0,wishesRecycler,700);

        }
        else
        {
            // super.onBackPressed finishes the activity. The fields are then cleared and the
            // keyboard hidden before the window goes away.
            super.onBackPressed();
            System.out.println("__________2222222");
            inputText.setText("");
            previewText.setText("");
            System.out.println("111111111111111111111             onbackpressed" );
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);

            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Runs the Runnable once right away; it then reposts itself on previewText every 400 ms. On
     * each tick where displayCursor is true, Hindi mode (lang 1) with non-empty text gets '|' or '
     * ' appended on previewText, and cursorOn flips every tick. For "ab" the preview alternates
     * between "ab|" and "ab ".
     */
    private void runCursorThread()
    {
        new Runnable() {
            @Override
            public void run() {
                if(displayCursor)
                {
                    if(!(inputText.getText().toString().isEmpty())&& lang==1)
                    {
                        if(cursorOn)
                            previewText.setText(inputText.getText().toString()+'|');
                        else
                            previewText.setText(inputText.getText().toString()+" ");

                    }
                    cursorOn=!cursorOn;
                }
                previewText.postDelayed(this, 400);
            }
        }.run();
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.textselect);
        // A banner request is always sent. The banner is hidden afterwards only when
        // Constants.isOnline reports no connection.
        final AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.device_id))
                .build();
        mAdView.loadAd(adRequest);


        if (!Constants.isOnline(getApplicationContext())) {
            mAdView.setVisibility(View.GONE);
        }


        // Setup runs in three phases in a fixed order. onPreExecute runs on the UI thread and
        // binds every view and size. doInBackground then copies the key tables and reads the
        // intent extras. onPostExecute runs back on the UI thread and wires the listeners and
        // builds the keypads. A view used by a later phase must be found in an earlier one.
        new AsyncTask<Void, Void, Void>() {


            // Dialog from Constants.getDialog, created in onPreExecute and dismissed at the end of
            // onPostExecute.
            private Dialog dialog;

            // This runs off the UI thread. It replaces the placeholder arrays declared on the
            // fields with the Constants tables, so the keypad loops in initKeypad index the
            // Constants arrays. It also reads the incoming extras into fields that onPostExecute
            // applies to the views afterwards.
            @Override
            protected Void doInBackground(Void... params)
            {

                typefaces_english = Constants.typefaces_english;
                typefaces_hindi = Constants.typefaces_hindi;
                wishes = Constants.wishes;
                keypad1Row1 = Constants.keypad1_row1;
                keypad2Row1 = Constants.keypad2_row1;
                keypad1Row2 = Constants.keypad1_row2;
                keypad2Row2 = Constants.keypad2_row2;
                keypad2Row3 = Constants.keypad2_row3;
                keypad2Row4 = Constants.keypad2_row4;
                keypad1Row3 = Constants.keypad1_row3;
                keypad1Row4 = Constants.keypad1_row4;
                keypad1Row5 = Constants.keypad1_row5;
                keypad2Row5 = Constants.keypad2_row5;


                // Hindi is the default list. The langg extra read below can switch it.
                typefaces = typefaces_hindi;   //   set typefaces as Hindi and initialize adapter for Hindi fonts
                // Created before the extras are read because the language branch below calls it.
                // The font grid receives it in onPostExecute.
                adapter = new MyAdapter(screenHeight, TextSelect.this);

                // Loaded here because every key listener that initKeypad builds animates with it.
                buttonAnim = AnimationUtils.loadAnimation(TextSelect.this,R.anim.button_animation);
                Intent intent=getIntent();
                intentExtras=intent.getExtras();
                System.out.println("jordanppp    "+String.valueOf(intentExtras));
                if(intentExtras!=null)
                {
                    if(intentExtras.containsKey(NAME))
                    {
                        name_main=intentExtras.getString(NAME);
                        System.out.println("!!!!!   name  "+name_main);

                    }

                    if(intentExtras.containsKey(COLOR1))
                    {
                        color_main = intentExtras.getInt(COLOR1);
                    }

                    if(intentExtras.containsKey(SHADOW))
                    {

                        // The float is truncated for the radius: 3.7 gives 3, and anything below 1
                        // gives 0, which setShadowLayer treats as no shadow.
                        shadow_main=intentExtras.getFloat(SHADOW);
                        shadow = (int)shadow_main;
                    }

                    if(intentExtras.containsKey("x"))
                    {

                        shadowX=intentExtras.getFloat("x");
                    }


                    if(intentExtras.containsKey("y"))
                    {

                        shadowY=intentExtras.getFloat("y");
                    }


                    if(intentExtras.containsKey("shadowcolor"))
                    {

                        shadowColor=intentExtras.getInt("shadowcolor");
                    }

                    if(intentExtras.containsKey(COLOR))
                    {

                        finalI=intentExtras.getInt(COLOR);
                        System.out.println("                                  finalI     "+finalI);

                    }

                    if(intentExtras.containsKey(KEY))
                    {

                        // Values other than 1 and 2 leave the Hindi defaults in place while lang
                        // keeps the odd value.
                        lang=intentExtras.getInt(KEY);
                        if(lang==1)
                        {
                            currentHint=hindiHint;
                            currentName=hindiName;
                            typefaces = typefaces_hindi;
                            adapter.updateData();

                            System.out.println("!!!!!!!!!!");


                        }
                        else if(lang==2)
                        {
                            currentHint=englishHint;
                            currentName=englishName;
                            typefaces = typefaces_english;

                            adapter.notifyDataSetChanged();


                        }
                    }

                }

                System.out.println("!!!! typeface"+NameArt2.typeface);

                // find which font in the current list matches the typeface passed back from the editor
                if(NameArt2.typeface!=null)
                {
                    for(int i=0;i<typefaces.length;i++)
                    {
                        System.out.println("!!!!  typeface "+i+" "+Typeface.createFromAsset(getAssets(), typefaces[i]));
                        // The editor's typeface is compared with each font of the list just
                        // chosen. If several match, the last index wins; if none match, position
                        // stays -1.
                        if (NameArt2.typeface.equals(Typeface.createFromAsset(getAssets(), typefaces[i]))) {
                            position = i;

                            System.out.println("!!!!! position" + i);

                        }
                    }
                }

                return null;
            }

            // This runs on the UI thread once doInBackground has returned. adapter and the extras fields
            // are already set by then. initKeypad is called near the end, after the text watcher
            // is registered, so every key press also passes through that watcher.
            @Override
            protected void onPostExecute(Void result) {

            rootLayout.setFocusable(true);
            rootLayout.setFocusableInTouchMode(true);
                // onPreExecute left inputText GONE; it becomes visible here, before the extras are
                // applied to it.
                inputText.setVisibility(View.VISIBLE);

                if(intentExtras!=null) {
                    if (intentExtras.containsKey(NAME)) {
                        inputText.setText(name_main);
                        // The cursor goes to the end of the restored name.
                        inputText.setSelection(name_main.length());
                        previewText.setText(inputText.getText());

                    }

                    if (intentExtras.containsKey(COLOR1))
                        previewText.setTextColor(color_main);


                    // The shadow is applied only when shadow1 was sent. x, y and shadowcolor are
                    // used even if they were absent, defaulting to 0, 0 and black.
                    if (intentExtras.containsKey(SHADOW))
                        previewText.setShadowLayer(shadow, shadowX, shadowY, shadowColor);

                    if (intentExtras.containsKey(KEY)) {
                        // Hindi: the Hindi tab is highlighted, inputText is made unfocusable so
                        // the soft keyboard stays away, and the custom keypad opens.
                        if (lang == 1) {
                            hindiTab.setTextColor(getResources().getColor(R.color.azure));
                            englishTab.setTextColor(getResources().getColor(R.color.dark_black));
                            inputText.setFocusable(false);
                            previewText.setHint(currentHint);
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
                            openKeypad();
                        } else if (lang == 2) {
                            englishTab.setTextColor(getResources().getColor(R.color.azure));
                            hindiTab.setTextColor(getResources().getColor(R.color.dark_black));
                            helpIcon.setVisibility(View.INVISIBLE);
                            previewText.setHint(currentHint);
                            inputText.setFocusableInTouchMode(true);
                            inputText.setFocusable(true);
                            closeKeypad();
                        }

                        // The font panel is shown; click already holds 1 from its initial value.
                        panelOne.setVisibility(View.VISIBLE);
                        panelTwo.setVisibility(View.INVISIBLE);
                        panelThree.setVisibility(View.INVISIBLE);
                        panelFour.setVisibility(View.INVISIBLE);
                    }

                    System.out.println("!!!! typeface      "+NameArt2.typeface);

                    // The editor's typeface is shown on the preview only when extras were passed.
                    // position is set separately by the matching loop in doInBackground.
                    if(NameArt2.typeface!=null)
                        previewText.setTypeface(NameArt2.typeface);
                }
                else
                    openKeypad();

                // The adapter is attached only now, after doInBackground has chosen the font list.
                fontGrid.setAdapter(adapter);


                // dummy_anim_bounce is set before the bounce starts because the end listener of
                // anim_bounce, set in onPreExecute, reads it to open the help panel.
                helpIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(v !=null)
                        {
                        dummy_anim_bounce=1;
                        helpIcon.startAnimation(anim_bounce);

                    }

                    }
                });




                // Every tab tap first hides the soft keyboard and the custom keypad. The panel
                // switch only happens when the font tab was not already selected.
                fontSelectTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        fontSelectTab.startAnimation(anim_bounce);

                        if(v !=null) {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            keypad_visble=false;
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypadText.setText("Visible");
                            if (keypadRelativeLayout.getVisibility()==View.VISIBLE) {
                                keypadRelativeLayout.startAnimation(keypadHideAnim);
                                keypadRelativeLayout.setVisibility(View.INVISIBLE);
                            }
                        }


                        if(click!=1)
                        {

                            click=1;
                            panelOne.setVisibility(View.VISIBLE);
                            // The incoming panel plays new_anim, and any other panel that was
                            // visible plays new_anim2.
                            panelOne.startAnimation(new_anim);
                            if (panelTwo.getVisibility()==View.VISIBLE) {
                                panelTwo.setVisibility(View.INVISIBLE);

                                panelTwo.startAnimation(new_anim2);
                            }
                            if(panelThree.getVisibility()==View.VISIBLE)
                            {
                                panelThree.setVisibility(View.INVISIBLE);

                                panelThree.startAnimation(new_anim2);
                            }
                            if(panelFour.getVisibility()==View.VISIBLE)
                            {
                                panelFour.setVisibility(View.INVISIBLE);

                                panelFour.startAnimation(new_anim2);
                            }

                            underline2.setVisibility(View.VISIBLE);
                            underline2.startAnimation(underline_anim1);


                            underline3.setVisibility(View.INVISIBLE);
                            underline4.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.INVISIBLE);

                        }
                    }
                });

                // The animation pair depends on the tab being left. Coming from the font tab uses
                // new_anim3 and new_anim4 with underline_anim2; coming from tab 3 or 4 uses
                // new_anim and new_anim2 with underline_anim1.
                colorSelectTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorSelectTab.startAnimation(anim_bounce);

                        if(v !=null) {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            keypad_visble=false;
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypadText.setText("Visible");
                            if (keypadRelativeLayout.getVisibility()==View.VISIBLE) {
                                keypadRelativeLayout.startAnimation(keypadHideAnim);
                                keypadRelativeLayout.setVisibility(View.INVISIBLE);
                            }
                        }


                        if(click!=2)
                        {

                            underline2.setVisibility(View.INVISIBLE);

                            underline3.setVisibility(View.VISIBLE);
                            if(click==1)
                            underline3.startAnimation(underline_anim2);
                            else
                                underline3.startAnimation(underline_anim1);
                            underline4.setVisibility(View.INVISIBLE);
                            underline5.setVisibility(View.INVISIBLE);


                            if(click==1)
                            {
                                panelTwo.setVisibility(View.VISIBLE);
                                panelTwo.startAnimation(new_anim3);
                                panelOne.setVisibility(View.INVISIBLE);
                                panelOne.startAnimation(new_anim4);

                                panelThree.setVisibility(View.INVISIBLE);
                                panelFour.setVisibility(View.INVISIBLE);
                            }
                            else
                            {
                                panelTwo.setVisibility(View.VISIBLE);
                                panelTwo.startAnimation(new_anim);
                                panelOne.setVisibility(View.INVISIBLE);


                                if(click==3)
                                {
                                    panelThree.setVisibility(View.INVISIBLE);

                                    panelThree.startAnimation(new_anim2);

                                }
                                else if(click==4)
                                {
                                    panelFour.setVisibility(View.INVISIBLE);

                                    panelFour.startAnimation(new_anim2);
                                }
                            }
                            // click is updated only after the old value has chosen the animations
                            // and the panel to hide.
                            click=2;

                        }
                    }
                });


                // Toggles the input surface for the current mode. In Hindi mode it shows or hides
                // the custom keypad container, always reopening on keypad 1; in English mode it
                // shows or hides the soft keyboard.
                keypad_visible .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Hindi mode is detected by comparing the preview word, not lang. The
                        // default currentName equals hindiName, so the default state counts as
                        // Hindi.
                        if(currentName.equals(hindiName)) {
                            if (keypad_visble) {
                                keypad_visble = false;
                                keypad_visible.setImageResource(R.drawable.visible);
                                keypadText.setText("Visible");
                                keypadRelativeLayout.setVisibility(View.INVISIBLE);
                                keypadRelativeLayout.startAnimation(keypadHideAnim);
                            } else {
                                keypad_visble = true;
                                keypad_visible.setImageResource(R.drawable.invisible);
                                keypadText.setText("Invisible");
                                keypadRelativeLayout.setVisibility(View.VISIBLE);
                                keypadRelativeLayout.startAnimation(keyboardShowAnim);
                                keypad1LayoutMain.setVisibility(View.VISIBLE);
                                keypad2LayoutMain.setVisibility(View.INVISIBLE);
                                keypad3_layout_main.setVisibility(View.INVISIBLE);
                            }
                        }
                        else
                        {
                            // English uses the system soft keyboard instead of the custom keypad
                            System.out.println("@@@@@english");
                            inputText.setFocusableInTouchMode(true);
                            inputText.requestFocus();
                            // Hiding runs 300 ms after the tap through a Handler, after inputText
                            // has requested focus.
                            if (keypad_visble) {
                                keypad_visble = false;
                                keypad_visible.setImageResource(R.drawable.visible);
                                keypadText.setText("Visible");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    inputManager.hideSoftInputFromWindow(keypad_visible.getWindowToken(), 0);
                                    }
                                }, 300);
                            } else {


                                keypad_visble = true;
                                keypad_visible.setImageResource(R.drawable.invisible);
                                keypadText.setText("Invisible");

                                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                // Shows the keyboard with toggleSoftInput and SHOW_FORCED once
                                // inputText has been made focusable and has requested focus.
                                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            }
                        }
                    }
                });


        // In Hindi mode, tapping the field schedules a soft keyboard hide 300 ms later and opens
        // the custom keypad on keypad 1 if the container is hidden. In English mode it asks for
        // the soft keyboard.
        inputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("@@@@@english");
                if(currentName.equals(hindiName)) {
                    System.out.println("@@@@@telugu");


                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
                        }
                    }, 300);


                    if (keypadRelativeLayout.getVisibility()==View.INVISIBLE) {
                        keypad_visble = true;
                        keypad_visible.setImageResource(R.drawable.invisible);
                        keypadText.setText("Invisible");
                        keypad1LayoutMain.setVisibility(View.VISIBLE);
                        keypad2LayoutMain.setVisibility(View.INVISIBLE);
                        keypad3_layout_main.setVisibility(View.INVISIBLE);
                        keypadRelativeLayout.setVisibility(View.VISIBLE);
                        keypadRelativeLayout.startAnimation(keyboardShowAnim);
                    }
                }
                else
                {
                    keypad_visble = true;
                    keypad_visible.setImageResource(R.drawable.invisible);
                    keypadText.setText("Invisible");
                    System.out.println("@@@@@english");
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                }
            }
        });



        // Every setText on inputText, from keys, wishes, tabs or restore, passes through here, so
        // previewText always follows inputText. Any cursor mark from runCursorThread is
        // overwritten on the next change.
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("@@@@@@11111  gfgggf");

                previewText.setText(s);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // A font tap stores the index for passActivity and applies that font from the current list
        // to the preview.
        fontGrid.addOnItemTouchListener(new RecyclerTouchListener(TextSelect.this, fontGrid, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // Clearing the incoming typeface means the typeface matching in doInBackground and
                // the preview no longer follow the editor's old font once the user picks one.
                NameArt2.typeface = null;

                TextSelect.this.position = position;
                previewText.setTypeface(Typeface.createFromAsset(getAssets(), typefaces[position]));


            }

        }));
        // A wish tap replaces the input text, and the TextWatcher copies it to the preview. The
        // empty setText first makes the watcher run twice.
        wishesRecycler.addOnItemTouchListener(new RecyclerTouchListener(TextSelect.this, wishesRecycler, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                inputText.setText("");

                inputText.setText(wishes[position]);
            }

        }));



       // Scroll handling for the font grid. Once past the first two items the custom keypad is
       // hidden, and any change of the first visible item hides the soft keyboard.
       fontGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("222222222222111111    call");


                int visibleItemCount = gridLayoutManager.getChildCount();

                int totalItemCount = gridLayoutManager.getItemCount();

                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

                System.out.println("sssss "+visibleItemCount);
                System.out.println("sssss "+firstVisibleItemPosition);
                System.out.println("sssss "+totalItemCount);
                // With two columns, a first visible index above 1 means the first row has scrolled
                // off. For example, first visible 2 hides the keypad.
                if (firstVisibleItemPosition > 1) {

                    if (keypadRelativeLayout.getVisibility() == View.VISIBLE) {
                        keypad_visble = false;
                        keypadRelativeLayout.setVisibility(View.INVISIBLE);
                        keypadRelativeLayout.startAnimation(keypadHideAnim);
                        keypad_visible.setImageResource(R.drawable.visible);
                        keypadText.setText("Visible");

                    }
                }
                    System.out.println("111111111111111111111             onscroll");

                   // hide the soft keyboard whenever the first visible font changes
                   if (firstVisibleItemPosition>lastFirstVisibleItem ||  firstVisibleItemPosition<lastFirstVisibleItem ){
                       lastFirstVisibleItem=firstVisibleItemPosition;
                       InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                       inputManager.hideSoftInputFromWindow(fontGrid.getRootView().getWindowToken(), 0);

                   }

                if( firstVisibleItemPosition+visibleItemCount<=totalItemCount)
                {
                    System.out.println("sssssssss  1111111111");


                }
                if( firstVisibleItemPosition+visibleItemCount>=totalItemCount)
                {
                    System.out.println("sssssssss  222222222221");

                }
            }
        });
        // Selecting the Hindi tab always shows the font panel. Only when the language actually
        // changes does it clear the text, typeface and shadow, swap the font list and make
        // inputText unfocusable again.
        hindiTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hindiTab.setTextColor(getResources().getColor(R.color.azure));
                englishTab.setTextColor(getResources().getColor(R.color.dark_black));

                helpIcon.setVisibility(View.VISIBLE);
                if(!(currentName.equals(hindiName)))
                {
                    // Shadow values are zeroed and the slider is reset. The slider listener
                    // ignores this reset because previewText was emptied just before.
                    shadow = 0;
                    shadowX = 0;
                    shadowY = 0;
                    lang=1;
                    inputText.setFocusable(false);
                    currentHint = hindiHint;
                    currentName = hindiName;
                    typefaces = typefaces_hindi;
                    // Rebinding shows the Hindi fonts with the Hindi preview word.
                    adapter.updateData();
                    previewText.setText("");
                    inputText.setText("");
                    shadowSeekBar.setProgress(0);
                    keypad_visble = false;
                    // setTypeface(null) puts the preview back on the default font.
                    previewText.setTypeface(null);
                    previewText.setHint(currentHint);
                    previewText.setShadowLayer(0,0,0,Color.WHITE);
                    System.out.println("111111111111111111111             tecugu click" );
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
                }
                click=1;
                panelOne.setVisibility(View.VISIBLE);
                panelTwo.setVisibility(View.INVISIBLE);
                panelThree.setVisibility(View.INVISIBLE);
                panelFour.setVisibility(View.INVISIBLE);
                underline2.setVisibility(View.VISIBLE);
                underline3.setVisibility(View.INVISIBLE);
                underline4.setVisibility(View.INVISIBLE);
                underline5.setVisibility(View.INVISIBLE);
            }
        });

        // English tab: the same reset as the Hindi tab, but it makes inputText focusable, hides
        // the help icon and the custom keypad, and does not hide the soft keyboard.
        englishTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                englishTab.setTextColor(getResources().getColor(R.color.azure));
                hindiTab.setTextColor(getResources().getColor(R.color.dark_black));
                helpIcon.setVisibility(View.INVISIBLE);
                if(!(currentName.equals(englishName)))
                {
                    shadow = 0;
                    shadowX = 0;
                    shadowY = 0;
                    lang=2;
                    inputText.setText("");
                    inputText.setFocusableInTouchMode(true);
                    inputText.setFocusable(true);

                    currentHint = englishHint;
                    currentName = englishName;
                    typefaces = typefaces_english;
                    adapter.notifyDataSetChanged();
                    previewText.setText("");
                    // previewText was cleared just before, so the slider listener leaves shadow at
                    // 0.
                    shadowSeekBar.setProgress(0);
                    previewText.setHint(currentHint);
                    keypad_visble = false;
                    previewText.setTypeface(null);
                    previewText.setShadowLayer(0,0,0,Color.WHITE);
                    if (keypadRelativeLayout.getVisibility()==View.VISIBLE) {
                        keypadRelativeLayout.setVisibility(View.INVISIBLE);
                        keypadRelativeLayout.startAnimation(keypadHideAnim);
                    }
                }
                click=1;
                panelOne.setVisibility(View.VISIBLE);
                panelTwo.setVisibility(View.INVISIBLE);
                panelThree.setVisibility(View.INVISIBLE);
                panelFour.setVisibility(View.INVISIBLE);

                underline2.setVisibility(View.VISIBLE);
                underline3.setVisibility(View.INVISIBLE);
                underline4.setVisibility(View.INVISIBLE);
                underline5.setVisibility(View.INVISIBLE);
            }
        });


        // A tap on panelFour itself hides the soft keyboard and keypad and shows panelFour,
        // without changing click or the underlines.
        panelFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v != null)
                {
                    System.out.println("111111111111111111111             four44");
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (keypadRelativeLayout.getVisibility()==View.VISIBLE) {
                        keypad_visble=false;
                        keypadRelativeLayout.setVisibility(View.INVISIBLE);
                        keypadRelativeLayout.startAnimation(keypadHideAnim);
                        keypad_visible.setImageResource(R.drawable.visible);
                        keypadText.setText("Visible");
                    }
                }
                panelOne.setVisibility(View.INVISIBLE);
                panelTwo.setVisibility(View.INVISIBLE);
                panelThree.setVisibility(View.INVISIBLE);
                panelFour.setVisibility(View.VISIBLE);
            }
        });

        // Option tab: selects panelFour as tab 4. The switch hides whichever panel was showing,
        // chosen from the old click value.
        optin_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optin_icon.startAnimation(anim_bounce);
                if(v !=null)
                {
                    keypad_visble=false;
                    keypad_visible.setImageResource(R.drawable.visible);
                    keypadText.setText("Visible");
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    System.out.println("111111111111111111111             option icon" );

                    if (keypadRelativeLayout.getVisibility()==View.VISIBLE) {
                        keypadRelativeLayout.setVisibility(View.INVISIBLE);

                        keypadRelativeLayout.startAnimation(keypadHideAnim);
                    }


                }

                if (click != 4) {
                    underline2.setVisibility(View.INVISIBLE);
                    underline3.setVisibility(View.INVISIBLE);
                    underline4.setVisibility(View.INVISIBLE);
                    underline5.setVisibility(View.VISIBLE);
                    underline5.startAnimation(underline_anim2);
                    panelFour.setVisibility(View.VISIBLE);

                    panelFour.startAnimation(new_anim3);

                    switch (click) {
                        case 1:
                            panelOne.setVisibility(View.INVISIBLE);
                            panelOne.startAnimation(new_anim4);
                            break;
                        case 2:
                            panelTwo.setVisibility(View.INVISIBLE);
                            panelTwo.startAnimation(new_anim4);

                            break;
                        case 3:
                            panelThree.setVisibility(View.INVISIBLE);
                            panelThree.startAnimation(new_anim4);
                            break;


                    }
                    // Stored after the switch, which needed the old value.
                    click = 4;
                }
            }
        });



        // Shadow tab: selects panelThree as tab 3. Coming from tab 4 it uses new_anim and
        // new_anim2 with underline_anim1; coming from tab 1 or 2 it uses new_anim3 and new_anim4
        // with underline_anim2.
        shadowTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shadowTab.startAnimation(anim_bounce);
                if(v !=null)
                {
                    keypad_visble=false;
                    keypad_visible.setImageResource(R.drawable.visible);
                    keypadText.setText("Visible");
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if (keypadRelativeLayout.getVisibility()==View.VISIBLE)
                    {
                        keypadRelativeLayout.startAnimation(keypadHideAnim);
                        keypadRelativeLayout.setVisibility(View.INVISIBLE);
                    }
                }
                if(click!=3)
                {

                    underline2.setVisibility(View.INVISIBLE);
                    underline3.setVisibility(View.INVISIBLE);
                    underline5.setVisibility(View.INVISIBLE);
                    underline4.setVisibility(View.VISIBLE);
                    if(click==4)
                        underline4.startAnimation(underline_anim1);
                    else
                        underline4.startAnimation(underline_anim2);


                    if(click==4)
                    {
                        panelThree.setVisibility(View.VISIBLE);
                        panelThree.startAnimation(new_anim);
                        panelOne.setVisibility(View.INVISIBLE);
                        panelTwo.setVisibility(View.INVISIBLE);


                        panelFour.setVisibility(View.INVISIBLE);
                        panelFour.startAnimation(new_anim2);
                    }
                    else
                    {
                        panelThree.setVisibility(View.VISIBLE);
                        panelThree.startAnimation(new_anim3);
                        if(click==1)
                        {
                            panelOne.setVisibility(View.INVISIBLE);
                            panelOne.startAnimation(new_anim4);
                        }
                        else if(click==2)
                        {
                            panelTwo.setVisibility(View.INVISIBLE);
                            panelTwo.startAnimation(new_anim4);
                        }
                        panelFour.setVisibility(View.INVISIBLE);
                    }
                    // Stored after the old value has chosen the animations.
                    click=3;

                }
            }
        });
        // Confirm button. Empty text only shows a toast; otherwise displayInterstitial decides
        // whether an ad comes first, and the flow ends in passActivity.
        textadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textadd.startAnimation(anim_bounce);
                if (!(inputText.getText().toString().isEmpty())) {
                    displayInterstitial();


                } else {
                    Toast.makeText(TextSelect.this, "please enter name", Toast.LENGTH_SHORT).show();
                }



            }
        });
        initKeypad();



        // Created after doInBackground has replaced wishes, so the grid sees the full table.
        wishadapter = new WishesAdapter(screenHeight, TextSelect.this);
        wishesRecycler.setAdapter(wishadapter);
        // Closes the dialog from onPreExecute once setup is complete.
        dialog.dismiss();

                super.onPostExecute(result);

            }

            // This phase runs before doInBackground and onPostExecute. Both of those dereference
            // hindiTab, englishTab, previewText, inputText, rootLayout and the keypad containers, so
            // every findViewById they rely on has to stay here. screenHeight and screenWidth are also
            // set here, before the adapters that use them are created.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                dialog = Constants.getDialog(TextSelect.this);
                hintScrollView = (ScrollView) findViewById(R.id.hint_scrollView);
                anim_bounce = AnimationUtils.loadAnimation(TextSelect.this, R.anim.bunce2);


                // Back arrow: clears both fields and finishes without setResult, so the caller
                // gets RESULT_CANCELED.
                back = (ImageView) findViewById(R.id.back);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        inputText.setText("");
                        previewText.setText("");
                        System.out.println("111111111111111111111             onbackpressed" );
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);

                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                });
                displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Screen size in pixels. Every size below and both key label sizes derive from
                // these values.
                screenHeight = displayMetrics.heightPixels;
                screenWidth = displayMetrics.widthPixels;


                // Key label sizes in pixels; a 1920 px tall screen gives 64 and 51.
                buttonsize=screenHeight/30;
                buttonsize2=screenHeight/37;




                keypad_visible = (ImageView) findViewById(R.id.keypad_visible);
                keypadText = (TextView) findViewById(R.id.keypad_text);
                keypad3_layout_main=(LinearLayout) findViewById(R.id.keypad3_layout_main);


                pref = getSharedPreferences("jordan", MODE_PRIVATE);
                editor = pref.edit();

                // An empty click listener makes the keypad 3 container clickable, so taps between
                // its keys are consumed instead of reaching the views behind it.
                keypad3_layout_main .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


                cardview = (CardView) findViewById(R.id.cardview);





                // Card sized from the screen width and centred in its parent: 1080 px gives 600 by
                // 490 (490.9 truncated).
                int width = (int) (screenWidth/1.8f);

                int height = (int) (screenWidth/2.2f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,height);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                cardview.setLayoutParams(params);

                new_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim);
                new_anim2 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim2);
                new_anim3 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim3);
               new_anim4 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.new_anim4);
                underline_anim1 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.underline_anim1);
                underline_anim2 = AnimationUtils.loadAnimation(TextSelect.this, R.anim.underline_anim2);
                hint_on_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.hint_on_anim);
                hint_off_anim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.hint_off_anim);
                // Shared by the help panel and the wishes grid. Its end listener grows whichever
                // one dummy_hint_anim names.
                hint_on_anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 1: help panel, 2: wishes panel
                        if (dummy_hint_anim == 1) {
                            int height_scroll = hintScrollView.getHeight();
                            expandHelp(0, height_scroll, hintScrollView, 700);
                        } else if (dummy_hint_anim == 2) {
                            int height_scroll = wishesRecycler.getHeight();
                            // The height read here goes in as b, but expandWishes replaces b with
                            // the measured height because a is 0.
                            expandWishes(0, height_scroll, wishesRecycler, 1000);
                        } else {


                            return;
                        }
                        // Cleared after use, so later runs of hint_on_anim expand nothing unless a
                        // caller sets the flag again.
                        dummy_hint_anim = 0;


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                langDialog = (LinearLayout) findViewById(R.id.lang_dialouge);
                hindiTab = (TextView) findViewById(R.id.telugu);
                englishTab = (TextView) findViewById(R.id.english);
                wishesLayout = (RelativeLayout) findViewById(R.id.wishes_layout);

                previewText = (MyCustomTextView) findViewById(R.id.actualtext);
                hintLayout = (RelativeLayout) findViewById(R.id.hint_layout);
                helpIcon = (ImageView) findViewById(R.id.help);
                fontSelectTab = (LinearLayout) findViewById(R.id.textfontslect);
                colorSelectTab = (LinearLayout) findViewById(R.id.textcolorslect);
                textadd = (ImageView) findViewById(R.id.textadd);
                optin_icon = (LinearLayout) findViewById(R.id.optin_icon);
                underline2 = (ImageView) findViewById(R.id.underline2);
                underline3 = (ImageView) findViewById(R.id.underline3);
                underline4 = (ImageView) findViewById(R.id.underline4);
                underline5 = (ImageView) findViewById(R.id.underline5);

                // Cursor blinking is enabled. runCursorThread starts with the ' ' variant because
                // cursorOn starts false.
                cursorOn = false;
                displayCursor = true;



                // Top card: full width and screenHeight/4.3 tall, 446 px on a 1920 px screen,
                // pinned to the top.
                upper = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight / 4.3f));


                upper.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);



                // This local cardview hides the field of the same name, so only the field keeps
                // R.id.cardview.
                CardView cardview = (CardView) findViewById(R.id.lay1);
                cardview.setLayoutParams(upper);




                recyclerView1 = (RecyclerView) findViewById(R.id.recyclerView1);
                recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView2);




               final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TextSelect.this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView1.setLayoutManager(linearLayoutManager);
               // linearLayoutManager2 is kept in a field because colorClick scrolls the shade row
               // with it.
               linearLayoutManager2= new LinearLayoutManager(TextSelect.this, LinearLayoutManager.HORIZONTAL, false);
                recyclerView2.setLayoutManager(linearLayoutManager2);




                bounce=AnimationUtils.loadAnimation(TextSelect.this, R.anim.slide_in_left);
                colors2 =getResources().getIntArray(R.array.color);
                // The shade row starts with the grey shades from colorArrayIds[0], before any base
                // color is tapped.
                colors3 = getResources().getIntArray(colorArrayIds[0]);
                // The activity is passed both as the context and as the callback that receives
                // colorClick and colorChanged.
                colorAdapter1 = new ColorAdapter1(TextSelect.this,TextSelect.this,colors2,1);
                colorAdapter2 = new ColorAdapter2(TextSelect.this,TextSelect.this,colors3);
                recyclerView1.setAdapter(colorAdapter1);
                recyclerView2.setAdapter(colorAdapter2);


                seekBarColorPicker1 =(SeekBarColorPicker) findViewById(R.id.sc);
                ViewGroup.LayoutParams layoutParams = seekBarColorPicker1 .getLayoutParams();
                // The slider is set to 80% of the screen width, 864 px on a 1080 px screen, before
                // the first layout pass.
                layoutParams.width = (int) (screenWidth*0.8);
                shadowSeekBar = (SeekBar) findViewById(R.id.seekbar_shadow_tab);





                seekBarColorPicker1 .setOnSeekBarColorChangedListener(new SeekBarColorPicker.OnColorChangedListener() {
                    @Override
                    public void onStartColorChanged(int startColorInt, int startColorFraction) {

                    }

                    // If any shadow value is 0, there is no shadow yet, so the first move creates
                    // a default one (radius 1, offset 2 and 2, black) and ignores the picked
                    // color. Once all four values are nonzero, later moves clear the paint's
                    // shader and use the picked color. On a fresh screen, the first move gives a
                    // black shadow and the second applies the slider color.
                    @Override
                    public void onProgressColorChanged(int progressColorInt, int progressColorFraction) {
                        // without an existing shadow, start from a default black one
                        if(shadowColor==0 || shadowX==0 || shadowY==0 || shadow==0)
                        {
                            shadow = 1;
                            shadowColor = Color.BLACK;

                            shadowX = 2;
                            shadowY = 2;

                        }
                        else
                        {
                            previewText.getPaint().setShader(null);
                            shadowColor=progressColorInt;
                        }
                        previewText.setShadowLayer(shadow,shadowX,shadowY,shadowColor);

                    }

                    @Override
                    public void onStopColorChanged(int finalColorInt, int finalColorFraction) {

                    }
                });

                shadowSeekBar .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    // Changes the shadow only when the preview has text, so resetting the slider
                    // on an empty preview leaves shadow unchanged. Progress is used directly as
                    // the radius, and 0 removes the shadow.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        if (previewText.getText().length()!=0)

                        {
                            shadow = progress;



                            previewText.setShadowLayer(shadow, shadowX, shadowY, shadowColor);

                        }
                    }
                });




                fontGrid = (RecyclerView) findViewById(R.id.gridview_font);
                wishesRecycler=(RecyclerView) findViewById(R.id.recyclerview_wishes);
                keyboardShowAnim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.keboard_layout_anim1);
                keypadHideAnim = AnimationUtils.loadAnimation(TextSelect.this, R.anim.keypad_layout_anim2);
                keypadRelativeLayout = (RelativeLayout) findViewById(R.id.keypad_relativelayout);
                // Keypad container: full width, screenHeight/2.5 tall (768 px on a 1920 px
                // screen), pinned to the bottom.
                lp_kepad1_main = new RelativeLayout.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT,( int)(screenHeight / 2.5));
                lp_kepad1_main.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                keypadRelativeLayout.setLayoutParams(lp_kepad1_main);

                shadow_layout_params = new RelativeLayout.LayoutParams( screenWidth,   ViewGroup.LayoutParams.WRAP_CONTENT);
                shadow_layout_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);


                rainbowColors=TextSelect.this.getResources().getIntArray(R.array.rainbow);

                inputText=(MyEditTExt) findViewById(R.id.entertext1);

                // inputText starts hidden and unfocusable. onPostExecute shows it, and in English mode
                // makes it focusable again.
                inputText.setFocusable(false);
                inputText.setVisibility(View.GONE);


                shadowTab = (LinearLayout) findViewById(R.id.shadw_text);





                rootLayout = (LinearLayout) findViewById(R.id.textselect);

                // The four panels that the tabs swap between; click records which one should be
                // showing.
                panelOne = (RelativeLayout) findViewById(R.id.one11);
                panelTwo = (RelativeLayout) findViewById(R.id.two22);
                panelThree = (RelativeLayout) findViewById(R.id.three33);
                panelFour = (RelativeLayout) findViewById(R.id.four44);

                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(inputText.getRootView().getWindowToken(), 0);

                previewText.setTextColor(Color.BLACK);

                // Both grids use two columns, which the font grid's first-row scroll check relies
                // on.
                gridLayoutManager = new GridLayoutManager(TextSelect.this, 2);
                fontGrid.setLayoutManager(gridLayoutManager);
                gridLayoutManager2= new GridLayoutManager(TextSelect.this, 2);
                wishesRecycler.setLayoutManager(gridLayoutManager2);
                keypad1Layout1 = (LinearLayout) findViewById(R.id.keypad1_layout1);
                keypad1Layout2 = (LinearLayout) findViewById(R.id.keypad1_layout2);
                keypad1Layout3= (LinearLayout) findViewById(R.id.keypad1_layout3);
                keypad1Layout4 = (LinearLayout) findViewById(R.id.keypad1_layout4);
                keypad1Layout5 = (LinearLayout) findViewById(R.id.keypad1_layout5);
                keypad1Layout5Layout1 = (LinearLayout) findViewById(R.id.keypad1_layout5_layou1);
                keypad1Layout5Layout2 = (LinearLayout) findViewById(R.id.keypad1_layout5_layou2);
                keypad1Layout5Layout1_1=(LinearLayout) findViewById(R.id.keypad1_layout5_layou1_1);
                keypad1Layout5Layout1_2=(LinearLayout) findViewById(R.id.keypad1_layout5_layou1_2);
                keypad1Layout5Layout1_3=(LinearLayout) findViewById(R.id.keypad1_layout5_layou1_3);

                keypad2Layout1 = (LinearLayout) findViewById(R.id.keypad2_layout1);
                keypad2Layout2 = (LinearLayout) findViewById(R.id.keypad2_layout2);
                keypad2Layout3 = (LinearLayout) findViewById(R.id.keypad2_layout3);
                keypad2Layout4 = (LinearLayout) findViewById(R.id.keypad2_layout4);
                keypad2Layout5 = (LinearLayout) findViewById(R.id.keypad2_layout5);

                keypad2Layout5Layout1 = (LinearLayout) findViewById(R.id.keypad2_layout5_layou1);
                keypad2Layout5Layout2 = (LinearLayout) findViewById(R.id.keypad2_layout5_layou2);
                keypad2Layout5Layout1_1=(LinearLayout) findViewById(R.id.keypad2_layout5_layou1_1);
                keypad2Layout5Layout1_2=(LinearLayout) findViewById(R.id.keypad2_layout5_layou1_2);
                keypad2Layout5Layout1_3=(LinearLayout) findViewById(R.id.keypad2_layout5_layou1_3);

                keypad3_layout1 = (LinearLayout) findViewById(R.id.keypad3_layout1);
                keypad3_layout2 = (LinearLayout) findViewById(R.id.keypad3_layout2);
                keypad3_layout3 = (LinearLayout) findViewById(R.id.keypad3_layout3);
                keypad3_layout4 = (LinearLayout) findViewById(R.id.keypad3_layout4);
                keypad3_layout5_layout1 = (LinearLayout) findViewById(R.id.keypad3_layout5_layout1);
                keypad2Layout5 = (LinearLayout) findViewById(R.id.keypad2_layout5);
                keypad3_layout4_layout1 = (LinearLayout) findViewById(R.id.keypad3_layout4_layout1);

                keypad1LayoutMain = (LinearLayout) findViewById(R.id.keypad1_layout_main);
                keypad2LayoutMain = (LinearLayout) findViewById(R.id.keypad2_layout_main);


                // Every key is given these params with weight 1, so the keys in a row share its
                // width equally; ten keys each get a tenth.
                keypadLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                keypadWeight2LayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                keypadWeight4LayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                keypadLayoutParams.weight = 1;
                keypadWeight2LayoutParams.weight = 2;
                keypadWeight4LayoutParams.weight = 4;


                // anim_bounce is shared by the help icon and the tab buttons. Only the help icon
                // sets dummy_anim_bounce, so only its bounce opens the help panel.
                anim_bounce.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // help icon was tapped: open the help panel once its bounce finishes
                        if (dummy_anim_bounce == 1)

                        {
                            // Flag 1 makes the end listener of hint_on_anim grow the help scroll
                            // view.
                            dummy_hint_anim = 1;
                            helpIcon.setVisibility(View.INVISIBLE);
                            hintLayout.setVisibility(View.VISIBLE);
                            hintLayout.startAnimation(hint_on_anim);
                            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(helpIcon.getWindowToken(), 0);
                            keypad_visble=false;
                            keypad_visible.setImageResource(R.drawable.visible);
                            keypadText.setText("Visible");
                            if (keypadRelativeLayout.getVisibility()==View.VISIBLE) {
                                keypadRelativeLayout.startAnimation(keypadHideAnim);
                                keypadRelativeLayout.setVisibility(View.INVISIBLE);
                            }
                            dummy_anim_bounce = 0;
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });




                alpha = (SeekBar) findViewById(R.id.alpha);
                alpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                    // Opacity is the progress as a fraction of the slider maximum; with a maximum
                    // of 100, progress 40 gives 0.4.
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                        alpha_progress = i;
                        final float progress = (float) i / seekBar.getMax();
                        previewText.setAlpha(progress);
                    }
                });







            }
        }.execute(new Void[0]);





    }


/**
 * Shows the keypad container on keypad 1 and marks the toggle as shown, but only when the
 * container is hidden. If it is already visible nothing changes, so whichever keypad is showing
 * stays.
 */
public void openKeypad() {

    if (keypadRelativeLayout.getVisibility()==View.INVISIBLE) {
        keypad_visble = true;
        keypad_visible.setImageResource(R.drawable.invisible);
        keypadText.setText("Invisible");
        keypadRelativeLayout.setVisibility(View.VISIBLE);

        keypadRelativeLayout.startAnimation(keyboardShowAnim);
        keypad2LayoutMain.setVisibility(View.INVISIBLE);
        keypad3_layout_main.setVisibility(View.INVISIBLE);
        keypad1LayoutMain.setVisibility(View.VISIBLE);
    }
}

}
