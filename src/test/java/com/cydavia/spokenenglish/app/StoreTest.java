/*
 * Checks the kidsappinfo store that the menu writes through SecurePreferences, and that the
 * ENGLISH database copied to the device is reused after the first copy. Both tests start the real
 * menu so that the app does the writing.
 */
package com.cydavia.spokenenglish.app;

import static com.cydavia.spokenenglish.app.Screens.menu;
import static com.cydavia.spokenenglish.app.Screens.tap;
import static com.cydavia.spokenenglish.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The encrypted store that hands the item count on, and the lesson database copied once. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Test
	public void shareIsStoredEncryptedUnderTheMenusKey() {
		// Opening the Article row makes the menu store the share.
		tap(menu(), 4);
		Context app = RuntimeEnvironment.getApplication();
		Map<String, ?> stored = app.getSharedPreferences("kidsappinfo", 0).getAll();
		assertEquals(1, stored.size());
		for (Map.Entry<String, ?> entry : stored.entrySet()) {
			// Neither the key name nor the value is kept as plain text.
			assertFalse(entry.getKey().contains("share"));
			assertFalse(entry.getValue().toString().equals("3"));
		}
		assertEquals("3", new SecurePreferences(app, "kidsappinfo", "YOUR_SECRET_KEY", true)
				.getString("share"));
		// Another secret encrypts the name differently, so the lookup finds nothing.
		assertNull(new SecurePreferences(app, "kidsappinfo", "SECRET_KEY_PLACEHOLDER", true)
				.getString("share"));
	}

	@Test
	public void databaseIsCopiedOnceAndReusedAfter() {
		tap(menu(), 1);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("ENGLISH").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		// Edits the copy on the device; a second copy would bring "I" back.
		db.execSQL("UPDATE eng_table SET ewords = ? WHERE ewords = ?", new Object[] { "Me", "I" });
		db.close();
		// Showing "Me" proves that the second start kept the edited database.
		assertEquals("Me", text(tap(menu(), 1), R.id.tv1));
	}
}
