/*
 * Opens the app database through a helper that is shared per application context. On the first
 * open it creates the tables by running each statement of a raw SQL script.
 */
package net.pelvevik.androidcolocator.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.allevan.austincitylimits.R

/**
 * The app's SQLite database, created from res/raw/schema.sql.
 */
class DatabaseProvider private constructor(private val context: Context) :
    SQLiteOpenHelper(context, "goevent.db", null, 1) {

    val database: SQLiteDatabase
        get() = writableDatabase

    override fun onCreate(db: SQLiteDatabase) {
        // Strips "--" comments up to the line end, splits on semicolons and runs each non-blank
        // piece, so the script must hold no semicolon or "--" inside a string literal.
        val schema = context.resources.openRawResource(R.raw.schema).bufferedReader().use { it.readText() }
        schema.replace(Regex("--.*"), "").split(";").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var instance: DatabaseProvider? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DatabaseProvider {
            val app = context.applicationContext
            // Reuses the instance while it was built on this same application context, else builds
            // and stores a new one; the lock keeps two callers from building at once.
            return instance?.takeIf { it.context === app } ?: DatabaseProvider(app).also { instance = it }
        }
    }
}
