/*
 * Robolectric test of the editor's quotes panel. The first tap on the quotes button copies the
 * quotes database out of the assets, then fills both the list and the static NameArt2.allquotes
 * with its seven quotes; a second tap hides the list. Each row's share button starts a chooser
 * wrapping an ACTION_SEND that carries that row's quote.
 */
package com.evnonex;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuotesTest extends AppTest {

    @Test
    public void databaseIsCopiedAndQuotesListedAndShared() {
        NameArt2 editor = NameArt2Test.openEditor();
        File copy = editor.getDatabasePath("EnglishLoveQuotes_13.sqlite");
        // Nothing is copied until the panel is first opened.
        assertFalse(copy.exists());

        editor.findViewById(R.id.quotes_button).performClick();
        assertTrue("copied from assets", copy.exists());
        ListView list = (ListView) editor.findViewById(R.id.quotes_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(7, NameArt2.allquotes.size());
        String third = NameArt2.allquotes.get(2);
        assertTrue(third.startsWith("Love is the art"));

        // Builds row 2 straight from the adapter, so its share button can be clicked without the
        // list being laid out.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals(third, ((TextView) row.findViewById(R.id.quotelist)).getText().toString());
        row.findViewById(R.id.share_msg).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(third, send.getStringExtra(Intent.EXTRA_TEXT));

        editor.findViewById(R.id.quotes_button).performClick();
        assertEquals(View.GONE, list.getVisibility());
    }
}
