package com.cydavia.spokenenglish.app;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a prebuilt SQLite file shipped in assets as DB_NAME, copying it into the app's databases
 * folder on first use. onCreate and onUpgrade are empty because the schema comes from that file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {              

    // The Android's default system path of your application database.
    String DB_PATH = null;

    private static String DB_NAME = "ENGLISH";

    private  SQLiteDatabase myDataBase;

    private final Context myContext;

    public DatabaseHelper(Context context) {
            // Version 1 is passed here, and onUpgrade does nothing, so raising it will not replace
            // a copy already on the device.
            super(context, DB_NAME, null, 1);
             this.myContext = context;
            // The folder where getReadableDatabase creates the file for DB_NAME.
            this.DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }	
    
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            // do nothing - database already exist
        } else {
            // Creating the empty database first makes the databases directory exist, so the copy
            // below can be written over it.
            this.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown as an Error, so callers catching IOException will
                // not see it.
                throw new Error("Error copying database");
            }
        }
 }
    
    /*
     * Check if the database already exist to avoid re-copying the file each
     * time you open the application.
     * 
     * @return true if it exists, false if it doesn't
     */

    private boolean checkDataBase() {
            SQLiteDatabase checkDB = null;           
                   

            try {
                    String myPath = DB_PATH + DB_NAME;
                    // Any open failure, not only a missing file, counts as absent and leads to a
                    // fresh copy.
                    checkDB = SQLiteDatabase.openDatabase(myPath, null,
                                    SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                    // database doesn't exist yet.
            }
            if (checkDB != null) {
                    checkDB.close();               
            }
            return checkDB == null ? false : true;
    }

    /*
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     * */

    private void copyDataBase() throws IOException {

            // Open your local db as the input stream
            InputStream myInput = myContext.getAssets().open(DB_NAME);

            // Path to the just created empty db
            String outFileName = DB_PATH + DB_NAME;

            // Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);

            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);                    
            }

            // Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();

    }

    public void openDataBase() throws SQLException {       
            String myPath = DB_PATH + DB_NAME;
            // Must run after createDataBase and before any query method, or myDataBase is still
            // null.
            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

    }

    @Override
    public void close() {

            // Closes the read-write handle from openDataBase as well as the helper's own.
            if (myDataBase != null)
                    myDataBase.close();

            super.close();

    }

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
    
/**
 * Returns every row whose category matches, in cursor order, or an empty list when none do.
 * Columns 2 to 6 are read by position, so the table's column order must stay fixed.
 */
public List<Learn> getQuestionSet(int numQ, String category) {
	
		 
	List<Learn> questionSet = new ArrayList<Learn>();
    questionSet.clear();
    
    Cursor c = myDataBase.rawQuery("SELECT * FROM eng_table WHERE category= ?", new String[]{String.valueOf(category)});
    
    while (c.moveToNext()) {
    	Learn ln = new Learn();
		ln.setEwords(c.getString(2));
		ln.setTEwords(c.getString(3));
    	ln.setTwords(c.getString(4));
		ln.setExwords(c.getString(5));
		ln.setTExwords(c.getString(6));
		questionSet.add(ln);					
	}
	c.close();
	return questionSet;
	}
public List<Learn> getQuestionSetverb(int numQ, String category) {
	
	 
	List<Learn> questionSet = new ArrayList<Learn>();
    questionSet.clear();
    
    // Same mapping as getQuestionSet but stops at column 5, so TExwords stays null.
    Cursor c = myDataBase.rawQuery("SELECT * FROM letters4_table WHERE category= ?", new String[]{String.valueOf(category)});
    
    while (c.moveToNext()) {
    	Learn ln = new Learn();
		ln.setEwords(c.getString(2));
		ln.setTEwords(c.getString(3));
    	ln.setTwords(c.getString(4));
		ln.setExwords(c.getString(5));
		questionSet.add(ln);					
	}
	c.close();
	return questionSet;
	}
public List<Learn> getQuestionSetmeaning(int numQ, String category) {
	
	 
	List<Learn> questionSet = new ArrayList<Learn>();
    questionSet.clear();
    
    Cursor c = myDataBase.rawQuery("SELECT * FROM letter_table WHERE category= ?", new String[]{String.valueOf(category)});
    
    while (c.moveToNext()) {
    	Learn ln = new Learn();
		ln.setEwords(c.getString(2));
		ln.setTEwords(c.getString(3));
    	ln.setTwords(c.getString(4));
		ln.setExwords(c.getString(5));
		questionSet.add(ln);					
	}
	c.close();
	return questionSet;
	}

public List<Learn> getQuestionSetexm(String exmple) {
	
	List<Learn> questionSet1 = new ArrayList<Learn>();
    questionSet1.clear();
    
    // Reads columns 1 to 11 by position and fills more Learn fields than the other queries.
    Cursor c = myDataBase.rawQuery("SELECT * FROM example_table WHERE category= ?", new String[]{String.valueOf(exmple)});
    
    while (c.moveToNext()) {
    	Learn ln = new Learn();
    	ln.setEiwords(c.getString(1));
		ln.setEwords(c.getString(2));
		ln.setTwords(c.getString(3));
    	ln.setEwords1(c.getString(4));
    	ln.setEwords2(c.getString(5));
		ln.setExwords(c.getString(6));
		ln.setTewords(c.getString(7));
		ln.setTEwords(c.getString(8));
		ln.setTExwords(c.getString(9));
	    ln.setTEwords1(c.getString(10));
	    ln.setTExwords1(c.getString(11));
		questionSet1.add(ln);					
	}
	c.close();
	return questionSet1;
	}

 }
