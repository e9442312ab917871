/*
 * Loads the file named by the uripath extra into the image view and keeps it in a field that both
 * button handlers use. Share wraps the file in a content URI from the FileProvider and hands it to
 * a chooser for ACTION_SEND, leaving this screen open. Delete removes the file and closes the
 * screen with a result.
 */
package com.evnonex.NameArt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;

import com.evnonex.R;

import java.io.File;

/**
 * Shows one saved picture, from the uripath extra, and shares or deletes it. A delete returns
 * RESULT_OK so the gallery reloads.
 */
public class NameArt_Share extends Activity {
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nameart_share);
        picture = new File(getIntent().getStringExtra("uripath"));
        ((ImageView) findViewById(R.id.share_image)).setImageURI(Uri.fromFile(picture));

        findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The authority comes from the provider string resource and has to match a
                // declared FileProvider; GalleryTest expects com.evnonex.provider.
                Uri uri = FileProvider.getUriForFile(NameArt_Share.this, getString(R.string.provider), picture);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/png");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the receiving app read the content URI without any storage permission of
                // its own.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Image"));
            }
        });
        findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picture.delete();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
