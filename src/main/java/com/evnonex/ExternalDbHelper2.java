package com.evnonex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file shipped in assets. It is copied into the app data directory on
 * first open and is never created by SQL.
 */
public class ExternalDbHelper2 extends SQLiteOpenHelper
{

    private static final String DATABASE_NAME = "EnglishLoveQuotes_13.sqlite";
    private static final int DATABASE_VERSION = 1;
    /**
     * Every constructor call overwrites this field, and the static methods use whichever context
     * was assigned last. It is null before the first construction.
     */
    static Context context;

    private static final String DB_PATH_SUFFIX = "/databases/";

    public ExternalDbHelper2(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        ExternalDbHelper2.context = context;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
        // Do nothing as we will be loading an already created database from Assets

    }


    private static String getDatabasePath() {
        return context.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput = context.getAssets().open(DATABASE_NAME);

        // Path of the database file to create
        String outFileName = getDatabasePath();

        // if the path doesn't exist first, create it
        File f = new File(context.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        // mkdir creates only the final level, which is enough because dataDir already exists for
        // an installed app.
        if (!f.exists())
            f.mkdir();

        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the input file to the output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop stops there. It writes only the byte count
        // actually read.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }


    public SQLiteDatabase openDataBase() {
        File dbFile = context.getDatabasePath(DATABASE_NAME);

        // Copies only when no file exists. A newer asset never replaces an existing copy, and
        // onUpgrade does nothing.
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
            } catch (IOException e) {
                // Wraps the IOException so callers need no checked handling; a failed copy
                // surfaces as an unchecked exception, and its partial file is removed so that the
                // next open copies again.
                dbFile.delete();
                throw new RuntimeException("Error creating source database", e);
            }
        }
        // NO_LOCALIZED_COLLATORS means the asset file need not contain an android_metadata table.
        // Each call opens a new handle that the caller must close.
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

}
