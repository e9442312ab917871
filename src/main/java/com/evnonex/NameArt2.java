/*
 * Builds a picture inside one RelativeLayout and saves what that layout draws. Each toolbar button
 * starts another screen for a result: TextSelect for the name, BgShowActivity for backgrounds and
 * stickers, and the system picker followed by CroppingActivity for photos. onActivityResult tells
 * the replies apart by request code and applies each one to the layout. A finger-paint layer,
 * added last over the layout, takes touches only while paint mode is on, and the quotes list is
 * filled from a database on demand. Static fields carry the picture size, the typeface and the
 * quotes to other classes that read them.
 */
package com.evnonex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.evnonex.Crop.CropImageBg;
import com.evnonex.NameArt.CustomText.MyCustomTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The editor: the name, a background, stickers, cut-out photos and finger paint on one picture,
 * which is saved as a PNG.
 */
public class NameArt2 extends Activity implements View.OnClickListener {

    /**
     * Quotes of the list shown, read by CheckAdapter3 by position.
     */
    public static ArrayList<String> allquotes = new ArrayList<>();
    /**
     * The quote set shown; CheckAdapter3 shows rows for sets 0 to 390.
     */
    public static int list;
    /**
     * Size of the picture area once it is laid out.
     */
    public static int width, height;
    /**
     * The name's typeface, or null for the default; TextSelect matches it to preselect a font.
     */
    public static Typeface typeface;

    /**
     * Request codes that onActivityResult uses to tell the replies apart; each screen is started
     * with exactly one of them.
     */
    private static final int REQUEST_TEXT = 1;
    private static final int REQUEST_BACKGROUND = 2;
    private static final int REQUEST_STICKER = 3;
    private static final int REQUEST_PHOTO = 4;
    private static final int REQUEST_CROP = 5;
    /**
     * Lies under external storage; GalleryTest reads saved pictures from the same folder, so the
     * two have to change together.
     */
    private static final String FOLDER = "/Hindi Name Art/Hindi Name Art/";

    private RelativeLayout picture;
    private ImageView background;
    private MyCustomTextView name;
    private FingerPaintView paintView;
    private View paintTools;
    private ListView quotesList;
    /**
     * True while the paint tools show; the paint layer reads it on every touch.
     */
    private boolean paintMode;
    /**
     * Passed through TextSelect unchanged: its colour value and the language of the name.
     */
    private int colour = 2;
    private int language = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameart2);
        picture = (RelativeLayout) findViewById(R.id.picture);
        background = (ImageView) findViewById(R.id.bg_image);
        name = (MyCustomTextView) findViewById(R.id.name_text);
        paintTools = findViewById(R.id.paint_tools);
        quotesList = (ListView) findViewById(R.id.quotes_list);
        // Reset because the static field outlives an earlier editor, and a new editor starts with
        // the default font.
        typeface = null;

        // The paint layer lies over everything on the picture but takes touches only in paint
        // mode, so that outside it the name below can be tapped.
        paintView = new FingerPaintView(this) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // Returning false without dispatching lets the parent offer the touch to the views
                // below; in paint mode the paint view handles it as usual.
                return paintMode && super.dispatchTouchEvent(event);
            }
        };
        picture.addView(paintView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Posted so that it runs after the first layout; read at once, the size would still be 0.
        picture.post(new Runnable() {
            @Override
            public void run() {
                width = picture.getWidth();
                height = picture.getHeight();
            }
        });

        name.setOnClickListener(this);
        int[] buttons = {R.id.text_button, R.id.background_button, R.id.sticker_button, R.id.photo_button,
                R.id.paint_button, R.id.quotes_button, R.id.save_button, R.id.paint_undo, R.id.paint_redo,
                R.id.paint_clear};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }

        ((SeekBarColorPicker) findViewById(R.id.brush_color)).setOnSeekBarColorChangedListener(
                new SeekBarColorPicker.OnColorChangedListener() {
                    @Override
                    public void onProgressColorChanged(int color, int offset) {
                        paintView.setBrushColor(color);
                    }

                    @Override
                    public void onStartColorChanged(int color, int offset) {
                    }

                    @Override
                    public void onStopColorChanged(int color, int offset) {
                    }
                });
        ((SeekBar) findViewById(R.id.brush_size)).setOnSeekBarChangeListener(new BrushListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A progress of 0 is raised to 1, so the brush never gets a zero stroke size.
                paintView.setStrokeSize(Math.max(1, progress));
            }
        });
        ((SeekBar) findViewById(R.id.brush_opacity)).setOnSeekBarChangeListener(new BrushListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintView.setOpacity(progress);
            }
        });
    }

    /**
     * Supplies empty start and stop callbacks, so each seek bar listener only overrides
     * onProgressChanged.
     */
    private abstract static class BrushListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_text:
                // TextSelect reads the current values under its input keys.
                Intent edit = new Intent(this, TextSelect.class);
                // These go out under keys that differ from the ones read back in onActivityResult:
                // for example, name1 goes out and text comes back.
                edit.putExtra("name1", name.getText().toString());
                edit.putExtra("color1", name.getCurrentTextColor());
                edit.putExtra("shadow1", name.getShadowRadius());
                edit.putExtra("x", name.getShadowDx());
                edit.putExtra("y", name.getShadowDy());
                edit.putExtra("shadowcolor", name.getShadowColor());
                edit.putExtra(TextSelect.COLOR, colour);
                edit.putExtra("langg", language);
                startActivityForResult(edit, REQUEST_TEXT);
                break;
            case R.id.text_button:
                startActivityForResult(new Intent(this, TextSelect.class), REQUEST_TEXT);
                break;
            case R.id.background_button:
                // BgShowActivity gets the aaaaaa extra set to 1 for a background and no extra for
                // a sticker; both replies carry a position into Constants.bgs.
                startActivityForResult(new Intent(this, BgShowActivity.class).putExtra("aaaaaa", 1), REQUEST_BACKGROUND);
                break;
            case R.id.sticker_button:
                startActivityForResult(new Intent(this, BgShowActivity.class), REQUEST_STICKER);
                break;
            case R.id.photo_button:
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PHOTO);
                break;
            case R.id.paint_button:
                // Toggling also hides the paint tools, and the paint layer stops taking touches at
                // once because it reads paintMode.
                paintMode = !paintMode;
                paintTools.setVisibility(paintMode ? View.VISIBLE : View.GONE);
                break;
            case R.id.paint_undo:
                paintView.onUndo();
                break;
            case R.id.paint_redo:
                paintView.onRedo();
                break;
            case R.id.paint_clear:
                paintView.clearCanvas();
                break;
            case R.id.quotes_button:
                showQuotes();
                break;
            case R.id.save_button:
                save();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first because TextSelect replies with 472, which is not RESULT_OK (-1), so the
        // RESULT_OK test below would drop it. A cancelled text edit falls through to the return
        // below.
        if (requestCode == REQUEST_TEXT && resultCode == 472) {
            name.setText(data.getStringExtra("text"));
            int font = data.getIntExtra("typeface", -1);
            // A value of -1 means no font was chosen and keeps the default; any other value
            // indexes the asset paths in TextSelect.typefaces.
            typeface = font == -1 ? null : Typeface.createFromAsset(getAssets(), TextSelect.typefaces[font]);
            name.setTypeface(typeface);
            name.setTextColor(data.getIntExtra("color", Color.BLACK));
            // The reply gives alpha as 0 to 255 and the view wants 0 to 1, so 102 becomes 0.4.
            name.setAlpha(data.getIntExtra("alpha", 255) / 255f);
            name.setShadowLayer(data.getIntExtra("shadow", 0), data.getFloatExtra("x", 0),
                    data.getFloatExtra("y", 0), data.getIntExtra("shadowcolor", Color.BLACK));
            // A reply without these keys keeps the current values.
            colour = data.getIntExtra(TextSelect.COLOR, colour);
            language = data.getIntExtra(TextSelect.LANG, language);
        } else if (resultCode != RESULT_OK) {
            // Any other cancelled request ends here; a RESULT_OK reply to REQUEST_TEXT matches
            // none of the branches below and changes nothing.
            return;
        } else if (requestCode == REQUEST_BACKGROUND) {
            // A missing position gives 0, the first entry.
            background.setImageResource(Constants.bgs[data.getIntExtra("position", 0)]);
        } else if (requestCode == REQUEST_STICKER) {
            ImageView sticker = new ImageView(this);
            sticker.setImageResource(Constants.bgs[data.getIntExtra("position", 0)]);
            // A sticker is a square a third of the picture's width: a picture 900 px wide gives
            // 300 by 300.
            addToPicture(sticker, picture.getWidth() / 3);
        } else if (requestCode == REQUEST_PHOTO) {
            openCropping(data);
        } else if (requestCode == REQUEST_CROP && CroppingActivity.crop_bitmap != null) {
            ImageView cutOut = new ImageView(this);
            cutOut.setImageBitmap(CroppingActivity.crop_bitmap);
            addToPicture(cutOut, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Puts the view in the middle of the picture, under the name and the paint layer, stepped down
     * and right by the number already there (besides the background, the name and the paint
     * layer), so that the earlier ones still show.
     */
    private void addToPicture(View view, int size) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The picture starts with three children, so the first added view gets a step of 0 and the
        // next one 1/12 of the width. On a 1200 px picture with one view already added, the step
        // is (4 - 3) * 1200 / 12 = 100 px.
        float step = (picture.getChildCount() - 3) * picture.getWidth() / 12f;
        view.setTranslationX(step);
        view.setTranslationY(step);
        // Inserting at the name's index pushes the name and the paint layer up one place, so they
        // draw over the new view.
        picture.addView(view, picture.indexOfChild(name), params);
    }

    /**
     * Copies the picked picture where the FileProvider serves it and opens CroppingActivity on it;
     * a file that can't be read or decoded is reported instead.
     */
    private void openCropping(Intent data) {
        // The same cache file is used for every pick, so each pick replaces the last one.
        File photo = new File(getCacheDir(), "picked_photo");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Removing a partial copy makes the decode below return null, so a failed copy is
            // reported like an unreadable picture.
            photo.delete();
        }
        CropImageBg.croppedImage = BitmapFactory.decodeFile(photo.getPath());
        if (CropImageBg.croppedImage == null) {
            Toast.makeText(this, "Could not open the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        // The decoded bitmap is already in CropImageBg when the activity starts, and the file path
        // goes along as an extra.
        startActivityForResult(new Intent(this, CroppingActivity.class).putExtra("path", photo.getPath()), REQUEST_CROP);
    }

    private void showQuotes() {
        // The quotes button toggles: a second tap hides the list without reading the database
        // again.
        if (quotesList.getVisibility() == View.VISIBLE) {
            quotesList.setVisibility(View.GONE);
            return;
        }
        SQLiteDatabase db = new ExternalDbHelper2(this).openDataBase();
        // Reads every row of the quotes table in _id order, with one column.
        Cursor cursor = db.query("quotes", new String[]{"quote"}, null, null, null, null, "_id");
        // A new list rather than a cleared one, so an adapter holding the old list keeps it.
        allquotes = new ArrayList<>();
        while (cursor.moveToNext()) {
            allquotes.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        list = 0;
        quotesList.setAdapter(new CheckAdapter3(this, allquotes));
        quotesList.setVisibility(View.VISIBLE);
    }

    /**
     * Draws the picture into a bitmap and writes it as a PNG into the folder the gallery lists.
     */
    private void save() {
        // The bitmap matches the picture's laid-out size, so the saved PNG has the on-screen
        // resolution.
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        // The hint of an empty name is not part of the picture.
        ColorStateList hint = name.getHintTextColors();
        name.setHintTextColor(Color.TRANSPARENT);
        picture.draw(new Canvas(bitmap));
        // Restored right after drawing so the hint shows again on screen.
        name.setHintTextColor(hint);
        File folder = new File(Environment.getExternalStorageDirectory() + FOLDER);
        // If the folder can't be made, opening the file below throws and the failure toast shows.
        folder.mkdirs();
        // The millisecond timestamp gives each save its own name.
        File file = new File(folder, "NameArt_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved in Hindi Name Art/Hindi Name Art", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
        }
    }
}
